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
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureBoardBean;
import java.util.ArrayList;
import java.util.List;

public class MeasureViewBoard extends FrameLayout {


    private int RECT_WIDTH;
    private int RECT_HEIGHT;
    private float mScale;
    private float mPicWidth;
    private float mPicHeight;
    private float mParentLeft;
    private float mParentTop;
    private float mParentRight;
    private float mParentBottom;

    Path path;

    private Paint solidPaint;

    private int spaceBetweenLineAndRect;

    private int drawTextSize;


    /**
     * Draws a measure's value label in a rounded box beside the line between the line's two guide
     * points, and stores the box as the line's tap region. Nothing is drawn or stored while either
     * guide point is null.
     */
    private void drawTextValueDraw(Canvas canvas, MeasureBoardBean line, Paint outerPaint, Paint textPaint) {
        if (line.getGuidPoint2Start() == null || line.getGuidePoint2End() == null)
            return;

        PointF start = line.getGuidPoint2Start();
        PointF end = line.getGuidePoint2End();
        String mValue = line.getMeasureValue();
        if (TextUtils.isEmpty(mValue)) {
            mValue = "";
        } else {
            if (line != null) {
                // Only these exact names get a short prefix; any other name leaves the value
                // unprefixed.
                if (!TextUtils.isEmpty(line.getLine_name())) {
                    Log.e("lineName", "lineName2:" + line.getLine_name());
                    if (line.getLine_name().equals("宽")) {
                        mValue = "W: " + mValue;
                    } else if (line.getLine_name().equals("高")) {
                        mValue = "H: " + mValue;
                    } else if (line.getLine_name().equals("深")) {
                        mValue = "D: " + mValue;
                    } else if (line.getLine_name().equals("地台高度")) {
                        mValue = "F: " + mValue;
                    } else if (line.getLine_name().equals("宽2")) {
                        mValue = "W2: " + mValue;
                    } else if (line.getLine_name().equals("宽3")) {
                        mValue = "W3: " + mValue;
                    } else if (line.getLine_name().equals("高2")) {
                        mValue = "H2: " + mValue;
                    } else if (line.getLine_name().equals("高3")) {
                        mValue = "H3: " + mValue;
                    } else if (line.getLine_name().equals("深1")) {
                        mValue = "D1: " + mValue;
                    } else if (line.getLine_name().equals("深2")) {
                        mValue = "D2: " + mValue;
                    } else if (line.getLine_name().equals("深3")) {
                        mValue = "D3: " + mValue;
                    }
                }

            }
        }
        Rect rect = new Rect();
        // Bounds are measured at the unscaled size so the box is sized in picture units; the paint
        // is switched to the scaled size only afterwards.
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(mValue, 0, mValue.length(), rect);

        float height = rect.height();
        float length = rect.width();
        // An empty value gets a fixed 180 x 90 box. Otherwise the text is padded, e.g. text 100 x
        // 30 gives a 150 x 95 box.
        if (TextUtils.isEmpty(mValue)) {
            RECT_WIDTH = (int) 180;
            RECT_HEIGHT = (int) 90;
        } else {
            RECT_WIDTH = (int) (length + 50);
            RECT_HEIGHT = (int) (height + 65);
        }
        textPaint.setTextSize(drawTextSize * mScale);
        float midX = (start.x + end.x) / 2;
        float midY = (start.y + end.y) / 2;
        PointF mid = new PointF(midX, midY);
        PointF rectStartMid, rectEndMid;
        List<PointF> rectStarts;
        List<PointF> rectEnds;
        List<PointF> startPoint;
        double liangjiao = 0;

        // A vertical line has no slope, so the box ends are placed directly along y instead of
        // through the slope.
        if (end.x == start.x) {

            int shuChiWidth = RECT_WIDTH / 2;

            rectStartMid = new PointF(end.x, mid.y - shuChiWidth);
            rectEndMid = new PointF(end.x, mid.y + shuChiWidth);
            rectStarts = getVerticalEndPoints1(rectStartMid, mid);
            rectEnds = getVerticalEndPoints1(rectEndMid, mid);
        } else {

            float k = getRatio(start.x, start.y, end.x, end.y);
            float b = getOffset(k, start.x, start.y);

            // atan only returns -90°..90°, so the perpendicular side picked below depends on the
            // rotation sign, not on which guide point comes first.
            liangjiao = Math.atan((start.y - end.y) / (start.x - end.x));

            double l = Math.cos(liangjiao);
            // Horizontal part of half the box width, so the two points lie half a box apart along
            // the line. For a 150-wide box at 60°, cos is 0.5 and the x offset is 37.5.
            float shuChiWidth = (float) (RECT_WIDTH / 2 * l);

            rectStartMid = getDurY(k, mid.x - shuChiWidth, b);
            rectEndMid = getDurY(k, mid.x + shuChiWidth, b);

            rectStarts = getVerticalEndPoints(rectStartMid, mid);
            rectEnds = getVerticalEndPoints(rectEndMid, mid);
        }

        float cx = 0, cy = 0;

        // The label would leave the picture, so it is drawn on the other side of the line
        if (rectStarts.get(1).x < 0 || rectStarts.get(1).x > mPicWidth
                || rectEnds.get(1).x < 0 || rectEnds.get(1).x > mPicWidth
                || rectStarts.get(1).y < 0 || rectStarts.get(1).y > mPicHeight
                || rectEnds.get(1).y < 0 || rectEnds.get(1).y > mPicHeight) {
            rectStarts = getVerticalEndPoints1(rectStartMid, mid);
            rectEnds = getVerticalEndPoints1(rectEndMid, mid);
            startPoint = getVerticalEndPoints1(mid, rectStartMid);

            cx = (startPoint.get(0).x + startPoint.get(1).x) / 2;
            cy = (startPoint.get(0).y + startPoint.get(1).y) / 2;
            canvas.save();
            // The extra 180° turns the box to face the flipped side.
            canvas.rotate((float) (liangjiao * 180 / Math.PI + 180), rectEnds.get(0).x * mScale, rectEnds.get(0).y * mScale);
            RectF roundRect = new RectF(rectEnds.get(0).x * mScale, (rectEnds.get(0).y + 10) * mScale, rectEnds.get(0).x * mScale + RECT_WIDTH, (rectEnds.get(0).y - 10) * mScale + RECT_HEIGHT);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, outerPaint);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else if (mid.x == rectStartMid.x) {
            startPoint = getVerticalEndPoints1(mid, rectStartMid);

            cx = (startPoint.get(0).x + startPoint.get(1).x) / 2;
            cy = (startPoint.get(0).y + startPoint.get(1).y) / 2;

            canvas.save();
            canvas.rotate(90, rectStarts.get(1).x * mScale, rectStarts.get(1).y * mScale);
            RectF roundRect = new RectF(rectStarts.get(1).x * mScale, (rectStarts.get(1).y + 10) * mScale, (rectStarts.get(1).x + RECT_WIDTH) * mScale, (rectStarts.get(1).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, outerPaint);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            startPoint = getVerticalEndPoints(mid, rectStartMid);

            cx = (startPoint.get(0).x + startPoint.get(1).x) / 2;
            cy = (startPoint.get(0).y + startPoint.get(1).y) / 2;


            canvas.save();
            canvas.rotate((float) ((liangjiao) * (180 / Math.PI)), rectStarts.get(0).x * mScale, rectStarts.get(0).y * mScale);
            RectF roundRect = new RectF(rectStarts.get(0).x * mScale, (rectStarts.get(0).y + 10) * mScale, (rectStarts.get(0).x + RECT_WIDTH) * mScale, (rectStarts.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, outerPaint);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, solidPaint);

            canvas.restore();

        }
        Path path = new Path();
        path.moveTo(rectStarts.get(0).x, rectStarts.get(0).y);
        path.lineTo(rectStarts.get(1).x, rectStarts.get(1).y);
        path.lineTo(rectEnds.get(1).x, rectEnds.get(1).y);
        path.lineTo(rectEnds.get(0).x, rectEnds.get(0).y);
        path.close();
        Region textRegion = new Region();
        // Clipped to the picture, so a box partly outside gives a smaller tap region and one fully
        // outside gives an empty one.
        textRegion.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        line.setTextRegion(textRegion);
        List<Region> textRegions = new ArrayList<>();
        textRegions.add(textRegion);
        // Each draw replaces the line's regions with this single box.
        line.setSelectRegions(textRegions);

        textPaint.setColor(line.getColor());
        if (end.x == start.x) {
            canvas.save();
            canvas.rotate(90, cx * mScale, cy * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            // height was measured at the unscaled size, so it is scaled along with cy to shift the
            // baseline by half the text height.
            canvas.drawText(mValue, cx * mScale, (cy + height / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (liangjiao * 180 / Math.PI), cx * mScale, cy * mScale);
            canvas.drawText(mValue, cx * mScale, (cy + height / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    /**
     * Returns the two points perpendicular to the firstPoint-to-point direction, at
     * spaceBetweenLineAndRect and at spaceBetweenLineAndRect + RECT_HEIGHT from firstPoint. Reads
     * RECT_HEIGHT, so it must be set first.
     */
    private List<PointF> getVerticalEndPoints(PointF firstPoint, PointF point) {
        List<PointF> list = new ArrayList<>();
        if (firstPoint.x == point.x) {
            list.add(getRotatePoints(firstPoint, 0, spaceBetweenLineAndRect));
            list.add(getRotatePoints(firstPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double liangjiao = Math.atan((firstPoint.y - point.y) / (firstPoint.x - point.x));
            double l1 = Math.sin(liangjiao);
            double l2 = Math.cos(liangjiao);
            list.add(getRotatePoints(firstPoint, (float) (spaceBetweenLineAndRect * l2), (float) (spaceBetweenLineAndRect * l1)));
            list.add(getRotatePoints(firstPoint, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * l2), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * l1)));
        }

        return list;
    }

    /**
     * Same as getVerticalEndPoints but rotated the other way, giving the mirror points on the
     * opposite side of the line.
     */
    private List<PointF> getVerticalEndPoints1(PointF firstPoint, PointF point) {
        List<PointF> list = new ArrayList<>();
        if (firstPoint.x == point.x) {
            list.add(getRotatePoints1(firstPoint, 0, spaceBetweenLineAndRect));
            list.add(getRotatePoints1(firstPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double liangjiao = Math.atan((firstPoint.y - point.y) / (firstPoint.x - point.x));
            double l1 = Math.sin(liangjiao);
            double l2 = Math.cos(liangjiao);
            list.add(getRotatePoints1(firstPoint, (float) (spaceBetweenLineAndRect * l2), (float) (spaceBetweenLineAndRect * l1)));
            list.add(getRotatePoints1(firstPoint, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * l2), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * l1)));
        }
        return list;
    }

    /**
     * Rotates the offset point 90° about p, turning an offset along the line into one across it.
     */
    private PointF getRotatePoints(PointF p, float x, float y) {
        float[] temp = new float[]{p.x + x, p.y + y};
        float[] centerPoint = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, p.x, p.y);
        matrix.mapPoints(centerPoint, temp);
        return new PointF(centerPoint[0], centerPoint[1]);
    }

    private PointF getRotatePoints1(PointF p, float x, float y) {
        float[] temp = new float[]{p.x + x, p.y + y};
        float[] centerPoint = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, p.x, p.y);
        matrix.mapPoints(centerPoint, temp);
        return new PointF(centerPoint[0], centerPoint[1]);
    }


    /**
     * Must run before drawing or clicks: every bounds check uses mPicWidth and mPicHeight, and
     * view-to-picture conversion divides by mScale.
     */
    public void updateSize(float parentLeft, float parentTop, float parentRight, float parentBottom, float mScale, float mPicWidth, float mPicHeight) {
        this.mParentLeft = parentLeft;
        this.mParentTop = parentTop;
        this.mParentRight = parentRight;
        this.mParentBottom = parentBottom;
        this.mScale = mScale;
        this.mPicHeight = mPicHeight;
        this.mPicWidth = mPicWidth;
    }

    private boolean isChanged;

    private boolean isMoreDown;
    private String tab;

    public void onMouseClick(PointF point, String tab, boolean isMoreDown) {
        this.isMoreDown = isMoreDown;
        this.tab = tab;
        onMouseClick(point);
    }

    private int mState;

    public void onMouseBoardClick(PointF point, int mState) {

        this.mState = mState;
        Log.e("mesDrawONsta_", mState + "");

        onMouseClick(point);
    }


    /**
     * Sets isChanged before clamping, so any click counts as a change.
     */
    public void onMouseClick(PointF point) {
        isChanged = true;

        // Only the first bound that fails is corrected, 10 units inside the picture. A point past
        // two edges keeps its second out-of-range coordinate. The caller's point is modified in
        // place.
        if (point.x < 0) {
            point.x = 10;
        } else if (point.y < 0) {
            point.y = 10;
        } else if (point.x > mPicWidth) {
            point.x = mPicWidth - 10;
        } else if (point.y > mPicHeight) {
            point.y = mPicHeight - 10;
        }

        startDraw(point);
    }

    private boolean is720;

    /**
     * Takes the point from the button's corner named by isTop and isLeft, inset by 26 when is720
     * is set, otherwise 44.
     */
    public void onMouseClick(View v, MouseButtonBoard mouseBtn) {
        isChanged = true;
        if (v.getId() == R.id.mouse_btn) {

            float x, y;
            if (is720) {
                if (!mouseBtn.isTop) {
                    if (mouseBtn.isLeft) {
                        x = v.getX() + 26;
                        y = v.getY() + mouseBtn.getHeight() - 26;
                    } else {
                        x = v.getX() + mouseBtn.getWidth() - 26;
                        y = v.getY() + mouseBtn.getHeight() - 26;
                    }
                } else {
                    if (mouseBtn.isLeft) {
                        x = v.getX() + 26;
                        y = v.getY() + 26;
                    } else {
                        x = v.getX() + mouseBtn.getWidth() - 26;
                        y = v.getY() + 26;
                    }
                }
            } else {
                if (!mouseBtn.isTop) {
                    if (mouseBtn.isLeft) {
                        x = v.getX() + 44;
                        y = v.getY() + mouseBtn.getHeight() - 44;
                    } else {
                        x = v.getX() + mouseBtn.getWidth() - 44;
                        y = v.getY() + mouseBtn.getHeight() - 44;
                    }
                } else {
                    if (mouseBtn.isLeft) {
                        x = v.getX() + 44;
                        y = v.getY() + 44;
                    } else {
                        x = v.getX() + mouseBtn.getWidth() - 44;
                        y = v.getY() + 44;
                    }
                }
            }

            // Converts view coordinates to picture units. With x 300, mParentLeft 100 and mScale
            // 2, startX is 100.
            float startX = (x - mParentLeft) / mScale, startY = (y - mParentTop) / mScale;

            boolean isOutSide = startX < 0 || startY < 0
                    || startX > mPicWidth || startY > mPicHeight;
            // Unlike onMouseClick(PointF), an outside point is ignored rather than clamped.
            if (isOutSide) {
                return;
            }
            startDraw(new PointF(startX, startY));
        }
    }
}
