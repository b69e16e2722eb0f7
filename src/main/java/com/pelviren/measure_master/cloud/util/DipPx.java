package com.pelviren.measure_master.cloud.util;

import android.content.Context;

/**
 * Converts dp to whole pixels for the cloud screens' item spacing.
 */
public class DipPx {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
