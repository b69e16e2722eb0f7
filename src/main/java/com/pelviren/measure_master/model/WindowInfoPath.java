/*
 * Pairs an Android Path with an angle and an optional BitmapShader as one shape record.
 */
package com.pelviren.measure_master.model;

import android.graphics.BitmapShader;
import android.graphics.Path;

public class WindowInfoPath {
    /**
     * Package-private, so code in the same package can read and write these fields directly
     * without the accessors.
     */
    Path path;
    float angle;
    BitmapShader bitmapShader;
    public WindowInfoPath() {
    }

    public BitmapShader getBitmapShader() {
        return bitmapShader;
    }

    public void setBitmapShader(BitmapShader bitmapShader) {
        this.bitmapShader = bitmapShader;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * Leaves bitmapShader null; call setBitmapShader afterwards if the shape needs it.
     */
    public WindowInfoPath(Path path, float angle) {
        this.path = path;
        this.angle = angle;
    }
}
