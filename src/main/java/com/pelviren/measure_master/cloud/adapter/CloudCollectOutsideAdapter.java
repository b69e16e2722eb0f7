/*
 * Shows the collected items as image-only cells in collect_outside_item: each cell loads the image
 * of the item's hall file, resized on the server.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CollectBean;

public class CloudCollectOutsideAdapter extends BaseQuickAdapter<CollectBean.DataDTO, BaseViewHolder> {
    private Context context;

    public CloudCollectOutsideAdapter(Context context) {
        super(R.layout.collect_outside_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataDTO item) {
        ImageView img=helper.getView(R.id.img);
        // The appended query asks the image server for a fill-mode resize to 750 high by 500 wide,
        // so the cell gets a smaller image instead of the full file.
        Glide.with(context)
                .load(item.getHall().getFile().getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500")
                .into(img);
    }
}
