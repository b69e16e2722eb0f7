/*
 * Lets the user add, change or clear a project's extra link, and saves it with a PATCH request on
 * the project's account endpoint. showDialog stores the context and project id and prefills the
 * edit box. onClick uses the trimmed text to decide whether to send an empty link, send the typed
 * link, or reject it. Results come back through OnActionListener: onDelete when an empty link was
 * saved and onSure when a new one was. A long toast shows the server message when the response is
 * not successful.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class ProjectDetailWebDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private TextView tvTitle;
    private EditText tvTip;
    private OnActionListener listener;
    /**
     * Kept from showDialog for the request's loader and the project path, so onClick needs
     * showDialog to have run first.
     */
    private Context context;
    private String projectId;

    public static ProjectDetailWebDialog create() {
        return new ProjectDetailWebDialog();
    }

    public void showDialog(Context context, String projectId, String content) {
        this.context = context;
        this.projectId = projectId;
        // Built fresh on every call, so no text or state from an earlier window carries over.
        mDialog = new android.app.AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Window window = mDialog.getWindow();
        if (null != window) {
            window.setContentView(R.layout.dialog_projectdesign_web);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            tvTitle = window.findViewById(R.id.tv_title);
            tvTip = window.findViewById(R.id.tv_tip);

            // Empty or null content opens the dialog in add mode with a blank box; any text opens
            // it in edit mode with that text filled in.
            if (TextUtils.isEmpty(content)) {
                tvTitle.setText("添加链接");
                tvTip.setText("");
            } else {
                tvTitle.setText("编辑链接");
                tvTip.setText(content);
            }

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);

            window.findViewById(R.id.tv_sure).setOnClickListener(this);
            window.findViewById(R.id.tv_cancel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Trimming first means input of only spaces counts as empty and clears the link.
                String content = tvTip.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // Clearing sends other_url as an empty string. The listener is read when the
                    // response arrives, so one set after the click still gets onDelete.
                    RestClient.builder()
                            .url("/api/account/projects/" + projectId)
                            .loader(context)
                            .params("other_url", "")
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity response) {
                                    if (response.isSuccessful()) {
                                        if (listener != null) {
                                            listener.onDelete();
                                        }
                                    } else {
                                        ToastUtils.showLong(response.getMsg());
                                    }
                                }
                            })
                            .build()
                            .patch();
                } else if (isLinkAvaliable(content)) {
                    RestClient.builder()
                            .url("/api/account/projects/" + projectId)
                            .loader(context)
                            .params("other_url", content)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity response) {
                                    if (response.isSuccessful()) {
                                        if (listener != null) {
                                            listener.onSure();
                                        }
                                    } else {
                                        ToastUtils.showLong(response.getMsg());
                                    }
                                }
                            })
                            .build()
                            .patch();
                } else {
                    break;
                }
                // Dismisses at once, before the request answers. A rejected link keeps the dialog
                // open.
                mDialog.dismiss();
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
        }
    }

    private boolean isLinkAvaliable(String link) {
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            ToastUtils.showLong("请输入正确的链接地址，如http://www.baidu.com");
            return false;
        }

        return true;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Called only after a successful PATCH, never on cancel or on a rejected link.
     */
    public interface OnActionListener {
        void onDelete();

        void onSure();
    }
}
