/*
 * Screen for one cave that lists its records in three two-column grids: shortcut measurements
 * (detail rows with is_shortcut equal to 1), photo markings (all other detail rows) and at most
 * one video. Each time the page becomes visible it clears the three lists, registers the photo
 * callbacks and fetches the cave from the server. If that request errors or fails, it uses the
 * copy stored in the local database instead. Grids are always rebuilt from the local detail table,
 * after new server rows are inserted into it. The add button starts a fast measurement, a photo
 * flow or a video recording. Picked photos open the marking page while a compressed copy uploads
 * in the background, and recorded videos upload with a cover before being patched onto the cave.
 */
package com.pelviren.measure_master.delegate.simple;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveBean2Dao;
import com.pelviren.measure_master.database.greenDao.db.CaveBeanDetailItemDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.CaveMarkDelegate2;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.CaveBeanSimpleModel;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveAddDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.FastBean;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 洞口详情
 */
public class MeasureDetailDelegate2 extends LatteDelegate {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_measure)
    LinearLayout llMeasure;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.rv_shortcut)
    RecyclerView rvShortcut;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.rv_mark)
    RecyclerView rvMark;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    /**
     * Cave id read from the "id" argument. It is used in every cave URL, in every CaveBean2 lookup
     * and to filter detail rows.
     */
    private String mCaveId;
    /**
     * Latest cave data, set either by parsing the server reply or from the local CaveBean2. It
     * stays null until the first load sets it, and updateView draws nothing while it is null.
     */
    private CaveBeanSimple caveBeanSimple;
    /**
     * Set in onBindView. The load fallbacks and every delete read the cached CaveBean2 through it.
     */
    private CaveBean2Dao caveBean2Dao;
    /**
     * Backing list of the shortcut grid. onSupportVisible clears it and updateView refills it. The
     * add dialog refuses a second entry.
     */
    private List<CaveBeanDetailItem> mShortCutList = new ArrayList<>();
    private List<CaveBeanDetailItem> mMarkList = new ArrayList<>();
    /**
     * Holds the cave object itself when it has a video_src, so it has zero or one entries. The add
     * dialog uses it as the check for whether a video already exists.
     */
    private List<CaveBeanSimple> mVideoList = new ArrayList<>();
    /**
     * Created on the first tap of the add button and reused after that. Its listener is attached
     * only at creation, so the limits inside it always read the current list sizes.
     */
    private CaveAddDialog caveAddDialog;
    /**
     * Confirmation dialog shared by the delete buttons of all three grids. Each tap installs a
     * fresh listener before showing it, so confirming acts on the tile tapped last.
     */
    private ProjectDetailPicDialog picPop;
    /**
     * Starts as the "projectId" argument. updateView overwrites it with the project id of the
     * loaded cave, and that value is passed to child pages and used as the cover key when
     * deleting.
     */
    private String projectId;
    private String userType;
    private CaveBeanSimpleModel caveBeanSimpleModel;
    private List<NowDataBean> nowDataBeans = new ArrayList<>();
    /**
     * Target directory for compressed picture copies. doNext creates it before each compression,
     * because Luban writes into it.
     */
    private String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";
    /**
     * Passed as the measure type argument when an existing photo marking is opened on the marking
     * page.
     */
    private final int MEASURE_TYPE_NORMAL = 111;

    @Override
    public Object setLayout() {
        return R.layout.delegate_measure_detail2;
    }

    /**
     * Packs the three arguments that onBindView reads back. The id is stored with putSerializable,
     * but a String comes back unchanged through getString.
     */
    public static MeasureDetailDelegate2 newInstance(String id, String userType, String projectId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        bundle.putString("userType", userType);
        bundle.putString("projectId", projectId);
        MeasureDetailDelegate2 delegate = new MeasureDetailDelegate2();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Runs once per view, before onSupportVisible. The DAO and the arguments must be read here
     * because the load path uses them.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so onMessageEvent receives events
        // only while this view exists.
        EventBus.getDefault().register(this);
        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        mCaveId = getArguments().getString("id");
        userType = getArguments().getString("userType");
        projectId = getArguments().getString("projectId");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        // The adapters are field initialisers, so they already exist when this runs. Binding them
        // here lets the first load fill the grids.
        initRecyclerView();
    }

    /**
     * All three callback tags go to doNext, so a photo taken with the camera, one picked from the
     * gallery and one taken through the install-media flow follow the same path. It is called from
     * onSupportVisible, so registration repeats each time the page reappears.
     */
    private void initListener() {
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(final Uri args) {
                        doNext(args);
                    }
                });
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(final Uri args) {
                        doNext(args);
                    }
                });
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(final Uri args) {
                        doNext(args);
                    }
                });
    }

    /**
     * Runs on first show and again on return from any child page, so marks or videos added
     * elsewhere appear without a manual refresh.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // updateView only appends to these lists. Without this clearing, every return to the page
        // would duplicate each tile.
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
     * 请求洞口数据
     */
    private void onloadData() {
        // GET for the cave. If the request errors or fails, the cached CaveBean2 row is shown
        // instead. On success, a reply body that is empty, "{}" or "[]" leaves the state and the
        // views as they were.
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Offline fallback: the CaveBean2 row saved for this id supplies the
                        // CaveBeanSimple that updateView draws from.
                        CaveBean2 caveBean2 = caveBean2Dao.load(mCaveId);
                        caveBeanSimple = caveBean2.getCaveBeanSimple();
                        updateView();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        CaveBean2 caveBean2 = caveBean2Dao.load(mCaveId);
                        caveBeanSimple = caveBean2.getCaveBeanSimple();
                        updateView();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The reply can arrive after the view is gone. Returning here avoids
                        // touching DAO results and views that no longer exist.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            String obj = entity.getObj();
                            if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")) {
                                try {
                                    // The parser is given the current value as well as the JSON.
                                    // If it throws, the field keeps its previous value, and the
                                    // insert and redraw below still run.
                                    caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, obj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The insert must come before updateView, because updateView reads
                                // the local table rather than the reply. A row that exists only on
                                // the server would otherwise not show.
                                storeNewDetails();
                                updateView();
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * The cave's detail items that the local table lacks (a photo just saved into the cave) are
     * added to it, as the cave's pages add them, since updateView lists the table's items.
     */
    private void storeNewDetails() {
        if (caveBeanSimple == null || caveBeanSimple.getCave_detail() == null) {
            return;
        }
        CaveBeanDetailItemDao itemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        for (CaveBeanSimple.CaveDetailBean detail : caveBeanSimple.getCave_detail()) {
            CaveBeanSimple.CaveDetailBean.DataBeanX data = detail.getData();
            // Rows are inserted only when their id is missing, so rows already stored locally are
            // never overwritten. An id repeated within the reply is inserted once.
            if (itemDao.load(detail.getId()) == null) {
                itemDao.insert(new CaveBeanDetailItem(detail.getId(), detail.getAccount_id(), detail.getCave_id(), detail.getCreated_at(),
                        new CaveBeanDetailItem.DataBeanX(data.getHeight(), data.getJson(), data.getPicHeight(), data.getPicWidth(),
                                data.getThumbnail(), data.getUrl(), data.getWidth()), detail.getIs_shortcut(), detail.getUpdated_at()));
            }
        }
    }

    /**
     * Fills the three lists and sets the section headings from the current cave. It does nothing
     * while caveBeanSimple is null, and the lists then stay empty from the earlier clear.
     */
    private void updateView() {
        if (isDestory) {
            return;
        }
        if (caveBeanSimple != null) {
            // Loads the whole detail table and keeps rows whose cave id matches. For example, rows
            // for caves A, B and A give two tiles when the page shows cave A.
            List<CaveBeanDetailItem> list = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao().loadAll();
            if (list != null) {
                for (CaveBeanDetailItem caveBeanDetailItem : list) {
                    // Rows with is_shortcut equal to 1 go to the shortcut grid, and any other
                    // value goes to the marking grid.
                    if (caveBeanDetailItem.getCave_id().equals(mCaveId)) {
                        if (caveBeanDetailItem.getIs_shortcut() == 1) {
                            mShortCutList.add(caveBeanDetailItem);
                        } else {
                            mMarkList.add(caveBeanDetailItem);
                        }
                    }
                }
            }

            // The video tile is the cave object itself, added once per call. Combined with the
            // clearing in onSupportVisible, the list ends with at most one entry.
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
                mVideoList.add(caveBeanSimple);
                mVideoAdapter.notifyDataSetChanged();
                tvTitle3.setVisibility(View.VISIBLE);
            } else {
                tvTitle3.setVisibility(View.GONE);
            }

            // Each heading is hidden when its grid is empty, so an empty section leaves no bare
            // title.
            if (mMarkList.size() < 1) {
                tvTitle2.setVisibility(View.GONE);
            } else {
                tvTitle2.setVisibility(View.VISIBLE);
            }

            if (mShortCutList.size() < 1) {
                tvTitle1.setVisibility(View.GONE);
            } else {
                tvTitle1.setVisibility(View.VISIBLE);
            }
            mShortCutAdapter.notifyDataSetChanged();
            mMarkAdapter.notifyDataSetChanged();

            // From here on, child pages and cover updates use the cave's own project id rather
            // than the one passed in.
            projectId = caveBeanSimple.getProject_id();

            // The title changes only for a non-empty name. Otherwise the text already in the view
            // stays.
            if (!TextUtils.isEmpty(caveBeanSimple.getName())) {
                tvTitle.setText(caveBeanSimple.getName());
            }
        }
    }

    /**
     * Hands each adapter the list field that later code changes, then lays all three grids out in
     * two columns.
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

    /**
     * The back arrow pops this page. The add button shows the type dialog, whose listener is bound
     * once on creation.
     */
    @OnClick({R.id.iv_add, R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                if (caveAddDialog == null) {
                    caveAddDialog = CaveAddDialog.create(this);
                    caveAddDialog.setOnActionListener(new CaveAddDialog.OnActionListener() {
                        @Override
                        public void onChooseType(int type) {
                            // Type 111 starts the photo flow with the TAG_PIC_SELECT tag, which
                            // doNext receives.
                            if (type == 111) {
                                // A size above 9 means 10 markings already exist. With 9 the flow
                                // is allowed and brings the count to 10, which is the most this
                                // dialog permits.
                                if (mMarkList.size() > 9) {
                                    ToastUtils.showShort("最多可添加10条拍照测量");
                                } else {
                                    startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                                }
                            } else if (type == 112) {
                                if (mVideoList.size() > 0) {
                                    ToastUtils.showShort("最多可添加1条视频");
                                } else {
                                    // From API 23, the storage, audio and camera permissions are
                                    // checked at run time. If any is missing, the three groups are
                                    // requested and recording starts only after all are granted.
                                    // Below 23 it starts directly.
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                                                && PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
                                                && PermissionUtils.isGranted(Manifest.permission.CAMERA)
                                        ) {
                                            startMedia();
                                        } else {
                                            PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                                                    .callback(new PermissionUtils.SimpleCallback() {
                                                        @Override
                                                        public void onGranted() {
                                                            startMedia();
                                                        }

                                                        @Override
                                                        public void onDenied() {
                                                            // A denial shows a toast and does not open the media
                                                            // page.
                                                            ToastUtils.showLong(R.string.no_limit);
                                                        }
                                                    })
                                                    .request();
                                        }
                                    } else {
                                        startMedia();
                                    }
                                }
                            } else if (type == 113) {
                                // Type 113 opens a new fast measurement in "add" mode with no
                                // prior data. Only one shortcut measurement is allowed per cave.
                                if (mShortCutList.size() > 0) {
                                    ToastUtils.showShort("最多可添加1条裸测");
                                } else {
                                    getSupportDelegate().start(MeasureFastSimpleDelegate2.newInstance(mCaveId, "add", null, projectId, userType, false));
                                }
                            } else if (type == 114) {
                                if (mMarkList.size() > 9) {
                                    ToastUtils.showShort("最多可添加10条拍照测量");
                                } else {
                                    // Types 114 and 115 apply the same 10-marking limit as 111 but
                                    // report back under a different callback tag. All three tags
                                    // end in doNext.
                                    startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                }
                            } else if (type == 115) {
                                if (mMarkList.size() > 9) {
                                    ToastUtils.showShort("最多可添加10条拍照测量");
                                } else {
                                    startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                                }
                            }
                        }
                    });
                }
                // Shown on every tap, whether the dialog was just created or reused.
                caveAddDialog.showDialog(getContext(), false);
                break;
        }

    }

    /**
     * Opens the media page with "video" and "simple" as its two arguments.
     */
    private void startMedia() {
        getSupportDelegate().start(CaveMediaDelegate.newInstance("video", "simple"));
    }

    /**
     * Delivered on the main thread, so the uploads and the page starts inside can touch views and
     * fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String messageType = event.getType();
        int what = event.getWhat();
        switch (messageType) {
            // The event object is a String path, possibly two comma-joined paths, and the event's
            // what value is passed along with it.
            case "INSTALL_MEDIA_VIDEO_SIMPLE": {
                String path = (String) event.getObj();
                uploadVideo(path, what);
                break;
            }
            case "PHONO_MEASURE_DETAIL":
                // This event carries a photo Uri, which then takes the same route as the
                // callback-delivered photos.
                Uri uri = (Uri) event.getObj();
                doNext(uri);
                break;
            default:
                break;
        }
    }

    /**
     * 拍摄或者选取图片后，选择好了
     */
    private void doNext(Uri args) {
        // A Uri that maps to no existing file gets the toast in the else branch below and nothing
        // else.
        File file = UriUtils.uri2File(args);
        if (file != null && file.exists()) {
            // The limit is 20 × 1024 × 1024 = 20,971,520 bytes. A 25 MB photo is refused before
            // any page opens.
            if (file.length() > 20 * 1024 * 1024) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            FileUtils.createOrExistsDir(tempBigPicPath);
            // The Uri is stored before the marking page starts, so that page can read the picture
            // straight away. The upload below later adds the server URL through setUrl.
            BigPicManager.setUri(args);

            String name = caveBeanSimple != null ? caveBeanSimple.getName() : "";

            // The marking page opens right away. Compression and upload continue in the
            // background, so the user does not wait for the network.
            getSupportDelegate().start(CaveMarkDelegate2.newInstance(mCaveId, projectId, 2, "USER_TYPE_MANAGER", 111, name));
            // Kept so the callbacks can tell a copy that Luban made from the original file
            // returned as it is. Only a copy is deleted.
            final File picked = file;
            // Luban skips compression for images under 500 KB, and the filter also skips GIFs and
            // empty paths. In those cases onSuccess receives the original file, which must not be
            // deleted.
            Luban.with(getContext())
                    .load(file)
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
                            // The loading indicator shows for the compression only. Both onSuccess
                            // and onError stop it.
                            LatteLoader.showLoading(getContext());
                        }

                        @Override
                        public void onSuccess(File file) {
                            LatteLoader.stopLoading();
                            // A missing or zero-length result is reported as an upload failure,
                            // and nothing is sent.
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
                                return;
                            }
                            // The upload runs unless the loaded cave is marked offline with "1". A
                            // cave that has not loaded yet is treated as online.
                            if (caveBeanSimple == null || !"1".equals(caveBeanSimple.getIsOffline())) {
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .file(file)
                                        .error(new SimpleError(){
                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                                // A server error deletes the compressed copy returned
                                                // by Luban (a picture handed back as it is stays), as
                                                // a transport failure does.
                                                if (!file.equals(picked)) FileUtils.delete(file);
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
                                                    // The reply object's "src" field becomes the picture
                                                    // URL that BigPicManager keeps for the marking page.
                                                    JSONObject obj = JSON.parseObject(entity.getObj());
                                                    // 上传成功-更新地址
                                                    String src = obj.getString("src");
                                                    BigPicManager.setUrl(src);
                                                } else {
                                                    Log.i("AAAA", "上传原图失败");
                                                }
                                                // The compressed copy is deleted after any reply,
                                                // successful or not, because it exists only for this
                                                // upload.
                                                if (!file.equals(picked)) FileUtils.delete(file);
                                            }
                                        })
                                        .build()
                                        .upload();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();
        } else {
            ToastUtils.showLong("无法获取选中的图片");
        }
    }

    /**
     * Three requests run as a chain: upload the video, upload its cover, then patch the cave. Each
     * step starts only from the success callback of the one before it, so any failure leaves the
     * cave unchanged.
     */
    private void uploadVideo(String path, int position) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("获取视频地址失败");
            return;
        }
        // For "a.mp4,a.jpg", a.mp4 is uploaded as the video and a.jpg as the cover. With no comma,
        // the video file itself is sent as the cover.
        String[] paths = path.split(",");
        RestClient.builder()
                .url("/api/uploads")
                .file(paths[0])
                .loader(getContext())
                .params("is_video", "1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            String videoUrl = jsonObject.getString("src");
                            if (!TextUtils.isEmpty(videoUrl)) {
                                InstallMediaBean installMediaBean = new InstallMediaBean();
                                installMediaBean.setVideoUrl(videoUrl);
                                installMediaBean.setNativeVideoPath(paths[0]);
                                installMediaBean.setType("video");
                                // The returned video URL and the local path travel in the
                                // InstallMediaBean, so the final patch has both URLs.
                                uploadPic(paths.length > 1 ? paths[1] : paths[0], position, installMediaBean);
                            } else {
                                ToastUtils.showLong("上传视频失败");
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
     * Uploads the cover with is_video set to "0" and passes its "src" URL on to updateVideo. Error
     * and failure stop the chain with the standard handlers.
     */
    private void uploadPic(String path,int position,InstallMediaBean mediaBean){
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
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            String picUrl = jsonObject.getString("src");
                            updateVideo(picUrl,mediaBean);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * PATCHes the cave's video_src and video_avatar. On success it writes the same values into
     * caveBeanSimple, which must already be loaded, and adds the cave as the single video tile.
     */
    private void updateVideo(String picUrl,InstallMediaBean mediaBean) {
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .params("video_src", mediaBean.getVideoUrl())
                .params("video_avatar", picUrl)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            caveBeanSimple.setVideo_avatar(picUrl);
                            caveBeanSimple.setVideo_src(mediaBean.getVideoUrl());
                            mVideoList.add(caveBeanSimple);
                            mVideoAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .build()
                .patch();
    }


    /**
     * Tiles for shortcut measurements. The play icon is hidden, and a thumbnail is loaded only
     * when the row has data.
     */
    BaseQuickAdapter mShortCutAdapter = new BaseQuickAdapter<CaveBeanDetailItem, BaseViewHolder>(R.layout.view_measure_detail) {
        @Override
        protected void convert(BaseViewHolder helper, CaveBeanDetailItem item) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            ImageView ivPlay = helper.getView(R.id.iv_play);
            ImageView ivDelete = helper.getView(R.id.iv_delete);
            ivPlay.setVisibility(View.GONE);
            if (item.getData() != null) {
                Glide.with(getContext()).load(item.getData().getThumbnail()).into(ivIcon);
            }
            // Opens the fast measurement editor with the row's JSON parsed into a FastBean. The
            // item id passed is the first entry of the shortcut list, which the add dialog keeps
            // to one row.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = item.getCave_id();
                    FastBean fastBean = new FastBean();
                    fastBean = JSONArray.parseObject(item.getData().getJson(), FastBean.class);
                    String itemeId = mShortCutList.get(0).getId();
                    getSupportDelegate().start(MeasureFastSimpleDelegate2.newInstance(id, itemeId,fastBean,projectId));
                }
            });

            // Deletion runs after the shared confirmation dialog. A cave whose cached row has
            // isOffline "1" is changed only in the local tables, and any other cave is first
            // deleted on the server.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String dataId = item.getId();
                    if (picPop == null) {
                        picPop = ProjectDetailPicDialog.Companion.create(requireContext());
                    }
                    picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                        @Override
                        public void delete(int mPosition, BaseQuickAdapter mQuickAdapter, String mId) {
                            // The offline flag is read from the cached CaveBean2 row, not from
                            // caveBeanSimple. That row must exist for this id.
                            CaveBean2 caveBean2 = caveBean2Dao.load(mCaveId);
                            if ("1".equals(caveBean2.getIsOffline())) {
                                CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
                                caveBeanDetailItemDao.delete(item);
                                ToastUtils.showShort("删除成功");
                                mShortCutList.remove(item);
                                mShortCutAdapter.notifyDataSetChanged();
                                CaveBean2 caveBean2New = caveBean2Dao.load(mCaveId);
                                // After the delete, the first remaining detail row of this cave,
                                // of either type, supplies the new thumbnail for the cave and for
                                // the project cover. If no row remains, the old thumbnail is kept.
                                List<CaveBeanDetailItem> list = caveBeanDetailItemDao.loadAll();
                                for (CaveBeanDetailItem caveBeanDetailItem : list) {
                                    if (caveBeanDetailItem.getCave_id().equals(mCaveId)) {
                                        caveBean2New.setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                                        caveBean2New.getCaveBeanSimple().setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                                        // The offline branch updates the cover in the local
                                        // project table (ProjectLocalBean). The server branch
                                        // below updates the ProjectBean table instead.
                                        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
                                        ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(projectId);
                                        projectLocalBean.setCover_src(caveBeanDetailItem.getData().getThumbnail());
                                        projectLocalBeanDao.update(projectLocalBean);
                                        break;
                                    }
                                }
                                // The cave row is saved after the loop, so its thumbnail change is
                                // stored even when the project cover was not touched.
                                caveBean2Dao.update(caveBean2New);
                                // Both events are posted so other screens can reload their copies
                                // of the project and the cave.
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } else {
                                // The DELETE request goes to the detail row's own id. Local rows,
                                // the thumbnails and the list change only when the server reports
                                // success.
                                RestClient.builder()
                                        .url("/api/account/cave-details/" + dataId)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    ToastUtils.showShort("删除成功");
                                                    CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
                                                    caveBeanDetailItemDao.delete(item);
                                                    CaveBean2 caveBean2 = caveBean2Dao.load(mCaveId);
                                                    List<CaveBeanDetailItem> list = caveBeanDetailItemDao.loadAll();
                                                    for (CaveBeanDetailItem caveBeanDetailItem : list) {
                                                        if (caveBeanDetailItem.getCave_id().equals(mCaveId)) {
                                                            caveBean2.setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                                                            caveBean2.getCaveBeanSimple().setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                                                            ProjectBeanDao projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
                                                            ProjectBean projectBean = projectBeanDao.load(projectId);
                                                            projectBean.setCover_src(caveBeanDetailItem.getData().getThumbnail());
                                                            projectBeanDao.update(projectBean);
                                                            break;
                                                        }
                                                    }
                                                    caveBean2Dao.update(caveBean2);
                                                    mShortCutList.remove(item);
                                                    mShortCutAdapter.notifyDataSetChanged();
                                                    // Unlike the offline branch, only HOME_REFRESH2 is
                                                    // posted here.
                                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                                }
                                            }
                                        })
                                        .build()
                                        .delete();
                            }
                        }
                    });
                    picPop.showDialog();
                }
            });
        }
    };
    /**
     * 展示
     */
    BaseQuickAdapter mMarkAdapter = new BaseQuickAdapter<CaveBeanDetailItem, BaseViewHolder>(R.layout.view_measure_detail) {
        @Override
        protected void convert(BaseViewHolder helper, CaveBeanDetailItem item) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            ImageView ivPlay = helper.getView(R.id.iv_play);
            ImageView ivDelete = helper.getView(R.id.iv_delete);
            ivPlay.setVisibility(View.GONE);
            if (item.getData() != null) {
                Glide.with(getContext()).load(item.getData().getThumbnail()).into(ivIcon);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIs_shortcut() == 1) {
                        String id = item.getCave_id();
                        FastBean fastBean = new FastBean();
                        fastBean = JSONArray.parseObject(item.getData().getJson(), FastBean.class);
                        String itemeId = item.getId();
                        getSupportDelegate().startWithPop(MeasureFastSimpleDelegate2.newInstance(id, itemeId, fastBean, projectId));
                    } else {
                        // The tapped row's data fields are copied into a new CaveBean2 with the
                        // cave id, creation time and name, and that object is handed to the
                        // marking page in mode 3 with the picture URL.
                        String url = item.getData().getUrl();
                        String caveId = item.getCave_id();
                        String itemId = item.getId();
                        CaveBean2 caveBean2 = new CaveBean2();
                        DataBean dataBean = new DataBean();
                        dataBean.setHeight(item.getData().getHeight());
                        dataBean.setJson(item.getData().getJson());
                        dataBean.setPicHeight(item.getData().getPicHeight());
                        dataBean.setPicWidth(item.getData().getPicWidth());
                        dataBean.setWidth(item.getData().getWidth());
                        dataBean.setThumbnail(item.getData().getThumbnail());
                        dataBean.setUrl(item.getData().getUrl());
                        caveBean2.setData(dataBean);
                        caveBean2.setId(caveId);
                        caveBean2.setCreated_at(item.getCreated_at());
                        // These tiles exist only after updateView has run with a loaded cave, so
                        // caveBeanSimple is set when this runs.
                        caveBean2.setName(caveBeanSimple.getName());
                        // The total area is copied only when it is non-empty, so the new CaveBean2
                        // keeps its own default otherwise.
                        if (!TextUtils.isEmpty(caveBeanSimple.getCave_total_area())) {
                            caveBean2.setCave_total_area(caveBeanSimple.getCave_total_area());
                        }
                        getSupportDelegate().start(CaveMarkDelegate2.newInstance(3, projectId, caveBean2, url, caveId, itemId, MEASURE_TYPE_NORMAL, 0));
                    }
                }
            });

            // Deletion works as in the shortcut grid, but removes the row from the marking list
            // and redraws the marking adapter.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String dataId = item.getId();
                    if (picPop == null) {
                        picPop = ProjectDetailPicDialog.Companion.create(requireContext());
                    }
                    picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                        @Override
                        public void delete(int mPosition, BaseQuickAdapter mQuickAdapter, String mId) {
                            CaveBean2 caveBean2 = caveBean2Dao.load(mCaveId);
                            // In the offline case the row is deleted locally and the cave and
                            // project covers are moved to the next row of this cave. Both refresh
                            // events are posted.
                            if ("1".equals(caveBean2.getIsOffline())) {
                                CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
                                caveBeanDetailItemDao.delete(item);
                                ToastUtils.showShort("删除成功");
                                mMarkList.remove(item);
                                mMarkAdapter.notifyDataSetChanged();
                                CaveBean2 caveBean2New = caveBean2Dao.load(mCaveId);
                                List<CaveBeanDetailItem> list = caveBeanDetailItemDao.loadAll();
                                for (CaveBeanDetailItem caveBeanDetailItem : list) {
                                    if (caveBeanDetailItem.getCave_id().equals(mCaveId)) {
                                        caveBean2New.setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                                        caveBean2New.getCaveBeanSimple().setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                                        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
                                        ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(projectId);
                                        projectLocalBean.setCover_src(caveBeanDetailItem.getData().getThumbnail());
                                        projectLocalBeanDao.update(projectLocalBean);
                                        break;
                                    }
                                }
                                caveBean2Dao.update(caveBean2New);
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } else {
                                // Online deletion: on server success the same local cleanup runs,
                                // using the ProjectBean table and posting only HOME_REFRESH2.
                                RestClient.builder()
                                        .url("/api/account/cave-details/" + dataId)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    ToastUtils.showShort("删除成功");
                                                    CaveBeanDetailItemDao caveBeanDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
                                                    caveBeanDetailItemDao.delete(item);
                                                    CaveBean2 caveBean2 = caveBean2Dao.load(mCaveId);
                                                    List<CaveBeanDetailItem> list = caveBeanDetailItemDao.loadAll();
                                                    for (CaveBeanDetailItem caveBeanDetailItem : list) {
                                                        if (caveBeanDetailItem.getCave_id().equals(mCaveId)) {
                                                            caveBean2.setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                                                            caveBean2.getCaveBeanSimple().setThumbnail(caveBeanDetailItem.getData().getThumbnail());
                                                            ProjectBeanDao projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
                                                            ProjectBean projectBean = projectBeanDao.load(projectId);
                                                            projectBean.setCover_src(caveBeanDetailItem.getData().getThumbnail());
                                                            projectBeanDao.update(projectBean);
                                                            break;
                                                        }
                                                    }
                                                    caveBean2Dao.update(caveBean2);
                                                    mMarkList.remove(item);
                                                    mMarkAdapter.notifyDataSetChanged();
                                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                                }
                                            }
                                        })
                                        .build()
                                        .delete();
                            }
                        }
                    });
                    picPop.showDialog();
                }
            });
        }
    };
    /**
     * 展示
     */
    BaseQuickAdapter mVideoAdapter = new BaseQuickAdapter<CaveBeanSimple, BaseViewHolder>(R.layout.view_measure_detail) {
        @Override
        protected void convert(BaseViewHolder helper, CaveBeanSimple item) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            ImageView ivPlay = helper.getView(R.id.iv_play);
            ImageView ivDelete = helper.getView(R.id.iv_delete);
            ivPlay.setVisibility(View.VISIBLE);
            String avatar = item.getVideo_avatar();
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(getContext()).load(avatar).into(ivIcon);
            }
            // Plays the video through VideoDelegate with the cave's video URL and cover URL.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InstallMediaBean mediaBean = new InstallMediaBean();
                    mediaBean.setVideoUrl(item.getVideo_src());
                    mediaBean.setPicUrl(item.getVideo_avatar());
                    mediaBean.setType("video");
                    getSupportDelegate().start(VideoDelegate.newInstance(mediaBean));
                }
            });

            // The video is removed by PATCHing an empty video_src onto the cave, not by a DELETE
            // request. The tile is dropped only after the server reports success.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picPop == null) {
                        picPop = ProjectDetailPicDialog.Companion.create(requireContext());
                    }
                    picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                        @Override
                        public void delete(int mPosition, BaseQuickAdapter mQuickAdapter, String mId) {
                            RestClient.builder()
                                    .url("/api/account/caves/" + mCaveId)
                                    .params("video_src", "")
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                ToastUtils.showShort("删除成功");
                                                // Only the tile list changes here. The next
                                                // onSupportVisible reloads the cave and rebuilds the
                                                // video list from the server state.
                                                mVideoList.remove(item);
                                                mVideoAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    })
                                    .build()
                                    .patch();
                        }
                    });
                    picPop.showDialog();
                }
            });
        }
    };
}
