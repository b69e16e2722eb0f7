/*
 * Collects the details for opening a new store account, checks them, and submits them in two
 * requests. The details are name, contact, phone with country code, region, brand, staff count,
 * one of two version tiles, and formal or trial mode with a day count. Taps change the selection
 * flags. Popups, a LiveEventBus "brand" key and an EventBus PHONE_COUNTRY_CODE event fill brandId,
 * the region ids and countryCode. On confirm, request() validates, fetches the product versions to
 * find the id for the chosen tile, and then open() posts the store with those values. EventBus
 * registration happens in onBindView and is undone in onDestroyView.
 */
package com.pelviren.measure_master.delegate.person;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.PhoneCountryCodeDelegate;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.BrandBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.pop.AddressLocalPop;
import com.pelviren.measure_master.ui.pop.BrandPop;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.wxutil.Util;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenDoorDelegate extends LatteDelegate implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_connect)
    EditText tvConnect;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_member_count)
    EditText tvMemberCount;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.tv_dadian)
    TextView tvDadian;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.tv_open_fromal)
    TextView tvOpenFromal;
    @BindView(R.id.tv_open_try)
    TextView tvOpenTry;
    @BindView(R.id.tv_try_day)
    EditText tvTryDay;
    @BindView(R.id.ll_try_day)
    LinearLayout llTryDay;
    @BindView(R.id.ll_account_pop)
    LinearLayout linearLayout;

    /**
     * Chooses between the two version tiles: true selects tv_mendian, false selects tv_dadian.
     * request() reads it to choose which product version id to submit.
     */
    private boolean isMendian = true;
    /**
     * When false the store opens as a trial: the day field is shown and open() adds is_buy 0,
     * try_status 1 and an expiry time.
     */
    private boolean isFormal = true;
    private String countryCode = "86"; // 初始化 手机国家代码
    /**
     * The value -1 means no brand was picked, and request() stops on it. Any BrandBean posted on
     * the "brand" key replaces it.
     */
    private int brandId = -1;
    /**
     * These region ids are set only by the AddressLocalPop id listener and stay 0 until it
     * reports. They are sent as province_id, city_id and district_id.
     */
    private int pId;
    private int cId;
    private int aId;
    /**
     * Read from the arguments in onBindView and used only to label the two version tiles.
     */
    private List<BuyVersionBean> mBuyBeanList;
    /**
     * Read when the share dialog is first built; the copy-link action uses its id.
     */
    private UserProfile mUser;
    /**
     * Rebuilt on every open() call, so values from an earlier attempt never carry over.
     */
    private WeakHashMap<String, Object> map;

    /**
     * The list is cast to Serializable, so the runtime type must implement it (an ArrayList does);
     * otherwise the cast throws ClassCastException.
     */
    public static OpenDoorDelegate newInstance(List<BuyVersionBean> mBuyBeanList) {
        Bundle args = new Bundle();
        args.putSerializable("mBuyBeanList", (Serializable) mBuyBeanList);
        OpenDoorDelegate fragment = new OpenDoorDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_door_open;
    }

    /**
     * Both popups are created on the first tap and reused, so their listeners are attached only
     * once.
     */
    private AddressLocalPop addressLocalPop;
    private BrandPop brandPop;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // Must stay paired with the unregister in onDestroyView, or a second registration of this
        // subscriber would throw.
        EventBus.getDefault().register(this);

        //分享
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        // The API handle is static, so every new instance replaces the one shared by all
        // instances.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Moves each cursor to the end of any prefilled text.
        tvName.setSelection(tvName.getText().length());
        tvConnect.setSelection(tvConnect.getText().length());
        tvPhone.setSelection(tvPhone.getText().length());

        // getArguments() is only set when the fragment is built through newInstance; a fragment
        // created any other way fails here.
        mBuyBeanList = (List<BuyVersionBean>) getArguments().getSerializable("mBuyBeanList");

        // Only entries whose id equals one of the two fixed ids label a tile, with the
        // server-supplied name; other entries are ignored.
        if (mBuyBeanList != null && mBuyBeanList.size() > 0) {
            for (BuyVersionBean buyBean : mBuyBeanList) {
                if (buyBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa")) {
                    tvMendian.setText(buyBean.getName());
                } else if (buyBean.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
                    tvDadian.setText(buyBean.getName());
                }
            }
        }

        // The observer is bound to this fragment's lifecycle. Each BrandBean posted on the "brand"
        // key updates both the id that request() checks and the label shown.
        LiveEventBus
                .<BrandBean>get("brand", BrandBean.class)
                .observe(this, new Observer<BrandBean>() {
                    @Override
                    public void onChanged(BrandBean brandBean) {
                        brandId = brandBean.getId();
                        tvBrand.setText(brandBean.getName());
                    }
                });
    }

    @OnClick({R.id.tv_mendian, R.id.tv_dadian, R.id.tv_local,
            R.id.btn_sure, R.id.iv_back, R.id.tv_open_fromal, R.id.tv_open_try, R.id.tv_country_code,R.id.tv_brand})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_country_code:
                // The chosen code comes back as a PHONE_COUNTRY_CODE event, handled in
                // onEventMessage.
                getSupportDelegate().start(PhoneCountryCodeDelegate.newInstance());
                break;
            case R.id.tv_brand:
                if (brandPop == null) {
                    brandPop = new BrandPop(getContext());
                }
                brandPop.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_mendian:
                // Restyles only when the selection actually changes, so tapping the active tile
                // does nothing.
                if (!isMendian) {
                    isMendian = true;
                    tvMendian.setBackground(getResources().getDrawable(R.drawable.blue_r5_frame));
                    tvDadian.setBackground(getResources().getDrawable(R.drawable.gray_r6_frame_white_solid));
                    tvMendian.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvDadian.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                }
                break;
            case R.id.tv_dadian:
                if (isMendian) {
                    tvMendian.setBackground(getResources().getDrawable(R.drawable.gray_r6_frame_white_solid));
                    tvDadian.setBackground(getResources().getDrawable(R.drawable.blue_r5_frame));
                    tvMendian.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                    tvDadian.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    isMendian = false;
                }
                break;
            case R.id.tv_local:
                // The soft keyboard is hidden first so the bottom popup opens over the form rather
                // than under the keyboard.
                if (isSoftShowing()) {
                    View v = getActivity().getWindow().peekDecorView();
                    if (v != null && v.getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                if (addressLocalPop == null) {
                    addressLocalPop = new AddressLocalPop(getContext());
                    addressLocalPop.setAddresskListener(new AddressLocalPop.OnAddressCListener() {
                        @Override
                        public void onClick(String province, String city, String area) {
                            // The label joins the three names with dashes, for example
                            // "Guangdong-Shenzhen-Nanshan". request() checks only that this label
                            // is non-empty.
                            tvLocal.setText(province + "-" + city + "-" + area);
                        }
                    });
                    addressLocalPop.setIdListener(new AddressLocalPop.OnIdListener() {
                        @Override
                        public void onClick(int province, int city, int area) {
                            pId = province;
                            cId = city;
                            aId = area;
                        }
                    });
                }
                addressLocalPop.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_sure:
                request();
                break;
            case R.id.tv_open_fromal:
                if (!isFormal) {
                    isFormal = true;
                    tvOpenFromal.setBackground(getResources().getDrawable(R.drawable.blue_r5_frame));
                    tvOpenTry.setBackground(getResources().getDrawable(R.drawable.gray_r6_frame_white_solid));
                    tvOpenFromal.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvOpenTry.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                }
                // The day row is hidden on every tap, even when formal mode was already selected.
                llTryDay.setVisibility(View.GONE);
                break;
            case R.id.tv_open_try:
                if (isFormal) {
                    isFormal = false;
                    tvOpenTry.setBackground(getResources().getDrawable(R.drawable.blue_r5_frame));
                    tvOpenFromal.setBackground(getResources().getDrawable(R.drawable.gray_r6_frame_white_solid));
                    tvOpenTry.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvOpenFromal.setTextColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                }
                llTryDay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Validates the fields in a fixed order; the first check that fails shows a toast and returns.
     * After that it looks up the server's product versions and hands the captured values to
     * open().
     */
    private void request() {
        String name = tvName.getText().toString().trim();
        String link = tvConnect.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        String local = tvLocal.getText().toString();
        String memberCount = tvMemberCount.getText().toString().trim();
        String day = tvTryDay.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入4-20字的门店名称");
            return;
        }

        if (TextUtils.isEmpty(link)) {
            ToastUtils.showShort("请输入联系人");
            return;
        }
        // Only length is checked: an empty value or one over 11 characters is rejected, so a
        // 12-digit number fails.
        if (TextUtils.isEmpty(phone) || phone.length() > 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(local)) {
            ToastUtils.showShort("请选择地区");
            return;
        }

        if (brandId == -1) {
            ToastUtils.showShort("请选择品牌");
            return;
        }

        // Day checks apply only in trial mode; a value such as 400 exceeds the 365 limit and is
        // refused.
        if (!isFormal) {
            if (TextUtils.isEmpty(day)) {
                ToastUtils.showShort("请输入试用天数");
                return;
            }
            try {
                if (Integer.valueOf(day) > 365) {
                    ToastUtils.showShort("超过试用天数，请重新输入");
                    return;
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(memberCount)) {
            ToastUtils.showShort("请输入员工账号数量");
            return;
        }
        // The staff count must parse as an int: "abc" fails here, while "5" passes and becomes 6
        // in open().
        try {
            Integer.parseInt(memberCount);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入员工账号数量");
            return;
        }

        // GET of the version list. Only a successful response leads on to open(); otherwise the
        // server message is shown.
        RestClient.builder()
                .url("/api/product-versions")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity results) {
                        // The response may arrive after the view is destroyed; returning then
                        // avoids touching released views.
                        if(isDestory){
                            return;
                        }
                        if (results.isSuccessful()) {
                            String objJson = results.getObj();
                            Gson mGson = GsonUtil.getGson();
                            List<BuyVersionBean> bean = mGson.fromJson(objJson, new TypeToken<List<BuyVersionBean>>() {
                            }.getType());
                            String id = "";
                            // Picks the fixed id matching the current tile flag. If no entry
                            // matches, the flow stops with no message.
                            for (BuyVersionBean bb : bean) {
                                if (!isMendian && bb.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa")) {
                                    id = bb.getId();
                                } else if (isMendian && bb.getId().equals("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa")) {
                                    id = bb.getId();
                                }
                            }
                            if (TextUtils.isEmpty(id)) {
                                return;
                            }
                            // Passes the strings captured before the request, so edits made while
                            // it was in flight are not sent.
                            open(name, link, memberCount, phone, id, day, brandId);
                        } else {
                            ToastUtils.showShort(results.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Builds the store parameters from the arguments plus the fields set by the popups and events.
     */
    private void open(String name, String link, String memberCount, String phone, String id, String day, int brandId) {
        map = new WeakHashMap<>();
        map.put("name", name);
        map.put("link_man", link);
        map.put("link_man_phone", phone);
        map.put("province_id", pId);
        map.put("city_id", cId);
        map.put("district_id", aId);
        map.put("is_active", 1);
        // Sends one more than the entered staff count, for example "5" becomes 6.
        map.put("count", Integer.parseInt(memberCount) + 1);
        map.put("product_version_id", id);
        map.put("link_man_phone_country_telephone_code", countryCode);
        map.put("brand_id", brandId);

        // The trial expiry is the current time plus the entered number of days, formatted as
        // "yyyy-MM-dd HH:mm:ss". Calendar rolls over month ends, so 15 days after the 20th of a
        // 30-day month lands on the 5th of the next month.
        if (!isFormal) {
            map.put("is_buy", 0);
            map.put("try_status", 1);
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String nowTime = simpleDateFormat.format(new Date());
            Date nowDate = null;
            try {
                // Formatting the time and parsing it back yields a Date truncated to whole
                // seconds.
                nowDate = sdf.parse(nowTime);
                final Calendar c = Calendar.getInstance();
                c.setTime(nowDate);
                c.add(Calendar.DAY_OF_MONTH, Integer.valueOf(day));
                Date afterDate = c.getTime();
                String afterTime = sdf.format(afterDate);
                map.put("try_expire_at", afterTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // POST to create the store. Success shows a toast, broadcasts the event and leaves this
        // screen.
        RestClient.builder()
                .url("/api/account/stores")
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ActivityUtils.isActivityAlive(getActivity());
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity results) {
                        // Same guard as in request(): nothing runs if the view is already gone.
                        if(isDestory){
                            return;
                        }
                        ToastUtils.showLong("开通成功");
                        // The ACCOUNTTRY_OPEN event carries no payload; subscribers only learn
                        // that an account was opened.
                        EventBus.getDefault().post(new MessageEvent("ACCOUNTTRY_OPEN", null));
                        getSupportDelegate().pop();
                    }
                })
                .build()
                .post();
    }

    /**
     * Static and assigned in onBindView, so the share callbacks use whatever instance was created
     * last.
     */
    private static IWXAPI iwxapi;

    /**
     * Built once by showShareDialog and then reused.
     */
    private Dialog shareDialog;

    /**
     * On first use, builds a webpage share message whose link carries the given id, plus a bottom
     * dialog with its actions. Later calls only show the same dialog, so the link keeps the first
     * call's id.
     */
    private void showShareDialog(String id) {
        if (shareDialog == null) {
            mUser = AccountManager.getCurrentUser();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "http://share.example/open.html?id=" + id;
            WXMediaMessage msg = new WXMediaMessage(webpage);

            msg.title = "测量大师";
            msg.description = "测量大师:\n让测量安装一步到位。";

            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.wechat_share);
            // Scales the thumbnail to 120x150 and recycles the source bitmap.
            Bitmap bmp = ImageUtils.compressByScale(thumb, 120, 150, true);

            msg.thumbData = Util.bmpToByteArray(bmp, true);

            shareDialog = new Dialog(getContext(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
            shareDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Stretches the sheet to the full screen width.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is unique per build because it carries a timestamp.
            req.transaction = buildTransaction("measure_master");
            req.message = msg;
            LinearLayout shareFriend = contentView.findViewById(R.id.ll_share_friend);
            LinearLayout shareFriendCircle = contentView.findViewById(R.id.ll_share_friend_circle);
            LinearLayout sharePlaybill = contentView.findViewById(R.id.ll_share_playbill);
            LinearLayout copyLink = contentView.findViewById(R.id.ll_copy_link);

            // Shares to a chat session. requireNonNull throws with its message if the static API
            // handle was never created.
            shareFriend.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            // Only the chat-share and copy-link actions stay visible.
            shareFriendCircle.setVisibility(View.GONE);
            sharePlaybill.setVisibility(View.GONE);
            copyLink.setOnClickListener(v -> {
                // Uses the user read when the dialog was first built.
                String url = "http://web.example/#/cave?" + mUser.getId();
                ClipboardUtils.copyText(url);
                ToastUtils.showLong("复制到剪贴板");
                shareDialog.dismiss();
            });
        }

        shareDialog.show();
    }

    /**
     * Returns the type followed by the current epoch milliseconds, or just the milliseconds when
     * type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * For example, with a decor height of 1800 the threshold is 1200. A visible bottom of 1000
     * counts as keyboard shown, while 1680, from a navigation bar alone, does not.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();

        //获取View可见区域的bottom
        Rect rect = new Rect();

        //DecorView即为activity的顶级view
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        return screenHeight * 2 / 3 > rect.bottom;
    }

    @Override
    public void onDestroyView() {
        // 取消事件监听
        EventBus.getDefault().unregister(this);
        // Unregisters before the superclass tears the view down, so no event reaches views that
        // are gone.
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread so the label can be set directly. Only PHONE_COUNTRY_CODE is
     * handled and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent message) {
        String event = message.getType();
        switch (event) {
            case "PHONE_COUNTRY_CODE":
                // The payload must be a String; "44", for example, shows as "+44" and is sent as
                // the country code.
                String s = (String) message.getObj();
                tvCountryCode.setText("+" + s);
                countryCode = s;
                break;
        }
    }
}
