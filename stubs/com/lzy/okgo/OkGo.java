// Stand-in for OkGo: request builders that send through the served okhttp, with results handed to the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static Handler getDelivery() {
        return MAIN;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
