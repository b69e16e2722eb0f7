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

public class MeasureViewFuchi extends FrameLayout {

    /**
     * Shared by all instances: images are cached on disk in every form and shown with a
     * placeholder and without a fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.project_defalut)
            .dontAnimate();

    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    private int mVoiceNum = 1;

    private Context mContext;

    Bitmap bitmap;
    private InputActionListener inputActionListener;
    private float mParentBottom;
    private float mParentLeft;
    private float mParentRight;
    private float mParentTop;

    private Paint testPaint = new Paint();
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
    private Paint solidPaintAi = new Paint();
    private int lineWidth = 6;
    private TextPaint textPaint = new TextPaint();
    private Paint chaiPaint = new Paint();
    private int strokeWidth = 6;//所有线宽
    private int textStrokeWidth = 0;//文本描边线宽
    private int frameLineWidth = 0;//边框线宽
    private float angleRatioLength = 1.0f / 6.0f;
    private float angleMinLength = 100;
    private float angleLength = 200;
    private int touchRectWidth = 50;
    private int guideLength = 10;
    private int spaceBetweenLineAndRect = 10;
    private int RECT_WIDTH = 180;
    private int RECT_HEIGHT = 90;
    private int ANGLE_RECT_WIDTH = 100;
    private int ANGLE_RECT_HEIGHT = 50;
    private int MEASURE_TEXT_GUIDE_LENGTH = 60;
    private int drawTextSize = 32;                  //测量字体大小
    private int crossLength = 80;                   //十字线
    private int textLineMargin = 15;                //测量值曲线距离
    private float minLineWidth = 10;                //测量线规则最小值
    private float mScale;

    //外框
    private int drawOuterTextSize = 32; //文字大小
    /**
     * The colours are static, so every view shares them and each new instance overwrites them in
     * initView.
     */
    public static int mUnEditColor; // 未编辑颜色
    public static int mEditColor;       //  编辑颜色
    // 是否需要描边
    private boolean needStroke = true;
    private boolean needStrokeScale = false;
    // 是否需要阴影
    private boolean needShadow = false;
    public int measureType;

    /**
     * 203 is also the state that changeTool sets for the default tool 101.
     */
    private int mState = 203;

    private List<IMeasureItem> lines = new ArrayList<>();
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    private String tab;
    private String voiceUrl;
    private String urlTime;
    private float voiceScaleCircle = 1.0f;

    /**
     * Holds the selected item, or null when nothing is selected.
     */
    private IMeasureItem CURRENT_LINE;
    private boolean isChanged = false;
    private boolean isMouse = true;//是否是鼠标设备
    private int textShadowRadius = 1;//字体阴影半径
    private int polygonType;//多边形类型
    private int anglePointRadius = 10;

    private int textShadowX = 1;//阴影X偏移
    private int textShadowY = 1;//阴影Y偏移
    private boolean isTextEdit = false;//是否在文字编辑模式
    private boolean needTextShadowScale = false;//是否需要图片与预览图的阴影缩放
    private int mCurrentToolType = 101;//工具
    private float mPicWidth;//图片显示宽度
    private float mPicHeight;//图片显示高度

    private Bitmap mSrcbmp;
    private int imgAdd;// 图片对应index
    private String imgPath;// 图片路径
    private boolean changeSize = false;

    private boolean isMoreDown = false;
    private boolean isEditable;//是否可编辑
    private boolean isCancle = false;
    private boolean is720 = false;
    private boolean isMove = false;
    private boolean isShowBoard = false;


