/*
 * Displays one InstallBean as a single page in a zoomable PhotoView. For an item of type "video",
 * it shows the cover image with a play icon. Tapping that page starts a VideoDelegate built from
 * the item's link and cover, but only when the link is non-empty. Any other type loads its link
 * directly as an image and hides the play icon. The item comes from the arguments in onCreate and
 * is read again on bind and on click.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.model.InstallMediaBean;

import me.yokeyword.fragmentation.ISupportFragment;

public class ImageViewPagerItemDelegate extends LatteDelegate {

    @BindView(R.id.iv_photo)
    PhotoView photoView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    /**
     * newInstance never puts "userType", so this reads null.
     */
    private String userType;
    private InstallBean installBean;

    @OnClick({R.id.iv_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // Expects getType to be non-null; the comparison is case-sensitive and exact, so
                // only "video" counts.
                if (installBean.getType().equals("video")) {
                    if (!TextUtils.isEmpty(installBean.getLink())) {
                        InstallMediaBean bean = new InstallMediaBean();
                        bean.setVideoUrl(installBean.getLink());
                        bean.setPicUrl(installBean.getCover());
                        bean.setType("video");
                        // The video screen is started through the parent delegate's support
                        // delegate. It is therefore pushed onto the outer stack rather than inside
                        // the pager's child fragment manager.
                        getParentDelegate().getSupportDelegate().start(VideoDelegate.newInstance(bean));
                    }

                }
                break;
        }
    }

    public static ISupportFragment newInstance(InstallBean list) {
        ImageViewPagerItemDelegate imageViewPagerItemDelegate = new ImageViewPagerItemDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("installBean", list);
        imageViewPagerItemDelegate.setArguments(bundle);
        return imageViewPagerItemDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        installBean = (InstallBean) bundle.getSerializable("installBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.item_preview_image;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Videos load their cover image and show the play overlay; other items load the link
        // itself and hide the overlay.
        if (installBean.getType().equals("video")) {
            Glide.with(getContext()).load(installBean.getCover()).into(photoView);
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            Glide.with(getContext()).load(installBean.getLink()).into(photoView);
            ivPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
