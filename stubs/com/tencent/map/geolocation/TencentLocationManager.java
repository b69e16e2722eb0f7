// Stand-in for Tencent's location SDK: fixes come from the run's or the test's input (standin.HostInput).
package com.tencent.map.geolocation;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import standin.HostInput;

public class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static TencentLocationManager instance;
    private static boolean agreePrivacy;

    private final Map<TencentLocationListener, Runnable> requests = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_GCJ02;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setCoordinateType(int type) {
        // The type is stored but never read: fixes come out just as HostInput hands them in,
        // whereas the SDK converts them to the chosen coordinate system.
        coordinateType = type;
    }

    /** Each fix handed in reaches the listener; 0 means the request was taken. */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        // The request's interval and allowGps are not used: a fix is sent once now and again
        // whenever HostInput hands in a location, not on the interval as in the SDK.
        Runnable fix = () -> {
            double[] loc = HostInput.location();
            if (loc == null || !requests.containsKey(listener)) {
                return;
            }
            HostInput.Place place = request.level >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA
                    ? HostInput.nearest(loc[0], loc[1], 5000) : null;
            listener.onLocationChanged(new TencentLocation.Fix(loc, place != null ? place.city : null),
                    TencentLocation.ERROR_OK, "OK");
        };
        requests.put(listener, fix);
        HostInput.watchLocation(fix);
        HostInput.post(fix);
        return 0;
    }

    /** A null listener stops every request. */
    public void removeUpdates(TencentLocationListener listener) {
        for (Map.Entry<TencentLocationListener, Runnable> e : new HashMap<>(requests).entrySet()) {
            if (listener == null || e.getKey() == listener) {
                HostInput.unwatchLocation(e.getValue());
                requests.remove(e.getKey());
            }
        }
    }
}
