/*
 * Draws ClassBean.SubDTO entries as tabs. The entry whose id equals the one given to
 * setClickPosition gets blue text and the class_selected background. Every other entry gets grey
 * text and class_unselected.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.ClassBean;

public class ClassTypeAdapter extends BaseQuickAdapter<ClassBean.SubDTO, BaseViewHolder> {

    private Context context;

    /**
     * Id compared with each item's id in convert; it must be set through setClickPosition before
     * any row is bound.
     */
    private Long clickId;

    public ClassTypeAdapter(Context context) {
        super(R.layout.class_item);
        this.context = context;
    }


    /**
     * Changing the id does not redraw the list; the caller has to notify the adapter afterward.
     */
    public void setClickPosition(Long clickId) {
        this.clickId = clickId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean.SubDTO item) {


        helper.setText(R.id.type_cb, item.getName());


        TextView btn_date = helper.getView(R.id.type_cb);

        // Long.equals is true only for another Long of the same value; for example, 5L matches an
        // item id of 5L.
        if (clickId.equals(item.getId())) {
            btn_date.setTextColor(Color.parseColor("#108ee9"));
            btn_date.setBackgroundResource(R.drawable.class_selected);
        } else {

            btn_date.setTextColor(Color.parseColor("#8a8a8a"));
            btn_date.setBackgroundResource(R.drawable.class_unselected);
        }

    }
}
