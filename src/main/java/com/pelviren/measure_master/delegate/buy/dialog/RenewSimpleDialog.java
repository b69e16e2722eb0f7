/*
 * Shows the same centered renewal layout as RenewDialog, but only as a call prompt: tv_invite is
 * hidden and tv_confirm is relabeled as a call button. The text says whether the account's service
 * will expire or has already expired, using the expiry time of the current user. Tapping
 * tv_confirm closes this dialog and opens a CallPopDialog for the number quoted in the text.
 */
package com.pelviren.measure_master.delegate.buy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;

public class RenewSimpleDialog {


    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    AlertDialog mDialog;
    Context mContext;
    /**
     * Refreshed from AccountManager on each show.
     */
    private UserProfile mUser;
    LatteDelegate delegate;


    public static RenewSimpleDialog create() {
        return new RenewSimpleDialog();
    }

    public void show(LatteDelegate delegate, Context cx) {
        this.delegate = delegate;
        mContext = cx;
        mUser = AccountManager.getCurrentUser();
        // Built once; later calls only re-show it, and the texts below are rewritten each time.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(cx, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_renew);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // Half dim behind the dialog, unlike the keyboard panels, which use 0.
                layoutParams.dimAmount = 0.5f;
                window.setAttributes(layoutParams);
                // Binds the view fields; they stay null until this first build.
                ButterKnife.bind(this, window.getDecorView());
            }
        }

        tvConfirm.setText("立即拨打");
        // Hidden on every show, so tv_confirm is the only visible action.
        tvInvite.setVisibility(View.GONE);

        String time = AccountManager.getCurrentUser().getExpire_at();
        // Whole days until expiry; 0 or less, such as an expiry a few hours away, selects the
        // "already expired" wording.
        long timeSpan = TimeUtils.getTimeSpanByNow(time, TimeConstants.DAY);
        if (timeSpan > 0) {
            tvLabel.setText("服务将到期");
            tvContent.setText("你的测量大师账号将在" + time + "到期，请联系销售经理或拨打电话10000000000续费，方可继续使用。");
        } else {
            tvLabel.setText("服务已到期");
            tvContent.setText("你的测量大师账号已在" + time + "到期，请联系销售经理或拨打电话10000000000续费，方可继续使用。");
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // Closed first so the call dialog does not open on top of it.
                mDialog.dismiss();

                // Uses the context saved by show; the number is set after showDialog.
                CallPopDialog dialog = CallPopDialog.Companion.create(mContext);
                dialog.showDialog();
                dialog.setPhone("10000000000");
                break;
            case R.id.tv_invite:
                callBoss();
                break;
        }
    }

    private void callBoss() {
        // Sends agency_id as boss_account_id, the same reminder request as in RenewDialog.
        String account_id = AccountManager.getCurrentUser().getAgency_id();
        RestClient
                .builder()
                .url("/api/account/renew-reminds")
                .params("boss_account_id", account_id)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A toast and a close on success; otherwise the server's message is shown
                        // and the dialog stays open.
                        if (entity.isSuccessful()) {
                            ToastUtils.showShort("邀请成功");
                            mDialog.dismiss();
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                }).build().post();
    }
}
