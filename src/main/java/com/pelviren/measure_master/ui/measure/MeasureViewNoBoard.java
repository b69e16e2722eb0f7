/*
 * Keeps a list of measure items over a picture: lines, angles, line-circles, text, chai marks,
 * fast rectangles, voice marks, images, irregular images and polygons. onDraw sorts them by type
 * code and draws each with its own helper, and each helper also rebuilds that item's select
 * regions in picture units. Clicks go through startDraw and drags through onMoveEvent, which form
 * a state machine over mState, mCurrentToolType, isEditable and CURRENT_LINE. Item points are
 * stored in picture units and multiplied by mScale only when drawn, so updateSize must supply the
 * picture offset, scale and size before drawing or input works. Values are requested and host
 * buttons toggled through InputActionListener. updateValue, cancelLine and deleteLine end the
 * current item and reset the state, and deleted items wait in resumeLine for resumeFlagLine.
 */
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
 * Draws measurement items (lines, angles, text, voice marks, images, polygons) over a picture.
 * Item coordinates are stored in picture units and scaled by mScale when drawn.
 *
 * 测量view 去除画板中测量效果
 *
 * Draws measured lines, line-circles and angles. Stored points are in picture coordinates and are
 * multiplied by mScale only at draw time.
 *
 * Geometry is held in model coordinates. Every canvas coordinate and length is multiplied by
 * mScale only at draw time.
 *
 * A FrameLayout that keeps measure items in lines and handles each touch as a state machine. It is
 * driven by the edited item's type, mState and mCurrentToolType.
 *
 * The move handler clamps a screen point to the picture, converts it to image coordinates and
 * reshapes CURRENT_LINE according to mState and the item or tool type.
 *
 * Draws the measure items in picture coordinates scaled by mScale when drawing. It also keeps, per
 * item, the touch regions used to pick an item.
 *
 * Custom FrameLayout that keeps the measured items in lines; CURRENT_LINE is the single item whose
 * value is being entered, and resumeLine holds deleted items for undo.
 */
public class MeasureViewNoBoard extends FrameLayout {

    /**
     * Host callbacks. startDraw, updatePaintColor, updateTextColor, cancelLine and deleteLine call
     * them to request a value for the current item or to show and hide host controls.
     */
    public interface InputActionListener {
        /**
         * Receives a line's current value, empty when it has none, and its line name. It is called
         * when a selected line's value box is tapped, or when a line is finished while measureType
         * is 111.
         */
        void inputAction(String first, String second);

        /**
         * Receives a selected angle's current value, empty when it has none, after its value box
         * is tapped.
         */
        void inputAngleValue(String value);

        /**
         * Receives a line-circle's value, H value and R value, in that order. Each one is replaced
         * by an empty string when it is empty.
         */
        void inputArcAction(String first, String second, String third);

        /**
         * Receives a text item's text, its font size and its color. The color is passed as the
         * second int argument.
         */
        void inputTextContent(String content, int firstValue, int secondValue);

        /**
         * The shown code calls this only with false, when a line-circle is finished by a click
         * outside it or is deleted.
         */
        void showArc(boolean show);

        /**
         * Driven by showCancel: true while CURRENT_LINE is set, false once it is cleared.
         */
        void showCancel(boolean show);

        /**
         * Set to true when a click selects an existing item, and to false when that item is
         * finished, cancelled or deleted.
         */
        void showDelete(boolean show);

        /**
         * Driven by showRedraw, which the fast-rectangle steps of startDraw call after their
         * second and third clicks.
         */
        void showRedraw(boolean show);

        /**
         * Gets the voice URL held in voiceUrl. It is true while a voice mark is selected;
         * deleteLine calls it with false and an empty path.
         */
        void showStartVideo(boolean show, String path);

        void updateValue(String first, String second, String third);

        void updateValue(String value, boolean first, boolean second, boolean third, String extra);
    }

    /**
     * Compared with 111 and 112 in startDraw, deleteLine, deleteFlagLine and resumeFlagLine. With
     * 111 a finished line asks for a value. With 112 the line becomes a numbered voice mark and
     * goes into voiceLines.
     */
    public int measureType;
    /**
     * Image resource id for the 91 tool. changeTool(int,int,String) sets it and startDraw copies
     * it into each new MeasureImageBean, whose draw reads the bitmap through ImageUtils.
     */
    private int imgAdd;
    private String imgPath;
    /**
     * Voice URL that a new voice mark takes on its first draw if it has none. showPalyVideo passes
     * it to the host, and selecting a mark replaces it with that mark's URL.
     */
    private String voiceUrl;
    /**
     * Time string for voice marks. drawMeasureVoice parses it as an int and subtracts it from the
     * recorder's maximum duration to form the label, so it must be empty or hold a whole number.
     */
    private String urlTime;
    /**
     * Static, so every instance shares it. initView sets it to red, and it colors selected items
     * and their handles.
     */
    public static int mEditColor = 0;
    /**
     * unselected color.
     */
    public static int mUnEditColor;
    /**
     * Every item that is drawn. onDraw sorts it by type code on each frame, so an item's index
     * reflects its type rather than when it was added.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Lines finished while measureType is 112. They stay in lines as well; this list only tracks
     * which of them are voice marks.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    /**
     * Polygon shape for the 92 tool: 0 places a three-point triangle and 1 a four-point square.
     */
    private int polygonType;
    /**
     * Glide request options with full disk caching, a placeholder and no animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.project_defalut).dontAnimate();
    /**
     * The single item being created or edited, or null when none is. Most code casts it by its
     * type code, so the code must match the bean class.
     */
    private IMeasureItem CURRENT_LINE;
    /**
     * Set by setOnInputActionListener; may be null.
     */
    private InputActionListener inputActionListener;
    /**
     * Holds the web bitmap found in webBitmaps for drawWebPhotoBitmap, which reads this field
     * rather than a parameter. drawableIrreg sets it just before each call.
     */
    Bitmap bitmap;
    /**
     * Web pictures already fetched, by path; a null value marks a fetch still in progress.
     */
    private final Map<String, Bitmap> webBitmaps = new HashMap<>();
    /**
     * True while CURRENT_LINE is an existing item selected for editing. startDraw and onMoveEvent
     * branch on it first; it stays false while a new item is being created.
     */
    private boolean isEditable;//是否可编辑
    /**
     * mParentLeft, mParentTop, mParentRight and mParentBottom are the picture's on-screen edges in
     * view pixels, all set by updateSize.
     */
    private float mParentBottom;
    //可测距图片的坐标配置
    //图片的左边距,图片的上边距,图片的宽,图片的高,图片的缩放比例
    private float mParentLeft;
    private float mParentRight;
    private float mParentTop;
    private float mPicHeight;
    /**
     * Picture size in picture units. Selection regions are clipped to this rectangle, and onDraw
     * draws nothing while either side is zero.
     */
    private float mPicWidth;//图片宽高
    /**
     * View pixels per picture unit. Every draw multiplies coordinates and sizes by it, and
     * view-pixel input is divided by it.
     */
    private float mScale;//图片缩放系数
    /**
     * The pot fields are offsets from the grabbed point to each polygon corner. A move with tab
     * "down" records them and moves with tab "move" subtract them, so the polygon moves without
     * changing shape.
     */
    float pot1H;
    float pot1W;
    float pot2H;
    float pot2W;
    float pot3H;
    float pot3W;
    float pot4W;
    float pot4H = 0.0F;
    /**
     * Touch phase given by onMouseClick(PointF,String,boolean,boolean). The code compares it with
     * "down" and "move".
     */
    private   String             tab                = "";
    /**
     * MEASURE_TYPE_VOICE and MEASURE_TYPE_NORMAL hold the two measureType values, 112 and 111,
     * that the code compares against as literals.
     */
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    /**
     * Number the next voice line gets. It starts at 1, rises by one for each voice line and falls
     * when one is deleted.
     */
    private int mVoiceNum = 1;
    /**
     * Restarts numbering at 1 and sets every line's mark number to 0. drawMeasureLine draws the
     * number badge only for a nonzero mark number, so all badges disappear.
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
        // Selects an image tool with its resource id and path. State 200 is the state the 91 and
        // 90 branches of startDraw wait for before placing an image; any other state there only
        // resets to the line tool.
        mCurrentToolType = type;
        this.imgAdd = imgAdd;
        this.imgPath = imgPath;
        // cancelLine runs after the new tool type is stored. It ends any current item and, for
        // line-circle, fast and voice items, sets mCurrentToolType back to 101.
        cancelLine();
        mState = 200;
        invalidate();
    }


    /**
     * Selects the voice tool. voicetag becomes voiceUrl and voicePtah becomes urlTime, and a new
     * mark copies both on its first draw if it has none.
     */
    public void changeToolVoice(int type , String voicetag, String voicePtah){
        mCurrentToolType = type;
        cancelLine();
        // These fields are set after cancelLine, so a voice mark cancelled there reports the
        // previous voiceUrl to showStartVideo.
        voiceUrl = voicetag;
        urlTime = voicePtah;
        mState = 203;
        invalidate();
    }

    /**
     * Board style for new lines. The constructor reads it from the CAVEMARK_BOARD preference, and
     * each new line copies it into its bean.
     */
    private boolean isShowBoard = false;


    public void changeShowBoard(boolean isShowBolard) {
        isShowBoard = isShowBolard;
    }

    /**
     * Polygon tool: margin becomes polygonType. State 203 is the state the 92 branch of startDraw
     * needs to place a polygon.
     */
    public void changeTool(int type,int margin) {
        mCurrentToolType = type;
        polygonType = margin;
        mState = 203;
        cancelLine();
        invalidate();
    }

    /**
     * Sets the state each tool's creation branch in startDraw waits for: 203 for lines,
     * line-circles and fast lines, 404 for angles and 302 for text. Any other type keeps the state
     * cancelLine left, which is 203 whenever an item was current.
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
    /**
     * Stroke for the outline lines drawn half a stroke to either side of a real line when
     * needStroke is set. It is transparent, so those outlines draw nothing visible.
     */
    private Paint otherLinePaint;
    private Paint anglePaint;
    /**
     * Filled dots at the three angle points when an angle is not selected; drawMeasureAngle
     * recolors it with the angle's color.
     */
    private Paint angleCircleUnEditPaint;
    /**
     * Crosses at line start and end points while a line is being created.
     */
    private Paint crossPaint;
    /**
     * Filled inner disc of handles in mouse mode, and the handle paint passed to the handle
     * helpers.
     */
    private Paint circlePaint;
    /**
     * Fill for the large text handle in touch mode, colored from a resource.
     */
    private Paint circleTransPaint;
    /**
     * Translucent red fill used for line, image, polygon and angle handles in touch mode, in place
     * of the disc and dashed ring.
     */
    private Paint RedPaint;
    /**
     * Dashed ring around handles in mouse mode, and the line paint for dashed board-style lines.
     */
    private Paint dashPaint;
    /**
     * Main stroke for lines, guide lines, circles and polygon edges. Each draw helper resets its
     * color and width, and drawCircleMove and drawCircleDefault switch its style to STROKE.
     */
    private Paint linePaint;
    /**
     * Filled arrowheads at guide ends.
     */
    private Paint arrowPaint;
    /**
     * Measures text in unscaled units and draws the scaled value labels; many helpers change its
     * text size before measuring.
     */
    private Paint valuePaint;
    /**
     * Outline of value boxes, drawn before the white fill.
     */
    private Paint outerFramePaint;
    /**
     * Semi-transparent white fill of value boxes and number badges.
     */
    private Paint solidPaint;
    /**
     * Stroke width in picture units. Drawing multiplies it by mScale, and drawGuide, drawArrow and
     * drawRealLine derive their spacings from it.
     */
    private int lineWidth = 6;
    /**
     * Paint for text items and chai marks. Its color and size are changed by the draw that uses
     * it.
     */
    private TextPaint textPaint;
    /**
     * Red outline of the circle around a chai mark; its width is set to 3 times mScale on each
     * draw.
     */
    private Paint chaiPaint;
    /**
     * 框的宽度
     */
    private int strokeWidth = 6;
    /**
     * Not read by the shown drawing code.
     */
    private int textStrokeWidth = 0;

    /**
     * Outline width of value boxes. A width of 0 makes Android draw a one-pixel hairline at any
     * scale.
     */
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
    /**
     * RECT_WIDTH and RECT_HEIGHT are overwritten by drawTextValue and drawTextCircleValue for each
     * box they draw. getVerticalEndPoints reads RECT_HEIGHT, so it uses the size of the box
     * currently being laid out.
     */
    private int RECT_HEIGHT = 90;
    /**
     * 缩放后绘制角到图上的矩形的宽度
     */
    private int ANGLE_RECT_WIDTH = 100;
    /**
     * ANGLE_RECT_WIDTH and ANGLE_RECT_HEIGHT are recomputed by drawAngleTextValue from the angle's
     * value on each draw.
     */
    private int ANGLE_RECT_HEIGHT = 50;

    /**
     * Distance from a new text's click point to the top limit, and length of the chai guide line
     * above the box.
     */
    private int MEASURE_TEXT_GUIDE_LENGTH = 60;

    /*文字大小  画布中的文字大小*/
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

    /**
     * Scale of the voice number badge: 4 for voice-state lines and 1 otherwise, set by
     * drawNumInMeasureLine before each use.
     */
    private float voiceScaleCircle = 1.0f;
    /**
     * 判断是否对图片进行缩放
     */
    private boolean isChanged = false;
    //是否是鼠标移动事件标识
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
    /**
     * Set when a text item is entered for editing by touch with a "down" tab. In state 302 it
     * makes the next click reopen text input instead of finishing the edit.
     */
    private int textShadowY = 1;
    private boolean isTextEdit = false;
    // 缩放后测量量图上文字存在边缘超出截屏大小，将文字阴影变小
    private boolean needTextShadowScale = false;
    /**
     * 判断用在函数矫正中, 矫正是否左右
     */
    private boolean changeSize = false;
    /**
     * Multi-finger flag from onMouseClick. It stops text from being dragged in touch mode and
     * stops text input from opening.
     */
    private boolean isMoreDown = false;
    /**
     * 判断是否在取消状态，是否可以创建新线
     */
    private boolean isCancle = false;
    /**
     * Chooses how far in from the mouse button's corner the click point lies: 26 pixels when true,
     * 44 when false.
     */
    private boolean is720 = false;
    /**
     * Set by setTextMove. In state 302 a true value finishes the text edit instead of reopening
     * input.
     */
    private boolean isMove = false;

    /**
     * Tool for the next creation click. Values match the item type codes used throughout: 101
     * MeasureLineBean, 102 MeasureAngle, 103 MeasureLineCircleBean, 104 MeasureText, 105
     * MeasureChaiText, 106 MeasureFastBean, 107 MeasureVoiceBean, 91 MeasureImageBean, 90
     * MeasureIrregBean and 92 MeasurePolygonBean.
     */
    private int mCurrentToolType = 101;

    /**
     * Undo stack filled by deleteFlagLine. resumeFlagLine pops the last entry, and startDraw
     * clears it on every click.
     */
    List<IMeasureItem> resumeLine = new ArrayList<>();
    boolean isReady = true;
    /**
     * mouseX and mouseY are the last click position in view pixels computed by onMouseClick(View,
     * MouseButtonNoBoard).
     */
    float mouseX = 0.0F;
    float mouseY = 0.0F;
    /**
     * The mousev, mouset, image and polygon pairs are placement cursors for ONLINE_TYPE 1 to 4.
     * Each starts at 0 and steps right along a row, and the Num counters track how many sit on the
     * current row.
     */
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
    /**
     * Set for ONLINE_TYPE placements. It makes startDraw skip selecting an item under the point,
     * so the click creates one. The image, irregular and polygon draw helpers and the end of
     * startDraw clear it.
     */
    boolean isAudioBlue = false;


