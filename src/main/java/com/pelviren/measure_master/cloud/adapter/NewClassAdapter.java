/*
 * Binds each item to a row that shows only one image, loaded with Glide from the item's file path.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.NewClassBean;

public class NewClassAdapter extends BaseQuickAdapter<NewClassBean.DataDTO, BaseViewHolder> {
    public NewClassAdapter() {
        super(R.layout.new_class_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewClassBean.DataDTO item) {
        ImageView imageView = (ImageView) helper.getView(R.id.img);
        // mContext is the base adapter's context, which the adapter sets itself when it creates
        // view holders.
        Glide.with(mContext).load(item.getFile().getPath()).into(imageView);
    }
}
