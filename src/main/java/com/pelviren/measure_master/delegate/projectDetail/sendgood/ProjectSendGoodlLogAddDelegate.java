/*
 * Lets the user write a project's delivery log entry, creating a new one or editing the entry
 * passed in. When no entry is given it POSTs to the collection; when one is given it PATCHes that
 * entry by id. Both requests send the trimmed text and the project id. On success the screen
 * closes and posts "SENDGOOD_LOG_REFRESH" so the list screen reloads.
 */
package com.pelviren.measure_master.delegate.projectDetail.sendgood;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

public class ProjectSendGoodlLogAddDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private ProjectBean projectBean;
    private String userType;
    /**
     * Null in create mode. When set, it is the entry being edited, and it prefills the text box.
     */
    private InstallLogBean installLogBean;

    /**
     * Pass null as the log entry to create a new one, or an existing entry to edit it.
     */
    public static ISupportFragment newInstance(String userType, ProjectBean projectBean, InstallLogBean installLogBean) {
        ProjectSendGoodlLogAddDelegate fragment = new ProjectSendGoodlLogAddDelegate();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectBean", projectBean);
        args.putSerializable("installLogBean", installLogBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        installLogBean = (InstallLogBean) bundle.getSerializable("installLogBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_install_log_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    private void initView() {
        tvTitle.setText("送货日志");
        // The button label and prefilled text depend on the mode: save text plus the entry's
        // content when editing, publish text when creating.
        if (installLogBean != null) {
            tvSure.setText("保存");
            etContent.setText(installLogBean.getContent());
        } else {
            tvSure.setText("发布");
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // Trimming means input made only of spaces counts as empty and is rejected below.
                String content = etContent.getText().toString().trim();
                // Without a project id the request cannot be tied to a project, so it stops with a
                // data error toast.
                if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
                    ToastUtils.showShort(R.string.data_error);
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入日志内容");
                    return;
                }
                // The same two parameters serve both create and update; only the URL and HTTP
                // method differ.
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("content", content);
                map.put("project_id", projectBean.getId());
                // Edit mode sends a PATCH to the entry's own URL, built from its id.
                if (installLogBean != null) {
                    RestClient.builder()
                            .url("/api/account/pick-up-good-log/" + installLogBean.getId())
                            .params(map)
                            .loader(getContext())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        // The screen closes first, then the event tells the list
                                        // screen, subscribed on the main thread, to reload from
                                        // page 1.
                                        getSupportDelegate().pop();
                                        EventBus.getDefault().post(new MessageEvent("SENDGOOD_LOG_REFRESH", null));
                                    } else {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .patch();
                } else {
                    // Create mode sends a POST to the collection URL, without an id.
                    RestClient.builder()
                            .url("/api/account/pick-up-good-log")
                            .params(map)
                            .loader(getContext())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        getSupportDelegate().pop();
                                        EventBus.getDefault().post(new MessageEvent("SENDGOOD_LOG_REFRESH", null));
                                    } else {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .post();
                }
                break;
        }
    }
}
