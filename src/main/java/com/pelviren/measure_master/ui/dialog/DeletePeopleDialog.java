/*
 * Shows a project's participants in a single-select list and reports the chosen one for deletion.
 * On the first show(), Dialog runs onCreate, which builds the views and an adapter over
 * personList. show() then fetches the project's participants, drops the manager and worker, and
 * refreshes the list. Confirm takes the first selected row and passes its id with stageId to the
 * OnActionListener. setProjectBean must be called before show() because the filter reads the bean.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ParticipantAdapter;
import com.pelviren.measure_master.clicklistener.ParticipantItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

public class DeletePeopleDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvSure;
    private TextView tvCancel;
    private RecyclerView mRecyclerView;
    private ParticipantAdapter mAdapter;
    private OnActionListener listener;
    private String stageId;
    private String projectId;
    /**
     * Backing list for the adapter; each successful fetch clears and refills it in place.
     */
    private List<OperatorParticipantBean> personList =new ArrayList<>();
    private LatteDelegate mDelegate;
    private ProjectBean mBean;

    /**
     * Overrides the projectId given to the constructor and keeps the bean that filter()
     * dereferences.
     */
    public void setProjectBean(ProjectBean bean){
        mBean = bean;
        projectId = bean.getId();
    }

    public DeletePeopleDialog(@NonNull LatteDelegate delegate, String stageId, String projectId) {
        super(delegate.getContext(), R.style.normal_dialog);
        mContext = delegate.getContext();
        mDelegate = delegate;
        this.stageId = stageId;
        this.projectId = projectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initRecyclerView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_people, null);

        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        mRecyclerView = view.findViewById(R.id.rv_list);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter  = new ParticipantAdapter(R.layout.item_task_to, personList);
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are handled by the touch listener from ParticipantItemListener.
        mRecyclerView.addOnItemTouchListener(ParticipantItemListener.create(mDelegate));
    }

    private void initData() {
        RestClient.builder()
                .url("api/account/projects/"+projectId+"/project-participants")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()){
                            String data = responseEntity.getObj();
                            List<OperatorParticipantBean> list = JSONArray.parseArray(data,OperatorParticipantBean.class);
                            List<OperatorParticipantBean> filterList = filter(list);
                            // The list is cleared even when filtering leaves nothing, so rows from
                            // an earlier showing disappear.
                            personList.clear();
                            if(filterList!=null && filterList.size()>0){
                                personList.addAll(filterList);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else{
                            // An unsuccessful response leaves the previous rows in place and shows
                            // the server's message.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Removes, in place, each entry whose participant id equals the manager id, or the worker id
     * when that is non-empty, and returns the same list. i is stepped back after a removal so the
     * element that shifted into slot i is checked too, e.g. [manager, a, worker] becomes [a]. Null
     * or empty input is returned unchanged.
     */
    private List<OperatorParticipantBean> filter(List<OperatorParticipantBean> list) {
        if (list != null && list.size() != 0) {
            String manager_id = mBean.getManager_id();
            String worker_id = mBean.getWorker_id();
            for (int i = 0; i < list.size(); i++) {
                OperatorParticipantBean bean = list.get(i);
                if (bean.getParticipant_id().equals(manager_id)) {
                    list.remove(bean);
                    i--;
                } else if (!TextUtils.isEmpty(worker_id)
                        && bean.getParticipant_id().equals(worker_id)) {
                    list.remove(bean);
                    i--;
                }
            }
        }
        return list;
    }

    @Override
    public void show() {
        // The first super.show() triggers onCreate, so mAdapter exists before initData() runs; the
        // window is styled once it is showing.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Replaces all window flags with dim-behind and dims the background to half.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        // Each showing refetches the participant list.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                List<OperatorParticipantBean> participantBeanData = mAdapter.getData();
                // With an empty list, the "project has no participants yet" message is shown
                // instead of asking for a selection.
                if(participantBeanData!=null && participantBeanData.size()!=0){
                    OperatorParticipantBean selectBean = getSelectBean();
                    if(selectBean==null){
                        ToastUtils.showLong("请选择要删除的参与人");
                    }else{
                        if(listener!=null){
                            // Only the first selected participant is passed on; the last two
                            // arguments are always null.
                            listener.deletePeople(stageId, selectBean.getId(),null,null);
                        }
                        dismiss();
                    }
                }else{
                    ToastUtils.showLong("项目还没有参与人员");
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Scans the adapter's rows in order and returns the first whose isSelect() is true, or null
     * when none is selected.
     */
    private OperatorParticipantBean getSelectBean() {
        List<OperatorParticipantBean> list = mAdapter.getData();
        for (OperatorParticipantBean bean:list) {
            if(bean.isSelect()){
                return bean;
            }
        }
        return null;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener{
        void deletePeople(String stageId, String participantId, @Nullable String participantType, @Nullable String participantName);
    }
}
