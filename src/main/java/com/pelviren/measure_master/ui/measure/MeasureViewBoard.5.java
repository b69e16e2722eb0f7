package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureBoardBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import java.util.ArrayList;
import java.util.List;

public class MeasureViewBoard extends FrameLayout {
    private int strokeWidth;
    private Paint otherLinePaint;
    private Paint solidPaint;
    private Paint valuePaint;
    private Paint dashPaint;
    private Paint RedPaint;
    private TextPaint textPaint;
    private Paint circleTransPaint;
    private boolean isEditable;
    public static int mUnEditColor;
    private IMeasureItem CURRENT_LINE;
    private InputActionListener inputActionListener;
    private int mState;
    private int mCurrentToolType;
    private int drawTextSize;
    private int lineWidth;
    private int guideLength;
    private float mPicWidth;
    private float mPicHeight;
    private float mScale;
    private int crossLength;
    private float voiceScaleCircle;
    private boolean isMouse;

    public interface InputActionListener {
        void updateValue(String strValue, String value, String pid);
        void updateValue(String strValue, boolean isReset,boolean isUpdateAll,boolean isUpdatePid,String value);
        void inputAngleValue(String str);
        void inputAction(String str,String strDraw);
        void inputArcAction(String angleStr,String arcStr,String propPid);
        void inputTextContent(String deleteString,int bStart , int bEnd);
        void showRedraw(boolean isShow);
        void showCancel(boolean isShow);
        void showDelete(boolean isShow);
        void showArc(boolean isShow);
        void showStartVideo(boolean isShow,String path);
    }

