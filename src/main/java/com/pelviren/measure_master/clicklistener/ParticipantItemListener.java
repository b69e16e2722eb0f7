package com.pelviren.measure_master.clicklistener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.OperatorParticipantBean;

import java.util.List;

/**
 * Single-choice selection over OperatorParticipantBean rows. Tapping rl_all toggles that row and clears
 * every other row; the dialog reads the selected row on confirm.
 */
public class ParticipantItemListener extends SimpleClickListener {
    private final LatteDelegate DELEGATE;

    public ParticipantItemListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new ParticipantItemListener(delegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_all) {
            List<OperatorParticipantBean> data = adapter.getData();
            // Read before the loop clears every flag, so the tap toggles the row.
            boolean select = data.get(position).isSelect();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect(false);
            }
            data.get(position).setSelect(!select);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
