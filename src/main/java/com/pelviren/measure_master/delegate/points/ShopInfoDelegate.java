/*
 * Shows one goods item's order page and places the order either for points or for cash. onBindView
 * fills the views from the GoodsBean.DataDTO given to the constructor, fetches the saved
 * addresses, and subscribes to LiveEventBus keys posted by dialogs and other screens. The type
 * field is shared state: the "type" and "pointType" events change it, the labels follow it, and
 * buy reads it to either post the order at once (type 2) or open the pay-way dialog. The "payWay"
 * event then leads to buyCash. Every order sends addressBeanOutside, which only getAddress fills,
 * and ali payments are checked again in onResume through payId.
 */
package com.pelviren.measure_master.delegate.points;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.PayResult;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.BaseDelegate;
import com.pelviren.measure_master.delegate.points.bean.AddressBean;
import com.pelviren.measure_master.delegate.points.bean.AddressReturnBean;
import com.pelviren.measure_master.delegate.points.bean.GoodsBean;
import com.pelviren.measure_master.delegate.points.bean.PayStatusBean;
import com.pelviren.measure_master.delegate.points.bean.ShopImageDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.ui.dialog.AddressDialog;
import com.pelviren.measure_master.ui.dialog.PayReturnDialog;
import com.pelviren.measure_master.ui.dialog.PayTypeDialog;
import com.pelviren.measure_master.ui.dialog.PayWxAliDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 订单
 */
public class ShopInfoDelegate extends BaseDelegate {

