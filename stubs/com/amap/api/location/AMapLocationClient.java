// Stand-in for AMap's location client: fixes come from the run's or the test's input (standin.HostInput).
package com.amap.api.location;

import android.content.Context;

import standin.HostInput;

public class AMapLocationClient {
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable fix = this::deliver;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        HostInput.watchLocation(fix);
        HostInput.post(fix);
    }

    public void stopLocation() {
        started = false;
        HostInput.unwatchLocation(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Hands the current input location to the listener; without one the device has no fix yet. */
    private void deliver() {
        double[] loc = HostInput.location();
        if (!started || loc == null || listener == null) {
            return;
        }
        HostInput.Place place = option.needAddress ? HostInput.nearest(loc[0], loc[1], 5000) : null;
        if (option.onceLocation) {
            stopLocation();
        }
        listener.onLocationChanged(new AMapLocation(loc[0], loc[1], place != null ? place.cityCode : null));
    }
}
