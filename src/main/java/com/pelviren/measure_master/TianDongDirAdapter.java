/*
 * Binds each TianDongDirBean to a tian_dong_cc_item row: the name goes into shop_name and the
 * bean's select flag into the cave_cb checkbox. TianDongDirDialog changes that flag and refreshes
 * the list to move the check.
 */
package com.pelviren.measure_master;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.TianDongDirBean;

public class TianDongDirAdapter extends BaseQuickAdapter<TianDongDirBean, BaseViewHolder> {

    public TianDongDirAdapter() {
        super(R.layout.tian_dong_cc_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TianDongDirBean item) {
        helper.setText(R.id.shop_name, item.getName());
        CheckBox cb = helper.getView(R.id.cave_cb);
        // The checkbox only mirrors the model flag; a row changes state when its bean changes and
        // the adapter is notified.
        cb.setChecked(item.getSelect());

    }
}
