/*
 * Draws measurement rulers over an image and lets the user create, select, drag and finish them.
 * Points are stored in image coordinates, and every draw multiplies them by mScale. Clicks come in
 * through the onMouseClick overloads and pass to startDraw. For the current line, startDraw uses
 * getEditState to choose a state: 206 for the start circle, 207 for the end circle, 208 for the
 * label, otherwise 203. onMoveEvent then moves points according to that state. onDraw draws each
 * type-101 item through drawMeasureLine, which chooses guide lines, arrows, label box, endpoint
 * markers and voice badge by the item's editable flag and state code. drawTextValue writes each
 * label's Region back into its bean, and hit testing reads that Region later. updateSize must
 * supply a non-zero picture size before anything draws.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureLineBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A FrameLayout that paints its own content. CURRENT_LINE, isEditable and mState together hold the
 * interaction state, and startDraw, onMoveEvent, cancelLine, nextLine, updateValue and redrawFast
 * all read and change them.
 */
public class MeasureViewModelUser extends FrameLayout {
    /**
     * Set through updateMeasureType. deleteFlagLine compares it with MEASURE_TYPE_VOICE to decide
     * whether the voice counter and voiceLines are also updated.
     */
    public int measureType;
    /**
     * Static, so the value is shared by every instance. startDraw and nextLine give it to the
     * selected line through setColor. initPaint also copies it into circlePaint, crossPaint and
     * dashPaint, so a change after construction does not reach those paints.
     */
    public static int mEditColor = Color.RED;
    public static int mUnEditColor = Color.BLACK;
    /**
     * The item being edited or created, or null when none is. startDraw, onMoveEvent and
     * updateValue dereference it whenever isEditable is true or the state is 201 or 202, so those
     * flags must not be set while it is null.
     */
    private IMeasureItem CURRENT_LINE;
    /**
     * When true, the outline paint's width is reset to strokeWidth * mScale before each outlined
     * line or arrow, so outlines grow with zoom like the main stroke.
     */
    private boolean needStrokeScale;
    /**
     * Holds a color resource id, not an ARGB value, so it would need resolving through
     * ContextCompat.getColor before use as a paint color.
     */
    public int textColor = R.color.black;
    private String voiceUrl, imgPath;
    private String urlTime;

    float pot1H;
    float pot1W;
    float pot2H;
    float pot2W;
    float pot3H;
    float pot3W;
    float pot4W;
    float pot4H = 0;

    private int polygonType;
    private boolean isEditable;
    /**
     * Every item that can be drawn or hit-tested. onDraw and updateLines sort it by type, and
     * position indexes into it, so any reorder changes which line nextLine advances to.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * getVoiceLines returns the list itself. deleteFlagLine removes items from it when measureType
     * equals MEASURE_TYPE_VOICE.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    /**
     * Both click overloads set it to true before they check anything else, so a click that is
     * later ignored still marks the view as changed. Nothing in this class sets it back to false.
     */
    private boolean isChanged;
    private Context mContext;
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    /**
     * Voice counter that starts at 1. clearAllLines and reSetVoiceNum set it back to 1, and
     * deleteFlagLine lowers it by one but never below 1.
     */
    private int mVoiceNum = 1;

    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    public MeasureViewModelUser(Context context) {
        this(context, null);
    }

    public MeasureViewModelUser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureViewModelUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // A ViewGroup skips onDraw by default. Clearing this flag makes the framework call onDraw,
        // which is where every ruler is painted.
        setWillNotDraw(false);

