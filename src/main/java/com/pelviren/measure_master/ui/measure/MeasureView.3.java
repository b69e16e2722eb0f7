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
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws measurement overlays for angles, lines and line-with-arc shapes over a zoomable picture.
 * Shapes keep picture coordinates and are scaled by mScale only at draw time.
 */
public class MeasureView extends FrameLayout {
    /**
     * 可放大的图片上的View真实的宽度
     */
    private float mPicWidth;
    /**
     * 可放大的图片上的View真实的高度
     */
    private float mPicHeight;
    /**
     * 图片缩放的倍数
     */
    private float mScale;
    private Paint crossPaint;
    private Paint circlePaint;
    private Paint linePaint;
    private Paint arrowPaint;
    private Paint valuePaint;
    private Paint outerFramePaint;
    private float angleRatioLength;
    private float angleMinLength;
    // 矩形长宽 - 用于展示文字
    private int ANGLE_RECT_WIDTH  ;
    /**
     * Both sizes are overwritten on every drawAngleTextValue call, so they hold the last label's
     * size.
     */
    private int ANGLE_RECT_HEIGHT ;
    private int drawTextSize;

    // 绘制角度值结果
    private void drawAngleTextValue(Canvas canvas, PointF guidePoint2Start, PointF guidePoint2End, MeasureAngle measureAngle,
                                    Paint outerFramePaint, Paint solidPaint) {
        PointF centerPoint = measureAngle.getBasePoint();
        PointF startPoint = getPointByTwoPoints(measureAngle.getBasePoint(), guidePoint2Start, 150);
        PointF endPoint = getPointByTwoPoints(measureAngle.getBasePoint(), guidePoint2End, 150);
        // Adds the two 150-long arm vectors at the vertex. This gives the far corner of their
        // rhombus, which lies on the bisector of the angle between the arms. Example: vertex (0,0)
        // with arms along +x and +y gives (150,0) and (0,150), so this point is (150,150).
        PointF endPoint1 = new PointF(endPoint.x - centerPoint.x + startPoint.x, startPoint.y - centerPoint.y + endPoint.y);
        double startAngle = calcuateAngle(centerPoint, guidePoint2Start);
        double endAngle = calcuateAngle(centerPoint, guidePoint2End);
        if (endAngle == 0) {
            endAngle = 360;
        }
        float sweepAngle = (float)(endAngle - startAngle);
        // 文字绘制中心点
        PointF outerIntersPoint;
        // A raw sweep between -180 and 0 puts the label 150 away on the opposite side of the
        // vertex. Every other sweep keeps it on the bisector side.
        if (sweepAngle > -180 && sweepAngle < 0) {
            outerIntersPoint = getPointByTwoPoints(centerPoint, endPoint1, -150);
        } else {
            outerIntersPoint = getPointByTwoPoints(centerPoint, endPoint1, 150);
        }
        measureAngle.setMiddlePoint(outerIntersPoint);
        if (startPoint == null || endPoint == null) {
            ToastUtils.showLong("绘制出错");
            return;
        }
        String mValueResult = measureAngle.getMeasureValue();
        String angleResult = TextUtils.isEmpty(mValueResult) ? "" :
                mValueResult + "°";
        // Text is measured at the unscaled size because the box below is sized in picture
        // coordinates. It is multiplied by mScale only when drawn.
        Rect bounds = new Rect();
        valuePaint.setTextSize(drawTextSize);
        valuePaint.getTextBounds(angleResult, 0, angleResult.length(), bounds);
        float textH = bounds.height();
        float textW = bounds.width();
        // An empty value still gets a 180 by 90 box. Otherwise the box pads the text by 50 in
        // width and 65 in height, e.g. text 60 by 30 gives 110 by 95.
        if (TextUtils.isEmpty(angleResult)) {
            ANGLE_RECT_WIDTH = 180;
            ANGLE_RECT_HEIGHT = 90;
        } else {
            ANGLE_RECT_WIDTH = (int) (50 + textW);
            ANGLE_RECT_HEIGHT = (int) (65 + textH);
        }
        // 角度值的背景框
        RectF rect = new RectF((outerIntersPoint.x - ANGLE_RECT_WIDTH / 2) * mScale, (outerIntersPoint.y - ANGLE_RECT_HEIGHT) * mScale,
                (outerIntersPoint.x + ANGLE_RECT_WIDTH / 2) * mScale, (outerIntersPoint.y) * mScale);
        // The box's bottom edge sits on the label point and the box is centred on its x. The
        // halving is integer division, so an odd width drops half a unit. Both passes share one
        // rect, and the solid paint is drawn last, on top.
        canvas.drawRoundRect(rect, 10*mScale, 10*mScale, outerFramePaint);
        canvas.drawRoundRect(rect, 10*mScale, 10*mScale, solidPaint);
        // 角度值的 选中区域
        Path path = new Path();
        // 区域选择
        path.moveTo(outerIntersPoint.x - ANGLE_RECT_WIDTH / 2, outerIntersPoint.y - ANGLE_RECT_HEIGHT);
        path.lineTo(outerIntersPoint.x + ANGLE_RECT_WIDTH / 2, outerIntersPoint.y - ANGLE_RECT_HEIGHT);
        path.lineTo(outerIntersPoint.x + ANGLE_RECT_WIDTH / 2, outerIntersPoint.y);
        path.lineTo(outerIntersPoint.x - ANGLE_RECT_WIDTH / 2, outerIntersPoint.y);
        path.close();
        // 用于点击的区域
        Region region = new Region();
        // The region is built from the unscaled path and clipped to the picture bounds, so hit
        // tests must use picture coordinates. A box lying wholly outside the picture yields an
        // empty region.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        measureAngle.setTextRegion(region);
        List<Region> list = new ArrayList<>();
        list.add(region);
        // The text box becomes the only selectable region, replacing any earlier list.
        measureAngle.setSelectRegions(list);
        // The size is scaled only now, after measuring, so getTextBounds above returned unscaled
        // sizes. valuePaint keeps this scaled size after the call.
        valuePaint.setTextSize(drawTextSize * mScale);
        // 文字绘制y坐标
        canvas.drawText(angleResult, outerIntersPoint.x * mScale, (outerIntersPoint.y - ANGLE_RECT_HEIGHT / 2 + textH / 2) * mScale, valuePaint);
    }
    /**
     * Returns the point at distance d from point1 along the line toward point2, or away from
     * point2 when d is negative. Returns null when the two points coincide, since no branch
     * matches.
     */
    private PointF getPointByTwoPoints(PointF point1, PointF point2, float d) {
        PointF point3 = null;
        // 在同一条竖直线上
        if (point1.x == point2.x) {
            if (point1.y > point2.y) {
                point3 = new PointF(point1.x, point1.y - d);
            } else if (point1.y < point2.y) {
                point3 = new PointF(point1.x, point1.y + d);
            }
        } else if (point1.y == point2.y) {
            if (point1.x > point2.x) {
                point3 = new PointF(point1.x - d, point1.y);
            } else if (point1.x < point2.x) {
                point3 = new PointF(point1.x + d, point1.y);
            }
        } else {
            // k and b are used as slope and intercept of y = k*x + b. This branch is reached only
            // when x and y both differ, so the slope is finite and nonzero.
            float k = getRatio(point1.x, point1.y, point2.x, point2.y);
            float b = getOffset(k, point1.x, point1.y);
            // atan keeps the angle within (-90, 90), so its cosine is positive and the comparison
            // below alone decides the x direction. y then comes from the line equation, which
            // keeps the step length at d. Example: point1 (0,0), point2 (3,4) and d 150 give cos
            // 0.6, x 90 and y 120.
            double angle = Math.atan((point2.y - point1.y) / (point2.x - point1.x));
            if (point1.x > point2.x) {
                float x = (float) (point1.x - d * Math.cos(angle));
                // y = k*x+b
                float y = k * x + b;
                point3 = new PointF(x, y);
            } else if (point1.x < point2.x) {
                float x = (float) (point1.x + d * Math.cos(angle));
                float y = k * x + b;
                point3 = new PointF(x, y);
            }
        }
        return point3;
    }
    // 绘制角度的圆弧
    private void drawAngleARC(Canvas canvas, PointF CenterPoint, PointF startPoint, PointF endPoint,
                              Paint paint) {
        // Both directions come from calcuateAngle, so the arc runs clockwise from the start arm to
        // the end arm.
        double startAngle = calcuateAngle(CenterPoint, startPoint);
        double endAngle = calcuateAngle(CenterPoint, endPoint);
        // An end direction of 0 is taken as 360 so the subtraction below stays positive up to it.
        if (endAngle == 0) {
            endAngle = 360;
        }
        float sweepAngle = (float)(endAngle - startAngle);
        // Wraps the sweep into 0..360. Example: start 315 and end 45 give -270, which is drawn as
        // 90.
        if (sweepAngle < 0) {
            sweepAngle = 360 + sweepAngle;
        }

        float l1 = getDistanceBetween(CenterPoint, startPoint);
        float l2 = getDistanceBetween(CenterPoint, endPoint);
        // The radius follows the shorter arm and is floored at angleMinLength, then multiplied by
        // angleRatioLength, so short arms still get a visible arc.
        float length = l1 < l2 ? l1 : l2;
        if (length < angleMinLength) {
            length = angleMinLength;
        }
        RectF rect = new RectF((CenterPoint.x - length * angleRatioLength) * (mScale),
                (CenterPoint.y - length * angleRatioLength) * (mScale),
                (CenterPoint.x + length * angleRatioLength) * (mScale),
                (CenterPoint.y + length * angleRatioLength) * (mScale));
        // drawArc reads the start angle modulo 360, so subtracting 360 keeps the same direction.
        canvas.drawArc(rect, (float) (startAngle - 360), sweepAngle, false, paint);
    }

