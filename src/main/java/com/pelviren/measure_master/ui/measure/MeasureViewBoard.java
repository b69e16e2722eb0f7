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

/**
 * Overlay that keeps measurement items in picture coordinates and draws them multiplied by mScale.
 * Item kinds and edit states are plain int codes, so the codes used here must match what the item
 * beans report.
 */
@SuppressLint("ResourceAsColor")
public class MeasureViewBoard extends FrameLayout {

    /**
     * Callbacks to the host screen. Every call shown here is guarded by a null check, so the board
     * also works with no listener set.
     */
    public interface InputActionListener {
        void inputAction(String p0, String p1);

        void inputAngleValue(String p0);

        void inputArcAction(String p0, String p1, String p2);

        void inputTextContent(String p0, int p1, int p2);

        void showArc(boolean p0);

        void showCancel(boolean p0);

        void showDelete(boolean p0);

        void showRedraw(boolean p0);

        void showStartVideo(boolean p0, String p1);

        void updateValue(String p0, String p1, String p2);

        void updateValue(String p0, boolean p1, boolean p2, boolean p3, String p4);
    }

    private InputActionListener inputActionListener;
    public int measureType;
    public static int mEditColor;
    @SuppressLint("ResourceAsColor")
    public static int mUnEditColor;
    /**
     * Measurement items keyed by getType(). onDraw casts each one by that code, so an item whose
     * type does not match its class will throw ClassCastException.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Freehand strokes. onDraw casts every entry to MeasureBoardBean, so nothing else may be added
     * here.
     */
    private List<IMeasureItem> drawLines = new ArrayList<>();
    private boolean isEditable;
    private IMeasureItem CURRENT_LINE;// 当前实例对象
    private Bitmap mSrcbmp;
    private boolean needStrokeScale;
    private float mParentLeft;
    private float mParentTop;
    private float mParentRight;
    private float mParentBottom;
    private float mPicWidth; // 原始尺寸
    private float mPicHeight;
    private float mScale;
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    Path path;
    Path path1;
    private String tab;
    private String voiceUrl;

    private List<IMeasureItem> voiceLines = new ArrayList<>();
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    private Paint testPaint = new Paint();

    private Paint otherLinePaint = new Paint(); // 非编辑画笔

    private Paint anglePaint = new Paint();

    private Paint angleCircleUnEditPaint = new Paint(); // 未编辑状态下的圆(菱形)

    private Paint crossPaint = new Paint();

    private Paint circlePaint = new Paint();

    private Paint circleTransPaint = new Paint();

    private Paint RedPaint = new Paint();

    private Paint dashPaint = new Paint();

    private Paint linePaint = new Paint();

    private Paint mDrawPaint = new Paint();// 绘制线画笔

    private Paint arrowPaint = new Paint();// 生成箭头画笔
    private Paint valuePaint = new Paint();// 绘制文字画笔
    private Paint outerFramePaint = new Paint();// 绘制文字外框画笔
    private Paint solidPaint = new Paint();

    private int lineWidth = 6;// 线宽

    private TextPaint textPaint = new TextPaint(); // 标签文字

    private Paint chaiPaint = new Paint();// 拆分文字画笔
    private int strokeWidth = 6;// 非编辑状态下 线的 宽度

    private int textStrokeWidth = 0;// 文字阴影宽度

    private int frameLineWidth = 0;// 外框宽度

    /**
     * Only the line, arrow, angle and freehand paints follow this width. The cross, dash, circle,
     * red and test paints keep the width they were given at construction.
     */
    public void updateLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        linePaint.setStrokeWidth(lineWidth);
        arrowPaint.setStrokeWidth(lineWidth);
        anglePaint.setStrokeWidth(lineWidth);
        mDrawPaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public void updateTextSize(int textSize) {
      textPaint.setTextSize(textSize);
        // Only a text item (type 104) stores the font size. Other selected items keep theirs.
        if(CURRENT_LINE != null &&  CURRENT_LINE.getType() == 104) {
            CURRENT_LINE.setFont_size(textSize);
        }
        invalidate();
    }

    /**
     * This resizes valuePaint only. textPaint and chaiPaint keep the size they got from
     * drawTextSize when initPaint ran.
     */
    public void updateSize(int textSize) {
        drawTextSize = textSize;
        valuePaint.setTextSize(textSize);
        invalidate();
    }

    public void updateMeasureType(int type) {
        measureType = type;
    }

    private float angleRatioLength = 0.16666667f; // 占整个图片尺寸的 1/6

    private float angleMinLength = 100; // 最小角度的长度

    private float angleLength = 200; // 角度的长度

    private int crossLength = 80;

    private int drawTextSize = 48;

    private int RECT_WIDTH = 180;

    private int RECT_HEIGHT = 90;

    private int ANGLE_RECT_WIDTH = 100; // 角度 测量 文字的宽度

    private int ANGLE_RECT_HEIGHT = 50; // 角度 测量 文字的高度

    private int touchRectWidth = 50; // 点击区域

    private int guideLength = 10;

    private int textLineMargin = 15;

    private int MEASURE_TEXT_GUIDE_LENGTH = 60;

    private  int spaceBetweenLineAndRect = 10;

    private  float minLineWidth = 10;

    private  int drawOuterTextSize = 48;

    private boolean needStroke = true; // 是否需要描边

    private boolean needShadow = false; // 是否需要阴影

    int mScType = 0;

