/*
 * Hosts a zoomable PhotoView image with a MeasureViewBoard overlay and a draggable
 * MouseButtonBoard cursor, and keeps the overlay sized and placed over the image's on-screen
 * rectangle. Images load through Glide; each ready bitmap goes to the overlay and is also scaled
 * into a BitmapShader that paints a round magnifier in onDrawForeground. Touches on the overlay
 * are divided by mScale into bitmap pixel coordinates and forwarded to MeasureViewBoard, while
 * type 100 takes a separate path that uses a repeating Handler runnable to detect a finger held
 * still. Overlay callbacks are relayed outward to an ActionListener, and most public methods just
 * delegate to the MeasureViewBoard. Touch mapping depends on mScale, which is only set once the
 * PhotoView reports its image rectangle.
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
import android.text.TextUtils;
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
import com.pelviren.measure_master.delegate.simple.order.measure.VoiceDrawBean;
import com.pelviren.measure_master.model.WindowInfoPoint;
import com.pelviren.measure_master.ui.widget.FloatVoiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the cursor board's move listener and the overlay's input listener, so events from both
 * children pass through here before reaching the outer ActionListener or going back down to the
 * overlay.
 */
public class MarkViewBoard extends FrameLayout implements MouseButtonBoard.OnTouchListener, MeasureViewBoard.InputActionListener {

    /**
     * Cursor board; its drags arrive in onMoveEvent, and it is also passed to changeTool as both
     * arguments of measureView.onMouseClick.
     */
    public MouseButtonBoard mouseButton;
    private MeasureViewBoard measureView;
    private PhotoView layoutImage;
    private FrameLayout imageLayout;
    private Paint sizePaint = new Paint();
    private ActionListener listener;
    /**
     * Position of the first finger at ACTION_DOWN in bitmap pixels; single-finger moves measure
     * their travel from here.
     */
    private float mFirstTouchX;
    private float mFirstTouchY;
    private float mSecondTouchX;
    private float mSecondTouchY;
    /**
     * Distance between the two fingers, in bitmap pixels, when the second finger went down; zoom
     * divides the current distance by it.
     */
    private double firstPointerLength;
    /**
     * Overlay text size captured at ACTION_DOWN, used as the base that a pinch multiplies.
     */
    private int textSize;

    /**
     * Time of the last ACTION_DOWN; both the magnifier delay and the edit-mode tap check compare
     * against it with a 250 ms threshold.
     */
    private long currentTime;

    /**
     * Set on ACTION_DOWN in bitmap pixels, while endPoint is set on moves in this view's own
     * coordinates.
     */
    private PointF startPoint;
    private PointF endPoint;

    /**
     * On-screen image width divided by bitmap width, e.g. 1080 px shown for a 2160 px wide bitmap
     * gives 0.5, so a touch at overlay x 300 maps to bitmap x 600.
     */
    private float mScale;
    private Bitmap mSrcbmp;
    private List<WindowInfoPoint.MainBean> mainBeanList;

    public MarkViewBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A FrameLayout skips its own draw pass by default; clearing that flag lets
        // onDrawForeground run so the crosshair and magnifier appear.
        setWillNotDraw(false);

        // initView must run first because it inflates the children that initAttr, initPaint and
        // every delegating method rely on.
        initView(context, attrs);
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 获取自定义参数
        initAttr(context, attrs);

