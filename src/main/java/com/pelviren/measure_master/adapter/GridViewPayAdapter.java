/*
 * Backs an image picker grid of up to five paths, with an add tile after the images and a delete
 * button on each image when delete mode is on. getCount and getView share one rule: positions
 * below the list size show images loaded with Glide, and the next position shows the add tile.
 * setData swaps in a fresh copy of a new path list and refreshes, after which the list given to
 * the constructor is no longer read. Delete taps pass the cell position to the OnActionListener.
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

import java.util.ArrayList;
import java.util.List;

public class GridViewPayAdapter extends BaseAdapter {

    private List<String> mList;

    private Context mContext;
    /**
     * 是否显示删除按钮
     */
    private boolean isShowDelete = true;

    private String type;

    private LayoutInflater inflater;

    private OnActionListener listener;


    public GridViewPayAdapter(Context mContext, List<String> mList, String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    public GridViewPayAdapter(Context mContext, List<String> mList, String type, boolean isShowDelete) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.isShowDelete = isShowDelete;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        int count = 0;

        if (isShowDelete) {
            // A null list still counts one cell, the add tile; with delete mode off, no add tile
            // is counted.
            count = mList == null ? 1 : 1 + mList.size();
        } else {
            count = mList == null ? 1 : mList.size();
        }

        // Caps the grid at five: 4 paths with delete mode on give 5 cells, the add tile last,
        // while 5 paths give 6, so the count falls back to 5 and the add tile disappears.
        if (count>5){
            return  mList.size();
        }

        return  count;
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
        convertView = inflater.inflate(R.layout.grid_item, parent, false);

        ImageView mImage = (ImageView) convertView.findViewById(R.id.pic_iv);

        ImageView mImgDelete = (ImageView) convertView.findViewById(R.id.pic_delete);
        // With a null list, the cell is returned as inflated, with no image set and no delete
        // handler attached.
        if (mList != null) {

            if (position < mList.size()) {
                //编辑或新增
                String path = mList.get(position);


                Glide.with(mContext).load(path).apply(GLIDE_OPTIONS).into(mImage);


                if (isShowDelete) {
                    mImgDelete.setVisibility(View.VISIBLE);

                } else {
                    mImgDelete.setVisibility(View.GONE);

                }

            } else {
                //添加img
                mImage.setImageResource(R.mipmap.iv_add);
                mImgDelete.setVisibility(View.GONE);
            }

            // Attached on the add tile too, where the hidden icon cannot be tapped.
            mImgDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.delete(position);
                }
            });
        }
        return convertView;
    }

    public void setData(List<String> imageList) {
        // Copies into a new list so the adapter stops sharing the caller's list.
        mList = new ArrayList<>();
        mList.addAll(imageList);
        notifyDataSetChanged();
    }

    // 删除方法
    public interface OnActionListener {
        void delete(int position);
    }

    public void setOnActionListener(
            OnActionListener listener) {
        this.listener = listener;
    }

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();
}
