// Stand-in for okhttputils (zhy) RequestCall: sends the built request with the served okhttp and hands the result to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request mRequest;
    private final int mId;

    public RequestCall(Request request, int id) {
        mRequest = request;
        mId = id;
    }

    /**
     * A null callback throws here; the library puts a default callback in its place that does
     * nothing.
     */
    public <T> void execute(final Callback<T> callback) {
        final Call call = OkHttpUtils.getOkHttpClient().newCall(mRequest);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                OkHttpUtils.getDelivery().post(() -> callback.onError(c, e, mId));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("request failed, response's code is : " + r.code());
                    final T result = callback.parseNetworkResponse(r, mId);
                    OkHttpUtils.getDelivery().post(() -> callback.onResponse(result, mId));
                } catch (Exception e) {
                    OkHttpUtils.getDelivery().post(() -> callback.onError(c, e, mId));
                }
            }
        });
    }
}
