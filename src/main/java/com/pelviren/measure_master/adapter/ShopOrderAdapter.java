/*
 * RecyclerView adapter for shop orders: each row shows an initial badge, the name, the phone and a
 * connect field, all taken from the ShopOrderBean at that position. The adapter keeps no state
 * beyond the list and the context used for inflation.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ShopOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends RecyclerView.Adapter<ShopOrderAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, which is kept by reference; changes the caller makes to
     * it need a notify call to appear.
     */
    private List<ShopOrderBean> orderList = new ArrayList<>();// 订单list
    private Context context;//上下文

    public ShopOrderAdapter(Context context, List<ShopOrderBean> projectList) {
        this.orderList = projectList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 匹配layout
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_shop_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopOrderBean orderBean = orderList.get(position);

        String name = orderBean.getName();
        // A null or empty name puts the placeholder character in both the badge and the name
        // field, so neither view keeps a recycled row's text.
        if (TextUtils.isEmpty(name)){
            holder.tv_Title.setText("新");
            holder.tv_name.setText("新");
        }else {
            // The badge shows only the first character; a name "Wang Lei" gives "W".
            holder.tv_Title.setText(name.substring(0,1));
            holder.tv_name.setText(name);
        }
        holder.tv_phone.setText(orderBean.getPhone());
        holder.tv_Connect.setText(orderBean.getConnect());
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Title; //首字母
        TextView tv_name;
        TextView tv_Connect;
        TextView tv_phone;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_Title = (TextView) itemView.findViewById(R.id.tv_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_project_name);
            tv_Connect = (TextView) itemView.findViewById(R.id.tv_connect);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }
}
