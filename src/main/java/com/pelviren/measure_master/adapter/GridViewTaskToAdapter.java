/*
 * Shows task actions as grid cells, binding each cell's icon resource and name, and passes taps on
 * to one listener set by the screen.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean;

import java.util.List;

/**
 * Grid of the task actions a project offers (icon and name). A tap reports the cell's position to
 * the listener.
 */
public class GridViewTaskToAdapter extends BaseAdapter {
    private final List<TaskToListBean> mList;
    private final LayoutInflater inflater;
    /**
     * May stay null, and taps are then ignored. It is read at tap time, so setting it after the
     * grid is drawn still works.
     */
    private OnActionListener listener;

    public GridViewTaskToAdapter(Context context, List<TaskToListBean> list) {
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_task_to, parent, false);
        }
        // getResourceId must hold a drawable resource id, as it goes straight to setImageResource.
        TaskToListBean bean = mList.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(bean.getResourceId());
        ((TextView) convertView.findViewById(R.id.tv_task_tip)).setText(bean.getName());
        // A recycled cell gets a new listener on every bind, so a tap reports the position it
        // currently shows; e.g. a cell rebound from 2 to 5 reports 5.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(position);
                }
            }
        });
        return convertView;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void click(int position);
    }
}
