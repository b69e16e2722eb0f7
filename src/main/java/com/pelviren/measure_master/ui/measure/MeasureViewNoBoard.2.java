package com.pelviren.measure_master.ui.measure;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import java.util.ArrayList;
import java.util.List;

public class MeasureViewNoBoard extends FrameLayout {

    private float mPicWidth;
    private float mPicHeight;
    private boolean isEditable;

    private Paint crossPaint;

    Bitmap bitmap;

    boolean isAudioBlue;

    private String urlTime;
    private String voiceUrl;

    private int mState;

    private int MEASURE_TEXT_GUIDE_LENGTH;

    private TextPaint textPaint;
    private Paint anglePaint;
    private Paint solidPaint;
    private Paint outerFramePaint;
    private Paint chaiPaint;
    private Paint linePaint;
    private Paint circlePaint;
    private float mScale;

    private void drawMeasureVoice(Canvas canvas, MeasureVoiceBean measureBaseBean) {

        View recourse = inflate(getContext(),R.layout.item_voice_draw,null);
        TextView tv_voice = recourse.findViewById(R.id.tv_voice);

        if (measureBaseBean.isEditable()) { // 修改模式

            // In editable mode only state 205 is drawn; any other state leaves nothing on the
            // canvas and sets no hit region.
            if (measureBaseBean.getState() == 205) {
                urlTime = measureBaseBean.getUrlTime();
                // The label shows remaining seconds, max minus recorded, and an empty time counts
                // as 0. For example, max 60 and urlTime "15" give "45''". A non-numeric urlTime
                // makes parseInt throw NumberFormatException.
                tv_voice.setText(String.valueOf(AudioRecordManager.mInstance.getMaxVoiceDuration() - Integer.parseInt(TextUtils.isEmpty(urlTime) ? "0" : urlTime) + "''"));
                if (this.mState == 205) {
                    PointF measureBaseBeanStartPointText = measureBaseBean.getStartPoint();
                    voiceUrl = measureBaseBean.getUrl();
                    drawableVoice1(canvas, measureBaseBean, measureBaseBeanStartPointText,anglePaint,recourse);
                } else {
                    PointF measureBaseBeanStartPointText = measureBaseBean.getStartPoint();
                    voiceUrl = measureBaseBean.getUrl();

                    drawableVoice1(canvas, measureBaseBean, measureBaseBeanStartPointText,anglePaint,recourse);
                }
            }

        } else {    // 非修改模式

            if (measureBaseBean.getState() == 203) {
                PointF measureBaseBeanStartPointText = measureBaseBean.getStartPoint();
                // Missing url or time falls back to the values cached in the fields by the last
                // editable draw. An editable voice bean must therefore be drawn before this one
                // for the fallback to carry its data. The fields are shared by every voice bean on
                // this view.
                measureBaseBean.setUrl(TextUtils.isEmpty(measureBaseBean.getUrl()) ? voiceUrl : measureBaseBean.getUrl());
                measureBaseBean.setUrlTime(TextUtils.isEmpty(measureBaseBean.getUrlTime()) ? urlTime : measureBaseBean.getUrlTime());

                tv_voice.setText(String.valueOf(AudioRecordManager.mInstance.getMaxVoiceDuration() - Integer.parseInt(TextUtils.isEmpty(measureBaseBean.getUrlTime()) ? "0" : measureBaseBean.getUrlTime()) + "''"));
                drawableVoice1(canvas, measureBaseBean, measureBaseBeanStartPointText,anglePaint,recourse);
            }
        }
    }

    private void drawMeasureImage(Canvas canvas, MeasureImageBean imgBean) {

        PointF measureBaseBeanStartPointText = imgBean.getCenterPoint();
        drawableImage(canvas, imgBean, measureBaseBeanStartPointText,anglePaint);
    }

    private void drawMeasureIrreg(Canvas canvas, MeasureIrregBean imgBean) {

        imgBean.getCenterPoint();
        drawableIrreg(canvas, imgBean,anglePaint);
    }

    private void drawMeasurePolygon(Canvas canvas, MeasurePolygonBean polygonBean) {
        drawablePolygon(canvas, polygonBean);
    }

    /**
     * Only the last layout counts. The view always ends up exactly 160 by 80 pixels whatever its
     * content, and that is the bitmap size loadBitmapFromView produces.
     */
    private void layoutView(View v) {
        new DisplayMetrics();

        v.layout(0, 0, v.getWidth()+10, MeasureApp.getInstance().getHeight());
        //给视图增大占用空间（至少保证要比你的视图大哟）
        v.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        //量出要占用多大的大小
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        //真正的给视图布局，该有多大置于哪里都这里确定
    }

