// Stand-in for Fragmentation's SupportActivityDelegate: the stack operations of the hosting activity.
package me.yokeyword.fragmentation;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportActivityDelegate {
    private final FragmentActivity mActivity;

    public SupportActivityDelegate(FragmentActivity activity) {
        mActivity = activity;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(mActivity.getSupportFragmentManager(), containerId, toFragment);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(mActivity.getSupportFragmentManager());
    }

    /** Pops the activity's stack while it holds more than the root, else closes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            SupportHelper.pop(fm);
        } else {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }
}
