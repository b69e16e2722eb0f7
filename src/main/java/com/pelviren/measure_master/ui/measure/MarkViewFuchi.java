/*
 * Hosts a drawing board that lays a measuring overlay and an on-screen mouse cursor over a
 * zoomable picture, and adds a magnifying loupe and crosshair lines on top. One of three
 * setImageLayer calls loads the picture with Glide into the PhotoView. When the bitmap arrives,
 * its size is recorded, the bitmap goes to the measure view, and setMeasureShape builds an
 * enlarged copy as the loupe's shader. Each PhotoView matrix change resizes and moves the measure
 * view to match the shown picture rectangle and recomputes mScale, which touch handling divides by
 * to turn view pixels into picture pixels. Touches on the measure view become "down", "move" and
 * "up" clicks, and a two-finger pinch scales text size. Measure-view callbacks are relayed to an
 * optional ActionListener.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bm.library.Info;
import com.bm.library.OnMatrixChangedListener;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.WindowInfoPoint;

import java.util.List;

/**
 * 图纸展示的总布局， 包含图片，线，鼠标
 */
public class MarkViewFuchi extends FrameLayout implements MouseButtonFuchi.OnTouchListener, MeasureViewFuchi.InputActionListener {

    /**
     * Shared by all three setImageLayer overloads: cache every form of the image on disk and skip
     * Glide's transition animation, so the bitmap appears in the PhotoView at once.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    /**
     * Paint for the crosshair lines drawn while isShowLine is true; initView sets its colour and
     * its 3-pixel stroke.
     */
    private Paint sizePaint = new Paint();

    /**
     * Cursor point in this layout's coordinates, used as the crosshair origin. It is set by
     * onMoveEvent, by single-finger moves, and by the fixed start positions in setresolution.
     */
    private float mouseY, mouseX;
    /**
     * Chooses the 26-pixel inset (true) or the 45-pixel inset (false) in onMoveEvent, and the
     * start cursor position in setresolution.
     */
    private boolean is720 = false;
    private Paint linePaint = new Paint();
    private Paint arrowPaint = new Paint();
    private FrameLayout imageLayout;
    private PhotoView layoutImage;
    public MouseButtonFuchi mouseButton;
    private MeasureViewFuchi measureView;
    /**
     * startPoint is stored in picture units on ACTION_DOWN; endPoint is stored in layout units on
     * each single-finger move.
     */
    private PointF startPoint, endPoint;
    /**
     * Half the loupe's side in pixels, from LoupeView attribute index 0 with a default of 200; the
     * loupe square is 2 * radius wide and ends at the finger.
     */
    private float radius;
    private boolean isShowLine;
    /**
     * Last loaded bitmap. setMeasureShape reads its size, so it has to be assigned before that
     * call.
     */
    private Bitmap mSrcbmp;
    /**
     * Assigned only in onDrawLine, so clearDraw relies on onDrawLine having run first.
     */
    private Canvas canvas;
    private String userType;
    private WindowInfoPoint.BoxBean boxBean;
    private List<WindowInfoPoint.MainBean> mainBeanList;
    /**
     * Oval loupe. Its paint carries the enlarged-bitmap shader from setMeasureShape, and every
     * touch on the measure view updates its bounds and shader matrix.
     */
    private ShapeDrawable shapeDrawable;
    /**
     * Reused translation applied to the loupe shader on each touch; it is created in initPaint.
     */
    private Matrix matrix;
    /**
     * 放大倍数
     */
    private int SCALE;
    private double boxMinx, boxMiny, boxMaxx, boxMaxy;
    /**
     * Distance between the two fingers at ACTION_POINTER_DOWN, in picture units; zoom divides the
     * current distance by it.
     */
    private double firstPointerLength;
    private Paint circleTransPaint = new Paint();
    /**
     * Centre of the loupe's crosshair, 200 pixels above the finger. It is set in the same
     * single-finger branch that sets SHOW, so onDrawForeground reads it only after it exists.
     */
    private PointF mirrorStartPoint, mirrorEndPoint;
    /**
     * Time of the last ACTION_DOWN in direct-touch mode. A release under 250 ms later counts as a
     * tap, and the loupe stays hidden for the first 250 ms.
     */
    private long currentTime;
    /**
     * Loupe visibility flag: set on each single-finger move and cleared on ACTION_UP and
     * ACTION_CANCEL.
     */
    private boolean SHOW = false;
    private Context mContext;
    /**
     * Filled only when onMeasure saw UNSPECIFIED mode. A zero widthScale makes setMeasureShape use
     * the plain SCALE size.
     */
    private float widthScale = 0, hightScale = 0;
    /**
     * isMoveS turns true once the finger has gone more than 100 picture units from the down point,
     * and is reset on each down. isCancle marks a quick release with no movement and travels with
     * every onMouseClick.
     */
    boolean isMoveS = false;
    boolean isCancle = false;


