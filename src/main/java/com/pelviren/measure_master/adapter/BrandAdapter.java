/*
 * Shows each BrandBean as one brand_item row whose R.id.name text is the brand's name;
 * BaseQuickAdapter inflates the layout and calls convert for every bound row.
 */
package com.pelviren.measure_master.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.BrandBean;

public class BrandAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    public BrandAdapter() {
        super(R.layout.brand_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        helper.setText(R.id.name, item.getName());
    }
}
