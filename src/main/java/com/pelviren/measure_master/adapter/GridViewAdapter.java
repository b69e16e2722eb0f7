/*
 * Feeds a grid of picked image paths, loaded with Glide, with an optional trailing add tile and a
 * delete button on each image. getCount and getView agree through one rule: positions below the
 * list size are images, and the position just after them is the add tile. With delete mode on, the
 * add tile is appended until nine images are present, after which the count drops back to the list
 * size. Delete taps report the cell position to the OnActionListener set through
 * setOnActionListener.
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

public class GridViewAdapter extends BaseAdapter {

    private List<String> mList;

    private Context mContext;
    /**
     * 是否显示删除按钮
     */
    private boolean isShowDelete = true;
    private String type;
    private LayoutInflater inflater;

    private OnActionListener listener;

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();


    public GridViewAdapter(Context mContext, List<String> mList, String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    public GridViewAdapter(Context mContext, List<String> mList, String type, boolean isShowDelete) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.isShowDelete = isShowDelete;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        int count = 0;

        // With delete mode on, one extra cell is counted for the add tile; a null list still
        // yields one cell, the add tile alone.
        if (isShowDelete) {
            count = mList == null ? 1 : 1 + mList.size();
        } else {
            count = mList == null ? 1 : mList.size();
        }

        // Caps the grid at nine images: 8 paths give 9 cells with the add tile last, while 9 paths
        // give a count of 10, so 9 cells are returned and the add tile disappears.
        if (count > 9) {
            return mList.size();
        }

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

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every cell and convertView is not reused, so each cell
        // starts from the layout defaults.
        convertView = inflater.inflate(R.layout.grid_item, parent, false);

        ImageView mImage = (ImageView) convertView.findViewById(R.id.pic_iv);

        ImageView mImgDelete = (ImageView) convertView.findViewById(R.id.pic_delete);

        if (position < mList.size()) {
            //编辑或新增
                String path = mList.get(position);
                Glide.with(mContext).load(path).apply(GLIDE_OPTIONS).into(mImage);

                if(isShowDelete){
                    mImgDelete.setVisibility(View.VISIBLE);
                }else{
                    mImgDelete.setVisibility(View.GONE);
                }

        } else {
            //添加img
            mImage.setImageResource(R.mipmap.iv_add);
            mImgDelete.setVisibility(View.GONE);
        }
        // The handler is attached on every cell, including the add tile, where the delete icon is
        // hidden and so cannot be tapped.
        mImgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.delete(position);
            }
        });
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
