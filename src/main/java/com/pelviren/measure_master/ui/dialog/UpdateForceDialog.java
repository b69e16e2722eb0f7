/*
 * Shows a centred, non-cancelable update prompt whose only button starts the APK download.
 * showDialog stores the context and VersionBean, builds the dialog once, and fills in the version
 * label and the release notes rendered from HTML. Tapping the update button dismisses the dialog.
 * If storage read and write are both granted, it then starts UpdateService with the bean's APK URL
 * in the "apkUrl" extra. Otherwise it first shows PermissionUserDialog and requests the STORAGE
 * group once the user confirms.
 */
package com.pelviren.measure_master.ui.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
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

public class UpdateForceDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private VersionBean mBean;
    /**
     * onClick uses this context later to start the service and to show the permission dialog, so
     * it must stay valid until the button is handled.
     */
    private Context mContext;

    public static UpdateForceDialog create(){
        return new UpdateForceDialog();
    }

    /**
     * Context and bean are replaced on each call, so the button always uses the latest bean. The
     * texts are filled from that bean on every call too.
     */
    public void showDialog(Context context, VersionBean bean){
        mContext = context;
        mBean = bean;
        if (mDialog!=null){
            mDialog.show();
            ((TextView) mDialog.findViewById(R.id.tv_content)).setText(Html.fromHtml(mBean.getContent()));
            ((TextView) mDialog.findViewById(R.id.tv_version_name)).setText("V" + mBean.getVersion_name());
        }else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window!=null){
                window.setContentView(R.layout.dialog_version_force_update);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                //设置背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                wlp.dimAmount = 0.5f;
                window.setAttributes(wlp);

                window.findViewById(R.id.tv_update).setOnClickListener(this);

                TextView tv_content = window.findViewById(R.id.tv_content);
                tv_content.setText(Html.fromHtml(mBean.getContent()));

                TextView tv_version_name = window.findViewById(R.id.tv_version_name);
                // The version gets a "V" prefix; for example, version_name "2.1.0" is shown as
                // "V2.1.0".
                tv_version_name.setText("V" + mBean.getVersion_name());
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.tv_update){
            // Dismissed before the permission check, so the prompt is gone whichever branch
            // follows.
            mDialog.dismiss();
            if (mBean!=null){
                // Both read and write storage must be held. If either is missing, the flow goes to
                // the explanation dialog and a runtime request instead of the download.
                boolean granted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (granted){
                    Intent intent = new Intent(mContext, UpdateService.class);
                    intent.putExtra("apkUrl",mBean.getApk_url());
                    mContext.startService(intent);
                }else {
                    PermissionUserDialog.Companion.create().showDialog(mContext, "为体验测量大师完整的版本升级功能，现申请开启本地存储相关权限"
                            , new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // The request runs only after the user confirms the
                                    // explanation. mBean is read when the grant arrives, so a
                                    // showDialog call in between changes which URL is downloaded.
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
                                    // Returning null in place of Unit.INSTANCE satisfies the
                                    // Function0<Unit> contract.
                                    return null;
                                }
                            });
                }
            }
        }
    }
}