    /**
     * Container tapped to change the address. onClick disables it while AddressDialog is open and
     * the "addressDismiss" event enables it again, so a second tap cannot open another dialog on
     * top.
     */
    @BindView(R.id.ly)
    RelativeLayout ly;
    @BindView(R.id.shop_image)
    ImageView shopImage;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.good_price)
    TextView goodPrice;
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.point_use)
    TextView pointUse;
    @BindView(R.id.pay_type_ly)
    LinearLayout payTypeLy;
    @BindView(R.id.big_price)
    TextView bigPrice;
    @BindView(R.id.pay_type)
    TextView payType;
    /**
     * Arrow on the pay-type row. rotate flips it when the type dialog opens, and rotateBack flips
     * it back on the "dismiss" event.
     */
    @BindView(R.id.down_image)
    ImageView downImage;
    @BindView(R.id.buy_btn)
    TextView buyBtn;

    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.address_ly)
    LinearLayout addressLy;
    @BindView(R.id.add_text)
    TextView addText;

    private int type = 2;//购买方式，2为积分兑换，其他为现金购买
    // 记录存储的积分
    private int nowPoint = 0;
    /**
     * Goods shown and ordered. Every order request reads its id and the labels read its price and
     * integral, so it must be non-null before onBindView runs.
     */
    private GoodsBean.DataDTO dataDTO;
    /**
     * Address sent with each order. It stays null until getAddress receives a non-empty list, and
     * a later empty fetch leaves it unchanged.
     */
    private AddressBean addressBeanOutside;

    /**
     * type sets the first labels and the first buy path. A "type" or "pointType" event may replace
     * it later.
     */
    public ShopInfoDelegate(GoodsBean.DataDTO dataDTO, int type, int nowPoint) {
        this.dataDTO = dataDTO;
        this.type = type;
        this.nowPoint = nowPoint;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_point_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // initView runs first because it fills the bound views that the event observers later
        // overwrite, and it starts the address fetch.
        initView();

        initLiveEventBus();
    }

    /**
     * Turns the view from 0 to 180 degrees around its centre over 400 ms. The pivot is in pixels
     * taken from the current size, so a 48x48 arrow pivots at (24, 24). setFillAfter holds it at
     * 180 after the animation ends, so rotateBack starts from where this one stopped.
     */
    private void rotate(View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, view.getWidth() / 2, view.getHeight() / 2);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(400);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Mirror of rotate, going from 180 back to 0. It runs when the "dismiss" event arrives.
     */
    private void rotateBack(View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(180, 0, view.getWidth() / 2, view.getHeight() / 2);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(400);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Opens a chooser for picking one or more images. The result comes back to this fragment under
     * request code 23.
     */
    private void openList() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), 23);

    }

    /**
     * Each observer is registered with this fragment as its lifecycle owner, so its subscription
     * ends with the fragment.
     */
    private void initLiveEventBus() {
        LiveEventBus
                .get("dismiss", boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        rotateBack(downImage);
                    }
                });
        LiveEventBus
                .get("type", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer typeOb) {
                        // Same update as the "pointType" observer in initView: store the new type,
                        // then refresh the pay-type label, the button text and the total. Type 2
                        // shows the integral with the points suffix, and any other value shows the
                        // price with the yuan suffix.
                        type = typeOb;
                        payType.setText(type == 2 ? "积分兑换" : "现金支付");
                        buyBtn.setText(type == 2 ? "立即兑换" : "立即购买");
                        bigPrice.setText(type == 2 ? dataDTO.getIntegral() + "积分" : dataDTO.getPrice() + "元");
                    }
                });

        LiveEventBus
                .get("address", AddressBean.class)
                .observe(this, new Observer<AddressBean>() {
                    @Override
                    public void onChanged(AddressBean addressBean) {
                        // A new address from the dialog goes to the server first. The page shows
                        // it only after uploadAddress reads the list again.
                        uploadAddress(addressBean);
                    }
                });

        LiveEventBus
                .get("finish", boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // "refresh" is posted before popping, so its observers receive true before
                        // this page leaves the stack.
                        LiveEventBus.get("refresh", boolean.class).post(true);
                        getSupportDelegate().pop();
                    }
                });

        LiveEventBus
                .get("payWay", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String payWay) {
                        // The chosen pay way starts the cash order. buyCash acts only on "wx" and
                        // "ali".
                        buyCash(payWay);
                    }
                });

        LiveEventBus
                .get("payOk", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            PayReturnDialog.create().showDialog(getContext(), true, "支付成功", type);
                        } else {
                            PayReturnDialog.create().showDialog(getContext(), false, "支付失败", type);
                        }
                    }
                });

        LiveEventBus
                .get("addressDismiss", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Re-enables the address row that onClick disabled when it opened the
                        // dialog.
                        ly.setEnabled(true);
                    }
                });
    }

    /**
     * Set only when buyCash starts an ali payment. onResume reads it to query the order once.
     */
    private boolean isALiPay = false;
    /**
     * Order id from the last cash-order response, used by queryOrder. It stays empty until buyCash
     * gets a successful response.
     */
    private String payId = "";

    @Override
    public void onResume() {
        super.onResume();
        Log.e(ShopInfoDelegate.class.getName(), " onResume()");
        // 如果是支付宝支付
        if (isALiPay) {
            Log.e(ShopInfoDelegate.class.getName(), "查询");
            queryOrder();
            isALiPay = false;
        }
    }

    /**
     * GET on the order with payId appended to the path, so id 1001 gives
     * "/api/account/goods-order/1001". Error and failure show a failed dialog, and a successful
     * body is parsed as PayStatusBean.
     */
    private void queryOrder() {
        RestClient.builder()
                .url("/api/account/goods-order/" + payId)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        PayReturnDialog.create().showDialog(getContext(), false, msg, type);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        PayReturnDialog.create().showDialog(getContext(), false, "网络错误", type);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The response can arrive after the page is gone, and isDestory stops any
                        // dialog from being shown then.
                        if (isDestory) return;
                        Log.e("现金支付", responseEntity.getObj());
                        // A response that is not successful shows no dialog at all.
                        if (responseEntity.isSuccessful()) {
                            PayStatusBean status = JSONObject.parseObject(responseEntity.getObj(), PayStatusBean.class);
                            // Only payment_status 1 counts as paid. Any other value shows the
                            // failed dialog.
                            if (status.getPayment_status() == 1) {
                                PayReturnDialog.create().showDialog(getContext(), true, "支付成功", type);
                            } else {
                                PayReturnDialog.create().showDialog(getContext(), false, "支付失败", type);
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Posts a one-item cash order with the current type as delivery_method and payWay as pay_type,
     * then passes the returned qrAuthCode to the CPCNPay SDK. It expects dataDTO and
     * addressBeanOutside to be set.
     */
    private void buyCash(String payWay) {
        int deliveryMethod = type;
        RestClient.builder()
                .url("/api/account/goods-order")
                .params("num", "1")
                .params("goods_id", String.valueOf(dataDTO.getId()))
                .params("address_id", String.valueOf(addressBeanOutside.getId()))
                .params("delivery_method", String.valueOf(deliveryMethod))
                .params("pay_type", payWay)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        PayReturnDialog.create().showDialog(getContext(), false, msg, type);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        PayReturnDialog.create().showDialog(getContext(), false, "网络错误", type);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        Log.e("现金支付", responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            String obj = responseEntity.getObj();
                            try {
                                // The body must contain the keys "qrAuthCode" and "id". If either
                                // is missing, a JSONException is thrown and rethrown unchecked.
                                org.json.JSONObject jsonObject = new org.json.JSONObject(obj);
                                String qrAuthCode = jsonObject.getString("qrAuthCode");
                                Log.e("AAAA", "qrAuthCode received");
                                // payId is stored before branching so queryOrder can find this
                                // order after an ali payment. It is stored for every payWay, not
                                // only "ali".
                                payId = jsonObject.getString("id");
                                // Only "wx" and "ali" start a payment. Any other payWay stops
                                // here, with the order already created.
                                if (payWay.equals("wx")) {
                                    CPCNPay.weixinPay(getContext(), "YOUR_WX_APP_ID", qrAuthCode);
                                } else if (payWay.equals("ali")) {
                                    // The flag is set before the SDK call, so the onResume that
                                    // follows the return to this page queries the order.
                                    isALiPay = true;
                                    CPCNPay.zhifubaoPay(getActivity(), qrAuthCode, new ZhifubaoCallback() {
                                        @Override
                                        public void onResult(PayResult payResult) {
                                            // The callback reports success only for result status
                                            // "9000". Every other status shows the failed dialog.
                                            if (payResult.getResultStatus().equals("9000")) {
                                                PayReturnDialog.create().showDialog(getContext(), true, "支付成功", type);
                                            } else {
                                                PayReturnDialog.create().showDialog(getContext(), false, "支付失败", type);
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }

                    }
                })
                .build()
                .post();
    }

    /**
     * Posts name, phone and address as a new address. On success the list is fetched again, and
     * its first entry is shown and becomes the order address.
     */
    private void uploadAddress(AddressBean addressBean) {
        RestClient.builder()
                .url("/api/account/address")
                .params("name", addressBean.getName())
                .params("phone", addressBean.getPhoneNum())
                .params("address", addressBean.getAddress())
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        Log.e("新增地址", responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            Log.e("新增地址", "成功");
                            getAddress();
                        } else {
                            // A server rejection shows the server's message and keeps the current
                            // address.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .post();

    }

    /**
     * Fills the labels from dataDTO and type, loads the goods image with Glide, starts the address
     * fetch and subscribes to "pointType".
     */
    private void initView() {
        payType.setText(type == 2 ? "积分兑换" : "现金支付");
        buyBtn.setText(type == 2 ? "立即兑换" : "立即购买");
        Glide.with(getContext())
                .load(dataDTO.getGoods_url())
                .into(shopImage);
        shopName.setText(dataDTO.getName());
        goodPrice.setText("￥" + dataDTO.getPrice());
        // Only goods with can_use_inegral equal to 1 show their integral. Other goods hide
        // pointText and show the not-redeemable label instead.
        if (dataDTO.getCan_use_inegral() == 1) {
            pointUse.setText("积分");
            pointText.setVisibility(View.VISIBLE);
            pointText.setText(dataDTO.getIntegral());
        } else {
            pointUse.setText("不可积分兑换");
            pointText.setVisibility(View.GONE);
        }
        // The total follows type: type 2 with integral 300 shows "300积分", and type 1 with price 59
        // shows "59元".
        bigPrice.setText(type == 2 ? dataDTO.getIntegral() + "积分" : dataDTO.getPrice() + "元");

        getAddress();

        // Makes the same update as the "type" observer, so either event switches the page between
        // points and cash.
        LiveEventBus.get("pointType", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                type = integer;
                payType.setText(type == 2 ? "积分兑换" : "现金支付");
                buyBtn.setText(type == 2 ? "立即兑换" : "立即购买");
                bigPrice.setText(type == 2 ? dataDTO.getIntegral() + "积分" : dataDTO.getPrice() + "元");
            }
        });
    }

    /**
     * GET of the saved addresses. The first entry becomes addressBeanOutside and is shown, while
     * an empty list shows the add prompt instead.
     */
    private void getAddress() {
        RestClient.builder()
                .url("/api/account/address")
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        Log.e("地址", responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            List<AddressReturnBean> addressReturnBeans = new ArrayList<>();
                            addressReturnBeans.addAll(JSONObject.parseArray(responseEntity.getObj(), AddressReturnBean.class));

                            if (addressReturnBeans.size() == 0) {
                                addText.setVisibility(View.VISIBLE);
                                addressLy.setVisibility(View.GONE);

                            } else {
                                // A new AddressBean is built from the first entry's name, phone,
                                // address and id, so the address_id sent with orders is the
                                // server's id.
                                addressBeanOutside = new AddressBean();
                                addressBeanOutside.setName(addressReturnBeans.get(0).getName());
                                addressBeanOutside.setPhoneNum(addressReturnBeans.get(0).getPhone());
                                addressBeanOutside.setAddress(addressReturnBeans.get(0).getAddress());
                                addressBeanOutside.setId(addressReturnBeans.get(0).getId());
                                updateAddressUI(addressBeanOutside);
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Replaces the add prompt with the address block and shows the name and phone separated by two
     * spaces.
     */
    private void updateAddressUI(AddressBean addressBean) {
        addText.setVisibility(View.GONE);
        addressLy.setVisibility(View.VISIBLE);

        namePhone.setText(addressBean.getName() + "  " + addressBean.getPhoneNum());
        tvAddress.setText(addressBean.getAddress());
    }

    /**
     * Only deliveryMethod picks the path. A value of 2 posts the order at once with no pay_type.
     * Any other value opens PayWxAliDialog, and the "payWay" event observed in initLiveEventBus
     * then calls buyCash.
     */
    private void buy(int deliveryMethod, int payType) {
        // 积分兑换直接下单，否则先选择微信或支付宝
        if (deliveryMethod == 2) {
            RestClient.builder()
                    .url("/api/account/goods-order")
                    .params("num", "1")
                    .params("goods_id", String.valueOf(dataDTO.getId()))
                    .params("address_id", String.valueOf(addressBeanOutside.getId()))
                    .params("delivery_method", String.valueOf(deliveryMethod))
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // The dialogs get deliveryMethod as captured at the call, not the
                            // field type, which an event could change while the request is
                            // running.
                            PayReturnDialog.create().showDialog(getContext(), false, msg, deliveryMethod);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            PayReturnDialog.create().showDialog(getContext(), false, "网络错误", deliveryMethod);
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (isDestory) return;
                            if (responseEntity.isSuccessful()) {
                                // A successful order shows its dialog with an empty message, and a
                                // rejected order shows the server's message.
                                PayReturnDialog.create().showDialog(getContext(), true, "", deliveryMethod);
                            } else {
                                PayReturnDialog.create().showDialog(getContext(), false, responseEntity.getMsg(), deliveryMethod);
                            }
                        }
                    })
                    .build()
                    .post();
        } else {
            PayWxAliDialog.create().showDialog(getContext());
        }

    }

    /**
     * Handles every clickable view: back pops the page, ly opens the address dialog, buy_btn
     * places the order, pay_type_ly chooses points or cash, and rl opens the image page.
     */
    @OnClick({R.id.rl, R.id.buy_btn, R.id.pay_type_ly, R.id.iv_back, R.id.ly})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.ly:
                // 更改地址
                AddressDialog.create().showDialog(getContext(), addressBeanOutside);
                ly.setEnabled(false);
                break;
            case R.id.buy_btn:
                // No order can be placed without an address, because both order requests send its
                // id.
                if (addressBeanOutside == null) {
                    ToastUtils.showShort("请先添加地址");
                    return;
                }
                buy(type, 1);
                break;
            case R.id.pay_type_ly:
                // The type dialog opens from here only for goods that allow integral. Other goods
                // get a toast, and the arrow does not turn.
                if (dataDTO.getCan_use_inegral() == 1) {
                    rotate(downImage);
                    PayTypeDialog.create().showDialog(getContext());
                } else {
                    ToastUtils.showShort("该商品不可用积分兑换");
                }
                break;
            case R.id.rl:
                // Sets the "isInside" flag in SPUtils preferences before opening ShopImageDelegate
                // with the same goods.
                SPUtils.getInstance().put("isInside", true);
                getSupportDelegate().start(new ShopImageDelegate(dataDTO));
                break;
            default:
                break;

        }
    }
}
