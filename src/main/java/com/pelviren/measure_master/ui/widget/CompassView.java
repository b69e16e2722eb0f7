/*
 * Draws a square compass dial that turns against a heading given in degrees. setOrientaionValue
 * stores the heading and requests a redraw. onDraw rotates the canvas about the center and draws,
 * in order: a ring of 240 ticks carrying four direction labels, a cross, a filled center dot and
 * two stroked circles. onMeasure must run before drawing, since it sets the width and center that
 * every draw step uses. A label is highlighted while the heading is within 20 degrees of its
 * direction.
 */
package com.pelviren.measure_master.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class CompassView extends View {
    private String outCircleColor="#999999";
    private Paint outCirclePaint;
    /**
     * Tick length in raw pixels, and also the unit for other sizes: labels sit at 3x, the cross
     * ends 4x from the edge, and the inner circles have radius center-5x and center-8x. With width
     * 600 and 30, the circle radii are 150 and 60.
     */
    private int outCircleHeight =30;
    private int width;
    /**
     * The heading is never normalized, so the highlight tests compare the raw value against 0/360,
     * 90, 180 and 270.
     */
    private float orientaionValue;
    private int mCenterX;
    private int mCenterY;
    private Paint orientaionTextPaint;
    private String currentTextColor ="#0557E2";
    private String otherTextColor ="#999999";
    private Paint crossPaint;
    private String crossColor ="#0557E2";
    private Paint fillCirclePaint;
    private String fillCircleColor ="#0557E2";
    private float fillCircleRadius = 25;
    private Paint innerCirclePaint;
    private String innerCircleColor = "#0557E2";





    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Paints are built once here so onDraw does not allocate; later changes to the color
        // fields do not reach these paints, except the label paint, whose color is re-parsed on
        // every draw.
        initOutCirclePaint();
        initOrientaionTextPaint();
        initCrossPaint();
        initFillCirclePaint();
        initInnerCirclePaint();
    }

    private void initInnerCirclePaint() {
        innerCirclePaint = new Paint();
        innerCirclePaint.setColor(Color.parseColor(innerCircleColor));
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setShadowLayer(5,0,1,Color.parseColor("#d3e1f0"));
        innerCirclePaint.setStyle(Paint.Style.STROKE);
    }

    private void initFillCirclePaint() {
        fillCirclePaint = new Paint();
        fillCirclePaint.setColor(Color.parseColor(fillCircleColor));
        fillCirclePaint.setAntiAlias(true);
        fillCirclePaint.setStyle(Paint.Style.FILL);
    }

    private void initCrossPaint() {
        crossPaint = new Paint();
        crossPaint.setColor(Color.parseColor(crossColor));
        crossPaint.setAntiAlias(true);
        crossPaint.setStyle(Paint.Style.FILL);
        crossPaint.setStrokeWidth(2);
    }

    private void initOrientaionTextPaint() {
        orientaionTextPaint = new Paint();
        orientaionTextPaint.setColor(Color.parseColor(otherTextColor));
        orientaionTextPaint.setAntiAlias(true);
        orientaionTextPaint.setStyle(Paint.Style.FILL);
        orientaionTextPaint.setTextSize(SizeUtils.sp2px(18));
    }

    private void initOutCirclePaint() {
        outCirclePaint = new Paint();
        outCirclePaint.setColor(Color.parseColor(outCircleColor));
        outCirclePaint.setAntiAlias(true);
        outCirclePaint.setStyle(Paint.Style.FILL);
        outCirclePaint.setStrokeWidth(2);
    }

    /**
     * Both shorter constructors chain to the three-argument one, so every creation path runs the
     * paint setup.
     */
    public CompassView(Context context) {
        this(context,null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // A positive angle on Android rotates clockwise, so rotating by the negative turns the
        // dial the other way. With heading 90, the east label, drawn 90 degrees clockwise from the
        // top, moves to the top.
        canvas.rotate(-orientaionValue,mCenterX,mCenterY);
        drawOutCircle(canvas);
        drawCrossPaint(canvas);
        drawFillCircle(canvas);
        drawInnerCircle(canvas);
        // Restoring drops the heading rotation, so drawing after this view is not turned.
        canvas.restore();
    }

    //绘制一层一层的圆圈
    private void drawInnerCircle(Canvas canvas) {
        canvas.drawCircle(mCenterX,mCenterY,mCenterY-outCircleHeight*5,innerCirclePaint);
        canvas.drawCircle(mCenterX,mCenterY,mCenterY-outCircleHeight*8,innerCirclePaint);
    }

    //绘制填充圆
    private void drawFillCircle(Canvas canvas) {
        canvas.drawCircle(mCenterX,mCenterY,fillCircleRadius,fillCirclePaint);
    }

    //绘制十字
    private void drawCrossPaint(Canvas canvas) {
        // The vertical line runs from 4x to 2*center-4x, which keeps it symmetric about the
        // center; with width 600 and 30, it spans 120 to 480. The horizontal line reuses width/2
        // as its y, which holds only because the view is square.
        canvas.drawLine(width/2,outCircleHeight*4,width/2,mCenterY+(mCenterY-outCircleHeight*4),crossPaint);
        canvas.drawLine(outCircleHeight*4,width/2,mCenterY+(mCenterY-outCircleHeight*4),width/2,crossPaint);
    }



    /**
     * No range check; invalidate makes onDraw run again with the new value.
     */
    public void setOrientaionValue(float orientaionValue){
        this.orientaionValue = orientaionValue;
        invalidate();
    }

    // 240 ticks, 1.5 degrees apart
    private void drawOutCircle(Canvas canvas) {
        // Each tick is drawn straight up at the top edge and then the canvas turns 1.5 degrees.
        // 240 steps add up to 360 degrees, so the canvas ends where it started, and the cross and
        // circles drawn next rely on that.
        for (int i = 0; i < 240 ; i++) {
            canvas.drawLine(width/2,0,width/2,outCircleHeight,outCirclePaint);

            //绘制文字（旋转画布）
            drawOrientaionText(canvas,i);

            canvas.rotate(1.5f,mCenterX,mCenterY);
        }

    }

    private void drawOrientaionText(Canvas canvas, int i) {
        // Steps 0, 60, 120 and 180 match 0, 90, 180 and 270 degrees clockwise. Each label is drawn
        // at the top, centered by its measured width, before the step's rotation, so it rides with
        // its tick.
        switch (i){
            case 0:
                String north =  "北";
                float nextTextWidth = orientaionTextPaint.measureText(north);
                // North is matched near both 0 and 360 so that headings on either side of the wrap
                // highlight it. Each case sets the color every time, so a highlight from one label
                // does not carry into the next.
                if (Math.abs(orientaionValue-0)<=20||Math.abs(orientaionValue-360)<=20){
                    orientaionTextPaint.setColor(Color.parseColor(currentTextColor));
                }else {
                    orientaionTextPaint.setColor(Color.parseColor(otherTextColor));
                }
                canvas.drawText(north,width/2-nextTextWidth/2,outCircleHeight*3,orientaionTextPaint);
                break;
            case 60:
                String east =  "东";
                float westTextWidth = orientaionTextPaint.measureText(east);
                if (Math.abs(orientaionValue-90)<=20){
                    orientaionTextPaint.setColor(Color.parseColor(currentTextColor));
                }else {
                    orientaionTextPaint.setColor(Color.parseColor(otherTextColor));
                }
                canvas.drawText(east,width/2-westTextWidth/2,outCircleHeight*3,orientaionTextPaint);
                break;
            case 120:
                String south =  "南";
                float southTextWidth = orientaionTextPaint.measureText(south);
                if (Math.abs(orientaionValue-180)<=20){
                    orientaionTextPaint.setColor(Color.parseColor(currentTextColor));
                }else {
                    orientaionTextPaint.setColor(Color.parseColor(otherTextColor));
                }
                canvas.drawText(south,width/2-southTextWidth/2,outCircleHeight*3,orientaionTextPaint);
                break;
            case 180:
                String west =  "西";
                float eastTextWidth = orientaionTextPaint.measureText(west);
                if (Math.abs(orientaionValue-270)<=20){
                    orientaionTextPaint.setColor(Color.parseColor(currentTextColor));
                }else {
                    orientaionTextPaint.setColor(Color.parseColor(otherTextColor));
                }
                canvas.drawText(west,width/2-eastTextWidth/2,outCircleHeight*3,orientaionTextPaint);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthmode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightmode = MeasureSpec.getMode(heightMeasureSpec);

        // The side is the smaller of the two given sizes. If one dimension is UNSPECIFIED, its
        // size is ignored and the other is used; with width UNSPECIFIED and height 800, the side
        // is 800.
        width = Math.min(widthSize, heightSize);

        if (widthmode == MeasureSpec.UNSPECIFIED){
            width = heightSize;

        }else if (heightmode == MeasureSpec.UNSPECIFIED){
            width = widthSize;
        }
        mCenterX = width / 2;
        mCenterY = width / 2;

        //重写onMeasure()方法一定要调用此方法来存储经过测量过view的宽高值
        setMeasuredDimension(width,width);
    }
}
