// Stand-in for Fragmentation's SupportFragmentDelegate: the stack operations a fragment of the stack runs.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragmentDelegate {
    private final Fragment mFragment;
    boolean mVisible;
    boolean mLazyInitDone;
    Bundle mSavedState;
    // set on a fragment started for a result: who asked, with which code, and what it answers
    ISupportFragment mResultTarget;
    int mRequestCode;
    int mResultCode = ISupportFragment.RESULT_CANCELED;
    Bundle mResultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        mFragment = (Fragment) support;
    }

    public FragmentActivity getActivity() {
        return mFragment.getActivity();
    }

    public void start(ISupportFragment toFragment) {
        SupportHelper.start(mFragment, toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragmentDelegate to = toFragment.getSupportDelegate();
        to.mResultTarget = (ISupportFragment) mFragment;
        to.mRequestCode = requestCode;
        SupportHelper.start(mFragment, toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        SupportHelper.startWithPop(mFragment, toFragment);
    }

    public void pop() {
        SupportHelper.pop(mFragment.getParentFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(mFragment.getParentFragmentManager(), targetFragmentClass, includeTargetFragment,
                afterPopTransactionRunnable);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(mFragment.getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(mFragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(mFragment.getChildFragmentManager(), showFragment, hideFragment);
    }

    /** The default back handling of a fragment: it leaves the press to its parent and the activity. */
    public boolean onBackPressedSupport() {
        return false;
    }

    void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    /** Called as the fragment leaves the stack: answers the fragment that started it for a result. */
    void deliverResult() {
        ISupportFragment target = mResultTarget;
        mResultTarget = null;
        if (target != null && ((Fragment) target).isAdded()) {
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    boolean canBeVisible() {
        Fragment f = mFragment;
        if (!f.isResumed() || f.isHidden() || !f.getUserVisibleHint()) return false;
        Fragment parent = f.getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    /** Turns the visible state on or off, runs the callbacks, and passes the change to the shown children. */
    void dispatchVisible(boolean visible) {
        if (visible == mVisible) return;
        ISupportFragment support = (ISupportFragment) mFragment;
        mVisible = visible;
        if (visible) {
            // as the library does: visible first, then the one lazy init, which it posts behind the screen's layout pass
            support.onSupportVisible();
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                View view = mFragment.getView();
                if (view == null || view.isLaidOut() || !view.isAttachedToWindow()) {
                    support.onLazyInitView(mSavedState);
                } else {
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // taken off the window's observer it was put on; a page that has left since gets no lazy init
                            observer.removeOnGlobalLayoutListener(this);
                            if (mFragment.isAdded() && mFragment.getView() == view) {
                                support.onLazyInitView(mSavedState);
                            }
                        }
                    });
                }
            }
        } else {
            support.onSupportInvisible();
        }
        if (!mFragment.isAdded()) return;
        for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment) {
                SupportFragmentDelegate d = ((ISupportFragment) child).getSupportDelegate();
                d.dispatchVisible(visible && d.canBeVisible());
            }
        }
    }
}
