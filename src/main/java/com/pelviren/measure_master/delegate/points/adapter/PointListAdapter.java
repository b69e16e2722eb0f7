/*
 * Lists points-history records in point_info_item rows, showing each record's name, its creation
 * time and its points amount as a signed, coloured value.
 */
package com.pelviren.measure_master.delegate.points.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.points.bean.PointListBean;

public class PointListAdapter extends BaseQuickAdapter<PointListBean.ListDTO.DataDTO, BaseViewHolder> {

    private Context context;

    public PointListAdapter(Context context) {
        super(R.layout.point_info_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointListBean.ListDTO.DataDTO item) {

        helper.setText(R.id.name, item.getName())
                .setText(R.id.time, item.getCreated_at());

        // Status 1 shows the integral with a plus sign in red, and status 2 shows it with a minus
        // sign in green. For any other status, neither the text nor the colour of point_text is
        // set in this call.
        switch (item.getStatus()){

            case 1:
                helper.setText(R.id.point_text, "+"+item.getIntegral());
                helper.setTextColor(R.id.point_text, Color.parseColor("#ea5545"));
                break;
            case 2:
                helper.setText(R.id.point_text, "-"+item.getIntegral());
                helper.setTextColor(R.id.point_text, Color.parseColor("#96b603"));
                break;

        }
    }
}
