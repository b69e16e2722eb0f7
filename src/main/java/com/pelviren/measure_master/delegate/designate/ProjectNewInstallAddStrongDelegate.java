/*
 * Builds an Android screen for adding an install record to a project. The record holds a list of
 * photos and videos, a name, chosen question labels, a note and one optional question photo. Media
 * come in through global callbacks (photos) and an EventBus message (recorded videos). Each file
 * is uploaded to "/api/uploads", and the returned link is placed in installList or
 * questionImgList, depending on the shared uploadType field. Saving posts the collected form to
 * "/api/account/install-project". The returned id is then sent to "/api/account/add_install_file",
 * and the screen closes only after both requests succeed.
 */
package com.pelviren.measure_master.delegate.designate;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.adapter.InstallListAdapter;
import com.pelviren.measure_master.adapter.InstallQuestionListAdapter;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.designate.bean.InstallReturnBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallItemBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.FlowLayoutManager;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectNewInstallAddStrongDelegate extends LatteDelegate {
    /**
     * Sent as "project_id" in every save request built by getMap.
     */
    private String projectId = "";
    /**
     * Created on the first tap of the add-media button and reused after that, so its listener is
     * attached only once.
     */
    private CaveInstallDialog caveAddDialog;
    private InstallImgAndVideoAdapter installImgAndVideoAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.et_install_name)
    EditText etInstallName;
    @BindView(R.id.recycleView_loacation)
    RecyclerView loacationRecycleView;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.recycleView_question)
    RecyclerView questionRecycleView;
    @BindView(R.id.iv_add_question)
    ImageView ivAddQuestion;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.gridView_location)
    GridView gridViewLocation;
    @BindView(R.id.gridView_question)
    GridView gridViewQuestion;

    @BindView(R.id.pic_delete)
    ImageView picDelete;
    @BindView(R.id.ll_question_extra)
    LinearLayout llQuestionExtra;

    /**
     * Adapter for the location chips in loacationRecycleView; picking one copies its name into
     * etInstallName.
     */
    private InstallListAdapter gridViewAdapter;
    private InstallQuestionListAdapter gridViewQuestionAdapter;

    /**
     * Names of the selected question labels, in the order they were tapped. This list must stay in
     * step with the select flags in questionList, because getMap sends this list and not the
     * flags.
     */
    private List<String> questionSelectList = new ArrayList<>();

    private List<InstallItemBean> loacationList = new ArrayList<>();
    private List<InstallItemBean> questionList = new ArrayList<>();

    /**
     * Media items sent as media[i][...]. The constructor's installBean is always inserted first,
     * and uploads append after it.
     */
    private List<InstallBean> installList = new ArrayList<>();

    /**
     * The question photo. The screen shows only entry 0, and the add button opens the picker only
     * while this list is empty.
     */
    private List<InstallBean> questionImgList = new ArrayList<>();

    private InstallDetailBean installDetailBean;
    /**
     * Decides where the next uploaded photo goes, either installList (UPLOADLAYOUT) or
     * questionImgList (UPLOADQUESTION). It must be set before the picker opens, because uploadPic
     * reads it only when the upload response arrives. While it is still empty, an uploaded photo
     * with no video bean is added to neither list.
     */
    private String uploadType = "";
    private final String UPLOADLAYOUT = "uploadLayout";
    private final String UPLOADQUESTION = "uploadquestion";
    private InstallBean installBean;
    private String number;
    private String processKey;
    private String tempLayoutPicPath;
    /**
     * Server id of the saved install, parsed from the save response and passed to commit.
     */
    private int id;

    /**
     * installBean becomes the first media item of the record. number and processKey are not used
     * until commit sends them as "number" and "process_key".
     */
    public ProjectNewInstallAddStrongDelegate(String projectId, InstallBean installBean, String number, String processKey
                                              ) {
        this.projectId = projectId;
        this.installBean = installBean;
        this.number = number;
        this.processKey = processKey;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_install_add;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * On SDK levels above 29 (30 and later) the temp directory goes under the app-specific
     * external files dir; older levels use the external storage root.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (Build.VERSION.SDK_INT > 29) {
            tempLayoutPicPath = getContext().getExternalFilesDir(null).getAbsolutePath()+"/temp_layout_pic";
        } else {
            tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";
        }
        // Registration is paired with the unregister in onDestroyView. Without it, the
        // INSTALL_NEW_MEDIA messages from the video recorder would not reach onMessageEvent.
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempLayoutPicPath);
        // addQuestion must run before initGridView, because initGridView matches saved questions
        // against questionList and hands that list to its adapter.
        setListener();
        addQuestion();
        initGridView();

    }

    private void initGridView() {

        // A horizontal manager whose scroll checks both return true, so the media strip can scroll
        // either way.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        // Seeds the media list with the item passed to the constructor, so a new record starts
        // with one entry. This also lets the save check pass without further uploads.
        installList.add(installBean);
        recycleView.setLayoutManager(manager);
        installImgAndVideoAdapter = new InstallImgAndVideoAdapter(getContext(), installList);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(installImgAndVideoAdapter);
        installImgAndVideoAdapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                // A confirmation dialog guards the removal. installList is changed only in sure(),
                // and cancel() leaves it untouched.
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
                dialog.showDialog(getContext(), "删除安装", "确定要删除该安装吗？", "取消", "确定");

            }

            // Opens a preview based on the item's type string. "image" opens ImageDelegate, and
            // "video" opens VideoDelegate with the link and cover. Items with an empty link, or
            // any other type, do nothing.
            @Override
            public void itemClick(int position) {
                InstallBean installBean = installList.get(position);
                if (installBean.getType().equals("image")) {
                    if (!TextUtils.isEmpty(installBean.getLink())) {
                        getSupportDelegate().start(ImageDelegate.newInstance(installBean.getLink()));
                    }

                } else if (installBean.getType().equals("video")) {
                    if (!TextUtils.isEmpty(installBean.getLink())) {
                        InstallMediaBean installMediaBean = new InstallMediaBean();
                        installMediaBean.setVideoUrl(installBean.getLink());
                        installMediaBean.setPicUrl(installBean.getCover());
                        installMediaBean.setType("video");
                        getSupportDelegate().start(VideoDelegate.newInstance(installMediaBean));

                    }
                }
            }
        });

        FlowLayoutManager flLayoutManager = new FlowLayoutManager();
        loacationRecycleView.setLayoutManager(flLayoutManager);

        gridViewAdapter = new InstallListAdapter(getContext(), loacationList);
        // 设置Adapter
        loacationRecycleView.setAdapter(gridViewAdapter);
        // 设置每个Item的单击事件
        gridViewAdapter.setOnActionListener(new InstallListAdapter.OnActionListener() {

            @Override
            public void onsetName(String name) {
                etInstallName.setText(name);
            }

        });

        // Prefills the form from an existing record when installDetailBean is set. Otherwise this
        // block is skipped and the form starts empty.
        if (installDetailBean != null) {
            //原有安装点
            etInstallName.setText(installDetailBean.getName());
            String questions = installDetailBean.getQuestions();
            if (!TextUtils.isEmpty(questions)) {
                // Matching is a substring test on the stored questions string. For example, a
                // stored value containing "少料" and "其他" marks both labels selected and adds them
                // to questionSelectList in questionList order.
                for (InstallItemBean installItemBean : questionList) {
                    if (questions.contains(installItemBean.getName())) {
                        installItemBean.setSelect(true);
                        questionSelectList.add(installItemBean.getName());
                    }
                }
                // The extra panel (note and photo) is shown only when one of the last three labels
                // from addQuestion is selected. The same rule is repeated in the click listener
                // below.
                if (questionSelectList.contains("需要收尾")
                        || questionSelectList.contains("需要补货")
                        || questionSelectList.contains("其他")) {
                    llQuestionExtra.setVisibility(View.VISIBLE);

                } else {
                    llQuestionExtra.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(installDetailBean.getContent())) {
                    etQuestionContent.setText(installDetailBean.getContent());
                }

                // Only the first extra media item is restored. It is loaded into the add-question
                // image, and the delete icon is revealed.
                if (installDetailBean.getExtra_media() != null && installDetailBean.getExtra_media().size() > 0) {
                    questionImgList.add(installDetailBean.getExtra_media().get(0));
                    picDelete.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(installDetailBean.getExtra_media().get(0).getLink()).into(ivAddQuestion);

                }
            }
        }

        FlowLayoutManager qFlLayoutManager = new FlowLayoutManager();
        // Adds 5 dp above and below each question chip, so wrapped rows of the flow layout do not
        // touch.
        questionRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = SizeUtils.dp2px(5);
                outRect.bottom = SizeUtils.dp2px(5);
            }
        });

        questionRecycleView.setLayoutManager(qFlLayoutManager);

        gridViewQuestionAdapter = new InstallQuestionListAdapter(getContext(), questionList);
        // 设置Adapter
        questionRecycleView.setAdapter(gridViewQuestionAdapter);
        // 设置每个Item的单击事件
        gridViewQuestionAdapter.setOnActionListener(new InstallQuestionListAdapter.OnActionListener() {
            // Each tap toggles the label twice over: once as the select flag on its bean, and once
            // as the name in questionSelectList. For example, tapping "其他" twice first adds it and
            // shows the panel, then removes it and hides the panel.
            @Override
            public void onsetName(String name, int position, boolean isSelected) {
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
                if (questionSelectList.contains("需要收尾")
                        || questionSelectList.contains("需要补货")
                        || questionSelectList.contains("其他")) {
                    llQuestionExtra.setVisibility(View.VISIBLE);

                } else {
                    llQuestionExtra.setVisibility(View.GONE);
                }

                // The full refresh redraws every chip, so the flipped select flag shows.
                gridViewQuestionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills questionList with the thirteen fixed labels in display order. The last three are the
     * ones that open the extra panel.
     */
    private void addQuestion() {
        List<String> itemQuestion = new ArrayList<>();
        itemQuestion.add("尺寸有误");
        itemQuestion.add("玻璃破损");
        itemQuestion.add("玻璃划伤");
        itemQuestion.add("五金有问题");
        itemQuestion.add("型材划伤");
        itemQuestion.add("少料");
        itemQuestion.add("百叶有问题");
        itemQuestion.add("low-e有问题");
        itemQuestion.add("外墙未打胶");
        itemQuestion.add("现场目前无法安装");
        itemQuestion.add("需要收尾");
        itemQuestion.add("需要补货");
        itemQuestion.add("其他");
        for (String s : itemQuestion) {
            InstallItemBean itemBean = new InstallItemBean();
            itemBean.setName(s);
            questionList.add(itemBean);
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_save, R.id.iv_add_question, R.id.pic_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                startMedia();
                break;
            case R.id.tv_save:
                // Saving needs at least one media item. Because the constructor's item is always
                // present unless the user deletes it, this mainly blocks saving after every item
                // has been removed.
                if (installList == null || installList.size() < 1) {
                    ToastUtils.showShort(R.string.project_install_empty);
                    return;

                }
                // The request is sent only for a new record. When installDetailBean is set, the
                // save tap does nothing after the empty check.
                if (installDetailBean == null) {
                    //保存新安装版
                    saveInstall();
                }
                break;
            case R.id.iv_add_question:
                // Once a question photo exists, the same button opens its preview instead of the
                // picker. The user must delete the photo before choosing another.
                if (questionImgList != null && questionImgList.size() > 0) {
                    getSupportDelegate().start(ImageDelegate.newInstance(questionImgList.get(0).getLink()));
                } else {
                    uploadType = UPLOADQUESTION;
                    startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                }

                break;
            case R.id.pic_delete:
                // On confirm, the question photo is dropped, the delete icon is hidden and the add
                // placeholder is restored. getMap will then send del_extra_media.
                TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {

                    @Override
                    public void sure() {
                        questionImgList.clear();
                        picDelete.setVisibility(View.GONE);
                        Glide.with(getContext()).load(R.mipmap.iv_add
                        ).into(ivAddQuestion);

                        textDialog.dismiss();

                    }

                    @Override
                    public void cancel() {

                    }
                });

                textDialog.showDialog(getContext(), "删除提示", "是否删除该安装问题的图", "取消", "确认");
                break;

            default:
                break;
        }
    }

    /**
     * Builds the form body as a LinkedHashMap, so the keys keep the order in which they are put.
     * Indexed keys such as media[0][link] follow a bracket array naming scheme.
     */
    private LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("project_id", projectId);
        String install_name = etInstallName.getText().toString().trim();
        String question_content = etQuestionContent.getText().toString().trim();
        map.put("name", install_name);
        // Question fields are sent only when at least one label is selected. With no selection,
        // empty questions and content plus del_extra_media "1" are sent, whatever is in
        // questionImgList.
        if (questionSelectList != null && questionSelectList.size() > 0) {
            String s = StringUtil.listToString(questionSelectList);
            if (!TextUtils.isEmpty(s)) {
                map.put("questions", s);
            }
            // content is always sent once labels are selected, as an empty string when the note is
            // blank, so the key is present in both cases.
            if (!TextUtils.isEmpty(question_content)) {
                map.put("content", question_content);
            } else {
                map.put("content", "");
            }
            // Each question photo gets a link key. The type key is added only for entries whose
            // type is "image".
            if (questionImgList != null && questionImgList.size() > 0) {
                for (int i = 0; i < questionImgList.size(); i++) {
                    map.put("extra_media[" + i + "][link]", questionImgList.get(i).getLink());
                    if (questionImgList.get(i).getType().equals("image")) {
                        map.put("extra_media[" + i + "][type]", "image");
                    }
                }
            } else {
                map.put("del_extra_media", "1");
            }
        } else {
            map.put("questions", "");
            map.put("content", "");
            map.put("del_extra_media", "1");
        }
        // Example: with an image at index 0 and a video at index 1, this writes media[0][link] and
        // media[0][type]=image, then media[1][link], media[1][type]=video and media[1][cover].
        // Width and height keys are written only when they are non-null.
        for (int i = 0; i < installList.size(); i++) {

            map.put("media[" + i + "][link]", installList.get(i).getLink());
            if (installList.get(i).getWidth() != null) {
                map.put("media[" + i + "][width]", installList.get(i).getWidth());
            }

            if (installList.get(i).getHeight() != null) {
                map.put("media[" + i + "][height]", installList.get(i).getHeight());
            }

            if (installList.get(i).getType().equals("image")) {
                map.put("media[" + i + "][type]", "image");
            } else {
                map.put("media[" + i + "][type]", "video");
                map.put("media[" + i + "][cover]", installList.get(i).getCover());
            }
        }
        return map;
    }

    /**
     * Starts a two-step chain: this request creates the install, and only its success triggers
     * commit. A failed first step shows the server message and keeps the screen open.
     */
    private void saveInstall() {
        LinkedHashMap<String, Object> map = getMap();
        LinkedRestClient.builder()
                .url("/api/account/install-project")
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {

                        if (response.isSuccessful()) {
                            Log.e("1419AAAA", response.getObj());
                            // The response object is parsed for the new id. That id is then
                            // required by commit as install_project_id.
                            InstallReturnBean installReturnBean = JSONObject.parseObject(response.getObj(), InstallReturnBean.class);
                            id = installReturnBean.getId();
                            commit(id, number, processKey);
                            // Posted right after commit is started, not after it finishes, so
                            // INSTALL_NEW_REFRESH subscribers may refresh before the file link is
                            // saved.
                            EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_REFRESH", null));

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();

    }

    /**
     * type is sent as "process_key". On success, LiveEventBus broadcasts true on "installComplete"
     * and the screen pops.
     */
    private void commit(int id, String number, String type) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("install_project_id", id);
        map.put("number", number);
        map.put("process_key", type);

        LinkedRestClient.builder()
                .url("/api/account/add_install_file")
                .params(map)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            LiveEventBus
                                    .get("installComplete", Boolean.class)
                                    .post(true);
                            getSupportDelegate().pop();

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();

    }

    /**
     * Dialog result codes choose the source: 112 starts video capture, while 114 and 115 set
     * uploadType to UPLOADLAYOUT and open the camera helper with different callback tags.
     */
    private void startMedia() {
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int resourceType) {
                    if (resourceType == 112) { //视频
                        // From API 23 up, the four permissions are checked at runtime. If any is
                        // missing, the CAMERA, STORAGE and MICROPHONE groups are requested, and
                        // recording starts only in onGranted.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
                                    "android.permission.CAMERA")) {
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
                            // Below API 23, permissions are granted at install time, so recording
                            // starts directly.
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "installAdd"));

                        }
                    } else if (resourceType == 114) { //拍照
                        // uploadType is set before the helper runs, so the photo's upload response
                        // will add the image to installList.
                        uploadType = UPLOADLAYOUT;
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);

                    } else if (resourceType == 115) { //从相册选照片
                        uploadType = UPLOADLAYOUT;
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);

                    }

                }
            });

        }
        caveAddDialog.showDialog(getContext());

    }

    /**
     * Registers one handler for each photo tag. The three handlers share the same checks and all
     * end in uploadPic with no video bean. Where the image lands depends only on uploadType at
     * response time.
     */
    private void setListener() {
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        File pic = UriUtils.uri2File(args);
                        if (pic == null || !pic.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");

                            return;
                        }
                        // 20971520 bytes is 20 × 1024 × 1024, which matches the 20M limit in the
                        // toast. Larger files are rejected before any upload.
                        if (pic.length() > 20971520) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }

                        // With inJustDecodeBounds set, decodeFile reads only the header to fill
                        // outWidth and outHeight, without allocating a bitmap. If decoding fails,
                        // these are -1, and that value is sent as the size.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(pic.getAbsolutePath(), options);
                        int imgWidth = options.outWidth;
                        int imgHeight = options.outHeight;

                        uploadPic(pic.getAbsolutePath(), imgWidth, imgHeight, null);
                    }
                });

        // Same handling as TAG_PHOTO_TAKE, for photos picked from the album.
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        File pic = UriUtils.uri2File(args);
                        if (pic == null || !pic.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");

                            return;
                        }
                        if (pic.length() > 20971520) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(pic.getAbsolutePath(), options);
                        int imgWidth = options.outWidth;
                        int imgHeight = options.outHeight;

                        uploadPic(pic.getAbsolutePath(), imgWidth, imgHeight, null);
                    }
                });

        // Same handling again, for the question photo. The add-question button sets uploadType to
        // UPLOADQUESTION before opening this picker.
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        File pic = UriUtils.uri2File(args);
                        if (pic == null || !pic.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");

                            return;
                        }
                        if (pic.length() > 20971520) {
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(pic.getAbsolutePath(), options);
                        int imgWidth = options.outWidth;
                        int imgHeight = options.outHeight;

                        uploadPic(pic.getAbsolutePath(), imgWidth, imgHeight, null);

                    }
                });

    }

    /**
     * Runs on the main thread, so the upload it starts can touch views. Only the INSTALL_NEW_MEDIA
     * type is handled, and other types fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String tag = event.getType();
        // A null payload becomes "", which uploadVideo then rejects with a toast instead of
        // attempting an upload.
        String msg = (String) event.getObj() == null ? "" : (String) event.getObj();
        switch (tag) {
            /*
             * 上传拍摄的视频文件
             */
            case "INSTALL_NEW_MEDIA":
                uploadVideo(msg);
                break;

        }

    }

    /**
     * Uploads one image with is_video "0". A null installMediaBean means a plain photo. A non-null
     * one means this image is the cover of a video that was already uploaded.
     */
    private void uploadPic(String localFile, int imgWidth, int imgHeight, InstallMediaBean installMediaBean) {

        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(localFile)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            String picUrl = JSON.parseObject(response.getObj()).getString("src");

                            // For a plain photo, a new image bean is built with the decoded size.
                            // uploadType then decides whether it joins the media strip or becomes
                            // the question photo.
                            if (installMediaBean == null) {
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(picUrl);
                                installBean.setType("image");
                                installBean.setWidth(String.valueOf(imgWidth));
                                installBean.setHeight(String.valueOf(imgHeight));

                                if (uploadType.equals(UPLOADLAYOUT)) {
                                    installList.add(installBean);
                                    installImgAndVideoAdapter.notifyDataSetChanged();

                                } else if (uploadType.equals(UPLOADQUESTION)) {
                                    // The question photo is stored and shown in place of the add
                                    // button. The delete icon appears so the photo can be removed.
                                    questionImgList.add(installBean);

                                    picDelete.setVisibility(View.VISIBLE);
                                    Glide.with(getContext()).load(picUrl).into(ivAddQuestion);
                                }
                            } else {
                                //视频的封面图

                                InstallBean installBean = new InstallBean();
                                // The video entry takes its link from the earlier video upload and
                                // its cover from this response. Its width and height are the cover
                                // image's dimensions.
                                installBean.setLink(installMediaBean.getVideoUrl());
                                installBean.setType("video");
                                installBean.setCover(picUrl);
                                installBean.setWidth(String.valueOf(imgWidth));
                                installBean.setHeight(String.valueOf(imgHeight));
                                installList.add(installBean);
                                installImgAndVideoAdapter.notifyDataSetChanged();

                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * The message is split on commas: the first part is the local video path, the second the cover.
     * After the video upload returns a link, a second upload through uploadPic supplies the cover.
     * Only when both succeed is the video added to installList.
     */
    private void uploadVideo(String s) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // Example: the message "/a/v.mp4,/a/c.jpg" gives split[0] "/a/v.mp4", which is uploaded as
        // the video, and split[1] "/a/c.jpg", which later becomes its cover.
        String[] split = s.split(",");
        RestClient.builder()
                .url("/api/uploads")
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
                            // An empty src means no usable link, so the cover is not uploaded and
                            // nothing is added.
                            if (!TextUtils.isEmpty(videoUrl)) {
                                InstallMediaBean installMediaBean = new InstallMediaBean();
                                installMediaBean.setVideoUrl(videoUrl);
                                installMediaBean.setNativeVideoPath(split[0]);
                                installMediaBean.setType("video");

                                // Only the cover's header is decoded, so its size can be sent with
                                // the cover upload.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(split[1], options);
                                int imgWidth = options.outWidth;
                                int imgHeight = options.outHeight;
                                uploadPic(split[1], imgWidth, imgHeight, installMediaBean);

                            } else {
                                ToastUtils.showLong("上传视频失败");
                            }

                        } else {
                            ToastUtils.showLong(response.getMsg());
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
        // Unregisters from EventBus before the view is torn down, so no further INSTALL_NEW_MEDIA
        // messages reach this screen's views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
