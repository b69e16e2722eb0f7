/*
 * Adds an ACCOUNT-API-TOKEN header to each outgoing OkHttp request. It uses the logged-in user's
 * API token when AccountManager reports a current user. Otherwise it falls back to a tourist token
 * kept in SPUtils, and sends the request without the header when that is empty.
 */
package com.pelviren.measure_master.net.interceptors;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description: Token拦截器
 */
public class TokenHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        UserProfile userProfile = AccountManager.getCurrentUser();
        if (userProfile != null) {
            String token = userProfile.getApi_token();
            // header() sets the value in place of any existing header with this name, so a header
            // set earlier in the chain is overwritten rather than duplicated.
            Request request = chain.request()
                    .newBuilder()
                    .header("ACCOUNT-API-TOKEN", token)
                    .build();

            return chain.proceed(request);
        }else{
            String tourist_token = SPUtils.getInstance().getString("TOURIST_TOKEN");
            if(TextUtils.isEmpty(tourist_token)){
                // With no tourist token stored, the original request is forwarded unchanged,
                // carrying no token header at all.
                return chain.proceed(chain.request());
            }else{
                Request request = chain.request()
                        .newBuilder()
                        .header("ACCOUNT-API-TOKEN", tourist_token)
                        .build();
                return chain.proceed(request);
            }
        }
    }
}
