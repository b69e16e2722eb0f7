/*
 * Builds a plain AlertDialog with the given title and message and a sure button whose null
 * listener just lets the dialog close itself; dismiss() closes the most recently shown one.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.pelviren.measure_master.R;

/**
 * Plain notice with one button that closes it.
 */
public class ShowTipDialog {
    private AlertDialog mDialog;

    public static ShowTipDialog create() {
        return new ShowTipDialog();
    }

    public void showDialog(Context context, String title, String content) {
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.sure, null)
                .create();
        mDialog.show();
    }

    /**
     * Does nothing if showDialog was never called.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
