/*
 * Holds one arc for drawing: the bounding RectF, start and end angles and a direction flag, all
 * fixed at construction.
 */
package com.pelviren.measure_master.model;

import android.graphics.RectF;

public class CanvasWindowRound {
    private boolean counterClockwise;
    private float endAngle;
    private float startAngle;
    private RectF rectF;

    public float getEndAngle() {
        return endAngle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public RectF getRectF() {
        return rectF;
    }

    public CanvasWindowRound(RectF rectF, float startAngle, float endAngle, boolean counterClockwise) {
        // The RectF is kept by reference, so later changes the caller makes to it show through
        // getRectF.
        this.rectF = rectF;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.counterClockwise = counterClockwise;
    }
}