    /**
     * The view must already have a non-zero width and height, since Bitmap.createBitmap throws
     * IllegalArgumentException for 0. Call layoutView first.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private void drawableVoice1(Canvas canvas, MeasureVoiceBean measureBaseBean, PointF startPoint, Paint anglePaint, View recourse) {

        // 可点击区域：上窄下宽的梯形
        Path region_path = new Path();

        // The tap area is a trapezoid 110 wide at the top and 200 wide at the bottom, 110 high, in
        // unscaled coordinates. For a start point of (200, 300), the top edge runs from x 145 to
        // 255 at y 245 and the bottom edge from x 100 to 300 at y 355.
        region_path.moveTo(startPoint.x - 55.0F, startPoint.y - 55.0F);
        region_path.lineTo(startPoint.x + 55.0F, startPoint.y - 55.0F);
        region_path.lineTo(startPoint.x + 100.0F, startPoint.y + 55.0F);
        region_path.lineTo(startPoint.x - 100.0F, startPoint.y + 55.0F);
        region_path.close();

        Region region = new Region();

        // Hit regions are kept in unscaled picture coordinates and clipped to the picture bounds,
        // so any part of the shape outside 0..mPicWidth by 0..mPicHeight cannot be selected. If
        // either size is still 0, the region is empty and nothing is hit.
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(region_path, backRegion);

        measureBaseBean.setTextRegion(region);

        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);

        measureBaseBean.setSelectRegions(selectRegion);


        layoutView(recourse);

        // The icon position is scaled, but the 50 pixel offset is not, so the icon's shift against
        // the hit area changes with mScale.
        canvas.drawBitmap(loadBitmapFromView(recourse), startPoint.x*mScale - 50, startPoint.y*mScale - 50, anglePaint);
    }

    /**
     * Stretches to exactly w by h without keeping the aspect ratio. For example, a 400 by 200
     * bitmap with w 100 and h 50 scales by 0.25 on both axes.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, float w, float h) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = w / width;
        float scaleHeight = h / height;
        matrix.postScale(scaleWidth,scaleHeight);//设置缩放比例

        // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return newBm;
    }

    private void drawableImage(Canvas canvas, MeasureImageBean imgBean, PointF startPoint,Paint anglePaint) {
        isAudioBlue = false;
        Path path1 = new Path();
        path1.moveTo(imgBean.getStartTop().x, imgBean.getStartTop().y);
        path1.lineTo(imgBean.getEndTop().x, imgBean.getEndTop().y);
        path1.lineTo(imgBean.getEndBot().x, imgBean.getEndBot().y);
        path1.lineTo(imgBean.getStartBot().x, imgBean.getStartBot().y);
        path1.close();
        // Width and height come from the top edge and left edge only, truncated to int, so the
        // image is drawn as an axis-aligned rectangle even if the four corners are not.
        int w = (int) (imgBean.getEndTop().x - imgBean.getStartTop().x);
        int h = (int) (imgBean.getStartBot().y - imgBean.getStartTop().y);
        Region region = new Region();
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path1, backRegion);
        imgBean.setTextRegion(region);
        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);
        imgBean.setSelectRegions(selectRegion);
        // The hit region is set even when the size is zero or negative; only the image and handles
        // are skipped.
        if(w > 0 && h > 0) {
            Bitmap bitmap = ImageUtils.getBitmap(imgBean.getImgAdd());
            canvas.drawBitmap(getNewBitmap(bitmap,w*mScale,h*mScale), imgBean.getStartTop().x*mScale, imgBean.getStartTop().y*mScale, anglePaint);
            if (imgBean.isEditable()) {
                drawCircleAndCross(canvas, imgBean.getStartTop(), circlePaint);
                drawCircleAndCross(canvas, imgBean.getStartBot(), circlePaint);
                drawCircleAndCross(canvas, imgBean.getEndTop(), circlePaint);
                drawCircleAndCross(canvas, imgBean.getEndBot(), circlePaint);
            }
        }
    }

    private void drawableIrreg(Canvas canvas, MeasureIrregBean imgBean, Paint anglePaint) {
        isAudioBlue = false;
        Path path1 = new Path();
        path1.moveTo(imgBean.getStartTop().x, imgBean.getStartTop().y);
        path1.lineTo(imgBean.getEndTop().x, imgBean.getEndTop().y);
        path1.lineTo(imgBean.getEndBot().x, imgBean.getEndBot().y);
        path1.lineTo(imgBean.getStartBot().x, imgBean.getStartBot().y);
        path1.close();

        int w = (int) (imgBean.getEndTop().x - imgBean.getStartTop().x);
        int h = (int) (imgBean.getStartBot().y - imgBean.getStartTop().y);
        Region region = new Region();
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path1, backRegion);
        imgBean.setTextRegion(region);
        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);
        imgBean.setSelectRegions(selectRegion);
        if(w > 0 && h > 0) {
            if(imgBean.getImgPath().startsWith("http://")){
                //网络地址
                requestWebPhotoBitmap(imgBean.getImgPath(),w,h,canvas,imgBean);

            }else{
                //缓存地址
                Bitmap bitmap = ImageUtils.getBitmap(imgBean.getImgPath());
                canvas.drawBitmap(getNewBitmap(bitmap, w*mScale, h*mScale), imgBean.getStartTop().x*mScale, imgBean.getStartTop().y*mScale, anglePaint);
                if (imgBean.isEditable()) {
                    drawCircleAndCross(canvas, imgBean.getStartTop(), circlePaint);
                    drawCircleAndCross(canvas, imgBean.getStartBot(), circlePaint);
                    drawCircleAndCross(canvas, imgBean.getEndTop(), circlePaint);
                    drawCircleAndCross(canvas, imgBean.getEndBot(), circlePaint);
                }
            }
        }
    }
    /**
     * Draws from the bitmap field, so that field must be set before this is called.
     */
    private void sss(int w,int h,Canvas canvas,MeasureIrregBean imgBean){
        Bitmap bitmap = this.bitmap;
        canvas.drawBitmap(getNewBitmap(bitmap, w*mScale, h*mScale), imgBean.getStartTop().x*mScale, imgBean.getStartTop().y*mScale, anglePaint);
        if (imgBean.isEditable()) {
            drawCircleAndCross(canvas, imgBean.getStartTop(), circlePaint);
            drawCircleAndCross(canvas, imgBean.getStartBot(), circlePaint);
            drawCircleAndCross(canvas, imgBean.getEndTop(), circlePaint);
            drawCircleAndCross(canvas, imgBean.getEndBot(), circlePaint);
        }
    }

