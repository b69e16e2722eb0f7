package com.pelviren.measure_master.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the picture being marked on the new mark screen. setTopHeight keeps the picture
 * below the title bar, whose height (in dp) changes with the screen's mode.
 */
public class MyViewGroupNew extends FrameLayout {

    public MyViewGroupNew(Context context) {
        super(context);
    }

    public MyViewGroupNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopHeight(int dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(getPaddingLeft(), px, getPaddingRight(), getPaddingBottom());
    }
}
