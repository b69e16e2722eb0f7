/*
 * Binds each e-book entry to an e_book_item row. The row shows the first file as its cover
 * thumbnail, the number of files and the book name.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.BookListBean;

public class BookInsideAdapter extends BaseQuickAdapter<BookListBean.DataDTO, BaseViewHolder> {
    /**
     * Context used for every Glide request; the adapter keeps it for as long as the adapter lives.
     */
    private Context context;

    public BookInsideAdapter(Context context) {
        super(R.layout.e_book_item);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, BookListBean.DataDTO item) {

        ImageView img = helper.getView(R.id.photo);
        // With no files the cover is cleared. The query asks the image
        // host for a 500 wide by 750 high fill-cropped thumbnail.
        boolean hasFiles = item.getFiles() != null && !item.getFiles().isEmpty();
        Glide.with(context).load(hasFiles ? item.getFiles().get(0).getPath() + "?x-oss-process=image/resize,m_fill,h_750,w_500" : null).into(img);
        // Shows 0 when the file list is null or empty, so a null list and an empty list look the
        // same.
        helper.setText(R.id.file_num, String.valueOf(hasFiles ? item.getFiles().size() : 0));
        helper.setText(R.id.book_name, item.getName());
    }
}
