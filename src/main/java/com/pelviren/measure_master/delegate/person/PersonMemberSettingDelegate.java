/*
 * Shows a project's managers and participants in two lists, lets the user open an add-member
 * screen, and deletes members after a confirmation dialog. Each time the fragment becomes visible,
 * initData fetches both lists with a GET to the project-members endpoint, replaces managerList and
 * participantList, and hands them to the two BaseQuickAdapter fields. Each row's delete icon sends
 * a DELETE to the same endpoint with either manager_id or participant_id. On success it posts a
 * MEMBER_SETTING_REFRESH event, which this fragment receives on the main thread and answers by
 * reloading. EventBus registration happens in onBindView and is undone in onDestroyView, so events
 * only arrive while the view exists.
 */
package com.pelviren.measure_master.delegate.person;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.CheckParticipantAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonMemberSettingDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_manager_size)
    TextView tvManagerSize;
    @BindView(R.id.rv_manager_list)
    RecyclerView rvManagerList;
    @BindView(R.id.tv_participant_size)
    TextView tvParticipantSize;
    @BindView(R.id.rv_participant_list)
    RecyclerView rvParticipantList;
    private CheckParticipantAdapter mAdapter;
    /**
     * Replaced by the list parsed from each successful load. It is also handed to
     * ProjectMemberAddDelegate together with participantList, so that screen sees whatever was
     * last loaded.
     */
    private List<AccountBean> managerList = new ArrayList<>();
    private List<AccountBean> participantList = new ArrayList<>();
    /**
     * Holds only the most recently created confirmation dialog; each delete tap overwrites it with
     * a new instance.
     */
    private TextDialog textDialog;
    /**
     * Shared by both adapters: every avatar is decoded at 140 pixels (70 * 2), cached on disk in
     * all forms, shows default_avatar while loading and appears without a fade.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(70 * 2)
            .dontAnimate();

    /**
     * Builds the fragment with an empty argument bundle, so nothing is passed in and all data
     * comes from the network.
     */
    public static ISupportFragment newInstance() {
        final Bundle args = new Bundle();
        final PersonMemberSettingDelegate delegate = new PersonMemberSettingDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_member_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Registers for events before the lists are set up. The adapters are field initializers, so
     * they already exist when initRecyclerView attaches them.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        initRecyclerView();
        initView();
    }

    /**
     * Reloading here, not once in onBindView, refreshes the lists when the user comes back from
     * the add-member screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();
    }

    /**
     * Uses no loader, so the refresh runs silently. SimpleError and SimpleFailure handle transport
     * and server errors, and only filtered successes reach the callback.
     */
    private void initData() {

        RestClient.builder()
                .url("/api/account/project-members")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The response can arrive after the view is gone; returning on the
                        // inherited isDestory flag keeps the callback from touching the bound
                        // TextViews and adapters.
                        if (isDestory){
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                            if (jsonObject != null) {
                                // A missing key yields null here, so that list keeps its previous
                                // contents and its count text is left unchanged. For example, a
                                // reply carrying only manager_account_info updates the manager
                                // count, while the participant adapter below is reset with the old
                                // participantList.
                                if (jsonObject.getString("manager_account_info") != null) {
                                    managerList = JSONArray.parseArray(jsonObject.getString("manager_account_info"), AccountBean.class);
                                    // member_setting_size is a format string that receives the
                                    // list size as its single argument, e.g. 3 managers fills in
                                    // 3.
                                    tvManagerSize.setText(String.format(getString(R.string.member_setting_size), managerList.size()));
                                }
                                if (jsonObject.getString("participant_account_info") != null) {
                                    participantList = JSONArray.parseArray(jsonObject.getString("participant_account_info"), AccountBean.class);
                                    tvParticipantSize.setText(String.format(getString(R.string.member_setting_size), participantList.size()));
                                }
                                if (managerList != null) {
                                    mManagerAdapter.setNewData(managerList);
                                }

                                if (managerList != null && managerList.size() > 0) {
                                    mManagerAdapter.setNewData(managerList);
                                }
                                // setNewData replaces the adapter's whole dataset, so removed
                                // members disappear without any diffing.
                                participantAdpter.setNewData(participantList);
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build()
                .get();
    }

    /**
     * Both lists use a vertical LinearLayoutManager and share the item_member_setting row layout
     * through their adapters.
     */
    private void initRecyclerView() {
        rvManagerList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvManagerList.setAdapter(mManagerAdapter);
        rvParticipantList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvParticipantList.setAdapter(participantAdpter);
    }

    @OnClick({R.id.iv_back, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.btn_add:
                // Anchors the menu to the tapped add button; its items come from R.menu.member.
                PopupMenu popupMenu = new PopupMenu(getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.member, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Items are matched by their displayed title text, not by id, so these
                        // literals must stay identical to the titles in the menu resource. Mode 1
                        // opens the add screen for managers and mode 2 for participants.
                        if ("添加管理人".equals(menuItem.getTitle())) {
                            getSupportDelegate().start(ProjectMemberAddDelegate.newInstance(1, managerList, participantList));
                        } else if ("添加参与人".equals(menuItem.getTitle())) {
                            getSupportDelegate().start(ProjectMemberAddDelegate.newInstance(2, managerList, participantList));
                        }
                        // Returning false reports the click as not consumed; the new fragment is
                        // already started by then.
                        return false;
                    }
                });
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu popupMenu) {
                        popupMenu.dismiss();
                    }
                });
                popupMenu.show();
                break;
        }
    }

    /**
     * Binds manager rows. The delete action removes a manager by sending manager_id to the
     * project-members endpoint.
     */
    BaseQuickAdapter mManagerAdapter = new BaseQuickAdapter<AccountBean, BaseViewHolder>(R.layout.item_member_setting) {
        @Override
        protected void convert(BaseViewHolder helper, AccountBean item) {
            ImageView ivDelete = helper.getView(R.id.iv_delete);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPhone = helper.getView(R.id.tv_phone);
            // Views are looked up before this check, so a null item only leaves the recycled row
            // showing its previous content.
            if (item == null) return;
            //如果本人则不能删除
            ivDelete.setVisibility(item.getId().equals(AccountManager.getCurrentUser().getId()) ? View.GONE : View.VISIBLE);
            // TextUtils.isEmpty also covers null, so a missing name or phone clears the field
            // instead of showing stale text from a recycled row.
            tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            tvPhone.setText(TextUtils.isEmpty(item.getPhone()) ? "" : item.getPhone());
            // mContext is the adapter's own context field, and loading into the row's
            // CircleImageView lets Glide cancel an earlier request for that recycled view.
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .apply(GLIDE_OPTIONS)
                    .into((CircleImageView) helper.getView(R.id.iv_avatar));
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh dialog and listener are built on every tap so that sure() captures
                    // this row's item.
                    textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            // The loader shows progress during the delete. The list is not edited
                            // locally; it is only refreshed through the posted event after the
                            // server confirms.
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("/api/account/project-members")
                                    .params("manager_id", item.getId())
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity responseEntity) {
                                            if (responseEntity.isSuccessful()) {
                                                // Delivered to onMessageEvent, which reloads both
                                                // lists so the counts and rows reflect the server
                                                // state.
                                                EventBus.getDefault().post(new MessageEvent("MEMBER_SETTING_REFRESH", null));
                                            } else {
                                                ToastUtils.showLong(responseEntity.getMsg());
                                            }
                                        }
                                    }).build()
                                    .delete();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    textDialog.showDialog(getContext(), "确认删除", "确定要删除该管理者吗？", "取消", "确定");
                }
            });
        }
    };

    /**
     * Same binding as the manager adapter. It differs only in sending participant_id and in the
     * dialog wording.
     */
    BaseQuickAdapter participantAdpter = new BaseQuickAdapter<AccountBean, BaseViewHolder>(R.layout.item_member_setting) {
        @Override
        protected void convert(BaseViewHolder helper, AccountBean item) {
            ImageView ivDelete = helper.getView(R.id.iv_delete);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPhone = helper.getView(R.id.tv_phone);

            if (item == null) return;
            //如果本人则不能删除
            ivDelete.setVisibility(item.getId().equals(AccountManager.getCurrentUser().getId()) ? View.GONE : View.VISIBLE);

            tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            tvPhone.setText(TextUtils.isEmpty(item.getPhone()) ? "" : item.getPhone());

            Glide.with(mContext)
                    .load(item.getAvatar())
                    .apply(GLIDE_OPTIONS)
                    .into((CircleImageView) helper.getView(R.id.iv_avatar));
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            // Same endpoint and DELETE verb as the manager removal; the parameter
                            // name alone tells the server which role to remove.
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("/api/account/project-members")
                                    .params("participant_id", item.getId())
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity responseEntity) {
                                            if (responseEntity.isSuccessful()) {
                                                EventBus.getDefault().post(new MessageEvent("MEMBER_SETTING_REFRESH", null));
                                            } else {
                                                ToastUtils.showLong(responseEntity.getMsg());
                                            }
                                        }
                                    }).build()
                                    .delete();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    textDialog.showDialog(getContext(), "确认删除", "确定要删除该参与者吗？", "取消", "确定");
                }
            });

        }
    };

    /**
     * MAIN delivery lets initData's callback update views even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String tag = event.getType();
        // Events of any other type are ignored. The string must match the one posted by the delete
        // callbacks exactly.
        if (tag.equals("MEMBER_SETTING_REFRESH")) {
            initData();
        }
    }

    /**
     * Unregistering before super keeps events from reaching this fragment once its bound views are
     * being torn down, and it pairs with the registration in onBindView.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
    }

}
