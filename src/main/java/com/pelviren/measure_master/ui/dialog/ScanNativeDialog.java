/*
 * Shows a full-width sheet at the bottom of the screen, built from the delegate's context, with
 * btn_scan_native and btn_cancel. It is created on the first showDialog and shown again on later
 * calls. Each button tap dismisses it, and only btn_scan_native then calls scanNativeImage on the
 * listener. Back or an outside tap closes it with no callback.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

/**
 * Bottom sheet offering to read the QR code in the shown picture. btn_scan_native calls the
 * listener; both buttons close it.
 */
public class ScanNativeDialog implements View.OnClickListener {
    /**
     * Kept for the life of this object; getContext() is read only when the dialog is first built.
     */
    private final LatteDelegate DELEGATE;
    private AlertDialog mDialog;
    private OnActionListener listener;

    private ScanNativeDialog(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static ScanNativeDialog create(LatteDelegate delegate) {
        return new ScanNativeDialog(delegate);
    }

    public void showDialog() {
        // Reuses the built dialog, so the window setup below runs only once.
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        mDialog = new AlertDialog.Builder(DELEGATE.getContext(), R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_scan_native);
        // BOTTOM gravity together with MATCH_PARENT width makes the window span the bottom edge of
        // the screen, and it enters with the up-from-bottom animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.findViewById(R.id.btn_scan_native).setOnClickListener(this);
        window.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        // A tap on cancel, or any tap while no listener is set, only closes the sheet.
        if (v.getId() == R.id.btn_scan_native && listener != null) {
            listener.scanNativeImage();
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void scanNativeImage();
    }
}
