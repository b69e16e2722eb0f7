/*
 * Shows pushed media items, each with a thumbnail from its link, a title and a time. Image and
 * delete taps are forwarded with the row position to the item-child click listener the owner
 * registers.
 */
package com.pelviren.measure_master.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.bean.StrongSendInsideBean;

import java.util.List;

//推送的Adapter
public class StrongSendAdapter extends BaseQuickAdapter<StrongSendInsideBean, BaseViewHolder> {
    public StrongSendAdapter(List<StrongSendInsideBean> item) {
        super(R.layout.send_inside_item, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrongSendInsideBean item) {
        ImageView view = helper.getView(R.id.inside_img);
        Glide.with(mContext).load(item.getLink()).into(view);
        helper.addOnClickListener(R.id.inside_delete)
                .addOnClickListener(R.id.inside_img);
        // A null title or time falls back to placeholder text, so a recycled row never keeps
        // another item's values.
        helper.setText(R.id.send_title, item.getTitle() == null ? "未知" : item.getTitle());
        helper.setText(R.id.send_time, item.getTime() == null ? "未知" : item.getTime());
    }
}
