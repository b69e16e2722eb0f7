/*
 * Adds a draggable floating icon to a RelativeLayout page. addFloatDragView sizes and places the
 * ImageView near the bottom right, then a touch listener moves it with the finger, kept inside the
 * parent, and turns a release without a drag into a click on the given listener.
 */
package com.pelviren.measure_master.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelviren.measure_master.R;

/**
 * The secretary's floating button: an icon at the bottom right of the page that can be dragged
 * anywhere inside it. A tap without a drag calls the click listener.
 */
public class FloatSecretaryView {
    private static final int TAP_SLOP = 10;

    private FloatSecretaryView() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static ImageView addFloatDragView(Activity activity, final RelativeLayout parent,
                                             final View.OnClickListener listener) {
        final ImageView view = new ImageView(activity);
        view.setImageResource(R.mipmap.ic_guide_sec);
        // 56 density-independent pixels: at density 3 the icon is 168 px, with a right margin of
        // 42 px and a bottom margin of 336 px.
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.rightMargin = size / 4;
        params.bottomMargin = size * 2;
        parent.addView(view, params);
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY, startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Screen coordinates are used because the view moves under the finger,
                        // which would skew view-relative ones; startX and startY hold where the
                        // drag began.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = v.getX();
                        startY = v.getY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Once the finger has gone more than 10 raw pixels from the start on
                        // either axis the gesture stays a drag, even if it comes back.
                        moved |= Math.abs(dx) > TAP_SLOP || Math.abs(dy) > TAP_SLOP;
                        // Clamped so the icon stays wholly inside the parent: x runs from 0 to the
                        // parent width minus the icon width.
                        v.setX(Math.max(0, Math.min(parent.getWidth() - v.getWidth(), startX + dx)));
                        v.setY(Math.max(0, Math.min(parent.getHeight() - v.getHeight(), startY + dy)));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved && listener != null) {
                            // Called here because the touch listener consumes every event, so the
                            // view's own click handling never sees the touch.
                            listener.onClick(v);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        return view;
    }
}
