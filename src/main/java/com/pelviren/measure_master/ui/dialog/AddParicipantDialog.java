/*
 * Shows a dialog listing the user's friends minus the project's current participants, and passes
 * the one selected friend's account id to an OnActionListener. Each show() requests the project
 * participants, then the friends list, removes the participants from the friends in place and
 * refreshes the adapter, which shares taskList. Row taps are handled by TransferToItemListener,
 * and on confirm the first row whose isSelect() is true is used.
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
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.TransferInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

public class AddParicipantDialog extends Dialog implements View.OnClickListener {

    //接口回调
    public interface OnActionListener{
        /**
         * Called with stageId in the first slot, the chosen friend's account id in the second, and
         * null for the last two arguments.
         */
        void addParticipant(String projectId , String participantUid , String permissionType,String challengerOne);
    }

    private Context mContext;
    private LatteDelegate mDelegate;
    private TextView tvSure, tvCancel;
    private RecyclerView mRecyclerView;
    private TransferToAdapter mAdapter;
    /**
     * Backing list shared with the adapter; every refresh clears and refills this same object.
     */
    private List<TransferInfoBean> taskList = new ArrayList<>();

    private String stageId;
    /**
     * Participants already on the project; null until the participants request succeeds, and
     * filter skips filtering while it is null.
     */
    private List<OperatorParticipantBean> personList;
    private OnActionListener listener;
    private String projectId;

    public AddParicipantDialog(LatteDelegate mDelegate) {
        super(mDelegate.getContext(), R.style.normal_dialog);
        this.mContext = mDelegate.getContext();
        this.mDelegate = mDelegate;
    }

    /**
     * Must be called before show(), because the participants URL is built from projectId.
     */
    public void setProjectBean(ProjectBean bean , String stageId){
        this.stageId = stageId;
        projectId = bean.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog calls onCreate from the first super.show(), so views and the adapter are built
        // before show() reaches initData.
        super.onCreate(savedInstanceState);
        initView();
        initRecyclerView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_participant, null);
        tvSure = contentView.findViewById(R.id.tv_sure);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        mRecyclerView = contentView.findViewById(R.id.rv_list);

        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new TransferToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(TransferToItemListener.create(mDelegate));
    }

    /**
     * 初始化数据：先获取项目已有参与人，再获取好友列表并过滤掉已有参与人
     */
    private void initData(){
        getAlreadyParticipant();
    }

    /**
     * The friends request starts only after this response succeeds, so filtering always has the
     * participants; an unsuccessful response only shows its message.
     */
    private void getAlreadyParticipant() {
        RestClient.builder()
                .url("api/account/projects/"+projectId+"/project-participants")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            personList = JSONArray.parseArray(entity.getObj(), OperatorParticipantBean.class);
                            getFriendList();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().get();
    }

    private void getFriendList() {
        RestClient.builder()
                .url("api/account/friends")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()){
                            // A null or empty parse result leaves taskList empty after the clear.
                            List<TransferInfoBean> friends = JSONArray.parseArray(entity.getObj(), TransferInfoBean.class);
                            taskList.clear();
                            if (friends != null && friends.size() >0){
                                taskList.addAll(friends);
                            }
                            // filter returns the list it was given, so taskList keeps the object
                            // the adapter holds.
                            taskList = filter(taskList,personList);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Removes, in place, every friend whose getAccount2_id() matches a participant id and returns
     * that same list; if either list is null or empty, friends comes back unchanged.
     */
    private List<TransferInfoBean> filter(List<TransferInfoBean> friends,
                                          List<OperatorParticipantBean> persons){
        if (friends == null || friends.size() == 0 || persons == null || persons.size() == 0){
            return friends;
        }
        List<String> ids = new ArrayList<>();
        for (OperatorParticipantBean bean : persons){
                ids.add(bean.getParticipant_id());
        }
        for (int i=0;i<friends.size();++i){
            TransferInfoBean account = friends.get(i);
            // After a removal i is stepped back so the element that moved into slot i is checked
            // next; e.g. ids ["2"] and [a(2), b(4)] remove a at i=0, then check b at i=0 again and
            // keep it.
            if (ids.contains(account.getAccount2_id())){
                friends.remove(account);
                --i;
            }
        }
        return friends;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        //设置参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        // Reloads both lists on every show(), after super.show() has created the views.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                List<TransferInfoBean> accounts = mAdapter.getData();
                // With no friends left after filtering, a "no friends yet" toast is shown and the
                // dialog stays open.
                if (accounts != null && accounts.size() !=0){
                    TransferInfoBean bean = getSelectBean();
                    // Nothing selected shows a toast and returns early, keeping the dialog open.
                    if (bean == null){
                        ToastUtils.showLong("请选择要添加的好友");
                        return;
                    }
                    if (listener != null){
                        listener.addParticipant(stageId,bean.getAccount2_id(),null,null);
                    }
                    dismiss();
                }else{
                    ToastUtils.showLong("你还没有任何好友");
                }
                break;
        }
    }

    /**
     * Returns the first selected row in list order, or null when none is selected.
     */
    private TransferInfoBean getSelectBean(){
        List<TransferInfoBean> accounts = mAdapter.getData();
        for (TransferInfoBean bean : accounts){
            if (bean.isSelect()){
                return bean;
            }
        }
        return null;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
