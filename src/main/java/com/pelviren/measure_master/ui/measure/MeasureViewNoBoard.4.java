package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws measured lines, line-circles and angles. Stored points are in picture coordinates and are
 * multiplied by mScale only at draw time.
 */
public class MeasureViewNoBoard extends FrameLayout {
    private float mPicHeight;
    private float mPicWidth;
    /**
     * Overwritten by every angle label draw, so these hold the size of the label drawn last.
     */
    private int ANGLE_RECT_WIDTH;
    private int ANGLE_RECT_HEIGHT;
    /*文字大小  画布中的文字大小*/
    private int drawTextSize;
    /**
     * Factor from picture coordinates to canvas coordinates.
     */
    private float mScale;
    private Paint crossPaint;
    private Paint linePaint;
    private Paint outerFramePaint;
    private Paint valuePaint;
    private Paint circlePaint;
    private float angleRatioLength;
    private float angleMinLength;

    private Paint arrowPaint;

    private void drawAngleTextValue(Canvas canvas, PointF okStart, PointF okEnd, MeasureAngle angleBean, Paint outerFramePaint, Paint solidPaint) {
        PointF basePoint = angleBean.getBasePoint();
        float reL = 150;
        PointF startPointF = getPointByTwoPoints(angleBean.getBasePoint(), okStart, reL);
        PointF endPointF = getPointByTwoPoints(angleBean.getBasePoint(), okEnd, reL);
        /*以basePoint为原点*/
        PointF pointFEnd = new PointF(endPointF.x - basePoint.x + startPointF.x, startPointF.y - basePoint.y + endPointF.y);
        /*计算角度*/
        double angleStart = calcuateAngle(basePoint, okStart);
        double angleEnd = calcuateAngle(basePoint, okEnd);
        // The same 0-to-360 mapping as in drawAngleARC, so the sign test below sees the same raw
        // sweep.
        if (angleEnd == 0) {
            angleEnd = 360;
        }
        float angleSweep = (float) (angleEnd - angleStart);
        PointF middlePoint;
        // A raw sweep in (-180, 0) becomes more than 180 once drawAngleARC adds 360, so the drawn
        // arc is the reflex side. The negative distance moves the label to the opposite side of
        // the base point, inside that arc.
        if (angleSweep > -180 && angleSweep < 0) {
            middlePoint = getPointByTwoPoints(basePoint, pointFEnd, -reL);
        } else {
            middlePoint = getPointByTwoPoints(basePoint, pointFEnd, reL);
        }
        angleBean.setMiddlePoint(middlePoint);
        if (startPointF != null && endPointF != null) {
            String angleValue = angleBean.getMeasureValue();
            if (TextUtils.isEmpty(angleValue)) {
                angleValue = "";
            } else {
                angleValue = angleValue + "°";
            }

            Rect textRect = new Rect();
            // The text is measured at the unscaled size so the box is in picture units like
            // middlePoint. The paint is rescaled by mScale just before drawing.
            valuePaint.setTextSize(drawTextSize);
            valuePaint.getTextBounds(angleValue, 0, angleValue.length(), textRect);
            float textHeight = textRect.height();
            float textWidth = textRect.width();

            // The box is the text width plus 25 on each side and the text height plus 65. For
            // example, text 60x30 gives 110x95. An empty value gets a fixed 180x90 box.
            float inner = 25;
            if (TextUtils.isEmpty(angleValue)) {
                ANGLE_RECT_WIDTH = 180;
                ANGLE_RECT_HEIGHT = 90;
            } else {
                ANGLE_RECT_WIDTH = (int) (textWidth + 2 * inner);
                ANGLE_RECT_HEIGHT = (int) (textHeight + 65);
            }

            // The box's bottom edge sits on middlePoint and it is centered horizontally on it.
            // ANGLE_RECT_WIDTH / 2 is integer division.
            RectF rect = new RectF((middlePoint.x - ANGLE_RECT_WIDTH / 2) * mScale, (middlePoint.y - ANGLE_RECT_HEIGHT) * mScale, (middlePoint.x + ANGLE_RECT_WIDTH / 2) * mScale, (middlePoint.y) * mScale);
            canvas.drawRoundRect(rect, 10 * mScale, 10 * mScale, outerFramePaint);
            canvas.drawRoundRect(rect, 10 * mScale, 10 * mScale, solidPaint);
            // The hit region repeats the box in unscaled picture coordinates and is clipped to the
            // picture bounds. Touch tests against it must therefore use picture coordinates, not
            // canvas ones.
            Path path = new Path();
            path.moveTo(middlePoint.x - ANGLE_RECT_WIDTH / 2, middlePoint.y - ANGLE_RECT_HEIGHT);
            path.lineTo(middlePoint.x + ANGLE_RECT_WIDTH / 2, middlePoint.y - ANGLE_RECT_HEIGHT);
            path.lineTo(middlePoint.x + ANGLE_RECT_WIDTH / 2, middlePoint.y);
            path.lineTo(middlePoint.x - ANGLE_RECT_WIDTH / 2, middlePoint.y);
            path.close();
            Region reg4 = new Region();
            // 构造一个区域对象
            Region rgn = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
            reg4.setPath(path, rgn);// 设置一个不规则区域
            angleBean.setTextRegion(reg4);

            List<Region> regionList = new ArrayList<>();
            regionList.add(reg4);
            angleBean.setSelectRegions(regionList);
            valuePaint.setTextSize(drawTextSize * mScale);
            // The baseline is the box's vertical center plus half the text height, which centers
            // the glyphs vertically.
            canvas.drawText(angleValue, (middlePoint.x) * mScale, (middlePoint.y - ANGLE_RECT_HEIGHT / 2 + textHeight / 2) * mScale, valuePaint);

        } else {
            ToastUtils.showLong("绘制出错");
        }

    }


