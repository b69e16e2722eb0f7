/*
 * Lays out FastBean entries as grid cells, each a Glide-loaded image above a label drawn in the
 * bean's own text color. setData replaces the held list with a fresh copy of the given one and
 * refreshes the grid. Later changes to the caller's list therefore do not show up until setData is
 * called again.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.FastBean;

import java.util.ArrayList;
import java.util.List;

public class GridViewFastAdapter extends BaseAdapter {

    private List<FastBean> mList;

    private Context mContext;

    private LayoutInflater inflater;

    private OnActionListener listener;

    /**
     * 删除方法
     */
    public interface OnActionListener {
        void delete(int position);
    }

    public GridViewFastAdapter(Context mContext, List<FastBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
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

    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.grid_item_fast, parent, false);

        ImageView imgModel = convertView.findViewById(R.id.iv_model);
        TextView tvModel = convertView.findViewById(R.id.tv_model);
        // getColor is applied as a color value, not a resource id, and getViewId is passed to
        // Glide as the image source.
        tvModel.setTextColor(mList.get(position).getColor());
        tvModel.setText(mList.get(position).getName());
        Glide.with(mContext).load(mList.get(position).getViewId()).into(imgModel);
        return convertView;
    }

    public void setData(List<FastBean> fastList) {
        // Copying into a new list detaches the adapter from both the constructor's list and the
        // argument.
        mList = new ArrayList<>();
        mList.addAll(fastList);
        notifyDataSetChanged();
    }

    public void setOnActionListener(
            OnActionListener listener) {
        this.listener = listener;
    }

}
