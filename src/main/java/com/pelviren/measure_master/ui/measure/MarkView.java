/*
 * Stacks a zoomable PhotoView, a MeasureView overlay and a draggable MouseButton, and keeps the
 * overlay sized and positioned over the image as it is shown on screen. An image loaded through
 * any setImageLayer overload is handed to MeasureView, fixes the picture size and builds an
 * enlarged copy that feeds a magnifier loupe; every PhotoView matrix change then resizes and
 * translates the overlay and recomputes mScale, the ratio of displayed to image pixels. Finger
 * touches on the overlay become down and up calls on MeasureView in image pixels and move calls in
 * view coordinates, while mouse handle drags arrive through onMoveEvent; both move the crosshair
 * painted in onDrawForeground. A pinch rescales MeasureView's text size, and results reported by
 * MeasureView go on to the registered ActionListener. Touch coordinates are only meaningful after
 * an image has loaded, because mScale divides by the picture width.
 */
package com.pelviren.measure_master.ui.measure;

import static java.lang.Math.abs;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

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

/**
 * Serves as MouseButton's move listener and as MeasureView's input listener, so handle drags and
 * overlay results both pass through this class.
 */
public class MarkView extends FrameLayout implements MouseButton.OnTouchListener,MeasureView.InputActionListener {
    /**
     * Caches every stage on disk and turns off Glide's transition animation, so the bitmap goes
     * into the PhotoView as soon as it is ready.
     */
    private static final RequestOptions GLIDE_OPTIONS =
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

    private String userType;
    private PhotoView layoutImage;
    private FrameLayout imageLayout;
    public MouseButton mouseButton;
    /**
     * The crosshair intersection in MarkView coordinates. It is set by handle drags, by
     * single-finger drags and by setresolution.
     */
    private float mouseX;
    private float mouseY;
    private Context mContext;
    private MeasureView measureView;

    private Paint sizePaint = new Paint();
    /**
     * Chooses the 26-pixel handle tip offset in onMoveEvent instead of 45 pixels.
     */
    private boolean is720 = false;
    private Paint linePaint = new Paint();
    private Paint arrowPaint = new Paint();
    private ShapeDrawable shapeDrawable;
    private Paint circleTransPaint = new Paint();
    private PointF startPoint;
    private PointF endPoint;
    private Bitmap mSrcbmp;
    /**
     * Half the side of the square loupe. It comes from LoupeView attribute index 0, default 200.
     */
    private float radius;
    /**
     * Loupe magnification. It comes from attribute index 1, default 2.
     */
    private int SCALE;
    private Matrix matrix;
    private PointF mirrorEndPoint;
    /**
     * Centre of the loupe's red cross. It sits 200 pixels above the finger, which is the centre of
     * the loupe bounds when radius keeps its default of 200.
     */
    private PointF mirrorStartPoint;
    /**
     * Time of the last finger-mode down. The loupe waits 250 ms after it, and in edit mode an up
     * sooner than that is dropped.
     */
    private long currentTime;
    /**
     * Gesture phase passed to MeasureView: "down", "move" or "up". The loupe is only drawn while
     * it reads "move".
     */
    private String tab;
    /**
     * True while a single finger drags in finger mode. Up and cancel clear it.
     */
    private boolean SHOW = false;
    /**
     * Bounds of the displayed image in MarkView coordinates, copied from PhotoView on each matrix
     * change.
     */
    private int mParentLeft;
    private int mParentRight;
    private int mParentTop;
    private int mParentBottom;
    /**
     * Displayed pixels per image pixel. For example, a 2000-pixel-wide picture shown 1000 pixels
     * wide gives 0.5, so a touch at x=300 maps to image x=600.
     */
    private float mScale;
    /**
     * Picture size in image pixels, set by the load callbacks. It stays 0 until an image has
     * loaded.
     */
    private int mPicWidth;
    private int mPicHeight;
    /**
     * Down position in image pixels. Drag thresholds are measured from this point.
     */
    private float mFirstTouchX;
    private float mFirstTouchY;
    private float mSecondTouchX;
    private float mSecondTouchY;
    /**
     * When true, onDrawForeground paints the crosshair through mouseX and mouseY.
     */
    private boolean isShowLine;
    /**
     * Created only by onDrawLine, so clearDraw needs onDrawLine to have run first.
     */
    private Canvas canvas;
    /**
     * MeasureView's text size taken at down. Each pinch step scales from it, not from the previous
     * step.
     */
    private int textSize;
    /**
     * Distance between the first two fingers in image pixels, taken when the second finger goes
     * down.
     */
    private double firstPointerLength;
    private double boxMinx;
    private double boxMiny;
    private double boxMaxx;
    private double boxMaxy;
    private WindowInfoPoint.BoxBean boxBean;
    private List<WindowInfoPoint.MainBean> mainBeanList;

