/*
 * Sends the operate button of a sub-account row to a single listener, with the SubAccountBean at
 * that row. Item clicks and long clicks are left empty. The listener has to be attached with
 * setOnActionListener before clicks have any effect.
 */
package com.pelviren.measure_master.clicklistener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.SubAccountBean;

/**
 * Sub-account rows: the operate button hands its row to the screen, which opens the operations.
 */
public class ManagerAccountSubItemListener extends SimpleClickListener {
    private final LatteDelegate DELEGATE;
    /**
     * Stays null until a listener is set, and button clicks are dropped while it is.
     */
    private OnActionListener listener;

    public ManagerAccountSubItemListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    /**
     * The declared return type hides setOnActionListener, so a caller has to cast it or use the
     * constructor.
     */
    public static SimpleClickListener create(LatteDelegate delegate) {
        return new ManagerAccountSubItemListener(delegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter only reports btn_operator here if it registered that view for child clicks.
        if (view.getId() == R.id.btn_operator && listener != null) {
            // The cast fails if the adapter holds any type other than SubAccountBean.
            listener.operatorSub((SubAccountBean) adapter.getData().get(position));
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void operatorSub(SubAccountBean bean);
    }
}
