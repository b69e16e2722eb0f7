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

/**
 * Geometry is held in model coordinates. Every canvas coordinate and length is multiplied by
 * mScale only at draw time.
 */
public class MeasureViewNoBoard extends FrameLayout {
   
    private int drawTextSize;
    private Paint valuePaint;
    private Paint dashPaint;
    private Paint arrowPaint;
    private Paint RedPaint;
    private Paint outerFramePaint;
    private Paint circleTransPaint;
    private Paint solidPaint;
    private int crossLength;
    private float voiceScaleCircle;
    private float mScale;
    private boolean isMouse;

    private void drawCircleDefault(Canvas canvas, MeasureLineCircleBean bean, Paint paint, int circleColor) {
        // The style and color are set on the caller's paint and remain set afterwards.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleColor);
        PointF start = bean.getStartPoint();
        PointF end = bean.getEndPoint();
        PointF center = new PointF();
        float r;
        // The center takes the horizontal midpoint but end's y. The radius is the nearer of the
        // two endpoints.
        float ox = (end.x - start.x) / 2 + start.x;
        center.x = ox;
        center.y = end.y;
        float gr1 = getDistanceBetween(center, start);
        float gr2 = getDistanceBetween(center, end);
        r = gr1 < gr2 ? gr1 : gr2;
        // Because y grows downward, a start of -180 with a sweep of 180 draws the half above the
        // center.
        canvas.drawArc((center.x - r) * mScale, (center.y - r) * mScale, (center.x + r) * mScale, (center.y + r) * mScale, -180, 180, false, paint);
    }
    private void drawHeight(Canvas canvas, MeasureLineCircleBean bean, Paint paintOutLine, int circleColor) {
        String hvalue = bean.getMeasureValueH();
        String value = bean.getMeasureValue();
        String circleR = "";
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(hvalue)) {
            double v = Double.parseDouble(value);
            double h = Double.parseDouble(hvalue);
            // Radius from chord length v and arch height h is R = (v² + 4h²) / (8h). For v = 80
            // and h = 20 that is 8000 / 160 = 50, shown as "R=50". If either string is empty the
            // label stays as a bare "R=". A non-numeric string makes parseDouble throw.
            circleR = new DecimalFormat("0").format((v * v + 4 * h * h) / (h * 8));
        }
        PointF end = bean.getEndPoint();
        PointF start = bean.getStartPoint();
        PointF center = getCenterPoint(start, end);
        PointF moveGuidePoint2End = bean.getGuidePoint2End();
        PointF gPoint1 = new PointF();
        PointF gPoint2 = new PointF();
        // Start and end are shifted by the offset from the chord midpoint to the guide point, so
        // the label line runs parallel to the chord through the guide point. For a chord
        // (0,0)-(100,0) with guide (50,-30) this gives (0,-30) and (100,-30).
        gPoint1.x = start.x + moveGuidePoint2End.x - center.x;
        gPoint1.y = start.y + moveGuidePoint2End.y - center.y;
        gPoint2.x = end.x + moveGuidePoint2End.x - center.x;
        gPoint2.y = end.y + moveGuidePoint2End.y - center.y;
        drawTextCircleValue(canvas, gPoint1, gPoint2, "R=" + circleR, bean, outerFramePaint, valuePaint);

