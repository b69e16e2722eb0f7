/*
 * Lets the user pick one friend to hand a stage over to, in a dimmed, centered dialog. onCreate
 * inflates the layout and sets up the list. Each show() styles the window and requests
 * api/account/friends, whose success callback drops entries without an account, refills taskList
 * and refreshes the adapter. On confirm, the first selected entry's account id goes to the
 * OnActionListener with the stage id, and both time arguments are null because this dialog offers
 * no date.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TransferToAdapter;
import com.pelviren.measure_master.clicklistener.TransferToItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.TransferInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

public class TransferToDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String stageId;//阶段id

    private TextView tvSure;
    private TextView tvCancel;
    private RecyclerView mRecyclerView;
    private TransferToAdapter mAdapter;
    /**
     * Shared with the adapter and refilled in place by initData, never replaced.
     */
    private List<TransferInfoBean> taskList = new ArrayList<>();
    private LatteDelegate mDelegate;

    public TransferToDialog(LatteDelegate delegate, String stageId) {
        super(delegate.getContext(), R.style.normal_dialog);
        mContext = delegate.getContext();
        mDelegate = delegate;
        this.stageId = stageId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initRecyclerView because the latter needs the mRecyclerView it
        // finds.
        initView();        //初始化界面控件
        initRecyclerView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer_to, null);
        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        mRecyclerView = view.findViewById(R.id.rv_list);

        //设置布局显示
        setContentView(view);
        setCancelable(true);//点击外围或者按返回键消失
        setCanceledOnTouchOutside(true);

        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // Rows reuse the item_task_to layout, while the adapter and the touch listener are the
        // transfer-specific types built from the delegate.
        mAdapter = new TransferToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(TransferToItemListener.create(mDelegate));
    }

    private void initData() {
        RestClient.builder().url("api/account/friends")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Turns the payload into beans and strips entries whose account is
                            // null before they reach the list.
                            List<TransferInfoBean> tempList = JSONArray.parseArray(entity.getObj(), TransferInfoBean.class);
                            filterList(tempList);
                            // Old rows are cleared so each load fully replaces what the previous
                            // show displayed.
                            taskList.clear();
                            if (tempList != null && tempList.size() > 0)
                                taskList.addAll(tempList);
                            mAdapter.notifyDataSetChanged();
                        } else ToastUtils.showLong(entity.getMsg());
                    }
                })
                .build()
                .get();
    }

    /**
     * Deletes entries with no account in place. Decrementing i after a removal rechecks the slot
     * that now holds the next item: [null, A] removes at 0, returns to 0 and keeps A.
     */
    private void filterList(List<TransferInfoBean> list) {//过滤无用户的数据
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAccount2() == null) {
                    list.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public void show() {
        // The first show triggers onCreate through Dialog.show, so the adapter used by initData
        // already exists.
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The flags are overwritten with just the dim flag, and 0.5 sets how dark the background
        // becomes.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;//背景透明度
        window.setAttributes(lp);
        // Requests the friends list again on every display.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                List<TransferInfoBean> list = mAdapter.getData();
                // An empty list gives a no-friends toast; otherwise a row must be selected before
                // confirm has any effect.
                if (list == null || list.size() == 0) {
                    ToastUtils.showLong("你还没有任何好友");
                } else {
                    TransferInfoBean bean = getSelectBean();
                    if (bean == null)
                        ToastUtils.showLong("请选择要指派的好友");
                    else {
                        // The dialog dismisses after a valid pick whether or not a listener is
                        // set. Start and end are always passed as null here.
                        if (listener != null) {
                            listener.transferTo(stageId,bean.getAccount2_id(),null,null);
                        }
                        dismiss();
                    }
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Scans the adapter data and returns the first selected entry, or null when none is selected.
     */
    private TransferInfoBean getSelectBean() {
        List<TransferInfoBean> list = mAdapter.getData();
        for (TransferInfoBean b : list) {
            if (b.isSelect())
                return b;
        }
        return null;
    }

    /**
     * Only one listener is held, and setOnActionListener replaces any earlier one.
     */
    private OnActionListener listener;

    public interface OnActionListener {
        void transferTo(String stageId, String account_id,String startAt, String endAt);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
