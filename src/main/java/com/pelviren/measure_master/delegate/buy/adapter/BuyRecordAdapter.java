/*
 * Binds a list of OrderDetailBean to rows of item_buy_record. Each ViewHolder looks up its four
 * TextViews once when it is created. onBindViewHolder copies order number, content, amount and
 * creation time into them for the row's position.
 */
package com.pelviren.measure_master.delegate.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.buy.BuyRecordDelegate;
import com.pelviren.measure_master.delegate.buy.bean.OrderDetailBean;

import java.util.List;

/**
 * Purchase records: order number, content, amount and the time of each order.
 */
public class BuyRecordAdapter extends RecyclerView.Adapter<BuyRecordAdapter.ViewHolder> {
    private final List<OrderDetailBean> list;
    private final BuyRecordDelegate delegate;
    private final Context context;

    public BuyRecordAdapter(List<OrderDetailBean> list, BuyRecordDelegate delegate, Context context) {
        this.list = list;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailBean bean = list.get(position);
        holder.tvOrderNum.setText(bean.getPurchase_order_no());
        holder.tvContent.setText(bean.getContent());
        // String.valueOf turns the amount into its default Java text, with no currency sign or
        // fixed decimals added.
        holder.tvMoney.setText(String.valueOf(bean.getActual_money()));
        // Shown exactly as the bean holds it, with no date parsing or formatting.
        holder.tvTime.setText(bean.getCreated_at());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNum;
        TextView tvContent;
        TextView tvMoney;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in item_buy_record; a missing one leaves its field null, and
            // onBindViewHolder then throws on setText.
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