        // Runs after super() so that getContext() is set, because initPaint resolves color
        // resources through ContextCompat.
        initPaint(context);
    }

    /**
     * The paint fields below are created by field initializers. Java runs those after super()
     * returns and before the constructor body, so they already exist when initPaint configures
     * them.
     */
    private Paint testPaint = new Paint();

    /**
     * Paint for the two thin parallel outline strokes along every line and arrow. initPaint sets
     * it to Color.TRANSPARENT, and nothing in this class gives it another color.
     */
    private Paint otherLinePaint = new Paint();

    private Paint anglePaint = new Paint();
    private Paint angleCircleUnEditPaint = new Paint();
    private Paint crossPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint circleTransPaint = new Paint();
    private Paint RedPaint = new Paint();
    private Paint dashPaint = new Paint();

    private Paint linePaint = new Paint();
    private Paint arrowPaint = new Paint();
    private Paint valuePaint = new Paint();
    private Paint outerFramePaint = new Paint();
    private Paint solidPaint = new Paint();
    /**
     * Base stroke width in image units. Drawn strokes use lineWidth * mScale. It also sets the
     * arrow sizes (lineWidth * 3 inset, * 6 spacing, * 8 side) and the short-ruler limit of
     * lineWidth * 24 in drawGuide. With the default of 6, that limit is 144.
     */
    private int lineWidth = 6;
    private TextPaint textPaint = new TextPaint();
    private Paint chaiPaint = new Paint();
    /**
     * Base width of the outline strokes. It is only applied (times mScale) when needStrokeScale is
     * true; otherwise initPaint's unscaled value stays.
     */
    private int strokeWidth = 6;
    private int textStrokeWidth = 0;
    private int frameLineWidth=0;
    private float angleRatioLength = 1f / 6;
    private float angleMinLength = 100;
    private float angleLength = 200;
    private int touchRectWidth = 50;
    /**
     * 引导线长度
     */
    private int guideLength = 10;
    /**
     * Gap in image units between the guide line and the near edge of the label box.
     * getVerticalEndPoints and getVerticalEndPoints1 add it before RECT_HEIGHT.
     */
    private int spaceBetweenLineAndRect = 10;
    /**
     * 文本框的宽高
     */
    private int RECT_WIDTH = 180;
    /**
     * drawTextValue recomputes this and RECT_WIDTH from the label text on every call. Because the
     * fields are shared, getVerticalEndPoints reads the size of whichever label is being laid out
     * at that moment.
     */
    private int RECT_HEIGHT = 90;
    private int ANGLE_RECT_WIDTH = 100;
    private int ANGLE_RECT_HEIGHT = 50;
    /**
     * 文本添加框引导线长度
     */
    private int MEASURE_TEXT_GUIDE_LENGTH = 60;

    /**
     * Unscaled text size. drawTextValue measures the label box at this size and draws the text at
     * this size times mScale. drawNumInMeasureLine also scales it for the voice badge.
     */
    private int drawTextSize = 48;

    /**
     * 十字长度
     */
    private int crossLength = 80;

    private int textLineMargin = 15;


    /**
     * Position of the image's top-left corner in view pixels, set by updateSize. Clicks and moves
     * subtract it before dividing by mScale to get image coordinates.
     */
    private float mParentLeft;
    private float mParentTop;
    private float mParentRight;
    private float mParentBottom;
    /**
     * Image size in image units. onDraw draws nothing while either is zero. The values also bound
     * click clamping, the label flip test in drawTextValue and the clip rectangle of each label
     * Region.
     */
    private float mPicWidth;
    private float mPicHeight;
    /**
     * Image-to-screen factor, set by updateSize or by doDraw(canvas, scale). Drawing multiplies by
     * it and input divides by it. Example: at 2.0, image point (50, 30) is drawn at (100, 60) past
     * the image origin.
     */
    private float mScale;
    private Bitmap mSrcbmp;

    /**
     * onDraw skips a line whose start and end points are closer than this many image units (see
     * checkIsLine).
     */
    private float minLineWidth = 10;


    private int imgAdd;

    private int drawOuterTextSize = 48;


    /**
     * When true, drawRealLine, drawRealGuideLine, drawRealMirrorLine and drawArrow also paint the
     * outline strokes with otherLinePaint before the main stroke.
     */
    private boolean needStroke = true;

    private boolean needShadow = false;
    /**
     * nextLine calls topButton on this with no null check once the last line is finished, so it
     * must be set before nextLine can reach the end of the list.
     */
    private OnSelectListener onSelectListener;

    private int textShadowRadius = 1;
    private int anglePointRadius = 10;
    private int textShadowX = 1;
    private int textShadowY = 1;

    /**
     * Configures every shared paint once. Later drawing code changes color and stroke width on
     * several of these paints in place, so the values set here are only starting values.
     */
    private void initPaint(Context context) {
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

        otherLinePaint.setAntiAlias(true);
        otherLinePaint.setColor(Color.TRANSPARENT);
        otherLinePaint.setStrokeWidth(strokeWidth);
        otherLinePaint.setStyle(Paint.Style.STROKE);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(mEditColor);
        circlePaint.setStrokeWidth(lineWidth);
        circlePaint.setStyle(Paint.Style.FILL);

        circleTransPaint.setAntiAlias(true);
        // Resolving a color resource needs a Context, which is why initPaint must run after
        // super().
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.transplant));
        circleTransPaint.setStrokeWidth(lineWidth);
        circleTransPaint.setStyle(Paint.Style.FILL);

        RedPaint.setAntiAlias(true);
        RedPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        RedPaint.setStrokeWidth(lineWidth);
        RedPaint.setStyle(Paint.Style.FILL);

        crossPaint.setAntiAlias(true);
        crossPaint.setColor(mEditColor);
        // Integer division: with the default lineWidth of 6, the cross and test strokes are 3
        // units wide.
        crossPaint.setStrokeWidth(lineWidth / 2);
        crossPaint.setStyle(Paint.Style.STROKE);

        testPaint.setAntiAlias(true);
        testPaint.setColor(Color.YELLOW);
        testPaint.setStrokeWidth(lineWidth / 2);
        testPaint.setStyle(Paint.Style.STROKE);

        dashPaint.setAntiAlias(true);
        dashPaint.setColor(mEditColor);
        dashPaint.setStrokeWidth(lineWidth);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dash intervals of 15 on and 15 off, phase 1. This paint draws the outer dashed ring
        // around each endpoint in drawCircleAndCross.
        DashPathEffect effect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(effect);

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(mUnEditColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        anglePaint.setAntiAlias(true);
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setColor(mUnEditColor);
        anglePaint.setStrokeWidth(lineWidth);

        // FILL makes the closed triangle path in drawArrow a solid arrowhead rather than an
        // outline.
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeWidth(lineWidth);
        arrowPaint.setColor(mUnEditColor);
        arrowPaint.setAntiAlias(true);

        outerFramePaint.setAntiAlias(true);
        outerFramePaint.setTextSize(drawOuterTextSize);
        outerFramePaint.setStrokeWidth(frameLineWidth);
        outerFramePaint.setTextAlign(Paint.Align.CENTER);
        outerFramePaint.setFakeBoldText(true);
        outerFramePaint.setStyle(Paint.Style.STROKE);
        // Width 0 gives a hairline stroke. drawTextValue replaces the white color with the guide
        // color before drawing the label frame.
        outerFramePaint.setColor(Color.WHITE);

        solidPaint.setAntiAlias(true);
        // No color is set here. drawTextValue sets it to the guide color before filling the label
        // box, and drawNumInMeasureLine's badge circle then uses whatever color was set last.
        solidPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only lineWidth is needed for the change to show, because each line-drawing method resets
     * linePaint's stroke to lineWidth * mScale anyway. Arrow size and the short-ruler limit read
     * lineWidth directly. The cross, circle and dash paints keep the width they got in initPaint.
     */
    public void updateLineWidth(int width) {
        lineWidth = width;
        linePaint.setStrokeWidth(lineWidth);
        arrowPaint.setStrokeWidth(lineWidth);
        anglePaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    /**
     * Changes the TextPaint field. drawTextValue receives valuePaint as its own parameter named
     * textPaint, so label text takes its size from drawTextSize, not from this field.
     */
    public void updateTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    /**
     * Changes the size that labels and voice badges are measured and drawn at. drawTextValue and
     * drawNumInMeasureLine both read drawTextSize again on each draw.
     */
    public void updateSize(int size){
        this.drawTextSize = size;
        valuePaint.setTextSize(drawTextSize);
        invalidate();
    }

    /**
     * There is no invalidate here, so the new color on CURRENT_LINE shows at the next redraw that
     * something else triggers.
     */
    public void updateTextColor(int color) {
        textPaint.setColor(color);
        if (CURRENT_LINE != null) {
            CURRENT_LINE.setColor(color);
        }
    }

    /**
     * startDraw and drawMeasureLine compare it with 2023227. At that value, endpoint markers are
     * drawn in the editable 203 state and inputAction callbacks are suppressed.
     */
    private int mDataType = 0;

    /**
     * Current interaction state code. startDraw and getSelectedMeasuredLine set it, onMoveEvent
     * reads it to decide which point follows the pointer, and cancelLine, nextLine, updateValue,
     * changeTool and redrawFast put it back to 203 (updateValue uses 404 for tool 102).
     */
    private int mState = 203;

    public void setDataType(int dataType) {
        mDataType = dataType;
    }

    /**
     * Selected tool code. onMoveEvent applies creation moves (states 201/202) only for 101,
     * redrawFast switches it to 106, and updateValue checks for 102.
     */
    private int mCurrentToolType = 101;

    /**
     * cancelLine runs first, so any line being edited is finished in state 205 before the tool
     * changes. The state is reset to 203 only when switching to tool 101.
     */
    public void changeTool(int type) {
        mCurrentToolType = type;
        cancelLine();
        if (mCurrentToolType == 101) {
            mState = 203;
        }
        invalidate();
    }

    private String tab;

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void updateMeasureType(int type) {
        this.measureType = type;
    }

    /**
     * 外部主动调用绘制
     */
    public void doDraw(Canvas canvas) {
        // Lets a caller paint the rulers onto any Canvas, such as a bitmap, using the current
        // mScale and picture size.
        onDraw(canvas);
    }

    public void doDraw(Canvas canvas, float scale) {
        // The new scale is stored in the field, not applied only to this call, so later on-screen
        // draws and input conversions use it until updateSize sets it again.
        mScale = scale;
        onDraw(canvas);
    }

    public void setSrcBmp(Bitmap mSrcbmp) {
        this.mSrcbmp = mSrcbmp;
    }

    public boolean isNeedStrokeScale() {
        return needStrokeScale;
    }

    public void setNeedStrokeScale(boolean needStrokeScale) {
        this.needStrokeScale = needStrokeScale;
    }

    private void drawStartPointCross(Canvas canvas, PointF pointF, Paint paint) {
        if (pointF != null) {
            // crossLength / 2 is integer division: 80 gives 40, so the cross spans 80 image units
            // through the point and is then scaled by mScale.
            canvas.drawLine((pointF.x - crossLength / (2)) * mScale,
                    (pointF.y) * mScale,
                    (pointF.x + crossLength / 2) * mScale,
                    (pointF.y) * mScale,
                    paint);
            canvas.drawLine((pointF.x) * mScale,
                    (pointF.y - crossLength / 2) * mScale,
                    (pointF.x) * mScale,
                    (pointF.y + crossLength / 2) * mScale,
                    paint);
        }
    }


    /**
     * Draws the same cross as drawStartPointCross. States 202 and 201 use the pair to mark the
     * measured points.
     */
    private void drawEndPointCross(Canvas canvas, PointF pointF, Paint paint) {
        if (pointF != null) {
            canvas.drawLine((pointF.x - crossLength / 2) * mScale,
                    (pointF.y) * mScale,
                    (pointF.x + crossLength / 2) * mScale,
                    (pointF.y) * mScale,
                    paint);
            canvas.drawLine((pointF.x) * mScale,
                    (pointF.y - crossLength / 2) * mScale,
                    (pointF.x) * mScale,
                    (pointF.y + crossLength / 2) * mScale,
                    paint);
        }
    }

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a picture size nothing can be placed or clipped, so the draw is skipped until
        // updateSize has run.
        if (mPicWidth == 0 || mPicHeight == 0) {
            return;
        }

        // Collections.sort is stable, so items of equal type keep their relative order. The sort
        // runs on every frame, which keeps the list order the same as after updateLines.
        Collections.sort(lines, comparator);
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem item = lines.get(i);
            // Only type-101 items are drawn. The cast relies on every type-101 item being a
            // MeasureLineBean.
            if (item.getType() == 101) {
                MeasureLineBean measureLineData = (MeasureLineBean) item;
                // checkIsLine needs both points to measure the length. A line missing either point
                // skips that check and goes straight to drawMeasureLine, for example while it is
                // still being created.
                if (measureLineData.getStartPoint() != null && measureLineData.getEndPoint() != null) {
                    if (!checkIsLine(measureLineData)) {
                        continue;
                    }
                    drawMeasureLine(canvas, measureLineData);
                } else {
                    // Lines still missing a point are drawn through the same state dispatch. State
                    // 201 in drawMeasureLine handles a missing end point.
                    drawMeasureLine(canvas, measureLineData);
                }
            }
        }
    }

    /**
     * Badge scale factor, reset on every drawNumInMeasureLine call: 4 when the line's voice state
     * is true, otherwise 1.
     */
    private float voiceScaleCircle = 1.0f;

    /**
     * Picks what to draw from two inputs: whether the line is editable, and its state code.
     * Editable lines in 203, 206 or 207 get a guide, a label and markers. Non-editable lines cover
     * creation states (201, 202, 204), the finished state 205 and the label-tap state 208.
     */
    private void drawMeasureLine(Canvas canvas, MeasureLineBean measureLineData) {
        if (measureLineData.isEditable()) {
            // State 203 while editable: guide and label use the fixed color literal -65536, not
            // the bean color. Endpoint markers are added only for data type 2023227, and a voice
            // badge only when the mark number is non-zero.
            if (measureLineData.getState() == 203) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guidPoint2End = measureLineData.getGuidePoint2End();
                PointF guidPoint2Start = measureLineData.getGuidPoint2Start();
                if (guidPoint2End != null && guidPoint2Start != null) {
                    drawGuide(canvas, startPoint, endPoint, guidPoint2Start, guidPoint2End, linePaint, arrowPaint
                            , -65536);
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint
                        , -65536);

                if (mDataType == 2023227) {
                    drawMeasureLineCircleAndCross(canvas, measureLineData, circlePaint);
                }
                /**
                 * 录音绘制
                 */
                if (measureLineData.getMarkVoiceNum() != 0) {
                    // The badge sits at the midpoint of the two guide points, the same place as
                    // the label centre.
                    drawNumInMeasureLine(canvas, measureLineData.getGuidPoint2Start(), measureLineData.getGuidePoint2End(), measureLineData.getMarkVoiceNum(), measureLineData.isVoiceState());
                }
            } else if (measureLineData.getState() == 206) {
                // States 206 and 207 (dragging the start or end) draw the guide in the bean's own
                // color and always show both endpoint markers, so the point being moved stays
                // visible.
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guidPoint2End = measureLineData.getGuidePoint2End();
                PointF guidPoint2Start = measureLineData.getGuidPoint2Start();
                if (guidPoint2End != null && guidPoint2Start != null) {
                    drawGuide(canvas, startPoint, endPoint, guidPoint2Start, guidPoint2End, linePaint, arrowPaint,
                            measureLineData.getColor());
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint
                        , -65536);
                drawMeasureLineCircleAndCross(canvas, measureLineData, circlePaint);
            } else if (measureLineData.getState() == 207) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guidPoint2End = measureLineData.getGuidePoint2End();
                PointF guidPoint2Start = measureLineData.getGuidPoint2Start();
                if (guidPoint2End != null && guidPoint2Start != null) {
                    drawGuide(canvas, startPoint, endPoint, guidPoint2Start, guidPoint2End, linePaint, arrowPaint,
                            measureLineData.getColor());
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint
                        , -65536);
                drawMeasureLineCircleAndCross(canvas, measureLineData, circlePaint);
            }
        } else {
            // An editable line that is not in 203, 206 or 207 draws nothing. A non-editable line
            // in 203 shows only its endpoint markers.
            if (measureLineData.getState() == 203) {
                drawMeasureLineCircleAndCross(canvas, measureLineData, circlePaint);
            } else if (measureLineData.getState() == 201) {
                // State 201 is the first stage of creation. A line from start to end appears once
                // an end point exists, with a cross at the start.
                if (measureLineData.getEndPoint() != null) {
                    drawLine(canvas, measureLineData);
                }
                drawStartPointCross(canvas, measureLineData.getStartPoint(), crossPaint);
            } else if (measureLineData.getState() == 202) {
                // State 202: the guide and both crosses appear only after both guide points are
                // set. Until then nothing is drawn for the line.
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guidPoint2End = measureLineData.getGuidePoint2End();
                PointF guidPoint2Start = measureLineData.getGuidPoint2Start();
                if (guidPoint2End != null && guidPoint2Start != null) {
                    drawGuide(canvas, startPoint, endPoint, guidPoint2Start, guidPoint2End, linePaint, arrowPaint,
                            measureLineData.getColor());
                    drawStartPointCross(canvas, measureLineData.getStartPoint(), crossPaint);
                    drawEndPointCross(canvas, measureLineData.getEndPoint(), crossPaint);
                }
            } else if (measureLineData.getState() == 204) {
                // State 204 draws the guide with plain cross lines at both points. It draws no
                // circles and no label.
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guidPoint2End = measureLineData.getGuidePoint2End();
                PointF guidPoint2Start = measureLineData.getGuidPoint2Start();
                if (guidPoint2End != null && guidPoint2Start != null) {
                    drawGuide(canvas, startPoint, endPoint, guidPoint2Start, guidPoint2End, linePaint, arrowPaint,
                            measureLineData.getColor());
                }
                drawCrossLine(canvas, measureLineData.getStartPoint(), crossPaint);
                drawCrossLine(canvas, measureLineData.getEndPoint(), crossPaint);
            } else if (measureLineData.getState() == 205) {
                // State 205 is the finished look: guide and label both use the fixed color literal
                // -16777216, not the bean color, plus an optional voice badge.
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guidPoint2End = measureLineData.getGuidePoint2End();
                PointF guidPoint2Start = measureLineData.getGuidPoint2Start();
                if (guidPoint2End != null && guidPoint2Start != null) {
                    drawGuide(canvas, startPoint, endPoint, guidPoint2Start, guidPoint2End, linePaint, arrowPaint,
                            -16777216);
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint
                        , -16777216);
                /**
                 * 录音绘制
                 */
                if (measureLineData.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineData.getGuidPoint2Start(), measureLineData.getGuidePoint2End(), measureLineData.getMarkVoiceNum(), measureLineData.isVoiceState());
                }


            } else if (measureLineData.getState() == 208) {
                // State 208 keeps the label in -65536 and the guide in the bean color.
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guidPoint2End = measureLineData.getGuidePoint2End();
                PointF guidPoint2Start = measureLineData.getGuidPoint2Start();
                if (guidPoint2End != null && guidPoint2Start != null) {
                    // The measured points themselves are passed as the guide ends, so
                    // drawRealGuideLine gets equal start and end and draws a zero-length stub. The
                    // arrowed ruler is therefore drawn from start point to end point, not between
                    // the guide points.
                    drawGuide(canvas, startPoint, endPoint, startPoint, endPoint, linePaint, arrowPaint,
                            measureLineData.getColor());
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint
                        , -65536);
                /**
                 * 录音绘制
                 */
                if (measureLineData.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineData.getGuidPoint2Start(), measureLineData.getGuidePoint2End(), measureLineData.getMarkVoiceNum(), measureLineData.isVoiceState());
                }

            }
        }
    }

    /**
     * 测量线上绘制数字
     */
    private void drawNumInMeasureLine(Canvas canvas, PointF guidPoint2Start, PointF guidePoint2End, int markVoiceNum, boolean mCurrentClick) {
        // Without both guide points there is no midpoint to anchor the badge, so nothing is drawn.
        if (guidPoint2Start == null || guidePoint2End == null) {
            return;
        }

        // The badge shows the line's mark number as plain decimal text.
        String numText = String.valueOf(markVoiceNum);
        Rect rect = new Rect();
        Paint numPaint = new Paint();
        PointF numpoint = new PointF((guidPoint2Start.x + guidePoint2End.x) / 2, (guidPoint2Start.y + guidePoint2End.y) / 2);
        // A line in voice state gets a badge four times larger. Example: drawTextSize 48 gives a
        // text size of 192 and a circle radius of 24 * 4 = 96 before mScale.
        if (mCurrentClick) {
            voiceScaleCircle = 4f;
        } else {
            voiceScaleCircle = 1.0f;
        }
        // This paint only measures the text. It omits mScale so the height comes out in image
        // units and can be added to numpoint.y before scaling.
        numPaint.setTextSize(drawTextSize * voiceScaleCircle);// 字体大小
        numPaint.getTextBounds(numText, 0, numText.length(), rect);
        // Used only to move the baseline down by half the text height, which centres the digits
        // vertically on the midpoint.
        float strHeight = rect.height();

        /**
         * 画语音背景
         */
        canvas.drawCircle(numpoint.x * mScale, numpoint.y * mScale, 24 * mScale * voiceScaleCircle, solidPaint);

        /**
         * 语音数字在测量线正中间绘制
         */
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // Changes the shared valuePaint. drawTextValue sets the size back to drawTextSize on its
        // next call. The color is still the white drawTextValue set just before, so the number is
        // drawn in white over the circle.
        valuePaint.setTextSize(drawTextSize * mScale * voiceScaleCircle);
        // With CENTER alignment, x is the horizontal centre. Example: midpoint (200, 100), text
        // height 30, mScale 1 gives a baseline at y = 115.
        canvas.drawText(numText, numpoint.x * mScale, (numpoint.y + strHeight / 2) * mScale, valuePaint);
    }


    /**
     * Both points are read without null checks, so every caller must have both start and end set.
     * Circles are drawn before crosses, so the crosses lie on top.
     */
    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineBean measureLineData, Paint paint) {
        PointF startPoint = measureLineData.getStartPoint();
        PointF endPoint = measureLineData.getEndPoint();
        drawCircleAndCross(canvas, startPoint, paint);
        drawCircleAndCross(canvas, endPoint, paint);

        drawCrossLine(canvas, startPoint, paint);
        drawCrossLine(canvas, endPoint, paint);

    }

    /**
     * Selects the marker style. When true, each endpoint gets a filled circle, a dashed ring and a
     * cross. When false, it gets one larger circle in RedPaint and no cross.
     */
    boolean isMouse = true;

    /**
     * 端点圆
     */
    private void drawCircleAndCross(Canvas canvas, PointF pointF, Paint paint) {
        // Radii are in image units times mScale: 20 for the filled dot and 30 for the dashed ring.
        // The non-mouse style uses 50.
        if (isMouse) {
            canvas.drawCircle(pointF.x * mScale, pointF.y * mScale, 20 * mScale, paint);
            canvas.drawCircle(pointF.x * mScale, pointF.y * mScale, 30 * mScale, dashPaint);
        } else {
            canvas.drawCircle(pointF.x * mScale, pointF.y * mScale, 50 * mScale, RedPaint);
        }
    }

    private void drawCrossLine(Canvas canvas, PointF pointF, Paint paint) {
        // 十字线
        if (isMouse) {
            // Setting the length again on every call keeps crosses at 80 units regardless of any
            // earlier value of the field.
            crossLength = 80;
            canvas.drawLine((pointF.x - crossLength / 2) * mScale,
                    pointF.y * mScale,
                    (pointF.x + crossLength / 2) * mScale,
                   pointF.y * mScale, paint);
            canvas.drawLine(pointF.x * mScale,
                    (pointF.y - crossLength  / 2) * mScale,
                    pointF.x * mScale,
                    (pointF.y + crossLength  / 2) * mScale, paint);
        } else {
            crossLength = 80;
        }
    }

    /**
     * Returns the point on y = k·x + b at the given x. drawTextValue uses it to place the label
     * box ends on the guide line.
     */
    private PointF getDurY(float k, float x, float b) {
        PointF pointF = new PointF(x, k * x + b);
        return pointF;
    }

    /**
     * Draws the short extension from a measured point through its guide point, running guideLength
     * units past the guide point in the same direction. Example: start (0, 0) and end (30, 40)
     * give k = 4/3, cos(atan(40/30)) = 0.6, newX = 30 + 10 × 0.6 = 36, newY = 48, so the stub ends
     * 10 units beyond (30, 40).
     */
    private void drawRealGuideLine(Canvas canvas, PointF start, PointF end, Paint paint, int guidecolor) {
        // 真正的引导线
        float k = getRatio(start.x, start.y, end.x, end.y);
        // getRatio returns 0 for a vertical segment, so b here is start.y. The vertical branch
        // below does not use k or b.
        float b = getOffset(k, start.x, start.y);
        float newX = 0, newY = 0;
        // For a vertical segment this divides by zero, but that branch does not read rad. For a
        // horizontal one, rad is 0 and cos is 1, so the stub grows by exactly guideLength in x.
        double rad = Math.atan((end.y - start.y) / (end.x - start.x));
        paint.setColor(guidecolor);
        paint.setStrokeWidth(lineWidth * mScale);
        // atan always yields a positive cosine, so the sign of the x step comes from comparing
        // end.x with start.x, not from rad.
        if (end.x - start.x > 0) {
            newX = (float) (end.x + guideLength * Math.cos(rad));
            newY = k * (newX) + b;
        } else if (end.x - start.x < 0) {
            newX = (float) (end.x - guideLength * Math.cos(rad));
            newY = k * (newX) + b;
        } else if (end.x - start.x == 0) {
            if (end.y - start.y > 0) {
                newX = end.x;
                newY = end.y + guideLength;
            } else if (end.y - start.y < 0) {
                newX = end.x;
                newY = end.y - guideLength;
            } else {
                newX = end.x;
                newY = end.y;
            }
        }

        // The ratio is recomputed on the extended segment. It is 0 for both horizontal and
        // vertical stubs, and the outline code treats those alike.
        float ratio = getRatio(start.x, start.y, newX, newY);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (isNeedStroke()) {
            // With ratio 0, both outline strokes are shifted diagonally by half the stroke width,
            // (−w/2, −w/2) and (+w/2, +w/2), whether the line is horizontal or vertical.
            if (ratio == 0) {
                canvas.drawLine(start.x * mScale - paint.getStrokeWidth() / 2, start.y * mScale - paint.getStrokeWidth() / 2
                        , newX * mScale - paint.getStrokeWidth() / 2, newY * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(start.x * mScale + paint.getStrokeWidth() / 2, start.y * mScale + paint.getStrokeWidth() / 2
                        , newX * mScale + paint.getStrokeWidth() / 2, newY * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                // Moves each outline half a stroke width perpendicular to the line. Example: slope
                // 1 with stroke 6 gives offsets of about 2.12 in x and y, applied with opposite
                // signs on the two sides. The sign pattern is mirrored when the slope is negative.
                double angle = Math.abs(Math.atan(ratio));
                double offsetX = Math.cos(angle) * paint.getStrokeWidth() / 2;
                double offsetY = Math.sin(angle) * paint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    canvas.drawLine((float) (start.x * mScale - offsetY), (float) (start.y * mScale + offsetX)
                            , (float) (newX * mScale - offsetY), (float) (newY * mScale + offsetX), otherLinePaint);
                    canvas.drawLine((float) (start.x * mScale + offsetY), (float) (start.y * mScale - offsetX)
                            , (float) (newX * mScale + offsetY), (float) (newY * mScale - offsetX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (start.x * mScale + offsetY), (float) (start.y * mScale + offsetX)
                            , (float) (newX * mScale + offsetY), (float) (newY * mScale + offsetX), otherLinePaint);
                    canvas.drawLine((float) (start.x * mScale - offsetY), (float) (start.y * mScale - offsetX)
                            , (float) (newX * mScale - offsetY), (float) (newY * mScale - offsetX), otherLinePaint);
                }
            }
        }
        // The main stroke is drawn last so it covers the inner edges of the outline strokes.
        canvas.drawLine(start.x * mScale, start.y * mScale, newX * mScale, newY * mScale, paint);
    }

    /**
     * Builds the label text, sizes a box around it, and places that box on one side of the guide
     * line between the guide points. If the box would leave the image, it is placed on the other
     * side. Finally the box outline is stored in the bean as both its text region and its
     * selection region, in image coordinates, which is what hit testing reads.
     */
    private void drawTextValue(Canvas canvas, MeasureLineBean measureLineData, Paint frameTextPaint, Paint textPaint, Paint rectPaint, int guideColor) {
        if (measureLineData.getGuidPoint2Start() == null || measureLineData.getGuidePoint2End() == null) {
            return;
        }
        rectPaint.setColor(guideColor);
        frameTextPaint.setColor(guideColor);
        PointF start = measureLineData.getGuidPoint2Start();
        PointF end = measureLineData.getGuidePoint2End();

        // Resulting label text: name "A" and value "12" give "A: 12"; "A" with an empty value
        // gives "A"; both empty give "". The text is therefore never null when it is measured
        // below.
        String line_name = measureLineData.getLine_name();
        String measureValue = measureLineData.getMeasureValue();
        String text = line_name;

        if (TextUtils.isEmpty(measureValue) && TextUtils.isEmpty(line_name)) {
            text = "";
        } else if (!TextUtils.isEmpty(measureValue)) {
            text = line_name + ": " + measureValue;
        }


        // 获得文字高宽
        Rect textRect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        float textHeight = textRect.height();
        float textRound = 10;
        float textWidth = textRect.width();
        // An empty label still gets a 180 × 90 box. Otherwise the box adds padding to the text
        // bounds. Example: text 100 wide and 35 tall gives a 150 × 100 box.
        if (TextUtils.isEmpty(text)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            RECT_WIDTH = (int) (textWidth + 50);
            RECT_HEIGHT = (int) (textHeight + 65);
        }
        textPaint.setTextSize(drawTextSize * mScale);
        List<PointF> endPoints;
        List<PointF> endPoints1;
        // The box is centred on the midpoint of the two guide points, the same point the voice
        // badge uses.
        PointF textCenterPoint = new PointF((start.x + end.x) / 2, (start.y + end.y) / 2);
        double textRotateAngle;

        PointF leftBottomPointF;
        PointF rightBottomPointF;
        // For a vertical guide, the box ends lie RECT_WIDTH / 2 above and below the centre along
        // the line. getVerticalEndPoints1 then pushes them sideways to the right.
        if (end.x == start.x) {
            textRotateAngle = 0;
            leftBottomPointF = new PointF(end.x, textCenterPoint.y - RECT_WIDTH / 2);
            rightBottomPointF = new PointF(end.x, textCenterPoint.y + RECT_WIDTH / 2);
            endPoints = getVerticalEndPoints1(leftBottomPointF, textCenterPoint);
            endPoints1 = getVerticalEndPoints1(rightBottomPointF, textCenterPoint);

        } else {

            // 求出线段的斜率与截距
            float k = getRatio(start.x, start.y, end.x, end.y);
            float b = getOffset(k, start.x, start.y);

            // atan gives an angle in (−π/2, π/2) whatever the order of the points, so the box and
            // text are never drawn upside down.
            textRotateAngle = Math.atan((start.y - end.y) / (start.x - end.x));

            // Half the box width, projected onto x, puts the two box ends RECT_WIDTH apart along
            // the sloped line. Example: width 150 on a horizontal line puts them 75 units either
            // side of the centre.
            float offset = (float) (RECT_WIDTH / 2 * Math.cos(textRotateAngle));
            // 文本框底边在引导线上的左右两个端点
            leftBottomPointF = getDurY(k, textCenterPoint.x - offset, b);
            rightBottomPointF = getDurY(k, textCenterPoint.x + offset, b);

            // Each list holds a near corner (spaceBetweenLineAndRect from the line) and a far
            // corner (that gap plus RECT_HEIGHT), both on the side reached by a clockwise quarter
            // turn.
            endPoints = getVerticalEndPoints(leftBottomPointF, textCenterPoint);
            endPoints1 = getVerticalEndPoints(rightBottomPointF, textCenterPoint);
        }


        // 文本框超出图片范围时翻转到引导线另一侧绘制
        boolean drawInside = false;

        // Only the far corners are tested. Any far corner outside 0 to mPicWidth or 0 to
        // mPicHeight moves the whole box to the other side of the guide.
        if (endPoints.get(1).x < 0 || endPoints.get(1).x > mPicWidth) {
            drawInside = true;
        } else if (endPoints1.get(1).x < 0 || endPoints1.get(1).x > mPicWidth) {
            drawInside = true;
        } else if (endPoints.get(1).y < 0 || endPoints.get(1).y > mPicHeight) {
            drawInside = true;
        } else if (endPoints1.get(1).y < 0 || endPoints1.get(1).y > mPicHeight) {
            drawInside = true;
        }

        float textStartX;
        float textStartY;
        /**
         * 垂线旋转方法
         */
        if (drawInside) {
            // Corners are recomputed with the counter-clockwise helper, so the box, its Region and
            // the text all move to the other side together.
            endPoints = getVerticalEndPoints1(leftBottomPointF, textCenterPoint);
            endPoints1 = getVerticalEndPoints1(rightBottomPointF, textCenterPoint);
            List<PointF> textPoints = getVerticalEndPoints1(textCenterPoint, leftBottomPointF);
            textStartX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
            textStartY = (textPoints.get(0).y + textPoints.get(1).y) / 2;

            canvas.save();
            // Rotates by 180 degrees plus the line angle around the near corner at the right end.
            // The rectangle, built to the right of and below that corner, then lands on the
            // flipped side.
            canvas.rotate((float) (180 + 180 * textRotateAngle / Math.PI),
                    endPoints1.get(0).x * mScale, endPoints1.get(0).y * mScale);
            // The top and bottom of the rectangle are inset 10 units from the near and far edges,
            // so the painted box is 20 units shorter than RECT_HEIGHT, while the Region keeps the
            // full height.
            RectF rectF = new RectF(endPoints1.get(0).x * mScale,
                    (endPoints1.get(0).y + 10) * mScale,
                    (endPoints1.get(0).x + RECT_WIDTH * 1) * mScale,
                    (endPoints1.get(0).y + RECT_HEIGHT - 10) * mScale);
            // Frame and fill use the same guideColor, set at the top of this method. The frame
            // only adds its hairline edge.
            canvas.drawRoundRect(rectF, textRound * mScale, textRound * mScale, frameTextPaint);
            canvas.drawRoundRect(rectF, textRound * mScale, textRound * mScale, rectPaint);
            canvas.restore();
        } else {
            //利用坐标点 求横向距离
            if (textCenterPoint.x == leftBottomPointF.x) {
                // The two x values are equal only for a vertical guide, because the offset was
                // applied along y there. The box is then rotated a quarter turn around its far
                // corner.
                List<PointF> textPoints = getVerticalEndPoints1(textCenterPoint, leftBottomPointF);
                textStartX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
                textStartY = (textPoints.get(0).y + textPoints.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, endPoints.get(1).x * mScale, endPoints.get(1).y * mScale);
                RectF rectF = new RectF(endPoints.get(1).x * mScale,
                        (endPoints.get(1).y + 10) * mScale,
                        (endPoints.get(1).x + RECT_WIDTH * 1) * mScale,
                        (endPoints.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, textRound * mScale, textRound * mScale, frameTextPaint);
                canvas.drawRoundRect(rectF, textRound * mScale, textRound * mScale, rectPaint);
                canvas.restore();
            } else {
                // The text anchor is the midpoint between the near and far points found from the
                // box centre, so the text sits in the middle of the box's depth.
                List<PointF> textPoints = getVerticalEndPoints(textCenterPoint, leftBottomPointF);
                textStartX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
                textStartY = (textPoints.get(0).y + textPoints.get(1).y) / 2;
                canvas.save();
                // Canvas.rotate takes degrees, so the radian angle is converted before rotating
                // around the near left corner.
                canvas.rotate((float) (textRotateAngle * 180 / Math.PI), endPoints.get(0).x * mScale, endPoints.get(0).y * mScale);
                RectF rectF = new RectF(endPoints.get(0).x * mScale,
                        (endPoints.get(0).y + 10) * mScale,
                        (endPoints.get(0).x + RECT_WIDTH * 1) * mScale,
                        (endPoints.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(rectF, textRound * mScale, textRound * mScale, frameTextPaint);
                canvas.drawRoundRect(rectF, textRound * mScale, textRound * mScale, rectPaint);
                canvas.restore();
            }
        }
        // The quadrilateral is near-left, far-left, far-right, near-right in unscaled image
        // coordinates. Clicks are hit-tested against it after dividing by mScale.
        Path friectPath = new Path();
        friectPath.moveTo(endPoints.get(0).x, endPoints.get(0).y);
        friectPath.lineTo(endPoints.get(1).x, endPoints.get(1).y);
        friectPath.lineTo(endPoints1.get(1).x, endPoints1.get(1).y);
        friectPath.lineTo(endPoints1.get(0).x, endPoints1.get(0).y);
        friectPath.close();
        Region re = new Region();
        // Region works in integer pixels, and clipping to the picture rectangle cuts off any part
        // of the box outside the image. The picture size is truncated to int here.
        re.setPath(friectPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        // getEditState reads this to detect a tap on the label (state 208). A line's region exists
        // only after it has been drawn once and changes with every redraw.
        measureLineData.setTextRegion(re);
        List<Region> regionList = new ArrayList<>();
        regionList.add(re);
        // getSelectedMeasuredLine and startDraw read the first entry of this list. The list is
        // replaced with a new one on each draw.
        measureLineData.setSelectRegions(regionList);

        // Sets the shared paint's color for the label text. The color stays on valuePaint after
        // this method returns.
        textPaint.setColor(Color.WHITE);
        // The text is rotated about its own anchor by the same angle as the box (90 degrees for a
        // vertical guide), so it runs along the guide line.
        if (end.x == start.x) {
            canvas.save();
            canvas.rotate(90, textStartX * mScale, textStartY * mScale);
            // Moving the baseline down by half the measured height centres the text vertically on
            // its anchor.
            canvas.drawText(text, textStartX * mScale, (textStartY + textHeight / 2) * mScale, textPaint);
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (textRotateAngle * 180 / Math.PI), textStartX * mScale, textStartY * mScale);
            canvas.drawText(text, textStartX * mScale, (textStartY + textHeight / 2) * mScale, textPaint);
            canvas.restore();
        }

    }

    private boolean needTextShadowScale = false;


    /**
     * 获取矩形垂直端点
     */
    private List<PointF> getVerticalEndPoints(PointF startP, PointF endP) {
        // Finds two points perpendicular to the line through startP and endP, starting at startP,
        // on the side reached by a clockwise quarter turn. Because atan folds both directions into
        // one, the side does not depend on argument order. Example: on a horizontal line the
        // offset (10, 0) turns into (0, 10), so the near and far points lie 10 and 10 +
        // RECT_HEIGHT units below startP.
        List<PointF> result = new ArrayList<>();
        // When the two x values are equal, the offset (0, d) turns into (−d, 0), so the points lie
        // to the left of startP.
        if (startP.x == endP.x) {
            result.add(getRotatePoints(startP, 0, spaceBetweenLineAndRect));
            result.add(getRotatePoints(startP, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            // Offsets along the line's direction are built first, then getRotatePoints turns them
            // 90 degrees about startP, which makes them perpendicular.
            double rad = Math.atan((startP.y - endP.y) / (startP.x - endP.x));
            double offsetX = Math.sin(rad);
            double offsetY = Math.cos(rad);
            result.add(getRotatePoints(startP, (float) (spaceBetweenLineAndRect * offsetY), (float) (spaceBetweenLineAndRect * offsetX)));
            result.add(getRotatePoints(startP, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * offsetY), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * offsetX)));
        }

        return result;
    }

    private List<PointF> getVerticalEndPoints1(PointF startP, PointF endP) {
        // Mirror of getVerticalEndPoints using a counter-clockwise quarter turn, so the points
        // land on the opposite side: above a horizontal line, or to the right when the x values
        // are equal.
        List<PointF> result = new ArrayList<>();
        if (startP.x == endP.x) {
            result.add(getRotatePoints1(startP, 0, spaceBetweenLineAndRect));
            result.add(getRotatePoints1(startP, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double rad = Math.atan((startP.y - endP.y) / (startP.x - endP.x));
            double offsetX = Math.sin(rad);
            double offsetY = Math.cos(rad);
            result.add(getRotatePoints1(startP, (float) (spaceBetweenLineAndRect * offsetY), (float) (spaceBetweenLineAndRect * offsetX)));
            result.add(getRotatePoints1(startP, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * offsetY), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * offsetX)));
        }
        return result;
    }

    /**
     * Adds (x, y) to startP, then rotates that point 90 degrees about startP with an Android
     * Matrix. An offset (a, b) becomes (−b, a) relative to startP.
     */
    private PointF getRotatePoints(PointF startP, float x, float y) {
        float[] outPoint = new float[2];
        float[] inPoint = new float[]{startP.x + x, startP.y + y};
        Matrix rotateMatrix = new Matrix();
        //顺时针旋转90度
        rotateMatrix.setRotate(90, startP.x, startP.y);
        rotateMatrix.mapPoints(outPoint, inPoint);
        return new PointF(outPoint[0], outPoint[1]);
    }

    /**
     * Same as getRotatePoints with −90 degrees, so an offset (a, b) becomes (b, −a) relative to
     * startP.
     */
    private PointF getRotatePoints1(PointF startP, float x, float y) {
        float[] outPoint = new float[2];
        float[] inPoint = new float[]{startP.x + x, startP.y + y};
        Matrix rotateMatrix = new Matrix();
        //逆时针旋转90度
        rotateMatrix.setRotate(-90, startP.x, startP.y);
        rotateMatrix.mapPoints(outPoint, inPoint);
        return new PointF(outPoint[0], outPoint[1]);
    }

    /**
     * Must be called before input or drawing is useful. Left and top are view pixels, scale is the
     * image-to-screen factor, and width and height are in image units. Right and bottom are stored
     * but no shown code reads them.
     */
    public void updateSize(float parentLeft, float parentTop, float parentRight,
                           float parentBottom, float scale, float picWidth, float picHeight) {
        mParentLeft = parentLeft;
        mParentTop = parentTop;
        mParentRight = parentRight;
        mParentBottom = parentBottom;
        this.mScale = scale;
        mPicHeight = picHeight;
        mPicWidth = picWidth;
    }

    public void onMouseClick(PointF pointF, String tab, boolean isMoreDown) {
        // The flag and tab are stored first, and the click is then handled by the single-point
        // overload.
        this.isMoreDown = isMoreDown;
        this.tab = tab;

        onMouseClick(pointF);
    }

    /**
     * 描点 (图片坐标系)
     */
    public void onMouseClick(PointF pointF) {
        // Takes a point already in image coordinates.
        isChanged = true;
        // Each check runs on its own, so both coordinates may be adjusted in one call. The
        // caller's PointF is changed in place.
        if (pointF.x < 0) {
            pointF.x = 10;
        }
        if (pointF.y < 0) {
            pointF.y = 10;
        }
        if (pointF.x > mPicWidth) {
            // Example: with mPicWidth 1000, x = 1200 becomes 990, and a negative x becomes 10. The
            // adjusted point is then handled by startDraw.
            pointF.x = mPicWidth - 10;
        }
        if (pointF.y > mPicHeight) {
            pointF.y = mPicHeight - 10;
        }
        startDraw(pointF);
    }

    private boolean changeSize = false;
    private boolean isMoreDown = false;
    private boolean is720 =false;
    private boolean isMove = false;

    /**
     * Selects the inset used to find the click point inside the mouse button: 26 pixels when true,
     * 44 when false.
     */
    public void setisSale(boolean is720) {
        this.is720 = is720;
    }

    /**
     * Stores the flag. Nothing else in this class reads isMove.
     */
    public void setTextMove(boolean isMove) {
        this.isMove = isMove;
    }

    /**
     * Turns a tap on the on-screen mouse button into an image point. It takes the button corner
     * given by isTop and isLeft, moves it inward by 26 or 44 pixels, and converts the result to
     * image coordinates. Unlike the PointF overload, a point outside the image is dropped instead
     * of clamped. Example: view at (300, 200), top-left, is720 false gives (344, 244). With
     * parentLeft 100, parentTop 50 and scale 2, that becomes image point (122, 97).
     */
    public void onMouseClick(View view, MouseButtonModelUser button) {
        isChanged = true;
        // For any other view id, mouseX and mouseY keep their values from the previous call.
        if (view.getId() == R.id.mouse_btn) {
            isAudioBlue =false;
            mouseX =0;
            mouseY =0;
            if (is720){
                if (button.isTop) {
                    if (button.isLeft){
                        mouseX = view.getX()+26;
                        mouseY  = view.getY()+26;
                    }else {
                        mouseX = view.getX()+button.getWidth()-26;
                        mouseY  = view.getY()+26;
                    }
                } else {
                    if (button.isLeft){
                        mouseX = view.getX()+26;
                        mouseY  = view.getY()+button.getHeight()-26;
                    }else {
                        mouseX = view.getX()+button.getWidth()-26;
                        mouseY  = view.getY()+button.getHeight()-26;
                    }
                }
            }else {
                if (button.isTop) {
                    if (button.isLeft){
                        mouseX = view.getX()+44;
                        mouseY  = view.getY()+44;
                    }else {
                        mouseX = view.getX()+button.getWidth()-44;
                        mouseY  = view.getY()+44;
                    }
                } else {
                    if (button.isLeft){
                        mouseX = view.getX()+44;
                        mouseY  = view.getY()+button.getHeight()-44;
                    }else {
                        mouseX = view.getX()+button.getWidth()-44;
                        mouseY  = view.getY()+button.getHeight()-44;
                    }
                }
            }
        }
        // Subtracting the image origin and dividing by mScale reverses the drawing transform.
        float x = (mouseX-mParentLeft)/mScale;
        float y =  (mouseY-mParentTop)/mScale;
        // Each bound is tested in turn. The first failing test returns, so nothing is selected and
        // no state changes apart from isChanged.
        if (x < 0) {
            return;
        } else if (y < 0) {
            return;
        } else if (x > mPicWidth) {
            return;
        } else if (y > mPicHeight) {
            return;
        }
        PointF pointF =new PointF(x, y);
        startDraw(pointF);
    }

    float mouseX;
    float mouseY;

    /**
     * Routes a click in image coordinates. While editing, it classifies the click against the
     * current line and then finishes the edit, keeps it, or reports a label tap. When not editing,
     * it tries to select the line whose label contains the click.
     */
    private void startDraw(PointF pointF) {
        if (isEditable) {
            // isEditable true implies CURRENT_LINE is non-null. The state returned here is what
            // onMoveEvent uses to decide which endpoint follows the pointer.
            mState = getEditState(pointF, CURRENT_LINE);
            if (CURRENT_LINE.getType() == 101) {
                // The click missed both endpoint circles and the current line's label.
                if (mState == 203) {
                    // 点在任一测量线的文本区域内时保持编辑状态
                    boolean hasEditing = false;
                    // Each line's first selection region is tested. A click on any line's label
                    // keeps the current edit open and changes nothing.
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 101
                                    && lines.get(i) != null
                                    && lines.get(i).getSelectRegions() != null) {
                                Region region = lines.get(i).getSelectRegions().get(0);
                                if (region != null
                                        && region
                                        .contains((int) pointF.x, (int) pointF.y)) {
                                    hasEditing = true;
                                    break;
                                }
                            }
                        }
                        if (hasEditing) {
                            return;
                        }
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    // Finishing: the line goes to state 205, becomes non-editable and takes the
                    // un-edit color. The listener is told there is no selection.
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    invalidate();
                    showCancel();
                    mState = 203;
                    return;
                } else if (mState == 206) {
                    return;
                } else if (mState == 207) {
                    return;
                } else if (mState == 208) {
                    // A tap on the label passes the current value (empty when null or empty) and
                    // the name to the listener, except for data type 2023227.
                    if (mDataType != 2023227 && inputActionListener != null) {
                        String measureValue = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                        String line_num = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                        if (TextUtils.isEmpty(measureValue)) {
                            measureValue = "";
                        }
                        inputActionListener.inputAction(measureValue, line_num);
                    }
                    return;
                }
            }
        } else {
            // getSelectedMeasuredLine returns null whenever a line is current, so selection only
            // happens when nothing is being edited.
            IMeasureItem currentLine = getSelectedMeasuredLine(pointF);
            if (currentLine != null && currentLine.getType() == 101) {
                // While a line is being created (201 or 202), clicking an existing label does not
                // switch to it.
                if (mState == 201 || mState == 202) {
                    return;
                }
                // Selection makes the line current: edit color, editable, state 203. Afterwards
                // startDraw takes the editing branch on the next click.
                isEditable = true;
                CURRENT_LINE = currentLine;
                CURRENT_LINE.setColor(mEditColor);
                CURRENT_LINE.setEditable(true);
                ((MeasureLineBean) CURRENT_LINE).setState(203);
                // The listener gets the value and name at the moment of selection. A null or empty
                // value becomes "", so the listener never receives null for the value.
                if (inputActionListener != null && mDataType != 2023227) {
                    String measureValue = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                    String line_num = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                    if (TextUtils.isEmpty(measureValue)) {
                        measureValue = "";
                    }
                    inputActionListener.inputAction(measureValue, line_num);
                }
                invalidate();
                showCancel();
            }
        }
    }

    /**
     * Reports whether a line is selected. Does nothing when no listener is set.
     */
    private void showCancel() {
        if (CURRENT_LINE != null && inputActionListener != null) {
            inputActionListener.showCancel(true);
        } else if (inputActionListener != null) {
            inputActionListener.showCancel(false);
        }
    }

    /**
     * Returns 206 if the point is within the start circle's bounds and 207 for the end circle; the
     * start is tested first, so it wins where the two overlap. It returns 208 inside the label
     * Region and 203 otherwise. Non-101 items get 0.
     */
    private int getEditState(PointF pointF, IMeasureItem CURRENT_LINE) {
        if (CURRENT_LINE.getType() == 101) {
            int state = 203;
            // 判断标尺的状态
            MeasureLineBean lineData = (MeasureLineBean) CURRENT_LINE;
            // A line already marked 206 or 207 always returns 203, so the caller's 203 branch
            // decides whether the edit ends.
            if (lineData.getState() == 206
                    || lineData.getState() == 207) {
                state = 203;
                return state;
            }

            PointF startPoint = lineData.getStartPoint();
            PointF endPoint = lineData.getEndPoint();
            Region region = lineData.getTextRegion();
            Path circlePath = new Path();
            // The radius is 70 × mScale image units, so the hit area grows with zoom. Only the
            // bounding square is tested. Example: mScale 1 and start (100, 100) accept x and y
            // from 30 to 170, including the square's corners.
            circlePath.addCircle(startPoint.x, startPoint.y, mScale * 70, Path.Direction.CCW);

            Path endCirclePath = new Path();
            endCirclePath.addCircle(endPoint.x, endPoint.y, mScale * 70, Path.Direction.CCW);
            RectF bounds = new RectF();
            // 真实圆点判断
            {
                circlePath.computeBounds(bounds, true);
                if (bounds.contains(pointF.x, pointF.y)) {
                    state = 206;
                    return state;
                }
                endCirclePath.computeBounds(bounds, true);
                if (bounds.contains(pointF.x, pointF.y)) {
                    state = 207;
                    return state;
                }
            }
            // Before the line has been drawn there is no text region, so a click that misses both
            // circles counts as 203.
            if (region == null) {
                return 203;
            }
            // Region.contains takes ints, so the point is truncated toward zero first.
            if (region.contains((int) pointF.x, (int) pointF.y)) {
                state = 208;
                return state;
            }
            return 203;
        } else {
            return 0;
        }
    }

    /**
     * Clamps a screen-space pointer to 10 pixels inside the image's on-screen rectangle, then
     * converts it to image coordinates. Example: parentLeft 100, scale 2, mPicWidth 500 give a
     * right edge of 1100, so x = 1200 becomes 1090, which is image x 495.
     */
    public void onMoveEvent(float x, float y) {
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
        // Despite its name, this is simply the pointer position in image coordinates, used for
        // whichever point is being moved.
        PointF startPoint = new PointF((x - mParentLeft) / mScale, (y - mParentTop) / mScale);

        if (isEditable) {
            // Stamps the line with the time down to milliseconds in the pattern yyyyMMddHHmmssSSS,
            // on every move while editing, whatever the line's state.
            SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            CURRENT_LINE.setTime(s.format(new Date()));
            if (CURRENT_LINE.getType() == 101) {
                // Dragging the start also moves the start guide by the end guide's current offset
                // from the end point, so the ruler stays parallel to the measured segment. State
                // 207 does the mirror image for the end.
                if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(startPoint);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(startPoint,
                            ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                            ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(startPoint);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(getGuidePointByEndPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                            startPoint,
                            ((MeasureLineBean) CURRENT_LINE).getGuidPoint2Start()));
                }
            }
            invalidate();
        } else {
            // Creation moves apply only with tool 101. In 201 the end point follows the pointer.
            // In 202 the end guide follows and the start guide is derived from it, so the ruler is
            // offset by the same vector at both ends.
            if (mCurrentToolType == 101) {
                if (mState != 203) {
                    if (mState == 201) {
                        ((MeasureLineBean) CURRENT_LINE).setEndPoint(startPoint);
                    } else if (mState == 202) {
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(startPoint);
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                                ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                    }
                }
            }
            invalidate();
        }
    }

    /**
     * Adds the end-to-guide offset to the start point. Example: end (50, 0), guide end (50, −30),
     * start (0, 0) give start guide (0, −30). All three points must be non-null.
     */
    private PointF getGuidePointByStartPoint(PointF startPoint, PointF endPoint, PointF guidePoint2End) {
        PointF result = new PointF();
        float subX = guidePoint2End.x - endPoint.x;
        float subY = guidePoint2End.y - endPoint.y;
        result.x = (startPoint.x + subX);
        result.y = (startPoint.y + subY);

        return result;
    }

    /**
     * Mirror of getGuidePointByStartPoint: adds the start-to-guide offset to the end point.
     */
    private PointF getGuidePointByEndPoint(PointF startPoint, PointF endPoint, PointF guidPoint2Start) {
        PointF result = new PointF();
        float subX = guidPoint2Start.x - startPoint.x;
        float subY = guidPoint2Start.y - startPoint.y;
        result.x = (endPoint.x + subX);
        result.y = (endPoint.y + subY);

        return result;
    }

    /**
     * Index in lines of the last item selected by a click. nextLine advances from it.
     */
    private int position = 0;

    /**
     * Finds the first item, in list order, whose selection regions contain the point, and records
     * its index in position. For type 101 it also resets mState to 203. It returns null when the
     * list is empty, when nothing is hit, or when a line is already current.
     */
    private IMeasureItem getSelectedMeasuredLine(PointF pointF) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        if (CURRENT_LINE != null) {
            return null;
        }
        for (int i = 0; i < lines.size(); i++) {

            IMeasureItem item = lines.get(i);

            List<Region> circleRegions = item.getSelectRegions();
            if (circleRegions != null && circleRegions.size() > 0) {
                for (int j = 0; j < circleRegions.size(); j++) {
                    Region region = circleRegions.get(j);
                    if (region != null) {
                        boolean isSelect = region.contains((int) pointF.x, (int) pointF.y);
                        if (isSelect) {
                            if (item.getType() == 101) {
                                mState = 203;
                            }

                            position = i;
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Plain Euclidean distance. Example: (0, 0) to (3, 4) gives 5.
     */
    public float getDistanceBetween(PointF startPoint, PointF endPoint) {
        float subX = endPoint.x - startPoint.x;
        float subY = endPoint.y - startPoint.y;
        return (float) Math.sqrt(Math.pow(subX, 2) + Math.pow(subY, 2));
    }

    /**
     * Draws the plain segment shown during creation in state 201: no arrows, no guide, in the
     * bean's color.
     */
    private void drawLine(Canvas canvas, MeasureLineBean beingCreatedBean) {
        drawRealLine(canvas, beingCreatedBean.getStartPoint(), beingCreatedBean.getEndPoint(), linePaint, beingCreatedBean.getColor(), false);
    }

    // 绘制内部镜像线
    public void drawRealLineByReverse(Canvas canvas, PointF start, PointF end, PointF innerStart
            , PointF innerEnd, Paint paint, int lineColor, boolean needArrow) {
        // drawGuide uses this for short rulers. Each call draws a stub from an inner point outward
        // to its outer point, so the tails lie outside the arrowheads that point inward. Stroke
        // color and width are set on the shared paint and stay set afterwards.
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }

        canvas.drawLine(innerStart.x * mScale, innerStart.y * mScale, start.x * mScale, start.y * mScale, paint);
        canvas.drawLine(innerEnd.x * mScale, innerEnd.y * mScale, end.x * mScale, end.y * mScale, paint);
    }

    /**
     * Like drawRealLine, but when needArrow is true only the start is pulled in, by lineWidth * 3
     * along the line. The end stays where it is.
     */
    public void drawRealMirrorLine(Canvas canvas, PointF start, PointF end, Paint paint,
                                   int lineColor, boolean needArrow) {
        // 需要箭头时起点缩进箭头长度
        PointF startPoint = start;
        // getRatio returns 0 for both axis-aligned cases. The coordinate tests inside decide which
        // axis the inset follows.
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needArrow) {
            int arrowLength = lineWidth * 3;
            if (ratio == 0) {

                if (start.x == end.x) {
                    if (start.y > end.y) {
                        startPoint = new PointF(start.x, start.y - arrowLength);
                    } else {
                        startPoint = new PointF(start.x, start.y + arrowLength);
                    }
                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        startPoint = new PointF(start.x - arrowLength, start.y);
                    } else {
                        startPoint = new PointF(start.x + arrowLength, start.y);
                    }
                }
            } else {
                double angle = Math.abs(Math.atan(ratio));

                double offsetX = Math.cos(angle) * arrowLength;
                double offsetY = Math.sin(angle) * arrowLength;
                if (start.x > end.x) {
                    if (start.y > end.y) {
                        startPoint = new PointF((float) (start.x - offsetX), (float) (start.y - offsetY));
                    } else {
                        startPoint = new PointF((float) (start.x - offsetX), (float) (start.y + offsetY));
                    }
                } else {
                    if (start.y > end.y) {
                        startPoint = new PointF((float) (start.x + offsetX), (float) (start.y - offsetY));
                    } else {
                        startPoint = new PointF((float) (start.x + offsetX), (float) (start.y + offsetY));
                    }
                }
            }
        }


        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (isNeedStroke()) {
            if (ratio == 0) {
                canvas.drawLine(startPoint.x * mScale - paint.getStrokeWidth() / 2, startPoint.y * mScale - paint.getStrokeWidth() / 2
                        , end.x * mScale - paint.getStrokeWidth() / 2, end.y * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(startPoint.x * mScale + paint.getStrokeWidth() / 2, startPoint.y * mScale + paint.getStrokeWidth() / 2
                        , end.x * mScale + paint.getStrokeWidth() / 2, end.y * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angle = Math.abs(Math.atan(ratio));
                double offsetX = Math.cos(angle) * paint.getStrokeWidth() / 2;
                double offsetY = Math.sin(angle) * paint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    canvas.drawLine((float) (startPoint.x * mScale - offsetY), (float) (startPoint.y * mScale + offsetX), (float) (end.x * mScale - offsetY), (float) (end.y * mScale + offsetX), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale + offsetY), (float) (startPoint.y * mScale - offsetX), (float) (end.x * mScale + offsetY), (float) (end.y * mScale - offsetX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint.x * mScale + offsetY), (float) (startPoint.y * mScale + offsetX), (float) (end.x * mScale + offsetY), (float) (end.y * mScale + offsetX), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale - offsetY), (float) (startPoint.y * mScale - offsetX), (float) (end.x * mScale - offsetY), (float) (end.y * mScale - offsetX), otherLinePaint);
                }
            }
        }

        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, end.x * mScale, end.y * mScale, paint);

    }

    /**
     * Draws the main ruler stroke. When needArrow is true, both ends are pulled inward by
     * lineWidth * 3 so the stroke stops inside the arrowheads. Example: lineWidth 6 and a
     * horizontal line from (0, 0) to (100, 0) are drawn from (18, 0) to (82, 0).
     */
    private void drawRealLine(Canvas canvas, PointF start, PointF end, Paint paint,
                              int lineColor, boolean needArrow) {
        // 需要箭头时两端各缩进箭头长度
        PointF startPoint = start;
        PointF endPoint = end;
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needArrow) {
            // If the two points coincide, ratio is 0 but neither axis test matches, so the points
            // stay unchanged.
            int arrowLength = lineWidth * 3;
            if (ratio == 0) {

                if (start.x == end.x) {
                    if (start.y > end.y) {
                        startPoint = new PointF(start.x, start.y - arrowLength);
                        endPoint = new PointF(end.x, end.y + arrowLength);
                    } else {
                        startPoint = new PointF(start.x, start.y + arrowLength);
                        endPoint = new PointF(end.x, end.y - arrowLength);
                    }
                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        startPoint = new PointF(start.x - arrowLength, start.y);
                        endPoint = new PointF(end.x + arrowLength, end.y);
                    } else {
                        startPoint = new PointF(start.x + arrowLength, start.y);
                        endPoint = new PointF(end.x - arrowLength, end.y);
                    }
                }
            } else {
                // For a sloped line, the inset is split by the absolute angle, and the signs come
                // from the quadrant. Example: (0, 0) to (30, 40) with an inset of 18 gives offsets
                // of 10.8 and 14.4, so the stroke runs from (10.8, 14.4) to (19.2, 25.6).
                double angle = Math.abs(Math.atan(ratio));

                double offsetX = Math.cos(angle) * arrowLength;
                double offsetY = Math.sin(angle) * arrowLength;
                if (start.x > end.x) {
                    if (start.y > end.y) {
                        startPoint = new PointF((float) (start.x - offsetX), (float) (start.y - offsetY));
                        endPoint = new PointF((float) (end.x + offsetX), (float) (end.y + offsetY));
                    } else {
                        startPoint = new PointF((float) (start.x - offsetX), (float) (start.y + offsetY));
                        endPoint = new PointF((float) (end.x + offsetX), (float) (end.y - offsetY));
                    }
                } else {
                    if (start.y > end.y) {
                        startPoint = new PointF((float) (start.x + offsetX), (float) (start.y - offsetY));
                        endPoint = new PointF((float) (end.x - offsetX), (float) (end.y + offsetY));
                    } else {
                        startPoint = new PointF((float) (start.x + offsetX), (float) (start.y + offsetY));
                        endPoint = new PointF((float) (end.x - offsetX), (float) (end.y - offsetY));
                    }
                }
            }
        }

        // Color and width are set on the shared paint and stay set, which is why every draw path
        // sets them again before use.
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth * mScale);

        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        // The outline pair uses the same offset rule as drawRealGuideLine, applied to the inset
        // end points.
        if (isNeedStroke()) {
            if (ratio == 0) {
                canvas.drawLine(startPoint.x * mScale - paint.getStrokeWidth() / 2, startPoint.y * mScale - paint.getStrokeWidth() / 2
                        , endPoint.x * mScale - paint.getStrokeWidth() / 2, endPoint.y * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(startPoint.x * mScale + paint.getStrokeWidth() / 2, startPoint.y * mScale + paint.getStrokeWidth() / 2
                        , endPoint.x * mScale + paint.getStrokeWidth() / 2, endPoint.y * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angle = Math.abs(Math.atan(ratio));
                double offsetX = Math.cos(angle) * paint.getStrokeWidth() / 2;
                double offsetY = Math.sin(angle) * paint.getStrokeWidth() / 2;
                if (ratio > 0) {
                    canvas.drawLine((float) (startPoint.x * mScale - offsetY), (float) (startPoint.y * mScale + offsetX), (float) (endPoint.x * mScale - offsetY), (float) (endPoint.y * mScale + offsetX), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale + offsetY), (float) (startPoint.y * mScale - offsetX), (float) (endPoint.x * mScale + offsetY), (float) (endPoint.y * mScale - offsetX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint.x * mScale + offsetY), (float) (startPoint.y * mScale + offsetX), (float) (endPoint.x * mScale + offsetY), (float) (endPoint.y * mScale + offsetX), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale - offsetY), (float) (startPoint.y * mScale - offsetX), (float) (endPoint.x * mScale - offsetY), (float) (endPoint.y * mScale - offsetX), otherLinePaint);
                }
            }
        }
        // The main stroke is drawn after the outlines so it sits on top.
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, endPoint.x * mScale, endPoint.y * mScale, paint);
    }


    /**
     * 提供外部回调
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        // Returns the live list, not a copy, so changes made by the caller alter what is drawn and
        // what can be hit.
        return lines;
    }

    /**
     * Replaces the contents only when the new list is non-empty. Null or empty input returns false
     * and keeps the current lines. CURRENT_LINE and position are not reset.
     */
    public boolean updateLines(List<IMeasureItem> lineData) {
        if (lineData != null && lineData.size() > 0) {
            // Clearing and refilling keeps the same list object, so earlier getAllMeasureBeans
            // results still point at the current data.
            lines.clear();
            lines.addAll(lineData);
            Collections.sort(lines, comparator);
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Orders items by ascending type. onDraw and getSelectedMeasuredLine both follow this order,
     * so lower types are drawn first and tested first.
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            int diff = s1.getType() - s2.getType();
            return diff;
        }
    };

    /**
     * Acts only when the current item is type 101. It finishes the line in state 205 with the
     * un-edit color, clears the selection and tells the listener there is none.
     */
    public void cancelLine() {
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == 101) {
            CURRENT_LINE.setEditable(false);
            ((MeasureLineBean) CURRENT_LINE).setState(205);
            CURRENT_LINE.setColor(mUnEditColor);
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            invalidate();
            showCancel();
        }
    }

    /**
     * 结束当前测量线并切换到下一条
     */
    public void nextLine(String value) {
        // Finishes the current line the same way cancelLine does, storing the value first when it
        // is non-empty. It then selects lines[position + 1] as the new editable line in state 203.
        // If position is already the last index, onSelectListener.topButton is called instead.
        // Example: three lines and position 1 select index 2; position 2 calls topButton.
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == 101) {
            CURRENT_LINE.setEditable(false);
            ((MeasureLineBean) CURRENT_LINE).setState(205);
            // An empty or null value leaves the line's existing measure value unchanged.
            if (!TextUtils.isEmpty(value)) {
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue(value);
            }
            CURRENT_LINE.setColor(mUnEditColor);
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            invalidate();
            showCancel();

            // The next item is cast to MeasureLineBean, so this step relies on the following item
            // being a type-101 line. Unlike a click selection, no inputAction callback is sent.
            if (position < lines.size() - 1) {
                position += 1;
                isEditable = true;
                CURRENT_LINE = lines.get(position);
                CURRENT_LINE.setColor(mEditColor);
                CURRENT_LINE.setEditable(true);
                ((MeasureLineBean) CURRENT_LINE).setState(203);
                invalidate();
                showCancel();
            } else {
                // No null check, so a listener must be registered before the last line can be
                // finished through nextLine.
                onSelectListener.topButton();
            }
        }
    }

    /**
     * Registers the callback nextLine uses after the last line.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Single callback fired when nextLine runs past the end of the list.
     */
    public interface OnSelectListener {
        void topButton();
    }


    /**
     * 绘制引导线和两端带箭头的标尺线
     *
     * @param startPoint      标尺线起点
     * @param endPoint        标尺线终点
     * @param startGuide      引导线起点
     * @param endGuide        引导线终点
     */
    public void drawGuide(Canvas canvas, PointF startPoint, PointF endPoint, PointF startGuide, PointF endGuide, Paint guidePaint, Paint arrowPaint,
                          int lineColor) {
        // Both extension stubs are drawn first. The ruler between the guide points comes after
        // them, so it is painted on top.
        drawRealGuideLine(canvas, startPoint, startGuide, guidePaint, lineColor);
        drawRealGuideLine(canvas, endPoint, endGuide, guidePaint, lineColor);
        // The length of the measured segment decides the arrow layout. Below lineWidth * 24 (144
        // with the default width of 6), the arrows sit outside the guide ends pointing inward;
        // otherwise they sit inside, pointing outward.
        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {
            float ratio = getRatio(startGuide.x, startGuide.y, endGuide.x, endGuide.y);
            // Spacing step for the outside arrows. Each arrow base is one step beyond its guide
            // end, and its tail reaches a second step further out.
            int arrowLength = lineWidth * 6;
            PointF startPointInner = null;
            PointF startPointInner1 = null;
            PointF endPointInner = null;
            PointF endPointInner1 = null;
            // Example: guides at (100, 50) and (200, 50) with step 36 give arrow bases at 64 and
            // 236 and tail ends at 28 and 272, so both arrows point in toward 100 and 200.
            if (ratio == 0) {
                if (startGuide.x == endGuide.x) {
                    if (startGuide.y > endGuide.y) {

                        startPointInner = new PointF(startGuide.x, startGuide.y + arrowLength);
                        endPointInner = new PointF(endGuide.x, endGuide.y - arrowLength);
                        startPointInner1 = new PointF(startGuide.x, startGuide.y + arrowLength + arrowLength);
                        endPointInner1 = new PointF(startGuide.x, endGuide.y - arrowLength - arrowLength);
                    } else {

                        startPointInner = new PointF(startGuide.x, startGuide.y - arrowLength);
                        endPointInner = new PointF(endGuide.x, endGuide.y + arrowLength);
                        startPointInner1 = new PointF(startGuide.x, startGuide.y - arrowLength - arrowLength);
                        endPointInner1 = new PointF(startGuide.x, endGuide.y + arrowLength + arrowLength);
                    }
                } else if (startGuide.y == endGuide.y) {
                    if (startGuide.x > endGuide.x) {

                        startPointInner = new PointF(startGuide.x + arrowLength, startGuide.y);
                        endPointInner = new PointF(endGuide.x - arrowLength, endGuide.y);
                        startPointInner1 = new PointF(startGuide.x + arrowLength + arrowLength, startGuide.y);
                        endPointInner1 = new PointF(endGuide.x - arrowLength - arrowLength, endGuide.y);
                    } else {

                        startPointInner = new PointF(startGuide.x - arrowLength, startGuide.y);
                        endPointInner = new PointF(endGuide.x + arrowLength, endGuide.y);
                        startPointInner1 = new PointF(startGuide.x - arrowLength - arrowLength, startGuide.y);
                        endPointInner1 = new PointF(endGuide.x + arrowLength + arrowLength, endGuide.y);
                    }
                }
            } else {
                // For sloped guides, the steps are split by the absolute angle, and the signs come
                // from the quadrant so each step moves away from the other guide point.
                double angle = Math.abs(Math.atan(ratio));
                double offsetX1 = Math.cos(angle) * arrowLength;
                double offsetY1 = Math.sin(angle) * arrowLength;
                double offsetX2 = Math.cos(angle) * arrowLength;
                double offsetY2 = Math.sin(angle) * arrowLength;
                if (startGuide.x > endGuide.x) {
                    if (startGuide.y > endGuide.y) {

                        startPointInner = new PointF((float) (startGuide.x + offsetX1), (float) (startGuide.y + offsetY1));
                        endPointInner = new PointF((float) (endGuide.x - offsetX1), (float) (endGuide.y - offsetY1));
                        startPointInner1 = new PointF((float) (startPointInner.x + offsetX2), (float) (startPointInner.y + offsetY2));
                        endPointInner1 = new PointF((float) (endPointInner.x - offsetX2), (float) (endPointInner.y - offsetY2));
                    } else {

                        startPointInner = new PointF((float) (startGuide.x + offsetX1), (float) (startGuide.y - offsetY1));
                        endPointInner = new PointF((float) (endGuide.x - offsetX1), (float) (endGuide.y + offsetY1));
                        startPointInner1 = new PointF((float) (startPointInner.x + offsetX2), (float) (startPointInner.y - offsetY2));
                        endPointInner1 = new PointF((float) (endPointInner.x - offsetX2), (float) (endPointInner.y + offsetY2));
                    }
                } else {
                    if (startGuide.y > endGuide.y) {

                        startPointInner = new PointF((float) (startGuide.x - offsetX1), (float) (startGuide.y + offsetY1));
                        endPointInner = new PointF((float) (endGuide.x + offsetX1), (float) (endGuide.y - offsetY1));
                        startPointInner1 = new PointF((float) (startPointInner.x - offsetX2), (float) (startPointInner.y + offsetY2));
                        endPointInner1 = new PointF((float) (endPointInner.x + offsetX2), (float) (endPointInner.y - offsetY2));
                    } else {

                        startPointInner = new PointF((float) (startGuide.x - offsetX1), (float) (startGuide.y - offsetY1));
                        endPointInner = new PointF((float) (endGuide.x + offsetX1), (float) (endGuide.y + offsetY1));
                        startPointInner1 = new PointF((float) (startPointInner.x - offsetX2), (float) (startPointInner.y - offsetY2));
                        endPointInner1 = new PointF((float) (endPointInner.x + offsetX2), (float) (endPointInner.y + offsetY2));
                    }
                }
            }


            // Only the two outer tails are drawn; no stroke joins the guide points in this layout.
            drawRealLineByReverse(canvas, startPointInner1, endPointInner1, startPointInner, endPointInner, guidePaint, lineColor, true);
            drawArrow(canvas, startPointInner.x, startPointInner.y, startGuide.x, startGuide.y, arrowPaint, lineColor);
            drawArrow(canvas, endPointInner.x, endPointInner.y, endGuide.x, endGuide.y, arrowPaint, lineColor);
        } else {
            // For longer rulers, the stroke is inset by lineWidth * 3 at each end. Each drawArrow
            // call puts its tip on a guide point, aimed from the opposite end.
            drawRealLine(canvas, startGuide, endGuide, guidePaint, lineColor, true);
            drawArrow(canvas, startGuide.x, startGuide.y, endGuide.x, endGuide.y, arrowPaint, lineColor);
            drawArrow(canvas, endGuide.x, endGuide.y, startGuide.x, startGuide.y, arrowPaint, lineColor);
        }
    }

    /**
     * 画箭头，箭头尖端位于(sx2, sy2)
     */
    public void drawArrow(Canvas canvas , float sx1, float sy1, float sx2, float sy2, Paint paint, int arrowColor) {
        // The half-angle is atan(1/4), about 14 degrees, for any lineWidth. Each side is lineWidth
        // * 8 long (48 at the default width). Both values are in image units before mScale.
        double arrow_angle = Math.atan((double) lineWidth / (lineWidth * 4)); //箭头半角
        double arrow_side_length = lineWidth * 8; //箭头边长
        //B1，B2分别是箭头的两条边
        double[] B1 = rotateVec(sx2 - sx1, sy2 - sy1, arrow_angle, true, arrow_side_length);
        // Both side vectors are the shaft direction rotated by plus and minus the half-angle and
        // rescaled to the side length. Subtracting them from the tip gives the two base corners.
        double[] B2 = rotateVec(sx2 - sx1, sy2 - sy1, -arrow_angle, true, arrow_side_length);
        //目前B1和B2都是固定在原点的向量，把它们移动到P2点
        double sx3 = sx2 - B1[0];
        double sy3 = sy2 - B1[1];
        double sx4 = sx2 - B2[0];
        double sy4 = sy2 - B2[1];
        Double sx3d = sx3;
        Double sy3d = sy3;
        Double sx4d = sx4;
        Double sy4d = sy4;
        // intValue truncates toward zero, so the base corners snap to whole image units while the
        // tip keeps its fractional position.
        int sx3i = sx3d.intValue();
        int sy3i = sy3d.intValue();
        int sx4i = sx4d.intValue();
        int sy4i = sy4d.intValue();


        Path path = new Path();
        // The path is built in screen coordinates by multiplying each point by mScale.
        path.moveTo(sx2 * mScale, sy2 * mScale);
        path.lineTo(sx3i * mScale, sy3i * mScale);
        path.lineTo(sx4i * mScale, sy4i * mScale);
        path.close();
        paint.setColor(arrowColor);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (isNeedStroke()) {
            // The outline is stroked before the fill, so the filled triangle covers the outline's
            // inner half.
            canvas.drawPath(path, otherLinePaint);
        }
        // The arrow color is set on the shared paint before filling and stays set afterwards.
        canvas.drawPath(path, paint);
    }

    /**
     * 将p1，p2两点为起点的向量旋转对应角度
     *
     * @param px     p1与原点构成的向量在x轴上的投影
     * @param py     p1与原点构成的向量在y轴上的投影
     * @param ang    想要旋转的角度 + 为逆时针， -为顺时针
     * @param isChLen 是否改变长度
     * @param newLen 如果改变长度，请输入新长度，否则请随便输入一个数
     */
    private double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {

        // Applies the standard 2D rotation to (px, py). The result is written only when isChLen is
        // true, so with false the method returns {0, 0}.
        double[] mathstr = new double[2];
        //矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        // Dividing by the rotated vector's length and multiplying by newLen keeps the direction
        // and sets the length to exactly newLen.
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
     * 检查是否是直线
     */
    private boolean checkIsLine(MeasureLineBean measureLineData) {
        // Segments shorter than minLineWidth (10 image units) are marked as not lines and skipped
        // by onDraw. Both points must be non-null, because getDistanceBetween reads them.
        if (getDistanceBetween(measureLineData.getStartPoint(), measureLineData.getEndPoint()) < minLineWidth) {
            measureLineData.setLine(false);
            return false;
        }
        measureLineData.setLine(true);
        return true;
    }


    /**
     * Discards the current line when it is not being edited, such as one still being created, and
     * switches to tool 106. With no current line, remove(null) leaves the list as it is.
     */
    public void redrawFast() {
        if (!isEditable) {
            // An edited line (isEditable true) stays in the list. Only the selection is dropped
            // below.
            lines.remove(CURRENT_LINE);
        }
        mState = 203;
        // After this call, tool 106 is active, so onMoveEvent no longer applies creation moves
        // until changeTool selects 101 again.
        mCurrentToolType = 106;
        isEditable = false;
        CURRENT_LINE = null;
        invalidate();
        showCancel();
    }

    /**
     * Commits a value to the current type-101 line: sets the value, clears the name, moves the
     * line to state 205 and ends editing. The next state is 404 when tool 102 is active, otherwise
     * 203. With no current line, the first dereference throws, the catch prints it, and nothing
     * changes.
     */
    public void updateValue(String value, boolean isFinger) {
        try {
            // The timestamp is refreshed only when the value came from a finger input.
            if (isFinger) {
                SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                CURRENT_LINE.setTime(s.format(new Date()));
            }
            if (CURRENT_LINE.getType() == 101) {
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue(value);
                ((MeasureLineBean) CURRENT_LINE).setState(205);
                ((MeasureLineBean) CURRENT_LINE).setLine_name("");
                CURRENT_LINE.setEditable(false);
                invalidate();
                // mState is chosen by tool: 404 for tool 102, 203 for anything else.
                if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                isEditable = false;
                CURRENT_LINE = null;
                showCancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while a line is selected for editing.
     */
    public boolean getEdit() {
        return isEditable;
    }

    /**
     * Returns isTextEdit. Nothing in this class sets it, so it keeps its initial value of false.
     */
    public boolean getTextEdit() {
        return isTextEdit;
    }

    /**
     * Switches the endpoint marker style used by drawCircleAndCross and drawCrossLine. The change
     * shows at the next redraw.
     */
    public void setMouse(boolean mouse) {
        this.isMouse = mouse;
    }

    /**
     * Empties the drawn list and resets the voice counter. CURRENT_LINE, voiceLines and position
     * are left as they are.
     */
    public void clearAllLines() {
        lines.clear();
        mVoiceNum = 1;
        invalidate();
    }

    public void deleteFlagLine(IMeasureItem flagBean, int type) {
        // Proceeds only when the list size equals the passed number; otherwise nothing is removed.
        // Example: with three lines, a call with type 3 continues and any other value returns at
        // once.
        if (lines.size() != type) return;
        if (measureType == MEASURE_TYPE_VOICE) {
            // In voice mode, the counter goes down with each deletion but stops at 1, and the item
            // is also removed from voiceLines.
            if (mVoiceNum > 1) {
                mVoiceNum -= 1;
            }
            voiceLines.remove(flagBean);
        }
        lines.remove(flagBean);
        invalidate();
    }

    /**
     * Resets the counter and sets every type-101 line's mark number to 0, so drawMeasureLine stops
     * drawing voice badges. No invalidate is called, so the screen updates at the next redraw.
     */
    public void reSetVoiceNum() {
        mVoiceNum = 1;
        for (int i = 0; i < lines.size(); i++) {
            final IMeasureItem item = lines.get(i);
            if (item.getType() == 101) {
                ((MeasureLineBean) item).setMarkVoiceNum(0);
            }
        }
    }

    /**
     * Returns the view's voice counter, not the mark number of any particular line.
     */
    public int getMarkVoiceNum() {
        return mVoiceNum;
    }

    /**
     * Host callbacks. The class itself calls only inputAction and showCancel.
     */
    public interface InputActionListener {
        /**
         * 测量线点击回调
         *
         * @param value
         * @param name
         */
        void inputAction(String value, String name);

        void showRedraw(boolean show);

        void showCancel(boolean show);

        /**
         * 角度测量点击回调
         *
         * @param value
         */
        void inputAngleValue(String value);

        /**
         * 多边形测量回调
         *
         * @param value
         */
        void inputArcAction(String value, String value2, String name);

        /**
         * 输入文本框回调
         *
         * @param string
         * @param position
         * @param i
         */
        void inputTextContent(String string, int position, int i);

        /**
         * 开始播放视频回调
         *
         * @param url
         * @param path
         */
        void showStartVideo(boolean url, String path);

        void showArc(boolean show);

        void updateValue(String value1, boolean isFinger);
    }

    /**
     * Null until setOnInputActionListener is called. Each call site checks for null before using
     * it.
     */
    private InputActionListener inputActionListener;

    /**
     * The current line's font size, or 0 when nothing is selected.
     */
    public Integer getTextSize() {
        if (CURRENT_LINE != null) {
            return CURRENT_LINE.getFont_size();
        }
        return 0;
    }

    /**
     * True only when the current item has type 104. A type-101 ruler returns false.
     */
    public boolean getCurrentisText() {
        return CURRENT_LINE != null && (CURRENT_LINE.getType() == 104);
    }

    /**
     * Registers the listener that receives label values and selection-visibility updates.
     */
    public void setOnInputActionListener(InputActionListener inputActionListener) {
        this.inputActionListener = inputActionListener;
    }

    private boolean isTextEdit = false;

    /**
     * 获取直线 y = kx + b 的截距
     */
    private float getOffset(float ratio, float x1, float y1) {
        //y = kx + b
        float b = y1 - ratio * x1;
        // Intercept of the line through (x1, y1) with the given slope. Example: slope 2 through
        // (3, 10) gives b = 4.
        return b;
    }

    /**
     * 获取线段的斜率
     */
    public float getRatio(float x1, float y1, float x2, float y2) {
        // Returns 0 for vertical and for horizontal segments alike, so callers compare coordinates
        // to tell them apart. Example: (0, 0) to (30, 40) gives 4/3.
        if (x2 == x1) {
            return 0;
        }
        if (y2 == y1) {
            return 0;
        }
        return (y2 - y1) / (x2 - x1);
    }

    /**
     * Set to false whenever the mouse button view is tapped. Nothing else in this class reads it.
     */
    boolean isAudioBlue =false;

}
