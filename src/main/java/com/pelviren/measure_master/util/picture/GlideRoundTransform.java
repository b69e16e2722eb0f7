/*
 * A Glide bitmap transformation whose identity rests on its pixel radius. equals, hashCode and the
 * disk cache key all use that radius, so two instances with equal radii are treated as one
 * transformation.
 */
package com.pelviren.measure_master.util.picture;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops the picture and rounds its corners by the given dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.pelviren.measure_master.util.picture.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Converts dp to pixels with the system density and truncates the result; 8 dp at density
        // 2.75 gives 22.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops to the target size first, so the corners are rounded on the final output and not
        // on the source.
        final Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing ID or this string changes the key, and entries already written to the disk
        // cache will no longer be found.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
