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

public class MeasureViewNoBoard extends FrameLayout {

    private boolean isMouse;
    private int crossLength;
    private InputActionListener inputActionListener;

    private IMeasureItem CURRENT_LINE;

    private boolean isEditable;

    //UI变量
    private float mPicWidth;//图片宽高
    private float mPicHeight;
    private float mScale;//图片缩放系数
    private TextPaint textPaint;
    private Paint solidPaint;
    private Paint otherLinePaint;

    //当前状态
    private int mState;
    private int mCurrentToolType;

    public static int mUnEditColor;


    //UI参数
    private int RECT_WIDTH;
    private int RECT_HEIGHT;
    private int guideLength;//延长线长度
    private int lineWidth;//延长线宽度
    private int strokeWidth;//边框宽度

    private int drawTextSize;//文本大小


    public interface InputActionListener {
        void inputAction(String angle, String value);

        void inputArcAction(String angle, String value, String arcLine);

        void inputAngleValue(String result);

        void showArc(boolean isShow);

        void showDelete(boolean isShow);

        void showRedraw(boolean isShow);

        void showCancel(boolean isShow);


        void updateValue(String oneValue, String oneDescribe, String twoValue);//更新数值

        void updateValue(String result, boolean isShowCursor, boolean isShowSecond, boolean resetArcCursor, String type);//更新数值

        void inputTextContent(String str, int moveX, int moveY);//文本编辑

        void showStartVideo(boolean isShow, String type);//展示开始测量按钮

    }

    /**
     * Cross arms are given in picture units and then scaled. The length is reset to 80 on every
     * call, so each arm extends 40 from the point. The cross is drawn only when isMouse is set.
     */
    private void drawCrossLine(Canvas canvas, PointF crossPoint, Paint linePaint) {
        if (isMouse) {
            crossLength = 80;
            canvas.drawLine((crossPoint.x - crossLength / 2) * mScale, crossPoint.y * mScale, (crossPoint.x + crossLength / 2) * mScale, crossPoint.y * mScale, linePaint);
            canvas.drawLine(crossPoint.x * mScale, (crossPoint.y - crossLength / 2) * mScale, crossPoint.x * mScale, (crossPoint.y + crossLength / 2) * mScale, linePaint);
        } else {
            crossLength = 80;
        }
    }


    //更新整体颜色
    public void updateColor(int color) {
        // This field is static, so a new color is shared by every instance of the view.
        mUnEditColor = color;
        updatePaintColor(mUnEditColor);
    }


