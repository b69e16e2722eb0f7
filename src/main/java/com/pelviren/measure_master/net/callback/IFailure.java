package com.pelviren.measure_master.net.callback;

/**
 * Notified, without details, when a request gets no usable response.
 */
public interface IFailure {
    void onFailure();
}
