/*
 * Shows a picture in a zoomable PhotoView and lays a MeasureViewModelUser overlay exactly over the
 * displayed image rectangle, updating it on every PhotoView matrix change. In finger mode, touches
 * on the overlay are divided by mScale into image pixels and passed to the overlay as "down",
 * "move" and "up" clicks. A single-finger drag also shows a magnifier, drawn in onDrawForeground
 * from an upscaled copy of the bitmap. A two-finger pinch rescales the text size. Moves of the
 * on-screen mouse button are offset to one of its corners before reaching the overlay. Overlay
 * callbacks are relayed to the registered ActionListener.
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
import com.pelviren.measure_master.model.WindowInfoPoint;

import java.util.List;

// 测量,标记界面view
public class MarkViewModeUser extends FrameLayout implements MouseButtonModelUser.OnTouchListener, MeasureViewModelUser.InputActionListener {

    /**
     * Shared by all three setImageLayer overloads: Glide caches both the source and the decoded
     * result on disk, and skips the fade-in so the bitmap appears at once.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

    /**
     * Container returned by getThumbnailView.
     */
    private FrameLayout imageLayout;
    private PhotoView layoutImage;
    private MeasureViewModelUser measureView;
    /**
     * Source of the magnifier shader built by setMeasureShape; replaced on every image load.
     */
    private Bitmap mSrcbmp;//底图
    /**
     * Reused on each touch event as the shader's local translation, so no matrix is allocated per
     * event.
     */
    private Matrix matrix;
    private Context mContext;

    /**
     * Displayed image rectangle inside the PhotoView, truncated to int and refreshed by
     * onMatrixChanged; it doubles as the overlay's translation.
     */
    private int mParentTop;
    private int mParentLeft;
    private int mParentBottom;
    private int mParentRight;
    /**
     * Natural bitmap size, set by the loaders; mScale divides by mPicWidth.
     */
    private int mPicWidth;
    private int mPicHeight;

    /**
     * Assigned only by onDrawLine, so clearDraw depends on onDrawLine having run first.
     */
    private Canvas canvas;
    private Paint sizePaint = new Paint();
    /**
     * Chooses the corner inset (26 or 45) in onMoveEvent and the starting pointer position in
     * setresolution.
     */
    private boolean is720 = false;

    /**
     * Displayed width divided by bitmap width. For example, a 2160-wide bitmap shown 1080 wide
     * gives 0.5, so a touch at overlay x 540 maps to image x 1080.
     */
    private float mScale;

    /**
     * When true, onDrawForeground draws the crosshair through mouseX/mouseY.
     */
    private boolean isShowLine;

    /**
     * Crosshair centre in this view's coordinates, set by finger moves, mouse-button moves and
     * setresolution.
     */
    private float mouseX;
    private float mouseY;
    private ActionListener listener;

    private String userType;

    public MouseButtonModelUser mouseButton;

    /**
     * Oval magnifier. Its paint receives the BitmapShader, and its bounds follow the finger.
     */
    private ShapeDrawable shapeDrawable;

    private PointF startPoint;
    private PointF mirrorStartPoint;//放大镜中心位置

    private PointF endPoint;

    /**
     * True only during a single-finger move in finger mode; cleared on UP and CANCEL.
     */
    private boolean SHOW = false;

    private Paint linePaint = new Paint();
    private Paint arrowPaint = new Paint();
    private Paint circleTransPaint = new Paint();

    /**
     * Stay 0 unless onMeasure saw an UNSPECIFIED mode, in which case setMeasureShape scales the
     * shader bitmap by them.
     */
    private float widthScale = 0;
    private float hightScale = 0;


    /**
     * Defaults to mouse mode, in which the overlay touch listener sends no clicks and never
     * consumes events.
     */
    private boolean isMouse = true;

    /**
     * Returned from the overlay touch listener; true consumes the event. It is set only in finger
     * mode.
     */
    private boolean isIntercept = false;

    /**
     * When true, the overlay listener returns false at once without touching any state or the
     * magnifier bounds.
     */
    private boolean isBgMove = false;

    /**
     * Time of the last finger-mode DOWN. It is compared against 250 ms both for showing the
     * magnifier and for short taps in edit mode.
     */
    private long currentTime;
    private int clickCount = 0;
    /**
     * Set by a second pointer going down and cleared on the next DOWN; it suppresses the magnifier
     * and is passed along with every click.
     */
    private boolean isMoreDown = false;

    private double boxMinx, boxMaxx, boxMiny, boxMaxy;
    private WindowInfoPoint.BoxBean boxBean;
    private List<WindowInfoPoint.MainBean> mainBeanList;


    private OnSelectListener1 onSelectListener1;

    private boolean isClick = false;

    /**
     * Set when a single finger has moved more than 200 image pixels since DOWN; handed to
     * setTextMove on UP.
     */
    private boolean isMove = false;
    /**
     * Overlay text size captured at DOWN; zoom scales this value, not the live size.
     */
    private int textSize;
    /**
     * DOWN position and second-pointer position, both in image pixels.
     */
    private float mFirstTouchX, mFirstTouchY;
    private float mSecondTouchX, mSecondTouchY;
    private float radius; // 放大镜的半径
    private int SCALE; // 放大镜倍数
    private int hMeasureSize;
    private int wMeasureSize;
    private int hMeasureMode;
    private int wMeasureMode;
    /**
     * Stage label, one of "down", "move" or "up". onDrawForeground draws the magnifier only while
     * it reads "move".
     */
    private String tab;
    /**
     * Pinch baseline distance recorded at ACTION_POINTER_DOWN; zoom divides by it.
     */
    private double firstPointerLength;

    /**
     * Lets the host receive the overlay's topButton callback; wired through setListener.
     */
    public interface OnSelectListener1 {
        void topButton();
    }

    public MarkViewModeUser(Context context) {
        this(context, null);
    }

    public MarkViewModeUser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setWillNotDraw(false) keeps FrameLayout from skipping its own draw pass, so onDrawForeground
     * runs. The view is rendered through a software layer. initPaint runs after initView, but the
     * touch listener only uses matrix and shapeDrawable once events arrive, by which time both
     * exist.
     */
    public MarkViewModeUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        initView(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initAttr(context, attrs);
        initPaint();
    }

    /**
     * Red cross lines and a translucent red disc mark the magnifier centre. The oval drawable has
     * no shader until setMeasureShape runs.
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
     * Reads the LoupeView attributes by index: index 0 is the radius (default 200) and index 1 the
     * magnification (default 2). The TypedArray is recycled straight after reading.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoupeView);
        radius = typedArray.getInt(0, 200);
        SCALE = typedArray.getInt(1, 2);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int wMeasureSize = MeasureSpec.getSize(widthMeasureSpec);

        this.wMeasureMode = wMeasureMode;
        this.wMeasureSize = wMeasureSize;

        int hMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int hMeasureSize = MeasureSpec.getSize(heightMeasureSpec);

        this.hMeasureMode = hMeasureMode;
        this.hMeasureSize = hMeasureSize;


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void updateMeasureType(int type) {
        measureView.updateMeasureType(type);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (isShowLine) {
            //绘制x.y轴
            canvas.drawLine(mouseX, 0, mouseX, mouseY, sizePaint);
            canvas.drawLine(0, mouseY, mouseX, mouseY, sizePaint);
            canvas.drawLine(mouseX, 200000, mouseX, mouseY, sizePaint);
            canvas.drawLine(200000, mouseY, mouseX, mouseY, sizePaint);
        }


        if (SHOW) {

            if (System.currentTimeMillis() - currentTime > 250)
                if (!isMoreDown) {
                    if (tab.equals("move") && !measureView.getCurrentisText()) {
                        shapeDrawable.draw(canvas);
                        canvas.drawCircle(mirrorStartPoint.x, mirrorStartPoint.y, 40, circleTransPaint);
                        canvas.drawLine(mirrorStartPoint.x - 40, mirrorStartPoint.y, mirrorStartPoint.x + 40, mirrorStartPoint.y, linePaint);
                        canvas.drawLine(mirrorStartPoint.x, mirrorStartPoint.y - 40, mirrorStartPoint.x, mirrorStartPoint.y + 40, linePaint);
                    }
                }


        }
    }

    /**
     * Erases the stored canvas, redraws with the crosshair off, then invalidates so the on-screen
     * pass also omits it.
     */
    public void clearDraw() {
        isShowLine = false;
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        onDrawForeground(canvas);
        invalidate();
    }

    /**
     * The new Canvas has no bitmap behind it. The visible crosshair comes from the invalidate,
     * which redraws with isShowLine now true.
     */
    public void onDrawLine() {
        isShowLine = true;
        canvas = new Canvas();
        canvas.drawColor(Color.WHITE);

        onDrawForeground(canvas);
        invalidate();
    }

    public void setDataType(int mDataType) {
        measureView.setDataType(mDataType);
    }

    /**
     * Every tool code reaches the overlay. Codes 102 to 105 also send the mouse button as an
     * immediate click, and other codes only switch the tool.
     */
    public void changeTool(int toolAction) {
        this.measureView.changeTool(toolAction);
        switch (toolAction) {
            case 102:
                measureView.onMouseClick(mouseButton, mouseButton);
                break;
            case 103:
                measureView.onMouseClick(mouseButton, mouseButton);
                break;
            case 104:
                measureView.onMouseClick(mouseButton, mouseButton);
                break;
            case 105:
                measureView.onMouseClick(mouseButton, mouseButton);
                break;

        }
    }

    public MouseButtonModelUser getMouseButton() {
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
     * Inflates the layout into this view, then cross-wires the parts: the mouse button reports
     * moves here and holds a reference to the overlay, and the overlay reports input actions here.
     * PhotoView zoom is enabled and rotation disabled.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_markview_model_user, this, true);
        imageLayout = view.findViewById(R.id.image_layout);
        mouseButton = view.findViewById(R.id.mouse_btn);
        mouseButton.setOnMoveListener(this);

        measureView = view.findViewById(R.id.measureView);
        measureView.setOnInputActionListener(this);
        mouseButton.setMeasureView(measureView);

        layoutImage = view.findViewById(R.id.photoView);
        layoutImage.enable();
        layoutImage.disableRotate();
        layoutImage.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                Info info = PhotoView.getImageViewInfo(layoutImage);
                mParentLeft = (int) info.getmImgRect().left;
                mParentTop = (int) info.getmImgRect().top;
                mParentRight = (int) info.getmImgRect().right;
                mParentBottom = (int) info.getmImgRect().bottom;

                mScale = (mParentRight - mParentLeft) / (float) mPicWidth;

                FrameLayout.LayoutParams layoutParams = (LayoutParams) measureView.getLayoutParams();
                layoutParams.width = mParentRight - mParentLeft;
                layoutParams.height = mParentBottom - mParentTop;
                measureView.setLayoutParams(layoutParams);
                measureView.setTranslationX(mParentLeft);
                measureView.setTranslationY(mParentTop);
                measureView.updateSize(mParentLeft, mParentTop, mParentRight, mParentBottom, mScale, mPicWidth, mPicHeight);
            }
        });


        //十字竖线画笔
        sizePaint.setAntiAlias(true);
        sizePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sizePaint.setColor(getResources().getColor(R.color.cave_line_color));
        sizePaint.setStrokeWidth(3);


        // Handles overlay touches in finger mode and positions the magnifier for every event that
        // gets past the isBgMove check.
        measureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isBgMove) {
                    return false;
                } else {
                    // Masking strips the pointer index bits so that POINTER_DOWN for any finger
                    // matches its case.
                    int i = event.getAction() & MotionEvent.ACTION_MASK;
                    switch (i) {

                        case MotionEvent.ACTION_DOWN:
                            // The IS_MOVEE preference is reset on every DOWN and read again at UP.
                            SPUtils.getInstance().put("IS_MOVEE", false);
                            isMoreDown = false;
                            isMove = false;
                            // Finger mode only: starts the 250 ms clock and sends a "down" click
                            // at the touch position in image pixels.
                            if (isMouse == false) {
                                isIntercept = true;
                                tab = "down";
                                currentTime = System.currentTimeMillis();
                                startPoint = new PointF(event.getX() / mScale, event.getY() / mScale);
                                measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                Log.d("mouse", "down_1");

                            }
                            // Recorded in both modes so the move thresholds and the pinch baseline
                            // always have a fresh origin.
                            mFirstTouchX = event.getX() / mScale;
                            mFirstTouchY = event.getY() / mScale;
                            textSize = measureView.getTextSize();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (isMouse == false) {
                                // Thresholds are in image pixels. With mScale 0.5, a 60-pixel
                                // finger move is 120 image pixels: tab becomes "move", but isMove
                                // stays false until 200 is passed.
                                if (event.getPointerCount() == 1) {
                                    SHOW = true;
                                    isIntercept = true;
                                    float x = event.getX();
                                    float y = event.getY();
                                    float distanceX = Math.abs(x / mScale - mFirstTouchX);
                                    float distanceY = Math.abs(y / mScale - mFirstTouchY);
                                    if (distanceX > 100 || distanceY > 100) {
                                        tab = "move";
                                        measureView.setTab(tab);
                                    }
                                    if (distanceX > 200 || distanceY > 200) {
                                        isMove = true;
                                    }
                                    // Move events carry view coordinates (overlay position plus
                                    // image offset), unlike DOWN and UP, which send image pixels.
                                    measureView.onMoveEvent(mParentLeft + x, mParentTop + y);
                                    mouseX = mParentLeft + x;
                                    mouseY = mParentTop + y;
                                    endPoint = new PointF(mParentLeft + x, mParentTop + y);
                                    // Magnifier centre sits 200 pixels above the finger, which
                                    // matches the oval's centre when radius keeps its default of
                                    // 200.
                                    mirrorStartPoint = new PointF(x + mParentLeft, y + mParentTop - 200);

                                    invalidate();
                                }
                                // The current finger distance in image pixels, compared against
                                // the baseline taken at POINTER_DOWN.
                                if (event.getPointerCount() >= 2) {

                                    float firstX = event.getX(0) / mScale;
                                    float firstY = event.getY(0) / mScale;
                                    float secondX = event.getX(1) / mScale;
                                    float secondY = event.getY(1) / mScale;
                                    float distanceX = Math.abs(firstX - secondX);
                                    float distanceY = Math.abs(firstY - secondY);
                                    double secondPointerLength = Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));

                                    zoom(secondPointerLength);
                                }

                            }
                            break;
                        // In edit mode, a press shorter than 250 ms sends no "up" click. Outside
                        // edit mode, "up" is sent twice when IS_MOVEE is still false and once
                        // otherwise.
                        case MotionEvent.ACTION_UP:
                            if (isMouse == false) {

                                isIntercept = false;
                                SHOW = false;
                                tab = "up";

                                long upTime = System.currentTimeMillis();
                                boolean isEdit = measureView.getEdit();
                                measureView.setTextMove(isMove);
                                if (isEdit) {
                                    if (upTime - currentTime < 250) {
                                        Log.d("mouse", "up_1");
                                    } else {
                                        measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                        Log.d("mouse", "up_3");
                                    }
                                } else {
                                    if (SPUtils.getInstance().getBoolean("IS_MOVEE", false) == false) {
                                        measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                    }
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                    Log.d("mouse", "up_4");
                                }
                            }


                            break;
                        // Baseline for pinch: the distance from the first finger's current point to
                        // the second finger, both in image pixels.
                        case MotionEvent.ACTION_POINTER_DOWN:  //双指放大缩小
                            //多点触摸
                            isMoreDown = true;
                            mSecondTouchX = event.getX(1) / mScale;
                            mSecondTouchY = event.getY(1) / mScale;
                            float firstDistanceX = Math.abs(event.getX(0) / mScale - mSecondTouchX);
                            float firstDistanceY = Math.abs(event.getY(0) / mScale - mSecondTouchY);
                            firstPointerLength = Math.sqrt(Math.pow(firstDistanceX, 2) + Math.pow(firstDistanceY, 2));
                            break;
                        // Hides the magnifier and releases interception without sending any click
                        // to the overlay.
                        case MotionEvent.ACTION_CANCEL:
                            isIntercept = false;
                            SHOW = false;
                            invalidate();
                            break;
                    }


                }
                // The oval is 2×radius wide with its bottom edge at the finger, so its centre is
                // radius above the touch point in view coordinates.
                float left = event.getX() + mParentLeft - radius;
                float top = event.getY() + mParentTop - radius - radius;
                float right = event.getX() + mParentLeft + radius;
                float bottom = event.getY() + mParentTop;
                // Shifts the shader so that the source pixel under the finger, scaled by SCALE,
                // lands at offset radius on both axes. The shader is null until an image has
                // loaded.
                matrix.setTranslate(radius - (event.getX() * SCALE) / mScale, radius - (event.getY() * SCALE) / mScale);
                if (shapeDrawable.getPaint().getShader() != null)
                    shapeDrawable.getPaint().getShader().setLocalMatrix(matrix);
                shapeDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);


                // Stays false in mouse mode, so those events continue to the overlay's own
                // handling.
                return isIntercept;

            }

        });


    }


    /**
     * Scales the size captured at DOWN by the ratio of current to baseline finger distance.
     * Example: baseline 100, current 150 and captured size 30 give 45. Nothing changes while the
     * overlay's text size is 0.
     */
    private void zoom(double secondPointerLength) {
        double rate = secondPointerLength / firstPointerLength;
        if (measureView.getTextSize() == 0) {
            return;
        }
        float size = (float) (textSize * rate);
        measureView.updateTextSize((int) size);
    }

    public List<IMeasureItem> getVoiceLines() {
        return measureView.getVoiceLines();
    }

    public float getScale() {
        return mScale;
    }

    public MeasureViewModelUser getMeasureView() {
        return measureView;
    }

    /**
     * On the first resource, records the natural size. Every ready bitmap then becomes the overlay
     * source and magnifier shader, and a bitmap with non-zero dimensions is reported through
     * updateLineUI. Returning false lets Glide still place the bitmap in the PhotoView.
     */
    public void setImageLayer(final String imageUrl) {
        Glide.with(mContext).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (isFirstResource) {
                    if (resource == null) {
                        ToastUtils.showLong("获取图片失败");
                        return false;
                    }
                    mPicWidth = resource.getWidth();
                    mPicHeight = resource.getHeight();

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
        }).apply(GLIDE_OPTIONS).into(layoutImage);
    }

    /**
     * Builds the magnifier texture as an upscaled copy of the source. With no UNSPECIFIED axis, a
     * 1000×800 bitmap at SCALE 2 becomes 2000×1600. Otherwise, each axis is also multiplied by its
     * measure-size ratio. CLAMP repeats the edge pixels beyond the bitmap.
     */
    private void setMeasureShape() {
        Bitmap mShaderBmp = null;
        if (wMeasureMode == MeasureSpec.UNSPECIFIED) {
            widthScale = (float) wMeasureSize / (float) mSrcbmp.getWidth();
        }
        if (hMeasureMode == MeasureSpec.UNSPECIFIED) {
            hightScale = (float) hMeasureSize / (float) mSrcbmp.getHeight();
        }
        if (widthScale != 0) {
            float wScale = mSrcbmp.getWidth() * SCALE * widthScale;
            float hScale = mSrcbmp.getHeight() * SCALE * hightScale;
            mShaderBmp = Bitmap.createScaledBitmap(mSrcbmp, (int) wScale, (int) hScale, true);

        } else {
            mShaderBmp = Bitmap.createScaledBitmap(mSrcbmp, SCALE * mSrcbmp.getWidth(), SCALE * mSrcbmp.getHeight(), true);
        }
        BitmapShader shader = new BitmapShader(mShaderBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(shader);
    }

    /**
     * Replaces only the stored bitmap; the shader keeps the earlier image until setMeasureShape
     * runs again.
     */
    public void setSrcBmp(Bitmap bmp) {
        mSrcbmp = bmp;
    }

    public PhotoView getLayoutImage() {
        return layoutImage;
    }

    public boolean isChanged() {
        return measureView.isChanged();
    }

    /**
     * Acts only on the first resource: sets the bitmaps, builds the shader, then records the size.
     * It never calls updateLineUI.
     */
    public void setImageLayer(Uri imgPath) {
        Glide.with(mContext).asBitmap().load(imgPath).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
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
        }).apply(GLIDE_OPTIONS).into(layoutImage);
    }

    /**
     * Same flow as the Uri overload, with an in-memory bitmap handed to Glide as the load source.
     */
    public void setImageLayer(Bitmap bp) {
        Glide.with(mContext).asBitmap().load(bp).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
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
        }).apply(GLIDE_OPTIONS).into(layoutImage);
    }

    public int getPicWidth() {
        return mPicWidth;
    }


    /**
     * Image rectangle edges reported by the most recent matrix change.
     */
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

    public int getPicHeight() {
        return mPicHeight;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The methods from here to nextAction pass their arguments to the overlay unchanged.
     */
    public void updateLines(List<IMeasureItem> measureItemList) {
        measureView.updateLines(measureItemList);
    }

    public void updateTextColor(int textColor) {
        measureView.updateTextColor(textColor);
    }

    public void updateLineWidth(int lineWide) {
        measureView.updateLineWidth(lineWide);
    }

    public void updateTextSize(int textSize) {
        measureView.updateTextSize(textSize);
    }

    public void updateSize(int type) {
        measureView.updateSize(type);
    }

    public void cancelAction() {
        measureView.cancelLine();
    }

    public void nextAction(String remark) {
        measureView.nextLine(remark);
    }

    /**
     * Bridges the overlay's topButton to onSelectListener1, which must already be set;
     * setOnSelectListener1 assigns it before calling this.
     */
    public void setListener() {
        measureView.setOnSelectListener(new MeasureViewModelUser.OnSelectListener() {
            @Override
            public void topButton() {
                onSelectListener1.topButton();
            }
        });
    }

    public void setOnSelectListener1(OnSelectListener1 onSelectListener1) {
        this.onSelectListener1 = onSelectListener1;

        setListener();
    }


    @Override
    public void onMoveEvent(float x, float y) {
        if (is720) {

            if (mouseButton.isTop) {
                if (mouseButton.isLeft) {
                    measureView.onMoveEvent((x + 26), (y + 26));
                    mouseX = x + 26;
                    mouseY = y + 26;
                } else {
                    measureView.onMoveEvent((x + mouseButton.getWidth() - 26), (y + 26));
                    mouseX = x + mouseButton.getWidth() - 26;
                    mouseY = y + 26;
                }

            } else {
                if (mouseButton.isLeft) {
                    measureView.onMoveEvent((x + 26), (y + mouseButton.getHeight() - 26));
                    mouseX = x + 26;
                    mouseY = y + mouseButton.getHeight() - 26;

                } else {
                    measureView.onMoveEvent((x + mouseButton.getWidth() - 26), (y + mouseButton.getHeight() - 26));
                    mouseX = x + mouseButton.getWidth() - 26;
                    mouseY = y + mouseButton.getHeight() - 26;
                }
            }


        } else {
            if (mouseButton.isTop) {
                if (mouseButton.isLeft) {
                    measureView.onMoveEvent((x + 45), (y + 45));
                    mouseX = x + 45;
                    mouseY = y + 45;
                } else {
                    measureView.onMoveEvent((x + mouseButton.getWidth() - 45), (y + 45));
                    mouseX = x + mouseButton.getWidth() - 45;
                    mouseY = y + 45;
                }

            } else {
                if (mouseButton.isLeft) {
                    measureView.onMoveEvent((x + 45), (y + mouseButton.getHeight() - 45));
                    mouseX = x + 45;
                    mouseY = y + mouseButton.getHeight() - 45;

                } else {
                    measureView.onMoveEvent((x + mouseButton.getWidth() - 45), (y + mouseButton.getHeight() - 45));
                    mouseX = x + mouseButton.getWidth() - 45;
                    mouseY = y + mouseButton.getHeight() - 45;
                }
            }

        }
        measureView.setTab("move");
        invalidate();
    }

    @Override
    public void inputAction(String type, String dataId) {
        if (listener != null) {
            listener.inputAction(type, dataId);
        }
    }

    /**
     * Sends the value back to the overlay instead of the host listener.
     */
    @Override
    public void updateValue(String value, boolean isGone) {
        measureView.updateValue(value, isGone);
    }

    public void reDrawFast() {
        measureView.redrawFast();
    }

    @Override
    public void showCancel(boolean isShow) {
        if (listener != null) {
            listener.showCancel(isShow);
        }
    }

    @Override
    public void showStartVideo(boolean isShowVideo, String videoUrl) {
        if (listener != null) {
            listener.showStartVideo(isShowVideo, videoUrl);
        }
    }

    @Override
    public void showRedraw(boolean isShow) {
        if (listener != null) {
            listener.showRedraw(isShow);
        }
    }

    @Override
    public void showArc(boolean isShow) {
        if (listener != null) {
            listener.showArc(isShow);
        }
    }

    @Override
    public void inputAngleValue(String value) {
        if (listener != null) {
            listener.inputAngleValue(value);
        }
    }

    @Override
    public void inputTextContent(String type, int measureItems, int textColor) {
        if (listener != null) {
            listener.inputTextContent(type, measureItems, textColor);
        }
    }

    /**
     * Relayed under the listener's inputArcValue name.
     */
    @Override
    public void inputArcAction(String type, String settle, String remark) {
        if (listener != null) {
            listener.inputArcValue(type, settle, remark);
        }
    }

    public List<IMeasureItem> getAllMeasureLines() {
        return measureView.getAllMeasureBeans();
    }

    /**
     * Shows or hides the mouse button and tells the overlay which input mode applies; the touch
     * listener reads isMouse on every event.
     */
    public void setMousetVisible(boolean isMouse) {
        this.isMouse = isMouse;
        if (isMouse) {
            mouseButton.setVisibility(View.VISIBLE);
            measureView.setMouse(true);
        } else {
            mouseButton.setVisibility(View.GONE);
            measureView.setMouse(false);
        }
    }

    public void setBgMove(boolean ismove) {
        this.isBgMove = ismove;
    }


    public void clearAllLines() {
        measureView.clearAllLines();
    }

    // 删除单个标注线
    public void deleteFlagLine(IMeasureItem measureBean, int position) {
        measureView.deleteFlagLine(measureBean, position);
    }

    // 720的屏幕设置
    public void setresolution(boolean is720) {
        this.is720 = is720;
        if (is720) {
            mouseX = 350 - 25;
            mouseY = 750 - 25;
        } else {
            mouseX = 370 - 25;
            mouseY = 770 - 25;
        }
        measureView.setisSale(is720);
        mouseButton.setisSale(is720);
    }



    public void setOnActionListener(ActionListener l) {
        listener = l;
    }

    /**
     * Host callbacks. Apart from updateValue, this view relays each one from the matching overlay
     * event, and updateLineUI after a String image load.
     */
    public interface ActionListener {
        void updateLineUI(int width, int height);

        void inputAction(String remark, String dataId);

        void showCancel(boolean isShow);

        void showStartVideo(boolean isShowVideo, String videoUrl);

        void showRedraw(boolean isShow);

        void showArc(boolean isShow);

        void inputAngleValue(String angle);

        void inputArcValue(String angle, String radius, String remark);

        void inputTextContent(String content, int measureItems, int textColor);

        void updateValue(String value, boolean isShowVideoLine);
    }

}
