package com.pelviren.measure_master.cloud.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar of the cloud screens that have their own bar colour.
 */
public class StatusBarUtil {

    /**
     * Colours the status bar with colorId, with dark icons when isTextDark; the content then
     * starts below the bar again.
     */
    public static void setStatusBarMode(Activity activity, boolean isTextDark, int colorId) {
        final Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        window.getDecorView().setSystemUiVisibility(isTextDark
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
