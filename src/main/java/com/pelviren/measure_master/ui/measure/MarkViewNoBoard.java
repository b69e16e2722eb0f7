/*
 * Shows a zoomable photo with a measuring overlay and an on-screen cursor stacked on top of it,
 * and turns touches on the overlay into clicks and moves in the photo's own pixel coordinates.
 * Each time the photo view pans or zooms, its on-screen image rectangle is read back, the overlay
 * is resized and moved to cover it, and mScale (on-screen width over bitmap width) is recomputed.
 * Touch handling divides screen coordinates by mScale, scales text with a two-finger pinch, and
 * during a held one-finger drag draws a magnifier from an enlarged copy of the loaded bitmap.
 * Glide loads fill in the picture size, source bitmap and magnifier shader, and overlay callbacks
 * are relayed to an ActionListener.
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
import android.graphics.Typeface;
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
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.WindowInfoPoint;

import java.util.List;

/**
 * 测量画板
 */
public class MarkViewNoBoard extends FrameLayout implements MouseButtonNoBoard.OnTouchListener, MeasureViewNoBoard.InputActionListener {
    /**
     * Chooses the cursor tip inset (26 px when true, 45 px otherwise) in onMoveEvent and the
     * starting cursor position in setresolution.
     */
    private boolean is720;
    /**
     * The four measure-spec parts are recorded on every onMeasure. setMeasureShape uses the size
     * only when the mode is UNSPECIFIED.
     */
    private int wMeasureMode;
    private int wMeasureSize;
    private int hMeasureMode;
    private int hMeasureSize;
    private MeasureViewNoBoard measureView;
    private FrameLayout imageLayout;
    private PhotoView layoutImage;
    /**
     * On-screen image rectangle reported by the PhotoView, in this view's pixels. The overlay is
     * translated to left/top, and touch coordinates get left/top added to reach view space.
     */
    private int mParentLeft;
    private int mParentRight;
    private int mParentTop;
    private int mParentBottom;
    private Context mContext;
    /**
     * Pixel size of the loaded bitmap, taken from the Glide result and used as the divisor for
     * mScale.
     */
    private int mPicWidth;
    private int mPicHeight;
    private Paint sizePaint = new Paint();
    /**
     * startPoint is in photo coordinates (touch divided by mScale), while endPoint is in view
     * coordinates (touch plus image offset).
     */
    private PointF startPoint;
    private PointF endPoint;
    /**
     * Tip of the crosshair in view coordinates, drawn by onDrawForeground while isShowLine is set
     * and updated by both finger moves and cursor moves.
     */
    private float mouseX;
    private float mouseY;
    private boolean isShowLine;
    public MouseButtonNoBoard mouseButton;
    /**
     * Centre of the magnifier's small crosshair circle, placed 200 px above the finger during a
     * one-finger move.
     */
    private PointF mirrorStartPoint;
    private PointF mirrorEndPoint;
    private Paint linePaint = new Paint();
    private Paint arrowPaint = new Paint();
    private Paint circleTransPaint = new Paint();
    private Matrix matrix;
    private ShapeDrawable shapeDrawable;
    private ActionListener listener;
    private Canvas canvas;
    private Bitmap mSrcbmp;

    /**
     * Magnifier zoom factor read from attribute index 1 (default 2). setMeasureShape enlarges the
     * bitmap by it, and the touch matrix scales by it.
     */
    private int SCALE;

    private String userType;

    private float mFirstTouchX;
    private float mFirstTouchY;
    private float mSecondTouchX;
    private float mSecondTouchY;
    private double firstPointerLength;
    private int textSize;

    /**
     * Caches both source and decoded data, and shows the bitmap without a fade-in animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    /**
     * True only between a one-finger ACTION_MOVE and the following ACTION_UP or ACTION_CANCEL. It
     * gates the magnifier in onDrawForeground.
     */
    private boolean SHOW = false;
    /**
     * Ratio of on-screen image width to bitmap width. For example, a 1000 px wide bitmap shown 500
     * px wide gives 0.5, so an overlay touch at x=100 becomes photo x=200.
     */
    private float mScale;
    /**
     * Half-width of the magnifier square, read from attribute index 0 (default 200).
     */
    private float radius;
    /**
     * Time of the last ACTION_DOWN. The magnifier appears only after 250 ms, and a release within
     * 250 ms counts as a quick tap.
     */
    private long currentTime;

