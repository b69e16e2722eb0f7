/*
 * Lets the user write an after-sales log entry for a project, either a new entry or an edit of an
 * existing one passed in. onCreate reads the arguments, and initView sets the title and the button
 * text and, when editing, pre-fills the saved text. On tv_sure the text and project id are
 * checked. An existing entry is then sent with PATCH to /after-sales-log/{id}, and a new one with
 * POST to /after-sales-log. On success the screen closes and posts INSTALL_NEW_LOG_REFRESH; on
 * failure it stays open with the text kept.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale;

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

public class ProjectSaleLogAddDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private String userType;
    private ProjectBean projectBean;
    /**
     * Null means a new entry; when set, it switches both initView and the submit branch to edit
     * mode and supplies the id used in the PATCH path.
     */
    private InstallLogBean installLogBean;

    /**
     * logBean may be null to create a new entry; the keys written here must match the ones read in
     * onCreate.
     */
    public static ISupportFragment newInstance(String userType,ProjectBean projectBean,InstallLogBean logBean) {
        ProjectSaleLogAddDelegate delegate = new ProjectSaleLogAddDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("projectBean", projectBean);
        bundle.putSerializable("installLogBean", logBean);
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are set only by newInstance; without them args is null and these reads fail.
        Bundle args = getArguments();
        userType = args.getString("userType");
        projectBean = (ProjectBean)args.getSerializable("projectBean");
        installLogBean = (InstallLogBean)args.getSerializable("installLogBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_install_log_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // The views are bound by the time onBindView runs, so it is safe to fill them here.
        initView();
    }

    private void initView(){
        tvTitle.setText("售后日志");
        if(installLogBean!=null){
            tvSure.setText("保存");
            // Pre-fills the saved text so the edit starts from the current entry.
            etContent.setText(installLogBean.getContent());
        }else {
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
                // Trimming means input made only of spaces counts as empty and is rejected before
                // any request is sent.
                String content = etContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showShort("请输入日志内容");
                    return;
                }
                // The project id is needed because both the create request and the edit request
                // send it.
                if (projectBean == null || TextUtils.isEmpty(projectBean.getId())){
                    ToastUtils.showShort(R.string.data_error);
                    return;
                }
                // Both requests send the same body, trimmed content plus project id; editing
                // differs only in the HTTP method and the entry id in the path.
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("content",content);
                params.put("project_id",projectBean.getId());
                if(installLogBean!=null){
                    RestClient.builder()
                            .url("/api/account/after-sales-log" + "/" + installLogBean.getId())
                            .params(params)
                            .loader(getContext())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(
                                    new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                // Closes the screen, then posts a refresh event with
                                                // a null payload so that listeners can reload the
                                                // logs.
                                                getSupportDelegate().pop();
                                                EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_LOG_REFRESH", null));
                                            } else {
                                                // On a server-side rejection the screen stays open
                                                // with the typed text kept, so the user can try
                                                // again.
                                                ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    }

                            )
                            .build()
                            .patch();
                }else{
                    // Create path: the same parameters are sent with POST to the collection URL,
                    // and no id is included.
                    RestClient.builder()
                            .url("/api/account/after-sales-log")
                            .params(params)
                            .loader(getContext())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(
                                    new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                getSupportDelegate().pop();
                                                EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_LOG_REFRESH", null));
                                            } else {
                                                ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    }

                            )
                            .build()
                            .post();
                }

                break;
        }
    }

}
