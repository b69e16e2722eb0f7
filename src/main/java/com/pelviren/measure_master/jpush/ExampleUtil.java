package com.pelviren.measure_master.jpush;

import android.content.Context;
import android.content.pm.PackageManager;

public class ExampleUtil {

    /**
     * The app's version name; "Unknown" when it cannot be read.
     */
    public static String GetVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "Unknown";
        }
    }
}
