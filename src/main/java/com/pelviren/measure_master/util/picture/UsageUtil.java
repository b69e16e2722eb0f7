/*
 * Reads the app's own label and version name through the given context's package manager.
 */
package com.pelviren.measure_master.util.picture;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UsageUtil {

    /**
     * The app's label.
     */
    public static String getAppName(Context context) {
        final ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the app's own package cannot be found.
            return "";
        }
    }
}