    private ActionListener listener;


    /**
     * Raw measure spec parts saved by onMeasure for setMeasureShape.
     */
    private int wMeasureSize;
    private int wMeasureMode;
    private int hMeasureSize;
    private int hMeasureMode;
    /**
     * Zero means no measure-based scaling. Both are fields, so a value set during one image load
     * is still there for later loads.
     */
    private float widthScale = 0;
    private float hightScale = 0;

    /**
     * True in mouse-handle mode, where the overlay touch listener only records the down point.
     * False in finger mode, where touches drive MeasureView directly.
     */
    private boolean isMouse = true;

    public MarkView(Context context) {
        this(context, null);
    }

    public MarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 自定义控件
     */
    public MarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips its own draw pass by default. Without this line the crosshair and
        // loupe in onDrawForeground would not be painted.
        setWillNotDraw(false);
        initView(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initAttr(context, attrs);
        initPaint();

    }

    private void initPaint() {
        matrix = new Matrix();   //  放大镜着色器的平移矩阵
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2f);
        circleTransPaint.setAntiAlias(true);
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        circleTransPaint.setStrokeWidth(2);
        circleTransPaint.setStyle(Paint.Style.FILL);
        // Oval that shows the loupe. setMeasureShape gives its paint a BitmapShader, and the touch
        // listener sets its bounds and the shader offset.
        shapeDrawable = new ShapeDrawable(new OvalShape());
    }
    private boolean isBgMove = false;

    private void initAttr(Context context, AttributeSet attrs) {
        // Attributes are read by index, so the order in the LoupeView styleable decides which
        // value becomes radius and which becomes SCALE.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoupeView);

        radius = typedArray.getInt(0, 200);
        SCALE = typedArray.getInt(1, 2);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Saves each spec's mode and size before the normal measure. A mode of 0 is
        // MeasureSpec.UNSPECIFIED, which setMeasureShape checks for.
        int  wsize_mode = MeasureSpec.getMode(widthMeasureSpec);
        final int wsize = MeasureSpec.getSize(widthMeasureSpec);
        wMeasureMode = wsize_mode;
        wMeasureSize = wsize;

        int hsize_mode = MeasureSpec.getMode(heightMeasureSpec);
        final int hsize = MeasureSpec.getSize(heightMeasureSpec);
        hMeasureMode = hsize_mode;
        hMeasureSize = hsize;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public void updateMeasureType(int type) {
                measureView.updateMeasureType(type);
    }



    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // All four segments end at the crosshair point. They run to the top edge, to the left
        // edge, and to 200000, a coordinate beyond any edge, so they reach the bottom and right
        // edges.
        if (isShowLine) {
            //        画竖线
            canvas.drawLine(mouseX, 0, mouseX, mouseY, sizePaint);
            //        画 横线
            canvas.drawLine(0, mouseY, mouseX, mouseY, sizePaint);
            //      画竖线
            canvas.drawLine(mouseX, 200000, mouseX, mouseY, sizePaint);
            //        画 横线
            canvas.drawLine(200000, mouseY, mouseX, mouseY, sizePaint);
        }
        // 单指拖动超过 250ms 时绘制放大镜
        if (SHOW && System.currentTimeMillis() - currentTime > 250 && !isMoreDown) {
            // tab only turns to "move" once the finger has gone more than 100 image pixels from
            // its down point, so short drags never show the loupe.
            if (tab.equals("move")) {
                // No loupe is drawn while the current MeasureView item is a text item.
                if (measureView.getCurrentisText() == false) {
                    // Paints the enlarged bitmap inside the oval bounds, positioned by the shader
                    // matrix that the last touch event set.
                    shapeDrawable.draw(canvas);
                    //        画外圈
                    canvas.drawCircle(mirrorStartPoint.x, mirrorStartPoint.y, 40, circleTransPaint);
                    //        画横线
                    canvas.drawLine(mirrorStartPoint.x - 40, mirrorStartPoint.y, mirrorStartPoint.x + 40, mirrorStartPoint.y, linePaint);
                    //      画竖线
                    canvas.drawLine(mirrorStartPoint.x, mirrorStartPoint.y-40, mirrorStartPoint.x, mirrorStartPoint.y+40, linePaint);
                }
            }
        }
        }

    /**
     * The visible effect comes from isShowLine turning false and from invalidate, which redraws
     * without the crosshair.
     */
    public void clearDraw() {
        isShowLine = false;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        onDrawForeground(canvas);
        invalidate();
    }

    /**
     * Switches the crosshair on and creates the canvas field that clearDraw later uses.
     */
    public void onDrawLine() {
        isShowLine = true;

        // 创建一个空的画布
        canvas = new Canvas();
        // 设置背景颜色为白色
        canvas.drawColor(Color.WHITE);
        onDrawForeground(canvas);
        invalidate();
    }

    /**
     * What the overlay touch listener returns. It is true from a finger-mode down through the drag
     * and false again after up or cancel, so MeasureView's own touch handling is skipped while it
     * is set.
     */
    private boolean isIntercept = false;

    /**
     * Set by a second finger and reset on the next down. While set, no loupe is drawn.
     */
    private boolean isMoreDown = false;

    /**
     * Always follows the tool switch with a simulated click at the mouse handle.
     */
    public void changeTool(int type, String url) {
        measureView.changeTool(type, url);
        measureView.onMouseClick(mouseButton,mouseButton);
    }

    public void changeTool(int type) {
        measureView.changeTool(type);
        // Types 102 to 105 follow the switch with a simulated click at the mouse handle. Type 101
        // and any other value only switch the tool.
        switch (type) {
            case 101:
                break;
            case 102:
                measureView.onMouseClick(mouseButton,mouseButton);
                break;
            case 104:
                measureView.onMouseClick(mouseButton,mouseButton);
                break;
            case 103:
                measureView.onMouseClick(mouseButton,mouseButton);
                break;
            case 105:
                measureView.onMouseClick(mouseButton,mouseButton);
                break;
        }
    }

    public MouseButton getMouseButton() {
        return mouseButton;
    }

    public void reSetVoiceNum() {
        measureView.reSetVoiceNum();
    }

    /**
     * Returns the image_layout container from the inflated layout.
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
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater=LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.layout_markview, this, true);
        imageLayout = view.findViewById(R.id.image_layout);
        mouseButton = view.findViewById(R.id.mouse_btn);
        // Handle drags come back through onMoveEvent, and overlay results come back through the
        // InputActionListener methods below.
        mouseButton.setOnMoveListener(this);
        measureView = view.findViewById(R.id.measureView);
        measureView.setOnInputActionListener(this);
        mouseButton.setMeasureView(measureView);
        layoutImage = view.findViewById(R.id.photoView);
        // 支持缩放，禁止旋转
        layoutImage.enable();
        layoutImage.disableRotate();

//        获取移动之后背景图像的矩形，同步测量层的位置和大小
        layoutImage.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rectF) {
                // The image rect is read from PhotoView's current info instead of from the passed
                // rectF.
                Info info = PhotoView.getImageViewInfo(layoutImage);
                mParentLeft = (int) info.getmImgRect().left;
                mParentTop = (int) info.getmImgRect().top;

                mParentRight = (int) info.getmImgRect().right;
                mParentBottom = (int) info.getmImgRect().bottom;
                // mPicWidth is 0 until a load callback has run, so a matrix change before that
                // gives an infinite or NaN scale.
                mScale = (float)(mParentRight - mParentLeft) / (mPicWidth);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) measureView.getLayoutParams();
                // The overlay takes exactly the displayed image size. The translation below places
                // its origin on the image's top-left corner.
                layoutParams.width = mParentRight - mParentLeft;
                layoutParams.height = (mParentBottom - mParentTop);

                measureView.setLayoutParams(layoutParams);

                measureView.setTranslationX(mParentLeft);
                measureView.setTranslationY(mParentTop);
//                实时更新图像
                measureView.updateSize(mParentLeft, mParentTop, mParentRight, mParentBottom,mScale,mPicWidth,mPicHeight);
            }
        });


        // Crosshair paint used by onDrawForeground.
        sizePaint.setAntiAlias(true);
        sizePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sizePaint.setColor(getResources().getColor(R.color.cave_line_color));
        sizePaint.setStrokeWidth(3f);

        measureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Declines every event before any state changes, so nothing is drawn or sent to
                // MeasureView while the background is being moved.
                if (isBgMove){
                    return false;
                }
                // Masking drops the pointer index bits, so secondary pointer downs match
                // ACTION_POINTER_DOWN.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        isMoreDown = false;
                        isMove = false;
                        // Only finger mode starts a MeasureView gesture here. In mouse mode the
                        // down point and text size are still recorded below.
                        if (!isMouse) {
                            isIntercept = true;
                            tab = "down";
                            currentTime = System.currentTimeMillis();
                            // Dividing by mScale turns view pixels into image pixels. For example,
                            // x=300 at scale 0.5 becomes 600.
                            startPoint = new PointF(event.getX() / mScale, event.getY() / mScale);
                            measureView.onMouseClick(new PointF((event.getX()) / mScale, event.getY() / mScale), tab, isMoreDown);
                            Log.d("mouse", "down_1");
                        }
                        mFirstTouchX = event.getX() / mScale;
                        mFirstTouchY = event.getY() / mScale;
                        textSize = measureView.getTextSize();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMouse) {
                            isIntercept = false;
                            SHOW = false;
                            tab = "up";
                            long now = System.currentTimeMillis();
                            // Read before setTextMove so the edit state reflects the gesture that
                            // is ending.
                            boolean flag = measureView.getEdit();
                            measureView.setTextMove(isMove);
                            if (flag == true) {
                                // In edit mode, a tap under 250 ms since down sends no up event.
                                if ((now - currentTime) < 250) {
                                    Log.d("mouse", "up_1");

                                } else {
                                    measureView.onMouseClick(new PointF((event.getX()) / mScale, event.getY() / mScale), tab, isMoreDown);
                                    Log.d("mouse", "up_3");
                                }
                            } else {
                                // Outside edit mode the up point is sent to MeasureView twice in a
                                // row.
                                measureView.onMouseClick(new PointF((event.getX()) / mScale, event.getY() / mScale), tab, isMoreDown);
                                measureView.onMouseClick(new PointF((event.getX()) / mScale, event.getY() / mScale), tab, isMoreDown);
                                Log.d("mouse", "up_4");
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isMouse) {
                            if (event.getPointerCount() == 1) {
                                SHOW = true;
                                isIntercept = true;
                                float eventX_move = event.getX();
                                float eventY_move = event.getY();
                                // Distances are in image pixels. For example, at scale 0.5 a
                                // 60-pixel finger move is 120 image pixels, which passes the 100
                                // threshold for the loupe but not the 200 threshold for isMove.
                                float diffX = abs(((eventX_move) / mScale - mFirstTouchX));
                                float diffY = abs(((eventY_move) / mScale - mFirstTouchY));
                                if (diffX > 100 || diffY > 100) {
                                    tab = "move";
                                }
                                if (diffX > 200 || diffY > 200) {
                                    isMove = true;
                                }
                                // Unlike down and up, move positions are sent in MarkView
                                // coordinates: the raw offset plus the image rect's top-left, with
                                // no division by mScale.
                                measureView.onMoveEvent(eventX_move + mParentLeft,eventY_move + mParentTop );
                                mouseX = eventX_move + mParentLeft;
                                mouseY = eventY_move + mParentTop;
                                endPoint=new PointF(eventX_move + mParentLeft,eventY_move + mParentTop);
                                // The loupe cross goes 200 pixels above the finger so the finger
                                // does not cover it.
                                mirrorStartPoint=new PointF(eventX_move + mParentLeft,eventY_move + mParentTop-200);
                                invalidate();
                            }
                            // With two or more fingers only pointers 0 and 1 count. Their current
                            // distance against firstPointerLength drives the text size.
                            if (event.getPointerCount() >= 2) {
                                float point0X_move = event.getX(0);
                                float point0Y_move = event.getY(0);
                                float point0X_Sec_move = point0X_move / mScale;
                                float point0Y_Sec_move = point0Y_move / mScale;
                                float point1X_move = event.getX(1);
                                float point1Y_move = event.getY(1);
                                float point1X_Sec_move = point1X_move / mScale;
                                float point1Y_Sec_move = point1Y_move / mScale;
                                float diffX = abs(point0X_Sec_move - point1X_Sec_move);
                                float diffY = abs(point0Y_Sec_move - point1Y_Sec_move);
                                double secondPointerLength = sqrt(pow(diffX, 2) + pow(diffY, 2));
                                zoom(secondPointerLength);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Marks a multi-finger gesture so that the loupe stays hidden until the
                        // next down.
                        isMoreDown = true;
                        // Pointer index 1 is taken as the second finger. Its spacing from the
                        // first finger's current point is the pinch baseline.
                        mSecondTouchX = event.getX(1) / mScale;
                        mSecondTouchY = event.getY(1) / mScale;
                        float firstDiffX = abs(event.getX(0) / mScale - mSecondTouchX);
                        float firstDiffY = abs(event.getY(0) / mScale - mSecondTouchY);
                        firstPointerLength = sqrt(pow(firstDiffX, 2) + pow(firstDiffY, 2));   // 计算两点间距离
                        break;
                    // Hides the loupe and releases the gesture without telling MeasureView.
                    case MotionEvent.ACTION_CANCEL:
                        isIntercept = false;
                        SHOW = false;
                        invalidate();
                        break;
                }
//                放大镜的绘制区域，位于触点上方
                float currentLeft = event.getX()+
                        mParentLeft-radius;
                // The loupe is a 2·radius square that sits fully above the touch point. With
                // radius 200 and a touch at y=500 on an image whose top is 100, it spans y=200 to
                // 600.
                float currentTop = event.getY() +
                        mParentTop - radius - radius;
                float currentRight = event.getX() + mParentLeft+radius;
                float currentBottom = event.getY() + mParentTop;

                // x·SCALE/mScale is the touched point in the enlarged shader bitmap, and the
                // translation moves it to offset radius. For example, radius 200, SCALE 2, scale
                // 0.5 and x=100 give image x 200, bitmap x 400 and a translation of -200.
                matrix.setTranslate(
                        radius  - (event.getX()) * SCALE / mScale,
                        radius - event.getY() * SCALE / mScale
                );

                // There is no shader until the first image load has run setMeasureShape.
                if (null != shapeDrawable.getPaint().getShader()) {
                    shapeDrawable.getPaint().getShader().setLocalMatrix(matrix);
                }
                //设置绘制的矩形区域
                shapeDrawable.setBounds((int) currentLeft, (int) currentTop, (int) currentRight, (int) currentBottom);
                // This runs for every action, including mouse mode, so the loupe bounds always
                // follow the latest touch.
                return isIntercept;
            }
        });
        }

private void zoom(double secondPointerLength) {
        // For example, a baseline of 100, a current distance of 150 and a text size of 40 at down
        // give 60. The fraction is dropped when converting to int.
        double zoomScale = secondPointerLength / firstPointerLength;
        float newTextSize;
        // When MeasureView reports a text size of 0, the pinch changes nothing.
        if (measureView.getTextSize() == 0) {
        } else {
        newTextSize = (float) (textSize * zoomScale);
        int intFloat = (int) newTextSize;
        measureView.updateTextSize(intFloat);
        }
        }

private boolean isMove = false; // 判断是否拖动
private boolean isClick = false;
private int clickCount = 0;

public List<IMeasureItem> getVoiceLines() {
        return measureView.getVoiceLines();
        }

/**
 * Displayed-to-image pixel ratio from the last PhotoView matrix change.
 */
