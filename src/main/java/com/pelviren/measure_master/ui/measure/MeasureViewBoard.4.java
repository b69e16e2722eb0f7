package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.pelviren.measure_master.model.MeasureBoardBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;

import java.text.DecimalFormat;

/**
 * Draws measurement marks. Bean coordinates are unscaled, and the arc drawing multiplies them by
 * mScale at draw time.
 */
public class MeasureViewBoard extends FrameLayout {
    private float mScale;

    private Paint circlePaint;
    private Paint crossPaint;
    private Paint arrowPaint;
    private Paint linePaint;
    private Paint valuePaint;
    private Paint outerFramePaint;

    /**
     * 解出等腰三角形的第三个点
     *
     * @param bottomStart  底边起始点
     * @param bottomEnd    底边终端点
     * @param topExistedPt 顶点已知坐标点
     */
    private PointF getThirdNewPoint(PointF bottomStart, PointF bottomEnd, PointF topExistedPt) {
        PointF thirdPoint = new PointF();
        PointF centerPoint = getCenterPoint(bottomStart, bottomEnd);// 底边中点坐标
        // The base must be neither vertical (k is infinite) nor horizontal (k=0 makes m infinite).
        // Either case gives NaN or Infinity rather than an exception.
        float k = (bottomEnd.y - bottomStart.y) / (bottomEnd.x - bottomStart.x);
        float d = topExistedPt.y - k * topExistedPt.x;
        float m = centerPoint.y + centerPoint.x / k;
        // 过已知点且平行于底边的直线与底边中垂线的交点
        thirdPoint.x = (m - d) * k / (k * k + 1);
        // Example: base (0,0)-(2,2), known point (2,4). Then k=1, d=2, m=2, and the result is
        // (0,2), which keeps the known point's distance from the base and is equidistant from both
        // base ends.
        thirdPoint.y = (m * k * k + d) / (k * k + 1);
        return thirdPoint;
    }

    /**
     * Returns the plain midpoint whatever the argument order. Example: (4,1) and (0,5) give (2,3).
     */
    private PointF getCenterPoint(PointF p1, PointF p2) {
        PointF center = new PointF();
        float xCha = Math.abs(p1.x - p2.x);
        float yCha = Math.abs(p1.y - p2.y);
        if (p2.x > p1.x) {
            center.x = p1.x + (xCha / 2);
            if (p1.y > p2.y) {
                center.y = p2.y + (yCha / 2);
            } else {
                center.y = p1.y + (yCha / 2);
            }
        } else {
            center.x = p2.x + (xCha / 2);
            if (p1.y > p2.y) {
                center.y = p2.y + (yCha / 2);
            } else {
                center.y = p1.y + (yCha / 2);
            }
        }
        return center;
    }

