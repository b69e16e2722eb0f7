package com.pelviren.measure_master.net.callback;

/**
 * Hooks around a request; RequestCallbacks calls onRequestEnd after every response or failure.
 */
public interface IRequest {
    void onRequestStart();
    void onRequestEnd();
}
