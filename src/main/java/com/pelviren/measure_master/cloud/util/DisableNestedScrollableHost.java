package com.pelviren.measure_master.cloud.util;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The plain host NestedScrollableHost uses when nested scrolling is off: it passes touches on
 * unchanged.
 */
public class DisableNestedScrollableHost extends FrameLayout {

    public DisableNestedScrollableHost(Context context) {
        super(context);
    }
}
