// Stand-in for AMap's map: keeps markers, camera and my-location settings, and calls back the code's camera listener.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

import standin.HostInput;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(null, 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** A marker pinned to the view (the code pins it to the view's centre) follows the camera's target. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        final CameraPosition c = camera;
        for (Marker m : markers) {
            if (m.isPinned()) {
                m.setPosition(c.target);
            }
        }
        HostInput.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(c);
                cameraChangeListener.onCameraChangeFinish(c);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers now on the map (stand-in only: what a test reads back). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** The user pans the map to a point (stand-in only). */
    public void performPan(LatLng to) {
        moveCamera(CameraUpdateFactory.changeLatLng(to));
    }
}