    /**
     * Returns the point reL units from pointFstart toward pointFEnd, or away from it when reL is
     * negative. Horizontal and vertical pairs are handled first so the slope below never divides
     * by zero. Coincident points return null.
     */
    private PointF getPointByTwoPoints(PointF pointFstart, PointF pointFEnd, float reL) {
        if (pointFstart.x == pointFEnd.x) {
            if (pointFstart.y > pointFEnd.y) {
                return new PointF(pointFstart.x, pointFstart.y - reL);
            } else if (pointFstart.y < pointFEnd.y) {
                return new PointF(pointFstart.x, pointFstart.y + reL);
            }
        } else if (pointFstart.y == pointFEnd.y) {
            if (pointFstart.x > pointFEnd.x) {
                return new PointF(pointFstart.x - reL, pointFstart.y);
            } else if (pointFstart.x < pointFEnd.x) {
                return new PointF(pointFstart.x + reL, pointFstart.y);
            }
        } else {
            float ratio = getRatio(pointFstart.x, pointFstart.y, pointFEnd.x, pointFEnd.y);
            float offset = getOffset(ratio, pointFstart.x, pointFstart.y);
            double tan = (pointFEnd.y - pointFstart.y) / (pointFEnd.x - pointFstart.x);
            double rad = Math.atan(tan);
            float x;
            // atan yields an angle in (-90, 90), so its cosine is never negative and the sign of
            // dx alone decides the direction. For example, from (0,0) toward (3,4) with reL 150,
            // cos is 0.6 and x is 90.
            if (pointFstart.x > pointFEnd.x) {
                x = (float) (pointFstart.x - reL * Math.cos(rad));
                return new PointF(x, ratio * x + offset);
            } else if (pointFstart.x < pointFEnd.x) {
                x = (float) (pointFstart.x + reL * Math.cos(rad));
                return new PointF(x, ratio * x + offset);
            }

        }
        return null;
    }

