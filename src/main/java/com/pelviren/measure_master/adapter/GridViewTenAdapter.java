/*
 * Drives an image grid of up to ten paths. Images load with Glide at positions below the list
 * size, followed by an add tile when delete mode is on. The two-argument constructor keeps delete
 * mode on, while the four-argument one takes its flag from the caller. Delete taps report the cell
 * position to the OnActionListener set through setOnActionListener.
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

/**
 *  用于10个图片
 */
public class GridViewTenAdapter extends BaseAdapter {

    /**
     * The initializer's empty list is replaced by the constructor argument, which may be null.
     */
    private List<String> mList  = new ArrayList<>();

    private Context mContext;
    /**
     * 是否显示删除按钮
     */
    private boolean isShowDelete = true;

    private LayoutInflater inflater;

    private OnActionListener listener;

    private String type;

    /**
     * 删除方法
     */
    public interface OnActionListener {
        void delete(int position);
    }

    public GridViewTenAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    public GridViewTenAdapter(Context mContext, List<String> mList, String type, boolean isShowDelete) {
        this.mContext = mContext;
        this.mList = mList;
        this.isShowDelete = isShowDelete;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        int count = 0;

        if (isShowDelete) {
            // One extra cell is counted for the add tile when delete mode is on; a null list
            // counts as just the add tile.
            count = mList == null ? 1 : 1 + mList.size();
        } else {
            count = mList == null ? 1 : mList.size();
        }

        // Caps the grid at ten images: 9 paths give 10 cells with the add tile last, while 10
        // paths give 11, so 10 cells are returned with no add tile.
        if (count>10){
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


        // The null check sends every position to the add tile when there is no list, so the single
        // cell counted for a null list renders as an add tile.
        if (mList != null && position < mList.size()) {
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

            // Set on every cell, add tile included; there the icon is hidden, so only image cells
            // can trigger a delete.
            mImgDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.delete(position);
                }
            });

        return convertView;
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
