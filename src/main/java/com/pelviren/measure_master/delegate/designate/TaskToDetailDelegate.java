/*
 * Shows the detail of one dispatch record from a project and the actions the current user may take
 * on it. onCreate copies the factory arguments into fields. onBindView registers for EventBus,
 * creates the WeChat API handle and builds both lists. onLazyInitView calls initData, which
 * fetches the detail by id and, on success, replaces taskToBean and calls initView. initView fills
 * the sections and asks initBottom which action row to show. Clicks either open another delegate
 * or confirm and post to a stage-specific endpoint, then broadcast a TASK_TO_FINISH MessageEvent
 * that this class also handles by reloading.
 */
package com.pelviren.measure_master.delegate.designate;

import android.app.Dialog;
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
import com.pelviren.measure_master.AfterSaleBean;
import com.pelviren.measure_master.AfterSaleDelegate;
import com.pelviren.measure_master.InstallTianDongBean;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.TianDongInstallAdapter;
import com.pelviren.measure_master.TianDongPicAdapter;
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.adapter.TaskToProcessAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.TaskToDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToProcessBean;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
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
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife binds the views below from delegate_task_to_detail. The plain fields hold the
 * dispatch shown (taskToBean), its project (projectBean) and the values the screen was opened with
 * (userType, operatorType, position), all read from the arguments in onCreate.
 */
