/*
 * Draws a fixed dimension diagram on a FrameLayout: an outline chosen by modelPosition and centred
 * on the screen, plus dimension lines with extension lines, arrowheads and labelled boxes that
 * show values taken from a FastBean. The first onDraw after lines is emptied runs the drawWindow
 * method for the model. That method builds MeasureLineBean items, draws them and appends them to
 * lines. Later draws walk lines and redraw each bean, taking its label from getValueText.
 * drawGuide draws the lines, and drawTextValue draws the box and text and stores each bean's tap
 * region; startDraw hit-tests those regions to report the tapped index to the InputActionListener.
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
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything is placed in view pixels around a centre taken from the display size, not from this
 * view's own bounds. The constructor calls setWillNotDraw(false), which is what lets this
 * FrameLayout reach onDraw at all.
 */
public class MeasureSimpleView extends FrameLayout {

    /**
     * Beans in the order the drawWindow methods appended them. That index is what getValueText,
     * updateSelect, updateValue and the inputKey callback all mean by a position, so reordering
     * the appends inside a drawWindow method shifts every label and selection with it.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Static, so every instance shares both colours. Each constructor run reassigns them in
     * initView, and initPaint copies them into paints at that moment, so a later change to these
     * fields does not reach paints that already exist.
     */
    public static int mEditColor;
    public static int mUnEditColor;
    /**
     * Source of the numbers on the template. setModelPosition replaces it with a fresh FastBean,
     * while updateValue and setFastBean swap in the caller's object. In the lines phase of onDraw
     * only the radius labels (models 4 and 1005) and the diagonal label (model 3001) read it
     * again; every other label keeps the value stored on its bean.
     */
    private FastBean fastBean = new FastBean();

    private List<IMeasureItem> voiceLines = new ArrayList<>();

    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    public int measureType;
    /**
     * Starts at 1; reSetVoiceNum puts it back to 1 and getMarkVoiceNum reports it.
     */
    private int mVoiceNum = 1;
    private Bitmap mSrcbmp;
    /**
     * Picture-to-view scale from updateSize or doDraw(Canvas, float). In this class only
     * onMouseClick reads it, dividing button coordinates by it to get picture units.
     */
    private float mScale;
    /**
     * Parent bounds stored by updateSize; onMouseClick subtracts the left and top values before
     * dividing by mScale.
     */
    private int mParentRight, mParentLeft, mParentBottom, mParentTop;
    /**
     * Picture size stored by updateSize, 0 until then. onMouseClick and getVerticalRotatePoint
     * treat points outside 0..width and 0..height as lying off the picture.
     */
    private float mPicWidth, mPicHeight;
    private Paint testPaint = new Paint();
    /**
     * Paint for the two outline strokes that drawRealGuideLine, drawRealLine and drawArrow add
     * when needStroke is true. initPaint makes it transparent, so those passes leave no visible
     * mark until its colour is changed.
     */
    private Paint otherLinePaint = new Paint();
    private IMeasureItem CURRENT_LINE;
    private Paint anglePaint = new Paint();
    private Paint angleCircleUnEditPaint = new Paint();
    private Paint crossPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint circleTransPaint = new Paint();
    private Paint dashPaint = new Paint();
    /**
     * Shared dimension-line paint. drawRealGuideLine, drawRealLine and drawRealLineByReverse set
     * its colour and width before each line, so after a drawGuide call it still carries that
     * bean's colour for whatever draws with it next.
     */
    private Paint linePaint = new Paint();
    /**
     * Black outline paint. drawPath uses it for outlines and hatching, and onDraw uses it for
     * angle arcs that are not selected.
     */
    private Paint linePaint1 = new Paint();
    /**
     * Arc paint for the selected angle item, in the same colour that updateSelect and startDraw
     * give a selected bean.
     */
    private Paint linePaint2 = new Paint();
    /**
     * Dotted paint for the construction lines that drawPath draws in models 4, 1005 and 3001.
     */
    private Paint linedottPaint = new Paint();
    private Paint arrowPaint = new Paint();
    /**
     * Filled black paint for the arrow chevrons that drawPath draws in models 2001, 2002 and 2004.
     */
    private Paint arrowNewPaint = new Paint();
    private Paint valuePaint = new Paint();
    /**
     * Strokes each label box as a white hairline (frameLineWidth 0 gives a one-pixel stroke on
     * Android) before solidPaint fills the same rounded rectangle.
     */
    private Paint outerFramePaint = new Paint();
    /**
     * Fill for label boxes. drawTextValue and drawTextValue1 set its colour from the bean on every
     * call, so a selected bean's box takes the selected colour.
     */
    private Paint solidPaint = new Paint();
    private Paint solidTestPaint = new Paint();
    /**
     * Base unit for dimension drawing, changed by updateLineWidth. Strokes use it directly.
     * drawRealLine trims each end by 3× it, drawGuide moves the arrows outside below a span of 24×
     * it and offsets them by 6× it, and drawArrow makes heads 8× it long. At the default of 6
     * these come to 18, 144, 36 and 48 px.
     */
    private int lineWidth = 6;

    private TextPaint textPaint = new TextPaint();
    private Paint chaiPaint = new Paint();

    /**
     * Width that otherLinePaint is reset to before each line or arrow when needStrokeScale is
     * true.
     */
    private int strokeWidth = 6;
    private int textStrokeWidth = 0;
    private int frameLineWidth = 0;
    private float angleRatioLength = 1f / 6f;

    private float angleMinLength = 100;
    private float angleLength = 200;

    private int touchRectWidth = 50;
    /**
     * How far drawRealGuideLine runs an extension line past its guide point: 10 px along the
     * line's own direction.
     */
    private int guideLength = 10;
    /**
     * Perpendicular gap in px between a guide line and the near edge of its label area, as used by
     * getVerticalEndPoints and getVerticalEndPoints1.
     */
    private int spaceBetweenLineAndRect = 10;
    /**
     * Not constants despite the case. drawTextValue and drawTextValue1 overwrite both on every
     * call from the measured text (width + 100, height + 60). getVerticalEndPoints reads
     * RECT_HEIGHT, so those helpers always follow the label that was measured last.
     */
    private int RECT_WIDTH = 180;
    private int RECT_HEIGHT = 90;
    private int ANGLE_RECT_WIDTH = 100;
    private int ANGLE_RECT_HEIGHT = 50;
    private int MEASURE_TEXT_GUIDE_LENGTH = 60;

    /**
     * Label text size. updateSize(int) changes it, and both drawTextValue methods apply it again
     * to their text paint before measuring.
     */
    private int drawTextSize = 35;
    private int crossLength = 80;
    private int textLineMargin = 15;
    private float minLineWidth = 10;
    private int drawOuterTextSize = 35;

    private Context mContext;

    /**
     * When true, each line or arrow draw first resets otherLinePaint's width to strokeWidth.
     */
    private boolean needStrokeScale;
    /**
     * When true (the default), lines and arrows also get the otherLinePaint outline passes.
     * drawRealGuideLine reads it through isNeedStroke; the other methods read the field directly.
     */
    private boolean needStroke = true;
    private boolean needShadow = false;
    private int mState = 203;
    /**
     * Index last passed to updateSelect. onDraw compares it with the angle items' indexes to
     * choose linePaint2 over linePaint1 for their arcs. startDraw recolours beans without changing
     * it, and clearSelect does not reset it.
     */
    private int lineSelect;
    private float voiceScaleCircle = 1;
    private boolean isEditable;

    /**
     * Becomes true on either onMouseClick call, even one that lands off the picture; nothing in
     * this class sets it back to false.
     */
    private boolean isChanged = false;
    private int anglePointRadius = 10;
    private int mCurrentToolType = 101;

    /**
     * Selects the template; drawPath, onDraw and getValueText all branch on it. The values handled
     * are 0 to 4, 1000 to 1005, 2000 to 2004, 3000 and 3001. Any other value draws nothing while
     * lines is empty.
     */
    private int modelPosition = 0;

    /**
     * Chains to the two-argument constructor with no attributes.
     */
    public MeasureSimpleView(@NonNull Context context) {
        this(context, null);
    }


