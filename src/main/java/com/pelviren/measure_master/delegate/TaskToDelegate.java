/*
 * Builds and submits a dispatch form that assigns a project's measure, install, goods, design or
 * aftersale step to a person or a department, or edits an existing dispatch when opened with
 * isUpdate. onCreate reads the arguments that newInstance stored. onBindView registers for
 * EventBus, fills the form through initData and, when an existing dispatch id is given, loads it
 * and copies it into the views through initView. Picked images, videos, documents and a recorded
 * voice note are each uploaded first, and only the returned server links are kept in installList
 * and taskToBean, which the confirm button flattens into one request. The assignee arrives as
 * EventBus events from the selection screens, and the endpoint is chosen from operatorType,
 * personIsDepartment and the loaded dispatch; static helpers near the end turn picked document
 * Uris into file paths for upload.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.pelviren.measure_master.InstallPersonBean;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.cloud.bean.UpLoadFileBean;
import com.pelviren.measure_master.delegate.designate.TaskToDetailDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToTransferFriendDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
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
import com.pelviren.measure_master.ui.dialog.CaveInstallDialogFile;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class TaskToDelegate extends LatteDelegate{
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.ll_layout_follow)
    LinearLayout llLayoutFollow;
    @BindView(R.id.et_follow_content)
    EditText etFollowContent;
    @BindView(R.id.start_rl)
    RelativeLayout start_rl;
    @BindView(R.id.rl_note)
    LinearLayout rlNote;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_step_percen)
    TextView tvStepPercen;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_task_to_person)
    RelativeLayout rlTaskToPerson;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.ll_choose_item)
    MyLinearLayout llChooseItem;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_voice)
    VoiceImageView ivVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_voice_add)
    ImageView ivVoiceAdd;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_arrow)
    TextView tvOrderArrow;
    @BindView(R.id.ll_time_sale)
    LinearLayout ll_time_sale;
    @BindView(R.id.tv_order_time_sale)
    TextView tv_order_time_sale;
    @BindView(R.id.tv_order_arrow1)
    TextView tvOrderArrow1;
    @BindView(R.id.tv_order_tag)
    TextView tvOrderTag;
    @BindView(R.id.tv_order_arrow2)
    TextView tvOrderArrow2;
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;
    @BindView(R.id.tv_deadline_arrow)
    TextView tvDeadlineArrow;
    @BindView(R.id.tv_deadline_tag)
    TextView tvDeadlineTag;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recycleView)
    RecyclerView rvcycleview;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.ll_project_state)
    RelativeLayout llProjectState;
    @BindView(R.id.tv_project_state)
    TextView tvProjectState;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    /**
     * Shared Glide settings for the assignee avatar: cache both source and transformed images on
     * disk, show default_avatar while loading, request a 140-pixel target size and skip the
     * cross-fade so the circle view is filled at once.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    /**
     * operatorId is the id of an existing dispatch: initData fetches it and updateTask patches it.
     * An empty value or "-1" means a new dispatch with nothing to load. operatorType picks titles,
     * hints and endpoints. userType is only passed on to the detail screen after a successful
     * dispatch.
     */
    private String operatorId,operatorType,userType;
    private final String tempTaskPath = PathUtils.getExternalStoragePath() + "/temp_task_to_pic";
    /**
     * The dispatch loaded from the server, or null for a new one. The voice recorder also creates
     * it on demand so the recorded voice link and length have somewhere to live until submission.
     */
    private TaskToBean taskToBean;
    private String imageUrl="";
    /**
     * Department to dispatch to; it is only set when the selected entry reports is_manager == 1,
     * and it is only read when personIsDepartment is true.
     */
    private int departmentId;
    private String city;
    private CaveInstallDialogFile caveAddDialog;
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;
    /**
     * Verb prefixed to the title and to the success toasts, so a "measure" dispatch shows state
     * followed by the measure label.
     */
    private String state ="指派";
    /**
     * Uploaded attachments in display order. Every entry holds a server link and a type ("image",
     * "video" or a file suffix), and the confirm button sends them as indexed assign_media fields.
     */
    private List<InstallBean> installList =new ArrayList<>();
    private File mAudioDir;
    private static final int MAX_VOICE_TIME = 30;
    private int ownerFollow = 0;//0不用户跟进 1用户跟进
    private TaskInfoBean taskInfoBean;
    /**
     * Chooses between the department endpoints and the personal endpoints in taskTo; each
     * assignee-selection event resets it.
     */
    private boolean personIsDepartment = false;
    /**
     * time1 holds the appointment time that is sent as assign_time. It is seeded from the loaded
     * dispatch and replaced by the picker as "yyyy-MM-dd HH:mm". time2 and endTime hold the
     * deadline picker's value.
     */
    private String time1,time2;
    private Long startTime,endTime;
    private DateTime mCurrentTime;
    private RecordVoicePop mRecordVoicePop;
    private ProjectBean projectBean;
    private String stageId;
    private String followTypeId;
    /**
     * True only when the second factory passed true. It hides the assignee row and makes the
     * confirm button PATCH the existing dispatch instead of creating one.
     */
    private boolean isUpdate = false;
    /**
     * Date-only remediation date from the sale picker; for aftersale dispatches with the
     * is_tiandong flag set, taskTo refuses to submit while it is empty.
     */
    private String remediation_date;
    /**
     * followTypeId starts empty so the confirm button leaves follow_type_id out unless initData or
     * the state picker fills it.
     */
    public TaskToDelegate() {
        followTypeId = "";
    }

    /**
     * Factory for creating a new dispatch; because isUpdate is not stored here, getBoolean in
     * onCreate yields false.
     */
    public static TaskToDelegate newInstance(String stageId, ProjectBean projectBean, String operatorType, String operatorId, String userType)
    {
        Bundle bundle = new Bundle();
        TaskToDelegate taskToDelegate = new TaskToDelegate();
        bundle.putString("stageId",stageId);
        bundle.putSerializable("projectBean",projectBean);
        bundle.putString("operatorType",operatorType);
        bundle.putString("operatorId",operatorId);
        bundle.putString("userType",userType);
        taskToDelegate.setArguments(bundle);
        return taskToDelegate;
    }

    /**
     * Same as the other factory but also stores isUpdate, used when an existing dispatch
     * (operatorId) is edited rather than created.
     */
    public static TaskToDelegate newInstance(String stageId, ProjectBean projectBean, String operatorType, String operatorId, String userType,boolean isUpdate)
    {
        Bundle bundle = new Bundle();
        TaskToDelegate taskToDelegate = new TaskToDelegate();
        bundle.putString("stageId",stageId);
        bundle.putSerializable("projectBean",projectBean);
        bundle.putString("operatorType",operatorType);
        bundle.putBoolean("isUpdate",isUpdate);
        bundle.putString("operatorId",operatorId);
        bundle.putString("userType",userType);
        taskToDelegate.setArguments(bundle);
        return taskToDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments must be read here, before onBindView, because initData depends on
        // projectBean, operatorType, operatorId and isUpdate being set.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        stageId =  bundle.getString("stageId");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        operatorType =  bundle.getString("operatorType");
        operatorId  =  bundle.getString("operatorId");
        userType =  bundle.getString("userType");
        isUpdate = bundle.getBoolean("isUpdate");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // Registration is paired with the unregister in onDestroyView. It happens before initData
        // so that assignee and video events posted by child screens are received while this view
        // exists.
        EventBus.getDefault().register(this);
        initData();
        initListener();
    }

    private void initListener()
    {
        // Two callback tags, one per photo choice in the media dialog, are handled identically.
        // The returned Uri is resolved to a file, rejected if missing or too large, and then
        // uploaded as a plain image (null media bean).
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File file = UriUtils.uri2File(args);
                if (file == null || !file.exists())
                {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, so a 21,000,000-byte photo is
                // refused with a toast and never uploaded.
                if (file.length() > 20 * 1024 * 1024)
                {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                uploadPic(file.getAbsolutePath(),null);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File file = UriUtils.uri2File(args);
                if (file == null || !file.exists())
                {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (file.length() > 20 * 1024 * 1024)
                {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                uploadPic(file.getAbsolutePath(),null);
            }
        });
    }

    private void initGridView()
    {
        // Horizontal strip of attachment thumbnails; both scroll overrides return true, so the
        // list scrolls regardless of the nested-scrolling setting below.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false)
                  {
                      @Override
                      public boolean canScrollHorizontally()
                      {
                          //返回false,不可以横向滑动 否则可以横向滑动
                          return true;
                      }

                      @Override
                      public boolean canScrollVertically()
                      {
                          return true;
                      }
                  };


        rvcycleview.setLayoutManager(layoutManager);
        // The adapter is built from installList as it stands at this moment, which is why initView
        // replaces the list before calling this method rather than after.
        installImgAndVideoAdapter =  new InstallImgAndVideoAdapter(getContext(),installList);
        rvcycleview.setNestedScrollingEnabled(false);
        rvcycleview.setAdapter(installImgAndVideoAdapter);
        // Both actions receive an adapter position that indexes installList directly, so the list
        // and the adapter must stay in step: every change to installList is followed by
        // notifyDataSetChanged.
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Removal happens only after the user confirms in the dialog; the position
                        // captured when the delete was tapped is the index removed.
                        installList.remove(position);
                        installImgAndVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog.showDialog(getContext(),"删除","确定要删除该送货吗？","取消","确定");
            }

            @Override
            public void itemClick(int position) {
                // Opens a viewer chosen by the entry's type. Images and videos open only when they
                // have a link; a type containing "pdf" or "PDF" opens the proposal viewer. A type
                // ending in one of the spreadsheet suffixes opens a web page. Any other type (for
                // example "doc") does nothing.
                InstallBean  installBean = installList.get(position);
                if (installBean.getType().equals("image"))
                {
                    if (!TextUtils.isEmpty(installBean.getLink()))
                    {
                        getSupportDelegate().start(ImageDelegate.newInstance(installBean.getLink()));
                    }
                }
                else if (installBean.getType().equals("video"))
                {
                    if (!TextUtils.isEmpty(installBean.getLink()))
                    {
                        InstallMediaBean installMediaBean = new InstallMediaBean();
                        installMediaBean.setVideoUrl(installBean.getLink());
                        installMediaBean.setPicUrl(installBean.getCover());
                        installMediaBean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(installMediaBean));
                    }
                }
                else if (installBean.getType().contains("pdf")||installBean.getType().contains("PDF")) {
                    // Types produced by uploadFile are raw suffixes, so an uploaded "plan.pdf" has
                    // type "pdf" and lands in this branch.
                    getSupportDelegate().start(ProjectProposalDelegate.newInstance("附件",installBean.getLink()));
                }
                else if (installBean.getType().endsWith("xlst")||installBean.getType().endsWith("xls")||installBean.getType().endsWith("xlsm")||installBean.getType().endsWith("xlsb")||installBean.getType().endsWith("xlsx"))
                {
                    // Spreadsheets open in a web view through the public online Office viewer,
                    // with the attachment link encoded as the src parameter.
                    String url = "http://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(installBean.getLink());
                    getSupportDelegate().start(CaveWebDelegate.newInstance(url,"附件"));
                }
            }

        });
    }

    /**
     * Fills the form for the current operatorType and mode. It then either starts with an empty
     * attachment strip (new dispatch) or fetches the existing dispatch and lets initView fill the
     * fields and build the strip. Without a projectBean nothing is initialised, including the
     * attachment adapter.
     */
    private void initData() {
        if (projectBean == null)
            return;
        // This text is always overwritten by the isUpdate branch just below.
        btnSure.setText("确认"+state);
        if (isUpdate)
        {
            rlPerson.setVisibility(View.GONE);
            btnSure.setText("确认");
        }
        else
        {
            rlPerson.setVisibility(View.VISIBLE);
            btnSure.setText("确认指派");
        }
        // For each known operatorType the title becomes state plus the step name, and the assignee
        // label and note hint change to match. Only "measure" keeps the owner-follow section
        // visible; an unknown type leaves the layout defaults untouched.
        if (TextUtils.equals(operatorType,"measure"))
        {
            tvTitle.setText(state+"测量");
            tvStepPercen.setText("测量人");
            etNote.setHint("测量要求及描述内容");
        }
        else if (TextUtils.equals(operatorType,"install"))
        {
            tvTitle.setText(state+"安装");
            tvStepPercen.setText("安装人");
            etNote.setHint("安装要求及描述内容");
            llLayoutFollow.setVisibility(View.GONE);
        }
        else if (TextUtils.equals(operatorType,"goods"))
        {
            tvTitle.setText(state+"送货");
            tvStepPercen.setText("送货人");
            etNote.setHint("送货要求及描述内容");
            llLayoutFollow.setVisibility(View.GONE);
        }
        else if (TextUtils.equals(operatorType,"design"))
        {
            tvTitle.setText(state+"设计");
            tvStepPercen.setText("设计人");
            etNote.setHint("设计要求及描述内容");
            llLayoutFollow.setVisibility(View.GONE);
        }
        else if(TextUtils.equals(operatorType,"aftersale"))
        {
            tvTitle.setText(state+"售后");
            tvStepPercen.setText("售后人");
            etNote.setHint("售后要求及描述内容");
            llLayoutFollow.setVisibility(View.GONE);

            // For aftersale the is_tiandong preference swaps the start-time row for the date-only
            // remediation row and pre-fills the assignee name from the server; otherwise the
            // normal start-time row is shown.
            if (SPUtils.getInstance().getBoolean("is_tiandong")){
                ll_time_sale.setVisibility(View.VISIBLE);
                start_rl.setVisibility(View.GONE);
                getPerson();
            }else{
                ll_time_sale.setVisibility(View.GONE);
                start_rl.setVisibility(View.VISIBLE);
            }
        }

        // Only the Dadian build shows the project follow-state row; it also seeds followTypeId
        // from the project so an untouched picker still sends the project's current follow type.
        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian))
        {
            llProjectState.setVisibility(View.VISIBLE);
            tvProjectState.setText(projectBean.getFollow_type());
            followTypeId = projectBean.getFollow_type_id();
        }
        else
        {
            llProjectState.setVisibility(View.GONE);
        }
        // "-1" is handled the same as an empty id: there is no dispatch to load, so the strip is
        // built immediately from the empty installList.
        if (TextUtils.isEmpty(operatorId) || TextUtils.equals(operatorId,"-1"))
        {
            initGridView();
        }
        else
        {
            // Loads the existing dispatch with a GET on the same path that updateTask later
            // PATCHes. The attachment strip is only built inside initView, so it stays unbuilt if
            // the response fails or cannot be parsed.
            RestClient.builder()
                    .url("/api/account/dispatch-detail/"+operatorId)
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful())
                            {
                                try{
                                    // A parse failure is caught and dropped, leaving taskToBean
                                    // null and the form empty.
                                    taskToBean = JSONObject.parseObject(entity.getObj(),TaskToBean.class);
                                    if (taskToBean!= null)
                                    {
                                        initView();
                                    }
                                }catch (Exception e)
                                {

                                }
                            }
                            else
                            {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build().get();
        }
    }

    /**
     * Asks the server for the project's installer and, on success, shows that name in the assignee
     * row in place of the select prompt. It changes only the views, not taskInfoBean.
     */
    private void getPerson(){
        RestClient.builder()
                .url("/api/account/get_installer")
                .params("project_id",projectBean.getId())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111","entity:"+entity.getObj());
                        if (entity.isSuccessful())
                        {
                            InstallPersonBean  installPersonBean = JSONObject.parseObject(entity.getObj(),InstallPersonBean.class);
                            if (installPersonBean!= null)
                            {
                                tvSelect.setVisibility(View.GONE);
                                rlTaskToPerson.setVisibility(View.VISIBLE);
                                tvName.setText(installPersonBean.getName());
                            }
                        }
                        else
                        {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build().get();
    }

    /**
     * Copies the loaded dispatch into the form: appointment time (also kept in time1),
     * owner-follow choice, follow text, note, voice note and attachments. It ends by building the
     * attachment strip from the loaded list.
     */
    private void initView() {
        tvOrderTime.setText(taskToBean.getAssign_time());
        ownerFollow = taskToBean.getIs_owner_follow();
        time1 =  taskToBean.getAssign_time();
        // Same blue/gray styling as the follow buttons in onViewClicked. Any value other than 1
        // shows "not following", for example 0 or an unexpected 2.
        if (ownerFollow == 1) {
            tvFollow.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            tvFollow.setBackground(getResources().getDrawable(R.drawable.blue_r2));
            tvNoFollow.setTextColor(ContextCompat.getColor(getContext(),R.color.task_to_gray));
            tvNoFollow.setBackground(getResources().getDrawable(R.drawable.gray_r2));
        } else {
            tvFollow.setTextColor(ContextCompat.getColor(getContext(),R.color.task_to_gray));
            tvFollow.setBackground(getResources().getDrawable(R.drawable.gray_r2));
            tvNoFollow.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            tvNoFollow.setBackground(getResources().getDrawable(R.drawable.blue_r2));
        }

        if (!TextUtils.isEmpty(taskToBean.getFollow_description()) )
        {
            etFollowContent.setText(taskToBean.getFollow_description());
        }
        if (!TextUtils.isEmpty(taskToBean.getAssign_note()))
        {
            etNote.setText(taskToBean.getAssign_note());
        }
        // The voice row appears only when both the voice link and its length are present; the
        // length is shown with '' after it, so "12" displays as 12''.
        if (!TextUtils.isEmpty(taskToBean.getAssign_voice()) && !TextUtils.isEmpty(taskToBean.getAssign_voice_time()))
        {
            llChooseItem.setVisibility(View.VISIBLE);
            ivVoiceAdd.setVisibility(View.GONE);
            tvVoice.setText(taskToBean.getAssign_voice_time()+"''");
        }
        else
        {
            llChooseItem.setVisibility(View.GONE);
            ivVoiceAdd.setVisibility(View.VISIBLE);
        }
        // The server list replaces the empty default only when present, so a dispatch without
        // media keeps an empty, mutable list that later uploads can append to.
        if (taskToBean.getAssign_media() != null) {
            installList = taskToBean.getAssign_media();
        }
        initGridView();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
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

    /**
     * 接收选中的指派对象以及新增视频的事件，在主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Handles three event types on the main thread. A department or manager selection sets
        // taskInfoBean and, for managers, the department target. A new-video event starts the
        // two-step video upload. A staff selection always selects personal dispatch. Other types
        // are ignored.
        String type = messageEvent.getType();
        switch (type)
        {
            case "TASK_TO_DEPARTMENT_SELECT":   //选择部门 名单
                TaskInfoBean  taskInfoBean = (TaskInfoBean) messageEvent.getObj();
                // An entry whose is_manager is 1 switches submission to the department endpoints
                // using the event's what value as department_id. Any other value dispatches to the
                // person, keeping the earlier departmentId unused.
                if (taskInfoBean.getIs_manager() == 1)
                {
                    departmentId =  messageEvent.getWhat();
                    personIsDepartment = true;
                }
                else
                {
                    personIsDepartment = false;
                }
                tvSelect.setVisibility(View.GONE);
                this.taskInfoBean = taskInfoBean;
                if (taskInfoBean != null)
                {
                    rlTaskToPerson.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(taskInfoBean.getAccount2().getAvatar())
                            .apply(GLIDE_OPTIONS)
                            .into(ivAvatar);
                    tvName.setText(taskInfoBean.getAccount2().getName());
                }
                break;
            // The payload is the "videoPath,framePath" string described in uploadVideo.
            case "INSTALL_NEW_MEDIA":  //上传新增的视频
                uploadVideo((String) messageEvent.getObj());
                break;
            case "TASK_TO_FRIEND": //指派给员工
                // Staff selections never carry a department, so personal dispatch is forced even
                // if a department was chosen earlier.
                this.personIsDepartment = false;
                TaskInfoBean taskInfoBean2 = (TaskInfoBean) messageEvent.getObj();
                this.taskInfoBean = taskInfoBean2;
                tvSelect.setVisibility(View.GONE);
                if (this.taskInfoBean != null)
                {
                    rlTaskToPerson.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(taskInfoBean2.getAccount2().getAvatar())
                            .apply(GLIDE_OPTIONS)
                            .into(ivAvatar);
                    tvName.setText(taskInfoBean2.getAccount2().getName());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back,R.id.rl_person,R.id.tv_order_time,R.id.ll_time_sale,R.id.tv_deadline_time,R.id.tv_no_follow,R.id.tv_follow,R.id.iv_pic,R.id.iv_voice_add,R.id.rl_voice,R.id.iv_delete,R.id.btn_sure,R.id.tv_project_state})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:   //返回
                  finishDelegate();
                break;
            case R.id.rl_person: //选择指派人
            {
                // Existing dispatches that already belong to a department (id > 0) pick a new
                // assignee from that department's staff list. That is unless the progress number
                // is one of the five listed codes, in which case the general friend list opens, as
                // it does for new dispatches.
                if (taskToBean!= null && taskToBean.getDepartment() != null && taskToBean.getDepartment().getId()>0 &&
                        !TextUtils.equals(taskToBean.getProgress_number(),"109")
                        &&!TextUtils.equals(taskToBean.getProgress_number(),"209")
                        &&!TextUtils.equals(taskToBean.getProgress_number(),"309")
                        &&!TextUtils.equals(taskToBean.getProgress_number(),"409")
                        &&!TextUtils.equals(taskToBean.getProgress_number(),"509"))
                {
                    getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(false,taskToBean.getDepartment().getId()));
                }
                else
                {
                    getSupportDelegate().start(TaskToFriendListDelegate.newInstance(true));
                }
                break;
            }
            case R.id.rl_voice:  //播放录音
               // Reads the voice link from taskToBean, which is filled either by the loaded
               // dispatch or by a finished recording. Any current playback is stopped first, so
               // repeated taps restart the clip instead of overlapping.
               if (!TextUtils.isEmpty(taskToBean.getAssign_voice()))
               {
                    Uri uri = Uri.parse(taskToBean.getAssign_voice());
                   AudioPlayManager.getInstance().stopPlay();
                   AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                       @Override
                       public void onStart(@Nullable Uri playUri) {
                            ivVoice.startPlay();
                       }

                       @Override
                       public void onStop(@Nullable Uri playUri) {
                           ivVoice.stopPlay();
                       }

                       @Override
                       public void onComplete(@Nullable Uri playUri) {
                           ivVoice.stopPlay();
                       }
                   });
               }
                break;
            case R.id.ll_time_sale:
                // Date-only picker (year, month and day enabled; hour, minute and second off). The
                // choice is shown and stored as "yyyy-MM-dd", for example 2 March of a year
                // becomes its "yyyy-03-02" form, and it is sent as remediation_date.
                TimePickerView sale = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String saleTime = sdf.format(date);

                        tv_order_time_sale.setText(saleTime);
                        remediation_date = saleTime;

                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                sale.show();
                break;
            case R.id.tv_order_time:
                // Year-to-minute picker. The formatted value goes into time1, which the confirm
                // button sends as assign_time, and startTime keeps the same moment in epoch
                // milliseconds.
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String orderTime = sdf.format(date);
                        tvOrderTime.setText(orderTime);
                        time1 = orderTime;
                        startTime = date.getTime();
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .build();
                pvTime.show();
                break;
            case R.id.tv_deadline_time:
                // Uses the picker's default columns and TimeUtils' default string form for the
                // deadline; the text goes to time2 and the epoch milliseconds to endTime.
                new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvDeadlineTime.setText(TimeUtils.date2String(date));
                        time2  = TimeUtils.date2String(date);
                        endTime = date.getTime();
                    }
                }).build()
                        .show();
                break;
            // The two follow buttons act as a radio pair: ownerFollow becomes 1 or 0 and the
            // selected button turns blue with white text while the other turns gray.
            case R.id.tv_follow://需要
                ownerFollow = 1;
                tvFollow.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                tvFollow.setBackground(getResources().getDrawable(R.drawable.blue_r2));
                tvNoFollow.setTextColor(ContextCompat.getColor(getContext(),R.color.task_to_gray));
                tvNoFollow.setBackground(getResources().getDrawable(R.drawable.gray_r2));
                break;
            case R.id.tv_no_follow://不需要
                ownerFollow = 0;
                tvFollow.setTextColor(ContextCompat.getColor(getContext(),R.color.task_to_gray));
                tvFollow.setBackground(getResources().getDrawable(R.drawable.gray_r2));
                tvNoFollow.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                tvNoFollow.setBackground(getResources().getDrawable(R.drawable.blue_r2));
                break;
            case R.id.iv_pic://选择照片
                 startMedia();
                break;
            case R.id.iv_voice_add://添加语音
                // Recording needs storage and microphone access. If either is missing, an
                // explanation dialog is shown first, and the recorder opens only from the
                // permission callback once the request is granted.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO )) {
                    initAudioRecord();
                } else {
                    PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启存储和麦克风相关权限", () -> {

                            PermissionUtils.permission("STORAGE","MICROPHONE")
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            initAudioRecord();
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showLong(R.string.no_limit);
                                        }
                                    })
                                    .request();
                            return null;
                    });

                }
                break;
            case R.id.iv_delete:
                TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Clearing the voice fields, not just hiding the row, matters because the
                        // confirm button only sends assign_voice and assign_voice_time when they
                        // are non-empty.
                        if (taskToBean!= null )
                        {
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
                textDialog.showDialog(getContext(),"删除语音","确定要删除该语音吗？","取消","确定");
                break;
            case R.id.btn_sure: //确认指派
                // Both texts are trimmed, so a note of only spaces is sent as an empty assign_note
                // and a blank follow description is left out entirely.
                String note = etNote.getText().toString().trim();
                String description = etFollowContent.getText().toString().trim();
                // A LinkedHashMap keeps fields in insertion order, so the request lists project,
                // times, note, voice and then the media entries in the order they are added below.
                LinkedHashMap<String,Object> params = new LinkedHashMap<>();
                params.put("project_id",projectBean.getId());
                if (!TextUtils.isEmpty(time1)) {
                    params.put("assign_time", time1);
               }
               if (!TextUtils.isEmpty(followTypeId))
               {
                   params.put("follow_type_id",followTypeId);
               }
                params.put("assign_note",note);
                // Sent as the strings "0" or "1" rather than as an integer.
                params.put("is_owner_follow",ownerFollow==0?"0":"1");
               if (!TextUtils.isEmpty(description))
               {
                   params.put("follow_description",description);
               }

                if (taskToBean != null && !TextUtils.isEmpty(taskToBean.getAssign_voice()))
                {
                    params.put("assign_voice",taskToBean.getAssign_voice());
                }
                if (taskToBean!= null && !TextUtils.isEmpty(taskToBean.getAssign_voice_time())) {
                    params.put("assign_voice_time", taskToBean.getAssign_voice_time());
                }
                // Flattens installList into indexed form keys. For example [image a.jpg, video
                // v.mp4 with cover c.jpg] becomes assign_media[0][link]=a.jpg,
                // assign_media[0][type]=image, assign_media[1][link]=v.mp4,
                // assign_media[1][type]=video and assign_media[1][cover]=c.jpg. Other types send
                // their suffix as the type with no cover.
                for (int i = 0; i < installList.size(); i++) {
                    params.put("assign_media[" + i + "][link]", installList.get(i).getLink());
                    if (installList.get(i).getType().equals("image"))
                    {
                        params.put("assign_media[" + i + "][type]", "image");
                    }
                    else if (installList.get(i).getType().equals("video"))
                    {
                        params.put("assign_media[" + i + "][type]", "video");
                        params.put("assign_media[" + i + "][cover]", installList.get(i).getCover());
                    }
                    else
                    {
                        params.put("assign_media[" + i + "][type]", installList.get(i).getType());
                    }
                }
               // Update mode sends the same fields to the existing dispatch and skips the assignee
               // check, because the assignee row is hidden there.
               if (isUpdate)
               {

                   updateTask(params);


               }
               else
               {
                   // Creating a dispatch needs an assignee chosen through one of the selection
                   // events; the toast wording leaves out "department" for aftersale, which only
                   // dispatches to people.
                   if (taskInfoBean == null)
                   {
                       if (operatorType.equals("aftersale")) {
                           ToastUtils.showLong("请选择要指派的人");
                       }else{
                           ToastUtils.showLong("请选择要指派的人或者部门");
                       }
                       return;
                   }
                   taskTo(params);
               }

                break;
            case R.id.tv_project_state: //项目跟进状态
                  // Shows the follow-state list; a choice replaces followTypeId with the item's id
                  // as a string and updates the label, so the next submission carries it.
                  ProjectStatePopDialog projectStatePopDialog = ProjectStatePopDialog.Companion.create(requireContext());
                  projectStatePopDialog.showDialog(getContext());
                  projectStatePopDialog.setOnChooseListener(new ProjectStatePopDialog.OnChooseListener() {
                      @Override
                      public void select(ProjectStateBean item) {
                          followTypeId = String.valueOf(item.getId());
                          tvProjectState.setText(item.getName());
                      }
                  });
            default:
                break;
        }
    }

    private void updateTask(LinkedHashMap<String,Object> params)
    {
        // PATCHes the edited fields to the dispatch fetched in initData. On success it closes this
        // screen and posts TASK_TO_DETAIL_REFRESH carrying the follow type id, so the detail
        // screen can reload; on a server error it only shows the message.
        LinkedRestClient.builder()
                .url("/api/account/dispatch-detail/"+operatorId)
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful())
                        {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_DETAIL_REFRESH",followTypeId));
                        }
                        else
                        {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder().patch();
    }

    /**
     *    指派
     */
    private void taskTo(LinkedHashMap<String,Object> params) {
        // Picks the endpoint and target field, then posts. The starting value is the aftersale
        // personal endpoint, which is kept when operatorType is "aftersale" because no branch
        // below reassigns it for that type.
        String url = "/api/account/dispatch-after-sales-to-personal";
        // Department dispatch is never used for aftersale, even after a manager was selected;
        // aftersale always goes through the personal branch.
        if (personIsDepartment && ( !operatorType.equals("aftersale"))) {
                //部门
            params.put("department_id", departmentId);
            if (TextUtils.equals(operatorType, "measure")) {
                url = "/api/account/dispatch-measure-to-department";
            }else if (TextUtils.equals(operatorType, "design")) {
                url = "/api/account/dispatch-design-to-department";
            }else if (TextUtils.equals(operatorType, "install")) {
                url = "/api/account/dispatch-install-to-department";
            }
            else if (TextUtils.equals(operatorType, "goods")){
                url = "/api/account/dispatch-goods-to-department";
            }
            else if (operatorType.equals("aftersale")){
                // With the is_tiandong flag, aftersale submissions stop here with a toast until a
                // remediation date has been picked; otherwise the date is added as
                // remediation_date.
                if (SPUtils.getInstance().getBoolean("is_tiandong")){
                    if (TextUtils.isEmpty(remediation_date)){
                        ToastUtils.showShort("请选择售后整改时间");
                        return;
                    }
                    Log.e("AAAA1342","remediation_date:"+remediation_date);
                    params.put("remediation_date",remediation_date );
                }
            }
            else {
                url = "";
            }
            taskToDepertment(params,url);

        } else {
          //个人
            params.put("worker_id", taskInfoBean.getAccount2().getId());
            // worker_id comes from the selected account. For a loaded dispatch already owned by a
            // department, the department-to-personal endpoint is used; the plain endpoint is used
            // for new dispatches and when the progress number equals this type's listed code.
            if (TextUtils.equals(operatorType, "measure")) {
                if (taskToBean!= null && taskToBean.getDepartment() != null && !TextUtils.equals(taskToBean.getProgress_number(),"109"))
                {
                    url = "/api/account/department-dispatch-measure-to-personal";
                }
                else
                {
                    url = "/api/account/dispatch-measure-to-personal";
                }
            } else if (TextUtils.equals(operatorType, "design")) {
                if (taskToBean!= null && taskToBean.getDepartment() != null && !TextUtils.equals(taskToBean.getProgress_number(),"209"))
                {
                    url = "/api/account/department-dispatch-design-to-personal";
                }
                else
                {
                    url = "/api/account/dispatch-design-to-personal";
                }
            } else if (TextUtils.equals(operatorType, "goods")) {
                if (taskToBean!= null && taskToBean.getDepartment() != null && !TextUtils.equals(taskToBean.getProgress_number(),"409"))
                {
                    url = "/api/account/department-dispatch-goods-to-personal";
                }
                else
                {
                    url = "/api/account/dispatch-goods-to-personal";
                }
            }

            else if (TextUtils.equals(operatorType, "install")) {
                if (taskToBean!= null && taskToBean.getDepartment() != null && !TextUtils.equals(taskToBean.getProgress_number(),"309"))
                {
                    url = "/api/account/department-dispatch-install-to-personal";
                }
                else
                {
                    url = "/api/account/dispatch-install-to-personal";
                }
            }
            else if (operatorType.equals("aftersale")){
                // Same remediation-date gate as in the department branch, since aftersale
                // submissions always reach this branch.
                if (SPUtils.getInstance().getBoolean("is_tiandong")){
                    if (TextUtils.isEmpty(remediation_date)){
                        ToastUtils.showShort("请选择售后整改时间");
                        return;
                    }
                    Log.e("T","remediation_date:"+remediation_date);
                    params.put("remediation_date",remediation_date );
                }
            }
            else {
                url = "";
            }
            taskToPerson(params,url);

        }
    }

    private void taskToAfterSale()
    {

    }

    private void taskToDepertment(LinkedHashMap<String,Object> params,String url)
    {
        // POSTs a department dispatch. On success it toasts, replaces this screen with the detail
        // screen for the returned dispatch (startWithPop, so back does not return to the form) and
        // posts PROJECTDETAIL_UPDATE so the project page refreshes.
        LinkedRestClient.builder()
                .url(url)
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful())
                        {
                            ToastUtils.showLong(state+"成功");
                            try{
                                // A response body that does not parse as a TaskToBean is swallowed
                                // here, so neither the detail screen nor the update event follows,
                                // even though the success toast has already shown.
                                final TaskToBean taskToBean = JSONObject.parseObject(entity.getObj(),TaskToBean.class);
                                if (taskToBean != null)
                                {
                                    getSupportDelegate().startWithPop(TaskToDetailDelegate.newInstance(projectBean,taskToBean,userType, operatorType,0));
                                }
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }catch (Exception e)
                            {

                            }
                        }
                        else
                        {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder().post();
    }


    private void taskToPerson(LinkedHashMap<String,Object> params,String url)
    {
        // Personal counterpart of taskToDepertment with the same success handling: toast, swap to
        // the detail screen, then post PROJECTDETAIL_UPDATE.
        LinkedRestClient.builder()
                .url(url)
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("AAAA0319","entity:"+entity.getObj());
                        if (entity.isSuccessful())
                        {
                            ToastUtils.showLong(state+"成功");
                            try{
                                final TaskToBean taskToBean = JSONObject.parseObject(entity.getObj(),TaskToBean.class);
                                if (taskToBean != null)
                                {
                                    getSupportDelegate().startWithPop(TaskToDetailDelegate.newInstance(projectBean,taskToBean,userType, operatorType,0));
                                }
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));

                            }catch (Exception e)
                            {

                            }
                        }
                        else
                        {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder().post();
    }


    /**
     * 上传照片
     */
    private void uploadPic(String path,final InstallMediaBean mediaBean) {
        // Uploads one image with is_video=0 and appends it to the strip using the returned src.
        // With no media bean the upload is a standalone image. With a bean it is the cover frame
        // of a video uploaded just before: the entry then links to the bean's video URL and uses
        // src as its cover.
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(path)
                .params("is_video","0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            final String src = JSON.parseObject(entity.getObj()).getString("src");
                            if (mediaBean == null)
                            {
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(src);
                                installBean.setType("image");
                                installList.add(installBean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            }
                            else
                            {
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(mediaBean.getVideoUrl());
                                installBean.setType("video");
                                installBean.setCover(src);
                                installList.add(installBean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * 上传文件
     * @param path
     */
    private void uploadFile(String path)
    {
        // Uploads a picked document to a separate endpoint and adds it to the strip with its file
        // suffix as type. Unlike uploadPic there is no loading indicator, and a failed upload only
        // shows a short toast.
        RestClient.builder()
                .url("/api/uploadOssFile")
                .file(new File(path))
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("上传失败");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {

                            UpLoadFileBean upLoadFileBean = JSONObject.parseObject(entity.getObj(),UpLoadFileBean.class);
                           Log.e("uploadFile","entity:"+entity.getObj());
                            // The suffix is the text after the last dot of the returned path, so
                            // "files/report.v2.xlsx" gives "xlsx". A path with no dot yields the
                            // whole path as its "suffix".
                            String str[] = upLoadFileBean.getPath().split("\\.");
                            String suffix = str[str.length-1];
                            Log.e("uploadFile","suffix:"+suffix);
                            InstallBean installBean = new InstallBean();
                            installBean.setLink(upLoadFileBean.getPath());
                            installBean.setType(suffix);
                            installList.add(installBean);
                            installImgAndVideoAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            Log.i("AAAA","上传文件失败");
                        }
                    }
                })
                .build()
                .upload();
    }

    //文件选择
    public static String getFileAbsolutePath(Context context, Uri fileUrl) {
        // Resolves a picked Uri to a local path with one strategy per platform range. Below KITKAT
        // it uses a direct query. From KITKAT up to Q, known document providers have their ids
        // mapped to storage or content rows. From Q on, the content is copied into app cache.
        // Otherwise plain content or file Uris are handled at the end. It returns null when
        // nothing matches.
        if (context == null || fileUrl == null)
            return null;
        //4.4以下的版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return getRealFilePath(context, fileUrl);
        }
        //4.4以上的版本
        else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)&&(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                && DocumentsContract.isDocumentUri(context, fileUrl)) {
            if (isExternalStorageDocument(fileUrl)) {
                final String docId = DocumentsContract.getDocumentId(fileUrl);
                // External-storage document ids look like "volume:relative/path".
                // "primary:Download/a.pdf" resolves to the external storage directory plus
                // "/Download/a.pdf"; other volumes fall through to the later checks.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(fileUrl)) {
                final String id = DocumentsContract.getDocumentId(fileUrl);
                // The downloads document id is parsed as a number and appended to the public
                // downloads Uri. A "raw:" id already holds the path; any other non-numeric id
                // falls through to the general content lookup below.
                try {
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    if (id.startsWith("raw:"))
                        return id.substring(4);
                }
            } else if (isMediaDocument(fileUrl)) {
                // Media document ids look like "kind:rowId". "image:42" queries the images table
                // with _id=? and "42"; video and audio map to their own tables.
                final String docId = DocumentsContract.getDocumentId(fileUrl);
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }

        }
        //Android Q   10以上的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later this is reached for every Uri, including document Uris, because the
            // document branch above only runs below Q.
            return uriToFileApiQ(context, fileUrl);
        }
        else if ("content".equalsIgnoreCase(fileUrl.getScheme())) {
            // Return the remote address
            if (isGooglePhotosUri(fileUrl))
                return fileUrl.getLastPathSegment();
            // Non-document content Uris before Q are resolved from their _data column; the photos
            // authority instead returns the last path segment.
            return getDataColumn(context, fileUrl, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(fileUrl.getScheme())) {
            // A file Uri already carries its path, so it is returned as is.
            return fileUrl.getPath();
        }

        return null;
    }


    /**
     * 4.4以下的版本获取文件路径
     * */
    private static String getRealFilePath(final Context context, final Uri uri) {
        // Resolves a Uri on old platforms. A Uri without a scheme and a file Uri both use the path
        // directly; a content Uri reads the image DATA column of its first row. The result is null
        // when there is no row or the column is absent.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Reads the _data column from the first matching row of the given Uri and selection. It
     * returns null when the query finds no row; the finally block closes the cursor on every path,
     * including when getColumnIndexOrThrow throws.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    private static String getFileFromContentUri(Context context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(contentUri, filePathColumn, null,
                null, null);
        if (cursor == null) {
            return "";
        }
        cursor.moveToFirst();
        try {
            int index = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(index);
        }catch (Exception e)
        {
            return "";
        }
        finally {
            cursor.close();
        }
        return filePath;

    }


    /**
     * Android 10以上适配 另一种写法
     * @param context
     * @param uri
     * @return
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private static String uriToFileApiQ(Context context, Uri uri) {
        // Produces a real file for a Uri on Q and later. File Uris map straight to their path.
        // Content Uris are copied into the app's external cache under their display name. The
        // display name goes through File.getName so that only its last path component is used.
        File file = null;
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                @SuppressLint("Range") String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                try {
                    InputStream is = contentResolver.openInputStream(uri);
                    String fileName = new File(String.valueOf(displayName)).getName();
                    // The prefix is Math.round((random + 1) * 1000), a number from 1000 to 2000; a
                    // random value of 0.25 names the copy "1250report.pdf", so picking the same
                    // file twice usually gives distinct cache files.
                    File cache = new File(context.getExternalCacheDir().getAbsolutePath(), Math.round((Math.random() + 1) * 1000) + fileName);
                    FileOutputStream fos = new FileOutputStream(cache);
                    FileUtils.copy(is, fos);
                    file = cache;
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取文件的mimeType类型
     *
     * @param path
     * @return
     *
     * 图片类型image，即image/jpeg
     * 音频类型audio/mpeg，即audio/mpeg
     * 视频类型video/mp4，即video/mp4
     */
    public static String getMimeType(String path) {
        // Takes the extension from the URL-style path and looks it up in the platform's MIME
        // table; "clips/a.mp4" gives "mp4" and then "video/mp4". An unknown extension yields null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * 读取非多媒体文件uri对应的path
     *
     * @param context
     * @param uri
     * @return
     */

    private static String getFilePathForNonMediaUri(Context context, Uri uri){
        // Queries every column of the Uri and reads its image DATA column. It returns "" when
        // there is no cursor or no row, and throws through getColumnIndexOrThrow if the column is
        // missing.
        Cursor cursor = context.getContentResolver().query(uri,null,null,null,null);
        String realPath = "";
        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                realPath = cursor.getString(index);
            }
            cursor.close();
        }
        return realPath;
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        // Same scheme handling as getRealFilePath, but it starts from "" instead of null. When the
        // media DATA lookup yields nothing, it retries through getFilePathForNonMediaUri.
        String scheme = uri.getScheme();
        String data = "";
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    data = cursor.getString(index);
                }
                cursor.close();
            }
            if (TextUtils.isEmpty(data)){
                //data为空时按非多媒体文件读取
                data = getFilePathForNonMediaUri(context,uri);
            }
        }
        return data;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the document picker started with request code 24 in startMedia is handled here; a
        // cancelled pick or one without data is ignored, otherwise the resolved path goes to
        // uploadFile.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK && data != null) {
            Uri fileUri = data.getData();
            String filePath = getFileAbsolutePath(getContext(), fileUri);
            Log.d("PDF Path","filePath:"+filePath);
            uploadFile(filePath);
        }
    }

    private void startMedia()
    {
        // The choice dialog and its listener are created once and reused on later taps. The dialog
        // is shown only after the camera, storage and audio permissions are granted, either at
        // once or through the explanation dialog and the request below.
        if (caveAddDialog==null)
        {
            caveAddDialog = CaveInstallDialogFile.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialogFile.OnActionListener() {
                @Override
                public void onChooseType(int number) {
                    if (number == 112) {


                        // Choice 112 is refused while any attachment is already a video, so at
                        // most one video can be attached.
                        for (InstallBean installBean:  installList)
                        {
                            if (installBean.getType().equals("video"))
                            {
                                ToastUtils.showShort(R.string.task_to_video_limit);
                                return ;
                            }
                        }
                        // From M on, recording needs runtime grants for storage, audio and camera
                        // before the capture screen opens; earlier platforms open it directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0,"installAdd"));
                            } else {
                                PermissionUtils.permission("CAMERA",
                                        "STORAGE",
                                        "MICROPHONE")
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0,"installAdd"));
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showLong(R.string.no_limit);
                                            }
                                        })
                                        .request();
                            }
                        } else {
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0,"installAdd"));
                        }

                    } else if (number == 114) {
                        // Choices 114 and 115 open the camera flow with the two callback tags
                        // registered in initListener, but only while the image limit allows one
                        // more picture.
                        if(setImageLimit())
                            startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);
                    } else if (number == 115) {
                        if(setImageLimit())
                            startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                    }
                    else if (number == 888) {
                        // Choice 888 opens the system document picker; the chosen file comes back
                        // in onActivityResult under request code 24.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Any type is asked for; the picker is narrowed to these MIME types.
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/x-excel", "application/x-word"});
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 24);
                    }

                }
            });
        }

        if (PermissionUtils.isGranted( Manifest.permission.CAMERA,  Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.CAMERA,  Manifest.permission.RECORD_AUDIO)) {
            caveAddDialog.showDialog(getContext(),operatorType);
        } else {
            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启相机和存储以及录音相关权限", () -> {

                    PermissionUtils.permission("CAMERA","STORAGE",Manifest.permission.RECORD_AUDIO)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    caveAddDialog.showDialog(getContext(),operatorType);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort(R.string.no_limit);
                                }
                            })
                            .request();
                return null;
            });


        }




    }

    private boolean setImageLimit()
    {
        // Counts only "image" entries. The check uses > 3, so with three images a fourth may still
        // be added, and with four the toast shows and the camera does not open.
        List<InstallBean> stringList = new ArrayList<>();
        for (InstallBean installBean :installList)
        {
            if (installBean.getType().equals("image"))
            {
                stringList.add(installBean);
            }
        }
        if (stringList.size()>3)
        {
            ToastUtils.showShort(R.string.task_to_image_limit);
            return false;
        }
        return true;
    }


    private void initAudioRecord()
    {
        // Builds a full-width bottom sheet holding the hold-to-talk button. Tapping ll_share
        // closes it, and a successful upload in onFinish also closes it.
        final Dialog shareDialog = new Dialog(getContext(), R.style.Bottom2Dialog);
        View shareContentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_voice_bottom, null);
        shareDialog.setContentView(shareContentView);
        ViewGroup.LayoutParams params = shareContentView.getLayoutParams();
        //设置底部宽度
        params.width = getResources().getDisplayMetrics().widthPixels;
        shareContentView.setLayoutParams(params);
        //设置dialog弹出的位置
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        // 设置dialog的进出动画
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        RecordAudioButton mBtnAudio = (RecordAudioButton) shareContentView.findViewById(R.id.btn_speak);
        LinearLayout ll_share = (LinearLayout) shareContentView.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        // Recordings are written under "record_audio" on external storage, and the recorder limits
        // each clip to MAX_VOICE_TIME.
        mAudioDir = new File(Environment.getExternalStorageDirectory(),"record_audio");
        if (!mAudioDir.exists())
            mAudioDir.mkdirs();
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);
        // Each button gesture is forwarded to the shared recorder. Starting a recording first
        // stops any voice playback so the two do not run at once.
        mBtnAudio.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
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

        // The recorder drives the floating tip popup through this listener. The popup is created
        // on first use and anchored below llContainer, and every later update checks that it
        // exists.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {

            @Override
            public void onStartRecord() {

            }

            @Override
            public void initTipView() {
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
            public void onFinish(@Nullable Uri audioPath, final int duration) {
                // A finished recording with no Uri cannot be uploaded, so the user is asked to
                // retry and the form is left unchanged.
                if (audioPath == null)
                {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                final File file = new File(audioPath.getPath());
                if (file.exists()) {
                    RestClient.builder()
                            .url("/api/uploads")
                            .loader(getContext())
                            .file(file)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        final String src = JSON.parseObject(entity.getObj()).getString("src");
                                        Uri uri = Uri.parse(src);
                                        // The stored length is measured from the uploaded file's
                                        // URL rather than taken from the recorder's duration
                                        // argument, so the displayed value matches what the server
                                        // copy plays.
                                        final int duration1 = AudioPlayManager.getInstance().getMusicSecond(getContext(), uri);
                                        // A new dispatch has no taskToBean yet; one is created
                                        // just to carry assign_voice and assign_voice_time, which
                                        // the confirm button reads from it.
                                        if (taskToBean == null)
                                        {
                                            taskToBean = new TaskToBean();
                                        }
                                        taskToBean.setAssign_voice(src);
                                        taskToBean.setAssign_voice_time(String.valueOf(duration1));
                                        tvVoice.setText(String.valueOf(duration1)+"''");
                                        llChooseItem.setVisibility(View.VISIBLE);
                                        ivVoiceAdd.setVisibility(View.GONE);
                                        // The local recording is deleted only after a successful
                                        // upload. On failure the file stays on disk and the sheet
                                        // stays open.
                                        if (file.exists())
                                        {
                                            file.delete();
                                        }
                                        shareDialog.dismiss();
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            })
                            .build()
                            .upload();
                }
                else
                {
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

    private boolean isTimeAvaliable()
    {
        mCurrentTime = new DateTime();
        if (mCurrentTime != null && startTime != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private  void uploadVideo(String filePath)
    {
        // An empty payload means the capture screen produced no video, so nothing is uploaded.
        if (TextUtils.isEmpty(filePath))
        {
           ToastUtils.showLong("获取视频地址失败");
           return;
        }

        // The event payload is "videoPath,firstFramePath": "a.mp4,b.jpg" sends "a.mp4" as the video
        // and "b.jpg" as its cover.
        final String  [] paths = filePath.split(",");

       // This is a two-step upload. The video goes up first with is_video=1. On success the first
       // frame is sent through uploadPic with a media bean, so the resulting list entry
       // gets the video URL as its link and the second upload's src as its cover.
       RestClient.builder()
                .url("/api/uploads")
                .file(paths[0])
                .loader(getContext())
                .params("is_video","1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            final String src = JSON.parseObject(entity.getObj()).getString("src");
                            if (!TextUtils.isEmpty(src))
                            {
                                InstallMediaBean installMediaBean = new InstallMediaBean();
                                installMediaBean.setVideoUrl(src);
                                installMediaBean.setNativeVideoPath(paths[0]);
                                installMediaBean.setType("video");
                                // paths[1] is the first-frame image; passing the media bean makes
                                // uploadPic store the entry as a video with this src as its link.
                                // The local video path is also set on the bean, but uploadPic does
                                // not copy it into the list entry.
                                uploadPic(paths[1],installMediaBean);
                            }
                            else
                            {
                                ToastUtils.showLong("上传视频失败");
                            }
                        }
                        else
                        {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }
}
