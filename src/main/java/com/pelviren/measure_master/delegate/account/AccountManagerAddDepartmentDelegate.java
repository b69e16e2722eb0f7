/*
 * Shows a form that creates a department, or edits one when a department bean is passed to
 * newInstance. The arguments from newInstance fill in the name and the manager field. Tapping the
 * manager field fetches the current user's accounts, removes that user from the list and opens a
 * picker; the choice sets managerId. Tapping confirm sends the name, plus manager_id when one is
 * set, as a PATCH to the department's URL when editing or as a POST to the collection when adding.
 * On success it pops back and posts a refresh MessageEvent. The delegate is registered with
 * EventBus from onBindView until onDestroyView.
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

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.model.JobBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManagerAddDepartmentDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_select_manager)
    EditText etSelectManager;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * The signed-in user, read in onBindView. Its id is sent as open_id and is left out of the
     * manager picker, so it must be set before any click is handled.
     */
    private UserProfile mUser;

    /**
     * Department being edited; null means add mode. Its id chooses the PATCH URL and is sent as
     * department_id in the account lookup.
     */
    private CurrencyBean currencyBean;
    /**
     * Params for the account lookup only; the confirm branch builds its own local map.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    private SubAccountBean managerBean;
    /**
     * Sent as manager_id on confirm. It starts from managerBean and is replaced by a picker
     * choice; while null or empty, manager_id is left out of the request.
     */
    private String managerId;

    @Override
    public Object setLayout() {
        return R.layout.delegate_account_department_add;
    }

    /**
     * Either argument may be null: a null bean gives add mode, and a null managerBean leaves the
     * manager field blank with no managerId.
     */
    public static AccountManagerAddDepartmentDelegate newInstance(CurrencyBean bean, SubAccountBean managerBean) {
        Bundle bundle = new Bundle();
        AccountManagerAddDepartmentDelegate delegate = new AccountManagerAddDepartmentDelegate();
        bundle.putSerializable("currencyBean", bean);
        bundle.putSerializable("managerBean", managerBean);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView so events stop reaching this delegate once
        // its views are gone.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        // Assumes the delegate was built through newInstance; without arguments getArguments()
        // returns null and these casts cannot run.
        currencyBean = (CurrencyBean) getArguments().getSerializable("currencyBean");
        managerBean = (SubAccountBean) getArguments().getSerializable("managerBean");
        initView();
    }

    /**
     * Edit mode fills the name and uses the edit title; add mode only sets the add title.
     */
    private void initView() {
        if (currencyBean != null) {
            etName.setText(currencyBean.getName());
            tvTitle.setText("部门编辑");
        }else{
            tvTitle.setText("添加部门");
        }
        if (managerBean != null) {
            etSelectManager.setText(managerBean.getName());
            managerId = managerBean.getId();
        }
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
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.et_select_manager, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_select_manager:
                // The current user's id goes in as open_id; in edit mode department_id is added
                // too.
                String id = mUser.getId();
                map.put("open_id", id);
                if (currencyBean != null) {
                    map.put("department_id", currencyBean.getId());
                }
                // GET /api/accounts; a successful body is read as a JSON array of JobBean and
                // turned into picker entries.
                RestClient.builder()
                        .url("/api/accounts")
                        .params(map)
                        .error(new SimpleError() {
                            @Override
                            public void onError(int errCode, String errMsg) {
                                super.onError(errCode, errMsg);
                                // Network callbacks may arrive after the delegate is destroyed, so
                                // they return before doing anything.
                                if (isDestory) {
                                    return;
                                }
                            }
                        })
                        .failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                                if (isDestory) {
                                    return;
                                }
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // Returning here keeps a late response from showing toasts or
                                // opening a dialog on a destroyed delegate.
                                if (isDestory) {
                                    return;
                                }
                                if (responseEntity.isSuccessful()) {

                                    // A null result or an empty list leads to the no-manager toast
                                    // instead of an empty picker.
                                    List<JobBean> temp = JSONArray.parseArray(responseEntity.getObj(), JobBean.class);
                                    if (temp != null && temp.size() > 0) {
                                        selectManager(temp);
                                    } else {
                                        ToastUtils.showShort(R.string.account_department_no_manager);
                                    }
                                } else {
                                    // Server-side rejection: the server's own message is shown.
                                    ToastUtils.showLong(responseEntity.getMsg());
                                }
                            }
                        })
                        .build().get();
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // Trimming makes a name of only spaces count as empty, so it is rejected before
                // any request is sent.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.account_department_no_name);
                } else {
                    // A new local map, separate from the field used by the lookup, so lookup
                    // params such as open_id are not sent here.
                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                    if (!TextUtils.isEmpty(managerId)) {
                        map.put("manager_id", managerId);
                    }
                    map.put("name", name);
                    if (currencyBean != null) {
                        // Edit path: PATCH to the department id. On success it posts
                        // ACCOUNT_DEPARTMENTMANAGER_REFRESH carrying managerId, which can be null
                        // when no manager was set.
                        RestClient.builder()
                                .params(map)
                                .url("/api/account/account-department/" + currencyBean.getId())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        if (responseEntity.isSuccessful()) {
                                            getSupportDelegate().pop();
                                            EventBus.getDefault().post(new MessageEvent("ACCOUNT_DEPARTMENTMANAGER_REFRESH", managerId));
                                        }
                                    }
                                })
                                .build().patch();
                    } else {
                        // Add path: POST to the collection, then a success toast and
                        // ACCOUNT_DEPARTMENT_REFRESH with a null payload.
                        RestClient.builder()
                                .params(map)
                                .url("/api/account/account-department")
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        if (responseEntity.isSuccessful()) {
                                            ToastUtils.showShort(R.string.add_success);
                                            getSupportDelegate().pop();
                                            EventBus.getDefault().post(new MessageEvent("ACCOUNT_DEPARTMENT_REFRESH", null));
                                        }
                                    }
                                })
                                .build().post();
                    }
                }
                break;
        }
    }

    /**
     * Builds the picker labels from the fetched accounts, leaving out the current user. For
     * example, fetched [me, Li, Wang] gives the labels [Li, Wang]; the chosen label is then
     * matched back to an id in the listener below.
     */
    private void selectManager(List<JobBean> temp) {
        ArrayList<String> list = new ArrayList<>();
        for (JobBean jobBean : temp) {
            // the current user cannot be picked as manager
            if (TextUtils.equals(jobBean.getId(), mUser.getId())) {
                continue;
            }
            list.add(jobBean.getName());
        }

        // The dialog is created and shown with the delegate's context, which requireContext()
        // requires to be attached.
        SelectPopDialod dialod = SelectPopDialod.Companion.create(requireContext());
        dialod.showDialog(requireContext(), list, "请选择部门主管");
        dialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
            @Override
            public void select(String select) {
                // The chosen name is mapped back to the first JobBean with that name, skipping the
                // current user. Duplicate names therefore resolve to the earliest entry.
                for (JobBean jobBean : temp) {
                    if (TextUtils.equals(jobBean.getId(), mUser.getId())) {
                        continue;
                    }
                    if (jobBean.getName().equals(select)) {
                        managerId = jobBean.getId();
                        // The field text and managerId change together and only on a match, so
                        // they stay consistent.
                        etSelectManager.setText(select);
                        break;
                    }
                }
            }
        });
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
