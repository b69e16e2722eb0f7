// Stand-in for Tencent map SDK's camera change.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition old) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target != null ? target : old.target, zoom != null ? zoom : old.zoom, old.tilt, old.bearing);
    }
}