    /**
     * Chains to the three-argument constructor with style 0.
     */
    public MeasureSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    /**
     * Puts the counter back to 1 and clears the mark voice number on every item in lines whose
     * type is 101. Each such item is cast to MeasureLineBean, so a type-101 item of another class
     * would throw ClassCastException here.
     */
    public void reSetVoiceNum() {
        mVoiceNum = 1;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem child = lines.get(i);
            if (child.getType() == 101) {
                ((MeasureLineBean) child).setMarkVoiceNum(0);
            }
        }
    }

    public int getMarkVoiceNum() {
        return mVoiceNum;
    }


    /**
     * Configures every paint once from the current colour and size fields. It must run after
     * initView because several paints copy mEditColor or mUnEditColor. Later size changes go
     * through updateLineWidth and updateSize, which reach only some of these paints.
     */
    private void initPaint(Context context) {
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(drawTextSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // White, filled and centred. Both drawTextValue methods receive this as their text paint,
        // so each label is centred on the x they compute and drawn in white.
        valuePaint.setColor(getResources().getColor(R.color.white));
        valuePaint.setStyle(Paint.Style.FILL);

        // text
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(drawTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(mUnEditColor);
        textPaint.setStyle(Paint.Style.FILL);

        // chai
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
        isNeedShadow();

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(mEditColor);
        circlePaint.setStrokeWidth(lineWidth);
        circlePaint.setStyle(Paint.Style.FILL);

        circleTransPaint.setAntiAlias(true);
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        circleTransPaint.setStrokeWidth(lineWidth);
        circleTransPaint.setStyle(Paint.Style.FILL);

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
        // Dash intervals of 15 px on and 15 px off, repeated, starting with a phase of 1.
        DashPathEffect dashEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(dashEffect);

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getResources().getColor(R.color.black));
        linePaint.setStrokeWidth(lineWidth);

        linePaint1.setAntiAlias(true);
        linePaint1.setStyle(Paint.Style.STROKE);
        linePaint1.setColor(getResources().getColor(R.color.black));
        linePaint1.setStrokeWidth(lineWidth);

        linePaint2.setAntiAlias(true);
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setColor(getResources().getColor(R.color.cave_red_edit));
        linePaint2.setStrokeWidth(lineWidth);

        linedottPaint.setStyle(Paint.Style.STROKE);
        linedottPaint.setAntiAlias(true);
        linedottPaint.setStrokeWidth(lineWidth);
        linedottPaint.setColor(getResources().getColor(R.color.black));
        // Four px on and four px off; the construction lines in drawPath take this pattern.
        PathEffect dash_line = new DashPathEffect(new float[]{4, 4}, 0);
        linedottPaint.setPathEffect(dash_line);

        anglePaint.setAntiAlias(true);
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setColor(mUnEditColor);
        anglePaint.setStrokeWidth(lineWidth);

        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeWidth(lineWidth);
        arrowPaint.setColor(mUnEditColor);
        arrowPaint.setAntiAlias(true);

        arrowNewPaint.setStyle(Paint.Style.FILL);
        arrowNewPaint.setStrokeWidth(lineWidth);
        arrowNewPaint.setColor(getResources().getColor(R.color.black));
        arrowNewPaint.setAntiAlias(true);

        outerFramePaint.setAntiAlias(true);
        outerFramePaint.setTextSize(drawOuterTextSize);
        // A stroke width of 0 is Android's hairline: one pixel wide at any canvas scale.
        outerFramePaint.setStrokeWidth(frameLineWidth);
        outerFramePaint.setTextAlign(Paint.Align.CENTER);
        outerFramePaint.setFakeBoldText(true);
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(Color.WHITE);

        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setColor(getResources().getColor(R.color.black));


        solidTestPaint.setAntiAlias(true);
        solidTestPaint.setStyle(Paint.Style.FILL);
        solidTestPaint.setColor(getResources().getColor(R.color.mainColor));

    }


    /**
     * Returns the list object itself, so changes made by a caller show up in this view.
     */
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    /**
     * Only linePaint, arrowPaint and anglePaint take the new stroke width; the outline paints keep
     * the width set in initPaint. Arrow heads, end trims and the short-span threshold all read
     * lineWidth too, so invalidate redraws them at the new size.
     */
    public void updateLineWidth(int progress) {
        lineWidth = progress;
        linePaint.setStrokeWidth(lineWidth);
        arrowPaint.setStrokeWidth(lineWidth);
        anglePaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    /**
     * Changes the label text size. valuePaint gets it here, and drawTextValue sets it again from
     * drawTextSize, so the next boxes are sized from the new text bounds.
     */
    public void updateSize(int progress) {
        drawTextSize = progress;
        valuePaint.setTextSize(drawTextSize);
        invalidate();
    }

    public void updateMeasureType(int type) {
        this.measureType = type;
    }

    /**
     * Runs this view's onDraw on any canvas, for example one backed by a bitmap. onDraw still
     * centres on the display size, not on the size of that canvas.
     */
    public void doDraw(Canvas canvas) {
        this.onDraw(canvas);
    }

    /**
     * Stores the scale first. onDraw itself does not read mScale, so only later onMouseClick
     * conversions see the new value.
     */
    public void doDraw(Canvas canvas, float scale) {
        mScale = scale;
        this.onDraw(canvas);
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
     * Sets the two static colours from resources. It runs before initPaint so that the paints
     * copying these colours get the values set here.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public MeasureSimpleView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // FrameLayout sets willNotDraw by default, so without this call onDraw would not run for a
        // view with no background.
        setWillNotDraw(false);

        // initView must come before initPaint because the paints copy the static colours when they
        // are configured.
        initView(context, attrs);
        initPaint(context);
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

    // 文字阴影设置
    private int textShadowX = 1;
    private int textShadowY = 1;
    private boolean needTextShadowScale = false;

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing is done in two phases keyed on lines. With lines empty, the drawWindow
        // method for modelPosition builds, draws and appends the beans, so after the first frame
        // lines holds them. With lines filled, each bean is redrawn with its label from
        // getValueText and its stored value. Angle items also have their arcs redrawn, and models
        // 4, 1005 and 3001 rebuild one extra bean from fastBean on each pass without storing it.
        super.onDraw(canvas);

        // The centre comes from the default display's size, not from this view's getWidth or
        // getHeight, so the figure stays in the same place whatever this view's bounds are.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        float density = getContext().getResources().getDisplayMetrics().density;
        float width = (float) display.getWidth();
        // 190 dp is taken off the height before halving. On a 1080 × 2340 display at density 3,
        // height becomes 2340 − 570 + 0.5 = 1770.5, which puts the centre at (540, 885.25).
        float height = (float) display.getHeight() - 190f * density + 0.5f;

        PointF centerPoint = new PointF(width / 2.0f, height / 2.0f);


        if (lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                // Every item is cast to MeasureLineBean. addLines accepts any IMeasureItem, and an
                // item of another class would throw ClassCastException at this point.
                MeasureLineBean bean = (MeasureLineBean) lines.get(i);
                valueText = "";
                // valueText is shared state that drawTextValue reads, so it has to be set before
                // each bean is drawn. getValueText maps this bean's index back to the label its
                // drawWindow method used.
                valueText = getValueText(modelPosition, i);
                // In model 1, index 3 is the angle item: only its arc and label are drawn, never a
                // dimension line. The arc lies on a 60 px radius circle around the square's
                // lower-left corner (cx−200, cy+200) and sweeps 135° clockwise from the +x
                // direction.
                if(modelPosition == 1) {
                    if (i == 3) {
                        // linePaint2 is used when this angle item is the index last passed to
                        // updateSelect.
                        if (lineSelect == 3) {
                            canvas.drawArc(centerPoint.x - 200 - 60, centerPoint.y + 200 - 60, centerPoint.x - 200 + 60, centerPoint.y + 200 + 60, 0, 135, false, linePaint2);
                        } else {
                            canvas.drawArc(centerPoint.x - 200 - 60, centerPoint.y + 200 - 60, centerPoint.x - 200 + 60, centerPoint.y + 200 + 60, 0, 135, false, linePaint1);
                        }

                    } else {
                        drawGuide(canvas, bean.getStartPoint(), bean.getEndPoint(), bean.getGuidPoint2Start(), bean.getGuidePoint2End(), linePaint, arrowPaint, bean.getColor());
                        drawPath(canvas, centerPoint);
                    }
                    // drawText runs for every index in model 1, so each bean's label and tap
                    // region are refreshed on every frame.
                    drawText(canvas, bean, outerFramePaint, valuePaint);
                }else if(modelPosition == 2){
                    // In model 2 the angle item is also index 3. Its arc mirrors model 1: it sits
                    // around the lower-right corner (cx+200, cy+200) and sweeps from 45° to 180°.
                    if(i == 3) {
                        drawText(canvas, bean, outerFramePaint, valuePaint);

                        if (lineSelect == 3) {
                            canvas.drawArc(centerPoint.x + 200f - 60, centerPoint.y + 200f - 60, centerPoint.x + 200f + 60, centerPoint.y + 200f + 60, 45, 135, false, linePaint2);
                        }else{
                            canvas.drawArc(centerPoint.x + 200f - 60, centerPoint.y + 200f - 60, centerPoint.x + 200f + 60, centerPoint.y + 200f + 60, 45, 135, false, linePaint1);
                        }
                    }else{
                        drawDefault(canvas, centerPoint, lines.get(i));
                    }
                }else if(modelPosition == 3){
                    // Model 3 has two angle items: index 4 uses the left arc and index 5 the right
                    // arc, each highlighted when lineSelect matches its own index.
                    if(i == 4){
                        drawText(canvas, bean, outerFramePaint, valuePaint);
                        if (lineSelect == 4){
                            canvas.drawArc(centerPoint.x - 200f - 60, centerPoint.y + 200f - 60, centerPoint.x - 200f + 60, centerPoint.y + 200f + 60, 0, 135, false, linePaint2);
                        }else{
                            canvas.drawArc(centerPoint.x - 200f - 60, centerPoint.y + 200f - 60, centerPoint.x - 200f + 60, centerPoint.y + 200f + 60, 0, 135, false, linePaint1);
                        }
                    }else if(i == 5){
                        drawText(canvas, bean, outerFramePaint, valuePaint);

                        if (lineSelect == 5){
                            canvas.drawArc(centerPoint.x + 200f - 60, centerPoint.y + 200f - 60, centerPoint.x + 200f + 60, centerPoint.y + 200f + 60, 45, 135, false, linePaint2);
                        }else{
                            canvas.drawArc(centerPoint.x + 200f - 60, centerPoint.y + 200f - 60, centerPoint.x + 200f + 60, centerPoint.y + 200f + 60, 45, 135, false, linePaint1);
                        }
                    }else{
                        drawDefault(canvas, centerPoint, lines.get(i));
                    }
                }else if(modelPosition == 4){
                    // Index 3 is drawn with drawTextValue1, which places its box 50 px farther out
                    // than drawTextValue; every other index goes through drawDefault.
                    if(i == 3) {
                        drawGuide(canvas, bean.getStartPoint(), bean.getEndPoint(), bean.getGuidPoint2Start(), bean.getGuidePoint2End(), linePaint, arrowPaint, bean.getColor());
                        drawTextValue1(canvas, bean, outerFramePaint, valuePaint);
                        drawPath(canvas, centerPoint);
                    }else {
                        drawDefault(canvas, centerPoint, lines.get(i));
                    }

                    // The radius bean is rebuilt on every pass and never added to lines. It
                    // therefore has no index, cannot be selected and always shows a value derived
                    // from fastBean. Its guide points equal its start and end, running from the
                    // arc's centre (cx, cy−100) to the top-left corner, so its label is anchored
                    // at the midpoint (cx−100, cy−150).
                    MeasureLineBean bean1 = new MeasureLineBean();
                    bean1.setStartPoint(new PointF(centerPoint.x, centerPoint.y - 100));
                    bean1.setEndPoint(new PointF(centerPoint.x - 200, centerPoint.y - 200));
                    bean1.setGuidPoint2Start(new PointF(centerPoint.x, centerPoint.y - 100));
                    bean1.setGuidePoint2End(new PointF(centerPoint.x - 200, centerPoint.y - 200));
                    bean1.setColor(getResources().getColor(R.color.black));
                    String width1 = fastBean.getWidth();
                    String arch_height = fastBean.getArch_height();
                    if(!TextUtils.isEmpty(width1) && !TextUtils.isEmpty(arch_height)){
                        try {
                        int width_ = Integer.parseInt(width1);
                        int height_ = Integer.parseInt(arch_height);
                        // This is the radius of the arc through both ends of a chord of width w
                        // with rise h: r = ((w/2)^2 + h^2) / (2h), in integer arithmetic. Width
                        // 1000 and arch height 200 give (250000 + 40000) / 400 = 725. Both strings
                        // go through parseInt; other input, or a zero rise, leaves the bare label.
                        valueText = "半径:"+(width_*width_/4 + height_*height_)/(2*height_);
                        } catch (NumberFormatException | ArithmeticException e) {
                            valueText = "半径";
                        }
                    }else {
                        valueText = "半径";
                    }

                    // bean1 has no measure value, so drawTextValue shows valueText on its own, and
                    // valueText already holds the whole text.
                    drawTextValue(canvas, bean1, outerFramePaint, valuePaint);
                }else if(modelPosition == 1005){
                    if(i == 3) {
                        drawGuide(canvas, bean.getStartPoint(), bean.getEndPoint(), bean.getGuidPoint2Start(), bean.getGuidePoint2End(), linePaint, arrowPaint, bean.getColor());
                        drawTextValue1(canvas, bean, outerFramePaint, valuePaint);
                        drawPath(canvas, centerPoint);
                    }else {
                        drawDefault(canvas, centerPoint, lines.get(i));
                    }

                    MeasureLineBean bean1 = new MeasureLineBean();
                    bean1.setStartPoint(new PointF(centerPoint.x, centerPoint.y - 150));
                    bean1.setEndPoint(new PointF(centerPoint.x - 200, centerPoint.y - 300));
                    bean1.setGuidPoint2Start(new PointF(centerPoint.x, centerPoint.y - 150));
                    bean1.setGuidePoint2End(new PointF(centerPoint.x - 200, centerPoint.y - 300));
                    bean1.setColor(getResources().getColor(R.color.black));
                    String width1 = fastBean.getWidth();
                    String arch_height = fastBean.getArch_height();
                    if(!TextUtils.isEmpty(width1) && !TextUtils.isEmpty(arch_height)){
                        try {
                        int width_ = Integer.parseInt(width1);
                        int height_ = Integer.parseInt(arch_height);
                        valueText = "半径:"+(width_*width_/4 + height_*height_)/(2*height_);
                        } catch (NumberFormatException | ArithmeticException e) {
                            valueText = "半径";
                        }
                    }else {
                        valueText = "半径";
                    }

                    drawTextValue(canvas, bean1, outerFramePaint, valuePaint);
                }else if(modelPosition == 3001){
                    if(i == 3) {
                        drawGuide(canvas, bean.getStartPoint(), bean.getEndPoint(), bean.getGuidPoint2Start(), bean.getGuidePoint2End(), linePaint, arrowPaint, bean.getColor());
                        drawTextValue1(canvas, bean, outerFramePaint, valuePaint);
                        drawPath(canvas, centerPoint);
                    }else {
                        drawDefault(canvas, centerPoint, lines.get(i));
                    }

                    // _x = √200 ≈ 14.14 and _y = √1800 ≈ 42.43. Moving both x and y by these
                    // amounts shifts a point 20 px and 60 px along a 45° diagonal, which is how
                    // far the line and its guide sit off the front face's diagonal.
                    float x_ = (float) Math.sqrt(200);
                    float y_ = (float) Math.sqrt(900 * 2);

                    MeasureLineBean bean1 = new MeasureLineBean();
                    bean1.setStartPoint(new PointF(centerPoint.x - 400 - x_, centerPoint.y - 150+ x_ ));
                    bean1.setEndPoint(new PointF(centerPoint.x - x_, centerPoint.y + 450 + x_));
                    bean1.setGuidPoint2Start(new PointF(centerPoint.x - 400 - y_, centerPoint.y - 150 + y_));
                    bean1.setGuidePoint2End(new PointF(centerPoint.x - y_, centerPoint.y + 450 + y_));
                    bean1.setColor(getResources().getColor(R.color.black));
                    valueText = "对角长";
                    if(fastBean!=null){
                        // The diagonal is √(w² + h²), cut at the decimal point of its float
                        // string: width 300 and height 400 give 500.0, which shows as 500. If
                        // either value is missing the bean keeps no measure value and the label
                        // shows alone.
                        if(!TextUtils.isEmpty(fastBean.getWidth()) && !TextUtils.isEmpty(fastBean.getHeight())) {
                            double pow = Math.pow(Double.valueOf(fastBean.getWidth()), 2);
                            double pow1 = Math.pow(Double.valueOf(fastBean.getHeight()), 2);
                            String t = String.valueOf((float) Math.sqrt(pow + pow1));
                            int i1 = t.indexOf(".");
                            String substring = t.substring(0, i1);
                            bean1.setMeasureValue(substring);
                        }
                    }
                    drawGuide(canvas, bean1.getStartPoint(), bean1.getEndPoint(), bean1.getGuidPoint2Start(), bean1.getGuidePoint2End(), linePaint, arrowPaint, bean1.getColor());
                    drawText(canvas, bean1, outerFramePaint, valuePaint);
                }else{
                    // Models without special items redraw each bean as dimension line, label and
                    // outline. These include 0, 1000 to 1004, 2000 to 2004 and 3000.
                    drawDefault(canvas, centerPoint, lines.get(i));
                }
            }
        } else {
                // This branch runs on the first frame after lines is emptied: the matching
                // drawWindow method draws the template and fills lines, so the next frame takes
                // the branch above.
                if (modelPosition == 0) {
                    drawWindow0(canvas, centerPoint);
                } else if (modelPosition == 1) {
                    drawWindow1(canvas, centerPoint);
                } else if (modelPosition == 2) {
                    drawWindow2(canvas, centerPoint);
                } else if (modelPosition == 3) {
                    drawWindow3(canvas, centerPoint);
                } else if (modelPosition == 4) {
                    drawWindow4(canvas, centerPoint);
                } else if (modelPosition == 1000) {
                    drawWindow50(canvas, centerPoint);
                } else if (modelPosition == 1001) {
                    drawWindow51(canvas, centerPoint);
                } else if (modelPosition == 1002) {
                    drawWindow52(canvas, centerPoint);
                } else if (modelPosition == 1003) {
                    drawWindow53(canvas, centerPoint);
                } else if (modelPosition == 1004) {
                    drawWindow54(canvas, centerPoint);
                }else if (modelPosition == 1005) {
                    drawWindow55(canvas, centerPoint);
                } else if (modelPosition == 2000) {
                    drawWindow100(canvas, centerPoint);
                } else if (modelPosition == 2001) {
                    drawWindow101(canvas, centerPoint);
                } else if (modelPosition == 2002) {
                    drawWindow102(canvas, centerPoint);
                } else if (modelPosition == 2003) {
                    drawWindow103(canvas, centerPoint);
                } else if (modelPosition == 2004) {
                    drawWindow104(canvas, centerPoint);
                }else if (modelPosition == 3000) {
                    drawWindow3000(canvas, centerPoint);
                }else if (modelPosition == 3001) {
                    drawWindow3001(canvas, centerPoint);
                }
        }
    }

    /**
     * Builds the model 3001 box. Width runs along the bottom of the inner rectangle, height along
     * its left side and depth along the lower-right slanted edge, followed by the diagonal and the
     * bevel. Width, height, depth and bevel go into lines as indexes 0 to 3 through
     * onDrawLineAndText. The diagonal is drawn directly and stays out of lines, so the indexes
     * match the 3001 branch of getValueText.
     */
    private void drawWindow3001(Canvas canvas, PointF centerPoint) {
        float x_ = (float) Math.sqrt(200);
        float y_ = (float) Math.sqrt(900 * 2);
        MeasureLineBean bean = new MeasureLineBean();
        // The width line sits 20 px below the inner rectangle's bottom edge (cy+450), with its
        // guide 60 px below it.
        bean.setStartPoint(new PointF(centerPoint.x - 400, centerPoint.y + 470));
        bean.setEndPoint(new PointF(centerPoint.x, centerPoint.y + 470));
        bean.setGuidPoint2Start(new PointF(centerPoint.x - 400, centerPoint.y + 510));
        bean.setGuidePoint2End(new PointF(centerPoint.x, centerPoint.y + 510));
        bean.setColor(getResources().getColor(R.color.black));
        valueText = "宽";
        if(fastBean!=null){
            bean.setMeasureValue(fastBean.getWidth());
        }
        onDrawLineAndText(canvas, bean);


        MeasureLineBean bean3 = new MeasureLineBean();
        bean3.setStartPoint(new PointF(centerPoint.x - 420, centerPoint.y - 150));
        bean3.setEndPoint(new PointF(centerPoint.x - 420, centerPoint.y + 450));
        bean3.setGuidPoint2Start(new PointF(centerPoint.x - 460, centerPoint.y - 150));
        // The guide end is one pixel left of the guide start, so getRatio does not return 0 for
        // this near-vertical guide; drawGuide and drawTextValue therefore take their slope
        // branches.
        bean3.setGuidePoint2End(new PointF(centerPoint.x - 461, centerPoint.y + 450));
        bean3.setColor(getResources().getColor(R.color.black));
        valueText = "高";
        if(fastBean != null) {
            bean3.setMeasureValue(fastBean.getHeight());
        }
        onDrawLineAndText(canvas, bean3);


        MeasureLineBean bean4 = new MeasureLineBean();
        // The depth item follows the slanted edge from (cx+400, cy+150) to (cx+100, cy+450) that
        // drawPath draws, shifted 20 px toward the lower right, with its guide shifted 60 px.
        bean4.setStartPoint(new PointF(centerPoint.x + 400+ x_, centerPoint.y + 150+ x_ ));
        bean4.setEndPoint(new PointF(centerPoint.x + 100+ x_, centerPoint.y + 450+ x_ ));
        bean4.setGuidPoint2Start(new PointF(centerPoint.x + 400 + y_, centerPoint.y + 150 + y_));
        bean4.setGuidePoint2End(new PointF(centerPoint.x + 100 + y_, centerPoint.y + 450 + y_));
        bean4.setColor(getResources().getColor(R.color.black));
        valueText = "深";
        if(fastBean != null) {
            bean4.setMeasureValue(fastBean.getDeep());
        }
        onDrawLineAndText(canvas, bean4);

        MeasureLineBean bean1 = new MeasureLineBean();
        bean1.setStartPoint(new PointF(centerPoint.x - 400 - x_, centerPoint.y - 150+ x_ ));
        bean1.setEndPoint(new PointF(centerPoint.x - x_, centerPoint.y + 450 + x_));
        bean1.setGuidPoint2Start(new PointF(centerPoint.x - 400 - y_, centerPoint.y - 150 + y_));
        bean1.setGuidePoint2End(new PointF(centerPoint.x - y_, centerPoint.y + 450 + y_));
        bean1.setColor(getResources().getColor(R.color.black));
        valueText = "对角长";
        if(fastBean!=null){
            if(!TextUtils.isEmpty(fastBean.getWidth()) && !TextUtils.isEmpty(fastBean.getHeight())) {
                double pow = Math.pow(Double.valueOf(fastBean.getWidth()), 2);
                double pow1 = Math.pow(Double.valueOf(fastBean.getHeight()), 2);
                String t = String.valueOf((float) Math.sqrt(pow + pow1));
                int i = t.indexOf(".");
                String substring = t.substring(0, i);
                bean1.setMeasureValue(substring);
            }
        }
        drawGuide(canvas, bean1.getStartPoint(), bean1.getEndPoint(), bean1.getGuidPoint2Start(), bean1.getGuidePoint2End(), linePaint, arrowPaint, bean1.getColor());
        drawText(canvas, bean1, outerFramePaint, valuePaint);

        MeasureLineBean bean2 = new MeasureLineBean();
        // The bevel runs from the inner rectangle's lower-left corner (cx−400, cy+450) to (cx+400,
        // cy+150), shifted 20 px toward the upper left, with its guide shifted 60 px.
        bean2.setStartPoint(new PointF(centerPoint.x - 400 - x_, centerPoint.y + 450 - x_));
        bean2.setEndPoint(new PointF(centerPoint.x + 400 - x_, centerPoint.y + 150 - x_));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x - 400 - y_, centerPoint.y + 450 - y_));
        bean2.setGuidePoint2End(new PointF(centerPoint.x + 400 - y_, centerPoint.y + 150 - y_));
        bean2.setColor(getResources().getColor(R.color.black));
        valueText = "斜角长";
        if(fastBean != null) {
            bean2.setMeasureValue(fastBean.getBevel());
        }
        onDrawLineAndText(canvas, bean2);

        // In this model the outline is drawn after the dimension items, so its lines sit on top of
        // them.
        drawPath(canvas, centerPoint);
    }


    /**
     * Draws the outline, then the shared width and height items as indexes 0 and 1. A slanted item
     * follows as index 2, along the rectangle's diagonal from the top-right to the bottom-left
     * corner, shifted 20 px up and to the left with its guide at 60 px.
     */
    private void drawWindow3000(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);

        MeasureLineBean bean3 = new MeasureLineBean();
        float _x = (float) Math.sqrt(200);
        float _y = (float) Math.sqrt(900 * 2);
        bean3.setStartPoint(new PointF(centerPoint.x + 200 - _x , centerPoint.y - 300 - _x ));
        bean3.setEndPoint(new PointF(centerPoint.x - 200 - _x , centerPoint.y + 300 - _x ));
        bean3.setGuidPoint2Start(new PointF(centerPoint.x + 200  - _y , centerPoint.y - 300 - _y ));
        bean3.setGuidePoint2End(new PointF(centerPoint.x - 200  - _y , centerPoint.y + 300 - _y ));
        bean3.setColor(getResources().getColor(R.color.black));
        valueText = "斜边";
        if (fastBean != null) {
            bean3.setMeasureValue(fastBean.getBevel());
        }
        onDrawLineAndText(canvas, bean3);
    }

    /**
     * Redraws one stored bean in the lines phase: its dimension and extension lines, then its
     * label box (which also refreshes its tap region), then the model's outline.
     */
    private void drawDefault(Canvas canvas, PointF centerPoint, IMeasureItem measureItem) {
        MeasureLineBean bean = (MeasureLineBean) measureItem;
        drawGuide(canvas, bean.getStartPoint(), bean.getEndPoint(), bean.getGuidPoint2Start(), bean.getGuidePoint2End(), linePaint, arrowPaint, bean.getColor());
        drawText(canvas, bean, outerFramePaint, valuePaint);
        drawPath(canvas, centerPoint);
    }

    /**
     * Strokes the fixed outline for modelPosition around the centre. Everything uses linePaint1
     * except the dotted construction lines and the filled arrow chevrons. It stores nothing, so
     * calling it again only repaints, and an unknown model draws nothing.
     */
    private void drawPath(Canvas canvas, PointF centerPoint) {
        // A 400 × 400 square centred on the centre point. The width and height items in
        // drawWindow0 sit 20 px outside its top and left edges.
        if (modelPosition == 0) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 200);
            canvas.drawPath(path, linePaint1);
        } else if (modelPosition == 1) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x - 400, centerPoint.y);
            path.lineTo(centerPoint.x - 400, centerPoint.y + 400);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 200);
            canvas.drawPath(path, linePaint1);
        } else if (modelPosition == 2) {
            Path path = new Path();
            path.moveTo(centerPoint.x + 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x + 400, centerPoint.y);
            path.lineTo(centerPoint.x + 400, centerPoint.y + 400);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 200);
            canvas.drawPath(path, linePaint1);
        } else if (modelPosition == 3) {
            Path path = new Path();
            path.moveTo(centerPoint.x + 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x + 400, centerPoint.y);
            path.lineTo(centerPoint.x + 400, centerPoint.y + 400);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 200);

            path.moveTo(centerPoint.x - 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x - 400, centerPoint.y);
            path.lineTo(centerPoint.x - 400, centerPoint.y + 400);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 200);
            canvas.drawPath(path, linePaint1);
        } else if (modelPosition == 4) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 200);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 200);
            canvas.drawPath(path, linePaint1);
            path.moveTo(centerPoint.x - 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x, centerPoint.y - 100);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 200);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 200);
            canvas.drawPath(path, linedottPaint);
            // The arc's centre is the triangle's apex (cx, cy−100), and its radius √(200² + 100²)
            // ≈ 223.6 reaches both top corners. calcuateAngle gives 206.57° toward (cx−200,
            // cy−200) and 333.43° toward (cx+200, cy−200), so the arc sweeps 126.87° clockwise
            // over the top.
            float r = (float) Math.sqrt(Math.pow(200, 2) + Math.pow(100, 2));
            double startAngle = calcuateAngle(new PointF(centerPoint.x, centerPoint.y - 100), new PointF(centerPoint.x - 200, centerPoint.y - 200));
            float sweepAngle = (float) (calcuateAngle(new PointF(centerPoint.x, centerPoint.y - 100), new PointF(centerPoint.x + 200, centerPoint.y - 200)) - startAngle);
            canvas.drawArc(centerPoint.x - r, centerPoint.y - 100 - r, centerPoint.x + r, centerPoint.y - 100 + r, (float) startAngle, sweepAngle, false, linePaint1);
        } else if (modelPosition == 1000) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            canvas.drawPath(path, linePaint1);
        } else if (modelPosition == 1001) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x - 280, centerPoint.y - 300);
            path.lineTo(centerPoint.x - 280, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            canvas.drawPath(path, linePaint1);
            drawSharder(centerPoint.x - 280, centerPoint.y - 300, canvas);
        } else if (modelPosition == 1002) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            path.moveTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 280, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 280, centerPoint.y + 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            canvas.drawPath(path, linePaint1);
            drawSharder(centerPoint.x + 200, centerPoint.y - 300, canvas);
        } else if (modelPosition == 1003) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 380);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 380);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            canvas.drawPath(path, linePaint1);
            drawSharder1(centerPoint.x - 200, centerPoint.y - 300, canvas);
        } else if (modelPosition == 1004) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x - 280, centerPoint.y - 300);
            path.lineTo(centerPoint.x - 280, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.moveTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 280, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 280, centerPoint.y + 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            canvas.drawPath(path, linePaint1);
            drawSharder(centerPoint.x - 280, centerPoint.y - 300, canvas);
            drawSharder(centerPoint.x + 200, centerPoint.y - 300, canvas);
        } else if (modelPosition == 1005) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            canvas.drawPath(path, linePaint1);
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x, centerPoint.y - 150);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            canvas.drawPath(path, linedottPaint);
            float r = (float) Math.sqrt(Math.pow(200, 2) + Math.pow(150, 2));
            double startAngle = calcuateAngle(new PointF(centerPoint.x, centerPoint.y - 150), new PointF(centerPoint.x - 200, centerPoint.y - 300));
            float sweepAngle = (float) (calcuateAngle(new PointF(centerPoint.x, centerPoint.y - 150), new PointF(centerPoint.x + 200, centerPoint.y - 300)) - startAngle);
            canvas.drawArc(centerPoint.x - r, centerPoint.y - 150 - r, centerPoint.x + r, centerPoint.y - 150 + r, (float) startAngle, sweepAngle, false, linePaint1);
        } else if (modelPosition == 2000) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            canvas.drawPath(path, linePaint1);
        } else if (modelPosition == 2001) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            path.moveTo(centerPoint.x - 200, centerPoint.y - 180);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 180);
            path.moveTo(centerPoint.x - 200, centerPoint.y + 180);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 180);
            canvas.drawPath(path, linePaint1);
            canvas.drawLine(centerPoint.x, centerPoint.y + 180, centerPoint.x, centerPoint.y + 50, linePaint1);

            // A filled chevron 10 px thick, pointing up, with its tip at (cx, cy+40): 10 px beyond
            // the end of the line.
            Path path1 = new Path();
            path1.moveTo(centerPoint.x, centerPoint.y + 50);
            path1.lineTo(centerPoint.x - 20, centerPoint.y + 70);
            path1.lineTo(centerPoint.x - 20, centerPoint.y + 60);
            path1.lineTo(centerPoint.x, centerPoint.y + 40);
            path1.lineTo(centerPoint.x + 20, centerPoint.y + 60);
            path1.lineTo(centerPoint.x + 20, centerPoint.y + 70);
            path1.lineTo(centerPoint.x, centerPoint.y + 50);
            canvas.drawPath(path1, arrowNewPaint);
        } else if (modelPosition == 2002) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            path.moveTo(centerPoint.x, centerPoint.y - 300);
            path.lineTo(centerPoint.x, centerPoint.y + 300);
            canvas.drawPath(path, linePaint1);
            canvas.drawLine(centerPoint.x - 200, centerPoint.y + 40, centerPoint.x - 90, centerPoint.y + 40, linePaint1);
            canvas.drawLine(centerPoint.x + 200, centerPoint.y - 40, centerPoint.x + 110, centerPoint.y - 40, linePaint1);

            Path path1 = new Path();
            path1.moveTo(centerPoint.x - 90, centerPoint.y + 40);
            path1.lineTo(centerPoint.x - 110, centerPoint.y + 20);
            path1.lineTo(centerPoint.x - 100, centerPoint.y + 20);
            path1.lineTo(centerPoint.x - 80, centerPoint.y + 40);
            path1.lineTo(centerPoint.x - 100, centerPoint.y + 60);
            path1.lineTo(centerPoint.x - 110, centerPoint.y + 60);
            path1.lineTo(centerPoint.x - 90, centerPoint.y + 40);

            path1.moveTo(centerPoint.x + 110, centerPoint.y - 40);
            path1.lineTo(centerPoint.x + 130, centerPoint.y - 60);
            path1.lineTo(centerPoint.x + 120, centerPoint.y - 60);
            path1.lineTo(centerPoint.x + 100, centerPoint.y - 40);
            path1.lineTo(centerPoint.x + 120, centerPoint.y - 20);
            path1.lineTo(centerPoint.x + 130, centerPoint.y - 20);
            path1.lineTo(centerPoint.x + 110, centerPoint.y - 40);
            canvas.drawPath(path1, arrowNewPaint);
        } else if (modelPosition == 2003) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            canvas.drawPath(path, linePaint1);
        } else if (modelPosition == 2004) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);

            path.moveTo(centerPoint.x - 200, centerPoint.y - 180);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 180);
            path.moveTo(centerPoint.x - 200, centerPoint.y + 180);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 180);
            path.moveTo(centerPoint.x, centerPoint.y - 180);
            path.lineTo(centerPoint.x, centerPoint.y + 180);
            canvas.drawPath(path, linePaint1);

            canvas.drawLine(centerPoint.x - 200, centerPoint.y + 40, centerPoint.x - 90, centerPoint.y + 40, linePaint1);
            canvas.drawLine(centerPoint.x + 200, centerPoint.y - 40, centerPoint.x + 110, centerPoint.y - 40, linePaint1);

            Path path1 = new Path();
            path1.moveTo(centerPoint.x - 90, centerPoint.y + 40);
            path1.lineTo(centerPoint.x - 110, centerPoint.y + 20);
            path1.lineTo(centerPoint.x - 100, centerPoint.y + 20);
            path1.lineTo(centerPoint.x - 80, centerPoint.y + 40);
            path1.lineTo(centerPoint.x - 100, centerPoint.y + 60);
            path1.lineTo(centerPoint.x - 110, centerPoint.y + 60);
            path1.lineTo(centerPoint.x - 90, centerPoint.y + 40);

            path1.moveTo(centerPoint.x + 110, centerPoint.y - 40);
            path1.lineTo(centerPoint.x + 130, centerPoint.y - 60);
            path1.lineTo(centerPoint.x + 120, centerPoint.y - 60);
            path1.lineTo(centerPoint.x + 100, centerPoint.y - 40);
            path1.lineTo(centerPoint.x + 120, centerPoint.y - 20);
            path1.lineTo(centerPoint.x + 130, centerPoint.y - 20);
            path1.lineTo(centerPoint.x + 110, centerPoint.y - 40);
            canvas.drawPath(path1, arrowNewPaint);
        } else if (modelPosition == 3000) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y + 300);
            path.lineTo(centerPoint.x - 200, centerPoint.y - 300);
            canvas.drawPath(path, linePaint1);
        }else if (modelPosition == 3001) {
            Path path = new Path();
            path.moveTo(centerPoint.x - 400, centerPoint.y - 150);
            path.lineTo(centerPoint.x , centerPoint.y - 150);
            path.lineTo(centerPoint.x , centerPoint.y + 450);
            path.lineTo(centerPoint.x - 400 , centerPoint.y + 450);
            path.lineTo(centerPoint.x - 400, centerPoint.y - 150);

            path.moveTo(centerPoint.x - 400, centerPoint.y + 450);
            path.lineTo(centerPoint.x - 500 , centerPoint.y + 450);
            path.lineTo(centerPoint.x - 500, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 100, centerPoint.y - 300);
            path.lineTo(centerPoint.x + 100, centerPoint.y + 450);
            path.lineTo(centerPoint.x , centerPoint.y + 450);

            path.moveTo(centerPoint.x - 500, centerPoint.y - 300);
            path.lineTo(centerPoint.x - 200 , centerPoint.y - 600);
            path.lineTo(centerPoint.x + 400 , centerPoint.y - 600);
            path.lineTo(centerPoint.x + 400 , centerPoint.y + 150);
            path.lineTo(centerPoint.x + 100 , centerPoint.y + 450);

            path.moveTo(centerPoint.x + 400 , centerPoint.y - 600);
            path.lineTo(centerPoint.x + 100 , centerPoint.y - 300);
            canvas.drawPath(path, linePaint1);


            // Three dotted lines meet at (cx−200, cy+150). They run to (cx−500, cy+450), up to
            // (cx−200, cy−600) and right to (cx+400, cy+150).
            Path path1 = new Path();
            path1.moveTo(centerPoint.x - 200, centerPoint.y + 150);
            path1.lineTo(centerPoint.x - 500 , centerPoint.y + 450);
            path1.moveTo(centerPoint.x - 200, centerPoint.y + 150);
            path1.lineTo(centerPoint.x - 200 , centerPoint.y - 600);
            path1.moveTo(centerPoint.x - 200, centerPoint.y + 150);
            path1.lineTo(centerPoint.x + 400 , centerPoint.y + 150);
            canvas.drawPath(path1, linedottPaint);

        }
    }

    /**
     * Returns the direction of the vector from startPoint to endPoint in degrees, measured
     * clockwise from +x on screen (y grows downward), which is the convention Canvas.drawArc uses.
     * It takes acos of the angle to (10, 0), and returns 360 minus that when the vector points up.
     * Example: (−200, −100) gives acos(−0.894) = 153.43°, so the result is 206.57°. A purely
     * horizontal vector returns 0 straight away, whichever way it points.
     */
    private double calcuateAngle(PointF startPoint, PointF endPoint) {
        PointF p0 = new PointF(endPoint.x - startPoint.x, endPoint.y - startPoint.y);
        if (p0.y == 0) {
            return 0;
        }
        PointF p1 = new PointF(10, 0);
        double len0 = Math.sqrt(Math.pow(p0.x, 2) + Math.pow(p0.y, 2));
        double len1 = Math.sqrt(Math.pow(p1.x, 2) + Math.pow(p1.y, 2));
        double dotPro = p0.x * p1.x + p0.y * p1.y;
        double cosVal = dotPro / (len0 * len1);
        double arccosVal = Math.acos(cosVal);
        // check if angle is < 180 deg
        double crossPro = p0.x * p1.y - p1.x * p0.y;
        if (crossPro > 0)
            arccosVal = 2 * Math.PI - arccosVal;
        return Math.toDegrees(arccosVal); // in degrees

    }


    /**
     * Returns the midpoint, built from half the absolute differences added to the smaller
     * coordinate. For example (0, 10) and (4, 2) give (2, 6).
     */
    private PointF getCenterPoint(PointF p1, PointF p2) {
        PointF res = new PointF();
        float _x = Math.abs(p1.x - p2.x);
        float _y = Math.abs(p1.y - p2.y);
        if (p2.x > p1.x) {
            res.x = p1.x + _x / 2.0f;
            if (p1.y > p2.y) {
                res.y = p2.y + _y / 2.0f;
            } else {
                res.y = p1.y + _y / 2.0f;
            }

        } else {
            res.x = p2.x + _x / 2.0f;
            if (p1.y > p2.y) {
                res.y = p2.y + _y / 2.0f;
            } else {
                res.y = p1.y + _y / 2.0f;
            }

        }
        return res;
    }

    /**
     * Returns the intercept b of the line y = ratio·x + b through (x, y). Slope 2 through (3, 10)
     * gives 4. With the 0 that getRatio returns for a vertical line, the result is simply y.
     */
    private float getOffset(float ratio, float x, float y) {
        return y - ratio * x;
    }

    /**
     * Returns the point on y = ratio·x + offset at the given x. Slope 2 with offset 4 at x = 5
     * gives (5, 14).
     */
    private PointF getDurY(float ratio, float x, float offset) {
        float y = ratio * x + offset;
        return new PointF(x, y);
    }

    /**
     * A thin forwarder to drawTextValue. Every stored bean reaches the label code through here,
     * and that call also refreshes the bean's tap region.
     */
    private void drawText(Canvas canvas, MeasureLineBean bean, Paint textPaint1, Paint textPaint2) {
        drawTextValue(canvas, bean, textPaint1, textPaint2);
    }


    /**
     * Draws an extension line from the measured point p1 through the guide point p2 and on for
     * guideLength beyond p2, in the given colour at lineWidth. The optional outline strokes are
     * drawn first. Example: p1 (100, 100) and p2 (100, 60) form a vertical line, so the line ends
     * at (100, 50).
     */
    private void drawRealGuideLine(Canvas canvas, PointF p1, PointF p2, Paint paint, int color) {
        float ratio = getRatio(p1.x, p1.y, p2.x, p2.y);
        float offset = getOffset(ratio, p1.x, p1.y);
        float _x = 0, _y = 0;
        // atan folds the direction into (−90°, 90°), so the sign of the x step is applied
        // separately below. For a vertical line the float division gives ±90°, but that case takes
        // the vertical branch and does not use this angle.
        double angle_r = Math.atan((p2.y - p1.y) / (p2.x - p1.x));
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        // Example: p1 (0, 0) and p2 (30, 40) give slope 4/3 and cos 0.6. The end point is x = 30 +
        // 10·0.6 = 36, y = 48, which is 10 px beyond p2.
        if (p2.x - p1.x > 0) {
            _x = (float) (p2.x + guideLength * Math.cos(angle_r));
            _y = ratio * _x + offset;

        } else if (p2.x - p1.x < 0) {
            _x = (float) (p2.x - guideLength * Math.cos(angle_r));
            _y = ratio * _x + offset;
        } else if (p2.x - p1.x == 0) {
            if (p2.y - p1.y > 0) {
                _x = p2.x;
                _y = p2.y + guideLength;
            } else if (p2.y - p1.y < 0) {
                _x = p2.x;
                _y = p2.y - guideLength;
            } else {
                // When p1 and p2 are the same point there is no direction, so the extension has
                // zero length.
                _x = p2.x;
                _y = p2.y;
            }

        }
        // Slope of the whole extension line, used to place the two outline strokes. getRatio
        // returns 0 for both horizontal and vertical lines.
        float ratio_guide = getRatio(p1.x, p1.y, _x, _y);

        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth);
        }
        if (isNeedStroke()) {
            // For horizontal and vertical lines, both outline strokes are shifted diagonally by
            // half the stroke width in x and in y, rather than straight across the line.
            if (ratio_guide == 0.0f) {
                canvas.drawLine(p1.x - paint.getStrokeWidth() / 2f, p1.y - paint.getStrokeWidth() / 2f, _x - paint.getStrokeWidth() / 2f, _y - paint.getStrokeWidth() / 2f, otherLinePaint);
                canvas.drawLine(p1.x + paint.getStrokeWidth() / 2f, p1.y + paint.getStrokeWidth() / 2f, _x + paint.getStrokeWidth() / 2f, _y + paint.getStrokeWidth() / 2f, otherLinePaint);

            } else {
                // For other lines, each outline stroke is the line shifted half the stroke width
                // along its normal, once to each side. Rising slopes use (−sin, cos)·w and falling
                // slopes (sin, cos)·w, with sin and cos taken from the absolute angle.
                double angle_sr = Math.abs(Math.atan(ratio_guide));
                double w = paint.getStrokeWidth() / 2f;
                double dx = Math.cos(angle_sr) * w;
                double dy = Math.sin(angle_sr) * w;
                if (ratio_guide > 0) {
                    canvas.drawLine((float) (p1.x - dy), (float) (p1.y + dx), (float) (_x - dy), (float) (_y + dx), otherLinePaint);
                    canvas.drawLine((float) (p1.x + dy), (float) (p1.y - dx), (float) (_x + dy), (float) (_y - dx), otherLinePaint);
                } else {
                    canvas.drawLine((float) (p1.x + dy), (float) (p1.y + dx), (float) (_x + dy), (float) (_y + dx), otherLinePaint);
                    canvas.drawLine((float) (p1.x - dy), (float) (p1.y - dx), (float) (_x - dy), (float) (_y - dx), otherLinePaint);
                }
            }
        }

        // The coloured line is drawn last so it lies on top of the outline strokes.
        canvas.drawLine(p1.x, p1.y, _x, _y, paint);
    }

    // rotates the offset point by 90 degrees around the point, or by -90 if it would leave the picture
    private PointF getVerticalRotatePoint(PointF point, float dx, float dy) {
        float[] ptsSrc = new float[]{point.x + dx, point.y + dy};
        float[] ptsDst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, point.x, point.y);
        matrix.mapPoints(ptsDst, ptsSrc);
        // mPicWidth and mPicHeight come from updateSize and are 0 until it runs. Before then, any
        // point with a positive coordinate counts as outside and the −90° result is returned.
        if (ptsDst[0] > mPicWidth || ptsDst[0] < 0 || ptsDst[1] < 0 || ptsDst[1] > mPicHeight) {
            matrix.setRotate(-90, point.x, point.y);
            matrix.mapPoints(ptsDst, ptsSrc);
        }
        return new PointF(ptsDst[0], ptsDst[1]);
    }


    /**
     * Returns the slope dy/dx, but returns 0 for both a vertical and a horizontal segment. Callers
     * that must tell these apart compare the x or y coordinates themselves, as drawGuide and
     * drawRealLine do. (0, 0) to (2, 4) gives 2.
     */
    public float getRatio(float startX, float startY, float stopX, float stopY) {
        if (stopX == startX) {
            return 0.0f;
        }
        if (stopY == startY) {
            return 0.0f;
        }
        return (stopY - startY) / (stopX - startX);
    }





    /**
     * Returns two points on the +90° side of the line through guidPoint and p2, at
     * spaceBetweenLineAndRect and at that plus RECT_HEIGHT from guidPoint. Each point is a step
     * along the line's direction, rotated 90° about guidPoint by getRotatePoints.
     */
    private List<PointF> getVerticalEndPoints(PointF guidPoint, PointF p2) {
        List<PointF> res = new ArrayList<>();
        // For a vertical line the step is (0, d), which the 90° rotation turns into (−d, 0), to
        // the left of the line.
        if (guidPoint.x == p2.x) {
            res.add(getRotatePoints(guidPoint, 0, spaceBetweenLineAndRect));
            res.add(getRotatePoints(guidPoint, 0, RECT_HEIGHT + spaceBetweenLineAndRect));
        } else {
            // atan keeps the direction's x positive, so the side chosen does not flip when
            // guidPoint and p2 are swapped. On a horizontal line the step (10, 0) rotates to (0,
            // 10), which is below the line on screen.
            double angle_r = Math.atan((guidPoint.y - p2.y) / (guidPoint.x - p2.x));
            double sina = Math.sin(angle_r);
            double cosa = Math.cos(angle_r);
            float dx1 = (float) (cosa * spaceBetweenLineAndRect);
            float dy1 = (float) (sina * spaceBetweenLineAndRect);
            float dx2 = (float) (cosa * (spaceBetweenLineAndRect + RECT_HEIGHT));
            float dy2 = (float) (sina * (spaceBetweenLineAndRect + RECT_HEIGHT));
            res.add(getRotatePoints(guidPoint, dx1, dy1));
            res.add(getRotatePoints(guidPoint, dx2, dy2));
        }
        return res;
    }

    /**
     * The same points mirrored to the −90° side through getRotatePoints1: on a horizontal line the
     * step (10, 0) becomes (0, −10), above the line. The points that drawTextValue and
     * drawTextValue1 actually lay out with come from this variant.
     */
    private List<PointF> getVerticalEndPoints1(PointF guidPoint, PointF p2) {
        List<PointF> res = new ArrayList<>();
        if (guidPoint.x == p2.x) {
            res.add(getRotatePoints1(guidPoint, 0, spaceBetweenLineAndRect));
            res.add(getRotatePoints1(guidPoint, 0, RECT_HEIGHT + spaceBetweenLineAndRect));
        } else {
            double angle_r = Math.atan((guidPoint.y - p2.y) / (guidPoint.x - p2.x));
            double sina = Math.sin(angle_r);
            double cosa = Math.cos(angle_r);
            float dx1 = (float) (cosa * spaceBetweenLineAndRect);
            float dy1 = (float) (sina * spaceBetweenLineAndRect);
            float dx2 = (float) (cosa * (spaceBetweenLineAndRect + RECT_HEIGHT));
            float dy2 = (float) (sina * (spaceBetweenLineAndRect + RECT_HEIGHT));
            res.add(getRotatePoints1(guidPoint, dx1, dy1));
            res.add(getRotatePoints1(guidPoint, dx2, dy2));
        }
        return res;
    }

    /**
     * Rotates point + (dx, dy) by 90° about point. With Android's y-down axes,
     * Matrix.setRotate(90) maps an offset (x, y) to (−y, x), which is clockwise on screen.
     */
    private PointF getRotatePoints(PointF point, float dx, float dy) {
        float[] ptsSrc = new float[]{point.x + dx, point.y + dy};
        float[] ptsDst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, point.x, point.y);
        matrix.mapPoints(ptsDst, ptsSrc);

        return new PointF(ptsDst[0], ptsDst[1]);
    }

    /**
     * The counter-clockwise twin of getRotatePoints: an offset (x, y) maps to (y, −x).
     */
    private PointF getRotatePoints1(PointF point, float dx, float dy) {
        float[] ptsSrc = new float[]{point.x + dx, point.y + dy};
        float[] ptsDst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, point.x, point.y);
        matrix.mapPoints(ptsDst, ptsSrc);

        return new PointF(ptsDst[0], ptsDst[1]);
    }


    /**
     * Stores the layout that onMouseClick uses to map button positions into picture coordinates.
     * It does not invalidate. mScale is the same field that doDraw(Canvas, float) sets, so
     * whichever caller runs last wins.
     */
    public void updateSize(int left, int top, int right, int bottom, float scale, float picWidth, float picHeight) {
        mParentLeft = left;
        mParentTop = top;
        mParentRight = right;
        mParentBottom = bottom;
        mScale = scale;
        mPicHeight = picHeight;
        mPicWidth = picWidth;
    }


    /**
     * Hit-tests a point as given, in the same coordinates the tap regions were built in. Unlike
     * the button overload, it does no scaling and no bounds check.
     */
    public void onMouseClick(PointF mousePoint) {
        isChanged = true;
        startDraw(mousePoint);
    }

    /**
     * Converts the button's probe point to picture coordinates and hit-tests it. A view other than
     * R.id.mouse_btn does nothing beyond setting isChanged.
     */
    public void onMouseClick(View view, MouseSimpleButton mButton) {
        isChanged = true;
        if (view.getId() == R.id.mouse_btn) {
            float x;
            float y;
            // The probe point is 44 px in from the corner that isTop and isLeft name. For a
            // top-right button at x 300 and width 200, the probe is at x = 300 + 200 − 44 = 456.
            if (mButton.isTop) {
                if (mButton.isLeft) {
                    x = view.getX() + 44;
                    y = view.getY() + 44;
                } else {
                    x = view.getX() + mButton.getWidth() - 44;
                    y = view.getY() + 44;

                }
            } else {
                if (mButton.isLeft) {
                    x = view.getX() + 44;
                    y = view.getY() + mButton.getHeight() - 44;
                } else {
                    x = view.getX() + mButton.getWidth() - 44;
                    y = view.getY() + mButton.getHeight() - 44;
                }

            }

            // Example: probe x 344, mParentLeft 100 and mScale 2 give (344 − 100) / 2 = 122.
            float calculateX = (x - mParentLeft) / mScale;
            float calculateY = (y - mParentTop) / mScale;

            // Points outside the picture are dropped before startDraw, so the listener receives
            // neither inputKey nor disable for them.
            if (calculateX < 0 || calculateY < 0 || calculateX > mPicWidth || calculateY > mPicHeight){
                return;
            }
            startDraw(new PointF(calculateX, calculateY));
        }
    }

    /**
     * Returns the first item in lines order that has a region containing the point, with the point
     * truncated to int (12.9 becomes 12). Regions exist only after drawTextValue has drawn an
     * item, so before the first frame this returns null. It also returns null for an empty list or
     * a miss.
     */
    private IMeasureItem getSelectedMeasuredLine(PointF point) {
        if (lines != null) {
            int size = lines.size();
            if (size == 0) {
                return null;
            }
            for (int i = 0; i < size; i++) {
                IMeasureItem child = lines.get(i);
                List<Region> list = child.getSelectRegions();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        Region region = list.get(j);
                        int x = (int) point.x;
                        int y = (int) point.y;
                        if (region != null && region.contains(x, y)) {
                            return child;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A miss calls disable on the listener. A hit on an item of type 101, with a listener set,
     * scans lines again, calls inputKey for the matching index, gives that index the selected
     * colour and all others black, then invalidates. A hit on an item of any other type does
     * nothing.
     */
    private void startDraw(PointF point) {
        IMeasureItem allMeasuredLine = getSelectedMeasuredLine(point);
        if (allMeasuredLine != null) {
            if (allMeasuredLine.getType() == 101) {
                if (inputActionListener != null) {
                    int selectPos = -1;
                    for (int i = 0; i < lines.size(); i++) {
                        IMeasureItem child = lines.get(i);
                        List<Region> list = child.getSelectRegions();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                Region region = list.get(j);
                                int x = (int) point.x;
                                int y = (int) point.y;
                                if (region != null && region.contains(x, y)) {
                                    // The 140 px tap squares can overlap, so one tap can fire
                                    // inputKey several times, once for each containing item, in
                                    // list order.
                                    selectPos = i;
                                    inputActionListener.inputKey(selectPos, modelPosition);
                                }
                            }
                            // This recolouring runs inside the outer loop, after each item that
                            // has regions, using the last index matched so far. When the loop ends
                            // the colours reflect the last match. lineSelect is left alone, so the
                            // angle arcs keep whatever highlight updateSelect gave them.
                            for (int j = 0; j < lines.size(); j++) {
                                if(j == selectPos){
                                    lines.get(j).setColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
                                }else{
                                    lines.get(j).setColor(ContextCompat.getColor(getContext(), R.color.black));
                                }
                            }
                            invalidate();
                        }
                    }
                }
            }
        }else if (inputActionListener != null) {
            inputActionListener.disable();
        }
    }



    /**
     * 获取两点距离
     */
    public float getDistanceBetween(PointF p0, PointF p1){
        // Plain Euclidean distance; drawGuide compares it with 24 × lineWidth. (0, 0) to (3, 4)
        // gives 5.
        return (float) Math.sqrt(Math.pow(p1.x-p0.x, 2)+ Math.pow(p1.y - p0.y, 2));
    }

    /**
     * Draws the bean's start-to-end segment in the bean's colour, with no trim for arrowheads.
     */
    private void drawLine(Canvas canvas, MeasureLineBean bean) {
        drawRealLine(canvas, bean.getStartPoint(), bean.getEndPoint(), linePaint, bean.getColor(), false);
    }


    /**
     * Draws the two short tails that drawGuide uses outside a narrow dimension, each from a temp
     * point out to its real point, in the given colour at lineWidth. Unlike drawRealLine it adds
     * no outline strokes.
     */
    public void drawRealLineByReverse(Canvas canvas, PointF realStart, PointF realEnd,
                                PointF tempStart, PointF tempEnd, Paint paint, int color, boolean isShowArrowLen) {
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth);
        }
        canvas.drawLine(tempStart.x, tempStart.y, realStart.x, realStart.y, paint);
        canvas.drawLine(tempEnd.x, tempEnd.y, realEnd.x, realEnd.y, paint);

    }

    /**
     * Draws the dimension line between the guide points. With isShowArrowLen set, it first pulls
     * both ends inward by 3 × lineWidth so the line stops inside the arrowheads that drawGuide
     * adds. At width 6, (100, 200) to (500, 200) becomes (118, 200) to (482, 200).
     */
    private void drawRealLine(Canvas canvas, PointF startGuide, PointF endGuide, Paint paint, int color, boolean isShowArrowLen) {
        PointF newStartGuide = startGuide;
        PointF newEndGuide = endGuide;

        float ratio_guide = getRatio(startGuide.x, startGuide.y, endGuide.x, endGuide.y);
        if (isShowArrowLen) {
            int arrow_length = lineWidth * 3;
            // getRatio's 0 covers both axis-aligned cases, and whether x or y is equal decides
            // which coordinate moves. Two identical points take the equal-x branch and move apart
            // by the trim.
            if (ratio_guide == 0.0f) {
                if (startGuide.x == endGuide.x) {
                    if (startGuide.y > endGuide.y) {
                        newStartGuide = new PointF(startGuide.x, startGuide.y - arrow_length);
                        newEndGuide = new PointF(endGuide.x, endGuide.y + arrow_length);
                    } else {
                        newStartGuide = new PointF(startGuide.x, startGuide.y + arrow_length);
                        newEndGuide = new PointF(endGuide.x, endGuide.y - arrow_length);
                    }

                } else if (startGuide.y == endGuide.y) {
                    if (startGuide.x > endGuide.x) {
                        newStartGuide = new PointF(startGuide.x - arrow_length, startGuide.y);
                        newEndGuide = new PointF(endGuide.x + arrow_length, endGuide.y);

                    } else {
                        newStartGuide = new PointF(startGuide.x + arrow_length, startGuide.y);
                        newEndGuide = new PointF(endGuide.x - arrow_length, endGuide.y);

                    }

                }
            } else {
                // For slanted lines the trim is split by the absolute angle into dx = cos·trim and
                // dy = sin·trim. The signs come from the order of the end points, so both ends
                // always move toward each other.
                double angle_sr = Math.abs(Math.atan(ratio_guide));
                double cosa = Math.cos(angle_sr);
                double sina = Math.sin(angle_sr);
                float dx = (float) (cosa * arrow_length);
                float dy = (float) (sina * arrow_length);
                if (startGuide.x > endGuide.x) {
                    if (startGuide.y > endGuide.y) {
                        newStartGuide = new PointF(startGuide.x - dx, startGuide.y - dy);
                        newEndGuide = new PointF(endGuide.x + dx, endGuide.y + dy);

                    } else {
                        newStartGuide = new PointF(startGuide.x - dx, startGuide.y + dy);
                        newEndGuide = new PointF(endGuide.x + dx, endGuide.y - dy);

                    }

                } else {
                    if (startGuide.y > endGuide.y) {
                        newStartGuide = new PointF(startGuide.x + dx, startGuide.y - dy);
                        newEndGuide = new PointF(endGuide.x - dx, endGuide.y + dy);

                    } else {
                        newStartGuide = new PointF(startGuide.x + dx, startGuide.y + dy);
                        newEndGuide = new PointF(endGuide.x - dx, endGuide.y - dy);

                    }

                }
            }
        }
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth);
        }
        // The same outline passes as drawRealGuideLine draws, applied to the trimmed points.
        if (needStroke) {
            if (ratio_guide == 0.0f) {
                canvas.drawLine(newStartGuide.x - paint.getStrokeWidth() / 2f, newStartGuide.y - paint.getStrokeWidth() / 2f,
                        newEndGuide.x - paint.getStrokeWidth() / 2f, newEndGuide.y - paint.getStrokeWidth() / 2f, otherLinePaint);
                canvas.drawLine(newStartGuide.x + paint.getStrokeWidth() / 2f, newStartGuide.y + paint.getStrokeWidth() / 2f,
                        newEndGuide.x + paint.getStrokeWidth() / 2f, newEndGuide.y + paint.getStrokeWidth() / 2f, otherLinePaint);

            } else {
                double angle_sr = Math.abs(Math.atan(ratio_guide));
                double w = paint.getStrokeWidth() / 2f;
                double dx = Math.cos(angle_sr) * w;
                double dy = Math.sin(angle_sr) * w;
                if (ratio_guide > 0) {
                    canvas.drawLine((float) (newStartGuide.x - dy), (float) (newStartGuide.y + dx),
                            (float) (newEndGuide.x - dy), (float) (newEndGuide.y + dx), otherLinePaint);
                    canvas.drawLine((float) (newStartGuide.x + dy), (float) (newStartGuide.y - dx),
                            (float) (newEndGuide.x + dy), (float) (newEndGuide.y - dx), otherLinePaint);
                } else {
                    canvas.drawLine((float) (newStartGuide.x + dy), (float) (newStartGuide.y + dx),
                            (float) (newEndGuide.x + dy), (float) (newEndGuide.y + dx), otherLinePaint);
                    canvas.drawLine((float) (newStartGuide.x - dy), (float) (newStartGuide.y - dx),
                            (float) (newEndGuide.x - dy), (float) (newEndGuide.y - dx), otherLinePaint);
                }
            }
        }

        canvas.drawLine(newStartGuide.x, newStartGuide.y, newEndGuide.x, newEndGuide.y, paint);
    }

    /**
     * Returns the list itself, so a caller that adds to it changes which branch onDraw takes.
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return lines;
    }


    /**
     * Draws a complete dimension: an extension line from each measured point through its guide
     * point, then the dimension line between the guide points with arrowheads. If the measured
     * points are closer than 24 × lineWidth (144 px at width 6), the arrows move outside. Each
     * arrow then sits 6 × lineWidth beyond its guide point and points inward, with a tail of the
     * same length further out. Otherwise the trimmed line runs between two arrows that point
     * outward at the guide points.
     */
    public void drawGuide(Canvas canvas, PointF startGuide, PointF endGuide, PointF Guide2Start, PointF Guide2End,
                   Paint linePaint, Paint arrowPaint, int color) {
        drawRealGuideLine(canvas, startGuide, Guide2Start, linePaint, color);
        drawRealGuideLine(canvas, endGuide, Guide2End, linePaint, color);
        if (getDistanceBetween(startGuide, endGuide)<lineWidth*4*6){
            float gui_ratio = getRatio(Guide2Start.x, Guide2Start.y, Guide2End.x, Guide2End.y);
            PointF startGuide_s = null;
            PointF endGuide_s = null;
            PointF startGuide_d = null;
            PointF endGuide_d = null;
            int length = lineWidth * 6;
            // Axis-aligned guide: the outside points move along x or y, away from the segment. At
            // width 6, guides (100, 50) and (100, 150) give arrow bases at y 14 and 186 and tail
            // ends at y −22 and 222.
            if (gui_ratio == 0.0f) {
                if (Guide2Start.x == Guide2End.x) {
                    if (Guide2Start.y > Guide2End.y) {
                        startGuide_s = new PointF(Guide2Start.x, Guide2Start.y + length);
                        endGuide_s = new PointF(Guide2End.x, Guide2End.y - length);
                        startGuide_d = new PointF(Guide2Start.x, Guide2Start.y + length + length);
                        endGuide_d = new PointF(Guide2Start.x, Guide2End.y - length - length);
                    } else {
                        startGuide_s = new PointF(Guide2Start.x, Guide2Start.y - length);
                        endGuide_s = new PointF(Guide2End.x, Guide2End.y + length);
                        startGuide_d = new PointF(Guide2Start.x, Guide2Start.y - length - length);
                        endGuide_d = new PointF(Guide2Start.x, Guide2End.y + length + length);
                    }

                } else if (Guide2Start.y == Guide2End.y) {
                    if (Guide2Start.x > Guide2End.x) {
                        startGuide_s = new PointF(Guide2Start.x + length, Guide2Start.y);
                        endGuide_s = new PointF(Guide2End.x - length, Guide2End.y);
                        startGuide_d = new PointF(Guide2Start.x + length + length, Guide2Start.y);
                        endGuide_d = new PointF(Guide2End.x - length - length, Guide2End.y);

                    } else {
                        startGuide_s = new PointF(Guide2Start.x - length, Guide2Start.y);
                        endGuide_s = new PointF(Guide2End.x + length, Guide2End.y);
                        startGuide_d = new PointF(Guide2Start.x - length - length, Guide2Start.y);
                        endGuide_d = new PointF(Guide2End.x + length + length, Guide2End.y);

                    }

                }
            } else {
                // Slanted guide: the 6 × lineWidth step is split by the absolute angle, and its
                // signs come from the order of the guide points, so each step points away from the
                // other guide point.
                double angle_sr = Math.abs(Math.atan(gui_ratio));
                double cosa = Math.cos(angle_sr);
                double sina = Math.sin(angle_sr);
                float dx = (float) (cosa * length);
                float dy = (float) (sina * length);
                float dx_arrow = (float) (Math.cos(angle_sr) * length);
                float dy_arrow = (float) (Math.sin(angle_sr) * length);
                if (Guide2Start.x > Guide2End.x) {
                    if (Guide2Start.y > Guide2End.y) {
                        startGuide_s = new PointF(Guide2Start.x + dx, Guide2Start.y + dy);
                        endGuide_s = new PointF(Guide2End.x - dx, Guide2End.y - dy);
                        startGuide_d = new PointF(startGuide_s.x + dx_arrow, startGuide_s.y + dy_arrow);
                        endGuide_d = new PointF(endGuide_s.x - dx_arrow, endGuide_s.y - dy_arrow);
                    } else {
                        startGuide_s = new PointF(Guide2Start.x + dx, Guide2Start.y - dy);
                        endGuide_s = new PointF(Guide2End.x - dx, Guide2End.y + dy);
                        startGuide_d = new PointF(startGuide_s.x + dx_arrow, startGuide_s.y - dy_arrow);
                        endGuide_d = new PointF(endGuide_s.x - dx_arrow, endGuide_s.y + dy_arrow);
                    }

                } else {
                    if (Guide2Start.y > Guide2End.y) {
                        startGuide_s = new PointF(Guide2Start.x - dx, Guide2Start.y + dy);
                        endGuide_s = new PointF(Guide2End.x + dx, Guide2End.y - dy);
                        startGuide_d = new PointF(startGuide_s.x - dx_arrow, startGuide_s.y + dy_arrow);
                        endGuide_d = new PointF(endGuide_s.x + dx_arrow, endGuide_s.y - dy_arrow);
                    } else {
                        startGuide_s = new PointF(Guide2Start.x - dx, Guide2Start.y - dy);
                        endGuide_s = new PointF(Guide2End.x + dx, Guide2End.y + dy);
                        startGuide_d = new PointF(startGuide_s.x - dx_arrow, startGuide_s.y - dy_arrow);
                        endGuide_d = new PointF(endGuide_s.x + dx_arrow, endGuide_s.y + dy_arrow);
                    }

                }
            }

            // The tails run from each arrow base out to its tail end.
            drawRealLineByReverse(canvas, startGuide_d, endGuide_d, startGuide_s, endGuide_s,
                    linePaint, color, true);
            // The tips sit on the guide points, so both heads point inward from outside the span.
            drawArrow(canvas, startGuide_s.x, startGuide_s.y,
                    Guide2Start.x, Guide2Start.y, arrowPaint, color);
            drawArrow(canvas, endGuide_s.x, endGuide_s.y,
                    Guide2End.x, Guide2End.y, arrowPaint, color);
        }else{
            // Span is wide enough: the trimmed line plus an arrow at each guide point. Each arrow
            // points from the other guide point toward its own, so the heads face outward.
            drawRealLine(canvas, Guide2Start, Guide2End, linePaint, color, true);
            drawArrow(canvas, Guide2Start.x, Guide2Start.y,
                    Guide2End.x, Guide2End.y, arrowPaint, color);
            drawArrow(canvas, Guide2End.x, Guide2End.y,
                    Guide2Start.x, Guide2Start.y, arrowPaint, color);
        }
    }

    /**
     * Draws a filled triangle with its tip at (x, y), pointing along the direction from (xi, yi).
     * The direction is rotated by ±atan(1/4) ≈ ±14.04° and scaled to 8 × lineWidth to give the two
     * base corners, which are truncated to whole pixels. At width 6, a head pointing right has its
     * base corners about 46.6 px behind the tip and 11.6 px to each side.
     */
    public void drawArrow(Canvas canvas, float xi, float yi, float x, float y, Paint arrowPaint, int color) {
        //箭头起始点坐标，结束点坐标，箭头颜色，画笔
        double theta = Math.atan((double) lineWidth / (lineWidth * 4));
        double arrowlen = lineWidth * 8;
        float xi1 = x - xi;
        float yi1 = y - yi;
        double[] ll = rotateVec(xi1, yi1, theta, true, arrowlen);
        double[] rr = rotateVec(xi1, yi1, -theta, true, arrowlen);
        // rotateVec returns vectors pointing toward the tip, so subtracting them from the tip
        // steps back toward (xi, yi).
        double lx = x - ll[0];
        double ly = y - ll[1];
        double rx = x - rr[0];
        double ry = y - rr[1];
        // Double.intValue truncates toward zero, so a corner at 46.9 lands on 46.
        Double lxx = new Double(lx);
        int llx = lxx.intValue();
        Double lyy = new Double(ly);
        int lly = lyy.intValue();
        Double rxx = new Double(rx);
        int rrx = rxx.intValue();
        Double ryy = new Double(ry);
        int rry = ryy.intValue();
        Path p = new Path();
        p.moveTo(x, y);
        p.lineTo(llx, lly);
        p.lineTo(rrx, rry);
        p.close();
        arrowPaint.setColor(color);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth);
        }
        // The outline path is drawn first so the coloured head covers it.
        if (needStroke) {
            canvas.drawPath(p, otherLinePaint);
        }
        canvas.drawPath(p, arrowPaint);
    }


    /**
     * Rotates (px, py) by ang radians using the standard 2-D rotation. When isChLen is true it
     * also rescales the result to newLen; when it is false both entries stay 0.0. Example: (10, 0)
     * rotated by atan(1/4) and scaled to 48 gives about (46.57, 11.64).
     */
    private double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
