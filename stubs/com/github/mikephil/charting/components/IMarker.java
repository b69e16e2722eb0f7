// Stand-in for MPAndroidChart components.IMarker: what is drawn at a selected value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    /** Fills the marker for the selected entry before it is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker with its bottom centre at the point. */
    void draw(Canvas canvas, float posX, float posY);
}
