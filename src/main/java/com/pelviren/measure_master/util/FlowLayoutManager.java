/*
 * Lays out every adapter item in one pass on each layout call, tracking a pen position and the
 * height of the tallest item in the current row. With auto-measure on, RecyclerView sizes itself
 * from where the children land.
 */
package com.pelviren.measure_master.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right, starting a new row when one does not fit (tag chips). The
 * list takes the height of its rows; it does not scroll.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All current views go to scrap first, so the loop can add every position again without
        // duplicates.
        detachAndScrapAttachedViews(recycler);
        final int left = getPaddingLeft();
        final int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        // Every item is bound and placed, not only those on screen.
        for (int i = 0; i < getItemCount(); i++) {
            final View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            final int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A wrap happens only when the row already holds something, so an item wider than the
            // line is placed at the left edge and overflows instead of leaving an empty row.
            // Example: right 500, x 420, w 120 gives 540 > 500, so the item moves down by
            // rowHeight.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin,
                    x + w - lp.rightMargin, y + h - lp.bottomMargin);
            x += w;
            // The tallest margin-inclusive item in the row sets the step down at the next wrap.
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
