/*
 * Static helpers that put images into an ImageView. The setSrc overloads set a bitmap or a
 * resource directly. loadImage and loadRoundImage have Glide fetch a URL using the view's context,
 * showing a placeholder while loading and a fallback drawable on failure.
 */
package com.pelviren.measure_master.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewAttrAdapter {

    public static void setSrc(ImageView imageView, Bitmap src) {
        imageView.setImageBitmap(src);
    }

    public static void setSrc(ImageView imageView, int src) {
        imageView.setImageResource(src);
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeHolder, Drawable errorDrawable){
        Glide.with(imageView.getContext()).load(url).placeholder(placeHolder).error(errorDrawable).into(imageView);
    }

    /**
     * circleCrop crops the loaded picture to a circle before it is shown.
     */
    public static void loadRoundImage(ImageView imageView, String url, Drawable placeHolder, Drawable errorDrawable){
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeHolder)
                .apply(new RequestOptions().circleCrop())
                .error(errorDrawable)
                .into(imageView);
    }
}