    private int mState = 203;

    private float voiceScaleCircle = 1.0f;

    private boolean isChanged = false;

    private boolean isMouse = true;

    private int anglePointRadius = 10;

    private boolean isTextEdit = false;

    private boolean needTextShadowScale = false;

    private int mCurrentToolType = 101;

    private boolean changeSize = false;

    private boolean isMoreDown = false;

    private boolean isMove = false;

    private boolean isShowBoard = false;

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
        // Fully transparent, so strokes drawn with this paint leave nothing visible.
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
        // Integer division, so the default width of 6 gives a cross stroke of 3.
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
        // Dashes of 15 on and 15 off, with the pattern shifted by 1.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(pathEffect);

        // for linePaint 画角度连接线的
        linePaint.setAntiAlias(true);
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
     * This overload always resets to state 203, whatever the tool. The url is kept for voice items
     * drawn afterwards.
     */
    public void changeTool(int type, String url) {
        mCurrentToolType = type;
        cancelLine();
        voiceUrl = url;
        mState = 203;
        invalidate();
    }

    /**
     * Tool codes not listed below keep the previous mState.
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
     * Only type 101 lines have their voice mark cleared. Numbering restarts at 1.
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

    public int getMarkVoiceNum() {
        return mVoiceNum;
    }

    /**
     * This also recolors the shared paints, so the change affects every later item drawn with
     * them.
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
                    CURRENT_LINE.setColor(color);
                    // An editable line in one of these states has its edit finished. It ends up
                    // back in mUnEditColor, deselected, with the delete button hidden.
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
                        // After an angle is finished, the tool falls back to line (101) in state
                        // 203. This replaces the 404 set just above.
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
     * Draws onto a caller's canvas. The scale and screen type it sets stay in the fields and apply
     * to later on-screen draws.
     */
    public void doDraw(Canvas canvas, int mScType1) {
        mScType = mScType1;
        onDraw(canvas);
    }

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
     * The colors are static, so every board instance shares the last values set here.
     */
    private void initView(Context context, AttributeSet attrs) {
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }

    private void drawStartPointCross(Canvas canvas, PointF startPoint, Paint paint) {
        if (startPoint != null) {
            // crossLength / 2 is integer math in picture units, scaled afterwards. For example,
            // with point (100, 50) and mScale 0.5 the horizontal arm runs from (30, 25) to (70,
            // 25).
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

    public void setIsShowBoard(Boolean isShowBoard) {
        this.isShowBoard = isShowBoard;
    }

    public MeasureViewBoard(Context context) {
        this(context, null);
    }

    public MeasureViewBoard(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MeasureViewBoard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
        // FrameLayout skips onDraw by default. Without this call nothing would be painted.
        setWillNotDraw(false);
        // Must run before initPaint, because the paints read the static edit colors.
        initView(context, attributeSet);
        initPaint(context);
        // The stored preference replaces the field default. It is false when no value has been
        // saved.
        isShowBoard = SPUtils.getInstance().getBoolean("CAVEMARK_BOARD", false);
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

    private int textShadowRadius = 1;
    private int textShadowX = 1;
    private int textShadowY = 1;

    private int lastState =  203;
    private Context mContext;

    private boolean is720 = false;

    private int mVoiceNum = 1;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mScale and all item coordinates depend on the picture size, so until both sides are
        // non-zero even freehand strokes are skipped.
        if (0 == mPicWidth || 0 == mPicHeight) {
            // 还没有加载图片不要画
            return;
        }
        //draw 手动绘制线
        if (drawLines != null && drawLines.size() > 0) {
            for (int i = 0; i < drawLines.size(); i++) {
                MeasureBoardBean line = (MeasureBoardBean) drawLines.get(i);
                if (line.getState() == 211) {
                    drawDraw(canvas, line);
                } else {
                    // rMoveTo is relative and changes the bean's stored Path, so it is applied
                    // again on every draw pass with mScType 1.
                    if (mScType == 1) {
                        line.getPath().rMoveTo(line.getStartPoint().x * mScale, line.getStartPoint().y * mScale);
                    }
                    drawRealLine11(canvas, line.getStartPoint(), line.getEndPoint(), mDrawPaint, line);
                }
            }
        }
        if (lines != null && lines.size() > 0) {
            IMeasureItem obj;
            for (int i = 0; i < lines.size(); i++) {
                obj = lines.get(i);
                if (obj.getType() == 101) {
                    // 绘制longline
                    MeasureLineBean lineBean = (MeasureLineBean) obj;
                    // A finished line with both ends set is drawn only if checkIsLine accepts it.
                    // A line still missing an end is always drawn.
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
     * Drawing also syncs the url. An editable item pushes its url into voiceUrl. A finished item
     * with an empty url takes the current voiceUrl.
     */
    private void drawMeasureVoice(Canvas canvas, MeasureVoiceBean voiceBean) {
        // Editable voice items are drawn only in item state 205. The selected icon appears only
        // while the board is also in state 205.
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
            // Non-editable voice items in any state other than 203 are not drawn at all.
            if (voiceBean.getState() == 203) {
                PointF startPoint = voiceBean.getStartPoint();
                voiceBean.setUrl(!TextUtils.isEmpty(voiceBean.getUrl()) ? voiceBean.getUrl() : voiceUrl);
                drawableVoice(canvas, voiceBean, startPoint, anglePaint, R.drawable.measure_voice);
            }
        }
    }

}
