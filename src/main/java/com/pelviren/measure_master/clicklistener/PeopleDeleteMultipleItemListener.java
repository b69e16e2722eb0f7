/*
 * Toggles the selection of a tapped participant row in a list of OperatorParticipantBean items and
 * reports the total number selected. It acts only on child clicks on R.id.rl_all. The flag is
 * changed on the adapter's own data, the full list is redrawn, and the count is posted on the
 * default EventBus.
 */
package com.pelviren.measure_master.clicklistener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PeopleDeleteMultipleItemListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;

    public PeopleDeleteMultipleItemListener(LatteDelegate delegate) {
        this.DELEGATE =delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new PeopleDeleteMultipleItemListener(delegate);
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if(viewId==R.id.rl_all){
            List<OperatorParticipantBean> data = adapter.getData();
            boolean isCheck = data.get(position).isSelect();
            data.get(position).setSelect(!isCheck);
            // Recounts from scratch after each toggle; with rows [false, true], tapping row 1
            // turns it off and the posted count is 0.
            int index = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    index++;
                }
            }
            adapter.notifyDataSetChanged();
            // Uses the same OPERATOR_MULTIPLE_PEOPLE key as PeopleAddMultipleItemListener, and the
            // payload is only the selected count, not the rows.
            EventBus.getDefault().post(new MessageEvent("OPERATOR_MULTIPLE_PEOPLE", index));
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

}
