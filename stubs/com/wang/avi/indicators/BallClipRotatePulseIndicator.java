// Stand-in for AVLoadingIndicatorView's BallClipRotatePulseIndicator: a pulsing ball inside two turning arcs.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class BallClipRotatePulseIndicator extends Indicator {
    private float mScale = 1f;
    private float mDegrees;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float cx = getWidth() / 2, cy = getHeight() / 2;
        float r = Math.min(getWidth(), getHeight()) / 2;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, r / 3 * mScale, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 8);
        canvas.save();
        canvas.rotate(mDegrees, cx, cy);
        RectF arc = new RectF(cx - r * 0.8f, cy - r * 0.8f, cx + r * 0.8f, cy + r * 0.8f);
        // The arcs keep one size here, while the library also scales them from 1 to 0.6 and back
        // as they turn.
        canvas.drawArc(arc, 225, 90, false, paint);
        canvas.drawArc(arc, 45, 90, false, paint);
        canvas.restore();
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        ValueAnimator pulse = ValueAnimator.ofFloat(1f, 0.3f, 1f);
        pulse.setDuration(1000);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(a -> {
            mScale = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        ValueAnimator rotate = ValueAnimator.ofFloat(0f, 180f, 360f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.addUpdateListener(a -> {
            mDegrees = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animators.add(pulse);
        animators.add(rotate);
        return animators;
    }
}
