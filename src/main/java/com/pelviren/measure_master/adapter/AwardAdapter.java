/*
 * Renders a ranking list of award entries, each with avatar, rank number, name and total money.
 * Rank numbers start at 4 rather than 1. Entries without an account are blanked rather than
 * skipped. setData refills the held list in place and redraws everything.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.AwardBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.ViewHolder> {
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 使用磁盘缓存所有版本
            .placeholder(R.drawable.default_avatar) // 设置占位图
            .override(140) // 设置图片最大尺寸为140x140像素（根据ImageView大小调整）
            .dontAnimate(); // 禁用加载动画以提高性能
    private Context context;
    /**
     * The constructor replaces this default with the caller's list, and setData later clears and
     * refills that same object, so the caller sees those changes.
     */
    private List<AwardBean.ListBean> listNext = new ArrayList<>();

    public AwardAdapter(Context context, List<AwardBean.ListBean> projectList) {
        this.listNext = projectList;
        this.context = context;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView tvPosition;
        TextView tvName;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);

            circleImageView = itemView.findViewById(R.id.iv_avatar);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }

    @NonNull
    @Override
    public AwardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_award, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AwardAdapter.ViewHolder holder, int position) {
        AwardBean.ListBean bean = listNext.get(position);
        // position 0 shows "4" and position 5 shows "9".
        holder.tvPosition.setText(String.valueOf(position + 4));
        // The else branch resets every view because holders are recycled and could still show
        // another entry's name, money or avatar.
        if (null != bean.getAccount()) {
            holder.tvName.setText(bean.getAccount().getName());
            holder.tvMoney.setText(bean.getTotal_money());
            Glide.with(context).load(bean.getAccount().getAvatar())
                    .apply(GLIDE_OPTIONS)
                    .into(holder.circleImageView);
        } else {
            holder.tvName.setText("");
            holder.tvMoney.setText("");
            // Clearing cancels any pending Glide load for this view, so a late result cannot
            // replace the default avatar set on the next line.
            Glide.with(context).clear(holder.circleImageView);
            holder.circleImageView.setImageResource(R.drawable.default_avatar);
        }

    }

    @Override
    public int getItemCount() {
        return listNext.size();
    }

    public void setData(List<AwardBean.ListBean> list) {
        listNext.clear();
        listNext.addAll(list);
        notifyDataSetChanged();
    }
}
