/*
 * Feeds a grid with picture urls, loading each into a recycled cell through Glide with one shared
 * set of options.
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

/**
 * Read-only grid of contract pictures by url, on grid_item with its delete icon hidden.
 */
public class GridViewMoreAdapter extends BaseAdapter {
    /**
     * Shared by every cell: caches on disk, shows white while loading, asks for a 140 pixel size
     * and skips the fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();
    private final List<String> mList;
    private final Context mContext;
    private final LayoutInflater inflater;

    public GridViewMoreAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            // The icon is hidden once at inflation; recycled cells come from this adapter and keep
            // it hidden.
            convertView.findViewById(R.id.pic_delete).setVisibility(View.GONE);
        }
        ImageView image = convertView.findViewById(R.id.pic_iv);
        // Each bind starts a new load into the reused ImageView, replacing the request for the url
        // it showed before.
        Glide.with(mContext).load(mList.get(position)).apply(GLIDE_OPTIONS).into(image);
        return convertView;
    }
}
