// Stand-in for Fragmentation's SupportFragment: an androidx Fragment that takes part in the one-activity fragment stack.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    protected FragmentActivity _mActivity;
    private FragmentAnimator mFragmentAnimator;
    private boolean mEntered;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDelegate.canBeVisible()) mDelegate.dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.dispatchVisible(!hidden && mDelegate.canBeVisible());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) mDelegate.dispatchVisible(isVisibleToUser && mDelegate.canBeVisible());
    }

    @Override
    public void onDestroy() {
        if (isRemoving()) mDelegate.deliverResult();
        super.onDestroy();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (mFragmentAnimator != null) {
            // the animator moves this fragment in when it is first added and out when it is removed
            if (enter && !mEntered) {
                mEntered = true;
                return mFragmentAnimator.createEnter();
            }
            if (!enter && isRemoving()) return mFragmentAnimator.createExit();
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * The library's fragment also offers startForResult, pop and the other stack calls directly;
     * here they are reached only through getSupportDelegate.
     */
    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mDelegate.mVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return mDelegate.onBackPressedSupport();
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Null unless set, so no slide plays; the library falls back to the activity's animator, a
     * DefaultVerticalAnimator by default.
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }
}
