/*
 * A frame that wraps one scrollable child inside a ViewPager2 and decides, on each drag, whether
 * the pager may intercept the touch. On its first pre-draw it walks up the view tree to the
 * nearest ViewPager2 and keeps it. It then reads the pager's orientation when intercepting
 * touches. On ACTION_DOWN it blocks parent interception and records the start point. On
 * ACTION_MOVE it compares the drag, scaled per axis, with the touch slop and with whether its
 * first child can still scroll.
 */
package com.pelviren.measure_master.cloud.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class EnableNestedScrollableHost extends FrameLayout {
    /**
     * Stays null until the first pre-draw, and stays null if no ViewPager2 ancestor exists. In
     * that case interception is never handled.
     */
    private ViewPager2 parentViewPager= null;
    private int touchSlop = 0;
    private float initialX = 0.0f;
    private float initialY = 0.0f;

    EnableNestedScrollableHost(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {

        touchSlop = ViewConfiguration.get(context)
                .getScaledTouchSlop();

        // Runs only once: the listener removes itself. Returning false cancels that single draw
        // pass.
        getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Walk up the hierarchy to find the enclosing ViewPager2
                        View parent = getParent() instanceof View ? (View) getParent() : null;

                        while (parent != null && !(parent instanceof ViewPager2)) {
                            parent = parent.getParent() instanceof View
                                    ? (View) parent.getParent() : null;

                        }
                        parentViewPager = (ViewPager2) parent;
                        getViewTreeObserver()
                                .removeOnPreDrawListener(this);

                        return false;
                    }
                });


    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleInterceptTouchEvent(ev);
    }

    private boolean canChildScroll(int orientation, float delta) {
        // The sign is flipped because dragging right (positive delta) scrolls content toward the
        // start. The cast truncates, so a delta of 20.7 becomes a direction of -20.
        int direction = (int) -delta;
        // Only the first child is checked, so this host expects at least one child.
        View child = getChildAt(0);
        // 0 and 1 are ViewPager2's horizontal and vertical orientation values. Any other value
        // throws.
        switch (orientation) {
            case 0: // horizontal
                return child.canScrollHorizontally(direction);
            case 1: // vertical
                return child.canScrollVertically(direction);
            default:
                throw new IllegalArgumentException();
        }
    }

    private boolean handleInterceptTouchEvent(MotionEvent e) {
        if (parentViewPager == null) return false;

        int orientation = parentViewPager.getOrientation();

        // Claims the gesture at once so the pager cannot take it before its direction is known.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            getParent()
                    .requestDisallowInterceptTouchEvent(true);

        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = (orientation == 0);

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // user scrolled in the same direction  parent
                    getParent()
                            .requestDisallowInterceptTouchEvent(false);

                } else {
                    // user scrolled in direction perpendicular to  parent
                    if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                        // Child can still scroll
                        getParent()
                                .requestDisallowInterceptTouchEvent(true);

                    } else {
                        // Child really can't scroll
                        getParent()
                                .requestDisallowInterceptTouchEvent(false);

                        // Returning true makes this host intercept the rest of the gesture, so its
                        // child receives a cancel.
                        return true;
                    }
                }
            }
        }

        // Any other event, or a move still within the slop, is left for the child to handle.
        return false;
    }
}
