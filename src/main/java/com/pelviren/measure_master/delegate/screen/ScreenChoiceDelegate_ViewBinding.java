/*
 * Wires the four clickable views of ScreenChoiceDelegate to its onClick method and undoes that
 * wiring on unbind. The constructor looks up each view by id in the given root view, keeps it in a
 * field and attaches a debouncing listener. unbind clears each listener and field, so the views no
 * longer reach the delegate.
 */
package com.pelviren.measure_master.delegate.screen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ScreenChoiceDelegate_ViewBinding implements Unbinder {
    private ScreenChoiceDelegate target;

    private View view2131297135;
    private View view2131299224;
    private View view2131299281;
    private View view2131299326;

    @UiThread
    public ScreenChoiceDelegate_ViewBinding(final ScreenChoiceDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and its message names the onClick
        // method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131297135 = view;
        // The debouncing listener drops extra clicks until the main thread runs its re-enable
        // post, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, which tells the buttons apart by view
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
        view2131299326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_redroom, "method 'onClick'");
        view2131299281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick, "method 'onClick'");
        view2131299224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297135.setOnClickListener(null);
        view2131297135 = null;
        view2131299326.setOnClickListener(null);
        view2131299326 = null;
        view2131299281.setOnClickListener(null);
        view2131299281 = null;
        view2131299224.setOnClickListener(null);
        view2131299224 = null;
    }
}
