/*
 * Shows a project's participants in a list ordered with managers first, and lets the user remove
 * selected participants. Arguments from newInstance are read in onCreate, onBindView sets up the
 * views and the adapter, and each time the screen becomes visible initData fetches the
 * participants with a GET, refills the shared taskList and refreshes the adapter. The delete
 * control turns on a selection mode in both the adapter and the item touch listener. Confirming
 * sends the chosen participant ids in a DELETE request, then on success removes them from taskList
 * and posts a PROJECTDETAIL_UPDATE event on EventBus.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.CheckParticipantAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.clicklistener.MenberAddMultipleItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.project.ProjectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目成员
 */

public class ProjectDetailMemberDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.ll_select_cancel)
    LinearLayout llSelectCancel;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Project read from the arguments; its id builds both request URLs, and its stage and manager
     * fields decide whether the bottom bar shows and how the list is ordered.
     */
    private ProjectBean mBean;
    private String userType;
    private CheckParticipantAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initRecyclerView; initData clears and refills this
     * same object, and getNewTaskList returns the list it was given, so the field still refers to
     * what the adapter received.
     */
    private List<OperatorParticipantBean> taskList = new ArrayList<>();

    private boolean isNew;
    /**
     * Changed by the delete and cancel clicks; initRecyclerView passes its value at creation time
     * to the touch listener, and later switches go through the static setDelete.
     */
    private boolean isDelete = false;

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static ISupportFragment newInstance(ProjectBean bean, boolean isNew, String userType) {
        final Bundle args = new Bundle();
        final ProjectDetailMemberDelegate delegate = new ProjectDetailMemberDelegate();
        args.putSerializable("bean", bean);
        args.putBoolean("isNew", isNew);
        args.putString("userType", userType);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_member;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment must be built through newInstance, since getArguments returns
        // null when no arguments were set.
        Bundle bundle = getArguments();
        mBean = (ProjectBean) bundle.getSerializable("bean");
        isNew = bundle.getBoolean("isNew");
        userType = bundle.getString("userType");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
        initRecyclerView();
    }

    /**
     * Delete and cancel controls start hidden, so only the normal bottom bar can show at first.
     */
    private void initView() {
        btnDelete.setVisibility(View.GONE);
        llSelectCancel.setVisibility(View.GONE);
        // The bottom bar stays hidden for a new project, for stage id 0 or 6, and for any userType
        // other than USER_TYPE_MANAGER.
        if(isNew || mBean.getStage_id() == 0 || mBean.getStage_id() == 6
                || !TextUtils.equals("USER_TYPE_MANAGER", userType)) {  //非项目经理
            rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every return to this screen, for example after coming back from the add
        // screen opened by tv_add.
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url("api/account/projects/" + mBean.getId() + "/project-participants")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // On a failed result the current list is kept and the server message is
                        // shown instead.
                        if (entity.isSuccessful()) {
                            List<OperatorParticipantBean> list = JSONArray.parseArray(entity.getObj(), OperatorParticipantBean.class);
                            // Clearing first means an empty or missing array leaves the list
                            // empty, and the notify below then removes the stale rows.
                            taskList.clear();
                            if (list != null && list.size() > 0) {
                                taskList.addAll(list);
                                // When the isJIARUI preference is true, up to three entries are
                                // dropped: the first participator whose phone equals each of two
                                // fixed strings, then the one whose id equals the current user's
                                // factory account id.
                                if(SPUtils.getInstance().getBoolean("isJIARUI")){
                                    for(int i=0;i<taskList.size();i++){
                                        if(taskList.get(i).getParticipator().getPhone().equals("00000000001")){
                                            // Breaking right after remove avoids skipping the
                                            // element that shifts into index i, and it means only
                                            // the first match is removed.
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                    for(int i=0;i<taskList.size();i++){
                                        if(taskList.get(i).getParticipator().getPhone().equals("00000000002")){
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                    for(int i=0;i<taskList.size();i++){
                                        // Each null check guards the chain down to the factory
                                        // account id; if any link is null, this loop removes
                                        // nothing.
                                        if(AccountManager.getCurrentUser()!=null) {
                                            if(AccountManager.getCurrentUser().getFactory_info()!=null) {
                                                if(AccountManager.getCurrentUser().getFactory_info().getFactory_account_id()!=null) {
                                                    if(taskList.get(i).getParticipator().getId().equals(
                                                            AccountManager.getCurrentUser().getFactory_info().getFactory_account_id())){
                                                        taskList.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Ordering runs only when the response had entries.
                                taskList = getNewTaskList(taskList);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * This moves managers to the front, then members with an operator type ahead of those without.
     * x - 1 is the first slot after the managers. For example, manager_persons [A] and list [C, A,
     * B] give swap(0, 1), which yields [A, C, B] and x = 2.
     */
    private List<OperatorParticipantBean> getNewTaskList(List<OperatorParticipantBean> list) {
        // x starts at 1 so that x - 1 points at index 0 before any manager has been placed.
        int x = 1;
        if (mBean.getManager_persons() != null && mBean.getManager_persons().size() > 0) {
            List<String> lists = mBean.getManager_persons();
            Log.e("0611", "lists:" + lists.size());
            Log.e("0611", "lists:" + list.size());
            for (int i = 0; i < lists.size(); i++) {
                // Blank manager entries are skipped so they can never match a participant id.
                if (TextUtils.isEmpty(lists.get(i))) {
                    continue;
                }
                // The scan starts at the next free manager slot so managers already placed are not
                // moved again, and a one-element list is never swapped; if several participants
                // carry the same manager id, each one found is pulled forward in turn and x grows
                // for each.
                for (int j = x - 1; j < list.size(); j++) {
                    if (list.get(j).getParticipant_id().equals(lists.get(i)) && list.size() != 1) {
                        Collections.swap(list, x - 1, j);
                        x++;
                    }
                }
            }

        } else {
            // Without manager_persons, any member matching manager_id is swapped to index 0, and x
            // becomes 2.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getParticipant_id().equals(mBean.getManager_id())) {
                    Collections.swap(list, 0, j);
                    x = 2;
                }
            }
        }

        // starting after the managers, swap members with an operator type with the first member without one
        for (int i = x; i < list.size(); i++) {
            // Members whose ProjectUtil.getOperatorType result is empty keep their place in this
            // pass; for example, with x = 2 and [A, C, B] where only B has a type, i = 2 finds
            // untyped C at j = 1 and the swap gives [A, B, C].
            if (TextUtils.isEmpty(ProjectUtil.getOperatorType(mBean, list.get(i).getParticipant_id()))) {
                continue;
            }
            // j starts after the managers and stays below i, so manager slots are never moved and typed members only move forward.
            for (int j = x - 1; j < i; j++) {
                if (TextUtils.isEmpty(ProjectUtil.getOperatorType(mBean, list.get(j).getParticipant_id()))) {
                    Collections.swap(list, i, j);
                    break;
                }
            }
        }
        // Returns the very list it received, reordered in place.
        return list;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        // The adapter gets taskList itself and mBean, so later loads and deletes refresh it
        // through notifyDataSetChanged instead of building a new adapter.
        mAdapter = new CheckParticipantAdapter(R.layout.item_check_participant, taskList, mBean);
        rvList.setAdapter(mAdapter);
        // The listener receives isDelete as it is now, before any click, together with the
        // project.
        rvList.addOnItemTouchListener(MenberAddMultipleItemListener.create(this, isDelete, mBean));
    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_delete, R.id.btn_delete, R.id.ll_select_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_add:
                getSupportDelegate().start(ProjectDetailMemberAddDelegate.newInstance(mBean));
                break;
            case R.id.tv_delete:
                //设置删除模式
                isDelete = true;
                // The static setDelete puts the item touch listener into selection mode, the
                // adapter is told to show selection state, and the bottom bar is swapped for the
                // delete and cancel controls.
                MenberAddMultipleItemListener.setDelete(true);
                mAdapter.setSelect(true);
                mAdapter.notifyDataSetChanged();
                rlBottom.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                llSelectCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_delete:
                // The selected beans are gathered before the request, so that the same objects can
                // be removed from taskList once the server confirms.
                List<OperatorParticipantBean> data = mAdapter.getData();
                List<OperatorParticipantBean> beanList = new ArrayList<>();
                for (OperatorParticipantBean bean : data) {
                    if (bean.isSelect()) {
                        beanList.add(bean);
                    }
                }
                // An empty id string means nothing is selected, so no request is sent.
                String s = getSelectBean();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showLong("请选择需要删除的成员");
                    return;
                }
                // The ids are split back out and sent as 1-based indexed params; for example "7;9"
                // gives project_participant_ids[1]=7 and project_participant_ids[2]=9, and
                // LinkedHashMap keeps that order.
                String[] ids = s.split(";");
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < ids.length; i++) {
                    map.put("project_participant_ids[" + (i + 1) + "]", ids[i]);
                }
                // Same endpoint as the list load, sent as a DELETE with the indexed ids.
                RestClient.builder()
                        .url("api/account/projects/" + mBean.getId() + "/project-participants")
                        .loader(getContext())
                        .params(map)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    mAdapter.setSelect(false);
                                    rlBottom.setVisibility(View.VISIBLE);
                                    btnDelete.setVisibility(View.GONE);
                                    llSelectCancel.setVisibility(View.GONE);
                                    // removeAll matches with OperatorParticipantBean.equals
                                    // against the beans captured from the adapter before the
                                    // request.
                                    taskList.removeAll(beanList);
                                    mAdapter.notifyDataSetChanged();
                                    ToastUtils.showLong("删除成功");
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .delete();
                break;
            case R.id.ll_select_cancel:
                // Cancel leaves selection mode and restores the bottom bar without sending
                // anything.
                isDelete = false;
                MenberAddMultipleItemListener.setDelete(false);
                mAdapter.setSelect(false);
                mAdapter.notifyDataSetChanged();
                rlBottom.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                llSelectCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the ids of the selected beans with ';' and trims the trailing separator, so ids 7 and
     * 9 give "7;9"; returns an empty string when nothing is selected.
     */
    private String getSelectBean(){
        String s = "";
        for (OperatorParticipantBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                s = s + bean.getId() + ";";
            }
        }
        if (!TextUtils.isEmpty(s)) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
