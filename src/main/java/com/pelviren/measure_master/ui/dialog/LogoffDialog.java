/*
 * Shows a centred, non-cancellable dialog that asks the user to confirm closing the account.
 * Confirming posts to the logoff endpoint and reports the server's verdict through
 * OnActionListener before dismissing. Cancelling only dismisses. The AlertDialog is built on the
 * first showDialog call and reused afterwards. A listener must be set before a confirmed request
 * returns, because the success callback calls it directly.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class LogoffDialog implements View.OnClickListener {
    /**
     * Replaced on every showDialog call; the confirm request uses it as the host for its loading
     * indicator.
     */
    private Context context;
    private AlertDialog mDialog;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OnActionListener listener;

    /**
     * Instances come only from create().
     */
    private LogoffDialog() {

    }

    public static LogoffDialog create() {
        return new LogoffDialog();
    }


    /**
     * On the first call, builds and shows the dialog with this context. Later calls re-show that
     * same dialog, so it stays tied to the first context's window even though the new context is
     * stored.
     */
    public void showDialog(Context context) {
        this.context = context;
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // The dialog is shown before its window is configured, so the custom layout set next
            // replaces the content AlertDialog installs when it is first shown.
            mDialog.show();
            final Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_logoff);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone,
                // which dims the screen behind the dialog at half strength.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                // Click listeners are attached only on this first build; later shows reuse the
                // same views.
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Errors and failures go to SimpleError and SimpleFailure. In those cases neither
                // listener method runs and the dialog stays open; only a success response closes
                // it.
                RestClient.builder()
                        .url("api/account/logoff")
                        .loader(context)
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    listener.onSuccess();
                                } else {
                                    listener.onFaile();
                                }
                                // Runs after either listener call, so the dialog closes whatever
                                // the response's success flag says.
                                mDialog.dismiss();
                            }
                        })
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .build()
                        .post();
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            default:
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess runs when the logoff response reports success, and onFaile when a response arrives
     * but reports failure.
     */
    public interface OnActionListener {
        void onSuccess();

        void onFaile();
    }
}