    // 计算两点间的角度 - 用于绘制角度
    private double calcuateAngle(PointF centerPoint, PointF currentPoint) {
        // Returns the direction of currentPoint seen from centerPoint, in degrees clockwise from
        // +x on the y-down screen, in [0, 360). This is the convention Canvas.drawArc uses.
        // Example: offset (1, 1) gives 45 and (1, -1) gives 315.
        PointF A = new PointF(currentPoint.x - centerPoint.x, currentPoint.y - centerPoint.y);
        PointF B = new PointF(10, 0);
        // A zero vertical offset returns 0 at once. This also covers currentPoint equal to
        // centerPoint, so the division below never sees a zero length.
        if (A.y == 0) {
            return 0;
        }
        // 一个范围- 1到1 之间
        double val =  (A.x * B.x + A.y * B.y) /
                (Math.sqrt(Math.pow(A.x, 2) + Math.pow(A.y, 2)) *
                        Math.sqrt(Math.pow(B.x, 2) + Math.pow(B.y, 2)));
        // 单位为 弧度
        double value1 =  Math.acos(val);
        // This equals -10 * A.y, which is positive only when the point lies above the center. acos
        // alone cannot tell above from below, so those results are mirrored to 360 minus the
        // value.
        double r1 = A.x * B.y - B.x * A.y;
        if (r1 > 0) {
            value1 = (2D * Math.PI) - value1;
        }
        return Math.toDegrees(value1);
    }
  // 两条线
    private void drawAngleLine(Canvas canvas, PointF centerPoint, PointF currentPoint, PointF currentPoint2,
                               Paint paint) {
        // Points are stored in picture coordinates, and each draw multiplies them by mScale to
        // reach canvas coordinates.
        canvas.drawLine(centerPoint.x * mScale, centerPoint.y * mScale, currentPoint.x * mScale,
                currentPoint.y * mScale, paint);
        canvas.drawLine(centerPoint.x * mScale, centerPoint.y * mScale, currentPoint2.x * mScale,
                currentPoint2.y * mScale, paint);
    }



