/*
 * Turns this view into a draggable floating mouse button that follows the finger inside its
 * parent, with edge limits and corner-dependent artwork. Every touch goes first to a
 * TouchGestureDetector whose listener handles drag start, movement, drag end and single taps.
 * During a drag the view repositions itself with setX/setY and reports each new position to an
 * optional move listener. It swaps among four corner backgrounds when pushed past an edge. A tap
 * vibrates briefly and forwards a click to the attached MeasureViewModelUser.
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
 * Desc: 虚拟鼠标设置
 */
public class MouseButtonModelUser extends View {

    /**
     * Raw screen coordinates of the last finger position used for a move. Each onScroll moves the
     * view by the difference from this point and then updates it.
     */
    private float mTouchX, mTouchY;
    /**
     * Parent size captured at drag start. It stays 0 until the first drag begins, and onScroll
     * ignores moves while either value is not positive.
     */
    private int parentHeight, parentWidth;
    /**
     * Reset to false when a drag begins and set to true once a move of at least one whole pixel is
     * applied.
     */
    private boolean isDrag;
    /**
     * How far, in pixels, the view may pass beyond each parent edge. Reaching that bound on the
     * opposite side flips isLeft or isTop.
     */
    private int convertDistance = 45;//显示时和隐藏时的布局左右的边距
    /**
     * Together with isTop, selects which of the four corner backgrounds is shown after a flip.
     */
    public boolean isLeft = true;//鼠标悬浮是否在左侧
    public boolean isTop = true;//鼠标悬浮是否在顶部
    private Vibrator vibrator;
    private boolean is720=false;

    /**
     * Receives every event through dispatchTouchEvent and calls the listener built in init.
     */
    public TouchGestureDetector mTouchGestureDetector;

    public MouseButtonModelUser(Context context) {
        super(context);
        init();
    }

    public MouseButtonModelUser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MouseButtonModelUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Target of tap clicks; while null, taps are still consumed but do nothing.
     */
    private MeasureViewModelUser measureView;

    public void setMeasureView(MeasureViewModelUser measureView) {
        this.measureView = measureView;
    }

