package com.pelviren.measure_master.delegate.projectDetail;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveListBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectConTactBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.UserUtils;
import com.pelviren.measure_master.util.string.AccountUtil;
import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {


    private int isExist;
    private TextDialog guiguiDialog;
    private int isExistOrder;
    private int isOneWeeklogin;
    private List<CaveListBean> caves;
    String message;

    private boolean isTourist;
    private boolean isNew;
    private int guigui;
    private boolean isStrongDesign;

    ProjectBean mBean;
    private String mStageId;
    private UserProfile mUser;
    private String userType;
    private List<CaveBean> caveList;
    private List<String> images;
    private List<String> tags;

    /**
     * 初始化柜柜信息 检查用户是否已经创建 true:初始化订单数据
     */
    private void initguigui() {

        RestClient.builder()
                .url("api/account/check/phone")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                                   @Override
                                   public void onSuccessResponse(ResponseEntity entity) {
                                       if (entity.isSuccessful()) {
                                           com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(entity.getObj());
                                           isExist = object.getIntValue("is_exist");
                                           isOneWeeklogin = object.getIntValue("is_one_week_login");
                                           // is_one_week_login is stored before the order check
                                           // runs, because initguiguiOrder reads isOneWeeklogin
                                           // when deciding whether to prompt. The order is checked
                                           // only when the account exists (is_exist == 1).
                                           if (isExist == 1) {
                                               initguiguiOrder();
                                           }
                                       } else {
                                           ToastUtils.showLong(entity.getMsg());
                                       }
                                   }
                               }

                )
                .build()
                .get();

    }

    /**
     * 初始化柜柜订单信息  检查订单是否已经创建，未创建时提示创建
     */
    private void initguiguiOrder() {
        RestClient.builder()
                .url("api/account/check/order")
                .params("project_id", mBean.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                                   @Override
                                   public void onSuccessResponse(ResponseEntity entity) {
                                       if (entity.isSuccessful()) {
                                           com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(entity.getObj());
                                           // If the payload parses to null, this returns without
                                           // touching isExistOrder, so no prompt is shown.
                                           if (object == null) return;
                                           isExistOrder = object.getIntValue("is_exist");

                                           if (isExistOrder == 0) {
                                               // The create-order prompt appears only when no order
                                               // exists and both guigui and isOneWeeklogin equal 1.
                                               // Any other value skips the dialog without a
                                               // message.
                                               if (guigui == 1 && isOneWeeklogin == 1) {
                                                   guiguiDialog = TextDialog.create();
                                                   guiguiDialog.setOnActionListener(new TextDialog.OnActionListener() {
                                                                                        @Override
                                                                                        public void sure() {
                                                                                            createguiguiOrder();
                                                                                        }

                                                                                        @Override
                                                                                        public void cancel() {
                                                                                            guiguiDialog.dismiss();
                                                                                        }
                                                                                    }

                                                   );
                                                   guiguiDialog.showDialog(getContext(), "创建订单提示", "是否同时在柜柜中创建订单？", "稍后", "立即创建");
                                               }
                                           }
                                       } else {
                                           ToastUtils.showLong(entity.getMsg());
                                       }


                                   }
                               }

                )
                .build()
                .get();
    }


    private void downloadCovers() {
        // images and tags are parallel lists: index i in images is the thumbnail of the cave whose
        // id is tags[i]. Both are cleared first so a repeated call does not add the same caves
        // twice.
        images.clear();
        tags.clear();
        if (caveList != null && caveList.size() > 0) {
            for (CaveBean bean : caveList) {
                images.add(bean.getThumbnail());
                tags.add(bean.getId());
            }
        }
        if (images.size() > 0) {
            // Downloads start only when the project is already stored locally and its stored caves
            // list is non-empty. Otherwise there is no record to write the file paths into.
            ProjectBean bean = projectBeanDao.load(mBean.getId());
            if (bean != null) {
                List<CaveBean> caves = projectBeanDao.load(mBean.getId()).getCaves();
                if (caves != null && caves.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        // Every download shares the same bean and caves list. Each completion
                        // writes its path into that shared list and saves the whole record, so
                        // paths from earlier completions carry into later saves in whatever order
                        // the files arrive.
                        downLoad(bean, images.get(i), i, tags, caves);
                    }
                }
            }
        }
    }

    private void downLoad(ProjectBean bean, String url, int position, List<String> tags, List<CaveBean> list) {
        // No new download is started once the page is marked destroyed, because Glide.with needs a
        // live context.
        if (isDestoryed) return;
        Glide.with(getContext()).downloadOnly().load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {

                        // Returning false leaves Glide's normal failure handling in place. A
                        // failed file is skipped, and its cave keeps its previous thumbnail value.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                // Matching is by cave id, not by position, so the caves stored in
                                // the database need not be in the same order as caveList. The tags
                                // entry at this download's index gives the id that the file
                                // belongs to.
                                if (tags.get(position).equals(list.get(i).getId())) {
                                    // The remote thumbnail URL is replaced by the absolute path of
                                    // the file Glide downloaded.
                                    list.get(i).setThumbnail(resource.getAbsolutePath());
                                }
                            }
                            bean.setCaves(list);
                            bean.setUserId(mUser.getId());
                            // The record is saved after every finished file, so thumbnails already
                            // fetched stay in the database even if later downloads fail.
                            projectBeanDao.update(bean);

                        } catch (Exception e) {
                            // Any exception while rewriting or saving the record only shows a
                            // toast, and the remaining downloads still run.
                            ToastUtils.showShort("数据异常，请返回重试");
                        }
                        return false;
                    }
                }).preload();
    }

    private ProjectBeanDao projectBeanDao;
    private boolean isDestoryed;


    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_project_check)
    ImageView ivProjectCheck;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.tv_service_at)
    TextView tvServiceat;
    @BindView(R.id.tv_men_time)
    TextView tvMenTime;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.tv_sign_confirm)
    TextView tvSignConfirm;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_operate_detail)
    TextView tvOperate;
    @BindView(R.id.rl_add_detail)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_change_state)
    TextView tvChangeState;
    @BindView(R.id.tv_project_state_name)
            TextView tvProjectStateName;

    @BindView(R.id.tv_men_connect_name)
    TextView tvMenConnectName;
    @BindView(R.id.tv_men_connect_phone)
    TextView tvMenConnectPhone;
    @BindView(R.id.tv_third_connect_name)
    TextView tvThirdConnectName;
    @BindView(R.id.tv_third_connect_phone)
    TextView tvThirdConnectPhone;
    @BindView(R.id.ll_project_num)
    LinearLayout llProjectNum;
    @BindView(R.id.tv_project_num)
    TextView tvPorjectNum;

    private List<ProjectConTactBean.ProjectContactDetail> contactDetailList;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    private void checkOperate() {
        // Defaults to "0" when the project has no dispatch status; otherwise the first entry's
        // progress number is used. It is written before the role checks, so every path through
        // this method updates PROJECT_PROGRESSNUM.
        String progress_number = "0";
        if (mBean.getProject_dispatch_status() != null && mBean.getProject_dispatch_status().size() > 0) {
            progress_number = mBean.getProject_dispatch_status().get(0).getProgress_number();
        }
        SPUtils.getInstance().put("PROJECT_PROGRESSNUM", progress_number);
        // Stage checks come before the role checks. For stage 0, 6 or 7, every role gets the same
        // bottom bar: add off, operate on, manager on.
        if (mStageId.equals("0")) {
            Log.e("showBottom", "showBottom1");
            showBottom(false, true, true);
        } else if (mStageId.equals("6")) {
            showBottom(false, true, true);
            Log.e("showBottom", "showBottom2");
        } else if (mStageId.equals("7")) {
            showBottom(false, true, true);
            Log.e("showBottom", "showBottom2");
        } else if (userType == "USER_TYPE_MANAGER") {    //总包管理
            if (AccountUtil.checkProjectProgress(userType)) {
                showBottom(true, true, true);
                Log.e("showBottom", "showBottom3");
            } else {
                showBottom(false, true, true);
                Log.e("showBottom", "showBottom4");
            }
        } else if (userType == "USER_TYPE_PARTICIPANT") {   //参与方
            showBottom(false, true, false);
            Log.e("showBottom", "showBottom5");
        } else if (userType == "USER_TYPE_WORKER_MEASURE") {
            //测量
            showBottom(true, true, false);
            Log.e("showBottom", "showBottom6");
        } else if (userType == "USER_TYPE_WORKER_DESIGN" || userType == "USER_TYPE_WORKER_INSTALL" || userType == "USER_TYPE_WORKER_GOODS") {

            // Design, install and goods workers get the add button only when the stored "isStrong"
            // flag and isStrongDesign are both true.
            if (SPUtils.getInstance().getBoolean("isStrong")) {
                if (isStrongDesign) {
                    showBottom(true, true, false);
                    Log.e("showBottom", "showBottom8");
                } else {
                    showBottom(false, true, false);
                    Log.e("showBottom", "showBottom9");
                }
            } else {
                showBottom(false, true, false);
                Log.e("showBottom", "showBottom10");
            }

        }
    }


    /**
     * 控制上下布局固定的按钮的显示情况
     */
    private void showBottom(boolean isShowAdd, boolean isShowOperate, boolean isShowManager) {

        // These flags are kept so later actions know which bottom buttons are active. The add
        // button is never hidden; only its background switches between blue and gray.
        this.isShowAdd = isShowAdd;
        this.isShowOperate = isShowOperate;

        if (isShowAdd) {
            rlAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_button_selector));
        } else {
            rlAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_button_selector));
        }

        if (isShowOperate) {
            Drawable top = getResources().getDrawable(R.drawable.iv_operate);
            // setCompoundDrawables draws a drawable using the bounds it already has, so the bounds
            // must be set first or the icon will not show.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tvOperate.setCompoundDrawables(null, top, null, null);
            tvOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.project_care_text));
        } else {
            Drawable top = getResources().getDrawable(R.drawable.iv_operate_gray);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tvOperate.setCompoundDrawables(null, top, null, null);
            tvOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_select));
        }
        // The edit button looks the same for every role and stage.
        Drawable top = getResources().getDrawable(R.drawable.iv_detail_manager);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvEdit.setCompoundDrawables(null, top, null, null);
        tvEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.project_care_text));
        // When "is_tiandong" is set, the agreement button is shown whatever isShowManager says,
        // and the sign-confirm button is shown as well.
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            tvAgreement.setVisibility(View.VISIBLE);
        } else {
            tvAgreement.setVisibility(isShowManager ? View.VISIBLE : View.GONE);
        }

        tvSignConfirm.setVisibility(SPUtils.getInstance().getBoolean("is_tiandong") ? View.VISIBLE : View.GONE);

    }

    private boolean isShowAdd;
    private boolean isShowOperate;


    @SuppressLint("SetTextI18n")
    private void showData() {
        if (isDestoryed) return;
        // The stage id is turned into a string for the comparisons below; for example, stage 6
        // becomes "6".
        mStageId = String.valueOf(mBean.getStage_id());

        /**测量位置个数设置*/
        if (caveList != null && caveList.size() >= 0 && tvSum != null) {
            tvSum.setText("共有测量位置：" + caveList.size());
        }

        /**根据用户信息设置项目角色权限*/
        if (isTourist) {
            userType = "USER_TYPE_PARTICIPANT";
            showBottom(false, false, false);

        } else {
            // A logged-in view with no user closes the page and skips the rest of the setup.
            if (mUser == null) {
                getSupportDelegate().pop();

                return;
            }
            String userId = mUser.getId();
            userType = UserUtils.getType(mBean, userId);
            Log.e("userType", "userType:" + userType);
            if (mStageId.equals("0")) {
                ivProjectCheck.setVisibility(View.VISIBLE);
                ivProjectCheck.setImageResource(R.drawable.project_detail_close);
            } else if (mStageId.equals("6") || mStageId.equals("7")) {
                ivProjectCheck.setVisibility(View.VISIBLE);
                ivProjectCheck.setImageResource(R.drawable.project_detail_check);
            } else {
                ivProjectCheck.setVisibility(View.GONE);
            }
            checkOperate();
        }


        // New projects never show the change-state button. Otherwise it is shown only when the
        // current user's id is in manager_persons.
        if (isNew) {
            tvChangeState.setVisibility(View.GONE);
        } else if (mUser != null && mBean.getManager_persons() != null && mBean.getManager_persons().size() > 0 && mBean.getManager_persons().contains(mUser.getId())) {
            tvChangeState.setVisibility(View.VISIBLE);
        } else {
            tvChangeState.setVisibility(View.GONE);
        }
        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {


            tvChangeState.setText("更改状态");

            String follow_type = mBean.getFollow_type();
            tvProjectStateName.setText(TextUtils.isEmpty(follow_type) ? "未填写" : follow_type);
            tvProjectStateName.setTextColor(ContextCompat.getColor(getContext(), R.color.project_care_text));

        } else {
            tvChangeState.setText("立即设置");

            tvProjectStateName.setText("可设置正在跟进，签单，施工中");
            tvProjectStateName.setTextColor(ContextCompat.getColor(getContext(), R.color.project_detail_text_gray));

        }

        /**如果是柜柜就设置工程编号*/
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            tvChangeState.setVisibility(View.VISIBLE);
            tvChangeState.setText("立即设置");
            llProjectNum.setVisibility(View.VISIBLE);
            tvPorjectNum.setText(!TextUtils.isEmpty(mBean.getProject_num()) ? mBean.getProject_num() : "未填写");

        }

        /**展示工程的联系方信息*/
        ProjectConTactBean peoject_contact = mBean.getPeoject_contact();
        // Only the first contact entry is shown. Type 1 shows the store block and type 2 shows the
        // third-party block; any other type leaves both blocks as they were.
        if (peoject_contact != null && peoject_contact.getData() != null && !isNew && peoject_contact.getData().size() > 0) {
            contactDetailList = peoject_contact.getData();
            ProjectConTactBean.ProjectContactDetail proJectContact = contactDetailList.get(0);

            if (peoject_contact.getType() == 1) {
                //1 门店 2 第三方
                llThird.setVisibility(View.GONE);
                llMendian.setVisibility(View.VISIBLE);

                tvMendian.setText(proJectContact.getName());
                tvMenTime.setText(proJectContact.getCreated_at());

                tvMenConnectName.setText(proJectContact.getLink_man());

                tvMenConnectPhone.setText(proJectContact.getLink_man_phone());

            } else if (peoject_contact.getType() == 2) {
                llThird.setVisibility(View.VISIBLE);
                llMendian.setVisibility(View.GONE);

                tvThird.setText(proJectContact.getName());

                tvThirdConnectName.setText(proJectContact.getLink_man());
                tvThirdConnectPhone.setText(proJectContact.getLink_man_phone());

                tvState.setText(proJectContact.getProject_schedule());
                tvServiceat.setText(proJectContact.getService_at());

            }
        } else {
            llThird.setVisibility(View.GONE);
            llMendian.setVisibility(View.GONE);

        }

        // New projects use a different background for the body, the title bar and the back button.
        if (isNew) {
            view.setBackgroundResource(R.color.detail_new_bg);
            rlTitle.setBackgroundResource(R.color.detail_new_bg);
            ivBack.setBackgroundResource(R.color.detail_new_bg);
        }


        Log.e("mBean", "mBean:" + mBean.getId());


        getNumber(mBean.getId());

        updateView();

        if (mBean != null && mBean.getId() != null) {
            // The task-status request is made only when the stored "is_qx" flag is set.
            if (SPUtils.getInstance().getBoolean("is_qx")) {
                getQxUi(mBean.getId());
            }
        }

    }

    private void getQxUi(String project_id) {

        RestClient.builder()
                .url("/api/account/project-task-status/" + project_id)

                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                                   @Override
                                   public void onSuccessResponse(ResponseEntity responseEntity) {
                                       if (responseEntity.isSuccessful()) {
                                           responseEntity.getObj();
                                           Log.e("AAAA", "jsonObject:" + responseEntity.getObj());
                                       } else {
                                           Log.e("AAAA", responseEntity.getMsg());
                                       }


                                   }
                               }

                ).build()
                .get();


    }
}