    private List<WindowInfoPoint.MainBean> mainBeanList;
    /**
     * Extra bitmap-to-view ratios for the magnifier bitmap. Each stays 0 unless its measure mode
     * was UNSPECIFIED, and a value kept here carries over to later loads.
     */
    private float widthScale = 0;
    private float hightScale = 0;
    private WindowInfoPoint.BoxBean boxBean;
    private double boxMaxx;
    private double boxMaxy;
    private double boxMinx;
    private double boxMiny;
    /**
     * isMoveS is set once the finger has moved more than 100 photo pixels on either axis. isCancle
     * is set by a quick tap without such a move and is sent with the up click.
     */
    boolean isMoveS = false;
    boolean isCancle = false;

    public MarkViewNoBoard(Context context) {
        this(context, null);
    }

    public MarkViewNoBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Calling setWillNotDraw(false) makes the framework run this layout's own drawing, which
     * carries the crosshair and magnifier. The paints, matrix and drawable built by initPaint are
     * needed only by touch and draw callbacks that come later.
     */
    public MarkViewNoBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        initView(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        initAttr(context, attrs);
        initPaint();

    }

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

    private void initAttr(Context context, AttributeSet attrs) {
        //获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoupeView);
        // Values are read by index within the LoupeView styleable, so the order of its attributes
        // decides which one is the radius and which is the scale.
        radius = typedArray.getInt(0, 200);
        SCALE = typedArray.getInt(1, 2);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        this.wMeasureMode = wMode;
        this.wMeasureSize = wSize;
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        this.hMeasureMode = hMode;
        this.hMeasureSize = hSize;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void updateMeasureType(int tool) {
        if (measureView != null)
            measureView.updateMeasureType(tool);
    }

    /**
     * The crosshair is four segments from the tip: two reach the view edges at 0, and two run out
     * to 200000 so they pass any realistic far edge. The magnifier is drawn only during a
     * one-finger move held longer than 250 ms, and not while the current item is text.
     */
    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (isShowLine) {
            canvas.drawLine(mouseX, 0, mouseX, mouseY, sizePaint);
            canvas.drawLine(0, mouseY, mouseX, mouseY, sizePaint);
            canvas.drawLine(mouseX, 200000, mouseX, mouseY, sizePaint);
            canvas.drawLine(200000, mouseY, mouseX, mouseY, sizePaint);
        }

        if (SHOW && (System.currentTimeMillis() - currentTime > 250) && !isMoreDown && tab.equals("move")) {
            if (!measureView.getCurrentisText()) {
                // The magnifier drawable first, then a translucent 40 px circle with a red cross
                // at its centre.
                shapeDrawable.draw(canvas);
                //绘制圆形辅助线
                canvas.drawCircle(mirrorStartPoint.x, mirrorStartPoint.y, 40, circleTransPaint);
                //绘制圆形辅助线圆心
                canvas.drawLine(mirrorStartPoint.x - 40, mirrorStartPoint.y, mirrorStartPoint.x + 40, mirrorStartPoint.y, linePaint);
                canvas.drawLine(mirrorStartPoint.x, mirrorStartPoint.y - 40, mirrorStartPoint.x, mirrorStartPoint.y + 40, linePaint);
            }
        }
    }

    /**
     * 清除canvas
     */
    public void clearDraw() {
        // Hides the crosshair. The invalidate makes the framework redraw the foreground without
        // it.
        isShowLine = false;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        onDrawForeground(canvas);
        invalidate();
    }

    /**
     * 绘制
     */
    public void onDrawLine() {
        // The crosshair becomes visible through invalidate(), which redraws onDrawForeground with
        // isShowLine set. The canvas created here has no bitmap behind it.
        isShowLine = true;
        canvas = new Canvas();
        canvas.drawColor(Color.WHITE);
        onDrawForeground(canvas);
        invalidate();
    }

    public void changeShowBoard(boolean shouBoard) {
        if (measureView != null) {
            measureView.changeShowBoard(shouBoard);
        }
    }

    //修改点击得工具
    public void changeTool(int tool, int imgType, String url) {
        measureView.changeTool(tool, imgType, url);
        measureView.onMouseClick(mouseButton, mouseButton);
    }

    public void changeTool(int tool, int imgType) {
        measureView.changeTool(tool, imgType);
        measureView.onMouseClick(mouseButton, mouseButton);
    }

