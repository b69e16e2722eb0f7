/*
 * On failure shows a long toast: when the connected Wi-Fi SSID starts with "720" it asks the user
 * to switch networks and retry, otherwise it shows the network_failure string resource.
 */
package com.pelviren.measure_master.net.callback;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.util.string.StringUtil;

public class SimpleFailure implements IFailure {
    @Override
    public void onFailure() {
        if (StringUtil.getConnectWifiSsid(MeasureApp.getInstance().getApplicationContext()).startsWith("720")) {
            ToastUtils.showLong("当前连接相机wifi，请切换网络后重试");
        } else {
            ToastUtils.showLong(R.string.network_failure);
        }
    }
}
