/*
 * Draws measurement annotations over a picture and turns pointer input into edits of them. Items
 * live in one list in picture coordinates: measure lines with a start, an end, a parallel guide
 * and a label box, and text notes centred on a middle point. Every draw multiplies by mScale, so
 * updateSize must run first, and onDraw draws nothing while the picture size is zero. Clicks reach
 * startDraw through onMouseClick; it creates, selects, arms a drag or finishes an item, driven by
 * mState, mCurrentToolType, CURRENT_LINE and isEditable, and onMoveEvent then moves whatever
 * startDraw armed. Hit tests read regions the draw methods store on each item, and edited text
 * returns through updateValue after an InputActionListener request.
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
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MessageEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All painting goes through onDraw and the draw helpers, which share the Paint fields declared
 * below and reset their colors, widths and text sizes on each call, so a paint's look at any
 * moment depends on the last helper that touched it.
 */
public class MeasureViewModel extends FrameLayout {
    /**
     * Every item shown, in picture coordinates. onDraw and updateLines sort it by type code, so
     * measure lines (101) come before text notes (104): notes are painted last, on top, and
     * getSelectedMeasuredLine tests lines first. Items appended by startDraw stay at the end until
     * the next sort.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Handed out by getVoiceLines; deleteFlagLine removes from it, and only while measureType is
     * the voice type.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    /**
     * The item being created or edited, or null. While it is non-null getSelectedMeasuredLine
     * refuses to select anything, so every click is routed to this item; the finishing paths set
     * it back to null and call showCancel to hide the cancel and delete buttons.
     */
    private IMeasureItem CURRENT_LINE;
    private Bitmap mSrcbmp;
    /**
     * True when CURRENT_LINE is an existing item picked for editing rather than one still being
     * built. startDraw and onMoveEvent branch on it first, and cancelLine and redrawFast use it to
     * choose between keeping the item and removing it.
     */
    private boolean isEditable;
    private Context mContext;
    private boolean needStrokeScale;
    private boolean needShadow = false;
    private float mPicHeight;
    private float mPicWidth;
    private float mParentTop;
    private float mParentLeft;
    private float mParentRight;
    private float mParentBottom;
    private float mScale;
    private boolean is720;
    private boolean changeSize = false;
    private boolean isTextEdit;
    private int mDataType;
    /**
     * One state shared by both tools: 2xx values drive measure-line creation and editing, 3xx
     * values text notes, and 404 is set by updateValue for the angle tool. It is separate from
     * each item's own state, which is what the draw code reads.
     */
    private int mState = DRAW_MEASURE_LINE_STATE_NORMAL;
    private int mCurrentToolType = DRAW_MEASURE_LINE;
    /**
     * Compared with MEASURE_TYPE_NORMAL when the guide is placed, since only then does startDraw
     * ask for a label, and with MEASURE_TYPE_VOICE in deleteFlagLine.
     */
    public int measureType;
    private String tab;
    private String voiceUrl;
    public int textColor = R.color.black;
    private final int MEASURE_TYPE_VOICE = 0X0070;
    private boolean isMoreDown = false;
    private final int MEASURE_TYPE_NORMAL = 0X006F;

