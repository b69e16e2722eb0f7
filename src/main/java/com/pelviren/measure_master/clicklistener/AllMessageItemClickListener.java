/*
 * Routes taps on rows of the combined message list by each message's system_message_able_type.
 * Project and after-sale messages are either only marked read, when the operation mentions 删除, or
 * go through checkPeople. That method fetches the project's participants and opens the project
 * detail only if the current user is still listed. Friend-request messages open the request list
 * unless the title contains 同意, and every other type opens a content screen for the message. Each
 * read marking pairs a PATCH through updateReadState with a local is_read of 1 and a list redraw.
 * The server call's success posts an EventBus event.
 */
package com.pelviren.measure_master.clicklistener;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.FriendRequestListDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.SystemMessageContentDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.model.MessageBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有消息列表的点击事件
 */

public class AllMessageItemClickListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;

    public AllMessageItemClickListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new AllMessageItemClickListener(delegate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_whole:
                // The row must be a MultipleItemEntity whose ALL_MESSAGE_LIST field holds a
                // MessageBean.
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                final MessageBean field = entity.getField(MultipleFields.ALL_MESSAGE_LIST);
                String type = field.getSystem_message_able_type();
                if ("project".equals(type) || "after_sale".equals(type)) {//进入项目
                    MessageBean.DataBean data = field.getData();
                    // Messages whose operation text contains 删除 are only marked read, with no
                    // navigation, and here the read call is sent even if is_read is already 1.
                    if (data != null && data.getExtras() != null && data.getExtras().getOperation().contains("删除")) {
                        updateReadState(field.getId());
                        field.setIs_read(1);
                        adapter.notifyDataSetChanged();
                    } else {//非删除消息
                        if (data != null) {
                            MessageBean.DataBean.ExtrasBean extras = data.getExtras();
                            if (extras != null) {
                                String project_id = extras.getProject_id();
                                if (!TextUtils.isEmpty(project_id)) {//检查用户是否还在此项目中
                                    // Navigation waits on the asynchronous participant check,
                                    // while the read marking below happens at once, so a message
                                    // is marked read even when the user turns out to have left the
                                    // project. An empty or missing project_id skips both.
                                    checkPeople(project_id);
                                    if (field.getIs_read() == 0) {
                                        updateReadState(field.getId());
                                        field.setIs_read(1);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                } else if ("add_friend_request".equals(type)) {// 申请添加好友的消息
                    String title = field.getData().getTitle();
                    // An empty or null title leaves the message untouched, with no navigation and
                    // no read marking.
                    if (!TextUtils.isEmpty(title)) {
                        if (!title.contains("同意")) {//非同意添加好友的消息
                            DELEGATE.getSupportDelegate().start(new FriendRequestListDelegate());
                            if (field.getIs_read() == 0) {
                                updateReadState(field.getId());
                                field.setIs_read(1);
                                adapter.notifyDataSetChanged();
                            }
                        } else {//同意添加好友的消息
                            updateReadState(field.getId());
                            field.setIs_read(1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Every other type, including a null type, opens a detail screen built from
                    // the message bean.
                    DELEGATE.getSupportDelegate().start(SystemMessageContentDelegate.newInstance(field));
                    if (field.getIs_read() == 0) {
                        updateReadState(field.getId());
                        field.setIs_read(1);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the response body as a JSON array of participants and scans it for the current user's
     * id. A null or empty list gives the same "no longer in project" toast as a list without the
     * user.
     */
    private void checkPeople(String project_id) {
        RestClient.builder()
                .url("api/account/projects/" + project_id + "/project-participants")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            String obj = response.getObj();
                            List<OperatorParticipantBean> list = JSONArray.parseArray(obj, OperatorParticipantBean.class);
                            if (list != null && list.size() > 0) {
                                boolean isContain = false;
                                // Linear scan with early exit; for example, with participants [a,
                                // b, me] the loop stops at index 2 and the project opens.
                                for (int i = 0, length = list.size(); i < length; i++) {
                                    OperatorParticipantBean bean = list.get(i);
                                    // getParticipant_id is the receiver of equals, so each
                                    // participant bean scanned must carry a non-null id.
                                    if (bean.getParticipant_id().equals(AccountManager.getCurrentUser().getId())) {
                                        isContain = true;
                                        break;
                                    }
                                }
                                if (isContain) {
                                    final ProjectDetailDelegate delegate = ProjectDetailDelegate.newInstance(project_id);
                                    DELEGATE.getSupportDelegate().start(delegate);
                                } else {
                                    ToastUtils.showLong("您已不在该项目中");
                                }
                            } else {
                                ToastUtils.showLong("您已不在该项目中");
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().get();
    }

    /**
     * Marks a single message read on the server, sending the id under the array-style key
     * system_message_ids[1]. The error and failure callbacks are overridden to do nothing, so a
     * failed call gives no feedback and the row still shows as read locally.
     */
    private void updateReadState(String id) {
        RestClient.builder()
                .url("api/account/system-messages/read")
                .params("system_message_ids[1]", id)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            // Subscribers on the default EventBus receive READ_ALL_MESSAGE_TIP
                            // with the value -1 only after the server accepts the read.
                            EventBus.getDefault().post(new MessageEvent("READ_ALL_MESSAGE_TIP", -1));
                        }
                    }
                })
                .build()
                .patch();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
