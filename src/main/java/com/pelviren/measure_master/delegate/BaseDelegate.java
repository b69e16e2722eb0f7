package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelviren.measure_master.activity.ProxyActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every screen: the view comes from setLayout() (a layout id or a ready View), its
 * ButterKnife fields are bound, then onBindView() fills it.
 */
public abstract class BaseDelegate extends SupportFragment {

    private Unbinder mUnbinder = null;

    /**
     * Set once the view is gone, so replies that arrive later can leave the screen alone.
     */
    protected boolean isDestory = false;

    public abstract Object setLayout();

    public abstract void onBindView(Bundle savedInstanceState, View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Object layout = setLayout();
        final View rootView;
        if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        } else if (layout instanceof View) {
            rootView = (View) layout;
        } else {
            throw new ClassCastException("setLayout() must return a layout id or a View");
        }
        isDestory = false;
        mUnbinder = ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    public final ProxyActivity getProxyActivity() {
        return (ProxyActivity) _mActivity;
    }

    /**
     * Closes this screen by popping it off the stack.
     */
    public void finishDelegate() {
        getSupportDelegate().pop();
    }

    /**
     * Whether the screen sets its own fragment animator when it builds its view.
     */
    public boolean needAnimator() {
        return true;
    }

    @Override
    public void onDestroyView() {
        isDestory = true;
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
