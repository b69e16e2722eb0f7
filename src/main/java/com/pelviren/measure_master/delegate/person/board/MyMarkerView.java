package com.pelviren.measure_master.delegate.person.board;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.pelviren.measure_master.R;

/**
 * Marker above the selected bar of the channel chart, showing its value.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float y = e.getY();
        // Whole counts show without a decimal point.
        tvContent.setText(y == (long) y ? String.valueOf((long) y) : String.valueOf(y));
        super.refreshContent(e, highlight);
    }
}
