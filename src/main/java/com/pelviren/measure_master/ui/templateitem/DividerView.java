/*
 * A FrameLayout that inflates the divider_1dp_f6f6f6 layout into itself when created; the
 * one-argument constructor forwards with null attributes, so both build the same view.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelviren.measure_master.R;

/**
 * A thin rule between the rows of a template list.
 */
public class DividerView extends FrameLayout {

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.divider_1dp_f6f6f6, this, true);
    }
}
