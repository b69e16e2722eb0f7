/*
 * Custom view that draws four draggable dots joined into a shaded quadrilateral. The outline runs
 * in the order 1, 2, 4, 3, so dots 2 and 3 sit on opposite corners. On first layout the dots form
 * a 300-pixel square centred on the view, unless setList already gave them non-zero values. A
 * touch-down selects the dot whose 40-pixel box holds the finger, move events drag that dot and
 * redraw, and the getters read the current corners back.
 */
package com.pelviren.measure_master.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelviren.measure_master.R;

import java.util.List;

public class DotView extends View {

    /**
     * Coordinates are view pixels; 0 also serves as unset in onSizeChanged, so a coordinate of
     * exactly 0 is replaced by its default on the next size change.
     */
    private float dot1_x, dot1_y;//1号点
    private float dot2_x, dot2_y;//2号点
    private float dot3_x, dot3_y;//3号点
    private float dot4_x, dot4_y;//4号点

    /**
     * 0 to 3 select a dot, 4 means inside the quad and -1 nothing; only 0 to 3 move anything
     * during ACTION_MOVE.
     */
    private int select_index = 0;//手指选中的点
    private float v_width, v_height;//组件宽高

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        //画四个圆
        paint.setColor(this.getResources().getColor(R.color.test_blue));
        paint.setStrokeWidth(10);
        // Circles have radius 20 while the hit box in isRangeOfView reaches 40 each way, so a
        // touch just outside a drawn dot still grabs it.
        canvas.drawCircle(dot1_x, dot1_y, 20, paint);
        canvas.drawCircle(dot2_x, dot2_y, 20, paint);
        canvas.drawCircle(dot3_x, dot3_y, 20, paint);
        canvas.drawCircle(dot4_x, dot4_y, 20, paint);

        //画连线
        paint.setStrokeWidth(3);
        // drawLines takes independent start/end pairs, so shared corners repeat: four segments
        // 1→2, 2→4, 4→3, 3→1 need 16 floats.
        float p[] = {dot1_x, dot1_y, dot2_x, dot2_y, dot2_x, dot2_y, dot4_x, dot4_y, dot4_x, dot4_y,
                dot3_x, dot3_y, dot3_x, dot3_y, dot1_x, dot1_y};
        canvas.drawLines(p, paint);

        //画四边形区域
        Path p2 = new Path();
        // The path follows the same 1, 2, 4, 3 order as the outline, so the shaded area matches
        // the drawn edges instead of crossing itself.
        p2.moveTo(dot1_x, dot1_y);
        p2.lineTo(dot2_x, dot2_y);
        p2.lineTo(dot4_x, dot4_y);
        p2.lineTo(dot3_x, dot3_y);
        p2.lineTo(dot1_x, dot1_y);

        paint.setColor(this.getResources().getColor(R.color.black_40));
        // The Paint keeps its default fill style, so this fills the quad with black_40, drawn last
        // over the circles and lines.
        canvas.drawPath(p2, paint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Defaults depend on the view size, so they are set here rather than in a constructor. For
        // example, 1080×1920 gives dot1 (390, 810), dot2 (690, 810), dot3 (390, 1110) and dot4
        // (690, 1110).
        v_width = this.getWidth();
        v_height = this.getHeight();

        if (dot1_x == 0) dot1_x = v_width / 2 - 150;
        if (dot1_y == 0) dot1_y = v_height / 2 - 150;

        if (dot2_x == 0) dot2_x = dot1_x + 300;
        if (dot2_y == 0) dot2_y = dot1_y + 0;

        if (dot3_x == 0) dot3_x = dot1_x + 0;
        if (dot3_y == 0) dot3_y = dot1_y + 300;

        if (dot4_x == 0) dot4_x = dot2_x + 0;
        if (dot4_y == 0) dot4_y = dot2_y + 300;

    }

    //判断点击是否在四边形内；当前实现始终返回true
    private boolean isRangeofOnView(float x, float y) {
        if (dot1_x < dot3_x && dot2_x > dot4_x
                && x >= dot1_x && x <= dot4_x && y >= dot2_y && y <= dot3_y) {
            //此判断不影响返回值
        }
        return true;
    }

    private float event_x, event_y;//手指的XY轴位置

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event_x = event.getX();
        event_y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dots are tested in order 1 to 4, so where hit boxes overlap the lower-numbered
                // dot wins.
                if (isRangeOfView(dot1_x, dot1_y, event_x, event_y)) {
                    //1号点
                    select_index = 0;
                } else if (isRangeOfView(dot2_x, dot2_y, event_x, event_y)) {
                    //2号点
                    select_index = 1;
                } else if (isRangeOfView(dot3_x, dot3_y, event_x, event_y)) {
                    //3号点
                    select_index = 2;
                } else if (isRangeOfView(dot4_x, dot4_y, event_x, event_y)) {
                    //4号点
                    select_index = 3;
                } else if (isRangeofOnView(event_x, event_y)) {
                    //四边形内
                    select_index = 4;
                } else {
                    select_index = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                //拖动点
                switch (select_index) {
                    case 0:
                        // The dot jumps to the finger position rather than keeping the grab
                        // offset, and is not held inside the view bounds.
                        dot1_x = this.event_x;
                        dot1_y = this.event_y;
                        invalidate();
                        break;
                    case 1:
                        dot2_x = this.event_x;
                        dot2_y = this.event_y;
                        invalidate();
                        break;
                    case 2:
                        dot3_x = this.event_x;
                        dot3_y = this.event_y;
                        invalidate();
                        break;
                    case 3:
                        dot4_x = this.event_x;
                        dot4_y = this.event_y;
                        invalidate();
                        break;
                }
                break;

        }
        // Returning true for every action keeps this view receiving the rest of the gesture, which
        // is what lets MOVE events arrive after DOWN.
        return true;
    }

    /**
     * Getters return the current coordinates in view pixels, whether they came from layout
     * defaults, dragging or setList.
     */
    public float getdot1_x() {
        return dot1_x;
    }

    public float getdot1_y() {
        return dot1_y;
    }

    public float getdot2_x() {
        return dot2_x;
    }

    public float getdot2_y() {
        return dot2_y;
    }

    public float getdot3_x() {
        return dot3_x;
    }

    public float getdot3_y() {
        return dot3_y;
    }

    public float getdot4_x() {
        return dot4_x;
    }

    public float getdot4_y() {
        return dot4_y;
    }

    /**
     * Expects at least eight values ordered x1, y1, x2, y2, x3, y3, x4, y4; a shorter list throws
     * IndexOutOfBoundsException. Calling it before layout keeps onSizeChanged from replacing
     * non-zero values.
     */
    public void setList(List<Float> dotView) {
        this.dot1_x = dotView.get(0);
        this.dot1_y = dotView.get(1);
        this.dot2_x = dotView.get(2);
        this.dot2_y = dotView.get(3);
        this.dot3_x = dotView.get(4);
        this.dot3_y = dotView.get(5);
        this.dot4_x = dotView.get(6);
        this.dot4_y = dotView.get(7);
        invalidate();
    }

    //传值x,y与dot的x,y对比，是否小于40，是返回true，否返回false
    private boolean isRangeOfView(float dot_x, float dot_y, float x, float y) {
        // Bounds are strict and square: a touch exactly 40 pixels away on either axis misses, and
        // diagonal reach extends past 40.
        return (x > dot_x - 40 && x < dot_x + 40) && (y > dot_y - 40 && y < dot_y + 40);
    }


}
