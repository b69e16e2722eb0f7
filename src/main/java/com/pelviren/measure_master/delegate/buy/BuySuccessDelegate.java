/*
 * Shows the receipt for the order whose id is held in the static MeasureApp.ORDER_ID. onBindView
 * sends one GET for that order, fills the number, content, amount and time fields from the parsed
 * OrderDetailBean, and then clears ORDER_ID. When the order's product version id matches one fixed
 * id, it also stores true under homeRefresh in the default SPUtils preferences. Both back controls
 * just finish the screen.
 */
package com.pelviren.measure_master.delegate.buy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.bean.OrderDetailBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class BuySuccessDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_back)
    TextView tvBack;

    public static BuySuccessDelegate newInstance() {
        Bundle bundle = new Bundle();
        BuySuccessDelegate buySuccessDelegate = new BuySuccessDelegate();
        buySuccessDelegate.setArguments(bundle);
        return buySuccessDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_buy_success;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        // A null or empty id shows a toast and sends no request, so the fields keep their layout
        // values.
        if (TextUtils.isEmpty(MeasureApp.ORDER_ID)) {
            ToastUtils.showShort("缺少订单id");
        } else {
            RestClient.builder()
                    .url("/api/account/purchase-orders/" + MeasureApp.ORDER_ID)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                OrderDetailBean orderDetailBean = GsonUtil.getGson()
                                        .fromJson(entity.getObj(), OrderDetailBean.class);
                                tvOrderNum.setText(orderDetailBean.getPurchase_order_no());
                                tvContent.setText(orderDetailBean.getContent());
                                tvMoney.setText(orderDetailBean.getActual_money());
                                tvTime.setText(orderDetailBean.getCreated_at());
                                // Because the id is cleared only after a successful load, opening
                                // this screen again shows the missing-id toast unless a new id is
                                // stored first.
                                MeasureApp.ORDER_ID = "";
                                String versionId = orderDetailBean.getProduct_version_id();
                                // Only orders for this one product version set the flag; orders
                                // for other versions leave homeRefresh unchanged.
                                if (versionId.equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
                                    SPUtils.getInstance().put("homeRefresh", true);
                                }
                            } else {
                                // On an unsuccessful response ORDER_ID is kept, so reopening the
                                // screen asks for the same order again.
                                ToastUtils.showShort(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }
}
