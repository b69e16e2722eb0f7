/*
 * Lets the user look up an account by phone number and send it a friend request. onBindView first
 * loads the user's friend list into friendIds. search() then asks the server for the typed number,
 * fills the result card from the first match and stores its id in foundId. The add button posts
 * foundId as a friend request. friendIds and the current user's id decide whether that button is
 * offered, so it only appears for an account that is neither a known friend nor the user.
 */
package com.pelviren.measure_master.delegate.link;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Finds an account by phone number and sends it a friend request. An account that is already a
 * friend, or the user's own, shows no add button.
 */
public class LinkAddFriendDelegate extends LatteDelegate {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_add_already)
    TextView tvAddAlready;

    /**
     * Holds the account2_id of each entry from api/account/friends. It is filled once per view
     * creation and never cleared, and it is read only when choosing which buttons a search result
     * shows.
     */
    private final List<String> friendIds = new ArrayList<>();
    /**
     * The id of the account on the result card, sent as account2_id when the add button is tapped.
     * It is set to null when a search finds nobody, and the card is then hidden.
     */
    private String foundId;

    /**
     * The arguments bundle is empty, since the screen needs no input.
     */
    public static LinkAddFriendDelegate newInstance() {
        Bundle args = new Bundle();
        LinkAddFriendDelegate fragment = new LinkAddFriendDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_link_add_friend;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The card stays hidden until a search returns a match.
        rlWhole.setVisibility(View.GONE);
        // The keyboard's search key runs the same search() as the search icon. Returning true
        // consumes only that action, so other editor actions keep their default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // Loaded without a loader, so the screen stays usable while the friend ids arrive.
        RestClient.builder()
                .url("api/account/friends")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // isDestory stops the callback after the delegate is gone. A failed
                        // response leaves friendIds empty, so every result is then treated as a
                        // non-friend.
                        if (isDestory || !entity.isSuccessful()) return;
                        List<FriendInfoBean> list = JSONArray.parseArray(entity.getObj(), FriendInfoBean.class);
                        if (list != null) {
                            for (FriendInfoBean bean : list) {
                                friendIds.add(bean.getAccount2_id());
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    @OnClick({R.id.tv_cancel, R.id.ll_search_icon, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                getSupportDelegate().pop();
                break;
            case R.id.ll_search_icon:
                search();
                break;
            case R.id.tv_add:
                // The loader blocks the screen while the request is posted for the account on the
                // card.
                RestClient.builder()
                        .loader(getContext())
                        .url("api/account/add-friend-requests")
                        .params("account2_id", foundId)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // On success the toast shows a fixed confirmation; otherwise it
                                // shows the server's message.
                                ToastUtils.showLong(entity.isSuccessful() ? "申请已发送" : entity.getMsg());
                            }
                        })
                        .build()
                        .post();
                break;
        }
    }

    private void search() {
        // Surrounding spaces are trimmed, so a field holding only spaces counts as empty and sends
        // no request.
        String phone = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入号码");
            return;
        }
        // The keyboard is hidden before the request so the card is not covered when it appears.
        KeyboardUtils.hideSoftInput(etSearch);
        RestClient.builder()
                .loader(getContext())
                .url("api/accounts")
                .params("phones[]", phone)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        String obj = entity.getObj();
                        // An empty body is treated like an empty array: a toast, no card and
                        // foundId reset to null.
                        JSONArray array = TextUtils.isEmpty(obj) ? null : JSON.parseArray(obj);
                        if (array == null || array.isEmpty()) {
                            ToastUtils.showLong("没有这个用户");
                            foundId = null;
                            rlWhole.setVisibility(View.GONE);
                            return;
                        }
                        // Only the first match is shown, even if several accounts share the
                        // number.
                        JSONObject account = array.getJSONObject(0);
                        foundId = account.getString("id");
                        tvName.setText(account.getString("name"));
                        tvPhone.setText(account.getString("phone"));
                        Glide.with(getContext()).load(account.getString("avatar"))
                                .placeholder(R.drawable.default_avatar)
                                .into(ivAvatar);
                        // For example, a known friend gets already = true: the add button hides
                        // and the already-added label shows. The user's own id gets self = true:
                        // both hide. Any other account shows only the add button.
                        boolean already = friendIds.contains(foundId);
                        // A result with no id gives foundId null, which counts as not the current
                        // user.
                        boolean self = foundId != null && foundId.equals(AccountManager.getCurrentUser().getId());
                        tvAdd.setVisibility(already || self ? View.GONE : View.VISIBLE);
                        tvAddAlready.setVisibility(already ? View.VISIBLE : View.GONE);
                        rlWhole.setVisibility(View.VISIBLE);
                    }
                })
                .build()
                .get();
    }
}
