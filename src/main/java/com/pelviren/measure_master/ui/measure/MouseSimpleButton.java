/*
 * Turns a view into a draggable pointer that the user moves with one finger inside its parent, and
 * taps to send a click to a MeasureSimpleView. Every touch goes through dispatchTouchEvent into a
 * TouchGestureDetector. Its listener records the start point and the parent size when a scroll
 * begins, then moves the view step by step by the raw finger delta. isLeft and isTop record which
 * corner image is shown. Pushing the view past the left, right, top or bottom limit flips the
 * matching flag, swaps the background and jumps the view inward. Each applied position is reported
 * to the registered move listener.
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

/**
 * 自定义鼠标按钮
 */
public class MouseSimpleButton extends View {

    /**
     * Receives onMouseClick on a tap; while it is null, taps do nothing, not even vibrate.
     */
    private MeasureSimpleView measureView;

    /**
     * 偏移量
     */
    private int convertDistance = 45;

    /**
     * Start as the left-top image. A side change is taken only when the flag differs from the
     * target side, so each flip happens once per crossing.
     */
    public boolean isLeft = true;
    public boolean isTop = true;

    public TouchGestureDetector mTouchGestureDetector;
    /**
     * Raw screen coordinates of the finger at the last applied move; each scroll step moves the
     * view by the difference from here.
     */
    private float mTouchX;// 手指x坐标
    private float mTouchY;
    private boolean isDrag;
    /**
     * Parent size cached at scroll begin; while either value is zero, drags are ignored.
     */
    private int parentWidth, parentHeight;
    private Vibrator vibrator;

    public MouseSimpleButton(Context context) {
        super(context);
        init();
    }

