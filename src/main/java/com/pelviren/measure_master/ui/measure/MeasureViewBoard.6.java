package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the value label of a measure line as a rotated rounded box with text, and stores the box
 * outline on the bean so a tap on the label can be matched to it.
 */
public class MeasureViewBoard extends FrameLayout {

    private Paint solidPaint;
    private float mPicWidth;
    private float mPicHeight;
    private float mScale;
    Path path;
    /**
     * Box size in picture units, rewritten on every label draw from the current text, so it only
     * holds for the label being drawn.
     */
    private int RECT_WIDTH;
    private int RECT_HEIGHT;
    private int drawTextSize;

    /**
     * Returns degrees: 90 for a vertical line and 0 for a horizontal one. textRect is read only
     * for sloped lines, so it must then hold at least one point.
     */
    private float getRotateDegree(PointF startPoint, PointF endPoint, List<PointF> textRect) {
        float k;

        if (startPoint.x == endPoint.x) {
            return 90;
        } else {
            if (startPoint.y == endPoint.y){
                return 0;
            } else {
                // Slope with y growing downward. Vertical lines return earlier, so this never
                // divides by zero.
                k = (endPoint.y - startPoint.y) / (endPoint.x -  startPoint.x);
                if (k>0) {
                    if (startPoint.x > textRect.get(0).x) {
                        return (float) (180 - Math.atan(k)* 180 / Math.PI);
                    } else {
                        return (float) (90 - Math.atan(k)* 180 / Math.PI);
                    }
                } else {
                    if (startPoint.x > textRect.get(0).x) {
                        return (float) (Math.atan(k) * 180 / Math.PI);
                    } else {
                        return (float) (Math.atan(k) * 180 / Math.PI);
                    }
                }
            }
        }
    }

