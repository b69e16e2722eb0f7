/*
 * Shows centred loading dialogs whose indicator view LoaderCreator builds from a style name. It
 * tracks them in a static list, so one stopLoading() call closes every loader opened since the
 * last stop, whatever screen opened it. The String overload does the work; the other two only
 * supply a name.
 */
package com.pelviren.measure_master.ui.loader;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.pelviren.measure_master.R;

import java.util.ArrayList;

/**
 * The loading dialog shown while a request runs. Every shown dialog is kept until stopLoading(),
 * which closes them all.
 */
public class LatteLoader {

    private static final int LOADER_SIZE_SCALE = 8;
    private static final int LOADER_OFFSET_SCALE = 10;

    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();

    /**
     * Stored as the enum constant's name because LoaderCreator.create takes the style as a string.
     */
    private static final String DEFAULT_LOADER = LoaderStyle.BallClipRotatePulseIndicator.name();

    public static void showLoading(Context context) {
        showLoading(context, DEFAULT_LOADER);
    }

    public static void showLoading(Context context, Enum<LoaderStyle> type) {
        showLoading(context, type.name());
    }

    public static void showLoading(Context context, String type) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.normal_dialog);
        dialog.setContentView(LoaderCreator.create(type, context));
        // About an eighth of the screen, centred.
        final int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        final int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Integer division against the screen size: on a 1080 by 1920 screen the window is
            // 1080/8 = 135 wide and 1920/8 + 1920/10 = 240 + 192 = 432 tall.
            lp.width = deviceWidth / LOADER_SIZE_SCALE;
            lp.height = deviceHeight / LOADER_SIZE_SCALE + deviceHeight / LOADER_OFFSET_SCALE;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        // Added before show(), so a stopLoading() that follows reaches it too.
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        for (AppCompatDialog dialog : LOADERS) {
            if (dialog != null && dialog.isShowing()) {
                // Dialogs no longer showing are skipped; clear() then drops every entry either
                // way.
                dialog.cancel();
            }
        }
        LOADERS.clear();
    }
}
