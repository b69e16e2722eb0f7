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

public class MeasureViewFuchi extends FrameLayout {

    /**
     * 当前状态
     */
    private int mState;

    /**
     * 不同分辨率匹配
     */
    private float mScale;

    /**
     * 实线画笔
     */
    private Paint linePaint;

    /**
     * 空心圈画笔
     */
    private Paint circlePaint;

    /**
     * 十字线画笔
     */
    private Paint crossPaint;

    /**
     * 弧度画笔
     */
    private Paint anglePaint;

    /**
     * 外框画笔
     */
    private Paint outerFramePaint;

    /**
     * 文本画笔
     */
    private TextPaint textPaint;

    /**
     * 空心画笔
     */
    private Paint chaiPaint;

    /**
     * 实心画笔
     */
    private Paint solidPaint;

    private boolean isEditable;

    /**
     * 测量指导线长度
     */
    private int MEASURE_TEXT_GUIDE_LENGTH;

    /**
     * 图片显示 宽度
     */
    private float mPicWidth;

    /**
     * 图片显示 高度
     */
    private float mPicHeight;

    private void drawMeasureVoice(Canvas canvas, MeasureVoiceBean item) {
        View view = inflate(getContext(), R.layout.item_voice_draw, null);
        TextView tv_voice = (TextView) view.findViewById(R.id.tv_voice);
        if (item.isEditable()) {
            if (item.getState() == 205) {

                urlTime = item.getUrlTime();
                // The label is the maximum duration minus the elapsed seconds in urlTime, e.g. a
                // maximum of 60 and urlTime "15" shows 45''. An empty urlTime counts as 0; any
                // other value must parse as a whole number or Integer.parseInt throws.
                tv_voice.setText(AudioRecordManager.mInstance.getMaxVoiceDuration() - Integer.parseInt(!TextUtils.isEmpty(urlTime) ? urlTime : "0") + "''");

                if (mState == 205) {
                    voiceUrl = item.getUrl();
                    drawableVoice1(canvas, item, item.getStartPoint(), anglePaint, view);
                } else {
                    voiceUrl = item.getUrl();
                    drawableVoice1(canvas, item, item.getStartPoint(), anglePaint, view);
                }
            }
        } else {
            if (item.getState() == 203) {
                //不可编辑状态录音
                item.setUrl(!TextUtils.isEmpty(item.getUrl()) ? item.getUrl() : voiceUrl);
                item.setUrlTime(!TextUtils.isEmpty(item.getUrlTime()) ? item.getUrlTime() : urlTime);

                tv_voice.setText(AudioRecordManager.mInstance.getMaxVoiceDuration() - Integer.parseInt(!TextUtils.isEmpty(item.getUrlTime()) ? item.getUrlTime() : "0") + "''");
                drawableVoice1(canvas, item, item.getStartPoint(), anglePaint, view);
            }
        }
    }

    private String voiceUrl;
    private String urlTime;

    /**
     * 画图片
     */
    private void drawMeasureImage(Canvas canvas, MeasureImageBean item) {
        drawableImage(canvas, item, item.getCenterPoint(), anglePaint);
    }

    /**
     * 画不规则图片
     */
    private void drawMeasureIrreg(Canvas canvas, MeasureIrregBean item) {
        PointF centerPoint = item.getCenterPoint();

        drawableIrreg(canvas, item, anglePaint);
    }

    /**
     * 画多边形
     */
    private void drawMeasurePolygon(Canvas canvas, MeasurePolygonBean item) {
        drawablePolygon(canvas, item);

    }

    private void layoutView(View v) {
        // 测量使得view指定大小
        DisplayMetrics dm = new DisplayMetrics();
        // The first layout uses a provisional size. measure then forces exactly 160x80 px, and the
        // second layout applies it, so the later bitmap capture gets a non-zero size.
        v.layout(0, 0, v.getWidth() + 10, MeasureApp.getInstance().getHeight());
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight); // 按照设置的布局参数实施布局
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // createBitmap throws for a zero width or height, so layoutView must run on the view
        // before this.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private void drawableVoice1(Canvas canvas, MeasureVoiceBean item, PointF point, Paint paint, View view) {
        Path path = new Path();

