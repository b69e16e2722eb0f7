package com.pelviren.measure_master.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelviren.measure_master.R;

/**
 * The third-party block of the project detail (order source, contact and service time), folded away until expanded. The screen binds the
 * views inside it by their ids.
 */
public class ExpandThirdView extends LinearLayout {

    public ExpandThirdView(Context context) {
        this(context, null);
    }

    public ExpandThirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_expand_third, this, true);
        setVisibility(GONE);
    }

    public boolean isExpand() {
        return getVisibility() == VISIBLE;
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
