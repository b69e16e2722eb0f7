/*
 * Shows the profile of one contact record passed in through the fragment arguments and lets the
 * user act on it. onCreate reads the record and a display mode, and onBindView fills the views
 * from either the record's account2 side (mode 1) or its account1 side. A single click handler
 * dispatches to dialing, a more-actions menu (edit or confirmed delete), remark editing, the
 * contact's project list, and group selection. Group selection fetches the groups, stores the
 * chosen id in groupId and PATCHes the record. A successful group change or delete posts
 * LINK_CONNECT_REFRESH on EventBus, and this screen listens for update_friend_info from onBindView
 * until onDestroyView.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.delegate.link.LinkConnectDelegate;
import com.pelviren.measure_master.delegate.link.LinkFriendProjectListDelegate;
import com.pelviren.measure_master.delegate.link.bean.FriendGroupBean;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.DeleteFriendDialog;
import com.pelviren.measure_master.ui.dialog.ProjectNewInstallDialog;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendInfoDelegate extends LatteDelegate {

    /**
     * Read from the arguments in onCreate. Of the paths here, only the project-list click and
     * changeGroup check it for null.
     */
    private FriendInfoBean mBean;
    private DeleteFriendDialog deleteDialog;
    /**
     * Created on the first dial tap and then reused for later taps.
     */
    private CallPopDialog callPopDialog;

    /**
     * Shared by every avatar load here. Glide caches on disk, shows default_avatar while loading,
     * sizes the image to 140 pixels and applies no fade-in animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar).override(140).dontAnimate();

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_dail)
    Button btnDail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_link_remark)
    RelativeLayout rlLinkRemark;
    @BindView(R.id.rl_link_project)
    RelativeLayout rlLinkProject;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_select_group)
    TextView tvSelectGroup;
    @BindView(R.id.iv_source)
    ImageView ivSource;

    /**
     * The default is overwritten in onCreate by Bundle.getInt, which returns 0 when the key is
     * absent, so a missing key selects the account1 branch.
     */
    private int type = 1;//1 显示 account2 的信息，否则显示 account1 的信息

    /**
     * -1 means no group has been picked yet. The group picker sets it, and changeGroup sends no
     * request while it is still -1.
     */
    private int groupId = -1;

    /**
     * Stores the record under "data" and the mode under "type", the same keys onCreate reads back.
     * The record travels as a Serializable in the Bundle.
     */
    public static FriendInfoDelegate newInstance(FriendInfoBean bean, int type) {

        Bundle args = new Bundle();
        args.putSerializable("data", bean);
        args.putInt("type", type);
        FriendInfoDelegate fragment = new FriendInfoDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mBean = (FriendInfoBean) bundle.getSerializable("data");
        type = bundle.getInt("type");

        // Only a toast is shown here, and creation continues with a null record.
        if (mBean == null) {
            ToastUtils.showLong("无法获取传递的数据");
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_friend_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so this screen receives events only
        // while its view exists.
        EventBus.getDefault().register(this);
        if (type == 1) {
            // The name prefers the nickname stored on the contact record, then the linked
            // account's own name, then empty text.
            if (!TextUtils.isEmpty(mBean.getAccount2_nickname())) {
                tvName.setText(mBean.getAccount2_nickname());
            } else {
                if (mBean.getAccount2() != null) {
                    tvName.setText(mBean.getAccount2().getName());
                } else {
                    tvName.setText("");
                }
            }

            // The phone follows the same order: the mobile saved on the record, then the account's
            // phone, then empty. The dial button later reads this text.
            if (!TextUtils.isEmpty(mBean.getAccount2_mobile())) {
                tvPhone.setText(mBean.getAccount2_mobile());
            } else {
                if (mBean.getAccount2() != null) {
                    tvPhone.setText(mBean.getAccount2().getPhone());
                } else {
                    tvPhone.setText("");
                }
            }

            // With no linked account, the bundled default drawable is loaded instead of a URL.
            if (mBean.getAccount2() != null) {
                Glide.with(getContext()).load(mBean.getAccount2().getAvatar())
                        .apply(GLIDE_OPTIONS).into(ivAvatar);
            } else {
                Glide.with(getContext()).load(R.drawable.default_avatar)
                        .apply(GLIDE_OPTIONS).into(ivAvatar);
            }

            // The group text is set only when a group exists. Otherwise the layout's own text
            // stays.
            if (mBean.getGroup() != null) {
                tvGroup.setText(mBean.getGroup().getName());
            }

            // The company row is shown only when the account has a non-empty store name.
            if (mBean.getAccount2() != null) {
                if (!TextUtils.isEmpty(mBean.getAccount2().getStore_name())) {
                    llCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(mBean.getAccount2().getStore_name());
                } else {
                    llCompany.setVisibility(View.GONE);
                }
            } else {
                llCompany.setVisibility(View.GONE);
            }

            // Role names are joined with commas. Each name is appended with a trailing comma and
            // the last character is cut, so roles A and B give "A,B,", then "A,B". The size check
            // keeps the string non-empty, so the substring bound stays valid.
            if (mBean.getAccount2() != null && mBean.getAccount2().getRole() != null && mBean.getAccount2().getRole().size() > 0) {
                String roles = "";
                for (CurrencyBean currencyBean : mBean.getAccount2().getRole()) {
                    roles += currencyBean.getName() + ",";
                }
                String role = roles.substring(0, roles.length() - 1);
                tvRole.setText(role);
            } else {
                tvRole.setText(R.string.account_no_role);
            }

            // Departments are joined the same way as roles, falling back to a "no department"
            // string.
            if (mBean.getAccount2() != null && mBean.getAccount2().getDepartment() != null && mBean.getAccount2().getDepartment().size() > 0) {
                String departments = "";
                for (CurrencyBean currencyBean : mBean.getAccount2().getDepartment()) {
                    departments += currencyBean.getName() + ",";
                }
                String department = departments.substring(0, departments.length() - 1);
                tvDepartment.setText(department);
            } else {
                tvDepartment.setText(R.string.account_no_department);
            }

            // The note line is hidden when the record has no note.
            if (!TextUtils.isEmpty(mBean.getNote())) {
                tvNote.setText(mBean.getNote());
                tvNote.setVisibility(View.VISIBLE);
            } else {
                tvNote.setVisibility(View.GONE);
            }
        } else {

            // Without account1, every view keeps its layout defaults, and the register call above
            // has already run.
            if (mBean.getAccount1() == null) {
                return;
            }

            tvName.setText(mBean.getAccount1().getName());

            tvPhone.setText(mBean.getAccount1().getPhone());

            Glide.with(getContext()).load(mBean.getAccount1().getAvatar())
                    .apply(GLIDE_OPTIONS).into(ivAvatar);

            if (mBean.getGroup() != null) {
                tvGroup.setText(mBean.getGroup().getName());
            } else {
                // Unlike the account2 branch, a missing group shows an explicit "no group" string
                // here.
                tvGroup.setText(R.string.account_no_group);
            }

            // In this mode the remark and group rows are hidden, so only mode 1 offers remark
            // editing and group selection from these rows.
            rlLinkRemark.setVisibility(View.GONE);
            rlGroup.setVisibility(View.GONE);

            // Loads into the same ImageView again, using the default drawable when the avatar URL
            // is empty. Glide cancels the earlier request on that view, so this load is the one
            // shown.
            if (!TextUtils.isEmpty(mBean.getAccount1().getAvatar())) {
                Glide.with(getContext()).load(mBean.getAccount1().getAvatar())
                        .apply(GLIDE_OPTIONS).into(ivAvatar);
            } else {
                Glide.with(getContext()).load(R.drawable.default_avatar)
                        .apply(GLIDE_OPTIONS).into(ivAvatar);
            }

            if (mBean.getAccount1() != null) {
                if (!TextUtils.isEmpty(mBean.getAccount1().getStore_name())) {
                    llCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(mBean.getAccount1().getStore_name());
                } else {
                    llCompany.setVisibility(View.GONE);
                }
            } else {
                llCompany.setVisibility(View.GONE);
            }

            if (mBean.getAccount1() != null && mBean.getAccount1().getRole() != null && mBean.getAccount1().getRole().size() > 0) {
                String roles = "";
                for (CurrencyBean currencyBean : mBean.getAccount1().getRole()) {
                    roles += currencyBean.getName() + ",";
                }
                String role = roles.substring(0, roles.length() - 1);
                tvRole.setText(role);
            } else {
                tvRole.setText(R.string.account_no_role);
            }

            if (mBean.getAccount1() != null && mBean.getAccount1().getDepartment() != null && mBean.getAccount1().getDepartment().size() > 0) {
                String departments = "";
                for (CurrencyBean currencyBean : mBean.getAccount1().getDepartment()) {
                    departments += currencyBean.getName() + ",";
                }
                String department = departments.substring(0, departments.length() - 1);
                tvDepartment.setText(department);
            } else {
                tvDepartment.setText(R.string.account_no_department);
            }
        }
    }

    /**
     * One handler serves every clickable view, dispatching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.btn_dail, R.id.rl_link_remark, R.id.rl_link_project, R.id.tv_select_group})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dail:
                // Dialing uses the phone text currently displayed, trimmed. Empty text does
                // nothing.
                String phone = tvPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (callPopDialog == null) {
                        callPopDialog = CallPopDialog.Companion.create(requireContext());
                    }
                    callPopDialog.showDialog();
                    callPopDialog.setPhone(phone);
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_more:

                boolean isForbiddenShare = mBean.getAccount2() == null;//关联了测量大师账号可以分享，反之不允许分享

                // A new menu dialog is built on each tap. Only edit and delete lead to further
                // actions here.
                ProjectNewInstallDialog dialog = ProjectNewInstallDialog.Companion.create(requireContext());
                dialog.showDialog(false, isForbiddenShare, true);
                dialog.setOnActionListener(new ProjectNewInstallDialog.OnActionListener() {
                    @Override
                    public void edit() {
                        editLink();
                    }

                    @Override
                    public void delete() {
                        // Deletion needs a confirmation: only the positive button reaches
                        // deleteLink, and cancel leaves the screen unchanged.
                        TextDialog dialog = TextDialog.create();
                        dialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                deleteLink();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.showDialog(getContext(), "删除提示", "确定要删除该联系人吗？", "取消" ,"确定");
                    }

                    @Override
                    public void share() {
                    }
                });
                break;
            case R.id.rl_link_remark:
                // Opens the remark editor with the same record object.
                getSupportDelegate().start(FriendInfoChangeDelegate.newInstance(mBean));
                break;
            case R.id.rl_link_project:
                // The project list needs a record with a linked account2 even in account1 mode.
                // The mode then picks whose id is passed, account2's in mode 1 and account1's
                // otherwise.
                if (mBean == null) {
                    return;
                }

                if (mBean.getAccount2() == null) {
                    ToastUtils.showShort("非测量大师账号无项目可查看");
                    return;
                }

                if (type == 1) {
                    getSupportDelegate().start(
                            LinkFriendProjectListDelegate.newInstance(mBean.getAccount2().getId()));
                } else {
                    if (mBean.getAccount1() == null) {
                        return;
                    }
                    getSupportDelegate().start(
                            LinkFriendProjectListDelegate.newInstance(mBean.getAccount1().getId()));
                }
                break;
            case R.id.tv_select_group:
                // Group selection first GETs the group list with a loading indicator, then shows
                // the group names in a picker.
                RestClient.builder()
                        .url("/api/account/friend-group")
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity bean) {
                                // A response that is not successful shows the server's message. An
                                // empty or unparsable list shows a "no groups" toast instead.
                                if (bean.isSuccessful()) {
                                    List<FriendGroupBean> temp = JSONArray.parseArray(bean.getObj(), FriendGroupBean.class);
                                    if (temp != null && temp.size() > 0) {
                                        ArrayList<String> list = new ArrayList<>();
                                        for (FriendGroupBean friendGroupBean : temp) {
                                            list.add(friendGroupBean.getName());
                                        }

                                        SelectPopDialod dialod = SelectPopDialod.Companion.create(requireContext());
                                        dialod.showDialog(requireContext(), list, "请选择分组");

                                        dialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
                                            @Override
                                            public void select(String select) {
                                                // The chosen name is mapped back to its id by
                                                // scanning all groups. With duplicate names the last
                                                // match wins, and with no match groupId keeps its
                                                // earlier value.
                                                for (FriendGroupBean group : temp) {
                                                    if (group.getName().equals(select)) {
                                                        groupId = group.getId();
                                                    }
                                                }
                                                changeGroup(select);
                                            }
                                        });
                                    } else {
                                        ToastUtils.showShort(R.string.link_group_no_data);
                                    }
                                } else {
                                    ToastUtils.showLong(bean.getMsg());
                                }
                            }
                        }).build().get();
                break;
        }
    }

    /**
     * Sends the stored groupId as group_id in a PATCH to this record's friends URL, with no
     * loading indicator. On success it updates the shown group name to the picked text and posts
     * LINK_CONNECT_REFRESH so listeners can reload. An unset groupId or a null record shows a data
     * error instead.
     */
    private void changeGroup(String select) {
        if (groupId != -1 && mBean != null) {
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("group_id", groupId);
            RestClient.builder()
                    .params(map)
                    .url("/api/account/friends/" + mBean.getId())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity bean) {
                            if (bean.isSuccessful()) {
                                tvGroup.setText(select);
                                EventBus.getDefault().post(new MessageEvent("LINK_CONNECT_REFRESH", null));
                            }
                        }
                    }).build().patch();
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    /**
     * Delete confirmation lands here and goes straight to the server delete.
     */
    private void deleteLink() {
        deleteFriend();
    }

    /**
     * Editing opens LinkConnectDelegate with the current record.
     */
    private void editLink() {

        getSupportDelegate().start(LinkConnectDelegate.newInstance(mBean));
    }

    /**
     * Issues a DELETE for this record with a loading indicator. On success it toasts, pops this
     * screen off the stack and posts LINK_CONNECT_REFRESH. Otherwise it shows the server's message
     * and stays.
     */
    private void deleteFriend() {
        RestClient.builder()
                .url("api/account/friends/" + mBean.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity bean) {
                        if (bean.isSuccessful()) {
                            ToastUtils.showLong("删除成功");
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("LINK_CONNECT_REFRESH", null));
                        } else {
                            ToastUtils.showLong(bean.getMsg());
                        }
                    }
                }).build().delete();
    }

    /**
     * Delivered on the main thread, so view updates are allowed here. Only update_friend_info is
     * handled, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        // This local variable shadows the display-mode field of the same name.
        String type = messageEvent.getType();
        switch (type) {
            case "update_friend_info":
                //更新信息
                Object obj = messageEvent.getObj();
                // The poster must send a WeakHashMap of String to Object, or this cast throws
                // ClassCastException. The keys "remark" and "nick" are read as Strings.
                WeakHashMap<String, Object> map = (WeakHashMap<String, Object>) obj;

                String remark = (String) map.get("remark");

                String nick = (String) map.get("nick");

                // An empty nick leaves the current name unchanged, while an empty remark hides the
                // note line, so the two fields react to empty values differently.
                if (!TextUtils.isEmpty(nick)) {
                    tvName.setText(nick);
                }

                if (!TextUtils.isEmpty(remark)) {
                    tvNote.setText(remark);
                    tvNote.setVisibility(View.VISIBLE);
                } else {
                    tvNote.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onBindView, so events stop before the bound views go
        // away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
