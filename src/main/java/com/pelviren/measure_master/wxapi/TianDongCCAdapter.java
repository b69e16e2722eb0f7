/*
 * Binds TianDongCCListBean items to the tian_dong_cc_item row layout, showing each item's username
 * and a checkbox for its selection flag.
 */
package com.pelviren.measure_master.wxapi;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TianDongCCListBean;

public class TianDongCCAdapter extends BaseQuickAdapter<TianDongCCListBean, BaseViewHolder> {
    public TianDongCCAdapter() {
        super(R.layout.tian_dong_cc_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TianDongCCListBean item) {
        helper.setText(R.id.shop_name,item.getUsername());

        CheckBox cave_cb = helper.getView(R.id.cave_cb);
        // The check state is set on every bind, so a recycled row never keeps the previous item's
        // state.
        cave_cb.setChecked(item.getSelect());
    }
}
