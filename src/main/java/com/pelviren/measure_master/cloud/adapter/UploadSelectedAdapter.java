/*
 * Binds upload items to rows showing the file image and a selected or unselected mark taken from
 * the item's flag. The adapter never changes the flag; the host toggles it and refreshes the row.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.UploadBean;

public class UploadSelectedAdapter extends BaseQuickAdapter<UploadBean.DataDTO, BaseViewHolder> {
    private Context context;

    public UploadSelectedAdapter(Context context) {
        super(R.layout.upload_item_selected);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadBean.DataDTO item) {
        ImageView img = helper.getView(R.id.cloud_img);
        ImageView state = helper.getView(R.id.state_img);
        Glide.with(context).load(item.getFile().getPath()).into(img);
        // The mark is set on every bind in both states, so a recycled row never keeps the previous
        // item's mark.
        state.setBackgroundResource(item.isSelected() ? R.mipmap.book_selected : R.mipmap.book_unselected);
    }
}
