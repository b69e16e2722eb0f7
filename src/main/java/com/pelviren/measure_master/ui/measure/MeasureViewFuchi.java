package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import com.pelviren.measure_master.model.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ToastUtils;
import java.text.DecimalFormat;
import android.util.Log;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Draws measurement lines, point-to-point measurements and angles onto a canvas. Geometry is kept
 * in picture coordinates and multiplied by mScale only at draw time.
 *
 * Coordinates in the beans are in unscaled units. Every draw call multiplies them, along with the
 * fixed radii and lengths, by mScale at the last step.
 *
 * Measurement canvas. Taps create items into lines and move them through numeric states. The state
 * comment above startDraw lists what those states mean.
 *
 * ================================================
 * description:绘图view
 * ================================================
 *
 * Hosts measurement items over a scaled picture and turns drag events into edits of the current
 * item.
 */
public class MeasureViewFuchi extends FrameLayout {

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.project_defalut)
            .dontAnimate();

    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    /**视频录制序号 */
    private int mVoiceNum = 1;

    /**
     * Context kept from construction; startDraw uses it to look up the default colour of a new
     * text note.
     */
    private Context mContext;

    /**
     * Holding slot that drawableIrreg fills from webBitmaps just before calling
     * drawWebPhotoBitmap, which reads it; locals named bitmap in other methods shadow this field.
     */
    Bitmap bitmap;
    /**
     * Web pictures already fetched, by path; a null value marks a fetch still in progress.
     */
    private final Map<String, Bitmap> webBitmaps = new HashMap<>();
    /**
     * Host callbacks for prompts and button visibility; null until setOnInputActionListener is
     * called.
     */
    private InputActionListener inputActionListener;
    /**
     * View-space edges of the displayed picture, set by updateSize. onMoveEvent and the
     * mouse-button click subtract mParentLeft and mParentTop and then divide by mScale to reach
     * picture coordinates.
     */
    private float mParentBottom;
    private float mParentLeft;
    private float mParentRight;
    private float mParentTop;

    private Paint testPaint = new Paint();
    /**
     * Outline paint used by the line, guide and arrow helpers when needStroke is true; initPaint
     * gives it a transparent colour, so those outline strokes show only if its colour is changed.
     */
    private Paint otherLinePaint = new Paint();
    /**
     * 弧度画笔
     */
    private Paint anglePaint = new Paint();
    /**
     * Fill for the small vertex dots of an idle angle; drawMeasureAngle sets its colour to the
     * angle's own colour before each use.
     */
    private Paint angleCircleUnEditPaint = new Paint();
    /**
     * 十字线画笔
     */
    private Paint crossPaint = new Paint();
    /**
     * 空心圈画笔
     */
    private Paint circlePaint = new Paint();
    /**
     * Translucent fill for the large touch-mode handle of a text item, drawn at 140 units radius
     * instead of the mouse-mode rings.
     */
    private Paint circleTransPaint = new Paint();
    /**
     * Translucent fill used in touch mode for line, picture and angle handles, replacing the solid
     * dot and dashed ring drawn in mouse mode.
     */
    private Paint RedPaint = new Paint();
    /**
     * Dashed stroke (15 on, 15 off) in the edit colour; it rings each handle in mouse mode and
     * also draws dashed board lines when a line has its dash flag set.
     */
    private Paint dashPaint = new Paint();
    /**
     * 实线画笔
     */
    private Paint linePaint = new Paint();
    /**
     * Filled triangle paint for arrowheads; drawArrow sets its colour per call from the item
     * colour.
     */
    private Paint arrowPaint = new Paint();
    /**
     * Centre-aligned paint for measurement values. Several methods rewrite its text size, first to
     * the unscaled size for measuring bounds and then to the scaled size for drawing, so every use
     * sets the size it needs first.
     */
    private Paint valuePaint = new Paint();
    /**
     * 外框画笔
     */
    private Paint outerFramePaint = new Paint();
    /**
     * 实心画笔
     */
    private Paint solidPaint = new Paint();
    /**
     * Background fill of idle text notes; an edited note instead gets outerFramePaint plus
     * solidPaint.
     */
    private Paint solidPaintAi = new Paint();
    /**
     * Base stroke width in picture units. Draw helpers set paint widths to lineWidth*mScale at
     * draw time, and the same value sizes arrowheads (8*lineWidth), the arrow set-back of line
     * ends (3*lineWidth) and the short-line threshold in drawGuide (24*lineWidth).
     */
    private int lineWidth = 6;
    /**
     * 文本画笔
     */
    private TextPaint textPaint = new TextPaint();
    /**
     * 空心画笔
     */
    private Paint chaiPaint = new Paint();
    private int strokeWidth = 6;//所有线宽
    private int textStrokeWidth = 0;//文本描边线宽
    private int frameLineWidth = 0;//边框线宽
    /**
     * The angle arc radius is this fraction of the shorter arm. With arms of 300 and 240 the
     * radius is 240/6 = 40 units; angleMinLength keeps it from dropping below 100/6.
     */
    private float angleRatioLength = 1.0f / 6.0f;
    private float angleMinLength = 100;
    /**
     * Arm length of a newly placed angle: the start point is set this far above the vertex and the
     * end point this far to its right.
     */
    private float angleLength = 200;
    private int touchRectWidth = 50;
    /**
     * Distance that drawRealGuideLine extends an extension line past its guide point, so the line
     * overshoots the dimension line by 10 units.
     */
    private int guideLength = 10;
    /**
     * Gap in picture units between a dimension line and the near edge of its value box;
     * getVerticalEndPoints offsets the near corner by this much and the far corner by this plus
     * RECT_HEIGHT.
     */
    private int spaceBetweenLineAndRect = 10;
    /**
     * Box size of the value label that is currently being laid out. drawTextValue and
     * drawTextCircleValue overwrite both fields before calling getVerticalEndPoints, which reads
     * RECT_HEIGHT, so those assignments must stay ahead of the corner calculations.
     */
    private int RECT_WIDTH = 180;
    private int RECT_HEIGHT = 90;
    /**
     * Size of the angle value box, recomputed by drawAngleTextValue for each angle: text width
     * plus 50 and text height plus 65, or 180 by 90 when there is no value.
     */
    private int ANGLE_RECT_WIDTH = 100;
    private int ANGLE_RECT_HEIGHT = 50;
    /**
     * Distance from the top of a marker-text box up to its drag handle. New text and marker items
     * are also pushed down when a click is closer than this to the top edge.
     */
    private int MEASURE_TEXT_GUIDE_LENGTH = 60;
    // 画面中文字的大小
    private int drawTextSize = 32;                  //测量字体大小
    /**
     * The cross helpers reset this to 80 before drawing. drawCrossLine and the point-cross helpers
     * use half of it on each side, while the angle and text cross helpers use all of it on each
     * side.
     */
    private int crossLength = 80;                   //十字线
    private int textLineMargin = 15;                //测量值曲线距离
    /**
     * 构成线段的最小长度
     */
    private float minLineWidth = 10;                //测量线规则最小值
    /**
     * Zero until updateSize or doDraw(canvas, scale) sets it. onMoveEvent and the mouse-button
     * click divide by it, so it has to be set before any input arrives.
     */
    private float mScale; //view.w与imgView.w的比例

    //外框
    private int drawOuterTextSize = 32; //文字大小
    /**
     * Both colours are static and initView assigns them on every construction, so building another
     * instance resets them for every instance, including a colour chosen through updateColor.
     */
    public static int mUnEditColor; // 未编辑颜色
    public static int mEditColor;       //  编辑颜色
    // 是否需要描边
    private boolean needStroke = true;
    /**
     * When true, each line, guide and arrow draw sets otherLinePaint's width to strokeWidth*mScale
     * before drawing the outlines.
     */
    private boolean needStrokeScale = false;
    // 是否需要阴影
    private boolean needShadow = false;
    /**
     * Chooses what the third click of a line does: 111 sets the line to state 204 and prompts for
     * a value through inputAction, while 112 numbers the line with mVoiceNum, finishes it at 205
     * and adds it to voiceLines.
     */
    public int measureType;

    /**
     * View-level state code that startDraw and onMoveEvent read and set. It usually mirrors the
     * state stored on CURRENT_LINE, but it also carries tool start states such as 404 for angles
     * and 302 for text.
     */
    private int mState = 203;

    /**
     * All items in drawing order. onDraw sorts the list in place by type code on every frame, so
     * getAllMeasureBeans callers and the hit test in getSelectedMeasuredLine see the sorted order.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Lines numbered in voice mode (measureType 112); deleteFlagLine, resumeFlagLine and
     * deleteLine keep it in step with lines.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    /**
     * Gesture phase passed in by onMouseClick(point, tab, ...). "down" and "move" choose between
     * recording and applying the polygon drag offsets, and "down" also changes how text clicks
     * behave in touch mode.
     */
    private String tab;
    /**
     * Recording path and duration chosen through changeToolVoice; an idle voice marker with no URL
     * of its own copies these the next time it is drawn.
     */
    private String voiceUrl;//播放地址
    private String urlTime;
    //放大倍数
    private float voiceScaleCircle = 1.0f;

    /**
     * Non-null while an item is being placed or edited. While it is set, getSelectedMeasuredLine
     * returns null, so clicks go to the placement branch for the tool instead of selecting another
     * item.
     */
    private IMeasureItem CURRENT_LINE;  //保存当前点击的line对象
    /**
     * Set by every click through the onMouseClick overloads; cleared only by setChanged.
     */
    private boolean isChanged = false;
    // 标记程序中是否按住鼠标
    private boolean isMouse = true;//是否是鼠标设备
    private int textShadowRadius = 1;//字体阴影半径
    /**
     * Polygon shape for new items: 0 gives three corners closed back to the first, 1 gives four
     * corners.
     */
    private int polygonType;//多边形类型
    /**
     * Radius in picture units of the filled vertex dots drawn on idle angles.
     */
    private int anglePointRadius = 10;

    private int textShadowX = 1;//阴影X偏移
    private int textShadowY = 1;//阴影Y偏移
    /**
     * Set when a touch-mode "down" click puts a text note into drag mode; in state 302 it makes
     * the next click open the text prompt instead of just ending the edit.
     */
    private boolean isTextEdit = false;//是否在文字编辑模式
    private boolean needTextShadowScale = false;//是否需要图片与预览图的阴影缩放
    /**
     * Active tool type; many finishing paths reset it to 101, the line tool.
     */
    private int mCurrentToolType = 101;//工具
    /**
     * 图片显示 宽度
     */
    private float mPicWidth;//图片显示宽度
    /**
     * 图片显示 高度
     */
    private float mPicHeight;//图片显示高度

    private Bitmap mSrcbmp;
    /**
     * Picture resource and path supplied by changeTool(type, add, path) and copied into the next
     * picture or irregular-image item that startDraw creates.
     */
    private int imgAdd;// 图片对应index
    private String imgPath;// 图片路径
    private boolean changeSize = false;

    // 是否是多手指按下
    private boolean isMoreDown = false;
    //判断是否处于编辑状态
    private boolean isEditable; //当前点中的标注是否可编辑
    /**
     * When true, the second click of a line removes that line instead of fixing its end; startDraw
     * clears it again.
     */
    private boolean isCancle = false;
    /**
     * Selects the corner inset used for the mouse-button cursor: 26 when true, 44 otherwise.
     */
    private boolean is720 = false;
    /**
     * When true, a click that ends an edit of a text in state 302 only ends the edit, and does not
     * open the text prompt.
     */
    private boolean isMove = false;
    /**
     * Board mode, read from a stored preference at construction and changed by changeShowBoard.
     * Each new line copies it, and in board mode a line finishes on its second or third click with
     * no value prompt.
     */
    private boolean isShowBoard = false;


    /**
     * Constructor that the two shorter constructors chain into. Colours must be set by initView
     * before initPaint copies them into the paints, which is why the two calls run in this order.
     */
    public MeasureViewFuchi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // FrameLayout is a ViewGroup, which by default skips its own onDraw; clearing the flag
        // lets onDraw paint the items.
        setWillNotDraw(false);
        initView(context, attrs);
        initPaint(context);
        // Board mode comes from the stored preference, which is false when no value is stored.
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD");
    }

    /**
     * Code-only construction, chaining through the two- and three-argument constructors.
     */
    public MeasureViewFuchi(Context context) {
        this(context, null);
    }

    public MeasureViewFuchi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    // 多边形各顶点相对于拖动点的偏移
    float pot1W;
    /**
     * Offsets are recorded from the pointer to each corner on a "down" event in onMoveEvent and
     * subtracted on each "move", so the polygon keeps its shape under the pointer. Example: down
     * at (210,200) with corner 1 at (120,120) stores (90,80); moving to (260,250) puts that corner
     * at (170,170).
     */
    float pot1H;
    float pot2W;
    float pot2H;
    float pot3W;
    float pot3H;
    float pot4W;
    float pot4H;


    /**
     * Picture tools. The resource and path stored here are copied into the next item created, and
     * any item being placed or edited is dropped or finished first through cancelLine.
     */
    public void changeTool(int type, int add, String path) {
        mCurrentToolType = type;
        imgAdd = add;
        imgPath = path;
        cancelLine();
        // Set after cancelLine, which leaves 203; 200 is the state that the picture and
        // irregular-image branches of startDraw check before creating a new item.
        mState = 200;
        invalidate();
    }

    /**
     * Voice tool. The URL and duration are kept for the next voice markers, which copy them when
     * they are first drawn without their own values.
     */
    public void changeToolVoice(int type, String url, String time) {
        mCurrentToolType = type;
        cancelLine();
        voiceUrl = url;
        urlTime = time;
        mState = 203;
        invalidate();
    }

    /**
     * Only lines created after this call are affected, because each line copies the flag when it
     * is created.
     */
    public void changeShowBoard(boolean showBoard) {
        isShowBoard = showBoard;
    }

    /**
     * Polygon tool. The shape type is kept for the next polygon, and mState 203 is the state the
     * polygon branch of startDraw needs to create one.
     */
    public void changeTool(int type, int polygonType) {
        mCurrentToolType = type;
        this.polygonType = polygonType;
        mState = 203;
        cancelLine();
        invalidate();
    }


    /**
     * Switches tool and sets the start state that the matching creation branch in startDraw
     * checks: 203 for line, circle and fast-rectangle tools, 404 for the angle tool and 302 for
     * the text tool. Other tool types keep whatever mState cancelLine left.
     */
    public void changeTool(int type) {
        mCurrentToolType = type;
        cancelLine();
        if (mCurrentToolType == 101) {
            mState = 203;
        } else if (mCurrentToolType == 103) {
            mState = 203;
        } else if (mCurrentToolType == 102) {
            mState = 404;
        } else if (mCurrentToolType == 104) {
            mState = 302;
        } else if (mCurrentToolType == 106) {
            mState = 203;
        }
        invalidate();
    }

    /**
     * Restarts voice numbering at 1 and clears the number on every line; voiceLines itself is left
     * as it is.
     */
    public void reSetVoiceNum() {
        mVoiceNum = 1;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem measureItem = lines.get(i);
            if (measureItem.getType() == 101) {
                ((MeasureLineBean) measureItem).setMarkVoiceNum(0);
            }
        }
    }

    /**
     * Number the next voice-mode line will receive.
     */
    public int getMarkVoiceNum() {
        return mVoiceNum;
    }

    /**
     * Sets up every paint once from the constructor. Colours come from the static fields set in
     * initView, and text sizes from drawTextSize; sizes and widths are later changed at draw time
     * by the helpers that use these paints.
     */
    private void initPaint(Context context) {
        //测量字体设置
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(drawTextSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(mUnEditColor);
        valuePaint.setStyle(Paint.Style.FILL);

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(drawTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(mUnEditColor);
        textPaint.setStyle(Paint.Style.FILL);

        chaiPaint.setAntiAlias(true);
        chaiPaint.setTextSize(drawTextSize);
        chaiPaint.setTextAlign(Paint.Align.CENTER);
        chaiPaint.setColor(Color.RED);
        chaiPaint.setStyle(Paint.Style.STROKE);

        // Paint set for point circle
        angleCircleUnEditPaint.setAntiAlias(true);
        angleCircleUnEditPaint.setStyle(Paint.Style.FILL);
        angleCircleUnEditPaint.setColor(mUnEditColor);
        // line
        otherLinePaint.setAntiAlias(true);
        otherLinePaint.setColor(Color.TRANSPARENT);
        otherLinePaint.setStrokeWidth(strokeWidth);
        otherLinePaint.setStyle(Paint.Style.STROKE);

        isNeedShadow();

        //编辑色圆形
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(mEditColor);
        circlePaint.setStrokeWidth(lineWidth);
        circlePaint.setStyle(Paint.Style.FILL);

        //透明圆形
        circleTransPaint.setAntiAlias(true);
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.transplant));
        circleTransPaint.setStrokeWidth(lineWidth);
        circleTransPaint.setStyle(Paint.Style.FILL);

        RedPaint.setAntiAlias(true);
        RedPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        RedPaint.setStrokeWidth(lineWidth);
        RedPaint.setStyle(Paint.Style.FILL);

        //编辑色十字
        crossPaint = new Paint();
        crossPaint.setAntiAlias(true);
        crossPaint.setColor(mEditColor);
        // Integer division: with lineWidth 6 the cross stroke is 3 units wide.
        crossPaint.setStrokeWidth(lineWidth / 2);
        crossPaint.setStyle(Paint.Style.STROKE);

        testPaint.setAntiAlias(true);
        testPaint.setColor(Color.YELLOW);
        testPaint.setStrokeWidth(lineWidth / 2);
        testPaint.setStyle(Paint.Style.STROKE);

        //虚线
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(mEditColor);
        dashPaint.setStrokeWidth(lineWidth);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 15 units drawn and 15 skipped, repeated, with a phase of 1.
        DashPathEffect effect = new DashPathEffect(new float[]{15f, 15f, 15f, 15f}, 1f);
        dashPaint.setPathEffect(effect);

        //实线
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(mUnEditColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        // Paint set for angle measure
        anglePaint.setAntiAlias(true);
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setColor(mUnEditColor);
        anglePaint.setStrokeWidth(lineWidth);

        //箭头
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeWidth(lineWidth);
        arrowPaint.setColor(mUnEditColor);
        arrowPaint.setAntiAlias(true);

        //外框
        outerFramePaint.setAntiAlias(true);
        outerFramePaint.setTextSize(drawOuterTextSize);
        outerFramePaint.setStrokeWidth(frameLineWidth);
        outerFramePaint.setTextAlign(Paint.Align.CENTER);
        outerFramePaint.setFakeBoldText(true);
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(Color.WHITE);

        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setColor(ContextCompat.getColor(context, R.color.white_60));

        solidPaintAi.setAntiAlias(true);
        solidPaintAi.setStyle(Paint.Style.FILL);
        solidPaintAi.setColor(Color.parseColor("#80D7D7D7"));
    }

    /**
     * Returns the live list, not a copy; changes made by callers affect this view.
     */
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    //更新线宽
    public void updateLineWidth(int width) {
        // Stores the new base width. The widths set on the paints here are replaced with
        // lineWidth*mScale by the line, guide and arrow helpers at draw time, so the stored
        // lineWidth is what actually sets line thickness.
        lineWidth = width;
        linePaint.setStrokeWidth(width);
        arrowPaint.setStrokeWidth(width);
        anglePaint.setStrokeWidth(width);
        invalidate();
    }

    //更新字体大小
    public void updateTextSize(int size) {
        // The text draw helpers rewrite textPaint's size from each item's own font size, so the
        // item's stored font size is what lasts; it is updated only when the current item is a
        // text note (type 104).
        textPaint.setTextSize(size);
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == 104) {
            CURRENT_LINE.setFont_size(size);
        }
        invalidate();
    }

    /**
     * drawTextSize sizes measurement values, angle values, voice numbers and marker text, so all
     * of them change at the next draw.
     */
    public void updateSize(int size) {
        drawTextSize = size;
        valuePaint.setTextSize(size);
        invalidate();
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void updateMeasureType(int measureType) {
        this.measureType = measureType;
    }


    /**
     * 选择颜色
     *
     * @param color
     */
    private void updatePaintColor(int color) {
        // Sets the new colour on the shared paints, then recolours CURRENT_LINE. For an editable
        // line, angle or circle in an idle or handle state, that also ends the edit. updateColor
        // assigns mUnEditColor before calling this, so resetting the item to mUnEditColor keeps
        // the new colour.
        arrowPaint.setColor(color);
        linePaint.setColor(color);
        anglePaint.setColor(color);

        if (CURRENT_LINE != null) {
            // An editable item of another type keeps its colour here; a non-editable current item,
            // such as a line still being placed, takes the colour directly in the else branch.
            if (CURRENT_LINE.isEditable()) {
                if (CURRENT_LINE.getType() == 101) {
                    CURRENT_LINE.setColor(color);
                    // 203 is a selected line with no handle active, and 206/207 mean one of its
                    // ends is being dragged; each finishes at 205 and clears the selection.
                    if (mState == 207
                            || mState == 206
                            || mState == 203) {
                        mState = 203;
                        ((MeasureLineBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        showCancel();
                    }
                } else if (CURRENT_LINE.getType() == 102) {
                    CURRENT_LINE.setColor(color);
                    // Any editable angle state from 401 to 404 ends the edit; the angle is stored
                    // in 404.
                    if (mState == 401
                            || mState == 402
                            || mState == 403
                            || mState == 404) {
                        mState = 404;
                        ((MeasureAngle) CURRENT_LINE).setState(404);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        showCancel();
                        // The earlier 404 is replaced here because the tool also returns to the
                        // line tool, whose start state is 203.
                        mState = 203;
                        mCurrentToolType = 101;
                    }
                } else if (CURRENT_LINE.getType() == 103) {
                    CURRENT_LINE.setColor(color);
                    if (mState == 207
                            || mState == 206
                            || mState == 203) {
                        mState = 203;
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        showCancel();
                    }
                }
            } else {
                // A current item that is not editable, such as a line between its first and second
                // click, just takes the new colour.
                CURRENT_LINE.setColor(color);
            }
        }
        invalidate();
    }

    /**
     * Renders all items onto another canvas at the current mScale, rebuilding hit regions just as
     * an on-screen draw does.
     */
    public void doDraw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * The scale given here stays in mScale after the call, so later on-screen draws and input
     * conversions use it until updateSize sets a new one.
     */
    public void doDraw(Canvas canvas, float mScale) {
        this.mScale = mScale;
        onDraw(canvas);
    }

    public void setSrcBmp(Bitmap bmp) {
        this.mSrcbmp = bmp;
    }

    public boolean isNeedStrokeScale() {
        return needStrokeScale;
    }

    public void setNeedStrokeScale(boolean needStrokeScale) {
        this.needStrokeScale = needStrokeScale;
    }

    /**
     * Assigns the static colours; since they are static, this runs for every new instance and
     * affects all of them.
     */
    private void initView(Context context, AttributeSet attrs) {
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }

    /**
     * Draws a cross crossLength/2 = 40 units each side of the point, so the cross spans 80*mScale
     * pixels; a null point draws nothing.
     */
    private void drawStartPointCross(Canvas canvas, PointF startPoint, Paint paint) {
        if (startPoint != null) {
            canvas.drawLine((startPoint.x - crossLength / 2) * mScale, startPoint.y * mScale,
                    (startPoint.x + crossLength / 2) * mScale, startPoint.y * mScale, paint);
            canvas.drawLine(startPoint.x * mScale, (startPoint.y - crossLength / 2) * mScale,
                    startPoint.x * mScale, (startPoint.y + crossLength / 2) * mScale, paint);
        }
    }

    /**
     * Same cross as the start point, used for the second end or corner while placing.
     */
    private void drawEndPointCross(Canvas canvas, PointF endPoint, Paint paint) {
        if (endPoint != null) {
            canvas.drawLine((endPoint.x - crossLength / 2) * mScale, endPoint.y * mScale,
                    (endPoint.x + crossLength / 2) * mScale, endPoint.y * mScale, paint);
            canvas.drawLine(endPoint.x * mScale, (endPoint.y - crossLength / 2) * mScale,
                    endPoint.x * mScale, (endPoint.y + crossLength / 2) * mScale, paint);
        }
    }

    /**
     * True after any click since the last setChanged call.
     */
    public boolean isChanged() {
        return isChanged;
    }

    /**
     * Clears the flag that every click sets; isChanged reports it.
     */
    public void setChanged() {
        isChanged = false;
    }

    public boolean isNeedTextShadowScale() {
        return needTextShadowScale;
    }

    public void setNeedTextShadowScale(boolean needTextShadowScale) {
        this.needTextShadowScale = needTextShadowScale;
    }

    public boolean isNeedStroke() {
        return needStroke;
    }

    public void setNeedStroke(boolean needStroke) {
        this.needStroke = needStroke;
    }

    public boolean isNeedShadow() {
        return needShadow;
    }

    public void setNeedShadow(boolean needShadow) {
        this.needShadow = needShadow;
    }

    /**
     * Stack of items removed by deleteFlagLine, restored from the top by resumeFlagLine and
     * cleared on every click in startDraw.
     */
    List<IMeasureItem> resumeLine = new ArrayList<>();
    /**
     * Ascending type code. Collections.sort is stable, so items of the same type keep their
     * insertion order; picture, irregular and polygon items (90–92) draw first, under the lines,
     * and voice markers (107) draw last, on top.
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {

            return s1.getType() - s2.getType();
        }
    };
    boolean isReady = true;
    /**
     * Last cursor centre computed for the mouse button, in view coordinates before the picture
     * offset and scale are removed.
     */
    float mouseX = 0.0f;
    float mouseY = 0.0f;
    /**
     * startDraw will not select an existing item while this is true; the picture, irregular-image
     * and polygon draw helpers and the mouse-button click set it back to false.
     */
    boolean isAudioBlue = false;

    /**
     * Draws every item by type, sorting lines in place first. Drawing also refreshes each item's
     * select regions, which is what later clicks are tested against.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until updateSize supplies the picture size; hit regions are also
        // clipped to 0..mPicWidth by 0..mPicHeight, so they would be empty anyway.
        if (mPicWidth == 0 || mPicHeight == 0) return;
        // 按类型排序后依次绘制
        Collections.sort(lines, comparator);
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem measureItem = lines.get(i);
            if (measureItem.getType() == 101) {
                MeasureLineBean measureLineData = (MeasureLineBean) measureItem;
                // A line still being placed has no end point yet, and drawMeasureLine handles
                // those placement states itself.
                if (measureLineData.getStartPoint() == null || measureLineData.getEndPoint() == null) {
                    drawMeasureLine(canvas, (MeasureLineBean) measureItem);
                } else {
                    // checkIsLine also records the result on the bean through setLine, so a
                    // finished line shorter than minLineWidth is skipped and flagged.
                    if (checkIsLine(measureLineData)) {
                        drawMeasureLine(canvas, (MeasureLineBean) measureItem);
                    }
                }
            } else if (measureItem.getType() == 102) {
                drawMeasureAngle(canvas, (MeasureAngle) measureItem);
            } else if (measureItem.getType() == 104) {
                drawMeasureText(canvas, (MeasureText) measureItem);
            } else if (measureItem.getType() == 105) {
                drawMeasureChaiText(canvas, (MeasureChaiText) measureItem);
            } else if (measureItem.getType() == 103) {
                drawMeasureLineAndCircle(canvas, (MeasureLineCircleBean) measureItem);
            } else if (measureItem.getType() == 106) {
                drawMeasureFastLine(canvas, (MeasureFastBean) measureItem);
            } else if (measureItem.getType() == 107) {
                drawMeasureVoice(canvas, (MeasureVoiceBean) measureItem);
            } else if (measureItem.getType() == 91) {
                drawMeasureImage(canvas, (MeasureImageBean) measureItem);
            } else if (measureItem.getType() == 90) {
                drawMeasureIrreg(canvas, (MeasureIrregBean) measureItem);
            } else if (measureItem.getType() == 92) {
                drawMeasurePolygon(canvas, (MeasurePolygonBean) measureItem);
            }
        }
    }

    /**
     * Callbacks from the view to its host for value prompts and button visibility.
     */
    public interface InputActionListener {
        /**
         * Asks the host for a line value, passing the current value (empty when unset) and the
         * line's name in the second argument.
         */
        void inputAction(String action, String tab);

        /**
         * Asks for an angle value, passing the current value or an empty string.
         */
        void inputAngleValue(String angle);

        /**
         * Asks for a circle's values: its chord value, height value and R value in that order,
         * each empty when unset.
         */
        void inputArcAction(String arc, String content, String unit);

        /**
         * Called with the text, its font size and its colour, in that order, despite the parameter
         * names.
         */
        void inputTextContent(String action, int startX, int startY);

        //跟新已经存在的标注的值
        void updateValue(String value, boolean show, boolean show11, boolean show1, String arc);

        //跟新已经存在的标注的值
        void updateValue(String value, String unit, String tab);

        /**
         * Called with false when a circle edit ends or an item is deleted.
         */
        void showArc(boolean arc);

        //展示或隐藏启动测量按钮
        void showStartVideo(boolean show, String url);

        /**
         * True when an item becomes selected, false whenever the selection ends.
         */
        void showDelete(boolean delete);

        //展示或隐藏重绘标注按钮
        void showRedraw(boolean redraw);

        /**
         * Driven by showCancel: true while CURRENT_LINE is set, false otherwise.
         */
        void showCancel(boolean show);
    }

    /**
     * Inflates item_voice_draw on every draw, writes the remaining seconds into it, and draws it
     * through drawableVoice1. An editable marker is drawn only in state 205 and an idle one only
     * in 203; other states draw nothing.
     */
    private void drawMeasureVoice(Canvas canvas, MeasureVoiceBean item) {
        View view = inflate(getContext(), R.layout.item_voice_draw, null);
        TextView tv_voice = (TextView) view.findViewById(R.id.tv_voice);
        if (item.isEditable()) {
            if (item.getState() == 205) {

                urlTime = item.getUrlTime();
                // Remaining time is the maximum duration minus urlTime: with a maximum of 60 and
                // urlTime "12" the label reads 48''. An empty time counts as 0, and a non-numeric
                // one makes Integer.parseInt throw.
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

    /**
     * Gives the inflated label bounds, then measures it at exactly 160 by 80 pixels and lays it
     * out at that size, so loadBitmapFromView receives a non-zero width and height.
     */
    private void layoutView(View v) {
        // 测量使得view指定大小
        DisplayMetrics dm = new DisplayMetrics();
        v.layout(0, 0, v.getWidth() + 10, MeasureApp.getInstance().getHeight());
        // Fixed pixel size, independent of mScale, so the voice label keeps the same on-screen
        // size at any zoom.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight); // 按照设置的布局参数实施布局
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Rasterises the laid-out view into a new ARGB bitmap of its current size; Bitmap.createBitmap
     * throws for a zero width or height, so layoutView must run first.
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

    /**
     * Sets the marker's hit region to a trapezoid in picture units (top edge ±55, bottom edge
     * ±100, 110 tall) around the point, then draws the label bitmap with its top-left corner 50
     * pixels up and left of the scaled point.
     */
    private void drawableVoice1(Canvas canvas, MeasureVoiceBean item, PointF point, Paint paint, View view) {
        Path path = new Path();

        path.moveTo(point.x - 55, point.y - 55);
        path.lineTo(point.x + 55, point.y - 55);
        path.lineTo(point.x + 100, point.y + 55);
        path.lineTo(point.x - 100, point.y + 55);
        path.close();

        Region region = new Region();
        // Region.setPath fills the path clipped to the picture rectangle; the one region is also
        // stored as the item's only select region.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        item.setTextRegion(region);
        List<Region> regionList = new ArrayList<>();
        regionList.add(region);
        item.setSelectRegions(regionList);

        layoutView(view);

        Bitmap bitmap = loadBitmapFromView(view);
        // The offset of 50 is in screen pixels and the bitmap is not scaled, unlike the region,
        // which is in picture units.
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
        // Separate x and y factors stretch the bitmap to the exact target: a 110-pixel-wide source
        // asked for 165 pixels gets a factor of 1.5. The last createBitmap argument turns on
        // filtering.
        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);
    }

    /**
     * Builds the hit region from the four corners, decodes the picture resource, scales it to the
     * corner box and draws it at the top-left corner, with handles on the corners when editable.
     */
    private void drawableImage(Canvas canvas, MeasureImageBean item, PointF point, Paint paint) {
        isAudioBlue = false;

        Path path = new Path();
        path.moveTo(item.getStartTop().x, item.getStartTop().y);
        path.lineTo(item.getEndTop().x, item.getEndTop().y);
        path.lineTo(item.getEndBot().x, item.getEndBot().y);
        path.lineTo(item.getStartBot().x, item.getStartBot().y);
        path.close();

        // Width comes from the top edge and height from the left edge; onMoveEvent keeps the
        // corners aligned so the box stays a rectangle.
        int width = (int) (item.getEndTop().x - item.getStartTop().x);
        int height = (int) (item.getStartBot().y - item.getStartTop().y);

        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        item.setTextRegion(region);
        List<Region> regionList = new ArrayList<>();
        regionList.add(region);
        item.setSelectRegions(regionList);

        // When a drag crosses the corners, width or height drops to zero or below; the bitmap and
        // handles are skipped, but the region set above still stands.
        if (width > 0 && height > 0) {
            // Decoded and rescaled on every frame from the resource id stored in the item.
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

        if (width > 0 && height > 0) {
            // Only this exact prefix takes the web branch; other paths are treated as files.
            if (item.getImgPath().startsWith("http://")) {
                Bitmap webBitmap = webBitmaps.get(item.getImgPath());
                // A cached bitmap is drawn at once. An absent key starts a request and marks it
                // pending with a null value. A pending key draws nothing this frame, handles
                // included, until the callback stores the bitmap and redraws.
                if (webBitmap != null) {
                    bitmap = webBitmap;
                    drawWebPhotoBitmap(width, height, canvas, item);
                } else if (!webBitmaps.containsKey(item.getImgPath())) {
                    webBitmaps.put(item.getImgPath(), null);
                    requestWebPhotoBitmap(item.getImgPath(), width, height, canvas, item);
                }
            } else {
                // This local shadows the field of the same name.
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

    /**
     * Draws the cached web picture from the field bitmap, stretched to the box size, plus corner
     * handles while editable.
     */
    private void drawWebPhotoBitmap(int w, int h, Canvas canvas, MeasureIrregBean item) {
        canvas.drawBitmap(getNewBitmap(bitmap, w * mScale, h * mScale), item.getStartTop().x * mScale, item.getStartTop().y * mScale, anglePaint);

        if (item.isEditable()) {
            drawCircleAndCross(canvas, item.getStartTop(), circlePaint);
            drawCircleAndCross(canvas, item.getStartBot(), circlePaint);
            drawCircleAndCross(canvas, item.getEndTop(), circlePaint);
            drawCircleAndCross(canvas, item.getEndBot(), circlePaint);
        }

    }

    /**
     * Glide.with(this) ties the request to this view. Only strPath is used by the callback;
     * drawing happens on the redraw that onResourceReady asks for.
     */
    private void requestWebPhotoBitmap(String strPath, int w, int h, Canvas canvas, MeasureIrregBean item) {

        // The load is asynchronous. The callback keeps the bitmap and asks for a redraw, which
        // draws it. The 100x100 request size is rescaled to w*mScale by h*mScale in getNewBitmap.
        Glide.with(this).asBitmap().load(strPath).placeholder(R.drawable.default_avatar).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Removing the pending marker means the next draw of the item starts a new
                // request.
                webBitmaps.remove(strPath);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide carry on delivering to its own target as usual.
                webBitmaps.put(strPath, resource);
                invalidate();

                return false;
            }
        }).into(100, 100);
    }

    /**
     * Builds the polygon's hit region from its three or four corners, draws its edges and, while
     * editable, a handle on each corner.
     */
    private void drawablePolygon(Canvas canvas, MeasurePolygonBean item) {
        isAudioBlue = false;

        Path path = new Path();
        path.moveTo(item.getPointF1().x, item.getPointF1().y);
        path.lineTo(item.getPointF2().x, item.getPointF2().y);
        path.lineTo(item.getPointF3().x, item.getPointF3().y);
        // The fourth corner belongs to the region only for type 1; type 0 closes straight back to
        // the first corner.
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
        // Type 0 closes the triangle with edge 3→1 and type 1 draws 3→4→1; any other type gets
        // only the first two edges.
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

        Bitmap voiceBitmap = BitmapFactory.decodeResource(getResources(), recourse);
        canvas.drawBitmap(voiceBitmap, point.x * mScale - 50, point.y * mScale - 50, paint);

    }

    /**
     * Draws a quick rectangle only while it is being placed: 201 adds the start cross, 202 adds
     * crosses at both diagonal corners and 204 shows the bare rectangle. An editable item or one
     * in 203 draws nothing, and no hit region is ever built for it.
     */
    private void drawMeasureFastLine(Canvas canvas, MeasureFastBean item) {
        if (item.isEditable() || item.getState() == 203) {
            return;
        }
        if (item.getState() == 201) {
            drawFastLine(canvas, item);
            drawStartPointCross(canvas, item.getStartPoint(), crossPaint);
        } else if (item.getState() == 202) {
            // The corner diagonally opposite the start: the end's x with the guide's y.
            PointF calcPoint1 = new PointF(item.getEndPoint().x, item.getGuidePoint2End().y);
            drawFastLine(canvas, item);
            drawStartPointCross(canvas, item.getStartPoint(), crossPaint);
            drawEndPointCross(canvas, calcPoint1, crossPaint);
        } else if (item.getState() == 204) {
            drawFastLine(canvas, item);
        }
    }

    /**
     * Builds the rectangle from start S, end E = (pointer x, S.y) and guide G = (S.x, pointer y),
     * plus the derived corner C. Example: start (100,100) and pointer (300,250) give E (300,100),
     * G (100,250) and C (300,250).
     */
    private void drawFastLine(Canvas canvas, MeasureFastBean item) {
        PointF startPoint = item.getStartPoint();
        PointF endPoint = item.getEndPoint();
        PointF startPoint1 = item.getStartPoint();
        PointF endPoint1 = item.getGuidePoint2End();
        // Corner opposite the start, completing the rectangle.
        PointF endPoint2 = new PointF(item.getEndPoint().x, item.getGuidePoint2End().y);
        // 画四条边
        drawRealLine(canvas, startPoint, endPoint, linePaint, item.getColor(), false);
        drawRealLine(canvas, startPoint1, endPoint1, linePaint, item.getColor(), false);
        drawRealLine(canvas, endPoint, endPoint2, linePaint, item.getColor(), false);
        drawRealLine(canvas, endPoint1, endPoint2, linePaint, item.getColor(), false);
    }

    /**
     * Marker text is always red. Editable items in 301 or 302 get the boxed form with a drag
     * handle; idle items in 302 or 303 get the circled form; other states draw nothing.
     */
    private void drawMeasureChaiText(Canvas canvas, MeasureChaiText item) {
        if (item.isEditable()) {//编辑状态下
            if (item.getState() == 302) {
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, item, textPaint);
            } else if (item.getState() == 301) {
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, item, textPaint);
            } else {
                item.getState();
            }
        } else {//非编辑状态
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
        PointF startpointf = new PointF((leftPoint1.x + rightPoint2.x) / 2, (leftPoint1.y + rightPoint2.y) / 2);
        RectF rectF = new RectF(leftPoint1.x * mScale, leftPoint1.y * mScale, rightPoint2.x * mScale, rightPoint2.y * mScale);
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
        float scale = (startpointf.x - leftPoint1.x) / (stopPointF.x - leftPoint1.x);
        textPaint.setTextSize((float) ((startpointf.x - leftPoint1.x) * 1.5 * mScale));
        canvas.drawText("拆", startpointf.x * mScale, (startpointf.y + (startpointf.y - leftPoint1.y)) * mScale, textPaint);

        canvas.drawLine(startpointf.x * mScale, leftPoint1.y * mScale, startpointf.x * mScale, (leftPoint1.y - MEASURE_TEXT_GUIDE_LENGTH * scale) * mScale, outerFramePaint);

        PointF initMovePointF = new PointF(startpointf.x, leftPoint1.y - MEASURE_TEXT_GUIDE_LENGTH * scale);
        item.setMovePoint(initMovePointF);
        drawTextCircleAndCross(canvas, initMovePointF, circlePaint);
        drawTextCrossLine(canvas, initMovePointF, circlePaint);

        PointF movePointF = new PointF(rightPoint2.x, rightPoint2.y);
        item.setMovePointNew(movePointF);
        drawTextCircleAndCross(canvas, movePointF, circlePaint);
        drawTextCrossLine(canvas, movePointF, circlePaint);

        chaiPaint.setStrokeWidth(3 * mScale);
        canvas.drawCircle(startpointf.x * mScale, startpointf.y * mScale, (startpointf.x - leftPoint1.x) * mScale, chaiPaint);
    }

    /**
     * Editable notes in 301 or 302 are drawn in the edit colour with the framed box; idle notes in
     * 302 or 303 use their own colour on the light background. Other states draw nothing, and a
     * note with no text is skipped by both helpers.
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

    /**
     * Sizes a box around the wrapped text, stores its four corners and hit region on the bean,
     * draws the text centred in it and records the move handle at the box centre.
     */
    private void drawMeasureTextValueWithGuide(Canvas canvas, MeasureText textBean, TextPaint textPaint){
        String measureText = textBean.getMeasureText();
        if(TextUtils.isEmpty(measureText)){
            return;
        }
        Rect rect=new Rect();
        valuePaint.setTextSize(textBean.getFont_size() *3);
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        // Height is padded by 40% over the measured bounds, and the text is measured at three
        // times the stored font size, which is the size it is drawn at.
        float measure_text_height= (float) (rect.height()*1.4);//以这个为基础
        float measure_text_width=rect.width();
        // Text wider than 700 units wraps. Example: bounds 1480 wide and 40 tall give a base
        // height of 56 and a wrapped height of (1480/740 + 1) * 56 - 40 = 128, with the width
        // capped at 700.
        if(measure_text_width>700){
            measure_text_height=(measure_text_width/740+1)*measure_text_height-40;
            measure_text_width=700;
        }

        // With the wrapped example the box becomes 740 by 168 units.
        int perimeter_width= (int) (20+measure_text_width+20);//左右各留20的空间
        int perimeter_height= (int) (20+measure_text_height+20);//上下各留20的空间

        PointF middlePoint = textBean.getMiddlePoint();
        // Corners are offset from the middle point by half the box size; the integer division
        // drops half a unit on odd sizes.
        PointF leftTopPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF leftBottomPoint=new PointF(middlePoint.x-perimeter_width/2,middlePoint.y+perimeter_height/2);
        PointF rightTopPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y-perimeter_height/2);
        PointF rightBottomPoint=new PointF(middlePoint.x+perimeter_width/2,middlePoint.y+perimeter_height/2);
        textBean.setLeftTopPoint(leftTopPoint);
        textBean.setLeftBottomPoint(leftBottomPoint);
        textBean.setRightBottomPoint(rightBottomPoint);
        textBean.setRightTopPoint(rightTopPoint);

        // The outline is drawn first and the fill over it, both with 10-unit rounded corners.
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
        // The region stays in picture units, matching the coordinates clicks are converted to.
        curTextRegion.setPath(curPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        textBean.setTextRegion(curTextRegion);//构造画布中的刚需

        List<Region> selectList=new ArrayList<>();
        selectList.add(curTextRegion);
        textBean.setSelectRegions(selectList);


        // The draw size is the same 3x font size as the measurement, scaled and truncated to a
        // whole pixel.
        textPaint.setTextSize((int)(textBean.getFont_size()*mScale *3));
        int inner_width= (int)(mScale*700);
        StaticLayout staticLayout=new StaticLayout(measureText, textPaint,inner_width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,true);
        canvas.save();
        // Moves the layout origin to the box's horizontal middle and 10 units above the top of the
        // text block before drawing.
        canvas.translate(middlePoint.x*mScale,(middlePoint.y-measure_text_height/2-10)*mScale);
        staticLayout.draw(canvas);
        canvas.restore();

        //绘制标记值有关的功能
        PointF movePoint=new PointF(middlePoint.x,middlePoint.y);
        textBean.setMovePoint(movePoint);
        textBean.setMovex((int) (measure_text_width/2));
        textBean.setMovey((int) (measure_text_height/2));

        // While a note is being edited in mouse mode, every frame stores IS_CHANGE_MOUSE as true
        // and posts MARK_CHANGE_MOUSE_FALSE; drawMeasureTextValue and deleteLine post the TRUE
        // event once and reset the flag.
        if(isMouse){
            SPUtils.getInstance().put("IS_CHANGE_MOUSE",true);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_FALSE",false));
        }
    }

    /**
     * Boxed form of marker text while it is being edited. The box is sized to a single glyph at
     * 1.4 times drawTextSize rather than to the stored text, and the drag handle sits
     * MEASURE_TEXT_GUIDE_LENGTH above the box.
     */
    private void drawMeasureTextValueWithChai(Canvas canvas, MeasureChaiText textBean, TextPaint textPaint){
        Rect rect=new Rect();
        valuePaint.setTextSize((int)(drawTextSize*1.4));
        // Bounds of the one glyph that this form always draws, whatever text is stored.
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
        // Vertical guide from the box top up to the handle that getEditState tests.
        canvas.drawLine(middlePoint.x*mScale,leftTopPoint.y*mScale,middlePoint.x*mScale,(leftTopPoint.y-MEASURE_TEXT_GUIDE_LENGTH)*mScale, outerFramePaint);

        //绘制标记值有关的功能
        PointF movePoint=new PointF(middlePoint.x,leftTopPoint.y-MEASURE_TEXT_GUIDE_LENGTH);
        // This is the point getEditState and onMoveEvent use as the handle of this marker text.
        textBean.setMovePoint(movePoint);

        drawTextCircleAndCross(canvas,movePoint,circlePaint);
        drawTextCrossLine(canvas,movePoint,circlePaint);
    }
    /**
     * Idle form of a text note. It uses the same box geometry and region as the edited form but
     * only a light fill, and it has no handle.
     */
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
        // The idle background uses solidPaintAi; the edited form uses outerFramePaint and
        // solidPaint instead.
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
        // Runs once after an edit: the flag set by the edited form is cleared and the TRUE event
        // is posted a single time.
        if(SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE",false)){
            SPUtils.getInstance().put("IS_CHANGE_MOUSE",false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE",true));
        }
    }
    /**
     * Idle marker text: the stored text is drawn centred on the middle point with a red circle
     * around it whose radius is half the box width.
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
        // The baseline sits half the text height below the middle point, so the glyphs appear
        // vertically centred.
        canvas.drawText(measureText,middlePoint.x*mScale,(middlePoint.y+measure_text_height/2)*mScale,textPaint);

        chaiPaint.setStrokeWidth(3*mScale);
        // perimeter_width/2 is integer division before scaling, so a 51-unit box gives a radius of
        // 25 units.
        canvas.drawCircle(middlePoint.x*mScale,middlePoint.y*mScale,(perimeter_width/2)*mScale,chaiPaint);
    }
    /**
     * Editable angles in states 401 to 404 all draw arms, arc, value label and handles in the edit
     * colour. Idle angles in 404 or 406 draw arms, vertex dots, arc and label in their own colour.
     * Other states draw nothing.
     */
    private void drawMeasureAngle(Canvas canvas, MeasureAngle angleBean){
        if(angleBean.isEditable()){
            if(angleBean.getState()==404){
                PointF tempEndPoint=angleBean.getEndPoint();
                PointF tempStartPoint=angleBean.getStartPoint();
                PointF tempBasePoint=angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas,tempBasePoint,tempStartPoint,tempEndPoint,anglePaint);
                // The Canvas.drawArc overload that takes four float bounds exists only from API
                // 21, so older devices get no arc.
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
            // Idle angles also draw filled dots at all three points, recoloured from the angle's
            // own colour.
            if(angleBean.getState() == 404){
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

    /**
     * Filled dot of anglePointRadius units at a vertex.
     */
    private void drawAnglePoint(Canvas canvas,PointF tempPoint, Paint paint) {
        canvas.drawCircle(tempPoint.x*mScale, tempPoint.y*mScale, anglePointRadius*mScale, paint);
    }


    /**
     * 绘制文字
     */
    private void drawAngleTextValue(Canvas canvas, PointF lineStartPoint, PointF lineEndPoint, MeasureAngle angle,
                                    Paint outFramePaint, Paint valuePaint2) {
        //角度的中间点添加
        PointF startPoint = angle.getBasePoint();
        // The label anchor lies along the bisector. Points 150 units along each arm are added as
        // vectors from the vertex, and the sum is pushed to 150 units from the vertex. Example:
        // vertex (0,0), start (0,-200) and end (200,0) give arm points (0,-150) and (150,0), sum
        // (150,-150), and an anchor near (106,-106).
        PointF guideStart = getPointByTwoPoints(angle.getBasePoint(), lineStartPoint, 150.0F);
        PointF guideEnd = getPointByTwoPoints(angle.getBasePoint(), lineEndPoint, 150.0F);
        // An arm of zero length makes getPointByTwoPoints return null; nothing is drawn and the
        // stored middle point keeps its old value.
        if (guideStart == null || guideEnd == null) {
            return;
        }

        // Parallelogram sum of the two arm points relative to the vertex; it points along the
        // bisector of the smaller angle.
        PointF angleMidlePoint = new PointF(guideEnd.x - startPoint.x + guideStart.x, guideStart.y - startPoint.y + guideEnd.y);

        double startAngle = calcuateAngle(startPoint, lineStartPoint);
        double endAngle = calcuateAngle(startPoint, lineEndPoint);

        // Same 0-to-360 correction as drawAngleARC, so the sweep sign used here matches the arc.
        endAngle = endAngle == 0 ? 360 : endAngle;
        float sweepAngle = (float) (endAngle - startAngle);
        // A sweep between -180 and 0 means the arc runs the other way, so the anchor is placed on
        // the opposite side of the vertex. In the example the sweep is 360 - 270 = 90, so the
        // anchor stays on the bisector side.
        if (sweepAngle > -180 && sweepAngle < 0.0f) {
            //逆时针绘制圆弧--记录中位点
            angleMidlePoint = getPointByTwoPoints(startPoint, angleMidlePoint, -150.0F);
        } else {
            angleMidlePoint = getPointByTwoPoints(startPoint, angleMidlePoint, 150.0F);
        }

        // Stored on the bean for the host to read; the bean's getter is outside this view.
        angle.setMiddlePoint(angleMidlePoint);

        //绘制角度信息
        if (guideStart != null && guideEnd != null) {
            String textValue = angle.getMeasureValue();
            String text2;
            if (TextUtils.isEmpty(textValue)) {
                text2 = "";
            } else {
                text2 = textValue + "°";
            }
            //测量text的参数初始化
            Rect rect = new Rect();
            valuePaint.setTextSize(drawTextSize);
            valuePaint.getTextBounds(text2, 0, text2.length(), rect);
            float valueHeight2 = rect.height();
            float valueWidth2 = rect.width();
            // A blank value still gets a 180 by 90 box, so the label stays clickable for entering
            // a value.
            if (TextUtils.isEmpty(text2)) {
                ANGLE_RECT_WIDTH = 180;
                ANGLE_RECT_HEIGHT = 90;
            } else {
                ANGLE_RECT_WIDTH = (int) (valueWidth2 + 50);
                ANGLE_RECT_HEIGHT = (int) (valueHeight2 + 30 + 35);
            }

            // The box sits above the anchor: its bottom edge passes through the anchor and it is
            // centred horizontally on it.
            RectF rectF = new RectF(
                    (angleMidlePoint.x - ANGLE_RECT_WIDTH / 2) * mScale,
                    (angleMidlePoint.y - ANGLE_RECT_HEIGHT) * mScale,
                    (angleMidlePoint.x + ANGLE_RECT_WIDTH / 2) * mScale,
                    (angleMidlePoint.y) * mScale);

            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outFramePaint);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, valuePaint2);

            // The same box, unscaled, becomes the angle's only select region, which getEditState
            // reads as the label area (state 405).
            Path path = new Path();
            path.moveTo(angleMidlePoint.x - ANGLE_RECT_WIDTH / 2, angleMidlePoint.y - ANGLE_RECT_HEIGHT);
            path.lineTo(angleMidlePoint.x + ANGLE_RECT_WIDTH / 2, angleMidlePoint.y - ANGLE_RECT_HEIGHT);
            path.lineTo(angleMidlePoint.x + ANGLE_RECT_WIDTH / 2, angleMidlePoint.y);
            path.lineTo(angleMidlePoint.x - ANGLE_RECT_WIDTH / 2, angleMidlePoint.y);
            path.close();
            //add region
            Region focusRegion = new Region();
            //设置区域路径和剪辑描述的区域
            focusRegion.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
            angle.setTextRegion(focusRegion);
            List<Region> selectRegions = new ArrayList<>();
            selectRegions.add(focusRegion);
            angle.setSelectRegions(selectRegions);

            //画文字
            valuePaint.setTextSize(drawTextSize * mScale);
            canvas.drawText(text2, angleMidlePoint.x * mScale,
                    (angleMidlePoint.y - ANGLE_RECT_HEIGHT / 2 + valueHeight2 / 2) * mScale,
                    valuePaint);
        } else {
            ToastUtils.showLong("绘制出错");
        }

    }


    /**
     * Returns the point at distance length from point1 toward point2, or away from it when length
     * is negative; null when the two points coincide.
     */
    private PointF getPointByTwoPoints(PointF point1, PointF point2, float length) {
        if (point1.x == point2.x) {
            //平行Y轴
            if (point1.y > point2.y) {
                return new PointF(point1.x, point1.y - length);
            } else if (point1.y < point2.y) {
                return new PointF(point1.x, point1.y + length);
            } else {
                //两点重合
                return null;
            }
        } else if (point1.y == point2.y) {
            //平行X轴
            if (point1.x > point2.x) {
                return new PointF(point1.x - length, point1.y);
            } else if (point1.x < point2.x) {
                return new PointF(point1.x + length, point1.y);
            } else {
                return null;
            }
        }
        // General case: the point lies on the line y = ratio*x + offset through both points.
        float ratio = getRatio(point1.x, point1.y, point2.x, point2.y);
        //b值
        float offset = getOffset(ratio, point1.x, point1.y);
        double lineAngle = Math.atan((point2.y - point1.y) / (point2.x - point1.x));
        // atan gives an angle in -90..90, so cos is positive and the x step must take its sign
        // from the x order of the two points; y then follows from the line equation.
        if (point1.x > point2.x) {
            float pointX = (float) (point1.x - length * Math.cos(lineAngle));
            float pointY = pointX * ratio + offset;
            return new PointF(pointX, pointY);
        } else if (point1.x < point2.x) {
            float pointX = (float) (point1.x + length * Math.cos(lineAngle));
            float pointY = pointX * ratio + offset;
            return new PointF(pointX, pointY);
        } else {
            return null;
        }
    }


    /**
     * 绘制角度
     */
    private void drawAngleARC(Canvas canvas, PointF startPoint, PointF lineStartPoint, PointF lineEndPoint, Paint linePaint) {

        // Arc from the first arm to the second, going clockwise on screen. Example: start arm
        // straight up is 270 and end arm to the right is 0, turned into 360, so the sweep is 90;
        // swapping the arms gives a sweep of 270.
        double startAngle = calcuateAngle(startPoint, lineStartPoint);
        double endAngle = calcuateAngle(startPoint, lineEndPoint);
        endAngle = endAngle == 0 ? 360 : endAngle;
        float sweepAngle = (float) (endAngle - startAngle);
        if (sweepAngle < 0.0f) {
            sweepAngle = 360 + sweepAngle;
        }

        //取两条边中较短的长度,不小于最小长度
        float minLength = getDistanceBetween(startPoint, lineStartPoint);
        // The radius comes from the shorter arm, at least angleMinLength, times angleRatioLength:
        // arms of 300 and 240 give 240/6 = 40 units.
        float maxLength = getDistanceBetween(startPoint, lineEndPoint);
        if (minLength < maxLength) {
            maxLength = minLength;
        }
        if (maxLength < angleMinLength) {
            maxLength = angleMinLength;
        }

        // -90 and 270 name the same direction for drawArc; the subtraction keeps the start angle
        // negative.
        startAngle -= 360;
        float delay = angleRatioLength;
        canvas.drawArc(
                (startPoint.x - delay * maxLength) * mScale, (startPoint.y - delay * maxLength) * mScale,
                (startPoint.x + delay * maxLength) * mScale, (startPoint.y + delay * maxLength) * mScale,
                (float) startAngle, sweepAngle, false, linePaint);
    }


    /**
     * Returns the direction from startP to newP in degrees, measured clockwise on screen from the
     * positive x axis (y grows downward), from 0 up to 360, which matches the angles
     * Canvas.drawArc takes. Any vector with no vertical part returns 0, or 180 when it points left.
     */
    private double calcuateAngle(PointF startP, PointF newP) {
        // Vector from the reference point to the target, which is compared with the positive x
        // axis below.
        PointF pointF1 = new PointF((newP.x - startP.x), (newP.y - startP.y));
        //默认设定一个定点放置时候的数据
        if (pointF1.y == 0) {
            return pointF1.x < 0 ? 180 : 0.0;
        }
        // Any vector along +x works as the reference; acos of the normalised dot product gives the
        // unsigned angle in 0..180.
        PointF pointF2 = new PointF(10, 0);
        double x1X2Add = (pointF1.x * pointF2.x) + (pointF1.y * pointF2.y);
        double x1y1Sqrt = Math.sqrt(Math.pow(pointF1.x, 2) + Math.pow(pointF1.y, 2));
        double x2y2Sqrt = Math.sqrt(Math.pow(pointF2.x, 2) + Math.pow(pointF2.y, 2));

        // Example: vector (0,-200) gives cos 0, so acos gives 90 degrees.
        double cosRatio = x1X2Add / (x1y1Sqrt * x2y2Sqrt);
        double angle = Math.acos(cosRatio);
        // For reference (10,0) this reduces to -10*y, which is positive when the target is above
        // on screen. The angle is then mirrored to 360 minus it, so (0,-200) returns 270 and
        // (0,200) returns 90.
        double crossRatio = (pointF1.x * pointF2.y) - (pointF2.x * pointF1.y);

        if (crossRatio > 0.0) {
            angle = 2.0 * Math.PI - angle;
        }

        angle = Math.toDegrees(angle);
        return angle;
    }

    /**
     * 绘制角度的两条边
     */
    private void drawAngleLine(Canvas canvas, PointF startPoint, PointF lineStartPoint, PointF lineEndPoint, Paint solidPaint) {
        // Both arms start at the vertex; coordinates are scaled only at this call.
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, lineStartPoint.x * mScale, lineStartPoint.y * mScale, solidPaint);
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, lineEndPoint.x * mScale, lineEndPoint.y * mScale, solidPaint);
    }

    /**
     * 绘制画画
     */
    private void drawDraw(Canvas canvas, MeasureLineBean measureLineBean) {
        //画自由画
        drawRealLineShowBoard(canvas, measureLineBean.getStartPoint(), measureLineBean.getEndPoint(),
                linePaint, measureLineBean.getColor(), false, measureLineBean);
    }

    /***********
     * 绘制测量线
     **********/
    private void drawMeasureLine(Canvas canvas, MeasureLineBean lineBean) {
        // Editable lines draw in 203 (selected), 206 and 207 (an end being dragged): guides, the
        // value label unless the line is in board mode, and handles, with the voice number badge
        // in 203. Any other editable state draws nothing.
        if (lineBean.isEditable()) {
            if (lineBean.getState() == 203) {
                //绘制直线+点+辅助线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    drawGuide(canvas, temPointStart, temPointEnd,
                            temPointGuideStart, temPointGuideEnd,
                            linePaint, arrowPaint, lineBean.getColor());
                }

                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                //绘制点+叉
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);

                // The badge sits at the middle of the dimension line, between the two guide
                // points.
                if (lineBean.getMarkVoiceNum() != 0) {
                    //指定位置绘制语音文件数量
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(),
                            lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            } else if (lineBean.getState() == 206) {
                //绘制直线+点+辅助线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();
                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    drawGuide(canvas, temPointStart, temPointEnd,
                            temPointGuideStart, temPointGuideEnd,
                            linePaint, arrowPaint, lineBean.getColor());
                }
                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                //绘制点+叉
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
            } else if (lineBean.getState() == 207) {
                //绘制直线+点+辅助线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    drawGuide(canvas, temPointStart, temPointEnd,
                            temPointGuideStart, temPointGuideEnd,
                            linePaint, arrowPaint, lineBean.getColor());
                }

                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                //绘制点+叉
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);

            } else {
                lineBean.getState();
            }
        } else {
            // Idle states: 203 shows only handles; 201 is between the first and second click; 202
            // is guide placement; 204 waits for a value; 205 is finished; 208 is a line split from
            // a quick rectangle.
            if (lineBean.getState() == 203) {
                //绘制点+叉
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
            } else if (lineBean.getState() == 201) {
                //绘制直线+点+叉(只绘制点起始点)
                if (lineBean.getEndPoint() != null) {
                    //正常绘制直线
                    drawLine(canvas, lineBean);
                }

                //绘制交叉时候的点
                drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);

            } else if (lineBean.getState() == 202) {

                //绘制画画
                PointF temPointEnd = lineBean.getEndPoint();
                // While the guide is being placed, board lines take the board-style path and other
                // lines get a guide with arrows plus crosses at both ends. A line with no guide
                // points yet is drawn as a plain stroke through drawDraw.
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    if (lineBean.isShowBoard()) {
                        //需要展示边框
                        SPUtils.getInstance().put("IS_MOVEE", true);
                        drawGuideShowBoard(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        drawGuide(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor());
                        drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
                        drawEndPointCross(canvas, lineBean.getEndPoint(), crossPaint);
                    }

                } else if ((temPointStart != null) && (temPointEnd != null)) {
                    //画画
                    drawDraw(canvas, lineBean);
                }
            } else if (lineBean.getState() == 204) {
                // After the third click in typed mode (state 204) the guide stays visible with
                // crosses at both ends while the host prompts for a value.
                PointF temPointEnd = lineBean.getEndPoint();
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    if (lineBean.isShowBoard()) {
                        drawGuideShowBoard(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        //绘制辅助线
                        drawGuide(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor());
                    }
                }
                drawCrossLine(canvas, lineBean.getStartPoint(), crossPaint);
                drawCrossLine(canvas, lineBean.getEndPoint(), crossPaint);
            } else if (lineBean.getState() == 205) {
                //绘制直线+点+辅助线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                // Finished line: the guide in board or arrow style, then the value label unless in
                // board mode, then the voice badge when numbered.
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //绘制辅助线
                    if (lineBean.isShowBoard()) {
                        drawGuideShowBoard(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        //绘制辅助线
                        drawGuide(canvas, temPointStart, temPointEnd,
                                temPointGuideStart, temPointGuideEnd,
                                linePaint, arrowPaint, lineBean.getColor());
                    }
                }

                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                if (lineBean.getMarkVoiceNum() != 0) {
                    //指定位置绘制语音文件数量
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(),
                            lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            } else if (lineBean.getState() == 208) {
                //绘制直线+文字
                PointF temPointEnd = lineBean.getEndPoint();
                // Drawn with its own end points as guide points, which makes the extension lines
                // zero length and places the dimension line directly on the measured segment.
                PointF temPointStart = lineBean.getStartPoint();
                PointF temPointGuideEnd = lineBean.getGuidePoint2End();
                PointF temPointGuideStart = lineBean.getGuidPoint2Start();

                if (temPointGuideEnd != null && temPointGuideStart != null) {
                    //直接以起止点绘制
                    drawGuide(canvas, temPointStart, temPointEnd,
                            temPointStart, temPointEnd,
                            linePaint, arrowPaint, lineBean.getColor());
                }
                drawText(canvas, lineBean, outerFramePaint, valuePaint);
                if (lineBean.getMarkVoiceNum() != 0) {
                    //指定位置绘制语音文件数量
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(),
                            lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            }
        }
    }


    /***********
     * 绘制点测量线
     **********/
    private void drawMeasureLineAndCircle(Canvas canvas, MeasureLineCircleBean pointBean) {
        // Circle items have a chord (start, end) and a third handle on the chord's perpendicular
        // bisector. Editable states draw the arc through that handle, the chord, the value label
        // and the three handles.
        if (pointBean.isEditable()) {
            if (pointBean.getState() == 203) {
                //绘制直线+点+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();
                // In 203 both chord ends are required; an item without them draws nothing.
                if (tempPointStart != null && tempPointEnd != null) {
                    drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                    drawRealLine(canvas, tempPointStart, tempPointEnd,
                            linePaint, pointBean.getColor(), false);
                    drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                            pointBean, outerFramePaint, valuePaint);
                    drawMeasureLineCircleAndCross(canvas, pointBean, circlePaint);
                } else {
                    return;
                }

            } else if (pointBean.getState() == 206) {
                //绘制直线+点+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();
                PointF tempPointGuideEnd = pointBean.getGuidePoint2End();
                PointF tempPointGuideStart = new PointF();
                // After a chord end moves, the bisector handle is projected onto the new bisector,
                // so the arc keeps passing through a point on it.
                pointBean.setGuidePoint2End(getThirdNewPoint(tempPointStart, tempPointEnd, tempPointGuideEnd));

                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, pointBean, circlePaint);

            } else if (pointBean.getState() == 207) {
                //绘制直线+点+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();
                PointF tempPointGuideEnd = pointBean.getGuidePoint2End();
                PointF tempPointGuideStart = new PointF();
                pointBean.setGuidePoint2End(getThirdNewPoint(tempPointStart, tempPointEnd, tempPointGuideEnd));

                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, pointBean, circlePaint);

            } else if (pointBean.getState() != 208 && pointBean.getState() == 210) {
                //绘制直线+点+叉+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                // Reached only in state 210, while the bisector handle is being dragged;
                // onMoveEvent has already kept that handle on the bisector.
                PointF tempPointStart = pointBean.getStartPoint();

                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, pointBean, circlePaint);
            }
        } else {
            // Idle 203 is a circle as placed by the tool: chord, default upper semicircle and
            // value label. Idle 211 and 205 draw the arc through the handle, plus the radius and
            // height labels once both values exist.
            if (pointBean.getState() == 203) {
                //绘制直线+点+文字
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();

                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawCircleDefault(canvas, pointBean, linePaint, pointBean.getColor());
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
            } else if (pointBean.getState() == 211) {
                //绘制直线+点+文字+高
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();

                String measureVAlueH = pointBean.getMeasureValueH();
                // Both the chord value and the height value must be present before the radius and
                // height labels are drawn.
                if (!TextUtils.isEmpty(pointBean.getMeasureValue()) && !TextUtils.isEmpty(measureVAlueH)) {
                    //绘制高度
                    drawHeight(canvas, pointBean, linePaint, pointBean.getColor());
                }

                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);

            } else if (pointBean.getState() == 205) {
                //绘制直线+点+文字+高
                PointF tempPointEnd = pointBean.getEndPoint();
                PointF tempPointStart = pointBean.getStartPoint();

                String measureVAlueH = pointBean.getMeasureValueH();
                if (!TextUtils.isEmpty(pointBean.getMeasureValue()) && !TextUtils.isEmpty(measureVAlueH)) {
                    //绘制高度
                    drawHeight(canvas, pointBean, linePaint, pointBean.getColor());
                }
                drawRealLine(canvas, tempPointStart, tempPointEnd,
                        linePaint, pointBean.getColor(), false);
                drawCircleMove(canvas, pointBean, linePaint, pointBean.getColor());
                drawTextCircleValue(canvas, pointBean.getStartPoint(), pointBean.getEndPoint(), pointBean.getMeasureValue(),
                        pointBean, outerFramePaint, valuePaint);
            }
        }
    }

    /**
     * Default arc for a newly placed circle: the upper half of a circle centred at the chord's
     * middle x and the end point's y, with the shorter distance to either end as radius. Example:
     * start (10,300) and end (410,299) give centre (210,299) and radius 200.
     */
    private void drawCircleDefault(Canvas canvas, MeasureLineCircleBean circle, Paint outerFramePaint, int color) {
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(color);
        PointF outerStartPoint = circle.getStartPoint();
        PointF outerEndPoint = circle.getEndPoint();

        // The centre's y comes from the end point, not the midpoint; with the one-unit tilt that
        // new circles get, the two differ by half a unit.
        float centrePointX = outerStartPoint.x + (outerEndPoint.x - outerStartPoint.x) / 2;
        PointF centrePoint = new PointF(centrePointX, outerEndPoint.y);
        float f = getDistanceBetween(centrePoint, outerStartPoint);
        float f1 = getDistanceBetween(centrePoint, outerEndPoint);
        float r;
        if (f < f1) {
            r = f;
        } else {
            r = f1;
        }

        // Start angle -180 and sweep 180 run from the left end over the top to the right end.
        canvas.drawArc((centrePoint.x - r) * mScale, (centrePoint.y - r) * mScale, (centrePoint.x + r) * mScale, (centrePoint.y + r) * mScale, -180, 180, false, outerFramePaint);
    }


    private void drawHeight(Canvas canvas, MeasureLineCircleBean circle, Paint measurePaint, int voiceMeasureLineColor) {
        String strR = "";
        String height = circle.getMeasureValueH();
        String chord = circle.getMeasureValue();//是弦长，不是直径
        if (!TextUtils.isEmpty(chord) && !TextUtils.isEmpty(height)) {
            DecimalFormat df = new DecimalFormat("0");
            // Radius of the circle through the chord ends and the arc's highest point, from chord
            // c and height h: R = (c² + 4h²) / (8h). Example: c = 400 and h = 100 give 250, shown
            // as R=250. Non-numeric values make parseDouble throw.
            double chordD = Double.parseDouble(chord);
            double heightD = Double.parseDouble(height);
            //弓形高计算半径，格式化取整
            double r = (chordD * chordD + 4 * heightD * heightD) / (heightD * 8);
            strR = df.format(r);
        }
        String rStr = "R=" + strR;
        PointF endPoint = circle.getEndPoint();
        PointF startPoint = circle.getStartPoint();
        PointF centrePoint = getCenterPoint(startPoint, endPoint);
        PointF movePoint = circle.getGuidePoint2End();
        //平移后的指引点
        PointF guidePoint3End = new PointF();
        // The chord is shifted by the vector from its midpoint to the bisector handle, so the R
        // label sits on a copy of the chord through the handle.
        guidePoint3End.x = startPoint.x + movePoint.x - centrePoint.x;
        guidePoint3End.y = startPoint.y + movePoint.y - centrePoint.y;
        PointF point3End = new PointF();
        point3End.x = endPoint.x + movePoint.x - centrePoint.x;
        point3End.y = endPoint.y + movePoint.y - centrePoint.y;
        // The R label is laid along the shifted chord.
        drawTextCircleValue(canvas, guidePoint3End, point3End, rStr, circle, outerFramePaint, valuePaint);
        // A plain dimension line joins the shifted end to the real end, and the height value is
        // labelled along it.
        drawGuide(canvas, point3End, endPoint, point3End, endPoint, measurePaint, arrowPaint, circle.getColor());//补全和另一端的端点之间的线
        drawTextCircleValue(canvas, point3End, endPoint, height, circle, outerFramePaint, valuePaint);
    }

    /**
     * Returns where the perpendicular bisector of p1–p2 meets the line through movePoint parallel
     * to p1–p2, which is the projection of movePoint onto the bisector.
     */
    private PointF getThirdNewPoint(PointF p1, PointF p2, PointF movePoint) {
        PointF tempPointF = new PointF();
        PointF point = getCenterPoint(p1, p2);
        float k1;
        // The slope is divided by below, so a horizontal or vertical chord gives non-finite
        // coordinates; new circles are created with the end one unit above the start so the chord
        // is not exactly horizontal.
        k1 = (p2.y - p1.y) / (p2.x - p1.x);
        float b1 = movePoint.y - k1 * movePoint.x;
        float b2 = point.y + point.x / k1;
        tempPointF.x = ((b2 - b1) * k1) / (k1 * k1 + 1);
        tempPointF.y = (b2 * k1 * k1 + b1) / (k1 * k1 + 1);
        return tempPointF;
    }

    /**
     * The midpoint of the two points, built from the smaller coordinate plus half the distance; it
     * equals ((p1.x+p2.x)/2, (p1.y+p2.y)/2).
     */
    private PointF getCenterPoint(PointF p1, PointF p2) {
        PointF point = new PointF();
        float f1 = Math.abs(p1.x - p2.x);
        float f2 = Math.abs(p1.y - p2.y);
        if (p2.x > p1.x) {
            point.x = p1.x + f1 / 2;
            if (p1.y > p2.y) {
                point.y = p2.y + f2 / 2;
            } else {
                point.y = p1.y + f2 / 2;
            }
        } else {
            point.x = p2.x + f1 / 2;
            if (p1.y > p2.y) {
                point.y = p2.y + f2 / 2;
            } else {
                point.y = p1.y + f2 / 2;
            }
        }
        return point;
    }

    /**
     * 绘制旋转的引导线
     *
     * @param canvas
     * @param circle
     * @param outerFramePaint
     * @param color
     */
    private void drawCircleMove(Canvas canvas, MeasureLineCircleBean circle, Paint outerFramePaint, int color) {
        // Draws the arc through the chord ends and the bisector handle. The centre is where the
        // perpendicular bisectors of start–end and start–handle cross. Example: start (0,0), end
        // (200,100) and handle (100,200) give centre about (83.3, 83.3) and radius about 117.9.
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(color);
        PointF outerStartPoint = circle.getStartPoint();//起点
        PointF outerEndPoint = circle.getEndPoint();//终点
        PointF movePoint = circle.getGuidePoint2End();
        PointF movePoint3 = new PointF();
        PointF movePoint2 = new PointF();
        PointF centrePoint = new PointF();
        PointF centrePointNew = getCenterPoint(outerStartPoint, outerEndPoint);//原始中心点
        PointF centrePointNew1 = getCenterPoint(outerStartPoint, movePoint);//新的中心点
        //b1：弦的斜率是否为正（竖直或水平时为true）；b2：过移动点且平行于弦的直线在原中心点处是否位于原中心点下方
        boolean b1, b2 = true;
        PointF pointInLine = new PointF();
        // For a vertical chord the centre is placed half the signed chord length to the left of
        // the handle's x, at the chord's middle y.
        if (outerStartPoint.x == outerEndPoint.x) {
            float chordLength = (outerEndPoint.y - outerStartPoint.y) / 2;
            b1 = true;
            centrePoint.y = centrePointNew.y;
            centrePoint.x = movePoint.x - chordLength;
        } else if (outerStartPoint.y == outerEndPoint.y) {
            float chordLength = (outerEndPoint.x - outerStartPoint.x) / 2;
            b1 = true;
            centrePoint.x = centrePointNew.x;
            centrePoint.y = movePoint.y + chordLength;
        } else {
            // General case: each bisector is y = -x/k + b, and the formulas below solve the two of
            // them together.
            float k1 = (outerEndPoint.y - outerStartPoint.y) / (outerEndPoint.x - outerStartPoint.x);//原始角度的斜率
            float b1s = centrePointNew.y + centrePointNew.x / k1;//原线段中垂线的直线公式的常数值
            float k2 = (movePoint.y - outerStartPoint.y) / (movePoint.x - outerStartPoint.x);//移动后角度的斜率
            float b2s = centrePointNew1.y + centrePointNew1.x / k2;//新线段中垂线的直线公式的常数值
            //中垂线两条坐标的交点就是圆心的坐标
            centrePoint.x = (b1s - b2s) * k1 * k2 / (k2 - k1);
            // With the example values, b1s = 250 and b2s = 125, so x = 125*0.5*2/1.5 = 83.3 and y
            // = -62.5/1.5 + 125 = 83.3.
            centrePoint.y = (b2s - b1s) * k1 / (k2 - k1) + b2s;
            //过移动点且平行于弦的直线，在原中心点x坐标处的y坐标值
            pointInLine.y = centrePointNew.x * k1 + (movePoint.y - movePoint.x * k1);
            // Tells which side of the chord the handle lies on, by comparing the handle's parallel
            // line with the chord's midpoint at the same x.
            if (pointInLine.y > centrePointNew.y) {
                b2 = true;
            } else {
                b2 = false;
            }
            b1 = k1 > 0;
        }

        // Directions from the centre to each chord end, 0 to 360 clockwise, in the form drawArc
        // takes.
        double startAngle = calcuateAngle(centrePoint, outerStartPoint);
        double endAngle = calcuateAngle(centrePoint, outerEndPoint);
        float radius = getDistanceBetween(centrePoint, outerStartPoint);
        // When either end lies exactly to the right of the centre, calcuateAngle returns 0 and the
        // sweep cannot be chosen reliably, so the upper half circle is drawn instead.
        if (startAngle == 0 || endAngle == 0) {
            canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, -180, 180, false, outerFramePaint);
            return;
        }
        //两种画法：从起点角度顺时针画到终点角度，或从终点角度画到起点角度
        if (!b1) {
            // Each branch draws either clockwise from the start direction to the end direction or
            // from the end back to the start, picked from the chord's direction and the handle's
            // side, so the arc bulges toward the handle.
            if (outerEndPoint.x > outerStartPoint.x) {
                if (!b2) {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius += 360;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (startAngle - 360), sweepRadius, false, outerFramePaint);
                } else {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius = (float) (startAngle - endAngle);
                    } else {
                        sweepRadius = 360 - sweepRadius;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (endAngle - 360), sweepRadius, false, outerFramePaint);
                }
            } else {
                if (!b2) {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius = (float) (startAngle - endAngle);
                    } else {
                        sweepRadius = 360 - sweepRadius;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (endAngle - 360), sweepRadius, false, outerFramePaint);
                } else {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius += 360;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (startAngle - 360), sweepRadius, false, outerFramePaint);
                }
            }
        } else {
            if (outerEndPoint.x > outerStartPoint.x) {
                if (!b2) {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius += 360;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (startAngle - 360), sweepRadius, false, outerFramePaint);
                } else {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius = (float) (startAngle - endAngle);
                    } else {
                        sweepRadius = 360 - sweepRadius;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (endAngle - 360), sweepRadius, false, outerFramePaint);
                }
            } else {
                if (!b2) {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius = (float) (startAngle - endAngle);
                    } else {
                        sweepRadius = 360 - sweepRadius;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (endAngle - 360), sweepRadius, false, outerFramePaint);
                } else {
                    float sweepRadius = (float) (endAngle - startAngle);
                    if (sweepRadius < 0) {
                        sweepRadius += 360;
                    }
                    canvas.drawArc((centrePoint.x - radius) * mScale, (centrePoint.y - radius) * mScale, (centrePoint.x + radius) * mScale, (centrePoint.y + radius) * mScale, (float) (startAngle - 360), sweepRadius, false, outerFramePaint);
                }
            }
        }


    }

    /**
     * 以起点和终点的中点为圆心绘制弧线
     */
    private void drawCircle(Canvas canvas, MeasureLineCircleBean circle, Paint outerFramePaint, int color) {
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(color);
        PointF outerStartPoint = circle.getStartPoint();
        PointF outerEndPoint = circle.getEndPoint();
        PointF centrePoint = new PointF();
        float dx = Math.abs(outerStartPoint.x - outerEndPoint.x);
        float dy = Math.abs(outerStartPoint.y - outerEndPoint.y);
        if (outerEndPoint.x > outerStartPoint.x) {
            centrePoint.x = outerStartPoint.x + dx / 2;
            if (outerStartPoint.y > outerEndPoint.y) {
                centrePoint.y = outerEndPoint.y + dy / 2;
            } else {
                centrePoint.y = outerStartPoint.y + dy / 2;
            }
        } else {
            centrePoint.x = outerEndPoint.x + dx / 2;
            if (outerStartPoint.y > outerEndPoint.y) {
                centrePoint.y = outerEndPoint.y + dy / 2;
            } else {
                centrePoint.y = outerStartPoint.y + dy / 2;
            }
        }
        double startAngle = calcuateAngle(centrePoint, outerStartPoint);
        double endAngle = calcuateAngle(centrePoint, outerEndPoint);
        //终点角度为0时按360°计算
        float sweepAngle = (float) ((endAngle == 0 ? 360 : endAngle) - startAngle);
        if (sweepAngle < 0) {
            sweepAngle += 360;
        }
        float f = getDistanceBetween(centrePoint, outerStartPoint);
        float f1 = getDistanceBetween(centrePoint, outerEndPoint);
        float r;
        if (f < f1) {
            r = f;
        } else {
            r = f1;
        }
        canvas.drawArc((centrePoint.x - r) * mScale, (centrePoint.y - r) * mScale, (centrePoint.x + r) * mScale, (centrePoint.y + r) * mScale, (float) (startAngle - 360), sweepAngle, false, outerFramePaint);
    }

    /**
     * Draws a numbered badge at the middle of the dimension line. Voice-mode lines get a badge
     * four times larger: radius 96 units instead of 24, with text to match.
     */
    private void drawNumInMeasureLine(Canvas canvas, PointF sLine, PointF eLine, int seriNum, boolean isVoice) {
        if (sLine == null || eLine == null) {
            return;
        }

        String temp = String.valueOf(seriNum);
        Rect rect;
        rect = new Rect();
        Paint targetPaint = new Paint();
        PointF pointF = new PointF((sLine.x + eLine.x) / 2, (sLine.y + eLine.y) / 2);
        // The field voiceScaleCircle is reused as a per-call multiplier and changes on every badge
        // drawn.
        if (isVoice) {
            voiceScaleCircle = 4f;
        } else {
            voiceScaleCircle = 1f;
        }
        targetPaint.setTextSize(drawTextSize * voiceScaleCircle);
        targetPaint.getTextBounds(temp, 0, temp.length(), rect);
        float height = rect.height();
        // A fresh paint measures the number at the unscaled size; valuePaint then draws it scaled,
        // which also leaves valuePaint centre-aligned at the scaled size.
        canvas.drawCircle(pointF.x * mScale, pointF.y * mScale, 24 * 1 * mScale * voiceScaleCircle, solidPaint);//加粗定位点外圈
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(drawTextSize * mScale * voiceScaleCircle);
        //在测长线的中间绘制序号
        canvas.drawText(temp, pointF.x * mScale, (pointF.y + height / 2) * mScale, valuePaint);
    }

    /**
     * Angle handles: a dot with a dashed ring at each of the three points plus long crosses, in
     * mouse mode only for the crosses.
     */
    private void drawAngleCircleAndCross(Canvas mCanvas, MeasureAngle measureAngle, Paint measurePaint) {
        PointF pointF1 = measureAngle.getStartPoint();
        PointF pointF2 = measureAngle.getEndPoint();
        PointF pointF3 = measureAngle.getBasePoint();

        //端点画圆
        drawAngleCircleAndCross(mCanvas, pointF1, measurePaint);
        drawAngleCircleAndCross(mCanvas, pointF2, measurePaint);
        drawAngleCircleAndCross(mCanvas, pointF3, measurePaint);
        //端点画十字线
        drawAngleCrossLine(mCanvas, pointF1, measurePaint);
        drawAngleCrossLine(mCanvas, pointF2, measurePaint);
        drawAngleCrossLine(mCanvas, pointF3, measurePaint);
    }

    /**
     * Line handles at both ends: dot and dashed ring, or a translucent disc in touch mode, plus
     * short crosses in mouse mode.
     */
    private void drawMeasureLineCircleAndCross(Canvas mCanvas, MeasureLineBean line, Paint measurePaint) {
        PointF newStartPoint = line.getStartPoint();
        PointF newEndPoint = line.getEndPoint();
        //圆
        drawCircleAndCross(mCanvas, newStartPoint, measurePaint);
        drawCircleAndCross(mCanvas, newEndPoint, measurePaint);
        //十字线
        drawCrossLine(mCanvas, newStartPoint, measurePaint);
        drawCrossLine(mCanvas, newEndPoint, measurePaint);
    }

    /**
     * Circle handles at both chord ends and the bisector handle.
     */
    private void drawMeasureLineCircleAndCross(Canvas mCanvas, MeasureLineCircleBean circle, Paint measurePaint) {
        PointF pointF1 = circle.getStartPoint();
        PointF pointF2 = circle.getEndPoint();
        PointF pointF3 = circle.getGuidePoint2End();
        //端点画圆
        drawCircleAndCross(mCanvas, pointF1, measurePaint);
        drawCircleAndCross(mCanvas, pointF2, measurePaint);
        drawCircleAndCross(mCanvas, pointF3, measurePaint);
        //端点画十字线
        drawCrossLine(mCanvas, pointF1, measurePaint);
        drawCrossLine(mCanvas, pointF2, measurePaint);
        drawCrossLine(mCanvas, pointF3, measurePaint);
    }

    private void drawMeasureLineCircleAndTop(Canvas mCanvas, MeasureLineCircleBean circle, Paint measurePaint) {
        PointF point;
        PointF newStartPoint = circle.getStartPoint();
        PointF newEndPoint = circle.getEndPoint();
        PointF centerPoint = getCenterPoint(newStartPoint, newEndPoint);

        point = getThirdPoint(newStartPoint, newEndPoint,centerPoint);
        //圆
        drawCircleAndCross(mCanvas, point, measurePaint);
        //十字线
        drawCrossLine(mCanvas, point, measurePaint);
    }

    private PointF getThirdPoint(PointF newStartPoint,PointF newEndPoint, PointF centerPoint) {
        PointF point=new PointF();
        double angle = calcuateAngle(centerPoint,newStartPoint);
        float radian = (float) Math.toRadians(angle + 90);
        float xw = Math.abs(newStartPoint.x - newEndPoint.x);
        float yh = Math.abs(newStartPoint.y - newEndPoint.y);
        float r = (float) Math.sqrt((xw/2)*(xw/2)+(yh/2)*(yh/2));
        //以中心点为圆心、半弦长为半径，取起点方向旋转90°处的点
        point.x = (float) (centerPoint.x + Math.cos(radian) * r);
        point.y = (float) (centerPoint.y + Math.sin(radian) * r);
        return point;
    }

    /**
     * Mouse mode: a 20-unit dot and a 30-unit dashed ring. Touch mode: a 50-unit translucent disc.
     * getEditState checks a square of half side 70*mScale or 50*mScale picture units around each
     * handle, depending on item type.
     */
    private void drawCircleAndCross(Canvas mCanvas, PointF circlePoint, Paint measureLinePaint) {
        if (isMouse) {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 20 * mScale, measureLinePaint);
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 30 * mScale, dashPaint);//虚线圈
        } else {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 50 * mScale, RedPaint);
        }
    }

    /**
     * Text handles are larger (30 and 40 units); in touch mode a 140-unit translucent disc is
     * drawn instead.
     */
    private void drawTextCircleAndCross(Canvas mCanvas, PointF circlePoint, Paint measureLinePaint) {
        if (isMouse) {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 30 * mScale, measureLinePaint);
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 40 * mScale, dashPaint);//虚线圈
        } else {

            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 140 * mScale, circleTransPaint);//透明圈
        }
    }

    /**
     * Angle handles use 30 and 40 units, or a 70-unit disc in touch mode.
     */
    private void drawAngleCircleAndCross(Canvas mCanvas, PointF circlePoint, Paint measureLinePaint) {
        if (isMouse) {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 30 * mScale, measureLinePaint);
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 40 * mScale, dashPaint);//虚线圈
        } else {
            mCanvas.drawCircle(circlePoint.x * mScale, circlePoint.y * mScale, 70 * mScale, RedPaint);
        }
    }

    /**
     * Full crossLength on each side, so the cross spans 160 units; in touch mode no cross is
     * drawn.
     */
    private void drawAngleCrossLine(Canvas mCanvas, PointF Point, Paint measureExtendLinePaint) {
        if (isMouse) {
            crossLength = 80;
            mCanvas.drawLine((Point.x - crossLength) * mScale, Point.y * mScale, (Point.x + crossLength) * mScale, Point.y * mScale, measureExtendLinePaint);
            mCanvas.drawLine(Point.x * mScale, (Point.y - crossLength) * mScale, Point.x * mScale, (Point.y + crossLength) * mScale, measureExtendLinePaint);
        } else {
            crossLength = 80;
        }
    }

    /**
     * Same long cross as the angle handles, used on text handles.
     */
    private void drawTextCrossLine(Canvas mCanvas, PointF Point, Paint measureExtendLinePaint) {
        if (isMouse) {
            crossLength = 80;
            mCanvas.drawLine((Point.x - crossLength) * mScale, Point.y * mScale, (Point.x + crossLength) * mScale, Point.y * mScale, measureExtendLinePaint);
            mCanvas.drawLine(Point.x * mScale, (Point.y - crossLength) * mScale, Point.x * mScale, (Point.y + crossLength) * mScale, measureExtendLinePaint);
        } else {
            crossLength = 80;
        }
    }

    /**
     * Half crossLength on each side, so the cross spans 80 units.
     */
    private void drawCrossLine(Canvas canvas, PointF point, Paint tempPaint) {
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

    /**
     * The static idle colour must be assigned before updatePaintColor runs, because that method
     * resets finished items to mUnEditColor.
     */
    public void updateColor(int color) {
        mUnEditColor = color;
        updatePaintColor(color);
    }

    //更新文字颜色，正在编辑的文本标注随之结束编辑
    public void updateTextColor(int color) {
        // The new colour goes on textPaint and on CURRENT_LINE whatever its type; for a text note
        // being edited, the edit also ends.
        textPaint.setColor(color);
        if (CURRENT_LINE != null) {
            CURRENT_LINE.setColor(color);
            if (CURRENT_LINE.getType() == 104) {
                // A note in 301 (being dragged) or 302 (selected) is finished at 302, and the view
                // returns to the line tool in state 203.
                if (mState == 302 || mState == 301) {
                    mState = 302;
                    ((MeasureText) CURRENT_LINE).setState(302);
                    CURRENT_LINE.setEditable(false);
                    isEditable = false;
                    CURRENT_LINE = null;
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

    /**
     * Line labels go straight to drawTextValue; the point-paint argument becomes the box outline
     * paint.
     */
    private void drawText(Canvas canvas, MeasureLineBean lineBean, Paint pointPaint, Paint textPaint) {
            drawTextValue(canvas, lineBean, pointPaint, textPaint);
    }

    //绘制辅助线
    private void drawRealGuideLine(Canvas canvas, PointF from, PointF to, Paint pointPaint, int color) {
        // Draws the extension line from a measured point (from) through its guide point (to) and
        // guideLength past it. Example: from (0,0) and to (30,40) give slope 4/3 and cos 0.6, so
        // the line ends at (36,48).
        float rate = getRatio(from.x, from.y, to.x, to.y);   //两点的斜率
        float addY = getOffset(rate, from.x, from.y);  //y = kx+b   b的值
        //两条线的斜率是一样的。
        double a = Math.atan((to.y - from.y) / (to.x - from.x));  //角度
        float mX, mY; //辅助线上点的坐标
        //配置辅助线的画笔
        pointPaint.setColor(color);
        pointPaint.setStrokeWidth(lineWidth * mScale);
        // atan loses the direction, so the sign of the x step comes from the x order of the two
        // points, and y follows from the line equation.
        if (to.x - from.x > 0) {
            mX = (float) (to.x + Math.cos(a) * guideLength);
            mY = mX * rate + addY;
        } else if (to.x - from.x < 0) {
            mX = (float) (to.x - Math.cos(a) * guideLength);
            mY = mX * rate + addY;
        } else if (to.x - from.x == 0) {
            // A vertical extension moves straight up or down by guideLength.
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
        // The slope is recomputed to the extended end for the outline offsets; getRatio returns 0
        // for vertical as well as horizontal lines.
        rate = getRatio(from.x, from.y, mX, mY);  //辅助线的斜率
        // Scales the outline width when strokes are scaled with the picture.
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (isNeedStroke()) {
            // Each outline is shifted half the stroke width perpendicular to the line, using the
            // sine and cosine of its angle; which sign pairs with which depends on the slope's
            // sign.
            if (rate != 0) {
                double atan = Math.abs(Math.atan(rate));
                double deltaX = Math.cos(atan) * pointPaint.getStrokeWidth() / 2;
                double deltaY = Math.sin(atan) * pointPaint.getStrokeWidth() / 2;
                if (rate > 0) {
                    canvas.drawLine((float) (from.x * mScale - deltaY), (float) (from.y * mScale + deltaX), (float) (mX * mScale - deltaY), (float) (mY * mScale + deltaX), otherLinePaint);
                    canvas.drawLine((float) (from.x * mScale + deltaY), (float) (from.y * mScale - deltaX), (float) (mX * mScale + deltaY), (float) (mY * mScale - deltaX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (from.x * mScale + deltaY), (float) (from.y * mScale + deltaX), (float) (mX * mScale + deltaY), (float) (mY * mScale + deltaX), otherLinePaint);
                    canvas.drawLine((float) (from.x * mScale - deltaY), (float) (from.y * mScale - deltaX), (float) (mX * mScale - deltaY), (float) (mY * mScale - deltaX), otherLinePaint);
                }
            } else {
                // For slope 0 the outlines shift diagonally by half the stroke width on both axes,
                // which covers both horizontal and vertical lines.
                canvas.drawLine(from.x * mScale - pointPaint.getStrokeWidth() / 2, from.y * mScale - pointPaint.getStrokeWidth() / 2, mX * mScale - pointPaint.getStrokeWidth() / 2, mY * mScale - pointPaint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(from.x * mScale + pointPaint.getStrokeWidth() / 2, from.y * mScale + pointPaint.getStrokeWidth() / 2, mX * mScale + pointPaint.getStrokeWidth() / 2, mY * mScale + pointPaint.getStrokeWidth() / 2, otherLinePaint);
            }
        }
        // The extension line itself is drawn last, over its outlines.
        canvas.drawLine(from.x * mScale, from.y * mScale, mX * mScale, mY * mScale, pointPaint);
    }

    private PointF getRotateCenterPoint(PointF from, PointF to, List<PointF> linePoints) {
        PointF rotatePoint;
        if (from.x == to.x) {  //垂直于x轴
            if (linePoints.get(0).x > from.x) {  //虚线在中线的右侧
                rotatePoint = linePoints.get(3);
            } else {  //虚线在中线的左侧
                rotatePoint = linePoints.get(2);
            }
        } else if (from.y == to.y) {  //平行于x轴
            if (linePoints.get(0).y > from.y) {   //虚线在中线的下侧
                rotatePoint = linePoints.get(1);
            } else {//虚线在中线的上测
                rotatePoint = linePoints.get(0);
            }
        } else {
            float oldk = (to.y - from.y) / (to.x - from.x);
            if (oldk > 0) {  //倾斜度为正  根据虚线的位置来测试。
                if (from.x > linePoints.get(0).x) {   //虚线在line的左侧。
                    rotatePoint = linePoints.get(1);
                } else {
                    rotatePoint = linePoints.get(1);
                }
            } else {  //倾斜度为负
                if (from.x > linePoints.get(0).x) {   //虚线在line的左侧。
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
            if (end.x + mLargeTextWidth > mPicWidth) {
                points.add(new PointF(end.x - mSmallTextWidth, end.y));
                points.add(new PointF(end.x - mLargeTextWidth, end.y));
            } else {
                points.add(new PointF(end.x + mSmallTextWidth, end.y));
                points.add(new PointF(end.x + mLargeTextWidth, end.y));
            }
        } else if (center.y == end.y) { //平行于x轴
            if (end.y - mLargeTextWidth < 0) {
                points.add(new PointF(end.x, end.y + mSmallTextWidth));
                points.add(new PointF(end.x, end.y + mLargeTextWidth));
            } else {
                points.add(new PointF(end.x, end.y - mSmallTextWidth));
                points.add(new PointF(end.x, end.y - mLargeTextWidth));
            }
        } else {
            double rotateDegree = Math.atan((end.y - center.y) / (end.x - center.x));
            PointF point1 = getVerticalRotatePoint(end, (float) (mSmallTextWidth * Math.cos(rotateDegree)),
                    (float) (mSmallTextWidth * Math.sin(rotateDegree)));
            points.add(point1);
            PointF point2 = getVerticalRotatePoint(end, (float) (mLargeTextWidth * Math.cos(rotateDegree)),
                    (float) (mLargeTextWidth * Math.sin(rotateDegree)));
            points.add(point2);
        }
        return points;
    }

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
            oldk = (to.y - from.y) / (to.x - from.x);
            if (oldk > 0) {  //倾斜度为正  根据虚线的位置来测试。
                if (from.x > linePoints.get(0).x) {   //虚线在line的左侧。
                    degree = 180 - (float) (Math.atan(oldk) * 180 / Math.PI);
                } else {
                    degree = 90 - (float) (Math.atan(oldk) * 180 / Math.PI);
                }
            } else {  //倾斜度为负
                if (from.x > linePoints.get(0).x) {   //虚线在line的左侧。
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
        // A circle label, laid out like drawTextValue: a box of the text width plus 50 by the text
        // height plus 65 (180 by 90 when empty), placed beside the midpoint of from–to and turned
        // to the line's angle.
        if (TextUtils.isEmpty(inputValue)) {
            inputValue = "";
        }
        Rect rect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(inputValue, 0, inputValue.length(), rect);
        float height = rect.height();
        float width = rect.width();
        // The sizes go into the shared RECT fields, which getVerticalEndPoints and
        // getVerticalEndPoints1 read below.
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
        PointF center = new PointF((from.x + to.x) / 2, (from.y + to.y) / 2);
        PointF point1;
        PointF point2;
        // A vertical line has no finite slope, so both box anchors sit half a box width above and
        // below the midpoint and the -90° corner variant is used.
        if (to.x == from.x) {
            point1 = new PointF(to.x, center.y - RECT_WIDTH / 2);
            point2 = new PointF(to.x, center.y + RECT_WIDTH / 2);
            endPoints = getVerticalEndPoints1(point1, center);
            startPoints = getVerticalEndPoints1(point2, center);
        } else {
            // Otherwise the anchors sit half a box width either side of the midpoint along the
            // line, found from the line equation at x ± halfWidth*cos(angle).
            rate = getRatio(from.x, from.y, to.x, to.y);  //两点的斜率
            addY = getOffset(rate, from.x, from.y);  //y = kx+b   b的值
            rotateDegree = Math.atan((from.y - to.y) / (from.x - to.x));  //角度
            float halfWidth = (float) (RECT_WIDTH / 2 * Math.cos(rotateDegree));
            point1 = getDurY(rate, center.x - halfWidth, addY);
            point2 = getDurY(rate, center.x + halfWidth, addY);
            endPoints = getVerticalEndPoints(point1, center);
            startPoints = getVerticalEndPoints(point2, center);
        }
        int padding = 10;
        // If the far corners of the box would fall outside the picture, the corners are recomputed
        // on the other side of the line with the -90° variant, and the box is turned a further 180
        // degrees.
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
            // The box is laid out to the right of and below its anchor and then rotated about it,
            // so the extra 180 degrees puts it on the other side of the line.
            canvas.rotate((float) (rotateDegree * 180 / Math.PI + 180), startPoints.get(0).x * mScale, startPoints.get(0).y * mScale);
            RectF textRect = new RectF(startPoints.get(0).x * mScale, (startPoints.get(0).y + padding) * mScale, (startPoints.get(0).x + RECT_WIDTH) * mScale, (startPoints.get(0).y + RECT_HEIGHT - padding) * mScale);
            canvas.drawRoundRect(textRect, padding * mScale, padding * mScale, pointPaint);
            canvas.drawRoundRect(textRect, padding * mScale, padding * mScale, solidPaint);
            canvas.restore();
        } else {   //点在图片内部
            // center.x equals point1.x only for a vertical line, which gets a fixed 90-degree
            // turn.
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
        // The hit region uses the four computed corners in picture units, matching what
        // getEditState tests for the label.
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
        line.setSelectRegions(regions);
        // The text is centred in the box and turned by the same angle as the box.
        textPaint.setColor(line.getColor());
        if (to.x == from.x) {  //垂直于x轴
            canvas.save();
            canvas.rotate(90, textRectCenterX * mScale, textRectCenterY * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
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

    /**
     * Draws a line's value in a box beside the middle of its dimension line and stores two select
     * regions. Example: guide points (100,200) and (300,200) with a 60 by 24 value give a 110 by
     * 89 box with corners at y 210 and 299 below the line, and text centred at (200,254.5).
     */
    private void drawTextValue(Canvas canvas, MeasureLineBean _line, Paint unFillPaint, Paint textPaint) {
        if (_line.getGuidPoint2Start() == null || _line.getGuidePoint2End() == null) {
            return;
        }
        PointF start = _line.getGuidPoint2Start();
        PointF end = _line.getGuidePoint2End();
        String value = _line.getMeasureValue();
        if (TextUtils.isEmpty(value)) {
            value = "";
        } else {
            // A known line name adds a short prefix such as "W: " or "H: " before the value; other
            // names leave the value unchanged.
            if (_line != null && !TextUtils.isEmpty(_line.getLine_name())) {
                Log.e("lineName", "lineName3:" + _line.getLine_name());
                if (_line.getLine_name().equals("宽")) {
                    value = "W: " + value;
                } else if (_line.getLine_name().equals("高")) {
                    value = "H: " + value;
                } else if (_line.getLine_name().equals("深")) {
                    value = "D: " + value;
                } else if (_line.getLine_name().equals("地台高度")) {
                    value = "F: " + value;
                } else if (_line.getLine_name().equals("宽2")) {
                    value = "W2: " + value;
                } else if (_line.getLine_name().equals("宽3")) {
                    value = "W3: " + value;
                } else if (_line.getLine_name().equals("高2")) {
                    value = "H2: " + value;
                } else if (_line.getLine_name().equals("高3")) {
                    value = "H3: " + value;
                }else if (_line.getLine_name().equals("深1")) {
                    value = "D1: " + value;
                }else if (_line.getLine_name().equals("深2")) {
                    value = "D2: " + value;
                }else if (_line.getLine_name().equals("深3")) {
                    value = "D3: " + value;
                }
            }
        }
        // Measured at the unscaled size so the box is in picture units; the paint is switched to
        // the scaled size afterwards for drawing.
        Rect bounds = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(value, 0, value.length(), bounds);
        float textHeight = bounds.height();
        float textWidth = bounds.width();

        // 60 by 24 text gives 110 by 89; an empty value gives 180 by 90 so the box is still
        // clickable.
        RECT_WIDTH = !TextUtils.isEmpty(value) ? (int) (textWidth + 50) : 180;
        RECT_HEIGHT = !TextUtils.isEmpty(value) ? (int) (textHeight + 65) : 90;
        textPaint.setTextSize(drawTextSize * mScale);

        PointF middle = new PointF((start.x + end.x) / 2, (start.y + end.y) / 2);//线的中间点
        PointF s = null, e = null;
        double angle = 0;
        List<PointF> sStart = null, sEnd = null;
        // For a vertical line the box anchors sit above and below the midpoint, and the -90°
        // variant places the box on the right-hand side.
        if (end.x == start.x) { //线和X轴垂直
            s = new PointF(end.x, middle.y - RECT_WIDTH / 2);
            e = new PointF(end.x, middle.y + RECT_WIDTH / 2);
            sStart = getVerticalEndPoints1(s, middle);
            sEnd = getVerticalEndPoints1(e, middle);

        } else {

            // Anchors half a box width either side of the midpoint along the line: in the example,
            // x1 = 145 and x2 = 255.
            float k = getRatio(start.x, start.y, end.x, end.y);
            float b = getOffset(k, start.x, start.y);
            float w = RECT_WIDTH / 2;
            angle = Math.atan((start.y - end.y) / (start.x - end.x));//弧度
            double cos = Math.cos(angle);
            float x1 = middle.x - (float) (w * cos);

            float x2 = middle.x + (float) (w * cos);
            s = getDurY(k, x1, b);
            e = getDurY(k, x2, b);
            sStart = getVerticalEndPoints(s, middle);
            sEnd = getVerticalEndPoints(e, middle);

        }

        // 文字中心
        float newTextX;
        float newTextY;

        //如果旋转的矩形会出去边框,重新旋转
        if ((sEnd.get(1).x < 0) || (sEnd.get(1).x > mPicWidth) ||
                (sStart.get(1).x < 0) || (sStart.get(1).x > mPicWidth) ||
                (sEnd.get(1).y < 0) || (sEnd.get(1).y > mPicHeight) ||
                (sStart.get(1).y < 0) || (sStart.get(1).y > mPicHeight)
        ) {
            // In the example, a picture only 250 tall fails the check (299 > 250), so the corners
            // are rebuilt at y 190 and 101 and the box is drawn above the line.
            sStart = getVerticalEndPoints1(s, middle);
            sEnd = getVerticalEndPoints1(e, middle);
            List<PointF> lastRotateStartPoint = getVerticalEndPoints1(middle, s);

            newTextX = (lastRotateStartPoint.get(0).x + lastRotateStartPoint.get(1).x) / 2;
            newTextY = (lastRotateStartPoint.get(0).y + lastRotateStartPoint.get(1).y) / 2;

            canvas.save();
            // Turned by the line angle plus 180 degrees about the anchor, so the box, laid out to
            // the right and below, lands on the other side.
            canvas.rotate((float) (180 + angle * 180 / Math.PI), sEnd.get(0).x * mScale, sEnd.get(0).y * mScale);
            RectF rectF = new RectF(
                    sEnd.get(0).x * mScale,
                    (sEnd.get(0).y + 10) * mScale,
                    (sEnd.get(0).x + RECT_WIDTH) * mScale,
                    (sEnd.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, unFillPaint);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();

        } else {

            // Only a vertical line makes middle.x equal s.x, giving a plain 90-degree turn.
            if (middle.x == s.x) {
                List<PointF> centerPoints = getVerticalEndPoints1(middle, s);
                newTextX = (centerPoints.get(0).x + centerPoints.get(1).x) / 2;
                newTextY = (centerPoints.get(0).y + centerPoints.get(1).y) / 2;

                canvas.save();
                canvas.rotate(90f, sStart.get(1).x * mScale, sStart.get(1).y * mScale);

                RectF rectF = new RectF(
                        sStart.get(1).x * mScale,
                        (sStart.get(1).y + 10) * mScale,
                        (sStart.get(1).x + RECT_WIDTH) * mScale,
                        (sStart.get(1).y + RECT_HEIGHT - 10) * mScale);

                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, unFillPaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

                canvas.restore();

            } else {
                // Text centre: the midpoint of the two perpendicular points from the line's
                // middle, here (200,210) and (200,299), giving (200,254.5).
                List<PointF> centerPoints = getVerticalEndPoints(middle, s);
                newTextX = (centerPoints.get(0).x + centerPoints.get(1).x) / 2;
                newTextY = (centerPoints.get(0).y + centerPoints.get(1).y) / 2;

                canvas.save();
                // 弧度转角度
                canvas.rotate((float) (angle * 57.29577951308232), sStart.get(0).x * mScale, sStart.get(0).y * mScale);
                RectF rectF = new RectF(
                        sStart.get(0).x * mScale,
                        (sStart.get(0).y + 10) * mScale,
                        (sStart.get(0).x + RECT_WIDTH) * mScale,
                        (sStart.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, unFillPaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }


        // 该矩形的所有顶点
        Path rectPath = new Path();
        // The box corners in order, so the closed path outlines the label area.
        rectPath.moveTo(sStart.get(0).x, sStart.get(0).y);
        rectPath.lineTo(sStart.get(1).x, sStart.get(1).y);
        rectPath.lineTo(sEnd.get(1).x, sEnd.get(1).y);
        rectPath.lineTo(sEnd.get(0).x, sEnd.get(0).y);
        rectPath.close();
        Region textRegion = new Region();
        textRegion.setPath(rectPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        //线段的区域
        Path linePath = new Path();
        // A band 10 units either side of the dimension line in x, which makes the line itself
        // clickable.
        linePath.moveTo(start.x - 10, start.y);
        linePath.lineTo(start.x + 10, start.y);
        linePath.lineTo(end.x + 10, end.y);
        linePath.lineTo(end.x - 10, end.y);
        linePath.close();
        Region lineRegion = new Region();
        lineRegion.setPath(linePath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));


        // The label region is stored both as the text region and first in the select list;
        // startDraw's checks read only the first entry, while getSelectedMeasuredLine tries every
        // entry.
        _line.setTextRegion(textRegion);
        List<Region> selectRegions = new ArrayList<>();
        selectRegions.add(textRegion);
        selectRegions.add(lineRegion);
        _line.setSelectRegions(selectRegions);

        textPaint.setColor(_line.getColor());

        // Text is turned by the same angle as its box, about its own centre.
        if (end.x == start.x) {
            canvas.save();
            canvas.rotate(90f, newTextX * mScale, mScale * newTextY);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            canvas.drawText(value, newTextX * mScale, (newTextY + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {

            canvas.save();
            // 弧度转角度
            canvas.rotate((float) (angle * 57.29577951308232), newTextX * mScale, mScale * newTextY);
            canvas.drawText(value, newTextX * mScale, (newTextY + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }
    /**
     * Returns two points at spaceBetweenLineAndRect and at that plus RECT_HEIGHT from start,
     * turned 90 degrees clockwise on screen from the start-to-end direction. For a horizontal line
     * this puts them below it: (145,210) and (145,299) in the drawTextValue example.
     */
    private List<PointF> getVerticalEndPoints(PointF start, PointF end) {
        List<PointF> points = new ArrayList<>();
        // 线和x垂直的情况
        if (start.x == end.x) {
            points.add(getRotatePoints(start, 0, spaceBetweenLineAndRect));
            points.add(getRotatePoints(start, 0, spaceBetweenLineAndRect + RECT_HEIGHT));

        } else {
            double angle = Math.atan((start.y - end.y) / (start.x - end.x));//弧度
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            // The offset is laid along the line first and then rotated 90 degrees about start by
            // getRotatePoints.
            points.add(getRotatePoints(start, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin)));
            points.add(getRotatePoints(start, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * cos), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * sin)));

        }
        return points;
    }

    /**
     * Same as getVerticalEndPoints but turned the other way, which puts the points on the opposite
     * side of the line: above a horizontal line, to the right of a vertical one.
     */
    private List<PointF> getVerticalEndPoints1(PointF start, PointF end) {
        List<PointF> points = new ArrayList<>();
        // 线和x垂直的情况
        if (start.x == end.x) {
            points.add(getRotatePoints1(start, 0, spaceBetweenLineAndRect));
            points.add(getRotatePoints1(start, 0, spaceBetweenLineAndRect + RECT_HEIGHT));

        } else {
            double angle = Math.atan((start.y - end.y) / (start.x - end.x));//弧度
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            points.add(getRotatePoints1(start, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin)));
            points.add(getRotatePoints1(start, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * cos), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * sin)));

        }
        return points;
    }


    /**
     * 旋转后的坐标(绕centerPoint旋转90度)
     */
    private PointF getRotatePoints(PointF centerPoint, float x, float y) {
        float[] pts = new float[]{centerPoint.x + x, centerPoint.y + y};
        float[] dst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, centerPoint.x, centerPoint.y);
        matrix.mapPoints(dst, pts);
        return new PointF(dst[0], dst[1]);
    }


    /**
     * 旋转后的坐标(绕centerPoint旋转-90度)
     */
    private PointF getRotatePoints1(PointF centerPoint, float x, float y) {
        float[] pts = new float[]{centerPoint.x + x, centerPoint.y + y};
        float[] dst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, centerPoint.x, centerPoint.y);
        matrix.mapPoints(dst, pts);
        return new PointF(dst[0], dst[1]);
    }

    /**
     * 更新父view的大小、缩放和测量图的宽高
     */
    public void updateSize(float picLeft, float picTop, float right, float bottom, float scale, float picWidth, float picHeight) {
        // Must run before drawing or input: onDraw needs a non-zero picture size, and the click
        // and move conversions use the offset and scale stored here.
        mParentLeft = picLeft;
        mParentTop = picTop;
        mParentRight = right;
        mParentBottom = bottom;
        mScale = scale;
        mPicHeight = picHeight;
        mPicWidth = picWidth;
    }

    /**
     * Records gesture flags for the next startDraw and onMoveEvent: tab, multi-finger, and the
     * cancel request for a line's second click. The point is not used here.
     */
    public void onMouseClick(PointF point, String tab, boolean isMoreDown, boolean isCancle) {
        this.isMoreDown=isMoreDown;
        this.tab=tab;
        this.isCancle=isCancle;
    }

    /**
     * Entry for a click that is already in picture coordinates. It marks the view changed, pulls
     * out-of-range points inside and hands them to startDraw.
     */
    public void onMouseClick(PointF point) {
        /**
         * 绘画圆心/点击
         */
        isChanged=true;

        //点超过图像边框了，改变圆心位置
        if (point.x < 0) {
            // Each out-of-range coordinate, checked in the order x<0, y<0, x>width, y>height, is
            // pulled 10 units inside. The caller's PointF is changed in place.
            point.x = 10;
        }
        if (point.y < 0) {
            point.y = 10;
        }
        // Example: with a picture 1000 wide, x 1200 becomes 990, and x -5 becomes 10 through the
        // earlier check.
        if (point.x > mPicWidth) {
            point.x = mPicWidth - 10;
        }
        if (point.y > mPicHeight) {
            point.y = mPicHeight - 10;
        }
        startDraw(point);
    }


    /**
     * Click on the floating mouse button. It switches to the text tool, computes the cursor centre
     * at the button's pointing corner and places a note there if it falls on the picture.
     */
    public void onMouseClick(View v, MouseButtonFuchi buttonFuchi) {
        isChanged=true;
        if (v.getId() == R.id.mouse_btn) {
            changeTool(104);
            isAudioBlue=false;
            // 算的是鼠标圆心的坐标
            float x = 0;
            float y = 0;

            // 鼠标圆心到按钮边缘的距离
            int inset = 26;

            // The inset from the corner to the cursor centre is 26 when is720 is set and 44
            // otherwise; isTop and isLeft pick the corner.
            if (is720) {
                if (buttonFuchi.isTop) {
                    if (buttonFuchi.isLeft) {
                        x = v.getX() + inset;
                        y = v.getY() + inset;
                    } else {
                        x = v.getX() + buttonFuchi.getWidth() - inset;
                        y = v.getY() + inset;
                    }
                } else {
                    if (buttonFuchi.isLeft) {
                        x = v.getX() + inset;
                        y = v.getY() + buttonFuchi.getHeight() - inset;
                    } else {
                        x = v.getX() + buttonFuchi.getWidth() - inset;
                        y = v.getY() + buttonFuchi.getHeight() - inset;
                    }
                }
            } else {
                inset = 44;
                if (buttonFuchi.isTop) {
                    if (buttonFuchi.isLeft) {
                        x = v.getX() + inset;
                        y = v.getY() + inset;
                    } else {
                        x = v.getX() + buttonFuchi.getWidth() - inset;
                        y = v.getY() + inset;
                    }
                } else {
                    if (buttonFuchi.isLeft) {
                        x = v.getX() + inset;
                        y = v.getY() + buttonFuchi.getHeight() - inset;
                    } else {
                        x = v.getX() + buttonFuchi.getWidth() - inset;
                        y = v.getY() + buttonFuchi.getHeight() - inset;
                    }
                }

            }
            // Example: button at (500,300), 120 wide, top-right corner, inset 44 gives (576,344).
            mouseX = x;
            mouseY = y;
            // With mParentLeft 40, mParentTop 20 and mScale 0.8, (576,344) becomes (670,405) in
            // picture units.
            float x1 = (mouseX - mParentLeft) / mScale;
            float y1 = (mouseY - mParentTop) / mScale;
            // A cursor left of or above the picture, or beyond its size, is ignored.
            if (x1 < 0 || y1 < 0) {
                return;
            }
            if (x1 > mPicWidth || y1 > mPicHeight) {
                return;
            }
            startDraw(new PointF(x1, y1));
        }
    }



    // 状态码：200 初始，201/202 画点1/点2，203 未选中，205 显示数值，208 输入数值，
    // 301/302/303 文字，401~406 测角，209 选中编辑
    private void startDraw(PointF pointF) {
        // Any click empties the stack that resumeFlagLine restores from.
        clearResumeFlagLine();
        // With an editable current item, the click's position picks a handle, the label or an exit
        // through getEditState; otherwise the click selects an item or feeds the active tool.
        if (isEditable) {// 编辑状态
            // getEditState returns 0 for types it does not handle, such as voice markers, which
            // then take the generic exit below.
            mState = getEditState(pointF, CURRENT_LINE);
            if (CURRENT_LINE.getType() == 101) {// 直线编辑状态
                // A click outside the line's handles and label ends the edit, unless it falls on
                // the label region of any line, in which case the click is ignored and the edit
                // continues.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 101) {// 线的绘画
                                if (lines != null && lines.get(i) != null && lines.get(i).getSelectRegions() != null) {
                                    Region mLineRegion = lines.get(i).getSelectRegions().get(0);
                                    if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                        isChangeState = false;
                                        break;
                                    }
                                }
                            }
                        }
                        // The line is finished at 205 and stays in lines; only the selection ends.
                        if (isChangeState) {
                            ((MeasureLineBean) CURRENT_LINE).setState(205);// 画点结束调整大小方向
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureLineBean) CURRENT_LINE).setState(205);// 画点结束调整大小方向
                    }

                    // These fields end the edit; the exact order is not important as long as
                    // CURRENT_LINE is cleared last.
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    // An end handle was hit (206 start, 207 end); onMoveEvent now moves that end
                    // until the next click.
                    invalidate();
                    showCancel();
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 208) {// 文字
                    // Clicking the label asks the host for a value. The line leaves edit mode, but
                    // CURRENT_LINE stays set so that updateValue can store the answer on it.
                    if (inputActionListener != null) {
                        String text = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                        String name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        inputActionListener.inputAction(text, name);
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            } else if (CURRENT_LINE.getType() == 102) {// 测角
                // Angle clicks: 404 (outside) ends the edit with the angle at 406; 401, 402 and
                // 403 start dragging the start, end or vertex; 405 (label) asks for a value.
                if (mState == 404) {
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    mCurrentToolType = 101;
                    mState = 203;
                } else if (mState == 403) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 401) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 402) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 405) {
                    // As with lines, CURRENT_LINE is kept after the prompt so updateValue can
                    // store the angle value.
                    if (inputActionListener != null) {
                        String text = ((MeasureAngle) CURRENT_LINE).getMeasureValue();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        inputActionListener.inputAngleValue(text);
                    }
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            } else if (CURRENT_LINE.getType() == 104) {// 文字状态下
                // Text: 301 means the drag handle was hit. Mouse mode makes the note draggable; a
                // touch "down" makes it draggable and marks a text edit; any other single-finger
                // touch opens the text prompt.
                if (mState == 301) {// 非编辑状态下
                    // The colour and font size are set back to their own values, which leaves them
                    // unchanged.
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        invalidate();
                        showCancel();
                    } else if ("down".equals(tab) || isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        isTextEdit = true;
                        invalidate();
                        showCancel();
                    } else {
                        if (inputActionListener != null) {
                            String text = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(text))
                                text = "";
                            int size = ((MeasureText) CURRENT_LINE).getFont_size();
                            int color = ((MeasureText) CURRENT_LINE).getColor();
                            // Multi-finger gestures and "down" events do not open the prompt.
                            if (!isMoreDown && !"down".equals(tab)) {
                                inputActionListener.inputTextContent(text, size, color);
                                ((MeasureText) CURRENT_LINE).setState(303);
                                CURRENT_LINE.setEditable(false);
                                isEditable = false;
                                invalidate();
                                showCancel();
                            }
                        }

                    }

                } else if (mState == 302) {// 编辑状态下
                    // Leaving a note that was put into drag mode by a touch "down" opens the
                    // prompt, unless the host has reported a move through setTextMove; otherwise
                    // the edit ends and the view returns to the line tool.
                    if (isTextEdit && !isMove) {
                        String text = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        inputActionListener.inputTextContent(text, size, color);
                        ((MeasureText) CURRENT_LINE).setState(303);
                        CURRENT_LINE.setEditable(false);
                        isEditable = false;
                        invalidate();
                        showCancel();
                    } else {
                        ((MeasureText) CURRENT_LINE).setState(302);
                        // The note stays in lines at 302, the idle state drawn with its own
                        // colour.
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = false;
                        isTextEdit = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                    }

                } else if (mState == 303) {// 文字正常状态，再次点中
                    // Clicking inside the note opens the prompt in mouse mode, and in touch mode
                    // only for single-finger events that are not "down".
                    if (inputActionListener != null) {
                        String text = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        if (isMouse) {
                            inputActionListener.inputTextContent(text, size, color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        } else if (!isMoreDown && !"down".equals(tab)) {
                            inputActionListener.inputTextContent(text, size, color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        }
                    }
                }
            } else if (CURRENT_LINE.getType() == 105) {// 拆文字
                // Marker text: 301 (handle) makes it draggable and 302 (outside) ends the edit; a
                // 303 click inside the box changes nothing.
                if (mState == 301) {
                    ((MeasureChaiText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(true);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = true;
                    invalidate();
                    showCancel();
                } else if (mState == 304) {
                    ((MeasureChaiText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(true);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = true;
                    invalidate();
                    showCancel();
                } else if (mState == 302) {
                    ((MeasureChaiText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    mCurrentToolType = 101;
                    mState = 203;
                }
            } else if (CURRENT_LINE.getType() == 103) {// 圈
                // Circles follow the same pattern as lines, but a finished circle is stored at
                // 211, and the arc button is hidden as well.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 103) {// 圈里面的画
                                Region mLineRegion = lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureLineCircleBean) CURRENT_LINE).setState(211);// 画点结束调整大小方向
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(211);// 画点结束调整大小方向
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                        inputActionListener.showArc(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 208) {// 圈编辑文字
                    // The label prompt passes the chord, height and R values, each empty when
                    // unset; CURRENT_LINE stays for the three-string updateValue.
                    if (inputActionListener != null) {
                        String text = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValue();
                        String textH = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueH();
                        String textR = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueR();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        if (TextUtils.isEmpty(textH)) {
                            textH = "";
                        }
                        if (TextUtils.isEmpty(textR)) {
                            textR = "";
                        }
                        inputActionListener.inputArcAction(text, textH, textR);
                    }
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                } else if (mState == 210) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                }
            } else if (CURRENT_LINE.getType() == 107) {// 语音
                // Voice markers: a click outside every voice marker ends the edit and hides the
                // play button; any other click ends it through cancelLine.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 107) {
                                Region mLineRegion = lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else {
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    // getEditState returns 0 for voice markers, so every click that is not handled
                    // above ends here.
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    cancelLine();
                }
            } else if (CURRENT_LINE.getType() == 91) {// PIC
                // Pictures: a click outside ends the edit. Right after selection the item is in
                // 209, so this click's hit test picks what the following drags move; any later
                // click records its state and ends the edit through cancelLine.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 91) {// PIC里面的画
                                Region mLineRegion = lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureImageBean) CURRENT_LINE).setState(203);
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureImageBean) CURRENT_LINE).setState(203);
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (((MeasureImageBean) CURRENT_LINE).getState() == 209) {
                    // 绘制过程
                    ((MeasureImageBean) CURRENT_LINE).setState(mState);
                    // The item keeps the handle or body state just picked, which onMoveEvent reads
                    // as mState.
                    CURRENT_LINE.setEditable(true);
                    isEditable = true;
                } else if (mState == 206 || mState == 211
                        || mState == 207
                        || mState == 212
                        || mState == 208) {
                    ((MeasureImageBean) CURRENT_LINE).setState(mState);
                    // Every state reached here ends the edit the same way as the final else
                    // branch.
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    cancelLine();
                } else {
                    ((MeasureImageBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    cancelLine();
                }
            } else if (CURRENT_LINE.getType() == 90) {// IRREG
                // Irregular images behave exactly like pictures, with the same corner and body
                // codes.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 90) {// IRREG里面的画
                                Region mLineRegion = lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureIrregBean) CURRENT_LINE).setState(203);
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureIrregBean) CURRENT_LINE).setState(203);
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (((MeasureIrregBean) CURRENT_LINE).getState() == 209) {
                    // 绘制过程
                    ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(true);
                    isEditable = true;
                } else if (mState == 206 || mState == 211
                        || mState == 207
                        || mState == 212
                        || mState == 208) {
                    ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    cancelLine();
                } else {
                    ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    cancelLine();
                }
            } else if (CURRENT_LINE.getType() == 92) {// POLYGON
                // Polygons behave like pictures, but corners use 204 to 207 and the body 208.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 92) {// POLYGON里面的画
                                Region mLineRegion = lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasurePolygonBean) CURRENT_LINE).setState(203);
                        } else {
                            return;
                        }
                    } else {
                        ((MeasurePolygonBean) CURRENT_LINE).setState(203);
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (((MeasurePolygonBean) CURRENT_LINE).getState() == 209) {
                    // 绘制过程
                    ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                    // The first click after selection picks the corner or body to drag.
                    CURRENT_LINE.setEditable(true);
                    isEditable = true;
                } else if (mState == 208 || mState == 204
                        || mState == 205
                        || mState == 206
                        || mState == 207) {
                    ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                    // Any later click ends the edit; cancelLine clears CURRENT_LINE and sets
                    // mState back to 203.
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    cancelLine();
                } else {
                    ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    cancelLine();
                }
            }
        } else {// 说明没有点的新状态
            // getSelectedMeasuredLine returns null while CURRENT_LINE is set, which sends clicks
            // during placement to the tool branches below; on a hit it also sets mState for most
            // types.
            IMeasureItem measureItem = getSelectedMeasuredLine(pointF);
            // Selecting makes the item editable and current, usually recoloured to the edit
            // colour, shows the delete button and, through showCancel, the cancel button.
            if (measureItem != null && !isAudioBlue) {// 点选成功
                // Polygons, pictures and irregular images are selected into 209, so the next
                // click's hit test picks a corner or the body.
                if (measureItem.getType() == 92) {// 多边形
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 209;// 给予状态
                    ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 101) {// 直线绘制
                    // Lines and circles are not selected while mState says a line is between its
                    // clicks.
                    if (mState != 201 && mState != 202) {
                        isEditable = true;
                        CURRENT_LINE = measureItem;
                        measureItem.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineBean) CURRENT_LINE).setState(203);
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                } else if (measureItem.getType() == 102) {// 测角变换为编辑测角
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 104) {// 非编辑的文字
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    // Text notes keep their own colour when selected; they enter 302, the editable
                    // idle state.
                    measureItem.setColor(measureItem.getColor());
                    CURRENT_LINE.setFont_size(measureItem.getFont_size());
                    CURRENT_LINE.setEditable(true);
                    ((MeasureText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 105) {// 拆文字
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    // Marker text is always red, selected or not.
                    measureItem.setColor(Color.RED);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 103) {// 圆编辑过程
                    // A selected circle starts at 203, the state in which its handles and label
                    // are tested.
                    if (mState != 201 && mState != 202) {
                        isEditable = true;
                        CURRENT_LINE = measureItem;
                        measureItem.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(203);
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                } else if (measureItem.getType() == 107) {
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    // A selected voice marker enters 205, which is the state drawMeasureVoice
                    // draws for editable markers, and its URL is handed to the play button.
                    mState = 205;// 给予状态
                    ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                    voiceUrl= ((MeasureVoiceBean) CURRENT_LINE).getUrl();

                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                } else if (measureItem.getType() == 91) {
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    // Pictures and irregular images wait in 209 for the click that picks a corner
                    // or the body.
                    mState = 209;// 给予状态
                    ((MeasureImageBean) CURRENT_LINE).setState(mState);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 90) {
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 209;// 给予状态
                    ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                }
            } else {// 测量状态
                // Polygon tool: one click in state 203 places the shape and returns to the line
                // tool. Any other state just resets to the line tool.
                if (mCurrentToolType == 92) {
                    // State 203 is what changeTool(type, polygonType) leaves.
                    if (mState == 203) {
                        CURRENT_LINE = new MeasurePolygonBean();
                        ((MeasurePolygonBean) CURRENT_LINE).setPolygonType(polygonType);
                        ((MeasurePolygonBean) CURRENT_LINE).setPointAll(pointF);
                        // A triangle uses corners (-80,-80), (+80,+80) and (+80,-80) from the
                        // click, and a quad uses the four corners of a square 160 across. A click
                        // at (200,200) gives the triangle (120,120), (280,280), (280,120).
                        if (polygonType == 0) {
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF1(new PointF(pointF.x - 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF2(new PointF(pointF.x + 80, pointF.y + 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF3(new PointF(pointF.x + 80, pointF.y - 80));
                        } else if (polygonType == 1) {
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF1(new PointF(pointF.x - 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF2(new PointF(pointF.x + 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF3(new PointF(pointF.x + 80, pointF.y + 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF4(new PointF(pointF.x - 80, pointF.y + 80));
                        }
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        // The polygon is added idle and unselected; clicking it later selects it
                        // for editing.
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                    } else {
                        //重画为活跃
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    }
                } else if (mCurrentToolType == 101) {// 直线
                    // Line tool: the first click creates the line at 201, the second fixes the end
                    // (202 or finished), and the third places the dimension line offset and then
                    // prompts, numbers or finishes.
                    if (mState == 203) {// 点中点一
                        // The new line copies the dashed-line preference and the current board
                        // mode.
                        mState = 201;
                        CURRENT_LINE = new MeasureLineBean();
                        ((MeasureLineBean) CURRENT_LINE).setStartPoint(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        ((MeasureLineBean) CURRENT_LINE).setDash(SPUtils.getInstance().getBoolean("IS_LINE_TYPE", false));
                        ((MeasureLineBean) CURRENT_LINE).setShowBoard(isShowBoard);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        // The line joins lines at once so the rubber band is drawn while the
                        // pointer moves.
                        lines.add(CURRENT_LINE);
                        invalidate();
                    } else if (mState == 201) {
                        // Example: a start at (100,100) and a second click at (104,103) are 5
                        // units apart, below minLineWidth 10, so the line is removed; a pending
                        // cancel request removes it too.
                        if (getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), pointF)
                                < minLineWidth || isCancle) {// 已经在重合范围内
                            mState = 203;
                            lines.remove(CURRENT_LINE);
                            CURRENT_LINE = null;
                            showCancel();
                            isCancle = false;
                            return;
                        }
                        // Board mode with a mouse finishes the line on the second click: the guide
                        // points are the end points themselves and the state is 205.
                        if (isShowBoard && isMouse) {// 线直接测量线
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(205);
                            if (mCurrentToolType == 104) {
                                mState = 302;
                            } else if (mCurrentToolType == 102) {
                                mState = 404;
                            } else {
                                mState = 203;
                            }
                            CURRENT_LINE = null;
                            invalidate();
                            showCancel();
                        } else {
                            // Otherwise the guide points start on the end points, and onMoveEvent
                            // drags them as a pair in state 202.
                            mState = 202;
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(mState);
                            invalidate();
                            showCancel();
                        }
                    } else if (mState == 202) {
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(), ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));

                        // In board mode the third click discards the guide offset and finishes the
                        // line on its end points.
                        if (isShowBoard) {// 直接展示线模式
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(205);
                            if (mCurrentToolType == 104) {
                                mState = 302;
                            } else if (mCurrentToolType == 102) {
                                mState = 404;
                            } else {
                                mState = 203;
                            }
                            CURRENT_LINE = null;
                        } else {// 传统打字模式
                            // Typed mode leaves CURRENT_LINE set in state 204 while the host
                            // prompts, so updateValue can store the value and finish the line.
                            if (measureType == 111) {
                                mState = 204;
                                if (inputActionListener != null) {
                                    String text = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                    String name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                    if (TextUtils.isEmpty(text)) {
                                        text = "";
                                    }
                                    inputActionListener.inputAction(text, name);
                                }
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);// 画点结束调整大小方向
                                invalidate();
                                showCancel();
                            } else if (measureType == 112) {
                                ((MeasureLineBean) CURRENT_LINE).setState(205);// 画点结束调整大小方向
                                ((MeasureLineBean) CURRENT_LINE).setVoiceState(true);
                                ((MeasureLineBean) CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                                // Voice numbering moves on to the next line; deleteLine and
                                // deleteFlagLine step it back.
                                mVoiceNum++;
                                CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                                // Numbered lines go into voiceLines as well as lines.
                                voiceLines.add(CURRENT_LINE);
                                invalidate();
                                if (mCurrentToolType == 104) {
                                    mState = 302;
                                } else if (mCurrentToolType == 102) {
                                    mState = 404;
                                } else if (mCurrentToolType == 105) {
                                    mState = 302;
                                } else {
                                    mState = 203;
                                }
                                CURRENT_LINE = null;// 切换到初始状态
                                showCancel();
                            }
                        }
                    }
                } else if (mCurrentToolType == 104) {// 文字模式
                    // Text tool: a click in 302 adds an idle note at 303 with font size 32 and the
                    // default text colour. CURRENT_LINE stays set so that updateValue can store
                    // what the host collects.
                    if (mState == 302) {// 文字编辑
                        isEditable = false;// 文字不存在编辑
                        mState = 303;
                        CURRENT_LINE = new MeasureText();
                        CURRENT_LINE.setColor(ContextCompat.getColor(mContext, com.pelviren.measure_master.R.color.cave_text_color1));
                        CURRENT_LINE.setFont_size(32);
                        CURRENT_LINE.setEditable(false);
                        float middle_x = pointF.x;
                        float middle_y = pointF.y;
                        // Keeps the handle space on screen: a click at y 30 is moved to y 100 (40
                        // plus the guide length of 60).
                        if (middle_y - MEASURE_TEXT_GUIDE_LENGTH < 0) {
                            middle_y = 40 + MEASURE_TEXT_GUIDE_LENGTH;
                        }
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(middle_x, middle_y));
                        ((MeasureText) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        showCancel();
                        // The prompt opens right away unless the stored IS_BLUE_TOOCH flag is
                        // true.
                        if (inputActionListener != null && !SPUtils.getInstance().getBoolean("IS_BLUE_TOOCH")) {
                            String text = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(text))
                                text = "";
                            int size = ((MeasureText) CURRENT_LINE).getFont_size();
                            int color = ((MeasureText) CURRENT_LINE).getColor();
                            inputActionListener.inputTextContent(text, size, color);
                        }
                    }
                } else if (mCurrentToolType == 105) {// 文字拆模式
                    // Marker tool: the new item gets its fixed text straight away through
                    // updateValue, which stores it, clears CURRENT_LINE and returns to the line
                    // tool.
                    if (mState == 203) {
                        isEditable = false;// 文字不存在编辑
                        mState = 303;
                        CURRENT_LINE = new MeasureChaiText();
                        CURRENT_LINE.setColor(Color.RED);
                        CURRENT_LINE.setEditable(false);
                        float middle_x = pointF.x;
                        float middle_y = pointF.y;
                        if (middle_y - MEASURE_TEXT_GUIDE_LENGTH < 0) {
                            middle_y = 40 + MEASURE_TEXT_GUIDE_LENGTH;
                        }
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(middle_x, middle_y));
                        ((MeasureChaiText) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        showCancel();
                        // credited is true, so the item's timestamp is refreshed again.
                        updateValue("拆", true, false, false, "");
                    }
                } else if (mCurrentToolType == 102) {// 测角
                    // Angle tool: a new angle has its vertex at the click, its start 200 units
                    // above and its end 200 units to the right, and is added idle at 404.
                    if (mState == 404) {
                        mState = 404;
                        CURRENT_LINE = new MeasureAngle();
                        float sx = pointF.x;
                        float sy = pointF.y - angleLength;
                        float ex = pointF.x + angleLength;
                        float ey = pointF.y;
                        float mx = pointF.x;
                        float my = pointF.y;
                        // Near the top edge the angle is moved down. Example: a click at (50,100)
                        // gives start (50,5), vertex (50,205) and end (250,205).
                        if (sy < 0) {
                            sy = 5;
                            ey = sy + angleLength;
                            my = ey;
                        }
                        // Near the right edge the end is pulled to 5 units inside the picture, and
                        // the vertex and start move to 200 units left of it.
                        if (ex > mPicWidth) {
                            ex = mPicWidth - 5;
                            sx = ex - angleLength;
                            mx = sx;
                        }
                        ((MeasureAngle) CURRENT_LINE).setBasePoint(new PointF(mx, my));
                        ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(sx, sy));
                        ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(ex, ey));
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    } else if (mState == 406) {

                        invalidate();
                    }
                } else if (mCurrentToolType == 107) {// 语音
                    // Voice tool: the marker is placed idle at the click; its URL and time are
                    // filled from the view's values on first draw.
                    if (mState == 203) {
                        mState = 203;
                        CURRENT_LINE = new MeasureVoiceBean();
                        ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    } else {
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    }
                } else if (mCurrentToolType == 103) {// 圈
                    // Circle tool: a new circle gets a 400-unit chord ending at the click and a
                    // bisector handle 200 up and to the left, and is drawn as a default
                    // semicircle.
                    if (mState == 203) {
                        mState = 203;
                        CURRENT_LINE = new MeasureLineCircleBean();
                        // Example: a click at (600,500) gives start (200,500), end (600,499) and
                        // handle (400,300). Clicks within 410 units of the left edge use a fixed
                        // chord from x 10 to 410.
                        if (pointF.x > 410) {
                            ((MeasureLineCircleBean) CURRENT_LINE)
                                    .setStartPoint(new PointF(pointF.x - 400, pointF.y));
                            ((MeasureLineCircleBean) CURRENT_LINE)
                                    .setEndPoint(new PointF(pointF.x, pointF.y - 1));
                            ((MeasureLineCircleBean) CURRENT_LINE)
                                    .setGuidePoint2End(new PointF(pointF.x - 200, pointF.y - 200));
                        } else {
                            ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(10, pointF.y));
                            ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(410, pointF.y - 1));
                            ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(210, pointF.y - 200));
                        }
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    } else if (mState == 205) {
                        invalidate();
                    }
                } else if (mCurrentToolType == 106) {// 快速画线
                    // Quick-rectangle tool: the first click puts all four points at the click and
                    // moves to 201, so the rectangle stretches with the pointer.
                    if (mState == 203) {// 点中点一
                        mState = 201;
                        CURRENT_LINE = new MeasureFastBean();
                        ((MeasureFastBean) CURRENT_LINE).setStartPoint(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setEndPoint(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureFastBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                        lines.add(CURRENT_LINE);
                    } else if (mState == 201) {
                        // The second click fixes the rectangle: the end shares the start's y and
                        // the guide shares its x, matching drawFastLine's corners.
                        mState = 202;
                        PointF mPointStart2End = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF mPointEnd2End = new PointF(pointF.x, mPointStart2End.y);
                        ((MeasureFastBean) CURRENT_LINE).setEndPoint(mPointEnd2End);
                        ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(mPointStart2End);
                        PointF mPointDLine = new PointF(mPointStart2End.x, pointF.y);
                        ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(mPointDLine);
                        ((MeasureFastBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        showRedraw();
                    } else if (mState == 202) {// 拆成横竖两条直线
                        // The third click replaces the rectangle with two ordinary lines: the
                        // horizontal edge from start to end and the vertical edge from start to
                        // guide.
                        PointF mPointStart = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF mPointEnd = ((MeasureFastBean) CURRENT_LINE).getEndPoint();

                        PointF mPointStartC = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF mPointDLineC = ((MeasureFastBean) CURRENT_LINE).getGuidePoint2End();
                        // The rectangle leaves lines before the two new lines are added.
                        lines.remove(CURRENT_LINE);
                        CURRENT_LINE = null;
                        isEditable = false;

                        CURRENT_LINE = new MeasureLineBean();
                        IMeasureItem lineCC = new MeasureLineBean();
                        mCurrentToolType = 101;
                        // 208 draws each new line with its dimension line directly on the segment
                        // and a value label.
                        mState = 208;
                        ((MeasureLineBean) CURRENT_LINE).setStartPoint(mPointStart);
                        ((MeasureLineBean) CURRENT_LINE).setEndPoint(mPointEnd);
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(mPointStart);
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(mPointEnd);
                        ((MeasureLineBean) lineCC).setStartPoint(mPointStartC);
                        ((MeasureLineBean) lineCC).setEndPoint(mPointDLineC);
                        ((MeasureLineBean) lineCC).setGuidPoint2Start(mPointStartC);
                        ((MeasureLineBean) lineCC).setGuidePoint2End(mPointDLineC);
                        CURRENT_LINE.setColor(mUnEditColor);
                        lineCC.setColor(mUnEditColor);
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        ((MeasureLineBean) lineCC).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        // Both lines are added idle; mState returns to 203 for the line tool.
                        lines.add(CURRENT_LINE);
                        lineCC.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(lineCC);
                        invalidate();
                        mState = 203;
                        CURRENT_LINE = null;
                        showCancel();
                        showRedraw();
                    }
                } else if (mCurrentToolType == 91) {// PIC
                    // Picture tool: state 200, left by changeTool(type, add, path), places a
                    // 110-unit square centred on the click with the chosen resource. Any other
                    // state returns to the line tool.
                    if (mState == 200) {
                        CURRENT_LINE = new MeasureImageBean();
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(pointF);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(
                                new PointF(pointF.x - 55, pointF.y - 55));
                        ((MeasureImageBean) CURRENT_LINE)
                                .setEndTop(new PointF(pointF.x + 55, pointF.y - 55));
                        ((MeasureImageBean) CURRENT_LINE)
                                .setEndBot(new PointF(pointF.x + 55, pointF.y + 55));
                        ((MeasureImageBean) CURRENT_LINE)
                                .setStartBot(new PointF(pointF.x - 55, pointF.y + 55));
                        CURRENT_LINE.setColor(mUnEditColor);
                        if (String.valueOf(imgAdd).contains("R.id.")) {
                            ((MeasureImageBean) CURRENT_LINE)
                                    .setImgName(String.valueOf(imgAdd).substring(String.valueOf(imgAdd).lastIndexOf(".")));
                        }
                        ((MeasureImageBean) CURRENT_LINE).setState(mState);
                        ((MeasureImageBean) CURRENT_LINE).setImgAdd(imgAdd);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                    } else {
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    }
                } else if (mCurrentToolType == 90) {// IRREG
                    // Irregular-image tool: the same as the picture tool, but the item stores the
                    // image path.
                    if (mState == 200) {
                        CURRENT_LINE = new MeasureIrregBean();
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(pointF);
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(
                                new PointF(pointF.x - 55, pointF.y - 55));
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setEndTop(new PointF(pointF.x + 55, pointF.y - 55));
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setEndBot(new PointF(pointF.x + 55, pointF.y + 55));
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setStartBot(new PointF(pointF.x - 55, pointF.y + 55));
                        CURRENT_LINE.setColor(mUnEditColor);
                        if (String.valueOf(imgAdd).contains("R.id.")) {
                            ((MeasureIrregBean) CURRENT_LINE)
                                    .setImgPath(String.valueOf(imgPath).substring(String.valueOf(imgAdd).lastIndexOf(".")));
                        }
                        ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                        ((MeasureIrregBean) CURRENT_LINE).setImgPath(imgPath);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                    } else {
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    }
                }
            }
        }
    }

    /**
     * 显示撤销
     */
    private void showCancel() {
        // The cancel button shows while an item is current; hiding it also hides the delete
        // button.
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) inputActionListener.showCancel(true);
        } else {
            if (inputActionListener != null) {
                inputActionListener.showCancel(false);
                inputActionListener.showDelete(false);
            }
        }
    }

    /***
     * 显示重画
     */
    private void showRedraw() {
        // Redraw is offered while a quick rectangle is current, and hidden once it has been split.
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) inputActionListener.showRedraw(true);
        } else {
            if (inputActionListener != null) inputActionListener.showRedraw(false);
        }
    }

    /**
     * 显示播放按钮
     */
    private void showPalyVideo() {
        // The play button shows while a voice marker is current, and the view's voiceUrl is passed
        // in both cases.
        if (CURRENT_LINE != null) {
            if (inputActionListener != null)
                inputActionListener.showStartVideo(true, voiceUrl);
        } else {
            if (inputActionListener != null)
                inputActionListener.showStartVideo(false, voiceUrl);
        }
    }

    /**
     * 计算两点确定线上某点的PointF
     *
     * @param from       line start point
     * @param end        line end point
     * @param linelength distance to extend beyond the end point
     * @return the point on the extended line
     */
    private PointF caculate(PointF from, PointF end, float linelength) {
        //线的另一个点的坐标
        PointF pointF = null;
        if (from.x == end.x) {
            if (end.y - from.y > 0) {
                pointF = new PointF(end.x, end.y + linelength);
            } else {
                pointF = new PointF(end.x, end.y - linelength);
            }
        } else if (from.y == end.y) {
            if (end.x - from.x > 0) {
                pointF = new PointF(end.x + linelength, end.y);
            } else {
                pointF = new PointF(end.x - linelength, end.y);
            }
        } else {
            float k = (end.y - from.y) / (end.x - from.x);
            float b = from.y - from.x * k;
            float x1 = 0f;
            float y1 = 0f;
            double newk = Math.atan(Math.abs((end.y - from.y) / (end.x - from.x)));
            if (end.y - from.y > 0) {
                y1 = (float) (end.y + linelength * Math.sin(newk));
                x1 = (y1 - b) / k;
            } else {
                y1 = (float) (end.y - linelength * Math.sin(newk));
                x1 = (y1 - b) / k;
            }
            pointF = new PointF(x1, y1);
        }
        return pointF;
    }


    /**
     * Returns the edit state code for a touch at pointF on the given item, or 0 for an unknown item type.
     */
    private int getEditState(PointF pointF, IMeasureItem CURRENT_LINE) {
        // Maps a click on an editable item to the state code that startDraw acts on. Handles are
        // tested first, then the label or body, and anything else gives the type's exit code.
        int state = 0;
        // A line already dragging an end (206 or 207) returns 203, so the next click ends the drag
        // and the edit.
        if (CURRENT_LINE.getType() == 101) {
            MeasureLineBean lineBean = (MeasureLineBean) CURRENT_LINE;
            if (lineBean.getState() == 206
                    || lineBean.getState() == 207) {
                //拖拽 不做处理
                state = 203;
            } else {
                PointF start = lineBean.getStartPoint();
                PointF end = lineBean.getEndPoint();
                Region textregion = lineBean.getTextRegion();
                // The hit area is the bounding square of a circle of radius 70*mScale around each
                // end. Example: at mScale 0.5 the square is 70 units across, so a click 30 right
                // and 30 down from the start counts, though it is 42.4 units away.
                float select_R = 70 * mScale;
                Path circlepath1 = new Path();
                circlepath1.addCircle(start.x, start.y, select_R, Path.Direction.CCW);
                Path circlepath2 = new Path();
                circlepath2.addCircle(end.x, end.y, select_R, Path.Direction.CCW);

                RectF rectF1 = new RectF();
                // The start end is tested before the end point, so when the two squares overlap
                // the start wins.
                circlepath1.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 206;
                } else {
                    circlepath2.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 207;
                    } else {
                        // A click on the value label gives 208, which startDraw turns into a value
                        // prompt.
                        if (textregion != null && textregion.contains((int) pointF.x, (int) pointF.y)) {
                            state = 208;
                        } else {
                            state = 203;
                        }
                    }
                }
            }

        } else if (CURRENT_LINE.getType() == 102) {
            MeasureAngle angle = (MeasureAngle) CURRENT_LINE;
            // An angle already dragging a point returns 404, so the next click ends the drag.
            if (angle.getState() == 403 || angle.getState() == 401 || angle.getState() == 402) {
                //不做处理
                state = 404;
            } else {
                PointF start = angle.getStartPoint();
                PointF end = angle.getEndPoint();
                PointF base = angle.getBasePoint();
                float select_R = 70 * mScale;
                Path circlepath1 = new Path();
                circlepath1.addCircle(start.x, start.y, select_R, Path.Direction.CCW);
                Path circlepath2 = new Path();
                circlepath2.addCircle(end.x, end.y, select_R, Path.Direction.CCW);
                Path circlepath3 = new Path();
                circlepath3.addCircle(base.x, base.y, select_R, Path.Direction.CCW);
                List<Region> selectRegions = angle.getSelectRegions();
                Region region = null;
                if (selectRegions != null && selectRegions.size() > 0)
                    region = selectRegions.get(0);
                RectF rectF1 = new RectF();
                circlepath1.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 401;
                } else {
                    circlepath2.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 402;
                    } else {
                        circlepath3.computeBounds(rectF1, true);
                        if (rectF1.contains(pointF.x, pointF.y)) {
                            state = 403;
                        } else {
                            // The first select region is the value box built by
                            // drawAngleTextValue.
                            if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                                state = 405;
                            } else {
                                state = 404;
                            }

                        }
                    }

                }
            }

        } else if (CURRENT_LINE.getType() == 104) {
            MeasureText lineBean = (MeasureText) CURRENT_LINE;
            // A note that is being dragged (301) returns 302, which ends the drag.
            if (lineBean.getState() == 301) {
                state = 302;
            } else {
                Path path1 = new Path();
                PointF pointF1 = lineBean.getMovePoint();
                // Mouse mode tests a 70*mScale circle's bounding square around the handle point;
                // touch mode tests a box half the text size in each direction around it.
                if (isMouse) {
                    float select_R = 70 * mScale;
                    path1.addCircle(pointF1.x, pointF1.y, select_R, Path.Direction.CCW);
                } else {
                    // The path uses three corners of the box; its bounds give the full rectangle
                    // from (x-movex, y-movey) to (x+movex, y+movey).
                    int movex = lineBean.getMovex();
                    int movey = lineBean.getMovey();
                    path1.moveTo(pointF1.x - movex, pointF1.y - movey);
                    path1.lineTo(pointF1.x-movex, pointF1.y + movey);
                    path1.lineTo(pointF1.x+movex, pointF1.y + movey);
                    path1.close();
                }
                RectF rectF1 = new RectF();
                path1.computeBounds(rectF1, true);
                if (isMouse) {
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        return 301;
                    }
                } else {
                    // getEditState runs only while isEditable is true, so in touch mode every
                    // click on an editable note that is not in 301 returns 301.
                    if (rectF1.contains(pointF.x, pointF.y) || isEditable) {
                        return 301;
                    }
                }

                List<Region> selectRegions = lineBean.getSelectRegions();
                Region region = null;
                if (selectRegions != null && selectRegions.size() > 0)
                    region = selectRegions.get(0);
                // Inside the note's box gives 303, which startDraw turns into the text prompt;
                // outside gives 302.
                if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                    state = 303;
                } else {
                    state = 302;
                }
            }
        } else if (CURRENT_LINE.getType() == 105) {
            MeasureChaiText lineBean = (MeasureChaiText) CURRENT_LINE;
            // Marker text uses only the circle test around its handle, then the box region.
            if (lineBean.getState() == 301) {
                state = 302;
            } else {
                PointF pointF1 = lineBean.getMovePoint();
                Path path1 = new Path();
                float select_R = 70 * mScale;
                path1.addCircle(pointF1.x, pointF1.y, select_R, Path.Direction.CCW);
                RectF rectF1 = new RectF();
                path1.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    return 301;
                }

                List<Region> selectRegions = lineBean.getSelectRegions();
                Region region = null;
                if (selectRegions != null && selectRegions.size() > 0)
                    region = selectRegions.get(0);
                if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                    state = 303;
                } else {
                    state = 302;
                }
            }
        } else if (CURRENT_LINE.getType() == 103) {
            MeasureLineCircleBean lineBean = (MeasureLineCircleBean) CURRENT_LINE;
            // A circle already dragging (206, 207 or 210) returns 203, which ends the drag on this
            // click.
            if (lineBean.getState() == 206
                    || lineBean.getState() == 207
                    || lineBean.getState() == 210) {
                //不处理
                state = 203;
            } else {
                PointF start = lineBean.getStartPoint();
                PointF end = lineBean.getEndPoint();
                PointF guid2 = lineBean.getGuidePoint2End();
                Region textRegion = lineBean.getTextRegion();
                float select_R = 70 * mScale;
                Path circlepath1 = new Path();
                circlepath1.addCircle(start.x, start.y, select_R, Path.Direction.CCW);
                Path circlepath2 = new Path();
                circlepath2.addCircle(end.x, end.y, select_R, Path.Direction.CCW);
                Path circlepath3 = new Path();
                circlepath3.addCircle(guid2.x, guid2.y, select_R, Path.Direction.CCW);
                RectF rectF1 = new RectF();
                circlepath1.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 206;
                } else {
                    circlepath2.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 207;
                    } else {
                        circlepath3.computeBounds(rectF1, true);
                        if (rectF1.contains(pointF.x, pointF.y)) {
                            state = 210;
                        } else {
                            if (textRegion.contains((int) pointF.x, (int) pointF.y))
                                state = 208;
                            else
                                state = 203;
                        }
                    }
                }
            }
        }else if(CURRENT_LINE.getType() == 91){
            // Picture corners map to 206 top-left, 211 bottom-left, 207 top-right and 212
            // bottom-right, tested in that order with squares of half side 50*mScale; the body
            // gives 208.
            MeasureImageBean imageBean = (MeasureImageBean)CURRENT_LINE;
            PointF start1 = imageBean.getStartTop();
            PointF start2 = imageBean.getStartBot();
            PointF end1 = imageBean.getEndTop();
            PointF end2 = imageBean.getEndBot();
            // Pictures use a smaller hit square than lines and angles.
            float select_R = 50 * mScale;
            Path circlepath1 = new Path();
            circlepath1.addCircle(start1.x, start1.y, select_R, Path.Direction.CCW);
            Path circlepath2 = new Path();
            circlepath2.addCircle(start2.x, start2.y, select_R, Path.Direction.CCW);
            Path circlepath3 = new Path();
            circlepath3.addCircle(end1.x, end1.y, select_R, Path.Direction.CCW);
            Path circlepath4 = new Path();
            circlepath4.addCircle(end2.x, end2.y, select_R, Path.Direction.CCW);
            RectF rectF1 = new RectF();
            circlepath1.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                state = 206;
            } else {
                circlepath2.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 211;
                } else {
                    circlepath3.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 207;
                    } else {
                        circlepath4.computeBounds(rectF1, true);
                        if (rectF1.contains(pointF.x, pointF.y)) {
                            state = 212;
                        } else {
                            // True when the click lands in the picture's region, which makes the
                            // body draggable.
                            boolean ishebing = false;
                            List<Region> selectRegions = imageBean.getSelectRegions();
                            Region region = null;
                            if (selectRegions != null && selectRegions.size() > 0)
                                region = selectRegions.get(0);
                            if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                                ishebing = true;
                            }
                            if (ishebing) {
                                state = 208;
                            } else {
                                state = 203;
                            }

                        }
                    }
                }
            }
        }else if(CURRENT_LINE.getType() == 90){
            MeasureIrregBean irregBean = (MeasureIrregBean)CURRENT_LINE;
            PointF start1 = irregBean.getStartTop();
            PointF start2 = irregBean.getStartBot();
            PointF end1 = irregBean.getEndTop();
            PointF end2 = irregBean.getEndBot();
            float select_R = 50 * mScale;
            Path circlepath1 = new Path();
            circlepath1.addCircle(start1.x, start1.y, select_R, Path.Direction.CCW);
            Path circlepath2 = new Path();
            circlepath2.addCircle(start2.x, start2.y, select_R, Path.Direction.CCW);
            Path circlepath3 = new Path();
            circlepath3.addCircle(end1.x, end1.y, select_R, Path.Direction.CCW);
            Path circlepath4 = new Path();
            circlepath4.addCircle(end2.x, end2.y, select_R, Path.Direction.CCW);
            RectF rectF1 = new RectF();
            circlepath1.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                state = 206;
            } else {
                circlepath2.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    state = 211;
                } else {
                    circlepath3.computeBounds(rectF1, true);
                    if (rectF1.contains(pointF.x, pointF.y)) {
                        state = 207;
                    } else {
                        circlepath4.computeBounds(rectF1, true);
                        if (rectF1.contains(pointF.x, pointF.y)) {
                            state = 212;
                        } else {
                            List<Region> selectRegions = irregBean.getSelectRegions();
                            Region region = null;
                            if (selectRegions != null && selectRegions.size() > 0)
                                region = selectRegions.get(0);
                            if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                                state = 208;
                            } else {
                                state = 203;
                            }
                        }
                    }
                }
            }
        }else if(CURRENT_LINE.getType() == 92){
            // Polygon corners 1 to 4 return 204 to 207 right away; the body gives 208 and anything
            // else 203.
            MeasurePolygonBean polygonBean = (MeasurePolygonBean)CURRENT_LINE;
            PointF point1 = polygonBean.getPointF1();
            PointF point2 = polygonBean.getPointF2();
            PointF point3 = polygonBean.getPointF3();
            float select_R = 50 * mScale;
            Path circlepath1 = new Path();
            circlepath1.addCircle(point1.x, point1.y, select_R, Path.Direction.CCW);
            Path circlepath2 = new Path();
            circlepath2.addCircle(point2.x, point2.y, select_R, Path.Direction.CCW);
            Path circlepath3 = new Path();
            circlepath3.addCircle(point3.x, point3.y, select_R, Path.Direction.CCW);
            RectF rectF1 = new RectF();
            circlepath1.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                // Returning early means the first matching corner wins when handles overlap.
                return 204;
            }
            circlepath2.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                return 205;
            }
            circlepath3.computeBounds(rectF1, true);
            if (rectF1.contains(pointF.x, pointF.y)) {
                return 206;
            }
            // the fourth corner only exists for polygon type 1
            if (polygonBean.getPolygonType() == 1 && polygonBean.getPointF4() != null) {
                PointF point4 = polygonBean.getPointF4();
                Path circlepath4 = new Path();
                circlepath4.addCircle(point4.x, point4.y, select_R, Path.Direction.CCW);
                circlepath4.computeBounds(rectF1, true);
                if (rectF1.contains(pointF.x, pointF.y)) {
                    return 207;
                }
            }
            List<Region> selectRegions = polygonBean.getSelectRegions();
            Region region = null;
            if (selectRegions != null && selectRegions.size() > 0)
                region = selectRegions.get(0);
            if (region != null && region.contains((int) pointF.x, (int) pointF.y)) {
                state = 208;
            } else {
                state = 203;
            }
        }
        return state;
    }

    public void onMoveEvent(float x, float y) {
        // Clamps the pointer to the on-screen picture rectangle, 10 pixels inside, then converts
        // it to picture units. Example: left 40, scale 0.8 and width 1000 put the right edge at
        // 840, so x 900 becomes 830 and then (830-40)/0.8 = 987.5.
        if (x < mParentLeft) {
            x = mParentLeft + 10;
        }
        if (y < mParentTop) {
            y = mParentTop + 10;
        }
        if (x > mPicWidth * mScale + mParentLeft) {
            x = mPicWidth * mScale + mParentLeft - 10;
        }
        if (y > mPicHeight * mScale + mParentTop) {
            y = mPicHeight * mScale + mParentTop - 10;
        }
        // 实际对应在原图上的坐标,这里Point对应着整个图片原始的比例
        PointF pf_move = new PointF((x - mParentLeft) / mScale, (y - mParentTop) / mScale);
        // Editable items move the part picked by the last click; non-editable items being placed
        // follow their placement state in the else branch.
        if (isEditable) {
            // Every drag step refreshes the item's timestamp.
            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

            // 线段
            if (CURRENT_LINE.getType() == 101) {
                // Moving an end also moves the guide point on that side, so the dimension line
                // keeps its offset from the measured segment.
                if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(pf_move);
                    ((MeasureLineBean) CURRENT_LINE)
                            .setGuidPoint2Start(getGuidePointByStartPoint(pf_move, ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                                    ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(pf_move);
                    ((MeasureLineBean) CURRENT_LINE)
                            .setGuidePoint2End(getGuidePointByEndPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(), pf_move,
                                    (((MeasureLineBean) CURRENT_LINE).getGuidPoint2Start())));
                }
            // 批注
            } else if (CURRENT_LINE.getType() == 104) {
                // The note keeps the vertical distance between pointer and handle: middle becomes
                // (pointer x, pointer y - handle y + middle y). Edited notes have their handle at
                // the middle, so the middle follows the pointer.
                if (mState == 301) {
                    PointF pInit = ((MeasureText) CURRENT_LINE).getMovePoint();
                    PointF mid = ((MeasureText) CURRENT_LINE).getMiddlePoint();
                    // In touch mode the note moves only while a single finger stays inside its
                    // box; otherwise the middle is set back to itself.
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pf_move.x, pf_move.y - pInit.y + mid.y));
                    } else {
                        Region textRegion = ((MeasureText) CURRENT_LINE).getTextRegion();
                        if (textRegion != null) {
                            if (textRegion.contains((int) pf_move.x, (int) pf_move.y) && !isMoreDown) {
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pf_move.x, pf_move.y - pInit.y + mid.y));
                            } else {
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(mid.x, mid.y));
                            }
                        }
                    }
                }
            // 折线
            } else if (CURRENT_LINE.getType() == 105) {
                // Marker text moves the same way, but its handle is above the box, so the box
                // stays below the pointer.
                if (mState == 301) {
                    PointF pInit = ((MeasureChaiText) CURRENT_LINE).getMovePoint();
                    PointF mid = ((MeasureChaiText) CURRENT_LINE).getMiddlePoint();
                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(pf_move.x, pf_move.y - pInit.y + mid.y));
                } else if (mState == 304) {
                    PointF leftTopPoint = ((MeasureChaiText) CURRENT_LINE).getLeftTopPoint();
                    PointF leftBottomPoint = ((MeasureChaiText) CURRENT_LINE).getLeftBottomPoint();
                    PointF rightTopPoint = ((MeasureChaiText) CURRENT_LINE).getRightTopPoint();
                    PointF rightBottomPoint = ((MeasureChaiText) CURRENT_LINE).getRightBottomPoint();
                    // Resizing keeps the top-left corner fixed and slides the bottom-right corner
                    // along the box diagonal to the pointer's x, then rebuilds the other two
                    // corners from it.
                    if (pf_move.x > leftTopPoint.x) {
                        //通过y=kx+b.k=(y2-y1)/(x2-x1).b=y2-kx2
                        float k = (leftTopPoint.y - rightBottomPoint.y)/(leftTopPoint.x - rightBottomPoint.x);
                        float b = leftTopPoint.y - k * leftTopPoint.x;
                        //确保右下角的点与pf_move的x轴坐标相同
                        PointF newRightBottomPoint = new PointF(pf_move.x, pf_move.x*k + b);
                        //确保左下角的点与左上角的点x轴坐标相同,y轴坐标与右下角的点相同
                        leftBottomPoint = new PointF(leftTopPoint.x, pf_move.x*k + b);
                        //确保右上角的点与pf_move的x轴坐标相同,同时y坐标与左上角的点相同
                        rightTopPoint = new PointF(pf_move.x, leftTopPoint.y);

                        ((MeasureChaiText) CURRENT_LINE).setLeftTopPoint(leftTopPoint);
                        ((MeasureChaiText) CURRENT_LINE).setLeftBottomPoint(leftBottomPoint);
                        ((MeasureChaiText) CURRENT_LINE).setRightTopPoint(rightTopPoint);
                        ((MeasureChaiText) CURRENT_LINE).setRightBottomPoint(newRightBottomPoint);
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF((leftTopPoint.x + rightBottomPoint.x)/2,
                                (leftTopPoint.y + rightBottomPoint.y)/2));
                    }
                }
            // 角度
            } else if (CURRENT_LINE.getType() == 102) {
                // Dragging the vertex moves the whole angle by the vertex's displacement: a move
                // from (100,100) to (130,90) shifts start and end by (30,-10).
                if (mState == 403) {
                    PointF start = ((MeasureAngle) CURRENT_LINE).getStartPoint();
                    PointF end = ((MeasureAngle) CURRENT_LINE).getEndPoint();
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    float width = pf_move.x - basePoint.x;
                    float heigh = pf_move.y - basePoint.y;
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(start.x + width, start.y + heigh));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(end.x + width, end.y + heigh));
                    ((MeasureAngle) CURRENT_LINE).setBasePoint(pf_move);
                } else if (mState == 402) {
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(pf_move);
                    // The other arm is rescaled to the dragged arm's new length, keeping its
                    // direction. Example: vertex (0,0), start (0,-200), end dragged to (300,0):
                    // the start becomes (0,-300).
                    PointF base = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    PointF endPoint = getNewPointByDistance(base, ((MeasureAngle) CURRENT_LINE).getStartPoint(), getDistanceBetween(pf_move, base));
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(endPoint);
                } else if (mState == 401) {
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(pf_move);
                    // Start-arm drag, mirroring the end-arm case.
                    PointF base = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    PointF endPoint = getNewPointByDistance(base, ((MeasureAngle) CURRENT_LINE).getEndPoint(), getDistanceBetween(pf_move, base));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(endPoint);
                }
            // 圆
            } else if (CURRENT_LINE.getType() == 103) {
                // Chord ends follow the pointer; drawMeasureLineAndCircle re-projects the bisector
                // handle on the next draw.
                if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(pf_move);
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(pf_move);
                } else if (mState == 210) {
                    // 求pf_move在直径中垂线上的投影点
                    PointF guideLinePoint = new PointF();
                    PointF startPoint = ((MeasureLineCircleBean) CURRENT_LINE).getStartPoint();
                    PointF endPoint = ((MeasureLineCircleBean) CURRENT_LINE).getEndPoint();
                    PointF centerPoint = getCenterPoint(startPoint, endPoint);
                    // For a vertical chord the bisector is horizontal, so the handle keeps the
                    // chord's middle y; for a horizontal chord it keeps the middle x.
                    if (startPoint.x == endPoint.x) {
                        guideLinePoint.x = pf_move.x;
                        guideLinePoint.y = centerPoint.y;
                    } else if (startPoint.y == endPoint.y) {
                        guideLinePoint.x = centerPoint.x;
                        guideLinePoint.y = pf_move.y;
                    } else {
                        // Projects the pointer onto the chord's perpendicular bisector, the same
                        // construction as getThirdNewPoint but solved for the pointer.
                        float k1 = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
                        float b1 = centerPoint.y + centerPoint.x / k1;
                        float b2 = pf_move.y - pf_move.x * k1;
                        guideLinePoint.x = (b1 - b2) * k1 / (k1 * k1 + 1);
                        guideLinePoint.y = k1 * guideLinePoint.x + b2;
                    }
                    ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(guideLinePoint);
                }
            // 文字
            } else if (CURRENT_LINE.getType() == 107) {
                // Voice markers follow the pointer directly, whatever the state.
                MeasureVoiceBean line = (MeasureVoiceBean) CURRENT_LINE;
                line.setStartPoint(pf_move);
            // 图片
            } else if (CURRENT_LINE.getType() == 91) {
                // A corner drag moves one corner and updates its two neighbours in place, so the
                // box stays upright. A body drag keeps the half-size offsets from the centre.
                // After every branch the centre is reset to the middle of the corners.
                if (mState != 203) {
                    // Dragging the top-left corner also sets the top-right's y and the
                    // bottom-left's x. The neighbours are changed in place, so their PointF
                    // objects are shared with the bean.
                    if (mState == 206) {
                        ((MeasureImageBean) CURRENT_LINE)
                                .setStartTop(new PointF(pf_move.x, pf_move.y));
                        ((MeasureImageBean) CURRENT_LINE).getEndTop().y = ((MeasureImageBean) CURRENT_LINE)
                                .getStartTop().y;
                        ((MeasureImageBean) CURRENT_LINE).getStartBot().x = ((MeasureImageBean) CURRENT_LINE)
                                .getStartTop().x;
                    } else if (mState == 212) {
                        ((MeasureImageBean) CURRENT_LINE)
                                .setEndBot(new PointF(pf_move.x, pf_move.y));
                        ((MeasureImageBean) CURRENT_LINE).getEndTop().x = ((MeasureImageBean) CURRENT_LINE)
                                .getEndBot().x;
                        ((MeasureImageBean) CURRENT_LINE).getStartBot().y = ((MeasureImageBean) CURRENT_LINE)
                                .getEndBot().y;
                    } else if (mState == 208) {
                        // Example: centre (200,200) and top-left (145,145) give half-size 55;
                        // dragging to (300,260) puts the corners at (245,205), (355,205),
                        // (355,315) and (245,315).
                        MeasureImageBean line = (MeasureImageBean) CURRENT_LINE;
                        float centerPointW = line.getCenterPoint().x - line.getStartTop().x;
                        float centerPointH = line.getCenterPoint().y - line.getStartTop().y;
                        PointF movePoint = new PointF(pf_move.x, pf_move.y);
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(movePoint);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(movePoint.x - centerPointW,
                                movePoint.y - centerPointH));
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(movePoint.x + centerPointW,
                                movePoint.y - centerPointH));
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(movePoint.x + centerPointW,
                                movePoint.y + centerPointH));
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(movePoint.x - centerPointW,
                                movePoint.y + centerPointH));
                    } else if (mState == 207) {
                        ((MeasureImageBean) CURRENT_LINE)
                                .setEndTop(new PointF(pf_move.x, pf_move.y));
                        ((MeasureImageBean) CURRENT_LINE).getStartTop().y = ((MeasureImageBean) CURRENT_LINE)
                                .getEndTop().y;
                        ((MeasureImageBean) CURRENT_LINE).getEndBot().x = ((MeasureImageBean) CURRENT_LINE)
                                .getEndTop().x;
                    } else if (mState == 211) {
                        ((MeasureImageBean) CURRENT_LINE)
                                .setStartBot(new PointF(pf_move.x, pf_move.y));
                        ((MeasureImageBean) CURRENT_LINE).getStartTop().x = ((MeasureImageBean) CURRENT_LINE)
                                .getStartBot().x;
                        ((MeasureImageBean) CURRENT_LINE).getEndBot().y = ((MeasureImageBean) CURRENT_LINE)
                                .getStartBot().y;
                    } else if (((MeasureImageBean) CURRENT_LINE).getState() == 200) {
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(pf_move);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(pf_move.x - 55f,
                                pf_move.y - 55f));
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(pf_move.x + 55f,
                                pf_move.y - 55f));
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(pf_move.x + 55f,
                                pf_move.y + 55f));
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(pf_move.x - 55f,
                                pf_move.y + 55f));
                    }
                }
                ((MeasureImageBean) CURRENT_LINE).setCenterPoint(new PointF((((MeasureImageBean) CURRENT_LINE).getEndTop().x + ((MeasureImageBean) CURRENT_LINE).getStartTop().x) / 2,
                        (((MeasureImageBean) CURRENT_LINE).getStartTop().y + ((MeasureImageBean) CURRENT_LINE).getStartBot().y) / 2));
            // 不规则区域
            } else if (CURRENT_LINE.getType() == 90) {
                // Irregular images use the same corner and body rules as pictures.
                if (mState != 203) {
                    if (mState == 206) {
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setStartTop(new PointF(pf_move.x, pf_move.y));
                        ((MeasureIrregBean) CURRENT_LINE).getEndTop().y = ((MeasureIrregBean) CURRENT_LINE)
                                .getStartTop().y;
                        ((MeasureIrregBean) CURRENT_LINE).getStartBot().x = ((MeasureIrregBean) CURRENT_LINE)
                                .getStartTop().x;
                    } else if (mState == 212) {
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setEndBot(new PointF(pf_move.x, pf_move.y));
                        ((MeasureIrregBean) CURRENT_LINE).getEndTop().x = ((MeasureIrregBean) CURRENT_LINE)
                                .getEndBot().x;
                        ((MeasureIrregBean) CURRENT_LINE).getStartBot().y = ((MeasureIrregBean) CURRENT_LINE)
                                .getEndBot().y;
                    } else if (mState == 208) {
                        MeasureIrregBean line = (MeasureIrregBean) CURRENT_LINE;
                        float centerPointW = line.getCenterPoint().x - line.getStartTop().x;
                        float centerPointH = line.getCenterPoint().y - line.getStartTop().y;
                        PointF movePoint = new PointF(pf_move.x, pf_move.y);
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(movePoint);
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(movePoint.x - centerPointW,
                                movePoint.y - centerPointH));
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(movePoint.x + centerPointW,
                                movePoint.y - centerPointH));
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(movePoint.x + centerPointW,
                                movePoint.y + centerPointH));
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(movePoint.x - centerPointW,
                                movePoint.y + centerPointH));
                    } else if (mState == 207) {
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setEndTop(new PointF(pf_move.x, pf_move.y));
                        ((MeasureIrregBean) CURRENT_LINE).getStartTop().y = ((MeasureIrregBean) CURRENT_LINE)
                                .getEndTop().y;
                        ((MeasureIrregBean) CURRENT_LINE).getEndBot().x = ((MeasureIrregBean) CURRENT_LINE)
                                .getEndTop().x;
                    } else if (mState == 211) {
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setStartBot(new PointF(pf_move.x, pf_move.y));
                        ((MeasureIrregBean) CURRENT_LINE).getStartTop().x = ((MeasureIrregBean) CURRENT_LINE)
                                .getStartBot().x;
                        ((MeasureIrregBean) CURRENT_LINE).getEndBot().y = ((MeasureIrregBean) CURRENT_LINE)
                                .getStartBot().y;
                    } else if (((MeasureIrregBean) CURRENT_LINE).getState() == 200) {
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(pf_move);
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(pf_move.x - 55f,
                                pf_move.y - 55f));
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(pf_move.x + 55f,
                                pf_move.y - 55f));
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(pf_move.x + 55f,
                                pf_move.y + 55f));
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(pf_move.x - 55f,
                                pf_move.y + 55f));
                    }
                }
                ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(new PointF((((MeasureIrregBean) CURRENT_LINE).getEndTop().x + ((MeasureIrregBean) CURRENT_LINE).getStartTop().x) / 2,
                        (((MeasureIrregBean) CURRENT_LINE).getStartTop().y + ((MeasureIrregBean) CURRENT_LINE).getStartBot().y) / 2));
            // 矩形
            } else if (CURRENT_LINE.getType() == 92) {
                // Each corner state moves just that corner; the edges follow on the next draw.
                if (mState == 204) {
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointF1(new PointF(pf_move.x, pf_move.y));
                } else if (mState == 205) {
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointF2(new PointF(pf_move.x, pf_move.y));
                } else if (mState == 206) {
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointF3(new PointF(pf_move.x, pf_move.y));
                } else if (mState == 207) {
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointF4(new PointF(pf_move.x, pf_move.y));
                } else if (mState == 208) {
                    // Body drag: the pointer is stored as the reference point, and tab decides
                    // whether offsets are recorded or applied.
                    MeasurePolygonBean line = (MeasurePolygonBean) CURRENT_LINE;
                    ((MeasurePolygonBean) CURRENT_LINE)
                            .setPointAll(pf_move);
                    // Offsets are recorded on "down" and applied on each "move"; see the pot
                    // fields.
                    if ("down".equals(tab)) {
                        pot1W = pf_move.x - line.getPointF1().x;
                        pot1H = pf_move.y - line.getPointF1().y;
                        pot2W = pf_move.x - line.getPointF2().x;
                        pot2H = pf_move.y - line.getPointF2().y;
                        pot3W = pf_move.x - line.getPointF3().x;
                        pot3H = pf_move.y - line.getPointF3().y;
                        if (line.getPolygonType() == 1) {
                            pot4W = pf_move.x - line.getPointF4().x;
                            pot4H = pf_move.y - line.getPointF4().y;
                        }
                    } else if ("move".equals(tab)) {
                        ((MeasurePolygonBean) CURRENT_LINE).setPointF1(
                                new PointF(pf_move.x - pot1W, pf_move.y - pot1H));
                        ((MeasurePolygonBean) CURRENT_LINE).setPointF2(
                                new PointF(pf_move.x - pot2W, pf_move.y - pot2H));
                        ((MeasurePolygonBean) CURRENT_LINE).setPointF3(
                                new PointF(pf_move.x - pot3W, pf_move.y - pot3H));
                        // The fourth corner is computed from the reference point just stored,
                        // which equals pf_move.
                        if (line.getPolygonType() == 1) {
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF4(
                                    new PointF(line.getPointAll().x - pot4W, line.getPointAll().y - pot4H));
                        }
                    }
                }
            }
            invalidate();
        } else {
            // Placement previews for items not yet editable: a line's rubber band end or guide, a
            // circle end, or the stretching quick rectangle.
            if (mCurrentToolType == 101) {
                // While placing the second point the end follows the pointer; during guide
                // placement both guide points follow, keeping the same offset.
                if (mState == 201) {
                    //这里要在Point对应的原始图片比例上进行切割
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(pf_move);
                } else if (mState == 202) {
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pf_move);
                    ((MeasureLineBean) CURRENT_LINE)
                            .setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                                    ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                                    ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                }
            } else if (mCurrentToolType == 103) {
                if (mState == 201) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(pf_move);
                }
            } else if (mCurrentToolType == 106) {
                // The quick rectangle stretches from its start: end = (pointer x, start y), guide
                // = (start x, pointer y).
                if (mState == 201) {
                    PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(new PointF(pf_move.x, startPoint.y));
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(startPoint);
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(new PointF(startPoint.x, pf_move.y));
                }
            } else if (mCurrentToolType == 91) {
                // These previews move the centre of an item being placed; they act only when a
                // current item exists in state 203.
                if (mState == 203) {
                    ((MeasureImageBean) CURRENT_LINE).setCenterPoint(new PointF(pf_move.x, pf_move.y));
                }
            } else if (mCurrentToolType == 90) {
                if (mState == 203) {
                    ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(new PointF(pf_move.x, pf_move.y));
                }
            } else if (mCurrentToolType == 92) {
                if (mState == 203) {
                    ((MeasurePolygonBean) CURRENT_LINE).setPointAll(new PointF(pf_move.x, pf_move.y));
                }
            }
            invalidate();
        }
    }

    /**
     * Returns the point length units from the start toward the end. A length of zero or less
     * returns the end object itself, and so do coincident points.
     */
    private PointF getNewPointByDistance(PointF startRealPoint, PointF endRealPoint, float length) {
        // The same PointF object is returned, not a copy.
        if (length <= 0) return endRealPoint;
        float ratio = getRatio(startRealPoint.x, startRealPoint.y, endRealPoint.x, endRealPoint.y);
        // getRatio gives 0 for both axis-aligned cases, so they are split here by comparing
        // coordinates.
        if (ratio == 0) {
            if (startRealPoint.x == endRealPoint.x) {
                if (startRealPoint.y > endRealPoint.y) {
                    return new PointF(startRealPoint.x, startRealPoint.y - length);
                } else if (startRealPoint.y < endRealPoint.y) {
                    return new PointF(startRealPoint.x, startRealPoint.y + length);
                }
            } else if (startRealPoint.y == endRealPoint.y) {
                if (startRealPoint.x > endRealPoint.x) {
                    return new PointF(startRealPoint.x - length, startRealPoint.y);
                } else if (startRealPoint.x < endRealPoint.x) {
                    return new PointF(startRealPoint.x + length, startRealPoint.y);
                }
            }
            return endRealPoint;
        }
        // The absolute angle gives positive steps; their signs come from the relative position of
        // the two points.
        double angle = Math.abs(Math.atan(ratio));
        float xd = (float) (Math.cos(angle) * length);
        float yd = (float) (Math.sin(angle) * length);
        if (startRealPoint.x > endRealPoint.x) {
            if (startRealPoint.y > endRealPoint.y) {
                return new PointF(startRealPoint.x - xd, startRealPoint.y - yd);
            } else {
                return new PointF(startRealPoint.x - xd, startRealPoint.y + yd);
            }
        } else {
            if (startRealPoint.y > endRealPoint.y) {
                return new PointF(startRealPoint.x + xd, startRealPoint.y - yd);
            } else {
                return new PointF(startRealPoint.x + xd, startRealPoint.y + yd);
            }
        }
    }

    /**
     * Shifts the start by the same vector that separates the end from its guide point, keeping the
     * dimension line parallel to the segment. Example: start (100,100), end (300,100) and guide
     * (300,60) give (100,60).
     */
    private PointF getGuidePointByStartPoint(PointF startRealPoint, PointF endRealPoint, PointF endGuidePoint) {
        PointF guidePoint = new PointF();
        float xd = endGuidePoint.x - endRealPoint.x;
        float yd = endGuidePoint.y - endRealPoint.y;
        guidePoint.x = startRealPoint.x + xd;
        guidePoint.y = startRealPoint.y + yd;

        return guidePoint;
    }

    /**
     * Mirror of getGuidePointByStartPoint: the end plus the start's guide offset.
     */
    private PointF getGuidePointByEndPoint(PointF startRealPoint, PointF endRealPoint, PointF startGuidePoint) {
        PointF guidePoint = new PointF();
        float xd = startGuidePoint.x - startRealPoint.x;
        float yd = startGuidePoint.y - startRealPoint.y;
        guidePoint.x = endRealPoint.x + xd;
        guidePoint.y = endRealPoint.y + yd;

        return guidePoint;
    }

    /**
     * Returns the first item in list order whose select regions contain the truncated point, and
     * sets mState to the entry state for its type. Items never drawn, or without regions, are
     * skipped.
     */
    private IMeasureItem getSelectedMeasuredLine(PointF point) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        // No selection while an item is being placed or edited, which sends clicks during
        // placement to the tool's creation branch.
        if (CURRENT_LINE != null) {
            return null;
        }

        // Since onDraw sorts by type, lower type codes are tried first when regions overlap.
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem line = lines.get(i);
            List<Region> selectRegions = line.getSelectRegions();
            if (selectRegions == null || selectRegions.size() <= 0) {
                continue;
            }
            for (int j = 0; j < selectRegions.size(); j++) {
                Region region = selectRegions.get(j);
                if (region == null) {
                    continue;
                }
                // Regions hold whole picture units, so the point is truncated before testing.
                if (region.contains((int) point.x, (int) point.y)) {
                    if (line.getType() == 104) {
                        mState = 302;
                    } else if (line.getType() == 101) {
                        mState = 203;
                    } else if (line.getType() == 102) {
                        mState = 404;
                    } else if (line.getType() == 105) {
                        mState = 303;
                    } else if (line.getType() == 107) {
                        mState = 203;
                    } else if (line.getType() == 91) {
                        mState = 203;
                    } else if (line.getType() == 90) {
                        mState = 203;
                    } else if (line.getType() == 92) {
                        mState = 203;
                    }
                    return line;
                }
            }
        }
        return null;
    }

    /**
     * Straight-line distance in picture units.
     */
    public float getDistanceBetween(PointF p1, PointF p2) {
        float x = p2.x - p1.x;
        float y = p2.y - p1.y;
        return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    /**
     * A line being placed is drawn dashed only in board mode with the dash flag; all other cases
     * use a solid line.
     */
    private void drawLine(Canvas mCanvas, MeasureLineBean line) {
        PointF startPoint = line.getStartPoint();
        PointF endPoint = line.getEndPoint();
        if (line.isShowBoard() && line.isDash()) {
            drawRealLineDash(mCanvas, startPoint, endPoint, dashPaint, line.getColor(), false);
        } else if (line.isShowBoard()) {
            drawRealLine(mCanvas, startPoint, endPoint, linePaint, line.getColor(), false);
        } else {
            drawRealLine(mCanvas, startPoint, endPoint, linePaint, line.getColor(), false);
        }
    }

    private void drawLine(Canvas mCanvas, MeasureLineCircleBean bean) {
        PointF start = bean.getStartPoint();
        PointF end = bean.getEndPoint();
        drawRealLine(mCanvas, start, end, linePaint, bean.getColor(), false);
    }

    /**
     * Draws two separate tails, outstart to start and outend to end, at the scaled line width;
     * drawGuide uses it for the outer tails of a short dimension line.
     */
    public void drawRealLineByReverse(Canvas mCanvas, PointF start, PointF end, PointF outstart, PointF outend, Paint mPaint, int lineColor2, boolean needShowArrowLength) {
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        mCanvas.drawLine(outstart.x * mScale, outstart.y * mScale, start.x * mScale, start.y * mScale, mPaint);
        mCanvas.drawLine(outend.x * mScale, outend.y * mScale, end.x * mScale, end.y * mScale, mPaint);
    }

    // Only the start point is pulled back for the arrow; the end point stays as given.
    public void drawRealMirrorLine(Canvas mCanvas, PointF start, PointF end, Paint mPaint, int lineColor2, boolean needShowArrowLength) {
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needShowArrowLength) {
            int lineLength = lineWidth * 3;
            if (ratio == 0) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x, start.y - lineLength);
                    } else {
                        start = new PointF(start.x, start.y + lineLength);
                    }
                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        start = new PointF(start.x - lineLength, start.y);
                    } else {
                        start = new PointF(start.x + lineLength, start.y);
                    }
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));
                float xd = (float) (Math.cos(angle) * lineLength);
                float yd = (float) (Math.sin(angle) * lineLength);
                if (start.x > end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x - xd, start.y - yd);
                    } else {
                        start = new PointF(start.x - xd, start.y + yd);
                    }
                } else {
                    if (start.y > end.y) {
                        start = new PointF(start.x + xd, start.y - yd);
                    } else {
                        start = new PointF(start.x + xd, start.y + yd);
                    }
                }

            }
        }
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            if (ratio == 0) {
                mCanvas.drawLine((start.x * mScale) - mPaint.getStrokeWidth() / 2, (start.y * mScale) - mPaint.getStrokeWidth() / 2, (end.x * mScale) - mPaint.getStrokeWidth() / 2, (end.y * mScale) - mPaint.getStrokeWidth() / 2, otherLinePaint);
                mCanvas.drawLine((start.x * mScale) + mPaint.getStrokeWidth() / 2, (start.y * mScale) + mPaint.getStrokeWidth() / 2, (end.x * mScale) + mPaint.getStrokeWidth() / 2, (end.y * mScale) + mPaint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angle = Math.abs(Math.atan(ratio));
                double d = Math.cos(angle) * mPaint.getStrokeWidth() / 2;
                double d1 = Math.sin(angle) * mPaint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) - d), otherLinePaint);
                } else {
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) - d), otherLinePaint);
                }
            }
        }
        mCanvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, mPaint);
    }

    /**
     * Draws a line at the scaled width with optional outlines. needShowArrowLength pulls both ends
     * in by 3*lineWidth so arrowheads cover them: with width 6, (0,0)-(200,0) is drawn from 18 to
     * 182.
     */
    private void drawRealLine(Canvas mCanvas, PointF start, PointF end, Paint mPaint, int lineColor2, boolean needShowArrowLength) {
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        // Arrowheads are 8*lineWidth long, so pulling the ends back by 3*lineWidth leaves the line
        // end inside the head.
        if (needShowArrowLength) {
            int lineLength = lineWidth * 3;
            // getRatio gives 0 for both vertical and horizontal lines, so each is checked here by
            // coordinates.
            if (ratio == 0) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x, start.y - lineLength);
                        end = new PointF(end.x, end.y + lineLength);
                    } else {
                        start = new PointF(start.x, start.y + lineLength);
                        end = new PointF(end.x, end.y - lineLength);
                    }
                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        start = new PointF(start.x - lineLength, start.y);
                        end = new PointF(end.x + lineLength, end.y);
                    } else {
                        start = new PointF(start.x + lineLength, start.y);
                        end = new PointF(end.x - lineLength, end.y);
                    }
                }
            } else {
                // For sloped lines the pull-back is split into x and y parts, and their signs
                // follow the direction from start to end.
                double angle = Math.abs(Math.atan(ratio));
                float xd = (float) (Math.cos(angle) * lineLength);
                float yd = (float) (Math.sin(angle) * lineLength);
                if (start.x > end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x - xd, start.y - yd);
                        end = new PointF(end.x + xd, end.y + yd);
                    } else {
                        start = new PointF(start.x - xd, start.y + yd);
                        end = new PointF(end.x + xd, end.y - yd);
                    }
                } else {
                    if (start.y > end.y) {
                        start = new PointF(start.x + xd, start.y - yd);
                        end = new PointF(end.x - xd, end.y + yd);
                    } else {
                        start = new PointF(start.x + xd, start.y + yd);
                        end = new PointF(end.x - xd, end.y - yd);
                    }
                }

            }
        }
        // Colour and width are set on the paint passed in, which is a shared paint, at every call.
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        // Outlines are drawn first so the line covers their middle.
        if (needStroke) {
            // getRatio returns 0 for vertical and horizontal lines, so outlines shift diagonally
            // by half the stroke width on both axes for either.
            if (ratio == 0) {
                mCanvas.drawLine((start.x * mScale) - mPaint.getStrokeWidth() / 2, (start.y * mScale) - mPaint.getStrokeWidth() / 2, (end.x * mScale) - mPaint.getStrokeWidth() / 2, (end.y * mScale) - mPaint.getStrokeWidth() / 2, otherLinePaint);
                mCanvas.drawLine((start.x * mScale) + mPaint.getStrokeWidth() / 2, (start.y * mScale) + mPaint.getStrokeWidth() / 2, (end.x * mScale) + mPaint.getStrokeWidth() / 2, (end.y * mScale) + mPaint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                // Sloped lines get outlines offset perpendicular to the line by half the stroke
                // width.
                double angle = Math.abs(Math.atan(ratio));
                double d = Math.cos(angle) * mPaint.getStrokeWidth() / 2;
                double d1 = Math.sin(angle) * mPaint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) - d), otherLinePaint);
                } else {
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) - d), otherLinePaint);
                }
            }
        }
        // The line itself, drawn last over the outlines.
        mCanvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, mPaint);
    }

    /**
     * Same geometry as drawRealLine, drawn with the paint passed in, which is the dashed paint for
     * board lines being placed.
     */
    private void drawRealLineDash(Canvas mCanvas, PointF start, PointF end, Paint mPaint, int lineColor2, boolean needShowArrowLength) {
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needShowArrowLength) {
            int lineLength = lineWidth * 3;
            if (ratio == 0) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x, start.y - lineLength);
                        end = new PointF(end.x, end.y + lineLength);
                    } else {
                        start = new PointF(start.x, start.y + lineLength);
                        end = new PointF(end.x, end.y - lineLength);
                    }
                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        start = new PointF(start.x - lineLength, start.y);
                        end = new PointF(end.x + lineLength, end.y);
                    } else {
                        start = new PointF(start.x + lineLength, start.y);
                        end = new PointF(end.x - lineLength, end.y);
                    }
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));
                float xd = (float) (Math.cos(angle) * lineLength);
                float yd = (float) (Math.sin(angle) * lineLength);
                if (start.x > end.x) {
                    if (start.y > end.y) {
                        start = new PointF(start.x - xd, start.y - yd);
                        end = new PointF(end.x + xd, end.y + yd);
                    } else {
                        start = new PointF(start.x - xd, start.y + yd);
                        end = new PointF(end.x + xd, end.y - yd);
                    }
                } else {
                    if (start.y > end.y) {
                        start = new PointF(start.x + xd, start.y - yd);
                        end = new PointF(end.x - xd, end.y + yd);
                    } else {
                        start = new PointF(start.x + xd, start.y + yd);
                        end = new PointF(end.x - xd, end.y - yd);
                    }
                }

            }
        }
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            if (ratio == 0) {
                mCanvas.drawLine((start.x * mScale) - mPaint.getStrokeWidth() / 2, (start.y * mScale) - mPaint.getStrokeWidth() / 2, (end.x * mScale) - mPaint.getStrokeWidth() / 2, (end.y * mScale) - mPaint.getStrokeWidth() / 2, otherLinePaint);
                mCanvas.drawLine((start.x * mScale) + mPaint.getStrokeWidth() / 2, (start.y * mScale) + mPaint.getStrokeWidth() / 2, (end.x * mScale) + mPaint.getStrokeWidth() / 2, (end.y * mScale) + mPaint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angle = Math.abs(Math.atan(ratio));
                double d = Math.cos(angle) * mPaint.getStrokeWidth() / 2;
                double d1 = Math.sin(angle) * mPaint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) - d), otherLinePaint);
                } else {
                    mCanvas.drawLine((float) ((start.x * mScale) + d1), (float) ((start.y * mScale) + d), (float) ((end.x * mScale) + d1), (float) ((end.y * mScale) + d), otherLinePaint);
                    mCanvas.drawLine((float) ((start.x * mScale) - d1), (float) ((start.y * mScale) - d), (float) ((end.x * mScale) - d1), (float) ((end.y * mScale) - d), otherLinePaint);
                }
            }
        }
        mCanvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, mPaint);
    }

    /**
     * Board-style line: draws the segment, dashed when the line has its dash flag, and replaces
     * the line's select regions with a band around it.
     */
    private void drawRealLineShowBoard(Canvas mCanvas, PointF start, PointF end, Paint mPaint, int lineColor2, boolean needShowArrowLength, MeasureLineBean lineBean) {
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        // The dash flag swaps in the shared dashed paint, whose colour and width are then
        // overwritten for this call.
        if (lineBean.isDash()) {
            mPaint = dashPaint;
        }
        mPaint.setColor(lineColor2);
        mPaint.setStrokeWidth(lineWidth * mScale);
        mCanvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, mPaint);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        PointF sUp, sDown, eUp, eDown;
        // Half-width of the hit band: 10 units plus the scaled stroke width.
        float add = 10 + lineWidth * mScale;
        // Horizontal lines get a band above and below; all others get one to the left and right.
        if (ratio == 0 && start.y == end.y) {
            sUp = new PointF(start.x, start.y - add);
            sDown = new PointF(start.x, start.y + add);
            eUp = new PointF(end.x, end.y - add);
            eDown = new PointF(end.x, end.y + add);
        } else {
            sUp = new PointF(start.x - add, start.y);
            sDown = new PointF(start.x + add, start.y);
            eUp = new PointF(end.x - add, end.y);
            eDown = new PointF(end.x + add, end.y);
        }
        Path path = new Path();
        path.moveTo(sUp.x, sUp.y);
        path.lineTo(sDown.x, sDown.y);
        path.lineTo(eDown.x, eDown.y);
        path.lineTo(eUp.x, eUp.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        // This band becomes the only select region, replacing any label region from earlier draws.
        lineBean.setSelectRegions(regions);
    }

    /**
     * The live list in its last sorted order, not a copy.
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return lines;
    }

    /**
     * Replaces all items with the given ones and sorts them. Null or empty input keeps the current
     * items and returns false.
     */
    public boolean updateLines(List<IMeasureItem> lines) {
        // An empty list cannot be used to clear the view; clearAllLines does that.
        if (lines != null && lines.size() > 0) {
            this.lines.clear();
            this.lines.addAll(lines);
            Collections.sort(this.lines, comparator);
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * 取消编辑
     */
    public void cancelLine() {
        // For each type, when isEditable is false the current item is taken out of lines, unless
        // it is a text that already has words. Otherwise it stays and gets back its idle state
        // code and color.
        if (CURRENT_LINE != null) {
            // Circles finish at 205 when they were being edited; either way the view returns to
            // the line tool.
            if (CURRENT_LINE.getType() == 103) { // circle
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 104) { // text
                // A text note is removed only if it is not being edited and has no text; otherwise
                // it stays at 302.
                if (!isEditable && TextUtils.isEmpty(((MeasureText) CURRENT_LINE).getMeasureText())) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureText) CURRENT_LINE).setState(302);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 105) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    CURRENT_LINE.setColor(Color.RED);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 101) { // line
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 102) { // angle
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 106) {
                // A quick rectangle being placed is removed and the tool returns to lines.
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                }
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 90) {

                // Irregular images, pictures and polygons are never removed here, only deselected.
                CURRENT_LINE.setEditable(false);
                CURRENT_LINE.setColor(mUnEditColor);
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 107) {

                // Voice markers are only deselected, and the play button is hidden through
                // showPalyVideo.
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                showPalyVideo();

            } else if (CURRENT_LINE.getType() == 91) {

                CURRENT_LINE.setEditable(false);
                CURRENT_LINE.setColor(mUnEditColor);
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 92) {

                CURRENT_LINE.setEditable(false);
                CURRENT_LINE.setColor(mUnEditColor);
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            }
        }
    }

    /**
     * Removes the current item. For a voice-numbered line, later numbers close up and mVoiceNum
     * steps back; afterwards mState is reset to the start state of the active tool.
     */
    public void deleteLine() {
        // With nothing current, only the buttons are hidden.
        if (CURRENT_LINE != null) {
            //删掉重新编号之后的marknum 然后重新排序！
            int markNum=10000;
            int currentIndex=10000;
            int hasFindVideoLine =0;
            int isFindVideoLineLessOne=0;
            //重新排序
            for(int i=0;i<lines.size();i++){
                IMeasureItem tempItem = lines.get(i);
                if(tempItem.getType()==101){
                    MeasureLineBean temp = (MeasureLineBean) tempItem;
                    if(temp.getMarkVoiceNum()==1){
                        markNum = i;
                    }
                    // Only a numbered line steps mVoiceNum back.
                    if(tempItem==CURRENT_LINE){
                        currentIndex = i;
                        if(temp.getMarkVoiceNum()!=0){
                            mVoiceNum--;
                            if(temp.getMarkVoiceNum()>1){
                                isFindVideoLineLessOne = 1;
                                hasFindVideoLine = 1;
                            }else{
                                hasFindVideoLine = 1;
                            }
                        }
                    }
                    // Marks above the deleted item's mark move down by one; unmarked items keep 0.
                    if(tempItem!=CURRENT_LINE && CURRENT_LINE.getType()==101){
                        int deletedNum = ((MeasureLineBean) CURRENT_LINE).getMarkVoiceNum();
                        if(deletedNum!=0 && temp.getMarkVoiceNum()>deletedNum){
                            temp.setMarkVoiceNum(temp.getMarkVoiceNum()-1);
                        }
                    }
                }
            }
            // voiceLines is updated only in voice mode.
            if (measureType == 112){
                voiceLines.remove(CURRENT_LINE);
            }

            //重新开启push
            boolean pushState = SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false);
            // Deleting also resets the stored mouse flag, and posts the TRUE event, when an edited
            // note set it.
            if(pushState== true){
                SPUtils.getInstance().put("IS_CHANGE_MOUSE",false);
                EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE",true));
            }

            // Example: with marks 1, 2 and 3, deleting 2 leaves 1 and 2 and moves mVoiceNum from 4
            // to 3.
            lines.remove(CURRENT_LINE);

        } else {
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false, "");
            }

            showCancel();
            return;
        }
        // The state chosen matches what each tool's creation branch expects: 404 for angles, 302
        // for text and marker tools, and 203 otherwise.
        if (mCurrentToolType == 101) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);

                inputActionListener.showStartVideo(false, "");

            }

            showCancel();

            invalidate();
        } else if (mCurrentToolType == 102) {
            mState = 404;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);

            }

            showCancel();

            invalidate();
        } else if (mCurrentToolType == 104) {
            mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);

            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 105) {
            mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);

            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 103) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
            }

            showCancel();
            invalidate();
        } else if (mCurrentToolType == 107) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false, "");
            }

            showCancel();
            invalidate();
        } else if (mCurrentToolType == 91) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }

            showCancel();
            invalidate();
        } else if (mCurrentToolType == 90) {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }

            showCancel();
            invalidate();
        } else {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }

            showCancel();
            invalidate();
        }
    }


    /**
     * Draws both extension lines, then the dimension line between the guide points with
     * arrowheads. When the measured segment is short, the arrows point inward from outside
     * instead.
     */
    public void drawGuide(Canvas canvas, PointF startP, PointF endP, PointF finalPoint1, PointF finalPoint2, Paint paint, Paint bottomPaint, int color) {
        drawRealGuideLine(canvas, startP, finalPoint1, paint, color);
        drawRealGuideLine(canvas, endP, finalPoint2, paint, color);

        float startPoint2EndPoint2Distance = getDistanceBetween(startP, endP);
        // Threshold of 24*lineWidth, 144 units at width 6, measured on the real segment, not the
        // guide line.
        if (startPoint2EndPoint2Distance < lineWidth * 4 * 6) {
            float ratio = getRatio(finalPoint1.x, finalPoint1.y, finalPoint2.x, finalPoint2.y);

            // Short case: arrow tails start 6*lineWidth outside each guide point and reach another
            // 6*lineWidth further. Example: horizontal guides at x 100 and 200 give tails from 64
            // to 28 and from 236 to 272.
            int initDistance = lineWidth * 6;
            PointF[] tempPoint = new PointF[10];
            // getRatio returns 0 for both vertical and horizontal guide lines, and the two are
            // told apart here.
            if (ratio == 0) {
                //考虑水平和垂直两种情况
                if (finalPoint1.x == finalPoint2.x) {
                    if (finalPoint1.y > finalPoint2.y) {
                        tempPoint[0] = new PointF(finalPoint1.x, finalPoint1.y + initDistance);
                        tempPoint[1] = new PointF(finalPoint2.x, finalPoint2.y - initDistance);
                        tempPoint[2] = new PointF(finalPoint1.x, finalPoint1.y + initDistance + initDistance);
                        tempPoint[3] = new PointF(finalPoint1.x, finalPoint2.y - initDistance - initDistance);
                    } else {
                        tempPoint[0] = new PointF(finalPoint1.x, finalPoint1.y - initDistance);
                        tempPoint[1] = new PointF(finalPoint2.x, finalPoint2.y + initDistance);
                        tempPoint[2] = new PointF(finalPoint1.x, finalPoint1.y - initDistance - initDistance);
                        tempPoint[3] = new PointF(finalPoint1.x, finalPoint2.y + initDistance + initDistance);
                    }
                } else if (finalPoint1.y == finalPoint2.y) {
                    if (finalPoint1.x > finalPoint2.x) {
                        tempPoint[0] = new PointF(finalPoint1.x + initDistance, finalPoint1.y);
                        tempPoint[1] = new PointF(finalPoint2.x - initDistance, finalPoint2.y);
                        tempPoint[2] = new PointF(finalPoint1.x + initDistance + initDistance, finalPoint1.y);
                        tempPoint[3] = new PointF(finalPoint2.x - initDistance - initDistance, finalPoint2.y);
                    } else {
                        tempPoint[0] = new PointF(finalPoint1.x - initDistance, finalPoint1.y);
                        tempPoint[1] = new PointF(finalPoint2.x + initDistance, finalPoint2.y);
                        tempPoint[2] = new PointF(finalPoint1.x - initDistance - initDistance, finalPoint1.y);
                        tempPoint[3] = new PointF(finalPoint2.x + initDistance + initDistance, finalPoint2.y);
                    }
                }

            } else {
                // Sloped guide lines split the outward steps into x and y, with signs set by the
                // order of the two guide points.
                double angle = Math.abs(Math.atan(ratio));
                float dx = (float) (Math.cos(angle) * (initDistance));
                float dxOut = (float) (Math.cos(angle) * (initDistance));
                float dy = (float) (Math.sin(angle) * (initDistance));
                float dyOut = (float) (Math.sin(angle) * (initDistance));
                if (finalPoint1.x > finalPoint2.x) {
                    if (finalPoint1.y > finalPoint2.y) {
                        tempPoint[0] = new PointF(finalPoint1.x + dx, finalPoint1.y + dy);
                        tempPoint[1] = new PointF(finalPoint2.x - dx, finalPoint2.y - dy);
                        tempPoint[2] = new PointF(tempPoint[0].x + dxOut, tempPoint[0].y + dyOut);
                        tempPoint[3] = new PointF(tempPoint[1].x - dxOut, tempPoint[1].y - dyOut);
                    } else {
                        tempPoint[0] = new PointF(finalPoint1.x + dx, finalPoint1.y - dy);
                        tempPoint[1] = new PointF(finalPoint2.x - dx, finalPoint2.y + dy);
                        tempPoint[2] = new PointF(tempPoint[0].x + dxOut, tempPoint[0].y - dyOut);
                        tempPoint[3] = new PointF(tempPoint[1].x - dxOut, tempPoint[1].y + dyOut);
                    }
                } else {
                    if (finalPoint1.y > finalPoint2.y) {
                        tempPoint[0] = new PointF(finalPoint1.x - dx, finalPoint1.y + dy);
                        tempPoint[1] = new PointF(finalPoint2.x + dx, finalPoint2.y - dy);
                        tempPoint[2] = new PointF(tempPoint[0].x - dxOut, tempPoint[0].y + dyOut);
                        tempPoint[3] = new PointF(tempPoint[1].x + dxOut, tempPoint[1].y - dyOut);
                    } else {
                        tempPoint[0] = new PointF(finalPoint1.x - dx, finalPoint1.y - dy);
                        tempPoint[1] = new PointF(finalPoint2.x + dx, finalPoint2.y + dy);
                        tempPoint[2] = new PointF(tempPoint[0].x - dxOut, tempPoint[0].y - dyOut);
                        tempPoint[3] = new PointF(tempPoint[1].x + dxOut, tempPoint[1].y + dyOut);
                    }
                }
            }
            // Only the tails are drawn here; the arrows then point from each tail back to its
            // guide point.
            drawRealLineByReverse(canvas, tempPoint[2], tempPoint[3], tempPoint[0], tempPoint[1], paint, color, true);
            drawArrow(canvas, tempPoint[0].x, tempPoint[0].y, finalPoint1.x, finalPoint1.y, bottomPaint, color);
            drawArrow(canvas, tempPoint[1].x, tempPoint[1].y, finalPoint2.x, finalPoint2.y, bottomPaint, color);



        } else {
            // Normal case: the line is pulled back at both ends and the arrowheads point outward
            // to the guide points.
            drawRealLine(canvas, finalPoint1, finalPoint2, paint, color, true);

            drawArrow(canvas, finalPoint1.x, finalPoint1.y, finalPoint2.x, finalPoint2.y, bottomPaint, color);
            drawArrow(canvas, finalPoint2.x, finalPoint2.y, finalPoint1.x, finalPoint1.y, bottomPaint, color);


        }
    }

    /**
     * Board-style guide: extension lines plus a plain board line with its own hit band, no arrows.
     */
    public void drawGuideShowBoard(Canvas canvas, PointF startP, PointF endP, PointF finalPoint1, PointF finalPoint2, Paint paint, Paint bottomPaint, int color,MeasureLineBean measureLineBean) {
        drawRealGuideLine(canvas, startP, finalPoint1, paint, color);
        drawRealGuideLine(canvas, endP, finalPoint2, paint, color);

        float startPoint2EndPoint2Distance = getDistanceBetween(startP, endP);
        drawRealLineShowBoard(canvas, finalPoint1, finalPoint2, paint, color, true,measureLineBean);

    }

    /**
     * Draws a filled arrowhead with its tip at (toX,toY), pointing along from→to.
     */
    public void drawArrow(Canvas canvas, float fromX, float fromY, float toX, float toY, Paint paint, int color) {
        // Half-angle of atan(1/4), about 14 degrees; the head is 8*lineWidth long, so at width 6
        // it is 48 long and about 11.6 half-wide at its base.
        double arrowDegree = Math.atan((double) lineWidth / (double) (4 * lineWidth));
        double arrowLineLen = 8 * lineWidth;
        double[] lineVec = rotateVec(toX - fromX, toY - fromY, arrowDegree, true, arrowLineLen);
        double[] lineVec2 = rotateVec(toX - fromX, toY - fromY, -arrowDegree, true, arrowLineLen);
        // The two base corners lie back from the tip along the direction turned by ± the
        // half-angle.
        double x = toX - lineVec[0];
        double y = toY - lineVec[1];
        double x2 = toX - lineVec2[0];
        double y2 = toY - lineVec2[1];
        // Base corners are cut to whole picture units before scaling.
        int x3 = new Double(x).intValue();
        int y3 = new Double(y).intValue();
        int x4 = new Double(x2).intValue();
        int y4 = new Double(y2).intValue();
        Path path = new Path();
        path.moveTo(toX * mScale, toY * mScale);
        path.lineTo(x3 * mScale, y3 * mScale);
        path.lineTo(x4 * mScale, y4 * mScale);
        path.close();

        paint.setColor(color);
        // The outline is drawn first when needStroke is true, and the filled head over it.
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if(needStroke){
            canvas.drawPath(path, otherLinePaint);
        }
        canvas.drawPath(path, paint);

    }

    /**
     * Rotates (px,py) by ang radians and, when isChLen is true, rescales it to newLen. With
     * isChLen false the returned array stays zero.
     */
    private double[] rotateVec(float px, float py, double ang, boolean isChLen,
                               double newLen) {
        // mathstr,旋转向量函数
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数ang 为旋转角度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        // A zero-length input divides by zero here and gives NaN components.
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    /**
     * Stores on the bean whether the segment reaches minLineWidth, and returns the same answer.
     */
    private boolean checkIsLine(MeasureLineBean measureLineData) {
        float startP2endPDistance = getDistanceBetween(measureLineData.getStartPoint(), measureLineData.getEndPoint());
        if (startP2endPDistance >= minLineWidth) {
            measureLineData.setLine(true);
            return true;

        } else {
            measureLineData.setLine(false);

            return false;
        }
    }

    /**
     * Stores the three circle values from the arc prompt and finishes the circle at 205.
     * CURRENT_LINE must be set, as it is after a circle label click.
     */
    public void updateValue(String measureValue,String measureValueH,String measureValueR){
        if (CURRENT_LINE.getType() == 103) {
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(measureValue);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueH(measureValueH);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueR(measureValueR);

            ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
            CURRENT_LINE.setEditable(false);
            CURRENT_LINE.setColor(mUnEditColor);
            isEditable = false;
            invalidate();
            // The tool keeps its start state: 302 for text, 404 for angles and 203 otherwise.
            if (mCurrentToolType == 104) {
                mState = 302;
            } else if (mCurrentToolType == 102) {
                mState = 404;
            } else if (mCurrentToolType == 103) {
                mState = 203;
            } else {
                mState = 203;
            }

            CURRENT_LINE = null;
            showCancel();
        }
    }


    /**
     * Drops a quick rectangle that is being placed and restarts the quick-rectangle tool from 203.
     */
    public void redrawFast(){
        if (!isEditable) {
            lines.remove(CURRENT_LINE);
        }
        mState = 203;
        mCurrentToolType = 106;
        isEditable = false;
        CURRENT_LINE = null;
        invalidate();
        showCancel();
    }
    /**
     * Stores the host's answer on CURRENT_LINE, finishes that item and clears it. Any exception,
     * including a null CURRENT_LINE, is caught and printed.
     */
    public void updateValue(String input,boolean credited,boolean isVideo,boolean isBracket,String name){
        // credited also refreshes the item's timestamp.
        try {
            if (credited) {
                CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            }
            // Circles store the value as their chord value and finish at 205.
            if (CURRENT_LINE.getType() == 103) {
                ((MeasureLineCircleBean) (CURRENT_LINE)).setMeasureValue(input);
                ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                invalidate();
                if (mCurrentToolType == 104){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else if (mCurrentToolType == 103){
                    mState = 203;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 101) {
                ((MeasureLineBean) (CURRENT_LINE)).setMeasureValue(input);
                ((MeasureLineBean) CURRENT_LINE).setState(205);
                // These names may be held by only one line: setLineName takes the name from any
                // other line that has it before giving it to this one.
                if ("宽".equals(name)||"高".equals(name)||"深".equals(name)||"地台高度".equals(name)||"宽2".equals(name)||"宽3".equals(name)||"高2".equals(name)||"高3".equals(name)){
                    setLineName(lines,name);
                } else if (!TextUtils.isEmpty(name)) {
                    ((MeasureLineBean) (CURRENT_LINE)).setLine_name(name);
                }
                // An empty name clears any name the line had.
                if (TextUtils.isEmpty(name)){
                    ((MeasureLineBean) (CURRENT_LINE)).setLine_name("");
                }
                invalidate();
                if (mCurrentToolType == 104){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {
                ((MeasureText) CURRENT_LINE).setMeasureContent(input);
                ((MeasureText) CURRENT_LINE).setState(302);
                if (mCurrentToolType == 104){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else {
                    mState = 203;
                }
                //空消除文本
                if (TextUtils.isEmpty(input) || "复：".equals(input)) {
                    lines.remove(CURRENT_LINE);
                }
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                mState = 203;
                mCurrentToolType = 101;
            } else if (CURRENT_LINE.getType() == 102) {
                ((MeasureAngle) (CURRENT_LINE)).setMeasureValue(input);
                ((MeasureAngle) CURRENT_LINE).setState(406);
                invalidate();
                if (mCurrentToolType == 104){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 105) {
                ((MeasureChaiText) (CURRENT_LINE)).setMeasureContent(input);
                ((MeasureChaiText) CURRENT_LINE).setState(302);
                if (mCurrentToolType == 105){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                mState = 203;
                mCurrentToolType = 101;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the name from the first line that holds it, then gives it to the current line, so the
     * name ends up on exactly one line.
     */
    private void setLineName(List<IMeasureItem> lines,String name){
        for (int i = 0;i < lines.size();i++){
           IMeasureItem item = lines.get(i);
            if (item.getType()==101){
                MeasureLineBean measureLineBean =( MeasureLineBean)item;
                if (measureLineBean!=null&&name.equals(measureLineBean.getLine_name())){
                    measureLineBean.setLine_name("");
                    break;
                }
            }
        }
        ((MeasureLineBean) (CURRENT_LINE)).setLine_name(name);
    }
    public boolean getEdit() {
        return isEditable;
    }
    public boolean getTextEdit() {
        return isTextEdit;
    }
    /**
     * Empties lines and restarts voice numbering; voiceLines and the restore stack are left as
     * they are.
     */
    public void clearAllLines() {
        lines.clear();
        mVoiceNum = 1;
        invalidate();
    }
    /**
     * Removes one item in a way resumeFlagLine can undo, pushing it on the restore stack.
     */
    public void deleteFlagLine(IMeasureItem canvasItem,int lineSize) {
        //如果加载一次后改变了栈顶数量，直接跳出
        if (lineSize != lines.size()) {
            // lineSize is the caller's count of lines; a mismatch means the list changed since
            // then, and nothing is removed.
            return;
        }
        // In voice mode the removed line also leaves voiceLines and numbering steps back, though
        // never below 1.
        if (measureType==112) {
            if (mVoiceNum > 1) {
                mVoiceNum -= 1;
            }
            voiceLines.remove(canvasItem);
        }
        resumeLine.add(canvasItem);
        lines.remove(canvasItem);
        invalidate();
    }
    /**
     * Puts back the last item removed by deleteFlagLine. In voice mode the numbering steps forward
     * and a voice line rejoins voiceLines.
     */
    public void resumeFlagLine() {
        if (resumeLine.size() > 0) {
            IMeasureItem resumeItem = resumeLine.get(resumeLine.size() - 1);
            // Numbering steps forward for any restored item in voice mode, while only voice lines
            // rejoin voiceLines.
            if (measureType == 112) {
                mVoiceNum+=1;
                if (resumeItem.getType() == 101 && ((MeasureLineBean) resumeItem).isVoiceState()) {
                    voiceLines.add(resumeItem);
                }
            }
            lines.add(resumeItem);
            resumeLine.remove(resumeItem);
            invalidate();
        }
    }
    /**
     * Empties the restore stack; startDraw calls this on every click.
     */
    public void clearResumeFlagLine(){
        if (resumeLine != null) {
            resumeLine.clear();
        }
    }
    /**
     * Switches between mouse and touch behaviour for handles, hit areas and text clicks.
     */
    public void setMouse(boolean isMouse){
        this.isMouse = isMouse;
    }

    /**
     * Font size of the current item, or 0 when nothing is current.
     */
    public Integer getTextSize(){
        if (CURRENT_LINE != null) {
            if(CURRENT_LINE.getType()== 104){
                CURRENT_LINE.getFont_size();
            }
            return CURRENT_LINE.getFont_size();
        }
        return 0;
    }
    /**
     * True only while a text note is current.
     */
    public boolean getCurrentisText(){
        if (CURRENT_LINE != null && CURRENT_LINE.getType()== 104) {
            return true;
        }
        return false;
    }
    /**
     * Stores the flag that picks the mouse-button corner inset.
     */
    public void setisSale(boolean is720){
        this.is720 = is720;
    }
    /**
     * Host report that a text drag happened, read when a text edit ends.
     */
    public void setTextMove(boolean isMove){
        this.isMove = isMove;
    }
    public void setOnInputActionListener(InputActionListener inputAction) {
        this.inputActionListener = inputAction;
    }

    /**
     * Intercept b of y = kx + b through the given point.
     */
    private float getOffset(float mRateTan, float p2_x, float p2_y) {
        return p2_y - (mRateTan * p2_x);
    }
    /**
     * Slope of the line through two points. It returns 0 for vertical as well as horizontal lines,
     * so callers test coordinates to tell them apart. Example: (0,0)-(30,40) gives 1.333, and
     * (0,0)-(0,50) gives 0.
     */
    public float getRatio( float x1, float y1, float x2, float y2) {
        // A vertical line would divide by zero, so it returns 0 instead.
        if (x2 == x1) {
            return 0;
        }
        if (y2 == y1) {
            return 0;
        }
        return (y2 - y1) / (x2 - x1);

    }

}
