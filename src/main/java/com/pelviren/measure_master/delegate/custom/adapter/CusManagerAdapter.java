package com.pelviren.measure_master.delegate.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.custom.CusDetailDelegate;
import com.pelviren.measure_master.delegate.custom.CusManagerDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.util.PhoneUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Customers of the customer manager. A tap opens the customer, or, when the screen was opened with
 * channel "select", hands the customer back as CUSTOM_SELECT_CALLBACK and closes the screen. The
 * call icon dials the customer's phone.
 */
public class CusManagerAdapter extends RecyclerView.Adapter<CusManagerAdapter.ViewHolder> {
    private final List<CustomInfoBean> list;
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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("select".equals(channel)) {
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
        View ivCall;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCall = itemView.findViewById(R.id.iv_call);
        }
    }
}
