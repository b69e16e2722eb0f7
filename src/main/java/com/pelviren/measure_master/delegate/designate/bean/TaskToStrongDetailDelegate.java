/*
 * Shows the detail page of one dispatched task and offers the actions the current user may take on
 * it. onCreate copies the factory arguments into fields, and onBindView wires the two lists before
 * calling initData. initData fetches the task by its number and parses the reply into
 * strongDetailBean and taskToBean. initUi then fills the views, and initBottom picks which bottom
 * button group to show from the progress number, the user's role and the project stage. Clicks
 * open other delegates, confirm dialogs or a WeChat share sheet. Finish and refresh events on
 * EventBus, and a successful cancel, run initData again, and the page rebuilds in place.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.adapter.TaskToProcessAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.TaskToDelegate;
import com.pelviren.measure_master.delegate.TaskToStrongDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.designate.StrongTaskToFinishDelegate;
import com.pelviren.measure_master.delegate.designate.StrongTaskToTransferDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToFinishDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToTransferFriendDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.StrongSendDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.measure.VoiceImageView;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.TaskToUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.wxutil.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment built on LatteDelegate whose views are bound by ButterKnife from
 * delegate_task_to_strong_detail. It must be created through one of the newInstance factories,
 * because onCreate reads its arguments Bundle without checking it for null.
 */
