/*
 * Shows one locally stored cave's measurement items in three two-column grids (a shortcut
 * measurement, photo marks and a video) and lets the user open, add or delete them. The cave comes
 * from the fragment arguments or from the greenDAO store. onloadData splits its cave_detail list
 * into the shortcut and mark lists, which are cleared and refilled each time the screen becomes
 * visible or a PROJECT_LOCAL_REFRESH event arrives. New images reach doNext through
 * CallbackManager callbacks or an EventBus event and open CaveMarkLocalDelegate, while a new video
 * arrives as an EventBus event and is written straight to the cave. Each delete and the video save
 * change the cave in two places, the CaveLocalBean row and the matching entry in its project's
 * cave list, and persist both through their DAOs.
 */
package com.pelviren.measure_master.delegate.simple;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.CaveMarkLocalDelegate;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.modelmeasure.ModelMeasureDelegate;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.ui.dialog.CaveAddDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;
import com.pelviren.measure_master.ui.measure.FastBean;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeasureLocalDetailDelegate extends LatteDelegate {
    @BindView(R.id.ll_product_select)
    LinearLayout llProductSelect;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.ll_product_type_list)
    LinearLayout llProductTypeList;
    @BindView(R.id.ll_list_product)
    LinearLayout llListProduct;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.rv_shortcut)
    RecyclerView rvShortcut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rv_mark)
    RecyclerView rvMark;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_customize)
    LinearLayout llCustomize;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.ll_measure)
    LinearLayout llMeasure;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;


    /**
     * Backing lists for the three adapters. onloadData only appends to them, so every caller
     * empties them first.
     */
    private List<CaveLocalBean.CaveDetailBean> mShortCutList = new ArrayList<>();
    private List<CaveLocalBean.CaveDetailBean> mMarkList = new ArrayList<>();
    /**
     * Holds either nothing or the current cave itself, which stands for the video when it has a
     * video_src.
     */
    private List<CaveLocalBean> mVideoList = new ArrayList<>();
    private List<NowDataBean> nowDataBeans = new ArrayList<>();
    /**
     * Built on the first add click and reused after that, so its action listener is set only once.
     */
    private CaveAddDialog caveAddDialog;
    /**
     * One confirm dialog shared by all three grids. Each delete click replaces its action
     * listener, so a confirmation acts on the item clicked last.
     */
    private ProjectDetailPicDialog picPop;
    /**
     * The cave on screen. The delete and video handlers edit its detail list and video fields in
     * place, then write it back through caveLocalBeanDao.
     */
    private CaveLocalBean caveLocalBean;
    private String tempBigPicPath =
            PathUtils.getExternalStoragePath() + "/temp_big_pic";
    /**
     * When true, the measure area llMeasure is hidden.
     */
    private boolean hasOrder;
    private String mCaveId;
    /**
     * Passed unchanged to CaveMarkLocalDelegate as its measure type.
     */
    private final int MEASURE_TYPE_NORMAL = 111;
    private boolean isOffline;
    private CaveLocalBeanDao caveLocalBeanDao; //细节 增删改查
    private ProjectLocalBeanDao projectLocalBeanDao; //细节 增删改查

    private boolean isInit = true;
    private String name;
    private String userType;
    private String projectId;

    /**
     * Factory for callers that already hold the cave bean. onBindView reads it back from the
     * "caveLocalBean" key.
     */
    public static ISupportFragment newInstance(CaveLocalBean localBean, boolean hasOrder, String userType, boolean isOffline) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasOrder", hasOrder);
        bundle.putSerializable("caveLocalBean", localBean);
        bundle.putString("userType", userType);
        bundle.putBoolean("isOffline", isOffline);
        MeasureLocalDetailDelegate measureDetailDelegate = new MeasureLocalDetailDelegate();
        measureDetailDelegate.setArguments(bundle);
        return measureDetailDelegate;
    }


    /**
     * Factory by cave id. projectId and title are stored in the arguments, but onBindView takes
     * both from the loaded cave, so only id, hasOrder, userType and isOffline affect this screen.
     */
    public static MeasureLocalDetailDelegate newInstance(String id, boolean hasOrder, String userType, String projectId, String title, boolean isOffline) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        bundle.putBoolean("hasOrder", hasOrder);
        bundle.putString("userType", userType);
        bundle.putString("projectId", projectId);
        bundle.putString("name", title);
        bundle.putBoolean("isOffline", isOffline);
        MeasureLocalDetailDelegate delegate = new MeasureLocalDetailDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_measure_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);

        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();

        // The cave id, project id and title are all read from the "caveLocalBean" argument, or,
        // when the id-based factory was used, from the stored cave with the "id" argument.
        caveLocalBean = (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
        // Precondition: one of the two factories must name an existing cave. If neither does,
        // caveLocalBean stays null and the getId call below throws.
        if (caveLocalBean == null) caveLocalBean = caveLocalBeanDao.load(getArguments().getString("id"));
        mCaveId = caveLocalBean.getId();
        hasOrder = getArguments().getBoolean("hasOrder", false);
        isOffline = getArguments().getBoolean("isOffline", false);
        userType = getArguments().getString("userType");
        projectId = caveLocalBean.getProject_id();
        name = caveLocalBean.getName();


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });

        // The adapters are attached before their lists hold anything. The lists are filled later,
        // in onSupportVisible.
        initRecyclerView();

        tvTitle.setText(name);

        llMeasure.setVisibility(hasOrder ? View.GONE : View.VISIBLE);

        // Parts of the shared layout that this screen does not use are hidden.
        tvSave.setVisibility(View.GONE);
        llList.setVisibility(View.GONE);
        tvTitle4.setVisibility(View.GONE);
    }

    /**
     * Routes all three image sources (install media, camera and gallery pick) to doNext. It is
     * called from onSupportVisible, so it runs again each time the screen returns to view.
     */
    private void initListener() {
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri path) {
                        doNext(path);
                    }
                });

        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri path) {
                        doNext(path);
                    }
                });

        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri path) {
                        doNext(path);
                    }
                });
    }

    /**
     * Turns a picked or captured image Uri into a file path and opens CaveMarkLocalDelegate in
     * mode 4 to mark it, with empty mark info and mark id. It returns after a toast when the Uri
     * maps to no existing file or the file is over the size cap.
     */
    private void doNext(Uri path) {
        File file = UriUtils.uri2File(path);
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        // 20 MB limit
        if (file.length() > 20971520L) {
            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
            return;
        }
        // Prefers the path FileUtil resolves from the Uri. When that is empty, it falls back to
        // the path of the file UriUtils resolved above.
        String filePath = FileUtil.getRealFilePath(getContext(), path);
        if (TextUtils.isEmpty(filePath)) {
            filePath = file.getAbsolutePath();
        }
        getSupportDelegate().start(
                CaveMarkLocalDelegate.newInstance(4, projectId, ""
                        , filePath, caveLocalBean.getId(), "", "USER_TYPE_MANAGER", MEASURE_TYPE_NORMAL));
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // onloadData only appends, so the lists are emptied first. Without this, each return to
        // the screen would repeat every item.
        mShortCutList.clear();
        mMarkList.clear();
        mVideoList.clear();

        initListener();
        onloadData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 数据加载
     *
     */
    private void onloadData() {

        // Each detail whose is_shortcut equals 1 goes to the shortcut grid, and any other value
        // goes to the mark grid. For flags [1, 0, 0] that gives one shortcut and two marks. The
        // three titles are shown only when the cave has at least one detail.
        if (caveLocalBean != null) {
            List<CaveLocalBean.CaveDetailBean> cave_detail = caveLocalBean.getCave_detail();
            if (cave_detail != null && cave_detail.size() > 0) {
                for (CaveLocalBean.CaveDetailBean caveDetailBean : cave_detail) {
                    if (caveDetailBean.getIs_shortcut() == 1) {
                        mShortCutList.add(caveDetailBean);
                    } else {
                        mMarkList.add(caveDetailBean);
                    }
                }
                mShortCutAdapter.notifyDataSetChanged();
                mMarkAdapter.notifyDataSetChanged();
                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle3.setVisibility(View.VISIBLE);
            }

            // The product selection views are hidden for every local cave, whatever its details.
            llProductSelect.setVisibility(View.GONE);
            tvProduct.setVisibility(View.GONE);
            llListProduct.setVisibility(View.GONE);
            tvTitle5.setVisibility(View.GONE);

            // The cave itself is the single video item, added only when its video_src is not
            // empty.
            if (!TextUtils.isEmpty(caveLocalBean.getVideo_src())) {
                mVideoList.add(caveLocalBean);
                mVideoAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Grid of shortcut measurements. Items hide the play icon and load the detail's thumbnail only
     * when the detail has data.
     */
    BaseQuickAdapter mShortCutAdapter = new BaseQuickAdapter<CaveLocalBean.CaveDetailBean, BaseViewHolder>(R.layout.view_measure_detail) {
        @Override
        protected void convert(BaseViewHolder helper, CaveLocalBean.CaveDetailBean item) {

            ImageView iv_icon = helper.getView(R.id.iv_icon);
            ImageView iv_play = helper.getView(R.id.iv_play);
            ImageView iv_delete = helper.getView(R.id.iv_delete);
            iv_play.setVisibility(View.GONE);

            if (item.getData() != null) {
                Glide.with(getContext()).load(item.getData().getThumbnail()).into(iv_icon);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parses the stored measurement JSON into a FastBean and reopens
                    // MeasureFastSimpleDelegate2 with it, passing the id of the first shortcut
                    // entry as the second argument.
                    FastBean fastBean = new FastBean();
                    fastBean = JSONArray.parseObject(item.getData().getJson(), FastBean.class);
                    // The add menu starts a new shortcut only while this list is empty, so a
                    // shortcut added through it is the single entry at index 0.
                    String url = mShortCutList.get(0).getId();
                    getSupportDelegate().start(
                            MeasureFastSimpleDelegate2
                                    .newInstance(mCaveId, url, fastBean, projectId, userType, true));
                }
            });

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is captured now because the dialog callback runs later and reaches
                    // this item only through it.
                    String id = item.getId();
                    if (picPop == null)
                        picPop = ProjectDetailPicDialog.Companion.create(requireContext());
                    picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                        @Override
                        public void delete(int position, BaseQuickAdapter adapter, String caveId) {
                            // Removes the detail from two places: the screen's caveLocalBean and
                            // the matching cave inside the project freshly loaded from the DAO. It
                            // then updates both rows.
                            ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(caveLocalBean.getProject_id());
                            List<CaveLocalBean> caves = projectLocalBean.getCaves();
                            for (CaveLocalBean ca : caves) {
                                if (ca.getId().equals(caveLocalBean.getId())) {
                                    List<CaveLocalBean.CaveDetailBean> cdNews = caveLocalBean.getCave_detail();
                                    for (CaveLocalBean.CaveDetailBean cd : cdNews) {
                                        if (cd.getId().equals(id)) {
                                            // The loop breaks right after the remove, because
                                            // continuing a for-each over a list that was just
                                            // changed would throw ConcurrentModificationException.
                                            cdNews.remove(cd);
                                            break;
                                        }
                                    }
                                    for (CaveLocalBean.CaveDetailBean cd : ca.getCave_detail()) {
                                        if (cd.getId().equals(id)) {
                                            ca.getCave_detail().remove(cd);
                                            break;
                                        }
                                    }
                                    caveLocalBean.setCave_detail(caveLocalBean.getCave_detail());
                                    caveLocalBeanDao.update(caveLocalBean);
                                }
                            }
                            projectLocalBean.setCaves(caves);
                            projectLocalBeanDao.update(projectLocalBean);
                            // Drops the item from the grid's list and posts an event so other
                            // screens learn that a local detail was deleted.
                            mShortCutList.remove(item);
                            EventBus.getDefault().post(new MessageEvent("CAVE_DELETE_LOCAL_DETAIL", null));

                            mShortCutAdapter.notifyDataSetChanged();
                        }
                    });
                    picPop.showDialog();
                }
            });


        }
    };


    /**
     * Grid of photo marks. Like the shortcut grid, it hides the play icon and loads the thumbnail
     * only when the detail has data.
     */
    BaseQuickAdapter mMarkAdapter = new BaseQuickAdapter<CaveLocalBean.CaveDetailBean, BaseViewHolder>(R.layout.view_measure_detail) {
        @Override
        protected void convert(BaseViewHolder helper, CaveLocalBean.CaveDetailBean item) {

            ImageView iv_icon = helper.getView(R.id.iv_icon);
            ImageView iv_play = helper.getView(R.id.iv_play);
            ImageView iv_delete = helper.getView(R.id.iv_delete);


            iv_play.setVisibility(View.GONE);

            if (item.getData() != null) {
                Glide.with(getContext()).load(item.getData().getThumbnail()).into(iv_icon);
            }


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens CaveMarkLocalDelegate in mode 3 for this existing mark. It passes the
                    // image url, the detail id and a JSON string built from the seven stored size,
                    // picture and link fields.
                    String url = item.getData().getUrl();
                    String id = item.getId();


                    JSONObject json = new JSONObject();
                    json.put("height", item.getData().getHeight());
                    json.put("json", item.getData().getJson());
                    json.put("picHeight", item.getData().getPicHeight());
                    json.put("picWidth", item.getData().getPicWidth());
                    json.put("width", item.getData().getWidth());
                    json.put("thumbnail", item.getData().getThumbnail());
                    json.put("url", item.getData().getUrl());
                    String markInfo = json.toJSONString();
                    getSupportDelegate().start(
                            CaveMarkLocalDelegate
                                    .newInstance(3, caveLocalBean.getProject_id(), markInfo, url, caveLocalBean.getId(), id
                                            , "USER_TYPE_MANAGER", MEASURE_TYPE_NORMAL));
                }
            });

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = item.getId();
                    if (picPop == null)
                        picPop = ProjectDetailPicDialog.Companion.create(requireContext());
                    picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                        @Override
                        public void delete(int position, BaseQuickAdapter Adapter, String url) {
                            // Same two-place delete as the shortcut grid, except that it also
                            // refreshes the cover images after a removal.
                            ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(caveLocalBean.getProject_id());
                            List<CaveLocalBean> caves = projectLocalBean.getCaves();
                            for (CaveLocalBean ca : caves) {
                                if (ca.getId().equals(caveLocalBean.getId())) {
                                    List<CaveLocalBean.CaveDetailBean> cdNews = caveLocalBean.getCave_detail();
                                    // The match is found first and removed after the loop, so the
                                    // list is never changed while it is being iterated.
                                    CaveLocalBean.CaveDetailBean cd_delete = null;
                                    for (CaveLocalBean.CaveDetailBean cd : cdNews) {
                                        if (cd.getId().equals(id)) {
                                            cd_delete = cd;
                                            break;
                                        }
                                    }
                                    if (cd_delete != null) {
                                        cdNews.remove(cd_delete);
                                        // The found object is also passed to remove on the detail
                                        // list of the project's matching cave.
                                        ca.getCave_detail().remove(cd_delete);
                                        // When details remain, the first one becomes the cave's
                                        // url and thumbnail and the project's cover. Deleting A
                                        // from [A, B] makes B the cover. When none remain, the old
                                        // values are kept.
                                        if (cdNews.size() > 0) {
                                            caveLocalBean.getData().setUrl(caveLocalBean.getCave_detail().get(0).getData().getUrl());
                                            caveLocalBean.getData().setThumbnail(caveLocalBean.getCave_detail().get(0).getData().getThumbnail());
                                            projectLocalBean.setCover_src(caveLocalBean.getCave_detail().get(0).getData().getUrl());
                                        }
                                    }
                                    caveLocalBean.setCave_detail(caveLocalBean.getCave_detail());
                                    caveLocalBeanDao.update(caveLocalBean);
                                }
                            }
                            projectLocalBean.setCaves(caves);
                            projectLocalBeanDao.update(projectLocalBean);
                            mMarkList.remove(item);
                            EventBus.getDefault().post(new MessageEvent("CAVE_DELETE_LOCAL_DETAIL", null));
                            mMarkAdapter.notifyDataSetChanged();
                        }
                    });
                    picPop.showDialog();
                }
            });

        }
    };

    /**
     * Grid holding the cave itself as a video. The play icon is shown, and the avatar image is
     * loaded when one is set.
     */
    BaseQuickAdapter mVideoAdapter = new BaseQuickAdapter<CaveLocalBean, BaseViewHolder>(R.layout.view_measure_detail) {
        @Override
        protected void convert(BaseViewHolder helper, CaveLocalBean item) {

            ImageView iv_icon = helper.getView(R.id.iv_icon);
            ImageView iv_play = helper.getView(R.id.iv_play);
            ImageView iv_delete = helper.getView(R.id.iv_delete);

            iv_play.setVisibility(View.VISIBLE);
            String video_avatar = item.getVideo_avatar();
            if (!TextUtils.isEmpty(video_avatar)) {
                Glide.with(getContext()).load(video_avatar).into(iv_icon);
            }


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens VideoDelegate with the cave's video source and avatar, typed as
                    // "video".
                    InstallMediaBean installMediaBean = new InstallMediaBean();
                    installMediaBean.setVideoUrl(item.getVideo_src());
                    installMediaBean.setPicUrl(item.getVideo_avatar());
                    installMediaBean.setType("video");
                    getSupportDelegate().start(
                            VideoDelegate.newInstance(installMediaBean));
                }
            });

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picPop == null)
                        picPop = ProjectDetailPicDialog.Companion.create(requireContext());
                    picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                        @Override
                        public void delete(int position, BaseQuickAdapter adapter, String id) {
                            // Deleting the video blanks video_src and video_avatar on the screen's
                            // cave and on the matching project entry found by index i, then
                            // updates both rows. The next onloadData therefore leaves the video
                            // grid empty.
                            ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(caveLocalBean.getProject_id());
                            List<CaveLocalBean> caves = projectLocalBean.getCaves();
                            for (int i = 0; i < caves.size(); i++) {
                                if (caves.get(i).getId().equals(caveLocalBean.getId())) {
                                    caveLocalBean.setVideo_src("");
                                    caveLocalBean.setVideo_avatar("");
                                    caveLocalBeanDao.update(caveLocalBean);

                                    projectLocalBean.getCaves().get(i).setVideo_avatar("");
                                    projectLocalBean.getCaves().get(i).setVideo_src("");
                                }
                            }
                            projectLocalBean.setCaves(caves);
                            projectLocalBeanDao.update(projectLocalBean);
                            mVideoList.remove(item);
                            EventBus.getDefault().post(new MessageEvent("CAVE_DELETE_LOCAL_DETAIL", null));
                            mVideoAdapter.notifyDataSetChanged();
                            ToastUtils.showShort("删除成功");

                        }
                    });
                    picPop.showDialog();
                }
            });

        }
    };

    /**
     * All three grids use two columns. Each adapter is given one of the screen's list objects,
     * which onloadData fills later.
     */
    private void initRecyclerView() {
        mShortCutAdapter.setNewData(mShortCutList);
        rvShortcut.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvShortcut.setAdapter(mShortCutAdapter);


        mMarkAdapter.setNewData(mMarkList);
        rvMark.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvMark.setAdapter(mMarkAdapter);

        mVideoAdapter.setNewData(mVideoList);
        rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvVideo.setAdapter(mVideoAdapter);

    }


    @OnClick(value = {R.id.tv_save, R.id.iv_back, R.id.iv_add})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                new WeakHashMap<>();
                break;

            case R.id.iv_back:
                getSupportDelegate().pop();
                break;

            case R.id.iv_add:
                // The dialog and its listener are built once. List sizes are read when a type is
                // chosen, so each limit reflects the lists at that moment.
                if (caveAddDialog == null) {
                    caveAddDialog = CaveAddDialog.create(this);
                    caveAddDialog.setOnActionListener(new CaveAddDialog.OnActionListener() {
                        @Override
                        public void onChooseType(int type) {
                            if (type == 111) {  //拍照按需测
                                // A size above 9 means 10 marks already exist, so an eleventh is
                                // refused. Types 114 and 115 apply the same cap.
                                if (mMarkList.size() > 9) {
                                    ToastUtils.showShort("最多可添加10条拍照测量");
                                } else {
                                    startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                                }
                            } else if (type == 112) {       //视频
                                // Only one video is allowed, because the cave has a single
                                // video_src.
                                if (mVideoList.size() > 0) {
                                    ToastUtils.showShort("最多可添加1条视频");
                                } else {
                                    // On API 23 and above, four permissions are checked at
                                    // runtime. If any is missing, the CAMERA, STORAGE and
                                    // MICROPHONE groups are requested, and startMedia runs only
                                    // once they are granted. Older versions start directly.
                                    if (android.os.Build.VERSION.SDK_INT >= 23) {

                                        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                                                "android.permission.READ_EXTERNAL_STORAGE",
                                                "android.permission.RECORD_AUDIO",
                                                "android.permission.CAMERA")) {
                                            startMedia();
                                        } else {
                                            PermissionUtils.permission("CAMERA",
                                                    "STORAGE",
                                                    "MICROPHONE")
                                                    .callback(new PermissionUtils.SimpleCallback() {
                                                        @Override
                                                        public void onGranted() {
                                                            startMedia();
                                                        }

                                                        @Override
                                                        public void onDenied() {
                                                            ToastUtils.showLong(R.string.no_limit);
                                                        }
                                                    })
                                                    .request();
                                        }
                                    } else {
                                        startMedia();
                                    }

                                }

                            } else if (type == 113) {  //快捷测量
                                // At most one shortcut is allowed. A new one opens
                                // MeasureFastSimpleDelegate2 with "add" in place of an id and a
                                // null FastBean.
                                if (mShortCutList.size() > 0) {
                                    ToastUtils.showShort("最多可添加1条裸测");
                                } else {
                                    getSupportDelegate().start(
                                            MeasureFastSimpleDelegate2
                                                    .newInstance(mCaveId, "add", null, projectId, userType, true));
                                }
                            } else if (type == 114) {        //拍照
                                if (mMarkList.size() > 9) {
                                    ToastUtils.showShort("最多可添加10条拍照测量");
                                } else {
                                    startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                }

                            } else if (type == 115) {//选照片
                                if (mMarkList.size() > 9) {
                                    ToastUtils.showShort("最多可添加10条拍照测量");
                                } else {
                                    startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                                }
                            } else if (type == 117) {//个性测量
                                // Opens ModelMeasureDelegate for this project with an empty last
                                // argument. No limit check applies to this type.
                                getSupportDelegate().start(ModelMeasureDelegate.newInstance(2023229, projectId,""));
                            }

                        }
                    });
                }
                // Shown on every add click, whether the dialog was just created or is being
                // reused.
                caveAddDialog.showDialog(getContext(), false);
                break;
        }
    }

    /**
     * Opens CaveMediaDelegate with the "video" and "simple" arguments.
     */
    private void startMedia() {
        getSupportDelegate().start(
                CaveMediaDelegate
                        .newInstance("video", "simple"));
    }

    /**
     * Delivered on the main thread because every branch updates adapters or starts screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            // Clears the lists before reloading, like onSupportVisible.
            case "PROJECT_LOCAL_REFRESH":
                mShortCutList.clear();
                mMarkList.clear();
                mVideoList.clear();
                onloadData();
                break;
            // The event carries a Uri, which goes through the same checks and steps as the
            // callback sources.
            case "PHONO_MEASURE_DETAIL_LOCAL":
                doNext((Uri) event.getObj());
                break;
            case "INSTALL_MEDIA_VIDEO_SIMPLE":
                String video_path = (String) event.getObj();
                event.getWhat();
                // A recorded video gives "videoPath,avatarPath": for "a.mp4,a.jpg" the source
                // becomes a.mp4 and the avatar a.jpg. A picked one gives its path alone, used for both.
                String[] split = video_path.split(",");

                //更新数据库
                projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();

                // Writes the paths to the screen's cave and to the matching cave in the project,
                // updates both rows, then shows the cave in the video grid.
                ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(caveLocalBean.getProject_id());
                List<CaveLocalBean> caves = projectLocalBean.getCaves();
                for (int i = 0; i < caves.size(); i++) {
                    if (caves.get(i).getId().equals(caveLocalBean.getId())) {
                        caveLocalBean.setVideo_src(split[0]);
                        caveLocalBean.setVideo_avatar(split.length > 1 ? split[1] : split[0]);
                        caveLocalBeanDao.update(caveLocalBean);

                        projectLocalBean.getCaves().get(i).setVideo_avatar(caveLocalBean.getVideo_avatar());
                        projectLocalBean.getCaves().get(i).setVideo_src(split[0]);
                    }
                }
                projectLocalBean.setCaves(caves);
                projectLocalBeanDao.update(projectLocalBean);
                // Added without clearing the list first, so the video grid stays at one item only
                // because the add menu refuses a second video.
                mVideoList.add(caveLocalBean);
                mVideoAdapter.notifyDataSetChanged();
                break;
        }
    }
}
