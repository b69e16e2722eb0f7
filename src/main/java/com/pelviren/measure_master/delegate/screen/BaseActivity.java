/*
 * Base activity that makes the status bar transparent on creation and offers one reusable progress
 * dialog that subclasses show and dismiss; onDestroy dismisses the dialog so it does not outlive
 * the activity.
 */
package com.pelviren.measure_master.delegate.screen;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviren.measure_master.util.statusbar.StatusBarUtil;

public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(BaseActivity.this);

        mContext = this;
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * 显示进度对话框
     */
    protected void showProgressDialog(String title, String message) {
        // Skips showing once the activity is finishing or destroyed, so no dialog is shown on a
        // window that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // 创建进度对话框
        if (pd == null) {
            // Created once and then reused; later calls only change the title, the message or the
            // visibility.
            pd = new ProgressDialog(mContext);
            pd.setCanceledOnTouchOutside(false);
        }
        // 设置标题
        if (!TextUtils.isEmpty(title)) {
            pd.setTitle(title);
        }
        // 设置消息
        if (!TextUtils.isEmpty(message)) {
            pd.setMessage(message);
        }
        if (!pd.isShowing()) {
            pd.show();
        }

    }

    /**
     * 取消进度对话框
     */
    protected void dismissProgressDialog() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
