package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws measurement items over a picture. Item coordinates are in picture units and are multiplied
 * by mScale when drawn.
 */
public class MeasureView extends FrameLayout {

    private boolean isEditable = false;

    /**
     * Factor from picture coordinates to canvas pixels; also applied to stroke widths and text
     * size.
     */
    private float mScale;

    private Paint solidPaint;
    private Paint otherLinePaint;
    private InputActionListener inputActionListener;

    private IMeasureItem CURRENT_LINE; //当前线条

    private int mState;
    //辅助线长度
    private int guideLength;
    //辅助线宽度
    private int lineWidth;

    /**
     * Picture bounds used to keep helper points and hit regions inside the picture.
     */
    private float mPicWidth, mPicHeight;
    //矩形宽度
    private int RECT_WIDTH;
    //矩形高度
    private int RECT_HEIGHT;

    private int drawTextSize;
    //描边宽度
    private int strokeWidth;

    private TextPaint textPaint;

    private int mCurrentToolType;

    /**
     * Callbacks to the screen; the listener may be null and is checked before use.
     */
    public interface InputActionListener {

        void inputArcAction(String preValue, String preDegree, String outValue);

        void inputAction(String preValue, String outValue);

        void inputTextContent(String text, int x, int y);

        void showDelete(boolean show);

        void showArc(boolean show);

        void updateValue(String preValue, String preDegree, String outValue);

        void updateValue(String preValue, boolean if3D, boolean from3D, boolean edit3D, String outValue);

        void showCancel(boolean show);

        void showRedraw(boolean show);

        void showStartVideo(boolean show, String path);

        void inputAngleValue(String text);
    }