        drawGuide(canvas, gPoint2, end, gPoint2, end, paintOutLine, arrowPaint, bean.getColor());
        drawTextCircleValue(canvas, gPoint2, end, hvalue, bean, outerFramePaint, valuePaint);
    }

    /**
     * 1.端点得到第三点
     */
    private PointF getThirdNewPoint(PointF start, PointF end, PointF mGuidePoint2End) {
        // Projects the guide point onto the chord's perpendicular bisector. It meets the line
        // through the guide with slope k1 (intercept b1) and the bisector with slope -1/k1
        // (intercept b2). Both k1 and 1/k1 are used, so the chord must be neither vertical nor
        // horizontal. For start (0,0), end (100,100) and guide (0,40): b1 = 40, b2 = 100, result
        // (30,70).
        PointF result = new PointF();
        PointF gc = getCenterPoint(start, end);
        float k1 = (end.y - start.y) / (end.x - start.x);
        float b1 = mGuidePoint2End.y - mGuidePoint2End.x * k1;

        float b2 = gc.y + gc.x / k1;

        result.x = (b2 - b1) * k1 / (k1 * k1 + 1);
        result.y = (b2 * k1 * k1 + b1) / (k1 * k1 + 1);
        return result;
    }


    /**
     * Gives the midpoint whichever endpoint comes first. Start (10,40) and end (30,20) give
     * (20,30).
     */
    private PointF getCenterPoint(PointF start, PointF end) {
        PointF point = new PointF();
        float distanceX = Math.abs(start.x - end.x);
        float distanceY = Math.abs(start.y - end.y);
        if (end.x > start.x) {
            point.x = start.x + distanceX / 2;
            if (start.y > end.y) {
                point.y = end.y + distanceY / 2;
            } else {
                point.y = start.y + distanceY / 2;
            }
        } else {
            point.x = end.x + distanceX / 2;
            if (start.y > end.y) {
                point.y = end.y + distanceY / 2;
            } else {
                point.y = start.y + distanceY / 2;
            }
        }
        return point;
    }

    private void drawCircleMove(Canvas canvas, MeasureLineCircleBean bean, Paint paintOutLine, int circleColor) {
        paintOutLine.setStyle(Paint.Style.STROKE);
        paintOutLine.setColor(circleColor);
        PointF start = bean.getStartPoint();
        PointF end = bean.getEndPoint();

        PointF mGuidPoint2End = bean.getGuidePoint2End();

        int orientationY = 1;
        int orientationX = 1;
        PointF mCenterPoint = new PointF();
        PointF mCenterGuidePoint = new PointF();
        PointF cGuidePoint2End = new PointF();
        PointF guideCenter = getCenterPoint(start, end);
        PointF guideStart2End = getCenterPoint(start, mGuidPoint2End);


        float vShortLine = 0, vLongLine = 0;
        // For a vertical chord the center sits at the chord's mid height, half the signed chord
        // length left of guide.x. For start (100,0), end (100,200) and guide (300,100) the center
        // is (200,100). A chord drawn upward moves it right instead.
        if (start.x == end.x) {
            vShortLine = (end.y - start.y) / 2;
            vLongLine = mGuidPoint2End.x - vShortLine;
            mCenterPoint.y = guideCenter.y;
            mCenterPoint.x = vLongLine;
        } else if (start.y == end.y) {
            vShortLine = (end.x - start.x) / 2;
            vLongLine = mGuidPoint2End.y + vShortLine;
            mCenterPoint.x = guideCenter.x;
            mCenterPoint.y = vLongLine;
        } else {
            // 圆心为两条中垂线的交点
            float rateS = (end.y - start.y) / (end.x - start.x);
            // b1 is the intercept of the chord's perpendicular bisector, which has slope -1/rateS
            // and passes through the chord midpoint.
            float b1 = guideCenter.y + guideCenter.x / rateS;
            float rateStart2End = (mGuidPoint2End.y - start.y) / (mGuidPoint2End.x - start.x);


            //由始点和引导点构造连线
            float bStart2End = guideStart2End.y + guideStart2End.x / rateStart2End;


            // This is the intersection of y = -x/rateS + b1 and y = -x/rateStart2End + bStart2End.
            // If the guide point lies on the chord's line the denominator is zero and the float
            // result is not finite.
            mCenterPoint.x = (b1 - bStart2End) * rateS * rateStart2End / (rateStart2End - rateS);
            mCenterPoint.y = (bStart2End - b1) * rateS / (rateStart2End - rateS) + bStart2End;

            // b0 is the intercept of the line through the guide point parallel to the chord.
            // mCenterGuidePoint.y is that line's y at the midpoint's x.
            float b0 = mGuidPoint2End.y - mGuidPoint2End.x * rateS;
            mCenterGuidePoint.y = guideCenter.x * rateS + b0;

            // orientationX is 1 when that parallel line passes below the chord midpoint on screen,
            // where y grows downward.
            if (mCenterGuidePoint.y > guideCenter.y) {
                orientationX = 1;
            } else {
                orientationX = 0;
            }

            if (rateS > 0) {
                orientationY = 1;
            } else {
                orientationY = 0;
            }


        }

        double startAngle = calcuateAngle(mCenterPoint, start);
        double endAngle = calcuateAngle(mCenterPoint, end);

        float gr = getDistanceBetween(mCenterPoint, start);
        // If either angle is exactly 0, the upper half circle about the computed center is drawn
        // instead.
        if (startAngle == 0 || endAngle == 0) {
            canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, -180, 180, false, paintOutLine);
        } else {
            // Two arc forms are used below. One starts at startAngle and sweeps clockwise to
            // endAngle. The other starts at endAngle and sweeps clockwise to startAngle.
            // Subtracting 360 from the start names the same direction on the circle. Which form is
            // drawn depends on whether end lies right of start and on orientationX. For start 300
            // and end 30 the first form sweeps 90 from -60.
            if (orientationY == 0) {
                if (end.x > start.x) {
                    if (orientationX == 0) {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? drawAngle + 360 : drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
                    } else {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? (float) (startAngle - endAngle) : 360 - drawAngle;


                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (endAngle - 360), drawAngle, false, paintOutLine);
                    }
                } else {
                    if (orientationX == 0) {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? (float) (startAngle - endAngle) : 360 - drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (endAngle - 360), drawAngle, false, paintOutLine);

                    } else {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? drawAngle + 360 : drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
                    }
                }
            } else {
                if (end.x > start.x) {
                    if (orientationX == 0) {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? drawAngle + 360 : drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
                    } else {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? (float) (startAngle - endAngle) : 360 - drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (endAngle - 360), drawAngle, false, paintOutLine);

                    }
                } else {
                    if (orientationX == 0) {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? (float) (startAngle - endAngle) : 360 - drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (endAngle - 360), drawAngle, false, paintOutLine);

                    } else {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? drawAngle + 360 : drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
                    }
                }
            }


        }


    }

    private void drawCircle(Canvas canvas, MeasureLineCircleBean bean, Paint paintOutLine, int circleColor) {
        paintOutLine.setStyle(Paint.Style.STROKE);
        paintOutLine.setColor(circleColor);
        PointF start = bean.getStartPoint();
        PointF end = bean.getEndPoint();
        PointF mCenterPoint = new PointF();
        float distanceX = Math.abs(start.x - end.x);
        float distanceY = Math.abs(start.y - end.y);

        if (end.x > start.x) {
            mCenterPoint.x = start.x + distanceX / 2;
            if (start.y > end.y) {
                mCenterPoint.y = end.y + distanceY / 2;
            } else {
                mCenterPoint.y = start.y + distanceY / 2;
            }
        } else {
            mCenterPoint.x = end.x + distanceX / 2;
            if (start.y > end.y) {
                mCenterPoint.y = end.y + distanceY / 2;
            } else {
                mCenterPoint.y = start.y + distanceY / 2;
            }
        }

        double startAngle = calcuateAngle(mCenterPoint, start);
        double endAngle = calcuateAngle(mCenterPoint, end);
        // An end angle of 0 is counted as 360, so the sweep from startAngle is measured up to a
        // full turn.
        if (endAngle == 0) {
            endAngle = 360;
        }
        float drawAngle = (float) (endAngle - startAngle);
        float gr1 = getDistanceBetween(mCenterPoint, start);
        float gr2 = getDistanceBetween(mCenterPoint, end);
        // Both distances are half the chord. Taking the smaller keeps float rounding from
        // enlarging the radius.
        float gr = gr1 < gr2 ? gr1 : gr2;
        drawAngle = drawAngle < 0 ? 360 + drawAngle : drawAngle;
        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
    }

    private void drawNumInMeasureLine(Canvas canvas, PointF startPoint, PointF endPoint, int num, boolean circle) {
        // If either end is missing, nothing is drawn.
        if (startPoint == null || endPoint == null) {
            return;
        }
        String text = String.valueOf(num);
        Paint boundPaint = new Paint();
        Rect bound = new Rect();
        PointF textPoint = new PointF((startPoint.x + endPoint.x) / 2, (startPoint.y + endPoint.y) / 2);
        // Badges on circles are drawn four times larger, for example radius 96 instead of 24. The
        // factor is kept in a field.
        voiceScaleCircle = circle ? 4 : 1;
        boundPaint.setTextSize(drawTextSize * voiceScaleCircle);
        // Bounds are measured at the unscaled size, so textHeight is in the same model units as
        // textPoint and is scaled with it. Adding half the height lowers the baseline so the
        // digits sit centered in the badge.
        boundPaint.getTextBounds(text, 0, text.length(), bound);
        float textHeight = bound.height();
        float numRadius = 24;
        canvas.drawCircle(textPoint.x * mScale, (textPoint.y * mScale), mScale * numRadius * voiceScaleCircle, solidPaint);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // The alignment and size set here stay on valuePaint after return.
        valuePaint.setTextSize(drawTextSize * mScale * voiceScaleCircle);
        canvas.drawText(text, textPoint.x * mScale, (textPoint.y + textHeight / 2) * mScale, valuePaint);

    }


    private void drawAngleCircleAndCross(Canvas canvas, MeasureAngle info, Paint outRedPaint) {
        PointF start = info.getStartPoint();
        PointF end = info.getEndPoint();
        PointF center = info.getBasePoint();
        // All three circles are drawn before the crosses, so the crosses paint over them.
        drawAngleCircleAndCross(canvas, start, outRedPaint);
        drawAngleCircleAndCross(canvas, end, outRedPaint);
        drawAngleCircleAndCross(canvas, center, outRedPaint);
        drawAngleCrossLine(canvas, start, outRedPaint);
        drawAngleCrossLine(canvas, end, outRedPaint);
        drawAngleCrossLine(canvas, center, outRedPaint);
    }

    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineBean info, Paint outRedPaint) {
        PointF start = info.getStartPoint();
        PointF end = info.getEndPoint();
        drawCircleAndCross(canvas, start, outRedPaint);
        drawCircleAndCross(canvas, end, outRedPaint);
        drawCrossLine(canvas, start, outRedPaint);
        drawCrossLine(canvas, end, outRedPaint);
    }

    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineCircleBean info, Paint outRedPaint) {
        PointF start = info.getStartPoint();
        PointF end = info.getEndPoint();
        PointF top = info.getGuidePoint2End();
        drawCircleAndCross(canvas, start, outRedPaint);
        drawCircleAndCross(canvas, end, outRedPaint);
        drawCircleAndCross(canvas, top, outRedPaint);
        drawCrossLine(canvas, start, outRedPaint);
        drawCrossLine(canvas, end, outRedPaint);
        drawCrossLine(canvas, top, outRedPaint);
    }

    private void drawMeasureLineCircleAndTop(Canvas canvas, MeasureLineCircleBean info, Paint outRedPaint) {

        PointF center = getCenterPoint(info.getStartPoint(), info.getEndPoint());
        PointF top = getThirdPoint(info.getStartPoint(), info.getEndPoint(), center);
        drawCircleAndCross(canvas, top, outRedPaint);
        drawCrossLine(canvas, top, outRedPaint);

    }

    private PointF getThirdPoint(PointF start, PointF end, PointF center) {
        PointF point = new PointF();
        // The angle is used as degrees. Turning start a quarter turn about center at half the
        // chord length gives a point on the circle that has the chord as its diameter. For start
        // (0,0), end (200,0) and center (100,0), gr = 100.
        double mAngle = calcuateAngle(center, start);
        mAngle += 90;
        float rotateRad = (float) Math.toRadians(mAngle);
        float distanceX = Math.abs(start.x - end.x);
        float distanceY = Math.abs(start.y - end.y);
        float gr = (float) Math.sqrt(distanceX / 2 * distanceX / 2 + distanceY / 2 * distanceY / 2);
        point.x = (float) (center.x + gr * Math.cos(rotateRad));
        point.y = (float) (center.y + gr * Math.sin(rotateRad));
        return point;
    }


    private void drawCircleAndCross(Canvas canvas, PointF info, Paint outRedPaint) {
        // Mouse input draws a small ring plus a dashed ring. Touch input draws one larger 50-unit
        // circle.
        if (isMouse) {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 20 * mScale, outRedPaint);
            canvas.drawCircle(info.x * mScale, info.y * mScale, 30 * mScale, dashPaint);
        } else {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 50 * mScale, RedPaint);
        }
    }

    private void drawTextCircleAndCross(Canvas canvas, PointF info, Paint outRedPaint) {
        if (isMouse) {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 30 * mScale, outRedPaint);
            canvas.drawCircle(info.x * mScale, info.y * mScale, 40 * mScale, dashPaint);
        } else {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 140 * mScale, circleTransPaint);
        }

    }

    private void drawAngleCircleAndCross(Canvas canvas, PointF info, Paint paint) {
        if (isMouse) {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 30 * mScale, paint);
            canvas.drawCircle(info.x * mScale, info.y * mScale, 40 * mScale, dashPaint);
        } else {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 70 * mScale, RedPaint);
        }
    }

    private void drawAngleCrossLine(Canvas canvas, PointF info, Paint paint) {
        if (isMouse) {
            // Crosses are drawn only for mouse input. Each arm reaches 80 model units past the
            // point, 160 across before mScale.
            crossLength = 80;
            canvas.drawLine((info.x - crossLength) * mScale, (info.y) * mScale, (info.x + crossLength) * mScale, (info.y) * mScale, paint);
            canvas.drawLine((info.x) * mScale, (info.y - crossLength) * mScale, (info.x) * mScale, (info.y + crossLength) * mScale, paint);

        } else {
            crossLength = 80;
        }


    }

    private void drawTextCrossLine(Canvas canvas, PointF info, Paint paint) {
        if (isMouse) {
            crossLength = 80;
            canvas.drawLine((info.x - crossLength) * mScale, (info.y) * mScale, (info.x + crossLength) * mScale, (info.y) * mScale, paint);
            canvas.drawLine((info.x) * mScale, (info.y - crossLength) * mScale, (info.x) * mScale, (info.y + crossLength) * mScale, paint);

        } else {
            crossLength = 80;
        }
    }


}
