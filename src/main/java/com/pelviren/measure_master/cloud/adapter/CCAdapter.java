/*
 * Renders CCBean rows in cc_item with the name and either a selected or an unselected look. The
 * selection state is read from each bean, so changing it means updating the bean and then
 * redrawing the row.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CCBean;

public class CCAdapter extends BaseQuickAdapter<CCBean, BaseViewHolder> {
    public CCAdapter() {
        super(R.layout.cc_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, CCBean item) {
        helper.setText(R.id.name, item.getName());
        boolean select = item.isSelect();
        RelativeLayout cc_background = helper.getView(R.id.cc_background);
        ImageView is_select = helper.getView(R.id.is_select);
        // Both the row background and the check icon switch together. Each branch sets both, so a
        // recycled row never keeps the other state's drawable.
        if (select) {
            cc_background.setBackgroundResource(R.drawable.cc_item_select);
            is_select.setBackgroundResource(R.drawable.cc_select);
        } else {
            cc_background.setBackgroundResource(R.drawable.cc_item_unselect);
            is_select.setBackgroundResource(R.drawable.cc_unselect);
        }
    }
}
