/*
 * Builds the screen that assigns a project task of type measure, install, goods, design or
 * aftersale, collecting assignees, start and deadline times, notes, follow-up settings, a voice
 * memo and image or video attachments, then submitting them to the server. onCreate reads the
 * factory arguments and onBindView registers for EventBus, sets labels and rows for operatorType,
 * subscribes to LiveEventBus keys and builds the attachment strip. Person pickers opened from the
 * rows report back through MessageEvent cases in onMessageEvent and through LiveEventBus
 * observers, which fill taskInfoBean, taskInfoBean1 and infoBeanList. Media and voice flows upload
 * files to /api/uploads and store the resulting URLs in installList and taskToBean. The btn_sure
 * branch reads all of that shared state to validate and build the form, then sends it by PATCH in
 * update mode or by POST otherwise.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.designate.TaskToDetailDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToTransferFriendDelegate;
import com.pelviren.measure_master.delegate.designate.bean.StrongCommitBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToStrongDetailDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStatePopDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;
import com.pelviren.measure_master.ui.measure.VoiceImageView;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Fragment-style delegate whose fields are written by picker, upload and recorder callbacks and
 * read together when the submit button builds the request body.
 */
public class TaskToStrongDelegate extends LatteDelegate {


    /**
     * Created in initGridView over the same installList reference, so adding or removing entries
     * and then calling notifyDataSetChanged updates the strip.
     */
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;
    private String stageId;
    private ProjectBean projectBean;
    private TaskToBean taskToBean;
    private RecordVoicePop mRecordVoicePop;
    /**
     * Passed to AudioRecordManager as the maximum voice duration each time the recording dialog
     * opens.
     */
    private static final int MAX_VOICE_TIME = 30;
    /**
     * Created on the first startMedia call and reused afterwards, so its action listener is
     * attached only once.
     */
    private CaveInstallDialog caveAddDialog;
    private File mAudioDir;
    private final String tempTaskPath = PathUtils.getExternalStoragePath() + "/temp_task_to_pic";
    /**
     * Milliseconds of the start chosen in the start picker, set at the same moment as time1.
     */
    private Long startTime;
    private Long endTime;
    private String imageUrl = "";
    /**
     * Prefix for the title and success toasts. The button text built from it in initData is
     * overwritten by the next branch.
     */
    private String state = "指派";
    /**
     * Attachments sent as the indexed assign_media fields. Upload callbacks append to it and the
     * adapter's delete action removes from it.
     */
    private List<InstallBean> installList = new ArrayList<>();
    /**
     * Owner follow-up flag, 0 or 1, toggled by the two follow buttons and sent as the string "0"
     * or "1".
     */
    private int ownerFollow = 0;
    private String operatorType;
    private String operatorId;
    private String userType;
    /**
     * Set true only when a department selection event carries a manager; departmentId is filled in
     * that same case.
     */
    private boolean personIsDepartment = false;
    private String followTypeId = "";    //跟进状态ID
    /**
     * Read from the arguments. True makes the submit PATCH the existing dispatch, hides the first
     * person row and skips the person checks.
     */
    private boolean isUpdate = false;
    public static boolean needFinish = false;
    private DateTime mCurrentTime;
    /**
     * Shared by both avatar rows: caches everything on disk, shows the default avatar while
     * loading, decodes at 140 pixels and skips the fade animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar).override(140).dontAnimate();
    /**
     * time1 holds the start as yyyy-MM-dd HH:mm from the start picker, and time2 holds the
     * deadline from TimeUtils.date2String. Both are checked before submit, time2 only when
     * isJIARUI is false.
     */
    private String time1, time2;
    @BindView(R.id.ll_layout_follow)
    LinearLayout llLayoutFollow;
    @BindView(R.id.recycleView)
    RecyclerView rvcycleview;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_task_to_person)
    RelativeLayout rlTaskToPerson;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rl_task_to_person1)
    RelativeLayout rlTaskToPerson1;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_avatar1)
    CircleImageView ivAvatar1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.et_follow_content)
    EditText etFollowContent;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.ll_choose_item)
    MyLinearLayout llChooseItem;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_voice)
    VoiceImageView ivVoice;
    @BindView(R.id.iv_voice_add)
    ImageView ivVoiceAdd;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_person2)
    RelativeLayout rlPerson2;
    @BindView(R.id.person_list_text)
    TextView personListText;
    @BindView(R.id.ll_project_state)
    RelativeLayout llProjectState;
    @BindView(R.id.tv_project_state)
    TextView tvProjectState;
    @BindView(R.id.tv_order_tag)
    TextView tvOrderTag;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_arrow)
    TextView tvOrderArrow;
    @BindView(R.id.end_time_rl)
    RelativeLayout endTimeRl;
    @BindView(R.id.tv_deadline_tag)
    TextView tvDeadlineTag;
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;
    @BindView(R.id.tv_deadline_arrow)
    TextView tvDeadlineArrow;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_note)
    LinearLayout rlNote;
    @BindView(R.id.tv_order_arrow1)
    TextView tvOrderArrow1;
    @BindView(R.id.tv_step_percen)
    TextView tvStepPercen;
    @BindView(R.id.tv_order_arrow2)
    TextView tvOrderArrow2;
    @BindView(R.id.tv_step_percen1)
    TextView tvStepPercen1;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    /**
     * Second-row person, the receiver for goods. The TASK_TO_FRIEND LiveEventBus key and the
     * TASK_TO_DEPARTMENT_SELECT_STRONG event set it.
     */
    private TaskInfoBean taskInfoBean1;
    private String city;
    /**
     * First-row person, set by the TASK_TO_FRIEND and TASK_TO_DEPARTMENT_SELECT events. Its
     * account id becomes worker_id for most task types.
     */
    private TaskInfoBean taskInfoBean;
    /**
     * Install participants delivered through the installPersonListOutside key. Their account ids
     * are joined into participants on submit.
     */
    private List<TaskInfoBean> infoBeanList = new ArrayList<>();
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    private int departmentId;

    /**
     * Factory for a new assignment. isUpdate is not put into the bundle, so getBoolean in onCreate
     * yields false.
     */
    public static TaskToStrongDelegate newInstance(String stageId, ProjectBean projectBean, String operatorType, String operatorId, String userType) {
        Bundle bundle = new Bundle();
        TaskToStrongDelegate taskToDelegate = new TaskToStrongDelegate();
        bundle.putString("stageId", stageId);
        bundle.putSerializable("projectBean", projectBean);
        bundle.putString("operatorType", operatorType);
        bundle.putString("operatorId", operatorId);
        bundle.putString("userType", userType);
        taskToDelegate.setArguments(bundle);
        return taskToDelegate;

    }
    /**
     * Same arguments plus isUpdate, used to edit an existing dispatch that operatorId identifies
     * in the PATCH URL.
     */
    public static TaskToStrongDelegate newInstance(String stageId, ProjectBean projectBean, String operatorType, String operatorId, String userType,boolean isUpdate) {
        Bundle bundle = new Bundle();
        TaskToStrongDelegate taskToDelegate = new TaskToStrongDelegate();
        bundle.putString("stageId", stageId);
        bundle.putSerializable("projectBean", projectBean);
        bundle.putString("operatorType", operatorType);
        bundle.putBoolean("isUpdate", isUpdate);
        bundle.putString("operatorId", operatorId);
        bundle.putString("userType", userType);
        taskToDelegate.setArguments(bundle);
        return taskToDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_strong;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is dereferenced without a null check, so the delegate has to be created
        // through one of the two factories.
        Bundle bundle = getArguments();
        stageId = bundle.getString("stageId");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        operatorType = bundle.getString("operatorType");
        operatorId = bundle.getString("operatorId");
        userType = bundle.getString("userType");
        isUpdate = bundle.getBoolean("isUpdate");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView. initData runs before initGridView; the
        // adapter is built later but wraps the same list.
        EventBus.getDefault().register(this);
        initData();
        initListener();
        initGridView();

        // The isJIARUI preference hides the deadline row. The submit code uses the same flag to
        // skip the deadline check and the over_time field.
        if (SPUtils.getInstance().getBoolean("isJIARUI")){
            endTimeRl.setVisibility(View.GONE);

        }else{
            endTimeRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the results for the two camera flows that startMedia options 114 and 115 start.
     * Both callbacks end in uploadPic with a null media bean, so each result is stored as an image
     * entry.
     */
    private void initListener() {
        // 拍照结束的回调
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri bitmap) {
                        File file = UriUtils.uri2File(bitmap);
                        if (!file.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        //图片不得超过20M
                        if (file.length() > 20 * 1024 * 1024) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }
                        uploadPic(file.getAbsolutePath(), null);
                    }
                });
        // 添加图片的回调
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri bitmap) {
                        File file = UriUtils.uri2File(bitmap);
                        // A URI that cannot be turned into an existing file is rejected with a
                        // toast before any size check or upload.
                        if (file == null || !file.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        //图片不得超过20M
                        if (file.length() > 20 * 1024 * 1024) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }
                        uploadPic(file.getAbsolutePath(), null);
                    }
                });
    }

    /**
     * Sets up the horizontal attachment strip, with delete confirmation and item preview wired to
     * installList.
     */
    private void initGridView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvcycleview.setLayoutManager(layoutManager);
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        rvcycleview.setNestedScrollingEnabled(false);
        rvcycleview.setAdapter(installImgAndVideoAdapter);
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Removes by the position captured when delete was tapped. The full
                        // refresh rebinds every item, so later entries shift down by one.
                        installList.remove(position);
                        installImgAndVideoAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog.showDialog(getContext(), "删除", "确定要删除该图片/视频吗？", "取消", "确定");
            }

            @Override
            public void itemClick(int position) {
                // Images open in the image viewer. Videos are wrapped in an InstallMediaBean with
                // URL, cover and type for the video viewer. Entries with an empty link do nothing.
                InstallBean bean = installList.get(position);
                if (bean.getType().equals("image")) {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        getSupportDelegate().start(ImageDelegate.newInstance(bean.getLink()));
                    }
                } else if (bean.getType().equals("video")) {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        InstallMediaBean installMediaBean = new InstallMediaBean();
                        installMediaBean.setVideoUrl(bean.getLink());
                        installMediaBean.setPicUrl(bean.getCover());
                        installMediaBean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(installMediaBean));
                    }
                }
            }
        });

    }

    private void initData() {
        // Returning here skips all labels and both LiveEventBus subscriptions, so picker results
        // sent on those keys would not be observed.
        if (projectBean == null) {
            return;
        }
        btnSure.setText("确认" + state);
        // Update mode hides the first person row, since the PATCH body carries no worker fields.
        if (isUpdate){
            rlPerson.setVisibility(View.GONE);
            btnSure.setText("确认");
        }else{
            rlPerson.setVisibility(View.VISIBLE);
            btnSure.setText("确认指派");
        }
        // Values that match none of the cases keep the layout's default labels and row visibility.
        if (TextUtils.equals(operatorType, "measure")) {
            tvTitle.setText(state + "测量");
            tvStepPercen.setText("测量人");
            etNote.setHint("测量要求及描述内容");
            rlPerson2.setVisibility(View.GONE);
        } else if (TextUtils.equals(operatorType, "install")) {
            tvTitle.setText(state + "安装");
            // With isJIARUI false the label names a responsible installer and the participant row
            // is shown; with it true the plain installer label is used and the row is hidden.
            if (!SPUtils.getInstance().getBoolean("isJIARUI")){
                tvStepPercen.setText("安装负责人");
            }else{
                tvStepPercen.setText("安装人");
            }
            tvStepPercen1.setText("安装参与人");
            etNote.setHint("安装要求及描述内容");
            llLayoutFollow.setVisibility(View.GONE);
            if (!SPUtils.getInstance().getBoolean("isJIARUI")){
                rlPerson2.setVisibility(View.VISIBLE);
            }else{
                rlPerson2.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(operatorType, "goods")) {
            tvTitle.setText(state + "送货");
            tvStepPercen.setText("送货人");
            tvStepPercen1.setText("接货人");
            etNote.setHint("送货要求及描述内容");
            llLayoutFollow.setVisibility(View.GONE);
            if (!SPUtils.getInstance().getBoolean("isJIARUI")){
                rlPerson2.setVisibility(View.VISIBLE);
            }else{
                rlPerson2.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(operatorType, "design")) {
            tvTitle.setText(state + "设计");
            tvStepPercen.setText("设计人");
            etNote.setHint("设计要求及描述内容");
            llLayoutFollow.setVisibility(View.GONE);
            rlPerson2.setVisibility(View.GONE);
        } else if (TextUtils.equals(operatorType, "aftersale")) {
            tvTitle.setText(state + "售后");
            tvStepPercen.setText("售后人");
            etNote.setHint("售后要求及描述内容");
            llLayoutFollow.setVisibility(View.GONE);
            rlPerson2.setVisibility(View.GONE);
        }
        // Only the Dadian version shows the project state row, prefilled from the project.
        // followTypeId is then sent unless it is empty.
        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)) {
            llProjectState.setVisibility(View.VISIBLE);
            tvProjectState.setText(projectBean.getFollow_type());
            followTypeId = projectBean.getFollow_type_id();
        } else {
            llProjectState.setVisibility(View.GONE);
        }
        // This LiveEventBus key fills the second person row (taskInfoBean1), while the EventBus
        // event of the same name fills the first row. Observing with this owner ties delivery to
        // the delegate's lifecycle.
        LiveEventBus
                .get("TASK_TO_FRIEND", TaskInfoBean.class)
                .observe(this, new Observer<TaskInfoBean>() {
                    @Override
                    public void onChanged(TaskInfoBean event) {
                        Log.e("AAAA1443","接收到了");
                        tvSelect1.setVisibility(View.GONE);
                        if (event != null) {
                            taskInfoBean1 = event;
                            rlTaskToPerson1.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(taskInfoBean1.getAccount2().getAvatar()).apply(GLIDE_OPTIONS).into(ivAvatar1);
                            tvName1.setText(taskInfoBean1.getAccount2().getName());
                        }
                    }
                });
        // Replaces infoBeanList with the delivered list, whose items are read as TaskInfoBean, and
        // shows the names joined by commas; picks named A and B show as A,B after the prefix.
        LiveEventBus
                .get("installPersonListOutside", List.class)
                .observe(this, new Observer<List>() {
                    @Override
                    public void onChanged(List event) {
                        infoBeanList = event;
                        List<String> nameList = new ArrayList<>();
                        for (int i = 0; i < infoBeanList.size(); i++) {
                            nameList.add(infoBeanList.get(i).getAccount2().getName());
                        }
                        String name = String.join(",", nameList);
                        personListText.setText("已选择：" + name);
                    }
                });
    }

    private void initView() {
        tvOrderTime.setText(taskToBean.getAssign_time());
        ownerFollow = taskToBean.getIs_owner_follow();
        time1 = taskToBean.getAssign_time();
        if (ownerFollow == 1) {
            tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvFollow.setBackground(getResources().getDrawable(R.drawable.blue_r2));
            tvNoFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.task_to_gray));
            tvNoFollow.setBackground(getResources().getDrawable(R.drawable.gray_r2));
        } else {
            tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.task_to_gray));
            tvFollow.setBackground(getResources().getDrawable(R.drawable.gray_r2));
            tvNoFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvNoFollow.setBackground(getResources().getDrawable(R.drawable.blue_r2));
        }
        if (!TextUtils.isEmpty(taskToBean.getFollow_description())) {
            etFollowContent.setText(taskToBean.getFollow_description());
        }
        if (!TextUtils.isEmpty(taskToBean.getAssign_note())) {
            etNote.setText(taskToBean.getAssign_note());
        }
        if (!TextUtils.isEmpty(taskToBean.getAssign_voice()) && !TextUtils.isEmpty(taskToBean.getAssign_voice_time())) {
            llChooseItem.setVisibility(View.VISIBLE);
            ivVoiceAdd.setVisibility(View.GONE);
            tvVoice.setText(taskToBean.getAssign_voice_time() + "''");
        } else {
            llChooseItem.setVisibility(View.GONE);
            ivVoiceAdd.setVisibility(View.VISIBLE);
        }
        if (taskToBean.getAssign_media() != null) {
            installList = taskToBean.getAssign_media();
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
        // Mirrors the register in onBindView so events stop reaching this delegate once its view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because every case updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            // A manager pick stores the department id from event.getWhat and sets
            // personIsDepartment, while any other pick clears it. In both cases the person fills
            // the first row.
            case "TASK_TO_DEPARTMENT_SELECT":
                TaskInfoBean infoBean = (TaskInfoBean) event.getObj();
                if (infoBean.getIs_manager() == 1) {
                    departmentId = event.getWhat();
                    personIsDepartment = true;
                } else {
                    personIsDepartment = false;
                }
                tvSelect.setVisibility(View.GONE);
                taskInfoBean = infoBean;
                if (taskInfoBean != null) {
                    rlTaskToPerson.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(taskInfoBean.getAccount2().getAvatar()).apply(GLIDE_OPTIONS).into(ivAvatar);
                    tvName.setText(taskInfoBean.getAccount2().getName());
                }
                break;
            case "TASK_TO_FRIEND":
                // A direct friend pick always clears personIsDepartment before filling the first
                // row.
                personIsDepartment = false;
                TaskInfoBean infoBean1 = (TaskInfoBean) event.getObj();
                taskInfoBean = infoBean1;
                tvSelect.setVisibility(View.GONE);
                if (taskInfoBean != null) {
                    rlTaskToPerson.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(taskInfoBean.getAccount2().getAvatar()).apply(GLIDE_OPTIONS).into(ivAvatar);
                    tvName.setText(taskInfoBean.getAccount2().getName());
                }
                break;
            // Fills the second row, which goods uses as the receiver.
            case "TASK_TO_DEPARTMENT_SELECT_STRONG":
                TaskInfoBean infoBean2 = (TaskInfoBean) event.getObj();
                tvSelect1.setVisibility(View.GONE);
                taskInfoBean1 = infoBean2;
                if (taskInfoBean1 != null) {
                    rlTaskToPerson1.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(taskInfoBean1.getAccount2().getAvatar()).apply(GLIDE_OPTIONS).into(ivAvatar1);
                    tvName1.setText(taskInfoBean1.getAccount2().getName());
                }
                break;
            case "INSTALL_NEW_MEDIA":
                // The payload is the comma-separated path string that uploadVideo splits into
                // video and cover.
                uploadVideo((String) event.getObj());
                break;
        }
    }

    /**
     * One handler for all bound views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_no_follow, R.id.tv_follow, R.id.btn_sure, R.id.iv_voice_add, R.id.iv_delete, R.id.iv_pic, R.id.rl_voice, R.id.rl_person, R.id.tv_order_time, R.id.tv_project_state,  R.id.rl_person2,R.id.tv_deadline_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_voice_add:
                // Recording opens only when storage and microphone access are both granted.
                // Otherwise both permission groups are requested and the recorder opens on grant.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    initAudioRecord();
                } else {
                    PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            initAudioRecord();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
                }
                break;
            case R.id.tv_no_follow:
                // Sets the flag to 0 and moves the blue highlight to the no-follow button; the
                // tv_follow case does the inverse.
                ownerFollow = 0;
                tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.task_to_gray));
                tvFollow.setBackground(getResources().getDrawable(R.drawable.gray_r2));
                tvNoFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvNoFollow.setBackground(getResources().getDrawable(R.drawable.blue_r2));
                break;
            case R.id.iv_delete:
                TextDialog textDeleteDialog = TextDialog.create();
                textDeleteDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Blanks the voice URL and duration instead of dropping taskToBean, so the
                        // submit's isEmpty checks leave assign_voice and assign_voice_time out of
                        // the body.
                        if (taskToBean != null) {
                            taskToBean.setAssign_voice_time("");
                            taskToBean.setAssign_voice("");
                        }
                        llChooseItem.setVisibility(View.GONE);
                        ivVoiceAdd.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDeleteDialog.showDialog(getContext(), "删除语音", "确定要删除该语音吗？", "取消", "确定");
                break;
            case R.id.btn_sure:
                // Outside update mode, no first person picked: the matching prompt is shown.
                // Operator types without a case here, such as aftersale, return without any message.
                if (taskInfoBean == null && !isUpdate) {
                    switch (operatorType) {
                        case "measure":
                            ToastUtils.showShort("请选择测量人");
                            return;
                        case "goods":
                            ToastUtils.showShort("请选择送货人");
                            return;
                        case "design":
                            ToastUtils.showShort("请选择设计人");
                            return;
                        case "install":
                            if (SPUtils.getInstance().getBoolean("isJIARUI")){
                                ToastUtils.showShort("请选择安装人");
                            }else{
                                ToastUtils.showShort("请选择安装负责人");
                            }

                            return;
                    }
                    return;
                } else if (taskInfoBean != null) {
                    // A chosen person with an empty account id counts as no choice and gets the
                    // same prompt as the branch above.
                    if (taskInfoBean.getAccount2().getId().equals("")) {
                        switch (operatorType) {
                            case "measure":
                                ToastUtils.showShort("请选择测量人");
                                return;
                            case "goods":
                                ToastUtils.showShort("请选择送货人");
                                return;
                            case "design":
                                ToastUtils.showShort("请选择设计人");
                                return;
                            case "install":
                                if (SPUtils.getInstance().getBoolean("isJIARUI")){
                                    ToastUtils.showShort("请选择安装人");
                                }else{
                                    ToastUtils.showShort("请选择安装负责人");
                                }
                                return;
                        }
                        return;
                    }
                    Log.e("AAAA","测量人id："+taskInfoBean.getAccount2().getId());
                    // With isJIARUI false, goods also needs a second-row receiver with a non-empty
                    // account2_id, and install needs at least one participant.
                    if (!SPUtils.getInstance().getBoolean("isJIARUI")){
                        if (operatorType.equals("goods")){
                            if (taskInfoBean1==null){
                                ToastUtils.showShort("请选择接货人");
                                return;
                            }else{
                                if (taskInfoBean1.getAccount2_id().equals("")){
                                    ToastUtils.showShort("请选择接货人");
                                    return;
                                }
                            }
                        }
                        if (operatorType.equals("install")){
                            if (infoBeanList.size()==0){
                                ToastUtils.showShort("请选择安装参与人");
                                return;
                            }
                        }
                    }

                }
                // The start time is required in every mode, including update; the deadline only
                // when isJIARUI is false.
                if (TextUtils.isEmpty(time1)) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (!SPUtils.getInstance().getBoolean("isJIARUI")){
                    if (TextUtils.isEmpty(time2)){
                        ToastUtils.showShort("请选择结束时间");
                        return;
                    }
                }
                String note = etNote.getText().toString().trim();
                String followContent = etFollowContent.getText().toString().trim();

                // LinkedHashMap keeps insertion order, so the form fields go out in the order they
                // are put below.
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();


                map.put("project_id", projectBean.getId());
                map.put("assign_time", time1);
                if (!SPUtils.getInstance().getBoolean("isJIARUI")){
                    map.put("over_time", time2);
                }
                if (!TextUtils.isEmpty(followTypeId)) {
                    map.put("follow_type_id", followTypeId);
                }
                map.put("assign_note", note);
                map.put("is_owner_follow", ownerFollow == 0 ? "0" : "1");
                if (!TextUtils.isEmpty(followContent)) {
                    map.put("follow_description", followContent);
                }
                // The voice fields come from taskToBean, which the recorder creates when needed.
                // Each field is left out when blank.
                if (taskToBean != null && !TextUtils.isEmpty(taskToBean.getAssign_voice())) {
                    map.put("assign_voice", taskToBean.getAssign_voice());
                }
                if (taskToBean != null && !TextUtils.isEmpty(taskToBean.getAssign_voice_time())) {
                    map.put("assign_voice_time", taskToBean.getAssign_voice_time());
                }

                // Attachments become indexed keys. For an image followed by a video:
                // assign_media[0][link], assign_media[0][type]=image, assign_media[1][link],
                // assign_media[1][type]=video and assign_media[1][cover].
                for (int i = 0; i < installList.size(); i++) {
                    InstallBean bean = installList.get(i);
                    map.put("assign_media[" + i + "][link]", bean.getLink());
                    if (bean.getType().equals("image")) {
                        map.put("assign_media[" + i + "][type]", "image");
                    } else {
                        map.put("assign_media[" + i + "][type]", "video");
                        map.put("assign_media[" + i + "][cover]", bean.getCover());

                    }
                }
                // Update mode sends the fields built so far by PATCH, without worker_id,
                // participants or task_type.
                if (isUpdate) {
                    updateTask(map);
                    break;
                }
                String taskType = "";
                // Task type codes: measure 1, design 2, install 3, goods 4. Any other type leaves
                // task_type empty and adds no worker_id.
                switch (operatorType) {
                    case "measure":
                        taskType = "1";
                        map.put("worker_id", taskInfoBean.getAccount2().getId());
                        break;
                    case "design":
                        taskType = "2";
                        map.put("worker_id", taskInfoBean.getAccount2().getId());
                        break;
                    case "install":
                        if (SPUtils.getInstance().getBoolean("isJIARUI")){
                            taskType = "3";
                            map.put("worker_id", taskInfoBean.getAccount2().getId());
                        }else{
                            // Without isJIARUI, install sends the first row as worker_id and all
                            // participant ids joined by commas; ids 7 and 9 give participants=7,9.
                            taskType = "3";
                            map.put("worker_id", taskInfoBean.getAccount2().getId());
                            List<String> personIdList = new ArrayList<>();
                            for (int i = 0; i < infoBeanList.size(); i++) {
                                personIdList.add(infoBeanList.get(i).getAccount2().getId());
                            }
                            String name = String.join(",", personIdList);
                            map.put("participants",name);
                        }
                        break;
                    case "goods":
                        taskType = "4";
                        if (SPUtils.getInstance().getBoolean("isJIARUI")){
                            map.put("worker_id", taskInfoBean.getAccount2().getId());
                        }else{
                            // Without isJIARUI, goods takes worker_id from the second row and puts
                            // the first row's id in participants.
                            map.put("worker_id", taskInfoBean1.getAccount2().getId());
                            map.put("participants", taskInfoBean.getAccount2().getId());
                        }

                        break;
                }
                map.put("task_type", taskType);
                taskTo(map);
                break;
            case R.id.iv_pic:
                startMedia();
                break;
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_follow:
                ownerFollow = 1;
                tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvFollow.setBackground(getResources().getDrawable(R.drawable.blue_r2));
                tvNoFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.task_to_gray));
                tvNoFollow.setBackground(getResources().getDrawable(R.drawable.gray_r2));
                break;

            case R.id.tv_order_time:
                // The type flags show year through minute and hide seconds. The choice is kept as
                // formatted text in time1 and as milliseconds in startTime.
                new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                        tvOrderTime.setText(str);
                        time1 = str;
                        startTime = date.getTime();
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
                break;
            case R.id.tv_deadline_time:
                // Uses the builder's default fields. The label uses the minute pattern, while
                // time2 comes from TimeUtils.date2String rather than the label's formatter.
                new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                        tvDeadlineTime.setText(str);
                        time2 = TimeUtils.date2String(date);
                        endTime = date.getTime();
                    }
                }).build().show();
                break;
            case R.id.tv_project_state:
                // The chosen state's id replaces followTypeId and overrides the value prefilled
                // from the project.
                ProjectStatePopDialog projectStatePopDialog = ProjectStatePopDialog.Companion.create(requireContext());
                projectStatePopDialog.showDialog(getContext());
                projectStatePopDialog.setOnChooseListener(new ProjectStatePopDialog.OnChooseListener() {
                    @Override
                    public void select(ProjectStateBean projectStateBean) {
                        followTypeId = String.valueOf(projectStateBean.getId());
                        tvProjectState.setText(projectStateBean.getName());
                    }
                });
                break;
            case R.id.rl_person:
                // Opens the transfer picker scoped to the dispatch's department when it has a
                // positive id and the progress number is none of the listed values; otherwise
                // opens the general friend list. Both report back through the EventBus cases
                // above.
                if (taskToBean != null && taskToBean.getDepartment() != null
                        && taskToBean.getDepartment().getId() > 0
                        && !TextUtils.equals(taskToBean.getProgress_number(), "109")
                        && !TextUtils.equals(taskToBean.getProgress_number(), "209")
                        && !TextUtils.equals(taskToBean.getProgress_number(), "309")
                        && !TextUtils.equals(taskToBean.getProgress_number(), "409")
                        && !TextUtils.equals(taskToBean.getProgress_number(), "509")) {
                    getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(false, taskToBean.getDepartment().getId()));
                } else {
                    getSupportDelegate().start(TaskToFriendListDelegate.newInstance(true));
                }
                break;
            case R.id.rl_person2:
                // For install, the old participant list and its label are cleared before picking
                // again; the picker receives operatorType.
                if (operatorType.equals("install")){
                    infoBeanList.clear();
                    personListText.setText("");
                }
                getSupportDelegate().start(TaskToFriendListStrongDelegate.newInstance(true,operatorType));
                break;
            case R.id.rl_voice:
                // Stops any playback first, then plays the stored voice URL. The icon animates
                // from onStart until stop or completion.
                if (!TextUtils.isEmpty(taskToBean.getAssign_voice())) {
                    Uri uri = Uri.parse(taskToBean.getAssign_voice());
                    AudioPlayManager.getInstance().stopPlay();
                    AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri currentPlayAudioUri) {
                            ivVoice.startPlay();
                        }

                        @Override
                        public void onStop(Uri stopAudioUri) {

                            ivVoice.stopPlay();
                        }

                        @Override
                        public void onComplete(Uri completeAudioUri) {
                            ivVoice.stopPlay();
                        }
                    });
                }
                break;
        }
    }


    /**
     * PATCH to the dispatch identified by operatorId. On success it pops this screen and posts
     * TASK_TO_DETAIL_REFRESH with followTypeId; on failure it shows the server message.
     */
    private void updateTask(LinkedHashMap<String, Object> map) {
        LinkedRestClient.builder()
                .url("/api/account/dispatch-detail/" + operatorId)
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_DETAIL_REFRESH", followTypeId));
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .patch();
    }

    /**
     * POST of a new assignment. On success the response is parsed into StrongCommitBean and its
     * number opens the detail screen, which replaces this one.
     */
    private void taskTo(LinkedHashMap<String, Object> map) {
        LinkedRestClient.builder()
                .url("/api/account/dispatch-task-to-personal")
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            Log.e("AAAA", "提交成功:" + response.getObj());
                            StrongCommitBean bean = JSONObject.parseObject(response.getObj(), StrongCommitBean.class);
                            getSupportDelegate().startWithPop(TaskToStrongDetailDelegate.newInstance(projectBean, bean.getNumber()));
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
    }

    private void taskToDepertment(LinkedHashMap<String, Object> map, String url) {
        LinkedRestClient.builder()
                .url(url)
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            ToastUtils.showLong(state + "成功");
                            try {
                                TaskToBean result = JSONObject.parseObject(response.getObj(), TaskToBean.class);
                                if (result != null) {
                                    getSupportDelegate().startWithPop(TaskToDetailDelegate.newInstance(projectBean, result, userType, operatorType, 0));
                                }
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } catch (Exception e) {

                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
    }

    private void taskToAfterSale() {

    }

    private void taskToPerson(LinkedHashMap<String, Object> map, String url) {
        LinkedRestClient.builder()
                .url(url)
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            ToastUtils.showLong(state + "成功");
                            try {
                                TaskToBean result = JSONObject.parseObject(response.getObj(), TaskToBean.class);
                                if (result != null) {
                                    getSupportDelegate().startWithPop(TaskToDetailDelegate.newInstance(projectBean, result, userType, operatorType, 0));
                                }
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } catch (Exception e) {

                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
    }



    /**
     * Uploads one file with is_video 0. With a null media bean the returned src becomes an image
     * entry; with a media bean src becomes the cover and the bean's video URL becomes the link.
     */
    private void uploadPic(String path, InstallMediaBean mediaBean) {
        RestClient.builder().url("/api/uploads").loader(getContext())
                .file(path)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            String src = JSON.parseObject(response.getObj()).getString("src");
                            if (mediaBean == null) {
                                InstallBean bean = new InstallBean();
                                bean.setLink(src);
                                bean.setType("image");
                                installList.add(bean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            } else {
                                InstallBean bean = new InstallBean();
                                bean.setLink(mediaBean.getVideoUrl());
                                bean.setType("video");
                                bean.setCover(src);
                                installList.add(bean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                }).build().upload();
    }

    /**
     * Option 112 adds a video, allowed only while the list holds no video, so at most one video is
     * attached. Options 114 and 115 start camera flows whose results arrive in the callbacks
     * registered by initListener.
     */
    private void startMedia() {
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int what) {
                    if (what == 112) {
                        for (InstallBean installBean : installList) {
                            if (installBean.getType().equals("video")) {
                                ToastUtils.showShort(R.string.task_to_video_limit);
                                return;
                            }
                        }
                        // Below API 23 there are no runtime permissions to request, so the video
                        // screen opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.CAMERA)) {
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                            } else {
                                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showLong(R.string.no_limit);
                                            }
                                        }).request();
                            }
                        } else {
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                        }
                    } else if (what == 114) {
                        if (setImageLimit()) {
                            startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);
                        }
                    } else if (what == 115) {
                        if (setImageLimit()) {
                            startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                        }
                    }
                }
            });
        }
        caveAddDialog.showDialog(getContext());
    }

    /**
     * Counts image entries and refuses once more than three exist. With 3 images the check passes
     * and a fourth can be added; with 4 it shows the limit toast.
     */
    private boolean setImageLimit() {
        List<InstallBean> pictuerList = new ArrayList<>();
        for (InstallBean installBean : installList) {
            if (installBean.getType().equals("image")) {
                pictuerList.add(installBean);
            }
        }
        if (pictuerList.size() > 3) {
            ToastUtils.showShort(R.string.task_to_image_limit);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a full-width bottom dialog with a hold-to-record button. The shared
     * AudioRecordManager does the recording and its listener uploads the result. The dialog closes
     * when the share area is tapped or after a successful upload.
     */
    private void initAudioRecord() {
        Dialog shareDialog = new Dialog(getContext(), R.style.Bottom2Dialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_voice_bottom, null);
        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        RecordAudioButton mVoiceButton = contentView.findViewById(R.id.btn_speak);
        LinearLayout ll_share = contentView.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // Recordings are saved in the record_audio folder of external storage, which is created if
        // missing.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();// 创建文件夹
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);
        // The button's gestures map one-to-one onto the manager's start, stop, will-cancel and
        // continue calls.
        mVoiceButton.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                // 停止正在播放的录音
                AudioPlayManager.getInstance().stopPlay();
                AudioRecordManager.getInstance(getContext()).startRecord();
            }

            @Override
            public void onStopRecord() {
                AudioRecordManager.getInstance(getContext()).stopRecord();
            }

            @Override
            public void onWillCancelRecord() {
                AudioRecordManager.getInstance(getContext()).willCancelRecord();
            }

            @Override
            public void onContinueRecord() {
                AudioRecordManager.getInstance(getContext()).continueRecord();
            }
        });

        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                // The tip pop is created on first use and shown below llContainer. Each later tip
                // callback does nothing while it is still null.
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(llContainer);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showTimeOutTipView(counter);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showRecordingTipView();
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showRecordTooShortTipView();
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showCancelTipView();
                }
            }

            @Override
            public void destroyTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.dismiss();
                }
            }

            @Override
            public void onStartRecord() {
                // 开始录音
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // 录音结束
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    // Uploads the local recording. On success the URL and its duration are stored
                    // in taskToBean for the submit, the voice row replaces the add button, and the
                    // local file is deleted.
                    RestClient.builder().url("/api/uploads").loader(getContext())
                            .file(file)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity response) {
                                    if (response.isSuccessful()) {
                                        String url = JSON.parseObject(response.getObj()).getString("src");
                                        Uri uri = Uri.parse(url);
                                        // The duration is read again from the uploaded URL instead
                                        // of using the duration argument passed to onFinish.
                                        int duration = AudioPlayManager.getInstance().getMusicSecond(getContext(), uri);
                                        if (taskToBean == null) {
                                            taskToBean = new TaskToBean();
                                        }
                                        taskToBean.setAssign_voice(url);
                                        taskToBean.setAssign_voice_time(String.valueOf(duration));
                                        tvVoice.setText(String.valueOf(duration) + "''");
                                        llChooseItem.setVisibility(View.VISIBLE);
                                        ivVoiceAdd.setVisibility(View.GONE);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        // The dialog stays open after a failed upload, so the user
                                        // can record again.
                                        shareDialog.dismiss();
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            }).build().upload();
                } else {
                    ToastUtils.showLong("1");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.updateCurrentVolume(db);
                }
            }
        });
        shareDialog.show();
    }

    private boolean isTimeAvaliable() {
        mCurrentTime = new DateTime();
        if (mCurrentTime != null && startTime != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles the INSTALL_NEW_MEDIA path. An empty path shows a toast; otherwise the video is
     * uploaded with is_video 1 and the cover upload follows.
     */
    private void uploadVideo(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showLong("获取视频地址失败");
        } else {
            // The event carries a comma-separated string. The first element is the video file and
            // the second, when present, is the file uploaded for the cover in the second stage.
            String[] split = filePath.split(",");
            RestClient.builder().url("/api/uploads")
                    .file(split[0])
                    .loader(getContext())
                    .params("is_video", "1")
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                String videoUrl = JSON.parseObject(response.getObj()).getString("src");
                                // An empty src, even in a successful response, ends the flow here
                                // with no cover upload and no list entry.
                                if (TextUtils.isEmpty(videoUrl)) {
                                    ToastUtils.showLong("上传视频失败");
                                } else {
                                    InstallMediaBean mediaBean = new InstallMediaBean();
                                    mediaBean.setVideoUrl(videoUrl);
                                    mediaBean.setNativeVideoPath(split[0]);
                                    mediaBean.setType("video");
                                    // Second stage: the cover path goes through uploadPic with a
                                    // media bean. That upload's src becomes the cover and the
                                    // bean's URL becomes the link. The list entry appears only
                                    // after both uploads succeed.
                                    uploadPic(split.length > 1 ? split[1] : split[0], mediaBean);
                                }
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }).build().upload();
        }

    }
}
