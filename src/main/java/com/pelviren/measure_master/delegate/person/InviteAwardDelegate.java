/*
 * Shows the signed-in user's invitation reward screen. It fetches account money data from the
 * server and fills the summary figures, a three-place podium and a list of further entries, then
 * decides whether to show the user's own row. onBindView registers with EventBus and sets up the
 * WeChat API and the list adapter; onLazyInitView triggers the first fetch, and an
 * AWARD_CAST_REFRESH event triggers later ones. The fetched awardBean is shared state: the cash,
 * invite and share actions do nothing until it is set. A bottom share dialog is built on the first
 * invite tap and reused after that; it sends a web page message to WeChat, opens a poster screen
 * or copies the invite link.
 */
package com.pelviren.measure_master.delegate.person;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AwardAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.BillShareDelegate;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.Home3Delegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.person.award.CashDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.AwardBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ShowTipDialog;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.wxutil.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteAwardDelegate extends LatteDelegate {
    /**
     * Shared by every avatar load on the podium and in the owner row. It caches images on disk,
     * shows the default avatar while loading, asks for a 140-pixel size and turns off the load
     * animation, so all avatars look alike.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_percen_num)
    TextView tvPercenNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.iv_avatar2)
    CircleImageView ivAvatar2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.iv_avatar1)
    CircleImageView ivAvatar1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.iv_avatar3)
    CircleImageView ivAvatar3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.rl_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_award)
    LinearLayout llAward;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_owner)
    RelativeLayout rlOwner;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.rl_add_read)
    LinearLayout rlAddRead;
    @BindView(R.id.srl)
    RelativeLayout srl;
    private Dialog shareDialog;
    /**
     * Static, so one instance is shared by all instances of this screen. It is replaced each time
     * onBindView runs, and the share listeners use whichever instance is current when they are
     * tapped.
     */
    private static IWXAPI iwxapi;
    /**
     * Null until the first successful fetch. While it is null, showShareDialog returns early and
     * the cash button does nothing.
     */
    private AwardBean awardBean;
    private ShowTipDialog showTipDialog;
    private AwardAdapter mAdapter;
    private UserProfile mUser;
    /**
     * Starts empty and is handed to the adapter in initRecyclerView. updateView later reassigns it
     * to the fetched list and feeds the adapter through setData.
     */
    private List<AwardBean.ListBean> list = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_invite_award;
    }

    public static InviteAwardDelegate newInstance(Home3Delegate basedelegate) {
        Bundle bundle = new Bundle();
        InviteAwardDelegate fragment = new InviteAwardDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        // Built from the application context, so the API object does not hold on to this screen's
        // context.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        mUser = AccountManager.getCurrentUser();
        // updateView calls mAdapter.setData whenever entries exist and compares ids against mUser,
        // so both must be set before any fetch result arrives.
        initRecyclerView();
    }

    @OnClick({R.id.iv_back, R.id.iv_tag, R.id.tv_cash, R.id.tv_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_tag:
                getSupportDelegate().start(CaveWebDelegate
                        .newInstance("http://pay.example/#/payRule", "活动规则"));
                break;
            case R.id.tv_cash:
                // Passes the withdrawable money string from the last fetch; before any fetch
                // succeeds, the tap does nothing.
                if (awardBean != null)
                    getSupportDelegate().start(CashDelegate.newInstance(awardBean.getMoney()));
                break;
            case R.id.tv_invite:
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        // Without fetched data there is no invite code to build the link from, so the tap is
        // ignored.
        if (awardBean == null)
            return;
        // The dialog and its request are built once and captured by the listeners; later taps only
        // show it again. The WeChat link therefore keeps the invite code from the first build,
        // while the poster and copy actions read awardBean at tap time.
        if (shareDialog == null) {
            final WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = "http://pay.example/#/buy?invite_code=" + awardBean.getInvite_num();
            final WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = "测量大师";
            msg.description = "测量大师:\n让测量安装一步到位。";
            final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.wechat_share);
            // The final true recycles the decoded source bitmap, so only thumbBmp may be used
            // after this.
            final Bitmap thumbBmp = ImageUtils.compressByScale(bitmap, 120, 150,
                    true);
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            shareDialog = new Dialog(getContext(), R.style.BottomDialog);
            final View shareLayout = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom,
                    null);
            shareDialog.setContentView(shareLayout);
            final ViewGroup.LayoutParams layoutParams = shareLayout.getLayoutParams();
            // After setContentView the root has layout params, so they can be widened here to the
            // full screen width.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            shareLayout.setLayoutParams(layoutParams);
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // One transaction string serves the dialog's whole life because the request is built
            // once. It is the type followed by the current milliseconds, e.g.
            // measure_master1700000000000.
            req.transaction = buildTransaction("measure_master");
            req.message = msg;
            final LinearLayout shareFriend = (LinearLayout) shareLayout.findViewById(R.id.ll_share_friend);
            final LinearLayout shareFriendCircle = (LinearLayout) shareLayout.findViewById(R.id.ll_share_friend_circle);
            final LinearLayout shareBill = (LinearLayout) shareLayout.findViewById(R.id.ll_share_playbill);
            final LinearLayout copyLink = (LinearLayout) shareLayout.findViewById(R.id.ll_copy_link);
            TextView action3 = shareLayout.findViewById(R.id.tv_action3);
            action3.setText("分享海报");
            shareFriend.setOnClickListener(view -> {
                // Both WeChat buttons reuse the same request object, so each one sets its scene
                // just before sending.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // Fails fast with a NullPointerException carrying this message if the static API
                // was never created.
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            shareFriendCircle.setOnClickListener(view -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            shareBill.setOnClickListener(view -> {
                // Reads awardBean at tap time, so the poster uses the latest fetched invite code.
                getSupportDelegate().start(BillShareDelegate.newInstance(awardBean.getInvite_num()));
                shareDialog.dismiss();
            });
            copyLink.setOnClickListener(view -> {
                final String url = "http://pay.example/#/buy";
                ClipboardUtils.copyText(url + "?invite_code=" + awardBean.getInvite_num());
                ToastUtils.showLong("复制到剪贴板");
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }

    /**
     * 构造分享事务的唯一标识
     * @param type 类型
     * @return 返回标识
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first fetch when the screen is first shown, not when its views are bound.
        initData();
    }

    private void initData() {
        // GET request. Errors and failures go to the shared simple handlers; only responses that
        // pass the success filter reach the callback below.
        RestClient.builder().url("/api/account/account-money")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        String json = response.getObj();
                        // An empty body, an empty object or an empty array is ignored entirely.
                        // The screen keeps whatever it showed before, and no message appears.
                        if (!TextUtils.isEmpty(json) && !json.equals("{}") && !json.equals("[]")) {

                            // Stops once the screen is destroyed, since updateView would touch
                            // views that are no longer bound.
                            if (isDestory)
                                return;
                            if (response.isSuccessful()) {
                                // Replaces the previous bean with one parsed from the whole body;
                                // the share and cash actions then use the new one.
                                awardBean = GsonUtil.getGson().fromJson(response.getObj(), AwardBean.class);
                                updateView();
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }

                    }
                }).build().get();
    }

    /**
     * Fills the summary numbers, then places the ranked entries. Indexes 0, 1 and 2 go to podium
     * slots 1, 2 and 3, and the rest go to the list. The user's own row appears only when the user
     * is not already visible among them. A podium slot is filled only when its entry exists; a
     * missing entry or account leaves that slot's earlier texts and avatar in place.
     */
    private void updateView() {
        // Concatenation turns the count into a string, so the CharSequence overload of setText is
        // used rather than the resource-id one.
        tvPercenNum.setText(awardBean.getBuy_count() + "");
        tvTotalMoney.setText(awardBean.getTotal_money());
        tvGetMoney.setText(awardBean.getMoney());
        list = awardBean.getList();
        if (list != null) {
            if (list.size() > 0) {
                llAward.setVisibility(View.VISIBLE);
                if (list.get(0) != null) {
                    tvMoney1.setText(list.get(0).getTotal_money());
                    if (list.get(0).getAccount() != null) {
                        tvName1.setText(list.get(0).getAccount().getName());
                        Glide.with(getContext())
                                .load(list.get(0).getAccount().getAvatar())
                                .apply(GLIDE_OPTIONS)
                                .into(ivAvatar1);
                    }
                }
                if (list.size() > 1 && list.get(1) != null) {
                    tvMoney2.setText(list.get(1).getTotal_money());
                    if (list.get(1).getAccount() != null) {
                        tvName2.setText(list.get(1).getAccount().getName());
                        Glide.with(getContext())
                                .load(list.get(1).getAccount().getAvatar())
                                .apply(GLIDE_OPTIONS)
                                .into(ivAvatar2);
                    }
                }
                if (list.size() > 2 && list.get(2) != null) {
                    tvMoney3.setText(list.get(2).getTotal_money());
                    if (list.get(2).getAccount() != null) {
                        tvName3.setText(list.get(2).getAccount().getName());
                        Glide.with(getContext())
                                .load(list.get(2).getAccount().getAvatar())
                                .apply(GLIDE_OPTIONS)
                                .into(ivAvatar3);
                    }
                }
                // Starts true and is cleared when the current user's account id matches a shown
                // entry.
                boolean showOwner = true;
                if (list.size() > 3) {
                    // subList returns views backed by the fetched list: others holds index 3
                    // onward, and list1 holds the podium.
                    List<AwardBean.ListBean> others = list.subList(3, list.size());
                    List<AwardBean.ListBean> list1 = list.subList(0, 3);
                    if (others != null && others.size() > 0) {
                        for (int i = 0; i < others.size(); i++) {
                            // Only the first ten entries past the podium count. With 15 entries, a
                            // match at list index 12 (others index 9) hides the owner row, but one
                            // at index 13 (others index 10) does not.
                            if (others.get(i) != null && others.get(i).getAccount() != null)
                                if (others.get(i).getAccount().getId().equals(mUser.getId()))
                                    if (i < 10)
                                        showOwner = false;
                        }
                        // A match anywhere on the podium always hides the owner row.
                        for (int i = 0; i < list1.size(); i++) {
                            if (list1.get(i) != null && list1.get(i).getAccount() != null)
                                if (list1.get(i).getAccount().getId().equals(mUser.getId()))
                                    showOwner = false;
                        }
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    // The adapter gets the entries past the podium here. With three or fewer
                    // entries it is cleared below.
                    mAdapter.setData(others);
                }else {
                    // With one to three entries, all of them are on the podium, so any match hides
                    // the owner row.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null && list.get(i).getAccount() != null)
                            if (list.get(i).getAccount().getId().equals(mUser.getId()))
                                showOwner = false;
                    }
                    mAdapter.setData(new ArrayList<>());
                }
                // The owner row uses the top-level name, avatar and total from awardBean, not a
                // list entry.
                if (showOwner) {
                    rlOwner.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(awardBean.getAvatar())
                            .apply(GLIDE_OPTIONS)
                            .into(ivAvatar);
                    tvName.setText(awardBean.getName());
                    tvMoney.setText(awardBean.getTotal_money());
                }else {
                    rlOwner.setVisibility(View.GONE);
                }
            } else {
                // With an empty list the podium and the list are hidden, but the adapter keeps its
                // previous data and the owner row keeps its previous visibility.
                llAward.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // A null list is handled the same way as an empty one.
            llAward.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // The layout manager always reports that it can scroll vertically, whatever the list's
        // content.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with the empty list field; updateView replaces its data with setData
        // after each fetch.
        mAdapter = new AwardAdapter(getContext(), list);
        mRecyclerView.setAdapter(mAdapter);

    }

    //EventBus订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the AWARD_CAST_REFRESH type reloads the data; other types are ignored. The handler
        // runs on the main thread, so updateView can touch the views.
        switch (event.getType()) {
            case "AWARD_CAST_REFRESH":
                initData();
                break;
            default:
                break;
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Matches the register in onBindView, so a recreated view can register again without
        // EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
