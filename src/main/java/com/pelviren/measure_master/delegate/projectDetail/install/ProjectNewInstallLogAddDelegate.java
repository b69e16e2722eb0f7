/*
 * Screen that adds a new install log entry to a project, or edits an existing one, and saves it
 * either into a locally stored project record or to the server. The factory methods put a project
 * (server or local) and an optional existing log into the arguments, and onCreate reads them back.
 * initView then labels the confirm button by whether a log was passed. On confirm, non-empty
 * trimmed text is written to the local list through the DAO, or sent as a PATCH or POST. Each
 * successful save pops the screen and posts an INSTALL_NEW_LOG_REFRESH event so listeners can
 * reload.
 */
package com.pelviren.measure_master.delegate.projectDetail.install;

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
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布安装日志
 */

public class ProjectNewInstallLogAddDelegate extends LatteDelegate {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private String userType;
    /**
     * Exactly one of projectBean and projectLocalBean is expected to be set by the factories;
     * onClick checks projectLocalBean first, so it wins if both are present.
     */
    private ProjectBean projectBean;
    /**
     * Null means a new entry is being created; non-null means the screen edits this entry and
     * shows "保存" instead of "发布".
     */
    private InstallLogBean installLogBean;
    private ProjectLocalBean projectLocalBean;


    /**
     * Server-side variant: the "projectLocalBean" key is never written, so projectLocalBean reads
     * back as null and confirm goes to the REST endpoints. installLogBean may be null to create a
     * new log.
     */
    public static ISupportFragment newInstance(String userType, ProjectBean projectBean, InstallLogBean installLogBean) {
        ProjectNewInstallLogAddDelegate addDelegate = new ProjectNewInstallLogAddDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("projectBean", projectBean);
        bundle.putSerializable("installLogBean", installLogBean);
        addDelegate.setArguments(bundle);
        return addDelegate;
    }

    /**
     * Local variant: the project is stored under "projectLocalBean", leaving projectBean null, so
     * confirm writes to the local database instead of the server.
     */
    public static ISupportFragment newInstance(String userType, ProjectLocalBean projectBean, InstallLogBean installLogBean) {
        ProjectNewInstallLogAddDelegate addDelegate = new ProjectNewInstallLogAddDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("projectLocalBean", projectBean);
        bundle.putSerializable("installLogBean", installLogBean);
        addDelegate.setArguments(bundle);
        return addDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by one of the factories; without arguments this
        // dereferences null. Keys not written by the chosen factory simply read back as null.
        Bundle arguments = getArguments();
        userType = arguments.getString("userType");
        projectBean = (ProjectBean) arguments.getSerializable("projectBean");
        installLogBean = (InstallLogBean) arguments.getSerializable("installLogBean");
        projectLocalBean = (ProjectLocalBean) arguments.getSerializable("projectLocalBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_install_log_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initView relies on the bound views and on onCreate having already read installLogBean.
        initView();
    }

    private void initView() {
        tvTitle.setText("安装日志");
        if (installLogBean != null) {
            tvSure.setText("保存");
            // Edit mode pre-fills the editor with the stored text so the user changes it rather
            // than retyping.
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
                // Back leaves without saving anything.
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // Trimming means text made only of spaces or newlines is treated as empty and
                // rejected below.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入日志内容");
                    return;
                }
                if (projectLocalBean != null) {
                    // 保存本地
                    if (installLogBean != null) {
                        // 编辑
                        List<InstallLogBean> installLogBeanList = projectLocalBean.getInstall_project_log();
                        // With a null or empty list nothing is edited, yet the DAO update, pop and
                        // refresh event still run.
                        if (installLogBeanList != null && installLogBeanList.size() > 0) {
                            for (InstallLogBean installLog : installLogBeanList) {
                                // Entries are matched by object identity, or else by equal content
                                // and created_at, so a copy restored from the arguments still finds
                                // its list element. Only the first match is changed.
                                if (installLog == installLogBean
                                        || (TextUtils.equals(installLog.getContent(), installLogBean.getContent())
                                        && TextUtils.equals(installLog.getCreated_at(), installLogBean.getCreated_at()))) {
                                    // Editing replaces created_at with the current time in the
                                    // same pattern used for new entries, so the list shows when
                                    // the entry was last changed.
                                    String formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                                    installLog.setContent(content);
                                    installLog.setCreated_at(formatTime);
                                    break;
                                }
                            }
                        }
                        // The list was changed in place; it is set back on the entity before
                        // update so the persisted record carries the edited entry.
                        projectLocalBean.setInstall_project_log(installLogBeanList);
                        // update writes an existing row of the local store, so projectLocalBean
                        // must already be persisted there.
                        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
                        getSupportDelegate().pop();
                        // The screen is popped before the event is posted, so the previous screen
                        // receives the refresh.
                        EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_LOG_REFRESH", null));
                    } else {
                        // 新增
                        List<InstallLogBean> installLogBeanList = projectLocalBean.getInstall_project_log();
                        // This local variable shadows the field, which stays null; it holds only
                        // the entry being added.
                        InstallLogBean installLogBean = new InstallLogBean();
                        String formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        installLogBean.setContent(content);
                        installLogBean.setCreated_at(formatTime);
                        // A project with no logs yet gets a fresh list, so the first entry can
                        // still be stored.
                        if (installLogBeanList == null) installLogBeanList = new ArrayList<>();
                        // Inserting at index 0 keeps the newest entry first; for example, a list
                        // of two logs becomes three with the new one at position 0.
                        installLogBeanList.add(0, installLogBean);
                        projectLocalBean.setInstall_project_log(installLogBeanList);
                        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_LOG_REFRESH", null));
                    }
                } else {
                    // 保存到服务器
                    if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
                        ToastUtils.showShort(R.string.data_error);
                        return;
                    }
                    WeakHashMap<String, Object> params = new WeakHashMap<>();
                    params.put("content", content);
                    params.put("project_id", projectBean.getId());
                    // The edited entry is addressed by its id in the URL and updated with PATCH;
                    // the same content and project_id parameters are sent as for a new entry.
                    if (installLogBean != null) {
                        // 编辑
                        RestClient.builder()
                                .url("/api/account/install-project-log/" + installLogBean.getId())
                                .params(params)
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        // On a rejected response the server message is shown and
                                        // the screen stays open, so the typed text is kept for
                                        // another attempt.
                                        if (responseEntity.isSuccessful()) {
                                            ProjectNewInstallLogAddDelegate.this.getSupportDelegate().pop();
                                            EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_LOG_REFRESH", null));
                                        } else {
                                            ToastUtils.showLong(responseEntity.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .patch();
                    } else {
                        // 新增
                        RestClient.builder()
                                .url("/api/account/install-project-log")
                                .params(params)
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        // Same handling as the edit response: pop and refresh on
                                        // success, otherwise show the server message and keep the
                                        // screen.
                                        if (responseEntity.isSuccessful()) {
                                            ProjectNewInstallLogAddDelegate.this.getSupportDelegate().pop();
                                            EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_LOG_REFRESH", null));
                                        } else {
                                            ToastUtils.showLong(responseEntity.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .post();
                    }
                }
                break;
        }
    }
}
