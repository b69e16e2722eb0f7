/*
 * Shows one customer's follow-up records as a paged list, lets the user add or edit records, and
 * lets the user put a record's next follow-up time into the device calendar. onRefresh and
 * onLoadMore set mPage and call onLoadData, which queries by customer id and either replaces mList
 * on page 1 or appends to it. Load-more stays off until a full first page arrives. Picking a time
 * on a row runs setNotice, which writes a calendar event, PATCHes the record and then posts
 * CUSTOM_FOLLOW_REFRESH on EventBus. This delegate receives that event and reloads. It registers
 * on EventBus in onBindView and unregisters in onDestroyView.
 */
package com.pelviren.measure_master.delegate.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CusFollowUpBean;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.string.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CusDetailRecordDelegate extends LatteDelegate implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshRecordLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.tv_empty_add_followup)
    TextView tvEmptyAddFollowup;
    @BindView(R.id.tv_add_followup)
    TextView tvAddFollowup;

    /**
     * Customer whose follow-ups are listed; its id filters the query and its name goes into
     * calendar event titles.
     */
    CustomInfoBean mBean;
    private int mPageSize = 15;
    /**
     * One-based page index; onLoadFailed moves it back after a failed load-more, so the same page
     * is requested again next time.
     */
    private int mPage = 1;
    /**
     * Rows currently shown, in server order; page 1 replaces its contents and later pages append
     * to it.
     */
    private List<CusFollowUpBean> mList = new ArrayList<>();

    /**
     * Row adapter for follow-up records; getItem is overridden to read mList directly, so convert
     * always receives the entry held in mList.
     */
    BaseQuickAdapter<CusFollowUpBean, BaseViewHolder> mFollowAdapter = new BaseQuickAdapter<CusFollowUpBean, BaseViewHolder>(R.layout.view_cus_follow_item) {
        @Override
        public CusFollowUpBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, CusFollowUpBean item) {
            final TextView tvContent = helper.getView(R.id.tv_content);
            final TextView tvTime = helper.getView(R.id.tv_time);
            final TextView tvAddSchedule = helper.getView(R.id.tv_add);
            // Views are fetched before this check, so a null item leaves the recycled row showing
            // its previous content.
            if (item == null) return;

            // The flag is 0 for records not yet put in the calendar; any other value hides the
            // add-to-schedule button.
            if (item.getIs_add_to_schedule() == 0) {//未添加过提醒
                tvAddSchedule.setVisibility(View.VISIBLE);
            } else {//已添加过提醒
                tvAddSchedule.setVisibility(View.GONE);
            }
            tvContent.setText(item.getContent());

            // An empty or null next time hides the time line rather than showing an empty label.
            if (!TextUtils.isEmpty(item.getNext_follow_up_time())) {//有下次跟进时间
                tvTime.setText("下次跟进：" + item.getNext_follow_up_time());
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }

            tvAddSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加日程提醒
                    new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // 选中事件回调
                            final String time = TimeUtils.date2String(date);
                            // Both calendar permissions must already be granted to skip the
                            // request; otherwise the calendar group is requested and setNotice
                            // runs only after a grant.
                            final boolean granted = PermissionUtils.isGranted("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
                            // The picked time is stored on the item only once the event is added,
                            // in setNotice.
                            if (granted) {
                                setNotice(item, time);
                            } else {
                                PermissionUtils.permission("CALENDAR")
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                setNotice(item, time);
                                            }

                                            @Override
                                            public void onDenied() {
                                                // On denial nothing is written to the calendar or
                                                // the server.
                                                ToastUtils.showLong(R.string.no_limit);
                                            }
                                        }).request();
                            }
                        }

                    }).setDate(Calendar.getInstance()).build().show();
                }
            });

            // Tapping a row opens it for editing with mode 1 and the record itself; the add
            // buttons use mode 0 and a null record.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //编辑跟进记录
                    getParentDelegate().getSupportDelegate().start(AddNewRecordDelegate.newInstance(mBean, item, 1));
                }
            });
        }
    };

    /**
     * Stores the customer under "item", which onBindView reads back; the bean goes through the
     * Bundle as a Serializable.
     */
    public static CusDetailRecordDelegate newInstance(CustomInfoBean item) {
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        CusDetailRecordDelegate fragment = new CusDetailRecordDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_customer_new_record;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration here is paired with unregister in onDestroyView, so refresh events stop
        // once the views are gone.
        EventBus.getDefault().register(this);
        mBean = (CustomInfoBean) getArguments().getSerializable("item");
        initRecyclerView();
        refreshRecordLayout.setOnLoadMoreListener(this);
        refreshRecordLayout.setOnRefreshListener(this);
        // Load-more starts off and is enabled in onLoadData only when a page comes back full.
        refreshRecordLayout.setEnableLoadMore(false);
        refreshRecordLayout.autoRefresh();
    }

    private void initRecyclerView() {

        mFollowAdapter.setNewData(mList);
        // A one-column grid, which lays rows out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mFollowAdapter);

    }

    private void onLoadData() {
        if (isDestory) {
            return;
        }

        // The query below filters by customer id.
        if (mBean == null) {
            return;
        }

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("with_paginate", "1");
        // Filters follow-ups by the customer's id and asks for the paginated form at page mPage.
        params.put("customer_list_id", mBean.getId());
        params.put("page", mPage);

        RestClient.builder()
                .url("/api/account/customer-follow-up")
                .params(params)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        onLoadFailed();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        onLoadFailed();
                    }
                }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity response) {
                if (!response.isSuccessful()) {
                    ToastUtils.showLong(response.getMsg());
                    onLoadFailed();
                    return;
                }

                try {
                    // The header is closed before parsing, so it stops even if the JSON below is
                    // malformed.
                    refreshRecordLayout.finishRefresh(true);
                    // Expects an object whose "data" entry holds the record array; a missing key
                    // throws and falls into the catch below.
                    JSONObject json = new JSONObject(response.getObj());
                    String data = json.get("data").toString();
                    List<CusFollowUpBean> list = GsonUtil.getGson().fromJson(data, new TypeToken<List<CusFollowUpBean>>() {
                    }.getType());

                    // Page 1 replaces mList, and an empty first page switches to the empty layout
                    // instead of the list.
                    if (mPage == 1) {
                        mList.clear();
                        if (list.size() == 0) { //初始打开界面默认显示EmptyView
                            tvAddFollowup.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            // A short first page ends paging: 9 rows mark no more data, while 15
                            // rows enable load-more.
                            if (list.size() < mPageSize) {
                                refreshRecordLayout.setNoMoreData(true);
                            } else {
                                refreshRecordLayout.setEnableLoadMore(true);
                                refreshRecordLayout.setNoMoreData(false);
                            }
                            tvAddFollowup.setVisibility(View.VISIBLE);
                            rlEmptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            mList.addAll(list);
                            mFollowAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Later pages append and apply the same full-page test; only this branch
                        // closes the load-more footer.
                        if (list.size() < mPageSize) {
                            refreshRecordLayout.setNoMoreData(true);
                        } else {
                            refreshRecordLayout.setEnableLoadMore(true);
                            refreshRecordLayout.setNoMoreData(false);
                        }
                        mList.addAll(list);
                        refreshRecordLayout.finishLoadMore();
                        tvAddFollowup.setVisibility(View.VISIBLE);
                        mFollowAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any parse or type error shows a generic toast; mList and mPage stay as they
                    // were.
                    e.printStackTrace();
                    ToastUtils.showShort("数据异常，请稍后重试");
                }
            }
        }).build().get();
    }

    /**
     * The header is always closed. A failed later page also rolls mPage back: a failure on page 3
     * leaves mPage at 2, so the next load-more asks for page 3 again.
     */
    private void onLoadFailed() {
        refreshRecordLayout.finishRefresh(true);
        if (mPage > 1) {
            mPage -= 1;
            refreshRecordLayout.finishLoadMore(false);
        }
    }

    /**
     * Adds a calendar event for the picked time and, only if that succeeds, stores the time on the
     * record locally and on the server. A parse failure leaves ok false and shows the failure
     * toast.
     */
    private void setNotice(CusFollowUpBean item, String time) {
        boolean ok = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(time);
            date2 = new Date();
            // A time earlier than now is rejected with a toast, before any calendar or server
            // change.
            if (date1.getTime() < date2.getTime()) {
                ToastUtils.showShort("下次跟进时间不得小于当前时间");
                return;
            }
            String title = "客户跟进提醒" + mBean.getName();
            ok = DateUtil.addCalendarEvent(getContext(), title, item.getContent(), date1.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (ok) {
            // The record is updated in memory at once, but the row is not redrawn here; it
            // refreshes when the event posted after the PATCH reloads the list.
            item.setNext_follow_up_time(time);
            ToastUtils.showShort("添加日程成功");
            RestClient.builder()
                    .params("is_add_to_schedule", "1")
                    .params("next_follow_up_time", time)
                    .url("/api/account/customer-follow-up/" + item.getId())
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }
                    })
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (!response.isSuccessful()) {
                                ToastUtils.showLong(response.getMsg());
                                return;
                            }
                            // Posting the refresh event makes onMessageEvent in this delegate
                            // reload the list, along with any other subscriber to the event.
                            EventBus.getDefault().post(new MessageEvent("CUSTOM_FOLLOW_REFRESH", null));
                        }
                    })
                    .build()
                    .patch();


        } else {
            ToastUtils.showShort("添加日程失败，请稍后重试");
        }
    }

    /**
     * Delivered on the main thread because the handler drives the refresh layout; only
     * CUSTOM_FOLLOW_REFRESH has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "CUSTOM_FOLLOW_REFRESH": { //刷新
                refreshRecordLayout.autoRefresh();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are released, so a posted event cannot reach
        // refreshRecordLayout afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Both buttons open a new, empty record for this customer in mode 0 on the parent delegate's
     * stack.
     */
    @OnClick({R.id.tv_add_followup, R.id.tv_empty_add_followup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_followup: {//添加跟进记录
                getParentDelegate().getSupportDelegate().start(AddNewRecordDelegate.newInstance(mBean, null, 0));
                break;
            }

            case R.id.tv_empty_add_followup: {//添加跟进记录
                getParentDelegate().getSupportDelegate().start(AddNewRecordDelegate.newInstance(mBean, null, 0));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; a failure rolls this increment back in onLoadFailed.
        mPage += 1;
        onLoadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // mList is not cleared here; the old rows stay on screen until the page-1 response
        // replaces them.
        mPage = 1;
        onLoadData();
    }
}
