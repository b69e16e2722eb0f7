/*
 * Dialog for finding a user by phone number and adding them as a friend. showDialog builds the
 * dialog once and reuses it. The search button sends a GET request and shows the first account
 * found, storing it in mBean. Confirm passes mBean to the listener only when a result is shown and
 * its checkbox is visible and checked, then resets the search and logs an analytics event. Back
 * presses and outside touches are both disabled, so only cancel and confirm close it.
 */
package com.pelviren.measure_master.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.model.SimplePersonBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendByPhoneDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    /**
     * Updated on every showDialog call and used for the loader, Glide and the analytics event,
     * while the views stay bound to the dialog built first.
     */
    private Context mContext;
    private TextView tvName, tvPhone;
    private RelativeLayout rlResult;
    private CheckBox checkBox;
    private OnActionListener listener;
    /**
     * Holds the last search hit. One instance is reused and overwritten by each successful search,
     * and it is set to null when a search finds no one.
     */
    private SimplePersonBean mBean;
    private EditText etSearch;
    private CircleImageView ivAvatar;

    public static AddFriendByPhoneDialog create() {
        return new AddFriendByPhoneDialog();
    }

    public void showDialog(Context context) {
        this.mContext = context;
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_add_friend_by_phone);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                window.findViewById(R.id.tv_cancel).setOnClickListener(this);
                window.findViewById(R.id.tv_search).setOnClickListener(this);

                tvName = window.findViewById(R.id.tv_name);
                tvPhone = window.findViewById(R.id.tv_phone);
                ivAvatar = window.findViewById(R.id.iv_avatar);
                checkBox = window.findViewById(R.id.checkbox);
                rlResult = window.findViewById(R.id.rl_search_content);
                etSearch = window.findViewById(R.id.et_search);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                mDialog.dismiss();
                // Cancel clears the field and hides the result, but mBean and the checkbox state
                // remain until the next search.
                etSearch.setText("");
                rlResult.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_search: {
                String phone = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入号码");
                } else {
                    searchPhone(phone);
                    // The keyboard is hidden right after the request is sent, and the result
                    // arrives later in the callback.
                    KeyboardUtils.hideSoftInput(etSearch);
                }
                break;
            }
            case R.id.tv_sure: {
                // All four checks must hold. A leftover mBean is not enough, because a search that
                // finds no one hides the result row. The checkbox is hidden when the found user is
                // the current user, so users cannot add themselves.
                if (checkBox.isChecked() && checkBox.getVisibility() == View.VISIBLE
                        && rlResult.getVisibility() == View.VISIBLE && mBean != null) {
                    if (listener != null) {
                        listener.addFriendByPhone(mBean);
                    }
                    mDialog.dismiss();
                    etSearch.setText("");
                    rlResult.setVisibility(View.GONE);
                    // Recorded through the Umeng analytics agent only after a confirmed add.
                    MobclickAgent.onEvent(mContext, "event_contact_add");
                } else {
                    ToastUtils.showLong("你没有选中任何用户");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void searchPhone(String phone) {
        RestClient.builder()
                .loader(mContext)
                .url("api/accounts")
                .params("phones[]", phone)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        String obj = responseEntity.getObj();
                        // An empty body and an empty array are handled alike: no user, result
                        // hidden, mBean cleared.
                        if (TextUtils.isEmpty(obj)) {
                            ToastUtils.showLong("没有这个用户");
                            mBean = null;
                            rlResult.setVisibility(View.GONE);
                        } else {
                            JSONArray array = JSON.parseArray(obj);
                            if (array == null || array.size() == 0) {
                                ToastUtils.showLong("没有这个用户");
                                mBean = null;
                                rlResult.setVisibility(View.GONE);
                            } else {
                                rlResult.setVisibility(View.VISIBLE);
                                // Only the first account in the array is shown, even when the
                                // server returns several.
                                JSONObject json = array.getJSONObject(0);
                                if (mBean == null) {
                                    mBean = new SimplePersonBean();
                                }
                                mBean.setAvatar(json.getString("avatar"));
                                mBean.setName(json.getString("name"));
                                mBean.setPhone(json.getString("phone"));
                                mBean.setId(json.getString("id"));
                                rlResult.setVisibility(View.VISIBLE);
                                tvName.setText(mBean.getName());
                                tvPhone.setText(mBean.getPhone());
                                Glide.with(mContext)
                                        .load(mBean.getAvatar())
                                        .placeholder(R.drawable.default_avatar)
                                        .into(ivAvatar);
                                // The found phone is compared as an exact string with the
                                // logged-in user's phone.
                                if (mBean.getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                                    checkBox.setVisibility(View.GONE);
                                } else {
                                    checkBox.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void addFriendByPhone(SimplePersonBean bean);
    }
}
