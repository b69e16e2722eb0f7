/*
 * Toggles the selected state of a sub-account row when its R.id.rl_check view is tapped. Only that
 * row is redrawn, and the new state is reported to an optional OnActionListener. The
 * SubAccountBean comes from each row's MultipleItemEntity under MultipleFields.RENEW_ACCOUNT and
 * is changed in place.
 */
package com.pelviren.measure_master.clicklistener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

public class ReNewAccountItemListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;  //父类容器
    /**
     * Returns the base SimpleClickListener type, so a caller that needs setOnActionListener must
     * cast the result to this class.
     */
    public static SimpleClickListener create(LatteDelegate delegate) {
        return new ReNewAccountItemListener(delegate);
    }
    private OnActionListener listener;

    /**
     * Private, so instances are only made through create.
     */
    private ReNewAccountItemListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.rl_check) {
            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
            final SubAccountBean marketBean = (SubAccountBean) entity.getField(MultipleFields.RENEW_ACCOUNT);
            // Flips the flag in either direction; a row that was selected becomes unselected and
            // the reverse.
            if (marketBean.isSelected()) {
                marketBean.setSelected(false);
            } else {
                marketBean.setSelected(true);
            }
            // Redraws only the changed row instead of the whole list.
            adapter.notifyItemChanged(position);
            //通知监听方选中状态的变化
            if (listener != null) {
                // Called after the flip with the new value, so a row that was selected reports
                // isChecked false; with no listener set, the toggle still happens.
                listener.onCheck(adapter, position, marketBean.isSelected());
            }
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Receives the adapter and row position as well as the new state, so the implementer can read
     * the whole data set, not just the changed row.
     */
    public interface OnActionListener {
        void onCheck(BaseQuickAdapter adapter, int position, boolean isChecked);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
