/*
 * Renders each order from MineShoppingItemBean into a shopping_item row with the ordered goods'
 * picture, name and order number, a time line carrying a state label, and a shipping badge. The
 * delivery method and payment status decide the time text and whether the badge shows. The order
 * type decides the badge's text and background.
 */
package com.pelviren.measure_master.delegate.points.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.points.bean.MineShoppingItemBean;

public class ShoppingItemAdapter extends BaseQuickAdapter<MineShoppingItemBean.DataDTO, BaseViewHolder> {

    private Context context;

    public ShoppingItemAdapter(Context context) {
        super(R.layout.shopping_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineShoppingItemBean.DataDTO item) {

        ImageView imageView = (ImageView) helper.getView(R.id.shop_image);

        // Orders without goods only log their id; the image, shop name and order number are left
        // untouched.
        if (item.getGoods()!=null) {
            // The Glide load is skipped when the goods have no picture url.
            if (item.getGoods().getGoods_url() != null) {
                Glide.with(context).load(item.getGoods().getGoods_url()).into(imageView);
            }

            helper.setText(R.id.shop_name, item.getGoods().getName())
                    .setText(R.id.order_num, item.getOrder_num());
        }else {
            Log.e("空","id为"+item.getId());
        }


        TextView typeTX = helper.getView(R.id.time_type);

        TextView stateTX = helper.getView(R.id.status_text);
        // For delivery method 1, a payment_status of 1 gives the paid label and shows the badge,
        // and any other status gives the unpaid label and hides it. Every other delivery method
        // gets the exchanged label and a visible badge.
        if (item.getDelivery_method() == 1){
            if (item.getPayment_status() == 1){
                typeTX.setText(item.getCreated_at()+" 已支付");
                stateTX.setVisibility(View.VISIBLE);
            }else {
                typeTX.setText(item.getCreated_at()+" 未支付");
                stateTX.setVisibility(View.GONE);
            }

        }else {
            typeTX.setText(item.getCreated_at()+" 已兑换");
            stateTX.setVisibility(View.VISIBLE);
        }


        // order_type is a boxed value, so this null check guards the unboxing in the comparisons
        // below. The value 2 selects the shipped background and text, and any other non-null value
        // selects unshipped. A null value leaves the badge as it was.
        if (item.getOrder_type() != null) {
            stateTX.setBackgroundResource(item.getOrder_type() == 2 ? R.drawable.shipped_background : R.drawable.un_shipped_background);
            stateTX.setText(item.getOrder_type() == 2 ? "已发货" : "未发货");
        }

        // A long press on the order number and taps on the query and phone buttons are forwarded
        // to the adapter's child listeners.
        helper.addOnLongClickListener(R.id.order_num)
                .addOnClickListener(R.id.query_btn)
                .addOnClickListener(R.id.phone_btn);
    }

}
