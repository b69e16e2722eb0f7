/*
 * Shows a set of cave items as swipeable pages with one tab per item, and keeps the header's name
 * and number in step with the selected page. Each page is a CaveViewPager2Delegate built over the
 * whole list with its own index, so page i, tab i and caveList index i always refer to the same
 * item. The edit action is visible only while the "stage" preference is true (the default).
 * Tapping it pops this screen and posts a CAVE_MEASURE event carrying the index of the page being
 * viewed.
 */
package com.pelviren.measure_master.delegate.cave;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.dialog.BuyTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CaveImageDetailDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_cave_num)
    TextView tvCaveNum;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    private CaveViewPager2Delegate caveViewPagerDelegate;
    /**
     * Starting page index from the constructor; it must be a valid index into caveList, because
     * initView reads caveList.get(position) directly.
     */
    private int position;
    private String userType;
    private CaveBean mCaveBean;
    private List<CaveBean> caveList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> delegates = new ArrayList<>();
    private BuyTipDialog buyTipDialog;


    private final int MEASURE_TYPE_NORMAL = 111;
    /**
     * Index of the currently selected page, kept up to date by the page listener and sent with the
     * CAVE_MEASURE event.
     */
    private int pos;

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_cave_new;
    }

    public CaveImageDetailDelegate() {
    }

    /**
     * The list, start index and user type are held only in these fields; the no-argument
     * constructor leaves caveList empty.
     */
    public CaveImageDetailDelegate(List<CaveBean> caveList, int position, String userType) {
        this.caveList = caveList;
        this.position = position;
        this.userType = userType;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // A missing "stage" key counts as true, so the edit action shows unless the preference was
        // explicitly stored as false.
        SharedPreferences sp = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        boolean isOpenBuyTip = sp.getBoolean("stage", true);
        if (isOpenBuyTip) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
        initView();
    }

    private void initView() {
        // Builds one tab, one title and one page per item; for example, a list of 3 caves gives 3
        // tabs and 3 pages at indexes 0 to 2, each page given the full list, its index and that
        // item's thumbnail URL.
        for (int i = 0; i < caveList.size(); i++) {
            TabLayout.Tab tab = tablayout.newTab().setText("测量");
            tablayout.addTab(tab);
            titles.add("测量");
            String url = caveList.get(i).getThumbnail();
            caveViewPagerDelegate = new CaveViewPager2Delegate(caveList, url, i, "");
            delegates.add(caveViewPagerDelegate);
        }
        pos = position;
        // Fills the header for the starting page directly, so the first page shown does not depend
        // on a selection callback firing.
        updateTitle(caveList.get(pos));
        tablayout.setTabIndicatorFullWidth(false);
        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        viewpager.setLayoutParams(layoutParams);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Works because caveList and delegates share indexes.
                updateTitle(caveList.get(i));
                pos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter hands out the page instances built in the loop rather than creating new
        // ones, and takes tab titles from the titles list.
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
        // Keeps up to 10 pages on each side of the current one alive, so for most lists every page
        // stays built while swiping.
        viewpager.setOffscreenPageLimit(10);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the tabs
        // added in the loop.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(position);
    }

    private void updateTitle(CaveBean caveBean) {
        String cave_no = caveBean.getCave_no();
        // An empty name or number leaves the previous text in place, so a page lacking one keeps
        // the value of the page shown before it.
        if (!TextUtils.isEmpty(caveBean.getName())) {
            tvTitle.setText(caveBean.getName());
        }

        if (!TextUtils.isEmpty(cave_no)) {
            tvCaveNum.setText("编号： " + caveBean.getCave_no());
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_edit:
                // The screen is popped first; the event then carries pos, the page that was on
                // screen when edit was tapped.
                getSupportDelegate().pop();
                EventBus.getDefault().post(new MessageEvent("CAVE_MEASURE", pos));
                break;
        }
    }

}