public float getScale() {
        return mScale;
        }

public MeasureView getMeasureView() {
        return measureView;
        }

/**
 * Loads from a string source. Only this overload tells the listener the bitmap size through
 * updateLineUI.
 */
public void setImageLayer(final String imageUrl) {
    Glide.with(mContext).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false lets Glide carry on with its normal failure handling.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // The picture size is only taken from the first resource. Later deliveries keep the
            // earlier mPicWidth and mPicHeight.
            if (isFirstResource) {
                if(resource==null){
                    ToastUtils.showLong("获取图片失败");
                    return false;
                }
                mPicWidth = resource.getWidth();
                mPicHeight = resource.getHeight();
            }
            measureView.setSrcBmp(resource);
            mSrcbmp = resource;
            // mSrcbmp has to be set on the line above, because setMeasureShape builds the loupe
            // bitmap from it.
            setMeasureShape();
            if(null != listener){
                if(resource==null){
                    ToastUtils.showLong("获取图片失败");
                    return false;
                }
                // A bitmap with zero width or height is not reported to the listener.
                if(resource.getWidth()==0 || resource.getHeight()==0) return false;
                listener.updateLineUI(resource.getWidth(),resource.getHeight());
            }
            // Returning false lets Glide still place the bitmap into the PhotoView.
            return false;
        }
    }).apply(GLIDE_OPTIONS).into(layoutImage);
}
    /**
     * Builds the enlarged loupe bitmap and installs it as the oval's shader.
     */
    private void setMeasureShape() {

        // Measure-based scaling applies only when the matching spec was UNSPECIFIED.
        if(wMeasureMode == 0){
            widthScale = (float) wMeasureSize / (float) mSrcbmp.getWidth();
        }
        if(hMeasureMode == 0){
            hightScale = (float) hMeasureSize / (float) mSrcbmp.getHeight();
        }
        Bitmap bitmap;
        // For example, an UNSPECIFIED width of 1080 against a 2160-pixel-wide bitmap gives
        // widthScale 0.5, so with SCALE 2 the loupe bitmap is 2160·2·0.5 = 2160 wide. The height
        // is taken from hightScale the same way.
        if(widthScale !=0){
            float sclc = SCALE;
            float width = mSrcbmp.getWidth()*sclc * widthScale;
            float height = mSrcbmp.getHeight()*sclc * hightScale;
            bitmap = Bitmap.createScaledBitmap(mSrcbmp,(int) width, (int)height,true);

        }else{
            // Without measure scaling the bitmap is just SCALE times larger. For example, 1000×800
            // with SCALE 2 becomes 2000×1600.
            bitmap = Bitmap.createScaledBitmap(mSrcbmp,
                    mSrcbmp.getWidth() * SCALE,
                    mSrcbmp.getHeight() * SCALE,
                    true);
        }
        // CLAMP repeats the edge pixels when the loupe reaches past the bitmap.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(bitmapShader);
    }
    /**
     * Replaces the field only. MeasureView and the loupe shader keep the earlier bitmap.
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

    /**
     * Unlike the string overload, this one ignores every delivery after the first and never calls
     * updateLineUI.
     */
    public void setImageLayer(Uri imageUrl) {
        Glide.with(mContext).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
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
                    // The size is set after setMeasureShape, which only needs mSrcbmp.
                    mPicWidth = resource.getWidth();
                    mPicHeight = resource.getHeight();
                }

                return false;
            }
        }).apply(GLIDE_OPTIONS).into(layoutImage);
    }

    /**
     * Same handling as the Uri overload, applied to an in-memory bitmap.
     */
    public void setImageLayer(Bitmap bp) {
        Glide.with(mContext).asBitmap().load(bp).listener(new RequestListener<Bitmap>() {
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
        }).apply(GLIDE_OPTIONS).into(layoutImage);
    }

                public int getPicWidth() {
                return mPicWidth;
                }

