/*
 * Fetches an image captcha from /api/get-captcha, shows it with Glide, and on confirm passes the
 * trimmed input and the server's key to OnActionListener.onSure before dismissing. showDialog
 * stores the context, builds the window and starts the first load. Tapping iv_arrow calls
 * loadCaptcha again, and each successful load overwrites keyValue with the newest key. keyValue is
 * shared between the network callback and the click handler, so confirm is refused until at least
 * one load has succeeded. If no listener was set through setOnSureListener, confirm still closes
 * the dialog but the input goes nowhere.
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
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

/**
 * Image captcha asked before an SMS code is sent. The captcha comes from the server with a key;
 * confirming hands the typed text and that key to the listener. Tapping the image loads a new one.
 */
public class SMSCodeDialog implements View.OnClickListener {
    /**
     * Context from the latest showDialog call; loadCaptcha uses it both for the request loader and
     * for Glide.
     */
    private Context mContext;
    private AlertDialog mDialog;
    private EditText etInput;
    private ImageView ivCaptcha;
    /**
     * Key issued with the image currently shown; it is null until the first successful load.
     */
    private String keyValue;
    private OnActionListener listener;

    public static SMSCodeDialog create() {
        return new SMSCodeDialog();
    }

    public void showDialog(Context context) {
        mContext = context;
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_sms_code);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for et_input inside the
        // AlertDialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT stretches the dialog across the screen width, and the flags assignment
        // leaves only FLAG_DIM_BEHIND set.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        etInput = window.findViewById(R.id.et_input);
        // The captcha image is the view with id iv_arrow; onClick checks that id to tell a reload
        // tap from a confirm tap.
        ivCaptcha = window.findViewById(R.id.iv_arrow);
        ivCaptcha.setOnClickListener(this);
        window.findViewById(R.id.rl_sure).setOnClickListener(this);
        loadCaptcha();
    }

    /**
     * obj holds JSON with the image url in img and the key in key. Each load issues a new key.
     */
    private void loadCaptcha() {
        RestClient.builder()
                .url("/api/get-captcha")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        JSONObject object = JSON.parseObject(entity.getObj());
                        String img = object == null ? null : object.getString("img");
                        String key = object == null ? null : object.getString("key");
                        // Both fields must be non-empty, and a null parse result counts as
                        // missing. Otherwise the old keyValue and image stay and a toast is shown;
                        // for example, obj {"img":"","key":"k"} keeps the previous key.
                        if (!TextUtils.isEmpty(img) && !TextUtils.isEmpty(key)) {
                            Glide.with(mContext).load(img).into(ivCaptcha);
                            keyValue = key;
                        } else {
                            ToastUtils.showLong("获取验证图片失败");
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onClick(View v) {
        // Any click other than iv_arrow is treated as confirm; rl_sure is the only other view
        // registered.
        if (v.getId() == R.id.iv_arrow) {
            loadCaptcha();
            return;
        }
        // The input is trimmed, so text of only spaces counts as empty and is rejected.
        String captcha = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showShort("请输入图形验证码");
            return;
        }
        if (TextUtils.isEmpty(keyValue)) {
            ToastUtils.showShort("获取验证图片失败");
            return;
        }
        if (listener != null) {
            listener.onSure(captcha, keyValue);
        }
        // The dismiss happens after the listener call, and also when no listener is set.
        mDialog.dismiss();
    }

    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSure(String captcha, String key);
    }
}
