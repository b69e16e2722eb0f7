/*
 * Generated ButterKnife binding for TencentMapOrNavigationDelegate: it looks up the map view,
 * routes clicks on the back and action views to the delegate's single onClick, and undoes all of
 * this in unbind.
 */
package com.pelviren.measure_master;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;

public class TencentMapOrNavigationDelegate_ViewBinding implements Unbinder {
    private TencentMapOrNavigationDelegate target;

    /**
     * Both clickable views are kept only so unbind can detach their listeners.
     */
    private View ivBackView;
    private View tvActionView;

    public TencentMapOrNavigationDelegate_ViewBinding(final TencentMapOrNavigationDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // MapView.
        target.mvMapView = Utils.findRequiredViewAsType(source, R.id.mv_mapView, "field 'mvMapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks; both views call the same
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
        tvActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TencentMapOrNavigationDelegate target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvMapView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvActionView.setOnClickListener(null);
        tvActionView = null;
    }
}
