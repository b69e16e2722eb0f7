/*
 * Base callback that reports errors and failures as long toasts, leaving executeCallback for
 * subclasses to implement.
 */
package com.pelviren.measure_master.listener;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

public abstract class SimpleGlobalCallback<T> implements IGlobalCallback<T> {

    @Override
    public void executeCallbackError(int code, String msg) {
        ToastUtils.showLong("code:" + code + ",msg:" + msg);
    }

    @Override
    public void executeCallbackFailure(T args) {
        // A non-empty String is shown as is and an empty one shows nothing; any other value, null
        // included, shows the generic network-failure text.
        if (args instanceof String) {
            if (!TextUtils.isEmpty((CharSequence) args)) {
                ToastUtils.showLong((CharSequence) args);
            }
        } else {
            ToastUtils.showLong(R.string.network_failure);
        }
    }

    @Override
    public void executeCallbackFailureByData(String msg) {
        ToastUtils.showLong(msg);
    }
}
