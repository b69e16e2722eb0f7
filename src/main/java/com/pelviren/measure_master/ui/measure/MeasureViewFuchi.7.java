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

public class MeasureViewFuchi extends FrameLayout {

    private int drawTextSize;

    private float mParentLeft, mParentTop, mParentRight, mParentBottom;//测量图的左、上、右、下坐标
    private float mPicWidth, mPicHeight;//测量图本身的宽度
    private float mScale;//缩放尺寸

    private Paint solidPaint;//充满自身

    private int spaceBetweenLineAndRect;
    private int RECT_WIDTH;
    private int RECT_HEIGHT;
    private String tab;
    private boolean isChanged;
    private boolean isMoreDown;
    private boolean isCancle;
    private boolean is720;
    float mouseX;
    float mouseY;
    boolean isAudioBlue;

    private void drawTextValue(Canvas canvas, MeasureLineBean _line, Paint unFillPaint, Paint textPaint) {
        // Without both guide points nothing is drawn and the bean's regions are left unchanged.
        if (_line.getGuidPoint2Start() == null || _line.getGuidePoint2End() == null) {
            return;
        }
        PointF start = _line.getGuidPoint2Start();
        PointF end = _line.getGuidePoint2End();
        String value = _line.getMeasureValue();
        if (TextUtils.isEmpty(value)) {
            value = "";
        } else {
            // Names not listed here get no prefix.
            if (_line != null && !TextUtils.isEmpty(_line.getLine_name())) {
                Log.e("lineName", "lineName3:" + _line.getLine_name());
                if (_line.getLine_name().equals("宽")) {
                    value = "W: " + value;
                } else if (_line.getLine_name().equals("高")) {
                    value = "H: " + value;
                } else if (_line.getLine_name().equals("深")) {
                    value = "D: " + value;
                } else if (_line.getLine_name().equals("地台高度")) {
                    value = "F: " + value;
                } else if (_line.getLine_name().equals("宽2")) {
                    value = "W2: " + value;
                } else if (_line.getLine_name().equals("宽3")) {
                    value = "W3: " + value;
                } else if (_line.getLine_name().equals("高2")) {
                    value = "H2: " + value;
                } else if (_line.getLine_name().equals("高3")) {
                    value = "H3: " + value;
                }else if (_line.getLine_name().equals("深1")) {
                    value = "D1: " + value;
                }else if (_line.getLine_name().equals("深2")) {
                    value = "D2: " + value;
                }else if (_line.getLine_name().equals("深3")) {
                    value = "D3: " + value;
                }
            }
        }
        Rect bounds = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(value, 0, value.length(), bounds);
        float textHeight = bounds.height();
        float textWidth = bounds.width();

        // The box size is taken from the text measured at the unscaled size, so it is in picture
        // units. For example, a 120×30 text gives a 170×95 box, and an empty value gets 180×90.
        RECT_WIDTH = !TextUtils.isEmpty(value) ? (int) (textWidth + 50) : 180;
        RECT_HEIGHT = !TextUtils.isEmpty(value) ? (int) (textHeight + 65) : 90;
        // Scale the text only after measuring: drawing is in view pixels, where every picture
        // coordinate is multiplied by mScale.
        textPaint.setTextSize(drawTextSize * mScale);

        PointF middle = new PointF((start.x + end.x) / 2, (start.y + end.y) / 2);//线的中间点
        PointF s = null, e = null;
        double angle = 0;
        List<PointF> sStart = null, sEnd = null;
        // For a vertical line the slope is undefined, so s and e are placed RECT_WIDTH/2 above and
        // below the middle on the line itself.
        if (end.x == start.x) { //线和X轴垂直
            s = new PointF(end.x, middle.y - RECT_WIDTH / 2);
            e = new PointF(end.x, middle.y + RECT_WIDTH / 2);
            sStart = getVerticalEndPoints1(s, middle);
            sEnd = getVerticalEndPoints1(e, middle);

        } else {

            float k = getRatio(start.x, start.y, end.x, end.y);
            float b = getOffset(k, start.x, start.y);
            float w = RECT_WIDTH / 2;
            // atan of dy/dx stays within (-90°, 90°), so swapping start and end gives the same
            // angle and the same side for the box.
            angle = Math.atan((start.y - end.y) / (start.x - end.x));//弧度
            double cos = Math.cos(angle);
            // Stepping w·cos along x keeps s and e on the line, about half the box width from the
            // middle.
            float x1 = middle.x - (float) (w * cos);

            float x2 = middle.x + (float) (w * cos);
            s = getDurY(k, x1, b);
            e = getDurY(k, x2, b);
            sStart = getVerticalEndPoints(s, middle);
            sEnd = getVerticalEndPoints(e, middle);

        }

        // 文字中心
        float newTextX;
        float newTextY;

        //如果旋转的矩形会出去边框,重新旋转
        if ((sEnd.get(1).x < 0) || (sEnd.get(1).x > mPicWidth) ||
                (sStart.get(1).x < 0) || (sStart.get(1).x > mPicWidth) ||
                (sEnd.get(1).y < 0) || (sEnd.get(1).y > mPicHeight) ||
                (sStart.get(1).y < 0) || (sStart.get(1).y > mPicHeight)
        ) {
            // Index 1 is the corner far from the line. If any far corner leaves the picture, the
            // box is rebuilt on the other side of the line, and the text centre is taken from that
            // side.
            sStart = getVerticalEndPoints1(s, middle);
            sEnd = getVerticalEndPoints1(e, middle);
            List<PointF> lastRotateStartPoint = getVerticalEndPoints1(middle, s);

            newTextX = (lastRotateStartPoint.get(0).x + lastRotateStartPoint.get(1).x) / 2;
            newTextY = (lastRotateStartPoint.get(0).y + lastRotateStartPoint.get(1).y) / 2;

            canvas.save();
            // Turning by 180° plus the line angle makes the box face the flipped side.
            canvas.rotate((float) (180 + angle * 180 / Math.PI), sEnd.get(0).x * mScale, sEnd.get(0).y * mScale);
            RectF rectF = new RectF(
                    sEnd.get(0).x * mScale,
                    (sEnd.get(0).y + 10) * mScale,
                    sEnd.get(0).x * mScale + RECT_WIDTH,
                    (sEnd.get(0).y - 10) * mScale + RECT_HEIGHT);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, unFillPaint);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();

        } else {

            // This holds only for a vertical line, because s then shares end.x with the middle.
            if (middle.x == s.x) {
                List<PointF> centerPoints = getVerticalEndPoints1(middle, s);
                newTextX = (centerPoints.get(0).x + centerPoints.get(1).x) / 2;
                newTextY = (centerPoints.get(0).y + centerPoints.get(1).y) / 2;

                canvas.save();
                canvas.rotate(90f, sStart.get(1).x * mScale, sStart.get(1).y * mScale);

                RectF rectF = new RectF(
                        sStart.get(1).x * mScale,
                        (sStart.get(1).y + 10) * mScale,
                        (sStart.get(1).x + RECT_WIDTH) * mScale,
                        (sStart.get(1).y + RECT_HEIGHT - 10) * mScale);

                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, unFillPaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

                canvas.restore();

            } else {
                List<PointF> centerPoints = getVerticalEndPoints(middle, s);
                newTextX = (centerPoints.get(0).x + centerPoints.get(1).x) / 2;
                newTextY = (centerPoints.get(0).y + centerPoints.get(1).y) / 2;

                canvas.save();
                // 弧度转角度
                canvas.rotate((float) (angle * 57.29577951308232), sStart.get(0).x * mScale, sStart.get(0).y * mScale);
                RectF rectF = new RectF(
                        sStart.get(0).x * mScale,
                        (sStart.get(0).y + 10) * mScale,
                        (sStart.get(0).x + RECT_WIDTH) * mScale,
                        (sStart.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, unFillPaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }


        // 该矩形的所有顶点
        Path rectPath = new Path();
        // The regions stay in picture units and are clipped to the picture, for hit testing. The
        // corners go near-start, far-start, far-end, near-end so the outline does not cross
        // itself.
        rectPath.moveTo(sStart.get(0).x, sStart.get(0).y);
        rectPath.lineTo(sStart.get(1).x, sStart.get(1).y);
        rectPath.lineTo(sEnd.get(1).x, sEnd.get(1).y);
        rectPath.lineTo(sEnd.get(0).x, sEnd.get(0).y);
        rectPath.close();
        Region textRegion = new Region();
        textRegion.setPath(rectPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        //线段的区域
        Path linePath = new Path();
        // The line's hit area is widened by 10 units on each side along x only.
        linePath.moveTo(start.x - 10, start.y);
        linePath.lineTo(start.x + 10, start.y);
        linePath.lineTo(end.x + 10, end.y);
        linePath.lineTo(end.x - 10, end.y);
        linePath.close();
        Region lineRegion = new Region();
        lineRegion.setPath(linePath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));


        // The text region comes first in selectRegions, then the line band.
        _line.setTextRegion(textRegion);
        List<Region> selectRegions = new ArrayList<>();
        selectRegions.add(textRegion);
        selectRegions.add(lineRegion);
        _line.setSelectRegions(selectRegions);

        textPaint.setColor(_line.getColor());

        // In the vertical case angle stays 0, so the text is turned by a fixed 90° instead.
        if (end.x == start.x) {
            canvas.save();
            canvas.rotate(90f, newTextX * mScale, mScale * newTextY);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            canvas.drawText(value, newTextX * mScale, (newTextY + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {

            canvas.save();
            // 弧度转角度
            canvas.rotate((float) (angle * 57.29577951308232), newTextX * mScale, mScale * newTextY);
            canvas.drawText(value, newTextX * mScale, (newTextY + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }
    /**
     * Returns two points on a perpendicular to start→end, rotated 90° clockwise on screen about
     * start: index 0 is spaceBetweenLineAndRect away and index 1 is RECT_HEIGHT further. For
     * example, a horizontal line with a gap of 10 and a height of 90 gives (start.x, start.y+10)
     * and (start.x, start.y+100), which lie below the line.
     */
    private List<PointF> getVerticalEndPoints(PointF start, PointF end) {
        List<PointF> points = new ArrayList<>();
        // 线和x垂直的情况
        if (start.x == end.x) {
            points.add(getRotatePoints(start, 0, spaceBetweenLineAndRect));
            points.add(getRotatePoints(start, 0, spaceBetweenLineAndRect + RECT_HEIGHT));

        } else {
            double angle = Math.atan((start.y - end.y) / (start.x - end.x));//弧度
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            points.add(getRotatePoints(start, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin)));
            points.add(getRotatePoints(start, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * cos), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * sin)));

        }
        return points;
    }

    /**
     * Same as getVerticalEndPoints but rotated -90°, so the points land on the opposite side:
     * above a horizontal line, and right of a vertical one.
     */
    private List<PointF> getVerticalEndPoints1(PointF start, PointF end) {
        List<PointF> points = new ArrayList<>();
        // 线和x垂直的情况
        if (start.x == end.x) {
            points.add(getRotatePoints1(start, 0, spaceBetweenLineAndRect));
            points.add(getRotatePoints1(start, 0, spaceBetweenLineAndRect + RECT_HEIGHT));

        } else {
            double angle = Math.atan((start.y - end.y) / (start.x - end.x));//弧度
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            points.add(getRotatePoints1(start, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin)));
            points.add(getRotatePoints1(start, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * cos), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * sin)));

        }
        return points;
    }


    /**
     * 旋转后的坐标(绕centerPoint旋转90度)
     */
    private PointF getRotatePoints(PointF centerPoint, float x, float y) {
        // The offset is added before rotating, so the result lies at the offset's length from
        // centerPoint.
        float[] pts = new float[]{centerPoint.x + x, centerPoint.y + y};
        float[] dst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, centerPoint.x, centerPoint.y);
        matrix.mapPoints(dst, pts);
        return new PointF(dst[0], dst[1]);
    }


    /**
     * 旋转后的坐标(绕centerPoint旋转-90度)
     */
    private PointF getRotatePoints1(PointF centerPoint, float x, float y) {
        float[] pts = new float[]{centerPoint.x + x, centerPoint.y + y};
        float[] dst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, centerPoint.x, centerPoint.y);
        matrix.mapPoints(dst, pts);
        return new PointF(dst[0], dst[1]);
    }

