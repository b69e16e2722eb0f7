// Stand-in for SwipeRevealLayout: the second (main) child slides left under a finger to reveal the first (secondary) child, laid at the right edge behind it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean mLockDrag;
    private boolean mDragging;
    private float mDownX;
    private float mStartTranslation;
    private final int mTouchSlop;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // The attributes are ignored here: the secondary view is always revealed at the right
        // edge. The library reads its drag edge and mode from XML.
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }

    private View secondaryView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = secondaryView();
        if (secondary != null) {
            // the secondary view sits at the right edge, under the main view
            int w = secondary.getMeasuredWidth();
            int r = right - left - getPaddingRight();
            secondary.layout(r - w, secondary.getTop(), r, secondary.getBottom());
        }
    }

    private float revealWidth() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getWidth();
    }

    public void setLockDrag(boolean lock) {
        mLockDrag = lock;
    }

    public void open(boolean animation) {
        moveTo(-revealWidth(), animation);
    }

    public void close(boolean animation) {
        moveTo(0, animation);
    }

    private void moveTo(float x, boolean animation) {
        View main = mainView();
        if (main == null) return;
        main.animate().cancel();
        if (animation && isAttachedToWindow()) {
            main.animate().translationX(x).setDuration(200).start();
        } else {
            main.setTranslationX(x);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLockDrag || mainView() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartTranslation = mainView().getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (mLockDrag || main == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = mStartTranslation + ev.getX() - mDownX;
                main.setTranslationX(Math.max(-revealWidth(), Math.min(0, x)));
                return true;
            // Only the distance dragged decides here. The library also opens or closes the view on
            // a fast enough fling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // past half way it opens, else it closes
                if (-main.getTranslationX() > revealWidth() / 2) open(true); else close(true);
                return true;
            default:
                return true;
        }
    }
}
