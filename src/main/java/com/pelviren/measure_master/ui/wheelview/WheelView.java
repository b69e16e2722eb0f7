/*
 * Draws a vertical picker without child views: itemView fetches and caches adapter rows,
 * buildItems stacks them in an off-screen LinearLayout, and onDraw paints that layout shifted by
 * scrollingOffset. Drags call doScroll directly, while flings and the final settle run on the
 * Scroller, whose steps computeScroll passes to the same doScroll. doScroll moves currentItem each
 * time the offset passes a whole row, and justify then animates the leftover offset away. Any
 * adapter change drops the cached rows through dataObserver.
 */
package com.pelviren.measure_master.ui.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.pelviren.measure_master.ui.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows visibleItems rows of its adapter with the current item in the
 * middle; dragging and flinging scroll it, and it always settles on a whole item. A change of the
 * current item is reported to the changing listeners, the start and end of a scroll to the
 * scrolling listeners.
 */
public class WheelView extends View {
    /**
     * Settling ends without animation once at most this many pixels are left.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    private static final int MODE_NONE = 0, MODE_FLING = 1, MODE_JUSTIFY = 2;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    /**
     * Stays 0 until buildItems measures a row; while it is 0 doScroll does nothing and onDraw
     * draws no rows.
     */
    private int itemHeight = 0;
    /**
     * Pixels the rows are moved from rest, positive when pulled down; doScroll keeps it within one
     * row height.
     */
    private int scrollingOffset = 0;
    private boolean isScrollingPerformed;
    private int mode = MODE_NONE;
    /**
     * The fling and the settle both start at Scroller y 0, so this is reset to 0 before each.
     */
    private int lastScrollY;
    private float lastTouchedY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();
    /** Item views by adapter index, reused until the data changes. */
    private final SparseArray<View> itemViews = new SparseArray<>();
    /**
     * Never attached to a window: buildItems measures and lays it out by hand and onDraw draws it.
     */
    private final LinearLayout itemsLayout;
    private int firstItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                mode = MODE_FLING;
                // The velocity is negated and computeScroll takes lastScrollY minus the new y, so
                // a downward fling gives positive deltas like a downward drag; the ends are left
                // to computeScroll.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // With 10 items, 12 becomes 9 and -1 becomes 0; listeners hear only a real change, with
        // the old and new index.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void invalidateWheel() {
        itemViews.clear();
        itemsLayout.removeAllViews();
        // A shrunk list pulls the current item back to the last one, or to 0 when empty, without
        // telling the listeners.
        if (currentItem >= itemsCount()) {
            currentItem = Math.max(0, itemsCount() - 1);
        }
        scrollingOffset = 0;
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    private View itemView(int index) {
        if (index < 0 || index >= itemsCount()) {
            // Indexes outside the data get a padding row from getEmptyItem, so the first and last
            // items can still reach the middle.
            return viewAdapter.getEmptyItem(null, itemsLayout);
        }
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, itemsLayout);
            itemViews.put(index, view);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** Fills itemsLayout with the rows around the current item and lays them out at width. */
    private void buildItems(int width) {
        itemsLayout.removeAllViews();
        if (itemsCount() == 0) {
            return;
        }
        // With 5 visible items half is 3, so rows run from currentItem - 3 to currentItem + 3, one
        // beyond the visible ones on each side to fill the edge while moving.
        int half = visibleItems / 2 + 1;
        // doScroll keeps the offset within one row, so shift is -1, 0 or 1, and a full row's
        // offset adds a row on the side it uncovers.
        int shift = itemHeight > 0 ? scrollingOffset / itemHeight : 0;
        firstItem = currentItem - half - Math.max(0, shift);
        int last = currentItem + half - Math.min(0, shift);
        for (int i = firstItem; i <= last; i++) {
            View view = itemView(i);
            if (view != null) {
                itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        if (itemHeight == 0 && itemsLayout.getChildCount() > 0) {
            // Every row is taken to be as tall as the first, which is often a padding row.
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        buildItems(width);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsCount() == 0) {
            return;
        }
        buildItems(getWidth());
        if (itemHeight == 0) {
            return;
        }
        // The current item's row sits in the middle; scrollingOffset moves all rows with the finger.
        int top = (currentItem - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
        canvas.save();
        // With currentItem 10, firstItem 7, 40 px rows and a 200 px view, top is 3 * 40 + (40 -
        // 200) / 2 = 40, so the current row lands at 80 to 120, centred on 100.
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        int center = getHeight() / 2;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchedY = event.getY();
            // A touch stops any fling or settle, and MODE_NONE makes computeScroll ignore the
            // Scroller.
            scroller.forceFinished(true);
            mode = MODE_NONE;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int distanceY = (int) (event.getY() - lastTouchedY);
            if (distanceY != 0) {
                startScrolling();
                doScroll(distanceY);
                lastTouchedY = event.getY();
            }
        }
        // A release that onFling turned into a fling settles on its own; any other release either
        // settles a drag or counts as a tap.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            if (isScrollingPerformed) {
                justify();
            } else {
                // A tap on a row above or below the middle moves to that row.
                int rows = Math.round((event.getY() - getHeight() / 2f) / Math.max(1, itemHeight));
                // With a 200 px view and 40 px rows, a tap at y 170 gives round(70 / 40) = 2 rows
                // down; Math.max avoids dividing by 0 before rows are measured.
                if (rows != 0) {
                    setCurrentItem(currentItem + rows);
                }
            }
        }
        return true;
    }

