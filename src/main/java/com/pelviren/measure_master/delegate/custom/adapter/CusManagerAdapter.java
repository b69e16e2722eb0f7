/*
 * Binds CustomInfoBean entries into item_custom_info rows, with the name, creation time and a row
 * of tag texts rebuilt on each bind. The channel string decides what a tap does. "select" posts a
 * MessageEvent carrying the bean and pops the screen. Any other value, null included, pushes
 * CusDetailDelegate for the bean. The call icon passes the bean's phone to PhoneUtil.takePhone.
 */
package com.pelviren.measure_master.delegate.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.custom.CusDetailDelegate;
import com.pelviren.measure_master.delegate.custom.CusManagerDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.delegate.custom.bean.CustomTagBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.util.PhoneUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Customers of the customer manager: name, the time the customer was added and its tags. A tap
 * opens the customer, or, when the screen was opened with channel "select", hands the customer
 * back as CUSTOM_SELECT_CALLBACK and closes the screen. The call icon dials the customer's phone.
 */
public class CusManagerAdapter extends RecyclerView.Adapter<CusManagerAdapter.ViewHolder> {
    /**
     * The caller's list object, not a copy. A null list gives zero rows.
     */
    private final List<CustomInfoBean> list;
    /**
     * Compared through "select".equals, so a null channel simply means the open-details mode.
     */
    private final String channel;
    private final CusManagerDelegate delegate;
    private final Context context;

    public CusManagerAdapter(List<CustomInfoBean> list, String channel, CusManagerDelegate delegate, Context context) {
        this.list = list;
        this.channel = channel;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CustomInfoBean bean = list.get(holder.getAdapterPosition());
        holder.tvName.setText(bean.getName());
        holder.tvTime.setText(bean.getCreated_at());
        // Recycled rows still hold the tag views of the customer bound before. Clearing first
        // stops the tags from piling up.
        holder.llTag.removeAllViews();
        // The null check sits in the loop condition, so a null or empty tag list adds no views.
        // Example: three entries where the second has no customer_tag produce two tag views.
        for (int i = 0; bean.getCustomer_list_tag() != null && i < bean.getCustomer_list_tag().size(); i++) {
            CustomTagBean.CusTomTag tag = bean.getCustomer_list_tag().get(i).getCustomer_tag();
            // Entries without a nested tag are skipped, not shown as blanks.
            if (tag != null) {
                TextView tvTag = new TextView(context);
                tvTag.setText(tag.getName());
                holder.llTag.addView(tvTag);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("select".equals(channel)) {
                    // The event is posted on the default bus before the pop, and carries the same
                    // bean instance that was bound.
                    EventBus.getDefault().post(new MessageEvent("CUSTOM_SELECT_CALLBACK", bean));
                    delegate.getSupportDelegate().pop();
                } else {
                    delegate.getSupportDelegate().start(CusDetailDelegate.newInstance(bean));
                }
            }
        });
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read at tap time from the bean bound to this row.
                PhoneUtil.takePhone(context, bean.getPhone());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        LinearLayout llTag;
        /**
         * Declared as a plain View because only its click listener is used.
         */
        View ivCall;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            llTag = itemView.findViewById(R.id.ll_tag);
            ivCall = itemView.findViewById(R.id.iv_call);
        }
    }
}
