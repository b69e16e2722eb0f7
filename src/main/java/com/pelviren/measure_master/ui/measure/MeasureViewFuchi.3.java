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

public class MeasureViewFuchi extends FrameLayout {
    // 比例尺标记值与文字的间隔
    private int MEASURE_TEXT_GUIDE_LENGTH;
    /**
     * Static, so every instance of this view shares one edit colour.
     */
    public static int mEditColor;
    private TextPaint textPaint;//在可用宽度内绘制文本
    private Paint outerFramePaint,solidPaint,solidPaintAi, valuePaint, circlePaint;
    private Paint anglePaint;
    private Paint angleCircleUnEditPaint;

    private float mPicHeight,mPicWidth;
    /**
     * Stored points are in picture units. mScale turns them into canvas pixels at draw time.
     */
    private float mScale;//比例尺
    private int anglePointRadius;
    private Paint chaiPaint;
    private int drawTextSize;

    private boolean isMouse;

    /**
     * Editable text draws in mEditColor only in states 302 and 301. Non-editable text draws in its
     * own colour only in states 302 and 303. Any other state draws nothing.
     */
    private void drawMeasureText(Canvas canvas, MeasureText textBean){
        if(textBean.isEditable()){
            if(textBean.getState()==302){
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas,textBean,textPaint);
            }else if(textBean.getState()==301){
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas,textBean,textPaint);
            }
        }else{
            if(textBean.getState()==302){
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas,textBean,textPaint);
            }else if(textBean.getState()==303){
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas,textBean,textPaint);
            }
        }
    }

    private void drawMeasureTextValueWithGuide(Canvas canvas, MeasureText textBean, TextPaint textPaint){
        String measureText = textBean.getMeasureText();
        if(TextUtils.isEmpty(measureText)){
            return;
        }
        Rect rect=new Rect();
        // Text is measured at the unscaled size (font size times 3), so the bounds are in picture
        // units like middlePoint. The paint is scaled only for drawing, further down.
        valuePaint.setTextSize(textBean.getFont_size() *3);
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        float measure_text_height= (float) (rect.height()*1.4);//以这个为基础
        float measure_text_width=rect.width();
        if(measure_text_width>700){
            // Past 700 units of width the text wraps, so the height grows per wrapped row.
            // Division is in float: a 1480-wide text of height h gives (1480/740+1)*h-40 = 3h-40,
            // and the width is capped at 700.
            measure_text_height=(measure_text_width/740+1)*measure_text_height-40;
            measure_text_width=700;
        }

        int perimeter_width= (int) (20+measure_text_width+20);//左右各留20的空间
        int perimeter_height= (int) (20+measure_text_height+20);//上下各留20的空间

        PointF middlePoint = textBean.getMiddlePoint();
        // perimeter_width/2 is integer division, so an odd width loses one unit. A width of 41
        // gives a half of 20 and a 40-unit box.
        PointF leftTopPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF leftBottomPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y+perimeter_height/2);
        PointF rightTopPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF rightBottomPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y+perimeter_height/2);
        // The corners are stored in picture units, not canvas units. Every draw call multiplies by
        // mScale, and the region below uses them unscaled.
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        RectF textOuterRectF = new RectF(leftTopPoint.x*mScale, leftTopPoint.y*mScale, rightBottomPoint.x*mScale, rightBottomPoint.y*mScale);
        // The frame is painted first and the fill second on the same rounded rect, so the fill
        // lies over the frame.
        canvas.drawRoundRect(textOuterRectF,10*mScale,10*mScale, outerFramePaint);
        canvas.drawRoundRect(textOuterRectF,10*mScale,10*mScale, solidPaint);
        Path curPath = new Path();
        curPath.moveTo(leftTopPoint.x, leftTopPoint.y);
        curPath.lineTo(rightTopPoint.x, rightTopPoint.y);
        curPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        curPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        curPath.close();
        Region curTextRegion = new Region();
        // The hit region is built from unscaled corners and clipped to the picture bounds, so any
        // part of the box outside the picture cannot be selected.
        curTextRegion.setPath(curPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        textBean.setTextRegion(curTextRegion);//构造画布中的刚需

        List<Region> selectList=new ArrayList<>();
        selectList.add(curTextRegion);
        // The selectable area is replaced on each draw with a single region, so a moved or resized
        // box is hit-tested at its new place.
        textBean.setSelectRegions(selectList);


        textPaint.setTextSize((int)(textBean.getFont_size()*mScale *3));
        int inner_width= (int)(mScale*700);
        // The wrap width is 700*mScale, the same 700 cap used for the box, so the drawn lines
        // break where the box assumes they do.
        StaticLayout staticLayout=new StaticLayout(measureText, textPaint,inner_width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,true);
        canvas.save();
        // The layout's top edge sits half the text height plus 10 above the centre, in picture
        // units, before scaling.
        canvas.translate(middlePoint.x*mScale,(middlePoint.y-measure_text_height/2-10)*mScale);
        staticLayout.draw(canvas);
        canvas.restore();

        //绘制标记值有关的功能
        PointF movePoint=new PointF(middlePoint.x,middlePoint.y);
        textBean.setMovePoint(movePoint);
        // Both offsets are half the text size without the 20-unit padding, truncated to int.
        textBean.setMovex((int) (measure_text_width/2));
        textBean.setMovey((int) (measure_text_height/2));

        // This sets a stored flag and posts FALSE. drawMeasureTextValue clears the flag and posts
        // TRUE once, on the next non-editable draw. Because it runs inside drawing, it repeats on
        // every frame while isMouse is set.
        if(isMouse){
            SPUtils.getInstance().put("IS_CHANGE_MOUSE",true);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_FALSE",false));
        }
    }

    /**
     * The box is sized from the single glyph 拆 at drawTextSize*1.4, whatever text the bean holds.
     */
    private void drawMeasureTextValueWithChai(Canvas canvas, MeasureChaiText textBean, TextPaint textPaint){
        Rect rect=new Rect();
        // Measuring and drawing both truncate the size to int after scaling by 1.4, so they stay
        // consistent.
        valuePaint.setTextSize((int)(drawTextSize*1.4));
        valuePaint.getTextBounds("拆", 0, 1, rect);
        float measure_text_height= rect.height();
        float measure_text_width=rect.width();
        int perimeter_width= (int) (20+measure_text_width+20);//左右各留20的空间
        int perimeter_height= (int) (20+measure_text_height+20);//上下各留20的空间
        PointF middlePoint = textBean.getMiddlePoint();
        PointF leftTopPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF leftBottomPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y+perimeter_height/2);
        PointF rightTopPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF rightBottomPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y+perimeter_height/2);
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        RectF textOuterRectF = new RectF(leftTopPoint.x*mScale, leftTopPoint.y*mScale, rightBottomPoint.x*mScale, rightBottomPoint.y*mScale);
        canvas.drawRoundRect(textOuterRectF,10*mScale,10*mScale, outerFramePaint);
        canvas.drawRoundRect(textOuterRectF,10*mScale,10*mScale, solidPaint);
        Path curPath = new Path();
        curPath.moveTo(leftTopPoint.x, leftTopPoint.y);
        curPath.lineTo(rightTopPoint.x, rightTopPoint.y);
        curPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        curPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        curPath.close();
        Region curTextRegion = new Region();
        curTextRegion.setPath(curPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        textBean.setTextRegion(curTextRegion);//构造画布中的刚需

        List<Region> selectList=new ArrayList<>();
        selectList.add(curTextRegion);
        textBean.setSelectRegions(selectList);


        textPaint.setTextSize((int) (drawTextSize*mScale*1.4));
        int inner_width= (int)(mScale*700);
        StaticLayout staticLayout=new StaticLayout("拆", textPaint,inner_width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,true);
        canvas.save();
        canvas.translate(middlePoint.x*mScale,(middlePoint.y-measure_text_height/2-10)*mScale);
        staticLayout.draw(canvas);
        canvas.restore();
        // The guide runs up from the top edge by MEASURE_TEXT_GUIDE_LENGTH. Its far end becomes
        // movePoint, where the handle is drawn.
        canvas.drawLine(middlePoint.x*mScale,leftTopPoint.y*mScale,middlePoint.x*mScale,(leftTopPoint.y-MEASURE_TEXT_GUIDE_LENGTH)*mScale, outerFramePaint);

        //绘制标记值有关的功能
        PointF movePoint=new PointF(middlePoint.x,leftTopPoint.y-MEASURE_TEXT_GUIDE_LENGTH);
        textBean.setMovePoint(movePoint);

        drawTextCircleAndCross(canvas,movePoint,circlePaint);
        drawTextCrossLine(canvas,movePoint,circlePaint);
    }
    private void drawMeasureTextValue(Canvas canvas, MeasureText textBean, TextPaint textPaint){
        String measureText = textBean.getMeasureText();
        if(TextUtils.isEmpty(measureText)){
            return;
        }
        Rect rect=new Rect();
        valuePaint.setTextSize(textBean.getFont_size()*3);
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        float measure_text_height= (float) (rect.height()*1.4);//以这个为基础
        float measure_text_width=rect.width();
        if(measure_text_width>700){
            measure_text_height=(measure_text_width/740+1)*measure_text_height-40;
            measure_text_width=700;
        }

        int perimeter_width= (int) (20+measure_text_width+20);//左右各留20的空间
        int perimeter_height= (int) (20+measure_text_height+20);//上下各留20的空间

        PointF middlePoint = textBean.getMiddlePoint();
        PointF leftTopPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF leftBottomPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y+perimeter_height/2);
        PointF rightTopPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF rightBottomPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y+perimeter_height/2);
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        RectF textOuterRectF = new RectF(leftTopPoint.x*mScale, leftTopPoint.y*mScale, rightBottomPoint.x*mScale, rightBottomPoint.y*mScale);
        // Non-editable text gets only the solidPaintAi fill, with no outer frame.
        canvas.drawRoundRect(textOuterRectF,10*mScale,10*mScale, solidPaintAi);
        Path curPath = new Path();
        curPath.moveTo(leftTopPoint.x, leftTopPoint.y);
        curPath.lineTo(rightTopPoint.x, rightTopPoint.y);
        curPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        curPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        curPath.close();
        Region curTextRegion = new Region();
        curTextRegion.setPath(curPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        textBean.setTextRegion(curTextRegion);//构造画布中的刚需

        List<Region> selectList=new ArrayList<>();
        selectList.add(curTextRegion);
        textBean.setSelectRegions(selectList);


        textPaint.setTextSize((int)(textBean.getFont_size()*mScale *3));
        int inner_width= (int)(mScale*700);
        StaticLayout staticLayout=new StaticLayout(measureText, textPaint,inner_width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,true);
        canvas.save();
        canvas.translate(middlePoint.x*mScale,(middlePoint.y-measure_text_height/2-10)*mScale);
        staticLayout.draw(canvas);
        canvas.restore();
        // This only fires after the guide draw has set the flag, and the flag is cleared first, so
        // TRUE is posted once per FALSE.
        if(SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE",false)){
            SPUtils.getInstance().put("IS_CHANGE_MOUSE",false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE",true));
        }
    }
    /**
     * Empty text draws nothing and leaves the bean's corners and regions from the previous draw.
     */
    private void drawMeasureChaiTextValue(Canvas canvas, MeasureChaiText textBean,TextPaint textPaint){

        String measureText = textBean.getMeasureText();
        if(TextUtils.isEmpty(measureText)){
            return;
        }
        Rect rect=new Rect();
        valuePaint.setTextSize((int)(drawTextSize*1.4));
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        float measure_text_height= rect.height();
        float measure_text_width=rect.width();
        int perimeter_width= (int) (20+measure_text_width+20);//左右各留20的空间
        int perimeter_height= (int) (20+measure_text_height+20);//上下各留20的空间
        PointF middlePoint = textBean.getMiddlePoint();
        PointF leftTopPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF leftBottomPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y+perimeter_height/2);
        PointF rightTopPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF rightBottomPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y+perimeter_height/2);
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        Path curPath = new Path();
        curPath.moveTo(leftTopPoint.x, leftTopPoint.y);
        curPath.lineTo(rightTopPoint.x, rightTopPoint.y);
        curPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        curPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        curPath.close();
        Region curTextRegion = new Region();
        curTextRegion.setPath(curPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        textBean.setTextRegion(curTextRegion);//构造画布中的刚需

        List<Region> selectList=new ArrayList<>();
        selectList.add(curTextRegion);
        textBean.setSelectRegions(selectList);

        textPaint.setTextSize((int) (drawTextSize*mScale*1.4));
        // The baseline is half the measured height below the centre, so the glyph sits roughly
        // centred vertically.
        canvas.drawText(measureText,middlePoint.x*mScale,(middlePoint.y+measure_text_height/2)*mScale,textPaint);

        chaiPaint.setStrokeWidth(3*mScale);
        // The radius is half the integer box width, so the circle spans the box horizontally, with
        // the stroke scaled with the picture.
        canvas.drawCircle(middlePoint.x*mScale,middlePoint.y*mScale,(perimeter_width/2)*mScale,chaiPaint);
    }
    /**
     * Editable angles in states 401 to 404 all render the same way: lines, arc, value and edit
     * handles in mEditColor. Non-editable angles draw only in 404 and 406, with plain dots instead
     * of handles. Other states draw nothing.
     */
    private void drawMeasureAngle(Canvas canvas, MeasureAngle angleBean){
        if(angleBean.isEditable()){
            if(angleBean.getState()==404){
                PointF tempEndPoint=angleBean.getEndPoint();
                PointF tempStartPoint=angleBean.getStartPoint();
                PointF tempBasePoint=angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                // The arc is skipped below Lollipop; lines, value and handles still draw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas,tempStartPoint,tempEndPoint,angleBean,outerFramePaint,solidPaint);

                drawAngleCircleAndCross(canvas, angleBean, circlePaint);
            }else if(angleBean.getState() == 401){
                PointF tempEndPoint=angleBean.getEndPoint();
                PointF tempStartPoint=angleBean.getStartPoint();
                PointF tempBasePoint=angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas,tempStartPoint,tempEndPoint,angleBean,outerFramePaint,solidPaint);
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);
            }else if(angleBean.getState() == 402){
                //直接画线
                PointF tempEndPoint=angleBean.getEndPoint();
                PointF tempStartPoint=angleBean.getStartPoint();
                PointF tempBasePoint=angleBean.getBasePoint();

                    anglePaint.setColor(mEditColor);
                    drawAngleLine(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawAngleARC(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                    }
                    valuePaint.setColor(mEditColor);
                    drawAngleTextValue(canvas,tempStartPoint,tempEndPoint,angleBean,outerFramePaint,solidPaint);
                    drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            }else if(angleBean.getState() == 403){
                //直接画线
                PointF tempEndPoint=angleBean.getEndPoint();
                PointF tempStartPoint=angleBean.getStartPoint();
                PointF tempBasePoint=angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas,tempStartPoint,tempEndPoint,angleBean,outerFramePaint,solidPaint);
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);
            }
        }else{
            if(angleBean.getState() == 404){
                PointF tempEndPoint=angleBean.getEndPoint();
                PointF tempStartPoint=angleBean.getStartPoint();
                PointF tempBasePoint=angleBean.getBasePoint();
                    anglePaint.setColor(angleBean.getColor());
                    drawAngleLine(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                    angleCircleUnEditPaint.setColor(angleBean.getColor());
                    // The dots are drawn after the lines so they sit on top of the line ends.
                    drawAnglePoint(canvas, tempBasePoint, angleCircleUnEditPaint);
                    drawAnglePoint(canvas, tempStartPoint, angleCircleUnEditPaint);
                    drawAnglePoint(canvas, tempEndPoint, angleCircleUnEditPaint);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawAngleARC(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                    }
                    valuePaint.setColor(angleBean.getColor());
                    drawAngleTextValue(canvas,tempStartPoint,tempEndPoint,angleBean,outerFramePaint,solidPaint);

            }else if(angleBean.getState() == 406){
                PointF tempEndPoint=angleBean.getEndPoint();
                PointF tempStartPoint=angleBean.getStartPoint();
                PointF tempBasePoint=angleBean.getBasePoint();
                    anglePaint.setColor(angleBean.getColor());
                    drawAngleLine(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                    angleCircleUnEditPaint.setColor(angleBean.getColor());
                    drawAnglePoint(canvas, tempBasePoint, angleCircleUnEditPaint);
                    drawAnglePoint(canvas, tempStartPoint, angleCircleUnEditPaint);
                    drawAnglePoint(canvas, tempEndPoint, angleCircleUnEditPaint);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawAngleARC(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                    }
                    valuePaint.setColor(angleBean.getColor());
                    drawAngleTextValue(canvas,tempStartPoint,tempEndPoint,angleBean,outerFramePaint,solidPaint);
            }
        }
    }

    private void drawAnglePoint(Canvas canvas,PointF tempPoint, Paint paint) {
        // Both the centre and the radius scale with mScale, so dots keep their size relative to
        // the picture.
        canvas.drawCircle(tempPoint.x*mScale, tempPoint.y*mScale, anglePointRadius*mScale, paint);
    }
}
