/*
 * Shows participants as "@name" chips in at_item. The delete icon does not remove the row itself;
 * it posts the participant's id on the LiveEventBus key "deleteAt", so an observer of that key
 * must update the data and the adapter.
 */
package com.pelviren.measure_master.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ParticipantPartBean;

import java.util.List;

public class AtAdapter extends BaseQuickAdapter<ParticipantPartBean,BaseViewHolder> {
    public AtAdapter( List<ParticipantPartBean> data) {
        super(R.layout.at_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParticipantPartBean item) {
            helper.setText(R.id.name,"@"+item.getName());
            ImageView iv_delete = helper.getView(R.id.iv_delete_video);
            // A new listener is set on every bind and captures the current item, so a recycled
            // view posts the id of the participant it now shows.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveEventBus.get("deleteAt",String.class).post(item.getId());
                }
            });

    }
}
