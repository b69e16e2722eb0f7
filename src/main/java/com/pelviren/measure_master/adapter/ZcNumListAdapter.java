/*
 * Lists name and number pairs, one per row, and when editing is allowed opens a dialog for the
 * tapped row. The dialog's add callback writes the new name and number into that PickData and
 * redraws the list. Its cancel callback removes that entry from the list. The constructor stores
 * the caller's list itself, so these edits and removals change the caller's list too.
 */
package com.pelviren.measure_master.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.bean.PickData;
import com.pelviren.measure_master.ui.dialog.ZcNumDialog;

import java.util.ArrayList;
import java.util.List;

public class ZcNumListAdapter extends RecyclerView.Adapter<ZcNumListAdapter.ViewHolder> {
    private List<PickData> pickData = new ArrayList<>();
    private Context context;
    /**
     * Holds only the dialog from the most recent tap; each tap creates a new dialog.
     */
    private ZcNumDialog zcNumPop;
    private Activity activity;
    private Boolean canEdit;
    public ZcNumListAdapter(Activity activity,Context context, List<PickData> pickData, Boolean canEdit) {
        this.context = context;
        this.pickData = pickData;
        this.activity = activity;
        this.canEdit = canEdit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zc_numlist,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PickData data = pickData.get(position);
        holder.tv_name.setText(data.getName());
        holder.tv_num.setText(data.getNum());

        //item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit){
                    zcNumPop = ZcNumDialog.Companion.create(context);
                    // The dialog receives the tapped entry and a one-based index, e.g. the third
                    // row (position 2) is shown as 3.
                    zcNumPop.showDialog(pickData.get(position),activity,position+1);
                    zcNumPop.setOnActionListener(new ZcNumDialog.OnActionListener() {
                        @Override
                        public void add(String name, String num) {
                            // Hides the keyboard before changing the data, so the dialog's input
                            // does not leave it open.
                            KeyboardUtils.hideSoftInput(activity);
                            pickData.get(position).setName(name);
                            pickData.get(position).setNum(num);
                            // A full refresh rebinds every row, so each click handler captures its
                            // row's current position again.
                            notifyDataSetChanged();
                        }
                        @Override
                        public void cancel() {
                            KeyboardUtils.hideSoftInput(activity);
                            // Removes by the position captured at bind time. The full refresh that
                            // follows rebinds the remaining rows, so rows below the removed one
                            // capture positions one lower.
                            pickData.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return pickData.size();
    }

    /**
     * Caches the name and number text views so binding does not search the row view each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_num;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }

}
