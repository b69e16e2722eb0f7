/*
 * Lets the user send friend requests in three ways: by searching a phone number, by scanning a
 * code, or through an address-book dialog. On bind it loads the user's current friends into
 * friendDataList, which is later handed to the address-book dialog. It also registers a scan
 * callback that pulls an account id out of a matching scanned link and posts a request. A phone
 * search fills mBean from the first account returned and shows the result row, and the add button
 * posts a request for mBean only while the row's checkbox is ticked.
 */
package com.pelviren.measure_master.delegate.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.model.SimplePersonBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.AddFriendByBookDialog;
import com.pelviren.measure_master.ui.scanner.Scanner2Delegate;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 */

public class AddFriendDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlResult;

    /**
     * Person found by the last successful search, read by the add button as the request target. It
     * is set to null when a search finds no one, and a later hit overwrites its fields in place
     * instead of creating a new object.
     */
    private SimplePersonBean mBean;
    private AddFriendByBookDialog bookDialog;
    /**
     * Friends loaded from the server, passed to the address-book dialog. The same instance is
     * cleared and refilled, never reassigned.
     */
    private List<FriendInfoBean> friendDataList = new ArrayList<>();

    /**
     * Prefix a scanned string must contain to count as an invite link. Everything after the '=' is
     * taken as the account id to send a request to.
     */
    private String paternStr = "http://app.example/register.html?parent_id=";

    /**
     * Creates the page with an empty arguments bundle; this page reads nothing from it.
     */
    public static AddFriendDelegate newInstance() {
        Bundle bundle = new Bundle();
        AddFriendDelegate delegate = new AddFriendDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_add_friend;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Starts loading friends early so the list is ready by the time the address-book dialog is
        // opened.
        getFriendDataList();

        // Scan results arrive through this global ON_SCAN callback rather than a fragment result.
        CallbackManager.getInstance().addCallback(CallbackType.ON_SCAN, new SimpleGlobalCallback<String>() {
            @Override
            public void executeCallback(String result) {
                if (!TextUtils.isEmpty(result)) {
                    if (result.contains(paternStr)) {
                        // For a scan ending in "parent_id=42", the split gives ["…parent_id",
                        // "42"], so the id is "42". A link ending right after '=' yields a single
                        // part, so the id is empty and no request is sent.
                        String[] split = result.split("=");
                        String accountId = split.length > 1 ? split[1] : "";
                        if (!TextUtils.isEmpty(accountId)) {
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("api/account/add-friend-requests")
                                    .params("account2_id", accountId)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                ToastUtils.showLong("申请已发送");
                                            } else {
                                                ToastUtils.showLong("添加好友失败");
                                            }
                                        }
                                    })
                                    .build()
                                    .post();
                        }
                    } else {
                        // Scanned text that is not an invite link is just shown back to the user.
                        ToastUtils.showLong(result);
                    }
                }
            }
        });

        // The checkbox is toggled by tapping the whole result row below, not by focusing it
        // directly.
        checkbox.setFocusable(false);

        rlResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling only when the checkbox is visible keeps the user's own account from
                // being selected, because the search hides the box in that case.
                if(checkbox.getVisibility() == View.VISIBLE){
                    checkbox.setChecked(!checkbox.isChecked());
                }
            }
        });
    }

    /**
     * Fetches the friend list with a GET request and replaces friendDataList on success. On a
     * failed response it shows the server message and leaves the old list untouched.
     */
    private void getFriendDataList() {
        RestClient.builder()
                .loader(getContext())
                .url("api/account/friends")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive after the page is destroyed, so views and state
                        // are left alone in that case.
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            // The list is cleared before parsing, so a successful but null or
                            // empty result leaves it empty rather than stale.
                            friendDataList.clear();
                            List<FriendInfoBean> list = JSONArray.parseArray(entity.getObj(),
                                    FriendInfoBean.class);
                            if (list != null && list.size() > 0) {
                                friendDataList.addAll(list);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }


    /**
     * Single click handler for back, address book, search, add and scan. It dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_add_address, R.id.tv_search, R.id.tv_add, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_scan:
                // With camera permission already granted, the scanner opens at once with request
                // code 7. Otherwise permission is requested first, and the same start happens only
                // on grant.
                if (PermissionUtils.isGranted("android.permission.CAMERA")) {
                    getSupportDelegate().startForResult(new Scanner2Delegate(), 7);
                } else {
                    PermissionUtils.permission("CAMERA").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            getSupportDelegate().startForResult(new Scanner2Delegate(), 7);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
                }
                break;
            case R.id.tv_search:
                // An empty or whitespace-only number returns early, so no search is made and the
                // keyboard stays open.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入号码");
                    return;
                }
                searchPhone(phone);

                KeyboardUtils.hideSoftInput(etPhone);
                break;
            case R.id.tv_add:
                // The form is reset before the request is sent, so the result row is hidden
                // whatever the server answers. mBean itself is kept.
                if (checkbox.isChecked()) {
                    etPhone.setText("");
                    checkbox.setChecked(false);
                    rlResult.setVisibility(View.GONE);
                    tvNull.setVisibility(View.VISIBLE);

                    RestClient.builder()
                            .loader(getContext())
                            .url("api/account/add-friend-requests")
                            .params("account2_id", mBean.getId())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        ToastUtils.showLong("发送成功");
                                    } else {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .post();
                    // The analytics event is logged as soon as the request is posted, not when it
                    // succeeds.
                    MobclickAgent.onEvent(getContext(), "event_contact_add");
                } else {
                    ToastUtils.showLong("你没有选中任何用户");
                }
                break;
            case R.id.tv_add_address:
                // A new dialog is built on each tap and given the current friend list. That list
                // may still be empty if the initial load has not finished.
                bookDialog = new AddFriendByBookDialog(this);
                bookDialog.setFriendList(friendDataList);
                bookDialog.show();
                break;
            default:
        }
    }

    /**
     * Looks up accounts by phone through the "phones[]" parameter and shows the first match. The
     * checkbox is hidden when that match has the logged-in user's own phone.
     */
    private void searchPhone(String phone) {
        RestClient.builder()
                .loader(getContext())
                .url("api/accounts")
                .params("phones[]", phone)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Every response unticks the checkbox, so a selection from an earlier
                        // search never carries over to a new result.
                        checkbox.setChecked(false);
                        String obj = entity.getObj();
                        // An empty body and an empty or unparsable array are both treated as "no
                        // such user". Either way mBean is cleared and the row is hidden.
                        if (TextUtils.isEmpty(obj)) {
                            ToastUtils.showLong("没有这个用户");
                            mBean = null;
                            rlResult.setVisibility(View.GONE);

                        } else {
                            JSONArray jsonArray = JSON.parseArray(obj);
                            if (jsonArray != null && jsonArray.size() != 0) {
                                rlResult.setVisibility(View.VISIBLE);

                                // Only the first account in the array is used, even if the server
                                // returns several.
                                JSONObject jobj = jsonArray.getJSONObject(0);
                                if (mBean == null) {
                                    mBean = new SimplePersonBean();
                                }
                                mBean.setAvatar(jobj.getString("avatar"));
                                mBean.setName(jobj.getString("name"));
                                mBean.setPhone(jobj.getString("phone"));
                                mBean.setId(jobj.getString("id"));
                                rlResult.setVisibility(View.VISIBLE);
                                tvNull.setVisibility(View.GONE);
                                tvName.setText(mBean.getName());
                                tvPhone.setText(mBean.getPhone());
                                Glide.with(getContext()).load(mBean.getAvatar())
                                        .placeholder(R.drawable.default_avatar)
                                        .into(ivAvatar);
                                // Compares the found phone with the logged-in user's phone so the
                                // user cannot add themselves.
                                if (mBean.getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                                    checkbox.setVisibility(View.GONE);
                                } else {
                                    checkbox.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showLong("没有这个用户");
                                mBean = null;
                                rlResult.setVisibility(View.GONE);

                            }
                        }
                    }
                })
                .build()
                .get();
    }

}
