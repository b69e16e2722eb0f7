/*
 * Lets the user buy cloud unlock times. It shows the remaining count and a three-column grid of
 * packages loaded from the server. Once a package, a payment channel and the agreement checkbox
 * are set, it posts an order and passes the returned code to the CPCN payment SDK. The handlers
 * share the package list, the chosen package type (-1 until a tap) and payWay (empty until a
 * channel row is tapped). onBindView wires every listener and starts both fetches. pay disables
 * the buy button, and onSupportVisible re-enables it and reloads the remaining count.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.PayResult;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.PayAdapter;
import com.pelviren.measure_master.cloud.bean.BuyBean;
import com.pelviren.measure_master.cloud.bean.CloudPayBean;
import com.pelviren.measure_master.cloud.bean.CloudPayReturn;
import com.pelviren.measure_master.cloud.util.DipPx;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.BuyConstant;
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

public class PayCloudDelegate extends LatteDelegate {

    /**
     * App id passed to CPCNPay.weixinPay together with the server's code; it is used only on the
     * "wx" path of initPay.
     */
    private static final String WXPAY_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.dataRc)
    RecyclerView dataRc;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.cb_zfb_pay)
    CheckBox cbZfbPay;
    @BindView(R.id.ll_zfb_pay)
    LinearLayout llZfbPay;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.buy_btn)
    TextView buyBtn;


    /**
     * Backs the grid. getPay fills it with the server items plus one blank CloudPayBean at the
     * end, and the item-click handler changes each entry's selected flag in place.
     */
    private List<CloudPayBean> list = new ArrayList<>();
    /**
     * Chosen channel: "wx" or "ali" after a row tap, empty before that; the buy checks and initPay
     * branch on it.
     */
    String payWay = "";
    private PayAdapter adapter;
    private boolean needRefresh = false;
    /**
     * Type of the selected package, copied from CloudPayBean.getType on a tap; -1 means nothing is
     * chosen yet and blocks pay.
     */
    private int type = -1;

    @Override
    public Object setLayout() {
        return R.layout.pay_cloud_delegate;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        // The last argument 3 matches the grid's span count set just above.
        dataRc.addItemDecoration(new MarginDecoration(DipPx.dip2px(requireContext(),0),DipPx.dip2px(requireContext(),16),3));
        dataRc.setLayoutManager(gridLayoutManager);
        adapter = new PayAdapter();
        dataRc.setAdapter(adapter);
        // Both requests run asynchronously, so the grid stays empty until getPay's response
        // arrives.
        getTopData();
        getPay();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    // Taps at index 5 leave the selection untouched. getPay appends a blank entry
                    // after the server items, so with five server items that blank entry is index
                    // 5. Any other tap clears every item's flag, marks the tapped one and records
                    // its type.
                    if(position!=5) {
                        list.get(i).setSelected(false);
                    }
                }
                if(position!=5) {
                    list.get(position).setSelected(true);
                    type = list.get(position).getType();
                    adapter.notifyDataSetChanged();
                }

            }
        });


        llWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The two row listeners keep the checkboxes mutually exclusive; tapping the row
                // that is already chosen does nothing.
                if (!payWay.equals("wx")) {
                    cbWxPay.setChecked(true);
                    cbZfbPay.setChecked(false);
                    payWay = "wx";
                }
            }
        });
        llZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (!payWay.equals("ali")) {
                    cbZfbPay.setChecked(true);
                    cbWxPay.setChecked(false);
                    payWay = "ali";
                }
            }
        });


        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order package, channel, agreement. Only the first unmet one
                // shows its toast, and pay runs only when all three pass.
                if (type == -1) {
                    ToastUtils.showShort("请先选择套餐");
                } else if (payWay.equals("")) {
                    ToastUtils.showShort("请先选择支付方式");
                } else if (!cbProtocol.isChecked()) {
                    ToastUtils.showShort("请先勾选同意协议");
                }else{
                    pay(type,payWay);
                }
            }
        });

        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement URL in CaveWebDelegate on top of this screen.
                getSupportDelegate().start(CaveWebDelegate.newInstance(BuyConstant.Protocal_url,"支付协议"));
            }
        });

        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportDelegate().start(new PayListDelegate());
            }
        });
    }


    /**
     * Loads the remaining unlock count and writes getLeft_times into the time label. Errors and
     * failures are left to SimpleError's and SimpleFailure's own handling.
     */
    private void getTopData() {
        RestClient.builder()
                .url("/api/account/cloud2/unlock_times_info")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        BuyBean buyBean = JSONObject.parseObject(response.getObj(), BuyBean.class);
                        time.setText(String.valueOf(buyBean.getLeft_times()));
                    }
                })
                .build()
                .get();
    }

    /**
     * Posts the order. pay_type is 1 for "ali" and 2 otherwise, so "wx" sends 2; for example, type
     * 3 with "ali" sends type=3 and pay_type=1. The success body is parsed into CloudPayReturn and
     * passed to initPay.
     */
    private void pay(int type, String payWay){
        // Disabled so a second order can't start while this one is open. Only onSupportVisible
        // turns it back on, so after an error or failure it stays off until the screen becomes
        // visible again.
        tvBuy.setEnabled(false);
        needRefresh=true;
        int payType = 2;
        if(payWay.equals("ali")) {
            payType = 1;
        }
        RestClient.builder()
                .params("type",type)
                .params("pay_type",payType)
                .url("/api/account/cloud2/buy_unlock_times")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        Log.e("pay",response.getObj());
                        CloudPayReturn cloudPayReturn = JSONObject.parseObject(response.getObj(), CloudPayReturn.class);
                        initPay(cloudPayReturn);
                    }
                })
                .build()
                .post();


    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        needRefresh=true;
        needRefresh=false;
        getTopData();
        tvBuy.setEnabled(true);
    }

    /**
     * Branches on the payWay field, not on a parameter, so payWay must still match the channel
     * sent in pay. Both paths hand the server's getQrAuthCode to the SDK: weixinPay also needs the
     * app id and a Context, and zhifubaoPay needs the host activity.
     */
    private void initPay(CloudPayReturn cloudPayReturn) {
        if (payWay.equals("wx")) {
            CPCNPay.weixinPay(getContext(), WXPAY_APP_ID, cloudPayReturn.getQrAuthCode());
        } else if (payWay.equals("ali")) {
            CPCNPay.zhifubaoPay(getProxyActivity(), cloudPayReturn.getQrAuthCode(), new ZhifubaoCallback() {
                @Override
                public void onResult(PayResult result) {



                }
            });
        }
    }
    /**
     * Loads the package list as a JSON array and appends it to list. It then adds one blank
     * CloudPayBean as a final grid cell before giving list to the adapter.
     */
    private void getPay() {
        RestClient.builder()
                .url("/api/account/cloud2/unlock_sku_info")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        List<CloudPayBean> listTemp = JSONArray.parseArray(response.getObj(), CloudPayBean.class);
                        list.addAll(listTemp);
                        CloudPayBean cloudPayBean=new CloudPayBean();
                        list.add(cloudPayBean);
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    }
                })
                .build()
                .get();
    }

    /**
     * Bound to iv_back through the generated binding, which debounces clicks; it pops this
     * delegate off the stack.
     */
    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }

}
