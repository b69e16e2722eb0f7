package com.pelviren.measure_master.start;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Android's bitmaps: a whole mutable bitmap cut out of itself is a copy, as on a device (Robolectric's hands back the
 * bitmap itself, so a view's drawing cache, recycled when it is destroyed, would take the app's picture with it).
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class BitmapShadow extends ShadowLegacyBitmap {

    @Implementation
    protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        if (src.isMutable() && x == 0 && y == 0 && width == src.getWidth() && height == src.getHeight()
                && (matrix == null || matrix.isIdentity())) {
            return src.copy(src.getConfig(), true);
        }
        return ShadowLegacyBitmap.createBitmap(src, x, y, width, height, matrix, filter);
    }
}