        path.moveTo(point.x - 55, point.y - 55);
        path.lineTo(point.x + 55, point.y - 55);
        path.lineTo(point.x + 100, point.y + 55);
        path.lineTo(point.x - 100, point.y + 55);
        path.close();

        Region region = new Region();
        // Hit regions are kept in picture coordinates and clipped to the picture bounds, while
        // drawing multiplies by mScale. The trapezoid is 110 wide on top, 200 at the bottom and
        // 110 high around the point; any part outside the picture cannot be selected.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        item.setTextRegion(region);
        List<Region> regionList = new ArrayList<>();
        regionList.add(region);
        item.setSelectRegions(regionList);

        layoutView(view);

        Bitmap bitmap = loadBitmapFromView(view);
        canvas.drawBitmap(bitmap, point.x * mScale - 50, point.y * mScale - 50, paint);
    }

    /**
     * 缩放图片到指定宽高
     */
    public Bitmap getNewBitmap(Bitmap bm, float newWidth, float newHeight) {
        // 获得图片的宽、高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);
    }

    boolean isAudioBlue;

    private void drawableImage(Canvas canvas, MeasureImageBean item, PointF point, Paint paint) {
        isAudioBlue = false;

        Path path = new Path();
        path.moveTo(item.getStartTop().x, item.getStartTop().y);
        path.lineTo(item.getEndTop().x, item.getEndTop().y);
        path.lineTo(item.getEndBot().x, item.getEndBot().y);
        path.lineTo(item.getStartBot().x, item.getStartBot().y);
        path.close();

        // Width and height come from the top edge and the left edge only, and are truncated to int
        // before scaling, so 120.7 becomes 120.
        int width = (int) (item.getEndTop().x - item.getStartTop().x);
        int height = (int) (item.getStartBot().y - item.getStartTop().y);

        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        item.setTextRegion(region);
        List<Region> regionList = new ArrayList<>();
        regionList.add(region);
        item.setSelectRegions(regionList);

        // A collapsed or inverted box still gets a hit region, but no image or corner marks are
        // drawn for it.
        if (width > 0 && height > 0) {
            Bitmap bitmap = ImageUtils.getBitmap(item.getImgAdd());

            canvas.drawBitmap(getNewBitmap(bitmap, width * mScale, height * mScale), item.getStartTop().x * mScale, item.getStartTop().y * mScale, paint);


            if (item.isEditable()) {
                drawCircleAndCross(canvas, item.getStartTop(), circlePaint);
                drawCircleAndCross(canvas, item.getStartBot(), circlePaint);
                drawCircleAndCross(canvas, item.getEndTop(), circlePaint);
                drawCircleAndCross(canvas, item.getEndBot(), circlePaint);
            }

        }
    }

    private void drawableIrreg(Canvas canvas, MeasureIrregBean item, Paint paint) {
        isAudioBlue = false;

        Path path = new Path();
        path.moveTo(item.getStartTop().x, item.getStartTop().y);
        path.lineTo(item.getEndTop().x, item.getEndTop().y);
        path.lineTo(item.getEndBot().x, item.getEndBot().y);
        path.lineTo(item.getStartBot().x, item.getStartBot().y);
        path.close();

        int width = (int) (item.getEndTop().x - item.getStartTop().x);
        int height = (int) (item.getStartBot().y - item.getStartTop().y);

        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        item.setTextRegion(region);
        List<Region> regionList = new ArrayList<>();
        regionList.add(region);
        item.setSelectRegions(regionList);

        // Same rule as for images: without a positive width and height, only the hit region is
        // set.
        if (width > 0 && height > 0) {
            if (item.getImgPath().startsWith("http://")) {
                requestWebPhotoBitmap(item.getImgPath(), width, height, canvas, item);
            } else {
                Bitmap bitmap = ImageUtils.getBitmap(item.getImgPath());

                canvas.drawBitmap(getNewBitmap(bitmap, width * mScale, height * mScale), item.getStartTop().x * mScale, item.getStartTop().y * mScale, paint);

                if (item.isEditable()) {
                    drawCircleAndCross(canvas, item.getStartTop(), circlePaint);
                    drawCircleAndCross(canvas, item.getStartBot(), circlePaint);
                    drawCircleAndCross(canvas, item.getEndTop(), circlePaint);
                    drawCircleAndCross(canvas, item.getEndBot(), circlePaint);
                }
            }

        }
    }

    Bitmap bitmap;

    private void sss(int w, int h, Canvas canvas, MeasureIrregBean item) {
        // Draws from the bitmap field, which must be set before this is called.
        canvas.drawBitmap(getNewBitmap(bitmap, w * mScale, h * mScale), item.getStartTop().x * mScale, item.getStartTop().y * mScale, anglePaint);

        if (item.isEditable()) {
            drawCircleAndCross(canvas, item.getStartTop(), circlePaint);
            drawCircleAndCross(canvas, item.getStartBot(), circlePaint);
            drawCircleAndCross(canvas, item.getEndTop(), circlePaint);
            drawCircleAndCross(canvas, item.getEndBot(), circlePaint);
        }

    }

    private void requestWebPhotoBitmap(String strPath, int w, int h, Canvas canvas, MeasureIrregBean item) {

        // The load is asynchronous. The bitmap and corner marks are drawn in the callback whenever
        // it completes, not during this call. The 100x100 request size is rescaled to w*mScale by
        // h*mScale in getNewBitmap.
        Glide.with(this).asBitmap().load(strPath).placeholder(R.drawable.default_avatar).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                canvas.drawBitmap(getNewBitmap(resource, w * mScale, h * mScale), item.getStartTop().x * mScale, item.getStartTop().y * mScale, anglePaint);

                if (item.isEditable()) {
                    drawCircleAndCross(canvas, item.getStartTop(), circlePaint);
                    drawCircleAndCross(canvas, item.getStartBot(), circlePaint);
                    drawCircleAndCross(canvas, item.getEndTop(), circlePaint);
                    drawCircleAndCross(canvas, item.getEndBot(), circlePaint);
                }

                // Returning false lets Glide go on with its normal target handling.
                return false;
            }
        }).into(100, 100);
    }

    private void drawablePolygon(Canvas canvas, MeasurePolygonBean item) {
        isAudioBlue = false;

        Path path = new Path();
        path.moveTo(item.getPointF1().x, item.getPointF1().y);
        path.lineTo(item.getPointF2().x, item.getPointF2().y);
        path.lineTo(item.getPointF3().x, item.getPointF3().y);
        // Type 1 adds a fourth vertex. Type 0 closes back to PointF1 as a triangle.
        if (item.getPolygonType() == 1) {
            path.lineTo(item.getPointF4().x, item.getPointF4().y);
        }
        path.close();

        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        item.setTextRegion(region);
        List<Region> regionList = new ArrayList<>();
        regionList.add(region);
        item.setSelectRegions(regionList);

        canvas.drawLine(item.getPointF1().x * mScale, item.getPointF1().y * mScale, item.getPointF2().x * mScale,
                item.getPointF2().y * mScale, linePaint);
        canvas.drawLine(item.getPointF2().x * mScale, item.getPointF2().y * mScale, item.getPointF3().x * mScale,
                item.getPointF3().y * mScale, linePaint);
        if (item.getPolygonType() == 0) {
            canvas.drawLine(item.getPointF3().x * mScale, item.getPointF3().y * mScale, item.getPointF1().x * mScale,
                    item.getPointF1().y * mScale, linePaint);
        } else if (item.getPolygonType() == 1) {
            canvas.drawLine(item.getPointF3().x * mScale, item.getPointF3().y * mScale, item.getPointF4().x * mScale,
                    item.getPointF4().y * mScale, linePaint);
            canvas.drawLine(item.getPointF4().x * mScale, item.getPointF4().y * mScale, item.getPointF1().x * mScale,
                    item.getPointF1().y * mScale, linePaint);
        }

        if (item.isEditable()) {
            drawCircleAndCross(canvas, item.getPointF1(), circlePaint);
            drawCircleAndCross(canvas, item.getPointF2(), circlePaint);
            drawCircleAndCross(canvas, item.getPointF3(), circlePaint);
            if (item.getPolygonType() == 1) {
                drawCircleAndCross(canvas, item.getPointF4(), MeasureViewFuchi.this.circlePaint);
            }
        }

    }

    private void drawableVoice(Canvas canvas, MeasureVoiceBean item, PointF point, Paint paint, int recourse) {
        Path path = new Path();

        // A 110x110 square hit region centred on the point. The image is drawn 50 px up and left
        // of the scaled point.
        path.moveTo(point.x - 55, point.y - 55);
        path.lineTo(point.x + 55, point.y - 55);
        path.lineTo(point.x + 55, point.y + 55);
        path.lineTo(point.x - 55, point.y + 55);
        path.close();

        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        item.setTextRegion(region);
        List<Region> regionList = new ArrayList<>();
        regionList.add(region);
        item.setSelectRegions(regionList);

        // The resource is decoded again on every draw.
        Bitmap voiceBitmap = BitmapFactory.decodeResource(getResources(), recourse);
        canvas.drawBitmap(voiceBitmap, point.x * mScale - 50, point.y * mScale - 50, paint);

    }

    private void drawMeasureFastLine(Canvas canvas, MeasureFastBean item) {
        // Editable items and state 203 draw nothing here.
        if (item.isEditable() || item.getState() == 203) {
            return;
        }
        if (item.getState() == 201) {
            drawFastLine(canvas, item);
            drawStartPointCross(canvas, item.getStartPoint(), crossPaint);
        } else if (item.getState() == 202) {
            // The corner opposite the start point takes the x of the end point and the y of
            // guidePoint2End.
            PointF calcPoint1 = new PointF(item.getEndPoint().x, item.getGuidePoint2End().y);
            drawFastLine(canvas, item);
            drawStartPointCross(canvas, item.getStartPoint(), crossPaint);
            drawEndPointCross(canvas, calcPoint1, crossPaint);
        } else if (item.getState() == 204) {
            drawFastLine(canvas, item);
        }
    }

    private void drawFastLine(Canvas canvas, MeasureFastBean item) {
        PointF startPoint = item.getStartPoint();
        PointF endPoint = item.getEndPoint();
        PointF startPoint1 = item.getStartPoint();
        PointF endPoint1 = item.getGuidePoint2End();
        // Fourth corner of the box. For start (0,0), end (100,0) and guide (0,50), it is (100,50).
        PointF endPoint2 = new PointF(item.getEndPoint().x, item.getGuidePoint2End().y);
        // 画四条边
        drawRealLine(canvas, startPoint, endPoint, linePaint, item.getColor(), false);
        drawRealLine(canvas, startPoint1, endPoint1, linePaint, item.getColor(), false);
        drawRealLine(canvas, endPoint, endPoint2, linePaint, item.getColor(), false);
        drawRealLine(canvas, endPoint1, endPoint2, linePaint, item.getColor(), false);
    }

    private void drawMeasureChaiText(Canvas canvas, MeasureChaiText item) {
        if (item.isEditable()) {//编辑状态下
            if (item.getState() == 302) {
                // textPaint is shared between items, so its colour is set again before every draw.
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, item, textPaint);
            } else if (item.getState() == 301) {
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, item, textPaint);
            } else {
                item.getState();
            }
        } else {//非编辑状态
            // Outside editing, only states 302 and 303 are drawn.
            if (item.getState() == 302) {
                textPaint.setColor(Color.RED);
                drawMeasureChaiTextValue(canvas, item, textPaint);
            }
            if (item.getState() == 303) {
                textPaint.setColor(Color.RED);
                drawMeasureChaiTextValue(canvas, item, textPaint);

            }
        }
    }

    /**
     * 测量文字--带选中框--挪动箭头
     */
    private void drawMeasureTextValueWithMove(Canvas canvas, MeasureChaiText item, Paint textPaint) {

        PointF stopPointF = item.getMiddlePoint();

        PointF leftPoint1 = item.getLeftTopPoint();
        PointF leftPoint2 = item.getLeftBottomPoint();

        PointF rightPoint1 = item.getRightTopPoint();
        PointF rightPoint2 = item.getRightBottomPoint();
        // The centre of the box, taken from its top-left and bottom-right corners.
        PointF startpointf = new PointF((leftPoint1.x + rightPoint2.x) / 2, (leftPoint1.y + rightPoint2.y) / 2);
        RectF rectF = new RectF(leftPoint1.x * mScale, leftPoint1.y * mScale, rightPoint2.x * mScale, rightPoint2.y * mScale);
        // Both paints fill the same rounded rectangle. The frame is drawn first and the solid
        // paint over it.
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

        Path path = new Path();

        path.moveTo(leftPoint1.x, leftPoint1.y);
        path.lineTo(rightPoint1.x, rightPoint1.y);
        path.lineTo(rightPoint2.x, rightPoint2.y);
        path.lineTo(leftPoint2.x, leftPoint2.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        item.setTextRegion(region);
        List<Region> regionList = new ArrayList<>();
        regionList.add(region);
        item.setSelectRegions(regionList);
        // Ratio of the half box width to the distance from the left edge to the middle point; it
        // scales the guide line length. middlePoint.x must differ from leftTopPoint.x or this
        // divides by zero.
        float scale = (startpointf.x - leftPoint1.x) / (stopPointF.x - leftPoint1.x);
        // Text size is 1.5 times the half box width. With leftTop (100,100) and rightBottom
        // (140,140) the centre is (120,120), the half width is 20 and the size is 30 * mScale.
        textPaint.setTextSize((float) ((startpointf.x - leftPoint1.x) * 1.5 * mScale));
        // The baseline sits at the centre plus the half height, 140 in the example above, which is
        // the bottom edge of the box.
        canvas.drawText("拆", startpointf.x * mScale, (startpointf.y + (startpointf.y - leftPoint1.y)) * mScale, textPaint);

        // The guide line goes up from the top edge at the centre x, MEASURE_TEXT_GUIDE_LENGTH *
        // scale long.
        canvas.drawLine(startpointf.x * mScale, leftPoint1.y * mScale, startpointf.x * mScale, (leftPoint1.y - MEASURE_TEXT_GUIDE_LENGTH * scale) * mScale, outerFramePaint);

        PointF initMovePointF = new PointF(startpointf.x, leftPoint1.y - MEASURE_TEXT_GUIDE_LENGTH * scale);
        // The handle is stored on the item in picture coordinates, unscaled, so hit tests match
        // the regions built from the same coordinates.
        item.setMovePoint(initMovePointF);
        drawTextCircleAndCross(canvas, initMovePointF, circlePaint);
        drawTextCrossLine(canvas, initMovePointF, circlePaint);

        // The second handle sits on the bottom-right corner.
        PointF movePointF = new PointF(rightPoint2.x, rightPoint2.y);
        item.setMovePointNew(movePointF);
        drawTextCircleAndCross(canvas, movePointF, circlePaint);
        drawTextCrossLine(canvas, movePointF, circlePaint);

        chaiPaint.setStrokeWidth(3 * mScale);
        // The circle radius equals the half box width, so the circle touches the left and right
        // edges.
        canvas.drawCircle(startpointf.x * mScale, startpointf.y * mScale, (startpointf.x - leftPoint1.x) * mScale, chaiPaint);
    }


}
