/*
 * Holds the measurement items drawn over a zoomable picture: distance lines, angles, arcs, text
 * notes, 拆 marks, quick rectangles and voice marks. It builds and edits them from taps and drags,
 * and draws them in onDraw. Taps arrive through the onMouseClick overloads, which clamp or convert
 * the point to picture units and pass it to startDraw. startDraw then hit-tests the selected item
 * with getEditState, selects an item through getSelectedMeasuredLine, or advances the current tool
 * by one step according to mCurrentToolType and mState. Drags arrive through onMoveEvent, which
 * converts view pixels to picture units and moves the grabbed point. updateSize must supply the
 * picture size and scale first, because onDraw draws nothing while the size is zero; values typed
 * by the user come back through the updateValue overloads, and InputActionListener carries prompts
 * and button visibility out.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import java.util.ArrayList;
import java.util.List;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.model.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ToastUtils;
import java.text.DecimalFormat;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps measurement items in lines and draws them in onDraw. Each item is told apart by an integer
 * type code: 101 MeasureLineBean, 102 MeasureAngle, 103 MeasureLineCircleBean, 104 MeasureText,
 * 105 MeasureChaiText, 106 MeasureFastBean, 107 MeasureVoiceBean.
 *
 * Draws measurement overlays. Points on the beans are in picture coordinates and are multiplied by
 * mScale only at each canvas call. Hit-test regions stay unscaled and are clipped to the mPicWidth
 * by mPicHeight picture. Each draw rewrites the bean's corners, regions and move points, so
 * hit-testing follows the last frame drawn.
 *
 * Draws measurement overlays for angles, lines and line-with-arc shapes over a zoomable picture.
 * Shapes keep picture coordinates and are scaled by mScale only at draw time.
 *
 * Draws measurement items over a picture. Item coordinates are in picture units and are multiplied
 * by mScale when drawn.
 *
 * Overlay that lets the user draw and edit measurement items over a picture. It reports button
 * visibility and edits through InputActionListener.
 *
 * Type codes follow the casts below: 101 line, 102 angle, 103 circle, 104 text, 105
 * MeasureChaiText. mState and mCurrentToolType use numeric codes too.
 */
public class MeasureView extends FrameLayout {

    /**
     * Callbacks through which the view asks its host for typed values and tells it which buttons
     * to show. The value prompts fire from startDraw when a tap lands on a value box or creates a
     * text item, and each passes the current values with empty strings in place of missing ones.
     * The show callbacks come from showCancel, showRedraw, showPalyVideo, deleteLine and the
     * select and deselect steps of startDraw.
     */
    public interface InputActionListener {
        /**
         * Called with a distance line's value and line name when its value box is tapped, or when
         * a new line gets its guide offset in the 111 measure type. CURRENT_LINE is left set, so a
         * later updateValue call can store the answer on that line.
         */
        void inputAction(String value, String text);

        /**
         * Called with the angle's current value, or an empty string, when the value box of the
         * selected angle is tapped.
         */
        void inputAngleValue(String value);

        /**
         * Called with the arc's chord value, height value and radius value, each empty when unset,
         * when the value box of the selected arc is tapped.
         */
        void inputArcAction(String value, String text, String arc);

        /**
         * Called with a text item's words, font size and color when a new text is placed or an
         * existing one is opened for typing.
         */
        void inputTextContent(String content, int size, int color);

        /**
         * In this class it is only ever called with false: when an arc is let go or deleted, or
         * when delete is pressed with nothing selected.
         */
        void showArc(boolean show);

        /**
         * Receives true while CURRENT_LINE is set and false otherwise; see showCancel.
         */
        void showCancel(boolean show);

        /**
         * Receives true when an item is selected for editing, and false when the item is let go,
         * deleted, or when showCancel finds nothing current.
         */
        void showDelete(boolean show);

        /**
         * Driven by showRedraw during quick measuring. It receives true after the second tap,
         * while a rectangle is still current, and false once the rectangle has been turned into
         * lines.
         */
        void showRedraw(boolean show);

        /**
         * Carries the voice url along with the flag. showPalyVideo passes voiceUrl; deleteLine
         * passes an empty string.
         */
        void showStartVideo(boolean show, String url);

        void updateValue(String value, String text, String arc);

        void updateValue(String value, boolean first, boolean second, boolean third, String text);
    }

    /**
     * Kept for the color resource lookup when a new text item is created.
     */
    private Context mContext;
    /**
     * Every item shown. Items are drawn in list order, so later ones paint over earlier ones.
     * getSelectedMeasuredLine also scans in this order, so the earliest item whose region holds
     * the tap wins.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * The item being built, or the one selected for editing; null when idle. Most paths that
     * finish an item clear it and then call showCancel, which reads it to set the cancel and
     * delete buttons.
     */
    private IMeasureItem CURRENT_LINE; //当前线条
    //保存图片和录音signal
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    /**
     * Set by updateMeasureType. With 111, the third tap of a distance line asks the host for its
     * value. With 112, the line is finished at once and numbered with mVoiceNum. deleteLine and
     * deleteFlagLine change voiceLines only when this is 112.
     */
    public int measureType;

    /**
     * Number given to the next line finished in the 112 measure type. It rises by one for each
     * numbered line and falls by one when a numbered line is deleted. reSetVoiceNum and
     * clearAllLines set it back to 1.
     */
    private int mVoiceNum = 1;
    private Paint testPaint = new Paint();
    // 正常线画笔
    private Paint otherLinePaint = new Paint();
    // 角度画笔
    private Paint anglePaint = new Paint();
    // 角度圆圈画笔
    private Paint angleCircleUnEditPaint = new Paint();
    // 十字准星画笔
    private Paint crossPaint = new Paint();
    // 圆圈画笔
    private Paint circlePaint = new Paint();
    // 圆圈画笔2
    private Paint circleTransPaint = new Paint();
    // 圆圈画笔3
    private Paint RedPaint = new Paint();
    // 虚线引导画笔
    private Paint dashPaint = new Paint();
    // 线条画笔
    private Paint linePaint = new Paint();
    //箭头画笔
    private Paint arrowPaint = new Paint();
    // 线条数值画笔
    private Paint valuePaint = new Paint();
    // 最外层画笔
    private Paint outerFramePaint = new Paint();
    // 填充画笔
    private Paint solidPaint = new Paint();
    /**
     * Red after initView. Because the field is static, it is shared by every MeasureView and set
     * again by each constructor.
     */
    public static int mEditColor;
    /**
     * 未编辑状态下的颜色
     */
    public static int mUnEditColor;
    // 线条的粗细
    private int lineWidth = 6;
    // 测量文本的画笔
    private TextPaint textPaint = new TextPaint();
    // 柴桑文本的画笔
    private Paint chaiPaint = new Paint();
    // 描边线宽
    private int strokeWidth = 6;
    // 文本的描边
    private int textStrokeWidth = 0;

    /**
     * A stroke width of 0 makes Android draw a one-pixel hairline at any canvas scale, so the
     * borders of value boxes stay thin when zoomed.
     */
    private int frameLineWidth = 0;
    // 角度线的长度和矩形宽度的比例
    private float angleRatioLength = 1 / 6f;
    // 角度线的最小长度
    private float angleMinLength = 100;
    // 角度线的最大长度
    private float angleLength = 200;
    // 触摸判定宽度
    private int touchRectWidth = 50;
    // 引导线的长度
    private int guideLength = 10;
    // 线与矩形的间隔
    private int spaceBetweenLineAndRect = 10;
    // 线条矩形宽度
    private int RECT_WIDTH = 180;
    // 线条矩形高度
    private int RECT_HEIGHT = 90;
    // 角度矩形宽度
    private int ANGLE_RECT_WIDTH = 100;
    // 角度矩形高度
    private int ANGLE_RECT_HEIGHT = 50;
    // 测量文字与虚线之间的引导线的长度
    private int MEASURE_TEXT_GUIDE_LENGTH = 60;
    // 文字大小
    private int drawTextSize = 48;
    // 十字丝的长度
    private int crossLength = 80;
    // 创建文字与数字的间隔
    private int textLineMargin = 15;
    // 最短绘制线条
    private float minLineWidth = 10;
    // 空心字体的字体大小
    private int drawOuterTextSize = 48;
    // 是否需要描边
    private boolean needStroke = true;
    // 测量文本是否需要阴影
    private boolean needShadow = false;
    // 当前的状态
    private int mState = 203;
    /**
     * Picture edges in view pixels, set by updateSize. onMoveEvent and onMouseClick(View,
     * MouseButton) subtract mParentLeft and mParentTop and divide by mScale to get picture units.
     * For example, with left 40, top 100 and scale 2, a touch at (240, 300) becomes (100, 100).
     */
    private float mParentLeft;
    private float mParentTop;
    private float mParentRight;
    private float mParentBottom;
    /**
     * 可放大的图片上的View真实的宽度
     */
    private float mPicWidth;
    /**
     * 可放大的图片上的View真实的高度
     */
    private float mPicHeight;
    /**
     * Factor from picture units to screen pixels, set by updateSize or doDraw(Canvas, float).
     * Every canvas call multiplies by it, including handle radii, box corner radii and stroke
     * widths, so these grow with the zoom.
     */
    private float mScale;
    // 原图位图
    private Bitmap mSrcbmp;
    // 是够需要根据图片的大小来变化线宽和文本大小
    private boolean needStrokeScale;

    //大点点的缩放倍数
    private float voiceScaleCircle = 1;

    // 图片是否被修改
    private boolean isChanged = false;
    /**
     * Lines finished while measureType is 112, in the order they were finished. The same objects
     * are also in lines.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    /**
     * When true, handles are small filled dots with a dashed ring, and taps are tested against
     * tight squares around points. When false, handles become large translucent circles, and
     * getEditState and onMoveEvent apply their touch rules. Set by setMouse.
     */
    private boolean isMouse = true;
    // 文本阴影半径
    private int textShadowRadius = 1;
    // 角度点的半径
    private int anglePointRadius = 10;
    // 文本阴影X偏移
    private int textShadowX = 1;
    // 文本阴影Y偏移
    private int textShadowY = 1;
    // 输入动作监听
    private InputActionListener inputActionListener;
    // 是否可以编辑这一条线
    private boolean isEditable = false;
    // 是否处于编辑状态，和isEditable相比，这个变量还控制着是否能移动编辑的文本
    private boolean isTextEdit = false;

    // 是否需要阴影根据图片数据大小改变
    private boolean needTextShadowScale = false;

    /**
     * 当前工具
     */
    private int mCurrentToolType = 101;
    // 是否改变大小
    private boolean changeSize = false;
    // 是否按下两根手指
    private boolean isMoreDown = false;
    // 是否比例要大于720
    private boolean is720 = false;
    // 是否移动
    private boolean isMove = false;
    /**
     * Url for the next or the selected voice mark. changeTool(int, String) sets it, and a new mark
     * copies it on its first draw when the mark has no url. Drawing or selecting a selected mark
     * copies that mark's url back here, and showPalyVideo reports it.
     */
    private String voiceUrl;

    /**
     * Chains to the three-argument constructor with no attributes and no default style.
     */
    public MeasureView(@NonNull Context context) {
        this(context, null);
    }

