/*
 * A draggable RelativeLayout that follows the finger inside its parent and docks to one of four
 * corner backgrounds. onTouchEvent caches the parent size on ACTION_DOWN. On each ACTION_MOVE it
 * shifts the view by the raw-coordinate delta and clamps it to the parent widened by
 * convertDistance on every side. When a clamped bound on the side opposite the current dock is
 * reached, it flips isLeft or isTop, swaps the background and jumps the view to a fixed offset.
 * Each position set during a move is passed to the listener from setOnMoveListener when one is
 * set.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelviren.measure_master.R;

public class MouseButton1 extends RelativeLayout {

    //转换距离   x+convertDistance > width / conertDistance 就换图片
    private int convertDistance = 45;

    /**
     * Raw screen coordinates of the last pointer position that moved the view, also set on
     * ACTION_DOWN as the starting reference.
     */
    private int lastX;
    private int lastY;
    /**
     * Parent size cached on ACTION_DOWN; while either value is zero, ACTION_MOVE does not drag.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * Whether the latest ACTION_MOVE moved the view; reset on ACTION_DOWN and read by ACTION_UP
     * and by the return value of onTouchEvent.
     */
    private boolean isDrag;

    private OnTouchListener touchListener;

    /**
     * Current dock side; together with isTop it selects which of the four corner backgrounds is
     * set on a dock change.
     */
    public boolean isLeft = true;
    public boolean isTop = true;

    public MouseButton1(Context context) {
        super(context);
    }

    public MouseButton1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MouseButton1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is positioned here, at this view's top-left corner with its
        // measured size; other children are not laid out by this override.
        final View child = getChildAt(0);
        if (child != null) {
            child.layout(0, 0, child.getMeasuredWidth(),
                    child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get measured sizes from this view's own specs before the RelativeLayout pass,
        // so onLayout can read getMeasuredWidth and getMeasuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置监听
     *
     * @param touchListener
     */
    public void setOnMoveListener(OnTouchListener touchListener) {
        // Replaces any earlier listener; null stops position reports, since every call site checks
        // for null.
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view moves under the finger; coordinates
        // relative to the view would shift with each setX or setY and distort the delta.
        int curX = (int) event.getRawX();
        int curY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // 请求所有父控件及祖宗控件不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = curX;
                lastY = curY;
                //获取到父控件的高和宽
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Dragging needs a known parent size, since the clamp bounds below are built from
                // it.
                isDrag = parentHeight > 0 && parentWidth > 0;
                if (isDrag) {
                    int offsetX = curX - lastX;
                    int offsetY = curY - lastY;
                    // With integer coordinates any nonzero offset gives a distance of at least 1,
                    // so only an event with no movement at all is skipped.
                    int distance = (int) Math.sqrt(offsetX * offsetX
                            + offsetY * offsetY);

                    isDrag = distance > 0;
                    if (isDrag) {
                        // need to check outer boundaries here
                        float x = getX() + offsetX;
                        float y = getY() + offsetY;

                        // Clamp to the parent widened by convertDistance on each side; y is
                        // clamped the same way using the heights.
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

                        // The clamped bound itself counts as reaching an edge. Left and right are
                        // checked before top and bottom, so at a corner only the horizontal switch
                        // runs. If the view already sits on the side being hit, it moves as on any
                        // other step.
                        if (x <= -convertDistance && !isLeft) {
                            //放置左边
                            if (isTop) {
                                if (!isLeft) {
                                    isLeft = true;
                                    setBackgroundResource(R.drawable.mouse_left_top_background);
                                    // Docking left moves the view to x = width - 90 instead of the
                                    // clamped -45; a 200-pixel-wide view lands at 110, and that x,
                                    // not the finger position, is reported.
                                    setX(this.getWidth() - 90);
                                    setY(y);
                                    //坐标的转换 传递的是去掉左边当前控件后的x坐标
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(this.getWidth() - 90, y);
                                }
                            } else {
                                if (!isLeft) {
                                    isLeft = true;
                                    // Same jump as the top case; only the background differs,
                                    // keeping the bottom variant.
                                    setBackgroundResource(R.drawable.mouse_left_bottom_background);
                                    setX(this.getWidth() - 90);
                                    setY(y);
                                    //坐标的转换 传递的是去掉左边当前控件后的x坐标
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(this.getWidth() - 90, y);
                                }
                            }
                        } else if (x >= (parentWidth - getWidth() + convertDistance) && isLeft) {
                            //右边
                            if (isTop) {
                                if (isLeft) {
                                    isLeft = false;
                                    setBackgroundResource(R.drawable.mouse_right_top_background);
                                    // Docking right places the view at parentWidth - 2 * width +
                                    // 90; with 1080 and 200 that is 770, well inside the parent
                                    // rather than at the 925 bound.
                                    setX(parentWidth - getWidth() * 2 + 90);
                                    setY(y);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(parentWidth - getWidth() * 2 + 90, y);
                                }
                            } else {
                                if (isLeft) {
                                    isLeft = false;
                                    setBackgroundResource(R.drawable.mouse_right_bottom_background);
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
                                    setBackgroundResource(R.drawable.mouse_left_top_background);
                                    setX(x);
                                    // Docking to the top sets y = height - 90 while x keeps its
                                    // clamped value; a 150-pixel-tall view lands at 60.
                                    setY(getHeight() - 90);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(x, getHeight() - 90);
                                }
                            } else {
                                if (!isTop) {
                                    isTop = true;
                                    setBackgroundResource(R.drawable.mouse_right_top_background);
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
                                    setBackgroundResource(R.drawable.mouse_left_bottom_background);
                                    setX(x);
                                    // Docking to the bottom sets y = parentHeight - 2 * height +
                                    // 90; with 1920 and 150 that is 1710.
                                    setY(parentHeight - getHeight() * 2 + 90);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(x, parentHeight - getHeight() * 2 + 90);
                                }
                            } else {
                                if (isTop) {
                                    isTop = false;
                                    setBackgroundResource(R.drawable.mouse_right_bottom_background);
                                    setX(x);
                                    setY(parentHeight - getHeight() * 2 + 90);
                                    if (touchListener != null)
                                        touchListener.onMoveEvent(x, parentHeight - getHeight() * 2 + 90);
                                }
                            }
                        } else {

                            // No dock change, so the view takes the clamped position, which can
                            // still lie up to convertDistance beyond an edge on the side it
                            // already sits on.
                            setX(x);
                            setY(y);
                            if (touchListener != null)
                                touchListener.onMoveEvent(x, y);
                        }

                        // The reference point advances after every nonzero move.
                        lastX = curX;
                        lastY = curY;
                    }
                }
                break;
            // A cancelled gesture only clears the pressed state; isDrag keeps its last value.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;

            case MotionEvent.ACTION_UP:
                // The view stays pressed only when no move event occurred or the latest one did
                // not move it; after a drag the pressed state is cleared.
                setPressed(!isDrag);
                break;
        }

        // While dragging, the event is consumed without the default handling, and a drag's
        // ACTION_UP skips it too. On ACTION_DOWN isDrag is false, so whether later move events
        // arrive depends on the default result, which is true only for a clickable or
        // long-clickable view.
        return isDrag || super.onTouchEvent(event);
    }

    /**
     * Receives each new position in parent coordinates, the same values passed to setX and setY;
     * inside this class the name hides View.OnTouchListener.
     */
    public interface OnTouchListener {
        void onMoveEvent(float x, float y);
    }

}
