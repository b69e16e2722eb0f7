/*
 * Shows a centered consent dialog that cannot be cancelled, with two tappable titles in its body
 * text that each open their own activity. A caller gets an instance from create, can register an
 * OnActionListener, then calls showDialog. Confirming dismisses the dialog and reports agree to
 * the listener. Declining dismisses it and finishes the host activity. The first showDialog builds
 * and styles the window and wires both buttons, and later calls only show the same dialog again.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.AgreementActivity;
import com.pelviren.measure_master.activity.PolicyActivity;

public class AgreeDialog implements View.OnClickListener{
    /**
     * Host activity: declining finishes it, and both link spans start their screens from it.
     */
    private Activity mActivity;
    private AlertDialog mDialog;
    private TextView tvContent;
    private AgreeDialog(Activity activity) {
        this.mActivity=activity;
    }

    public static AgreeDialog create(Activity activity) {
        return new AgreeDialog(activity);
    }

    public void showDialog(Context mContext) {
        // Once built, the dialog keeps its layout, click listeners and spans, so a second call
        // only shows it again.
        if (null != mDialog)
        {
            mDialog.show();
            return;
        }

        mDialog = new AlertDialog.Builder(mContext, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // The dialog is shown before setContentView because AlertDialog installs its own content
        // when first shown, which would replace a layout set earlier.
        mDialog.show();
        Window window = mDialog.getWindow();
        // With no window, the dialog stays shown but empty and no button gets a listener.
        if ( null == window )
            return;
        window.setContentView(R.layout.dialog_agree);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Plain assignment replaces every flag the window had with dim-behind alone, and a
        // dimAmount of 0.5 darkens what lies behind to half strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);

        View tv_sure = window.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        View tv_cancel = window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        tvContent = window.findViewById(R.id.tv_content);

        String s = mContext.getString(R.string.first_agree);
        if (!TextUtils.isEmpty(s)) {
            // Each bracketed title is six characters long, brackets included, so a title found at
            // index 10 gets a span covering 10 up to 16, end excluded.
            int index1=s.indexOf("《用户协议》");
            int index2=s.indexOf("《隐私政策》");
            SpannableString spannableString1 = new SpannableString(s);
            //setSpan起始位置index,结束位置index+用户协议的length
            ClickableSpan clickableSpan1 = new MyClickText1(mActivity);
            spannableString1.setSpan(clickableSpan1, index1, index1+6,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The second string is built from the first, so the text finally set carries both link
            // spans.
            SpannableString spannableString2 = new SpannableString(spannableString1);
            //setSpan起始位置index,结束位置index+隐私政策的length
            ClickableSpan clickableSpan2 = new MyClickText2(mActivity);
            spannableString2.setSpan(clickableSpan2, index2, index2+6,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvContent.setText(spannableString2);
            // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the
            // titles would not respond.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // The dialog closes before agree is reported, and with no listener set, confirming
                // only closes it.
                mDialog.dismiss();
                if (null != listener)
                    listener.agree();
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                // Besides closing the dialog, declining ends the host activity.
                if (null != mActivity) {
                    mActivity.finish();
                }
                break;
        }
    }

    private OnActionListener listener;

    public void setOnActionListener(OnActionListener action) {
        this.listener = action;
    }

    public interface OnActionListener {
        void agree();
    }

    //自定义点击链接(超链接)类
    private class MyClickText1 extends ClickableSpan {
        private Context context;

        public MyClickText1(Activity mainActivity) {
            this.context = mainActivity;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mActivity, R.color.mainColor));    //设置文字颜色
            ds.setUnderlineText(false);         //去掉下划线
        }

        @Override
        //设置点击事件
        public void onClick(View widget) {
            // The outer mActivity, not the span's own context field, starts the agreement screen;
            // the dialog stays open underneath.
            Intent intent = new Intent(mActivity, AgreementActivity.class);
            mActivity.startActivity(intent);
        }
    }

    //自定义点击链接(超链接)类
    private class MyClickText2 extends ClickableSpan {
        private Context context;

        public MyClickText2(Activity mainActivity) {
            this.context = mainActivity;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mActivity, R.color.mainColor));    //设置文字颜色
            ds.setUnderlineText(false);         //去掉下划线
        }

        @Override
        //设置点击事件
        public void onClick(View widget) {
            // Same as the first span, but it opens the policy screen.
            Intent intent = new Intent(mActivity, PolicyActivity.class);
            mActivity.startActivity(intent);
        }
    }
}
