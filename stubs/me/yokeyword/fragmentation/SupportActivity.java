// Stand-in for Fragmentation's SupportActivity: the one activity that hosts the fragment stack and routes back presses through it.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
    private final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // added after the FragmentManager's own callback, so back presses come here first
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!SupportHelper.dispatchBack(getSupportFragmentManager())) onBackPressedSupport();
            }
        });
    }

    /** Called when no fragment of the stack took the back press. */
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public ISupportFragment getTopFragment() {
        return mDelegate.getTopFragment();
    }
}
