/*
 * Binds each CloudClassBean to a cloud_class_item row: Glide loads the icon into the photo view,
 * and the texts show the name and the count with a "张" suffix.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CloudClassBean;

public class CloudClassAdapter extends BaseQuickAdapter<CloudClassBean, BaseViewHolder> {

    public CloudClassAdapter() {
        super(R.layout.cloud_class_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudClassBean item) {
        ImageView photo = helper.getView(R.id.photo);
        // The Context comes from BaseQuickAdapter's mContext, not from a constructor argument.
        Glide.with(mContext)
                .load(item.getIcon())
                .into(photo);

        // Count is joined straight to the suffix, so a count of 5 shows "5张".
        helper.setText(R.id.name_text, item.getName())
                .setText(R.id.num_text, item.getCount() + "张");
    }
}