    public void changeToolVoice(int tool, String url, String time) {
        measureView.changeToolVoice(tool, url, time);
        measureView.onMouseClick(mouseButton, mouseButton);
    }

    /**
     * Tool 101 only switches. Tools 102 to 105 also fire the cursor click, and any other code just
     * switches.
     */
    public void changeTool(int tool) {
        measureView.changeTool(tool);
        switch (tool) {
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

    public MouseButtonNoBoard getMouseButton() {
        return mouseButton;
    }

    public void reSetVoiceNum() {
        measureView.reSetVoiceNum();
    }

    /**
     * Returns the inflated image_layout container.
     */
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
     * Inflates the layout into this view and links the parts. The cursor reports moves here, the
     * overlay reports input actions here, and the cursor also gets the overlay directly.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_markview_board, this, true);
        imageLayout = (FrameLayout) view.findViewById(R.id.image_layout);
        mouseButton = (MouseButtonNoBoard) view.findViewById(R.id.mouse_btn);
        mouseButton.setOnMoveListener(this);
        measureView = (MeasureViewNoBoard) view.findViewById(R.id.measureView);
        measureView.setOnInputActionListener(this);
        mouseButton.setMeasureView(measureView);
        layoutImage = (PhotoView) view.findViewById(R.id.photoView);
        layoutImage.enable();
        layoutImage.disableRotate();
        // Runs on every pan or zoom of the photo. Example: image rect left 100, right 600, bitmap
        // width 1000 gives mScale 0.5, an overlay 500 px wide shifted 100 px right, and updateSize
        // receiving the rect, the ratio and the bitmap size.
        layoutImage.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                Info pImageViewInfo = PhotoView.getImageViewInfo(layoutImage);

                mParentLeft = (int) pImageViewInfo.getmImgRect().left;

                mParentTop = (int) pImageViewInfo.getmImgRect().top;

                mParentRight = (int) pImageViewInfo.getmImgRect().right;

                mParentBottom = (int) pImageViewInfo.getmImgRect().bottom;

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

        sizePaint.setAntiAlias(true);
        sizePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sizePaint.setColor(getResources().getColor(R.color.cave_line_color));
        sizePaint.setStrokeWidth(3);

        measureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While background moving is enabled, returning false leaves the gesture to the
                // photo view so it can pan and zoom.
                if (isBgMove) return false;

                int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;

                switch (actionMasked) {
                    // A new gesture clears every movement flag and the stored IS_MOVEE preference.
                    // The photo-space start point is always kept as the baseline for the move
                    // thresholds.
                    case MotionEvent.ACTION_DOWN:
                        isMoveS = false;
                        isCancle = false;
                        SPUtils.getInstance().put("IS_MOVEE", false);
                        isMoreDown = false;
                        isMove = false;
                        // Touches act as clicks only when the cursor is hidden or on the GuiGui
                        // version. Otherwise the cursor button drives input.
                        if (!isMouse || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            isIntercept = true;
                            tab = "down";
                            currentTime = System.currentTimeMillis();
                            startPoint = new PointF(event.getX() / mScale, event.getY() / mScale);//获取刚开始点击得点坐标
                            //鼠标点击
                            measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown, isCancle);
                            Log.d("mouse", "down_1");
                        }
                        mFirstTouchX = event.getX() / mScale;
                        mFirstTouchY = event.getY() / mScale;
                        // Text size at touch-down is the base that zoom() multiplies.
                        textSize = measureView.getTextSize();
                        break;
                    // Distance between the first two pointers in photo pixels, used as the
                    // baseline pinch length.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        isMoreDown = true;
                        // 当屏幕上已经有触屏点，此时再有落点加入时触发
                        mSecondTouchX = event.getX(1) / mScale;
                        mSecondTouchY = event.getY(1) / mScale;
                        float xLength = Math.abs(event.getX(0) / mScale - mSecondTouchX);
                        float yLength = Math.abs(event.getY(0) / mScale - mSecondTouchY);
                        firstPointerLength = Math.sqrt(Math.pow(xLength, 2) + Math.pow(yLength, 2));
                        break;

                    // Thresholds are in photo pixels. With mScale 0.5, a finger moved 60 screen px
                    // is 120 photo px and switches tab to move, while 110 screen px is 220 photo
                    // px and also sets isMove.
                    case MotionEvent.ACTION_MOVE:
                        if (!isMouse || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            if (event.getPointerCount() == 1) {
                                SHOW = true;
                                isIntercept = true;

                                //当触屏区有滑动，这个方法会触发
                                float moveEventX = event.getX();
                                float moveEventY = event.getY();
                                float xLengthChange = Math.abs(moveEventX / mScale - mFirstTouchX);
                                float yLengthChange = Math.abs(moveEventY / mScale - mFirstTouchY);
                                if (xLengthChange > 100 || yLengthChange > 100) {
                                    tab = "move";
                                    isMoveS = true;
                                    measureView.setTab(tab);
                                }
                                if (xLengthChange > 200 || yLengthChange > 200) {
                                    isMove = true;
                                }
                                // The overlay receives view coordinates (finger plus image
                                // offset), unlike the scaled points sent to onMouseClick.
                                measureView.onMoveEvent(mParentLeft + moveEventX, mParentTop + moveEventY);
                                mouseX = mParentLeft + moveEventX;
                                mouseY = mParentTop + moveEventY;
                                endPoint = new PointF(mParentLeft + moveEventX, mParentTop + moveEventY);
                                mirrorStartPoint = new PointF(moveEventX + mParentLeft, moveEventY + mParentTop - 200);
                                invalidate();
                            } else if (event.getPointerCount() >= 2) {
                                Log.d("mouse", "up_1");
                                float touch1x = event.getX(0) / mScale;
                                float touch1y = event.getY(0) / mScale;
                                float touch2x = event.getX(1) / mScale;
                                float touch2y = event.getY(1) / mScale;
                                float xLen = Math.abs(touch1x - touch2x);
                                float yLen = Math.abs(touch1y - touch2y);
                                double secondPointerLength = Math.sqrt(Math.pow(xLen, 2) + Math.pow(yLen, 2));
                                zoom(secondPointerLength);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMouse || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            isIntercept = false;
                            SHOW = false;
                            tab = "up";
                            long upTime = System.currentTimeMillis();
                            // In edit mode, a release within 250 ms sends no up click, and a
                            // longer press sends one.
                            boolean isEdit = measureView.getEdit();
                            measureView.setTextMove(isMove);
                            if (isEdit) {
                                if (upTime - currentTime < 250) {
                                    Log.d("mouse", "up_1");
                                } else {
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown, isCancle); //鼠标抬起
                                    Log.d("mouse", "up_3");
                                }
                            } else {
                                // Outside edit mode, a quick tap without a 100-pixel move marks
                                // the click as cancelled. Otherwise an up click is sent unless the
                                // stored IS_MOVEE flag was set during the gesture.
                                if (upTime - currentTime < 250 && !isMoveS) {
                                    isCancle = true;
                                } else {
                                    boolean change = SPUtils.getInstance().getBoolean("IS_MOVEE", false);
                                    if (!change) {
                                        measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown, isCancle); //鼠标抬起
                                    }
                                }
                                measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown, isCancle); //鼠标抬起
                                Log.d("mouse", "up_4");
                            }
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isIntercept = false;
                        SHOW = false;
                        invalidate();
                        break;
                }

                // Magnifier bounds are a 2·radius square centred on the finger horizontally and
                // ending at the finger's y. Example: radius 200, finger (300,500), image offset
                // (100,50) gives bounds x 200..600 and y 150..550.
                float startX = event.getX() + mParentLeft - radius;
                float startY = event.getY() + mParentTop - radius - radius;
                float endX = event.getX() + mParentLeft + radius;
                float endY = event.getY() + mParentTop;

                // The enlarged bitmap is SCALE/mScale times the overlay's scale. Example: SCALE 2,
                // mScale 0.5, finger x 100 gives bitmap x 400 and a translate of 200 − 400 = −200.
                matrix.setTranslate(radius - event.getX() * SCALE / mScale, radius - event.getY() * SCALE / mScale);

                //当shader不为空时，才能设置matrix
                if (shapeDrawable.getPaint().getShader() != null) {
                    shapeDrawable.getPaint().getShader().setLocalMatrix(matrix);
                }

                shapeDrawable.setBounds((int) (startX), (int) (startY), (int) endX, (int) (endY));

                // True keeps the gesture for this handler. ACTION_UP and ACTION_CANCEL set it false.
                return isIntercept;
            }
        });
    }

    /**
     * Gesture phase, set to "down", "move" or "up"; it is null until the first touch-down.
     */
    private String tab;
    private int clickCount = 0;
    private boolean isMoreDown = false;
    private boolean isClick = false;

    /**
     * Scales the touch-down text size by the ratio of the current to the starting pinch length.
     * For example, 30 with the fingers twice as far apart becomes 60. Nothing changes while the
     * overlay reports text size 0.
     */
    private void zoom(double secondPointerLength) {
        double lengthChange = (secondPointerLength / firstPointerLength);
        if (measureView.getTextSize() == 0) return;
        float newTextSize = (float) (textSize * lengthChange);
        measureView.updateTextSize((int) newTextSize);
    }

    public List<IMeasureItem> getVoiceLines() {
        return measureView.getVoiceLines();
    }

    /**
     * View pixels per photo pixel, as last computed from the photo view matrix.
     */
    public float getScale() {
        return mScale;
    }

    public MeasureViewNoBoard getMeasureView() {
        return measureView;
    }

    /**
     * Returning false from both callbacks lets Glide go on and show the bitmap in the photo view.
     * The size is recorded only for the first resource, but the source bitmap, magnifier shader
     * and listener size update are refreshed on every delivery with a non-zero size.
     */
    public void setImageLayer(String dataSource) {
        Glide.with(mContext)
                .asBitmap()
                .load(dataSource)
                .listener(new RequestListener<Bitmap>() {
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
                        //当图片尺寸变化，或者缩放尺寸变化，重新绘制取点区域
                        setMeasureShape();
                        if (listener != null) {
                            if (resource == null) {
                                ToastUtils.showLong("获取图片失败");
                                return false;
                            }

                            if (resource.getWidth() == 0 || resource.getHeight() == 0) {
                                return false;
                            }
                            listener.updateLineUI(resource.getWidth(), resource.getHeight());
                        }
                        return false;
                    }
                })
                .apply(GLIDE_OPTIONS)
                .into(layoutImage);
    }

    /**
     * Builds the magnifier bitmap at SCALE times the source. Example: 800×600 with SCALE 2 and
     * exact specs gives 1600×1200. With both specs UNSPECIFIED at 400×300, the ratios are 0.5 and
     * it gives 800×600. CLAMP repeats edge pixels beyond the bitmap.
     */
    private void setMeasureShape() {

        if (wMeasureMode == MeasureSpec.UNSPECIFIED) {
            widthScale = (float) wMeasureSize / (float) mSrcbmp.getWidth();
        }
        if (hMeasureMode == MeasureSpec.UNSPECIFIED) {
            hightScale = (float) hMeasureSize / (float) mSrcbmp.getHeight();
        }

        Bitmap bitmap;
        if (widthScale != 0) {
            float widthChange = mSrcbmp.getWidth() * SCALE * widthScale;
            float heightChange = mSrcbmp.getHeight() * SCALE * hightScale;

            bitmap = Bitmap.createScaledBitmap(mSrcbmp, (int) (widthChange), (int) (heightChange), true);
        } else {
            bitmap = Bitmap.createScaledBitmap(mSrcbmp, mSrcbmp.getWidth() * SCALE, mSrcbmp.getHeight() * SCALE, true);
        }

        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(bitmapShader);
    }


    /**
     * Replaces only the stored bitmap. The overlay bitmap and magnifier shader are not rebuilt.
     */
    public void setSrcBmp(Bitmap srcbmp) {
        mSrcbmp = srcbmp;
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
     * Unlike the String variant, deliveries after the first are ignored entirely. The first sets
     * the bitmaps and shader, records the size and notifies the listener when the size is
     * non-zero.
     */
    public void setImageLayer(Uri dataSource) {
        //Uri
        Glide.with(mContext)
                .asBitmap()
                .load(dataSource)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (isFirstResource) {
                            if (resource == null) return false;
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
                                if (resource.getWidth() == 0 || resource.getHeight() == 0) {
                                    return false;
                                }
                                listener.updateLineUI(resource.getWidth(), resource.getHeight());
                            }
                        }
                        return false;
                    }
                })
                .apply(GLIDE_OPTIONS)
                .into(layoutImage);
    }

    /**
     * Same first-resource handling as the Uri variant, but the ActionListener is not told the
     * image size.
     */
    public void setImageLayer(Bitmap bp) {
        Glide.with(mContext)
                .asBitmap()
                .load(bp)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (isFirstResource) {
                            if (resource == null) return false;
                            measureView.setSrcBmp(resource);
                            mSrcbmp = resource;
                            setMeasureShape();
                            mPicWidth = resource.getWidth();
                            mPicHeight = resource.getHeight();
                        }
                        return false;
                    }
                })
                .apply(GLIDE_OPTIONS)
                .into(layoutImage);
    }

    public int getPicWidth() {
        return mPicWidth;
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
     * These forwarders do nothing while the overlay is absent, so they can be called before
     * inflation without effect.
     */
    public void updateLines(List<IMeasureItem> bean) {
        if (measureView != null)
            measureView.updateLines(bean);
    }

    public void updateColor(int color) {
        if (measureView != null) {
            measureView.updateColor(color);
        }
    }

    public void updateTextColor(int color) {
        if (measureView != null) {
            measureView.updateTextColor(color);
        }
    }

    public void updateTextType(Typeface color) {
        if (measureView != null) {
            measureView.updateTextType(color);
        }
    }

    public void updateLineWidth(int lineWidth) {
        if (measureView != null) {
            measureView.updateLineWidth(lineWidth);
        }
    }

    public void updateTextSize(int textSize) {
        if (measureView != null) {
            measureView.updateTextSize(textSize);
        }
    }

    public void updateSize(int size) {
        if (measureView != null) {
            measureView.updateSize(size);
        }
    }

    public void deleteLine() {
        if (measureView != null) {
            measureView.deleteLine();
        }
    }

    public void resumeLine() {
        if (measureView != null) {
            measureView.resumeFlagLine();
        }
    }

    public void cancelAction() {
        if (measureView != null) {
            measureView.cancelLine();
        }
    }

    /**
     * Converts the cursor view's position into its tip at the corner given by isTop/isLeft, inset
     * 26 px or 45 px. Example: not 720, bottom-right, cursor 120×120 at (x,y) gives (x+75, y+75).
     * The same point feeds the overlay and the crosshair.
     */
    @Override
    public void onMoveEvent(float x, float y) {
        if (is720) {
            if (mouseButton.isTop) {
                if (mouseButton.isLeft) {
                    measureView.onMoveEvent(x + 26, y + 26);
                    mouseX = x + 26;
                    mouseY = y + 26;
                } else {
                    measureView.onMoveEvent(x + mouseButton.getWidth() - 26, y + 26);
                    mouseX = x + mouseButton.getWidth() - 26;
                    mouseY = y + 26;
                }
            } else {
                if (mouseButton.isLeft) {
                    measureView.onMoveEvent(x + 26, y + mouseButton.getHeight() - 26);
                    mouseX = x + 26;
                    mouseY = y + mouseButton.getHeight() - 26;
                } else {
                    measureView.onMoveEvent(x + mouseButton.getWidth() - 26, y + mouseButton.getHeight() - 26);
                    mouseX = x + mouseButton.getWidth() - 26;
                    mouseY = y + mouseButton.getHeight() - 26;
                }
            }
        } else {
            if (mouseButton.isTop) {
                if (mouseButton.isLeft) {
                    measureView.onMoveEvent(x + 45, y + 45);
                    mouseX = x + 45;
                    mouseY = y + 45;
                } else {
                    measureView.onMoveEvent(x + mouseButton.getWidth() - 45, y + 45);
                    mouseX = x + mouseButton.getWidth() - 45;
                    mouseY = y + 45;
                }
            } else {
                if (mouseButton.isLeft) {
                    measureView.onMoveEvent(x + 45, y + mouseButton.getHeight() - 45);
                    mouseX = x + 45;
                    mouseY = y + mouseButton.getHeight() - 45;
                } else {
                    measureView.onMoveEvent(x + mouseButton.getWidth() - 45, y + mouseButton.getHeight() - 45);
                    mouseX = x + mouseButton.getWidth() - 45;
                    mouseY = y + mouseButton.getHeight() - 45;
                }
            }
        }
        measureView.setTab("move");
        invalidate();
    }

    /**
     * The callbacks below relay overlay events to the ActionListener when one is set and drop them
     * otherwise.
     */
    @Override
    public void inputAction(String path, String name) {
        if (listener != null) {
            listener.inputAction(path, name);
        }
    }

    /**
     * This updateValue passes the value back down to the overlay, not to the ActionListener, and
     * so does the three-argument form.
     */
    @Override
    public void updateValue(String value, boolean isTwo, boolean isWidth, boolean isHeight, String path) {
        if (measureView != null) {
            measureView.updateValue(value, isTwo, isWidth, isHeight, path);
        }
    }

    public void reDrawFast() {
        measureView.redrawFast();
    }

    @Override
    public void updateValue(String type, String value, String path) {
        if (measureView != null) {
            measureView.updateValue(type, value, path);
        }
    }

    @Override
    public void showDelete(boolean show) {
        if (listener != null) {
            listener.showDelete(show);
        }

    }

    @Override
    public void showCancel(boolean show) {
        if (listener != null) {
            listener.showCancel(show);
        }
    }

    @Override
    public void showStartVideo(boolean show, String url) {
        if (listener != null) {
            listener.showStartVideo(show, url);
        }
    }

    @Override
    public void showRedraw(boolean isHide) {
        if (listener != null) {
            listener.showRedraw(isHide);
        }
    }

    @Override
    public void showArc(boolean show) {
        if (listener != null) {
            listener.showArc(show);
        }
    }

    @Override
    public void inputAngleValue(String angle) {
        if (listener != null) {
            listener.inputAngleValue(angle);
        }
    }

    @Override
    public void inputTextContent(String content, int textSize, int textColor) {
        if (listener != null) {
            listener.inputTextContent(content, textSize, textColor);
        }
    }

    /**
     * Forwarded under the listener's name inputArcValue.
     */
    @Override
    public void inputArcAction(String path, String value1, String value2) {
        if (listener != null) {
            listener.inputArcValue(path, value1, value2);
        }
    }

    public List<IMeasureItem> getAllMeasureLines() {
        return measureView.getAllMeasureBeans();
    }

    /**
     * Besides showing or hiding the cursor, this decides whether touches on the overlay become
     * clicks (see the isMouse checks in the touch listener).
     */
    public void setMousetVisible(boolean isMouseVisible) {
        isMouse = isMouseVisible;
        if (isMouseVisible) {
            mouseButton.setVisibility(VISIBLE);
            measureView.setMouse(true);
        } else {
            mouseButton.setVisibility(GONE);
            measureView.setMouse(false);
        }
    }

    //判断是否可以移动背景图
    private boolean isBgMove = false;

    public void setBgMove(boolean bgMove) {
        isBgMove = bgMove;
    }

    public void clearAllLines() {
        if (measureView != null) {
            measureView.clearAllLines();
        }
    }

    public void deleteFlagLine(IMeasureItem line, int drawType) {
        if (measureView != null) {
            measureView.deleteFlagLine(line, drawType);
        }
    }

    /**
     * isMove is set after a move of more than 200 photo px and handed to setTextMove on release.
     * isIntercept is the touch listener's return value. isMouse starts true, so touch clicks are
     * off until the cursor is hidden, except on GuiGui.
     */
    private boolean isMove = false;
    private boolean isIntercept = false;
    private boolean isMouse = true;

    /**
     * Also sets the cursor's starting tip position, (325,725) when true or (345,745) otherwise,
     * and passes the flag to both the overlay and the cursor.
     */
    public void setresolution(boolean bool) {
        is720 = bool;
        if (bool) {
            mouseX = 325;
            mouseY = 725;
        } else {
            mouseX = 345;
            mouseY = 745;
        }
        measureView.setisSale(bool);
        mouseButton.setisSale(bool);
    }


    public void setOnActionListener(ActionListener onInputActionListener) {
        listener = onInputActionListener;
    }

    /**
     * Receives the overlay's input, value and visibility events relayed by this view, plus
     * updateLineUI with the loaded bitmap's width and height.
     */
    public interface ActionListener {
        void inputAction(String type, String path);

        void updateValue(String value, boolean isTwo, boolean isWidth, boolean isHeight, String path);

        void updateValue(String value1, String value2, String path);

        void showDelete(boolean show);

        void showCancel(boolean show);

        void showStartVideo(boolean show, String url);

        void showRedraw(boolean isHide);

        void showArc(boolean show);

        void inputAngleValue(String text);

        void inputTextContent(String content, int textSize, int color);

        void inputArcValue(String path, String value1, String value2);

        void updateLineUI(int width, int height);
    }
}