    private void drawAngleARC(Canvas canvas, PointF basePoint, PointF okStart, PointF okEnd, Paint outerFramePaint) {
        double angleStart = calcuateAngle(basePoint, okStart);
        double angleEnd = calcuateAngle(basePoint, okEnd);
        // An end angle of 0 is treated as 360. For example, start 270 and end 0 gives a sweep of
        // 90 rather than -270.
        if (angleEnd == 0) {
            angleEnd = 360;
        }
        float angleSweep = (float) (angleEnd - angleStart);
        // The arc always runs clockwise from the start arm to the end arm, with a sweep in (0,
        // 360]. For example, start 300 and end 30 gives -270, which becomes 90.
        if (angleSweep < 0) {
            angleSweep = angleSweep + 360;
        }
        float startRadius = getDistanceBetween(basePoint, okStart);

        float endRadius = getDistanceBetween(basePoint, okEnd);
        // 取两边中较短的一边作为半径
        if (!(startRadius < endRadius)) {
            startRadius = endRadius;
        }
        if (startRadius < angleMinLength) {
            startRadius = angleMinLength;
        }
        // Geometry is kept in picture coordinates and multiplied by mScale only when drawn.
        // angleStart - 360 points in the same direction as angleStart.
        canvas.drawArc((basePoint.x - angleRatioLength * startRadius) * mScale, (basePoint.y - angleRatioLength * startRadius) * mScale, (basePoint.x + angleRatioLength * startRadius) * mScale, (basePoint.y + angleRatioLength * startRadius) * mScale, (float) (angleStart - 360.0), angleSweep, false, outerFramePaint);
    }

    /**
     * Returns degrees in [0, 360), measured clockwise on screen from the +x axis, which is the
     * convention Canvas.drawArc uses. For example, (0,10) gives 90 and (0,-10) gives 270.
     */
    private double calcuateAngle(PointF originPoint, PointF endPoint) {
        PointF point = new PointF(endPoint.x - originPoint.x, endPoint.y - originPoint.y);
        // Returns 0 whenever dy is 0, whatever the sign of dx. This also covers coincident points,
        // where borderLen would be 0.
        if (point.y == 0) {
            return 0;
        }
        PointF newPd = new PointF(10, 0);
        double borderLen = Math.sqrt(Math.pow(point.x, 2.0) + Math.pow(point.y, 2.0));
        double jiaodu = (point.x * newPd.x + point.y * newPd.y) / (borderLen * Math.sqrt(Math.pow(newPd.x, 2.0) + Math.pow(newPd.y, 2)));
        double rad = Math.acos(jiaodu);

        // With the reference vector (10,0) this term is -10*dy. It is positive exactly when dy <
        // 0, above the origin on screen, and then the 0..180 result of acos is mirrored to
        // 180..360.
        if ((point.x * newPd.y - newPd.x * point.y) > 0) {
            rad = 2 * Math.PI - rad;
        }
        double angle = Math.toDegrees(rad);
        return angle;
    }

    /*
    * 角度线绘制
    * */
    private void drawAngleLine(Canvas canvas, PointF basePoint, PointF okStart, PointF okEnd, Paint outerFramePaint) {
        canvas.drawLine(basePoint.x * mScale, basePoint.y * mScale, okStart.x * mScale, okStart.y * mScale, outerFramePaint);
        canvas.drawLine(basePoint.x * mScale, basePoint.y * mScale, okEnd.x * mScale, okEnd.y * mScale, outerFramePaint);
    }


    private void drawDraw(Canvas canvas, MeasureLineBean lineBean) {
        drawRealLineShowBoard(canvas, lineBean.getStartPoint(), lineBean.getEndPoint(), linePaint, lineBean.getColor(), false, lineBean);
    }

