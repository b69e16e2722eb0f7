package com.pelviren.measure_master.ui.measure;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.model.MessageEvent;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeasureViewBoard extends FrameLayout {
    private boolean isMouse = false;
    private float mPicHeight;
    private float mPicWidth;
    private float mScale;
    private int MEASURE_TEXT_GUIDE_LENGTH;
    private TextPaint textPaint;
    private Paint linePaint;
    private Paint circlePaint;
    private Paint valuePaint;
    public static int mEditColor;
    private Paint outerFramePaint;
    private Paint solidPaint;
    private Paint chaiPaint;
    private Paint crossPaint;
    private int drawTextSize = 0;


    /**
     * The hit area is a 110 by 110 square around the point, in unscaled coordinates. The bitmap is
     * placed in scaled coordinates, offset by 50.
     */
    private void drawableVoice(Canvas canvas, MeasureVoiceBean textBean, PointF point, Paint paint, int recourse) {
        Path regionPath = new Path();
        regionPath.moveTo(point.x - 55, point.y - 55);
        regionPath.lineTo(point.x + 55, point.y - 55);
        regionPath.lineTo(point.x + 55, point.y + 55);
        regionPath.lineTo(point.x - 55, point.y + 55);
        regionPath.close();
        Region textRegion = new Region();
        //计算出一个最大的Region作为判断事件点是否在Region内的限制区域,构造Region对象
        Region maxRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        //通过Path设置Region
        textRegion.setPath(regionPath, maxRegion);
        // Each draw replaces the stored hit area with a single-region list. Hit areas are
        // therefore only as current as the last draw.
        textBean.setTextRegion(textRegion);

        List<Region> regionList = new ArrayList<>();
        regionList.add(textRegion);
        textBean.setSelectRegions(regionList);

        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), recourse), point.x * mScale - 50, point.y * mScale - 50, paint);
    }

    private void drawMeasureFastLine(Canvas canvas, MeasureFastBean lineBean) {
        // Editable fast lines and state 203 are never drawn here. Any state other than 201, 202 or
        // 204 also draws nothing.
        if (!lineBean.isEditable() && lineBean.getState() != 203) {
            if (lineBean.getState() == 201) {
                drawFastLine(canvas, lineBean);
                drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
            } else if (lineBean.getState() == 202) {
                // The end cross goes at the corner made from the end x and the guide y, not at the
                // end point itself.
                PointF newPoint = new PointF(lineBean.getEndPoint().x, lineBean.getGuidePoint2End().y);
                drawFastLine(canvas, lineBean);
                drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, newPoint, crossPaint);
            } else if (lineBean.getState() == 204) {
                drawFastLine(canvas, lineBean);

            }
        }
    }

    private void drawFastLine(Canvas canvas, MeasureFastBean lineBean) {
        //分别获取线的起点、终点和高点坐标
        PointF newEndPoint1 = lineBean.getStartPoint();
        PointF newEndPoint2 = lineBean.getEndPoint();
        PointF newEndPoint11 = lineBean.getStartPoint();
        PointF newEndPoint22 = lineBean.getGuidePoint2End();
        // The four segments form a quadrilateral: start to end, start to guide end, end to the
        // corner, and guide end to the corner. When the guide y equals the end y, the corner
        // coincides with the end point.
        PointF newPoint = new PointF(lineBean.getEndPoint().x, lineBean.getGuidePoint2End().y);

        //绘制线段
        drawRealLine(canvas, newEndPoint1, newEndPoint2, linePaint, lineBean.getColor(), false);
        drawRealLine(canvas, newEndPoint11, newEndPoint22, linePaint, lineBean.getColor(), false);
        drawRealLine(canvas, newEndPoint2, newPoint, linePaint, lineBean.getColor(), false);
        drawRealLine(canvas, newEndPoint22, newPoint, linePaint, lineBean.getColor(), false);
    }

    private void drawMeasureChaiText(Canvas canvas, MeasureChaiText textBean) {
        //可编辑时绘制带参考线的拆字标签，否则只绘制拆字标签，均为红色
        if(textBean.isEditable()){
            if (textBean.getState() == 302) {
                // textPaint is shared across calls, so its colour has to be set before each draw
                // or the last colour used would carry over.
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, textBean, textPaint);
            } else if (textBean.getState() == 301) {
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, textBean, textPaint);
            }
        }else{
            if (textBean.getState() == 302) {
                textPaint.setColor(Color.RED);
                drawMeasureChaiTextValue(canvas, textBean, textPaint);
            }
            if (textBean.getState() == 303) {
                textPaint.setColor(Color.RED);
                drawMeasureChaiTextValue(canvas, textBean, textPaint);
            }

        }


    }

    private void drawMeasureTextValueWithMove(Canvas canvas, MeasureChaiText textBean, Paint paint) {
        //获取拆字标签的中点及四个顶点
        PointF middlePoint = textBean.getMiddlePoint();
        PointF leftTopPoint = textBean.getLeftTopPoint();
        PointF leftBottomPoint = textBean.getLeftBottomPoint();
        PointF rightTopPoint = textBean.getRightTopPoint();
        PointF rightBottomPoint = textBean.getRightBottomPoint();
        PointF chaiTextPoint = new PointF((leftTopPoint.x + rightBottomPoint.x) / 2, (leftTopPoint.y + rightBottomPoint.y) / 2);

        //绘制边框
        canvas.drawRoundRect(new RectF(leftTopPoint.x * mScale, leftTopPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale), 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(new RectF(leftTopPoint.x * mScale, leftTopPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale), 10 * mScale, 10 * mScale, solidPaint);

        Path regionPath = new Path();
        regionPath.moveTo(leftTopPoint.x, leftTopPoint.y);
        regionPath.lineTo(rightTopPoint.x, rightTopPoint.y);
        regionPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        regionPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        regionPath.close();
        // Regions are built in unscaled picture coordinates, while the drawing is multiplied by
        // mScale. They are clipped to the picture bounds, so any part of the box outside the
        // picture is not part of the region.
        Region textRegion = new Region();
        //计算出一个最大的Region作为判断事件点是否在Region内的限制区域,构造Region对象
        Region maxRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        //通过Path设置Region
        textRegion.setPath(regionPath, maxRegion);
        textBean.setTextRegion(textRegion);

        List<Region> regionList = new ArrayList<>();
        regionList.add(textRegion);
        textBean.setSelectRegions(regionList);


        // The guide length is scaled by how far the box centre sits from the middle point. A box
        // from x 100 to 160 with its middle at 130 gives 30 / 30 = 1, which is the full guide. The
        // middle point must not share x with the left edge, or the ratio is not finite.
        float proportion = (chaiTextPoint.x - leftTopPoint.x) / (middlePoint.x - leftTopPoint.x);
        paint.setTextSize((float) ((chaiTextPoint.x - leftTopPoint.x) * 1.5 * mScale));
        //绘制拆字
        canvas.drawText("拆", chaiTextPoint.x * mScale, (chaiTextPoint.y + (chaiTextPoint.y - leftTopPoint.y)) * mScale, paint);

        //绘制参考线
        canvas.drawLine(chaiTextPoint.x * mScale, leftTopPoint.y * mScale, chaiTextPoint.x * mScale, (leftTopPoint.y - MEASURE_TEXT_GUIDE_LENGTH * proportion) * mScale, outerFramePaint);

        PointF newPoint = new PointF(chaiTextPoint.x, leftTopPoint.y - MEASURE_TEXT_GUIDE_LENGTH * proportion);

        //记录参考线端点为移动点并绘制圆圈及十字
        textBean.setMovePoint(newPoint);
        drawTextCircleAndCross(canvas, newPoint, circlePaint);
        drawTextCrossLine(canvas, newPoint, circlePaint);

        // The bottom-right corner is stored as a second move point, next to the guide end.
        PointF newPoint2 = new PointF(rightBottomPoint.x, rightBottomPoint.y);

        //记录右下角为第二个移动点并绘制圆圈及十字
        textBean.setMovePointNew(newPoint2);
        drawTextCircleAndCross(canvas, newPoint2, circlePaint);
        drawTextCrossLine(canvas, newPoint2, circlePaint);


        //绘制拆图形
        chaiPaint.setStrokeWidth(3 * mScale);

        // The circle radius is the box half-width, so the circle touches the left and right edges.
        canvas.drawCircle(chaiTextPoint.x * mScale, chaiTextPoint.y * mScale, (chaiTextPoint.x - leftTopPoint.x) * mScale, chaiPaint);

    }

    private void drawMeasureText(Canvas canvas, MeasureText textBean) {
        //可编辑时用编辑色绘制带边框的测量值标签，否则用标签自身颜色绘制测量值
        if(textBean.isEditable()){
            if (textBean.getState() == 302) {
                // mEditColor is static, so every board uses the same edit colour. Non-editable
                // labels use their own colour instead.
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, textBean, textPaint);

            }
            if (textBean.getState() == 301) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, textBean, textPaint);
            }

        }else{
            if (textBean.getState() == 302) {
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas, textBean, textPaint);

            }
            if (textBean.getState() == 303) {
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas, textBean, textPaint);
            }
        }

    }

    private void drawMeasureTextValueWithGuide(Canvas canvas, MeasureText textBean, TextPaint paint) {

        String measureText = textBean.getMeasureText();
        if (TextUtils.isEmpty(measureText)) {
            return;
        }

        StaticLayout staticLayout;

        Rect measureRect = new Rect();
        // valuePaint only measures, and it uses the unscaled font size so that the box stays in
        // picture units. textPaint draws at the scaled size further down.
        valuePaint.setTextSize((float) textBean.getFont_size() * 3);

        valuePaint.getTextBounds(measureText, 0, measureText.length(), measureRect);
        // The 1.4 factor leaves room above the glyph bounds for line spacing. The 40 added later
        // is the padding around the text inside the box.
        float measureTextHeightTemp = (float) (measureRect.height() * 1.4);
        float measureTextWidth = measureRect.width();
        //文字过宽时限制宽度并按换行增加高度
        if (measureTextWidth > 300 * 2 + 100) {
            // Text wider than 700 wraps, so the height grows with the width. For example, a width
            // of 1050 and a height of 56 give 56 * (1 + 1050/740) - 40 ≈ 95.5, and the width is
            // then capped at 700.
            measureTextHeightTemp = measureTextHeightTemp * (1 + measureTextWidth / (300 * 2 + 100 + 40)) - 40;
            measureTextWidth = 300 * 2 + 100;

        }

        int measureTextWidthTemp = (int) (measureTextWidth + 40);
        int measureTextHeight = (int) (measureTextHeightTemp + 40);
        int measureTextWidthAgain = (int) measureTextWidth;

        //获取测量值的中心点坐标
        PointF textMiddlePoint = textBean.getMiddlePoint();

        //计算与中心点对称的四个顶点
        PointF leftPoint = new PointF(textMiddlePoint.x - (measureTextWidthTemp / 2), textMiddlePoint.y - (measureTextHeight / 2));
        PointF leftBottomPoint = new PointF(textMiddlePoint.x - (measureTextWidthTemp / 2), textMiddlePoint.y + (measureTextHeight / 2));
        PointF rightPoint = new PointF(textMiddlePoint.x + (measureTextWidthTemp / 2), textMiddlePoint.y - (measureTextHeight / 2));
        PointF rightBottomPoint = new PointF(textMiddlePoint.x + (measureTextWidthTemp / 2), textMiddlePoint.y + (measureTextHeight / 2));

        //将四个顶点装入测量值对象中
        textBean.setLeftTopPoint(leftPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightPoint);
        //绘制边框
        canvas.drawRoundRect(new RectF(leftPoint.x * mScale, leftPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale), 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(new RectF(leftPoint.x * mScale, leftPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale), 10 * mScale, 10 * mScale, solidPaint);

        Path regionPath = new Path();
        regionPath.moveTo(leftPoint.x, leftPoint.y);
        regionPath.lineTo(rightPoint.x, rightPoint.y);
        regionPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        regionPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        regionPath.close();
        Region textRegion = new Region();
        //计算出一个最大的Region作为判断事件点是否在Region内的限制区域,构造Region对象
        Region maxRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        //通过Path设置Region
        textRegion.setPath(regionPath, maxRegion);
        textBean.setTextRegion(textRegion);

        List<Region> regionList = new ArrayList<>();
        regionList.add(textRegion);
        textBean.setSelectRegions(regionList);


        //绘制测量文字

        paint.setTextSize((int) ((textBean.getFont_size()) * mScale * 3));
        // The layout width is the same 700 cap scaled by mScale, which keeps the wrap point in
        // step with the capped box width.
        staticLayout = new StaticLayout(measureText, paint, (int) (mScale * (300 * 2 + 100)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        // The layout is translated to the middle x and to about half a text height above the
        // centre, minus 10. Left alignment then starts the text at the middle x.
        canvas.translate(textMiddlePoint.x * mScale, (textMiddlePoint.y - measureTextHeightTemp / 2 - 10) * mScale);
        staticLayout.draw(canvas);
        canvas.restore();


        //记录移动点及文字的半宽、半高
        textBean.setMovePoint(new PointF(textMiddlePoint.x, textMiddlePoint.y));
        // Movex and Movey are half of the unpadded text size. Movex uses the capped width, so it
        // is at most 350.
        textBean.setMovex((int) (measureTextWidthAgain / 2));
        textBean.setMovey((int) (measureTextHeightTemp / 2));


        // This starts a handshake with drawMeasureTextValue. It sets IS_CHANGE_MOUSE and posts
        // MARK_CHANGE_MOUSE_FALSE on every draw while isMouse is set. The next non-editable draw
        // clears the preference and posts MARK_CHANGE_MOUSE_TRUE once.
        if (isMouse) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", true);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_FALSE", false));
        }

    }

    private void drawMeasureTextValueWithChai(Canvas canvas, MeasureChaiText textBean, TextPaint paint) {

        String measureText = "拆";
        Rect measureRect = new Rect();
        // The label text is fixed, and its size comes from drawTextSize rather than from the bean.
        // The guide below is not scaled by any proportion.
        valuePaint.setTextSize((int) (drawTextSize * 1.4));

        valuePaint.getTextBounds(measureText, 0, measureText.length(), measureRect);
        float measureTextHeightTemp = measureRect.height();
        float measureTextWidth = measureRect.width();


        int measureTextWidthTemp = (int) (measureTextWidth + 40);
        int measureTextHeight = (int) (measureTextHeightTemp + 40);

        //获取测量值的中心点坐标
        PointF textMiddlePoint = textBean.getMiddlePoint();

        //计算与中心点对称的四个顶点
        PointF leftPoint = new PointF(textMiddlePoint.x - (measureTextWidthTemp / 2), textMiddlePoint.y - (measureTextHeight / 2));
        PointF leftBottomPoint = new PointF(textMiddlePoint.x - (measureTextWidthTemp / 2), textMiddlePoint.y + (measureTextHeight / 2));
        PointF rightPoint = new PointF(textMiddlePoint.x + (measureTextWidthTemp / 2), textMiddlePoint.y - (measureTextHeight / 2));
        PointF rightBottomPoint = new PointF(textMiddlePoint.x + (measureTextWidthTemp / 2), textMiddlePoint.y + (measureTextHeight / 2));

        //将四个顶点装入测量值对象中
        textBean.setLeftTopPoint(leftPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightPoint);
        //绘制边框
        canvas.drawRoundRect(new RectF(leftPoint.x * mScale, leftPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale), 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(new RectF(leftPoint.x * mScale, leftPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale), 10 * mScale, 10 * mScale, solidPaint);

        Path regionPath = new Path();
        regionPath.moveTo(leftPoint.x, leftPoint.y);
        regionPath.lineTo(rightPoint.x, rightPoint.y);
        regionPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        regionPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        regionPath.close();
        Region textRegion = new Region();
        //计算出一个最大的Region作为判断事件点是否在Region内的限制区域,构造Region对象
        Region maxRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        //通过Path设置Region
        textRegion.setPath(regionPath, maxRegion);
        textBean.setTextRegion(textRegion);

        List<Region> regionList = new ArrayList<>();
        regionList.add(textRegion);
        textBean.setSelectRegions(regionList);


        //绘制拆字

        paint.setTextSize((int) (drawTextSize * mScale * 1.4));
        StaticLayout staticLayout = new StaticLayout(measureText, paint, (int) (mScale * (300 * 2 + 100)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(textMiddlePoint.x * mScale, (textMiddlePoint.y - measureTextHeightTemp / 2 - 10) * mScale);
        staticLayout.draw(canvas);
        canvas.restore();


        //绘制参考线
        canvas.drawLine(textMiddlePoint.x * mScale, leftPoint.y * mScale, textMiddlePoint.x * mScale,
                (leftPoint.y - MEASURE_TEXT_GUIDE_LENGTH) * mScale, outerFramePaint);

        //记录参考线端点为移动点并绘制圆圈及十字
        PointF newPoint = new PointF(textMiddlePoint.x, leftPoint.y - MEASURE_TEXT_GUIDE_LENGTH);
        textBean.setMovePoint(newPoint);
        drawTextCircleAndCross(canvas, newPoint, circlePaint);
        drawTextCrossLine(canvas, newPoint, circlePaint);


    }

    private void drawMeasureTextValue(Canvas canvas, MeasureText textBean, TextPaint paint) {

        String measureText = textBean.getMeasureText();
        if (TextUtils.isEmpty(measureText)) {
            return;
        }

        StaticLayout staticLayout;

        Rect measureRect = new Rect();
        valuePaint.setTextSize((float) textBean.getFont_size() * 3);

        valuePaint.getTextBounds(measureText, 0, measureText.length(), measureRect);
        float measureTextHeightTemp = (float) (measureRect.height() * 1.4);
        float measureTextWidth = measureRect.width();
        //文字过宽时限制宽度并按换行增加高度
        if (measureTextWidth > 300 * 2 + 100) {
            measureTextHeightTemp = measureTextHeightTemp * (1 + measureTextWidth / (300 * 2 + 100 + 40)) - 40;
            measureTextWidth = 300 * 2 + 100;

        }

        int measureTextWidthTemp = (int) (measureTextWidth + 40);
        int measureTextHeight = (int) (measureTextHeightTemp + 40);

        //获取测量值的中心点坐标
        PointF textMiddlePoint = textBean.getMiddlePoint();

        //计算与中心点对称的四个顶点
        PointF leftPoint = new PointF(textMiddlePoint.x - (measureTextWidthTemp / 2), textMiddlePoint.y - (measureTextHeight / 2));
        PointF leftBottomPoint = new PointF(textMiddlePoint.x - (measureTextWidthTemp / 2), textMiddlePoint.y + (measureTextHeight / 2));
        PointF rightPoint = new PointF(textMiddlePoint.x + (measureTextWidthTemp / 2), textMiddlePoint.y - (measureTextHeight / 2));
        PointF rightBottomPoint = new PointF(textMiddlePoint.x + (measureTextWidthTemp / 2), textMiddlePoint.y + (measureTextHeight / 2));

        //将四个顶点装入测量值对象中
        textBean.setLeftTopPoint(leftPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightPoint);

        // Unlike the guide variant, this path draws no frame around the text.
        Path regionPath = new Path();
        regionPath.moveTo(leftPoint.x, leftPoint.y);
        regionPath.lineTo(rightPoint.x, rightPoint.y);
        regionPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        regionPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        regionPath.close();
        Region textRegion = new Region();
        //计算出一个最大的Region作为判断事件点是否在Region内的限制区域,构造Region对象
        Region maxRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        //通过Path设置Region
        textRegion.setPath(regionPath, maxRegion);
        textBean.setTextRegion(textRegion);

        List<Region> regionList = new ArrayList<>();
        regionList.add(textRegion);
        textBean.setSelectRegions(regionList);


        //绘制测量文字

        paint.setTextSize((int) ((textBean.getFont_size()) * mScale * 3));
        staticLayout = new StaticLayout(measureText, paint, (int) (mScale * (300 * 2 + 100)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(textMiddlePoint.x * mScale, (textMiddlePoint.y - measureTextHeightTemp / 2 - 10) * mScale);
        staticLayout.draw(canvas);
        canvas.restore();

        // This consumes the flag set in drawMeasureTextValueWithGuide. Clearing it before posting
        // means MARK_CHANGE_MOUSE_TRUE goes out only once per setting, even though every
        // non-editable label is redrawn.
        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }

    }

    private void drawMeasureChaiTextValue(Canvas canvas, MeasureChaiText textBean, TextPaint paint) {

        String measureText = textBean.getMeasureText();
        if (TextUtils.isEmpty(measureText)) {
            return;
        }

        Rect measureRect = new Rect();
        valuePaint.setTextSize((int) (drawTextSize * 1.4));

        valuePaint.getTextBounds(measureText, 0, measureText.length(), measureRect);
        float measureTextHeightTemp = measureRect.height();
        float measureTextWidth = measureRect.width();


        int measureTextWidthTemp = (int) (measureTextWidth + 40);
        int measureTextHeight = (int) (measureTextHeightTemp + 40);

        //获取测量值的中心点坐标
        PointF textMiddlePoint = textBean.getMiddlePoint();

        //计算与中心点对称的四个顶点
        PointF leftPoint = new PointF(textMiddlePoint.x - (measureTextWidthTemp / 2), textMiddlePoint.y - (measureTextHeight / 2));
        PointF leftBottomPoint = new PointF(textMiddlePoint.x - (measureTextWidthTemp / 2), textMiddlePoint.y + (measureTextHeight / 2));
        PointF rightPoint = new PointF(textMiddlePoint.x + (measureTextWidthTemp / 2), textMiddlePoint.y - (measureTextHeight / 2));
        PointF rightBottomPoint = new PointF(textMiddlePoint.x + (measureTextWidthTemp / 2), textMiddlePoint.y + (measureTextHeight / 2));

        //将四个顶点装入测量值对象中
        textBean.setLeftTopPoint(leftPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightPoint);

        Path regionPath = new Path();
        regionPath.moveTo(leftPoint.x, leftPoint.y);
        regionPath.lineTo(rightPoint.x, rightPoint.y);
        regionPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        regionPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        regionPath.close();
        Region textRegion = new Region();
        //计算出一个最大的Region作为判断事件点是否在Region内的限制区域,构造Region对象
        Region maxRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        //通过Path设置Region
        textRegion.setPath(regionPath, maxRegion);
        textBean.setTextRegion(textRegion);

        List<Region> regionList = new ArrayList<>();
        regionList.add(textRegion);
        textBean.setSelectRegions(regionList);


        //绘制拆字
        paint.setTextSize((int) (drawTextSize * mScale * 1.4));
        // The baseline sits half a text height below the centre. The circle uses the truncated
        // half of the padded width.
        canvas.drawText(measureText, textMiddlePoint.x * mScale, (textMiddlePoint.y + measureTextHeightTemp / 2) * mScale, paint);

        //绘制拆图形
        chaiPaint.setStrokeWidth(3 * mScale);
        canvas.drawCircle(textMiddlePoint.x * mScale, textMiddlePoint.y * mScale, (measureTextWidthTemp / 2) * mScale, chaiPaint);

    }

}
