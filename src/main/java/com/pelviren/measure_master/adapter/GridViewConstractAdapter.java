/*
 * Displays every path in the list as a Glide-loaded image cell with a delete button, with no add
 * tile and no cap on the count. Each cell gets a newly inflated grid_item view. A tap on its
 * delete icon passes the cell position to the listener set through setOnActionListener, which has
 * to be registered before the first tap.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;

import java.util.List;

public class GridViewConstractAdapter extends BaseAdapter {

    private List<String> mList;

    private Context mContext;

    private LayoutInflater inflater;

    private OnActionListener listener;
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();


    public GridViewConstractAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // One cell per path; mList must be non-null.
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
        convertView = inflater.inflate(R.layout.grid_item, parent, false);

        ImageView mImage = (ImageView) convertView.findViewById(R.id.pic_iv);

        // The delete icon's visibility is not changed here, so it shows as the grid_item layout
        // defines it.
        ImageView mImgDelete = (ImageView) convertView.findViewById(R.id.pic_delete);
            String path = mList.get(position);
        // The position is captured at bind time, so after the caller removes an item it has to
        // refresh the grid for later cells to get their new positions.
        mImgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.delete(position);
            }
        });
                Glide.with(mContext).load(path).apply(GLIDE_OPTIONS).into(mImage);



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