    /**
     * Treats start and end as the ends of a diameter and strokes the arc from start round to end
     * with the caller's paint. The paint's style and color are changed in place.
     */
    private void drawCircle(Canvas canvas, MeasureLineCircleBean measureLineCircleBean,Paint linePaint,int mCurrentColor){
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(mCurrentColor);
        PointF startPoint = measureLineCircleBean.getStartPoint();
        PointF endPoint = measureLineCircleBean.getEndPoint();
        PointF center = new PointF();
        // The branches below always land on the midpoint of start and end. For example, start
        // (0,0) and end (10,4) give center (5,2).
        float mDx = Math.abs(startPoint.x - endPoint.x);
        float mDy = Math.abs(startPoint.y - endPoint.y);
        if(endPoint.x > startPoint.x){
            center.x = startPoint.x + mDx/2;
            if (startPoint.y > endPoint.y) {
                center.y = endPoint.y + mDy/2;
            } else {
                center.y = startPoint.y + mDy/2;
            }

        } else {
            center.x =  endPoint.x + mDx/2;
            if (startPoint.y > endPoint.y) {
                center.y = endPoint.y + mDy/2;
            } else {
                center.y = startPoint.y + mDy/2;
            }

        }
        double r1 = calcuateAngle(center,startPoint);
        double dxTemp = calcuateAngle(center, endPoint);
        // An end angle of 0 is read as 360 so the sweep does not shrink to zero or turn negative
        // when the end sits on the zero direction.
        if (dxTemp == 0.0) {
            dxTemp = 360;
        }
        float d = (float) (dxTemp - r1);
        // Wrapping keeps the sweep in [0,360). Drawing always runs clockwise from start to end.
        if(d < 0){
            d = d+360;
        }
        // Both distances are half the start–end length because center is the midpoint. Taking the
        // minimum keeps the radius from growing past either point.
        float r = Math.min(getDistanceBetween(center,startPoint),getDistanceBetween(center,endPoint));
        // Model coordinates are multiplied by mScale only here, at draw time. Android reduces
        // start angles modulo 360, so r1-360 lands at the same place as r1.
        canvas.drawArc(mScale* (center.x -r),mScale*(center.y-r),mScale*(center.x+r),mScale*(center.y+r),(float) (r1-360),d,false,linePaint);
    }
    private void drawNumInMeasureLine(Canvas canvas, PointF startGuide, PointF endGuide, int num, boolean drawState) {
        // 在测量线中间调用他
        if (startGuide == null || endGuide == null) {
            return;
        }
        String s=String.valueOf(num);
        Rect rect = new Rect();
        Paint circlePaint = new Paint();
        PointF pointF2 = new PointF((startGuide.x + endGuide.x) / 2, (startGuide.y + endGuide.y) / 2);
        // drawState draws the badge four times larger. The factor is kept in the voiceScaleCircle
        // field, so it outlives this call.
        if (drawState) {
            voiceScaleCircle = 4.0f;
        } else {
            voiceScaleCircle = 1.0f;
        }
        circlePaint.setTextSize(drawTextSize*voiceScaleCircle);
        // Bounds are measured at the unscaled size. Because mScale is applied to the y sum below,
        // half this height is scaled to match the drawn text, and the number sits vertically
        // centered in the circle.
        circlePaint.getTextBounds(s, 0, s.length(), rect);
        float temp = rect.height();
        canvas.drawCircle(mScale*pointF2.x,mScale*pointF2.y,mScale*24*voiceScaleCircle, this.solidPaint);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint.setTextSize(mScale * drawTextSize*voiceScaleCircle);
        canvas.drawText(s, mScale * pointF2.x,mScale * (pointF2.y + temp / 2),valuePaint);
    }
    private void drawAngleCircleAndCross(Canvas canvas, MeasureAngle measureAngle,Paint paint){
        PointF startPoint = measureAngle.getStartPoint();
        PointF endPoint = measureAngle.getEndPoint();
        PointF basePoint = measureAngle.getBasePoint();
        this.drawAngleCircleAndCross(canvas, startPoint, paint);
        this.drawAngleCircleAndCross(canvas, endPoint, paint);
        this.drawAngleCircleAndCross(canvas,basePoint,paint);
        this.drawAngleCrossLine(canvas,startPoint,paint);
        this.drawAngleCrossLine(canvas,endPoint,paint);
        this.drawAngleCrossLine(canvas,basePoint,paint);

    }
    private void drawMeasureLineCircleBoard(Canvas canvas, MeasureBoardBean measureBoardBean,Paint mPaint){
        PointF pointF1 = measureBoardBean.getStartPoint();
        PointF pointF2 = measureBoardBean.getEndPoint();
        this.drawCircleAndCross(canvas, pointF1, mPaint);
        this.drawCircleAndCross(canvas, pointF2, mPaint);
        this.drawCrossLine(canvas, pointF1, mPaint);
        this.drawCrossLine(canvas, pointF2, mPaint);

    }
    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineBean measureLineBean, Paint paint) {
        PointF pointF1 = measureLineBean.getStartPoint();
        PointF pointF2 = measureLineBean.getEndPoint();
        this.drawCircleAndCross(canvas, pointF1, paint);
        this.drawCircleAndCross(canvas, pointF2, paint);
        this.drawCrossLine(canvas, pointF1, paint);
        this.drawCrossLine(canvas, pointF2, paint);
    }
    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineCircleBean measureLineCircleBean,Paint paint){
        PointF startPoint = measureLineCircleBean.getStartPoint();
        PointF endPoint = measureLineCircleBean.getEndPoint();
        PointF guideEndPoint = measureLineCircleBean.getGuidePoint2End();

        this.drawCircleAndCross(canvas, startPoint, paint);
        this.drawCircleAndCross(canvas, endPoint, paint);
        this.drawCircleAndCross(canvas, guideEndPoint, paint);
        this.drawCrossLine(canvas, startPoint, paint);
        this.drawCrossLine(canvas, endPoint, paint);
        this.drawCrossLine(canvas, guideEndPoint, paint);
    }

    private void drawMeasureLineCircleAndTop(Canvas canvas, MeasureLineCircleBean measureLineCircleBean, Paint paint){
        // The top marker is the point a quarter turn from start on the circle whose diameter runs
        // from start to end.
        PointF third = getThirdPoint(measureLineCircleBean.getStartPoint(),measureLineCircleBean.getEndPoint(),getCenterPoint(measureLineCircleBean.getStartPoint(),measureLineCircleBean.getEndPoint()));
        this.drawCircleAndCross(canvas,third,paint);
        this.drawCrossLine(canvas,third,paint);
    }

    private PointF getThirdPoint(PointF start,PointF end,PointF center){
        PointF far = new PointF();
        double r3 = calcuateAngle(center,start);
        // The angle is taken in degrees and converted, and the extra 90 turns it a quarter turn
        // past start.
        float angle2 = (float) Math.toRadians(r3+90D);
        float dx2 = Math.abs(start.x - end.x);
        float dy2 = Math.abs(start.y - end.y);
        // This is half the start–end distance, i.e. the radius. For example, start (0,0) and end
        // (6,8) give length 5.
        float length = (float) Math.sqrt(dx2/2*dx2/2+dy2/2*dy2/2);
        float right = (float)(center.x + length*Math.cos(angle2));
        float top = (float)(center.y + length*Math.sin(angle2));
        far.x = right;
        far.y = top;
        return far;

    }

    private void drawCircleAndCross(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,15*mScale, paint);
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,24*mScale, this.dashPaint);
        }else {
            // Without mouse input, one large circle of radius 70 is drawn with RedPaint in place
            // of the passed paint, which is ignored.
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,70*mScale,this.RedPaint);
        }

    }
    private void drawTextCircleAndCross(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,30*mScale, paint);
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,40*mScale, this.dashPaint);
        }else {
            // Text handles use a wider touch circle (140) with circleTransPaint.
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,140*mScale,this.circleTransPaint);
        }
    }
    private void drawAngleCircleAndCross(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,30*mScale, paint);
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,40*mScale, this.dashPaint);
        }else {
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,70*mScale,this.RedPaint);
        }
    }
    private void drawAngleCrossLine(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){

            crossLength = 80;
            canvas.drawLine((pointF.x - crossLength)*mScale, (pointF.y)*mScale, (pointF.x + crossLength)*mScale,(pointF.y)*mScale, paint);
            canvas.drawLine((pointF.x)*mScale, (pointF.y - crossLength)*mScale, (pointF.x)*mScale,(pointF.y + crossLength)*mScale, paint);
        }else {
            // Without mouse input nothing is drawn. Only crossLength is left at 150 for later
            // readers of the field.
            crossLength = 150;
        }
    }
    private void drawTextCrossLine(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){

            crossLength = 80;
            canvas.drawLine((pointF.x - crossLength)*mScale, (pointF.y)*mScale, (pointF.x + crossLength)*mScale,(pointF.y)*mScale, paint);
            canvas.drawLine((pointF.x)*mScale, (pointF.y - crossLength)*mScale, (pointF.x)*mScale,(pointF.y + crossLength)*mScale, paint);
        }else {
            crossLength = 150;
        }
    }
    private void drawCrossLine(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){

            crossLength = 80;
            // Here the arms are crossLength / 2 = 40 on each side, half the reach of the angle and
            // text crosses.
            canvas.drawLine((pointF.x - crossLength / 2)*mScale, (pointF.y)*mScale, (pointF.x + crossLength / 2)*mScale,(pointF.y)*mScale, paint);
            canvas.drawLine((pointF.x)*mScale, (pointF.y - crossLength / 2)*mScale, (pointF.x)*mScale,(pointF.y + crossLength / 2)*mScale, paint);
        }else {
            crossLength = 150;
        }
    }

    /*
     * 修改颜色的操作
     * */
    public void updateColor(int selectColor) {  //更新颜色
        // This is a static field, so the color is shared by every board instance.
        mUnEditColor = selectColor;
        updatePaintColor(selectColor);
    }
    public void updateTextColor(int selectColor){
        textPaint.setColor(selectColor);
        if(CURRENT_LINE != null){
            CURRENT_LINE.setColor(selectColor);
            // 文字项在输入状态时结束输入并回到编辑状态
            if(CURRENT_LINE.getType() == 104){
                // Leaving input ends with the text item at state 302 and the board at 203 with
                // tool 101. The order matters: mState passes through 302 before the final 203.
                if(mState == 302 || mState == 301){
                    mState = 302;
                    ((MeasureText)CURRENT_LINE).setState(302);
                    CURRENT_LINE.setEditable(false);
                    isEditable = false;
                    if(inputActionListener != null){
                        inputActionListener.showDelete(false);
                    }
                    showCancel();
                    mState = 203;
                    mCurrentToolType = 101;

                }
            }
        }
    }

    private PointF getDurY (float rate,float CurX,float durY) {
        // Returns the point on the line y = rate * x + durY at x = CurX.
        return new PointF(CurX,rate*CurX + durY);
    }

    private void drawTextBoard(Canvas canvas, MeasureBoardBean measureBoardBean, Paint bPaint, Paint tPaint) {
        drawTextValueDraw(canvas, measureBoardBean, bPaint, tPaint);
    }

    private void drawText(Canvas canvas, MeasureLineBean measureLineBean, Paint bPaint, Paint tPaint) {
        drawTextValue(canvas, measureLineBean, bPaint, tPaint);
    }

    /**
     * Extends the line start→end beyond end by guideLength along the same direction. The passed
     * paint's color and stroke width are overwritten.
     */
    private void drawRealGuideLine(Canvas canvas, PointF start, PointF end, Paint paint,int color){

        float ratio = getRatio(start.x, start.y, end.x, end.y);
        float offset = getOffset(ratio, start.x, start.y);
        float defX = 0;
        float defY = 0;
        // The atan result lies in (-90°,90°), so cos(r) is never negative. The sign of end.x -
        // start.x picks the side. For example, start (0,0), end (3,4) and guideLength 100 give
        // defX = 3 + 0.6 * 100 = 63.
        double r = Math.atan((end.y - start.y) / (end.x - start.x));

        paint.setColor(color);
        paint.setStrokeWidth(lineWidth*mScale);

        if ((end.x - start.x) > 0) {
            defX = (float) (end.x + Math.cos(r) * guideLength);
            defY = ratio * defX + offset;
        } else if ((end.x - start.x) < 0) {
            defX = (float) (end.x - Math.cos(r) * guideLength);
            defY = ratio * defX + offset;
        }else if((end.x - start.x) == 0){
            if((end.y - start.y) > 0){
                defX = end.x;
                defY = end.y + guideLength;

            }else if((end.y - start.y) < 0){
                defX = end.x;
                defY = end.y - guideLength;
            }else {
                defX = end.x;
                defY = end.y;
            }
        }
        float secRatio = getRatio(start.x,start.y,defX,defY);
        if(isNeedStrokeScale()){
            otherLinePaint.setStrokeWidth(strokeWidth*mScale);
        }
        // Two outline lines are drawn half the main stroke width to either side, before the main
        // line, so the main line paints over their middle.
        if(isNeedStroke()) {
            if(secRatio == 0){
                canvas.drawLine(start.x* mScale - paint.getStrokeWidth() / 2,start.y * mScale - paint.getStrokeWidth() / 2,defX * mScale - paint.getStrokeWidth() / 2,defY* mScale - paint.getStrokeWidth() / 2,otherLinePaint);
                canvas.drawLine(start.x* mScale + paint.getStrokeWidth() / 2,start.y * mScale + paint.getStrokeWidth() / 2,defX * mScale + paint.getStrokeWidth() / 2,defY* mScale + paint.getStrokeWidth() / 2,otherLinePaint);
            }else {
                // Offsets use absolute values. The sign choice in each branch moves the outlines
                // perpendicular to the line, (-sin,+cos) for a positive slope and (+sin,+cos) for
                // a negative one.
                double cos = Math.abs(Math.cos(Math.atan(secRatio))) * paint.getStrokeWidth() / 2;
                double sin = Math.abs(Math.sin(Math.atan(secRatio))) * paint.getStrokeWidth() / 2;

                if (secRatio > 0) {

                    canvas.drawLine((float) (start.x* mScale - sin), (float) ((start.y* mScale) + cos), (float) (defX* mScale - sin), (float) (defY* mScale + cos), otherLinePaint);
                    canvas.drawLine((float) (start.x* mScale + sin), (float) ((start.y* mScale) - cos), (float) (defX* mScale + sin), (float) (defY* mScale - cos), otherLinePaint);

                } else {

                    canvas.drawLine((float) ((start.x* mScale) + sin), (float) ((start.y* mScale) + cos), (float) (defX * mScale + sin), (float) (defY * mScale + cos), otherLinePaint);
                    canvas.drawLine((float) ((start.x* mScale) - sin), (float) ((start.y* mScale) - cos), (float) (defX * mScale - sin), (float) (defY * mScale - cos), otherLinePaint);

                }
            }
        }
        canvas.drawLine(start.x* mScale,start.y* mScale,defX* mScale,defY* mScale,paint);
    }
    private PointF getRotateCenterPoint(PointF startPoint,PointF endPoint,List<PointF> bitmapPoints){
        // The vertical case reads index 3, so bitmapPoints must hold at least four points. The
        // other cases read indices 0 and 1.
        if(startPoint.x == endPoint.x){
            if(bitmapPoints.get(0).x > startPoint.x){
                return bitmapPoints.get(3);
            }else {
                return bitmapPoints.get(2);
            }

        }else if(startPoint.y==endPoint.y){
            if(bitmapPoints.get(0).y>startPoint.y){
                return bitmapPoints.get(1);
            }else {
                return bitmapPoints.get(0);
            }
        }else {
            float ratio = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
            if(ratio > 0){
                if(startPoint.x > bitmapPoints.get(0).x){
                    return bitmapPoints.get(1);
                }else {
                    return bitmapPoints.get(1);
                }
            }else {
                if(startPoint.x > bitmapPoints.get(0).x){
                    return bitmapPoints.get(0);
                }else {
                    return bitmapPoints.get(1);
                }

            }

        }

    }
    /**
     * Returns two points perpendicular to the line at endPoint, the shorter offset first.
     * startPoint only fixes the direction.
     */
    private List<PointF> getVerticalPoints(PointF startPoint,PointF endPoint,int leftLength,int rightLength){
        List<PointF> pointFS = new ArrayList<>();
        // The lengths are swapped so leftLength ≤ rightLength whatever order the caller passes
        // them in.
        if(leftLength > rightLength){
            int temp  = leftLength;
            leftLength = rightLength;
            rightLength = temp;
        }
        if(startPoint.x == endPoint.x){
            // A vertical line gets its points to the right unless the far one would pass
            // mPicWidth, in which case they go left.
            if((endPoint.x + rightLength) > mPicWidth){
                pointFS.add(new PointF(endPoint.x - leftLength,endPoint.y));
                pointFS.add(new PointF(endPoint.x - rightLength,endPoint.y));
            }else {
                pointFS.add(new PointF(endPoint.x + leftLength,endPoint.y));
                pointFS.add(new PointF(endPoint.x + rightLength,endPoint.y));
            }
        }else if(startPoint.y==endPoint.y){
            // A horizontal line gets its points above unless the far one would go past y = 0, in
            // which case they go below.
            if((endPoint.y - rightLength) < 0){
                pointFS.add(new PointF(endPoint.x,endPoint.y + leftLength));
                pointFS.add(new PointF(endPoint.x,endPoint.y + rightLength));
            }else {
                pointFS.add(new PointF(endPoint.x,endPoint.y - leftLength));
                pointFS.add(new PointF(endPoint.x,endPoint.y - rightLength));
            }

        }else {
            // The offset runs along the line and is then turned 90° about endPoint. For example,
            // end (100,100) at 45° with length 20 gives offset (14.14,14.14), turned to
            // (85.86,114.14).
            double angle = Math.atan((endPoint.y - startPoint.y)/(endPoint.x - startPoint.x));
            pointFS.add(getVerticalRotatePoint(endPoint,(float)(leftLength * Math.cos(angle)),(float)(leftLength* Math.sin(angle))));
            pointFS.add(getVerticalRotatePoint(endPoint,(float)(rightLength * Math.cos(angle)),(float)(rightLength* Math.sin(angle))));
        }
        return pointFS;
    }
    private PointF getVerticalRotatePoint(PointF centerPoint,float rotateX,float rotateY){
        float[] dst = new float[2];
        float[] src = new float[2];
        src[0] = centerPoint.x + rotateX;
        src[1] = centerPoint.y + rotateY;
        Matrix matrix = new Matrix();
        matrix.setRotate(90,centerPoint.x,centerPoint.y);
        matrix.mapPoints(dst,src);
        // 旋转后超出图片范围则反向旋转
        if(dst[0] > mPicWidth || dst[0] < 0 || dst[1] < 0 || dst[1] >mPicHeight){
            matrix.setRotate(-90,centerPoint.x,centerPoint.y);
            matrix.mapPoints(dst,src);
        }

        return new PointF(dst[0],dst[1]);
    }

}