    // 绘制测量线
    private void drawMeasureLine(Canvas canvas, MeasureLineBean measureLineBean) {
        // Picks what to draw from editability and the state code, and states not listed draw
        // nothing. The order is guide, then value text, then handles on top.
        if (measureLineBean.isEditable()) {
            if (measureLineBean.getState() == 203) {
                // The local names swap start and end, and drawGuide gets them swapped back. So it
                // receives the bean's start, end, guide start and guide end in their own order.
                // The guide is drawn only when both guide points exist.
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // 绘制同段标尺 - 封装此方法为 绘制标尺
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                // 绘制
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
                // 标尺用于标出来正文切片中 录音切片数量操作
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(),
                            measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }
            } else if (measureLineBean.getState() == 206) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // 绘制
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                // 绘制
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else if (measureLineBean.getState() == 207) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else {
                measureLineBean.getState();
            }
        } else {
            // Non-editable lines draw handles only in 203. In 205 and 208 they draw only the
            // guide, the value and the voice marks.
            if (measureLineBean.getState() == 203) {
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else if (measureLineBean.getState() == 201) {
                // In state 201 the line appears only once an end point exists. The start cross is
                // always drawn.
                if (measureLineBean.getEndPoint() != null)
                    drawLine(canvas, measureLineBean);
                drawStartPointCross(canvas, measureLineBean.getStartPoint(), crossPaint);
            } else if (measureLineBean.getState() == 202) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawStartPointCross(canvas, measureLineBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, measureLineBean.getEndPoint(), crossPaint);
            } else if (measureLineBean.getState() == 204) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawCrossLine(canvas, measureLineBean.getStartPoint(), crossPaint);
                drawCrossLine(canvas, measureLineBean.getEndPoint(), crossPaint);
            } else if (measureLineBean.getState() == 205) {
                // 出现了结果，只准绘制 线和 文字
                // 绘制开始点和结束点的线
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // 测量值的绘制
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                // 语音标尺的绘制
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    // 绘制语音标尺的标记 markVoiceNum
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(),
                            measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }
            }  else if (measureLineBean.getState() == 208) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    // State 208 passes the line's own end points as guide points. It still needs
                    // both guide points set before it draws.
                    drawGuide(canvas, endPoint, startPoint, endPoint, startPoint, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    // 绘制语音标尺的标记 markVoiceNum
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(),
                            measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }
            }
        }
    }



    // 绘制测量线和圆弧
    private void drawMeasureLineAndCircle(Canvas canvas, MeasureLineCircleBean measureLineCircleBean) {
        // Uses the same state scheme as measure lines. Start and end are again swapped locally and
        // passed back to drawRealLine in the bean's order.
        if (measureLineCircleBean.isEditable()) {
            if (measureLineCircleBean.getState() == 203) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                // State 203 draws nothing if either end point is missing.
                if (measureLineCircleBean.getStartPoint() == null || measureLineCircleBean.getEndPoint() == null) {
                    return;
                }
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
                // 绘制辅助圆 和 指定点 - 用于拖动使用的十字架
                drawMeasureLineCircleAndCross(canvas, measureLineCircleBean, circlePaint);
            } else if (measureLineCircleBean.getState() == 206) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                PointF movePoint = measureLineCircleBean.getGuidePoint2End();
                PointF centerPoint = new PointF();
                // 获取到新的绘制点
                measureLineCircleBean.setGuidePoint2End(getThirdNewPoint(endPoint, startPoint, movePoint));
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
                // 绘制辅助圆 和 指定点 - 用于拖动使用的十字架
                drawMeasureLineCircleAndCross(canvas, measureLineCircleBean, circlePaint);
            } else if (measureLineCircleBean.getState() == 207) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                PointF movePoint = measureLineCircleBean.getGuidePoint2End();
                PointF centerPoint = new PointF();
                measureLineCircleBean.setGuidePoint2End(getThirdNewPoint(endPoint, startPoint, movePoint));
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
                // 圈定三点移动完毕
                drawMeasureLineCircleAndCross(canvas, measureLineCircleBean, circlePaint);
            } else if (measureLineCircleBean.getState() != 208 && measureLineCircleBean.getState() == 210) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, measureLineCircleBean, circlePaint);
            }
        } else {
            if (measureLineCircleBean.getState() == 203) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制默认线
                drawCircleDefault(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
            } else if (measureLineCircleBean.getState() == 211) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                String hValue = measureLineCircleBean.getMeasureValueH();
                // The height line needs both the value and the height value to be non-empty. It is
                // drawn first, so the line and circle lie over it.
                if (!TextUtils.isEmpty(measureLineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(hValue)) {
                    // 高度线
                    drawHeight(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                }
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
            } else if (measureLineCircleBean.getState() == 205) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                String hValue = measureLineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(measureLineCircleBean.getMeasureValue())
                        && !TextUtils.isEmpty(hValue)) {
                    // 高度线
                    drawHeight(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                }
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
            }
        }

    }

    // 绘制默认的圆弧
    private void drawCircleDefault(Canvas canvas, MeasureLineCircleBean measureLineCircleBean, Paint linePaint, int color) {
        // This sets style and color on the paint passed in, which is the shared linePaint. Later
        // draws with that paint inherit both.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);
        PointF p1 = measureLineCircleBean.getStartPoint();  //点一
        PointF p = measureLineCircleBean.getEndPoint(); //点二
        // 圆弧画图
        PointF centerPoint = new PointF((p.x - p1.x) / 2 + p1.x, p.y);
        float radius = getDistanceBetween(centerPoint, p1) < getDistanceBetween(centerPoint, p) ? getDistanceBetween(centerPoint, p1) : getDistanceBetween(centerPoint, p);
        // Start -180 with sweep 180 draws the half of the circle above the centre on the y-down
        // canvas.
        canvas.drawArc((centerPoint.x - radius) * mScale, (centerPoint.y - radius) * mScale,
                (centerPoint.x + radius) * mScale, (centerPoint.y + radius) * mScale, -180, 180, false, linePaint);
    }
}
