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

/**
 * Keeps measurement items in lines and draws them in onDraw. Each item is told apart by an integer
 * type code: 101 MeasureLineBean, 102 MeasureAngle, 103 MeasureLineCircleBean, 104 MeasureText,
 * 105 MeasureChaiText, 106 MeasureFastBean, 107 MeasureVoiceBean.
 */
public class MeasureView extends FrameLayout {

    /**
     * Callbacks to the host for entered values and for showing or hiding its controls. Every call
     * made in this file checks for a null listener first.
     */
    public interface InputActionListener {
        void inputAction(String value, String text);

        void inputAngleValue(String value);

        void inputArcAction(String value, String text, String arc);

        void inputTextContent(String content, int color, int size);

        void showArc(boolean show);

        void showCancel(boolean show);

        void showDelete(boolean show);

        void showRedraw(boolean show);

        void showStartVideo(boolean show, String url);

        void updateValue(String value, String text, String arc);

        void updateValue(String value, boolean first, boolean second, boolean third, String text);
    }

    private Context mContext;
    // 存放绘制的线，圈等Item
    private List<IMeasureItem> lines = new ArrayList<>();
    // 当前绘制的线
    private IMeasureItem CURRENT_LINE;
    //保存图片和录音signal
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    public int measureType;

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
    // 可编辑的颜色
    public static int mEditColor;
    // 不可编辑的颜色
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
    private float mParentLeft;
    private float mParentTop;
    private float mParentRight;
    private float mParentBottom;
    private float mPicWidth;
    private float mPicHeight;
    // 原图到实际图片
    private float mScale;
    // 原图位图
    private Bitmap mSrcbmp;
    // 是够需要根据图片的大小来变化线宽和文本大小
    private boolean needStrokeScale;

    private float voiceScaleCircle = 1;

    // 图片是否被修改
    private boolean isChanged = false;
    private List<IMeasureItem> voiceLines = new ArrayList<>();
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
    private boolean isEditable;
    // 是否处于编辑状态，和isEditable相比，这个变量还控制着是否能移动编辑的文本
    private boolean isTextEdit = false;

    // 是否需要阴影根据图片数据大小改变
    private boolean needTextShadowScale = false;

