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
 * Coordinates in the beans are in unscaled units. Every draw call multiplies them, along with the
 * fixed radii and lengths, by mScale at the last step.
 */
public class MeasureViewFuchi extends FrameLayout {
    // 测量画面的比例
    private float mScale;
    private Paint circleTransPaint;
    private Paint RedPaint;//标记的内部画笔
    private Paint dashPaint;// 画虚线框的画笔
    private Paint arrowPaint;// 箭头的画笔
    private Paint valuePaint;// 线上文字的画笔
    private Paint outerFramePaint;// 画文字外框的画笔
    private Paint solidPaint;
    // 画面中文字的大小
    private int drawTextSize;
    private int crossLength;
    //放大倍数
    private float voiceScaleCircle;
    // 标记程序中是否按住鼠标
    private boolean isMouse;

    private void drawCircleDefault(Canvas canvas, MeasureLineCircleBean circle, Paint outerFramePaint, int color) {
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(color);
        PointF outerStartPoint = circle.getStartPoint();
        PointF outerEndPoint = circle.getEndPoint();

        // The centre takes the midpoint x but the end point's y. For a sloped chord the two
        // distances therefore differ, and r is the shorter one.
        float centrePointX = outerStartPoint.x + (outerEndPoint.x - outerStartPoint.x) / 2;
        PointF centrePoint = new PointF(centrePointX, outerEndPoint.y);
        float f = getDistanceBetween(centrePoint, outerStartPoint);
        float f1 = getDistanceBetween(centrePoint, outerEndPoint);
        float r;
        if (f < f1) {
            r = f;
        } else {
            r = f1;
        }

        // This is always the upper half on screen, from 180° sweeping 180° clockwise through 270°,
        // whatever the chord direction.
        canvas.drawArc((centrePoint.x - r) * mScale, (centrePoint.y - r) * mScale, (centrePoint.x + r) * mScale, (centrePoint.y + r) * mScale, -180, 180, false, outerFramePaint);
    }


    private void drawHeight(Canvas canvas, MeasureLineCircleBean circle, Paint measurePaint, int voiceMeasureLineColor) {
        // This stays empty when either value is missing, so the label reads just "R=".
        String strR = "";
        String height = circle.getMeasureValueH();
        String chord = circle.getMeasureValue();//是弦长，不是直径
        if (!TextUtils.isEmpty(chord) && !TextUtils.isEmpty(height)) {
            DecimalFormat df = new DecimalFormat("0");
            // The strings are only parsed when both are non-empty, and a non-numeric string throws
            // NumberFormatException. A height of 0 gives an infinite r instead of throwing.
            double chordD = Double.parseDouble(chord);
            double heightD = Double.parseDouble(height);
            //弓形高计算半径，格式化取整
            double r = (chordD * chordD + 4 * heightD * heightD) / (heightD * 8);
            // Example: chord 80 and height 20 give (6400 + 1600) / 160 = 50, formatted as "50".
            strR = df.format(r);
        }
        String rStr = "R=" + strR;
        PointF endPoint = circle.getEndPoint();
        PointF startPoint = circle.getStartPoint();
        PointF centrePoint = getCenterPoint(startPoint, endPoint);
        PointF movePoint = circle.getGuidePoint2End();
        //平移后的指引点
        PointF guidePoint3End = new PointF();
        // Both ends are shifted by movePoint minus the chord midpoint, so the copied chord is
        // centred on movePoint. Example: start (0,0), end (100,0) and movePoint (50,30) give
        // (0,30) and (100,30).
        guidePoint3End.x = startPoint.x + movePoint.x - centrePoint.x;
        guidePoint3End.y = startPoint.y + movePoint.y - centrePoint.y;
        PointF point3End = new PointF();
        point3End.x = endPoint.x + movePoint.x - centrePoint.x;
        point3End.y = endPoint.y + movePoint.y - centrePoint.y;
        // The R label goes along the shifted chord. The height label then goes along the connector
        // from its end back to endPoint.
        drawTextCircleValue(canvas, guidePoint3End, point3End, rStr, circle, outerFramePaint, valuePaint);
        drawGuide(canvas, point3End, endPoint, point3End, endPoint, measurePaint, arrowPaint, circle.getColor());//补全和另一端的端点之间的线
        drawTextCircleValue(canvas, point3End, endPoint, height, circle, outerFramePaint, valuePaint);
    }

