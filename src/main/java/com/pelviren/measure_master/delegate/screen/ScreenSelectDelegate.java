package com.pelviren.measure_master.delegate.screen;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectBean;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Shown when the panorama camera could not be connected: tells how to join the camera's Wi-Fi,
 * opens the Wi-Fi settings, and goes back to ScreenChoiceDelegate to connect again.
 */
public class ScreenSelectDelegate extends LatteDelegate {

    /**
     * projectBean is the project ScreenChoiceDelegate shoots for; the retry happens there, so this
     * page does not keep it.
     */
    public static ISupportFragment newInstance(ProjectBean projectBean) {
        return new ScreenSelectDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_screen_select;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
    }

    @OnClick({R.id.iv_back, R.id.tv_wifi_change, R.id.tv_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wifi_change:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_back:
            case R.id.tv_retry:
                getSupportDelegate().pop();
                break;
        }
    }
}
