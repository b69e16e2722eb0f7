// Stand-in for OkGo model.Response: the converted body of a reply, or the message of the error it ended in.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final String message;

    private Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, raw.message());
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception.getMessage());
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
