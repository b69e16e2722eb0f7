/*
 * Pairs a Rect with a BitmapDrawable as one value; the no-argument constructor leaves both null
 * until the setters run.
 */
package com.pelviren.measure_master.model;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class WindowScene {
    /**
     * Package-private fields, open to direct access from the same package.
     */
    Rect rect;
    BitmapDrawable bitmapDrawable;

    public WindowScene() {
    }

    public WindowScene(Rect rect, BitmapDrawable bitmapDrawable) {
        this.rect = rect;
        this.bitmapDrawable = bitmapDrawable;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public BitmapDrawable getBitmapDrawable() {
        return bitmapDrawable;
    }

    public void setBitmapDrawable(BitmapDrawable bitmapDrawable) {
        this.bitmapDrawable = bitmapDrawable;
    }
}
