/*
 * Full-screen pager over a project's design images, with one ProjectDesignImageDelegate page and
 * one tab per design. onBindView registers with EventBus, drops every design whose URL does not
 * end in .png, .jpeg or .jpg, and calls initView. initView builds the pages, selects the page
 * whose id matches designId, and keeps the title and the "n/total" counter in step with the
 * selected page. When a page posts PROJECT_DESIGN_DELETE, the current entry is removed and the
 * pager is rebuilt, or the screen closes once none are left. Registration in onBindView is paired
 * with unregistering in onDestroyView.
 */
package com.pelviren.measure_master.delegate.projectDetail.design;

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
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectDesignBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDesignViewPagerDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.viewpager_banner)
    ViewPager viewpagerBanner;
    @BindView(R.id.tv_viewpager)
    TextView tvViewpager;
    @BindView(R.id.tabLayoutviewpager)
    TabLayout tabLayoutviewpager;
    private String projectId;
    /**
     * Replaced in onBindView by the list from the arguments; that same list is filtered, indexed
     * by the pager and shrunk on delete.
     */
    private List<ProjectDesignBean> list = new ArrayList<>();
    /**
     * Holds the pages in the same order as list, so index i of both lists refers to the same
     * design.
     */
    private List<ProjectDesignImageDelegate> viewPagerDelegates = new ArrayList<>();
    /**
     * Index of the page on screen; onPageSelected keeps it current and initView reuses it after a
     * delete.
     */
    private int position;
    private String designId;
    private FragmentStatePagerAdapter mPagerAdapter;
    private String userType;


    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_design_image;
    }

    public static ProjectDesignViewPagerDelegate newInstance(List<ProjectDesignBean> list, String projectId, String designId, String userType) {
        ProjectDesignViewPagerDelegate delegate = new ProjectDesignViewPagerDelegate();
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putSerializable("list", (Serializable) list);
        args.putString("designId", designId);
        args.putString("userType", userType);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        userType = arguments.getString("userType");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        projectId = arguments.getString("projectId");
        list = (List<ProjectDesignBean>) getArguments().getSerializable("list");
        // newInstance stores no "position" key, so this starts at 0 and only a designId match
        // changes it.
        position = getArguments().getInt("position");
        designId = getArguments().getString("designId");

        //暂时只加载图片
        Iterator<ProjectDesignBean> iter = list.iterator();
        while (iter.hasNext()) {
            ProjectDesignBean projectDesignBean = iter.next();
            if (!TextUtils.isEmpty(projectDesignBean.getDesignUrl()) &&
                    (projectDesignBean.getDesignUrl().endsWith(".png") ||
                            projectDesignBean.getDesignUrl().endsWith(".jpeg") ||
                            projectDesignBean.getDesignUrl().endsWith(".jpg"))) {
            } else {
                iter.remove();
            }
        }
        initView();
    }

    private void initView() {
        // If filtering leaves nothing, the pager gets no adapter and mPagerAdapter stays null.
        if (list != null && list.size() >= 1) {
            for (int i = 0; i < list.size(); i++) {
                ProjectDesignImageDelegate projectDesignImageDelegate = ProjectDesignImageDelegate
                        .newInstance(list.get(i), projectId, userType);
                viewPagerDelegates.add(projectDesignImageDelegate);

                TabLayout.Tab tab = tabLayoutviewpager.newTab().setText(list.get(i).getName());
                tabLayoutviewpager.addTab(tab);
                // With designId null, as after a delete, nothing matches and position keeps its
                // previous value.
                if (list.get(i).getId().equals(designId)) {
                    position = i;
                }
            }
            // after a deletion the previous position may lie past the end
            if (position >= list.size()) {
                // Three images with the last one shown (position 2): deleting it leaves two, so
                // position becomes 1.
                position = list.size() - 1;
            }
            tvTitle.setText(list.get(position).getName());
            // The counter is 1-based: position 0 of 3 reads "1/3".
            tvViewpager.setText((position + 1) + "/" + list.size());
            tabLayoutviewpager.setTabIndicatorFullWidth(false);
            ViewGroup.LayoutParams layoutParams = viewpagerBanner.getLayoutParams();
            viewpagerBanner.setLayoutParams(layoutParams);
            viewpagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ProjectDesignViewPagerDelegate.this.position = position;
                    tvTitle.setText(list.get(ProjectDesignViewPagerDelegate.this.position).getName());
                    tvViewpager.setText((ProjectDesignViewPagerDelegate.this.position + 1) + "/" + list.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // getItem hands back the pre-built delegates instead of creating new ones, so every
            // page exists before the pager asks for it.
            mPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    return viewPagerDelegates.get(position);
                }

                @Override
                public int getCount() {
                    return viewPagerDelegates.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return list.get(position).getName();
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    // Returning POSITION_NONE makes notifyDataSetChanged discard every existing
                    // page, which the rebuild after a delete needs because the pages shift.
                    return POSITION_NONE;
                }

            };
            viewpagerBanner.setAdapter(mPagerAdapter);
            // Keeps up to ten pages on each side of the current one alive, so nearby images are
            // not reloaded while swiping.
            viewpagerBanner.setOffscreenPageLimit(10);

            // setupWithViewPager refills the tabs from getPageTitle, so the tab labels follow
            // list.
            tabLayoutviewpager.setupWithViewPager(viewpagerBanner);
            viewpagerBanner.setCurrentItem(position);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "PROJECT_DESIGN_DELETE":
                // Removes the entry of the page now on screen, which is where the delete button
                // was tapped.
                int currentItem = viewpagerBanner.getCurrentItem();
                list.remove(currentItem);
                if (list.size() == 0) {
                    getSupportDelegate().pop();
                } else {
                    //恢复
                    viewPagerDelegates.clear();
                    // Emptying the pages and notifying before initView drops the old fragments;
                    // initView then adds fresh pages for the shortened list.
                    mPagerAdapter.notifyDataSetChanged();
                    viewpagerBanner.clearDisappearingChildren();
                    // Clearing designId stops the rebuild from jumping back to the first requested
                    // design; position stays at the deleted page's index and initView clamps it.
                    designId = null;
                    initView();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
