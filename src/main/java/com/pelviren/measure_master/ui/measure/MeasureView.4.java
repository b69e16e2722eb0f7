package com.pelviren.measure_master.ui.measure;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;

import java.text.DecimalFormat;

public class MeasureView extends FrameLayout {
    //画交叉线的边界长度
    private int crossLength;
    //大点点的缩放倍数
    private float voiceScaleCircle;
    private int drawTextSize;
    //当前是否是触摸状态
    private boolean isMouse;

    private Paint RedPaint;
    //点击后文字位置的圆圈
    private Paint circleTransPaint;
    //虚线圈
    private Paint dashPaint;
    //点击后的文字框
    private Paint outerFramePaint;

    public static int mUnEditColor;

    //大点点
    private Paint solidPaint;
    private Paint valuePaint;
    /**
     * Every model coordinate and radius is multiplied by this factor before drawing on the canvas.
     */
    private float mScale;
    //画辅助线箭头用的
    private Paint arrowPaint;

    private void drawHeight(Canvas canvas ,MeasureLineCircleBean bean,Paint paint,int color){
        String measureValueH = bean.getMeasureValueH();
        String measureValue = bean.getMeasureValue();
        String R="";
        if(!TextUtils.isEmpty(measureValue) && !TextUtils.isEmpty(measureValueH)) {
            double a=Double.parseDouble(measureValue);
            double H=Double.parseDouble(measureValueH);
            // Radius from chord a and height H, R = (a² + 4H²) / (8H); a=100, H=10 gives 10400 /
            // 80 = 130. If either value is empty, R stays empty and the label reads "R=".
            // Non-numeric text makes parseDouble throw.
            R = new DecimalFormat("0").format((a*a+4*H*H)/(8*H));
        }
        PointF endPoint = bean.getEndPoint();
        PointF startPoint = bean.getStartPoint();
        PointF centerPoint = getCenterPoint(startPoint, endPoint);
        PointF guidePoint2End = bean.getGuidePoint2End();

        PointF point3 =new PointF();
        // Both ends are shifted by the offset from the chord midpoint to the guide point, so the
        // copied chord passes through the guide point. The R label sits on it, and the height
        // guide joins it back to the real end.
        point3.x = startPoint.x + guidePoint2End.x-centerPoint.x;
        point3.y = startPoint.y + guidePoint2End.y-centerPoint.y;

        PointF newEndPoint =new PointF();
        newEndPoint.x =endPoint.x + guidePoint2End.x-centerPoint.x;
        newEndPoint.y =endPoint.y + guidePoint2End.y-centerPoint.y;
        //画R=值
        drawTextCircleValue(canvas,point3,newEndPoint,"R="+R,bean,outerFramePaint,valuePaint);
        //画高的辅助线
        drawGuide(canvas,newEndPoint,endPoint,newEndPoint,endPoint,paint,arrowPaint, bean.getColor());
        //画高的值
        drawTextCircleValue(canvas,newEndPoint,endPoint,measureValueH,bean,outerFramePaint,valuePaint);
    }
    private PointF getThirdNewPoint(PointF pointF1,PointF pointF2,PointF pointF3){
        PointF pointF = new PointF();
        PointF centerPoint = getCenterPoint(pointF1, pointF2);
        // This is the foot on the line through pointF3 parallel to pointF1-pointF2, where it meets
        // that chord's perpendicular bisector. The chord can be neither vertical (K1 infinite) nor
        // horizontal (1/K1 infinite).
        float K1 = (pointF2.y - pointF1.y)/(pointF2.x - pointF1.x);
        float b1 = pointF3.y - pointF3.x*K1;
        float b2 = centerPoint.y + centerPoint.x/K1;
        float denominator = K1*K1 + 1;
        pointF.x = (b2-b1)*K1/denominator;
        pointF.y = (b2*K1*K1 + b1) / denominator;
        return pointF;
    }
    //返回两点连线的中点
    private PointF getCenterPoint(PointF pointF1,PointF pointF2){
        //获取中点
        PointF newPointF = new PointF();
        // The branches only order the coordinates; the result equals the plain average. For (0,10)
        // and (20,0) it gives (10,5).
        float width = Math.abs(pointF1.x - pointF2.x);
        float height = Math.abs(pointF1.y - pointF2.y);
        if(pointF2.x > pointF1.x){
            newPointF.x = pointF1.x + width/2;
            if(pointF1.y > pointF2.y){
                newPointF.y = pointF2.y + height/2;
            }else{
                newPointF.y = pointF1.y + height/2;
            }
        }else{
            newPointF.x = pointF2.x + width/2;
            if(pointF1.y > pointF2.y){
                newPointF.y = pointF2.y + height/2;
            }else{
                newPointF.y = pointF1.y + height/2;
            }
        }
        return newPointF;
    }

