/*
 * Shows recharge packages as cards with a use count, a description and a price. Each bean's
 * selected flag sets only the card background, so moving the selection means changing the flags
 * and refreshing.
 */
package com.pelviren.measure_master.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CloudPayBean;

public class PayAdapter extends BaseQuickAdapter<CloudPayBean, BaseViewHolder> {
    public PayAdapter() {
        super(R.layout.cloud_pay_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudPayBean item) {
        // The sixth row, position 5, hides the package layout and shows the hint text instead. The
        // bean's texts are still set below, but they stay hidden.
        if (helper.getLayoutPosition()==5){
            helper.setVisible(R.id.ly,false);
            helper.setVisible(R.id.hint_text,true);
        }else {
            helper.setVisible(R.id.ly,true);
            helper.setVisible(R.id.hint_text,false);

        }
        if (item.isSelected()){
            helper.setBackgroundRes(R.id.rl,R.drawable.pay_selected_btn);
        }else {
            helper.setBackgroundRes(R.id.rl,R.drawable.pay_unselected_btn);
        }
        // The count gets the suffix 次 ("times") and the price a ¥ prefix, so times 10 and price
        // 9.9 read "10次" and "¥9.9".
        helper.setText(R.id.time,item.getTimes()+"次").setText(R.id.dec,item.getDesc()).setText(R.id.price,"¥"+item.getPrice());

    }
}
