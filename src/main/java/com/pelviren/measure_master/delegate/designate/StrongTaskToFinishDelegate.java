/*
 * Lets the user write a closing note for a task and submit it to the complete-task endpoint.
 * newInstance packs the task bean, a state label and a url into the arguments, and onCreate reads
 * them back. onBindView registers with EventBus, then sets the hint and title from the state. The
 * confirm click sends the trimmed note with the task number. On a successful response the screen
 * pops itself and posts a "TASK_TO_FINISH" event for other subscribers.
 */
package com.pelviren.measure_master.delegate.designate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.StrongDetailBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrongTaskToFinishDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Restored from the arguments in onCreate. initView and the confirm handler both stop with a
     * data-error toast when it or its project is null.
     */
    private StrongDetailBean taskToBean;
    private String url;
    private String state;

    /**
     * Stores all three values in the argument Bundle so they come back when the fragment is
     * re-created. The bean goes in through putSerializable, so it must be Serializable. The keys
     * must match the ones onCreate reads.
     */
    public static StrongTaskToFinishDelegate newInstance(StrongDetailBean taskToBean, String state, String url) {
        Bundle bundle = new Bundle();
        StrongTaskToFinishDelegate fragment = new StrongTaskToFinishDelegate();
        bundle.putString("state", state);
        bundle.putString("url", url);
        bundle.putSerializable("taskToBean", taskToBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_finish;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        state = bundle.getString("state");
        url = bundle.getString("url");
        taskToBean = (StrongDetailBean) bundle.getSerializable("taskToBean");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so each view lifecycle must stay balanced.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Bails out before any text is set, because the non-return branch reads the project's
        // name.
        if (taskToBean == null || taskToBean.getProject() == null) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        // The literal "退回" state switches the screen to return-task wording. Any other state
        // becomes the title as "完成" plus the state, and is formatted into the hint.
        if (state.equals("退回")) {
            etContent.setHint("输入退回任务说明");
            tvTitle.setText("退回任务");
        } else {
            // Fills the resource template with the project name first and the state second, so its
            // placeholders must take two strings in that order.
            String string = String.format(getString(R.string.task_to_finish_content), taskToBean.getProject().getName(), state);
            etContent.setHint(string);
            tvTitle.setText("完成" + state);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the superclass teardown so no event is delivered to a view that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getType()) {

            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_sure:
                // The submission runs only when ClickUtil.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (ClickUtil.isFastClick()) {
                    // Surrounding whitespace is stripped, and an empty note is still sent as an
                    // empty string.
                    String content = etContent.getText().toString().trim();
                    if (taskToBean == null || taskToBean.getProject() == null) {
                        ToastUtils.showShort(R.string.data_error);
                        return;
                    }
                    if (!TextUtils.isEmpty("退回")) {
                        taskToNext(content);
                    } else {
                        // In this branch taskToNext runs only from the dialog's sure() callback;
                        // cancel leaves the screen as it is.
                        TextDialog tDialog = TextDialog.create();
                        tDialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                taskToNext(content);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        tDialog.showDialog(getContext(), "删除", "确定要删除该送货吗？", "取消", "确定");
                    }
                }
                break;
        }
    }

    /**
     * 完成任务
     */
    private void taskToNext(String content) {
        // Sends the task number as "number" and the note as "end_note". Errors and failures go to
        // the shared Simple handlers, and only filtered success responses reach the callback
        // below.
        RestClient.builder().url("/api/account/complete-task").params("number", taskToBean.getNumber()).params("end_note", content)
                .error(new SimpleError()).failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive after the screen is gone; returning here avoids
                        // popping or posting from a destroyed delegate.
                        if (isDestory)
                            return;
                        if (entity.isSuccessful()) {
                            // Only a successful entity closes the screen. The event that follows
                            // carries no payload, so receivers must re-read any task state they
                            // need.
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                        }
                    }
                }).build().post();
    }

}
