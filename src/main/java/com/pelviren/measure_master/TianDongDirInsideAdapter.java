/*
 * Binds the nested TianDongDirBean.AfterSaleTypeDTO items to the same tian_dong_cc_item row as
 * TianDongDirAdapter: the name goes into shop_name and the item's select flag into the cave_cb
 * checkbox.
 */
package com.pelviren.measure_master;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.TianDongDirBean;

public class TianDongDirInsideAdapter extends BaseQuickAdapter<TianDongDirBean.AfterSaleTypeDTO, BaseViewHolder> {

    public TianDongDirInsideAdapter() {
        super(R.layout.tian_dong_cc_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TianDongDirBean.AfterSaleTypeDTO item) {
        helper.setText(R.id.shop_name, item.getName());
        CheckBox cb = helper.getView(R.id.cave_cb);
        // The check mark follows the item's own flag, so whoever changes the flag must notify the
        // adapter to redraw the row.
        cb.setChecked(item.getSelect());

    }
}
