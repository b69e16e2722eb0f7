package com.pelviren.measure_master.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the window option picker; each row is a single TextView. A tap on a row is reported
 * through the item child click listener, with the row as the view.
 */
public class WindowSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WindowSelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ((TextView) helper.itemView).setText(item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(WindowSelectAdapter.this, v, helper.getAdapterPosition());
                }
            }
        });
    }
}
