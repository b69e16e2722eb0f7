// Stand-in for MPAndroidChart data.BarDataSet: one labelled series of bars in one colour.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> mEntries;
    private final String mLabel;
    private int mColor = 0xFF8CEAFF;
    private boolean mDrawValues = true;
    private float mValueTextSize = 17f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<BarEntry>() : yVals;
        mLabel = label;
    }

    public List<BarEntry> getValues() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        // The size is stored as given; MPAndroidChart converts it from dp to pixels, so
        // getValueTextSize returns pixels there.
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }
}