    //更新字体颜色
    public void updateTextColor(int color) {
        textPaint.setColor(color);
        if (CURRENT_LINE != null) {
            CURRENT_LINE.setColor(color);
            // The order here matters. The item is frozen in state 302 before the view itself moves
            // to state 203 with tool 101, so editing ends as soon as the text color changes.
            if (CURRENT_LINE.getType() == 104) {
                if (mState == 302 || mState == 301) {
                    mState = 302;
                    ((MeasureText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(false);
                    isEditable = false;
                    if (inputActionListener != null) inputActionListener.showDelete(false);
                    showCancel();
                    mState = 203;
                    mCurrentToolType = 101;
                }
            }
        }
    }

    //直线 y = ratio * x + offset 上横坐标为x的点
    private PointF getDurY(float ratio, float x, float offset) {
        // Returns the point on y = ratio * x + offset at the given x. For example, a ratio of 2,
        // an x of 3 and an offset of 1 give (3,7).
        return new PointF(x, ratio * x + offset);
    }


    private void drawText(Canvas canvas, MeasureLineBean measureLineBean, Paint paintStroke, Paint textPaint) {
        //画文字
        drawTextValue(canvas, measureLineBean, paintStroke, textPaint);
    }


    //画实际延长线辅助线
    private void drawRealGuideLine(Canvas canvas, PointF startPoint1, PointF endPoint1, Paint paint, int color) {
        float ratioLine = getRatio(startPoint1.x, startPoint1.y, endPoint1.x, endPoint1.y);
        float offset = getOffset(ratioLine, startPoint1.x, startPoint1.y);
        // atan only returns angles between -90 and 90 degrees, so cos(angle) is never negative.
        // Which way to extend is therefore chosen by the sign of the x difference below. For
        // example, start (0,0), end (30,40) and guideLength 50 give cos 0.6 and a guide point of
        // (60,80), which is 50 past the end.
        double angle = Math.atan((endPoint1.y - startPoint1.y) / (endPoint1.x - startPoint1.x));
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        float guidePointX = 0;
        float guidePointY = 0;
        if (endPoint1.x - startPoint1.x > 0) {//x轴正方向
            // guidePointY is taken from the line equation, not from sin, so the guide point stays
            // exactly on the extended line.
            guidePointX = (float) ((endPoint1.x) + Math.cos(angle) * guideLength);
            guidePointY = ((ratioLine * guidePointX + offset));
        } else if (endPoint1.x - startPoint1.x < 0) {//x轴负方向
            guidePointX = (float) ((endPoint1.x) - Math.cos(angle) * guideLength);
            guidePointY = (ratioLine * guidePointX + offset);
        } else if (endPoint1.x - startPoint1.x == 0) {//x轴无移动，上下移动
            if (endPoint1.y - startPoint1.y > 0) {//向下移动
                guidePointX = (endPoint1.x);
                guidePointY = (endPoint1.y + guideLength);
            } else if (endPoint1.y - startPoint1.y < 0) {
                guidePointX = (endPoint1.x);
                guidePointY = (endPoint1.y - guideLength);
            } else {
                guidePointX = (endPoint1.x);
                guidePointY = (endPoint1.y);
            }
        }
        float needGuideRatio = getRatio(startPoint1.x, startPoint1.y, guidePointX, guidePointY);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (isNeedStroke()) {
            // A zero slope means a horizontal guide. Shifting by half the stroke puts the two
            // border lines above and below it.
            if (needGuideRatio == 0) {
                canvas.drawLine(startPoint1.x * mScale - paint.getStrokeWidth() / 2, startPoint1.y * mScale - paint.getStrokeWidth() / 2, guidePointX * mScale - paint.getStrokeWidth() / 2, guidePointY * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(startPoint1.x * mScale + paint.getStrokeWidth() / 2, startPoint1.y * mScale + paint.getStrokeWidth() / 2, guidePointX * mScale + paint.getStrokeWidth() / 2, guidePointY * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                // tempAngle is the absolute slope angle, so the sign of the border offset comes
                // from the branch on needGuideRatio. The offset (absY, absX) is half the guide
                // stroke taken perpendicular to the line.
                double tempAngle = Math.abs(Math.atan(needGuideRatio));
                double absX = (Math.cos(tempAngle) * paint.getStrokeWidth() / 2);
                double absY = (Math.sin(tempAngle) * paint.getStrokeWidth() / 2);
                if (needGuideRatio > 0) {
                    canvas.drawLine((float) (startPoint1.x * mScale - absY), (float) (startPoint1.y * mScale + absX), (float) (guidePointX * mScale - absY), (float) (guidePointY * mScale + absX), otherLinePaint);
                    canvas.drawLine((float) (startPoint1.x * mScale + absY), (float) (startPoint1.y * mScale - absX), (float) (guidePointX * mScale + absY), (float) (guidePointY * mScale - absX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint1.x * mScale + absY), (float) (startPoint1.y * mScale + absX), (float) (guidePointX * mScale + absY), (float) (guidePointY * mScale + absX), otherLinePaint);
                    canvas.drawLine((float) (startPoint1.x * mScale - absY), (float) (startPoint1.y * mScale - absX), (float) (guidePointX * mScale - absY), (float) (guidePointY * mScale - absX), otherLinePaint);
                }
            }
        }
        // The guide is drawn after its borders so that it sits on top of them.
        canvas.drawLine(startPoint1.x * mScale, startPoint1.y * mScale, guidePointX * mScale, guidePointY * mScale, paint);

    }

    //取旋转中心点
    private PointF getRotateCenterPoint(PointF startPoint, PointF endPoint, List<PointF> points) {
        // The vertical branch reads index 3, so points must hold at least four entries here. The
        // other branches need at least two.
        if (startPoint.x == endPoint.x) {//竖直线
            if (points.get(0).x > startPoint.x) {
                return points.get(3);
            }
            return points.get(2);
        }
        if (startPoint.y == endPoint.y) {//水平线
            if (points.get(0).y > startPoint.y) {
                return points.get(1);
            }
            return points.get(0);
        }
        if ((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x) > 0) {
            if (startPoint.x > points.get(0).x) {
                return points.get(1);
            }
            return points.get(1);
        }
        if (startPoint.x > points.get(0).x) {
            return points.get(0);
        }
        return points.get(1);
    }

    //取终点处两个垂直方向距离的点（先近后远）
    private List<PointF> getVerticalPoints(PointF startPoint, PointF endPoint, int distance1, int distance2) {
        List<PointF> points = new ArrayList<>();
        // After the swap distance1 is the larger value, so the returned list is always the near
        // point then the far point.
        if (distance1 <= distance2) {//保证distance1为较大值
            int temp = distance2;
            distance2 = distance1;
            distance1 = temp;
        }
        if (startPoint.x == endPoint.x) {
            float farDistance = distance1;
            // Only the far point is tested against the edge. If it fits, both points go right;
            // otherwise both go left.
            if (endPoint.x + farDistance > mPicWidth) {//超出右边界向左取
                points.add(new PointF(endPoint.x - distance2, endPoint.y));
                points.add(new PointF(endPoint.x - farDistance, endPoint.y));
            } else {
                points.add(new PointF(endPoint.x + distance2, endPoint.y));
                points.add(new PointF(endPoint.x + farDistance, endPoint.y));
            }
        } else if (startPoint.y == endPoint.y) {
            float farDistance = distance1;
            if (endPoint.y - farDistance < 0) {//超出上边界向下取
                points.add(new PointF(endPoint.x, endPoint.y + distance2));
                points.add(new PointF(endPoint.x, endPoint.y + farDistance));
            } else {
                points.add(new PointF(endPoint.x, endPoint.y - distance2));
                points.add(new PointF(endPoint.x, endPoint.y - farDistance));
            }
        } else {
            double angle = Math.atan((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x));
            double nearDistance = distance2;
            points.add(getVerticalRotatePoint(endPoint, (float) (Math.cos(angle) * nearDistance), (float) (Math.sin(angle) * nearDistance)));
            double farDistance = distance1;
            points.add(getVerticalRotatePoint(endPoint, (float) (Math.cos(angle) * farDistance), (float) (Math.sin(angle) * farDistance)));
        }
        return points;
    }

    //绕point旋转90度，超出图片范围则改为旋转-90度
    private PointF getVerticalRotatePoint(PointF point, float dx, float dy) {
        // Rotating start+delta by 90 degrees about the point turns a vector along the line into
        // one perpendicular to it at the same distance.
        float[] src = {point.x + dx, point.y + dy};
        float[] dst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, point.x, point.y);
        matrix.mapPoints(dst, src);
        // Only the +90 result is checked against the picture. The -90 fallback is returned without
        // a bounds check.
        if (dst[0] > mPicWidth || dst[0] < 0 || dst[1] < 0 || dst[1] > mPicHeight) {
            matrix.setRotate(-90, point.x, point.y);
            matrix.mapPoints(dst, src);
        }
        return new PointF(dst[0], dst[1]);
    }

    //取旋转角度
    private float getRotateDegree(PointF startPoint, PointF endPoint, List<PointF> points) {
        // A vertical line gives 90 and a horizontal line gives 0. Both are tested before the slope
        // division, which would otherwise divide by zero.
        if (startPoint.x == endPoint.x) {
            return 90;
        }
        if (startPoint.y == endPoint.y) {
            return 0;
        }
        float ratio = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
        if (ratio > 0) {
            if (startPoint.x > points.get(0).x) {
                // The slope is converted to degrees. For example, a ratio of 1 is 45 degrees,
                // giving 135 or 45 depending on which side points.get(0) lies.
                return 180 - (float) (Math.atan(ratio) * 180 / Math.PI);
            }
            return 90 - (float) (Math.atan(ratio) * 180 / Math.PI);
        }
        return (float) ((startPoint.x > points.get(0).x ? Math.atan(ratio) : Math.atan(ratio)) * 180 / Math.PI);
    }

    //画圆形测量的文本及其背景框
    private void drawTextCircleValue(Canvas canvas, PointF guideStart, PointF guideEnd, String value,
                                     MeasureLineCircleBean lineCircleBean, Paint outerPaint, Paint textPaint) {
        String text;
        if (TextUtils.isEmpty(value)) {
            text = "";
        } else {
            text = value;
        }
        Rect textBounds = new Rect();
        // Text is measured at the unscaled size so that RECT_WIDTH and RECT_HEIGHT are in picture
        // coordinates. The paint is rescaled for drawing afterwards.
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textHeight = textBounds.height();
        float textWidth = textBounds.width();
        if (TextUtils.isEmpty(text)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            // For example, text bounds of 100 by 30 give a 150 by 95 box. Empty text uses a fixed
            // 180 by 90 box instead.
            RECT_WIDTH = (int) (textWidth + 50);
            RECT_HEIGHT = (int) (65 + textHeight);
        }
        textPaint.setTextSize(drawTextSize * mScale);
        // The center is the midpoint of the guide. The box is laid out symmetrically around it.
        PointF centerPoint = new PointF((guideStart.x + guideEnd.x) / 2, (guideStart.y + guideEnd.y) / 2);
        PointF rectStart;
        PointF rectEnd;
        List<PointF> startEndPoints;
        double angle;
        List<PointF> endEndPoints;
        if (guideEnd.x == guideStart.x) {
            float halfWidth = RECT_WIDTH / 2;
            rectStart = new PointF(guideEnd.x, centerPoint.y - halfWidth);
            rectEnd = new PointF(guideEnd.x, centerPoint.y + halfWidth);
            startEndPoints = getVerticalEndPoints1(rectStart, centerPoint);
            endEndPoints = getVerticalEndPoints1(rectEnd, centerPoint);
            angle = 0;
        } else {
            float ratio = getRatio(guideStart.x, guideStart.y, guideEnd.x, guideEnd.y);
            float offset = getOffset(ratio, guideStart.x, guideStart.y);
            // The slope is the same whichever end comes first, so this angle matches the
            // orientation of the guide line.
            angle = Math.atan((guideStart.y - guideEnd.y) / (guideStart.x - guideEnd.x));
            // Half the box width is projected onto the x axis so that rectStart and rectEnd lie on
            // the guide line about RECT_WIDTH apart. At 60 degrees, a width of 150 gives 37.5 on
            // each side of the center.
            float halfWidth = (float) (RECT_WIDTH / 2 * Math.cos(angle));
            rectStart = getDurY(ratio, centerPoint.x - halfWidth, offset);
            rectEnd = getDurY(ratio, centerPoint.x + halfWidth, offset);
            startEndPoints = getVerticalEndPoints(rectStart, centerPoint);
            endEndPoints = getVerticalEndPoints(rectEnd, centerPoint);
        }
        float textY;
        float textX;
        // Only the far perpendicular corners (index 1) of both box ends are tested. If any
        // coordinate falls outside the picture, the else branch is taken.
        if (!(startEndPoints.get(1).x < 0) && !(startEndPoints.get(1).x > mPicWidth)
                && !(endEndPoints.get(1).x < 0) && !(endEndPoints.get(1).x > mPicWidth)
                && !(startEndPoints.get(1).y < 0) && !(startEndPoints.get(1).y > mPicHeight)
                && !(endEndPoints.get(1).y < 0) && !(endEndPoints.get(1).y > mPicHeight)) {//文本框在图片内
            if (centerPoint.x == rectStart.x) {
                List<PointF> textPoints = getVerticalEndPoints1(centerPoint, rectStart);
                textX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
                textY = (textPoints.get(0).y + textPoints.get(1).y) / 2;
                // Each rotation is wrapped in save and restore so that the turned coordinate
                // system does not affect later drawing.
                canvas.save();
                canvas.rotate(90, startEndPoints.get(1).x * mScale, startEndPoints.get(1).y * mScale);
                RectF textRect = new RectF(startEndPoints.get(1).x * mScale,
                        (startEndPoints.get(1).y + 10) * mScale,
                        (startEndPoints.get(1).x + RECT_WIDTH) * mScale,
                        (startEndPoints.get(1).y + RECT_HEIGHT - 10) * mScale);
                // The box is drawn twice on the same rectangle, first with outerPaint and then
                // with solidPaint, so the second paint is layered over the first.
                canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, outerPaint);
                canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, solidPaint);
                canvas.restore();
            } else {
                List<PointF> textPoints = getVerticalEndPoints(centerPoint, rectStart);
                textX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
                textY = (textPoints.get(0).y + textPoints.get(1).y) / 2;
                canvas.save();
                canvas.rotate((float) Math.toDegrees(angle), startEndPoints.get(0).x * mScale, startEndPoints.get(0).y * mScale);
                RectF textRect = new RectF(startEndPoints.get(0).x * mScale,
                        (startEndPoints.get(0).y + 10) * mScale,
                        (startEndPoints.get(0).x + RECT_WIDTH) * mScale,
                        (startEndPoints.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, outerPaint);
                canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, solidPaint);
                canvas.restore();
            }
        } else {//文本框超出图片，翻到另一侧
            startEndPoints = getVerticalEndPoints1(rectStart, centerPoint);
            endEndPoints = getVerticalEndPoints1(rectEnd, centerPoint);
            List<PointF> textPoints = getVerticalEndPoints1(centerPoint, rectStart);
            textX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
            textY = (textPoints.get(0).y + textPoints.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (angle * 180 / Math.PI + 180), endEndPoints.get(0).x * mScale, endEndPoints.get(0).y * mScale);
            RectF textRect = new RectF(endEndPoints.get(0).x * mScale,
                    (endEndPoints.get(0).y + 10) * mScale,
                    endEndPoints.get(0).x * mScale + RECT_WIDTH,
                    (endEndPoints.get(0).y - 10) * mScale + RECT_HEIGHT);
            canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, outerPaint);
            canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, solidPaint);
            canvas.restore();
        }
        //文本选中区域
        Path path = new Path();
        path.moveTo(startEndPoints.get(0).x, startEndPoints.get(0).y);
        path.lineTo(startEndPoints.get(1).x, startEndPoints.get(1).y);
        path.lineTo(endEndPoints.get(1).x, endEndPoints.get(1).y);
        path.lineTo(endEndPoints.get(0).x, endEndPoints.get(0).y);
        path.close();
        Region textRegion = new Region();
        // setPath keeps only the part of the path inside the clip region, so any part of the box
        // outside the picture cannot be selected.
        textRegion.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        lineCircleBean.setTextRegion(textRegion);
        List<Region> selectRegions = new ArrayList<>();
        selectRegions.add(textRegion);
        // The text region is stored both as the text region and as the only entry of the select
        // regions.
        lineCircleBean.setSelectRegions(selectRegions);
        // This bean color replaces whatever color was last set on textPaint.
        textPaint.setColor(lineCircleBean.getColor());
        if (guideEnd.x == guideStart.x) {
            canvas.save();
            canvas.rotate(90, textX * mScale, mScale * textY);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            // The baseline is moved down by half the text height so that the text is roughly
            // centered vertically on textX, textY.
            canvas.drawText(text, textX * mScale, (textY + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) Math.toDegrees(angle), textX * mScale, mScale * textY);
            isNeedStroke();
            isNeedStrokeScale();
            isNeedTextShadowScale();
            canvas.drawText(text, textX * mScale, (textY + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }
}
