/*
 * Shows one design image as a page inside ProjectDesignViewPagerDelegate and offers edit and
 * delete actions for it. onCreate reads the user type from the arguments. onBindView reads the
 * bean and project id, has Glide load the bean's design URL, and shows the edit and delete buttons
 * only for the manager and design-worker user types. Edit either hands the bean on through
 * EventBus or replaces the pager with ProjectDesignDelegate. Delete asks for confirmation, sends
 * an HTTP DELETE, then posts PROJECT_DESIGN_DELETE so the pager can drop its current page.
 */
package com.pelviren.measure_master.delegate.projectDetail.design;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDesignDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 设计图：image(暂时只加载图片 png jpg jpeg)
 */
public class ProjectDesignImageDelegate extends LatteDelegate {
    @BindView(R.id.tv_final)
    TextView tvFinal;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Set in onBindView from the "designBean" argument; the click handlers read it, so they rely
     * on onBindView having found a non-null bean.
     */
    private ProjectDesignBean designBean;
    private String projectId;
    private String userType;

    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_design_item;
    }

    /**
     * Stores the three values under the keys that onCreate and onBindView read back; the bean must
     * be Serializable to go into the Bundle.
     */
    public static ProjectDesignImageDelegate newInstance(ProjectDesignBean designBean, String projectId, String userType) {
        ProjectDesignImageDelegate projectDesignImageDelegate = new ProjectDesignImageDelegate();
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putSerializable("designBean", designBean);
        args.putString("userType", userType);
        projectDesignImageDelegate.setArguments(args);
        return projectDesignImageDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        userType = arguments.getString("userType");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        Bundle arguments = getArguments();
        projectId = arguments.getString("projectId");
        designBean = (ProjectDesignBean) arguments.getSerializable("designBean");
        // With no bean the image stays empty and both buttons keep their layout-default
        // visibility.
        if (designBean == null)
            return;
        Glide.with(getContext()).load(designBean.getDesignUrl()).into(ivImage);
        // Any other userType, including an unknown one, hides both actions.
        if (userType.equals("USER_TYPE_MANAGER") || userType.equals("USER_TYPE_WORKER_DESIGN")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_edit, R.id.tv_final})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // The cc_design value picks the edit route by substring: one containing
                // "webcc-pro" closes the viewer and posts JUMP_HMC, one containing "celiang.oss"
                // opens ProjectDesignDelegate, and anything else does nothing.
                String cc_design = designBean.getCc_design();
                if (cc_design.contains("webcc-pro")) {
                    //直接编辑并返回
                    getParentDelegate().getSupportDelegate().pop();//将当前图片查看页弹出
                    EventBus.getDefault().post(new MessageEvent("JUMP_HMC", designBean, 1));
                } else if (cc_design.contains("celiang.oss")) {
                    ProjectDesignDelegate projectDesignDelegate = ProjectDesignDelegate.newInstance(designBean, projectId);
                    // startWithPop replaces the pager screen with the editor, so going back does
                    // not return to the old viewer.
                    getParentDelegate().getSupportDelegate().startWithPop(projectDesignDelegate);
                }
                break;
            case R.id.tv_final:
                break;
            case R.id.tv_delete:
                TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Runs only when the dialog's confirm action fires; cancel does nothing
                        // and the design stays untouched.
                        RestClient.builder()
                                .url("/api/account/project-designs/" + designBean.getId())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        // Only a successful entity produces the toast and the
                                        // event; an unsuccessful one is silent here, while
                                        // transport errors and failures go to SimpleError and
                                        // SimpleFailure.
                                        if (entity.isSuccessful()) {
                                            ToastUtils.showLong("删除成功");
                                            // The pager that receives this removes its current
                                            // page rather than matching this bean, so it relies on
                                            // the deleted page being the one on screen.
                                            EventBus.getDefault().post(new MessageEvent("PROJECT_DESIGN_DELETE", designBean));
                                        }
                                    }
                                })
                                .build()
                                .delete();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog.showDialog(getContext(), "删除设计", "确定要删除该设计图吗？", "取消", "确定");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
