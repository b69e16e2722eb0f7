/*
 * Lets the user assign a task stage to a friend, with a booking time and a deadline. Each show
 * fetches the friend list from the server, drops entries without an account, puts the current user
 * first and refreshes the list; row touches go to a listener from TaskToItemListener. Two pickers
 * write each chosen time both as text in a time view and as milliseconds in startTime or endTime.
 * Confirming checks that a friend is selected and that both times are set and valid. It then
 * passes the stage id, the friend's account id and the two time texts to the OnActionListener and
 * closes.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TaskToAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.clicklistener.TaskToItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class TaskToDialog extends Dialog implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private TaskToAdapter mAdapter;
    /**
     * Filled in place by initData and given to the adapter when it is created; after a successful
     * load it always starts with the current user's entry.
     */
    private List<TaskInfoBean> taskList = new ArrayList<>();
    private Context mContext;

    private TimePickerView pickerEndTime;
    private TimePickerView pickerStartTime;

    private TextView tvSure;
    private TextView tvCancel;
    private TextView tvOrderTime;
    private TextView tvDeadlineTime;
    private RelativeLayout rlOrder;
    private RelativeLayout rlDeadline;

    /**
     * Null until the matching picker is first used. In this class only the picker callbacks write
     * a non-empty time text, and onClick checks those texts before isTimeAvaliable unboxes these
     * fields, so the fields are set by then.
     */
    private Long startTime;
    private Long endTime;
    private OnActionListener listener;

    private LatteDelegate mDelegate;
    // 任务阶段id
    private String stageId;

    //时间判断
    private DateTime mCurrentTime;

    public TaskToDialog(LatteDelegate delegate,String stageId) {
        // The delegate's context both themes the dialog and inflates its layout; the delegate is
        // kept for the list's item touch listener.
        super(delegate.getContext(), R.style.normal_dialog);
        this.mContext = delegate.getContext();
        this.mDelegate = delegate;
        this.stageId = stageId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate once, from the first show, so the views and adapter are ready
        // before the initData call at the end of show.
        initView();
        initRecyclerView();
        initDate();
    }

    /**
     * 设置当前处于哪一个阶段
     *
     * @param stageId
     */
    public void setCurrentStageId(String stageId) {
        this.stageId = stageId;
    }

    /**
     * 初始化时间
     */
    public void initDate() {
        // Also called from isTimeAvaliable, so each check compares against the moment of
        // confirming rather than when the dialog was created.
        mCurrentTime = new DateTime();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_task_to_1, null);
        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOrderTime = view.findViewById(R.id.tv_order_time);
        tvDeadlineTime = view.findViewById(R.id.tv_deadline_time);
        rlOrder = view.findViewById(R.id.rl_order_time);
        rlDeadline = view.findViewById(R.id.rl_deadline_time);
        mRecyclerView = view.findViewById(R.id.rv_list);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
        rlDeadline.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new TaskToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(TaskToItemListener.create(mDelegate));
    }

    @Override
    public void show() {
        // On the first call super.show triggers onCreate, so the window and list are set up before
        // the window is styled and the request runs.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        //设置透明度
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置透明度为0.5
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        // The friend list is requested again on every show, so it reflects the server at that
        // moment.
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url("api/account/friends")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // filterList runs on the parsed list before it is copied into
                            // taskList, so entries without an account never reach the adapter.
                            List<TaskInfoBean> taskInfoBeans = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                            filterList(taskInfoBeans);
                            taskList.clear();
                            if (taskInfoBeans != null && taskInfoBeans.size() > 0) {
                                taskList.addAll(taskInfoBeans);
                            }
                            // 当前用户也拿出来一起显示
                            TaskInfoBean taskInfoBean = new TaskInfoBean();
                            Account account = new Account();
                            taskInfoBean.setAccount2_id(AccountManager.getCurrentUser().getId());
                            account.setAvatar(AccountManager.getCurrentUser().getAvatar());
                            account.setName(AccountManager.getCurrentUser().getName());
                            account.setPhone(AccountManager.getCurrentUser().getPhone());
                            taskInfoBean.setAccount2(account);
                            // Inserted at index 0 after the friends are added, so the current user
                            // is always the first row.
                            taskList.add(0, taskInfoBean);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build().get();
    }

    /**
     * 过滤不合适的item
     *
     * @param taskInfoBeans
     */
    private void filterList(List<TaskInfoBean> taskInfoBeans) {
        // Walks by index and steps i back after each removal, so the element that moves into the
        // removed slot is also checked. For [A without account, B without account, C] it removes A
        // at 0, checks index 0 again and removes B, then keeps C.
        if (taskInfoBeans != null && taskInfoBeans.size() > 0) {
            for (int i = 0; i < taskInfoBeans.size(); i++) {
                if (taskInfoBeans.get(i).getAccount2() == null) {
                    taskInfoBeans.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * 获取选中的bean
     *
     * @return
     */
    private TaskInfoBean getSelectBean() {
        // Returns the first entry whose isSelect is true, or null when none is.
        List<TaskInfoBean> list = mAdapter.getData();
        for (TaskInfoBean taskInfoBean : list) {
            if (taskInfoBean.isSelect()) {
                return taskInfoBean;
            }
        }

        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                List<TaskInfoBean> data = mAdapter.getData();
                // The checks run in order: list, selection, both time texts, then time values.
                // Each failure shows a toast and leaves the dialog open with its inputs.
                if (data == null || data.size() == 0) {
                    ToastUtils.showLong("你还没有任何好友");
                    break;
                }

                TaskInfoBean selectBean = getSelectBean();
                if (selectBean == null) {
                    ToastUtils.showLong("请选择要指派的好友");
                    break;
                }
                // These locals hide the Long fields and hold the formatted text, which is what the
                // listener receives; only isTimeAvaliable uses the millisecond fields.
                String startTime = tvOrderTime.getText().toString().trim();
                String endTime = tvDeadlineTime.getText().toString().trim();

                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showLong("请选择预约指派的时间");
                    break;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showLong("请选择截止指派的时间");
                    break;
                }
                // 判断是否比当前时间还要大
                if (!isTimeAvaliable()) {
                    return;
                }
                // 指派回调
                if (listener != null) {
                    // The remark argument is always null from here.
                    listener.taskTo(stageId, selectBean.getAccount2_id(), startTime, endTime, null);
                }
                // 点击确定之后要删除时间
                tvOrderTime.setText("");
                // Only the texts are cleared. The millisecond fields keep their old values, but
                // the empty-text checks force both pickers to be used again before those fields
                // are read.
                tvDeadlineTime.setText("");

                this.dismiss();
                break;
            case R.id.tv_cancel:
                // 点击取消时候要删除时间
                tvOrderTime.setText("");
                tvDeadlineTime.setText("");
                // Closing by back or by an outside touch skips this, so the chosen times remain on
                // the next show.
                this.dismiss();
                break;
            case R.id.rl_deadline_time:
                Calendar selectedEndDate = Calendar.getInstance();
                // A new picker is built on each click. It opens at the current time and offers
                // year through minute, with seconds off.
                pickerEndTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        TextView textView = (TextView) v;
                        // v is the view passed to show below, so the cast holds. The text is kept
                        // to the minute, while the field keeps the picked Date's full
                        // milliseconds.
                        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                        TaskToDialog.this.endTime = date.getTime();
                    }
                }).isDialog(true).setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel(" 年", "月", "日", "时", "分", "")
                        .isCenterLabel(true)
                        .setDividerColor(Color.DKGRAY)
                        .setContentSize(20)
                        .setDate(selectedEndDate)
                        .setDecorView(null)
                        .build();
                pickerEndTime.show(tvDeadlineTime);
                break;
            case R.id.rl_order_time:
                Calendar selectedStartDate = Calendar.getInstance();
                // Same as the deadline picker, but it writes tvOrderTime and startTime.
                pickerStartTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        TextView textView = (TextView) v;
                        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                        TaskToDialog.this.startTime = date.getTime();
                    }
                }).isDialog(true).setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel(" 年", "月", "日", "时", "分", "")
                        .isCenterLabel(true)
                        .setDividerColor(Color.DKGRAY)
                        .setContentSize(20)
                        .setDate(selectedStartDate)
                        .setDecorView(null)
                        .build();
                pickerStartTime.show(tvOrderTime);
                break;
            default:
                break;
        }
    }

    /**
     * 判断当前时间是否符合要求:
     * 1.预约时间或者截止时间是否大于当前时间；
     * 2.截止时间是否大于预约时间
     *
     * @return
     */
    private boolean isTimeAvaliable() {
        // Refreshes the current time first, so a time that was valid when picked is rejected if it
        // has since passed.
        initDate();
        if (mCurrentTime == null) {
            return false;
        }
        // Each rule is strict: with now at 10:00, a start of 10:30 and an end of 10:30 pass the
        // first two checks but fail the last, because equal times are rejected.
        if (startTime <= mCurrentTime.getMillis()) {
            ToastUtils.showLong("预约时间必须大于当前时间");
            return false;
        }
        if (endTime <= mCurrentTime.getMillis()) {
            ToastUtils.showLong("截止时间必须大于当前时间");
            return false;
        }
        if (endTime <= startTime) {
            ToastUtils.showLong("截止时间必须大于等于预约时间");
            return false;
        }
        return true;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        /**
         * 指派任务
         *
         * @param stageId   任务阶段id
         * @param accountId 好友id
         * @param startTime 开始时间
         * @param endTime   结束时间
         * @param remark    备注
         */
        void taskTo(String stageId, String accountId, String startTime, String endTime, String remark);
    }
}
