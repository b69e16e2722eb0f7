/*
 * Shows every image of one cave as swipeable pages under a title bar. newInstance packs the cave
 * id, starting index and title into arguments, onCreate reads them back, and onBindView starts a
 * GET for the cave. Only a non-empty successful reply fills the thumbnail list and runs initView,
 * which builds one tab and one BusinessCaveViewPagerDelegate per thumbnail and opens the pager at
 * the requested index. The back button pops this delegate.
 */
package com.pelviren.measure_master.delegate.simple;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BuyTipDialog;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 房屋照片
 */
public class CaveBusinessImageDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int position;
    private String titleName;
    private String caveId;
    private CaveBean mCaveBean;
    /**
     * Thumbnail URLs in cave_detail order; the same list object goes to every page.
     */
    private List<String> caveList = new ArrayList<>();
    /**
     * Kept parallel with delegates: entry i of each describes page i, and both are filled together
     * in initView.
     */
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> delegates = new ArrayList<>();
    private BusinessCaveViewPagerDelegate caveViewPagerDelegate;
    private BuyTipDialog buyTipDialog;
    private CaveBeanSimple caveBeanSimple;
    /**
     * Index of the selected page: set to position in initView, then updated on every page
     * selection.
     */
    private int pos;

    /**
     * Values travel in a Bundle so they survive fragment recreation; onCreate reads them back
     * under the same keys.
     */
    public static CaveBusinessImageDelegate newInstance(String caveId, int position, String groupName) {
        CaveBusinessImageDelegate delegate = new CaveBusinessImageDelegate();
        Bundle args = new Bundle();
        args.putString("caveId", caveId);
        args.putInt("position", position);
        args.putString("titleName", groupName);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when "position" is absent, so the pager then opens at the first image.
        position = getArguments().getInt("position");
        titleName = getArguments().getString("titleName");
        caveId = getArguments().getString("caveId");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_business_cave;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url("/api/account/caves/" + caveId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()){
                            String obj = responseEntity.getObj();
                            // An empty body, "{}" or "[]" counts as no record: no pages are built
                            // and the pager stays empty.
                            if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")){
                                // The reply may come after the view is destroyed, and everything
                                // below touches views.
                                if (isDestory) {
                                    return;
                                }
                                try {
                                    // A parse error is only printed, leaving caveBeanSimple with
                                    // whatever it held before.
                                    caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, obj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                List<CaveBeanSimple.CaveDetailBean> cave_detail = caveBeanSimple.getCave_detail();
                                // A null or empty detail list still reaches initView, which then
                                // builds no pages.
                                if (cave_detail != null && cave_detail.size() > 0) {
                                    for (int i = 0; i < cave_detail.size(); i++) {
                                        caveList.add(cave_detail.get(i).getData().getThumbnail());
                                    }
                                }
                                initView();
                            }
                        }
                    }
                })
                .build()
                .get();
    }


    private void initView() {
        tvTitle.setText(titleName);
        // Every tab gets the same fixed label, so tabs differ only by order.
        for (int i = 0; i < caveList.size(); i++) {
            // 测量
            TabLayout.Tab tab = tablayout.newTab().setText("测量");
            tablayout.addTab(tab);
            titles.add("测量");

            // i + 1 makes the page counter one-based; an empty user type is passed.
            caveViewPagerDelegate = new BusinessCaveViewPagerDelegate(caveList, caveList.get(i), i + 1, "");
            delegates.add(caveViewPagerDelegate);
        }
        pos = position;
        tablayout.setTabIndicatorFullWidth(false);
        // The params are set back unchanged, which only triggers a new layout pass.
        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        viewpager.setLayoutParams(layoutParams);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field of the same name; pos follows the visible page.
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Pages are served straight from delegates and managed by the child fragment manager, so
        // they live inside this delegate.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return delegates.get(position);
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
        // Pages within 10 of the current one keep their views, so nearby images are not rebuilt
        // when swiping back.
        viewpager.setOffscreenPageLimit(10);
        // setupWithViewPager replaces the tabs added in the loop with ones built from
        // getPageTitle, which returns the same titles.
        tablayout.setupWithViewPager(viewpager);
        // Set last, after the adapter and tabs, so the requested image opens first; ViewPager
        // clamps an index beyond the last page.
        viewpager.setCurrentItem(position);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
