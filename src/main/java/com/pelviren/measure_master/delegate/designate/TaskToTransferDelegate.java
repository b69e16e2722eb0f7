/*
 * Lets the user hand a task to another person. The caller supplies the task, the endpoint and an
 * operator type through newInstance, and onCreate reads them back. Tapping the person row opens a
 * picker whose result comes back as a TASK_TO_FRIEND or TASK_TO_DEPARTMENT_SELECT event. That
 * result is stored in taskInfoBean and shown. Confirming posts the chosen worker, the project and
 * a note to the endpoint. On success the screen pops and posts TASK_TO_FINISH so listening screens
 * close as well.
 */
package com.pelviren.measure_master.delegate.designate;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.TaskToFriendListDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 转交
public class TaskToTransferDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_arrow1)
    TextView tvOrderArrow1;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.tv_step_percen)
    TextView tvStepPercen;
    @BindView(R.id.rl_task_to_person)
    RelativeLayout rlTaskToPerson;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Supplies the project id for the request and the department that selects which picker opens.
     */
    private TaskToBean taskToBean;
    /**
     * Endpoint the transfer is posted to, chosen by the caller.
     */
    private String url;
    /**
     * The value "aftersale" opens the friend-list picker instead of the department-based one.
     */
    private String operatorType;

    /**
     * The chosen assignee. It stays null until a picker event arrives, and confirming is refused
     * while it is null.
     */
    private TaskInfoBean taskInfoBean;

    /**
     * Keys written here must match the ones onCreate reads, so the fragment should be created only
     * through this method.
     */
    public static TaskToTransferDelegate newInstance(TaskToBean taskToBean, String url, String operatorType) {
        Bundle args = new Bundle();
        TaskToTransferDelegate fragment = new TaskToTransferDelegate();
        args.putString("url", url);
        args.putString("operatorType", operatorType);
        args.putSerializable("taskToBean", taskToBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_transfer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        taskToBean = (TaskToBean) bundle.getSerializable("taskToBean");
        operatorType = bundle.getString("operatorType");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered so that picker results posted on the EventBus reach this screen. The matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "TASK_TO_DEPARTMENT_SELECT":
            case "TASK_TO_FRIEND":
                // Both picker events carry a TaskInfoBean and are handled the same way. The
                // "select" prompt is hidden even when the object is null.
                taskInfoBean = (TaskInfoBean) messageEvent.getObj();
                tvSelect.setVisibility(View.GONE);
                if (taskInfoBean != null) {
                    rlTaskToPerson.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(taskInfoBean.getAccount2().getAvatar())
                            .apply(GLIDE_OPTIONS)
                            .into(ivAvatar);
                    // Displays the chosen person's avatar and name in place of the prompt.
                    tvName.setText(taskInfoBean.getAccount2().getName());
                }
                break;
        }
    }

    private void initView() {

    }

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    @OnClick({R.id.iv_back, R.id.tv_sure, R.id.rl_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_sure:
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                // The note is trimmed and sent even when empty.
                String s = etContent.getText().toString().trim();

                // No request is made until an assignee has been picked. The toast asks the user to
                // choose a person or department.
                if (taskInfoBean == null) {
                    ToastUtils.showLong("请选择要指派的人或者部门");
                } else {
                    // A LinkedHashMap keeps the parameters in the insertion order worker_id,
                    // project_id, reassignment_note.
                    map.put("worker_id", taskInfoBean.getAccount2().getId());
                    map.put("project_id", taskToBean.getProject().getId());
                    map.put("reassignment_note", s);

                    LinkedRestClient.builder()
                            .url(url)
                            .params(map)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (isDestory) {
                                        return;
                                    }
                                    if (entity.isSuccessful()) {
                                        // Pops this screen first, then posts TASK_TO_FINISH. The
                                        // history list screen handles that event by popping too,
                                        // so both screens close.
                                        getSupportDelegate().pop();
                                        EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));

                                    }
                                }
                            })
                            .linkedbuilder()
                            .post();
                }


                break;
            case R.id.rl_person:
                // After-sale tasks pick from the friend list, passing false.
                if ("aftersale".equals(operatorType)) {
                    getSupportDelegate().start(TaskToFriendListDelegate.newInstance(false));
                } else {
                    // A department with a positive id opens the transfer picker with false and
                    // that id, so department 7 gives newInstance(false, 7). Otherwise it passes
                    // true and -1.
                    if (taskToBean != null && taskToBean.getDepartment() != null && taskToBean.getDepartment().getId() > 0) {
                        getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(false, taskToBean.getDepartment().getId()));
                    } else {
                        getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(true, -1));
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onSupportVisible() {
        // Adds nothing to the base behaviour and does not reload anything.
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is destroyed, so picker events stop once its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
