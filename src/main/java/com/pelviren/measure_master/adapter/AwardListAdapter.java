/*
 * Lists award history records (AwardHistoryBean) with creation time, applied amount and a status
 * label. Only for status 1 does a row also show the actual amount and a look link. The link opens
 * ImageDelegate with confirm_img on the fragment stack of the LatteDelegate given to the
 * constructor. getState turns the integer status into its label, and setData swaps in a new copy
 * of the records.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.AwardHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class AwardListAdapter extends RecyclerView.Adapter<AwardListAdapter.ViewHolder>{
    private Context context;
    /**
     * The constructor replaces this with the caller's list, which may be null; getItemCount allows
     * for that.
     */
    private List<AwardHistoryBean> historyList = new ArrayList<>();
    private LatteDelegate latteDelegate;

    public AwardListAdapter(LatteDelegate latteDelegate,Context context, List<AwardHistoryBean> projectList){
        this.historyList = projectList;
        this.context = context;
        this.latteDelegate = latteDelegate;

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvCashMoney;
        TextView tvMoney;
        TextView tvState;
        TextView tvLook;
        LinearLayout layout;
        LinearLayout llMoney;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
            tvCashMoney = itemView.findViewById(R.id.tv_cash_money);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvState = itemView.findViewById(R.id.tv_statue);
            tvLook = itemView.findViewById(R.id.tv_look);
            layout = itemView.findViewById(R.id.ll_look);
            llMoney = itemView.findViewById(R.id.ll_money);
        }
    }

    @NonNull
    @Override
    public AwardListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_award,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AwardListAdapter.ViewHolder holder, int position) {
        final AwardHistoryBean bean = historyList.get(position);
        // A null record returns before any view is set.
        if(bean == null){
            return;
        }
        holder.tvMoney.setText(bean.getActual_money());
        holder.tvState.setText(getState(bean.getStatus()));
        holder.tvCashMoney.setText(bean.getApply_money());
        holder.tvTime.setText(bean.getCreated_at());
        // Only status 1 shows the look link and the actual amount; every other status hides both.
        if(bean.getStatus() == 1){
            holder.layout.setVisibility(View.VISIBLE);
            holder.llMoney.setVisibility(View.VISIBLE);
        }else{
            holder.layout.setVisibility(View.GONE);
            holder.llMoney.setVisibility(View.GONE);
        }

        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no confirm image the tap does nothing, so no ImageDelegate is opened with
                // an empty source.
                if(TextUtils.isEmpty(bean.getConfirm_img())){
                    return;
                }
                latteDelegate.getSupportDelegate().start(ImageDelegate.newInstance(bean.getConfirm_img()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if(historyList == null){
            return 0;
        }
        return historyList.size();
    }

    public void setData(List<AwardHistoryBean> list){
        // Builds a new list instead of clearing the old one, so the list passed to the constructor
        // is left unchanged.
        historyList = new ArrayList<>();
        historyList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Maps 0 to "申请中", 1 to "已打款" and 2 to "驳回". Any other value, for example 3, falls back to
     * "申请中".
     */
    private String getState(int status){
        if(status == 0){
            return "申请中";
        }else if(status == 1){
            return "已打款";
        }else if(status == 2){
            return "驳回";
        }
        return "申请中";
    }
}
