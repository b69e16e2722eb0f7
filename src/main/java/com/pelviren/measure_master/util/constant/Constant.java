package com.pelviren.measure_master.util.constant;

import com.blankj.utilcode.util.PathUtils;

public class Constant {

    /**
     * Request code of the "turn Bluetooth on" screen; MainActivity hands its result to the
     * BlueToothDelegate on top.
     */
    public static final int REQUEST_ENABLE_BT = 1001;

    /**
     * Where the downloaded update package is kept.
     */
    public static final String APK_PATH = PathUtils.getExternalAppDownloadPath() + "/update.apk";
}
