/*
 * Binds e-book entries to e_book_item_home cells: the cover comes from the first file of the
 * entry, and the texts show the file count and the book name.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.EBookBean;

public class EbookHomeAdapter extends BaseQuickAdapter<EBookBean.DataDTO, BaseViewHolder> {

    public EbookHomeAdapter() {
        super(R.layout.e_book_item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, EBookBean.DataDTO item) {
        ImageView photo = helper.getView(R.id.photo);
        // The cover is the resized first file. With null or empty files photo is cleared.
        Glide.with(mContext).clear(photo);
        if (item.getFiles()!=null){
            if (item.getFiles().size()!=0){
                Glide.with(mContext)
                        .load(item.getFiles().get(0).getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500")
                        .into(photo);
            }
        }

        // A null files list counts as 0. For example, three files show "3".
        helper.setText(R.id.file_num, String.valueOf(item.getFiles() == null ? 0 : item.getFiles().size()))
                .setText(R.id.book_name, item.getName());
        Log.e("AAAAA","type_mean:"+item.getType_mean());
    }
}