    /**
     * Returns where the line through movePoint parallel to p1-p2 meets the perpendicular bisector
     * of p1-p2. Example: p1 (0,0), p2 (100,100) and movePoint (0,40) give (30,70). p1 and p2 must
     * differ in both x and y, otherwise k1 or 1/k1 is infinite and the result is not finite.
     */
    private PointF getThirdNewPoint(PointF p1, PointF p2, PointF movePoint) {
        PointF tempPointF = new PointF();
        PointF point = getCenterPoint(p1, p2);
        float k1;
        k1 = (p2.y - p1.y) / (p2.x - p1.x);
        float b1 = movePoint.y - k1 * movePoint.x;
        float b2 = point.y + point.x / k1;
        tempPointF.x = ((b2 - b1) * k1) / (k1 * k1 + 1);
        tempPointF.y = (b2 * k1 * k1 + b1) / (k1 * k1 + 1);
        return tempPointF;
    }

    /**
     * Midpoint of p1 and p2. Every branch reduces to the smaller coordinate plus half the gap.
     * Example: (10,40) and (30,20) give (20,30).
     */
    private PointF getCenterPoint(PointF p1, PointF p2) {
        PointF point = new PointF();
        float f1 = Math.abs(p1.x - p2.x);
        float f2 = Math.abs(p1.y - p2.y);
        if (p2.x > p1.x) {
            point.x = p1.x + f1 / 2;
            if (p1.y > p2.y) {
                point.y = p2.y + f2 / 2;
            } else {
                point.y = p1.y + f2 / 2;
            }
        } else {
            point.x = p2.x + f1 / 2;
            if (p1.y > p2.y) {
                point.y = p2.y + f2 / 2;
            } else {
                point.y = p1.y + f2 / 2;
            }
        }
        return point;
    }

