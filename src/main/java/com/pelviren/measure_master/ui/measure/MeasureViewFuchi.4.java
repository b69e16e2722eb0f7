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
 * Draws measurement lines, point-to-point measurements and angles onto a canvas. Geometry is kept
 * in picture coordinates and multiplied by mScale only at draw time.
 */
public class MeasureViewFuchi extends FrameLayout {


    /**
     * Recomputed on each angle label draw, so they hold the size of the last label drawn.
     */
    private int ANGLE_RECT_WIDTH;
    private int ANGLE_RECT_HEIGHT;
    private int drawTextSize;
    private Paint linePaint;
    private Paint crossPaint;
    private Paint valuePaint;
    private Paint outerFramePaint;
    private Paint arrowPaint;
    private Paint circlePaint;

    /**
     * Factor from picture coordinates to canvas coordinates; hit regions are not scaled by it.
     */
    private float mScale;

    private float mPicHeight;
    private float mPicWidth;
    /**
     * Arc radius factor applied to the shorter arm, and the floor on that arm length.
     */
    private float angleRatioLength;
    private float angleMinLength;


    /**
     * 绘制文字
     */
    private void drawAngleTextValue(Canvas canvas, PointF lineStartPoint, PointF lineEndPoint, MeasureAngle angle,
                                    Paint outFramePaint, Paint valuePaint2) {
        //角度的中间点添加
        PointF startPoint = angle.getBasePoint();
        PointF guideStart = getPointByTwoPoints(angle.getBasePoint(), lineStartPoint, 150.0F);
        PointF guideEnd = getPointByTwoPoints(angle.getBasePoint(), lineEndPoint, 150.0F);

        // Adding both guide points and subtracting the vertex gives the far corner of a rhombus
        // with 150-long sides, which lies on the bisector of the angle. Example: vertex (0,0) with
        // arms toward (100,0) and (0,100) gives guides (150,0) and (0,150) and a corner at
        // (150,150).
        PointF angleMidlePoint = new PointF(guideEnd.x - startPoint.x + guideStart.x, guideStart.y - startPoint.y + guideEnd.y);

        double startAngle = calcuateAngle(startPoint, lineStartPoint);
        double endAngle = calcuateAngle(startPoint, lineEndPoint);

        // A horizontal end arm counts as 360 rather than 0; drawAngleARC applies the same rule,
        // and the two must stay in step or the label and arc disagree on direction.
        endAngle = endAngle == 0 ? 360 : endAngle;
        float sweepAngle = (float) (endAngle - startAngle);
        // A sweep between -180 and 0 puts the label 150 the opposite way along the bisector;
        // otherwise the corner is pulled back to 150 from the vertex. In the example above the
        // sweep is 90 and the label point becomes about (106.1,106.1).
        if (sweepAngle > -180 && sweepAngle < 0.0f) {
            //逆时针绘制圆弧--记录中位点
            angleMidlePoint = getPointByTwoPoints(startPoint, angleMidlePoint, -150.0F);
        } else {
            angleMidlePoint = getPointByTwoPoints(startPoint, angleMidlePoint, 150.0F);
        }

        angle.setMiddlePoint(angleMidlePoint);

        //绘制角度信息
        if (guideStart != null && guideEnd != null) {
            String textValue = angle.getMeasureValue();
            String text2;
            if (TextUtils.isEmpty(textValue)) {
                text2 = "";
            } else {
                text2 = textValue + "°";
            }
            //测量text的参数初始化
            Rect rect = new Rect();
            // Text is measured at the unscaled size so the box is sized in picture units; the
            // scaled size is set only afterwards for drawing. Swapping the two would size the box
            // by the scaled text.
            valuePaint.setTextSize(drawTextSize);
            valuePaint.getTextBounds(text2, 0, text2.length(), rect);
            float valueHeight2 = rect.height();
            float valueWidth2 = rect.width();
            if (TextUtils.isEmpty(text2)) {
                // Without a value the box falls back to a fixed 180 by 90; otherwise it is the
                // text bounds plus 50 wide and plus 65 high.
                ANGLE_RECT_WIDTH = 180;
                ANGLE_RECT_HEIGHT = 90;
            } else {
                ANGLE_RECT_WIDTH = (int) (valueWidth2 + 50);
                ANGLE_RECT_HEIGHT = (int) (valueHeight2 + 30 + 35);
            }

            // The box is centred horizontally on the label point with its bottom edge on that
            // point. ANGLE_RECT_WIDTH / 2 is integer division, so an odd width loses half a unit.
            RectF rectF = new RectF(
                    (angleMidlePoint.x - ANGLE_RECT_WIDTH / 2) * mScale,
                    (angleMidlePoint.y - ANGLE_RECT_HEIGHT) * mScale,
                    (angleMidlePoint.x + ANGLE_RECT_WIDTH / 2) * mScale,
                    (angleMidlePoint.y) * mScale);

            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outFramePaint);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, valuePaint2);

