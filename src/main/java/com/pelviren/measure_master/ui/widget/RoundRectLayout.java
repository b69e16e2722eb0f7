/*
 * Clips its children with an outline provider rather than a drawn shape; the corner radius is
 * fixed in pixels once, at construction.
 */
package com.pelviren.measure_master.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content is clipped to rounded corners (10dp).
 */
public class RoundRectLayout extends RelativeLayout {

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp converted to pixels; for example, density 3 gives a 30 px radius.
        final float radius = 10 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The view's size is read when the outline is requested, not at construction, when
                // it is still 0.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow; clipping makes the children keep inside
        // the corners.
        setClipToOutline(true);
    }
}
