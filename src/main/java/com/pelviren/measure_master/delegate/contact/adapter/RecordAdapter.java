/*
 * Binds RecordBean entries into item_customer_record rows, showing the visit time, purpose and
 * result. Rows have no click handling. The list is the caller's own object, so changes to it show
 * after the adapter is notified.
 */
package com.pelviren.measure_master.delegate.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.contact.CusRecordDelegate;
import com.pelviren.measure_master.delegate.contact.bean.RecordBean;

import java.util.List;

/**
 * Visit records of a customer: when, the purpose and the result, as AddRecordDelegate stores them.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then gives zero. It is shared with the owner, not copied.
     */
    private final List<RecordBean> list;
    private final CusRecordDelegate delegate;
    private final Context context;

    public RecordAdapter(List<RecordBean> list, CusRecordDelegate delegate, Context context) {
        this.list = list;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is taken by position. The three strings are set unchanged, and setText(null)
        // shows an empty field.
        RecordBean bean = list.get(position);
        holder.tvTime.setText(bean.getVisit_at());
        holder.tvPurpose.setText(bean.getPurpose());
        holder.tvResult.setText(bean.getResult());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvPurpose;
        TextView tvResult;

        /**
         * The view lookups happen once per holder. Rebinding only changes the texts.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPurpose = itemView.findViewById(R.id.tv_purpose);
            tvResult = itemView.findViewById(R.id.tv_result);
        }
    }
}
