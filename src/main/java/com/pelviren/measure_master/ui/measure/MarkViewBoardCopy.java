/*
 * Stacks a zoomable PhotoView image, a MeasureViewBoard overlay and a MouseButtonBoard, and keeps
 * the overlay sized to the image's on-screen rectangle and offset to match it whenever the
 * PhotoView matrix changes. Direct touches on the overlay are divided by mScale into source-pixel
 * coordinates and passed to MeasureViewBoard as "down", "move" and "up" clicks, while a second
 * finger rescales text size. During a drag with any tool type other than 100, a circular loupe
 * filled from an enlarged copy of the loaded bitmap is drawn above the finger, with an optional
 * crosshair at the pointer. Overlay callbacks are relayed to an optional ActionListener, and a
 * Handler polls once a second to detect a long press. One of the setImageLayer overloads must
 * finish loading before touch coordinates mean anything, since mPicWidth and the loupe shader come
 * from the loaded bitmap.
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
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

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
 * Implements both listener interfaces so it receives position reports from the on-screen mouse
 * button and input callbacks from the measuring overlay.
 */
public class MarkViewBoardCopy extends FrameLayout implements MouseButtonBoard.OnTouchListener, MeasureViewBoard.InputActionListener {

    private FrameLayout imageLayout;
    public MouseButtonBoard mouseButton;
    private MeasureViewBoard measureView;

    /**
     * ALL caches both the source and the decoded result on disk, and dontAnimate makes the bitmap
     * appear at once without a fade.
     */
    private static final RequestOptions GLIDE_OPTIONS =
            new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
    private PhotoView layoutImage;
    //放大镜圆形半径
    private float radius;

    /**
     * 放大倍数
     */
    private int SCALE;
    //paint
    private Paint sizePaint = new Paint();
    private Context mContext;
    /**
     * Source bitmap size in pixels, recorded when a load delivers its first resource;
     * onMatrixChanged divides the displayed width by mPicWidth to get mScale.
     */
    private int mPicWidth;
    private int mPicHeight;
    private boolean is720=false;
    /**
     * Image rectangle in this view's coordinates, read from PhotoView on every matrix change.
     */
    private int mParentLeft;
    private int mParentTop, mParentRight, mParentBottom;
    /**
     * Displayed width over source width. Example: a 2160 px wide image shown 1080 px wide gives
     * 0.5, so a touch at overlay x=540 maps to source x=1080.
     */
    private float mScale;
    /**
     * Crosshair and pointer position in this view's coordinates, set by mouse-button moves, finger
     * drags and setresolution.
     */
    private float mouseX;
    private float mouseY;

    //镜像
    private Paint linePaint = new Paint();
    private Paint arrowPaint = new Paint();
    private Paint circleTransPaint=new Paint();
    /**
     * Created only by onDrawLine; clearDraw draws into this same object, so onDrawLine must have
     * run before clearDraw.
     */
    private Canvas canvas;
    /**
     * Translation applied to the loupe shader on each touch event.
     */
    private Matrix matrix;
    /**
     * Oval whose paint carries the enlarged-bitmap shader built in setMeasureShape; its bounds are
     * moved on every touch.
     */
    private ShapeDrawable shapeDrawable;
    /**
     * Set during a single-finger drag with a tool type other than 100 and cleared on release;
     * gates loupe drawing.
     */
    private boolean SHOW=false;
    private void initPaint() {
        matrix = new Matrix();
        //画笔
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2f);
        //圆圈圆心画笔
        circleTransPaint.setAntiAlias(true);
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        circleTransPaint.setStrokeWidth(2f);
        circleTransPaint.setStyle(Paint.Style.FILL);

