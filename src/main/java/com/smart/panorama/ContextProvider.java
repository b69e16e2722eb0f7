package com.smart.panorama;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context, for the publish calls that are not handed one.
 */
public class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider get() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }
}
