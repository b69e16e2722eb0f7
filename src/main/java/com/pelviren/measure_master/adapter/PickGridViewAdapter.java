/*
 * Fills a plain AdapterView grid with picked pictures. Each cell loads its string URI with Glide
 * and shows a delete icon whose click passes the cell position to the OnActionListener. The list
 * is kept by reference, so the owner's later changes to it are what the grid reads on its next
 * refresh. Each getView call inflates a new grid_item cell.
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

public class PickGridViewAdapter extends BaseAdapter {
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
    public PickGridViewAdapter(Context mContext, List<String> mList, String type) {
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
        // Gives the list size, or 0 when the list is null. Above 9 the next line returns
        // mList.size(), which equals count, so 12 items give 12 cells.
        int count = (mList == null ? 0 : mList.size());
        return count > 9 ? mList.size() : count;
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
        // A new cell is inflated on every call, so no image or listener carries over from an
        // earlier cell.
        View item = inflater.inflate(R.layout.grid_item, parent, false);
        ImageView picIv = (ImageView) item.findViewById(R.id.pic_iv);
        ImageView deleteIv = (ImageView) item.findViewById(R.id.pic_delete);

        String uri = mList.get(position);
        Glide.with(mContext)
                .load(uri)
                .apply(GLIDE_OPTIONS)
                .into(picIv);

        // The icon is always visible here, because every position in this grid holds a picture.
        deleteIv.setVisibility(View.VISIBLE);
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the cell was built. Because listener is used
                // directly, setOnActionListener must be called before any delete is tapped.
                listener.delete(position);
            }
        });

        return item;
    }

    /****************************************************************************
     *                   OnActionListener
     ****************************************************************************/
    public interface OnActionListener {
        /**
         * Receives the index in mList of the cell whose delete icon was tapped.
         */
        void delete(int position);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