/**
 * The image rect edges are in MarkView coordinates as of the last matrix change.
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

public void setUserType(String mUserType) {
        this.userType = mUserType;
        }

public void updateLines(List<IMeasureItem> beans) {
        measureView.updateLines(beans);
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

public void updateTextSize(int size) {
        measureView.updateTextSize(size);
        }

public void updateSize(int textSize) {
        measureView.updateSize(textSize);
        }

public void deleteLine() {
        measureView.deleteLine();
        }

public void cancelAction() {
        measureView.cancelLine();
        }

/**
 * 同步移动手柄
 */
@Override
public void onMoveEvent(float x, float y) {
        // Moves the handle's reported position to its tip: 26 pixels (720 mode) or 45 pixels in
        // from the corner chosen by isTop and isLeft. For example, a 150×150 handle at (100,300)
        // with neither flag set and 720 mode off gives (205,405).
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

        // Redraws so the crosshair follows the handle.
        invalidate();
}

/**
 * Each callback below passes on to the ActionListener and is dropped when none is registered.
 */
@Override
public void inputAction(String value, String lineName) {
        if (null != listener)
        listener.inputAction(value, lineName);
        }


/**
 * The updateValue callbacks go back into MeasureView instead of to the listener.
 */
@Override
public void updateValue(String value, boolean show, boolean width, boolean height, String str) {
    measureView.updateValue(value,show,width,height,str);
}
    public void reDrawFast() {
        measureView.redrawFast();
    }

