package com.pelviren.measure_master.selectpic;

import android.net.Uri;

/**
 * Holds the file a camera shot started from a picture chooser is written to.
 */
public final class SelectImageBean {

    private Uri mPath = null;

    private static final SelectImageBean INSTANCE = new SelectImageBean();

    public static SelectImageBean getInstance() {
        return INSTANCE;
    }

    public Uri getPath() {
        return mPath;
    }

    void setPath(Uri path) {
        this.mPath = path;
    }
}
