/*
 * Shows a bottom dialog where the user picks one of two product versions (Mendian or Dadian), a
 * payment method and, when renewing, a number of years, then posts a purchase order and passes the
 * returned code to the CPCNPay SDK. show() stores its arguments in fields, builds and binds the
 * dialog window on the first call only and reuses it afterwards, then fills the version cards from
 * the list and sets the order type and panels from the tab and VersionManager.currentVersion().
 * Clicks update the shared fields payway and mSelectBuyVerBean, partly through switchVersionBtn(),
 * and the buy button reads them in addOrder(). show() must run before the other methods, since the
 * views are bound there.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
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
import com.pelviren.measure_master.delegate.buy.BuyTabDelegate;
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
 * 支付方式选择Dialog
 */
public class BuyWayChooseDialog {

    Context mContext;
    LatteDelegate mDelegate;

    AlertDialog mDialog;

    BuyTabDelegate.TabEnum mTabEnum;
    List<BuyVersionBean> mBuyVerList;

    /**
     * Version ordered when not renewing; set by the list scan in show() and by switchVersionBtn(),
     * and read for the renew price.
     */
    BuyVersionBean mSelectBuyVerBean;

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

    /**
     * Either "wx" or "zfb"; set to "wx" only when the window is first built, so a reused dialog
     * keeps the last pick.
     */
    String payway = "";

    /**
     * Sent as "type": 1 when the current version is Shiyong, 2 for the Dadian tab while on
     * Mendian, 4 for renewal; combinations show() does not match leave the previous value in
     * place.
     */
    int mType = 0;
    /**
     * Copied from numRenewYear when buy is tapped and sent as "count".
     */
    int mCount = 0;
    /**
     * Decides in addOrder() whether the product id comes from the logged-in user or from the
     * selected card.
     */
    boolean mIsRenew = false;

    @BindView(R.id.ll_renew)
    LinearLayout llRenew;
    @BindView(R.id.ll_switch_ver)
    LinearLayout llSwitchVer;
    @BindView(R.id.tv_renew_desc)
    TextView tvRenewDesc;
    @BindView(R.id.tv_renew_price)
    TextView tvRenewPrice;
    @BindView(R.id.num_renew_year)
    NumAddView numRenewYear;
    @BindView(R.id.tv_renew_total_price)
    TextView tvRenewTotalPrice;
    /**
     * Per-year renewal price parsed from the selected bean; multiplied by the year counter for the
     * total.
     */
    double mRenewPrice = 0;

    /**
     * Each instance keeps one dialog and reuses it across show() calls.
     */
    public static BuyWayChooseDialog create() {
        return new BuyWayChooseDialog();
    }