    public MeasureViewFuchi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // A FrameLayout skips onDraw by default; without this call none of the measurement items
        // would be painted.
        setWillNotDraw(false);
        // initView must run before initPaint, because the paints copy mUnEditColor and mEditColor
        // when they are set up.
        initView(context, attrs);
        initPaint(context);
        // The board flag is read once from preferences at construction, and is false when the key
        // is absent. changeShowBoard replaces it later without writing it back.
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD");
    }

    public MeasureViewFuchi(Context context) {
        this(context, null);
    }

    public MeasureViewFuchi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    float pot1W;
    float pot1H;
    float pot2W;
    float pot2H;
    float pot3W;
    float pot3H;
    float pot4W;
    float pot4H;


    /**
     * Stores the image index and path for the new tool. Any item in progress is cancelled and the
     * state becomes 200.
     */
    public void changeTool(int type, int add, String path) {
        mCurrentToolType = type;
        imgAdd = add;
        imgPath = path;
        cancelLine();
        mState = 200;
        invalidate();
    }

    public void changeToolVoice(int type, String url, String time) {
        mCurrentToolType = type;
        cancelLine();
        voiceUrl = url;
        urlTime = time;
        mState = 203;
        invalidate();
    }

    public void changeShowBoard(boolean showBoard) {
        isShowBoard = showBoard;
    }

    public void changeTool(int type, int polygonType) {
        mCurrentToolType = type;
        this.polygonType = polygonType;
        mState = 203;
        cancelLine();
        invalidate();
    }


    /**
     * Tools 101, 103 and 106 start in state 203, tool 102 in 404 and tool 104 in 302. Any other
     * tool keeps the previous state.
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
     * The counter restarts at 1, and every type 101 item has its voice mark number cleared to 0.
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

    public int getMarkVoiceNum() {
        return mVoiceNum;
    }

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
        // Integer division halves the width, so the default 6 gives a 3 pixel cross.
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
        // Dashes and gaps are 15 pixels each, starting 1 pixel into the pattern.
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
     * Returns the list itself, so callers see and can change the view's voice items.
     */
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    //更新线宽
    public void updateLineWidth(int width) {
        // Only the line, arrow and angle paints follow the new width. The circle, dash and cross
        // paints keep the width they were given in initPaint.
        lineWidth = width;
        linePaint.setStrokeWidth(width);
        arrowPaint.setStrokeWidth(width);
        anglePaint.setStrokeWidth(width);
        invalidate();
    }

    //更新字体大小
    public void updateTextSize(int size) {
        textPaint.setTextSize(size);
        // The new size is also stored on the selected item, but only when it is a type 104 text
        // item.
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == 104) {
            CURRENT_LINE.setFont_size(size);
        }
        invalidate();
    }

    /**
     * Changes only the measurement value font. textPaint and chaiPaint keep their own sizes.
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
        arrowPaint.setColor(color);
        linePaint.setColor(color);
        anglePaint.setColor(color);

        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.isEditable()) {
                if (CURRENT_LINE.getType() == 101) {
                    CURRENT_LINE.setColor(color);
                    // States 203, 206 and 207 are the ones from which a line can be finished. The
                    // item's own state becomes 205.
                    if (mState == 207
                            || mState == 206
                            || mState == 203) {
                        mState = 203;
                        ((MeasureLineBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        // The item leaves edit mode in the shared unedited colour. The picked
                        // colour is kept only on the paints for the next item.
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
                    // An angle can be finished only from states 401 to 404.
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
                        // showCancel runs while mState is still 404. Only afterwards does the tool
                        // fall back to 101 with state 203.
                        mState = 203;
                        mCurrentToolType = 101;
                    }
                } else if (CURRENT_LINE.getType() == 103) {
                    CURRENT_LINE.setColor(color);
                    // Circles are finished from the same states as lines, 203, 206 and 207.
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
                CURRENT_LINE.setColor(color);
            }
        }
        invalidate();
    }

    public void doDraw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * All drawing coordinates are multiplied by mScale, which starts at 0. The one-argument doDraw
     * keeps whatever scale the last call to this overload stored.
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

    private void initView(Context context, AttributeSet attrs) {
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }

    private void drawStartPointCross(Canvas canvas, PointF startPoint, Paint paint) {
        if (startPoint != null) {
            // The arms reach crossLength / 2 = 40 units on each side before scaling. For a point
            // (100, 200) with mScale 0.5, the horizontal arm runs from (30, 100) to (70, 100).
            canvas.drawLine((startPoint.x - crossLength / 2) * mScale, startPoint.y * mScale,
                    (startPoint.x + crossLength / 2) * mScale, startPoint.y * mScale, paint);
            canvas.drawLine(startPoint.x * mScale, (startPoint.y - crossLength / 2) * mScale,
                    startPoint.x * mScale, (startPoint.y + crossLength / 2) * mScale, paint);
        }
    }

    private void drawEndPointCross(Canvas canvas, PointF endPoint, Paint paint) {
        if (endPoint != null) {
            canvas.drawLine((endPoint.x - crossLength / 2) * mScale, endPoint.y * mScale,
                    (endPoint.x + crossLength / 2) * mScale, endPoint.y * mScale, paint);
            canvas.drawLine(endPoint.x * mScale, (endPoint.y - crossLength / 2) * mScale,
                    endPoint.x * mScale, (endPoint.y + crossLength / 2) * mScale, paint);
        }
    }

    public boolean isChanged() {
        return isChanged;
    }

    /**
     * Clears isChanged to false; it does not mark the view as changed.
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

    List<IMeasureItem> resumeLine = new ArrayList<>();
    /**
     * Orders items by type code only, which sets the draw order used in onDraw.
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {

            // The type codes used here are small positive integers, so subtracting them cannot
            // overflow.
            return s1.getType() - s2.getType();
        }
    };
    boolean isReady = true;
    float mouseX = 0.0f;
    float mouseY = 0.0f;
    boolean isAudioBlue = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both the displayed picture width and height are non-zero, so
        // items added before the picture size is known stay invisible.
        if (mPicWidth == 0 || mPicHeight == 0) return;
        // 按类型排序后依次绘制
        Collections.sort(lines, comparator);
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem measureItem = lines.get(i);
            if (measureItem.getType() == 101) {
                MeasureLineBean measureLineData = (MeasureLineBean) measureItem;
                // A line missing its start or end point is still being placed and is always drawn.
                // A line with both points is drawn only when checkIsLine accepts it.
                if (measureLineData.getStartPoint() == null || measureLineData.getEndPoint() == null) {
                    drawMeasureLine(canvas, (MeasureLineBean) measureItem);
                } else {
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
     * Callbacks to the host screen for value entry and for showing or hiding the delete, redraw,
     * cancel, arc and video controls.
     */
    public interface InputActionListener {
        void inputAction(String action, String tab);

        void inputAngleValue(String angle);

        void inputArcAction(String arc, String content, String unit);

        void inputTextContent(String action, int startX, int startY);

        void updateValue(String value, boolean show, boolean show11, boolean show1, String arc);

        void updateValue(String value, String unit, String tab);

        void showArc(boolean arc);

        void showStartVideo(boolean show, String url);

        void showDelete(boolean delete);

        void showRedraw(boolean redraw);

        void showCancel(boolean show);
    }

}
