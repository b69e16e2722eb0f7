/*
 * Screen for adding a contact to the user's network or editing one, which collects a name, phone
 * number and group and sends them to the server. onBindView reads an optional FriendInfoBean from
 * the arguments: with one, the fields are prefilled and submit sends a PATCH to that friend's URL;
 * without one, submit POSTs a new entry. Name and phone can instead be taken from the system
 * contact picker, reached after a contacts permission check, with the picked row read back in
 * onActivityResult. Choosing a group loads the group list from the server, shows the names in a
 * pop-up, and stores the matching id in groupId for submit. The fragment registers with EventBus
 * when its view is bound and unregisters when the view is destroyed.
 */
package com.pelviren.measure_master.delegate.link;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.link.bean.FriendGroupBean;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人脉类创建界面
 */
public class LinkConnectDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_source)
    ImageView ivSource;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_name_connect)
    ImageView ivNameConnect;
    @BindView(R.id.tv_country_code)
    TextView  tvCountryCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_select_group)
    RelativeLayout rlSelectGroup;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    private UserProfile mUser;

    /**
     * Friend being edited, or null on the create screen; this one value decides the title texts,
     * the button label and whether submit uses PATCH or POST.
     */
    private FriendInfoBean friendInfoBean;

    /**
     * Stays 0 until a group is prefilled or picked; submit sends it as group_id, while the
     * empty-group check looks only at the text in tvGroup.
     */
    private int groupId;// 分组id
    @Override
    public Object setLayout() {
        return R.layout.delegate_link_connect;
    }

    /**
     * Stores the bean under the "friendBean" key that onBindView reads back; passing null opens
     * the screen in create mode.
     */
    public static LinkConnectDelegate newInstance(FriendInfoBean bean) {
        Bundle args = new Bundle();
        LinkConnectDelegate fragment = new LinkConnectDelegate();
        args.putSerializable("friendBean", bean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so each bound view holds exactly one
        // subscription.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();

        // Relies on arguments set through newInstance; the cast matches the putSerializable call
        // there.
        friendInfoBean = (FriendInfoBean) getArguments().getSerializable("friendBean");
        if (friendInfoBean != null) {
            tvTitle.setText(R.string.link_add_connect_edit);
            tvSure.setText(R.string.save);
            etName.setText(friendInfoBean.getAccount2_nickname());
            etPhone.setText(friendInfoBean.getAccount2_mobile());
            // A friend without a group leaves tvGroup empty and groupId at 0, so submit is blocked
            // until a group is picked.
            if (friendInfoBean.getGroup() != null) {
                tvGroup.setText(friendInfoBean.getGroup().getName());
                groupId = friendInfoBean.getGroup().getId();
            }
        } else {
            tvTitle.setText(R.string.link_add_connect);
            tvSure.setText(R.string.sure);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Apart from throwing NullPointerException for an event with a null type, the handler does
        // nothing.
        Objects.requireNonNull(event.getType());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no event reaches the handler after the views are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.iv_name_connect, R.id.tv_sure,R.id.rl_select_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_name_connect:
                // 116: request code for picking a contact
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    intentToContact(116);
                } else {
                    PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的录入联系人功能，现申请开启通讯录相关权限", () -> {
                        // "CONTACTS" names the permission group for PermissionUtils; request()
                        // shows the system prompt, and a grant opens the picker with the same
                        // request code as the direct path.
                        PermissionUtils.permission("CONTACTS").callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                intentToContact(116);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong(R.string.no_limit);
                            }
                        }).request();
                        // The dialog callback is typed to return a value, so the lambda ends with
                        // return null.
                        return null;
                    });
                }


                break;


            case R.id.rl_select_group://选择分组

                // The group list is fetched again, with a loading indicator, on every tap; nothing
                // is cached between taps.
                RestClient.builder().url("/api/account/friend-group").loader(getContext()).error(new SimpleError()).failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    // obj is parsed as a JSON array of groups; a null or empty
                                    // result shows the no-data toast and no dialog.
                                    List<FriendGroupBean> list = JSONArray.parseArray(entity.getObj(), FriendGroupBean.class);
                                    if (list != null && list.size() > 0) {
                                        ArrayList<String> nameList = new ArrayList<>();
                                        // Names are collected in list order, so the dialog shows
                                        // groups in the order the server sent them.
                                        for (FriendGroupBean friendGroupBean : list) {
                                            nameList.add(friendGroupBean.getName());
                                        }
                                        SelectPopDialod selectPopDialod = SelectPopDialod.Companion.create(requireContext());
                                        selectPopDialod.showDialog(requireContext(), nameList, "请选择分组");
                                        selectPopDialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
                                            @Override
                                            public void select(String value) {

                                                tvGroup.setText(value);

                                                // Maps the chosen name back to an id by scanning the
                                                // whole list; with duplicate names the last match
                                                // wins, and with no match groupId keeps its earlier
                                                // value.
                                                for (FriendGroupBean friendGroupBean : list) {
                                                    if (friendGroupBean.getName().equals(value)) {
                                                        groupId = friendGroupBean.getId();
                                                    }
                                                }

                                            }
                                        });
                                    } else {
                                        ToastUtils.showShort(R.string.link_group_no_data);
                                    }
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build().get();



                break;

            case R.id.tv_sure://完成

                // Checks run in the order name, phone, group; the first empty one shows its toast
                // and returns, so no request is sent.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String group = tvGroup.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.link_connect_no_name);
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.link_connect_no_phone);
                    return;
                }

                if (TextUtils.isEmpty(group)) {
                    ToastUtils.showShort(R.string.link_connect_no_group);
                    return;
                }

                // Example: name "Ann", phone "13800138000" and groupId 3 give the body name=Ann,
                // mobile=13800138000, group_id=3, with the id boxed as an Integer.
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("name", name);
                params.put("mobile", phone);
                params.put("group_id", groupId);


                // Edit path: PATCH to the friend's own URL, without a loading indicator; on
                // success the screen closes with no toast, unlike the create path.
                if (friendInfoBean != null) {//编辑
                    RestClient.builder()
                            .params(params)
                            .url("/api/account/friends/" + friendInfoBean.getId())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        getSupportDelegate().pop();
                                    }
                                }
                            })
                            .build().patch();
                } else {//新添加
                    // Create path: POST to the collection URL; on success a toast is shown and the
                    // screen is popped back.
                    RestClient.builder()
                            .params(params)
                            .url("/api/account/friends")
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        ToastUtils.showShort(R.string.add_success);
                                        getSupportDelegate().pop();
                                    }
                                }
                            })
                            .build().post();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Asking for the phone content type makes the picker return a Uri to one phone data row, which
     * onActivityResult can query for DISPLAY_NAME and NUMBER.
     */
    private void intentToContact(int code) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not resultCode; without data no field changes.
        if (data != null) {
            Uri uri = data.getData();
            ContentResolver resolver = getActivity().getContentResolver();
            Cursor cursor = null;
            String phoneNum = null;
            String contactName = null;
            if (uri != null) {
                String[] projection = new String[]{
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER};
                cursor = resolver.query(uri, projection, null, null, null);
            }

            if (cursor != null) {
                // If the query returns several rows, the values from the last row are kept.
                while (cursor.moveToNext()) {
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }

                // Closed once the values are copied out; the strings stay valid after closing.
                cursor.close();
            }

            if (phoneNum != null) {
                // Dashes become spaces and then every space is removed, e.g. "138-0013 8000"
                // becomes "13800138000".
                phoneNum = phoneNum.replaceAll("-", " ").replaceAll(" ", "");
            }

            // Only request code 116 writes the fields; any other code is ignored even though the
            // contact query has already run.
            switch (requestCode) {
                case 116:
                    etName.setText(contactName);
                    etPhone.setText(phoneNum);
                    break;
                default://未能识别
                    break;
            }
        }
    }

    /**
     * onPause and onResume, like onSupportVisible and onLazyInitView above, only call super.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
