/*
 * Binds collected items to cloud_item grid cells. Each cell shows the hall's resized image, its
 * name and its collect count, and always uses the red like icon.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CollectBean;

public class CollectInsideAdapter extends BaseQuickAdapter<CollectBean.DataDTO, BaseViewHolder> {
    private Context context;

    public CollectInsideAdapter(Context context) {
        super(R.layout.cloud_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataDTO item) {
        ImageView img = helper.getView(R.id.cloud_img);
        // Uses the same fill-resize query, 750 high by 500 wide, as the other grid adapters.
        Glide.with(context)
                .load(item.getHall().getFile().getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500")
                .into(img);
        helper.setText(R.id.cloud_name, item.getHall().getName())
                .setText(R.id.like_text, String.valueOf(item.getHall().getCollect_num()));
        ImageView like_icon = helper.getView(R.id.like_icon);
        // The red icon is set on every row without checking any per-item collect list, unlike
        // HomeAdapter.
        like_icon.setBackgroundResource(R.mipmap.like_red_icon);
    }
}