    public MeasureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // 这里一定要加这句话，否则onDraw不会被执行
        setWillNotDraw(false);
        // initView must run before initPaint, because initPaint copies mUnEditColor and mEditColor
        // into the paints. In the other order the paints would take whatever those static fields
        // held before.
        initView(context, attrs);
        initPaint(context);
    }

    /**
     * Sets up every paint once. The text sizes and stroke widths set here are only starting
     * values: the draw helpers reset them from drawTextSize, lineWidth and mScale on each frame.
     * To change them for good, change those fields or use the update methods.
     */
    private void initPaint(Context context) {
        // 文字画笔
        valuePaint.setAntiAlias(true);
        // Value boxes are measured at this unscaled size, 48 by default, and their text is drawn
        // at drawTextSize times mScale.
        valuePaint.setTextSize(drawTextSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(mUnEditColor);
        valuePaint.setStyle(Paint.Style.FILL);

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(drawTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(mUnEditColor);
        textPaint.setStyle(Paint.Style.FILL);

        // 文字画笔
        chaiPaint.setAntiAlias(true);
        chaiPaint.setTextSize(drawTextSize);
        chaiPaint.setTextAlign(Paint.Align.CENTER);
        chaiPaint.setColor(Color.RED);
        chaiPaint.setStyle(Paint.Style.STROKE);

        angleCircleUnEditPaint.setAntiAlias(true);
        angleCircleUnEditPaint.setStyle(Paint.Style.FILL);
        angleCircleUnEditPaint.setColor(mUnEditColor);
        // 正常线画笔
        otherLinePaint.setAntiAlias(true);
        // This paint is transparent, so the outline strokes that drawRealLine, drawRealGuideLine
        // and drawArrow add when needStroke is true paint nothing until its color changes.
        otherLinePaint.setColor(Color.TRANSPARENT);
        otherLinePaint.setStrokeWidth(strokeWidth);
        otherLinePaint.setStyle(Paint.Style.STROKE);

        isNeedShadow();
        // 圆圈画笔
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(mEditColor);
        circlePaint.setStrokeWidth(lineWidth);
        circlePaint.setStyle(Paint.Style.FILL);
        // 圆圈画笔
        circleTransPaint.setAntiAlias(true);
        // Used for the large circle around text and 拆 handles in touch mode.
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.transplant));
        circleTransPaint.setStrokeWidth(lineWidth);
        circleTransPaint.setStyle(Paint.Style.FILL);
        // 圆圈画笔
        RedPaint.setAntiAlias(true);
        // Used for the large circle around line, arc and angle handles in touch mode.
        RedPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        RedPaint.setStrokeWidth(lineWidth);
        RedPaint.setStyle(Paint.Style.FILL);
        // 十字准星画笔
        crossPaint = new Paint();
        crossPaint.setAntiAlias(true);
        crossPaint.setColor(mEditColor);
        // Integer division: with lineWidth 6 the start and end crosses are 3 units wide.
        crossPaint.setStrokeWidth(lineWidth / 2);
        crossPaint.setStyle(Paint.Style.STROKE);

        testPaint.setAntiAlias(true);
        testPaint.setColor(Color.YELLOW);
        testPaint.setStrokeWidth(lineWidth / 2);
        testPaint.setStyle(Paint.Style.STROKE);

        // 虚线引导画笔
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(mEditColor);
        dashPaint.setStrokeWidth(lineWidth);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dashes 15 units long with 15-unit gaps, at phase 1. Used for the ring around handles in
        // mouse mode.
        DashPathEffect e = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(e);

        //线条画笔
        linePaint.setAntiAlias(true);
        // The style has no effect on drawLine. drawCircleMove and drawCircleDefault switch this
        // paint to STROKE before drawing arcs, since a filled arc would be drawn as a solid
        // segment, and they leave it that way.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(mUnEditColor);
        linePaint.setStrokeWidth(lineWidth);

        anglePaint.setAntiAlias(true);
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setColor(mUnEditColor);
        anglePaint.setStrokeWidth(lineWidth);

        //箭头画笔
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeWidth(lineWidth);
        arrowPaint.setColor(mUnEditColor);
        arrowPaint.setAntiAlias(true);

        // 空心矩形框
        outerFramePaint.setAntiAlias(true);
        // White hairline border drawn around each value box before solidPaint fills it.
        outerFramePaint.setTextSize(drawOuterTextSize);
        outerFramePaint.setStrokeWidth(frameLineWidth);
        outerFramePaint.setTextAlign(Paint.Align.CENTER);
        outerFramePaint.setFakeBoldText(true);
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(Color.WHITE);

        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
        // Translucent white fill for value boxes and for the circles behind voice numbers.
        solidPaint.setColor(ContextCompat.getColor(context, R.color.white_60));

    }

    /**
     * Switches the tool and sets the voice mark url. cancelLine runs before the url is stored, so
     * anything cancelLine reports through showStartVideo still carries the previous url. mState
     * ends at 203 whatever the tool.
     */
    public void changeTool(int toolType, String url) {
        mCurrentToolType = toolType;
        cancelLine();
        voiceUrl = url;
        mState = 203;
        invalidate();
    }

    /**
     * 改变工具的类型，并设置对应的初始状态
     *
     * @param toolType 工具类型
     */
    public void changeTool(int toolType) {
        // Sets the tool, then drops or commits the current item through cancelLine. It then puts
        // mState where that tool's first tap in startDraw expects it: 203 for lines, arcs and
        // quick measure, 404 for angles, 302 for text. Codes without a branch keep the 203 that
        // cancelLine leaves, or the earlier state when nothing was current.
        mCurrentToolType = toolType;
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
     * Restarts numbering at 1 and clears the mark on every distance line in lines. voiceLines
     * keeps its entries.
     */
    public void reSetVoiceNum() {
        mVoiceNum = 1;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem itemBean = lines.get(i);
            if (itemBean.getType() == 101) {
                ((MeasureLineBean) itemBean).setMarkVoiceNum(0);
            }
        }
    }

    /**
     * Number that the next voice-numbered line will receive.
     */
    public int getMarkVoiceNum() {
        return mVoiceNum;
    }


    /**
     * Returns the field itself, so changes made by the caller appear in the view.
     */
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }


    /**
     * lineWidth also sizes the arrowheads (8 times it), the shortening of guide lines in
     * drawRealLine (3 times), the outside arrow offsets in drawGuide (6 times) and its close-ends
     * test (24 times). drawRealLine and drawRealGuideLine reset linePaint's width to lineWidth
     * times mScale on every call. anglePaint keeps the unscaled value set here.
     */
    public void updateLineWidth(int strokeProgress) {
        lineWidth = strokeProgress;
        linePaint.setStrokeWidth(strokeProgress);
        arrowPaint.setStrokeWidth(strokeProgress);
        anglePaint.setStrokeWidth(strokeProgress);
        invalidate();
    }

    /**
     * The draw helpers size text from the item's font size times 3 times mScale on every frame.
     * The value stored on the item is therefore what lasts; the paint size set here is replaced at
     * the next draw.
     */
    public void updateTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == 104) {
            CURRENT_LINE.setFont_size(textSize);
        }
        invalidate();
    }

    /**
     * drawTextSize sizes the distance, arc and angle values, the 拆 boxes and the voice numbers.
     * Value boxes are measured from it, so they grow with it.
     */
    public void updateSize(int textSize) {
        drawTextSize = textSize;
        valuePaint.setTextSize(textSize);
        invalidate();
    }

    /**
     * Read when a distance line gets its guide offset, and by the delete paths. 111 and 112 are
     * the only values acted on.
     */
    public void updateMeasureType(int measureType) {
        this.measureType = measureType;
    }

    /**
     * Called from updateColor after mUnEditColor has been set to the same color, so the
     * setColor(mUnEditColor) calls below also leave the item in the new color. An editable line,
     * angle or arc in one of its listed edit states is committed and let go. Any other current
     * item only takes the color and stays current.
     */
    private void updatePaintColor(int color) {
        arrowPaint.setColor(color);
        linePaint.setColor(color);
        anglePaint.setColor(color);
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.isEditable() == true) {
                if (CURRENT_LINE.getType() == 101) {
                    CURRENT_LINE.setColor(color);
                    // Only these three line states commit and deselect. A selected line in any
                    // other state keeps its selection and takes the new color.
                    if (mState == 207 || mState == 206 || mState == 203) {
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
                    // These are the four states a selected angle holds. Committing here ends with
                    // mState 203 and the distance tool, the same result as a tap outside the angle
                    // in startDraw.
                    if (mState == 401 || mState == 402 || mState == 403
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
                        mState = 203;
                        mCurrentToolType = 101;
                    }
                } else if (CURRENT_LINE.getType() == 103) {
                    CURRENT_LINE.setColor(color);
                    if (mState == 207 || mState == 206 || mState == 203) {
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
                CURRENT_LINE.setColor(color);
            }
        }
        invalidate();
    }

    /**
     * Draws every item onto a canvas supplied by the caller, using the current mScale. Like
     * onDraw, it draws nothing while the picture size is unknown.
     */
    public void doDraw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * The given scale replaces mScale and stays in effect afterwards, for later frames and for the
     * hit tests in getEditState.
     */
    public void doDraw(Canvas canvas, float scale) {
        mScale = scale;
        onDraw(canvas);
    }

    public void setSrcBmp(Bitmap srcBmp) {
        mSrcbmp = srcBmp;
    }

    /**
     * When true, the draw helpers set the outline paint's width to strokeWidth times mScale before
     * drawing outlines.
     */
    public boolean isNeedStrokeScale() {
        return needStrokeScale;
    }

    public void setNeedStrokeScale(boolean needStrokeScale) {
        this.needStrokeScale = needStrokeScale;
    }

    /**
     * Sets the shared colors that initPaint reads: the edit_blue resource for items at rest, and
     * red for the item being edited.
     */
    private void initView(Context context, AttributeSet attrs) {
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }

    /**
     * 绘制录音标记
     * @param canvas   画布
     * @param textBean 录音Mode
     */
    private void drawMeasureVoice(Canvas canvas, MeasureVoiceBean textBean) {
        // A voice mark is drawn only when it is selected with state 205, or at rest with state
        // 203; other combinations draw nothing. The selected icon appears when the view's mState
        // is 205, which startDraw sets when a mark is selected.
        if (textBean.isEditable()) {
            if (textBean.getState() == 205) {
                // 选中时使用选中图标
                if (mState == 205) {
                    PointF startPoint = textBean.getStartPoint();
                    // Each frame of a selected mark copies its url into voiceUrl, so showPalyVideo
                    // reports the selected mark's url.
                    voiceUrl = textBean.getUrl();
                    drawableVoice(canvas, textBean, startPoint, anglePaint, R.drawable.measure_voice_select);
                } else {
                    PointF startPoint = textBean.getStartPoint();
                    voiceUrl = textBean.getUrl();
                    drawableVoice(canvas, textBean, startPoint, anglePaint, R.drawable.measure_voice);
                }
            }
        } else {
            if (textBean.getState() == 203) {
                PointF startPoint = textBean.getStartPoint();
                // A mark with no url takes voiceUrl on its first draw, so a new mark keeps the url
                // that was current when it first appeared.
                textBean.setUrl(!TextUtils.isEmpty(textBean.getUrl()) ? textBean.getUrl() : voiceUrl);
                drawableVoice(canvas, textBean, startPoint, anglePaint, R.drawable.measure_voice);
            }
        }
    }

    /**
     * The hit area is a 110-unit square centred on the mark, in picture units and clipped to the
     * picture. The icon is drawn at its own pixel size, with its top-left corner 50 screen pixels
     * up and left of the scaled point.
     */
    private void drawableVoice(Canvas canvas, MeasureVoiceBean measureVoiceData, PointF startPoint, Paint angleCircleUnEditPaint, int voice_edit_small) {
        //文本位置区域
        Path path = new Path();
        path.moveTo(startPoint.x - 110f / 2, startPoint.y - 110f / 2);
        path.lineTo(startPoint.x + 110f / 2, startPoint.y - 110f / 2);
        path.lineTo(startPoint.x + 110f / 2, startPoint.y + 110f / 2);
        path.lineTo(startPoint.x - 110f / 2, startPoint.y + 110f / 2);
        path.close();
        //生成区域集合
        Region region = new Region();
        // Region.setPath needs a clip region. Clipping to the picture bounds drops any part of the
        // hit area outside the picture.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        measureVoiceData.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        measureVoiceData.setSelectRegions(regions);
        Bitmap voiceBmp = BitmapFactory.decodeResource(getResources(), voice_edit_small);
        canvas.drawBitmap(voiceBmp, startPoint.x * mScale - 50, startPoint.y * mScale - 50, angleCircleUnEditPaint);
    }

    /**
     * A quick measure is drawn only while it is being built; beans that are editable or in state
     * 203 draw nothing. State 201 shows the rectangle and a cross on the first corner. State 202
     * adds a cross on the opposite corner. State 204 shows the rectangle alone.
     */
    private void drawMeasureFastLine(Canvas canvas, MeasureFastBean textBean) {
        if (!textBean.isEditable() && textBean.getState() != 203) {
            if (textBean.getState() == 201) {
                drawFastLine(canvas, textBean);
                drawStartPointCross(canvas, textBean.getStartPoint(), crossPaint);
            } else if (textBean.getState() == 202) {
                // The opposite corner takes its x from the end point and its y from the second
                // guide point.
                PointF mPoint = new PointF(textBean.getEndPoint().x, textBean.getGuidePoint2End().y);
                drawFastLine(canvas, textBean);
                drawStartPointCross(canvas, textBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, mPoint, crossPaint);
            } else if (textBean.getState() == 204) {
                drawFastLine(canvas, textBean);
            }
        }
    }

    /**
     * Draws the four sides of the rectangle spanned by the start and the moving corner. For a
     * start at (100, 100) and a pointer at (300, 250), the end point is (300, 100), the second
     * guide point is (100, 250) and the far corner is (300, 250). The sides are drawn top, left,
     * right, bottom.
     */
    private void drawFastLine(Canvas canvas, MeasureFastBean textBean) {
        PointF startPoint = textBean.getStartPoint();
        PointF endPoint = textBean.getEndPoint();
        PointF yPoint = textBean.getGuidePoint2End();
        PointF mPoint = new PointF(textBean.getEndPoint().x, textBean.getGuidePoint2End().y);
        drawRealLine(canvas, startPoint, endPoint, linePaint, textBean.getColor(), false);
        drawRealLine(canvas, textBean.getStartPoint(), yPoint, linePaint, textBean.getColor(), false);
        drawRealLine(canvas, endPoint, mPoint, linePaint, textBean.getColor(), false);
        drawRealLine(canvas, yPoint, mPoint, linePaint, textBean.getColor(), false);
    }

    /**
     * crossLength is an int, so crossLength / 2 gives 40 after a handle helper has set it to 80 in
     * mouse mode, or 75 after touch mode has set it to 150. The cross size therefore follows
     * whichever handle helper ran last.
     */
    private void drawStartPointCross(Canvas canvas, PointF startPoint, Paint paint) {
        if (startPoint != null) {
            canvas.drawLine((startPoint.x - crossLength / 2) * mScale, startPoint.y * mScale, (startPoint.x + crossLength / 2) * mScale, startPoint.y * mScale, paint);
            canvas.drawLine(startPoint.x * mScale, (startPoint.y - crossLength / 2) * mScale, startPoint.x * mScale, (startPoint.y + crossLength / 2) * mScale, paint);
        }
    }

    /**
     * Same shape as drawStartPointCross, centred on the end point.
     */
    private void drawEndPointCross(Canvas canvas, PointF endPoint, Paint paint) {
        if (endPoint != null) {
            canvas.drawLine((endPoint.x - crossLength / 2) * mScale, endPoint.y * mScale, (endPoint.x + crossLength / 2) * mScale, endPoint.y * mScale, paint);
            canvas.drawLine(endPoint.x * mScale, (endPoint.y - crossLength / 2) * mScale, endPoint.x * mScale, (endPoint.y + crossLength / 2) * mScale, paint);
        }
    }

    /**
     * Each onMouseClick overload sets this to true; nothing in this class sets it back to false.
     */
    public boolean isChanged() {
        return isChanged;
    }

    public boolean isNeedTextShadowScale() {
        return needTextShadowScale;
    }

    public void setNeedTextShadowScale(boolean needTextShadowScale) {
        this.needTextShadowScale = needTextShadowScale;
    }

    /**
     * When true, drawRealGuideLine adds the outline strokes. drawRealLine and drawArrow read the
     * field directly.
     */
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
     * Each frame walks lines once and draws each item by its type code. Codes without a branch
     * draw nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The picture size has not yet come from updateSize, so nothing can be scaled or clipped.
        if (mPicWidth == 0 || mPicHeight == 0) {
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem itemBean = lines.get(i);
            if (itemBean.getType() == 101) {
                MeasureLineBean measureLineData = (MeasureLineBean) itemBean;
                // A distance line with both ends set is drawn only when it is at least
                // minLineWidth (10 units) long. A line still missing its end, as right after the
                // first tap, is drawn so that its start cross shows.
                if (measureLineData.getStartPoint() != null && measureLineData.getEndPoint() != null) {
                    if (checkIsLine(measureLineData)) {
                        drawMeasureLine(canvas, measureLineData);
                    }
                } else {
                    drawMeasureLine(canvas, measureLineData);
                }
            } else if (itemBean.getType() == 102) {
                MeasureAngle angleBean = (MeasureAngle) itemBean;
                drawMeasureAngle(canvas, angleBean);
            } else if (itemBean.getType() == 104) {
                MeasureText textBean = (MeasureText) itemBean;
                drawMeasureText(canvas, textBean);
            } else if (itemBean.getType() == 105) {
                MeasureChaiText textBean = (MeasureChaiText) itemBean;
                drawMeasureChaiText(canvas, textBean);
            } else if (itemBean.getType() == 103) {
                MeasureLineCircleBean lineCircleBean = (MeasureLineCircleBean) itemBean;
                drawMeasureLineAndCircle(canvas, lineCircleBean);
            } else if (itemBean.getType() == 106) {
                MeasureFastBean measureFastData = (MeasureFastBean) itemBean;
                drawMeasureFastLine(canvas, measureFastData);
            } else if (itemBean.getType() == 107) {
                MeasureVoiceBean measureVoiceData = (MeasureVoiceBean) itemBean;
                drawMeasureVoice(canvas, measureVoiceData);
            }
        }
    }

    /**
     * Editable 拆 marks in states 301 and 302 get the boxed form with a drag handle. Resting marks
     * in 302 and 303 get the circled text. textPaint is shared with text items, so its color is
     * set again here before each draw.
     */
    private void drawMeasureChaiText(Canvas canvas, MeasureChaiText textBean) {
        if (textBean.isEditable()) {
            if (textBean.getState() == 302) {
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, textBean, textPaint);
            } else if (textBean.getState() == 301) {
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, textBean, textPaint);
            } else {
                textBean.getState();
            }
        } else {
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
        canvas.drawRoundRect(rect, 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(rect, 10 * mScale, 10 * mScale, solidPaint);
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

        // 计算文字大小
        float offset = centerX - leftTopPoint.x;
        float offset1 = point.x - leftTopPoint.x;
        float ratio = offset/offset1;

        // 画面板上“拆”数字
        textPaint.setTextSize((float) (offset*1.5*mScale));
        canvas.drawText("拆",  centerX * mScale, (centerY + (centerY - leftTopPoint.y)) * mScale,textPaint);

        // 上方导引线
        canvas.drawLine(centerX*mScale, leftTopPoint.y * mScale, centerX * mScale, (leftTopPoint.y - MEASURE_TEXT_GUIDE_LENGTH * ratio) * mScale, outerFramePaint);
        // 保存编辑点位
        movePoint = new PointF(centerX,leftTopPoint.y - MEASURE_TEXT_GUIDE_LENGTH * ratio);
        // 编辑点
        textBean.setMovePoint(movePoint);
        drawTextCircleAndCross(canvas, movePoint, circlePaint);
        drawTextCrossLine(canvas, movePoint, circlePaint);
        // movePointNew位于右下角
        PointF point2 = new PointF(rightBottomPoint.x,rightBottomPoint.y);
        textBean.setMovePointNew(point2);
        // 移动点
        drawTextCircleAndCross(canvas, point2, circlePaint);
        drawTextCrossLine(canvas, point2, circlePaint);
        // 画圆
        chaiPaint.setStrokeWidth(3*mScale);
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
            // An editable text in 302 or 301 is drawn boxed in the edit color; an editable text in
            // 303 is not drawn at all. A resting text in 302 or 303 is drawn in its own color,
            // without the box.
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
        // The box is sized from the text measured at font size times 3, without mScale, so its
        // corners and hit region are in picture units. Text wider than 700 wraps: the height is
        // multiplied by width/740 + 1, less 40, and the width is capped at 700. Example: with font
        // size 32 the paint size is 96; bounds of 1480 by 70 give a height of 98, then 3 × 98 − 40
        // = 254 and width 700, so the box is 740 by 294.
        String text = textBean.getMeasureText();

        // An empty text draws nothing and leaves the previous corners and region on the bean.
        if(TextUtils.isEmpty(text)) return;

        Rect rect = new Rect();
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
        // The tap region is the same box in unscaled picture units. startDraw receives taps in
        // picture units, so they can be tested against it without scaling.
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0,0,(int)mPicWidth, (int)mPicHeight)));
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);

        // Drawn at the measuring size times mScale, so the text fills the box at any zoom. The
        // layout wraps at 700 times mScale, the same width the box is capped at.
        textPaint.setTextSize((int) (textBean.getFont_size() * mScale * 3));
        StaticLayout myStaticLayout = new StaticLayout(text, textPaint, (int) (mScale * 700), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        // Moves the layout origin to the middle point's x, and half the text height plus 10 above
        // its y. The canvas is restored afterwards so the translation does not carry over to later
        // items.
        canvas.translate(point.x*mScale, (point.y - textHeight/2 - 10)*mScale);
        myStaticLayout.draw(canvas);
        canvas.restore();//别忘了restore

        // 保存编辑点位
        PointF movePoint = new PointF(point.x, point.y);
        // A text's drag handle sits on its middle point. movex and movey hold half the text size
        // for the touch-mode hit square in getEditState.
        textBean.setMovePoint(movePoint);
        textBean.setMovex((int) (textWidth/2));
        textBean.setMovey((int) (textHeight/2));
        // In mouse mode, each frame of an editable text stores IS_CHANGE_MOUSE as true and posts
        // MARK_CHANGE_MOUSE_FALSE. drawMeasureTextValue and deleteLine later clear the flag and
        // post MARK_CHANGE_MOUSE_TRUE.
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
        // The box is measured from the single character 拆 at 1.4 times drawTextSize (67 with the
        // default 48), not from the bean's text.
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

        // The character is drawn at the measuring size times mScale and laid out in a 700 times
        // mScale wide layout, placed as in drawMeasureTextValueWithGuide.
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
        // The top end of the 60-unit guide above the box is the drag handle. It is stored as the
        // move point, which getEditState tests to return 301 for a move.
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

        // Sized exactly as in drawMeasureTextValueWithGuide, so the box and hit region stay the
        // same when a text leaves editing; here no box is painted.
        if(TextUtils.isEmpty(text)) return;

        Rect rect = new Rect();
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

        // The hit region is still rebuilt, so a tap on a resting text can select it.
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
        // Clears the flag that was raised while the text was edited. The first resting draw that
        // finds the flag set posts MARK_CHANGE_MOUSE_TRUE once.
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

        // A 拆 mark whose text was never set draws nothing. startDraw passes 拆 to updateValue right
        // after creating a mark.
        if(TextUtils.isEmpty(text)) return;

        Rect rect = new Rect();
        // Uses the same measuring size as the boxed form, so the box size does not change between
        // editing and rest.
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

        // With the paint's centre alignment, a baseline half the text height below the middle
        // point centres the text on that point.
        canvas.drawText(text, point.x * mScale, (point.y + textHeight/2) * mScale, textPaint);

        // 画圆
        chaiPaint.setStrokeWidth(3 * mScale);
        // The circle's radius is half the box width, so the circle passes through the middle of
        // the box's left and right edges. The hit region stays rectangular.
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

            // All four editable states draw the same way: both arms, the arc, the value box and
            // handles on all three points, in the edit color.
            if(angleBean.getState() == 404) {

                PointF point1 = angleBean.getEndPoint();
                PointF point2 = angleBean.getStartPoint();
                PointF point3 = angleBean.getBasePoint();

                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, point3, point2, point1, anglePaint);
                // 绘制弧线和角度文字
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    // Arcs are drawn only on API 21 (Android 5.0) and later.
                    drawAngleARC(canvas, point3, point2, point1, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, point2, point1, angleBean, outerFramePaint, solidPaint);

                // Handles are drawn last, so they sit above the value box.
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
            // A resting angle in 404 or 406 draws its arms, dots, arc and value in its own color,
            // without handles. Resting angles in other states draw nothing.
            if(angleBean.getState() == 404) {

                PointF point1 = angleBean.getEndPoint();
                PointF point2 = angleBean.getStartPoint();
                PointF point3 = angleBean.getBasePoint();

                // The item's color is the one given by updateColor or updatePaintColor, or
                // mUnEditColor from when the angle was let go.
                anglePaint.setColor(angleBean.getColor());
                drawAngleLine(canvas, point3, point2, point1, anglePaint);

                // 绘制三个点
                angleCircleUnEditPaint.setColor(angleBean.getColor());
                // The dots are drawn before the arc and value box, so those paint over the dots.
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
        // The dot radius is 10 picture units, scaled like everything else.
        canvas.drawCircle(point.x * mScale, point.y * mScale, anglePointRadius * mScale, paint);
    }

    // 绘制角度值结果
    private void drawAngleTextValue(Canvas canvas, PointF guidePoint2Start, PointF guidePoint2End, MeasureAngle measureAngle,
                                    Paint outerFramePaint, Paint solidPaint) {
        // The value sits 150 units from the base along the bisector of the arms. Points 150 units
        // along each arm are added as vectors from the base to get the bisector's direction.
        // Example: for base (0, 0), an arm up to (0, −200) and an arm right to (200, 0), those
        // points are (0, −150) and (150, 0), their sum is (150, −150), and 150 units along it
        // gives about (106, −106), between the arms.
        PointF centerPoint = measureAngle.getBasePoint();
        PointF startPoint = getPointByTwoPoints(measureAngle.getBasePoint(), guidePoint2Start, 150);
        PointF endPoint = getPointByTwoPoints(measureAngle.getBasePoint(), guidePoint2End, 150);
        // getPointByTwoPoints returns null when an arm end sits on the base. The frame then skips
        // the value and shows a toast.
        if (startPoint == null || endPoint == null) {
            ToastUtils.showLong("绘制出错");
            return;
        }
        PointF endPoint1 = new PointF(endPoint.x - centerPoint.x + startPoint.x, startPoint.y - centerPoint.y + endPoint.y);
        double startAngle = calcuateAngle(centerPoint, guidePoint2Start);
        double endAngle = calcuateAngle(centerPoint, guidePoint2End);
        // A point due right of the base gives 0 from calcuateAngle. Treating it as 360 measures
        // the sweep the same way drawAngleARC does.
        if (endAngle == 0) {
            endAngle = 360;
        }
        float sweepAngle = (float)(endAngle - startAngle);
        // 文字绘制中心点
        PointF outerIntersPoint;
        // For a sweep between −180 and 0, drawAngleARC draws more than 180 degrees, and the label
        // moves 150 units to the opposite side of the base.
        if (sweepAngle > -180 && sweepAngle < 0) {
            outerIntersPoint = getPointByTwoPoints(centerPoint, endPoint1, -150);
        } else {
            outerIntersPoint = getPointByTwoPoints(centerPoint, endPoint1, 150);
        }
        // The label point is stored on the bean as its middle point.
        measureAngle.setMiddlePoint(outerIntersPoint);
        String mValueResult = measureAngle.getMeasureValue();
        String angleResult = TextUtils.isEmpty(mValueResult) ? "" :
                mValueResult + "°";
        Rect bounds = new Rect();
        valuePaint.setTextSize(drawTextSize);
        valuePaint.getTextBounds(angleResult, 0, angleResult.length(), bounds);
        float textH = bounds.height();
        float textW = bounds.width();
        // The box is the text size plus 50 units of width and 65 of height, or a fixed 180 by 90
        // when there is no value. The ANGLE_RECT fields are overwritten on every call.
        if (TextUtils.isEmpty(angleResult)) {
            ANGLE_RECT_WIDTH = 180;
            ANGLE_RECT_HEIGHT = 90;
        } else {
            ANGLE_RECT_WIDTH = (int) (50 + textW);
            ANGLE_RECT_HEIGHT = (int) (65 + textH);
        }
        // 角度值的背景框
        RectF rect = new RectF((outerIntersPoint.x - ANGLE_RECT_WIDTH / 2) * mScale, (outerIntersPoint.y - ANGLE_RECT_HEIGHT) * mScale,
                (outerIntersPoint.x + ANGLE_RECT_WIDTH / 2) * mScale, (outerIntersPoint.y) * mScale);
        // The bottom edge of the box is centred on the label point, and the box rises above it.
        canvas.drawRoundRect(rect, 10*mScale, 10*mScale, outerFramePaint);
        canvas.drawRoundRect(rect, 10*mScale, 10*mScale, solidPaint);
        // 角度值的 选中区域
        Path path = new Path();
        // 区域选择
        path.moveTo(outerIntersPoint.x - ANGLE_RECT_WIDTH / 2, outerIntersPoint.y - ANGLE_RECT_HEIGHT);
        path.lineTo(outerIntersPoint.x + ANGLE_RECT_WIDTH / 2, outerIntersPoint.y - ANGLE_RECT_HEIGHT);
        path.lineTo(outerIntersPoint.x + ANGLE_RECT_WIDTH / 2, outerIntersPoint.y);
        path.lineTo(outerIntersPoint.x - ANGLE_RECT_WIDTH / 2, outerIntersPoint.y);
        path.close();
        // 用于点击的区域
        Region region = new Region();
        // The same box, unscaled, is the tap region. getEditState returns 405 for taps inside it.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        measureAngle.setTextRegion(region);
        List<Region> list = new ArrayList<>();
        list.add(region);
        measureAngle.setSelectRegions(list);
        // The baseline is drawn at the box's vertical centre plus half the text height, which
        // centres the text in the box.
        valuePaint.setTextSize(drawTextSize * mScale);
        // 文字绘制y坐标
        canvas.drawText(angleResult, outerIntersPoint.x * mScale, (outerIntersPoint.y - ANGLE_RECT_HEIGHT / 2 + textH / 2) * mScale, valuePaint);
    }
    /**
     * Returns the point at distance d from point1 toward point2; a negative d goes the opposite
     * way. Coinciding points give null. For a sloped line, atan keeps the cosine positive, so
     * stepping x by d·cos(angle) toward point2 and reading y from y = kx + b moves exactly d along
     * the line.
     */
    private PointF getPointByTwoPoints(PointF point1, PointF point2, float d) {
        // Vertical and horizontal lines are handled separately, because getRatio returns 0 for
        // both.
        PointF point3 = null;
        // 在同一条竖直线上
        if (point1.x == point2.x) {
            if (point1.y > point2.y) {
                point3 = new PointF(point1.x, point1.y - d);
            } else if (point1.y < point2.y) {
                point3 = new PointF(point1.x, point1.y + d);
            }
        } else if (point1.y == point2.y) {
            if (point1.x > point2.x) {
                point3 = new PointF(point1.x - d, point1.y);
            } else if (point1.x < point2.x) {
                point3 = new PointF(point1.x + d, point1.y);
            }
        } else {
            float k = getRatio(point1.x, point1.y, point2.x, point2.y);
            float b = getOffset(k, point1.x, point1.y);
            double angle = Math.atan((point2.y - point1.y) / (point2.x - point1.x));
            if (point1.x > point2.x) {
                float x = (float) (point1.x - d * Math.cos(angle));
                // y = k*x+b
                float y = k * x + b;
                point3 = new PointF(x, y);
            } else if (point1.x < point2.x) {
                float x = (float) (point1.x + d * Math.cos(angle));
                float y = k * x + b;
                point3 = new PointF(x, y);
            }
        }
        return point3;
    }
    // 绘制角度的圆弧
    private void drawAngleARC(Canvas canvas, PointF CenterPoint, PointF startPoint, PointF endPoint,
                              Paint paint) {
        // Draws the arc from the start arm clockwise to the end arm. Example: a start arm pointing
        // up (270) and an end arm pointing right (0, taken as 360) give a sweep of 90, the quarter
        // between them.
        double startAngle = calcuateAngle(CenterPoint, startPoint);
        double endAngle = calcuateAngle(CenterPoint, endPoint);
        if (endAngle == 0) {
            endAngle = 360;
        }
        float sweepAngle = (float)(endAngle - startAngle);
        // Negative sweeps wrap around, so the arc always runs clockwise from start to end; a sweep
        // of −90 becomes 270.
        if (sweepAngle < 0) {
            sweepAngle = 360 + sweepAngle;
        }

        float l1 = getDistanceBetween(CenterPoint, startPoint);
        float l2 = getDistanceBetween(CenterPoint, endPoint);
        // The radius is one sixth of the shorter arm, but at least one sixth of angleMinLength.
        // Arms of 300 and 600 give 50; arms of 60 and 90 give about 16.7.
        float length = l1 < l2 ? l1 : l2;
        if (length < angleMinLength) {
            length = angleMinLength;
        }
        RectF rect = new RectF((CenterPoint.x - length * angleRatioLength) * (mScale),
                (CenterPoint.y - length * angleRatioLength) * (mScale),
                (CenterPoint.x + length * angleRatioLength) * (mScale),
                (CenterPoint.y + length * angleRatioLength) * (mScale));
        // drawArc reads angles modulo 360, so subtracting 360 from the start angle does not move
        // the arc.
        canvas.drawArc(rect, (float) (startAngle - 360), sweepAngle, false, paint);
    }

    // 计算两点间的角度 - 用于绘制角度
    private double calcuateAngle(PointF centerPoint, PointF currentPoint) {
        // Returns the direction from centerPoint to currentPoint in degrees, from 0 up to 360. 0
        // points right and values grow clockwise on the y-down screen, the convention
        // Canvas.drawArc uses: a point below the centre gives 90, one to the left 180, one above
        // 270.
        PointF A = new PointF(currentPoint.x - centerPoint.x, currentPoint.y - centerPoint.y);
        PointF B = new PointF(10, 0);
        // A zero vertical offset returns 0 at once, or 180 when the point lies to the left. This
        // also covers currentPoint equal to centerPoint, so the division below never sees a zero
        // length.
        if (A.y == 0) {
            return A.x < 0 ? 180 : 0;
        }
        // 一个范围- 1到1 之间
        double val =  (A.x * B.x + A.y * B.y) /
                (Math.sqrt(Math.pow(A.x, 2) + Math.pow(A.y, 2)) *
                        Math.sqrt(Math.pow(B.x, 2) + Math.pow(B.y, 2)));
        // 单位为 弧度
        double value1 =  Math.acos(val);
        // Sign of the cross product: a negative A.y, meaning a point above the centre, makes r1
        // positive, and the angle becomes 360 minus itself.
        double r1 = A.x * B.y - B.x * A.y;
        if (r1 > 0) {
            value1 = (2D * Math.PI) - value1;
        }
        return Math.toDegrees(value1);
    }
  // 两条线
    private void drawAngleLine(Canvas canvas, PointF centerPoint, PointF currentPoint, PointF currentPoint2,
                               Paint paint) {
        canvas.drawLine(centerPoint.x * mScale, centerPoint.y * mScale, currentPoint.x * mScale,
                currentPoint.y * mScale, paint);
        canvas.drawLine(centerPoint.x * mScale, centerPoint.y * mScale, currentPoint2.x * mScale,
                currentPoint2.y * mScale, paint);
    }



    // 绘制测量线
    private void drawMeasureLine(Canvas canvas, MeasureLineBean measureLineBean) {
        // The locals named startPoint and endPoint hold the bean's end and start, and the guide
        // locals are crossed the same way. Each drawGuide call below therefore receives the bean's
        // start, end, start guide and end guide in that order.
        if (measureLineBean.isEditable()) {
            // A selected line shows its guide with arrows, its value box, handles on both ends
            // and, if it has one, its voice number.
            if (measureLineBean.getState() == 203) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                // The guide needs both guide points. Without them only the drawText step runs, and
                // drawTextValue also returns early.
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // 绘制同段标尺 - 封装此方法为 绘制标尺
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                // 绘制
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
                // 标尺用于标出来正文切片中 录音切片数量操作
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(),
                            measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }
            } else if (measureLineBean.getState() == 206) {
                // While an end is being dragged, the voice number is not drawn.
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // 绘制
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                // 绘制
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else if (measureLineBean.getState() == 207) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else {
                measureLineBean.getState();
            }
        } else {
            // Resting states follow the building order. 201: a line to the pointer with a cross on
            // its start. 202: the offset guide with crosses on both ends. 204: the guide while
            // waiting for a value. 205: the finished line with its value and its number if any.
            // 208: a line whose guides are its own ends.
            if (measureLineBean.getState() == 203) {
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else if (measureLineBean.getState() == 201) {
                // Right after the first tap there is no end point yet, so only the start cross
                // shows.
                if (measureLineBean.getEndPoint() != null)
                    drawLine(canvas, measureLineBean);
                drawStartPointCross(canvas, measureLineBean.getStartPoint(), crossPaint);
            } else if (measureLineBean.getState() == 202) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawStartPointCross(canvas, measureLineBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, measureLineBean.getEndPoint(), crossPaint);
            } else if (measureLineBean.getState() == 204) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // drawCrossLine also sets crossLength, which the next start and end crosses use.
                drawCrossLine(canvas, measureLineBean.getStartPoint(), crossPaint);
                drawCrossLine(canvas, measureLineBean.getEndPoint(), crossPaint);
            } else if (measureLineBean.getState() == 205) {
                // 出现了结果，只准绘制 线和 文字
                // 绘制开始点和结束点的线
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    drawGuide(canvas, endPoint, startPoint, guidePoint2End, guidePoint2Start, linePaint, arrowPaint, measureLineBean.getColor());
                }
                // 测量值的绘制
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                // 语音标尺的绘制
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    // 绘制语音标尺的标记 markVoiceNum
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(),
                            measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }
            }  else if (measureLineBean.getState() == 208) {
                PointF startPoint = measureLineBean.getEndPoint();
                PointF endPoint = measureLineBean.getStartPoint();
                PointF guidePoint2Start = measureLineBean.getGuidePoint2End();
                PointF guidePoint2End = measureLineBean.getGuidPoint2Start();
                if (guidePoint2Start == null || guidePoint2End == null) {
                } else {
                    // Passing the line's own ends as guide points makes both extension stubs zero
                    // length, so only the line between the ends and its arrows show. Quick-measure
                    // lines arrive in this state with their guides equal to their ends.
                    drawGuide(canvas, endPoint, startPoint, endPoint, startPoint, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    // 绘制语音标尺的标记 markVoiceNum
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(),
                            measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }
            }
        }
    }



    // 绘制测量线和圆弧
    private void drawMeasureLineAndCircle(Canvas canvas, MeasureLineCircleBean measureLineCircleBean) {
        // Draws an arc item: the arc through start, end and third point, the chord, the chord's
        // value and, while selected, handles on all three points.
        if (measureLineCircleBean.isEditable()) {
            if (measureLineCircleBean.getState() == 203) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                // A selected arc with either end missing draws nothing.
                if (measureLineCircleBean.getStartPoint() == null || measureLineCircleBean.getEndPoint() == null) {
                    return;
                }
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
                // 绘制辅助圆 和 指定点 - 用于拖动使用的十字架
                drawMeasureLineCircleAndCross(canvas, measureLineCircleBean, circlePaint);
            } else if (measureLineCircleBean.getState() == 206) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                // While an end is dragged, the third point is slid parallel to the chord onto the
                // chord's perpendicular bisector. The apex stays centred over the moving chord, at
                // its own distance from the new chord line.
                PointF movePoint = measureLineCircleBean.getGuidePoint2End();
                PointF centerPoint = new PointF();
                // 获取到新的绘制点
                measureLineCircleBean.setGuidePoint2End(getThirdNewPoint(endPoint, startPoint, movePoint));
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
                // 绘制辅助圆 和 指定点 - 用于拖动使用的十字架
                drawMeasureLineCircleAndCross(canvas, measureLineCircleBean, circlePaint);
            } else if (measureLineCircleBean.getState() == 207) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                PointF movePoint = measureLineCircleBean.getGuidePoint2End();
                PointF centerPoint = new PointF();
                measureLineCircleBean.setGuidePoint2End(getThirdNewPoint(endPoint, startPoint, movePoint));
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
                // 圈定三点移动完毕
                drawMeasureLineCircleAndCross(canvas, measureLineCircleBean, circlePaint);
            } else if (measureLineCircleBean.getState() != 208 && measureLineCircleBean.getState() == 210) {
                // This branch is reached only in state 210, the third-point drag.
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, measureLineCircleBean, circlePaint);
            }
        } else {
            // A resting arc in 203 shows a default half circle over the chord. In 211 and 205 it
            // shows the three-point arc, plus the height construction when both the chord value
            // and the height value are set.
            if (measureLineCircleBean.getState() == 203) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 绘制默认线
                drawCircleDefault(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
            } else if (measureLineCircleBean.getState() == 211) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                String hValue = measureLineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(measureLineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(hValue)) {
                    // 高度线
                    drawHeight(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                }
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
            } else if (measureLineCircleBean.getState() == 205) {
                PointF startPoint = measureLineCircleBean.getEndPoint();
                PointF endPoint = measureLineCircleBean.getStartPoint();
                String hValue = measureLineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(measureLineCircleBean.getMeasureValue())
                        && !TextUtils.isEmpty(hValue)) {
                    // 高度线
                    drawHeight(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                }
                // 绘制真实的线
                drawRealLine(canvas, endPoint, startPoint, linePaint, measureLineCircleBean.getColor(), false);
                // 拖动圆
                drawCircleMove(canvas, measureLineCircleBean, linePaint, measureLineCircleBean.getColor());
                // 绘制文字
                drawTextCircleValue(canvas, measureLineCircleBean.getStartPoint(), measureLineCircleBean.getEndPoint(),
                        measureLineCircleBean.getMeasureValue(), measureLineCircleBean, outerFramePaint, valuePaint);
            }
        }

    }

    // 绘制默认的圆弧
    private void drawCircleDefault(Canvas canvas, MeasureLineCircleBean measureLineCircleBean, Paint linePaint, int color) {
        // Draws the upper half of a circle over the chord, centred at the chord's middle x and the
        // end point's y, with a radius equal to the shorter distance to an end. A new arc from
        // (10, 300) to (410, 299) has centre (210, 299) and radius 200.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);
        PointF p1 = measureLineCircleBean.getStartPoint();  //点一
        PointF p = measureLineCircleBean.getEndPoint(); //点二
        // 圆弧画图
        PointF centerPoint = new PointF((p.x - p1.x) / 2 + p1.x, p.y);
        float radius = getDistanceBetween(centerPoint, p1) < getDistanceBetween(centerPoint, p) ? getDistanceBetween(centerPoint, p1) : getDistanceBetween(centerPoint, p);
        // Starting at −180 and sweeping 180 clockwise runs from the left end over the top to the
        // right end.
        canvas.drawArc((centerPoint.x - radius) * mScale, (centerPoint.y - radius) * mScale,
                (centerPoint.x + radius) * mScale, (centerPoint.y + radius) * mScale, -180, 180, false, linePaint);
    }

    /**
     * Draws the radius label, the height line and the height value. R comes from chord length a
     * and height H as (a² + 4H²) / (8H); a chord of 400 with height 100 gives 250.
     * DecimalFormat("0") rounds R to a whole number. A value that is not numeric makes
     * Double.parseDouble throw NumberFormatException.
     */
    private void drawHeight(Canvas canvas ,MeasureLineCircleBean bean,Paint paint,int color){
        String measureValueH = bean.getMeasureValueH();
        String measureValue = bean.getMeasureValue();
        String R="";
        if(!TextUtils.isEmpty(measureValue) && !TextUtils.isEmpty(measureValueH)) {
            double a=Double.parseDouble(measureValue);
            double H=Double.parseDouble(measureValueH);
            R = new DecimalFormat("0").format((a*a+4*H*H)/(8*H));
        }
        PointF endPoint = bean.getEndPoint();
        PointF startPoint = bean.getStartPoint();
        PointF centerPoint = getCenterPoint(startPoint, endPoint);
        PointF guidePoint2End = bean.getGuidePoint2End();

        // Both chord ends are shifted by the vector from the chord midpoint to the apex, giving a
        // copy of the chord through the apex. The R label is placed along that copy, and the
        // height line runs from its end back to the chord's end.
        PointF point3 =new PointF();
        point3.x = startPoint.x + guidePoint2End.x-centerPoint.x;
        point3.y = startPoint.y + guidePoint2End.y-centerPoint.y;

        PointF newEndPoint =new PointF();
        newEndPoint.x =endPoint.x + guidePoint2End.x-centerPoint.x;
        newEndPoint.y =endPoint.y + guidePoint2End.y-centerPoint.y;
        //画R=值
        drawTextCircleValue(canvas,point3,newEndPoint,"R="+R,bean,outerFramePaint,valuePaint);
        //画高的辅助线
        drawGuide(canvas,newEndPoint,endPoint,newEndPoint,endPoint,paint,arrowPaint, bean.getColor());
        //画高的值
        drawTextCircleValue(canvas,newEndPoint,endPoint,measureValueH,bean,outerFramePaint,valuePaint);
    }
    /**
     * Intersects the line through pointF3 parallel to the pointF1–pointF2 chord with that chord's
     * perpendicular bisector. Setting K1·x + b1 = −x/K1 + b2 gives x = (b2 − b1)·K1 / (K1² + 1).
     * The formulas divide by K1 and by the chord's x difference, so the chord must be neither
     * horizontal nor vertical.
     */
    private PointF getThirdNewPoint(PointF pointF1,PointF pointF2,PointF pointF3){
        PointF pointF = new PointF();
        PointF centerPoint = getCenterPoint(pointF1, pointF2);
        float K1 = (pointF2.y - pointF1.y)/(pointF2.x - pointF1.x);
        float b1 = pointF3.y - pointF3.x*K1;
        float b2 = centerPoint.y + centerPoint.x/K1;
        float denominator = K1*K1 + 1;
        pointF.x = (b2-b1)*K1/denominator;
        pointF.y = (b2*K1*K1 + b1) / denominator;
        return pointF;
    }
    //返回两点连线的中点
    private PointF getCenterPoint(PointF pointF1,PointF pointF2){
        //获取中点
        PointF newPointF = new PointF();
        // Midpoint of the two points, the same as averaging each coordinate: (10, 300) and (410,
        // 299) give (210, 299.5).
        float width = Math.abs(pointF1.x - pointF2.x);
        float height = Math.abs(pointF1.y - pointF2.y);
        if(pointF2.x > pointF1.x){
            newPointF.x = pointF1.x + width/2;
            if(pointF1.y > pointF2.y){
                newPointF.y = pointF2.y + height/2;
            }else{
                newPointF.y = pointF1.y + height/2;
            }
        }else{
            newPointF.x = pointF2.x + width/2;
            if(pointF1.y > pointF2.y){
                newPointF.y = pointF2.y + height/2;
            }else{
                newPointF.y = pointF1.y + height/2;
            }
        }
        return newPointF;
    }

    //经过起点、终点和第三个点画圆弧
    private void drawCircleMove(Canvas canvas,MeasureLineCircleBean bean,Paint paint,int color){
        // Draws the circle through start, end and the third point. Its centre is where the
        // perpendicular bisectors of start–end and start–third meet. Vertical and horizontal
        // chords use a shortcut based on the third point's offset instead.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF pointThree = bean.getGuidePoint2End();
        PointF newP = new PointF();
        PointF newpo = new PointF();
        PointF arcCenterPoint = new PointF();
        PointF centerPoint2 = getCenterPoint(startPoint, endPoint);
        PointF centerPoint = getCenterPoint(startPoint, pointThree);
        PointF oneThird = new PointF();
        //确定圆心
        float K1 = (endPoint.y - startPoint.y)/(endPoint.x - startPoint.x);
        // b1 and the later b2 are the intercepts of the two bisectors, y = −x/K1 + b1 and y =
        // −x/K2 + b2. Setting these equal gives the centre formulas below.
        float b1 = centerPoint2.y + centerPoint2.x/K1;
        // b is the intercept of the line through the third point parallel to the chord. Its height
        // at the chord midpoint's x, compared with the midpoint's own y, tells which side of the
        // chord the third point is on (isRL).
        float b = pointThree.y - pointThree.x*K1;
        boolean isRL = true;
        boolean isX = true;
        // For a vertical chord, the centre is level with the chord midpoint and half the chord's
        // signed length to the left of the third point. For a horizontal chord, it is half the
        // chord's signed length below the third point.
        if(startPoint.x == endPoint.x){
            float y =(endPoint.y - startPoint.y) / 2;
            arcCenterPoint.y = centerPoint2.y;
            arcCenterPoint.x = pointThree.x - y;

        }else if(startPoint.y == endPoint.y) {
            float x = (endPoint.x - startPoint.x) / 2;
            arcCenterPoint.x = centerPoint2.x;
            arcCenterPoint.y = pointThree.y + x;
        }else{
            // K2 requires the third point not to share its x with the start.
            float K2 = (pointThree.y - startPoint.y)/(pointThree.x - startPoint.x);
            float b2 = centerPoint.y + centerPoint.x/K2;
            arcCenterPoint.x = ((b1 - b2) * K1 * K2)/(K2 - K1);
            arcCenterPoint.y = ((b2 - b1) * K1) / (K2-K1) + b2;
            oneThird.y = centerPoint2.x * K1 + b;
            if(oneThird.y > centerPoint2.y){
                isRL = true;
            }else{
                isRL = false;
            }
            if(K1 > 0){
                isX = true;
            }else{
                isX = false;
            }
        }
        //圆心到起点、终点的角度和半径
        double angel1 = calcuateAngle(arcCenterPoint, startPoint);
        double angel2 = calcuateAngle(arcCenterPoint, endPoint);
        float R = getDistanceBetween(arcCenterPoint, startPoint);
        // When either end lies due right of the centre, calcuateAngle gives 0, and the upper half
        // circle is drawn instead.
        if(angel1 == 0 || angel2 == 0){
            canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), -180, 180, false, paint);
            return;
        }
        // In either isX branch, the arc runs clockwise from the start angle to the end angle when
        // the end lies right of the start and isRL is false, or left of it with isRL true.
        // Otherwise it runs clockwise from the end angle to the start angle. Each sweep expression
        // is the clockwise distance modulo 360: from 300 to 60 it is 120.
        float diff = (float) (angel2 - angel1);

        if(!isX){
            //终点在起点右侧时
            if(endPoint.x > startPoint.x){
                if(!isRL){
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel1 - 360f), diff < 0 ? diff + 360f : diff, false, paint);
                }else{
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel2 - 360f), diff < 0 ? (float) (angel1 - angel2) : 360f - diff, false, paint);
                }

            }else{
                if(!isRL){
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel2 - 360f), diff < 0 ? (float) (angel1 - angel2) : 360f - diff, false, paint);
                }else{
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel1 - 360f), diff < 0 ? diff + 360f : diff, false, paint);
                }

            }
        }else {
            //终点在起点右侧时
            if (endPoint.x > startPoint.x) {
                if (!isRL) {
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel1 - 360f), diff < 0 ? diff + 360f : diff, false, paint);
                } else {
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel2 - 360f), diff < 0 ? (float) (angel1 - angel2) : 360f - diff, false, paint);
                }
            } else {
                if (!isRL) {
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel2 - 360f), diff < 0 ? (float) (angel1 - angel2) : 360f - diff, false, paint);
                } else {
                    canvas.drawArc(mScale * (arcCenterPoint.x - R), mScale * (arcCenterPoint.y - R), mScale * (arcCenterPoint.x + R), mScale * (arcCenterPoint.y + R), (float) (angel1 - 360f), diff < 0 ? diff + 360f : diff, false, paint);
                }
            }
        }
    }

    //以起点和终点的中点为圆心画圆弧
    private void drawCircle(Canvas canvas,MeasureLineCircleBean bean,Paint paint,int color){
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF newPointF = new PointF();

        //获取中点
        float width = Math.abs(startPoint.x - endPoint.x);
        float height = Math.abs(startPoint.y - endPoint.y);
        if(endPoint.x > startPoint.x){
            newPointF.x = startPoint.x + width/2;
            if(startPoint.y > endPoint.y){
                newPointF.y = endPoint.y + height/2;
            }else{
                newPointF.y = startPoint.y + height/2;
            }
        }else{
            newPointF.x = endPoint.x + width/2;
            if(startPoint.y > endPoint.y){
                newPointF.y = endPoint.y + height/2;
            }else{
                newPointF.y = startPoint.y + height/2;
            }
        }
        double angel1 = calcuateAngle(newPointF, startPoint);
        double angel2 = calcuateAngle(newPointF, endPoint);
        if(angel2 == 0){
            angel2 = 360.0f;
        }
        float diff = (float) (angel2 - angel1);
        float angel = diff < 0 ? diff + 360f : diff;
        float r1 = getDistanceBetween(newPointF, startPoint);
        float r2 = getDistanceBetween(newPointF, endPoint);
        float distanceBetween = r1<r2 ? r1:r2;
        canvas.drawArc(mScale * (newPointF.x - distanceBetween), mScale * (newPointF.y - distanceBetween), mScale * (newPointF.x + distanceBetween), mScale * (newPointF.y + distanceBetween),  (float) (angel1-360f), angel, false, paint);
    }

    //在两个辅助点的中点画实心圆和序号，语音状态下放大
    private void drawNumInMeasureLine(Canvas canvas,PointF guidePointF1,PointF guidePointF2,int index,boolean isVoiceState){
        // Number badge on the middle of the guide line: a filled circle of radius 24 with the
        // number on it. Both are four times larger while the line is in voice state.
        if(guidePointF1 != null && guidePointF2 != null) {
            String value = String.valueOf(index);
            Rect rect = new Rect();
            Paint newPaint = new Paint();
            PointF newPointF = new PointF((guidePointF1.x + guidePointF2.x) / 2.0f, (guidePointF1.y + guidePointF2.y) / 2.0f);
            if (isVoiceState) {
                // voiceScaleCircle is a field and keeps the last value used.
                voiceScaleCircle = 4.0f;
            } else {
                voiceScaleCircle = 1.0f;
            }
            newPaint.setTextSize(drawTextSize * voiceScaleCircle);
            // The height is measured at the unscaled size, so the baseline offset is in picture
            // units like the centre.
            newPaint.getTextBounds(value, 0, value.length(), rect);
            float height = rect.height();
            //画实心圆
            canvas.drawCircle(newPointF.x * mScale, newPointF.y * mScale, mScale * 24f * voiceScaleCircle, solidPaint);
            valuePaint.setTextAlign(Paint.Align.CENTER);
            valuePaint.setTextSize(drawTextSize * mScale * voiceScaleCircle);
            canvas.drawText(value, newPointF.x * mScale, (newPointF.y + height / 2) * mScale, valuePaint);
        }
    }

    /**
     * mUnEditColor is static, so the new resting color applies to every MeasureView and to all
     * items created or let go afterwards.
     */
    public void updateColor(int color){
        mUnEditColor=color;
        updatePaintColor(color);
    }
    //测角模式下画线的那个交叉圆圈
    private void drawAngleCircleAndCross(Canvas canvas,MeasureAngle bean,Paint paint){
        // Handles for the three angle points: rings first, then crosses, so the crosses sit on
        // top.
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF basePoint = bean.getBasePoint();

        drawAngleCircleAndCross(canvas,startPoint,paint);
        drawAngleCircleAndCross(canvas,endPoint,paint);
        drawAngleCircleAndCross(canvas,basePoint,paint);
        drawAngleCrossLine(canvas,startPoint,paint);
        drawAngleCrossLine(canvas,endPoint,paint);
        drawAngleCrossLine(canvas,basePoint,paint);
    }
    //测线模式下画线的那个交叉圆圈
    private void drawMeasureLineCircleAndCross(Canvas canvas,MeasureLineBean bean,Paint paint){
        // Handles on both ends of a distance line, drawn in the same ring-then-cross order.
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        drawCircleAndCross(canvas,startPoint,paint);
        drawCircleAndCross(canvas,endPoint,paint);
        drawCrossLine(canvas,startPoint,paint);
        drawCrossLine(canvas,endPoint,paint);
    }
    //测线模式下画线的那个交叉圆圈 ，有指向点
    private void drawMeasureLineCircleAndCross(Canvas canvas,MeasureLineCircleBean bean,Paint paint){
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF pointThird = bean.getGuidePoint2End();
        drawCircleAndCross(canvas,startPoint,paint);
        drawCircleAndCross(canvas,endPoint,paint);
        drawCircleAndCross(canvas,pointThird,paint);
        drawCrossLine(canvas,startPoint,paint);
        drawCrossLine(canvas,endPoint,paint);
        drawCrossLine(canvas,pointThird,paint);
    }

    //画弧顶点上的圆圈和十字
    private void drawMeasureLineCircleAndTop(Canvas canvas,MeasureLineCircleBean bean,Paint paint){
        PointF startPoint = bean.getStartPoint();
        PointF endPoint = bean.getEndPoint();
        PointF centerPoint = getCenterPoint(startPoint,endPoint);
        PointF thirdPoint = getThirdPoint(startPoint, endPoint, centerPoint);
        drawCircleAndCross(canvas,thirdPoint,paint);
        drawCrossLine(canvas,thirdPoint,paint);
    }

    private PointF getThirdPoint(PointF oneP,PointF twoP,PointF centerPoint){
        PointF topPoint = new PointF();
        float angel = (float) Math.toRadians(calcuateAngle(centerPoint, oneP) + 90);
        float width = Math.abs(oneP.x - twoP.x);
        float height = Math.abs(oneP.y - twoP.y);
        float r = (float) Math.sqrt(width /2 * width /2 + height /2 * height /2);
        topPoint.x = (float) (centerPoint.x + Math.cos(angel) * r);
        topPoint.y = (float) (centerPoint.y + Math.sin(angel) * r);
        return topPoint;
    }

    //这里是画的大红点
    private void drawCircleAndCross(Canvas canvas,PointF point,Paint paint){
        // In mouse mode, a filled dot of radius 15 inside a dashed ring of radius 24. In touch
        // mode, a single translucent red circle of radius 70.
        if (isMouse) {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 15f, paint);
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 24f, dashPaint);
        } else {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 70f, RedPaint);
        }
    }
    //这里画的是点击后的圆形框
    private void drawTextCircleAndCross(Canvas canvas,PointF point,Paint paint){
        // Text handles are larger: 30 and 40 in mouse mode, and a translucent circle of 140 in
        // touch mode.
        if (isMouse) {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 30f, paint);
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 40f, dashPaint);
        } else {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 140f, circleTransPaint);
        }
    }
    //测角模式下点上的圆圈
    private void drawAngleCircleAndCross(Canvas canvas,PointF point,Paint paint){
        if (isMouse) {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 30f, paint);
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 40f, dashPaint);
        } else {
            canvas.drawCircle(point.x * mScale, point.y * mScale, mScale * 70f, RedPaint);
        }
    }
    //测角模式下点上的十字线
    private void drawAngleCrossLine(Canvas canvas,PointF point,Paint paint){
        // Mouse mode draws a cross with arms of 80 in each direction. Touch mode draws nothing and
        // only sets crossLength to 150, which the next start and end crosses then use at half
        // length.
        if(isMouse){
           crossLength = 80;
            canvas.drawLine((point.x - crossLength) * mScale, point.y * mScale, (point.x + crossLength) * mScale, point.y * mScale, paint);
            canvas.drawLine(point.x * mScale, (point.y - crossLength) * mScale, point.x * mScale, (point.y + crossLength) * mScale, paint);
        }else{
            crossLength = 150;
        }
    }
    /**
     * Same as drawAngleCrossLine; used for text and 拆 handles.
     */
    private void drawTextCrossLine(Canvas canvas,PointF point,Paint paint){
        if(isMouse){
            crossLength = 80;
            canvas.drawLine((point.x - crossLength) * mScale, point.y * mScale, (point.x + crossLength) * mScale, point.y * mScale, paint);
            canvas.drawLine(point.x * mScale, (point.y - crossLength) * mScale, point.x * mScale, (point.y + crossLength) * mScale, paint);
        }else{
            crossLength = 150;
        }
    }
    /**
     * Arms are half of crossLength, 40 in each direction in mouse mode. Touch mode draws nothing
     * and leaves crossLength at 150.
     */
    private void drawCrossLine(Canvas canvas,PointF point,Paint paint){
        if(isMouse){
            crossLength = 80;
            canvas.drawLine((point.x - crossLength/2) * mScale, point.y * mScale, (point.x + crossLength/2) * mScale, point.y * mScale, paint);
            canvas.drawLine(point.x * mScale, (point.y - crossLength/2) * mScale, point.x * mScale, (point.y + crossLength/2) * mScale, paint);
        }else{
            crossLength = 150;
        }
    }

    /**
     * Colors the current item. A text item while mState is 301 or 302 is then let go, and the tool
     * returns to distance lines. textPaint's color is replaced by the item's color at the next
     * draw.
     */
    public void updateTextColor(int color) {
        textPaint.setColor(color);
        if (CURRENT_LINE != null) {
            CURRENT_LINE.setColor(color);
            if (CURRENT_LINE.getType() == 104) {
                if (mState == 302 || mState == 301) {
                    mState = 302;
                    ((MeasureText) CURRENT_LINE).setState(mState);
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

    /**
     * Point on y = kx + b at the given x.
     */
    private PointF getDurY(float k, float x, float b) {
        return new PointF(x, k * x + b);
    }

    private void drawText(Canvas canvas, MeasureLineBean measureLineBean, Paint borderPaint, Paint textPaint) {

        drawTextValue(canvas, measureLineBean, borderPaint, textPaint);
    }

    /**
     * Draws an extension line from a measured point through its guide point and guideLength (10)
     * units beyond it. A vertical guide from (100, 100) down to (100, 200) ends at (100, 210). A
     * sloped guide steps x by 10·cos of the slope angle, away from the start, and reads y from the
     * line. When the start and the guide coincide, the line has zero length.
     */
    private void drawRealGuideLine(Canvas canvas, PointF startPoint, PointF endPoint, Paint paint, int color) {
        float k = this.getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        float b = this.getOffset(k, startPoint.x, startPoint.y);
        float guideEndX = 0.0F;
        float guideEndY = 0.0F;
        double radian = Math.atan((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x));
        paint.setColor(color);
        // Width is lineWidth times mScale, so it scales with the zoom like the coordinates.
        paint.setStrokeWidth((float) this.lineWidth * this.mScale);
        if (endPoint.x - startPoint.x > 0.0F) {
            guideEndX = (float) ((double) endPoint.x + Math.cos(radian) * (double) this.guideLength);
            guideEndY = k * guideEndX + b;
            float dx = endPoint.x + (float) ((double) this.guideLength * Math.cos(radian));
        } else if (endPoint.x - startPoint.x < 0.0F) {
            guideEndX = (float) ((double) endPoint.x - Math.cos(radian) * (double) this.guideLength);
            guideEndY = k * guideEndX + b;
            float dx = endPoint.x - (float) ((double) this.guideLength * Math.cos(radian));
        } else if (endPoint.x - startPoint.x == 0.0F) {
            if (endPoint.y - startPoint.y > 0.0F) {
                guideEndX = endPoint.x;
                guideEndY = endPoint.y + (float) this.guideLength;
                float dx = endPoint.x - (float) this.guideLength;
                float dy = endPoint.y;
            } else if (endPoint.y - startPoint.y < 0.0F) {
                guideEndX = endPoint.x;
                guideEndY = endPoint.y - (float) this.guideLength;
                float dx = endPoint.x + (float) this.guideLength;
                float dy = endPoint.y;
            } else {
                guideEndX = endPoint.x;
                guideEndY = endPoint.y;
            }
        }
        // The slope is recomputed to the extended end. getRatio returns 0 for both horizontal and
        // vertical lines, which sends both to the axis-aligned outline below.
        k = this.getRatio(startPoint.x, startPoint.y, guideEndX, guideEndY);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth((float) this.strokeWidth * this.mScale);
        }
        if (isNeedStroke()) {
            if (k != 0.0F) {
                double currentAngle = Math.abs(Math.atan(k));
                // Half the stroke width is laid along the normal to the line: (−sin, cos) for a
                // positive slope and (sin, cos) for a negative one. The two outline strokes
                // therefore sit along the line's two edges.
                double otherX = Math.cos(currentAngle) * (double) paint.getStrokeWidth() / 2.0D;
                double otherY = Math.sin(currentAngle) * (double) paint.getStrokeWidth() / 2.0D;
                if (k > 0.0F) {
                    canvas.drawLine((float) (startPoint.x * this.mScale - otherY), (float) (startPoint.y * this.mScale + otherX), (float) (guideEndX * this.mScale - otherY), (float) (guideEndY * this.mScale + otherX), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * this.mScale + otherY), (float) (startPoint.y * this.mScale - otherX), (float) (guideEndX * this.mScale + otherY), (float) (guideEndY * this.mScale - otherX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint.x * this.mScale + otherY), (float) (startPoint.y * this.mScale + otherX), (float) (guideEndX * this.mScale + otherY), (float) (guideEndY * this.mScale + otherX), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * this.mScale - otherY), (float) (startPoint.y * this.mScale - otherX), (float) (guideEndX * this.mScale - otherY), (float) (guideEndY * this.mScale - otherX), otherLinePaint);
                }
            } else {
                // For horizontal and vertical lines, both coordinates are shifted by half the
                // width, so the outline strokes move diagonally.
                canvas.drawLine(startPoint.x * this.mScale - paint.getStrokeWidth() / 2.0F, startPoint.y * this.mScale - paint.getStrokeWidth() / 2.0F, guideEndX * this.mScale - paint.getStrokeWidth() / 2.0F, guideEndY * this.mScale - paint.getStrokeWidth() / 2.0F, otherLinePaint);
                canvas.drawLine(startPoint.x * this.mScale + paint.getStrokeWidth() / 2.0F, startPoint.y * this.mScale + paint.getStrokeWidth() / 2.0F, guideEndX * this.mScale + paint.getStrokeWidth() / 2.0F, guideEndY * this.mScale + paint.getStrokeWidth() / 2.0F, otherLinePaint);
            }
        }
        // The main stroke is drawn last, on top of its outline.
        canvas.drawLine(startPoint.x * this.mScale, startPoint.y * this.mScale, guideEndX * this.mScale, guideEndY * this.mScale, paint);
    }

    private PointF getRotateCenterPoint(PointF startPoint, PointF endPoint, List<PointF> curVerticalPoints) {
        PointF centerPoint;
        if (startPoint.x == endPoint.x) {
            if (curVerticalPoints.get(0).x > startPoint.x) {
                centerPoint = curVerticalPoints.get(3);
            } else {
                centerPoint = curVerticalPoints.get(2);
            }
        } else if (startPoint.y == endPoint.y) {
            if (curVerticalPoints.get(0).y > startPoint.y) {
                centerPoint = curVerticalPoints.get(1);
            } else {
                centerPoint = curVerticalPoints.get(0);
            }
        } else if ((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x) > 0) {
            if (startPoint.x > curVerticalPoints.get(0).x) {
                centerPoint = curVerticalPoints.get(1);
            } else {
                centerPoint = curVerticalPoints.get(1);
            }
        } else if (startPoint.x > curVerticalPoints.get(0).x) {
            centerPoint = curVerticalPoints.get(0);
        } else {
            centerPoint = curVerticalPoints.get(1);
        }
        return centerPoint;
    }

    private List<PointF> getVerticalPoints(PointF startPoint, PointF endPoint, int horizontalLen, int verticalLen) {
        List<PointF> curVerticalPoints = new ArrayList<>();
        int tempWidth = Math.max(horizontalLen, verticalLen);
        int temHeight = Math.min(horizontalLen, verticalLen);
        horizontalLen = tempWidth;
        verticalLen = temHeight;
        // 斜率无意义
        if (startPoint.x == endPoint.x) {
            if (endPoint.x + horizontalLen > mPicWidth) {
                curVerticalPoints.add(new PointF(endPoint.x - verticalLen, endPoint.y));
                curVerticalPoints.add(new PointF(endPoint.x - horizontalLen, endPoint.y));
            } else {
                curVerticalPoints.add(new PointF(endPoint.x + verticalLen, endPoint.y));
                curVerticalPoints.add(new PointF(endPoint.x + horizontalLen, endPoint.y));
            }
        } else if (startPoint.y == endPoint.y) {//斜率为0的情况
            if (endPoint.y - horizontalLen < 0) {
                curVerticalPoints.add(new PointF(endPoint.x, endPoint.y + verticalLen));
                curVerticalPoints.add(new PointF(endPoint.x, endPoint.y + horizontalLen));
            } else {
                curVerticalPoints.add(new PointF(endPoint.x, endPoint.y - verticalLen));
                curVerticalPoints.add(new PointF(endPoint.x, endPoint.y - horizontalLen));
            }
        } else {
            double angle = Math.atan((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x));
            PointF pointVertical = getVerticalRotatePoint(endPoint, (float) (Math.cos(angle) * verticalLen), (float) (Math.sin(angle) * verticalLen));
            curVerticalPoints.add(pointVertical);
            PointF pointVertical1 = getVerticalRotatePoint(endPoint, (float) (Math.cos(angle) * horizontalLen), (float) (Math.sin(angle) * horizontalLen));
            curVerticalPoints.add(pointVertical1);
        }
        return curVerticalPoints;
    }

    //旋转90度
    private PointF getVerticalRotatePoint(PointF rotatePoint, float diffX, float diffY) {
        float rotateDegrees = 90;
        float[] readyRotateFloat = {rotatePoint.x + diffX, rotatePoint.y + diffY};
        float[] resultFloat = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateDegrees, rotatePoint.x, rotatePoint.y);
        matrix.mapPoints(resultFloat, readyRotateFloat);
        if (resultFloat[0] > mPicWidth || resultFloat[0] < 0 || resultFloat[1] < 0 || resultFloat[1] > mPicHeight) {
            matrix.setRotate(-rotateDegrees, rotatePoint.x, rotatePoint.y);
            matrix.mapPoints(resultFloat, readyRotateFloat);
        }
        PointF verticalRotatePoint = new PointF(resultFloat[0], resultFloat[1]);
        return verticalRotatePoint;
    }

    private float getRotateDegree(PointF startPoint, PointF endPoint, List<PointF> currentVerticalPoints) {
        float degrees = 0;
        if (startPoint.x == endPoint.x) {
            degrees = 90;
        } else if (startPoint.y == endPoint.y) {
            degrees = 0;
        } else {
            float ratio = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
            if (ratio > 0) {
                if (startPoint.x > currentVerticalPoints.get(0).x) {
                    degrees = (float) (180 - Math.atan(ratio) * 180 / Math.PI);
                } else {
                    degrees = (float) (90 - Math.atan(ratio) * 180 / Math.PI);
                }
            } else {
                if (startPoint.x > currentVerticalPoints.get(0).x) {
                    degrees = (float) (Math.atan(ratio) * 180 / Math.PI);
                } else {
                    degrees = (float) (Math.atan(ratio) * 180 / Math.PI);
                }
            }
        }
        return degrees;
    }


    /**
     * Draws a value box beside the segment from targetPoint to point and writes the text in it,
     * laid out like drawTextValue. Used for an arc's chord value and for the R and height labels.
     * Each call replaces the bean's text region; drawMeasureLineAndCircle draws the chord value
     * last, so taps are tested against the chord box.
     */
    private void drawTextCircleValue(Canvas canvas, PointF targetPoint, PointF point, String text, MeasureLineCircleBean measureLineCircleBean, Paint borderPaint, Paint textPaint) {

        // An empty text still gets a box, 180 by 90.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        Rect rect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(text, 0, text.length(), rect);

        float textHeight = rect.height();
        float textWidth = rect.width();
        if (TextUtils.isEmpty(text)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            RECT_WIDTH = (int) (textWidth + 50);
            RECT_HEIGHT = (int) (textHeight + 65);
        }
        // The text was measured at the unscaled size, so the box is in picture units. Drawing at
        // drawTextSize times mScale keeps the text and the box in step at any zoom.
        textPaint.setTextSize(drawTextSize * mScale);
        double angle = 0;
        PointF cornerPoint1 = null;
        PointF cornerPoint2 = null;
        // testPoint is the middle of the labelled segment; the box and text are placed around it.
        PointF testPoint = new PointF((point.x + targetPoint.x) / 2, (point.y + targetPoint.y) / 2);

        List<PointF> r_points = null;
        List<PointF> l_points = null;

        // Vertical segment: the box ends sit half the box width above and below the middle, and
        // the box is offset to the right of the line.
        if (point.x == targetPoint.x) {
            float currentWidth = RECT_WIDTH / 2;
            cornerPoint1 = new PointF(point.x, testPoint.y - currentWidth);
            cornerPoint2 = new PointF(point.x, testPoint.y + currentWidth);
            r_points = getVerticalEndPoints1(cornerPoint1, testPoint);
            l_points = getVerticalEndPoints1(cornerPoint2, testPoint);
            angle = 0;
        } else {
            // Sloped segment: the two box ends sit half the box width along the line on either
            // side of the middle, and getVerticalEndPoints puts the box on the larger-y side.
            float k = getRatio(targetPoint.x, targetPoint.y, point.x, point.y);
            float b = getOffset(k, targetPoint.x, targetPoint.y);
            // atan folds the direction into −90° to 90°, so the text stays upright whichever way
            // the segment was drawn.
            angle = Math.atan((targetPoint.y - point.y) / (targetPoint.x - point.x));
            float x = (float) ((RECT_WIDTH / 2) * Math.cos(angle));
            cornerPoint1 = getDurY(k, testPoint.x - x, b);
            cornerPoint2 = getDurY(k, testPoint.x + x, b);
            r_points = getVerticalEndPoints(cornerPoint1, testPoint);
            l_points = getVerticalEndPoints(cornerPoint2, testPoint);
        }

        float x, y;
        // 文本框超出图片范围时改用另一侧的端点
        if (r_points.get(1).x < 0 || r_points.get(1).x > mPicWidth
                || l_points.get(1).x < 0 || l_points.get(1).x > mPicWidth
                || r_points.get(1).y < 0 || r_points.get(1).y > mPicHeight
                || l_points.get(1).y < 0 || l_points.get(1).y > mPicHeight) {
            // Flipped case: the box moves to the other side of the line and is drawn rotated by
            // the line angle plus 180, about its near corner.
            r_points = getVerticalEndPoints1(cornerPoint1, testPoint);
            l_points = getVerticalEndPoints1(cornerPoint2, testPoint);
            List<PointF> helpVerticalPoint = getVerticalEndPoints1(testPoint, cornerPoint1);
            x = (helpVerticalPoint.get(0).x + helpVerticalPoint.get(1).x) / 2;
            y = (helpVerticalPoint.get(0).y + helpVerticalPoint.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (angle * 180 / Math.PI + 180), l_points.get(0).x * mScale, l_points.get(0).y * mScale);
            RectF rect1 = new RectF(l_points.get(0).x * mScale, (l_points.get(0).y + 10) * mScale,
                    (l_points.get(0).x + RECT_WIDTH) * mScale, (l_points.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, borderPaint);
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            // A vertical segment takes this branch, and the box is rotated 90 about its far
            // corner.
            if (testPoint.x == cornerPoint1.x) {
                List<PointF> helpVerticalPoint = getVerticalEndPoints1(testPoint, cornerPoint1);
                x = (helpVerticalPoint.get(0).x + helpVerticalPoint.get(1).x) / 2;
                y = (helpVerticalPoint.get(0).y + helpVerticalPoint.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, r_points.get(1).x * mScale, r_points.get(1).y * mScale);
                RectF rect1 = new RectF(r_points.get(1).x * mScale, (r_points.get(1).y + 10) * mScale,
                        (r_points.get(1).x + RECT_WIDTH) * mScale, (r_points.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, borderPaint);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            } else {
                // The text centre is the segment middle pushed 10 + half the box height out from
                // the line.
                List<PointF> currentVerticalPoints = getVerticalEndPoints(testPoint, cornerPoint1);
                x = (currentVerticalPoints.get(0).x + currentVerticalPoints.get(1).x) / 2;
                y = (currentVerticalPoints.get(0).y + currentVerticalPoints.get(1).y) / 2;
                canvas.save();
                canvas.rotate((float) Math.toDegrees(angle), r_points.get(0).x * mScale, r_points.get(0).y * mScale);
                RectF rect1 = new RectF(r_points.get(0).x * mScale, (r_points.get(0).y + 10) * mScale,
                        (r_points.get(0).x + RECT_WIDTH) * mScale, (r_points.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, borderPaint);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }

        // The hit region is the quadrilateral between the box's near and far corners, in picture
        // units and clipped to the picture.
        Path path = new Path();
        path.moveTo(r_points.get(0).x, r_points.get(0).y);
        path.lineTo(r_points.get(1).x, r_points.get(1).y);
        path.lineTo(l_points.get(1).x, l_points.get(1).y);
        path.lineTo(l_points.get(0).x, l_points.get(0).y);
        path.close();
        Region region = new Region();
        Region rgn = new Region((new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        region.setPath(path, rgn);
        measureLineCircleBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        measureLineCircleBean.setSelectRegions(regions);
        textPaint.setColor(measureLineCircleBean.getColor());
        // The text is rotated by the line angle, or by 90 for a vertical segment, about its
        // centre, so it runs along the line.
        if (point.x == targetPoint.x) {
            canvas.save();
            canvas.rotate(90, x * mScale, y * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            canvas.drawText(text, x * mScale, (y + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();

        } else {
            canvas.save();
            canvas.rotate((float) Math.toDegrees(angle), x * mScale, y * mScale);
            isNeedStroke();
            isNeedStrokeScale();
            isNeedTextShadowScale();
            canvas.drawText(text, x * mScale, (y + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }

    }
    /**
     * Last tab string passed to onMouseClick(PointF, String, boolean). startDraw treats "down"
     * specially when a text is edited in touch mode.
     */
    private String tab;

    /**
     * Writes a distance line's value in a box beside its guide line, and stores the box as the
     * line's tap region.
     */
    private void drawTextValue(Canvas canvas, MeasureLineBean lineBean, Paint strokePaint, Paint textPaint) {
        if (lineBean.getGuidPoint2Start() == null || lineBean.getGuidePoint2End() == null)
            return;
        PointF startPoint = lineBean.getGuidPoint2Start();
        PointF endPoint = lineBean.getGuidePoint2End();
        String value = lineBean.getMeasureValue();
        // Names in the fixed list get a letter prefix: 宽 gives "W: ", 地台高度 gives "F: " and 深2
        // gives "D2: ". Other names leave the value bare, and an empty value gets no prefix.
        if (TextUtils.isEmpty(value)) {
            value = "";
        } else {
            if (lineBean != null && !TextUtils.isEmpty(lineBean.getLine_name())) {
                Log.e("lineName", "lineName:" + lineBean.getLine_name());
                if (lineBean.getLine_name().equals("宽")) {
                    value = "W" + ": " + value;
                } else if (lineBean.getLine_name().equals("高")) {
                    value = "H" + ": " + value;
                } else if (lineBean.getLine_name().equals("深")) {
                    value = "D" + ": " + value;
                } else if (lineBean.getLine_name().equals("地台高度")) {
                    value = "F" + ": " + value;
                } else if (lineBean.getLine_name().equals("宽2")) {
                    value = "W" + "2" + ": " + value;
                } else if (lineBean.getLine_name().equals("宽3")) {
                    value = "W" + "3" + ": " + value;
                } else if (lineBean.getLine_name().equals("高2")) {
                    value = "H" + "2" + ": " + value;
                } else if (lineBean.getLine_name().equals("高3")) {
                    value = "H" + "3" + ": " + value;
                } else if (lineBean.getLine_name().equals("深1")) {
                    value = "D" + "1" + ": " + value;
                } else if (lineBean.getLine_name().equals("深2")) {
                    value = "D" + "2" + ": " + value;
                } else if (lineBean.getLine_name().equals("深3")) {
                    value = "D" + "3" + ": " + value;
                }
            }

        }
        Rect rect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(value, 0, value.length(), rect);
        float textHeight = rect.height();
        float textWidth = rect.width();
        // The box is 50 wider and 65 taller than the text, or 180 by 90 without a value.
        // RECT_WIDTH and RECT_HEIGHT are shared with getVerticalEndPoints, which reads the height
        // set here.
        if (TextUtils.isEmpty(value)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            RECT_WIDTH = (int) (textWidth + 50);
            RECT_HEIGHT = (int) (textHeight + 65);
        }
        textPaint.setTextSize(drawTextSize * mScale);
        // Example: a horizontal guide from (100, 500) to (500, 500) with a value measuring 80 by
        // 34 gives a 130 by 99 box. The box ends fall at (235, 500) and (365, 500), the box spans
        // y 510 to 609 below the line, and the text centre is (300, 559.5). If 609 were past the
        // bottom of the picture, the box would go above the line instead.
        PointF guidePoint = new PointF((startPoint.x + endPoint.x) / 2, (startPoint.y + endPoint.y) / 2);
        PointF rectPoint1, rectPoint2;
        List<PointF> list1, list2;

        float kb, rectDiffX;// start point straight line parameter
        double kc;// middle point straight line angle

        if (endPoint.x == startPoint.x) {// special case : vertical
            rectDiffX = RECT_WIDTH / 2;
            kc = 0;
            rectPoint1 = new PointF(endPoint.x, guidePoint.y - rectDiffX);
            rectPoint2 = new PointF(endPoint.x, guidePoint.y + rectDiffX);
            list1 = getVerticalEndPoints1(rectPoint1, guidePoint);
            list2 = getVerticalEndPoints1(rectPoint2, guidePoint);
        } else {
            float ka = getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
            kb = getOffset(ka, startPoint.x, startPoint.y);
            // atan folds the direction into −90° to 90°, so a line drawn right to left gives the
            // same box side and upright text as one drawn left to right.
            kc = Math.atan((startPoint.y - endPoint.y) / (startPoint.x - endPoint.x));
            rectDiffX = (float) ((Math.cos(kc) * (RECT_WIDTH / 2)));

            rectPoint1 = getDurY(ka, guidePoint.x - rectDiffX, kb);

            rectPoint2 = getDurY(ka, guidePoint.x + rectDiffX, kb);
            list1 = getVerticalEndPoints(rectPoint1, guidePoint);
            list2 = getVerticalEndPoints(rectPoint2, guidePoint);
        }

        float x0, y0;
        //所有参数点的绘制
        if (list1.get(1).x < 0 || list1.get(1).x > mPicWidth || list2.get(1).x < 0 || list2.get(1).x > mPicWidth || list1.get(1).y < 0 || list1.get(1).y > mPicHeight || list2.get(1).y < 0 || list2.get(1).y > mPicHeight) {
            // When the far corner at either end falls outside the picture, the box is rebuilt on
            // the other side with getVerticalEndPoints1.
            list1 = getVerticalEndPoints1(rectPoint1, guidePoint);

            list2 = getVerticalEndPoints1(rectPoint2, guidePoint);
            List<PointF> list3 = getVerticalEndPoints1(guidePoint, rectPoint1);

            y0 = (list3.get(0).y + list3.get(1).y) / 2;
            x0 = (list3.get(0).x + list3.get(1).x) / 2;
            canvas.save();
            // Adding 180 to the line angle turns the box to face the other side, pivoting on the
            // end corner list2[0].
            canvas.rotate((float) (180 + kc * 180 / (Math.PI)), list2.get(0).x * mScale, list2.get(0).y * mScale);


            /**
             * 绘制指示方框
             */
            RectF rect1 = new RectF((list2.get(0).x) * mScale, (list2.get(0).y + 10) * mScale, (list2.get(0).x + RECT_WIDTH) * mScale, (list2.get(0).y + RECT_HEIGHT - 10) * mScale);


            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, strokePaint);
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            // Equal x here means a vertical guide; the box is rotated 90 about its far corner.
            if (guidePoint.x == rectPoint1.x) {// special calculate the angle if vertical
                List<PointF> list4 = getVerticalEndPoints1(guidePoint, rectPoint1);
                x0 = (list4.get(0).x + list4.get(1).x) / 2;
                y0 = (list4.get(0).y + list4.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, list1.get(1).x * mScale, list1.get(1).y * mScale);
                RectF rect1 = new RectF((list1.get(1).x) * mScale, (list1.get(1).y + 10) * mScale, (list1.get(1).x + RECT_WIDTH) * mScale, (list1.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, strokePaint);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            } else {
                // The text centre is the guide's middle pushed 10 + half the box height out from
                // the line, halfway between the box's near and far edges.
                List<PointF> list3 = getVerticalEndPoints(guidePoint, rectPoint1);
                y0 = (list3.get(0).y + list3.get(1).y) / 2;
                x0 = (list3.get(0).x + list3.get(1).x) / 2;
                canvas.save();
                // In the rotated frame the box starts at the near corner, runs RECT_WIDTH along
                // the line, and covers 10 to RECT_HEIGHT − 10 beyond that corner, which is itself
                // 10 off the line.
                canvas.rotate((float) (kc * (180 / Math.PI)), list1.get(0).x * mScale, list1.get(0).y * mScale);
                RectF rect1 = new RectF((list1.get(0).x) * mScale, (list1.get(0).y + 10) * mScale, (list1.get(0).x + RECT_WIDTH) * mScale, (list1.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, strokePaint);
                canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }

        // The tap region covers the box footprint from 10 units out to 10 + RECT_HEIGHT, in
        // picture units.
        Path cutRegion = new Path();
        //根据边界点限制检测区域
        cutRegion.moveTo(list1.get(0).x, list1.get(0).y);
        cutRegion.lineTo(list1.get(1).x, list1.get(1).y);
        cutRegion.lineTo(list2.get(1).x, list2.get(1).y);
        cutRegion.lineTo(list2.get(0).x, list2.get(0).y);
        cutRegion.close();
        Region region = new Region();
        region.setPath(cutRegion, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        lineBean.setTextRegion(region);
        List<Region> list = new ArrayList<>();
        list.add(region);
        lineBean.setSelectRegions(list);
        //text painted
        textPaint.setColor(lineBean.getColor());
        // The text is rotated to run along the line, by 90 for a vertical line, and its baseline
        // is lowered by half its height to centre it on (x0, y0).
        if (endPoint.x == startPoint.x) {// special calculate the angle if vertical
            canvas.save();
            canvas.rotate(90, x0 * mScale, y0 * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            canvas.drawText(value, x0 * mScale, (y0 + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();

            canvas.rotate((float) (kc * (180 / Math.PI)), x0 * mScale, y0 * mScale);
            canvas.drawText(value, x0 * mScale, (y0 + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    /**
     * Returns two points off rectPoint, perpendicular to the line toward guidePoint, at 10 and 10
     * + RECT_HEIGHT units: the offset is laid along the line and turned 90 degrees by
     * getRotatePoints. For a sloped or horizontal line, atan keeps the cosine positive, so the
     * points land on the larger-y side. For a vertical line they land to the left.
     */
    private List<PointF> getVerticalEndPoints(PointF rectPoint, PointF guidePoint) {
        List<PointF> list = new ArrayList<>();
        if (rectPoint.x == guidePoint.x) {
            list.add(getRotatePoints(rectPoint, 0, spaceBetweenLineAndRect));
            list.add(getRotatePoints(rectPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double angle = Math.atan((rectPoint.y - guidePoint.y) / (rectPoint.x - guidePoint.x));
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            list.add(getRotatePoints(rectPoint, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin)));
            list.add(getRotatePoints(rectPoint, (float) ((cos * (spaceBetweenLineAndRect + RECT_HEIGHT))), (float) ((sin * (spaceBetweenLineAndRect + RECT_HEIGHT)))));

        }
        return list;
    }

    /**
     * Same as getVerticalEndPoints but turned −90 degrees. The points land on the smaller-y side
     * of a sloped or horizontal line, or to the right of a vertical one.
     */
    private List<PointF> getVerticalEndPoints1(PointF rectPoint, PointF guidePoint) {
        List<PointF> list = new ArrayList<>();
        if (rectPoint.x == guidePoint.x) {
            list.add(getRotatePoints1(rectPoint, 0, spaceBetweenLineAndRect));
            list.add(getRotatePoints1(rectPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double angle = Math.atan((rectPoint.y - guidePoint.y) / (rectPoint.x - guidePoint.x));
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            list.add(getRotatePoints1(rectPoint, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin)));
            list.add(getRotatePoints1(rectPoint, (float) ((cos * (spaceBetweenLineAndRect + RECT_HEIGHT))), (float) ((sin * (spaceBetweenLineAndRect + RECT_HEIGHT)))));

        }
        return list;
    }

    /**
     * point (p + offset) rotated 90 degrees around p
     */
    private PointF getRotatePoints(PointF p, float x, float y) {
        float floats[] = new float[]{p.x + x, p.y + y};
        float rstF[] = new float[2];
        Matrix matrix = new Matrix();
        // Android's positive rotation turns +x toward +y, which is clockwise on a y-down screen:
        // an offset of (10, 0) becomes (0, 10).
        matrix.setRotate(90, p.x, p.y);
        matrix.mapPoints(rstF, floats);
        return new PointF(rstF[0], rstF[1]);
    }

    /**
     * point (p + offset) rotated -90 degrees around p
     */
    private PointF getRotatePoints1(PointF p, float x, float y) {
        float floats[] = new float[]{p.x + x, p.y + y};
        float rstF[] = new float[2];
        Matrix matrix = new Matrix();
        // The opposite turn: an offset of (10, 0) becomes (0, −10).
        matrix.setRotate(-90, p.x, p.y);
        matrix.mapPoints(rstF, floats);
        return new PointF(rstF[0], rstF[1]);
    }

    /**
     * Must be called with a non-zero picture size before anything is drawn. left and top are the
     * picture's offset in view pixels, and mScale converts picture units to pixels. picWidth and
     * picHeight, in picture units, bound the hit regions and the clamping of taps and drags.
     */
    public void updateSize(float left, float top, float right, float bottom, float mScale, float picWidth, float picHeight) {
        this.mParentLeft = left;
        this.mParentTop = top;
        this.mParentRight = right;
        this.mParentBottom = bottom;
        this.mScale = mScale;
        this.mPicHeight = picHeight;
        this.mPicWidth = picWidth;
    }

    /**
     * Stores the tab and the multi-finger flag that startDraw reads when editing text in touch
     * mode, then handles the tap like onMouseClick(PointF).
     */
    public void onMouseClick(PointF rectPoint, String tabSelected, boolean isMoreDown) {
        this.isMoreDown = isMoreDown;
        tab = tabSelected;
        onMouseClick(rectPoint);
    }

    /**
     * Moves each coordinate found outside the picture back inside, then starts drawing there.
     *
     * @param rectPoint point in picture coordinates
     */
    public void onMouseClick(PointF rectPoint) {
        isChanged = true;
        // Each coordinate is clamped 10 units inside the edge it passed: with a 1000 by 1500
        // picture, (−5, 2000) becomes (10, 1490). The caller's PointF is changed in place, and
        // startDraw can store that same object as an item's point.
        if (rectPoint.x < 0) {
            rectPoint.x = 10;
        }
        if (rectPoint.y < 0) {
            rectPoint.y = 10;
        }
        if (rectPoint.x > mPicWidth) {
            rectPoint.x = mPicWidth - 10;
        }
        if (rectPoint.y > mPicHeight) {
            rectPoint.y = mPicHeight - 10;
        }
        startDraw(rectPoint);
    }

    /**
     * touch the mouseBtn,rectPoint is the mouseBtn's calculated Point .
     */
    public void onMouseClick(View btn, MouseButton mouseButton) {
        // Taps from the on-screen mouse button. The tap point is the button corner named by isTop
        // and isLeft, inset by 44 pixels, or by 26 when setisSale has set is720. Views other than
        // mouse_btn are ignored.
        isChanged = true;

        float x = 0, y = 0;
        if (btn.getId() == R.id.mouse_btn) {
            if (!this.is720) {//1080
                if (mouseButton.isTop) {
                    if (mouseButton.isLeft) {//left
                        x = btn.getX() + 44;
                        y = btn.getY() + 44;
                    } else { //right
                        x = btn.getX() + mouseButton.getWidth() - 44;
                        y = btn.getY() + 44;
                    }

                } else {
                    if (mouseButton.isLeft) {//left
                        x = btn.getX() + 44;
                        y = btn.getY() + (mouseButton.getHeight()) - 44;
                    } else { //right
                        x = btn.getX() + mouseButton.getWidth() - 44;
                        y = btn.getY() + (mouseButton.getHeight()) - 44;
                    }
                }
            } else {//720
                if (mouseButton.isTop) {//top
                    if (mouseButton.isLeft) {//left
                        x = btn.getX() + 26;
                        y = btn.getY() + 26;
                    } else { //right
                        x = btn.getX() + mouseButton.getWidth() - 26;
                        y = btn.getY() + 26;
                    }

                } else {
                    if (mouseButton.isLeft) {//left
                        x = btn.getX() + 26;
                        y = btn.getY() + (mouseButton.getHeight()) - 26;
                    } else { //right
                        x = btn.getX() + mouseButton.getWidth() - 26;
                        y = btn.getY() + (mouseButton.getHeight()) - 26;
                    }
                }
            }
            // Converted to picture units. Unlike onMouseClick(PointF), a point outside the picture
            // is dropped rather than clamped.
            PointF rectPoint = new PointF((x - mParentLeft) / mScale, (y - mParentTop) / mScale);
            if (rectPoint.x < 0) {
                return;
            } else if (rectPoint.y < 0) {
                return;
            } else if (rectPoint.x > mPicWidth) {
                return;
            } else if (rectPoint.y > mPicHeight) {
                return;
            }
            startDraw(rectPoint);
        }
    }

    private void startDraw(PointF point) {

        if (isEditable) {
            mState = getEditState(point, CURRENT_LINE);
            // 101: distance line
            if (CURRENT_LINE.getType() == 101) {
                if (mState == 203) {
                    boolean isTouch = false;
                    if (lines != null && lines.size() > 0) {
                        for (int index = 0; index < lines.size(); index++) {
                            if (lines.get(index).getType() == 101) {
                                if (lines != null && lines.get(index) !=null && lines.get(index).getSelectRegions() != null) {
                                    Region region = lines.get(index).getSelectRegions().get(0);
                                    if (region != null && region.contains((int)point.x, (int)point.y)) {
                                        isTouch = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isTouch) {
                            return;
                        }

                    }

                    //退出编辑模式
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();


                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                } else if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 208) {
                    if (inputActionListener != null) {
                        String value = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                        String lineName = ((MeasureLineBean) CURRENT_LINE).getLine_name();

                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        inputActionListener.inputAction(value,lineName);
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            // 102: angle
            } else if (CURRENT_LINE.getType() == 102) {
                if (mState == 404) {
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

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
                    if (inputActionListener != null) {
                        String value = ((MeasureAngle) CURRENT_LINE).getMeasureValue();
                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        inputActionListener.inputAngleValue(value);
                    }
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            // 104: text
            } else if (CURRENT_LINE.getType() == 104) {
                if (mState == 301) {
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(301);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        invalidate();
                        showCancel();
                    } else if (!"down".equals(tab)) {
                        if (inputActionListener != null) {
                            String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(value) ) {
                                value = "";
                            }
                            int size = ((MeasureText) CURRENT_LINE).getFont_size();
                            int color = ((MeasureText) CURRENT_LINE).getColor();
                            if (!isMoreDown && !"down".equals(tab)) {
                                inputActionListener.inputTextContent(value, size, color);
                                ((MeasureText) CURRENT_LINE).setState(303);
                                CURRENT_LINE.setEditable(false);
                                isEditable = false;
                                invalidate();
                                showCancel();
                            }
                        }
                    } else {
                        ((MeasureText) CURRENT_LINE).setState(301);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        isTextEdit = true;
                        invalidate();
                        showCancel();
                    }
                } else if (mState == 302){
                    if (isTextEdit && !isMove) {
                        String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        inputActionListener.inputTextContent(value,size,color);
                        ((MeasureText) CURRENT_LINE).setState(303);
                        CURRENT_LINE.setEditable(false);
                        isEditable = false;
                        invalidate();
                        showCancel();
                    } else {
                        ((MeasureText) CURRENT_LINE).setState(302);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = false;
                        isTextEdit = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null){

                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                    }

                } else if (mState == 303) {
                    if (inputActionListener != null) {
                        String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();

                        if (isMouse) {
                            inputActionListener.inputTextContent(value,size,color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        } else if (!isMoreDown && !"down".equals(tab)) {
                            inputActionListener.inputTextContent(value,size,color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        }
                    }
                }
            // 105: demolition mark
            } else if (CURRENT_LINE.getType() == 105){
                if (mState == 301) {

                        ((MeasureChaiText) CURRENT_LINE).setState(301);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(Color.RED);
                        isEditable = true;
                        invalidate();
                        showCancel();
                } else if (mState == 304) {
                    ((MeasureChaiText) CURRENT_LINE).setState(304);
                    CURRENT_LINE.setEditable(true);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = true;
                    invalidate();
                    showCancel();
               
                }  else if (mState == 302) {
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    mCurrentToolType = 101;
                    mState = 203;
                }

            // 103: arc line
            } else if (CURRENT_LINE.getType() == 103) {
                if (mState == 203) {
                    boolean isTouch = false;
                    if (lines != null && lines.size() > 0) {
                        for (int index = 0; index < lines.size(); index++) {
                            if (lines.get(index).getType() == 103) {
                                Region region = lines.get(index).getSelectRegions().get(0);
                                if (region != null && region.contains((int)point.x, (int)point.y)) {
                                    isTouch = true;
                                    break;
                                }
                            }
                        }
                        if (isTouch) {
                            return;
                        }

                    }

                    //退出编辑模式
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(211);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                        inputActionListener.showArc(false);
                    }
                    invalidate();
                    showCancel();


                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                } else if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 208) {
                    if (inputActionListener != null) {
                        String value = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValue();
                        String value1 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueH();
                        String value2 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueR();

                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        if (TextUtils.isEmpty(value1) ) {
                            value1 = "";
                        }
                        if (TextUtils.isEmpty(value2) ) {
                            value2 = "";
                        }

                        inputActionListener.inputArcAction(value,value1,value2);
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
            // 107: voice mark
            } else if (CURRENT_LINE.getType() == 107) {
                if (mState == 203) {
                    boolean isTouch = false;
                    if (lines != null && lines.size() > 0) {
                        for (int index = 0; index < lines.size(); index++) {
                            if (lines.get(index).getType() == 107) {
                                Region region = lines.get(index).getSelectRegions().get(0);
                                if (region != null && region.contains((int)point.x, (int)point.y)) {
                                    isTouch = true;
                                    break;
                                }
                            }
                        }
                        if (isTouch) {
                            return;
                        }

                    }

                    //退出编辑模式
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();


                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                } else {
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    cancelLine();
                }
            }
        } else {
            IMeasureItem line = getSelectedMeasuredLine(point);
            if (line != null) {
                //进入编辑模式
                if (line.getType() == 101) {
                    if (mState == 201 || mState == 202) {
                        return;
                    }
                    isEditable = true;
                    //进入编辑模式
                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureLineBean) CURRENT_LINE).setState(203);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (line.getType() == 102){
                    isEditable = true;
                    //进入编辑模式
                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);

                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (line.getType() == 104) {
                    //进入编辑模式
                    isEditable = true;

                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                    CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                    CURRENT_LINE.setEditable(true);

                    ((MeasureText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();

                } else if (line.getType() == 105) {
                    //进入编辑模式
                    isEditable = true;

                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(Color.RED);
                    CURRENT_LINE.setEditable(true);

                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                }  else if (line.getType() == 103) {
                    if (mState == 201 || mState == 202) {
                        return;
                    }
                    //进入编辑模式
                    isEditable = true;

                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(203);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                }  else if (line.getType() == 107) {
                    //进入编辑模式
                    isEditable = true;

                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 205;
                    ((MeasureVoiceBean) CURRENT_LINE).setState(205);
                    voiceUrl = ((MeasureVoiceBean) CURRENT_LINE).getUrl();
                    if (inputActionListener != null){
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                }
            } else if (mCurrentToolType == 101) {
                if (mState == 203) {
                    mState = 201;
                    CURRENT_LINE = new MeasureLineBean();
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(point);
                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                } else if (mState == 201) {
                    float distToStart = getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), point);
                    // too short: drop the line just started
                    if (distToStart < minLineWidth) {
                        mState = 203;
                        lines.remove(CURRENT_LINE);
                        CURRENT_LINE = null;
                        showCancel();
                        return;
                    }
                    mState = 202;
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(point);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(point);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(
                        ((MeasureLineBean) CURRENT_LINE).getStartPoint());
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 202) {
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(point);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(
                            ((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                            ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                    if (measureType == 111) {
                        mState = 204;
                        if (inputActionListener != null) {
                            String value = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                            String lineName = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                            if (TextUtils.isEmpty(value) ) {
                                value = "";
                            }
                            inputActionListener.inputAction(value,lineName);
                        }
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                    } else if (measureType == 112)  {
                        ((MeasureLineBean)CURRENT_LINE).setState(205);
                        ((MeasureLineBean)CURRENT_LINE).setVoiceState(true);
                        ((MeasureLineBean)CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                        mVoiceNum++;
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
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
                        CURRENT_LINE = null;
                        showCancel();

                    }
                }
            } else if (mCurrentToolType == 104) {
                if (mState == 302) {
                    isEditable = false;
                    mState = 303;
                    CURRENT_LINE = new MeasureText();
                    CURRENT_LINE.setColor(ContextCompat.getColor(mContext,R.color.cave_text_color1));
                    CURRENT_LINE.setFont_size(32);
                    CURRENT_LINE.setEditable(false);
                    float x = point.x;
                    float y = point.y;

                    if(point.y-MEASURE_TEXT_GUIDE_LENGTH<0){
                        y=40f+MEASURE_TEXT_GUIDE_LENGTH;
                    }

                    ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(x,y));
                    ((MeasureText) CURRENT_LINE).setState(303);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                    showCancel();

                    if (inputActionListener != null) {
                        String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();

                        inputActionListener.inputTextContent(value,size,color);
                    }
                }
            } else if (mCurrentToolType == 105) {
                if (mState == 203) {
                    isEditable = false;
                    mState = 303;
                    CURRENT_LINE = new MeasureChaiText();
                    CURRENT_LINE.setColor(Color.RED);
                    CURRENT_LINE.setEditable(false);
                    float x = point.x;
                    float y = point.y;

                    if(point.y-MEASURE_TEXT_GUIDE_LENGTH<0){
                        y=40f+MEASURE_TEXT_GUIDE_LENGTH;
                    }

                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(x,y));
                    ((MeasureChaiText) CURRENT_LINE).setState(303);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                    showCancel();

                    updateValue("拆",true,false,false,"");
                }
            } else if (mCurrentToolType == 102) {
                if (mState == 404) {
                    mState = 404;
                    CURRENT_LINE = new MeasureAngle();
                    float sx = point.x;
                    float sy = point.y - angleLength;
                    float ex = point.x + angleLength;
                    float ey = point.y;
                    float bx = point.x;
                    float by = point.y;
                    // keep the angle inside the picture
                    if (sy< 0) {
                        sy = 0 + 5;
                        ey = angleLength + 5;
                        by = ey;
                    }
                    if (ex > mPicWidth) {
                        ex = mPicWidth - 5;
                        bx = ex - angleLength;
                        sx = bx;
                    }
                    ((MeasureAngle) CURRENT_LINE).setBasePoint(new PointF(bx, by));
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(sx, sy));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(ex, ey));
                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                    CURRENT_LINE = null;
                    mCurrentToolType = 101;
                    mState = 203;
                } else if (mState == 406) {
                    invalidate();
                }
            } else if (mCurrentToolType == 107) {
                if (mState == 203) {
                    mState = 203;
                    CURRENT_LINE = new MeasureVoiceBean();
                    ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(point);
                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                    CURRENT_LINE = null;
                    mCurrentToolType = 101;
                    mState = 203;
                } else  {
                    invalidate();
                    CURRENT_LINE = null;
                    mCurrentToolType = 101;
                    mState = 203;
                }
            } else if (mCurrentToolType == 103) {
                if (mState == 203) {
                    mState = 203;
                    CURRENT_LINE = new MeasureLineCircleBean();
                    if(point.x>410) {
                        ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(point.x - 400, point.y));
                        ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(point.x, point.y - 1));
                        ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(point.x - 200, point.y - 200));
                    } else {
                        ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(10, point.y));
                        ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(410, point.y - 1));
                        ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(210, point.y - 200));
                    }

                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);

                    invalidate();
                    CURRENT_LINE = null;
                    mCurrentToolType = 101;
                    mState = 203;
                } else if (mState == 205) {
                    invalidate();
                }
            } else if (mCurrentToolType == 106) {
                if (mState == 203) {
                    mState = 201;
                    CURRENT_LINE = new MeasureFastBean();
                    ((MeasureFastBean) CURRENT_LINE).setStartPoint(point);
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(point);
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(point);
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(point);
                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureFastBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                } else if (mState == 201) {
                    mState = 202;
                    PointF start = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    PointF end = new PointF(point.x,start.y);
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(end);
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(start);
                    start = new PointF(start.x,point.y);
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(start);
                    ((MeasureFastBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    showRedraw();
                } else if (mState == 202) {
                    // replace the quick measure by its two distance lines
                    PointF start = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    PointF end = ((MeasureFastBean) CURRENT_LINE).getEndPoint();
                    PointF middleStart = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    PointF middleEnd = ((MeasureFastBean) CURRENT_LINE).getGuidePoint2End();
                    lines.remove(CURRENT_LINE);
                    CURRENT_LINE = null;
                    isEditable = false;
                    CURRENT_LINE = new MeasureLineBean();
                    MeasureLineBean middleLine = new MeasureLineBean();
                    mCurrentToolType = 101;
                    mState = 208;
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(start);
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(end);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(start);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(end);
                    middleLine.setStartPoint(middleStart);
                    middleLine.setEndPoint(middleEnd);
                    middleLine.setGuidPoint2Start(middleStart);
                    middleLine.setGuidePoint2End(middleEnd);
                    CURRENT_LINE.setColor(mUnEditColor);
                    middleLine.setColor(mUnEditColor);
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    middleLine.setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    middleLine.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(middleLine);
                    invalidate();
                    mState = 203;
                    CURRENT_LINE = null;
                    showCancel();
                    showRedraw();
                }
            }
        }
    }


    private void showCancel() {
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) {
                inputActionListener.showCancel(true);
            }
        } else {
            if (inputActionListener != null) {
                inputActionListener.showCancel(false);
                inputActionListener.showDelete(false);
            }
        }
    }

    private void showRedraw() {
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) {
                inputActionListener.showRedraw(true);
            }

        } else {
            if (inputActionListener != null) {
                inputActionListener.showRedraw(false);
            }
        }
    }

    private void showPalyVideo() {
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) {
                inputActionListener.showStartVideo(true,voiceUrl);
            }

        } else {
            if (inputActionListener != null) {
                inputActionListener.showStartVideo(false,voiceUrl);
            }
        }
    }



    private PointF caculate(PointF startPoint, PointF endPoint, float r) {
        //直线与y轴平行
        if (startPoint.x == endPoint.x) {
            if (endPoint.y - startPoint.y > 0) {
                return new PointF(endPoint.x, endPoint.y + r);
            } else {
                return new PointF(endPoint.x, endPoint.y - r);
            }
        }
        //直线与x轴平行
        if (startPoint.y == endPoint.y) {
            if (endPoint.x - startPoint.x > 0) {
                return new PointF(endPoint.x + r, endPoint.y);
            } else {
                return new PointF(endPoint.x - r, endPoint.y);
            }
        }
        //求出线的直线方程和斜率
        float k = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
        float b = startPoint.y - k * startPoint.x;
        //求出直线与x轴的夹角
        double corner = Math.atan(Math.abs((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x)));

        float newY;
        float newX;
        //根据终点相对起点的方向，沿直线延长
        if (endPoint.y - startPoint.y > 0) {
            newY = (float) (endPoint.y + Math.sin(corner) * r);
            newX = (newY - b) / k;
        } else {
            newY = (float) (endPoint.y - Math.sin(corner) * r);
            newX = (newY - b) / k;
        }
        return new PointF(newX, newY);
    }

    private int getEditState(PointF point, IMeasureItem item) {
        if (item.getType() == 101) {
            MeasureLineBean _line = (MeasureLineBean) item;
            if (_line.getState() == 206 || _line.getState() == 207) {
                return 203;
            }
            //工具在编辑状态
            PointF startPoint = _line.getStartPoint();
            PointF endPoint = _line.getEndPoint();

            Region lineTextRegion = _line.getTextRegion();
            Path startPath = new Path();
            startPath.addCircle(startPoint.x, startPoint.y, 70 * mScale, Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(endPoint.x, endPoint.y, 70 * mScale, Path.Direction.CCW);

            RectF rectF = new RectF();
            startPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 206;
            }
            endPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 207;
            }
            if (lineTextRegion.contains((int) point.x, (int) point.y)) {
                return 208;
            }

            return 203;
        } else if (item.getType() == 102) {
            MeasureAngle _angle = (MeasureAngle) item;
            if (_angle.getState() == 401 || _angle.getState() == 402 || _angle.getState() == 403) {
                return 404;
            }
            //工具在编辑状态
            PointF startPoint = _angle.getStartPoint();
            PointF endPoint = _angle.getEndPoint();
            PointF basePoint = _angle.getBasePoint();

            Path startPath = new Path();
            startPath.addCircle(startPoint.x, startPoint.y, 70 * mScale, Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(endPoint.x, endPoint.y, 70 * mScale, Path.Direction.CCW);
            Path basePath = new Path();
            basePath.addCircle(basePoint.x, basePoint.y, 70 * mScale, Path.Direction.CCW);

            List<Region> regions = _angle.getSelectRegions();
            Region angleTextRegion = null;
            if (regions != null && regions.size() > 0) {
                angleTextRegion = regions.get(0);
            }

            RectF rectF = new RectF();
            startPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 401;
            }
            endPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 402;
            }
            basePath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 403;
            }
            if (angleTextRegion != null && angleTextRegion.contains((int) point.x, (int) point.y)) {
                return 405;
            }
            return 404;
        } else if (item.getType() == 104) {
            MeasureText _text = (MeasureText) item;
            if (_text.getState() == 301) {
                return 302;
            }
            Path textPath = new Path();
            PointF leftTopPoint = _text.getMovePoint();
            if (isMouse) {
                textPath.addCircle(leftTopPoint.x, leftTopPoint.y, 70 * mScale, Path.Direction.CCW);
            } else {
                int movex= _text.getMovex();
                int movey= _text.getMovey();
                textPath.moveTo(leftTopPoint.x - movex, leftTopPoint.y - movey);
                textPath.lineTo(leftTopPoint.x - movex, leftTopPoint.y + movey);
                textPath.lineTo(leftTopPoint.x + movex, leftTopPoint.y + movey);
                textPath.close();
            }
            RectF rectF = new RectF();
            textPath.computeBounds(rectF, true);

            if(isMouse){
                if (rectF.contains(point.x, point.y)) {
                    return 301;
                }
            }else{
                if (rectF.contains(point.x, point.y)||isEditable) {
                    return 301;
                }
            }
            List<Region> regions = _text.getSelectRegions();
            Region textRegion = null;
            if (regions != null && regions.size() > 0) {
                textRegion = regions.get(0);
            }

            if (textRegion != null && textRegion.contains((int) point.x, (int) point.y)) {
                return 303;
            }
            return 302;
        }else if (item.getType() == 105) {
            MeasureChaiText _text = (MeasureChaiText) item;
            if (_text.getState() == 301) {
                return 302;
            }
            PointF leftTopPoint = _text.getMovePoint();
            Path textPath = new Path();
            textPath.addCircle(leftTopPoint.x, leftTopPoint.y, 70 * mScale, Path.Direction.CCW);
            RectF rectF = new RectF();
            textPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 301;
            }
            List<Region> regions = _text.getSelectRegions();
            Region textRegion = null;
            if (regions != null && regions.size() > 0) {
                textRegion = regions.get(0);
            }

            if (textRegion != null && textRegion.contains((int) point.x, (int) point.y)) {
                return 303;
            }
            return 302;
        } else if (item.getType() == 103) {
            MeasureLineCircleBean _line = (MeasureLineCircleBean) item;
            if (_line.getState() == 206 || _line.getState() == 207 || _line.getState() == 210) {
                return 203;
            }
            //工具在编辑状态
            PointF startPoint = _line.getStartPoint();
            PointF endPoint = _line.getEndPoint();
            PointF guidePoint2End = _line.getGuidePoint2End();

            Region lineTextRegion = _line.getTextRegion();
            Path startPath = new Path();
            startPath.addCircle(startPoint.x, startPoint.y, 70 * mScale, Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(endPoint.x, endPoint.y, 70 * mScale, Path.Direction.CCW);
            Path guideEndPath = new Path();
            guideEndPath.addCircle(guidePoint2End.x, guidePoint2End.y, 70 * mScale, Path.Direction.CCW);

            RectF rectF = new RectF();
            startPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 206;
            }
            endPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 207;
            }
            guideEndPath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return 210;
            }
            if (lineTextRegion.contains((int) point.x, (int) point.y)) {
                return 208;
            }
            return 203;
        }
        return 0;
    }

    public void onMoveEvent(float x, float y) {
        //左边界
        if (x < mParentLeft) {
            x = mParentLeft + 10;
        }
        //上边界
        if (y < mParentTop) {
            y = mParentTop + 10;
        }
        //右边界
        if (x > mParentLeft + mPicWidth * mScale) {
            x = mParentLeft + mPicWidth * mScale - 10;
        }
        //下边界
        if (y > mParentTop + mPicHeight * mScale) {
            y = mParentTop + mPicHeight * mScale - 10;
        }

        PointF cp = new PointF((x - mParentLeft) / mScale, (y - mParentTop) / mScale);
        if (isEditable) {
            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS")
                    .format(new Date()));
            if (CURRENT_LINE.getType() == 101) {
                if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(cp);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(cp, ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(cp);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(getGuidePointByEndPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(), cp, ((MeasureLineBean) CURRENT_LINE).getGuidPoint2Start()));
                }
            } else if (CURRENT_LINE.getType() == 104) {
                //字移动
                if (mState == 301) {
                    PointF oldPoint = ((MeasureText) CURRENT_LINE).getMovePoint();
                    PointF middlePoint = ((MeasureText) CURRENT_LINE).getMiddlePoint();

                    if(isMouse){
                        PointF newTextPoint = new PointF(cp.x, (cp.y - oldPoint.y) + middlePoint.y);
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(newTextPoint);

                    }else {
                        Region textRegion = ((MeasureText) CURRENT_LINE).getTextRegion();
                        if(textRegion!=null){
                            if (textRegion.contains((int)cp.x,(int)cp.y)&& !isMoreDown){
                                PointF newTextPoint = new PointF(cp.x, (cp.y - oldPoint.y) + middlePoint.y);
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(newTextPoint);
                            }else {
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(middlePoint.x,middlePoint.y));
                            }
                        }
                    }

                }
            } else if (CURRENT_LINE.getType() == 105) {
                //字移动
                if (mState == 301) {
                    PointF oldPoint = ((MeasureChaiText) CURRENT_LINE).getMovePoint();
                    PointF middlePoint = ((MeasureChaiText) CURRENT_LINE).getMiddlePoint();

                    PointF newTextPoint = new PointF(cp.x, (cp.y - oldPoint.y) + middlePoint.y);
                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(newTextPoint);
                //字拉伸
                }else if (mState == 304) {
                    PointF leftTopPoint = ((MeasureChaiText) CURRENT_LINE).getLeftTopPoint();
                    PointF leftBottomPoint = ((MeasureChaiText) CURRENT_LINE).getLeftBottomPoint();
                    PointF rightTopPoint = ((MeasureChaiText) CURRENT_LINE).getRightTopPoint();
                    PointF rightBottomPoint = ((MeasureChaiText) CURRENT_LINE).getRightBottomPoint();

                    // 只在拖动点位于左上点右侧时拉伸
                    if (cp.x > leftTopPoint.x  ) {
                        // 左上点与右下点连线的斜率和截距
                        float k = (leftTopPoint.y - rightBottomPoint.y) / (leftTopPoint.x - rightBottomPoint.x);
                        float b = leftTopPoint.y - leftTopPoint.x * k;
                        PointF newRightBottomPoint = new PointF(cp.x, cp.x * k + b);
                        PointF newLeftBottomPoint = new PointF(leftTopPoint.x, k * cp.x + b);
                        PointF newRightTopPoint = new PointF(cp.x, leftTopPoint.y);

                        MeasureChaiText textItem = ((MeasureChaiText) CURRENT_LINE);
                        textItem.setLeftTopPoint(leftTopPoint);
                        textItem.setLeftBottomPoint(newLeftBottomPoint);
                        textItem.setRightTopPoint(newRightTopPoint);
                        textItem.setRightBottomPoint(newRightBottomPoint);
                        textItem.setMiddlePoint(new PointF((leftTopPoint.x + rightBottomPoint.x) / 2, (leftTopPoint.y + rightBottomPoint.y) / 2));
                    }
                }
            } else if (CURRENT_LINE.getType() == 102) {
                if (mState == 401) {
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(cp);
                    //终点移到与基点同样的距离
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    PointF oldStartPoint = getNewPointByDistance(basePoint, ((MeasureAngle) CURRENT_LINE).getEndPoint(), getDistanceBetween(cp, basePoint));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(oldStartPoint);
                } else if (mState == 402) {

                    ((MeasureAngle) CURRENT_LINE).setEndPoint(cp);
                    //起点移到与基点同样的距离
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    PointF oldEndPoint = getNewPointByDistance(basePoint, ((MeasureAngle) CURRENT_LINE).getStartPoint(), getDistanceBetween(cp, basePoint));

                    ((MeasureAngle) CURRENT_LINE).setStartPoint(oldEndPoint);
                } else if (mState == 403) {
                    PointF offsetPoint = ((MeasureAngle) CURRENT_LINE).getStartPoint();
                    PointF offsetEndPoint = ((MeasureAngle) CURRENT_LINE).getEndPoint();
                    PointF offsetBasePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();

                    float deltaX = cp.x - offsetBasePoint.x;
                    float deltaY = cp.y - offsetBasePoint.y;
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(offsetPoint.x + deltaX, offsetPoint.y + deltaY));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(offsetEndPoint.x + deltaX, offsetEndPoint.y + deltaY));
                    ((MeasureAngle) CURRENT_LINE).setBasePoint(cp);
                }

            } else if (CURRENT_LINE.getType() == 103) {
                if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(cp);
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(cp);
                } else if (mState == 210) {
                    PointF guidePoint2End = new PointF();
                    PointF startPoint = ((MeasureLineCircleBean) CURRENT_LINE).getStartPoint();
                    PointF endPoint = ((MeasureLineCircleBean) CURRENT_LINE).getEndPoint();
                    PointF centerPoint = getCenterPoint(startPoint, endPoint);
                    if (startPoint.x == endPoint.x) {
                        guidePoint2End.x = cp.x;
                        guidePoint2End.y = centerPoint.y;

                    } else if (startPoint.y == endPoint.y) {
                        guidePoint2End.x = centerPoint.x;
                        guidePoint2End.y = cp.y;
                    } else {
                        float k = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
                        float k2 = centerPoint.y + centerPoint.x / k;
                        float b3 = cp.y - cp.x * k;
                        guidePoint2End.x = (k2 - b3) * k / (k * k + 1);
                        guidePoint2End.y = k * guidePoint2End.x + b3;
                    }
                    ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(guidePoint2End);
                }
            }else if (CURRENT_LINE.getType() == 107){
                ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(cp);
            }
            invalidate();
        } else {
            if (mCurrentToolType == 101) {
                if (mState == 201) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(cp);
                } else if (mState == 202) {
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(cp);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(), ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                }
            } else if (mCurrentToolType == 102 || mCurrentToolType == 104) {
            } else if (mCurrentToolType == 103) {
                if (mState == 201) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(cp);
                }
            }else if (mCurrentToolType == 106) {
                if (mState == 201) {
                    PointF temporaryPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(new PointF(cp.x, temporaryPoint.y));
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(temporaryPoint);
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(new PointF(temporaryPoint.x, cp.y));
                }
            }
            invalidate();
        }
    }


    private PointF getNewPointByDistance(PointF basePoinit, PointF spePoint, float distance) {
        if (distance <= 0) {
            return spePoint;
        }
        //两点的连线于x轴的夹角正切值
        float k = getRatio(basePoinit.x, basePoinit.y, spePoint.x, spePoint.y);
        if (k == 0) {
            if (basePoinit.x == spePoint.x) {
                // 点2 在 点1 的上方
                if (basePoinit.y > spePoint.y) {
                    return new PointF(basePoinit.x, basePoinit.y - distance);
                } else if (basePoinit.y < spePoint.y) {
                    return new PointF(basePoinit.x, basePoinit.y + distance);
                }
            } else if (basePoinit.y == spePoint.y) {
                //点1 在 点2 的右边
                if (basePoinit.x > spePoint.x) {

                    return new PointF(basePoinit.x - distance, basePoinit.y);
                } else if (basePoinit.x < spePoint.x) {
                    return new PointF(basePoinit.x + distance, basePoinit.y);
                }
            }

            return spePoint;
        } else {
            //求出连线于x轴的夹角
            double angle = Math.abs(Math.atan(k));
            //根据三角函数公式计算出斜边的x轴的延伸和y轴的延伸
            float xDistance = (float) (distance * Math.cos(angle));
            float yDistance = (float) (distance * Math.sin(angle));
            //点1 在 点2 的右边
            if (basePoinit.x > spePoint.x) {
                //点2 在 点1 的左上
                if (basePoinit.y > spePoint.y) {
                    return new PointF(basePoinit.x - xDistance, basePoinit.y - yDistance);
                } else {  //点2 在 点1 的左下
                    return new PointF(basePoinit.x - xDistance, basePoinit.y + yDistance);
                }
            } else {
                //点2 在 点1 的右上
                if (basePoinit.y > spePoint.y) {
                    return new PointF(basePoinit.x + xDistance, basePoinit.y - yDistance);
                } else { //点2 在 点1 的右下
                    return new PointF(basePoinit.x + xDistance, basePoinit.y + yDistance);
                }
            }
        }


    }

    /**
     * 把终点引导点相对终点的偏移加到起点上，得到起点的引导点
     */
    private PointF getGuidePointByStartPoint(PointF startPoint, PointF endPoint, PointF guidePoint2End) {
        PointF guidePoint2Start = new PointF();
        float dx = guidePoint2End.x - endPoint.x;
        float dy = guidePoint2End.y - endPoint.y;

        guidePoint2Start.x = startPoint.x + dx;
        guidePoint2Start.y = startPoint.y + dy;
        return guidePoint2Start;
    }

    /**
     * 把起点引导点相对起点的偏移加到终点上，得到终点的引导点
     */
    private PointF getGuidePointByEndPoint(PointF startPoint, PointF endPoint, PointF guidePoint2Start) {
        PointF guidePoint2End = new PointF();
        float dx = guidePoint2Start.x - startPoint.x;
        float dy = guidePoint2Start.y - startPoint.y;

        guidePoint2End.x = endPoint.x + dx;
        guidePoint2End.y = endPoint.y + dy;
        return guidePoint2End;
    }












    private IMeasureItem getSelectedMeasuredLine(PointF p) {
        if (this.lines == null) {
            return null;
        }
        if(lines.size()==0){
            return null;
        }
        if(CURRENT_LINE!=null){
            return null;
        }

        for (int i = 0; i < this.lines.size(); i++) {
            IMeasureItem item = this.lines.get(i);
            List<Region> list = item.getSelectRegions();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    Region region = list.get(j);
                    if(region!=null) {
                        if (region.contains((int) p.x, (int) p.y)) {
                            if(item.getType()==104){
                                this.mState = 302;
                            }else if(item.getType()==101){
                                this.mState = 203;
                            }else if(item.getType()==102){
                                this.mState = 404;
                            }else if(item.getType()==105){
                                this.mState = 303;
                            }else if(item.getType()==107){
                                this.mState = 203;
                            }
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }





    /**
     * 计算两点的距离
     */
    public float getDistanceBetween(PointF start, PointF end) {
        float xlength = end.x - start.x;
        float ylength = end.y - start.y;
        float distance = (float) Math.sqrt(Math.pow(xlength, 2) + Math.pow(ylength, 2));
        return distance;
    }



    private void drawLine(Canvas canvas, MeasureLineBean lineBean) {
        drawRealLine(canvas, lineBean.getStartPoint(), lineBean.getEndPoint(), linePaint, lineBean.getColor(), false);

    }


    private void drawLine(Canvas canvas, MeasureLineCircleBean lineCircleBean) {
        drawRealLine(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), linePaint, lineCircleBean.getColor(), false);
    }


    public void drawRealLineByReverse(Canvas canvas, PointF realStart, PointF realEnd, PointF outPointStart, PointF outPointEnd,
                              Paint paint, int color, boolean needShowArrowLength) {
        PointF start = realStart;
        PointF end = realEnd;
        paint.setColor(color);
        paint.setStrokeWidth(this.lineWidth * this.mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * this.mScale);
        }
        canvas.drawLine(outPointStart.x * this.mScale, outPointStart.y * this.mScale,
                start.x * this.mScale, start.y * this.mScale, paint);
        canvas.drawLine(outPointEnd.x * this.mScale, outPointEnd.y * this.mScale,
                end.x * this.mScale, end.y * this.mScale, paint);
    }





    public void  drawRealMirrorLine(Canvas canvas, PointF realStart, PointF realEnd,
                                  Paint paint, int color, boolean needShowArrowLength) {
        PointF start = realStart;
        PointF end = realEnd;

        int length = lineWidth * 3;
        float ratio = getRatio(realStart.x, realStart.y, realEnd.x, realEnd.y);
        if (needShowArrowLength) {
            if (ratio == 0) {
                if (realStart.x == realEnd.x) {
                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x, realStart.y - length);
                    } else {
                        start = new PointF(realStart.x, realStart.y + length);
                    }
                } else if (realStart.y == realEnd.y) {
                    if (realStart.x > realEnd.x) {
                        start = new PointF(realStart.x - length, realStart.y);
                    } else {
                        start = new PointF(realStart.x + length, realStart.y);
                    }
                }
            } else {
                double atan = Math.abs(Math.atan(ratio));
                float x = (float) (Math.cos(atan) * length);
                float y = (float) (Math.sin(atan) * length);
                if (realStart.x > realEnd.x) {

                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x - x, realStart.y - y);
                    } else {
                        start = new PointF(realStart.x - x, realStart.y + y);
                    }
                } else {

                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x + x, realStart.y - y);
                    } else {
                        start = new PointF(realStart.x + x, realStart.y + y);
                    }
                }
            }
        }


        paint.setColor(color);
        paint.setStrokeWidth(this.lineWidth * this.mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth *this. mScale);
        }
        if (needStroke) {
            if (ratio == 0) {
                canvas.drawLine(start.x * this.mScale-paint.getStrokeWidth()/2f, start.y * this.mScale-paint.getStrokeWidth()/2f,
                        end.x * this.mScale-paint.getStrokeWidth()/2f, end.y * this.mScale-paint.getStrokeWidth()/2f, otherLinePaint);

                canvas.drawLine(start.x * this.mScale+paint.getStrokeWidth()/2f, start.y * this.mScale+paint.getStrokeWidth()/2f,
                        end.x * this.mScale+paint.getStrokeWidth()/2f, end.y * this.mScale+paint.getStrokeWidth()/2f, otherLinePaint);
            } else {

                double atan = Math.abs(Math.atan(ratio));
                double x = Math.cos(atan) * paint.getStrokeWidth() / 2;
                double y = Math.sin(atan) * paint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    canvas.drawLine((float) (start.x * this.mScale - y),
                            (float) (start.y * this.mScale + x),
                            (float) (end.x * this.mScale - y),
                            (float) (end.y * this.mScale + x), otherLinePaint);

                    canvas.drawLine((float) (start.x * this.mScale + y),
                            (float) (start.y * this.mScale - x),
                            (float) (end.x * this.mScale + y),
                            (float) (end.y * this.mScale - x), otherLinePaint);


                } else {
                    canvas.drawLine((float) (start.x * this.mScale + y),
                            (float) (start.y * this.mScale + x),
                            (float) (end.x * this.mScale + y),
                            (float) (end.y * this.mScale + x), otherLinePaint);

                    canvas.drawLine((float) (start.x * this.mScale - y),
                            (float) (start.y * this.mScale - x),
                            (float) (end.x * this.mScale - y),
                            (float) (end.y * this.mScale - x), otherLinePaint);


                }


            }

        }
        canvas.drawLine(start.x * this.mScale, start.y * this.mScale, end.x * this.mScale, end.y * this.mScale, paint);
    }



    private void drawRealLine(Canvas canvas, PointF realStart, PointF realEnd,
                              Paint paint, int color, boolean needShowArrowLength) {
        PointF start = realStart;
        PointF end = realEnd;

        int length = lineWidth * 3;
        float ratio = getRatio(realStart.x, realStart.y, realEnd.x, realEnd.y);
        if (needShowArrowLength) {
            if (ratio == 0) {
                if (realStart.x == realEnd.x) {
                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x, realStart.y - length);
                        end = new PointF(realEnd.x, realEnd.y + length);
                    } else {
                        start = new PointF(realStart.x, realStart.y + length);
                        end = new PointF(realEnd.x, realEnd.y - length);
                    }
                } else if (realStart.y == realEnd.y) {
                    if (realStart.x > realEnd.x) {
                        start = new PointF(realStart.x - length, realStart.y);
                        end = new PointF(realEnd.x + length, realEnd.y);
                    } else {
                        start = new PointF(realStart.x + length, realStart.y);
                        end = new PointF(realEnd.x - length, realEnd.y);
                    }
                }
            } else {
                double atan = Math.abs(Math.atan(ratio));
                float x = (float) (Math.cos(atan) * length);
                float y = (float) (Math.sin(atan) * length);
                if (realStart.x > realEnd.x) {

                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x - x, realStart.y - y);
                        end = new PointF(realEnd.x + x, realEnd.y + y);
                    } else {
                        start = new PointF(realStart.x - x, realStart.y + y);
                        end = new PointF(realEnd.x + x, realEnd.y - y);
                    }
                } else {

                    if (realStart.y > realEnd.y) {
                        start = new PointF(realStart.x + x, realStart.y - y);
                        end = new PointF(realEnd.x - x, realEnd.y + y);
                    } else {
                        start = new PointF(realStart.x + x, realStart.y + y);
                        end = new PointF(realEnd.x - x, realEnd.y - y);
                    }
                }
            }
        }


        paint.setColor(color);
        paint.setStrokeWidth(this.lineWidth * this.mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth *this. mScale);
        }
        if (needStroke) {
            if (ratio == 0) {
                canvas.drawLine(start.x * this.mScale-paint.getStrokeWidth()/2f, start.y * this.mScale-paint.getStrokeWidth()/2f,
                        end.x * this.mScale-paint.getStrokeWidth()/2f, end.y * this.mScale-paint.getStrokeWidth()/2f, otherLinePaint);

                canvas.drawLine(start.x * this.mScale+paint.getStrokeWidth()/2f, start.y * this.mScale+paint.getStrokeWidth()/2f,
                        end.x * this.mScale+paint.getStrokeWidth()/2f, end.y * this.mScale+paint.getStrokeWidth()/2f, otherLinePaint);
            } else {

                double atan = Math.abs(Math.atan(ratio));
                double x = Math.cos(atan) * paint.getStrokeWidth() / 2;
                double y = Math.sin(atan) * paint.getStrokeWidth() / 2;

                if (ratio > 0) {
                    canvas.drawLine((float) (start.x * this.mScale - y),
                            (float) (start.y * this.mScale + x),
                            (float) (end.x * this.mScale - y),
                            (float) (end.y * this.mScale + x), otherLinePaint);

                    canvas.drawLine((float) (start.x * this.mScale + y),
                            (float) (start.y * this.mScale - x),
                            (float) (end.x * this.mScale + y),
                            (float) (end.y * this.mScale - x), otherLinePaint);


                } else {
                    canvas.drawLine((float) (start.x * this.mScale + y),
                            (float) (start.y * this.mScale + x),
                            (float) (end.x * this.mScale + y),
                            (float) (end.y * this.mScale + x), otherLinePaint);

                    canvas.drawLine((float) (start.x * this.mScale - y),
                            (float) (start.y * this.mScale - x),
                            (float) (end.x * this.mScale - y),
                            (float) (end.y * this.mScale - x), otherLinePaint);


                }


            }

        }
        canvas.drawLine(start.x * this.mScale, start.y * this.mScale, end.x * this.mScale, end.y * this.mScale, paint);
    }




    public List<IMeasureItem> getAllMeasureBeans() {
        return this.lines;
    }





    public boolean updateLines(List<IMeasureItem> lines) {
        if (lines != null&&lines.size()>0) {
            this.lines.clear();
            this.lines.addAll(lines);
            invalidate();
            return true;
        }
        return false;
    }



    /**
     * For a known type, mState ends at 203 and CURRENT_LINE is cleared. When isEditable is false,
     * the item is removed from lines, unless it is a text that already has words. Otherwise the
     * item stays and is returned to a non-editable state. The casts rely on each type code
     * matching its model class.
     */
    public void cancelLine() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 103) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                this.mState = 203;

                this.mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            } else if (CURRENT_LINE.getType() == 104) {
                if (!isEditable && TextUtils.isEmpty(((MeasureText) CURRENT_LINE).getMeasureText())) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureText) CURRENT_LINE).setState(302);
                }


                this.mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();


            } else if (CURRENT_LINE.getType() == 105) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    CURRENT_LINE.setColor(Color.RED);
                }


                this.mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();


            } else if (CURRENT_LINE.getType() == 101) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }


                this.mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();


            } else if (CURRENT_LINE.getType() == 102) {
                if (!isEditable) {
                    this.lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    CURRENT_LINE.setColor(mUnEditColor);
                }


                this.mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if(CURRENT_LINE.getType() == 106){
                if(!isEditable){
                    this.lines.remove(CURRENT_LINE);
                }
                this.mState = 203;
                this.mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if(CURRENT_LINE.getType() == 107){
                this.mState = 203;
                this.mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                showPalyVideo();

            }

        }


    }

    public void deleteLine() {
        if (CURRENT_LINE == null) {
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false,"");
            }
            showCancel();
            return;
        }

        // Renumber the voice marks above the deleted one
        int number = 10000;
        boolean isNeedUpdate = false;
        boolean isWithMore = false;
        int firstVoiceIndex = 10000;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem o = lines.get(i);
            if (o.getType() == 101) {
                MeasureLineBean bean = (MeasureLineBean) o;
                if (bean.getMarkVoiceNum() == 1) {
                    firstVoiceIndex = i;
                }

                if (o == CURRENT_LINE) {
                    if (bean.getMarkVoiceNum() != 0) {
                        --mVoiceNum;

                        if (bean.getMarkVoiceNum() > 1) {
                            isWithMore = true;
                        }
                        isNeedUpdate = true;
                        number = i;
                    } else {

                        number = i;
                    }

                }

                // Marks above the deleted item's mark move down by one; unmarked items keep 0.
                if (o != CURRENT_LINE && CURRENT_LINE.getType() == 101) {
                    int deletedNum = ((MeasureLineBean) CURRENT_LINE).getMarkVoiceNum();
                    if (deletedNum != 0 && bean.getMarkVoiceNum() > deletedNum) {
                        bean.setMarkVoiceNum(bean.getMarkVoiceNum() - 1);
                    }
                }
            }

        }

        if (measureType == 112) {
            voiceLines.remove(CURRENT_LINE);
        }

        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }

        this.lines.remove(CURRENT_LINE);


        if (this.mCurrentToolType == 101) {
            this.mState = 203;

            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false,"");
            }
            showCancel();
            invalidate();
        } else if(this.mCurrentToolType == 102){
            this.mState = 404;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(this.mCurrentToolType == 104){
            this.mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(this.mCurrentToolType == 105){
            this.mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }  else if(this.mCurrentToolType == 103){
            this.mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
            }
            showCancel();
            invalidate();

        } else {
            this.mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false,"");
            }
            showCancel();
            invalidate();
        }
    }

    /**
     * 绘制引导线及两端箭头，两端距离过近时箭头画在外侧
     */
    public void drawGuide(Canvas canvas, PointF startPoint, PointF endPoint, PointF startGuide, PointF endGuide,
                          Paint guidePaint, Paint arrowPaint, int color) {
        drawRealGuideLine(canvas, startPoint, startGuide, guidePaint, color);
        drawRealGuideLine(canvas, endPoint, endGuide, guidePaint, color);
        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {
            float radio = getRatio(startGuide.x, startGuide.y, endGuide.x, endGuide.y);
            PointF startLinePoint = null;
            PointF endLinePoint = null;
            PointF startOutPoint = null;
            PointF endOutPoint = null;
            if (radio == 0) {
                if (startGuide.x == endGuide.x) {
                    if (startGuide.y > endGuide.y) {
                        startOutPoint = new PointF(startGuide.x, startGuide.y + lineWidth * 6);
                        endOutPoint = new PointF(endGuide.x, endGuide.y - lineWidth * 6);
                        startLinePoint = new PointF(startGuide.x, startGuide.y + lineWidth * 6 + lineWidth * 6);
                        endLinePoint = new PointF(startGuide.x, endGuide.y - lineWidth * 6 - lineWidth * 6);
                    } else {
                        startOutPoint = new PointF(startGuide.x, startGuide.y - lineWidth * 6);
                        endOutPoint = new PointF(endGuide.x, endGuide.y + lineWidth * 6);
                        startLinePoint = new PointF(startGuide.x, startGuide.y - lineWidth * 6 - lineWidth * 6);
                        endLinePoint = new PointF(startGuide.x, endGuide.y + lineWidth * 6 + lineWidth * 6);
                    }
                } else if (startGuide.y == endGuide.y) {
                    if (startGuide.x > endGuide.x) {
                        startOutPoint = new PointF(startGuide.x + lineWidth * 6, startGuide.y);
                        endOutPoint = new PointF(endGuide.x - lineWidth * 6, endGuide.y);
                        startLinePoint = new PointF(startGuide.x + lineWidth * 6 + lineWidth * 6, startGuide.y);
                        endLinePoint = new PointF(endGuide.x - lineWidth * 6 - lineWidth * 6, endGuide.y);
                    } else {
                        startOutPoint = new PointF(startGuide.x - lineWidth * 6, startGuide.y);
                        endOutPoint = new PointF(endGuide.x + lineWidth * 6, endGuide.y);
                        startLinePoint = new PointF(startGuide.x - lineWidth * 6 - lineWidth * 6, startGuide.y);
                        endLinePoint = new PointF(endGuide.x + lineWidth * 6 + lineWidth * 6, endGuide.y);
                    }
                }
            } else {
                double arc = Math.abs(Math.atan(radio));
                float startOutOffX = (float) (lineWidth * 6 * Math.cos(arc));
                float startOutOffY = (float) (lineWidth * 6 * Math.sin(arc));
                float startLineOffX = (float) (lineWidth * 6 * Math.cos(arc));
                float startLineOffY = (float) (lineWidth * 6 * Math.sin(arc));
                if (startGuide.x > endGuide.x) {
                    if (startGuide.y > endGuide.y) {// 第一象限
                        startOutPoint = new PointF(startGuide.x + startOutOffX, startGuide.y + startOutOffY);
                        endOutPoint = new PointF(endGuide.x - startOutOffX, endGuide.y - startOutOffY);
                        startLinePoint = new PointF(startOutPoint.x + startLineOffX, startOutPoint.y + startLineOffY);
                        endLinePoint = new PointF(endOutPoint.x - startLineOffX, endOutPoint.y - startLineOffY);
                    } else {// 第四象限
                        startOutPoint = new PointF(startGuide.x + startOutOffX, startGuide.y - startOutOffY);
                        endOutPoint = new PointF(endGuide.x - startOutOffX, endGuide.y + startOutOffY);
                        startLinePoint = new PointF(startOutPoint.x + startLineOffX, startOutPoint.y - startLineOffY);
                        endLinePoint = new PointF(endOutPoint.x - startLineOffX, endOutPoint.y + startLineOffY);
                    }
                } else {
                    if (startGuide.y > endGuide.y) {// 第二象限
                        startOutPoint = new PointF(startGuide.x - startOutOffX, startGuide.y + startOutOffY);
                        endOutPoint = new PointF(endGuide.x + startOutOffX, endGuide.y - startOutOffY);
                        startLinePoint = new PointF(startOutPoint.x - startLineOffX, startOutPoint.y + startLineOffY);
                        endLinePoint = new PointF(endOutPoint.x + startLineOffX, endOutPoint.y - startLineOffY);
                    } else {// 第三象限
                        startOutPoint = new PointF(startGuide.x - startOutOffX, startGuide.y - startOutOffY);
                        endOutPoint = new PointF(endGuide.x + startOutOffX, endGuide.y + startOutOffY);
                        startLinePoint = new PointF(startOutPoint.x - startLineOffX, startOutPoint.y - startLineOffY);
                        endLinePoint = new PointF(endOutPoint.x + startLineOffX, endOutPoint.y + startLineOffY);
                    }
                }
            }
            drawRealLineByReverse(canvas, startLinePoint, endLinePoint, startOutPoint, endOutPoint, guidePaint, color, true);
            drawArrow(canvas, startOutPoint.x, startOutPoint.y, startGuide.x, startGuide.y, arrowPaint, color);
            drawArrow(canvas, endOutPoint.x, endOutPoint.y, endGuide.x, endGuide.y, arrowPaint, color);
        } else {
            drawRealLine(canvas, startGuide, endGuide, guidePaint, color, true);
            drawArrow(canvas, startGuide.x, startGuide.y, endGuide.x, endGuide.y, arrowPaint, color);
            drawArrow(canvas, endGuide.x, endGuide.y, startGuide.x, startGuide.y, arrowPaint, color);
        }
    }


    /**
     * 箭头
     */
    public void drawArrow(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint, int color) {

        double slopy = Math.atan((double) lineWidth / (lineWidth * 4));

        // 此处箭头的为等腰三角形
        int bx = lineWidth * 8;
        float dx = (ex - sx);
        float dy = (ey - sy);
        double[] vecLeft = rotateVec(dx, dy, slopy, true, bx);
        double[] vecRight = rotateVec(dx, dy, -slopy, true, bx);
        double x, y;
        x = ex - vecLeft[0];
        y = ey - vecLeft[1];
        int point1X = new Double(x).intValue();
        int point1Y = new Double(y).intValue();

        x = ex - vecRight[0];
        y = ey - vecRight[1];
        int point2X = new Double(x).intValue();
        int point2Y = new Double(y).intValue();

        Path mPath = new Path();
        mPath.moveTo(ex * mScale, ey * mScale);
        mPath.lineTo(point1X * mScale, point1Y * mScale);
        mPath.lineTo(point2X * mScale, point2Y * mScale);
        mPath.close();
        paint.setColor(color);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            canvas.drawPath(mPath, otherLinePaint);
        }
        canvas.drawPath(mPath, paint);
    }

    /**
     * 向量旋转，仅在需要调整长度时返回结果，否则返回零向量
     */
    private double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        double[] _xy = new double[2];
        double _m = px * Math.cos(ang) - py * Math.sin(ang);
        double _n = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            // 按照向量的长度调整
            double mm = Math.sqrt(_m * _m + _n * _n);
            _xy[0] = _m / mm * newLen;
            _xy[1] = _n / mm * newLen;
        }
        return _xy;
    }

    /**
     * 验证线段是否有效
     */
    private boolean checkIsLine(MeasureLineBean measureLineData) {
        float distance = getDistanceBetween(measureLineData.getStartPoint(), measureLineData.getEndPoint());
        if (distance >= minLineWidth) {
            measureLineData.setLine(true);
            return true;
        } else {
            measureLineData.setLine(false);
            return false;
        }
    }

    public void updateValue(String line, String heightLine, String radiusLine) {
        if (CURRENT_LINE.getType() == 103) {
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(line);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueH(heightLine);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueR(radiusLine);
            ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
            CURRENT_LINE.setEditable(false);
            CURRENT_LINE.setColor(mUnEditColor);
            isEditable = false;
            invalidate();
            if (mCurrentToolType == 104) {
                mState = 302;
            } else if (mCurrentToolType == 102) {
                mState = 404;
            }else if(mCurrentToolType==103){
                mState = 203;
            } else  {
                mState = 203;
            }
            CURRENT_LINE = null;
            showCancel();

        }
    }

    // 快速测量
    public void redrawFast() {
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


    public void updateValue(String line, boolean isSave, boolean arrowlength, boolean arrowheight, String partRelation) {
        try {
            if (isSave) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                String date = sdf.format(new Date());
                CURRENT_LINE.setTime(date);
            }
            if (CURRENT_LINE.getType() == 103) {
                ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(line);
                ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                }else if(mCurrentToolType==103){
                    mState = 203;
                } else  {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();

            } else if (CURRENT_LINE.getType() == 101) {
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue(line);
                ((MeasureLineBean) CURRENT_LINE).setState(205);

                // Only these part names are kept unique. setLineName first clears the first other
                // line that already carries the name. Any other non-empty value is stored as it is.
                if("宽".equals(partRelation)
                        ||"高".equals(partRelation)
                        ||"深".equals(partRelation)
                        ||"地台高度".equals(partRelation)
                        ||"高3".equals(partRelation)
                        ||"高2".equals(partRelation)
                        ||"宽3".equals(partRelation)
                        ||"宽2".equals(partRelation)){
                    setLineName(lines,partRelation);
                } else if (!TextUtils.isEmpty(partRelation)) {
                    ((MeasureLineBean) CURRENT_LINE).setLine_name(partRelation);
                }
                if(TextUtils.isEmpty(partRelation)){
                    ((MeasureLineBean) CURRENT_LINE).setLine_name("");
                }
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {
                ((MeasureText) CURRENT_LINE).setMeasureContent(line);
                ((MeasureText) CURRENT_LINE).setState(302);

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
                mState = 203;
                mCurrentToolType = 101;
            } else if (CURRENT_LINE.getType() == 102) {
                ((MeasureAngle) CURRENT_LINE).setMeasureValue(line);
                ((MeasureAngle) CURRENT_LINE).setState(406);
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 105) {
                ((MeasureChaiText) CURRENT_LINE).setMeasureContent(line);
                ((MeasureChaiText) CURRENT_LINE).setState(302);

                if (mCurrentToolType == 105) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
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

    private void setLineName(List<IMeasureItem> lines,String partRelation) {
        for (int i = 0; i <lines.size() ; i++) {
            IMeasureItem measureitem = lines.get(i);
            if (measureitem.getType()==101){
                MeasureLineBean measureLineBean = (MeasureLineBean)measureitem;
                if(measureLineBean != null && partRelation.equals(measureLineBean.getLine_name())){
                    measureLineBean.setLine_name("");
                    break;
                }
            }
        }
        ((MeasureLineBean) CURRENT_LINE).setLine_name(partRelation);
    }

    public boolean getEdit() {
        return isEditable;
    }

    public boolean getTextEdit() {
        return isTextEdit;
    }

    public void setMouse(boolean ism) {
        isMouse = ism;
    }

    public void clearAllLines() {
        lines.clear();
        mVoiceNum = 1;
        invalidate();
    }

    /**
     * 删除
     */
    public void deleteFlagLine(IMeasureItem obj, int num) {
        if (lines.size() != num) {
            return;
        } else {
            if (measureType == 112) {
                if (mVoiceNum > 1) {
                    mVoiceNum -= 1;
                }
                voiceLines.remove(obj);
            }
            lines.remove(obj);
            invalidate();
        }
    }

    public Integer getTextSize() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104) {
                CURRENT_LINE.getFont_size();
            }
            return CURRENT_LINE.getFont_size();
        }
        return 0;
    }

    public boolean getCurrentisText() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104) {
                return true;
            }
            return false;
        }
        return false;
    }

    public void setisSale(boolean bisl) {
        is720 = bisl;
    }

    public void setTextMove(boolean isMove) {
        this.isMove = isMove;
    }

    public void setOnInputActionListener(InputActionListener inputActionListener) {
        this.inputActionListener = inputActionListener;
    }


    private float getOffset(float radio, float x, float y) {
        return y - radio * x;
    }

    public float getRatio(float x1, float y1, float x2, float y2) {
        if (x2 == x1) {
            return 0;
        } else if (y2 == y1) {
            return 0;
        } else {
            return (y2 - y1) / (x2 - x1);
        }
    }

}
