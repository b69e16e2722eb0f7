/*
 * Shows a bottom-sheet dialog for buying or renewing an account, then places a purchase order and
 * hands the returned auth code to the CPCNPay SDK. show() builds the dialog once, binds its views
 * and wires the pay-way and version rows. Later calls reuse that dialog but always refresh the buy
 * button, the counter listener and the price texts. The tvBuy handler checks the protocol box,
 * copies the counter into mCount and calls addOrder(), which posts payway, mType and mCount to the
 * server. The dialog is dismissed after an accepted order, when the protocol page opens, or via
 * the close icon.
 */
package com.pelviren.measure_master.delegate.buy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.PayResult;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.BuyConstant;
import com.pelviren.measure_master.delegate.buy.NumAddView;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances keep their AlertDialog across show() calls, so the chosen pay way and the counter
 * value survive a dismiss and re-show.
 */
public class BuyAccount2Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_mendian_title)
    TextView tvMendianTitle;
    @BindView(R.id.tv_mendian_desc)
    TextView tvMendianDesc;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.tv_dadian_title)
    TextView tvDadianTitle;
    @BindView(R.id.tv_dadian_desc)
    TextView tvDadianDesc;
    @BindView(R.id.ll_dadian)
    LinearLayout llDadian;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.cb_zfb_pay)
    CheckBox cbZfbPay;
    @BindView(R.id.ll_zfb_pay)
    LinearLayout llZfbPay;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_renew_desc)
    TextView tvRenewDesc;
    @BindView(R.id.tv_renew_price)
    TextView tvRenewPrice;
    @BindView(R.id.num_renew_year)
    NumAddView numRenewYear;
    @BindView(R.id.tv_renew_total_price)
    TextView tvRenewTotalPrice;
    @BindView(R.id.tv_num_label)
    TextView tvNumLabel;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.ll_switch_ver)
    LinearLayout llSwitchVer;
    @BindView(R.id.ll_renew)
    LinearLayout llRenew;

    Context mContext;
    LatteDelegate mDelegate;
    AlertDialog mDialog;
    /**
     * Pay way as "wx" or "zfb"; it becomes "wx" when the dialog is first built, and the two row
     * handlers keep it in step with the checked box.
     */
    String payway = "";

    /**
     * Unit price text passed to show(); it is parsed into mSinglePrice on every show() call.
     */
    String money = "";

    /**
     * Order type sent to the server, chosen by addOrder() from mIsRenew.
     */
    int mType = 0;
    /**
     * Quantity copied from numRenewYear when the buy button is tapped, then read by addOrder().
     */
    int mCount = 0;
    boolean mIsRenew = false;

    List<BuyVersionBean> mBuyVerList; //所有的版本集合

    BuyVersionBean mSelectBuyVerBean; //当前选中的是哪个版本

    /**
     * Price of one unit, multiplied by the counter value for the total text.
     */
    double mSinglePrice = 0.0;

    /**
     * Each call yields a separate dialog object with its own state.
     */
    public static BuyAccount2Dialog create() {
        return new BuyAccount2Dialog();
    }

    /**
     * Stores the arguments, then either re-shows the existing dialog or builds it. The code after
     * the if/else runs on every call, so the listeners and prices reflect the latest isRenew and
     * money.
     */
    public void show(Context context, LatteDelegate delegate, boolean isRenew, String money) {
        mContext = context;
        mDelegate = delegate;
        mIsRenew = isRenew;
        this.money = money;
        // Reuse skips the window setup and the row listeners, which were attached once when the
        // dialog was built.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog)
                    .create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before setContentView because AlertDialog installs its own
            // layout on first show, which would replace content set earlier.
            mDialog.show();
            final Window window = mDialog.getWindow();
            if (window != null) {
                //设置Dialog的布局
                window.setContentView(R.layout.dialog_buy_account2);
                //设置Dialog从底部显示
                window.setGravity(Gravity.BOTTOM);
                //设置Dialog的加载动画
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                // A transparent window background lets the layout's own shape be the visible edge
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final WindowManager.LayoutParams params = window.getAttributes();
                // Assigning flags replaces any flags already on the window, leaving only the
                // half-strength dimming behind the dialog.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                //设置Dialog的宽高
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The edited params take effect only once they are written back with
                // setAttributes.
                window.setAttributes(params);
                // Binding must come after setContentView, since the fields' ids are looked up in
                // the decor view.
                ButterKnife.bind(this, window.getDecorView());
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                // The default pay way is chosen here only once; a re-show keeps whatever the user
                // picked last.
                payway = "wx";
                cbWxPay.setChecked(true);
                llWxPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the row that is already chosen does nothing; otherwise both
                        // boxes are set so that only one stays checked.
                        if (!payway.equals("wx")) {
                            cbWxPay.setChecked(true);
                            cbZfbPay.setChecked(false);
                            payway = "wx";
                        }
                    }
                });
                llZfbPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!payway.equals("zfb")) {
                            cbZfbPay.setChecked(true);
                            cbWxPay.setChecked(false);
                            payway = "zfb";
                        }
                    }
                });

                // Both version rows go through switchVersionBtn, which restyles the pair and picks
                // the matching entry from mBuyVerList.
                llMendian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchVersionBtn(true);
                    }
                });

                llDadian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchVersionBtn(false);
                    }
                });

                tvProtocol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed after the protocol page is pushed, so it does
                        // not stay over that page.
                        mDelegate.getSupportDelegate().start(CaveWebDelegate.newInstance(BuyConstant.Protocal_url, "支付协议"));
                        mDialog.dismiss();
                    }
                });
            }
        }

        // Set on each show() call; tapping while the protocol box is unchecked only shows a toast
        // and places no order.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cbProtocol.isChecked()) {
                    ToastUtils.showShort("请先勾选同意协议");
                    return;
                }

                //添加订单
                mCount = numRenewYear.getCount();
                // mCount must be set before this call, because addOrder() reads the field rather
                // than the counter.
                addOrder();
            }
        });

        // The counter fires click only after a real change, so the total follows each step; for
        // example, a price of 99.5 at 3 units gives 298.50元.
        numRenewYear.setOnActionListener(new NumAddView.OnActionListener() {
            @Override
            public void click() {
                double toaleDouble = mSinglePrice * numRenewYear.getCount();
                tvRenewTotalPrice.setText(String.format("%.2f元", toaleDouble));
            }
        });


        // Double.valueOf throws NumberFormatException on text that is not a number and
        // NullPointerException on null, so money must hold a numeric string.
        mSinglePrice = Double.valueOf(money);
        // Renewal shows the introduce block and labels the counter in years, while a new purchase
        // hides it and labels it as a quantity; both branches set the same unit and total price
        // texts.
        if (mIsRenew) {
            tvNumLabel.setText("续费时长(年)");
            rlIntroduce.setVisibility(View.VISIBLE);
            // Both known versions produce the same text; any other version leaves tvRenewDesc as
            // it was.
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.Mendian) {
                tvRenewDesc.setText("已购买的版本为：" + VersionManager.currentVersionName());
            } else if (VersionManager.currentVersion() == VersionManager.VersionEnum.Dadian) {
                tvRenewDesc.setText("已购买的版本为：" + VersionManager.currentVersionName());
            }

            tvRenewPrice.setText(String.format("%.2f元", mSinglePrice));
            // The total uses the counter's current value, which may be above 1 when the dialog is
            // shown again.
            double toaleDouble = mSinglePrice * numRenewYear.getCount();
            tvRenewTotalPrice.setText(String.format("%.2f元", toaleDouble));
        } else {
            tvNumLabel.setText("数量");
            rlIntroduce.setVisibility(View.GONE);
            tvRenewPrice.setText(String.format("%.2f元", mSinglePrice));
            double toaleDouble = mSinglePrice * numRenewYear.getCount();
            tvRenewTotalPrice.setText(String.format("%.2f元", toaleDouble));
        }
    }


    //设置版本切换按钮
    public void switchVersionBtn(boolean isMendian) {
        // The chosen row gets the solid highlight with white texts and the other gets the light
        // fill with grey texts, so the two rows always take opposite styles.
        llMendian.setBackgroundResource(isMendian ? R.drawable.shape_rect_2b85e4_solid_5dp : R.drawable.shape_rect_f6f6f6_solid_5dp);
        llDadian.setBackgroundResource(isMendian ? R.drawable.shape_rect_f6f6f6_solid_5dp : R.drawable.shape_rect_2b85e4_solid_5dp);
        tvMendianTitle.setTextColor(isMendian ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        tvDadianTitle.setTextColor(isMendian ? Color.parseColor("#333333") : Color.parseColor("#ffffff"));
        tvMendianDesc.setTextColor(isMendian ? Color.parseColor("#88ffffff") : Color.parseColor("#999999"));
        tvDadianDesc.setTextColor(isMendian ? Color.parseColor("#999999") : Color.parseColor("#88ffffff"));

        // Each row maps to a fixed version id; the loop keeps the last bean whose id matches and
        // leaves mSelectBuyVerBean unchanged if none matches.
        String id = isMendian ? "42f6bc40-fba8-11ea-bb14-1da9f8cd21aa" : "42f6bc40-fba8-11ea-bb14-1da9f8cd22aa";
        for (BuyVersionBean bean : mBuyVerList) {
            if (bean.getId().equals(id)) {
                mSelectBuyVerBean = bean;
            }
        }
    }

    /**
     * Posts the purchase order and, on an accepted response, starts payment through the SDK for
     * the chosen pay way.
     */
    public void addOrder() {
        // The version id sent is the current user's product_version_id.
        String product_version_id = AccountManager.getCurrentUser().getProduct_version_id();
        if (mIsRenew) {
            mType = 4;
        } else {
            mType = 3;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_version_id", product_version_id); //购买的版本id
        map.put("type", mType);//购买的类型，3--新购，4--续费
        map.put("count", mCount);//购买的数量（年数）
        // Only "zfb" maps to "ali"; any other payway value is sent as "wx".
        map.put("pay_type", payway.equals("zfb") ? "ali" : "wx");//wx或 ali
        map.put("from", "app");
        RestClient.builder()
                .url("/api/account/purchase-orders")
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A rejected order shows the server message and keeps the dialog open.
                        if (entity.isSuccessful()) {
                            try {
                                String obj = entity.getObj();
                                JSONObject objectJson = new JSONObject(obj);
                                // getString throws JSONException when qrAuthCode or id is absent,
                                // which lands in the catch below and skips the payment call.
                                String authCode = objectJson.getString("qrAuthCode");
                                // The order id is stored in the shared static field before payment
                                // starts.
                                MeasureApp.ORDER_ID = objectJson.getString("id");
                                // The "wx" path needs only a context, while the "zfb" path needs
                                // the delegate's activity and reports its result as a toast.
                                if (payway.equals("wx")) {
                                    CPCNPay.weixinPay(mContext, "YOUR_WECHAT_APP_ID", authCode);
                                } else if (payway.equals("zfb")) {
                                    CPCNPay.zhifubaoPay(mDelegate.getActivity(), authCode, new ZhifubaoCallback() {
                                        @Override
                                        public void onResult(PayResult res) {
                                            ToastUtils.showShort(res.toString());
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                            }
                            // The dialog is dismissed for every accepted response, including one
                            // whose body failed to parse.
                            mDialog.dismiss();
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

}
