/*
 * Binds each problem text into a chip of grid_item_install and styles every chip the same, with no
 * click handling.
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

import java.util.List;

/**
 * Read-only chips of the problems recorded with an installation, each drawn as a selected chip.
 */
public class InstallQuestionListTwoAdapter extends RecyclerView.Adapter<InstallQuestionListTwoAdapter.ViewHolder> {
    private final List<String> mList;
    private final Context context;

    public InstallQuestionListTwoAdapter(Context context, List<String> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_install, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position));
        // White text on the blue frame is set on each bind, so every chip looks selected whatever
        // it showed before recycling.
        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.tvName.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_r5_frame));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is read directly for the count.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once per holder and reused on every bind.
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
