/*
 * Shows a note form for finishing a task or sending it back, and submits that note. newInstance
 * packs the task bean, a state label and a target url into the arguments, and onCreate unpacks
 * them. onBindView sets the title and hint from state, and it shows a second note box only for
 * certain states when the is_tiandong preference is true. Tapping tv_sure calls taskToNext, which
 * posts the note to url; on a successful response the screen pops itself and posts a
 * TASK_TO_FINISH event.
 */
package com.pelviren.measure_master.delegate.designate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.ClickUtil;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskToFinishDelegate extends LatteDelegate{
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * All three are read from the arguments in onCreate: state chooses the title, hint and request
     * key, and url is the endpoint for the submit post.
     */
    private TaskToBean taskToBean;
    private String state;
    private String url;
    @BindView(R.id.et_content_hint)
    EditText et_content_hint;
    @BindView(R.id.ll_content_hint)
    LinearLayout ll_content_hint;
    /**
     * onCreate reads these three arguments without a null check, so a fragment created without
     * them throws there.
     */
    public static TaskToFinishDelegate newInstance(TaskToBean taskToBean, String state, String url) {
        Bundle args = new Bundle();
        TaskToFinishDelegate fragment = new TaskToFinishDelegate();
        args.putString("state", state);
        args.putString("url",url);
        args.putSerializable("taskToBean", taskToBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_finish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        state = args.getString("state");
        url = args.getString("url");
        taskToBean = (TaskToBean) args.getSerializable("taskToBean");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // 注册事件
        EventBus.getDefault().register(this);
        initView();
        Log.e("AAAA0327","state:"+state);
        // The extra hint box is shown only when state equals the literal "测量" or url contains the
        // complete-design path, and the is_tiandong preference is also true; in every other case
        // it is hidden.
        if (state.equals("测量")|| url.contains("/api/account/complete-design")){
            if (SPUtils.getInstance().getBoolean("is_tiandong")){
                ll_content_hint.setVisibility(View.VISIBLE);
                Log.e("AAAA0327","1111:"+state);
            }else {
                ll_content_hint.setVisibility(View.GONE);
                Log.e("AAAA0327","2222:"+state);
            }
        }else {
            ll_content_hint.setVisibility(View.GONE);
        }

    }

    private void initView() {

        // A missing bean or project only shows a toast and leaves the title and hint unset; the
        // screen stays open.
        if (taskToBean==null|| taskToBean.getProject()==null){
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        String content;
        // State "退回" gets a fixed hint and title. Any other state fills the task_to_finish_content
        // string with the project name and then the state, and the title is the state with a fixed
        // prefix.
        if (state.equals("退回")){
            content = "输入退回任务说明";
            etContent.setHint(content);//设置EditText初始显示的提示文字
            tvTitle.setText("退回任务");
        }else {
            content = String.format(getString(R.string.task_to_finish_content), taskToBean.getProject().getName(), state);
            etContent.setHint(content);//设置EditText初始显示的提示文字
            tvTitle.setText("完成"+state);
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
        // 解除注册
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    // 通过Subscribe注解订阅事件，该方法只能存在一个参数，且参数必须为事件对象对应的类
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.getType()) {
            default:
                break;
        }
    }



    /**
     * Handles only back and confirm; any other id falls through to default.
     */
    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_sure:
                // Carries on only when ClickUtil.isFastClick() returns true; otherwise the tap is
                // dropped.
                if (!ClickUtil.isFastClick()){
                    return;
                }
                // The text is trimmed but not checked for emptiness, so an empty note is still
                // submitted.
                final String content = etContent.getText().toString().trim();

                if (taskToBean==null|| taskToBean.getProject()==null){
                    ToastUtils.showShort(R.string.data_error);
                    return;
                }
                if (!TextUtils.isEmpty("退回")){
                    taskToNext(content);
                }else {
                    final TextDialog dialog = TextDialog.create();
                    dialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            taskToNext(content);
                        }

                        @Override
                        public void cancel() { }
                    });
                    dialog.showDialog(getContext(), "删除", "确定要删除该送货吗？", "取消", "确定");
                }
                break;

            default:break;
        }
    }
    IFilterSuccess mFilterSuccess = new IFilterSuccess() {
        @Override
        public void onSuccessResponse(final ResponseEntity entity) {
        }
    };
    private void taskToNext(String content) {
        RestClient.builder()
                .url("/api/account/third-hmc-list-new/"+taskToBean.getProject_id())
                .params("with_paginate","0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(mFilterSuccess)
                .build()
                .get();
        // The note is sent under back_note when state is "退回" and under end_note for every other
        // state.
        String  key;
        if (state.equals("退回")){
           key = "back_note";
        }else {
           key = "end_note";
        }

        Log.e("url:","url:"+url);

        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put(key, content);
        // install_note depends only on the preference, not on the state and url test that controls
        // the box's visibility in onBindView, so it is sent even when the box is hidden.
        if (SPUtils.getInstance().getBoolean("is_tiandong")){
            map.put("install_note",et_content_hint.getText().toString());
        }
        // project_id comes from the nested project, which the click handler has already checked is
        // non-null before calling here.
        RestClient.builder()
                .url(url)
                .params("project_id", taskToBean.getProject().getId())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(final ResponseEntity entity) {
                        // Ignores the response once the inherited isDestory flag is set, so
                        // nothing touches a torn-down screen.
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            // Pops this screen, then posts TASK_TO_FINISH with a null payload for
                            // other subscribers.
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                        }
                    }
                })
                .build()
                .post();
    }

}
