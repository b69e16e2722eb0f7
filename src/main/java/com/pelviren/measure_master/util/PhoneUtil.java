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
        // The dialog is built on every call with the context given, so it belongs to the current screen.
        CallPopDialog dialog = CallPopDialog.Companion.create(context);
        dialog.showDialog();
        dialog.setPhone(phone);
    }
}
