// Stand-in for MPAndroidChart formatter.IAxisValueFormatter (3.0 API): writes an axis label or value.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
