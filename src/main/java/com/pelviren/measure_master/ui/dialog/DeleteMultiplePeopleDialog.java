/*
 * Shows a searchable, multi-select list of a project's participants and reports the chosen ones
 * for deletion. show() first lets Dialog create the views, where onCreate builds the layout and an
 * adapter over personList. It then fetches the participants, drops the project's manager and
 * worker, and fills personList (the shown rows) and allList (the copy used by search and
 * selection). While the dialog is attached, a MessageEvent arriving over EventBus updates the
 * selected-count label. Confirm joins the selected ids with ";" and passes them with stageId to
 * the OnActionListener. setProjectBean must be called before show() because the filter reads the
 * bean.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ParticipantAdapter;
import com.pelviren.measure_master.clicklistener.PeopleDeleteMultipleItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteMultiplePeopleDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvSure;
    private TextView tvCancel;
    private EditText etName;
    private TextView tvCount;
    private RecyclerView mRecyclerView;
    private ParticipantAdapter mAdapter;
    private OnActionListener listener;
    private String projectId;
    private String stageId;
    /**
     * Rows bound to the adapter; the fetch and each search clear and refill it in place and never
     * reassign it.
     */
    private List<OperatorParticipantBean> personList =new ArrayList<>();
    /**
     * Full filtered participant list, kept so that clearing a search can restore it; it stays
     * empty if the fetch completes while the search box holds text.
     */
    private List<OperatorParticipantBean> allList =new ArrayList<>();
    private LatteDelegate mDelegate;

    /**
     * Selected-row count shown in tvCount; it is set only from the EventBus message and reset to 0
     * on confirm, cancel and detach.
     */
    private int mCount =0;
    private ProjectBean mBean;

    /**
     * Replaces the projectId given to the constructor with the bean's id, and keeps the bean that
     * filter() dereferences.
     */
    public void setProjectBean(ProjectBean bean){
        mBean = bean;
        projectId = bean.getId();
    }

    public DeleteMultiplePeopleDialog(@NonNull LatteDelegate delegate, String stageId, String projectId) {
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

    /**
     * Runs on the main thread; the event object is cast to int, so an "OPERATOR_MULTIPLE_PEOPLE"
     * event must carry an Integer, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()){
            case "OPERATOR_MULTIPLE_PEOPLE":
                mCount = (int) messageEvent.getObj();
                tvCount.setText("已选择"+mCount+"人");
                break;
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        mCount = 0;
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_multiple_people, null);

        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        etName = view.findViewById(R.id.et_search);
        tvCount = view.findViewById(R.id.tv_count);
        mRecyclerView = view.findViewById(R.id.rv_list);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Only the keyboard's search action triggers filtering; returning false leaves other
        // actions to the default handling.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(etName);
                    String searchKey = etName.getText().toString().trim();
                    doNativeSearch(searchKey);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An empty or blank key restores every participant from allList; otherwise personList gets the
     * matches, or nothing when getSearchedList returns null, and the adapter is refreshed either
     * way.
     */
    private void doNativeSearch(String searchKey) {
        personList.clear();
        if(TextUtils.isEmpty(searchKey)){
            personList.addAll(allList);
            mAdapter.notifyDataSetChanged();
        }else{
            List<OperatorParticipantBean> searchedPersonList = getSearchedList(searchKey);
            if (searchedPersonList!=null && searchedPersonList.size()>0){
                personList.addAll(searchedPersonList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A participant matches when the key is a case-sensitive substring of its name, or failing
     * that of its phone, e.g. key "138" keeps a row whose phone is "13800000000". Returns null
     * rather than an empty list when allList is empty.
     */
    private List<OperatorParticipantBean> getSearchedList(String searchKey) {
        if(allList!=null && allList.size()>0){
            List<OperatorParticipantBean> searchedPersonList = new ArrayList<>();
            for (int i = 0; i < allList.size(); i++) {
                OperatorParticipantBean bean = allList.get(i);
                String name = bean.getParticipator().getName();
                String phone = bean.getParticipator().getPhone();
                if (!TextUtils.isEmpty(name) && name.contains(searchKey)){
                    searchedPersonList.add(bean);
                } else if (!TextUtils.isEmpty(phone) && phone.contains(searchKey)){
                    searchedPersonList.add(bean);
                }
            }
            return searchedPersonList;
        }
        return null;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter  = new ParticipantAdapter(R.layout.item_task_to, personList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(PeopleDeleteMultipleItemListener.create(mDelegate));
    }

    private void initData() {
        // Shows the reset count before the request, so a reopened dialog does not show the
        // previous selection.
        tvCount.setText("已选择"+mCount+"人");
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
                            personList.clear();
                            if(filterList!=null && filterList.size()>0){
                                personList.addAll(filterList);
                            }
                            allList.clear();
                            // allList is refilled only when the search box is blank; with text
                            // present it stays empty while personList holds the whole unfiltered
                            // result.
                            if (TextUtils.isEmpty(etName.getText().toString().trim())){
                                allList.addAll(personList);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else{
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Removes, in place, each entry whose participant id equals the manager id, or the worker id
     * when that is non-empty, and returns the same list. Stepping i back re-checks the element
     * that shifted into slot i: for [manager, a, worker], manager goes at i=0, a is checked at
     * i=0, and worker goes at i=1, leaving [a]. Null or empty input is returned unchanged.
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
        // On the first call super.show() runs onCreate, so the views and mAdapter exist before
        // initData() uses them.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Assigning flags leaves dim-behind as the only window flag, and 0.5 dims the screen
        // behind to half.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        // Every showing refetches the participants.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                // The check uses the rows currently shown, so a search with no matches also gives
                // the "no participants yet" message.
                List<OperatorParticipantBean> participantBeanData = mAdapter.getData();
                if(participantBeanData!=null && participantBeanData.size()!=0){
                    String selectBeanId = getSelectBean();
                    if(TextUtils.isEmpty(selectBeanId)){
                        ToastUtils.showLong("请选择要删除的参与人");
                    }else{
                        if(listener!=null){
                            // The last two arguments are always null here; the dialog closes even
                            // when no listener is set.
                            listener.deletePeople(stageId, selectBeanId,null,null);
                        }
                        mCount=0;
                        dismiss();
                    }
                }else{
                    ToastUtils.showLong("项目还没有参与人员");
                }
                break;
            case R.id.tv_cancel:
                mCount=0;
                dismiss();
                break;
        }
    }

    /**
     * Builds a ";"-separated id string, e.g. selected ids "a" and "b" give "a;b;", trimmed to
     * "a;b"; no selection gives "". Reading allList when it is non-empty also counts selections
     * hidden by the current search; otherwise it reads the adapter's rows.
     */
    private String getSelectBean() {
        String id="";
        List<OperatorParticipantBean> list = allList.isEmpty() ? mAdapter.getData() : allList;
        for (OperatorParticipantBean bean:list) {
            if(bean.isSelect()){
                id = id + bean.getId()+";";
            }
        }
        if (!TextUtils.isEmpty(id)){
            id = id.substring(0,id.length()-1);
        }
        return id;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener{
        void deletePeople(String stageId, String participantId, @Nullable String participantType, @Nullable String participantName);
    }
}
