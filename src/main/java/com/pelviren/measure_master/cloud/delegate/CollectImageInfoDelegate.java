/*
 * Hosts a ViewPager2 with two pages. The first is a CollectImageListDelegate built from the
 * collected items, page and position given to the constructor, and the second is a
 * CollectTypeListDelegate. onBindView creates both page fragments and hands them to an inner
 * FragmentStateAdapter, which returns them by index. When the view is destroyed, the activity's
 * status bar is reset through StatusBarUtil before the superclass tear-down runs.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CollectBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectImageInfoDelegate extends LatteDelegate {
    @BindView(R.id.vp)
    ViewPager2 vp;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CollectBean.DataDTO> homeList = new ArrayList<>();
    private String id;
    /**
     * page and position stay -1 when the no-argument constructor is used and are passed through as
     * they are.
     */
    private int page = -1;
    private int position = -1;

    public CollectImageInfoDelegate() {
    }

    public CollectImageInfoDelegate(List<CollectBean.DataDTO> homeList, int page, int position) {
        this.homeList = homeList;
        this.page = page;
        this.position = position;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Clearing first keeps the page count at two if onBindView runs again, instead of adding
        // duplicate pages.
        fragmentList.clear();
        fragmentList.add(new CollectImageListDelegate(homeList, page, position));
        fragmentList.add(new CollectTypeListDelegate());

        // The child fragment manager keeps the pages nested inside this fragment.
        vp.setAdapter(new MyViewPager2BottomAdapter(getChildFragmentManager(), fragmentList));

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView and sets the activity's status bar to transparent and
        // then to light mode.
        StatusBarUtil.transparencyBar(getProxyActivity());
        StatusBarUtil.statusBarLightMode(getProxyActivity(), 3);
        super.onDestroyView();
    }

    /**
     * Serves the prebuilt fragments from the list it is given, so the page count is whatever that
     * list holds.
     */
    class MyViewPager2BottomAdapter extends FragmentStateAdapter {

        List<Fragment> fragmentList;

        public MyViewPager2BottomAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            // The adapter is tied to this fragment's lifecycle.
            super(fragmentManager, CollectImageInfoDelegate.this.getLifecycle());
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance at this index: 0 is the image list and 1 is the type
            // list.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

}
