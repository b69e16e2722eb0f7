// Stand-in for MPAndroidChart charts.Chart: the base view type of the charts (a marker view keeps to its bounds).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart extends View {
    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
