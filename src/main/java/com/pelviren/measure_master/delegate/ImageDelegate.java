/*
 * Shows one image full-screen in a zoomable PhotoView, taken from either a content Uri or a URL
 * string passed in the fragment arguments. Each newInstance factory stores one of the two,
 * onCreate picks the source type, and onBindView loads that source with Glide.
 */
package com.pelviren.measure_master.delegate;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;

public class ImageDelegate extends LatteDelegate {
    @BindView(R.id.photoview)
    PhotoView photoView;

    private String url;
    private Uri uri;
    private String type;

    /**
     * Shows a white placeholder while loading, caches on disk and skips the fade animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .dontAnimate();

    @OnClick(R.id.iv_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:    //返回
                getSupportDelegate().pop();
                break;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_image;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Logs the chosen type; it is null when neither source was given.
        Log.e("TYPE", "type:"+type);
        // When type is null, neither branch runs and the view stays empty.
        if ("uri".equals(type)){
            Glide.with(getContext())
                    .load(uri)
                    .apply(GLIDE_OPTIONS)
                    .into(photoView);
        }else if ("url".equals(type)){
            Glide.with(getContext())
                    .load(url)
                    .apply(GLIDE_OPTIONS)
                    .into(photoView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Both factories set arguments, so the bundle is present when the fragment is built
        // through them.
        uri = bundle.getParcelable("uri");
        url = bundle.getString("url");

        // A non-empty URL wins over a Uri; with neither, type stays null.
        if (!TextUtils.isEmpty(url)){
            type = "url";
        }else if (uri != null){
            type = "uri";
        }
    }

    /**
     * Stores only the Uri, so onCreate chooses "uri" as long as it is not null.
     */
    public static ImageDelegate newInstance(Uri uri){
        ImageDelegate imageDelegate = new ImageDelegate();
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        imageDelegate.setArguments(bundle);
        return imageDelegate;
    }

    /**
     * Stores only the URL; an empty string leaves type null.
     */
    public static ImageDelegate newInstance(String url){
        ImageDelegate imageDelegate = new ImageDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        imageDelegate.setArguments(bundle);
        return imageDelegate;
    }

}