    /**
     * Always applies the colour to the text paint and the current item. For type 104 in state 301
     * or 302, it also ends text editing.
     */
    public void updateTextColor(int color) {
        textPaint.setColor(color);
        if (CURRENT_LINE != null) {
            CURRENT_LINE.setColor(color);
            if (CURRENT_LINE.getType() == 104) {
                if (mState == 302 || mState == 301) {
                    // The item keeps state 302, while the view itself moves on to 203 and tool 101
                    // a few lines below.
                    mState = 302;
                    ((MeasureText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(false);
                    isEditable = false;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    showCancel();
                    mState = 203;
                    mCurrentToolType = 101;
                }
            }
        }
    }

    /**
     * Point on the line y = kx + b at the given x.
     */
    private PointF getDurY(float k, float x, float b) {
        return new PointF(x, k * x + b);
    }

    private void drawText(Canvas canvas, MeasureLineBean measureLineBean, Paint borderPaint, Paint textPaint) {

        drawTextValue(canvas, measureLineBean, borderPaint, textPaint);
    }

    /**
     * Extends the segment past endPoint by guideLength along the same line, in picture units.
     * Everything is multiplied by mScale only when drawn. For start (0,0), end (3,4) and
     * guideLength 10: cos = 0.6, so the guide ends at (9, 12), 10 units past the end.
     */
    private void drawRealGuideLine(Canvas canvas, PointF startPoint, PointF endPoint, Paint paint, int color) {
        float k = this.getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        float b = this.getOffset(k, startPoint.x, startPoint.y);
        float guideEndX = 0.0F;
        float guideEndY = 0.0F;
        // atan gives an angle between -90 and 90 degrees, so its cosine is never negative. The
        // branches below supply the sign from the x direction. Equal start and end points leave
        // the guide end on the end point.
        double radian = Math.atan((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x));
        paint.setColor(color);
        paint.setStrokeWidth((float) this.lineWidth * this.mScale);
        if (endPoint.x - startPoint.x > 0.0F) {
            guideEndX = (float) ((double) endPoint.x + Math.cos(radian) * (double) this.guideLength);
            guideEndY = k * guideEndX + b;
            float dx = endPoint.x + (float) ((double) this.guideLength * Math.cos(radian));
        } else if (endPoint.x - startPoint.x < 0.0F) {
            guideEndX = (float) ((double) endPoint.x - Math.cos(radian) * (double) this.guideLength);
            guideEndY = k * guideEndX + b;
            float dx = endPoint.x - (float) ((double) this.guideLength * Math.cos(radian));
        } else if (endPoint.x - startPoint.x == 0.0F) {
            if (endPoint.y - startPoint.y > 0.0F) {
                guideEndX = endPoint.x;
                guideEndY = endPoint.y + (float) this.guideLength;
                float dx = endPoint.x - (float) this.guideLength;
                float dy = endPoint.y;
            } else if (endPoint.y - startPoint.y < 0.0F) {
                guideEndX = endPoint.x;
                guideEndY = endPoint.y - (float) this.guideLength;
                float dx = endPoint.x + (float) this.guideLength;
                float dy = endPoint.y;
            } else {
                guideEndX = endPoint.x;
                guideEndY = endPoint.y;
            }
        }
        k = this.getRatio(startPoint.x, startPoint.y, guideEndX, guideEndY);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth((float) this.strokeWidth * this.mScale);
        }
        if (isNeedStroke()) {
            // Outline is two parallel lines shifted by half the main stroke width along the normal
            // (-sin, cos) of the line. The shift is in screen pixels because the stroke width is
            // already scaled.
            if (k != 0.0F) {
                double currentAngle = Math.abs(Math.atan(k));
                double otherX = Math.cos(currentAngle) * (double) paint.getStrokeWidth() / 2.0D;
                double otherY = Math.sin(currentAngle) * (double) paint.getStrokeWidth() / 2.0D;
                if (k > 0.0F) {
                    canvas.drawLine((float) (startPoint.x * this.mScale - otherY), (float) (startPoint.y * this.mScale + otherX), (float) (guideEndX * this.mScale - otherY), (float) (guideEndY * this.mScale + otherX), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * this.mScale + otherY), (float) (startPoint.y * this.mScale - otherX), (float) (guideEndX * this.mScale + otherY), (float) (guideEndY * this.mScale - otherX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint.x * this.mScale + otherY), (float) (startPoint.y * this.mScale + otherX), (float) (guideEndX * this.mScale + otherY), (float) (guideEndY * this.mScale + otherX), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * this.mScale - otherY), (float) (startPoint.y * this.mScale - otherX), (float) (guideEndX * this.mScale - otherY), (float) (guideEndY * this.mScale - otherX), otherLinePaint);
                }
            } else {
                canvas.drawLine(startPoint.x * this.mScale - paint.getStrokeWidth() / 2.0F, startPoint.y * this.mScale - paint.getStrokeWidth() / 2.0F, guideEndX * this.mScale - paint.getStrokeWidth() / 2.0F, guideEndY * this.mScale - paint.getStrokeWidth() / 2.0F, otherLinePaint);
                canvas.drawLine(startPoint.x * this.mScale + paint.getStrokeWidth() / 2.0F, startPoint.y * this.mScale + paint.getStrokeWidth() / 2.0F, guideEndX * this.mScale + paint.getStrokeWidth() / 2.0F, guideEndY * this.mScale + paint.getStrokeWidth() / 2.0F, otherLinePaint);
            }
        }
        // The main line is drawn after the outline so it stays on top.
        canvas.drawLine(startPoint.x * this.mScale, startPoint.y * this.mScale, guideEndX * this.mScale, guideEndY * this.mScale, paint);
    }

    /**
     * The vertical case reads indices 2 and 3, so the list needs at least four points when start
     * and end share x. Two points are enough for every other case.
     */
    private PointF getRotateCenterPoint(PointF startPoint, PointF endPoint, List<PointF> curVerticalPoints) {
        PointF centerPoint;
        if (startPoint.x == endPoint.x) {
            if (curVerticalPoints.get(0).x > startPoint.x) {
                centerPoint = curVerticalPoints.get(3);
            } else {
                centerPoint = curVerticalPoints.get(2);
            }
        } else if (startPoint.y == endPoint.y) {
            if (curVerticalPoints.get(0).y > startPoint.y) {
                centerPoint = curVerticalPoints.get(1);
            } else {
                centerPoint = curVerticalPoints.get(0);
            }
        } else if ((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x) > 0) {
            if (startPoint.x > curVerticalPoints.get(0).x) {
                centerPoint = curVerticalPoints.get(1);
            } else {
                centerPoint = curVerticalPoints.get(1);
            }
        } else if (startPoint.x > curVerticalPoints.get(0).x) {
            centerPoint = curVerticalPoints.get(0);
        } else {
            centerPoint = curVerticalPoints.get(1);
        }
        return centerPoint;
    }

    /**
     * Returns two points on the perpendicular through endPoint, at the smaller and then the larger
     * of the two lengths, so index 0 is always the nearer one. Each point is put on the side that
     * keeps it inside the picture.
     */
    private List<PointF> getVerticalPoints(PointF startPoint, PointF endPoint, int horizontalLen, int verticalLen) {
        List<PointF> curVerticalPoints = new ArrayList<>();
        int tempWidth = Math.max(horizontalLen, verticalLen);
        int temHeight = Math.min(horizontalLen, verticalLen);
        horizontalLen = tempWidth;
        verticalLen = temHeight;
        // 斜率无意义
        if (startPoint.x == endPoint.x) {
            if (endPoint.x + horizontalLen > mPicWidth) {
                curVerticalPoints.add(new PointF(endPoint.x - verticalLen, endPoint.y));
                curVerticalPoints.add(new PointF(endPoint.x - horizontalLen, endPoint.y));
            } else {
                curVerticalPoints.add(new PointF(endPoint.x + verticalLen, endPoint.y));
                curVerticalPoints.add(new PointF(endPoint.x + horizontalLen, endPoint.y));
            }
        } else if (startPoint.y == endPoint.y) {//斜率为0的情况
            if (endPoint.y - horizontalLen < 0) {
                curVerticalPoints.add(new PointF(endPoint.x, endPoint.y + verticalLen));
                curVerticalPoints.add(new PointF(endPoint.x, endPoint.y + horizontalLen));
            } else {
                curVerticalPoints.add(new PointF(endPoint.x, endPoint.y - verticalLen));
                curVerticalPoints.add(new PointF(endPoint.x, endPoint.y - horizontalLen));
            }
        } else {
            double angle = Math.atan((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x));
            PointF pointVertical = getVerticalRotatePoint(endPoint, (float) (Math.cos(angle) * verticalLen), (float) (Math.sin(angle) * verticalLen));
            curVerticalPoints.add(pointVertical);
            PointF pointVertical1 = getVerticalRotatePoint(endPoint, (float) (Math.cos(angle) * horizontalLen), (float) (Math.sin(angle) * horizontalLen));
            curVerticalPoints.add(pointVertical1);
        }
        return curVerticalPoints;
    }

    //旋转90度
    private PointF getVerticalRotatePoint(PointF rotatePoint, float diffX, float diffY) {
        float rotateDegrees = 90;
        float[] readyRotateFloat = {rotatePoint.x + diffX, rotatePoint.y + diffY};
        float[] resultFloat = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateDegrees, rotatePoint.x, rotatePoint.y);
        matrix.mapPoints(resultFloat, readyRotateFloat);
        if (resultFloat[0] > mPicWidth || resultFloat[0] < 0 || resultFloat[1] < 0 || resultFloat[1] > mPicHeight) {
            matrix.setRotate(-rotateDegrees, rotatePoint.x, rotatePoint.y);
            matrix.mapPoints(resultFloat, readyRotateFloat);
        }
        PointF verticalRotatePoint = new PointF(resultFloat[0], resultFloat[1]);
        return verticalRotatePoint;
    }

    /**
     * Returns the angle of the segment in degrees: 90 when vertical, 0 when horizontal. For a
     * negative slope it is the line angle, so a ratio of -1 gives -45. For a positive slope the
     * value depends on which side the first perpendicular point lies: a ratio of 1 gives 135 when
     * start is to its right, otherwise 45.
     */
    private float getRotateDegree(PointF startPoint, PointF endPoint, List<PointF> currentVerticalPoints) {
        float degrees = 0;
        if (startPoint.x == endPoint.x) {
            degrees = 90;
        } else if (startPoint.y == endPoint.y) {
            degrees = 0;
        } else {
            float ratio = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
            if (ratio > 0) {
                if (startPoint.x > currentVerticalPoints.get(0).x) {
                    degrees = (float) (180 - Math.atan(ratio) * 180 / Math.PI);
                } else {
                    degrees = (float) (90 - Math.atan(ratio) * 180 / Math.PI);
                }
            } else {
                if (startPoint.x > currentVerticalPoints.get(0).x) {
                    degrees = (float) (Math.atan(ratio) * 180 / Math.PI);
                } else {
                    degrees = (float) (Math.atan(ratio) * 180 / Math.PI);
                }
            }
        }
        return degrees;
    }


    /**
     * Box size is measured at the unscaled text size before the paint switches to the scaled size
     * for drawing. Empty or null text gets a fixed 180 x 90 box. Otherwise the box is text bounds
     * plus 50 wide and 65 high, so 120 x 30 text gives 170 x 95. Each call overwrites RECT_WIDTH
     * and RECT_HEIGHT.
     */
    private void drawTextCircleValue(Canvas canvas, PointF targetPoint, PointF point, String text, MeasureLineCircleBean measureLineCircleBean, Paint borderPaint, Paint textPaint) {

        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        Rect rect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(text, 0, text.length(), rect);

        float textHeight = rect.height();
        float textWidth = rect.width();
        if (TextUtils.isEmpty(text)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            RECT_WIDTH = (int) (textWidth + 50);
            RECT_HEIGHT = (int) (textHeight + 65);
        }
        textPaint.setTextSize(drawTextSize * mScale);
        double angle = 0;
        PointF cornerPoint1 = null;
        PointF cornerPoint2 = null;
        // testPoint is the midpoint of the segment; the two corner points sit half a box width
        // either side of it along the line.
        PointF testPoint = new PointF((point.x + targetPoint.x) / 2, (point.y + targetPoint.y) / 2);

        List<PointF> r_points = null;
        List<PointF> l_points = null;

        if (point.x == targetPoint.x) {
            float currentWidth = RECT_WIDTH / 2;
            cornerPoint1 = new PointF(point.x, testPoint.y - currentWidth);
            cornerPoint2 = new PointF(point.x, testPoint.y + currentWidth);
            r_points = getVerticalEndPoints1(cornerPoint1, testPoint);
            l_points = getVerticalEndPoints1(cornerPoint2, testPoint);
            angle = 0;
        } else {
            float k = getRatio(targetPoint.x, targetPoint.y, point.x, point.y);
            float b = getOffset(k, targetPoint.x, targetPoint.y);
            angle = Math.atan((targetPoint.y - point.y) / (targetPoint.x - point.x));
            float x = (float) ((RECT_WIDTH / 2) * Math.cos(angle));
            cornerPoint1 = getDurY(k, testPoint.x - x, b);
            cornerPoint2 = getDurY(k, testPoint.x + x, b);
            r_points = getVerticalEndPoints(cornerPoint1, testPoint);
            l_points = getVerticalEndPoints(cornerPoint2, testPoint);
        }

        float x, y;
        // 文本框超出图片范围时改用另一侧的端点
        if (r_points.get(1).x < 0 || r_points.get(1).x > mPicWidth
                || l_points.get(1).x < 0 || l_points.get(1).x > mPicWidth
                || r_points.get(1).y < 0 || r_points.get(1).y > mPicHeight
                || l_points.get(1).y < 0 || l_points.get(1).y > mPicHeight) {
            r_points = getVerticalEndPoints1(cornerPoint1, testPoint);
            l_points = getVerticalEndPoints1(cornerPoint2, testPoint);
            List<PointF> helpVerticalPoint = getVerticalEndPoints1(testPoint, cornerPoint1);
            x = (helpVerticalPoint.get(0).x + helpVerticalPoint.get(1).x) / 2;
            y = (helpVerticalPoint.get(0).y + helpVerticalPoint.get(1).y) / 2;
            canvas.save();
            // Adding 180 degrees turns the box to face the opposite side of the line.
            canvas.rotate((float) (angle * 180 / Math.PI + 180), l_points.get(0).x * mScale, l_points.get(0).y * mScale);
            RectF rect1 = new RectF(l_points.get(0).x * mScale, (l_points.get(0).y + 10) * mScale,
                    (l_points.get(0).x * mScale + RECT_WIDTH), (l_points.get(0).y - 10) * mScale + RECT_HEIGHT);
            // Border first, then the fill over the same rectangle.
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, borderPaint);
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            if (testPoint.x == cornerPoint1.x) {
                List<PointF> helpVerticalPoint = getVerticalEndPoints1(testPoint, cornerPoint1);
                x = (helpVerticalPoint.get(0).x + helpVerticalPoint.get(1).x) / 2;
                y = (helpVerticalPoint.get(0).y + helpVerticalPoint.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, r_points.get(1).x * mScale, r_points.get(1).y * mScale);
                RectF rect1 = new RectF(r_points.get(1).x * mScale, (r_points.get(1).y + 10) * mScale,
                        (r_points.get(1).x + RECT_WIDTH) * mScale, (r_points.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, borderPaint);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            } else {
                List<PointF> currentVerticalPoints = getVerticalEndPoints(testPoint, cornerPoint1);
                x = (currentVerticalPoints.get(0).x + currentVerticalPoints.get(1).x) / 2;
                y = (currentVerticalPoints.get(0).y + currentVerticalPoints.get(1).y) / 2;
                canvas.save();
                canvas.rotate((float) Math.toDegrees(angle), r_points.get(0).x * mScale, r_points.get(0).y * mScale);
                RectF rect1 = new RectF(r_points.get(0).x * mScale, (r_points.get(0).y + 10) * mScale,
                        (r_points.get(0).x + RECT_WIDTH) * mScale, (r_points.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, borderPaint);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }

        // The hit area is the quadrilateral in unscaled picture coordinates, clipped to the
        // picture bounds. It replaces the item's text region and select regions on every draw.
        Path path = new Path();
        path.moveTo(r_points.get(0).x, r_points.get(0).y);
        path.lineTo(r_points.get(1).x, r_points.get(1).y);
        path.lineTo(l_points.get(1).x, l_points.get(1).y);
        path.lineTo(l_points.get(0).x, l_points.get(0).y);
        path.close();
        Region region = new Region();
        Region rgn = new Region((new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        region.setPath(path, rgn);
        measureLineCircleBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        measureLineCircleBean.setSelectRegions(regions);
        textPaint.setColor(measureLineCircleBean.getColor());
        // Vertical lines rotate the text by 90 degrees about its centre point, other lines by the
        // line angle. Adding half the text height to y centres the baseline on that point.
        if (point.x == targetPoint.x) {
            canvas.save();
            canvas.rotate(90, x * mScale, y * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            canvas.drawText(text, x * mScale, (y + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();

        } else {
            canvas.save();
            canvas.rotate((float) Math.toDegrees(angle), x * mScale, y * mScale);
            isNeedStroke();
            isNeedStrokeScale();
            isNeedTextShadowScale();
            canvas.drawText(text, x * mScale, (y + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }

    }

}
