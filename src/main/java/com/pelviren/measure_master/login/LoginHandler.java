/*
 * Sends a login request and routes its outcome. login posts phone and password to the account
 * login endpoint, showing a loader on the delegate's context. A successful response fires whatever
 * callback is registered under TAG_LOGIN in CallbackManager, so that callback must be registered
 * before the response arrives. An unsuccessful response toasts the server's message.
 */
package com.pelviren.measure_master.login;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.IGlobalCallback;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class LoginHandler {
    private final LatteDelegate DELEGATE;
    /**
     * Only the delegate is kept; it supplies the context for the loader.
     */
    public LoginHandler(LatteDelegate delegate, String account, String password) {
        this.DELEGATE = delegate;
    }

    public void login(String phone, String password) {
        RestClient.builder()
                .url("/api/account/login")
                .params("phone", phone)
                .params("password", password)
                .loader(DELEGATE.getContext())
                .filterSuccess(new IFilterSuccess(){
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            final IGlobalCallback callback = CallbackManager
                                    .getInstance()
                                    .getCallback(CallbackType.TAG_LOGIN);
                            SimpleGlobalCallback success = (SimpleGlobalCallback<String>) callback;
                            // With no login callback registered, success does nothing; the
                            // callback gets null rather than response data.
                            if (callback != null) {
                                success.executeCallback(null);
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .build()
                .post();
    }
}
