package com.pelviren.measure_master.ui.measure;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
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
 * Draws measurement overlays. Points on the beans are in picture coordinates and are multiplied by
 * mScale only at each canvas call. Hit-test regions stay unscaled and are clipped to the mPicWidth
 * by mPicHeight picture. Each draw rewrites the bean's corners, regions and move points, so
 * hit-testing follows the last frame drawn.
 */
public class MeasureView extends FrameLayout {

    /**
     * Picture-to-view factor. Apply it only at the canvas call; stored points and regions must
     * stay unscaled or hit-testing drifts whenever the scale is not 1.
     */
    private float mScale;
    /**
     * Static, so one edit color is shared by every instance of this view.
     */
    public static int mEditColor;

    // 绘制测量文字框的导览线长度
    private int MEASURE_TEXT_GUIDE_LENGTH;

    // 画布宽
    private float mPicWidth;
    // 画布高
    private float mPicHeight;

    // 顶点半径
    private int anglePointRadius;

    /**
     * When set, each editable text draw marks IS_CHANGE_MOUSE and posts MARK_CHANGE_MOUSE_FALSE;
     * drawMeasureTextValue clears the mark.
     */
    private boolean isMouse;

    // 绘制文字尺寸
    private int drawTextSize;


    /**
     * Shared paints: each drawer overwrites size and color, so set both before every use.
     */
    private TextPaint textPaint;
    private Paint outerFramePaint;  // 外框笔刷
    private Paint solidPaint;  // 内填充笔刷
    private Paint valuePaint;  // 值笔刷
    private Paint circlePaint;  // 点笔刷
    private Paint chaiPaint;  // “拆”圆圈笔刷
    private Paint anglePaint;  // 角度笔刷
    private Paint angleCircleUnEditPaint;  // 非编辑状态顶点笔刷

