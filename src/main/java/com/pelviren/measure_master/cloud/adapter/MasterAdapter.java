/*
 * Binds master entries to master_item rows. The row image comes from the cover when type is 1 and
 * from the first file otherwise, and the texts show the name, category name and one of two fixed
 * type labels. Taps on add_btn go to the owner through BaseQuickAdapter's child-click listener.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.MasterBean;

public class MasterAdapter extends BaseQuickAdapter<MasterBean.DataDTO, BaseViewHolder> {

    public MasterAdapter() {
        super(R.layout.master_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterBean.DataDTO item) {
        ImageView master_img = helper.getView(R.id.master_img);

        int type = item.getType();
        // Type 1 reads the cover; any other type reads files.get(0), so such entries need a
        // non-empty files list.
        if (type == 1) {
            Glide.with(mContext)
                    .load(item.getCover().getPath())
                    .into(master_img);
        } else {
            Glide.with(mContext)
                    .load(item.getFiles().get(0).getPath())
                    .into(master_img);
        }
        // The category must be non-null. Type 1 selects the first type label, and every other
        // value selects the second.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.style, "风格分类：" + item.getCategory().getName())
                .setText(R.id.type, type == 1 ? "类型：精品套图" : "类型：优选图库");
        helper.addOnClickListener(R.id.add_btn);

    }
}
