package com.pelviren.measure_master;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads for chat rows: a picture with rounded corners, an avatar cut to a circle. The
 * default image shows while loading and when the url fails.
 */
public class GlideLoadUtils {

    public static void loadRoundCornerImg(ImageView imageView, String url, int defaultRes, int radiusPx) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1)))
                .into(imageView);
    }

    public static void loadCircleImg(Context context, int defaultRes, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .apply(new RequestOptions().circleCrop())
                .into(imageView);
    }
}