    /**
     * Called from every constructor, so the detector exists before any touch event can arrive.
     */
    private void init() {
        mTouchGestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.OnTouchGestureListener() {

            @Override
            public void onScrollBegin(MotionEvent e) {
                // Stores 0 under the ONLINE_TYPE key in the default SPUtils store at the start of
                // every drag.
                SPUtils.getInstance().put("ONLINE_TYPE", 0);

                // Raw coordinates are used because the view itself moves, so view-relative
                // coordinates would shift under the finger.
                mTouchX = e.getRawX();
                mTouchY = e.getRawY();
                // 被拖动，那么它应该是按下状态的
                setPressed(true);
                isDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    // Re-read on each drag so a parent resized since the last drag is clamped
                    // correctly.
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }
            }

            @Override
            public void onScrollEnd(MotionEvent e) {
                super.onScrollEnd(e);
                // The gesture is over, so the view is released whether or not it moved.
                setPressed(false);

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {

                float rawX = e2.getRawX();
                float rawY = e2.getRawY();


                Log.d("onScroll",  "x:" + rawX + "y:" + rawY);
                //保证空布局能够获取到宽高
                if (parentHeight <= 0 || parentWidth <= 0) {
                    return true;
                }

                //计算本次点击事件ACTION_DOWN与ACTION_MOVE之间的距离

                float disX = rawX - mTouchX, disY = rawY - mTouchY;
                // The distance is truncated to int, so a total move under one pixel returns early
                // without updating mTouchX/mTouchY, and tiny deltas accumulate until they add up
                // to one pixel.
                int distance = (int) Math.sqrt(disX * disX + disY * disY);
                //距离大于0才认为是拖动
                if (distance <= 0) {
                    return true;
                }
                isDrag = true;
                //计算当前底部按钮的x和y坐标
                float x = getX() + disX, y = getY() + disY;

               //解决位置越界处理事件
                //横向越界
                if (x < -convertDistance) {
                    x = -convertDistance;
                } else if (x > parentWidth - getWidth() + convertDistance) {
                    x = parentWidth - getWidth() + convertDistance;
                }
                //纵向越界
                if (y < -convertDistance) {
                    y = -convertDistance;
                } else if (y > parentHeight - getHeight() + convertDistance) {
                    y = parentHeight - getHeight() + convertDistance;
                }
                //显示状态的X设置
                if (x <= -convertDistance && !isLeft) {
                    if (isTop) {
                        if (!isLeft) {
                            isLeft = true;
                            setBackgroundResource(R.mipmap.mouse_left_top);
                            // A flip to the left places the view at getWidth() - 90 (10 for a
                            // 100-wide view) instead of the clamped x, and the listener is given
                            // the same coordinates.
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
                } else if (x >= parentWidth - getWidth() + convertDistance && isLeft) {
                    if (isTop) {
                        if (isLeft) {
                            isLeft = false;
                            setBackgroundResource(R.mipmap.mouse_right_top);
                            // With the numbers above, flipping right places x at 1080 - 200 + 90 =
                            // 970, well inside the 1025 limit, so the next move does not flip
                            // again at once.
                            setX(parentWidth - getWidth() * 2 + 90);
                            setY(y);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(parentWidth - getWidth() * 2 + 90, y);
                            }
                        }
                    } else {
                        if (isLeft) {
                            isLeft = false;
                            setBackgroundResource(R.mipmap.mouse_right_bottom);
                            setX(parentWidth - getWidth() * 2 + 90);
                            setY(y);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(parentWidth - getWidth() * 2 + 90, y);
                            }
                        }
                    }
                } else if (y <= -convertDistance && !isTop) {
                    if (isLeft) {
                        if (!isTop) {
                            isTop = true;
                            setBackgroundResource(R.mipmap.mouse_left_top);
                            setX(x);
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
                } else if (y >= parentHeight - getHeight() + convertDistance && isTop) {
                    if (isLeft) {
                        if (isTop) {
                            isTop = false;
                            setBackgroundResource(R.mipmap.mouse_left_bottom);
                            setX(x);
                            // Example: parent 1920 high, view 100 high gives y = 1920 - 200 + 90 =
                            // 1810 after flipping to the bottom.
                            setY(parentHeight - getHeight() * 2 + 90);
                            if (touchListener != null) {
                                touchListener.onMoveEvent(x, parentHeight - getHeight() * 2 + 90);
                            }
                        }
                    } else {
                        if (isTop) {
                            isTop = false;
                            setBackgroundResource(R.mipmap.mouse_right_bottom);
                            setX(x);
                            setY(parentHeight - getHeight() * 2 + 90);

                            if (touchListener != null) {
                                touchListener.onMoveEvent(x, parentHeight - getHeight() * 2 + 90);
                            }
                        }
                    }

                } else {
                    //设置x的时候加上当前x的值，防止跳动
                    setX(x);
                    setY(y);
                    if (touchListener != null) {
                        touchListener.onMoveEvent(x, y);
                    }

                }
                // The reference point advances only after a move was applied, so the early returns
                // above keep measuring from the older point.
                mTouchX = rawX;
                mTouchY = rawY;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (measureView != null) {
                    if (vibrator == null) {
                        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    vibrator.vibrate(30);
                    measureView.setTab("down");
                    measureView.onMouseClick(MouseButtonModelUser.this, MouseButtonModelUser.this);


                }
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports the event as consumed, normal dispatch is skipped and this
        // view's own onTouchEvent and click listeners never see it.
        if (!mTouchGestureDetector.onTouchEvent(ev)) {
            return super.dispatchTouchEvent(ev);
        } else {
            return true;
        }

    }

    /**
     * Called with the position just applied through setX/setY after each processed move or flip.
     */
    public interface OnTouchListener {
        void onMoveEvent(float x, float y);

    }
    public void setisSale(boolean value){
        this.is720=value;
    }

    private OnTouchListener touchListener = null;

    /**
     * Holds a single listener; a later call replaces it and null stops move reports.
     */
    public void setOnMoveListener(OnTouchListener listener) {
        this.touchListener = listener;
    }


}
