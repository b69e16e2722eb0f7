/*
 * Handles taps on system-message rows. A tap on a row's rl_whole child opens a
 * SystemMessageContentDelegate for that message through the parent delegate's fragment stack. If
 * the message is unread, the tap also marks it read locally and on the server. The local flag and
 * the list redraw happen at once, without waiting for the PATCH. Only a successful server reply
 * posts a READ_ALL_MESSAGE_TIP event on the default EventBus, and the error and failure callbacks
 * do nothing.
 */
package com.pelviren.measure_master.clicklistener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.SystemMessageContentDelegate;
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

public class SystemMessageItemClickListener extends SimpleClickListener {
    /**
     * The delegate whose parent delegate starts the message detail screen. It is held for as long
     * as the listener lives.
     */
    private final LatteDelegate DELEGATE;

    public SystemMessageItemClickListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    /**
     * Factory that returns the listener typed as the library base class.
     */
    public static SimpleClickListener create(LatteDelegate delegate) {
        return new SystemMessageItemClickListener(delegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only child clicks on rl_whole are handled; clicks on any other child view have no
        // effect.
        int viewId = view.getId();
        if (viewId == R.id.rl_whole) {
            // The adapter's data must hold MultipleItemEntity rows that carry a MessageBean under
            // SYSTEM_MESSAGE_LIST; any other row type fails the cast.
            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
            final MessageBean messageBean = entity.getField(MultipleFields.SYSTEM_MESSAGE_LIST);
            // Navigation happens for every tapped message, read or unread; only the read-state
            // update below depends on the flag.
            DELEGATE.getParentDelegate().getSupportDelegate().start(
                    SystemMessageContentDelegate.newInstance(messageBean)
            );
            // An is_read of 0 means unread; any other value skips the server call, so tapping an
            // already read message sends nothing.
            if (messageBean.getIs_read() == 0) {
                updateReadState(messageBean.getId());
                // The in-memory flag flips before the reply arrives, so a second tap during the
                // request does not send another PATCH.
                messageBean.setIs_read(1);
                // Redraws every row, not just this position, so the row picks up its new read
                // styling.
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Sends a PATCH to the read endpoint with the message id as the form parameter
     * system_message_ids[1].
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
                        // isSuccessful gates the event, so a response that reaches this filter but
                        // reports failure posts nothing.
                        if (responseEntity.isSuccessful()) {
                            // Subscribers keyed on READ_ALL_MESSAGE_TIP receive this only after
                            // the server accepts the read mark.
                            EventBus.getDefault().post(new MessageEvent("READ_ALL_MESSAGE_TIP", -1));
                        }
                    }
                })
                .build()
                .patch();
    }
}
