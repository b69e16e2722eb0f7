/*
 * Renders each goods item into a point_item row of a BaseQuickAdapter list. It loads the item's
 * picture with Glide and switches the row between a points-exchange look and a cash-only look,
 * depending on whether the item can use points. Taps on three child views are registered so the
 * list owner's child-click handler receives them.
 */
package com.pelviren.measure_master.delegate.points.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.points.bean.GoodsBean;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.DataDTO, BaseViewHolder> {

    /**
     * Used only as the context for Glide image requests.
     */
    private Context context;

    public GoodsAdapter(Context context) {
        super(R.layout.point_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataDTO item) {

        ImageView imageView = (ImageView) helper.getView(R.id.good_img);

        Glide.with(context).load(item.getGoods_url()).into(imageView);

        helper.setText(R.id.good_name, item.getName());


        // When can_use_inegral is 1, good_point shows the points amount in an accent colour and
        // the cash price appears in the visible price_rl row. Any other value hides price_rl and
        // puts the cash price into good_point in grey.
        if (item.getCan_use_inegral() == 1) {
            helper.setText(R.id.good_price, "¥" + item.getPrice())
                    .setText(R.id.good_point, item.getIntegral())
                    .setVisible(R.id.price_rl, true)
                    .setText(R.id.good_point, item.getIntegral())
                    .setText(R.id.point_buy, "兑换")
                    .setVisible(R.id.coin_img, true)
                    .setTextColor(R.id.good_point, Color.parseColor("#ea934e"));

        } else {
            // Both branches set price_rl and coin_img visibility, the point_buy label, and
            // good_point's text and colour, so a recycled row does not keep the other branch's
            // look.
            helper.setVisible(R.id.price_rl, false)
                    .setText(R.id.good_point, "¥" + item.getPrice())
                    .setText(R.id.point_buy, "购买")
                    .setVisible(R.id.coin_img, false)
                    .setTextColor(R.id.good_point, Color.parseColor("#a9a9a9"));

        }

        // These ids reach the adapter's child-click listener; the item image is tappable as well
        // as the two buy buttons.
        helper.addOnClickListener(R.id.text_buy)
                .addOnClickListener(R.id.point_buy)
                .addOnClickListener(R.id.good_img);
    }

}