    /**
     * 绘制可移动的“拆”文字框和值
     * @param canvas        画布
     * @param textBean      绘制数据
     * @param textPaint     TextPaint
     */
    private void drawMeasureTextValueWithMove(Canvas canvas, MeasureChaiText textBean, Paint textPaint) {
        // 绘制点
        PointF point = textBean.getMiddlePoint();
        // 绘制点位
        PointF leftTopPoint = textBean.getLeftTopPoint();
        PointF leftBottomPoint = textBean.getLeftBottomPoint();
        PointF rightTopPoint = textBean.getRightTopPoint();
        PointF rightBottomPoint = textBean.getRightBottomPoint();
        // 保存拆中点位
        PointF movePoint;

        // 找出拆中点位并保存
        float centerX = (leftTopPoint.x + rightBottomPoint.x)/2;// 中点x
        float centerY = (leftTopPoint.y + rightBottomPoint.y)/2;// 中点y
        PointF point1 = new PointF(centerX,centerY);

        // 绘制圆角面板形状
        RectF rect = new RectF(leftTopPoint.x * mScale, leftTopPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale);
        // Frame first, then fill on top; swapping the order changes which paint shows where the
        // two overlap.
        canvas.drawRoundRect(rect, 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(rect, 10 * mScale, 10 * mScale, solidPaint);
        Path path = new Path();
        path.moveTo(leftTopPoint.x, leftTopPoint.y);
        path.lineTo(rightTopPoint.x, rightTopPoint.y);
        path.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        path.lineTo(leftBottomPoint.x,leftBottomPoint.y );
        path.close();

        Region region = new Region();
        // Only the part inside the picture is kept; a panel lying wholly outside gives an empty
        // region that no touch can hit.
        region.setPath(path, new Region(new Rect(0,0,(int)mPicWidth, (int)mPicHeight)));
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        // A fresh single-region list replaces the old one on every draw.
        textBean.setSelectRegions(regions);

        // 计算文字大小
        float offset = centerX - leftTopPoint.x;
        float offset1 = point.x - leftTopPoint.x;
        // With the middle point at the panel centre the ratio is 1. If the middle point's x equals
        // the left edge, offset1 is 0 and float division gives Infinity or NaN instead of
        // throwing, and that value reaches the guide line and move point.
        float ratio = offset/offset1;

        // 画面板上“拆”数字
        textPaint.setTextSize((float) (offset*1.5*mScale));
        // Text size is 1.5 times the half-width, e.g. a 40-wide panel gives offset 20 and size 30
        // * mScale. The baseline centerY + (centerY - top) is the bottom edge, e.g. top 100,
        // bottom 140 gives baseline 140.
        canvas.drawText("拆",  centerX * mScale, (centerY + (centerY - leftTopPoint.y)) * mScale,textPaint);

        // 上方导引线
        canvas.drawLine(centerX*mScale, leftTopPoint.y * mScale, centerX * mScale, (leftTopPoint.y - MEASURE_TEXT_GUIDE_LENGTH * ratio) * mScale, outerFramePaint);
        // 保存编辑点位
        movePoint = new PointF(centerX,leftTopPoint.y - MEASURE_TEXT_GUIDE_LENGTH * ratio);
        // 编辑点
        textBean.setMovePoint(movePoint);
        // The handle sits at the end of the guide line and is stored unscaled, so dragging lines
        // up with what is drawn.
        drawTextCircleAndCross(canvas, movePoint, circlePaint);
        drawTextCrossLine(canvas, movePoint, circlePaint);
        // movePointNew位于右下角
        PointF point2 = new PointF(rightBottomPoint.x,rightBottomPoint.y);
        // Second handle, at the bottom-right corner.
        textBean.setMovePointNew(point2);
        // 移动点
        drawTextCircleAndCross(canvas, point2, circlePaint);
        drawTextCrossLine(canvas, point2, circlePaint);
        // 画圆
        chaiPaint.setStrokeWidth(3*mScale);
        // Radius equals the half-width, so the circle spans the panel width.
        canvas.drawCircle(centerX*mScale,centerY*mScale,(centerX-leftTopPoint.x)*mScale,chaiPaint);

    }


    /**
     * 绘制尺寸信息
     * @param canvas    画布
     * @param textBean  尺寸文字数据Bean
     */
    private void drawMeasureText(Canvas canvas, MeasureText textBean) {
        // 是否编辑状态
        if(textBean.isEditable()) {
            // Editable: 302 and 301 draw with guide in the edit color, 303 draws nothing.
            // Non-editable: 302 and 303 draw in the bean's color. Any other state draws nothing.
            if(textBean.getState() == 302) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, textBean, textPaint);
            }else if (textBean.getState() == 303) {

            }else if (textBean.getState() == 301) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, textBean, textPaint);
            }

        }else {
            if (textBean.getState() == 302) {
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas, textBean, textPaint);
            }else if (textBean.getState() == 303) {
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas, textBean, textPaint);
            }
        }
    }


    /**
     * 绘制可编辑数据的文字框和值
     * @param canvas        画布
     * @param textBean      绘制数据
     * @param textPaint     TextPaint
     */
    private void drawMeasureTextValueWithGuide(Canvas canvas, MeasureText textBean, TextPaint textPaint) {
        String text = textBean.getMeasureText();

        if(TextUtils.isEmpty(text)) return;

        Rect rect = new Rect();
        // Measured with valuePaint at the unscaled size so the box is in picture units; the drawn
        // size below multiplies the same value by mScale.
        valuePaint.setTextSize(textBean.getFont_size() * 3);
        valuePaint.getTextBounds(text, 0, text.length(), rect);

        float textWidth = rect.width();
        float textHeight = (float) (rect.height() * 1.4);
        // Text wider than 700 wraps to the 700 width the StaticLayout uses, and the height grows
        // with the wrap. Example: width 1480, raw height 20 gives textHeight 28, then (1480/740 +
        // 1) * 28 - 40 = 44 and width 700, so a 740 by 84 panel.
        if(textWidth > 700) {
            textHeight = (textWidth / 740 + 1) * textHeight - 40;
            textWidth = 700;
        }

        // 文字框大小
        int rectWidth = (int) (textWidth + 40);  // 左右间距20pix
        int rectHeight = (int) (textHeight + 40);  // 上下间距20pix

        // rectWidth/2 is integer division, so an odd size loses one unit: rectWidth 75 gives 37 on
        // each side and a 74-wide panel.
        PointF point = textBean.getMiddlePoint();

        // 面板
        PointF leftTopPoint = new PointF(point.x - (rectWidth/2), point.y - (rectHeight/2));
        PointF leftBottomPoint = new PointF(point.x - (rectWidth/2), point.y + (rectHeight/2));
        PointF rightTopPoint = new PointF(point.x + (rectWidth/2), point.y - (rectHeight/2));
        PointF rightBottomPoint = new PointF(point.x + (rectWidth/2), point.y + (rectHeight/2));
        // 面板四个点位保存
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        // 绘制圆角面板形状
        RectF rect1 = new RectF(leftTopPoint.x * mScale, leftTopPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale);
        canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
        Path path = new Path();
        path.moveTo(leftTopPoint.x, leftTopPoint.y);
        path.lineTo(rightTopPoint.x, rightTopPoint.y);
        path.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        path.lineTo(leftBottomPoint.x,leftBottomPoint.y );
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0,0,(int)mPicWidth, (int)mPicHeight)));
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);

        textPaint.setTextSize((int) (textBean.getFont_size() * mScale * 3));
        // Wrap width 700 * mScale matches the 700 cap above, in view units.
        StaticLayout myStaticLayout = new StaticLayout(text, textPaint, (int) (mScale * 700), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        // The layout top is placed textHeight/2 + 10 above the middle point.
        canvas.translate(point.x*mScale, (point.y - textHeight/2 - 10)*mScale);
        myStaticLayout.draw(canvas);
        canvas.restore();//别忘了restore

        // 保存编辑点位
        PointF movePoint = new PointF(point.x, point.y);
        textBean.setMovePoint(movePoint);
        // Half of the text size, not of the padded panel.
        textBean.setMovex((int) (textWidth/2));
        textBean.setMovey((int) (textHeight/2));
        // Runs on every redraw while isMouse is set, so the event is posted once per frame.
        if(isMouse){
            // 记录鼠标状态已改变并通知
            SPUtils.getInstance().put("IS_CHANGE_MOUSE",true);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_FALSE", false));
        }
    }

    /**
     * 绘制可编辑的“拆”文字框和值
     * @param canvas        画布
     * @param textBean      绘制数据
     */
    private void drawMeasureTextValueWithChai(Canvas canvas, MeasureChaiText textBean, TextPaint textPaint) {
        // 绘制数据
        Rect rect = new Rect();
        // The glyph is measured at drawTextSize * 1.4 in picture units; the int cast truncates,
        // e.g. 26 gives 36 rather than 36.4.
        valuePaint.setTextSize((int) (drawTextSize * 1.4));
        valuePaint.getTextBounds("拆", 0, "拆".length(), rect);

        float textWidth = rect.width();
        float textHeight = rect.height();

        // 文字框大小
        int rectWidth = (int) (textWidth + 40);  // 左右间距20pix
        int rectHeight = (int) (textHeight + 40);  // 上下间距20pix

        PointF point = textBean.getMiddlePoint();

        // 面板
        PointF leftTopPoint = new PointF(point.x - rectWidth/2, point.y - rectHeight/2);
        PointF leftBottomPoint = new PointF(point.x - rectWidth/2, point.y + rectHeight/2);
        PointF rightTopPoint = new PointF(point.x + rectWidth/2, point.y - rectHeight/2);
        PointF rightBottomPoint = new PointF(point.x + rectWidth/2, point.y + rectHeight/2);
        // 面板四个点位保存
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        // 绘制圆角面板形状
        RectF rect1 = new RectF(leftTopPoint.x * mScale, leftTopPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale);
        canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);

        Path path = new Path();
        path.moveTo(leftTopPoint.x, leftTopPoint.y);
        path.lineTo(rightTopPoint.x, rightTopPoint.y);
        path.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        path.lineTo(leftBottomPoint.x,leftBottomPoint.y );
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0,0,(int)mPicWidth, (int)mPicHeight)));
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);

        textPaint.setTextSize((int) (drawTextSize * mScale*1.4));
        StaticLayout myStaticLayout = new StaticLayout("拆", textPaint, (int) (mScale * 700), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate((point.x)*mScale, (point.y - textHeight/2 - 10)*mScale);
        myStaticLayout.draw(canvas);
        canvas.restore();//别忘了restore
        // 上方导引线
        canvas.drawLine((point.x)*mScale, leftTopPoint.y * mScale, point.x * mScale, (leftTopPoint.y - MEASURE_TEXT_GUIDE_LENGTH)  * mScale, outerFramePaint);
        // 保存编辑点位
        PointF movePoint = new PointF(point.x, leftTopPoint.y - MEASURE_TEXT_GUIDE_LENGTH);
        // Unlike the movable variant, the guide length is not multiplied by a ratio; the handle
        // sits at its end.
        textBean.setMovePoint(movePoint);
        drawTextCircleAndCross(canvas, movePoint, circlePaint);
        drawTextCrossLine(canvas, movePoint, circlePaint);
    }



    /**
     * 绘制测量的文字信息
     * @param canvas    画布
     * @param textBean  绘制数据
     * @param textPaint 数据笔刷
     */
    private void drawMeasureTextValue(Canvas canvas, MeasureText textBean, TextPaint textPaint) {
        // 绘制数据
        String text = textBean.getMeasureText();

        if(TextUtils.isEmpty(text)) return;

        Rect rect = new Rect();
        // This non-editable variant draws no panel but still stores corners and the region, so the
        // text stays selectable.
        valuePaint.setTextSize(textBean.getFont_size() * 3);
        valuePaint.getTextBounds(text, 0, text.length(), rect);

        float textWidth = rect.width();
        float textHeight = (float) (rect.height() * 1.4);
        if(textWidth > 700) {
            textHeight = (textWidth / 740 + 1) * textHeight - 40;
            textWidth = 700;
        }
        // 文字框大小
        int rectWidth = (int) (textWidth + 40);  // 左右间距20pix
        int rectHeight = (int) (textHeight + 40);  // 上下间距20pix

        PointF point = textBean.getMiddlePoint();

        // 面板
        PointF leftTopPoint = new PointF(point.x - (rectWidth/2), point.y - (rectHeight/2));
        PointF leftBottomPoint = new PointF(point.x - (rectWidth/2), point.y + (rectHeight/2));
        PointF rightTopPoint = new PointF(point.x + (rectWidth/2), point.y - (rectHeight/2));
        PointF rightBottomPoint = new PointF(point.x + (rectWidth/2), point.y + (rectHeight/2));
        // 面板四个点位保存
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        Path path = new Path();
        path.moveTo(leftTopPoint.x, leftTopPoint.y);
        path.lineTo(rightTopPoint.x, rightTopPoint.y);
        path.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        path.lineTo(leftBottomPoint.x,leftBottomPoint.y );
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0,0,(int)mPicWidth, (int)mPicHeight)));
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);

        textPaint.setTextSize((int) (textBean.getFont_size() * mScale* 3));

        StaticLayout myStaticLayout = new StaticLayout(text, textPaint, (int) (mScale * 700), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(point.x*mScale, (point.y - textHeight/2 -10)*mScale);
        myStaticLayout.draw(canvas);
        canvas.restore();//别忘了restore
        // Pairs with drawMeasureTextValueWithGuide: the first non-editable text drawn after the
        // flag is set clears it and posts MARK_CHANGE_MOUSE_TRUE, so this event goes out once per
        // set.
        boolean changeMouse = SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false);
        if(changeMouse){
            // 绘制完后重置鼠标状态并通知
            SPUtils.getInstance().put("IS_CHANGE_MOUSE",false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }
    }

    /**
     * 绘制拆
     * @param canvas    画布
     * @param textBean  绘制数据
     * @param textPaint 数据笔刷
     */
    private void drawMeasureChaiTextValue(Canvas canvas, MeasureChaiText textBean, TextPaint textPaint) {
        // 绘制数据
        String text = textBean.getMeasureText();

        if(TextUtils.isEmpty(text)) return;

        Rect rect = new Rect();
        valuePaint.setTextSize((int) (drawTextSize* 1.4));
        valuePaint.getTextBounds(text, 0, text.length(), rect);

        float textWidth = rect.width();
        float textHeight = rect.height();
        // 文字框大小
        int rectWidth = (int) (textWidth + 40);  // 左右间距20pix
        int rectHeight = (int) (textHeight + 40);  // 上下间距20pix

        PointF point = textBean.getMiddlePoint();

        // 面板
        PointF leftTopPoint = new PointF(point.x - (rectWidth/2), point.y - (rectHeight/2));
        PointF leftBottomPoint = new PointF(point.x - (rectWidth/2), point.y + (rectHeight/2));
        PointF rightTopPoint = new PointF(point.x + (rectWidth/2), point.y - (rectHeight/2));
        PointF rightBottomPoint = new PointF(point.x + (rectWidth/2), point.y + (rectHeight/2));
        // 面板四个点位保存
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        Path path = new Path();
        path.moveTo(leftTopPoint.x, leftTopPoint.y);
        path.lineTo(rightTopPoint.x, rightTopPoint.y);
        path.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        path.lineTo(leftBottomPoint.x,leftBottomPoint.y );
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0,0,(int)mPicWidth, (int)mPicHeight)));
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);

        textPaint.setTextSize((int) (drawTextSize* mScale * 1.4));

        canvas.drawText(text, point.x * mScale, (point.y + textHeight/2) * mScale, textPaint);

        // 画圆
        chaiPaint.setStrokeWidth(3 * mScale);
        // rectWidth/2 is integer division before scaling, e.g. rectWidth 75 gives radius 37 *
        // mScale.
        canvas.drawCircle((point.x)*mScale, point.y * mScale, rectWidth/2*mScale, chaiPaint);
    }




    /**
     * 绘制测量的角度图形相关（线、弧线、角度文字）
     * @param canvas    画布
     * @param angleBean 绘制数据实体
     */
    private void drawMeasureAngle(Canvas canvas, MeasureAngle angleBean) {
        // 是否编辑状态
        if(angleBean.isEditable()) {

            // Editable states 404, 401, 402 and 403 draw the same way in the edit color with
            // handles. Non-editable 404 and 406 use the bean's color and vertex dots instead of
            // handles. Other states draw nothing.
            if(angleBean.getState() == 404) {

                PointF point1 = angleBean.getEndPoint();
                PointF point2 = angleBean.getStartPoint();
                PointF point3 = angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                // Argument order is base, start, end; the text call takes only start and end.
                drawAngleLine(canvas, point3, point2, point1, anglePaint);
                // 绘制弧线和角度文字
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    // Below API 21 the arc is skipped and only lines and text appear.
                    drawAngleARC(canvas, point3, point2, point1, anglePaint);
                }
                // valuePaint is shared, so its color must be set right before drawAngleTextValue.
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, point2, point1, angleBean, outerFramePaint, solidPaint);

                drawAngleCircleAndCross(canvas, angleBean, circlePaint);


            }else if(angleBean.getState() == 401) {

                PointF point1 = angleBean.getEndPoint();
                PointF point2 = angleBean.getStartPoint();
                PointF point3 = angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, point3, point2, point1, anglePaint);
                // 绘制弧线和角度文字
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    drawAngleARC(canvas, point3, point2, point1, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, point2, point1, angleBean, outerFramePaint, solidPaint);

                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            }else if(angleBean.getState() == 402) {

                PointF point1 = angleBean.getEndPoint();
                PointF point2 = angleBean.getStartPoint();
                PointF point3 = angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, point3, point2, point1, anglePaint);
                // 绘制弧线和角度文字
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    drawAngleARC(canvas, point3, point2, point1, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, point2, point1, angleBean, outerFramePaint, solidPaint);

                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            }else if(angleBean.getState() == 403) {

                PointF point1 = angleBean.getEndPoint();
                PointF point2 = angleBean.getStartPoint();
                PointF point3 = angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, point3, point2, point1, anglePaint);
                // 绘制弧线和角度文字
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    drawAngleARC(canvas, point3, point2, point1, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, point2, point1, angleBean, outerFramePaint, solidPaint);

                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            }
        }else {  // 非编辑状态
            if(angleBean.getState() == 404) {

                PointF point1 = angleBean.getEndPoint();
                PointF point2 = angleBean.getStartPoint();
                PointF point3 = angleBean.getBasePoint();

                anglePaint.setColor(angleBean.getColor());
                drawAngleLine(canvas, point3, point2, point1, anglePaint);

                // 绘制三个点
                angleCircleUnEditPaint.setColor(angleBean.getColor());
                // Dots go down before the arc and text, so those paint over them.
                drawAnglePoint(canvas, point3, angleCircleUnEditPaint);
                drawAnglePoint(canvas, point2, angleCircleUnEditPaint);
                drawAnglePoint(canvas, point1, angleCircleUnEditPaint);

                // 绘制弧线和角度文字
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    drawAngleARC(canvas, point3, point2, point1, anglePaint);
                }
                valuePaint.setColor(angleBean.getColor());
                drawAngleTextValue(canvas, point2, point1, angleBean, outerFramePaint, solidPaint);

            }else if(angleBean.getState() == 406) {

                PointF point1 = angleBean.getEndPoint();
                PointF point2 = angleBean.getStartPoint();
                PointF point3 = angleBean.getBasePoint();

                anglePaint.setColor(angleBean.getColor());
                drawAngleLine(canvas, point3, point2, point1, anglePaint);

                // 绘制三个点
                angleCircleUnEditPaint.setColor(angleBean.getColor());
                drawAnglePoint(canvas, point3, angleCircleUnEditPaint);
                drawAnglePoint(canvas, point2, angleCircleUnEditPaint);
                drawAnglePoint(canvas, point1, angleCircleUnEditPaint);

                // 绘制弧线和角度文字
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    drawAngleARC(canvas, point3, point2, point1, anglePaint);
                }
                valuePaint.setColor(angleBean.getColor());
                drawAngleTextValue(canvas, point2, point1, angleBean, outerFramePaint, solidPaint);
            }
        }
    }


    /**
     * 绘制顶点
     * @param canvas  画布
     * @param point   点
     * @param paint   笔刷
     */
    private void drawAnglePoint(Canvas canvas, PointF point, Paint paint) {
        // The radius is scaled along with the centre, so dots keep their size relative to the
        // picture.
        canvas.drawCircle(point.x * mScale, point.y * mScale, anglePointRadius * mScale, paint);
    }


}
