package com.smart.panorama.callback;

import com.smart.panorama.model.LoginInfo;

/**
 * Result of the panorama account login: the account's login info, or why it failed.
 */
public interface LoginCallback {
    void onSuccess(LoginInfo loginInfo);

    void onFailed(String msg);
}
