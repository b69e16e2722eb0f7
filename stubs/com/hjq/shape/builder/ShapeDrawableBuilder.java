// Stand-in for ShapeView (hjq) builder.ShapeDrawableBuilder: builds a view's background shape (fill, stroke) and puts it on the view.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View mView;
    private int mSolidColor;
    private int mStrokeColor;
    private int mStrokeWidth;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        mStrokeWidth = Math.round(view.getResources().getDisplayMetrics().density);
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    /** Draws the shape as the view's background, keeping the corner radius of the one it had. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (mView.getBackground() instanceof GradientDrawable) {
            drawable.setCornerRadius(((GradientDrawable) mView.getBackground()).getCornerRadius());
        }
        drawable.setColor(mSolidColor);
        if (mStrokeColor != 0) drawable.setStroke(mStrokeWidth, mStrokeColor);
        mView.setBackground(drawable);
    }
}
