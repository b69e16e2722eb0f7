// Stand-in for Androids (cn.forward) TouchGestureDetector: a GestureDetector that also reports when a scroll begins and when it ends.
package cn.forward.androids;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchGestureDetector {
    private final GestureDetector mGestureDetector;
    private final OnTouchGestureListener mListener;
    private boolean mScrolling;

    public TouchGestureDetector(Context context, OnTouchGestureListener listener) {
        mListener = listener;
        // Only a GestureDetector is wrapped here; the library also runs a scale detector and
        // reports scale gestures, which this stub never does.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return mListener.onDown(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mListener.onSingleTapUp(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mScrolling) {
                    mScrolling = true;
                    mListener.onScrollBegin(e2);
                }
                return mListener.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScrolling) {
            mScrolling = false;
            mListener.onScrollEnd(event);
            return true;
        }
        return handled;
    }

    /** Override what is needed; a down is taken so that the rest of the gesture follows. */
    public static class OnTouchGestureListener {
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public void onScrollBegin(MotionEvent e) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onScrollEnd(MotionEvent e) {
        }
    }
}
