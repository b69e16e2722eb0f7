/*
 * Collects the settings of one request through chained setter calls and hands them all to a new
 * LinkedRestClient in linkedbuilder(). Each setter stores a value and returns this, so calls can
 * come in any order and a later call overwrites an earlier one for the same setting. Parameters
 * and keyed files go into the ordered map from RestCreator.getLinkedParams() rather than into
 * fields, and that one map is shared by every builder instance.
 */
package com.pelviren.measure_master.net;

import android.content.Context;

import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.IRequest;
import com.pelviren.measure_master.net.callback.ISuccess;
import com.pelviren.measure_master.ui.loader.LoaderStyle;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 建造者
 */

public class RestClientLinkedBuilder {
    /**
     * Static, so it is the same LinkedHashMap for all builders; this class only adds to it and
     * never removes entries, so keys put for one request are still present for later ones.
     */
    private static final Map<String, Object> PARAMS = RestCreator.getLinkedParams();
    private String mUrl = null;
    private IRequest mIRequest = null;
    private ISuccess mISuccess = null;
    private IFilterSuccess mIFilterSuccess = null;
    private IError mIError = null;
    private IFailure mIFailure = null;
    private RequestBody mBody = null;
    private Context mContext = null;
    private LoaderStyle mLoaderStyle = null;
    private File mFile = null;
    private String mDownloadDir = null;
    private String getmDownloadDir = null;
    private String mExtension = null;
    private String mName = null;
    /**
     * Passed to LinkedRestClient as is; only timeout() changes it.
     */
    private int mTimeOut = 60;

    RestClientLinkedBuilder() {

    }

    public final RestClientLinkedBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * The map overloads copy every entry with putAll, replacing earlier values under the same key;
     * a replaced key keeps its original position in the LinkedHashMap order.
     */
    public final RestClientLinkedBuilder params(WeakHashMap<String, Object> params) {
        PARAMS.putAll(params);
        return this;
    }

    public final RestClientLinkedBuilder params(LinkedHashMap<String, Object> params) {
        PARAMS.putAll(params);
        return this;
    }

    public final RestClientLinkedBuilder params(HashMap<String, Object> params) {
        PARAMS.putAll(params);
        return this;
    }

    public final RestClientLinkedBuilder params(String key, String val) {
        PARAMS.put(key, val);
        return this;
    }

    /**
     * Builds a JSON body from the string into mBody without touching the params map, so raw() and
     * params() can both be set on one request.
     */
    public final RestClientLinkedBuilder raw(String raw) {
        // Json格式
        this.mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw);
        return this;
    }

    //文件名称
    public final RestClientLinkedBuilder name(String name) {
        this.mName = name;
        return this;
    }

    // 网络请求提醒
    public final RestClientLinkedBuilder loader(Context context, LoaderStyle loaderStyle) {
        this.mContext = context;
        this.mLoaderStyle = loaderStyle;
        return this;
    }

    /**
     * Puts the object into the shared params map under the key, not into mFile, so it travels with
     * the other parameters.
     */
    public final RestClientLinkedBuilder file(String key, Object file) {
        PARAMS.put(key, file);
        return this;
    }

    public final RestClientLinkedBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    public final RestClientLinkedBuilder file(String file) {
        this.mFile = new File(file);
        return this;
    }

    public final RestClientLinkedBuilder dir(String dir) {
        this.mDownloadDir = dir;
        return this;
    }

    public final RestClientLinkedBuilder loader(Context context) {
        this.mContext = context;
        this.mLoaderStyle = LoaderStyle.BallClipRotatePulseIndicator;
        return this;
    }

    public final RestClientLinkedBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestClientLinkedBuilder filterSuccess(IFilterSuccess iFilterSuccess) {
        this.mIFilterSuccess = iFilterSuccess;
        return this;
    }

    public final RestClientLinkedBuilder extension(String extension) {
        this.mExtension = extension;
        return this;
    }

    public final RestClientLinkedBuilder failure(IFailure iFailure) {
        this.mIFailure = iFailure;
        return this;
    }

    public final RestClientLinkedBuilder onRequest(IRequest iRequest) {
        this.mIRequest = iRequest;
        return this;
    }

    public final RestClientLinkedBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    /**
     * Passes every field plus the shared map reference; the timeout is 60 unless timeout() was
     * called before this.
     */
    public final LinkedRestClient linkedbuilder() {
        return new LinkedRestClient(mUrl, PARAMS, mIRequest,
                mISuccess, mIFilterSuccess, mIFailure, mIError, mBody, mContext, mLoaderStyle, mFile, mDownloadDir, mName, mExtension, mTimeOut);
    }

    /**
     * Lowers the timeout value handed to LinkedRestClient from 60 to 1; it has effect only if
     * called before linkedbuilder().
     */
    public RestClientLinkedBuilder timeout() {//修改请求超时时间
        this.mTimeOut = 1;
        return this;
    }
}
