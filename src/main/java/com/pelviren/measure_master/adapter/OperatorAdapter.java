/*
 * Binds a row of operator buttons, setting each title, registering its click as a child click and
 * choosing a background by position so the first and last buttons get their own border drawables.
 */
package com.pelviren.measure_master.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.OperatorBean;

import java.util.List;

public class OperatorAdapter extends BaseQuickAdapter<OperatorBean, BaseViewHolder> {
    public OperatorAdapter(int layoutResId, List<OperatorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperatorBean item) {
        int itemCount = getItemCount();
        int position = helper.getAdapterPosition();
        Button btnOperator = helper.getView(R.id.btn_operator);
        btnOperator.setText(item.getTitle());
        helper.addOnClickListener(R.id.btn_operator);
        // With one button it gets the full border; with three, position 0 gets the take-photo
        // border, position 2 the native-photo border and position 1 plain white.
        if (itemCount == 1) {
            btnOperator.setBackgroundResource(R.drawable.btn_border);
        } else if (position == 0) {
            btnOperator.setBackgroundResource(R.drawable.btn_border_takephoto);
        } else if (position == itemCount - 1) {
            btnOperator.setBackgroundResource(R.drawable.btn_border_nativephoto);
        } else {
            btnOperator.setBackgroundResource(R.color.white);
        }
    }
}
