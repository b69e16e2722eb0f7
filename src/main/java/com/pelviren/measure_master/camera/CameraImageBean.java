package com.pelviren.measure_master.camera;

import android.net.Uri;

/**
 * Holds the file a camera shot is written to, since the camera may return no data of its own.
 */
public final class CameraImageBean {

    private Uri mPath = null;

    private static final CameraImageBean INSTANCE = new CameraImageBean();

    public static CameraImageBean getInstance() {
        return INSTANCE;
    }

    public Uri getPath() {
        return mPath;
    }

    public void setPath(Uri path) {
        this.mPath = path;
    }
}
