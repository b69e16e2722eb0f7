/*
 * Draws measurement marks over a picture and turns taps and drags into edits. Measured items sit
 * in lines and freehand strokes in drawLines, with points in picture units that are scaled by
 * mScale only when drawn. Taps reach startDraw through onMouseClick: with an item selected,
 * getEditState names the part that was hit; otherwise a stored hit region selects an item, or the
 * current tool starts a new one. onMoveEvent moves the part that mState names, and each onDraw
 * pass rewrites the hit regions that selection reads. updateSize must run first, because onDraw
 * skips drawing while the picture size is zero.
 */
package com.pelviren.measure_master.ui.measure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureBoardBean;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import java.util.ArrayList;
import java.util.List;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.Layout;
import android.text.StaticLayout;
import com.pelviren.measure_master.model.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import android.os.Build;
import com.blankj.utilcode.util.ToastUtils;
import java.text.DecimalFormat;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Overlay that keeps measurement items in picture coordinates and draws them multiplied by mScale.
 * Item kinds and edit states are plain int codes, so the codes used here must match what the item
 * beans report.
 *
 * Draws measurement marks. Bean coordinates are unscaled, and the arc drawing multiplies them by
 * mScale at draw time.
 *
 * Draws the value label of a measure line as a rotated rounded box with text, and stores the box
 * outline on the bean so a tap on the label can be matched to it.
 *
 * 画板 自定义控件
 *
 * Holds measured items in lines and freehand strokes in drawLines. CURRENT_LINE is the item being
 * edited, and while it is set a tap selects nothing else.
 *
 * Board view that keeps the measure items in lines and draws their guide lines and arrows.
 * Coordinates are kept unscaled and multiplied by mScale only when a Path is built.
 */
@SuppressLint("ResourceAsColor")
public class MeasureViewBoard extends FrameLayout {

    /**
     * Host callbacks. The input methods ask the host for a typed value and receive the item's
     * current data along with the request. The show methods switch host buttons on or off as items
     * are selected, committed, cancelled or deleted.
     */
    public interface InputActionListener {
        /**
         * Asks for a measure line's value. p0 is the current value, or an empty string when there
         * is none. p1 is the line name as read from the bean, passed without a null check.
         */
        void inputAction(String p0, String p1);

        /**
         * Asks for an angle value. p0 is the angle's current value, or an empty string when it has
         * none.
         */
        void inputAngleValue(String p0);

        /**
         * Asks for the three arc values. They come in the order given by getMeasureValue,
         * getMeasureValueH and getMeasureValueR, and each empty one is replaced by an empty
         * string.
         */
        void inputArcAction(String p0, String p1, String p2);

        /**
         * Asks for a text item's content. It passes the current text (an empty string if none),
         * the font size and the colour, so the host can prefill its editor.
         */
        void inputTextContent(String p0, int p1, int p2);

        /**
         * The board passes only false, when an arc is committed in startDraw or when deleteLine
         * runs.
         */
        void showArc(boolean p0);

        /**
         * Driven by showCancel. It is true while CURRENT_LINE is set and false once nothing is
         * current.
         */
        void showCancel(boolean p0);

        /**
         * True when an existing item is selected for editing. False when that item is committed,
         * cancelled or deleted, or when showCancel finds nothing current.
         */
        void showDelete(boolean p0);

        /**
         * Driven by showRedraw, which is called only from the fast-rectangle taps. It is true
         * after the corner is fixed and false once the rectangle is turned into lines.
         */
        void showRedraw(boolean p0);

        /**
         * p0 switches the host's playback controls. p1 is a voice url: showPalyVideo passes
         * voiceUrl, while deleteLine passes an empty string.
         */
        void showStartVideo(boolean p0, String p1);

        void updateValue(String p0, String p1, String p2);

        void updateValue(String p0, boolean p1, boolean p2, boolean p3, String p4);
    }

    /**
     * Set by setOnInputActionListener and may stay null, so any new callback site needs a null
     * guard like the existing ones.
     */
    private InputActionListener inputActionListener;
    /**
     * Read when a measure line is finished in startDraw. With 111 the board asks the host for a
     * value and parks the line at 204. With 112 it numbers the line, commits it at 205 and adds it
     * to voiceLines. deleteLine tests 0x70, which is 112 written in hexadecimal.
     */
    public int measureType;//测量模式，112为语音测量
    /**
     * Static, so every board shares one value, and initView sets it to red each time a board is
     * built. Handle, cross and dash paints copy it once in initPaint, so a later change reaches
     * only code that reads the field at draw time, such as the editable text and angle colours.
     */
    public static int mEditColor;
    @SuppressLint("ResourceAsColor")
    public static int mUnEditColor;
    /**
     * Measured items in draw order, so later entries paint over earlier ones.
     * getSelectedMeasuredLine scans the list in the same order and returns the first item whose
     * region holds the tap. Of two overlapping boxes, the older item is therefore the one
     * selected.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Freehand strokes. onDraw casts every entry to MeasureBoardBean, so only that type may be
     * added here; getAllMeasureBeansDraw also trims short type-100 entries from this list.
     */
    private List<IMeasureItem> drawLines = new ArrayList<>();
    /**
     * 是否可编辑
     */
    private boolean isEditable;//当前测量线数据是否编辑中
    /**
     * 当前测量的结果
     */
    private IMeasureItem CURRENT_LINE;  //当前正在编辑的的测量线item
    private Bitmap mSrcbmp;
    /**
     * When true, drawRealGuideLine, drawRealLine, drawRealMirrorLine, drawRealLineByReverse and
     * drawArrow multiply the outline width of otherLinePaint by mScale before they draw.
     */
    private boolean needStrokeScale;
    /**
     * Screen position of the picture's left and top edges, set by updateSize. onMoveEvent and the
     * mouse-button tap subtract these values from screen coordinates, then divide by mScale, to
     * reach picture units.
     */
    private float mParentLeft;
    private float mParentTop;
    /**
     * Stored by updateSize. The clamps in onMoveEvent use the left and top edges plus the picture
     * size times mScale, not these two fields.
     */
    private float mParentRight;
    private float mParentBottom;
    /**
     * Picture size in picture units. While either value is zero, onDraw returns at once. Otherwise
     * both bound every hit Region, so a region that reaches past the picture edge is cut off
     * there.
     */
    private float mPicWidth; // 原始尺寸
    private float mPicHeight;
    /**
     * Converts picture units to view pixels. Stored points are multiplied by it when drawn, and
     * screen points are divided by it in onMoveEvent. doDraw(Canvas, float, int) overwrites it,
     * and the new value stays for later frames and touch conversions.
     */
    private float mScale; //缩放比例
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    /**
     * Freehand path in view pixels. The tool-100 branch of startDraw starts it at state 203 and
     * extends it at state 201. It is built from points already multiplied by mScale, so a later
     * scale change does not resize strokes drawn before it.
     */
    Path path;
    Path path1;
    /**
     * Set by the three-argument onMouseClick. The text cases in startDraw check it for the value
     * "down": with that value, a tap on a text handle in touch mode starts moving the text instead
     * of opening the input.
     */
    private String tab;
    /**
     * Voice url handed to the host through showStartVideo. changeTool(int, String) sets it. While
     * drawing, drawMeasureVoice overwrites it with the url of an editable voice mark and gives it
     * to any non-editable mark that has none of its own.
     */
    private String voiceUrl;

    /**
     * Lines finished under measure type 112, numbered from mVoiceNum. deleteLine, deleteFlagLine
     * and deleteFlagLineDraw remove entries from it, while clearAllLines and reSetVoiceNum leave
     * it unchanged.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    private Paint testPaint = new Paint();

    /**
     * Drawn as two strokes, one on each side of a line, when needStroke is set. It starts
     * transparent, so that outline pass leaves no visible mark until something changes its colour.
     */
    private Paint otherLinePaint = new Paint(); // 非编辑画笔

    /**
     * Draws angle legs and arcs; drawMeasureAngle sets its colour before each angle. drawableVoice
     * also uses it as the paint for the voice icon bitmap.
     */
    private Paint anglePaint = new Paint();

    private Paint angleCircleUnEditPaint = new Paint(); // 未编辑状态下的圆(菱形)

    /**
     * Crosses at the ends of a line being placed. initPaint gives it half the line width, and with
     * integer division 6 / 2 = 3.
     */
    private Paint crossPaint = new Paint();

    /**
     * Filled handle discs in the edit colour. Every handle helper receives this paint for its
     * inner disc in mouse mode.
     */
    private Paint circlePaint = new Paint();

    /**
     * Large translucent disc marking a text handle when isMouse is false.
     */
    private Paint circleTransPaint = new Paint();

    /**
     * Large translucent disc marking line, angle and arc handles when isMouse is false.
     */
    private Paint RedPaint = new Paint();

    /**
     * Dashed ring drawn around each handle in mouse mode. The dash lengths are fixed pixels and do
     * not follow mScale.
     */
    private Paint dashPaint = new Paint();

    /**
     * Solid lines and arcs. Each draw call rewrites its colour and width. drawCircleMove and
     * drawCircleDefault switch it to STROKE, and initPaint is the only place that sets FILL, so
     * once any arc has been drawn the paint stays STROKE.
     */
    private Paint linePaint = new Paint();

    private Paint mDrawPaint = new Paint();// 绘制线画笔

    private Paint arrowPaint = new Paint();// 生成箭头画笔
    private Paint valuePaint = new Paint();// 绘制文字画笔
    private Paint outerFramePaint = new Paint();// 绘制文字外框画笔
    /**
     * Translucent fill drawn after the outerFramePaint outline of every value box and text frame.
     * drawNumInMeasureLine also uses it as the voice badge disc.
     */
    private Paint solidPaint = new Paint();

    /**
     * Base stroke width in picture units. Draw helpers multiply it by mScale. Arrow length, the
     * short-measurement threshold in drawGuide and the end shortening in drawRealLine are all
     * derived from it.
     */
    private int lineWidth = 6;// 线宽

    private TextPaint textPaint = new TextPaint(); // 标签文字

    private Paint chaiPaint = new Paint();// 拆分文字画笔
    private int strokeWidth = 6;// 非编辑状态下 线的 宽度

    private int textStrokeWidth = 0;// 文字阴影宽度

    private int frameLineWidth = 0;// 外框宽度

    /**
     * Only these four paints follow the new width. Cross, handle, dash and circle paints keep the
     * widths initPaint gave them.
     */
    public void updateLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        linePaint.setStrokeWidth(lineWidth);
        arrowPaint.setStrokeWidth(lineWidth);
        anglePaint.setStrokeWidth(lineWidth);
        mDrawPaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    /**
     * The text draw methods reset textPaint's size from the bean's font size on every frame. The
     * lasting effect of this call is therefore the font size it stores on a current text item
     * (type 104).
     */
    public void updateTextSize(int textSize) {
      textPaint.setTextSize(textSize);
        if(CURRENT_LINE != null &&  CURRENT_LINE.getType() == 104) {
            CURRENT_LINE.setFont_size(textSize);
        }
        invalidate();
    }

    /**
     * The value-box methods reset valuePaint's size from drawTextSize before each use.
     * drawTextSize is therefore what carries the new size into later frames and into box
     * measurements.
     */
    public void updateSize(int textSize) {
        drawTextSize = textSize;
        valuePaint.setTextSize(textSize);
        invalidate();
    }

    /**
     * Takes effect the next time startDraw finishes a measure line; see measureType for the two
     * handled values.
     */
    public void updateMeasureType(int type) {
        measureType = type;
    }

    /**
     * drawAngleARC multiplies the arc radius by this to get the half side of the arc's square. For
     * example, a radius of 200 gives 200 / 6 ≈ 33.3 units.
     */
    private float angleRatioLength = 0.16666667f; // 占整个图片尺寸的 1/6

    /**
     * Lower bound for that radius. The arc's half side therefore never drops below 100 / 6 ≈ 16.7
     * units, even when both legs are short.
     */
    private float angleMinLength = 100; // 最小角度的长度

    /**
     * Leg length of a new angle. startDraw puts the start point this many units above the tap and
     * the end point this many to its right, then pulls both inside the picture.
     */
    private float angleLength = 200; // 角度的长度

    /**
     * Cross size. drawCrossLine, drawTextCrossLine and drawAngleCrossLine reset it to 80 in mouse
     * mode and 150 otherwise. drawStartPointCross and drawEndPointCross then halve whatever value
     * was left last: 40 or 75 units on each side.
     */
    private int crossLength = 80;

    /**
     * Value text size in picture units. Each value box is measured at this size, and the text is
     * then drawn at this size times mScale.
     */
    private int drawTextSize = 48;

    /**
     * Shared scratch size of the value box being drawn. drawTextValue and drawTextCircleValue
     * rewrite both fields before use, and getVerticalEndPoints reads RECT_HEIGHT. Those helpers
     * must therefore run only after the fields are set for the box at hand.
     */
    private int RECT_WIDTH = 180;

    private int RECT_HEIGHT = 90;

    /**
     * Rewritten by drawAngleTextValue for each angle label. An empty value gives 180 by 90;
     * otherwise the size is the text bounds plus 50 in width and 65 in height.
     */
    private int ANGLE_RECT_WIDTH = 100; // 角度 测量 文字的宽度

    private int ANGLE_RECT_HEIGHT = 50; // 角度 测量 文字的高度

    private int touchRectWidth = 50; // 点击区域

    /**
     * How far drawRealGuideLine runs a guide leg past its guide end, in picture units.
     */
    private int guideLength = 10;

    private int textLineMargin = 15;

    /**
     * 测量算值的长度
     */
    private int MEASURE_TEXT_GUIDE_LENGTH = 60;

    /**
     * Gap between a guide line and its value box. getVerticalEndPoints places box corners at this
     * gap and at this gap plus RECT_HEIGHT.
     */
    private  int spaceBetweenLineAndRect = 10;

    /**
     * 最小有效线
     */
    private  float minLineWidth = 10;

    /**
     * Text size of outerFramePaint; in this class the paint only strokes box outlines and guide
     * lines.
     */
    private  int drawOuterTextSize = 48;

    private boolean needStroke = true; // 是否需要描边

    private boolean needShadow = false; // 是否需要阴影

    /**
     * Set by both doDraw methods. When it is 1, drawRealLine11 adds a relative move by the scaled
     * start point before it draws a stroke's path.
     */
    int mScType = 0;

    /**
     * 当前的绘制状态
     */
    private int mState = 203;

    /**
     * Badge scale used by drawNumInMeasureLine: 4 when the line's voice state is set, otherwise 1.
     * The value multiplies both badge radius and text size.
     */
    private float voiceScaleCircle = 1.0f;

    /**
     * Set to true by every onMouseClick and never cleared in this class. Callers read it through
     * isChanged().
     */
    private boolean isChanged = false;

    /**
     * Selects the handle style. Mouse mode draws small discs with crosses and tests a 70 × mScale
     * circle around a text handle. Touch mode draws large translucent discs without crosses and
     * tests text against its stored half width and half height.
     */
    private boolean isMouse = true;

    /**
     * Radius of the dots at an angle's three points while the angle is not being edited,
     * multiplied by mScale.
     */
    private int anglePointRadius = 10;

    /**
     * 是否是在编辑状态下弹出编辑框
     */
    private boolean isTextEdit = false;

    private boolean needTextShadowScale = false;

    /**
     * 当前的工具类型
     */
    private int mCurrentToolType = 101;

    private boolean changeSize = false;

    /**
     * Set by the three-argument onMouseClick. While it is true, a tap on a text in touch mode does
     * not open the input, and onMoveEvent does not move the text.
     */
    private boolean isMoreDown = false; //是否多个手指按下

    /**
     * Set through setTextMove. In text edit state 302, a true value stops the input from opening
     * and commits the text instead.
     */
    private boolean isMove = false;

    /**
     * Read from a stored preference in the constructor and changed by setIsShowBoard. When true, a
     * new measure line skips state 201 and takes its end from the second tap. The bean is marked
     * so that drawGuideDraw leaves out the arrows.
     */
    private boolean isShowBoard = false;

