/*
 * Binds collected items to cloud_item_selected cells. It matches CollectInsideAdapter but adds a
 * state image that follows each item's selected flag. The flag lives on the bean, so toggling it
 * only shows once the owner notifies the adapter and convert runs again.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CollectBean;

public class CollectInsideSelectedAdapter extends BaseQuickAdapter<CollectBean.DataDTO, BaseViewHolder> {
    private Context context;

    public CollectInsideSelectedAdapter(Context context) {
        super(R.layout.cloud_item_selected);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataDTO item) {
        ImageView img = helper.getView(R.id.cloud_img);
        // Same 750 by 500 fill-resize request as the unselected grid.
        Glide.with(context)
                .load(item.getHall().getFile().getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500")
                .into(img);
        helper.setText(R.id.cloud_name, item.getHall().getName())
                .setText(R.id.like_text, String.valueOf(item.getHall().getCollect_num()));
        ImageView like_icon = helper.getView(R.id.like_icon);
        like_icon.setBackgroundResource(R.mipmap.like_red_icon);

        ImageView state_img = helper.getView(R.id.state_img);
        // Both branches set a background, so a recycled cell never keeps the previous row's
        // selection mark.
        state_img.setBackgroundResource(item.isSelected()?R.mipmap.book_selected:R.mipmap.book_unselected);
    }

}
