/*
 * Shows the user's uploads as image-only collect_outside_item cells, loading each upload's first
 * file with the server-side fill resize.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.MyUploadBean;

public class MyUploadAdapter extends BaseQuickAdapter<MyUploadBean.DataDTO, BaseViewHolder> {
    private Context context;

    public MyUploadAdapter(Context context) {
        super(R.layout.collect_outside_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyUploadBean.DataDTO item) {
        ImageView img=helper.getView(R.id.img);
        // files must hold at least one entry for get(0) to succeed. A null first entry, or one
        // with an empty path, skips the load.
        if (item.getFiles().get(0) != null) {
            if (!item.getFiles().get(0).getPath().equals("")) {
                Glide.with(context)
                        .load(item.getFiles().get(0).getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500")
                        .into(img);
            }
        }
    }
}