            // The hit area repeats the same box in unscaled picture coordinates, clipped to the
            // picture size, so touch points must be in picture coordinates when tested against it.
            Path path = new Path();
            path.moveTo(angleMidlePoint.x - ANGLE_RECT_WIDTH / 2, angleMidlePoint.y - ANGLE_RECT_HEIGHT);
            path.lineTo(angleMidlePoint.x + ANGLE_RECT_WIDTH / 2, angleMidlePoint.y - ANGLE_RECT_HEIGHT);
            path.lineTo(angleMidlePoint.x + ANGLE_RECT_WIDTH / 2, angleMidlePoint.y);
            path.lineTo(angleMidlePoint.x - ANGLE_RECT_WIDTH / 2, angleMidlePoint.y);
            path.close();
            //add region
            Region focusRegion = new Region();
            //设置区域路径和剪辑描述的区域
            focusRegion.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
            angle.setTextRegion(focusRegion);
            List<Region> selectRegions = new ArrayList<>();
            selectRegions.add(focusRegion);
            // The text box is set as the angle's only select region.
            angle.setSelectRegions(selectRegions);

            //画文字
            valuePaint.setTextSize(drawTextSize * mScale);
            // The baseline sits half the text height below the box centre, which centres the
            // measured text bounds vertically.
            canvas.drawText(text2, angleMidlePoint.x * mScale,
                    (angleMidlePoint.y - ANGLE_RECT_HEIGHT / 2 + valueHeight2 / 2) * mScale,
                    valuePaint);
        } else {
            ToastUtils.showLong("绘制出错");
        }

    }


    /**
     * Returns the point at distance length from point1 along the ray toward point2, or null when
     * the points coincide. A negative length goes the opposite way from point1.
     */
    private PointF getPointByTwoPoints(PointF point1, PointF point2, float length) {
        // Vertical and horizontal lines are handled first because the slope and the atan below
        // would divide by zero for a vertical line.
        if (point1.x == point2.x) {
            //平行Y轴
            if (point1.y > point2.y) {
                return new PointF(point1.x, point1.y - length);
            } else if (point1.y < point2.y) {
                return new PointF(point1.x, point1.y + length);
            } else {
                //两点重合
                return null;
            }
        } else if (point1.y == point2.y) {
            //平行X轴
            if (point1.x > point2.x) {
                return new PointF(point1.x - length, point1.y);
            } else if (point1.x < point2.x) {
                return new PointF(point1.x + length, point1.y);
            } else {
                return null;
            }
        }
        float ratio = getRatio(point1.x, point1.y, point2.x, point2.y);
        //b值
        float offset = getOffset(ratio, point1.x, point1.y);
        // atan yields -90..90 degrees, so cos is never negative and the sign of the x step has to
        // come from comparing the x coordinates. Example: point1 (0,0), point2 (3,4), length 5
        // gives cos 0.6 and pointX 3.
        double lineAngle = Math.atan((point2.y - point1.y) / (point2.x - point1.x));
        if (point1.x > point2.x) {
            float pointX = (float) (point1.x - length * Math.cos(lineAngle));
            // pointY is read off the line through point1 given by ratio and offset, not computed
            // from sin.
            float pointY = pointX * ratio + offset;
            return new PointF(pointX, pointY);
        } else if (point1.x < point2.x) {
            float pointX = (float) (point1.x + length * Math.cos(lineAngle));
            float pointY = pointX * ratio + offset;
            return new PointF(pointX, pointY);
        } else {
            return null;
        }
    }


    /**
     * 绘制角度
     */
    private void drawAngleARC(Canvas canvas, PointF startPoint, PointF lineStartPoint, PointF lineEndPoint, Paint linePaint) {

        double startAngle = calcuateAngle(startPoint, lineStartPoint);
        double endAngle = calcuateAngle(startPoint, lineEndPoint);
        endAngle = endAngle == 0 ? 360 : endAngle;
        float sweepAngle = (float) (endAngle - startAngle);
        // The sweep is brought into 0..360 so the arc always runs clockwise from the start arm to
        // the end arm.
        if (sweepAngle < 0.0f) {
            sweepAngle = 360 + sweepAngle;
        }

        //取两条边中较短的长度,不小于最小长度
        float minLength = getDistanceBetween(startPoint, lineStartPoint);
        float maxLength = getDistanceBetween(startPoint, lineEndPoint);
        if (minLength < maxLength) {
            maxLength = minLength;
        }
        if (maxLength < angleMinLength) {
            maxLength = angleMinLength;
        }

        // Shifting by a full turn leaves the start direction unchanged on the canvas.
        startAngle -= 360;
        float delay = angleRatioLength;
        canvas.drawArc(
                (startPoint.x - delay * maxLength) * mScale, (startPoint.y - delay * maxLength) * mScale,
                (startPoint.x + delay * maxLength) * mScale, (startPoint.y + delay * maxLength) * mScale,
                (float) startAngle, sweepAngle, false, linePaint);
    }


    /**
     * Returns the direction from startP to newP in degrees, measured clockwise on screen from the
     * positive x axis (y grows downward), from 0 up to 360, which matches the angles
     * Canvas.drawArc takes. Any vector with no vertical part returns 0, whichever way it points.
     */
    private double calcuateAngle(PointF startP, PointF newP) {
        PointF pointF1 = new PointF((newP.x - startP.x), (newP.y - startP.y));
        //默认设定一个定点放置时候的数据
        if (pointF1.y == 0) {
            return 0.0;
        }
        PointF pointF2 = new PointF(10, 0);
        double x1X2Add = (pointF1.x * pointF2.x) + (pointF1.y * pointF2.y);
        double x1y1Sqrt = Math.sqrt(Math.pow(pointF1.x, 2) + Math.pow(pointF1.y, 2));
        double x2y2Sqrt = Math.sqrt(Math.pow(pointF2.x, 2) + Math.pow(pointF2.y, 2));

        double cosRatio = x1X2Add / (x1y1Sqrt * x2y2Sqrt);
        double angle = Math.acos(cosRatio);
        double crossRatio = (pointF1.x * pointF2.y) - (pointF2.x * pointF1.y);

        // crossRatio works out to -10 * dy, so it is positive only when newP lies above startP;
        // those directions are mirrored into 180..360. Example: dx = 0, dy = -5 gives acos(0) =
        // 90, mirrored to 270, straight up.
        if (crossRatio > 0.0) {
            angle = 2.0 * Math.PI - angle;
        }

        angle = Math.toDegrees(angle);
        return angle;
    }

    /**
     * 绘制角度的两条边
     */
    private void drawAngleLine(Canvas canvas, PointF startPoint, PointF lineStartPoint, PointF lineEndPoint, Paint solidPaint) {
        // The two arms from the vertex, converted from picture to canvas coordinates by mScale.
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, lineStartPoint.x * mScale, lineStartPoint.y * mScale, solidPaint);
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, lineEndPoint.x * mScale, lineEndPoint.y * mScale, solidPaint);
    }

    /**
     * 绘制画画
     */
    private void drawDraw(Canvas canvas, MeasureLineBean measureLineBean) {
        //画自由画
        drawRealLineShowBoard(canvas, measureLineBean.getStartPoint(), measureLineBean.getEndPoint(),
                linePaint, measureLineBean.getColor(), false, measureLineBean);
    }

    /***********
     * 绘制测量线
     **********/
    private void drawMeasureLine(Canvas canvas, MeasureLineBean lineBean) {
        if (lineBean.isEditable()) {
            // Editable states 203, 206 and 207 draw guide, text, circles and crosses alike; only
            // 203 also shows the voice count. Text is skipped while the board is shown, and any
            // other state draws nothing.
            if (lineBean.getState() == 203) {
                //绘制直线+点+辅助线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    drawGuide(canvas, temPointStart, temPointEnd,
                            temPointGuideStart, temPointGuideEnd,
                            linePaint, arrowPaint, lineBean.getColor());
                }

                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                //绘制点+叉
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);

                if (lineBean.getMarkVoiceNum() != 0) {
                    //指定位置绘制语音文件数量
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(),
                            lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            } else if (lineBean.getState() == 206) {
                //绘制直线+点+辅助线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();
                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    drawGuide(canvas, temPointStart, temPointEnd,
                            temPointGuideStart, temPointGuideEnd,
                            linePaint, arrowPaint, lineBean.getColor());
                }
                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                //绘制点+叉
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
            } else if (lineBean.getState() == 207) {
                //绘制直线+点+辅助线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    drawGuide(canvas, temPointStart, temPointEnd,
                            temPointGuideStart, temPointGuideEnd,
                            linePaint, arrowPaint, lineBean.getColor());
                }

                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                //绘制点+叉
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);

            } else {
                lineBean.getState();
            }
        } else {
            // Non-editable lines: a state not listed in this chain draws nothing.
            if (lineBean.getState() == 203) {
                //绘制点+叉
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
            } else if (lineBean.getState() == 201) {
                //绘制直线+点+叉(只绘制点起始点)
                if (lineBean.getEndPoint() != null) {
                    //正常绘制直线
                    drawLine(canvas, lineBean);
                }

                //绘制交叉时候的点
                drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);

            } else if (lineBean.getState() == 202) {

                //绘制画画
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    if (lineBean.isShowBoard()) {
                        //需要展示边框
                        SPUtils.getInstance().put("IS_MOVEE", true);
                        drawGuideShowBoard(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        drawGuide(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor());
                        drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
                        drawEndPointCross(canvas, lineBean.getEndPoint(), crossPaint);
                    }

                } else if ((temPointStart != null) && (temPointEnd != null)) {
                    //画画
                    drawDraw(canvas, lineBean);
                }
            } else if (lineBean.getState() == 204) {
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    if (lineBean.isShowBoard()) {
                        drawGuideShowBoard(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        //绘制辅助线
                        drawGuide(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor());
                    }
                }
                // Both end crosses are drawn whether or not guide points exist.
                drawCrossLine(canvas, lineBean.getStartPoint(), crossPaint);
                drawCrossLine(canvas, lineBean.getEndPoint(), crossPaint);
            } else if (lineBean.getState() == 205) {
                //绘制直线+点+辅助线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    if (lineBean.isShowBoard()) {
                        drawGuideShowBoard(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        //绘制辅助线
                        drawGuide(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor());
                    }
                }

                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                if (lineBean.getMarkVoiceNum() != 0) {
                    //指定位置绘制语音文件数量
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(),
                            lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            } else if (lineBean.getState() == 208) {
                //绘制直线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //直接以起止点绘制
                    drawGuide(canvas, temPointStart, temPointEnd,
                            temPointStart, temPointEnd,
                            linePaint, arrowPaint, lineBean.getColor());
                }
                drawText(canvas, lineBean, outerFramePaint, valuePaint);
                if (lineBean.getMarkVoiceNum() != 0) {
                    //指定位置绘制语音文件数量
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(),
                            lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            }
        }
    }


    /***********
     * 绘制点测量线
     **********/
    private void drawMeasureLineAndCircle(Canvas canvas, MeasureLineCircleBean pointBean) {
        if (pointBean.isEditable()) {
            if (pointBean.getState() == 203) {
                //绘制直线+点+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();
                // State 203 needs both points; with either missing nothing is drawn.
                if (tempPointStart != null && tempPointEnd != null) {
                    drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                    drawRealLine(canvas, tempPointStart, tempPointEnd,
                            linePaint, pointBean.getColor(), false);
                    drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                            pointBean, outerFramePaint, valuePaint);
                    drawMeasureLineCircleAndCross(canvas, pointBean, circlePaint);
                } else {
                    return;
                }

            } else if (pointBean.getState() == 206) {
                //绘制直线+点+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();
                PointF tempPointGuideEnd = pointBean.getGuidePoint2End();
                PointF tempPointGuideStart = new PointF();
                // The stored second guide point is recomputed from the current start and end
                // before drawing; the value passed in is the previous guide point.
                pointBean.setGuidePoint2End(getThirdNewPoint(tempPointStart, tempPointEnd, tempPointGuideEnd));

                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, pointBean, circlePaint);

            } else if (pointBean.getState() == 207) {
                //绘制直线+点+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();
                PointF tempPointGuideEnd = pointBean.getGuidePoint2End();
                PointF tempPointGuideStart = new PointF();
                pointBean.setGuidePoint2End(getThirdNewPoint(tempPointStart, tempPointEnd, tempPointGuideEnd));

                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, pointBean, circlePaint);

            } else if (pointBean.getState() != 208 && pointBean.getState() == 210) {
                //绘制直线+点+叉+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();

                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, pointBean, circlePaint);
            }
        } else {
            if (pointBean.getState() == 203) {
                //绘制直线+点+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();

                // Line first, then the circle, so the circle paints over the line.
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawCircleDefault(canvas, pointBean, linePaint, pointBean.getColor());
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
            } else if (pointBean.getState() == 211) {
                //绘制直线+点+文字+高
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();

                String measureVAlueH = pointBean.getMeasureValueH();
                // Height is drawn only when both the length and height values are non-empty, and
                // before the line so the line paints over it.
                if (!TextUtils.isEmpty(pointBean.getMeasureValue()) && !TextUtils.isEmpty(measureVAlueH)) {
                    //绘制高度
                    drawHeight(canvas, pointBean, linePaint, pointBean.getColor());
                }

                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);

            } else if (pointBean.getState() == 205) {
                //绘制直线+点+文字+高
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();

                String measureVAlueH = pointBean.getMeasureValueH();
                if (!TextUtils.isEmpty(pointBean.getMeasureValue()) && !TextUtils.isEmpty(measureVAlueH)) {
                    //绘制高度
                    drawHeight(canvas, pointBean, linePaint, pointBean.getColor());
                }
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
            }
        }
    }


}
