/*
 * Connects MyUploadDelegateNew's layout to its fields and click handler. The constructor looks up
 * each required view by id, stores four of them in the target's fields, and gives the add, back,
 * change and delete views debounced listeners that all forward to target.onClick. The clicked
 * views are also kept here so unbind can detach their listeners. unbind clears the target's fields
 * and those listeners, and may run only once per binding.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class MyUploadDelegateNew_ViewBinding implements Unbinder {
    private MyUploadDelegateNew target;

    /**
     * These four views are held only so unbind can remove their listeners; each matches one
     * clickable id.
     */
    private View view7f090068;

    private View view7f09036f;

    private View view7f090150;

    private View view7f0901d2;

    public MyUploadDelegateNew_ViewBinding(final MyUploadDelegateNew target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type.
        target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
        // add_img_btn is both a bound field and a click target, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.add_img_btn, "field 'addImgBtn' and method 'onClick'");
        target.addImgBtn = Utils.castView(view, R.id.add_img_btn, "field 'addImgBtn'", RelativeLayout.class);
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_btn, "method 'onClick'");
        view7f090150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_ben, "method 'onClick'");
        view7f0901d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyUploadDelegateNew target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data_rc = null;
        target.smartRefreshLayout = null;
        target.bottomRl = null;
        target.addImgBtn = null;

        // Removing the listeners drops their references to the target.
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
    }
}
