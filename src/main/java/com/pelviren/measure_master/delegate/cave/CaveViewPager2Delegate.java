package com.pelviren.measure_master.delegate.cave;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;

import java.util.List;

/**
 * One page of CaveImageDetailDelegate: the picture of one cave, loaded from its thumbnail url.
 * The title and the edit action stay with the pager.
 */
public class CaveViewPager2Delegate extends LatteDelegate {

    @BindView(R.id.iv_photo)
    PhotoView photoView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    private final String url;

    /**
     * caveList, position and userType belong to the pager; the page itself needs only the url.
     */
    public CaveViewPager2Delegate(List<CaveBean> caveList, String url, int position, String userType) {
        this.url = url;
    }

    @Override
    public Object setLayout() {
        return R.layout.item_preview_image;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        ivPlay.setVisibility(View.GONE);
        Glide.with(getContext()).load(url).into(photoView);
    }
}
