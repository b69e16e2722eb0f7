/*
 * Wires CusDelegate to its layout: the constructor looks up every annotated view in the source
 * view, assigns it to the matching field, and attaches click handlers to the five status rows.
 * Each row's handler forwards the clicked view to target.onViewClicked, which tells rows apart by
 * id. The row views are also kept here so unbind can remove their listeners. unbind clears all of
 * this once and rejects a second call.
 */
package com.pelviren.measure_master.delegate.contact;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class CusDelegate_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on this.
     */
    private CusDelegate target;

    /**
     * Kept only so unbind can detach the listeners; the target's fields are nulled separately.
     */
    private View rlCusView;
    private View rlTackingView;
    private View rlSignView;
    private View rlRunOffView;
    private View rlBigCusView;

    public CusDelegate_ViewBinding(final CusDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.rl_cus, "field 'rlCus' and method 'onViewClicked'");
        // castView throws if the view found is not a RelativeLayout.
        target.rlCus = Utils.castView(view, R.id.rl_cus, "field 'rlCus'", RelativeLayout.class);
        rlCusView = view;
        // DebouncingOnClickListener ignores a second click that comes right after the first, so a
        // double tap does not start the list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Text views get no listener, so they are looked up and typed in one call.
        target.tvCus = Utils.findRequiredViewAsType(source, R.id.tv_cus, "field 'tvCus'", TextView.class);
        target.tvTacking = Utils.findRequiredViewAsType(source, R.id.tv_tacking, "field 'tvTacking'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tacking, "field 'rlTacking' and method 'onViewClicked'");
        target.rlTacking = Utils.castView(view, R.id.rl_tacking, "field 'rlTacking'", RelativeLayout.class);
        rlTackingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
        target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
        rlSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRunoff = Utils.findRequiredViewAsType(source, R.id.tv_runoff, "field 'tvRunoff'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_runOff, "field 'rlRunOff' and method 'onViewClicked'");
        target.rlRunOff = Utils.castView(view, R.id.rl_runOff, "field 'rlRunOff'", RelativeLayout.class);
        rlRunOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvBigCus = Utils.findRequiredViewAsType(source, R.id.tv_big_cus, "field 'tvBigCus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_big_cus, "field 'rlBigCus' and method 'onViewClicked'");
        target.rlBigCus = Utils.castView(view, R.id.rl_big_cus, "field 'rlBigCus'", RelativeLayout.class);
        rlBigCusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The refresh layout is bound last, so CusDelegate may use it only after this constructor
        // returns, which onBindView does.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared first and a repeat call detected.
        CusDelegate target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCus = null;
        target.tvCus = null;
        target.tvTacking = null;
        target.rlTacking = null;
        target.tvSign = null;
        target.rlSign = null;
        target.tvRunoff = null;
        target.rlRunOff = null;
        target.tvBigCus = null;
        target.rlBigCus = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // target.
        rlCusView.setOnClickListener(null);
        rlCusView = null;
        rlTackingView.setOnClickListener(null);
        rlTackingView = null;
        rlSignView.setOnClickListener(null);
        rlSignView = null;
        rlRunOffView.setOnClickListener(null);
        rlRunOffView = null;
        rlBigCusView.setOnClickListener(null);
        rlBigCusView = null;
    }
}
