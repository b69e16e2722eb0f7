/*
 * A draggable view that follows scroll gestures inside its parent ViewGroup, and on a single tap
 * vibrates briefly and forwards a click to an attached MeasureViewNoBoard. Every touch event
 * passes through dispatchTouchEvent into a TouchGestureDetector built in init. Scroll begin
 * records the raw touch point and the parent size; each scroll step moves the view by the delta
 * since the last applied point, clamped to the parent bounds widened by convertDistance. Pushing
 * against a side the view is not already on flips isLeft or isTop, swaps the corner background
 * image and jumps the view inward. Each new position is reported to the OnTouchListener set
 * through setOnMoveListener.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.forward.androids.TouchGestureDetector;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;

public class MouseButtonNoBoard extends View {
    /**
     * Raw screen coordinates of the last touch point applied to the position; raw values are used
     * because the view itself moves under the finger, so view-local coordinates would shift with
     * it.
     */
    private float mTouchX;
    private float mTouchY;
    /**
     * Parent size captured at each scroll begin; it stays zero until a scroll begins, and while it
     * is zero onScroll moves nothing.
     */
    private int parentHeight;
    private int parentWidth;
    private boolean isDrag;
    public TouchGestureDetector mTouchGestureDetector;
    private MeasureViewNoBoard measureView;
    /**
     * Pixels the view may overhang each parent edge; reaching that overhang is also what triggers
     * a side flip.
     */
    private int convertDistance = 45;
    private OnTouchListener touchListener;
    private Vibrator vibrator;
    /**
     * Side flags that pick the corner image; both start true, so the first flip can only go to the
     * right or to the bottom.
     */
    public boolean isLeft = true;
    public boolean isTop = true;
    private boolean is720 = false;

    public MouseButtonNoBoard(Context context) {
        super(context);
        init();
    }

    public MouseButtonNoBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MouseButtonNoBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setMeasureView(MeasureViewNoBoard measureView) {
        this.measureView = measureView;
    }

    /**
     * Every constructor calls this, so the detector exists before any touch event reaches
     * dispatchTouchEvent.
     */
    private void init() {
        mTouchGestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.OnTouchGestureListener() {
            @Override
            public void onScrollBegin(MotionEvent e) {
                // Writes 0 under the key "ONLINE_TYPE" in the default SharedPreferences each time
                // a drag starts.
                SPUtils.getInstance().put("ONLINE_TYPE", 0);
                mTouchX = e.getRawX();
                mTouchY = e.getRawY();
                setPressed(true);
                isDrag = false;
                // Stops ancestors from intercepting the gesture, so the rest of the drag keeps
                // reaching this view.
                getParent().requestDisallowInterceptTouchEvent(true);

                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    // Read on every drag start, so later parent resizes are picked up on the next
                    // drag.
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }
            }

            @Override
            public void onScrollEnd(MotionEvent e) {
                super.onScrollEnd(e);
                setPressed(false);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float x = e2.getRawX();
                float y = e2.getRawY();
                Log.d("onScroll", "x:" + x + "y:" + y);

                isDrag = parentHeight > 0 && parentWidth > 0;
                if (isDrag) {
                    float mx = x - mTouchX;
                    float my = y - mTouchY;
                    // The distance is truncated to int, so a total move under one pixel leaves
                    // mTouchX/mTouchY unchanged and small deltas accumulate until they reach a
                    // pixel, e.g. two steps of 0.6 px move the view once by 1.2 px.
                    int dist = (int) Math.sqrt(mx * mx + my * my);
                    isDrag = dist > 0;
                    if (isDrag) {
                        float nowx = getX() + mx;
                        float nowy = getY() + my;

                        // Clamp range, e.g. parentWidth 1080, width 200, convertDistance 45: x
                        // stays within -45 to 925.
                        if (nowx < -convertDistance) {
                            nowx = -convertDistance;
                        } else if (nowx > parentWidth - getWidth() + convertDistance) {
                            nowx = parentWidth - getWidth() + convertDistance;
                        }
                        if (nowy < -convertDistance) {
                            nowy = -convertDistance;
                        } else if (nowy > parentHeight - getHeight() + convertDistance) {
                            nowy = parentHeight - getHeight() + convertDistance;
                        }
                        //判断上下左右
                        if (nowx <= -convertDistance && !isLeft) {
                            if (isTop) {
                                if (!isLeft) {
                                    isLeft = true;
                                    setBackgroundResource(R.mipmap.mouse_left_top);
                                    // After a left flip the view is placed at getWidth()-90
                                    // instead of the clamped edge, e.g. width 200 gives x 110, and
                                    // the listener gets that same position.
                                    setX(getWidth()-90);
                                    setY(nowy);
                                    if (touchListener != null) {
                                        touchListener.onMoveEvent(getWidth()-90, nowy);
                                    }
                                }
                            } else {
                                if (!isLeft) {
                                    isLeft = true;
                                    setBackgroundResource(R.mipmap.mouse_left_bottom);
                                    setX(getWidth()-90);
                                    setY(nowy);
                                    if (touchListener != null) {
                                        touchListener.onMoveEvent(getWidth()-90, nowy);
                                    }
                                }
                            }
                        } else if (nowx >= parentWidth - getWidth() + convertDistance && isLeft) {
                            if (isTop) {
                                if (isLeft) {
                                    isLeft = false;
                                    setBackgroundResource(R.mipmap.mouse_right_top);
                                    setX(parentWidth - getWidth() * 2 + 90);
                                    setY(nowy);
                                    if (touchListener != null) {
                                        touchListener.onMoveEvent(parentWidth - getWidth() * 2 + 90, nowy);
                                    }
                                }
                            } else {
                                if (isLeft) {
                                    isLeft = false;
                                    setBackgroundResource(R.mipmap.mouse_right_bottom);
                                    setX(parentWidth - getWidth() * 2 + 90);
                                    setY(nowy);
                                    if (touchListener != null) {
                                        touchListener.onMoveEvent(parentWidth - getWidth() * 2 + 90, nowy);
                                    }
                                }

                            }
                        } else if (nowy <= -convertDistance && !isTop) {
                            if (isLeft) {
                                if (!isTop) {
                                    isTop = true;
                                    setBackgroundResource(R.mipmap.mouse_left_top);
                                    setX(nowx);
                                    setY(getHeight()-90);
                                    if (touchListener != null) {
                                        touchListener.onMoveEvent(nowx, getHeight()-90);
                                    }
                                }
                            } else {
                                if (!isTop) {
                                    isTop = true;
                                    setBackgroundResource(R.mipmap.mouse_right_top);
                                    setX(nowx);
                                    setY(getHeight()-90);
                                    if (touchListener != null) {
                                        touchListener.onMoveEvent(nowx, getHeight()-90);
                                    }
                                }

                            }
                        } else if (nowy >= parentHeight - getHeight() + convertDistance && isTop) {
                            if (isLeft) {
                                if (isTop) {
                                    isTop = false;
                                    setBackgroundResource(R.mipmap.mouse_left_bottom);
                                    setX(nowx);
                                    setY(parentHeight - getHeight() * 2 + 90);
                                    if (touchListener != null) {
                                        touchListener.onMoveEvent(nowx, parentHeight - getHeight() * 2 + 90);
                                    }
                                }
                            } else {
                                if (isTop) {
                                    isTop = false;
                                    setBackgroundResource(R.mipmap.mouse_right_bottom);
                                    setX(nowx);
                                    setY(parentHeight - getHeight() * 2 + 90);
                                    if (touchListener != null) {
                                        touchListener.onMoveEvent(nowx, parentHeight - getHeight() * 2 + 90);
                                    }

                                }
                            }
                        } else {
                            // No flip: the clamped position is applied and reported as is.
                            setX(nowx);
                            setY(nowy);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(nowx, nowy);
                            }
                        }

                        // Deltas are measured from the last applied touch point.
                        mTouchX = x;
                        mTouchY = y;
                    }

                }


                // The scroll is always reported as consumed, even when nothing moved.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap with no MeasureViewNoBoard attached does nothing, not even vibrate.
                if (measureView != null) {
                    if (vibrator == null) {
                        // The system vibrator is looked up on the first tap and reused afterwards.
                        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    vibrator.vibrate(30);

                    // The tab is set to "down" before the click is forwarded, and this view is
                    // passed as both click arguments.
                    measureView.setTab("down");
                    measureView.onMouseClick(MouseButtonNoBoard.this, MouseButtonNoBoard.this);
                }

                return true;
            }
        });
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        // If the gesture detector consumes the event it goes no further; otherwise normal View
        // dispatch handles it.
        if (!mTouchGestureDetector.onTouchEvent(event)) {
            return super.dispatchTouchEvent(event);
        } else {
            return true;
        }
    }

    public void setisSale(boolean isSale) {
        is720 = isSale;
    }


    /**
     * The callback receives the same x and y just passed to setX and setY, in the parent's
     * coordinate space.
     */
    public interface OnTouchListener {
        void onMoveEvent(float posx, float posy);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops the
     * reports.
     */
    public void setOnMoveListener(OnTouchListener listener) {
        touchListener = listener;
    }
}
