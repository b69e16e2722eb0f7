/*
 * Binds home cloud items to cloud_item cells with a resized image, name and collect count. The
 * liked state is derived from the item's cloud_account_collect list: the result is drawn as the
 * icon and also written back to the bean through setLike.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.HomeBean;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.DataDTO, BaseViewHolder> {
    private Context context;

    public HomeAdapter(Context context) {
        super(R.layout.cloud_item);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataDTO item) {
        ImageView img = helper.getView(R.id.cloud_img);
        // Same 750 by 500 fill-resize request as the other grids.
        Glide.with(context)
                .load(item.getFile().getPath() + "?x-oss-process=image/resize,m_fill,h_750,w_500")
                .into(img);
        helper.setText(R.id.cloud_name, item.getName())
                .setText(R.id.like_text, String.valueOf(item.getCollect_num()));
        ImageView like_icon = helper.getView(R.id.like_icon);
        // A non-empty list means liked: one entry gives like true and the red icon. A null or
        // empty list gives false and the plain icon.
        if (item.getCloud_account_collect() != null) {
            if (item.getCloud_account_collect().size() != 0) {
                // Writing the flag back during bind means the bean's like value is only as fresh
                // as its last bind.
                item.setLike(true);
                like_icon.setBackgroundResource(R.mipmap.like_red_icon);
            } else {
                item.setLike(false);
                like_icon.setBackgroundResource(R.mipmap.like_icon);
            }
        } else {
            item.setLike(false);
            like_icon.setBackgroundResource(R.mipmap.like_icon);
        }

        int layoutPosition = helper.getLayoutPosition();

    }
}
