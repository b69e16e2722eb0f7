/*
 * Renders a project's history as a vertical timeline, with one row per ProjectHistoryBean.
 * onBindViewHolder picks the dot style and connector line from the row's position and the list
 * size, then splits created_at into a date part and a time part. It then turns the operation label
 * into a sentence built from the creator's name and, when present, the other party's name. setData
 * clears and refills the held list in place and redraws every row.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailTrendsAdapter extends RecyclerView.Adapter<ProjectDetailTrendsAdapter.ViewHolder> {
    public Handler handler;


    private Context context;
    private String userType;
    /**
     * The constructor replaces this with the caller's list, so setData clears and refills that
     * same list object. For that reason, setData must not be handed the list it already holds,
     * because clear runs before addAll.
     */
    private List<ProjectHistoryBean> historyList = new ArrayList<>();

    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    public ProjectDetailTrendsAdapter(Context context, List<ProjectHistoryBean> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProjectHistoryBean bean = historyList.get(position);
        final int size = historyList.size();
        if (size == 0) {
            holder.lineBottom.setVisibility(View.GONE);
            holder.circle.setBackground(ContextCompat.getDrawable(context, R.drawable.time_line_circle));
        } else {
            // The first row gets the full circle and keeps its line only if more rows follow. The
            // last row and the middle rows get the _60 circle, and only middle rows keep the line.
            // For three rows: row 0 has a full circle and a line, row 1 has _60 and a line, row 2
            // has _60 and no line. A single row shows a full circle with no line.
            if (position == 0) {
                if (size == 1) {
                    holder.lineBottom.setVisibility(View.GONE);
                } else {
                    holder.lineBottom.setVisibility(View.VISIBLE);
                }
                holder.circle.setBackground(ContextCompat.getDrawable(context, R.drawable.time_line_circle));
            } else if (position == (size - 1)) {
                holder.lineBottom.setVisibility(View.GONE);
                holder.circle.setBackground(ContextCompat.getDrawable(context, R.drawable.time_line_circle_60));
            } else {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.circle.setBackground(ContextCompat.getDrawable(context, R.drawable.time_line_circle_60));
            }
        }

        // created_at must contain a space between its date part and its time part. A value without
        // a space splits into one element, and reading index 1 then throws.
        String[] dateAndtime = bean.getCreated_at().split(" ");
        holder.tvTimeDate.setText(dateAndtime[0]);
        holder.tvTimeHour.setText(dateAndtime[1]);

        String operation = bean.getOperation();
        ProjectHistoryBean.CreatorBean creatorBean = bean.getCreator();
        bean.getProject();
        ProjectHistoryBean.SomebodyBean somebodyBean = bean.getSomebody();
        // The checks run top to bottom and the first label that contains a match wins. Because
        // contains matches substrings, a new label that includes an existing one must be placed
        // above it. The operation and the creator must be non-null.
        if (operation.contains("创建")) {
            //创建了项目
            holder.tvContent.setText(creatorBean.getName() + "创建了项目");
        } else if (operation.contains("移交")) {
            //将项目移交给xxx
            if (somebodyBean != null) {
                // When no other party is attached, the sentence drops the target name instead of
                // failing.
                holder.tvContent.setText(creatorBean.getName() + "将项目移交给" + somebodyBean.getName());
            } else {
                holder.tvContent.setText(creatorBean.getName() + "将项目进行了移交");
            }
        } else if (operation.contains("待指派测量=>待测量")) {
            //xxx向xxx发起了指派测量
            if (somebodyBean != null) {
                holder.tvContent.setText(creatorBean.getName() + "向" + somebodyBean.getName() + "发起了指派测量");
            } else {
                holder.tvContent.setText(creatorBean.getName() + "发起了指派测量");
            }
        } else if (operation.contains("待测量=>待指派安装")) {
            //xxx完成了指派测量
            holder.tvContent.setText(creatorBean.getName() + "完成了指派测量");
        } else if (operation.contains("待指派安装=>待安装")) {
            //xxx向xxx发起了指派安装
            if (somebodyBean != null) {
                holder.tvContent.setText(creatorBean.getName() + "向" + somebodyBean.getName() + "发起了指派安装");
            } else {
                holder.tvContent.setText(creatorBean.getName() + "发起了指派安装");
            }
        } else if (operation.contains("待安装=>待安装")) {
            //xxx向xxx发起了转派安装
            if (somebodyBean != null) {
                holder.tvContent.setText(creatorBean.getName() + "向" + somebodyBean.getName() + "发起了转派安装");
            } else {
                holder.tvContent.setText(creatorBean.getName() + "发起了转派安装");
            }
        } else if (operation.contains("待测量=>待测量")) {
            //xxx向xxx发起了转派测量
            if (somebodyBean != null) {
                holder.tvContent.setText(creatorBean.getName() + "向" + somebodyBean.getName() + "发起了转派测量");
            } else {
                holder.tvContent.setText(creatorBean.getName() + "发起了转派测量");
            }
        } else if (operation.contains("待测量=>待指派测量")) {
            //xxx取消了指派测量的任务
            holder.tvContent.setText(creatorBean.getName() + "取消了指派测量的任务");
        } else if (operation.contains("待安装=>待指派安装")) {
            //xxx取消了指派安装的任务
            holder.tvContent.setText(creatorBean.getName() + "取消了指派安装的任务");
        } else if (operation.contains("待安装=>安装完成")) {
            //xxx完成了指派安装
            holder.tvContent.setText(creatorBean.getName() + "完成了指派安装");
        } else if (operation.contains("安装完成=>项目验收")) {
            //xxx完成了项目验收
            holder.tvContent.setText(creatorBean.getName() + "完成了项目验收");
        } else if (operation.contains("项目验收=>关闭")) {
            //xxx关闭了项目
            holder.tvContent.setText(creatorBean.getName() + "关闭了项目");
        } else if (operation.contains("待指派安装=>待指派测量")) {
            //xxx发起了重新测量
            holder.tvContent.setText(creatorBean.getName() + "发起了重新测量");
        } else if (operation.contains("安装完成=>待指派测量")) {
            //xxx发起了重新测量
            holder.tvContent.setText(creatorBean.getName() + "发起了重新测量");
        } else if (operation.contains("安装完成=>待指派安装")) {
            //xxx发起了重新安装
            holder.tvContent.setText(creatorBean.getName() + "发起了重新安装");
        } else {
            // A label that matches none of the checks is shown as it arrives.
            holder.tvContent.setText(operation);
        }

    }

    /**
     * A null or empty argument leaves the timeline empty. The full refresh is needed because each
     * row's dot and line depend on the total size, not only on its own data.
     */
    public void setData(List<ProjectHistoryBean> historyList) {
        this.historyList.clear();
        if (historyList != null && historyList.size() > 0) {
            this.historyList.addAll(historyList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Looks up the row's views once, so rebinding a reused row only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTimeDate;
        TextView tvTimeHour;
        View circle;
        View lineBottom;
        TextView tvContent;


        public ViewHolder(View itemView) {
            super(itemView);
            tvTimeDate = (TextView) itemView.findViewById(R.id.tv_time_date);
            tvTimeHour = (TextView) itemView.findViewById(R.id.tv_time_hour);
            circle = itemView.findViewById(R.id.circle);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
