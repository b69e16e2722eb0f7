/*
 * Shows one project's detail page with two tabs: a list of the project's openings grouped by
 * creation day, and a project chat that supports text, @-mentions, voice, image and document
 * messages. initData fetches the project; if the request fails it falls back to the locally stored
 * copy and merges offline openings in dealCaves. Both paths end in updateView, which fills the
 * header, rebuilds the day groups and then starts the participant fetch (initPanater) and the
 * first chat page (getChatMessage). Most handlers, and every chat request, read mBean.getId(), so
 * they depend on initData having set mBean. Uploads go through upLoadFile and then chat. Camera
 * and picker results come back through the three CallbackManager callbacks that onSupportVisible
 * registers, and all of them go to doNext.
 */
package com.pelviren.measure_master;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.adapter.AtAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.cloud.bean.UpLoadFileBean;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNew;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.ProjectStateDelegate;
import com.pelviren.measure_master.delegate.modelmeasure.ModelMeasureDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailMemberDelegate;
import com.pelviren.measure_master.delegate.projectDetail.view.CaveListView;
import com.pelviren.measure_master.delegate.simple.MeasureFastSimpleDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.dialog.AtDialog;
import com.pelviren.measure_master.dialog.GuiDialog;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveListBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ParticipantPartBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.DeleteProjectDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.ProjectFastDialog;
import com.pelviren.measure_master.ui.dialog.ProjectGuiGuiDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.dialog.TransferToDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.PhoneUtil;
import com.pelviren.measure_master.util.ShareUtil;
import com.pelviren.measure_master.util.UserUtils;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;
import com.pelviren.measure_master.util.project.ProjectUtil;
import com.pelviren.measure_master.voice.RecordButton;
import com.pelviren.measure_master.wxapi.ChatBean;
import com.pelviren.measure_master.wxapi.GlideEngine;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GuiguiProjectDetailDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sync1)
    TextView tvSync1;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.top)
    LinearLayout top_2;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_panater)
    TextView tvPanater;
    @BindView(R.id.ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager_phone)
    TextView tvManagerPhone;
    @BindView(R.id.ll_manager)
    RelativeLayout llManager;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.iv_manager_call)
    ImageView iv_manager_call;
    @BindView(R.id.ll_list)
    LinearLayout llCaveList;
    /**
     * Openings shown on the first tab. initData replaces this list from the server response or
     * from the stored project, dealCaves merges local openings into it, and updateView and
     * downloadCovers read it.
     */
    private List<CaveBean> caveList = new ArrayList<>();
    /**
     * Distinct day keys in yyyy-MM-dd form, collected by addListView. updateView sorts them newest
     * first and turns each key into one CaveListView group.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * One CaveListBean per day key, holding every opening created on that day. updateView clears
     * and rebuilds it on each call.
     */
    private List<CaveListBean> caves = new ArrayList<>();
    /**
     * Working list from addListView with one single-opening CaveListBean per cave. updateView
     * folds these into caves by matching day keys.
     */
    private List<CaveListBean> caveBeanList = new ArrayList<>();
    /**
     * The current project. It stays null until a fetch succeeds or a stored copy is found. Many
     * click handlers and every chat request dereference it.
     */
    private ProjectBean mBean;
    private String ID;
    /**
     * String form of the fetched stage id. It is set only on the successful fetch path, and the
     * edit action of the more menu branches on it.
     */
    private String mStageId;
    private List<String> managers;
    /**
     * Type last chosen in MeasureTypeDialog. The permission callback for type 113 reads this field
     * again when it starts MeasureFastSimpleDelegate.
     */
    private int measureType;
    /**
     * Role of the current user in this project, computed by UserUtils.getType in updateView. It
     * stays null until then, and showAdd refuses to open while it is empty.
     */
    private String userType;
    private CallPopDialog callPopDialog;
    private TextDialog textDialog;
    private TextDialog closeProjectDialog;
    private DeleteProjectDialog deleteProjectDialog;
    /**
     * Request code for the document picker started by selectPdf. onActivityResult matches it and
     * uploads the chosen file as chat type 4.
     */
    public static final int SELEC_PDF = 24;
    private ProjectGuiGuiDialog projectGuiGuiDialog;
    private ProjectFastDialog projectFastPop;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    /**
     * Stored local copy of the project, loaded by dealCaves so that offline openings can be merged
     * into caveList.
     */
    private ProjectLocalBeanList mBeanLocal;
    /**
     * Parallel to tags: images[i] is the thumbnail URL of the opening whose id is tags[i].
     * downloadCovers clears and refills both lists.
     */
    private List<String> images = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    private UserProfile mUser;
    private String projectId;
    /**
     * Unread count passed in by the caller. Null or 0 hides the badge. Any other value shows it
     * and makes the chat tab call read() when opened.
     */
    private Integer messageNumber;
    @BindView(R.id.add_btn)
    ImageView add_btn;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.now_btn)
    LinearLayout now_btn;
    @BindView(R.id.now_text)
    TextView now_text;
    @BindView(R.id.now_line)
    View now_line;
    @BindView(R.id.door_rl)
    RelativeLayout door_rl;
    @BindView(R.id.chat_text)
    TextView chat_text;
    @BindView(R.id.chat_rl)
    RelativeLayout chat_rl;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.chat_btn)
    LinearLayout chat_btn;
    @BindView(R.id.chat_line)
    View chat_line;
    @BindView(R.id.send_ly)
    LinearLayout send_ly;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Set by getChatMessage from the size of the returned page. Load-more only requests another
     * page while this is true.
     */
    private boolean hasNext;
    /**
     * 1-based chat page number. Refresh, a change of sender filter and updateView all reset it to
     * 1; load-more increments it.
     */
    private int pageNum = 1;
    /**
     * Sent as per_page on every chat list request.
     */
    private int pageSize = 1000000;
    private MessageListAdapter messageListAdapter;
    /**
     * Chat sender filter sent with each chat request. It is an empty string when the "all" entry
     * is selected, and otherwise the id of the participant tapped in the avatar strip.
     */
    private String account_id="";
    /**
     * Participants shown in the avatar strip, followed by one trailing "all" entry that
     * initPanater appends after every reload.
     */
    private List<OperatorParticipantBean> taskList = new ArrayList<>();
    /**
     * After initPanater this holds the same list object as taskList, so it also contains the
     * trailing "all" entry. It is handed to AtDialog.
     */
    private List<OperatorParticipantBean> taskListNew = new ArrayList<>();
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    /**
     * Chat messages in display order. A refresh clears it, getChatMessage appends pages, and chat
     * appends a local copy of each message sent successfully.
     */
    private List<ChatBean.DataDTO> dataDTOList=new ArrayList<>();
    @BindView(R.id.add_ly)
    LinearLayout addLy;
    @BindView(R.id.tv_add2)
    TextView tv_add2;
    @BindView(R.id.tv_add1)
    TextView tv_add1;
    @BindView(R.id.pic_btn)
    LinearLayout pic_btn;
    @BindView(R.id.chat_message)
    EditText chat_message;
    @BindView(R.id.at_btn)
    ImageView at_btn;
    @BindView(R.id.at_rc)
    RecyclerView at_rc;
    private AtAdapter atAdapter;
    /**
     * People currently @-mentioned in the compose bar. The "person" observer keeps the ids unique,
     * "deleteAt" removes entries, and chat clears the list after a successful send.
     */
    private List<ParticipantPartBean> participantPartBeans = new ArrayList<>();
    /**
     * Directory inside the app's internal files where Luban writes compressed copies of picked
     * photos. doNext creates it on demand.
     */
    private String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/temp_big_pic";
    @BindView(R.id.record_btn)
    RecordButton record_btn;
    /**
     * Duration reported by RecordButton. upLoadFile appends it to the uploaded voice path as
     * "path,duration".
     */
    private int voiceTime;
    @BindView(R.id.file_btn)
    LinearLayout file_btn;
    @BindView(R.id.voice_icon)
    ImageView voice_icon;
    @BindView(R.id.keyboard_btn)
    ImageView keyboard_btn;
    @BindView(R.id.input_rl)
    RelativeLayout input_rl;

    private final int NEW_DATA=2;

    /**
     * projectId drives initData; when it is empty nothing is ever loaded. messageNumber only
     * controls the unread badge and read().
     */
    public GuiguiProjectDetailDelegate(String projectId, Integer messageNumber) {
        this.projectId = projectId;
        this.messageNumber = messageNumber;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_detail_guigui;
    }

    /**
     * Handles only RESULT_OK results. Within those, only the document picker's request code is
     * handled: FileUtil resolves the chosen Uri to a path, and the file is uploaded as chat
     * message type 4.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GuiguiProjectDetailDelegate.SELEC_PDF) {
                // A picker can return OK without an Intent, so the null case stops here rather
                // than reading getData().
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String filePath = FileUtil.getChooseFileResultPath(uri,getContext());
                upLoadFile(filePath,4);
             }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onBindView, so events stop reaching this page once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registers for the MessageEvent posts handled in onMessageEvent. onDestroyView undoes
        // this.
        EventBus.getDefault().register(this);
        // When storage and microphone are already granted, the code only logs. Otherwise an
        // explanation dialog appears, and its confirm action requests the STORAGE and MICROPHONE
        // groups. A denial only shows a toast, and the page keeps loading either way.
        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            Log.e("AAAA","0340");
        } else {
            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启存储和麦克风相关权限",
                    () -> {
                        PermissionUtils.permission("STORAGE", "MICROPHONE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        Log.e("AAAA","0340");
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
        // The user and both DAOs are read before initData starts, because its callbacks and
        // dealCaves use them.
        mUser = AccountManager.getCurrentUser();
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        // Created before initData because updateView calls notifyDataSetChanged on this adapter.
        messageListAdapter = new MessageListAdapter(this);
        // Starts the asynchronous load. The listeners wired below can fire before mBean and
        // userType have been set.
        initData();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportDelegate().pop();
            }
        });
        tvSync1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the project form in "editComplete" mode for the current project and role.
                getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(mBean, "editComplete", userType));
            }
        });
        // The unread badge is visible only for a non-null, non-zero count, which is shown as its
        // number.
        if (messageNumber == null) {
            tvMessageNum.setVisibility(View.GONE);
        } else {
            if (messageNumber == 0) {
                tvMessageNum.setVisibility(View.GONE);
            } else {
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText(String.valueOf(messageNumber));
            }
        }

        // Switches to the openings tab: this tab's label turns black with its underline shown, the
        // chat tab turns grey, and the bottom send bar is shown.
        now_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                now_text.setTextColor(Color.parseColor("#000000"));
                now_line.setVisibility(View.VISIBLE);
                door_rl.setVisibility(View.VISIBLE);
                chat_rl.setVisibility(View.GONE);
                chat_text.setTextColor(Color.parseColor("#999999"));
                chat_line.setVisibility(View.GONE);
                send_ly.setVisibility(View.VISIBLE);
            }
        });
        // Switches to the chat tab and hides the bottom send bar. read() runs only when the page
        // was opened with a non-zero unread count.
        chat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                now_text.setTextColor(Color.parseColor("#999999"));
                now_line.setVisibility(View.GONE);
                door_rl.setVisibility(View.GONE);
                chat_rl.setVisibility(View.VISIBLE);
                chat_text.setTextColor(Color.parseColor("#000000"));
                chat_line.setVisibility(View.VISIBLE);
                send_ly.setVisibility(View.GONE);
                if (messageNumber != null && messageNumber != 0) {
                    read();
                }
            }
        });

        tv_add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against a tap before the project has loaded, because GuiDialog needs the
                // project.
                if (mBean == null) {
                    ToastUtils.showShort("请稍后尝试");
                    return;
                }

                GuiDialog guiDialog=GuiDialog.create();
                guiDialog.show(GuiguiProjectDetailDelegate.this,getContext(),mBean);
            }
        });
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mBean.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    // The call dialog is created on the first tap and then reused, with the phone
                    // number set again on each show.
                    if (callPopDialog == null) {
                        callPopDialog = CallPopDialog.Companion.create(requireContext());
                    }
                    callPopDialog.showDialog();
                    callPopDialog.setPhone(phone);
                }
            }
        });


        // With reverseLayout true, position 0 is drawn at the end edge and later items move toward
        // the start. The "all" entry, appended last by initPanater, therefore sits at the start
        // edge, and scrollToPosition(0) shows the end.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        data_rc.setLayoutManager(linearLayoutManager);
        data_rc.setAdapter(panaterAdapter);
        data_rc.scrollToPosition(0);

        // Keeps exactly one entry selected. "all" clears the sender filter, and any other entry
        // filters by that participant's id. autoRefresh then fires onRefresh, which reloads page 1
        // with the new filter.
        panaterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < taskList.size(); i++) {
                    taskList.get(i).setSelect(false);
                }
                taskList.get(position).setSelect(true);
                panaterAdapter.notifyDataSetChanged();
                if (taskList.get(position).isAll()) {
                    account_id = "";
                } else {
                    account_id = taskList.get(position).getParticipator().getId();
                }
                pageNum = 1;
                sml.autoRefresh();
            }
        });

        chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        chatList.setAdapter(messageListAdapter);
        // Clears the list before the request, so the chat shows empty until the first page
        // arrives.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataDTOList.clear();
                pageNum = 1;
                getChatMessage(pageNum);
                messageListAdapter.notifyDataSetChanged();
            }
        });
        // Fetches the next page only while hasNext is set. Otherwise it just ends the load-more
        // animation, so the spinner never hangs.
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    pageNum++;
                    getChatMessage(pageNum);
                } else {
                    sml.finishLoadMore();
                }
            }
        });

        tv_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdd();
            }
        });

        // Toggles the attachment panel.
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addLy.getVisibility() == View.VISIBLE) {
                    addLy.setVisibility(View.GONE);
                } else {
                    addLy.setVisibility(View.VISIBLE);
                }
            }
        });

        pic_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limited to a single image, so result.get(0) is the only pick. Its real path is
                // uploaded as chat type 3.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                upLoadFile(result.get(0).getRealPath(),3);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new menu dialog and listener are built on every tap, so each action sees the
                // current mBean and userType.
                projectGuiGuiDialog = ProjectGuiGuiDialog.Companion.create(requireContext());
                projectGuiGuiDialog.showDialog();
                projectGuiGuiDialog.setOnActionListener(new ProjectGuiGuiDialog.OnActionListener() {
                    @Override
                    public void edit() {
                        // Nothing happens before the stage is known. Stages "0", "6" and "7", and
                        // any stage for the participant role, open ProjectStateDelegate. All other
                        // roles get the edit form and an analytics event.
                        if (TextUtils.isEmpty(mStageId)) return;
                        if (mStageId.equals("0") || mStageId.equals("6") || mStageId.equals("7")) {
                            getSupportDelegate().start(ProjectStateDelegate.newInstance(mBean));
                        } else {
                            if (userType.equals("USER_TYPE_PARTICIPANT")) {
                                getSupportDelegate().start(ProjectStateDelegate.newInstance(mBean));
                            } else {
                                getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(mBean, "edit", userType));
                                MobclickAgent.onEvent(getContext(), "event_project_edit");
                            }
                        }
                    }

                    @Override
                    public void transfer() {
                        // The "24" passed here is the stage_id the dialog hands back, which routes
                        // operator to its handover branch. The deadline is always null on this
                        // path.
                        TransferToDialog dialog1 = new TransferToDialog(GuiguiProjectDetailDelegate.this, "24");
                        dialog1.setOnActionListener(new TransferToDialog.OnActionListener() {
                            @Override
                            public void transferTo(String stage_id, String worker_id, String work_at, String is_communicate) {
                                operator(stage_id, worker_id, work_at, null, is_communicate);
                            }
                        });
                        dialog1.show();
                    }

                    @Override
                    public void member() {
                        // Does nothing before the project has loaded, because both the dialog
                        // wording and the PATCH read the current stage.
                        if (mBean == null) return;
                        textDialog = TextDialog.create();
                        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                // Toggles the stage: any stage other than 6 sends "6", and stage 6
                                // sends "1". For example, stage 3 sends "6".
                                String s = mBean.getStage_id() != 6 ? "6" : "1";
                                RestClient.builder()
                                        .url("api/account/projects/" + mBean.getId() + "/stage")
                                        .loader(getContext())
                                        .params("stage_id", s)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    // Success posts PROJECTDETAIL_UPDATE, which this
                                                    // page's onMessageEvent turns into a fresh initData.
                                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                            }
                                        })
                                        .build()
                                        .patch();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        // Stages 6 and 7 get the second dialog wording; every other stage gets the
                        // first.
                        if (mBean.getStage_id() != 6 && mBean.getStage_id() != 7) {
                            textDialog.showDialog(getContext(), "确认验收", "确定要验收吗？", "取消", "确定");
                        } else {
                            textDialog.showDialog(getContext(), "取消验收", "确定要取消验收吗？", "取消", "确定");
                        }

                    }

                    @Override
                    public void close() {
                        // Sets the stage to "0" after confirmation. On success this handler
                        // reloads by calling initData directly instead of posting an event.
                        closeProjectDialog = TextDialog.create();
                        closeProjectDialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                RestClient.builder()
                                        .loader(getContext())
                                        .url("/api/account/projects/" + mBean.getId() + "/stage")
                                        .params("stage_id", "0")
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    initData();
                                                    ToastUtils.showShort("项目已关闭");
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                            }
                                        })
                                        .build()
                                        .patch();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        closeProjectDialog.showDialog(getContext(), "关闭项目", "关闭项目后将不能进行项目操作，确定要关闭项目吗？", "取消", "确定");
                    }

                    @Override
                    public void delete() {
                        // The empty string and null arguments create the dialog without preset
                        // values. Confirming sends a DELETE for the project.
                        deleteProjectDialog = DeleteProjectDialog.create("", null);
                        deleteProjectDialog.setOnActionListener(new DeleteProjectDialog.OnActionListener() {
                            @Override
                            public void deleteProject(String stage_id, String worker_id, String work_at, String is_communicate) {
                                if (mBean == null) {
                                    ToastUtils.showLong("未知错误，请稍后再试");
                                    return;
                                }
                                RestClient.builder()
                                        .url("/api/account/projects/" + mBean.getId())
                                        .loader(getContext())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                // The server message is always toasted first. On
                                                // success a second, fixed toast follows.
                                                ToastUtils.showLong(entity.getMsg());
                                                if (entity.isSuccessful()) {
                                                    ToastUtils.showShort("删除成功");
                                                    // The page is popped first, then the stored project
                                                    // row is removed and HOME_REFRESH2 tells the home
                                                    // list to reload.
                                                    getSupportDelegate().pop();
                                                    MeasureApp.getInstance().getDaoSession().getProjectBeanDao().delete(mBean);
                                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                            }
                                        })
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .build()
                                        .delete();
                            }
                        });
                        deleteProjectDialog.showDialog(getContext());
                    }

                    @Override
                    public void out() {
                        // 判断是否可以退出项目 判断项目管理中是否存在自己,如果只有自己,则提示不能退出
                        if (mBean != null && mBean.getManager_persons() != null && mUser != null) {
                            // Blocks leaving when the manager list has exactly one entry and it is
                            // the current user.
                            if (mBean.getManager_persons().size() == 1 && mBean.getManager_persons().get(0).equals(mUser.getId())) {
                                ToastUtils.showShort("该项目仅有自己一位管理，暂不支持退出");
                                return;
                            } else {
                                if (userType == "USER_TYPE_WORKER_MEASURE" || userType == "USER_TYPE_WORKER_DESIGN" || userType == "USER_TYPE_WORKER_INSTALL") {
                                    ToastUtils.showShort("执行者暂不支持退出项目");
                                    return;
                                }
                            }
                        }

                        // Reached when the checks above pass, or when mBean, its manager list or
                        // mUser is null and the checks are skipped. After confirmation a DELETE
                        // removes the current user from this project's participants.
                        TextDialog dialog = TextDialog.create();
                        dialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                RestClient.builder()
                                        .url("/api/account/delete-project-participants")
                                        .params("project_id", mBean.getId())
                                        .params("participant_id", mUser.getId())
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                // Skips the pop when the inherited isDestory flag is
                                                // already set.
                                                if (isDestory) return;
                                                if (entity.isSuccessful()) {
                                                    getSupportDelegate().pop();
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                            }
                                        }).build()
                                        .delete();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.showDialog(getContext(), "退出提示", "确定要退出该项目吗？", "取消", "确定");
                    }
                });
            }
        });

        iv_manager_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the manager only when a manager with a non-empty phone exists; otherwise
                // the tap does nothing.
                if (mBean.getManager() != null && !TextUtils.isEmpty(mBean.getManager().getPhone())) {
                    String phone = mBean.getManager().getPhone();
                    PhoneUtil.takePhone(getContext(), phone);
                }
            }
        });

        chat_message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,int actionId, KeyEvent event) {
                boolean handled = false;
                // Sends on the IME send action, or on a hardware Enter key-down. Returning true
                // consumes the event, so Enter does not also insert a newline.
                if (actionId == EditorInfo.IME_ACTION_SEND  || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    handled = true;
                    String s=chat_message.getText().toString();
                    // Only a truly empty field counts as empty, so whitespace-only text is sent.
                    // With no mentions and no text, only a toast appears.
                    if (TextUtils.isEmpty(s)) {
                        if (participantPartBeans.size()==0) {
                            ToastUtils.showShort("请输入内容后提交");
                        } else {
                            for (int i=0;i<participantPartBeans.size();i++) {
                                // Each mention becomes " @Name ". For mentions A and B with empty
                                // text the content is " @A  @B ".
                                s += " @"+participantPartBeans.get(i).getName()+" ";
                            }
                            chat(1,s);
                        }
                    } else {
                        String s1 = "";
                        if (participantPartBeans.size()!=0) {
                            for (int i=0;i<participantPartBeans.size();i++) {
                                s1 += " @"+participantPartBeans.get(i).getName()+" ";
                            }
                        }
                        // Mentions come first, then a space, then the text. For example, "hi" with
                        // mentions A and B becomes " @A  @B  hi". The field is cleared right away,
                        // before the send completes.
                        s = s1+" "+ s;
                        chat(1,s);
                        chat_message.setText("");
                    }
                }
                return handled;
            }
        });
        // Uploads the recording as chat type 2. voiceTime is stored after the upload starts, and
        // the upload's success callback reads it.
        record_btn.setOnFinishedRecordListener((s, voiceTime) -> {
            Log.e("AAAA0710", "audioPath:" + s);
            upLoadFile(s,2);
            this.voiceTime=voiceTime;
        });

        file_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPdf(SELEC_PDF);
            }
        });

        // Any "image_url" post opens ImageDelegate for that URL. observe(this) ties the
        // subscription to this page's lifecycle.
        LiveEventBus.get("image_url", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getSupportDelegate().start(ImageDelegate.newInstance(s));

            }
        });

        top_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the member page for this project; false is passed as its second argument.
                getSupportDelegate().start(ProjectDetailMemberDelegate.newInstance(mBean,false, userType));
            }
        });

        at_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers the participant list, including the trailing "all" entry, as mention
                // candidates.
                AtDialog atDialog=AtDialog.create();
                atDialog.show(GuiguiProjectDetailDelegate.this,getContext(),mBean,taskListNew);
            }
        });

        LiveEventBus
                .get("deleteAt",String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                    }
                });

        // The horizontal strip of current mentions shows participantPartBeans directly, so changes
        // to that list only need a notify.
        at_rc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        atAdapter=new AtAdapter(participantPartBeans);
        at_rc.setAdapter(atAdapter);

        LiveEventBus
                .get("person", ParticipantPartBean.class)
                .observe(this, new Observer<ParticipantPartBean>() {
                    @Override
                    public void onChanged(ParticipantPartBean participantPartBean) {
                        // Adds the picked person only when no existing mention has the same id; a
                        // duplicate gets a toast instead.
                        boolean flag=true;
                        for (int i=0;i<participantPartBeans.size();i++) {
                            if (participantPartBean.getId().equals(participantPartBeans.get(i).getId())) {
                                flag=false;
                                ToastUtils.showShort("你已经@过他啦~");
                                break;
                            }
                        }
                        if (flag) {
                            participantPartBeans.add(participantPartBean);
                            atAdapter.notifyDataSetChanged();
                        }
                    }
                });

        LiveEventBus
                .get("deleteAt",String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Removes the first mention whose id equals the posted string. The adapter
                        // is notified even when nothing matched.
                        for (int i=0;i<participantPartBeans.size();i++) {
                            if (s.equals(participantPartBeans.get(i).getId())) {
                                participantPartBeans.remove(i);
                                break;
                            }
                        }
                        atAdapter.notifyDataSetChanged();
                    }
                });

        // Switches to voice mode: the record button replaces the text field and the attachment
        // panel closes.
        voice_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboard_btn.setVisibility(View.VISIBLE);
                voice_icon.setVisibility(View.GONE);
                record_btn.setVisibility(View.VISIBLE);
                input_rl.setVisibility(View.GONE);
                chat_message.requestFocus();
                addLy.setVisibility(View.GONE);
            }
        });

        // Switches back to text mode and hides the soft keyboard through hideKeyboard.
        keyboard_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboard_btn.setVisibility(View.GONE);
                voice_icon.setVisibility(View.VISIBLE);
                record_btn.setVisibility(View.GONE);
                input_rl.setVisibility(View.VISIBLE);
                GuiguiProjectDetailDelegate.hideKeyboard(chat_message);
            }
        });

        // This subscription is tied to this page's lifecycle, like the observe(this, …) ones
        // above.
        LiveEventBus
                .get("share",Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Each "share" post opens the share sheet for the current project.
                        showShareDialog();
                    }
                });
    }

    /**
     * Builds the share title and text from the project and the app version, then opens the web
     * share. Without a project it only shows a data-error toast.
     */
    private void showShareDialog() {
        if (mBean == null) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }

        String title = "测量大师";
        if (mBean != null) {
            // Title rules: with an empty store name, the title is the project name. With a store
            // name, the GuiGui version keeps the default title, and the other versions use "name |
            // store".
            if (TextUtils.isEmpty(mBean.getStore_name())) {
                title = mBean.getName();
            } else {
                if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                    title = mBean.getName() + " | " + mBean.getStore_name();
                } else {
                    title = "测量大师";
                }
            }
        }
        String content = "";
        // The prefix always ends with "_": a project number "A12" gives "A12_", and an empty one
        // gives "_".
        String projectNumber = (TextUtils.isEmpty(mBean.getProject_num()) ? "" : mBean.getProject_num()) + "_";
        String content1;
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            content1 = "完美交付从测量开始，示例全屋家装为你提供更专业的服务。";
        } else {
            content1 = "来自优质门窗的项目，还原真实现场，让测量不再出错。";
        }

        if (mBean != null) {
            // A store share message, when present, replaces the version's default text after the
            // prefix. For example, "A12_" plus the default text.
            if (TextUtils.isEmpty(mBean.getStore_share_msg())) {
                content = projectNumber + content1;
            } else {
                content = projectNumber + mBean.getStore_share_msg();
            }
        } else {
            content = projectNumber + content1;
        }
        // The link carries the project id and the current user's id as query parameters, and the
        // same link goes in both link arguments.
        ShareUtil.shareProjectDetailWeb(this, "http://canvas.example/#/cave?id=" + mBean.getId() + "&account_id=" + mUser.getId(), title, content, true, true, true, true,
                "http://canvas.example/#/cave?id=" + mBean.getId() + "&account_id=" + mUser.getId(), mBean);
    }

    /**
     * The media callbacks are registered each time the page becomes visible, so camera and picker
     * results started from here reach doNext.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initListener();
    }

    /**
     * Runs on the main thread. Each of the three handled types reloads the project through
     * initData; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "PROJECTDETAIL_UPDATE":
            case "UPDATE_HOME3":
                initData();
                Log.e("刷新", "刷新2");
                break;
            case "TASK_TO_FINISH":
                initData();
                break;
        }
    }

    /**
     * Hides the soft keyboard with the view's window token, and only while the input method is
     * active.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Uploads a local file, then posts it as a chat message of the given type. On success the
     * server path is parsed from UpLoadFileBean. A network failure shows a toast, and an
     * unsuccessful response is only logged.
     */
    private void upLoadFile(String audioPath,int type) {
        RestClient.builder().url("/api/uploadOssFile")
                .file(new File(audioPath))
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
                            UpLoadFileBean upFileBean = JSONObject.parseObject(entity.getObj(), UpLoadFileBean.class);
                            String path;
                            // Voice messages carry their duration after a comma: path "a/b.mp3"
                            // with voiceTime 5 becomes "a/b.mp3,5". Types 3 and 4 send the bare
                            // path.
                            if (type==2) {
                                path=upFileBean.getPath()+","+voiceTime;
                            } else {
                                path=upFileBean.getPath();
                            }
                            chat(type,path);
                        } else {
                            Log.i("AAAA", "上传文件失败");
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * Resolves a Uri to a file path. A content Uri is queried with all columns, and the MediaStore
     * DATA column of the first row is read when it exists. A file Uri returns its path. Any other
     * scheme, an empty cursor or a missing column returns null.
     */
    public String getPathFromUri(Uri uri) {
        String filePath = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex > -1) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
                // The cursor is closed whether or not a row or column was found.
                cursor.close();
            }
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Branches on stage_id. "24" hands the project to worker_id after confirmation. "23" deletes
     * the project at once, with no dialog. Any other value patches the stage.
     */
    private void operator(String stage_id, String worker_id, String orderTime, String deadLineTime,
                          String is_communicate) {
        if (stage_id.equals("24")) {
            //执行移交
            if (TextUtils.isEmpty(worker_id)) return;
            TextDialog dialog = new TextDialog();
            dialog.setOnActionListener(new TextDialog.OnActionListener() {
                @Override
                public void sure() {
                    RestClient.builder()
                            .loader(getContext())
                            .url("/api/account/projects/" + mBean.getId())
                            .params("manager_id", worker_id)
                            .error(new SimpleError())
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {

                                }
                            })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                    } else {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .patch();
                }

                @Override
                public void cancel() {

                }
            });
            dialog.showDialog(getContext(), "移交提醒", "确定要移交该项目吗，移交后你将不能再管理该项目。", "取消", "确定");
        } else if (stage_id.equals("23")) {
            //执行删除
            Log.e("hwx", "删除了");
            RestClient.builder()
                    .url("/api/account/projects/" + mBean.getId())
                    .loader(getContext())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            ToastUtils.showLong(entity.getMsg());
                            if (entity.isSuccessful()) {
                                // This delete path posts HOME_REFRESH, while the menu delete posts
                                // HOME_REFRESH2.
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                getSupportDelegate().pop();
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .build()
                    .delete();
        } else {
            // Only stage_id is required; empty or null extras are left out. For example, stage "3"
            // with worker "w1" and no times sends stage_id and worker_id only.
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("stage_id", stage_id);
            if (!TextUtils.isEmpty(worker_id)) {
                param.put("worker_id", worker_id);
            }
            if (!TextUtils.isEmpty(orderTime)) {
                param.put("work_at", orderTime);
            }
            if (!TextUtils.isEmpty(deadLineTime)) {
                param.put("work_end_at", deadLineTime);
            }
            if (!TextUtils.isEmpty(is_communicate)) {
                param.put("is_communicate", is_communicate);
            }

            RestClient.builder()
                    .url("api/account/projects/" + mBean.getId() + "/stage")
                    .loader(getContext())
                    .params(param)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build().patch();
        }
    }

    /**
     * Takes a photo Uri from the camera or picker. The file must exist and be at most 20 MiB. The
     * Uri is stored in BigPicManager and the mark page is opened, while a compressed copy is
     * uploaded in the background. BigPicManager's URL is set only when that upload later succeeds.
     */
    private void doNext(Uri uri) {
        BigPicManager.clear();

        // UriUtils is tried first; FileUtil's real-path lookup covers Uris it cannot turn into a
        // File.
        File originalFile = UriUtils.uri2File(uri);
        if (originalFile == null) {
            originalFile = FileUtils.getFileByPath(FileUtil.getRealFilePath(getContext(), uri));
        }

        if (originalFile != null && originalFile.exists()) {
            // 20M
            if (originalFile.length() > 20971520L) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            FileUtils.createOrExistsDir(tempBigPicPath);
            BigPicManager.setUri(uri);
            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")){
                // When IS_MENC is set, saveOutside is set to true before the mark page opens.
                if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                    SPUtils.getInstance().put("saveOutside",true);
                }
                // Opens the mark page with project id, role and 111. Navigation does not wait for
                // the upload below.
                getSupportDelegate().start(CaveMarkDelegateNew.newInstance(2, mBean.getId(), userType, 111));
            } else {
                // When permissions are missing, navigation waits for the grant. The compression
                // and upload below still start right away.
                PermissionUtils.permission("STORAGE","MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                            SPUtils.getInstance().put("saveOutside",true);
                        }
                        Log.e("hwx", "跳转2");
                        getSupportDelegate().start(CaveMarkDelegateNew.newInstance(2, mBean.getId(), userType, 111));
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong(R.string.no_limit);
                    }
                }).request();
            }

            // The original file is kept for comparison, so cleanup never deletes the user's own
            // picture when Luban returns it unchanged.
            final File picked = originalFile;
            // Files under 500 KB and GIFs are not compressed. The filter also rejects empty paths,
            // and output goes to tempBigPicPath.
            Luban.with(getContext())
                    .load(originalFile)
                    .ignoreBy(500)
                    .setTargetDir(tempBigPicPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            LatteLoader.stopLoading();
                            // An empty or missing result counts as a failed upload.
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
                                return;
                            }

                            RestClient.builder()
                                    .url("/api/uploads")
                                    .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code, msg);
                                        }
                                    })
                                    .failure(new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            ToastUtils.showLong("图片上传失败");
                                            if (!file.equals(picked)) FileUtils.delete(file);
                                        }
                                    })
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                // Only the "src" field of the response is kept, as
                                                // the big-picture URL.
                                                BigPicManager.setUrl(JSON.parseObject(entity.getObj()).getString("src"));
                                            } else {
                                                Log.i("AAAA", "上传原图失败");
                                            }
                                            // The compressed copy is deleted after any server
                                            // response, success or not; a picture Luban handed back
                                            // as it is stays. A network failure deletes it too; an
                                            // error does not.
                                            if (!file.equals(picked)) FileUtils.delete(file);  // 删除上传的文件
                                        }
                                    })
                                    .build()
                                    .upload();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error ends with a log entry and the loader stopped. No
                            // upload is made and no temp file remains.
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    })
                    .launch();
        } else {
            ToastUtils.showLong("无法获取选中的图片");
        }
    }

    /**
     * All three callback types share the same handling: the resulting Uri goes to doNext.
     */
    private void initListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@NonNull Uri uri) {
                doNext(uri);
            }
        });

        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@NonNull Uri args) {
                doNext(args);
            }
        });

        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@NonNull Uri uri) {
                doNext(uri);
            }
        });
    }

    /**
     * Opens the system document picker for openable content, limited by EXTRA_MIME_TYPES to PDF,
     * Excel and Word types. The result comes back to onActivityResult under the given request
     * code.
     */
    private void selectPdf(int selectPdf) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String selectFile = SPUtils.getInstance().getString("select_file");
        // When a previous "select_file" path is saved, the picker starts from its parent folder
        // through FileProvider. If that file no longer exists, the method returns and no picker
        // opens.
        if (!TextUtils.isEmpty(selectFile)) {
            File file = new File(selectFile);
            if (!file.exists()) return;
            // getUriForFile throws when the folder is not covered by the provider's configured
            // paths for this authority.
            intent.setDataAndType(FileProvider.getUriForFile(getContext(),"com.pelviren.measure_master.fileprovider",file.getParentFile()), "*/*");
        } else {
            intent.setType("*/*");
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/x-excel", "application/x-word"});
        startActivityForResult(intent, selectPdf);
    }

    /**
     * Shared by every avatar in the strip: all cache layers, the default avatar as placeholder, a
     * 140 px target size and no fade.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    /**
     * Requested through ActivityCompat in showAdd before the fast-measure page for type 113.
     */
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Opens the measurement type picker. It waits until updateView has set userType. Type 113
     * opens fast measure once camera and storage are granted. Types 111 and 115 start the camera
     * with different callback tags. Type 117 opens model measure. Any other type does nothing.
     */
    private void showAdd() {
        if (TextUtils.isEmpty(userType)) {
            ToastUtils.showLong("正在初始化，请稍等......");
            return;
        }
        // Shortcut and panorama flags come from the user profile; IS_HAOYUNLAI forces the shortcut
        // flag to 0 before the dialog is shown.
        int faceJoinAction = mUser.getIs_shortcut();
        int is_panorama = mUser.getIs_panorama();
        MeasureTypeDialog measureTypeDialog = MeasureTypeDialog.create(this);
        measureTypeDialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
            @Override
            public void onChooseType(int type) {
                measureType = type;
                Log.e("AAAA", "measureType:" + measureType);
                if (measureType == 113) {
                    if (PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance(mBean.getId(), measureType, userType, false));
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), permissionManifest, 1);
                        PermissionUtils.permission("CAMERA", "STORAGE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        // Reads measureType when permission is granted, which is
                                        // the type chosen before the request.
                                        getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance(mBean.getId(), measureType, userType, false));
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort(R.string.no_limit);
                                    }
                                })
                                .request();
                    }
                } else if (measureType == 111) {
                    if (isDestory) return;
                    // Continues only when ClickUtil.isFastClick returns true.
                    if (ClickUtil.isFastClick()) {
                        // The tag given here matches one registered in initListener, whose
                        // callback passes the resulting Uri to doNext.
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                    }
                } else if (measureType == 115) {
                    if (isDestory) return;
                    if (ClickUtil.isFastClick()) {
                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                    }
                }else if (measureType == 117) {
                    // Opens model measure with the fixed first argument, the project id and an
                    // empty string.
                    getSupportDelegate().start(ModelMeasureDelegate.newInstance(2023229,mBean.getId(),""));
                }

            }
        });

        if (SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")) {
            faceJoinAction=0;
        }

        measureTypeDialog.showDialog(getContext(), "裸测", "拍照测量", "全景测量", faceJoinAction,is_panorama,true);
    }

    /**
     * Loads the project's participants into the avatar strip. An empty or null list only clears
     * taskList and leaves the label and adapter alone. A non-empty list gets optional filtering, a
     * count label and a trailing, pre-selected "all" entry.
     */
    private void initPanater(){
        RestClient.builder()
                .url("api/account/projects/" + mBean.getId() + "/project-participants")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            List<OperatorParticipantBean> operatorParticipantBeanList = JSONArray.parseArray(entity.getObj(), OperatorParticipantBean.class);
                            taskList.clear();
                            if (operatorParticipantBeanList != null && operatorParticipantBeanList.size() > 0) {
                                taskList.addAll(operatorParticipantBeanList);
                                // When isJIARUI is set, up to three entries are dropped: the first
                                // participant with each of two fixed phone numbers, and the first
                                // one whose id equals the current user's factory account id.
                                if (SPUtils.getInstance().getBoolean("isJIARUI")) {
                                    for (int i=0;i<taskList.size();i++) {
                                        if (taskList.get(i).getParticipator().getPhone().equals("13000000001")) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }

                                    for (int i=0;i<taskList.size();i++) {
                                        if (taskList.get(i).getParticipator().getPhone().equals("13000000002")) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }

                                    for (int i=0;i<taskList.size();i++) {
                                        if (AccountManager.getCurrentUser()!=null && AccountManager.getCurrentUser().getFactory_info()!=null && AccountManager.getCurrentUser().getFactory_info().getFactory_account_id()!=null && taskList.get(i).getParticipator().getId().equals(AccountManager.getCurrentUser().getFactory_info().getFactory_account_id())) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                }

                                taskListNew =taskList;

                                if (tvPanater != null) {
                                    // The count is written before "all" is appended, so it counts
                                    // real participants only.
                                    tvPanater.setText(String.valueOf(taskList.size()));
                                }
                                for (int i=0;i<taskList.size();i++) {
                                    Log.e("AAAA0156",taskList.get(i).getParticipator().getId());
                                    Log.e("AAAA0156",taskList.get(i).getParticipator().getName());
                                }
                                OperatorParticipantBean bean= new OperatorParticipantBean();
                                bean.setAll(true);
                                bean.setSelect(true);
                                // Every reload ends with "all" selected in the strip.
                                taskList.add(bean);
                                Log.e("AAAA0156",String.valueOf(taskList.size()));
                                panaterAdapter.setNewData(taskList);
                                panaterAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Reorders the list in place. The project manager is swapped to index 0. Then each later entry
     * with an operator type is swapped into the first earlier slot, from index 1 on, whose entry
     * has none. For example, [X, M, A(op), B] with manager M becomes [M, X, A, B], then [M, A, X,
     * B].
     */
    private List<OperatorParticipantBean> getNewTaskList(List<OperatorParticipantBean> taskList) {
        // 项目负责人排到第一位
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).getParticipant_id().equals(mBean.getManager_id())) {
                Collections.swap(taskList, 0, i);
            }
        }
        for (int i = 1; i < taskList.size(); i++) {
            if (!TextUtils.isEmpty(ProjectUtil.getOperatorType(mBean, taskList.get(i).getParticipant_id()))) {
                for (int j = 1; j < i; j++) {
                    if (TextUtils.isEmpty(ProjectUtil.getOperatorType(mBean, taskList.get(j).getParticipant_id()))) {
                        Collections.swap(taskList, i, j);
                        break;
                    }
                }
            }
        }
        return taskList;
    }

    /**
     * Row binder for the avatar strip. The "all" entry shows its text label instead of an avatar,
     * other entries load their avatar or the default one, and the ring out_rl appears only on the
     * selected row.
     */
    BaseQuickAdapter panaterAdapter = new BaseQuickAdapter<OperatorParticipantBean, BaseViewHolder>(R.layout.view_detail_panater_guigui) {
        @Override
        protected void convert(BaseViewHolder holder, OperatorParticipantBean bean) {
            TextView all= holder.getView(R.id.all);
            CircleImageView iv_avatar= holder.getView(R.id.iv_avatar);
            RelativeLayout out_rl= holder.getView(R.id.out_rl);
            if (bean.isAll()) {
                all.setVisibility(View.VISIBLE);
                iv_avatar.setVisibility(View.GONE);
            }  else {
                all.setVisibility(View.GONE);
                iv_avatar.setVisibility(View.VISIBLE);
                if (bean.getParticipator() != null && bean.getParticipator().getAvatar() != null) {
                    Glide.with(mContext)
                            .load(bean.getParticipator().getAvatar())
                            .apply(GLIDE_OPTIONS)
                            .into(iv_avatar);
                } else {
                    Glide.with(mContext)
                            .load(R.drawable.default_avatar)
                            .apply(GLIDE_OPTIONS)
                            .into(iv_avatar);
                }
            }

            if (bean.isSelect()) {
                out_rl.setVisibility(View.VISIBLE);
            } else {
                out_rl.setVisibility(View.GONE);
            }
        }


    };


    /**
     * Loads the project by id, with the builder's timeout. On success it parses with Gson, takes
     * the openings through ProjectBeanUtils, updates the stored row and caches thumbnails. On
     * network failure it uses the stored project and merges local openings. Both paths end in
     * updateView.
     */
    private void initData() {
        if (TextUtils.isEmpty(projectId)) return;
        RestClient.builder()
                .url("/api/account/projects/" + projectId)
                .timeout()
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Without a stored copy the failure path stops here and the page stays
                        // empty. This path never sets mStageId.
                        mBean = projectBeanDao.load(projectId);
                        if (mBean == null) return;

                        managers = mBean.getManager_persons();
                        caveList = mBean.getCaves();
                        if (caveList != null && caveList.size() > 0) {
                            Iterator iterator = caveList.iterator();
                            while (iterator.hasNext()) {
                                CaveBean caveBean = (CaveBean) iterator.next();
                                // Stored openings flagged offline ("1") are dropped from the shown
                                // list. Every visited opening, dropped or not, gets type 0.
                                if ("1".equals(caveBean.getIsOffline())) {
                                    iterator.remove();
                                }
                                caveBean.setType(0);
                            }
                        }
                        dealCaves();
                        updateView(mBean);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Skips all work when the inherited isDestory flag is already set.
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            try {

                                Log.e("1422AAAA",entity.getObj());

                                mBean = GsonUtil.getGson().fromJson(entity.getObj(),ProjectBean.class);
                                Log.e("mBean", "mBean.getManager_id():"+mBean.getManager_id());
                                Log.e("mBean", "mBean.getManager_id():"+mUser.getId());
                                if (mBean != null) {
                                    mStageId = String.valueOf(mBean.getStage_id());
                                    managers = mBean.getManager_persons();
                                } else {
                                    return;
                                }
                                caveList = ProjectBeanUtils.praceProjectCave(entity.getObj());
                                if (mBean == null) return;
                                if (JSON.parseObject(entity.getObj()) == null) return;

                                // only update the project when it is already stored locally
                                if (projectBeanDao.load(mBean.getId()) != null) {
                                    // bean is the same object as mBean, so setting the user id
                                    // also changes the displayed project.
                                    ProjectBean bean = mBean;
                                    bean.setUserId(mUser.getId());
                                    projectBeanDao.update(bean);
                                }

                                // Thumbnails are cached only on the successful fetch path, after
                                // the stored row has been updated.
                                downloadCovers();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("7788","错误了："+e.getMessage());
                            }
                            // Runs even when the parsing above threw, using whatever mBean then
                            // holds.
                            updateView(mBean);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Merges openings from the local project copy into caveList. It runs only from initData's
     * failure path, and only when the local copy exists, has a project and belongs to the current
     * user. An empty caveList becomes a copy of the local list.
     */
    private void dealCaves() {
        Log.e("刷新", "处理洞口"+projectId);
        mBeanLocal = projectLocalBeanListDao.load(projectId);
        if (mBeanLocal == null || mBeanLocal.getProjectBean() == null || mUser == null) {
            return;
        }
        if (!mBeanLocal.getProjectBean().getUserId().equals(mUser.getId())) return;
        Log.e("刷新","走if了"+projectId);
        List<CaveBean> projectBeans = mBeanLocal.getProjectBean().getCaves();
        List<CaveBean> localCaves = new ArrayList<>();
        if (projectBeans == null || projectBeans.size() <= 0) {
            return;
        }
        if (caveList == null || caveList.size() <= 0) {
            Log.e("刷新","走else了"+projectId);
            caveList = localCaves;
            caveList.addAll(projectBeans);
            return;
        }
        // localCaves is a working copy, so each opening in caveList can match at most one local
        // opening.
        localCaves.addAll(caveList);
        for (int i = 0; i < projectBeans.size(); i++) {
            boolean isContainCave = false;
            Iterator iterator = localCaves.iterator();
            while (iterator.hasNext()) {
                CaveBean remainCave = (CaveBean) iterator.next();
                if (remainCave == null) continue;
                // A match replaces the listed opening with the local one, moving it to the end.
                // For example, caveList [a, b] with local [b′, c, d(do_delete 1)] becomes [a, b′,
                // c].
                if (projectBeans.get(i).getId().equals(remainCave.getId())) {
                    isContainCave = true;
                    iterator.remove();
                    caveList.remove(remainCave);
                    caveList.add(projectBeans.get(i));
                    break;
                }
            }
            Log.e("刷新","走if了"+isContainCave);
            // Unmatched local openings are added unless do_delete is 1. Matched ones are replaced
            // regardless of that flag.
            if (projectBeans.get(i).getDo_delete() != 1 && !isContainCave) {
                Log.e("刷新","走if了"+(projectBeans.get(i).getDo_delete() != 1));
                caveList.add(projectBeans.get(i));
            }

        }

    }

    /**
     * Fills the page from the project. It sets userType, the header, contact and manager rows, the
     * address and navigation, and the remarks, then rebuilds the day groups of openings. Finally
     * it reloads participants and restarts the chat from page 1.
     */
    private void updateView(ProjectBean projectBean) {
        userType = UserUtils.getType(projectBean, mUser.getId());
        String projectName = projectBean.getName();
        String address = mBean.getAddress();
        String phone = mBean.getPhone();
        String connectName = mBean.getLinkman();
        String factoryLinkManName = mBean.getCome_from();
        String intention_product = mBean.getIntention_product();
        String implement_manage = mBean.getImplement_manage();
        String implement_manage_phone = mBean.getImplement_manage_phone();
        String introducer_phone = mBean.getIntroducer_phone();
        String introducer = mBean.getIntroducer();
        String total_area = mBean.getTotal_area();
        String oppositePerson = mBean.getOpposite_person();
        String oppositePersonPhone = mBean.getOpposite_person_phone();
        String remarks = mBean.getRemarks();
        if (TextUtils.isEmpty(projectName)) {
            tvProjectName.setText("新项目");
        } else {
            tvProjectName.setText(projectName);
        }
        tvConnectName.setVisibility(View.VISIBLE);
        // Contact rules: with neither name nor phone, the placeholder shows and the phone and call
        // icon hide. With a phone but no name, only the phone and call icon show. With a name, the
        // name shows, plus the phone and icon when a phone exists.
        if (TextUtils.isEmpty(connectName)) {
            if (TextUtils.isEmpty(phone)) {
                tvConnectName.setText("未填写");
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvConnectName.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvConnectName.setText(connectName);
            if (TextUtils.isEmpty(phone)) {
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        }
        String managerName = mBean.getManager() == null ? "" : mBean.getManager().getName();
        String managerPhone = mBean.getManager() == null ? "" : mBean.getManager().getPhone();
        tvManagerName.setText(managerName);
        tvManagerPhone.setText(managerPhone);
        CoordinateBean coordinate = mBean.getCoordinate();
        // Coordinates count only when both latitude and longitude are non-empty. Valid ones show
        // the navigation row and the raw address. Otherwise navigation hides and an empty address
        // shows the placeholder.
        boolean isCoordinateValid = coordinate != null && !TextUtils.isEmpty(coordinate.getLatitude()) && !TextUtils.isEmpty(coordinate.getLongitude());
        if (!isCoordinateValid) {
            llNavigation.setVisibility(View.GONE);
            tvAddress.setText(TextUtils.isEmpty(address) ? "未填写" : address);
        } else {
            llNavigation.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        }
        tvRemarks.setText(TextUtils.isEmpty(remarks) ? "未填写" : remarks);


        if (caveList != null && caveList.size() > 0) {
            llCaveList.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);
            caveBeanList.clear();
            caves.clear();
            timeList.clear();
            for (CaveBean b : caveList) {
                addListView(b);
            }
            // Openings on the same day end up in one group, in caveList order. For example, two
            // openings from one day and one from an earlier day give two groups, the later day
            // first.
            Collections.sort(timeList, comparator);
            for (int i = 0; i < timeList.size(); i++) {
                CaveListBean bean = new CaveListBean();
                String time = timeList.get(i);
                bean.setTime(time);
                List<CaveBean> list = new ArrayList<>();
                for (int j = 0; j < caveBeanList.size(); j++) {
                    if (caveBeanList.get(j).getTime().equals(timeList.get(i))) {
                        list.addAll(caveBeanList.get(j).getList());
                    }
                }
                bean.setList(list);
                caves.add(bean);
            }
            // Old group views are removed first, so repeated updateView calls do not stack
            // duplicate groups.
            llCaveList.removeAllViews();
            for (CaveListBean c : caves) {
                List<CaveBean> caveBeans = c.getList();
                Log.e("AAAA", "caveBeansAddView");
                // Each group view gets its own day's openings and also the full caveList.
                llCaveList.addView(new CaveListView(getContext(), this, userType, mBean, c.getTime(), caveBeans, caveList));
            }
        } else {
            llCaveList.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }

        // Reloads participants and restarts the chat from page 1 on every updateView, including
        // reloads triggered by events.
        initPanater();
        dataDTOList.clear();
        messageListAdapter.notifyDataSetChanged();
        pageNum = 1;
        getChatMessage(pageNum);

        llNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mBean at tap time and checks the coordinates again, because a later reload
                // may have replaced the project.
                CoordinateBean coordinate = mBean.getCoordinate();
                if (coordinate == null) {
                    ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                } else {
                    if (TextUtils.isEmpty(coordinate.getLatitude()) || TextUtils.isEmpty(coordinate.getLongitude())) {
                        ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                        return;
                    }
                    getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(mBean));
                    MobclickAgent.onEvent(getContext(), "event_project_map");
                }
            }
        });
    }

    /**
     * Turns one opening into a single-item day entry, taking the day from created_at parsed as
     * "yyyy-MM-dd HH:mm:ss". An opening whose created_at does not parse is left out of every
     * group.
     */
    private void addListView(CaveBean cave) {
        List<CaveBean> list = new ArrayList<>();
        list.add(cave);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            CaveListBean listBean = new CaveListBean();
            Date date = sdf.parse(cave.getCreated_at());
            String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
            listBean.setTime(time);
            listBean.setList(list);
            caveBeanList.add(listBean);
            if (!timeList.contains(time)) {
                timeList.add(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses natural string order. Because day keys are zero-padded yyyy-MM-dd, this sorts the
     * newest day first.
     */
    Comparator<String> comparator = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return o2.compareTo(o1);
        }
    };

    /**
     * Collects each opening's thumbnail URL and id, then downloads every thumbnail. This happens
     * only when the project is stored locally and its stored copy has openings.
     */
    private void downloadCovers() {

        images.clear();
        tags.clear();
        if (caveList != null && caveList.size() > 0) {
            for (CaveBean bean : caveList) {
                images.add(bean.getThumbnail());
                tags.add(bean.getId());
            }
        }
        if (images.size() > 0) {
            ProjectBean bean = projectBeanDao.load(mBean.getId());
            if (bean != null) {
                ProjectBean projectBean = projectBeanDao.load(mBean.getId());
                List<CaveBean> caves = projectBean.getCaves();
                if (caves != null && caves.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        downLoad(bean, images.get(i), i, tags, caves);
                    }
                }
            }
        }
    }

    /**
     * Downloads one thumbnail into Glide's cache. When ready, it points every stored opening whose
     * id equals tags[i] at the cached file, then writes the whole project back with the user id.
     * Any exception shows a retry toast.
     */
    private void downLoad(ProjectBean b, String path, int i, List<String> tags, List<CaveBean> c) {
        Glide.with(getContext())
                .downloadOnly()
                .load(path)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false from either listener method lets Glide continue its
                        // normal handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            for (int j = 0; j < c.size(); j++) {
                                // tags is read when the download finishes; downloadCovers clears
                                // and refills that same list on every run.
                                if (tags.get(i).equals(c.get(j).getId())) {
                                    c.get(j).setThumbnail(resource.getAbsolutePath());
                                }
                            }
                            b.setCaves(c);
                            b.setUserId(mUser.getId());
                            projectBeanDao.update(b);
                        } catch (Exception e) {
                            ToastUtils.showShort("数据异常，请返回重试");
                        }
                        return false;
                    }
                }).preload();
    }

    /**
     * Fetches one chat page, filtered by account_id, and appends it to dataDTOList, then scrolls
     * to the last message. Success, failure and error all end the refresh and load-more
     * animations, unless the page is already destroyed.
     */
    private void getChatMessage(int pageNum) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Reads mBean.getId(), so this only works after the project has loaded.
        params.put("project_id", mBean.getId());
        params.put("with_paginate", 1);
        params.put("page", pageNum);
        params.put("per_page", pageSize);
        params.put("account_id",this.account_id);
        RestClient.builder()
                .url("/api/account/chat_message_list")
                .params(params)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("AAAA0139", entity.getObj());

                        if (entity.isSuccessful()) {
                            ChatBean chatBean = JSONObject.parseObject(entity.getObj(), ChatBean.class);
                            // hasNext depends only on the size of the returned page.
                            if (chatBean.getData().size() == 10000000) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            dataDTOList.addAll(chatBean.getData());
                            messageListAdapter.setNewData(dataDTOList);
                            messageListAdapter.notifyDataSetChanged();
                            chatList.scrollToPosition(dataDTOList.size()-1);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (isDestory) {
                            return;
                        }
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (isDestory) {
                            return;
                        }
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                })
                .build()
                .get();
    }

    /**
     * Set when messages were marked read or a message with mentions was sent. onSupportInvisible
     * then posts HOME_REFRESH2 once and clears the flag.
     */
    private boolean needRefresh = false;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (needRefresh) {
            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
            needRefresh = false;
        }
    }

    /**
     * Marks this project's chat as read on the server. On success the badge hides and a home
     * refresh is flagged; failures and errors are silent. messageNumber is not changed, so
     * reopening the chat tab calls this again.
     */
    private void read() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("project_id", mBean.getId());
        RestClient.builder()
                .url("/api/account/reset_times")
                .params(params)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }

                        if (entity.isSuccessful()) {
                            tvMessageNum.setVisibility(View.GONE);
                            needRefresh = true;
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .post();
    }

    /**
     * Posts one chat message with its type, content and mentioned ids. On success it hides the
     * keyboard, clears the mentions and appends a local copy authored by the current user, without
     * refetching. Failures and errors are silent.
     */
    private void chat(int type,String content) {
        List<String> ids=new ArrayList<>();
        for (int i=0;i<participantPartBeans.size();i++) {
            ids.add(participantPartBeans.get(i).getId());
        }
        // The home refresh is flagged before the request, whether or not it succeeds.
        if (participantPartBeans.size()!=0) {
            needRefresh=true;
        }
        // Mentioned ids are comma-joined: "7" and "9" give "7,9", and no mentions give an empty
        // string.
        String idsNew=String.join(",",ids);
        Log.e("AAAA2102","ids:"+idsNew);
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("project_id", mBean.getId());
        params.put("type", type);
        params.put("content", content);
        params.put("at_account_ids",idsNew);
        RestClient.builder()
                .url("/api/account/submit_chat_message")
                .params(params)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("AAAA0139", entity.getObj());

                        if (entity.isSuccessful()) {

                            try {
                                InputMethodManager imm = (InputMethodManager) chat_message.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                // getCurrentFocus() may return null; the catch turns that case
                                // into a log line.
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            } catch (Exception e) {
                                Log.e("AAAA","e:"+e.getMessage());
                            }
                            participantPartBeans.clear();
                            atAdapter.notifyDataSetChanged();

                            ChatBean.DataDTO dataDTO=new ChatBean.DataDTO();
                            dataDTO.setContent(content);
                            dataDTO.setType(type);

                            ChatBean.DataDTO.AccountDTO bean=new ChatBean.DataDTO.AccountDTO();
                            bean.setAvatar(AccountManager.getCurrentUser().getAvatar());
                            bean.setId(AccountManager.getCurrentUser().getId());
                            bean.setName(AccountManager.getCurrentUser().getName());

                            dataDTO.setAccount(bean);


                            // The local copy is stamped with the device clock, in the same pattern
                            // addListView parses.
                            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String date=dateFormat.format(new Date(System.currentTimeMillis()));
                            dataDTO.setUpdated_at(date);

                            dataDTOList.add(dataDTO);
                            messageListAdapter.notifyDataSetChanged();
                            chatList.scrollToPosition(dataDTOList.size()-1);
                            ToastUtils.showShort("发送成功");
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .post();
    }
}
