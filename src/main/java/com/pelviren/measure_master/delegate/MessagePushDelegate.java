/*
 * Shows one pushed task message for a project and lets the user complete or delay that task.
 * onCreate copies six arguments into fields, and onBindView calls initData. initData fetches the
 * unpaginated dispatch list, or the after-sales list for the after-sales reminder type, and fills
 * taskToList. initView then turns the first entry's progress code into a state badge and, in one
 * case, the bottom action bar. The confirm and delay buttons each open a dialog, post a request,
 * and on success call closeMessage, which patches the message closed and pops the screen. Every
 * network callback returns early once isDestory is set.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToHistoryBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.TaskToUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

public class MessagePushDelegate extends LatteDelegate {
    private String accountName;
    private String avatar;
    private String operation;
    private String projectId;
    private String type;
    private String messageId;
    /**
     * Filled by the list request in initData; entries are appended, and both initView and the
     * confirm action read only the first one.
     */
    private List<TaskToBean> taskToList = new ArrayList<>();

    /**
     * Stores all six values under the keys that onCreate reads back one for one, so a key renamed
     * here must be renamed there too.
     */
    public static MessagePushDelegate newInstance(String projectId, String operation, String type, String messageId, String accountName, String avatar) {
        MessagePushDelegate delegate = new MessagePushDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("operation", operation);
        bundle.putString("type", type);
        bundle.putString("messageId", messageId);
        bundle.putString("accountName", accountName);
        bundle.putString("avatar", avatar);
        delegate.setArguments(bundle);
        return delegate;
    }

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_operate_person)
    TextView tvOperatePerson;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_switch_version)
    TextView tvSwitchVersion;
    @BindView(R.id.tv_half_hour)
    TextView tvHalfHour;
    @BindView(R.id.tv_an_hour)
    TextView tvAnHour;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    public Object setLayout() {
        return R.layout.delegate_message_push;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the delegate having been built by newInstance; without arguments the bundle is
        // null and the reads below would throw.
        Bundle bundle = getArguments();
        projectId = bundle.getString("projectId");
        operation = bundle.getString("operation");
        type = bundle.getString("type");
        messageId = bundle.getString("messageId");
        accountName = bundle.getString("accountName");
        avatar = bundle.getString("avatar");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initData();
    }

    private void initData() {
        // TextUtils.isEmpty treats null and "" alike, so a missing project id or type shows the
        // empty view and sends no request.
        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(type)) {
            //设置无数据
            llContent.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("project_id", projectId);
            //不要分页的数据
            params.put("with_paginate",String.valueOf(0));

            String url;
            // Only the after-sales reminder type reads the after-sales dispatch list; every other
            // type, unknown ones included, uses the general list. type is known to be non-empty
            // here, so equals is never called on null.
            if (type.equals("remind_completion_after_sale")) {
                url = "/api/account/after-sales-dispatch-list";
            } else {
                url = "/api/account/dispatch-list";
            }

            // GET request with a loading indicator bound to this context; error and failure cases
            // go to SimpleError and SimpleFailure, and only the filtered success path reaches the
            // callback below.
            RestClient.builder()
                    .url(url)
                    .params(params)
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // The reply can arrive after the delegate is destroyed; the flag stops
                            // any view access in that case.
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                // The payload is parsed as a TaskToHistoryBean; a null bean, null
                                // data or an empty list all lead to the empty view.
                                TaskToHistoryBean taskToHistoryBean = JSONObject.parseObject(entity.getObj(), TaskToHistoryBean.class);
                                if (taskToHistoryBean != null && taskToHistoryBean.getData() != null && taskToHistoryBean.getData().size() > 0) {
                                    taskToList.addAll(taskToHistoryBean.getData());
                                    if (taskToList != null && taskToList.size() > 0) {
                                        llContent.setVisibility(View.VISIBLE);
                                        llEmptyView.setVisibility(View.GONE);
                                        initView();
                                    }else {
                                        //设置无数据
                                        llContent.setVisibility(View.GONE);
                                        llEmptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //设置无数据
                                    llContent.setVisibility(View.GONE);
                                    llEmptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An unsuccessful result only shows the server message; the
                                // content and empty views keep their current visibility.
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    private void initView() {
        // Only the first task decides the badge and the buttons.
        String progress_number = taskToList.get(0).getProgress_number();
        Glide.with(this)
                .load(avatar)
                .placeholder(R.drawable.default_avatar)
                .into(ivAvatar);
        tvOperatePerson.setText("由" + accountName + "派单");
        //针对待确认,已完工和已延后的状态
        if (progress_number.equals("101") || progress_number.equals("102") || progress_number.equals("104") || progress_number.equals("105") || progress_number.equals("201") || progress_number.equals("202") || progress_number.equals("204") || progress_number.equals("205") || progress_number.equals("301") || progress_number.equals("302") || progress_number.equals("304") || progress_number.equals("305") || progress_number.equals("401") || progress_number.equals("402") || progress_number.equals("404") || progress_number.equals("405") || progress_number.equals("501") || progress_number.equals("502") || progress_number.equals("504") || progress_number.equals("505")) {
            // With no worker nothing is set here, so the bottom bar and the badge keep whatever
            // visibility the layout gave them.
            if (taskToList.get(0).getWorker() != null) {
                //该任务是延后任务
                if (taskToList.get(0).isIs_in_delay()) {
                    llBottom.setVisibility(View.GONE);
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText("已延后");
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
                    tvState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_r5_frame));
                } else {
                    //未操作,说明是待确认任务
                    llBottom.setVisibility(View.VISIBLE);
                    // This is the only case that makes the bottom bar visible.
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText("待确认");
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.project_install_question));
                    tvState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.orange_r3_frame));
                }

            }
        } else if (progress_number.equals("110") || progress_number.equals("210") || progress_number.equals("310") || progress_number.equals("410") || progress_number.equals("510")) {
            //完工类型
            llBottom.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已完工");
            tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
            tvState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_r5_frame));
        } else {
            llBottom.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
        }


        // The message text is shown whatever state the task turned out to have.
        tvContent.setText(operation);
    }

    @OnClick({R.id.iv_back, R.id.btn_sure, R.id.tv_half_hour, R.id.tv_an_hour})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back only pops this delegate; no request is sent.
                getSupportDelegate().pop();
                break;
            case R.id.btn_sure:
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure() {
                        // The stage name derived from the first task's progress code picks the
                        // completion endpoint: measure, design, goods, install or after-sales.
                        String state = TaskToUtil.getTaskState(taskToList.get(0).getProgress_number());
                        String url = "";
                        if (state.equals("测量")) {
                            url = "/api/account/complete-measure";
                        } else if (state.equals("设计")) {
                            url = "/api/account/complete-design";
                        } else if (state.equals("送货")) {
                            url = "/api/account/complete-goods";
                        } else if (state.equals("安装")) {
                            url = "/api/account/complete-install";
                        } else if (state.equals("售后")) {
                            url = "/api/account/complete-after-sales";
                        }
                        // Only project_id is sent; on success the message is closed, and that step
                        // in turn leaves the screen.
                        RestClient.builder()
                                .url(url)
                                .params("project_id", projectId)
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (isDestory) return;
                                        if (entity.isSuccessful()) {
                                            closeMessage();
                                        }
                                    }
                                })
                                .build()
                                .post();
                    }
                });
                // The listener is attached before the dialog shows, so the sure callback is in
                // place when the user confirms; cancel does nothing.
                dialog.showDialog(getContext(), "完工确认", "确定要完工吗？", "取消", "确定");
                break;
            case R.id.tv_half_hour:
                // The two delay buttons differ only in the delay_time value they pass, "half_hour"
                // or "an_hour".
                setHour("half_hour");
                break;
            case R.id.tv_an_hour:
                setHour("an_hour");
                break;
        }
    }

    //更新消息为已读（关闭）
    private void closeMessage() {
        // LinkedHashMap keeps insertion order, and the indexed key "system_message_id[0]" sends
        // this single id as the first element of an array-style form field.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("system_message_id[0]", messageId);

        // Sent as PATCH through LinkedRestClient. The screen pops only on success, so a failed
        // close leaves the user here even though the completion or delay request already
        // succeeded.
        LinkedRestClient.builder()
                .url("/api/account/close-loop-system-message")
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            getSupportDelegate().pop();
                        }
                    }
                })
                .linkedbuilder()
                .patch();
    }

    //    延后
    private void setHour(String hour) {
        // Follows the same confirm-then-request pattern as completion: the deferral POST carries
        // the project, the message type and the delay length, and success closes the message.
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure() {
                RestClient.builder()
                        .url("/api/account/deferred-task")
                        .params("project_id", projectId)
                        .params("type", type)
                        .params("delay_time", hour)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (isDestory) return;
                                if (entity.isSuccessful()) {
                                    closeMessage();
                                }
                            }
                        })
                        .build()
                        .post();
            }
        });
        dialog.showDialog(getContext(), "延后确认", "确定要延后吗？", "取消", "确定");
    }
}
