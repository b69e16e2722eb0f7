/*
 * Shows a centred, non-cancelable optional-update prompt with update and cancel buttons. Each
 * showDialog call stores the context and VersionBean. The first call builds and styles the dialog
 * inside a try block; later calls reshow it and refill the version label and the plain-text
 * release notes. Cancel only dismisses. Update dismisses, then starts UpdateService with the
 * bean's "apkUrl" if storage read and write are granted; otherwise it shows PermissionUserDialog
 * and requests the STORAGE group once the user confirms.
 */
package com.pelviren.measure_master.ui.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.VersionBean;
import com.pelviren.measure_master.update.UpdateService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UpdateUnForceDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private VersionBean mBean;
    /**
     * Kept for onClick, which uses it to start the service or the permission dialog after the
     * prompt has closed.
     */
    private Context mContext;

    public static UpdateUnForceDialog create(){
        return new UpdateUnForceDialog();
    }

    public void showDialog(Context context, VersionBean bean){
        mContext = context;
        mBean = bean;
        if (mDialog!=null){
            mDialog.show();
            // The reshow path finds views through the window and checks each one for null. A
            // dialog left without its layout by a failed first build is shown without texts rather
            // than throwing here.
            Window shownWindow = mDialog.getWindow();
            if (shownWindow!=null){
                TextView tv_content = shownWindow.findViewById(R.id.tv_content);
                if (tv_content!=null){
                    // Content is set as plain text here and in the build path, so any markup in it
                    // appears as written, unlike in UpdateForceDialog.
                    tv_content.setText(mBean.getContent());
                }
                TextView tv_version_name = shownWindow.findViewById(R.id.tv_version_name);
                if (tv_version_name!=null){
                    tv_version_name.setText("V" + mBean.getVersion_name());
                }
            }
        }else {
            // Any exception while building or filling the dialog is swallowed. mDialog may already
            // be assigned by then, so later calls reshow whatever was built with the new texts.
            try {
                mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
                // Shown before the window is configured, so the custom layout replaces the content
                // AlertDialog installs on first show.
                mDialog.show();
                Window window = mDialog.getWindow();
                if (window!=null){
                    window.setContentView(R.layout.dialog_version_unforce_update);
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                    //设置背景透明
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    WindowManager.LayoutParams wlp = window.getAttributes();
                    // Only dim-behind is left in flags, and the screen behind the dialog is dimmed
                    // by half.
                    wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    wlp.dimAmount = 0.5f;
                    window.setAttributes(wlp);

                    window.findViewById(R.id.tv_update).setOnClickListener(this);
                    window.findViewById(R.id.tv_cancel).setOnClickListener(this);

                    TextView tv_content = window.findViewById(R.id.tv_content);
                    tv_content.setText(mBean.getContent());

                    TextView tv_version_name = window.findViewById(R.id.tv_version_name);
                    tv_version_name.setText("V" + mBean.getVersion_name());
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel just closes the prompt. No event or result is sent, and the same instance can be
        // shown again.
        if (id==R.id.tv_cancel){
            mDialog.dismiss();
        }else if (id==R.id.tv_update){
            mDialog.dismiss();
            if (mBean!=null){
                // If either storage permission is missing, the explanation dialog is shown instead
                // of starting the download.
                boolean granted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (granted){
                    Intent intent = new Intent(mContext, UpdateService.class);
                    intent.putExtra("apkUrl",mBean.getApk_url());
                    mContext.startService(intent);
                }else {
                    PermissionUserDialog.Companion.create().showDialog(mContext, "为体验测量大师完整的版本升级功能，现申请开启本地存储相关权限"
                            ,new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Requested only once the explanation is confirmed. The grant
                                    // callback reads mBean at that moment, and the denial callback
                                    // shows the no_limit string as a long toast.
                                    PermissionUtils.permission("STORAGE")
                                            .callback(new PermissionUtils.SimpleCallback() {
                                                @Override
                                                public void onGranted() {
                                                    Intent intent = new Intent(mContext, UpdateService.class);
                                                    intent.putExtra("apkUrl",mBean.getApk_url());
                                                    mContext.startService(intent);
                                                }

                                                @Override
                                                public void onDenied() {
                                                    ToastUtils.showLong(R.string.no_limit);
                                                }
                                            }).request();
                                    // Returning null in place of Unit.INSTANCE satisfies
                                    // Function0<Unit>.
                                    return null;
                                }
                            });
                }
            }
        }
    }
}
