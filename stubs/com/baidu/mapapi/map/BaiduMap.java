// Stand-in for Baidu map SDK's map: keeps overlays, camera and my-location data, and calls back the code's listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import standin.HostInput;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** Reason passed to onMapStatusChangeStart for a change the code asked for. */
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
        final MapStatus s = status;
        HostInput.post(() -> {
            if (statusChangeListener != null) {
                statusChangeListener.onMapStatusChangeStart(s);
                statusChangeListener.onMapStatusChangeStart(s, REASON_DEVELOPER_ANIMATION);
                statusChangeListener.onMapStatusChange(s);
                statusChangeListener.onMapStatusChangeFinish(s);
            }
        });
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // The change lands at once with a single onMapStatusChange, whereas Baidu animates it and
        // reports statuses along the way.
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    /** The overlays now on the map (stand-in only: what a test reads back). */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** The user taps the map at a point (stand-in only). */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** The user taps a labelled place on the map (stand-in only). */
    public void performPoiClick(MapPoi poi) {
        if (mapClickListener != null) {
            mapClickListener.onMapPoiClick(poi);
        }
    }

    /** The user taps a marker (stand-in only). */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && overlays.contains(marker) && marker.isClickable()
                && markerClickListener.onMarkerClick(marker);
    }

    /** The user drags a draggable marker to a point (stand-in only). */
    public void performMarkerDrag(Marker marker, LatLng to) {
        if (!marker.isDraggable() || !overlays.contains(marker)) {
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
