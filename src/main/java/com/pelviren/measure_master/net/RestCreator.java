/*
 * Provides one shared Retrofit service backed by a single OkHttp client, plus two shared parameter
 * maps. Each part lives in a static holder class and is built on first use: reading REST_SERVICE
 * builds Retrofit, which builds the OkHttp client with the configured interceptors, the timeout
 * and a logging interceptor.
 */
package com.pelviren.measure_master.net;

import com.pelviren.measure_master.app.ConfigKeys;
import com.pelviren.measure_master.app.Latte;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestCreator {
    public static WeakHashMap<String, Object> getParams() {
        return ParamsHolder.PARAMS;
    }

    public static LinkedHashMap<String, Object> getLinkedParams() {
        return ParamsHolder.LINKEDPARAMS;
    }

    /**
     * Read only while OkHttpHolder initializes, which happens once; values stored after that do
     * not reach the client.
     */
    private static int TIME_OUT = 60;

    /**
     * Stores the timeout before touching REST_SERVICE, so the first call's value is the one the
     * client is built with; later calls return the same service.
     */
    public static RestService getRestService(int timeOut) {
        TIME_OUT = timeOut;
        return RestServiceHolder.REST_SERVICE;
    }

    /**
     * ParamsHolder 持有链表
     */
    private static final class ParamsHolder {
        public static final WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();
        public static final LinkedHashMap<String, Object> LINKEDPARAMS = new LinkedHashMap<>();
    }

    /**
     * 这是配置 retrofit 的
     */
    private static final class RetrofitHolder {

        /**
         * Taken from the app configuration under API_HOST; Retrofit rejects a null base URL or one
         * not ending in '/'.
         */
        private static final String BASE_URL = (String) Latte.getConfiguration(ConfigKeys.API_HOST);
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OkHttpHolder.OK_HTTP_CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())//返回字符串类型
                .build();
    }

    private static final class OkHttpHolder {
        private static final OkHttpClient.Builder BUILDER = new OkHttpClient.Builder();
        private static final ArrayList<Interceptor> INTERCEPTORS = Latte.getConfiguration(ConfigKeys.INTERCEPTOR);

        /**
         * 设置 TIMEOUT连接超时时间 TIME 秒钟
         */

        //将拦截器在此添加
        private static HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);

        /**
         * Adds each configured interceptor to BUILDER in list order; a null or empty list leaves
         * the builder unchanged.
         */
        private static OkHttpClient.Builder addInterceptor() {
            if (INTERCEPTORS != null && !INTERCEPTORS.isEmpty()) {
                for (Interceptor interceptor : INTERCEPTORS) {
                    BUILDER.addInterceptor(interceptor);
                }
            }
            return BUILDER;
        }

        /**
         * Must stay below BUILDER, INTERCEPTORS and the logging interceptor because static fields
         * initialize in text order; the logger is added after the configured interceptors, and the
         * timeout is in seconds for both connect and read.
         */
        private static final OkHttpClient OK_HTTP_CLIENT = addInterceptor()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    private static final class RestServiceHolder {
        private static RestService REST_SERVICE = RetrofitHolder.RETROFIT_CLIENT.create(RestService.class);
    }

}
