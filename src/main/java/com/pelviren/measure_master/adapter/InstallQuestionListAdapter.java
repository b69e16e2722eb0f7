/*
 * Shows install question items as labels styled by each bean's select flag and forwards clicks to
 * a listener. Unlike a single-choice grid, the adapter never changes the flags or refreshes
 * itself. The listener decides what a click means, updates the beans, and notifies the adapter.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallItemBean;

import java.util.ArrayList;
import java.util.List;

public class InstallQuestionListAdapter extends RecyclerView.Adapter<InstallQuestionListAdapter.ViewHolder> {
    private List<InstallItemBean> mList = new ArrayList<>();
    private Context context;

    public InstallQuestionListAdapter(Context context, List<InstallItemBean> installItemBean) {
        this.context = context;
        mList = installItemBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.grid_item_install, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Selected rows get white text on the blue frame and others dark text on the grey frame.
        // Both properties are set each time so recycled holders do not keep the old look.
        holder.tvName.setText(mList.get(position).getName());
        if (mList.get(position).isSelect()){
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvName.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
        }else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.black_33));
            holder.tvName.setBackground(ContextCompat.getDrawable(context, R.drawable.black_frame_r5_grey));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the flag as it was before the click, so the receiver can toggle it. The
                // row only changes color after the receiver updates the bean and refreshes this
                // adapter.
                listener.onsetName(mList.get(position).getName(),position,mList.get(position).isSelect());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Must be set before any row is clicked, since the click handler calls the listener without a
     * check.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.listener = onActionListener;
    }

    private OnActionListener listener;

    /**
     * Receives the clicked item's name, its adapter position and its selection state at click
     * time.
     */
    public interface OnActionListener {
        void onsetName(String name,int position,boolean isSelect);
    }
}
