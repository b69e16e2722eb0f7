/*
 * Lets the user add a new sub-account, or edit an existing one when newInstance receives a
 * SubAccountBean. onBindView unpacks the arguments and fills the form, and initVersion loads the
 * product version list in the background for the purchase dialogs. The selection screens and the
 * country-code screen send their results back as EventBus events, which rewrite the comma-joined
 * role and department id strings and the country code. The confirm button sends these values with
 * a PATCH when editing or a POST when adding. On success it pops this screen and posts a refresh
 * event; if the error message says remaining accounts are insufficient, it opens a purchase
 * dialog. A system contact picker can prefill the name and phone through onActivityResult.
 */
package com.pelviren.measure_master.delegate.person;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.PhoneCountryCodeDelegate;
import com.pelviren.measure_master.delegate.account.AccountSelectDelegate;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;
import com.pelviren.measure_master.delegate.buy.dialog.BuyAccount2Dialog;
import com.pelviren.measure_master.delegate.buy.dialog.VersionUpdateDailog;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BuyAccountDialog;

import java.io.Serializable;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 添加成员页
 */

public class AddPercenDelegate extends LatteDelegate {
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srl)
    LinearLayout srl;
    @BindView(R.id.et_name)
    EditText etName;//姓名
    @BindView(R.id.iv_name_connect)
    ImageView ivNameConnect;//选择联系人
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;//国际区号
    @BindView(R.id.tv_select_role)
    TextView tvSelectRole;//权限
    @BindView(R.id.ll_role)
    LinearLayout llRole;//权限layout
    @BindView(R.id.tv_select_manager)
    TextView tvSelectManager;//负责人
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;//负责人layout
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;//反馈
    @BindView(R.id.btn_sure)
    Button btnSure;//确定按钮
    /**
     * Read once in onBindView; its agency flag decides whether the role and department rows are
     * shown, and its role index decides whether is_factory_account is sent.
     */
    private UserProfile mUser;
    /**
     * Non-null means edit mode, which sets the title, hides the contact picker, chooses the PATCH
     * URL and sends "delete" for an empty role or department.
     */
    private SubAccountBean accountBean;
    private List<CurrencyBean> roleList;//权限
    private List<CurrencyBean> departmentList;//负责人
    /**
     * Only cleared in onDestroyView and onDestroy; the confirm handler builds its own local map
     * under the same name.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Sent as country_telephone_code without the plus sign that tvCountryCode displays; replaced
     * by the PHONE_COUNTRY_CODE event.
     */
    private String countryCode = "86";//国际区号
    /**
     * Comma-joined role ids, for example roles with ids 1, 2 and 3 give "1,2,3"; empty means no
     * role is selected, and add and edit treat that case differently on submit.
     */
    private String roleIds = "";//id  1,2,3
    private String departmentIds = "";
    /**
     * Filled asynchronously by initVersion, so it stays null until that request succeeds; the
     * purchase paths may see null.
     */
    private List<BuyVersionBean> mBuyBeanList;
    private BuyAccountDialog buyAccountDialog;

    /**
     * All three arguments are stored as Serializable through unchecked casts, so the lists must be
     * serializable at runtime; any of them may be null, which onBindView and initView accept.
     */
    public static AddPercenDelegate newInstance(SubAccountBean accountBean, List<CurrencyBean> roleList, List<CurrencyBean> departmentList) {
        Bundle bundle = new Bundle();
        AddPercenDelegate delegate = new AddPercenDelegate();
        bundle.putSerializable("accountBean", accountBean);
        bundle.putSerializable("role", (Serializable) roleList);
        bundle.putSerializable("department", (Serializable) departmentList);
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_percen_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroy, so events posted while a child screen is
        // on top still reach this instance.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        accountBean = (SubAccountBean) getArguments().getSerializable("accountBean");
        roleList = (List<CurrencyBean>) getArguments().getSerializable("role");
        departmentList = (List<CurrencyBean>) getArguments().getSerializable("department");
        // Must run after the arguments are read, because it branches on accountBean and builds the
        // id strings from the two lists.
        initView();
        initVersion();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The role and department rows are made visible when the user is loaded and is_agency is
        // not 1, or when the isJIARUI preference is set; otherwise they keep the layout's default
        // visibility.
        if ((mUser != null &&
                mUser.getIs_agency() != 1)
                || SPUtils.getInstance().getBoolean("isJIARUI")) {
            llRole.setVisibility(View.VISIBLE);
            llDepartment.setVisibility(View.VISIBLE);
        }
        if (accountBean != null) {
            tvTitle.setText(R.string.account_edit_person);
            ivNameConnect.setVisibility(View.GONE);
            etName.setText(accountBean.getName());
            etPhone.setText(accountBean.getPhone());
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etPhone.setFocusable(true);
            etPhone.setFocusableInTouchMode(true);
        } else {
            tvTitle.setText(R.string.account_add_person);
            ivNameConnect.setVisibility(View.VISIBLE);
        }
        //权限
        if (roleList != null && roleList.size() > 0) {
            String roleName = "";
            for (CurrencyBean bean : roleList) {
                roleName += bean.getName() + ",";
                roleIds += bean.getId() + ",";
            }
            roleIds = roleIds.substring(0, roleIds.length() - 1);
            roleName = roleName.substring(0, roleName.length() - 1);
            tvSelectRole.setText(roleName);
        }
        //负责人
        if (departmentList != null && departmentList.size() > 0) {
            String departmentName = "";
            for (CurrencyBean bean : departmentList) {
                departmentName += bean.getName() + ",";
                departmentIds += bean.getId() + ",";
            }
            departmentIds = departmentIds.substring(0, departmentIds.length() - 1);
            departmentName = departmentName.substring(0, departmentName.length() - 1);
            tvSelectManager.setText(departmentName);
            // The department row stays clickable when the title equals the literal 编辑信息 or every
            // joined name is empty. On any other title, a non-empty preselected department name
            // disables the row.
            if (tvTitle.getText().equals("编辑信息")) {
                llDepartment.setEnabled(true);
            } else if (!departmentName.equals("")) {
                llDepartment.setEnabled(false);
            } else {
                llDepartment.setEnabled(true);
            }
        }
    }


    /**
     * 查询版本列表
     */
    private void initVersion() {
        // Parses the response with Gson into mBuyBeanList; the response is ignored once isDestory
        // is set, so a late reply never touches a screen that is gone.
        RestClient.builder()
                .url("/api/product-versions")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity response) {
                if (isDestory) return;
                if (response.isSuccessful()) {
                    String obj = response.getObj();
                    mBuyBeanList = GsonUtil.getGson().fromJson(obj, new TypeToken<List<BuyVersionBean>>() {
                    }.getType());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        })
                .build()
                .get();
    }

    /**
     * A single handler serves every bound view, and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_sure, R.id.tv_buy_account, R.id.iv_name_connect, R.id.ll_department, R.id.ll_role, R.id.tv_country_code})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        } else if (view.getId() == R.id.tv_country_code) {
            getSupportDelegate().start(PhoneCountryCodeDelegate.newInstance());//进入国际区号页面
        } else if (view.getId() == R.id.ll_role) {
            // Role and department selection open only when the current version equals Dadian;
            // otherwise an upgrade dialog is shown and nothing navigates.
            if (!VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
                VersionUpdateDailog.create().show(this, getContext(), "您还不是大店版，请升级版本");
                return;
            }
            // Type 0 marks role selection; the chosen list comes back as an
            // ACCOUNT_SELECT_ROLE_DEPARTMENT event with what 0, handled in onEventMessage.
            getSupportDelegate().start(AccountSelectDelegate.newInstance(0, roleList));//进入选择权限页面
        } else if (view.getId() == R.id.ll_department) {
            if (!VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
                VersionUpdateDailog.create().show(this, getContext(), "您还不是大店版，请升级版本");
                return;
            }
            getSupportDelegate().start(AccountSelectDelegate.newInstance(1, departmentList));//进入选择负责人页面
        } else if (view.getId() == R.id.tv_buy_account) {//购买账号
            // Returns without a dialog when no matching version is found, for example before
            // initVersion has loaded the list; otherwise the dialog receives the price of one
            // account.
            BuyVersionBean buyVersionBean = VersionManager.getCurrentVersion(mBuyBeanList);
            if (buyVersionBean == null) {
                return;
            }
            BuyAccount2Dialog.create().show(getContext(), this, false, buyVersionBean.getOne_count_money());
        } else if (view.getId() == R.id.iv_name_connect) {//联系人
            // Opens the picker at once when READ_CONTACTS is already granted; otherwise it
            // requests the CONTACTS group first and opens the picker only on grant. 116 is the
            // request code onActivityResult checks before filling the form.
            if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                intentToContact(116);
            } else {
                PermissionUtils.permission("CONTACTS")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                intentToContact(116);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong(R.string.no_limit);
                            }
                        })
                        .request();
            }
        } else if (view.getId() == R.id.btn_sure) {//添加
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Name is checked before phone, so only the first empty field is reported; trim makes
            // input of only spaces count as empty.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("员工姓名不可为空");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("手机号不可为空");
                return;
            }
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("name", name);
            map.put("phone", phone);
            map.put("country_telephone_code", countryCode);
            // When editing, the role and department keys are both sent, with "delete" standing in
            // for an empty selection; the add branch below simply leaves out empty keys.
            if (accountBean != null) {
                if (!TextUtils.isEmpty(roleIds)) {
                    map.put("role", roleIds);
                } else {
                    map.put("role", "delete");//如果为空字符串，则把原有的删掉
                }
                if (!TextUtils.isEmpty(departmentIds)) {
                    map.put("department", departmentIds);
                } else {
                    map.put("department", "delete");//如果为空字符串，则把原有的删掉
                }
                //编辑子账号
                RestClient.builder()
                        .url("api/account/accounts/" + accountBean.getId())
                        .loader(getContext())
                        .params(map)
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                // An error message containing the insufficient-accounts text opens
                                // a purchase dialog, created once and then reused; any other error
                                // goes to the default SimpleError handling.
                                if (msg.contains("您的剩余账号数量不足")) {
                                    if (buyAccountDialog == null) {
                                        buyAccountDialog = BuyAccountDialog.create(AddPercenDelegate.this, mBuyBeanList);
                                    }
                                    buyAccountDialog.showDialog(getContext());
                                } else {
                                    super.onError(code, msg);
                                }
                            }
                        })
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                if (response.isSuccessful()) {
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("ACCOUNT_REFRESH_USER", null));//告诉上一界面刷新数据
                                } else {
                                    ToastUtils.showLong(response.getMsg());
                                }
                            }
                        })
                        .build()
                        .patch();
            } else {
                if (!TextUtils.isEmpty(roleIds)) map.put("role", roleIds);
                if (!TextUtils.isEmpty(departmentIds)) map.put("department", departmentIds);
                // is_factory_account is set to 1 only when isJIARUI is on and account_role_index
                // is 10; because of short-circuiting, mUser is dereferenced only when the
                // preference is set.
                if (SPUtils.getInstance().getBoolean("isJIARUI") && mUser.getAccount_role_index() == 10)
                    map.put("is_factory_account",1);
                //添加子账号
                RestClient.builder()
                        .url("api/account/accounts")
                        .loader(getContext())
                        .params(map)
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                if (msg.contains("您的剩余账号数量不足")) {
                                    if (buyAccountDialog == null) {
                                        buyAccountDialog = BuyAccountDialog.create(AddPercenDelegate.this, mBuyBeanList);
                                    }
                                    buyAccountDialog.showDialog(getContext());
                                } else {
                                    super.onError(code, msg);
                                }
                            }
                        })
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                if (response.isSuccessful()) {
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("ACCOUNT_REFRESH_USER", null));//告诉上一界面刷新数据
                                } else {
                                    ToastUtils.showLong(response.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is processed, whatever the resultCode. The cursor reads the
        // DISPLAY_NAME and NUMBER of the picked row and keeps the last row if there are several.
        if (data != null) {
            Uri uri = data.getData();
            String name = null;
            String phone = null;
            ContentResolver contentResolver = getActivity().getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = contentResolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // 得到的数据便是选中联系人的名字和号码
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
            }
            // Removes hyphens and spaces; for example "138-0000 0000" becomes "13800000000".
            if (phone != null) {
                phone = phone.replaceAll("-", " ");
                phone = phone.replaceAll(" ", "");
            }
            // Only request code 116 fills the fields, although the query above runs for any result
            // that carries data.
            if (requestCode == 116) {
                etName.setText(name);
                etPhone.setText(phone);
            }
        }
    }

    /**
     * 跳转到联系人页面
     */
    private void intentToContact(int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");// 跳到系统的联系人列表
        intent.addCategory("android.intent.category.DEFAULT");
        // Picking with the phone content type returns the URI of a phone data row, which is why
        // onActivityResult can read the Phone columns directly.
        intent.setType(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 回到类时第一次调用 @onLazyInitView@, 仅当第一次调用
     * 初始化
     *
     * @param savedInstanceState
     */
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
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        // Pairs with the register call in onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        // Rebuilds the id string from empty, so a new selection replaces the earlier one instead
        // of appending to it; a null or empty list clears both the ids and the displayed text.
        switch (messageEvent.getType()) {
            case "ACCOUNT_SELECT_ROLE_DEPARTMENT":
                int what = messageEvent.getWhat();
                List<CurrencyBean> list = (List<CurrencyBean>) messageEvent.getObj();
                String showString = "";
                if (what == 0) {
                    roleIds = "";
                    if (list != null && list.size() > 0) {
                        for (CurrencyBean bean : list) {
                            showString += bean.getName() + ",";
                            roleIds += bean.getId() + ",";
                        }
                        roleIds = roleIds.substring(0, roleIds.length() - 1);
                        showString = showString.substring(0, showString.length() - 1);
                    }
                    tvSelectRole.setText(showString);
                    this.roleList = list;
                } else if (what == 1) {
                    departmentIds = "";
                    if (list != null && list.size() > 0) {
                        for (CurrencyBean bean : list) {
                            showString += bean.getName() + ",";
                            departmentIds += bean.getId() + ",";
                        }
                        departmentIds = departmentIds.substring(0, departmentIds.length() - 1);
                        showString = showString.substring(0, showString.length() - 1);
                    }
                    tvSelectManager.setText(showString);
                    this.departmentList = list;
                }
                break;
            // Stores the bare code for the request and shows it with a plus sign in front, for
            // example code 44 shows "+44".
            case "PHONE_COUNTRY_CODE"://国际区号
                String code = (String) messageEvent.getObj();
                tvCountryCode.setText("+" + code);
                countryCode = code;
                break;
        }
    }
}
