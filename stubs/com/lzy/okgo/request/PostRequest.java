// Stand-in for OkGo request.PostRequest: a POST of form params or of a JSON string, sent with the served okhttp.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private String mJson;

    public PostRequest(String url) {
        mUrl = url;
    }

    public PostRequest<T> params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    /** The body is this JSON instead of the form params. */
    public PostRequest<T> upJson(String json) {
        mJson = json;
        return this;
    }

    /**
     * Unlike OkGo, which also calls the callback's onStart before sending and onFinish afterwards,
     * this stub calls only onSuccess or onError, each once and through the delivery.
     */
    public void execute(final AbsCallback<T> callback) {
        RequestBody body;
        if (mJson != null) {
            body = RequestBody.create(JSON, mJson);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : mParams.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        Request request = new Request.Builder().url(mUrl).post(body).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkGo.getDelivery().post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try (okhttp3.Response r = raw) {
                    if (!r.isSuccessful()) throw new IOException("response code " + r.code());
                    final Response<T> response = Response.success(callback.convertResponse(r), r);
                    OkGo.getDelivery().post(() -> callback.onSuccess(response));
                } catch (Throwable e) {
                    final Response<T> response = Response.error(e);
                    OkGo.getDelivery().post(() -> callback.onError(response));
                }
            }
        });
    }
}
