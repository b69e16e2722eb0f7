/*
 * Renders FindServiceBean.DataBean items as service cards with title, service type, price, start
 * time and city, using a custom ViewHolder that looks up its text views once. The list passed to
 * the constructor is both the base adapter's data and projectList, so setAllData refills that same
 * list in place and then refreshes. Card taps are registered as child clicks, so the hosting
 * screen handles them through the base adapter's item-child click listener.
 */
package com.pelviren.measure_master.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.FindServiceBean;

import java.util.ArrayList;
import java.util.List;

public class FindServiceAdapter extends BaseQuickAdapter<FindServiceBean.DataBean, FindServiceAdapter.ViewHolder> {

    private LatteDelegate latteDelegate;
    private List<FindServiceBean.DataBean> projectList = new ArrayList<>();

    public FindServiceAdapter(LatteDelegate latteDelegate, int layoutResId, List<FindServiceBean.DataBean> projectTotalList) {
        super(layoutResId, projectTotalList);
        this.projectList = projectTotalList;
        this.latteDelegate = latteDelegate;
    }

    /**
     * Clears and refills the shared list rather than replacing it, which keeps the base adapter's
     * data reference pointing at the displayed items.
     */
    public void setAllData(List<FindServiceBean.DataBean> projectTotalList){
        projectList.clear();
        projectList.addAll(projectTotalList);
        notifyDataSetChanged();
    }


    @Override
    protected void convert(ViewHolder helper, final FindServiceBean.DataBean beanF) {
        helper.name.setText(beanF.getName());

        // Status 1 and any value outside 2 to 5 keep the default measurement label. For example,
        // status 3 yields the delivery label and status 7 falls back to measurement.
        String typeName = "测量";
        switch (beanF.getStatus()) {
            case 1: {

            }
            break;
            case 2: {
                typeName = "设计";
            }
            break;
            case 3: {
                typeName = "送货";
            }
            break;
            case 4: {
                typeName = "安装";
            }
            break;
            case 5: {
                typeName = "售后";
            }
            break;
        }
        helper.type.setText("类型" + typeName);
        // An empty or null price shows a no-quote text; otherwise the value is prefixed with a
        // yuan sign, so "120" becomes "¥120".
        String price = TextUtils.isEmpty(beanF.getPrice()) ? "暂无报价" : "¥" + beanF.getPrice();
        helper.price.setText(price);
        helper.time.setText(beanF.getStart_time());
        String city = TextUtils.isEmpty(beanF.getCity_name()) ? "暂无" : beanF.getCity_name();
        // A missing city name is replaced by a none-yet text, so the field never shows blank.
        helper.city.setText(city);

        helper.addOnClickListener(R.id.layout_find_service);

    }

    public class ViewHolder extends BaseViewHolder {
        TextView name;
        TextView type;
        TextView price;
        TextView time;
        TextView city;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_find_title);
            type = itemView.findViewById(R.id.tv_find_type);
            price = itemView.findViewById(R.id.tv_find_price);
            time = itemView.findViewById(R.id.tv_find_time);
            city = itemView.findViewById(R.id.tv_find_city);
        }
    }
}
