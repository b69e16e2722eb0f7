// Stand-in for androidwm WatermarkBuilder: collects the background, the watermark picture and the tile mode, and makes the Watermark.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm.bean.WatermarkImage;

public class WatermarkBuilder {
    private final Bitmap backgroundImg;
    private WatermarkImage watermarkImage;
    private boolean tileMode;

    private WatermarkBuilder(Bitmap backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public static WatermarkBuilder create(Context context, Bitmap backgroundImg) {
        return new WatermarkBuilder(backgroundImg);
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage watermarkImage) {
        this.watermarkImage = watermarkImage;
        return this;
    }

    /** true: the picture covers the whole background and its position is not used. */
    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(backgroundImg, watermarkImage, tileMode);
    }
}