@Override
public void updateValue(String str, String l, String w) {
    measureView.updateValue(str,l,w);
}

@Override
public void showDelete(boolean show) {
    if (null != listener)
        listener.showDelete(show);
}

@Override
public void showCancel(boolean show) {
    if (null != listener)
        listener.showCancel(show);
}

@Override
public void showStartVideo(boolean show,String url) {
    if (null != listener)
        listener.showStartVideo(show,url);
}

@Override
public void showRedraw(boolean show) {
    if (null != listener)
        listener.showRedraw(show);
}

@Override
public void showArc(boolean show){
        if (null != listener)
        listener.showArc(show);
        }

@Override
public void inputAngleValue(String angle){
        if (null != listener)
        listener.inputAngleValue(angle);
        }

@Override
public void inputTextContent(String content,int size, int color){
        if (null != listener)
        listener.inputTextContent(content,size,color);
        }
/**
 * Passes on under the listener's name inputArcValue.
 */
@Override
public void inputArcAction(String angleValue, String yHeight, String arcValue) {
    if (null != listener)
        listener.inputArcValue(angleValue, yHeight, arcValue);
}
public List<IMeasureItem> getAllMeasureLines() {
        return measureView.getAllMeasureBeans();
        }

/**
 * Hiding the handle switches the overlay touch listener to finger mode, and MeasureView is told
 * the same mode.
 */
