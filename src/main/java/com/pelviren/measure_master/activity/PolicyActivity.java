package com.pelviren.measure_master.activity;

import com.pelviren.measure_master.activity.base.BaseDelegateAc;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.PrivatePolicy2Delegate;

/**
 * The privacy policy as a screen of its own, for the consent dialog shown before MainActivity
 * exists. Back on the page closes it.
 */
public class PolicyActivity extends BaseDelegateAc {

    @Override
    public LatteDelegate setRootDelegate() {
        return new PrivatePolicy2Delegate();
    }
}
