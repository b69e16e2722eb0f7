/*
 * Turns Retrofit's string responses into calls on the optional callbacks given to the constructor,
 * any of which may be null. A 2xx response goes to ISuccess as raw text and, separately, to
 * IFilterSuccess after its JSON envelope is checked; other outcomes go to IError or IFailure. Each
 * path first stops the loader if a style was set and ends with onRequestEnd.
 */
package com.pelviren.measure_master.net.callback;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.loader.LoaderStyle;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback 是 Retrofit 的语法
 */

public class RequestCallbacks implements Callback<String> {

    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFilterSuccess FILTERSUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final LoaderStyle LOADER_STYLE;

    private static final Handler HANDLER = new Handler();

    public RequestCallbacks(IRequest request,
                            ISuccess success,
                            IFilterSuccess filterSuccess,
                            IFailure failure,
                            IError error,
                            LoaderStyle loaderStyle) {
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FILTERSUCCESS = filterSuccess;
        this.FAILURE = failure;
        this.ERROR = error;
        this.LOADER_STYLE = loaderStyle;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        stopLoading();
        Log.e("1619", String.valueOf(response.headers().get("date")));
        if (response.isSuccessful()) {
            if (call.isExecuted()) {
                // Does not stop the filtered path below, so both success callbacks can fire for
                // one response.
                if (null != SUCCESS) {
                    SUCCESS.onSuccess(response.body());
                }

                if(null != FILTERSUCCESS) {
                    String res = response.body();
                    try {
                        JSONObject jsonObject = JSON.parseObject(res);
                        // A null body parses to null, and then neither the filtered success nor
                        // ERROR is called.
                        if (jsonObject != null) {
                            // getIntValue yields 0 when code is absent, so such a body counts as
                            // success: {"data":"x"} reaches onSuccessResponse with "0", a null
                            // message and data "x".
                            int statusCode = jsonObject.getIntValue("code");
                            String message = jsonObject.getString("message");
                            if (statusCode == 0) {
                                String responseData=jsonObject.getString("data");
                                FILTERSUCCESS.onSuccessResponse(new ResponseEntity(statusCode+"",message,responseData,null));
                            }else if (!TextUtils.isEmpty(message)) {
                                // For either session phrase, nothing happens unless the stored
                                // IS_LOGIN flag is true; then the toast and logout run 1050 ms
                                // later on the Latte handler, and ERROR is not called.
                                if (message.contains("该账号已经在别处登") || message.contains("您没有获得授权")) {
                                    if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showLong("该账号已经在别处登录");
                                                AccountManager.logout();
                                            }
                                        }, 1050);
                                    }
                                } else if(message.contains("您的账号已经过期")){
                                    ToastUtils.showLong("您的账号已过期，请续费");
                                    EventBus.getDefault().post(new MessageEvent("go_buy", null));
                                }
                                else {
                                    if (ERROR != null) {
                                        ERROR.onError(statusCode, message);
                                    }else{
                                        ToastUtils.showLong("系统出错，请稍后再试");
                                    }
                                }
                            } else if (ERROR != null) {
                                ERROR.onError(statusCode, message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (ERROR != null) {
                            ERROR.onError(99, "请求失败，请稍后重试。");
                        }
                    }
                }
            }
        } else {
            // Non-2xx status goes to ERROR with the HTTP code and reason phrase; the body is not
            // read.
            if (null != ERROR) {
                ERROR.onError(response.code(), response.message());
            }
        }

        if (null != REQUEST) {
            REQUEST.onRequestEnd();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        stopLoading();
        if (null != FAILURE) {
            FAILURE.onFailure();
            Log.i("AAAA","failure cause:"+t.getLocalizedMessage());
        }
        if (null != REQUEST) {
            REQUEST.onRequestEnd();
        }
    }

    /**
     * Requests built without a loader style never touch LatteLoader.
     */
    private void stopLoading() {
        if (LOADER_STYLE != null) {
            LatteLoader.stopLoading();
        }
    }

}
