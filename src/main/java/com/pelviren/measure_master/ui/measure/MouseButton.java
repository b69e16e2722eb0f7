/*
 * A View the user drags around inside its parent; it stays in the parent's bounds plus a
 * convertDistance overhang, and it changes among four corner background images as it crosses an
 * edge. A TouchGestureDetector built in init sees every touch first in dispatchTouchEvent, and
 * only events it doesn't consume reach normal View dispatch. Scroll begin records the raw start
 * point and the parent's size. Each scroll step moves the view by the raw delta since the last
 * handled step and reports the new position to an optional OnTouchListener. A single tap vibrates
 * briefly and calls measureView.onMouseClick, but only after setMeasureView has supplied a view.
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

public class MouseButton extends View {
    private MeasureView measureView;
    /**
     * How far, in pixels, the button may extend past each parent edge; reaching this limit also
     * triggers a side flip.
     */
    private int convertDistance = 45;
    private Vibrator vibrator;

    /**
     * False at scroll begin; true only on a step where the parent size is known and the finger
     * moved at least one whole pixel.
     */
    private boolean isDrag;
    /**
     * Which corner image is in use; the button starts as left-top, and each flag changes only when
     * the opposite edge is reached.
     */
    public boolean isLeft = true;
    public boolean isTop = true;

    /**
     * Optional receiver of each position the button is placed at; when null, positions are not
     * reported.
     */
    private OnTouchListener touchListener;

    public MouseButton(Context context) {
        super(context);
        init();
    }

    public MouseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MouseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * 手势处理
     */
    public TouchGestureDetector mTouchGestureDetector;


    /**
     * Raw screen coordinates of the last handled touch point. Raw values are used because the view
     * itself moves, so view-local coordinates would shift under the finger.
     */
    private float mTouchX;
    private float mTouchY;


    /**
     * Gets the x and y just passed to setX and setY, so the values are in the parent's
     * coordinates.
     */
    public interface OnTouchListener {
        void onMoveEvent(float x, float y);
    }


    /**
     * Parent size taken at scroll begin; it stays 0 until then, and onScroll refuses to drag while
     * either value is 0.
     */
    private int parentWidth;
    private int parentHeight;




    public void setMeasureView(MeasureView measureView) {
        this.measureView = measureView;
    }

    private void init() {
        mTouchGestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.OnTouchGestureListener() {
            @Override
            public void onScrollBegin(MotionEvent event) {
                mTouchX = event.getRawX();
                mTouchY = event.getRawY();
                setPressed(true);
                isDrag = false;
                // Stops the parent from taking the gesture over, so later scroll events keep
                // reaching this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }
            }

            @Override
            public void onScrollEnd(MotionEvent event) {
                super.onScrollEnd(event);
                // The gesture is over, so the view is released whether or not it moved.
                setPressed(false);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float rawX = e2.getRawX();
                float rawY = e2.getRawY();
                Log.d("onScroll", "x:" + rawX + "y:" + rawY);
                // Dragging needs the parent size captured in onScrollBegin.
                isDrag = parentHeight > 0 && parentWidth > 0;
                if (!isDrag) return true;
                //计算移动距离
                float dx = rawX - mTouchX;
                float dy = rawY - mTouchY;
                // The distance is cut to an int, so moves under one pixel count as none. They
                // return before mTouchX is updated and add up instead: dx 0.4 and dy 0.5 give
                // sqrt(0.41) = 0.64, cut to 0, and the next step is measured from the same point.
                int space = (int) Math.sqrt(dx * dx + dy * dy);
                isDrag = space > 0;
                if (!isDrag) return true;
                // The new position is the current x and y, translation included, plus the raw
                // delta.
                float moveX = MouseButton.this.getX() + dx;
                float moveY = MouseButton.this.getY() + dy;

                //判断它的移动范围-矫正
                if (moveX < -convertDistance) {
                    moveX = -convertDistance;
                } else if (moveX > (parentWidth - getWidth() + convertDistance)) {
                    moveX = (parentWidth - getWidth() + convertDistance);
                }
                if (moveY < -convertDistance) {
                    moveY = -convertDistance;
                } else if (moveY > (parentHeight - getHeight() + convertDistance)) {
                    moveY = (parentHeight - getHeight() + convertDistance);
                }

                //判断它现在对应的背景
                if (moveX <= -convertDistance && !isLeft) {
                    if (isTop) {
                        if (!isLeft) {
                            isLeft = true;
                            setBackgroundResource(R.mipmap.mouse_left_top);
                            MouseButton.this.setX((float) (MouseButton.this.getWidth() - 90));
                            MouseButton.this.setY(moveY);
                            if (touchListener != null)
                                touchListener.onMoveEvent(MouseButton.this.getWidth() - 90, moveY);
                        }
                    } else {
                        if (!isLeft) {
                            isLeft = true;
                            setBackgroundResource(R.mipmap.mouse_left_bottom);
                            MouseButton.this.setX((float) (MouseButton.this.getWidth() - 90));
                            MouseButton.this.setY(moveY);
                            if (touchListener != null)
                                touchListener.onMoveEvent(MouseButton.this.getWidth() - 90, moveY);
                        }
                    }
                } else if (moveX >= (parentWidth - getWidth() + convertDistance) && isLeft) {
                    if (isTop) {
                        if (isLeft) {
                            isLeft = false;
                            setBackgroundResource(R.mipmap.mouse_right_top);
                            MouseButton.this.setX((float) (parentWidth - MouseButton.this.getWidth() * 2 + 90));
                            MouseButton.this.setY(moveY);
                            if (touchListener != null)
                                touchListener.onMoveEvent(parentWidth - MouseButton.this.getWidth() * 2 + 90, moveY);
                        }
                    } else {
                        if (isLeft) {
                            isLeft = false;
                            setBackgroundResource(R.mipmap.mouse_right_bottom);
                            MouseButton.this.setX((float) (parentWidth - MouseButton.this.getWidth() * 2 + 90));
                            MouseButton.this.setY(moveY);
                            if (touchListener != null)
                                touchListener.onMoveEvent(parentWidth - MouseButton.this.getWidth() * 2 + 90, moveY);
                        }
                    }
                } else if (moveY <= -convertDistance && !isTop) {
                    if (isLeft) {
                        if (!isTop) {
                            isTop = true;
                            setBackgroundResource(R.mipmap.mouse_left_top);
                            MouseButton.this.setX(moveX);
                            MouseButton.this.setY((float) (MouseButton.this.getHeight() - 90));
                            if (touchListener != null)
                                touchListener.onMoveEvent(moveX, MouseButton.this.getHeight() - 90);
                        }
                    } else {
                        if (!isTop) {
                            isTop = true;
                            setBackgroundResource(R.mipmap.mouse_right_top);
                            MouseButton.this.setX(moveX);
                            MouseButton.this.setY((float) (MouseButton.this.getHeight() - 90));
                            if (touchListener != null)
                                touchListener.onMoveEvent(moveX, MouseButton.this.getHeight() - 90);
                        }
                    }
                } else if (moveY >= (parentHeight - getHeight() + convertDistance) && isTop) {
                    if (isLeft) {
                        if (isTop) {
                            isTop = false;
                            setBackgroundResource(R.mipmap.mouse_left_bottom);
                            MouseButton.this.setX(moveX);
                            MouseButton.this.setY((float) (parentHeight - MouseButton.this.getHeight() * 2 + 90));
                            if (touchListener != null)
                                touchListener.onMoveEvent(moveX, parentHeight - MouseButton.this.getHeight() * 2 + 90);
                        }
                    } else {
                        if (isTop) {
                            isTop = false;
                            setBackgroundResource(R.mipmap.mouse_right_bottom);
                            MouseButton.this.setX(moveX);
                            MouseButton.this.setY((float) (parentHeight - MouseButton.this.getHeight() * 2 + 90));
                            if (touchListener != null)
                                touchListener.onMoveEvent(moveX, parentHeight - MouseButton.this.getHeight() * 2 + 90);
                        }
                    }
                } else {
                    MouseButton.this.setX(moveX);
                    MouseButton.this.setY(moveY);
                    if (touchListener != null) touchListener.onMoveEvent(moveX, moveY);
                }

                // Later deltas are measured from this step; the early returns above skip this, so
                // ignored moves are not lost.
                mTouchX = rawX;
                mTouchY = rawY;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Taps are ignored until a MeasureView is set. The Vibrator is fetched once and
                // reused, each tap vibrates for 30 ms, and the button is passed as both arguments.
                if (measureView != null) {
                    if (vibrator == null) {
                        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    vibrator.vibrate(30);
                    measureView.onMouseClick(MouseButton.this, MouseButton.this);
                }
                return true;
            }
        });
    }

    /**
     * The detector gets first claim on every event; the normal View path runs only for events it
     * doesn't consume.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!mTouchGestureDetector.onTouchEvent(event)) {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }

    private boolean is720 = false;

    public void setisSale(boolean is) {
        this.is720 = is;
    }


    /**
     * Replaces any earlier listener; passing null stops position reports.
     */
    public void setOnMoveListener(MouseButton.OnTouchListener listener) {
        touchListener = listener;
    }
}
