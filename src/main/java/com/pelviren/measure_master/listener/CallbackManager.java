package com.pelviren.measure_master.listener;

import java.util.HashMap;

/**
 * Callbacks registered by key (a CallbackType), so a result that arrives elsewhere, such as a
 * picked picture, reaches the screen that asked for it. A later add under the same key replaces
 * the earlier callback.
 */
public class CallbackManager {

    private static final HashMap<Object, IGlobalCallback> CALLBACKS = new HashMap<>();

    private static final class Holder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return Holder.INSTANCE;
    }

    public CallbackManager addCallback(Object tag, IGlobalCallback callback) {
        CALLBACKS.put(tag, callback);
        return this;
    }

    /**
     * Null when nothing is registered under the key.
     */
    public IGlobalCallback getCallback(Object tag) {
        return CALLBACKS.get(tag);
    }
}
