package com.pelviren.measure_master.net;

import android.content.Context;

import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.ui.loader.LoaderStyle;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 建造者: collects one request's url, params, body, file and callbacks for RestClient. Each
 * builder keeps its own params.
 */
public final class RestClientBuilder {
    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private String mUrl = null;
    private IFilterSuccess mIFilterSuccess = null;
    private IError mIError = null;
    private IFailure mIFailure = null;
    private RequestBody mBody = null;
    private Context mContext = null;
    private LoaderStyle mLoaderStyle = null;
    private File mFile = null;
    /**
     * Default is 60; timeout() is the only setter and lowers it to 1, as RestClientLinkedBuilder
     * does. RestCreator applies the value of the first request only.
     */
    private int mTimeOut = 60;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClientBuilder params(Map<String, ?> params) {
        mParams.putAll(params);
        return this;
    }

    public final RestClientBuilder params(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * The string is sent as the body, with a JSON UTF-8 content type, by post() and patch().
     */
    public final RestClientBuilder raw(String raw) {
        this.mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw);
        return this;
    }

    public final RestClientBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    public final RestClientBuilder file(String file) {
        this.mFile = new File(file);
        return this;
    }

    /**
     * Shows the loading dialog in this context while the request runs.
     */
    public final RestClientBuilder loader(Context context) {
        this.mContext = context;
        this.mLoaderStyle = LoaderStyle.BallClipRotatePulseIndicator;
        return this;
    }

    public final RestClientBuilder filterSuccess(IFilterSuccess iFilterSuccess) {
        this.mIFilterSuccess = iFilterSuccess;
        return this;
    }

    public final RestClientBuilder failure(IFailure iFailure) {
        this.mIFailure = iFailure;
        return this;
    }

    public final RestClientBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    public RestClientBuilder timeout() {
        this.mTimeOut = 1;
        return this;
    }

    public final RestClient build() {
        return new RestClient(mUrl, mParams, null, null, mIFilterSuccess, mIFailure, mIError,
                mBody, mContext, mLoaderStyle, mFile, mTimeOut);
    }
}
