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

public class MeasureViewFuchi extends FrameLayout {

    private int lineWidth; //线宽
    private int guideLength; //中线和辅助线的距离
    /**
     * Static, so updateColor changes this colour for every instance of the view, not only this
     * one.
     */
    public static int mUnEditColor; //未编辑的颜色
    private int RECT_WIDTH; //辅助线矩形宽度
    private int RECT_HEIGHT; //辅助线矩形高度
    private int drawTextSize; //文本测量值字号
    private int strokeWidth; //描边边宽
    private int crossLength; //测量点中间十字两侧延伸的长度
    private float mScale; //view.w与imgView.w的比例
    private int mCurrentToolType; //当前的工具类型
    private int mState; //当前状态，判断是否需要绘制各种ui组件
    private IMeasureItem CURRENT_LINE;  //保存当前点击的line对象
    private boolean isEditable; //当前点中的标注是否可编辑
    private Paint otherLinePaint; //描边画笔
    private Paint solidPaint; //辅助线矩形框
    private boolean isMouse;
    private TextPaint textPaint;

    private void drawCrossLine(Canvas canvas, PointF point, Paint tempPaint) {
        // The cross is drawn only in mouse mode. Each arm is crossLength / 2 = 40 picture units
        // long, then scaled.
        if (isMouse) {
            crossLength = 80;
            //绘制一个十字形
            canvas.drawLine((point.x - crossLength / 2) * mScale, point.y * mScale,
                    (point.x + crossLength / 2) * mScale, point.y * mScale, tempPaint);
            canvas.drawLine(point.x * mScale, (point.y - crossLength / 2) * mScale, point.x * mScale,
                    (point.y + crossLength / 2) * mScale, tempPaint);
        } else {
            crossLength = 80;
        }
    }

    //回调ui组件是否需要显示
    public interface InputActionListener {
        void inputAction(String newInputValue, String inputTag);

        void inputArcAction(String num1, String num2, String tag);

        //跟新已经存在的标注的值
        void updateValue(String inputValue, String inputTag, String tag);

        //跟新已经存在的标注的值
        void updateValue(String first, boolean curA, boolean curB, boolean curC, String tag);

        //展示或隐藏重绘标注按钮
        void showRedraw(boolean show);

        //展示或隐藏启动测量按钮
        void showStartVideo(boolean show, String tag);

        void inputTextContent(String path /*文本的内容*/, int x, int y/*新增文本的位置*/);

        void showCancel(boolean show);

        void showDelete(boolean show);

        void inputAngleValue(String s);

        void showArc(boolean show);
    }

    private InputActionListener inputActionListener;
    private float mPicWidth, mPicHeight; //大图的宽高

    public void updateColor(int color) {
        mUnEditColor = color;
        updatePaintColor(color);
    }

