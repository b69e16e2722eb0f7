/*
 * Shows a centered, dimmed dialog telling the current user that their service will expire or has
 * expired, with the account's expiry time in the text. Based on the user's ids it offers either
 * tv_confirm or tv_invite. tv_confirm opens the renewal purchase page, and tv_invite posts a
 * renewal reminder for the account in agency_id. The dialog is built once, but each show reloads
 * the user and rewrites the texts. Click handling uses the delegate saved by show.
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
import com.pelviren.measure_master.delegate.buy.BuyServiceDelegate;
import com.pelviren.measure_master.delegate.buy.BuyTabDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class RenewDialog {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    /**
     * Built on the first show and re-shown afterwards.
     */
    AlertDialog mDialog;
    Context mContext;
    /**
     * Snapshot of the current user taken on each show.
     */
    private UserProfile mUser;
    LatteDelegate delegate;

    public static RenewDialog create() {
        return new RenewDialog();
    }

    public void show(LatteDelegate delegate, Context cx) {
        this.delegate = delegate;
        mContext = cx;
        mUser = AccountManager.getCurrentUser();
        if (mDialog!=null){
            mDialog.show();
        }else {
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
                layoutParams.dimAmount = 0.5f;
                window.setAttributes(layoutParams);
                ButterKnife.bind(this, window.getDecorView());
            }
        }
        // A user whose open_id equals their agency_id sees the purchase button; any other user
        // sees the invite button.
        if (mUser.getOpen_id() != null && mUser.getOpen_id().equals(mUser.getAgency_id())) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvInvite.setVisibility(View.GONE);
        } else {
            tvConfirm.setVisibility(View.GONE);
            tvInvite.setVisibility(View.VISIBLE);
        }
        // Overrides the choice above: without an agency_id there is no account to send a reminder
        // for, so the purchase button is shown.
        if (AccountManager.getCurrentUser().getAgency_id() == null) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvInvite.setVisibility(View.GONE);
        }

        String time = AccountManager.getCurrentUser().getExpire_at();
        // Whole days from now to the expiry time, with the fraction dropped; an expiry 12 hours
        // ahead gives 0 and takes the "already expired" branch.
        long timeSpan = TimeUtils.getTimeSpanByNow(time,TimeConstants.DAY);
        if (timeSpan>0){
            tvLabel.setText("服务将到期");
            tvContent.setText("亲天天跑工地辛苦了！您的测量大师账号将在"+time+"到期，为了不影响正常使用请及时购买，原来的项目全部都在不用担心！购买后您的管理协调会更轻松！祝老板生意兴隆天天都有量不完的单！");
        }else {
            tvLabel.setText("服务已到期");
            tvContent.setText("亲天天跑工地辛苦了！您的测量大师账号已在"+time+"到期，为了不影响正常使用请及时购买，原来的项目全部都在不用担心！购买后您的管理协调会更轻松！祝老板生意兴隆天天都有量不完的单！");
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // Opens the purchase page in renew mode on the parent delegate's stack, then
                // closes this dialog.
                delegate.getParentDelegate().getSupportDelegate()
                        .start(BuyServiceDelegate.newInstance(BuyTabDelegate.OperateEnum.Renew));
                mDialog.dismiss();
                break;
            case R.id.tv_invite:
                // The dialog stays open until the request reports success.
                callBoss();
                break;
        }
    }

    private void callBoss() {
        // Read from the current account at click time rather than from mUser.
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
                        // On success a toast is shown and the dialog closes; otherwise the
                        // server's message is toasted and the dialog stays open. Errors and
                        // failures go to the Simple handlers.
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