    /**
     * Dispatches on state code. Codes other than 201 to 205 and 208 draw nothing.
     */
    private void drawMeasureDraw(Canvas canvas, MeasureBoardBean lineBean) {
        // 203 is handed off entirely and skips every branch below.
        if (lineBean.getState() == 203) {
            drawMeasureLineCircleBoard(canvas, lineBean, circlePaint);
            return;
        }
        if (lineBean.getState() == 201) {
            // In 201 the end point may still be absent, but the start cross is always drawn.
            if (lineBean.getEndPoint() != null) {
                drawDraw(canvas, lineBean);
            }
            drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
        } else if (lineBean.getState() == 202) {
            PointF endPoint = lineBean.getEndPoint();
            PointF startPoint = lineBean.getStartPoint();
            PointF guideP2E = lineBean.getGuidePoint2End();
            PointF guideP2S = lineBean.getGuidPoint2Start();
            // The guide line is drawn only when both guide points exist. The end crosses are drawn
            // regardless.
            if (guideP2E != null && guideP2S != null) {
                drawGuide(canvas, startPoint, endPoint, guideP2S, guideP2E, linePaint, arrowPaint, lineBean.getColor());
            }
            drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
            drawEndPointCross(canvas, lineBean.getEndPoint(), crossPaint);
        } else if (lineBean.getState() == 204) {
            PointF endPoint = lineBean.getEndPoint();
            PointF startPoint = lineBean.getStartPoint();
            PointF guideP2E = lineBean.getGuidePoint2End();
            PointF guideP2S = lineBean.getGuidPoint2Start();
            if (guideP2E != null && guideP2S != null) {
                drawGuide(canvas, startPoint, endPoint, guideP2S, guideP2E, linePaint, arrowPaint, lineBean.getColor());
            }
            drawCrossLine(canvas, lineBean.getStartPoint(), crossPaint);
            drawCrossLine(canvas, lineBean.getEndPoint(), crossPaint);
        } else if (lineBean.getState() == 205) {
            PointF endPoint = lineBean.getEndPoint();
            PointF startPoint = lineBean.getStartPoint();
            PointF guideP2E = lineBean.getGuidePoint2End();
            PointF guideP2S = lineBean.getGuidPoint2Start();
            if (guideP2E != null && guideP2S != null) {
                drawGuide(canvas, startPoint, endPoint, guideP2S, guideP2E, linePaint, arrowPaint, lineBean.getColor());
            }
            drawTextBoard(canvas, lineBean, outerFramePaint, valuePaint);
            // A mark number of 0 means no number is drawn on the line.
            if (lineBean.getMarkVoiceNum() != 0) {
                drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
            }
        } else if (lineBean.getState() == 208) {
            PointF endPoint = lineBean.getEndPoint();
            PointF startPoint = lineBean.getStartPoint();
            PointF guideP2E = lineBean.getGuidePoint2End();
            PointF guideP2S = lineBean.getGuidPoint2Start();
            if (guideP2E != null && guideP2S != null) {
                // 208 still requires both guide points, but the arrowed line joins start and end
                // directly.
                drawGuide(canvas, startPoint, endPoint, startPoint, endPoint, linePaint, arrowPaint, lineBean.getColor());
            }
            drawTextBoard(canvas, lineBean, outerFramePaint, valuePaint);
            if (lineBean.getMarkVoiceNum() != 0) {
                drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
            }
        }
    }

    /**
     * Editable beans use the guide-driven arc (drawCircleMove). Non-editable 203 uses the fixed
     * upper semicircle instead. Later draws paint over earlier ones.
     */
    private void drawMeasureLineAndCircle(Canvas canvas, MeasureLineCircleBean lineCircleBean) {
        if (lineCircleBean.isEditable()) {
            if (lineCircleBean.getState() == 203) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                // Only state 203 bails out when an endpoint is missing.
                if (lineCircleBean.getStartPoint() == null || lineCircleBean.getEndPoint() == null) {
                    return;
                }
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() == 206) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                PointF guideP2E = lineCircleBean.getGuidePoint2End();

                // Writes the corrected guide back into the bean before drawCircleMove reads it, so
                // later frames start from the snapped point. Start and end are not null-checked on
                // this path.
                lineCircleBean.setGuidePoint2End(getThirdNewPoint(startPoint, endPoint, guideP2E));

                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() == 207) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                PointF guideP2E = lineCircleBean.getGuidePoint2End();

