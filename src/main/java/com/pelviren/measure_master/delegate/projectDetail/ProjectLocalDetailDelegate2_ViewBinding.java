/*
 * Connects the view fields and click handling of ProjectLocalDetailDelegate2 to a layout. The
 * constructor finds each view by id in source, casts it into the matching field on the target, and
 * gives nine views a debouncing click listener that forwards to target.onClick. Views that get a
 * listener are also kept in fields here so that unbind can detach them. unbind nulls every target
 * field it set and every stored view, and a second call throws.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ProjectLocalDetailDelegate2_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings were already released.
     */
    private ProjectLocalDetailDelegate2 target;

    /**
     * Each of these holds one clicked view so unbind can remove its listener; five of them belong
     * to views that have no field on the target.
     */
    private View view7f0909a2;
    private View view7f090b92;
    private View view7f09037f;
    private View view7f09052e;
    private View view7f09036f;
    private View view7f0903fa;
    private View view7f090501;
    private View view7f090c48;
    private View view7f090c49;

    public ProjectLocalDetailDelegate2_ViewBinding(final ProjectLocalDetailDelegate2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is not found in source, so
        // every id bound here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view7f0909a2 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // hands the clicked view to target.onClick so a single method handles all the buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in a single call.
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
        // tvRemarks is bound to R.id.tv_remark, so the field name and the id differ.
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemarks'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view7f090b92 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
        target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        view7f09037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_navigation, "field 'llNavigation' and method 'onClick'");
        target.llNavigation = Utils.castView(view, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
        view7f09052e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        // llCaveList is bound to R.id.ll_list.
        target.llCaveList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llCaveList'", LinearLayout.class);
        target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
        // From here on the views get only a listener and no target field, so they are stored only
        // for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
        view7f0903fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_information, "method 'onClick'");
        view7f090501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sync, "method 'onClick'");
        view7f090c48 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sync1, "method 'onClick'");
        view7f090c49 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectLocalDetailDelegate2 target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means any later call hits the check above.
        this.target = null;

        // Nulling all eleven fields drops the target's references to the bound views.
        target.tvAdd = null;
        target.tvProjectName = null;
        target.tvConnectName = null;
        target.tvRemarks = null;
        target.tvPhone = null;
        target.ivCall = null;
        target.tvAddress = null;
        target.llNavigation = null;
        target.tvSum = null;
        target.llCaveList = null;
        target.rlEmptyLayout = null;

        // Each stored view loses its listener, which captured target, before the reference to it
        // is dropped.
        view7f0909a2.setOnClickListener(null);
        view7f0909a2 = null;
        view7f090b92.setOnClickListener(null);
        view7f090b92 = null;
        view7f09037f.setOnClickListener(null);
        view7f09037f = null;
        view7f09052e.setOnClickListener(null);
        view7f09052e = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
        view7f0903fa.setOnClickListener(null);
        view7f0903fa = null;
        view7f090501.setOnClickListener(null);
        view7f090501 = null;
        view7f090c48.setOnClickListener(null);
        view7f090c48 = null;
        view7f090c49.setOnClickListener(null);
        view7f090c49 = null;
    }
}
