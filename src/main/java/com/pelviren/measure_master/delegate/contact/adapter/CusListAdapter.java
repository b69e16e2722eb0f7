/*
 * Binds a list of CusInfoBean into item_cus_info rows showing the name, phone, source and creation
 * time. A tap pushes ContactDetailDelegate for that bean onto the owning CusListDelegate's stack.
 * The adapter keeps the caller's list object without copying it. Changes to that list therefore
 * appear here once the owner notifies the adapter.
 */
package com.pelviren.measure_master.delegate.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.contact.ContactDetailDelegate;
import com.pelviren.measure_master.delegate.contact.CusListDelegate;
import com.pelviren.measure_master.delegate.contact.bean.CusInfoBean;

import java.util.List;

/**
 * Customers of one group: name, phone, source and the time added. A tap opens the customer.
 */
public class CusListAdapter extends RecyclerView.Adapter<CusListAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows. It is shared with the owner, not
     * copied.
     */
    private final List<CusInfoBean> list;
    private final CusListDelegate delegate;
    private final Context context;

    public CusListAdapter(List<CusInfoBean> list, CusListDelegate delegate, Context context) {
        this.list = list;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cus_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is read at holder.getAdapterPosition(). During a normal bind this equals
        // position.
        final CusInfoBean bean = list.get(holder.getAdapterPosition());
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(bean.getPhone());
        holder.tvComeFrom.setText(bean.getCome_from());
        holder.tvTime.setText(bean.getCreated_at());
        // A new listener is set on every bind. A recycled row therefore opens the bean it was
        // bound to last, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.getSupportDelegate().start(ContactDetailDelegate.newInstance(bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvComeFrom;
        TextView tvTime;

        /**
         * The four views are looked up once per holder and then reused on every bind of that row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvComeFrom = itemView.findViewById(R.id.tv_come_from);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
