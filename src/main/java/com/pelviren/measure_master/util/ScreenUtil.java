/*
 * Reports the full display height in pixels, taken from the window manager's real metrics.
 */
package com.pelviren.measure_master.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class  ScreenUtil {
    /**
     * 整个屏幕的高度,包括了statusbbar,navigtiobbar的高度 (单位：px)
     */
    public static int getScreenHeightPx(Context context) {
        int result = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Without a window manager service, the method returns 0.
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
            result = metrics.heightPixels;
        }
        return result;
    }
}
