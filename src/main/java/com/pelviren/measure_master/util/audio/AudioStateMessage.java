/*
 * Holds a message code in what and a payload in obj; obtain returns a new instance on every call.
 */
package com.pelviren.measure_master.util.audio;

public class AudioStateMessage {

    public static AudioStateMessage obtain() {
        return new AudioStateMessage();
    }

    public int what;
    public Object obj;
}
