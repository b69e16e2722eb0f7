/*
 * Account cancellation page that shows an explanation and a confirm button, or a success panel in
 * their place when the current user is already marked as logged off. Confirming opens a
 * LogoffDialog, and when that dialog reports success the page switches to the same success panel.
 * The dialog is created once in onBindView and reused for every confirm tap, with a listener
 * attached before each showing.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.ui.dialog.LogoffDialog;

/**
 * 注销账号页
 */
public class LogOffDelegate extends LatteDelegate {

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_logoff_success)
    LinearLayout llLogoffSuccess;
    @BindView(R.id.ll_logoff_message)
    LinearLayout llLogoffMessage;
    private LogoffDialog logoffDialog;

    @Override
    public Object setLayout() {
        return R.layout.delegate_logoff;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Created here, so the btn_sure case in onClick depends on onBindView having run first.
        logoffDialog = LogoffDialog.create();
        tvMessage.setText(getResources().getString(R.string.logoff_message));
        tvSuccessMessage.setText(getResources().getString(R.string.logoff_success_message));

        // Reads the cached profile, so a user who is already logged off sees only the success
        // panel on entry.
        if (AccountManager.getCurrentUser().getisLogOff()) {
            llLogoffMessage.setVisibility(View.GONE);
            btnSure.setVisibility(View.GONE);
            llLogoffSuccess.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.btn_sure:
                //注销
                logoffDialog.setOnActionListener(new LogoffDialog.OnActionListener(){
                    @Override
                    public void onSuccess() {
                        // Hides the same views as onBindView does for a logged-off user, which
                        // leaves only the success panel.
                        llLogoffMessage.setVisibility(View.GONE);
                        btnSure.setVisibility(View.GONE);
                        llLogoffSuccess.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFaile() {

                    }
                });
                logoffDialog.showDialog(getContext());
                break;
        }
    }
}
