/*
 * Shows a photo in a zoomable PhotoView with a MeasureView overlay and keeps the overlay sized and
 * placed exactly over the displayed image. Glide loads the bitmap and records its pixel size. Each
 * PhotoView matrix change then reads the on-screen image rectangle, derives the display scale from
 * it, resizes and translates the overlay, and passes the geometry to it. Editing events raised by
 * the overlay arrive through the InputActionListener methods and are forwarded to an optional
 * ActionListener, while value updates and edit commands go the other way into the overlay.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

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

import java.util.List;

public class MarkShowView extends FrameLayout implements MeasureView.InputActionListener
{
    /**
     * Shared by both loaders: caches source and decoded results on disk and skips the fade-in, so
     * the bitmap appears at once.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    private MeasureView measure_view;
    private FrameLayout image_layout;
    private PhotoView layout_image;

    private Context mContext;
    private Vibrator vibrator;

    /**
     * Pixel size of the loaded bitmap, 0 until the first resource is ready.
     */
    private int mPicWidth, mPicHeight;
    /**
     * On-screen bounds of the displayed image inside PhotoView, truncated to ints and refreshed on
     * every matrix change.
     */
    private int mParentLeft, mParentRight, mParentTop, mParentBottom;
    /**
     * Displayed width divided by bitmap width; for example, 540 shown pixels of a 1080-pixel-wide
     * bitmap give 0.5.
     */
    private float mScale;

    private String userType;

    public float getmScale() {
        return mScale;
    }

    /**
     * A value set here lasts only until the next matrix change recomputes it.
     */
    public void setmScale(float mScale) {
        this.mScale = mScale;
    }

    public MarkShowView(Context context) {
        this(context, null);
    }

    public MarkShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; clearing the flag lets this view draw.
        setWillNotDraw(false);
        initView(context, attrs);
    }

    public View getThumbnailView()
    {
        return image_layout;
    }

    private void initView(Context context, AttributeSet attrs)
    {
        this.mContext = context;
        // Attaching to this layout means the returned view is this, so the lookups below search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_markshowview, this, true);

        image_layout = view.findViewById(R.id.image_layout);
        measure_view = view.findViewById(R.id.measureView);
        // Overlay events come back to this view, which relays them to the outer listener.
        measure_view.setOnInputActionListener(this);
        layout_image = view.findViewById(R.id.photoView);
        layout_image.enable();
        // With rotation off, the image rectangle stays axis-aligned, so size plus translation is
        // enough for the overlay to follow it.
        layout_image.disableRotate();
        layout_image.setOnMatrixChangeListener(new OnMatrixChangedListener()
        {
            @Override
            public void onMatrixChanged(RectF rect)
            {
                //图片显示区域的位置 上下左右
                Info info = PhotoView.getImageViewInfo(layout_image);
                mParentLeft = (int) info.getmImgRect().left;
                mParentTop = (int) info.getmImgRect().top;
                mParentRight = (int) info.getmImgRect().right;
                mParentBottom = (int) info.getmImgRect().bottom;
                // If this runs before a bitmap has set mPicWidth, the float division yields
                // Infinity or NaN instead of throwing.
                mScale = (float)(mParentRight-mParentLeft)/(float)(mPicWidth);

                // The overlay is resized to the displayed image and shifted to its top-left, so
                // overlay coordinate 0,0 is the image's corner at any zoom.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) measure_view.getLayoutParams();
                lp.width = mParentRight - mParentLeft;
                lp.height = mParentBottom - mParentTop;
                measure_view.setLayoutParams(lp);

                measure_view.setTranslationX(mParentLeft);
                measure_view.setTranslationY(mParentTop);

                measure_view.updateSize(mParentLeft,mParentTop,mParentRight,mParentBottom,mScale,mPicWidth,mPicHeight);
            }
        });

    }

    /**
     * Loads a path into PhotoView; unlike the Uri overload, it also checks for a null bitmap and
     * reports the bitmap size to the listener.
     */
    public void setImageLayer(String path)
    {
        Glide.with (mContext)
                .asBitmap()
                .load (path)
                .listener (new RequestListener<Bitmap>()
                {
                    @Override
                    public boolean onLoadFailed (GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                    {
                        // Returning false lets Glide carry on with its default failure handling on
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady (Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                    {
                        // Size is recorded only for the first resource delivered for this request.
                        if(isFirstResource)
                        {
                            if(resource == null){
                                ToastUtils.showLong("获取图片失败");
                                return false;
                            }
                            mPicWidth = resource.getWidth();
                            mPicHeight = resource.getHeight();
                        }

                        // Runs on every ready resource, not just the first, and skips zero-sized
                        // bitmaps so the listener never receives a 0 dimension.
                        if(listener != null)
                        {
                            if(resource == null){
                                ToastUtils.showLong("获取图片失败");
                                return false;
                            }
                            if(resource.getWidth() == 0 || resource.getHeight() == 0){
                                return false;
                            }
                            listener.updateLineUI(resource.getWidth(),resource.getHeight());

                        }
                        // Returning false lets Glide still place the bitmap into PhotoView.
                        return false;
                    }
                })
                .apply(GLIDE_OPTIONS)
                .into (layout_image);

    }

    public PhotoView getLayoutImage() {
        return layout_image;
    }

    public boolean isChanged()
    {
        return measure_view.isChanged();
    }

    /**
     * The Uri overload only records the bitmap size; it neither checks for null nor notifies the
     * listener.
     */
    public void setImageLayer(Uri path)
    {
        Glide.with (mContext)
                .asBitmap()
                .load (path)
                .listener (new RequestListener<Bitmap>()
                {
                    @Override
                    public boolean onLoadFailed (GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                    {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady (Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                    {
                        if(isFirstResource)
                        {
                            mPicWidth = resource.getWidth();
                            mPicHeight = resource.getHeight();
                        }
                        return false;
                    }
                })
                .apply(GLIDE_OPTIONS)
                .into (layout_image);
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

    public void updateLines(List<IMeasureItem> list)
    {
        measure_view.updateLines(list);
    }

    public void updateColor(int color){ measure_view.updateColor(color); }

    public void deleteLine(){ measure_view.deleteLine(); }

    public void cancelAction(){ measure_view.cancelLine(); }


	/**
	 * Only lineType is forwarded; mark is dropped, and nothing happens while no listener is set.
	 */
	@Override
	public void inputAction (String lineType,String mark)
	{
		if(listener != null)
		{
			listener.inputAction (lineType);
		}
	}

	/**
	 * Goes the other way: the value change is applied to the overlay directly, with no listener
	 * involved.
	 */
	@Override
	public void updateValue (String lineType,boolean isAdd,boolean isTop,boolean isLeft,String mark)
	{
		measure_view.updateValue (lineType,isAdd,isTop,isLeft,mark);
	}

	@Override
	public void showDelete (boolean isShow)
	{
		if(listener != null)
			listener.showDelete (isShow);
	}

    @Override
    public void showCancel (boolean isShow)
    {
        if(listener != null)
            listener.showCancel (isShow);
    }

    @Override
    public void showArc (boolean isShow)
    {
        if(listener != null)
            listener.showArc (isShow);
    }

    @Override
    public void inputAngleValue (String lineType)
    {
        if(listener != null)
            listener.inputAngleValue (lineType);
    }

    @Override
    public void inputTextContent (String lineType, int position, int font_size)
    {
        if(listener != null)
            listener.inputTextContent (lineType, position, font_size);
    }

    @Override
    public void inputArcAction (String lineType, String type, String dir)
    {
        if(listener != null)
            listener.inputArcAction (lineType, type, dir);
    }

    @Override
    public void updateValue (String arc_line,String arc,String text)
    {

    }

    @Override
    public void showRedraw (boolean isShow)
    {

    }

    @Override
    public void showStartVideo (boolean isShow, String url)
    {

    }



    public List<IMeasureItem> getAllMeasureLines()
    {
        return measure_view.getAllMeasureBeans();
    }

	/**
	 * Null until setOnActionListener is called; each forwarding method checks it, so events are
	 * simply dropped before then.
	 */
	private ActionListener listener;
	public void setOnActionListener(ActionListener listener)
	{
		this.listener = listener;
	}

    /**
     * updateLineUI is raised by the path-based image load with the bitmap's pixel size.
     */
    public interface ActionListener
    {
        void click();

        void inputAction(String lineType);

        void updateValue(String lineType);

        void showDelete(boolean isShow);

        void showCancel(boolean isShow);

        void showArc(boolean isShow);

        void inputAngleValue(String lineType);

        void inputTextContent(String lineType, int position, int font_size);

        void inputArcAction(String lingType, String type, String dir);

        void updateLineUI(int width, int height);
    }

}
