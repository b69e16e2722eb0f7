/*
 * Connects an ImageScreenDelegate to its inflated layout. The constructor looks up the panorama
 * view and the bottom bar and stores them in the target's fields. It then attaches debouncing
 * click listeners to four views, and each listener forwards to target.onClick. unbind reverses all
 * of this and may run only once per binding.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.pelviren.measure_master.R;

public class ImageScreenDelegate_ViewBinding implements Unbinder {
    private ImageScreenDelegate target;

    /**
     * These keep the four clickable views so that unbind can detach their listeners; they hold the
     * back, save, retake and push views in that order.
     */
    private View view2131297135;
    private View view2131299308;
    private View view2131298742;
    private View view2131299266;

    public ImageScreenDelegate_ViewBinding(final ImageScreenDelegate target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an exception that names the field or method when the id
        // is absent from the layout.
        target.mVrPanoramaView = Utils.findRequiredViewAsType(source, R.id.mVrPanoramaView, "field 'mVrPanoramaView'", VrPanoramaView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_oper, "field 'linearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131297135 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, and each accepted click calls
        // doClick with the view that was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131299308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
        view2131298742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
        view2131299266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImageScreenDelegate target = this.target;
        // A second unbind call hits this check, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners drops the links between the views and the delegate, so
        // neither keeps the other reachable.
        target.mVrPanoramaView = null;
        target.linearLayout = null;

        view2131297135.setOnClickListener(null);
        view2131297135 = null;
        view2131299308.setOnClickListener(null);
        view2131299308 = null;
        view2131298742.setOnClickListener(null);
        view2131298742 = null;
        view2131299266.setOnClickListener(null);
        view2131299266 = null;
    }
}
