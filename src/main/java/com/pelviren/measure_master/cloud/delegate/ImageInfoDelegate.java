/*
 * Shows two pages in a ViewPager2: an ImageListDelegate built from the list, page, position and id
 * given to the constructor, and a TypeListDelegate. onBindView fills fragmentList, whose size sets
 * the page count, while createFragment builds fresh page instances from the same constructor
 * values. When the view is destroyed, the status bar is reset through StatusBarUtil before the
 * superclass tears the view down.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.HomeBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageInfoDelegate extends LatteDelegate {

    @BindView(R.id.vp)
    ViewPager2 vp;


    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Replaced by the constructor argument; the empty list is only an initial value.
     */
    private List<HomeBean.DataDTO> homeList =new ArrayList<>();
    /**
     * The -1 values are only defaults; the constructor always overwrites them.
     */
    private int page = -1;
    private String id;
    private int position = -1;

    public ImageInfoDelegate(List<HomeBean.DataDTO> homeList,int page,int position,String id){
        this.homeList = homeList;
        this.page = page;
        this.position = position;
        this.id = id;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Clearing first stops a rebuilt view from adding a second pair of pages.
        fragmentList.clear();
        fragmentList.add(new ImageListDelegate(homeList,page,position,id));

        fragmentList.add(new TypeListDelegate());

        vp.setAdapter(new MyViewPager2BottomAdapter(getChildFragmentManager(), fragmentList));
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("AAAA","onStop");
    }

    @Override
    public void onDestroyView() {
        // The status bar is restyled for the activity before super.onDestroyView runs.
        StatusBarUtil.transparencyBar(getProxyActivity());
        StatusBarUtil.statusBarLightMode(getProxyActivity(), 3);
        super.onDestroyView();
    }

    // ViewPager2的Fragment页面适配器
    class MyViewPager2BottomAdapter extends FragmentStateAdapter {

        /**
         * Used here only for its size, which gives getItemCount.
         */
        List<Fragment> fragmentList ;

        public MyViewPager2BottomAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList) {
            // Pages use the child fragment manager and the host view's lifecycle.
            super(fragmentManager, getViewLifecycleOwner().getLifecycle());
            this.fragmentList = fragmentList;
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns a new instance each time, with the page index following the order of fragmentList.
            if (position == 0) {
                // ImageInfoDelegate.this.position is needed because the method parameter position
                // hides the outer field.
                return new ImageListDelegate(homeList, page, ImageInfoDelegate.this.position, id);
            }
            return new TypeListDelegate();
        }

        @Override
        public int getItemCount() {
            // Two pages, because onBindView adds exactly two entries.
            return fragmentList.size();
        }
    }
}
