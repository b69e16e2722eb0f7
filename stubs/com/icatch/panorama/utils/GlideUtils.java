// Stand-in for the iCatch panorama camera SDK's image helper: hands on to Glide.
package com.icatch.panorama.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
