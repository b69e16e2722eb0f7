// Stand-in for AVLoadingIndicatorView's Indicator: a looping animated drawable; subclasses draw one frame and make the animators.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class Indicator extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<ValueAnimator> mAnimators;

    public Indicator() {
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    /** The animators; their update listeners change what draw paints and call invalidateSelf. */
    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint);
    }

    @Override
    public void start() {
        if (mAnimators == null) mAnimators = onCreateAnimators();
        if (isRunning()) return;
        for (ValueAnimator animator : mAnimators) animator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (mAnimators == null) return;
        // Ends the animators but leaves their update listeners attached; the library removes each
        // started animator's listeners before ending it.
        for (ValueAnimator animator : mAnimators) animator.end();
    }

    @Override
    public boolean isRunning() {
        if (mAnimators == null) return false;
        for (ValueAnimator animator : mAnimators) if (animator.isStarted()) return true;
        return false;
    }

    protected float getWidth() {
        return getBounds().width();
    }

    protected float getHeight() {
        return getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