    /**
     * 绘制旋转的引导线
     *
     * @param canvas
     * @param circle
     * @param outerFramePaint
     * @param color
     */
    private void drawCircleMove(Canvas canvas, MeasureLineCircleBean circle, Paint outerFramePaint, int color) {
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(color);
        PointF outerStartPoint = circle.getStartPoint();//起点
        PointF outerEndPoint = circle.getEndPoint();//终点
        PointF movePoint = circle.getGuidePoint2End();
        PointF movePoint3 = new PointF();
        PointF movePoint2 = new PointF();
        PointF centrePoint = new PointF();
        PointF centrePointNew = getCenterPoint(outerStartPoint, outerEndPoint);//原始中心点
        PointF centrePointNew1 = getCenterPoint(outerStartPoint, movePoint);//新的中心点
        //b1：弦的斜率是否为正（竖直或水平时为true）；b2：过移动点且平行于弦的直线在原中心点处是否位于原中心点下方
        boolean b1, b2 = true;
        PointF pointInLine = new PointF();
        // A vertical or horizontal chord would make a slope below infinite or zero. So the centre
        // is placed from movePoint and the signed half chord instead, with the sign following end
        // minus start.
        if (outerStartPoint.x == outerEndPoint.x) {
            float chordLength = (outerEndPoint.y - outerStartPoint.y) / 2;
            b1 = true;
            centrePoint.y = centrePointNew.y;
            centrePoint.x = movePoint.x - chordLength;
        } else if (outerStartPoint.y == outerEndPoint.y) {
            float chordLength = (outerEndPoint.x - outerStartPoint.x) / 2;
            b1 = true;
            centrePoint.x = centrePointNew.x;
            centrePoint.y = movePoint.y + chordLength;
        } else {
            // General case: the centre is where the perpendicular bisector of start-end meets the
            // bisector of start-movePoint, so the arc passes through all three points. Both slopes
            // must be finite and different. If movePoint lies on the chord line, k2 equals k1 and
            // this divides by zero. If movePoint.x equals the start x, k2 is infinite.
            float k1 = (outerEndPoint.y - outerStartPoint.y) / (outerEndPoint.x - outerStartPoint.x);//原始角度的斜率
            float b1s = centrePointNew.y + centrePointNew.x / k1;//原线段中垂线的直线公式的常数值
            float k2 = (movePoint.y - outerStartPoint.y) / (movePoint.x - outerStartPoint.x);//移动后角度的斜率
            float b2s = centrePointNew1.y + centrePointNew1.x / k2;//新线段中垂线的直线公式的常数值
            //中垂线两条坐标的交点就是圆心的坐标
            centrePoint.x = (b1s - b2s) * k1 * k2 / (k2 - k1);
            centrePoint.y = (b2s - b1s) * k1 / (k2 - k1) + b2s;
            //过移动点且平行于弦的直线，在原中心点x坐标处的y坐标值
            pointInLine.y = centrePointNew.x * k1 + (movePoint.y - movePoint.x * k1);
            if (pointInLine.y > centrePointNew.y) {
                b2 = true;
            } else {
                b2 = false;
            }
            b1 = k1 > 0;
        }

        double startAngle = calcuateAngle(centrePoint, outerStartPoint);
        double endAngle = calcuateAngle(centrePoint, outerEndPoint);
        // The radius is measured to the start point only. In the general case the centre is the
        // same distance from all three points.
        float radius = getDistanceBetween(centrePoint, outerStartPoint);
        // When calcuateAngle gives 0 for either endpoint, the arc falls back to the fixed upper
        // half circle, starting at 180° and sweeping 180°.
        if (startAngle == 0 || endAngle == 0) {
            canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, -180, 180, false, outerFramePaint);
            return;
        }
        //两种画法：从起点角度顺时针画到终点角度，或从终点角度画到起点角度
        if (!b1) {
            if (outerEndPoint.x > outerStartPoint.x) {
                if (!b2) {
                    // This draws clockwise from start to end. The difference is wrapped into
                    // 0..360, and start - 360 names the same direction on the Canvas. Example:
                    // start 300 and end 60 give a sweep of 120, from -60 to 60.
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius += 360;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (startAngle - 360), sweepRadius, false, outerFramePaint);
                } else {
                    // This draws clockwise from end to start instead, so the sweep is the
                    // complement of end - start. Example: start 60 and end 300 give 120, from -60
                    // to 60.
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius = (float) (startAngle - endAngle);
                    } else {
                        sweepRadius = 360 - sweepRadius;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (endAngle - 360), sweepRadius, false, outerFramePaint);
                }
            } else {
                if (!b2) {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius = (float) (startAngle - endAngle);
                    } else {
                        sweepRadius = 360 - sweepRadius;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (endAngle - 360), sweepRadius, false, outerFramePaint);
                } else {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius += 360;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (startAngle - 360), sweepRadius, false, outerFramePaint);
                }
            }
        } else {
            if (outerEndPoint.x > outerStartPoint.x) {
                if (!b2) {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius += 360;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (startAngle - 360), sweepRadius, false, outerFramePaint);
                } else {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius = (float) (startAngle - endAngle);
                    } else {
                        sweepRadius = 360 - sweepRadius;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (endAngle - 360), sweepRadius, false, outerFramePaint);
                }
            } else {
                if (!b2) {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius = (float) (startAngle - endAngle);
                    } else {
                        sweepRadius = 360 - sweepRadius;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (endAngle - 360), sweepRadius, false, outerFramePaint);
                } else {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius += 360;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (startAngle - 360), sweepRadius, false, outerFramePaint);
                }
            }
        }


    }

    /**
     * 以起点和终点的中点为圆心绘制弧线
     */
    private void drawCircle(Canvas canvas, MeasureLineCircleBean circle, Paint outerFramePaint, int color) {
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(color);
        PointF outerStartPoint = circle.getStartPoint();
        PointF outerEndPoint = circle.getEndPoint();
        PointF centrePoint = new PointF();
        float dx = Math.abs(outerStartPoint.x - outerEndPoint.x);
        float dy = Math.abs(outerStartPoint.y - outerEndPoint.y);
        // This is the same midpoint that getCenterPoint returns.
        if (outerEndPoint.x > outerStartPoint.x) {
            centrePoint.x = outerStartPoint.x + dx / 2;
            if (outerStartPoint.y > outerEndPoint.y) {
                centrePoint.y = outerEndPoint.y + dy / 2;
            } else {
                centrePoint.y = outerStartPoint.y + dy / 2;
            }
        } else {
            centrePoint.x = outerEndPoint.x + dx / 2;
            if (outerStartPoint.y > outerEndPoint.y) {
                centrePoint.y = outerEndPoint.y + dy / 2;
            } else {
                centrePoint.y = outerStartPoint.y + dy / 2;
            }
        }
        double startAngle = calcuateAngle(centrePoint, outerStartPoint);
        double endAngle = calcuateAngle(centrePoint, outerEndPoint);
        //终点角度为0时按360°计算
        float sweepAngle = (float) ((endAngle == 0 ? 360 : endAngle) - startAngle);
        if (sweepAngle < 0) {
            sweepAngle += 360;
        }
        // For a midpoint centre the two distances are equal, so r is half the chord length.
        float f = getDistanceBetween(centrePoint, outerStartPoint);
        float f1 = getDistanceBetween(centrePoint, outerEndPoint);
        float r;
        if (f < f1) {
            r = f;
        } else {
            r = f1;
        }
        canvas.drawArc((centrePoint.x - r) * mScale, (centrePoint.y - r) * mScale, (centrePoint.x + r) * mScale, (centrePoint.y + r) * mScale, (float) (startAngle - 360), sweepAngle, false, outerFramePaint);
    }

    private void drawNumInMeasureLine(Canvas canvas, PointF sLine, PointF eLine, int seriNum, boolean isVoice) {
        if (sLine == null || eLine == null) {
            return;
        }

        String temp = String.valueOf(seriNum);
        Rect rect;
        rect = new Rect();
        Paint targetPaint = new Paint();
        PointF pointF = new PointF((sLine.x + eLine.x) / 2, (sLine.y + eLine.y) / 2);
        // voiceScaleCircle is a field, so the 4 or 1 set here stays for later draws until the next
        // call.
        if (isVoice) {
            voiceScaleCircle = 4f;
        } else {
            voiceScaleCircle = 1f;
        }
        // targetPaint is sized without mScale, so the measured text height is in unscaled units
        // and can be added to pointF.y before scaling.
        targetPaint.setTextSize(drawTextSize * voiceScaleCircle);
        targetPaint.getTextBounds(temp, 0, temp.length(), rect);
        float height = rect.height();
        // The 24-unit disc is scaled with the text, so a voice label gets a ring four times as
        // large.
        canvas.drawCircle(pointF.x * mScale, pointF.y * mScale, 24 * 1 * mScale * voiceScaleCircle, solidPaint);//加粗定位点外圈
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(drawTextSize * mScale * voiceScaleCircle);
        //在测长线的中间绘制序号
        canvas.drawText(temp, pointF.x * mScale, (pointF.y + height / 2) * mScale, valuePaint);
    }

    /**
     * Rings are drawn for all three points before any cross, so the crosses paint over the rings.
     */
    private void drawAngleCircleAndCross(Canvas mCanvas, MeasureAngle measureAngle, Paint measurePaint) {
        PointF pointF1 = measureAngle.getStartPoint();
        PointF pointF2 = measureAngle.getEndPoint();
        PointF pointF3 = measureAngle.getBasePoint();

        //端点画圆
        drawAngleCircleAndCross(mCanvas, pointF1, measurePaint);
        drawAngleCircleAndCross(mCanvas, pointF2, measurePaint);
        drawAngleCircleAndCross(mCanvas, pointF3, measurePaint);
        //端点画十字线
        drawAngleCrossLine(mCanvas, pointF1, measurePaint);
        drawAngleCrossLine(mCanvas, pointF2, measurePaint);
        drawAngleCrossLine(mCanvas, pointF3, measurePaint);
    }

    /**
     * Rings come before crosses here too, so the crosses stay on top.
     */
    private void drawMeasureLineCircleAndCross(Canvas mCanvas, MeasureLineBean line, Paint measurePaint) {
        PointF newStartPoint = line.getStartPoint();
        PointF newEndPoint = line.getEndPoint();
        //圆
        drawCircleAndCross(mCanvas, newStartPoint, measurePaint);
        drawCircleAndCross(mCanvas, newEndPoint, measurePaint);
        //十字线
        drawCrossLine(mCanvas, newStartPoint, measurePaint);
        drawCrossLine(mCanvas, newEndPoint, measurePaint);
    }

    /**
     * The guide point gets the same ring and cross as both endpoints, with the crosses painted
     * last.
     */
    private void drawMeasureLineCircleAndCross(Canvas mCanvas, MeasureLineCircleBean circle, Paint measurePaint) {
        PointF pointF1 = circle.getStartPoint();
        PointF pointF2 = circle.getEndPoint();
        PointF pointF3 = circle.getGuidePoint2End();
        //端点画圆
        drawCircleAndCross(mCanvas, pointF1, measurePaint);
        drawCircleAndCross(mCanvas, pointF2, measurePaint);
        drawCircleAndCross(mCanvas, pointF3, measurePaint);
        //端点画十字线
        drawCrossLine(mCanvas, pointF1, measurePaint);
        drawCrossLine(mCanvas, pointF2, measurePaint);
        drawCrossLine(mCanvas, pointF3, measurePaint);
    }

    private void drawMeasureLineCircleAndTop(Canvas mCanvas, MeasureLineCircleBean circle, Paint measurePaint) {
        PointF point;
        PointF newStartPoint = circle.getStartPoint();
        PointF newEndPoint = circle.getEndPoint();
        PointF centerPoint = getCenterPoint(newStartPoint, newEndPoint);

        // Marks the point a quarter turn from the start direction around the chord midpoint.
        point = getThirdPoint(newStartPoint, newEndPoint,centerPoint);
        //圆
        drawCircleAndCross(mCanvas, point, measurePaint);
        //十字线
        drawCrossLine(mCanvas, point, measurePaint);
    }

    private PointF getThirdPoint(PointF newStartPoint,PointF newEndPoint, PointF centerPoint) {
        PointF point=new PointF();
        double angle = calcuateAngle(centerPoint,newStartPoint);
        // The value from calcuateAngle is used as degrees here.
        float radian = (float) Math.toRadians(angle + 90);
        float xw = Math.abs(newStartPoint.x - newEndPoint.x);
        float yh = Math.abs(newStartPoint.y - newEndPoint.y);
        // r is half the chord length, so the point lies on the circle that has the chord as its
        // diameter.
        float r = (float) Math.sqrt((xw/2)*(xw/2)+(yh/2)*(yh/2));
        //以中心点为圆心、半弦长为半径，取起点方向旋转90°处的点
        point.x = (float) (centerPoint.x + Math.cos(radian) * r);
        point.y = (float) (centerPoint.y + Math.sin(radian) * r);
        return point;
    }

    private void drawCircleAndCross(Canvas mCanvas, PointF circlePoint, Paint measureLinePaint) {
        // While isMouse is set, each point gets a 20-unit ring and a 30-unit dashed ring.
        // Otherwise it gets a single 50-unit ring in RedPaint.
        if (isMouse) {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 20 * mScale, measureLinePaint);
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 30 * mScale, dashPaint);//虚线圈
        } else {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 50 * mScale, RedPaint);
        }
    }

    private void drawTextCircleAndCross(Canvas mCanvas, PointF circlePoint, Paint measureLinePaint) {
        // Text points use larger rings than line endpoints. Without isMouse they get a 140-unit
        // ring in circleTransPaint.
        if (isMouse) {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 30 * mScale, measureLinePaint);
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 40 * mScale, dashPaint);//虚线圈
        } else {

            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 140 * mScale, circleTransPaint);//透明圈
        }
    }

    private void drawAngleCircleAndCross(Canvas mCanvas, PointF circlePoint, Paint measureLinePaint) {
        if (isMouse) {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 30 * mScale, measureLinePaint);
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 40 * mScale, dashPaint);//虚线圈
        } else {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 70 * mScale, RedPaint);
        }
    }

    /**
     * crossLength is set to 80 in both branches, but the cross is drawn only while isMouse is set.
     */
    private void drawAngleCrossLine(Canvas mCanvas, PointF Point, Paint measureExtendLinePaint) {
        if (isMouse) {
            crossLength = 80;
            mCanvas.drawLine((Point.x - crossLength) * mScale, Point.y * mScale, (Point.x + crossLength) * mScale, Point.y * mScale, measureExtendLinePaint);
            mCanvas.drawLine(Point.x * mScale, (Point.y - crossLength) * mScale, Point.x * mScale, (Point.y + crossLength) * mScale, measureExtendLinePaint);
        } else {
            crossLength = 80;
        }
    }

    private void drawTextCrossLine(Canvas mCanvas, PointF Point, Paint measureExtendLinePaint) {
        if (isMouse) {
            crossLength = 80;
            mCanvas.drawLine((Point.x - crossLength) * mScale, Point.y * mScale, (Point.x + crossLength) * mScale, Point.y * mScale, measureExtendLinePaint);
            mCanvas.drawLine(Point.x * mScale, (Point.y - crossLength) * mScale, Point.x * mScale, (Point.y + crossLength) * mScale, measureExtendLinePaint);
        } else {
            crossLength = 80;
        }
    }

}
