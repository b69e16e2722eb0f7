/*
 * Does the same row binding as BookOutsideAdapter, but for EBookBean entries. It shows the first
 * file's thumbnail with a 500 by 750 fill-crop query and the file count. When there are no files,
 * it shows a cleared image and 0.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.EBookBean;

public class BookOutsideAdapterNew extends BaseQuickAdapter<EBookBean.DataDTO, BaseViewHolder> {
    private Context context;

    public BookOutsideAdapterNew(Context context) {
        super(R.layout.book_outside_item);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, EBookBean.DataDTO item) {


        ImageView img01 = helper.getView(R.id.img);
        // A null file list and an empty one are treated alike and take the else branch.
        if (item.getFiles() != null && item.getFiles().size() != 0) {
            Glide.with(context).load(item.getFiles().get(0).getPath() + "?x-oss-process=image/resize,m_fill,h_750,w_500").into(img01);
            helper.setText(R.id.file_num, String.valueOf(item.getFiles().size()));
        } else {
            Log.e("AAAA", "空");
            Glide.with(context).clear(img01);
            // After the Glide request is cancelled, the drawable is also set to null so the
            // recycled view shows nothing at all.
            img01.setImageDrawable(null);
            helper.setText(R.id.file_num, String.valueOf(0));
        }

    }
}
