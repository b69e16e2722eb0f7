/*
 * A draggable view that follows finger scrolls inside its parent and reports each new position to
 * a listener. All touch events go through a TouchGestureDetector whose callbacks share the fields
 * declared after init(). onScrollBegin sets the raw-coordinate base and caches the parent size;
 * onScroll reads and advances both. Each step clamps the view to a 45 px overhang and switches
 * side flags and corner image at opposite edges. A single tap vibrates and calls into the attached
 * MeasureViewModel.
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

/**
 * 描述 自定义鼠标图标
 */
public class MouseButtonModel extends View {
    /**
     * All three constructors call init(), so the gesture detector is ready before the first touch
     * is dispatched.
     */
    public MouseButtonModel(Context context) {
        super(context);
        init();
    }


    public MouseButtonModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MouseButtonModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private MouseButtonModel.OnTouchListener touchListener;

    private void init() {
        mTouchGestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.OnTouchGestureListener() {
            @Override
            public void onScrollBegin(MotionEvent e) {
                // Every drag start stores 0 under the ONLINE_TYPE key in the default SPUtils
                // store.
                SPUtils.getInstance().put("ONLINE_TYPE", 0);
                // The base is kept in screen coordinates because coordinates relative to this view
                // would move along with it during the drag.
                mTouchX = e.getRawX();
                mTouchY = e.getRawY();
                setPressed(true);
                isDrag = false;
                // Keeps an enclosing scrolling parent from taking over the gesture once the drag
                // has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (getParent() != null) {
                    ViewGroup p = (ViewGroup) getParent();
                    parentHeight = p.getHeight();
                    parentWidth = p.getWidth();
                }
            }

            @Override
            public void onScrollEnd(MotionEvent e) {
                super.onScrollEnd(e);
                // The gesture is over, so the view is released whether or not it moved.
                setPressed(false);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float rawX = e2.getRawX();
                float rawY = e2.getRawY();
                Log.d("onScroll", "x:" + rawX + "y:" + rawY);
                // Without a cached parent size there are no clamp bounds, so the step is ignored.
                if (parentHeight <= 0 || parentWidth <= 0) return true;
                float moveX = rawX - mTouchX;
                float moveY = rawY - mTouchY;
                // The length is truncated to int: a delta of (0.5, 0.5) gives about 0.71, which
                // becomes 0.
                int drag = ((int) Math.sqrt(moveX * moveX + moveY * moveY));
                // Sub-pixel steps return before the base is updated, so small deltas accumulate
                // across events instead of being lost.
                if (drag <= 0) return true;
                // Set only once a real move has happened; onScrollBegin resets it, and nothing
                // else in this class reads it.
                isDrag = true;
                float x = getX() + moveX;
                float y = getY() + moveY;
                // With parentWidth 720 and width 150, x is held in [-45, 615]; y is clamped the
                // same way against parentHeight.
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
                // Only the first matching branch runs, in the order left, right, top, bottom. Each
                // flips its flag only when the view is currently on the other side, so resting at
                // an edge never re-triggers it.
                if (x <= -convertDistance && !isLeft) {
                    // 当前在左侧
                    if (isTop) {
                        // Reached only when the side flag changes. If the flag already matches,
                        // the view moves as on any other step.
                        if (!isLeft) {
                            isLeft = true;
                            setBackgroundResource(R.mipmap.mouse_left_top);
                            // After flipping to the left, the view is pulled in to getWidth() -
                            // 90, for example 60 for width 150, rather than staying at the clamp
                            // limit.
                            setX(getWidth() - 90);
                            setY(y);
                            if (touchListener != null)
                                touchListener.onMoveEvent(getWidth() - 90, y);
                        }
                    } else {
                        if (!isLeft) {
                            isLeft = true;
                            setBackgroundResource(R.mipmap.mouse_left_bottom);
                            setX(getWidth() - 90);
                            setY(y);
                            if (touchListener != null)
                                touchListener.onMoveEvent(getWidth() - 90, y);
                        }
                    }
                } else if (x >= parentWidth - getWidth() + convertDistance && isLeft) {
                    // 当前在右侧
                    if (isTop) {
                        if (isLeft) {
                            isLeft = false;
                            setBackgroundResource(R.mipmap.mouse_right_top);
                            // With parentWidth 720 and width 150, the right-side position is 720 -
                            // 300 + 90 = 510.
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
                    // 当前在上边
                    if (isLeft) {
                        if (!isTop) {
                            isTop = true;
                            setBackgroundResource(R.mipmap.mouse_left_top);
                            setX(x);
                            // Top flip: x is kept and y becomes getHeight() - 90.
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
                } else if (y >= parentHeight - getHeight() + convertDistance && isTop) {
                    // 当前在下边
                    if (isLeft) {
                        if (isTop) {
                            isTop = false;
                            setBackgroundResource(R.mipmap.mouse_left_bottom);
                            setX(x);
                            // With parentHeight 1280 and height 150, the bottom-side y is 1280 -
                            // 300 + 90 = 1070.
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
                    setX(x);
                    setY(y);
                    if (touchListener != null)
                        touchListener.onMoveEvent(x, y);
                }
                // The base is advanced after every applied step, jumps included, so the next delta
                // is relative to this finger point.
                mTouchX = rawX;
                mTouchY = rawY;
                return true;
            }


            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (measureView != null) {
                    // Without setMeasureView a tap is consumed silently; otherwise the Vibrator is
                    // looked up once and cached.
                    if (vibrator == null)
                        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(30);
                    measureView.setTab("down");
                    measureView.onMouseClick(MouseButtonModel.this, MouseButtonModel.this);
                }
                return true;  // 手势处理
            }
        });
    }

    private boolean isDrag; // 判断当前是否拖动
    private float mTouchX;
    private float mTouchY;
    private int parentHeight;
    private int parentWidth;
    private MeasureViewModel measureView;
    private Vibrator vibrator;
    /**
     * Pixels the view may extend past each parent edge; both the clamp and the edge-flip tests use
     * it.
     */
    private int convertDistance = 45; // 碰边的边距离

    public void setMeasureView(MeasureViewModel measureView) {
        this.measureView = measureView;
    }


    public TouchGestureDetector mTouchGestureDetector;

    /**
     * Current side of the parent. The pair selects the corner image, starts at top-left, and is
     * public for other classes to read or change.
     */
    public boolean isLeft = true;
    public boolean isTop = true;
    private boolean is720 = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super.dispatchTouchEvent is skipped whenever the detector reports the event as handled.
        return (mTouchGestureDetector.onTouchEvent(event)) || super.dispatchTouchEvent(event);
    }

    public void setisSale(boolean isSale) {
        this.is720 = isSale;
    }

    public interface OnTouchListener {
        /**
         * Called with exactly the coordinates just passed to setX/setY.
         */
        void onMoveEvent(float x, float y);
    }

    public void setOnMoveListener(MouseButtonModel.OnTouchListener listener) {
        this.touchListener = listener;
    }
}
