/*
 * Fills grid cells from a list of ShareInfoBean items, each cell showing the item's name and
 * styled by its is_default flag. The constructor keeps the caller's list itself, not a copy, so
 * getCount and getView read whatever that list holds when the grid asks.
 */
package com.pelviren.measure_master.delegate.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.share.bean.ShareInfoBean;

import java.util.List;

public class GridViewInfoAdapter extends BaseAdapter {

    private List<ShareInfoBean> infoList;
    private LayoutInflater inflater;
    private Context mContext;

    public GridViewInfoAdapter(Context context, List<ShareInfoBean> list) {
        this.mContext = context;
        this.infoList = list;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an item's id changes if items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates a fresh cell, and false lets the grid
        // attach it while parent still supplies the layout params.
        View view = inflater.inflate(R.layout.grid_item_share, parent, false);
        ShareInfoBean shareInfoBean = infoList.get(position);
        TextView tvName = view.findViewById(R.id.tv_name);
        RelativeLayout rlItem = view.findViewById(R.id.rl_item);
        if (infoList != null && infoList.size() >= 1) {
            tvName.setText(shareInfoBean.getName());
            // Only exactly 1 gives white text on the blue background; any other value gets dark
            // text on the gray frame.
            if (shareInfoBean.getIs_default() == 1) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                rlItem.setBackground( ContextCompat.getDrawable(mContext,R.drawable.blue_r5_board));
            } else {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                rlItem.setBackground(ContextCompat.getDrawable(mContext,R.drawable.gray_r5_2_frame));
            }
        }
        return view;
    }
}
