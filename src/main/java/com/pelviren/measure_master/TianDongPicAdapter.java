/*
 * Grid or list adapter for contact pictures: every row loads the item's path into its ImageView
 * with Glide and, on tap, opens that same path in an ImageDelegate started through the delegate
 * given to the constructor.
 */
package com.pelviren.measure_master;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;

import java.util.List;

public class TianDongPicAdapter extends BaseQuickAdapter<AfterSaleBean.ContactPicDTO, BaseViewHolder> {

    private LatteDelegate latteDelegate;
    /**
     * The list may be null, as the annotation allows; the delegate is needed for the click
     * handler.
     */
    public TianDongPicAdapter(@Nullable List<AfterSaleBean.ContactPicDTO> data,LatteDelegate delegate) {
        super(R.layout.pic_item, data);
        this.latteDelegate = delegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean.ContactPicDTO item) {
        ImageView pic = helper.getView(R.id.pic);
        // Loaded on every bind, so a recycled view is given the current item's image.
        Glide.with(mContext).load(item.getPath()).into(pic);

        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latteDelegate.getSupportDelegate().start(ImageDelegate.newInstance(item.getPath()));
            }
        });
    }
}
