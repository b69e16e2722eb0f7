/*
 * Handles taps on rows of the friend-request message list, using the same title rule as the
 * combined list. A title without 同意 opens the friend request list and marks the message read if it
 * was unread, while a title containing 同意 is only marked read. Navigation goes through the parent
 * of the held delegate, so the new screen is started from the hosting screen. Marking read updates
 * the server, the bean's is_read and the list together.
 */
package com.pelviren.measure_master.clicklistener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.FriendRequestListDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请添加好友消息列表的点击事件
 */

public class FriendMessageItemClickListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;

    public FriendMessageItemClickListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new FriendMessageItemClickListener(delegate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_whole:
                final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                // Rows must be MultipleItemEntity with a MessageBean under FRIEND_MESSAGE_LIST; an
                // empty or null title makes the tap do nothing.
                final MessageBean field = entity.getField(MultipleFields.FRIEND_MESSAGE_LIST);
                String title = field.getData().getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (!title.contains("同意")) {//未同意添加好友的消息
                        DELEGATE.getParentDelegate().getSupportDelegate().start(new FriendRequestListDelegate());
                        if (field.getIs_read() == 0) {
                            updateReadState(field.getId());
                            field.setIs_read(1);
                            adapter.notifyDataSetChanged();
                        }
                    } else {//同意添加好友的消息
                        // Agreed messages are marked read even when is_read is already 1, so each
                        // tap sends another PATCH.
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
     * Sends the same read request as the combined list: one id under system_message_ids[1], errors
     * and failures ignored, and the EventBus tip event with -1 only on a successful response. The
     * caller sets the local is_read before this request completes, so the row does not wait on
     * this call.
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
