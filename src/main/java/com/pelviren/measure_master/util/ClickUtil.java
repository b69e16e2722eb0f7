package com.pelviren.measure_master.util;

/**
 * Guards against double taps: callers act only when isFastClick() returns true.
 */
public class ClickUtil {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when at least a second has passed since the previous call, so the tap may act; every
     * call restarts the second.
     */
    public static boolean isFastClick() {
        final long currentClickTime = System.currentTimeMillis();
        final boolean flag = currentClickTime - lastClickTime >= MIN_DELAY_TIME;
        lastClickTime = currentClickTime;
        return flag;
    }
}
