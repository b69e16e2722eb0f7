package com.pelviren.measure_master.net.callback;

/**
 * Receives a numeric code and message for a response treated as an error.
 */
public interface IError {
    void onError(int code, String msg);
}