    /**
     * Restarts numbering at 1 and clears the number of every measure line; a line whose number is
     * 0 gets no numbered badge in drawMeasureLine. Text notes are left untouched.
     */
    public void reSetVoiceNum() {
        mVoiceNum = 1;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem item = lines.get(i);
            if (item.getType() == DRAW_MEASURE_LINE) {
                ((MeasureLineBean) item).setMarkVoiceNum(0);
            }
        }
    }

    /**
     * Next voice number, starting at 1. deleteLine and deleteFlagLine lower it; reSetVoiceNum and
     * clearAllLines put it back to 1.
     */
    private int mVoiceNum = 1;

    public int getMarkVoiceNum() {
        return mVoiceNum;
    }

    public MeasureViewModel(Context context) {
        this(context, null);
    }


    public MeasureViewModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setWillNotDraw(false) is required because a ViewGroup such as FrameLayout skips onDraw by
     * default; without it no item would ever appear. The paints are configured once, right after.
     */
    public MeasureViewModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setWillNotDraw(false);
        initPaint(context);
    }

    /**
     * Sets the starting look of each shared paint. Most values are only starting points: the
     * helpers overwrite colors per item, stroke widths with lineWidth × mScale, and text sizes
     * from drawTextSize or the item's font size on every frame. crossPaint and testPaint get
     * lineWidth / 2, an integer division that gives 3 for the default width of 6.
     */
    private void initPaint(Context context) {
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(drawTextSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(mUnEditColor);
        valuePaint.setStyle(Paint.Style.FILL);//FILL是填充，而 STROKE就是给空心

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(drawTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(mUnEditColor);
        textPaint.setStyle(Paint.Style.FILL);//FILL是填充，而 STROKE就是给空心

        chaiPaint.setAntiAlias(true);
        chaiPaint.setTextSize(drawTextSize);
        chaiPaint.setTextAlign(Paint.Align.CENTER);
        chaiPaint.setColor(Color.RED);
        chaiPaint.setStyle(Paint.Style.STROKE);//FILL是填充，而 STROKE就是给空心

        angleCircleUnEditPaint.setAntiAlias(true);
        angleCircleUnEditPaint.setStyle(Paint.Style.FILL);
        angleCircleUnEditPaint.setColor(mUnEditColor);

        // otherLinePaint is transparent, so the outline strokes the line helpers draw with it when
        // needStroke is true leave no visible mark unless its color is changed.
        otherLinePaint.setAntiAlias(true);
        otherLinePaint.setColor(Color.TRANSPARENT);
        otherLinePaint.setStrokeWidth(strokeWidth);
        otherLinePaint.setStyle(Paint.Style.STROKE);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(mEditColor);
        circlePaint.setStrokeWidth(lineWidth);
        circlePaint.setStyle(Paint.Style.FILL);

        circleTransPaint.setAntiAlias(true);
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.transplant));
        circleTransPaint.setStrokeWidth(lineWidth);
        circleTransPaint.setStyle(Paint.Style.FILL);

        RedPaint.setAntiAlias(true);
        RedPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        RedPaint.setStrokeWidth(lineWidth);
        RedPaint.setStyle(Paint.Style.FILL);

        crossPaint = new Paint();
        crossPaint.setAntiAlias(true);
        crossPaint.setColor(mEditColor);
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

        // Dashes of 15 pixels on and 15 off, starting 1 pixel into the pattern;
        // drawRealLineShowBoard switches to this paint for items flagged as dashed, and
        // drawCircleAndCross uses it for the outer ring of a handle.
        PathEffect pathEffect1 = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(pathEffect1);

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(mUnEditColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        anglePaint.setAntiAlias(true);
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setColor(mUnEditColor);
        anglePaint.setStrokeWidth(lineWidth);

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
        outerFramePaint.setColor(Color.WHITE);

        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
    }

    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    /**
     * Besides the three paints, lineWidth feeds the geometry helpers: arrowheads are 8 × lineWidth
     * long, short-line arrow bases sit 6 × lineWidth outside the guide, and a line counts as short
     * below 24 × lineWidth. With width 10 an arrow is 80 units long and lines under 240 units get
     * outward arrows.
     */
    public void updateLineWidth(int width) {
        lineWidth = width;
        linePaint.setStrokeWidth(lineWidth);
        arrowPaint.setStrokeWidth(lineWidth);
        anglePaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    /**
     * drawMeasureText resets textPaint's size from the item's font size on every frame, so the
     * lasting effect of this call is the setFont_size on a selected text note; with no note
     * selected only the paint is touched until the next frame.
     */
    public void updateTextSize(int size) {
        textPaint.setTextSize(size);
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == DRAW_TEXT) {
            CURRENT_LINE.setFont_size(size);
        }
        invalidate();
    }

    /**
     * drawTextSize sets the label text size in drawTextValue and the badge size in
     * drawNumInMeasureLine; text notes take their size from their own font size instead.
     */
    public void updateSize(int size) {
        drawTextSize = size;
        valuePaint.setTextSize(size);
        invalidate();

    }

    public void setDataType(int mByte) {
        mDataType = mByte;
    }

    /**
     * cancelLine runs before the state is reset so a half-built item is dropped, or an edited one
     * finished, under the old tool. Only the two tool codes get an idle state; any other code
     * leaves mState as cancelLine left it.
     */
    public void changeTool(int type) {
        mCurrentToolType = type;
        cancelLine();
        if (mCurrentToolType == DRAW_MEASURE_LINE) {
            mState = DRAW_MEASURE_LINE_STATE_NORMAL;
        } else if (mCurrentToolType == DRAW_TEXT) {
            mState = DRAW_TEXT_STATE_NORMAL;
        }
        invalidate();
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void updateMeasureType(int mByte) {
        measureType = mByte;
    }

    /**
     * Lets a caller render the items onto its own canvas, for example a bitmap. The two-argument
     * form replaces mScale for good, so later on-screen frames and hit tests also use that scale
     * until updateSize sets it again.
     */
    public void doDraw(Canvas canvas) {
        onDraw(canvas);
    }

    public void doDraw(Canvas canvas, float mScale) {
        this.mScale = mScale;
        onDraw(canvas);
    }

    public void setSrcBmp(Bitmap bmp) {
        mSrcbmp = bmp;
    }

    /**
     * Callbacks to the hosting screen: the input methods hand over the current label or text so
     * the host can show an editor and later report back through updateValue, and the show methods
     * toggle its buttons.
     */
    public interface InputActionListener {
        void inputAction(String value, String name);

        void inputTextContent(String value, int size, int color);

        void inputAngleValue(String value);

        void inputArcAction(String value, String angleStr, String voiceUrl);

        void showCancel(boolean show);

        void showDelete(boolean show);

        void showRedraw(boolean show);

        void showArc(boolean show);

        void showStartVideo(boolean show, String voiceUrl);

        void updateValue(String value, boolean isSure);
    }

    private InputActionListener inputActionListener;
    /**
     * Base width in picture units; helpers multiply it by mScale for stroke widths and use the raw
     * value for arrow and spacing geometry.
     */
    private int lineWidth = 6;
    private TextPaint textPaint = new TextPaint();
    private Paint valuePaint = new Paint();
    private Paint angleCircleUnEditPaint = new Paint();
    private Paint chaiPaint = new Paint();
    private int strokeWidth = 6;
    private Paint otherLinePaint = new Paint();
    private Paint testPaint = new Paint();
    private int textStrokeWidth = 0;
    private int frameLineWidth = 0;
    private Paint outerFramePaint = new Paint();
    private int anglePointRadius = 10;
    private int textShadowX = 1;
    private int textShadowY = 1;
    private boolean needStroke = true;
    private boolean needTextShadowScale = false;
    private float angleRatioLength = 1f / 6;
    private float angleMinLength = 100;
    private float angleLength = 200;
    /**
     * Item type codes. The comparator sorts by these numbers, so their order is also the paint
     * order.
     */
    private final static int DRAW_MEASURE_LINE = 101;//测量线
    private final static int DRAW_ANGLE = 102;
    private final static int DRAW_TEXT = 104;//添加注释
    /**
     * Measure-line states. Creation runs FIRST (start placed), GUIDE (end placed, guide following
     * the pointer), VALUE (label requested); NORMAL_FINISH is a finished line, EDIT_LINE and
     * EDIT_VALUE mean the start or end handle is being dragged, GUIDE_VALUE_FINISH means the label
     * was clicked, and NORMAL is idle or freshly selected.
     */
    private final static int DRAW_MEASURE_LINE_STATE_FIRST = 201;
    private final static int DRAW_MEASURE_LINE_STATE_GUIDE = 202;
    private final static int DRAW_MEASURE_LINE_STATE_NORMAL = 203;
    private final static int DRAW_MEASURE_LINE_STATE_VALUE = 204;
    private final static int DRAW_MEASURE_LINE_STATE_NORMAL_FINISH = 205;
    private final static int DRAW_MEASURE_LINE_STATE_EDIT_LINE = 206;
    private final static int DRAW_MEASURE_LINE_STATE_EDIT_VALUE = 207;
    private final static int DRAW_MEASURE_LINE_GUIDE_VALUE_FINISH = 208;
    /**
     * Text-note states: PRESS means the note is grabbed for moving, NORMAL is idle or selected,
     * EDIT means the text editor was requested.
     */
    private final static int DRAW_TEXT_STATE_PRESS = 301;
    private final static int DRAW_TEXT_STATE_NORMAL = 302;
    private final static int DRAW_TEXT_STATE_EDIT = 303;
    private final static int ANGLE_WITH_ARC = 404;
    private Paint crossPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint circleTransPaint = new Paint();
    private Paint RedPaint = new Paint();
    private Paint dashPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint solidPaint = new Paint();
    private Paint anglePaint = new Paint();
    private boolean isChanged = false;
    private int touchRectWidth = 50;
    private int guideLength = 10;
    private int spaceBetweenLineAndRect = 10;
    /**
     * RECT_WIDTH and RECT_HEIGHT are not constants: drawTextValue rewrites them for each label
     * before calling getVerticalEndPoints, which reads RECT_HEIGHT, so that order must be kept.
     */
    private int RECT_WIDTH = 180;
    private int RECT_HEIGHT = 90;
    private int ANGLE_RECT_WIDTH = 100;
    private int ANGLE_RECT_HEIGHT = 50;
    private int MEASURE_TEXT_GUIDE_LENGTH = 60;
    private Paint arrowPaint = new Paint();
    private int drawTextSize = 48;//文字的大小
    private int crossLength = 80;
    private int textLineMargin = 15;
    private float minLineWidth = 10;
    private int drawOuterTextSize = 48;
    /**
     * Static, so every instance shares the selected and unselected colors.
     */
    public static int mEditColor = Color.RED;
    public static int mUnEditColor = Color.BLACK;
    /**
     * Switches between mouse and finger behavior: handle visuals, the hit box of a text note,
     * whether a press keeps a note grabbed, and which preference flag the text drawers toggle.
     */
    private boolean isMouse = true;//判断是鼠标还是手指
    private int textShadowRadius = 1;

    public boolean isNeedStrokeScale() {
        return needStrokeScale;
    }

    public void setNeedStrokeScale(boolean needStrokeScale) {
        this.needStrokeScale = needStrokeScale;
    }

    /**
     * Draws a plus sign of crossLength (80) picture units centered on the point; crossLength / 2
     * is an integer division, 40 here. A null point draws nothing. drawEndPointCross does the same
     * for the end point.
     */
    private void drawStartPointCross(Canvas canvas, PointF p, Paint paint) {
        if (p != null) {
            canvas.drawLine((p.x - (crossLength / 2)) * mScale, p.y * mScale, (p.x + (crossLength / 2)) * mScale, p.y * mScale, paint);
            canvas.drawLine(p.x * mScale, (p.y - (crossLength / 2)) * mScale, p.x * mScale, (p.y + (crossLength / 2)) * mScale, paint);
        }
    }

    private void drawEndPointCross(Canvas canvas, PointF p, Paint paint) {
        if (p != null) {
            canvas.drawLine((p.x - (crossLength / 2)) * mScale, p.y * mScale, (p.x + (crossLength / 2)) * mScale, p.y * mScale, paint);
            canvas.drawLine(p.x * mScale, (p.y - (crossLength / 2)) * mScale, p.x * mScale, (p.y + (crossLength / 2)) * mScale, paint);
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

    float pot1W;
    float pot1H;
    float pot2W;
    float pot2H;
    float pot3W;
    float pot3H;
    float pot4W;
    float pot4H = 0;

    /**
     * Nothing is drawn until updateSize has given a non-zero picture size. The list is re-sorted
     * on every frame. A line with both points is drawn only when checkIsLine finds it at least
     * minLineWidth (10) long, so a line of length 6 stays in the list but is invisible; with a
     * point missing, the state switch in drawMeasureLine decides what to draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPicWidth != 0 && mPicHeight != 0) {
            Collections.sort(lines, comparator);
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem item = lines.get(i);
                if (item.getType() == DRAW_MEASURE_LINE) {
                    MeasureLineBean measureLineData = (MeasureLineBean) item;
                    if (measureLineData.getStartPoint() != null && measureLineData.getEndPoint() != null) {
                        if (checkIsLine(measureLineData)) {
                            drawMeasureLine(canvas, measureLineData);
                        }
                    } else {
                        drawMeasureLine(canvas, measureLineData);
                    }
                } else if (item.getType() == DRAW_TEXT) {
                    drawMeasureText(canvas, (MeasureText) item);
                }
            }
        }
    }

    /**
     * After a first layout at the view's width plus 10 and the app height, the view is measured at
     * exactly 160 by 80 and laid out again at its measured size, so its final bounds are 160 × 80.
     */
    private void layoutView(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        int width = v.getWidth() + 10;
        int height = MeasureApp.getInstance().getHeight();
        v.layout(0, 0, width, height);
        int mMeasureWidth = View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY);
        int mMeasureHeigth = View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY);
        v.measure(mMeasureWidth, mMeasureHeigth);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size. Bitmap.createBitmap throws
     * IllegalArgumentException when width or height is 0, so the view must already be laid out,
     * for example by layoutView.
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
     * Scales by independent x and y factors, so the aspect ratio can change: 400 × 200 to 200 × 50
     * gives factors 0.5 and 0.25. The true flag turns on filtering while scaling.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        // 获取这个图片的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return bitmap1;
    }


    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        // Subtracting the small type codes cannot overflow. Collections.sort is stable, so items
        // of one type keep their insertion order, which decides which of two overlapping items
        // getSelectedMeasuredLine returns.
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return s1.getType() - s2.getType();
        }
    };


    /**
     * A selected note is drawn in mEditColor inside a framed box, an unselected one in its own
     * color without a frame. Only the listed state pairs draw: an editable note in EDIT state, or
     * an unselected one in PRESS state, is skipped for that frame and its stored regions are not
     * refreshed.
     */
    private void drawMeasureText(Canvas canvas, MeasureText measureText) {
        if (measureText.isEditable()) {
            if (measureText.getState() == DRAW_TEXT_STATE_NORMAL) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, measureText, textPaint);
            } else if (measureText.getState() == DRAW_TEXT_STATE_PRESS) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, measureText, textPaint);
            }
        } else {
            if (measureText.getState() == DRAW_TEXT_STATE_NORMAL) {
                textPaint.setColor(measureText.getColor());
                drawMeasureTextValue(canvas, measureText, textPaint);
            } else if (measureText.getState() == DRAW_TEXT_STATE_EDIT) {
                textPaint.setColor(measureText.getColor());
                drawMeasureTextValue(canvas, measureText, textPaint);
            }
        }
    }


    /**
     * Sizes the box in picture units from valuePaint at three times the font size: bounds of 300 ×
     * 40 give content of 300 × 56 (height × 1.4) and a box of 340 × 96 with 20 padding per side.
     * Text wider than 700 wraps at 700 and the height grows: width 1480 gives (1480 / 740 + 1) ×
     * 56 − 40 = 128. The corners, region and move point written back drive getEditState and
     * onMoveEvent.
     */
    private void drawMeasureTextValueWithGuide(Canvas canvas, MeasureText measureLineData, TextPaint textPaint) {
        float desRectHeight;
        float desRectWidth;
        String value = measureLineData.getMeasureText();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Rect br = new Rect();
        valuePaint.setTextSize(measureLineData.getFont_size() * 3);
        valuePaint.getTextBounds(value, 0, value.length(), br);
        desRectHeight = (float) (br.height() * 1.4);
        desRectWidth = br.width();
        if (br.width() > 700) {
            desRectHeight = (((desRectWidth / 740) + 1) * desRectHeight) - 20 * 2;
            desRectWidth = 700;
        }
        int currentRecWidth = (int) (desRectWidth + 20 * 2);
        int currentRecHeight = (int) (desRectHeight + 20 * 2);
        PointF centralPointF = measureLineData.getMiddlePoint();
        PointF leftTopPoint = new PointF(centralPointF.x - (currentRecWidth / 2), centralPointF.y - (currentRecHeight / 2));
        PointF leftBottomPoint = new PointF(centralPointF.x - (currentRecWidth / 2), centralPointF.y + (currentRecHeight / 2));
        PointF rightTopPoint = new PointF(centralPointF.x + (currentRecWidth / 2), centralPointF.y - (currentRecHeight / 2));
        PointF rightBottomPoint = new PointF(centralPointF.x + (currentRecWidth / 2), centralPointF.y + (currentRecHeight / 2));
        measureLineData.setLeftTopPoint(leftTopPoint);
        measureLineData.setLeftBottomPoint(leftBottomPoint);
        measureLineData.setRightBottomPoint(rightBottomPoint);
        measureLineData.setRightTopPoint(rightTopPoint);

        // The box is scaled to the screen; solidPaint's color is not set here, so the fill uses
        // whatever color drawTextValue last gave it, painted over the white outerFramePaint
        // stroke.
        RectF textRectF = new RectF(leftTopPoint.x * mScale, leftTopPoint.y * mScale, rightBottomPoint.x * mScale, rightBottomPoint.y * mScale);
        canvas.drawRoundRect(textRectF, 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(textRectF, 10 * mScale, 10 * mScale, solidPaint);

        Path saveRegionPath = new Path();
        saveRegionPath.moveTo(leftTopPoint.x, leftTopPoint.y);
        saveRegionPath.lineTo(rightTopPoint.x, rightTopPoint.y);
        saveRegionPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        saveRegionPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        saveRegionPath.close();
        Region region = new Region();
        // The region is built from unscaled corners and clipped to the picture rectangle, so hit
        // tests work in picture coordinates and any part of the box outside the picture cannot be
        // clicked.
        region.setPath(saveRegionPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        measureLineData.setTextRegion(region);
        List<Region> regions = new ArrayList<Region>();
        regions.add(region);
        measureLineData.setSelectRegions(regions);
        // Drawing size is in screen pixels (font × 3 × mScale) while the box was measured
        // unscaled; the StaticLayout wraps at 700 × mScale to match the 700-unit limit. The canvas
        // is moved so the layout begins at the center x, 10 units inside the box's top edge.
        textPaint.setTextSize((int) (measureLineData.getFont_size() * mScale * 3));
        StaticLayout mText = new StaticLayout(value, textPaint, (int) (700 * mScale), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(centralPointF.x * mScale, (centralPointF.y - desRectHeight / 2 - 10) * mScale);
        mText.draw(canvas);
        canvas.restore();
        // movePoint is the note's center and movex / movey are half the unpadded text size;
        // getEditState uses them as the finger hit box and onMoveEvent as the drag anchor.
        measureLineData.setMovePoint(new PointF(centralPointF.x, (centralPointF.y)));
        measureLineData.setMovex((int) (desRectWidth / 2));
        measureLineData.setMovey((int) (desRectHeight / 2));

        // With a mouse, each frame that draws a selected note sets the IS_CHANGE_MOUSE preference
        // and posts MARK_CHANGE_MOUSE_FALSE; drawMeasureTextValue and deleteLine clear the flag
        // and post MARK_CHANGE_MOUSE_TRUE, so the pair toggles when a note is selected and then
        // released.
        if (isMouse) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", true);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_FALSE", false));
        }
    }

    /**
     * Same geometry and regions as drawMeasureTextValueWithGuide, but no box is painted and the
     * move point and ranges keep the values the last selected draw stored.
     */
    private void drawMeasureTextValue(Canvas canvas, MeasureText measureLineData, TextPaint textPaint) {
        float desRectHeight;
        float desRectWidth;
        String value = measureLineData.getMeasureText();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Rect br = new Rect();
        valuePaint.setTextSize(measureLineData.getFont_size() * 3);
        valuePaint.getTextBounds(value, 0, value.length(), br);
        desRectHeight = (float) (br.height() * 1.4);
        desRectWidth = br.width();
        if (br.width() > 700) {
            desRectHeight = (((desRectWidth / 740) + 1) * desRectHeight) - 20 * 2;
            desRectWidth = 700;
        }
        int currentRecWidth = (int) (desRectWidth + 20 * 2);
        int currentRecHeight = (int) (desRectHeight + 20 * 2);
        PointF centralPointF = measureLineData.getMiddlePoint();
        PointF leftTopPoint = new PointF(centralPointF.x - (currentRecWidth / 2), centralPointF.y - (currentRecHeight / 2));
        PointF leftBottomPoint = new PointF(centralPointF.x - (currentRecWidth / 2), centralPointF.y + (currentRecHeight / 2));
        PointF rightTopPoint = new PointF(centralPointF.x + (currentRecWidth / 2), centralPointF.y - (currentRecHeight / 2));
        PointF rightBottomPoint = new PointF(centralPointF.x + (currentRecWidth / 2), centralPointF.y + (currentRecHeight / 2));
        measureLineData.setLeftTopPoint(leftTopPoint);
        measureLineData.setLeftBottomPoint(leftBottomPoint);
        measureLineData.setRightBottomPoint(rightBottomPoint);
        measureLineData.setRightTopPoint(rightTopPoint);

        Path saveRegionPath = new Path();
        saveRegionPath.moveTo(leftTopPoint.x, leftTopPoint.y);
        saveRegionPath.lineTo(rightTopPoint.x, rightTopPoint.y);
        saveRegionPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        saveRegionPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        saveRegionPath.close();
        Region region = new Region();
        region.setPath(saveRegionPath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        measureLineData.setTextRegion(region);
        List<Region> regions = new ArrayList<Region>();
        regions.add(region);
        measureLineData.setSelectRegions(regions);
        textPaint.setTextSize((int) (measureLineData.getFont_size() * mScale * 3));
        StaticLayout mText = new StaticLayout(value, textPaint, (int) (700 * mScale), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(centralPointF.x * mScale, (centralPointF.y - desRectHeight / 2 - 10) * mScale);
        mText.draw(canvas);
        canvas.restore();
        // Runs only while the flag is set, so the event is posted once per hand-off rather than on
        // every frame.
        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }
    }

    /**
     * Returns the direction from start to end in degrees, measured from the positive x axis in
     * screen coordinates where y grows downward. (0,0) to (0,10) gives acos(0) = 90 with a
     * negative cross term, so 90; (0,0) to (0,−10) flips to 360 − 90 = 270. A vector with no
     * vertical part returns 0 whether it points right or left.
     */
    private double calcuateAngle(PointF tStartPoint, PointF tEndPoint) {
        PointF vPoint2 = new PointF(tEndPoint.x - tStartPoint.x, tEndPoint.y - tStartPoint.y); //从点1指向点2的向量

        if (vPoint2.y == 0) {
            return 0;
        }

        PointF nowPoint = new PointF(10, 0);          //水平向量

        double nor1 = Math.sqrt(Math.pow(vPoint2.x, 2) + Math.pow(vPoint2.y, 2));      //从点1指向点2的向量的模

        double nor2 = Math.sqrt(Math.pow(nowPoint.x, 2) + Math.pow(nowPoint.y, 2));     //水平向量的模

        double dSdata = (vPoint2.x * nowPoint.x + vPoint2.y * nowPoint.y) / (nor1 * nor2); //从点1指向点2的向量与水平向量的点积 比上他们模的积

        double rad = Math.acos(dSdata);    //反余弦值

        if (vPoint2.x * nowPoint.y - nowPoint.x * vPoint2.y > 0) {//比较两个向量的位置关系，确定旋转方向

            rad = 2 * Math.PI - rad;
        }
        return Math.toDegrees(rad);
    }


    /**
     * Plain line used while a line has no guide yet; drawRealLineShowBoard also stores the line's
     * selection band.
     */
    private void drawDraw(Canvas canvas, MeasureLineBean measureLineData) {
        PointF startPoint = measureLineData.getStartPoint();
        PointF endPoint = measureLineData.getEndPoint();
        drawRealLineShowBoard(canvas, startPoint, endPoint, linePaint, measureLineData.getColor(), false, measureLineData);
    }

    /**
     * Chooses what to draw from the editable flag and the line's own state. A selected line in
     * NORMAL state shows its guide in red, its label and a number badge, with endpoint handles
     * only when mDataType is 2023227. While a handle is dragged the guide keeps the line's color
     * and the handles are always shown. The handle helpers read both points, so they are reached
     * only in states where start and end are set.
     */
    private void drawMeasureLine(Canvas canvas, MeasureLineBean measureLineData) {
        if (measureLineData.isEditable()) {
            if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_NORMAL) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guideEndPoint = measureLineData.getGuidePoint2End();
                PointF guideStartPoint = measureLineData.getGuidPoint2Start();

                if (guideEndPoint != null && guideStartPoint != null) {
                    drawGuide(canvas, startPoint, endPoint, guideStartPoint, guideEndPoint, linePaint, arrowPaint, Color.RED);
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint, Color.RED);
                if (mDataType == 2023227) {
                    drawMeasureLineCircleAndCross(canvas, measureLineData, circlePaint);
                }
                if (measureLineData.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineData.getGuidPoint2Start(), measureLineData.getGuidePoint2End()
                            , measureLineData.getMarkVoiceNum(), measureLineData.isVoiceState());
                }

            } else if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_EDIT_VALUE) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guideEndPoint = measureLineData.getGuidePoint2End();
                PointF guideStartPoint = measureLineData.getGuidPoint2Start();
                if (guideEndPoint != null && guideStartPoint != null) {
                    drawGuide(canvas, startPoint, endPoint, guideStartPoint, guideEndPoint, linePaint, arrowPaint, measureLineData.getColor());
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint, Color.RED);
                drawMeasureLineCircleAndCross(canvas, measureLineData, circlePaint);
            } else if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_EDIT_LINE) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guideEndPoint = measureLineData.getGuidePoint2End();
                PointF guideStartPoint = measureLineData.getGuidPoint2Start();
                if (guideEndPoint != null && guideStartPoint != null) {
                    drawGuide(canvas, startPoint, endPoint, guideStartPoint, guideEndPoint, linePaint, arrowPaint, measureLineData.getColor());
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint, Color.RED);
                drawMeasureLineCircleAndCross(canvas, measureLineData, circlePaint);

            }
        } else {
            // An unselected line in NORMAL state shows only its handles, with no guide or label.
            if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_NORMAL) {
                drawMeasureLineCircleAndCross(canvas, measureLineData, circlePaint);

            } else if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_FIRST) {
                // In FIRST state the end point is null until onMoveEvent sets it, so the
                // rubber-band line waits for the first move while the start cross shows at once.
                if (measureLineData.getEndPoint() != null) {
                    drawLine(canvas, measureLineData);
                }
                drawStartPointCross(canvas, measureLineData.getStartPoint(), crossPaint);

            } else if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_GUIDE) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guideEndPoint = measureLineData.getGuidePoint2End();
                PointF guideStartPoint = measureLineData.getGuidPoint2Start();

                // GUIDE state begins with the guide equal to the line, because startDraw copies
                // start and end into it, so the guide is drawn from the start; the plain-line
                // fallback runs only for a line without guide points.
                if (guideEndPoint != null && guideStartPoint != null) {
                    drawGuide(canvas, startPoint, endPoint, guideStartPoint, guideEndPoint, linePaint, arrowPaint, measureLineData.getColor());
                    drawStartPointCross(canvas, measureLineData.getStartPoint(), crossPaint);
                    drawEndPointCross(canvas, measureLineData.getEndPoint(), crossPaint);
                } else {
                    if (startPoint != null && endPoint != null) {
                        drawDraw(canvas, measureLineData);
                    }
                }
            } else if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_VALUE) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guideEndPoint = measureLineData.getGuidePoint2End();
                PointF guideStartPoint = measureLineData.getGuidPoint2Start();

                if (guideEndPoint != null && guideStartPoint != null) {
                    drawGuide(canvas, startPoint, endPoint, guideStartPoint, guideEndPoint, linePaint, arrowPaint, measureLineData.getColor());
                }
                drawCrossLine(canvas, measureLineData.getStartPoint(), crossPaint);
                drawCrossLine(canvas, measureLineData.getEndPoint(), crossPaint);
            } else if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_NORMAL_FINISH) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guideEndPoint = measureLineData.getGuidePoint2End();
                PointF guideStartPoint = measureLineData.getGuidPoint2Start();

                // A finished line is forced to black for guide and label, whatever color it
                // stores.
                int color = Color.BLACK;
                if (guideEndPoint != null && guideStartPoint != null) {
                    drawGuide(canvas, startPoint, endPoint, guideStartPoint, guideEndPoint, linePaint, arrowPaint, color);
                }
                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint, color);
                if (measureLineData.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineData.getGuidPoint2Start(), measureLineData.getGuidePoint2End()
                            , measureLineData.getMarkVoiceNum(), measureLineData.isVoiceState());
                }
            } else if (measureLineData.getState() == DRAW_MEASURE_LINE_GUIDE_VALUE_FINISH) {
                PointF endPoint = measureLineData.getEndPoint();
                PointF startPoint = measureLineData.getStartPoint();
                PointF guideEndPoint = measureLineData.getGuidePoint2End();
                PointF guideStartPoint = measureLineData.getGuidPoint2Start();
                int color = Color.RED;
                if (guideEndPoint != null && guideStartPoint != null) {
                    // In GUIDE_VALUE_FINISH the arrows run between the start and end points
                    // themselves rather than the guide points, while the label still sits at the
                    // guide's midpoint in red.
                    drawGuide(canvas, startPoint, endPoint, startPoint, endPoint, linePaint, arrowPaint, measureLineData.getColor());


                }

                drawTextValue(canvas, measureLineData, outerFramePaint, valuePaint, solidPaint, color);
                if (measureLineData.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, measureLineData.getGuidPoint2Start(), measureLineData.getGuidePoint2End()
                            , measureLineData.getMarkVoiceNum(), measureLineData.isVoiceState());
                }
            }

        }
    }

    private float voiceScaleCircle = 1;

    /**
     * Draws the voice number in a circle at the midpoint of the guide. A clicked line gets a
     * circle and text four times larger: radius 24 × 4 = 96 picture units instead of 24. The text
     * height is measured unscaled and half of it added to the baseline to center the digits.
     * valuePaint keeps the badge size afterwards; drawTextValue sets it back before each label.
     */
    private void drawNumInMeasureLine(Canvas canvas, PointF startPoint, PointF endPoint, int num, boolean isClicked) {
        if (startPoint == null || endPoint == null) {
            return;
        }
        String strNem = String.valueOf(num);
        Rect bb = new Rect();
        Paint textPaint = new Paint();
        PointF centerPoint = new PointF((startPoint.x + endPoint.x) / 2, (startPoint.y + endPoint.y) / 2);
        if (isClicked) {
            voiceScaleCircle = 4;
        } else {
            voiceScaleCircle = 1;
        }
        textPaint.setTextSize(drawTextSize * voiceScaleCircle);
        textPaint.getTextBounds(strNem, 0, strNem.length(), bb);
        float desRectHeight = bb.height();
        canvas.drawCircle(centerPoint.x * mScale, centerPoint.y * mScale, 24 * mScale * voiceScaleCircle, solidPaint);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(drawTextSize * mScale * voiceScaleCircle);
        canvas.drawText(strNem, centerPoint.x * mScale, (centerPoint.y + desRectHeight / 2) * mScale, valuePaint);
    }

    /**
     * Both points must be non-null, since the circle and cross helpers read their coordinates
     * directly.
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
     * Mouse mode shows a 20-unit filled dot inside a 30-unit dashed ring; finger mode shows one
     * translucent 50-unit disc drawn with RedPaint.
     */
    private void drawCircleAndCross(Canvas canvas, PointF startPoint, Paint paint) {
        if (isMouse) {
            canvas.drawCircle(startPoint.x * mScale, startPoint.y * mScale, 20 * mScale, paint);
            canvas.drawCircle(startPoint.x * mScale, startPoint.y * mScale, 30 * mScale, dashPaint);
        } else {
            canvas.drawCircle(startPoint.x * mScale, startPoint.y * mScale, 50 * mScale, RedPaint);
        }
    }

    /**
     * Crosshair of 80 units, drawn only in mouse mode; both branches set crossLength back to 80,
     * so a changed value does not carry over to later crosses.
     */
    private void drawCrossLine(Canvas canvas, PointF p, Paint paint) {
        if (isMouse) {
            crossLength = 80;
            canvas.drawLine((p.x - (crossLength / 2)) * mScale, p.y * mScale, (p.x + (crossLength / 2)) * mScale, p.y * mScale, paint);
            canvas.drawLine(p.x * mScale, (p.y - (crossLength / 2)) * mScale, p.x * mScale, (p.y + (crossLength / 2)) * mScale, paint);
        } else {
            crossLength = 80;
        }
    }

    /**
     * Recolors the selected item. For a text note in NORMAL or PRESS state the call also ends the
     * edit: the note is deselected, the buttons are hidden and the tool falls back to measure
     * lines. Other items stay selected with their new color.
     */
    public void updateTextColor(int textColor1) {
        textPaint.setColor(textColor1);
        if (CURRENT_LINE != null) {
            CURRENT_LINE.setColor(textColor1);
            if (CURRENT_LINE.getType() == DRAW_TEXT) {
                if (mState == DRAW_TEXT_STATE_NORMAL || mState == DRAW_TEXT_STATE_PRESS) {
                    mState = DRAW_TEXT_STATE_NORMAL;
                    ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_NORMAL);
                    CURRENT_LINE.setEditable(false);
                    isEditable = false;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    CURRENT_LINE = null;
                    showCancel();
                    mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                    mCurrentToolType = DRAW_MEASURE_LINE;
                }
            }
        }
    }

    /**
     * Returns the point on y = k·x + b at the given x.
     */
    private PointF getDurY(float k, float durX, float b) {
        PointF rdPointF = new PointF();
        rdPointF.x = durX;
        rdPointF.y = k * durX + b;
        return rdPointF;
    }


    /**
     * Draws an extension from a line endpoint to its guide point, overshooting the guide by
     * guideLength (10 units) in the same direction. Endpoint (0,0) to guide (30,40): k = 4/3 and
     * the cosine of its atan is 0.6, so the end becomes x = 30 + 6 = 36, y = 48, ten units
     * further. For a leftward segment the x step is subtracted, since the cosine of an atan is
     * never negative.
     */
    private void drawRealGuideLine(Canvas canvas, PointF startPoint, PointF endPoint, Paint paint, int color) {
        float k = getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        float b = getOffset(k, startPoint.x, startPoint.y);
        PointF nowEndPoint;
        double atan = Math.atan((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x));
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (endPoint.x - startPoint.x > 0) {
            float durX = endPoint.x + (float) (guideLength * Math.cos(atan));
            float durY = k * durX + b;
            nowEndPoint = new PointF(durX, durY);
        } else if (endPoint.x - startPoint.x < 0) {
            float durX = endPoint.x - (float) (guideLength * Math.cos(atan));
            float durY = k * durX + b;
            nowEndPoint = new PointF(durX, durY);
        } else if (endPoint.x - startPoint.x == 0) {
            if (endPoint.y - startPoint.y > 0) {
                nowEndPoint = new PointF(endPoint.x, endPoint.y + guideLength);
            } else if (endPoint.y - startPoint.y < 0) {
                nowEndPoint = new PointF(endPoint.x, endPoint.y - guideLength);
            } else {
                nowEndPoint = new PointF(endPoint.x, endPoint.y);
            }
        } else {
            nowEndPoint = new PointF();
        }

        float k2 = getRatio(startPoint.x, startPoint.y, nowEndPoint.x, nowEndPoint.y);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        // When needStroke is set, two outline lines half a stroke to either side are drawn first
        // and the main line last, on top. A slope of 0 covers both horizontal and vertical
        // segments, and then both x and y are shifted by half the stroke.
        if (isNeedStroke()) {
            if (k2 == 0) {
                canvas.drawLine(startPoint.x * mScale - paint.getStrokeWidth() / 2, startPoint.y * mScale - paint.getStrokeWidth() / 2, nowEndPoint.x * mScale - paint.getStrokeWidth() / 2, nowEndPoint.y * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(startPoint.x * mScale + paint.getStrokeWidth() / 2, startPoint.y * mScale + paint.getStrokeWidth() / 2, nowEndPoint.x * mScale + paint.getStrokeWidth() / 2, nowEndPoint.y * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angleValue = Math.abs(Math.atan(k2));
                double cosValue = Math.cos(angleValue) * paint.getStrokeWidth() / 2;
                double sinValue = Math.sin(angleValue) * paint.getStrokeWidth() / 2;
                if (k2 > 0) {
                    canvas.drawLine(startPoint.x * mScale - (float) sinValue, (float) (startPoint.y * mScale + cosValue), nowEndPoint.x * mScale - (float) sinValue, (float) (nowEndPoint.y * mScale + cosValue), otherLinePaint);
                    canvas.drawLine(startPoint.x * mScale + (float) sinValue, (float) (startPoint.y * mScale - cosValue), nowEndPoint.x * mScale + (float) sinValue, (float) (nowEndPoint.y * mScale - cosValue), otherLinePaint);
                } else {
                    canvas.drawLine(startPoint.x * mScale + (float) sinValue, (float) (startPoint.y * mScale + cosValue), nowEndPoint.x * mScale + (float) sinValue, (float) (nowEndPoint.y * mScale + cosValue), otherLinePaint);
                    canvas.drawLine(startPoint.x * mScale - (float) sinValue, (float) (startPoint.y * mScale - cosValue), nowEndPoint.x * mScale - (float) sinValue, (float) (nowEndPoint.y * mScale - cosValue), otherLinePaint);
                }
            }
        }
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, nowEndPoint.x * mScale, nowEndPoint.y * mScale, paint);
    }

    /**
     * Draws a line's label as a rotated rounded box beside the midpoint of its guide and stores
     * that box as the line's text region and only selection region. The text is the line name,
     * followed by ": " and the value when one exists; with both empty it is blank and the box
     * falls back to 180 × 90. Otherwise the box is text width + 50 by text height + 65: bounds of
     * 200 × 35 give 250 × 100.
     */
    private void drawTextValue(Canvas canvas, MeasureLineBean measureLineData, Paint framePaint, Paint textPaint, Paint bgSolidPaint, int color) {
        if (measureLineData.getGuidPoint2Start() == null || measureLineData.getGuidePoint2End() == null) {
            return;
        }
        bgSolidPaint.setColor(color);
        framePaint.setColor(color);
        PointF guideStartPoint = measureLineData.getGuidPoint2Start();
        PointF guideEndPoint = measureLineData.getGuidePoint2End();
        String valueStr = measureLineData.getMeasureValue();
        String angleStr = measureLineData.getLine_name();
        if (TextUtils.isEmpty(valueStr) && TextUtils.isEmpty(angleStr)) {
            angleStr = "";
        } else if (!TextUtils.isEmpty(valueStr)) {
            angleStr += ": " + valueStr;
        }
        Rect br = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(angleStr, 0, angleStr.length(), br);
        float desRectHeight = br.height();
        float desRectWidth = br.width();
        if (TextUtils.isEmpty(angleStr)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            RECT_WIDTH = (int) (desRectWidth + 50);
            RECT_HEIGHT = (int) (desRectHeight + 65);
        }
        Path framePath;
        RectF targetRect;

        textPaint.setTextSize(drawTextSize * mScale);
        // leftPoint and rightPoint lie on the guide, half a box width either side of its midpoint;
        // for a vertical guide they are offset along y.
        PointF bottomPoint = new PointF((guideStartPoint.x + guideEndPoint.x) / 2, (guideStartPoint.y + guideEndPoint.y) / 2);
        PointF leftPoint;
        PointF rightPoint;
        double angle = 0;
        List<PointF> bottomPointFS = null;
        List<PointF> leftPointFList;
        List<PointF> rightPointFList;
        if (guideEndPoint.x == guideStartPoint.x) {
            leftPoint = new PointF(guideEndPoint.x, bottomPoint.y - (RECT_WIDTH / 2));
            rightPoint = new PointF(guideEndPoint.x, bottomPoint.y + (RECT_WIDTH / 2));
            leftPointFList = getVerticalEndPoints1(leftPoint, bottomPoint);
            rightPointFList = getVerticalEndPoints1(rightPoint, bottomPoint);
        } else {
            float k = getRatio(guideStartPoint.x, guideStartPoint.y, guideEndPoint.x, guideEndPoint.y);
            //计算线的直线方程  rdPointF.y =k*durX+b
            float b = getOffset(k, guideStartPoint.x, guideStartPoint.y);
            //计算线的角度 反三角函数
            angle = Math.atan((guideStartPoint.y - guideEndPoint.y) / (guideStartPoint.x - guideEndPoint.x));
            double join = Math.cos(angle);
            // The cosine of the guide angle turns half the box width into an x step along the
            // guide, and getDurY puts the point back on the line: width 250 on a 45° guide gives
            // an x step of about 88.4.
            float durX = (float) (RECT_WIDTH / 2 * join);
            leftPoint = getDurY(k, bottomPoint.x - durX, b);
            rightPoint = getDurY(k, bottomPoint.x + durX, b);
            leftPointFList = getVerticalEndPoints(leftPoint, bottomPoint);
            rightPointFList = getVerticalEndPoints(rightPoint, bottomPoint);
        }
        // 文字中心点
        float x;
        float y;
        // For a sloped or horizontal guide the box first goes on the side getVerticalEndPoints
        // gives, below a horizontal guide; if either far corner lies outside the picture, the
        // corners are rebuilt with getVerticalEndPoints1 on the other side and the box is rotated
        // by the guide angle plus 180°. Only the two far corners are tested.
        if (leftPointFList.get(1).x < 0 || leftPointFList.get(1).x > mPicWidth || rightPointFList.get(1).x < 0 || rightPointFList.get(1).x > mPicWidth ||
                leftPointFList.get(1).y < 0 || leftPointFList.get(1).y > mPicHeight || rightPointFList.get(1).y < 0 || rightPointFList.get(1).y > mPicHeight) {
            leftPointFList = getVerticalEndPoints1(leftPoint, bottomPoint);
            rightPointFList = getVerticalEndPoints1(rightPoint, bottomPoint);
            bottomPointFS = getVerticalEndPoints1(bottomPoint, leftPoint);
            // The text center is halfway between the two perpendicular points through the
            // midpoint, that is 10 + RECT_HEIGHT / 2 units off the guide.
            x = (bottomPointFS.get(0).x + bottomPointFS.get(1).x) / 2;
            y = (bottomPointFS.get(0).y + bottomPointFS.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (angle * 180 / Math.PI + 180), rightPointFList.get(0).x * mScale, rightPointFList.get(0).y * mScale);
            // The box is drawn unrotated from one corner with the canvas rotated about that
            // corner; it is inset 10 units at top and bottom, so the painted box is RECT_HEIGHT −
            // 20 tall while the hit region spans the full height.
            targetRect = new RectF(rightPointFList.get(0).x * mScale, (rightPointFList.get(0).y + 10) * mScale, (rightPointFList.get(0).x + RECT_WIDTH) * mScale, (rightPointFList.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(targetRect, 10 * mScale, 10 * mScale, framePaint);
            canvas.drawRoundRect(targetRect, 10 * mScale, 10 * mScale, bgSolidPaint);
            canvas.restore();
        } else if (bottomPoint.x == leftPoint.x) {
            bottomPointFS = getVerticalEndPoints1(bottomPoint, leftPoint);
            x = (bottomPointFS.get(0).x + bottomPointFS.get(1).x) / 2;
            y = (bottomPointFS.get(0).y + bottomPointFS.get(1).y) / 2;
            canvas.save();
            canvas.rotate(90, leftPointFList.get(1).x * mScale, leftPointFList.get(1).y * mScale);
            targetRect = new RectF(leftPointFList.get(1).x * mScale, (leftPointFList.get(1).y + 10) * mScale, (leftPointFList.get(1).x + RECT_WIDTH) * mScale, (leftPointFList.get(1).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(targetRect, 10 * mScale, 10 * mScale, framePaint);
            canvas.drawRoundRect(targetRect, 10 * mScale, 10 * mScale, bgSolidPaint);
            canvas.restore();
        } else {
            bottomPointFS = getVerticalEndPoints(bottomPoint, leftPoint);
            x = (bottomPointFS.get(0).x + bottomPointFS.get(1).x) / 2;
            y = (bottomPointFS.get(0).y + bottomPointFS.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (angle * 180 / Math.PI), leftPointFList.get(0).x * mScale, leftPointFList.get(0).y * mScale);
            targetRect = new RectF(leftPointFList.get(0).x * mScale, (leftPointFList.get(0).y + 10) * mScale, (leftPointFList.get(0).x + RECT_WIDTH) * mScale, (leftPointFList.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(targetRect, 10 * mScale, 10 * mScale, framePaint);
            canvas.drawRoundRect(targetRect, 10 * mScale, 10 * mScale, bgSolidPaint);
            canvas.restore();
        }
        // The hit region is the quadrilateral of the near and far corners on both sides, in
        // picture coordinates, clipped to the picture; it replaces the band set by
        // drawRealLineShowBoard, so once a label is drawn only the label box selects the line.
        framePath = new Path();
        framePath.moveTo(leftPointFList.get(0).x, leftPointFList.get(0).y);
        framePath.lineTo(leftPointFList.get(1).x, leftPointFList.get(1).y);
        framePath.lineTo(rightPointFList.get(1).x, rightPointFList.get(1).y);
        framePath.lineTo(rightPointFList.get(0).x, rightPointFList.get(0).y);
        framePath.close();
        Region region = new Region();
        region.setPath(framePath, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        measureLineData.setTextRegion(region);
        List<Region> regions = new ArrayList<Region>();
        regions.add(region);
        measureLineData.setSelectRegions(regions);
        textPaint.setColor(Color.WHITE);

        // The text is drawn white, rotated with the guide about its center, and moved down half
        // its unscaled height so it sits centered on that point.
        if (guideEndPoint.x == guideStartPoint.x) {
            canvas.save();
            canvas.rotate(90, x * mScale, y * mScale);
            canvas.drawText(angleStr, x * mScale, (y + desRectHeight / 2) * mScale, textPaint);
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) (angle * 180 / Math.PI), x * mScale, y * mScale);
            canvas.drawText(angleStr, x * mScale, (y + desRectHeight / 2) * mScale, textPaint);
            canvas.restore();
        }
    }

    /**
     * Returns two points on the perpendicular through leftPoint, at spaceBetweenLineAndRect (10)
     * and 10 + RECT_HEIGHT from it, on the side a +90° matrix rotation gives. leftPoint (100,100)
     * with linePp (150,100) and height 90: offsets (10,0) and (100,0) rotate to (100,110) and
     * (100,200), below the line on screen since y grows downward. Because atan keeps the cosine
     * positive, the side does not depend on which point is further left.
     */
    private List<PointF> getVerticalEndPoints(PointF leftPoint, PointF linePp) {
        List<PointF> basePointFS = new ArrayList<>();
        if (leftPoint.x == linePp.x) {
            PointF point1 = getRotatePoints(leftPoint, 0, spaceBetweenLineAndRect);
            PointF point2 = getRotatePoints(leftPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT);
            basePointFS.add(point1);
            basePointFS.add(point2);
        } else {
            double atan = Math.atan((leftPoint.y - linePp.y) / (leftPoint.x - linePp.x));
            double sin = Math.sin(atan);
            double cos = Math.cos(atan);
            PointF point1 = getRotatePoints(leftPoint, (float) (cos * spaceBetweenLineAndRect), (float) (sin * spaceBetweenLineAndRect));
            PointF point2 = getRotatePoints(leftPoint, (float) (cos * (spaceBetweenLineAndRect + RECT_HEIGHT)), (float) (sin * (spaceBetweenLineAndRect + RECT_HEIGHT)));
            basePointFS.add(point1);
            basePointFS.add(point2);
        }
        return basePointFS;
    }


    /**
     * Same as getVerticalEndPoints but rotating by −90°, so the points land on the other side: the
     * example there gives (100,90) and (100,0).
     */
    private List<PointF> getVerticalEndPoints1(PointF leftPoint, PointF linePp) {
        List<PointF> basePointFS = new ArrayList<>();
        if (leftPoint.x == linePp.x) {
            PointF point1 = getRotatePoints1(leftPoint, 0, spaceBetweenLineAndRect);
            PointF point2 = getRotatePoints1(leftPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT);
            basePointFS.add(point1);
            basePointFS.add(point2);
        } else {
            double atan = Math.atan((leftPoint.y - linePp.y) / (leftPoint.x - linePp.x));
            double sin = Math.sin(atan);
            double cos = Math.cos(atan);
            PointF point1 = getRotatePoints1(leftPoint, (float) (cos * spaceBetweenLineAndRect), (float) (sin * spaceBetweenLineAndRect));
            PointF point2 = getRotatePoints1(leftPoint, (float) (cos * (spaceBetweenLineAndRect + RECT_HEIGHT)), (float) (sin * (spaceBetweenLineAndRect + RECT_HEIGHT)));
            basePointFS.add(point1);
            basePointFS.add(point2);
        }
        return basePointFS;
    }


    /**
     * Adds the offset to centrePoint and rotates the result 90° about centrePoint with a Matrix,
     * turning an offset along a line into one across it.
     */
    private PointF getRotatePoints(PointF centrePoint, float leftPoint, float rightPoint) {
        float[] lineInpFs = new float[]{centrePoint.x + leftPoint, centrePoint.y + rightPoint};
        float[] lineOutFs = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, centrePoint.x, centrePoint.y);
        matrix.mapPoints(lineOutFs, lineInpFs);
        return new PointF(lineOutFs[0], lineOutFs[1]);
    }


    private PointF getRotatePoints1(PointF centrePoint, float leftPoint, float rightPoint) {
        float[] lineInpFs = new float[]{centrePoint.x + leftPoint, centrePoint.y + rightPoint};
        float[] lineOutFs = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, centrePoint.x, centrePoint.y);
        matrix.mapPoints(lineOutFs, lineInpFs);
        return new PointF(lineOutFs[0], lineOutFs[1]);
    }


    /**
     * Must be called before anything is drawn or clicked: scale is screen pixels per picture unit,
     * left and top are where the picture starts on screen, and the picture size bounds clamping
     * and regions. onMoveEvent and the button form of onMouseClick use left, top and scale to turn
     * screen positions into picture coordinates.
     */
    public void updateSize(float mParentLeft, float mParentTop, float mParentRight, float mParentBottom, float mScale, float mPicWidth, float mPicHeight) {
        this.mParentLeft = mParentLeft;
        this.mParentTop = mParentTop;
        this.mParentRight = mParentRight;
        this.mParentBottom = mParentBottom;
        this.mScale = mScale;
        this.mPicHeight = mPicHeight;
        this.mPicWidth = mPicWidth;
    }


    /**
     * Stores the touch phase tag and the multi-pointer flag that startDraw's text branches test
     * before opening the editor; with tab "down" or isMoreDown set, a finger press only grabs a
     * note.
     */
    public void onMouseClick(PointF point, String tab, boolean isMoreDown) {
        this.isMoreDown = isMoreDown;
        this.tab = tab;
        onMouseClick(point);
    }

    /**
     * Takes a point already in picture coordinates. The caller's PointF is changed in place,
     * because fixPoint is the same object. isChanged records that the drawing has been touched.
     */
    public void onMouseClick(PointF point) {
        PointF fixPoint = point;
        isChanged = true;
        // Out-of-range points are pulled 10 units inside the picture. Each check runs on its own,
        // in the order x < 0, y < 0, x > width, y > height.
        if (fixPoint.x < 0) {
            fixPoint.x = 10;
        }
        if (fixPoint.y < 0) {
            fixPoint.y = 10;
        }
        // In an 800 × 600 picture, (−5, 700) becomes (10, 590).
        if (fixPoint.x > mPicWidth) {
            fixPoint.x = mPicWidth - 10;
        }
        if (fixPoint.y > mPicHeight) {
            fixPoint.y = mPicHeight - 10;
        }
        startDraw(fixPoint);
    }


    float mouseX = 0, mouseY = 0, mousevX = 0, mousevY = 0;
    int voiceNumx = 0;
    int voiceNumy = 0;
    float mousetX = 0, mousetY = 0;
    int txtNumx = 0;
    int txtNumy = 0;
    float imageX = 0, imageY = 0;
    int imageNumx = 0;
    int imageNumy = 0;
    float polygonX = 0, polygonY = 0;
    int polygonNumx = 0;
    int polygonNumy = 0;
    boolean isAudioBlue = false;

    /**
     * Turns a floating mouse button into a click at its pointing corner, 26 pixels in from the
     * chosen corner when is720 is set and 44 otherwise. A top-left button at (500, 300) points at
     * (544, 344); with left 40, top 20 and scale 2 that is picture point (252, 162). Points
     * outside the picture are ignored, not clamped. For any other view id the last stored mouse
     * position is reused.
     */
    public void onMouseClick(View view, MouseButtonModel mMouseButtonModel) {
        isChanged = true;
        if (view.getId() == R.id.mouse_btn) {
            isAudioBlue = false;
            mouseX = 0;
            mouseY = 0;
            if (is720) {
                if (mMouseButtonModel.isTop) {
                    if (mMouseButtonModel.isLeft) {

                        mouseX = view.getX() + 26;
                        mouseY = view.getY() + 26;
                    } else {

                        mouseX = view.getX() + mMouseButtonModel.getWidth() - 26;
                        mouseY = view.getY() + 26;
                    }
                } else {
                    if (mMouseButtonModel.isLeft) {

                        mouseX = view.getX() + 26;
                        mouseY = view.getY() + mMouseButtonModel.getHeight() - 26;
                    } else {

                        mouseX = view.getX() + mMouseButtonModel.getWidth() - 26;
                        mouseY = view.getY() + mMouseButtonModel.getHeight() - 26;
                    }
                }
            } else {
                if (mMouseButtonModel.isTop) {
                    if (mMouseButtonModel.isLeft) {

                        mouseX = view.getX() + 44;
                        mouseY = view.getY() + 44;
                    } else {

                        mouseX = view.getX() + mMouseButtonModel.getWidth() - 44;
                        mouseY = view.getY() + 44;
                    }
                } else {
                    if (mMouseButtonModel.isLeft) {

                        mouseX = view.getX() + 44;
                        mouseY = view.getY() + mMouseButtonModel.getHeight() - 44;
                    } else {

                        mouseX = view.getX() + mMouseButtonModel.getWidth() - 44;
                        mouseY = view.getY() + mMouseButtonModel.getHeight() - 44;
                    }
                }
            }
        }
        float currentX = mouseX - mParentLeft;
        float currentY = mouseY - mParentTop;
        float realX = currentX / mScale;
        float realY = currentY / mScale;
        if (realX < 0 || realY < 0 || realX > mPicWidth || realY > mPicHeight) {
            return;
        }
        PointF point = new PointF(realX, realY);
        startDraw(point);
    }

    /**
     * Core of click handling. With an item under edit, getEditState classifies the click relative
     * to it and the matching branch acts; otherwise the click selects an existing item or, when
     * nothing is hit and mDataType is 2023227, advances creation for the current tool. Most paths
     * end by repainting and refreshing the buttons through showCancel.
     */
    private void startDraw(PointF point) {
        if (isEditable) {
            //CURRENT_LINE如果点到的时候, 返回就是什么区域
            mState = getEditState(point, CURRENT_LINE);
            //首先判断点击的区域
            if (CURRENT_LINE.getType() == DRAW_MEASURE_LINE) {
                // A click away from the handles and the label normally finishes the edit.
                if (mState == DRAW_MEASURE_LINE_STATE_NORMAL) {
                    if (lines != null && lines.size() > 0) {
                        // The loop includes CURRENT_LINE itself, so a click inside the first
                        // selection region of any measure line, its own included, keeps the
                        // current selection instead of finishing it.
                        boolean isInverNull = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == DRAW_MEASURE_LINE) {
                                if (lines != null && lines.get(i) != null && lines.get(i).getSelectRegions() != null) {
                                    Region region = lines.get(i).getSelectRegions().get(0);

                                    int valueX = (int) point.x;
                                    int valueY = (int) point.y;
                                    if (region != null && region.contains(valueX, valueY)) {
                                        isInverNull = false;
                                        break;

                                    }

                                }
                            }

                        }
                        if (isInverNull == false) {//点击到另外线的区域了
                            return;
                        }
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(DRAW_MEASURE_LINE_STATE_NORMAL_FINISH);
                    // Finishing: the line takes the finished state and the unselected color and is
                    // released; the delete button is hidden only for the data type that shows it
                    // on selection.
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        if (mDataType == 2023227) {
                            inputActionListener.showDelete(false);
                        }
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == DRAW_MEASURE_LINE) {
                        mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                    }
                    return;
                } else if (mState == DRAW_MEASURE_LINE_STATE_EDIT_LINE) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    // Storing EDIT_LINE or EDIT_VALUE in the line arms onMoveEvent to drag the
                    // start or end point. The next click makes getEditState return NORMAL, which
                    // finishes through the branch above.
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == DRAW_MEASURE_LINE_STATE_EDIT_VALUE) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == DRAW_MEASURE_LINE_GUIDE_VALUE_FINISH) {
                    // Clicking the label hands its value and name to the listener and marks the
                    // line finished, but CURRENT_LINE is kept so updateValue can write the edited
                    // name into it.
                    if (inputActionListener != null) {
                        String value = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                        String angleStr = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                        if (TextUtils.isEmpty(value)) {
                            value = "";
                        }
                        inputActionListener.inputAction(value, angleStr);
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(DRAW_MEASURE_LINE_STATE_NORMAL_FINISH);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                    return;
                }
            } else if (CURRENT_LINE.getType() == DRAW_TEXT) {
                // The note was pressed; with a mouse it simply stays grabbed so onMoveEvent can
                // drag it.
                if (mState == DRAW_TEXT_STATE_PRESS) {
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_PRESS);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        invalidate();
                        showCancel();
                    } else {
                        // With a finger, a press in the "down" phase grabs the note and sets
                        // isTextEdit, so a following tap can open the editor through the NORMAL
                        // branch; other phases open the editor at once when only one pointer is
                        // down.
                        if ("down".equals(tab) || isMouse) {
                            ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_PRESS);
                            CURRENT_LINE.setEditable(true);
                            CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                            CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                            isEditable = true;
                            isTextEdit = true;
                            invalidate();
                            showCancel();
                        } else {
                            if (inputActionListener != null) {
                                String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                                if (TextUtils.isEmpty(value)) {
                                    value = "";
                                }
                                int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                                int color = ((MeasureText) CURRENT_LINE).getColor();
                                if (!isMoreDown && !"down".equals(tab)) {
                                    inputActionListener.inputTextContent(value, font_size, color);
                                    ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_EDIT);
                                    CURRENT_LINE.setEditable(false);
                                    isEditable = false;
                                    invalidate();
                                    showCancel();
                                }
                            }
                        }
                    }
                } else if (mState == DRAW_TEXT_STATE_NORMAL) {
                    // A click on a grabbed note opens the editor when it was a plain tap, with
                    // isTextEdit set and no drag reported through setTextMove; otherwise the note
                    // is released and the tool returns to measure lines.
                    if (isTextEdit && !isMove) {
                        String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(value)) {
                            value = "";
                        }
                        int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        inputActionListener.inputTextContent(value, font_size, color);
                        ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_EDIT);
                        CURRENT_LINE.setEditable(false);
                        isEditable = false;
                        invalidate();
                        showCancel();
                    } else {
                        ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_NORMAL);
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
                        mCurrentToolType = DRAW_MEASURE_LINE;
                        mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                    }
                } else if (mState == DRAW_TEXT_STATE_EDIT) {
                    // The click fell inside the note's text region: the editor opens with the
                    // current text, size and color, at once for a mouse, and for a finger only
                    // when one pointer is down and the phase is not "down".
                    if (inputActionListener != null) {
                        String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(value)) {
                            value = "";
                        }
                        int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        if (isMouse) {
                            inputActionListener.inputTextContent(value, font_size, color);
                            ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_EDIT);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        } else {
                            if (!isMoreDown && !"down".equals(tab)) {
                                inputActionListener.inputTextContent(value, font_size, color);
                                ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_EDIT);
                                CURRENT_LINE.setEditable(false);
                                isEditable = false;
                                invalidate();
                                showCancel();
                            }
                        }
                    }
                }
            }
        } else {
            // getSelectedMeasuredLine returns null while an item is being built, so clicks during
            // creation always reach the creation branches below.
            IMeasureItem measureLineData = getSelectedMeasuredLine(point);
            if (measureLineData == null) {
                // Creation happens only when mDataType is 2023227; for other values a click on
                // empty space does nothing.
                if (mDataType == 2023227) {
                    if (mCurrentToolType == DRAW_MEASURE_LINE) {
                        // First click: a new line starts here in FIRST state, dashed if the
                        // IS_LINE_TYPE preference is set, stamped with a millisecond timestamp and
                        // appended to the list so it draws at once.
                        if (mState == DRAW_MEASURE_LINE_STATE_NORMAL) {
                            mState = DRAW_MEASURE_LINE_STATE_FIRST;
                            CURRENT_LINE = new MeasureLineBean();
                            ((MeasureLineBean) CURRENT_LINE).setStartPoint(point);
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureLineBean) CURRENT_LINE).setState(mState);
                            ((MeasureLineBean) CURRENT_LINE).setDash(SPUtils.getInstance().getBoolean("IS_LINE_TYPE", false));
                            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                            CURRENT_LINE.setTime(dateFormat.format(new Date()));
                            lines.add(CURRENT_LINE);
                            invalidate();
                        } else if (mState == DRAW_MEASURE_LINE_STATE_FIRST) {
                            // Second click fixes the end. A line shorter than minLineWidth (10) is
                            // discarded: from (100,100), a click at (103,104) is 5 away and
                            // removes the line, while (106,108) is exactly 10 and is kept. The
                            // guide starts out equal to the line.
                            float length = getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), point);
                            if (length < minLineWidth) {
                                mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                                lines.remove(CURRENT_LINE);
                                CURRENT_LINE = null;
                                showCancel();
                                return;
                            } else {
                                mState = DRAW_MEASURE_LINE_STATE_GUIDE;
                                ((MeasureLineBean) CURRENT_LINE).setEndPoint(point);
                                ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(point);
                                ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                invalidate();
                                showCancel();
                            }
                        } else if (mState == DRAW_MEASURE_LINE_STATE_GUIDE) {
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(point);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                                    ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                                    ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                            // Third click places the guide: the click becomes the guide end and
                            // the guide start is the start point moved by the same offset, keeping
                            // the guide parallel. Start (100,100), end (300,100) and click
                            // (300,60) give guide start (100,60). Only for MEASURE_TYPE_NORMAL
                            // does the line go to VALUE and request a label; otherwise it stays in
                            // GUIDE and later clicks move the guide again.
                            if (measureType == MEASURE_TYPE_NORMAL) {
                                mState = DRAW_MEASURE_LINE_STATE_VALUE;
                                if (inputActionListener != null) {
                                    String value = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                    String angleStr = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                    if (TextUtils.isEmpty(value)) {
                                        value = "";
                                    }

                                    inputActionListener.inputAction(value, angleStr);
                                }
                                invalidate();
                                showCancel();
                            }
                        }
                    } else if (mCurrentToolType == DRAW_TEXT) {
                        // A text click creates a note of size 32 in the default text color,
                        // centered on the point; a point within 60 units of the top is pushed down
                        // to y = 100, so y = 30 becomes 100 while y = 70 stays. The editor opens
                        // at once unless the IS_BLUE_TOOCH preference is set.
                        if (mState == DRAW_TEXT_STATE_NORMAL) {
                            isEditable = false;
                            mState = DRAW_TEXT_STATE_EDIT;
                            CURRENT_LINE = new MeasureText();
                            CURRENT_LINE.setColor(ContextCompat.getColor(mContext, R.color.cave_text_color1));
                            CURRENT_LINE.setFont_size(32);
                            CURRENT_LINE.setEditable(false);
                            float centralX = point.x;
                            float centralY = point.y;
                            if (centralY - MEASURE_TEXT_GUIDE_LENGTH < 0) {
                                centralY = 40 + MEASURE_TEXT_GUIDE_LENGTH;
                            }
                            ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(centralX, centralY));
                            ((MeasureText) CURRENT_LINE).setState(mState);
                            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                            CURRENT_LINE.setTime(dateFormat.format(new Date()));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            showCancel();
                            if (inputActionListener != null) {
                                if (!SPUtils.getInstance().getBoolean("IS_BLUE_TOOCH")) {
                                    String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                                    if (TextUtils.isEmpty(value)) {
                                        value = "";
                                    }
                                    int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                                    int color = ((MeasureText) CURRENT_LINE).getColor();
                                    inputActionListener.inputTextContent(value, font_size, color);
                                }
                            }
                        }
                    }
                }
            } else {
                if (measureLineData.getType() == DRAW_MEASURE_LINE) {
                    // A hit on a line is ignored while mState is still in a creation state.
                    if (mState == DRAW_MEASURE_LINE_STATE_FIRST || mState == DRAW_MEASURE_LINE_STATE_GUIDE) {
                        return;
                    } else {
                        // Selecting a line turns it red and editable in NORMAL state; for data
                        // type 2023227 the delete button appears, for other types the label editor
                        // opens straight away.
                        this.isEditable = true;
                        CURRENT_LINE = measureLineData;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineBean) CURRENT_LINE).setState(DRAW_MEASURE_LINE_STATE_NORMAL);
                        if (inputActionListener != null) {
                            if (mDataType == 2023227) {
                                inputActionListener.showDelete(true);
                            } else {
                                String value = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                String angleStr = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                if (TextUtils.isEmpty(value)) {
                                    value = "";
                                }
                                inputActionListener.inputAction(value, angleStr);
                            }
                        }
                        invalidate();
                        showCancel();

                    }
                } else if (measureLineData.getType() == DRAW_TEXT) {
                    // Selecting a note keeps its color and size, marks it editable in NORMAL state
                    // and shows the delete button.
                    this.isEditable = true;
                    CURRENT_LINE = measureLineData;
                    CURRENT_LINE.setColor(measureLineData.getColor());
                    CURRENT_LINE.setFont_size(measureLineData.getFont_size());
                    CURRENT_LINE.setEditable(true);
                    ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_NORMAL);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();

                }
            }
        }
    }

    /**
     * Shows the cancel button while an item is current; with none, hides both cancel and delete.
     */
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


    /**
     * Same pattern for the play control, passing voiceUrl either way.
     */
    private void showPalyVideo() {
        if (CURRENT_LINE != null) {
            if (inputActionListener != null) {
                inputActionListener.showStartVideo(true, voiceUrl);
            }
        } else {
            if (inputActionListener != null) {
                inputActionListener.showStartVideo(false, voiceUrl);
            }
        }
    }

    /**
     * Returns the point lineLeangth beyond currentEndPoint, continuing the line from the start.
     * Vertical and horizontal lines are handled first because their slope would be infinite or
     * zero. Start (0,0), end (30,40), length 10: angle = atan(4/3), y grows by 10 × 0.8 = 8 to 48,
     * and x = (48 − 0) / (4/3) = 36.
     */
    private PointF caculate(PointF currentStartPoint, PointF currentEndPoint, float lineLeangth) {
        PointF linePointF2 = null;
        if (currentStartPoint.x == currentEndPoint.x) {
            if (currentEndPoint.y - currentStartPoint.y > 0) {
                linePointF2 = new PointF(currentEndPoint.x, currentEndPoint.y + lineLeangth);
            } else {
                linePointF2 = new PointF(currentEndPoint.x, currentEndPoint.y - lineLeangth);
            }
            return linePointF2;
        }
        if (currentStartPoint.y == currentEndPoint.y) {
            if (currentEndPoint.x - currentStartPoint.x > 0) {
                linePointF2 = new PointF(currentEndPoint.x + lineLeangth, currentEndPoint.y);
            } else {
                linePointF2 = new PointF(currentEndPoint.x - lineLeangth, currentEndPoint.y);
            }
            return linePointF2;
        }
        //获取 定义好的线的 角度 直线方程 y=kx+b
        float k1 = (currentEndPoint.y - currentStartPoint.y) / (currentEndPoint.x - currentStartPoint.x);
        float b1 = currentStartPoint.y - (currentStartPoint.x * k1);
        //计算线的角度, 反三角函数 算法
        double angle = Math.atan(Math.abs((currentEndPoint.y - currentStartPoint.y) / (currentEndPoint.x - currentStartPoint.x)));
        float durY = 0;
        if (currentEndPoint.y - currentStartPoint.y > 0) {
            durY = (float) (currentEndPoint.y + lineLeangth * Math.sin(angle));
        } else {
            durY = (float) (currentEndPoint.y - lineLeangth * Math.sin(angle));
        }
        //已知共有点的y坐标, 求x坐标
        float durX = (durY - b1) / k1;
        linePointF2 = new PointF(durX, durY);
        return linePointF2;
    }

    /**
     * 获取编辑状态
     */
    private int getEditState(PointF point, IMeasureItem data) {
        // For a line: a click while a handle is being dragged ends the drag with NORMAL. Otherwise
        // the start handle is tested before the end handle, each as the bounding square of a
        // circle of radius 70 × mScale, then the label region. With mScale 0.5 each handle box is
        // 70 × 70 units, and where the boxes overlap the start wins.
        if (data.getType() == DRAW_MEASURE_LINE) {
            MeasureLineBean measureLineData = (MeasureLineBean) data;
            if (measureLineData.getState() == DRAW_MEASURE_LINE_STATE_EDIT_LINE ||
                    measureLineData.getState() == DRAW_MEASURE_LINE_STATE_EDIT_VALUE) {
                return DRAW_MEASURE_LINE_STATE_NORMAL;
            }
            PointF startPoint = measureLineData.getStartPoint();
            PointF endPoint = measureLineData.getEndPoint();
            Region textRegion = measureLineData.getTextRegion();
            Path startCirclePath = new Path();
            float radius = 70 * mScale;
            startCirclePath.addCircle(startPoint.x, startPoint.y, radius, Path.Direction.CCW);
            Path endCirclePath = new Path();
            endCirclePath.addCircle(endPoint.x, endPoint.y, 70 * mScale, Path.Direction.CCW);
            RectF rectF = new RectF();
            startCirclePath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return DRAW_MEASURE_LINE_STATE_EDIT_LINE;
            }
            endCirclePath.computeBounds(rectF, true);
            if (rectF.contains(point.x, point.y)) {
                return DRAW_MEASURE_LINE_STATE_EDIT_VALUE;
            }

            if (textRegion == null) {
                return DRAW_MEASURE_LINE_STATE_NORMAL;
            }
            if (textRegion.contains((int) point.x, (int) point.y)) {

                return DRAW_MEASURE_LINE_GUIDE_VALUE_FINISH;
            }
            return DRAW_MEASURE_LINE_STATE_NORMAL;
        } else if (data.getType() == DRAW_TEXT) {
            // For a note: a click while it is grabbed releases it with NORMAL. Mouse mode tests a
            // square of 70 × mScale around the move point; finger mode tests the rectangle ±movex,
            // ±movey, since the bounds of the three-corner path span the whole text box. When
            // isEditable is set, as it is whenever startDraw calls here, the finger branch returns
            // PRESS even outside that box. Otherwise a hit in the first selection region means
            // EDIT.
            MeasureText measureLineData = (MeasureText) data;
            if (measureLineData.getState() == DRAW_TEXT_STATE_PRESS) {
                return DRAW_TEXT_STATE_NORMAL;
            }
            Path startCirclePath = new Path();
            PointF startPoint = measureLineData.getMovePoint();
            if (isMouse) {
                float radius = 70 * mScale;
                startCirclePath.addCircle(startPoint.x, startPoint.y, radius, Path.Direction.CCW);
            } else {
                int xRange = measureLineData.getMovex();
                int yRange = measureLineData.getMovey();
                startCirclePath.moveTo(startPoint.x - xRange, startPoint.y - yRange);
                startCirclePath.lineTo(startPoint.x - xRange, startPoint.y + yRange);
                startCirclePath.lineTo(startPoint.x + xRange, startPoint.y + yRange);
                startCirclePath.close();
            }
            RectF rectF = new RectF();
            startCirclePath.computeBounds(rectF, true);
            if (isMouse) {
                if (rectF.contains(point.x, point.y)) {
                    return DRAW_TEXT_STATE_PRESS;
                }
            } else {
                if (rectF.contains(point.x, point.y)) {
                    return DRAW_TEXT_STATE_PRESS;
                } else {
                    if (isEditable) {
                        return DRAW_TEXT_STATE_PRESS;
                    }
                }
            }
            List<Region> regions = measureLineData.getSelectRegions();
            Region fixedRegion = null;

            if (regions != null && regions.size() > 0) {
                fixedRegion = regions.get(0);
            }
            if (fixedRegion != null) {
                if (fixedRegion.contains((int) point.x, (int) point.y)) {
                    return DRAW_TEXT_STATE_EDIT;
                }
            }
            return DRAW_TEXT_STATE_NORMAL;
        }
        // 0 matches no state constant, so startDraw's branches all skip it.
        return 0;
    }

    /**
     * Takes a screen position, clamps it 10 pixels inside the picture's on-screen rectangle and
     * converts it to picture units. With left 40, width 800 and scale 0.5 the right edge is 440,
     * so x = 500 becomes 430 and then (430 − 40) / 0.5 = 780.
     */
    public void onMoveEvent(float x, float y) {
        PointF fixedPoint;
        float tempx = x;
        if (x < mParentLeft) {
            tempx = mParentLeft + 10;
        }
        float tempy = y;
        if (y < mParentTop) {
            tempy = mParentTop + 10;
        }

        if (tempx > mParentLeft + mPicWidth * mScale) {
            tempx = mParentLeft + mPicWidth * mScale - 10;
        }
        if (tempy > mParentTop + mPicHeight * mScale) {
            tempy = mParentTop + mPicHeight * mScale - 10;
        }
        float realx = tempx - mParentLeft;
        float realy = tempy - mParentTop;
        float newx = realx / mScale;
        float newy = realy / mScale;
        fixedPoint = new PointF(newx, newy);
        if (isEditable) {
            // Each move while editing refreshes the item's timestamp.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            CURRENT_LINE.setTime(dateFormat.format(new Date()));
            if (CURRENT_LINE.getType() == DRAW_MEASURE_LINE) {
                // Dragging a handle moves that point and recomputes the matching guide point with
                // the current guide offset, so the guide stays parallel and at the same distance.
                if (mState == DRAW_MEASURE_LINE_STATE_EDIT_LINE) {
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(fixedPoint);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(fixedPoint,
                            ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                            ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                } else if (mState == DRAW_MEASURE_LINE_STATE_EDIT_VALUE) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(fixedPoint);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(getGuidePointByEndPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                            fixedPoint, ((MeasureLineBean) CURRENT_LINE).getGuidPoint2Start()));
                }
            } else if (CURRENT_LINE.getType() == DRAW_TEXT) {
                // A grabbed note follows the pointer: its middle point takes the pointer x and
                // keeps the vertical gap between move point and middle point, which the text
                // drawer sets to the same point, so the gap is normally 0.
                if (mState == DRAW_TEXT_STATE_PRESS) {
                    PointF oldPoint = ((MeasureText) CURRENT_LINE).getMovePoint();
                    PointF oldRealPoint = ((MeasureText) CURRENT_LINE).getMiddlePoint();
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(fixedPoint.x, fixedPoint.y - oldPoint.y + oldRealPoint.y));
                    } else {
                        // With a finger the note moves only while the pointer stays inside its
                        // last drawn text region and a single pointer is down; otherwise it is put
                        // back at its previous middle point.
                        Region regions = ((MeasureText) CURRENT_LINE).getTextRegion();
                        if (regions != null) {
                            int valueX = (int) fixedPoint.x;
                            int valueY = (int) fixedPoint.y;
                            if (regions.contains(valueX, valueY) && !isMoreDown) {
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(fixedPoint.x, fixedPoint.y - oldPoint.y + oldRealPoint.y));
                            } else {
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(oldRealPoint.x, oldRealPoint.y));
                            }

                        }
                    }
                }
            }
            invalidate();
            return;
        }
        // Without an edit, moves drive the creation preview: in FIRST state the end follows the
        // pointer, in GUIDE state the guide end does and the guide start is recomputed to stay
        // parallel.
        if (mCurrentToolType == DRAW_MEASURE_LINE) {
            if (mState == DRAW_MEASURE_LINE_STATE_FIRST) {
                ((MeasureLineBean) CURRENT_LINE).setEndPoint(fixedPoint);
            } else if (mState == DRAW_MEASURE_LINE_STATE_GUIDE) {
                ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(fixedPoint);
                ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                        ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                        ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
            }
        }
        invalidate();

    }

    /**
     * Moves startPoint by the offset from endPoint to endGuidePoint, giving the matching guide
     * start: end (300,100) with guide end (300,60) moves start (100,100) to (100,60).
     */
    private PointF getGuidePointByStartPoint(PointF startPoint, PointF endPoint, PointF endGuidePoint) {
        PointF pointF = new PointF();
        float x = endGuidePoint.x - endPoint.x;
        float y = endGuidePoint.y - endPoint.y;
        pointF.x = startPoint.x + x;
        pointF.y = startPoint.y + y;
        return pointF;
    }

    /**
     * Mirror of getGuidePointByStartPoint: the offset from the start to its guide point is applied
     * to the end.
     */
    private PointF getGuidePointByEndPoint(PointF startPoint, PointF endPoint, PointF startGuidePoint) {
        PointF pointF = new PointF();
        float x = startGuidePoint.x - startPoint.x;
        float y = startGuidePoint.y - startPoint.y;
        pointF.x = endPoint.x + x;
        pointF.y = endPoint.y + y;
        return pointF;
    }


    /**
     * 获取已经选择的线段
     */
    private IMeasureItem getSelectedMeasuredLine(PointF point) {
        // Returns the first item, in list order, with any stored region containing the point
        // truncated to integers; after onDraw's sort that means lines before notes. Regions come
        // from the last draw, so an item never drawn cannot be hit. A hit also sets mState to the
        // idle state of that item's tool. Returns null while CURRENT_LINE is set.
        if (lines == null || lines.size() == 0) {
            return null;
        }
        if (CURRENT_LINE != null) {
            return null;
        }
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem temp = lines.get(i);
            List<Region> regions = temp.getSelectRegions();
            if (regions != null && regions.size() > 0) {
                for (int j = 0; j < regions.size(); j++) {
                    Region region = regions.get(j);

                    int valueX = (int) point.x;
                    int valueY = (int) point.y;
                    if (region != null && region.contains(valueX, valueY)) {
                        if (temp.getType() == DRAW_TEXT) {
                            mState = DRAW_TEXT_STATE_NORMAL;
                        } else if (temp.getType() == DRAW_MEASURE_LINE) {
                            mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                        }
                        return temp;
                    }
                }

            }

        }
        return null;
    }

    /**
     * 获取两点之间的距离
     */
    public float getDistanceBetween(PointF startPoint, PointF endPoint) {
        // Euclidean distance: (0,0) to (3,4) gives 5.
        float lineWidth = endPoint.x - startPoint.x;
        float height = endPoint.y - startPoint.y;
        return (float) Math.sqrt(Math.pow(lineWidth, 2) + Math.pow(height, 2));
    }

    /**
     * The rubber-band line drawn in FIRST state, without arrow insets and without storing a hit
     * region.
     */
    private void drawLine(Canvas canvas, MeasureLineBean measureLineData) {
        PointF startPoint = measureLineData.getStartPoint();
        PointF endPoint = measureLineData.getEndPoint();
        drawRealLine(canvas, startPoint, endPoint, linePaint, measureLineData.getColor(), false);
    }

    /**
     * Draws the two outer stubs of a short dimension line, each from an outer arrow base back to
     * the inner one.
     */
    public void drawRealLineByReverse(Canvas canvas, PointF startPoint, PointF endPoint, PointF outStartPoint, PointF outEndPoint, Paint paint, int color, boolean needShowArrowLength) {
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        canvas.drawLine(outStartPoint.x * mScale, outStartPoint.y * mScale, startPoint.x * mScale, startPoint.y * mScale, paint);
        canvas.drawLine(outEndPoint.x * mScale, outEndPoint.y * mScale, endPoint.x * mScale, endPoint.y * mScale, paint);
    }

    /**
     * @param needShowArrowLength 是否需要镜像的外边长的效果
     */
    public void drawRealMirrorLine(Canvas canvas, PointF startPoint, PointF endPoint, Paint paint, int color, boolean needShowArrowLength) {
        // With the flag, only the start is pulled 3 × lineWidth (18 at width 6) toward the end;
        // the end stays put. A slope of 0 covers both vertical and horizontal lines, so the
        // coordinates decide which axis moves.
        float k = getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        if (needShowArrowLength) {
            int inscribeLengthScale = (int) ((float) lineWidth * 3);
            if (k == 0) {
                if (startPoint.x == endPoint.x) {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x, startPoint.y - inscribeLengthScale);
                    } else {
                        startPoint = new PointF(startPoint.x, startPoint.y + inscribeLengthScale);
                    }
                } else if (startPoint.y == endPoint.y) {
                    if (startPoint.x > endPoint.x) {
                        startPoint = new PointF(startPoint.x - inscribeLengthScale, startPoint.y);
                    } else {
                        startPoint = new PointF(startPoint.x + inscribeLengthScale, startPoint.y);
                    }
                }
            } else {
                double angle = Math.abs(Math.atan(k));
                float intervalX = (float) (Math.cos(angle) * inscribeLengthScale);
                float intervalY = (float) (Math.sin(angle) * inscribeLengthScale);
                if (startPoint.x > endPoint.x) {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x - intervalX, startPoint.y - intervalY);
                    } else {
                        startPoint = new PointF(startPoint.x - intervalX, startPoint.y + intervalY);
                    }
                } else {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x + intervalX, startPoint.y - intervalY);
                    } else {
                        startPoint = new PointF(startPoint.x + intervalX, startPoint.y + intervalY);
                    }
                }

            }
        }


        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            if (k == 0) {
                canvas.drawLine(startPoint.x * mScale - paint.getStrokeWidth() / 2, startPoint.y * mScale - paint.getStrokeWidth() / 2, endPoint.x * mScale - paint.getStrokeWidth() / 2, endPoint.y * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(startPoint.x * mScale + paint.getStrokeWidth() / 2, startPoint.y * mScale + paint.getStrokeWidth() / 2, endPoint.x * mScale + paint.getStrokeWidth() / 2, endPoint.y * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angleValue = Math.abs(Math.atan(k));
                double cosValue = Math.cos(angleValue) * paint.getStrokeWidth() / 2;
                double sinValue = Math.sin(angleValue) * paint.getStrokeWidth() / 2;
                if (k > 0) {
                    canvas.drawLine((float) (startPoint.x * mScale - sinValue), (float) (startPoint.y * mScale + cosValue), (float) (endPoint.x * mScale - sinValue), (float) (endPoint.y * mScale + cosValue), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale + sinValue), (float) (startPoint.y * mScale - cosValue), (float) (endPoint.x * mScale + sinValue), (float) (endPoint.y * mScale - cosValue), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint.x * mScale + sinValue), (float) (startPoint.y * mScale + cosValue), (float) (endPoint.x * mScale + sinValue), (float) (endPoint.y * mScale + cosValue), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale - sinValue), (float) (startPoint.y * mScale - cosValue), (float) (endPoint.x * mScale - sinValue), (float) (endPoint.y * mScale - cosValue), otherLinePaint);
                }
            }
        }
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, endPoint.x * mScale, endPoint.y * mScale, paint);
    }

    /**
     * With the flag, both ends are pulled 3 × lineWidth toward each other so the line stops inside
     * the arrowheads drawn at its ends: width 6 on (0,0)–(200,0) draws (18,0)–(182,0). Outlines
     * follow the same rules as in drawRealGuideLine and the main line is drawn last.
     */
    private void drawRealLine(Canvas canvas, PointF inStartPoint, PointF inEndPoint, Paint paint, int color, boolean needShowArrowLength) {
        PointF startPoint = inStartPoint;
        PointF endPoint = inEndPoint;
        float k = getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        if (needShowArrowLength) {
            int inscribeLengthScale = (int) ((float) lineWidth * 3);
            if (k == 0) {
                if (startPoint.x == endPoint.x) {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x, startPoint.y - inscribeLengthScale);
                        endPoint = new PointF(endPoint.x, endPoint.y + inscribeLengthScale);
                    } else {
                        startPoint = new PointF(startPoint.x, startPoint.y + inscribeLengthScale);
                        endPoint = new PointF(endPoint.x, endPoint.y - inscribeLengthScale);
                    }
                } else if (startPoint.y == endPoint.y) {
                    if (startPoint.x > endPoint.x) {
                        startPoint = new PointF(startPoint.x - inscribeLengthScale, startPoint.y);
                        endPoint = new PointF(endPoint.x + inscribeLengthScale, endPoint.y);
                    } else {
                        startPoint = new PointF(startPoint.x + inscribeLengthScale, startPoint.y);
                        endPoint = new PointF(endPoint.x - inscribeLengthScale, endPoint.y);
                    }
                }
            } else {
                double angle = Math.abs(Math.atan(k));
                float intervalX = (float) (Math.cos(angle) * inscribeLengthScale);
                float intervalY = (float) (Math.sin(angle) * inscribeLengthScale);
                if (startPoint.x > endPoint.x) {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x - intervalX, startPoint.y - intervalY);
                        endPoint = new PointF(endPoint.x + intervalX, endPoint.y + intervalY);
                    } else {
                        startPoint = new PointF(startPoint.x - intervalX, startPoint.y + intervalY);
                        endPoint = new PointF(endPoint.x + intervalX, endPoint.y - intervalY);
                    }
                } else {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x + intervalX, startPoint.y - intervalY);
                        endPoint = new PointF(endPoint.x - intervalX, endPoint.y + intervalY);
                    } else {
                        startPoint = new PointF(startPoint.x + intervalX, startPoint.y + intervalY);
                        endPoint = new PointF(endPoint.x - intervalX, endPoint.y - intervalY);
                    }
                }

            }
        }


        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            if (k == 0) {
                canvas.drawLine(startPoint.x * mScale - paint.getStrokeWidth() / 2, startPoint.y * mScale - paint.getStrokeWidth() / 2, endPoint.x * mScale - paint.getStrokeWidth() / 2, endPoint.y * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(startPoint.x * mScale + paint.getStrokeWidth() / 2, startPoint.y * mScale + paint.getStrokeWidth() / 2, endPoint.x * mScale + paint.getStrokeWidth() / 2, endPoint.y * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angleValue = Math.abs(Math.atan(k));
                double cosValue = Math.cos(angleValue) * paint.getStrokeWidth() / 2;
                double sinValue = Math.sin(angleValue) * paint.getStrokeWidth() / 2;
                if (k > 0) {
                    canvas.drawLine((float) (startPoint.x * mScale - sinValue), (float) (startPoint.y * mScale + cosValue), (float) (endPoint.x * mScale - sinValue), (float) (endPoint.y * mScale + cosValue), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale + sinValue), (float) (startPoint.y * mScale - cosValue), (float) (endPoint.x * mScale + sinValue), (float) (endPoint.y * mScale - cosValue), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint.x * mScale + sinValue), (float) (startPoint.y * mScale + cosValue), (float) (endPoint.x * mScale + sinValue), (float) (endPoint.y * mScale + cosValue), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale - sinValue), (float) (startPoint.y * mScale - cosValue), (float) (endPoint.x * mScale - sinValue), (float) (endPoint.y * mScale - cosValue), otherLinePaint);
                }
            }
        }
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, endPoint.x * mScale, endPoint.y * mScale, paint);
    }


    /**
     * Same insets and outlines as drawRealLine; whether the result looks dashed depends on the
     * paint passed in.
     */
    private void drawRealLineDash(Canvas canvas, PointF inStartPoint, PointF inEndPoint, Paint paint, int color, boolean needShowArrowLength) {
        PointF startPoint = inStartPoint;
        PointF endPoint = inEndPoint;
        float k = getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        if (needShowArrowLength) {
            int inscribeLengthScale = (int) ((float) lineWidth * 3);
            if (k == 0) {
                if (startPoint.x == endPoint.x) {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x, startPoint.y - inscribeLengthScale);
                        endPoint = new PointF(endPoint.x, endPoint.y + inscribeLengthScale);
                    } else {
                        startPoint = new PointF(startPoint.x, startPoint.y + inscribeLengthScale);
                        endPoint = new PointF(endPoint.x, endPoint.y - inscribeLengthScale);
                    }
                } else if (startPoint.y == endPoint.y) {
                    if (startPoint.x > endPoint.x) {
                        startPoint = new PointF(startPoint.x - inscribeLengthScale, startPoint.y);
                        endPoint = new PointF(endPoint.x + inscribeLengthScale, endPoint.y);
                    } else {
                        startPoint = new PointF(startPoint.x + inscribeLengthScale, startPoint.y);
                        endPoint = new PointF(endPoint.x - inscribeLengthScale, endPoint.y);
                    }
                }
            } else {
                double angle = Math.abs(Math.atan(k));
                float intervalX = (float) (Math.cos(angle) * inscribeLengthScale);
                float intervalY = (float) (Math.sin(angle) * inscribeLengthScale);
                if (startPoint.x > endPoint.x) {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x - intervalX, startPoint.y - intervalY);
                        endPoint = new PointF(endPoint.x + intervalX, endPoint.y + intervalY);
                    } else {
                        startPoint = new PointF(startPoint.x - intervalX, startPoint.y + intervalY);
                        endPoint = new PointF(endPoint.x + intervalX, endPoint.y - intervalY);
                    }
                } else {
                    if (startPoint.y > endPoint.y) {
                        startPoint = new PointF(startPoint.x + intervalX, startPoint.y - intervalY);
                        endPoint = new PointF(endPoint.x - intervalX, endPoint.y + intervalY);
                    } else {
                        startPoint = new PointF(startPoint.x + intervalX, startPoint.y + intervalY);
                        endPoint = new PointF(endPoint.x - intervalX, endPoint.y - intervalY);
                    }
                }

            }
        }


        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            if (k == 0) {
                canvas.drawLine(startPoint.x * mScale - paint.getStrokeWidth() / 2, startPoint.y * mScale - paint.getStrokeWidth() / 2, endPoint.x * mScale - paint.getStrokeWidth() / 2, endPoint.y * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(startPoint.x * mScale + paint.getStrokeWidth() / 2, startPoint.y * mScale + paint.getStrokeWidth() / 2, endPoint.x * mScale + paint.getStrokeWidth() / 2, endPoint.y * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                double angleValue = Math.abs(Math.atan(k));
                double cosValue = Math.cos(angleValue) * paint.getStrokeWidth() / 2;
                double sinValue = Math.sin(angleValue) * paint.getStrokeWidth() / 2;
                if (k > 0) {
                    canvas.drawLine((float) (startPoint.x * mScale - sinValue), (float) (startPoint.y * mScale + cosValue), (float) (endPoint.x * mScale - sinValue), (float) (endPoint.y * mScale + cosValue), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale + sinValue), (float) (startPoint.y * mScale - cosValue), (float) (endPoint.x * mScale + sinValue), (float) (endPoint.y * mScale - cosValue), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint.x * mScale + sinValue), (float) (startPoint.y * mScale + cosValue), (float) (endPoint.x * mScale + sinValue), (float) (endPoint.y * mScale + cosValue), otherLinePaint);
                    canvas.drawLine((float) (startPoint.x * mScale - sinValue), (float) (startPoint.y * mScale - cosValue), (float) (endPoint.x * mScale - sinValue), (float) (endPoint.y * mScale - cosValue), otherLinePaint);
                }
            }
        }
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, endPoint.x * mScale, endPoint.y * mScale, paint);
    }

    /**
     * Draws the line, with dashPaint when the item is flagged dashed, and stores a band around it
     * as the line's only selection region. The band is widened by north = lineWidth × mScale + 10,
     * which is 16 at width 6 and scale 1: up and down for a horizontal line, left and right for
     * every other line, vertical ones included. The region is clipped to the picture.
     */
    private void drawRealLineShowBoard(Canvas canvas, PointF inStartPoint, PointF inEndPoint, Paint paint, int color, boolean needShowArrowLength, MeasureLineBean measureLineBean) {
        PointF startPoint = inStartPoint;
        PointF endPoint = inEndPoint;
        float k = getRatio(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        Paint mPaint = paint;
        if (measureLineBean.isDash()) {
            mPaint = dashPaint;
        }
        mPaint.setColor(color);
        mPaint.setStrokeWidth(lineWidth * mScale);
        canvas.drawLine(startPoint.x * mScale, startPoint.y * mScale, endPoint.x * mScale, endPoint.y * mScale, mPaint);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }

        float north = lineWidth * mScale + 10;
        // 线段的可选区域
        PointF startNorthPoint;
        PointF startSouthPoint;
        PointF endNorthPoint;
        PointF endSouthPoint;
        if (k == 0 && startPoint.y == endPoint.y) {
            startNorthPoint = new PointF(startPoint.x, startPoint.y - north);
            startSouthPoint = new PointF(startPoint.x, startPoint.y + north);

            endNorthPoint = new PointF(endPoint.x, endPoint.y - north);
            endSouthPoint = new PointF(endPoint.x, endPoint.y + north);
        } else {
            startNorthPoint = new PointF(startPoint.x - north, startPoint.y);
            startSouthPoint = new PointF(startPoint.x + north, startPoint.y);

            endNorthPoint = new PointF(endPoint.x - north, endPoint.y);
            endSouthPoint = new PointF(endPoint.x + north, endPoint.y);
        }

        Path path = new Path();
        path.moveTo(startNorthPoint.x, startNorthPoint.y);
        path.lineTo(startSouthPoint.x, startSouthPoint.y);
        path.lineTo(endSouthPoint.x, endSouthPoint.y);
        path.lineTo(endNorthPoint.x, endNorthPoint.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        measureLineBean.setSelectRegions(regions);
    }

    /**
     * Returns the live list, not a copy; changes made by the caller appear on the next draw.
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return lines;
    }

    /**
     * A null or empty list is rejected with false and leaves the current items in place, so this
     * cannot clear them (clearAllLines does). Otherwise the contents are replaced by the new items
     * and sorted.
     */
    public boolean updateLines(List<IMeasureItem> newLines) {
        if (newLines == null || newLines.size() <= 0) {
            return false;
        }
        lines.clear();
        lines.addAll(newLines);
        Collections.sort(lines, comparator);
        invalidate();
        return true;
    }

    /**
     * Ends whatever is current. A note under edit or holding text is kept and unselected; a new
     * empty note is removed. A line under edit is finished in the unselected color; a line still
     * being created is removed. mState returns to the measure-line idle state in both cases, and
     * with nothing current nothing changes.
     */
    public void cancelLine() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == DRAW_TEXT) {
                if (isEditable || !TextUtils.isEmpty(((MeasureText) CURRENT_LINE).getMeasureText())) {
                    ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_NORMAL);
                    CURRENT_LINE.setEditable(false);
                } else {
                    lines.remove(CURRENT_LINE);
                }
                mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == DRAW_MEASURE_LINE) {
                if (isEditable) {
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean) CURRENT_LINE).setState(DRAW_MEASURE_LINE_STATE_NORMAL_FINISH);
                    CURRENT_LINE.setColor(mUnEditColor);
                } else {
                    lines.remove(CURRENT_LINE);
                }
                mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }
        }
    }

    /**
     * Deletes the current item, renumbering voice numbers when it is a numbered line; with nothing
     * current it only hides the delete, arc and play controls.
     */
    public void deleteLine() {
        if (CURRENT_LINE == null) {
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            return;
        } else {

            // 删除线段后重新排序后面线段的编号

            int firstNum = 10000;
            int currentNum = 10000;
            boolean isFirst = false;
            boolean isDelete = false;
            // If the deleted line has a number n > 0, every measure line numbered above n drops
            // by one and mVoiceNum drops by one. Unnumbered lines keep 0.
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem item = lines.get(i);
                if (item.getType() == DRAW_MEASURE_LINE) {
                    MeasureLineBean bean = (MeasureLineBean) item;
                    if (bean.getMarkVoiceNum() == 1) {
                        firstNum = i;
                    }
                    if (item == CURRENT_LINE) {
                        if (bean.getMarkVoiceNum() != 0) {
                            mVoiceNum--;
                            if (bean.getMarkVoiceNum() > 1) {
                                currentNum = i;
                                isFirst = true;
                            } else {
                                currentNum = i;
                            }
                            isDelete = true;
                        } else {
                            currentNum = i;
                        }

                    }
                    if (item != CURRENT_LINE && CURRENT_LINE.getType() == DRAW_MEASURE_LINE) {
                        int deletedNum = ((MeasureLineBean) CURRENT_LINE).getMarkVoiceNum();
                        if (deletedNum != 0 && bean.getMarkVoiceNum() > deletedNum) {
                            bean.setMarkVoiceNum(bean.getMarkVoiceNum() - 1);
                        }
                    }
                }
            }
            // Deleting clears the IS_CHANGE_MOUSE flag the text drawer may have set and posts the
            // matching event.
            if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {
                SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
                EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
            }
        }

        // The item is removed only after renumbering, because the loop compares each entry with
        // CURRENT_LINE. Then the tool's idle state is restored and the selection cleared.
        lines.remove(CURRENT_LINE);
        if (mCurrentToolType == DRAW_MEASURE_LINE) {
            mState = DRAW_MEASURE_LINE_STATE_NORMAL;
            isEditable = false;
            CURRENT_LINE = null;
            if (inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == DRAW_TEXT) {
            mState = DRAW_TEXT_STATE_NORMAL;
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
     * Draws the dimension arrows of a line: an extension from each endpoint to its guide point,
     * then arrows between the guide points. A line shorter than 24 × lineWidth (144 at width 6)
     * gets arrows outside pointing in; a longer one gets an inset line with arrows pointing out to
     * both guide points.
     */
    public void drawGuide(Canvas canvas, PointF startPoint, PointF endPoint, PointF outStartPoint, PointF outEndPoint, Paint mPaint, Paint arrowPadint, int color) {
        drawRealGuideLine(canvas, startPoint, outStartPoint, mPaint, color);
        drawRealGuideLine(canvas, endPoint, outEndPoint, mPaint, color);
        // 需要判断两端的距离
        if (getDistanceBetween(startPoint, endPoint) < lineWidth * 4 * 6) {
            // For the short case the arrow bases sit edge = 6 × lineWidth beyond each guide end,
            // away from the other end, and the outer stub ends a further edge beyond. Guide
            // (0,0)–(100,0) at width 6 gives bases (−36,0) and (136,0) and stub ends (−72,0) and
            // (172,0).
            PointF sArrowStartPoint = null;
            PointF sArrowEndPoint = null;
            PointF eArrowStartPoint = null;
            PointF eArrowEndPoint = null;
            float k2 = getRatio(outStartPoint.x, outStartPoint.y, outEndPoint.x, outEndPoint.y);
            float edge = lineWidth * 6;
            if (k2 == 0) {
                if (outStartPoint.x == outEndPoint.x) {
                    if (outStartPoint.y > outEndPoint.y) {
                        sArrowStartPoint = new PointF(outStartPoint.x, outStartPoint.y + edge);
                        sArrowEndPoint = new PointF(outEndPoint.x, outEndPoint.y - edge);
                        eArrowStartPoint = new PointF(outStartPoint.x, outStartPoint.y + edge + edge);
                        eArrowEndPoint = new PointF(outStartPoint.x, outEndPoint.y - edge - edge);
                    } else {
                        sArrowStartPoint = new PointF(outStartPoint.x, outStartPoint.y - edge);
                        sArrowEndPoint = new PointF(outEndPoint.x, outEndPoint.y + edge);
                        eArrowStartPoint = new PointF(outStartPoint.x, outStartPoint.y - edge - edge);
                        eArrowEndPoint = new PointF(outStartPoint.x, outEndPoint.y + edge + edge);
                    }
                } else if (outStartPoint.y == outEndPoint.y) {
                    if (outStartPoint.x > outEndPoint.x) {
                        sArrowStartPoint = new PointF(outStartPoint.x + edge, outStartPoint.y);
                        sArrowEndPoint = new PointF(outEndPoint.x - edge, outEndPoint.y);
                        eArrowStartPoint = new PointF(outStartPoint.x + edge + edge, outStartPoint.y);
                        eArrowEndPoint = new PointF(outEndPoint.x - edge - edge, outEndPoint.y);
                    } else {
                        sArrowStartPoint = new PointF(outStartPoint.x - edge, outStartPoint.y);
                        sArrowEndPoint = new PointF(outEndPoint.x + edge, outEndPoint.y);
                        eArrowStartPoint = new PointF(outStartPoint.x - edge - edge, outStartPoint.y);
                        eArrowEndPoint = new PointF(outEndPoint.x + edge + edge, outEndPoint.y);
                    }

                }
            } else {
                // For a sloped guide the edge is split into x and y steps by the guide angle, and
                // the signs follow which end lies further right and lower, so the steps always
                // point away from the other end.
                double angle = Math.abs(Math.atan(k2));
                float disX = (float) (Math.cos(angle) * edge);
                float disY = (float) (Math.sin(angle) * edge);
                float disXEdge = (float) (Math.cos(angle) * edge);
                float disYEdge = (float) (Math.sin(angle) * edge);
                if (outStartPoint.x > outEndPoint.x) {
                    if (outStartPoint.y > outEndPoint.y) {
                        sArrowStartPoint = new PointF(outStartPoint.x + disX, outStartPoint.y + disY);
                        sArrowEndPoint = new PointF(outEndPoint.x - disX, outEndPoint.y - disY);
                        eArrowStartPoint = new PointF(sArrowStartPoint.x + disXEdge, sArrowStartPoint.y + disYEdge);
                        eArrowEndPoint = new PointF(sArrowEndPoint.x - disXEdge, sArrowEndPoint.y - disYEdge);
                    } else {
                        sArrowStartPoint = new PointF(outStartPoint.x + disX, outStartPoint.y - disY);
                        sArrowEndPoint = new PointF(outEndPoint.x - disX, outEndPoint.y + disY);
                        eArrowStartPoint = new PointF(sArrowStartPoint.x + disXEdge, sArrowStartPoint.y - disYEdge);
                        eArrowEndPoint = new PointF(sArrowEndPoint.x - disXEdge, sArrowEndPoint.y + disYEdge);
                    }
                } else {
                    if (outStartPoint.y > outEndPoint.y) {
                        sArrowStartPoint = new PointF(outStartPoint.x - disX, outStartPoint.y + disY);
                        sArrowEndPoint = new PointF(outEndPoint.x + disX, outEndPoint.y - disY);
                        eArrowStartPoint = new PointF(sArrowStartPoint.x - disXEdge, sArrowStartPoint.y + disYEdge);
                        eArrowEndPoint = new PointF(sArrowEndPoint.x + disXEdge, sArrowEndPoint.y - disYEdge);
                    } else {
                        sArrowStartPoint = new PointF(outStartPoint.x - disX, outStartPoint.y - disY);
                        sArrowEndPoint = new PointF(outEndPoint.x + disX, outEndPoint.y + disY);
                        eArrowStartPoint = new PointF(sArrowStartPoint.x - disXEdge, sArrowStartPoint.y - disYEdge);
                        eArrowEndPoint = new PointF(sArrowEndPoint.x + disXEdge, sArrowEndPoint.y + disYEdge);
                    }
                }

            }
            // Stubs from the outer points to the bases, then arrows whose tips touch the guide
            // ends from outside.
            drawRealLineByReverse(canvas, eArrowStartPoint, eArrowEndPoint, sArrowStartPoint, sArrowEndPoint, mPaint, color, true);
            drawArrow(canvas, sArrowStartPoint.x, sArrowStartPoint.y, outStartPoint.x, outStartPoint.y, arrowPadint, color);
            drawArrow(canvas, sArrowEndPoint.x, sArrowEndPoint.y, outEndPoint.x, outEndPoint.y, arrowPadint, color);
        } else {
            // Long case: the line between the guide points, inset 3 × lineWidth, plus an arrow
            // tipped at each guide end.
            drawRealLine(canvas, outStartPoint, outEndPoint, mPaint, color, true);
            drawArrow(canvas, outStartPoint.x, outStartPoint.y, outEndPoint.x, outEndPoint.y, arrowPadint, color);
            drawArrow(canvas, outEndPoint.x, outEndPoint.y, outStartPoint.x, outStartPoint.y, arrowPadint, color);
        }
    }


    /**
     * Draws a filled triangle with its tip at (ex, ey), pointing away from (sx, sy). The
     * half-angle is atan(1/4), about 14°, and the sides are 8 × lineWidth long. From (0,0) to
     * (100,0) at width 6, the direction rotated by ±14° and scaled to 48 is about (46.6, ±11.6),
     * giving base corners (53, −11) and (53, 11) after truncation.
     */
    public void drawArrow(Canvas canvas, float sx, float sy, float ex, float ey, Paint mPaint, int color) {
        Path triangle = new Path();
        double arrowAngle = (double) lineWidth / (lineWidth * 4);

        arrowAngle = Math.atan(arrowAngle);
        float arrowHeight = lineWidth * 8;
        double arrXY_1[] = rotateVec(ex - sx, ey - sy, arrowAngle, true, arrowHeight);
        double arrXY_2[] = rotateVec(ex - sx, ey - sy, -arrowAngle, true, arrowHeight);
        double x_3 = ex - arrXY_1[0]; // (x3,y3)是第一端点
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0]; // (x4,y4)是第二端点
        double y_4 = ey - arrXY_2[1];

        // The corners are truncated to whole picture units before scaling, so on screen they move
        // in steps of mScale. When both points coincide the normalisation divides by zero and the
        // NaN corners convert to 0.
        Double X3 = new Double(x_3);
        int x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        int y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        int x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        int y4 = Y4.intValue();
        // 画线
        triangle.moveTo(ex * mScale, ey * mScale);
        triangle.lineTo((float) x3 * mScale, (float) y3 * mScale);
        triangle.lineTo((float) x4 * mScale, (float) y4 * mScale);
        triangle.close();
        mPaint.setColor(color);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (needStroke) {
            canvas.drawPath(triangle, otherLinePaint);
        }
        canvas.drawPath(triangle, mPaint);
    }


    //根据参数计算 旋转后的向量
    private double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        //px py 是原定点坐标 ang是旋转的角度
        //isChLen 是是否改变长度 newLen 是新的长度
        double mathstr[] = new double[2];
        //旋转矩阵
        //向量旋转后的坐标
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);

        // With isChLen the rotated vector is rescaled to newLen; without it the returned array
        // stays {0, 0}, and both calls in drawArrow pass true.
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
     * Besides answering, stores the result on the item with setLine; onDraw skips lines shorter
     * than minLineWidth.
     */
    private boolean checkIsLine(MeasureLineBean measureLineData) {
        float lineLength = getDistanceBetween(measureLineData.getStartPoint(), measureLineData.getEndPoint());
        if (lineLength < minLineWidth) {
            measureLineData.setLine(false);
            return false;
        } else {
            measureLineData.setLine(true);
            return true;
        }
    }

    /**
     * Drops a line or note still being built, keeps an item under edit, and parks the tool at 106,
     * which matches neither tool code, so clicks on empty space and pointer moves create nothing
     * until changeTool picks a tool again.
     */
    public void redrawFast() {
        if (!isEditable) {
            lines.remove(CURRENT_LINE);
        }
        mState = DRAW_MEASURE_LINE_STATE_NORMAL;
        mCurrentToolType = 106;
        isEditable = false;
        CURRENT_LINE = null;
        invalidate();
        showCancel();
    }

    /**
     * Receives the result of the listener's editor. For a line, the text becomes the line name,
     * the value is cleared, and the line is finished and released, with mState set to the idle
     * state of the current tool. For a note, the text becomes its content. iused refreshes the
     * timestamp first. With nothing current a NullPointerException is raised and caught, so the
     * call changes nothing.
     */
    public void updateValue(String value, boolean iused) {
        try {
            if (iused) {
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                CURRENT_LINE.setTime(dateFormat.format(new Date()));
            }
            if (CURRENT_LINE.getType() == DRAW_MEASURE_LINE) {
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue("");
                ((MeasureLineBean) CURRENT_LINE).setState(DRAW_MEASURE_LINE_STATE_NORMAL_FINISH);
                ((MeasureLineBean) CURRENT_LINE).setLine_name(value);
                CURRENT_LINE.setEditable(false);
                invalidate();
                if (mCurrentToolType == DRAW_TEXT) {
                    mState = DRAW_TEXT_STATE_NORMAL;
                } else if (mCurrentToolType == DRAW_ANGLE) {
                    mState = ANGLE_WITH_ARC;
                } else {
                    mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                }
                isEditable = false;
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == DRAW_TEXT) {
                ((MeasureText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureText) CURRENT_LINE).setState(DRAW_TEXT_STATE_NORMAL);
                if (mCurrentToolType == DRAW_TEXT) {
                    mState = DRAW_TEXT_STATE_NORMAL;
                } else if (mCurrentToolType == DRAW_ANGLE) {
                    mState = ANGLE_WITH_ARC;
                } else {
                    mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                }
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                // This overrides the state chosen just above, so after a note edit the
                // measure-line tool is always left idle.
                mState = DRAW_MEASURE_LINE_STATE_NORMAL;
                mCurrentToolType = DRAW_MEASURE_LINE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getEdit() {
        return isEditable;
    }

    public boolean getTextEdit() {
        return isTextEdit;
    }

    public void setMouse(boolean mouse) {
        isMouse = mouse;
    }

    /**
     * Empties the list and resets numbering; CURRENT_LINE and voiceLines are left as they are.
     */
    public void clearAllLines() {
        lines.clear();
        mVoiceNum = 1;
        invalidate();
    }

    /**
     * Removes the given item only when the list still holds exactly size items, so a caller
     * working from a stale count removes nothing: size 5 with 4 items is a no-op. In voice mode
     * the voice counter drops, never below 1, and the item also leaves voiceLines.
     */
    public void deleteFlagLine(IMeasureItem bean, int size) {
        if (lines.size() != size) {
            return;
        }
        if (measureType == MEASURE_TYPE_VOICE) {
            if (mVoiceNum > 1) {
                mVoiceNum -= 1;
            }
            voiceLines.remove(bean);
        }
        lines.remove(bean);
        invalidate();
    }

    /**
     * Font size of the current item, whatever its type, or 0 when nothing is current.
     */
    public Integer getTextSize() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == DRAW_TEXT) {
                CURRENT_LINE.getFont_size();
            }
            return CURRENT_LINE.getFont_size();
        } else {
            return 0;
        }
    }

    public boolean getCurrentisText() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == DRAW_TEXT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets is720, which picks the 26-pixel rather than the 44-pixel tip offset in the button form
     * of onMouseClick.
     */
    public void setisSale(boolean sale) {
        this.is720 = sale;
    }

    /**
     * startDraw reads this flag to tell a tap on a grabbed note, which opens the editor, from a
     * drag, which releases it.
     */
    public void setTextMove(boolean isMove) {
        this.isMove = isMove;
    }

    private boolean isMove = false;

    public void setOnInputActionListener(InputActionListener listener) {
        this.inputActionListener = listener;
    }


    /**
     * 获取截距
     */
    private float getOffset(float k, float x, float y) {
        // Intercept b of the line y = k·x + b through (x, y).
        return y - k * x;
    }

    /**
     * 获取斜率 k
     */
    public float getRatio(float x1, float y1, float x2, float y2) {
        // Returns 0 for both vertical and horizontal segments, so callers that must tell them
        // apart compare the coordinates themselves. (0,0) to (10,20) gives 2.
        if (x2 == x1) {
            return 0;
        } else if (y2 == y1) {
            return 0;
        } else {
            return ((y2 - y1) / (x2 - x1));
        }
    }
}
