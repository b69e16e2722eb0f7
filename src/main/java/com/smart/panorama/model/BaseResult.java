package com.smart.panorama.model;

/**
 * Envelope of the panorama service's account answers, read through gson: success flag, message and
 * the typed data.
 */
public class BaseResult<T> {
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
