// Stand-in for PhotoView (bm) PhotoView: an ImageView that fits its image in the centre and, once enabled, zooms it with two fingers (and a double tap) and moves it with one.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mUserMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mImgRect = new RectF();
    private boolean mEnabled;
    private OnMatrixChangedListener mMatrixListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mUserMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale() > 1.01f) {
                    mUserMatrix.reset();
                    apply();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** Lets the user zoom and move the image. */
    public void enable() {
        mEnabled = true;
    }

    /** Stops zooming and moving; the image stays where it is. */
    public void disenable() {
        mEnabled = false;
    }

    /** Two fingers zoom and move the image but never turn it: this view has no rotation to switch off. */
    public void disableRotate() {
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixListener = listener;
    }

    public static Info getImageViewInfo(PhotoView photoView) {
        return new Info(photoView.mImgRect);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // as the library: a drawable with no size (none, or a bitmap drawable without its bitmap) keeps the image's place
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return;
        mUserMatrix.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled || getDrawable() == null) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) mGestureDetector.onTouchEvent(event);
        return true;
    }

    private float scale() {
        float[] v = new float[9];
        mUserMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float fx, float fy) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale() * factor));
        factor = target / scale();
        mUserMatrix.postScale(factor, factor, fx, fy);
        apply();
    }

    /** The base matrix fits the whole image in the centre of the view. */
    private void fit() {
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        Drawable d = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mUserMatrix);
        if (d != null) {
            mImgRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(mImgRect);
            // keep the image from leaving the view when it is bigger than the view
            float dx = 0, dy = 0;
            if (mImgRect.width() > getWidth()) {
                if (mImgRect.left > 0) dx = -mImgRect.left;
                else if (mImgRect.right < getWidth()) dx = getWidth() - mImgRect.right;
            } else {
                dx = (getWidth() - mImgRect.width()) / 2 - mImgRect.left;
            }
            if (mImgRect.height() > getHeight()) {
                if (mImgRect.top > 0) dy = -mImgRect.top;
                else if (mImgRect.bottom < getHeight()) dy = getHeight() - mImgRect.bottom;
            } else {
                dy = (getHeight() - mImgRect.height()) / 2 - mImgRect.top;
            }
            if (dx != 0 || dy != 0) {
                mUserMatrix.postTranslate(dx, dy);
                mDrawMatrix.postTranslate(dx, dy);
                mImgRect.offset(dx, dy);
            }
        } else {
            mImgRect.setEmpty();
        }
        setImageMatrix(mDrawMatrix);
        if (mMatrixListener != null) mMatrixListener.onMatrixChanged(new RectF(mImgRect));
    }
}