public class TaskToStrongDetailDelegate extends LatteDelegate {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_project_state)
    TextView tvProjectState;
    @BindView(R.id.tv_project_look)
    TextView tvProjectLook;

    @BindView(R.id.tv_follow_state)
    TextView tvFollowState;
    @BindView(R.id.tv_task_to_mission)
    TextView tvTaskToMission;
    @BindView(R.id.tv_task_to_person)
    TextView tvTaskToPerson;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;

    @BindView(R.id.iv_voice)
    VoiceImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Voice note row; initUi hides it unless the task has both a voice link and a voice duration.
     */
    @BindView(R.id.ll_choose_item)
    MyLinearLayout llChooseItem;
    /**
     * Horizontal strip of dispatch photos and videos, fed from installList through
     * installImgAndVideoAdapter.
     */
    @BindView(R.id.recycleView_photo)
    RecyclerView recycleViewPhoto;

    @BindView(R.id.tv_task_to_time)
    TextView tvTaskToTime;
    @BindView(R.id.tv_task_to_starttime)
    TextView tvTaskToStarttime;
    @BindView(R.id.end_time)
    TextView endTime;
    /**
     * Vertical list of process steps, fed from processBeanList through taskToProcessAdapter.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Wrapper around the media strip; initUi hides it when the task has no assign media.
     */
    @BindView(R.id.scroll_view)
    HorizontalScrollView horiScrollView;
    @BindView(R.id.tv_follow_title)
    TextView tvFollowTitle;
    @BindView(R.id.tv_operaror_title)
    TextView tvOperarorTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_address_navigation)
    TextView tvAddressNavigation;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_task_to_num)
    TextView tvTaskToNum;
    @BindView(R.id.tv_task_to_manager)
    TextView tvTaskToManager;
    @BindView(R.id.tv_task_to_endtime)
    TextView tvTaskToendTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * llLayout1 to llLayout4 are alternative bottom button groups, and setLayoutVisivle shows one
     * of them and hides the other three.
     */
    @BindView(R.id.ll_layout_2)
    LinearLayout llLayout2;
    @BindView(R.id.ll_layout_3)
    LinearLayout llLayout3;
    @BindView(R.id.ll_layout_4)
    LinearLayout llLayout4;
    @BindView(R.id.ll_layout_1)
    LinearLayout llLayout1;
    /**
     * initBottom relabels this button as "重新" followed by the task type name, for example "重新安装"
     * for an install task.
     */
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_recall)
    TextView tvRecall;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_back_worker)
    TextView tvBackWorker;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Container of the whole bottom action bar; initBottom shows or hides it as a unit before
     * choosing a button group inside it.
     */
    @BindView(R.id.rl_add_read)
    RelativeLayout rlAddRead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;

    /**
     * Both adapters are created once in onBindView and keep references to the two lists below, so
     * initUi refills those same lists in place and only notifies the adapters.
     */
    private TaskToProcessAdapter taskToProcessAdapter;
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;

    /**
     * Backing list of installImgAndVideoAdapter; it must stay the same object, because the adapter
     * holds this reference and not a copy made by this class.
     */
    private List<InstallBean> installList = new ArrayList<>();
    /**
     * Backing list of taskToProcessAdapter; like installList, it is cleared and refilled in place
     * on each load.
     */
    private List<TaskToProcessBean> processBeanList = new ArrayList<>();

    //跟随人id
    private String followTypeId = "";

    //派工任务
    private TaskToBean taskToBean;

    /**
     * Set only by the factory that takes a task id; with the other factories it stays null, and
     * the share link then carries the text "null" for it.
     */
    private String taskToId;
    private String userType;

    //项目信息
    private ProjectBean projectBean;

    /**
     * Passed through unchanged to StrongTaskToTransferDelegate when the transfer button is
     * pressed.
     */
    private String operatorType;
    /**
     * Read in initBottom: for the progress numbers ending in 10, the redo group is offered only
     * when this is 0. Factories that do not set it leave it at the getInt default of 0.
     */
    private int position;

    /**
     * Builds the page from an already loaded TaskToBean; the Bundle keys must match the ones read
     * in onCreate. This factory does not store "number", so initData then sends a null number.
     */
    public static TaskToStrongDetailDelegate newInstance(ProjectBean projectBean, TaskToBean taskToBean, String userType, String operatorType, int position) {
        Bundle args = new Bundle();
        TaskToStrongDetailDelegate fragment = new TaskToStrongDetailDelegate();
        args.putSerializable("taskToBean", taskToBean);
        args.putSerializable("projectBean", projectBean);
        args.putInt("position", position);
        args.putString("userType", userType);
        args.putString("operatorType", operatorType);
        fragment.setArguments(args);
        return fragment;
    }

    //传过来的是派工id
    public static TaskToStrongDetailDelegate newInstance(ProjectBean projectBean, String taskToId, String userType, String operatorType, int position) {
        // Same as the first factory but carries a task id instead of a TaskToBean; taskToBean
        // stays null until initData parses one from the reply.
        Bundle args = new Bundle();
        TaskToStrongDetailDelegate fragment = new TaskToStrongDetailDelegate();
        args.putSerializable("taskToId", taskToId);
        args.putString("operatorType", operatorType);
        args.putInt("position", position);
        args.putString("userType", userType);
        args.putSerializable("projectBean", projectBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Task number sent to the detail, redo and share requests; it is overwritten in onCreate with
     * whatever the arguments hold, which is null unless the two-argument factory was used.
     */
    private String number = "";

    /**
     * The only factory that stores "number", which initData needs to fetch the detail; position,
     * userType and operatorType are left unset here.
     */
    public static TaskToStrongDetailDelegate newInstance(ProjectBean projectBean, String number) {
        Bundle args = new Bundle();
        TaskToStrongDetailDelegate fragment = new TaskToStrongDetailDelegate();
        args.putSerializable("projectBean", projectBean);
        args.putString("number", number);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout resource that LatteDelegate inflates and binds the fields above against.
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_strong_detail;
    }


    /**
     * Static WeChat API handle shared by every instance of this class; each onBindView replaces
     * it, and the share buttons read it.
     */
    private static IWXAPI iwxapi;

    /**
     * Copies every argument into a field once, so later code never reads the Bundle again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        taskToBean = (TaskToBean) bundle.getSerializable("taskToBean");
        taskToId = bundle.getString("taskToId");
        userType = bundle.getString("userType");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        operatorType = bundle.getString("operatorType");
        // getInt returns 0 when the key is absent, which matters for the position check in
        // initBottom.
        position = bundle.getInt("position");
        number = bundle.getString("number");
    }


    /**
     * Runs after view binding. The order matters: both adapters must exist before initData,
     * because its reply calls notifyDataSetChanged on them through initUi.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration here is paired with unregister in onDestroyView. Registering the same
        // object twice throws in EventBus, so this must not run again without that teardown first.
        EventBus.getDefault().register(this);
        // Creates and registers the WeChat API with the app id so that the share dialog can send
        // requests through iwxapi.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");

        initGridView();
        initRecycleView();
        initData();
        Log.e("D1T1", "3");
        Log.e("uuuu", "time1：" + System.currentTimeMillis());

    }

    /**
     * No work beyond the base class; all loading happens in onBindView.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }


    /**
     * Last parsed detail reply. Most click handlers dereference it, so they assume initData has
     * already succeeded at least once.
     */
    private StrongDetailBean strongDetailBean;

    /**
     * Fills every detail view from one reply and is called on each load or reload. It relabels,
     * hides and shows views, and refills the two shared lists before notifying their adapters. The
     * task type number selects the wording: 1 gives "测量", 2 "设计", 3 "安装" and 4 "送货", and any other
     * value leaves it empty.
     */
    private void initUi(StrongDetailBean strongDetailBean) {
        Log.e("AAAA", "strongDetailBean：" + (strongDetailBean == null));
        Log.e("AAAA", "tv_finish：" + (tvFinish == null));

        String progressNumber = strongDetailBean.getProgress_number();
        Log.e("0402AAAA", "progressNumber:" + progressNumber);

        // A true "isJIARUI" value in SharedPreferences hides the end time row; any other stored
        // state, including an absent key, shows it.
        if (SPUtils.getInstance().getBoolean("isJIARUI")){
            endTime.setVisibility(View.GONE);
            tvTaskToendTime.setVisibility(View.GONE);
        }else {
            endTime.setVisibility(View.VISIBLE);
            tvTaskToendTime.setVisibility(View.VISIBLE);
        }

        // Bottom bar visibility is settled first, before any other view is filled.
        initBottom(progressNumber);

        String taskState = "";
        switch (strongDetailBean.getTask().getType()) {
            case 1:
                taskState = "测量";
                break;
            case 2:
                taskState = "设计";
                break;
            case 3:
                taskState = "安装";
                break;
            case 4:
                taskState = "送货";
                break;
            default:
                break;
        }

        // For delivery, a JIARUI setup shows only the worker. Otherwise it shows "first
        // participant|worker", with an empty first part when there are no participants.
        if (taskState.equals("送货")) {
            if (SPUtils.getInstance().getBoolean("isJIARUI")){
                tvOperarorTitle.setText("送货人");
                tvTaskToManager.setText(strongDetailBean.getWorker().getName());
            }else {
                tvOperarorTitle.setText("送货人|接货人");
                tvTaskToManager.setText((strongDetailBean.getParticipant_workers() == null || strongDetailBean.getParticipant_workers().isEmpty() ? ""
                        : strongDetailBean.getParticipant_workers().get(0).getName()) + "|" + strongDetailBean.getWorker().getName());
            }
        } else if (taskState.equals("安装")) {
            if (SPUtils.getInstance().getBoolean("isJIARUI")){
                tvOperarorTitle.setText("安装人");
                tvTaskToManager.setText(strongDetailBean.getWorker().getName());
            }else {
                // For install outside JIARUI it shows the worker, then every participant joined
                // with commas. For example, worker A with participants B and C gives "A|B,C", and
                // no participants gives "A|".
                tvOperarorTitle.setText("安装负责人|安装参与人");
                List<String> participants = new ArrayList<>();
                if (strongDetailBean.getParticipant_workers().size() > 0) {
                    for (int i = 0; i < strongDetailBean.getParticipant_workers().size(); i++) {
                        participants.add(strongDetailBean.getParticipant_workers().get(i).getName());
                    }
                }

                String toSet = "";
                if (participants.size() > 0) {
                    toSet = String.join(",", participants);
                }
                tvTaskToManager.setText(strongDetailBean.getWorker().getName() + "|" + toSet);
            }

        } else {
            // Measure, design and unknown types have no operator row, so both its title and value
            // are hidden.
            tvOperarorTitle.setVisibility(View.GONE);
            tvTaskToManager.setVisibility(View.GONE);
        }

        // Title is the project name, then the type word, then "派单"; the state line reads "待" +
        // worker name + "完成" + type word.
        tvProject.setText(strongDetailBean.getProject().getName() + taskState + "派单");
        tvProjectState.setText("待" + strongDetailBean.getWorker().getName() + "完成" + taskState);

        // Only a value of exactly 1 counts as the owner following; every other value shows "不随同".
        // A null description shows "未填写".
        String is_owner_follow = (strongDetailBean.getIs_owner_follow() == 1) ? "随同"
                : "不随同";
        String follow_description = strongDetailBean.getFollow_description() == null ? "未填写"
                : strongDetailBean.getFollow_description();
        tvFollowState.setText(is_owner_follow + " | " + follow_description);


        // An empty or null assign note falls back to the shared no_fill_in string resource.
        if (!TextUtils.isEmpty(strongDetailBean.getAssign_note())) {
            tvTaskToMission.setText(strongDetailBean.getAssign_note());
        } else {
            tvTaskToMission.setText(R.string.no_fill_in);
        }

        tvTaskToNum.setText(strongDetailBean.getNumber());

        // Four contact cases: linkman and phone give "name | phone" plus the call icon; linkman
        // only hides phone and icon; phone only hides the name; neither shows no_fill_in and hides
        // phone and icon.
        if (!TextUtils.isEmpty(strongDetailBean.getProject().getLinkman())) {
            if (!TextUtils.isEmpty(strongDetailBean.getProject().getPhone())) {
                tvProjectName.setText(strongDetailBean.getProject().getLinkman() + " | ");
                tvPhone.setText(strongDetailBean.getProject().getPhone());
                ivCall.setVisibility(View.VISIBLE);
            } else {
                tvProjectName.setText(strongDetailBean.getProject().getLinkman());
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(strongDetailBean.getProject().getPhone())) {
                tvProjectName.setVisibility(View.GONE);
                tvPhone.setText(strongDetailBean.getProject().getPhone());
                ivCall.setVisibility(View.VISIBLE);
            } else {
                tvProjectName.setText(R.string.no_fill_in);
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            }
        }

        // Navigation is offered only when an address text exists; the click handler still checks
        // the coordinates separately.
        tvProjectAddress.setText(!TextUtils.isEmpty(strongDetailBean.getProject().getAddress())
                ? strongDetailBean.getProject().getAddress() : getResources().getString(R.string.no_fill_in));
        tvAddressNavigation.setVisibility(!TextUtils.isEmpty(strongDetailBean.getProject().getAddress()) ? View.VISIBLE : View.GONE);

        // A missing dispatcher leaves the dispatcher field with its previous text.
        if (strongDetailBean.getDispatcher() != null) {
            tvTaskToPerson.setText(!TextUtils.isEmpty(strongDetailBean.getDispatcher().getName()) ? strongDetailBean.getDispatcher().getName() : "");
        }

        // The voice row appears only when both link and duration are present. Delete is hidden
        // because this page only plays back, and the duration gets a '' suffix, so 12 shows as
        // 12''.
        if (TextUtils.isEmpty(strongDetailBean.getAssign_voice()) || TextUtils.isEmpty(strongDetailBean.getAssign_voice_time())) {
            llChooseItem.setVisibility(View.GONE);
        } else {
            llChooseItem.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            tvVoice.setText(strongDetailBean.getAssign_voice_time() + "''");
        }

        // Cleared before the check so that a reload never appends duplicates. When the new reply
        // has no media, the strip is hidden rather than the adapter notified.
        installList.clear();
        // Each assign media entry is copied into a new InstallBean with its type and link only,
        // since that is what the adapter and itemClick read.
        if (strongDetailBean.getAssign_media() == null || strongDetailBean.getAssign_media().size() <= 0) {
            horiScrollView.setVisibility(View.GONE);
        } else {
            horiScrollView.setVisibility(View.VISIBLE);
            List<InstallBean> thisInstallList = new ArrayList<>();
            for (int i = 0; i < strongDetailBean.getAssign_media().size(); i++) {
                InstallBean installBean = new InstallBean();
                installBean.setType(strongDetailBean.getAssign_media().get(i).getType());
                installBean.setLink(strongDetailBean.getAssign_media().get(i).getLink());
                thisInstallList.add(installBean);
            }
            installList.addAll(thisInstallList);
            // Turns off the adapter's delete control so the dispatch media is shown read-only.
            installImgAndVideoAdapter.setShowDelete(false);
            installImgAndVideoAdapter.notifyDataSetChanged();
        }
        tvTaskToTime.setText(!TextUtils.isEmpty(strongDetailBean.getCreated_at()) ? strongDetailBean.getCreated_at() : "");
        tvTaskToStarttime.setText(!TextUtils.isEmpty(strongDetailBean.getAssign_time()) ? strongDetailBean.getAssign_time() : "");
        tvTaskToendTime.setText(!TextUtils.isEmpty(strongDetailBean.getOver_time()) ? strongDetailBean.getOver_time() : "");

        // Same clear-then-refill pattern as the media list; each process entry is copied field by
        // field into a TaskToProcessBean.
        processBeanList.clear();
        if (strongDetailBean.getProcess() == null || strongDetailBean.getProcess().size() <= 0) {
            rvList.setVisibility(View.GONE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            List<TaskToProcessBean> processBeans = new ArrayList<>();
            for (int i = 0; i < strongDetailBean.getProcess().size(); i++) {
                TaskToProcessBean taskToProcessBean = new TaskToProcessBean();
                taskToProcessBean.setName(strongDetailBean.getProcess().get(i).getName());
                taskToProcessBean.setAvatar(strongDetailBean.getProcess().get(i).getAvatar());
                taskToProcessBean.setTime(strongDetailBean.getProcess().get(i).getTime());
                taskToProcessBean.setContent(strongDetailBean.getProcess().get(i).getContent());
                processBeans.add(taskToProcessBean);
            }
            processBeanList.addAll(processBeans);
            taskToProcessAdapter.notifyDataSetChanged();
        }

        // The finish button text follows the task type, for example "完成送货".
        tvFinish.setText("完成" + taskState);
    }

    /**
     * Requests the task detail by number with a loading indicator. On a successful reply it parses
     * the same JSON into two beans and rebuilds the page. On an unsuccessful one it toasts the
     * server message; network errors and failures go to SimpleError and SimpleFailure.
     */
    private void initData() {
        RestClient.builder()
                .url("/api/account/task-detail")
                .params("number", number)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            Log.e("AAAA", "详情:" + responseEntity.getObj());

                            // Both beans come from the same JSON object. strongDetailBean drives
                            // the display and most actions, while taskToBean serves the follow,
                            // redo-by-state and send-back paths that expect that type.
                            strongDetailBean = JSONObject.parseObject(responseEntity.getObj(), StrongDetailBean.class);
                            taskToBean = JSONObject.parseObject(responseEntity.getObj(), TaskToBean.class);
                            initUi(strongDetailBean);
                            Log.e("uuuu", "time2：" + System.currentTimeMillis());


                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }


    /**
     * Decides whether the bottom bar shows and which of the four groups it shows. It compares the
     * progress number against fixed sets, then compares the current user's id with the worker, the
     * participants, the dispatcher and the project's manager list. A null current user returns
     * early and leaves everything unchanged. A progress number outside every set also changes
     * nothing.
     */
    private void initBottom(String progressNum) {
        Log.e("AAAA", "progressNum:" + progressNum);

        UserProfile userProfile = AccountManager.getCurrentUser();
        if (userProfile == null) {
            return;
        }
        String toString = "";

        // Same type-to-word mapping as initUi; it is used for the redo label and to treat delivery
        // and install specially.
        switch (strongDetailBean.getTask().getType()) {
            case 1:
                toString = "测量";
                break;
            case 2:
                toString = "设计";
                break;
            case 3:
                toString = "安装";
                break;
            case 4:
                toString = "送货";
                break;
            default:
                break;
        }

        // Manager ids from the project passed in, not from the detail reply. Together with
        // account_id they decide the manager-only group.
        List<String> stringList = projectBean.getManager_persons();

        // First set: hides the bar for these progress numbers, and also whenever the project stage
        // id is 0 or at least 6, whatever the progress number. Only the bar is hidden; the inner
        // groups keep their previous visibility.
        if (progressNum.equals("100") || progressNum.equals("200") || progressNum.equals("220") || progressNum.equals("300")
                || progressNum.equals("500") || progressNum.equals("109") || progressNum.equals("209")
                || progressNum.equals("309")|| progressNum.equals("409") || progressNum.equals("400")
                || progressNum.equals("509") || progressNum.equals("120") || progressNum.equals("420")
                || projectBean.getStage_id() == 0 || projectBean.getStage_id() >= 6
        ) {
            if (rlAddRead != null) {
                rlAddRead.setVisibility(View.GONE);
                Log.e("ABCD", "1");
            }
        } else if (progressNum.equals("110") || progressNum.equals("210") || progressNum.equals("310")
                || progressNum.equals("410") || progressNum.equals("510")
        ) {
            Log.e("ABCD", "2");
            // Progress numbers ending in 10 offer the redo group only to the assigned worker, and
            // only when position is 0. Anyone else, or a missing worker, gets no bar.
            if (strongDetailBean == null || strongDetailBean.getWorker() == null ||
                    !strongDetailBean.getWorker().getId().equals(userProfile.getId()) || position != 0) {
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.GONE);
                }
            } else {
                if (tvAgain != null) {
                    tvAgain.setText("重新" + toString);
                }
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.VISIBLE);
                }
                // Example: progress "310" for a worker viewing at position 0 shows llLayout4 with
                // "重新安装" and hides groups 1 to 3.
                setLayoutVisivle(llLayout4, llLayout2, llLayout3, llLayout1);
            }
        } else if (progressNum.equals("101") || progressNum.equals("102") || progressNum.equals("104") ||
                progressNum.equals("105") || progressNum.equals("201") || progressNum.equals("202") ||
                progressNum.equals("204") || progressNum.equals("205") || progressNum.equals("301") ||
                progressNum.equals("302") || progressNum.equals("304") || progressNum.equals("305") ||
                progressNum.equals("401") || progressNum.equals("402") || progressNum.equals("404") ||
                progressNum.equals("405")) {
            Log.e("ABCD", "3");
            // For delivery and install, a user listed among the participant workers gets the same
            // worker group as the assigned worker. The loop stops at the first matching id.
            if (toString.equals("送货") || toString.equals("安装")) {
                boolean isInclude = false;
                //送货、安装时，参与人也可以操作
                if (strongDetailBean.getParticipant_workers() != null && strongDetailBean.getParticipant_workers().size() > 0) {
                    for (int i = 0; i < strongDetailBean.getParticipant_workers().size(); i++) {
                        if (strongDetailBean.getParticipant_workers().get(i).getId().equals(userProfile.getId())) {
                            isInclude = true;
                            break;
                        }
                    }
                }

                // Worker or participant comes first and gets llLayout3. Failing that, a user who
                // is both in the manager list and equal to the task's account_id gets llLayout2.
                // Anyone else gets no bar.
                if ((strongDetailBean != null && strongDetailBean.getWorker() != null &&
                        strongDetailBean.getWorker().getId().equals(userProfile.getId())) || isInclude) {
                    if (rlAddRead != null) {
                        rlAddRead.setVisibility(View.VISIBLE);
                    }
                    Log.e("setLayoutVisivle1", "1");
                    setLayoutVisivle(llLayout3, llLayout2, llLayout4, llLayout1);
                } else if (stringList != null && stringList.size() > 0 &&
                        stringList.contains(userProfile.getId()) &&
                        userProfile.getId().equals(strongDetailBean.getAccount_id())) {
                    Log.e("ABCD", "4");
                    Log.e("setLayoutVisivle1", "2");
                    if (rlAddRead != null) {
                        rlAddRead.setVisibility(View.VISIBLE);
                    }
                    setLayoutVisivle(llLayout2, llLayout3, llLayout4, llLayout1);
                } else {
                    Log.e("setLayoutVisivle1", "3");
                    Log.e("ABCD", "5");
                    if (rlAddRead != null) {
                        rlAddRead.setVisibility(View.GONE);
                    }
                }

            } else if (strongDetailBean != null && strongDetailBean.getWorker() != null &&
                    strongDetailBean.getWorker().getId().equals(userProfile.getId())) {
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.VISIBLE);
                }
                Log.e("setLayoutVisivle", "1");
                // Measure and design tasks skip the participant check; only the assigned worker
                // gets llLayout3.
                setLayoutVisivle(llLayout3, llLayout2, llLayout4, llLayout1);
            } else if (stringList != null && stringList.size() > 0 &&
                    stringList.contains(userProfile.getId()) &&
                    userProfile.getId().equals(strongDetailBean.getAccount_id())) {
                Log.e("ABCD", "4");
                Log.e("setLayoutVisivle", "2");
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.VISIBLE);
                }
                setLayoutVisivle(llLayout2, llLayout3, llLayout4, llLayout1);
            } else {
                Log.e("setLayoutVisivle", "3");
                Log.e("ABCD", "5");
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.GONE);
                }
            }
        } else if (progressNum.equals("103") || progressNum.equals("106") || progressNum.equals("203") ||
                progressNum.equals("206") || progressNum.equals("303") || progressNum.equals("306") ||
                progressNum.equals("403") || progressNum.equals("406") || progressNum.equals("108") ||
                progressNum.equals("308") || progressNum.equals("208") || progressNum.equals("408")) {
            Log.e("ABCD", "6");
            // Progress numbers ending in 03, 06 or 08 give the dispatcher llLayout1, the managing
            // account owner llLayout2, and nobody else a bar.
            if (strongDetailBean != null && strongDetailBean.getDispatcher() != null &&
                    strongDetailBean.getDispatcher().getId().equals(userProfile.getId())) {
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.VISIBLE);
                }
                setLayoutVisivle(llLayout1, llLayout3, llLayout4, llLayout2);
            } else if (stringList != null && stringList.size() > 0 &&
                    stringList.contains(userProfile.getId()) &&
                    userProfile.getId().equals(strongDetailBean.getAccount_id())) {
                Log.e("ABCD", "7");
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.VISIBLE);
                }
                setLayoutVisivle(llLayout2, llLayout3, llLayout4, llLayout1);
            } else {
                Log.e("ABCD", "8");
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.GONE);
                }
            }
        } else if (progressNum.equals("501") || progressNum.equals("502")) {
            //售后
            if (strongDetailBean != null && strongDetailBean.getWorker() != null &&
                    strongDetailBean.getWorker().getId().equals(userProfile.getId())) {
                // The two numbers starting with 5 follow the same worker-then-manager order as the
                // ending-in-01 set, without the participant check.
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.VISIBLE);
                }
                setLayoutVisivle(llLayout3, llLayout2, llLayout4, llLayout1);
            } else if (stringList != null && stringList.size() > 0 &&
                    stringList.contains(userProfile.getId()) &&
                    userProfile.getId().equals(strongDetailBean.getAccount_id())) {
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.VISIBLE);
                }
                setLayoutVisivle(llLayout2, llLayout3, llLayout4, llLayout1);
            } else {
                if (rlAddRead != null) {
                    rlAddRead.setVisibility(View.GONE);
                }
            }
        }
    }

    //显示第一个布局，隐藏其余三个
    private void setLayoutVisivle(LinearLayout visibleLayout, LinearLayout hiddenLayout1, LinearLayout hiddenLayout2, LinearLayout hiddenLayout3) {
        // Shows the first layout and sets the other three to GONE, so at most one group is
        // visible. Each argument is null-checked, so an unbound group is skipped rather than
        // crashing.
        if (visibleLayout != null) {
            visibleLayout.setVisibility(View.VISIBLE);
        }
        if (hiddenLayout1 != null) {
            hiddenLayout1.setVisibility(View.GONE);
        }
        if (hiddenLayout2 != null) {
            hiddenLayout2.setVisibility(View.GONE);
        }
        if (hiddenLayout3 != null) {
            hiddenLayout3.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the media strip as a horizontal list bound to installList. Taps on an item open the
     * full image or video; a confirmed delete removes the item from the shared list.
     */
    private void initGridView() {
        //横向布局
        LinearLayoutManager ms = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            // Both scroll checks return true so the manager accepts drags in either direction.
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleViewPhoto.setLayoutManager(ms);
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        // Nested scrolling is off so that vertical drags reach the enclosing NestedScrollView
        // instead of being held by this strip.
        recycleViewPhoto.setNestedScrollingEnabled(false);
        recycleViewPhoto.setAdapter(installImgAndVideoAdapter);
        //点击了显示放大
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(final int position) {
                TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Removes from the same list the adapter reads, then refreshes the whole
                        // adapter; position is the index given by the adapter at tap time.
                        installList.remove(position);
                        installImgAndVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog.showDialog(getContext(), "删除",
                        "确定要删除该图片/视频吗？", "取消", "确定");
            }

            // Dispatches on the item's type: "image" opens ImageDelegate and "video" opens
            // VideoDelegate. Any other type, or an empty link, does nothing.
            @Override
            public void itemClick(int position) {
                InstallBean bean = installList.get(position);
                if (bean.getType().equals("image")) {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        getSupportDelegate().start(ImageDelegate.newInstance(bean.getLink()));
                    }
                } else if (bean.getType().equals("video")) {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        // The cover is read from the InstallBean, but initUi copies only type and
                        // link into these beans.
                        InstallMediaBean media = new InstallMediaBean();
                        media.setVideoUrl(bean.getLink());
                        media.setPicUrl(bean.getCover());
                        media.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(media));
                    }
                }
            }
        });
    }


    /**
     * Vertical list of process steps using TaskToProcessAdapter over processBeanList, which initUi
     * refills on each load.
     */
    private void initRecycleView() {
        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(ms);
        taskToProcessAdapter = new TaskToProcessAdapter(R.layout.item_task_to_process, processBeanList);
        rvList.setAdapter(taskToProcessAdapter);
    }

    /**
     * Undoes the onBindView registration and stops any voice note still playing before the view
     * goes away.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread. Both event types reload the detail, which also covers events that
     * this page itself posts after a successful redo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "TASK_TO_FINISH"://派工完成的event的更新
            case "TASK_TO_DETAIL_REFRESH"://派工详情刷新
                Log.e("D1T1", "1");

                initData();
                break;
        }
    }


    /**
     * Single ButterKnife handler for every button on the page. Most branches read
     * strongDetailBean, so they assume the detail has loaded. Branches guarded by
     * ClickUtil.isFastClick() act only when that call returns true.
     */
    @OnClick({R.id.iv_back, R.id.tv_project_look, R.id.tv_address_navigation, R.id.tv_share,
            R.id.iv_call, R.id.rl_voice, R.id.tv_finish, R.id.tv_again, R.id.tv_recall,
            R.id.tv_back, R.id.tv_back_worker, R.id.tv_add, R.id.tv_edit, R.id.tv_transfer})
    public void onViewClicked(View view) {
        String taskState = "";

        switch (view.getId()) {
            case R.id.iv_back:
                // Sets the static flag on TaskToStrongDelegate before closing this page.
                TaskToStrongDelegate.needFinish = true;
                finishDelegate();
                break;
            case R.id.tv_project_look:
                if (TextUtils.isEmpty(strongDetailBean.getProject_id())) {
                    return;
                }
                // startWithPop replaces this page with the project detail instead of stacking on
                // top of it; an empty project id does nothing.
                getSupportDelegate().startWithPop(ProjectDetailDelegate.newInstance(strongDetailBean.getProject_id()));
                break;
            case R.id.iv_call:
                if (strongDetailBean.getProject() == null) {
                    return;
                }
                if (strongDetailBean.getProject().getPhone() == null) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. A null phone returns early, but an empty one still opens the dialer.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + strongDetailBean.getProject().getPhone());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_voice:
                //点击了播放
                if (!TextUtils.isEmpty(strongDetailBean.getAssign_voice())) {
                    Uri uriLocal = Uri.parse(strongDetailBean.getAssign_voice());
                    // Any playback in progress is stopped first, so a second tap restarts the
                    // note. The listener starts and stops the voice icon animation with playback.
                    AudioPlayManager.getInstance().stopPlay();
                    AudioPlayManager.getInstance().startPlay(getContext(), uriLocal, new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                            ivVoice.startPlay();
                        }

                        @Override
                        public void onStop(Uri uri) {
                            ivVoice.stopPlay();
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            ivVoice.stopPlay();
                        }
                    });
                }
                break;
            case R.id.tv_address_navigation:
                if (strongDetailBean.getProject() == null || TextUtils.isEmpty(strongDetailBean.getProject().getLatitude())
                        || TextUtils.isEmpty(strongDetailBean.getProject().getLongitude())) {
                    ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                } else {
                    CoordinateBean coordinateBean = new CoordinateBean();
                    coordinateBean.setLatitude(strongDetailBean.getProject().getLatitude());
                    coordinateBean.setLongitude(strongDetailBean.getProject().getLongitude());
                    // Rechecks the copied coordinates before starting
                    // TencentMapOrNavigationDelegate; the analytics event is logged only when
                    // navigation actually starts.
                    if (TextUtils.isEmpty(coordinateBean.getLatitude()) || TextUtils.isEmpty(coordinateBean.getLongitude())) {
                        ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                    } else {
                        getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(coordinateBean,
                                strongDetailBean.getProject().getAddress()));

                        MobclickAgent.onEvent(getContext(), "event_project_map");
                    }
                }
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.tv_again:
                if (ClickUtil.isFastClick()) {
                    // The dialog text names the task state derived from the progress number, for
                    // example "是否重新安装?".
                    taskState = TaskToUtil.getTaskState(strongDetailBean.getProgress_number());

                    final String content = "是否重新" + taskState + "?";
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            // Confirm posts the redo request by task number; its success posts
                            // TASK_TO_FINISH, which reloads this page through onMessageEvent.
                            againTaskToStrong(number);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    textDialog.showDialog(getContext(), "提示",
                            content, "取消", "确认");
                }
                break;
            case R.id.tv_recall:
                //点击了取消派工
                if (ClickUtil.isFastClick()) {
                    TextDialog textDialog2 = TextDialog.create();
                    textDialog2.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            // Confirm posts the cancel request; its success calls initData
                            // directly.
                            reCallTaskTo();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    textDialog2.showDialog(getContext(), "取消提示",
                            "是否取消派单？", "取消", "确认");
                }
                break;
            case R.id.tv_back:
            case R.id.tv_back_worker:
                //点击了退回
                TextDialog textDialog3 = TextDialog.create();
                // Both back buttons confirm with their own wording but post the same cancel-task
                // request as the recall button. Unlike the other buttons, this branch has no
                // isFastClick check.
                textDialog3.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        reCallTaskTo();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog3.showDialog(getContext(), "退回提示",
                        "是否退回当前流程？", "取消", "确认");
                break;
            case R.id.tv_add:
                //点击了跟随
                if (ClickUtil.isFastClick()) {
                    // Opens the follower picker with the department of taskToBean. followTypeId is
                    // never reassigned in this class, so it is always passed as an empty string.
                    getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(true,
                            taskToBean.getDepartment().getId(), taskToBean, projectBean, followTypeId));
                }
                break;
            case R.id.tv_edit:
                //点击了编辑
                //获取当前任务的类型
                if (ClickUtil.isFastClick()) {
                    String state = strongDetailBean.getProgress_number();
                    // Uses the id of the first dispatch status on the project, or an empty string
                    // when there is none.
                    String dispatchId = projectBean.getProject_dispatch_status() == null ||
                            projectBean.getProject_dispatch_status().size() <= 0 ? ""
                            : String.valueOf(projectBean.getProject_dispatch_status().get(0).getId());

                    String editState = "";
                    // Maps the progress number to the edit kind: 1xx gives measure, 2xx design,
                    // 3xx install and 4xx goods, each only for the endings 03, 06 and 08. For
                    // example, "306" gives install, while "305" leaves it empty and the method
                    // returns early.
                    if (state.equals("103") || state.equals("106") || state.equals("108")) {
                        editState = "measure";
                    } else if (state.equals("203") || state.equals("206") || state.equals("208")) {
                        editState = "design";
                    } else if (state.equals("303") || state.equals("306") || state.equals("308")) {
                        editState = "install";
                    } else if (state.equals("403") || state.equals("406") || state.equals("408")) {
                        editState = "goods";
                    }

                    if (TextUtils.isEmpty(editState)) {
                        return;
                    }
                    // Opens the dispatch editor for the project's current stage; the final true
                    // argument is passed through as given.
                    getSupportDelegate().start(TaskToDelegate.newInstance(
                            String.valueOf(projectBean.getStage_id()), projectBean, editState, dispatchId, userType, true
                    ));
                }
                break;
            case R.id.tv_transfer:
                // The endpoint comes from the progress number. The detail bean is passed twice,
                // along with operatorType and the type word built just below.
                String url = getFollowUrl(strongDetailBean.getProgress_number());
                String toString = "";
                switch (strongDetailBean.getTask().getType()) {
                    case 1:
                        toString = "测量";
                        break;
                    case 2:
                        toString = "设计";
                        break;
                    case 3:
                        toString = "安装";
                        break;
                    case 4:
                        toString = "送货";
                        break;
                    default:
                        break;
                }
                getSupportDelegate().start(StrongTaskToTransferDelegate.newInstance(strongDetailBean, url, operatorType,
                        toString, strongDetailBean));
                break;
            case R.id.tv_finish:
                // The finish delegate gets the state word from the progress number, while the
                // branch below is chosen from the task type.
                taskState = TaskToUtil.getTaskState(strongDetailBean.getProgress_number());
                String toStrin = "";

                switch (strongDetailBean.getTask().getType()) {
                    case 1:
                        toStrin = "测量";
                        break;
                    case 2:
                        toStrin = "设计";
                        break;
                    case 3:
                        toStrin = "安装";
                        break;
                    case 4:
                        toStrin = "送货";
                        break;
                    default:
                        break;
                }

                // Delivery outside JIARUI shows StrongSendDialog when the current user is the
                // first participant, and the finish page otherwise. This reads the first
                // participant, so it expects the list to be non-empty here. Every other path opens
                // StrongTaskToFinishDelegate.
                if (toStrin.equals("送货")) {
                    if (SPUtils.getInstance().getBoolean("isJIARUI")){
                        getSupportDelegate().start(StrongTaskToFinishDelegate.newInstance(strongDetailBean, taskState, "url1"));
                    }else {
                        if (strongDetailBean.getParticipant_workers().get(0).getId().equals(AccountManager.getCurrentUser().getId())){
                            StrongSendDialog.create().showDialog(getContext());
                        }else {
                            getSupportDelegate().start(StrongTaskToFinishDelegate.newInstance(strongDetailBean, taskState, "url1"));
                        }
                    }

                } else {
                    getSupportDelegate().start(StrongTaskToFinishDelegate.newInstance(strongDetailBean, taskState, "url1"));
                }


                break;
            default:
                break;
        }
    }

    /**
     * Picks a redo endpoint from the state word of taskToBean's progress number, then posts the
     * project id to it. A state outside the five listed leaves the URL empty. Success posts
     * TASK_TO_FINISH so that listening pages reload.
     */
    private void againTaskTo() {
        String taskState = TaskToUtil.getTaskState(taskToBean.getProgress_number());

        String url = "";
        if (taskState.equals("测量")) {
            url = "/api/account/redo-measure";
        } else if (taskState.equals("设计")) {
            url = "/api/account/redo-design";
        } else if (taskState.equals("送货")) {
            url = "/api/account/redo-goods";
        } else if (taskState.equals("安装")) {
            url = "/api/account/redo-install";
        } else if (taskState.equals("售后")) {
            url = "/api/account/redo-after-sales";
        }

        RestClient.builder()
                .url(url)
                .params("project_id", taskToBean.getProject().getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // Responses that arrive after the page is destroyed are dropped, so no
                        // event is posted from a dead page.
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                        }
                    }
                })
                .build()
                .post();
    }


    /**
     * Redo by task number against one generic endpoint. It is the redo path the tv_again dialog
     * uses, and success triggers a reload through TASK_TO_FINISH.
     */
    private void againTaskToStrong(String number) {
        RestClient.builder()
                .url("/api/account/redo-task")
                .params("number", number)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                        }
                    }
                })
                .build()
                .post();
    }


    /**
     * Built once on the first share tap and reused afterwards, so the link and thumbnail reflect
     * the field values at that first tap.
     */
    private Dialog shareDialog;


    /**
     * Builds a bottom-sheet dialog with WeChat friend and timeline targets and shows it. Both
     * targets send the same request object, and each one sets its scene just before sending.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            //微信分享：好友、朋友圈
            WXWebpageObject webpage = new WXWebpageObject();
            // The page address carries taskToId and number as query values; string concatenation
            // writes "null" for any that is unset.
            webpage.webpageUrl = "http://canvas.share.example/#/dispatchShare?dispatch_id=" + taskToId + "&source=qx&taskId=" + number;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "测量大师";
            msg.description = "测量大师:\n让测量安装一步到位。";

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.wechat_share);
            // The share icon is scaled to 120 by 150 pixels with the recycle flag set, and the
            // result is then converted to bytes for thumbData.
            Bitmap thumb = ImageUtils.compressByScale(bmp, 120, 150, true);
            msg.thumbData = Util.bmpToByteArray(thumb, true);

            // The sheet is stretched to full screen width and anchored at the bottom with the
            // BottomDialog animation.
            shareDialog = new Dialog(getContext(), R.style.BottomDialog);
            View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
            shareDialog.setContentView(sheetView);

            ViewGroup.LayoutParams layoutParams = sheetView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            sheetView.setLayoutParams(layoutParams);

            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

            // One request is created per dialog build. Its transaction id is fixed at that moment,
            // so later sends from the cached dialog reuse it.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("measure_master");
            req.message = msg;

            LinearLayout llShareFriend = sheetView.findViewById(R.id.ll_share_friend);
            LinearLayout llShareFriendCircle = sheetView.findViewById(R.id.ll_share_friend_circle);
            LinearLayout llSharePlaybill = sheetView.findViewById(R.id.ll_share_playbill);
            LinearLayout llCopyLink = sheetView.findViewById(R.id.ll_copy_link);

            // Only the two WeChat targets are offered; the poster and copy-link entries are
            // hidden.
            llSharePlaybill.setVisibility(View.GONE);
            llCopyLink.setVisibility(View.GONE);

            llShareFriend.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // If iwxapi is still null, requireNonNull throws a NullPointerException with this
                // message instead of sending. The sheet is dismissed after each send.
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法").sendReq(req);
                shareDialog.dismiss();
            });
            llShareFriendCircle.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法").sendReq(req);
                shareDialog.dismiss();
            });
        }
        // The dialog is shown on every call, whether it was just built or already cached.
        shareDialog.show();
    }

    /**
     * Prefixes the current time in milliseconds with the type. For example, "measure_master" at
     * 12345 ms gives "measure_master12345", and a null type gives just "12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Posts the cancel request for the loaded task number. On success it reloads the detail
     * directly rather than through EventBus, and a destroyed page ignores the reply.
     */
    private void reCallTaskTo() {
        RestClient.builder()
                .url("/api/account/cancel-task")
                .params("number", strongDetailBean.getNumber())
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
                            Log.e("D1T1", "2");
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Maps a progress number to a reassignment endpoint through nested negated checks. 01 and 02
     * map to the personal endpoint and 04 and 05 to the department one, for each of the prefixes 1
     * (measure), 2 (design), 3 (install) and 4 (goods). 501 and 502 map to after-sales. Anything
     * else, for example "103", returns an empty string.
     */
    private String getFollowUrl(String thisOrderState) {
        String url = "";
        if (!thisOrderState.equals("101") && !thisOrderState.equals("102")) {
            if (!thisOrderState.equals("104") && !thisOrderState.equals("105")) {
                if (!thisOrderState.equals("201") && !thisOrderState.equals("202")) {
                    if (!thisOrderState.equals("204") && !thisOrderState.equals("205")) {
                        if (!thisOrderState.equals("301") && !thisOrderState.equals("302")) {
                            if (!thisOrderState.equals("304") && !thisOrderState.equals("305")) {
                                if (!thisOrderState.equals("401") && !thisOrderState.equals("402")) {
                                    if (!thisOrderState.equals("404") && !thisOrderState.equals("405")) {
                                        // Reached only when none of the eight earlier pairs
                                        // matched.
                                        if (thisOrderState.equals("501") || thisOrderState.equals("502")) {
                                            url = "/api/account/personal-reassignment-after-sales-to-personal";
                                        }
                                    } else {
                                        url = "/api/account/department-personal-reassignment-goods-to-personal";
                                    }
                                } else {
                                    url = "/api/account/personal-reassignment-goods-to-personal";
                                }
                            } else {
                                url = "/api/account/department-personal-reassignment-install-to-personal";
                            }
                        } else {
                            url = "/api/account/personal-reassignment-install-to-personal";
                        }
                    } else {
                        url = "/api/account/department-personal-reassignment-design-to-personal";
                    }
                } else {
                    url = "/api/account/personal-reassignment-design-to-personal";
                }
            } else {
                url = "/api/account/department-personal-reassignment-measure-to-personal";
            }
        } else {
            url = "/api/account/personal-reassignment-measure-to-personal";
        }
        return url;
    }

    /**
     * Chooses the send-back endpoint from the state word of taskToBean. It opens
     * TaskToFinishDelegate labelled "退回" with that endpoint and does not post anything itself; an
     * unknown state passes an empty URL.
     */
    private void backTaskTo() {
        String taskState = TaskToUtil.getTaskState(taskToBean.getProgress_number());

        String url = "";
        if (taskState.equals("测量")) {
            url = "/api/account/send-back-measure";
        } else if (taskState.equals("设计")) {
            url = "/api/account/send-back-design";
        } else if (taskState.equals("送货")) {
            url = "/api/account/send-back-goods";
        } else if (taskState.equals("安装")) {
            url = "/api/account/send-back-install";
        } else if (taskState.equals("售后")) {
            url = "/api/account/send-back-after-sales";
        }
        getSupportDelegate().start(TaskToFinishDelegate.newInstance(taskToBean, "退回", url));
    }

}