    private int mCurrentToolType = 101;
    // 是否改变大小
    private boolean changeSize = false;
    // 是否按下两根手指
    private boolean isMoreDown = false;
    // 是否比例要大于720
    private boolean is720 = false;
    // 是否移动
    private boolean isMove = false;
    private String voiceUrl;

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
        // initView must run before initPaint, because initPaint copies mEditColor and mUnEditColor
        // into the paints. Later changes to those colors do not reach paints that were already set
        // up here.
        initView(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        // 文字画笔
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
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.transplant));
        circleTransPaint.setStrokeWidth(lineWidth);
        circleTransPaint.setStyle(Paint.Style.FILL);
        // 圆圈画笔
        RedPaint.setAntiAlias(true);
        RedPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        RedPaint.setStrokeWidth(lineWidth);
        RedPaint.setStyle(Paint.Style.FILL);
        // 十字准星画笔
        crossPaint = new Paint();
        crossPaint.setAntiAlias(true);
        crossPaint.setColor(mEditColor);
        // Integer division: the default width 6 gives 3, and an odd width is rounded down.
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
        // Dashes and gaps are 15 px each, with the pattern shifted by 1.
        DashPathEffect e = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(e);

        //线条画笔
        linePaint.setAntiAlias(true);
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
        outerFramePaint.setTextSize(drawOuterTextSize);
        outerFramePaint.setStrokeWidth(frameLineWidth);
        outerFramePaint.setTextAlign(Paint.Align.CENTER);
        outerFramePaint.setFakeBoldText(true);
        outerFramePaint.setStyle(Paint.Style.STROKE);
        outerFramePaint.setColor(Color.WHITE);

        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setColor(ContextCompat.getColor(context, R.color.white_60));

    }

    /**
     * Unlike changeTool(int), this always resets the state to 203 whatever the tool, and it stores
     * url in voiceUrl after cancelLine() has run.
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
        // Tools 101, 103 and 106 start in state 203, 102 in 404 and 104 in 302. Any other tool
        // type keeps the current state.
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
     * Restarts voice numbering at 1 and clears the mark number on every line item (type 101). The
     * voiceLines list is left unchanged.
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

    public int getMarkVoiceNum() {
        return mVoiceNum;
    }


    /**
     * Returns the list itself, not a copy, so changes made by the caller show up here.
     */
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }


    /**
     * Only the line, arrow and angle paints follow the new width. The circle, cross, dash and test
     * paints keep the widths set in initPaint.
     */
    public void updateLineWidth(int strokeProgress) {
        lineWidth = strokeProgress;
        linePaint.setStrokeWidth(strokeProgress);
        arrowPaint.setStrokeWidth(strokeProgress);
        anglePaint.setStrokeWidth(strokeProgress);
        invalidate();
    }

    /**
     * Changes textPaint, and the size of the current item only when it is a text item (type 104).
     * valuePaint keeps its size; updateSize changes that one.
     */
    public void updateTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == 104) {
            CURRENT_LINE.setFont_size(textSize);
        }
        invalidate();
    }

    /**
     * Changes the value text size only; textPaint is left unchanged.
     */
    public void updateSize(int textSize) {
        drawTextSize = textSize;
        valuePaint.setTextSize(textSize);
        invalidate();
    }

    public void updateMeasureType(int measureType) {
        this.measureType = measureType;
    }

    /**
     * The shared line, arrow and angle paints take the new color in every case. The current item
     * is also recolored, and an editable line, angle or line-circle item in a matching state is
     * committed and deselected.
     */
    private void updatePaintColor(int color) {
        arrowPaint.setColor(color);
        linePaint.setColor(color);
        anglePaint.setColor(color);
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.isEditable() == true) {
                if (CURRENT_LINE.getType() == 101) {
                    CURRENT_LINE.setColor(color);
                    // In these view states the line is committed: its item state becomes 205, it
                    // stops being editable and is recolored with mUnEditColor, so it does not keep
                    // the color just passed in. In other view states it is only recolored.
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
                        // showCancel() above ran while mState was still 404. Only after it does
                        // the view fall back to the line tool in state 203.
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
     * Lets a caller render the items onto a canvas of its own, using the current mScale.
     */
    public void doDraw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * The scale is stored in mScale, not just used for this call, so later onDraw calls keep
     * drawing with it.
     */
    public void doDraw(Canvas canvas, float scale) {
        mScale = scale;
        onDraw(canvas);
    }

    public void setSrcBmp(Bitmap srcBmp) {
        mSrcbmp = srcBmp;
    }

    public boolean isNeedStrokeScale() {
        return needStrokeScale;
    }

    public void setNeedStrokeScale(boolean needStrokeScale) {
        this.needStrokeScale = needStrokeScale;
    }

    private void initView(Context context, AttributeSet attrs) {
        // These colors are static, so every view constructed overwrites them for all instances. A
        // paint picks up the value only when initPaint or a setter copies it.
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }

    /**
     * 绘制录音标记
     * @param canvas   画布
     * @param textBean 录音Mode
     */
    private void drawMeasureVoice(Canvas canvas, MeasureVoiceBean textBean) {
        // Drawing has side effects here. An editable voice item copies its url into voiceUrl, and
        // a non-editable one with an empty url takes the current voiceUrl. Editable items are
        // drawn only in item state 205, with the selected icon when the view state is also 205.
        // Non-editable items are drawn only in item state 203.
        if (textBean.isEditable()) {
            if (textBean.getState() == 205) {
                // 选中时使用选中图标
                if (mState == 205) {
                    PointF startPoint = textBean.getStartPoint();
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
                textBean.setUrl(!TextUtils.isEmpty(textBean.getUrl()) ? textBean.getUrl() : voiceUrl);
                drawableVoice(canvas, textBean, startPoint, anglePaint, R.drawable.measure_voice);
            }
        }
    }

    /**
     * The hit region is a 110×110 square around startPoint in picture coordinates, clipped to the
     * picture bounds. For example, a point at (200, 300) gives x 145–255 and y 245–355, and a
     * square fully outside the picture leaves an empty region. The icon is drawn in canvas
     * coordinates instead: the start point times mScale, shifted up and left by 50.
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
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        measureVoiceData.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        measureVoiceData.setSelectRegions(regions);
        // The icon bitmap is decoded from resources on every call, which means on every redraw of
        // each voice item.
        Bitmap voiceBmp = BitmapFactory.decodeResource(getResources(), voice_edit_small);
        canvas.drawBitmap(voiceBmp, startPoint.x * mScale - 50, startPoint.y * mScale - 50, angleCircleUnEditPaint);
    }

    /**
     * Only non-editable fast items outside state 203 are drawn. State 201 adds the start cross,
     * 202 adds both crosses, and 204 draws the edges alone. The end cross sits at the corner
     * (end.x, guide.y), not at the end point.
     */
    private void drawMeasureFastLine(Canvas canvas, MeasureFastBean textBean) {
        if (!textBean.isEditable() && textBean.getState() != 203) {
            if (textBean.getState() == 201) {
                drawFastLine(canvas, textBean);
                drawStartPointCross(canvas, textBean.getStartPoint(), crossPaint);
            } else if (textBean.getState() == 202) {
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
     * Draws the four edges of the quadrilateral start, end, corner, guide point, where the corner
     * is (end.x, guide.y). For example, start (0, 0), end (100, 0) and guide (0, 50) give corner
     * (100, 50) and a 100×50 rectangle.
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
     * Arm offsets are added in picture coordinates before scaling, so the cross grows with mScale.
     * crossLength 80 gives ±40, so a point (100, 200) with mScale 2 draws x 120–280 at y 400.
     */
    private void drawStartPointCross(Canvas canvas, PointF startPoint, Paint paint) {
        if (startPoint != null) {
            canvas.drawLine((startPoint.x - crossLength / 2) * mScale, startPoint.y * mScale, (startPoint.x + crossLength / 2) * mScale, startPoint.y * mScale, paint);
            canvas.drawLine(startPoint.x * mScale, (startPoint.y - crossLength / 2) * mScale, startPoint.x * mScale, (startPoint.y + crossLength / 2) * mScale, paint);
        }
    }

    private void drawEndPointCross(Canvas canvas, PointF endPoint, Paint paint) {
        if (endPoint != null) {
            canvas.drawLine((endPoint.x - crossLength / 2) * mScale, endPoint.y * mScale, (endPoint.x + crossLength / 2) * mScale, endPoint.y * mScale, paint);
            canvas.drawLine(endPoint.x * mScale, (endPoint.y - crossLength / 2) * mScale, endPoint.x * mScale, (endPoint.y + crossLength / 2) * mScale, paint);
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
        // Nothing is drawn until the picture size is known; the voice hit regions are clipped to
        // this size. Items are drawn in list order, so later items paint over earlier ones. An
        // item whose type matches none of these codes is skipped.
        if (mPicWidth == 0 || mPicHeight == 0) {
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem itemBean = lines.get(i);
            if (itemBean.getType() == 101) {
                MeasureLineBean measureLineData = (MeasureLineBean) itemBean;
                // A line with both endpoints is drawn only if checkIsLine accepts it. A line still
                // missing a point is passed to drawMeasureLine as it is.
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
     * This sets the shared textPaint to red and leaves it that way, so any later item drawn with
     * textPaint must set its own color. Editable items are drawn in states 301 and 302,
     * non-editable ones in states 302 and 303, each with a different drawing routine.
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

}
