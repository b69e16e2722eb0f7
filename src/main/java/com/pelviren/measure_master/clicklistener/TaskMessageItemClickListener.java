/*
 * Handles taps on task-message rows, choosing one of two paths from the message's extras. If the
 * operation text contains 删除 (delete), the message is only marked read. Otherwise, when a
 * project_id is present, the project's participant list is fetched, and the detail screen opens
 * only if the current user's id is among the participants; any other outcome shows a toast. On
 * this second path an unread message is also marked read, in parallel with the participant check.
 * Marking read sets the local flag and redraws at once, and a successful PATCH posts
 * READ_ALL_MESSAGE_TIP on the EventBus.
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
import com.pelviren.measure_master.delegate.LatteDelegate;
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

public class TaskMessageItemClickListener extends SimpleClickListener {
    /**
     * The delegate whose parent delegate starts ProjectDetailDelegate once membership is
     * confirmed.
     */
    private final LatteDelegate DELEGATE;

    public TaskMessageItemClickListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new TaskMessageItemClickListener(delegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Clicks on other child views are ignored.
        if (viewId == R.id.rl_whole) {

            // 先校验当前用户是否还在项目中，是的话能跳转到详情中，否的话只修改阅读状态即可
            // 跳转到详情时也要修改阅读状态
            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
            final MessageBean messageBean = entity.getField(MultipleFields.TASK_MESSAGE_LIST);
            // Each level (data, extras, operation) is null-checked before contains is called, so a
            // message missing any of them takes the else branch.
            if (messageBean.getData() != null && messageBean.getData().getExtras() != null
                    && messageBean.getData().getExtras().getOperation() != null
                    && messageBean.getData().getExtras().getOperation().contains("删除")) {
                // In the delete branch the read update is sent even if is_read is already 1,
                // whereas the other branch checks the flag first.
                updateReadState(messageBean.getId());
                messageBean.setIs_read(1);
                adapter.notifyDataSetChanged();
            } else {
                // The id stays empty unless extras supply one; an empty or null id skips both the
                // membership check and the read update, so the tap does nothing.
                String projectId = "";
                MessageBean.DataBean dataEntity = messageBean.getData();
                if (dataEntity != null) {
                    MessageBean.DataBean.ExtrasBean extrasBean = dataEntity.getExtras();
                    if (extrasBean != null) {
                        projectId = extrasBean.getProject_id();
                        if (!TextUtils.isEmpty(projectId)) {
                            // checkPeople is asynchronous, and the read update below does not wait
                            // for it. The message is therefore marked read whether or not the user
                            // is still a member.
                            checkPeople(projectId);
                            if (messageBean.getIs_read() == 0) {
                                updateReadState(messageBean.getId());
                                messageBean.setIs_read(1);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * GETs the participants of projectId and parses the reply's obj string as a JSON array of
     * OperatorParticipantBean using fastjson. Navigation happens only when some participant_id
     * equals the current user's id. A null list, an empty list and a list with no match all show
     * the toast 您已不在该项目中 (you are no longer in this project). An unsuccessful response shows the
     * server's message, and error and failure use the default SimpleError and SimpleFailure
     * handlers.
     */
    private void checkPeople(String projectId) {
        RestClient.builder()
                .url("api/account/projects/" + projectId + "/project-participants")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            List<OperatorParticipantBean> results = JSONArray.parseArray(responseEntity.getObj(), OperatorParticipantBean.class);
                            boolean isExit = false;
                            if (results != null && results.size() > 0) {
                                for (int i = 0, size = results.size(); i < size; i++) {
                                    OperatorParticipantBean operatorParticipantBean = results.get(i);
                                    // The first matching participant ends the loop. For example,
                                    // with participants "7", "12" and "30" and current user "12",
                                    // the loop stops at index 1 with isExit true.
                                    if (operatorParticipantBean.getParticipant_id().equals(AccountManager.getCurrentUser().getId())) {
                                        isExit = true;
                                        break;
                                    }
                                }
                                if (isExit) {
                                    DELEGATE.getParentDelegate().getSupportDelegate().start(ProjectDetailDelegate.newInstance(projectId));
                                } else {
                                    ToastUtils.showLong("您已不在该项目中");
                                }
                            } else {
                                ToastUtils.showLong("您已不在该项目中");
                            }
                        } else {
                            // The server's own message text is shown when isSuccessful is false.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Sends a PATCH to the read endpoint with this message's id under system_message_ids[1].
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
                    public void onSuccessResponse(final ResponseEntity responseEntity) {
                        // Only an accepted PATCH posts READ_ALL_MESSAGE_TIP; the error and failure
                        // callbacks are empty.
                        if (responseEntity.isSuccessful()) {
                            EventBus.getDefault().post(new MessageEvent("READ_ALL_MESSAGE_TIP", -1));
                        }
                    }
                })
                .build()
                .patch();
    }
}
