// Stand-in for Baidu's location SDK client: fixes come from the run's or the test's input (standin.HostInput).
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.HostInput;

public class LocationClient {
    private static boolean agreed;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = this::deliver;

    public static void setAgreePrivacy(boolean agree) {
        agreed = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!agreed) {
            throw new Exception("LocationClient.setAgreePrivacy(true) must come first");
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        HostInput.watchLocation(fix);
        HostInput.post(fix);
    }

    public void stop() {
        started = false;
        HostInput.unwatchLocation(fix);
    }

    public boolean isStarted() {
        return started;
    }

    /** Hands the current input location to the listeners; without one the device has no fix yet. */
    private void deliver() {
        double[] loc = HostInput.location();
        if (!started || loc == null) {
            return;
        }
        HostInput.Place place = option.isNeedAddress ? HostInput.nearest(loc[0], loc[1], 5000) : null;
        // The fix type follows openGps alone, GPS when it is set and network otherwise, whereas
        // Baidu reports the source that actually gave the fix.
        BDLocation location = new BDLocation(loc[0], loc[1], (float) loc[2], (float) loc[3],
                option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation,
                place != null ? place.city : null);
        if (option.scanSpan < 1000) {
            stop();
        }
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }
}
