/*
 * Shows one colored tile per BarChartBean with its category name and count, building a new view
 * for each position. Tile colors come from the supplied color list and repeat every twelve
 * positions. The color list therefore needs at least twelve entries once twelve or more items are
 * shown, and otherwise one per item.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.person.board.bean.BarChartBean;

import java.util.List;

public class GridViewChannelAdapter extends BaseAdapter {

    private List<BarChartBean> mList;

    private Context mContext;
    private LayoutInflater inflater;
    private OnActionListener listener;
    private List<Integer> colorList;


    public GridViewChannelAdapter(Context mContext, List<BarChartBean> mList, List<Integer> colorList) {
        this.mContext = mContext;
        this.mList = mList;
        this.colorList = colorList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // mList must be non-null; its size is the tile count, with no add tile and no cap.
        int count = mList.size();
        return count;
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
        convertView = inflater.inflate(R.layout.grid_item_channel, parent, false);

        TextView tv_count = (TextView) convertView.findViewById(R.id.tv_count);

        TextView tv_company = (TextView) convertView.findViewById(R.id.tv_company);

        RelativeLayout rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
        String category_name = mList.get(position).getCategory_name();
        String count = String.valueOf(mList.get(position).getCount());

        // mutate gives this tile its own copy of the drawable state, so setting the color here
        // does not repaint other tiles that share the same background resource.
        GradientDrawable rl_shape = (GradientDrawable) rl_item.getBackground().mutate();
        // Colors repeat every twelve tiles: position 13 uses colorList entry 1, the same as
        // position 1.
        int color_num = position % 12;
        rl_shape.setColor(colorList.get(color_num));

        tv_company.setText(category_name);
        tv_count.setText(count);


        return convertView;
    }

    // 删除方法
    public interface OnActionListener {
        void delete(int position);
    }

    public void setOnActionListener(
            OnActionListener listener) {
        this.listener = listener;
    }

}
