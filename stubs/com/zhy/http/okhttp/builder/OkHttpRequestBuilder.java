// Stand-in for okhttputils (zhy) OkHttpRequestBuilder: the url and headers every request builder takes.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    private final Request.Builder mRequest = new Request.Builder();
    private int mId;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        mRequest.url(url);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        // Repeated keys send both values; okhttputils stores headers in a map, keeping the last.
        mRequest.addHeader(key, val);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T id(int id) {
        mId = id;
        return (T) this;
    }

    protected abstract RequestBody body();

    public RequestCall build() {
        return new RequestCall(mRequest.post(body()).build(), mId);
    }
}
