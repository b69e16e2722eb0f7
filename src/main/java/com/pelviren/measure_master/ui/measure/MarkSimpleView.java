/*
 * A FrameLayout that inflates its own child layout: an image container, a PhotoView, a
 * MouseSimpleButton and a MeasureSimpleView. It links the button to the measure view and passes
 * most of its public calls straight through to that measure view. It also registers itself as the
 * measure view's InputActionListener and relays inputAction, inputKey and disable to an outer
 * ActionListener. Touches on the measure view are consumed, and only a finger lift becomes a click
 * at that point. Every delegating method needs initView to have run in the constructor, because
 * measureView is null until then.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bm.library.PhotoView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.WindowInfoPoint;

import java.util.List;

public class MarkSimpleView extends FrameLayout implements MeasureSimpleView.InputActionListener {

    /**
     * Shared by all instances: Glide caches both the original and the transformed image data on
     * disk (DiskCacheStrategy.ALL), and dontAnimate skips the fade-in when a load completes.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    /**
     * Outer receiver for relayed callbacks; it may stay null, and each relay method checks for
     * that before calling it.
     */
    private ActionListener listener;

    private PhotoView layoutImage;
    public MouseSimpleButton mouseButton;
    private MeasureSimpleView measureView;

    private Context mContext;

    // 是否拦截滑动
    private boolean isIntercept = false;
    private boolean isBgMove = false;
    private int modelPosition = 0;
    private FrameLayout imageLayout;
    private Bitmap mSrcbmp;

    private int mPicWidth;
    private int mPicHeight;

    private int mParentBottom;
    private int mParentLeft;
    private int mParentRight;
    private int mParentTop;


    private List<WindowInfoPoint.MainBean> mainBeanList;

    //鼠标的坐标
    private float mouseX = 345;

    private float mouseY = 745;

    private float mScale;

    private float widthScale = 0;

    private float hightScale = 0;

    private double boxMinx;

    private double boxMiny;

    private double boxMaxx;

    private double boxMaxy;

    private WindowInfoPoint.BoxBean boxBean;


    private Canvas canvas;
    private String userType;


    private long currentTime;


    public float getScale() {
        return mScale;
    }



    //标记状态
    private boolean isMouse = true;

    public MeasureSimpleView getMeasureView() {
        return measureView;
    }



    /**
     * Host-side callbacks; inputAction, inputKey and disable are called from the
     * InputActionListener methods of the same names at the end of this class.
     */
    public interface ActionListener {
        void disable();

        void inputAction(String value);

        void inputKey(int key, int model);

        void updateValue(String value);
    }

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setSrcBmp(Bitmap bmp) {
        mSrcbmp = bmp;

    }

    public PhotoView getLayoutImage() {
        return layoutImage;
    }


    /**
     * Reports the measure view's own change flag; no change state is kept in this class.
     */
    public boolean isChanged() {
        return measureView.isChanged();
    }


    public int getPicWidth() {
        return mPicWidth;
    }

    private int hMeasureMode;

    private int hMeasureSize;

    private int wMeasureMode;

    private int wMeasureSize;

    public int getPicHeight() {
        return mPicHeight;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void updateMeasureType(int type) {
        measureView.updateMeasureType(type);
    }


    public void updateLines(List<IMeasureItem> beans) {

    }

    /**
     * 更新字体
     */
    public void updateSize(int textSize) {
        measureView.updateSize(textSize);
    }

    public MarkSimpleView(Context context) {
        this(context, null);
    }

    public MarkSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end here, so every instance gets the same drawing flag and
     * inflated children.
     */
    public MarkSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips its own drawing by default; clearing willNotDraw lets the framework
        // run this view's draw callbacks.
        setWillNotDraw(false);
        initView(context, attrs);
    }

    /**
     * Records the mode and size of both specs in fields before the normal FrameLayout measuring,
     * which the recording does not change.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        wMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        wMeasureSize = MeasureSpec.getSize(widthMeasureSpec);

        hMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        hMeasureSize = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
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

    public MouseSimpleButton getMouseButton() {
        return mouseButton;
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this FrameLayout,
     * and inflate then returns this view, so every lookup searches this view's own subtree.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.layout_markview_simple, this, true);

        imageLayout = (FrameLayout) mView.findViewById(R.id.image_layout);
        mouseButton = (MouseSimpleButton) mView.findViewById(R.id.mouse_btn);
        measureView = (MeasureSimpleView) mView.findViewById(R.id.measureView);
        // The listener and the button link must be set only after measureView is found, or they
        // would be called on null.
        measureView.setOnInputActionListener(this);
        mouseButton.setMeasureView(measureView);
        layoutImage = mView.findViewById(R.id.photoView);

        layoutImage.disenable();
        // disableRotate turns off the PhotoView's rotation gesture on the shown image.
        layoutImage.disableRotate();

        //测量画板
        measureView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    measureView.onMouseClick(new PointF(event.getX(), event.getY()));
                }
                return true;
            }
        });

    }

    public void setBgMove(boolean bgMove) {
        isBgMove = bgMove;
    }

    /**
     * Stores the position here and also pushes it to the measure view so both hold the same value.
     */
    public void setModel(int position) {
        modelPosition = position;
        measureView.setModelPosition(position);
    }


    public void clearSelect() {
        measureView.clearSelect();
    }

    public void updateSelect(int lineSelect) {
        measureView.updateSelect(lineSelect);
    }

    /**
     * This InputActionListener callback goes back down into the measure view instead of up to the
     * outer listener.
     */
    @Override
    public void updateValue(FastBean bean, int id, String value) {
        measureView.updateValue(bean, id, value);
    }

    public List<IMeasureItem> getAllMeasureLines() {
        return measureView.getAllMeasureBeans();
    }

    public void setFastBean(FastBean bean) {
        measureView.setFastBean(bean);
    }

    /**
     * Relays up to the host; without a listener the value is dropped.
     */
    @Override
    public void inputAction(String value) {
        if (listener != null) {
            listener.inputAction(value);
        }
    }

    @Override
    public void inputKey(int key, int model) {
        if (listener != null) {
            listener.inputKey(key, model);
        }
    }

    @Override
    public void disable() {
        if (listener != null)
            listener.disable();
    }
}