    private void startScrolling() {
        // Listeners hear the start once per scroll, until finishScrolling clears the flag.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void doScroll(int delta) {
        if (itemHeight == 0) {
            return;
        }
        scrollingOffset += delta;
        // With 40 px rows and currentItem 5, an offset of 30 plus a delta of 20 gives count 1:
        // item 4 becomes current and 50 - 40 = 10 is left.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemsCount = itemsCount();
        if (pos < 0) {
            // There is no item before the first, so the move stops at item 0 and the rest stays as
            // offset.
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        // Saved because setCurrentItem zeroes scrollingOffset.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset - count * itemHeight;
        // Past either end the rows follow the finger by at most one item height.
        scrollingOffset = Math.max(-itemHeight, Math.min(itemHeight, scrollingOffset));
        invalidate();
    }

    /** Scrolls to the nearest whole item, or ends the scroll when already there. */
    private void justify() {
        int offset = scrollingOffset;
        // canMove says whether an item lies on the side the rows were pulled from; past an end the
        // offset is only undone.
        boolean canMove = offset > 0 ? currentItem > 0 : currentItem < itemsCount() - 1;
        // With 40 px rows an offset of 25 becomes -15, and scrolling by -15 lifts the offset to
        // 40, which doScroll turns into the previous item; an offset of 15 is scrolled straight
        // back to 0.
        if (canMove && Math.abs(offset) > itemHeight / 2) {
            offset += offset < 0 ? itemHeight : -itemHeight;
        }
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            lastScrollY = 0;
            mode = MODE_JUSTIFY;
            // The Scroller runs from y 0 to offset over 300 ms, and computeScroll feeds each step
            // to doScroll.
            scroller.startScroll(0, 0, 0, offset, 300);
            postInvalidateOnAnimation();
        } else {
            scrollingOffset = 0;
            finishScrolling();
        }
    }

    private void finishScrolling() {
        mode = MODE_NONE;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_NONE) {
            return;
        }
        // postInvalidateOnAnimation asks for another frame, which calls this again until the run
        // ends.
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                startScrolling();
                doScroll(delta);
            }
            // A fling stops at either end instead of running on.
            boolean atEnd = (currentItem == 0 && scrollingOffset > 0)
                    || (currentItem == itemsCount() - 1 && scrollingOffset < 0);
            // Only a fling is cut short past an end; the next call then finds the Scroller done
            // and justify brings the rows back.
            if (mode == MODE_FLING && atEnd) {
                scroller.forceFinished(true);
            }
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            justify();
        } else {
            // The settle has ended, so any rounding left in the offset is dropped.
            scrollingOffset = 0;
            finishScrolling();
        }
    }
}
