/*
 * Renders CashBean.DataDTO records as rows of R.layout.cash_item, choosing labels and colours by
 * the record's type. When a record carries a file, a tap opens an ImageDelegate through the
 * supplied LatteDelegate, which is held only to start that screen.
 */
package com.pelviren.measure_master.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CashBean;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class CashAdapter extends BaseQuickAdapter<CashBean.DataDTO, BaseViewHolder> {

    private LatteDelegate latteDelegate;

    public CashAdapter(LatteDelegate latteDelegate) {
        super(R.layout.cash_item);
        this.latteDelegate = latteDelegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashBean.DataDTO item) {
        // Type 1 rows show the source account's phone, falling back to the fixed admin label when
        // the phone is null; other types show the admin label directly. The view button is visible
        // only when a file is attached.
        helper.setText(R.id.account_name, item.getType() == 1 ? (item.getFrom_account().getPhone() != null ? item.getFrom_account().getPhone() : "管理员") : "管理员")
                .setText(R.id.account_time, item.getUpdated_at())
                .setText(R.id.status, item.getType() == 1 ? "续费" : "结算").setVisible(R.id.look_btn, item.getFile() != null ? true : false);
        // Type 1 amounts are green with a plus prefix, e.g. change "50" shows as "+50"; other
        // types are red and show the change as given.
        helper.setTextColor(R.id.cash_text, item.getType() == 1 ? mContext.getResources().getColor(R.color.green) : mContext.getResources().getColor(R.color.red))
                .setText(R.id.cash_text, item.getType() == 1 ? "+" + item.getChange() : item.getChange());

        TextView tvLook = helper.getView(R.id.look_btn);
        // The listener is attached only when a file exists; rows without one rely on the button
        // being hidden above.
        if (item.getFile() != null){
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    latteDelegate.getSupportDelegate().start(ImageDelegate.newInstance(item.getFile().getPath()));
                }
            });
        }
    }
}
