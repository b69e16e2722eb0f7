/*
 * A draggable View that moves and docks like MouseButton1 but takes its input from a
 * TouchGestureDetector, because dispatchTouchEvent hands every event to the detector first.
 * onScrollBegin records the start point and caches the parent size. onScroll moves and clamps the
 * view and flips its dock side and background when the far bound is reached, and onScrollEnd
 * releases the pressed state. A single tap vibrates and forwards the click to the MeasureViewBoard
 * set through setMeasureView. Moves are reported to the listener from setOnMoveListener, and the
 * dock state lives in the public isLeft and isTop.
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

import com.pelviren.measure_master.R;

public class MouseButtonBoard extends View {

    //转换距离   x+convertDistance > width / conertDistance 就换图片
    private int convertDistance = 45;
    /**
     * Whether the latest onScroll moved the view; reset in onScrollBegin.
     */
    private boolean isDrag;
    /**
     * Parent size cached in onScrollBegin; a zero value blocks dragging in onScroll.
     */
    private int parentWidth;
    private int parentHeight;

    /**
     * Notified of every position set during a drag; may be null.
     */
    private MouseButtonBoard.OnTouchListener touchListener;

    /**
     * Dock side; with isTop it picks which of the four corner images is set on a dock change.
     */
    public boolean isLeft = true;
    public boolean isTop = true;
    /**
     * Created in init, which every constructor calls, so dispatchTouchEvent can use it without a
     * null check.
     */
    public TouchGestureDetector mTouchGestureDetector;
    /**
     * Raw screen coordinates of the reference point for the next offset, set in onScrollBegin and
     * after each move of at least one pixel.
     */
    private float mTouchX;
    private float mTouchY;
    private boolean is720 = false;

    /**
     * Receives single taps; while null, taps are still consumed but do nothing.
     */
    private MeasureViewBoard measureView;

    /**
     * Fetched from the system on the first tap that reaches measureView and reused afterwards.
     */
    private Vibrator vibrator;

    public void setMeasureView(MeasureViewBoard measureView) {
        this.measureView = measureView;
    }

    public MouseButtonBoard(Context context) {
        super(context);
        init();
    }

    public MouseButtonBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MouseButtonBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The callbacks run from dispatchTouchEvent, and the shared fields carry state from
        // onScrollBegin into each onScroll.
        mTouchGestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.OnTouchGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Raw coordinates keep the offset independent of the view's own movement. The
                // detector's distanceX and distanceY are not used; the offset is measured from
                // mTouchX and mTouchY instead.
                float curX = e2.getRawX();
                float curY = e2.getRawY();
                Log.d("onScroll", "x:" + curX + "y:" + curY);
                // No drag until onScrollBegin has cached a positive parent size.
                isDrag = parentHeight > 0 && parentWidth > 0;
                if (isDrag) {
                    float offsetX = curX - mTouchX;
                    float offsetY = curY - mTouchY;
                    // Truncating the distance skips a float offset under one pixel. Because
                    // mTouchX and mTouchY then stay put, small moves add up until their total
                    // reaches a pixel.
                    int distance = (int) Math.sqrt(offsetX * offsetX
                            + offsetY * offsetY);

                    isDrag = distance > 0;
                    if (isDrag) {
                        // need to check outer boundaries here
                        float x = getX() + offsetX;
                        float y = getY() + offsetY;


                        // Clamp to the parent widened by convertDistance on every side; with a
                        // 1080-pixel parent and a 160-pixel view, x stays within -45 to 965.
                        if (x < -convertDistance) {
                            x = -convertDistance;
                        } else if (x > parentWidth - getWidth() + convertDistance) {
                            x = parentWidth - getWidth() + convertDistance;
                        }
                        if (y < -convertDistance) {
                            y = -convertDistance;
                        } else if (y > parentHeight - getHeight() + convertDistance) {
                            y = parentHeight - getHeight() + convertDistance;
                        }

                        // The clamped bound counts as reaching an edge. Horizontal edges are
                        // checked before vertical ones. When the view is already on the side being
                        // hit, it moves as on any other step.
                        if (x <= -convertDistance && !isLeft) {
                            //放置左边
                            if (isTop) {
                                if (!isLeft) {
                                    isLeft = true;
                                    setBackgroundResource(R.mipmap.mouse_left_top);
                                    // The left dock places the view at x = width - 90, so a
                                    // 160-pixel-wide view lands at 70; the listener gets that x
                                    // rather than the finger's.
                                    setX(getWidth() - 90);
                                    setY(y);
                                    //坐标的转换 传递的是去掉左边当前控件后的x坐标
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(getWidth() - 90, y);
                                }
                            } else {
                                if (!isLeft) {
                                    isLeft = true;
                                    // Same jump as the top case, with the bottom variant of the
                                    // left image.
                                    setBackgroundResource(R.mipmap.mouse_left_bottom);
                                    setX(getWidth() - 90);
                                    setY(y);
                                    //坐标的转换 传递的是去掉左边当前控件后的x坐标
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(getWidth() - 90, y);
                                }
                            }
                        } else if (x >= (parentWidth - getWidth() + convertDistance) && isLeft) {
                            //右边
                            if (isTop) {
                                if (isLeft) {
                                    isLeft = false;
                                    setBackgroundResource(R.mipmap.mouse_right_top);
                                    // The right dock places the view at parentWidth - 2 * width +
                                    // 90; with 1080 and 160 that is 850, inside the 965 bound.
                                    setX(parentWidth - getWidth() * 2 + 90);
                                    setY(y);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(parentWidth - getWidth() * 2 + 90, y);
                                }
                            } else {
                                if (isLeft) {
                                    isLeft = false;
                                    setBackgroundResource(R.mipmap.mouse_right_bottom);
                                    setX(parentWidth - getWidth() * 2 + 90);
                                    setY(y);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(parentWidth - getWidth() * 2 + 90, y);
                                }
                            }
                        } else if (y <= -convertDistance && !isTop) {
                            //上边
                            if (isLeft) {
                                if (!isTop) {
                                    isTop = true;
                                    setBackgroundResource(R.mipmap.mouse_left_top);
                                    setX(x);
                                    // The top dock sets y = height - 90 and keeps the clamped x; a
                                    // 160-pixel-tall view lands at 70.
                                    setY(getHeight() - 90);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(x, getHeight() - 90);
                                }
                            } else {
                                if (!isTop) {
                                    isTop = true;
                                    setBackgroundResource(R.mipmap.mouse_right_top);
                                    setX(x);
                                    setY(getHeight() - 90);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(x, getHeight() - 90);
                                }
                            }
                        } else if (y >= (parentHeight - getHeight() + convertDistance) && isTop) {
                            //下面
                            if (isLeft) {
                                if (isTop) {
                                    isTop = false;
                                    setBackgroundResource(R.mipmap.mouse_left_bottom);
                                    setX(x);
                                    // The bottom dock sets y = parentHeight - 2 * height + 90;
                                    // with 1920 and 160 that is 1690.
                                    setY(parentHeight - getHeight() * 2 + 90);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(x, parentHeight - getHeight() * 2 + 90);
                                }
                            } else {
                                if (isTop) {
                                    isTop = false;
                                    setBackgroundResource(R.mipmap.mouse_right_bottom);
                                    setX(x);
                                    setY(parentHeight - getHeight() * 2 + 90);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(x, parentHeight - getHeight() * 2 + 90);
                                }
                            }
                        } else {

                            // No dock change, so the clamped position is used directly and
                            // reported.
                            setX(x);
                            setY(y);
                            if (touchListener != null)
                                touchListener.onMoveEvent(x, y);
                        }
                        // The reference point advances only after a move of at least one whole
                        // pixel.
                        mTouchX = curX;
                        mTouchY = curY;
                    }
                }
                // The scroll is reported as handled even when the view did not move.
                return true;
            }

            @Override
            public void onScrollBegin(MotionEvent event) {
                // The start point is the raw position of the event that opens the scroll, so the
                // first onScroll offset is measured from it.
                mTouchX = event.getRawX();
                mTouchY = event.getRawY();
                setPressed(true);
                isDrag = false;
                // 请求所有父控件及祖宗控件不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                //获取到父控件的高和宽
                if (getParent() != null) {
                    // The parent size is read once per gesture, so a parent resized mid-drag keeps
                    // the old bounds until the next scroll begins.
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
            }

            @Override
            public void onScrollEnd(MotionEvent event) {
                super.onScrollEnd(event);
                // The gesture is over, so the view is released whether or not it moved.
                setPressed(false);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Without a measure view the tap gives no vibration and no callback, yet it is
                // still consumed.
                if (measureView != null) {
                    if (vibrator == null)
                        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    // A 30-millisecond vibration as feedback before the click is forwarded.
                    vibrator.vibrate(30);
                    // This view is passed as both arguments.
                    measureView.onMouseClick(MouseButtonBoard.this, MouseButtonBoard.this);
                }
                return true;
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event first. Only events it does not handle fall through to the
        // default dispatch, which would run the view's own listeners and onTouchEvent.
        if (!mTouchGestureDetector.onTouchEvent(event)) {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }

    public void setisSale(boolean b) {
        is720 = b;

    }

    /**
     * 设置监听
     *
     * @param touchListener
     */
    public void setOnMoveListener(MouseButtonBoard.OnTouchListener touchListener) {
        // Replaces any earlier listener; passing null stops position reports.
        this.touchListener = touchListener;
    }

    /**
     * Receives new positions in parent coordinates, the same values given to setX and setY. This
     * nested type, not View.OnTouchListener, is what OnTouchListener means wherever it appears in
     * this class.
     */
    public interface OnTouchListener {
        void onMoveEvent(float x, float y);
    }

}
