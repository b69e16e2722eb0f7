package com.pelviren.measure_master.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelviren.measure_master.ui.dialog.CallPopDialog;

public class PhoneUtil {

    private static CallPopDialog callPopDialog;

    public static void takePhone(Context context, String phone){
        if(TextUtils.isEmpty(phone)){
            return;
        }
        // The dialog is built once, with the first context passed, and reused on every later call
        // whatever context is given.
        if (callPopDialog ==null){
            callPopDialog = CallPopDialog.Companion.create(context);
        }
        callPopDialog.showDialog();
        callPopDialog.setPhone(phone);
    }
}
