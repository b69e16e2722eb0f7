/*
 * Fills grid cells from ShareRoleTimeBean choices, turning each item's key into a fixed Chinese
 * label and styling the cell by its is_default flag. The type set in the constructor picks which
 * key table every cell uses. setData swaps in a copy of the given list and asks the grid to
 * redraw, whereas the constructor keeps the caller's list directly.
 */
package com.pelviren.measure_master.delegate.share.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.share.bean.ShareRoleTimeBean;

import java.util.ArrayList;
import java.util.List;

public class GridViewRoleAdapter extends BaseAdapter {

    private List<ShareRoleTimeBean> infoList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Fixed for the adapter's life, since nothing after the constructor assigns it.
     */
    private int type;

    public GridViewRoleAdapter(Context context, List<ShareRoleTimeBean> list, int type) {
        this.mContext = context;
        this.infoList = list;
        this.type = type;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same cell layout and view ids as the info grid adapter; convertView is not reused here
        // either.
        View view = inflater.inflate(R.layout.grid_item_share, parent, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        RelativeLayout rlItem = view.findViewById(R.id.rl_item);
        if (infoList != null && infoList.size() >= 1) {
            ShareRoleTimeBean bean = infoList.get(position);
            String mName = bean.getName();
            // type 1 shows roles, any other type shows durations
            if (type == 1) {
                // Starts empty so a key outside the four known roles, or a null name, leaves the
                // cell blank rather than showing the raw key.
                String name = "";
                if (TextUtils.equals(mName,"internal")){
                    name = "内部人员";
                }else if (TextUtils.equals(mName,"partner")){
                    name = "合作方";
                }else if (TextUtils.equals(mName,"owner")){
                    name = "业主";
                }else if (TextUtils.equals(mName,"other")){
                    name = "其他";
                }
                tvName.setText(name);
            } else {
                String name = "";
                // These keys match the duration values documented on ShareUrlBean; any other key
                // gives a blank label.
                if (TextUtils.equals(mName,"permanent")){
                    name = "永久有效";
                }else if (TextUtils.equals(mName,"day")){
                    name = "当天有效";
                }else if (TextUtils.equals(mName,"access")){
                    name = "访问后失效";
                }
                tvName.setText(name);
            }
            // Exactly 1 marks the preselected choice, drawn white on blue; all other values are
            // drawn dark on the gray frame.
            if (bean.getIs_default() == 1) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                rlItem.setBackground(ContextCompat.getDrawable(mContext,R.drawable.blue_r5_board));
            } else {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
                rlItem.setBackground( ContextCompat.getDrawable(mContext,R.drawable.gray_r5_2_frame));
            }
        }
        return view;
    }

    public void setData(List<ShareRoleTimeBean> list) {
        // The fresh list detaches the adapter from the caller's list; with a null argument addAll
        // throws after the field already points at the empty copy, and no redraw is requested.
        this.infoList = new ArrayList<>();
        this.infoList.addAll(list);
        notifyDataSetChanged();
    }
}
