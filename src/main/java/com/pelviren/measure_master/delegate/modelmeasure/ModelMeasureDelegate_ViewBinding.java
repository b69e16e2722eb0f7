/*
 * Binds the delegate's list, grid and empty-view fields to views found in the inflated layout, and
 * routes back-button taps to its onClick. unbind releases all of these references.
 */
package com.pelviren.measure_master.delegate.modelmeasure;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ModelMeasureDelegate_ViewBinding implements Unbinder {
    private ModelMeasureDelegate target;
    private View ivBackView;

    public ModelMeasureDelegate_ViewBinding(final ModelMeasureDelegate target, View source) {
        this.target = target;
        target.mRecyclerTop = Utils.findRequiredViewAsType(source, R.id.rv_list_top, "field 'mRecyclerTop'", RecyclerView.class);
        target.mRecyclerChild = Utils.findRequiredViewAsType(source, R.id.rv_list_child, "field 'mRecyclerChild'", RecyclerView.class);
        target.mRecyclerDesign = Utils.findRequiredViewAsType(source, R.id.rv_list_design, "field 'mRecyclerDesign'", RecyclerView.class);
        target.linearLayout_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'linearLayout_empty'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.ivBackView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap on back results in a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModelMeasureDelegate target = this.target;
        // A second unbind throws because target was already set to null, so bindings are released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerTop = null;
        target.mRecyclerChild = null;
        target.mRecyclerDesign = null;
        target.linearLayout_empty = null;
        this.ivBackView.setOnClickListener((View.OnClickListener)null);
        this.ivBackView = null;
    }
}
