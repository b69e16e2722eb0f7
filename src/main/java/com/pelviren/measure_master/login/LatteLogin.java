/*
 * Entry point for login: builds a LoginHandler bound to the delegate and starts the request with
 * the given credentials.
 */
package com.pelviren.measure_master.login;

import com.pelviren.measure_master.delegate.LatteDelegate;

public class LatteLogin {
    //开始登陆
    public static void start(LatteDelegate delegate, String account, String password) {
        LoginHandler login = new LoginHandler(delegate, account, password);
        login.login(account, password);
    }
}
