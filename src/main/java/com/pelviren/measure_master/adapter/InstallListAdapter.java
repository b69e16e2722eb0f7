/*
 * Shows install items as a single-choice grid of labels and reports the chosen name to a listener.
 * Each row's look comes from its bean's select flag. A click rewrites the flags across the whole
 * list, tells the listener the new choice, and redraws every row. Clicking the chosen item again
 * deselects it, so at most one item stays selected.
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

public class InstallListAdapter extends RecyclerView.Adapter<InstallListAdapter.ViewHolder> {
    private List<InstallItemBean> mList = new ArrayList<>();
    private Context context;

    /**
     * The caller's list is kept as is, so the setSelect calls made on click change the caller's
     * beans as well.
     */
    public InstallListAdapter(Context context, List<InstallItemBean> installItemBean) {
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
        holder.tvName.setText(mList.get(position).getName());
        // Both branches set text color and background, because a recycled holder otherwise keeps
        // the previous row's styling.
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
                // Clears every flag and remembers the last selected index. With items A, B, C and
                // B selected, clicking B gives select 1 equal to position 1, so nothing stays
                // selected and "" is reported. Clicking C instead gives 1 not equal to 2, so C is
                // selected and "C" is reported.
                int select=-1;
                for (int i=0;i<mList.size();i++){
                    if (mList.get(i).isSelect()){
                        mList.get(i).setSelect(false);
                        select=i;
                    }
                }

                if (select==position){
                    listener.onsetName("");
                }
                else {
                    mList.get(position).setSelect(true);
                    listener.onsetName(mList.get(position).getName());
                }
                // A full refresh is used because the row that lost its selection can be anywhere
                // in the list and must be redrawn too.
                notifyDataSetChanged();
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
     * Must be called before any row is clicked, since the click handler calls the listener
     * directly.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.listener = onActionListener;
    }

    private OnActionListener listener;

    public interface OnActionListener {
        void onsetName(String name);
    }
}
