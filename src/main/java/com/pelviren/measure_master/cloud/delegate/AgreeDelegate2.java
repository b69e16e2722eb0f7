/*
 * Shows a static page from its layout, with a back icon that pops this screen off the delegate
 * stack; nothing is loaded when the view is bound.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class AgreeDelegate2 extends LatteDelegate {
    @Override
    public Object setLayout() {
        return R.layout.delegate_author;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }
}