public void setMousetVisible(boolean isvisible) {
        isMouse = isvisible;
        if (isvisible) {
        mouseButton.setVisibility(VISIBLE);
        measureView.setMouse(true);
        } else {
        mouseButton.setVisibility(GONE);
        measureView.setMouse(false);
        }
        }

        /**
         * While true, the overlay touch listener declines every event.
         */
        public void setBgMove(boolean isMove) {
        isBgMove = isMove;
        }

/**
 * Receives values, visibility requests and the loaded bitmap size that this view passes on.
 */
public interface ActionListener {
    void inputAction(String value, String lineName);

    void inputAngleValue(String value);

    void inputArcValue(String angleValue, String yHeight, String arcValue);

    void inputTextContent(String content, int size, int color);

    void updateValue(String value, boolean show, boolean width, boolean height, String str);

    void updateValue(String str, String l, String w);

    void showDelete(boolean show);

    void showCancel(boolean show);

    void showStartVideo(boolean show,String url);

    void showRedraw(boolean show);

    void showArc(boolean show);

    void updateLineUI(int widht,int height);

}

public void clearAllLines() {
        measureView.clearAllLines();
        }

public void deleteFlagLine(IMeasureItem bean, int flag) {
        measureView.deleteFlagLine(bean, flag);
        }

/**
 * Sets the starting crosshair point for each mode and passes the mode to MeasureView and the
 * handle. The mode also picks the tip offset in onMoveEvent.
 */
public void setresolution(boolean is720) {
        this.is720 = is720;
        if (is720) {
        mouseX = 325;
        mouseY = 725;
        } else {
        mouseX = 345;
        mouseY = 745;
        }
        measureView.setisSale(is720);
        mouseButton.setisSale(is720);
        }

/**
 * Only one listener is held. A later call replaces the earlier one, and null stops all forwarding.
 */
public void setOnActionListener(ActionListener l) {
        listener = l;
        }
        }