// 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        double d;
        if (isChLen) {
            d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    public void updateValue(FastBean bean, int pos, String value) {
        // Does nothing while lines is empty, which is before the first frame or after
        // setModelPosition has changed the model. Otherwise it replaces fastBean with the caller's
        // object and sets the text on the bean at pos; pos must be a valid index, or List.get
        // throws. The radius and diagonal items pick up the new fastBean on the next draw.
        if (lines.size() > 0) {
            this.fastBean = bean;
            ((MeasureLineBean)lines.get(pos)).setMeasureValue(value);
            invalidate();
        }
    }

    /**
     * Draws a bean's label: the text, a rounded box rotated to the guide line, and the text drawn
     * on the box. It also replaces the bean's tap region with a 140 × 140 square around the guide
     * midpoint. Beans missing either guide point are skipped. drawTextValue1 uses the same layout,
     * with box and text 50 px further out.
     */
    private void drawTextValue(Canvas canvas, MeasureLineBean bean, Paint paint, Paint textPaint) {
        if (bean.getGuidPoint2Start() == null || bean.getGuidePoint2End() == null) {
            return;
        }
        PointF guideStartPoint = bean.getGuidPoint2Start();
        PointF guideEndPoint = bean.getGuidePoint2End();
        String value = bean.getMeasureValue();
        String draw_text;
        // valueText is the shared label field that the caller sets just before this call. An empty
        // or null value shows the label alone; otherwise the text is the label, a colon and the
        // value.
        if (TextUtils.isEmpty(value)) {
            draw_text = valueText;
        } else {
            draw_text = valueText +":"+ value;
        }
        Rect rect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(draw_text, 0, draw_text.length(), rect);
        float textHeight = (float) rect.height();
        // The box is sized from this text. RECT_WIDTH and RECT_HEIGHT are fields, so
        // getVerticalEndPoints1 below already works with these new sizes.
        RECT_WIDTH = rect.width()+100;
        RECT_HEIGHT = (int) (60+textHeight);
        textPaint.setTextSize(drawTextSize);
        // The box and the tap region are both anchored at the midpoint between the two guide
        // points.
        PointF centerPoint = new PointF((guideStartPoint.x + guideEndPoint.x) / 2f, (guideStartPoint.y + guideEndPoint.y) / 2f);

        PointF p1, p2;
        double angle_r;
        // Vertical guide: p1 and p2 are half a box width above and below the midpoint, and the
        // angle is taken as 0.
        if (guideEndPoint.x == guideStartPoint.x) {
            int len = RECT_WIDTH / 2;
            p1 = new PointF(guideEndPoint.x, centerPoint.y - len);
            p2 = new PointF(guideEndPoint.x, centerPoint.y + len);
            List<PointF> pts1 = getVerticalEndPoints1(p1, centerPoint);
            List<PointF> pts2 = getVerticalEndPoints1(p2, centerPoint);
            angle_r = 0;
        }else {
            float ratio = getRatio(guideStartPoint.x, guideStartPoint.y, guideEndPoint.x, guideEndPoint.y);
            float offset = getOffset(ratio, guideStartPoint.x, guideStartPoint.y);
            // angle_r is the guide's direction folded into (−90°, 90°). p1 and p2 lie half a box
            // width either side of the midpoint along the guide: x moves by (RECT_WIDTH / 2)·cos,
            // with integer halving, and y is read off the line.
            angle_r = Math.atan((guideStartPoint.y - guideEndPoint.y) / (guideStartPoint.x - guideEndPoint.x));
            float xx = (float) ((RECT_WIDTH / 2) * Math.cos(angle_r));
            float xl = centerPoint.x - xx;
            float xr = centerPoint.x + xx;
            p1 = getDurY(ratio, xl, offset);
            p2 = getDurY(ratio, xr, offset);


            List<PointF> pts1 = getVerticalEndPoints(p1, centerPoint);
            List<PointF> pts2 = getVerticalEndPoints(p2, centerPoint);
        }

        // The first point of pts2 lies 10 px off the guide at p2, on the −90° side, and the box is
        // drawn from there. pts spans from 10 to 10 + RECT_HEIGHT off the midpoint, and its middle
        // is the text anchor.
        List<PointF> pts1 = getVerticalEndPoints1(p1, centerPoint);
        List<PointF> pts2 = getVerticalEndPoints1(p2, centerPoint);
        List<PointF> pts = getVerticalEndPoints1(centerPoint, p1);
        float textX = (pts.get(0).x + pts.get(1).x) / 2f;
        float textY = (pts.get(0).y + pts.get(1).y) / 2f;
        RectF rectF;
        canvas.save();
        // The canvas turns by the guide's angle plus 180° about the box corner, so a box drawn
        // RECT_WIDTH along the turned x axis lies back across the midpoint. For a horizontal guide
        // at y = g with text height h, the box spans g − 10 − h to g + 30 and the baseline lands
        // at g + 10, which centres the text in the box.
        float rotate = (float) ((angle_r * 180 / Math.PI) + 180);
        canvas.rotate(rotate,pts2.get(0).x, pts2.get(0).y);
        rectF = new RectF(pts2.get(0).x,
                pts2.get(0).y + 10-50,
                pts2.get(0).x + RECT_WIDTH,
                pts2.get(0).y - 10 + RECT_HEIGHT-50);
        // Both calls use the same rect: first the white hairline frame, then the fill in the
        // bean's colour, so a selected bean's box shows the selected colour.
        canvas.drawRoundRect(rectF, 10f, 10f, paint);
        solidPaint.setColor(bean.getColor());
        canvas.drawRoundRect(rectF, 10f, 10f, solidPaint);
        canvas.restore();

        // The tap region ignores the rotated box. It is a fixed square reaching 70 px from the
        // guide midpoint in each direction, clipped to 0..20000 on both axes, and it becomes the
        // bean's only select region.
        Path path = new Path();
        path.moveTo(centerPoint.x - 70, centerPoint.y - 70);
        path.lineTo(centerPoint.x + 70, centerPoint.y - 70);
        path.lineTo(centerPoint.x + 70, centerPoint.y + 70);
        path.lineTo(centerPoint.x - 70, centerPoint.y + 70);
        path.lineTo(centerPoint.x - 70, centerPoint.y - 70);
        Region region = new Region();
        region.setPath(path,new Region(new Rect(0,0,20000,20000)));


        bean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        bean.setSelectRegions(regions);

        // Logging only: the rotation and the mapped rect go to the log and nothing is drawn from
        // them.
        Log.i("rect", "rotate"+ rotate);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        RectF resultRect = new RectF();
        matrix.mapRect(resultRect, rectF);
        Log.i("rect", "drawTextValue: "+rectF.toShortString());
        Log.i("rect", "drawTextValue11: "+resultRect.toShortString());

        textPaint.setColor(getResources().getColor(R.color.white));

        // A vertical guide turns the text by 90°. Otherwise the text follows the folded angle,
        // which lies within ±90°, so the text never comes out upside down.
        if (guideEndPoint.x == guideStartPoint.x) {
            canvas.save();
            canvas.rotate(90, textX, textY);
            canvas.drawText(draw_text, textX, textY + textHeight / 2f, textPaint);
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) ((angle_r * 180.0 / Math.PI)), textX, textY);
            // The extra 50 px here pairs with the box's −50 shift under the opposite rotation, so
            // the box and the text move together toward the guide.
            canvas.drawText(draw_text, textX, textY + textHeight / 2f+50, textPaint);
            canvas.restore();
        }
    }
    /**
     * Uses the same layout and tap region as drawTextValue, without the two 50 px shifts, so box
     * and text sit 50 px further out on the −90° side. For a horizontal guide at y = g, the box
     * spans g − 60 − h to g − 20 and the baseline is at g − 40. The arch-height items and index 3
     * of models 4, 1005 and 3001 in the lines phase use it.
     */
    private void drawTextValue1(Canvas canvas, MeasureLineBean bean, Paint paint, Paint textPaint) {
        if (bean.getGuidPoint2Start() == null || bean.getGuidePoint2End() == null) {
            return;
        }
        PointF guideStartPoint = bean.getGuidPoint2Start();
        PointF guideEndPoint = bean.getGuidePoint2End();
        String value = bean.getMeasureValue();
        String draw_text;
        if (TextUtils.isEmpty(value)) {
            draw_text = valueText;
        } else {
            draw_text = valueText +":"+ value;
        }
        Rect rect = new Rect();
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(draw_text, 0, draw_text.length(), rect);
        float textHeight = (float) rect.height();
        RECT_WIDTH = rect.width()+100;
        RECT_HEIGHT = (int) (60+textHeight);
        textPaint.setTextSize(drawTextSize);
        PointF centerPoint = new PointF((guideStartPoint.x + guideEndPoint.x) / 2f, (guideStartPoint.y + guideEndPoint.y) / 2f);

        PointF p1, p2;
        double angle_r;
        if (guideEndPoint.x == guideStartPoint.x) {
            int len = RECT_WIDTH / 2;
            p1 = new PointF(guideEndPoint.x, centerPoint.y - len);
            p2 = new PointF(guideEndPoint.x, centerPoint.y + len);
            List<PointF> pts1 = getVerticalEndPoints1(p1, centerPoint);
            List<PointF> pts2 = getVerticalEndPoints1(p2, centerPoint);
            angle_r = 0;
        }else {
            float ratio = getRatio(guideStartPoint.x, guideStartPoint.y, guideEndPoint.x, guideEndPoint.y);
            float offset = getOffset(ratio, guideStartPoint.x, guideStartPoint.y);
            angle_r = Math.atan((guideStartPoint.y - guideEndPoint.y) / (guideStartPoint.x - guideEndPoint.x));
            float xx = (float) ((RECT_WIDTH / 2) * Math.cos(angle_r));
            float xl = centerPoint.x - xx;
            float xr = centerPoint.x + xx;
            p1 = getDurY(ratio, xl, offset);
            p2 = getDurY(ratio, xr, offset);


            List<PointF> pts1 = getVerticalEndPoints(p1, centerPoint);
            List<PointF> pts2 = getVerticalEndPoints(p2, centerPoint);
        }

        List<PointF> pts1 = getVerticalEndPoints1(p1, centerPoint);
        List<PointF> pts2 = getVerticalEndPoints1(p2, centerPoint);
        List<PointF> pts = getVerticalEndPoints1(centerPoint, p1);
        float textX = (pts.get(0).x + pts.get(1).x) / 2f;
        float textY = (pts.get(0).y + pts.get(1).y) / 2f;
        RectF rectF;
        canvas.save();
        float rotate = (float) ((angle_r * 180 / Math.PI) + 180);
        canvas.rotate(rotate,pts2.get(0).x, pts2.get(0).y);

        rectF = new RectF(pts2.get(0).x,
                pts2.get(0).y + 10,
                pts2.get(0).x + RECT_WIDTH,
                pts2.get(0).y - 10 + RECT_HEIGHT);
        canvas.drawRoundRect(rectF, 10f, 10f, paint);
        solidPaint.setColor(bean.getColor());
        canvas.drawRoundRect(rectF, 10f, 10f, solidPaint);
        canvas.restore();

        Path path = new Path();
        path.moveTo(centerPoint.x - 70, centerPoint.y - 70);
        path.lineTo(centerPoint.x + 70, centerPoint.y - 70);
        path.lineTo(centerPoint.x + 70, centerPoint.y + 70);
        path.lineTo(centerPoint.x - 70, centerPoint.y + 70);
        path.lineTo(centerPoint.x - 70, centerPoint.y - 70);
        Region region = new Region();
        region.setPath(path,new Region(new Rect(0,0,20000,20000)));


        bean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        bean.setSelectRegions(regions);

        textPaint.setColor(ContextCompat.getColor(getContext(),R.color.white));
        if (guideEndPoint.x == guideStartPoint.x) {
            canvas.save();
            canvas.rotate(90, textX, textY);
            canvas.drawText(draw_text, textX, textY + textHeight / 2f, textPaint);
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) ((angle_r * 180.0 / Math.PI)), textX, textY);
            canvas.drawText(draw_text, textX, textY + textHeight / 2f, textPaint);
            canvas.restore();
        }
    }

    /**
     * Appends without drawing or invalidating. A non-empty list makes onDraw skip the drawWindow
     * build, and onDraw casts every item to MeasureLineBean.
     */
    public void addLines(IMeasureItem measureItem) {
        lines.add(measureItem);
    }

    public boolean getEdit() {
        return isEditable;
    }

    /**
     * Switching to a different model drops the old beans, values and label, then invalidates, so
     * the next onDraw rebuilds through the new drawWindow method. Setting the current model again
     * keeps everything as it is.
     */
    public void setModelPosition(int modelPosition) {
        if(this.modelPosition != modelPosition){
            this.fastBean = new FastBean();
            this.modelPosition = modelPosition;
            valueText = "";
            lines.clear();
            invalidate();
        }
    }

    /**
     * Gives every bean the unselected colour but leaves lineSelect, so an angle arc highlighted by
     * updateSelect stays highlighted. Nothing is invalidated while lines is empty.
     */
    public void clearSelect(){
        if(lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                lines.get(i).setColor(ContextCompat.getColor(getContext(), R.color.black));
            }
            invalidate();
        }
    }

    /**
     * Records the index for the angle arcs, gives that bean the selected colour and makes all
     * others black. An index outside the list leaves every bean black. While lines is empty, only
     * lineSelect changes.
     */
    public void updateSelect(int select){
        this.lineSelect = select;
        if(lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                if (i == select) {
                    lines.get(i).setColor(ContextCompat.getColor(getContext(), R.color.cave_red_edit));
                } else {
                    lines.get(i).setColor(ContextCompat.getColor(getContext(), R.color.black));
                }
            }
            invalidate();
        }
    }

    /**
     * Swaps the value source without invalidating. Values already stored on beans stay. The change
     * shows in the radius and diagonal labels on the next draw, and in every label once lines is
     * rebuilt.
     */
    public void setFastBean(FastBean bean){
        fastBean = bean;
    }

    /**
     * Callbacks for taps. This class calls only inputKey, with the tapped bean's index and
     * modelPosition, and disable, when a tap hits no item.
     */
    public interface InputActionListener {
        void inputAction(String width);

        void updateValue(FastBean bean, int select, String val);


        void inputKey(int selectPos, int modelPosition);

        void disable();

    }


    /**
     * Null until set; startDraw checks it before calling either method.
     */
    private InputActionListener inputActionListener;

    public void setOnInputActionListener(InputActionListener inputActionListener) {
        this.inputActionListener = inputActionListener;
    }

    /**
     * Builds the model 0 template. Width sits above the square as index 0 and height to its left
     * as index 1, each 20 px off the edge with its guide 60 px off. Each valueText assignment must
     * come right before the draw call that reads it.
     */
    private void drawWindow0(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        MeasureLineBean bean = new MeasureLineBean();
        bean.setStartPoint(new PointF(centerPoint.x - 200, centerPoint.y - 220));
        bean.setEndPoint(new PointF(centerPoint.x + 200, centerPoint.y - 220));
        bean.setGuidPoint2Start(new PointF(centerPoint.x - 200, centerPoint.y - 260));
        bean.setGuidePoint2End(new PointF(centerPoint.x + 200, centerPoint.y - 260));
        bean.setColor(getResources().getColor(R.color.black));
        valueText = "宽";
        if(fastBean!=null){
            bean.setMeasureValue(fastBean.getWidth());
        }
        onDrawLineAndText(canvas, bean);

        MeasureLineBean bean1 = new MeasureLineBean();
        bean1.setStartPoint(new PointF(centerPoint.x - 220, centerPoint.y - 200));
        bean1.setEndPoint(new PointF(centerPoint.x - 220, centerPoint.y + 200));
        bean1.setGuidPoint2Start(new PointF(centerPoint.x - 260, centerPoint.y - 200));
        // The one-pixel x difference keeps this near-vertical guide out of the equal-x branches of
        // drawGuide and drawTextValue.
        bean1.setGuidePoint2End(new PointF(centerPoint.x - 261, centerPoint.y + 200));
        valueText = "高";
        if(fastBean!=null) {
            bean1.setMeasureValue(fastBean.getHeight());
        }
        bean1.setColor(getResources().getColor(R.color.black));
        onDrawLineAndText(canvas, bean1);

    }

    /**
     * Builds model 1 in index order. Index 0 is the first width along the side panel's top edge,
     * index 1 the second width above the square, index 2 the height to its right and index 3 the
     * angle item, which has a label but no dimension line.
     */
    private void drawWindow1(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);

        MeasureLineBean bean1 = new MeasureLineBean();
        float _x = (float) Math.sqrt(200);
        float _y = (float) Math.sqrt(900 * 2);
        // The first width follows the panel's slanted top edge from (cx−400, cy) to (cx−200,
        // cy−200), shifted 20 px up and to the left, with its guide shifted 60 px.
        bean1.setStartPoint(new PointF(centerPoint.x - 400 - _x, centerPoint.y - _x));
        bean1.setEndPoint(new PointF(centerPoint.x - 200 - _x, centerPoint.y - 200 - _x));
        bean1.setGuidPoint2Start(new PointF(centerPoint.x - 400 - _y, centerPoint.y - _y));
        bean1.setGuidePoint2End(new PointF(centerPoint.x - 200 - _y, centerPoint.y - 200 - _y));
        bean1.setColor(getResources().getColor(R.color.black));
        valueText = "宽1";
        if(fastBean != null) {
            bean1.setMeasureValue(fastBean.getWidth());
        }
        onDrawLineAndText(canvas, bean1);

        MeasureLineBean bean = new MeasureLineBean();
        bean.setStartPoint(new PointF(centerPoint.x - 200, centerPoint.y - 220));
        bean.setEndPoint(new PointF(centerPoint.x + 200, centerPoint.y - 220));
        bean.setGuidPoint2Start(new PointF(centerPoint.x - 200, centerPoint.y - 260));
        bean.setGuidePoint2End(new PointF(centerPoint.x + 200, centerPoint.y - 260));
        bean.setColor(getResources().getColor(R.color.black));
        valueText = "宽2";
        if(fastBean != null) {
            bean.setMeasureValue(fastBean.getWidth2());
        }
        onDrawLineAndText(canvas, bean);

        MeasureLineBean bean2 = new MeasureLineBean();
        bean2.setStartPoint(new PointF(centerPoint.x + 220, centerPoint.y - 200));
        bean2.setEndPoint(new PointF(centerPoint.x + 220, centerPoint.y + 200));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x + 260, centerPoint.y - 200));
        bean2.setGuidePoint2End(new PointF(centerPoint.x + 261, centerPoint.y + 200));
        valueText = "高";
        if(fastBean != null) {
            bean2.setMeasureValue(fastBean.getHeight());
        }
        bean2.setColor(getResources().getColor(R.color.black));
        onDrawLineAndText(canvas, bean2);

        // linePaint still carries the colour that the last drawGuide gave it, here the height
        // item's black.
        canvas.drawArc(centerPoint.x - 200 - 60, centerPoint.y + 200 - 60, centerPoint.x - 200 + 60, centerPoint.y + 200 + 60, 0, 135, false, linePaint);
        // The angle item gets no dimension line. Its start and end only place the label, anchored
        // at their midpoint (cx−100, cy+300), and it is appended as index 3 after drawing.
        MeasureLineBean bean3 = new MeasureLineBean();
        bean3.setStartPoint(new PointF(centerPoint.x - 400, centerPoint.y + 400));
        bean3.setEndPoint(new PointF(centerPoint.x + 200, centerPoint.y + 200));
        bean3.setGuidPoint2Start(new PointF(centerPoint.x - 400, centerPoint.y + 400));
        bean3.setGuidePoint2End(new PointF(centerPoint.x + 200, centerPoint.y + 200));
        bean3.setColor(getResources().getColor(R.color.black));
        valueText = "转角度数";
        if(fastBean != null) {
            bean3.setMeasureValue(fastBean.getRotation_angle());
        }
        drawTextValue(canvas, bean3, outerFramePaint, valuePaint);
        lines.add(bean3);

    }

    /**
     * Builds the mirror of model 1. Index 0 is the width above the square, index 1 the width along
     * the right panel's top edge, index 2 the height on the left and index 3 the angle item at the
     * lower-right corner.
     */
    private void drawWindow2(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);

        MeasureLineBean bean1 = new MeasureLineBean();
        bean1.setStartPoint(new PointF(centerPoint.x - 200, centerPoint.y - 220));
        bean1.setEndPoint(new PointF(centerPoint.x + 200, centerPoint.y - 220));
        bean1.setGuidPoint2Start(new PointF(centerPoint.x - 200, centerPoint.y - 260));
        bean1.setGuidePoint2End(new PointF(centerPoint.x + 200, centerPoint.y - 260));
        bean1.setColor(getResources().getColor(R.color.black));
        valueText = "宽1";
        if(fastBean != null) {
            bean1.setMeasureValue(fastBean.getWidth());
        }
        onDrawLineAndText(canvas, bean1);

        MeasureLineBean bean = new MeasureLineBean();
        float _x = (float) Math.sqrt(200);
        float _y = (float) Math.sqrt(900 * 2);
        bean.setStartPoint(new PointF(centerPoint.x + 400 + _x, centerPoint.y - _x));
        bean.setEndPoint(new PointF(centerPoint.x + 200 + _x, centerPoint.y - 200 - _x));
        bean.setGuidPoint2Start(new PointF(centerPoint.x + 400 + _y, centerPoint.y - _y));
        bean.setGuidePoint2End(new PointF(centerPoint.x + 200 + _y, centerPoint.y - 200 - _y));
        bean.setColor(getResources().getColor(R.color.black));
        valueText = "宽2";
        if(fastBean != null) {
            bean.setMeasureValue(fastBean.getWidth2());
        }
        onDrawLineAndText(canvas, bean);

        MeasureLineBean bean2 = new MeasureLineBean();
        bean2.setStartPoint(new PointF(centerPoint.x - 220, centerPoint.y - 200));
        bean2.setEndPoint(new PointF(centerPoint.x - 220, centerPoint.y + 200));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x - 260, centerPoint.y - 200));
        bean2.setGuidePoint2End(new PointF(centerPoint.x - 261, centerPoint.y + 200));
        valueText = "高";
        if(fastBean != null) {
            bean2.setMeasureValue(fastBean.getHeight());
        }
        bean2.setColor(getResources().getColor(R.color.black));
        onDrawLineAndText(canvas, bean2);

        canvas.drawArc(centerPoint.x + 200 - 60, centerPoint.y + 200 - 60, centerPoint.x + 200 + 60, centerPoint.y + 200 + 60, 45, 135, false, linePaint);
        MeasureLineBean bean3 = new MeasureLineBean();
        bean3.setStartPoint(new PointF(centerPoint.x + 400, centerPoint.y + 400));
        bean3.setEndPoint(new PointF(centerPoint.x - 200, centerPoint.y + 200));
        bean3.setGuidPoint2Start(new PointF(centerPoint.x + 400, centerPoint.y + 400));
        bean3.setGuidePoint2End(new PointF(centerPoint.x - 200, centerPoint.y + 200));
        bean3.setColor(getResources().getColor(R.color.black));
        valueText = "转角度数";
        if(fastBean != null) {
            bean3.setMeasureValue(fastBean.getRotation_angle());
        }
        drawTextValue(canvas, bean3,outerFramePaint, valuePaint);
        lines.add(bean3);

    }
    /**
     * Builds six items. Indexes 0 and 2 follow the two panels' slanted top edges, index 1 is the
     * width above the square, and index 3 is the height beside the left panel's outer edge at
     * cx−420 from cy to cy+400. Indexes 4 and 5 are the left and right angle items.
     */
    private void drawWindow3(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);

        MeasureLineBean bean1 = new MeasureLineBean();
        float _x = (float) Math.sqrt(200);
        float _y = (float) Math.sqrt(900 * 2);
        bean1.setStartPoint(new PointF(centerPoint.x - 400 - _x, centerPoint.y - _x));
        bean1.setEndPoint(new PointF(centerPoint.x - 200 - _x, centerPoint.y - 200 - _x));
        bean1.setGuidPoint2Start(new PointF(centerPoint.x - 400 - _y, centerPoint.y - _y));
        bean1.setGuidePoint2End(new PointF(centerPoint.x - 200 - _y, centerPoint.y - 200 - _y));
        bean1.setColor(getResources().getColor(R.color.black));
        valueText = "宽1";
        if(fastBean != null) {
            bean1.setMeasureValue(fastBean.getWidth());
        }
        onDrawLineAndText(canvas, bean1);

        MeasureLineBean bean = new MeasureLineBean();
        bean.setStartPoint(new PointF(centerPoint.x - 200, centerPoint.y - 220));
        bean.setEndPoint(new PointF(centerPoint.x + 200, centerPoint.y - 220));
        bean.setGuidPoint2Start(new PointF(centerPoint.x - 200, centerPoint.y - 260));
        bean.setGuidePoint2End(new PointF(centerPoint.x + 200, centerPoint.y - 260));
        bean.setColor(getResources().getColor(R.color.black));
        valueText = "宽2";
        if(fastBean != null) {
            bean.setMeasureValue(fastBean.getWidth2());
        }
        onDrawLineAndText(canvas,bean);

        MeasureLineBean bean2 = new MeasureLineBean();
        bean2.setStartPoint(new PointF(centerPoint.x + 400 + _x, centerPoint.y - _x));
        bean2.setEndPoint(new PointF(centerPoint.x + 200 + _x, centerPoint.y - 200 - _x));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x + 400 + _y, centerPoint.y - _y));
        bean2.setGuidePoint2End(new PointF(centerPoint.x + 200 + _y, centerPoint.y - 200 - _y));
        bean2.setColor(getResources().getColor(R.color.black));
        valueText = "宽3";
        if(fastBean != null) {
            bean2.setMeasureValue(fastBean.getWidth3());
        }
        onDrawLineAndText(canvas, bean2);

        MeasureLineBean bean3 = new MeasureLineBean();
        bean3.setStartPoint(new PointF(centerPoint.x - 420, centerPoint.y));
        bean3.setEndPoint(new PointF(centerPoint.x - 420, centerPoint.y + 400));
        bean3.setGuidPoint2Start(new PointF(centerPoint.x - 460, centerPoint.y));
        bean3.setGuidePoint2End(new PointF(centerPoint.x - 461, centerPoint.y + 400));
        valueText = "高";
        if(fastBean != null) {
            bean3.setMeasureValue(fastBean.getHeight());
        }
        bean3.setColor(getResources().getColor(R.color.black));
        onDrawLineAndText(canvas, bean3);


        canvas.drawArc(centerPoint.x - 200 - 60, centerPoint.y + 200 - 60, centerPoint.x - 200 + 60, centerPoint.y + 200 + 60, 0, 135, false, linePaint);
        MeasureLineBean bean4 = new MeasureLineBean();
        // The left angle item's label is anchored at (cx−200, cy+400), the midpoint of its
        // horizontal start and end.
        bean4.setStartPoint(new PointF(centerPoint.x - 400, centerPoint.y + 400));
        bean4.setEndPoint(new PointF(centerPoint.x, centerPoint.y + 400));
        bean4.setGuidPoint2Start(new PointF(centerPoint.x - 400, centerPoint.y + 400));
        bean4.setGuidePoint2End(new PointF(centerPoint.x, centerPoint.y + 400));
        bean4.setColor(getResources().getColor(R.color.black));
        valueText = "转角度数1";
        if(fastBean != null) {
            bean4.setMeasureValue(fastBean.getRotation_angle());
        }
        drawTextValue(canvas, bean4,outerFramePaint, valuePaint);
        lines.add(bean4);

        canvas.drawArc(centerPoint.x + 200 - 60, centerPoint.y + 200 - 60, centerPoint.x + 200 + 60, centerPoint.y + 200 + 60, 45, 135, false, linePaint);
        MeasureLineBean bean5 = new MeasureLineBean();
        bean5.setStartPoint(new PointF(centerPoint.x + 400, centerPoint.y + 400));
        bean5.setEndPoint(new PointF(centerPoint.x - 200, centerPoint.y + 200));
        bean5.setGuidPoint2Start(new PointF(centerPoint.x + 400, centerPoint.y + 400));
        bean5.setGuidePoint2End(new PointF(centerPoint.x - 200, centerPoint.y + 200));
        bean5.setColor(getResources().getColor(R.color.black));
        valueText = "转角度数2";
        if(fastBean != null) {
            bean5.setMeasureValue(fastBean.getRotation_angle2());
        }
        drawTextValue(canvas, bean5, outerFramePaint, valuePaint);
        lines.add(bean5);
    }
    /**
     * Builds model 4. Index 0 is the width below the square, index 1 the height on its left, index
     * 2 the total height on its right from the top of the arc to the bottom edge, and index 3 the
     * arch height above the left edge. The radius is drawn but not stored.
     */
    private void drawWindow4(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        // arch_hight equals the arc radius √(200² + 100²) ≈ 223.6, so cy − 100 − 223.6 ≈ cy −
        // 323.6 is the top of the arc's circle, where the total height and arch height start.
        float arch_hight = (float) Math.sqrt(Math.pow(200, 2) + Math.pow(100, 2));
        MeasureLineBean bean1 = new MeasureLineBean();
        bean1.setStartPoint(new PointF(centerPoint.x - 200, centerPoint.y + 220));
        bean1.setEndPoint(new PointF(centerPoint.x + 200, centerPoint.y + 220));
        bean1.setGuidPoint2Start(new PointF(centerPoint.x - 200, centerPoint.y + 260));
        bean1.setGuidePoint2End(new PointF(centerPoint.x + 200, centerPoint.y + 260));
        bean1.setColor(getResources().getColor(R.color.black));
        valueText = "宽";
        if(fastBean != null) {
            bean1.setMeasureValue(fastBean.getWidth());
        }
        onDrawLineAndText(canvas, bean1);

        MeasureLineBean bean = new MeasureLineBean();
        bean.setStartPoint(new PointF(centerPoint.x - 220, centerPoint.y - 200));
        bean.setEndPoint(new PointF(centerPoint.x - 220, centerPoint.y + 200));
        bean.setGuidPoint2Start(new PointF(centerPoint.x - 260, centerPoint.y - 200));
        bean.setGuidePoint2End(new PointF(centerPoint.x - 261, centerPoint.y + 200));
        bean.setColor(getResources().getColor(R.color.black));
        valueText = "高";
        if(fastBean != null){
            bean.setMeasureValue(fastBean.getHeight());
        }
        onDrawLineAndText(canvas, bean);

        MeasureLineBean bean2 = new MeasureLineBean();
        bean2.setStartPoint(new PointF(centerPoint.x + 220, centerPoint.y - 100 - arch_hight));
        bean2.setEndPoint(new PointF(centerPoint.x + 220, centerPoint.y + 200));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x + 260, centerPoint.y - 100 - arch_hight));
        bean2.setGuidePoint2End(new PointF(centerPoint.x + 261, centerPoint.y + 200));
        bean2.setColor(getResources().getColor(R.color.black));
        valueText = "总高";
        if(fastBean != null) {
            bean2.setMeasureValue(fastBean.getTotal_height());
        }
        onDrawLineAndText(canvas, bean2);

        MeasureLineBean bean3 = new MeasureLineBean();
        bean3.setStartPoint(new PointF(centerPoint.x - 220, centerPoint.y - 100 - arch_hight));
        bean3.setEndPoint(new PointF(centerPoint.x - 220, centerPoint.y - 200));
        bean3.setGuidPoint2Start(new PointF(centerPoint.x - 260, centerPoint.y - 100 - arch_hight));
        bean3.setGuidePoint2End(new PointF(centerPoint.x - 261, centerPoint.y - 200));
        bean3.setColor(getResources().getColor(R.color.black));
        valueText = "拱高";
        if(fastBean != null) {
            bean3.setMeasureValue(fastBean.getArch_height());
        }
        // Drawn in black here. In the lines phase the same item uses its stored colour, so a
        // selection shows on later frames.
        drawGuide(canvas, bean3.getStartPoint(), bean3.getEndPoint(), bean3.getGuidPoint2Start(), bean3.getGuidePoint2End(), linePaint, arrowPaint, getResources().getColor(R.color.black));
        drawTextValue1(canvas, bean3, outerFramePaint, valuePaint);
        lines.add(bean3);

        MeasureLineBean bean4 = new MeasureLineBean();
        bean4.setStartPoint(new PointF(centerPoint.x, centerPoint.y - 100));
        bean4.setEndPoint(new PointF(centerPoint.x - 200, centerPoint.y - 200));
        bean4.setGuidPoint2Start(new PointF(centerPoint.x, centerPoint.y - 100));
        bean4.setGuidePoint2End(new PointF(centerPoint.x - 200, centerPoint.y - 200));
        bean4.setColor(getResources().getColor(R.color.black));
        valueText = "半径";
        if(fastBean != null) {

            String width = fastBean.getWidth();
            String arch_height = fastBean.getArch_height();
            if(TextUtils.isEmpty(width) || TextUtils.isEmpty(arch_height)){
                bean4.setMeasureValue("");
                valueText = "半径";
            }else {
                // Uses the same radius formula as the lines phase. Here an empty, non-numeric or
                // zero rise leaves the value empty, and the label shows alone. Width 800 and rise
                // 100 give (160000 + 10000) / 200 = 850.
                try {
                int a = Integer.parseInt(width);
                int b = Integer.parseInt(arch_height);
                bean4.setMeasureValue(String.valueOf((a * a / 4 + b * b) / (b * 2)));
                } catch (NumberFormatException | ArithmeticException e) {
                    bean4.setMeasureValue("");
                }
            }
        }
        drawTextValue(canvas, bean4, outerFramePaint, valuePaint);
    }

    /**
     * The outline plus the shared width and height items, as indexes 0 and 1 through
     * onDrawDefaultWH.
     */
    private void drawWindow50(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);
    }
    /**
     * The same two items over the 1001 outline, whose hatched strip lies on the left.
     */
    private void drawWindow51(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);
    }
    /**
     * The width item comes first; the height sits on the left at cx−220, because the 1002 strip
     * occupies the right side.
     */
    private void drawWindow52(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        drawDoorWidth(canvas, centerPoint);

        MeasureLineBean bean2 = new MeasureLineBean();
        bean2.setStartPoint(new PointF(centerPoint.x - 220, centerPoint.y - 300));
        bean2.setEndPoint(new PointF(centerPoint.x - 220, centerPoint.y + 300));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x - 260, centerPoint.y - 300));
        bean2.setGuidePoint2End(new PointF(centerPoint.x - 261, centerPoint.y + 300));
        bean2.setColor(getResources().getColor(R.color.black));
        valueText = "高";
        if(fastBean != null){
            bean2.setMeasureValue(fastBean.getHeight());
        }
        onDrawLineAndText(canvas, bean2);
    }

    /**
     * The same two default items over the 1003 outline, whose strip runs along the top.
     */
    private void drawWindow53(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);
    }
    /**
     * The 1004 outline has strips on both sides, so the height item runs down the centre line. Its
     * guide end is 1 px right of the guide start, so the guide is not exactly vertical.
     */
    private void drawWindow54(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        drawDoorWidth(canvas, centerPoint);

        MeasureLineBean bean2 = new MeasureLineBean();
        bean2.setStartPoint(new PointF(centerPoint.x , centerPoint.y - 300));
        bean2.setEndPoint(new PointF(centerPoint.x , centerPoint.y + 300));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x, centerPoint.y - 300));
        bean2.setGuidePoint2End(new PointF(centerPoint.x + 1, centerPoint.y + 300));
        bean2.setColor(getResources().getColor(R.color.black));
        valueText = "高";
        if(fastBean != null){
            bean2.setMeasureValue(fastBean.getHeight());
        }
        onDrawLineAndText(canvas, bean2);
    }

    /**
     * Builds model 1005. Index 0 is the width below, index 1 the height on the left, index 2 the
     * total height on the right and index 3 the arch height above the left edge. The radius is
     * drawn but not stored.
     */
    private void drawWindow55(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        drawDoorWidth(canvas, centerPoint);

        MeasureLineBean bean2 = new MeasureLineBean();
        bean2.setStartPoint(new PointF(centerPoint.x - 220, centerPoint.y - 300));
        bean2.setEndPoint(new PointF(centerPoint.x - 220, centerPoint.y + 300));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x - 260, centerPoint.y - 300));
        bean2.setGuidePoint2End(new PointF(centerPoint.x - 261, centerPoint.y + 300));
        bean2.setColor(getResources().getColor(R.color.black));
        valueText = "高";
        if(fastBean != null){
            bean2.setMeasureValue(fastBean.getHeight());
        }
        onDrawLineAndText(canvas, bean2);

        // √(200² + 150²) = 250 is the arc radius from drawPath, so cy − 150 − 250 = cy − 400 is
        // the top of the arc's circle.
        float arch_hight = (float) Math.sqrt(Math.pow(200, 2) + Math.pow(150, 2));

        MeasureLineBean bean3 = new MeasureLineBean();
        bean3.setStartPoint(new PointF(centerPoint.x + 220, centerPoint.y - 150 - arch_hight));
        bean3.setEndPoint(new PointF(centerPoint.x + 220, centerPoint.y + 300));
        bean3.setGuidPoint2Start(new PointF(centerPoint.x + 260, centerPoint.y - 150 - arch_hight));
        bean3.setGuidePoint2End(new PointF(centerPoint.x + 261, centerPoint.y + 300));
        bean3.setColor(getResources().getColor(R.color.black));
        valueText = "总高";
        if(fastBean != null) {
            bean3.setMeasureValue(fastBean.getTotal_height());
        }
        onDrawLineAndText(canvas, bean3);

        MeasureLineBean bean = new MeasureLineBean();
        bean.setStartPoint(new PointF(centerPoint.x - 220, centerPoint.y - 150 - arch_hight));
        bean.setEndPoint(new PointF(centerPoint.x - 220, centerPoint.y - 300));
        bean.setGuidPoint2Start(new PointF(centerPoint.x - 260, centerPoint.y - 150 - arch_hight));
        bean.setGuidePoint2End(new PointF(centerPoint.x - 261, centerPoint.y - 300));
        bean.setColor(getResources().getColor(R.color.black));
        valueText = "拱高";
        if(fastBean != null) {
            bean.setMeasureValue(fastBean.getArch_height());
        }
        drawGuide(canvas, bean.getStartPoint(), bean.getEndPoint(), bean.getGuidPoint2Start(), bean.getGuidePoint2End(), linePaint, arrowPaint, getResources().getColor(R.color.black));
        drawTextValue1(canvas, bean, outerFramePaint, valuePaint);
        lines.add(bean);

        MeasureLineBean bean1 = new MeasureLineBean();
        bean1.setStartPoint(new PointF(centerPoint.x, centerPoint.y - 150));
        bean1.setEndPoint(new PointF(centerPoint.x - 200, centerPoint.y - 300));
        bean1.setGuidPoint2Start(new PointF(centerPoint.x, centerPoint.y - 150));
        bean1.setGuidePoint2End(new PointF(centerPoint.x - 200, centerPoint.y - 300));
        bean1.setColor(getResources().getColor(R.color.black));
        valueText = "半径";
        if(fastBean != null) {
            String width = fastBean.getWidth();
            String arch_height = fastBean.getArch_height();
            if(TextUtils.isEmpty(width) || TextUtils.isEmpty(arch_height)){
                bean1.setMeasureValue("");
                valueText = "半径";
            }else {
                try {
                int a = Integer.parseInt(width);
                int b = Integer.parseInt(arch_height);
                // The chord-and-rise radius again. Width 400 and rise 150 give (40000 + 22500) /
                // 300 = 208 in integer division.
                bean1.setMeasureValue(String.valueOf((a * a / 4 + b * b) / (b * 2)));
                } catch (NumberFormatException | ArithmeticException e) {
                    bean1.setMeasureValue("");
                }
            }
        }
        drawTextValue(canvas, bean1, outerFramePaint, valuePaint);
    }

    /**
     * Models 2000 to 2004 all draw their outline plus the shared width and height items as indexes
     * 0 and 1.
     */
    private void drawWindow100(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);
    }
    private void drawWindow101(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);
    }
    private void drawWindow102(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);
    }
    private void drawWindow103(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);
    }
    private void drawWindow104(Canvas canvas, PointF centerPoint) {
        drawPath(canvas, centerPoint);
        onDrawDefaultWH(canvas, centerPoint);
    }

    /**
     * Hatches an 80 px wide, 600 px tall strip from its top-left corner with 12 diagonal strokes.
     * Each stroke drops 50 px across the width, so the last ends exactly at the strip's bottom.
     */
    private void drawSharder(float startx, float starty, Canvas canvas) {
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(startx, starty + 50 * i, startx + 80, starty + 50 * (i + 1), linePaint1);
        }
    }

    /**
     * Hatches an 80 px tall, 400 px wide strip above the given point with 8 strokes, each rising
     * 80 px over a 50 px step.
     */
    private void drawSharder1(float startx, float starty, Canvas canvas) {
        for (int i = 0; i < 8; i++) {
            canvas.drawLine(startx + 50 * i, starty, startx + 50 * (i + 1), starty - 80, linePaint1);
        }
    }

    /**
     * The width item sits 20 px below the 400 × 600 rectangle's bottom edge (cy+300), with its
     * guide at cy+360. It becomes index 0 in each template that calls this first.
     */
    private void drawDoorWidth(Canvas canvas, PointF centerPoint) {
        MeasureLineBean bean1 = new MeasureLineBean();
        bean1.setStartPoint(new PointF(centerPoint.x - 200, centerPoint.y + 320));
        bean1.setEndPoint(new PointF(centerPoint.x + 200, centerPoint.y + 320));
        bean1.setGuidPoint2Start(new PointF(centerPoint.x - 200, centerPoint.y + 360));
        bean1.setGuidePoint2End(new PointF(centerPoint.x + 200, centerPoint.y + 360));
        bean1.setColor(getResources().getColor(R.color.black));
        valueText = "宽";
        if(fastBean != null) {
            bean1.setMeasureValue(fastBean.getWidth());
        }
        onDrawLineAndText(canvas, bean1);
    }

    /**
     * Width, then height on the right at cx+220. These are indexes 0 and 1 in every template that
     * calls this before any other item.
     */
    private void onDrawDefaultWH(Canvas canvas, PointF centerPoint) {
        drawDoorWidth(canvas, centerPoint);
        MeasureLineBean bean2 = new MeasureLineBean();
        bean2.setStartPoint(new PointF(centerPoint.x + 220, centerPoint.y - 300));
        bean2.setEndPoint(new PointF(centerPoint.x + 220, centerPoint.y + 300));
        bean2.setGuidPoint2Start(new PointF(centerPoint.x + 260, centerPoint.y - 300));
        bean2.setGuidePoint2End(new PointF(centerPoint.x + 261, centerPoint.y + 300));
        bean2.setColor(getResources().getColor(R.color.black));
        valueText = "高";
        if(fastBean != null) {
            bean2.setMeasureValue(fastBean.getHeight());
        }
        onDrawLineAndText(canvas, bean2);
    }


    /**
     * Draws the bean's dimension and label, then appends it, so the draw order becomes the index
     * order that getValueText expects.
     */
    private void onDrawLineAndText(Canvas canvas, MeasureLineBean bean ) {
        drawGuide(canvas, bean.getStartPoint(), bean.getEndPoint(), bean.getGuidPoint2Start(), bean.getGuidePoint2End(), linePaint, arrowPaint, bean.getColor());
        drawText(canvas, bean, outerFramePaint, valuePaint);
        lines.add(bean);
    }


    /**
     * The shared label that drawTextValue and drawTextValue1 read in place of a parameter. Every
     * draw path sets it right before a label call, and setModelPosition empties it.
     */
    private String valueText = "";

    /**
     * Maps an index back to the label its drawWindow method set, so the lines phase shows the same
     * text as the first frame. Models without a branch of their own share the final else. An index
     * past a model's last item gives an empty string.
     */
    private String getValueText(int modelPosition,int position){
        if(modelPosition == 0){
            if(position == 0){
                return "宽";
            }else if(position == 1){
                return "高";
            }else {
                return "";
            }
        }else if(modelPosition == 1){
            if(position == 0){
                return "宽1";
            }else if(position == 1){
                return "宽2";
            }else if(position == 2){
                return "高";
            }else if(position == 3){
                return "转角度数";
            }
        }else if(modelPosition == 2){
            if(position == 0){
                return "宽1";
            }else if(position == 1){
                return "宽2";
            }else if(position == 2){
                return "高";
            }else if(position == 3){
                return "转角度数";
            }
        }else if(modelPosition == 3){
            if(position == 0){
                return "宽1";
            }else if(position == 1){
                return "宽2";
            }else if(position == 2){
                return "宽3";
            }else if(position == 3){
                return "高";
            }else if(position == 4){
                return "转角度数1";
            }else if(position == 5){
                return "转角度数2";
            }
        }else if(modelPosition == 4 || modelPosition == 1005){
            if(position == 0){
                return "宽";
            }else if(position == 1){
                return "高";
            }else if(position == 2){
                return "总高";
            }else if(position == 3){
                return "拱高";
            }
        }else if(modelPosition == 3000){
            if(position == 0){
                return "宽";
            }else if(position == 1){
                return "高";
            }else if(position == 2){
                return "斜边";
            }
        }else if(modelPosition == 3001){
            if(position == 0){
                return "宽";
            }else if(position == 1){
                return "高";
            }else if(position == 2){
                return "深";
            }else if(position == 3){
                return "斜角长";
            }
        }else {
            if(position == 0){
                return "宽";
            }else if(position == 1){
                return "高";
            }else {
                return "";
            }
        }
        return "";
    }

}
