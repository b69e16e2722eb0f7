/*
 * Shows a centered, dimmed dialog that loads the user's friends from api/account/friends each time
 * it is shown, lists them with the current user added as the first row, and lets the user pick one
 * person and a start date. onCreate builds the views, the adapter over taskList and today's date.
 * show() then styles the window and starts the request, whose success callback refills taskList in
 * place and refreshes the adapter. Confirm sends the stage id, the chosen account id, the shown
 * date and the project's work end time to the registered OnActionListener, so setProjectBean must
 * be called before confirm is pressed.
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
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.clicklistener.TaskToItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.Account;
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

/**
 * The stage id is fixed at construction and the project bean comes from setProjectBean; both are
 * read only when confirm is pressed.
 */
public class TransferInstallToDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String stageId;//阶段id
    private RelativeLayout rlChoice;
    private ProjectBean mBean;

    private TextView tvSure;
    private TextView tvCancel;
    private TextView tvTime;
    private RecyclerView mRecyclerView;
    private TaskToAdapter mAdapter;
    /**
     * This is the same list object given to the adapter; each successful load clears and refills
     * it rather than replacing it.
     */
    private List<TaskInfoBean> taskList = new ArrayList<>();
    private LatteDelegate mDelegate;

    /**
     * Holds the date as shown to the user, with mMonth counted from 1, unlike Calendar and
     * DatePicker, which count months from 0.
     */
    private int mYear, mMonth, mDay;
    /**
     * Created on the first tap of the date row and reused after that.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * The delegate supplies the context for the dialog theme and inflation, and is kept for the
     * row touch listener.
     */
    public TransferInstallToDialog(LatteDelegate delegate, String stageId) {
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
        // initView must run first, because initRecyclerView and initDate use mRecyclerView and
        // tvTime, which it looks up.
        initView();        //初始化界面控件
        initRecyclerView();
        initDate();    //初始化界面控件的值
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();  //获取日历
        mYear = calendar.get(Calendar.YEAR); //获取年月日
        // Calendar months run from 0 to 11, so one is added. The text has no zero padding: month
        // index 2 and day 5 show as year-3-5.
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
        // taskList is passed to the adapter here; initData later changes this same list and then
        // calls notifyDataSetChanged.
        mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are handled by the listener built from the delegate, not by this class.
        mRecyclerView.addOnItemTouchListener(TaskToItemListener.create(mDelegate));
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on the first display, so the views and adapter exist before
        // the window setup and initData below.
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dim flag is assigned rather than added, so these params keep only that flag;
        // dimAmount 0.5 darkens the screen behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;//背景透明度
        window.setAttributes(lp);
        // Because this runs inside show, the friends list is fetched again on every display, not
        // only the first.
        initData();
    }

    private void initData() {
        // Errors and transport failures go to the shared SimpleError and SimpleFailure handlers.
        // An unsuccessful entity shows the server message as a toast.
        RestClient.builder().url("api/account/friends")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Parses the payload into beans, and filterList drops entries that
                            // have no account. The rest then replace the old rows, so showing the
                            // dialog again adds no duplicates.
                            List<TaskInfoBean> tempList = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                            filterList(tempList);
                            taskList.clear();
                            if (tempList != null && tempList.size() > 0)
                                taskList.addAll(tempList);
                            //添加自己
                            TaskInfoBean bean = new TaskInfoBean();
                            // Builds an entry for the current user from AccountManager. Only the
                            // id on the bean and the avatar, name and phone on the account are
                            // set.
                            Account mineAccount = new Account();
                            bean.setAccount2_id(AccountManager.getCurrentUser().getId());
                            mineAccount.setAvatar(AccountManager.getCurrentUser().getAvatar());
                            mineAccount.setName(AccountManager.getCurrentUser().getName());
                            mineAccount.setPhone(AccountManager.getCurrentUser().getPhone());
                            bean.setAccount2(mineAccount);
                            // Inserted at index 0 after the clear, so the current user is the
                            // first row and appears once per load.
                            taskList.add(0,bean);
                            mAdapter.notifyDataSetChanged();
                        } else ToastUtils.showLong(entity.getMsg());
                    }
                })
                .build()
                .get();
    }

    /**
     * Removes entries in place. Stepping i back after a removal makes the loop check the item that
     * shifted into slot i. With [null, null, A], i=0 removes the first entry, returns to 0 and
     * removes the second, then keeps A.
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
     * Returns the first entry whose isSelect flag is true, or null if none is set, so at most one
     * person is ever sent.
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
                // The picker is seeded from the fields only when it is first created; later taps
                // reopen the same instance.
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            mYear = year;
                            // The picker reports months from 0, so one is added to match mMonth
                            // and the text format used in initDate.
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
                // An empty list gives a no-friends toast. Otherwise a selection is required before
                // anything is sent.
                if (list == null || list.size() == 0) {
                    ToastUtils.showLong("你还没有任何好友");
                } else {
                    TaskInfoBean bean = getSelectBean();
                    if (bean == null)
                        ToastUtils.showLong("请选择要指派的好友");
                    else {
                        // The dialog closes after a valid pick even when no listener is set. The
                        // shown date is sent as the start; the remark is always passed as null here.
                        if (listener != null) {
                            listener.taskInstallTo(stageId,bean.getAccount2_id(),tvTime.getText().toString(),mBean.getWork_end_at(),null);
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
     * Holds only one receiver for the confirm result; each call to setOnActionListener replaces
     * the previous one.
     */
    private OnActionListener listener;

    /**
     * Arguments arrive in the order stage, account, start, end, remark, and start is the
     * year-month-day text from tvTime.
     */
    public interface OnActionListener {//stageId, friendId ,startDateTime,endDateTime, remark
        void taskInstallTo(String stageId, String account_id, String startDateTime, String endDateTime, String remark);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
