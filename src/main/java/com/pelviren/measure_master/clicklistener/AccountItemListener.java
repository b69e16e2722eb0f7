/*
 * Toggles the selected flag of a currency row whenever one of its child views is clicked, then
 * redraws the whole list; the other three click callbacks do nothing.
 */
package com.pelviren.measure_master.clicklistener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;

import java.util.List;

/**
 * 账户相关的Item及其子VIew的点击事件监听
 */

public class AccountItemListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;

    public AccountItemListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new AccountItemListener(delegate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item in the adapter is cast to CurrencyBean, so this listener must only be
        // attached to lists holding that type; the view id is not checked, so any registered child
        // view flips the flag.
        List data = adapter.getData();
        boolean isSelect = ((CurrencyBean) data.get(position)).isSelect();
        ((CurrencyBean) data.get(position)).setSelect(!isSelect);
        // All rows are redrawn rather than one position, so every selection indicator shows the
        // new state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