    private void drawMeasureLine(Canvas canvas, MeasureLineBean lineBean) {
        if (lineBean.isEditable()) {
            if (lineBean.getState() == 203) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF okGuideEnd = lineBean.getGuidePoint2End();
                PointF okGuideStart = lineBean.getGuidPoint2Start();
                // The guide needs both guide points. The value text is skipped while a board is
                // shown.
                if (okGuideEnd != null && okGuideStart != null) {
                    drawGuide(canvas, okStart, okEnd, okGuideStart, okGuideEnd, linePaint, arrowPaint, lineBean.getColor());
                }
                if (!lineBean.isShowBoard()) {
//                    线条文字
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }

                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
                if (lineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            } else if (lineBean.getState() == 206) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                }
                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
            } else if (lineBean.getState() == 207) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                }
                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
            } else {
                lineBean.getState();
            }

        } else {
            if (lineBean.getState() == 203) {
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);

            } else if (lineBean.getState() == 201) {

                if (lineBean.getEndPoint() != null) {
                    drawLine(canvas, lineBean);
                }
                // The start cross is drawn even before an end point exists.
                drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);

            } else if (lineBean.getState() == 202) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    if (lineBean.isShowBoard()) {
                        // Writes the "IS_MOVEE" preference on every draw of this state while a
                        // board is shown, not just once.
                        SPUtils.getInstance().put("IS_MOVEE", true);
                        drawGuideShowBoard(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                        drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
                        drawEndPointCross(canvas, lineBean.getEndPoint(), crossPaint);
                    }

                } else {
                    // Without guide points, the plain line is drawn only when both endpoints are
                    // set.
                    if (okStart != null && okEnd != null) {
                        drawDraw(canvas, lineBean);

                    }
                }
            } else if (lineBean.getState() == 204) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    if (lineBean.isShowBoard()) {
                        drawGuideShowBoard(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                    }

                }
                /*辅助线上的叉叉。*/
                drawCrossLine(canvas, lineBean.getStartPoint(), crossPaint);
                drawCrossLine(canvas, lineBean.getEndPoint(), crossPaint);
            } else if (lineBean.getState() == 205) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    if (lineBean.isShowBoard()) {
                        drawGuideShowBoard(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                    }
                }
                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                if (lineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            } else if (lineBean.getState() == 208) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    // The guide is drawn between the endpoints themselves, although it is gated on
                    // the guide points existing. The text here is drawn whatever isShowBoard
                    // returns.
                    drawGuide(canvas, okStart, okEnd, okStart, okEnd, linePaint, arrowPaint, lineBean.getColor());
                }
                drawText(canvas, lineBean, outerFramePaint, valuePaint);
                if (lineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }

            }

        }
    }

    private void drawMeasureLineAndCircle(Canvas canvas, MeasureLineCircleBean lineCircleBean) {
        if (lineCircleBean.isEditable()) {

            if (lineCircleBean.getState() == 203) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                if (lineCircleBean.getStartPoint() != null && lineCircleBean.getEndPoint() != null) {
                    drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                    drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                    drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                    drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);

                }
            } else if (lineCircleBean.getState() == 206) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                PointF movoEnd = lineCircleBean.getGuidePoint2End();
                new PointF();
                // The guide end is recomputed with getThirdNewPoint and written back to the bean
                // during drawing, so drawing in these states changes the model.
                PointF t = getThirdNewPoint(okStart, okEnd, movoEnd);
                lineCircleBean.setGuidePoint2End(t);

                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() == 207) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                PointF movoEnd = lineCircleBean.getGuidePoint2End();
                new PointF();
                PointF t = getThirdNewPoint(okStart, okEnd, movoEnd);
                lineCircleBean.setGuidePoint2End(t);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() != 208 && lineCircleBean.getState() == 210) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            }

        } else {
            if (lineCircleBean.getState() == 203) {
                PointF okEnd = lineCircleBean.getEndPoint();
                drawRealLine(canvas, lineCircleBean.getStartPoint(), okEnd, linePaint, lineCircleBean.getColor(), false);
                // This non-editable state uses the default circle rather than drawCircleMove and
                // draws no cross.
                drawCircleDefault(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);

            } else if (lineCircleBean.getState() == 211) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                String h = lineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(lineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(h)) {
                    // The height is drawn only when both measure values are non-empty. It is drawn
                    // before the line and circle, so they paint over it.
                    drawHeight(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                }
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            } else if (lineCircleBean.getState() == 205) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                String h = lineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(lineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(h)) {
                    drawHeight(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                }
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            }
        }
    }
}
