/*
 * Shows each ImageInsideBean as a thumbnail loaded by GlideUtils from its data URL, writes its
 * creation time under it, and registers the delete and edit views as clickable children so the
 * host's child-click listener handles them.
 */
package com.pelviren.measure_master.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.icatch.panorama.utils.GlideUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.bean.ImageInsideBean;

public class ImageDelegateAdapter extends BaseQuickAdapter<ImageInsideBean, BaseViewHolder> {


    /**
     * The row layout is fixed, and rows are filled from whatever data is set on the base adapter.
     */
    public ImageDelegateAdapter() {
        super(R.layout.image_inside_bean);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInsideBean item) {
        ImageView imageView = helper.getView(R.id.image);
        GlideUtils.loadImageView(mContext, item.getData().getUrl(), imageView);
        helper.setText(R.id.time, item.getCreated_at());
        helper.addOnClickListener(R.id.iv_delete_video, R.id.edit);

    }


}