public class TaskToDetailDelegate extends LatteDelegate {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_project_look)
    TextView tvProjectLook;
    @BindView(R.id.tv_task_to_time)
    TextView tvTaskToTime;
    @BindView(R.id.tv_task_to_manager)
    TextView tvTaskToManager;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_project_state)
    TextView tvProjectState;
    /**
     * llLayout1 to llLayout4 are alternative bottom rows inside rlAddRead; initBottom shows one of
     * them through setLayoutVisivle and hides the rest.
     */
    @BindView(R.id.ll_layout_1)
    LinearLayout llLayout1;
    @BindView(R.id.ll_layout_2)
    LinearLayout llLayout2;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_layout_3)
    LinearLayout llLayout3;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.ll_layout_4)
    LinearLayout llLayout4;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.recycleView_photo)
    RecyclerView recycleViewPhoto;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_task_to_num)
    TextView tvTaskToNum;
    @BindView(R.id.tv_task_to_person)
    TextView tvTaskToPerson;
    @BindView(R.id.tv_task_to_starttime)
    TextView tvTaskToStarttime;
    @BindView(R.id.tv_task_to_mission)
    TextView tvTaskToMission;
    @BindView(R.id.tv_back_worker)
    TextView tvBackWorker;
    @BindView(R.id.tv_recall)
    TextView tvRecall;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    /**
     * Container of the four bottom rows; initBottom hides it whenever the current user has no
     * action for the current progress code.
     */
    @BindView(R.id.rl_add_read)
    RelativeLayout rlAddRead;
    @BindView(R.id.tv_follow_state)
    TextView tvFollowState;
    @BindView(R.id.tv_address_navigation)
    TextView tvAddressNavigation;
    /**
     * Wraps recycleViewPhoto and is hidden when the dispatch carries no assignment media.
     */
    @BindView(R.id.scroll_view)
    HorizontalScrollView horiScrollView;
    /**
     * Voice-note row; it is visible only when the dispatch has both a voice URL and a duration.
     */
    @BindView(R.id.ll_choose_item)
    MyLinearLayout llChooseItem;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_voice)
    VoiceImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    /**
     * After-sale confirm button; getAfterSale shows it instead of tvFinish while the dispatch has
     * no confirm note.
     */
    @BindView(R.id.tv_finish_sure)
    TextView tv_finish_sure;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.sale_note)
    TextView sale_note;
    /**
     * Install-note section; it is shown only by getInstall, for the install stage on accounts with
     * the is_tiandong preference.
     */
    @BindView(R.id.tian_dong_ll)
    LinearLayout tian_dong_ll;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_follow_title)
    TextView tvFollowTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_operaror_title)
    TextView tvOperarorTitle;
    @BindView(R.id.door_time)
    TextView door_time;
    @BindView(R.id.note_text)
    TextView note_text;
    /**
     * After-sale confirmation section that getAfterSale fills; it is visible only once the
     * dispatch has a confirm note.
     */
    @BindView(R.id.install_ly)
    LinearLayout install_ly;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.data_rc_note)
    RecyclerView data_rc_note;
    @BindView(R.id.measure_note)
    TextView measure_note;

    /**
     * Created anew in each getInstall response and set on data_rc.
     */
    private TianDongInstallAdapter tianDongInstallAdapter;
    /**
     * Backing list given to installImgAndVideoAdapter in initGridView. initView clears and refills
     * this same instance, so it must never be reassigned or the adapter would keep showing the old
     * list.
     */
    private List<InstallBean> installList = new ArrayList<>();
    /**
     * Backing list of taskToProcessAdapter, refilled in place by initView for the same reason.
     */
    private List<TaskToProcessBean> processBeanList = new ArrayList<>();
    private TaskToProcessAdapter taskToProcessAdapter;
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;

    /**
     * Null when the id-only factory was used. initData overwrites it with the parsed response on
     * each successful load, and every click handler reads it at click time.
     */
    private TaskToBean taskToBean;
    /**
     * Comes from the id-only factory or, in initData, from taskToBean.getId(). It also forms the
     * dispatch_id of the share link.
     */
    private String taskToId;
    /**
     * Only compared with 0 in initBottom, where it gates the actions offered on a completed
     * dispatch.
     */
    private int position;
    /**
     * userType is only forwarded to TaskToDelegate. operatorType equal to aftersale switches the
     * detail endpoint, the executor label and the share link. Equal to measure, it enables the
     * cave check on finish.
     */
    private String userType, operatorType;
    private ProjectBean projectBean;

    /**
     * Set from the object of a TASK_TO_FINISH or TASK_TO_DETAIL_REFRESH event and passed to
     * TaskToTransferFriendDelegate by tv_add. It stays empty until such an event arrives.
     */
    private String followTypeId = "";

    /**
     * Factory for a caller that already holds the dispatch bean. initData still refetches the
     * detail using the bean's id, so the screen shows server data rather than the passed copy.
     */
    public static TaskToDetailDelegate newInstance(ProjectBean projectBean, TaskToBean taskToBean, String userType, String operatorType, int position) {
        Bundle bundle = new Bundle();
        TaskToDetailDelegate detailDelegate = new TaskToDetailDelegate();
        bundle.putSerializable("taskToBean", taskToBean);
        bundle.putSerializable("projectBean", projectBean);
        bundle.putInt("position", position);
        bundle.putString("userType", userType);
        bundle.putString("operatorType", operatorType);
        detailDelegate.setArguments(bundle);
        return detailDelegate;
    }

    /**
     * Factory for a caller that only knows the dispatch id. taskToBean stays null until initData's
     * response parses, so nothing reads the bean before then except click handlers.
     */
    public static TaskToDetailDelegate newInstance(ProjectBean projectBean, String taskToId, String userType, String operatorType, int position) {
        Bundle bundle = new Bundle();
        TaskToDetailDelegate detailDelegate = new TaskToDetailDelegate();
        bundle.putSerializable("taskToId", taskToId);
        bundle.putString("operatorType", operatorType);
        bundle.putInt("position", position);
        bundle.putString("userType", userType);
        bundle.putSerializable("projectBean", projectBean);
        detailDelegate.setArguments(bundle);
        return detailDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_detail;
    }

    /**
     * Reads what either factory wrote. A key that the chosen factory did not set (taskToBean or
     * taskToId) comes back null from the Bundle, which initData handles.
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
        position = bundle.getInt("position");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so onMessageEvent only runs while the views
        // are bound.
        EventBus.getDefault().register(this);
        // The handle goes into a static field that the share dialog's click lambdas read when
        // sending.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Both adapters are created here because initView calls notifyDataSetChanged on them when
        // a detail response arrives.
        initGridView();
        initRecycleView();

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Loads the dispatch detail and renders it. The id is taken from taskToBean when present, so a
     * reload after a state change uses the id of the bean returned by the previous load.
     */
    private void initData() {
        if (taskToBean != null) {
            taskToId = String.valueOf(taskToBean.getId());
        }
        // Neither factory supplied a usable id, so only a toast is shown and the screen keeps its
        // layout defaults.
        if (TextUtils.isEmpty(taskToId)) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }

        // After-sale dispatches use their own endpoint, and the id is appended as a path segment.
        // For example, id 57 with operatorType measure requests /api/account/dispatch-detail/57.
        String url = "aftersale".equals(operatorType) ? "/api/account/after-sale-dispatch-detail" : "/api/account/dispatch-detail";

        // Sent empty because the id already travels in the path.
        WeakHashMap<String, Object> params = new WeakHashMap<>();


        // Errors and failures go to the shared SimpleError and SimpleFailure handlers; only the
        // success callback is handled here.
        RestClient.builder()
                .url(url + "/" + taskToId)
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("AAAA0359", String.valueOf(entity.getObj()));
                        // A successful body replaces taskToBean and triggers initView. A null
                        // parse result skips rendering. Any exception during parsing or rendering
                        // is caught and ignored, leaving whatever was already displayed.
                        if (entity.isSuccessful()) {
                            try {
                                taskToBean = JSONObject.parseObject(entity.getObj(), TaskToBean.class);
                                if (taskToBean != null) {
                                    initView();
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // A response the server marks unsuccessful only shows its message and
                            // changes no view.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().get();
    }

    /**
     * Renders the whole screen from taskToBean in one pass: title and state line, contact,
     * address, follow state, assignment note, voice, media, number, dispatcher, executor, times
     * and process history. It then picks the bottom row and loads stage-specific extras. It runs
     * after every successful load, so it must tolerate views left in any state by an earlier pass.
     */
    private void initView() {
        // The project-detail link is hidden on each load, although its click case remains wired in
        // onViewClicked.
        tvProjectLook.setVisibility(View.GONE);

        String progressNumber = taskToBean.getProgress_number();

        // Title, state line, contact and address render only when the dispatch carries its
        // project. Without one, those views keep the text from the layout or from a previous load.
        if (taskToBean.getProject() != null) {
            // task_str is the stage label TaskToUtil derives from the progress code. Below it is
            // compared with the literals 售后, 测量 and 安装 and is prefixed into the button captions.
            String task_str = TaskToUtil.getTaskState(progressNumber);

            // In the after-sale stage on an is_tiandong account, getAfterSale decides between the
            // confirm and finish buttons. Any other stage hides the confirm button. An after-sale
            // stage without that preference leaves the confirm button as it was.
            if (task_str.equals("售后")) {
                if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                    getAfterSale();
                }
            } else {
                tv_finish_sure.setVisibility(View.GONE);
            }

            // Captions join a verb with the stage label. For example, stage 测量 gives 指派测量, 完成测量
            // and 重新测量.
            tvAdd.setText("指派" + task_str);
            tvFinish.setText("完成" + task_str);
            tvAgain.setText("重新" + task_str);

            // The ternary covers the whole concatenation: a null name gives an empty title,
            // otherwise the title is name + label + 派单.
            tvProject.setText(taskToBean.getProject().getName() == null ? "" : taskToBean.getProject().getName() + task_str + "派单");
            // The follow-state row and its title exist only for the 测量 stage; other stages hide
            // both.
            tvFollowState.setVisibility(task_str.equals("测量") ? View.VISIBLE : View.GONE);
            tvFollowTitle.setVisibility(task_str.equals("测量") ? View.VISIBLE : View.GONE);

            // The state line depends on the progress code compared as strings. The hundreds digit
            // varies, and the case is picked by the rest. Codes x00 show 取消 plus the label, and
            // x09 show the label plus 退回. Codes x01, x02, x04 and x05 format task_to_detail_title
            // with the worker's name; x03, x06 and x08 format it with the department's name. Code
            // x10 formats task_to_detail_title_success with the worker's name, and 120, 220 and
            // 420 name the dispatcher with a skip text. Codes in no set, such as 501, keep the
            // previous text.
            if (taskToBean.getDispatcher() != null) {
                if (progressNumber.equals("100") || progressNumber.equals("200") || progressNumber.equals("300") || progressNumber.equals("400")) {
                    tvProjectState.setText("取消" + task_str);
                } else if (progressNumber.equals("109") || progressNumber.equals("209") || progressNumber.equals("309") || progressNumber.equals("409")) {
                    tvProjectState.setText(task_str + "退回");
                } else if (progressNumber.equals("101") || progressNumber.equals("102") || progressNumber.equals("104") || progressNumber.equals("105")
                        || progressNumber.equals("201") || progressNumber.equals("202") || progressNumber.equals("204") || progressNumber.equals("205")
                        || progressNumber.equals("301") || progressNumber.equals("302") || progressNumber.equals("304") || progressNumber.equals("305")
                        || progressNumber.equals("401") || progressNumber.equals("402") || progressNumber.equals("404") || progressNumber.equals("405")) {
                    if (taskToBean.getWorker() != null) {
                        // The worker's name and then the stage label are passed to String.format
                        // in that order. When the worker is null the line is left unchanged.
                        String desc = getString(R.string.task_to_detail_title);
                        desc = String.format(desc, taskToBean.getWorker().getName(), task_str);
                        tvProjectState.setText(desc);
                    }
                } else if (progressNumber.equals("103") || progressNumber.equals("106") || progressNumber.equals("203") || progressNumber.equals("206")
                        || progressNumber.equals("303") || progressNumber.equals("306") || progressNumber.equals("403") || progressNumber.equals("406")
                        || progressNumber.equals("108") || progressNumber.equals("208") || progressNumber.equals("308") || progressNumber.equals("408")) {
                    if (taskToBean.getDepartment() != null) {
                        String desc = getString(R.string.task_to_detail_title);
                        desc = String.format(desc, taskToBean.getDepartment().getName(), task_str);
                        tvProjectState.setText(desc);
                    }
                } else if (progressNumber.equals("110") || progressNumber.equals("210") || progressNumber.equals("310") || progressNumber.equals("410")) {
                    if (taskToBean.getWorker() != null) {
                        String desc = getString(R.string.task_to_detail_title_success);
                        desc = String.format(desc, taskToBean.getWorker().getName(), task_str);
                        tvProjectState.setText(desc);
                    }
                } else if (progressNumber.equals("220")) {
                    tvProjectState.setText(taskToBean.getDispatcher().getName() + "跳过设计");
                } else if (progressNumber.equals("120")) {
                    tvProjectState.setText(taskToBean.getDispatcher().getName() + "跳过测量");
                } else if (progressNumber.equals("420")) {
                    tvProjectState.setText(taskToBean.getDispatcher().getName() + "跳过送货");
                }
            }
            // There are four contact cases, depending on whether linkman and phone are empty. The
            // call icon appears only with a phone, and the name gets the " | " separator only when
            // a phone follows it. For example, linkman Li and phone 138 show "Li | " then "138".
            if (!TextUtils.isEmpty(taskToBean.getProject().getLinkman())) {
                if (!TextUtils.isEmpty(taskToBean.getProject().getPhone())) {//有名字有电话
                    tvProjectName.setText(taskToBean.getProject().getLinkman() + " | ");
                    tvPhone.setText(taskToBean.getProject().getPhone());
                    ivCall.setVisibility(View.VISIBLE);
                } else {//有名字没有电话
                    tvProjectName.setText(taskToBean.getProject().getLinkman());
                    tvPhone.setVisibility(View.GONE);
                    ivCall.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(taskToBean.getProject().getPhone())) {//无名字有电话
                    tvProjectName.setVisibility(View.GONE);
                    tvPhone.setText(taskToBean.getProject().getPhone());
                    ivCall.setVisibility(View.VISIBLE);
                } else {//无名字无电话
                    tvProjectName.setText(R.string.no_fill_in);
                    tvPhone.setVisibility(View.GONE);
                    ivCall.setVisibility(View.GONE);
                }
            }

            // A missing address shows the no_fill_in text and hides the navigation link. A present
            // address shows the link, although the click also requires coordinates.
            tvProjectAddress.setText(!TextUtils.isEmpty(taskToBean.getProject().getAddress()) ?
                    taskToBean.getProject().getAddress() : getResources().getString(R.string.no_fill_in));
            tvAddressNavigation.setVisibility(TextUtils.isEmpty(taskToBean.getProject().getAddress()) ? View.GONE : View.VISIBLE);
        }

        String followState = "";
        // Only is_owner_follow equal to 1 counts as 随同; every other value, including 0, shows 不随同.
        // A non-empty follow description is appended after " | ".
        if (taskToBean.getIs_owner_follow() == 1) {
            followState = "随同";
        } else {
            followState = "不随同";
        }

        if (!TextUtils.isEmpty(taskToBean.getFollow_description())) {
            tvFollowState.setText(followState + " | " + taskToBean.getFollow_description());
        } else {
            tvFollowState.setText(followState);
        }

        // An empty assignment note shows the no_fill_in text rather than a blank line.
        if (!TextUtils.isEmpty(taskToBean.getAssign_note())) {
            tvTaskToMission.setText(taskToBean.getAssign_note());
        } else {
            tvTaskToMission.setText(R.string.no_fill_in);
        }

        // The row needs both the voice URL and its duration. The duration is shown with two quote
        // marks appended, so 12 reads 12''. The delete icon is hidden because this screen only
        // plays the note.
        if (!TextUtils.isEmpty(taskToBean.getAssign_voice()) && !TextUtils.isEmpty(taskToBean.getAssign_voice_time())) {
            llChooseItem.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            tvVoice.setText(taskToBean.getAssign_voice_time() + "''");
        } else {
            llChooseItem.setVisibility(View.GONE);
        }

        // The list is cleared before refilling so a reload does not duplicate attachments.
        // setShowDelete(false) is applied each time media exist.
        installList.clear();
        if (taskToBean.getAssign_media() != null && taskToBean.getAssign_media().size() > 0) {
            horiScrollView.setVisibility(View.VISIBLE);
            installList.addAll(taskToBean.getAssign_media());
            installImgAndVideoAdapter.setShowDelete(false);
            installImgAndVideoAdapter.notifyDataSetChanged();
        } else {
            horiScrollView.setVisibility(View.GONE);
        }

        // The number and dispatcher fields are written only when a value exists, so a missing
        // value keeps the earlier text.
        if (!TextUtils.isEmpty(taskToBean.getNumber())) {
            tvTaskToNum.setText(taskToBean.getNumber());
        }
        if (taskToBean.getDispatcher() != null) {
            tvTaskToPerson.setText(!TextUtils.isEmpty(taskToBean.getDispatcher().getName()) ?
                    taskToBean.getDispatcher().getName() : "");
        }


        // After-sale dispatches always label the executor as 执行人 and show the worker. Other
        // dispatches prefer the department, titled 执行部门, and fall back to the worker. With
        // neither, the field shows no_fill_in.
        if ("aftersale".equals(operatorType)) {
            tvOperarorTitle.setText("执行人");
            if (taskToBean.getWorker() != null) {
                tvTaskToManager.setText(!TextUtils.isEmpty(taskToBean.getWorker().getName()) ?
                        taskToBean.getWorker().getName() : getResources().getString(R.string.no_fill_in));
            } else {
                tvTaskToManager.setText(R.string.no_fill_in);
            }
        } else {
            if (taskToBean.getDepartment() != null) {
                tvOperarorTitle.setText("执行部门");
                tvTaskToManager.setText(!TextUtils.isEmpty(taskToBean.getDepartment().getName()) ?
                        taskToBean.getDepartment().getName() : getResources().getString(R.string.no_fill_in));
            } else {
                tvOperarorTitle.setText("执行人");
                if (taskToBean.getWorker() != null) {
                    tvTaskToManager.setText(!TextUtils.isEmpty(taskToBean.getWorker().getName()) ?
                            taskToBean.getWorker().getName() : getResources().getString(R.string.no_fill_in));
                } else {
                    tvTaskToManager.setText(R.string.no_fill_in);
                }
            }
        }

        // The created and assigned times fall back to an empty string instead of a placeholder.
        tvTaskToTime.setText(!TextUtils.isEmpty(taskToBean.getCreated_at()) ? taskToBean.getCreated_at() : "");

        tvTaskToStarttime.setText(!TextUtils.isEmpty(taskToBean.getAssign_time()) ? taskToBean.getAssign_time() : "");


        // The history list is refilled in place, like installList, and is hidden when the dispatch
        // has no process entries.
        processBeanList.clear();
        if (taskToBean.getProcess() != null && taskToBean.getProcess().size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            processBeanList.addAll(taskToBean.getProcess());
            taskToProcessAdapter.notifyDataSetChanged();
        } else {
            rvList.setVisibility(View.GONE);
        }


        // The bottom row is decided after the content is filled, from the same progress code and
        // the freshly parsed bean.
        initBottom(progressNumber);

        // 安装阶段展示安装备注与签到记录
        if (TaskToUtil.getTaskState(progressNumber).equals("安装") && SPUtils.getInstance().getBoolean("is_tiandong")) {
            getInstall();
        } else {
            tian_dong_ll.setVisibility(View.GONE);
        }

        // The listener is rebound on each load and reads taskToBean when clicked, so it opens
        // AfterSaleDelegate with the current dispatch number.
        tv_finish_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(new AfterSaleDelegate(taskToBean.getNumber()));
            }
        });

    }

    /**
     * First switches the after-sale controls by the dispatch's confirm note. An empty note shows
     * the confirm button and hides the finish button and the confirmation section; a non-empty
     * note does the reverse. It then requests the project's after-sale confirmation and fills the
     * visit time, the confirmation note and a horizontal list of contact pictures.
     */
    private void getAfterSale() {
        if (TextUtils.isEmpty(taskToBean.getConfirm_note())) {
            tv_finish_sure.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.GONE);
            install_ly.setVisibility(View.GONE);
        }else {
            tv_finish_sure.setVisibility(View.GONE);
            tvFinish.setVisibility(View.VISIBLE);
            install_ly.setVisibility(View.VISIBLE);
        }
        // The visibility switch above runs before this request, so the buttons change even if the
        // request fails.
        RestClient.builder()
                .url("/api/account/get_after_sales_confirm")
                .params("project_id", taskToBean.getProject_id())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111612","entity:"+entity.getObj());
                        if (entity.isSuccessful()) {
                            AfterSaleBean afterSaleBean = JSONObject.parseObject(entity.getObj(), AfterSaleBean.class);
                            // A null parse result returns early and leaves the section's previous
                            // content.
                            if (afterSaleBean == null) {
                                return;
                            }
                            door_time.setText(afterSaleBean.getAssign_time());
                            note_text.setText(afterSaleBean.getConfirm_note());

                            // A new picture adapter and layout manager are installed on each
                            // response, replacing any earlier ones.
                            TianDongPicAdapter tianDongPicAdapter = new TianDongPicAdapter(afterSaleBean.getContact_pic(), TaskToDetailDelegate.this);
                            data_rc_note.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                            data_rc_note.setAdapter(tianDongPicAdapter);
                            tianDongPicAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .get();
    }

    /**
     * Makes the install-note section visible before the request, then fills it from the project's
     * install-note record. Empty measure and design notes show 暂无, and the sign-in entries feed a
     * vertical list.
     */
    private void getInstall() {
        tian_dong_ll.setVisibility(View.VISIBLE);
        RestClient.builder()
                .url("/api/account/get_project_install_note")
                .params("project_id", taskToBean.getProject_id())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111","entity:"+entity.getObj());
                        if (entity.isSuccessful()) {
                            InstallTianDongBean installTianDongBean = JSONObject.parseObject(entity.getObj(), InstallTianDongBean.class);
                            measure_note.setText(TextUtils.isEmpty(installTianDongBean.getMeasure_install_note()) ? "暂无" : installTianDongBean.getMeasure_install_note());
                            sale_note.setText(!TextUtils.isEmpty(installTianDongBean.getDesign_install_note()) ? installTianDongBean.getDesign_install_note() : "暂无");
                            tianDongInstallAdapter = new TianDongInstallAdapter(installTianDongBean.getSignin(), TaskToDetailDelegate.this);
                            data_rc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            data_rc.setAdapter(tianDongInstallAdapter);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .get();
    }

    /**
     * Chooses whether the action bar shows and which row it shows, from the progress code, the
     * logged-in user and the project. It returns without touching the bar when no user is logged
     * in. Department codes show llLayout1 to the department's manager. Worker codes and 501 and
     * 502 show llLayout3 to the dispatch's worker. A listed manager whose id equals the dispatch's
     * account_id gets llLayout2 in both of those groups. Completed codes show llLayout4 to the
     * worker.
     */
    private void initBottom(String progressNumber) {
        UserProfile account = AccountManager.getCurrentUser();
        if (account == null) {
            return;
        }

        // A list of ids that each branch tests for null and emptiness before calling contains with
        // the user's id.
        List<String> manager_persons = projectBean.getManager_persons();
        // The hide group is tested first, so a project at stage 0 or 6 hides the bar whatever its
        // code. A code in no group, for example 503, leaves the bar's visibility from the previous
        // load.
        if (progressNumber.equals("100")
                || progressNumber.equals("200") || progressNumber.equals("220")
                || progressNumber.equals("300") || progressNumber.equals("500")
                || progressNumber.equals("109") || progressNumber.equals("209")
                || progressNumber.equals("309") || progressNumber.equals("409") || progressNumber.equals("400") || progressNumber.equals("509")
                || progressNumber.equals("120") || progressNumber.equals("420")
                || projectBean.getStage_id() == 0 || projectBean.getStage_id() == 6) {
            rlAddRead.setVisibility(View.GONE);

        } else if (progressNumber.equals("110") || progressNumber.equals("210") || progressNumber.equals("310") || progressNumber.equals("410") || progressNumber.equals("510")) {
            // Actions on a completed dispatch need both the matching worker and a delegate opened
            // with position 0. For example, code 310 for that worker at position 1 hides the bar.
            if (taskToBean != null && taskToBean.getWorker() != null && taskToBean.getWorker().getId().equals(account.getId()) && position == 0) {
                rlAddRead.setVisibility(View.VISIBLE);

                setLayoutVisivle(llLayout4, llLayout2, llLayout3, llLayout1);

            } else {
                rlAddRead.setVisibility(View.GONE);
            }
        } else if (progressNumber.equals("101") || progressNumber.equals("102") || progressNumber.equals("104") || progressNumber.equals("105")
                || progressNumber.equals("201") || progressNumber.equals("202") || progressNumber.equals("204") || progressNumber.equals("205")
                || progressNumber.equals("301") || progressNumber.equals("302") || progressNumber.equals("304") || progressNumber.equals("305")
                || progressNumber.equals("401") || progressNumber.equals("402") || progressNumber.equals("404") || progressNumber.equals("405")) {


            // The worker test runs before the manager test, so a user who matches both gets
            // llLayout3.
            if (taskToBean != null && taskToBean.getWorker() != null && taskToBean.getWorker().getId().equals(account.getId())) {
                rlAddRead.setVisibility(View.VISIBLE);
                setLayoutVisivle(llLayout3, llLayout2, llLayout4, llLayout1);
            } else if (manager_persons != null && manager_persons.size() > 0 && manager_persons.contains(account.getId()) && account.getId().equals(taskToBean.getAccount_id())) {
                rlAddRead.setVisibility(View.VISIBLE);
                setLayoutVisivle(llLayout2, llLayout3, llLayout4, llLayout1);
            } else {
                rlAddRead.setVisibility(View.GONE);
            }
        } else if (progressNumber.equals("103") || progressNumber.equals("106") || progressNumber.equals("203") || progressNumber.equals("206")
                || progressNumber.equals("303") || progressNumber.equals("306") || progressNumber.equals("403") || progressNumber.equals("406")
                || progressNumber.equals("108") || progressNumber.equals("308") || progressNumber.equals("208") || progressNumber.equals("408")) {
             // In department codes the department's manager id decides first. The
             // manager-and-account_id rule only applies when that does not match.
             if (taskToBean != null && taskToBean.getDepartment() != null && taskToBean.getDepartment().getManager_id().equals(account.getId())) {
                rlAddRead.setVisibility(View.VISIBLE);

                setLayoutVisivle(llLayout1, llLayout3, llLayout4, llLayout2);

            } else if (manager_persons != null && manager_persons.size() > 0 && manager_persons.contains(account.getId())
                    && account.getId().equals(taskToBean.getAccount_id())) {
                rlAddRead.setVisibility(View.VISIBLE);
                setLayoutVisivle(llLayout2, llLayout3, llLayout4, llLayout1);
            } else {
                rlAddRead.setVisibility(View.GONE);
            }
        } else if (progressNumber.equals("501") || progressNumber.equals("502")) {

            // Codes 501 and 502 follow the same worker-then-manager rules as the worker-assigned
            // group.
            if (taskToBean != null && taskToBean.getWorker() != null && taskToBean.getWorker().getId().equals(account.getId())) {
                rlAddRead.setVisibility(View.VISIBLE);
                setLayoutVisivle(llLayout3, llLayout2, llLayout4, llLayout1);
            } else if (manager_persons != null && manager_persons.size() > 0 && manager_persons.contains(account.getId()) && account.getId().equals(taskToBean.getAccount_id())) {
                rlAddRead.setVisibility(View.VISIBLE);
                setLayoutVisivle(llLayout2, llLayout3, llLayout4, llLayout1);
            } else {
                rlAddRead.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the first row and hides the other three. Callers always pass all four rows, so
     * afterwards exactly one is visible inside rlAddRead.
     */
    private void setLayoutVisivle(LinearLayout visitble1, LinearLayout gone1, LinearLayout gone2, LinearLayout gone3) {
        visitble1.setVisibility(View.VISIBLE);
        gone1.setVisibility(View.GONE);
        gone2.setVisibility(View.GONE);
        gone3.setVisibility(View.GONE);
    }

    /**
     * Sets up the horizontal attachment list over installList. Nested scrolling is turned off so
     * the list does not take part in the enclosing NestedScrollView's nested scrolling. The action
     * listener handles deletion after confirmation and opens a viewer chosen by the item's type.
     */
    private void initGridView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleViewPhoto.setLayoutManager(mLayoutManager);
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        recycleViewPhoto.setNestedScrollingEnabled(false);
        recycleViewPhoto.setAdapter(installImgAndVideoAdapter);
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(int position) {

                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        installList.remove(position);
                        installImgAndVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "删除", "确定要删除该送货吗？", "取消", "确定");
            }

            @Override
            public void itemClick(int position) {
                InstallBean installBean = installList.get(position);
                if (installBean.getType().equals("image")) {
                    if (!TextUtils.isEmpty(installBean.getLink())) {
                        getSupportDelegate().start(ImageDelegate.newInstance(installBean.getLink()));
                    }
                } else if (installBean.getType().equals("video")) {
                    if (!TextUtils.isEmpty(installBean.getLink())) {
                        InstallMediaBean mediaBean = new InstallMediaBean();
                        mediaBean.setVideoUrl(installBean.getLink());
                        mediaBean.setPicUrl(installBean.getCover());
                        mediaBean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(mediaBean));
                    }
                } else if (installBean.getType().contains("pdf") || installBean.getType().contains("PDF")) {
                    getSupportDelegate().start(ProjectProposalDelegate.newInstance("附件", installBean.getLink()));
                } else if ( installBean.getType().endsWith("xlst") || installBean.getType().endsWith("xls") || installBean.getType().endsWith("xlsm") ||
                        installBean.getType().endsWith("xlsb") || installBean.getType().endsWith("xlsx")) {

                    // Uri.encode escapes the whole link so that its own query characters stay
                    // inside the src parameter; for example a&b becomes a%26b.
                    String url = "http://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(installBean.getLink());
                    getSupportDelegate().start(CaveWebDelegate.newInstance(url,"附件"));
                }
            }
        });
    }

    /**
     * Vertical process-history list backed by processBeanList, which initView refills in place.
     */
    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        taskToProcessAdapter = new TaskToProcessAdapter(R.layout.item_task_to_process, processBeanList);
        rvList.setAdapter(taskToProcessAdapter);

    }

    /**
     * Unregisters from EventBus before the views are released, and stops any voice note started
     * from rl_voice so playback does not outlive the screen.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroyView();
    }

    /**
     * Both event types reload the detail. againTaskTo and reCallTaskTo post TASK_TO_FINISH
     * themselves, so those actions also reload through here. initData is asynchronous, so the
     * after-sale check right after it reads the bean from the previous load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "TASK_TO_FINISH":
            case "TASK_TO_DETAIL_REFRESH":
                // The event's object is cast to String. A null object, as posted by againTaskTo
                // and reCallTaskTo, sets followTypeId to null.
                followTypeId = (String) event.getObj();
                initData();
                String progressNumber = taskToBean.getProgress_number();
                if (taskToBean.getProject() != null && TaskToUtil.getTaskState(progressNumber).equals("售后") && SPUtils.getInstance().getBoolean("is_tiandong")) {
                    getAfterSale();
                }
                break;
        }
    }

    /**
     * One ButterKnife click entry for all listed views, dispatched by view id. Each case reads
     * taskToBean, so the cases assume a detail has already loaded.
     */
    @OnClick({R.id.iv_back, R.id.rl_voice, R.id.tv_recall, R.id.tv_back, R.id.tv_back_worker, R.id.tv_address_navigation, R.id.tv_again, R.id.tv_add, R.id.tv_project_look,
            R.id.tv_finish, R.id.tv_edit, R.id.tv_transfer, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            // startWithPop opens the project detail in place of this delegate. Nothing happens
            // without a project id.
            case R.id.tv_project_look:
                if (TextUtils.isEmpty(taskToBean.getProject_id())) {
                    return;
                }
                getSupportDelegate().startWithPop(ProjectDetailDelegate.newInstance(taskToBean.getProject_id()));
                break;
            // Any playing audio is stopped first so only one note plays at a time. The listener
            // starts the VoiceImageView animation on start and stops it on stop or completion.
            case R.id.rl_voice:
                if (!TextUtils.isEmpty(taskToBean.getAssign_voice())) {
                    Uri uri = Uri.parse(taskToBean.getAssign_voice());

                    AudioPlayManager.getInstance().stopPlay();

                    AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri playUri) {
                            ivVoice.startPlay();
                        }

                        @Override
                        public void onStop(Uri playUri) {
                            ivVoice.stopPlay();
                        }

                        @Override
                        public void onComplete(Uri playUri) {
                            ivVoice.stopPlay();
                        }
                    });
                }

                break;
            // Maps the department codes 103, 106 and 108, and their 2xx, 3xx and 4xx counterparts,
            // to the module names measure, design, install and goods for TaskToDelegate. Any other
            // code returns without action. dispatch_id is the id of the first entry in the
            // project's dispatch status list, or empty when that list is null or empty.
            case R.id.tv_edit:
                if (ClickUtil.isFastClick()) {
                    String patternNumber = taskToBean.getProgress_number();
                    String dispatch_id = "";
                    if (projectBean.getProject_dispatch_status() != null && projectBean.getProject_dispatch_status().size() > 0) {
                        dispatch_id = String.valueOf(projectBean.getProject_dispatch_status().get(0).getId());
                    }
                    String module = "";
                    if (patternNumber.equals("103") || patternNumber.equals("106") || patternNumber.equals("108")) {//测量
                        module = "measure";
                    } else if (patternNumber.equals("203") || patternNumber.equals("206") || patternNumber.equals("208")) {//设计
                        module = "design";
                    } else if (patternNumber.equals("303") || patternNumber.equals("306") || patternNumber.equals("308")) {//安装
                        module = "install";
                    } else if (patternNumber.equals("403") || patternNumber.equals("406") || patternNumber.equals("408")) {//送货
                        module = "goods";
                    }
                    if (TextUtils.isEmpty(module)) {
                        return;
                    }
                    getSupportDelegate().start(TaskToDelegate.newInstance(String.valueOf(projectBean.getStage_id()), projectBean, module, dispatch_id, userType,
                            true));
                    break;
                }
            case R.id.tv_recall:
                // After confirmation, reCallTaskTo posts the stage's back-to-start endpoint.
                if (ClickUtil.isFastClick()) {
                    TextDialog dialog = TextDialog.create();
                    dialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            reCallTaskTo();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    dialog.showDialog(getContext(), "取消提示", "是否取消派单？", "取消", "确认");
                }
                break;
            // Both return buttons share one confirmation. The return itself is submitted through
            // TaskToFinishDelegate with the stage's send-back URL.
            case R.id.tv_back:
            case R.id.tv_back_worker:
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        backTaskTo();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialog.showDialog(getContext(), "退回提示", "是否退回当前流程？", "取消", "确认");
                break;
            case R.id.tv_address_navigation:
                // Navigation needs non-empty latitude and longitude text on the project. When both
                // exist it opens the map delegate with the address and logs the event_project_map
                // analytics event through MobclickAgent; otherwise it shows a toast asking the
                // user to re-edit the address.
                if (taskToBean.getProject() != null && !TextUtils.isEmpty(taskToBean.getProject().getLatitude()) &&
                        !TextUtils.isEmpty(taskToBean.getProject().getLongitude())) {
                    CoordinateBean coordinateBean = new CoordinateBean();
                    coordinateBean.setLatitude(taskToBean.getProject().getLatitude());
                    coordinateBean.setLongitude(taskToBean.getProject().getLongitude());

                    if (!TextUtils.isEmpty(coordinateBean.getLatitude()) && !TextUtils.isEmpty(coordinateBean.getLongitude())) {
                        getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(coordinateBean,
                                taskToBean.getProject().getAddress()));
                        MobclickAgent.onEvent(getContext(), "event_project_map");
                    } else {
                        ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                    }

                } else {
                    ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");

                }
                break;
            case R.id.tv_again:
                if (ClickUtil.isFastClick()) {
                    // The prompt names the stage. For example, when getTaskState returns 设计 it
                    // reads 是否重新设计?
                    String desc = "是否重新" + TaskToUtil.getTaskState(taskToBean.getProgress_number()) + "?";

                    TextDialog againDialog = TextDialog.create();
                    againDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            againTaskTo();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    againDialog.showDialog(getContext(), "提示", desc, "取消", "确认");

                }
                break;
            // Finishing a project with no caves is refused only when operatorType is measure.
            // Otherwise the stage label picks a complete endpoint, which is passed with the
            // dispatch and label to TaskToFinishDelegate. A label outside the five listed ones
            // passes an empty URL.
            case R.id.tv_finish: {
                if(projectBean!=null){
                    if(projectBean.getCaves().size() < 1 && operatorType.equals("measure")){
                        ToastUtils.showShort(R.string.task_to_finish_no_caves);
                        return;
                    }
                }
                String task_str = TaskToUtil.getTaskState(taskToBean.getProgress_number());

                String url = "";
                if (task_str.equals("测量")) {
                    url = "/api/account/complete-measure";
                } else if (task_str.equals("设计")) {
                    url = "/api/account/complete-design";
                } else if (task_str.equals("送货")) {
                    url = "/api/account/complete-goods";
                } else if (task_str.equals("安装")) {
                    url = "/api/account/complete-install";
                } else if (task_str.equals("售后")) {
                    url = "/api/account/complete-after-sales";
                }
                getSupportDelegate().start(TaskToFinishDelegate.newInstance(taskToBean, task_str, url));

                break;
            }
            case R.id.tv_transfer: {
                // Worker-assigned codes pick a reassignment endpoint. Codes x01 and x02 use the
                // personal variant, x04 and x05 the department-personal variant, and 501 and 502
                // the after-sales one. For example, 305 gives
                // department-personal-reassignment-install-to-personal. Other codes pass an empty
                // URL.
                String progressNumber = taskToBean.getProgress_number();
                String url = "";
                if (progressNumber.equals("101") || progressNumber.equals("102")) {
                    url = "/api/account/personal-reassignment-measure-to-personal";
                } else if (progressNumber.equals("104") || progressNumber.equals("105")) {
                    url = "/api/account/department-personal-reassignment-measure-to-personal";
                } else if (progressNumber.equals("201") || progressNumber.equals("202")) {
                    url = "/api/account/personal-reassignment-design-to-personal";
                } else if (progressNumber.equals("204") || progressNumber.equals("205")) {
                    url = "/api/account/department-personal-reassignment-design-to-personal";
                } else if (progressNumber.equals("301") || progressNumber.equals("302")) {
                    url = "/api/account/personal-reassignment-install-to-personal";
                } else if (progressNumber.equals("304") || progressNumber.equals("305")) {
                    url = "/api/account/department-personal-reassignment-install-to-personal";
                } else if (progressNumber.equals("401") || progressNumber.equals("402")) {
                    url = "/api/account/personal-reassignment-goods-to-personal";
                } else if (progressNumber.equals("404") || progressNumber.equals("405")) {
                    url = "/api/account/department-personal-reassignment-goods-to-personal";
                } else if (progressNumber.equals("501") || progressNumber.equals("502")) {
                    url = "/api/account/personal-reassignment-after-sales-to-personal";
                }

                getSupportDelegate().start(TaskToTransferDelegate.newInstance(taskToBean, url, operatorType));
                break;
            }
            case R.id.tv_add:
                // The department id is read straight from taskToBean, so this button depends on
                // the dispatch carrying a department. The current followTypeId is forwarded with
                // the project.
                if (ClickUtil.isFastClick()) {
                    getSupportDelegate().start(TaskToTransferFriendDelegate.newInstance(true, taskToBean.getDepartment().getId(),
                            taskToBean, projectBean, followTypeId));
                }
                break;
            case R.id.tv_share:

                showShareDialog();

                break;

        }
    }

    /**
     * Posts the stage's redo endpoint with the project id. A response arriving once isDestory is
     * set is dropped. On success TASK_TO_FINISH is broadcast, which reloads this screen through
     * onMessageEvent and reaches any other subscriber.
     */
    private void againTaskTo() {
        String url = "";
        String task_str = TaskToUtil.getTaskState(taskToBean.getProgress_number());
        if (task_str.equals("测量")) {
            url = "/api/account/redo-measure";
        } else if (task_str.equals("设计")) {
            url = "/api/account/redo-design";
        } else if (task_str.equals("送货")) {
            url = "/api/account/redo-goods";
        } else if (task_str.equals("安装")) {
            url = "/api/account/redo-install";
        } else if (task_str.equals("售后")) {
            url = "/api/account/redo-after-sales";
        }

        RestClient.builder()
                .url(url)
                .params("project_id", taskToBean.getProject().getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                        }
                    }
                }).build().post();
    }


    /**
     * Posts the stage's back-to-start endpoint with the project id. On success it reloads directly
     * and also broadcasts TASK_TO_FINISH, whose handler in this class calls initData a second
     * time.
     */
    private void reCallTaskTo() {
        String url = "";
        String task_str = TaskToUtil.getTaskState(taskToBean.getProgress_number());
        if (task_str.equals("测量")) {
            url = "/api/account/back-measure-to-start";
        } else if (task_str.equals("设计")) {
            url = "/api/account/back-design-to-start";
        } else if (task_str.equals("送货")) {
            url = "/api/account/back-goods-to-start";
        } else if (task_str.equals("安装")) {
            url = "/api/account/back-install-to-start";
        } else if (task_str.equals("售后")) {
            url = "/api/account/back-after-sales-to-start";
        }

        RestClient.builder()
                .url(url)
                .params("project_id", taskToBean.getProject().getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            initData();
                            EventBus.getDefault().post(new MessageEvent("TASK_TO_FINISH", null));
                        }
                    }
                }).build().post();
    }

    /**
     * Makes no request itself: it picks the stage's send-back endpoint and hands it to
     * TaskToFinishDelegate under the label 退回.
     */
    private void backTaskTo() {
        String url = "";
        String task_str = TaskToUtil.getTaskState(taskToBean.getProgress_number());
        if (task_str.equals("测量")) {
            url = "/api/account/send-back-measure";
        } else if (task_str.equals("设计")) {
            url = "/api/account/send-back-design";
        } else if (task_str.equals("送货")) {
            url = "/api/account/send-back-goods";
        } else if (task_str.equals("安装")) {
            url = "/api/account/send-back-install";
        } else if (task_str.equals("售后")) {
            url = "/api/account/send-back-after-sales";
        }

        getSupportDelegate().start(TaskToFinishDelegate.newInstance(taskToBean, "退回", url));
    }


    /**
     * Built on the first share and reused afterwards. The link and request are fixed at that
     * moment, so taskToId must already be loaded before the first share.
     */
    private Dialog shareDialog;
    /**
     * Static, so it is shared across instances and replaced each time any instance runs
     * onBindView.
     */
    private static IWXAPI iwxapi;

    /**
     * 底部分享选项
     */
    private void showShareDialog() {

        // Builds a bottom dialog with two WeChat targets, chat and timeline, sharing a web page
        // whose link carries dispatch_id. After-sale dispatches also carry type=after. The
        // thumbnail is the wechat_share mipmap scaled to 120 by 150 with the source recycled, then
        // turned into bytes by Util.bmpToByteArray.
        if (shareDialog == null) {

            WXWebpageObject webpageObject = new WXWebpageObject();

            if ("aftersale".equals(operatorType)) {
                webpageObject.webpageUrl = "http://canvas.example/#/dispatchShare?dispatch_id=" + taskToId + "&type=after";
            } else {
                webpageObject.webpageUrl = "http://canvas.example/#/dispatchShare?dispatch_id=" + taskToId;
            }

            WXMediaMessage msg = new WXMediaMessage(webpageObject);

            msg.title = "测量大师";
            msg.description = "测量大师:\n让测量安装一步到位。";
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.wechat_share);
            Bitmap thumbBmp = ImageUtils.compressByScale(thumb, 120, 150, true);
            byte[] bytes = Util.bmpToByteArray(thumbBmp, true);

            msg.thumbData = bytes;
            shareDialog = new Dialog(getContext(), R.style.BottomDialog);

            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
            shareDialog.setContentView(contentView);

            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // The content is stretched to the full screen width so the sheet spans the bottom
            // edge.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);

            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

            // One request object serves both buttons. Each click sets its scene just before
            // sending, so the scene sent is always the one clicked.
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is measure_master followed by the current milliseconds. It is
            // computed once when the dialog is built, so later shares reuse it.
            req.transaction = buildTransaction("measure_master");
            req.message = msg;

            LinearLayout llFriend = contentView.findViewById(R.id.ll_share_friend);
            LinearLayout llCircleFriend = contentView.findViewById(R.id.ll_share_friend_circle);
            LinearLayout llPlaybill = contentView.findViewById(R.id.ll_share_playbill);
            LinearLayout llCopyLink = contentView.findViewById(R.id.ll_copy_link);
            // The shared layout's poster and copy-link options are hidden; only the two WeChat
            // targets remain.
            llPlaybill.setVisibility(View.GONE);
            llCopyLink.setVisibility(View.GONE);

            llFriend.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法").sendReq(req);
                shareDialog.dismiss();
            });
            llCircleFriend.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法").sendReq(req);
                shareDialog.dismiss();
            });
        }

        shareDialog.show();
    }


    /**
     * Appends the current epoch milliseconds to type, or returns the time alone when type is null.
     * For example, type a at time 5 gives a5.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
