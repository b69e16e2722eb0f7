/*
 * Callback contract: one success method plus three methods reporting coded errors, failures and
 * messages.
 */
package com.pelviren.measure_master.listener;

public interface IGlobalCallback<T> {
    void executeCallback(final T args);

    void executeCallbackError(int code, String args);

    void executeCallbackFailure(final T args);

    void executeCallbackFailureByData(String msg);
}
