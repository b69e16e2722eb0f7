package com.pelviren.measure_master.activity;

import com.pelviren.measure_master.activity.base.BaseDelegateAc;
import com.pelviren.measure_master.delegate.FriendRequestListDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;

/**
 * The friend requests as a screen of its own. The push receivers call refresh() when a new
 * request arrives while it is on top.
 */
public class FriendRequestListActivity extends BaseDelegateAc {

    private FriendRequestListDelegate delegate;

    @Override
    public LatteDelegate setRootDelegate() {
        delegate = new FriendRequestListDelegate();
        return delegate;
    }

    public void refresh() {
        if (delegate == null) {
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FriendRequestListDelegate) {
                    delegate = (FriendRequestListDelegate) fragment;
                }
            }
        }
        if (delegate != null && delegate.isAdded()) {
            delegate.refreshData();
        }
    }
}
