/*
 * Renders a window drawing described by a WindowInfoPoint. Frames, beads, mullions, sashes,
 * couples and walls become filled paths, glass and walls get tiled textures, and handles and
 * hinges are drawn as centred icons. setData stores the bounding box and element lists and empties
 * the caches. The next onDraw rebuilds the cached shapes in drawMain, and later draws reuse them
 * until setBitmapShaer or resetCanvasRegion raises needCanvasMainFlag. On each draw, drawBox first
 * moves the origin to the view centre and scales the box to fit, then getX and getY shift model
 * points so the box centre lands on that origin.
 */
package com.pelviren.measure_master.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.CanvasWindowCouples;
import com.pelviren.measure_master.model.CanvasWindowGlasses;
import com.pelviren.measure_master.model.CanvasWindowRound;
import com.pelviren.measure_master.model.CanvasWindowWall;
import com.pelviren.measure_master.model.EndBean;
import com.pelviren.measure_master.model.Hardware;
import com.pelviren.measure_master.model.StartBean;
import com.pelviren.measure_master.model.WindowInfoPath;
import com.pelviren.measure_master.model.WindowInfoPoint;
import com.pelviren.measure_master.model.WindowLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WindowView extends View {
    private static final String TAG = "WindowView";
    // view全貌属性
    private int viewWidth;
    /**
     * viewWidth and viewHeight are set only in onSizeChanged. Before the first layout they are
     * zero, so drawBox computes a scale of 0 and nothing is visible.
     */
    private int viewHeight;
    private int viewCenterX;
    private int viewCenterY;
    // 画笔
    private Paint pathPaint;
    /**
     * Its style and shader are set again for every arc in drawMain, so values set here are only a
     * starting point.
     */
    private Paint arcPaint;
    private Paint glassPaint;
    private Paint wallPaint;
    private Paint boxPaint;  // 画笔
    private Paint bitmapPaint; // 位图画笔


    // 边界
    private double boxMinx;
    /**
     * Model-space bounds copied from the BoxBean in setData. getX and getY subtract the minima so
     * the box starts at zero before it is centred.
     */
    private double boxMiny;
    private double boxMaxx;
    private double boxMaxy;
    /**
     * Half the box width and height, recomputed by drawBox on every draw. getX and getY read them,
     * so they are zero until drawBox has run.
     */
    float boxCenterX ;
    float boxCenterY ;

    /**
     * Starts true so the first drawMain builds its shapes. drawMain clears it, and setBitmapShaer
     * and resetCanvasRegion set it again. setData leaves it alone, but empties windowPathList, and
     * that alone forces a rebuild.
     */
    private boolean needCanvasMainFlag = true;

    // 底纹图像
    private Bitmap bitmapShaer;
    private Bitmap bgBitmap;

    // 窗户图形对象
    private List<CanvasWindowRound> list;
    /**
     * Caches filled by drawMain during a rebuild and read on every draw. setData replaces them
     * with empty lists. The rebuild clears all of them except the arc list, which only setData
     * empties.
     */
    private List<CanvasWindowGlasses> canvasWindowGlassesList;
    private List<CanvasWindowWall> canvasWindowWallList;
    private List<WindowInfoPath> windowPathList;

    /**
     * Hardware points collected from sashes; each is drawn as an icon centred on its model point.
     */
    private List<Hardware.HandleBean> handleList;
    private List<Hardware.HingesBean> hingeList;

    // 窗户图像数据
    private List<WindowInfoPoint.MainBean> mainBeanList;
    private WindowInfoPoint.BoxBean boxBean;
    private List<CanvasWindowCouples> canvasWindowCouplesList;
    /**
     * Each inner list is one wall outline made of chained lines, which drawMain turns into a
     * textured path.
     */
    private List<List<WindowLine>> wallList;

    // 窗户图Bitmap
    private final Bitmap glassBitmap;
    private final Bitmap handleBitmap;
    private final Bitmap hingeBitmap;
    private final Bitmap wallBitmap;

    public WindowView(Context context) {
        this(context, null);
    }

    public WindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default texture for frame members and arcs. setBitmapShaer can replace it, and
        // getBitmapShader rotates a copy of it for each path.
        bitmapShaer = BitmapFactory.decodeResource(context.getResources(), R.mipmap.color_metal_gray);
        glassBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.screen_30);
        handleBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.lock_gloden);
        hingeBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.hinge_gloden);
        wallBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wall_icon_bg);

        // initGlassPaint and initWallPaint read glassBitmap and wallBitmap, so the decodes above
        // must run before them.
        initPathpaint();
        initArcPaint();
        initGlassPaint();
        initWallPaint();
        bitmapPaint = new Paint();
        boxPaint = new Paint();
        bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wall_bg);
    }

    private void initWallPaint() {
        wallPaint = new Paint();
        // The shader repeats the texture horizontally and mirrors it vertically. It is laid out in
        // the canvas's transformed coordinates, so the tiles scale with the drawing.
        wallPaint.setShader(new BitmapShader(wallBitmap, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR));
        wallPaint.setStyle(Paint.Style.FILL);
    }


    private void initGlassPaint() {
        glassPaint = new Paint();
        glassPaint.setShader(new BitmapShader(glassBitmap, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR));
        glassPaint.setStyle(Paint.Style.FILL);
    }

    private void initArcPaint() {
        arcPaint = new Paint();
        arcPaint.setColor(Color.RED);
        arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void initPathpaint() {
        pathPaint = new Paint();
        pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Only stores data and resets the caches. Paths are built later in drawMain because converting
     * coordinates needs boxCenterX and boxCenterY, which drawBox sets at draw time. Resetting
     * centerCount lets addPath record an arc again for the new data.
     */
    public void setData(WindowInfoPoint windowPoint) {
        // region 准备数据
        boxBean = windowPoint.getBox();
        boxMinx = boxBean.getXmin();
        boxMiny = boxBean.getYmin();
        boxMaxx = boxBean.getXmax();
        boxMaxy = boxBean.getYmax();
        mainBeanList = windowPoint.getMain();
        canvasWindowCouplesList = windowPoint.getCouples();
        wallList = windowPoint.getWalls();
        windowPoint.getCouples();
        // endregion

        // region 准备好安放路径的容器
        windowPathList = new ArrayList<>();
        canvasWindowGlassesList = new ArrayList<>();
        canvasWindowWallList = new ArrayList<>();
        handleList = new ArrayList<>();
        hingeList = new ArrayList<>();
        list = new ArrayList<>();
        centerCount = 0;
        // endregion
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawBox must run first, because it sets the canvas transform and the half extents that
        // getX and getY use while drawMain builds paths.
        drawBox(canvas);
        drawMain(canvas);
    }

    /**
     * Rebuilds the cached shapes when needed, then paints them in a fixed order: frame members,
     * glass, hinges, handles, arcs and finally walls. Each later group covers earlier ones where
     * they overlap.
     */
    private void drawMain(Canvas canvas) {
        if (mainBeanList == null) return;
        // After setData the path list is empty, so the first draw rebuilds. A later draw with
        // paths present and the flag false skips straight to painting. If the data yields no frame
        // paths, the list stays empty and the rebuild repeats on every draw.
        if (windowPathList.size() == 0 || needCanvasMainFlag) {
            needCanvasMainFlag = false;
            windowPathList.clear();
            canvasWindowGlassesList.clear();
            canvasWindowWallList.clear();
            handleList.clear();
            hingeList.clear();
            for (WindowInfoPoint.MainBean mainBean : mainBeanList) {
                // 获取窗户框
                List<List<WindowLine>> frame = mainBean.getFrame();
                if (frame != null) {
                    for (List<WindowLine> frameBeans : frame) {
                        addPath(frameBeans,canvas);
                    }
                }
                // 获取压条
                List<List<List<WindowLine>>> beads = mainBean.getBeads();
                if (beads != null) {
                    for (List<List<WindowLine>> lists : beads) {
                        for (List<WindowLine> bean : lists) {
                            addPath(bean,canvas);
                        }
                    }
                }
                // 获取中梃
                List<List<WindowLine>> mullions = mainBean.getMullions();
                if (mullions != null) {
                    for (List<WindowLine> mullion : mullions) {
                        addPath(mullion,canvas);
                    }
                }
                // 获取窗扇
                List<WindowInfoPoint.MainBean.SashesBean> sashes = mainBean.getSashes();
                if (sashes != null) {
                    for (WindowInfoPoint.MainBean.SashesBean sashesBean : sashes) {
                        List<List<List<WindowLine>>> beads1 = sashesBean.getBeads();
                        List<List<WindowLine>> frame1 = sashesBean.getFrame();
                        List<List<WindowLine>> mullions1 = sashesBean.getMullions();
                        List<List<WindowLine>> glasses = sashesBean.getGlasses();
                        Hardware hardware = sashesBean.getHardware();
                        // Sash beads, frame and mullions go through addPath like the main members,
                        // so they share centerCount and the longest-edge texture rule.
                        if (beads1 != null) {
                            for (List<List<WindowLine>> lists : beads1) {
                                if (lists != null) {
                                    for (List<WindowLine> list : lists) {
                                        addPath(list,canvas);
                                    }
                                }
                            }
                        }
                        if (frame1 != null) {
                            for (List<WindowLine> frameBeans : frame1) {
                                addPath(frameBeans,canvas);
                            }
                        }
                        if (mullions1 != null) {
                            for (List<WindowLine> list : mullions1) {
                                addPath(list,canvas);
                            }
                        }
                        if (glasses != null) {
                            for (List<WindowLine> glassesBean : glasses) {
                                // Glass outlines are built without addPath. The path moves to the
                                // first complete line's start, then draws a line to each end, so
                                // the lines must be listed end to start in order. Filling closes
                                // the outline implicitly.
                                Path glassesPath = new Path();
                                int count = 0;
                                for (WindowLine glassesLine : glassesBean) {
                                    StartBean start = glassesLine.getStart();
                                    EndBean end = glassesLine.getEnd();
                                    if (start != null && end != null) {
                                        float startX = getX(start.getX());
                                        float startY = getY(start.getY());
                                        float endX = getX(end.getX());
                                        float endY = getY(end.getY());
                                        if (count == 0) {
                                            glassesPath.moveTo(startX, startY);
                                        }
                                        glassesPath.lineTo(endX, endY);
                                        count++;
                                    }
                                }
                                // A glass entry is added even when no line was complete. That
                                // gives an empty path, which draws nothing.
                                CanvasWindowGlasses canvasWindowGlasses = new CanvasWindowGlasses();
                                canvasWindowGlasses.setPath(glassesPath);
                                canvasWindowGlassesList.add(canvasWindowGlasses);
                            }
                        }
                        // A sash contributes at most one handle but any number of hinges.
                        if (hardware != null) {
                            Hardware.HandleBean handle = hardware.getHandle();
                            List<Hardware.HingesBean> hinges = hardware.getHinges();
                            if (handle != null) {
                                handleList.add(handle);
                            }
                            if (hinges != null) {
                                hingeList.addAll(hinges);
                            }
                        }
                    }
                }
            }

        // 画拼接件
        if(canvasWindowCouplesList != null ){
            // Couple polygons go through addPath, so they also get a rotated metal texture and can
            // count toward centerCount.
            for (CanvasWindowCouples canvasWindowCouples : canvasWindowCouplesList) {
                addPath(canvasWindowCouples.getPolygon(),canvas);
            }
        }
        // 画墙
        if (wallList != null) {
            // Wall outlines follow the same moveTo and lineTo chaining as glass, and are painted
            // last with the wall texture.
            for (List<WindowLine> wallBean : wallList) {
                Path wallPath = new Path();
                int count = 0;
                for (WindowLine wallLine : wallBean) {
                    StartBean start = wallLine.getStart();
                    EndBean end = wallLine.getEnd();
                    if (start != null && end != null) {
                        float startX = getX(start.getX());
                        float startY = getY(start.getY());
                        float endX = getX(end.getX());
                        float endY = getY(end.getY());
                        if (count == 0) {
                            wallPath.moveTo(startX, startY);
                        }
                        wallPath.lineTo(endX, endY);
                        count++;
                    }
                }
                CanvasWindowWall canvasWindowGlasses = new CanvasWindowWall();
                canvasWindowGlasses.setPath(wallPath);
                canvasWindowWallList.add(canvasWindowGlasses);
            }
        }
        }
        // 开始绘制
        for (WindowInfoPath windowInfoPath : windowPathList) {
            // pathPaint is shared, so its shader is swapped before each path for the one stored
            // with that member's orientation.
            pathPaint.setShader(windowInfoPath.getBitmapShader());
            canvas.drawPath(windowInfoPath.getPath(), pathPaint);
        }
        // 绘制玻璃
        for (CanvasWindowGlasses canvasWindowGlasses : canvasWindowGlassesList) {
            canvas.drawPath(canvasWindowGlasses.getPath(), glassPaint);
        }
        // 绘制合页
        for (Hardware.HingesBean hingesBean : hingeList) {
            float x = getX(hingesBean.getX());
            float y = getY(hingesBean.getY());
            // The icon is drawn at its pixel size in model units, so the canvas scale resizes it
            // along with the window. The integer halves centre it on the hinge point, off by half
            // a unit for odd sizes.
            canvas.drawBitmap(hingeBitmap, x - hingeBitmap.getWidth() / 2, y - hingeBitmap.getHeight() / 2, bitmapPaint);
        }
        for (Hardware.HandleBean handleBean : handleList) {
            float x = getX(handleBean.getX());
            float y = getY(handleBean.getY());
            canvas.drawBitmap(handleBitmap, x - handleBitmap.getWidth() / 2, y - handleBitmap.getHeight() / 2, bitmapPaint);
        }
        // 描边
        for (CanvasWindowRound canvasWindowRound : list) {
            // The stroke width is in model units and is scaled with the canvas. getBitmapShader(0)
            // is called on every draw, so arcs pick up a new texture without a rebuild.
            arcPaint.setStrokeWidth(120);
            arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            BitmapShader bitmapShader = getBitmapShader(0);
            arcPaint.setShader(bitmapShader);
            // Only the span of the stored angles is used, not their values. A span up to 180
            // degrees draws the upper half circle, starting at the left (-180, since Android
            // measures angles clockwise from the positive x axis) and sweeping through the top. A
            // larger span draws the full circle. Example: start 0 and end 180 give a span of 180,
            // so the top half is drawn.
            if (Math.abs(canvasWindowRound.getEndAngle() - canvasWindowRound.getStartAngle()) <= 180) {
                canvas.drawArc(canvasWindowRound.getRectF(), -180, 180, false, arcPaint);
                continue;
            }
            canvas.drawArc(canvasWindowRound.getRectF(), 0, 360, false, arcPaint);
        }
        // 画墙
        for (CanvasWindowWall canvasWindowWall : canvasWindowWallList) {
            // Walls are drawn after everything else, so they cover any overlapping frame, glass or
            // hardware.
            canvas.drawPath(canvasWindowWall.getPath(), wallPaint);
        }

    }

    /**
     * Replaces the frame texture and forces a rebuild, since each cached WindowInfoPath holds a
     * shader made from the old texture.
     */
    public void setBitmapShaer(Bitmap bitmapShaer) {
        this.bitmapShaer = bitmapShaer;
        needCanvasMainFlag = true;
        invalidate();
    }

    /**
     * Counts every line with a center across all addPath calls since the last setData, which resets
     * it. An arc is recorded only when the count is exactly 2, so at most one CanvasWindowRound is
     * added per data set.
     */
    int centerCount = 0 ;
    /**
     * Turns one chain of lines into a path and picks its longest edge to choose the texture angle,
     * then stores the result in windowPathList. It also counts centre points toward the arc that
     * gets recorded.
     */
    private void addPath(List<WindowLine> frameBeans,Canvas canvas) {
        if (frameBeans != null) {
            Path path = new Path();
            int count = 0;
            // Keyed by edge length, so of two edges with equal length only the later one is kept,
            // and ties go to it.
            Map<Double,WindowLine> windowLineMap = new HashMap<>();
            for (WindowLine frameLine : frameBeans) {
                StartBean start = frameLine.getStart();
                EndBean end = frameLine.getEnd();
                if (start != null && end != null) {
                    float startX = getX(start.getX());
                    float startY = getY(start.getY());
                    if (count == 0) {
                        path.moveTo(startX, startY);
                    }
                    count++;
                    float endX = getX(end.getX());
                    float endY = getY(end.getY());
                    path.lineTo(endX, endY);
                    double length = getLineLength(startX, startY, endX, endY);
                    windowLineMap.put(length,frameLine);
                }
                // The centre check runs even when start or end is missing, so such a line still
                // counts toward centerCount.
                WindowLine.CenterBean center = frameLine.getCenter();
                if(center != null){
                    centerCount++;
                }
                // Example: the first line with a centre makes centerCount 1 and records nothing.
                // The second makes it 2 and its circle is stored. A third makes it 3 and is
                // skipped. The bounding square spans the radius around the converted centre; the
                // radius is not shifted, since it is a length.
                if (center != null && centerCount == 2) {
                    float radius = frameLine.getRadius();
                    float x = getX(center.getX());
                    float y = getY(center.getY());
                    RectF rectF = new RectF(x-radius, y - radius, x + radius, y + radius);
                    // The angles are converted from radians to degrees; drawMain uses only their
                    // difference.
                    float startRadius = (float) Math.toDegrees(frameLine.getStartAngle());
                    float endRadius = (float) Math.toDegrees(frameLine.getEndAngle());
                    CanvasWindowRound canvasWindowRound = new CanvasWindowRound(rectF, startRadius, endRadius, frameLine.isCounterClockwise());
                    list.add(canvasWindowRound);
                }
            }
            // Starting at 0.0 works because lengths are never negative. An empty map leaves max at
            // 0.0, get returns null, and no path is added.
            Double max = 0.0;
            for (Double aDouble : windowLineMap.keySet()) {
                max = Math.max(aDouble, max);
            }
            // 找到长度最大的线
            WindowLine root = windowLineMap.get(max);
            if(root != null){
                // root came from a line that had both a start and an end, so neither is null here.
                StartBean start = root.getStart();
                EndBean end = root.getEnd();
                float startX = getX(start.getX());
                float startY = getY(start.getY());
                float endX = getX(end.getX());
                float endY = getY(end.getY());
                float angle = getAngle(startX, startY,endX, endY);
                Log.i(TAG, "drawMain: " + angle);
                addWindowInfoPath(path,angle);
            }
        }
    }

    /**
     * Each entry owns a shader built from a freshly rotated copy of the texture, so a rebuild
     * allocates one bitmap per member.
     */
    private void addWindowInfoPath(Path path,float angle) {
        WindowInfoPath windowInfoPath = new WindowInfoPath();
        windowInfoPath.setPath(path);
        windowInfoPath.setAngle(angle);
        windowInfoPath.setBitmapShader(getBitmapShader(angle));
        windowPathList.add(windowInfoPath);
    }
    /**
     * Shifts a model x so the box runs from -boxCenterX to +boxCenterX. Example: xmin 100 and xmax
     * 2100 give boxCenterX 1000, so 100 maps to -1000, 1100 to 0 and 2100 to 1000. After drawBox's
     * translate, that 0 is the view centre.
     */
    private float getX(double x){
        float zx = (float) (x - boxMinx - boxCenterX);
        return zx;
    }
    /**
     * The same shift applied vertically. y keeps the model's direction, so a larger y is drawn
     * lower on screen.
     */
    private float getY(double y){
        float zy = (float) (y - boxMiny - boxCenterY);
        return zy;
    }

    /**
     * For a texture wider than tall, 90 is subtracted from the angle. A member with angle 0
     * (closer to vertical) then gets the texture turned upright, and one with angle 90 gets it
     * unturned. Example: a 200x50 texture with angle 0 is rotated by -90 into a 50x200 copy.
     */
    private BitmapShader getBitmapShader(float angle) {
        BitmapShader bitmapShader;
        int height = bitmapShaer.getHeight();
        if (bitmapShaer.getWidth() > height) {
            angle = angle - 90;
        }
        Bitmap bitmap = rotateBitmap(bitmapShaer, angle);
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR);
        return bitmapShader;
    }

    /**
     * Returns a new bitmap rotated with filtering. createBitmap sizes the result to the rotated
     * bounds, so a 90-degree turn swaps width and height. A null input is returned as is.
     */
    public Bitmap rotateBitmap(Bitmap bitmap,float degress) {
        Bitmap output = bitmap;
        if(bitmap != null){
            Matrix m = new Matrix();
            m.postRotate(degress);
            output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            return output;
        }
        return output;
    }

    /**
     * Euclidean distance; for example, (0,0) to (3,4) gives 5.
     */
    public double getLineLength(double startX, double startY, double endX, double endY) {
        double x = startX - endX;
        double y = startY - endY;
        return Math.sqrt(x*x+y*y);
    }

    /**
     * The scale is the smaller of the width and height ratios, so the box fits both ways. Example:
     * a 2000x1000 box in a 1080x1080 view gives 1080/2000 = 0.54, then 0.44 after subtracting 0.1
     * as a margin. That 0.1 is an absolute amount, not a ratio, and is skipped when the scale is
     * not above it.
     */
    private void drawBox(Canvas canvas) {
        // Translating before scaling makes the scale act around the view centre. The transform
        // stays on the canvas for drawMain.
        canvas.translate(viewCenterX, viewCenterY); // 原点移动到屏幕中心
        float dx = (float) Math.abs(boxMaxx - boxMinx);
        float dy = (float) Math.abs(boxMaxy - boxMiny);
        boxCenterX = dx / 2;
        boxCenterY = dy / 2;
        // dx is a float, so these divisions are done in floating point. With viewWidth and
        // viewHeight still zero the result is 0, which is not above 0.1 and so stays 0.
        float scale = Math.min(Math.abs(viewWidth / dx), Math.abs(viewHeight / dy));
        if (scale > 0.1f) {
            scale -= 0.1f;
        }
        canvas.scale(scale, scale);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the size is stored. Cached paths are in model units and stay valid, because drawBox
        // recomputes the scale on the next draw.
        viewWidth = w;
        viewHeight = h;
        viewCenterX = w / 2;
        viewCenterY = h / 2;
        Log.i(TAG, "onSizeChanged: " + viewWidth + "-----" + viewHeight);
    }


    /**
     * Makes drawMain rebuild shapes from the current data on the next draw. The arc list and
     * centerCount are left as they are.
     */
    public void resetCanvasRegion() {
        needCanvasMainFlag = true;
        invalidate();
    }

    /**
     * Sorts a line by the ratio of its x change to its y change: a magnitude below 1 means closer
     * to vertical and returns 0, otherwise 90. Example: (0,0) to (10,100) gives 0.1, so 0; (0,0)
     * to (100,10) gives 10, so 90. A horizontal line gives infinity and a zero-length line gives
     * NaN; both fail the test and return 90.
     */
    private float getAngle(float startX,float startY,float endX,float endY) {
        float k = (endX - startX) / (endY - startY);
        if(k < 1 && k > -1){
            return 0;
        }else {
            return 90;
        }
    }
}
