/*
 * Binds upload items to rows that show only their file's image. Glide loads it into cloud_img
 * using the context given at construction.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.UploadBean;

public class UploadAdapter extends BaseQuickAdapter<UploadBean.DataDTO, BaseViewHolder> {
    private Context context;

    public UploadAdapter(Context context) {
        super(R.layout.upload_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadBean.DataDTO item) {
        // The adapter sets nothing else on the row, so any other views in upload_item keep their
        // layout defaults.
        ImageView img = helper.getView(R.id.cloud_img);
        Glide.with(context).load(item.getFile().getPath()).into(img);
    }
}
