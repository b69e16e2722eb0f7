// Stand-in for MPAndroidChart components.YAxis: a vertical axis, with room left above the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float mSpaceTop = 10f;

    /** Percent of the value range left free above the highest value. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }
}
