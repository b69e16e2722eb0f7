/*
 * Sends one HTTP request whose settings are fixed at construction, and routes the reply to
 * RequestCallbacks. A caller gets a RestClientBuilder from builder(), sets up the request, then
 * calls get(), post(), patch(), delete() or upload(). Each of these picks an HttpMethod and passes
 * it to request(), which gets the service from RestCreator, runs the start hook, shows the loader,
 * builds the matching Call and enqueues it. Every field is final, so a client sends the same
 * request each time.
 */
package com.pelviren.measure_master.net;

import android.content.Context;

import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.IRequest;
import com.pelviren.measure_master.net.callback.ISuccess;
import com.pelviren.measure_master.net.callback.RequestCallbacks;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.loader.LoaderStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One request to the app's server, built by RestClientBuilder. The reply goes to RequestCallbacks
 * on the main thread.
 */
public final class RestClient {

    private final String URL;
    private final Map<String, Object> PARAMS;
    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFilterSuccess FILTERSUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final RequestBody BODY;
    private final Context CONTEXT;
    private final LoaderStyle LOADER_STYLE;
    private final File FILE;
    private final int TIME_OUT;

    /**
     * Params with a null value are left out, since a request cannot carry them.
     */
    RestClient(String url, Map<String, ?> params, IRequest request, ISuccess success,
               IFilterSuccess filterSuccess, IFailure failure, IError error, RequestBody body,
               Context context, LoaderStyle loaderStyle, File file, int timeOut) {
        this.URL = url;
        // The params are copied into a new LinkedHashMap, so later changes to the builder's map do
        // not reach this client, and insertion order is kept for the query, form or parts. An
        // entry with a null key is dropped, just like one with a null value. The params map itself
        // must not be null.
        this.PARAMS = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                PARAMS.put(entry.getKey(), entry.getValue());
            }
        }
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FILTERSUCCESS = filterSuccess;
        this.FAILURE = failure;
        this.ERROR = error;
        this.BODY = body;
        this.CONTEXT = context;
        this.LOADER_STYLE = loaderStyle;
        this.FILE = file;
        this.TIME_OUT = timeOut;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    private void request(HttpMethod method) {
        // TIME_OUT is passed to RestCreator here, the only place the client uses it.
        final RestService service = RestCreator.getRestService(TIME_OUT);
        // The start hook runs before the loader is shown and before any Call exists, so it has
        // already run when an unlisted method throws below.
        if (REQUEST != null) {
            REQUEST.onRequestStart();
        }
        // The loader needs both a style and a context, and RestClientBuilder.loader() sets both
        // together.
        if (LOADER_STYLE != null && CONTEXT != null) {
            LatteLoader.showLoading(CONTEXT, LOADER_STYLE);
        }
        final Call<String> call;
        switch (method) {
            case GET:
                call = service.get(URL, PARAMS);
                break;
            case POST:
                call = service.post(URL, PARAMS);
                break;
            case POST_RAW:
                call = service.postRaw(URL, BODY);
                break;
            case PATCH:
                call = service.patch(URL, PARAMS);
                break;
            case PATCH_RAW:
                call = service.patchRaw(URL, BODY);
                break;
            case DELETE:
                call = service.delete(URL, PARAMS);
                break;
            case UPLOAD:
                call = service.upload(URL, uploadParts());
                break;
            // Only the seven methods above are sent; any other HttpMethod value fails here, after
            // the start hook and loader have already run.
            default:
                throw new IllegalArgumentException("not sent by RestClient: " + method);
        }
        // A new RequestCallbacks and a new Call are made on every send, so calling get() or post()
        // twice on one client sends the request twice.
        final RequestCallbacks callbacks = new RequestCallbacks(REQUEST, SUCCESS, FILTERSUCCESS,
                FAILURE, ERROR, LOADER_STYLE);
        // The reply is handed to the callbacks on the main thread, where they touch views.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(final Call<String> call, final Response<String> response) {
                Latte.getHandler().post(() -> callbacks.onResponse(call, response));
            }

            @Override
            public void onFailure(final Call<String> call, final Throwable t) {
                Latte.getHandler().post(() -> callbacks.onFailure(call, t));
            }
        });
    }

    /**
     * The file goes as the part "file"; each param is a part of its own, a File param as a file.
     */
    private List<MultipartBody.Part> uploadParts() {
        // Example: FILE b.png and params {id=7, pic=a.jpg as a File} give three parts in this
        // order: file=b.png, id="7", pic=a.jpg. A non-File value becomes its String.valueOf text.
        final List<MultipartBody.Part> parts = new ArrayList<>();
        if (FILE != null) {
            parts.add(filePart("file", FILE));
        }
        for (Map.Entry<String, Object> entry : PARAMS.entrySet()) {
            if (entry.getValue() instanceof File) {
                parts.add(filePart(entry.getKey(), (File) entry.getValue()));
            } else {
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }
        return parts;
    }

    private static MultipartBody.Part filePart(String name, File file) {
        // Every file is sent as application/octet-stream, whatever its type, under its own file
        // name; OkHttp reads the file's bytes when the request body is written, not here.
        final RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    public final void get() {
        request(HttpMethod.GET);
    }

    /**
     * Sends the raw body when one was given, else the params as a form.
     */
    public final void post() {
        // When a raw body is set, PARAMS is not sent at all.
        request(BODY == null ? HttpMethod.POST : HttpMethod.POST_RAW);
    }

    public final void patch() {
        // Same choice as post(): the raw body, when set, replaces the form params.
        request(BODY == null ? HttpMethod.PATCH : HttpMethod.PATCH_RAW);
    }

    public final void delete() {
        request(HttpMethod.DELETE);
    }

    public final void upload() {
        request(HttpMethod.UPLOAD);
    }
}
