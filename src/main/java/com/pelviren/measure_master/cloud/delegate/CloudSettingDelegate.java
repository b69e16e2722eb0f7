/*
 * Shows the cloud setting screen. Tapping its setting row starts a CloudSettingInsideDelegate
 * carrying the shop bean given at construction, and its back icon pops this screen.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CloudShopBean;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class CloudSettingDelegate extends LatteDelegate {
    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;
    /**
     * Stays null when the no-argument constructor is used; it is passed on unchanged to
     * CloudSettingInsideDelegate.
     */
    private CloudShopBean cloudShopBean;

    public CloudSettingDelegate() {
    }

    public CloudSettingDelegate(CloudShopBean cloudShopBean) {
        this.cloudShopBean = cloudShopBean;
    }

    @Override
    public Object setLayout() {
        return R.layout.cloud_setting_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Set in onBindView, so settingRl has already been bound; the bean is read at click time,
        // not when the listener is created.
        settingRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportDelegate().start(new CloudSettingInsideDelegate(cloudShopBean));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }
}
