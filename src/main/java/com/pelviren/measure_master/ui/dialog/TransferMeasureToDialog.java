/*
 * Presents a dimmed, centered dialog that fetches the user's friends from api/account/friends on
 * every show. It hides entries without an account and the project's manager, and lets the user
 * choose one friend and a start date. onCreate wires the views, the adapter over taskList and
 * today's date; show() then sets up the window and issues the request, whose success callback
 * rewrites taskList and refreshes the adapter. setProjectBean must come before show, because the
 * response handler reads the manager id from the bean and the confirm handler reads its work end
 * time.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TaskToAdapter;
import com.pelviren.measure_master.clicklistener.TaskToItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransferMeasureToDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String stageId;//阶段id
    private RelativeLayout rlChoice;

    private TextView tvSure;
    private TextView tvCancel;
    private TextView tvTime;
    private RecyclerView mRecyclerView;
    private TaskToAdapter mAdapter;
    /**
     * This is the list object the adapter receives; each successful response refills it in place.
     */
    private List<TaskInfoBean> taskList = new ArrayList<>();
    private LatteDelegate mDelegate;

    /**
     * Holds the date as shown, with mMonth counted from 1, while Calendar and DatePicker count
     * months from 0.
     */
    private int mYear, mMonth, mDay;
    /**
     * Built on the first tap of the date row and reused on later taps.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Supplies the manager id that is hidden from the list and the end time sent on confirm.
     */
    private ProjectBean mBean;

    public TransferMeasureToDialog(LatteDelegate delegate, String stageId) {
        super(delegate.getContext(), R.style.normal_dialog);
        mContext = delegate.getContext();
        mDelegate = delegate;
        this.stageId = stageId;
    }

    public void setProjectBean(ProjectBean bean) {
        this.mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the other two steps use the views that initView looks up.
        initView();        //初始化界面控件
        initRecyclerView();
        initDate();    //初始化界面控件的值
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();  //获取日历
        mYear = calendar.get(Calendar.YEAR); //获取年月日
        // One is added because Calendar months start at 0. Values are not zero-padded, so month
        // index 0 and day 9 show as year-1-9.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        tvTime.setText(mYear + "-" + mMonth + "-" + mDay);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_task_to, null);
        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTime = view.findViewById(R.id.tv_time);
        rlChoice = view.findViewById(R.id.rl_choice);
        mRecyclerView = view.findViewById(R.id.rv_list);

        //设置布局显示
        setContentView(view);
        setCancelable(true);//点击外围或者按返回键消失
        setCanceledOnTouchOutside(true);

        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlChoice.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is given taskList itself, which initData later updates before calling
        // notifyDataSetChanged.
        mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(TaskToItemListener.create(mDelegate));
    }

    @Override
    public void show() {
        // On the first show, Dialog.show triggers onCreate, so the adapter is ready before
        // initData runs below.
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning the flags leaves only FLAG_DIM_BEHIND in these params, and 0.5 sets the
        // dimming to half strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;//背景透明度
        window.setAttributes(lp);
        // The friends list is requested again each time the dialog is displayed.
        initData();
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
                            // Converts the payload to beans and removes entries with no account
                            // before copying the rest into taskList.
                            List<TaskInfoBean> tempList = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                            filterList(tempList);
                            // Clearing first keeps repeated shows from stacking old rows under new
                            // ones.
                            taskList.clear();
                            if (tempList != null && tempList.size() > 0)
                                taskList.addAll(tempList);
                            // filter edits the list in place and returns the object it was given,
                            // so taskList still refers to the same list after this assignment.
                            taskList = filter(taskList,mBean.getManager_id());//过滤掉项目经理
                            mAdapter.notifyDataSetChanged();
                        } else ToastUtils.showLong(entity.getMsg());
                    }
                })
                .build()
                .get();
    }

    /**
     * Removes in place and steps i back after each removal so no item is skipped. With [A, null,
     * B], i=1 removes the null entry, i returns to 1 and B is then checked and kept.
     */
    private void filterList(List<TaskInfoBean> list) {//过滤无用户的数据
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAccount2() == null) {
                    list.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Removes only the first entry whose account id equals managerId, then stops. A null or empty
     * list, or an empty manager id, returns the list unchanged.
     */
    private List<TaskInfoBean> filter(List<TaskInfoBean> list, String managerId) {//去掉当前项目的项目经理
        if (list == null || list.size() == 0)
            return list;
        if (TextUtils.isEmpty(managerId))
            return list;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAccount2_id().equals(managerId)) {
                list.remove(i);
                break;
            }
        }
        return list;
    }

    /**
     * Gives the first entry marked as selected, or null when no row is marked.
     */
    private TaskInfoBean getSelectBean() {
        List<TaskInfoBean> list = mAdapter.getData();
        for (TaskInfoBean b : list) {
            if (b.isSelect())
                return b;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choice://选择日期
                // The starting date comes from the fields only when the picker is first made;
                // afterwards the same picker is reopened.
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            mYear = year;
                            // DatePicker months start at 0, so one is added to keep mMonth and the
                            // shown text consistent.
                            mMonth = month + 1;
                            mDay = day;
                            tvTime.setText(mYear + "-" + mMonth + "-" + mDay);
                        }
                    }, mYear, mMonth - 1, mDay);
                }
                datePickerDialog.show();
                break;
            case R.id.tv_sure:
                List<TaskInfoBean> list = mAdapter.getData();
                // With no rows a toast reports that there are no friends; with rows but no
                // selection, a different toast asks for a pick.
                if (list == null || list.size() == 0) {
                    ToastUtils.showLong("你还没有任何好友");
                } else {
                    TaskInfoBean bean = getSelectBean();
                    if (bean == null)
                        ToastUtils.showLong("请选择要指派的好友");
                    else {
                        // Dismisses after a valid pick whether or not a listener is set. The
                        // shown date is sent as the start; the remark is always null.
                        if (listener != null) {
                            listener.taskMeasureTo(stageId,bean.getAccount2_id(),tvTime.getText().toString(),mBean.getWork_end_at(),null);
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
     * Only one receiver is kept, and a later setOnActionListener call overrides it.
     */
    private OnActionListener listener;

    /**
     * Receives stage, account, start, end and remark in that order; start is tvTime's
     * year-month-day text.
     */
    public interface OnActionListener {//stageId, friendId ,startDateTime,endDateTime, remark
        void taskMeasureTo(String stageId, String account_id, String startDateTime, String endDateTime, String remark);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
