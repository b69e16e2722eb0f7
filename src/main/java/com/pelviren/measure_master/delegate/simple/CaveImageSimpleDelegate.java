/*
 * Shows a set of cave images as swipeable pages, one CaveViewPager3Delegate per entry in caveList,
 * under a tab strip bound to the pager. newInstance packs every argument into a Bundle, onCreate
 * reads them back, and onBindView registers with EventBus, creates the WeChat API object and then
 * calls initView to build the pages and the adapter. EventBus messages move the pager to its first
 * or last page, open a bottom share sheet for an image path, or remove one detail and rebuild the
 * pages. The registration made in onBindView is undone in onDestroyView.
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
import com.pelviren.measure_master.model.CaveBeanSimple;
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

public class CaveImageSimpleDelegate extends LatteDelegate {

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
     * Index of the currently selected page, kept current by the page change listener.
     */
    private int pos;
    private String titleName;
    private CaveBean mCaveBean;
    private List<CaveBeanSimple.CaveDetailBean> caveDetails = new ArrayList<>();
    private String projectId;
    private boolean isOffline = false;
    private String userType;
    private CaveViewPager3Delegate caveViewPagerDelegate;
    private String projectName;
    private String createTime;
    private String caveTotalArea;
    /**
     * When true, the last entry of caveList is a design page that has no matching entry in
     * caveDetails.
     */
    private boolean isDesign = false;

    /**
     * Both lists are cast to Serializable for the Bundle, so callers must pass a Serializable List
     * such as ArrayList, or this cast throws ClassCastException.
     */
    public static CaveImageSimpleDelegate newInstance(List<String> caveList, int position, String titleName, List<CaveBeanSimple.CaveDetailBean> caveDetail, String projectId, String userType, int stageId, boolean isOffline, String projectName, String createTime, String caveTotalArea, boolean isDesign) {
        CaveImageSimpleDelegate delegate = new CaveImageSimpleDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("caveList", (Serializable) caveList);
        bundle.putBoolean("isDesign", isDesign);
        bundle.putInt("position", position);
        bundle.putSerializable("caveDetails", (Serializable) caveDetail);
        bundle.putString("projectId", projectId);
        bundle.putString("projectName", projectName);
        bundle.putString("titleName", titleName);
        bundle.putInt("stageId", stageId);
        bundle.putBoolean("isOffline", isOffline);
        bundle.putString("userType", userType);
        bundle.putString("createTime", createTime);
        bundle.putString("caveTotalArea", caveTotalArea);
        delegate.setArguments(bundle);
        return delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance; reading
        // the values here means they come back from the restored arguments when the fragment is
        // recreated.
        caveList = (List<String>) getArguments().getSerializable("caveList");
        position = getArguments().getInt("position");
        titleName = getArguments().getString("titleName");
        caveDetails = (List<CaveBeanSimple.CaveDetailBean>) getArguments().getSerializable("caveDetails");
        projectId = getArguments().getString("projectId");
        isOffline = getArguments().getBoolean("isOffline");
        stageId = getArguments().getInt("stageId");
        userType = getArguments().getString("userType");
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
     * Static, so it is shared by every instance; each onBindView replaces it with a new object.
     */
    private static IWXAPI iwxapi;
    private BuyTipDialog buyTipDialog;
    /**
     * Read from the arguments in onCreate and handed to every page.
     */
    private int stageId;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        // Built on the application context rather than this fragment's context, and the app id is
        // registered before any sendReq call in the share sheet.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    /**
     * Builds one tab and one page per caveList entry, in order. Page i gets caveDetails[i], except
     * that the trailing design page, and every page when caveDetails is null, gets an empty
     * CaveDetailBean. Example: three urls with isDesign true give pages 0 and 1 caveDetails[0] and
     * [1], and page 2 a new bean.
     */
    private void initView() {
        tvTitle.setText(titleName);
        // Clearing lets a rebuild after a deletion drop the pages of removed entries.
        if (delegates != null) {
            delegates.clear();
        }
        for (int i = 0; i < caveList.size(); i++) {

            TabLayout.Tab tab = tablayout.newTab().setText("测量");
            tablayout.addTab(tab);
            titles.add(tab.getText().toString());
            String url = caveList.get(i);
            CaveBeanSimple.CaveDetailBean caveDetail = new CaveBeanSimple.CaveDetailBean();
            if (caveDetails != null) {
                if (isDesign && i == caveList.size() - 1) {
                    // the trailing design page has no detail of its own
                } else {
                    caveDetail = caveDetails.get(i);
                }
            }
            // The page number is 1-based, so the first page receives 1; the full url and detail
            // lists are passed along with it.
            caveViewPagerDelegate = CaveViewPager3Delegate.newInstance(caveList, url, (i + 1), userType, caveDetail, projectId, stageId, isOffline, titleName, projectName, createTime, caveTotalArea, isDesign, caveDetails);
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
        // getItem hands back an already built instance instead of creating one, so delegates must
        // be filled before the adapter is set.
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
        // Tab labels now come from the adapter's getPageTitle, that is from titles.
        tablayout.setupWithViewPager(viewpager);
        // Called after setAdapter, because selecting an item before an adapter is attached has no
        // effect.
        viewpager.setCurrentItem(position);
    }

    /**
     * The back arrow pops this delegate and returns to the previous screen.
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
     * twice, which would happen when the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Runs on the main thread because every case touches views or shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "CAVE_DESIGN_SCROLL":
                // Jumps to the last page, which is the design page when isDesign is true.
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
            // The event object is a Bundle with "caveId" and "caveDetailId". With one detail or
            // none left, the screen closes and posts two follow-up events instead of rebuilding;
            // otherwise the first detail whose id matches is removed together with the url at the
            // same index, and the pages are rebuilt. Example: ids [a, b, c] and caveDetailId b
            // remove index 1 from both lists, leaving two pages.
            case "DELETE_IMG_DETAIL":
                Bundle bundle = (Bundle) messageEvent.getObj();
                if (caveDetails.size() <= 1) {
                    getSupportDelegate().pop();
                    EventBus.getDefault().post(new MessageEvent("DELETE_IMG_DELETE", null));
                    EventBus.getDefault().post(new MessageEvent("DELETE_DETAIL_IMG", bundle.getString("caveId")));
                    // Returning skips the search loop, since this screen is already being popped.
                    return;
                }
                for (int j = 0; j < caveDetails.size(); j++) {
                    CaveBeanSimple.CaveDetailBean caveDetail = caveDetails.get(j);
                    if (bundle.getString("caveDetailId").equals(caveDetail.getId())) {
                        caveDetails.remove(j);
                        caveList.remove(j);
                        initView();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * The latest share sheet; the click listeners use it to dismiss the sheet after sending.
     */
    private Dialog shareDialog;

    /**
     * Decodes the image at path and offers it to WeChat chats or Moments. The decoded bitmap is the
     * full image; a 100x100 copy of it is the thumbnail.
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
        // Setting the width to the screen width and the gravity to the bottom makes the sheet span
        // the foot of the screen.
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
        // Only the two WeChat targets stay visible; the poster and copy-link rows are hidden.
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