    /**
     * The bitmap arrives asynchronously, and the callback then draws on the canvas passed in here.
     * Glide is asked for a 100 by 100 bitmap, which getNewBitmap then stretches to w by h times
     * mScale.
     */
    private void requestWebPhotoBitmap(String path,int w,int h,Canvas canvas,MeasureIrregBean imgBean){

        Glide.with(MeasureViewNoBoard.this)
                .asBitmap()
                .load(path)
                .placeholder(R.drawable.default_avatar)
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap bitmap = getNewBitmap(resource, w*mScale, h*mScale);
                        canvas.drawBitmap(bitmap, imgBean.getStartTop().x*mScale, imgBean.getStartTop().y*mScale, anglePaint);
                        if (imgBean.isEditable()) {
                            drawCircleAndCross(canvas, imgBean.getStartTop(), circlePaint);
                            drawCircleAndCross(canvas, imgBean.getStartBot(), circlePaint);
                            drawCircleAndCross(canvas, imgBean.getEndTop(), circlePaint);
                            drawCircleAndCross(canvas, imgBean.getEndBot(), circlePaint);
                        }
                        // Returning false lets Glide go on to hand the resource to its target.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(100,100);


    }

    /**
     * Type 0 is a triangle of points 1 to 3 and type 1 a quadrilateral adding point 4. For any
     * other type, the region is still the closed triangle, but only the edges 1 to 2 and 2 to 3
     * are drawn.
     */
    private void drawablePolygon(Canvas canvas, MeasurePolygonBean polygonBean) {
        isAudioBlue = false;
        Path path1 = new Path();
        path1.moveTo(polygonBean.getPointF1().x, polygonBean.getPointF1().y);
        path1.lineTo(polygonBean.getPointF2().x, polygonBean.getPointF2().y);
        path1.lineTo(polygonBean.getPointF3().x, polygonBean.getPointF3().y);
        if (polygonBean.getPolygonType() == 1){
            path1.lineTo(polygonBean.getPointF4().x, polygonBean.getPointF4().y);
        }
        path1.close();
        Region region = new Region();
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path1, backRegion);
        polygonBean.setTextRegion(region);
        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);
        polygonBean.setSelectRegions(selectRegion);
        canvas.drawLine(polygonBean.getPointF1().x*mScale, polygonBean.getPointF1().y*mScale, polygonBean.getPointF2().x*mScale, polygonBean.getPointF2().y*mScale, linePaint);
        canvas.drawLine(polygonBean.getPointF2().x*mScale, polygonBean.getPointF2().y*mScale, polygonBean.getPointF3().x*mScale, polygonBean.getPointF3().y*mScale, linePaint);
        if (polygonBean.getPolygonType() == 0) {
            canvas.drawLine(polygonBean.getPointF3().x * mScale, polygonBean.getPointF3().y * mScale, polygonBean.getPointF1().x * mScale, polygonBean.getPointF1().y * mScale, linePaint);
        }else if (polygonBean.getPolygonType() == 1){
            canvas.drawLine(polygonBean.getPointF3().x*mScale, polygonBean.getPointF3().y*mScale, polygonBean.getPointF4().x*mScale, polygonBean.getPointF4().y*mScale, linePaint);
            canvas.drawLine(polygonBean.getPointF4().x*mScale, polygonBean.getPointF4().y*mScale, polygonBean.getPointF1().x*mScale, polygonBean.getPointF1().y*mScale, linePaint);

        }
        if (polygonBean.isEditable()){
            drawCircleAndCross(canvas, polygonBean.getPointF1(), circlePaint);
            drawCircleAndCross(canvas, polygonBean.getPointF2(), circlePaint);
            drawCircleAndCross(canvas, polygonBean.getPointF3(), circlePaint);
            if (polygonBean.getPolygonType() == 1) {
                drawCircleAndCross(canvas, polygonBean.getPointF4(), circlePaint);
            }
        }
    }

    /**
     * The hit area is a 110 by 110 square centred on the start point, and the icon is decoded from
     * the resource id on every call.
     */
    private void drawableVoice(Canvas canvas, MeasureVoiceBean measureBaseBean, PointF startPoint, Paint anglePaint,
                               int recourse) {

        Path region_path = new Path();

        region_path.moveTo(startPoint.x - 55.0F, startPoint.y - 55.0F);
        region_path.lineTo(startPoint.x + 55.0F, startPoint.y - 55.0F);
        region_path.lineTo(startPoint.x + 55.0F, startPoint.y + 55.0F);
        region_path.lineTo(startPoint.x - 55.0F, startPoint.y + 55.0F);
        region_path.close();

        Region region = new Region();

        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(region_path, backRegion);

        measureBaseBean.setTextRegion(region);

        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);

        measureBaseBean.setSelectRegions(selectRegion);
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), recourse), startPoint.x
                        * mScale - 50, startPoint.y * mScale - 50, anglePaint);
    }

    private void drawMeasureFastLine(Canvas canvas, MeasureFastBean fastBean) {
        // A fast line is drawn only when it is not editable and not in state 203. State 201 adds a
        // start cross, 202 adds start and end crosses, and 204 shows the line alone.
        if (!fastBean.isEditable() && fastBean.getState() != 203) {
            if (fastBean.getState() == 201) {
                // 起点画十字
                drawFastLine(canvas, fastBean);
                drawStartPointCross(canvas, fastBean.getStartPoint(), crossPaint);
            } else if (fastBean.getState() == 202) {
                // The end cross sits on the corner shared with drawFastLine: x of the end point
                // and y of the guide end.
                PointF endCrossPoint = new PointF(fastBean.getEndPoint().x, fastBean.getGuidePoint2End().y);
                // 起点、终点画十字
                drawFastLine(canvas, fastBean);
                drawStartPointCross(canvas, fastBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, endCrossPoint, crossPaint);
            } else if (fastBean.getState() == 204) {
                // 正常态，显示线
                drawFastLine(canvas, fastBean);
            }
        }
    }

    /**
     * Draws the measured line plus a right-angle guide. Start to end and start to guide end are
     * joined through the corner (end.x, guideEnd.y). For example, start (0,0), end (100,40) and
     * guide end (0,80) give the corner (100,80).
     */
    private void drawFastLine(Canvas canvas, MeasureFastBean fastBean) {
        PointF startPoint = fastBean.getStartPoint();
        PointF endPoint = fastBean.getEndPoint();
        PointF guideStart = fastBean.getStartPoint();
        PointF guideEnd = fastBean.getGuidePoint2End();
        PointF cornerPoint = new PointF(fastBean.getEndPoint().x, fastBean.getGuidePoint2End().y);
        drawRealLine(canvas, startPoint, endPoint, linePaint, fastBean.getColor(), false);
        drawRealLine(canvas, guideStart, guideEnd, linePaint, fastBean.getColor(), false);
        drawRealLine(canvas, endPoint, cornerPoint, linePaint, fastBean.getColor(), false);
        drawRealLine(canvas, guideEnd, cornerPoint, linePaint, fastBean.getColor(), false);
    }

    /**
     * In edit mode only states 301 and 302 are drawn; outside edit mode only 302 and 303 are
     * drawn.
     */
    private void drawMeasureChaiText(Canvas canvas, MeasureChaiText textBean) {
        if (textBean.isEditable()) {  // 修改状态

            if (textBean.getState() == 302) {
                // textPaint is shared, so this colour stays set for every later draw that uses it.
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, textBean, textPaint);

            } else if (textBean.getState() == 301) {

                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, textBean, textPaint);

            } else {
                textBean.getState();
            }
        } else {    // 非修改状态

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

    /**
     * The frame is drawn before the fill, so the fill paints over the frame's inner half.
     */
    private void drawMeasureTextValueWithMove(Canvas canvas, MeasureChaiText textBean, Paint textPaint) {

        PointF middlePoint = textBean.getMiddlePoint();
        PointF topLeftPoint = textBean.getLeftTopPoint();
        PointF BottomLeftPoint = textBean.getLeftBottomPoint();
        PointF topRightPoint = textBean.getRightTopPoint();
        PointF BottomRightPoint = textBean.getRightBottomPoint();

        PointF centerPoint = new PointF((topLeftPoint.x + BottomRightPoint.x) / 2,
                (topLeftPoint.y + BottomRightPoint.y) / 2);
        RectF rectF = new RectF(
                topLeftPoint.x * mScale,
                topLeftPoint.y * mScale,
                BottomRightPoint.x * mScale,
                BottomRightPoint.y * mScale);

        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

        Path path1 = new Path();
        path1.moveTo(topLeftPoint.x, topLeftPoint.y);
        path1.lineTo(topRightPoint.x, topRightPoint.y);
        path1.lineTo(BottomRightPoint.x, BottomRightPoint.y);
        path1.lineTo(BottomLeftPoint.x, BottomLeftPoint.y);
        path1.close();

        Region region = new Region();
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path1, backRegion);
        textBean.setTextRegion(region);

        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);
        textBean.setSelectRegions(selectRegion);

        // raio scales the guide length by half the box width over the distance from the left edge
        // to the middle point. For left 100, right 200 and middle 150, raio is 1. If the middle
        // point's x equals the left edge's, the float division yields infinity or NaN.
        float raio = (centerPoint.x - topLeftPoint.x) / (middlePoint.x - topLeftPoint.x);
        // Text size is 1.5 times the half width; a half width of 50 gives 75 before scaling.
        textPaint.setTextSize((float) ((centerPoint.x - topLeftPoint.x) * 1.5 * mScale));
        // The baseline sits at centre y plus half the height, which is the bottom edge when the
        // box is symmetric.
        canvas.drawText("拆", centerPoint.x * mScale, (centerPoint.y + (centerPoint.y - topLeftPoint.y)) * mScale, textPaint);
        canvas.drawLine(centerPoint.x * mScale, topLeftPoint.y * mScale, centerPoint.x * mScale, (topLeftPoint.y - MEASURE_TEXT_GUIDE_LENGTH * raio) * mScale, outerFramePaint);

        PointF topCrossPoint = new PointF(centerPoint.x, topLeftPoint.y - MEASURE_TEXT_GUIDE_LENGTH * raio);

        // Move handles are stored unscaled, in the same space as the hit regions.
        textBean.setMovePoint(topCrossPoint);
        drawTextCircleAndCross(canvas, topCrossPoint, circlePaint);
        drawTextCrossLine(canvas, topCrossPoint, circlePaint);
        PointF bottomRightPoint = new PointF(BottomRightPoint.x, BottomRightPoint.y);
        textBean.setMovePointNew(bottomRightPoint);
        drawTextCircleAndCross(canvas, bottomRightPoint, circlePaint);
        drawTextCrossLine(canvas, bottomRightPoint, circlePaint);

        // The stroke width is reset on the shared chaiPaint every call, so it tracks the current
        // mScale.
        chaiPaint.setStrokeWidth(3 * mScale);
        canvas.drawCircle(centerPoint.x * mScale, centerPoint.y * mScale, (centerPoint.x - topLeftPoint.x) * mScale, chaiPaint);
    }

}
