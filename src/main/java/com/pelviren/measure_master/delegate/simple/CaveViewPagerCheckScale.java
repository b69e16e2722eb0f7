/*
 * Builds one pager page that keeps an image URL in its fragment arguments and loads it into a
 * zoomable PhotoView. newInstance stores the URL under "url", onCreate reads it back before any
 * view is bound, and onBindView hides the play icon and hands the URL to Glide. The page must be
 * created through newInstance; otherwise getArguments() returns null in onCreate.
 */
package com.pelviren.measure_master.delegate.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

/**
 * One page of the measure, design and re-measure pagers of MeasureAiCheckScaleDelegate: it shows
 * the picture at the given URL.
 */
public class CaveViewPagerCheckScale extends LatteDelegate {

    @BindView(R.id.iv_photo)
    PhotoView photoView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    private String url;

    public static CaveViewPagerCheckScale newInstance(String url) {
        CaveViewPagerCheckScale fragment = new CaveViewPagerCheckScale();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Override
    public Object setLayout() {
        return R.layout.item_preview_image;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The shared item layout has a play icon over the picture; hiding it leaves only the
        // loaded image on the page.
        ivPlay.setVisibility(View.GONE);
        Glide.with(getContext()).load(url).into(photoView);
    }
}
