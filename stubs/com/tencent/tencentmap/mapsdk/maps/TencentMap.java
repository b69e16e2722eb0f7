// Stand-in for Tencent map SDK's map: keeps markers, camera and my-location, and calls back the code's listeners.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.List;

import standin.HostInput;

public class TencentMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapPoiClickListener {
        void onClicked(MapPoi poi);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);

        void onInfoWindowClickLocation(int width, int height, int x, int y);
    }

    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(null, 10f, 0f, 0f);
    private final UiSettings uiSettings = new UiSettings();
    private final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnMapPoiClickListener poiClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options) {
            @Override
            public void remove() {
                markers.remove(this);
            }
        };
        markers.add(marker);
        return marker;
    }

    /** The markers now on the map (stand-in only: what a test reads back). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        final CameraPosition c = camera;
        HostInput.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(c);
                cameraChangeListener.onCameraChangeFinished(c);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // The style is kept but never read, because nothing is drawn; the SDK applies it to the
        // my-location dot.
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** With a location source set, turning my-location on activates it and its fixes move the dot. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(location -> myLocation = location);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        poiClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.add(listener);
    }

    /** The user taps a labelled place on the map (stand-in only). */
    public void performPoiClick(MapPoi poi) {
        for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) {
            // Gesture listeners always get a tap at (0, 0), wherever the POI is, whereas the SDK
            // passes the tap's screen coordinates.
            l.onSingleTap(0, 0);
        }
        if (poiClickListener != null) {
            poiClickListener.onClicked(poi);
        }
    }

    /** The user taps a marker (stand-in only). */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markers.contains(marker) && marker.isClickable()
                && markerClickListener.onMarkerClick(marker);
    }

    /** The user taps a marker's info window (stand-in only). */
    public void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null && markers.contains(marker) && marker.isInfoWindowEnable()) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** The user drags a draggable marker to a point (stand-in only). */
    public void performMarkerDrag(Marker marker, LatLng to) {
        if (!marker.isDraggable() || !markers.contains(marker)) {
            return;
        }
        if (markerDragListener != null) {
            markerDragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(to);
        if (markerDragListener != null) {
            markerDragListener.onMarkerDrag(marker);
            markerDragListener.onMarkerDragEnd(marker);
        }
    }
}
