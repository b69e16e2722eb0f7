/*
 * A custom image view lets the user place, drag and stretch crop polygons over a bitmap, then
 * export them as normalized coordinate strings or cut the first one out as a perspective-corrected
 * bitmap. setBitMap or setNetUri stores the bitmap and its four corner points in bitmap pixels.
 * The first onDraw maps those corners through the image matrix into view coordinates
 * (imageDstArea) and seeds cropAreas from dstList, or from one default square. onTouchEvent then
 * selects a corner handle or an area interior and moves points inside the displayed image, while
 * onDraw paints frames, handles and a magnifier for the dragged point. setDstList only takes
 * effect if it is called before that first draw.
 */
package com.pelviren.measure_master.delegate.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CropView extends ImageView {

    /**
     * Source bitmap being cropped; it stays null until setBitMap or setNetUri, and delete()
     * recycles it and sets it back to null.
     */
    protected Bitmap bitmap;

    /**
     * Four corners as x,y pairs, clockwise from top-left, in bitmap pixels; imageDstArea holds the
     * same corners in view coordinates. Indices 0 and 1 (top-left), 2 (right x) and 5 (bottom y)
     * serve as the display bounds for clamping, moving and normalizing.
     */
    protected float[] imageSrcArea;
    protected float[] imageDstArea;
    /**
     * Point arrays in bitmap coordinates; they are read once, on the first draw, and mapped to
     * view coordinates.
     */
    private List<float[]> dstList;
    /**
     * Keeps imageScale to a single run, on the first onDraw, after layout has set the image
     * matrix; a second run would append duplicate areas.
     */
    private boolean firstFlag;
    private static final int lineWidth = 4;
    private Paint fullLinePaint;
    private Paint touchAreaPaint;
    private Paint dashLinePaint;

    private int currX = 0;
    private int currY = 0;
    private MeasureApp app = MeasureApp.getInstance();
    /**
     * One tenth of the app height; adding the 100 border gives the default square's side, e.g. a
     * height of 1920 gives 192 + 100 = 292.
     */
    final float initWid = app.getHeight() / 10;

    private List<CropArea> cropAreas = new ArrayList<>();

    /**
     * Index into cropAreas of the area being edited; -1 means nothing is selected.
     */
    private int currSelectArea = -1;

    public CropView(Context context) {
        super(context);
        init();
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fullLinePaint = new Paint();
        fullLinePaint.setAntiAlias(true);
        fullLinePaint.setStyle(Paint.Style.STROKE);
        fullLinePaint.setStrokeWidth(lineWidth);
        fullLinePaint.setColor(Color.RED);

        dashLinePaint = new Paint();
        dashLinePaint.setAntiAlias(true);
        dashLinePaint.setStyle(Paint.Style.STROKE);
        dashLinePaint.setStrokeWidth(lineWidth);
        dashLinePaint.setColor(Color.RED);

        //虚线
        DashPathEffect effects = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashLinePaint.setPathEffect(effects);

        touchAreaPaint = new Paint();
        touchAreaPaint.setAntiAlias(true);
        touchAreaPaint.setStyle(Paint.Style.FILL);

        imageSrcArea = new float[8];

        imageDstArea = new float[8];

        firstFlag = true;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Falls back to the view's own size when there is no bitmap; before layout that size is 0 by
     * 0.
     */
    private void initImageSrcArea() {
        int w;
        int h;
        if (bitmap != null) {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        } else {
            w = getWidth();
            h = getHeight();
        }
        imageSrcArea[0] = 0;
        imageSrcArea[1] = 0;

        imageSrcArea[2] = w;
        imageSrcArea[3] = 0;

        imageSrcArea[4] = w;
        imageSrcArea[5] = h;

        imageSrcArea[6] = 0;
        imageSrcArea[7] = h;
    }

    public void setDstList(List<float[]> dstList) {
        this.dstList = dstList;
    }

    public void setNetUri(String uri) {
        bitmap = StringUtil.convertStringToIcon(uri);
        setImageBitmap(bitmap);
        initImageSrcArea();
    }

    public void setBitMap(Bitmap bp) {
        bitmap = bp;
        setImageBitmap(bp);
        initImageSrcArea();
    }

    /**
     * 描述：获取bitmap在内容区域显示的的左上，右上等四个点坐标
     */
    private void imageScale() {
        Matrix matrix = getImageMatrix();
        if (matrix != null) {
            matrix.mapPoints(imageDstArea, imageSrcArea);
        }
        // Each preset array is mapped from bitmap to view coordinates and may hold any even number
        // of values, so an area can have more than four points.
        if (dstList != null && dstList.size() > 0) {
            for (float[] dst : dstList) {
                matrix = getImageMatrix();
                float[] dst2 = new float[dst.length];
                matrix.mapPoints(dst2, dst);
                CropArea cropArea = new CropArea(dst2);
                cropAreas.add(cropArea);
            }
        } else {
            float[] defaultChooseArea = getDefaultChooseArea();
            CropArea cropArea = new CropArea(defaultChooseArea);
            cropAreas.add(cropArea);
        }
    }

    /**
     * Returns a square inset by CropArea.rectWid from the displayed image's top-left corner.
     * Example: top-left (40,200), rectWid 50, side 292 gives (90,250), (382,250), (382,542),
     * (90,542).
     */
    private float[] getDefaultChooseArea() {
        float border = 100;
        float dis = initWid + border;
        float startX = imageDstArea[0] + CropArea.rectWid;
        float startY = imageDstArea[1] + CropArea.rectWid;
        float[] floats = new float[8];
        floats[0] = startX;
        floats[1] = startY;

        floats[2] = startX + dis;
        floats[3] = startY;

        floats[4] = startX + dis;
        floats[5] = startY + dis;

        floats[6] = startX;
        floats[7] = startY + dis;

        return floats;
    }

    /**
     * Uses only the first crop area and its first four points, so it throws if cropAreas is empty.
     * The points are mapped back to bitmap pixels with the inverted image matrix. setPolyToPoly
     * then warps the quadrilateral onto its axis-aligned bounding box, drawing into a full-size
     * bitmap, and the box is cut out of that bitmap.
     */
    public Bitmap getSubsetBitmap() {

        Matrix imageMatrix = getImageMatrix();
        Matrix invertMatrix = new Matrix();
        imageMatrix.invert(invertMatrix);

        float[] dst = new float[8];
        invertMatrix.mapPoints(dst, cropAreas.get(0).chooseArea);
        Path path = new Path();

        path.moveTo(dst[0], dst[1]);
        path.lineTo(dst[2], dst[3]);
        path.lineTo(dst[4], dst[5]);
        path.lineTo(dst[6], dst[7]);
        path.close();

        RectF boundingRect = new RectF();
        path.computeBounds(boundingRect, false);
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(resultBitmap);
        Matrix scaleMatrix = new Matrix();
        float[] from = dst;
        float[] to = new float[]{boundingRect.left, boundingRect.top, boundingRect.right, boundingRect.top, boundingRect.right, boundingRect.bottom, boundingRect.left, boundingRect.bottom};
        scaleMatrix.setPolyToPoly(from, 0, to, 0, 4);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, scaleMatrix, paint);
        Bitmap resultBitmap2 = Bitmap.createBitmap(resultBitmap, (int) boundingRect.left, (int) boundingRect.top, (int) boundingRect.width(), (int) boundingRect.height());
        // When the warped result looks uniform, it falls back to a plain, unwarped cut of the
        // original bitmap over the same bounding box.
        if (isBitmapEmpty(resultBitmap2)) {
            return Bitmap.createBitmap(Bitmap.createBitmap(bitmap, (int) boundingRect.left, (int) boundingRect.top, (int) boundingRect.width(), (int) boundingRect.height()));
        }
        return resultBitmap2;
    }

    /**
     * 描述：三个采样点像素相同时视为bitmap为空
     */
    private boolean isBitmapEmpty(Bitmap resultBitmap) {
        int pixel1 = resultBitmap.getPixel(resultBitmap.getWidth() / 4, resultBitmap.getHeight() / 4);
        int pixel2 = resultBitmap.getPixel(resultBitmap.getWidth() * 3 / 4, resultBitmap.getHeight() * 3 / 4);
        int pixel3 = resultBitmap.getPixel(resultBitmap.getWidth() * 1 / 4, resultBitmap.getHeight() * 3 / 4);
        if (pixel1 == pixel2 && pixel1 == pixel3) {
            return true;
        }
        return false;
    }

    /**
     * Joins every area's normalized points with "t" between areas; e.g. two quads give
     * "x,y;x,y;x,y;x,y;tx,y;...". imageDstArea must already be mapped by the first draw.
     */
    public String getCropPoints() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cropAreas.size(); i++) {
            sb.append(getRoomAreaStr(cropAreas.get(i).chooseArea));
            if (i < cropAreas.size() - 1) {
                sb.append("t");
            }
        }
        return sb.toString();
    }

    /**
     * Same format as getCropPoints, except that areas with more than four points are replaced by
     * the four corners of their bounding box.
     */
    public String getBoundingAreas() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cropAreas.size(); i++) {
            sb.append(getBoundingAreaStr(cropAreas.get(i).chooseArea));
            if (i < cropAreas.size() - 1) {
                sb.append("t");
            }
        }
        return sb.toString();
    }

    private String getRoomAreaStr(float[] chooseArea) {
        return getAreaStr(chooseArea);
    }

    /**
     * 描述：获取0-1区间坐标的字符串表示
     */
    private String getAreaStr(float[] chooseArea) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chooseArea.length; i++) {

            if (i % 2 == 0) {
                // Each x is scaled by the displayed width and each y by the displayed height. With
                // left 40, right 1040, top 200 and bottom 950, the point (540,575) becomes
                // "0.5,0.5;". Points outside the image fall outside 0 to 1, and a zero-size
                // display gives Infinity or NaN.
                sb.append((chooseArea[i] - imageDstArea[0]) / (imageDstArea[2] - imageDstArea[0]));
                sb.append(",");
            } else {
                sb.append((chooseArea[i] - imageDstArea[1]) / (imageDstArea[5] - imageDstArea[1]));
                sb.append(";");
            }
        }
        return sb.toString();
    }

    private String getBoundingAreaStr(float[] chooseArea) {
        if (chooseArea.length == 8) {
            return getRoomAreaStr(chooseArea);
        } else {
            Path path = new Path();
            // The polygon starts at the first point and draws lines through the rest, closing
            // after the last.
            for (int i = 0; i < chooseArea.length / 2; i++) {
                if (i == 0) {
                    path.moveTo(chooseArea[i * 2], chooseArea[i * 2 + 1]);
                } else if (i == chooseArea.length / 2 - 1) {
                    path.lineTo(chooseArea[i * 2], chooseArea[i * 2 + 1]);
                    path.close();
                } else {
                    path.lineTo(chooseArea[i * 2], chooseArea[i * 2 + 1]);
                }
            }

            RectF boundingRect = new RectF();
            path.computeBounds(boundingRect, false);
            float[] floats = {boundingRect.left, boundingRect.top, boundingRect.right, boundingRect.top, boundingRect.right, boundingRect.bottom, boundingRect.left, boundingRect.bottom};

            return getAreaStr(floats);
        }
    }

    /**
     * 描述：所有的点一起往某个方向移动
     */
    private void moveChooseArea(int moveX, int moveY) {
        // The shift applies only if every moved vertex stays strictly inside the image. Otherwise
        // no point changes, but setPressedLoc and invalidate still run.
        if (currSelectArea == -1) return;
        CropArea cropArea = cropAreas.get(currSelectArea);
        float[] chooseArea = cropArea.chooseArea;
        boolean canMove = canMoveAll(moveX, moveY, chooseArea);
        if (canMove)
            for (int i = 0; i < chooseArea.length / 2; i++) {
                chooseArea[i * 2] = chooseArea[i * 2] + moveX;
                chooseArea[i * 2 + 1] = chooseArea[i * 2 + 1] + moveY;

            }
        cropArea.setPressedLoc();
        invalidate();
    }

    private boolean canMoveAll(int moveX, int moveY, float[] chooseArea) {
        // The bounds come from the top-left corner, the right x and the bottom y. Comparisons are
        // strict, so a vertex landing exactly on an edge blocks the whole move.
        RectF rectF = new RectF(imageDstArea[0], imageDstArea[1], imageDstArea[2], imageDstArea[5]);
        boolean canMove = true;
        for (int i = 0; i < chooseArea.length / 2; i++) {
            float x = chooseArea[i * 2] + moveX;
            float y = chooseArea[i * 2 + 1] + moveY;
            if (!(x > rectF.left && x < rectF.right && y > rectF.top && y < rectF.bottom)) {
                canMove = false;
                break;
            }
        }
        return canMove;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            currX = (int) event.getX();
            currY = (int) event.getY();
            currSelectArea = getSelectTouchArea(event.getX(), event.getY());
            if (currSelectArea != -1) return true;
            currSelectArea = getSelectArea(currX, currY);
            if (currSelectArea != -1) return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (currSelectArea != -1) {
                // A handle drag places the vertex at the absolute finger position. Otherwise the
                // area moves by the delta since the last event, and currX/currY are advanced each
                // time.
                if (moveTouchArea((int) event.getX(), (int) event.getY())) return true;
                // An area whose points equal the image corners exactly is not moved as a whole.
                if (!Arrays.equals(cropAreas.get(currSelectArea).chooseArea, imageDstArea)) {
                    int moveX = (int) event.getX() - currX;
                    int moveY = (int) event.getY() - currY;
                    moveChooseArea(moveX, moveY);
                    currX = (int) event.getX();
                    currY = (int) event.getY();
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (currSelectArea != -1) {
                // Clearing recFlag removes the yellow highlight and stops the magnifier; the area
                // stays selected, so its frame remains solid.
                cropAreas.get(currSelectArea).recFlag = -1;
                invalidate();
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 描述：触摸点中央区域选择
     */
    private int getSelectArea(int currX, int currY) {
        for (int i = 0; i < cropAreas.size(); i++) {
            CropArea cropArea = cropAreas.get(i);
            if (isInChooseArea(currX, currY, cropArea)) return i;
        }
        return -1;
    }

    /**
     * 描述: 根据xy位置信息拉伸矩形
     */
    private boolean moveTouchArea(int x, int y) {
        CropArea cropArea = cropAreas.get(currSelectArea);
        boolean flag = pressTouchPoint(x, y, cropArea);
        if (flag) {
            currX = x;
            currY = y;
            invalidate();
            return true;
        }
        return false;
    }


    /**
     * 描述：
     * 依据触摸点位置拉伸矩形,通过recFlag标记哪个触摸点被拉伸,
     * 坐标限制在图片显示区域内
     */
    private boolean pressTouchPoint(int x, int y, CropArea cropArea) {
        boolean checkRecFlag = checkRecFlag(cropArea);
        if (checkRecFlag) {

            float areaMinX = imageDstArea[0];
            float areaMinY = imageDstArea[1];
            float areaMaxX = imageDstArea[2];
            float areaMaxY = imageDstArea[5];
            if (x < areaMinX) {
                x = (int) areaMinX;
            }
            if (x > areaMaxX) {
                x = (int) areaMaxX;
            }
            if (y < areaMinY) {
                y = (int) areaMinY;
            }
            if (y > areaMaxY) {
                y = (int) areaMaxY;
            }
            cropArea.chooseArea[cropArea.recFlag * 2] = x;
            cropArea.chooseArea[cropArea.recFlag * 2 + 1] = y;
            cropArea.setPressedLoc();
            return true;
        }
        return false;
    }

    /**
     * True only when recFlag is a valid index into touchRectFs, so -1 or any stale value is
     * rejected.
     */
    private boolean checkRecFlag(CropArea cropArea) {
        if (cropArea.recFlag >= 0 && cropArea.recFlag < cropArea.touchRectFs.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 描述：
     * 根据触摸点寻找触摸矩形,并将其序号记录到recFlag
     */
    public boolean isInTouchArea(float x, float y, CropArea cropArea) {
        for (int i = 0; i < cropArea.touchRectFs.size(); i++) {
            RectF rectF = cropArea.touchRectFs.get(i);
            if (isInRect(x, y, rectF)) {
                cropArea.recFlag = i;
                return true;
            }

        }
        cropArea.recFlag = -1;
        return false;
    }

    public int getSelectTouchArea(float x, float y) {
        for (int i = 0; i < cropAreas.size(); i++) {
            CropArea cropArea = cropAreas.get(i);
            if (isInTouchArea(x, y, cropArea)) return i;

        }
        return -1;
    }

    private boolean isInRect(float x, float y, RectF rectf) {
        return rectf.contains(x, y);
    }


    /**
     * Only the first four points are tested. The path is converted to a Region clipped to its
     * bounding box, and the integer point is checked against that.
     */
    private boolean isInChooseArea(int x, int y, CropArea cropArea) {
        float[] chooseArea = cropArea.chooseArea;
        Path path = new Path();
        path.moveTo(chooseArea[0], chooseArea[1]);
        path.lineTo(chooseArea[2], chooseArea[3]);
        path.lineTo(chooseArea[4], chooseArea[5]);
        path.lineTo(chooseArea[6], chooseArea[7]);
        path.close();

        RectF boundingRect = new RectF();
        path.computeBounds(boundingRect, true);
        Region region = new Region();
        region.setPath(path, new Region((int) boundingRect.left, (int) boundingRect.top, (int) boundingRect.right, (int) boundingRect.bottom));
        return region.contains(x, y);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (firstFlag) {
            imageScale();
            firstFlag = false;
        }
        for (CropArea cropArea : cropAreas) {
            drawFrameLines(canvas, cropArea);

            drawTouchArea(canvas, cropArea);
        }

        if (bitmap != null && currSelectArea != -1) {
            drawScaleUpBitmap(canvas, cropAreas.get(currSelectArea));
        }
    }

    private void drawTouchArea(Canvas canvas, CropArea cropArea) {
        // Alpha is set after setColor because setColor replaces the alpha too. All handles are
        // drawn in translucent green and the active one in translucent yellow.
        touchAreaPaint.setColor(Color.GREEN);
        touchAreaPaint.setAlpha(125);
        for (RectF rectF : cropArea.touchRectFs) {
            canvas.drawRect(rectF, touchAreaPaint);
        }
        touchAreaPaint.setColor(Color.YELLOW);
        touchAreaPaint.setAlpha(125);
        if (checkRecFlag(cropArea)) canvas.drawRect(cropArea.touchRectFs.get(cropArea.recFlag), touchAreaPaint);
    }

    private void drawFrameLines(Canvas canvas, CropArea cropArea) {
        //框选区域
        Paint paint = cropAreas.indexOf(cropArea) == currSelectArea ? fullLinePaint : dashLinePaint;

        float[] chooseArea = cropArea.chooseArea;
        Path path = new Path();
        for (int i = 0; i < chooseArea.length / 2; i++) {
            if (i == 0) {
                path.moveTo(chooseArea[i * 2], chooseArea[i * 2 + 1]);
            } else if (i == chooseArea.length / 2 - 1) {
                path.lineTo(chooseArea[i * 2], chooseArea[i * 2 + 1]);
                path.close();
            } else {
                path.lineTo(chooseArea[i * 2], chooseArea[i * 2 + 1]);
            }

        }
        canvas.drawPath(path, paint);
    }

    /**
     * After this call, onDraw skips the magnifier because bitmap is null.
     */
    public void delete() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }


    /**
     * 描述：
     * 在屏幕底部左侧或右侧放大显示触摸点的周围区域,提示用户当前触摸点的细节
     */
    private void drawScaleUpBitmap(Canvas canvas, CropArea cropArea) {
        // A 2*rectWid square of the bitmap around the dragged vertex, in bitmap pixels, is marked
        // with a red dot of radius 5 at the vertex and drawn enlarged in a bottom corner of the
        // app area.
        float[] chooseArea = cropArea.chooseArea;
        final float rectWid = CropArea.rectWid;
        float[] pts = new float[2];
        int leftPos;
        int topPos;

        final int bottomPos = (int) (bitmap.getWidth() - rectWid * 2);//右下限
        final int rightPos = (int) (bitmap.getHeight() - rectWid * 2);


        float seleCenX;
        float seleCenY;
        Matrix imageMatrix = getImageMatrix();
        Matrix invertMatrix = new Matrix();
        imageMatrix.invert(invertMatrix);
        if (checkRecFlag(cropArea)) {
            //目标绘制区域
            RectF rectF = cropArea.touchRectFs.get(cropArea.recFlag);
            PointF linePoint = new PointF(rectF.centerX(), rectF.centerY());

            // Half the displayed width and height; a handle whose center x is below that
            // half-width shows the magnifier on the right, otherwise on the left.
            PointF area = new PointF((imageDstArea[2] - imageDstArea[0]) / 2, (imageDstArea[5] - imageDstArea[3]) / 2);
            float[] scalePos;//目标区域

            if (linePoint.x < area.x) {//右边显示
                scalePos = getRightScaleUpImageArea(rectWid);
            } else {//左边显示
                scalePos = getLeftScaleUpImageArea(rectWid);
            }
            pts[0] = chooseArea[cropArea.recFlag * 2];
            pts[1] = chooseArea[cropArea.recFlag * 2 + 1];

            //选中点映射到bitmap上，获取对应的局部区域
            invertMatrix.mapPoints(pts, pts);
            leftPos = (int) (pts[0] - rectWid);
            topPos = (int) (pts[1] - rectWid);
            seleCenX = rectWid;
            seleCenY = rectWid;
            // Clamping keeps the window inside the bitmap and moves the dot to follow the vertex.
            // Example: rectWid 50, width 800 and x 780 give leftPos 730, clamped to 700, with
            // seleCenX = 100 - 20 = 80, i.e. 700 + 80 = 780.
            if (leftPos < 0) {
                leftPos = 0;
                seleCenX = pts[0];
            }
            if (topPos < 0) {
                topPos = 0;
                seleCenY = pts[1];
            }

            if (leftPos > bottomPos) {
                leftPos = bottomPos;
                seleCenX = rectWid * 2 - (bitmap.getWidth() - pts[0]);
            }

            if (topPos > rightPos) {
                topPos = rightPos;
                seleCenY = rectWid * 2 - (bitmap.getHeight() - pts[1]);
            }

            Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
            // If the window still does not fit, as with a bitmap narrower than 2*rectWid, nothing
            // is drawn.
            if (leftPos < 0 || topPos < 0 || copy.getWidth() < leftPos + (int) rectWid * 2 || copy.getHeight() < topPos + (int) rectWid * 2) {
                return;
            }
            Bitmap subset = Bitmap.createBitmap(copy, leftPos, topPos, (int) rectWid * 2, (int) rectWid * 2);



            Paint tempPaint = new Paint();
            tempPaint.setColor(Color.RED);
            tempPaint.setStyle(Paint.Style.FILL);  // 填充模式
            Canvas tempCanvas = new Canvas(subset);
            tempCanvas.drawCircle(seleCenX, seleCenY, 5, tempPaint);

            Matrix scalePolyMatrix = new Matrix();
            float[] src = new float[]{0, 0, subset.getWidth(), 0, subset.getWidth(), subset.getHeight(), 0, subset.getHeight()};
            // Maps the subset's corners onto the target square, scaling the window up to the
            // magnifier size.
            scalePolyMatrix.setPolyToPoly(src, 0, scalePos, 0, 4);

            Paint paint2 = new Paint();

            canvas.drawBitmap(subset, scalePolyMatrix, paint2);
        }
    }

    /**
     * A square of side 2*rectWid at x = 0 whose bottom edge sits at the app height.
     */
    private float[] getLeftScaleUpImageArea(float rectWid) {
        int leftXPos = 0;
        float topYPos = app.getHeight() - rectWid * 2;
        float[] resultPts = new float[8];
        resultPts[0] = leftXPos;
        resultPts[1] = topYPos;

        resultPts[2] = leftXPos + rectWid * 2;
        resultPts[3] = topYPos;

        resultPts[4] = leftXPos + rectWid * 2;
        resultPts[5] = topYPos + rectWid * 2;

        resultPts[6] = leftXPos;
        resultPts[7] = topYPos + rectWid * 2;
        return resultPts;
    }

    /**
     * The same square pushed against the app width, so its right edge sits at that width.
     */
    private float[] getRightScaleUpImageArea(float rectWid) {
        float leftXPos = app.getWidth() - rectWid * 2;
        float topYPos = app.getHeight() - rectWid * 2;
        float[] resultPts = new float[8];
        resultPts[0] = leftXPos;
        resultPts[1] = topYPos;

        resultPts[2] = leftXPos + rectWid * 2;
        resultPts[3] = topYPos;

        resultPts[4] = leftXPos + rectWid * 2;
        resultPts[5] = topYPos + rectWid * 2;

        resultPts[6] = leftXPos;
        resultPts[7] = topYPos + rectWid * 2;
        return resultPts;
    }

    /**
     * 描述：旋转90度
     */
    public void rotate() {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Width and height swap; the crop areas stay as they were.
            this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            setImageBitmap(this.bitmap);
            // Source and display corners are recomputed right away, because onDraw maps corners
            // only once; later clamping and normalizing then use the rotated image's bounds.
            initImageSrcArea();
            getImageMatrix().mapPoints(imageDstArea, imageSrcArea);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Places a new default square at the image's top-left corner and selects it. Before the first
     * draw, imageDstArea is still all zeros.
     */
    public void addCropArea() {
        float[] defaultChooseArea = getDefaultChooseArea();
        CropArea cropArea = new CropArea(defaultChooseArea);
        cropAreas.add(cropArea);
        currSelectArea = cropAreas.size() - 1;
        invalidate();
    }

    /**
     * 描述：删除选中的切割区域
     */
    public void deleteSelectCropArea() {
        // Later areas shift down one index, and getSubsetBitmap always uses whichever area is now
        // first.
        if (currSelectArea != -1) {
            cropAreas.remove(currSelectArea);
            currSelectArea = -1;
            invalidate();
        }
    }

}