        // The oval has no shader until an image load runs setMeasureShape.
        shapeDrawable = new ShapeDrawable(new OvalShape());

    }
    public MarkViewBoardCopy(Context context) {
        this(context, null);
    }

    public MarkViewBoardCopy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkViewBoardCopy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips its own draw pass by default; clearing the flag makes the framework
        // call onDrawForeground, where the crosshair and loupe are painted.
        setWillNotDraw(false);
        initView(context, attrs);//加载布局
        // Reads radius and SCALE; both are used only later, during touch handling and shader
        // building.
        initAttr(context, attrs);//加载自定义属性和赋予默认属性
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initPaint();
    }

    private int wMeasureMode;
    private int wMeasureSize;
    private int hMeasureMode;
    private int hMeasureSize;

    private List<WindowInfoPoint.MainBean> mainBeanList;
    private WindowInfoPoint.BoxBean boxBean;
    private double boxMaxx;
    private double boxMaxy;
    private double boxMinx;
    private double boxMiny;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the incoming modes and sizes so setMeasureShape can scale the loupe bitmap to the
        // measured size when a dimension is UNSPECIFIED.
        int wmode = MeasureSpec.getMode(widthMeasureSpec);
        int wsize = MeasureSpec.getSize(widthMeasureSpec);
        wMeasureMode = wmode;
        wMeasureSize = wsize;

        int hmode = MeasureSpec.getMode(heightMeasureSpec);
        int hsize = MeasureSpec.getSize(heightMeasureSpec);
        hMeasureMode = hmode;
        hMeasureSize = hsize;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private ActionListener listener;

    //初始化属性
    private void initAttr(Context context, AttributeSet attrs) {
        // Attributes are read by index: 0 gives the loupe radius (default 200) and 1 gives the
        // magnification SCALE (default 2).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoupeView);
        radius = typedArray.getInt(0, 200);
        SCALE = typedArray.getInt(1, 2);
        typedArray.recycle();
    }

    public void updateMeasureType(int type) {
        measureView.updateMeasureType(type);
    }

    private float mFirstTouchX;
    private float mFirstTouchY;
    private double firstPointerLength;
    private float mSecondTouchX;
    private float mSecondTouchY;

    @Override
    public void onDrawForeground(Canvas canvas) {
        // Children are drawn first, so everything below is painted on top of the image and
        // overlay.
        super.onDrawForeground(canvas);

        // Four segments run from the view's left, top, right and bottom edges to the pointer;
        // 200000 lies beyond any real view size, so those two segments reach the far edges.
        if (isShowLine) {
            canvas.drawLine(mouseX, 0, mouseX, mouseY, sizePaint);
            canvas.drawLine(0, mouseY, mouseX, mouseY, sizePaint);
            canvas.drawLine(mouseX, 200000, mouseX, mouseY, sizePaint);
            canvas.drawLine(200000, mouseY, mouseX, mouseY, sizePaint);
        }
        if (SHOW) {
            // The loupe appears only after more than 250 ms have passed since the last
            // direct-touch down and while just one finger is down.
            if(System.currentTimeMillis() - currentTime>250&&!isMoreDown){
                // tab becomes "move" only once the finger is more than 100 source pixels from the
                // down point, and no loupe is shown while the overlay is editing text.
                if (tab.equals("move")&&!measureView.getCurrentisText()) {//拖动就开启镜像
                    shapeDrawable.draw(canvas);
                    // A translucent 40 px circle and a red cross mark the point under the finger,
                    // drawn at mirrorStartPoint, 200 px above it.
                    canvas.drawCircle(mirrorStartPoint.x, mirrorStartPoint.y, 40, circleTransPaint);
                    canvas.drawLine(mirrorStartPoint.x - 40, mirrorStartPoint.y,
                            mirrorStartPoint.x + 40, mirrorStartPoint.y, linePaint);
                    canvas.drawLine(mirrorStartPoint.x, mirrorStartPoint.y - 40,
                            mirrorStartPoint.x, mirrorStartPoint.y + 40, linePaint);
                }
            }

        }
    }
    private boolean isShowLine;
    public void clearDraw(){
        // Clearing the flag and invalidating removes the crosshair; the framework's next
        // foreground pass then skips it.
        isShowLine = false;
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        onDrawForeground(canvas);
        this.invalidate();
    }
    public void onDrawLine() {
        isShowLine = true;
         // The visible crosshair comes from invalidate, which reruns onDrawForeground on the
         // view's own canvas with isShowLine set.
         canvas= new Canvas();
        canvas.drawColor(Color.WHITE);
        onDrawForeground(canvas);
        this.invalidate();
    }

    /**
     * Unlike the single-argument overload, this leaves this.type unchanged and always sends a
     * click at the mouse button position.
     */
    public void changeTool(int type, String selectText) {
        measureView.changeTool(type, selectText);
        measureView.onMouseClick(mouseButton,mouseButton);
    }

    public void changeTool(int type) {
        measureView.changeTool(type);
        // type 100 switches the touch listener to text-move handling and stops the loupe from
        // being placed; 102 to 105 send an immediate click at the mouse button, while 100, 101 and
        // any other value send none.
        this.type = type;
        if (type == 100) {
            this.type =100;
        } else if (type == 101) {

        }else if (type == 102) {
            measureView.onMouseClick(mouseButton,mouseButton);
        } else if (type == 104) {
            measureView.onMouseClick(mouseButton,mouseButton);
        }else if (type == 103) {
            measureView.onMouseClick(mouseButton,mouseButton);
        }else if (type == 105) {
            measureView.onMouseClick(mouseButton,mouseButton);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the long-press poll, which would otherwise keep posting itself every second after
        // the view leaves the window.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    public MouseButtonBoard getMouseButton() {
        return mouseButton;
    }
    public void reSetVoiceNum(){
        measureView.reSetVoiceNum();
    }
    public View getThumbnailView() {
        return imageLayout;
    }

    //获取原始图片
    public Bitmap getSrcBmp() {
        return mSrcbmp;
    }

    public int getMarkVoiceNum() {
        return measureView.getMarkVoiceNum();
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // With attachToRoot true, inflate returns this view, so each findViewById below searches
        // the inflated children.
        View parent = LayoutInflater.from(context).inflate(R.layout.layout_markview_board, this, true);
        imageLayout = parent.findViewById(R.id.image_layout);
        mouseButton = parent.findViewById(R.id.mouse_btn);
        mouseButton.setOnMoveListener(this);
        measureView = parent.findViewById(R.id.measureView);
        measureView.setOnInputActionListener(this);
        // The mouse button gets a reference to the overlay as well as this listener, so it can
        // report moves to both.
        mouseButton.setMeasureView(measureView);
        layoutImage = parent.findViewById(R.id.photoView);
        // Pinch and pan zoom are enabled on the image but rotation is not, so the image rectangle
        // stays axis-aligned, as the overlay sizing below requires.
        layoutImage.enable();
        layoutImage.disableRotate();
        layoutImage.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Runs after every pan or zoom. It resizes the overlay to the displayed image
                // rectangle and translates it to the rectangle's top-left, so overlay-local (0,0)
                // is the image's top-left corner and overlay coordinates divided by mScale are
                // source pixels.
                Info info = PhotoView.getImageViewInfo(layoutImage);
                mParentLeft = (int) info.getmImgRect().left;
                mParentTop = (int) info.getmImgRect().top;
                mParentRight = (int) info.getmImgRect().right;
                mParentBottom = (int) info.getmImgRect().bottom;
                mScale = (float) (mParentRight - mParentLeft) / mPicWidth;
                FrameLayout.LayoutParams params = (LayoutParams) measureView.getLayoutParams();
                params.width = mParentRight - mParentLeft;
                params.height = mParentBottom - mParentTop;
                measureView.setLayoutParams(params);
                measureView.setTranslationX(mParentLeft);
                measureView.setTranslationY(mParentTop);
                // The overlay gets the new rectangle, scale and source size so its own drawing
                // stays aligned with the image.
                measureView.updateSize(mParentLeft, mParentTop, mParentRight, mParentBottom, mScale, mPicWidth, mPicHeight);
            }
        });
        sizePaint.setAntiAlias(true);
        sizePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sizePaint.setColor(getResources().getColor(R.color.cave_line_color));
        sizePaint.setStrokeWidth(3f);
        // Handles direct finger input on the overlay. The return value (isIntercept) decides
        // whether the rest of the gesture is consumed here; while isBgMove is set, the event is
        // returned unhandled and nothing is recorded.
        measureView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isBgMove) {
                    return false;
                }
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        isMoreDown = false;
                        isMove = false;
                        // In mouse mode the mouse button drives the overlay, so a finger down
                        // sends no click here; otherwise the down is sent in source pixels and its
                        // time starts the 250 ms loupe delay.
                        if (!isMouse) {
                            isIntercept = true;
                            tab = "down";
                            currentTime = System.currentTimeMillis();
                            startPoint = new PointF(event.getX() / mScale, event.getY() / mScale);
                            measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                            Log.d("mouse","down_1");
                        }
                        // The down point in source pixels is the reference for the move
                        // thresholds, and textSize is captured as the baseline that pinch zoom
                        // scales from.
                        mFirstTouchX = event.getX() / mScale;
                        mFirstTouchY = event.getY() / mScale;
                        lastTouchX = event.getX() / mScale;
                        lastTouchY = event.getY() / mScale;
                        textSize = measureView.getTextSize();
                        // Resets the long-press tick counter and snapshot for the new gesture.
                        lastDownTime = 0;
                        newTouchX = 0;
                        newTouchY = 0;
                        // Starts the once-a-second long-press poll when the press is consumed.
                        // ACTION_UP, ACTION_CANCEL or a detach removes it.
                        if (isIntercept) {
                            handler.post(runnable);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The latest position feeds the long-press poll, even in mouse mode.
                        lastTouchX = event.getX() / mScale;
                        lastTouchY = event.getY() / mScale;
                        if (!isMouse) {
                            if (event.getPointerCount() == 1) {
                                // In text mode each move is forwarded as a click with tab "move";
                                // isMove tells the overlay whether the earlier drag passed the 200
                                // px threshold.
                                if (type == 100) {
                                    tab = "move";
                                    measureView.setTextMove(isMove);
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                } else {
                                    SHOW = true;
                                    isIntercept = true;
                                    float moveX = event.getX(), moveY = event.getY();

                                    // Distances from the down point are in source pixels. Example:
                                    // with mScale 0.5, a 60 px screen move is 120 source px, which
                                    // sets tab to "move" (loupe on) but not isMove.
                                    float xbetw = Math.abs(moveX / mScale - mFirstTouchX);
                                    float ybetw = Math.abs(moveY / mScale - mFirstTouchY);
                                    if (xbetw > 100 || ybetw > 100) {
                                        tab = "move";
                                    }
                                    if (xbetw > 200 || ybetw > 200) {
                                        isMove = true;
                                    }
                                    // event coordinates are relative to the translated overlay, so
                                    // adding the image offset gives this view's coordinates for
                                    // the pointer and crosshair.
                                    measureView.onMoveEvent(mParentLeft + moveX, mParentTop + moveY);
                                    mouseX = mParentLeft + moveX;
                                    mouseY = mParentTop + moveY;
                                    endPoint = new PointF(mParentLeft + moveX, mParentTop + moveY);
                                    // The loupe's centre marker sits 200 px above the finger so
                                    // the finger does not cover it.
                                    mirrorStartPoint = new PointF(moveX + mParentLeft, moveY + mParentTop - 200);
                                    invalidate();
                                }
                            }
                            // With two or more fingers, the distance between the first two in
                            // source pixels is compared with the distance recorded at
                            // ACTION_POINTER_DOWN.
                            if (event.getPointerCount() >= 2) {
                                float x = event.getX(0) / mScale, y = event.getY(0) / mScale;
                                float x1 = event.getX(1) / mScale, y1 = event.getY(1) / mScale;
                                float dx = Math.abs(x - x1);
                                float dy = Math.abs(y - y1);
                                double pointerLength = Math.sqrt(Math.pow(dx, 2)
                                        + Math.pow(dy, 2));
                                zoom(pointerLength);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        lastDownTime = 0;
                        // Release disarms the long-press poll and removes the callback so no toast
                        // fires after lifting.
                        isLong10 = false;
                        handler.removeCallbacks(runnable);
                        if (!isMouse) {
                            // In text mode the release is sent with whatever tab the last move
                            // left, which is "move" once any move event was seen.
                            if (type == 100) {
                                measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                            } else {
                                isIntercept = false;
                                SHOW = false;
                                tab = "up";
                                long currentTime = System.currentTimeMillis();
                                boolean isEdit = measureView.getEdit();
                                measureView.setTextMove(isMove);
                                if (isEdit) {
                                    // In edit mode, a release within 250 ms of the down sends no
                                    // up click; a slower release sends one.
                                    if (currentTime - MarkViewBoardCopy.this.currentTime < 250) {
                                        Log.d("mouse", "up_1");
                                    } else {
                                        measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                        Log.d("mouse", "up_3");
                                    }

                                } else {
                                    // When not editing, the same "up" click is sent twice in a
                                    // row.
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                    Log.d("mouse", "up_4");
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(runnable);
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Marks a multi-finger gesture; this hides the loupe and is passed with
                        // every later click until the next down resets it.
                        isMoreDown = true;
                        // The pinch start distance runs from the first finger's current point to the
                        // second finger's down point, both in source pixels.
                        mSecondTouchX = event.getX(1) / mScale;
                        mSecondTouchY = event.getY(1) / mScale;
                        float detlaX = Math.abs(event.getX(0) / mScale - mSecondTouchX);
                        float detlaY = Math.abs(event.getY(0) / mScale - mSecondTouchY);
                        firstPointerLength = Math.sqrt(Math.pow(detlaX, 2) + Math.pow(detlaY, 2));
                        break;
                    default:
                        break;
                }
                // Loupe placement runs for every action outside text mode. The bounds are 2*radius
                // wide and 2*radius tall with the bottom edge at the finger, so the loupe sits
                // directly above it. Example: mScale 0.5 and SCALE 2 put a touch at x=100 at
                // source x=200 and enlarged x=400, shifting the shader by radius - 400.
                if (type != 100) {
                    // 放大镜显示在触摸点上方，并平移着色器对准触摸位置
                    float left = event.getX() + mParentLeft - radius;
                    float top = event.getY() + mParentTop - radius - radius;
                    float right = event.getX() + mParentLeft + radius;
                    float bottom = event.getY() + mParentTop;
                    matrix.setTranslate(radius - event.getX() * SCALE / mScale, radius - event.getY() * SCALE / mScale);
                    // The shader stays null until an image has loaded, so nothing is translated
                    // before then.
                    if (shapeDrawable.getPaint().getShader() != null)
                        shapeDrawable.getPaint().getShader().setLocalMatrix(matrix);
                    shapeDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                }
                return isIntercept;
            }
        });
    }

    // 记录当前触控位置
    long lastDownTime = 0;
    float lastTouchX = 0;
    float lastTouchY = 0;
    float longTouchX = 0;
    float longTouchY = 0;
    float newTouchX = 0;
    float newTouchY = 0;
    boolean isLong10 = false;
    /**
     * Created on the constructing thread, so the poll runs on that thread's looper.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Arms detection whenever the finger is away from the last long-press point on both
            // axes, so a finger held still after a toast does not trigger again.
            if (longTouchX != lastTouchX && longTouchY != lastTouchY) {
                isLong10 = true;
            }
            // A still finger across ticks counts up. Example: at the posting tick the snapshot is
            // taken, then three further still ticks reach 3, so the toast fires about three
            // seconds after the finger stops.
            if (newTouchX == lastTouchX && newTouchY == lastTouchY) {
                if (isLong10) {
                    lastDownTime += 1;
                    if (lastDownTime>=3) {
                        //长按了
                        ToastUtils.showLong("长按了");
                        // Remembers where the long press happened and resets the counter and
                        // snapshot for the next one.
                        longTouchX = newTouchX;
                        longTouchY = newTouchY;
                        isLong10 = false;
                        lastDownTime = 0;
                        newTouchX = 0;
                        newTouchY = 0;

                    }
                }
            } else {
                newTouchX = lastTouchX;
                newTouchY = lastTouchY;
            }
            // Reschedules itself every second until ACTION_UP, ACTION_CANCEL or detach removes it.
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * True when the gap reaches the threshold. Example: down at 1000, event at 1600, threshold 500
     * gives 600 ≥ 500, so true.
     */
    static boolean isLongPressed(long lastDownTime, long thisEventTime,
                                 long longPressTime) {
        long duration = thisEventTime - lastDownTime;
        if (duration >= longPressTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Text size captured at ACTION_DOWN; pinch zoom scales this value, not the current one, so
     * repeated moves do not compound.
     */
    private int textSize;

    private void zoom(double pointerLength) {
        // Ratio of the current finger spread to the spread at second-finger down. Example:
        // baseline 30, spread from 200 to 300 source px gives 1.5, and the new size is 45
        // (truncated toward zero).
        double scale = pointerLength / firstPointerLength;
        Integer textSizeNew = measureView.getTextSize();
        // When the overlay reports size 0, no new size is set.
        if (textSizeNew == 0) return;//字号为0时不继续缩放
        float textSizeFlaot = (float) (textSize * scale);
        int currentSize = (int) textSizeFlaot;
        measureView.updateTextSize(currentSize);
    }


    public List<IMeasureItem> getVoiceLines() {//返回当前编辑的线

        return measureView.getVoiceLines();
    }


    public float getScale() {
        return mScale;
    }


    public MeasureViewBoard getMeasureView() {
        return measureView;
    }


    /**
     * Loads a bitmap from a string source into the PhotoView. Returning false from both callbacks
     * lets Glide still set the result on the view. Only the first resource records the source
     * size, but every resource is passed to the overlay and rebuilds the loupe shader.
     */
    public void setImageLayer(String value) {
        Glide.with(mContext).asBitmap()
                .load(value)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (isFirstResource){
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
                        // The listener gets the bitmap size only when one is registered and both
                        // sides are non-zero; the other overloads never call updateLineUI.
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

    private Bitmap mSrcbmp;
    /**
     * Zero means "not set"; each is filled only when its measured dimension is UNSPECIFIED and
     * keeps its value across later loads.
     */
    private float widthScale = 0;
    private float hightScale = 0;

    /**
     * Builds the enlarged bitmap behind the loupe and requires mSrcbmp to be set. Example: a
     * 1000x800 source with SCALE 2 and exact measure becomes 2000x1600; with an UNSPECIFIED width
     * measured at 500, widthScale is 0.5 and the result is 1000x1600.
     */
    private void setMeasureShape() {
        if (wMeasureMode == MeasureSpec.UNSPECIFIED) {
            widthScale = (float) wMeasureSize / mSrcbmp.getWidth();
        }
        if (hMeasureMode == MeasureSpec.UNSPECIFIED) {
            hightScale = (float) hMeasureSize / mSrcbmp.getHeight();
        }
        Bitmap bmp;
        if (widthScale != 0) {
            float bmpWidth = mSrcbmp.getWidth() * SCALE * widthScale;
            float bmpHeight = mSrcbmp.getHeight() * SCALE * (hightScale != 0 ? hightScale : 1);
            bmp = Bitmap.createScaledBitmap(mSrcbmp, (int) bmpWidth, (int) bmpHeight, true);
        } else {
            bmp = Bitmap.createScaledBitmap(mSrcbmp, mSrcbmp.getWidth() * SCALE, mSrcbmp.getHeight() * SCALE, true);
        }
        // CLAMP repeats the edge pixels, so the loupe shows edge colour rather than blank space
        // past the bitmap's border.
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(shader);
    }


    public void setSrcBmp(Bitmap srcBmp) {
        // Only replaces the reference; the overlay and the loupe shader keep the previous bitmap
        // until an image load rebuilds them.
        mSrcbmp = srcBmp;
    }

    public PhotoView getLayoutImage() {
        return layoutImage;
    }

    public boolean isChanged() {
        return measureView.isChanged();
    }

    public void setImageLayer(Uri value) {

        // Unlike the string overload, only the first resource reaches the overlay and the shader,
        // and the listener is not told the size. setMeasureShape can run before the size is
        // recorded because it reads mSrcbmp, not mPicWidth.
        Glide.with(mContext).asBitmap()
                .load(value)
                .listener(new RequestListener<Bitmap>() {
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
                })
                .apply(GLIDE_OPTIONS)
                .into(layoutImage);
    }

    public void setImageLayer(Bitmap value) {

        // Same flow as the Uri overload, with Glide loading an in-memory bitmap.
        Glide.with(mContext).asBitmap()
                .load(value)
                .listener(new RequestListener<Bitmap>() {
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

    private String userType;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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

    public void updateSize(int size) {
        measureView.updateSize(size);
    }

    public void deleteLine() {
        measureView.deleteLine();
    }

    public void cancelAction() {
        measureView.cancelLine();
    }

    @Override
    public void onMoveEvent(float x, float y) {
        // Places the pointer at the corner of the mouse button picked by isTop and isLeft, inset
        // 26 px when is720 is set and 45 px otherwise. Example: with is720 off, isTop and isLeft
        // and a button reported at (100,300), the pointer goes to (145,345).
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
        // Repaints so the crosshair follows the new pointer position.
        invalidate();
    }

    @Override
    public void inputAction(String msg, String type) {
        // Overlay callbacks are dropped when no ActionListener is registered; the same rule holds
        // for each relay below.
        if (listener != null) {
            listener.inputAction(msg, type);
        }
    }

    @Override
    public void updateValue(String a, boolean isSure, boolean isAll, boolean isTwo, String type) {
        // Value updates go back down to the overlay rather than out to the listener.
        measureView.updateValue(a, isSure, isAll, isTwo, type);
    }

    public void reDrawFast() {
        measureView.redrawFast();
    }

    @Override
    public void updateValue(String a, String b, String c) {
        measureView.updateValue(a, b, c);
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
    public void showStartVideo(boolean isShow, String text) {
        if (listener != null) {
            listener.showStartVideo(isShow, text);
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
    public void inputAngleValue(String msg) {
        if (listener != null) {
            listener.inputAngleValue(msg);
        }
    }

    @Override
    public void inputTextContent(String msg, int size, int color) {
        if (listener != null) {
            listener.inputTextContent(msg, size, color);
        }
    }

    @Override
    public void inputArcAction(String msg_0, String msg_1, String msg_2) {
        // Renamed on the way out: the overlay's inputArcAction reaches the listener as
        // inputArcValue.
        if (listener != null) {
            listener.inputArcValue(msg_0, msg_1, msg_2);
        }
    }

    public List<IMeasureItem> getAllMeasureLines() {
        return measureView.getAllMeasureBeans();
    }

    /**
     * True by default, so finger downs, moves and releases on the overlay send no clicks until
     * setMousetVisible(false).
     */
    private boolean isMouse = true;
    private boolean isIntercept = false;
    private boolean isBgMove = false;
    private int clickCount = 0;

    private boolean isMoreDown = false;
    private PointF startPoint, endPoint;
    private PointF mirrorStartPoint, mirrorEndPoint;
    /**
     * Gesture phase passed to the overlay: "down", "move" or "up".
     */
    private String tab;
    /**
     * Time of the last direct-touch down, used for the 250 ms loupe delay and the quick-release
     * check in edit mode.
     */
    private long currentTime;
    private boolean isClick = false;
    private boolean isMove = false;

    /**
     * Showing the mouse button also puts the overlay into mouse mode; hiding it switches both to
     * direct finger input.
     */
    public void setMousetVisible(boolean isMouse) {
        this.isMouse = isMouse;
        if (isMouse) {
            mouseButton.setVisibility(VISIBLE);
            measureView.setMouse(true);
        } else {
            mouseButton.setVisibility(GONE);
            measureView.setMouse(false);
        }
    }


    public void setBgMove(boolean isBgMove) {
        this.isBgMove = isBgMove;
    }


    public void clearAllLines() {
        measureView.clearAllLines();
    }

    public void deleteFlagLine(IMeasureItem item, int layersIndex) {
        measureView.deleteFlagLine(item, layersIndex);


    }

    /**
     * Besides passing the flag to both children, resets the pointer to (325,725) when set or
     * (345,745) otherwise.
     */
    public void setresolution(boolean sale) {
        is720 = sale;
        if (sale) {
            mouseX = 325;
            mouseY = 725;
        } else {
            mouseX = 345;
            mouseY = 745;
        }
        measureView.setisSale(sale);
        mouseButton.setisSale(sale);

    }

    /**
     * Last tool type from changeTool(int); 0 until set, and 100 selects text-move handling.
     */
    private int type = 0;

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Host-side callbacks; each is invoked only from the relays above or from the string
     * setImageLayer, and only while a listener is registered.
     */
    public interface ActionListener {
        void inputAction(String msg, String type);

        void inputAngleValue(String msg);

        void inputArcValue(String msg_0, String msg_1, String msg_2);

        void inputTextContent(String msg, int size, int color);

        void showArc(boolean isShow);

        void showCancel(boolean isShow);

        void showDelete(boolean isShow);

        void showRedraw(boolean isShow);

        void showStartVideo(boolean isShow, String text);

        void updateLineUI(int width, int height);

        void updateValue(String a, String b, String c);

        void updateValue(String a, boolean isSure, boolean isAll, boolean isTwo, String type);
    }

}