    //更新文字颜色，正在编辑的文本标注随之结束编辑
    public void updateTextColor(int color) {
        textPaint.setColor(color);
        if (CURRENT_LINE != null) {
            CURRENT_LINE.setColor(color);
            // For a text label being edited, a colour change ends the edit: the label becomes
            // uneditable, delete is hidden, and the view returns to state 203 with tool 101.
            if (CURRENT_LINE.getType() == 104) {
                if (mState == 302 || mState == 301) {
                    // The label itself is left in state 302, while the view's own state goes on to
                    // 203 below.
                    mState = 302;
                    ((MeasureText) CURRENT_LINE).setState(302);
                    CURRENT_LINE.setEditable(false);
                    isEditable = false;
                    // The listener is optional, so every callback is null-checked.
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

    //根据 y = kx+b 求直线上横坐标为x的点
    private PointF getDurY(float rate, float x, float addY) {
        return new PointF(x, rate * x + addY);
    }

    private void drawText(Canvas canvas, MeasureLineBean lineBean, Paint pointPaint, Paint textPaint) {
            drawTextValue(canvas, lineBean, pointPaint, textPaint);
    }

    //绘制辅助线
    private void drawRealGuideLine(Canvas canvas, PointF from, PointF to, Paint pointPaint, int color) {
        float rate = getRatio(from.x, from.y, to.x, to.y);   //两点的斜率
        float addY = getOffset(rate, from.x, from.y);  //y = kx+b   b的值
        //两条线的斜率是一样的。
        double a = Math.atan((to.y - from.y) / (to.x - from.x));  //角度
        float mX, mY; //辅助线上点的坐标
        //配置辅助线的画笔
        pointPaint.setColor(color);
        // Points are kept in picture coordinates and multiplied by mScale only when drawn. The
        // stroke width is scaled the same way.
        pointPaint.setStrokeWidth(lineWidth * mScale);
        // The guide line runs on the same line, guideLength past `to`. For example, from (0,0) to
        // (30,40) with guideLength 50 gives cos(a)=0.6, so mX=60 and mY=80.
        if (to.x - from.x > 0) {
            mX = (float) (to.x + Math.cos(a) * guideLength);
            mY = mX * rate + addY;
        } else if (to.x - from.x < 0) {
            mX = (float) (to.x - Math.cos(a) * guideLength);
            mY = mX * rate + addY;
        } else if (to.x - from.x == 0) {
            if ((to.y - from.y) > 0) {
                mX = to.x;
                mY = to.y + guideLength;
            } else if ((to.y - from.y) < 0) {
                mX = to.x;
                mY = to.y - guideLength;
            } else {   //开始拖动的时候  from点与to点重合。
                mX = to.x;
                mY = to.y;
            }
        } else {   //坐标无效
            mX = 0;
            mY = 0;
        }
        // The slope is recomputed from the extended end point, so the outline below follows the
        // guide line actually drawn.
        rate = getRatio(from.x, from.y, mX, mY);  //辅助线的斜率
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (isNeedStroke()) {
            if (rate != 0) {
                // deltaX and deltaY are the components of half the stroke width, taken
                // perpendicular to the guide. The two outline strokes sit on either side of the
                // main line.
                double atan = Math.abs(Math.atan(rate));
                double deltaX = Math.cos(atan) * pointPaint.getStrokeWidth() / 2;
                double deltaY = Math.sin(atan) * pointPaint.getStrokeWidth() / 2;
                // atan was taken as an absolute value, so the sign of the slope picks which way
                // the perpendicular offset points.
                if (rate > 0) {
                    canvas.drawLine((float) (from.x * mScale - deltaY), (float) (from.y * mScale + deltaX), (float) (mX * mScale - deltaY), (float) (mY * mScale + deltaX), otherLinePaint);
                    canvas.drawLine((float) (from.x * mScale + deltaY), (float) (from.y * mScale - deltaX), (float) (mX * mScale + deltaY), (float) (mY * mScale - deltaX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (from.x * mScale + deltaY), (float) (from.y * mScale + deltaX), (float) (mX * mScale + deltaY), (float) (mY * mScale + deltaX), otherLinePaint);
                    canvas.drawLine((float) (from.x * mScale - deltaY), (float) (from.y * mScale - deltaX), (float) (mX * mScale - deltaY), (float) (mY * mScale - deltaX), otherLinePaint);
                }
            } else {
                canvas.drawLine(from.x * mScale - pointPaint.getStrokeWidth() / 2, from.y * mScale - pointPaint.getStrokeWidth() / 2, mX * mScale - pointPaint.getStrokeWidth() / 2, mY * mScale - pointPaint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(from.x * mScale + pointPaint.getStrokeWidth() / 2, from.y * mScale + pointPaint.getStrokeWidth() / 2, mX * mScale + pointPaint.getStrokeWidth() / 2, mY * mScale + pointPaint.getStrokeWidth() / 2, otherLinePaint);
            }
        }
        // Drawn last so that the main line covers the inner edges of the outline strokes.
        canvas.drawLine(from.x * mScale, from.y * mScale, mX * mScale, mY * mScale, pointPaint);
    }

    /**
     * linePoints needs at least four entries for a vertical line and at least two otherwise.
     */
    private PointF getRotateCenterPoint(PointF from, PointF to, List<PointF> linePoints) {
        PointF rotatePoint;
        if (from.x == to.x) {  //垂直于x轴
            if (linePoints.get(0).x > (float) from.x) {  //虚线在中线的右侧
                rotatePoint = linePoints.get(3);
            } else {  //虚线在中线的左侧
                rotatePoint = linePoints.get(2);
            }
        } else if (from.y == to.y) {  //平行于x轴
            if (linePoints.get(0).y > (float) from.y) {   //虚线在中线的下侧
                rotatePoint = linePoints.get(1);
            } else {//虚线在中线的上测
                rotatePoint = linePoints.get(0);
            }
        } else {
            float oldk = (float) (to.y - from.y) / (to.x - from.x);
            if (oldk > 0) {  //倾斜度为正  根据虚线的位置来测试。
                if ((float) from.x > linePoints.get(0).x) {   //虚线在line的左侧。
                    rotatePoint = linePoints.get(1);
                } else {
                    rotatePoint = linePoints.get(1);
                }
            } else {  //倾斜度为负
                if ((float) from.x > linePoints.get(0).x) {   //虚线在line的左侧。
                    rotatePoint = linePoints.get(0);
                } else {
                    rotatePoint = linePoints.get(1);
                }
            }
        }
        return rotatePoint;
    }

    //获得线上点:获取目标长度的两个点。以直线的方式计算
    private List<PointF> getVerticalPoints(PointF center, PointF end, int textWidth1, int textWidth2) {
        List<PointF> points = new ArrayList<>();
        int mLargeTextWidth, mSmallTextWidth;
        if (textWidth1 > textWidth2) {
            mLargeTextWidth = textWidth1;
            mSmallTextWidth = textWidth2;
        } else {
            mLargeTextWidth = textWidth2;
            mSmallTextWidth = textWidth1;
        }
        if (center.x == end.x) { //垂直于x轴
            // A vertical line puts its points on the right, unless the larger offset would pass
            // the picture width; then they go left.
            if (end.x + mLargeTextWidth > mPicWidth) {
                points.add(new PointF(end.x - mSmallTextWidth, end.y));
                points.add(new PointF(end.x - mLargeTextWidth, end.y));
            } else {
                points.add(new PointF(end.x + mSmallTextWidth, end.y));
                points.add(new PointF(end.x + mLargeTextWidth, end.y));
            }
        } else if (center.y == end.y) { //平行于x轴
            // A horizontal line puts its points above, unless the larger offset would go above 0;
            // then they go below.
            if (end.y - mLargeTextWidth < 0) {
                points.add(new PointF(end.x, end.y + mSmallTextWidth));
                points.add(new PointF(end.x, end.y + mLargeTextWidth));
            } else {
                points.add(new PointF(end.x, end.y - mSmallTextWidth));
                points.add(new PointF(end.x, end.y - mLargeTextWidth));
            }
        } else {
            double rotateDegree = Math.atan((float) (end.y - center.y) / (end.x - center.x));
            PointF point1 = getVerticalRotatePoint(end, (float) (mSmallTextWidth * Math.cos(rotateDegree)),
                    (float) (mSmallTextWidth * Math.sin(rotateDegree)));
            points.add(point1);
            PointF point2 = getVerticalRotatePoint(end, (float) (mLargeTextWidth * Math.cos(rotateDegree)),
                    (float) (mLargeTextWidth * Math.sin(rotateDegree)));
            points.add(point2);
        }
        return points;
    }

    /**
     * Rotates the offset point 90° about center. If the result leaves the picture, it uses -90°
     * instead. That second result is not checked again.
     */
    private PointF getVerticalRotatePoint(PointF center, float x, float y) {
        float[] point = new float[]{center.x + x * 1f, center.y + y * 1f};
        float[] dst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, center.x, center.y);
        matrix.mapPoints(dst, point);
        //点超出图片范围。
        if (dst[0] > mPicWidth || dst[0] < 0 || dst[1] < 0 || dst[1] > mPicHeight) {   //设置新的旋转矩阵。
            matrix.setRotate(-90, center.x, center.y);
            matrix.mapPoints(dst, point);
        }
        PointF point1 = new PointF(dst[0], dst[1]);
        return point1;
    }

    //返回值是旋转角度
    private float getRotateDegree(PointF from, PointF to, List<PointF> linePoints) {
        float oldk;
        float degree;
        if (from.x == to.x) {  //垂直于x轴
            degree = 90f;
        } else if (from.y == to.y) {  //平行于x轴
            degree = 0f;
        } else {
            oldk = (float) (to.y - from.y) / (to.x - from.x);
            if (oldk > 0) {  //倾斜度为正  根据虚线的位置来测试。
                if ((float) from.x > linePoints.get(0).x) {   //虚线在line的左侧。
                    degree = 180 - (float) (Math.atan(oldk) * 180 / Math.PI);
                } else {
                    degree = 90 - (float) (Math.atan(oldk) * 180 / Math.PI);
                }
            } else {  //倾斜度为负
                if ((float) from.x > linePoints.get(0).x) {   //虚线在line的左侧。
                    degree = (float) (Math.atan(oldk) * 180 / Math.PI);
                } else {
                    degree = (float) (Math.atan(oldk) * 180 / Math.PI);
                }
            }
        }
        return degree;
    }

    //绘制文本测量值
    private void drawTextCircleValue(Canvas canvas, PointF from, PointF to, String inputValue, MeasureLineCircleBean line, Paint pointPaint, Paint textPaint) {
        if (TextUtils.isEmpty(inputValue)) {
            inputValue = "";
        }
        Rect rect = new Rect();
        // The text is measured at the unscaled size, so RECT_WIDTH, RECT_HEIGHT and height are in
        // picture units. It is switched to the scaled size only after measuring.
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(inputValue, 0, inputValue.length(), rect);
        float height = rect.height();
        float width = rect.width();
        // Empty text still gets a fixed 180 x 90 box, so there is something to see and tap.
        if (TextUtils.isEmpty(inputValue)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            RECT_WIDTH = (int) (width + 50);
            RECT_HEIGHT = (int) (height + 65);
        }
        textPaint.setTextSize(drawTextSize * mScale);
        float rate;
        float addY;
        double rotateDegree = 0;
        List<PointF> endPoints;
        List<PointF> startPoints;
        float textRectCenterX, textRectCenterY;
        // point1 and point2 bound a stretch RECT_WIDTH long along the line, centred on its
        // midpoint.
        PointF center = new PointF((from.x + to.x) / 2, (from.y + to.y) / 2);
        PointF point1;
        PointF point2;
        // On a vertical line rotateDegree stays 0.
        if (to.x == from.x) {
            point1 = new PointF(to.x, center.y - RECT_WIDTH / 2);
            point2 = new PointF(to.x, center.y + RECT_WIDTH / 2);
            endPoints = getVerticalEndPoints1(point1, center);
            startPoints = getVerticalEndPoints1(point2, center);
        } else {
            rate = getRatio(from.x, from.y, to.x, to.y);  //两点的斜率
            addY = getOffset(rate, from.x, from.y);  //y = kx+b   b的值
            // atan returns values in (-π/2, π/2), so in this branch the box and text are never
            // turned upside down.
            rotateDegree = Math.atan((from.y - to.y) / (from.x - to.x));  //角度
            // Integer division happens first, for example 181/2 = 90. At 45° a RECT_WIDTH of 100
            // gives halfWidth ≈ 35.36 in x, which is 50 along the line.
            float halfWidth = (float) (RECT_WIDTH / 2 * Math.cos(rotateDegree));
            point1 = getDurY(rate, center.x - halfWidth, addY);
            point2 = getDurY(rate, center.x + halfWidth, addY);
            endPoints = getVerticalEndPoints(point1, center);
            startPoints = getVerticalEndPoints(point2, center);
        }
        int padding = 10;
        // If either outer corner leaves the picture, the box is rebuilt with getVerticalEndPoints1
        // and turned an extra 180° about the start corner.
        if (endPoints.get(1).x < 0 || endPoints.get(1).x > mPicWidth ||
                startPoints.get(1).x < 0 || startPoints.get(1).x > mPicWidth || endPoints.get(1).y < 0 ||
                endPoints.get(1).y > mPicHeight || startPoints.get(1).y < 0 || startPoints.get(1).y > mPicHeight) {
            //点在图片其他区域
            endPoints = getVerticalEndPoints1(point1, center);
            startPoints = getVerticalEndPoints1(point2, center);
            List<PointF> centerPoints = getVerticalEndPoints1(center, point1);
            textRectCenterX = (centerPoints.get(0).x + centerPoints.get(1).x) / 2;
            textRectCenterY = (centerPoints.get(0).y + centerPoints.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (rotateDegree * 180 / Math.PI + 180), startPoints.get(0).x * mScale, startPoints.get(0).y * mScale);
            RectF textRect = new RectF(startPoints.get(0).x * mScale, (startPoints.get(0).y + padding) * mScale, startPoints.get(0).x * mScale + RECT_WIDTH, (startPoints.get(0).y - padding) * mScale + RECT_HEIGHT);
            // pointPaint is drawn first and solidPaint over it, so solidPaint decides the look
            // wherever they overlap.
            canvas.drawRoundRect(textRect, padding * mScale, padding * mScale, pointPaint);
            canvas.drawRoundRect(textRect, padding * mScale, padding * mScale, solidPaint);
            canvas.restore();
        } else {   //点在图片内部
            if (center.x == point1.x) {
                List<PointF> centerPoints = getVerticalEndPoints1(center, point1);
                textRectCenterX = (centerPoints.get(0).x + centerPoints.get(1).x) / 2;
                textRectCenterY = (centerPoints.get(0).y + centerPoints.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, endPoints.get(1).x * mScale, endPoints.get(1).y * mScale);
                RectF textRect = new RectF(endPoints.get(1).x * mScale, (endPoints.get(1).y + padding) * mScale, (endPoints.get(1).x + RECT_WIDTH) * mScale, (endPoints.get(1).y + RECT_HEIGHT - padding) * mScale);
                canvas.drawRoundRect(textRect, padding * mScale, padding * mScale, pointPaint);
                canvas.drawRoundRect(textRect, padding * mScale, padding * mScale, solidPaint);
                canvas.restore();
            } else {
                List<PointF> centerPoints = getVerticalEndPoints(center, point1);
                textRectCenterX = (centerPoints.get(0).x + centerPoints.get(1).x) / 2;
                textRectCenterY = (centerPoints.get(0).y + centerPoints.get(1).y) / 2;
                canvas.save();
                canvas.rotate((float) (rotateDegree * (180 / Math.PI)), endPoints.get(0).x * mScale, endPoints.get(0).y * mScale);
                RectF textRect = new RectF(endPoints.get(0).x * mScale, (endPoints.get(0).y + padding) * mScale, (endPoints.get(0).x + RECT_WIDTH) * mScale, (endPoints.get(0).y + RECT_HEIGHT - padding) * mScale);
                canvas.drawRoundRect(textRect, padding * mScale, padding * mScale, pointPaint);
                canvas.drawRoundRect(textRect, padding * mScale, padding * mScale, solidPaint);
                canvas.restore();
            }
        }
        // The hit area is the quadrilateral of the two end/start point pairs, in unscaled picture
        // coordinates and clipped to the picture bounds. Touch tests must use the same space.
        Path path = new Path();
        path.moveTo(endPoints.get(0).x, endPoints.get(0).y);
        path.lineTo(endPoints.get(1).x, endPoints.get(1).y);
        path.lineTo(startPoints.get(1).x, startPoints.get(1).y);
        path.lineTo(startPoints.get(0).x, startPoints.get(0).y);
        path.close();
        Region region = new Region();
        Region globalRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path, globalRegion);
        line.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        // This region is the label's only selection region; any earlier list is replaced.
        line.setSelectRegions(regions);
        textPaint.setColor(line.getColor());
        if (to.x == from.x) {  //垂直于x轴
            canvas.save();
            canvas.rotate(90, textRectCenterX * mScale, textRectCenterY * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            // The baseline is shifted by half the measured height, which roughly centres the text
            // vertically on the box centre.
            canvas.drawText(inputValue, textRectCenterX * mScale, (textRectCenterY + height / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (rotateDegree * (180 / Math.PI)), textRectCenterX * mScale, textRectCenterY * mScale);
            isNeedStroke();
            isNeedStrokeScale();
            isNeedTextShadowScale();
            canvas.drawText(inputValue, textRectCenterX * mScale, (textRectCenterY + height / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }
}
