/*
 * Shows the friends in one group, loaded page by page from "/api/account/friends" by group id,
 * sorted by the pinyin initial of each name with a letter tag on each group. onBindView registers
 * for EventBus and reads the group and the select flag. onLazyInitView then starts a refresh.
 * onRefresh replaces friendList with page 1, and loadMoreProjectList appends the next page. Both
 * paths run filterList to set each friend's initial, sort the list with PinyinUtils.comparator and
 * pass it to friendAdapter. The adapter's convert method calls getPositionForSelection to tag the
 * first friend of each letter. Tapping a friend either returns it to the previous screen through
 * an event or opens its info page. A "LINK_CONNECT_REFRESH" event reloads the list.
 */
package com.pelviren.measure_master.delegate.link;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.FriendInfoDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.link.bean.FriendGroupBean;
import com.pelviren.measure_master.delegate.link.bean.FriendListBean;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.string.PinyinUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联网：分组详情页面
 */
public class LinkGroupDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    // 头像加载选项
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 磁盘缓存ALL，缓存原数据格式，URL对应的资源
            .placeholder(R.drawable.default_avatar) // 占位图
            .override(140) // 限制图片尺寸
            .dontAnimate(); // 不使用加载动画
    /**
     * A new map is built for every request, so parameters from one call never carry over to the
     * next.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>(); // 弱引用 -> HashMap
    /**
     * Number of the next page to request. onRefresh sets it to 1, and each successful response
     * adds 1, so after a refresh the next load-more asks for page 2.
     */
    private int mPageNum = 1;

    private FriendGroupBean groupBean;
    /**
     * Decides what a tap on a friend does: post the friend back and close this page, or open the
     * friend's info page.
     */
    private boolean isSelect = false;

    /**
     * Reassigned to the parsed list on refresh and then passed to the adapter, so the adapter and
     * getPositionForSelection read the same ordered list.
     */
    private List<FriendInfoBean> friendList = new ArrayList<>();


    /**
     * Both values go in the arguments because onBindView reads them back from there.
     */
    public static LinkGroupDelegate newInstance(FriendGroupBean groupBean, boolean isSelect) {
        Bundle bundle = new Bundle();
        LinkGroupDelegate linkGroupDelegate = new LinkGroupDelegate();
        bundle.putSerializable("groupBean", groupBean);
        bundle.putBoolean("isSelect", isSelect);
        linkGroupDelegate.setArguments(bundle);
        return linkGroupDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_link_group;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister call in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        groupBean = (FriendGroupBean) getArguments().getSerializable("groupBean");
        isSelect = getArguments().getBoolean("isSelect");
        initView();
        setListener();
        initRecyclerView();
    }

    private void initView() {
        if (groupBean != null) {
            tvTitle.setText(groupBean.getName());
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the pull-to-refresh animation 200 ms after lazy init. That ends in onRefresh
        // loading page 1.
        mRefreshLayout.autoRefresh(200);
    }

    /**
     * 初始化View
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        // friendAdapter is a field initializer, so it already exists when this runs. Its rows come
        // later through setNewData.
        mRecyclerView.setAdapter(friendAdapter);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // 上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });
    }

    /**
     * EventBus收到的消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {

        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Must be undone here to match the register call in onBindView. Otherwise the bus keeps a
        // reference to this destroyed delegate.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // Another screen posts this type to reload this list. It goes through the same refresh
            // path as a manual pull.
            case "LINK_CONNECT_REFRESH":
                mRefreshLayout.autoRefresh(200);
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

    /**
     * 获取输入的汉字对应的字母在排序列表中的位置
     *
     * @param section 输入的首字母
     * @return 首次出现的位置，未找到返回-1
     */
    public int getPositionForSelection(int section) {
        // A linear scan that compares the upper-cased first character of each pinyin value with
        // section. For the sorted initials A, A, B, a section of 'B' returns 2. It needs the
        // pinyin values that filterList sets, and returns -1 when no friend has that letter.
        for (int i = 0; i < friendList.size(); i++) {
            String sortStr = friendList.get(i).getPinyin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 为好友数据设置拼音首字母
     *
     * @param date 好友数据
     */
    public static List<FriendInfoBean> filterList(List<FriendInfoBean> date) {
        // Changes the given list's items in place and returns the same instance, or null when the
        // input is null or empty.
        List<FriendInfoBean> filterList = null;
        if (date != null && date.size() != 0) {
            filterList = date;
            for (FriendInfoBean bean : date) {
                String name = bean.getAccount2_nickname();
                // Name fallback order: nickname, mobile, account2 name, account2 phone, and "#"
                // when none of them is set.
                if (TextUtils.isEmpty(name)) {
                    name = bean.getAccount2_mobile();
                }
                if (TextUtils.isEmpty(name)) {
                    if (bean.getAccount2() != null) {
                        if (!TextUtils.isEmpty(bean.getAccount2().getName())) {
                            name = bean.getAccount2().getName();
                        } else {
                            name = bean.getAccount2().getPhone();
                        }
                    } else {
                        name = "#";
                    }
                }
                // Catches an account2 whose name and phone are both empty, so the pinyin step
                // always gets a non-empty name.
                if (TextUtils.isEmpty(name)) {
                    name = "#";
                }
                // 取出pinyin的首字母
                String pinyin = PinyinUtils.getPingYin(name);
                String str = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否A-Z
                if (str.matches("[A-Z]")) {
                    bean.setPinyin(str);

                } else {
                    bean.setPinyin("#");
                }
            }
        }
        return filterList;
    }

    /**
     * 第一次加载或者下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1. The success callback then moves the counter to 2.
        mPageNum = 1;
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        map.put("group_id", groupBean.getId());
        RestClient.builder()
                .params(map)
                .url("/api/account/friends")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        mRefreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        mRefreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // 获取到数据，结束刷新
                            mRefreshLayout.finishRefresh(true);
                            mPageNum += 1;
                            FriendListBean friendListBean = JSONObject.parseObject(entity.getObj(), FriendListBean.class);
                            if (friendListBean != null && friendListBean.getData() != null && friendListBean.getData().size() > 0) {
                                // The old rows are removed before friendList is pointed at the new
                                // page, so the adapter gets only page 1.
                                friendList.clear();
                                friendList = friendListBean.getData();
                                if (friendList != null && friendList.size() > 0) {
                                    // Fewer than 15 rows means this is the last page. For example,
                                    // 12 friends turns load-more off, while 15 leaves it on.
                                    if (friendList.size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    } else {
                                        mRefreshLayout.setEnableLoadMore(true);
                                    }
                                    // Sets the initial on every friend before sorting and binding,
                                    // because the adapter's section tags read it.
                                    friendList = filterList(friendList);
                                    llEmptyView.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    Collections.sort(friendList, PinyinUtils.comparator);
                                    friendAdapter.setNewData(friendList);
                                } else {
                                    llEmptyView.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                // When the first page has no friends, the empty view is shown and
                                // the list is hidden.
                                llEmptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        // Sends the same parameters as onRefresh, but with the page counter that the last
        // successful load advanced.
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        map.put("group_id", groupBean.getId());
        RestClient.builder()
                .url("/api/account/friends")
                .loader(getContext())
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        mRefreshLayout.finishLoadMore(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        mRefreshLayout.finishLoadMore(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // 加载成功，结束加载更多
                            mRefreshLayout.finishLoadMore(true);
                            // Advanced only on success, so a failed load-more requests the same
                            // page again next time.
                            mPageNum += 1;
                            FriendListBean friendListBean = JSONObject.parseObject(entity.getObj(), FriendListBean.class);
                            if (friendListBean != null && friendListBean.getData() != null && friendListBean.getData().size() > 0) {
                                if (friendListBean.getData() != null && friendListBean.getData().size() > 0) {
                                    // A short page turns load-more off. A full page of 15 leaves
                                    // the current setting as it is.
                                    if (friendListBean.getData().size() < 15) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    }
                                    // The new rows are appended, then the whole list is given
                                    // initials again and re-sorted. New friends therefore join
                                    // their letter groups instead of trailing at the end.
                                    friendList.addAll(friendListBean.getData());
                                    friendList = filterList(friendList);
                                    llEmptyView.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    Collections.sort(friendList, PinyinUtils.comparator);
                                    friendAdapter.setNewData(friendList);
                                }
                            } else {
                                // An empty page means there are no more friends, so load-more is
                                // turned off.
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // Unlike the refresh path, a rejected load-more also shows the
                            // server's message.
                            mRefreshLayout.finishLoadMore(false);
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().get();
    }

    /**
     * Built as a field initializer with no data. onRefresh and loadMoreProjectList supply the rows
     * through setNewData.
     */
    BaseQuickAdapter friendAdapter = new BaseQuickAdapter<FriendInfoBean, BaseViewHolder>(R.layout.item_friend_list) {

        @Override
        protected void convert(BaseViewHolder helper, FriendInfoBean friendBean) {
            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPhone = helper.getView(R.id.tv_phone);
            RelativeLayout rlFriend = helper.getView(R.id.rl_friend);
            TextView tvTag = helper.getView(R.id.tv_lv_item_tag);

            // 设置名称
            String name = friendBean.getAccount2_nickname();
            if (TextUtils.isEmpty(name) && friendBean.getAccount2() != null) {
                if (!TextUtils.isEmpty(friendBean.getAccount2().getName())) {
                    name = friendBean.getAccount2().getName();
                } else {
                    name = friendBean.getAccount2().getPhone();
                }
            }

            // 设置手机号
            String phone = friendBean.getAccount2_mobile();
            if (TextUtils.isEmpty(phone) && friendBean.getAccount2() != null) {
                phone = friendBean.getAccount2().getPhone();
            }

            // 设置名称
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            } else {
                tvName.setText(phone);
            }

            // 设置手机
            tvPhone.setText(phone);

            // 取拼音首字母，只在该首字母第一次出现的位置显示分类标签
            int section = friendBean.getPinyin().charAt(0);
            // 当前分类首字母出现的位置
            int position = getPositionForSelection(section);
            if (helper.getAdapterPosition() == position) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(friendBean.getPinyin());
            } else {
                tvTag.setVisibility(View.GONE);
            }
            // A friend without account2 gets the default avatar. The shared options resize the
            // image, cache it on disk and skip the fade animation.
            if (friendBean.getAccount2() == null) {
                Glide.with(mContext).load(R.drawable.default_avatar).apply(GLIDE_OPTIONS).into(ivAvatar);
            } else {
                Glide.with(mContext).load(friendBean.getAccount2().getAvatar()).apply(GLIDE_OPTIONS).into(ivAvatar);
            }

            rlFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In select mode the page closes first, and then the chosen friend is posted
                    // as an "OPPOSITE_PERSON_CONNECT" event.
                    if (isSelect) {
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("OPPOSITE_PERSON_CONNECT",friendBean));
                    } else {
                        // Outside select mode, the friend's info page opens on top of this one,
                        // and the list stays on the back stack.
                        getSupportDelegate().start(FriendInfoDelegate.newInstance(friendBean, 1));
                    }
                }
            });
        }
    };
}
