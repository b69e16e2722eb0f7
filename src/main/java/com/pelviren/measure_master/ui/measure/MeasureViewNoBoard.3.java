package com.pelviren.measure_master.ui.measure;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MessageEvent;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 测量view 去除画板中测量效果
 */

public class MeasureViewNoBoard extends FrameLayout {

    private Paint outerFramePaint, solidPaint, chaiPaint, circlePaint;
    private Paint valuePaint;
    private Paint angleCircleUnEditPaint;
    private TextPaint textPaint;
    /**
     * Static, so one edit color is shared by every instance of this view.
     */
    public static int mEditColor = 0;

    private int MEASURE_TEXT_GUIDE_LENGTH;
    private int anglePointRadius;
    private Paint anglePaint;
    private boolean isMouse;

    private int drawTextSize;

    private Typeface textFontType;
    /**
     * Bean points are in picture units. Every canvas call multiplies by mScale, while stored
     * corners, regions and move points stay unscaled.
     */
    private float mScale;
    private float mPicWidth;
    private float mPicHeight;

    /**
     * 绘制文本测量标记
     */
    private void drawMeasureText(Canvas canvas, MeasureText textBean) {
        // Editable beans are drawn framed in the shared edit color for states 302 and 301.
        // Non-editable beans are drawn as text only, in their own color, for states 302 and 303.
        // Any other state draws nothing and leaves the bean's stored corners and regions from its
        // last draw.
        if (textBean.isEditable()) {
            if (textBean.getState() == 302) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, textBean, textPaint);

            } else if (textBean.getState() == 301) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, textBean, textPaint);

            }
        } else {
            if (textBean.getState() == 302) {
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas, textBean, textPaint);
            } else if (textBean.getState() == 303) {
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas, textBean, textPaint);
            }
        }
    }

    /**
     * 绘制文本测量的方框
     */
    private void drawMeasureTextValueWithGuide(Canvas canvas, MeasureText textBean, TextPaint paint) {
        String measureText = textBean.getMeasureText();
        if (TextUtils.isEmpty(measureText)) {
            return;
        }
        //计算文字的宽高
        Rect rect = new Rect();
        // Measured at the unscaled size (font size times 3) so the box is in picture units; the
        // draw size below adds mScale.
        valuePaint.setTextSize(textBean.getFont_size() * 3);
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        // Height is padded by 40% over the glyph bounds.
        float textHeight = (float) (rect.height() * 1.4);
        float textWidth = rect.width();
        //换行
        if (textWidth > 700) {
            textHeight = (textWidth / 740 + 1) * textHeight - 40;
            textWidth = 700;
        }
        // 20 units of padding on each side. rectW / 2 is integer division, so an odd size like 141
        // puts the corners 70 from the center.
        int rectW = (int) (textWidth + 40);
        int rectH = (int) (textHeight + 40);
        PointF drawPoint = textBean.getMiddlePoint();
        //左上角坐标
        PointF p1 = new PointF(drawPoint.x - rectW / 2, drawPoint.y - rectH / 2);
        //左下角
        PointF p2 = new PointF(drawPoint.x - rectW / 2, drawPoint.y + rectH / 2);
        //右上角
        PointF p3 = new PointF(drawPoint.x + rectW / 2, drawPoint.y - rectH / 2);
        //右下角
        PointF p4 = new PointF(drawPoint.x + rectW / 2, drawPoint.y + rectH / 2);

        //保存四个点坐标
        textBean.setLeftTopPoint(p1);
        textBean.setLeftBottomPoint(p2);
        textBean.setRightBottomPoint(p4);
        textBean.setRightTopPoint(p3);
        //绘制描边
        RectF rectF = new RectF(p1.x * mScale, p1.y * mScale, p4.x * mScale, p4.y * mScale);
        // Frame then fill on the same rectangle. The fill goes second and covers whatever the
        // frame paint left inside it. The corner radius is 10 picture units, scaled.
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outerFramePaint);
        // 绘制内侧填充色
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

        //存储测量文本区域 ,用于判断点击区域
        Path path = new Path();
        // The hit path uses unscaled corners, so taps must be in picture units before they are
        // tested against this region.
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        Region region = new Region();
        // Clipped to the picture bounds. Any part of the box outside the picture is not
        // hit-testable, and a box wholly outside gets an empty region.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        //保存区域
        textBean.setTextRegion(region);
        // A fresh one-item list replaces the bean's select regions on every draw.
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);
        //绘制文字
        paint.setTextSize((int) (textBean.getFont_size() * mScale * 3));
        paint.setTypeface(textBean.getFontType());

        // Wraps at 700 * mScale, the scaled form of the 700 limit above, so wrapped lines stay
        // within the box width.
        StaticLayout textLayout = new StaticLayout(measureText, paint, (int) (700 * mScale), Layout.Alignment.ALIGN_NORMAL, 1.0F,
                0.0F, true);
        canvas.save();
        // The layout starts at the center x. Vertically it is moved up by half the text height
        // plus 10 units.
        canvas.translate(drawPoint.x * mScale, (drawPoint.y - textHeight / 2 - 10) * mScale);
        textLayout.draw(canvas);
        canvas.restore();

        //保存文字的中心坐标
        textBean.setMovePoint(new PointF(drawPoint.x, drawPoint.y));
        //记录半径
        textBean.setMovex((int) (textWidth / 2));
        //记录半径
        textBean.setMovey((int) (textHeight / 2));

        // With isMouse set, every framed draw marks IS_CHANGE_MOUSE and posts
        // MARK_CHANGE_MOUSE_FALSE. The plain text draw clears the mark and posts the TRUE event.
        if (isMouse) {

            SPUtils.getInstance().put("IS_CHANGE_MOUSE", true);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_FALSE", false));
        }

    }

    /**
     * 绘制文本测量的方框及导引线
     */
    private void drawMeasureTextValueWithChai(Canvas canvas, MeasureChaiText textBean, TextPaint paint) {
        //计算文字的宽高
        String measureText = "拆";
        // The label is always this single character, so no empty check is needed here.
        Rect rect = new Rect();
        // Sizes come from drawTextSize * 1.4, with no extra height padding and no wrapping.
        valuePaint.setTextSize((int) (drawTextSize * 1.4));
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        float textHeight = rect.height();
        float textWidth = rect.width();
        int rectW = (int) (textWidth + 40);
        int rectH = (int) (textHeight + 40);
        PointF drawPoint = textBean.getMiddlePoint();
        //左上角坐标
        PointF p1 = new PointF(drawPoint.x - rectW / 2, drawPoint.y - rectH / 2);
        //左下角
        PointF p2 = new PointF(drawPoint.x - rectW / 2, drawPoint.y + rectH / 2);
        //右上角
        PointF p3 = new PointF(drawPoint.x + rectW / 2, drawPoint.y - rectH / 2);
        //右下角
        PointF p4 = new PointF(drawPoint.x + rectW / 2, drawPoint.y + rectH / 2);

        //保存四个点坐标
        textBean.setLeftTopPoint(p1);
        textBean.setLeftBottomPoint(p2);
        textBean.setRightBottomPoint(p4);
        textBean.setRightTopPoint(p3);
        //绘制描边
        RectF rectF = new RectF(p1.x * mScale, p1.y * mScale, p4.x * mScale, p4.y * mScale);
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outerFramePaint);
        // 绘制内侧填充色
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

        //存储测量文本区域 ,用于判断点击区域
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        //保存区域
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);
        //绘制文字
        paint.setTextSize((int) (drawTextSize * mScale * 1.4));
        StaticLayout textLayout = new StaticLayout(measureText, paint, (int) (700 * mScale), Layout.Alignment.ALIGN_NORMAL, 1.0F,
                0.0F, true);
        canvas.save();
        canvas.translate(drawPoint.x * mScale, (drawPoint.y - textHeight / 2 - 10) * mScale);
        textLayout.draw(canvas);
        canvas.restore();
        // The guide runs straight up from the box's top edge by MEASURE_TEXT_GUIDE_LENGTH. Its tip
        // becomes the move point and gets the circle and cross handle.
        canvas.drawLine(drawPoint.x * mScale, p1.y * mScale, drawPoint.x * mScale, (p1.y - MEASURE_TEXT_GUIDE_LENGTH) * mScale, outerFramePaint);
        //画点与线
        PointF moveDrawPoint = new PointF(drawPoint.x, p1.y - MEASURE_TEXT_GUIDE_LENGTH);
        textBean.setMovePoint(moveDrawPoint);
        drawTextCircleAndCross(canvas, moveDrawPoint, circlePaint);
        drawTextCrossLine(canvas, moveDrawPoint, circlePaint);
    }


    /**
     * 绘制文本测量的文字
     */
    private void drawMeasureTextValue(Canvas canvas, MeasureText textBean, TextPaint paint) {
        String measureText = textBean.getMeasureText();
        if (TextUtils.isEmpty(measureText)) {
            return;
        }
        //计算文字的宽高
        Rect rect = new Rect();
        valuePaint.setTextSize(textBean.getFont_size() * 3);
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);

        float textHeight = (float) (rect.height() * 1.4);
        float textWidth = rect.width();
        //换行
        if (textWidth > 700) {
            textHeight = (textWidth / 740 + 1) * textHeight - 40;
            textWidth = 700;
        }
        int rectW = (int) (textWidth + 40);
        int rectH = (int) (textHeight + 40);
        PointF drawPoint = textBean.getMiddlePoint();
        //左上角坐标
        PointF p1 = new PointF(drawPoint.x - rectW / 2, drawPoint.y - rectH / 2);
        //左下角
        PointF p2 = new PointF(drawPoint.x - rectW / 2, drawPoint.y + rectH / 2);
        //右上角
        PointF p3 = new PointF(drawPoint.x + rectW / 2, drawPoint.y - rectH / 2);
        //右下角
        PointF p4 = new PointF(drawPoint.x + rectW / 2, drawPoint.y + rectH / 2);

        //保存四个点坐标
        textBean.setLeftTopPoint(p1);
        textBean.setLeftBottomPoint(p2);
        textBean.setRightBottomPoint(p4);
        textBean.setRightTopPoint(p3);

        //存储测量文本区域 ,用于判断点击区域
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        //保存区域
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);
        //绘制文字
        paint.setTextSize((int) (textBean.getFont_size() * mScale * 3));
        paint.setTypeface(textFontType);
        StaticLayout textLayout = new StaticLayout(measureText, paint, (int) (700 * mScale), Layout.Alignment.ALIGN_NORMAL, 1.0F,
                0.0F, true);
        canvas.save();
        canvas.translate(drawPoint.x * mScale, (drawPoint.y - textHeight / 2 - 10) * mScale);
        textLayout.draw(canvas);
        canvas.restore();

        // Posts only once per mark. The flag is cleared before posting, so later plain draws stay
        // silent until a framed draw with isMouse sets it again.
        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {

            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }

    }

    /**
     * @Description: 拆撇
     */
    private void drawMeasureChaiTextValue(Canvas canvas, MeasureChaiText textBean, TextPaint paint) {
        //计算文字的宽高
        String measureText = textBean.getMeasureText();

        if (TextUtils.isEmpty(measureText)) {
            return;
        }

        Rect rect = new Rect();
        valuePaint.setTextSize((int) (drawTextSize * 1.4));
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        float textHeight = rect.height();
        float textWidth = rect.width();
        int rectW = (int) (textWidth + 40);
        int rectH = (int) (textHeight + 40);
        PointF drawPoint = textBean.getMiddlePoint();
        //左上角坐标
        PointF p1 = new PointF(drawPoint.x - rectW / 2, drawPoint.y - rectH / 2);
        //左下角
        PointF p2 = new PointF(drawPoint.x - rectW / 2, drawPoint.y + rectH / 2);
        //右上角
        PointF p3 = new PointF(drawPoint.x + rectW / 2, drawPoint.y - rectH / 2);
        //右下角
        PointF p4 = new PointF(drawPoint.x + rectW / 2, drawPoint.y + rectH / 2);

        //保存四个点坐标
        textBean.setLeftTopPoint(p1);
        textBean.setLeftBottomPoint(p2);
        textBean.setRightBottomPoint(p4);
        textBean.setRightTopPoint(p3);

        //存储测量文本区域 ,用于判断点击区域
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        //保存区域
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);
        //绘制文字
        paint.setTextSize((int) (drawTextSize * mScale * 1.4));
        // The baseline sits half the text height below the center, so the glyph is roughly
        // centered vertically.
        canvas.drawText(measureText, drawPoint.x * mScale, (drawPoint.y + textHeight / 2) * mScale, paint);
        // The stroke width scales with zoom, so the ring keeps the same thickness relative to the
        // picture.
        chaiPaint.setStrokeWidth(3.0f * mScale);
        // The ring radius is half the box width. The hit region stays the rectangular box, so taps
        // in its corners outside the ring still count.
        canvas.drawCircle(drawPoint.x * mScale, drawPoint.y * mScale, rectW / 2 * mScale, chaiPaint);

    }

    /**
     * 绘制测量角度
     */
    private void drawMeasureAngle(Canvas canvas, MeasureAngle angleBean) {

        // Editable states 401 to 404 draw the same way: lines, arc, label and circle-and-cross
        // handle, all in the edit color. Non-editable states 404 and 406 use the bean's color, put
        // a dot on each of the three points and draw no handle. Any other state draws nothing.
        if (angleBean.isEditable()) {
            if (angleBean.getState() == 404) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                // The arc is drawn only on API 21 and above; older devices show the lines and
                // label without it.
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }

                // valuePaint is also used for text measuring, so its color is set right before
                // each angle label.
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            } else if (angleBean.getState() == 401) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }

                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            } else if (angleBean.getState() == 402) {

                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }

                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);
            } else if (angleBean.getState() == 403) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
                //画删除按钮
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            }
        } else {
            if (angleBean.getState() == 404) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(angleBean.getColor());
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                angleCircleUnEditPaint.setColor(angleBean.getColor());
                //画三点
                drawAnglePoint(canvas, basePoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, startPoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, endPoint, angleCircleUnEditPaint);
                //画弧
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(angleBean.getColor());
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
            } else if (angleBean.getState() == 406) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(angleBean.getColor());
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                angleCircleUnEditPaint.setColor(angleBean.getColor());
                //画三点
                drawAnglePoint(canvas, basePoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, startPoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, endPoint, angleCircleUnEditPaint);
                //画弧
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(angleBean.getColor());
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
            }
        }
    }

    /**
     * The dot radius is anglePointRadius picture units, scaled like the points.
     */
    private void drawAnglePoint(Canvas canvas, PointF point, Paint paint) {
        canvas.drawCircle(point.x * mScale, point.y * mScale, anglePointRadius * mScale, paint);
    }
}
