package com.pelviren.measure_master.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelviren.measure_master.R;

/**
 * The store block of the project detail (source, contact and store), folded away until expanded. The screen binds the
 * views inside it by their ids.
 */
public class ExpandMenView extends LinearLayout {

    public ExpandMenView(Context context) {
        this(context, null);
    }

    public ExpandMenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_expand_men, this, true);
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
