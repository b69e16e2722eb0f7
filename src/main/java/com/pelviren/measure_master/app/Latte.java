package com.pelviren.measure_master.app;

import android.content.Context;
import android.os.Handler;

/**
 * Static front of the app-wide configuration kept by Configurator.
 */
public final class Latte {

    /**
     * Stores the application context and returns the configurator for the with... calls; the
     * chain ends with configure().
     */
    public static Configurator init(Context context) {
        Configurator.getInstance().getLatteConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static Configurator getConfigurator() {
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key) {
        return getConfigurator().getConfiguration(key);
    }

    public static Context getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }

    /**
     * One Handler on the main looper, shared by every caller.
     */
    public static Handler getHandler() {
        return getConfiguration(ConfigKeys.HANDLER);
    }
}
