/*
 * Each showDialog call builds a new, non-cancelable AlertDialog, so back presses and outside
 * touches do nothing. Only the two buttons or the two inline links close it. Every way out
 * dismisses first and then posts true on LiveEventBus; the payload never varies, and only the
 * event key carries the choice.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;

/**
 * Asks the user to accept the cloud showroom terms. The answer goes out on LiveEventBus:
 * "cloud_agree" or "cloud_disagree"; the two links close the dialog and post "indemnification" or
 * "author", on which the showroom opens that text and shows this dialog again on return.
 */
public class CloudAgreeDialog implements View.OnClickListener {
    /**
     * Both link texts must appear here verbatim, since link() locates them with indexOf.
     */
    private static final String CONTENT = "使用云展厅前，请阅读并同意《免责声明》和《授权协议》。";
    private AlertDialog mDialog;

    public static CloudAgreeDialog create() {
        return new CloudAgreeDialog();
    }

    public void showDialog(Context context) {
        // A new dialog replaces the field on every call.
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_agree);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.findViewById(R.id.tv_sure).setOnClickListener(this);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView tvContent = window.findViewById(R.id.tv_content);
        SpannableString text = new SpannableString(CONTENT);
        link(context, text, "《免责声明》", "indemnification");
        link(context, text, "《授权协议》", "author");
        tvContent.setText(text);
        // Without LinkMovementMethod the ClickableSpans would draw but not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void link(final Context context, SpannableString text, String name, final String event) {
        // Worked example: in CONTENT the first link starts at index 13 and spans 6 characters,
        // covering 13 to 19; the second covers 20 to 26. A name that is not found gives -1, and
        // setSpan would then throw.
        int start = CONTENT.indexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mDialog.dismiss();
                LiveEventBus.get(event, Boolean.class).post(true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Recolors the span with mainColor and removes the default link underline.
                ds.setColor(ContextCompat.getColor(context, R.color.mainColor));
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        // tv_sure maps to cloud_agree; any other clicked view, here tv_cancel, maps to
        // cloud_disagree.
        LiveEventBus.get(v.getId() == R.id.tv_sure ? "cloud_agree" : "cloud_disagree", Boolean.class).post(true);
    }
}
