/*
 * Adapts a list of project states to grid cells showing each state's name, holding the caller's
 * list itself rather than a copy.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectStateBean;

import java.util.List;

/**
 * Cells of the draggable project-state grid, one state name each. The screen reorders the list it
 * passed in and notifies this adapter.
 */
public class ManageAlbumAdpter extends BaseAdapter {
    private final List<ProjectStateBean> mList;
    private final LayoutInflater inflater;

    public ManageAlbumAdpter(Context context, List<ProjectStateBean> list) {
        // Keeping the same list object is what lets the screen's reorders show here after it calls
        // notifyDataSetChanged.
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
        // Ids are positions, so after a reorder the same id names a different state.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_share, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position).getName());
        return convertView;
    }
}