    /**
     * 更新父view的大小、缩放和测量图的宽高
     */
    public void updateSize(float picLeft, float picTop, float right, float bottom, float scale, float picWidth, float picHeight) {
        // The parent left/top is the picture origin in view pixels; touch points are converted
        // with it and with mScale.
        mParentLeft = picLeft;
        mParentTop = picTop;
        mParentRight = right;
        mParentBottom = bottom;
        mScale = scale;
        mPicHeight = picHeight;
        mPicWidth = picWidth;
    }

    public void onMouseClick(PointF point, String tab, boolean isMoreDown, boolean isCancle) {
        this.isMoreDown=isMoreDown;
        this.tab=tab;
        this.isCancle=isCancle;
    }

    public void onMouseClick(PointF point) {
        /**
         * 绘画圆心/点击
         */
        isChanged=true;

        //点超过图像边框了，改变圆心位置
        if (point.x < 0) {
            // Only the first out-of-range coordinate, checked in the order x<0, y<0, x>width,
            // y>height, is pulled 10 units inside. The caller's PointF is changed in place.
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


    public void onMouseClick(View v, MouseButtonFuchi buttonFuchi) {
        isChanged=true;
        if (v.getId() == R.id.mouse_btn) {
            // The tool and isAudioBlue change before the bounds check, so they hold even when no
            // point is drawn.
            changeTool(104);
            isAudioBlue=false;
            // 算的是鼠标圆心的坐标
            float x = 0;
            float y = 0;

            // 鼠标圆心到按钮边缘的距离
            int inset = 26;

            // The mouse centre sits inset from the corner given by isTop/isLeft on both axes: 26
            // on 720 layouts, 44 otherwise.
            if (is720) {
                if (buttonFuchi.isTop) {
                    if (buttonFuchi.isLeft) {
                        x = v.getX() + inset;
                        y = v.getY() + inset;
                    } else {
                        x = v.getX() + buttonFuchi.getWidth() - inset;
                        y = v.getY() + inset;
                    }
                } else {
                    if (buttonFuchi.isLeft) {
                        x = v.getX() + inset;
                        y = v.getY() + buttonFuchi.getHeight() - inset;
                    } else {
                        x = v.getX() + buttonFuchi.getWidth() - inset;
                        y = v.getY() + buttonFuchi.getHeight() - inset;
                    }
                }
            } else {
                inset = 44;
                if (buttonFuchi.isTop) {
                    if (buttonFuchi.isLeft) {
                        x = v.getX() + inset;
                        y = v.getY() + inset;
                    } else {
                        x = v.getX() + buttonFuchi.getWidth() - inset;
                        y = v.getY() + inset;
                    }
                } else {
                    if (buttonFuchi.isLeft) {
                        x = v.getX() + inset;
                        y = v.getY() + buttonFuchi.getHeight() - inset;
                    } else {
                        x = v.getX() + buttonFuchi.getWidth() - inset;
                        y = v.getY() + buttonFuchi.getHeight() - inset;
                    }
                }

            }
            mouseX = x;
            mouseY = y;
            // Convert from view pixels to picture units. For example, mouseX 300, mParentLeft 100
            // and mScale 2 give x1 100.
            float x1 = (mouseX - mParentLeft) / mScale;
            float y1 = (mouseY - mParentTop) / mScale;
            // A corner outside the picture draws nothing, but mouseX/mouseY keep the new values.
            if (x1 < 0 || y1 < 0) {
                return;
            }
            if (x1 > mPicWidth || y1 > mPicHeight) {
                return;
            }
            startDraw(new PointF(x1, y1));
        }
    }
}
