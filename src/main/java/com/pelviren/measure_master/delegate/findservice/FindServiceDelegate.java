/*
 * Hosts five tabs of FindServiceChild1Delegate in a ViewPager; each is created with a status type
 * and labelled from titles. The current page index is kept in pos and the last picked city in
 * cityId. Picking a city in FindServicePop refreshes the current tab at once. Switching tabs
 * passes cityId to the newly selected child through setId, which reloads it. Toolbar clicks go
 * back, open the publish screen or show the city picker.
 */
package com.pelviren.measure_master.delegate.findservice;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.ui.pop.FindServicePop;

import java.util.ArrayList;
import java.util.List;

public class FindServiceDelegate extends LatteDelegate {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_find_service)
    RelativeLayout rlFindService;
    /**
     * Never assigned here, so it stays 0 and the pager opens on the first tab.
     */
    private int position;

    private List<String> titles = new ArrayList<>();
    /**
     * Indexes line up with titles and tab order; instantiateItem below replaces entries with the
     * instances the pager uses.
     */
    private List<FindServiceChild1Delegate> delegates = new ArrayList<>();

    private FindServicePop findServicePop;

    public static FindServiceDelegate newInstance() {
        FindServiceDelegate delegate = new FindServiceDelegate();
        Bundle args = new Bundle();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_find_service;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
    }

    private void initView() {

        TabLayout.Tab tab1 = mTabLayout.newTab().setText("大厅");

        TabLayout.Tab tab2 = mTabLayout.newTab().setText("待确认");

        TabLayout.Tab tab3 = mTabLayout.newTab().setText("我接单");

        TabLayout.Tab tab4 = mTabLayout.newTab().setText("我发布");

        TabLayout.Tab tab5 = mTabLayout.newTab().setText("已完成");

        titles.add("大厅");
        titles.add("待确认");
        titles.add("我接单");
        titles.add("我发布");
        titles.add("已完成");

        mTabLayout.addTab(tab1);
        mTabLayout.addTab(tab2);
        mTabLayout.addTab(tab3);
        mTabLayout.addTab(tab4);
        mTabLayout.addTab(tab5);
        // Tab order maps to the types 1, 2, 3, 0, 4, so the fourth tab gets type 0 and the fifth
        // gets 4.
        delegates.add(FindServiceChild1Delegate.newInstance(1));
        delegates.add(FindServiceChild1Delegate.newInstance(2));
        delegates.add(FindServiceChild1Delegate.newInstance(3));
        delegates.add(FindServiceChild1Delegate.newInstance(0));
        delegates.add(FindServiceChild1Delegate.newInstance(4));
        pos = position;
        mTabLayout.setTabIndicatorFullWidth(false);
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        mViewPager.setLayoutParams(lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection calls setId, which reloads that tab from page 1 even if it was
                // loaded before.
                pos = position;
                FindServiceChild1Delegate delegate = delegates.get(pos);
                delegate.setId(cityId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps `delegates` in step with the fragments the pager shows, restored ones included, so
        // setId calls reach the same fragments the pager shows.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return delegates.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FindServiceChild1Delegate delegate =
                        (FindServiceChild1Delegate) super.instantiateItem(container, position);
                delegates.set(position, delegate);
                return delegate;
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
        // A limit of 10 is more than the five pages, so every child stays attached once created
        // and keeps its list.
        mViewPager.setOffscreenPageLimit(10);
        // setupWithViewPager rebuilds the tabs from getPageTitle, so the titles list sets the
        // labels that are shown.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(position);
    }

    private int pos;
    /**
     * City from the last pick in the popup; it is 0 until one is picked, while the child leaves
     * city_id out only for -1.
     */
    private int cityId;

    @OnClick({R.id.rl_basic_status, R.id.iv_back, R.id.iv_submit})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            getSupportDelegate().pop();
        } else if (id == R.id.iv_submit) {
            getSupportDelegate().start(FindServicePublishDelegate.newInstance());
        } else if (id == R.id.rl_basic_status) {
            // The popup and its two listeners are created once and reused on later clicks.
            if (null == findServicePop) {
                findServicePop = new FindServicePop(getContext());
                findServicePop.setAddresskListener((province, city) -> {
                    // Shows the pick as "province-city".
                    tvAddress.setText(province + "-" + city);
                });
                findServicePop.setIdListener(new FindServicePop.OnIdListener() {
                    @Override
                    public void onClick(int provinceId, int cityId) {
                        FindServiceChild1Delegate delegate = delegates.get(pos);
                        // Only the current tab reloads now; the others receive cityId when they
                        // are next selected.
                        FindServiceDelegate.this.cityId = cityId;
                        delegate.setId(cityId);
                    }
                });
            }
            findServicePop.showAtLocation(rlFindService, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
