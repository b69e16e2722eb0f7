/*
 * Lets the user bind or unbind a Guigui account, with the mode taken from the "type" argument (1
 * binds, 2 unbinds) that newInstance stores and onCreate reads. initView relabels the shared
 * layout for that mode. onClick then drives the flow: an SMS code request that starts a 60-second
 * countdown on the code button, followed by a bind or unbind request built from the two text
 * fields. A successful bind pops the screen and posts ACCOUNT_REFRESH over EventBus. A successful
 * unbind, sent after a confirm dialog, replaces this screen with a new bind-mode instance.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.countdown.MyCountDownTimer;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingGuiguiDelegate extends LatteDelegate {//type 1 绑定柜柜 2 解绑柜柜

    @BindView(R.id.srl)
    LinearLayout srl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_project_tag)
    TextView tvProjectTag;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_basic_0)
    RelativeLayout rlBasic0;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_project_tag1)
    TextView tvProjectTag1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_basic_1)
    RelativeLayout rlBasic1;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Mode flag from the arguments: 1 binds and 2 unbinds. Any other value keeps the layout's
     * default text, sends no sms_type with the code request, and leaves the confirm button doing
     * nothing past validation.
     */
    private int type;
    /**
     * The countdown shown on tvGetCode. It stays null until onBindView runs, which is why
     * onDestroyView checks it before cancelling.
     */
    private MyCountDownTimer timer = null;

    /**
     * Stores the mode under "type" so that onCreate can read it back, including when the fragment
     * is recreated from its arguments.
     */
    public static SettingGuiguiDelegate newInstance(int type) {

        Bundle args = new Bundle();

        SettingGuiguiDelegate fragment = new SettingGuiguiDelegate();

        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance.
        type = getArguments().getInt("type");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting_guigui;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Runs 60000 ms in 1000 ms ticks and is given the get-code view. It is built here because
        // the bound views only exist once binding has happened.
        timer = new MyCountDownTimer(60000, 1000, tvGetCode);
        initView();
    }

    private void initView() {
        // Only modes 1 and 2 relabel the title, the account label, the hint and the button. The
        // code field keeps its layout text in both modes.
        if (type == 1) {
            tvTitle.setText("新账号绑定");
            tvProjectTag.setText("柜柜新账号：");
            etName.setHint("请输入要绑定的柜柜账号");
            btnSure.setText("确认绑定");
        } else if (type == 2) {
            tvTitle.setText("账号解绑");
            tvProjectTag.setText("柜柜账号：");
            etName.setHint("请输入要解绑的柜柜账号");
            btnSure.setText("下一步");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        } else if (view.getId() == R.id.tv_get_code) {
            // The number is read from etName, the same field that the confirm step later sends as
            // guigui_phone.
            String phone = etName.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("phone", phone);
            // sms_type tells the server which flow the code is for. The same mode later decides
            // which endpoint the confirm button calls.
            if (type == 1) params.put("sms_type", "bind_guigui");
            else if (type == 2) params.put("sms_type", "unbind_guigui");

            RestClient.builder()
                    .url("/api/account/send-sms-code")
                    .loader(getContext())
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // The countdown starts only after the server accepts the send. A
                            // rejected request starts no countdown and shows the server message
                            // instead.
                            if (entity.isSuccessful()) {
                                timer.start();
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .post();
        } else if (view.getId() == R.id.btn_sure) {
            // Both fields must be non-empty before any request is built. One map then serves both
            // the bind and the unbind call.
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            String phone = etName.getText().toString().trim();
            String code = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入短信验证码");
                return;
            }
            map.put("guigui_phone", phone);
            map.put("sms_code", code);
            if (type == 1) {//绑定
                RestClient.builder()
                        .url("/api/account/bind-guigui")
                        .loader(getContext())
                        .params(map)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    ToastUtils.showShort("绑定成功");
                                    // Pops first and then posts ACCOUNT_REFRESH, so subscribers
                                    // can reload the account data.
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("ACCOUNT_REFRESH", null));
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
            } else if (type == 2) {//解绑
                // The unbind request is sent only from sure(). cancel() does nothing, so
                // dismissing the dialog leaves the screen as it was.
                TextDialog textDialog = new TextDialog();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        RestClient.builder()
                                .url("/api/account/unbind-guigui")
                                .loader(getContext())
                                .params(map)
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (entity.isSuccessful()) {
                                            // startWithPop swaps this screen for a new instance in
                                            // mode 1, so after unbinding the user lands straight
                                            // on binding a new account.
                                            getSupportDelegate().startWithPop(SettingGuiguiDelegate.newInstance(1));
                                        } else {
                                            ToastUtils.showLong(entity.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .post();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // The confirmation text embeds the number typed into etName.
                String message = "该账号绑定的柜柜账号是" + phone + "是否要换绑？";
                textDialog.showDialog(getContext(), "账号换绑", message, "暂不", "换绑");
            }

        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown, which holds tvGetCode, before the view is torn down.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
