/*
 * Binds each CurrencyBean into a row of the supplied layout: its name goes in tv_name and the
 * checkbox mirrors isSelect. rl_all is registered as a child click, so the hosting screen's
 * item-child-click listener receives taps and can change the selection and rebind.
 */
package com.pelviren.measure_master.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {
    public AccountAdapter(int layoutResId, @Nullable List<CurrencyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.rl_all);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.isSelect());
    }
}
