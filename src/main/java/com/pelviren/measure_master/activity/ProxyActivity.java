package com.pelviren.measure_master.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * An activity that shows one stack of delegates in a single container (R.id.delegate_container),
 * starting with the delegate setRootDelegate() returns.
 */
public abstract class ProxyActivity extends SupportActivity {

    public abstract LatteDelegate setRootDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout container = new FrameLayout(this);
        container.setId(R.id.delegate_container);
        setContentView(container);
        // After a restart from saved state the fragment manager brings the stack back itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegate_container, setRootDelegate());
        }
    }
}
