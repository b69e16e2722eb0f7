// Stand-in for androidwm bean.WatermarkImage: the watermark picture and how to place it (alpha 0-255, position and size as fractions of the background, rotation in degrees).
package com.watermark.androidwm.bean;

import android.graphics.Bitmap;

public class WatermarkImage {
    private final Bitmap image;
    private int alpha = 50;
    private double positionX;
    private double positionY;
    private double rotation;
    private double size = 0.2;

    public WatermarkImage(Bitmap image) {
        this.image = image;
    }

    public WatermarkImage setImageAlpha(int imageAlpha) {
        this.alpha = imageAlpha;
        return this;
    }

    public WatermarkImage setPositionX(double x) {
        this.positionX = x;
        return this;
    }

    public WatermarkImage setPositionY(double y) {
        this.positionY = y;
        return this;
    }

    public WatermarkImage setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public WatermarkImage setSize(double size) {
        this.size = size;
        return this;
    }

    public Bitmap getImage() {
        return image;
    }

    public int getAlpha() {
        return alpha;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public double getRotation() {
        return rotation;
    }

    public double getSize() {
        return size;
    }
}
