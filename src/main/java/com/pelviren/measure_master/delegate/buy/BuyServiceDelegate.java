/*
 * Shows the purchasable product versions as swipeable tabs, one BuyTabDelegate page for each
 * version the server returns. onBindView reads the operate and position arguments, and then
 * initData fetches the versions, builds the parallel titles and fragments lists, wires up the
 * pager and tab strip, and picks the starting page. Page changes recolor the header from bgRes.
 * While the view exists the delegate is registered on EventBus: a payment-success event replaces
 * it with BuySuccessDelegate, and a tab-change event jumps to page 1. The back button, the back
 * key and payment success each post a refresh_user event.
 */
package com.pelviren.measure_master.delegate.buy;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyServiceDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    /**
     * Header colors indexed by pager position in onPageSelected, so they cover pages 0 to 4; the
     * fifth entry repeats the first color.
     */
    int[] bgRes = {R.color.version_1, R.color.version_2, R.color.version_3, R.color.version_4, R.color.version_1};
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> fragments = new ArrayList<>();
    /**
     * Holds -1 only until onBindView reads it from the arguments. Bundle.getInt returns 0 when the
     * key is missing, so the one-argument newInstance ends up with 0 and gets the version-based
     * start page.
     */
    private int position = -1;

    /**
     * Any position above 0 later opens page 2, whatever its exact value.
     */
    public static BuyServiceDelegate newInstance(BuyTabDelegate.OperateEnum buy, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("operate", buy);
        bundle.putInt("position", position);
        BuyServiceDelegate buyServiceDelegate = new BuyServiceDelegate();
        buyServiceDelegate.setArguments(bundle);
        return buyServiceDelegate;
    }

    public static BuyServiceDelegate newInstance(BuyTabDelegate.OperateEnum buy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("operate", buy);
        BuyServiceDelegate buyServiceDelegate = new BuyServiceDelegate();
        buyServiceDelegate.setArguments(bundle);
        return buyServiceDelegate;
    }

    BuyTabDelegate.OperateEnum operateEnum;

    @Override
    public Object setLayout() {
        return R.layout.delegate_buy_service;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        operateEnum = (BuyTabDelegate.OperateEnum) getArguments().getSerializable("operate");
        position = getArguments().getInt("position");
        initData();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finishing, just as onBackPressedSupport does, so leaving by either
                // path sends refresh_user.
                EventBus.getDefault().post(new MessageEvent("refresh_user", null));
                finishDelegate();
            }
        });
    }

    private void initData() {
        UserProfile currentUser = AccountManager.getCurrentUser();
        // Without a current user no request is sent, and the pager stays without tabs.
        if (currentUser == null) {
            ToastUtils.showLong("获取用户信息失败，请稍后重试");
            return;
        }
        RestClient.builder()
                .url("/api/product-versions")
                .params("account_id", TextUtils.isEmpty(currentUser.getId()) ? "" : currentUser.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            String data = entity.getObj();
                            Log.e("buy", "购买data:" + data);
                            List<BuyVersionBean> buyVersionBeans = GsonUtil.getGson()
                                    .fromJson(data, new TypeToken<List<BuyVersionBean>>() {
                                    }.getType());
                            // titles and fragments grow in step, so index i of each belongs to the
                            // i-th version. Each page gets its own bean, the full version list and
                            // operateEnum.
                            for (BuyVersionBean bean : buyVersionBeans) {
                                titles.add(bean.getName());
                                fragments.add(BuyTabDelegate.newInstance(bean, buyVersionBeans, operateEnum));
                            }
                            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
                            // resumed; the other pages stay at most started.
                            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                                @Override
                                public Fragment getItem(int position) {
                                    return fragments.get(position);
                                }

                                @Override
                                public int getCount() {
                                    return fragments.size();
                                }

                                @Override
                                public CharSequence getPageTitle(int position) {
                                    return titles.get(position);
                                }
                            });
                            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // The image, the divider view and the tab bar all take the
                                    // selected page's color.
                                    ivBg.setBackgroundResource(bgRes[position]);
                                    view.setBackgroundResource(bgRes[position]);
                                    rlTab.setBackgroundResource(bgRes[position]);
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            // Keeps every page alive next to the current one; for example, four
                            // versions give a limit of 3. ViewPager raises limits below 1 to 1.
                            viewPager.setOffscreenPageLimit(fragments.size() - 1);
                            tabLayout.setupWithViewPager(viewPager);
                            // Runs after the page listener is attached, so jumping to another page
                            // here also recolors the header. A version value not listed below
                            // leaves the pager on page 0.
                            if (position > 0) {
                                viewPager.setCurrentItem(2);
                            } else {
                                switch (VersionManager.currentVersion()) {
                                    case Factory:
                                        viewPager.setCurrentItem(3);
                                        break;
                                    case Dadian:
                                        viewPager.setCurrentItem(2);
                                        break;
                                    case Mendian:
                                        viewPager.setCurrentItem(1);
                                        break;
                                    case Shiyong:
                                        viewPager.setCurrentItem(0);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // An unsuccessful response only shows its message, and the pager is
                            // left without pages.
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Delivered on the main thread because both branches touch the pager or navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtils.i("WX_PAY_SUCCESS event");
        String eventType = messageEvent.getType();
        if (eventType.equals("WX_PAY_SUCCESS")) {
            // startWithPop replaces this delegate with the success screen, so going back from
            // there does not return to the purchase tabs.
            getSupportDelegate().startWithPop(BuySuccessDelegate.newInstance());
            EventBus.getDefault().post(new MessageEvent("refresh_user", null));
        } else if (eventType.equals("BUY_CHANGE_TAB")) {
            // Event types other than these two are ignored.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Posted before the default back handling, matching the back button.
        EventBus.getDefault().post(new MessageEvent("refresh_user", null));
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription started in onBindView, so EventBus stops delivering events once
        // this delegate's views are gone.
        EventBus.getDefault().unregister(this);
    }
}
