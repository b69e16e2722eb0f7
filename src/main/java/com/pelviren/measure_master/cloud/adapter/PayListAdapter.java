/*
 * Lists recharge records with a use count, a price and a pay time. The count is coloured green for
 * status 0 and red for every other status.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.PayListBean;

public class PayListAdapter extends BaseQuickAdapter<PayListBean.DataDTO, BaseViewHolder> {
    private Context context;
    public PayListAdapter(Context context) {
        super(R.layout.pay_item);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.DataDTO item) {
        helper.setText(R.id.time,item.getType_info().getTimes()+"次").setTextColor(R.id.time,item.getStatus()==0?mContext.getColor(R.color.green):mContext.getColor(R.color.red)).setText(R.id.price,"¥"+item.getPrice());
        // A null pay time shows "Recharge time: recharge not successful". An empty string is
        // printed as it is.
        if (item.getPay_time()==null){
            helper.setText(R.id.time_pay,"充值时间：未充值成功");
        }else {
            helper.setText(R.id.time_pay,"充值时间："+item.getPay_time());
        }

    }
}
