/*
 * Binds each ClientBean.DataDTO to a distribution_item row. The row shows the name, a renewal
 * status label and icon, the agency's phone and expiry time, and the distribution account name.
 * The nested agency and account fields are null-checked and show 未知 (unknown) when missing.
 */
package com.pelviren.measure_master.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.ClientBean;

public class ClientAdapter extends BaseQuickAdapter<ClientBean.DataDTO, BaseViewHolder> {

    public ClientAdapter() {
        super(R.layout.distribution_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientBean.DataDTO item) {

        helper.setText(R.id.name, item.getName());

        // A has_renew of 1 shows 已续费 (renewed), and any other value shows 未续费 (not renewed); the
        // line below picks the matching icon.
        helper.setText(R.id.stauts, item.getHas_renew() == 1 ? "已续费" : "未续费");
        helper.setBackgroundRes(R.id.stauts, item.getHas_renew() == 1 ? R.mipmap.sale_icon : R.mipmap.un_sale_icon);
        // Falls back to 未知 when either the agency or its phone is null.
        helper.setText(R.id.account, item.getAgency() == null || item.getAgency().getPhone() == null ? "未知" : item.getAgency().getPhone());
        helper.setText(R.id.time, item.getAgency() == null || item.getAgency().getExpire_at() == null ? "未知" : item.getAgency().getExpire_at());
        // Both the log object and its account must be present; otherwise the row shows 未知.
        helper.setText(R.id.channel_name, item.getFenxiao_account_log() == null || item.getFenxiao_account_log().getFenxiao_account() == null ? "未知" : item.getFenxiao_account_log().getFenxiao_account().getName());

    }
}
