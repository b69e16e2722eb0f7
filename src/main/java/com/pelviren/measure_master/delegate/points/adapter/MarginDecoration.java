package com.pelviren.measure_master.delegate.points.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns: edge pixels at the left and right borders, space
 * pixels between columns and under each row.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int edge;
    private final int space;
    private final int spanCount;

    public MarginDecoration(int edge, int space, int spanCount) {
        this.edge = edge;
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // The whole row width given to spacing, shared out so every cell keeps the same width.
        int total = 2 * edge + (spanCount - 1) * space;
        int share = total / spanCount;
        // Cell i gets left = edge + i * (space - share), so the outer borders get edge and each
        // inner gap (right of one cell plus left of the next) adds up to space.
        outRect.left = edge + column * (space - share);
        outRect.right = share - outRect.left;
        outRect.bottom = space;
    }
}
