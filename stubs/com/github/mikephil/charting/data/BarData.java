// Stand-in for MPAndroidChart data.BarData: the bar series of a chart, their bar width and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private IAxisValueFormatter mValueFormatter;
    private Typeface mValueTypeface;

    public BarData(BarDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    /** In x-axis units. */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Writes the values drawn over the bars. */
    public void setValueFormatter(IAxisValueFormatter f) {
        mValueFormatter = f;
    }

    public String getFormattedValue(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value, null) : String.valueOf(value);
    }

    public void setValueTypeface(Typeface tf) {
        mValueTypeface = tf;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    /** Drops every series. */
    public void clearValues() {
        mDataSets.clear();
    }

    /**
     * Puts the i-th bar of every series side by side in group i: each group is groupSpace plus a bar
     * width and barSpace per series wide, and the groups follow each other from fromX.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        if (sets == 0) return;
        int entries = 0;
        for (BarDataSet set : mDataSets) entries = Math.max(entries, set.getValues().size());
        float groupWidth = groupSpace + sets * (mBarWidth + barSpace);
        for (int i = 0; i < entries; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : mDataSets) {
                x += barSpace / 2f;
                if (i < set.getValues().size()) set.getValues().get(i).setX(x + mBarWidth / 2f);
                x += mBarWidth + barSpace / 2f;
            }
        }
    }
}
