/*
 * Handles the add button on a list of friend candidates. A click on the view with id tv_add sends
 * a friend request for that row's account, and once the request succeeds it restyles the same
 * button as sent. The row's bean is read from the adapter before the switch. The clicked TextView
 * is passed along so the success callback can change it later without looking the row up again.
 */
package com.pelviren.measure_master.clicklistener;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.FriendBookBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

/**
 * 添加好友的相关点击事件
 */

public class AddFriendBookItemListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;

    public AddFriendBookItemListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new AddFriendBookItemListener(delegate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FriendBookBean bean = (FriendBookBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_add:
                updateUI((TextView) view,bean);
                break;
            default:
                break;
        }
    }

    /**
     * Posts account2_id as the target of the request, attaches a loader to the delegate's context,
     * and routes error and failure to the shared simple handlers. The button changes only inside
     * the success callback, so a failed request leaves it unchanged.
     */
    private void updateUI(TextView tv,FriendBookBean bean) {
        RestClient.builder()
                .loader(DELEGATE.getContext())
                .url("api/account/add-friend-requests")
                .params("account2_id",bean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // Only the captured TextView is restyled; the bean is not modified and the
                        // adapter is not notified.
                        ToastUtils.showLong("发送成功");
                        tv.setText("已发送");
                        tv.setTextColor(ContextCompat.getColor(DELEGATE.getContext(),R.color.dark_gray));
                        tv.setBackgroundColor(Color.TRANSPARENT);
                    }
                })
                .build()
                .post();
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
