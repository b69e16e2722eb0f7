package com.pelviren.measure_master.net;

import android.content.Context;

import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.IRequest;
import com.pelviren.measure_master.net.callback.ISuccess;
import com.pelviren.measure_master.ui.loader.LoaderStyle;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * A request built by RestClientLinkedBuilder: its params go out in the order they were put in.
 */
public final class LinkedRestClient {

    private final RestClient CLIENT;

    /**
     * Takes the params over from the builders' shared map and empties it, so the next linked
     * request starts without them. The download dir, name and extension are not used by the
     * requests sent here.
     */
    LinkedRestClient(String url, Map<String, Object> params, IRequest request, ISuccess success,
                     IFilterSuccess filterSuccess, IFailure failure, IError error, RequestBody body,
                     Context context, LoaderStyle loaderStyle, File file, String downloadDir,
                     String name, String extension, int timeOut) {
        final Map<String, Object> ordered = new LinkedHashMap<>(params);
        params.clear();
        this.CLIENT = new RestClient(url, ordered, request, success, filterSuccess, failure, error,
                body, context, loaderStyle, file, timeOut);
    }

    public static RestClientLinkedBuilder builder() {
        return new RestClientLinkedBuilder();
    }

    public final void post() {
        CLIENT.post();
    }

    public final void patch() {
        CLIENT.patch();
    }

    public final void delete() {
        CLIENT.delete();
    }
}
