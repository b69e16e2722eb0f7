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
import com.pelviren.measure_master.model.MeasureLineBean;
import java.util.ArrayList;
import java.util.List;

public class MeasureView extends FrameLayout {
    private float mParentLeft;
    private float mParentTop;
    private float mParentRight;
    private float mParentBottom;
    private float mPicWidth;
    private float mPicHeight;
    private float mScale;
    private String tab;

    private Paint solidPaint;
    private int spaceBetweenLineAndRect;
    private int RECT_WIDTH, RECT_HEIGHT;
    private int drawTextSize;
    private boolean is720;
    private boolean isChanged;
    private boolean isMoreDown;

    private void drawTextValue(Canvas canvas, MeasureLineBean lineBean, Paint strokePaint, Paint textPaint) {
        // Without both guide points nothing is drawn and the bean keeps its previous regions.
        if (lineBean.getGuidPoint2Start() == null || lineBean.getGuidePoint2End() == null)
            return;
        PointF startPoint = lineBean.getGuidPoint2Start();
        PointF endPoint = lineBean.getGuidePoint2End();
        String value = lineBean.getMeasureValue();
        if (TextUtils.isEmpty(value)) {
            value = "";
        } else {
            if (lineBean != null && !TextUtils.isEmpty(lineBean.getLine_name())) {
                Log.e("lineName", "lineName:" + lineBean.getLine_name());
                // Only the listed line names get a prefix such as "W: " or "D2: "; any other name
                // shows the bare value.
                if (lineBean.getLine_name().equals("宽")) {
                    value = "W" + ": " + value;
                } else if (lineBean.getLine_name().equals("高")) {
                    value = "H" + ": " + value;
                } else if (lineBean.getLine_name().equals("深")) {
                    value = "D" + ": " + value;
                } else if (lineBean.getLine_name().equals("地台高度")) {
                    value = "F" + ": " + value;
                } else if (lineBean.getLine_name().equals("宽2")) {
                    value = "W" + "2" + ": " + value;
                } else if (lineBean.getLine_name().equals("宽3")) {
                    value = "W" + "3" + ": " + value;
                } else if (lineBean.getLine_name().equals("高2")) {
                    value = "H" + "2" + ": " + value;
                } else if (lineBean.getLine_name().equals("高3")) {
                    value = "H" + "3" + ": " + value;
                } else if (lineBean.getLine_name().equals("深1")) {
                    value = "D" + "1" + ": " + value;
                } else if (lineBean.getLine_name().equals("深2")) {
                    value = "D" + "2" + ": " + value;
                } else if (lineBean.getLine_name().equals("深3")) {
                    value = "D" + "3" + ": " + value;
                }
            }

        }
        Rect rect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(value, 0, value.length(), rect);
        float textHeight = rect.height();
        float textWidth = rect.width();
        if (TextUtils.isEmpty(value)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            // Box size comes from text measured at the unscaled drawTextSize; e.g. text 100 wide
            // and 20 high gives a 150 x 85 box. An empty value gets a fixed 180 x 90. These fields
            // must be set before the end-point helpers below, which read RECT_HEIGHT.
            RECT_WIDTH = (int) (textWidth + 50);
            RECT_HEIGHT = (int) (textHeight + 65);
        }
        // Geometry works in picture units and only drawing is scaled by mScale, so the text size
        // is scaled here, after measuring.
        textPaint.setTextSize(drawTextSize * mScale);
        PointF guidePoint = new PointF((startPoint.x + endPoint.x) / 2, (startPoint.y + endPoint.y) / 2);
        PointF rectPoint1, rectPoint2;
        List<PointF> list1, list2;

        float kb, rectDiffX;// start point straight line parameter
        double kc;// middle point straight line angle

        // Equal x would make the slope divide by zero, so a vertical line is handled apart, with
        // angle 0 and the box ends placed RECT_WIDTH / 2 above and below the midpoint (integer
        // division: 151 gives 75).
        if (endPoint.x == startPoint.x) {// special case : vertical
            rectDiffX = RECT_WIDTH / 2;
            kc = 0;
            rectPoint1 = new PointF(endPoint.x, guidePoint.y - rectDiffX);
            rectPoint2 = new PointF(endPoint.x, guidePoint.y + rectDiffX);
            list1 = getVerticalEndPoints1(rectPoint1, guidePoint);
            list2 = getVerticalEndPoints1(rectPoint2, guidePoint);
        } else {
            float ka = getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
            kb = getOffset(ka, startPoint.x, startPoint.y);
            kc = Math.atan((startPoint.y - endPoint.y) / (startPoint.x - endPoint.x));
            // Horizontal share of half the box width on a line at angle kc; e.g. at 45 degrees
            // with RECT_WIDTH 150 this is about 53.
            rectDiffX = (float) ((Math.cos(kc) * (RECT_WIDTH / 2)));

            rectPoint1 = getDurY(ka, guidePoint.x - (float) rectDiffX, kb);

            rectPoint2 = getDurY(ka, guidePoint.x + (float) rectDiffX, kb);
            list1 = getVerticalEndPoints(rectPoint1, guidePoint);
            list2 = getVerticalEndPoints(rectPoint2, guidePoint);
        }

        float x0, y0;
        //所有参数点的绘制
        if (list1.get(1).x < 0 || list1.get(1).x > mPicWidth || list2.get(1).x < 0 || list2.get(1).x > mPicWidth || list1.get(1).y < 0 || list1.get(1).y > mPicHeight || list2.get(1).y < 0 || list2.get(1).y > mPicHeight) {
            list1 = getVerticalEndPoints1(rectPoint1, guidePoint);

            list2 = getVerticalEndPoints1(rectPoint2, guidePoint);
            List<PointF> list3 = getVerticalEndPoints1(guidePoint, rectPoint1);

            y0 = (list3.get(0).y + list3.get(1).y) / 2;
            x0 = (list3.get(0).x + list3.get(1).x) / 2;
            canvas.save();
            canvas.rotate((float) (180 + kc * 180 / (Math.PI)), (float) list2.get(0).x * mScale, (float) list2.get(0).y * mScale);


            /**
             * 绘制指示方框
             */
            RectF rect1 = new RectF((list2.get(0).x) * mScale, (list2.get(0).y + 10) * mScale, (list2.get(0).x) * mScale + RECT_WIDTH, (list2.get(0).y - 10) * mScale + RECT_HEIGHT);


            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, strokePaint);
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            if (guidePoint.x == rectPoint1.x) {// special calculate the angle if vertical
                List<PointF> list4 = getVerticalEndPoints1(guidePoint, rectPoint1);
                x0 = (list4.get(0).x + list4.get(1).x) / 2;
                y0 = (list4.get(0).y + list4.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, (float) list1.get(1).x * mScale, (float) list1.get(1).y * mScale);
                RectF rect1 = new RectF((list1.get(1).x) * mScale, (list1.get(1).y + 10) * mScale, (list1.get(1).x + RECT_WIDTH) * mScale, (list1.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, strokePaint);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            } else {
                List<PointF> list3 = getVerticalEndPoints(guidePoint, rectPoint1);
                y0 = (list3.get(0).y + list3.get(1).y) / 2;
                x0 = (list3.get(0).x + list3.get(1).x) / 2;
                canvas.save();
                canvas.rotate((float) (kc * (180 / Math.PI)), (float) list1.get(0).x * mScale, ((float) list1.get(0).y) * mScale);
                RectF rect1 = new RectF((list1.get(0).x) * mScale, (list1.get(0).y + 10) * mScale, (list1.get(0).x + RECT_WIDTH) * mScale, (list1.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, strokePaint);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }

        // The hit area is the quadrilateral between the two corner pairs, in picture coordinates
        // (unscaled), clipped to the picture and rounded to whole pixels. It becomes both the text
        // region and the only select region of the bean, replacing earlier ones.
        Path cutRegion = new Path();
        //根据边界点限制检测区域
        cutRegion.moveTo((float) list1.get(0).x, (float) list1.get(0).y);
        cutRegion.lineTo((float) list1.get(1).x, (float) list1.get(1).y);
        cutRegion.lineTo((float) list2.get(1).x, (float) list2.get(1).y);
        cutRegion.lineTo((float) list2.get(0).x, (float) list2.get(0).y);
        cutRegion.close();
        Region region = new Region();
        region.setPath(cutRegion, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        lineBean.setTextRegion(region);
        List<Region> list = new ArrayList<>();
        list.add(region);
        lineBean.setSelectRegions(list);
        //text painted
        textPaint.setColor(lineBean.getColor());
        if (endPoint.x == startPoint.x) {// special calculate the angle if vertical
            canvas.save();
            canvas.rotate(90, x0 * mScale, y0 * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            // The baseline sits half the measured text height below y0, so the text is vertically
            // centred on that point.
            canvas.drawText(value, x0 * mScale, (y0 + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();

            canvas.rotate((float) (kc * (180 / Math.PI)), x0 * mScale, y0 * mScale);
            canvas.drawText(value, x0 * mScale, (y0 + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    /**
     * Returns two points perpendicular to the line through rectPoint and guidePoint: the first
     * spaceBetweenLineAndRect from rectPoint, the second a further RECT_HEIGHT out. This uses +90
     * degrees; getVerticalEndPoints1 uses -90 and gives the mirror side.
     */
    private List<PointF> getVerticalEndPoints(PointF rectPoint, PointF guidePoint) {
        List<PointF> list = new ArrayList<>();
        if (rectPoint.x == guidePoint.x) {
            list.add(getRotatePoints(rectPoint, 0, spaceBetweenLineAndRect));
            list.add(getRotatePoints(rectPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            // atan rather than atan2 folds the direction into -90..90 degrees, so cos is never
            // negative. Both rectPoint1 and rectPoint2 are therefore pushed to the same side of
            // the line even though they lie on opposite sides of the midpoint, and the box corners
            // line up.
            double angle = Math.atan((rectPoint.y - guidePoint.y) / (rectPoint.x - guidePoint.x));
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            list.add(getRotatePoints(rectPoint, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin)));
            list.add(getRotatePoints(rectPoint, (float) ((cos * (spaceBetweenLineAndRect + RECT_HEIGHT))), (float) ((sin * (spaceBetweenLineAndRect + RECT_HEIGHT)))));

        }
        return list;
    }

    private List<PointF> getVerticalEndPoints1(PointF rectPoint, PointF guidePoint) {
        List<PointF> list = new ArrayList<>();
        if (rectPoint.x == guidePoint.x) {
            list.add(getRotatePoints1(rectPoint, 0, spaceBetweenLineAndRect));
            list.add(getRotatePoints1(rectPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double angle = Math.atan((rectPoint.y - guidePoint.y) / (rectPoint.x - guidePoint.x));
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            list.add(getRotatePoints1(rectPoint, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin)));
            list.add(getRotatePoints1(rectPoint, (float) ((cos * (spaceBetweenLineAndRect + RECT_HEIGHT))), (float) ((sin * (spaceBetweenLineAndRect + RECT_HEIGHT)))));

        }
        return list;
    }

    /**
     * point (p + offset) rotated 90 degrees around p
     */
    private PointF getRotatePoints(PointF p, float x, float y) {
        float floats[] = new float[]{p.x + x, p.y + y};
        float rstF[] = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, p.x, p.y);
        matrix.mapPoints(rstF, floats);
        return new PointF(rstF[0], rstF[1]);
    }

    /**
     * point (p + offset) rotated -90 degrees around p
     */
    private PointF getRotatePoints1(PointF p, float x, float y) {
        float floats[] = new float[]{p.x + x, p.y + y};
        float rstF[] = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, p.x, p.y);
        matrix.mapPoints(rstF, floats);
        return new PointF(rstF[0], rstF[1]);
    }

    /**
     * Click handling divides by mScale and compares against picWidth and picHeight, so this must
     * run before any click is handled.
     */
    public void updateSize(float left, float top, float right, float bottom, float mScale, float picWidth, float picHeight) {
        this.mParentLeft = left;
        this.mParentTop = top;
        this.mParentRight = right;
        this.mParentBottom = bottom;
        this.mScale = mScale;
        this.mPicHeight = picHeight;
        this.mPicWidth = picWidth;
    }

    /**
     * Tab and flag are stored before drawing starts.
     */
    public void onMouseClick(PointF rectPoint, String tabSelected, boolean isMoreDown) {
        this.isMoreDown = isMoreDown;
        tab = tabSelected;
        onMouseClick(rectPoint);
    }

    /**
     * Moves the first coordinate found outside the picture back inside, then starts drawing there.
     *
     * @param rectPoint point in picture coordinates
     */
    public void onMouseClick(PointF rectPoint) {
        isChanged = true;
        // The caller's point is changed in place; a corrected coordinate ends up 10 px inside the
        // crossed edge.
        if (rectPoint.x < 0) {
            rectPoint.x = 10;
        } else if (rectPoint.y < 0) {
            rectPoint.y = 10;
        } else if (rectPoint.x > mPicWidth) {
            rectPoint.x = mPicWidth - 10;
        } else if (rectPoint.y > mPicHeight) {
            rectPoint.y = mPicHeight - 10;
        }
        startDraw(rectPoint);
    }

    /**
     * touch the mouseBtn,rectPoint is the mouseBtn's calculated Point .
     */
    public void onMouseClick(View btn, MouseButton mouseButton) {
        // Marked as changed even when the click is later ignored.
        isChanged = true;

        float x = 0, y = 0;
        if (btn.getId() == R.id.mouse_btn) {
            // The probe point sits 44 px (1080 layout) or 26 px (720 layout) inside the corner of
            // the button chosen by isTop and isLeft.
            if (!this.is720) {//1080
                if (mouseButton.isTop) {
                    if (mouseButton.isLeft) {//left
                        x = btn.getX() + 44;
                        y = btn.getY() + 44;
                    } else { //right
                        x = btn.getX() + mouseButton.getWidth() - 44;
                        y = btn.getY() + 44;
                    }

                } else {
                    if (mouseButton.isLeft) {//left
                        x = btn.getX() + 44;
                        y = btn.getY() + (mouseButton.getHeight()) - 44;
                    } else { //right
                        x = btn.getX() + mouseButton.getWidth() - 44;
                        y = btn.getY() + (mouseButton.getHeight()) - 44;
                    }
                }
            } else {//720
                if (mouseButton.isTop) {//top
                    if (mouseButton.isLeft) {//left
                        x = btn.getX() + 26;
                        y = btn.getY() + 26;
                    } else { //right
                        x = btn.getX() + mouseButton.getWidth() - 26;
                        y = btn.getY() + 26;
                    }

                } else {
                    if (mouseButton.isLeft) {//left
                        x = btn.getX() + 26;
                        y = btn.getY() + (mouseButton.getHeight()) - 26;
                    } else { //right
                        x = btn.getX() + mouseButton.getWidth() - 26;
                        y = btn.getY() + (mouseButton.getHeight()) - 26;
                    }
                }
            }
            // View coordinates to picture coordinates: e.g. x 500, mParentLeft 100 and mScale 2
            // give 200. mScale must be nonzero.
            PointF rectPoint = new PointF((x - mParentLeft) / mScale, (y - mParentTop) / mScale);
            // Unlike onMouseClick(PointF), a point outside the picture is dropped here rather than
            // pulled back inside.
            if (rectPoint.x < 0) {
                return;
            } else if (rectPoint.y < 0) {
                return;
            } else if (rectPoint.x > mPicWidth) {
                return;
            } else if (rectPoint.y > mPicHeight) {
                return;
            }
            startDraw(rectPoint);
        }
    }

}
