/*
 * Shows a notice's attached files as image rows, reusing the new_class_item layout. Tapping an
 * image starts ImageDelegate with that file's path through the support delegate of the screen
 * passed to the constructor.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.NoticeBean;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class NoticeFileAdapter extends BaseQuickAdapter<NoticeBean.DataDTO.FilesDTO, BaseViewHolder> {
    /**
     * Host screen whose support delegate starts the image viewer on each tap.
     */
    private LatteDelegate latteDelegate;

    public NoticeFileAdapter(LatteDelegate latteDelegate) {
        super(R.layout.new_class_item);
        this.latteDelegate = latteDelegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeBean.DataDTO.FilesDTO item) {
        ImageView imageView = (ImageView) helper.getView(R.id.img);
        Glide.with(mContext).load(item.getPath()).into(imageView);
        // A fresh listener is set on every bind, so the captured item always matches the row being
        // shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                latteDelegate.getSupportDelegate().start(ImageDelegate.newInstance(item.getPath()));
            }
        });
    }
}
