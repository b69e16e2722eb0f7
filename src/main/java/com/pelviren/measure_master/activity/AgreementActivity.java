package com.pelviren.measure_master.activity;

import com.pelviren.measure_master.activity.base.BaseDelegateAc;
import com.pelviren.measure_master.delegate.AgreementDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;

/**
 * The user agreement as a screen of its own, for the consent dialog shown before MainActivity
 * exists. Back on the page closes it.
 */
public class AgreementActivity extends BaseDelegateAc {

    @Override
    public LatteDelegate setRootDelegate() {
        return new AgreementDelegate();
    }
}
