/*
 * Shows a list of InstallBean items as swipeable pages, one ImageViewPagerItemDelegate per item,
 * with a tab strip above the pager. onCreate reads the list and the starting index from the
 * arguments. onBindView builds the titles and delegates lists in parallel, one entry per item in
 * list order, so the adapter can index both by page position. When the list is null or empty, no
 * tabs, adapter or listener are set up. The back button pops this screen.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

public class ImageViewPagerDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Parallel to delegates: entry i of each describes page i.
     */
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> delegates = new ArrayList<>();
    /**
     * newInstance never puts "userType", so this reads null.
     */
    private String userType;
    private List<InstallBean> list;
    /**
     * Index of the page shown first; getInt yields 0 when the key is missing.
     */
    private int position = 0;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }

    public static ISupportFragment newInstance(List<InstallBean> list, int position) {
        ImageViewPagerDelegate evaluateImageDelegate = new ImageViewPagerDelegate();
        Bundle bundle = new Bundle();
        // The cast requires the passed list to be a Serializable implementation such as ArrayList,
        // or it throws ClassCastException.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putInt("position", position);
        evaluateImageDelegate.setArguments(bundle);
        return evaluateImageDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        list = (List<InstallBean>) bundle.getSerializable("list");
        position = bundle.getInt("position");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_viewpager;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (list != null && list.size() > 0) {
            for (InstallBean bean : list) {

                // Every item gets the same label, which reads "picture".
                TabLayout.Tab tab = tabLayout.newTab().setText("图片");
                //添加tab选项卡
                tabLayout.addTab(tab);


                titles.add("图片");

                ImageViewPagerItemDelegate imageViewPagerItemDelegate = (ImageViewPagerItemDelegate)
                        ImageViewPagerItemDelegate.newInstance(bean);
                delegates.add(imageViewPagerItemDelegate);

            }

            tabLayout.setTabIndicatorFullWidth(false);

            ViewGroup.LayoutParams params = viewpager.getLayoutParams();
            viewpager.setLayoutParams(params);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // getItem returns the prebuilt delegates, so the adapter serves the same instances
            // that were created in the loop, through the child fragment manager.
            viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return (Fragment) delegates.get(position);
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

            // Keeps up to 10 pages on each side of the current one alive.
            viewpager.setOffscreenPageLimit(10);
            // setupWithViewPager clears the tabs added in the loop and rebuilds them from the
            // adapter's getPageTitle, which yields the same labels from titles.
            tabLayout.setupWithViewPager(viewpager);
            // ViewPager clamps an out-of-range position to the valid page range, so a bad index
            // opens the first or last page.
            viewpager.setCurrentItem(position);

        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