                lineCircleBean.setGuidePoint2End(getThirdNewPoint(startPoint, endPoint, guideP2E));

                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() == 210) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            }
        } else { // 不能进行编辑
            if (lineCircleBean.getState() == 203) {
                PointF endPoint = lineCircleBean.getEndPoint();
                drawRealLine(canvas, lineCircleBean.getStartPoint(), endPoint, linePaint, lineCircleBean.getColor(), false);
                drawCircleDefault(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            } else if (lineCircleBean.getState() == 211) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                String hDis = lineCircleBean.getMeasureValueH();
                // Height and radius labels need both strings non-empty, because drawHeight parses
                // them.
                if (!TextUtils.isEmpty(lineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(hDis))
                    drawHeight(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            } else if (lineCircleBean.getState() == 205) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                String hDis = lineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(lineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(hDis))
                    drawHeight(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            }
        }
    }

    // 以两端点横向中点为圆心、到两端点的较短距离为半径画上半圆
    private void drawCircleDefault(Canvas canvas, MeasureLineCircleBean lineCircleBean, Paint linePaint, int color) {
        // Style and colour stay set on the shared linePaint for whatever draws with it next.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);
        PointF startP = lineCircleBean.getStartPoint();
        PointF endP = lineCircleBean.getEndPoint();
        PointF center = new PointF(startP.x + (endP.x - startP.x) / 2.0f, endP.y);
        float shortAxis = getDistanceBetween(center, startP) < getDistanceBetween(center, endP) ? getDistanceBetween(center, startP) : getDistanceBetween(center, endP);
        // In drawArc, -180 is the left point and a 180 sweep passes the top, giving the upper half
        // on screen. Example: start (0,10), end (20,10) gives centre (10,10), radius 10, oval
        // (0,0)-(20,20) before mScale.
        canvas.drawArc((center.x - shortAxis) * mScale, (center.y - shortAxis) * mScale, (center.x + shortAxis) * mScale, (center.y + shortAxis) * mScale, -180, 180, false, linePaint);
    }

    // 画半径与拱高标注
    private void drawHeight(Canvas canvas, MeasureLineCircleBean bean, Paint linePaint, int color) {
        String hDis = bean.getMeasureValueH();
        String valueString = bean.getMeasureValue();
        String radius = "";
        if (!TextUtils.isEmpty(valueString) && !TextUtils.isEmpty(hDis)) {
            // Throws NumberFormatException if either string is not numeric. If either string is
            // empty, radius stays "" and only "R=" is shown.
            double xDis = Double.parseDouble(valueString);
            double hDisDo = Double.parseDouble(hDis);
            DecimalFormat fmt = new DecimalFormat("0");
            // Radius from chord c and arc height h: R = (4h² + c²) / (8h). Example: c=120, h=20
            // gives 16000/160 = 100, shown as "R=100". The "0" pattern drops decimals.
            double mRadius = (4 * hDisDo * hDisDo + xDis * xDis) / (8 * hDisDo);
            radius = fmt.format(mRadius);
        }
        PointF endP = bean.getEndPoint();
        PointF startP = bean.getStartPoint();
        PointF leftCenter = getCenterPoint(startP, endP);
        PointF guidP2E = bean.getGuidePoint2End();
        // Shifts the chord by (guide - chord midpoint) so the radius label sits on the guide side.
        // Example: start (0,0), end (120,0), guide (60,-20) gives (0,-20)-(120,-20). The height
        // label then runs from the shifted end back to the real end.
        PointF mStartP2S = new PointF();
        mStartP2S.x = startP.x + guidP2E.x - leftCenter.x;
        mStartP2S.y = startP.y + guidP2E.y - leftCenter.y;
        PointF mEndP2E = new PointF();
        mEndP2E.x = endP.x + guidP2E.x - leftCenter.x;
        mEndP2E.y = endP.y + guidP2E.y - leftCenter.y;
        drawTextCircleValue(canvas, mStartP2S, mEndP2E, "R=" + radius, bean, outerFramePaint, valuePaint);
        drawGuide(canvas, mEndP2E, endP, mEndP2E, endP, linePaint, arrowPaint, bean.getColor());
        drawTextCircleValue(canvas, mEndP2E, endP, hDis, bean, outerFramePaint, valuePaint);
    }

    // 画圆及边线
    private void drawCircleMove(Canvas canvas, MeasureLineCircleBean lineCircleBean, Paint linePaint, int color) {
        // Style and colour stay set on the shared linePaint for whatever draws with it next.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);

        PointF startPointF = lineCircleBean.getStartPoint();
        PointF endPointF = lineCircleBean.getEndPoint();
        PointF guidePoint2End = lineCircleBean.getGuidePoint2End();

        PointF circleCenterF = new PointF();
        PointF endbottomMidPoint = getCenterPoint(startPointF, endPointF);
        PointF guidbottomMidPoint = getCenterPoint(startPointF, guidePoint2End);
        PointF midbottomTopPoint = new PointF();
        boolean turnRight = false;
        boolean verticleToBootom = false;

        // 圆心位置
        if (startPointF.x == endPointF.x) { // 垂直
            // Vertical chord. The centre stays level with the chord midpoint and sits half the
            // signed chord length to the left of guide.x. Both flags are forced true.
            float heightCircle2Char = (endPointF.y - startPointF.y) / 2;
            circleCenterF.y = endbottomMidPoint.y;
            circleCenterF.x = guidePoint2End.x - heightCircle2Char;
            verticleToBootom = true;
            turnRight = true;
        } else if (startPointF.y == endPointF.y) { // 水平
            // Horizontal chord. The centre stays under the chord midpoint and sits half the signed
            // chord length below guide.y.
            float widthChar = (endPointF.x - startPointF.x) / 2;
            circleCenterF.x = endbottomMidPoint.x;
            circleCenterF.y = guidePoint2End.y + widthChar;
            verticleToBootom = true;
            turnRight = true;
        } else { // 任意
            // 底边中垂线 y=-x/k+m
            float k = (endPointF.y - startPointF.y) / (endPointF.x - startPointF.x);
            float m = endbottomMidPoint.y + endbottomMidPoint.x / k;

            // 起点与导向点连线的中垂线
            float k2 = (guidePoint2End.y - startPointF.y) / (guidePoint2End.x - startPointF.x);
            float m2 = guidbottomMidPoint.y + guidbottomMidPoint.x / k2;

            // Intersection of the two perpendicular bisectors, i.e. the centre of the circle
            // through start, end and guide. Example: start (0,-2), end (4,2), guide (-2,2) gives
            // k=1, m=2, k2=-2, m2=0.5, so the centre is (1,1). Needs k2 nonzero and finite and k2
            // != k. Otherwise float division yields Infinity or NaN, and no exception is thrown.
            circleCenterF.x = (m - m2) * k * k2 / (k2 - k);
            circleCenterF.y = (m2 - m) * k / (k2 - k) + m2;

            // 过导向点且平行于底边的直线在底边中点处的 y 值
            float oldV = guidePoint2End.y - k * guidePoint2End.x;
            midbottomTopPoint.y = oldV + k * endbottomMidPoint.x;
            // True when the line through the guide parallel to the base lies below the base
            // midpoint on screen, since canvas y grows downward.
            verticleToBootom = (midbottomTopPoint.y > endbottomMidPoint.y);

            turnRight = (k > 0);
        }
        double fAngle = calcuateAngle(circleCenterF, startPointF);
        double lAngle = calcuateAngle(circleCenterF, endPointF);
        // Radius is taken from the start point only.
        float circleRadius = getDistanceBetween(circleCenterF, startPointF);
        // turnRight does not change which arc is drawn. In both halves the arc runs from fAngle to
        // lAngle when verticleToBootom differs from (endPointF.x > startPointF.x), and from lAngle
        // to fAngle otherwise. If either angle is exactly 0, the upper semicircle below is drawn
        // instead.
        if (fAngle != 0 && lAngle != 0) {
            // 按终点在起点左右及导向点所在一侧，决定圆弧从起点还是终点开始画
            if (turnRight) {
                if (!verticleToBootom) {
                    if (endPointF.x > startPointF.x) {
                        // Brings the sweep into [0,360) so drawArc always goes forward. Example:
                        // fAngle 300, lAngle 60 gives sweep -240, drawn as 120. Subtracting 360
                        // from the start angle does not move it.
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (fAngle - 360),
                                sweep < 0 ? sweep + 360 : sweep,
                                false, linePaint);

                    } else {
                        // Same arc traversed from lAngle back to fAngle. With lAngle 60 and fAngle
                        // 300, it starts at 60 and sweeps 240.
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (lAngle - 360),
                                sweep < 0 ? (float) (fAngle - lAngle) : 360 - sweep,
                                false, linePaint);

                    }
                } else {
                    if (endPointF.x > startPointF.x) {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (lAngle - 360),
                                sweep < 0 ? (float) (fAngle - lAngle) : 360 - sweep,
                                false, linePaint);

                    } else {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (fAngle - 360),
                                sweep < 0 ? sweep + 360 : sweep,
                                false, linePaint);
                    }

                }
            } else {
                if (verticleToBootom) {
                    if (endPointF.x > startPointF.x) {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (lAngle - 360),
                                sweep < 0 ? (float) (fAngle - lAngle) : 360 - sweep,
                                false, linePaint);

                    } else {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (fAngle - 360),
                                sweep < 0 ? sweep + 360 : sweep,
                                false, linePaint);

                    }
                } else {
                    if (endPointF.x > startPointF.x) {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (fAngle - 360),
                                sweep < 0 ? sweep + 360 : sweep,
                                false, linePaint);
                    } else {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (lAngle - 360),
                                sweep < 0 ? (float) (fAngle - lAngle) : 360 - sweep,
                                false, linePaint);
                    }
                }
            }
        } else { // 否则画上半圆
            canvas.drawArc(
                    (circleCenterF.x - circleRadius) * mScale,
                    (circleCenterF.y - circleRadius) * mScale,
                    (circleCenterF.x + circleRadius) * mScale,
                    (circleCenterF.y + circleRadius) * mScale,
                    -180,
                    180,
                    false, linePaint);
        }
    }
}
