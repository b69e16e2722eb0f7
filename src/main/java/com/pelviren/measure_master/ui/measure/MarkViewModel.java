/*
 * Shows a zoomable photo with a measurement overlay (MeasureViewModel) and a draggable mouse
 * button stacked on it, and keeps the overlay sized and placed over the shown image each time the
 * PhotoView matrix changes. The overlay's coordinates divided by mScale give picture pixels, so
 * mScale only makes sense once an image load has set mPicWidth. With the mouse hidden, the
 * overlay's touch listener sends down, move and up clicks in picture coordinates, shows a
 * magnifier on one-finger drags and resizes text on two-finger moves. With the mouse shown, the
 * button's move callback supplies an offset pointer position instead. Overlay callbacks go on to
 * the host ActionListener.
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
import com.pelviren.measure_master.model.WindowInfoPoint;

import java.util.List;

public class MarkViewModel extends FrameLayout implements MouseButtonModel.OnTouchListener, MeasureViewModel.InputActionListener {
    private PhotoView layoutImage;
    private MeasureViewModel measureView;
    public MouseButtonModel mouseButton;
    /**
     * Press point in picture units (touch point divided by mScale) and the last drag point in this
     * view's coordinates.
     */
    private PointF startPoint;
    private PointF endPoint;
    /**
     * Time of the last down in touch mode; the magnifier waits 250 ms after it, and on up it tells
     * a short tap from a long press.
     */
    private long currentTime;
    private FrameLayout imageLayout;
    /**
     * Finger positions in picture units, recorded at down and pointer-down; moves are measured
     * against the first.
     */
    private float mFirstTouchX;
    private float mSecondTouchX;
    private float mFirstTouchY;
    private float mSecondTouchY;
    /**
     * Distance between the two fingers at pointer-down in picture units, the base of the pinch
     * ratio in zoom().
     */
    private double firstPointerLength;
    private Bitmap mSrcbmp;
    private Context mContext;
    /**
     * Bounds of the displayed image in this view's coordinates, refreshed on every matrix change;
     * touch points get the left/top added to reach this view's space.
     */
    private int mParentLeft;
    private int mParentTop;
    private int mParentRight;
    private int mParentBottom;
    /**
     * Pixel size of the loaded picture; stays 0 until a Glide load reports its first resource.
     */
    private int mPicWidth;
    private int mPicHeight;
    /**
     * Overlay text size taken at each down, so a pinch scales from the size at the start of the
     * gesture and not from the last step.
     */
    private int textSize;
    /**
     * Displayed width over picture width; overlay coordinates divided by it give picture pixels.
     */
    private float mScale;
    /**
     * Magnifier zoom factor, read from the second styled attribute with a default of 2.
     */
    private int SCALE;
    private boolean isShowLine;
    /**
     * Crosshair and pointer position in this view's coordinates, moved by drags, the mouse button
     * and setresolution().
     */
    private float mouseX = 0;
    private float mouseY = 0;
    private Paint sizePaint = new Paint();
    private boolean is720 = false;
    private Paint linePaint = new Paint();
    private Paint arrowPaint = new Paint();
    private Paint circleTransPaint = new Paint();
    /**
     * True only while one finger drags in touch mode; up and cancel clear it, which hides the
     * magnifier.
     */
    private boolean SHOW = false;
    /**
     * Stay 0 unless onMeasure saw an UNSPECIFIED mode, in which case setMeasureShape() sizes the
     * magnifier bitmap to the measured size.
     */
    private float widthScale = 0;
    private float hightScale = 0;
    private float radius;
    private Matrix matrix;
    private ShapeDrawable shapeDrawable;
    /**
     * tab holds the gesture phase string ("down", "move" or "up") passed to the overlay; the
     * magnifier draws only in "move".
     */
    private String tab, userType;
    private boolean isMouse = true;
    private PointF mirrorStartPoint, mirrorEndPoint;
    /**
     * Value returned by the overlay touch listener; true consumes the event, and only touch mode
     * sets it.
     */
    private boolean isIntercept = false;
    private boolean isBgMove = false;
    private WindowInfoPoint.BoxBean boxBean;
    private double boxMinx, boxMaxx, boxMiny, boxMaxy;
    private List<WindowInfoPoint.MainBean> mainBeanList;
    /**
     * Measure specs captured on each measure pass for setMeasureShape().
     */
    private int wMeasureMode;
    private int wMeasureSize;
    private int hMeasureMode;
    private int hMeasureSize;
    private int clickCount = 0;
    /**
     * True once a second finger lands in the current gesture; it hides the magnifier and goes with
     * each click.
     */
    private boolean isMoreDown = false;
    private boolean isClick = false;
    /**
     * Canvas made by onDrawLine() and reused by clearDraw().
     */
    private Canvas canvas;
    private boolean isMove = false;

    public MarkViewModel(Context context) {
        this(context, null);
    }

    public MarkViewModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkViewModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips its own drawing by default; clearing the flag lets onDrawForeground
        // paint the crosshair and magnifier.
        setWillNotDraw(false);
        initView(context, attrs);
        // Software layer so the magnifier shader draws correctly
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // initPaint() runs after initView() has attached the touch listener, but the listener's
        // matrix and shapeDrawable are needed only once touches arrive, after construction.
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
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LoupeView);
        // Magnifier radius and zoom factor
        radius = typedArray.getInt(0, 200);
        SCALE = typedArray.getInt(1, 2);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Modes and sizes are kept only for setMeasureShape(), which runs later when a bitmap
        // arrives.
        wMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        wMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        hMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        hMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void updateMeasureType(int type) {
        measureView.updateMeasureType(type);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // Four segments run from the pointer to the left and top edges at 0 and toward 200000 on
        // the right and bottom, which the view's clip cuts off at its edges.
        if (isShowLine) {
            canvas.drawLine(mouseX, 0, mouseX, mouseY, sizePaint);
            canvas.drawLine(0, mouseY, mouseX, mouseY, sizePaint);
            canvas.drawLine(mouseX, 200000, mouseX, mouseY, sizePaint);
            canvas.drawLine(200000, mouseY, mouseX, mouseY, sizePaint);
        }

        // The magnifier needs a one-finger drag held more than 250 ms since down, a phase of
        // "move" (over 100 picture units from the press) and a current item that is not text.
        if (SHOW && (System.currentTimeMillis() - currentTime > 250) && !isMoreDown) {
            if(tab.equals("move")&&!measureView.getCurrentisText()) {
                // Magnifier with a crosshair at its center
                shapeDrawable.draw(canvas);
                // With the default radius of 200 the magnifier bounds are centred 200 px above the
                // finger, where mirrorStartPoint sits, so this circle and the 80 px cross mark its
                // centre.
                canvas.drawCircle(mirrorStartPoint.x, mirrorStartPoint.y, 40, circleTransPaint);
                canvas.drawLine(mirrorStartPoint.x - 40, mirrorStartPoint.y, mirrorStartPoint.x + 40, mirrorStartPoint.y, linePaint);
                canvas.drawLine(mirrorStartPoint.x, mirrorStartPoint.y - 40, mirrorStartPoint.x, mirrorStartPoint.y + 40, linePaint);
            }
        }
    }

    /**
     * Reuses the canvas from onDrawLine(), so onDrawLine() must run first; the screen updates
     * through invalidate(), which redraws the foreground with isShowLine cleared.
     */
    public void clearDraw() {
        isShowLine = false;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        onDrawForeground(canvas);
        invalidate();
    }

    public void onDrawLine() {
        // The new Canvas has no backing bitmap; the crosshair appears through invalidate(), which
        // calls onDrawForeground on the view's real canvas with isShowLine set.
        isShowLine = true;
        canvas = new Canvas();
        canvas.drawColor(Color.WHITE);
        onDrawForeground(canvas);
        invalidate();
    }

    public void setDataType(int mDataType) {
        measureView.setDataType(mDataType);
    }

    public void changeTool(int type) {
        // Every type switches the overlay tool; 102 to 105 also send a click with the mouse
        // button, while 101 and any other value do nothing more.
        measureView.changeTool(type);
        switch (type) {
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

    public MouseButtonModel getMouseButton() {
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

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Inflating with attachToRoot true adds the layout's views straight into this FrameLayout,
        // so the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_markview_model, this, true);
        imageLayout = view.findViewById(R.id.image_layout);
        mouseButton = view.findViewById(R.id.mouse_btn);
        // The button reports drags through onMoveEvent, and the overlay reports input events
        // through the InputActionListener methods below.
        mouseButton.setOnMoveListener(this);
        measureView = view.findViewById(R.id.measureView);
        measureView.setOnInputActionListener(this);
        mouseButton.setMeasureView(measureView);
        layoutImage = view.findViewById(R.id.photoView);
        layoutImage.enable();
        // Zoom and pan stay on and rotation is off, so the image rect the matrix listener reads is
        // always axis-aligned.
        layoutImage.disableRotate();

        layoutImage.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Example: a picture 2000 px wide shown from left 40 to right 1040 gives mScale
                // 1000/2000 = 0.5; the overlay is then 1000 px wide and moved to x 40, so overlay
                // x 100 is picture x 200.
                Info info = PhotoView.getImageViewInfo(layoutImage);
                // Bounds of the displayed image inside the view
                mParentLeft = (int) info.getmImgRect().left;
                mParentTop = (int) info.getmImgRect().top;
                mParentRight = (int) info.getmImgRect().right;
                mParentBottom = (int) info.getmImgRect().bottom;
                // Ratio of displayed width to original picture width
                mScale = (mParentRight - mParentLeft) / (float) mPicWidth;

                // Sizing and translating the overlay to the image rect puts its origin at the
                // image's top-left corner, which the mScale division in the touch handler depends
                // on.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) measureView.getLayoutParams();
                layoutParams.width = mParentRight - mParentLeft;
                layoutParams.height = mParentBottom - mParentTop;
                measureView.setLayoutParams(layoutParams);
                measureView.setTranslationX(mParentLeft);
                measureView.setTranslationY(mParentTop);
                measureView.updateSize(mParentLeft, mParentTop, mParentRight, mParentBottom, mScale,
                        mPicWidth, mPicHeight);

            }
        });

        sizePaint.setAntiAlias(true);
        sizePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sizePaint.setColor(getResources().getColor(R.color.cave_line_color));
        sizePaint.setStrokeWidth(3);

        measureView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While background moving is on, the listener consumes nothing and leaves the
                // magnifier bounds as they are.
                if (isBgMove) {
                    return false;
                }
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // A stored flag is cleared at each down; on a non-edit up it decides
                        // whether an extra up click is sent first.
                        SPUtils.getInstance().put("IS_MOVEE", false);
                        isMoreDown = false;
                        isMove = false;
                        // In touch mode the press goes straight to the overlay as a "down" click
                        // in picture units; in mouse mode the button's callbacks place the pointer
                        // instead.
                        if (!isMouse) {
                            isIntercept = true;
                            tab = "down";
                            currentTime = System.currentTimeMillis();
                            startPoint = new PointF(event.getX() / mScale, event.getY() / mScale);
                            measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                            Log.d("mouse", "down_1");
                        }
                        // Recorded in both modes so the move thresholds and pinch base always
                        // refer to this gesture.
                        mFirstTouchX = event.getX() / mScale;
                        mFirstTouchY = event.getY() / mScale;
                        textSize = (int) measureView.getTextSize();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        isMoreDown = true;
                        // Example: fingers at (0,0) and (300,400) with mScale 1 give a base
                        // distance of 500.
                        mSecondTouchX = event.getX(1) / mScale;
                        mSecondTouchY = event.getY(1) / mScale;
                        float dx = Math.abs(event.getX(0) / mScale - mSecondTouchX);
                        float dy = Math.abs(event.getY(0) / mScale - mSecondTouchY);
                        // Initial distance between the two fingers, used for pinch zoom
                        firstPointerLength = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isMouse) {
                            if (event.getPointerCount() == 1) {
                                SHOW = true;
                                isIntercept = true;
                                float eventX = event.getX();
                                float eventY = event.getY();
                                // Thresholds are in picture units: with mScale 0.5 a 60 px screen
                                // drag is 120 units, which sets the phase to "move" but stays
                                // under 200, so isMove stays false.
                                float moveX = Math.abs(eventX / mScale - mFirstTouchX);
                                float moveY = Math.abs(eventY / mScale - mFirstTouchY);
                                if (moveX > 100 || moveY > 100) {
                                    tab = "move";
                                    measureView.setTab(tab);
                                }
                                if (moveX > 200 || moveY > 200) {
                                    isMove = true;
                                }
                                // The overlay gets this view's coordinates (image offset added
                                // back), the same space the mouse button path uses.
                                measureView.onMoveEvent(mParentLeft + eventX, mParentTop + eventY);
                                mouseX = mParentLeft + eventX;
                                mouseY = mParentTop + eventY;
                                endPoint = new PointF(mParentLeft + eventX, mParentTop + eventY);
                                // Magnifier centre 200 px above the finger, so the finger does not
                                // cover it.
                                mirrorStartPoint = new PointF(eventX + mParentLeft, eventY + mParentTop - 200);
                                invalidate();
                            }
                            // Two or more fingers only resize text through zoom(); pointer
                            // positions are not passed on.
                            if (event.getPointerCount() >= 2) {
                                float mSecondMoveX = event.getX(0) / mScale;
                                float mSecondMoveY = event.getY(0) / mScale;
                                float mTempMoveX = event.getX(1) / mScale;
                                float mTempMoveY = event.getY(1) / mScale;
                                float moveScaleLengthX = Math.abs(mSecondMoveX - mTempMoveX);
                                float moveScaleLengthY = Math.abs(mSecondMoveY - mTempMoveY);
                                double secondPointerLength = Math.sqrt(Math.pow(moveScaleLengthX, 2) + Math.pow(moveScaleLengthY, 2));
                                zoom(secondPointerLength);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMouse) {
                            isIntercept = false;
                            SHOW = false;
                            tab = "up";
                            long up = System.currentTimeMillis();
                            // Edit mode: a release within 250 ms of down sends nothing, and a
                            // longer press sends an "up" click.
                            boolean edit = measureView.getEdit();
                            measureView.setTextMove(isMove);
                            if (edit) {
                                if ((up - currentTime) < 250) {
                                    Log.d("mouse", "up_1");
                                } else {
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                    Log.d("mouse", "up_3");
                                }
                            } else {
                                // Outside edit mode one "up" click is always sent, with one more
                                // before it when the stored flag is still false.
                                if (!SPUtils.getInstance().getBoolean("IS_MOVEE", false)) {
                                    measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                }
                                measureView.onMouseClick(new PointF(event.getX() / mScale, event.getY() / mScale), tab, isMoreDown);
                                Log.d("mouse", "up_4");
                            }
                        }
                        break;
                    // A cancelled gesture hides the magnifier without sending an up click.
                    case MotionEvent.ACTION_CANCEL:
                        isIntercept = false;
                        SHOW = false;
                        invalidate();
                        break;
                }
                // Place the magnifier above the touch point and shift its shader to the touched area
                float mMirroreX = event.getX() + mParentLeft - radius;
                // The magnifier bounds are a 2×radius square whose bottom edge is at the finger,
                // e.g. radius 200, touch (300,500), image offset (0,100) gives
                // (100,200)-(500,600).
                float mMirroreY = event.getY() + mParentTop - radius - radius;
                float mMirroreXX = event.getX() + mParentLeft + radius;
                float mMirroreYY = event.getY() + mParentTop;
                // The matrix places the scaled-bitmap pixel under the touched picture point at
                // (radius, radius), the drawable's centre: SCALE 2, mScale 0.5, touch x 100 maps
                // to picture x 200 and bitmap x 400, so the x shift is 200 - 400 = -200.
                matrix.setTranslate(radius - event.getX() * SCALE / mScale, radius - event.getY() * SCALE / mScale);
                // No shader exists until an image has loaded and setMeasureShape() has run.
                if (shapeDrawable.getPaint().getShader() != null) {
                    shapeDrawable.getPaint().getShader().setLocalMatrix(matrix);
                }
                shapeDrawable.setBounds((int) mMirroreX, (int) mMirroreY, (int) mMirroreXX, (int) mMirroreYY);
                // Returning false leaves the event to the measure view's own handling. isIntercept
                // becomes true only in touch mode and is reset on every up or cancel, so in mouse
                // mode this listener consumes nothing.
                return isIntercept;
            }
        });
    }


    // Scales the text size by the ratio of current to initial finger distance
    private void zoom(double secondPointerLength) {
        // Example: text size 40 at down, base distance 200 and current distance 300 give a ratio
        // of 1.5 and a new size of 60.
        double ratio = secondPointerLength / firstPointerLength;
        if (measureView.getTextSize() == 0) return;
        Float newSize = (float) (textSize * ratio);
        // This local shadows the textSize field, so the size taken at down stays the base for
        // every move of the gesture.
        int textSize = newSize.intValue();
        measureView.updateTextSize(textSize);
    }

    public List<IMeasureItem> getVoiceLines() {
        return measureView.getVoiceLines();
    }

    public float getScale() {
        return mScale;
    }

    public MeasureViewModel getMeasureView() {
        return measureView;
    }

    /**
     * Shared by all three loaders: full disk caching and no fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    public void setImageLayer(String bp) {
        Glide.with(mContext).asBitmap()
                .load(bp)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself; no state here
                        // changes.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Picture size is taken from the first resource only; later deliveries
                        // keep it.
                        if (isFirstResource) {
                            if (resource == null) {
                                ToastUtils.showLong("\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
                                return false;
                            }
                            mPicWidth = resource.getWidth();
                            mPicHeight = resource.getHeight();
                        }
                        // Each ready resource replaces the overlay bitmap and rebuilds the
                        // magnifier shader; returning false still lets Glide put it into the
                        // PhotoView.
                        measureView.setSrcBmp(resource);
                        mSrcbmp = resource;
                        setMeasureShape();
                        if (listener != null) {
                            if (resource == null) {
                                ToastUtils.showLong("\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
                                return false;
                            }
                            // Only this String loader tells the host the picture size, and skips a
                            // zero width or height.
                            if (resource.getWidth() != 0 && resource.getHeight() != 0) {
                                listener.updateLineUI(resource.getWidth(), resource.getHeight());
                            }
                        }
                        return false;
                    }
                })
                .apply(GLIDE_OPTIONS)
                .into(layoutImage);
    }

    // Builds the enlarged bitmap shader used by the magnifier
    private void setMeasureShape() {
        // Needs mSrcbmp set; the loaders assign it just before calling this.
        Bitmap bitmap;
        if (wMeasureMode == MeasureSpec.UNSPECIFIED) {
            widthScale = (float) wMeasureSize / mSrcbmp.getWidth();
        }
        if (hMeasureMode == MeasureSpec.UNSPECIFIED) {
            hightScale = (float) hMeasureSize / mSrcbmp.getHeight();
        }
        // Example: a 1000×800 source with SCALE 2 and no UNSPECIFIED measure gives a 2000×1600
        // bitmap; a nonzero widthScale uses both measured ratios.
        if (widthScale != 0) {
            float width = mSrcbmp.getWidth() * SCALE * widthScale;
            float height = mSrcbmp.getHeight() * SCALE * hightScale;
            bitmap = Bitmap.createScaledBitmap(mSrcbmp, (int) width, (int) height, true);
        } else {
            bitmap = Bitmap.createScaledBitmap(mSrcbmp, mSrcbmp.getWidth() * SCALE, mSrcbmp.getHeight() * SCALE, true);
        }
        // CLAMP repeats the edge pixels, so a magnifier near the picture border shows stretched
        // edges instead of blank space.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(shader);
    }

    public void setSrcBmp(Bitmap bmp) {
        mSrcbmp = bmp;
    }

    public PhotoView getLayoutImage() {
        return layoutImage;
    }

    public boolean isChanged() {
        return measureView.isChanged();
    }

    public void setImageLayer(Uri bp) {
        Glide.with(mContext).asBitmap()
                .load(bp)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Unlike the String loader, this one handles only the first resource, sets
                        // the size after building the shader, and never calls updateLineUI.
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

    public void setImageLayer(Bitmap bp) {
        Glide.with(mContext).asBitmap()
                .load(bp)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Same handling as the Uri loader: first resource only, no host
                        // notification.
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

    /**
     * The image bounds below are in this view's coordinates as of the last matrix change.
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

    public void setUserType(String type) {
        userType = type;
    }

    public void updateLines(List<IMeasureItem> voiceLineBeans) {
        measureView.updateLines(voiceLineBeans);
    }

    public void updateTextColor(int color) {
        measureView.updateTextColor(color);
    }

    public void updateLineWidth(int width) {
        measureView.updateLineWidth(width);
    }

    public void updateTextSize(int textSize) {
        measureView.updateTextSize(textSize);
    }

    public void updateSize(int whichSize) {
        measureView.updateSize(whichSize);
    }

    public void deleteLine() {
        measureView.deleteLine();
    }

    public void cancelAction() {
        measureView.cancelLine();
    }

    // Forwards the mouse button position to the measure view, offset to the button's pointer corner
    @Override
    public void onMoveEvent(float x, float y) {
        // The pointer sits at the button's inner corner picked by isTop/isLeft, offset 26 px in
        // 720 mode and 45 px otherwise; e.g. a 150 px wide button at x 100 with isLeft false
        // points at x 100 + 150 - 45 = 205.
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
        // Only the overlay's phase is set; the tab field here is unchanged, and invalidate()
        // redraws the crosshair at the new mouseX/mouseY.
        measureView.setTab("move");
        invalidate();
    }

    @Override
    public void inputAction(String r, String value) {
        // Each forward checks listener, so overlay events that come before setOnActionListener are
        // dropped.
        if (listener != null) {
            listener.inputAction(r, value);
        }
    }

    @Override
    public void updateValue(String value, boolean isArc) {
        // Sent down to the overlay, not up to the host listener.
        measureView.updateValue(value, isArc);
    }

    public void reDrawFast() {
        measureView.redrawFast();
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
    public void showStartVideo(boolean isShow, String markVoice) {
        if (listener != null) {
            listener.showStartVideo(isShow, markVoice);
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
    public void inputAngleValue(String r) {
        if (listener != null) {
            listener.inputAngleValue(r);
        }
    }

    @Override
    public void inputTextContent(String value, int textSize, int textColor) {
        if (listener != null) {
            listener.inputTextContent(value, textSize, textColor);
        }
    }

    @Override
    public void inputArcAction(String r, String value, String isWhich) {
        if (listener != null) {
            // The overlay's inputArcAction reaches the host as inputArcValue with the same three
            // arguments.
            listener.inputArcValue(r, value, isWhich);
        }
    }

    public List<IMeasureItem> getAllMeasureLines() {
        return measureView.getAllMeasureBeans();
    }

    public void setMousetVisible(boolean visible) {
        // isMouse also gates the touch listener: with the button visible, overlay touches send no
        // clicks and show no magnifier.
        this.isMouse = visible;
        if (visible) {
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

    public void deleteFlagLine(IMeasureItem bean, int textSize) {
        measureView.deleteFlagLine(bean, textSize);
    }

    public void setresolution(boolean conditions) {
        is720 = conditions;
        // Puts the crosshair at a start position for the chosen mode and passes the flag to both
        // children, whose pointer offsets depend on it.
        if (is720) {
            mouseX = 325;
            mouseY = 725;
        } else {
            mouseX = 345;
            mouseY = 745;
        }
        measureView.setisSale(conditions);
        mouseButton.setisSale(conditions);
    }

    /**
     * Host callback target; null until setOnActionListener is called.
     */
    private ActionListener listener;

    /**
     * Host-side callbacks for overlay events; updateLineUI comes only from the String image
     * loader.
     */
    public interface ActionListener {
        void inputAction(String r, String value);

        void inputTextContent(String value, int textSize, int textColor);

        void inputAngleValue(String r);

        void showDelete(boolean isShow);

        void showCancel(boolean isShow);

        void showRedraw(boolean isShow);

        void showArc(boolean isShow);

        void showStartVideo(boolean isShow, String markVoice);

        void inputArcValue(String r, String value, String isWhich);

        void updateLineUI(int width, int height);

        void updateValue(String value, boolean isArc);
    }

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }
}
