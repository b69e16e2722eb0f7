/*
 * Collects a new phone, an account name and an SMS code for a sub-account, then sends a PATCH that
 * changes that sub-account's phone after a separate confirmation step. showDialog registers with
 * EventBus, builds the views once and loads an image captcha whose key is kept for the SMS
 * request. Requesting a code sends the captcha answer and key along with the current user's phone,
 * and starts a 60-second countdown on success. Confirming validates the inputs and hands them to
 * ManagerAccountChangePhoneTipDialog; only that dialog's confirm calls changePhone. The country
 * code changes when a PHONE_COUNTRY_CODE event arrives after the picker delegate is opened.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.PhoneCountryCodeDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.countdown.MyCountDownTimer;
import com.pelviren.measure_master.util.string.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerAccountChangePhoneDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private EditText etPhone, etName, etCode;
    private EditText etImgCode;
    /**
     * Created once on the first build with a 60000 ms span and a 1000 ms tick, which gives 60
     * ticks. It drives tvGetCode and is started only after a code is sent.
     */
    private MyCountDownTimer timer;
    private TextView tvContent, tvCancel, tvSure, tvGetCode, tvCountryCode;
    private ImageView ivArrow;
    /**
     * Created lazily on the first valid confirm and reused afterwards.
     */
    private ManagerAccountChangePhoneTipDialog tipDialog;
    private Context mContext;
    private OnActionListener listener;
    /**
     * Key of the most recently loaded captcha, sent together with the typed captcha answer. It
     * stays null until a captcha load returns both an image and a key, and it keeps its old value
     * when a reload fails.
     */
    private String keyValue;
    /**
     * Sent as country_telephone_code; it starts as "86" and is overwritten by each
     * PHONE_COUNTRY_CODE event.
     */
    private String countryCode = "86";
    /**
     * Its id forms the PATCH path in changePhone, so it must be set before the tip dialog's
     * confirm fires.
     */
    private SubAccountBean subAccountBean;
    private LatteDelegate latteDelegate;

    private ManagerAccountChangePhoneDialog() {

    }

    public static ManagerAccountChangePhoneDialog create() {
        return new ManagerAccountChangePhoneDialog();
    }

    public void setSubAccountBean(SubAccountBean subAccountBean) {
        this.subAccountBean = subAccountBean;
    }

    /**
     * The phone argument only fills the tip text; the SMS code always goes to the current user's
     * phone. name pre-fills etName only on the first build, so on later calls the fields keep
     * whatever they held before.
     */
    public void showDialog(Context context, LatteDelegate delegate, String phone, String name) {
        this.mContext = context;
        this.latteDelegate = delegate;
        // Registers on every show. It is unregistered on cancel and on a valid confirm, which are
        // the two paths that dismiss this dialog.
        EventBus.getDefault().register(this);
        if (mDialog != null) {
            // On reuse, only the tip text is refreshed; the other inputs, the timer and the
            // listeners stay as they were.
            tvContent.setText("将向管理员账号(" + phone + ")获取验证码，完成账号更改");
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.delegate_change_phone_by_father);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                etPhone = window.findViewById(R.id.et_phone);
                etName = window.findViewById(R.id.et_name);
                etCode = window.findViewById(R.id.et_code);
                etImgCode = window.findViewById(R.id.et_imgCode);
                tvGetCode = window.findViewById(R.id.tv_get_code);
                tvContent = window.findViewById(R.id.tv_tip);
                tvCancel = window.findViewById(R.id.tv_cancel);
                tvSure = window.findViewById(R.id.tv_sure);
                ivArrow = window.findViewById(R.id.iv_arrow);
                tvCountryCode = window.findViewById(R.id.tv_country_code);
                etName.setText(name);
                timer = new MyCountDownTimer(60000, 1000, tvGetCode);
                tvSure.setOnClickListener(this);
                tvCancel.setOnClickListener(this);
                tvGetCode.setOnClickListener(this);
                tvCountryCode.setOnClickListener(this);
                ivArrow.setOnClickListener(this);
                tvContent.setText("将向管理员账号(" + phone + ")获取验证码，完成账号更改");
            }
        }
        // Runs on every show, so each opening fetches a fresh captcha image and key.
        initData();
    }

    /**
     * Fetches an image captcha. The response's obj is parsed as JSON, and both img and key must be
     * non-empty. The image is loaded into ivArrow, which therefore shows the captcha, and the key
     * is saved; otherwise an error toast is shown.
     */
    private void initData() {
        RestClient.builder()
                .url("/api/get-captcha")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        JSONObject object = JSON.parseObject(entity.getObj());
                        String img = object.getString("img");
                        String key = object.getString("key");
                        if (!TextUtils.isEmpty(img) && !TextUtils.isEmpty(key)) {
                            Glide.with(mContext).load(img).into(ivArrow);
                            keyValue = key;
                        } else {
                            ToastUtils.showLong("获取验证图片失败");
                        }
                    }
                }).build()
                .get();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mDialog.dismiss();
                EventBus.getDefault().unregister(this);
                break;
            case R.id.tv_sure:
                // Inputs are trimmed and checked in this order: phone, then code, then name. Only
                // the first empty one gets a toast.
                String code = etCode.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLong("请输入验证码");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLong("请输入账号名称");
                } else {
                    // After trimming, the code must have exactly four characters; "12345" or "123"
                    // is rejected. The characters themselves are not checked.
                    if (code.length() != 4) {
                        ToastUtils.showLong("请输入正确的验证码");
                        return;
                    }
                    if (tipDialog == null) {
                        tipDialog = ManagerAccountChangePhoneTipDialog.create();
                    }
                    // The listener is replaced on each confirm so it captures the name from this
                    // click.
                    tipDialog.setOnActionListener(new ManagerAccountChangePhoneTipDialog.OnActionListener() {
                        @Override
                        public void sure(String phone, String code) {
                            // phone and code are the values the tip dialog was shown with, which
                            // are the ones entered here.
                            changePhone(phone, code, name);
                        }
                    });
                    // Dismisses before showing the tip. After the unregister, picker events stop
                    // arriving, but the countryCode already chosen is kept for changePhone.
                    mDialog.dismiss();
                    tipDialog.showDialog(mContext, phone, code);
                    EventBus.getDefault().unregister(this);
                }
                break;
            case R.id.iv_arrow:
                // Tapping the captcha image requests a new captcha.
                initData();
                break;
            case R.id.tv_get_code:
                // Uses the logged-in user's phone from AccountManager, not the number typed into
                // etPhone.
                getCode(AccountManager.getCurrentUser().getPhone());
                break;
            case R.id.tv_country_code:
                // Opens the country-code picker; the choice comes back through onEventMessage.
                latteDelegate.getSupportDelegate().start(PhoneCountryCodeDelegate.newInstance());
                break;
            default:
        }
    }

    /**
     * Runs on the main thread, so the view can be updated directly. Only PHONE_COUNTRY_CODE is
     * handled, and its obj is cast to String; for example, "1" shows "+1" and sets countryCode to
     * "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "PHONE_COUNTRY_CODE":
                String code = (String) messageEvent.getObj();
                tvCountryCode.setText("+" + code);
                countryCode = code;
                break;
            default:
        }
    }


    /**
     * Sends a PATCH to the sub-account's phone path with the name, the new phone, the code and the
     * country code. If the response reports success, refresh is called when a listener is set;
     * otherwise the server's message is shown. This dialog is not reopened in either case.
     */
    private void changePhone(String phone, String code, String name) {
        RestClient.builder()
                .loader(mContext)
                .url("api/account/accounts/" + subAccountBean.getId() + "/phone")
                .params("name", name)
                .params("phone", phone)
                .params("code", code)
                .params("country_telephone_code", countryCode)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            if (listener != null) {
                                listener.refresh();
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build()
                .patch();
    }

    /**
     * Requires a non-empty captcha answer before sending. keyValue is sent as it stands, and type
     * is always "9". On success it shows a toast and starts the countdown; otherwise it shows the
     * server's message.
     */
    private void getCode(String phone) {
        String imgCode = etImgCode.getText().toString().trim();
        if (TextUtils.isEmpty(imgCode)) {
            ToastUtils.showLong("请输入图形验证码");
            return;
        }
        RestClient.builder()
                .loader(mContext)
                .url("/api/verify-code/" + phone)
                .params("verify_token", StringUtil.md5(phone, "VERIFY_TOKEN_SALT_PLACEHOLDER"))
                .params("type", "9")
                .params("key", keyValue)
                .params("captcha", imgCode)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("发送验证码成功");
                            timer.start();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build()
                .get();
    }


    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Called after the server accepts the phone change.
     */
    public interface OnActionListener {
        void refresh();
    }
}
