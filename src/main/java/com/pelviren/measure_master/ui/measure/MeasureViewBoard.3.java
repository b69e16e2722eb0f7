package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureLineBean;
import java.util.ArrayList;
import java.util.List;

public class MeasureViewBoard extends FrameLayout {
    private Paint circlePaint;
    private Paint solidPaint;
    private Paint crossPaint;
    private Paint linePaint;
    private Paint valuePaint;
    private Paint arrowPaint;
    private Paint anglePaint;
    private Paint angleCircleUnEditPaint;
    private Paint outerFramePaint;
    Path path;
    private int ANGLE_RECT_WIDTH;
    private int ANGLE_RECT_HEIGHT;
    private int drawTextSize;
    private int anglePointRadius;
    private float angleMinLength;
    private float angleRatioLength;
    /**
     * Stored points are in picture coordinates, and every draw call multiplies them by mScale.
     */
    private float mScale;
    private float mPicWidth;
    private float mPicHeight;
    /**
     * This is static, so the edit color is shared by every board instance.
     */
    public static int mEditColor;

    /**
     * 绘制测量角度
     */
    private void drawMeasureAngle(Canvas canvas, MeasureAngle measureAngle) {
        // Editable angles in states 401 to 404 are all drawn the same way in mEditColor: both
        // arms, the arc, the value label and the editing handles. Any other state draws nothing.
        if (measureAngle.isEditable()) {
            if (measureAngle.getState() == 404) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                // The arc is drawn only on API 21 and above. Older devices show the arms and label
                // without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                // The label text is drawn with the valuePaint field rather than with the paint
                // arguments, so its color has to be set here before drawAngleTextValue.
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, measureAngle, circlePaint);
            } else if (measureAngle.getState() == 401) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, measureAngle, circlePaint);
            } else if (measureAngle.getState() == 402) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, measureAngle, circlePaint);
            } else if (measureAngle.getState() == 403) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, measureAngle, circlePaint);
            } else {
                measureAngle.getState();
            }

        } else {
            // Non-editable angles in states 404 and 406 use their own color, mark the three points
            // with dots instead of handles, and draw the arc and label. Other states draw nothing.
            if (measureAngle.getState() == 404) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(measureAngle.getColor());
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                angleCircleUnEditPaint.setColor(measureAngle.getColor());
                drawAnglePoint(canvas, basePoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, startPoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, endPoint, angleCircleUnEditPaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(measureAngle.getColor());
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);


            } else if (measureAngle.getState() == 406) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(measureAngle.getColor());
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                angleCircleUnEditPaint.setColor(measureAngle.getColor());
                drawAnglePoint(canvas, basePoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, startPoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, endPoint, angleCircleUnEditPaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(measureAngle.getColor());
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
            }
        }
    }

    /**
     * The dot radius is scaled along with the position.
     */
    private void drawAnglePoint(Canvas canvas, PointF point, Paint paint) {
        canvas.drawCircle(point.x * mScale, point.y * mScale, anglePointRadius * mScale, paint);
    }

    private void drawAngleTextValue(Canvas canvas, PointF startCircle, PointF endCircle, MeasureAngle measureAngle, Paint textPaint, Paint textSolidPaint) {
        PointF basePoint = measureAngle.getBasePoint();
        // These are the points 150 units from the vertex along each arm.
        PointF startPoint2StartCircle = getPointByTwoPoints(measureAngle.getBasePoint(), startCircle, 150);
        PointF endPoint2StartCircle = getPointByTwoPoints(measureAngle.getBasePoint(), endCircle, 150);
        // This is the fourth corner of the parallelogram on the two 150-unit arm points, s + e −
        // base, and it lies along the bisector of the two arms. If the arms point in exactly
        // opposite directions it equals basePoint.
        PointF point2StartCircleAndEndCircle = new PointF(endPoint2StartCircle.x - basePoint.x + startPoint2StartCircle.x, startPoint2StartCircle.y - basePoint.y + endPoint2StartCircle.y);
        double angleStart = calcuateAngle(basePoint, startCircle);
        double angleEnd = calcuateAngle(basePoint, endCircle);
        if (angleEnd == 0) {
            angleEnd = 360;
        }
        float angleSpan = (float) (angleEnd - angleStart);
        PointF targetPoint;
        // When the span from start to end is between -180 and 0 degrees, the label sits 150 units
        // from the vertex on the side away from that corner. Otherwise it sits 150 units toward
        // it.
        if (angleSpan > -180 && angleSpan < 0) {
            targetPoint = getPointByTwoPoints(basePoint, point2StartCircleAndEndCircle, -150);
        } else {
            targetPoint = getPointByTwoPoints(basePoint, point2StartCircleAndEndCircle, 150);
        }
        // The middle point is stored before the null check below, so it is updated even when the
        // label is not drawn.
        measureAngle.setMiddlePoint(targetPoint);
        if (startPoint2StartCircle == null || endPoint2StartCircle == null) {
            ToastUtils.showLong("绘制出错");
            return;
        }

        String value = measureAngle.getMeasureValue();
        if (TextUtils.isEmpty(value)) {
            value = "";
        } else {
            value = value + "°";
        }
        //计算文本大小
        Rect rectValue = new Rect();
        // Text is measured at the unscaled size so the frame comes out in picture units. The size
        // is multiplied by mScale only just before drawText.
        valuePaint.setTextSize(drawTextSize);
        valuePaint.getTextBounds(value, 0, value.length(), rectValue);
        float textHeight = rectValue.height();
        float textWidth = rectValue.width();
        // An empty value still gets a fixed 180 × 90 frame. Otherwise the frame is the text bounds
        // plus 50 wide and 65 high, so 100 × 30 text gives 150 × 95.
        if (TextUtils.isEmpty(value)) {
            ANGLE_RECT_WIDTH = 180;
            ANGLE_RECT_HEIGHT = 90;
        } else {
            ANGLE_RECT_WIDTH = (int) (textWidth + 50);
            ANGLE_RECT_HEIGHT = (int) (textHeight + 65);
        }
        // The frame is centered horizontally on targetPoint with its bottom edge on targetPoint.y.
        // ANGLE_RECT_WIDTH / 2 is integer division, so an odd width of 151 gives a half-width of
        // 75.
        RectF textFrameBound = new RectF((targetPoint.x - ANGLE_RECT_WIDTH / 2) * mScale, (targetPoint.y - ANGLE_RECT_HEIGHT) * mScale, (targetPoint.x + ANGLE_RECT_WIDTH / 2) * mScale, targetPoint.y * mScale);
        // The same rectangle is drawn twice, first with outerFramePaint and then with solidPaint
        // over it.
        canvas.drawRoundRect(textFrameBound, 10 * mScale, 10 * mScale, textPaint);
        canvas.drawRoundRect(textFrameBound, 10 * mScale, 10 * mScale, textSolidPaint);

        // The hit area is built from the same corners in unscaled picture coordinates and clipped
        // to the picture bounds 0..mPicWidth × 0..mPicHeight.
        Path path = new Path();
        path.moveTo(targetPoint.x - ANGLE_RECT_WIDTH / 2, targetPoint.y - ANGLE_RECT_HEIGHT);
        path.lineTo(targetPoint.x + ANGLE_RECT_WIDTH / 2, targetPoint.y - ANGLE_RECT_HEIGHT);
        path.lineTo(targetPoint.x + ANGLE_RECT_WIDTH / 2, targetPoint.y);
        path.lineTo(targetPoint.x - ANGLE_RECT_WIDTH / 2, targetPoint.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        // The clipped region becomes both the text region and the angle's only select region,
        // replacing any earlier list on every draw.
        measureAngle.setTextRegion(region);
        List<Region> selectRegions = new ArrayList<>();
        selectRegions.add(region);
        measureAngle.setSelectRegions(selectRegions);
        valuePaint.setTextSize(drawTextSize * mScale);
        // The baseline is placed half the text height below the frame's vertical middle, which
        // centers the glyph bounds in the frame.
        canvas.drawText(value, targetPoint.x * mScale, (targetPoint.y - ANGLE_RECT_HEIGHT / 2 + textHeight / 2) * mScale, valuePaint);
    }

    /**
     * Returns the point goalWidth units from firstPoint on the line through secondPoint. A
     * positive goalWidth goes toward secondPoint and a negative one goes away from it. Returns
     * null when the two points coincide. Vertical and horizontal lines are handled first, so the
     * slope division never sees dx == 0.
     */
    private PointF getPointByTwoPoints(PointF firstPoint, PointF secondPoint, float goalWidth) {
        if (firstPoint.x == secondPoint.x) {
            if (firstPoint.y > secondPoint.y) {
                return new PointF(firstPoint.x, firstPoint.y - goalWidth);
            } else if (firstPoint.y < secondPoint.y) {
                return new PointF(firstPoint.x, firstPoint.y + goalWidth);
            }
        } else if (firstPoint.y == secondPoint.y) {
            if (firstPoint.x > secondPoint.x) {
                return new PointF(firstPoint.x - goalWidth, firstPoint.y);
            } else if (firstPoint.x < secondPoint.x) {
                return new PointF(firstPoint.x + goalWidth, firstPoint.y);
            }
        } else {
            float angle = getRatio(firstPoint.x, firstPoint.y, secondPoint.x, secondPoint.y);
            float offset = getOffset(angle, firstPoint.x, firstPoint.y);
            // atan keeps the angle in (-90°, 90°), so cos is never negative and the x comparison
            // below picks the direction. Example: first (0,0), second (3,4), goalWidth 150 gives
            // cos(atan(4/3)) = 0.6 and x = 90. With a slope of 4/3 and an offset of 0, y = 120.
            double radius = Math.atan((secondPoint.y - firstPoint.y) / (secondPoint.x - firstPoint.x));
            if (firstPoint.x > secondPoint.x) {
                float x = (float) (firstPoint.x - goalWidth * Math.cos(radius));
                float y = x * angle + offset;
                return new PointF(x, y);
            } else if (firstPoint.x < secondPoint.x) {
                float x = (float) (firstPoint.x + goalWidth * Math.cos(radius));
                float y = x * angle + offset;
                return new PointF(x, y);
            }
        }
        return null;
    }

    /**
     * startPoint is the vertex and middlePoint is the end of the first arm, since callers pass
     * (base, start, end). The arc runs clockwise from the first arm to the second.
     */
    private void drawAngleARC(Canvas canvas, PointF startPoint, PointF middlePoint, PointF endPoint, Paint paint) {
        double angleStart = calcuateAngle(startPoint, middlePoint);
        double angleEnd = calcuateAngle(startPoint, endPoint);
        //如果是0的情况调整
        if (angleEnd == 0.00) {
            angleEnd = 360.000f;
        }

        float sweep = (float) (angleEnd - angleStart);
        // A negative span wraps to the equivalent clockwise sweep. For example, start 270 and end
        // 90 give -180, which is drawn as 180.
        if (sweep < 0) {
            sweep = sweep + 360;
        }
        // The arc radius is the shorter arm length, but never below angleMinLength. The bounding
        // square's half-side is angleRatioLength times that radius.
        float radius = getDistanceBetween(startPoint, middlePoint);
        float endDistance = getDistanceBetween(startPoint, endPoint);
        if (!(radius < endDistance)) {
            radius = endDistance;
        }
        if (radius < angleMinLength) {
            radius = angleMinLength;
        }
        PointF leftTop = new PointF((startPoint.x - angleRatioLength * radius) * mScale, (startPoint.y - angleRatioLength * radius) * mScale);
        PointF rightButtom = new PointF((startPoint.x + angleRatioLength * radius) * mScale, (startPoint.y + angleRatioLength * radius) * mScale);
        RectF oval = new RectF(leftTop.x, leftTop.y, rightButtom.x, rightButtom.y);
        // For drawArc, angleStart − 360 points in the same direction as angleStart.
        canvas.drawArc(oval, (float) (angleStart - 360f), (float) sweep, false, paint);
    }

    /**
     * Returns the direction of the vector point1→point2 in degrees, in [0, 360). It is measured
     * clockwise from the +x axis in screen coordinates, where y grows downward, which matches how
     * Canvas.drawArc measures angles. A vector with y == 0 returns 0 whether it points right or
     * left. Examples: (0,10) gives 90, (0,-10) gives 270 and (10,10) gives 45.
     */
    private double calcuateAngle(PointF point1, PointF point2) {
        //向量的坐标
        PointF vectorPoint = new PointF(point2.x - point1.x, point2.y - point1.y);
        if (vectorPoint.y == 0) {
            return 0.00f;
        }
        PointF comparePoint = new PointF(10, 0);
        double dot = (vectorPoint.x * comparePoint.x + vectorPoint.y * comparePoint.y);
        double ROWVector = (double) Math.sqrt(Math.pow(vectorPoint.x, 2) + Math.pow(vectorPoint.y, 2));
        double COLVector = (double) Math.sqrt(Math.pow(comparePoint.x, 2) + Math.pow(comparePoint.y, 2));
        double cosY = dot / (ROWVector * COLVector);
        double angle = Math.acos(cosY);
        // relFlag equals -10·vy, so it is positive only when the vector points up on screen. acos
        // alone cannot tell up from down, so those angles become 360 minus the acos result.
        double relFlag = vectorPoint.x * comparePoint.y - comparePoint.x * vectorPoint.y;
        if (relFlag > 0) {
            angle = Math.PI * 2 - angle;
        }
        return Math.toDegrees(angle);
    }

    private void drawAngleLine(Canvas canvas, PointF basePoint, PointF adjacentPoint, PointF oppositePoint, Paint paint) {
        canvas.drawLine(basePoint.x * mScale, basePoint.y * mScale, adjacentPoint.x * mScale, adjacentPoint.y * mScale, paint);
        canvas.drawLine(basePoint.x * mScale, basePoint.y * mScale, oppositePoint.x * mScale, oppositePoint.y * mScale, paint);
    }

    /**
     * 测量线绘制
     */
    private void drawMeasureLine(Canvas canvas, MeasureLineBean measureLineBean) {
        if (measureLineBean.isEditable()) {
            // In editable states 203, 206 and 207, guides are drawn only when both guide points
            // exist, followed by the value and the handles. Only 203 also draws the mark number,
            // and only when markVoiceNum is nonzero.
            if (measureLineBean.getState() == 203) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                //绘制数字值
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制句柄
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
                //绘制标注文字
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(), measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }
            } else if (measureLineBean.getState() == 206) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                //绘制数字值
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制句柄
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else if (measureLineBean.getState() == 207) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                //绘制数字值
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制句柄
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else {
                measureLineBean.getState();
            }
        } else {
            // A non-editable line in state 203 shows only its handles.
            if (measureLineBean.getState() == 203) {
                //绘制句柄
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else if (measureLineBean.getState() == 201) {
                // State 201 draws the line only once an end point exists, while the start cross is
                // always drawn.
                if (measureLineBean.getEndPoint() != null) {
                    drawLine(canvas, measureLineBean);
                }
                drawStartPointCross(canvas, measureLineBean.getStartPoint(), crossPaint);
            } else if (measureLineBean.getState() == 202) {
                // State 202 uses drawGuideDraw, which also receives isShowBoard, and marks both
                // ends with crosses.
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuideDraw(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor(), measureLineBean.isShowBoard());
                }
                drawStartPointCross(canvas, measureLineBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, measureLineBean.getEndPoint(), crossPaint);
            } else if (measureLineBean.getState() == 204) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // State 204 marks both ends with cross lines and draws no value.
                drawCrossLine(canvas, measureLineBean.getStartPoint(), crossPaint);
                drawCrossLine(canvas, measureLineBean.getEndPoint(), crossPaint);
            } else if (measureLineBean.getState() == 205) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // State 205 draws the guide, the value and, when markVoiceNum is nonzero, the mark
                // number, but no handles.
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制标注文字
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(), measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }

            } else if (measureLineBean.getState() == 208) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                // State 208 still requires both guide points to exist, but passes the start and
                // end points themselves as the guide points.
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint, endPoint, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制标注文字
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(), measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }

            }
        }
    }
}
