/*
 * Binds each CloudClassBean to a cloud_class_item_select row, which shows only the icon and the
 * name and no count.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CloudClassBean;

public class CloudClassAdapterSelect extends BaseQuickAdapter<CloudClassBean, BaseViewHolder> {

    public CloudClassAdapterSelect() {
        super(R.layout.cloud_class_item_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudClassBean item) {
        ImageView photo = helper.getView(R.id.photo);
        // The icon is loaded through the mContext kept by BaseQuickAdapter.
        Glide.with(mContext)
                .load(item.getIcon())
                .into(photo);

        helper.setText(R.id.name_text, item.getName());
    }
}
