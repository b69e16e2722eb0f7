package com.pelviren.measure_master.ui.refresh;

import java.util.WeakHashMap;

/**
 * Holds the one params map that the refresh handler builders share.
 */
public final class RefreshHandlerCreator {

    private static final WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();

    public static WeakHashMap<String, Object> getParams() {
        return PARAMS;
    }
}
