/*
 * Lets the user enter two notes and submit them to mark the design task of one project as
 * complete. The project id comes in through the argument constructor and is copied into the
 * arguments Bundle, so onCreate can restore it when the fragment is recreated. Tapping confirm
 * goes through ClickUtil.isFastClick and then taskToNext. taskToNext posts both notes with the
 * project id. On a successful response this screen pops itself and posts a TASK_TO_FINISH
 * MessageEvent, which TaskToListDelegate handles by popping as well. The EventBus registration
 * lives between onBindView and onDestroyView.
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

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.ClickUtil;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskToFinishTianDongDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_content_hint)
    EditText et_content_hint;
    @BindView(R.id.ll_content_hint)
    LinearLayout ll_content_hint;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled by the argument constructor; when the empty constructor is used, onCreate reads it
     * back from the arguments Bundle.
     */
    private String projectId;

    public TaskToFinishTianDongDelegate() {
    }

    /**
     * Keeps the id both in the field and in the arguments, so it survives the framework rebuilding
     * this fragment through the empty constructor.
     */
    public TaskToFinishTianDongDelegate(String projectId) {
        this.projectId = projectId;
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        setArguments(bundle);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_finish_tiandong;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is only null after the empty constructor; this relies on the arguments having
        // been set by the other constructor.
        if (projectId == null) {
            projectId = getArguments().getString("projectId");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initView();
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
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {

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
                // The request is sent only when ClickUtil.isFastClick() returns true, which
                // decides whether repeated taps trigger a submit.
                if (ClickUtil.isFastClick()) {
                    // The main field is trimmed and sent as end_note; the hint field is read
                    // separately inside taskToNext.
                    taskToNext(etContent.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 完成任务
     */
    private void taskToNext(String comment){
        RestClient.builder()
                .url("/api/account/third-hmc-list-new/"+projectId)
                .params("with_paginate","0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                    }
                })
                .build()
                .get();

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // end_note is the trimmed text passed in, while install_note is taken from the second
        // field untrimmed; project_id is added through its own params call.
        params.put("end_note", comment);
        params.put("install_note", et_content_hint.getText().toString());
        RestClient.builder()
                .url("/api/account/complete-design")
                .params("project_id",projectId)
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The response can arrive after the screen is gone, so nothing is popped
                        // or posted then.
                        if (isDestory){
                            return;
                        }
                        if (responseEntity.isSuccessful()){
                            // Pops first, then posts TASK_TO_FINISH on the default bus;
                            // TaskToListDelegate pops itself when it receives this type.
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH",null));
                        }
                    }
                }).build()
                .post();
    }


    private void initView() {

    }


}
