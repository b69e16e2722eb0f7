/*
 * Checks whether GPS is on and opens the location settings. Both go through the application
 * context from Latte, so neither needs an activity.
 */
package com.pelviren.measure_master.util.map;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.pelviren.measure_master.app.Latte;

public class LocationUtils {

    public static boolean isGpsEnabled() {
        final LocationManager lm = (LocationManager) Latte.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Also false when the location service is unavailable, not only when GPS is off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the system's location settings.
     */
    public static void openGpsSettings() {
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Needed because the start comes from an application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Latte.getApplicationContext().startActivity(intent);
    }
}
