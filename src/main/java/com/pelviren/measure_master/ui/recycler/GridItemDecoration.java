/*
 * Spaces the cells of a RecyclerView grid and paints the gaps in one colour. The Builder turns
 * dimension resources into pixel spans, getItemOffsets reserves the gaps around each cell, and
 * onDraw fills strips below and to the right of every visible child with the paint before the
 * items are drawn.
 */
package com.pelviren.measure_master.ui.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing painted in one colour: verticalSpan between rows, horizontalSpan between columns.
 * Built only through Builder; spans are dimension resources.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHorizontalSpan;
    private final int mVerticalSpan;

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color) {
        mHorizontalSpan = horizontalSpan;
        mVerticalSpan = verticalSpan;
        mPaint.setColor(color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column, which gives each cell 0 left and 0 right
        // offset.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int span = spanCount(parent);
        int count = state.getItemCount();
        int column = position % span;
        // Each column keeps an equal share of the gaps between columns.
        outRect.left = column * mHorizontalSpan / span;
        // With 3 columns and a 30 px span, column 0 gets 0 left and 20 right, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0, so each cell gives up 20 px and each gap adds up to 30.
        outRect.right = mHorizontalSpan - (column + 1) * mHorizontalSpan / span;
        // No gap under the last row.
        int lastRowStart = count - 1 - (count - 1) % span;
        // With 8 items in 3 columns lastRowStart is 7 - 7 % 3 = 6, so positions 6 and 7 get no
        // bottom gap.
        outRect.bottom = position < lastRowStart ? mVerticalSpan : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getBottom() + lp.bottomMargin;
            // The strip under a child reaches one horizontal span past both sides, so it also
            // covers the corners where row and column gaps cross; strips are drawn for every
            // child, the last row and column included.
            c.drawRect(child.getLeft() - mHorizontalSpan, bottom, child.getRight() + mHorizontalSpan,
                    bottom + mVerticalSpan, mPaint);
            int right = child.getRight() + lp.rightMargin;
            c.drawRect(right, child.getTop(), right + mHorizontalSpan, bottom, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mColor;
        private int mHorizontalSpan;
        private int mVerticalSpan;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public Builder setHorizontalSpan(int dimenRes) {
            // Resolved to pixels at once through the Context; a span that is never set stays 0,
            // and so does the colour.
            mHorizontalSpan = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            mVerticalSpan = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizontalSpan, mVerticalSpan, mColor);
        }
    }
}