    public void show(  Context context,final LatteDelegate delegate,  List<BuyVersionBean> buyVerList,
                        BuyTabDelegate.TabEnum tabEnum ,boolean isRenew ){
        mTabEnum = tabEnum;
        mBuyVerList = buyVerList;
        mContext = context;
        mDelegate = delegate;
        mIsRenew = isRenew;

        // On later calls the existing window and the listeners set up below are reused; only the
        // code after this branch runs again.
        if( null != mDialog ){
            mDialog.show();
        }else{
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // The AlertDialog installs its own layout when first shown, so the window content is
            // replaced only after show(); setting it earlier would be overwritten.
            mDialog.show();
            final Window window = mDialog.getWindow();
            if( null != window ){
                window.setContentView(R.layout.dialog_buy_way_choose);
                window.setGravity(Gravity.BOTTOM);// 底部弹出
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);// 设置 进入和退出的动画效果
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));//这是底部背景颜色
                // 外部半透明
                final WindowManager.LayoutParams param = window.getAttributes();
                // Dims the screen behind to half strength; MATCH_PARENT width makes the panel span
                // the bottom edge.
                param.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                param.dimAmount = 0.5f;
                param.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(param);
                // Binding must follow setContentView, because the lookups run against the decor
                // view that now holds the dialog layout.
                ButterKnife.bind(this, window.getDecorView());
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                payway = "wx";
                cbWxPay.setChecked(true);
                llWxPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the method already chosen does nothing; otherwise both boxes are
                        // set so exactly one stays checked.
                        if(!payway.equals("wx")){
                            cbWxPay.setChecked(true);
                            cbZfbPay.setChecked(false);
                            payway = "wx";
                        }
                    }
                });
                llZfbPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!payway.equals("zfb")){
                            cbZfbPay.setChecked(true);
                            cbWxPay.setChecked(false);
                            payway = "zfb";
                        }
                    }
                });

                llMendian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The Mendian card refuses a switch when the user already has Mendian; the
                        // Dadian card has no such check.
                        if( VersionManager.currentVersion() == VersionManager.VersionEnum.Mendian ){
                            ToastUtils.showLong("您已经是门店版用户了");
                            return;
                        }
                        switchVersionBtn(true);
                    }
                });
                llDadian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switchVersionBtn(false);
                    }
                });

                tvProtocol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String protocolUrl = BuyConstant.Protocal_url;

                        // Opens the protocol page through the parent delegate's support delegate,
                        // then closes this dialog.
                        mDelegate.getParentDelegate().getSupportDelegate().start(CaveWebDelegate.newInstance(protocolUrl,"支付协议"));
                        mDialog.dismiss();
                    }
                });
            }
        }

        // Set on every show(), outside the first-build branch, replacing the previous listener.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No order is placed until the protocol box is ticked.
                if( !cbProtocol.isChecked() ){
                    ToastUtils.showShort("请先勾选同意协议");
                    return;
                }
                // 购买
                mCount = numRenewYear.getCount();
                // The count is read even when the renew panel is hidden, so it goes out as "count"
                // with every order type.
                addOrder();
            }
        });

        numRenewYear.setOnActionListener(new NumAddView.OnActionListener() {
            @Override
            public void click() {
                // Recomputed on every counter change; for example 299.5 per year with count 2
                // shows "599.00元".
                double renewTotal = mRenewPrice * numRenewYear.getCount();
                tvRenewTotalPrice.setText(String.format("%.2f元",renewTotal));
            }
        });

        // 初始化2项版本
        for( BuyVersionBean verBean : buyVerList ){
            // Matches the Mendian card by its fixed id; the title joins name and money, so name
            // "A" with money "1095" gives "A1095元".
            if( verBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa")){
                tvMendianTitle.setText(String.format(verBean.getName()+"%s元",verBean.getMoney()));
                // Spreads the money over 3 × 365 days: 1095 / 1095 = 1.00, shown as "1.00";
                // parseDouble throws on a non-numeric money string.
                double oneDayPrice = Double.parseDouble(verBean.getMoney())/(365*3);
                tvMendianDesc.setVisibility(View.GONE);
                tvMendianDesc.setText(String.format("每人每天只需要%.2f元",oneDayPrice));
                if( mTabEnum == BuyTabDelegate.TabEnum.Mendian ){
                    mSelectBuyVerBean = verBean;
                }
                // Skips the second id check once the first one matched.
                continue;
            }
            if( verBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")){
                tvDadianTitle.setText(String.format(verBean.getName()+"%s元",verBean.getMoney()));
                // Same as above over ten years: 3650 / 3650 = 1.00.
                double oneDayPrice = Double.parseDouble(verBean.getMoney())/(365*10);
                tvDadianDesc.setText(String.format("每人每天只需要%.2f元",oneDayPrice));
                tvDadianDesc.setVisibility(View.GONE);
                // The bean is preselected only when the tab matches this card.
                if( mTabEnum == BuyTabDelegate.TabEnum.Dadian ){
                    mSelectBuyVerBean = verBean;
                }
            }

        }

        // 初始化 tab标签
        switch ( mTabEnum ){
            // Sets mType and the visible panel from the tab and the current version; the renew
            // panel shows only when both are Mendian or both are Dadian.
            case Shiyong:
                switch ( VersionManager.currentVersion()){
                    case Shiyong:
                        mType = 1;
                        llRenew.setVisibility(View.GONE);
                        llSwitchVer.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case Mendian:
                switch ( VersionManager.currentVersion()){
                    case Shiyong:
                        mType = 1;
                        llRenew.setVisibility(View.GONE);
                        llSwitchVer.setVisibility(View.VISIBLE);
                        break;
                    case Mendian:{
                        // 续费
                        mRenewPrice = Double.parseDouble(mSelectBuyVerBean.getContinue_per_year_money());
                        tvRenewPrice.setText(String.format("%.2f元/年",mRenewPrice));
                        double renewTotal = mRenewPrice * numRenewYear.getCount();
                        tvRenewTotalPrice.setText(String.format("%.2f元",renewTotal));
                        mType = 4;
                        llRenew.setVisibility(View.VISIBLE);
                        llSwitchVer.setVisibility(View.GONE);
                        // 已购买的版本为：
                        tvRenewDesc.setText("已购买的版本为："+ VersionManager.currentVersionName());
                    }
                    break;
                }
                break;
            case Dadian:
                switch ( VersionManager.currentVersion()){
                    case Shiyong:
                        mType = 1;
                        llRenew.setVisibility(View.GONE);
                        llSwitchVer.setVisibility(View.VISIBLE);
                        break;
                    case Mendian:
                        // A Mendian user on the Dadian tab gets type 2; the switcher panel keeps
                        // whatever visibility it had.
                        mType = 2;
                        llRenew.setVisibility(View.GONE);
                        break;
                    case Dadian:{
                        mRenewPrice = Double.parseDouble(mSelectBuyVerBean.getContinue_per_year_money());
                        tvRenewPrice.setText(String.format("%.2f元/年",mRenewPrice));
                        double renewTotal = mRenewPrice * numRenewYear.getCount();
                        tvRenewTotalPrice.setText(String.format("%.2f元",renewTotal));
                        mType = 4;
                        llRenew.setVisibility(View.VISIBLE);
                        llSwitchVer.setVisibility(View.GONE);
                        tvRenewDesc.setText("已购买的版本为："+ VersionManager.currentVersionName());
                    }
                    break;
                }
                break;
        }
        // Highlights the card for the tab, with Shiyong falling to the Mendian card, and
        // overwrites mSelectBuyVerBean with that card's bean.
        if( mTabEnum == BuyTabDelegate.TabEnum.Shiyong || mTabEnum == BuyTabDelegate.TabEnum.Mendian ){
            switchVersionBtn(true);
        }else{
            switchVersionBtn(false);
        }

    }

    // 切换版本按钮
    public void switchVersionBtn( boolean choseMendian ){
        // The chosen card gets the blue shape with white text and the other the grey shape with
        // dark text; the chosen card's description uses #88ffffff, white with alpha 0x88.
        llMendian.setBackgroundResource(choseMendian? R.drawable.shape_rect_2b85e4_solid_5dp:R.drawable.shape_rect_f6f6f6_solid_5dp );
        llDadian.setBackgroundResource( choseMendian? R.drawable.shape_rect_f6f6f6_solid_5dp:R.drawable.shape_rect_2b85e4_solid_5dp);

        tvMendianTitle.setTextColor(choseMendian?Color.parseColor("#ffffff"):Color.parseColor("#333333"));
        tvDadianTitle.setTextColor(choseMendian?Color.parseColor("#333333"):Color.parseColor("#ffffff"));
        tvMendianDesc.setTextColor(choseMendian?Color.parseColor("#88ffffff"):Color.parseColor("#999999"));
        tvDadianDesc.setTextColor(choseMendian?  Color.parseColor("#999999") :Color.parseColor("#88ffffff"));
        String selVerId = choseMendian?"42f6bc40-fba8-11ea-bb14-1da9f8cd21aa":"42f6bc40-fba8-11ea-bb14-1da9f8cd22aa";
        // Scans the whole list, so with duplicate ids the last match wins; with no match the
        // previous selection stays.
        for( BuyVersionBean verBean : mBuyVerList ){
            if( verBean.getId().equals(selVerId) ){
                mSelectBuyVerBean = verBean;
            }
        }
    }

    /**
     * Builds the order from the fields set by show() and the click handlers, posts it, and starts
     * payment from the response.
     */
    public   void addOrder() {

        // 创建订单
        String product_ver_id = "";
        // 续费 的话 购买的版本都是自己已经拥有的版本
        if( mIsRenew ){
            // 续费
            product_ver_id = AccountManager.getCurrentUser().getProduct_version_id();
        }else{
            // Reads the card chosen in the dialog.
            product_ver_id = mSelectBuyVerBean.getId();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_version_id",product_ver_id);
        params.put("type",mType);
        params.put("count",mCount);
        // 支付方式 默认是微信   ali
        params.put("pay_type",payway.equals("zfb")?"ali":"wx");
        params.put("from","app");// 下单来源是app
        // Error and failure go to the shared simple handlers; only a filtered success reaches the
        // handler below.
        RestClient.builder()
                .url("/api/account/purchase-orders")
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A response that is not successful shows the server's message instead of
                        // paying.
                        if (entity.isSuccessful()) {
                            try {
                                String success = entity.getObj();
                                JSONObject jsonObject = new JSONObject(success);
                                // Both keys are required; getString throws JSONException when one
                                // is absent, which ends in the toast below.
                                String zfbStr = jsonObject.getString("qrAuthCode");

                                // The order id is stored in a static on MeasureApp, so it stays
                                // readable after this dialog is gone.
                                MeasureApp.ORDER_ID = jsonObject.getString("id");
                                // 调起支付界面

                                if( payway.equals("wx")){
                                    // The "wx" path needs only a Context, while the "zfb" path
                                    // needs the delegate's Activity and a result callback.
                                    CPCNPay.weixinPay(mContext,  "YOUR_WECHAT_APP_ID",zfbStr);
                                }else if( payway.equals("zfb")){
                                    CPCNPay.zhifubaoPay(mDelegate.getActivity(),zfbStr, new ZhifubaoCallback() {
                                        @Override
                                        public void onResult(PayResult payResult) {
                                            LogUtils.i("ssssss");
                                            ToastUtils.showShort("ss");
                                        }
                                    });
                                }



                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                            }
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
        // Dismissal runs right after post() returns, not from the response handler, which still
        // uses mContext and mDelegate held on this object.
        mDialog.dismiss();
    }

}