        // 初始化画笔
        initPaint();
    }

    public MarkViewBoard(Context context) {
        this(context, null);
    }

    public MarkViewBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Magnifier zoom factor, read from position 1 of the LoupeView attributes with a default of 2.
     */
    private int SCALE;

    /**
     * 放大镜半径
     */
    private float radius;


    /**
     * Reused local matrix for the magnifier shader; the touch listener resets its translation on
     * every event.
     */
    private Matrix matrix;


    /**
     * 绘制十字线的画笔
     */
    private Paint linePaint = new Paint();
    private Paint arrowPaint = new Paint();
    /**
     * 绘制圆圈的画笔
     */
    private Paint circleTransPaint = new Paint();
    /**
     * Only assigned by onDrawLine; clearDraw checks it for null because until then no canvas
     * exists.
     */
    private Canvas canvas;
    /**
     * 放大镜绘制用到的类
     */
    private ShapeDrawable shapeDrawable;
    /**
     * 是否显示镜像
     */
    private boolean SHOW = false;


    //屏幕宽宽度匹配
    private float widthScale = 0;
    //屏幕宽高度匹配
    private float hightScale = 0;

    /**
     * 初始化画笔
     */
    private void initPaint() {
        matrix = new Matrix();

        // 十字线的画笔
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2);

        // 圆圈的画笔
        circleTransPaint.setAntiAlias(true);
        // Fill colour for the small translucent circle drawn at the magnifier centre.
        circleTransPaint.setColor(ContextCompat.getColor(getContext(), R.color.cave_red_trans));
        circleTransPaint.setStrokeWidth(2);
        circleTransPaint.setStyle(Paint.Style.FILL);

        // Bounds remain empty until the first touch event sets them, so the drawable paints
        // nothing before then.
        shapeDrawable = new ShapeDrawable(new OvalShape());

    }


    /**
     * 初始化自定义属性
     *
     * @param context
     * @param attrs
     */
    private void initAttr(Context context, AttributeSet attrs) {
        // Values are read by position 0 and 1 of the LoupeView styleable array, so the attribute
        // order there decides which value becomes the radius and which the zoom factor.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoupeView);
        // getInt returns an int that is stored into the float radius; 200 is the fallback when the
        // attribute is absent.
        radius = ta.getInt(0, 200);
        SCALE = ta.getInt(1, 2);
        // Recycling returns the TypedArray to the pool; the values were already copied into
        // fields.
        ta.recycle();
    }

    /**
     * The last measure specs are kept because setMeasureShape reads them later, when a bitmap
     * arrives after layout.
     */
    private int wMeasureMode;

    private int wMeasureSize;

    private int hMeasureMode;

    private int hMeasureSize;


    /**
     * Records the width and height specs for setMeasureShape and then lets FrameLayout measure
     * normally.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽-测量规则的模式和大小
        int wMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int wMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        this.wMeasureMode = wMeasureMode;
        this.wMeasureSize = wMeasureSize;


        int hMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int hMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
        this.hMeasureMode = hMeasureMode;
        this.hMeasureSize = hMeasureSize;
        //调用父方法完成测量

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    /**
     * Size of the loaded bitmap in pixels; onMatrixChanged divides by mPicWidth to get mScale, and
     * both are passed to the overlay.
     */
    private int mPicWidth;
    private int mPicHeight;


    //线类型
    public void updateMeasureType(int type) {
        // Forwards the type to the overlay only; the local type field used by touch handling is
        // set through changeTool(int).
        measureView.updateMeasureType(type);
    }

    /**
     * Set by onDrawLine and cleared by clearDraw; controls whether the cursor crosshair is drawn.
     */
    private boolean isShowLine;


    /**
     * Draws over the children: first the crosshair through the cursor point, then the magnifier
     * when its conditions hold.
     */
    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (isShowLine) {
            // The first two lines run from the top edge and the left edge to the cursor point at
            // mouseX, mouseY.
            canvas.drawLine(mouseX, 0, mouseX, mouseY, sizePaint);

            canvas.drawLine(0, mouseY, mouseX, mouseY, sizePaint);

            // A coordinate of 200000 lies past any real view edge, so these two lines reach from
            // the cursor to the bottom and right edges.
            canvas.drawLine(mouseX, 100000 * 2, mouseX, mouseY, sizePaint);

            canvas.drawLine(100000 * 2, mouseY, mouseX, mouseY, sizePaint);
        }


        //放大镜绘制
        if (SHOW) {
            // The magnifier shows only when at least 250 ms have passed since ACTION_DOWN, a
            // single finger is down, the finger has travelled more than 100 bitmap pixels so tab
            // is "move", and the overlay reports no current text item.
            if (System.currentTimeMillis() - currentTime > 250 && !isMoreDown && tab.equals("move") && !measureView.getCurrentisText()) {
                // The shader circle is drawn first, then a 40 px translucent disc and an 80 px red
                // cross centred on mirrorStartPoint, which sits 200 px above the finger.
                shapeDrawable.draw(canvas);
                canvas.drawCircle(mirrorStartPoint.x, mirrorStartPoint.y, 40, circleTransPaint);
                canvas.drawLine(mirrorStartPoint.x - 40, mirrorStartPoint.y, mirrorStartPoint.x + 40, mirrorStartPoint.y, linePaint);
                canvas.drawLine(mirrorStartPoint.x, mirrorStartPoint.y - 40, mirrorStartPoint.x, mirrorStartPoint.y + 40, linePaint);
            }

        }

    }

    /**
     * Hides the crosshair and asks for a redraw; the retained canvas is only cleared if onDrawLine
     * created one.
     */
    public void clearDraw() {
        isShowLine = false;
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            onDrawForeground(canvas);
        }

        invalidate();
    }

    /**
     * Turns the crosshair on; the invalidate makes the real draw pass call onDrawForeground with
     * the view's canvas, where the lines appear.
     */
    public void onDrawLine() {
        isShowLine = true;
        canvas = new Canvas();
        canvas.drawColor(Color.WHITE);
        onDrawForeground(canvas);
        invalidate();
    }


    /**
     * 线型选择
     *
     * @param ruler
     * @param url
     */
    public void changeTool(int ruler, String url) {
        // Passes the tool and its url to the overlay and then sends a click with the cursor board,
        // without changing the local type field.
        measureView.changeTool(ruler, url);
        measureView.onMouseClick(mouseButton, mouseButton);
    }

    /**
     * 线型选择
     *
     * @param ruler
     */

    public void changeTool(int ruler) {
        // The overlay always gets the tool, but the local type is updated only for 100 to 105; any
        // other value leaves the previous type in place. Types 102 to 105 also send a cursor-board
        // click, while 100 and 101 do not.
        measureView.changeTool(ruler);
        if (ruler == 100) {
            this.type = 100;
        } else if (ruler == 101) {
            this.type = 101;
        } else if (ruler == 102) {
            measureView.onMouseClick(mouseButton, mouseButton);
            this.type = 102;
        } else if (ruler == 104) {
            measureView.onMouseClick(mouseButton, mouseButton);
            this.type = 104;
        } else if (ruler == 103) {
            measureView.onMouseClick(mouseButton, mouseButton);
            this.type = 103;
        } else if (ruler == 105) {
            measureView.onMouseClick(mouseButton, mouseButton);
            this.type = 105;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // The hold-detection runnable reposts itself every 100 ms, so it is removed here to stop
        // it from running after the view leaves the window.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    public MouseButtonBoard getMouseButton() {
        return mouseButton;
    }

    public void reSetVoiceNum() {
        measureView.reSetVoiceNum();
    }


    public View getThumbnailView() {
        return imageLayout;
    }

    /**
     * Returns whichever bitmap was stored last, either by a Glide load or by setSrcBmp.
     */
    public Bitmap getSrcBmp() {
        return mSrcbmp;
    }

    /**
     * 获取语音标注数量
     *
     * @return
     */
    public int getMarkVoiceNum() {
        return measureView.getMarkVoiceNum();
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflated with attachToRoot true, so the children are added to this FrameLayout and found
        // through the returned root.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_markview_board, this, true);
        imageLayout = view.findViewById(R.id.image_layout);
        mouseButton = (MouseButtonBoard) view.findViewById(R.id.mouse_btn);
        // The cursor board reports drags to onMoveEvent, the overlay reports input to this class,
        // and the cursor board gets a direct reference to the overlay.
        mouseButton.setOnMoveListener(this);
        measureView = (MeasureViewBoard) view.findViewById(R.id.measureView);
        measureView.setOnInputActionListener(this);
        mouseButton.setMeasureView(measureView);
        layoutImage = (PhotoView) view.findViewById(R.id.photoView);
        // Zooming and panning are enabled but rotation is not, so the image rectangle stays axis
        // aligned and the rectangle-based sizing below remains valid.
        layoutImage.enable();
        layoutImage.disableRotate();
        layoutImage.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rectF) {
                // On each pan or zoom the image's on-screen rectangle is read, mScale is
                // recomputed from its width, and the overlay is resized to the rectangle and
                // translated to its top-left corner. An overlay coordinate divided by mScale is
                // then a bitmap pixel, e.g. a rectangle 0 to 1080 wide for a 2160 px bitmap gives
                // 0.5.
                Info info = PhotoView.getImageViewInfo(layoutImage);
                mParentLeft = ((int) info.getmImgRect().left);
                mParentTop = ((int) info.getmImgRect().top);
                mParentRight = ((int) info.getmImgRect().right);
                mParentBottom = ((int) info.getmImgRect().bottom);
                mScale = (float) (mParentRight - mParentLeft) / mPicWidth;
                FrameLayout.LayoutParams params = (LayoutParams) measureView.getLayoutParams();
                params.width = (mParentRight - mParentLeft);
                params.height = (mParentBottom - mParentTop);
                measureView.setLayoutParams(params);
                measureView.setTranslationX(mParentLeft);
                measureView.setTranslationY(mParentTop);
                measureView.updateSize(mParentLeft, mParentTop, mParentRight, mParentBottom, mScale, mPicWidth, mPicHeight);
            }
        });


        sizePaint.setAntiAlias(true);//去锯齿
        sizePaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        sizePaint.setColor(getResources().getColor(R.color.cave_line_color));//颜色
        sizePaint.setStrokeWidth(3);// 笔宽3像素
        // All direct touches on the overlay pass through this listener; the returned value decides
        // whether the overlay's own handling is bypassed.
        measureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While background movement is set, the listener returns false at once and does
                // not touch any state.
                if (isBgMove) {
                    return false;
                }

                // Masking strips the pointer index, so a second finger arrives as
                // ACTION_POINTER_DOWN rather than as an unknown action.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        isMoreDown = false;
                        isMove = false;
                        // Direct drawing happens only while the cursor is hidden; with the cursor
                        // shown, downs, moves and ups are ignored here.
                        if (!isMouse) {
                            isIntercept = true;
                            tab = "down";
                            currentTime = System.currentTimeMillis();
                            startPoint = new PointF(event.getX() / mScale, event.getY() / mScale);
                            // Type 100 sends code 203 at the down point, resets the hold-detection
                            // state and restarts the runnable; all other types send a "down" click
                            // and record the base point and text size for moves and pinches.
                            if (type == 100) {
                                measureView.onMouseBoardClick(new PointF(event.getX() / mScale, event.getY() / mScale), 203);
                                lastTouchX = event.getX() / mScale;
                                lastTouchY = event.getY() / mScale;
                                lastDownTime = 0;
                                newTouchX = 0;
                                newTouchY = 0;
                                isLongMove = false;
                                // The runnable is removed before it is posted, so only one
                                // self-reposting chain runs at a time.
                                handler.removeCallbacks(runnable);
                                handler.post(runnable);
                            } else {
                                measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                mFirstTouchX = event.getX() / mScale;
                                mFirstTouchY = event.getY() / mScale;
                                textSize = measureView.getTextSize();
                            }
                            Log.d("mouse", "down_1");
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isMouse) {
                            // For type 100 each move updates the point the runnable watches and
                            // sends code 201, or, right after a long press fired, sends 203 once
                            // and clears isLongMove.
                            if (type == 100) {
                                lastTouchX = event.getX() / mScale;
                                lastTouchY = event.getY() / mScale;
                                if (!isLongMove) {
                                    measureView.onMouseBoardClick(new PointF(lastTouchX, lastTouchY), 201);
                                } else {
                                    isLongMove = false;
                                    measureView.onMouseBoardClick(new PointF(lastTouchX, lastTouchY), 203);
                                }
                            } else {
                                if (event.getPointerCount() == 1) {
                                    SHOW = true;
                                    isIntercept = true;
                                    float offsetX = event.getX();
                                    float offsetY = event.getY();
                                    // Travel is measured in bitmap pixels, e.g. with mScale 0.5 a
                                    // 60 px finger move is 120 px, which is over 100 so tab
                                    // becomes "move" but not over 200 so isMove stays false.
                                    float isMoveX = Math.abs(offsetX / mScale - mFirstTouchX);
                                    float isMoveY = Math.abs(offsetY / mScale - mFirstTouchY);
                                    if (isMoveX > 100 || isMoveY > 100) {
                                        tab = "move";
                                    }
                                    if (isMoveX > 200 || isMoveY > 200) {
                                        isMove = true;
                                    }
                                    // Move positions go to the overlay in this view's coordinates,
                                    // with the rectangle offset added, unlike downs and ups, which
                                    // use bitmap pixels.
                                    measureView.onMoveEvent(mParentLeft + event.getX(), mParentTop + event.getY());
                                    mouseX = mParentLeft + event.getX();
                                    mouseY = mParentTop + event.getY();
                                    endPoint = new PointF(mParentLeft + event.getX(), mParentTop + event.getY());
                                    // The magnifier centre is placed 200 px above the finger so
                                    // the finger does not cover it.
                                    mirrorStartPoint = new PointF(event.getX() + mParentLeft, event.getY() + mParentTop - 200);
                                    invalidate();
                                }
                                // With two or more fingers the current distance between pointers 0
                                // and 1, in bitmap pixels, is compared in zoom with the baseline
                                // taken at ACTION_POINTER_DOWN.
                                if (event.getPointerCount() >= 2) {//多指触控
                                    float firstPointerX0 = event.getX(0) / mScale;
                                    float firstPointerY0 = event.getY(0) / mScale;
                                    float firstPointerX1 = event.getX(1) / mScale;
                                    float firstPointerY1 = event.getY(1) / mScale;
                                    float firstPointerLength_x = Math.abs(firstPointerX0 - firstPointerX1);
                                    float firstPointerLength_y = Math.abs(firstPointerY0 - firstPointerY1);
                                    double secondPointerLength = Math.sqrt(Math.pow(firstPointerLength_x, 2) + Math.pow(firstPointerLength_y, 2));
                                    zoom(secondPointerLength);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Any second finger outside type 100 marks the gesture as multi-touch,
                        // which suppresses the magnifier and is passed to the up click.
                        if (type != 100) {
                            isMoreDown = true;
                            // The pointer at index 1 is taken as the second finger. The baseline
                            // distance is measured from the first finger's current position.
                            mSecondTouchX = event.getX(1) / mScale;
                            mSecondTouchY = event.getY(1) / mScale;
                            float firstPointerLength_x = Math.abs(event.getX(0) / mScale - mSecondTouchX);
                            float firstPointerLength_y = Math.abs(event.getY(0) / mScale - mSecondTouchY);
                            firstPointerLength = Math.sqrt(Math.pow(firstPointerLength_x, 2) + Math.pow(firstPointerLength_y, 2));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMouse) {
                            // Type 100 clears the hold-detection state, stops the runnable and
                            // sends code 202 at the release point.
                            if (type == 100) {
                                isLongMove = false;
                                lastDownTime = 0;
                                isLong10 = false;
                                handler.removeCallbacks(runnable);
                                measureView.onMouseBoardClick(new PointF(event.getX() / mScale, event.getY() / mScale), 202);
                            } else {
                                // Releasing stops consuming events and hides the magnifier before
                                // the "up" click is sent.
                                isIntercept = false;
                                SHOW = false;
                                tab = "up";
                                long nowTime = System.currentTimeMillis();
                                boolean curflag = measureView.getEdit();
                                // Tells the overlay whether this gesture travelled more than 200
                                // bitmap pixels.
                                measureView.setTextMove(isMove);
                                // In edit mode a release within 250 ms of the down sends nothing
                                // more; a longer press sends the up click. Outside edit mode the
                                // up click is sent without the time check.
                                if (curflag) {
                                    if (nowTime - currentTime < 250) {
                                        Log.d("mouse", "up_1");
                                    } else {
                                        measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                        Log.d("mouse", "up_3");
                                    }
                                } else {
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                    Log.d("mouse", "up_4");
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // Cancel only stops the runnable; the other touch flags keep their values
                        // until the next down.
                        handler.removeCallbacks(runnable);
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    default:
                        break;
                }


                // On every event outside type 100 the magnifier is repositioned: its bounds form a
                // square of side 2 × radius whose bottom edge is at the finger, so with the
                // default radius 200 its centre is 200 px above the finger, matching
                // mirrorStartPoint.
                if (type != 100) {
                    float left = event.getX() + mParentLeft - radius;
                    float top = event.getY() + mParentTop - radius - radius;
                    float right = event.getX() + mParentLeft + radius;
                    float bottom = event.getY() + mParentTop;
                    // The shader is shifted by radius minus the touch position in enlarged-bitmap
                    // pixels, e.g. x 300 with mScale 0.5 and SCALE 2 gives 200 − 1200 = −1000.
                    matrix.setTranslate(radius - event.getX() * SCALE / mScale, radius - event.getY() * SCALE / mScale);
                    // The shader is absent until a bitmap has loaded and setMeasureShape has run,
                    // so only the bounds are updated before that.
                    if (shapeDrawable.getPaint().getShader() != null) {
                        shapeDrawable.getPaint().getShader().setLocalMatrix(matrix);
                    }
                    shapeDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                }

                // True while a down or move is being handled, so the overlay's own touch handling
                // is bypassed; after ACTION_UP it is false again.
                return isIntercept;
            }
        });
    }

    /**
     * Scales the text size captured at ACTION_DOWN by how much the fingers spread, e.g. a baseline
     * of 100 and a current distance of 150 give a ratio of 1.5, so size 20 becomes 30. Nothing
     * changes while the overlay reports a text size of 0.
     */
    private void zoom(double secondPointerLength) {
        double changeRatio = secondPointerLength / firstPointerLength;
        if (measureView.getTextSize() == 0) {
            return;
        }
        float textSize = (float) (this.textSize * changeRatio);
        measureView.updateTextSize((int) textSize);

    }

    /**
     * 获得语音线条数据
     *
     * @return
     */
    public List<IMeasureItem> getVoiceLines() {
        return measureView.getVoiceLines();
    }

    /**
     * 获取比例
     *
     * @return
     */
    public float getScale() {
        return mScale;
    }

    /**
     * 获取测量视图
     *
     * @return
     */
    public MeasureViewBoard getMeasureView() {
        return measureView;
    }

    private int mParentRight;

    /**
     * Loads a bitmap from a url into the PhotoView; returning false from both callbacks lets Glide
     * go on and set the image itself.
     */
    public void setImageLayer(String layerUrl) {
        Glide.with(mContext)
                .asBitmap()
                .load(layerUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Bitmap size is recorded only for the first resource, but every ready
                        // resource is handed to the overlay and rebuilds the magnifier shader.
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
                        // The outer listener hears about the size only when one is set and both
                        // dimensions are non-zero.
                        if (listener != null) {
                            if (resource == null) {
                                ToastUtils.showLong("获取图片失败");
                                return false;
                            }
                            if (resource.getWidth() == 0 || resource.getHeight() == 0) {
                            } else {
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
     * Builds the enlarged copy behind the magnifier: by default the bitmap is multiplied by SCALE,
     * e.g. 1000×800 with SCALE 2 becomes 2000×1600. When the width was measured UNSPECIFIED, the
     * ratio of measured size to bitmap size is multiplied in as well.
     */
    private void setMeasureShape() {
        Bitmap bitmap;
        if (wMeasureMode == MeasureSpec.UNSPECIFIED) {
            widthScale = wMeasureSize / (float) mSrcbmp.getWidth();
        }

        if (hMeasureMode == MeasureSpec.UNSPECIFIED) {
            hightScale = hMeasureSize / (float) mSrcbmp.getHeight();
        }

        if (widthScale != 0) {
            float x = mSrcbmp.getWidth() * SCALE * widthScale;
            float y = mSrcbmp.getHeight() * SCALE * hightScale;
            bitmap = Bitmap.createScaledBitmap(mSrcbmp, (int) x, (int) y, true);
        } else {
            bitmap = Bitmap.createScaledBitmap(mSrcbmp, mSrcbmp.getWidth() * SCALE, mSrcbmp.getHeight() * SCALE, true);
        }
        // CLAMP repeats the edge pixels, so areas the magnifier shows past the image border are
        // filled with edge colour.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        shapeDrawable.getPaint().setShader(shader);
    }


    /**
     * Only stores the bitmap; neither the overlay nor the magnifier shader is updated.
     */
    public void setSrcBmp(Bitmap bitmap) {
        this.mSrcbmp = bitmap;
    }

    public PhotoView getLayoutImage() {
        return layoutImage;
    }

    private int mParentTop;

    public boolean isChanged() {
        return measureView.isChanged();
    }

    /**
     * Unlike the url variant, only the first resource is handled, no toast is shown and the outer
     * listener is not told the size; the shader is built before the size fields are set.
     */
    public void setImageLayer(Uri imagePath) {
        Glide.with(mContext)
                .asBitmap()
                .load(imagePath)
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
                })
                .apply(GLIDE_OPTIONS)
                .into(layoutImage);

    }

    /**
     * Same handling as the Uri variant, with an in-memory bitmap as the source.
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
                })
                .apply(GLIDE_OPTIONS)
                .into(layoutImage);

    }

    private int mParentLeft;
    private int mParentBottom;
    private Context mContext;
    /**
     * Shared by all three loaders: every form of the image is cached on disk, and transition
     * animations are turned off.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();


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

    private String userType;

    public void setUserType(String userType) {
        this.userType = userType;

    }

    public String getUserType() {
        return userType;
    }

    private String voices;

    /**
     * Parses entries separated by ';' whose fields are separated by ',' as url, time, x and y,
     * e.g. "a,3,10.5,20" gives one bean at x 10.5, y 20. An entry with fewer than four fields
     * throws ArrayIndexOutOfBoundsException, and a non-numeric x or y throws
     * NumberFormatException.
     */
    public void setVoices(String voices) {
        this.voices = voices;
        // The raw string is stored even when empty, but then no views are added.
        if (TextUtils.isEmpty(voices)) {
            return;
        }
        String[] split = voices.split(";");
        List<VoiceDrawBean> list = new ArrayList<>();
        for (String s : split) {
            String[] split1 = s.split(",");
            VoiceDrawBean voiceDrawBean = new VoiceDrawBean();
            voiceDrawBean.setUrl(split1[0]);
            voiceDrawBean.setTime(split1[1]);
            voiceDrawBean.setX(Float.parseFloat(split1[2]));
            voiceDrawBean.setY(Float.parseFloat(split1[3]));
            list.add(voiceDrawBean);
        }

        // Each entry adds a FloatVoiceView to the overlay, placed by multiplying its bitmap
        // coordinates by the current mScale.
        for (VoiceDrawBean bean : list) {
            FloatVoiceView floatVoiceView = new FloatVoiceView(mContext);
            measureView.addView(floatVoiceView);
            floatVoiceView.setX(bean.getX() * mScale);
            floatVoiceView.setY(bean.getY() * mScale);

        }


    }

    public int getPicHeight() {
        return mPicHeight;
    }

    public void updateLines(List<IMeasureItem> lineBeanList) {
        measureView.updateLines(lineBeanList);
    }


    public void updateColor(int color) {

        measureView.updateColor(color);
    }

    public void updateTextColor(int color) {
        measureView.updateTextColor(color);
    }


    public void updateLineWidth(int lineWidth) {

        measureView.updateLineWidth(lineWidth);
    }


    public void updateTextSize(int textSize) {
        measureView.updateTextSize(textSize);
    }

    public void updateSize(int pointSize) {
        measureView.updateSize(pointSize);
    }

    public void deleteLine() {
        measureView.deleteLine();
    }

    public void cancelAction() {
        measureView.cancelLine();
    }

    public void cancelActionDraw() {
        measureView.cancelLineDraw();
    }

    private boolean is720 = false;

    /**
     * Turns a drag of the cursor board into an overlay point by choosing which corner of the board
     * is the tip from isTop and isLeft, inset 26 px in 720 mode and 45 px otherwise. For example,
     * a top-left board at x 100, y 200 sends (145, 245) in normal mode.
     */
    @Override
    public void onMoveEvent(float x, float y) {

        if (is720) {
            if (mouseButton.isTop) { // 上半部分
                if (mouseButton.isLeft) { // 左上半部分
                    measureView.onMoveEvent(x + 26, y + 26);
                    mouseX = x + 26;
                    mouseY = y + 26;
                } else { // 右上半部分
                    measureView.onMoveEvent(mouseButton.getWidth() + x - 26, y + 26);
                    mouseX = x + mouseButton.getWidth() - 26;
                    mouseY = y + 26;
                }
            } else { // 下半部分
                if (mouseButton.isLeft) { // 左下半部分
                    measureView.onMoveEvent(x + 26, mouseButton.getHeight() + y - 26);
                    mouseX = x + 26;
                    mouseY = y + mouseButton.getHeight() - 26;
                } else { // 右下半部分
                    measureView.onMoveEvent(mouseButton.getWidth() + x - 26, mouseButton.getHeight() + y - 26);
                    mouseX = x + mouseButton.getWidth() - 26;
                    mouseY = y + mouseButton.getHeight() - 26;
                }
            }
        } else {

            if (mouseButton.isTop) { // 上半部分
                if (mouseButton.isLeft) { // 左上半部分
                    measureView.onMoveEvent(x + 45, y + 45);
                    mouseX = x + 45;
                    mouseY = y + 45;
                } else { // 右上半部分
                    measureView.onMoveEvent(mouseButton.getWidth() + x - 45, y + 45);
                    mouseX = x + mouseButton.getWidth() - 45;
                    mouseY = y + 45;
                }
            } else { // 下半部分
                if (mouseButton.isLeft) { // 左下半部分
                    measureView.onMoveEvent(x + 45, mouseButton.getHeight() + y - 45);
                    mouseX = x + 45;
                    mouseY = y + mouseButton.getHeight() - 45;
                } else { // 右下半部分
                    measureView.onMoveEvent(mouseButton.getWidth() + x - 45, mouseButton.getHeight() + y - 45);
                    mouseX = x + mouseButton.getWidth() - 45;
                    mouseY = y + mouseButton.getHeight() - 45;
                }
            }
        }


        // The redraw moves the crosshair to the new mouseX, mouseY.
        invalidate();
    }

    /**
     * Callbacks from the overlay are relayed to the outer listener; with no listener set they are
     * dropped.
     */
    @Override
    public void inputAction(String contentTab, String tab) {
        if (listener != null) {
            listener.inputAction(contentTab, tab);
        }
    }

    @Override
    public void updateValue(String width, boolean pointSre, boolean lineSre, boolean lineRange, String tab) {
        measureView.updateValue(width, pointSre, lineSre, lineRange, tab);
    }

    public void reDrawFast() {
        measureView.redrawFast();
    }

    @Override
    public void updateValue(String messageId, String width, String tab) {
        measureView.updateValue(messageId, width, tab);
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
    public void showStartVideo(boolean isShow, String id) {
        if (listener != null) {
            listener.showStartVideo(isShow, id);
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
    public void inputAngleValue(String angle) {
        if (listener != null) {
            listener.inputAngleValue(angle);
        }
    }

    @Override
    public void inputTextContent(String contentTab, int textSize, int textColor) {
        if (listener != null) {
            listener.inputTextContent(contentTab, textSize, textColor);
        }
    }

    @Override
    public void inputArcAction(String contentTab, String tab,String radius) {
        if (listener != null) {
            listener.inputArcValue(contentTab,tab,radius);
        }
    }

    public List<IMeasureItem> getAllMeasureLines() {
        return measureView.getAllMeasureBeans();
    }

    public List<IMeasureItem> getAllMeasureLinesDraw() {
        return measureView.getAllMeasureBeansDraw();
    }

    /**
     * Starts true, so direct touches on the overlay are ignored until setMousetVisible(false)
     * hides the cursor.
     */
    private boolean isMouse = true;

    /**
     * 设置光标是否显示
     */
    public void setMousetVisible(boolean isVisible) {
        isMouse = isVisible;
        if (isVisible) {
            mouseButton.setVisibility(VISIBLE);
            measureView.setMouse(true);
        } else {
            mouseButton.setVisibility(GONE);
            measureView.setMouse(false);
        }
    }

    /**
     * When true, the overlay touch listener returns false at once and leaves all state unchanged.
     */
    public void setBgMove(boolean isVisible) {
        isBgMove = isVisible;
    }

    /**
     * 是否拦截测量控件的触摸事件
     */
    private boolean isIntercept = false;

    /**
     * 是否限制背景图移动
     */
    private boolean isBgMove = false;

    public void clearAllLines() {
        measureView.clearAllLines();
    }

    public void clearAllLinesDraw() {
        measureView.clearAllLinesDraw();
    }

    public void deleteFlagLine(IMeasureItem item, int index) {
        measureView.deleteFlagLine(item, index);
    }

    public void deleteFlagLineDraw(IMeasureItem item, int index) {
        measureView.deleteFlagLineDraw(item, index);
    }

    /**
     * Places the cursor at a starting point for the chosen mode and passes the flag to both
     * children; onMoveEvent reads it to pick the corner inset.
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

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }


    /**
     * Implemented by the host screen; the board forwards overlay events here and reports the
     * bitmap size through updateLineUI.
     */
    public interface ActionListener {


        void inputAction(String contentTab, String tab);

        void updateValue(String width, boolean pointSre, boolean lineSre, boolean lineRange, String tab);

        void updateValue(String messageId, String width, String tab);

        void showDelete(boolean isShow);

        void showCancel(boolean isShow);

        void showStartVideo(boolean isShow, String id);

        void showRedraw(boolean isShow);

        void showArc(boolean isShow);

        void inputAngleValue(String angle);

        void inputTextContent(String contentTab, int textSize, int textColor);

        /**
         * Called only by the url loader, after a bitmap with non-zero width and height is ready.
         */
        void updateLineUI(int width, int height);

        void inputArcValue(String contentTab, String tab,String radius);

    }

    /**
     * Cursor point for the crosshair, in this view's coordinates; set by cursor drags, one-finger
     * moves and setresolution.
     */
    private float mouseX, mouseY;
    /**
     * Current tool type from changeTool(int); 0 until then, which routes touches through the
     * non-100 path.
     */
    private int type = 0;
    private PointF mirrorStartPoint, mirrorEndPoint;
    private WindowInfoPoint.BoxBean boxBean;
    /**
     * Set to "down", "move" or "up" during a touch; the magnifier draws only while it equals
     * "move".
     */
    private String tab;
    private double boxMinx;
    private double boxMaxx;
    private double boxMiny;
    private double boxMaxy;

    /**
     * State for type 100 hold detection: the move handler writes lastTouch, and the runnable
     * copies it into newTouch and counts how many checks in a row found it unchanged.
     */
    long lastDownTime = 0;//位置不变的检测次数
    float lastTouchX = 0;//当前触摸X
    float lastTouchY = 0;//当前触摸Y

    float newTouchX = 0;//上次检测时的X
    float newTouchY = 0;//上次检测时的Y
    boolean isLong10 = false;
    boolean isLong = false;
    boolean isLongMove = false;
    Handler handler = new Handler();
    // 每100ms检测一次触摸点, 连续3次不动视为长按
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.e("mesDrawONchang_", newTouchX + "-1-" + lastTouchX + "-2-" + newTouchY + "-3-" + lastTouchY + "-boo-" + isLongMove);

            if (newTouchX == lastTouchX && newTouchY == lastTouchY) {
                lastDownTime++;
                // Setting isLongMove stops repeat firings while the finger stays still; the next
                // move clears it and sends code 203.
                if (lastDownTime == 3 && !isLongMove) {
                    measureView.onMouseBoardClick(new PointF(newTouchX , newTouchY), 211);
                    isLong10 = false;
                    isLong = true;
                    lastDownTime = 0;
                    isLongMove = true;

                }
            } else {
                newTouchX = lastTouchX;
                newTouchY = lastTouchY;
                lastDownTime = 0;
            }


            // The runnable reposts itself until removeCallbacks stops it on up, cancel or
            // detach.
            handler.postDelayed(this, 100);
        }
    };
    private boolean isMoreDown = false;
    private boolean isClick = false;
    private boolean isMove = false;
    private int clickCount = 0;

    /**
     * Returns true when the time between the two events reaches the threshold, e.g. times 1000 and
     * 1600 with a threshold of 500 give 600, so true; equal values also count.
     */
    static boolean isLongPressed(long lastDownTime, long thisEventTime, long longPressTime) {
        long duration = thisEventTime - lastDownTime;
        if (duration >= longPressTime) {
            return true;
        } else {
            return false;
        }
    }

}
