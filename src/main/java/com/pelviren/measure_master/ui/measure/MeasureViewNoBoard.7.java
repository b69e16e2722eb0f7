package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureLineBean;
import java.util.ArrayList;
import java.util.List;

public class MeasureViewNoBoard extends FrameLayout {

    private Paint solidPaint;
    private float mScale;
    private float mParentLeft;
    private float mPicWidth;
    private float mParentTop;
    private boolean isChanged;

    private float mParentRight;
    private float mParentBottom;
    private float mPicHeight;


    private int drawTextSize;

    // Width and height of the label rect
    private int RECT_WIDTH;
    private int RECT_HEIGHT;
    // Distance between the rectangle and the measured line
    private int spaceBetweenLineAndRect;
    private String tab;
    private boolean isMoreDown;
    private boolean isCancle;


    private boolean is720;

    float mouseX;
    float mouseY;
    float mousevX;
    float mousevY;
    int voiceNumx;
    int voiceNumy;
    float mousetX;
    float mousetY;
    int txtNumx;
    int txtNumy;
    float imageX;
    float imageY;
    int imageNumx;
    int imageNumy;
    float polygonX;
    float polygonY;
    int polygonNumx;
    int polygonNumy;
    boolean isAudioBlue;

    /**
     * Draws the value label beside the line's second guide segment and stores the hit-test regions
     * on the line. If either guide point is null, nothing is drawn and the line's regions stay as
     * they were.
     */
    private void drawTextValue(Canvas canvas, MeasureLineBean line, Paint bgPaint, Paint textPaint) {
        if (line.getGuidPoint2Start() == null || line.getGuidePoint2End() == null) {
            return;
        }
        // Get the two endpoints of the auxiliary line
        PointF beginPoint = line.getGuidPoint2Start();
        PointF endPoint = line.getGuidePoint2End();


        // Textual content of the measurement
        String valueStr = line.getMeasureValue();

        // The empty string keeps getTextBounds valid below. Names that match none of the listed
        // ones keep the bare value with no prefix.
        if (TextUtils.isEmpty(valueStr)) {
            valueStr = "";
        } else {
            if (line!=null&&!TextUtils.isEmpty(line.getLine_name())){
                Log.e("lineName","lineName4:"+line.getLine_name());
                if (line.getLine_name().equals("宽")) {
                    valueStr = "W"+": " + valueStr;
                } else if (line.getLine_name().equals("高")) {
                    valueStr = "H"+": " + valueStr;
                } else if (line.getLine_name().equals("深")) {
                    valueStr = "D"+": " + valueStr;
                } else if (line.getLine_name().equals("地台高度")) {
                    valueStr = "F"+": " + valueStr;
                }  else if (line.getLine_name().equals("宽2")) {
                    valueStr = "W2"+": " + valueStr;
                } else if (line.getLine_name().equals("宽3")) {
                    valueStr = "W3"+": " + valueStr;
                } else if (line.getLine_name().equals("高2")) {
                    valueStr = "H2"+": " + valueStr;
                } else if (line.getLine_name().equals("高3")) {
                    valueStr = "H3"+": " + valueStr;
                } else if (line.getLine_name().equals("深1")) {
                    valueStr = "D1"+": " + valueStr;
                } else if (line.getLine_name().equals("深2")) {
                    valueStr = "D2"+": " + valueStr;
                } else if (line.getLine_name().equals("深3")) {
                    valueStr = "D3"+": " + valueStr;
                }
            }
        }

        // Compute the measurement text bounding rect
        Rect rect = new Rect();


        // Set the text size
        textPaint.setTextSize(drawTextSize);

        // The text is measured at the unscaled size, so RECT_WIDTH and RECT_HEIGHT are in picture
        // units. Bounds of 100 by 30 give a 150 by 95 box.
        textPaint.getTextBounds(valueStr, 0, valueStr.length(), rect);
        float textH = rect.height();
        float textW = rect.width();

        // An empty value would measure 0 by 0, so a fixed 180 by 90 box is used instead.
        if (TextUtils.isEmpty(valueStr)){
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            // Set the information display box width and height
            RECT_WIDTH = (int) (textW + 50);
            RECT_HEIGHT = (int) (textH + 65);
        }

        // The size is scaled only after measuring, because drawing happens in view units, where
        // every picture coordinate is multiplied by mScale.
        textPaint.setTextSize(drawTextSize * mScale);

        // Midpoint of the auxiliary line
        PointF lineCentrePointF = new PointF((beginPoint.x + endPoint.x) / 2, (beginPoint.y + endPoint.y) / 2);
        PointF p1;
        PointF p2;
        float k;
        float b;
        List<PointF> verticalP1p2_1;
        List<PointF> verticalP1p2_2;
        double alpha;
        // A vertical line has no slope for getRatio, so alpha is forced to 0. p1 and p2 are placed
        // half a box width above and below the midpoint instead.
        if (endPoint.x == beginPoint.x) {
            alpha = 0;
            float c = RECT_WIDTH / 2;
            p1 = new PointF(endPoint.x, lineCentrePointF.y - c);
            p2 = new PointF(endPoint.x, lineCentrePointF.y + c);
            verticalP1p2_1 = getVerticalEndPoints1(p1, lineCentrePointF);
            verticalP1p2_2 = getVerticalEndPoints1(p2, lineCentrePointF);
        } else {
            k = getRatio(beginPoint.x, beginPoint.y, endPoint.x, endPoint.y);
            b = getOffset(k, beginPoint.x, beginPoint.y);
            // atan gives alpha in (-pi/2, pi/2) and loses the line's direction, so swapping
            // beginPoint and endPoint yields the same angle and the same label side.
            alpha = Math.atan((beginPoint.y - endPoint.y) / (beginPoint.x - endPoint.x));
            // w is the horizontal share of half the box width, so p1 and p2 span RECT_WIDTH along
            // the line. RECT_WIDTH / 2 is integer division: a width of 151 gives 75, and at 60
            // degrees w = 37.5.
            float w = (float) (RECT_WIDTH / 2 * Math.cos(alpha));
            p1 = getDurY(k, lineCentrePointF.x - w, b);
            p2 = getDurY(k, lineCentrePointF.x + w, b);
            verticalP1p2_1 = getVerticalEndPoints(p1, lineCentrePointF);
            verticalP1p2_2 = getVerticalEndPoints(p2, lineCentrePointF);
        }

        // Center of the text
        float centreX;
        float centreY;

        //Determine whether the measurement dimension texture needs to be flipped
        if (verticalP1p2_1.get(1).x < 0 || verticalP1p2_1.get(1).x > mPicWidth ||
                verticalP1p2_2.get(1).x < 0 || verticalP1p2_2.get(1).x > mPicWidth ||
                verticalP1p2_1.get(1).y < 0 || verticalP1p2_1.get(1).y > mPicHeight ||
                verticalP1p2_2.get(1).y < 0 || verticalP1p2_2.get(1).y > mPicHeight
        ) {
            // Any out-of-range point means flip 180
            verticalP1p2_1 = getVerticalEndPoints1(p1, lineCentrePointF);
            verticalP1p2_2 = getVerticalEndPoints1(p2, lineCentrePointF);

            PointF tempPoint = getVerticalEndPoints1(lineCentrePointF, p1).get(0);
            PointF topLeft = getVerticalEndPoints1(lineCentrePointF, p1).get(1);
            centreX = (tempPoint.x + topLeft.x) / 2;
            centreY = (tempPoint.y + topLeft.y) / 2;

            // Rotation center is the first point beside p2
            PointF rotateCentre = verticalP1p2_2.get(0);

            canvas.save();
            canvas.rotate((float) (alpha * 180 / Math.PI + 180), rotateCentre.x * mScale, rotateCentre.y * mScale);

            // Draw an alpha shadow
            RectF bgRect = new RectF(rotateCentre.x * mScale, (rotateCentre.y + 10) * mScale,
                    (rotateCentre.x * mScale + RECT_WIDTH), (rotateCentre.y - 10) * mScale + RECT_HEIGHT);
            canvas.drawRoundRect(bgRect, 10 * mScale, 10 * mScale, bgPaint);
            // Draw solid white background
            canvas.drawRoundRect(bgRect, 10 * mScale, 10 * mScale, solidPaint);

            canvas.restore();
        } else if (lineCentrePointF.x == p1.x) {
            PointF tempPoint = getVerticalEndPoints1(lineCentrePointF, p1).get(0);
            PointF topLeft = getVerticalEndPoints1(lineCentrePointF, p1).get(1);
            centreX = (tempPoint.x + topLeft.x) / 2;
            centreY = (tempPoint.y + topLeft.y) / 2;

            canvas.save();
            canvas.rotate((90), verticalP1p2_1.get(1).x * mScale, verticalP1p2_1.get(1).y * mScale);
            // Draw an alpha shadow
            RectF bgRect = new RectF(verticalP1p2_1.get(1).x * mScale, (verticalP1p2_1.get(1).y + 10) * mScale,
                    (verticalP1p2_1.get(1).x + RECT_WIDTH) * mScale, (verticalP1p2_1.get(1).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(bgRect, 10 * mScale, 10 * mScale, bgPaint);
            // Draw solid white background
            canvas.drawRoundRect(bgRect, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            // Compute the text center
            List<PointF> centreTextPoints = getVerticalEndPoints(lineCentrePointF, p1);
            centreX = (centreTextPoints.get(0).x + centreTextPoints.get(1).x) / 2;
            centreY = (centreTextPoints.get(0).y + centreTextPoints.get(1).y) / 2;


            canvas.save();
            canvas.rotate((float) Math.toDegrees(alpha), verticalP1p2_1.get(0).x * mScale, verticalP1p2_1.get(0).y * mScale);

            // Draw an alpha shadow
            RectF rect1 = new RectF(verticalP1p2_1.get(0).x * mScale, (verticalP1p2_1.get(0).y + 10) * mScale,
                    (verticalP1p2_1.get(0).x + RECT_WIDTH) * mScale, (verticalP1p2_1.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, bgPaint);
            // Draw solid white background
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        }

        // This quadrilateral is the label box in picture units. setPath clips it to the picture
        // rectangle, so any part outside the picture cannot be hit.
        Path polygon = new Path();
        polygon.moveTo(verticalP1p2_1.get(0).x, verticalP1p2_1.get(0).y);
        polygon.lineTo(verticalP1p2_1.get(1).x, verticalP1p2_1.get(1).y);
        polygon.lineTo(verticalP1p2_2.get(1).x, verticalP1p2_2.get(1).y);
        polygon.lineTo(verticalP1p2_2.get(0).x, verticalP1p2_2.get(0).y);
        polygon.close();

        Region region = new Region();
        Region globalRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(polygon, globalRegion);

        // Region of the measurement-line overlay
        Path path = new Path();
        path.moveTo(beginPoint.x - 10, beginPoint.y);
        path.lineTo(beginPoint.x + 10, beginPoint.y);
        path.lineTo(endPoint.x + 10, endPoint.y);
        path.lineTo(endPoint.x - 10, endPoint.y);
        path.close();
        Region lineRegion = new Region();
        Region globalRegionLine = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        lineRegion.setPath(path, globalRegionLine);

        // Save the MeasureLineBean selection region
        line.setTextRegion(region);

        // Index 0 holds the label region and index 1 the line region. The list is replaced on
        // every draw, so it follows the latest geometry.
        List<Region> selectRegions = new ArrayList<>();
        selectRegions.add(region);
        selectRegions.add(lineRegion);
        line.setSelectRegions(selectRegions);

        textPaint.setColor(line.getColor());

        // Vertical lines need an explicit 90 degree turn, because alpha was set to 0 for them.
        if (endPoint.x == beginPoint.x) {
            canvas.save();
            canvas.rotate((90), centreX * mScale, centreY * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            // Adding half the text height to the y moves the baseline so the text sits vertically
            // on centreY.
            canvas.drawText(valueStr, centreX * mScale, (centreY + textH / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) Math.toDegrees(alpha), centreX * mScale, centreY * mScale);
            canvas.drawText(valueStr, centreX * mScale, (centreY + textH / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    /**
     * Computes two points beside the line at measurementPoint, rotated by 90 degrees about it
     *
     * @param measurementPoint The point on the measurement line
     * @param centreBeginPoint The reference point that sets the line direction
     * @return List<PointF> The near and far point at the rect's distance from the line
     */
    private List<PointF> getVerticalEndPoints(PointF measurementPoint, PointF centreBeginPoint) {
        // Returns near then far: points at spaceBetweenLineAndRect and at spaceBetweenLineAndRect
        // plus RECT_HEIGHT from measurementPoint, perpendicular to the line through both
        // arguments. It reads RECT_HEIGHT, so it must run after drawTextValue sets that value.
        List<PointF> pointFList = new ArrayList<>();
        if (measurementPoint.x == centreBeginPoint.x) {
            pointFList.add(getRotatePoints(measurementPoint, 0, spaceBetweenLineAndRect));
            pointFList.add(getRotatePoints(measurementPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            // atan drops the direction, so which side of measurementPoint the reference lies on
            // does not matter. Only the rotation sign picks the side.
            double theta = Math.atan((measurementPoint.y - centreBeginPoint.y) / (measurementPoint.x - centreBeginPoint.x));
            double sin = Math.sin(theta);
            double cos = Math.cos(theta);
            PointF pointF1 = getRotatePoints(measurementPoint, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin));
            PointF pointF2 = getRotatePoints(measurementPoint, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * cos), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * sin));
            pointFList.add(pointF1);
            pointFList.add(pointF2);
        }
        return pointFList;
    }

    /**
     * Computes two points beside the line at measurementPoint, rotated by -90 degrees about it
     *
     * @param measurementPoint The point on the measurement line
     * @param centreBeginPoint The reference point that sets the line direction
     * @return List<PointF> The near and far point at the rect's distance from the line
     */
    private List<PointF> getVerticalEndPoints1(PointF measurementPoint, PointF centreBeginPoint) {
        List<PointF> pointFList = new ArrayList<>();
        if (measurementPoint.x == centreBeginPoint.x) {
            pointFList.add(getRotatePoints1(measurementPoint, 0, spaceBetweenLineAndRect));
            pointFList.add(getRotatePoints1(measurementPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double theta = Math.atan((measurementPoint.y - centreBeginPoint.y) / (measurementPoint.x - centreBeginPoint.x));
            double sin = Math.sin(theta);
            double cos = Math.cos(theta);
            PointF pointF1 = getRotatePoints1(measurementPoint, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin));
            PointF pointF2 = getRotatePoints1(measurementPoint, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * cos), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * sin));
            pointFList.add(pointF1);
            pointFList.add(pointF2);
        }
        return pointFList;
    }


    /**
     * Rotates the offset point by 90 degrees about pointF
     *
     * @param pointF  The rotation center
     * @param offsetX The x offset
     * @param offsetY The y offset
     * @return PointF The point after rotation
     */
    private PointF getRotatePoints(PointF pointF, float offsetX, float offsetY) {
        // Pre-rotation
        float[] unRotatePoints = new float[]{pointF.x + offsetX, pointF.y + offsetY};
        // Coordinates after rotation
        float[] pointsAfterRotated = new float[2];
        // In Android's y-down coordinates, +90 maps an offset (dx, dy) to (-dy, dx). With centre
        // (0, 0) and offset (10, 0), the result is (0, 10).
        Matrix matrix = new Matrix();
        matrix.setRotate(90, pointF.x, pointF.y);
        matrix.mapPoints(pointsAfterRotated, unRotatePoints);
        return new PointF(pointsAfterRotated[0], pointsAfterRotated[1]);
    }

    /**
     * Rotates the offset point by -90 degrees about pointF
     *
     * @param pointF  The rotation center
     * @param offsetX The x offset
     * @param offsetY The y offset
     * @return PointF The point after rotation
     */
    private PointF getRotatePoints1(PointF pointF, float offsetX, float offsetY) {
        // Pre-rotation
        float[] unRotatePoints = new float[]{pointF.x + offsetX, pointF.y + offsetY};
        // Coordinates after rotation
        float[] pointsAfterRotated = new float[2];
        // -90 maps an offset (dx, dy) to (dy, -dx). With centre (100, 100) and offset (0, 20), the
        // result is (120, 100).
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, pointF.x, pointF.y);
        matrix.mapPoints(pointsAfterRotated, unRotatePoints);
        return new PointF(pointsAfterRotated[0], pointsAfterRotated[1]);
    }


    /**
     * The parent offsets and mScale map picture units to view units as view = parent + picture *
     * mScale. This must run before any click is converted. An mScale of 0 would make the
     * conversion divide by zero.
     */
    public void updateSize(float parentL, float parentT, float parentR,
                           float parentB, float scale, float picW, float picH) {
        this.mParentLeft = parentL;
        this.mParentTop = parentT;
        this.mParentRight = parentR;
        this.mParentBottom = parentB;
        this.mScale = scale;
        this.mPicHeight = picH;
        this.mPicWidth = picW;
    }

    public void onMouseClick(PointF pointF, String tab, boolean isMoreDown, boolean isCancle) {
        this.isMoreDown = isMoreDown;
        this.tab = tab;
        this.isCancle = isCancle;
        onMouseClick(pointF);
    }

    /**
     * This changes the caller's PointF in place. The checks form an else-if chain, so each call
     * moves at most one coordinate 10 units back inside the picture.
     */
    public void onMouseClick(PointF boardClickPoint) {
        isChanged = true;


        if (boardClickPoint.x < 0) {
            boardClickPoint.x = 10;
        } else if (boardClickPoint.y < 0) {
            boardClickPoint.y = 10;
        } else if (boardClickPoint.x > mPicWidth) {
            boardClickPoint.x = mPicWidth - 10;
        } else if (boardClickPoint.y > mPicHeight) {
            boardClickPoint.y = mPicHeight - 10;
        }

        startDraw(boardClickPoint);
    }
    /**
     * Only the mouse_btn view acts. ONLINE_TYPE values 1 to 4 each keep their own grid cursor, and
     * any other value uses the button's own corner.
     */
    public void onMouseClick(View view, MouseButtonNoBoard mouseButton) {

        isChanged = true;

        if (view.getId() == R.id.mouse_btn) {

            int onlineType = SPUtils.getInstance().getInt("ONLINE_TYPE");

            if (onlineType == 1) {
                // getWidth() / 200 is integer division and sets the points per row. The first step
                // adds 100 and later steps add 200, so a width of 1080 gives x = 100, 300, 500,
                // 700, 900. The next point wraps to x = 100, 120 lower.
                if (voiceNumx < getWidth() / 200) {
                    if (voiceNumx == 0) {
                        mousevX += 100;
                    } else {
                        mousevX += 200;
                    }
                    voiceNumx++;
                    if (voiceNumy == 0) {
                        // The start row is set only while the row counter is 0, so later rows keep
                        // their 120-unit steps. The four types start at one third, one half, 1/2.5
                        // and one quarter of the height.
                        mousevY = getHeight() / 3;
                    }
                } else {
                    mousevX = 100;
                    mousevY += 120;
                    // The counter restarts at 1, not 0, because the point just placed at x = 100
                    // is the first of the new row.
                    voiceNumx = 1;
                    voiceNumy = 1;
                }
                mouseX = mousevX;
                mouseY = mousevY;
                isAudioBlue = true;
                // Only type 1 resets ONLINE_TYPE, so the next click goes back to the button-corner
                // path. Types 2 to 4 keep stepping on each click.
                SPUtils.getInstance().put("ONLINE_TYPE", 0);
            } else if (onlineType == 2) {
                if (txtNumx < getWidth() / 200) {
                    if (txtNumx == 0) {
                        mousetX += 100;
                    } else {
                        mousetX += 200;
                    }
                    txtNumx++;
                    if (txtNumy == 0) {
                        mousetY = getHeight() / 2;
                    }
                } else {
                    mousetX = 100;
                    mousetY += 120;
                    txtNumx = 1;
                    txtNumy = 1;
                }
                mouseX = mousetX;
                mouseY = mousetY;
                isAudioBlue = true;
            } else if (onlineType == 3) {
                if (imageNumx < getWidth() / 200) {
                    if (imageNumx == 0) {
                        imageX += 100;
                    } else {
                        imageX += 200;
                    }
                    imageNumx++;
                    if (imageNumy == 0) {
                        imageY = (float) (getHeight() / (2.5));
                    }
                } else {
                    imageX = 100;
                    imageY += 120;
                    imageNumx = 1;
                    imageNumy = 1;
                }
                mouseX = imageX;
                mouseY = imageY;
                isAudioBlue = true;
            } else if (onlineType == 4) {
                if (polygonNumx < getWidth() / 200) {
                    if (polygonNumx == 0) {
                        polygonX += 100;
                    } else {
                        polygonX += 200;
                    }
                    polygonNumx++;
                    if (polygonNumy == 0) {
                        polygonY = getHeight() / 4;
                    }
                } else {
                    polygonX = 100;
                    polygonY += 120;
                    polygonNumx = 1;
                    polygonNumy = 1;
                }
                mouseX = polygonX;
                mouseY = polygonY;
                isAudioBlue = true;
            } else {
                isAudioBlue = false;
                mouseX = 0;
                mouseY = 0;
                // The point sits inside the button's reported corner, inset by 26 when is720 is
                // true and by 44 otherwise.
                if(is720){
                    if (mouseButton.isTop) {
                        if (mouseButton.isLeft) {
                            mouseX = view.getX() + 26;
                            mouseY = view.getY() + 26;
                        } else {
                            mouseX = view.getX() + mouseButton.getWidth() - 26;
                            mouseY = view.getY() + 26;
                        }
                    } else {
                        if (mouseButton.isLeft) {
                            mouseX = view.getX() + 26;
                            mouseY = view.getY() + mouseButton.getHeight() - 26;
                        } else {
                            mouseX = view.getX() + mouseButton.getWidth() - 26;
                            mouseY = view.getY() + mouseButton.getHeight() - 26;
                        }
                    }
                }else {
                    if (mouseButton.isTop) {
                        if (mouseButton.isLeft) {
                            mouseX = view.getX() + 44;
                            mouseY = view.getY() + 44;
                        } else {
                            mouseX = view.getX() + mouseButton.getWidth() - 44;
                            mouseY = view.getY() + 44;
                        }
                    } else {
                        if (mouseButton.isLeft) {
                            mouseX = view.getX() + 44;
                            mouseY = view.getY() + mouseButton.getHeight() - 44;
                        } else {
                            mouseX = view.getX() + mouseButton.getWidth() - 44;
                            mouseY = view.getY() + mouseButton.getHeight() - 44;
                        }
                    }
                }
            }

            // This is the inverse of the view mapping. A mouseX of 300 with mParentLeft 60 and
            // mScale 2 gives 120 in picture units.
            float mouseXNoOffset = (mouseX - mParentLeft) / mScale;
            float mouseYNoOffset = (mouseY - mParentTop) / mScale;


            // Points outside the picture are dropped here rather than pulled inside as
            // onMouseClick(PointF) does.
            if (!(mouseXNoOffset < 0) && !(mouseYNoOffset < 0)
                    && !(mouseXNoOffset > mPicWidth) && !(mouseYNoOffset > mPicHeight)) {
                PointF pointF = new PointF(mouseXNoOffset, mouseYNoOffset);
                //Paint anchor point
                startDraw(pointF);
            }
        }
    }


}