    private void drawTextCircleValue(Canvas canvas, PointF guidStartPoint, PointF guidEndPoint, String measureValue, MeasureLineCircleBean measureLineCircleBean, Paint linePaint, Paint textPaint) {
        // A null value becomes "" so getTextBounds and drawText get a string.
        if (TextUtils.isEmpty(measureValue)) {
            measureValue = "";
        }
        Rect valueRect = new Rect();

        // Text is measured at the unscaled size so the box size is in picture units. The scaled
        // size is set only after measuring, for drawing.
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(measureValue, 0, measureValue.length(), valueRect);
        float roundHeight = valueRect.height();
        float roundWidth = valueRect.width();
        // Padding around the text. For example, bounds of 100 x 30 give a 150 x 95 box. An empty
        // value gets a fixed 180 x 90 box.
        if (!TextUtils.isEmpty(measureValue)) {
            RECT_WIDTH = (int)(roundWidth+50);
            RECT_HEIGHT = (int)(roundHeight+65);
        }else {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        }
        textPaint.setTextSize(drawTextSize * mScale);
        // Midpoint of the guide line, e.g. (0,0) and (200,100) give (100,50). The label is centred
        // here.
        PointF guidePoint = new PointF((guidStartPoint.x + guidEndPoint.x) / 2, (guidStartPoint.y + guidEndPoint.y) / 2);
        //求得矩形的中心点
        PointF rectPl1 = null;
        PointF rectPl2 = null;
        List<PointF> pointFs = new ArrayList<>();
        List<PointF> pointFs1 = new ArrayList<>();
        List<PointF> pointFs2 = new ArrayList<>();
        double theta = 0;
        // Vertical guide lines take their own path because the tan below would divide by zero. The
        // box ends are set half the box width above and below the midpoint. RECT_WIDTH / 2 is
        // integer division, so 151 gives 75.
        if (guidEndPoint.x == guidStartPoint.x) {
            rectPl1 = new PointF(guidEndPoint.x, guidePoint.y - (RECT_WIDTH / 2));
            rectPl2 = new PointF(guidEndPoint.x, guidePoint.y + (RECT_WIDTH / 2));
            pointFs1 = getVerticalEndPoints1(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints1(rectPl2, guidePoint);
        } else {
            float ratioA2B = getRatio(guidStartPoint.x, guidStartPoint.y, guidEndPoint.x, guidEndPoint.y);
            float offset = getOffset(ratioA2B, guidStartPoint.x, guidStartPoint.y);
            double tan = (guidStartPoint.y - guidEndPoint.y) / (guidStartPoint.x - guidEndPoint.x);
            // theta lies strictly between -90 and 90 degrees. Stepping half the box width times
            // cos(theta) along x keeps both ends half a box width from the midpoint along the
            // line. For slope 1 and width 150 that is about 53.
            theta = Math.atan((double) tan);
            float x11 = guidePoint.x - (float) ((RECT_WIDTH / 2) * Math.cos(theta));
            rectPl1 = getDurY(ratioA2B, x11, offset);
            float x12 = guidePoint.x + (float) ((RECT_WIDTH / 2) * Math.cos(theta));
            rectPl2 = getDurY(ratioA2B, x12, offset);
            pointFs1 = getVerticalEndPoints(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints(rectPl2, guidePoint);
        }
        float endPointY = 0;
        float endPointX = 0;
        // If any far corner leaves the picture (0..mPicWidth, 0..mPicHeight), the corners are
        // rebuilt with getVerticalEndPoints1 and the box is turned a further 180 degrees. For
        // vertical lines theta is still 0, so the turn is exactly 180.
        if ((pointFs1.get(1).x < 0) || (pointFs1.get(1).x > mPicWidth) ||
                (pointFs2.get(1).x < 0) || (pointFs2.get(1).x > mPicWidth) ||
                (pointFs1.get(1).y < 0) || (pointFs1.get(1).y > mPicHeight) ||
                (pointFs2.get(1).y < 0) || (pointFs2.get(1).y > mPicHeight)) {
            pointFs1 = getVerticalEndPoints1(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints1(rectPl2, guidePoint);

            pointFs = getVerticalEndPoints1(guidePoint, rectPl1);
            endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
            endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
            // Each rotation is wrapped in save/restore so it does not carry over to later drawing
            // on the shared canvas.
            canvas.save();
            canvas.rotate((float) (180 * theta / Math.PI + 180), pointFs2.get(0).x * mScale, pointFs2.get(0).y * mScale);
            RectF rectF = new RectF(pointFs2.get(0).x * mScale, (pointFs2.get(0).y + 10) * mScale, (pointFs2.get(0).x * mScale + RECT_WIDTH), ((pointFs2.get(0).y - 10) * mScale + RECT_HEIGHT));
            // The outline is painted first and solidPaint second, so solidPaint ends up on top.
            // Swapping the calls changes which one shows.
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            // This is true only when the line is vertical, because then rectPl1 shares the
            // midpoint's x. The box is turned a fixed 90 degrees.
            if (guidePoint.x == rectPl1.x) {
                pointFs = getVerticalEndPoints1(guidePoint, rectPl1);
                endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
                endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, pointFs1.get(1).x * mScale, pointFs1.get(1).y * mScale);
                RectF rectF = new RectF(pointFs1.get(1).x * mScale, (pointFs1.get(1).y + 10) * mScale, (pointFs1.get(1).x + RECT_WIDTH) * mScale, (pointFs1.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            } else {
                pointFs = getVerticalEndPoints(guidePoint, rectPl1);
                endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
                endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
                canvas.save();
                canvas.rotate((float) (180 * theta / Math.PI), pointFs1.get(0).x * mScale, pointFs1.get(0).y * mScale);
                RectF rectF = new RectF(pointFs1.get(0).x * mScale, (pointFs1.get(0).y + 10) * mScale, (pointFs1.get(0).x + RECT_WIDTH) * mScale, (pointFs1.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }

        // The hit outline uses unscaled picture coordinates, unlike the drawing above, which
        // multiplies by mScale.
        Path rectPath = new Path();
        rectPath.moveTo(pointFs1.get(0).x, pointFs1.get(0).y);
        rectPath.lineTo(pointFs1.get(1).x, pointFs1.get(1).y);
        rectPath.lineTo(pointFs2.get(1).x, pointFs2.get(1).y);
        rectPath.lineTo(pointFs2.get(0).x, pointFs2.get(0).y);
        rectPath.close();

        Region region = new Region();
        // Clipping to the picture bounds keeps the region inside the image. A box lying wholly
        // outside gives an empty region.
        Region clip = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(rectPath, clip);
        measureLineCircleBean.setTextRegion(region);

        List<Region> regions = new ArrayList<>();
        regions.add(region);
        // This replaces any earlier select regions with this single label region.
        measureLineCircleBean.setSelectRegions(regions);

        // The colour is set after the box is drawn, so it affects only the text.
        textPaint.setColor(measureLineCircleBean.getColor());

        if (guidEndPoint.x == guidStartPoint.x) {
            canvas.save();
            canvas.rotate(90, endPointX * mScale, endPointY * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();

            // The y coordinate adds half the unscaled text height before scaling, so the text sits
            // about centred on the line.
            canvas.drawText(measureValue, endPointX * mScale, (endPointY + roundHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (180 * theta / Math.PI), endPointX * mScale, endPointY * mScale);
            isNeedStroke();
            isNeedStrokeScale();
            isNeedTextShadowScale();

            canvas.drawText(measureValue, endPointX * mScale, (endPointY + roundHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    private void drawTextValue(Canvas canvas, MeasureLineBean measureLine, Paint linePaint, Paint textPaint) {
        //绘制数值
        if (measureLine.getGuidPoint2Start() == null ||measureLine.getGuidePoint2End() == null ) {
            return;
        }
        PointF guidStartPoint = measureLine.getGuidPoint2Start();
        PointF guidEndPoint = measureLine.getGuidePoint2End();
        String measureValue = measureLine.getMeasureValue();
        if (TextUtils.isEmpty(measureValue)) {
            measureValue = "";
        }else if (measureLine != null && !TextUtils.isEmpty(measureLine.getLine_name())) {
            Log.e("lineName","lineName1:"+measureLine.getLine_name());
            if (measureLine.getLine_name().equals("宽")) {
                measureValue = "W: " + measureValue;
            } else if (measureLine.getLine_name().equals("高")) {
                measureValue = "H: " + measureValue;
            } else if (measureLine.getLine_name().equals("深")) {
                measureValue = "D: " + measureValue;
            } else if (measureLine.getLine_name().equals("地台高度")) {
                measureValue = "F: " + measureValue;
            } else if (measureLine.getLine_name().equals("宽2")) {
                measureValue = "W2: " + measureValue;
            } else if (measureLine.getLine_name().equals("宽3")) {
                measureValue = "W3: " + measureValue;
            } else if (measureLine.getLine_name().equals("高2")) {
                measureValue = "H2: " + measureValue;
            } else if (measureLine.getLine_name().equals("高3")) {
                measureValue = "H3: " + measureValue;
            } else if (measureLine.getLine_name().equals("深1")) {
                measureValue = "D1: " + measureValue;
            } else if (measureLine.getLine_name().equals("深2")) {
                measureValue = "D2: " + measureValue;
            } else if (measureLine.getLine_name().equals("深3")) {
                measureValue = "D3: " + measureValue;
            }
        }
        Rect valueRect = new Rect();

        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(measureValue, 0, measureValue.length(), valueRect);
        float roundHeight = valueRect.height();
        float roundWidth = valueRect.width();
        // As in drawTextCircleValue: for example, 100 x 30 text bounds give a 150 x 95 box, and an
        // empty value gives 180 x 90.
        if (!TextUtils.isEmpty(measureValue)) {
            RECT_WIDTH = (int)(roundWidth+50);
            RECT_HEIGHT = (int)(roundHeight+65);
        }else {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        }
        textPaint.setTextSize(drawTextSize * mScale);
        PointF guidePoint = new PointF((guidStartPoint.x + guidEndPoint.x) / 2, (guidStartPoint.y + guidEndPoint.y) / 2);
        //求得矩形的中心点
        PointF rectPl1 = null;
        PointF rectPl2 = null;
        List<PointF> pointFs = new ArrayList<>();
        List<PointF> pointFs1 = new ArrayList<>();
        List<PointF> pointFs2 = new ArrayList<>();
        double theta = 0;
        // Vertical lines are split off here to avoid dividing by zero in the tan below. The box
        // ends are then half the box width above and below the midpoint.
        if (guidEndPoint.x == guidStartPoint.x) {
            rectPl1 = new PointF(guidEndPoint.x, guidePoint.y - (RECT_WIDTH / 2));
            rectPl2 = new PointF(guidEndPoint.x, guidePoint.y + (RECT_WIDTH / 2));
            pointFs1 = getVerticalEndPoints1(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints1(rectPl2, guidePoint);
        } else {
            float ratioA2B = getRatio(guidStartPoint.x, guidStartPoint.y, guidEndPoint.x, guidEndPoint.y);
            float offset = getOffset(ratioA2B, guidStartPoint.x, guidStartPoint.y);
            double tan = (guidStartPoint.y - guidEndPoint.y) / (guidStartPoint.x - guidEndPoint.x);
            theta = Math.atan((double) tan);
            float x11 = guidePoint.x - (float) ((RECT_WIDTH / 2) * Math.cos(theta));
            rectPl1 = getDurY(ratioA2B, x11, offset);
            float x12 = guidePoint.x + (float) ((RECT_WIDTH / 2) * Math.cos(theta));
            rectPl2 = getDurY(ratioA2B, x12, offset);
            pointFs1 = getVerticalEndPoints(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints(rectPl2, guidePoint);
        }
        float endPointY = 0;
        float endPointX = 0;
        // If a far corner falls outside the picture, the corners are rebuilt and the box is turned
        // an extra 180 degrees, as in drawTextCircleValue.
        if ((pointFs1.get(1).x < 0) || (pointFs1.get(1).x > mPicWidth) ||
                (pointFs2.get(1).x < 0) || (pointFs2.get(1).x > mPicWidth) ||
                (pointFs1.get(1).y < 0) || (pointFs1.get(1).y > mPicHeight) ||
                (pointFs2.get(1).y < 0) || (pointFs2.get(1).y > mPicHeight)) {
            pointFs1 = getVerticalEndPoints1(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints1(rectPl2, guidePoint);

            pointFs = getVerticalEndPoints1(guidePoint, rectPl1);
            endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
            endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (180 * theta / Math.PI + 180), pointFs2.get(0).x * mScale, pointFs2.get(0).y * mScale);
            RectF rectF = new RectF(pointFs2.get(0).x * mScale, (pointFs2.get(0).y + 10) * mScale, (pointFs2.get(0).x * mScale + RECT_WIDTH), ((pointFs2.get(0).y - 10) * mScale + RECT_HEIGHT));
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            if (guidePoint.x == rectPl1.x) {
                pointFs = getVerticalEndPoints1(guidePoint, rectPl1);
                endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
                endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, pointFs1.get(1).x * mScale, pointFs1.get(1).y * mScale);
                RectF rectF = new RectF(pointFs1.get(1).x * mScale, (pointFs1.get(1).y + 10) * mScale, (pointFs1.get(1).x + RECT_WIDTH) * mScale, (pointFs1.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            } else {
                pointFs = getVerticalEndPoints(guidePoint, rectPl1);
                endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
                endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
                canvas.save();
                canvas.rotate((float) (180 * theta / Math.PI), pointFs1.get(0).x * mScale, pointFs1.get(0).y * mScale);
                RectF rectF = new RectF(pointFs1.get(0).x * mScale, (pointFs1.get(0).y + 10) * mScale, (pointFs1.get(0).x + RECT_WIDTH) * mScale, (pointFs1.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }

        // The outline is kept in unscaled picture coordinates for tap matching against the
        // picture.
        Path rectPath = new Path();
        rectPath.moveTo(pointFs1.get(0).x, pointFs1.get(0).y);
        rectPath.lineTo(pointFs1.get(1).x, pointFs1.get(1).y);
        rectPath.lineTo(pointFs2.get(1).x, pointFs2.get(1).y);
        rectPath.lineTo(pointFs2.get(0).x, pointFs2.get(0).y);
        rectPath.close();

        Region region = new Region();
        Region clip = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(rectPath, clip);
        measureLine.setTextRegion(region);

        List<Region> regions = new ArrayList<>();
        regions.add(region);
        measureLine.setSelectRegions(regions);

        // The colour is set after the box is drawn, so it affects only the text.
        textPaint.setColor(measureLine.getColor());

        if (guidEndPoint.x == guidStartPoint.x) {
            canvas.save();
            canvas.rotate(90, endPointX * mScale, endPointY * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();

            canvas.drawText(measureValue, endPointX * mScale, (endPointY + roundHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (180 * theta / Math.PI), endPointX * mScale, endPointY * mScale);

            canvas.drawText(measureValue, endPointX * mScale, (endPointY + roundHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

}
