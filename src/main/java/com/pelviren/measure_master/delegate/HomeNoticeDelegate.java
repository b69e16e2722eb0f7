/*
 * Shows a paged list of loop system notices from the account API inside a pull-to-refresh layout,
 * with a close button per notice, a close-all action and a jump to project details. onBindView
 * wires the listeners and starts an automatic refresh. The refresh resets the page counter,
 * creates the request map and replaces the shared list; load-more then appends later pages to that
 * same list. The adapter binds each MessageBean to a row, and its close button removes the item
 * from the list only after the server confirms. Successful close actions post
 * HOME_LOOP_MESSAGE_UPDATE and HOME_VOICE_CLOSE events on the default EventBus.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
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
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.model.MessageBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own refresh listener, so a pull-down calls onRefresh; load-more goes through the
 * separate anonymous listener set in setListener.
 */
public class HomeNoticeDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Stays null until the first onRefresh, and loadMoreProjectList treats null as "no first page
     * requested yet". Each refresh creates a new map.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Next page number: a refresh sets it to 1 and each successful response adds one. After a
     * refresh it is 2, and after the first load-more it is 3.
     */
    private int mPageNum = 1;
    /**
     * Backing data for the adapter. A refresh replaces it with a new list, load-more appends to
     * it, a per-item close shrinks it, and close-all checks it for emptiness.
     */
    private List<MessageBean> list = new ArrayList<>();
    /**
     * Avatars are cached on disk, show default_avatar while loading, are decoded at 140 pixels and
     * appear without a fade.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    /**
     * The argument bundle is empty; the fragment needs no parameters.
     */
    public static ISupportFragment newInstance() {
        HomeNoticeDelegate fragment = new HomeNoticeDelegate();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_home_notice;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setListener();

        // Triggers onRefresh after a 200 ms delay, so the first page loads without a manual pull.
        mRefreshLayout.autoRefresh(200);
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreProjectList(refreshLayout);
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 加载更多消息通知数据
     * @param refreshLayout
     */
    private void loadMoreProjectList(final RefreshLayout refreshLayout) {
        // Once disabled here, load-more comes back only when a later refresh returns at least 15
        // items.
        if (map == null) { //无数据第一页直接停止刷新
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        // Records the current page in the map that the last refresh created.
        map.put("page", mPageNum);
        RestClient.builder()
                .url("/api/account/loop-system-messages")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            try {
                                // The spinner is stopped before parsing, so it ends even if the
                                // parse throws.
                                mRefreshLayout.finishLoadMore(true);
                                // Advances on every successful response, even when the page is
                                // empty.
                                ++mPageNum;

                                List<MessageBean> pageList = JSONArray.parseArray(responseEntity.getObj(), MessageBean.class);
                                // An empty page appends nothing and leaves the views and the
                                // load-more state as they were.
                                if (pageList.size() > 0){
                                    list.addAll(pageList);

                                    llEmptyView.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    tvAllClose.setVisibility(View.VISIBLE);

                                    // The same list object is passed again after appending. The
                                    // layout manager and adapter are set only if not yet in place.
                                    installAdapter.setNewData(list);
                                    // A refresh attaches the adapter only when it returned items,
                                    // so this branch attaches it when a later page brings the
                                    // first items.
                                    if (rvList.getAdapter() != installAdapter) {
                                        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
                                        //设置RecyclerView 布局
                                        rvList.setLayoutManager(manager);
                                        rvList.setAdapter(installAdapter);
                                    }
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all_close)
    TextView tvAllClose;
    @BindView(R.id.view)
    View view;

    /**
     * Handles the back arrow and the close-all button; any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_all_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:    //返回
                getSupportDelegate().pop();
                break;
            case R.id.tv_all_close:    //全部关闭
                // With nothing listed, a toast is shown instead of the dialog.
                if (list == null || list.size() < 1) {
                    ToastUtils.showShort(R.string.data_error);
                    return;
                }
                TextDialog closeDialog = TextDialog.create();
                closeDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() { //一键取消推送
                        // Sends close_all=true with a PATCH instead of listing message ids.
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("close_all", true);
                        LinkedRestClient.builder()
                                .url("/api/account/close-loop-system-message")
                                .params(map)
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        if (responseEntity.isSuccessful()) {
                                            // The screen is popped first, and the events then tell
                                            // other listeners to refresh their notice and voice
                                            // state.
                                            getSupportDelegate().pop();
                                            EventBus.getDefault().post(new MessageEvent("HOME_VOICE_CLOSE", null));
                                            EventBus.getDefault().post(new MessageEvent("HOME_LOOP_MESSAGE_UPDATE", null));
                                        }
                                    }
                                })
                                .linkedbuilder().patch();
                    }

                    // Cancel leaves both the list and the server state untouched.
                    @Override
                    public void cancel() {

                    }
                });
                // The arguments are the title, the message, then the cancel and confirm labels.
                closeDialog.showDialog(getContext(),
                        "提示",
                        "是否一键关闭消息推送",
                        "取消",
                        "确定");
                break;
        }
    }

    /**
     * Binds item_home_notice rows; its data comes from setNewData in onRefresh and
     * loadMoreProjectList.
     */
    BaseQuickAdapter installAdapter = new BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_home_notice) {
        @Override
        protected void convert(BaseViewHolder helper, MessageBean item) {
            CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_desc = helper.getView(R.id.tv_desc);
            TextView tv_close = helper.getView(R.id.tv_close);
            TextView tv_detail = helper.getView(R.id.tv_detail);

            // An empty or null time or project name becomes "".
            tv_time.setText(TextUtils.isEmpty(item.getUpdated_at()) ? "" : item.getUpdated_at());
            tv_title.setText(TextUtils.isEmpty(item.getProject_name()) ? "" : item.getProject_name());

            // Name, content and avatar come from data.extras. They are set only when both data and
            // extras are present, and cleared otherwise.
            if (item.getData() != null && item.getData().getExtras() != null) {
                tv_name.setText(item.getData().getExtras().getAccount_name());
                tv_desc.setText(TextUtils.isEmpty(item.getData().getContent()) ? "" : item.getData().getContent());

                // Clearing the view before the default image stops a pending load from a recycled
                // row's previous item from landing on this one.
                if (!TextUtils.isEmpty(item.getData().getExtras().getAccount_avatar())){
                    Glide.with(HomeNoticeDelegate.this.getContext())
                            .load(item.getData().getExtras().getAccount_avatar())
                            .apply(GLIDE_OPTIONS)
                            .into(iv_avatar);
                } else {
                    Glide.with(HomeNoticeDelegate.this.getContext()).clear(iv_avatar);
                    iv_avatar.setImageResource(R.drawable.default_avatar);
                }
            } else {
                tv_name.setText("");
                tv_desc.setText("");
                Glide.with(HomeNoticeDelegate.this.getContext()).clear(iv_avatar);
                iv_avatar.setImageResource(R.drawable.default_avatar);
            }

            // The listener is set again on every bind, replacing the one from the row's previous
            // item, and it captures this row's item.
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    // An indexed key that carries this single notice's id as a one-element array.
                    map.put("system_message_id[0]", item.getId());
                    LinkedRestClient.builder()
                            .url("/api/account/close-loop-system-message")
                            .params(map)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    if (responseEntity.isSuccessful()) {
                                        // The position of the clicked notice is looked up when the
                                        // response arrives. A value of -1 means the notice is no
                                        // longer in the list, so nothing is removed.
                                        int position = list.indexOf(item);
                                        if (position != -1) {
                                            list.remove(position);
                                            installAdapter.notifyDataSetChanged();
                                        }

                                        // This check runs whether or not anything was removed, so
                                        // an already-empty list also pops the screen.
                                        if (list.size() < 1) { //最后一条消息关闭直接返回上一级
                                            getSupportDelegate().pop();
                                        }
                                        // The events are posted after any pop, so listeners see
                                        // the close even when this screen has gone.
                                        EventBus.getDefault().post(new MessageEvent("HOME_LOOP_MESSAGE_UPDATE", null));

                                        EventBus.getDefault().post(new MessageEvent("HOME_VOICE_CLOSE", null));
                                    }
                                }
                            })
                            .linkedbuilder().patch();
                }
            });

            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening a project needs data, extras and a non-empty project_id; if any is
                    // missing, a toast is shown.
                    if (item.getData() != null && item.getData().getExtras() != null && !TextUtils.isEmpty(item.getData().getExtras().getProject_id())) {
                        HomeNoticeDelegate.this.getSupportDelegate()
                                .start(ProjectDetailDelegate.newInstance(item.getData().getExtras().getProject_id()));
                    } else {
                        ToastUtils.showShort(R.string.data_error);
                    }
                }
            });
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Skips the request when the base class's isDestory flag is set.
        if (isDestory){

            return;
        }

        //重置页码
        mPageNum = 1;
        // Every refresh starts a fresh map holding with_paginate "1" and page 1.
        map = new WeakHashMap<>();
        map.put("with_paginate", "1");
        map.put("page", mPageNum);
        RestClient.builder()
                .url("/api/account/loop-system-messages")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The flag is checked again because the delegate may have been destroyed
                        // while the request was in flight.
                        if (isDestory){
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            mRefreshLayout.finishRefresh(true);
                            // After a first page, the counter is 2, which is the page load-more
                            // asks for next.
                            ++mPageNum;

                            // Replaces the list reference, so load-more and the close buttons work
                            // on this new list from now on.
                            list = JSONArray.parseArray(responseEntity.getObj(), MessageBean.class);
                            if (list.size() > 0){
                                llEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                tvAllClose.setVisibility(View.VISIBLE);

                                installAdapter.setNewData(list);
                                // For example, 15 items enable load-more, while 14 disable it as
                                // the last page.
                                if (list.size() < 15) {// 一页显示数少于15条，隐藏加载更多功能
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }

                                // Sets a single-column grid and the adapter again on every refresh
                                // that returns items.
                                GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
                                //设置RecyclerView 布局
                                rvList.setLayoutManager(manager);
                                rvList.setAdapter(installAdapter);
                            }else {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                                tvAllClose.setVisibility(View.GONE);
                            }
                        } else {
                            // An unsuccessful response ends the refresh animation as failed and
                            // keeps the list as it was.
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                })
                .build()
                .get();
    }
}
