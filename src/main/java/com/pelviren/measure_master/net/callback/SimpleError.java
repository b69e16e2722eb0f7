/*
 * Shows the error message as a long toast and ignores the code.
 */
package com.pelviren.measure_master.net.callback;

import com.blankj.utilcode.util.ToastUtils;

public class SimpleError implements IError {
    @Override
    public void onError(int code, String msg) {
        ToastUtils.showLong(msg);
    }
}
