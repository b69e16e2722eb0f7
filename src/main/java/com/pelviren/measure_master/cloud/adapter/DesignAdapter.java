/*
 * Binds each designer row to find_design_item, loading the avatar with Glide and wiring the call
 * icon to dial that row's phone.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.DesignBean;
import com.pelviren.measure_master.util.PhoneUtil;

/**
 * Designers of the cloud showroom: avatar, name and phone. The call icon dials the designer.
 */
public class DesignAdapter extends BaseQuickAdapter<DesignBean.DataDTO, BaseViewHolder> {
    /**
     * Glide and the dialer both use this context.
     */
    private final Context context;

    public DesignAdapter(Context context) {
        super(R.layout.find_design_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DesignBean.DataDTO item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        // The avatar is loaded with Glide into the head view.
        Glide.with(context).load(item.getAvatar()).into((ImageView) helper.getView(R.id.head));
        // A new listener is set on every bind, because rows are recycled; the click then dials the
        // item bound most recently, not an earlier one.
        helper.getView(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.takePhone(context, item.getPhone());
            }
        });
    }
}
