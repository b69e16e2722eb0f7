/*
 * Shows cave images as swipeable pages, one CaveViewPager3Delegate2 per entry in caveList, with
 * CaveBeanDetailItem details and a tab strip bound to the pager. newInstance stores the arguments
 * in a Bundle, onCreate reads them back, and onBindView registers with EventBus, creates the
 * WeChat API object and then builds the pages through initView. EventBus messages move the pager
 * to its first or last page or open a bottom share sheet for an image path; no event here removes
 * a page. The EventBus registration is undone in onDestroyView.
 */
package com.pelviren.measure_master.delegate.simple;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.dialog.BuyTipDialog;
import com.pelviren.measure_master.util.wxutil.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaveImageSimpleDelegate2 extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    /**
     * Image urls, one per page; index i lines up with caveDetails index i, except for the trailing
     * design page when isDesign is true.
     */
    private List<String> caveList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> delegates = new ArrayList<>();
    /**
     * Page shown first when the pager is set up.
     */
    private int position;
    /**
     * Index of the currently selected page, updated by the page change listener.
     */
    private int pos;
    private String titleName;
    private CaveBean mCaveBean;
    private List<CaveBeanDetailItem> caveDetails = new ArrayList<>();
    private String projectId;
    private String projectName;
    private CaveViewPager3Delegate2 caveViewPagerDelegate;
    private String createTime;
    private String caveTotalArea;
    /**
     * When true, the last entry of caveList is a design page without a matching entry in
     * caveDetails.
     */
    private boolean isDesign = false;

    /**
     * The lists are cast to Serializable for the Bundle, so callers must pass a Serializable List
     * such as ArrayList or this cast throws ClassCastException.
     */
    public static CaveImageSimpleDelegate2 newInstance(List<String> caveList, int position, String titleName, List<CaveBeanDetailItem> caveDetail, String projectId, String projectName, String createTime, String caveTotalArea, boolean isDesign) {
        CaveImageSimpleDelegate2 delegate = new CaveImageSimpleDelegate2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("caveList", (Serializable) caveList);
        bundle.putBoolean("isDesign", isDesign);
        bundle.putInt("position", position);
        bundle.putSerializable("caveDetails", (Serializable) caveDetail);
        bundle.putString("projectId", projectId);
        bundle.putString("projectName", projectName);
        bundle.putString("titleName", titleName);
        bundle.putString("createTime", createTime);
        bundle.putString("caveTotalArea", caveTotalArea);
        delegate.setArguments(bundle);
        return delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance; the
        // values come back from the restored arguments if the fragment is recreated.
        caveList = (List<String>) getArguments().getSerializable("caveList");
        position = getArguments().getInt("position");
        titleName = getArguments().getString("titleName");
        caveDetails = (List<CaveBeanDetailItem>) getArguments().getSerializable("caveDetails");
        projectId = getArguments().getString("projectId");
        projectName = getArguments().getString("projectName");
        createTime = getArguments().getString("createTime");
        caveTotalArea = getArguments().getString("caveTotalArea");
        isDesign = getArguments().getBoolean("isDesign");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_simple_cave_new;
    }

    /**
     * Static, so every instance shares it and each onBindView replaces it.
     */
    private static IWXAPI iwxapi;
    private BuyTipDialog buyTipDialog;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        // Uses the application context, and registers the app id before the share sheet can call
        // sendReq.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    /**
     * Builds one tab and one page per caveList entry, in order. Page i gets caveDetails[i], except
     * that the trailing design page, and every page when caveDetails is null, gets an empty
     * CaveBeanDetailItem. Example: three urls with isDesign true give pages 0 and 1 caveDetails[0]
     * and [1], and page 2 a new item.
     */
    private void initView() {
        tvTitle.setText(titleName);
        for (int i = 0; i < caveList.size(); i++) {

            TabLayout.Tab tab = tablayout.newTab().setText("测量");
            tablayout.addTab(tab);
            titles.add(tab.getText().toString());
            String url = caveList.get(i);
            CaveBeanDetailItem caveDetail = new CaveBeanDetailItem();
            if (caveDetails != null) {
                if (isDesign && i == caveList.size() - 1) {
                    // the trailing design page has no detail of its own
                } else {
                    caveDetail = caveDetails.get(i);
                }
            }
            // The page index is 0-based here, so the first page receives 0.
            caveViewPagerDelegate = CaveViewPager3Delegate2.newInstance(caveList, url, i, caveDetail, projectId, titleName, projectName, createTime, caveTotalArea, isDesign);
            delegates.add(caveViewPagerDelegate);
        }
        pos = position;
        tablayout.setTabIndicatorFullWidth(false);
        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        viewpager.setLayoutParams(layoutParams);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getItem returns the instance built above rather than a new one, so delegates must be
        // filled before the adapter is set.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return delegates.get(i);
            }

            @Override
            public int getCount() {
                return delegates.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Keeps up to 10 pages on each side of the current one alive, so with up to 21 pages none
        // is destroyed while swiping.
        viewpager.setOffscreenPageLimit(10);
        // Tab labels now come from getPageTitle, that is from titles.
        tablayout.setupWithViewPager(viewpager);
        // Must follow setAdapter, because selecting an item with no adapter attached has no
        // effect.
        viewpager.setCurrentItem(position);
    }

    /**
     * The back arrow pops this delegate.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }

    @Override
    public void onLazyInitView(@NonNull Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    /**
     * Pairs with the register call in onBindView; EventBus throws if the same subscriber registers
     * twice when the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Runs on the main thread because each case touches the pager or shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "CAVE_DESIGN_SCROLL":
                // Jumps to the last page, the design page when isDesign is true.
                viewpager.setCurrentItem(caveList.size() - 1);
                break;
            case "CAVE_MEASURE_SCROLL":
                viewpager.setCurrentItem(0);
                break;
            case "CAVE_SHARE":
                // The event object is expected to be the path of an image file.
                String imgPath = (String) messageEvent.getObj();
                showShareDialog(imgPath);
                break;
        }
    }

    /**
     * The latest share sheet, dismissed by the click listeners after a request is sent.
     */
    private Dialog shareDialog;

    /**
     * Shares the image at path to WeChat. The decoded bitmap is the image; a 100x100 copy of it is
     * the thumbnail.
     */
    private void showShareDialog(String path) {
        Bitmap bmp = BitmapFactory.decodeFile(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bmp);
        msg.title = "测量大师";
        msg.description = "测量大师:\n让测量安装一步到位。";
        // Scaled to exactly 100x100 with filtering, whatever the image's aspect ratio.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        shareDialog = new Dialog(getContext(), R.style.BottomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
        shareDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A full screen width plus bottom gravity makes the sheet span the foot of the screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // 分享图片
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with "img" followed by the current time in milliseconds.
        req.transaction = buildTransaction("img");
        req.message = msg;
        LinearLayout llShareFriend = view.findViewById(R.id.ll_share_friend);
        LinearLayout llShareFriendCircle = view.findViewById(R.id.ll_share_friend_circle);
        LinearLayout llSharePlaybill = view.findViewById(R.id.ll_share_playbill);
        LinearLayout llCopyLink = view.findViewById(R.id.ll_copy_link);
        // Both buttons share one request and set its scene just before sending: a chat session
        // here, the timeline below.
        llShareFriend.setOnClickListener(v -> {
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // Throws NullPointerException with this message if the API object was never created.
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        llShareFriendCircle.setOnClickListener(v -> {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        // Only the two WeChat targets remain visible; the poster and copy-link rows are hidden.
        llSharePlaybill.setVisibility(View.GONE);
        llCopyLink.setVisibility(View.GONE);
        shareDialog.show();
    }

    /**
     * A null type gives the bare millisecond count; otherwise the type is put in front of it.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
