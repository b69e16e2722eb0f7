package com.pelviren.measure_master.delegate.projectDetail;
import android.Manifest;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.delegate.TaskToDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToDetailDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToListDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean;
import com.pelviren.measure_master.delegate.modelmeasure.ModelMeasureDelegate;
import com.pelviren.measure_master.delegate.screen.ScreenChoiceDelegate;
import com.pelviren.measure_master.delegate.simple.MeasureFastSimpleDelegate;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.model.RedRoomBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStatePopDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.ClickUtil;
import java.util.List;
import java.util.WeakHashMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Project detail screen. It implements the refresh and EasyPermissions callbacks, and it sends
 * stage changes to the server and reloads afterwards.
 */
@SuppressWarnings("ConstantConditions")
public class ProjectDetailDelegate extends LatteDelegate implements
        OnRefreshListener, EasyPermissions.PermissionCallbacks {

    // projectDeatil
     ProjectBean mBean;

    private ProjectStatePopDialog projectStatePopDialog;
    @BindView(R.id.tv_project_state_name)
    TextView tvProjectStateName;
    private UserProfile mUser;
    private int measureType;

    /**
     * These are the permissions requested with request code 1 before fast measuring.
     */
    private static final String[] permissionManifest = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * This list is passed on unchanged to ScreenChoiceDelegate.
     */
    private List<RedRoomBean> redRoomBeanList;
    private String userType;
    /**
     * This is 1 once an order was created from this screen.
     */
    private int isExistOrder;




    /**
     * Routes one task entry by its display name. Assign entries open TaskToDelegate with a type.
     * Skip, rollback and cancel entries first ask for confirmation in a TextDialog. A name that
     * matches nothing falls through to TaskToDelegate with an empty type.
     */
    private void operatorTaskTo(TaskToListBean taskToListBean) {
        String name = taskToListBean.getName();
        String type = "";
        String progressNum = taskToListBean.getProgressNum();
        boolean isDetail = taskToListBean.isDetail();
        String taskToId = "";
        // Only the first dispatch record is used. When the list is null or empty, taskToId stays
        // "", and so does every id passed on below.
        List<TaskToBean> project_dispatch_status = mBean.getProject_dispatch_status();

        if (project_dispatch_status != null && mBean.getProject_dispatch_status().size() > 0) {
            taskToId = String.valueOf(mBean.getProject_dispatch_status().get(0).getId());
        }

        // "-1" is checked before the stage guards, so the task list still opens for closed or
        // accepted projects. Every other action below is blocked when stage_id is 0 or 6.
        if (progressNum.equals("-1")) {
            getSupportDelegate().start(TaskToListDelegate.newInstance(mBean, userType, false));
        } else {
            if (mBean.getStage_id() == 0) {
                ToastUtils.showLong("项目已关闭，无法操作。");
                return;
            } else if (mBean.getStage_id() == 6) {
                ToastUtils.showLong("项目已验收，无法操作。");
                return;
            }
            if (name.equals("指派测量")) {
                type = "measure";
                // The empty branch keeps the first dispatch id. It is kept only for detail entries
                // or when progressNum is this stage's own code (109 here, 209, 409 and 309 below).
                // Otherwise the id is cleared and TaskToDelegate gets "".
                if (isDetail || TextUtils.equals("109", progressNum)) {
                } else {
                    taskToId = "";
                }
            } else if (name.equals("指派设计")) {
                type = "design";
                if (isDetail || TextUtils.equals("209", progressNum)) {
                } else {
                    taskToId = "";
                }
            } else if (name.equals("指派送货")) {
                type = "goods";
                if (isDetail || TextUtils.equals("409", progressNum)) {
                } else {
                    taskToId = "";
                }
            } else if (name.equals("指派安装")) {
                type = "install";
                if (isDetail || TextUtils.equals("309", progressNum)) {
                } else {
                    taskToId = "";
                }
            } else if (name.equals("待办任务")) {
                getSupportDelegate().start(TaskToDetailDelegate.newInstance(mBean, taskToId, userType, "", 0));
                return;
            } else if (name.equals("跳过测量")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        skipMeasure();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "提示", "是否跳过测量进入设计流程？", "取消", "确认");
                return;
            } else if (name.equals("跳过设计")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        skipDesign();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "提示", "是否跳过设计进入送货流程？", "取消", "确认");
                return;
            } else if (name.equals("跳过送货")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        skipSendGood();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "提示", "是否跳过送货进入安装流程？", "取消", "确认");
                return;
            } else if (name.equals("回退至测量")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backtoMeasure();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否将进度退回至测量？", "取消", "确认");
                return;
            } else if (name.equals("取消派单")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // progressNum is the value captured when the entry was tapped. It is not
                        // re-read after the dialog closes.
                        taskToCancel(progressNum);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "取消提示", "是否取消派单？", "取消", "确认");
                return;
            } else if (name.equals("回退至设计")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backtoDesign();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否将进度退回至设计？", "取消", "确认");
                return;
            } else if (name.equals("回退至送货")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backtoSendGood();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否将进度退回至送货？", "取消", "确认");
                return;
            } else if (name.equals("回退至安装")) {
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backtoInstall();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否将进度退回至安装？", "取消", "确认");
                return;
            }
            // type is still "" here when the name matched no branch above.
            getSupportDelegate().start(TaskToDelegate.newInstance(
                    String.valueOf(mBean.getStage_id()), mBean, type, taskToId,userType));
        }

    }

    /**
     * Maps a progress code to the rollback call for its stage. 1xx goes to measure, 2xx to design,
     * 3xx to install and 4xx to goods. Only the suffixes 01 to 06 match. Any other code, such as
     * 109, makes the confirmed cancel do nothing and show nothing.
     */
    private void taskToCancel(String progressNum) {
        if (progressNum.equals("101") || progressNum.equals("102") || progressNum.equals("104") ||
                progressNum.equals("105") || progressNum.equals("103") || progressNum.equals("106")) {
            backtoMeasure();
        } else if (progressNum.equals("201") || progressNum.equals("202") || progressNum.equals("204") ||
                progressNum.equals("205") || progressNum.equals("203") || progressNum.equals("206")) {
            backtoDesign();
        } else if (progressNum.equals("301") || progressNum.equals("302") || progressNum.equals("304") ||
                progressNum.equals("305") || progressNum.equals("303") || progressNum.equals("306")) {
            backtoInstall();
        } else if (progressNum.equals("401") || progressNum.equals("402") || progressNum.equals("404") ||
                progressNum.equals("405") || progressNum.equals("403") || progressNum.equals("406")) {
            backtoSendGood();
        }
    }

    /**
     * All rollback and skip calls share one pattern. They post project_id and reload with
     * initData() only when the response succeeds. The isDestory check stops a late reply from
     * touching a screen that is gone. Errors and failures go to SimpleError and SimpleFailure, and
     * local state is left unchanged.
     */
    private void backtoSendGood() {
        RestClient.builder()
                .url("/api/account/back-goods-to-start")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    private void skipMeasure() {
        RestClient.builder()
                .url("/api/account/skip-measure")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    private void skipSendGood() {
        RestClient.builder()
                .url("/api/account/skip-goods")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    private void skipDesign() {
        RestClient.builder()
                .url("/api/account/skip-design")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    private void backtoInstall() {
        RestClient.builder()
                .url("/api/account/back-install-to-start")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    private void backtoDesign() {
        RestClient.builder()
                .url("/api/account/back-design-to-start")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }

    private void backtoMeasure() {
        RestClient.builder()
                .url("/api/account/back-measure-to-start")
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build().post();
    }


    /**
     * Confirming opens LoginDelegate with true. Cancelling does nothing.
     */
    private void showLoginDialog() {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                getSupportDelegate().start(LoginDelegate.newInstance(true));
            }

            @Override
            public void cancel() {

            }
        });
        dialog.showDialog(getContext(), "登录提示", "您还未登录，请登录后进行操作。", "暂不", "立即登录");
    }

    /**
     * A new popup is created on every call and replaces the stored reference.
     */
    private void showPopState() {
        //项目跟踪状态选择
        projectStatePopDialog = ProjectStatePopDialog.Companion.create(requireContext());
        projectStatePopDialog.showDialog(getContext());
        projectStatePopDialog.setOnChooseListener(new ProjectStatePopDialog.OnChooseListener() {
            @Override
            public void select(ProjectStateBean bean) {
                // follow_type is always sent. follow_type_id is added only when the chosen state
                // has an id, so the patch never carries a null id.
                WeakHashMap params = new WeakHashMap<>();
                params.put("follow_type", bean.getName());
                if (bean.getId() != null) {
                    params.put("follow_type_id", bean.getId());
                }
                RestClient.builder()
                        .url("/api/account/projects/" + mBean.getId())
                        .loader(getContext())
                        .params(params)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // The label changes only after the server accepts the patch. The
                                // homeRefresh preference records that the project changed, for any
                                // screen that reads that key.
                                tvProjectStateName.setText(bean.getName());
                                SPUtils.getInstance().put("homeRefresh", true);
                            }
                        }).build().patch();
            }
        });
    }

    /**
     * Works in two steps. It first reads guigui_access_token from the "result" field of
     * api/account/thirds, then posts it with project_id to api/account/sendProjects. If the body
     * or "result" does not parse, it stops with no message. A null token is still sent.
     */
    private void createguiguiOrder() {
        RestClient.builder()
                .url("api/account/thirds")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            JSONObject userObject = JSON.parseObject(responseEntity.getObj());
                            if (userObject != null) {
                                // "result" is read as text and parsed a second time, so a nested
                                // object and a JSON string both end up as a JSONObject.
                                JSONObject rsultObject = JSON.parseObject(userObject.getString("result"));
                                if (rsultObject != null) {
                                    String guiguiToken = rsultObject.getString("guigui_access_token");
                                    RestClient.builder()
                                            .url("api/account/sendProjects")
                                            .params("guigui_api_token", guiguiToken)
                                            .params("project_id", mBean.getId())
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                                    if (isDestory) {
                                                        return;
                                                    }
                                                    if (responseEntity.isSuccessful()) {
                                                        // Marks that an order now exists for this project.
                                                        // It is set only after the second request succeeds.
                                                        isExistOrder = 1;
                                                        ToastUtils.showLong("创建成功");
                                                    }
                                                }
                                            }).build().post();
                                }
                            }
                        }
                    }
                }).build().get();

    }

    private void showAdd() {
        // An empty userType means initialisation has not finished. The dialog is not shown until
        // it has a value.
        if (TextUtils.isEmpty(userType)) {
            ToastUtils.showLong("正在初始化，请稍等......");
            return;
        }
        int is_shortcut = mUser.getIs_shortcut();
        int is_panorama = mUser.getIs_panorama();
        MeasureTypeDialog dialog = MeasureTypeDialog.create(this);
        dialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
            @Override
            public void onChooseType(final int measureTypeNew) {
                // Stored in the field because the permission callback below reads measureType
                // after this method has returned.
                measureType = measureTypeNew;
                if (measureType == 113) {
                    // Both permissions must already be granted to skip the request. If either is
                    // missing, the system request and the PermissionUtils request are both made.
                    // Only the PermissionUtils callback opens the measure screen.
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        getSupportDelegate().start(MeasureFastSimpleDelegate.
                                newInstance(mBean.getId(), measureType, userType,false));
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), permissionManifest, 1);
                        PermissionUtils.permission("CAMERA", "STORAGE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        getSupportDelegate().start(MeasureFastSimpleDelegate.
                                                newInstance(mBean.getId(), measureType, userType,false));
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort(R.string.no_limit);
                                    }
                                }).request();
                    }
                } else if (measureType == 111) {
                    // Returns without acting once the screen is destroyed, because the dialog
                    // callback can arrive after that.
                    if (isDestory) {
                        return;
                    }
                    // The camera starts only when isFastClick() returns true. A false result drops
                    // the tap with no message.
                    if (ClickUtil.isFastClick()) {
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                    }
                } else if (measureType == 115) {
                    if (isDestory) {
                        return;
                    }
                    if (ClickUtil.isFastClick()) {
                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                    }
                } else if (measureType == 117) {
                    getSupportDelegate().start(ModelMeasureDelegate.newInstance(2023229,
                            mBean.getId(), ""));
                } else {
                    getSupportDelegate().start(
                            ScreenChoiceDelegate.newInstance(mBean, redRoomBeanList));
                }

            }
        });

        // When the IS_HAOYUNLAI preference is true, 0 replaces the user's is_shortcut flag.
        // Otherwise the user's own value is passed.
        int shortcutFlag = SPUtils.getInstance().getBoolean("IS_HAOYUNLAI") ? 0 : is_shortcut;

        dialog.showDialog(getContext(), "裸测", "拍照测量", "全景测量", shortcutFlag, is_panorama, true);
    }

}
