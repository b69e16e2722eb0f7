/*
 * Builds the screen for creating or editing an after-sale record for a project. The user picks a
 * directory and then a type from it through dialogs, names a location, ticks tags, writes text,
 * records a voice note and attaches photos and videos. Media and voice are uploaded first through
 * "/api/uploads", and only the returned "src" URLs are kept, in installList and voiceUrl. On save,
 * getMap turns the view state and those values into form fields, which saveInstall POSTs or
 * editInstall PATCHes depending on whether a SaleDetailBean was passed in. Results from other
 * screens arrive by LiveEventBus keys for the directory dialogs, by EventBus MessageEvents for the
 * location and new videos, and by CallbackManager tags for photos.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale;

import android.Manifest;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TianDongDirDialog;
import com.pelviren.measure_master.TianDongDirInsideDialog;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.adapter.InstallQuestionListAdapter;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.person.SelectDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.TianDongDirBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallItemBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;
import com.pelviren.measure_master.ui.measure.VoiceImageView;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.util.FlowLayoutManager;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按目录选择售后类型的新建售后页面
 */
public class ProjectSaleAddTiandongDelegate extends LatteDelegate {
    /**
     * Longest voice note, passed to AudioRecordManager.setMaxVoiceDuration each time the record
     * dialog is opened.
     */
    private static final int MAX_VOICE_TIME = 30;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_label_cave)
    TextView tvLabelCave;
    @BindView(R.id.et_install_name)
    EditText etInstallName;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_voice)
    VoiceImageView ivVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_voice_add)
    ImageView ivVoiceAdd;
    @BindView(R.id.recycleView_question)
    RecyclerView recycleViewQuestion;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.gridView_question)
    GridView gridViewQuestion;
    @BindView(R.id.ll_question_extra)
    LinearLayout llQuestionExtra;
    @BindView(R.id.tv_contents)
    TextView tv_contents;
    @BindView(R.id.et_install_name_contents)
    TextView et_install_name_contents;
    @BindView(R.id.et_install_name_type)
    TextView et_install_name_type;
    @BindView(R.id.ll_container)
    RelativeLayout llContainer;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.dir_ll)
    LinearLayout dir_ll;
    @BindView(R.id.type_ll)
    LinearLayout type_ll;
    /**
     * Created on the first tap in startMedia and reused on every later tap.
     */
    private CaveInstallDialog caveAddDialog;
    /**
     * Created by the first initTipView call of the record listener; the other tip callbacks do
     * nothing while it is still null.
     */
    private RecordVoicePop mRecordVoicePop;
    /**
     * Names of the ticked tags, sent as after_tag; the tag click handler flips membership here
     * together with the select flag in questionList.
     */
    private List<String> questionSelectList = new ArrayList<>();
    /**
     * Fixed tag options filled by addQuestion; the edit pre-fill and the tag adapter both change
     * the select flags of these beans.
     */
    private List<InstallItemBean> questionList = new ArrayList<>();
    /**
     * Holds at most one name after any type click, because the type click handler clears it before
     * adding.
     */
    private List<String> saleTypeSelectList = new ArrayList<>();
    private List<InstallItemBean> saleTypeList = new ArrayList<>();
    private InstallQuestionListAdapter gridViewQuestionAdapter;
    private InstallQuestionListAdapter gridViewTypeAdapter;
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;
    /**
     * voiceUrl is the URL of the uploaded voice note; getMap sends voice fields only when it is
     * non-empty.
     */
    private String userType, voiceUrl;
    private ProjectBean projectBean;
    private SaleDetailBean saleDetailBean;
    /**
     * Attached media in display order; each add or remove is followed by notifyDataSetChanged on
     * installImgAndVideoAdapter, which is built from this list. onCreate replaces the initial
     * empty list with the one from the arguments.
     */
    private List<InstallBean> installList = new ArrayList<>();
    /**
     * Folder under external storage that onBindView creates before any other setup runs.
     */
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";
    /**
     * Voice length in seconds, shown with two quote marks (12 becomes 12'') and sent as
     * after_voice_times.
     */
    private int voiceSecond;
    private String uploadType = "";
    /**
     * Directory chosen in TianDongDirDialog and delivered on the "TianDongDir" LiveEventBus key;
     * the type dialog refuses to open while it is null, because its choices come from this bean's
     * after_sale_type.
     */
    private TianDongDirBean tianDongDirBean;
    /**
     * Type chosen in TianDongDirInsideDialog; only its name reaches the request, by way of the
     * text of et_install_name_type.
     */
    private TianDongDirBean.AfterSaleTypeDTO afterSaleTypeDTO;

    /**
     * A null saleDetailBean makes save create a new record; a non-null one pre-fills the fields
     * and makes save patch that record. The list is cast to Serializable to fit the Bundle, so the
     * caller must pass a serializable list such as an ArrayList, or the cast throws.
     */
    public static ISupportFragment newInstance(ProjectBean mBean, String userType, List<InstallBean> installList, SaleDetailBean saleDetailBean) {
        ProjectSaleAddTiandongDelegate delegate = new ProjectSaleAddTiandongDelegate();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectBean", mBean);
        args.putSerializable("installList", (Serializable) installList);
        args.putSerializable("saleDetailBean", saleDetailBean);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back exactly the keys newInstance stored; getArguments is used without a null
        // check, so the fragment must be created through newInstance.
        Bundle args = getArguments();
        userType = args.getString("userType");
        projectBean = (ProjectBean) args.getSerializable("projectBean");
        installList = (List<InstallBean>) args.getSerializable("installList");
        saleDetailBean = (SaleDetailBean) args.getSerializable("saleDetailBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_sale_add_tiandong;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced when the view is rebuilt.
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempLayoutPicPath);
        initView();
        setListener();
        // Order matters here: addSaleType and addQuestion fill the option lists before
        // initGridView matches the edited record's tags and type against them. Run the other way
        // round, the lists would be empty and nothing would be pre-selected.
        addSaleType();
        addQuestion();
        initGridView();

        // The directory dialog reports its choice through LiveEventBus rather than a return value,
        // and the observer below stores it.
        dir_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TianDongDirDialog dialog = TianDongDirDialog.create();
                dialog.show(ProjectSaleAddTiandongDelegate.this, getContext());
            }
        });

        // Observing with this fragment as owner ties the observer to the fragment's lifecycle, so
        // it never has to be removed by hand.
        LiveEventBus.get("TianDongDir", TianDongDirBean.class).
                observe(this, new Observer<TianDongDirBean>() {
                    @Override
                    public void onChanged(TianDongDirBean bean) {
                        tianDongDirBean = bean;
                        et_install_name_contents.setText(tianDongDirBean.getName());
                    }
                });


        type_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types are listed per directory, so a directory must be chosen first.
                if (tianDongDirBean == null) {
                    ToastUtils.showShort("请先选择目录");
                    return;
                }
                TianDongDirInsideDialog dialog = TianDongDirInsideDialog.create();
                dialog.show(ProjectSaleAddTiandongDelegate.this, getContext(), tianDongDirBean.getAfter_sale_type());
            }
        });


        // Stores the chosen type and shows its name; that text is what both the save check and
        // getMap read as after_type.
        LiveEventBus.get("TianDongDirInside", TianDongDirBean.AfterSaleTypeDTO.class).
                observe(this, new Observer<TianDongDirBean.AfterSaleTypeDTO>() {
                    @Override
                    public void onChanged(TianDongDirBean.AfterSaleTypeDTO dto) {
                        afterSaleTypeDTO = dto;
                        et_install_name_type.setText(afterSaleTypeDTO.getName());
                    }
                });
    }

    /**
     * Prefixes each of the three labels with a red asterisk to mark those fields as required.
     */
    private void initView() {
        SpanUtils spanUtils = SpanUtils.with(tv_contents);
        spanUtils.append("*").setForegroundColor(Color.RED);
        spanUtils.append("选择售后类型目录");
        spanUtils.create();

        SpanUtils spanUtils1 = SpanUtils.with(tvLabelCave);
        spanUtils1.append("*").setForegroundColor(Color.RED);
        spanUtils1.append("售后位置");
        spanUtils1.create();

        SpanUtils spanUtils2 = SpanUtils.with(tv_type);
        spanUtils2.append("*").setForegroundColor(Color.RED);
        spanUtils2.append("选择售后类型");
        spanUtils2.create();
    }

    private void initGridView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleView.setLayoutManager(layoutManager1);
        // The thumbnail strip shows installList; nested scrolling is turned off for it.
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(installImgAndVideoAdapter);
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                // Removal waits for confirmation in a TextDialog; only the sure branch removes the
                // entry at the clicked position and refreshes the strip.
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
                dialog.showDialog(getContext(), "删除安装", "确定要删除该售后吗？", "取消", "确定");
            }

            @Override
            public void itemClick(int position) {
                // Entries with an empty link open nothing; images open in ImageDelegate, and
                // videos open in VideoDelegate with their link and cover.
                InstallBean bean = installList.get(position);
                if (bean.getType().equals("image")) {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        getSupportDelegate().start(ImageDelegate.newInstance(bean.getLink()));
                    }
                } else if (bean.getType().equals("video")) {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        InstallMediaBean mediaBean = new InstallMediaBean();
                        mediaBean.setVideoUrl(bean.getLink());
                        mediaBean.setPicUrl(bean.getCover());
                        mediaBean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(mediaBean));
                    }
                }
            }
        });

        // Edit mode: pre-fills location, tags, type, text and voice from the record being edited.
        if (saleDetailBean != null) {
            etInstallName.setText(saleDetailBean.getCave_name());
            String after_tag = saleDetailBean.getAfter_tag();
            if (!TextUtils.isEmpty(after_tag)) {
                // Matching uses contains, not equals, so a stored tag string that lists several
                // names ticks each option whose name appears in it. Each matched name is also
                // added to questionSelectList, so flags and list agree from the start.
                for (InstallItemBean bean : questionList) {
                    if (after_tag.contains(bean.getName())) {
                        bean.setSelect(true);
                        questionSelectList.add(bean.getName());
                    }
                }
            }
            String after_type = saleDetailBean.getAfter_type();
            if (!TextUtils.isEmpty(after_type)) {
                for (InstallItemBean bean : saleTypeList) {
                    if (after_type.contains(bean.getName())) {
                        bean.setSelect(true);
                        saleTypeSelectList.add(bean.getName());
                    }
                }
            }

            if (!TextUtils.isEmpty(saleDetailBean.getAfter_content())) {
                etQuestionContent.setText(saleDetailBean.getAfter_content());
            }

            // With a saved voice note the add button is hidden and its URL and length are kept, so
            // getMap sends them back unchanged unless a new recording replaces them.
            if (!TextUtils.isEmpty(saleDetailBean.getAfter_voice_src())) {
                ivVoiceAdd.setVisibility(View.GONE);
                voiceSecond = saleDetailBean.getAfter_voice_times();
                voiceUrl = saleDetailBean.getAfter_voice_src();
                tvVoice.setText(voiceSecond + "''");
            } else {
                ivVoiceAdd.setVisibility(View.VISIBLE);
            }
        }

        FlowLayoutManager layoutManager2 = new FlowLayoutManager();
        // Adds 5 dp above and below each tag chip in the flow layout.
        recycleViewQuestion.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = SizeUtils.dp2px(5);
                outRect.bottom = SizeUtils.dp2px(5);
            }
        });
        recycleViewQuestion.setLayoutManager(layoutManager2);
        gridViewQuestionAdapter = new InstallQuestionListAdapter(getContext(), questionList);
        recycleViewQuestion.setAdapter(gridViewQuestionAdapter);
        gridViewQuestionAdapter.setOnActionListener(new InstallQuestionListAdapter.OnActionListener() {
            @Override
            public void onsetName(String name, int position, boolean isRole) {
                // Flips the flag and the list membership separately; both change together only as
                // long as they agreed before the click, which the pre-fill above sets up.
                if (questionList.get(position).isSelect()) {
                    questionList.get(position).setSelect(false);
                } else {
                    questionList.get(position).setSelect(true);
                }
                if (!questionSelectList.contains(name)) {
                    questionSelectList.add(name);
                } else {
                    questionSelectList.remove(name);
                }
                gridViewQuestionAdapter.notifyDataSetChanged();
            }
        });
        FlowLayoutManager layoutManager3 = new FlowLayoutManager();
        // Single choice: a click sets the flag only at the clicked position, clears every other
        // flag and leaves just that name in saleTypeSelectList.
        gridViewTypeAdapter = new InstallQuestionListAdapter(getContext(), saleTypeList);
        gridViewTypeAdapter.setOnActionListener(new InstallQuestionListAdapter.OnActionListener() {
            @Override
            public void onsetName(String name, int position, boolean isRole) {
                for (int i = 0; i < saleTypeList.size(); i++) {
                    if (i == position) {
                        saleTypeList.get(i).setSelect(true);
                    } else {
                        saleTypeList.get(i).setSelect(false);
                    }
                }
                saleTypeSelectList.clear();
                saleTypeSelectList.add(name);
                gridViewTypeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Fixed tag options; their names are what after_tag carries and what the edit pre-fill matches
     * against.
     */
    private void addQuestion() {
        List<String> list = new ArrayList<>();
        list.add("完成售后");
        list.add("需要补货");
        list.add("需要收尾");
        list.add("其他");
        for (String s : list) {
            InstallItemBean bean = new InstallItemBean();
            bean.setName(s);
            questionList.add(bean);
        }
    }

    /**
     * Fixed type options backing gridViewTypeAdapter and matched against the edited record's
     * after_type.
     */
    private void addSaleType() {
        List<String> list = new ArrayList<>();
        list.add("报修");
        list.add("保养");
        list.add("换新");
        list.add("其他");
        for (String s : list) {
            InstallItemBean bean = new InstallItemBean();
            bean.setName(s);
            saleTypeList.add(bean);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Keeps the default lazy-init behaviour; all setup happens in onBindView.
        super.onLazyInitView(savedInstanceState);
    }


    /**
     * ButterKnife routes clicks on back, voice add, location pick, save and the media button here
     * by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_voice_add, R.id.tv_icon, R.id.tv_save, R.id.iv_pic})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                startMedia();
                break;
            case R.id.iv_voice_add:
                // Recording needs storage and microphone permission. If any is missing, an
                // explanation dialog comes first, and only its confirm action asks the system; the
                // recorder opens on grant and a toast shows on denial.
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)) {
                    PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启存储和录音相关权限", () -> {
                                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        initAudioRecord();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                }).request();
                                return null;
                            }
                    );
                } else {
                    initAudioRecord();
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_icon:
                getSupportDelegate().start(SelectDelegate.newInstance(projectBean));
                break;
            case R.id.tv_save:
                // Checks run in this order: at least one media item, then a non-blank location,
                // then a non-empty type text. The first failure shows a toast and nothing is sent.
                // After that, a null saleDetailBean means create by POST, otherwise update by
                // PATCH.
                if (installList != null && installList.size() >= 1) {
                    if (TextUtils.isEmpty(etInstallName.getText().toString().trim())) {
                        ToastUtils.showShort(R.string.project_aftersale_cave_empty);
                    } else {
                        if (TextUtils.isEmpty(et_install_name_type.getText().toString())) {
                            ToastUtils.showShort("请填写售后类型");
                            return;
                        }
                        if (saleDetailBean == null) {
                            saveInstall();
                        } else {
                            editInstall();
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.project_aftersale_empty);
                }
                break;
        }
    }


    private void initAudioRecord() {
        // Builds a bottom dialog, stretched to the full screen width, that holds the press-to-talk
        // button; the ll_share view closes it.
        Dialog shareDialog = new Dialog(getContext(), R.style.Bottom2Dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.delegate_voice_bottom, null);
        shareDialog.setContentView(view);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation); // 添加动画
        RecordAudioButton recordAudioButton = (RecordAudioButton) view.findViewById(R.id.btn_speak);
        view.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        // Recordings are saved in a record_audio folder under external storage, which is created
        // when missing.
        File dirFile = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // AudioRecordManager is obtained through getInstance, so the save path, the limit and the
        // listener are set again on each open of this dialog.
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(dirFile.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);

        // The button only forwards gesture phases to the manager; any playing audio is stopped
        // before recording starts.
        recordAudioButton.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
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
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {

            @Override
            public void initTipView() {
                // The popup is anchored below llContainer; the later tip callbacks update or
                // dismiss it.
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

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // A null path means no recording was produced, so the user is asked to try again.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    // Uploads the recording. On success the returned "src" becomes voiceUrl, and
                    // the length in seconds is read back from that URL through AudioPlayManager
                    // rather than taken from the duration argument.
                    RestClient.builder()
                            .url("/api/uploads")
                            .loader(getContext())
                            .file(file)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseObj) {
                                    if (responseObj.isSuccessful()) {
                                        String obj = responseObj.getObj();
                                        JSONObject json = JSON.parseObject(obj);
                                        String url = json.getString("src");
                                        Uri uri = Uri.parse(url);
                                        int second = AudioPlayManager.getInstance().getMusicSecond(getContext(), uri);
                                        voiceUrl = url;
                                        voiceSecond = second;
                                        tvVoice.setText(voiceSecond + "''");
                                        ivVoiceAdd.setVisibility(View.GONE);
                                        // The local file is deleted and the dialog closed only
                                        // after a successful upload; on failure the dialog stays
                                        // open for another try.
                                        if (file.exists()) {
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

    /**
     * Updates the record with the id of saleDetailBean, using the same fields a new record gets;
     * the project id check guards getMap, which reads that id.
     */
    private void editInstall() {
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        LinkedHashMap<String, Object> map = getMap();
        LinkedRestClient.builder()
                .url("/api/account/after-sales/" + saleDetailBean.getId())
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseObj) {
                        if (responseObj.isSuccessful()) {
                            // Leaves the screen, then posts AFTER_SALE_REFRESH so subscribers can
                            // reload their after-sale data.
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("AFTER_SALE_REFRESH", null));
                        } else {
                            ToastUtils.showLong(responseObj.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .patch();
    }

    /**
     * Builds the form fields in insertion order, and blank text fields are sent as empty strings.
     * Each media item i adds indexed keys: for an image followed by a video, after_media[0][link],
     * [0][width], [0][height] and [0][type]=image come first, then after_media[1][link],
     * [1][width], [1][height], [1][type]=video and [1][cover]. Width and height are left out when
     * null.
     */
    private LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("project_id", projectBean.getId());
        String after_content = etQuestionContent.getText().toString().trim();
        if (!TextUtils.isEmpty(after_content)) {
            map.put("after_content", after_content);
        } else {
            map.put("after_content", "");
        }
        String cave_name = etInstallName.getText().toString().trim();
        if (!TextUtils.isEmpty(cave_name)) {
            map.put("cave_name", cave_name);
        } else {
            map.put("cave_name", "");
        }
        // With no ticked tag, after_tag is sent empty; with a non-empty list whose joined string
        // is empty, the key is left out entirely.
        if (questionSelectList != null && questionSelectList.size() > 0) {
            String tags = StringUtil.listToString(questionSelectList);
            if (!TextUtils.isEmpty(tags)) {
                map.put("after_tag", tags);
            }
        } else {
            map.put("after_tag", "");
        }
        for (int i = 0; i < installList.size(); i++) {
            map.put("after_media[" + i + "][link]", installList.get(i).getLink());
            if (installList.get(i).getWidth() != null) {
                map.put("after_media[" + i + "][width]", installList.get(i).getWidth());
            }
            if (installList.get(i).getHeight() != null) {
                map.put("after_media[" + i + "][height]", installList.get(i).getHeight());
            }
            // Any type other than "image" is sent as a video and carries its cover URL.
            if (installList.get(i).getType().equals("image")) {
                map.put("after_media[" + i + "][type]", "image");
            } else {
                map.put("after_media[" + i + "][type]", "video");
                map.put("after_media[" + i + "][cover]", installList.get(i).getCover());
            }
        }
        // Voice fields are sent only when a note was uploaded or pre-filled; otherwise both keys
        // are absent.
        if (!TextUtils.isEmpty(voiceUrl)) {
            map.put("after_voice_src", voiceUrl);
            map.put("after_voice_times", voiceSecond);
        }
        // after_type is taken from the displayed type text, which the TianDongDirInside observer
        // fills, not from saleTypeSelectList.
        map.put("after_type",et_install_name_type.getText().toString());
        return map;
    }

    /**
     * Creates a new record, with the same success handling as editInstall: pop the screen and
     * broadcast AFTER_SALE_REFRESH, or show the server message.
     */
    private void saveInstall() {
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        LinkedHashMap<String, Object> map = getMap();
        LinkedRestClient.builder()
                .url("/api/account/after-sales")
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseObj) {
                        if (responseObj.isSuccessful()) {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("AFTER_SALE_REFRESH", null));
                        } else {
                            ToastUtils.showLong(responseObj.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
    }

    // 新增视频图片类型
    private void startMedia() {
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    // Branches on the chooser's code: 112 opens CaveMediaDelegate for video with
                    // the tag "installAdd". Codes 114 and 115 pass TAG_PHOTO_TAKE or TAG_PHOTO_ADD
                    // to startCameraWithCheck, and setListener registers handlers under those
                    // tags. Any other code does nothing.
                    if (type == 112) {
                        // Below Android 6.0, permissions are granted at install time, so the video
                        // screen opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.CAMERA)) {
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                            } else {
                                // Requests the camera, storage and microphone permissions by the
                                // library's permission group names, and opens the video screen on
                                // grant.
                                PermissionUtils.permission(
                                        "CAMERA",
                                        "STORAGE",
                                        "MICROPHONE"
                                ).callback(new PermissionUtils.SimpleCallback() {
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
                    } else if (type == 114) {
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);
                    } else if (type == 115) {
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                    }
                }
            });
        }
        // 权限
        if (PermissionUtils.isGranted(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)) {
            caveAddDialog.showDialog(getContext());
        } else {
            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启相机和存储以及录音相关权限", () -> {
                PermissionUtils.permission(
                        "CAMERA",
                        "STORAGE",
                        Manifest.permission.RECORD_AUDIO
                ).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        caveAddDialog.showDialog(getContext());
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.no_limit);
                    }
                }).request();
                return null;
            });
        }
    }

    private void setListener() {
        // Photo results under each tag are handled the same way. The Uri is resolved to a file,
        // and a missing file or one over 20 MB (20 × 1024 × 1024 = 20,971,520 bytes) is rejected
        // with a toast. Only the bounds are read, then the file is uploaded as an image with a
        // null media bean.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds makes decodeFile fill outWidth and outHeight without
                // allocating pixels, so a large photo costs no bitmap memory; if decoding fails,
                // both are -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                uploadPic(file.getAbsolutePath(), width, height, null);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                uploadPic(file.getAbsolutePath(), width, height, null);
            }
        });

        // Results under TAG_PIC_SELECT go through the same checks and upload.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                uploadPic(file.getAbsolutePath(), width, height, null);
            }
        });
    }

    /**
     * Runs on the main thread, so views can be updated directly. "SERVICE_CAVES" carries the
     * location text as a String, "INSTALL_NEW_MEDIA" carries the string handed to uploadVideo, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "SERVICE_CAVES":
                String cave = (String) messageEvent.getObj();
                etInstallName.setText(cave);
                break;
            case "INSTALL_NEW_MEDIA":
                String path = (String) messageEvent.getObj();
                uploadVideo(path);
                break;
            default:
                break;
        }
    }

    /**
     * Uploads one picture with is_video "0". A null mediaBean makes a new image entry whose link
     * is the returned src. A non-null one makes a video entry whose link is the earlier video URL
     * and whose cover is this src. Width and height are stored as strings, so 1080 and 1920 become
     * "1080" and "1920".
     */
    private void uploadPic(String path, int width, int height, InstallMediaBean mediaBean) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(path)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseObj) {
                        if (responseObj.isSuccessful()) {
                            JSONObject json = JSON.parseObject(responseObj.getObj());
                            String src = json.getString("src");
                            if (mediaBean == null) {
                                InstallBean bean = new InstallBean();
                                bean.setLink(src);
                                bean.setType("image");
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));
                                installList.add(bean);
                                // An entry appears only after its upload succeeds; on failure the
                                // server message is shown and installList is unchanged.
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            } else {
                                InstallBean bean = new InstallBean();
                                bean.setLink(mediaBean.getVideoUrl());
                                bean.setType("video");
                                bean.setCover(src);
                                bean.setWidth(String.valueOf(width));
                                bean.setHeight(String.valueOf(height));
                                installList.add(bean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showLong(responseObj.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    private void uploadVideo(String path) {
        // An empty string means no recorded video reached this screen, so nothing is uploaded.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // The path arrives as "videoPath,coverPath". The video is uploaded here, and the cover is
        // then passed to uploadPic. There it is uploaded with is_video "0", and that upload's src
        // becomes the video entry's cover.
        String[] msg = path.split(",");
        // The video part is uploaded with is_video "1"; the string must hold a comma, because
        // msg[1] is read once that upload succeeds.
        RestClient.builder()
                .url("/api/uploads")
                .file(msg[0])
                .loader(getContext())
                .params("is_video", "1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseObj) {
                        if (responseObj.isSuccessful()) {
                            JSONObject json = JSON.parseObject(responseObj.getObj());
                            String src = json.getString("src");
                            // An empty src counts as a failed upload even on a successful
                            // response, and no entry is added.
                            if (!TextUtils.isEmpty(src)) {
                                InstallMediaBean mediaBean = new InstallMediaBean();
                                mediaBean.setVideoUrl(src);
                                mediaBean.setNativeVideoPath(msg[0]);
                                mediaBean.setType("video");
                                int width;
                                int height;
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // The cover's bounds are read in the same bounds-only way as
                                // photos, so the video entry's width and height are those of its
                                // cover image.
                                BitmapFactory.decodeFile(msg[1], options);
                                width = options.outWidth;
                                height = options.outHeight;
                                uploadPic(msg[1], width, height, mediaBean);
                            } else {
                                ToastUtils.showLong("上传视频失败");
                            }
                        } else {
                            ToastUtils.showLong(responseObj.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, matching the register in onBindView; the LiveEventBus
        // observers need no such step because they follow the fragment's lifecycle.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
