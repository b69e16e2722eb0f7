/*
 * Builds a new default-configured Gson on every call; nothing is cached.
 */
package com.pelviren.measure_master.delegate.simple.order;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    public static Gson getGson() {
        return new GsonBuilder().create();
    }
}
