/*
 * Lets a user either continue with an 8-character invite code or continue without one. Both paths
 * end by posting an application and then replacing this screen with FinishBuyDelegate. A text
 * watcher highlights and enables whichever button matches the input: a trimmed length of exactly 8
 * favours the code button, and anything else favours the no-code button. initData runs during
 * onBindView. It loads the current user into mUser, which both click handlers later read, and
 * locks in an existing agency invite code. The code path first checks that the code exists with a
 * GET. It goes on to the POST only when the response carries a non-empty result.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.model.AgencyBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.WeakHashMap;

public class InputInviteDelegate extends LatteDelegate {

    /** 邀请码*/
    @BindView(R.id.et_invite_code)
    EditText etCode;
    /** 已有邀请码*/
    @BindView(R.id.btn_already_next)
    Button btnAlreadyNext;
    /** 无邀请码*/
    @BindView(R.id.btn_noinvite_next)
    Button btnNoInviteNext;

    /** 操作类型*/
    private String type;

    /**
     * Set by initData and read by both click paths; these assume a logged-in user, since getAgency
     * is called on it directly.
     */
    private UserProfile mUser;


    @Override
    public Object setLayout() {
        return R.layout.delegate_input_invite;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initData runs before the watcher is attached, so setting an existing code does not
        // trigger it, and the button state chosen in initData stands.
        initData();
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //判断是否为8位码，如果为8位码，则变为蓝色
                if(editable.toString().trim().length() == 8){
                    btnAlreadyNext.setBackgroundResource(R.drawable.blue_r5_frame);
                    btnAlreadyNext.setClickable(true);
                    btnNoInviteNext.setBackgroundResource(R.drawable.gray_r5_frame);
                    btnNoInviteNext.setClickable(false);
                }else{
                    btnAlreadyNext.setBackgroundResource(R.drawable.gray_r5_frame);
                    btnNoInviteNext.setBackgroundResource(R.drawable.blue_r5_frame);
                    btnNoInviteNext.setClickable(true);
                    btnAlreadyNext.setClickable(false);
                }
            }
        });

    }

    public static InputInviteDelegate newInstance(String type) {
        InputInviteDelegate delegate = new InputInviteDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        delegate.setArguments(bundle);
        return delegate;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        type = bundle.getString("type");

    }

    private void initData() {
        mUser = AccountManager.getCurrentUser();
        AgencyBean agencyBean = mUser.getAgency();

        if (agencyBean != null) {
            //已有邀请码时不能修改
            String invite_code = agencyBean.getInvite_code();
            // An existing agency code is shown and locked, with the code button highlighted and
            // the no-code button made unclickable.
            if (!TextUtils.isEmpty(invite_code)) {
                etCode.setText(invite_code);
                etCode.setEnabled(false);
                btnAlreadyNext.setBackgroundResource(R.drawable.blue_r5_frame);
                btnNoInviteNext.setBackgroundResource(R.drawable.gray_r5_frame);
                btnNoInviteNext.setClickable(false);

            }
        }
    }


    @OnClick({R.id.iv_back,R.id.btn_already_next,R.id.btn_noinvite_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.btn_already_next:
                //验证邀请码是否存在
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                String inviteCode = etCode.getText().toString().trim();
                if(isAvaliable2Commit(inviteCode)){
                    params.put("invite_code",inviteCode);
                    AgencyBean agencyBean = mUser.getAgency();
                    if (agencyBean != null) {
                        String id = agencyBean.getId();
                        // agency_id is added only when the agency exists and its id is non-empty.
                        if (!TextUtils.isEmpty(id)) {
                            params.put("agency_id", id);
                        }
                    }
                    params.put("type", type);
                    params.put("account_id",mUser.getId());
                    checkInviteCode(inviteCode,params);
                }

                break;
            case R.id.btn_noinvite_next:
                // Same fields as the code path minus invite_code, posted right away without a
                // lookup.
                WeakHashMap<String, Object> params2 = new WeakHashMap<>();
                AgencyBean agencyBean = mUser.getAgency();
                if (agencyBean != null) {
                    String id = agencyBean.getId();
                    if (!TextUtils.isEmpty(id)) {
                        params2.put("agency_id", id);
                    }
                }
                params2.put("account_id",mUser.getId());
                params2.put("type", type);
                doNextStep(params2);
                break;
        }
    }

    /**
     * 判断编辑框邀请码是否可以提交
     **/
    private boolean isAvaliable2Commit(String inviteCode) {
        // Example: an empty string shows the "please enter the invite code" toast, while "ABC"
        // (length 3) shows the "please enter a correct invite code" toast.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showLong("请输入邀请码");
            return false;
        }else if(inviteCode.trim().length() != 8){
            ToastUtils.showLong("请输入正确的邀请码");
            return false;
        }

        return true;
    }


    /**
     * The lookup sends only invite_code as a query parameter. The params map is not part of this
     * request; it is only forwarded to doNextStep once the code is found.
     */
    private void checkInviteCode(String invite_code, WeakHashMap<String, Object> params) {
        RestClient.builder()
                .url("api/accounts")
                .loader(getContext())
                .params("invite_code", invite_code)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if(entity.isSuccessful()){
                            String obj = entity.getObj();
                            // A null or empty body, "[]" or "{}" all count as the code not
                            // existing.
                            if(!TextUtils.isEmpty(obj) && !obj.equals("[]") && !obj.equals("{}")){
                                doNextStep(params);
                            }else{
                                ToastUtils.showLong("您输入的邀请码不存在");
                            }
                        }else{
                            // An unsuccessful entity shows the server's own message.
                            ToastUtils.showLong(entity.getMsg());
                        }


                    }
                })
                .build()
                .get();

    }

    /**
     * Posts the collected fields; on success FinishBuyDelegate replaces this screen with a null
     * first argument and the same type.
     */
    private void doNextStep(WeakHashMap<String, Object> params) {
        RestClient.builder()
                .url("api/account/applicants")
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            getSupportDelegate().startWithPop(FinishBuyDelegate.newInstance(null, type));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

}
