/*
 * Shows each structure entry's name in a row and keeps one row marked as selected. Tapping a row
 * moves the selection mark to it and then reports the tapped position to the listener given at
 * construction.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.base.BaseAdapters;
import com.pelviren.measure_master.base.BaseViewHolder;
import com.pelviren.measure_master.model.WindowWhat;

import java.util.List;

/**
 * 窗体类型
 */
public class WindowTypeAdapter extends BaseAdapters<WindowWhat.StructuresBean> {

    /**
     * Position of the selected row; it starts at 0, so the first row shows as selected before any
     * tap.
     */
    int selectIndex = 0;
    private WindowTypeListener windowTypeListener;

    public WindowTypeAdapter(Context mContext, int left_layout_id, List<WindowWhat.StructuresBean> list, WindowTypeListener windowTypeListener) {
        super(mContext, left_layout_id, list);
        this.windowTypeListener = windowTypeListener;
    }


    /**
     * Refreshes the old row first and then the new one, so both redraw: the old row loses its
     * selected state and the new row gains it.
     */
    private void setSelectIndex(int selectIndex) {
        notifyItemChanged(this.selectIndex);
        this.selectIndex = selectIndex;
        notifyItemChanged(this.selectIndex);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position, WindowWhat.StructuresBean data) {
        final BaseViewHolder bviewholder = (BaseViewHolder) holder;
        TextView textView = (TextView) bviewholder.getView(R.id.tv_window_type);
        bviewholder.setTextView(R.id.tv_window_type, data.getName());
        textView.setSelected(selectIndex == position);
        // The click handler keeps the position bound at this time. The selection moves before the
        // listener is called, and the listener is called without a null check.
        textView.setOnClickListener(v -> {
            setSelectIndex(position);
            windowTypeListener.backResult(position);
        });
    }

    public interface WindowTypeListener {
        void backResult(int position);
    }
}
