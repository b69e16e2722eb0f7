// Stand-in for RecyclerView_Divider (choices) DividerItemDecoration: draws, for each item, the horizontal line under it and (in grids and horizontal lists) the vertical line after it, as its lookup says.
package com.choices.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private DividerLookup mDividerLookup;

    public void setDividerLookup(DividerLookup dividerLookup) {
        mDividerLookup = dividerLookup;
    }

    private static boolean hasVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager
                || (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (mDividerLookup == null || position == RecyclerView.NO_POSITION) return;
        Divider h = mDividerLookup.getHorizontalDivider(position);
        Divider v = hasVertical(parent) ? mDividerLookup.getVerticalDivider(position) : null;
        outRect.set(0, 0, v == null ? 0 : v.size, h == null ? 0 : h.size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDividerLookup == null) return;
        boolean vertical = hasVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            Divider h = mDividerLookup.getHorizontalDivider(position);
            Divider v = vertical ? mDividerLookup.getVerticalDivider(position) : null;
            int right = child.getRight() + (v == null ? 0 : v.size);
            if (h != null) {
                mPaint.setColor(h.color);
                c.drawRect(child.getLeft(), child.getBottom(), right, child.getBottom() + h.size, mPaint);
            }
            if (v != null) {
                mPaint.setColor(v.color);
                c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), mPaint);
            }
        }
    }

    public interface DividerLookup {
        Divider getVerticalDivider(int position);

        Divider getHorizontalDivider(int position);
    }
}
