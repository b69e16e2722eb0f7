/*
 * Lets a user create or edit one after-sale record for a project: one sale type, any number of
 * tags, a location name, photos, videos and an optional voice note. onBindView fills the two fixed
 * tag lists before initGridView applies an existing SaleDetailBean to them, so that call order
 * matters. Photos arrive through CallbackManager callbacks, recorded video through an EventBus
 * event and voice through a bottom dialog. Each is uploaded to /api/uploads, and the returned link
 * is kept in installList or in the voice fields. Saving flattens this state with getMap, then
 * POSTs a new record or PATCHes the existing one, pops the screen and posts a refresh event.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.adapter.InstallQuestionListAdapter;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.person.SelectDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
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

public class ProjectSaleAddDelegate extends LatteDelegate {
    /**
     * Limit handed to AudioRecordManager.setMaxVoiceDuration each time the record dialog is
     * opened.
     */
    private static final int MAX_VOICE_TIME = 30;

    private String userType;
    /**
     * Supplies project_id for every submit and is passed to SelectDelegate; saveInstall and
     * editInstall refuse to submit when it or its id is empty.
     */
    private ProjectBean projectBean;
    /**
     * Created lazily on the first startMedia call and reused afterwards, so its listener is
     * attached only once per delegate instance.
     */
    private CaveInstallDialog caveAddDialog;
    /**
     * Names of the toggled question tags, in click order; getMap joins them into after_tag. It is
     * kept in step with the select flags on questionList by the click listener and the edit-mode
     * prefill.
     */
    private List<String> questionSelectList = new ArrayList<>();
    /**
     * The four question tags built by addQuestion; each item's select flag drives the adapter's
     * highlighting.
     */
    private List<InstallItemBean> questionList = new ArrayList<>();
    /**
     * After any click in the type list this holds exactly one name, because that listener clears
     * it first. Edit-mode prefill may add several names if the stored after_type contains more
     * than one.
     */
    private List<String> saleTypeSelectList = new ArrayList<>();
    /**
     * Sale-type options built by addSaleType and shown in recycleViewType.
     */
    private List<InstallItemBean> saleTypeList = new ArrayList<>();
    /**
     * Attached media, both images and videos, shared with installImgAndVideoAdapter, so every
     * change must be followed by notifyDataSetChanged. onCreate replaces it with the list passed
     * to newInstance, and each entry becomes one after_media[i] group in getMap.
     */
    private List<InstallBean> installList = new ArrayList<>();
    /**
     * Set together with voiceUrl, either from an existing record or after a successful voice
     * upload, and shown in tvVoice.
     */
    private int voiceSecond;
    /**
     * Remote URL of the voice note; getMap sends the voice keys only when this is non-empty.
     */
    private String voiceUrl;
    /**
     * Null when creating a new record. Non-null switches the screen to edit mode: fields are
     * prefilled in initGridView, and saving goes through editInstall with this record's id in the
     * URL.
     */
    private SaleDetailBean saleDetailBean;
    /**
     * Recording-status popup, created on the first initTipView call and reused; the other listener
     * callbacks do nothing until it exists.
     */
    private RecordVoicePop mRecordVoicePop;
    /**
     * Directory under the external storage root, created if missing in onBindView.
     */
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath()
            + "/temp_layout_pic";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_choose_item_type)
    LinearLayout llChooseItemType;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.ll_choose_item)
    MyLinearLayout llChooseItem;
    @BindView(R.id.gridView_question)
    GridView gridViewQuestion;
    @BindView(R.id.ll_question_extra)
    LinearLayout llQuestionExtra;
    @BindView(R.id.et_install_name)
    EditText etInstallName;
    @BindView(R.id.iv_voice_add)
    ImageView ivVoiceAdd;
    @BindView(R.id.iv_voice)
    VoiceImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.ll_container)
    RelativeLayout llContainer;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_label_cave)
    TextView tvLabelCave;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.recycleView_question)
    RecyclerView recycleViewQuestion;
    @BindView(R.id.recycleView_type)
    RecyclerView recycleViewType;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Both tag adapters use InstallQuestionListAdapter but get different click listeners:
     * multi-select for questions and single-select for types.
     */
    private InstallQuestionListAdapter gridViewQuestionAdapter;
    private InstallQuestionListAdapter gridViewTypeAdapter;
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;
    private String uploadType = "";

    /**
     * Packs the arguments into a Bundle that onCreate reads back under the same keys. installList
     * is cast to Serializable, so the caller must pass a list implementation that is serializable,
     * such as ArrayList, or the cast throws at runtime.
     */
    public static ISupportFragment newInstance(ProjectBean mBean, String userType, List<InstallBean> installList, SaleDetailBean detailBean) {
        ProjectSaleAddDelegate delegate = new ProjectSaleAddDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("projectBean", mBean);
        bundle.putSerializable("installList", (Serializable) installList);
        // A null detailBean is stored as-is and later selects create mode.
        bundle.putSerializable("saleDetailBean", detailBean);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; otherwise getArguments returns null
        // and the next line throws.
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        // Unchecked cast that replaces the empty default list; a null list passed to newInstance
        // leaves installList null here.
        installList = (List<InstallBean>) bundle.getSerializable("installList");
        saleDetailBean = (SaleDetailBean) bundle.getSerializable("saleDetailBean");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempLayoutPicPath);
        initView();
        // Registers the photo callbacks on the global CallbackManager each time the view is bound.
        setListener();

        // Both lists must be filled before initGridView, whose edit-mode prefill walks them to set
        // select flags; with the order swapped, nothing would be preselected.
        addSaleType();
        addQuestion();
        initGridView();
    }

    /**
     * Prefixes the two required-field labels with a red asterisk; SpanUtils.create applies the
     * built text to the TextView given to with.
     */
    private void initView() {
        SpanUtils spanUtils = SpanUtils.with(tvLabel);
        spanUtils.append("*").setForegroundColor(Color.RED);
        spanUtils.append("选择售后类型");
        spanUtils.create();

        SpanUtils spanUtils2 = SpanUtils.with(tvLabelCave);
        spanUtils2.append("*").setForegroundColor(Color.RED);
        spanUtils2.append("售后位置");
        spanUtils2.create();

    }

    private void initGridView() {
        // Horizontal strip of media thumbnails; the anonymous subclass reports scrolling as
        // possible in both directions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleView.setLayoutManager(layoutManager);
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        // Nested scrolling is turned off so the strip does not pass its scroll gestures on to an
        // enclosing scrolling parent.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(installImgAndVideoAdapter);
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                // Removal happens only after confirmation; position is the index the adapter
                // reported when delete was tapped.
                TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Edits the shared list in place; the adapter sees the change only through
                        // the notify call below.
                        installList.remove(position);
                        installImgAndVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog.showDialog(getContext(), "删除安装", "确定要删除该售后吗？", "取消", "确定");
            }

            @Override
            public void itemClick(int position) {
                // Opens a full-screen viewer by entry type; entries with an empty link, or with a
                // type other than image or video, do nothing on click.
                InstallBean installItemBean = installList.get(position);
                if (installItemBean.getType().equals("image")) {
                    if (!TextUtils.isEmpty(installItemBean.getLink()))
                        getSupportDelegate().start(ImageDelegate.newInstance(installItemBean.getLink()));
                } else if (installItemBean.getType().equals("video")) {
                    if (!TextUtils.isEmpty(installItemBean.getLink())) {
                        // Repackages the stored link and cover as an InstallMediaBean because
                        // VideoDelegate.newInstance takes that type.
                        InstallMediaBean installMediaBean = new InstallMediaBean();
                        installMediaBean.setVideoUrl(installItemBean.getLink());
                        installMediaBean.setPicUrl(installItemBean.getCover());
                        installMediaBean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(installMediaBean));
                    }
                }
            }
        });
        // Edit-mode prefill. It runs after addSaleType and addQuestion and before the adapters are
        // created, so the adapters start with the restored selection already set.
        if (saleDetailBean != null) {
            etInstallName.setText(saleDetailBean.getCave_name());
            String after_tag = saleDetailBean.getAfter_tag();
            if (!TextUtils.isEmpty(after_tag)) {
                for (InstallItemBean questionBean :
                        questionList) {
                    // Matches by substring, so a tag is selected whenever its name occurs anywhere
                    // in the stored after_tag text, whatever separator StringUtil.listToString
                    // used when it was saved.
                    if (after_tag.contains(questionBean.getName())) {
                        questionBean.setSelect(true);
                        questionSelectList.add(questionBean.getName());
                    }
                }
            }

            String after_type = saleDetailBean.getAfter_type();
            if (!TextUtils.isEmpty(after_type)) {
                for (InstallItemBean questionBean :
                        saleTypeList) {
                    // Same substring rule for after_type; if the stored text names several types,
                    // all of them stay selected until the user taps one.
                    if (after_type.contains(questionBean.getName())) {
                        questionBean.setSelect(true);
                        saleTypeSelectList.add(questionBean.getName());
                    }
                }
            }

            if (!TextUtils.isEmpty(saleDetailBean.getAfter_content())) {
                etQuestionContent.setText(saleDetailBean.getAfter_content());
            }
            // A stored voice URL shows the voice row and hides the add button, the same state a
            // fresh upload reaches in onFinish.
            if (!TextUtils.isEmpty(saleDetailBean.getAfter_voice_src())) {
                llChooseItem.setVisibility(View.VISIBLE);
                ivVoiceAdd.setVisibility(View.GONE);
                voiceSecond = saleDetailBean.getAfter_voice_times();
                voiceUrl = saleDetailBean.getAfter_voice_src();
                // Seconds followed by two apostrophes, e.g. 12 is shown as 12''.
                tvVoice.setText(voiceSecond + "''");
            } else {
                llChooseItem.setVisibility(View.GONE);
                ivVoiceAdd.setVisibility(View.VISIBLE);
            }
        }

        // The flow layout wraps tag chips onto new lines; the decoration adds 5dp above and below
        // each chip.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recycleViewQuestion.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = SizeUtils.dp2px(5);
                outRect.bottom = SizeUtils.dp2px(5);
            }
        });
        recycleViewQuestion.setLayoutManager(flowLayoutManager);
        gridViewQuestionAdapter = new InstallQuestionListAdapter(getContext(), questionList);
        recycleViewQuestion.setAdapter(gridViewQuestionAdapter);
        gridViewQuestionAdapter.setOnActionListener(new InstallQuestionListAdapter.OnActionListener() {
            @Override
            public void onsetName(String name, int position, boolean isActivity) {
                // Flips this item's flag and, separately, adds or removes its name. The flag and
                // the list agree only while every change goes through this listener or the
                // prefill.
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

        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
        recycleViewType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = SizeUtils.dp2px(5);
                outRect.bottom = SizeUtils.dp2px(5);
            }
        });
        recycleViewType.setLayoutManager(flowLayoutManager2);
        gridViewTypeAdapter = new InstallQuestionListAdapter(getContext(), saleTypeList);
        recycleViewType.setAdapter(gridViewTypeAdapter);
        gridViewTypeAdapter.setOnActionListener(new InstallQuestionListAdapter.OnActionListener() {
            @Override
            public void onsetName(String name, int position, boolean isActivity) {
                // only one sale type can be selected at a time
                for (int i = 0; i < saleTypeList.size(); i++) {
                    if (i == position) {
                        saleTypeList.get(i).setSelect(true);
                    } else {
                        saleTypeList.get(i).setSelect(false);
                    }
                }
                // The previous choice is dropped so after_type carries only the tapped name; e.g.
                // tapping index 2 leaves only item 2 selected and one entry in the list.
                saleTypeSelectList.clear();
                saleTypeSelectList.add(name);
                gridViewTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends four unselected question tags in display order; their names are also what after_tag
     * is built from and matched against.
     */
    private void addQuestion() {
        List<String> list = new ArrayList<>();
        list.add("完成售后");
        list.add("需要补货");
        list.add("需要收尾");
        list.add("其他");
        for (String s : list
        ) {
            InstallItemBean imgAndTxtBean = new InstallItemBean();
            imgAndTxtBean.setName(s);
            questionList.add(imgAndTxtBean);
        }
    }

    /**
     * Appends four unselected sale-type options in display order; the tapped one's name becomes
     * after_type.
     */
    private void addSaleType() {
        List<String> list = new ArrayList<>();
        list.add("报修");
        list.add("保养");
        list.add("换新");
        list.add("其他");
        for (String s : list
        ) {
            InstallItemBean imgAndTxtBean = new InstallItemBean();
            imgAndTxtBean.setName(s);
            saleTypeList.add(imgAndTxtBean);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_sale_add;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Handles the bound click targets; submit validation happens here, before saveInstall or
     * editInstall is called.
     */
    @OnClick({R.id.iv_back, R.id.iv_voice_add, R.id.tv_save, R.id.tv_icon, R.id.iv_pic})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_pic:
                startMedia();
                break;
            case R.id.iv_voice_add:
                // Voice recording needs storage and microphone access. If any of them is missing,
                // an explanation dialog is shown first, and the system request runs only from its
                // confirm action.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    initAudioRecord();
                } else {
                    PermissionUserDialog dialog = PermissionUserDialog.Companion.create();
                    dialog.showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启存储和录音相关权限", () -> {
                        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                initAudioRecord();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong(R.string.no_limit);
                            }
                        }).request();
                        // The dialog action is a Kotlin function returning Unit, so the Java
                        // lambda returns null.
                        return null;
                    });
                }

                break;
            case R.id.tv_icon:
                // Opens the location picker for this project; a location name can also arrive as a
                // SERVICE_CAVES event, handled in onMessageEvent.
                getSupportDelegate().start(SelectDelegate.newInstance(projectBean));
                break;
            case R.id.tv_save:
                // Submit needs at least one attached media item and a non-blank location; tags,
                // type, content and voice are optional at this point.
                if (installList == null || installList.size() < 1) {
                    ToastUtils.showShort(R.string.project_aftersale_empty);
                    return;
                }
                if (TextUtils.isEmpty(etInstallName.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.project_aftersale_cave_empty);
                    return;
                }
                // The mode is decided only by whether an existing record was passed in.
                if (saleDetailBean == null) {
                    saveInstall();
                } else {
                    editInstall();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full-width bottom dialog with a hold-to-speak button and wires it to
     * AudioRecordManager. The dialog stays open until a recording has been uploaded or the close
     * area is tapped.
     */
    private void initAudioRecord() {
        Dialog shareDialog = new Dialog(getContext(), R.style.Bottom2Dialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_voice_bottom, null);
        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the content to the full screen width, since a dialog window would otherwise
        // wrap its content.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        RecordAudioButton bt_speak = contentView.findViewById(R.id.btn_speak);
        contentView.<LinearLayout>findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        // Recordings go to a record_audio folder at the external storage root; mkdirs runs only
        // when that folder is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The manager is fetched through getInstance on each use, so the path, limit, button
        // callbacks and listener all apply to that shared instance.
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(file.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);
        bt_speak.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                // Stops any playing audio before a new recording starts.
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
        // The record manager drives the status popup through these callbacks; every callback
        // except initTipView skips its work while the popup is null.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(llContainer);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (null != mRecordVoicePop) {
                    mRecordVoicePop.showTimeOutTipView(counter);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (null != mRecordVoicePop) {
                    mRecordVoicePop.showRecordingTipView();
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (null != mRecordVoicePop) {
                    mRecordVoicePop.showRecordTooShortTipView();
                }
            }

            @Override
            public void setCancelTipView() {
                if (null != mRecordVoicePop) {
                    mRecordVoicePop.showCancelTipView();
                }
            }

            @Override
            public void destroyTipView() {
                if (null != mRecordVoicePop) {
                    mRecordVoicePop.dismiss();
                }
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // A null Uri means no recording was produced; the user is told to try again and
                // the dialog stays open.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                File file = new File(audioPath.getPath());
                // Only an existing file is uploaded; the voice fields change only after the server
                // answers with success.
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
                                        // The response object is parsed as JSON, and its src field
                                        // is taken as the remote audio URL.
                                        String url = JSON.parseObject(entity.getObj()).getString("src");
                                        Uri mUri = Uri.parse(url);
                                        // The length shown and sent is measured from the uploaded
                                        // URL through AudioPlayManager, not taken from the
                                        // duration argument.
                                        int second = AudioPlayManager.getInstance().getMusicSecond(getContext(), mUri);
                                        voiceUrl = url;
                                        voiceSecond = second;
                                        tvVoice.setText(voiceSecond + "''");
                                        llChooseItem.setVisibility(View.VISIBLE);
                                        ivVoiceAdd.setVisibility(View.GONE);
                                        // The local file is deleted only after a successful
                                        // upload; after a failure it stays in record_audio.
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        // Closing the dialog ends the recording flow; a failed
                                        // upload leaves it open for another try.
                                        shareDialog.dismiss();
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            })
                            .build().upload();
                } else {
                    ToastUtils.showLong("1");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (null != mRecordVoicePop) {
                    mRecordVoicePop.updateCurrentVolume(db);
                }
            }
        });
        shareDialog.show();
    }

    /**
     * PATCHes the existing record at /api/account/after-sales/{id} with the same parameters
     * saveInstall sends. On success it pops this screen and posts AFTER_SALE_REFRESH; on a failed
     * result it shows the server message.
     */
    private void editInstall() {
        // saleDetailBean is non-null here because onClick chooses editInstall only in that case.
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        LinkedHashMap<String, Object> params = getMap();
        LinkedRestClient.builder()
                .url("/api/account/after-sales/" + saleDetailBean.getId())
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ProjectSaleAddDelegate.this.getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("AFTER_SALE_REFRESH", null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).linkedbuilder().patch();
    }

    /**
     * Collects the form in insertion order. Content, cave_name and tag keys are always present, as
     * empty strings when blank; voice keys appear only when a voice URL exists. Example: an image
     * with width 800 and height 600, followed by a video, gives after_media[0][link], [width]=800,
     * [height]=600, [type]=image, then after_media[1][link], width and height if set, [type]=video
     * and [cover].
     */
    private LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // projectBean is non-null here because both callers check it first.
        params.put("project_id", projectBean.getId());
        String content = etQuestionContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            params.put("after_content", content);
        } else {
            params.put("after_content", "");
        }

        String name = etInstallName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            params.put("cave_name", name);
        } else {
            params.put("cave_name", "");
        }

        // StringUtil.listToString joins the selected names. If the joined text comes back empty,
        // the key is left out entirely rather than sent as an empty string.
        if (questionSelectList != null && questionSelectList.size() > 0) {
            String after_tag = StringUtil.listToString(questionSelectList);
            if (!TextUtils.isEmpty(after_tag)) {
                params.put("after_tag", after_tag);
            }
        } else {
            params.put("after_tag", "");
        }

        if (saleTypeSelectList != null && saleTypeSelectList.size() > 0) {
            String after_type = StringUtil.listToString(saleTypeSelectList);
            if (!TextUtils.isEmpty(after_type)) {
                params.put("after_type", after_type);
            }
        } else {
            params.put("after_type", "");
        }

        // Indexed bracket keys let a flat form encode a list of media objects; index i matches the
        // item's position in installList.
        for (int i = 0; i < installList.size(); i++) {
            params.put("after_media[" + i + "][link]", installList.get(i).getLink());
            // Width and height are sent only when set; entries added by uploadPic always have
            // both.
            if (installList.get(i).getWidth() != null) {
                params.put("after_media[" + i + "][width]", installList.get(i).getWidth());
            }
            if (installList.get(i).getHeight() != null) {
                params.put("after_media[" + i + "][height]", installList.get(i).getHeight());
            }
            // Any type other than image is sent as video, together with its cover link.
            if (installList.get(i).getType().equals("image")) {
                params.put("after_media[" + i + "][type]", "image");
            } else {
                params.put("after_media[" + i + "][type]", "video");
                params.put("after_media[" + i + "][cover]", installList.get(i).getCover());
            }
        }
        // Omitted entirely when there is no voice URL, so an edit without a voice sends no voice
        // keys.
        if (!TextUtils.isEmpty(voiceUrl)) {
            params.put("after_voice_src", voiceUrl);
            params.put("after_voice_times", voiceSecond);
        }
        return params;
    }

    /**
     * Same guard and the same parameters as editInstall, but POSTs to the collection URL to create
     * a new record, then pops and posts AFTER_SALE_REFRESH on success.
     */
    private void saveInstall() {
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        LinkedHashMap<String, Object> params = getMap();
        LinkedRestClient.builder()
                .url("/api/account/after-sales")
                .params(params)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ProjectSaleAddDelegate.this.getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("AFTER_SALE_REFRESH", null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).linkedbuilder().post();
    }

    /**
     * Shows the media-source dialog once permissions are confirmed. The chosen source either
     * starts video capture or one of the photo flows, whose images are uploaded by the callbacks
     * registered in setListener.
     */
    private void startMedia() {
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    // 112: record video, 114: take photo, 115: pick photo
                    if (type == 112) {
                        // Below API 23 the runtime permission check is skipped and capture starts
                        // directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                                // Recorded video is attached only through the INSTALL_NEW_MEDIA
                                // event handled in onMessageEvent.
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));
                            } else {
                                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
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
                        // The tag passed here matches a callback registered in setListener, which
                        // uploads the resulting image.
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);

                    } else if (type == 115) {
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);

                    }
                }
            });
        }

        // The source dialog opens straight away only if all listed permissions are already held;
        // otherwise an explanation dialog comes before the system request.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            caveAddDialog.showDialog(getContext());
        } else {
            PermissionUserDialog dialog = PermissionUserDialog.Companion.create();
            dialog.showDialog(requireContext(), "为体验测量大师完整的售后功能，现申请开启相机和存储以及录音相关权限", () -> {
                PermissionUtils.permission("CAMERA", "STORAGE", Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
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

    /**
     * Registers three handlers with the same body on the global CallbackManager, for taken, added
     * and selected photos. Each rejects a missing file or one over 20 MiB, reads only the image
     * bounds and uploads the file as a new image entry.
     */
    private void setListener() {
        CallbackManager
                .getInstance()
                .addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        // uri2File can yield null for a Uri it cannot map to a file, and that case
                        // is rejected with the missing-file message.
                        File cameraFile = UriUtils.uri2File(args);
                        if (cameraFile == null || !cameraFile.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        // 20971520 bytes is 20 × 1024 × 1024, the 20M limit named in the message.
                        if (cameraFile.length() > 20971520L) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds fills outWidth and outHeight without allocating
                        // pixels, so even large files are measured cheaply; for a file that cannot
                        // be decoded, both are -1.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(cameraFile.getAbsolutePath(), options);
                        int photoW = options.outWidth;
                        int photoH = options.outHeight;
                        // A null media bean makes uploadPic store the result as an image entry.
                        uploadPic(cameraFile.getAbsolutePath(), photoW, photoH, null);
                    }
                });
        CallbackManager
                .getInstance()
                .addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        File cameraFile = UriUtils.uri2File(args);
                        if (cameraFile == null || !cameraFile.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        if (cameraFile.length() > 20971520L) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(cameraFile.getAbsolutePath(), options);
                        int photoW = options.outWidth;
                        int photoH = options.outHeight;
                        // Same flow as the taken-photo handler: the picked file is measured and
                        // uploaded as an image entry.
                        uploadPic(cameraFile.getAbsolutePath(), photoW, photoH, null);
                    }
                });
        CallbackManager
                .getInstance()
                .addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        File cameraFile = UriUtils.uri2File(args);
                        if (cameraFile == null || !cameraFile.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        if (cameraFile.length() > 20971520L) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(cameraFile.getAbsolutePath(), options);
                        int photoW = options.outWidth;
                        int photoH = options.outHeight;
                        // Same flow again for TAG_PIC_SELECT, which startMedia does not request
                        // itself.
                        uploadPic(cameraFile.getAbsolutePath(), photoW, photoH, null);
                    }
                });
    }


    /**
     * Runs on the main thread so it can update views directly. Both handled types carry a String
     * payload; an event type that matches no case changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        String url = (String) messageEvent.getObj();
        switch (type) {
            case "SERVICE_CAVES":
                String caveName = (String) messageEvent.getObj();
                etInstallName.setText(caveName);
                break;
            case "INSTALL_NEW_MEDIA":
                // The payload is the comma-joined video and cover paths described in uploadVideo.
                uploadVideo(url);
                break;
        }
    }

    /**
     * Uploads an image file with is_video=0 and appends one entry on success. With a null bean the
     * image becomes its own entry; with a bean it is the cover of an already uploaded video, so
     * the video link, this cover URL and the cover's size form one video entry, e.g. a 1080×1920
     * cover stores width "1080" and height "1920".
     */
    private void uploadPic(String path, int photoW, int photoH, InstallMediaBean installMediaBean) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(path)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            String url = JSON.parseObject(entity.getObj()).getString("src");
                            if (installMediaBean == null) {
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(url);
                                installBean.setType("image");
                                installBean.setWidth(String.valueOf(photoW));
                                installBean.setHeight(String.valueOf(photoH));
                                installList.add(installBean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            } else {
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(installMediaBean.getVideoUrl());
                                installBean.setType("video");
                                installBean.setCover(url);
                                installBean.setWidth(String.valueOf(photoW));
                                installBean.setHeight(String.valueOf(photoH));
                                installList.add(installBean);
                                installImgAndVideoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build().upload();
    }

    /**
     * Two chained uploads: the video first with is_video=1, then its cover through uploadPic, but
     * only if a src comes back. A video entry therefore appears only after both uploads succeed.
     */
    private void uploadVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // The event payload is "videoPath,coverPath": the video is uploaded first, then its cover.
        String[] videos = url.split(",");
        RestClient.builder()
                .url("/api/uploads")
                .file(videos[0])
                .loader(getContext())
                .params("is_video", "1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            String url = JSON.parseObject(entity.getObj()).getString("src");
                            if (!TextUtils.isEmpty(url)) {
                                InstallMediaBean installMediaBean = new InstallMediaBean();
                                installMediaBean.setVideoUrl(url);
                                // The local path is kept on the bean, but uploadPic copies only
                                // the remote video URL into the entry.
                                installMediaBean.setNativeVideoPath(videos[0]);
                                installMediaBean.setType("video");
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // Measures the cover image, not the video, so the stored width and
                                // height are those of the cover.
                                BitmapFactory.decodeFile(videos[1], options);
                                int photoW = options.outWidth;
                                int photoH = options.outHeight;
                                uploadPic(videos[1], photoW, photoH, installMediaBean);
                            } else {
                                ToastUtils.showLong("上传视频失败");
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build().upload();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no event reaches this delegate after its bound views are
        // torn down; this pairs with the register call in onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }
}
