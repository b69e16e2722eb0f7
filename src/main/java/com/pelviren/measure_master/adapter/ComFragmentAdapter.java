/*
 * Pages over a replaceable list of LatteDelegate screens and can strip their fragments from the
 * FragmentManager. clear removes the fragments the pager owns by rebuilding the tags
 * FragmentPagerAdapter gives them. setFragments removes a given list of fragments directly and
 * then notifies the pager.
 */
package com.pelviren.measure_master.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelviren.measure_master.delegate.LatteDelegate;

import java.util.List;

public class ComFragmentAdapter extends FragmentPagerAdapter {
    private List<LatteDelegate> fragments;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;

    public ComFragmentAdapter(FragmentManager fm, List<LatteDelegate> fragments) {
        super(fm);
        this.fragments = fragments;
        this.mFragmentManager = fm;
    }

    /**
     * Leaves the list null, so getCount returns 0 until setNewFragments is called; getItem and
     * clear need the list.
     */
    public ComFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
    }

    public void setNewFragments(List<LatteDelegate> fragments) {
        this.fragments = fragments;
    }

    @Override
    public LatteDelegate getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return fragments != null ? fragments.size() : 0;
    }

    public void clear(ViewGroup viewGroup) {
        if (this.mCurTransaction == null) {
            this.mCurTransaction = this.mFragmentManager.beginTransaction();
        }

        for (int i = 0; i < this.fragments.size(); i++) {
            long itemId = this.getItemId(i);
            // Rebuilds the tag FragmentPagerAdapter gives its fragments, e.g. container 42 and
            // item 0 give "android:switcher:42:0", so only fragments the pager added to that
            // container are found.
            String tag = makeFragmentName(viewGroup.getId(), itemId);
            Fragment fragment = this.mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                this.mCurTransaction.remove(fragment);
            }
        }

        // Runs synchronously and ignores saved state, so the fragments are gone before the method
        // returns.
        this.mCurTransaction.commitNowAllowingStateLoss();
        // A committed transaction cannot be reused
        this.mCurTransaction = null;
    }

    public void setFragments(List<LatteDelegate> fs) {
        if (null != fs) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (Fragment f : fs) {
                ft.remove(f);
            }
            // commit only schedules the removal; executePendingTransactions runs it at once, so
            // the fragments are gone before the pager is notified.
            ft.commit();
            mFragmentManager.executePendingTransactions();
        }
        notifyDataSetChanged();
    }

    /**
     * Must match FragmentPagerAdapter's own tag format, or clear finds nothing to remove.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
