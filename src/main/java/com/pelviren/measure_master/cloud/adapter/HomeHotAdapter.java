/*
 * Binds the hot list to cloud_hot_item cells. Like HomeAdapter, it shows the resized image, name
 * and collect count, and derives each item's like flag from its cloud_account_collect list,
 * writing the flag back through setLike. It also shows a rank badge on the first two positions.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.HomeBean;

public class HomeHotAdapter extends BaseQuickAdapter<HomeBean.DataDTO, BaseViewHolder> {
    private Context context;

    public HomeHotAdapter(Context context) {
        super(R.layout.cloud_hot_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataDTO item) {
        ImageView img = helper.getView(R.id.cloud_img);
        // Same fill-resize request, 750 high by 500 wide.
        Glide.with(context)
                .load(item.getFile().getPath() + "?x-oss-process=image/resize,m_fill,h_750,w_500")
                .into(img);
        helper.setText(R.id.cloud_name, item.getName())
                .setText(R.id.like_text, String.valueOf(item.getCollect_num()));
        ImageView like_icon = helper.getView(R.id.like_icon);
        // A null or empty collect list means not liked; any entry means liked, with the red icon.
        if (item.getCloud_account_collect() != null) {
            if (item.getCloud_account_collect().size() != 0) {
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

        // Uses the holder's layout position, so the badge follows the row's current place in the
        // list, header included, and not the item.
        int layoutPosition = helper.getLayoutPosition();
        // Position 0 gets "TOP2" and position 1 gets "TOP3". Every other position hides the badge,
        // which must happen explicitly because recycled views keep it.
        if (layoutPosition == 0) {
            helper.setVisible(R.id.top_rl, true);
            helper.setText(R.id.top_text, "TOP2");
        } else if (layoutPosition == 1) {
            helper.setVisible(R.id.top_rl, true);
            helper.setText(R.id.top_text, "TOP3");
        } else {
            helper.setVisible(R.id.top_rl, false);
        }

    }
}