    /**
     * Configures every paint once, called from the constructor. It reads mEditColor and
     * mUnEditColor, so initView must run before it.
     */
    private void initPaint(Context context) { // 绘制文字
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

        angleCircleUnEditPaint.setAntiAlias(true);
        angleCircleUnEditPaint.setStyle(Paint.Style.FILL);
        angleCircleUnEditPaint.setColor(mUnEditColor);

        // for mDrawPaint
        mDrawPaint.setAntiAlias(true);
        mDrawPaint.setStrokeJoin(Paint.Join.ROUND);
        mDrawPaint.setColor(mUnEditColor);
        mDrawPaint.setStrokeWidth(lineWidth);
        mDrawPaint.setStyle(Paint.Style.STROKE);

        // for otherLinePaint
        otherLinePaint.setAntiAlias(true);
        otherLinePaint.setColor(Color.TRANSPARENT);
        otherLinePaint.setStrokeWidth(strokeWidth);
        otherLinePaint.setStyle(Paint.Style.STROKE);

        isNeedShadow();

        // for circlePaint
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(mEditColor);
        circlePaint.setStrokeWidth(lineWidth);
        circlePaint.setStyle(Paint.Style.FILL);

        // for circleTransPaint
        circleTransPaint.setAntiAlias(true);
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.transplant));
        circleTransPaint.setStrokeWidth(lineWidth);
        circleTransPaint.setStyle(Paint.Style.FILL);

        // for RedPaint
        RedPaint.setAntiAlias(true);
        RedPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        RedPaint.setStrokeWidth(lineWidth);
        RedPaint.setStyle(Paint.Style.FILL);

        // for crossPaint
        crossPaint = new Paint();
        crossPaint.setAntiAlias(true);
        crossPaint.setColor(mEditColor);
        crossPaint.setStrokeWidth(lineWidth / 2);
        crossPaint.setStyle(Paint.Style.STROKE);

        // for testPaint
        testPaint.setAntiAlias(true);
        testPaint.setColor(Color.YELLOW);
        testPaint.setStrokeWidth(lineWidth / 2);
        testPaint.setStyle(Paint.Style.STROKE);

        // for dashPaint
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(mEditColor);
        dashPaint.setStrokeWidth(lineWidth);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 15 pixels with 15-pixel gaps, starting one pixel into the pattern; none of
        // these lengths follow mScale.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(pathEffect);

        // for linePaint 画角度连接线的
        linePaint.setAntiAlias(true);
        // Paint style does not change drawLine, but the arc helpers later switch this paint to
        // STROKE.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(mUnEditColor);
        linePaint.setStrokeWidth(lineWidth);

        // for anglePaint 画角度圆弧
        anglePaint.setAntiAlias(true);
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setColor(mUnEditColor);
        anglePaint.setStrokeWidth(lineWidth);

        // for arrowPaint
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeWidth(lineWidth);
        arrowPaint.setColor(mUnEditColor);
        arrowPaint.setAntiAlias(true);

        // 绘制文字外框画笔
        outerFramePaint.setAntiAlias(true);
        outerFramePaint.setTextSize(drawOuterTextSize);
        // With a stroke width of 0, Android draws a one-pixel hairline, so box outlines keep the
        // same thickness at any scale.
        outerFramePaint.setStrokeWidth(frameLineWidth);
        outerFramePaint.setTextAlign(Paint.Align.CENTER);
        outerFramePaint.setFakeBoldText(true);// 设置是否是粗体文字
        outerFramePaint.setStyle(Paint.Style.STROKE); // 绘制空心矩形
        outerFramePaint.setColor(Color.WHITE);

        //绘制背景矩形框
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setColor(ContextCompat.getColor(context, R.color.white_60));

    }

    /**
     * Switches tool for the voice flow. Any current item is cancelled first. The url is then kept
     * for the next voice mark, and the state goes back to 203.
     */
    public void changeTool(int type, String url) {
        mCurrentToolType = type;
        cancelLine();
        voiceUrl = url;
        mState = 203;
        invalidate();
    }

    /**
     * Ends any current item through cancelLine, then chooses the tool's start state: 404 for tool
     * 102, 302 for tool 104, and 203 for tools 100, 101, 103 and 106. Any other tool code, such as
     * 105 or 107, keeps the previous mState.
     */
    public void changeTool(int type) {
        mCurrentToolType = type;
        cancelLine();
        // 不同工具对应的初始状态
        if (mCurrentToolType == 100) {
            mState = 203;
        } else if (mCurrentToolType == 101) {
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
     * Restarts numbering at 1 and sets the mark to 0 on every type-101 item in lines; voiceLines
     * keeps its entries.
     */
    public void reSetVoiceNum() {
        mVoiceNum = 1;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem item = lines.get(i);
            if (item.getType() == 101) {
                ((MeasureLineBean) item).setMarkVoiceNum(0);
            }
        }
    }

    /**
     * Returns the next number to hand out, not a count. After three voice lines have been numbered
     * from a fresh start, it returns 4.
     */
    public int getMarkVoiceNum() {
        return mVoiceNum;
    }

    /**
     * Recolours the shared paints, then the current item. An editable item in an idle or handle
     * state is committed: it becomes non-editable, CURRENT_LINE is cleared, and the host hides
     * delete and cancel. An editable item in any other state stays selected with the new colour.
     */
    private void updatePaintColor(int color) {
        arrowPaint.setColor(color);
        linePaint.setColor(color);
        anglePaint.setColor(color);
        mDrawPaint.setColor(color);
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.isEditable()) {
                // 编辑中的对象换色后结束编辑
                if (CURRENT_LINE.getType() == 101) {
                    // The item is given the new colour and then mUnEditColor on commit. When
                    // called through updateColor, the two are the same value.
                    CURRENT_LINE.setColor(color);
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
                    // Each of the four angle edit states commits here. The tool then returns to
                    // 101 and mState to 203, replacing the 404 set just above.
                    if (mState == 401 || mState == 402 || mState == 403 || mState == 404) {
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
                // An item that is still being placed only changes colour and stays current.
                CURRENT_LINE.setColor(color);
            }
        }
        invalidate();
    }

    /**
     * Renders the board onto a given canvas at the current scale. The mScType passed in stays set
     * for later frames as well.
     */
    public void doDraw(Canvas canvas, int mScType1) {
        mScType = mScType1;
        onDraw(canvas);
    }

    /**
     * Like doDraw(Canvas, int), but it also replaces mScale. The new scale stays in effect for
     * later frames and touch conversions.
     */
    public void doDraw(Canvas canvas, float scale, int mScType1) {
        mScale = scale;
        mScType = mScType1;
        onDraw(canvas);
    }

    public void setSrcBmp(Bitmap bmp) {
        mSrcbmp = bmp;
    }

    public boolean isNeedStrokeScale() {
        return needStrokeScale;
    }

    public void setNeedStrokeScale(boolean needStrokeScale) {
        this.needStrokeScale = needStrokeScale;
    }

    /**
     * Sets the two static colours that initPaint then copies into the paints.
     */
    private void initView(Context context, AttributeSet attrs) {
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }

    /**
     * Draws a plus sign centred on the point, with arms of crossLength / 2 units each way; a null
     * point draws nothing. Example: crossLength 80 and mScale 0.5 give arms of 40 units, which is
     * 20 pixels on each side.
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
     * Same plus sign as drawStartPointCross, for the end point of a line or rectangle being
     * placed.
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
     * Unboxes its argument, so passing null throws NullPointerException. The new value steers
     * lines started afterwards; existing lines keep the flag stored on their beans.
     */
    public void setIsShowBoard(Boolean isShowBoard) {
        this.isShowBoard = isShowBoard;
    }

    public MeasureViewBoard(Context context) {
        this(context, null);
    }

    public MeasureViewBoard(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * setWillNotDraw(false) is needed because a FrameLayout otherwise skips onDraw. initView runs
     * before initPaint so the paints get the colours. The board-mode flag is read last from
     * preferences, with false as the default.
     */
    public MeasureViewBoard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
        setWillNotDraw(false);
        initView(context, attributeSet);
        initPaint(context);
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD", false);
    }

    /**
     * True once any tap has gone through one of the onMouseClick overloads.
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

    private int textShadowRadius = 1;
    private int textShadowX = 1;
    private int textShadowY = 1;

    /**
     * 上一次绘画的状态
     */
    private int lastState =  203;
    private Context mContext;

    private boolean is720 = false;

    /**
     * 语音标记的编号
     */
    private int mVoiceNum = 1;

    /**
     * Freehand strokes are painted first and measured items after them, so measurements appear on
     * top. Drawing also rewrites each item's hit regions, text corners and move handles.
     * getSelectedMeasuredLine, getEditState and onMoveEvent read these later, so an item is only
     * hit-testable after it has been drawn once.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (0 == mPicWidth || 0 == mPicHeight) {
            // 还没有加载图片不要画
            return;
        }
        //draw 手动绘制线
        if (drawLines != null && drawLines.size() > 0) {
            for (int i = 0; i < drawLines.size(); i++) {
                MeasureBoardBean line = (MeasureBoardBean) drawLines.get(i);
                // A stroke in state 211 is drawn as a straight segment from start to end; any
                // other state draws its recorded path.
                if (line.getState() == 211) {
                    drawDraw(canvas, line);
                } else {
                    drawRealLine11(canvas, line.getStartPoint(), line.getEndPoint(), mDrawPaint, line);
                }
            }
        }
        if (lines != null && lines.size() > 0) {
            IMeasureItem obj;
            for (int i = 0; i < lines.size(); i++) {
                obj = lines.get(i);
                // Each type code is cast to its bean class and sent to its draw method. Items with
                // any other code are not drawn.
                if (obj.getType() == 101) {
                    // 绘制longline
                    MeasureLineBean lineBean = (MeasureLineBean) obj;
                    // With both points set, a line shorter than minLineWidth is skipped, and
                    // checkIsLine also records the result on the bean. A line without both points
                    // is drawn anyway, so its start cross shows while it is being placed.
                    if (lineBean.getStartPoint() != null && lineBean.getEndPoint() != null ) {
                        if (checkIsLine(lineBean)) {
                            drawMeasureLine(canvas, lineBean);
                        }
                    } else {
                        drawMeasureLine(canvas, lineBean);
                    }
                } else if (obj.getType() == 102) {
                    // 绘制角度
                    MeasureAngle lineBean = (MeasureAngle) obj;
                    drawMeasureAngle(canvas, lineBean);
                } else if (obj.getType() == 104) {
                    // 绘制文字
                    MeasureText lineBean = (MeasureText) obj;
                    drawMeasureText(canvas, lineBean);
                } else if (obj.getType() == 105) {
                    // 绘制拆分文字
                    MeasureChaiText lineBean = (MeasureChaiText) obj;
                    drawMeasureChaiText(canvas, lineBean);
                } else if (obj.getType() == 103) {
                    // 绘制圆形 或 直线
                    MeasureLineCircleBean lineBean = (MeasureLineCircleBean) obj;
                    drawMeasureLineAndCircle(canvas, lineBean);
                } else if (obj.getType() == 106) {
                    // 绘制快速测量
                    MeasureFastBean lineBean = (MeasureFastBean) obj;
                    drawMeasureFastLine(canvas, lineBean);
                } else if (obj.getType() == 107) {
                    MeasureVoiceBean lineBean = (MeasureVoiceBean) obj;
                    drawMeasureVoice(canvas, lineBean);
                }
            }
        }
    }

    /**
     * An editable voice mark is drawn only in state 205, with the selected icon when the board's
     * mState is also 205. A non-editable mark is drawn only in state 203. Both paths copy the url
     * between the mark and voiceUrl.
     */
    private void drawMeasureVoice(Canvas canvas, MeasureVoiceBean voiceBean) {
        if (voiceBean.isEditable()) {
            if (voiceBean.getState() == 205) {
                if (mState == 205) {
                    PointF startPoint = voiceBean.getStartPoint();
                    voiceUrl = voiceBean.getUrl();
                    drawableVoice(canvas, voiceBean, startPoint, anglePaint, R.drawable.measure_voice_select);
                } else {
                    PointF startPoint = voiceBean.getStartPoint();
                    voiceUrl = voiceBean.getUrl();
                    drawableVoice(canvas, voiceBean, startPoint, anglePaint, R.drawable.measure_voice);
                }
            }
        } else {
            if (voiceBean.getState() == 203) {
                PointF startPoint = voiceBean.getStartPoint();
                // A mark with no url of its own takes the board's current voiceUrl the first time
                // it is drawn, and keeps it afterwards.
                voiceBean.setUrl(!TextUtils.isEmpty(voiceBean.getUrl()) ? voiceBean.getUrl() : voiceUrl);
                drawableVoice(canvas, voiceBean, startPoint, anglePaint, R.drawable.measure_voice);
            }
        }
    }


    /**
     * Stores a 110 by 110 square around the point, in picture units, as the mark's hit region. It
     * then draws the icon bitmap with its top-left corner 50 pixels up and left of the scaled
     * point. The bitmap is decoded from resources on every call and is not scaled.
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
        textBean.setTextRegion(textRegion);

        List<Region> regionList = new ArrayList<>();
        regionList.add(textRegion);
        textBean.setSelectRegions(regionList);

        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), recourse), point.x * mScale - 50, point.y * mScale - 50, paint);
    }

    /**
     * Only a fast rectangle that is still being placed is drawn, never an editable one or one in
     * state 203. State 201 adds a start cross. State 202 also crosses the far corner, at the end's
     * x and the guide's y. State 204 draws the edges only.
     */
    private void drawMeasureFastLine(Canvas canvas, MeasureFastBean lineBean) {
        if (!lineBean.isEditable() && lineBean.getState() != 203) {
            if (lineBean.getState() == 201) {
                drawFastLine(canvas, lineBean);
                drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
            } else if (lineBean.getState() == 202) {
                PointF newPoint = new PointF(lineBean.getEndPoint().x, lineBean.getGuidePoint2End().y);
                drawFastLine(canvas, lineBean);
                drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, newPoint, crossPaint);
            } else if (lineBean.getState() == 204) {
                drawFastLine(canvas, lineBean);

            }
        }
    }

    /**
     * Draws the four edges of an axis-aligned rectangle. Example: start (0,0), end (100,0) and
     * guide (0,50) give a corner at (100,50), with edges along y = 0, x = 0, x = 100 and y = 50.
     */
    private void drawFastLine(Canvas canvas, MeasureFastBean lineBean) {
        //分别获取线的起点、终点和高点坐标
        PointF newEndPoint1 = lineBean.getStartPoint();
        PointF newEndPoint2 = lineBean.getEndPoint();
        PointF newEndPoint11 = lineBean.getStartPoint();
        PointF newEndPoint22 = lineBean.getGuidePoint2End();
        PointF newPoint = new PointF(lineBean.getEndPoint().x, lineBean.getGuidePoint2End().y);

        //绘制线段
        drawRealLine(canvas, newEndPoint1, newEndPoint2, linePaint, lineBean.getColor(), false);
        drawRealLine(canvas, newEndPoint11, newEndPoint22, linePaint, lineBean.getColor(), false);
        drawRealLine(canvas, newEndPoint2, newPoint, linePaint, lineBean.getColor(), false);
        drawRealLine(canvas, newEndPoint22, newPoint, linePaint, lineBean.getColor(), false);
    }

    /**
     * Always draws in red. textPaint is shared, so the next text item must set its own colour
     * before drawing, as drawMeasureText does.
     */
    private void drawMeasureChaiText(Canvas canvas, MeasureChaiText textBean) {
        //可编辑时绘制带参考线的拆字标签，否则只绘制拆字标签，均为红色
        if(textBean.isEditable()){
            if (textBean.getState() == 302) {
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
        Region textRegion = new Region();
        //计算出一个最大的Region作为判断事件点是否在Region内的限制区域,构造Region对象
        Region maxRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        //通过Path设置Region
        textRegion.setPath(regionPath, maxRegion);
        textBean.setTextRegion(textRegion);

        List<Region> regionList = new ArrayList<>();
        regionList.add(textRegion);
        textBean.setSelectRegions(regionList);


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

        PointF newPoint2 = new PointF(rightBottomPoint.x, rightBottomPoint.y);

        //记录右下角为第二个移动点并绘制圆圈及十字
        textBean.setMovePointNew(newPoint2);
        drawTextCircleAndCross(canvas, newPoint2, circlePaint);
        drawTextCrossLine(canvas, newPoint2, circlePaint);


        //绘制拆图形
        chaiPaint.setStrokeWidth(3 * mScale);

        canvas.drawCircle(chaiTextPoint.x * mScale, chaiTextPoint.y * mScale, (chaiTextPoint.x - leftTopPoint.x) * mScale, chaiPaint);

    }

    /**
     * Editable text is drawn in the edit colour with its frame and move handle. Committed text is
     * drawn in its own colour without a frame, but it keeps a stored region for taps.
     */
    private void drawMeasureText(Canvas canvas, MeasureText textBean) {
        //可编辑时用编辑色绘制带边框的测量值标签，否则用标签自身颜色绘制测量值
        if(textBean.isEditable()){
            if (textBean.getState() == 302) {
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

    /**
     * Measures the text at three times its font size in picture units, pads the box by 40 units
     * and centres it on the middle point. It stores the box corners and hit region on the bean.
     * Text wider than 700 units is capped at 700, and the height grows as if the text had wrapped.
     */
    private void drawMeasureTextValueWithGuide(Canvas canvas, MeasureText textBean, TextPaint paint) {

        String measureText = textBean.getMeasureText();
        if (TextUtils.isEmpty(measureText)) {
            return;
        }

        StaticLayout staticLayout;

        Rect measureRect = new Rect();
        // Measuring at the unscaled size keeps the box in picture units. The drawing size set
        // further down is the same value times mScale.
        valuePaint.setTextSize((float) textBean.getFont_size() * 3);

        valuePaint.getTextBounds(measureText, 0, measureText.length(), measureRect);
        float measureTextHeightTemp = (float) (measureRect.height() * 1.4);
        float measureTextWidth = measureRect.width();
        //文字过宽时限制宽度并按换行增加高度
        if (measureTextWidth > 300 * 2 + 100) {
            // Worked example: bounds of 1400 by 100 give a height of 140, then 140 × (1 + 1400 /
            // 740) − 40 ≈ 364.9 and a width of 700. The padded box is therefore 740 by 404 units.
            measureTextHeightTemp = measureTextHeightTemp * (1 + measureTextWidth / (300 * 2 + 100 + 40)) - 40;
            measureTextWidth = 300 * 2 + 100;

        }

        // The padded sizes are cast to int and halved with integer division, so an odd width of
        // 741 gives a half width of 370.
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
        // The layout wraps at 700 units times mScale, the same width cap used for the box above.
        staticLayout = new StaticLayout(measureText, paint, (int) (mScale * (300 * 2 + 100)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        // The layout's origin goes at the middle x and at 10 units above half the text height
        // above the middle y, converted to view pixels.
        canvas.translate(textMiddlePoint.x * mScale, (textMiddlePoint.y - measureTextHeightTemp / 2 - 10) * mScale);
        staticLayout.draw(canvas);
        canvas.restore();


        //记录移动点及文字的半宽、半高
        textBean.setMovePoint(new PointF(textMiddlePoint.x, textMiddlePoint.y));
        // For plain text the move handle is the middle point itself. These half sizes let
        // getEditState test a touch-mode tap against the box around it.
        textBean.setMovex(measureTextWidthAgain / 2);
        textBean.setMovey((int) (measureTextHeightTemp / 2));


        // In mouse mode every frame of an editing text stores the flag and posts the false event.
        // drawMeasureTextValue and deleteLine clear the flag and post the true event once.
        if (isMouse) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", true);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_FALSE", false));
        }

    }

    /**
     * Lays out the fixed one-character label at 1.4 times drawTextSize (48 × 1.4 = 67.2, cast to
     * 67). It boxes the label with 40 units of padding and places the move handle at the end of a
     * 60-unit guide above the box.
     */
    private void drawMeasureTextValueWithChai(Canvas canvas, MeasureChaiText textBean, TextPaint paint) {

        String measureText = "拆";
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
        // onMoveEvent moves the item so this handle follows the finger. The handle lies 60 units
        // above the box's top edge.
        textBean.setMovePoint(newPoint);
        drawTextCircleAndCross(canvas, newPoint, circlePaint);
        drawTextCrossLine(canvas, newPoint, circlePaint);


    }

    /**
     * Uses the same box, region and layout as drawMeasureTextValueWithGuide, but draws no frame or
     * handle, so a committed text can still be selected through its stored region.
     */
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

        // Clears the flag that was set while a text was being edited, and posts the matching event
        // once.
        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }

    }

    /**
     * Draws the item's own text inside a red circle whose radius is half the padded box width, and
     * stores the box as the item's region.
     */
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
        canvas.drawText(measureText, textMiddlePoint.x * mScale, (textMiddlePoint.y + measureTextHeightTemp / 2) * mScale, paint);

        //绘制拆图形
        chaiPaint.setStrokeWidth(3 * mScale);
        // The circle's stroke width was set to 3 × mScale just above, so its thickness stays fixed
        // in picture units.
        canvas.drawCircle(textMiddlePoint.x * mScale, textMiddlePoint.y * mScale, (measureTextWidthTemp / 2) * mScale, chaiPaint);

    }

    /**
     * 绘制测量角度
     */
    private void drawMeasureAngle(Canvas canvas, MeasureAngle measureAngle) {
        // The four editable states draw the same way: edit-coloured legs, arc, value box and three
        // handles. A committed angle in 404 or 406 uses its own colour and small dots instead of
        // handles. Any other state draws nothing.
        if (measureAngle.isEditable()) {
            if (measureAngle.getState() == 404) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                // The arc is drawn only on API 21 or later; the legs, value box and handles are
                // drawn on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, measureAngle, circlePaint);
            } else if (measureAngle.getState() == 401) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, measureAngle, circlePaint);
            } else if (measureAngle.getState() == 402) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, measureAngle, circlePaint);
            } else if (measureAngle.getState() == 403) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, measureAngle, circlePaint);
            } else {
                measureAngle.getState();
            }

        } else {
            if (measureAngle.getState() == 404) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(measureAngle.getColor());
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                angleCircleUnEditPaint.setColor(measureAngle.getColor());
                drawAnglePoint(canvas, basePoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, startPoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, endPoint, angleCircleUnEditPaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(measureAngle.getColor());
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);


            } else if (measureAngle.getState() == 406) {
                PointF endPoint = measureAngle.getEndPoint();
                PointF startPoint = measureAngle.getStartPoint();
                PointF basePoint = measureAngle.getBasePoint();
                anglePaint.setColor(measureAngle.getColor());
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                angleCircleUnEditPaint.setColor(measureAngle.getColor());
                drawAnglePoint(canvas, basePoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, startPoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, endPoint, angleCircleUnEditPaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(measureAngle.getColor());
                drawAngleTextValue(canvas, startPoint, endPoint, measureAngle, outerFramePaint, solidPaint);
            }
        }
    }

    /**
     * Draws a filled dot of anglePointRadius units, scaled, in the angle's own colour.
     */
    private void drawAnglePoint(Canvas canvas, PointF point, Paint paint) {
        canvas.drawCircle(point.x * mScale, point.y * mScale, anglePointRadius * mScale, paint);
    }

    /**
     * Places the angle's value box inside the angle near the base. It stores the box's anchor
     * point and hit region on the bean, then draws the value with a degree sign.
     */
    private void drawAngleTextValue(Canvas canvas, PointF startCircle, PointF endCircle, MeasureAngle measureAngle, Paint textPaint, Paint textSolidPaint) {
        PointF basePoint = measureAngle.getBasePoint();
        // Points 150 units along each leg from the base point; null comes back only when a leg has
        // zero length.
        PointF startPoint2StartCircle = getPointByTwoPoints(measureAngle.getBasePoint(), startCircle, 150);
        PointF endPoint2StartCircle = getPointByTwoPoints(measureAngle.getBasePoint(), endCircle, 150);
        if (startPoint2StartCircle == null || endPoint2StartCircle == null) {
            ToastUtils.showLong("绘制出错");
            return;
        }
        // Adding both leg offsets to the base gives the fourth corner of a parallelogram. Because
        // both offsets are 150 long, that corner lies on the angle's bisector.
        PointF point2StartCircleAndEndCircle = new PointF(endPoint2StartCircle.x - basePoint.x + startPoint2StartCircle.x, startPoint2StartCircle.y - basePoint.y + endPoint2StartCircle.y);
        double angleStart = calcuateAngle(basePoint, startCircle);
        double angleEnd = calcuateAngle(basePoint, endCircle);
        // A leg pointing straight right returns 0 and is treated as 360, so a start of 270 gives a
        // span of 90 instead of −270.
        if (angleEnd == 0) {
            angleEnd = 360;
        }
        float angleSpan = (float) (angleEnd - angleStart);
        PointF targetPoint;
        // Worked example: base (0,0), start (0,−300), end (300,0). The leg points are (0,−150) and
        // (150,0), and their sum is (150,−150). The start is 270 and the end 360, so the span is
        // 90, and the box goes 150 units toward (150,−150), at about (106,−106). A span between
        // −180 and 0 sends it the other way.
        if (angleSpan > -180 && angleSpan < 0) {
            targetPoint = getPointByTwoPoints(basePoint, point2StartCircleAndEndCircle, -150);
        } else {
            targetPoint = getPointByTwoPoints(basePoint, point2StartCircleAndEndCircle, 150);
        }
        // The middle point is stored before the label is drawn.
        measureAngle.setMiddlePoint(targetPoint);

        // An empty value draws an empty 180 by 90 box; otherwise a degree sign is appended to the
        // value.
        String value = measureAngle.getMeasureValue();
        if (TextUtils.isEmpty(value)) {
            value = "";
        } else {
            value = value + "°";
        }
        //计算文本大小
        Rect rectValue = new Rect();
        valuePaint.setTextSize(drawTextSize);
        valuePaint.getTextBounds(value, 0, value.length(), rectValue);
        float textHeight = rectValue.height();
        float textWidth = rectValue.width();
        if (TextUtils.isEmpty(value)) {
            ANGLE_RECT_WIDTH = 180;
            ANGLE_RECT_HEIGHT = 90;
        } else {
            ANGLE_RECT_WIDTH = (int) (textWidth + 50);
            ANGLE_RECT_HEIGHT = (int) (textHeight + 65);
        }
        // The box's bottom edge is centred on the target point and extends ANGLE_RECT_HEIGHT
        // upward, converted to view pixels.
        RectF textFrameBound = new RectF((targetPoint.x - ANGLE_RECT_WIDTH / 2) * mScale, (targetPoint.y - ANGLE_RECT_HEIGHT) * mScale, (targetPoint.x + ANGLE_RECT_WIDTH / 2) * mScale, targetPoint.y * mScale);
        canvas.drawRoundRect(textFrameBound, 10 * mScale, 10 * mScale, textPaint);
        canvas.drawRoundRect(textFrameBound, 10 * mScale, 10 * mScale, textSolidPaint);

        // The same box, in picture units, becomes the region used both to select the angle and for
        // the 405 value tap in getEditState.
        Path path = new Path();
        path.moveTo(targetPoint.x - ANGLE_RECT_WIDTH / 2, targetPoint.y - ANGLE_RECT_HEIGHT);
        path.lineTo(targetPoint.x + ANGLE_RECT_WIDTH / 2, targetPoint.y - ANGLE_RECT_HEIGHT);
        path.lineTo(targetPoint.x + ANGLE_RECT_WIDTH / 2, targetPoint.y);
        path.lineTo(targetPoint.x - ANGLE_RECT_WIDTH / 2, targetPoint.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        measureAngle.setTextRegion(region);
        List<Region> selectRegions = new ArrayList<>();
        selectRegions.add(region);
        measureAngle.setSelectRegions(selectRegions);
        // The text size is set again, now scaled, for drawing; the unscaled size above was only
        // used for measuring.
        valuePaint.setTextSize(drawTextSize * mScale);
        canvas.drawText(value, targetPoint.x * mScale, (targetPoint.y - ANGLE_RECT_HEIGHT / 2 + textHeight / 2) * mScale, valuePaint);
    }

    /**
     * Returns the point goalWidth along the direction from firstPoint to secondPoint; a negative
     * goalWidth goes the opposite way. Coincident points return null, and callers must check for
     * that.
     */
    private PointF getPointByTwoPoints(PointF firstPoint, PointF secondPoint, float goalWidth) {
        if (firstPoint.x == secondPoint.x) {
            if (firstPoint.y > secondPoint.y) {
                return new PointF(firstPoint.x, firstPoint.y - goalWidth);
            } else if (firstPoint.y < secondPoint.y) {
                return new PointF(firstPoint.x, firstPoint.y + goalWidth);
            }
        } else if (firstPoint.y == secondPoint.y) {
            if (firstPoint.x > secondPoint.x) {
                return new PointF(firstPoint.x - goalWidth, firstPoint.y);
            } else if (firstPoint.x < secondPoint.x) {
                return new PointF(firstPoint.x + goalWidth, firstPoint.y);
            }
        } else {
            // Example: first (0,0), second (3,4), goalWidth 10. The slope is 4/3, and
            // cos(atan(4/3)) is 0.6, so x = 6 and y = 6 × 4/3 = 8, giving (6,8).
            float angle = getRatio(firstPoint.x, firstPoint.y, secondPoint.x, secondPoint.y);
            float offset = getOffset(angle, firstPoint.x, firstPoint.y);
            double radius = Math.atan((secondPoint.y - firstPoint.y) / (secondPoint.x - firstPoint.x));
            if (firstPoint.x > secondPoint.x) {
                float x = (float) (firstPoint.x - goalWidth * Math.cos(radius));
                float y = x * angle + offset;
                return new PointF(x, y);
            } else if (firstPoint.x < secondPoint.x) {
                float x = (float) (firstPoint.x + goalWidth * Math.cos(radius));
                float y = x * angle + offset;
                return new PointF(x, y);
            }
        }
        return null;
    }

    /**
     * Draws a small arc at the base, from the first leg's direction clockwise to the second's. Its
     * radius is the shorter leg, but at least angleMinLength, and the arc's square has a half side
     * of angleRatioLength times that radius: legs of 300 and 200 give 200 / 6 ≈ 33.3 units.
     */
    private void drawAngleARC(Canvas canvas, PointF startPoint, PointF middlePoint, PointF endPoint, Paint paint) {
        double angleStart = calcuateAngle(startPoint, middlePoint);
        double angleEnd = calcuateAngle(startPoint, endPoint);
        //如果是0的情况调整
        if (angleEnd == 0.00) {
            angleEnd = 360.000f;
        }

        // The sweep is kept within 0..360 by adding 360 when it is negative: a start of 300 and an
        // end of 30 give −270, then 90.
        float sweep = (float) (angleEnd - angleStart);
        if (sweep < 0) {
            sweep = sweep + 360;
        }
        float radius = getDistanceBetween(startPoint, middlePoint);
        float endDistance = getDistanceBetween(startPoint, endPoint);
        if (!(radius < endDistance)) {
            radius = endDistance;
        }
        if (radius < angleMinLength) {
            radius = angleMinLength;
        }
        PointF leftTop = new PointF((startPoint.x - angleRatioLength * radius) * mScale, (startPoint.y - angleRatioLength * radius) * mScale);
        PointF rightButtom = new PointF((startPoint.x + angleRatioLength * radius) * mScale, (startPoint.y + angleRatioLength * radius) * mScale);
        RectF oval = new RectF(leftTop.x, leftTop.y, rightButtom.x, rightButtom.y);
        // Subtracting 360 from the start angle gives the same direction, since drawArc treats
        // angles modulo 360.
        canvas.drawArc(oval, (float) (angleStart - 360f), sweep, false, paint);
    }

    /**
     * Returns the direction of the vector point1→point2 in degrees, in [0, 360). It is measured
     * clockwise from the +x axis in screen coordinates, where y grows downward, which matches how
     * Canvas.drawArc measures angles. A vector with y == 0 returns 0, or 180 when it points
     * left. Examples: (0,10) gives 90, (0,-10) gives 270 and (10,10) gives 45.
     */
    private double calcuateAngle(PointF point1, PointF point2) {
        //向量的坐标
        PointF vectorPoint = new PointF(point2.x - point1.x, point2.y - point1.y);
        if (vectorPoint.y == 0) {
            return vectorPoint.x < 0 ? 180 : 0.00f;
        }
        PointF comparePoint = new PointF(10, 0);
        double dot = (vectorPoint.x * comparePoint.x + vectorPoint.y * comparePoint.y);
        double ROWVector = Math.sqrt(Math.pow(vectorPoint.x, 2) + Math.pow(vectorPoint.y, 2));
        double COLVector = Math.sqrt(Math.pow(comparePoint.x, 2) + Math.pow(comparePoint.y, 2));
        double cosY = dot / (ROWVector * COLVector);
        double angle = Math.acos(cosY);
        // This cross product against (10,0) equals −10 × y, so it is positive exactly when y is
        // negative, and those vectors map to 360 minus the acos result. Example: (0,−10) gives
        // acos(0) = 90 degrees, which becomes 270.
        double relFlag = vectorPoint.x * comparePoint.y - comparePoint.x * vectorPoint.y;
        if (relFlag > 0) {
            angle = Math.PI * 2 - angle;
        }
        return Math.toDegrees(angle);
    }

    /**
     * Both legs start at the base point; adjacentPoint and oppositePoint are the two free ends.
     */
    private void drawAngleLine(Canvas canvas, PointF basePoint, PointF adjacentPoint, PointF oppositePoint, Paint paint) {
        canvas.drawLine(basePoint.x * mScale, basePoint.y * mScale, adjacentPoint.x * mScale, adjacentPoint.y * mScale, paint);
        canvas.drawLine(basePoint.x * mScale, basePoint.y * mScale, oppositePoint.x * mScale, oppositePoint.y * mScale, paint);
    }

    /**
     * 测量线绘制
     */
    private void drawMeasureLine(Canvas canvas, MeasureLineBean measureLineBean) {
        // An editable line in 203, 206 or 207 shows its guide, value box and handles, and 203 also
        // shows its voice number. A non-editable line in 203 shows handles only. A line being
        // placed shows a preview in 201 and its guide with crosses in 202 and 204. A committed
        // line in 205 or 208 shows its guide, value box and number.
        if (measureLineBean.isEditable()) {
            if (measureLineBean.getState() == 203) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                //绘制数字值
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制句柄
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
                //绘制标注文字
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(), measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }
            } else if (measureLineBean.getState() == 206) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                //绘制数字值
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制句柄
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else if (measureLineBean.getState() == 207) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                //绘制数字值
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制句柄
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else {
                measureLineBean.getState();
            }
        } else {
            if (measureLineBean.getState() == 203) {
                //绘制句柄
                drawMeasureLineCircleAndCross(canvas, measureLineBean, circlePaint);
            } else if (measureLineBean.getState() == 201) {
                // The end point stays null until the first move after the first tap, so only the
                // start cross is drawn until then.
                if (measureLineBean.getEndPoint() != null) {
                    drawLine(canvas, measureLineBean);
                }
                drawStartPointCross(canvas, measureLineBean.getStartPoint(), crossPaint);
            } else if (measureLineBean.getState() == 202) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                // State 202 goes through drawGuideDraw, which leaves out the arrows for lines
                // started in board mode.
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuideDraw(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor(), measureLineBean.isShowBoard());
                }
                drawStartPointCross(canvas, measureLineBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, measureLineBean.getEndPoint(), crossPaint);
            } else if (measureLineBean.getState() == 204) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawCrossLine(canvas, measureLineBean.getStartPoint(), crossPaint);
                drawCrossLine(canvas, measureLineBean.getEndPoint(), crossPaint);
            } else if (measureLineBean.getState() == 205) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint2Start, endPoint2End, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制标注文字
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(), measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }

            } else if (measureLineBean.getState() == 208) {
                PointF endPoint = measureLineBean.getEndPoint();
                PointF startPoint = measureLineBean.getStartPoint();
                PointF endPoint2End = measureLineBean.getGuidePoint2End();
                PointF startPoint2Start = measureLineBean.getGuidPoint2Start();
                // State 208 passes the line's own end points as the guide ends. The guide then
                // lies on the measured line itself, and its offset legs have zero length.
                if (endPoint2End != null && startPoint2Start != null) {
                    //绘制参考线
                    drawGuide(canvas, startPoint, endPoint, startPoint, endPoint, linePaint, arrowPaint, measureLineBean.getColor());
                }
                drawText(canvas, measureLineBean, outerFramePaint, valuePaint);
                //绘制标注文字
                if (measureLineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineBean.getGuidPoint2Start(), measureLineBean.getGuidePoint2End(), measureLineBean.getMarkVoiceNum(), measureLineBean.isVoiceState());
                }

            }
        }
    }

    /**
     * 解出等腰三角形的第三个点
     *
     * @param bottomStart  底边起始点
     * @param bottomEnd    底边终端点
     * @param topExistedPt 顶点已知坐标点
     */
    private PointF getThirdNewPoint(PointF bottomStart, PointF bottomEnd, PointF topExistedPt) {
        // Returns where the line through topExistedPt, parallel to the base, meets the base's
        // perpendicular bisector. Example: base (0,0)–(4,2) and top (0,6) give k 0.5, d 6, m 5 and
        // the point (−0.4, 5.8). The base must be neither horizontal nor vertical, since both k
        // and 1 / k are used.
        PointF thirdPoint = new PointF();
        PointF centerPoint = getCenterPoint(bottomStart, bottomEnd);// 底边中点坐标
        float k = (bottomEnd.y - bottomStart.y) / (bottomEnd.x - bottomStart.x);
        float d = topExistedPt.y - k * topExistedPt.x;
        float m = centerPoint.y + centerPoint.x / k;
        // 过已知点且平行于底边的直线与底边中垂线的交点
        thirdPoint.x = (m - d) * k / (k * k + 1);
        thirdPoint.y = (m * k * k + d) / (k * k + 1);
        return thirdPoint;
    }

    /**
     * Midpoint of the two points, built from absolute differences; it equals ((x1 + x2) / 2, (y1 +
     * y2) / 2). Example: (10,40) and (2,20) give (6,30).
     */
    private PointF getCenterPoint(PointF p1, PointF p2) {
        PointF center = new PointF();
        float xCha = Math.abs(p1.x - p2.x);
        float yCha = Math.abs(p1.y - p2.y);
        if (p2.x > p1.x) {
            center.x = p1.x + (xCha / 2);
            if (p1.y > p2.y) {
                center.y = p2.y + (yCha / 2);
            } else {
                center.y = p1.y + (yCha / 2);
            }
        } else {
            center.x = p2.x + (xCha / 2);
            if (p1.y > p2.y) {
                center.y = p2.y + (yCha / 2);
            } else {
                center.y = p1.y + (yCha / 2);
            }
        }
        return center;
    }

    private void drawMeasureDraw(Canvas canvas, MeasureBoardBean lineBean) {
        if (lineBean.getState() == 203) {
            drawMeasureLineCircleBoard(canvas, lineBean, circlePaint);
            return;
        }
        if (lineBean.getState() == 201) {
            if (lineBean.getEndPoint() != null) {
                drawDraw(canvas, lineBean);
            }
            drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
        } else if (lineBean.getState() == 202) {
            PointF endPoint = lineBean.getEndPoint();
            PointF startPoint = lineBean.getStartPoint();
            PointF guideP2E = lineBean.getGuidePoint2End();
            PointF guideP2S = lineBean.getGuidPoint2Start();
            if (guideP2E != null && guideP2S != null) {
                drawGuide(canvas, startPoint, endPoint, guideP2S, guideP2E, linePaint, arrowPaint, lineBean.getColor());
            }
            drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
            drawEndPointCross(canvas, lineBean.getEndPoint(), crossPaint);
        } else if (lineBean.getState() == 204) {
            PointF endPoint = lineBean.getEndPoint();
            PointF startPoint = lineBean.getStartPoint();
            PointF guideP2E = lineBean.getGuidePoint2End();
            PointF guideP2S = lineBean.getGuidPoint2Start();
            if (guideP2E != null && guideP2S != null) {
                drawGuide(canvas, startPoint, endPoint, guideP2S, guideP2E, linePaint, arrowPaint, lineBean.getColor());
            }
            drawCrossLine(canvas, lineBean.getStartPoint(), crossPaint);
            drawCrossLine(canvas, lineBean.getEndPoint(), crossPaint);
        } else if (lineBean.getState() == 205) {
            PointF endPoint = lineBean.getEndPoint();
            PointF startPoint = lineBean.getStartPoint();
            PointF guideP2E = lineBean.getGuidePoint2End();
            PointF guideP2S = lineBean.getGuidPoint2Start();
            if (guideP2E != null && guideP2S != null) {
                drawGuide(canvas, startPoint, endPoint, guideP2S, guideP2E, linePaint, arrowPaint, lineBean.getColor());
            }
            drawTextBoard(canvas, lineBean, outerFramePaint, valuePaint);
            if (lineBean.getMarkVoiceNum() != 0) {
                drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
            }
        } else if (lineBean.getState() == 208) {
            PointF endPoint = lineBean.getEndPoint();
            PointF startPoint = lineBean.getStartPoint();
            PointF guideP2E = lineBean.getGuidePoint2End();
            PointF guideP2S = lineBean.getGuidPoint2Start();
            if (guideP2E != null && guideP2S != null) {
                drawGuide(canvas, startPoint, endPoint, startPoint, endPoint, linePaint, arrowPaint, lineBean.getColor());
            }
            drawTextBoard(canvas, lineBean, outerFramePaint, valuePaint);
            if (lineBean.getMarkVoiceNum() != 0) {
                drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
            }
        }
    }

    /**
     * An editable arc in 203, 206, 207 or 210 draws its arc, base, value box and three handles. In
     * 206 and 207 the guide is first moved back onto the base's bisector, so it follows a dragged
     * end. A committed arc in 203 draws a half circle, while 205 and 211 draw the three-point arc,
     * plus radius and height labels when both values are set.
     */
    private void drawMeasureLineAndCircle(Canvas canvas, MeasureLineCircleBean lineCircleBean) {
        if (lineCircleBean.isEditable()) {
            if (lineCircleBean.getState() == 203) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                // An arc in 203 without both end points is skipped for this frame.
                if (lineCircleBean.getStartPoint() == null || lineCircleBean.getEndPoint() == null) {
                    return;
                }
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() == 206) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                PointF guideP2E = lineCircleBean.getGuidePoint2End();

                // Recomputed on every frame while an end is dragged. This keeps the guide on the
                // line through its old position, parallel to the new base, and on the new base's
                // bisector.
                lineCircleBean.setGuidePoint2End(getThirdNewPoint(startPoint, endPoint, guideP2E));

                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() == 207) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                PointF guideP2E = lineCircleBean.getGuidePoint2End();

                lineCircleBean.setGuidePoint2End(getThirdNewPoint(startPoint, endPoint, guideP2E));

                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() == 210) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            }
        } else { // 不能进行编辑
            if (lineCircleBean.getState() == 203) {
                PointF endPoint = lineCircleBean.getEndPoint();
                drawRealLine(canvas, lineCircleBean.getStartPoint(), endPoint, linePaint, lineCircleBean.getColor(), false);
                drawCircleDefault(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            } else if (lineCircleBean.getState() == 211) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                String hDis = lineCircleBean.getMeasureValueH();
                // The height labels parse both values with Double.parseDouble, so the values must
                // be numeric strings or drawing throws.
                if (!TextUtils.isEmpty(lineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(hDis))
                    drawHeight(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            } else if (lineCircleBean.getState() == 205) {
                PointF endPoint = lineCircleBean.getEndPoint();
                PointF startPoint = lineCircleBean.getStartPoint();
                String hDis = lineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(lineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(hDis))
                    drawHeight(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, startPoint, endPoint, linePaint, lineCircleBean.getColor(), false);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            }
        }
    }

    // 以两端点横向中点为圆心、到两端点的较短距离为半径画上半圆
    private void drawCircleDefault(Canvas canvas, MeasureLineCircleBean lineCircleBean, Paint linePaint, int color) {
        // Leaves linePaint in STROKE style for everything drawn with it afterwards.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);
        PointF startP = lineCircleBean.getStartPoint();
        PointF endP = lineCircleBean.getEndPoint();
        // The centre is halfway between the two x values, at the end point's y.
        PointF center = new PointF(startP.x + (endP.x - startP.x) / 2.0f, endP.y);
        float shortAxis = getDistanceBetween(center, startP) < getDistanceBetween(center, endP) ? getDistanceBetween(center, startP) : getDistanceBetween(center, endP);
        // Example: start (10,100) and end (410,99) give centre (210,99) and radius 200, the
        // distance to the end. The arc from −180 sweeping 180 is the half above the centre in
        // screen coordinates.
        canvas.drawArc((center.x - shortAxis) * mScale, (center.y - shortAxis) * mScale, (center.x + shortAxis) * mScale, (center.y + shortAxis) * mScale, -180, 180, false, linePaint);
    }

    // 画半径与拱高标注
    private void drawHeight(Canvas canvas, MeasureLineCircleBean bean, Paint linePaint, int color) {
        // Draws an R= label on the base shifted out to the guide, a guide from there to the end
        // point, and the height value on that guide.
        String hDis = bean.getMeasureValueH();
        String valueString = bean.getMeasureValue();
        String radius = "";
        if (!TextUtils.isEmpty(valueString) && !TextUtils.isEmpty(hDis)) {
            double xDis = Double.parseDouble(valueString);
            double hDisDo = Double.parseDouble(hDis);
            DecimalFormat fmt = new DecimalFormat("0");
            // Circle radius from chord c and height h: (4h² + c²) / (8h). Example: c 400 and h 100
            // give (40000 + 160000) / 800 = 250, formatted without decimals as 250.
            double mRadius = (4 * hDisDo * hDisDo + xDis * xDis) / (8 * hDisDo);
            radius = fmt.format(mRadius);
        }
        PointF endP = bean.getEndPoint();
        PointF startP = bean.getStartPoint();
        // The midpoint of the base, used as the reference for shifting the chord to the guide.
        PointF leftCenter = getCenterPoint(startP, endP);
        PointF guidP2E = bean.getGuidePoint2End();
        PointF mStartP2S = new PointF();
        // Shifts both base ends by the offset from the base midpoint to the guide point, so the R=
        // label sits on a chord that passes through the guide.
        mStartP2S.x = startP.x + guidP2E.x - leftCenter.x;
        mStartP2S.y = startP.y + guidP2E.y - leftCenter.y;
        PointF mEndP2E = new PointF();
        mEndP2E.x = endP.x + guidP2E.x - leftCenter.x;
        mEndP2E.y = endP.y + guidP2E.y - leftCenter.y;
        drawTextCircleValue(canvas, mStartP2S, mEndP2E, "R=" + radius, bean, outerFramePaint, valuePaint);
        // Both point pairs passed here are the same two points, so this draws a straight guide
        // with arrows from the shifted end to the end point.
        drawGuide(canvas, mEndP2E, endP, mEndP2E, endP, linePaint, arrowPaint, bean.getColor());
        drawTextCircleValue(canvas, mEndP2E, endP, hDis, bean, outerFramePaint, valuePaint);
    }

    // 画圆及边线
    private void drawCircleMove(Canvas canvas, MeasureLineCircleBean lineCircleBean, Paint linePaint, int color) {
        // Draws the arc of a circle fitted to start, end and guide. In the general case the centre
        // is where the perpendicular bisectors of start–end and start–guide meet; axis-aligned
        // bases use the shortcuts below. Which part of the circle is drawn depends on the base
        // slope, the guide's side and whether the end lies right of the start.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);

        PointF startPointF = lineCircleBean.getStartPoint();
        PointF endPointF = lineCircleBean.getEndPoint();
        PointF guidePoint2End = lineCircleBean.getGuidePoint2End();

        PointF circleCenterF = new PointF();
        PointF endbottomMidPoint = getCenterPoint(startPointF, endPointF);
        PointF guidbottomMidPoint = getCenterPoint(startPointF, guidePoint2End);
        PointF midbottomTopPoint = new PointF();
        boolean turnRight = false;
        boolean verticleToBootom = false;

        // 圆心位置
        if (startPointF.x == endPointF.x) { // 垂直
            // Vertical base: the centre goes at the base's middle y, and its x is the guide's x
            // minus half of end.y − start.y.
            float heightCircle2Char = (endPointF.y - startPointF.y) / 2;
            circleCenterF.y = endbottomMidPoint.y;
            circleCenterF.x = guidePoint2End.x - heightCircle2Char;
            verticleToBootom = true;
            turnRight = true;
        } else if (startPointF.y == endPointF.y) { // 水平
            // Horizontal base: the centre is at the middle x, and its y is the guide's y plus half
            // of end.x − start.x. Example: start (0,100), end (400,100) and guide (200,0) give
            // centre (200,200) and a radius of about 223.6, the distance to the start.
            float widthChar = (endPointF.x - startPointF.x) / 2;
            circleCenterF.x = endbottomMidPoint.x;
            circleCenterF.y = guidePoint2End.y + widthChar;
            verticleToBootom = true;
            turnRight = true;
        } else { // 任意
            // 底边中垂线 y=-x/k+m
            float k = (endPointF.y - startPointF.y) / (endPointF.x - startPointF.x);
            // Each bisector is written as y = −x / k + m, through the midpoint of its own segment.
            float m = endbottomMidPoint.y + endbottomMidPoint.x / k;

            // 起点与导向点连线的中垂线
            float k2 = (guidePoint2End.y - startPointF.y) / (guidePoint2End.x - startPointF.x);
            float m2 = guidbottomMidPoint.y + guidbottomMidPoint.x / k2;

            // Solving −x / k + m = −x / k2 + m2 gives this x; y then follows from the second
            // bisector.
            circleCenterF.x = (m - m2) * k * k2 / (k2 - k);
            circleCenterF.y = (m2 - m) * k / (k2 - k) + m2;

            // 过导向点且平行于底边的直线在底边中点处的 y 值
            float oldV = guidePoint2End.y - k * guidePoint2End.x;
            // Height of the line through the guide, parallel to the base, at the base midpoint's
            // x. A value larger than the midpoint's y means the guide lies below the base in
            // screen terms.
            midbottomTopPoint.y = oldV + k * endbottomMidPoint.x;
            verticleToBootom = (midbottomTopPoint.y > endbottomMidPoint.y);

            // A positive slope in screen coordinates selects the first group of cases below.
            turnRight = (k > 0);
        }
        double fAngle = calcuateAngle(circleCenterF, startPointF);
        double lAngle = calcuateAngle(circleCenterF, endPointF);
        float circleRadius = getDistanceBetween(circleCenterF, startPointF);
        // If either end sits at direction 0 from the centre, the upper half circle is drawn
        // instead of a chosen arc.
        if (fAngle != 0 && lAngle != 0) {
            // 按终点在起点左右及导向点所在一侧，决定圆弧从起点还是终点开始画
            if (turnRight) {
                if (!verticleToBootom) {
                    if (endPointF.x > startPointF.x) {
                        float sweep = (float) (lAngle - fAngle);
                        // Sweeps from the start direction clockwise to the end direction,
                        // normalised into 0..360.
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (fAngle - 360),
                                sweep < 0 ? sweep + 360 : sweep,
                                false, linePaint);

                    } else {
                        float sweep = (float) (lAngle - fAngle);
                        // Starts at the end direction and sweeps the complement, clockwise back to
                        // the start direction.
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (lAngle - 360),
                                sweep < 0 ? (float) (fAngle - lAngle) : 360 - sweep,
                                false, linePaint);

                    }
                } else {
                    if (endPointF.x > startPointF.x) {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (lAngle - 360),
                                sweep < 0 ? (float) (fAngle - lAngle) : 360 - sweep,
                                false, linePaint);

                    } else {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (fAngle - 360),
                                sweep < 0 ? sweep + 360 : sweep,
                                false, linePaint);
                    }

                }
            } else {
                if (verticleToBootom) {
                    if (endPointF.x > startPointF.x) {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (lAngle - 360),
                                sweep < 0 ? (float) (fAngle - lAngle) : 360 - sweep,
                                false, linePaint);

                    } else {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (fAngle - 360),
                                sweep < 0 ? sweep + 360 : sweep,
                                false, linePaint);

                    }
                } else {
                    if (endPointF.x > startPointF.x) {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (fAngle - 360),
                                sweep < 0 ? sweep + 360 : sweep,
                                false, linePaint);
                    } else {
                        float sweep = (float) (lAngle - fAngle);
                        canvas.drawArc(
                                (circleCenterF.x - circleRadius) * mScale,
                                (circleCenterF.y - circleRadius) * mScale,
                                (circleCenterF.x + circleRadius) * mScale,
                                (circleCenterF.y + circleRadius) * mScale,
                                (float) (lAngle - 360),
                                sweep < 0 ? (float) (fAngle - lAngle) : 360 - sweep,
                                false, linePaint);
                    }
                }
            }
        } else { // 否则画上半圆
            // Upper half circle: from −180, sweeping 180 degrees.
            canvas.drawArc(
                    (circleCenterF.x - circleRadius) * mScale,
                    (circleCenterF.y - circleRadius) * mScale,
                    (circleCenterF.x + circleRadius) * mScale,
                    (circleCenterF.y + circleRadius) * mScale,
                    -180,
                    180,
                    false, linePaint);
        }
    }

    private void drawCircle(Canvas canvas, MeasureLineCircleBean measureLineCircleBean,Paint linePaint,int mCurrentColor){
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(mCurrentColor);
        PointF startPoint = measureLineCircleBean.getStartPoint();
        PointF endPoint = measureLineCircleBean.getEndPoint();
        PointF center = new PointF();
        float mDx = Math.abs(startPoint.x - endPoint.x);
        float mDy = Math.abs(startPoint.y - endPoint.y);
        if(endPoint.x > startPoint.x){
            center.x = startPoint.x + mDx/2;
            if (startPoint.y > endPoint.y) {
                center.y = endPoint.y + mDy/2;
            } else {
                center.y = startPoint.y + mDy/2;
            }

        } else {
            center.x =  endPoint.x + mDx/2;
            if (startPoint.y > endPoint.y) {
                center.y = endPoint.y + mDy/2;
            } else {
                center.y = startPoint.y + mDy/2;
            }

        }
        double r1 = calcuateAngle(center,startPoint);
        double dxTemp = calcuateAngle(center, endPoint);
        if (dxTemp == 0.0) {
            dxTemp = 360;
        }
        float d = (float) (dxTemp - r1);
        if(d < 0){
            d = d+360;
        }
        float r = Math.min(getDistanceBetween(center,startPoint),getDistanceBetween(center,endPoint));
        canvas.drawArc(mScale* (center.x -r),mScale*(center.y-r),mScale*(center.x+r),mScale*(center.y+r),(float) (r1-360),d,false,linePaint);
    }
    /**
     * Draws the voice number badge at the middle of the guide: a filled circle of 24 units, or 96
     * when drawState is set, with the number centred on it. A missing guide point draws nothing.
     */
    private void drawNumInMeasureLine(Canvas canvas, PointF startGuide, PointF endGuide, int num, boolean drawState) {
        // 在测量线中间调用他
        if (startGuide == null || endGuide == null) {
            return;
        }
        String s=String.valueOf(num);
        Rect rect = new Rect();
        Paint circlePaint = new Paint();
        PointF pointF2 = new PointF((startGuide.x + endGuide.x) / 2, (startGuide.y + endGuide.y) / 2);
        if (drawState) {
            voiceScaleCircle = 4.0f;
        } else {
            voiceScaleCircle = 1.0f;
        }
        // A fresh Paint measures the digits at the unscaled size to centre them vertically;
        // valuePaint then draws them at the scaled size.
        circlePaint.setTextSize(drawTextSize*voiceScaleCircle);
        circlePaint.getTextBounds(s, 0, s.length(), rect);
        float temp = rect.height();
        canvas.drawCircle(mScale*pointF2.x,mScale*pointF2.y,mScale*24*voiceScaleCircle, this.solidPaint);
        // valuePaint keeps this alignment and size afterwards. Later value boxes reset the size
        // before they use the paint.
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint.setTextSize(mScale * drawTextSize*voiceScaleCircle);
        canvas.drawText(s, mScale * pointF2.x,mScale * (pointF2.y + temp / 2),valuePaint);
    }
    /**
     * Draws handles at all three angle points, with crosses in mouse mode.
     */
    private void drawAngleCircleAndCross(Canvas canvas, MeasureAngle measureAngle,Paint paint){
        PointF startPoint = measureAngle.getStartPoint();
        PointF endPoint = measureAngle.getEndPoint();
        PointF basePoint = measureAngle.getBasePoint();
        this.drawAngleCircleAndCross(canvas, startPoint, paint);
        this.drawAngleCircleAndCross(canvas, endPoint, paint);
        this.drawAngleCircleAndCross(canvas,basePoint,paint);
        this.drawAngleCrossLine(canvas,startPoint,paint);
        this.drawAngleCrossLine(canvas,endPoint,paint);
        this.drawAngleCrossLine(canvas,basePoint,paint);

    }
    private void drawMeasureLineCircleBoard(Canvas canvas, MeasureBoardBean measureBoardBean,Paint mPaint){
        PointF pointF1 = measureBoardBean.getStartPoint();
        PointF pointF2 = measureBoardBean.getEndPoint();
        this.drawCircleAndCross(canvas, pointF1, mPaint);
        this.drawCircleAndCross(canvas, pointF2, mPaint);
        this.drawCrossLine(canvas, pointF1, mPaint);
        this.drawCrossLine(canvas, pointF2, mPaint);

    }
    /**
     * Draws handles at both line ends, with crosses in mouse mode.
     */
    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineBean measureLineBean, Paint paint) {
        PointF pointF1 = measureLineBean.getStartPoint();
        PointF pointF2 = measureLineBean.getEndPoint();
        this.drawCircleAndCross(canvas, pointF1, paint);
        this.drawCircleAndCross(canvas, pointF2, paint);
        this.drawCrossLine(canvas, pointF1, paint);
        this.drawCrossLine(canvas, pointF2, paint);
    }
    /**
     * Draws handles at the start, end and guide. The guide handle is the one onMoveEvent moves in
     * state 210.
     */
    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineCircleBean measureLineCircleBean,Paint paint){
        PointF startPoint = measureLineCircleBean.getStartPoint();
        PointF endPoint = measureLineCircleBean.getEndPoint();
        PointF guideEndPoint = measureLineCircleBean.getGuidePoint2End();

        this.drawCircleAndCross(canvas, startPoint, paint);
        this.drawCircleAndCross(canvas, endPoint, paint);
        this.drawCircleAndCross(canvas, guideEndPoint, paint);
        this.drawCrossLine(canvas, startPoint, paint);
        this.drawCrossLine(canvas, endPoint, paint);
        this.drawCrossLine(canvas, guideEndPoint, paint);
    }

    private void drawMeasureLineCircleAndTop(Canvas canvas, MeasureLineCircleBean measureLineCircleBean, Paint paint){
        PointF third = getThirdPoint(measureLineCircleBean.getStartPoint(),measureLineCircleBean.getEndPoint(),getCenterPoint(measureLineCircleBean.getStartPoint(),measureLineCircleBean.getEndPoint()));
        this.drawCircleAndCross(canvas,third,paint);
        this.drawCrossLine(canvas,third,paint);
    }

    private PointF getThirdPoint(PointF start,PointF end,PointF center){
        PointF far = new PointF();
        double r3 = calcuateAngle(center,start);
        float angle2 = (float) Math.toRadians(r3+90D);
        float dx2 = Math.abs(start.x - end.x);
        float dy2 = Math.abs(start.y - end.y);
        float length = (float) Math.sqrt(dx2/2*dx2/2+dy2/2*dy2/2);
        float right = (float)(center.x + length*Math.cos(angle2));
        float top = (float)(center.y + length*Math.sin(angle2));
        far.x = right;
        far.y = top;
        return far;

    }

    /**
     * In mouse mode, draws a 15-unit disc inside a 24-unit dashed ring. In touch mode, draws a
     * 70-unit translucent red disc instead.
     */
    private void drawCircleAndCross(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,15*mScale, paint);
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,24*mScale, this.dashPaint);
        }else {
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,70*mScale,this.RedPaint);
        }

    }
    /**
     * Text handles are larger: 30 and 40 units in mouse mode, 140 units in touch mode.
     */
    private void drawTextCircleAndCross(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,30*mScale, paint);
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,40*mScale, this.dashPaint);
        }else {
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,140*mScale,this.circleTransPaint);
        }
    }
    /**
     * Angle handles: a 30-unit disc and a 40-unit ring in mouse mode, a 70-unit disc in touch
     * mode.
     */
    private void drawAngleCircleAndCross(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,30*mScale, paint);
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,40*mScale, this.dashPaint);
        }else {
            canvas.drawCircle(pointF.x*mScale,pointF.y*mScale,70*mScale,this.RedPaint);
        }
    }
    /**
     * Mouse mode draws a cross of 80 units each way. Touch mode draws nothing and only sets
     * crossLength to 150, which later start and end crosses use.
     */
    private void drawAngleCrossLine(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){

            crossLength = 80;
            canvas.drawLine((pointF.x - crossLength)*mScale, (pointF.y)*mScale, (pointF.x + crossLength)*mScale,(pointF.y)*mScale, paint);
            canvas.drawLine((pointF.x)*mScale, (pointF.y - crossLength)*mScale, (pointF.x)*mScale,(pointF.y + crossLength)*mScale, paint);
        }else {
            crossLength = 150;
        }
    }
    private void drawTextCrossLine(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){

            crossLength = 80;
            canvas.drawLine((pointF.x - crossLength)*mScale, (pointF.y)*mScale, (pointF.x + crossLength)*mScale,(pointF.y)*mScale, paint);
            canvas.drawLine((pointF.x)*mScale, (pointF.y - crossLength)*mScale, (pointF.x)*mScale,(pointF.y + crossLength)*mScale, paint);
        }else {
            crossLength = 150;
        }
    }
    /**
     * Unlike the text and angle versions, the arms here are crossLength / 2 = 40 units each way.
     */
    private void drawCrossLine(Canvas canvas, PointF pointF, Paint paint) {
        if(isMouse){

            crossLength = 80;
            canvas.drawLine((pointF.x - crossLength / 2)*mScale, (pointF.y)*mScale, (pointF.x + crossLength / 2)*mScale,(pointF.y)*mScale, paint);
            canvas.drawLine((pointF.x)*mScale, (pointF.y - crossLength / 2)*mScale, (pointF.x)*mScale,(pointF.y + crossLength / 2)*mScale, paint);
        }else {
            crossLength = 150;
        }
    }

    /*
     * 修改颜色的操作
     * */
    public void updateColor(int selectColor) {  //更新颜色
        // Assigned before updatePaintColor runs, because the commit there recolours the item with
        // mUnEditColor. The field is static, so every board takes the new colour.
        mUnEditColor = selectColor;
        updatePaintColor(selectColor);
    }
    /**
     * Sets the text paint colour and the current item's colour, whatever its type. A text item in
     * 301 or 302 is then committed, and the tool returns to 101.
     */
    public void updateTextColor(int selectColor){
        textPaint.setColor(selectColor);
        if(CURRENT_LINE != null){
            CURRENT_LINE.setColor(selectColor);
            // 文字项在输入状态时结束输入并回到编辑状态
            if(CURRENT_LINE.getType() == 104){
                if(mState == 302 || mState == 301){
                    mState = 302;
                    ((MeasureText)CURRENT_LINE).setState(302);
                    CURRENT_LINE.setEditable(false);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if(inputActionListener != null){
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
     * Point on the line y = rate × x + durY at x = CurX. Example: rate 0.5, durY 10 and x 20 give
     * (20, 20).
     */
    private PointF getDurY (float rate,float CurX,float durY) {
        return new PointF(CurX,rate*CurX + durY);
    }

    private void drawTextBoard(Canvas canvas, MeasureBoardBean measureBoardBean, Paint bPaint, Paint tPaint) {
        drawTextValueDraw(canvas, measureBoardBean, bPaint, tPaint);
    }

    /**
     * Value boxes for measure lines are drawn by drawTextValue; this wrapper only forwards the
     * call.
     */
    private void drawText(Canvas canvas, MeasureLineBean measureLineBean, Paint bPaint, Paint tPaint) {
        drawTextValue(canvas, measureLineBean, bPaint, tPaint);
    }

    /**
     * Draws a guide leg from start to a point guideLength past end, along the direction start →
     * end. Outline strokes are drawn on both sides when needStroke is set. The paint's colour and
     * width are rewritten here.
     */
    private void drawRealGuideLine(Canvas canvas, PointF start, PointF end, Paint paint,int color){

        float ratio = getRatio(start.x, start.y, end.x, end.y);
        float offset = getOffset(ratio, start.x, start.y);
        float defX = 0;
        float defY = 0;
        double r = Math.atan((end.y - start.y) / (end.x - start.x));

        paint.setColor(color);
        paint.setStrokeWidth(lineWidth*mScale);

        // Example: start (0,0), end (30,40). atan(40/30) has a cosine of 0.6, so the far point is
        // (36,48), 10 units beyond the end.
        if ((end.x - start.x) > 0) {
            defX = (float) (end.x + Math.cos(r) * guideLength);
            defY = ratio * defX + offset;
        } else if ((end.x - start.x) < 0) {
            defX = (float) (end.x - Math.cos(r) * guideLength);
            defY = ratio * defX + offset;
        }else if((end.x - start.x) == 0){
            // A vertical leg extends straight up or down, and a zero-length leg stays at its end
            // point.
            if((end.y - start.y) > 0){
                defX = end.x;
                defY = end.y + guideLength;

            }else if((end.y - start.y) < 0){
                defX = end.x;
                defY = end.y - guideLength;
            }else {
                defX = end.x;
                defY = end.y;
            }
        }
        // The outline offsets depend on the extended leg's slope. getRatio returns 0 for both
        // vertical and horizontal legs, and those legs get half-stroke offsets on both axes.
        float secRatio = getRatio(start.x,start.y,defX,defY);
        if(isNeedStrokeScale()){
            otherLinePaint.setStrokeWidth(strokeWidth*mScale);
        }
        if(isNeedStroke()) {
            if(secRatio == 0){
                canvas.drawLine(start.x* mScale - paint.getStrokeWidth() / 2,start.y * mScale - paint.getStrokeWidth() / 2,defX * mScale - paint.getStrokeWidth() / 2,defY* mScale - paint.getStrokeWidth() / 2,otherLinePaint);
                canvas.drawLine(start.x* mScale + paint.getStrokeWidth() / 2,start.y * mScale + paint.getStrokeWidth() / 2,defX * mScale + paint.getStrokeWidth() / 2,defY* mScale + paint.getStrokeWidth() / 2,otherLinePaint);
            }else {
                double cos = Math.abs(Math.cos(Math.atan(secRatio))) * paint.getStrokeWidth() / 2;
                double sin = Math.abs(Math.sin(Math.atan(secRatio))) * paint.getStrokeWidth() / 2;

                if (secRatio > 0) {

                    canvas.drawLine((float) (start.x* mScale - sin), (float) ((start.y* mScale) + cos), (float) (defX* mScale - sin), (float) (defY* mScale + cos), otherLinePaint);
                    canvas.drawLine((float) (start.x* mScale + sin), (float) ((start.y* mScale) - cos), (float) (defX* mScale + sin), (float) (defY* mScale - cos), otherLinePaint);

                } else {

                    canvas.drawLine((float) ((start.x* mScale) + sin), (float) ((start.y* mScale) + cos), (float) (defX * mScale + sin), (float) (defY * mScale + cos), otherLinePaint);
                    canvas.drawLine((float) ((start.x* mScale) - sin), (float) ((start.y* mScale) - cos), (float) (defX * mScale - sin), (float) (defY * mScale - cos), otherLinePaint);

                }
            }
        }
        // The main stroke is drawn last, over the outline strokes.
        canvas.drawLine(start.x* mScale,start.y* mScale,defX* mScale,defY* mScale,paint);
    }
    private PointF getRotateCenterPoint(PointF startPoint,PointF endPoint,List<PointF> bitmapPoints){
        if(startPoint.x == endPoint.x){
            if(bitmapPoints.get(0).x > startPoint.x){
                return bitmapPoints.get(3);
            }else {
                return bitmapPoints.get(2);
            }

        }else if(startPoint.y==endPoint.y){
            if(bitmapPoints.get(0).y>startPoint.y){
                return bitmapPoints.get(1);
            }else {
                return bitmapPoints.get(0);
            }
        }else {
            float ratio = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
            if(ratio > 0){
                if(startPoint.x > bitmapPoints.get(0).x){
                    return bitmapPoints.get(1);
                }else {
                    return bitmapPoints.get(1);
                }
            }else {
                if(startPoint.x > bitmapPoints.get(0).x){
                    return bitmapPoints.get(0);
                }else {
                    return bitmapPoints.get(1);
                }

            }

        }

    }
    private List<PointF> getVerticalPoints(PointF startPoint,PointF endPoint,int leftLength,int rightLength){
        List<PointF> pointFS = new ArrayList<>();
        if(leftLength > rightLength){
            int temp  = leftLength;
            leftLength = rightLength;
            rightLength = temp;
        }
        if(startPoint.x == endPoint.x){
            if((endPoint.x + rightLength) > mPicWidth){
                pointFS.add(new PointF(endPoint.x - leftLength,endPoint.y));
                pointFS.add(new PointF(endPoint.x - rightLength,endPoint.y));
            }else {
                pointFS.add(new PointF(endPoint.x + leftLength,endPoint.y));
                pointFS.add(new PointF(endPoint.x + rightLength,endPoint.y));
            }
        }else if(startPoint.y==endPoint.y){
            if((endPoint.y - rightLength) < 0){
                pointFS.add(new PointF(endPoint.x,endPoint.y + leftLength));
                pointFS.add(new PointF(endPoint.x,endPoint.y + rightLength));
            }else {
                pointFS.add(new PointF(endPoint.x,endPoint.y - leftLength));
                pointFS.add(new PointF(endPoint.x,endPoint.y - rightLength));
            }

        }else {
            double angle = Math.atan((endPoint.y - startPoint.y)/(endPoint.x - startPoint.x));
            pointFS.add(getVerticalRotatePoint(endPoint,(float)(leftLength * Math.cos(angle)),(float)(leftLength* Math.sin(angle))));
            pointFS.add(getVerticalRotatePoint(endPoint,(float)(rightLength * Math.cos(angle)),(float)(rightLength* Math.sin(angle))));
        }
        return pointFS;
    }
    private PointF getVerticalRotatePoint(PointF centerPoint,float rotateX,float rotateY){
        float[] dst = new float[2];
        float[] src = new float[2];
        src[0] = centerPoint.x + rotateX;
        src[1] = centerPoint.y + rotateY;
        Matrix matrix = new Matrix();
        matrix.setRotate(90,centerPoint.x,centerPoint.y);
        matrix.mapPoints(dst,src);
        // 旋转后超出图片范围则反向旋转
        if(dst[0] > mPicWidth || dst[0] < 0 || dst[1] < 0 || dst[1] >mPicHeight){
            matrix.setRotate(-90,centerPoint.x,centerPoint.y);
            matrix.mapPoints(dst,src);
        }

        return new PointF(dst[0],dst[1]);
    }

    private float getRotateDegree(PointF startPoint, PointF endPoint, List<PointF> textRect) {
        float k;

        if (startPoint.x == endPoint.x) {
            return 90;
        } else {
            if (startPoint.y == endPoint.y){
                return 0;
            } else {
                k = (endPoint.y - startPoint.y) / (endPoint.x -  startPoint.x);
                if (k>0) {
                    if (startPoint.x > textRect.get(0).x) {
                        return (float) (180 - Math.atan(k)* 180 / Math.PI);
                    } else {
                        return (float) (90 - Math.atan(k)* 180 / Math.PI);
                    }
                } else {
                    if (startPoint.x > textRect.get(0).x) {
                        return (float) (Math.atan(k) * 180 / Math.PI);
                    } else {
                        return (float) (Math.atan(k) * 180 / Math.PI);
                    }
                }
            }
        }
    }

    /**
     * Uses the same box placement, side flip and region as drawTextValue, for an arc item and any
     * pair of points. drawHeight calls it for the radius and height labels. Each frame ends with
     * the base label, so its region is the one left stored on the bean.
     */
    private void drawTextCircleValue(Canvas canvas, PointF guidStartPoint, PointF guidEndPoint, String measureValue, MeasureLineCircleBean measureLineCircleBean, Paint linePaint, Paint textPaint) {
        if (TextUtils.isEmpty(measureValue)) {
            measureValue = "";
        }
        Rect valueRect = new Rect();

        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(measureValue, 0, measureValue.length(), valueRect);
        float roundHeight = valueRect.height();
        float roundWidth = valueRect.width();
        if (!TextUtils.isEmpty(measureValue)) {
            RECT_WIDTH = (int)(roundWidth+50);
            RECT_HEIGHT = (int)(roundHeight+65);
        }else {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        }
        textPaint.setTextSize(drawTextSize * mScale);
        PointF guidePoint = new PointF((guidStartPoint.x + guidEndPoint.x) / 2, (guidStartPoint.y + guidEndPoint.y) / 2);
        //求得矩形的中心点
        PointF rectPl1 = null;
        PointF rectPl2 = null;
        List<PointF> pointFs = new ArrayList<>();
        List<PointF> pointFs1 = new ArrayList<>();
        List<PointF> pointFs2 = new ArrayList<>();
        double theta = 0;
        // Vertical pair: the box ends lie half a box width above and below the middle.
        if (guidEndPoint.x == guidStartPoint.x) {
            rectPl1 = new PointF(guidEndPoint.x, guidePoint.y - (RECT_WIDTH / 2));
            rectPl2 = new PointF(guidEndPoint.x, guidePoint.y + (RECT_WIDTH / 2));
            pointFs1 = getVerticalEndPoints1(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints1(rectPl2, guidePoint);
        } else {
            float ratioA2B = getRatio(guidStartPoint.x, guidStartPoint.y, guidEndPoint.x, guidEndPoint.y);
            float offset = getOffset(ratioA2B, guidStartPoint.x, guidStartPoint.y);
            double tan = (guidStartPoint.y - guidEndPoint.y) / (guidStartPoint.x - guidEndPoint.x);
            theta = Math.atan(tan);
            float x11 = guidePoint.x - (float) ((RECT_WIDTH / 2) * Math.cos(theta));
            rectPl1 = getDurY(ratioA2B, x11, offset);
            float x12 = guidePoint.x + (float) ((RECT_WIDTH / 2) * Math.cos(theta));
            rectPl2 = getDurY(ratioA2B, x12, offset);
            pointFs1 = getVerticalEndPoints(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints(rectPl2, guidePoint);
        }
        float endPointY = 0;
        float endPointX = 0;
        // If a far corner leaves the picture, the box moves to the other side, as in
        // drawTextValue.
        if ((pointFs1.get(1).x < 0) || (pointFs1.get(1).x > mPicWidth) ||
                (pointFs2.get(1).x < 0) || (pointFs2.get(1).x > mPicWidth) ||
                (pointFs1.get(1).y < 0) || (pointFs1.get(1).y > mPicHeight) ||
                (pointFs2.get(1).y < 0) || (pointFs2.get(1).y > mPicHeight)) {
            pointFs1 = getVerticalEndPoints1(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints1(rectPl2, guidePoint);

            pointFs = getVerticalEndPoints1(guidePoint, rectPl1);
            endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
            endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (180 * theta / Math.PI + 180), pointFs2.get(0).x * mScale, pointFs2.get(0).y * mScale);
            RectF rectF = new RectF(pointFs2.get(0).x * mScale, (pointFs2.get(0).y + 10) * mScale, (pointFs2.get(0).x + RECT_WIDTH) * mScale, (pointFs2.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            if (guidePoint.x == rectPl1.x) {
                pointFs = getVerticalEndPoints1(guidePoint, rectPl1);
                endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
                endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, pointFs1.get(1).x * mScale, pointFs1.get(1).y * mScale);
                RectF rectF = new RectF(pointFs1.get(1).x * mScale, (pointFs1.get(1).y + 10) * mScale, (pointFs1.get(1).x + RECT_WIDTH) * mScale, (pointFs1.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            } else {
                pointFs = getVerticalEndPoints(guidePoint, rectPl1);
                endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
                endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
                canvas.save();
                canvas.rotate((float) (180 * theta / Math.PI), pointFs1.get(0).x * mScale, pointFs1.get(0).y * mScale);
                RectF rectF = new RectF(pointFs1.get(0).x * mScale, (pointFs1.get(0).y + 10) * mScale, (pointFs1.get(0).x + RECT_WIDTH) * mScale, (pointFs1.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }

        // The region uses the computed corners in picture units, clipped to the picture.
        Path rectPath = new Path();
        rectPath.moveTo(pointFs1.get(0).x, pointFs1.get(0).y);
        rectPath.lineTo(pointFs1.get(1).x, pointFs1.get(1).y);
        rectPath.lineTo(pointFs2.get(1).x, pointFs2.get(1).y);
        rectPath.lineTo(pointFs2.get(0).x, pointFs2.get(0).y);
        rectPath.close();

        Region region = new Region();
        Region clip = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(rectPath, clip);
        measureLineCircleBean.setTextRegion(region);

        List<Region> regions = new ArrayList<>();
        regions.add(region);
        measureLineCircleBean.setSelectRegions(regions);

        // Text takes the arc's own colour.
        textPaint.setColor(measureLineCircleBean.getColor());

        if (guidEndPoint.x == guidStartPoint.x) {
            canvas.save();
            canvas.rotate(90, endPointX * mScale, endPointY * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();

            canvas.drawText(measureValue, endPointX * mScale, (endPointY + roundHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (180 * theta / Math.PI), endPointX * mScale, endPointY * mScale);
            isNeedStroke();
            isNeedStrokeScale();
            isNeedTextShadowScale();

            canvas.drawText(measureValue, endPointX * mScale, (endPointY + roundHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    /**
     * Draws a line's value box beside the middle of its guide, rotated to match the guide, and
     * stores the box as the line's hit region. The box goes below a sloped guide and right of a
     * vertical one. It moves to the other side when its far corners would leave the picture.
     */
    private void drawTextValue(Canvas canvas, MeasureLineBean measureLine, Paint linePaint, Paint textPaint) {
        //绘制数值
        if (measureLine.getGuidPoint2Start() == null ||measureLine.getGuidePoint2End() == null ) {
            // Without both guide points there is no box and no stored region.
            return;
        }
        PointF guidStartPoint = measureLine.getGuidPoint2Start();
        PointF guidEndPoint = measureLine.getGuidePoint2End();
        String measureValue = measureLine.getMeasureValue();
        if (TextUtils.isEmpty(measureValue)) {
            measureValue = "";
        }else if (measureLine != null && !TextUtils.isEmpty(measureLine.getLine_name())) {
            Log.e("lineName","lineName1:"+measureLine.getLine_name());
            if (measureLine.getLine_name().equals("宽")) {
                measureValue = "W: " + measureValue;
            } else if (measureLine.getLine_name().equals("高")) {
                measureValue = "H: " + measureValue;
            } else if (measureLine.getLine_name().equals("深")) {
                measureValue = "D: " + measureValue;
            } else if (measureLine.getLine_name().equals("地台高度")) {
                measureValue = "F: " + measureValue;
            } else if (measureLine.getLine_name().equals("宽2")) {
                measureValue = "W2: " + measureValue;
            } else if (measureLine.getLine_name().equals("宽3")) {
                measureValue = "W3: " + measureValue;
            } else if (measureLine.getLine_name().equals("高2")) {
                measureValue = "H2: " + measureValue;
            } else if (measureLine.getLine_name().equals("高3")) {
                measureValue = "H3: " + measureValue;
            } else if (measureLine.getLine_name().equals("深1")) {
                measureValue = "D1: " + measureValue;
            } else if (measureLine.getLine_name().equals("深2")) {
                measureValue = "D2: " + measureValue;
            } else if (measureLine.getLine_name().equals("深3")) {
                measureValue = "D3: " + measureValue;
            }
        }
        Rect valueRect = new Rect();

        // Measured at the unscaled size, so the box is in picture units: bounds of 120 by 35 give
        // a 170 by 100 box.
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(measureValue, 0, measureValue.length(), valueRect);
        float roundHeight = valueRect.height();
        float roundWidth = valueRect.width();
        if (!TextUtils.isEmpty(measureValue)) {
            RECT_WIDTH = (int)(roundWidth+50);
            RECT_HEIGHT = (int)(roundHeight+65);
        }else {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        }
        // From here on textPaint carries the drawing size in view pixels.
        textPaint.setTextSize(drawTextSize * mScale);
        // The middle of the guide, where the box is centred along the guide's length.
        PointF guidePoint = new PointF((guidStartPoint.x + guidEndPoint.x) / 2, (guidStartPoint.y + guidEndPoint.y) / 2);
        //求得矩形的中心点
        PointF rectPl1 = null;
        PointF rectPl2 = null;
        List<PointF> pointFs = new ArrayList<>();
        List<PointF> pointFs1 = new ArrayList<>();
        List<PointF> pointFs2 = new ArrayList<>();
        double theta = 0;
        if (guidEndPoint.x == guidStartPoint.x) {
            // Vertical guide: the box ends lie half a box width above and below the middle.
            rectPl1 = new PointF(guidEndPoint.x, guidePoint.y - (RECT_WIDTH / 2));
            rectPl2 = new PointF(guidEndPoint.x, guidePoint.y + (RECT_WIDTH / 2));
            pointFs1 = getVerticalEndPoints1(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints1(rectPl2, guidePoint);
        } else {
            float ratioA2B = getRatio(guidStartPoint.x, guidStartPoint.y, guidEndPoint.x, guidEndPoint.y);
            float offset = getOffset(ratioA2B, guidStartPoint.x, guidStartPoint.y);
            double tan = (guidStartPoint.y - guidEndPoint.y) / (guidStartPoint.x - guidEndPoint.x);
            theta = Math.atan(tan);
            // Sloped guide: the ends sit half a box width along the guide. Each is projected onto
            // x with cos(theta) and put back on the line with getDurY.
            float x11 = guidePoint.x - (float) ((RECT_WIDTH / 2) * Math.cos(theta));
            rectPl1 = getDurY(ratioA2B, x11, offset);
            float x12 = guidePoint.x + (float) ((RECT_WIDTH / 2) * Math.cos(theta));
            rectPl2 = getDurY(ratioA2B, x12, offset);
            // getVerticalEndPoints gives each end a near corner at the gap and a far corner at the
            // gap plus RECT_HEIGHT, perpendicular to the guide.
            pointFs1 = getVerticalEndPoints(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints(rectPl2, guidePoint);
        }
        float endPointY = 0;
        float endPointX = 0;
        // If any far corner lies outside the picture, the corners are recomputed on the other side
        // of the guide, and the box is drawn rotated a further 180 degrees.
        if ((pointFs1.get(1).x < 0) || (pointFs1.get(1).x > mPicWidth) ||
                (pointFs2.get(1).x < 0) || (pointFs2.get(1).x > mPicWidth) ||
                (pointFs1.get(1).y < 0) || (pointFs1.get(1).y > mPicHeight) ||
                (pointFs2.get(1).y < 0) || (pointFs2.get(1).y > mPicHeight)) {
            pointFs1 = getVerticalEndPoints1(rectPl1, guidePoint);
            pointFs2 = getVerticalEndPoints1(rectPl2, guidePoint);

            // The text centre is the midpoint of the near and far points off the guide middle.
            // With RECT_HEIGHT 100 it lies 10 + 50 = 60 units from the guide.
            pointFs = getVerticalEndPoints1(guidePoint, rectPl1);
            endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
            endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (180 * theta / Math.PI + 180), pointFs2.get(0).x * mScale, pointFs2.get(0).y * mScale);
            RectF rectF = new RectF(pointFs2.get(0).x * mScale, (pointFs2.get(0).y + 10) * mScale, (pointFs2.get(0).x + RECT_WIDTH) * mScale, (pointFs2.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
            canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            // Reached when the first box end has the same x as the guide middle; the box is then
            // rotated by a fixed 90 degrees.
            if (guidePoint.x == rectPl1.x) {
                pointFs = getVerticalEndPoints1(guidePoint, rectPl1);
                endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
                endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, pointFs1.get(1).x * mScale, pointFs1.get(1).y * mScale);
                RectF rectF = new RectF(pointFs1.get(1).x * mScale, (pointFs1.get(1).y + 10) * mScale, (pointFs1.get(1).x + RECT_WIDTH) * mScale, (pointFs1.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            } else {
                pointFs = getVerticalEndPoints(guidePoint, rectPl1);
                endPointX = (pointFs.get(0).x + pointFs.get(1).x) / 2;
                endPointY = (pointFs.get(0).y + pointFs.get(1).y) / 2;
                canvas.save();
                // The rectangle is laid out unrotated from the near corner and then turned by the
                // guide angle about that corner, in view pixels.
                canvas.rotate((float) (180 * theta / Math.PI), pointFs1.get(0).x * mScale, pointFs1.get(0).y * mScale);
                RectF rectF = new RectF(pointFs1.get(0).x * mScale, (pointFs1.get(0).y + 10) * mScale, (pointFs1.get(0).x + RECT_WIDTH) * mScale, (pointFs1.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, linePaint);
                canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);
                canvas.restore();
            }
        }

        // The hit region uses the four computed corners in picture units, so it follows the
        // rotated box rather than the unrotated rectangle.
        Path rectPath = new Path();
        rectPath.moveTo(pointFs1.get(0).x, pointFs1.get(0).y);
        rectPath.lineTo(pointFs1.get(1).x, pointFs1.get(1).y);
        rectPath.lineTo(pointFs2.get(1).x, pointFs2.get(1).y);
        rectPath.lineTo(pointFs2.get(0).x, pointFs2.get(0).y);
        rectPath.close();

        Region region = new Region();
        Region clip = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(rectPath, clip);
        measureLine.setTextRegion(region);

        List<Region> regions = new ArrayList<>();
        regions.add(region);
        measureLine.setSelectRegions(regions);

        // Text takes the line's own colour; textPaint here is the valuePaint passed in by
        // drawText.
        textPaint.setColor(measureLine.getColor());

        // The text is rotated about its centre, by 90 degrees for a vertical guide or by the guide
        // angle otherwise.
        if (guidEndPoint.x == guidStartPoint.x) {
            canvas.save();
            canvas.rotate(90, endPointX * mScale, endPointY * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();

            canvas.drawText(measureValue, endPointX * mScale, (endPointY + roundHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (180 * theta / Math.PI), endPointX * mScale, endPointY * mScale);

            canvas.drawText(measureValue, endPointX * mScale, (endPointY + roundHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }


    private void drawTextValueDraw(Canvas canvas, MeasureBoardBean line, Paint outerPaint, Paint textPaint) {
        if (line.getGuidPoint2Start() == null || line.getGuidePoint2End() == null)
            return;

        PointF start = line.getGuidPoint2Start();
        PointF end = line.getGuidePoint2End();
        String mValue = line.getMeasureValue();
        if (TextUtils.isEmpty(mValue)) {
            mValue = "";
        } else {
            if (line != null) {
                if (!TextUtils.isEmpty(line.getLine_name())) {
                    Log.e("lineName", "lineName2:" + line.getLine_name());
                    if (line.getLine_name().equals("宽")) {
                        mValue = "W: " + mValue;
                    } else if (line.getLine_name().equals("高")) {
                        mValue = "H: " + mValue;
                    } else if (line.getLine_name().equals("深")) {
                        mValue = "D: " + mValue;
                    } else if (line.getLine_name().equals("地台高度")) {
                        mValue = "F: " + mValue;
                    } else if (line.getLine_name().equals("宽2")) {
                        mValue = "W2: " + mValue;
                    } else if (line.getLine_name().equals("宽3")) {
                        mValue = "W3: " + mValue;
                    } else if (line.getLine_name().equals("高2")) {
                        mValue = "H2: " + mValue;
                    } else if (line.getLine_name().equals("高3")) {
                        mValue = "H3: " + mValue;
                    } else if (line.getLine_name().equals("深1")) {
                        mValue = "D1: " + mValue;
                    } else if (line.getLine_name().equals("深2")) {
                        mValue = "D2: " + mValue;
                    } else if (line.getLine_name().equals("深3")) {
                        mValue = "D3: " + mValue;
                    }
                }

            }
        }
        Rect rect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(mValue, 0, mValue.length(), rect);

        float height = rect.height();
        float length = rect.width();
        if (TextUtils.isEmpty(mValue)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            RECT_WIDTH = (int) (length + 50);
            RECT_HEIGHT = (int) (height + 65);
        }
        textPaint.setTextSize(drawTextSize * mScale);
        float midX = (start.x + end.x) / 2;
        float midY = (start.y + end.y) / 2;
        PointF mid = new PointF(midX, midY);
        PointF rectStartMid, rectEndMid;
        List<PointF> rectStarts;
        List<PointF> rectEnds;
        List<PointF> startPoint;
        double liangjiao = 0;

        if (end.x == start.x) {

            int shuChiWidth = RECT_WIDTH / 2;

            rectStartMid = new PointF(end.x, mid.y - shuChiWidth);
            rectEndMid = new PointF(end.x, mid.y + shuChiWidth);
            rectStarts = getVerticalEndPoints1(rectStartMid, mid);
            rectEnds = getVerticalEndPoints1(rectEndMid, mid);
        } else {

            float k = getRatio(start.x, start.y, end.x, end.y);
            float b = getOffset(k, start.x, start.y);

            liangjiao = Math.atan((start.y - end.y) / (start.x - end.x));

            double l = Math.cos(liangjiao);
            float shuChiWidth = (float) (RECT_WIDTH / 2 * l);

            rectStartMid = getDurY(k, mid.x - shuChiWidth, b);
            rectEndMid = getDurY(k, mid.x + shuChiWidth, b);

            rectStarts = getVerticalEndPoints(rectStartMid, mid);
            rectEnds = getVerticalEndPoints(rectEndMid, mid);
        }

        float cx = 0, cy = 0;

        // The label would leave the picture, so it is drawn on the other side of the line
        if (rectStarts.get(1).x < 0 || rectStarts.get(1).x > mPicWidth
                || rectEnds.get(1).x < 0 || rectEnds.get(1).x > mPicWidth
                || rectStarts.get(1).y < 0 || rectStarts.get(1).y > mPicHeight
                || rectEnds.get(1).y < 0 || rectEnds.get(1).y > mPicHeight) {
            rectStarts = getVerticalEndPoints1(rectStartMid, mid);
            rectEnds = getVerticalEndPoints1(rectEndMid, mid);
            startPoint = getVerticalEndPoints1(mid, rectStartMid);

            cx = (startPoint.get(0).x + startPoint.get(1).x) / 2;
            cy = (startPoint.get(0).y + startPoint.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (liangjiao * 180 / Math.PI + 180), rectEnds.get(0).x * mScale, rectEnds.get(0).y * mScale);
            RectF roundRect = new RectF(rectEnds.get(0).x * mScale, (rectEnds.get(0).y + 10) * mScale, (rectEnds.get(0).x + RECT_WIDTH) * mScale, (rectEnds.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, outerPaint);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else if (mid.x == rectStartMid.x) {
            startPoint = getVerticalEndPoints1(mid, rectStartMid);

            cx = (startPoint.get(0).x + startPoint.get(1).x) / 2;
            cy = (startPoint.get(0).y + startPoint.get(1).y) / 2;

            canvas.save();
            canvas.rotate(90, rectStarts.get(1).x * mScale, rectStarts.get(1).y * mScale);
            RectF roundRect = new RectF(rectStarts.get(1).x * mScale, (rectStarts.get(1).y + 10) * mScale, (rectStarts.get(1).x + RECT_WIDTH) * mScale, (rectStarts.get(1).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, outerPaint);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            startPoint = getVerticalEndPoints(mid, rectStartMid);

            cx = (startPoint.get(0).x + startPoint.get(1).x) / 2;
            cy = (startPoint.get(0).y + startPoint.get(1).y) / 2;


            canvas.save();
            canvas.rotate((float) ((liangjiao) * (180 / Math.PI)), rectStarts.get(0).x * mScale, rectStarts.get(0).y * mScale);
            RectF roundRect = new RectF(rectStarts.get(0).x * mScale, (rectStarts.get(0).y + 10) * mScale, (rectStarts.get(0).x + RECT_WIDTH) * mScale, (rectStarts.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, outerPaint);
            canvas.drawRoundRect(roundRect, 10 * mScale, 10 * mScale, solidPaint);

            canvas.restore();

        }
        Path path = new Path();
        path.moveTo(rectStarts.get(0).x, rectStarts.get(0).y);
        path.lineTo(rectStarts.get(1).x, rectStarts.get(1).y);
        path.lineTo(rectEnds.get(1).x, rectEnds.get(1).y);
        path.lineTo(rectEnds.get(0).x, rectEnds.get(0).y);
        path.close();
        Region textRegion = new Region();
        textRegion.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        line.setTextRegion(textRegion);
        List<Region> textRegions = new ArrayList<>();
        textRegions.add(textRegion);
        line.setSelectRegions(textRegions);

        textPaint.setColor(line.getColor());
        if (end.x == start.x) {
            canvas.save();
            canvas.rotate(90, cx * mScale, cy * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            canvas.drawText(mValue, cx * mScale, (cy + height / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (liangjiao * 180 / Math.PI), cx * mScale, cy * mScale);
            canvas.drawText(mValue, cx * mScale, (cy + height / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    /**
     * Returns two points perpendicular to the line firstPoint → point, at spaceBetweenLineAndRect
     * and at that gap plus RECT_HEIGHT from firstPoint. Offsets along the line are rotated +90
     * degrees. Because atan keeps the along-line x positive, the points land below a sloped line.
     * Example: firstPoint (50,100), point (100,100) and RECT_HEIGHT 100 give (50,110) and
     * (50,210).
     */
    private List<PointF> getVerticalEndPoints(PointF firstPoint, PointF point) {
        List<PointF> list = new ArrayList<>();
        if (firstPoint.x == point.x) {
            list.add(getRotatePoints(firstPoint, 0, spaceBetweenLineAndRect));
            list.add(getRotatePoints(firstPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double liangjiao = Math.atan((firstPoint.y - point.y) / (firstPoint.x - point.x));
            double l1 = Math.sin(liangjiao);
            double l2 = Math.cos(liangjiao);
            list.add(getRotatePoints(firstPoint, (float) (spaceBetweenLineAndRect * l2), (float) (spaceBetweenLineAndRect * l1)));
            list.add(getRotatePoints(firstPoint, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * l2), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * l1)));
        }

        return list;
    }

    /**
     * Mirror of getVerticalEndPoints with a −90 degree turn, so the points land above a sloped
     * line and right of a vertical one. Example: firstPoint (50,100), point (100,100) and
     * RECT_HEIGHT 100 give (50,90) and (50,−10).
     */
    private List<PointF> getVerticalEndPoints1(PointF firstPoint, PointF point) {
        List<PointF> list = new ArrayList<>();
        if (firstPoint.x == point.x) {
            list.add(getRotatePoints1(firstPoint, 0, spaceBetweenLineAndRect));
            list.add(getRotatePoints1(firstPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double liangjiao = Math.atan((firstPoint.y - point.y) / (firstPoint.x - point.x));
            double l1 = Math.sin(liangjiao);
            double l2 = Math.cos(liangjiao);
            list.add(getRotatePoints1(firstPoint, (float) (spaceBetweenLineAndRect * l2), (float) (spaceBetweenLineAndRect * l1)));
            list.add(getRotatePoints1(firstPoint, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * l2), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * l1)));
        }
        return list;
    }

    /**
     * Turns the point p + (x, y) by 90 degrees about p with Matrix, which turns clockwise on
     * screen: an offset of (0, d) becomes (−d, 0).
     */
    private PointF getRotatePoints(PointF p, float x, float y) {
        float[] temp = new float[]{p.x + x, p.y + y};
        float[] centerPoint = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, p.x, p.y);
        matrix.mapPoints(centerPoint, temp);
        return new PointF(centerPoint[0], centerPoint[1]);
    }

    /**
     * The −90 degree counterpart: an offset of (0, d) becomes (d, 0).
     */
    private PointF getRotatePoints1(PointF p, float x, float y) {
        float[] temp = new float[]{p.x + x, p.y + y};
        float[] centerPoint = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, p.x, p.y);
        matrix.mapPoints(centerPoint, temp);
        return new PointF(centerPoint[0], centerPoint[1]);
    }


    /**
     * Must run before any drawing or touch handling. It supplies the picture's on-screen edges,
     * the scale and the picture size in picture units.
     */
    public void updateSize(float parentLeft, float parentTop, float parentRight, float parentBottom, float mScale, float mPicWidth, float mPicHeight) {
        this.mParentLeft = parentLeft;
        this.mParentTop = parentTop;
        this.mParentRight = parentRight;
        this.mParentBottom = parentBottom;
        this.mScale = mScale;
        this.mPicHeight = mPicHeight;
        this.mPicWidth = mPicWidth;
    }

    /**
     * Records the touch details that the text cases in startDraw read, then handles the tap.
     */
    public void onMouseClick(PointF point, String tab, boolean isMoreDown) {
        this.isMoreDown = isMoreDown;
        this.tab = tab;
        onMouseClick(point);
    }

    /**
     * Lets the caller set mState before the tap. This is how freehand drawing steps through 203,
     * 201, 211 and 202.
     */
    public void onMouseBoardClick(PointF point, int mState) {

        this.mState = mState;
        Log.e("mesDrawONsta_", mState + "");

        onMouseClick(point);
    }


    /**
     * Takes a point that is already in picture units.
     */
    public void onMouseClick(PointF point) {
        isChanged = true;

        // Each bound that fails is corrected, 10 units inside the picture. The caller's point is
        // modified in place.
        if (point.x < 0) {
            point.x = 10;
        }
        if (point.y < 0) {
            point.y = 10;
        }
        if (point.x > mPicWidth) {
            point.x = mPicWidth - 10;
        }
        if (point.y > mPicHeight) {
            point.y = mPicHeight - 10;
        }

        // Example on a 1000-unit-wide picture: x −5 becomes 10 and x 1200 becomes 990 before the
        // tap is handled.
        startDraw(point);
    }

    /**
     * Handles a tap from the floating mouse button. The tap point is a fixed inset from the button
     * corner named by isTop and isLeft: 26 pixels when is720 is set, 44 otherwise. It is then
     * converted to picture units. Unlike the point overload, a point outside the picture is
     * ignored rather than clamped.
     */
    public void onMouseClick(View v, MouseButtonBoard mouseBtn) {
        isChanged = true;
        // Views with any other id are ignored.
        if (v.getId() == R.id.mouse_btn) {

            float x, y;
            if (is720) {
                if (!mouseBtn.isTop) {
                    if (mouseBtn.isLeft) {
                        x = v.getX() + 26;
                        y = v.getY() + mouseBtn.getHeight() - 26;
                    } else {
                        x = v.getX() + mouseBtn.getWidth() - 26;
                        y = v.getY() + mouseBtn.getHeight() - 26;
                    }
                } else {
                    if (mouseBtn.isLeft) {
                        x = v.getX() + 26;
                        y = v.getY() + 26;
                    } else {
                        x = v.getX() + mouseBtn.getWidth() - 26;
                        y = v.getY() + 26;
                    }
                }
            } else {
                if (!mouseBtn.isTop) {
                    if (mouseBtn.isLeft) {
                        x = v.getX() + 44;
                        y = v.getY() + mouseBtn.getHeight() - 44;
                    } else {
                        x = v.getX() + mouseBtn.getWidth() - 44;
                        y = v.getY() + mouseBtn.getHeight() - 44;
                    }
                } else {
                    if (mouseBtn.isLeft) {
                        x = v.getX() + 44;
                        y = v.getY() + 44;
                    } else {
                        x = v.getX() + mouseBtn.getWidth() - 44;
                        y = v.getY() + 44;
                    }
                }
            }

            // Example: a button at x 300 with a 44-pixel left inset, mParentLeft 20 and mScale 0.5
            // gives (344 − 20) / 0.5 = 648 units.
            float startX = (x - mParentLeft) / mScale, startY = (y - mParentTop) / mScale;

            boolean isOutSide = startX < 0 || startY < 0
                    || startX > mPicWidth || startY > mPicHeight;
            if (isOutSide) {
                return;
            }
            startDraw(new PointF(startX, startY));
        }
    }

    /**
     * 开始画图
     *
     * @param currentPoint 当前点
     */
    private void startDraw(PointF currentPoint) {
        // With an item selected, getEditState maps the tap to a part of that item, and the switch
        // for the item's type acts on it. CURRENT_LINE must be non-null here.
        if (isEditable) {
            // 如果当前界面存在可编辑的点击
            mState = getEditState(currentPoint, CURRENT_LINE);
            if (this.CURRENT_LINE.getType() == 101) {
                switch (mState) {
                    // A tap outside the handles is ignored when it falls inside any line's value
                    // box, including boxes of other lines. Otherwise the line is committed at 205
                    // and deselected.
                    case 203:
                        boolean flag = true;
                        if(lines != null && lines.size()>0){
                            for (int i = 0;i<lines.size();i++){
                                if(lines.get(i).getType() == 101){
                                    if(lines != null &&lines.get(i) != null  && lines.get(i).getSelectRegions() != null){
                                        Region selectRegion1 = lines.get(i).getSelectRegions().get(0);
                                        if(selectRegion1 != null && selectRegion1.contains((int) currentPoint.x, (int) currentPoint.y)){
                                            flag = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (!flag) return;
                        //编辑状态下点击的是非编辑区
                        ((MeasureLineBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        if (this.mCurrentToolType == 101) {
                            mState = 203;
                        }
                        break;
                    // A handle was hit. The state tells onMoveEvent which end to drag, and the
                    // next tap ends the drag through getEditState.
                    case 206:
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 207:
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    // A tap on the value box asks the host for a new value and makes the line
                    // non-editable. CURRENT_LINE is kept so that updateValue can write to it.
                    case 208:
                        if (inputActionListener != null) {
                            //更新测量文字的参数
                            String dt1 = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                            String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                            if (TextUtils.isEmpty(dt1)) {
                                dt1 = "";
                            }

                            inputActionListener.inputAction(dt1, line_name);
                        }
                        ((MeasureLineBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        invalidate();
                        showCancel();
                        break;
                }

            } else if (this.CURRENT_LINE.getType() == 102) {
                switch (mState) {
                    // A tap away from an angle's handles and value box commits it at 406 and
                    // returns to tool 101.
                    case 404:
                        ((MeasureAngle) CURRENT_LINE).setState(406);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                        break;
                    // 401, 402 and 403 start dragging the start, end or base point.
                    case 403:
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 401:
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 402:
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    // A value-box tap asks for the angle value and keeps CURRENT_LINE for
                    // updateValue.
                    case 405:
                        if (inputActionListener != null) {
                            //更新测量文字的参数
                            String dt1 = ((MeasureAngle) CURRENT_LINE).getMeasureValue();
                            if (TextUtils.isEmpty(dt1)) {
                                dt1 = "";
                            }

                            inputActionListener.inputAngleValue(dt1);
                        }
                        ((MeasureAngle) CURRENT_LINE).setState(406);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        invalidate();
                        showCancel();
                        break;
                }
            } else if (this.CURRENT_LINE.getType() == 104) {
                switch (mState) {
                    // A tap on a text's move handle starts a drag in mouse mode. In touch mode it
                    // drags only when tab is "down". Otherwise a single-finger tap opens the input
                    // and parks the text at 303.
                    case 301:
                        if (isMouse){
                            ((MeasureText) CURRENT_LINE).setState(301);
                            CURRENT_LINE.setEditable(true);
                            CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                            CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                            this.isEditable = true;
                            invalidate();
                            showCancel();
                        }else {
                            if ("down".equals(tab)||isMouse){
                                ((MeasureText) CURRENT_LINE).setState(301);
                                CURRENT_LINE.setEditable(true);
                                CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                                CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                                this.isEditable = true;
                                isTextEdit = true;
                                invalidate();
                                showCancel();
                            }else {
                                if (inputActionListener != null) {
                                    String text_name = ((MeasureText) CURRENT_LINE).getMeasureText();
                                    if (TextUtils.isEmpty(text_name)) {
                                        text_name = "";
                                    }
                                    int fontSize = ((MeasureText) CURRENT_LINE).getFont_size();
                                    int textColor = ((MeasureText) CURRENT_LINE).getColor();
                                    if (!isMoreDown&&!"down".equals(tab)){
                                    inputActionListener.inputTextContent(text_name, fontSize, textColor);
                                    ((MeasureText) CURRENT_LINE).setState(303);
                                    CURRENT_LINE.setEditable(false);
                                    this.isEditable = false;
                                    invalidate();
                                    showCancel();}
                                }
                            }
                        }


                        break;
                    // A second tap on a text opens the input when the text is in edit mode and is
                    // not being moved. Otherwise the text is committed at 302, and the tool
                    // returns to 101.
                    case 302:
                        //是在编辑框的编辑区
                        if (isTextEdit&&!isMove) {
                            String text_name = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(text_name)) {
                                text_name = "";
                            }
                            int fontSize = ((MeasureText) CURRENT_LINE).getFont_size();
                            int textColor = ((MeasureText) CURRENT_LINE).getColor();
                            inputActionListener.inputTextContent(text_name, fontSize, textColor);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            this.isEditable = false;
                            invalidate();
                            showCancel();
                        }else {
                            ((MeasureText) CURRENT_LINE).setState(302);
                            CURRENT_LINE.setEditable(false);
                            CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                            CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                            this.isEditable = false;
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
                        break;
                    // A tap inside the text box opens the input. In touch mode this happens only
                    // for a single finger with tab not "down".
                    case 303:
                        if (inputActionListener != null) {
                            String text_name = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(text_name)) {
                                text_name = "";
                            }
                            int fontSize = ((MeasureText) CURRENT_LINE).getFont_size();
                            int textColor = ((MeasureText) CURRENT_LINE).getColor();
                            if (isMouse){
                                inputActionListener.inputTextContent(text_name, fontSize, textColor);
                                ((MeasureText) CURRENT_LINE).setState(303);
                                CURRENT_LINE.setEditable(false);
                                this.isEditable = false;
                                invalidate();
                                showCancel();
                            }else {
                                if (!isMoreDown&&!"down".equals(tab)) {
                                    inputActionListener.inputTextContent(text_name, fontSize, textColor);
                                    ((MeasureText) CURRENT_LINE).setState(303);
                                    CURRENT_LINE.setEditable(false);
                                    this.isEditable = false;
                                    invalidate();
                                    showCancel();
                                }
                            }
                        }
                        break;
                }
            } else if (this.CURRENT_LINE.getType() == 105) {
                switch (mState) {
                    // For a MeasureChaiText, a handle tap starts a drag at 301, and a tap
                    // elsewhere commits it at 302. 303, from a tap inside its box, has no case
                    // here, so the item stays selected.
                    case 301:
                            ((MeasureChaiText) CURRENT_LINE).setState(301);
                            CURRENT_LINE.setEditable(true);
                            CURRENT_LINE.setColor(Color.RED);
                            this.isEditable = true;
                            invalidate();
                            showCancel();

                        break;
                    case 304:
                        ((MeasureChaiText) CURRENT_LINE).setState(304);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(Color.RED);
                        this.isEditable = true;
                        invalidate();
                        showCancel();
                        break;
                    case 302:
                        ((MeasureChaiText) CURRENT_LINE).setState(302);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(Color.RED);
                        this.isEditable = false;
                        CURRENT_LINE = null;

                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                        break;
                }
            } else if (this.CURRENT_LINE.getType() == 103) {
                switch (mState) {
                    // Same check as for lines, but against arc value boxes only. A commit sets
                    // state 211 and hides the host's arc button.
                    case 203:
                        boolean flag = true;
                        if(lines != null && lines.size()>0){
                            for (int i = 0;i<lines.size();i++){
                                if(lines.get(i).getType() == 103){
                                    //如果点击在编辑框的编辑区则不清除
                                    Region selectRegion1 = lines.get(i).getSelectRegions().get(0);
                                   if(selectRegion1 != null && selectRegion1.contains((int) currentPoint.x, (int) currentPoint.y)){
                                       flag = false;
                                       break;
                                   }
                                }
                            }
                        }
                        if(!flag)return;
                        //是在空白区点击
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(211);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                            inputActionListener.showArc(false);
                        }

                        invalidate();
                        showCancel();
                        if (this.mCurrentToolType == 101) {
                            mState = 203;
                        }

                        break;
                    case 206:
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 207:
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    // A value-box tap asks for the three arc values and keeps CURRENT_LINE for
                    // updateValue(String, String, String).
                    case 208:
                        if (inputActionListener != null) {
                            //更新测量文字的参数
                            String dt1 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValue();
                            String dt2 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueH();
                            String dt3 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueR();
                            if (TextUtils.isEmpty(dt1)) {
                                dt1 = "";
                            }
                            if (TextUtils.isEmpty(dt2)) {
                                dt2 = "";
                            }
                            if (TextUtils.isEmpty(dt3)) {
                                dt3 = "";
                            }
                            inputActionListener.inputArcAction(dt1, dt2, dt3);
                        }
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        invalidate();
                        showCancel();
                        break;
                    // 210 starts dragging the guide handle.
                    case 210:
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                }
            } else if (this.CURRENT_LINE.getType() == 107) {
                // getEditState has no branch for type 107 and returns 0. A tap while a voice mark
                // is selected therefore takes the default branch and deselects it through
                // cancelLine.
                switch (mState) {
                    case 203:
                        boolean flag = true;
                        if(lines != null && lines.size()>0){
                            for (int i = 0;i<lines.size();i++){
                                if(lines.get(i).getType() == 107){
                                    //如果点击在编辑框的编辑区则不清除
                                    Region selectRegion1 = lines.get(i).getSelectRegions().get(0);
                                    if(selectRegion1 != null && selectRegion1.contains((int) currentPoint.x, (int) currentPoint.y)){
                                        flag = false;
                                        break;
                                    }
                                }

                            }
                        }
                        if(!flag)return;
                        //是在空白区点击
                        ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }

                        invalidate();
                        showCancel();
                        showPalyVideo();
                        if (this.mCurrentToolType == 101) {
                            mState = 203;
                        }

                        break;
                    default:
                        ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        cancelLine();
                        break;

                }
            }
            //非编辑状态 点击选中每一个测量的数据
        } else {
            // With nothing being edited, a tap inside a stored region selects that item.
            // getSelectedMeasuredLine returns null while CURRENT_LINE is set, so an item still
            // being placed gets the tap below instead.
            IMeasureItem currentSelectedLine = getSelectedMeasuredLine(currentPoint);
            if (currentSelectedLine != null) {
                if (currentSelectedLine.getType() == 101) {
                    //如果正在画线则不选中已有的测量结果
                    if (mState != 201 && mState != 202) {
                        isEditable = true;
                        CURRENT_LINE = currentSelectedLine;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineBean) CURRENT_LINE).setState(203);
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                } else if (currentSelectedLine.getType() == 102) {
                    isEditable = true;
                    CURRENT_LINE = currentSelectedLine;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (currentSelectedLine.getType() == 104) {
                    // Text keeps its own colour when selected, unlike lines and angles, which
                    // switch to the edit colour.
                    isEditable = true;
                    CURRENT_LINE = currentSelectedLine;
                    CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                    CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                    CURRENT_LINE.setEditable(true);
                    ((MeasureText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (currentSelectedLine.getType() == 105) {
                    isEditable = true;
                    CURRENT_LINE = currentSelectedLine;
                    CURRENT_LINE.setColor(Color.RED);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (currentSelectedLine.getType() == 103) {
                    //如果正在画线则不选中已有的测量结果
                    if (mState != 201 && mState != 202) {
                        isEditable = true;
                        CURRENT_LINE = currentSelectedLine;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(203);
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                } else if (currentSelectedLine.getType() == 107) {
                    // Setting mState to 205 makes drawMeasureVoice show the selected icon, and the
                    // host receives this mark's url.
                    isEditable = true;
                    CURRENT_LINE = currentSelectedLine;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 205;
                    ((MeasureVoiceBean) CURRENT_LINE).setState(205);
                    voiceUrl = ((MeasureVoiceBean) CURRENT_LINE).getUrl();
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                }

                //如果点击在空白区域 , 在View层完成了标记的起点
            } else {
                // Freehand strokes. The caller drives the state through onMouseBoardClick: 203
                // starts a path, 201 extends it, 211 turns it into a straight segment and 202 sets
                // the end point.
                if (mCurrentToolType == 100) {
                    Log.e("mesDrawON_",""+mState);
                    switch (mState) {
                        case 203:
                            //重置标记以便绘制
                            path = new Path();
                            path.moveTo(currentPoint.x*mScale,currentPoint.y*mScale);
                            path1 = new Path();
                            path1.moveTo(currentPoint.x*mScale*mScale,currentPoint.y*mScale*mScale);
                            PointF pointF = new PointF();
                            pointF.x = currentPoint.x * mScale;
                            pointF.y = currentPoint.y * mScale;
                            CURRENT_LINE = new MeasureBoardBean();
                            ((MeasureBoardBean) CURRENT_LINE).setStartPoint(currentPoint);
                            ((MeasureBoardBean) CURRENT_LINE).setPath(path);
                            ((MeasureBoardBean) CURRENT_LINE).setPath1(path);
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureBoardBean) CURRENT_LINE).setState(mState);
                            // A timestamp with millisecond digits, in the same format given to
                            // every new item.
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            drawLines.add(CURRENT_LINE);
                            invalidate();
                            break;
                        case 201:
                            path.lineTo(currentPoint.x*mScale,currentPoint.y*mScale);
                            path1.lineTo(currentPoint.x*mScale*mScale,currentPoint.y*mScale*mScale);
                            invalidate();
                            break;
                        // State 211 clears the path and keeps only the end point, so onDraw draws
                        // a straight segment.
                        case 211:
                            path.reset();
                            PointF pointF1 = new PointF();
                            pointF1.x = currentPoint.x * mScale;
                            pointF1.y = currentPoint.y * mScale;
                            ((MeasureBoardBean) CURRENT_LINE).setEndPoint(currentPoint);
                            ((MeasureBoardBean) CURRENT_LINE).setState(mState);
                            invalidate();
                                break;
                        case 202:
                            PointF point = new PointF();
                            point.x = currentPoint.x * mScale;
                            point.y = currentPoint.y * mScale;
                            ((MeasureBoardBean) CURRENT_LINE).setEndPoint(currentPoint);
                            // A stroke that 211 already made straight keeps that state.
                            if(lastState != 211){
                                ((MeasureBoardBean) CURRENT_LINE).setState(mState);
                            }
                            invalidate();
                            break;
                    }
                    lastState = mState;
                    //画线
                } else if (mCurrentToolType == 101) {
                    // Board mode: the first tap fixes the start and goes straight to 202, and the
                    // second tap fixes the end.
                    if (isShowBoard) {
                        switch (mState) {
                            case 203:
                                mState = 202;
                                CURRENT_LINE = new MeasureLineBean();
                                ((MeasureLineBean) CURRENT_LINE).setStartPoint(currentPoint);
                                //画测量线
                                CURRENT_LINE.setColor(mUnEditColor);
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                ((MeasureLineBean) CURRENT_LINE).setShowBoard(true);
                                CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                                lines.add(CURRENT_LINE);
                                invalidate();
                                break;
                            case 202:

                                // A second tap closer than minLineWidth drops the line. For
                                // example, start (100,100) and tap (105,105) are 7.07 apart, below
                                // 10.
                                float lineWide = getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), currentPoint);
                                //小于最小有效长度则不记录
                                if (lineWide < minLineWidth) {
                                    mState = 203;
                                    lines.remove(CURRENT_LINE);
                                    CURRENT_LINE = null;
                                    showCancel();
                                    return;
                                }
                                ((MeasureLineBean) CURRENT_LINE).setEndPoint(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                // Measure type 111 parks the line at 204 and asks the host for a
                                // value. 112 numbers the line, commits it at 205 and frees
                                // CURRENT_LINE at once.
                                if (measureType == 111){
                                    mState = 204;
                                    //输入测量的值
                                    if (inputActionListener != null) {
                                        String dt1 = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                        String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                        if (TextUtils.isEmpty(dt1)) {
                                            dt1 = "";
                                        }
                                        inputActionListener.inputAction(dt1, line_name);
                                    }

                                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                    invalidate();
                                    showCancel();
                                }else if(measureType == 112){
                                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                                    ((MeasureLineBean) CURRENT_LINE).setVoiceState(true);
                                    ((MeasureLineBean) CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                                    mVoiceNum++;
                                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                                    voiceLines.add(CURRENT_LINE);
                                    invalidate();
                                    // The next start state follows the selected tool, as in
                                    // changeTool.
                                    if (mCurrentToolType == 104){
                                        mState = 302;
                                    }else if (mCurrentToolType == 102){
                                        mState = 404;
                                    }else if (mCurrentToolType == 105){
                                        mState = 302;
                                    }else {
                                        mState = 203;
                                    }
                                    CURRENT_LINE = null;
                                    showCancel();
                                }


                                break;
                        }
                    } else {
                        // Normal mode takes three taps: the start, the end, then the guide offset.
                        switch (mState) {
                            case 203:
                                mState = 201;
                                CURRENT_LINE = new MeasureLineBean();
                                ((MeasureLineBean) CURRENT_LINE).setStartPoint(currentPoint);
                                //画测量线
                                CURRENT_LINE.setColor(mUnEditColor);
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                                lines.add(CURRENT_LINE);

                                invalidate();
                                break;
                            case 201:
                                // A line that is too short is dropped, as in board mode.
                                float lineWide = getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), currentPoint);
                                if (lineWide < minLineWidth) {
                                    mState = 203;
                                    lines.remove(CURRENT_LINE);
                                    CURRENT_LINE = null;
                                    showCancel();
                                    return;
                                }

                                // The guide starts on the line itself; the next move or tap
                                // offsets it.
                                mState = 202;
                                ((MeasureLineBean) CURRENT_LINE).setEndPoint(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                invalidate();
                                showCancel();
                                break;
                            // The third tap fixes the guide end and shifts the guide start by the
                            // same offset. Example: start (0,0), end (100,0) and tap (100,−30)
                            // give a guide from (0,−30) to (100,−30).
                            case 202:
                                ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(
                                        ((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                                        ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                                        ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                                if (measureType == 111) {
                                    mState = 204;
                                    //输入测量的值
                                    if (inputActionListener != null) {
                                        String dt1 = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                        String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                        if (TextUtils.isEmpty(dt1)) {
                                            dt1 = "";
                                        }
                                        inputActionListener.inputAction(dt1, line_name);
                                    }

                                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                    invalidate();
                                    showCancel();
                                } else if (measureType == 112) {
                                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                                    ((MeasureLineBean) CURRENT_LINE).setVoiceState(true);
                                    ((MeasureLineBean) CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                                    mVoiceNum++;
                                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                                    voiceLines.add(CURRENT_LINE);
                                    invalidate();
                                    if (mCurrentToolType == 104) {
                                        mState = 302;
                                    } else if (mCurrentToolType == 102) {
                                        mState = 404;
                                    } else if(mCurrentToolType == 105){
                                        mState = 302;
                                    } else {
                                        mState = 203;
                                    }
                                    CURRENT_LINE = null;
                                    showCancel();
                                }
                                break;
                        }

                    }


                    //画标注文字
                } else if (mCurrentToolType == 104) {
                    switch (mState) {
                        // A new text is created at the tap in state 303, not editable, with font
                        // size 32, and the input opens at once.
                        case 302:
                            isEditable = false;
                            mState = 303;
                            CURRENT_LINE = new MeasureText();
                            CURRENT_LINE.setColor(ContextCompat.getColor(mContext,R.color.cave_text_color1));
                            //默认文字大小
                            CURRENT_LINE.setFont_size(32);
                            CURRENT_LINE.setEditable(false);
                            float x3 = currentPoint.x;
                            // A tap whose y is below 60 puts the text at y = 40 + 60 = 100: a tap
                            // at y 30 becomes 100, while y 60 stays 60.
                            float y3 = (currentPoint.y - MEASURE_TEXT_GUIDE_LENGTH < 0)
                                    ? 40.0f + MEASURE_TEXT_GUIDE_LENGTH : currentPoint.y;
                            ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(x3, y3));
                            ((MeasureText) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            showCancel();
                            //编辑文字的值
                            if (inputActionListener != null) {
                                String text_name = ((MeasureText) CURRENT_LINE).getMeasureText();
                                if (TextUtils.isEmpty(text_name)) {
                                    text_name = "";
                                }
                                int fontSize = ((MeasureText) CURRENT_LINE).getFont_size();
                                int textColor = ((MeasureText) CURRENT_LINE).getColor();
                                inputActionListener.inputTextContent(text_name, fontSize, textColor);
                            }
                            break;
                    }
                } else if (mCurrentToolType == 105) {
                    switch (mState) {
                        // Creates the item at the tap like a text, then fills it with the fixed
                        // label through updateValue, which also commits it and returns to tool
                        // 101.
                        case 203:
                            isEditable = false;
                            mState = 303;
                            CURRENT_LINE = new MeasureChaiText();
                            CURRENT_LINE.setColor(Color.RED);
                            CURRENT_LINE.setEditable(false);
                            float x = currentPoint.x;
                            float y = (currentPoint.y - MEASURE_TEXT_GUIDE_LENGTH < 0)
                                    ? 40.0f + MEASURE_TEXT_GUIDE_LENGTH : currentPoint.y;
                            ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(x, y));
                            ((MeasureChaiText) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            showCancel();
                            updateValue("拆",true,false,false,"");
                            break;
                    }
                } else if (mCurrentToolType == 102) {
                    switch (mState) {
                        // Creates an angle at the tap with legs of angleLength, keeps it inside
                        // the top and right edges, and returns to tool 101 without selecting it.
                        case 404:
                            mState = 404;
                            CURRENT_LINE = new MeasureAngle();
                            float x4 = currentPoint.x;
                            float y4 = currentPoint.y - angleLength;
                            float w1 = currentPoint.x + angleLength;
                            float h1 = currentPoint.y;
                            float x5 = currentPoint.x;
                            float y5 = currentPoint.y  ;
                            // Example: a tap at (50,100) puts the start at (50,−100), so the start
                            // becomes (50,5), the end (250,205) and the base (50,205).
                            if( y4 < 0){
                                y4 = 5.0f;
                                h1 = y4+angleLength;
                                y5 = h1;
                            }
                            // Near the right edge the end moves to 5 units inside the picture, and
                            // the start and base shift left to stay 200 units from it. A tap at
                            // (990,300) on a 1000-unit-wide picture gives end (995,300) and base
                            // (795,300).
                            if( w1 > mPicWidth){
                                w1 = mPicWidth - 5.0f;
                                x4 = w1 - angleLength;
                                x5 = x4;
                            }

                            ((MeasureAngle) CURRENT_LINE).setBasePoint(new PointF(x5, y5));
                            ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(x4, y4));
                            ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(w1, h1));
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureAngle) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            CURRENT_LINE = null;
                            mCurrentToolType = 101;
                            mState = 203;
                            break;
                        case 406:
                            invalidate();
                            break;
                    }

                } else if (mCurrentToolType == 107) {
                    switch (mState) {
                        // Adds a voice mark at the tap and returns to tool 101. The mark's url is
                        // filled from voiceUrl the first time it is drawn.
                        case 203:
                            mState = 203;
                            CURRENT_LINE = new MeasureVoiceBean();
                            ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(currentPoint);
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            CURRENT_LINE = null;
                            mCurrentToolType = 101;
                            mState = 203;
                            break;
                        default:

                            invalidate();
                            CURRENT_LINE = null;
                            mCurrentToolType = 101;
                            mState = 203;
                            break;


                    }

                } else if (mCurrentToolType == 103) {
                    switch (mState) {
                        case 203:
                            mState = 203;
                            CURRENT_LINE = new MeasureLineCircleBean();
                            // A new arc base is 400 units wide and ends at the tap; taps at x 410
                            // or less use the fixed span from 10 to 410. The end sits 1 unit above
                            // the start and the guide 200 above the middle, so the base is never
                            // exactly horizontal or vertical when created.
                            if (currentPoint.x > 410) {
                                ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(currentPoint.x - 400, currentPoint.y));
                                ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(currentPoint.x, currentPoint.y - 1));
                                ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(currentPoint.x - 200, currentPoint.y - 200));

                            } else {
                                ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(10, currentPoint.y));
                                ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(410, currentPoint.y - 1));
                                ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(210, currentPoint.y - 200));

                            }
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            CURRENT_LINE = null;
                            mCurrentToolType = 101;
                            mState = 203;
                            break;
                        case 205:

                            invalidate();
                            break;


                    }

                } else if (mCurrentToolType == 106) {
                    switch (mState) {
                        // Fast rectangle: the first tap sets all four points to the tap and moves
                        // to 201, where onMoveEvent drags the opposite corner.
                        case 203:
                            mState = 201;
                            CURRENT_LINE = new MeasureFastBean();
                            ((MeasureFastBean) CURRENT_LINE).setStartPoint(currentPoint);
                            ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(currentPoint);
                            ((MeasureFastBean) CURRENT_LINE).setEndPoint(currentPoint);
                            ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(currentPoint);
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureFastBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            break;
                        case 201:
                            // The second tap fixes the corner: end (tap x, start y) and guide
                            // (start x, tap y). Example: start (0,0) and tap (100,50) give end
                            // (100,0) and guide (0,50).
                            mState = 202;
                            //切换成一个直角旁边写高的状态 , 在移动的时候横向右移动就够了
                            PointF startPoint1 = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                            PointF endPoint = new PointF(currentPoint.x, startPoint1.y);
                            ((MeasureFastBean) CURRENT_LINE).setEndPoint(endPoint);

                            ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(startPoint1);
                            PointF guidePoint2End = new PointF(startPoint1.x, currentPoint.y);
                            ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(guidePoint2End);
                            ((MeasureFastBean) CURRENT_LINE).setState(mState);

                            invalidate();
                            showCancel();
                            showRedraw();
                            break;
                        // The third tap replaces the rectangle with two committed measure lines at
                        // 208, one along each edge from the start, and returns to tool 101.
                        case 202:
                            //替换为两条测量线
                            PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                            PointF endPoint1 = ((MeasureFastBean) CURRENT_LINE).getEndPoint();
                            PointF startPoint2 = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                            PointF guidePoint2End2 = ((MeasureFastBean) CURRENT_LINE).getGuidePoint2End();
                            lines.remove(CURRENT_LINE);
                            CURRENT_LINE = null;
                            isEditable = false;

                            CURRENT_LINE = new MeasureLineBean();
                            MeasureLineBean mLine = new MeasureLineBean();
                            mCurrentToolType = 101;
                            mState = 208;
                            ((MeasureLineBean) CURRENT_LINE).setStartPoint(startPoint);
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(endPoint1);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(startPoint);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(endPoint1);
                            mLine.setStartPoint(startPoint2);
                            mLine.setEndPoint(guidePoint2End2);
                            mLine.setGuidPoint2Start(startPoint2);
                            mLine.setGuidePoint2End(guidePoint2End2);
                            CURRENT_LINE.setColor(mUnEditColor);
                            mLine.setColor(mUnEditColor);
                            ((MeasureLineBean) CURRENT_LINE).setState(mState);
                            mLine.setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            mLine.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(mLine);

                            invalidate();
                            mState = 203;
                            CURRENT_LINE = null;
                            showCancel();
                            showRedraw();
                            break;
                    }

                }
            }
        }
    }

    /**
     * Cancel is shown only while an item is current; when nothing is current, delete is hidden as
     * well.
     */
    private void showCancel(){
        if(CURRENT_LINE != null){ //存在数据才可以显示
            if(inputActionListener != null){
                inputActionListener.showCancel(true);
            }
        }else{
            if(inputActionListener != null){
                inputActionListener.showCancel(false);
                inputActionListener.showDelete(false);
            }
        }
    }

    private void showRedraw(){
        if(CURRENT_LINE != null){
            if(inputActionListener != null){
                inputActionListener.showRedraw(true);
            }
        }else{
            if(inputActionListener != null){
                inputActionListener.showRedraw(false);
            }
        }
    }

    /**
     * Tells the host whether a voice mark is current, together with voiceUrl.
     */
    private void showPalyVideo(){
        if(CURRENT_LINE != null){
            if(inputActionListener != null){
                inputActionListener.showStartVideo(true,voiceUrl);
            }
        }else{
            if(inputActionListener != null){
                inputActionListener.showStartVideo(false,voiceUrl);
            }
        }
    }

    /**
     * 沿起点到终点的方向，计算终点向外延伸 px 距离后的点
     */
    private PointF caculate(PointF start,PointF end,float px){
        /**
         * 与Y轴平行的情况下
         */
        if(start.x == end.x){
            if (end.y - start.y > 0){
                return  new PointF(end.x,end.y + px);
            }else{
                return  new PointF(end.x,end.y - px);
            }
        }else if(start.y == end.y){
            if (end.x - start.x > 0){
                return  new PointF(end.x + px,end.y);
            }else{
                return  new PointF(end.x - px,end.y);
            }
        }
        float k = (end.y - start.y) / (end.x - start.x);
        float b = start.y - start.x * k;

        double sin = Math.abs((end.y - start.y) / (end.x - start.x));
        double result = Math.atan(sin);
        float targetY;
        if (end.y - start.y > 0){
            targetY  = (float)(end.y + Math.sin(result) * px);
        }else{
            targetY  = (float)(end.y - Math.sin(result) * px);
        }
        float targetX = (targetY - b) / k;
        return new PointF(targetX,targetY);
    }

    /**
     * 根据落点判断当前测量项被选中的部位，返回对应的编辑状态
     */
    private int getEditState(PointF point, IMeasureItem currentItem){
        // While a line end is being dragged, any tap returns 203, which ends the drag. Otherwise
        // the start handle is tested first, then the end handle, then the value box.
        if(currentItem.getType() == 101){ //线
            MeasureLineBean lineItem = (MeasureLineBean)currentItem;
            if(lineItem.getState() != 206 && lineItem.getState() != 207){
                PointF start = lineItem.getStartPoint();
                PointF end = lineItem.getEndPoint();
                Region textRegion = lineItem.getTextRegion();
                Path startPath = new Path();
                // A circle of 70 × mScale is tested through its bounding square. At mScale 0.5, a
                // tap counts within 35 units on each axis of the point.
                startPath.addCircle(start.x,start.y, 70 * mScale,Path.Direction.CCW);
                Path endPath = new Path();
                endPath.addCircle(end.x,end.y,70 * mScale,Path.Direction.CCW);
                RectF rectF = new RectF();
                startPath.computeBounds(rectF,true);
                if(rectF.contains(point.x,point.y)){
                    return 206;
                }
                endPath.computeBounds(rectF,true);
                if(rectF.contains(point.x,point.y)){
                    return 207;
                }
                if(textRegion.contains((int)point.x,(int)point.y)){
                    return 208;
                }
            }
            return 203;
        }else if(currentItem.getType() == 102){ //角度
            MeasureAngle lineItem = (MeasureAngle) currentItem;
            if(lineItem.getState() == 403 || lineItem.getState() == 402 || lineItem.getState() == 401){
                return 404;
            }
            PointF start = lineItem.getStartPoint();
            PointF end = lineItem.getEndPoint();
            PointF base = lineItem.getBasePoint();
            Path startPath = new Path();
            startPath.addCircle(start.x,start.y, 70 * mScale,Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(end.x,end.y,70 * mScale,Path.Direction.CCW);
            Path basePath = new Path();
            basePath.addCircle(base.x,base.y,70 * mScale,Path.Direction.CCW);
            List<Region> regions = lineItem.getSelectRegions();
            Region textRegion = null;
            if(regions != null && regions.size() > 0){
                textRegion = regions.get(0);
            }
            RectF rectF = new RectF();
            startPath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 401;
            }
            endPath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 402;
            }
            basePath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 403;
            }
            if(textRegion != null && textRegion.contains((int)point.x,(int)point.y)){
                return 405;
            }
            return 404;
        }else if(currentItem.getType() == 104) { //文字
            // A text in 301 returns 302 for any tap. Otherwise the move handle is tested, with a
            // 70 × mScale circle in mouse mode or the box of half sizes movex and movey in touch
            // mode. The stored region then gives 303, and anything else 302.
            MeasureText textItem = (MeasureText) currentItem;
            if(textItem.getState() == 301){
                return 302;
            }
            Path path = new Path();
            PointF middlePoint = textItem.getMovePoint();
            if(isMouse){
                path.addCircle(middlePoint.x,middlePoint.y, 70 * mScale,Path.Direction.CCW);
            }else{
                int mWidth = textItem.getMovex();
                int mHeight = textItem.getMovey();
                path.moveTo(middlePoint.x - mWidth,middlePoint.y - mHeight);
                path.lineTo(middlePoint.x - mWidth,middlePoint.y + mHeight);
                path.lineTo(middlePoint.x + mWidth,middlePoint.y + mHeight);
                path.close();
            }
            RectF rectF = new RectF();
            path.computeBounds(rectF,true);
            if(isMouse){
                if(rectF.contains(point.x,point.y)){
                    return 301;
                }
            }else{
                // In touch mode, a set isEditable also counts as a handle hit.
                if(rectF.contains(point.x,point.y) || isEditable){
                    return 301;
                }
            }
            List<Region> regions = textItem.getSelectRegions();
            Region region = null;
            if(regions != null && regions.size() > 0){
                region = regions.get(0);
            }
            if(region != null && region.contains((int)point.x,(int)point.y)){
                return 303;
            }
            return 302;
        }else if(currentItem.getType() == 105){ //拆分文字
            // Works like text: 301 gives 302, the handle circle gives 301, the box gives 303 and
            // anything else 302.
            MeasureChaiText textItem = (MeasureChaiText) currentItem;
            if(textItem.getState() == 301){
                return 302;
            }
            PointF middlePoint = textItem.getMovePoint();
            Path path = new Path();
            path.addCircle(middlePoint.x,middlePoint.y, 70 * mScale,Path.Direction.CCW);
            RectF rectF = new RectF();
            path.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 301;
            }
            List<Region> regions = textItem.getSelectRegions();
            Region region = null;
            if(regions != null && regions.size() > 0){
                region = regions.get(0);
            }
            if(region != null && region.contains((int)point.x,(int)point.y)){
                return 303;
            }
            return 302;
        }else if(currentItem.getType() == 103){ //圆弧
            // While an arc point is dragged, any tap returns 203. Otherwise the start, end and
            // guide handles are tested before the value box.
            MeasureLineCircleBean lineItem = (MeasureLineCircleBean)currentItem;
            if(lineItem.getState() == 206 || lineItem.getState() == 207 || lineItem.getState() == 210){
                return 203;
            }
            PointF start = lineItem.getStartPoint();
            PointF end = lineItem.getEndPoint();
            PointF guide = lineItem.getGuidePoint2End();
            Region textRegion = lineItem.getTextRegion();
            Path startPath = new Path();
            startPath.addCircle(start.x,start.y, 70 * mScale,Path.Direction.CCW);
            Path endPath = new Path();
            endPath.addCircle(end.x,end.y,70 * mScale,Path.Direction.CCW);
            Path guidePath = new Path();
            guidePath.addCircle(guide.x,guide.y,70 * mScale,Path.Direction.CCW);
            RectF rectF = new RectF();
            startPath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 206;
            }
            endPath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 207;
            }
            guidePath.computeBounds(rectF,true);
            if(rectF.contains(point.x,point.y)){
                return 210;
            }
            if(textRegion.contains((int)point.x,(int)point.y)){
                return 208;
            }
            return 203;
        }
        // Any other type, voice marks included, returns 0.
        return 0;
    }

    // =========================================================================
    // 触摸事件处理的相关方法 ===start
    // =========================================================================
    /**
     * 处理移动事件，根据当前状态更新测量项的点
     */
    public void onMoveEvent(float x, float y){
        // Screen coordinates are clamped to 10 pixels inside the picture's on-screen rectangle
        // before conversion.
        if(x < mParentLeft){
            x = mParentLeft +  10;
        }
        if(y < mParentTop){
            y = mParentTop + 10;
        }
        if(x > (mParentLeft +  mPicWidth * mScale)){
            x =  mParentLeft +  mPicWidth * mScale - 10;
        }
        if(y > (mParentTop +  mPicHeight * mScale) ){
            y =  mParentTop +  mPicHeight * mScale - 10;
        }
        // Example: mParentLeft 20, mScale 0.5 and x 220 give (220 − 20) / 0.5 = 400 units.
        PointF point = new PointF((x - mParentLeft)/mScale,(y -mParentTop)/mScale);

        if(isEditable){//如果是可编辑状态
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String time = sdf.format(new Date());
            // Every move while editing refreshes the item's timestamp.
            CURRENT_LINE.setTime(time);

            if(CURRENT_LINE.getType() == 101) {

                // Dragging the start keeps the guide offset: guide start = new start + (guide end
                // − end).
                if(mState == 206){ //拖动开始点
                    (( MeasureLineBean)CURRENT_LINE).setStartPoint(point);
                    PointF endPoint = (( MeasureLineBean)CURRENT_LINE).getEndPoint();
                    PointF gEndPoint = (( MeasureLineBean)CURRENT_LINE).getGuidePoint2End();
                    (( MeasureLineBean)CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(point,endPoint,gEndPoint));

                }else if(mState == 207){
                    (( MeasureLineBean)CURRENT_LINE).setEndPoint(point);
                    // Dragging the end works the same way: guide end = new end + (guide start −
                    // start).
                    PointF StartPoint = (( MeasureLineBean)CURRENT_LINE).getStartPoint();
                    (( MeasureLineBean)CURRENT_LINE).setGuidePoint2End(getGuidePointByEndPoint(StartPoint,point,(( MeasureLineBean)CURRENT_LINE).getGuidPoint2Start()));

                }
            }else if(CURRENT_LINE.getType() == 104){

                // The middle point takes the finger's x, and its y shifts by the finger's y minus
                // the handle's y. For plain text the handle is the middle itself, so the text
                // centre follows the finger.
                if(mState == 301){ //拖动文字
                    PointF middlePoint = ((MeasureText) CURRENT_LINE).getMovePoint();
                    PointF textMiddlePoint = ((MeasureText) CURRENT_LINE).getMiddlePoint();
                    if(isMouse){
                        textMiddlePoint = new PointF(point.x,point.y - middlePoint.y + textMiddlePoint.y);
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                    }else{
                        Region region = ((MeasureText) CURRENT_LINE).getTextRegion();
                        if(region != null){
                            // In touch mode the text moves only while a single finger stays inside
                            // its region; otherwise the middle point is kept.
                            if(region.contains((int)point.x,(int)point.y) && !isMoreDown){
                                textMiddlePoint = new PointF(point.x,point.y - middlePoint.y + textMiddlePoint.y);
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                            }else{
                                textMiddlePoint = new PointF(textMiddlePoint.x,textMiddlePoint.y);
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                            }
                        }
                    }
                }
            }else if(CURRENT_LINE.getType() == 105){

                if(mState == 301){ //拖动文字

                    PointF middlePoint = ((MeasureChaiText) CURRENT_LINE).getMovePoint();
                    PointF textMiddlePoint = ((MeasureChaiText) CURRENT_LINE).getMiddlePoint();
                    textMiddlePoint = new PointF(point.x,point.y - middlePoint.y + textMiddlePoint.y);
                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                }else if(mState == 304){ //拖动文字方框方法
                    /**
                     * 锁定左上角点
                     */
                    PointF leftTop = ((MeasureChaiText) CURRENT_LINE).getLeftTopPoint();
                    PointF leftBottom = ((MeasureChaiText) CURRENT_LINE).getLeftBottomPoint();
                    PointF rightTop = ((MeasureChaiText) CURRENT_LINE).getRightTopPoint();
                    PointF rightBottom = ((MeasureChaiText) CURRENT_LINE).getRightBottomPoint();

                    if(point.x > leftTop.x){
                        /**
                         * 根据left top  点与中间右下角的点 计算方程
                         */
                        float k = (leftTop.y - rightBottom.y) / (leftTop.x - rightBottom.x);
                        float b = leftTop.y - leftTop.x * k; //b=y-kx
                        PointF dragBottomRightPoint = new PointF(point.x,k * point.x + b);
                        PointF dragLeftBottomPoint =  new PointF(leftTop.x,k * point.x + b);
                        PointF dragTopRightPoint = new PointF(point.x,leftTop.y);
                        ((MeasureChaiText) CURRENT_LINE).setLeftTopPoint(leftTop);
                        ((MeasureChaiText) CURRENT_LINE).setLeftBottomPoint(dragLeftBottomPoint);
                        ((MeasureChaiText) CURRENT_LINE).setRightTopPoint(dragTopRightPoint);
                        ((MeasureChaiText) CURRENT_LINE).setRightBottomPoint(dragBottomRightPoint);

                        PointF textMiddlePoint = new PointF((leftTop.x + rightBottom.x) / 2,(leftTop.y + rightBottom.y) / 2);
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(textMiddlePoint);
                    }
                }
            }else if (CURRENT_LINE.getType() == 102){
                if(mState == 403){ //拖动角度
                    PointF startPoint = (( MeasureAngle)CURRENT_LINE).getStartPoint();
                    PointF endPoint = (( MeasureAngle)CURRENT_LINE).getEndPoint();
                    // Dragging the base moves the whole angle by the base's displacement.
                    PointF basePoint = (( MeasureAngle)CURRENT_LINE).getBasePoint();
                    float distanceX = point.x - basePoint.x;
                    float disatncY = point.y - basePoint.y;
                    (( MeasureAngle)CURRENT_LINE).setStartPoint(new PointF( startPoint.x + distanceX, startPoint.y + disatncY));
                    (( MeasureAngle)CURRENT_LINE).setEndPoint(new PointF( endPoint.x + distanceX, endPoint.y + disatncY));
                    (( MeasureAngle)CURRENT_LINE).setBasePoint(point);
                }else if(mState == 402){ //拖动终点
                    (( MeasureAngle)CURRENT_LINE).setEndPoint(point);
                    PointF basePoint = (( MeasureAngle)CURRENT_LINE).getBasePoint();
                    // Dragging the end moves the start along its own leg to the same distance from
                    // the base, so both legs stay equal in length.
                    float distance = getDistanceBetween(point,basePoint);
                    PointF startPoint = (( MeasureAngle)CURRENT_LINE).getStartPoint();
                    PointF mathStartPoint = getNewPointByDistance(basePoint,startPoint,distance);
                    (( MeasureAngle)CURRENT_LINE).setStartPoint(mathStartPoint);

                }else if(mState == 401){ //拖动起始点
                    (( MeasureAngle)CURRENT_LINE).setStartPoint(point);
                    PointF basePoint = (( MeasureAngle)CURRENT_LINE).getBasePoint();
                    // Dragging the start moves the end along its leg in the same way.
                    float distance = getDistanceBetween(point,basePoint);
                    PointF endPoint = (( MeasureAngle)CURRENT_LINE).getEndPoint();
                    PointF mathEndPoint = getNewPointByDistance(basePoint,endPoint,distance);
                    (( MeasureAngle)CURRENT_LINE).setEndPoint(mathEndPoint);
                }
            }else if(CURRENT_LINE.getType() == 103){
                if(mState == 206){ //拖动开始点
                    (( MeasureLineCircleBean)CURRENT_LINE).setStartPoint(point);

                }else if(mState == 207){ //拖动结束点
                    (( MeasureLineCircleBean)CURRENT_LINE).setEndPoint(point);

                }else if(mState == 210){ //拖动引导点
                    // Guide drag: the guide becomes the point where the base's perpendicular
                    // bisector meets the line through the finger parallel to the base. An
                    // axis-aligned base uses the middle's coordinate directly.
                    PointF guidePoint = new PointF();
                    PointF start = (( MeasureLineCircleBean)CURRENT_LINE).getStartPoint();
                    PointF end = (( MeasureLineCircleBean)CURRENT_LINE).getEndPoint();
                    PointF center = getCenterPoint(start,end);
                    if(start.x == end.x){ //与y轴平行
                        guidePoint.x = point.x;
                        guidePoint.y = center.y;
                    }else if(start.y == end.y){ //与x轴平行
                        guidePoint.x = center.x;
                        guidePoint.y = point.y;
                    }else{
                        float k = (end.y - start.y) / (end.x - start.x);
                        float b = center.y + center.x / k;
                        float b1 = point.y - point.x * k;
                        // From k·x + b1 = −x / k + b it follows that x = k(b − b1) / (k² + 1).
                        guidePoint.x = k * (b - b1) / (k * k + 1);
                        guidePoint.y = k * guidePoint.x + b1;
                    }
                    (( MeasureLineCircleBean)CURRENT_LINE).setGuidePoint2End(guidePoint);

                }
            }else if(CURRENT_LINE.getType() == 107){
                (( MeasureVoiceBean)CURRENT_LINE).setStartPoint(point);
            }
            invalidate();
        }else{
            //如果是不可以编辑状态，根据当前选中的工具类型绘制相关图形
            // point 为落点所处的平面坐标
            if(mCurrentToolType == 101) { //绘制线
                // While a line is placed in 202, the end and guide end follow the finger. The
                // guide start then works out to the start itself, so the guide lies on the line.
                if(mState == 202){
                    (( MeasureLineBean)CURRENT_LINE).setEndPoint(point);
                    (( MeasureLineBean)CURRENT_LINE).setGuidePoint2End(point);
                    PointF StartPoint = (( MeasureLineBean)CURRENT_LINE).getStartPoint();
                    PointF endPoint = (( MeasureLineBean)CURRENT_LINE).getEndPoint();
                    PointF gEndPoint = (( MeasureLineBean)CURRENT_LINE).getGuidePoint2End();
                    (( MeasureLineBean)CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(StartPoint,endPoint,gEndPoint));

                }
            }else if(mCurrentToolType == 103){
                if(mState == 201){
                    (( MeasureLineCircleBean)CURRENT_LINE).setEndPoint(point);
                }
            }else if(mCurrentToolType == 106){
                // While a fast rectangle is placed, the end follows the finger's x along the
                // start's row and the guide follows the finger's y along the start's column.
                if(mState == 201){
                    PointF startPoint = (( MeasureFastBean)CURRENT_LINE).getStartPoint();
                    (( MeasureFastBean)CURRENT_LINE).setEndPoint(new PointF(point.x,startPoint.y));
                    (( MeasureFastBean)CURRENT_LINE).setGuidPoint2Start(startPoint);
                    (( MeasureFastBean)CURRENT_LINE).setGuidePoint2End(new PointF(startPoint.x,point.y));
                }
            }
            // A redraw is requested on every move, even when no branch above matched.
            invalidate();
        }
    }

    /**
     * Returns the point at distance from startP toward endP; a non-positive distance or a
     * coincident endP returns endP. Example: startP (0,0), endP (3,−4) and distance 10 give
     * offsets of 6 and 8 and the point (6,−8).
     */
    private PointF getNewPointByDistance(PointF startP, PointF endP, float distance) {
        if (distance <= 0) return endP;

        float k = getRatio(startP.x, startP.y, endP.x, endP.y);
        if (k == 0) {
            if (startP.x == endP.x) {
                if (startP.y > endP.y) {  //朝上
                    return (new PointF(startP.x, startP.y-distance));
                } else if (startP.y < endP.y) { //朝下
                    return (new PointF(startP.x, startP.y+distance));
                }
            } else if (startP.y == endP.y) {
                if (startP.x > endP.x) {  //朝左
                    return (new PointF(startP.x-distance, startP.y));
                } else if (startP.x < endP.x) { //朝右
                    return (new PointF(startP.x+distance, startP.y));
                }
            }
        } else {
            double degress = Math.abs(Math.atan(k));
            float xOffset = (float) (distance * Math.cos(degress));
            float yOffset = (float) (distance * Math.sin(degress));
            if (startP.x > endP.x) {
                if (startP.y > endP.y) {
                    return (new PointF(startP.x-xOffset, startP.y-yOffset));
                } else {
                    return (new PointF(startP.x-xOffset, startP.y+yOffset));
                }

            } else {
                if (startP.y > endP.y) {
                    return (new PointF(startP.x+xOffset, startP.y-yOffset));
                } else {
                    return (new PointF(startP.x+xOffset, startP.y+yOffset));
                }
            }
        }
        return endP;
    }

    /**
     * Shifts insideStart by the offset from insideEnd to outsideStart: start (0,0), end (100,0)
     * and (100,−30) give (0,−30).
     */
    private PointF getGuidePointByStartPoint(PointF insideStart, PointF insideEnd, PointF outsideStart) {
        PointF insideGuide = new PointF();
        float offsetX = outsideStart.x - insideEnd.x;
        float offsetY = outsideStart.y - insideEnd.y;
        insideGuide.x = insideStart.x + offsetX;
        insideGuide.y = insideStart.y + offsetY;
        return insideGuide;
    }

    /**
     * Shifts insideEnd by the offset from insideStart to outsideEnd: start (0,0), end (100,0) and
     * (0,−30) give (100,−30).
     */
    private PointF getGuidePointByEndPoint(PointF insideStart, PointF insideEnd, PointF outsideEnd) {
        PointF guideEnd = new PointF();
        float offsetX = outsideEnd.x - insideStart.x;
        float offsetY= outsideEnd.y - insideStart.y;
        guideEnd.x = insideEnd.x + offsetX;
        guideEnd.y = insideEnd.y + offsetY;
        return guideEnd;
    }

    /**
     * Returns the first item in lines with a stored region holding the point, with coordinates
     * truncated to ints, and sets mState to that type's selection state. Arcs leave mState
     * unchanged. Returns null when lines is empty or CURRENT_LINE is set.
     */
    private IMeasureItem getSelectedMeasuredLine(PointF p) {
        if (lines == null || lines.size() == 0) return null;
        if (CURRENT_LINE != null) return null;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem line = lines.get(i);
            List<Region> regions = line.getSelectRegions();
            if (regions != null && regions.size()>0) {
                for (int j = 0; j < regions.size(); j++) {
                    Region region = regions.get(j);
                    if (region!=null && region.contains((int) p.x, (int) p.y)) {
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
                        }
                        return line;
                    }

                }
            }
        }
        return null;
    }

    /**
     * Euclidean distance: (0,0) to (3,4) is 5.
     */
    public float getDistanceBetween(PointF startP, PointF endP) {
        float x = endP.x - startP.x;
        float y = endP.y - startP.y;
        return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    /**
     * A straight segment for a stroke in state 211.
     */
    private void drawDraw(Canvas canvas, MeasureBoardBean line) {
        PointF p1 = line.getStartPoint();
        PointF p2 = line.getEndPoint();
        drawRealLine(canvas, p1, p2, linePaint, line.getColor(), false);
    }


    /**
     * A plain preview line while a measure line has only its start fixed.
     */
    private void drawLine(Canvas canvas, MeasureLineBean line) {
        PointF p1 = line.getStartPoint();
        PointF p2 = line.getEndPoint();
        drawRealLine(canvas, p1, p2, linePaint, line.getColor(), false);
    }

    private void drawLine(Canvas canvas, MeasureLineCircleBean line) {
        PointF p1 = line.getStartPoint();
        PointF p2 = line.getEndPoint();
        drawRealLine(canvas, p1, p2, linePaint, line.getColor(), false);
    }

    /**
     * Draws the two short outer segments, p3 → p1 and p4 → p2, used when a measurement is too
     * short for an inner line. The outline width is updated, but no outline is drawn.
     */
    public void drawRealLineByReverse(Canvas canvas, PointF p1, PointF p2, PointF p3, PointF p4, Paint paint, int color, boolean needShowArrowLength) {
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) otherLinePaint.setStrokeWidth(strokeWidth * mScale);

        //画小的垂直线
        canvas.drawLine(p3.x * mScale, p3.y * mScale, p1.x * mScale, p1.y * mScale, paint);
        canvas.drawLine(p4.x * mScale, p4.y * mScale, p2.x * mScale, p2.y * mScale, paint);
    }

    /**
     * Like drawRealLine, except that only p1 is pulled 3 × lineWidth toward p2 when
     * needShowArrowLength is set.
     */
    public void drawRealMirrorLine(Canvas canvas, PointF p1, PointF p2, Paint paint, int color, boolean needShowArrowLength) {
        float k = getRatio(p1.x, p1.y, p2.x, p2.y);
        if (needShowArrowLength) {
            int offset = 3 * lineWidth;
            if (k == 0) {
                if (p1.x == p2.x) {
                    if (p1.y > p2.y) {  //朝上
                        p1 = new PointF(p1.x, p1.y - offset);
                    } else { //朝下
                        p1 = new PointF(p1.x, p1.y + offset);
                    }
                } else if (p1.y == p2.y) {
                    if (p1.x > p2.x) {  //朝左
                        p1 = new PointF(p1.x - offset, p1.y);
                    } else { //朝右
                        p1 = new PointF(p1.x + offset, p1.y);
                    }
                }
            } else {
                double degress = Math.abs(Math.atan(k));
                float xOffset = (float) (offset * Math.cos(degress));
                float yOffset = (float) (offset * Math.sin(degress));
                if (p1.x > p2.x) {
                    if (p1.y > p2.y) {
                        p1 = new PointF(p1.x - xOffset, p1.y - yOffset);
                    } else {
                        p1 = new PointF(p1.x - xOffset, p1.y + yOffset);
                    }

                } else {
                    if (p1.y > p2.y) {
                        p1 = new PointF(p1.x + xOffset, p1.y - yOffset);
                    } else {
                        p1 = new PointF(p1.x + xOffset, p1.y + yOffset);
                    }
                }
            }
        }
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) otherLinePaint.setStrokeWidth(strokeWidth * mScale);

        if (needStroke) {
            if (k == 0) {
                canvas.drawLine(p1.x * mScale- paint.getStrokeWidth()/2 , p1.y * mScale - paint.getStrokeWidth()/2, p2.x * mScale - paint.getStrokeWidth()/2 , p2.y * mScale - paint.getStrokeWidth()/2, otherLinePaint);
                canvas.drawLine(p1.x * mScale + paint.getStrokeWidth()/2 , p1.y * mScale + paint.getStrokeWidth()/2, p2.x * mScale + paint.getStrokeWidth()/2, p2.y * mScale + paint.getStrokeWidth()/2, otherLinePaint);
            } else {
                double degress = Math.abs(Math.atan(k));
                double xOffset = (Math.cos(degress) * paint.getStrokeWidth() / 2) ;
                double yOffset = (Math.sin(degress) * paint.getStrokeWidth() / 2) ;
                if (k > 0) {
                    canvas.drawLine((float) (p1.x * mScale - yOffset), (float) (p1.y * mScale + xOffset), (float) (p2.x * mScale - yOffset), (float) (p2.y * mScale + xOffset), otherLinePaint);
                    canvas.drawLine((float) (p1.x * mScale + yOffset), (float) (p1.y * mScale - xOffset), (float) (p2.x * mScale + yOffset), (float) (p2.y * mScale - xOffset), otherLinePaint);
                } else {
                    canvas.drawLine((float) (p1.x * mScale + yOffset), (float) (p1.y * mScale + xOffset), (float) (p2.x * mScale + yOffset), (float) (p2.y * mScale + xOffset), otherLinePaint);
                    canvas.drawLine((float) (p1.x * mScale - yOffset), (float) (p1.y * mScale - xOffset), (float) (p2.x * mScale - yOffset), (float) (p2.y * mScale - xOffset), otherLinePaint);
                }
            }

        }

        canvas.drawLine(p1.x * mScale, p1.y * mScale, p2.x * mScale, p2.y * mScale, paint);
    }

    /**
     * Draws a line with optional outline strokes. With needShowArrowLength, both ends are pulled
     * in by 3 × lineWidth: at width 6, p1 (0,0) and p2 (100,0) become (18,0) and (82,0).
     */
    private void drawRealLine(Canvas canvas, PointF p1, PointF p2, Paint paint, int color, boolean needShowArrowLength) {
        float k = getRatio(p1.x, p1.y, p2.x, p2.y);
        if (needShowArrowLength) {
            int offset = 3 * lineWidth;
            if (k == 0) {
                if (p1.x == p2.x) {
                    if (p1.y > p2.y) {  //朝上
                        p1 = new PointF(p1.x, p1.y - offset);
                        p2 = new PointF(p2.x, p2.y + offset);
                    } else { //朝下
                        p1 = new PointF(p1.x, p1.y + offset);
                        p2 = new PointF(p2.x, p2.y - offset);
                    }
                } else if (p1.y == p2.y) {
                    if (p1.x > p2.x) {  //朝左
                        p1 = new PointF(p1.x - offset, p1.y);
                        p2 = new PointF(p2.x + offset, p2.y);
                    } else { //朝右
                        p1 = new PointF(p1.x + offset, p1.y);
                        p2 = new PointF(p2.x - offset, p2.y);
                    }
                }
            } else {
                double degress = Math.abs(Math.atan(k));
                float xOffset = (float) (offset * Math.cos(degress));
                float yOffset = (float) (offset * Math.sin(degress));
                if (p1.x > p2.x) {
                    if (p1.y > p2.y) {
                        p1 = new PointF(p1.x - xOffset, p1.y - yOffset);
                        p2 = new PointF(p2.x + xOffset, p2.y + yOffset);
                    } else {
                        p1 = new PointF(p1.x - xOffset, p1.y + yOffset);
                        p2 = new PointF(p2.x + xOffset, p2.y - yOffset);
                    }

                } else {
                    if (p1.y > p2.y) {
                        p1 = new PointF(p1.x + xOffset, p1.y - yOffset);
                        p2 = new PointF(p2.x - xOffset, p2.y + yOffset);
                    } else {
                        p1 = new PointF(p1.x + xOffset, p1.y + yOffset);
                        p2 = new PointF(p2.x - xOffset, p2.y - yOffset);
                    }
                }
            }
        }
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) otherLinePaint.setStrokeWidth(strokeWidth * mScale);

        // Outline strokes sit half the stroke width to each side. Axis-aligned lines, for which
        // getRatio returns 0, get a diagonal shift on both axes instead.
        if (needStroke) {
            if (k == 0) {
                canvas.drawLine(p1.x * mScale- paint.getStrokeWidth()/2 , p1.y * mScale - paint.getStrokeWidth()/2, p2.x * mScale - paint.getStrokeWidth()/2 , p2.y * mScale - paint.getStrokeWidth()/2, otherLinePaint);
                canvas.drawLine(p1.x * mScale + paint.getStrokeWidth()/2 , p1.y * mScale + paint.getStrokeWidth()/2, p2.x * mScale + paint.getStrokeWidth()/2, p2.y * mScale + paint.getStrokeWidth()/2, otherLinePaint);
            } else {
                double degress = Math.abs(Math.atan(k));
                double xOffset = (Math.cos(degress) * paint.getStrokeWidth() / 2) ;
                double yOffset = (Math.sin(degress) * paint.getStrokeWidth() / 2) ;
                if (k > 0) {
                    canvas.drawLine((float) (p1.x * mScale - yOffset), (float) (p1.y * mScale + xOffset), (float) (p2.x * mScale - yOffset), (float) (p2.y * mScale + xOffset), otherLinePaint);
                    canvas.drawLine((float) (p1.x * mScale + yOffset), (float) (p1.y * mScale - xOffset), (float) (p2.x * mScale + yOffset), (float) (p2.y * mScale - xOffset), otherLinePaint);
                } else {
                    canvas.drawLine((float) (p1.x * mScale + yOffset), (float) (p1.y * mScale + xOffset), (float) (p2.x * mScale + yOffset), (float) (p2.y * mScale + xOffset), otherLinePaint);
                    canvas.drawLine((float) (p1.x * mScale - yOffset), (float) (p1.y * mScale - xOffset), (float) (p2.x * mScale - yOffset), (float) (p2.y * mScale - xOffset), otherLinePaint);
                }
            }

        }

        canvas.drawLine(p1.x * mScale, p1.y * mScale, p2.x * mScale, p2.y * mScale, paint);
    }

    /**
     * Draws a copy of the stroke's path, so the stored path is not changed. With mScType 1, a
     * relative move by the scaled start point is added first. The path is already in view pixels.
     */
    private void drawRealLine11(Canvas canvas, PointF p1, PointF p2, Paint paint, MeasureBoardBean bean) {
        Path path = new Path(bean.getPath());

        if(mScType == 1) {
            path.rMoveTo(p1.x * mScale, p1.y * mScale);
        }

        canvas.drawPath(path,mDrawPaint);
    }

    /**
     * Returns the board's own list, so changes made through it change what is drawn.
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return lines;
    }

    public List<IMeasureItem> getAllMeasureBeansDraw() {
        // Drops freehand strokes whose start and end lie within 10 units of each other
        if (drawLines != null && drawLines.size() > 0) {
            // Only type-100 entries are checked, and the index steps back after each removal so
            // the next entry is not skipped.
            for (int i =0;i<drawLines.size();i++) {
                if(drawLines.get(i).getType() == 100) {

                    MeasureBoardBean linebean = (MeasureBoardBean)drawLines.get(i);
                    if(  (Math.abs(linebean.getStartPoint().x - linebean.getEndPoint().x) < 10 && Math.abs(linebean.getStartPoint().y - linebean.getEndPoint().y) < 10)) {
                        drawLines.remove(i);
                        i--;
                    }
                }
            }
        }
        return drawLines;
    }

    /**
     * Copies the given items into lines only when there is at least one. Null or empty input keeps
     * the current items and returns false.
     */
    public boolean updateLines(List<IMeasureItem> lines) {
        if (lines != null && lines.size() > 0) {
            this.lines.clear();
            this.lines.addAll(lines);
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Drops the current freehand stroke and resets to 203.
     */
    public void cancelLineDraw() {
        drawLines.remove(CURRENT_LINE);
        mState = 203;
        this.isEditable = false;
        CURRENT_LINE = null;
        invalidate();
        showCancel();
    }

    /**
     * Outside edit mode the current item is removed from lines, unless it is a text that already
     * has words. Otherwise it is kept but set back to non-editable, with its idle state and
     * colour. A null item or an unlisted type does nothing.
     */
    public void cancelLine() {
        if (CURRENT_LINE != null) {
            // The arc, fast and voice branches also reset the tool to 101.
            if (CURRENT_LINE.getType() == 103) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                mCurrentToolType = 101;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {
                // A new text without content is removed; a text with content, or one being edited,
                // is kept at 302.
                if (!isEditable && TextUtils.isEmpty(((MeasureText) CURRENT_LINE).getMeasureText())) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureText) CURRENT_LINE).setState(302);
                }
                mState = 203;
                this.isEditable = false;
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
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();


            } else if (CURRENT_LINE.getType() == 101) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 102) {
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                } else {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if(CURRENT_LINE.getType() == 106) {
                // A fast rectangle still being placed is removed from lines.
                if (!isEditable) {
                    lines.remove(CURRENT_LINE);
                }
                mState = 203;
                mCurrentToolType = 101;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if(CURRENT_LINE.getType() == 107) {
                mState = 203;
                mCurrentToolType = 101;
                this.isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                showPalyVideo();
            }
        }
    }


    /**
     * 删除当前线段
     */
    public void deleteLine() {
        // With nothing current, only the host buttons are reset.
        if (CURRENT_LINE == null) {
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            return;
        }

        // Voice mark numbers above the deleted line's number move down by one. Unmarked lines keep
        // 0.
        int inputId = 10000;
        int inputIds = 10000;
        boolean isRemove = false;
        boolean isOneNum = false;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem measureItem = lines.get(i);
            if (measureItem.getType() == 101) {
                MeasureLineBean lineBean = (MeasureLineBean) measureItem;
                if (lineBean.getMarkVoiceNum() == 1) {
                    inputIds = i;
                }
                if (measureItem == CURRENT_LINE) {

                    if (((MeasureLineBean) measureItem).getMarkVoiceNum() != 0) {
                        mVoiceNum--;
                        if (((MeasureLineBean) measureItem).getMarkVoiceNum() > 1) {
                            inputId = i;
                            isRemove = true;
                            isOneNum = true;
                        } else {
                            inputId = i;
                            isRemove = true;
                        }
                    } else {
                        inputId = i;
                    }
                }
                if (measureItem != CURRENT_LINE && CURRENT_LINE.getType() == 101) {
                    int deletedNum = ((MeasureLineBean) CURRENT_LINE).getMarkVoiceNum();
                    if (deletedNum != 0 && lineBean.getMarkVoiceNum() > deletedNum) {
                        lineBean.setMarkVoiceNum(lineBean.getMarkVoiceNum() - 1); // 重新标记视频录音按钮序号
                    }
                }
            }
        }
        // 0x70 is 112, the same value the other voice checks use.
        if (measureType == 0x70) {
            voiceLines.remove(CURRENT_LINE);
        }

        // Clears the text-edit flag and posts the matching event, as drawMeasureTextValue does.
        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", Boolean.valueOf(true)));
        }

        // Removal happens for every tool type. The state reset below depends on the tool type.
        lines.remove(CURRENT_LINE);
        // After removal, the start state follows the current tool, as in changeTool.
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
            // 在清空当前线之前读取其测量值
            if (CURRENT_LINE instanceof MeasureLineCircleBean) {
                MeasureLineCircleBean circleBean = (MeasureLineCircleBean) CURRENT_LINE;
                circleBean.getMeasureValue();
            }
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
     * 画引导线
     *
     * @param canvas
     * @param startPoint
     * @param endPoint
     * @param leftTopPoint
     * @param rightBottomPoint
     * @param rectPaint
     * @param arrowPaint
     * @param strokeColor
     */
    public void drawGuide(Canvas canvas, PointF startPoint, PointF endPoint,
                          PointF leftTopPoint, PointF rightBottomPoint, Paint rectPaint, Paint arrowPaint, int strokeColor) {

        // The two offset legs run from each measured end to its guide end.
        drawRealGuideLine(canvas, startPoint, leftTopPoint, rectPaint, strokeColor);
        drawRealGuideLine(canvas, endPoint, rightBottomPoint, rectPaint, strokeColor);

        // When the measured ends are closer than lineWidth × 24 (144 units at width 6), the arrows
        // are drawn outside the guide ends, pointing inward, with short outer tails. Example:
        // guide (0,0)–(100,0) gives tails from −36 to −72 and from 136 to 172, with arrow tips at
        // 0 and 100.
        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {//两点之间距离过小，则只画一条线
            float ratio = getRatio(leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y);
            int smallLineWidth = lineWidth * 6;//外引导线长度
            PointF newLeftTopPoint, newLeftBottomPoint, newRightTopPoint, newRightBottomPoint;
            if (ratio == 0) {//水平或者垂直的两点间出现问题
                if (leftTopPoint.x == rightBottomPoint.x) {//垂直的两点
                    if (leftTopPoint.y > rightBottomPoint.y) {//由下往上画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y - smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y - smallLineWidth * 2);
                    } else {//由上往下画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y + smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y + smallLineWidth * 2);
                    }
                } else if (leftTopPoint.y == rightBottomPoint.y) {//水平的两点
                    if (leftTopPoint.x > rightBottomPoint.x) {//向左出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x + smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x - smallLineWidth * 2, rightBottomPoint.y);
                    } else {//向右出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x - smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x + smallLineWidth * 2, rightBottomPoint.y);
                    }
                } else {
                    newLeftTopPoint = null;
                    newRightBottomPoint = null;
                    newLeftBottomPoint = null;
                    newRightTopPoint = null;
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));//弧度制
                double angleA = Math.cos(angle) * smallLineWidth;
                double angleB = Math.sin(angle) * smallLineWidth;
                float offsetX = (float) angleA;
                float offsetY = (float) angleB;
                float offsetOutX = (float) (Math.cos(angle) * smallLineWidth);
                float offsetOutY = (float) (Math.sin(angle) * smallLineWidth);
                if (leftTopPoint.x > rightBottomPoint.x) {//从上往下，向左出两条线，或者从下往上，向左出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                } else {//从下往上，向右出两条线，或者从上往下，向右出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                }
            }
            // p3 → p1 and p4 → p2 are the two outer tails.
            drawRealLineByReverse(canvas, newLeftBottomPoint, newRightTopPoint, newLeftTopPoint, newRightBottomPoint, rectPaint, strokeColor, true);
            drawArrow(canvas, newLeftTopPoint.x, newLeftTopPoint.y, leftTopPoint.x, leftTopPoint.y, arrowPaint, strokeColor);//按照顺时针的方向去画三角形
            drawArrow(canvas, newRightBottomPoint.x, newRightBottomPoint.y, rightBottomPoint.x, rightBottomPoint.y, arrowPaint, strokeColor);
        } else {
            // Otherwise the guide is drawn shortened at both ends, with outward arrows whose tips
            // touch the guide ends.
            drawRealLine(canvas, leftTopPoint, rightBottomPoint, rectPaint, strokeColor, true);
            drawArrow(canvas, leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y, arrowPaint, strokeColor);//绘制箭头
            drawArrow(canvas, rightBottomPoint.x, rightBottomPoint.y, leftTopPoint.x, leftTopPoint.y, arrowPaint, strokeColor);
        }

    }


    /**
     * 画引导线，白板模式下不画箭头
     *
     * @param canvas           canvas
     * @param startPoint       起点
     * @param endPoint         终点
     * @param leftTopPoint     起点引导点
     * @param rightBottomPoint 终点引导点
     * @param rectPaint        粗线画笔
     * @param arrowPaint       箭头画笔
     * @param strokeColor      颜色
     * @param isShowBoard      是否显示白板
     */
    public void drawGuideDraw(Canvas canvas, PointF startPoint, PointF endPoint,
                      PointF leftTopPoint, PointF rightBottomPoint, Paint rectPaint, Paint arrowPaint, int strokeColor, boolean isShowBoard) {

        // Same geometry as drawGuide; isShowBoard only removes the arrows.
        drawRealGuideLine(canvas, startPoint, leftTopPoint, rectPaint, strokeColor);
        drawRealGuideLine(canvas, endPoint, rightBottomPoint, rectPaint, strokeColor);

        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {//两点之间距离过小，则只画一条线
            float ratio = getRatio(leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y);
            int smallLineWidth = lineWidth * 6;//外引导线长度
            PointF newLeftTopPoint, newLeftBottomPoint, newRightTopPoint, newRightBottomPoint;
            if (ratio == 0) {//水平或者垂直的两点间出现问题
                if (leftTopPoint.x == rightBottomPoint.x) {//垂直的两点
                    if (leftTopPoint.y > rightBottomPoint.y) {//由下往上画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y - smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y - smallLineWidth * 2);
                    } else {//由上往下画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y + smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y + smallLineWidth * 2);
                    }
                } else if (leftTopPoint.y == rightBottomPoint.y) {//水平的两点
                    if (leftTopPoint.x > rightBottomPoint.x) {//向左出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x + smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x - smallLineWidth * 2, rightBottomPoint.y);
                    } else {//向右出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x - smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x + smallLineWidth * 2, rightBottomPoint.y);
                    }
                } else {
                    newLeftTopPoint = null;
                    newRightBottomPoint = null;
                    newLeftBottomPoint = null;
                    newRightTopPoint = null;
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));//弧度制
                double angleA = Math.cos(angle) * smallLineWidth;
                double angleB = Math.sin(angle) * smallLineWidth;
                float offsetX = (float) angleA;
                float offsetY = (float) angleB;
                float offsetOutX = (float) (Math.cos(angle) * smallLineWidth);
                float offsetOutY = (float) (Math.sin(angle) * smallLineWidth);
                if (leftTopPoint.x > rightBottomPoint.x) {//从上往下，向左出两条线，或者从下往上，向左出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                } else {//从下往上，向右出两条线，或者从上往下，向右出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                }
            }
            drawRealLineByReverse(canvas, newLeftBottomPoint, newRightTopPoint, newLeftTopPoint, newRightBottomPoint, rectPaint, strokeColor, true);
            // 白板模式下不画箭头
            if (!isShowBoard) {
                drawArrow(canvas, newLeftTopPoint.x, newLeftTopPoint.y, leftTopPoint.x, leftTopPoint.y, arrowPaint, strokeColor);//按照顺时针的方向去画三角形
                drawArrow(canvas, newRightBottomPoint.x, newRightBottomPoint.y, rightBottomPoint.x, rightBottomPoint.y, arrowPaint, strokeColor);
            }
        } else {
            drawRealLine(canvas, leftTopPoint, rightBottomPoint, rectPaint, strokeColor, true);
            if (!isShowBoard) {
                drawArrow(canvas, leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y, arrowPaint, strokeColor);//绘制箭头
                drawArrow(canvas, rightBottomPoint.x, rightBottomPoint.y, leftTopPoint.x, leftTopPoint.y, arrowPaint, strokeColor);
            }
        }

    }


    /**
     * 画引导线2
     * @param canvas      canvas
     * @param startPoint  起点
     * @param endPoint    终点
     * @param strokeColor 颜色
     */
    public void drawGuide2(Canvas canvas, PointF startPoint, PointF endPoint, int strokeColor) {
        // Draws the guide straight between the two points with linePaint. Short spans get only the
        // outer tails of drawGuide and longer ones a shortened line, with no arrows in either
        // case.
        PointF leftTopPoint = startPoint;
        PointF rightBottomPoint = endPoint;
        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {//两点之间距离过小，则只画一条线
            float ratio = getRatio(leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y);
            int smallLineWidth = lineWidth * 6;//外引导线长度
            PointF newLeftTopPoint, newLeftBottomPoint, newRightTopPoint, newRightBottomPoint;
            if (ratio == 0) {//水平或者垂直的两点间出现问题
                if (leftTopPoint.x == rightBottomPoint.x) {//垂直的两点
                    if (leftTopPoint.y > rightBottomPoint.y) {//由下往上画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y - smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y + smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y - smallLineWidth * 2);
                    } else {//由上往下画
                        newLeftTopPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth);
                        newRightBottomPoint = new PointF(rightBottomPoint.x, rightBottomPoint.y + smallLineWidth);
                        newLeftBottomPoint = new PointF(leftTopPoint.x, leftTopPoint.y - smallLineWidth * 2);
                        newRightTopPoint = new PointF(leftTopPoint.x, rightBottomPoint.y + smallLineWidth * 2);
                    }
                } else if (leftTopPoint.y == rightBottomPoint.y) {//水平的两点
                    if (leftTopPoint.x > rightBottomPoint.x) {//向左出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x + smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x - smallLineWidth * 2, rightBottomPoint.y);
                    } else {//向右出两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - smallLineWidth, leftTopPoint.y);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + smallLineWidth, rightBottomPoint.y);
                        newLeftBottomPoint = new PointF(leftTopPoint.x - smallLineWidth * 2, leftTopPoint.y);
                        newRightTopPoint = new PointF(rightBottomPoint.x + smallLineWidth * 2, rightBottomPoint.y);
                    }
                } else {
                    newLeftTopPoint = null;
                    newRightBottomPoint = null;
                    newLeftBottomPoint = null;
                    newRightTopPoint = null;
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));//弧度制
                double angleA = Math.cos(angle) * smallLineWidth;
                double angleB = Math.sin(angle) * smallLineWidth;
                float offsetX = (float) angleA;
                float offsetY = (float) angleB;
                float offsetOutX = (float) (Math.cos(angle) * smallLineWidth);
                float offsetOutY = (float) (Math.sin(angle) * smallLineWidth);
                if (leftTopPoint.x > rightBottomPoint.x) {//从上往下，向左出两条线，或者从下往上，向左出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x + offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x - offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x + offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x - offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                } else {//从下往上，向右出两条线，或者从上往下，向右出两条线
                    if (leftTopPoint.y > rightBottomPoint.y) {//向上延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y + offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y - offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y + offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y - offsetOutY);
                    } else {//向下延长两条线
                        newLeftTopPoint = new PointF(leftTopPoint.x - offsetX, leftTopPoint.y - offsetY);
                        newRightBottomPoint = new PointF(rightBottomPoint.x + offsetX, rightBottomPoint.y + offsetY);
                        newLeftBottomPoint = new PointF(newLeftTopPoint.x - offsetOutX, newLeftTopPoint.y - offsetOutY);
                        newRightTopPoint = new PointF(newRightBottomPoint.x + offsetOutX, newRightBottomPoint.y + offsetOutY);
                    }
                }
            }
            drawRealLineByReverse(canvas, newLeftBottomPoint, newRightTopPoint, newLeftTopPoint, newRightBottomPoint, linePaint, strokeColor, true);
        } else {
            drawRealLine(canvas, leftTopPoint, rightBottomPoint, linePaint, strokeColor, true);
        }

    }

    /**
     * 画箭头
     *
     * @param canvas
     * @param sx          起点x
     * @param sy          起点y
     * @param ex          终点x
     * @param ey          终点y
     * @param paint       画笔
     * @param strokeColor 颜色
     */
    public void drawArrow(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint, int strokeColor) {

        // 箭头的长度和两个箭头边与标记线所呈角度(atan(1/4))
        int arrowLength = 8 * lineWidth;
        // atan(lineWidth / (4 × lineWidth)) is atan(1/4), about 14.04 degrees for any width; the
        // arrow length is 8 × lineWidth, which is 48 at width 6.
        double arrowAngle = Math.atan((double) lineWidth / (4 * lineWidth));//两个箭头与标记线所呈角度

        // Each wing is the shaft direction turned by ±14.04 degrees and scaled to arrowLength;
        // subtracting it from the tip gives the wing end.
        double[] lineA = rotateVec(ex - sx, ey - sy, arrowAngle, true, arrowLength);
        double[] lineB = rotateVec(ex - sx, ey - sy, -arrowAngle, true, arrowLength);

        // 箭头A，B的终点
        double arrowAX = ex - lineA[0];
        double arrowAY = ey - lineA[1];
        double arrowBX = ex - lineB[0];
        double arrowBY = ey - lineB[1];

        // Wing ends are truncated toward zero, in picture units, before scaling. Example: width 6
        // and shaft (0,0) → (100,0) give a wing vector of (46.57, 11.64) and a wing end at (53.43,
        // −11.64), stored as (53, −11).
        int arrowLeftX = new Double(arrowAX).intValue();
        int arrowLeftY = new Double(arrowAY).intValue();
        int arrowRightX = new Double(arrowBX).intValue();
        int arrowRightY = new Double(arrowBY).intValue();

        Path path = new Path();
        path.moveTo(ex * mScale, ey * mScale);// 箭头尖端
        path.lineTo(arrowLeftX * mScale, arrowLeftY * mScale);// 第一个点
        path.lineTo(arrowRightX * mScale, arrowRightY * mScale);// 第二个点
        path.close();// 封口

        paint.setColor(strokeColor);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        // The outline pass fills the triangle with otherLinePaint before the colour pass.
        if (needStroke) {
            canvas.drawPath(path, otherLinePaint);
        }
        canvas.drawPath(path, paint);


    }

    /**
     * 获取绕点(0,0)逆时针旋转angle角度后的向量
     *
     * @param vectorX       向量x坐标
     * @param vectorY       向量y坐标
     * @param angle         旋转角度(弧度)
     * @param isNormarlized 是否将向量规范化(单位化)，否则返回(0,0)
     * @param length        若规范化后,向量的长度
     * @return
     */
    private double[] rotateVec(float vectorX, float vectorY, double angle,
                               boolean isNormarlized, double length) {
        // Standard 2D rotation. In screen coordinates, where y grows downward, a positive angle
        // turns the vector clockwise as seen. Normalising divides by the rotated length, which
        // equals the input length.
        double[] resultVec = new double[2];
        double vecx = vectorX * Math.cos(angle) - vectorY * Math.sin(angle);// 新向量x值
        double vecy = vectorX * Math.sin(angle) + vectorY * Math.cos(angle);// 新向量y值
        if (isNormarlized) {// 若要单位化(归一化),则将新向量的模变为1后乘以长度
            double d = Math.sqrt(vecx * vecx + vecy * vecy);
            resultVec[0] = vecx / d * length;
            resultVec[1] = vecy / d * length;
        }
        return resultVec;
    }

    private boolean checkIsLine(MeasureLineBean bean) {
        // Records the result on the bean as well as returning it; a distance equal to minLineWidth
        // counts as a line.
        if (getDistanceBetween(bean.getStartPoint(), bean.getEndPoint()) >= minLineWidth) {//两点间距大于最小值，则此时画了线
            bean.setLine(true);
            return true;
        } else {//否则是点
            bean.setLine(false);
            return false;
        }
    }


    private boolean checkIsDraw(MeasureBoardBean measureLine) {
        if (getDistanceBetween(measureLine.getStartPoint(), measureLine.getEndPoint()) >= minLineWidth) {
            measureLine.setLine(true);
            return true;
        } else {
            measureLine.setLine(false);
            return false;
        }
    }

    public void updateValue(String value1, String value2, String value3) {
        // Applies the three arc values to the current arc, commits it at 205 and deselects it.
        // CURRENT_LINE must be set, as it is after a value-box tap in state 208; other types are
        // ignored.
        if(CURRENT_LINE.getType() == 103) {
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(value1);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueH(value2);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueR(value3);
            ((MeasureLineCircleBean) CURRENT_LINE).setState(205);//长度测量有值
            CURRENT_LINE.setEditable(false);
            CURRENT_LINE.setColor(mUnEditColor);
            isEditable = false;
            invalidate();
            //根据当前工具类型恢复测量状态：文本302，角度404，其余203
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
    public void redrawFast(){
        // Removes a fast rectangle still being placed and restarts the fast tool at 203.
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
    public void updateValue(String value, boolean isShowNum, boolean isShowPre, boolean isShowLine, String lineName) {
        // Any exception, a null CURRENT_LINE included, is printed and swallowed, and the board
        // state stays as it was at that point.
        try {
            // isShowNum only refreshes the item's timestamp here.
            if (isShowNum) {
                String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
                CURRENT_LINE.setTime(time);
            }
            if (CURRENT_LINE.getType() == 103) {
                ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(value);
                ((MeasureLineCircleBean) CURRENT_LINE).setState(205);

                invalidate();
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
            } else if ((CURRENT_LINE.getType() == 101)) {
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue(value);
                ((MeasureLineBean) CURRENT_LINE).setState(205);
                // These eight names are kept unique: setLineName first clears the first other line
                // holding the name. Any other non-empty name is set without that check, and an
                // empty or null name clears the line's name.
                if ("宽".equals(lineName) || "高".equals(lineName) || "深".equals(lineName) || "地台高度".equals(lineName) || "宽2".equals(lineName) || "宽3".equals(lineName) || "高2".equals(lineName) || "高3".equals(lineName)) {
                    setLineName(lines, lineName);
                } else if (!TextUtils.isEmpty(lineName)) {
                    ((MeasureLineBean) CURRENT_LINE).setLine_name(lineName);
                }
                if (lineName == null || TextUtils.isEmpty(lineName)) {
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
                ((MeasureText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureText) CURRENT_LINE).setState(302);
                // The state chosen here is replaced below: a finished text always returns to 203
                // and tool 101.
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
                ((MeasureAngle) CURRENT_LINE).setMeasureValue(value);//编辑
                ((MeasureAngle) CURRENT_LINE).setState(406);//角度测量有值

                // An angle value commits the angle at 406.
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

                ((MeasureChaiText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureChaiText) CURRENT_LINE).setState(302);

                // As with text, a MeasureChaiText finishes at 203 with tool 101.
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


    private void setLineName(List<IMeasureItem> lines, String lineName) {
        // Stops at the first line holding the name, so only one other line loses it; the current
        // line then takes the name.
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem lineBean = lines.get(i);
            if (lineBean.getType() == 101) {
                MeasureLineBean measureLineBean = (MeasureLineBean) lineBean;
                if (measureLineBean != null) {
                    if (lineName.equals(measureLineBean.getLine_name())) {
                        measureLineBean.setLine_name("");
                        break;
                    }
                }
            }

        }
        ((MeasureLineBean) CURRENT_LINE).setLine_name(lineName);
    }


    public boolean getEdit() {
        return isEditable;
    }

    public boolean getTextEdit() {
        return isTextEdit;
    }

    public void setMouse(boolean mouse) {
        this.isMouse = mouse;
    }


    /**
     * Clears the measured items and restarts numbering; voiceLines, drawLines and CURRENT_LINE are
     * left as they are.
     */
    public void clearAllLines() {
        lines.clear();
        mVoiceNum = 1;
        invalidate();
    }
    public void clearAllLinesDraw(){
        drawLines.clear();
        invalidate();
    }


    public void deleteFlagLine(IMeasureItem iLine, int size) {
        // Nothing is removed unless lines still holds exactly size items.
        if (lines.size() != size) {
            return;
        }
        // In voice mode the next number drops by one, but not below 1, and the other lines are not
        // renumbered.
        if (measureType == 112) {
            if (mVoiceNum > 1) {
                mVoiceNum--;
            }
            //删除语音测量标记点
            voiceLines.remove(iLine);
        }
        lines.remove(iLine);
        invalidate();
    }

    public void deleteFlagLineDraw(IMeasureItem iLine,int size){
        // Same size guard and voice handling as deleteFlagLine, for freehand strokes.
        if (drawLines.size() != size) {
            return;
        }
        if (measureType == 112) {
            if (mVoiceNum > 1) {
                mVoiceNum--;
            }
            //删除语音测量标记点
            voiceLines.remove(iLine);
        }
        drawLines.remove(iLine);
        invalidate();
    }

    public Integer getTextSize() {
        // Returns the current item's font size whatever its type, or 0 when nothing is current.
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104) {
                int font_size = CURRENT_LINE.getFont_size();
                return font_size;
            }
            return CURRENT_LINE.getFont_size();
        }
        return 0;
    }

    public boolean getCurrentisText() {
        // True only when the current item is a text (type 104).
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == 104) {
            return true;
        } else {
            return false;
        }
    }


    /*
     * 720版本的适配
     * */
    public void setisSale(boolean isSale) {
        // Selects the 26-pixel inset instead of the 44-pixel one for the mouse-button tap.
        if (isSale) {
            is720 = true;
        } else {
            is720 = false;
        }
    }


    /**
     * 设置文本字体是否移动
     *
     * @param isMove true 可移动  false 不可移动
     */

    public void setTextMove(boolean isMove) {
        // While true, a second tap on a text in edit mode commits it instead of opening the input.
        this.isMove = isMove;
    }

    public void setOnInputActionListener(InputActionListener inputActionListener) {
        this.inputActionListener = inputActionListener;
    }

    /**
     * 获取两点连线的斜率，竖直或水平时返回0
     */

    public float getRatio(float startX, float startY, float endX, float endY) {
        if (endX == startX) {
            return 0.0F;
        } else {
            if (endY == startY) {
                return 0.0F;
            }
        }
        // Slope of the segment. Vertical and horizontal segments both return 0, so callers compare
        // coordinates to tell them apart. Example: (0,0) to (4,2) gives 0.5.
        return (endY - startY) / (endX - startX);
    }

    private float getOffset(float ratio, float x, float y) {
        // Intercept b of y = ratio × x + b through (x, y): a ratio of 0.5 through (4,2) gives 0.
        return y - ratio * x;
    }

}
