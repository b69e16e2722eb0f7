/*
 * Handles the ignore and agree buttons on incoming friend requests. Either button calls
 * updateState, which sends a PATCH for that request's id with is_agree set to 1 or 0. The same
 * string is written into the row's bean and the list redrawn only when the server reports success,
 * so the row changes after confirmation rather than on the tap.
 */
package com.pelviren.measure_master.clicklistener;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.AddFriendBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class AddFriendItemListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;

    public AddFriendItemListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new AddFriendItemListener(delegate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AddFriendBean mBean = (AddFriendBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_ignore:
                updateState(false,mBean,adapter);
                break;
            case R.id.tv_agree:
                updateState(true,mBean,adapter);
                break;
            default:
                break;
        }
    }

    private void updateState(boolean ignoreOrAgree, AddFriendBean mBean, BaseQuickAdapter adapter) {
        String result;
        // Example: tapping tv_agree passes true, giving result "1"; tapping tv_ignore passes
        // false, giving "0". This string is later stored in the bean, so the bean holds the
        // server's code rather than a boolean.
        if (ignoreOrAgree) {
            result = "1";
        }else {
            result = "0";
        }

        // The current user is looked up here only for logging; the request itself sends just the
        // request id in the path and is_agree.
        Log.i("AAAA","id:" + mBean.getId());
        Log.i("AAAA","userID:" + AccountManager.getCurrentUser().getId());

        RestClient.builder()
                .loader(DELEGATE.getContext())
                .url("api/account/add-friend-requests/" + mBean.getId())
                .params("is_agree",result)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // A response delivered here can still report failure. In that case the
                        // bean keeps its old is_agree and the server message is shown instead.
                        if (response.isSuccessful()){
                            mBean.setIs_agree(result);
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().patch();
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
