/*
 * Runs the contacts screen: a list of friend groups above an alphabetical, pinyin-sorted friend
 * list with a letter sidebar. Pull-to-refresh, started automatically on lazy init, sends two
 * independent GET requests, one for groups and one for friends. Each reply checks the other's
 * field, so the empty view appears only after both have come back empty. EventBus events reload
 * one list or close the screen, and scanned codes or the phone dialog send friend requests. The
 * isSelect argument decides whether tapping a friend opens its detail page or posts that friend
 * back over EventBus.
 */
package com.pelviren.measure_master.delegate.link;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.FriendInfoDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.delegate.link.bean.FriendGroupBean;
import com.pelviren.measure_master.delegate.link.bean.FriendListBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SimplePersonBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.SideBar;
import com.pelviren.measure_master.ui.dialog.AddFriendByPhoneDialog;
import com.pelviren.measure_master.ui.dialog.ChangeDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.string.PinyinUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkDelegate extends LatteDelegate implements AddFriendByPhoneDialog.OnActionListener, OnRefreshListener {
    /**
     * Shared avatar options: cache on disk, show the default avatar until the image loads, load it
     * at 140 px, and skip the fade animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    @BindView(R.id.tv_tip_num)
    TextView tvTipNum;
    @BindView(R.id.iv_tip_tag)
    ImageView ivTipTag;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_add_cus)
    ImageView ivAddCus;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_tag)
    ImageView ivSearchTag;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.sidebar)
    SideBar sidebar;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Request parameter map. onRefreshPerson and loadMoreProjectList replace it with a new
     * instance on each call, deleteGroup passes its current contents as params, and onDestroyView
     * clears it.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();

    private UserProfile mUser;

    /**
     * Page counter for the friends request, starting at 1. It is incremented after each successful
     * reply from either onRefreshPerson or loadMoreProjectList.
     */
    private int mPageNum = 1;

    /**
     * Read from the "isSelect" argument in onCreate. When true, tapping a friend posts
     * OPPOSITE_PERSON_CONNECT with that friend instead of opening FriendInfoDelegate, and the flag
     * is passed on to LinkGroupDelegate.
     */
    private boolean isSelect = false;

    /**
     * Prefix that scanned text must contain to be treated as an invite link; the text after the
     * "=" is used as the account id for the friend request.
     */
    private String paternStr = "http://me-mobile.example/register.html?parent_id=";

    /**
     * Friends from the last successful friends reply, filtered and sorted by pinyin. It stays null
     * until the first such reply, and getPositionForSelection and the group reply both treat null
     * as "not loaded yet".
     */
    private List<FriendInfoBean> friendList;

    /**
     * Groups from the last successful group reply. It is null until then and becomes an empty list
     * when the server returns none, which lets the friends reply tell "no groups" apart from "no
     * answer yet".
     */
    private List<FriendGroupBean> groupBeanList;

    /**
     * Search text committed from the search box. When it is non-empty, friends are queried by
     * keyword; otherwise group_id 0 is sent instead.
     */
    private String keyword;

    /**
     * Stores isSelect in the arguments under the same key that onCreate reads back.
     */
    public static ISupportFragment newInstance(boolean isSelect) {
        final Bundle args = new Bundle();
        final LinkDelegate delegate = new LinkDelegate();
        args.putBoolean("isSelect", isSelect);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_link;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Relies on the bundle set by newInstance; a bundle without the "isSelect" key reads as
        // false.
        isSelect = bundle.getBoolean("isSelect");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        // Pairs with the unregister call in onDestroyView, so onMessageEvent only receives events
        // while the view exists.
        EventBus.getDefault().register(this);
        setListener();
        initRecyclerView();
        initGroupRecyclerView();
    }

    private void setListener() {
        // Pull-to-refresh calls onRefresh in this class, which reloads both groups and friends.
        mRefreshLayout.setOnRefreshListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action or on an Enter key event. event is null for plain
                // IME actions, hence the null check.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String text = etSearch.getText().toString().trim();
                    // Blank or whitespace-only input clears keyword, so the reload goes back to
                    // the group_id 0 query instead of a search.
                    if (!TextUtils.isEmpty(text)) {
                        keyword = text;
                    } else {
                        keyword = "";
                    }
                    onRefreshPerson();
                }
                // The keyboard is hidden on every editor action, not only on send. Returning false
                // leaves the event to the default handling.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });

        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used to find the first friend
                // whose pinyin starts with it.
                getPositionForSelection(s.charAt(0));
            }

        });

        //接收链接
        CallbackManager.getInstance().addCallback(CallbackType.ON_SCAN, new SimpleGlobalCallback<String>() {
            @Override
            public void executeCallback(String args) {
                // Any scanned text that does not contain paternStr is only shown as a toast.
                // Otherwise the value after the "=" is taken as the id; for example, a link ending
                // in "=42" posts a friend request with account2_id 42.
                if (!TextUtils.isEmpty(args)) {
                    if (!args.contains(paternStr)) {
                        ToastUtils.showLong(args);
                        return;
                    }
                    // A link that ends in "=" splits into one part, because split drops trailing
                    // empty strings, so id is empty and no request is sent.
                    String[] parts = args.split("=");
                    String id = parts.length > 1 ? parts[1] : "";
                    if (!TextUtils.isEmpty(id)) {
                        RestClient.builder()
                                .loader(getContext())
                                .url("api/account/add-friend-requests")
                                .params("account2_id", id)
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        // The toast reports whether the friend request was
                                        // accepted by the server.
                                        if (entity.isSuccessful()) {
                                            ToastUtils.showLong("申请已发送");
                                        } else {
                                            ToastUtils.showLong("添加好友失败");
                                        }

                                    }
                                }).build()
                                .post();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Group refresh reloads only the groups, while link and friend-info updates reload only
        // the friends. Both OPPOSITE_PERSON types pop this screen, including
        // OPPOSITE_PERSON_CONNECT posted by this screen's own friend tap in select mode, since it
        // is also a subscriber. UPDATE_LINK calls onSupportVisible, which here only runs the
        // superclass version.
        switch (messageEvent.getType()) {
            case "LINK_CONNECT_GROUP_REFRESH":
                onRefreshGroup();
                break;
            case "LINK_CONNECT_REFRESH":
            case "update_friend_info":
                onRefreshPerson();
                break;
            case "OPPOSITE_PERSON":
            case "OPPOSITE_PERSON_CONNECT":
                getSupportDelegate().pop();
                break;
            case "UPDATE_LINK":
                onSupportVisible();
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
        // Empties the shared parameter map along with the view.
        map.clear();
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is triggered here: autoRefresh starts the refresh after a 200 ms delay
        // and ends in onRefresh, so nothing loads before lazy init.
        mRefreshLayout.autoRefresh(200);

    }

    private void initRecyclerView() {
        // A grid with one span works as a vertical list, and the decoration draws 1 dp dividers in
        // the main background color.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.addItemDecoration(
                BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background),
                        SizeUtils.dp2px(1)));
        mRecyclerView.setAdapter(friendAdapter);
    }

    private void initGroupRecyclerView() {
        rvGroupList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rvGroupList.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        rvGroupList.setAdapter(groupAdapter);
    }

    /**
     * Binds one friend row: role label, display name, phone, letter header, avatar, and a tap
     * action that depends on isSelect.
     */
    BaseQuickAdapter friendAdapter = new BaseQuickAdapter<FriendInfoBean, BaseViewHolder>(R.layout.item_friend_list) {
        @Override
        protected void convert(BaseViewHolder helper, final FriendInfoBean friendBean) {

            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPhone = helper.getView(R.id.tv_phone);
            RelativeLayout rlFriend = helper.getView(R.id.rl_friend);
            TextView tvLvItemTag = helper.getView(R.id.tv_lv_item_tag);
            TextView tvAccountType = helper.getView(R.id.tv_account_type);

            Account account2 = friendBean.getAccount2();
            // A row with no account2 returns before any field is set.
            if (account2 == null) {
                return;
            }
            List<CurrencyBean> role = friendBean.getAccount2().getRole();
            // Role names are joined with commas and the trailing comma is cut off; for example,
            // roles "A" and "B" give "A,B," and then "A,B". No roles hides the label.
            if (role != null && role.size() > 0) {
                String roleText = "";
                for (CurrencyBean currencyBean : role) {
                    roleText += currencyBean.getName() + ",";
                }
                roleText = roleText.substring(0, roleText.length() - 1);
                tvAccountType.setVisibility(View.VISIBLE);
                tvAccountType.setText(roleText);
            } else {
                tvAccountType.setVisibility(View.GONE);
            }

            String account2_nickname = friendBean.getAccount2_nickname();
            String name = account2.getName();
            String phone = account2.getPhone();
            // Display name falls back from nickname to account name to phone number; the phone
            // line always shows the phone.
            if (!TextUtils.isEmpty(account2_nickname)) {
                tvName.setText(account2_nickname);
            } else if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            } else {
                tvName.setText(phone);
            }
            tvPhone.setText(phone);

            // A letter header shows only on the first row of its letter: this row's position is
            // compared with the index getPositionForSelection returns for the pinyin's first
            // character. With sorted pinyins "A", "A", "B", rows 0 and 2 get headers and row 1
            // does not.
            if (TextUtils.isEmpty(friendBean.getPinyin())) {
                tvLvItemTag.setVisibility(View.GONE);
            } else {
                int position = helper.getAdapterPosition();
                char c = friendBean.getPinyin().charAt(0);
                int sectionForPosition = getPositionForSelection(c);
                if (position == sectionForPosition) {
                    tvLvItemTag.setVisibility(View.VISIBLE);
                    tvLvItemTag.setText(friendBean.getPinyin());
                } else {
                    tvLvItemTag.setVisibility(View.GONE);
                }
            }

            Glide.with(mContext)
                    .load(account2.getAvatar())
                    .apply(GLIDE_OPTIONS)
                    .into(ivAvatar);
            rlFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In select mode the tapped friend is posted back as an event, and this screen
                    // then pops itself in onMessageEvent.
                    if (isSelect) {
                        EventBus.getDefault().post(new MessageEvent("OPPOSITE_PERSON_CONNECT", friendBean));
                    } else {
                        getSupportDelegate().start(FriendInfoDelegate.newInstance(friendBean, 1));
                    }

                }
            });
        }
    };

    /**
     * Binds one group row: a tap opens the group's members, and the swipe menu offers edit and
     * delete, each closing the swipe layout first.
     */
    BaseQuickAdapter groupAdapter = new BaseQuickAdapter<FriendGroupBean, BaseViewHolder>(R.layout.item_group_list) {
        @Override
        protected void convert(BaseViewHolder helper, final FriendGroupBean friendBean) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(friendBean.getName());

            RelativeLayout rlGroup = helper.getView(R.id.rl_group);
            SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipeRevealLayout);
            TextView tvDelete = helper.getView(R.id.tv_delete);
            TextView tvEdit = helper.getView(R.id.tv_edit);

            rlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSupportDelegate().start(LinkGroupDelegate.newInstance(friendBean, isSelect));
                }
            });

            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeRevealLayout.close(true);
                    editGroup(friendBean);
                }
            });

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeRevealLayout.close(true);
                    final TextDialog dialog = TextDialog.create();
                    dialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            // The row position is read from the holder only when the user confirms
                            // the dialog.
                            deleteGroup(friendBean.getId(), helper.getAdapterPosition());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog.showDialog(getContext(), "删除提示", "确定要删除该联系人分组吗？", "取消", "确定");

                }
            });
        }
    };

    /**
     * Opens a rename dialog filled with the current name. On confirm it sends a PATCH with the new
     * name and reloads the groups on success; an empty name only shows a toast and sends nothing.
     */
    private void editGroup(final FriendGroupBean groupBean) {
        if (groupBean == null) {
            return;
        }
        String name = groupBean.getName();
        ChangeDialog dialog = new ChangeDialog();
        dialog.showDialog(getContext(), "编辑分组", name, "请输入分组名称", getResources().getString(R.string.confirm), 10, false, false);
        dialog.setOnSureListener(new ChangeDialog.OnActionListener() {
            @Override
            public void onSure(String name, boolean isEdit) {
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.link_group_no_name);
                    return;
                }
                // A local map hides the field of the same name, so this request leaves the map
                // shared by the friends requests untouched.
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("name", name);
                RestClient.builder()
                        .url("/api/account/friend-group/" + groupBean.getId())
                        .loader(getContext())
                        .params(map)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    onRefreshGroup();
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        }).build()
                        .patch();

            }
        });
    }

    /**
     * Sends a DELETE for the group id, reloads the groups on success, and otherwise shows the
     * server's message.
     */
    private void deleteGroup(int id, int position) {
        RestClient.builder()
                .url("/api/account/friend-group/" + id)
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            onRefreshGroup();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build()
                .delete();

    }

    /**
     * 根据分类的首字母获取其第一次出现的位置 *
     */
    public int getPositionForSelection(int sectionIndex) {
        // Linear scan that upper-cases each friend's first pinyin character and returns the first
        // matching index, or -1 when the list is not loaded or has no match. Because the list is
        // sorted with the same comparator, the first hit is the start of that letter's block.
        if (friendList == null) {
            return -1;
        }
        for (int i = 0; i < friendList.size(); i++) {
            char firstChar = friendList.get(i).getPinyin().toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({R.id.iv_add_cus, R.id.iv_back})
    public void onClick(View view) {
        // Back pops this screen, and the add icon opens LinkAddDelegate.
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add_cus:
                getSupportDelegate().start(LinkAddDelegate.newInstance());
                break;
        }
    }

    @Override
    public void addFriendByPhone(SimplePersonBean bean) {
        // Called from the add-by-phone dialog. It posts a friend request for the chosen person's
        // id to the same endpoint the scan handler uses, but shows the server's message on
        // failure.
        RestClient.builder()
                .loader(getContext())
                .url("api/account/add-friend-requests")
                .params("account2_id", bean.getId())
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
                }).build()
                .post();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, so each visible period is tracked as one
        // page view.
        MobclickAgent.onPageEnd("联系人");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page that onPause ends.
        MobclickAgent.onPageStart("联系人");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The two requests run in no fixed order. Whichever replies second sees the other's result
        // and decides whether the empty view is shown.
        onRefreshGroup();
        onRefreshPerson();
    }

    private void onRefreshPerson() {
        // A new map per call keeps the paging keys from loadMoreProjectList out of this request,
        // so it sends neither with_paginate nor page.
        map = new WeakHashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        } else {
            map.put("group_id", 0);
        }

        RestClient.builder()
                .params(map)
                .url("api/account/friends")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Stops the refresh animation with a failed result so the list can be
                        // pulled again.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // finishRefresh is called on every reply, successful or not, as on an error
                        // or failure. Load-more is switched off once a full list has arrived.
                        if (entity.isSuccessful()) {
                            mRefreshLayout.finishRefresh(true);
                            mPageNum++;
                            // parseArray yields null for a missing body, and both null and an
                            // empty list go to the empty branch.
                            friendList = JSONArray.parseArray(entity.getObj(), FriendInfoBean.class);
                            if (friendList != null && friendList.size() > 0) {
                                mRefreshLayout.setEnableLoadMore(false);
                                // Filtering and then sorting keeps each letter's rows next to each
                                // other, which the row header logic and getPositionForSelection
                                // depend on.
                                friendList = PinyinUtils.filterList(friendList);
                                llEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                //根据a-z进行排序源数据
                                Collections.sort(friendList, PinyinUtils.comparator);
                                friendAdapter.setNewData(friendList);
                            } else {
                                friendAdapter.setNewData(new ArrayList<FriendInfoBean>());
                                // The empty view needs both lists. While the group request has not
                                // answered yet, groupBeanList is still null, so this returns and
                                // leaves the view visibility as it is. The group response then makes the
                                // same check against friendList.
                                if (groupBeanList == null){
                                    return;
                                }
                                // The empty view replaces both lists only when the groups are also
                                // known to be empty.
                                if (groupBeanList.size() < 1) {
                                    llEmptyView.setVisibility(View.VISIBLE);
                                    rvGroupList.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                // With an active search, an empty result also shows a "no results"
                                // toast.
                                if (!TextUtils.isEmpty(keyword)) {
                                    ToastUtils.showShort(R.string.link_search_no_data);
                                }
                            }
                        }else {
                            // On an unsuccessful reply, friendList and the adapter keep their
                            // previous data. The empty-view check uses only the group state here.
                            mRefreshLayout.finishRefresh(false);
                            if (groupBeanList == null){
                                return;
                            }
                            if (groupBeanList.size() < 1) {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvGroupList.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(keyword)) {
                                ToastUtils.showShort(R.string.link_search_no_data);
                            }
                        }
                    }
                }).build().get();
    }

    private void onRefreshGroup() {
        RestClient.builder()
                .url("/api/account/friend-group")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Assigned before parsing so the field is non-null even when no groups
                            // come back, which the friends reply reads as "no groups".
                            groupBeanList = new ArrayList<>();
                            List<FriendGroupBean> groupBeans = JSONArray.parseArray(entity.getObj(), FriendGroupBean.class);
                            if (groupBeans != null && groupBeans.size() > 0) {
                                rvGroupList.setVisibility(View.VISIBLE);
                                groupBeanList = groupBeans;
                                groupAdapter.setNewData(groupBeanList);
                            } else {
                                groupAdapter.setNewData(groupBeanList);
                                // Mirrors the friends reply: while friends have not been loaded,
                                // the empty view is left for that reply to decide.
                                if (friendList == null) {
                                    return;
                                }
                                if (friendList.size() < 1) {
                                    llEmptyView.setVisibility(View.VISIBLE);
                                    rvGroupList.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(keyword)) {
                                    ToastUtils.showShort(R.string.link_search_no_data);
                                }
                            }
                        } else {
                            // On an unsuccessful reply groupBeanList keeps its old value, possibly
                            // null, so the friends reply will not show the empty view based on it.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build()
                .get();
    }

    /**
     * Paged friends request: it sends with_paginate=1 and the current mPageNum, appends the page
     * to friendList, and filters and sorts the whole list again. It expects friendList to be
     * loaded already. A page with fewer than 15 rows turns load-more off; for example, 9 rows
     * turns it off, while 15 rows leaves it on. An empty page also turns it off.
     */
    private void loadMoreProjectList(RefreshLayout refreshlayout) {
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        } else {
            map.put("group_id", 0);
        }
        RestClient.builder()
                .url("api/account/friends")
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            mRefreshLayout.finishLoadMore(true);
                            mPageNum++;
                            // This reply is an object whose data field holds the page's friend
                            // rows, unlike the plain array that onRefreshPerson parses.
                            FriendListBean bean = JSONObject.parseObject(entity.getObj(), FriendListBean.class);
                            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    if (bean.getData().size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    }
                                    friendList.addAll(bean.getData());
                                    friendList = PinyinUtils.filterList(friendList);
                                    llEmptyView.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    //根据a-z进行排序源数据
                                    Collections.sort(friendList, PinyinUtils.comparator);
                                    friendAdapter.setNewData(friendList);
                                }
                            } else {
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().get();
    }
}
