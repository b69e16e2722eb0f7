package com.pelviren.measure_master.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the picture being marked on the mark screens; the record tip pops up under it.
 */
public class MyViewGroup extends FrameLayout {

    public MyViewGroup(Context context) {
        super(context);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
