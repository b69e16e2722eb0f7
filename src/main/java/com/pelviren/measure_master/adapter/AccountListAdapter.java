/*
 * Supplies spinner rows from a list of accounts, each showing the name of its agency; a recycled
 * row is refilled rather than inflated again.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.AccountListBean;

import java.util.List;

/**
 * Spinner rows of the distribution screens: the agency name the listeners read, on spinner_item_status.
 */
public class AccountListAdapter extends BaseAdapter {
    private final List<AccountListBean> mList;
    private final LayoutInflater inflater;

    public AccountListAdapter(List<AccountListBean> list, Context context) {
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the spinner shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must be a TextView, since the row is cast to one below.
            convertView = inflater.inflate(R.layout.spinner_item_status, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getAgency().getName());
        return convertView;
    }
}
