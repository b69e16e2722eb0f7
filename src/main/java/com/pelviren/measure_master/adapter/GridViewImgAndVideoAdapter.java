/*
 * Shows a grid of InstallBean media items, each a thumbnail with a delete button, where videos
 * also get a play overlay. For each position, getView picks the image source from the bean's type
 * and loads it with Glide when one is present. It then wires the delete icon to report the
 * position to the OnActionListener set through setOnActionListener. The grid has exactly one cell
 * per bean and no add tile.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;

import java.util.List;

public class GridViewImgAndVideoAdapter extends BaseAdapter {

    private List<InstallBean> mList;

    private Context mContext;

    private LayoutInflater inflater;

    private OnActionListener listener;
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();


    public GridViewImgAndVideoAdapter(Context mContext, List<InstallBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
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
        convertView = inflater.inflate(R.layout.item_cave_media_video, parent, false);

        ImageView mImage = (ImageView) convertView.findViewById(R.id.iv_show_video);

        ImageView mImgDelete = (ImageView) convertView.findViewById(R.id.iv_delete_video);
        ImageView iv_play = convertView.findViewById(R.id.iv_play);
        String path = "";
        InstallBean installBean = mList.get(position);
        // getType must be non-null. Images show their link and hide the play icon, videos show
        // their cover image with the play icon, and any other type leaves the path empty.
        if (installBean.getType().equals("image")) {
            path = installBean.getLink();
            iv_play.setVisibility(View.GONE);
        } else if (installBean.getType().equals("video")) {
            //展示封面
            path = installBean.getCover();
            iv_play.setVisibility(View.VISIBLE);
        }


        // An empty path skips Glide, so the freshly inflated cell keeps whatever image the layout
        // gives iv_show_video.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(mContext).load(path).apply(GLIDE_OPTIONS).into(mImage);

        }
        // Every cell, video or image, gets the same delete handler, with the position captured at
        // bind time.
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