    public MouseSimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MouseSimpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTouchGestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.OnTouchGestureListener() {
            @Override
            public void onScrollBegin(MotionEvent event) {
                // 按下
                mTouchX = event.getRawX();
                mTouchY = event.getRawY();
                setPressed(true);
                isDrag = false;
                // Keeps the parent from taking over the gesture as its own scroll while the view
                // is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
            }

            @Override
            public void onScrollEnd(MotionEvent event) {
                super.onScrollEnd(event);
                // 松开
                setPressed(false);
            }

            @Override
            public boolean onScroll(final MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
                float x = e2.getRawX(); // 获取 X 坐标
                float y = e2.getRawY(); // 获取 Y 坐标
                Log.d("onScroll", "x:" + x + "y:" + y);
                // 父布局高度或宽度不大于0时不拖动
                isDrag = (parentHeight > 0) && (parentWidth > 0);
                if (!isDrag) return true;
                // 移动距离
                float xDistance = x - mTouchX;
                float yDistance = y - mTouchY;
                // Steps shorter than one pixel return without updating mTouchX/mTouchY, so small
                // deltas add up. E.g. two moves of 0.6 px: the first measures 0 and is skipped,
                // the second measures 1.2 from the old point, truncates to 1 and moves.
                int distance = (int) Math.sqrt((xDistance * xDistance) + (yDistance * yDistance));
                isDrag = (1 <= distance);
                if (!isDrag) return true;
                // The new position is the view's own X/Y plus the finger delta, clamped to the
                // range -45 to parent size minus view size plus 45. E.g. with parentWidth 1080 and
                // width 200, x stays within -45..925.
                x = getX() + xDistance;
                y = getY() + yDistance;
                // 边界判定
                if (x < -convertDistance) {
                    x = -convertDistance;
                } else if (x > (parentWidth - getWidth()) + convertDistance) {
                    x = (parentWidth - getWidth()) + convertDistance;
                }
                if (y < -convertDistance) {
                    y = -convertDistance;
                } else if (y > (parentHeight - getHeight()) + convertDistance) {
                    y = (parentHeight - getHeight()) + convertDistance;
                }
                // 左右分边显示：左边
                if (x <= -convertDistance && !isLeft) {
                    if (isTop) {
                        // Reached only on a side change. While already on the left, the view moves
                        // as on any other step.
                        if (!isLeft) {
                            isLeft = true;
                            setBackgroundResource(R.mipmap.mouse_left_top);
                            // Jump inward after flipping to the left image: with width 200 the
                            // view lands at x = 110 instead of resting at the limit of -45.
                            setX(getWidth() - 90);
                            setY(y);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(getWidth() - 90, y);
                            }
                        }
                    } else {
                        if (!isLeft) {
                            isLeft = true;
                            setBackgroundResource(R.mipmap.mouse_left_bottom);
                            setX(getWidth() - 90);
                            setY(y);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(getWidth() - 90, y);
                            }
                        }
                    }
                }
                // 右边
                else if (x >= (parentWidth - getWidth()) + convertDistance && isLeft) {
                    if (isTop) {
                        if (isLeft) {
                            isLeft = false;
                            setBackgroundResource(R.mipmap.mouse_right_top);
                            // With parentWidth 1080 and width 200 this places the view at 1080 -
                            // 400 + 90 = 770, inward from the right limit of 925.
                            setX((parentWidth - getWidth() * 2) + 90);
                            setY(y);
                            if (touchListener != null) {
                                touchListener.onMoveEvent((parentWidth - getWidth() * 2) + 90, y);
                            }
                        }
                    } else {
                        if (isLeft) {
                            isLeft = false;
                            setBackgroundResource(R.mipmap.mouse_right_bottom);
                            setX((parentWidth - getWidth() * 2) + 90);
                            setY(y);
                            if (touchListener != null) {
                                touchListener.onMoveEvent((parentWidth - getWidth() * 2) + 90, y);
                            }
                        }
                    }
                    // 上下分边显示：顶部
                } else if (y <= -convertDistance && !isTop) {
                    if (isLeft) {
                        if (!isTop) {
                            isTop = true;
                            setBackgroundResource(R.mipmap.mouse_left_top);
                            setX(x);
                            // Vertical counterpart of the left jump: with height 200 the view
                            // lands at y = 110.
                            setY(getHeight() - 90);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(x, getHeight() - 90);
                            }
                        }
                    } else {
                        if (!isTop) {
                            isTop = true;
                            setBackgroundResource(R.mipmap.mouse_right_top);
                            setX(x);
                            setY(getHeight() - 90);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(x, getHeight() - 90);
                            }
                        }
                    }
                    // 上下分边显示：底部
                } else if (y >= (parentHeight - getHeight()) + convertDistance && isTop) {
                    if (isLeft) {
                        if (isTop) {
                            isTop = false;
                            setBackgroundResource(R.mipmap.mouse_left_bottom);
                            setX(x);
                            // With parentHeight 1920 and height 200 the view lands at 1920 - 400 +
                            // 90 = 1610, inward from the bottom limit of 1765.
                            setY((parentHeight - getHeight() * 2) + 90);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(x, (parentHeight - getHeight() * 2) + 90);
                            }
                        }
                    } else {
                        if (isTop) {
                            isTop = false;
                            setBackgroundResource(R.mipmap.mouse_right_bottom);
                            setX(x);
                            setY((parentHeight - getHeight() * 2) + 90);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(x, (parentHeight - getHeight() * 2) + 90);
                            }
                        }
                    }
                } else {
                    // 平常移动
                    setX(x);
                    setY(y);
                    if (touchListener != null) {
                        touchListener.onMoveEvent(x, y);
                    }
                }
                // Runs after every applied move, including a side change, so the next delta is
                // measured from this finger position and not from the jump target.
                mTouchX = e2.getRawX();
                mTouchY = e2.getRawY();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // 发送点击事件
                if (measureView != null) {
                    // The vibrator is fetched on the first tap and reused; a 30 ms pulse confirms
                    // the click.
                    if (vibrator == null) {
                        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    vibrator.vibrate(30);
                    // The button passes itself as both arguments.
                    measureView.onMouseClick(MouseSimpleButton.this, MouseSimpleButton.this);
                }
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Events the detector consumes stop here; the rest go through normal View dispatch.
        if (mTouchGestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 移动监听接口
     */
    public interface OnTouchListener {
        /**
         * Gets the same X and Y that were just passed to setX and setY.
         */
        void onMoveEvent(float x, float y);
    }

    /**
     * 移动监听
     */
    private OnTouchListener touchListener;

    /**
     * 注册监听接口
     */
    public void setOnMoveListener(OnTouchListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops the reports.
        touchListener = listener;
    }

    /**
     * 设置接收点击事件的视图
     *
     * @param view {@link MeasureSimpleView}
     */
    public void setMeasureView(MeasureSimpleView view) {
        measureView = view;
    }
}
