/*
 * Base for a state: enter is an optional no-op hook, and each subclass must handle
 * AudioStateMessage values; both are package-private.
 */
package com.pelviren.measure_master.util.audio;

public abstract class IAudioState {

    void enter(){}

    abstract void handleMessage(AudioStateMessage message);
}
