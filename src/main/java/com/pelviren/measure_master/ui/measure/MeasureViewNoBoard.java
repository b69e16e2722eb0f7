package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Typeface;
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

/**
 * Draws measurement items (lines, angles, text, voice marks, images, polygons) over a picture.
 * Item coordinates are stored in picture units and scaled by mScale when drawn.
 */
public class MeasureViewNoBoard extends FrameLayout {

    /**
     * Callbacks through which the view asks its host to show or hide buttons and to collect input
     * values.
     */
    public interface InputActionListener {
        void inputAction(String first, String second);

        void inputAngleValue(String value);

        void inputArcAction(String first, String second, String third);

        void inputTextContent(String content, int firstValue, int secondValue);

        void showArc(boolean show);

        void showCancel(boolean show);

        void showDelete(boolean show);

        void showRedraw(boolean show);

        void showStartVideo(boolean show, String path);

        void updateValue(String first, String second, String third);

        void updateValue(String value, boolean first, boolean second, boolean third, String extra);
    }

    /**
     * 测量类型
     */
    public int measureType;
    private int imgAdd;
    private String imgPath;
    private String voiceUrl;
    private String urlTime;
    /**
     * Static, so every instance shares these colours, and each constructor call overwrites them.
     */
    public static int mEditColor;
    public static int mUnEditColor;
    private List<IMeasureItem> lines = new ArrayList<>();
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    private int polygonType;
    /**
     * Shared by all instances: caches both source and resized images on disk, shows the default
     * project image while loading, and skips the fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.project_defalut).dontAnimate();
    /**
     * 一当前编辑的线, 不做展示用
     * 当没有在编辑线, 当前值为null
     */
    private IMeasureItem CURRENT_LINE;
    private InputActionListener inputActionListener;
    Bitmap bitmap;
    private boolean isEditable;
    private float mParentBottom;
    private float mParentLeft;
    private float mParentRight;
    private float mParentTop;
    private float mPicHeight;
    private float mPicWidth;
    private float mScale;
    float pot1H;
    float pot1W;
    float pot2H;
    float pot2W;
    float pot3H;
    float pot3W;
    float pot4W;
    float pot4H = 0.0F;
    /**
     * 标签名判定
     */
    private String tab;
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    private int mVoiceNum = 1;
    /**
     * Restarts voice numbering at 1 and clears the mark number (sets it to 0) on every type-101
     * line. Items of other types keep their numbers.
     */
    public void reSetVoiceNum(){
        mVoiceNum = 1;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem line = lines.get(i);
            if(line.getType() == 101){
                ((MeasureLineBean)line).setMarkVoiceNum(0);
            }
        }
    }
    public int getMarkVoiceNum(){
        return mVoiceNum;
    }

    /**
     * change measure tool type
     *
     * @param type type value
     */
    public void changeTool(int type,int imgAdd,String imgPath) {
        mCurrentToolType = type;
        this.imgAdd = imgAdd;
        this.imgPath = imgPath;
        cancelLine();
        mState = 200;
        invalidate();
    }


    /**
     * cancelLine runs first, then the voice tag and path are stored for the next voice mark.
     */
    public void changeToolVoice(int type , String voicetag, String voicePtah){
        mCurrentToolType = type;
        cancelLine();
        voiceUrl = voicetag;
        urlTime = voicePtah;
        mState = 203;
        invalidate();
    }

    private boolean isShowBoard = false;


    public void changeShowBoard(boolean isShowBolard) {
        isShowBoard = isShowBolard;
    }

    /**
     * The second argument is stored as polygonType, and the state always becomes 203.
     */
    public void changeTool(int type,int margin) {
        mCurrentToolType = type;
        polygonType = margin;
        mState = 203;
        cancelLine();
        invalidate();
    }

    /**
     * cancelLine runs before the new state is set, so a half-drawn item from the old tool is
     * dropped first. Types 101, 103 and 106 start at 203, 102 at 404 and 104 at 302. Any other
     * type leaves mState as it was.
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
     * paint
     */
    private Paint testPaint;
    private Paint otherLinePaint;
    private Paint anglePaint;
    private Paint angleCircleUnEditPaint;
    private Paint crossPaint;
    private Paint circlePaint;
    private Paint circleTransPaint;
    private Paint RedPaint;
    private Paint dashPaint;
    private Paint linePaint;
    private Paint arrowPaint;
    private Paint valuePaint;
    private Paint outerFramePaint;
    private Paint solidPaint;
    private int lineWidth = 6;
    private TextPaint textPaint;
    private Paint chaiPaint;
    /**
     * 框的宽度
     */
    private int strokeWidth = 6;
    private int textStrokeWidth = 0;

    private int frameLineWidth = 0;
    /**
     * 圆点半径相对于框宽度的比例
     */
    private float angleRatioLength = 1.0f / 6;
    /**
     * 角的最小长度
     */
    private float angleMinLength = 100;
    /**
     * 角的辅助线长度
     */
    private float angleLength = 200;
    /**
     * 在线的中点绘制矩形的宽度
     */
    private int touchRectWidth = 50;
    /**
     * 增长的辅助线长度
     */
    private int guideLength = 10;
    /**
     * 线的端点和旁边的矩形的空隙
     */
    private int spaceBetweenLineAndRect = 10;
    /**
     * 屏幕上未缩放前普通测量的矩形的宽度
     */
    private int RECT_WIDTH = 180;
    private int RECT_HEIGHT = 90;
    /**
     * 缩放后绘制角到图上的矩形的宽度
     */
    private int ANGLE_RECT_WIDTH = 100;
    private int ANGLE_RECT_HEIGHT = 50;

    private int MEASURE_TEXT_GUIDE_LENGTH = 60;

    private int drawTextSize = 48;

    /**
     * 测量起点的十字末端线长度
     */
    private int crossLength = 80;

    /**
     * 线与框的缘线
     */
    private int textLineMargin = 15;
    /**
     * 刻度尺的最小宽度
     */
    private float minLineWidth = 10;

    /**
     * 测量外框字体的大小, 相对于离线的
     */
    private int drawOuterTextSize = 48;
    /**
     * 是否描边
     */
    private boolean needStroke = true;
    /**
     * 是否绘制阴影, 默认为false
     */
    private boolean needShadow = false;
    /**
     * measure state,draw need
     */
    private int mState = 203;

    private float voiceScaleCircle = 1.0f;
    /**
     * 判断是否对图片进行缩放
     */
    private boolean isChanged = false;
    private boolean isMouse = true;

    private int textShadowRadius = 1;
    /**
     * 缩放后绘制角到图上的圆点半径
     */
    private int anglePointRadius = 10;
    /**
     * 缩放后文字存在边缘超出截屏大小，将文字阴影变小
     */
    private int textShadowX = 1;
    private int textShadowY = 1;
    private boolean isTextEdit = false;
    // 缩放后测量量图上文字存在边缘超出截屏大小，将文字阴影变小
    private boolean needTextShadowScale = false;
    /**
     * 判断用在函数矫正中, 矫正是否左右
     */
    private boolean changeSize = false;
    /**
     * 方便写点图中矩形不在过于抖动
     */
    private boolean isMoreDown = false;
    /**
     * 判断是否在取消状态，是否可以创建新线
     */
    private boolean isCancle = false;
    private boolean is720 = false;
    private boolean isMove = false;

    private int mCurrentToolType = 101;

    List<IMeasureItem> resumeLine = new ArrayList<>();
    boolean isReady = true;
    float mouseX = 0.0F;
    float mouseY = 0.0F;
    float mousevX = 0.0F;
    float mousevY = 0.0F;
    int voiceNumx = 0;
    int voiceNumy = 0;
    float mousetX = 0.0F;
    float mousetY = 0.0F;
    int txtNumx = 0;
    int txtNumy = 0;
    float imageX = 0.0F;
    float imageY = 0.0F;
    int imageNumx = 0;
    int imageNumy = 0;
    float polygonX = 0.0F;
    float polygonY = 0.0F;
    int polygonNumx = 0;
    int polygonNumy = 0;
    boolean isAudioBlue = false;


    /**
     * Only the line, arrow and angle paints follow the new width. Circle, cross and dash paints
     * keep the width they got at construction.
     */
    public void updateLineWidth(int width) {
        lineWidth = width;
        linePaint.setStrokeWidth(width);
        arrowPaint.setStrokeWidth(width);
        anglePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * textPaint always takes the new size, but the stored font size changes only when the current
     * item is text (104).
     */
    public void updateTextSize(int size) {
        textPaint.setTextSize(size);
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104) {
                CURRENT_LINE.setFont_size(size);
            }
        }
        invalidate();
    }

    /**
     * Only valuePaint changes. textPaint and chaiPaint keep the size they copied from drawTextSize
     * in initPaint.
     */
    public void updateSize(int size) {
        drawTextSize = size;
        valuePaint.setTextSize(size);
        invalidate();
    }

    private Typeface textFontType = Typeface.DEFAULT;

    /**
     * The typeface is applied and remembered only when a text item (104) is being edited.
     * Otherwise the call just redraws.
     */
    public void updateTextType(Typeface typeface) {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104) {
                CURRENT_LINE.setFontType(typeface);
                textFontType = typeface;
            }
        }
        invalidate();
    }

    /**
     * Returns the field itself, so changes made by a caller change what the view holds.
     */
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }



    private boolean needStrokeScale;

    public boolean isNeedStrokeScale() {
        return needStrokeScale;
    }

    public void setNeedStrokeScale(boolean needStrokeScale) {
        this.needStrokeScale = needStrokeScale;
    }

    public void updateMeasureType(int type) {
        measureType = type;
    }

    /**
     * 比较器
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        // Plain subtraction works here because every type value is a small positive int, so the
        // difference cannot overflow.
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return (s1.getType() - s2.getType());
        }
    };


    private void updatePaintColor(int color) {
        arrowPaint.setColor(color);
        linePaint.setColor(color);
        anglePaint.setColor(color);
        // Changing the colour while an editable item is selected also ends its edit, if it is in
        // one of the listed states. The item becomes uneditable, CURRENT_LINE is cleared and the
        // delete button is hidden. If the current item is not editable, only its colour changes.
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.isEditable()) {
                if (CURRENT_LINE.getType() == 101) {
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
                        // Finishing an angle also switches the tool back to straight lines (101)
                        // with state 203.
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
     * 在给定的画布上绘制所有标记
     */
    public void doDraw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * The scale is kept after this call, so a later doDraw(canvas) or a normal redraw uses the
     * same mScale.
     */
    public void doDraw(Canvas canvas, float scale) {
        mScale = scale;
        onDraw(canvas);
    }

    private Bitmap mSrcbmp;



    public void setSrcBmp(Bitmap bmp) {
        mSrcbmp = bmp;
    }

    private Context mContext;

    public MeasureViewNoBoard(Context context) {
        this(context, null);
    }

    public MeasureViewNoBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureViewNoBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        testPaint = new Paint();
        otherLinePaint = new Paint();
        anglePaint = new Paint();
        angleCircleUnEditPaint = new Paint();
        crossPaint = new Paint();
        circlePaint = new Paint();
        circleTransPaint = new Paint();
        RedPaint = new Paint();
        dashPaint = new Paint();
        linePaint = new Paint();
        arrowPaint = new Paint();
        valuePaint = new Paint();
        outerFramePaint = new Paint();
        solidPaint = new Paint();
        textPaint = new TextPaint();
        chaiPaint = new Paint();
        mContext = context;
        // A FrameLayout does not call onDraw by default; without this line no measurement would
        // appear.
        this.setWillNotDraw(false);
        // initView must run before initPaint, because initPaint copies mUnEditColor and mEditColor
        // into the paints. The other order would give them the default colour 0, which is
        // transparent.
        initView(context, attrs);
        initPaint(context);
        // The stored preference replaces the field default of false each time the view is created.
        isShowBoard = SPUtils.getInstance().getBoolean(
                "CAVEMARK_BOARD");
    }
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
        isNeedShadow();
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
        // Integer division: 6 / 2 gives a cross stroke of 3.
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
        // Gives 15 units of dash and 15 of gap, with the pattern shifted by 1.
        PathEffect pathEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(pathEffect);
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
        // 方框
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setColor(ContextCompat.getColor(context, R.color.white_60));

    }

    private void initView(Context context, AttributeSet attrs) {
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }


    /**
     * Point coordinates are in picture units and are multiplied by mScale only when drawn. For
     * example, x = 100 with mScale = 2 gives a horizontal arm from (100 - 40) * 2 = 120 to (100 +
     * 40) * 2 = 280.
     */
    private void drawStartPointCross(Canvas canvas, PointF pointF, Paint paint) {
        if (pointF != null) {
            canvas.drawLine((pointF.x - crossLength / 2) * mScale, pointF.y
            * mScale, (pointF.x + crossLength / 2) * mScale, pointF.y * mScale, paint);
            canvas.drawLine(pointF.x * mScale, (pointF.y - crossLength / 2)
            * mScale, pointF.x * mScale, (pointF.y + crossLength / 2) * mScale, paint);
        }
    }

    private void drawEndPointCross(Canvas canvas, PointF pointF, Paint paint) {
        if (pointF != null) {
            canvas.drawLine((pointF.x - crossLength / 2) * mScale, pointF.y
                    * mScale, (pointF.x + crossLength / 2) * mScale, pointF.y * mScale, paint);
            canvas.drawLine(pointF.x * mScale, (pointF.y - crossLength / 2)
                    * mScale, pointF.x * mScale, (pointF.y + crossLength / 2) * mScale, paint);
        }
    }

    public boolean isChanged() {
        return isChanged;
    }

    /**
     * Clears isChanged to false.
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the picture size is known; a zero width or height skips every
        // item.
        if (mPicWidth == 0 || mPicHeight == 0) {
            return;
        }
        // 按类型排序后依次绘制
        Collections.sort(lines, comparator);
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem measureLineData = lines.get(i);
            // An item whose type has no branch below is never drawn.
            if (measureLineData.getType() == 101) {
                // 画线
                MeasureLineBean lineData = (MeasureLineBean) measureLineData;
                // A line whose start or end point is still null has not been finished, so it is
                // drawn without the checkIsLine test. A finished line is drawn only when that test
                // passes.
                if (lineData.getStartPoint() == null || lineData.getEndPoint() == null) {
                    // 刺线或箭头等未绘制完成 其start和end未生成
                    drawMeasureLine(canvas, lineData);
                } else {
                    boolean check = checkIsLine(lineData);
                    if (check) {
                        drawMeasureLine(canvas, lineData);
                    }
                }
            } else if (measureLineData.getType() == 102) {
                // 画角
                drawMeasureAngle(canvas, (MeasureAngle) measureLineData);
            } else if (measureLineData.getType() == 104) {
                // 加字
                drawMeasureText(canvas, (MeasureText) measureLineData);
            } else if (measureLineData.getType() == 105) {
                // 刺属性文字
                drawMeasureChaiText(canvas, (MeasureChaiText) measureLineData);
            } else if (measureLineData.getType() == 103){
                // 画线和圆
                drawMeasureLineAndCircle(canvas, (MeasureLineCircleBean) measureLineData);
            }else if (measureLineData.getType() == 106){
                drawMeasureFastLine(canvas, (MeasureFastBean)measureLineData);
            }else if (measureLineData.getType() == 107){
                drawMeasureVoice(canvas, (MeasureVoiceBean)measureLineData);
            }else if (measureLineData.getType() == 91){
                drawMeasureImage(canvas,(MeasureImageBean)measureLineData);
            }else if (measureLineData.getType() == 90){
                drawMeasureIrreg(canvas,(MeasureIrregBean)measureLineData);
            }else if (measureLineData.getType() == 92){
                drawMeasurePolygon(canvas,(MeasurePolygonBean)measureLineData);
            }
        }
    }
}