    //经过起点、终点和第三个点画圆弧
    private void drawCircleMove(Canvas canvas,MeasureLineCircleBean bean,Paint paint,int color){
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF pointThree = bean.getGuidePoint2End();
        PointF newP = new PointF();
        PointF newpo = new PointF();
        PointF arcCenterPoint = new PointF();
        PointF centerPoint2 = getCenterPoint(startPoint, endPoint);
        PointF centerPoint = getCenterPoint(startPoint, pointThree);
        PointF oneThird = new PointF();
        //确定圆心
        float K1 = (endPoint.y - startPoint.y)/(endPoint.x - startPoint.x);
        float b1 = centerPoint2.y + centerPoint2.x/K1;
        float b = pointThree.y - pointThree.x*K1;
        boolean isRL = true;
        boolean isX = true;
        // With a vertical chord the slope is infinite. The center sits at the chord's mid height,
        // half a chord's signed length from the third point's x.
        if(startPoint.x == endPoint.x){
            float y =(endPoint.y - startPoint.y) / 2;
            arcCenterPoint.y = centerPoint2.y;
            arcCenterPoint.x = pointThree.x - y;

        }else if(startPoint.y == endPoint.y) {
            float x = (endPoint.x - startPoint.x) / 2;
            arcCenterPoint.x = centerPoint2.x;
            arcCenterPoint.y = pointThree.y + x;
        }else{
            float K2 = (pointThree.y - startPoint.y)/(pointThree.x - startPoint.x);
            float b2 = centerPoint.y + centerPoint.x/K2;
            // Intersection of the perpendicular bisectors of start-end and start-third. It needs
            // K2 ≠ K1, so the three points must not be collinear, and K2 ≠ 0.
            arcCenterPoint.x = ((b1 - b2) * K1 * K2)/(K2 - K1);
            arcCenterPoint.y = ((b2 - b1) * K1) / (K2-K1) + b2;
            // This is the y of the line through the third point, parallel to the chord, at the
            // chord's mid x. Comparing it with the midpoint tells which side of the chord the
            // third point lies on.
            oneThird.y = centerPoint2.x * K1 + b;
            if(oneThird.y > centerPoint2.y){
                isRL = true;
            }else{
                isRL = false;
            }
            if(K1 > 0){
                isX = true;
            }else{
                isX = false;
            }
        }
        //圆心到起点、终点的角度和半径
        double angel1 = calcuateAngle(arcCenterPoint, startPoint);
        double angel2 = calcuateAngle(arcCenterPoint, endPoint);
        float R = getDistanceBetween(arcCenterPoint, startPoint);
        // A zero angle falls back to the upper half circle, from -180 sweeping 180 through 270.
        if(angel1 == 0 || angel2 == 0){
            canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), -180, 180, false, paint);
            return;
        }
        float diff = (float) (angel2 - angel1);

        if(!isX){
            //终点在起点右侧时
            if(endPoint.x > startPoint.x){
                if(!isRL){
                    // drawArc angles are clockwise and taken modulo 360, so subtracting 360
                    // changes nothing. This form sweeps clockwise from start to end; the other
                    // form sweeps the complement from end to start. With angel1=30 and angel2=300,
                    // this sweeps 270 from -330 and the other sweeps 90 from -60.
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel1 - 360f), diff < 0 ? diff + 360f : diff, false, paint);
                }else{
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel2 - 360f), diff < 0 ? (float) (angel1 - angel2) : 360f - diff, false, paint);
                }

            }else{
                if(!isRL){
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel2 - 360f), diff < 0 ? (float) (angel1 - angel2) : 360f - diff, false, paint);
                }else{
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel1 - 360f), diff < 0 ? diff + 360f : diff, false, paint);
                }

            }
        }else {
            //终点在起点右侧时
            if (endPoint.x > startPoint.x) {
                if (!isRL) {
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel1 - 360f), diff < 0 ? diff + 360f : diff, false, paint);
                } else {
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel2 - 360f), diff < 0 ? (float) (angel1 - angel2) : 360f - diff, false, paint);
                }
            } else {
                if (!isRL) {
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel2 - 360f), diff < 0 ? (float) (angel1 - angel2) : 360f - diff, false, paint);
                } else {
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel1 - 360f), diff < 0 ? diff + 360f : diff, false, paint);
                }
            }
        }
    }

    //以起点和终点的中点为圆心画圆弧
    private void drawCircle(Canvas canvas,MeasureLineCircleBean bean,Paint paint,int color){
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF newPointF = new PointF();

        //获取中点
        float width = Math.abs(startPoint.x - endPoint.x);
        float height = Math.abs(startPoint.y - endPoint.y);
        if(endPoint.x > startPoint.x){
            newPointF.x = startPoint.x + width/2;
            if(startPoint.y > endPoint.y){
                newPointF.y = endPoint.y + height/2;
            }else{
                newPointF.y = startPoint.y + height/2;
            }
        }else{
            newPointF.x = endPoint.x + width/2;
            if(startPoint.y > endPoint.y){
                newPointF.y = endPoint.y + height/2;
            }else{
                newPointF.y = startPoint.y + height/2;
            }
        }
        double angel1 = calcuateAngle(newPointF, startPoint);
        double angel2 = calcuateAngle(newPointF, endPoint);
        // Mapping 0 to 360 keeps the sweep positive when the end direction lies on the x axis.
        if(angel2 == 0){
            angel2 = 360.0f;
        }
        float diff = (float) (angel2 - angel1);
        float angel = diff < 0 ? diff + 360f : diff;
        float r1 = getDistanceBetween(newPointF, startPoint);
        float r2 = getDistanceBetween(newPointF, endPoint);
        // The smaller of the two distances is used as the radius, so the arc never exceeds the
        // nearer point.
        float distanceBetween = r1<r2 ? r1:r2;
        canvas.drawArc(mScale * (newPointF.x - distanceBetween), mScale * (newPointF.y - distanceBetween), mScale * (newPointF.x + distanceBetween), mScale * (newPointF.y + distanceBetween),  (float) (angel1-360f), angel, false, paint);
    }

    //在两个辅助点的中点画实心圆和序号，语音状态下放大
    private void drawNumInMeasureLine(Canvas canvas,PointF guidePointF1,PointF guidePointF2,int index,boolean isVoiceState){
        if(guidePointF1 != null && guidePointF2 != null) {
            String value = String.valueOf(index);
            Rect rect = new Rect();
            Paint newPaint = new Paint();
            PointF newPointF = new PointF((guidePointF1.x + guidePointF2.x) / 2.0f, (guidePointF1.y + guidePointF2.y) / 2.0f);
            if (isVoiceState) {
                // The state is stored in the field, so the last call decides the value seen
                // elsewhere.
                voiceScaleCircle = 4.0f;
            } else {
                voiceScaleCircle = 1.0f;
            }
            // The text is measured without mScale, so height stays in model units. It is then
            // scaled together with y. Adding half of it moves the baseline down so the digits
            // center on the dot.
            newPaint.setTextSize(drawTextSize * voiceScaleCircle);
            newPaint.getTextBounds(value, 0, value.length(), rect);
            float height = rect.height();
            //画实心圆
            canvas.drawCircle(newPointF.x * mScale, newPointF.y * mScale, mScale * 24f * voiceScaleCircle, solidPaint);
            // This changes the shared valuePaint's alignment and size. Later draws with valuePaint
            // inherit them.
            valuePaint.setTextAlign(Paint.Align.CENTER);
            valuePaint.setTextSize(drawTextSize * mScale * voiceScaleCircle);
            canvas.drawText(value, newPointF.x * mScale, (newPointF.y + height / 2) * mScale, valuePaint);
        }
    }

    public void updateColor(int color){
        // The field is static, so the color is shared by every MeasureView.
        mUnEditColor=color;
        updatePaintColor(color);
    }
    //测角模式下画线的那个交叉圆圈
    private void drawAngleCircleAndCross(Canvas canvas,MeasureAngle bean,Paint paint){
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF basePoint = bean.getBasePoint();

        // All circles are drawn before any cross, so the crosses always end up on top.
        drawAngleCircleAndCross(canvas,startPoint,paint);
        drawAngleCircleAndCross(canvas,endPoint,paint);
        drawAngleCircleAndCross(canvas,basePoint,paint);
        drawAngleCrossLine(canvas,startPoint,paint);
        drawAngleCrossLine(canvas,endPoint,paint);
        drawAngleCrossLine(canvas,basePoint,paint);
    }
    //测线模式下画线的那个交叉圆圈
    private void drawMeasureLineCircleAndCross(Canvas canvas,MeasureLineBean bean,Paint paint){
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        drawCircleAndCross(canvas,startPoint,paint);
        drawCircleAndCross(canvas,endPoint,paint);
        drawCrossLine(canvas,startPoint,paint);
        drawCrossLine(canvas,endPoint,paint);
    }
    //测线模式下画线的那个交叉圆圈 ，有指向点
    private void drawMeasureLineCircleAndCross(Canvas canvas,MeasureLineCircleBean bean,Paint paint){
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF pointThird = bean.getGuidePoint2End();
        drawCircleAndCross(canvas,startPoint,paint);
        drawCircleAndCross(canvas,endPoint,paint);
        drawCircleAndCross(canvas,pointThird,paint);
        drawCrossLine(canvas,startPoint,paint);
        drawCrossLine(canvas,endPoint,paint);
        drawCrossLine(canvas,pointThird,paint);
    }

    //画弧顶点上的圆圈和十字
    private void drawMeasureLineCircleAndTop(Canvas canvas,MeasureLineCircleBean bean,Paint paint){
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF centerPoint = getCenterPoint(startPoint,endPoint);
        PointF thirdPoint = getThirdPoint(startPoint, endPoint, centerPoint);
        drawCircleAndCross(canvas,thirdPoint,paint);
        drawCrossLine(canvas,thirdPoint,paint);
    }

    private PointF getThirdPoint(PointF oneP,PointF twoP,PointF centerPoint){
        PointF topPoint = new PointF();
        // The point is a quarter turn from the center-to-oneP direction, at half the chord length.
        // For (0,0) and (20,0) r is 10, and the point lies 10 from (10,0) along the perpendicular.
        float angel = (float) Math.toRadians(calcuateAngle(centerPoint, oneP) + 90);
        float width = Math.abs(oneP.x - twoP.x);
        float height = Math.abs(oneP.y - twoP.y);
        float r = (float) Math.sqrt(width /2 * width /2 + height /2 * height /2);
        topPoint.x = (float) (centerPoint.x + Math.cos(angel) * r);
        topPoint.y = (float) (centerPoint.y + Math.sin(angel) * r);
        return topPoint;
    }

    //这里是画的大红点
    private void drawCircleAndCross(Canvas canvas,PointF point,Paint paint){
        // Outside touch state the paint argument is ignored and RedPaint is used with a radius of
        // 70.
        if (isMouse) {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 15f, paint);
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 24f, dashPaint);
        } else {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 70f, RedPaint);
        }
    }
    //这里画的是点击后的圆形框
    private void drawTextCircleAndCross(Canvas canvas,PointF point,Paint paint){
        if (isMouse) {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 30f, paint);
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 40f, dashPaint);
        } else {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 140f, circleTransPaint);
        }
    }
    //测角模式下点上的圆圈
    private void drawAngleCircleAndCross(Canvas canvas,PointF point,Paint paint){
        if (isMouse) {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 30f, paint);
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 40f, dashPaint);
        } else {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 70f, RedPaint);
        }
    }
    //测角模式下点上的十字线
    private void drawAngleCrossLine(Canvas canvas,PointF point,Paint paint){
        // Outside touch state nothing is drawn; only the shared crossLength is set.
        if(isMouse){
           crossLength = 80;
            canvas.drawLine((point.x - crossLength) * mScale, point.y * mScale, (point.x + crossLength) * mScale, point.y * mScale, paint);
            canvas.drawLine(point.x * mScale, (point.y - crossLength) * mScale, point.x * mScale, (point.y + crossLength) * mScale, paint);
        }else{
            crossLength = 150;
        }
    }
    private void drawTextCrossLine(Canvas canvas,PointF point,Paint paint){
        if(isMouse){
            crossLength = 80;
            canvas.drawLine((point.x - crossLength) * mScale, point.y * mScale, (point.x + crossLength) * mScale, point.y * mScale, paint);
            canvas.drawLine(point.x * mScale, (point.y - crossLength) * mScale, point.x * mScale, (point.y + crossLength) * mScale, paint);
        }else{
            crossLength = 150;
        }
    }
    private void drawCrossLine(Canvas canvas,PointF point,Paint paint){
        if(isMouse){
            crossLength = 80;
            // Only half of crossLength goes to each side, 40 per side here, against 80 in the
            // angle and text crosses.
            canvas.drawLine((point.x - crossLength/2) * mScale, point.y * mScale, (point.x + crossLength/2) * mScale, point.y * mScale, paint);
            canvas.drawLine(point.x * mScale, (point.y - crossLength/2) * mScale, point.x * mScale, (point.y + crossLength/2) * mScale, paint);
        }else{
            crossLength = 150;
        }
    }
}
