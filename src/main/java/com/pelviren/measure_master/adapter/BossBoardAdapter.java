/*
 * Lists BossBoardBean.ListBean items as cards showing a cover image, name, creation day and four
 * money figures, and opens a project detail screen when a card is tapped. Each ViewHolder gets its
 * views through ButterKnife when it is created, and onBindViewHolder then fills them from the list
 * item at the holder's adapter position. Images load through Glide with one shared set of request
 * options. Taps go through the PersonBoardProductDelegate passed in, whose support delegate starts
 * the detail screen.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.person.board.PersonBoardProductDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.model.BossBoardBean;

import java.util.List;

public class BossBoardAdapter extends RecyclerView.Adapter<BossBoardAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; it may be null, in which case getItemCount reports no rows.
     */
    List<BossBoardBean.ListBean> list;
    PersonBoardProductDelegate delegate;
    Context context;
    /**
     * Shared by every load: it disk-caches both the source and the transformed images and turns
     * off Glide's fade-in, so recycled rows switch images without animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
            .dontAnimate();

    public BossBoardAdapter(List<BossBoardBean.ListBean> list, PersonBoardProductDelegate delegate, Context context) {
        this.list = list;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public BossBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BossBoardAdapter.ViewHolder holder = new BossBoardAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_boss_board, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BossBoardAdapter.ViewHolder holder, int position) {
        final BossBoardBean.ListBean itemBean = list.get(holder.getAdapterPosition());
        Glide.with(context).load(itemBean.getCover_src()).apply(GLIDE_OPTIONS).into(holder.ivImg);
        holder.tvTitle.setText(itemBean.getName());
        // Keeps the first ten characters of created_at, so a value like "YYYY-MM-DD hh:mm:ss"
        // shows as "YYYY-MM-DD". An empty or null value shows only the label, and any non-empty
        // value must have at least ten characters.
        holder.tvTime.setText("创建时间:" + (!TextUtils.isEmpty(itemBean.getCreated_at()) ? itemBean.getCreated_at().substring(0, 10) : ""));
        holder.tvBoss1.setText("总金:" + itemBean.getProduct_money());
        holder.tvBoss2.setText("收入:" + itemBean.getProject_income());
        holder.tvBoss3.setText("支出:" + itemBean.getProduct_expenditure());
        holder.tvBoss4.setText("利润:" + itemBean.getProduct_profit());
        //点击
        holder.clLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemBean is final, so the listener opens the item bound at this time, and the
                // detail screen receives that item's id.
                delegate.getSupportDelegate().start(ProjectDetailDelegate.newInstance(itemBean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_layout)
        ConstraintLayout clLayout;
        @BindView(R.id.iv_measure)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_boss_1)
        TextView tvBoss1;
        @BindView(R.id.tv_boss_2)
        TextView tvBoss2;
        @BindView(R.id.tv_boss_3)
        TextView tvBoss3;
        @BindView(R.id.tv_boss_4)
        TextView tvBoss4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
