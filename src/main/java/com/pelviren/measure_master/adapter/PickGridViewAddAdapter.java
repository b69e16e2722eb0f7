/*
 * Fills a picture grid that ends with an add cell. Positions inside mList load their URL with
 * Glide and show a delete icon. The one extra position after them shows the add image with its
 * delete icon hidden. getCount decides whether that add cell exists at all, and delete taps pass
 * the tapped position to the OnActionListener.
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

public class PickGridViewAddAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    private String type;
    private OnActionListener listener;

    // Glide的配置
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();

    /****************************************************************************
     *                   构造初始化
     ****************************************************************************/
    public PickGridViewAddAdapter(Context mContext, List<String> mList, String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.inflater = LayoutInflater.from(mContext);
    }

    /****************************************************************************
     *                   接口
     ****************************************************************************/
    @Override
    public int getCount() {
        // Adds one cell beyond the list for the add cell, unless the total would pass 4. So 3
        // pictures give 4 cells with the add cell last, while 4 pictures give count 5 and return
        // 4, which drops the add cell. A null list gives 1, just the add cell.
        int count = (mList == null ? 0 : mList.size()) + 1;
        return count > 4 ? mList.size() : count;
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
        View item = inflater.inflate(R.layout.grid_item, parent, false);
        ImageView picIv = (ImageView) item.findViewById(R.id.pic_iv);
        ImageView deleteIv = (ImageView) item.findViewById(R.id.pic_delete);

        // Positions at or past the list size are the add cell, and a null list makes every
        // position the add cell.
        if (mList != null && position < mList.size()) {
            String url = mList.get(position);
            Glide.with(mContext)
                    .load(url)
                    .apply(GLIDE_OPTIONS)
                    .into(picIv);
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            // The add cell's delete icon is GONE, and a view that is GONE receives no clicks, so
            // its listener below does not fire.
            picIv.setImageResource(R.mipmap.iv_add);
            deleteIv.setVisibility(View.GONE);
        }
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the captured position; listener must already be set through
                // setOnActionListener.
                listener.delete(position);
            }
        });
        return item;
    }

    /****************************************************************************
     *                   OnActionListener
     ****************************************************************************/
    public interface OnActionListener {
        void delete(int position);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
