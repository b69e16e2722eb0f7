/*
 * Shows a form that creates a role, or renames the role passed to newInstance. The only input is
 * the name: confirm trims it, rejects it if empty, and sends it as a PATCH to the role's URL when
 * editing or as a POST to the role collection when adding. On success both paths pop this delegate
 * and post ACCOUNT_ROLE_REFRESH with a null payload; only adding shows a success toast. The
 * delegate is registered with EventBus from onBindView until onDestroyView.
 */
package com.pelviren.measure_master.delegate.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManagerAddRoleDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Role being edited; null means add mode. Its id is placed in the PATCH URL path.
     */
    private CurrencyBean currencyBean;

    private WeakHashMap<String, Object> map = new WeakHashMap<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_account_role_add;
    }

    /**
     * A null bean yields add mode; a non-null bean is stored as a Serializable argument and read
     * back in onBindView.
     */
    public static AccountManagerAddRoleDelegate newInstance(CurrencyBean bean) {

        Bundle bundle = new Bundle();
        AccountManagerAddRoleDelegate delegate = new AccountManagerAddRoleDelegate();
        bundle.putSerializable("currencyBean", bean);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        // Assumes the delegate was built through newInstance; without arguments getArguments()
        // returns null here.
        currencyBean = (CurrencyBean) getArguments().getSerializable("currencyBean");
        initView();
    }

    private void initView() {
        // Edit mode fills in the current name and uses the edit title; add mode only sets the add
        // title.
        if (currencyBean != null) {
            etName.setText(currencyBean.getName());
            tvTitle.setText("角色编辑");
        }else{
            tvTitle.setText("添加角色");
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onBindView, before the views go away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // Trimming makes a name of only spaces count as empty, so it is rejected with a
                // toast and nothing is sent.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showShort(R.string.account_role_no_name);
                }else{
                    // The bean decides the request: PATCH on the existing role id, otherwise POST
                    // to create a new role.
                    if (currencyBean != null) {
                        RestClient.builder()
                                .params("name",name)
                                .url("/api/account/account-role/" + currencyBean.getId())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        if (responseEntity.isSuccessful()) {
                                            getSupportDelegate().pop();
                                            // Editing pops back silently with no toast, unlike the
                                            // add path below.
                                            EventBus.getDefault().post(new MessageEvent("ACCOUNT_ROLE_REFRESH",null));
                                        }
                                    }
                                })
                                .build().patch();
                    }else{
                        RestClient.builder()
                                .params("name",name)
                                .url("/api/account/account-role")
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        if (responseEntity.isSuccessful()) {
                                            // The toast is shown before the pop, and the refresh
                                            // event after it, so listeners reload the role list.
                                            ToastUtils.showShort(R.string.add_success);
                                            getSupportDelegate().pop();
                                            EventBus.getDefault().post(new MessageEvent("ACCOUNT_ROLE_REFRESH",null));
                                        }
                                    }
                                })
                                .build().post();
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
