package com.smart.panorama.model;

/**
 * Envelope of the panorama service's work answers, read through gson. The service reports an
 * error either in msg or in message, so both are kept.
 */
public class BaseWorkResult<T> {
    private boolean success;
    private String msg;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
