/*
 * Home tab of the full edition. onBindView shows the store line and the tourist login hint.
 * onLazyInitView then builds the pages: a tourist gets only the "all" page with no requests, while
 * anyone else triggers two requests, one for the unread message count (answered through the
 * Handler) and one for the project states. initPages turns the state list into parallel page and
 * title lists and binds them to the ViewPager and the MagicIndicator tabs. EventBus events refresh
 * the count or ask the project pages to reload, and onDestroyView unregisters and drops pending
 * messages.
 */
package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ComFragmentAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.bottom.BottomItemDelegate;
import com.pelviren.measure_master.delegate.project.HomeProjectChildAllDelegate;
import com.pelviren.measure_master.delegate.project.HomeProjectStateDelegate;
import com.pelviren.measure_master.delegate.secretary.SecretaryDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.presenter.Home3Presenter;
import com.pelviren.measure_master.ui.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab of the full edition: the store's name, the unread project messages, and the projects
 * in pages: all of them, then one page per project state the account has set up.
 */
public class Home3Delegate extends BottomItemDelegate {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_home)
    ViewPager viewPagerHome;
    @BindView(R.id.rl_loop_message)
    RelativeLayout rlLoopMessage;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.rl_mendian_info)
    RelativeLayout rlMendianInfo;
    @BindView(R.id.tv_mendian_name)
    TextView tvMendianName;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;

    /**
     * what code that Home3Presenter.getTextBanner sends.
     */
    private static final int HOME_TEXTBANNER = 201;

    /**
     * Kept parallel to titles: page i has title i, and page 0 is always the "all" page.
     */
    private final List<LatteDelegate> delegates = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private boolean isTourist;

    /**
     * Receives the message count from Home3Presenter.getTextBanner. The isDestory check keeps a
     * late answer away from views that are gone.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HOME_TEXTBANNER && !isDestory) {
                // obj is a page of unread project messages; total counts them all.
                int total = JSON.parseObject((String) msg.obj).getIntValue("total");
                // For example, total 5 shows the row with "5", while total 0 hides both the row
                // and the badge.
                rlLoopMessage.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                tvMessageNum.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                tvMessageNum.setText(String.valueOf(total));
            }
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.delegate_home_3;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        // Defaults to true when the flag was never stored, so an unknown state is treated as a
        // tourist.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        UserProfile user = AccountManager.getCurrentUser();
        // The store line shows only for an account that belongs to a store.
        if (user != null && user.getNew_store_info() != null) {
            rlMendianInfo.setVisibility(View.VISIBLE);
            tvMendianName.setText(user.getNew_store_info().getName());
        } else {
            rlMendianInfo.setVisibility(View.GONE);
        }
        tvLoginTip.setVisibility(isTourist ? View.VISIBLE : View.GONE);
        // Both stay hidden until the Handler gets a count above zero.
        rlLoopMessage.setVisibility(View.GONE);
        tvMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A tourist never triggers the message or state requests.
        if (isTourist) {
            // A tourist has no projects: only the empty "all" page.
            initPages(new ArrayList<>());
            return;
        }
        // Runs alongside the state request; each answers on its own path.
        Home3Presenter.getTextBanner(handler);
        RestClient.builder()
                .url("/api/account/project-status")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        // An unsuccessful reply leaves this list empty, so only the "all" page is
                        // built, the same as for a tourist.
                        List<ProjectStateBean> states = new ArrayList<>();
                        if (entity.isSuccessful()) {
                            states = JSONArray.parseArray(entity.getObj(), ProjectStateBean.class);
                        }
                        initPages(states);
                    }
                })
                .build()
                .get();
    }

    /**
     * Builds one page per state after the "all" page, in the order the server sent them; for
     * example, three states give four pages. Each page gets this tab as its host.
     */
    private void initPages(List<ProjectStateBean> states) {
        delegates.add(HomeProjectChildAllDelegate.newInstance(this));
        titles.add("全部");
        for (ProjectStateBean state : states) {
            delegates.add(HomeProjectStateDelegate.newInstance(this, state));
            titles.add(state.getName());
        }
        viewPagerHome.setAdapter(new ComFragmentAdapter(getChildFragmentManager(), delegates));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Titles take their natural width and scroll, rather than being squeezed to fit the
        // screen.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.black));
                titleView.setSelectedColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.mainColor));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // A tap on a title switches the pager to that page; the binding below handles the
                // reverse direction.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPagerHome.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator at the fixed 20 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(Latte.getApplicationContext(), R.color.mainColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPagerHome);
        // Highlights the first title at once, since the pager starts on page 0 and no page change
        // has fired yet.
        magicIndicator.onPageSelected(0);
    }

    @OnClick({R.id.rl_loop_message, R.id.iv_notice, R.id.iv_secretary, R.id.tv_login_tip})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_loop_message:
            case R.id.iv_notice:
                // These screens are started on the parent delegate rather than on this tab.
                getParentDelegate().getSupportDelegate().start(new HomeNoticeDelegate());
                break;
            case R.id.iv_secretary:
                getParentDelegate().getSupportDelegate().start(new SecretaryDelegate());
                break;
            case R.id.tv_login_tip:
                getParentDelegate().getSupportDelegate().start(LoginDelegate.newInstance(true));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "HOME_LOOP_MESSAGE_UPDATE":
                // A tourist's count is never requested, matching onLazyInitView.
                if (!isTourist) {
                    Home3Presenter.getTextBanner(handler);
                }
                break;
            case "UPDATE_HOME3":
                // The project pages reload on HOME_REFRESH.
                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Drops any count message still queued, on top of the isDestory guard in the Handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