    public MarkViewFuchi(Context context) {
        this(context, null);
    }

    public MarkViewFuchi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default is true, and while it is true the measure-view touch handler ignores down, move and
     * up unless the version is GuiGui; setMousetVisible switches it.
     */
    private boolean isMouse = true;//是否显示鼠标

    /**
     * initView inflates the children and installs listeners before initAttr and initPaint create
     * radius, SCALE, matrix and shapeDrawable. The touch listener reads those later, once a touch
     * arrives after construction.
     */
    public MarkViewFuchi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips its own draw pass by default; turning that off lets onDrawForeground
        // paint the crosshair and the loupe.
        setWillNotDraw(false);
        initView(context, attrs);
        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initAttr(context, attrs);
        initPaint();
    }

    /**
     * linePaint draws the red 2-pixel cross in the loupe; circleTransPaint fills the translucent
     * circle under it.
     */
    private void initPaint() {
        matrix = new Matrix();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2);

        circleTransPaint.setAntiAlias(true);
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        circleTransPaint.setStrokeWidth(2);
        circleTransPaint.setStyle(Paint.Style.FILL);

        shapeDrawable = new ShapeDrawable(new OvalShape());
    }

    /**
     * Reads the LoupeView styleable by index (0 for radius, 1 for SCALE) and recycles the
     * TypedArray once both values are copied out.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoupeView);
        radius = ta.getInt(0, 200);
        SCALE = ta.getInt(1, 2);
        ta.recycle();

    }

    private int wMeasureMode, wMeasureSize, hMeasureMode, hMeasureSize;

    /**
     * Keeps the measure modes and sizes so that setMeasureShape, which runs later when a bitmap
     * arrives, can compute widthScale and hightScale.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        wMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        wMeasureSize = MeasureSpec.getSize(widthMeasureSpec);

        hMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        hMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void updateMeasureType(int type) {

        measureView.updateMeasureType(type);
    }

    /**
     * Runs after the children draw, so the lines and the loupe sit above the picture and the
     * overlay. The loupe needs SHOW, more than 250 ms since down, no second finger, tab "move"
     * (after a move past 100 units), and measureView.getCurrentisText() false. Example: down at 0
     * ms and a 150-unit drag at 300 ms shows it.
     */
    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (isShowLine) {
            //左上角
            canvas.drawLine(mouseX, 0, mouseX, mouseY, sizePaint);
            canvas.drawLine(0, mouseY, mouseX, mouseY, sizePaint);
            //右下角
            canvas.drawLine(mouseX, 200000, mouseX, mouseY, sizePaint);
            canvas.drawLine(200000, mouseY, mouseX, mouseY, sizePaint);
        }
        if (SHOW && System.currentTimeMillis() - currentTime > 250 && !isMoreDown && tab.equals("move") && !measureView.getCurrentisText()) {
            // The oval shows the enlarged picture. A 40-pixel translucent circle and an 80-pixel
            // cross mark the touched point, drawn 200 pixels above the finger so the finger does
            // not cover it.
            shapeDrawable.draw(canvas);
            canvas.drawCircle(mirrorStartPoint.x, mirrorStartPoint.y, 40, circleTransPaint);
            canvas.drawLine(mirrorStartPoint.x - 40, mirrorStartPoint.y, mirrorStartPoint.x + 40, mirrorStartPoint.y, linePaint);
            canvas.drawLine(mirrorStartPoint.x, mirrorStartPoint.y - 40, mirrorStartPoint.x, mirrorStartPoint.y + 40, linePaint);

        }


    }

    /**
     * Hides the crosshair and redraws. The crosshair disappears when invalidate triggers a fresh
     * onDrawForeground with isShowLine false.
     */
    public void clearDraw() {
        isShowLine = false;
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        onDrawForeground(canvas);
        invalidate();
    }

    /**
     * Turns the crosshair on. The lines appear on screen through the onDrawForeground that
     * invalidate triggers.
     */
    public void onDrawLine() {
        isShowLine = true;
        canvas = new Canvas();
        canvas.drawColor(Color.WHITE);
        onDrawForeground(canvas);
        invalidate();

    }

    public void changeShowBoard(boolean isShow) {
        measureView.changeShowBoard(isShow);
    }



    /**
     * Like the other tool-switch methods, it follows the tool change with
     * onMouseClick(mouseButton, mouseButton) on the measure view, using the cursor button as the
     * click source.
     */
    public void changeTool(int value, int linecolor, String text) {
        measureView.changeTool(value, linecolor, text);
        measureView.onMouseClick(mouseButton, mouseButton);
    }

    public void changeTool(int value, int polygonType) {
        measureView.changeTool(value, polygonType);
        measureView.onMouseClick(mouseButton, mouseButton);
    }

    public void changeToolVoice(int value, String url, String urlTime) {
        measureView.changeToolVoice(value, url, urlTime);
        measureView.onMouseClick(mouseButton, mouseButton);
    }

    /**
     * Values 102 to 105 get the follow-up onMouseClick; 101 and any other value only change the
     * tool.
     */
    public void changeTool(int value) {
        measureView.changeTool(value);
        switch (value) {
            case 101:
                break;
            case 102:
                measureView.onMouseClick(mouseButton, mouseButton);
                break;
            case 104:
                measureView.onMouseClick(mouseButton, mouseButton);
                break;
            case 103:
                measureView.onMouseClick(mouseButton, mouseButton);
                break;

            case 105:
                measureView.onMouseClick(mouseButton, mouseButton);

                break;
        }
    }



    public MouseButtonFuchi getMouseButton() {
        return mouseButton;
    }

    public void reSetVoiceNum() {
        measureView.reSetVoiceNum();
    }

    public View getThumbnailView() {
        return imageLayout;
    }

    public Bitmap getSrcBmp() {
        return mSrcbmp;
    }

    public int getMarkVoiceNum() {
        return measureView.getMarkVoiceNum();
    }

    /**
     * Inflates the layout into this view. Cursor-button moves come back through onMoveEvent and
     * measure-view input callbacks through the InputActionListener methods. The PhotoView can pan
     * and zoom but not rotate, and its matrix changes go to PicShowProperty.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_markview_fuchi, this, true);
        imageLayout = view.findViewById(R.id.image_layout);
        mouseButton = view.findViewById(R.id.mouse_btn);
        mouseButton.setOnMoveListener(this);

        measureView = view.findViewById(R.id.measureView);
        measureView.setOnInputActionListener(this);
        mouseButton.setMeasureView(measureView);

        layoutImage = view.findViewById(R.id.photoView);

        layoutImage.enable();
        layoutImage.disableRotate();
        layoutImage.setOnMatrixChangeListener(new PicShowProperty());


        sizePaint.setAntiAlias(true);
        sizePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sizePaint.setColor(getResources().getColor(R.color.cave_line_color));
        sizePaint.setStrokeWidth(3);


        // Handles direct drawing on the overlay. The return value isIntercept decides whether this
        // listener consumes the event; returning false leaves it to the measure view's own
        // handling.
        measureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While isBgMove is set, the handler returns at once, so neither the flags nor the
                // loupe bounds are updated.
                if (isBgMove) {
                    return false;
                }
                // Masking removes the pointer index, so ACTION_POINTER_DOWN matches for any added
                // finger.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Per-gesture state is reset on every down. The shared-preference flag
                        // IS_MOVEE is set to false here and read back on ACTION_UP.
                        isMoveS = false;
                        isCancle = false;
                        SPUtils.getInstance().put("IS_MOVEE",false);
                        isMoreDown = false;
                        isMove = false;
                        // Direct drawing only: dividing by mScale turns overlay pixels into
                        // picture pixels, so with mScale 0.5 a touch at x 100 becomes picture x
                        // 200.
                        if (!isMouse || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            isIntercept = true;
                            tab = "down";
                            currentTime = System.currentTimeMillis();
                            startPoint = new PointF(event.getX() / mScale, event.getY() / mScale);
                            measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown,isCancle);
                            Log.d("mouse", "down_1");
                        }
                        // The baseline for move thresholds and the pinch base text size are
                        // recorded on every down, whatever the mode.
                        mFirstTouchX = event.getX() / mScale;
                        mFirstTouchY = event.getY() / mScale;
                        textSize = measureView.getTextSize();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMouse || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            isIntercept = false;
                            SHOW = false;
                            tab = "up";
                            long time = System.currentTimeMillis();
                            boolean isEdit = measureView.getEdit();
                            measureView.setTextMove(isMove);
                            // In edit mode, a release within 250 ms of down sends nothing and a
                            // longer press sends one "up" click.
                            if (isEdit) {
                                if (time - currentTime < 250) {
                                    Log.d("mouse", "up_1");
                                } else {
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown,isCancle);
                                    Log.d("mouse", "up_3");
                                }
                            } else {
                                // A quick release without movement sets isCancle and sends one
                                // "up" click with it. Otherwise an extra "up" click goes first
                                // unless IS_MOVEE is true, so a slow drag with IS_MOVEE false ends
                                // with two "up" clicks.
                                if (time - currentTime < 250 && !isMoveS) {
                                    isCancle=true;
                                } else {
                                    if (!SPUtils.getInstance().getBoolean("IS_MOVEE",false)){
                                        measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown,isCancle);
                                    }
                                }
                                measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown,isCancle);
                                Log.d("mouse", "up_4");
                            }
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // In cursor mode (isMouse, not GuiGui), finger moves are ignored here.
                        if (isMouse && !(VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui)) {
                            break;
                        } else {
                            // Offsets are in picture units. With mScale 2, a finger 250 pixels
                            // from the down point gives an offset of 125: past 100, so tab becomes
                            // "move", but not past 200, so isMove stays false.
                            if (event.getPointerCount() == 1) {
                                SHOW = true;
                                isIntercept = true;
                                float x = event.getX();
                                float y = event.getY();
                                float offsetX = Math.abs(x / mScale - mFirstTouchX);
                                float offsetY = Math.abs(y / mScale - mFirstTouchY);

                                if (offsetX > 100 || offsetY > 100) {
                                    tab = "move";
                                    isMoveS = true;
                                    measureView.setTab(tab);
                                }

                                if (offsetX > 200 || offsetY > 200) {
                                    isMove = true;
                                }

                                // The event is relative to the overlay, which onMatrixChanged
                                // translates by mParentLeft and mParentTop. Adding those puts the
                                // point, the cursor and the loupe in layout coordinates.
                                measureView.onMoveEvent(mParentLeft + x, mParentTop + y);
                                mouseX = mParentLeft + x;
                                mouseY = mParentTop + y;
                                endPoint = new PointF(x + mParentLeft, y + mParentTop);
                                mirrorStartPoint = new PointF(x + mParentLeft, y + mParentTop - 200);
                                invalidate();
                            } else if (event.getPointerCount() >= 2) {
                                Log.d("mouse", "up_1");
                                float firstX = event.getX(0) / mScale;
                                float firstY = event.getY(0) / mScale;
                                float secondX = event.getX(1) / mScale;
                                float secondY = event.getY(1) / mScale;
                                float offsetX = Math.abs(firstX - secondX);
                                float offsetY = Math.abs(firstY - secondY);

                                double length = Math.sqrt(Math.pow(offsetX, 2) + Math.pow(offsetY, 2));
                                zoom(length);
                            }
                        }

                        break;
                    // isMoreDown hides the loupe for the rest of the gesture and is passed to each
                    // onMouseClick. Pointers at (0,0) and (30,40) give a base distance of 50.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        isMoreDown = true;
                        mSecondTouchX = event.getX(1) / mScale;
                        mSecondTouchY = event.getY(1) / mScale;
                        float pointerOffsetX = Math.abs(event.getX(0) / mScale - mSecondTouchX);
                        float pointerOffsetY = Math.abs(event.getY(0) / mScale - mSecondTouchY);
                        firstPointerLength = Math.sqrt(Math.pow(pointerOffsetX, 2) + Math.pow(pointerOffsetY, 2));
                        break;
                    // A cancelled gesture stops consuming events and hides the loupe at once.
                    case MotionEvent.ACTION_CANCEL:
                        isIntercept = false;
                        SHOW = false;
                        invalidate();
                        break;
                    default:

                        break;
                }

                // After every action, the loupe is a 2 * radius square centred horizontally on the
                // finger, with its bottom at the finger. With radius 200 and the finger at layout
                // (500,800), the bounds are (300,400)-(700,800).
                float minX = event.getX() + mParentLeft - radius;
                float minY = event.getY() + mParentTop - radius - radius;
                float maxX = event.getX() + mParentLeft + radius;
                float maxY = event.getY() + mParentTop;
                // x * SCALE / mScale is the touched point's coordinate in the enlarged bitmap; the
                // shift places it at (radius, radius). With SCALE 2, mScale 0.5 and x 100, the
                // offset is radius - 400.
                matrix.setTranslate(radius - event.getX() * SCALE / mScale, radius - event.getY() * SCALE / mScale);

                // The shader stays null until setMeasureShape runs after a bitmap loads, so the
                // matrix is applied only once one exists.
                if (shapeDrawable.getPaint().getShader() != null) {
                    shapeDrawable.getPaint().getShader().setLocalMatrix(matrix);
                }
                shapeDrawable.setBounds((int) minX, (int) minY, (int) maxX, (int) maxY);


                return isIntercept;
            }


        });
    }

    /**
     * mScale is the shown picture width divided by the bitmap width, set in onMatrixChanged; view
     * pixels divided by it give picture pixels.
     */
    private float mFirstTouchY, mFirstTouchX, mSecondTouchX, mSecondTouchY, mScale;
    /**
     * mParent* hold the shown picture rectangle in PhotoView coordinates, cut to ints. textSize is
     * the text size captured on down. mPicWidth and mPicHeight are the bitmap size.
     */
    private int mParentLeft, mParentTop, mParentRight, mParentBottom, textSize, mPicWidth, mPicHeight;
    private boolean isIntercept = false;

    /**
     * Set when a second finger lands and cleared only by the next ACTION_DOWN.
     */
    private boolean isMoreDown = false;

    /**
     * 按两指间距相对按下时的比例缩放文字
     */
    private void zoom(double length) {
        // The text size captured on down is scaled by how far the fingers have spread: base 20 and
        // a distance from 50 to 100 gives 40. Nothing changes while the measure view's current
        // text size is 0.
        double ratio = length / firstPointerLength;
        if (measureView.getTextSize().intValue() == 0) {
            return;
        }
        float size = (float) (textSize * ratio);
        measureView.updateTextSize((int) size);
    }

    public List<IMeasureItem> getVoiceLines() {
        return measureView.getVoiceLines();
    }

    /**
     * Keeps the overlay matched to the shown picture after each pan, zoom or image change. The
     * overlay takes the rectangle's size and is shifted to its top-left, so overlay pixels divided
     * by mScale are picture pixels. A 2000-pixel-wide picture shown 1000 pixels wide gives mScale
     * 0.5.
     */
    class PicShowProperty implements OnMatrixChangedListener {

        @Override
        public void onMatrixChanged(RectF rect) {

            Info imageInfo = PhotoView.getImageViewInfo(layoutImage);
            mParentLeft = (int) imageInfo.getmImgRect().left;
            mParentTop = (int) imageInfo.getmImgRect().top;
            mParentRight = (int) imageInfo.getmImgRect().right;
            mParentBottom = (int) imageInfo.getmImgRect().bottom;
            // mPicWidth comes from the Glide callback, and updateSize passes the new rectangle,
            // scale and picture size on to the measure view.
            mScale = (mParentRight - mParentLeft) / (mPicWidth * 1.0f);

            FrameLayout.LayoutParams Layoutlp = (FrameLayout.LayoutParams) measureView.getLayoutParams();
            Layoutlp.width = mParentRight - mParentLeft;
            Layoutlp.height = mParentBottom - mParentTop;
            measureView.setLayoutParams(Layoutlp);
            measureView.setTranslationX(mParentLeft);
            measureView.setTranslationY(mParentTop);
            measureView.updateSize(mParentLeft, mParentTop, mParentRight, mParentBottom, mScale, mPicWidth, mPicHeight);

        }
    }

    public float getScale() {
        return mScale;
    }


    public MeasureViewFuchi getMeasureView() {
        return measureView;
    }

    /**
     * The size is recorded only for the first resource, but every ready bitmap goes to the measure
     * view, rebuilds the loupe and, with a listener set, reports a non-zero size. Returning false
     * in both callbacks lets Glide still put the result into the PhotoView.
     */
    public void setImageLayer(String path) {

        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        if (isFirstResource) {
                            if (resource == null) {
                                ToastUtils.showLong("获取图片失败");
                                return false;
                            } else {
                                mPicWidth = resource.getWidth();
                                mPicHeight = resource.getHeight();
                            }
                        }

                        measureView.setSrcBmp(resource);
                        mSrcbmp = resource;
                        setMeasureShape();

                        if (listener != null) {
                            if (resource == null) {
                                ToastUtils.showLong("获取图片失败");
                                return false;
                            }

                            if (resource.getWidth() != 0 && resource.getHeight() != 0) {
                                listener.updateLineUI(resource.getWidth(), resource.getHeight());

                            }
                        }
                        return false;
                    }
                }).apply(GLIDE_OPTIONS)
                .into(layoutImage);
    }


    /**
     * Builds the loupe's enlarged bitmap. Normally each side is multiplied by SCALE, so 1000x800
     * with SCALE 2 becomes 2000x1600. With UNSPECIFIED measure modes, it is also multiplied by the
     * measured size over the bitmap size. CLAMP repeats edge pixels past the bitmap's border.
     */
    private void setMeasureShape() {
        if (wMeasureMode == MeasureSpec.UNSPECIFIED) {
            widthScale = wMeasureSize / (float) mSrcbmp.getWidth();
        }
        if (hMeasureMode == MeasureSpec.UNSPECIFIED) {
            hightScale = hMeasureSize / (float) mSrcbmp.getHeight();
        }
        Bitmap bitmap = null;

        if (widthScale != 0) {
            float bitScaleWidth = mSrcbmp.getWidth() * SCALE * widthScale;
            float bitScaleHight = mSrcbmp.getHeight() * SCALE * hightScale;
            bitmap = Bitmap.createScaledBitmap(mSrcbmp, (int) bitScaleWidth, (int) bitScaleHight, true);
        } else {
            bitmap = Bitmap.createScaledBitmap(mSrcbmp, mSrcbmp.getWidth() * SCALE, mSrcbmp.getHeight() * SCALE, true);
        }

        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(bitmapShader);

    }

    /**
     * Only swaps the field; neither the loupe shader nor the measure view's bitmap is updated.
     */
    public void setSrcBmp(Bitmap bitmap) {
        mSrcbmp = bitmap;
    }

    public PhotoView getLayoutImage() {
        return layoutImage;
    }

    public boolean isChanged() {
        return measureView.isChanged();
    }

    public void setChanged() {
        measureView.setChanged();
    }

    /**
     * Unlike the path version, it does all its work only for the first resource, and it records
     * the picture size after building the loupe, which reads only mSrcbmp.
     */
    public void setImageLayer(Uri uri) {
        Glide.with(mContext)
                .asBitmap()
                .load(uri)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (isFirstResource) {
                            if (resource == null) {
                                return false;
                            }
                            measureView.setSrcBmp(resource);
                            mSrcbmp = resource;

                            setMeasureShape();

                            mPicWidth = resource.getWidth();
                            mPicHeight = resource.getHeight();

                            if (listener != null) {
                                if (resource == null) {
                                    ToastUtils.showLong("获取图片失败");
                                    return false;
                                }
                                if (resource.getWidth() != 0 && resource.getHeight() != 0) {
                                    listener.updateLineUI(resource.getWidth(), resource.getHeight());
                                }
                            }
                        }
                        return false;
                    }
                }).apply(GLIDE_OPTIONS)
                .into(layoutImage);

    }

    /**
     * Same first-resource handling as the Uri version, but it never calls the listener.
     */
    public void setImageLayer(Bitmap bitmap) {
        Glide.with(mContext)
                .asBitmap()
                .load(bitmap)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (isFirstResource) {
                            if (resource == null) {
                                return false;
                            }
                            measureView.setSrcBmp(resource);
                            mSrcbmp = resource;

                            setMeasureShape();

                            mPicWidth = resource.getWidth();
                            mPicHeight = resource.getHeight();
                        }
                        return false;
                    }
                }).apply(GLIDE_OPTIONS)
                .into(layoutImage);
    }

    /**
     * 返回图片宽度
     */
    public int getPicWidth() {
        return mPicWidth;
    }

    /**
     * 返回图片高度
     */
    public int getPicHeight() {
        return mPicHeight;
    }

    public int getParentTop() {
        return mParentTop;
    }

    public int getParentLeft() {
        return mParentLeft;
    }

    public int getParentRight() {
        return mParentRight;
    }

    public int getParentBottom() {
        return mParentBottom;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String type) {
        userType = type;
    }

    public void updateLines(List<IMeasureItem> lines) {
        measureView.updateLines(lines);
    }

    public void updateColor(int color) {
        measureView.updateColor(color);
    }

    public void updateTextColor(int color) {

        measureView.updateTextColor(color);
    }

    public void updateLineWidth(int width) {
        measureView.updateLineWidth(width);
    }

    public void updateTextSize(int width) {
        measureView.updateTextSize(width);
    }

    public void updateSize(int size) {
        measureView.updateSize(size);
    }


    public void deleteLine() {
        measureView.deleteLine();
    }

    public void resumeLine() {
        measureView.resumeFlagLine();
    }

    public void cancelAction() {
        measureView.cancelLine();
    }

    /**
     * Gesture phase ("down", "move" or "up") sent to the measure view through onMouseClick and
     * setTab; the loupe draws only during "move".
     */
    private String tab;

    /**
     * Turns the cursor button's reported position into its tip by insetting from the corner that
     * isTop and isLeft select: 26 pixels in 720 mode, otherwise 45. Example: not 720, button at
     * (100,200), top-left gives (145,245); bottom-right with a 90-pixel button gives (145,245) as
     * well.
     */
    @Override
    public void onMoveEvent(float x, float y) {


        if (is720) {
            if (mouseButton.isTop == true) {
                if (mouseButton.isLeft == true) {
                    measureView.onMoveEvent(x + 26, y + 26);
                    mouseX = x + 26;
                    mouseY = y + 26;
                } else {
                    measureView.onMoveEvent(x + mouseButton.getWidth() - 26, y + 26);
                    mouseX = x + mouseButton.getWidth() - 26;
                    mouseY = y + 26;
                }
            } else if (mouseButton.isLeft == true) {
                measureView.onMoveEvent(x + 26, y + mouseButton.getHeight() - 26);
                mouseX = x + 26;
                mouseY = y + mouseButton.getHeight() - 26;
            } else {
                measureView.onMoveEvent(x + mouseButton.getWidth() - 26, y + mouseButton.getHeight() - 26);
                mouseX = x + mouseButton.getWidth() - 26;
                mouseY = y + mouseButton.getHeight() - 26;
            }

        } else {
            if (mouseButton.isTop == true) {
                if (mouseButton.isLeft == true) {
                    measureView.onMoveEvent(x + 45, y + 45);
                    mouseX = x + 45;
                    mouseY = y + 45;
                } else {
                    measureView.onMoveEvent(x + mouseButton.getWidth() - 45, y + 45);
                    mouseX = x + mouseButton.getWidth() - 45;
                    mouseY = y + 45;
                }
            } else if (mouseButton.isLeft == true) {
                measureView.onMoveEvent(x + 45, y + mouseButton.getHeight() - 45);
                mouseX = x + 45;
                mouseY = y + mouseButton.getHeight() - 45;
            } else {
                measureView.onMoveEvent(x + mouseButton.getWidth() - 45, y + mouseButton.getHeight() - 45);
                mouseX = x + mouseButton.getWidth() - 45;
                mouseY = y + mouseButton.getHeight() - 45;
            }

        }

        // Cursor drags are always reported to the measure view as the "move" phase.
        measureView.setTab("move");
        invalidate();
    }

    /**
     * Optional host callback; each relay method checks it for null, so a missing listener drops
     * events.
     */
    private ActionListener listener;

    /**
     * Callbacks to the hosting screen. Most mirror the InputActionListener methods this view
     * receives, with inputArcAction delivered as inputArcValue.
     */
    public interface ActionListener {
        void inputAction(String s, String s2);

        void showDelete(boolean isShow);

        void showCancel(boolean isShow);

        void showStartVideo(boolean isShow, String url);

        void showRedraw(boolean isShow);

        void showArc(boolean isShow);

        void inputAngleValue(String s);

        void updateLineUI(int width, int height);

        void updateValue(String value1, String value2, String value3);

        void updateValue(String value1, boolean value2, boolean value3, boolean value4, String value5);

        void inputTextContent(String s, int size, int color);

        void inputArcValue(String radius, String startAngle, String endAngle);
    }

    /**
     * Both updateValue overrides send the values back down to the measure view rather than to the
     * host listener.
     */
    @Override
    public void updateValue(String value, boolean measureType, boolean isEdit, boolean isRelocate, String type) {
        measureView.updateValue(value, measureType, isEdit, isRelocate, type);
    }

    public void reDrawFast() {
        measureView.redrawFast();
    }

    @Override
    public void updateValue(String value1, String value2, String value3) {
        measureView.updateValue(value1, value2, value3);
    }

    @Override
    public void showDelete(boolean isShow) {
        if (listener != null) {
            listener.showDelete(isShow);
        }
    }

    @Override
    public void showCancel(boolean isShow) {
        if (listener != null) {
            listener.showCancel(isShow);
        }
    }

    @Override
    public void showStartVideo(boolean isShow, String filaName) {
        if (listener != null) {
            listener.showStartVideo(isShow, filaName);
        }
    }

    @Override
    public void showRedraw(boolean isShow) {
        if (listener != null) {
            listener.showRedraw(isShow);
        }
    }

    @Override
    public void showArc(boolean b) {
        if (listener != null) {
            listener.showArc(b);
        }
    }

    @Override
    public void inputAngleValue(String s) {
        if (listener != null) {
            listener.inputAngleValue(s);
        }
    }

    @Override
    public void inputAction(String s, String s2) {
        if (listener != null) {
            listener.inputAction(s, s2);
        }
    }

    @Override
    public void inputTextContent(String s, int size, int color) {
        if (listener != null) {
            listener.inputTextContent(s, size, color);
        }
    }

    /**
     * The measure view's arc input reaches the host under the name inputArcValue.
     */
    @Override
    public void inputArcAction(String r, String ang1, String ang2) {
        if (listener != null) {
            listener.inputArcValue(r, ang1, ang2);
        }
    }

    /**
     * 返回当前页面的所有的线
     */
    public List<IMeasureItem> getAllMeasureLines() {
        return measureView.getAllMeasureBeans();
    }

    /**
     * Hiding the cursor turns on direct finger drawing in the measure-view touch handler, since
     * isMouse becomes false.
     */
    public void setMousetVisible(boolean b) {
        isMouse = b;
        if (b) {
            mouseButton.setVisibility(VISIBLE);
            measureView.setMouse(true);
        } else {
            mouseButton.setVisibility(GONE);
            measureView.setMouse(false);
        }
    }


    /**
     * When true, the touch handler declines every event before any state or loupe update.
     */
    private boolean isBgMove = false;

    public void setBgMove(boolean b) {
        isBgMove = b;
    }


    private int clickCount = 0;


    public void clearAllLines() {
        measureView.clearAllLines();
    }

    public void deleteFlagLine(IMeasureItem beans, int index) {
        measureView.deleteFlagLine(beans, index);
    }

    /**
     * Sets the 720 flag, moves the cursor to that mode's start point, and passes the flag to both
     * children.
     */
    public void setresolution(boolean is) {
        is720 = is;
        if (is == true) {
            mouseX = 325;
            mouseY = 725;
        } else {
            mouseX = 345;
            mouseY = 745;
        }
        measureView.setisSale(is);
        mouseButton.setisSale(is);
    }

    /**
     * Set once the finger goes more than 200 picture units from the down point, and given to the
     * measure view through setTextMove on ACTION_UP.
     */
    private boolean isMove = false;

    /**
     * Replaces any earlier listener; null turns every relay off.
     */
    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }
}
