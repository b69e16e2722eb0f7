/*
 * Shows one purchasable version inside a buy tab: its title, subtitle, feature rows, price, and
 * whichever buy, renew or call panel fits the user's state. onBindView reads the shown version
 * bean and the full version list from the arguments and wires the click listeners. It then
 * branches on whether the logged-in user has bought, on which fixed id the bean carries, and on
 * the app's current version. Each branch fills the feature list through addView, calls hideOpMenu
 * to clear all four action panels, then reveals at most one and may set tabEnum, which the buy
 * button later hands to BuyWayChooseDialog. onResume separately polls a pending order and opens
 * the success page once that order carries a check time.
 */
package com.pelviren.measure_master.delegate.buy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.delegate.buy.bean.OrderDetailBean;
import com.pelviren.measure_master.delegate.buy.dialog.BuyWayChooseDialog;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.PhoneUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * onBindView reads its arguments under the keys buyVersionBean and mBuyBeanList, which only the
 * three-argument newInstance writes.
 */
public class BuyTabDelegate extends LatteDelegate {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shiyong_buy)
    TextView tvShiyongBuy;
    @BindView(R.id.tv_renew_time)
    TextView tvRenewTime;
    @BindView(R.id.tv_renew_op)
    TextView tvRenewOp;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_meidian_buy)
    LinearLayout llMeidianBuy;
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.tv_buy_desc)
    TextView tvBuyDesc;
    @BindView(R.id.tv_buy_op)
    TextView tvBuyOp;
    @BindView(R.id.ll_dadian_renew)
    LinearLayout llDadianRenew;
    @BindView(R.id.fl_op)
    FrameLayout flOp;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_dadian_call)
    LinearLayout llDadianCall;
    @BindView(R.id.tv_renew_call)
    TextView tvRenewCall;
    @BindView(R.id.tv_renew_callphone)
    TextView tvRenewCallphone;
    /**
     * Tier passed to the payment dialog by the buy button; it holds no value until a branch in
     * onBindView or setTryView assigns one.
     */
    private TabEnum tabEnum;
    /**
     * Snapshot of the current user taken in onBindView; the click handlers test this copy rather
     * than querying AccountManager again.
     */
    private UserProfile mUser;
    /**
     * Version shown by this tab; every branch, addView and getPrice dereference it, so it must be
     * non-null once onBindView runs.
     */
    private BuyVersionBean buyVersionBean;
    /**
     * Stores the tier and the operation in the arguments under the keys version and operate.
     */
    public static BuyTabDelegate newInstance(TabEnum tabEnum, OperateEnum operateEnum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("version", tabEnum);
        bundle.putSerializable("operate", operateEnum);
        BuyTabDelegate fragment = new BuyTabDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the shown version, the whole list and the operation; the cast means the list must be
     * a Serializable implementation such as ArrayList, or a ClassCastException is thrown here.
     */
    public static BuyTabDelegate newInstance(BuyVersionBean mBuyBean, List<BuyVersionBean> mBuyBeanList, OperateEnum operateEnum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("buyVersionBean", mBuyBean);
        bundle.putSerializable("mBuyBeanList", (Serializable) mBuyBeanList);
        bundle.putSerializable("operate", operateEnum);
        BuyTabDelegate fragment = new BuyTabDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Full list of purchasable versions, passed unchanged to BuyWayChooseDialog by both the buy
     * and the renew buttons.
     */
    List<BuyVersionBean> mBuyBeanList;

    @Override
    public Object setLayout() {
        return R.layout.delegate_buy_tab;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        //初始化数据
        mUser = AccountManager.getCurrentUser();
        // The cast of the list below is unchecked; a null list is allowed and is caught later by
        // the buy button's guard.
        buyVersionBean = (BuyVersionBean) getArguments().getSerializable("buyVersionBean");
        mBuyBeanList = (List<BuyVersionBean>) getArguments().getSerializable("mBuyBeanList");
        // Listeners are attached before the branches run, but they read mUser, buyVersionBean,
        // tabEnum and mBuyBeanList only when clicked, so values assigned further down are the ones
        // used.
        setListener();
        // With no logged-in user neither path runs, so only the price texts and the final version
        // check below apply.
        if (mUser != null) {
            // Only is_buy equal to 1 takes the bought path; any other value goes to setTryView.
            if (mUser.getIs_buy() == 1) {
                // The bean id picks the title colour, which action panel may appear and which tier
                // the buy button uses; ids are compared as exact strings, and an id matching none
                // of them leaves the card without title or features.
                if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd23aa")) {

                    tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_1));

                    // addView fills title, subtitle and features first; hideOpMenu then clears
                    // every panel so the switch below reveals at most one.
                    addView();
                    hideOpMenu();
                    switch (VersionManager.currentVersion()) {

                        case Shiyong:
                            //试用版可以购买
                            tvShiyongBuy.setVisibility(View.VISIBLE);
                            break;
                        case Mendian:
                            break;
                        case Dadian:
                            break;
                        case GuiGui:
                            break;
                    }
                } else if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa")) {
                    tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_1));

                    addView();
                    hideOpMenu();
                    switch (VersionManager.currentVersion()) {

                        case Shiyong:
                            // With payments open the buy panel appears; otherwise the call panel
                            // appears, its text being a fixed prefix followed by the bean's
                            // subtitle.
                            if (buyVersionBean.isIs_open_payment()) {
                                llMeidianBuy.setVisibility(View.VISIBLE);
                                tvBuyOp.setBackgroundResource(R.drawable.shape_rect_0557e2_solid);
                            } else {
                                llDadianCall.setVisibility(View.VISIBLE);
                                tvRenewCall.setText("全国统一" + buyVersionBean.getSub_title());
                                tvRenewCallphone.setBackgroundResource(R.drawable.shape_rect_0557e2_solid);
                            }
                            tabEnum = TabEnum.Shiyong;
                            break;
                        case Mendian:
                            //可以续费
                            llDadianRenew.setVisibility(View.VISIBLE);
                            tvRenewOp.setBackgroundResource(R.drawable.shape_rect_0557e2_solid);
                            //到期时间
                            String expireAt = AccountManager.getCurrentUser().getExpire_at();
                            tvRenewTime.setText(expireAt + "到期");
                            tvRenewOp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Renew mode (true) with the tier fixed to Mendian,
                                    // independent of tabEnum.
                                    BuyWayChooseDialog.create().show(getContext(), BuyTabDelegate.this, mBuyBeanList, TabEnum.Mendian, true);
                                }
                            });
                            tabEnum = TabEnum.Mendian;
                            break;
                        case Dadian:
                            break;
                        case GuiGui:
                            llDadianCall.setVisibility(View.GONE);
                            break;
                    }


                } else if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd20ab")) {
                    tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_2));

                    addView();
                    hideOpMenu();
                } else if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
                    tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_3));

                    addView();
                    hideOpMenu();
                    switch (VersionManager.currentVersion()) {

                        // Trial and Mendian users fall through to the same code: buy or call for
                        // this tier, with tabEnum set to Dadian.
                        case Shiyong:
                        case Mendian:
                            if (buyVersionBean.isIs_open_payment()) {
                                llMeidianBuy.setVisibility(View.VISIBLE);
                                tvBuyOp.setBackgroundResource(R.drawable.shape_rect_06c59c_solid);
                            } else {
                                llDadianCall.setVisibility(View.VISIBLE);
                                tvRenewCall.setText("全国统一" + buyVersionBean.getSub_title());
                                tvRenewCallphone.setBackgroundResource(R.drawable.shape_rect_06c59c_solid);
                            }
                            tabEnum = TabEnum.Dadian;

                            break;
                        // A user already on this tier gets renewal instead; tabEnum is not
                        // assigned here because the buy panel stays hidden.
                        case Dadian:
                            //可以续费
                            llDadianRenew.setVisibility(View.VISIBLE);
                            tvRenewOp.setBackgroundResource(R.drawable.shape_rect_06c59c_solid);
                            //到期时间
                            String expireAt = AccountManager.getCurrentUser().getExpire_at();
                            tvRenewTime.setText(expireAt + "到期");
                            tvRenewOp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Renew mode (true) with the tier fixed to Dadian.
                                    BuyWayChooseDialog.create().show(getContext(), BuyTabDelegate.this, mBuyBeanList, TabEnum.Dadian, true);
                                }
                            });
                            break;
                        case GuiGui:
                            llDadianCall.setVisibility(View.GONE);
                            break;
                    }
                } else if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd20ac")) {
                    tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_4));
                    tvTitle.setText(buyVersionBean.getTitle());
                    tvPhone.setText(buyVersionBean.getSub_title());
                    hideOpMenu();
                    FactoryView factoryView = new FactoryView(getContext());
                    factoryView.setTitle(buyVersionBean.getNote());
                    factoryView.setPhoto(buyVersionBean.getPhone());
                    llContainer.addView(factoryView);
                }
            } else {
                //没有购买，查看联系人
                setTryView();
            }
        }
        // Price texts are filled on every path, including when no user is logged in.
        getPrice();

        // Runs after all branches, so it overrides any call panel revealed above.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            // 鬼鬼测量隐藏电话咨询
            llDadianCall.setVisibility(View.GONE);
        }


    }


    /**
     * Non-buyer counterpart of the bought path: the same ids and colours, but the subtitle row is
     * hidden and the only panel offered is the call panel.
     */
    private void setTryView() {
        //没有购买，查看联系人
        if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd23aa")) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_1));

            addView();
            tvPhone.setVisibility(View.GONE);
            hideOpMenu();

        } else if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa")) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_1));

            addView();
            tvPhone.setVisibility(View.GONE);
            hideOpMenu();

            switch (VersionManager.currentVersion()) {

                case Shiyong:
                case Mendian:
                    llDadianCall.setVisibility(View.VISIBLE);
                    // The call panel appears without its text line, leaving only the call button.
                    tvRenewCall.setVisibility(View.GONE);
                    tvRenewCallphone.setBackgroundResource(R.drawable.shape_rect_0557e2_solid);
                    tabEnum = TabEnum.Shiyong;
                    break;

                case Dadian:
                    break;
                case GuiGui:
                    llDadianCall.setVisibility(View.GONE);
                    break;
            }

        } else if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd20ab")) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_2));

            addView();
            tvPhone.setVisibility(View.GONE);
            hideOpMenu();

        } else if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_3));

            addView();
            tvPhone.setVisibility(View.GONE);
            hideOpMenu();

            // Every version other than GuiGui gets the call panel for this id, with tabEnum set to
            // Dadian.
            switch (VersionManager.currentVersion()) {

                case Shiyong:
                case Mendian:
                case Dadian:
                    llDadianCall.setVisibility(View.VISIBLE);
                    tvRenewCall.setVisibility(View.GONE);
                    tvRenewCallphone.setBackgroundResource(R.drawable.shape_rect_06c59c_solid);
                    tabEnum = TabEnum.Dadian;
                    break;
                case GuiGui:
                    llDadianCall.setVisibility(View.GONE);
                    break;
            }
        } else if (buyVersionBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd20ac")) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.version_4));
            tvTitle.setText(buyVersionBean.getTitle());
            tvPhone.setText(buyVersionBean.getSub_title());
            tvPhone.setVisibility(View.GONE);
            hideOpMenu();
            FactoryView factoryView = new FactoryView(getContext());
            factoryView.setTitle(buyVersionBean.getNote());
            //未购买且有上级电话时显示上级的电话
            if (mUser == null || mUser.getIs_buy() != 0) {
                factoryView.setPhoto(buyVersionBean.getPhone());
            } else if (mUser.getFather() == null || TextUtils.isEmpty(mUser.getFather().getPhone())) {
                factoryView.setPhoto(buyVersionBean.getPhone());
            } else {
                factoryView.setPhoto(mUser.getFather().getPhone());
            }
            llContainer.addView(factoryView);
        }
    }

    /**
     * Maps the app version to a tier; GuiGui or any other value falls back to Shiyong.
     */
    private TabEnum getVersion(VersionManager.VersionEnum currentVersion) {
        if (currentVersion == VersionManager.VersionEnum.Shiyong) {
            return TabEnum.Shiyong;
        } else if (currentVersion == VersionManager.VersionEnum.Mendian) {
            return TabEnum.Mendian;
        } else if (currentVersion == VersionManager.VersionEnum.Dadian) {
            return TabEnum.Dadian;
        }
        return TabEnum.Shiyong;
    }

    private void setListener() {
        tvShiyongBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted on the default EventBus with a null payload; whichever subscriber handles
                // BUY_CHANGE_TAB decides what happens next.
                EventBus.getDefault().post(new MessageEvent("BUY_CHANGE_TAB", null));
            }
        });
        tvBuyOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否获取到金额信息
                if (mBuyBeanList == null || mBuyBeanList.size() == 0) {
                    ToastUtils.showShort("未获取到金额信息");
                    return;
                }

                // can becomes true when at least one bean carries either of the two ids whose
                // branches show a buy panel; if none does, the same toast is shown.
                boolean can = false;
                for (BuyVersionBean bean : mBuyBeanList) {
                    if (bean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa") || bean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
                        can = true;
                    }
                }
                if (!can) {
                    ToastUtils.showShort("未获取到金额信息");
                    return;
                }

                // false requests purchase mode, unlike the renew buttons, which pass true.
                BuyWayChooseDialog.create().show(getContext(), BuyTabDelegate.this, mBuyBeanList, tabEnum, false);
            }
        });
        tvRenewCallphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the FactoryView phone in setTryView: the father's phone only for a
                // non-buyer whose father has a non-empty phone, otherwise the bean's phone.
                if (mUser != null && mUser.getIs_buy() == 0 && mUser.getFather() != null && !TextUtils.isEmpty(mUser.getFather().getPhone())) {
                    PhoneUtil.takePhone(getContext(), mUser.getFather().getPhone());
                } else {
                    PhoneUtil.takePhone(getContext(), buyVersionBean.getPhone());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Queries only while MeasureApp.ORDER_ID is non-empty, so every resume re-checks that
        // order until the id is cleared.
        if (!TextUtils.isEmpty(MeasureApp.ORDER_ID)) {
            RestClient.builder()
                    .url("/api/account/purchase-orders/" + MeasureApp.ORDER_ID)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                // The response's obj payload is parsed into OrderDetailBean with
                                // the shared Gson instance.
                                OrderDetailBean orderDetailBean = GsonUtil.getGson().fromJson(response.getObj(), OrderDetailBean.class);
                                // A non-empty check_at marks the order as checked; the success
                                // page is started from the parent delegate rather than from this
                                // tab.
                                if (orderDetailBean.getCheck_at() != null && orderDetailBean.getCheck_at().length() > 0) {
                                    getParentDelegate().getSupportDelegate().start(BuySuccessDelegate.newInstance());
                                }
                            } else {
                                // An unsuccessful response shows the server message; transport
                                // errors and failures go to SimpleError and SimpleFailure instead.
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }).build().get();

        }
    }

    /**
     * Appends one BuyTabItem per feature to llContainer after whatever it already holds; a null or
     * empty feature list adds nothing.
     */
    private void addView() {
        tvTitle.setText(buyVersionBean.getTitle());
        tvPhone.setText(buyVersionBean.getSub_title());
        if (buyVersionBean.getProduct_version_function() != null && buyVersionBean.getProduct_version_function().size() > 0) {
            for (int i = 0; i < buyVersionBean.getProduct_version_function().size(); i++) {
                String name = buyVersionBean.getProduct_version_function().get(i).getName();
                String des = buyVersionBean.getProduct_version_function().get(i).getMark();
                BuyTabItem buyTabItem = new BuyTabItem(getContext());
                buyTabItem.setTitle(name);
                // ic_buy_has is shown only when the feature's mark is empty; otherwise the mark
                // text appears instead.
                buyTabItem.setMark(des, R.drawable.ic_buy_has);
                // Even indices are shaded: with 5 features, rows 0, 2 and 4 get the background and
                // rows 1 and 3 stay plain.
                if (i % 2 == 0) {
                    buyTabItem.setBg();
                }
                llContainer.addView(buyTabItem);
            }
        }
    }


    /**
     * Both amounts are shown as the bean's strings without formatting; for money "1999" and a
     * yearly fee "300", tvBuyMoney shows 1999 and tvBuyDesc puts 300 between a fixed prefix and
     * suffix.
     */
    private void getPrice() {
        String money = buyVersionBean.getMoney();
        String continue_per_year_money = buyVersionBean.getContinue_per_year_money();
        tvBuyMoney.setText(money);
        tvBuyDesc.setText("免首年费，之后每年" + continue_per_year_money + "元年费");
    }

    /**
     * Tier stored in arguments and passed to BuyWayChooseDialog.
     */
    public enum TabEnum implements Serializable {
        Shiyong, Mendian, Dadian
    }

    public enum OperateEnum implements Serializable {
        Buy, Renew, Upgrade
    }


    /**
     * Hides all four action panels; callers then reveal at most one, so calling this after a
     * reveal undoes it.
     */
    public void hideOpMenu() {
        tvShiyongBuy.setVisibility(View.GONE);
        llMeidianBuy.setVisibility(View.GONE);
        llDadianRenew.setVisibility(View.GONE);
        llDadianCall.setVisibility(View.GONE);
    }


}
