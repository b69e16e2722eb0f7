/*
 * Pages through a fixed list of LatteDelegate fragments. Because this is a
 * FragmentStatePagerAdapter, off-screen pages can be destroyed and their state saved, while
 * getItem keeps handing back the instances stored in the list.
 */
package com.pelviren.measure_master.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelviren.measure_master.delegate.LatteDelegate;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<LatteDelegate> fragments;
    private FragmentManager mFragmentManager;


    public ViewPagerAdapter(FragmentManager fm, List<LatteDelegate> fragments) {
        super(fm);
        this.fragments = fragments;
        mFragmentManager = fm;
    }

    @Override
    public LatteDelegate getItem(int position) {
        // Returns the stored instance instead of creating a new one, so the list must hold one
        // fragment per page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return fragments != null ? fragments.size() : 0;
    }
}
