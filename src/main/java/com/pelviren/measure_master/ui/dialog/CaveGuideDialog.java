/*
 * Shows a full-screen, three-step guide that the user pages through and then closes. Each
 * showDialog call builds a new dialog, shows it, and stores false under the IS_GUIDE preference
 * key. That means the flag is written as soon as the guide appears, not when the user finishes it.
 * onClick moves from step one to two to three by changing which step layout is visible, and the
 * skip and end buttons close the dialog.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;

public class CaveGuideDialog implements View.OnClickListener {
    private AlertDialog mDialog = null;
    private ImageView iv_next1;
    private ImageView iv_next2;
    private ImageView iv_jump1;
    private ImageView iv_jump2;
    private ImageView iv_know;
    private LinearLayout ll_step1;
    private LinearLayout ll_step2;
    private LinearLayout ll_step3;

    public static CaveGuideDialog create() {
        return new CaveGuideDialog();
    }

    public void showDialog(Context context) {
        // A fresh dialog is created on every call instead of reusing mDialog, so the field ends up
        // pointing at the newest one.
        mDialog = new AlertDialog.Builder(context, R.style.measure_dialog).create();
        mDialog.setCancelable(false);
        // Neither cancel path is allowed, so only the skip and end buttons close this dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        SPUtils.getInstance().put("IS_GUIDE", false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_cave_guide);
            window.setGravity(Gravity.CENTER);
            // Keeps the soft keyboard hidden while the guide is shown.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            //设置背景亮度
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            // Listeners are attached before the fields below are filled. Clicks are only delivered
            // after showDialog returns, so by then the step fields are set.
            window.findViewById(R.id.iv_next1).setOnClickListener(this);
            window.findViewById(R.id.iv_next2).setOnClickListener(this);
            window.findViewById(R.id.iv_jump1).setOnClickListener(this);
            window.findViewById(R.id.iv_jump2).setOnClickListener(this);
            window.findViewById(R.id.iv_end).setOnClickListener(this);

            iv_next1 = window.findViewById(R.id.iv_next1);
            iv_next2 = window.findViewById(R.id.iv_next2);
            iv_jump1 = window.findViewById(R.id.iv_jump1);
            iv_jump2 = window.findViewById(R.id.iv_jump2);
            iv_know = window.findViewById(R.id.iv_end);
            ll_step1 = window.findViewById(R.id.rl_guide_step1);
            ll_step2 = window.findViewById(R.id.rl_guide_step2);
            ll_step3 = window.findViewById(R.id.rl_guide_step3);

        }
    }

    @Override
    public void onClick(View v) {
        // Steps only move forward. Each next button shows its target step and hides the other two,
        // so exactly one step layout is visible after any next click.
        switch (v.getId()) {
            case R.id.iv_next1:
                ll_step2.setVisibility(View.VISIBLE);
                ll_step1.setVisibility(View.GONE);
                ll_step3.setVisibility(View.GONE);
                break;
            case R.id.iv_next2:
                ll_step2.setVisibility(View.GONE);
                ll_step1.setVisibility(View.GONE);
                ll_step3.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_jump1:
            case R.id.iv_jump2:
            // Both skip buttons and the end button share this branch and only close the dialog.
            // Nothing records whether the last step was reached.
            case R.id.iv_end:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }


}