    /**
     * Sets the base width on three paints. The draw helpers still reset linePaint to lineWidth
     * times mScale on each line draw, so the lineWidth field is what controls drawn widths.
     */
    public void updateLineWidth(int width) {
        lineWidth = width;
        linePaint.setStrokeWidth(width);
        arrowPaint.setStrokeWidth(width);
        anglePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Changes textPaint's size and, when the current item is text, its font size. Text is drawn at
     * the font size times 3 times mScale.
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
     * Sets drawTextSize, from which every value box and label is measured and sized.
     */
    public void updateSize(int size) {
        drawTextSize = size;
        valuePaint.setTextSize(size);
        invalidate();
    }

    private Typeface textFontType = Typeface.DEFAULT;

    /**
     * Takes effect only when the current item is text. The draw reads the bean's font type;
     * textFontType just records the last one set.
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
     * Returns the live list, so changes made by the caller change this view's voice lines.
     */
    public List<IMeasureItem> getVoiceLines() {
        return voiceLines;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }



    /**
     * When set, otherLinePaint's width is scaled by mScale before each outlined line or arrow is
     * drawn.
     */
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
        // Orders items by ascending type code, so onDraw paints lower codes first and higher codes
        // on top. The same order decides which item getSelectedMeasuredLine picks when regions
        // overlap.
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return (s1.getType() - s2.getType());
        }
    };


    /**
     * Recolors the shared paints and the current item. If the current item is an editable line,
     * angle or line-circle in one of its editing states, it is also finished: given its resting
     * state, deselected, recolored with mUnEditColor and released from CURRENT_LINE. updateColor
     * sets mUnEditColor to the same color first.
     */
    private void updatePaintColor(int color) {
        arrowPaint.setColor(color);
        linePaint.setColor(color);
        anglePaint.setColor(color);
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
                        // An angle ends at state 203 with the line tool, so the next click starts
                        // a line rather than another angle.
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
                // A current item that is not editable, such as one still being created, only takes
                // the new color.
                CURRENT_LINE.setColor(color);
            }
        }
        invalidate();
    }



    /**
     * 在给定的画布上绘制所有标记
     */
    public void doDraw(Canvas canvas) {
        // Lets a caller render every item onto its own canvas, such as a bitmap, at the current
        // mScale.
        onDraw(canvas);
    }

    public void doDraw(Canvas canvas, float scale) {
        // Replaces mScale for good, not only for this call. Later on-screen draws and input
        // conversion use this scale until updateSize sets it again.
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

    /**
     * Paints are created before initView and initPaint because initPaint configures them. initView
     * runs first because initPaint reads the static edit and unedit colors it sets.
     */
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
        // FrameLayout skips onDraw by default; this turns it on so the items are drawn.
        this.setWillNotDraw(false);
        initView(context, attrs);
        initPaint(context);
        isShowBoard = SPUtils.getInstance().getBoolean(
                "CAVEMARK_BOARD");
    }
    /**
     * Sets fixed styles on every paint. Paints that show item colors start in mUnEditColor and are
     * recolored by the draw helpers.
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
        // Replaces the Paint created in the constructor with a new one before configuring it.
        crossPaint = new Paint();
        crossPaint.setAntiAlias(true);
        crossPaint.setColor(mEditColor);
        // lineWidth / 2 is integer division, so a width of 6 gives a cross stroke of 3.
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
        // Dashes are 15 on and 15 off, starting 1 unit into the pattern.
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

    /**
     * mUnEditColor and mEditColor are static, so building any instance resets them for every
     * instance, including a color set earlier by updateColor.
     */
    private void initView(Context context, AttributeSet attrs) {
        mUnEditColor = ContextCompat.getColor(context, R.color.edit_blue);
        mEditColor = Color.RED;
    }


    /**
     * Draws a plus centred on the point. crossLength / 2 is integer division; 80 gives 40 units
     * each side before scaling. A null point draws nothing.
     */
    private void drawStartPointCross(Canvas canvas, PointF pointF, Paint paint) {
        if (pointF != null) {
            canvas.drawLine((pointF.x - crossLength / 2) * mScale, pointF.y
            * mScale, (pointF.x + crossLength / 2) * mScale, pointF.y * mScale, paint);
            canvas.drawLine(pointF.x * mScale, (pointF.y - crossLength / 2)
            * mScale, pointF.x * mScale, (pointF.y + crossLength / 2) * mScale, paint);
        }
    }

    /**
     * Draws the same cross as drawStartPointCross; it marks the end or corner point.
     */
    private void drawEndPointCross(Canvas canvas, PointF pointF, Paint paint) {
        if (pointF != null) {
            canvas.drawLine((pointF.x - crossLength / 2) * mScale, pointF.y
                    * mScale, (pointF.x + crossLength / 2) * mScale, pointF.y * mScale, paint);
            canvas.drawLine(pointF.x * mScale, (pointF.y - crossLength / 2)
                    * mScale, pointF.x * mScale, (pointF.y + crossLength / 2) * mScale, paint);
        }
    }

    /**
     * True after any click. setChanged sets it back to false.
     */
    public boolean isChanged() {
        return isChanged;
    }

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
        // Nothing is drawn until updateSize has given a picture size, since every region is also
        // clipped to that size.
        if (mPicWidth == 0 || mPicHeight == 0) {
            return;
        }
        // 按类型排序后依次绘制
        Collections.sort(lines, comparator);
        // Each branch casts by type code; items with any other code are skipped.
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem measureLineData = lines.get(i);
            if (measureLineData.getType() == 101) {
                // 画线
                MeasureLineBean lineData = (MeasureLineBean) measureLineData;
                // A line still being created may lack its start or end and is drawn anyway. A
                // complete line is drawn only when checkIsLine finds it at least minLineWidth
                // long, and that check also stores the result on the bean.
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

    /**
     * Inflates a new label layout on each frame, fills it with the remaining seconds followed by
     * two apostrophes, and draws it as a bitmap. A selected mark draws only in state 205; an
     * unselected mark draws only in state 203.
     */
    private void drawMeasureVoice(Canvas canvas, MeasureVoiceBean measureBaseBean) {

        View recourse = inflate(getContext(),R.layout.item_voice_draw,null);
        TextView tv_voice = recourse.findViewById(R.id.tv_voice);

        if (measureBaseBean.isEditable()) { // 修改模式

            if (measureBaseBean.getState() == 205) {
                // Showing a selected mark copies its time into the shared urlTime field.
                urlTime = measureBaseBean.getUrlTime();
                // The label is the recorder's maximum duration minus the parsed time, as an int,
                // followed by two apostrophes. With a maximum of 60 and a time of "15" it reads
                // 45''. An empty time counts as 0.
                tv_voice.setText(String.valueOf(AudioRecordManager.mInstance.getMaxVoiceDuration() - Integer.parseInt(TextUtils.isEmpty(urlTime) ? "0" : urlTime) + "''"));
                if (this.mState == 205) {
                    PointF measureBaseBeanStartPointText = measureBaseBean.getStartPoint();
                    voiceUrl = measureBaseBean.getUrl();
                    drawableVoice1(canvas, measureBaseBean, measureBaseBeanStartPointText,anglePaint,recourse);
                } else {
                    PointF measureBaseBeanStartPointText = measureBaseBean.getStartPoint();
                    voiceUrl = measureBaseBean.getUrl();

                    drawableVoice1(canvas, measureBaseBean, measureBaseBeanStartPointText,anglePaint,recourse);
                }
            }

        } else {    // 非修改模式

            if (measureBaseBean.getState() == 203) {
                PointF measureBaseBeanStartPointText = measureBaseBean.getStartPoint();
                // A mark that has no URL or time yet takes voiceUrl and urlTime from
                // changeToolVoice the first time it is drawn, and keeps them afterwards.
                measureBaseBean.setUrl(TextUtils.isEmpty(measureBaseBean.getUrl()) ? voiceUrl : measureBaseBean.getUrl());
                measureBaseBean.setUrlTime(TextUtils.isEmpty(measureBaseBean.getUrlTime()) ? urlTime : measureBaseBean.getUrlTime());

                tv_voice.setText(String.valueOf(AudioRecordManager.mInstance.getMaxVoiceDuration() - Integer.parseInt(TextUtils.isEmpty(measureBaseBean.getUrlTime()) ? "0" : measureBaseBean.getUrlTime()) + "''"));
                drawableVoice1(canvas, measureBaseBean, measureBaseBeanStartPointText,anglePaint,recourse);
            }
        }
    }

    private void drawMeasureImage(Canvas canvas, MeasureImageBean imgBean) {

        // Passes the bean's centre point, but drawableImage places the bitmap from the corner
        // points.
        PointF measureBaseBeanStartPointText = imgBean.getCenterPoint();
        drawableImage(canvas, imgBean, measureBaseBeanStartPointText,anglePaint);
    }

    private void drawMeasureIrreg(Canvas canvas, MeasureIrregBean imgBean) {

        imgBean.getCenterPoint();
        drawableIrreg(canvas, imgBean,anglePaint);
    }

    private void drawMeasurePolygon(Canvas canvas, MeasurePolygonBean polygonBean) {
        drawablePolygon(canvas, polygonBean);
    }

    /**
     * Lays the view out at exactly 160 by 80 pixels. The first layout call only gives it a size;
     * measure then fixes the exact size and the last layout applies it.
     */
    private void layoutView(View v) {
        new DisplayMetrics();

        v.layout(0, 0, v.getWidth()+10, MeasureApp.getInstance().getHeight());
        //给视图增大占用空间（至少保证要比你的视图大哟）
        v.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        //量出要占用多大的大小
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        //真正的给视图布局，该有多大置于哪里都这里确定
    }

    /**
     * Renders the view into a new ARGB bitmap of its laid-out size. layoutView must run first: a
     * zero width or height makes Bitmap.createBitmap throw.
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
     * Builds the tap region as a trapezoid in picture units around the mark's point: 110 wide at
     * the top, 200 at the bottom and 110 tall, clipped to the picture. It replaces both the text
     * region and the select regions.
     */
    private void drawableVoice1(Canvas canvas, MeasureVoiceBean measureBaseBean, PointF startPoint, Paint anglePaint, View recourse) {

        // 可点击区域：上窄下宽的梯形
        Path region_path = new Path();

        region_path.moveTo(startPoint.x - 55.0F, startPoint.y - 55.0F);
        region_path.lineTo(startPoint.x + 55.0F, startPoint.y - 55.0F);
        region_path.lineTo(startPoint.x + 100.0F, startPoint.y + 55.0F);
        region_path.lineTo(startPoint.x - 100.0F, startPoint.y + 55.0F);
        region_path.close();

        Region region = new Region();

        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(region_path, backRegion);

        measureBaseBean.setTextRegion(region);

        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);

        measureBaseBean.setSelectRegions(selectRegion);


        layoutView(recourse);

        // The label bitmap is placed 50 pixels up and left of the scaled point. That offset is in
        // view pixels and does not change with mScale.
        canvas.drawBitmap(loadBitmapFromView(recourse), startPoint.x*mScale - 50, startPoint.y*mScale - 50, anglePaint);
    }

    /**
     * Scales the source to exactly w by h pixels with filtering. A 100 by 100 source with w 220
     * and h 110 gets scale factors of 2.2 and 1.1.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, float w, float h) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = w / width;
        float scaleHeight = h / height;
        matrix.postScale(scaleWidth,scaleHeight);//设置缩放比例

        // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return newBm;
    }

    /**
     * The tap region follows the four corners in picture units. The bitmap is drawn as an
     * axis-aligned rectangle from the top-left corner, with width taken from the top edge and
     * height from the left edge.
     */
    private void drawableImage(Canvas canvas, MeasureImageBean imgBean, PointF startPoint,Paint anglePaint) {
        isAudioBlue = false;
        Path path1 = new Path();
        path1.moveTo(imgBean.getStartTop().x, imgBean.getStartTop().y);
        path1.lineTo(imgBean.getEndTop().x, imgBean.getEndTop().y);
        path1.lineTo(imgBean.getEndBot().x, imgBean.getEndBot().y);
        path1.lineTo(imgBean.getStartBot().x, imgBean.getStartBot().y);
        path1.close();
        int w = (int) (imgBean.getEndTop().x - imgBean.getStartTop().x);
        int h = (int) (imgBean.getStartBot().y - imgBean.getStartTop().y);
        Region region = new Region();
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path1, backRegion);
        imgBean.setTextRegion(region);
        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);
        imgBean.setSelectRegions(selectRegion);
        // When a corner drag makes the width or height zero or negative, no bitmap or handles are
        // drawn, but the region above is still stored.
        if(w > 0 && h > 0) {
            // The bitmap is read from the stored resource id on every frame and then scaled to the
            // on-screen size.
            Bitmap bitmap = ImageUtils.getBitmap(imgBean.getImgAdd());
            canvas.drawBitmap(getNewBitmap(bitmap,w*mScale,h*mScale), imgBean.getStartTop().x*mScale, imgBean.getStartTop().y*mScale, anglePaint);
            if (imgBean.isEditable()) {
                // Handles sit on all four corners while the image is selected.
                drawCircleAndCross(canvas, imgBean.getStartTop(), circlePaint);
                drawCircleAndCross(canvas, imgBean.getStartBot(), circlePaint);
                drawCircleAndCross(canvas, imgBean.getEndTop(), circlePaint);
                drawCircleAndCross(canvas, imgBean.getEndBot(), circlePaint);
            }
        }
    }

    /**
     * Same layout as drawableImage, but the bitmap comes from a path that is either a web address
     * or a local file.
     */
    private void drawableIrreg(Canvas canvas, MeasureIrregBean imgBean, Paint anglePaint) {
        isAudioBlue = false;
        Path path1 = new Path();
        path1.moveTo(imgBean.getStartTop().x, imgBean.getStartTop().y);
        path1.lineTo(imgBean.getEndTop().x, imgBean.getEndTop().y);
        path1.lineTo(imgBean.getEndBot().x, imgBean.getEndBot().y);
        path1.lineTo(imgBean.getStartBot().x, imgBean.getStartBot().y);
        path1.close();

        int w = (int) (imgBean.getEndTop().x - imgBean.getStartTop().x);
        int h = (int) (imgBean.getStartBot().y - imgBean.getStartTop().y);
        Region region = new Region();
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path1, backRegion);
        imgBean.setTextRegion(region);
        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);
        imgBean.setSelectRegions(selectRegion);
        if(w > 0 && h > 0) {
            if(imgBean.getImgPath().startsWith("http://")){
                //网络地址
                Bitmap webBitmap = webBitmaps.get(imgBean.getImgPath());
                if (webBitmap != null) {
                    this.bitmap = webBitmap;
                    drawWebPhotoBitmap(w,h,canvas,imgBean);
                } else if (!webBitmaps.containsKey(imgBean.getImgPath())) {
                    webBitmaps.put(imgBean.getImgPath(), null);
                    requestWebPhotoBitmap(imgBean.getImgPath(),w,h,canvas,imgBean);
                }

            }else{
                //缓存地址
                Bitmap bitmap = ImageUtils.getBitmap(imgBean.getImgPath());
                canvas.drawBitmap(getNewBitmap(bitmap, w*mScale, h*mScale), imgBean.getStartTop().x*mScale, imgBean.getStartTop().y*mScale, anglePaint);
                if (imgBean.isEditable()) {
                    drawCircleAndCross(canvas, imgBean.getStartTop(), circlePaint);
                    drawCircleAndCross(canvas, imgBean.getStartBot(), circlePaint);
                    drawCircleAndCross(canvas, imgBean.getEndTop(), circlePaint);
                    drawCircleAndCross(canvas, imgBean.getEndBot(), circlePaint);
                }
            }
        }
    }
    /**
     * Draws this.bitmap scaled to the item's rectangle, plus corner handles while the item is
     * selected.
     */
    private void drawWebPhotoBitmap(int w,int h,Canvas canvas,MeasureIrregBean imgBean){
        Bitmap bitmap = this.bitmap;
        canvas.drawBitmap(getNewBitmap(bitmap, w*mScale, h*mScale), imgBean.getStartTop().x*mScale, imgBean.getStartTop().y*mScale, anglePaint);
        if (imgBean.isEditable()) {
            drawCircleAndCross(canvas, imgBean.getStartTop(), circlePaint);
            drawCircleAndCross(canvas, imgBean.getStartBot(), circlePaint);
            drawCircleAndCross(canvas, imgBean.getEndTop(), circlePaint);
            drawCircleAndCross(canvas, imgBean.getEndBot(), circlePaint);
        }
    }

    /**
     * The bitmap arrives asynchronously; the callback keeps it and asks for a redraw, which draws it.
     * Glide is asked for a 100 by 100 bitmap, which getNewBitmap then stretches to w by h times
     * mScale.
     */
    private void requestWebPhotoBitmap(String path,int w,int h,Canvas canvas,MeasureIrregBean imgBean){

        // The request is tied to this view, so Glide follows the lifecycle of the view's host.
        Glide.with(MeasureViewNoBoard.this)
                .asBitmap()
                .load(path)
                .placeholder(R.drawable.default_avatar)
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Storing the bitmap lets the next onDraw find it, and invalidate requests
                        // that frame.
                        webBitmaps.put(path, resource);
                        invalidate();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Removing the key rather than leaving null lets a later frame start the
                        // fetch again.
                        webBitmaps.remove(path);
                        return false;
                    }
                })
                .into(100,100);


    }

    /**
     * Type 1 closes through a fourth point; any other type closes after three points. The tap
     * region follows the same outline in picture units.
     */
    private void drawablePolygon(Canvas canvas, MeasurePolygonBean polygonBean) {
        isAudioBlue = false;
        Path path1 = new Path();
        path1.moveTo(polygonBean.getPointF1().x, polygonBean.getPointF1().y);
        path1.lineTo(polygonBean.getPointF2().x, polygonBean.getPointF2().y);
        path1.lineTo(polygonBean.getPointF3().x, polygonBean.getPointF3().y);
        if (polygonBean.getPolygonType() == 1){
            path1.lineTo(polygonBean.getPointF4().x, polygonBean.getPointF4().y);
        }
        path1.close();
        Region region = new Region();
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path1, backRegion);
        polygonBean.setTextRegion(region);
        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);
        polygonBean.setSelectRegions(selectRegion);
        // The edges use linePaint as the last line draw left it; this method sets neither its
        // color nor its width.
        canvas.drawLine(polygonBean.getPointF1().x*mScale, polygonBean.getPointF1().y*mScale, polygonBean.getPointF2().x*mScale, polygonBean.getPointF2().y*mScale, linePaint);
        canvas.drawLine(polygonBean.getPointF2().x*mScale, polygonBean.getPointF2().y*mScale, polygonBean.getPointF3().x*mScale, polygonBean.getPointF3().y*mScale, linePaint);
        // Type 0 closes the triangle from point 3 back to point 1, type 1 goes from point 3 to
        // point 4 and back to point 1, and any other type leaves the outline open.
        if (polygonBean.getPolygonType() == 0) {
            canvas.drawLine(polygonBean.getPointF3().x * mScale, polygonBean.getPointF3().y * mScale, polygonBean.getPointF1().x * mScale, polygonBean.getPointF1().y * mScale, linePaint);
        }else if (polygonBean.getPolygonType() == 1){
            canvas.drawLine(polygonBean.getPointF3().x*mScale, polygonBean.getPointF3().y*mScale, polygonBean.getPointF4().x*mScale, polygonBean.getPointF4().y*mScale, linePaint);
            canvas.drawLine(polygonBean.getPointF4().x*mScale, polygonBean.getPointF4().y*mScale, polygonBean.getPointF1().x*mScale, polygonBean.getPointF1().y*mScale, linePaint);

        }
        if (polygonBean.isEditable()){
            drawCircleAndCross(canvas, polygonBean.getPointF1(), circlePaint);
            drawCircleAndCross(canvas, polygonBean.getPointF2(), circlePaint);
            drawCircleAndCross(canvas, polygonBean.getPointF3(), circlePaint);
            if (polygonBean.getPolygonType() == 1) {
                drawCircleAndCross(canvas, polygonBean.getPointF4(), circlePaint);
            }
        }
    }

    /**
     * Like drawableVoice1, but the tap region is a 110-unit square and the bitmap is decoded from
     * a drawable resource on each call.
     */
    private void drawableVoice(Canvas canvas, MeasureVoiceBean measureBaseBean, PointF startPoint, Paint anglePaint,
                               int recourse) {

        Path region_path = new Path();

        region_path.moveTo(startPoint.x - 55.0F, startPoint.y - 55.0F);
        region_path.lineTo(startPoint.x + 55.0F, startPoint.y - 55.0F);
        region_path.lineTo(startPoint.x + 55.0F, startPoint.y + 55.0F);
        region_path.lineTo(startPoint.x - 55.0F, startPoint.y + 55.0F);
        region_path.close();

        Region region = new Region();

        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(region_path, backRegion);

        measureBaseBean.setTextRegion(region);

        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);

        measureBaseBean.setSelectRegions(selectRegion);
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), recourse), startPoint.x
                        * mScale - 50, startPoint.y * mScale - 50, anglePaint);
    }

    /**
     * Draws only a fast item that is not selected and not in state 203. In 201 it shows the
     * rectangle and a cross at the start; in 202 it also adds a cross at the corner below the end;
     * in 204 it shows the rectangle alone.
     */
    private void drawMeasureFastLine(Canvas canvas, MeasureFastBean fastBean) {
        if (!fastBean.isEditable() && fastBean.getState() != 203) {
            if (fastBean.getState() == 201) {
                // 起点画十字
                drawFastLine(canvas, fastBean);
                drawStartPointCross(canvas, fastBean.getStartPoint(), crossPaint);
            } else if (fastBean.getState() == 202) {
                // The corner opposite the start takes x from the end and y from the guide end.
                PointF endCrossPoint = new PointF(fastBean.getEndPoint().x, fastBean.getGuidePoint2End().y);
                // 起点、终点画十字
                drawFastLine(canvas, fastBean);
                drawStartPointCross(canvas, fastBean.getStartPoint(), crossPaint);
                drawEndPointCross(canvas, endCrossPoint, crossPaint);
            } else if (fastBean.getState() == 204) {
                // 正常态，显示线
                drawFastLine(canvas, fastBean);
            }
        }
    }

    /**
     * Draws the four sides of an axis-aligned rectangle. The end shares the start's y, the guide
     * end shares the start's x, and the corner (end.x, guideEnd.y) closes it. For start (0,0), end
     * (100,0) and guide end (0,50), the corner is (100,50).
     */
    private void drawFastLine(Canvas canvas, MeasureFastBean fastBean) {
        PointF startPoint = fastBean.getStartPoint();
        PointF endPoint = fastBean.getEndPoint();
        PointF guideStart = fastBean.getStartPoint();
        PointF guideEnd = fastBean.getGuidePoint2End();
        PointF cornerPoint = new PointF(fastBean.getEndPoint().x, fastBean.getGuidePoint2End().y);
        drawRealLine(canvas, startPoint, endPoint, linePaint, fastBean.getColor(), false);
        drawRealLine(canvas, guideStart, guideEnd, linePaint, fastBean.getColor(), false);
        drawRealLine(canvas, endPoint, cornerPoint, linePaint, fastBean.getColor(), false);
        drawRealLine(canvas, guideEnd, cornerPoint, linePaint, fastBean.getColor(), false);
    }

    /**
     * A selected chai mark in 301 or 302 is drawn boxed with a drag handle; an unselected one in
     * 302 or 303 is drawn as text inside a red circle. Other states draw nothing. The text is red
     * in every case.
     */
    private void drawMeasureChaiText(Canvas canvas, MeasureChaiText textBean) {
        if (textBean.isEditable()) {  // 修改状态

            if (textBean.getState() == 302) {
                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, textBean, textPaint);

            } else if (textBean.getState() == 301) {

                textPaint.setColor(Color.RED);
                drawMeasureTextValueWithChai(canvas, textBean, textPaint);

            } else {
                textBean.getState();
            }
        } else {    // 非修改状态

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
     * Draws a chai mark from its stored corners: box, character sized to 1.5 times the box
     * half-width, a guide line above it, and two handles. The handles sit at the guide tip and the
     * bottom-right corner, and both are stored as move points.
     */
    private void drawMeasureTextValueWithMove(Canvas canvas, MeasureChaiText textBean, Paint textPaint) {

        PointF middlePoint = textBean.getMiddlePoint();
        PointF topLeftPoint = textBean.getLeftTopPoint();
        PointF BottomLeftPoint = textBean.getLeftBottomPoint();
        PointF topRightPoint = textBean.getRightTopPoint();
        PointF BottomRightPoint = textBean.getRightBottomPoint();

        PointF centerPoint = new PointF((topLeftPoint.x + BottomRightPoint.x) / 2,
                (topLeftPoint.y + BottomRightPoint.y) / 2);
        RectF rectF = new RectF(
                topLeftPoint.x * mScale,
                topLeftPoint.y * mScale,
                BottomRightPoint.x * mScale,
                BottomRightPoint.y * mScale);

        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outerFramePaint);
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

        Path path1 = new Path();
        path1.moveTo(topLeftPoint.x, topLeftPoint.y);
        path1.lineTo(topRightPoint.x, topRightPoint.y);
        path1.lineTo(BottomRightPoint.x, BottomRightPoint.y);
        path1.lineTo(BottomLeftPoint.x, BottomLeftPoint.y);
        path1.close();

        Region region = new Region();
        Region backRegion = new Region(new Rect(0,0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(path1, backRegion);
        textBean.setTextRegion(region);

        List<Region> selectRegion = new ArrayList<>();
        selectRegion.add(region);
        textBean.setSelectRegions(selectRegion);

        // Ratio of the box half-width to the distance from the left edge to the middle point. It
        // scales the guide length and equals 1 when the middle point is the box centre.
        float raio = (centerPoint.x - topLeftPoint.x) / (middlePoint.x - topLeftPoint.x);
        textPaint.setTextSize((float) ((centerPoint.x - topLeftPoint.x) * 1.5 * mScale));
        // The baseline is half the box height below the centre.
        canvas.drawText("拆", centerPoint.x * mScale, (centerPoint.y + (centerPoint.y - topLeftPoint.y)) * mScale, textPaint);
        canvas.drawLine(centerPoint.x * mScale, topLeftPoint.y * mScale, centerPoint.x * mScale, (topLeftPoint.y - MEASURE_TEXT_GUIDE_LENGTH * raio) * mScale, outerFramePaint);

        PointF topCrossPoint = new PointF(centerPoint.x, topLeftPoint.y - MEASURE_TEXT_GUIDE_LENGTH * raio);

        textBean.setMovePoint(topCrossPoint);
        drawTextCircleAndCross(canvas, topCrossPoint, circlePaint);
        drawTextCrossLine(canvas, topCrossPoint, circlePaint);
        PointF bottomRightPoint = new PointF(BottomRightPoint.x, BottomRightPoint.y);
        textBean.setMovePointNew(bottomRightPoint);
        drawTextCircleAndCross(canvas, bottomRightPoint, circlePaint);
        drawTextCrossLine(canvas, bottomRightPoint, circlePaint);

        chaiPaint.setStrokeWidth(3 * mScale);
        canvas.drawCircle(centerPoint.x * mScale, centerPoint.y * mScale, (centerPoint.x - topLeftPoint.x) * mScale, chaiPaint);
    }

    /**
     * 绘制文本测量标记
     */
    private void drawMeasureText(Canvas canvas, MeasureText textBean) {
        // A selected text in 301 or 302 is drawn in mEditColor with its box and move data. An
        // unselected text in 302 or 303 is drawn in its own color without a box. Other states draw
        // nothing.
        if (textBean.isEditable()) {
            if (textBean.getState() == 302) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, textBean, textPaint);

            } else if (textBean.getState() == 301) {
                textPaint.setColor(mEditColor);
                drawMeasureTextValueWithGuide(canvas, textBean, textPaint);

            }
        } else {
            if (textBean.getState() == 302) {
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas, textBean, textPaint);
            } else if (textBean.getState() == 303) {
                textPaint.setColor(textBean.getColor());
                drawMeasureTextValue(canvas, textBean, textPaint);
            }
        }
    }

    /**
     * 绘制文本测量的方框
     */
    private void drawMeasureTextValueWithGuide(Canvas canvas, MeasureText textBean, TextPaint paint) {
        String measureText = textBean.getMeasureText();
        // Empty text draws nothing and keeps the previous regions, so a new text has no tap region
        // until its content is set.
        if (TextUtils.isEmpty(measureText)) {
            return;
        }
        //计算文字的宽高
        Rect rect = new Rect();
        // Measuring uses three times the font size, the same factor the drawn text uses before
        // mScale.
        valuePaint.setTextSize(textBean.getFont_size() * 3);
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        // The box height starts at 1.4 times the glyph bounds height.
        float textHeight = (float) (rect.height() * 1.4);
        float textWidth = rect.width();
        //换行
        if (textWidth > 700) {
            textHeight = (textWidth / 740 + 1) * textHeight - 40;
            textWidth = 700;
        }
        // The box is 40 units wider and taller than the text. Halving the int sizes rounds down.
        int rectW = (int) (textWidth + 40);
        int rectH = (int) (textHeight + 40);
        PointF drawPoint = textBean.getMiddlePoint();
        //左上角坐标
        PointF p1 = new PointF(drawPoint.x - rectW / 2, drawPoint.y - rectH / 2);
        //左下角
        PointF p2 = new PointF(drawPoint.x - rectW / 2, drawPoint.y + rectH / 2);
        //右上角
        PointF p3 = new PointF(drawPoint.x + rectW / 2, drawPoint.y - rectH / 2);
        //右下角
        PointF p4 = new PointF(drawPoint.x + rectW / 2, drawPoint.y + rectH / 2);

        //保存四个点坐标
        textBean.setLeftTopPoint(p1);
        // The corners are stored on the bean; the box is drawn from p1 and p4, and the tap region
        // is built from all four.
        textBean.setLeftBottomPoint(p2);
        textBean.setRightBottomPoint(p4);
        textBean.setRightTopPoint(p3);
        //绘制描边
        RectF rectF = new RectF(p1.x * mScale, p1.y * mScale, p4.x * mScale, p4.y * mScale);
        // The outline is drawn first, then the semi-transparent fill over it.
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outerFramePaint);
        // 绘制内侧填充色
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

        //存储测量文本区域 ,用于判断点击区域
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        Region region = new Region();
        // The region is in picture units and clipped to the picture, so getEditState can test it
        // against unscaled points.
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        //保存区域
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);
        //绘制文字
        paint.setTextSize((int) (textBean.getFont_size() * mScale * 3));
        paint.setTypeface(textBean.getFontType());

        // Wrapping at 700 times mScale matches the 700-unit width cap used for the box.
        StaticLayout textLayout = new StaticLayout(measureText, paint, (int) (700 * mScale), Layout.Alignment.ALIGN_NORMAL, 1.0F,
                0.0F, true);
        canvas.save();
        // The layout's top sits 10 units above the top of the computed text height, measured from
        // the middle point.
        canvas.translate(drawPoint.x * mScale, (drawPoint.y - textHeight / 2 - 10) * mScale);
        textLayout.draw(canvas);
        canvas.restore();

        //保存文字的中心坐标
        textBean.setMovePoint(new PointF(drawPoint.x, drawPoint.y));
        //记录半径
        textBean.setMovex((int) (textWidth / 2));
        //记录半径
        textBean.setMovey((int) (textHeight / 2));

        // In mouse mode, every frame that draws selected text sets IS_CHANGE_MOUSE and posts
        // MARK_CHANGE_MOUSE_FALSE. drawMeasureTextValue and deleteLine clear the flag and post the
        // TRUE event.
        if (isMouse) {

            SPUtils.getInstance().put("IS_CHANGE_MOUSE", true);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_FALSE", false));
        }

    }

    /**
     * 绘制文本测量的方框及导引线
     */
    private void drawMeasureTextValueWithChai(Canvas canvas, MeasureChaiText textBean, TextPaint paint) {
        //计算文字的宽高
        String measureText = "拆";
        // Always measures the fixed character at 1.4 times drawTextSize, so the box size never
        // depends on the bean's own content.
        Rect rect = new Rect();
        valuePaint.setTextSize((int) (drawTextSize * 1.4));
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        float textHeight = rect.height();
        float textWidth = rect.width();
        int rectW = (int) (textWidth + 40);
        int rectH = (int) (textHeight + 40);
        PointF drawPoint = textBean.getMiddlePoint();
        //左上角坐标
        PointF p1 = new PointF(drawPoint.x - rectW / 2, drawPoint.y - rectH / 2);
        //左下角
        PointF p2 = new PointF(drawPoint.x - rectW / 2, drawPoint.y + rectH / 2);
        //右上角
        PointF p3 = new PointF(drawPoint.x + rectW / 2, drawPoint.y - rectH / 2);
        //右下角
        PointF p4 = new PointF(drawPoint.x + rectW / 2, drawPoint.y + rectH / 2);

        //保存四个点坐标
        textBean.setLeftTopPoint(p1);
        textBean.setLeftBottomPoint(p2);
        textBean.setRightBottomPoint(p4);
        textBean.setRightTopPoint(p3);
        //绘制描边
        RectF rectF = new RectF(p1.x * mScale, p1.y * mScale, p4.x * mScale, p4.y * mScale);
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, outerFramePaint);
        // 绘制内侧填充色
        canvas.drawRoundRect(rectF, 10 * mScale, 10 * mScale, solidPaint);

        //存储测量文本区域 ,用于判断点击区域
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        //保存区域
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);
        //绘制文字
        paint.setTextSize((int) (drawTextSize * mScale * 1.4));
        StaticLayout textLayout = new StaticLayout(measureText, paint, (int) (700 * mScale), Layout.Alignment.ALIGN_NORMAL, 1.0F,
                0.0F, true);
        canvas.save();
        canvas.translate(drawPoint.x * mScale, (drawPoint.y - textHeight / 2 - 10) * mScale);
        textLayout.draw(canvas);
        canvas.restore();
        // The guide line rises MEASURE_TEXT_GUIDE_LENGTH units above the box top from its centre.
        canvas.drawLine(drawPoint.x * mScale, p1.y * mScale, drawPoint.x * mScale, (p1.y - MEASURE_TEXT_GUIDE_LENGTH) * mScale, outerFramePaint);
        //画点与线
        PointF moveDrawPoint = new PointF(drawPoint.x, p1.y - MEASURE_TEXT_GUIDE_LENGTH);
        // The guide tip becomes the move point. getEditState tests a circle around it to start a
        // drag of the mark.
        textBean.setMovePoint(moveDrawPoint);
        drawTextCircleAndCross(canvas, moveDrawPoint, circlePaint);
        drawTextCrossLine(canvas, moveDrawPoint, circlePaint);
    }


    /**
     * 绘制文本测量的文字
     */
    private void drawMeasureTextValue(Canvas canvas, MeasureText textBean, TextPaint paint) {
        // Stores the same corners and tap region as the boxed draw but draws only the text, so an
        // unselected text can still be tapped inside its invisible box.
        String measureText = textBean.getMeasureText();
        if (TextUtils.isEmpty(measureText)) {
            return;
        }
        //计算文字的宽高
        Rect rect = new Rect();
        valuePaint.setTextSize(textBean.getFont_size() * 3);
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);

        float textHeight = (float) (rect.height() * 1.4);
        float textWidth = rect.width();
        //换行
        if (textWidth > 700) {
            textHeight = (textWidth / 740 + 1) * textHeight - 40;
            textWidth = 700;
        }
        int rectW = (int) (textWidth + 40);
        int rectH = (int) (textHeight + 40);
        PointF drawPoint = textBean.getMiddlePoint();
        //左上角坐标
        PointF p1 = new PointF(drawPoint.x - rectW / 2, drawPoint.y - rectH / 2);
        //左下角
        PointF p2 = new PointF(drawPoint.x - rectW / 2, drawPoint.y + rectH / 2);
        //右上角
        PointF p3 = new PointF(drawPoint.x + rectW / 2, drawPoint.y - rectH / 2);
        //右下角
        PointF p4 = new PointF(drawPoint.x + rectW / 2, drawPoint.y + rectH / 2);

        //保存四个点坐标
        textBean.setLeftTopPoint(p1);
        textBean.setLeftBottomPoint(p2);
        textBean.setRightBottomPoint(p4);
        textBean.setRightTopPoint(p3);

        //存储测量文本区域 ,用于判断点击区域
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        //保存区域
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);
        //绘制文字
        paint.setTextSize((int) (textBean.getFont_size() * mScale * 3));
        paint.setTypeface(textBean.getFontType());
        StaticLayout textLayout = new StaticLayout(measureText, paint, (int) (700 * mScale), Layout.Alignment.ALIGN_NORMAL, 1.0F,
                0.0F, true);
        canvas.save();
        canvas.translate(drawPoint.x * mScale, (drawPoint.y - textHeight / 2 - 10) * mScale);
        textLayout.draw(canvas);
        canvas.restore();

        // Clears the flag set while the text was selected and posts the TRUE event. Checking the
        // preference first means the event is posted once, not on every frame.
        if (SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false)) {

            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }

    }

    /**
     * @Description: 拆撇
     */
    private void drawMeasureChaiTextValue(Canvas canvas, MeasureChaiText textBean, TextPaint paint) {
        //计算文字的宽高
        String measureText = textBean.getMeasureText();

        // Draws an unselected chai mark: the bean's text inside a red circle, with the same tap
        // region as the boxed draw.
        if (TextUtils.isEmpty(measureText)) {
            return;
        }

        Rect rect = new Rect();
        valuePaint.setTextSize((int) (drawTextSize * 1.4));
        valuePaint.getTextBounds(measureText, 0, measureText.length(), rect);
        float textHeight = rect.height();
        float textWidth = rect.width();
        int rectW = (int) (textWidth + 40);
        int rectH = (int) (textHeight + 40);
        PointF drawPoint = textBean.getMiddlePoint();
        //左上角坐标
        PointF p1 = new PointF(drawPoint.x - rectW / 2, drawPoint.y - rectH / 2);
        //左下角
        PointF p2 = new PointF(drawPoint.x - rectW / 2, drawPoint.y + rectH / 2);
        //右上角
        PointF p3 = new PointF(drawPoint.x + rectW / 2, drawPoint.y - rectH / 2);
        //右下角
        PointF p4 = new PointF(drawPoint.x + rectW / 2, drawPoint.y + rectH / 2);

        //保存四个点坐标
        textBean.setLeftTopPoint(p1);
        textBean.setLeftBottomPoint(p2);
        textBean.setRightBottomPoint(p4);
        textBean.setRightTopPoint(p3);

        //存储测量文本区域 ,用于判断点击区域
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        //保存区域
        textBean.setTextRegion(region);
        List<Region> regions = new ArrayList<>();
        regions.add(region);
        textBean.setSelectRegions(regions);
        //绘制文字
        paint.setTextSize((int) (drawTextSize * mScale * 1.4));
        // The baseline sits half the text height below the middle point.
        canvas.drawText(measureText, drawPoint.x * mScale, (drawPoint.y + textHeight / 2) * mScale, paint);
        chaiPaint.setStrokeWidth(3.0f * mScale);
        // rectW / 2 is integer division before scaling, so a box 85 wide gives a radius of 42
        // times mScale.
        canvas.drawCircle(drawPoint.x * mScale, drawPoint.y * mScale, rectW / 2 * mScale, chaiPaint);

    }

    /**
     * 绘制测量角度
     */
    private void drawMeasureAngle(Canvas canvas, MeasureAngle angleBean) {

        // Every selected state (404, 401, 402, 403) draws alike: both arms, the arc, the value box
        // and handles on all three points. An unselected angle in 404 or 406 draws arms, dots and
        // arc in its own color. The arc is skipped below API 21, which the four-float drawArc
        // overload requires.
        if (angleBean.isEditable()) {
            if (angleBean.getState() == 404) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }

                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            } else if (angleBean.getState() == 401) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }

                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            } else if (angleBean.getState() == 402) {

                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }

                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);
            } else if (angleBean.getState() == 403) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(mEditColor);
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(mEditColor);
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
                //画删除按钮
                drawAngleCircleAndCross(canvas, angleBean, circlePaint);

            }
        } else {
            if (angleBean.getState() == 404) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(angleBean.getColor());
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                angleCircleUnEditPaint.setColor(angleBean.getColor());
                //画三点
                drawAnglePoint(canvas, basePoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, startPoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, endPoint, angleCircleUnEditPaint);
                //画弧
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(angleBean.getColor());
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
            } else if (angleBean.getState() == 406) {
                PointF endPoint = angleBean.getEndPoint();
                PointF startPoint = angleBean.getStartPoint();
                PointF basePoint = angleBean.getBasePoint();
                anglePaint.setColor(angleBean.getColor());
                drawAngleLine(canvas, basePoint, startPoint, endPoint, anglePaint);
                angleCircleUnEditPaint.setColor(angleBean.getColor());
                //画三点
                drawAnglePoint(canvas, basePoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, startPoint, angleCircleUnEditPaint);
                drawAnglePoint(canvas, endPoint, angleCircleUnEditPaint);
                //画弧
                if (Build.VERSION.SDK_INT >= 21) {
                    drawAngleARC(canvas, basePoint, startPoint, endPoint, anglePaint);
                }
                valuePaint.setColor(angleBean.getColor());
                drawAngleTextValue(canvas, startPoint, endPoint, angleBean, outerFramePaint, solidPaint);
            }
        }
    }

    /**
     * Dot radius is anglePointRadius (10) times mScale.
     */
    private void drawAnglePoint(Canvas canvas, PointF point, Paint paint) {
        canvas.drawCircle(point.x * mScale, point.y * mScale, anglePointRadius * mScale, paint);
    }

    /**
     * Places the value box 150 units from the vertex, between the arms. It takes the points 150
     * along each arm, sums their offsets from the vertex into pointFEnd, then goes 150 from the
     * vertex toward that sum, or away from it when the sweep lies between -180 and 0. Vertex (0,0)
     * with arms toward (0,-200) and (200,0) gives (0,-150) and (150,0), a sum of (150,-150), and a
     * box bottom-centre near (106,-106).
     */
    private void drawAngleTextValue(Canvas canvas, PointF okStart, PointF okEnd, MeasureAngle angleBean, Paint outerFramePaint, Paint solidPaint) {
        PointF basePoint = angleBean.getBasePoint();
        float reL = 150;
        PointF startPointF = getPointByTwoPoints(angleBean.getBasePoint(), okStart, reL);
        PointF endPointF = getPointByTwoPoints(angleBean.getBasePoint(), okEnd, reL);
        // getPointByTwoPoints returns null when an arm has zero length, and then nothing is drawn
        // or stored for the box.
        if (startPointF == null || endPointF == null) {
            return;
        }
        /*以basePoint为原点*/
        PointF pointFEnd = new PointF(endPointF.x - basePoint.x + startPointF.x, startPointF.y - basePoint.y + endPointF.y);
        /*计算角度*/
        double angleStart = calcuateAngle(basePoint, okStart);
        double angleEnd = calcuateAngle(basePoint, okEnd);
        // calcuateAngle gives 0 for an arm pointing along +x; treating it as 360 keeps the sweep
        // from start to end positive for such an arm.
        if (angleEnd == 0) {
            angleEnd = 360;
        }
        float angleSweep = (float) (angleEnd - angleStart);
        PointF middlePoint;
        if (angleSweep > -180 && angleSweep < 0) {
            middlePoint = getPointByTwoPoints(basePoint, pointFEnd, -reL);
        } else {
            middlePoint = getPointByTwoPoints(basePoint, pointFEnd, reL);
        }
        angleBean.setMiddlePoint(middlePoint);
        if (startPointF != null && endPointF != null) {
            String angleValue = angleBean.getMeasureValue();
            if (TextUtils.isEmpty(angleValue)) {
                angleValue = "";
            } else {
                angleValue = angleValue + "°";
            }

            Rect textRect = new Rect();
            valuePaint.setTextSize(drawTextSize);
            valuePaint.getTextBounds(angleValue, 0, angleValue.length(), textRect);
            float textHeight = textRect.height();
            float textWidth = textRect.width();

            // A non-empty box is the text width plus 50 wide and the text height plus 65 tall; an
            // empty value gives 180 by 90. The box's bottom edge sits on middlePoint.
            float inner = 25;
            if (TextUtils.isEmpty(angleValue)) {
                ANGLE_RECT_WIDTH = 180;
                ANGLE_RECT_HEIGHT = 90;
            } else {
                ANGLE_RECT_WIDTH = (int) (textWidth + 2 * inner);
                ANGLE_RECT_HEIGHT = (int) (textHeight + 65);
            }

            RectF rect = new RectF((middlePoint.x - ANGLE_RECT_WIDTH / 2) * mScale, (middlePoint.y - ANGLE_RECT_HEIGHT) * mScale, (middlePoint.x + ANGLE_RECT_WIDTH / 2) * mScale, (middlePoint.y) * mScale);
            canvas.drawRoundRect(rect, 10 * mScale, 10 * mScale, outerFramePaint);
            canvas.drawRoundRect(rect, 10 * mScale, 10 * mScale, solidPaint);
            Path path = new Path();
            path.moveTo(middlePoint.x - ANGLE_RECT_WIDTH / 2, middlePoint.y - ANGLE_RECT_HEIGHT);
            path.lineTo(middlePoint.x + ANGLE_RECT_WIDTH / 2, middlePoint.y - ANGLE_RECT_HEIGHT);
            path.lineTo(middlePoint.x + ANGLE_RECT_WIDTH / 2, middlePoint.y);
            path.lineTo(middlePoint.x - ANGLE_RECT_WIDTH / 2, middlePoint.y);
            path.close();
            // The box is stored as both the text region and the only select region. getEditState
            // reads the select region to return 405.
            Region reg4 = new Region();
            // 构造一个区域对象
            Region rgn = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
            reg4.setPath(path, rgn);// 设置一个不规则区域
            angleBean.setTextRegion(reg4);

            List<Region> regionList = new ArrayList<>();
            regionList.add(reg4);
            angleBean.setSelectRegions(regionList);
            valuePaint.setTextSize(drawTextSize * mScale);
            // The label is centred in the box, its baseline half the text height below the box's
            // vertical middle.
            canvas.drawText(angleValue, (middlePoint.x) * mScale, (middlePoint.y - ANGLE_RECT_HEIGHT / 2 + textHeight / 2) * mScale, valuePaint);

        } else {
            ToastUtils.showLong("绘制出错");
        }

    }


    /**
     * Returns the point at distance reL from the first point toward the second; a negative reL
     * goes the other way. It returns null when the two points coincide. On a sloped line it steps
     * reL times cos(atan(slope)) in x and reads y from the line, so the step along the line is
     * reL: from (0,0) toward (3,4) with reL 5 it returns (3,4).
     */
    private PointF getPointByTwoPoints(PointF pointFstart, PointF pointFEnd, float reL) {
        if (pointFstart.x == pointFEnd.x) {
            if (pointFstart.y > pointFEnd.y) {
                return new PointF(pointFstart.x, pointFstart.y - reL);
            } else if (pointFstart.y < pointFEnd.y) {
                return new PointF(pointFstart.x, pointFstart.y + reL);
            }
        } else if (pointFstart.y == pointFEnd.y) {
            if (pointFstart.x > pointFEnd.x) {
                return new PointF(pointFstart.x - reL, pointFstart.y);
            } else if (pointFstart.x < pointFEnd.x) {
                return new PointF(pointFstart.x + reL, pointFstart.y);
            }
        } else {
            float ratio = getRatio(pointFstart.x, pointFstart.y, pointFEnd.x, pointFEnd.y);
            float offset = getOffset(ratio, pointFstart.x, pointFstart.y);
            double tan = (pointFEnd.y - pointFstart.y) / (pointFEnd.x - pointFstart.x);
            double rad = Math.atan(tan);
            float x;
            if (pointFstart.x > pointFEnd.x) {
                x = (float) (pointFstart.x - reL * Math.cos(rad));
                return new PointF(x, ratio * x + offset);
            } else if (pointFstart.x < pointFEnd.x) {
                x = (float) (pointFstart.x + reL * Math.cos(rad));
                return new PointF(x, ratio * x + offset);
            }

        }
        return null;
    }

    /**
     * The sweep runs from the start arm's angle to the end arm's, wrapped into 0 to 360, so the
     * arc goes clockwise on screen from start to end. The radius is one sixth of the shorter arm,
     * floored at one sixth of angleMinLength (100). Arms of 200 and 300 give a radius of about
     * 33.3.
     */
    private void drawAngleARC(Canvas canvas, PointF basePoint, PointF okStart, PointF okEnd, Paint outerFramePaint) {
        double angleStart = calcuateAngle(basePoint, okStart);
        double angleEnd = calcuateAngle(basePoint, okEnd);
        if (angleEnd == 0) {
            angleEnd = 360;
        }
        float angleSweep = (float) (angleEnd - angleStart);
        if (angleSweep < 0) {
            angleSweep = angleSweep + 360;
        }
        float startRadius = getDistanceBetween(basePoint, okStart);

        float endRadius = getDistanceBetween(basePoint, okEnd);
        // 取两边中较短的一边作为半径
        if (!(startRadius < endRadius)) {
            startRadius = endRadius;
        }
        if (startRadius < angleMinLength) {
            startRadius = angleMinLength;
        }
        // Subtracting 360 from the start angle names the same direction for drawArc.
        canvas.drawArc((basePoint.x - angleRatioLength * startRadius) * mScale, (basePoint.y - angleRatioLength * startRadius) * mScale, (basePoint.x + angleRatioLength * startRadius) * mScale, (basePoint.y + angleRatioLength * startRadius) * mScale, (float) (angleStart - 360.0), angleSweep, false, outerFramePaint);
    }

    /**
     * Returns the direction from origin to end in degrees, from 0 up to 360, clockwise on screen
     * from +x because y grows downward. It takes acos of the normalised dot product with (10,0)
     * and uses 360 minus that when the cross product is positive, which means the point lies above
     * the origin. (0,-5) gives 270 and (0,5) gives 90.
     */
    private double calcuateAngle(PointF originPoint, PointF endPoint) {
        PointF point = new PointF(endPoint.x - originPoint.x, endPoint.y - originPoint.y);
        // Returns 0 whenever dy is 0, or 180 when dx is negative. This also covers coincident
        // points, where borderLen would be 0.
        if (point.y == 0) {
            return point.x < 0 ? 180 : 0;
        }
        PointF newPd = new PointF(10, 0);
        double borderLen = Math.sqrt(Math.pow(point.x, 2.0) + Math.pow(point.y, 2.0));
        double jiaodu = (point.x * newPd.x + point.y * newPd.y) / (borderLen * Math.sqrt(Math.pow(newPd.x, 2.0) + Math.pow(newPd.y, 2)));
        double rad = Math.acos(jiaodu);

        if ((point.x * newPd.y - newPd.x * point.y) > 0) {
            rad = 2 * Math.PI - rad;
        }
        double angle = Math.toDegrees(rad);
        return angle;
    }

    /*
    * 角度线绘制
    * */
    private void drawAngleLine(Canvas canvas, PointF basePoint, PointF okStart, PointF okEnd, Paint outerFramePaint) {
        // Both arms start at the vertex.
        canvas.drawLine(basePoint.x * mScale, basePoint.y * mScale, okStart.x * mScale, okStart.y * mScale, outerFramePaint);
        canvas.drawLine(basePoint.x * mScale, basePoint.y * mScale, okEnd.x * mScale, okEnd.y * mScale, outerFramePaint);
    }


    private void drawDraw(Canvas canvas, MeasureLineBean lineBean) {
        // Board-style draw for a line with no guide points: the line itself plus its selection
        // band.
        drawRealLineShowBoard(canvas, lineBean.getStartPoint(), lineBean.getEndPoint(), linePaint, lineBean.getColor(), false, lineBean);
    }

    /**
     * Draws by selected flag and state. Selected lines in 203, 206 and 207 get the dimension
     * guide, the value box unless board style, and end handles; 203 also shows the voice number.
     * Unselected lines draw the rubber-band line in 201, the guide in 202 and 204, the finished
     * look in 205, and a guide laid on the line itself in 208.
     */
    private void drawMeasureLine(Canvas canvas, MeasureLineBean lineBean) {
        if (lineBean.isEditable()) {
            if (lineBean.getState() == 203) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF okGuideEnd = lineBean.getGuidePoint2End();
                PointF okGuideStart = lineBean.getGuidPoint2Start();
                if (okGuideEnd != null && okGuideStart != null) {
                    drawGuide(canvas, okStart, okEnd, okGuideStart, okGuideEnd, linePaint, arrowPaint, lineBean.getColor());
                }
                // Board-style lines never show a value box, so their only tap regions come from
                // the board band.
                if (!lineBean.isShowBoard()) {
//                    线条文字
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }

                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
                // Lines with mark number 0 have no voice badge.
                if (lineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            } else if (lineBean.getState() == 206) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                }
                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
            } else if (lineBean.getState() == 207) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                }
                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);
            } else {
                lineBean.getState();
            }

        } else {
            if (lineBean.getState() == 203) {
                drawMeasureLineCircleAndCross(canvas, lineBean, circlePaint);

            } else if (lineBean.getState() == 201) {

                // The end is null until the mouse first moves or the second click lands.
                if (lineBean.getEndPoint() != null) {
                    drawLine(canvas, lineBean);
                }
                drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);

            } else if (lineBean.getState() == 202) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    if (lineBean.isShowBoard()) {
                        // Board-style 202 also writes IS_MOVEE to preferences on every frame.
                        SPUtils.getInstance().put("IS_MOVEE", true);
                        drawGuideShowBoard(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                        drawStartPointCross(canvas, lineBean.getStartPoint(), crossPaint);
                        drawEndPointCross(canvas, lineBean.getEndPoint(), crossPaint);
                    }

                } else {
                    // With no guide points yet, only a board-style band is drawn between start and
                    // end.
                    if (okStart != null && okEnd != null) {
                        drawDraw(canvas, lineBean);

                    }
                }
            } else if (lineBean.getState() == 204) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    if (lineBean.isShowBoard()) {
                        drawGuideShowBoard(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                    }

                }
                /*辅助线上的叉叉。*/
                drawCrossLine(canvas, lineBean.getStartPoint(), crossPaint);
                drawCrossLine(canvas, lineBean.getEndPoint(), crossPaint);
            } else if (lineBean.getState() == 205) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    if (lineBean.isShowBoard()) {
                        drawGuideShowBoard(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor(), lineBean);
                    } else {
                        drawGuide(canvas, okStart, okEnd, moveStart, movoEnd, linePaint, arrowPaint, lineBean.getColor());
                    }
                }
                if (!lineBean.isShowBoard()) {
                    drawText(canvas, lineBean, outerFramePaint, valuePaint);
                }
                if (lineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }
            } else if (lineBean.getState() == 208) {
                PointF okEnd = lineBean.getEndPoint();
                PointF okStart = lineBean.getStartPoint();
                PointF movoEnd = lineBean.getGuidePoint2End();
                PointF moveStart = lineBean.getGuidPoint2Start();
                if (movoEnd != null && moveStart != null) {
                    // State 208 passes the line's own ends as guide ends, so the arrows sit on the
                    // measured line instead of an offset guide.
                    drawGuide(canvas, okStart, okEnd, okStart, okEnd, linePaint, arrowPaint, lineBean.getColor());
                }
                drawText(canvas, lineBean, outerFramePaint, valuePaint);
                if (lineBean.getMarkVoiceNum() != 0) {
                    drawNumInMeasureLine(canvas, lineBean.getGuidPoint2Start(), lineBean.getGuidePoint2End(), lineBean.getMarkVoiceNum(), lineBean.isVoiceState());
                }

            }

        }
    }

    /**
     * Selected states 203, 206, 207 and 210 draw the arc through the three points, the chord, the
     * value box and three handles; 206 and 207 first move the top point onto the chord's bisector.
     * Unselected 203 draws a half circle on the chord. Unselected 205 and 211 draw the three-point
     * arc and, once value and H are set, the radius and height notes.
     */
    private void drawMeasureLineAndCircle(Canvas canvas, MeasureLineCircleBean lineCircleBean) {
        if (lineCircleBean.isEditable()) {

            if (lineCircleBean.getState() == 203) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                if (lineCircleBean.getStartPoint() != null && lineCircleBean.getEndPoint() != null) {
                    drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                    drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                    drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                    drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);

                }
            } else if (lineCircleBean.getState() == 206) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                PointF movoEnd = lineCircleBean.getGuidePoint2End();
                new PointF();
                // Moves the stored top point onto the chord's perpendicular bisector after an end
                // is dragged, so the top point stays centred over the chord.
                PointF t = getThirdNewPoint(okStart, okEnd, movoEnd);
                lineCircleBean.setGuidePoint2End(t);

                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() == 207) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                PointF movoEnd = lineCircleBean.getGuidePoint2End();
                new PointF();
                PointF t = getThirdNewPoint(okStart, okEnd, movoEnd);
                lineCircleBean.setGuidePoint2End(t);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            } else if (lineCircleBean.getState() != 208 && lineCircleBean.getState() == 210) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
                drawMeasureLineCircleAndCross(canvas, lineCircleBean, circlePaint);
            }

        } else {
            if (lineCircleBean.getState() == 203) {
                PointF okEnd = lineCircleBean.getEndPoint();
                drawRealLine(canvas, lineCircleBean.getStartPoint(), okEnd, linePaint, lineCircleBean.getColor(), false);
                drawCircleDefault(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);

            } else if (lineCircleBean.getState() == 211) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                String h = lineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(lineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(h)) {
                    drawHeight(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                }
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            } else if (lineCircleBean.getState() == 205) {
                PointF okEnd = lineCircleBean.getEndPoint();
                PointF okStart = lineCircleBean.getStartPoint();
                String h = lineCircleBean.getMeasureValueH();
                if (!TextUtils.isEmpty(lineCircleBean.getMeasureValue()) && !TextUtils.isEmpty(h)) {
                    drawHeight(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                }
                drawRealLine(canvas, okStart, okEnd, linePaint, lineCircleBean.getColor(), false);
                drawCircleMove(canvas, lineCircleBean, linePaint, lineCircleBean.getColor());
                drawTextCircleValue(canvas, lineCircleBean.getStartPoint(), lineCircleBean.getEndPoint(), lineCircleBean.getMeasureValue(), lineCircleBean, outerFramePaint, valuePaint);
            }
        }
    }

    /**
     * Draws a half circle on the chord, starting at the left (-180) and sweeping 180 degrees
     * clockwise through the top. The centre is the chord's x midpoint at the end point's y, and
     * the radius is the smaller distance to the two ends. Start (0,1) and end (400,0) give centre
     * (200,0) and radius 200.
     */
    private void drawCircleDefault(Canvas canvas, MeasureLineCircleBean bean, Paint paint, int circleColor) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleColor);
        PointF start = bean.getStartPoint();
        PointF end = bean.getEndPoint();
        PointF center = new PointF();
        float r;
        float ox = (end.x - start.x) / 2 + start.x;
        center.x = ox;
        center.y = end.y;
        float gr1 = getDistanceBetween(center, start);
        float gr2 = getDistanceBetween(center, end);
        r = gr1 < gr2 ? gr1 : gr2;
        canvas.drawArc((center.x - r) * mScale, (center.y - r) * mScale, (center.x + r) * mScale, (center.y + r) * mScale, -180, 180, false, paint);
    }
    /**
     * Draws the radius note on the chord shifted to the top point and the height note on a guide
     * from that shifted end down to the real end.
     */
    private void drawHeight(Canvas canvas, MeasureLineCircleBean bean, Paint paintOutLine, int circleColor) {
        String hvalue = bean.getMeasureValueH();
        String value = bean.getMeasureValue();
        String circleR = "";
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(hvalue)) {
            double v = Double.parseDouble(value);
            double h = Double.parseDouble(hvalue);
            // R = (v² + 4h²) / (8h) gives the radius from chord length v and height h, rounded to
            // a whole number. For v 400 and h 100: (160000 + 40000) / 800 = 250. Both values must
            // parse as numbers.
            circleR = new DecimalFormat("0").format((v * v + 4 * h * h) / (h * 8));
        }
        PointF end = bean.getEndPoint();
        PointF start = bean.getStartPoint();
        PointF center = getCenterPoint(start, end);
        PointF moveGuidePoint2End = bean.getGuidePoint2End();
        PointF gPoint1 = new PointF();
        PointF gPoint2 = new PointF();
        // gPoint1 and gPoint2 are the chord's ends moved by the offset from the chord centre to
        // the top point.
        gPoint1.x = start.x + moveGuidePoint2End.x - center.x;
        gPoint1.y = start.y + moveGuidePoint2End.y - center.y;
        gPoint2.x = end.x + moveGuidePoint2End.x - center.x;
        gPoint2.y = end.y + moveGuidePoint2End.y - center.y;
        drawTextCircleValue(canvas, gPoint1, gPoint2, "R=" + circleR, bean, outerFramePaint, valuePaint);

        drawGuide(canvas, gPoint2, end, gPoint2, end, paintOutLine, arrowPaint, bean.getColor());
        drawTextCircleValue(canvas, gPoint2, end, hvalue, bean, outerFramePaint, valuePaint);
    }

    /**
     * 1.端点得到第三点
     */
    private PointF getThirdNewPoint(PointF start, PointF end, PointF mGuidePoint2End) {
        // Slides the top point parallel to the chord until it meets the chord's perpendicular
        // bisector: b1 is the parallel line through the top point, b2 the bisector y = -x / k1 +
        // b2, and the result solves both. The chord must be neither horizontal nor vertical, since
        // both k1 and 1 / k1 are used.
        PointF result = new PointF();
        PointF gc = getCenterPoint(start, end);
        float k1 = (end.y - start.y) / (end.x - start.x);
        float b1 = mGuidePoint2End.y - mGuidePoint2End.x * k1;

        float b2 = gc.y + gc.x / k1;

        result.x = (b2 - b1) * k1 / (k1 * k1 + 1);
        result.y = (b2 * k1 * k1 + b1) / (k1 * k1 + 1);
        return result;
    }


    /**
     * Returns the midpoint of the two points. Each branch adds half the span to the smaller
     * coordinate, so all branches give the same result.
     */
    private PointF getCenterPoint(PointF start, PointF end) {
        PointF point = new PointF();
        float distanceX = Math.abs(start.x - end.x);
        float distanceY = Math.abs(start.y - end.y);
        if (end.x > start.x) {
            point.x = start.x + distanceX / 2;
            if (start.y > end.y) {
                point.y = end.y + distanceY / 2;
            } else {
                point.y = start.y + distanceY / 2;
            }
        } else {
            point.x = end.x + distanceX / 2;
            if (start.y > end.y) {
                point.y = end.y + distanceY / 2;
            } else {
                point.y = start.y + distanceY / 2;
            }
        }
        return point;
    }

    /**
     * Draws the arc through start, end and the top point. The centre is where the chord's
     * perpendicular bisector meets the bisector of start and top point. A vertical or horizontal
     * chord takes the centre from the top point's coordinate and half the chord length instead.
     */
    private void drawCircleMove(Canvas canvas, MeasureLineCircleBean bean, Paint paintOutLine, int circleColor) {
        paintOutLine.setStyle(Paint.Style.STROKE);
        paintOutLine.setColor(circleColor);
        PointF start = bean.getStartPoint();
        PointF end = bean.getEndPoint();

        PointF mGuidPoint2End = bean.getGuidePoint2End();

        int orientationY = 1;
        int orientationX = 1;
        PointF mCenterPoint = new PointF();
        PointF mCenterGuidePoint = new PointF();
        PointF cGuidePoint2End = new PointF();
        PointF guideCenter = getCenterPoint(start, end);
        PointF guideStart2End = getCenterPoint(start, mGuidPoint2End);


        float vShortLine = 0, vLongLine = 0;
        if (start.x == end.x) {
            vShortLine = (end.y - start.y) / 2;
            vLongLine = mGuidPoint2End.x - vShortLine;
            mCenterPoint.y = guideCenter.y;
            mCenterPoint.x = vLongLine;
        } else if (start.y == end.y) {
            vShortLine = (end.x - start.x) / 2;
            vLongLine = mGuidPoint2End.y + vShortLine;
            mCenterPoint.x = guideCenter.x;
            mCenterPoint.y = vLongLine;
        } else {
            // 圆心为两条中垂线的交点
            float rateS = (end.y - start.y) / (end.x - start.x);
            float b1 = guideCenter.y + guideCenter.x / rateS;
            float rateStart2End = (mGuidPoint2End.y - start.y) / (mGuidPoint2End.x - start.x);


            //由始点和引导点构造连线
            float bStart2End = guideStart2End.y + guideStart2End.x / rateStart2End;


            // x and y solve y = -x / rateS + b1 and y = -x / rateStart2End + bStart2End, the two
            // bisectors.
            mCenterPoint.x = (b1 - bStart2End) * rateS * rateStart2End / (rateStart2End - rateS);
            mCenterPoint.y = (bStart2End - b1) * rateS / (rateStart2End - rateS) + bStart2End;

            // orientationX is 1 when the line through the top point parallel to the chord, read at
            // the chord centre's x, lies below the centre (larger y), and 0 otherwise.
            // orientationY follows the chord's slope sign.
            float b0 = mGuidPoint2End.y - mGuidPoint2End.x * rateS;
            mCenterGuidePoint.y = guideCenter.x * rateS + b0;

            if (mCenterGuidePoint.y > guideCenter.y) {
                orientationX = 1;
            } else {
                orientationX = 0;
            }

            if (rateS > 0) {
                orientationY = 1;
            } else {
                orientationY = 0;
            }


        }

        // The radius is the distance from the centre to the start. The arc's angles are read with
        // calcuateAngle, clockwise from +x.
        double startAngle = calcuateAngle(mCenterPoint, start);
        double endAngle = calcuateAngle(mCenterPoint, end);

        float gr = getDistanceBetween(mCenterPoint, start);
        // When either end lies exactly at 0 degrees from the centre, a fixed upper half circle is
        // drawn instead of a computed sweep.
        if (startAngle == 0 || endAngle == 0) {
            canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, -180, 180, false, paintOutLine);
        } else {
            // The flag pairs pick the direction of the sweep: some run from the start angle
            // forward, others from the end angle, with the sweep wrapped into 0 to 360.
            if (orientationY == 0) {
                if (end.x > start.x) {
                    if (orientationX == 0) {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? drawAngle + 360 : drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
                    } else {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? (float) (startAngle - endAngle) : 360 - drawAngle;


                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (endAngle - 360), drawAngle, false, paintOutLine);
                    }
                } else {
                    if (orientationX == 0) {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? (float) (startAngle - endAngle) : 360 - drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (endAngle - 360), drawAngle, false, paintOutLine);

                    } else {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? drawAngle + 360 : drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
                    }
                }
            } else {
                if (end.x > start.x) {
                    if (orientationX == 0) {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? drawAngle + 360 : drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
                    } else {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? (float) (startAngle - endAngle) : 360 - drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (endAngle - 360), drawAngle, false, paintOutLine);

                    }
                } else {
                    if (orientationX == 0) {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? (float) (startAngle - endAngle) : 360 - drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (endAngle - 360), drawAngle, false, paintOutLine);

                    } else {
                        float drawAngle = (float) (endAngle - startAngle);
                        drawAngle = drawAngle < 0 ? drawAngle + 360 : drawAngle;
                        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
                    }
                }
            }


        }


    }

    /**
     * Draws an arc on the circle centred at the chord midpoint, with the smaller end distance as
     * radius, from the start's angle to the end's, wrapped into 0 to 360.
     */
    private void drawCircle(Canvas canvas, MeasureLineCircleBean bean, Paint paintOutLine, int circleColor) {
        paintOutLine.setStyle(Paint.Style.STROKE);
        paintOutLine.setColor(circleColor);
        PointF start = bean.getStartPoint();
        PointF end = bean.getEndPoint();
        PointF mCenterPoint = new PointF();
        float distanceX = Math.abs(start.x - end.x);
        float distanceY = Math.abs(start.y - end.y);

        if (end.x > start.x) {
            mCenterPoint.x = start.x + distanceX / 2;
            if (start.y > end.y) {
                mCenterPoint.y = end.y + distanceY / 2;
            } else {
                mCenterPoint.y = start.y + distanceY / 2;
            }
        } else {
            mCenterPoint.x = end.x + distanceX / 2;
            if (start.y > end.y) {
                mCenterPoint.y = end.y + distanceY / 2;
            } else {
                mCenterPoint.y = start.y + distanceY / 2;
            }
        }

        double startAngle = calcuateAngle(mCenterPoint, start);
        double endAngle = calcuateAngle(mCenterPoint, end);
        if (endAngle == 0) {
            endAngle = 360;
        }
        float drawAngle = (float) (endAngle - startAngle);
        float gr1 = getDistanceBetween(mCenterPoint, start);
        float gr2 = getDistanceBetween(mCenterPoint, end);
        float gr = gr1 < gr2 ? gr1 : gr2;
        drawAngle = drawAngle < 0 ? 360 + drawAngle : drawAngle;
        canvas.drawArc((mCenterPoint.x - gr) * mScale, (mCenterPoint.y - gr) * mScale, (mCenterPoint.x + gr) * mScale, (mCenterPoint.y + gr) * mScale, (float) (startAngle - 360), drawAngle, false, paintOutLine);
    }

    /**
     * Draws the voice number in a white disc at the guide midpoint. Voice-state lines use four
     * times the text size and a radius of 96 instead of 24. Nothing is drawn without both guide
     * points.
     */
    private void drawNumInMeasureLine(Canvas canvas, PointF startPoint, PointF endPoint, int num, boolean circle) {
        if (startPoint == null || endPoint == null) {
            return;
        }
        String text = String.valueOf(num);
        Paint boundPaint = new Paint();
        Rect bound = new Rect();
        PointF textPoint = new PointF((startPoint.x + endPoint.x) / 2, (startPoint.y + endPoint.y) / 2);
        voiceScaleCircle = circle ? 4 : 1;
        boundPaint.setTextSize(drawTextSize * voiceScaleCircle);
        boundPaint.getTextBounds(text, 0, text.length(), bound);
        float textHeight = bound.height();
        float numRadius = 24;
        canvas.drawCircle(textPoint.x * mScale, (textPoint.y * mScale), mScale * numRadius * voiceScaleCircle, solidPaint);
        // valuePaint is left with this alignment and size; the next value draw sets its size again
        // before measuring.
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(drawTextSize * mScale * voiceScaleCircle);
        canvas.drawText(text, textPoint.x * mScale, (textPoint.y + textHeight / 2) * mScale, valuePaint);

    }


    /**
     * Handles and full-length crosses on both arm ends and the vertex.
     */
    private void drawAngleCircleAndCross(Canvas canvas, MeasureAngle info, Paint outRedPaint) {
        PointF start = info.getStartPoint();
        PointF end = info.getEndPoint();
        PointF center = info.getBasePoint();
        drawAngleCircleAndCross(canvas, start, outRedPaint);
        drawAngleCircleAndCross(canvas, end, outRedPaint);
        drawAngleCircleAndCross(canvas, center, outRedPaint);
        drawAngleCrossLine(canvas, start, outRedPaint);
        drawAngleCrossLine(canvas, end, outRedPaint);
        drawAngleCrossLine(canvas, center, outRedPaint);
    }

    /**
     * Handles and crosses on both ends of a line.
     */
    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineBean info, Paint outRedPaint) {
        PointF start = info.getStartPoint();
        PointF end = info.getEndPoint();
        drawCircleAndCross(canvas, start, outRedPaint);
        drawCircleAndCross(canvas, end, outRedPaint);
        drawCrossLine(canvas, start, outRedPaint);
        drawCrossLine(canvas, end, outRedPaint);
    }

    /**
     * Handles and crosses on both chord ends and the top point, matching the three points
     * getEditState tests.
     */
    private void drawMeasureLineCircleAndCross(Canvas canvas, MeasureLineCircleBean info, Paint outRedPaint) {
        PointF start = info.getStartPoint();
        PointF end = info.getEndPoint();
        PointF top = info.getGuidePoint2End();
        drawCircleAndCross(canvas, start, outRedPaint);
        drawCircleAndCross(canvas, end, outRedPaint);
        drawCircleAndCross(canvas, top, outRedPaint);
        drawCrossLine(canvas, start, outRedPaint);
        drawCrossLine(canvas, end, outRedPaint);
        drawCrossLine(canvas, top, outRedPaint);
    }

    /**
     * Marks a top point computed by getThirdPoint rather than the stored one.
     */
    private void drawMeasureLineCircleAndTop(Canvas canvas, MeasureLineCircleBean info, Paint outRedPaint) {

        PointF center = getCenterPoint(info.getStartPoint(), info.getEndPoint());
        PointF top = getThirdPoint(info.getStartPoint(), info.getEndPoint(), center);
        drawCircleAndCross(canvas, top, outRedPaint);
        drawCrossLine(canvas, top, outRedPaint);

    }

    /**
     * Turns the start's direction from the centre by 90 degrees clockwise on screen and goes out
     * half the chord length. Start (0,0), end (200,0) and centre (100,0): the start is at 180
     * degrees, plus 90 gives 270, so the point is (100,-100), above the chord.
     */
    private PointF getThirdPoint(PointF start, PointF end, PointF center) {
        PointF point = new PointF();
        double mAngle = calcuateAngle(center, start);
        mAngle += 90;
        float rotateRad = (float) Math.toRadians(mAngle);
        float distanceX = Math.abs(start.x - end.x);
        float distanceY = Math.abs(start.y - end.y);
        float gr = (float) Math.sqrt(distanceX / 2 * distanceX / 2 + distanceY / 2 * distanceY / 2);
        point.x = (float) (center.x + gr * Math.cos(rotateRad));
        point.y = (float) (center.y + gr * Math.sin(rotateRad));
        return point;
    }


    /**
     * Mouse mode draws a 20-unit filled disc and a dashed 30-unit ring. Touch mode draws one
     * 50-unit translucent red disc with no ring.
     */
    private void drawCircleAndCross(Canvas canvas, PointF info, Paint outRedPaint) {
        if (isMouse) {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 20 * mScale, outRedPaint);
            canvas.drawCircle(info.x * mScale, info.y * mScale, 30 * mScale, dashPaint);
        } else {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 50 * mScale, RedPaint);
        }
    }

    /**
     * Text handles are larger: 30 and 40 units in mouse mode, and a 140-unit disc in touch mode.
     */
    private void drawTextCircleAndCross(Canvas canvas, PointF info, Paint outRedPaint) {
        if (isMouse) {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 30 * mScale, outRedPaint);
            canvas.drawCircle(info.x * mScale, info.y * mScale, 40 * mScale, dashPaint);
        } else {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 140 * mScale, circleTransPaint);
        }

    }

    /**
     * Angle handles: 30 and 40 units in mouse mode, and a 70-unit red disc in touch mode.
     */
    private void drawAngleCircleAndCross(Canvas canvas, PointF info, Paint paint) {
        if (isMouse) {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 30 * mScale, paint);
            canvas.drawCircle(info.x * mScale, info.y * mScale, 40 * mScale, dashPaint);
        } else {
            canvas.drawCircle(info.x * mScale, info.y * mScale, 70 * mScale, RedPaint);
        }
    }

    /**
     * Draws crossLength on each side, so the cross spans 160 units. Touch mode draws no cross.
     */
    private void drawAngleCrossLine(Canvas canvas, PointF info, Paint paint) {
        if (isMouse) {
            crossLength = 80;
            canvas.drawLine((info.x - crossLength) * mScale, (info.y) * mScale, (info.x + crossLength) * mScale, (info.y) * mScale, paint);
            canvas.drawLine((info.x) * mScale, (info.y - crossLength) * mScale, (info.x) * mScale, (info.y + crossLength) * mScale, paint);

        } else {
            crossLength = 80;
        }


    }

    private void drawTextCrossLine(Canvas canvas, PointF info, Paint paint) {
        if (isMouse) {
            crossLength = 80;
            canvas.drawLine((info.x - crossLength) * mScale, (info.y) * mScale, (info.x + crossLength) * mScale, (info.y) * mScale, paint);
            canvas.drawLine((info.x) * mScale, (info.y - crossLength) * mScale, (info.x) * mScale, (info.y + crossLength) * mScale, paint);

        } else {
            crossLength = 80;
        }
    }

    /**
     * Unlike the angle and text crosses, this one spans crossLength in total, 40 units each side.
     */
    private void drawCrossLine(Canvas canvas, PointF crossPoint, Paint linePaint) {
        if (isMouse) {
            crossLength = 80;
            canvas.drawLine((crossPoint.x - crossLength / 2) * mScale, crossPoint.y * mScale, (crossPoint.x + crossLength / 2) * mScale, crossPoint.y * mScale, linePaint);
            canvas.drawLine(crossPoint.x * mScale, (crossPoint.y - crossLength / 2) * mScale, crossPoint.x * mScale, (crossPoint.y + crossLength / 2) * mScale, linePaint);
        } else {
            crossLength = 80;
        }
    }


    //更新整体颜色
    public void updateColor(int color) {
        // Stores the color as the unselected color and passes it on, which can also finish a
        // selected line, angle or line-circle.
        mUnEditColor = color;
        updatePaintColor(mUnEditColor);
    }


    //更新字体颜色
    public void updateTextColor(int color) {
        // Recolors the text paint and the current item of any type. When the current item is text
        // in state 301 or 302, it also finishes the item and returns to the line tool.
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
                    if (inputActionListener != null) inputActionListener.showDelete(false);
                    showCancel();
                    mState = 203;
                    mCurrentToolType = 101;
                }
            }
        }
    }

    //直线 y = ratio * x + offset 上横坐标为x的点
    private PointF getDurY(float ratio, float x, float offset) {
        // Point with the given x on the line y = ratio * x + offset.
        return new PointF(x, ratio * x + offset);
    }


    private void drawText(Canvas canvas, MeasureLineBean measureLineBean, Paint paintStroke, Paint textPaint) {
        //画文字
        drawTextValue(canvas, measureLineBean, paintStroke, textPaint);
    }


    //画实际延长线辅助线
    private void drawRealGuideLine(Canvas canvas, PointF startPoint1, PointF endPoint1, Paint paint, int color) {
        // Draws the extension line from a measured point through its guide point and guideLength
        // (10) units beyond. For a sloped line x moves by cos(atan(slope)) times 10 and y follows
        // the line; a vertical line moves y by 10. A measured point (0,0) with guide (0,-50) ends
        // at (0,-60).
        float ratioLine = getRatio(startPoint1.x, startPoint1.y, endPoint1.x, endPoint1.y);
        float offset = getOffset(ratioLine, startPoint1.x, startPoint1.y);
        double angle = Math.atan((endPoint1.y - startPoint1.y) / (endPoint1.x - startPoint1.x));
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        float guidePointX = 0;
        float guidePointY = 0;
        if (endPoint1.x - startPoint1.x > 0) {//x轴正方向
            guidePointX = (float) ((endPoint1.x) + Math.cos(angle) * guideLength);
            guidePointY = ((ratioLine * guidePointX + offset));
        } else if (endPoint1.x - startPoint1.x < 0) {//x轴负方向
            guidePointX = (float) ((endPoint1.x) - Math.cos(angle) * guideLength);
            guidePointY = (ratioLine * guidePointX + offset);
        } else if (endPoint1.x - startPoint1.x == 0) {//x轴无移动，上下移动
            if (endPoint1.y - startPoint1.y > 0) {//向下移动
                guidePointX = (endPoint1.x);
                guidePointY = (endPoint1.y + guideLength);
            } else if (endPoint1.y - startPoint1.y < 0) {
                guidePointX = (endPoint1.x);
                guidePointY = (endPoint1.y - guideLength);
            } else {
                guidePointX = (endPoint1.x);
                guidePointY = (endPoint1.y);
            }
        }
        // The outline copies use the slope of the whole extended segment.
        float needGuideRatio = getRatio(startPoint1.x, startPoint1.y, guidePointX, guidePointY);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        if (isNeedStroke()) {
            if (needGuideRatio == 0) {
                // For horizontal or vertical lines the two outline copies shift by half the stroke
                // width diagonally, in both x and y at once.
                canvas.drawLine(startPoint1.x * mScale - paint.getStrokeWidth() / 2, startPoint1.y * mScale - paint.getStrokeWidth() / 2, guidePointX * mScale - paint.getStrokeWidth() / 2, guidePointY * mScale - paint.getStrokeWidth() / 2, otherLinePaint);
                canvas.drawLine(startPoint1.x * mScale + paint.getStrokeWidth() / 2, startPoint1.y * mScale + paint.getStrokeWidth() / 2, guidePointX * mScale + paint.getStrokeWidth() / 2, guidePointY * mScale + paint.getStrokeWidth() / 2, otherLinePaint);
            } else {
                // For sloped lines the copies shift perpendicular to the line by half the stroke
                // width.
                double tempAngle = Math.abs(Math.atan(needGuideRatio));
                double absX = (Math.cos(tempAngle) * paint.getStrokeWidth() / 2);
                double absY = (Math.sin(tempAngle) * paint.getStrokeWidth() / 2);
                if (needGuideRatio > 0) {
                    canvas.drawLine((float) (startPoint1.x * mScale - absY), (float) (startPoint1.y * mScale + absX), (float) (guidePointX * mScale - absY), (float) (guidePointY * mScale + absX), otherLinePaint);
                    canvas.drawLine((float) (startPoint1.x * mScale + absY), (float) (startPoint1.y * mScale - absX), (float) (guidePointX * mScale + absY), (float) (guidePointY * mScale - absX), otherLinePaint);
                } else {
                    canvas.drawLine((float) (startPoint1.x * mScale + absY), (float) (startPoint1.y * mScale + absX), (float) (guidePointX * mScale + absY), (float) (guidePointY * mScale + absX), otherLinePaint);
                    canvas.drawLine((float) (startPoint1.x * mScale - absY), (float) (startPoint1.y * mScale - absX), (float) (guidePointX * mScale - absY), (float) (guidePointY * mScale - absX), otherLinePaint);
                }
            }
        }
        // The visible extension line is drawn last, over the outlines.
        canvas.drawLine(startPoint1.x * mScale, startPoint1.y * mScale, guidePointX * mScale, guidePointY * mScale, paint);

    }

    //取旋转中心点
    private PointF getRotateCenterPoint(PointF startPoint, PointF endPoint, List<PointF> points) {
        if (startPoint.x == endPoint.x) {//竖直线
            if (points.get(0).x > startPoint.x) {
                return points.get(3);
            }
            return points.get(2);
        }
        if (startPoint.y == endPoint.y) {//水平线
            if (points.get(0).y > startPoint.y) {
                return points.get(1);
            }
            return points.get(0);
        }
        if ((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x) > 0) {
            if (startPoint.x > points.get(0).x) {
                return points.get(1);
            }
            return points.get(1);
        }
        if (startPoint.x > points.get(0).x) {
            return points.get(0);
        }
        return points.get(1);
    }

    //取终点处两个垂直方向距离的点（先近后远）
    private List<PointF> getVerticalPoints(PointF startPoint, PointF endPoint, int distance1, int distance2) {
        // Returns two points beside the end, near then far, at the two distances across the line;
        // the swap makes distance1 the larger. Vertical and horizontal lines move to the other
        // side when the far point would leave the picture.
        List<PointF> points = new ArrayList<>();
        if (distance1 <= distance2) {//保证distance1为较大值
            int temp = distance2;
            distance2 = distance1;
            distance1 = temp;
        }
        if (startPoint.x == endPoint.x) {
            float farDistance = distance1;
            if (endPoint.x + farDistance > mPicWidth) {//超出右边界向左取
                points.add(new PointF(endPoint.x - distance2, endPoint.y));
                points.add(new PointF(endPoint.x - farDistance, endPoint.y));
            } else {
                points.add(new PointF(endPoint.x + distance2, endPoint.y));
                points.add(new PointF(endPoint.x + farDistance, endPoint.y));
            }
        } else if (startPoint.y == endPoint.y) {
            float farDistance = distance1;
            if (endPoint.y - farDistance < 0) {//超出上边界向下取
                points.add(new PointF(endPoint.x, endPoint.y + distance2));
                points.add(new PointF(endPoint.x, endPoint.y + farDistance));
            } else {
                points.add(new PointF(endPoint.x, endPoint.y - distance2));
                points.add(new PointF(endPoint.x, endPoint.y - farDistance));
            }
        } else {
            double angle = Math.atan((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x));
            double nearDistance = distance2;
            points.add(getVerticalRotatePoint(endPoint, (float) (Math.cos(angle) * nearDistance), (float) (Math.sin(angle) * nearDistance)));
            double farDistance = distance1;
            points.add(getVerticalRotatePoint(endPoint, (float) (Math.cos(angle) * farDistance), (float) (Math.sin(angle) * farDistance)));
        }
        return points;
    }

    //绕point旋转90度，超出图片范围则改为旋转-90度
    private PointF getVerticalRotatePoint(PointF point, float dx, float dy) {
        // Offsets the point along the line direction, turns the offset 90 degrees about the point,
        // and uses -90 instead if the result leaves the picture. The -90 result is not checked.
        float[] src = {point.x + dx, point.y + dy};
        float[] dst = new float[2];
        Matrix matrix = new Matrix();
        matrix.setRotate(90, point.x, point.y);
        matrix.mapPoints(dst, src);
        if (dst[0] > mPicWidth || dst[0] < 0 || dst[1] < 0 || dst[1] > mPicHeight) {
            matrix.setRotate(-90, point.x, point.y);
            matrix.mapPoints(dst, src);
        }
        return new PointF(dst[0], dst[1]);
    }

    //取旋转角度
    private float getRotateDegree(PointF startPoint, PointF endPoint, List<PointF> points) {
        if (startPoint.x == endPoint.x) {
            return 90;
        }
        if (startPoint.y == endPoint.y) {
            return 0;
        }
        float ratio = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
        if (ratio > 0) {
            if (startPoint.x > points.get(0).x) {
                return 180 - (float) (Math.atan(ratio) * 180 / Math.PI);
            }
            return 90 - (float) (Math.atan(ratio) * 180 / Math.PI);
        }
        return (float) ((startPoint.x > points.get(0).x ? Math.atan(ratio) : Math.atan(ratio)) * 180 / Math.PI);
    }

    //画圆形测量的文本及其背景框
    private void drawTextCircleValue(Canvas canvas, PointF guideStart, PointF guideEnd, String value,
                                     MeasureLineCircleBean lineCircleBean, Paint outerPaint, Paint textPaint) {
        // Lays out the value box for line-circles as drawTextValue does for lines, centred on the
        // midpoint of the given segment. The region stored here replaces the bean's select
        // regions, so the last call in a frame decides which box can be tapped;
        // drawMeasureLineAndCircle makes its main box call last.
        String text;
        if (TextUtils.isEmpty(value)) {
            text = "";
        } else {
            text = value;
        }
        Rect textBounds = new Rect();
        // The box is sized from the text at the unscaled size; the paint is then set to the scaled
        // size for drawing.
        textPaint.setTextSize(drawTextSize);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textHeight = textBounds.height();
        float textWidth = textBounds.width();
        if (TextUtils.isEmpty(text)) {
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            RECT_WIDTH = (int) (textWidth + 50);
            RECT_HEIGHT = (int) (65 + textHeight);
        }
        textPaint.setTextSize(drawTextSize * mScale);
        PointF centerPoint = new PointF((guideStart.x + guideEnd.x) / 2, (guideStart.y + guideEnd.y) / 2);
        PointF rectStart;
        PointF rectEnd;
        List<PointF> startEndPoints;
        double angle;
        List<PointF> endEndPoints;
        // A vertical segment places the box ends directly above and below the centre, half the box
        // width away.
        if (guideEnd.x == guideStart.x) {
            float halfWidth = RECT_WIDTH / 2;
            rectStart = new PointF(guideEnd.x, centerPoint.y - halfWidth);
            rectEnd = new PointF(guideEnd.x, centerPoint.y + halfWidth);
            startEndPoints = getVerticalEndPoints1(rectStart, centerPoint);
            endEndPoints = getVerticalEndPoints1(rectEnd, centerPoint);
            angle = 0;
        } else {
            float ratio = getRatio(guideStart.x, guideStart.y, guideEnd.x, guideEnd.y);
            float offset = getOffset(ratio, guideStart.x, guideStart.y);
            // atan keeps the angle within -90 to 90 degrees, so the rotated text never reads
            // upside down.
            angle = Math.atan((guideStart.y - guideEnd.y) / (guideStart.x - guideEnd.x));
            float halfWidth = (float) (RECT_WIDTH / 2 * Math.cos(angle));
            rectStart = getDurY(ratio, centerPoint.x - halfWidth, offset);
            rectEnd = getDurY(ratio, centerPoint.x + halfWidth, offset);
            startEndPoints = getVerticalEndPoints(rectStart, centerPoint);
            endEndPoints = getVerticalEndPoints(rectEnd, centerPoint);
        }
        float textY;
        float textX;
        // The box stays on the first side only while both of its outer corners lie inside the
        // picture.
        if (!(startEndPoints.get(1).x < 0) && !(startEndPoints.get(1).x > mPicWidth)
                && !(endEndPoints.get(1).x < 0) && !(endEndPoints.get(1).x > mPicWidth)
                && !(startEndPoints.get(1).y < 0) && !(startEndPoints.get(1).y > mPicHeight)
                && !(endEndPoints.get(1).y < 0) && !(endEndPoints.get(1).y > mPicHeight)) {//文本框在图片内
            if (centerPoint.x == rectStart.x) {
                List<PointF> textPoints = getVerticalEndPoints1(centerPoint, rectStart);
                textX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
                textY = (textPoints.get(0).y + textPoints.get(1).y) / 2;
                canvas.save();
                canvas.rotate(90, startEndPoints.get(1).x * mScale, startEndPoints.get(1).y * mScale);
                RectF textRect = new RectF(startEndPoints.get(1).x * mScale,
                        (startEndPoints.get(1).y + 10) * mScale,
                        (startEndPoints.get(1).x + RECT_WIDTH) * mScale,
                        (startEndPoints.get(1).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, outerPaint);
                canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, solidPaint);
                canvas.restore();
            } else {
                List<PointF> textPoints = getVerticalEndPoints(centerPoint, rectStart);
                textX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
                textY = (textPoints.get(0).y + textPoints.get(1).y) / 2;
                canvas.save();
                canvas.rotate((float) Math.toDegrees(angle), startEndPoints.get(0).x * mScale, startEndPoints.get(0).y * mScale);
                RectF textRect = new RectF(startEndPoints.get(0).x * mScale,
                        (startEndPoints.get(0).y + 10) * mScale,
                        (startEndPoints.get(0).x + RECT_WIDTH) * mScale,
                        (startEndPoints.get(0).y + RECT_HEIGHT - 10) * mScale);
                canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, outerPaint);
                canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, solidPaint);
                canvas.restore();
            }
        } else {//文本框超出图片，翻到另一侧
            // Otherwise the -90 rotation puts the box on the other side of the segment, drawn with
            // an extra 180 degrees of rotation.
            startEndPoints = getVerticalEndPoints1(rectStart, centerPoint);
            endEndPoints = getVerticalEndPoints1(rectEnd, centerPoint);
            List<PointF> textPoints = getVerticalEndPoints1(centerPoint, rectStart);
            textX = (textPoints.get(0).x + textPoints.get(1).x) / 2;
            textY = (textPoints.get(0).y + textPoints.get(1).y) / 2;
            canvas.save();
            canvas.rotate((float) (angle * 180 / Math.PI + 180), endEndPoints.get(0).x * mScale, endEndPoints.get(0).y * mScale);
            RectF textRect = new RectF(endEndPoints.get(0).x * mScale,
                    (endEndPoints.get(0).y + 10) * mScale,
                    (endEndPoints.get(0).x + RECT_WIDTH) * mScale,
                    (endEndPoints.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, outerPaint);
            canvas.drawRoundRect(textRect, mScale * 10, mScale * 10, solidPaint);
            canvas.restore();
        }
        //文本选中区域
        Path path = new Path();
        // The region joins the near and far corners at both box ends, in picture units.
        path.moveTo(startEndPoints.get(0).x, startEndPoints.get(0).y);
        path.lineTo(startEndPoints.get(1).x, startEndPoints.get(1).y);
        path.lineTo(endEndPoints.get(1).x, endEndPoints.get(1).y);
        path.lineTo(endEndPoints.get(0).x, endEndPoints.get(0).y);
        path.close();
        Region textRegion = new Region();
        textRegion.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));
        lineCircleBean.setTextRegion(textRegion);
        List<Region> selectRegions = new ArrayList<>();
        selectRegions.add(textRegion);
        lineCircleBean.setSelectRegions(selectRegions);
        textPaint.setColor(lineCircleBean.getColor());
        if (guideEnd.x == guideStart.x) {
            canvas.save();
            canvas.rotate(90, textX * mScale, mScale * textY);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            canvas.drawText(text, textX * mScale, (textY + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) Math.toDegrees(angle), textX * mScale, mScale * textY);
            isNeedStroke();
            isNeedStrokeScale();
            isNeedTextShadowScale();
            canvas.drawText(text, textX * mScale, (textY + textHeight / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    /**
     * Lays out the value box beside the guide line. p1 and p2 sit half the box width either side
     * of the guide midpoint along the line, and each is pushed out across the line by 10 and by 10
     * plus the box height, giving four corners. The canvas is rotated about one corner to draw an
     * axis-aligned round rect.
     */
    private void drawTextValue(Canvas canvas, MeasureLineBean line, Paint bgPaint, Paint textPaint) {
        // With no guide points the line has no value box and keeps its previous regions.
        if (line.getGuidPoint2Start() == null || line.getGuidePoint2End() == null) {
            return;
        }
        // Get the two endpoints of the auxiliary line
        PointF beginPoint = line.getGuidPoint2Start();
        PointF endPoint = line.getGuidePoint2End();


        // Textual content of the measurement
        String valueStr = line.getMeasureValue();

        if (TextUtils.isEmpty(valueStr)) {
            valueStr = "";
        } else {
            // Known line names get a short letter prefix, as listed, such as W: before the value;
            // other names show the bare value.
            if (line!=null&&!TextUtils.isEmpty(line.getLine_name())){
                Log.e("lineName","lineName4:"+line.getLine_name());
                if (line.getLine_name().equals("宽")) {
                    valueStr = "W"+": " + valueStr;
                } else if (line.getLine_name().equals("高")) {
                    valueStr = "H"+": " + valueStr;
                } else if (line.getLine_name().equals("深")) {
                    valueStr = "D"+": " + valueStr;
                } else if (line.getLine_name().equals("地台高度")) {
                    valueStr = "F"+": " + valueStr;
                }  else if (line.getLine_name().equals("宽2")) {
                    valueStr = "W2"+": " + valueStr;
                } else if (line.getLine_name().equals("宽3")) {
                    valueStr = "W3"+": " + valueStr;
                } else if (line.getLine_name().equals("高2")) {
                    valueStr = "H2"+": " + valueStr;
                } else if (line.getLine_name().equals("高3")) {
                    valueStr = "H3"+": " + valueStr;
                } else if (line.getLine_name().equals("深1")) {
                    valueStr = "D1"+": " + valueStr;
                } else if (line.getLine_name().equals("深2")) {
                    valueStr = "D2"+": " + valueStr;
                } else if (line.getLine_name().equals("深3")) {
                    valueStr = "D3"+": " + valueStr;
                }
            }
        }

        // Compute the measurement text bounding rect
        Rect rect = new Rect();


        // Set the text size
        textPaint.setTextSize(drawTextSize);

        textPaint.getTextBounds(valueStr, 0, valueStr.length(), rect);
        float textH = rect.height();
        float textW = rect.width();

        // An empty value gives a 180 by 90 box; otherwise the box is the text width plus 50 by the
        // text height plus 65.
        if (TextUtils.isEmpty(valueStr)){
            RECT_WIDTH = 180;
            RECT_HEIGHT = 90;
        } else {
            // Set the information display box width and height
            RECT_WIDTH = (int) (textW + 50);
            RECT_HEIGHT = (int) (textH + 65);
        }

        textPaint.setTextSize(drawTextSize * mScale);

        // Midpoint of the auxiliary line
        PointF lineCentrePointF = new PointF((beginPoint.x + endPoint.x) / 2, (beginPoint.y + endPoint.y) / 2);
        PointF p1;
        PointF p2;
        float k;
        float b;
        List<PointF> verticalP1p2_1;
        List<PointF> verticalP1p2_2;
        double alpha;
        // A vertical guide places p1 and p2 directly above and below the midpoint; the text is
        // rotated 90 degrees further down.
        if (endPoint.x == beginPoint.x) {
            alpha = 0;
            float c = RECT_WIDTH / 2;
            p1 = new PointF(endPoint.x, lineCentrePointF.y - c);
            p2 = new PointF(endPoint.x, lineCentrePointF.y + c);
            verticalP1p2_1 = getVerticalEndPoints1(p1, lineCentrePointF);
            verticalP1p2_2 = getVerticalEndPoints1(p2, lineCentrePointF);
        } else {
            k = getRatio(beginPoint.x, beginPoint.y, endPoint.x, endPoint.y);
            b = getOffset(k, beginPoint.x, beginPoint.y);
            alpha = Math.atan((beginPoint.y - endPoint.y) / (beginPoint.x - endPoint.x));
            // The x distance that puts p1 and p2 half a box width from the centre along the line.
            // With RECT_WIDTH 180 on a 45-degree line, w is about 63.6, which is 90 units along
            // the line.
            float w = (float) (RECT_WIDTH / 2 * Math.cos(alpha));
            p1 = getDurY(k, lineCentrePointF.x - w, b);
            p2 = getDurY(k, lineCentrePointF.x + w, b);
            verticalP1p2_1 = getVerticalEndPoints(p1, lineCentrePointF);
            verticalP1p2_2 = getVerticalEndPoints(p2, lineCentrePointF);
        }

        // Center of the text
        float centreX;
        float centreY;

        //Determine whether the measurement dimension texture needs to be flipped
        if (verticalP1p2_1.get(1).x < 0 || verticalP1p2_1.get(1).x > mPicWidth ||
                verticalP1p2_2.get(1).x < 0 || verticalP1p2_2.get(1).x > mPicWidth ||
                verticalP1p2_1.get(1).y < 0 || verticalP1p2_1.get(1).y > mPicHeight ||
                verticalP1p2_2.get(1).y < 0 || verticalP1p2_2.get(1).y > mPicHeight
        ) {
            // Any out-of-range point means flip 180
            verticalP1p2_1 = getVerticalEndPoints1(p1, lineCentrePointF);
            verticalP1p2_2 = getVerticalEndPoints1(p2, lineCentrePointF);

            PointF tempPoint = getVerticalEndPoints1(lineCentrePointF, p1).get(0);
            PointF topLeft = getVerticalEndPoints1(lineCentrePointF, p1).get(1);
            centreX = (tempPoint.x + topLeft.x) / 2;
            centreY = (tempPoint.y + topLeft.y) / 2;

            // Rotation center is the first point beside p2
            PointF rotateCentre = verticalP1p2_2.get(0);

            canvas.save();
            canvas.rotate((float) (alpha * 180 / Math.PI + 180), rotateCentre.x * mScale, rotateCentre.y * mScale);

            // Draw an alpha shadow
            RectF bgRect = new RectF(rotateCentre.x * mScale, (rotateCentre.y + 10) * mScale,
                    (rotateCentre.x + RECT_WIDTH) * mScale, (rotateCentre.y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(bgRect, 10 * mScale, 10 * mScale, bgPaint);
            // Draw solid white background
            canvas.drawRoundRect(bgRect, 10 * mScale, 10 * mScale, solidPaint);

            canvas.restore();
        } else if (lineCentrePointF.x == p1.x) {
            PointF tempPoint = getVerticalEndPoints1(lineCentrePointF, p1).get(0);
            PointF topLeft = getVerticalEndPoints1(lineCentrePointF, p1).get(1);
            centreX = (tempPoint.x + topLeft.x) / 2;
            centreY = (tempPoint.y + topLeft.y) / 2;

            canvas.save();
            canvas.rotate((90), verticalP1p2_1.get(1).x * mScale, verticalP1p2_1.get(1).y * mScale);
            // Draw an alpha shadow
            RectF bgRect = new RectF(verticalP1p2_1.get(1).x * mScale, (verticalP1p2_1.get(1).y + 10) * mScale,
                    (verticalP1p2_1.get(1).x + RECT_WIDTH) * mScale, (verticalP1p2_1.get(1).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(bgRect, 10 * mScale, 10 * mScale, bgPaint);
            // Draw solid white background
            canvas.drawRoundRect(bgRect, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        } else {
            // Compute the text center
            List<PointF> centreTextPoints = getVerticalEndPoints(lineCentrePointF, p1);
            centreX = (centreTextPoints.get(0).x + centreTextPoints.get(1).x) / 2;
            centreY = (centreTextPoints.get(0).y + centreTextPoints.get(1).y) / 2;


            canvas.save();
            canvas.rotate((float) Math.toDegrees(alpha), verticalP1p2_1.get(0).x * mScale, verticalP1p2_1.get(0).y * mScale);

            // Draw an alpha shadow
            RectF rect1 = new RectF(verticalP1p2_1.get(0).x * mScale, (verticalP1p2_1.get(0).y + 10) * mScale,
                    (verticalP1p2_1.get(0).x + RECT_WIDTH) * mScale, (verticalP1p2_1.get(0).y + RECT_HEIGHT - 10) * mScale);
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, bgPaint);
            // Draw solid white background
            canvas.drawRoundRect(rect1, 10 * mScale, 10 * mScale, solidPaint);
            canvas.restore();
        }

        // The box region is what getEditState tests to return 208.
        Path polygon = new Path();
        polygon.moveTo(verticalP1p2_1.get(0).x, verticalP1p2_1.get(0).y);
        polygon.lineTo(verticalP1p2_1.get(1).x, verticalP1p2_1.get(1).y);
        polygon.lineTo(verticalP1p2_2.get(1).x, verticalP1p2_2.get(1).y);
        polygon.lineTo(verticalP1p2_2.get(0).x, verticalP1p2_2.get(0).y);
        polygon.close();

        Region region = new Region();
        Region globalRegion = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        region.setPath(polygon, globalRegion);

        // Region of the measurement-line overlay
        Path path = new Path();
        // A band 10 units to each side in x along the guide line, stored as the second select
        // region so the line itself can be tapped.
        path.moveTo(beginPoint.x - 10, beginPoint.y);
        path.lineTo(beginPoint.x + 10, beginPoint.y);
        path.lineTo(endPoint.x + 10, endPoint.y);
        path.lineTo(endPoint.x - 10, endPoint.y);
        path.close();
        Region lineRegion = new Region();
        Region globalRegionLine = new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight));
        lineRegion.setPath(path, globalRegionLine);

        // Save the MeasureLineBean selection region
        line.setTextRegion(region);

        // Region 0 is the box and region 1 the band. startDraw's line checks read only region 0.
        List<Region> selectRegions = new ArrayList<>();
        selectRegions.add(region);
        selectRegions.add(lineRegion);
        line.setSelectRegions(selectRegions);

        textPaint.setColor(line.getColor());

        // A vertical guide rotates the text 90 degrees about its centre; others rotate by the
        // line's angle.
        if (endPoint.x == beginPoint.x) {
            canvas.save();
            canvas.rotate((90), centreX * mScale, centreY * mScale);
            isNeedStroke();
            isNeedTextShadowScale();
            isNeedStrokeScale();
            canvas.drawText(valueStr, centreX * mScale, (centreY + textH / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate((float) Math.toDegrees(alpha), centreX * mScale, centreY * mScale);
            canvas.drawText(valueStr, centreX * mScale, (centreY + textH / 2) * mScale, textPaint);
            isNeedStroke();
            canvas.restore();
        }
    }

    /**
     * Computes two points beside the line at measurementPoint, rotated by 90 degrees about it
     *
     * @param measurementPoint The point on the measurement line
     * @param centreBeginPoint The reference point that sets the line direction
     * @return List<PointF> The near and far point at the rect's distance from the line
     */
    private List<PointF> getVerticalEndPoints(PointF measurementPoint, PointF centreBeginPoint) {
        // Offsets run along the direction from centreBeginPoint to the point, by 10 and by 10 plus
        // RECT_HEIGHT, and getRotatePoints turns them 90 degrees so both results lie across the
        // line. Because atan drops the direction's sign, the side depends on the slope, not on
        // which point comes first. Point (100,0), reference (0,0) and RECT_HEIGHT 90 give (100,10)
        // and (100,100).
        List<PointF> pointFList = new ArrayList<>();
        if (measurementPoint.x == centreBeginPoint.x) {
            pointFList.add(getRotatePoints(measurementPoint, 0, spaceBetweenLineAndRect));
            pointFList.add(getRotatePoints(measurementPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double theta = Math.atan((measurementPoint.y - centreBeginPoint.y) / (measurementPoint.x - centreBeginPoint.x));
            double sin = Math.sin(theta);
            double cos = Math.cos(theta);
            PointF pointF1 = getRotatePoints(measurementPoint, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin));
            PointF pointF2 = getRotatePoints(measurementPoint, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * cos), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * sin));
            pointFList.add(pointF1);
            pointFList.add(pointF2);
        }
        return pointFList;
    }

    /**
     * Computes two points beside the line at measurementPoint, rotated by -90 degrees about it
     *
     * @param measurementPoint The point on the measurement line
     * @param centreBeginPoint The reference point that sets the line direction
     * @return List<PointF> The near and far point at the rect's distance from the line
     */
    private List<PointF> getVerticalEndPoints1(PointF measurementPoint, PointF centreBeginPoint) {
        // Same as getVerticalEndPoints but turns by -90 degrees, so the points land on the other
        // side. Point (100,0), reference (0,0) and RECT_HEIGHT 90 give (100,-10) and (100,-100).
        List<PointF> pointFList = new ArrayList<>();
        if (measurementPoint.x == centreBeginPoint.x) {
            pointFList.add(getRotatePoints1(measurementPoint, 0, spaceBetweenLineAndRect));
            pointFList.add(getRotatePoints1(measurementPoint, 0, spaceBetweenLineAndRect + RECT_HEIGHT));
        } else {
            double theta = Math.atan((measurementPoint.y - centreBeginPoint.y) / (measurementPoint.x - centreBeginPoint.x));
            double sin = Math.sin(theta);
            double cos = Math.cos(theta);
            PointF pointF1 = getRotatePoints1(measurementPoint, (float) (spaceBetweenLineAndRect * cos), (float) (spaceBetweenLineAndRect * sin));
            PointF pointF2 = getRotatePoints1(measurementPoint, (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * cos), (float) ((spaceBetweenLineAndRect + RECT_HEIGHT) * sin));
            pointFList.add(pointF1);
            pointFList.add(pointF2);
        }
        return pointFList;
    }


    /**
     * Rotates the offset point by 90 degrees about pointF
     *
     * @param pointF  The rotation center
     * @param offsetX The x offset
     * @param offsetY The y offset
     * @return PointF The point after rotation
     */
    private PointF getRotatePoints(PointF pointF, float offsetX, float offsetY) {
        // Pre-rotation
        float[] unRotatePoints = new float[]{pointF.x + offsetX, pointF.y + offsetY};
        // Coordinates after rotation
        float[] pointsAfterRotated = new float[2];
        // Matrix.setRotate with a positive angle turns clockwise on screen, since y grows
        // downward, so (x + 10, y) maps to (x, y + 10).
        Matrix matrix = new Matrix();
        matrix.setRotate(90, pointF.x, pointF.y);
        matrix.mapPoints(pointsAfterRotated, unRotatePoints);
        return new PointF(pointsAfterRotated[0], pointsAfterRotated[1]);
    }

    /**
     * Rotates the offset point by -90 degrees about pointF
     *
     * @param pointF  The rotation center
     * @param offsetX The x offset
     * @param offsetY The y offset
     * @return PointF The point after rotation
     */
    private PointF getRotatePoints1(PointF pointF, float offsetX, float offsetY) {
        // Pre-rotation
        float[] unRotatePoints = new float[]{pointF.x + offsetX, pointF.y + offsetY};
        // Coordinates after rotation
        float[] pointsAfterRotated = new float[2];
        // A negative angle turns counter-clockwise on screen, so (x + 10, y) maps to (x, y - 10).
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, pointF.x, pointF.y);
        matrix.mapPoints(pointsAfterRotated, unRotatePoints);
        return new PointF(pointsAfterRotated[0], pointsAfterRotated[1]);
    }


    /**
     * Must be called before drawing or input. onDraw returns while the picture size is zero, and
     * onMoveEvent and onMouseClick(View, MouseButtonNoBoard) convert view pixels to picture units
     * with these values.
     */
    public void updateSize(float parentL, float parentT, float parentR,
                           float parentB, float scale, float picW, float picH) {
        this.mParentLeft = parentL;
        this.mParentTop = parentT;
        this.mParentRight = parentR;
        this.mParentBottom = parentB;
        this.mScale = scale;
        this.mPicHeight = picH;
        this.mPicWidth = picW;
    }

    /**
     * Stores the touch phase and flags that startDraw and onMoveEvent read, then handles the
     * point.
     */
    public void onMouseClick(PointF pointF, String tab, boolean isMoreDown, boolean isCancle) {
        this.isMoreDown = isMoreDown;
        this.tab = tab;
        this.isCancle = isCancle;
        onMouseClick(pointF);
    }

    /**
     * This changes the caller's PointF in place. Each check runs on its own, so a call moves
     * every out-of-range coordinate 10 units back inside the picture.
     */
    public void onMouseClick(PointF boardClickPoint) {
        // The point is already in picture units; unlike onMoveEvent, no offset or scale is
        // removed.
        isChanged = true;


        if (boardClickPoint.x < 0) {
            boardClickPoint.x = 10;
        }
        if (boardClickPoint.y < 0) {
            boardClickPoint.y = 10;
        }
        if (boardClickPoint.x > mPicWidth) {
            boardClickPoint.x = mPicWidth - 10;
        }
        if (boardClickPoint.y > mPicHeight) {
            boardClickPoint.y = mPicHeight - 10;
        }

        startDraw(boardClickPoint);
    }
    /**
     * Computes a click point in view pixels, converts it to picture units, and starts drawing only
     * if it lies inside the picture. ONLINE_TYPE 1 to 4 picks one of four placement cursors
     * instead of the mouse button's corner; type 1 is reset to 0 after use, while types 2 to 4
     * stay set.
     */
    public void onMouseClick(View view, MouseButtonNoBoard mouseButton) {

        isChanged = true;

        if (view.getId() == R.id.mouse_btn) {

            int onlineType = SPUtils.getInstance().getInt("ONLINE_TYPE");

            if (onlineType == 1) {
                // getWidth() / 200 is integer division, so a 1080-pixel view holds 5 placements
                // per row. x goes 100, 300, 500, 700, 900; the sixth wraps to x 100 on a row 120
                // pixels lower.
                if (voiceNumx < getWidth() / 200) {
                    if (voiceNumx == 0) {
                        mousevX += 100;
                    } else {
                        mousevX += 200;
                    }
                    voiceNumx++;
                    if (voiceNumy == 0) {
                        // The first row starts at one third of the view height; this is applied
                        // only while no row has wrapped yet.
                        mousevY = getHeight() / 3;
                    }
                } else {
                    mousevX = 100;
                    mousevY += 120;
                    voiceNumx = 1;
                    voiceNumy = 1;
                }
                mouseX = mousevX;
                mouseY = mousevY;
                isAudioBlue = true;
                SPUtils.getInstance().put("ONLINE_TYPE", 0);
            } else if (onlineType == 2) {
                if (txtNumx < getWidth() / 200) {
                    if (txtNumx == 0) {
                        mousetX += 100;
                    } else {
                        mousetX += 200;
                    }
                    txtNumx++;
                    if (txtNumy == 0) {
                        // Text placements start half way down the view.
                        mousetY = getHeight() / 2;
                    }
                } else {
                    mousetX = 100;
                    mousetY += 120;
                    txtNumx = 1;
                    txtNumy = 1;
                }
                mouseX = mousetX;
                mouseY = mousetY;
                isAudioBlue = true;
            } else if (onlineType == 3) {
                if (imageNumx < getWidth() / 200) {
                    if (imageNumx == 0) {
                        imageX += 100;
                    } else {
                        imageX += 200;
                    }
                    imageNumx++;
                    if (imageNumy == 0) {
                        // Image placements start at the view height divided by 2.5.
                        imageY = (float) (getHeight() / (2.5));
                    }
                } else {
                    imageX = 100;
                    imageY += 120;
                    imageNumx = 1;
                    imageNumy = 1;
                }
                mouseX = imageX;
                mouseY = imageY;
                isAudioBlue = true;
            } else if (onlineType == 4) {
                if (polygonNumx < getWidth() / 200) {
                    if (polygonNumx == 0) {
                        polygonX += 100;
                    } else {
                        polygonX += 200;
                    }
                    polygonNumx++;
                    if (polygonNumy == 0) {
                        // Polygon placements start a quarter of the way down.
                        polygonY = getHeight() / 4;
                    }
                } else {
                    polygonX = 100;
                    polygonY += 120;
                    polygonNumx = 1;
                    polygonNumy = 1;
                }
                mouseX = polygonX;
                mouseY = polygonY;
                isAudioBlue = true;
            } else {
                isAudioBlue = false;
                mouseX = 0;
                mouseY = 0;
                // The click point sits 26 pixels, or 44 when is720 is false, in from the mouse
                // button's corner given by isTop and isLeft.
                if(is720){
                    if (mouseButton.isTop) {
                        if (mouseButton.isLeft) {
                            mouseX = view.getX() + 26;
                            mouseY = view.getY() + 26;
                        } else {
                            mouseX = view.getX() + mouseButton.getWidth() - 26;
                            mouseY = view.getY() + 26;
                        }
                    } else {
                        if (mouseButton.isLeft) {
                            mouseX = view.getX() + 26;
                            mouseY = view.getY() + mouseButton.getHeight() - 26;
                        } else {
                            mouseX = view.getX() + mouseButton.getWidth() - 26;
                            mouseY = view.getY() + mouseButton.getHeight() - 26;
                        }
                    }
                }else {
                    if (mouseButton.isTop) {
                        if (mouseButton.isLeft) {
                            mouseX = view.getX() + 44;
                            mouseY = view.getY() + 44;
                        } else {
                            mouseX = view.getX() + mouseButton.getWidth() - 44;
                            mouseY = view.getY() + 44;
                        }
                    } else {
                        if (mouseButton.isLeft) {
                            mouseX = view.getX() + 44;
                            mouseY = view.getY() + mouseButton.getHeight() - 44;
                        } else {
                            mouseX = view.getX() + mouseButton.getWidth() - 44;
                            mouseY = view.getY() + mouseButton.getHeight() - 44;
                        }
                    }
                }
            }

            // Converts to picture units: view x 500 with mParentLeft 100 and mScale 2 gives 200.
            float mouseXNoOffset = (mouseX - mParentLeft) / mScale;
            float mouseYNoOffset = (mouseY - mParentTop) / mScale;


            if (!(mouseXNoOffset < 0) && !(mouseYNoOffset < 0)
                    && !(mouseXNoOffset > mPicWidth) && !(mouseYNoOffset > mPicHeight)) {
                PointF pointF = new PointF(mouseXNoOffset, mouseYNoOffset);
                //Paint anchor point
                startDraw(pointF);
            }
        }
    }


    /**
     * Draw the graph when touching it
     * 接触到图形的时候绘制图形
     *
     * @param pointF The position that user touched 用户接触到的位置
     */
    private void startDraw(final PointF pointF) {
        // Every click clears the undo stack, so resumeFlagLine restores only deletions made since
        // the last click.
        clearResumeFlagLine();
        // With an item selected, getEditState maps the point to a handle, the value box or
        // elsewhere, and that code becomes mState. With none selected, the point either selects an
        // existing item or creates one for the current tool.
        if (isEditable) {
            mState = getEditState(pointF, CURRENT_LINE);

            // 直线
            if (CURRENT_LINE.getType() == 101) {
                // Elsewhere on a selected line: if the point is inside the value box of any line,
                // including this one, the click is ignored. Otherwise the line is finished in
                // state 205 and deselected.
                if (mState == 203) {// 选中模式下选中
                    boolean isSelect = true;

                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 101) {
                                // 判断触点在不在编辑状态的空间内
                                if (lines != null && lines.get(i) != null && lines.get(i).getSelectRegions() != null) {
                                    Region region = lines.get(i).getSelectRegions().get(0);
                                    if (region != null) {
                                        if (region.contains((int)pointF.x,(int) pointF.y)) {
                                            isSelect = false;
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                        // the touch is inside a line's selection region: keep the current selection
                        if (!isSelect) {
                            return;
                        }
                    }


                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 208) {
                    if (null != inputActionListener) {
                        String measureValue = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                        String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                        if (TextUtils.isEmpty(measureValue)) {
                            measureValue = "";
                        }

                        inputActionListener.inputAction(measureValue, line_name);
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                    return;
                }
            } else if (CURRENT_LINE.getType() == 102) {
                // Elsewhere on a selected angle finishes it as 406 and returns to the line tool.
                if (mState == 404) {// 选中模式下选中
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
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
                } else if (mState == 402) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 401) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 405) {
                    if (null != inputActionListener) {
                        String measureValue = ((MeasureAngle) CURRENT_LINE).getMeasureValue();
                        if (TextUtils.isEmpty(measureValue)) {
                            measureValue = "";
                        }

                        inputActionListener.inputAngleValue(measureValue);
                    }
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            } else if (CURRENT_LINE.getType() == 104) {
                // Move handle grabbed. Mouse mode keeps the text selected for dragging. Touch with
                // tab "down" marks isTextEdit. Other touches, unless multi-finger, open text input
                // and leave editing in state 303.
                if (mState == 301) {
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(301);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        invalidate();
                        showCancel();
                    } else {
                        if ("down".equals(tab) || isMouse) {
                            ((MeasureText) CURRENT_LINE).setState(301);
                            CURRENT_LINE.setEditable(true);
                            CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                            CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                            isEditable = true;
                            isTextEdit = true;
                            invalidate();
                            showCancel();
                        } else {
                            if (null != inputActionListener) {
                                String measureText = ((MeasureText) CURRENT_LINE).getMeasureText();
                                if (TextUtils.isEmpty(measureText)) {
                                    measureText = "";
                                }
                                int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                                int color = ((MeasureText) CURRENT_LINE).getColor();
                                if (!isMoreDown && !"down".equals(tab)) {
                                    inputActionListener.inputTextContent(measureText, font_size, color);
                                    ((MeasureText) CURRENT_LINE).setState(303);
                                    CURRENT_LINE.setEditable(false);
                                    isEditable = false;
                                    invalidate();
                                    showCancel();
                                }
                            }
                        }
                    }
                } else if (mState == 302) {
                    // After a touch entry without a drag, the tap reopens text input. Otherwise
                    // the text is finished in 302 and the tool returns to lines.
                    if (isTextEdit && !isMove) {
                        String measureText = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(measureText)) {
                            measureText = "";
                        }
                        int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        inputActionListener.inputTextContent(measureText, font_size, color);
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
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                    }

                } else if (mState == 303) {
                    if (null != inputActionListener) {
                        String measureText = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(measureText)) {
                            measureText = "";
                        }
                        int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        if (isMouse) {
                            inputActionListener.inputTextContent(measureText, font_size, color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        } else {
                            if (!isMoreDown && !"down".equals(tab)) {
                                inputActionListener.inputTextContent(measureText, font_size, color);
                                ((MeasureText) CURRENT_LINE).setState(303);
                                CURRENT_LINE.setEditable(false);
                                isEditable = false;
                                invalidate();
                                showCancel();
                            }
                        }
                    }
                }
            } else if (CURRENT_LINE.getType() == 105) {
                // 301 drags a chai mark by its handle, 304 keeps it editable, and 302 finishes it
                // and returns to the line tool.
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
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    mCurrentToolType = 101;
                    mState = 203;
                }
            } else if (CURRENT_LINE.getType() == 103) {
                // 选中模式下
                if (mState == 203) {
                    // Elsewhere on a selected line-circle: ignored if inside any line-circle's
                    // region; otherwise finished in 211 with the arc and delete buttons hidden.
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 103) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }


                    ((MeasureLineCircleBean) CURRENT_LINE).setState(211);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                        inputActionListener.showArc(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 208) {
                    if (null != inputActionListener) {
                        String measureValue = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValue();
                        String measureValueH = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueH();
                        String measureValueR = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueR();
                        if (TextUtils.isEmpty(measureValue)) {
                            measureValue = "";
                        }
                        if (TextUtils.isEmpty(measureValueH)) {
                            measureValueH = "";
                        }
                        if (TextUtils.isEmpty(measureValueR)) {
                            measureValueR = "";
                        }

                        inputActionListener.inputArcAction(measureValue, measureValueH, measureValueR);
                    }
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 210) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                }
            } else if (CURRENT_LINE.getType() == 107) {
                // Elsewhere on a selected voice mark: ignored if inside any voice mark's region;
                // otherwise finished and the video control hidden.
                if (mState == 203) {// 选中模式下选中
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 107) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else {
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    cancelLine();
                }
            } else if (CURRENT_LINE.getType() == 91) {
                // 选中模式下判断
                if (mState == 203) {
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 91) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }
                    ((MeasureImageBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();

                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else {
                    // The first click after selection (state 209) only records the grabbed part as
                    // the item's state and keeps it editable. The next click finishes the item
                    // through cancelLine.
                    if (((MeasureImageBean) CURRENT_LINE).getState() == 209) {
                        ((MeasureImageBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        isEditable = true;
                    } else {
                        if (mState == 206 || mState == 211 || mState == 207 || mState == 212 || mState == 208) {
                            ((MeasureImageBean) CURRENT_LINE).setState(mState);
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
                    }
                }

            } else if (CURRENT_LINE.getType() == 90) {
                // 选中模式下判断
                if (mState == 203) {
                    // Same handling as images, for irregular images.
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 90) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }
                    ((MeasureIrregBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();

                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else {
                    if (((MeasureIrregBean) CURRENT_LINE).getState() == 209) {
                        ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        isEditable = true;
                    } else {
                        if (mState == 206 || mState == 211 || mState == 207 || mState == 212 || mState == 208) {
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
                    }
                }

            } else if (CURRENT_LINE.getType() == 92) {
                // 选中模式下判断
                if (mState == 203) {
                    // Same handling for polygons; the grabbed codes are 204 to 207 for points 1 to
                    // 4 and 208 for inside.
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 92) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }
                    ((MeasurePolygonBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();

                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else {
                    if (((MeasurePolygonBean) CURRENT_LINE).getState() == 209) {
                        ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        isEditable = true;
                    } else {
                        if (mState == 208 || mState == 204 || mState == 205 || mState == 206 || mState == 207) {
                            ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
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
                }

            }

        } else {

            //判断点击的是不是直线或者测量形状的类型
            IMeasureItem line = getSelectedMeasuredLine(pointF);
            // isAudioBlue skips selection, so an ONLINE_TYPE placement always creates a new item
            // even over an existing one.
            if (line != null && !isAudioBlue) {
                // A selected polygon enters state 209 so its first drag click only records the
                // grabbed part.
                if (line.getType() == 92) {
                    isEditable = true;
                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 209;
                    ((MeasurePolygonBean) CURRENT_LINE).setState(209);
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else {
                    if (line.getType() == 101) {
                        // A line is not selected while a new line is between its first and second
                        // clicks; the click is consumed either way.
                        if (mState != 201 && mState != 202) {
                            isEditable = true;
                            CURRENT_LINE = line;
                            CURRENT_LINE.setColor(mEditColor);
                            CURRENT_LINE.setEditable(true);
                            ((MeasureLineBean) CURRENT_LINE).setState(203);

                            if (null != inputActionListener) {
                                inputActionListener.showDelete(true);
                            }
                            invalidate();
                            showCancel();
                        }
                        return;
                    } else if (line.getType() == 102) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureAngle) CURRENT_LINE).setState(404);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                        return;
                    } else if (line.getType() == 104) {
                        // Selected text keeps its own color and font size instead of taking
                        // mEditColor.
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(line.getColor());
                        CURRENT_LINE.setFont_size(line.getFont_size());
                        CURRENT_LINE.setEditable(true);
                        ((MeasureText) CURRENT_LINE).setState(302);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    } else if (line.getType() == 105) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(Color.RED);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureChaiText) CURRENT_LINE).setState(302);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    } else if (line.getType() == 103) {
                        if (mState != 201 && mState != 202) {
                            isEditable = true;
                            CURRENT_LINE = line;
                            CURRENT_LINE.setColor(mEditColor);
                            CURRENT_LINE.setEditable(true);
                            ((MeasureLineCircleBean) CURRENT_LINE).setState(203);
                            if (null != inputActionListener) {
                                inputActionListener.showDelete(true);
                            }
                            invalidate();
                            showCancel();
                        }
                        return;
                    } else if (line.getType() == 107) {
                        // Selecting a voice mark sets state 205, takes its URL into voiceUrl and
                        // shows the video control.
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        mState = 205;
                        ((MeasureVoiceBean) CURRENT_LINE).setState(205);
                        voiceUrl = ((MeasureVoiceBean) CURRENT_LINE).getUrl();
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                        showPalyVideo();
                    } else if (line.getType() == 91) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        mState = 209;
                        ((MeasureImageBean) CURRENT_LINE).setState(209);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    } else if (line.getType() == 90) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        mState = 209;
                        ((MeasureIrregBean) CURRENT_LINE).setState(209);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                }
            } else {
                // 首先判断按钮能否点击
                if (mCurrentToolType == 92) {
                    // Type 0 is a triangle with corners 80 units diagonally from the click; type 1
                    // is a 160 by 160 square centred on it. The polygon is added unselected, and
                    // the tool returns to lines.
                    if (mState == 203) {
                        CURRENT_LINE = new MeasurePolygonBean();
                        ((MeasurePolygonBean) CURRENT_LINE).setPolygonType(polygonType);
                        ((MeasurePolygonBean) CURRENT_LINE).setPointAll(pointF);
                        if (polygonType == 0) {
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF1(new PointF(pointF.x - 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF2(new PointF(pointF.x + 80, pointF.y + 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF3(new PointF(pointF.x + 80, pointF.y - 80));
                        } else if (polygonType == 1) {
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF1(new PointF(pointF.x - 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF2(new PointF(pointF.x + 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF3(new PointF(pointF.x + 80, pointF.y + 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF4(new PointF(pointF.x - 80, pointF.y + 80));

                        }
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());

                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();

                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                    } else {
                        invalidate();

                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    }
                } else if (mCurrentToolType == 101) {
                    // First click: start point and state 201. The line is added at once so it is
                    // drawn while the pointer moves.
                    if (mState == 203) {
                        mState = 201;
                        CURRENT_LINE = new MeasureLineBean();
                        ((MeasureLineBean) CURRENT_LINE).setStartPoint(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        ((MeasureLineBean) CURRENT_LINE).setDash(SPUtils.getInstance().getBoolean("IS_LINE_TYPE", false));
                        ((MeasureLineBean) CURRENT_LINE).setShowBoard(isShowBoard);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                    } else if (mState == 201) {
                        // drop lines that are too short, or a cancelled one
                        if (getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), pointF) < minLineWidth || isCancle) {
                            mState = 203;
                            lines.remove(CURRENT_LINE);
                            CURRENT_LINE = null;
                            showCancel();
                            isCancle = false;
                            return;
                        }

                        // Board style in mouse mode finishes the line on the second click, with
                        // its guide lying on the line itself.
                        if (isShowBoard && isMouse) {
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(205);
                            //还原所有按钮的状态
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
                            // Otherwise the end is fixed, and the guide starts on the line and
                            // follows the pointer in state 202.
                            mState = 202;
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(mState);
                            invalidate();
                            showCancel();
                        }
                    } else if (mState == 202) {
                        // Third click fixes the guide offset; the start guide takes the same
                        // offset so the guide stays parallel to the line.
                        PointF endPoint2 = pointF;
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(endPoint2);
                        PointF startPoint = ((MeasureLineBean) CURRENT_LINE).getStartPoint();
                        PointF endPoint = ((MeasureLineBean) CURRENT_LINE).getEndPoint();
                        PointF guideEndPoint = ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End();
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(startPoint, endPoint, guideEndPoint));
                        if (isShowBoard) {
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(205);
                            //还原所有按钮的状态
                            if (mCurrentToolType == 104) {
                                mState = 302;
                            } else if (mCurrentToolType == 102) {
                                mState = 404;
                            } else {
                                mState = 203;
                            }
                            CURRENT_LINE = null;
                        } else {
                            // Size mode asks the host for a value and waits in 204 until
                            // updateValue finishes the line.
                            if (measureType == 111) {//尺寸
                                mState = 204;
                                if (null != inputActionListener) {
                                    String measureValue = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                    String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                    if (TextUtils.isEmpty(measureValue)) {
                                        measureValue = "";
                                    }

                                    inputActionListener.inputAction(measureValue, line_name);
                                }
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                invalidate();
                                showCancel();
                            } else if (measureType == 112) { //语音备注
                                ((MeasureLineBean) CURRENT_LINE).setState(205);
                                ((MeasureLineBean) CURRENT_LINE).setVoiceState(true);
                                ((MeasureLineBean) CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                                mVoiceNum++;
                                //获取时间
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                                String time = sdf.format(new Date());
                                CURRENT_LINE.setTime(time);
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

                    }
                } else if (mCurrentToolType == 104) {
                    // New text at the click. A click within 60 units of the top is moved down to y
                    // 100. It gets font size 32 and a resource color, and input opens at once
                    // unless IS_BLUE_TOOCH is set.
                    if (mState == 302) {
                        isEditable = false;
                        mState = 303;
                        CURRENT_LINE = new MeasureText();
                        CURRENT_LINE.setColor(ContextCompat.getColor(mContext, R.color.cave_text_color1));
                        CURRENT_LINE.setFont_size(32);
                        CURRENT_LINE.setEditable(false);
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x, pointF.y - MEASURE_TEXT_GUIDE_LENGTH < 0 ? 40 + MEASURE_TEXT_GUIDE_LENGTH : pointF.y));
                        ((MeasureText) CURRENT_LINE).setState(303);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        showCancel();
                        if (null != inputActionListener && !SPUtils.getInstance().getBoolean("IS_BLUE_TOOCH")) {
                            String measureText = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(measureText)) {
                                measureText = "";
                            }
                            int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                            int color = ((MeasureText) CURRENT_LINE).getColor();
                            inputActionListener.inputTextContent(measureText, font_size, color);
                        }

                    }
                } else if (mCurrentToolType == 105) {
                    // New chai mark, with the same top limit as text. updateValue then finishes it
                    // straight away with the fixed character and resets the tool to lines.
                    if (mState == 203) {
                        isEditable = false;
                        mState = 303;
                        CURRENT_LINE = new MeasureChaiText();
                        CURRENT_LINE.setColor(Color.RED);
                        CURRENT_LINE.setEditable(false);
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x, pointF.y - MEASURE_TEXT_GUIDE_LENGTH < 0 ? 40 + MEASURE_TEXT_GUIDE_LENGTH : pointF.y));
                        ((MeasureChaiText) CURRENT_LINE).setState(303);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        showCancel();
                        updateValue("拆", true, false, false, "");
                    }

                } else if (mCurrentToolType == 102) {
                    // Vertex at the click, start arm 200 up and end arm 200 right. Near the top
                    // the angle shifts down so the start sits at y 5; near the right edge it
                    // shifts left so the end sits 5 from the edge. A click at (50,100) gives start
                    // (50,5) and vertex and end at y 205.
                    if (mState == 404) {

                        mState = 404;

                        CURRENT_LINE = new MeasureAngle();
                        PointF basePoint = new PointF(pointF.x, pointF.y);
                        PointF startPoint = new PointF(pointF.x, pointF.y - angleLength);
                        PointF endPoint = new PointF(pointF.x + angleLength, pointF.y);

                        //超出边界之后的处理
                        if (startPoint.y < 0) {
                            startPoint = new PointF(startPoint.x, 5);
                            endPoint = new PointF(endPoint.x, angleLength + 5);
                            basePoint = new PointF(basePoint.x, angleLength + 5);
                        }

                        if (endPoint.x > mPicWidth) {
                            endPoint = new PointF(mPicWidth - 5, endPoint.y);
                            startPoint = new PointF(mPicWidth - 5 - angleLength, startPoint.y);
                            basePoint = new PointF(mPicWidth - 5 - angleLength, basePoint.y);
                        }
                        ((MeasureAngle) CURRENT_LINE).setBasePoint(basePoint);
                        ((MeasureAngle) CURRENT_LINE).setStartPoint(startPoint);
                        ((MeasureAngle) CURRENT_LINE).setEndPoint(endPoint);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;

                    } else if (mState == 406) {
                        invalidate();
                    }

                } else if (mCurrentToolType == 107) {
                    // Places a voice mark at the click and returns to the line tool.
                    if (mState == 203) {
                        mState = 203;
                        CURRENT_LINE = new MeasureVoiceBean();
                        ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    } else {
                        invalidate();

                        CURRENT_LINE = null;

                        mCurrentToolType = 101;
                        mState = 203;
                    }
                } else if (mCurrentToolType == 91) {
                    // Places a 110 by 110 image centred on the click and returns to the line tool;
                    // mState stays 200.
                    if (mState == 200) {
                        CURRENT_LINE = new MeasureImageBean();
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(pointF);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(pointF.x - 55, pointF.y - 55));//左上
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(pointF.x + 55, pointF.y - 55));//右上
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(pointF.x + 55, pointF.y + 55));//右下
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(pointF.x - 55, pointF.y + 55));//左下
                        ((MeasureImageBean) CURRENT_LINE).setColor(mUnEditColor);

                        if (String.valueOf(imgAdd).contains("R.id.")) {
                            ((MeasureImageBean) CURRENT_LINE).setImgName(String.valueOf(imgAdd).substring(String.valueOf(imgAdd).lastIndexOf(".")));
                        }
                        ((MeasureImageBean) CURRENT_LINE).setState(mState);
                        ((MeasureImageBean) CURRENT_LINE).setImgAdd(imgAdd);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                    } else {
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    }
                } else if (mCurrentToolType == 90) {
                    // Places an irregular image the same way, with its path from imgPath.
                    if (mState == 200) {
                        CURRENT_LINE = new MeasureIrregBean();
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(pointF);

                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(pointF.x - 55, pointF.y - 55));//左上
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(pointF.x + 55, pointF.y - 55));//右上
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(pointF.x + 55, pointF.y + 55));//右下
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(pointF.x - 55, pointF.y + 55));//左下
                        ((MeasureIrregBean) CURRENT_LINE).setColor(mUnEditColor);

                        if (String.valueOf(imgAdd).contains("R.id.")) {
                            ((MeasureIrregBean) CURRENT_LINE).setImgPath(String.valueOf(imgPath).substring(String.valueOf(imgAdd).lastIndexOf(".")));
                        }
                        ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                        ((MeasureIrregBean) CURRENT_LINE).setImgPath(imgPath);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                    } else {
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    }
                }
                else if (mCurrentToolType == 103) {
                    if (mState == 203) {
                        mState = 203;
                        CURRENT_LINE = new MeasureLineCircleBean();
                        // A 400-unit chord ending at the click, with its end one unit higher so
                        // the chord is slightly sloped, and the top point 200 above the chord's
                        // middle. Clicks at x 410 or less use a fixed chord from x 10 to 410.
                        if (pointF.x > 410) {
                            ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(pointF.x - 400, pointF.y));
                            ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(pointF.x, pointF.y - 1));
                            ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(pointF.x - 200, pointF.y - 200));
                        } else {
                            ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(10, pointF.y));
                            ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(410, pointF.y - 1));
                            ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(210, pointF.y - 200));
                        }

                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    } else if (mState == 205) {
                        invalidate();
                    }
                    return;

                }
                else if (mCurrentToolType == 106) {
                    // First fast click: all four points sit at the click and the item is added in
                    // state 201.
                    if (mState == 203) {
                        mState = 201;
                        CURRENT_LINE = new MeasureFastBean();


                        ((MeasureFastBean) CURRENT_LINE).setStartPoint(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(pointF);

                        ((MeasureFastBean) CURRENT_LINE).setEndPoint(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(pointF);


                        CURRENT_LINE.setColor(mUnEditColor);

                        ((MeasureFastBean) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                    } else if (mState == 201) {
                        mState = 202;
                        PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();

                        PointF endPoint2 = new PointF(pointF.x, startPoint.y);
                        ((MeasureFastBean) CURRENT_LINE).setEndPoint(endPoint2);
                        ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(startPoint);

                        endPoint2 = new PointF(startPoint.x, pointF.y);
                        ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(endPoint2);

                        ((MeasureFastBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        showRedraw();
                    } else if (mState == 202) {
                        PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF endPoint = ((MeasureFastBean) CURRENT_LINE).getEndPoint();
                        PointF guidePoint2start = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF guidePoint2End = ((MeasureFastBean) CURRENT_LINE).getGuidePoint2End();
                        // replace the fast item with two plain lines
                        lines.remove(CURRENT_LINE);

                        CURRENT_LINE = null;
                        isEditable = false;
                        CURRENT_LINE = new MeasureLineBean();

                        MeasureLineBean line2 = new MeasureLineBean();
                        mCurrentToolType = 101;
                        mState = 208;
                        ((MeasureLineBean) CURRENT_LINE).setStartPoint(startPoint);
                        ((MeasureLineBean) CURRENT_LINE).setEndPoint(endPoint);
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(startPoint);
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(endPoint);

                        line2.setStartPoint(guidePoint2start);
                        line2.setEndPoint(guidePoint2End);
                        line2.setGuidPoint2Start(guidePoint2start);
                        line2.setGuidePoint2End(guidePoint2End);
                        CURRENT_LINE.setColor(mUnEditColor);
                        line2.setColor(mUnEditColor);

                        //再赋予属性
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        line2.setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        //获取时间
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time2 = sdf2.format(new Date());
                        line2.setTime(time2);
                        lines.add(line2);

                        invalidate();

                        mState = 203;
                        CURRENT_LINE = null;
                        showCancel();
                        showRedraw();

                    }
                    return;
                }
            }
        }
        // Branches that return early leave isAudioBlue as it was.
        isAudioBlue = false;
    }

	/**
	 * 取消
	 */
	private void showCancel(){
		// While an item is current the cancel button is shown; with none, both cancel and delete
		// are hidden.
		if(CURRENT_LINE!=null){
			if(inputActionListener!=null){
				inputActionListener.showCancel(true);//显示取消按钮
			}
		}else{
			if(inputActionListener!=null){
				inputActionListener.showCancel(false);//取消按钮
				inputActionListener.showDelete(false);//取消删除按钮
			}
		}
	}

	/**
	 * 重绘
	 */
	private void showRedraw(){
		// Shows redraw while a fast item is current and hides it otherwise.
		if(CURRENT_LINE!=null){
			if(inputActionListener!=null) {
				inputActionListener.showRedraw(true);
			}
		}else{
			if(inputActionListener!=null) {
				inputActionListener.showRedraw(false);
			}
		}
	}

	private void showPalyVideo() {
		// Shows the video control with voiceUrl while an item is current, and hides it otherwise.
		if(CURRENT_LINE!=null){
			if(inputActionListener!=null) {
				inputActionListener.showStartVideo(true,voiceUrl);
			}
		}else{
			if(inputActionListener!=null) {
				inputActionListener.showStartVideo(false,voiceUrl);
			}
		}
	}

	/**
	 * 通过点计算出距离点distance长度的点
	 */
	private PointF caculate(PointF start, PointF end,float distance) {
		// Returns the point distance beyond end, away from start along their line. On a sloped
		// line y moves by sin(atan(|slope|)) times distance and x comes from the line equation:
		// (0,0) to (3,4) with distance 5 gives (6,8).
		float x=end.x;
		float y=end.y;
		if(start.x==end.x){//垂直
			if(end.y-start.y>0){
				y=end.y+distance;
			}else{
				y=end.y-distance;
			}

		}else if(start.y==end.y){//水平

			if(end.x-start.x>0){
				x=end.x+distance;
			}else{
				x=end.x-distance;
			}
		}else{
			float k=(end.y-start.y)/(end.x-start.x);
			float b=start.y-k*start.x;
			double hudu= Math.atan(Math.abs((end.y-start.y)/(end.x-start.x)));//返回角度的弧度值
			if(end.y-start.y>0){
				y=(float)(end.y+Math.sin(hudu)*distance);
			}else{
				y=(float)(end.y-Math.sin(hudu)*distance);
			}
			x=(y-b)/k;

		}
		return new PointF(x,y);
	}


	/**
	 * Maps a point to a state code for the selected item. Handles are tested with the bounding
	 * square of a circle of radius 70 times mScale (50 times mScale for images and polygons), in
	 * the order written, so overlapping handles go to the first. The value box comes next;
	 * otherwise the code for elsewhere is returned. Types with no case return 0.
	 */
	private int getEditState(PointF down, IMeasureItem currentLine){
		int result=0;
		if(currentLine.getType()==101){//直线
			MeasureLineBean bean=(MeasureLineBean)currentLine;
			// A line already in a drag state answers 203, so the next click ends the drag as a
			// click elsewhere.
			if(bean.getState()==206||bean.getState()==207){
				return 203;
			}
			PointF start=bean.getStartPoint();
			PointF end=bean.getEndPoint();
			Region textRegion= bean.getTextRegion();

			Path pathStart=new Path();
			// The handle radius is multiplied by mScale although points are in picture units; at
			// mScale 2 a handle reaches 140 picture units.
			pathStart.addCircle(start.x,start.y,mScale*70, Path.Direction.CCW);
			Path pathEnd=new Path();
			pathEnd.addCircle(end.x,end.y,mScale*70, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStart.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 206;
			}

			pathEnd.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 207;
			}
			if(textRegion==null){
				return 203;
			}
			if(textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}
			return 203;
		}else if(currentLine.getType()==102){//角度
			MeasureAngle bean=(MeasureAngle)currentLine;
			// An angle already in a drag state answers 404, the elsewhere code.
			if(bean.getState()==403||bean.getState()==402||bean.getState()==401){
				return 404;
			}

			PointF start=bean.getStartPoint();
			PointF end=bean.getEndPoint();
			PointF center=bean.getBasePoint();
			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			Path pathStart=new Path();
			pathStart.addCircle(start.x,start.y,mScale*70, Path.Direction.CCW);
			Path pathEnd=new Path();
			pathEnd.addCircle(end.x,end.y,mScale*70, Path.Direction.CCW);
			Path pathCenter=new Path();
			pathCenter.addCircle(center.x,center.y,mScale*70, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStart.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 401;
			}
			pathEnd.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 402;
			}
			pathCenter.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 403;
			}

			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 405;
			}else{
				return 404;
			}
		}else if(currentLine.getType()==104){//文字
			MeasureText bean=(MeasureText)currentLine;
			// Text being dragged answers 302, so the next click ends the drag.
			if(bean.getState()==301){
				return 302;
			}
			Path pathText=new Path();
			PointF movePoint=bean.getMovePoint();
			// Mouse mode tests a circle around the move point. Touch mode builds a triangle, but
			// only its bounds are tested, so the area is the full rectangle movex by movey either
			// side of the move point.
			if (isMouse){
				pathText.addCircle(movePoint.x, movePoint.y, mScale * 70, Path.Direction.CCW);
			}else{
				int movex=bean.getMovex();
				int movey=bean.getMovey();

				pathText.moveTo(movePoint.x-movex, movePoint.y-movey);
				pathText.lineTo(movePoint.x-movex, movePoint.y+movey);
				pathText.lineTo(movePoint.x+movex, movePoint.y+movey);
				pathText.close();
			}

			RectF rectFForText=new RectF();
			pathText.computeBounds(rectFForText,true);
			if (isMouse) {
				if(rectFForText.contains(down.x,down.y)){
					return 301;
				}
			}else{
				// startDraw calls this only while isEditable is true, so in touch mode this
				// returns 301 for any point.
				if(rectFForText.contains(down.x,down.y)||isEditable){
					return 301;
				}
			}

			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 303;
			}
			return 302;
		}else if(currentLine.getType()==105){//文字
			MeasureChaiText bean=(MeasureChaiText)currentLine;
			if(bean.getState()==301){
				return 302;
			}
			Path pathText=new Path();
			PointF movePoint=bean.getMovePoint();
			pathText.addCircle(movePoint.x,movePoint.y,mScale*70, Path.Direction.CCW);

			RectF rectFForText=new RectF();
			pathText.computeBounds(rectFForText,true);
			if(rectFForText.contains(down.x,down.y)){
				return 301;
			}

			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 303;
			}
			return 302;
		}else if(currentLine.getType()==103){//直径
			MeasureLineCircleBean bean=(MeasureLineCircleBean)currentLine;
			// A line-circle already in a drag state answers 203.
			if(bean.getState()==206||bean.getState()==207||bean.getState()==210){
				return 203;
			}
			PointF start=bean.getStartPoint();
			PointF end=bean.getEndPoint();
			PointF g2e=bean.getGuidePoint2End();
			Region textRegion= bean.getTextRegion();

			Path pathStart=new Path();
			pathStart.addCircle(start.x,start.y,mScale*70, Path.Direction.CCW);
			Path pathEnd=new Path();
			pathEnd.addCircle(end.x,end.y,mScale*70, Path.Direction.CCW);
			Path pathG2e=new Path();
			pathG2e.addCircle(g2e.x,g2e.y,mScale*70, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStart.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 206;
			}

			pathEnd.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 207;
			}

			pathG2e.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 210;
			}

			if(textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}else{
				return 203;
			}
		}else if(currentLine.getType()==91){
			//点的位置
			MeasureImageBean bean=(MeasureImageBean) currentLine;
			// Image handles: 206 top-left, 211 bottom-left, 207 top-right, 212 bottom-right, and
			// 208 inside the image.
			PointF startTop=bean.getStartTop();
			PointF startBot=bean.getStartBot();
			PointF endTop=bean.getEndTop();
			PointF endBot=bean.getEndBot();

			Path pathStartTop=new Path();
			pathStartTop.addCircle(startTop.x,startTop.y,mScale*50, Path.Direction.CCW);
			Path pathStartBot=new Path();
			pathStartBot.addCircle(startBot.x,startBot.y,mScale*50, Path.Direction.CCW);
			Path pathEndTop=new Path();
			pathEndTop.addCircle(endTop.x,endTop.y,mScale*50, Path.Direction.CCW);
			Path pathEndBot=new Path();
			pathEndBot.addCircle(endBot.x,endBot.y,mScale*50, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStartTop.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为startTop;
				return 206;
			}
			pathStartBot.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为startBot;
				return 211;
			}
			pathEndTop.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为endTop;
				return 207;
			}
			pathEndBot.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为endBot;
				return 212;
			}
			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}else {
				return 203;
			}
		}else if(currentLine.getType()==90){//不规则面积
			//点的位置
			MeasureIrregBean bean=(MeasureIrregBean) currentLine;
			PointF startTop=bean.getStartTop();
			PointF startBot=bean.getStartBot();
			PointF endTop=bean.getEndTop();
			PointF endBot=bean.getEndBot();

			Path pathStartTop=new Path();
			pathStartTop.addCircle(startTop.x,startTop.y,mScale*50, Path.Direction.CCW);
			Path pathStartBot=new Path();
			pathStartBot.addCircle(startBot.x,startBot.y,mScale*50, Path.Direction.CCW);
			Path pathEndTop=new Path();
			pathEndTop.addCircle(endTop.x,endTop.y,mScale*50, Path.Direction.CCW);
			Path pathEndBot=new Path();
			pathEndBot.addCircle(endBot.x,endBot.y,mScale*50, Path.Direction.CCW);

			RectF rectF=new RectF();
			pathStartTop.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为startTop;
				return 206;
			}
			pathStartBot.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为startBot;
				return 211;
			}
			pathEndTop.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为endTop;
				return 207;
			}
			pathEndBot.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				//当前点为endBot;
				return 212;
			}
			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}else {
				return 203;
			}
		}else if(currentLine.getType()==92){//多边形
			// Polygon handles 204, 205 and 206 belong to points 1 to 3; point 4 (207) is tested
			// only for type 1.
			MeasurePolygonBean bean=(MeasurePolygonBean)currentLine;
			PointF pointF1=bean.getPointF1();
			PointF pointF2=bean.getPointF2();
			PointF pointF3=bean.getPointF3();

			Path pathPoint1=new Path();
			pathPoint1.addCircle(pointF1.x,pointF1.y,mScale*50, Path.Direction.CCW);
			Path pathPoint2=new Path();
			pathPoint2.addCircle(pointF2.x,pointF2.y,mScale*50, Path.Direction.CCW);
			Path pathPoint3=new Path();
			pathPoint3.addCircle(pointF3.x,pointF3.y,mScale*50, Path.Direction.CCW);
			RectF rectF=new RectF();
			pathPoint1.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 204;
			}
			pathPoint2.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 205;
			}
			pathPoint3.computeBounds(rectF,true);
			if(rectF.contains(down.x,down.y)){//包含
				return 206;
			}
			int polygonType=bean.getPolygonType();
			if(polygonType==1){//四个点
				if(bean.getPointF4()!=null){
					PointF pointF4=bean.getPointF4();
					Path pathPoint4=new Path();
					pathPoint4.addCircle(pointF4.x,pointF4.y,mScale*50, Path.Direction.CCW);
					pathPoint4.computeBounds(rectF,true);
					if(rectF.contains(down.x,down.y)){//包含
						return 207;
					}
				}
			}
			List<Region> selectRegions = bean.getSelectRegions();
			Region textRegion=null;
			if(selectRegions!=null&&selectRegions.size()>0){
				textRegion=selectRegions.get(0);
			}
			if(textRegion!=null&&textRegion.contains((int)down.x,(int)down.y)){//在文本区域内
				return 208;
			}else {
				return 203;
			}
		}
		return result;
	}


    /**
     * 画布移动事件 缩放后，要适配当前的缩放
     * @param movex 移动点的横坐标
     * @param movey 移动点的纵坐标
     */
    public void onMoveEvent(float movex, float movey) {
        //获取移动终点的坐标点
        float x = movex;
        float y = movey;
        // Clamps the view-pixel point to 10 pixels inside the picture's on-screen bounds, then
        // converts it. With mParentLeft 100, picture width 500 and mScale 2, x 50 becomes 110 and
        // x 1200 becomes 1090, which are picture x 5 and 495.
        if (x < mParentLeft) {
            x = mParentLeft + 10; // 设置一个合理的最小坐标值
        }
        if (y < mParentTop) {
            y = mParentTop + 10; // 设置一个合理的最小坐标值
        }
        if (x > (mParentLeft + (mPicWidth * mScale))) {
            x = mParentLeft + (mPicWidth * mScale)  -10; // 设置一个合理的最大坐标值
        }
        if (y > mPicHeight * mScale + mParentTop) {
            y = mPicHeight * mScale + mParentTop -10 ; // 设置一个合理的最大坐标值
        }
        // 转换为图片坐标系下的点
        PointF pointF = new PointF((x-mParentLeft)/mScale, (y-mParentTop)/mScale);

        // Only a selected item reshapes here; every move updates its timestamp.
        if(isEditable){
            //记录修改时间
            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            // Dragging an end moves its guide point by the same offset the other end's guide has,
            // so the guide stays parallel.
            if (CURRENT_LINE.getType() == 101) {
                // 直线
                if (mState == 206) {
                    // 拖动起点
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(pointF);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(pointF,((MeasureLineBean) CURRENT_LINE).getEndPoint(),((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                } else if (mState == 207) {
                    // 拖动终点
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(getGuidePointByEndPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),pointF,((MeasureLineBean) CURRENT_LINE).getGuidPoint2Start()));
                }
            }else if(CURRENT_LINE.getType() == 104){
                // 文本
                if(mState == 301){
                    PointF movePoint = ((MeasureText) CURRENT_LINE).getMovePoint();// 获取移动前的点
                    PointF middlePoint =  ((MeasureText) CURRENT_LINE).getMiddlePoint();// 获取中点
                    // 鼠标按下同时平移
                    if(isMouse){
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x,pointF.y - movePoint.y + middlePoint.y));
                    }else{
                        // 获取文本区域
                        Region textRegion = ((MeasureText) CURRENT_LINE).getTextRegion();
                        // In touch mode the text moves only while the point is inside its region
                        // and a single finger is down.
                        if(textRegion != null){
                            //如果区域内且根据事件不为多指事件
                            if(textRegion.contains((int) pointF.x, (int) pointF.y) && !isMoreDown){
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x,pointF.y - movePoint.y + middlePoint.y));
                            } else {
                                // 如果点不在文本区域内或为多指事件，不移动
                                ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(middlePoint.x, middlePoint.y));
                            }
                        }
                    }
                }
            } else if(CURRENT_LINE.getType() == 105){
                if(mState == 301){
                    // 文本编辑移动
                    PointF movePoint = ((MeasureChaiText) CURRENT_LINE).getMovePoint();// 获取移动前的点
                    PointF middlePoint =  ((MeasureChaiText) CURRENT_LINE).getMiddlePoint();// 获取中点
                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x,pointF.y - movePoint.y + middlePoint.y));

                } else if (mState == 304) {
                    // 获取当前PointF
                    PointF point1 =((MeasureChaiText) CURRENT_LINE).getLeftTopPoint(); // 左上角 起始点
                    ((MeasureChaiText) CURRENT_LINE).getLeftBottomPoint(); // 左下角
                    ((MeasureChaiText) CURRENT_LINE).getRightTopPoint(); // 右上角
                    PointF point4 = ((MeasureChaiText) CURRENT_LINE).getRightBottomPoint(); // 右下角 最后一点
                    // Resizing applies only when the pointer is right of the top-left corner,
                    // which stays fixed; the other corners follow the pointer.
                    if(pointF.x > point1.x ){
                        // 判断斜率
                        float k = (point1.y -point4.y) / (point1.x - point4.x);
                        float b = point1.y - k * point1.x;
                        PointF point6 = new PointF(pointF.x,k*pointF.x + b);
                        PointF point7 = new PointF(point1.x,k*pointF.x + b);
                        PointF point8 = new PointF(pointF.x,point1.y);
                        ((MeasureChaiText) CURRENT_LINE).setLeftTopPoint(point1);
                        ((MeasureChaiText) CURRENT_LINE).setLeftBottomPoint(point7);
                        ((MeasureChaiText) CURRENT_LINE).setRightTopPoint(point8);
                        ((MeasureChaiText) CURRENT_LINE).setRightBottomPoint(point6);
                        // 矩形状态修改后 修改中点
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF((point1.x+point4.x)/2, (point1.y+point4.y)/2));
                    }

                }
            }else if (CURRENT_LINE.getType() == 102) {
                // 角度
                if(mState == 403){
                    //平移状态
                    PointF startPoint = ((MeasureAngle) CURRENT_LINE).getStartPoint();
                    PointF endPoint = ((MeasureAngle) CURRENT_LINE).getEndPoint();
                    PointF orgBasePoint =((MeasureAngle) CURRENT_LINE).getBasePoint();
                    float dx = pointF.x - orgBasePoint.x;
                    float dy = pointF.y - orgBasePoint.y;
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(startPoint.x + dx, startPoint.y + dy));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(endPoint.x + dx, endPoint.y + dy));
                    ((MeasureAngle) CURRENT_LINE).setBasePoint(pointF);
                }else if(mState == 402){
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(pointF);
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    PointF startPoint = ((MeasureAngle) CURRENT_LINE).getStartPoint();
                    float distance = getDistanceBetween(pointF,basePoint);
                    PointF newPoint = getNewPointByDistance(basePoint,startPoint,distance);
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(newPoint);
                }else if(mState == 401){
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(pointF);
                    PointF basePoint = ((MeasureAngle) CURRENT_LINE).getBasePoint();
                    PointF endPoint = ((MeasureAngle) CURRENT_LINE).getEndPoint();
                    float distance = getDistanceBetween(pointF,basePoint);
                    PointF newPoint = getNewPointByDistance(basePoint,endPoint,distance);
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(newPoint);
                }

            } else if (CURRENT_LINE.getType() == 103) {
                // 圆线
                if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(pointF);
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(pointF);
                } else if (mState == 210) {
                    // 旋转点必须是圆上的点
                    PointF startPoint = ((MeasureLineCircleBean)CURRENT_LINE).getStartPoint();
                    PointF endPoint = ((MeasureLineCircleBean)CURRENT_LINE).getEndPoint();
                    PointF centerPoint = getCenterPoint(startPoint, endPoint);
                    PointF rotatePoint =  new PointF();

                    float rotateX, rotateY;
                    if (startPoint.x == endPoint.x) {
                        // 竖直直线
                        rotateX = pointF.x;
                        rotateY = centerPoint.y;
                    } else if (startPoint.y == endPoint.y) {
                        // 水平直线
                        rotateX = centerPoint.x;
                        rotateY = pointF.y;
                    } else {
                        // 其他情况
                        float k = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
                        float b2 = centerPoint.y + (centerPoint.x/k); // 定义线C的偏移量
                        float b1 = pointF.y - (k * pointF.x); // 定义线A的偏移量
                        rotateX = ((b2-b1)*k)/((k*k)+1) ;
                        rotateY = k * rotateX + b1;
                    }
                    // 新建一个点
                    rotatePoint.x = rotateX;
                    rotatePoint.y = rotateY;
                    ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(rotatePoint);
                }
            } else if (CURRENT_LINE.getType() == 107) {
                // 语音
                ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(pointF);
            }else if(CURRENT_LINE.getType() == 91){
                // 图片
                if(mState != 203){
                    // Dragging inside moves the image, keeping its half width and half height.
                    if(mState == 208){
                        // 聚焦之前的点
                        MeasureImageBean image = (MeasureImageBean) CURRENT_LINE;
                        float oldW = image.getCenterPoint().x - image.getStartTop().x;
                        float oldH = image.getCenterPoint().y - image.getStartTop().y;
                        // 新建一个点
                        PointF newPoint = new PointF(pointF.x,pointF.y);
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(newPoint);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(newPoint.x - oldW,newPoint.y - oldH));
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(newPoint.x + oldW,newPoint.y - oldH));
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(newPoint.x + oldW,newPoint.y + oldH));
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(newPoint.x - oldW,newPoint.y + oldH));
                    }else if(mState == 206){
                        // 调整四角宽度
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(pointF.x,pointF.y));
                        ((MeasureImageBean) CURRENT_LINE).getEndTop().y = ((MeasureImageBean)CURRENT_LINE).getStartTop().y;
                        ((MeasureImageBean) CURRENT_LINE).getStartBot().x = ((MeasureImageBean)CURRENT_LINE).getStartTop().x;
                    }else if(mState == 207){
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(pointF.x,pointF.y));
                        ((MeasureImageBean) CURRENT_LINE).getStartTop().y = ((MeasureImageBean)CURRENT_LINE).getEndTop().y;
                        ((MeasureImageBean) CURRENT_LINE).getEndBot().x = ((MeasureImageBean)CURRENT_LINE).getEndTop().x;
                    }else if(mState == 212){
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(pointF.x,pointF.y));
                        ((MeasureImageBean) CURRENT_LINE).getEndTop().x = ((MeasureImageBean)CURRENT_LINE).getEndBot().x;
                        ((MeasureImageBean) CURRENT_LINE).getStartBot().y = ((MeasureImageBean)CURRENT_LINE).getEndBot().y;
                    }else if(mState == 211){
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(pointF.x,pointF.y));
                        ((MeasureImageBean) CURRENT_LINE).getStartTop().x = ((MeasureImageBean) CURRENT_LINE).getStartBot().x;
                        ((MeasureImageBean) CURRENT_LINE).getEndBot().y = ((MeasureImageBean)CURRENT_LINE).getStartBot().y;
                    }else if(((MeasureImageBean) CURRENT_LINE).getState() == 200){
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(pointF);
                        // 以当前点为中心重建默认大小的区域
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(pointF.x - 55.0F, pointF.y - 55.0F));
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(pointF.x + 55.0F, pointF.y - 55.0F));
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(pointF.x + 55.0F, pointF.y + 55.0F));
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(pointF.x - 55.0F, pointF.y + 55.0F));
                    }
                }
                // 修改中点
                ((MeasureImageBean) CURRENT_LINE).setCenterPoint(new PointF(
                        (((MeasureImageBean) CURRENT_LINE).getEndTop().x + ((MeasureImageBean) CURRENT_LINE).getStartTop().x) / 2,
                        (((MeasureImageBean) CURRENT_LINE).getStartTop().y + ((MeasureImageBean) CURRENT_LINE).getStartBot().y) / 2));
            }else if(CURRENT_LINE.getType() == 90){
                // 不规则图片
                if(mState != 203){
                    if(mState == 208){
                        // 聚焦之前的点
                        MeasureIrregBean image = (MeasureIrregBean) CURRENT_LINE;
                        float oldW = image.getCenterPoint().x - image.getStartTop().x;
                        float oldH = image.getCenterPoint().y - image.getStartTop().y;
                        // 新建一个点
                        PointF newPoint = new PointF(pointF.x,pointF.y);
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(newPoint);
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(newPoint.x - oldW,newPoint.y - oldH));
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(newPoint.x + oldW,newPoint.y - oldH));
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(newPoint.x + oldW,newPoint.y + oldH));
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(newPoint.x - oldW,newPoint.y + oldH));
                    }else if(mState == 206){
                        // 调整四角宽度
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(pointF.x,pointF.y));
                        ((MeasureIrregBean) CURRENT_LINE).getEndTop().y = ((MeasureIrregBean)CURRENT_LINE).getStartTop().y;
                        ((MeasureIrregBean) CURRENT_LINE).getStartBot().x = ((MeasureIrregBean)CURRENT_LINE).getStartTop().x;
                    }else if(mState == 207){
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(pointF.x,pointF.y));
                        ((MeasureIrregBean) CURRENT_LINE).getStartTop().y = ((MeasureIrregBean)CURRENT_LINE).getEndTop().y;
                        ((MeasureIrregBean) CURRENT_LINE).getEndBot().x = ((MeasureIrregBean)CURRENT_LINE).getEndTop().x;
                    }else if(mState == 212){
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(pointF.x,pointF.y));
                        ((MeasureIrregBean) CURRENT_LINE).getEndTop().x = ((MeasureIrregBean)CURRENT_LINE).getEndBot().x;
                        ((MeasureIrregBean) CURRENT_LINE).getStartBot().y = ((MeasureIrregBean)CURRENT_LINE).getEndBot().y;
                    }else if(mState == 211){
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(pointF.x,pointF.y));
                        ((MeasureIrregBean) CURRENT_LINE).getStartTop().x = ((MeasureIrregBean) CURRENT_LINE).getStartBot().x;
                        ((MeasureIrregBean) CURRENT_LINE).getEndBot().y = ((MeasureIrregBean)CURRENT_LINE).getStartBot().y;
                    }else if(((MeasureIrregBean) CURRENT_LINE).getState() == 200){
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(pointF);
                        // 以当前点为中心重建默认大小的区域
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(pointF.x - 55.0F, pointF.y - 55.0F));
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(pointF.x + 55.0F, pointF.y - 55.0F));
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(pointF.x + 55.0F, pointF.y + 55.0F));
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(pointF.x - 55.0F, pointF.y + 55.0F));
                    }
                }
                // 修改中点
                ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(new PointF(
                        (((MeasureIrregBean) CURRENT_LINE).getEndTop().x + ((MeasureIrregBean) CURRENT_LINE).getStartTop().x) / 2,
                        (((MeasureIrregBean) CURRENT_LINE).getStartTop().y + ((MeasureIrregBean) CURRENT_LINE).getStartBot().y) / 2));
            }else if(CURRENT_LINE.getType() == 92){
                // 多边形
                if(mState == 208){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointAll(pointF);

                    // 根据 TAB 标识记录各点偏移或按偏移设置各点位置
                    if ("down".equals(tab)) {
                        pot1W = pointF.x - ((MeasurePolygonBean)CURRENT_LINE).getPointF1().x;
                        pot1H = pointF.y - ((MeasurePolygonBean)CURRENT_LINE).getPointF1().y;
                        pot2W = pointF.x - ((MeasurePolygonBean)CURRENT_LINE).getPointF2().x;
                        pot2H = pointF.y - ((MeasurePolygonBean)CURRENT_LINE).getPointF2().y;
                        pot3W = pointF.x - ((MeasurePolygonBean)CURRENT_LINE).getPointF3().x;
                        pot3H = pointF.y - ((MeasurePolygonBean)CURRENT_LINE).getPointF3().y;
                        if(((MeasurePolygonBean)CURRENT_LINE).getPolygonType() == 1){
                            pot4W = pointF.x - ((MeasurePolygonBean)CURRENT_LINE).getPointF4().x;
                            pot4H = pointF.y - ((MeasurePolygonBean)CURRENT_LINE).getPointF4().y;
                        }
                    }else if("move".equals(tab)){
                        ((MeasurePolygonBean)CURRENT_LINE).setPointF1(new PointF(pointF.x-pot1W,pointF.y-pot1H));
                        ((MeasurePolygonBean)CURRENT_LINE).setPointF2(new PointF(pointF.x-pot2W,pointF.y-pot2H));
                        ((MeasurePolygonBean)CURRENT_LINE).setPointF3(new PointF(pointF.x-pot3W,pointF.y-pot3H));
                        if(((MeasurePolygonBean)CURRENT_LINE).getPolygonType() == 1){
                            ((MeasurePolygonBean)CURRENT_LINE).setPointF4(new PointF(((MeasurePolygonBean)CURRENT_LINE).getPointAll().x-pot4W,((MeasurePolygonBean)CURRENT_LINE).getPointAll().y-pot4H));
                        }
                    }

                }else if(mState == 204){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointF1(new PointF(pointF.x,pointF.y));
                }else if(mState == 205){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointF2(new PointF(pointF.x,pointF.y));
                }else if(mState == 206){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointF3(new PointF(pointF.x,pointF.y));
                }else if(mState == 207){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointF4(new PointF(pointF.x,pointF.y));
                }
            }
            invalidate();
        }else{
            // A new item follows the pointer. A line's end moves in 201, and its guide end and
            // start guide move together in 202.
            if (mCurrentToolType == 101) {
                // 直线
                if (mState == 201) {
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                } else if (mState == 202) {
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(),((MeasureLineBean) CURRENT_LINE).getEndPoint(),((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                }
            }else if(mCurrentToolType == 104 || mCurrentToolType == 102){
                // 文本和角度在添加时不随移动变化
            }
            else if (mCurrentToolType == 103) {
                // 圆线
                if (mState == 201) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(pointF);
                }
            } else if (mCurrentToolType == 106) {
                // The fast rectangle's end and guide end follow the pointer's x and y.
                if (mState == 201) {
                    PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    // 创建终点
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(new PointF(pointF.x, startPoint.y));
                    //  创建线2辅助点
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(startPoint);
                    //  创建线2辅助点
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(new PointF(startPoint.x, pointF.y));
                }
            }else if (mCurrentToolType == 91) {
                // 修改中点
                if(mState == 203){
                    ((MeasureImageBean) CURRENT_LINE).setCenterPoint(new PointF(pointF.x,pointF.y));
                }
            }else if (mCurrentToolType == 92) {
                // 修改中点
                if(mState == 203){
                    ((MeasurePolygonBean) CURRENT_LINE).setPointAll(new PointF(pointF.x,pointF.y));
                }
            }else if (mCurrentToolType == 90) {
                // 修改中点
                if(mState == 203){
                    ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(new PointF(pointF.x,pointF.y));
                }
            }
            invalidate();
        }
    }


    /**
     * Returns the point at distance from centre toward the second point. Centre (0,0) toward
     * (30,40) at distance 10 gives (6,8). A zero or negative distance returns the second point
     * unchanged.
     */
    private PointF getNewPointByDistance(PointF centerPoint, PointF PointOnCircle, float distance) {
        if (distance <= 0) return PointOnCircle;


        float orientation = getRatio(centerPoint.x, centerPoint.y, PointOnCircle.x, PointOnCircle.y);
        // getRatio returns 0 for both horizontal and vertical pairs, so the coordinates are
        // compared to tell them apart.
        if (orientation == 0.0F) {
            if (centerPoint.x == PointOnCircle.x) {
                if (centerPoint.y > PointOnCircle.y) {
                    //向上
                    return new PointF(centerPoint.x, centerPoint.y - distance);

                } else if (centerPoint.y < PointOnCircle.y) {
                    //向下
                    return new PointF(centerPoint.x, centerPoint.y + distance);
                }

            } else if (centerPoint.y == PointOnCircle.y) {
                if (centerPoint.x > PointOnCircle.x) {
                    //向左
                    return new PointF(centerPoint.x - distance, centerPoint.y);
                } else if (centerPoint.x < PointOnCircle.x) {
                    //向右
                    return new PointF(centerPoint.x + distance, centerPoint.y);
                }
            }
            return PointOnCircle;

        } else {

            double angle = Math.atan(orientation);
            angle = Math.abs(angle);
            //计算a b
            float diffB = (float) (distance * Math.cos(angle));
            float diffA = (float) (distance * Math.sin(angle));
            if (centerPoint.x > PointOnCircle.x) {
                //left or left-top or left-down
                if (centerPoint.y > PointOnCircle.y) {
                    return new PointF(centerPoint.x - diffB, centerPoint.y - diffA);
                } else {
                    return new PointF(centerPoint.x - diffB, centerPoint.y + diffA);
                }
            } else {
                //right or right-top or right-down
                if (centerPoint.y > PointOnCircle.y) {
                    return new PointF(centerPoint.x + diffB, centerPoint.y - diffA);
                } else {
                    return new PointF(centerPoint.x + diffB, centerPoint.y + diffA);
                }
            }
        }


    }

    /**
     * The start guide is the start moved by the offset from end to end guide. Start (0,0), end
     * (100,0) and end guide (100,-40) give (0,-40).
     */
    private PointF getGuidePointByStartPoint(PointF startPoint, PointF endPoint, PointF endGuidePoint) {
        PointF guidePoint = new PointF();
        float diffX = endGuidePoint.x - endPoint.x;
        float diffY = endGuidePoint.y - endPoint.y;
        guidePoint.x = startPoint.x + diffX;
        guidePoint.y = startPoint.y + diffY;
        return guidePoint;
    }

    /**
     * The end guide is the end moved by the offset from start to start guide, the mirror of
     * getGuidePointByStartPoint.
     */
    private PointF getGuidePointByEndPoint(PointF startPoint, PointF endPoint, PointF startGuidePoint) {
        PointF guidePoint = new PointF();
        float diffX = startGuidePoint.x - startPoint.x;
        float diffY = startGuidePoint.y - startPoint.y;
        guidePoint.x = endPoint.x + diffX;
        guidePoint.y = endPoint.y + diffY;
        return guidePoint;
    }


    /**
     * 通过触摸坐标获取点击的测量线
     *
     * @param point
     * @return null或者测量线。如果已经存在高亮的测量线将返回null
     */
    private IMeasureItem getSelectedMeasuredLine(PointF point) {
        // Returns the first item in list order whose regions contain the point. Because onDraw
        // sorts by type, lower type codes win overlaps. It also sets mState to the code that
        // item's edit path in startDraw expects.
        if (lines == null || lines.size() == 0) {
            return null;
        }


        //已经存在高亮的线
        if (CURRENT_LINE != null) {
            return null;
        }
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem lineBean = lines.get(i);
            //活动区域
            List<Region> currentLineRegions = lineBean.getSelectRegions();
            if (currentLineRegions == null || currentLineRegions.size() <= 0) {
                continue;
            }
            for (int j = 0; j < currentLineRegions.size(); j++) {
                Region currentRegion = currentLineRegions.get(j);
                if (currentRegion != null && currentRegion.contains((int) point.x, (int) point.y)) {
                    // 根据测量类型设置选中状态
                    if (lineBean.getType() == 104) {
                        mState = 302;
                    } else if (lineBean.getType() == 101) {
                        mState = 203;
                    } else if (lineBean.getType() == 102) {
                        mState = 404;
                    } else if (lineBean.getType() == 105) {
                        mState = 303;
                    } else if (lineBean.getType() == 107) {
                        mState = 203;
                    } else if (lineBean.getType() == 91) {
                        mState = 203;
                    } else if (lineBean.getType() == 90) {
                        mState = 203;
                    } else if (lineBean.getType() == 92) {
                        mState = 203;
                    }
                    return lineBean;

                }
            }


        }

        return null;

    }

    /**
     * 获取两个点的距离
     *
     * @param startPoint
     * @param endPoint
     * @return
     */
    public float getDistanceBetween(PointF startPoint, PointF endPoint) {
        // Plain Euclidean distance in the points' own units.
        float diffX = endPoint.x - startPoint.x;
        float diffY = endPoint.y - startPoint.y;
        return (float) (Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2)));
    }


    private void drawLine(Canvas canvas, MeasureLineBean lineBean) {
        PointF start = lineBean.getStartPoint();
        PointF end = lineBean.getEndPoint();
        // Only board-style dashed lines use the dash paint.
        if (lineBean.isShowBoard() && lineBean.isDash()) {
            drawRealLineDash(canvas, start, end, dashPaint, lineBean.getColor(), false);
        } else {
            drawRealLine(canvas, start, end, linePaint, lineBean.getColor(), false);
        }

    }

    private void drawLine(Canvas canvas, MeasureLineCircleBean lineBean) {
        PointF start = lineBean.getStartPoint();
        PointF end = lineBean.getEndPoint();
        drawRealLine(canvas, start, end, linePaint, lineBean.getColor(), false);

    }


    /**
     * Draws only the two outer segments, from each guide point to its real point; drawGuide uses
     * this for the short-line case where arrows point inward.
     */
    public void drawRealLineByReverse(Canvas canvas, PointF realStart, PointF realEnd, PointF startGuidePoint, PointF endGuidePoint, Paint paint, int color, boolean needShowLine) {
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }
        canvas.drawLine(startGuidePoint.x * mScale, startGuidePoint.y * mScale, realStart.x * mScale, realStart.y * mScale, paint);
        canvas.drawLine(endGuidePoint.x * mScale, endGuidePoint.y * mScale, realEnd.x * mScale, realEnd.y * mScale, paint);
    }


    /**
     * Like drawRealLine, but with needShowLine only the start moves, by three line widths along
     * the line.
     */
    public void drawRealMirrorLine(Canvas canvas, PointF start, PointF end, Paint paint, int color, boolean needShowLine) {

        PointF realStart = start;

        float orientation = getRatio(start.x, start.y, end.x, end.y);
        if (needShowLine) {
            //需要实现一段突出线条
            int offset = lineWidth * 3;
            if (orientation == 0.0F) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        //向上
                        realStart = new PointF(start.x, start.y - offset);
                    } else {
                        //向下
                        realStart = new PointF(start.x, start.y + offset);
                    }

                } else if (start.y == end.y) {
                    if (start.x > end.x) {
                        //向左
                        realStart = new PointF(start.x - offset, start.y);
                    } else {
                        //向右
                        realStart = new PointF(start.x + offset, start.y);
                    }
                }
            } else {

                double angle = Math.atan(orientation);
                angle = Math.abs(angle);
                //计算a b
                float diffB = (float) (offset * Math.cos(angle));
                float diffA = (float) (offset * Math.sin(angle));
                if (start.x > end.x) {
                    //left or left-top or left-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x - diffB, start.y - diffA);
                    } else {
                        realStart = new PointF(start.x - diffB, start.y + diffA);
                    }
                } else {
                    //right or right-top or right-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x + diffB, start.y - diffA);
                    } else {
                        realStart = new PointF(start.x + diffB, start.y + diffA);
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


            if (orientation == 0.0F) {
                //把线往左移半个画笔宽，往右移半个画笔宽

                canvas.drawLine(realStart.x * mScale - paint.getStrokeWidth() / 2f, realStart.y * mScale - paint.getStrokeWidth() / 2f, end.x * mScale - paint.getStrokeWidth() / 2f, end.y * mScale - paint.getStrokeWidth() / 2f, otherLinePaint);
                canvas.drawLine(realStart.x * mScale + paint.getStrokeWidth() / 2f, realStart.y * mScale + paint.getStrokeWidth() / 2f, end.x * mScale + paint.getStrokeWidth() / 2f, end.y * mScale + paint.getStrokeWidth() / 2f, otherLinePaint);
            } else {
                //计算与x轴角度
                double angle = Math.atan(orientation);
                angle = Math.abs(angle);
                double a = (paint.getStrokeWidth() / 2f) * Math.cos(angle);
                double b = (paint.getStrokeWidth() / 2f) * Math.sin(angle);
                //顺时针
                if (orientation > 0) {
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale + a), (float) (end.x * mScale - b), (float) (end.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale - a), (float) (end.x * mScale + b), (float) (end.y * mScale - a), otherLinePaint);
                } else {
                    //逆时针
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale + a), (float) (end.x * mScale + b), (float) (end.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale - a), (float) (end.x * mScale - b), (float) (end.y * mScale - a), otherLinePaint);
                }

            }


        }

        canvas.drawLine(realStart.x * mScale, realStart.y * mScale, end.x * mScale, end.y * mScale, paint);
    }


    /**
     * With needShowLine, both ends are pulled inward by three line widths along the line. At width
     * 6, start (0,0) and end (100,0) become (18,0) and (82,0).
     */
    private void drawRealLine(Canvas canvas, PointF start, PointF end, Paint paint, int color, boolean needShowLine) {
        PointF realStart = start;
        PointF realEnd = end;
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needShowLine) {
            //需要实现一段突出线条
            int offset = lineWidth * 3;
            if (ratio == 0.0F) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        //向上
                        realStart = new PointF(start.x, start.y - offset);
                        realEnd = new PointF(end.x, end.y + offset);
                    } else {
                        //向下
                        realStart = new PointF(start.x, start.y + offset);
                        realEnd = new PointF(end.x, end.y - offset);
                    }

                } else if (start.y == end.y) {

                    if (start.x > end.x) {
                        //向左
                        realStart = new PointF(start.x - offset, start.y);
                        realEnd = new PointF(end.x + offset, end.y);
                    } else {
                        //向右
                        realStart = new PointF(start.x + offset, start.y);
                        realEnd = new PointF(end.x - offset, end.y);
                    }

                }
            } else {

                double angle = Math.atan(ratio);
                angle = Math.abs(angle);
                //计算a b
                float a = (float) (offset * Math.cos(angle));
                float b = (float) (offset * Math.sin(angle));
                if (start.x > end.x) {
                    //left or left-top or left-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x - a, start.y - b);
                        realEnd = new PointF(end.x + a, end.y + b);
                    } else {
                        realStart = new PointF(start.x - a, start.y + b);
                        realEnd = new PointF(end.x + a, end.y - b);
                    }
                } else {
                    //right or right-top or right-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x + a, start.y - b);
                        realEnd = new PointF(end.x - a, end.y + b);
                    } else {
                        realStart = new PointF(start.x + a, start.y + b);
                        realEnd = new PointF(end.x - a, end.y - b);
                    }
                }
            }


        }

        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * mScale);
        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }

        // With outlining on, two otherLinePaint copies are drawn half a stroke to either side
        // before the line itself.
        if (needStroke) {

            if (ratio == 0.0F) {
                //把线往左移半个画笔宽，往右移半个画笔宽

                canvas.drawLine(realStart.x * mScale - paint.getStrokeWidth() / 2f, realStart.y * mScale - paint.getStrokeWidth() / 2f, realEnd.x * mScale - paint.getStrokeWidth() / 2f, realEnd.y * mScale - paint.getStrokeWidth() / 2f, otherLinePaint);
                canvas.drawLine(realStart.x * mScale + paint.getStrokeWidth() / 2f, realStart.y * mScale + paint.getStrokeWidth() / 2f, realEnd.x * mScale + paint.getStrokeWidth() / 2f, realEnd.y * mScale + paint.getStrokeWidth() / 2f, otherLinePaint);
            } else {
                //计算与x轴角度
                double angle = Math.atan(ratio);
                angle = Math.abs(angle);
                double a = (paint.getStrokeWidth() / 2f) * Math.cos(angle);
                double b = (paint.getStrokeWidth() / 2f) * Math.sin(angle);
                //顺时针
                if (ratio > 0) {
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale + a), (float) (realEnd.x * mScale - b), (float) (realEnd.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale - a), (float) (realEnd.x * mScale + b), (float) (realEnd.y * mScale - a), otherLinePaint);
                } else {
                    //逆时针
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale + a), (float) (realEnd.x * mScale + b), (float) (realEnd.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale - a), (float) (realEnd.x * mScale - b), (float) (realEnd.y * mScale - a), otherLinePaint);

                }

            }
        }

        canvas.drawLine(realStart.x * mScale, realStart.y * mScale, realEnd.x * mScale, realEnd.y * mScale, paint);

    }


    /**
     * Same geometry as drawRealLine, drawn with the paint passed in, which callers give as the
     * dash paint.
     */
    private void drawRealLineDash(Canvas canvas, PointF start, PointF end, Paint paint, int color, boolean needShowLine) {
        PointF realStart = start;
        PointF realEnd = end;
        float ratio = getRatio(start.x, start.y, end.x, end.y);
        if (needShowLine) {
            //需要实现一段突出线条
            int offset = lineWidth * 3;
            if (ratio == 0.0F) {
                if (start.x == end.x) {
                    if (start.y > end.y) {
                        //向上
                        realStart = new PointF(start.x, start.y - offset);
                        realEnd = new PointF(end.x, end.y + offset);
                    } else {
                        //向下
                        realStart = new PointF(start.x, start.y + offset);
                        realEnd = new PointF(end.x, end.y - offset);
                    }

                } else if (start.y == end.y) {

                    if (start.x > end.x) {
                        //向左
                        realStart = new PointF(start.x - offset, start.y);
                        realEnd = new PointF(end.x + offset, end.y);
                    } else {
                        //向右
                        realStart = new PointF(start.x + offset, start.y);
                        realEnd = new PointF(end.x - offset, end.y);
                    }

                }
            } else {

                double angle = Math.atan(ratio);
                angle = Math.abs(angle);
                //计算a b
                float a = (float) (offset * Math.cos(angle));
                float b = (float) (offset * Math.sin(angle));
                if (start.x > end.x) {
                    //left or left-top or left-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x - a, start.y - b);
                        realEnd = new PointF(end.x + a, end.y + b);
                    } else {
                        realStart = new PointF(start.x - a, start.y + b);
                        realEnd = new PointF(end.x + a, end.y - b);
                    }
                } else {
                    //right or right-top or right-down
                    if (start.y > end.y) {
                        realStart = new PointF(start.x + a, start.y - b);
                        realEnd = new PointF(end.x - a, end.y + b);
                    } else {
                        realStart = new PointF(start.x + a, start.y + b);
                        realEnd = new PointF(end.x - a, end.y - b);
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

            if (ratio == 0.0F) {
                //把线往左移半个画笔宽，往右移半个画笔宽

                canvas.drawLine(realStart.x * mScale - paint.getStrokeWidth() / 2f, realStart.y * mScale - paint.getStrokeWidth() / 2f, realEnd.x * mScale - paint.getStrokeWidth() / 2f, realEnd.y * mScale - paint.getStrokeWidth() / 2f, otherLinePaint);
                canvas.drawLine(realStart.x * mScale + paint.getStrokeWidth() / 2f, realStart.y * mScale + paint.getStrokeWidth() / 2f, realEnd.x * mScale + paint.getStrokeWidth() / 2f, realEnd.y * mScale + paint.getStrokeWidth() / 2f, otherLinePaint);
            } else {
                //计算与x轴角度
                double angle = Math.atan(ratio);
                angle = Math.abs(angle);
                double a = (paint.getStrokeWidth() / 2f) * Math.cos(angle);
                double b = (paint.getStrokeWidth() / 2f) * Math.sin(angle);
                //顺时针
                if (ratio > 0) {
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale + a), (float) (realEnd.x * mScale - b), (float) (realEnd.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale - a), (float) (realEnd.x * mScale + b), (float) (realEnd.y * mScale - a), otherLinePaint);
                } else {
                    //逆时针
                    canvas.drawLine((float) (realStart.x * mScale + b), (float) (realStart.y * mScale + a), (float) (realEnd.x * mScale + b), (float) (realEnd.y * mScale + a), otherLinePaint);
                    canvas.drawLine((float) (realStart.x * mScale - b), (float) (realStart.y * mScale - a), (float) (realEnd.x * mScale - b), (float) (realEnd.y * mScale - a), otherLinePaint);

                }

            }
        }

        canvas.drawLine(realStart.x * mScale, realStart.y * mScale, realEnd.x * mScale, realEnd.y * mScale, paint);

    }

    /**
     * 绘制可活动的线条,并设置该线条的选择区域
     *
     * @param canvas
     * @param start
     * @param end
     * @param paint
     * @param color
     * @param needShowLine
     * @param lineBean
     */
    private void drawRealLineShowBoard(Canvas canvas, PointF start, PointF end, Paint paint, int color, boolean needShowLine, MeasureLineBean lineBean) {

        // Draws the line itself, dashed when the bean says so, and stores a band around it as its
        // only select region. The band reaches lineWidth times mScale plus 10 units each side:
        // vertically for a horizontal line, horizontally otherwise.
        float ratio = getRatio(start.x, start.y, end.x, end.y);

        Paint currentPaint = paint;
        if (lineBean.isDash()) {
            currentPaint = dashPaint;
        }
        //画实体线
        currentPaint.setColor(color);
        currentPaint.setStrokeWidth(lineWidth * mScale);
        canvas.drawLine(start.x * mScale, start.y * mScale, end.x * mScale, end.y * mScale, currentPaint);

        if (isNeedStrokeScale()) {
            otherLinePaint.setStrokeWidth(strokeWidth * mScale);
        }

        //第二层处理
        float realDiffX = lineWidth * mScale + 10;
        float realDiffY = lineWidth * mScale + 10;
        PointF startGuide1;
        PointF startGuide2;
        PointF endGuide1;
        PointF endGuide2;
        if (ratio == 0.0F && start.y == end.y) {
            //0度
            startGuide1 = new PointF(start.x, start.y - realDiffY);
            startGuide2 = new PointF(start.x, start.y + realDiffY);
            endGuide1 = new PointF(end.x, end.y - realDiffY);
            endGuide2 = new PointF(end.x, end.y + realDiffY);

        } else {
            startGuide1 = new PointF(start.x - realDiffX, start.y);
            startGuide2 = new PointF(start.x + realDiffX, start.y);
            endGuide1 = new PointF(end.x - realDiffX, end.y);
            endGuide2 = new PointF(end.x + realDiffX, end.y);
        }


        // The four corners are joined around the band, the end's two in reverse, so the filled
        // region is the whole band along the line rather than two triangles meeting at its middle.
        Path path = new Path();
        path.moveTo(startGuide1.x, startGuide1.y);
        path.lineTo(startGuide2.x, startGuide2.y);
        path.lineTo(endGuide2.x, endGuide2.y);
        path.lineTo(endGuide1.x, endGuide1.y);
        path.close();

        Region region = new Region();
        region.setPath(path, new Region(new Rect(0, 0, (int) mPicWidth, (int) mPicHeight)));

        List<Region> regions = new ArrayList<>();
        regions.add(region);
        lineBean.setSelectRegions(regions);
        //第二层处理结束

    }


    /**
     * Returns the live list, not a copy.
     */
    public List<IMeasureItem> getAllMeasureBeans() {
        return lines;
    }


    /**
     * A null or empty list leaves the current items and returns false. Otherwise the items are
     * replaced by the same objects and sorted. CURRENT_LINE, numbering and the undo stack are left
     * as they are.
     */
    public boolean updateLines(List<IMeasureItem> lines) {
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
     * Ends the current item. An item still being created is removed, except text that already has
     * content, and voice, image, irregular image and polygon items. A selected item is just
     * deselected and given its resting state. Line-circle, fast and voice items also reset the
     * tool to lines.
     */
    public void cancelLine() {
        if(CURRENT_LINE!=null){
            if(CURRENT_LINE.getType()== 103){
                //测圆弧
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineCircleBean)CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if (CURRENT_LINE.getType() == 104){
               //文本测量
                if(!isEditable && TextUtils.isEmpty(((MeasureText) CURRENT_LINE).getMeasureText())){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureText)CURRENT_LINE).setState(302);
                }
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if(CURRENT_LINE.getType() == 105){
//            撤销拆分标注
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureChaiText)CURRENT_LINE).setState(302);
                    CURRENT_LINE.setColor(Color.RED);
                }
                mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if(CURRENT_LINE.getType() == 101){
                //画线
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureLineBean)CURRENT_LINE).setState(205);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();

            }else if(CURRENT_LINE.getType() == 102){
                //测角
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }else{
                    CURRENT_LINE.setEditable(false);
                    ((MeasureAngle)CURRENT_LINE).setState(404);
                    CURRENT_LINE.setColor(mUnEditColor);
                }
                mState = 203;

                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            }else if (CURRENT_LINE.getType() == 106){
                if(!isEditable){
                    lines.remove(CURRENT_LINE);
                }
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 107){
                mState = 203;
                mCurrentToolType = 101;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                showPalyVideo();
            } else if (CURRENT_LINE.getType() == 91){
                CURRENT_LINE.setEditable(false);
                CURRENT_LINE.setColor(mUnEditColor);
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 90){
                CURRENT_LINE.setEditable(false);
                CURRENT_LINE.setColor(mUnEditColor);
                mState = 203;
                isEditable = false;
                CURRENT_LINE = null;
                invalidate();
                showCancel();
            } else if (CURRENT_LINE.getType() == 92){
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

    // 删除选中元素
    public void deleteLine(){
       // With nothing selected, this only hides the delete, arc and video controls.
       if(CURRENT_LINE == null){
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
           return;
       }
       boolean isFind = false;
       boolean isMore = false;
       int index = 10000;
       int firstIndex = 10000;
       // Voice mark numbers above the deleted line's number move down by one. Unmarked lines keep
       // 0.
       for (int i = 0; i < lines.size(); i ++){
           IMeasureItem item = lines.get(i);
           if(item.getType() == 101){
               MeasureLineBean lineBean = (MeasureLineBean) item;
               if(lineBean.getMarkVoiceNum() == 1){
                   firstIndex = i;
               }
               if(item == CURRENT_LINE){
                   // Deleting a numbered line lowers the next number by one.
                   if (lineBean.getMarkVoiceNum() != 0){
                       isFind = true;
                       mVoiceNum --;
                       if(lineBean.getMarkVoiceNum() >1){
                           index = i;
                           isMore = true;
                       } else {
                           index = i;
                       }
                   } else {
                       index = i;
                   }
               }
               // 重新编号被删除语音标注之后的线
               if(item != CURRENT_LINE && CURRENT_LINE.getType() == 101){
                   // Lines numbered above the deleted one move down by one, so numbering stays
                   // without gaps.
                   int deletedNum = ((MeasureLineBean) CURRENT_LINE).getMarkVoiceNum();
                   if (deletedNum != 0 && lineBean.getMarkVoiceNum() > deletedNum){
                       lineBean.setMarkVoiceNum(lineBean.getMarkVoiceNum() - 1);
                   }
               }
           }
       }
       if (measureType == 112){
           voiceLines.remove(CURRENT_LINE);
       }
        // 通知打开触摸板
        boolean isOnlyMouse = SPUtils.getInstance().getBoolean("IS_CHANGE_MOUSE", false);
        if (isOnlyMouse){
            SPUtils.getInstance().put("IS_CHANGE_MOUSE", false);
            EventBus.getDefault().post(new MessageEvent("MARK_CHANGE_MOUSE_TRUE", true));
        }
       // Removal comes after renumbering, which still reads CURRENT_LINE's number.
       lines.remove(CURRENT_LINE);
        // mState is reset to the state the current tool's creation branch waits for: 404 for
        // angles, 302 for text and chai, and 203 otherwise.
        if(mCurrentToolType == 101){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            invalidate();
        }else if(mCurrentToolType == 102){
            mState = 404;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(mCurrentToolType == 104){
            mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(mCurrentToolType == 105){
            mState = 302;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }else if(mCurrentToolType == 103){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showArc(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 107){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
                inputActionListener.showStartVideo(false, "");
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 91){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        } else if (mCurrentToolType == 90){
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        } else {
            mState = 203;
            isEditable = false;
            CURRENT_LINE = null;
            if(inputActionListener != null) {
                inputActionListener.showDelete(false);
            }
            showCancel();
            invalidate();
        }
    }


    /**
     * 画虚线
     * @param canvas
     * @param startPoint 起始点
     * @param endPoint 结束点
     * @param pStart  起始导出点
     * @param pEnd 结束导出点
     * @param painBoard 背景笔画
     * @param paint 线画笔
     * @param color 颜色
     */
    public void drawGuide( Canvas canvas, PointF startPoint, PointF endPoint,
                           PointF pStart, PointF pEnd, Paint painBoard, Paint paint, int color) {
        //辅助线
        drawRealGuideLine(canvas, startPoint, pStart, painBoard, color);
        drawRealGuideLine(canvas, endPoint, pEnd, painBoard, color);
        // When the measured ends are closer than 24 line widths (144 at width 6), the arrows point
        // inward from outside. Two outer segments run from 6 line widths beyond each guide end to
        // 12, with arrowheads at the guide ends. Longer lines draw the guide between the ends with
        // arrowheads facing outward at both.
        float distance = getDistanceBetween(startPoint, endPoint);
        //线有交叉
        if(distance < 4*lineWidth*6) {//指示线到线绘制区域
            //分割线
            float k = getRatio(pStart.x, pStart.y,pEnd.x, pEnd.y);
            float lineInterval = 6*lineWidth;
            PointF out1 = null;
            PointF out2 = null;
            PointF out3 = null;
            PointF out4 = null;
            // getRatio gives 0 for both axis directions; the coordinates decide which way to
            // offset.
            if(k == 0){
                if(pStart.x == pEnd.x){
                    if(pStart.y > pEnd.y){
                        out1 = new PointF(pStart.x , (pStart.y+ lineInterval));
                        out2 = new PointF(pEnd.x , (pEnd.y- lineInterval));
                        out3 = new PointF(pStart.x , (pStart.y+ lineInterval + lineInterval));
                        out4 = new PointF(pStart.x , (pEnd.y- lineInterval - lineInterval));
                    }else {
                        out1 = new PointF(pStart.x , (pStart.y- lineInterval));
                        out2 = new PointF(pEnd.x , (pEnd.y+ lineInterval));
                        out3 = new PointF(pStart.x , (pStart.y- lineInterval - lineInterval));
                        out4 = new PointF(pStart.x , (pEnd.y+ lineInterval + lineInterval));
                    }
                } else if(pStart.y == pEnd.y){
                    if(pStart.x > pEnd.x){
                        out1 = new PointF((pStart.x+lineInterval ), pStart.y );
                        out2 = new PointF((pEnd.x-lineInterval), pEnd.y );
                        out3 = new PointF((pStart.x+lineInterval+lineInterval ), pStart.y );
                        out4 = new PointF((pEnd.x-lineInterval- lineInterval), pEnd.y );
                    }else {
                        out1 = new PointF((pStart.x-lineInterval ), pStart.y );
                        out2 = new PointF((pEnd.x+lineInterval), pEnd.y );
                        out3 = new PointF((pStart.x-lineInterval- lineInterval), pStart.y );
                        out4 = new PointF((pEnd.x+lineInterval+ lineInterval), pEnd.y );
                    }
                }
            } else {
                // For sloped guides the offsets are six line widths along the guide, away from the
                // other end.
                double d_a = Math.abs(Math.atan(k));
                // 求出公式
                float a_x = (float) (Math.cos(d_a) * lineInterval);
                float a_y = (float) (Math.sin(d_a) * lineInterval);
                float b_x = (float) (Math.cos(d_a) * lineInterval);
                float b_y = (float) (Math.sin(d_a) * lineInterval);

                // 瞄点偏移点计算
                if(pStart.x > pEnd.x) {
                    if(pStart.y > pEnd.y){
                        //1 往y正上方向偏移
                        out1 = new PointF((pStart.x + a_x),(pStart.y + a_y));
                        out2 = new PointF((pEnd.x - a_x),(pEnd.y - a_y));
                        out3 = new PointF((out1.x + b_x),(out1.y + b_y));
                        out4 = new PointF((out2.x - b_x),(out2.y - b_y));
                    } else {
                        //2 向正下方向偏移
                        out1 = new PointF((pStart.x + a_x),(pStart.y - a_y));
                        out2 = new PointF((pEnd.x - a_x),(pEnd.y + a_y));
                        out3 = new PointF((out1.x + b_x),(out1.y - b_y));
                        out4 = new PointF((out2.x - b_x),(out2.y + b_y));
                    }
                } else {
                    if(pStart.y > pEnd.y){
                        //1 往y正上方向偏移
                        out1 = new PointF((pStart.x - a_x),(pStart.y + a_y));
                        out2 = new PointF((pEnd.x + a_x),(pEnd.y - a_y));
                        out3 = new PointF((out1.x - b_x),(out1.y + b_y));
                        out4 = new PointF((out2.x + b_x),(out2.y - b_y));
                    } else {
                        //2 向正下方向偏移
                        out1 = new PointF((pStart.x - a_x),(pStart.y - a_y));
                        out2 = new PointF((pEnd.x + a_x),(pEnd.y + a_y));
                        out3 = new PointF((out1.x - b_x),(out1.y - b_y));
                        out4 = new PointF((out2.x + b_x),(out2.y + b_y));
                    }
                }
            }
            drawRealLineByReverse(canvas, out3, out4, out1, out2, painBoard, color, true);
            drawArrow(canvas, out1.x, out1.y, pStart.x, pStart.y, paint, color);
            drawArrow(canvas, out2.x, out2.y, pEnd.x, pEnd.y, paint, color);
        } else {
            drawRealLine(canvas, pStart, pEnd, painBoard, color, true);
            drawArrow(canvas, pStart.x, pStart.y, pEnd.x, pEnd.y, paint, color);
            drawArrow(canvas, pEnd.x, pEnd.y, pStart.x, pStart.y, paint, color);
        }
    }

    /**
     * 画虚线
     * @param canvas
     * @param startPoint 起始点
     * @param endPoint 结束点
     * @param pStart  起始导出点
     * @param pEnd 结束导出点
     * @param painBoard 背景笔画
     * @param paint 线画笔
     * @param color 颜色
     */
    public void drawGuideShowBoard( Canvas canvas, PointF startPoint, PointF endPoint,
                           PointF pStart, PointF pEnd, Paint painBoard, Paint paint, int color, MeasureLineBean lineBean) {
        //辅助线
        drawRealGuideLine(canvas, startPoint, pStart, painBoard, color);
        // Board style draws the extension lines and a band along the guide; the band's region
        // replaces the line's select regions.
        drawRealGuideLine(canvas, endPoint, pEnd, painBoard, color);
        getDistanceBetween(startPoint, endPoint);
        drawRealLineShowBoard(canvas, pStart, pEnd, painBoard, color, true, lineBean);
    }

    //画箭头
    public  void drawArrow(Canvas canvas, float x, float y, float toX, float toY, Paint paint, int color) {
        // The arrowhead tip is at (toX, toY). Its base corners are 8 line widths back along the
        // shaft and turned atan(1/4), about 14 degrees, either way. At width 6 they sit 48 units
        // back. The corners are truncated to whole picture units before scaling.
        double par = 4;
        double slopy = Math.atan((lineWidth) / (par * lineWidth));
        double len = lineWidth *2* par;
        double[] vecLeft = rotateVec(toX - x, toY - y, slopy, true, len);
        double[] vecRight = rotateVec(toX - x, toY - y, -slopy, true, len);

        //计算箭头位置
        double x3 = toX - vecLeft[0];
        double y3 = toY - vecLeft[1];
        double x4 = toX - vecRight[0];
        double y4 = toY - vecRight[1];

        int arrX = new Double(x3).intValue();
        int arrY = new Double(y3).intValue();
        int arrX1 = new Double(x4).intValue();
        int arrY1 = new Double(y4).intValue();

        //画箭头
        Path path = new Path();
        path.moveTo(toX*mScale, toY*mScale);
        path.lineTo(arrX * mScale, arrY * mScale);
        path.lineTo(arrX1 * mScale, arrY1 * mScale);
        path.close();
        paint.setColor(color);
        if(isNeedStrokeScale()){
            otherLinePaint.setStrokeWidth(strokeWidth*mScale);
        }
        if(needStroke){
            canvas.drawPath(path, otherLinePaint);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Rotates (px, py) by ang radians and rescales it to newLen. With isChLen false the result
     * stays at zeros.
     */
    private  double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    // 线是否合理
    private boolean checkIsLine(MeasureLineBean measureLineData){
        // Also records the result on the bean through setLine.
        if(getDistanceBetween(measureLineData.getStartPoint(), measureLineData.getEndPoint())>= minLineWidth){
            measureLineData.setLine(true);
            return true;
        } else {
            measureLineData.setLine(false);
            return false;
        }
    }

    /**
     * Stores the arc's three values on the current line-circle, finishes it and clears
     * CURRENT_LINE. Other item types are ignored, and CURRENT_LINE must not be null.
     */
    public void updateValue(String value1, String value2, String value3){
        if(CURRENT_LINE.getType() == 103){
            //更新值之后更新值
            ((MeasureLineCircleBean)CURRENT_LINE).setMeasureValue(value1);
            ((MeasureLineCircleBean)CURRENT_LINE).setMeasureValueH(value2);
            ((MeasureLineCircleBean)CURRENT_LINE).setMeasureValueR(value3);
            ((MeasureLineCircleBean)CURRENT_LINE).setState(205);
            CURRENT_LINE.setEditable(false);
            CURRENT_LINE.setColor(mUnEditColor);
            isEditable = false;
            invalidate();
            if (mCurrentToolType == 104) mState = 302;
            else if (mCurrentToolType == 102) mState = 404;
            else if (mCurrentToolType == 103) mState = 203;
            else mState = 203;
            CURRENT_LINE = null;
            showCancel();
        }
    }

    // 重绘
    public void redrawFast(){
        // Removes the fast item being drawn and restarts the fast tool in state 203.
        if(!isEditable){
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
     * Applies an entered value to the current item by type, sets its resting state, resets mState
     * for the tool and clears CURRENT_LINE. Any exception is caught and printed, so a call with no
     * current item changes nothing.
     */
    public void updateValue(String value, boolean isSure, boolean add, boolean addAngle, String unit) {
        try {
            // A confirmed value updates the item's timestamp.
            if (isSure) {
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");// 设置日期格式
                CURRENT_LINE.setTime(df.format(new Date()));
            }

            if (CURRENT_LINE.getType() == 103) {//圆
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
            } else if (CURRENT_LINE.getType() == 101) {//线
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue(value);
                ((MeasureLineBean) CURRENT_LINE).setState(205);

                //线名需要确保唯一性
                if ("\u5bbd".equals(unit) || "\u9ad8".equals(unit) || "\u6df1".equals(unit) || "\u5730\u53f0\u9ad8\u5ea6".equals(unit) || "\u5bbd2".equals(unit) || "\u5bbd3".equals(unit) || "\u9ad82".equals(unit) || "\u9ad83".equals(unit)) {
                    setLineName(lines, unit);
                } else if (!TextUtils.isEmpty(unit)) {
                    ((MeasureLineBean) CURRENT_LINE).setLine_name(unit);
                }

                if (TextUtils.isEmpty(unit)) {
                    ((MeasureLineBean) CURRENT_LINE).setLine_name("");
                }

                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {//角度
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {//文本
                ((MeasureText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureText) CURRENT_LINE).setState(302);

                // The tool state chosen here is then overwritten by 203 and the line tool below.
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {//角度
                    mState = 404;
                } else {
                    mState = 203;
                }

                CURRENT_LINE = null;
                invalidate();
                showCancel();
                mState = 203;
                mCurrentToolType = 101;
            } else if (CURRENT_LINE.getType() == 102) {//角度
                ((MeasureAngle) CURRENT_LINE).setMeasureValue(value);
                ((MeasureAngle) CURRENT_LINE).setState(406);
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {//角度
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 105) {
                ((MeasureChaiText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureChaiText) CURRENT_LINE).setState(302);

                if (mCurrentToolType == 105) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {//角度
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
     * Clears lineName from the first line that holds it, which can be the current line itself,
     * then gives it to the current line.
     */
    private void setLineName(List<IMeasureItem> mLineList, String lineName) {
        for (int n = 0; n < mLineList.size(); n++) {
            IMeasureItem mLine = mLineList.get(n);
            if (mLine.getType() == 101) {
                MeasureLineBean mMeasureLine = (MeasureLineBean) mLine;
                if (mMeasureLine != null && lineName.equals(mMeasureLine.getLine_name())) {
                    mMeasureLine.setLine_name("");
                    break;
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


    /**
     * Mouse mode changes handle looks and hit areas, and where text is dragged and opened for
     * input.
     */
    public void setMouse(boolean x) {
        this.isMouse = x;
    }

    /**
     * Removes all items and restarts numbering. voiceLines, resumeLine and CURRENT_LINE are left
     * as they are.
     */
    public void clearAllLines() {
        lines.clear();
        mVoiceNum = 1;
        invalidate();
    }


    public void deleteFlagLine(IMeasureItem itemData, int u) {
        // Does nothing unless u equals the current item count.
        if (lines.size() != u) {
            return;
        }
        // In voice mode the next number drops by one, never below 1, and the item leaves
        // voiceLines.
        if (measureType == 112) {
            if (mVoiceNum > 1) {
                mVoiceNum = mVoiceNum - 1;
            }
            voiceLines.remove(itemData);
        }
        // The item is pushed onto the undo stack before it is removed from lines.
        resumeLine.add(itemData);
        lines.remove(itemData);
        invalidate();
    }

    public void resumeFlagLine() {
        if (resumeLine.size() <= 0) {
            return;
        }
        // Restores the most recently deleted item. It is appended at the end, and onDraw sorts it
        // back into type order.
        IMeasureItem itemData = resumeLine.get(resumeLine.size() - 1);

        if (measureType == 112) {
            // In voice mode the next number rises by one for any restored item; only voice-state
            // lines rejoin voiceLines.
            mVoiceNum = mVoiceNum + 1;
            if (itemData.getType() == 101 && ((MeasureLineBean) itemData).isVoiceState()) {
                voiceLines.add(itemData);
            }
        }
        lines.add(itemData);
        resumeLine.remove(itemData);
        invalidate();
    }

    public void clearResumeFlagLine() {
        if (resumeLine != null) {
            resumeLine.clear();
        }
    }


    public Integer getTextSize() {
        // Returns the current item's font size whatever its type, or 0 when none is current.
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104)
                CURRENT_LINE.getFont_size();
            return CURRENT_LINE.getFont_size();
        } else {
            return 0;
        }
    }

    public boolean getCurrentisText() {
        if (CURRENT_LINE == null) {
            return false;
        }
        return CURRENT_LINE.getType() == 104 ? true : false;
    }


    /**
     * Sets is720, which picks the click inset used for the mouse button.
     */
    public void setisSale(boolean is720_) {
        is720 = is720_;
    }

    public void setTextMove(boolean move) {
        this.isMove = move;
    }

    public void setOnInputActionListener(InputActionListener listener) {
        inputActionListener = listener;
    }

    // y 轴截距：y - k * x
    private float getOffset(float ratio, float x, float y) {
        // Intercept b of y = k * x + b through (x, y): slope 2 through (3,10) gives 4.
        return y - ratio * x;
    }

    // 斜率；水平或垂直时返回 0
    public float getRatio(float startX, float startY, float endX, float endY) {
        // Returns 0 for vertical and horizontal lines alike, so callers that must tell them apart
        // compare coordinates, as getNewPointByDistance and drawRealLine do.
        if (endX == startX) {
            return 0.0F;
        }
        if (endY == startY) {
            return 0.0F;
        }
        return (endY - startY) / (endX - startX);
    }
}
