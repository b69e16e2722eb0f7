/*
 * Sends PATCH requests to /api/account/stores/{id} through RestClient and reports each outcome to
 * a caller-supplied Handler as an empty Message. The Message carries only a what code. The two
 * methods build the same request and differ only in the success code they post. The Handler
 * therefore tells the operations apart by message.what alone. The error callback posts one failure
 * code shared by both.
 */
package com.pelviren.measure_master.presenter;

import android.os.Handler;
import android.os.Message;

import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.WeakHashMap;

public class AccountTryPresenter {

    /**
     * Message.what codes the caller's Handler must switch on; ACCOUNT_FAIL is posted by both
     * methods, so a failure message does not say which request failed.
     */
    private static final int ACCOUNT_MEASURE = 215;
    private static final int ACCOUNT_OPEN = 216;
    private static final int ACCOUNT_FAIL = 217;

    /**
     * Patches the store identified by id with params and posts ACCOUNT_MEASURE when the filtered
     * response reports success.
     */
    public void accountMeasure(WeakHashMap<String, Object> params, String id, Handler handler) {
        RestClient.builder()
                .url("/api/account/stores/" + id)
                .params(params)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Message.obtain takes a Message from the shared pool; the error's code
                        // and msg are dropped, so the Handler learns only that the call failed.
                        Message message = Message.obtain();
                        message.what = ACCOUNT_FAIL;
                        handler.sendMessage(message);
                    }
                })
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // A response that reaches this callback but is not successful posts
                        // nothing, so the Handler may get no message for that call.
                        if (responseEntity.isSuccessful()) {
                            Message message = Message.obtain();
                            message.what = ACCOUNT_MEASURE;
                            handler.sendMessage(message);
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * Same PATCH request as accountMeasure; only the success code differs, posting ACCOUNT_OPEN
     * instead.
     */
    public void accountOpen(WeakHashMap<String, Object> params, String id, Handler handler) {
        RestClient.builder()
                .url("/api/account/stores/" + id)
                .params(params)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Message message = Message.obtain();
                        message.what = ACCOUNT_FAIL;
                        handler.sendMessage(message);
                    }
                })
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            Message message = Message.obtain();
                            message.what = ACCOUNT_OPEN;
                            handler.sendMessage(message);
                        }
                    }
                })
                .build()
                .patch();
    }
}
