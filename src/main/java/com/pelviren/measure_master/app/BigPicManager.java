/*
 * Holds one image Uri and one URL in static fields, so one screen can set them and another can
 * read them; clear resets both to null.
 */
package com.pelviren.measure_master.app;

import android.net.Uri;

/**
 *  如需展示详情，只需在此设置Uri或者Url
 */
public class BigPicManager {
    private static Uri mUri;
    private static String mUrl;

    public static void setUri(Uri uri) {
        mUri = uri;
    }
    public static void setUrl(String url) {
        mUrl = url;
    }

    public static Uri getUri() {
        return mUri;
    }
    public static String getUrl() {
        return mUrl;
    }

    public static void clear(){
        mUri = null;
        mUrl = null;
    }
}
