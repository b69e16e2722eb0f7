package com.pelviren.measure_master.net.callback;

/**
 * Receives the raw body string of a successful HTTP response.
 */
public interface ISuccess {
    void onSuccess(String response);
}
