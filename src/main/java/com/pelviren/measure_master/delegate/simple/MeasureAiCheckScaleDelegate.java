/*
 * Shows one cave's check-scale screen. It loads the cave from the server, or from the greenDao
 * stores when offline or when the request does not succeed, and fills three image pagers with mark
 * thumbnails, design images and check-scale images. onBindView reads the arguments and prefetches
 * the hmc token. Each onSupportVisible call clears the lists, registers the picture callbacks
 * again and reloads through onloadData, whose success path ends in initView. The design menu
 * deletes, renames, uploads or opens a web design through createOrEditHmcData, checkApiToken and
 * jumpThirdHmc, which share the cached apiToken, while picked pictures go through doNext, doNext1
 * and Luban compression into an upload that opens the marking editor.
 */
package com.pelviren.measure_master.delegate.simple;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.CaveMarkDelegateFuchi;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNoBoard;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDesignDelegate;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.project.CavesBean;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.CaveBeanSimpleModel;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProductBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeDeginNameDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Most click handlers read caveBeanSimple.getProject_design() or mMarkList without further checks,
 * so they depend on at least one earlier successful load through onloadData.
 */
public class MeasureAiCheckScaleDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Placeholder layout that initView shows in place of viewPager2 when the cave has no design
     * image URLs; the two views are always toggled together.
     */
    @BindView(R.id.cl_fuchi_design)
    ConstraintLayout clDesign;

    /**
     * Placeholder layout that initView shows in place of viewPager3 when the cave has no
     * check-scale images; it is toggled together with viewPager3 and the tvSure styling.
     */
    @BindView(R.id.cl_fuchi_fuchi)
    ConstraintLayout clFuchi;

    /**
     * Pager over list1, the thumbnails of the mark entries whose is_shortcut is 0.
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager1;

    @BindView(R.id.viewpager2)
    ViewPager viewPager2;

    @BindView(R.id.viewpager3)
    ViewPager viewPager3;

    /**
     * Page counter for viewPager1 in the form current/total; the load writes it only when list1
     * holds more than one entry, after that the page listener keeps it current.
     */
    @BindView(R.id.tv_01)
    TextView tv01;

    @BindView(R.id.tv_02)
    TextView tv02;

    @BindView(R.id.tv_03)
    TextView tv03;

    /**
     * Its label and background tell whether check-scale images exist, and a click opens
     * check-scale marking on the design image currently shown in viewPager2.
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Shows the cave note, or a fixed fallback text when the note is empty.
     */
    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Visibility is set in onBindView from hasOrder, stageId and user type, and the fallback paths
     * of onloadData hide it again.
     */
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Index of this cave in caveList, mList or localList; every reload, including those after
     * deleting, reuses it.
     */
    private int position;
    /**
     * Read from the "hasOrder" argument with default false; neither factory in this class puts
     * that key.
     */
    private boolean hasOrder;
    /**
     * Stages 0 and 6 always hide tvEdit, whatever the user type.
     */
    private int stageId;
    private String compound_ruler_date;
    private String ccDesignUrl;
    /**
     * Last loaded cave. Each reload passes it to AccountUtil.parseCaveBeanSimple as the existing
     * instance, and the fallback paths overwrite it from local storage.
     */
    private CaveBeanSimple caveBeanSimple;
    private CaveBeanSimple.CaveDetailBean caveDetailBean;
    private ProjectBeanDao projectBeanDao;
    /**
     * Comes from the "id" argument and is used for the hmc, delete, upload and video requests;
     * onloadData instead takes its id from the list entry at position, so the two can differ.
     */
    private String mCaveId;
    private List<CaveBeanSimple.CaveDetailBean> mShortCutList = new ArrayList<>();
    /**
     * Detail entries with is_shortcut 0 from the last successful load; list1 is built from it and
     * it is handed to the marking editors.
     */
    private List<CaveBeanSimple.CaveDetailBean> mMarkList = new ArrayList<>();
    /**
     * Receives caveBeanSimple each time updateVideo succeeds; onSupportVisible empties it.
     */
    private List<CaveBeanSimple> mVideoList = new ArrayList<>();
    private String userType;
    private List<NowDataBean> nowDataBeans = new ArrayList<>();
    private String videoSrc;
    private String videoPic;
    private ProductBean bean;
    private String projectName;
    /**
     * Target directory for the Luban-compressed copies; doNext1 creates it before each
     * compression.
     */
    private String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";
    /**
     * Measure type passed to every marking delegate opened from this screen.
     */
    private final int MEASURE_TYPE_NORMAL = 111;
    private UserProfile mUser;
    private boolean isRuler = false;
    private List<String> titles1 = new ArrayList<>();
    private List<LatteDelegate> delegates1 = new ArrayList<>();
    private List<String> titles2 = new ArrayList<>();
    private List<LatteDelegate> delegates2 = new ArrayList<>();
    private List<String> titles3 = new ArrayList<>();
    private List<LatteDelegate> delegates3 = new ArrayList<>();
    /**
     * Current page indexes of the three pagers, kept up to date by their page listeners; pos2
     * chooses which design image tvSure opens.
     */
    private int pos1;
    private int pos2;
    private int pos3 = 0;
    /**
     * Image URL sources for the three pagers, refilled by onloadData and read by initView.
     */
    List<String> list1 = new ArrayList<>();
    List<String> list2 = new ArrayList<>();
    List<String> list3 = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private String projectId;
    private boolean ispull = false;
    /**
     * When true, loading reads localList instead of calling the server, and tvEdit opens the local
     * detail screen.
     */
    private boolean isOffline = false;
    /**
     * When non-null it takes priority over mList as the source of cave ids.
     */
    private List<CaveBean> caveList = new ArrayList<>();
    /**
     * Glide options: caches both source and transformed images on disk, shows default_avatar while
     * loading, sizes the target to 140 by 140 pixels and skips the load animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    private CaveBeanSimpleModel caveBeanSimpleModel;
    /**
     * Token for the hmc endpoints, cached by initToken or checkApiToken; an empty value makes
     * checkApiToken fetch it first.
     */
    private String apiToken;
    private CaveLocalBean caveLocalBean;
    /**
     * Offline cave list, read at index position by setOffLineData.
     */
    private List<CaveLocalBean> localList;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    /**
     * Cave list from the "cavesList" argument, used for ids only when caveList is null.
     */
    private List<CavesBean> mList = new ArrayList<>();
    private List<String> titlespage = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_measure_check_scale;
    }


    /**
     * Puts every argument into the bundle under the keys onBindView reads. The cast to
     * Serializable throws ClassCastException unless the runtime list class implements
     * Serializable, as ArrayList does.
     */
    public static MeasureAiCheckScaleDelegate newInstance(List<CaveBean> caveList, int position, String userType, boolean isOffline, String projectId, String id, int stageId, String name, String compound_ruler_date, String ccDesignUrl) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cavelist", (Serializable) caveList);
        bundle.putInt("position", position);
        bundle.putString("projectId", projectId);
        bundle.putString("userType", userType);
        bundle.putString("projectName", name);
        bundle.putBoolean("isOffline", isOffline);
        bundle.putInt("stageId", stageId);
        bundle.putString("compound_ruler_date", compound_ruler_date);
        bundle.putString("ccDesignUrl", ccDesignUrl);
        bundle.putString("id", id);

        MeasureAiCheckScaleDelegate delegate = new MeasureAiCheckScaleDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Restores state from the arguments. The keys "caveLocalBean", "hasOrder", "cavesList" and
     * "localList" are not put by either factory here, so unless a caller adds them they read null
     * or false.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView. EventBus rejects a subscriber that has no
        // @Subscribe method, which is why onMessageEvent has to exist.
        EventBus.getDefault().register(this);
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        mUser = AccountManager.getCurrentUser();
        mCaveId = getArguments().getString("id");
        position = getArguments().getInt("position");
        caveList = (List<CaveBean>) getArguments().getSerializable("cavelist");
        this.caveLocalBean = (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
        userType = getArguments().getString("userType");
        projectId = getArguments().getString("projectId");
        this.compound_ruler_date = getArguments().getString("compound_ruler_date");
        isOffline = getArguments().getBoolean("isOffline");
        hasOrder = getArguments().getBoolean("hasOrder", false);
        mList = (List<CavesBean>) getArguments().getSerializable("cavesList");
        localList = (List<CaveLocalBean>) getArguments().getSerializable("localList");
        stageId = getArguments().getInt("stageId");
        projectName = getArguments().getString("projectName");
        ccDesignUrl = getArguments().getString("ccDesignUrl");
        // Example: hasOrder false and stageId 3 leaves the choice to
        // AccountUtil.checkProjectProgress(userType); stageId 6 or any cave with an order hides
        // the button.
        if (!hasOrder) {
            if (stageId == 0 || stageId == 6) {
                tvEdit.setVisibility(View.GONE);
            } else {
                if (AccountUtil.checkProjectProgress(userType)) {
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                }
            }
        } else {
            tvEdit.setVisibility(View.GONE);
        }
        SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        // Fetching the token now lets a later online design action skip the token request in
        // checkApiToken.
        initToken();
    }
    /**
     * Bundle with no keys, so onBindView reads position 0, null lists and default flags.
     */
    public static MeasureAiCheckScaleDelegate newInstance() {
        Bundle bundle = new Bundle();
        MeasureAiCheckScaleDelegate delegate = new MeasureAiCheckScaleDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }


    /**
     * Does nothing beyond the superclass; all loading happens in onSupportVisible.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    /**
     * Loads the cave at position1 and fills the screen. Offline mode reads localList only. Online
     * mode GETs the cave: success parses it, caches it into the stored project and rebuilds the
     * pagers, while the error and failure callbacks fall back to the locally stored copies.
     */
    private void onloadData(final int position1) {
        // A destroyed delegate neither shows the loader nor touches its views.
        if (isDestory) return;
        LatteLoader.showLoading(getContext());
        if (isOffline) {
            setOffLineData();
        } else {
            // caveList wins over mList, and position1 has to be a valid index in whichever list is
            // used.
            final String caveId;
            if (caveList != null) {
                caveId = caveList.get(position1).getId();
            } else {
                caveId = mList.get(position1).getId();
            }

            RestClient.builder()
                    .url("/api/account/caves/" + caveId)
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            if (isDestory) return;
                            // Only ids whose length is not 36 fall back to the locally stored
                            // project. For any other id the error stops the loader and leaves
                            // the screen unchanged.
                            if (caveId.length() != 36) {
                                tvEdit.setVisibility(View.GONE);
                                dealCaveBeanSimple(caveId);
                            } else {
                                LatteLoader.stopLoading();
                            }
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            if (isDestory) return;
                            if (!isOffline && caveList != null && "1".equals(caveList.get(position1).getIsOffline())) {
                                tvEdit.setVisibility(View.GONE);
                                dealCaveBeanSimple(caveId);
                            } else {
                                LatteLoader.stopLoading();
                                ProjectBean projectBean = projectBeanDao.load(projectId);
                                if (projectBean != null && projectBean.getCaves() != null) {
                                    CaveBean caveBean = null;
                                    for (CaveBean c : projectBean.getCaves()) {
                                        if (c != null && caveId.equals(c.getId())) {
                                            caveBean = c;
                                            break;
                                        }
                                    }
                                    // No matching cached cave leaves caveBeanSimple and the title
                                    // unchanged.
                                    if (caveBean == null) return;
                                    caveBeanSimple = caveBean.getCaveBeanSimple();
                                    tvEdit.setVisibility(View.GONE);
                                    if (caveBeanSimple != null && caveBeanSimple.getData() != null) {
                                        if (!TextUtils.isEmpty(caveBeanSimple.getName())) {
                                            caveBeanSimple.getName();
                                        }

                                        if (tvTitle != null && caveBeanSimple.getCave_detail() != null) {
                                            tvTitle.setText(caveBeanSimple.getName());
                                        }
                                    }
                                }
                            }
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            // The loader is stopped before any check, so every outcome of a
                            // response stops it.
                            LatteLoader.stopLoading();
                            if (response.isSuccessful()) {
                                String strBody = response.getObj();

                                // Empty, "{}" or "[]" bodies are ignored, leaving the previous
                                // screen state in place.
                                if (!TextUtils.isEmpty(strBody) && !strBody.equals("{}") && !strBody.equals("[]")) {
                                    if (isDestory) return;
                                    try {
                                        // If parsing throws, the assignment does not happen and
                                        // caveBeanSimple keeps its earlier value.
                                        caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, strBody);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (caveBeanSimple == null) return;

                                    // Writes the fresh cave back into the stored ProjectBean so
                                    // that the failure fallback can later show it.
                                    ProjectBean projectBean = projectBeanDao.load(projectId);
                                    ProjectLocalBeanList localBeanList = projectLocalBeanListDao.load(projectId);

                                    if (projectBean != null && projectBean.getCaves() != null && projectBean.getCaves().size() > 0) {
                                        int currentPosition = position1;
                                        // local caves come first, so shift the index into the remote list
                                        if (localBeanList != null && localBeanList.getProjectBean().getCaves() != null
                                                && localBeanList.getProjectBean().getCaves().size() > 0) {
                                            int size = localBeanList.getProjectBean().getCaves().size();

                                            // Worked example: with 3 local caves, position1 5 maps
                                            // to remote index 2, and position1 1 is a local cave,
                                            // so nothing is written.
                                            if (position1 - size < 0) {
                                                currentPosition = -1;
                                            } else {
                                                currentPosition = position1 - size;
                                            }
                                        }

                                        // The bounds check keeps a mismatch between local and
                                        // remote list lengths from writing outside the stored cave
                                        // list.
                                        if (currentPosition >= 0 && currentPosition < projectBean.getCaves().size()) {
                                            projectBean.getCaves().get(currentPosition).setCaveBeanSimple(caveBeanSimple);
                                            projectBeanDao.update(projectBean);
                                        }
                                    }

                                    if (caveBeanSimple != null && caveBeanSimple.getData() != null) {
                                        // Fixed fallback title used when the cave has no name.
                                        String name = "测量";
                                        if (!TextUtils.isEmpty(caveBeanSimple.getName())) {
                                            name = caveBeanSimple.getName();
                                        }

                                        if (caveBeanSimple.getCave_detail() != null) {
                                            if (hasOrder && mList != null) {
                                                tvTitle.setText(name + (position1 + 1) + "/" + mList.size());
                                            } else {
                                                tvTitle.setText(name + (position1 + 1) + "/" + caveList.size());
                                            }
                                            tvTitle.setText(name);
                                        }

                                    }
                                    // Only entries with is_shortcut 0 become marks; shortcut
                                    // entries are left out of list1 and the editors.
                                    if (caveBeanSimple != null && caveBeanSimple.getCave_detail() != null) {
                                        if (mMarkList != null) {
                                            mMarkList.clear();
                                        }

                                        for (CaveBeanSimple.CaveDetailBean caveDetailBean :
                                                caveBeanSimple.getCave_detail()) {
                                            if (caveDetailBean.getIs_shortcut() == 0) {
                                                mMarkList.add(caveDetailBean);
                                            }
                                        }
                                    }
                                    // The three lists are emptied before refilling so that
                                    // repeated loads do not add duplicate pages.
                                    if (list1 != null || list1.size() > 0) {
                                        list1.clear();
                                    }
                                    if (list2 != null || list2.size() > 0) {
                                        list2.clear();
                                    }
                                    if (list3 != null || list3.size() > 0) {
                                        list3.clear();
                                    }
                                    // Each mark must carry data, because its thumbnail is read
                                    // without a null check.
                                    for (int i = 0; i < mMarkList.size(); i++) {
                                        list1.add(mMarkList.get(i).getData().getThumbnail());
                                    }
                                    if(list1.size()>1){
                                        tv01.setText("1/"+list1.size());
                                    }
                                    // project_design must be non-null here. The field is
                                    // overwritten, so the design menu always works with the
                                    // server's latest value, not the argument.
                                    ccDesignUrl = caveBeanSimple.getProject_design().getCc_design();
                                    if (!TextUtils.isEmpty(ccDesignUrl)) {
                                        // Example: "a.jpg,b.jpg" gives two pages and the counter
                                        // "1/2"; a single URL gives one page with no counter
                                        // write. String.split drops trailing empty parts, so
                                        // "a.jpg,b.jpg," also gives two.
                                        if (ccDesignUrl.contains(",")) {
                                            list2.addAll(Arrays.asList(ccDesignUrl.split(",")));
                                            tv02.setText("1/"+list2.size());
                                        } else {
                                            list2.add(ccDesignUrl);
                                        }
                                    }

                                    // Same comma splitting as for the design URLs, but no tv03
                                    // counter is written here; it changes only when the page
                                    // changes.
                                    if (!TextUtils.isEmpty(caveBeanSimple.getCheck_scale_data())) {
                                        String s = caveBeanSimple.getCheck_scale_data();

                                        if (s.contains(",")) {
                                            list3.addAll(Arrays.asList(s.split(",")));
                                        } else {
                                            list3.add(s);
                                        }
                                    }
                                    tvNote.setText(TextUtils.isEmpty(caveBeanSimple.getNote()) ? "暂无更多内容" : caveBeanSimple.getNote());
                                    // Runs last because it reads list1, list2 and list3 as filled
                                    // above.
                                    initView();


                                }
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    /**
     * Fallback that takes the cave with caveId from the locally stored project list. With no match
     * caveBeanSimple keeps its previous value. Example title: name "A", position 2 and five caves
     * in caveList give "A3/5".
     */
    private void dealCaveBeanSimple(String caveId) {
        LatteLoader.stopLoading();
        ProjectLocalBeanList list = projectLocalBeanListDao.load(projectId);
        if (list != null && list.getProjectBean() != null) {
            List<CaveBean> caveBeanList = list.getProjectBean().getCaves();
            // The stored project must hold a non-null cave list and each cave a non-null id, as
            // both are used without checks.
            for (CaveBean caveBean : caveBeanList) {
                if (caveBean.getId().equals(caveId)) {
                    caveBeanSimple = AccountUtil.getCaveSimpleBean(caveBean);
                    break;
                }
            }
        }
        if (caveBeanSimple != null) {
            tvTitle.setText(caveBeanSimple.getName() + (position + 1) + "/" + caveList.size());
        }
    }
    /**
     * Offline load: reads the entry at position in localList, keeps its video fields and sets the
     * title. It builds no pagers, so they keep whatever content they had.
     */
    private void setOffLineData() {
        caveLocalBean = localList.get(position);

        if (caveLocalBean != null) {
            videoSrc = caveLocalBean.getVideo_src();
            videoPic = caveLocalBean.getVideo_avatar();
            if (caveLocalBean.getData() != null) {
                if (isDestory) return;

                // The cave data must be present here; when it is null only the video fields are
                // taken.
                caveLocalBean.getData().getThumbnail();
                String name = caveLocalBean.getName();

                if (TextUtils.isEmpty(name)) {
                    name = "测量";
                }

                if (caveLocalBean.getCave_detail() != null) {
                    tvTitle.setText(name);
                }

            }
        }
        // Stops the loader that onloadData showed before taking the offline path.
        LatteLoader.stopLoading();
    }

    /**
     * Rebuilds all three pagers from list1, list2 and list3. Titles and fragments are cleared
     * first so the adapters' counts match the current lists.
     */
    private void initView() {
        if (titles1 != null) {
            titles1.clear();
        }
        if (delegates1 != null) {
            delegates1.clear();
        }
        if (titles2 != null) {
            titles2.clear();
        }
        if (delegates2 != null) {
            delegates2.clear();
        }
        if (titles3 != null) {
            titles3.clear();
        }
        if (delegates3 != null) {
            delegates3.clear();
        }
        // One CaveViewPagerCheckScale per URL; the titles are only returned by getPageTitle.
        for (int i = 0; i < list1.size(); i++) {
            titles1.add("测量");
            CaveViewPagerCheckScale viewPager = CaveViewPagerCheckScale.newInstance(list1.get(i));
            delegates1.add(viewPager);
        }
        pos1 = 0;
        ViewGroup.LayoutParams vp1 = viewPager1.getLayoutParams();
        viewPager1.setLayoutParams(vp1);
        // The counter shows a one-based page, so selecting index 2 of five thumbnails shows "3/5".
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos1 = position;
                tv01.setText(pos1 + 1 + "/" + list1.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A fresh adapter on the child fragment manager, serving the prebuilt fragments from
        // delegates1 by index.
        viewPager1.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return delegates1.get(position);
            }

            @Override
            public int getCount() {
                return delegates1.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles1.get(position);
            }
        });
        // Keeps up to ten pages on either side alive, so small galleries are not recreated while
        // swiping.
        viewPager1.setOffscreenPageLimit(10);
        viewPager1.setCurrentItem(0);
        // With design images the placeholder is hidden and the pager shown; with none the reverse,
        // and pos2 keeps its old value.
        if (list2 != null && list2.size() != 0) {
            clDesign.setVisibility(View.GONE);
            viewPager2.setVisibility(View.VISIBLE);
            for (int i = 0; i < list2.size(); i++) {
                titles2.add("测量");
                CaveViewPagerCheckScale viewPager = CaveViewPagerCheckScale.newInstance(list2.get(i));
                delegates2.add(viewPager);
            }
            pos2 = 0;
            ViewGroup.LayoutParams vp2 = viewPager2.getLayoutParams();
            viewPager2.setLayoutParams(vp2);
            viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pos2 = position;
                    tv02.setText(pos2 + 1 + "/" + list2.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewPager2.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return delegates2.get(position);
                }

                @Override
                public int getCount() {
                    return delegates2.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles2.get(position);
                }
            });
            viewPager2.setOffscreenPageLimit(10);
            viewPager2.setCurrentItem(0);
        } else {
            clDesign.setVisibility(View.VISIBLE);
            viewPager2.setVisibility(View.GONE);
        }

        // With check-scale images, tvSure switches to the gray selector and its other label;
        // without them it gets the blue selector, and clFuchi replaces the pager.
        if (list3 != null && list3.size() != 0) {
            tvSure.setText("已复尺");
            tvSure.setBackgroundResource(R.drawable.gray_button_selector);
            clFuchi.setVisibility(View.GONE);
            viewPager3.setVisibility(View.VISIBLE);
            for (int i = 0; i < list3.size(); i++) {
                titles3.add("测量");
                CaveViewPagerCheckScale viewPager = CaveViewPagerCheckScale.newInstance(list3.get(i));
                delegates3.add(viewPager);
            }
            pos3 = 0;
            ViewGroup.LayoutParams vp3 = viewPager3.getLayoutParams();
            viewPager3.setLayoutParams(vp3);
            viewPager3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pos3 = position;
                    tv03.setText(pos3 + 1 + "/" + list3.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewPager3.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return delegates3.get(position);
                }

                @Override
                public int getCount() {
                    return delegates3.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles3.get(position);
                }
            });
            viewPager3.setOffscreenPageLimit(10);
            viewPager3.setCurrentItem(0);
        } else {
            clFuchi.setVisibility(View.VISIBLE);
            viewPager3.setVisibility(View.GONE);
            tvSure.setText("去复尺");
            tvSure.setBackgroundResource(R.drawable.blue_button_selector);
        }

    }

    /**
     * All three tags feed doNext, so a media result, a camera photo or a gallery pick each go
     * through the same compress-and-upload path.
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
     * Each call empties the mark, shortcut and video lists, registers the callbacks and reloads,
     * so returning from an editor shows fresh server data.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mShortCutList.clear();
        mMarkList.clear();
        mVideoList.clear();
        initListener();
        onloadData(position);
    }

    /**
     * Unregisters before the superclass tears down the view, matching the register in onBindView.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Prepares the hmc call. Without mCaveId it goes straight to the token step with an empty cave
     * id and query string, using the design id of the loaded cave. Otherwise it GETs that cave and
     * builds the query string from its details.
     */
    private void createOrEditHmcData(boolean isCreate) {
        if (mCaveId == null || TextUtils.isEmpty(mCaveId)) {
            checkApiToken(isCreate, "", "", caveBeanSimple.getProject_design().getId());
        } else {
            RestClient.builder()
                    .url("/api/account/caves/" + mCaveId)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                String strBody = response.getObj();
                                //解析数据
                                if (!TextUtils.isEmpty(strBody) && !strBody.equals("{}") && !strBody.equals("[]")) {
                                    if (isDestory) return;
                                    try {
                                        CaveBeanSimple bean = AccountUtil.parseCaveBeanSimple(null, strBody);
                                        if (bean != null) {
                                            DesignHmcBean hmcBean = null;

                                            // A first detail entry marked as shortcut (is_shortcut
                                            // 1) chooses CaveUtil.getHmcData; every other case,
                                            // including an empty detail list, uses
                                            // getNormalHmcData.
                                            if (bean.getCave_detail() != null && !bean.getCave_detail().isEmpty() && bean.getCave_detail().get(0) != null && bean.getCave_detail().get(0).getIs_shortcut() == 1) {
                                                hmcBean = CaveUtil.getHmcData(bean);
                                            } else {
                                                hmcBean = CaveUtil.getNormalHmcData(bean);
                                            }

                                            // An empty query string makes jumpThirdHmc leave out
                                            // the query_string parameter.
                                            String queryString = hmcBean != null ? new Gson().toJson(hmcBean) : "";

                                            checkApiToken(isCreate, mCaveId, queryString, bean.getProject_design().getId());

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                    })
                    .build()
                    .get();
        }
    }

    /**
     * Reuses the cached token when present; otherwise fetches it, caches it in apiToken and then
     * continues, so later calls skip the request.
     */
    private void checkApiToken(boolean isCreate, String caveId, String queryString, String editId) {
        if (!TextUtils.isEmpty(apiToken)) {
            jumpThirdHmc(isCreate, caveId, queryString, editId);
        } else {
            RestClient.builder()
                    .url("/api/account/third-hmc-token")
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (isDestory) return;
                            if (response.isSuccessful()) {
                                apiToken = response.getObj();
                                jumpThirdHmc(isCreate, caveId, queryString, editId);
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    /**
     * Sends the token, link type and project id, adding cave_id and query_string only when
     * non-empty. Both branches expect a URL in the response and open it in CaveWebDelegate.
     */
    private void jumpThirdHmc(boolean isCreate, String caveId, String queryString, String editId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("hmc_api_token", apiToken);
        params.put("link_type", "cl_link");
        params.put("project_id", projectId);

        if (!TextUtils.isEmpty(caveId)) {
            params.put("cave_id", caveId);
        }

        if (!TextUtils.isEmpty(queryString)) {
            params.put("query_string", queryString);
        }

        // Create POSTs to the project-specific create endpoint; edit PATCHes the cave_edit
        // endpoint with the same parameters.
        if (isCreate) {
            RestClient.builder()
                    .url("/api/account/third-hmc-create/" + projectId)
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (isDestory) return;
                            if (response.isSuccessful()) {
                                String url = response.getObj();
                                getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗"));
                            }
                        }
                    })
                    .build()
                    .post();
        } else {
            RestClient.builder()
                    .url("/api/account/third-hmc-cave_edit")
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (isDestory) return;
                            if (response.isSuccessful()) {
                                String url = response.getObj();
                                getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗"));
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

    /**
     * iv_back is also bound here; both it and the listener set in onBindView leave the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_edit,R.id.iv_menu_design,R.id.iv_del,R.id.tv_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // pos2 is the page shown in viewPager2, so the design image being viewed is the
                // one opened for check-scale marking.
                if (list2!= null && list2.size() > 0 && !TextUtils.isEmpty(list2.get(pos2))) {
                    getSupportDelegate().start(CaveMarkDelegateFuchi.newInstance(mCaveId, "USER_TYPE_MANAGER", MEASURE_TYPE_NORMAL, list2.get(pos2)));

                } else {
                    ToastUtils.showLong("请先提供至少一张设计图");
                }
                break;

            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_menu_design:
                // The menu depends on where ccDesignUrl points: containing "celiang.oss" selects
                // menu 3, otherwise containing "webcc-pro" selects menu 2, and an empty or other
                // URL keeps menu 1. The first match wins.
                int menuResId = R.menu.project_design_1;

                if (!TextUtils.isEmpty(ccDesignUrl)) {
                    if(ccDesignUrl.contains("celiang.oss")){
                        menuResId = R.menu.project_design_3;
                    }else if(ccDesignUrl.contains("webcc-pro")){
                        menuResId = R.menu.project_design_2;
                    }

                }

                PopupMenu popupMenu = new PopupMenu(getContext(), view);
                popupMenu.getMenuInflater().inflate(menuResId, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Actions are matched by item title text, so the titles in the menu
                        // resources must equal these literals exactly.
                        CharSequence title = item.getTitle();
                        if ("删除".equals(title)) {
                            TextDialog dialog = TextDialog.create();
                            dialog.setOnActionListener(new TextDialog.OnActionListener() {
                                @Override
                                public void sure() {
                                    // DELETEs the design of the loaded cave and reloads the screen
                                    // on success.
                                    RestClient.builder()
                                            .url("/api/account/project-designs/" + caveBeanSimple.getProject_design().getId())
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity response) {
                                                    if (response.isSuccessful()) {
                                                        ToastUtils.showLong("删除成功");
                                                        onloadData(position);
                                                    }

                                                }
                                            })
                                            .build()
                                            .delete();
                                }
                                @Override
                                public void cancel() {
                                }
                            });
                            dialog.showDialog(getContext(), "删除设计", "确定要删除该设计图吗？", "取消", "确定");
                        } else if ("本地上传".equals(title)) {
                            getSupportDelegate().start(ProjectDesignDelegate.newInstance(caveBeanSimple.getProject_design(), projectId));
                        } else if ("在线设计".equals(title)) {

                            // Create happens only when there is no ccDesignUrl and the design is
                            // not an hmc-sourced one with an order id. Example: empty URL, source
                            // 1 and a non-empty hmc_order_id means edit, not create.
                            if (TextUtils.isEmpty(ccDesignUrl) && (caveBeanSimple.getProject_design().getSource() != 1 || TextUtils.isEmpty(caveBeanSimple.getProject_design().getHmc_order_id()))) {
                                // A stored IS_HMC_EXIT_TOAST flag blocks both create and edit with
                                // a toast.
                                if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                                    ToastUtils.showShort(R.string.third_hmc_account_exit);
                                } else {
                                    createOrEditHmcData(true);
                                }

                            } else {
                                if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                                    ToastUtils.showShort(R.string.third_hmc_account_exit);
                                } else {
                                    createOrEditHmcData(false);
                                }
                            }
                        } else if ("重命名".equals(title)) {
                            ChangeDeginNameDialog changeDeginNameDialog = new ChangeDeginNameDialog();
                            changeDeginNameDialog.showDialog(getContext());
                            changeDeginNameDialog.setOnChangeNameListener(new ChangeDeginNameDialog.OnChangeNameListener() {
                                @Override
                                public void changeName(String name) {
                                    // On success it posts the "PROJECTDETAIL_DESIGN" event for
                                    // other subscribers; this screen does not reload itself.
                                    RestClient.builder()
                                            .url("/api/account/third-hmc-modify-name/" + caveBeanSimple.getProject_design().getId())
                                            .params("name", name)
                                            .loader(getContext())
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {

                                                @Override
                                                public void onSuccessResponse(ResponseEntity response) {
                                                    if (response.isSuccessful()) {
                                                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_DESIGN", null));
                                                    } else {
                                                        ToastUtils.showLong(response.getMsg());
                                                    }
                                                }
                                            })
                                            .build()
                                            .patch();


                                }
                            });

                        }
                        // Returning false reports the click as not consumed by this listener.
                        return false;
                    }
                });
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        menu.dismiss();
                    }
                });
                popupMenu.show();
                break;
            // Offers deleting the check-scale images through deleteDesign.
            case R.id.iv_del:
                PopupMenu popupMenu1 = new PopupMenu(getContext(), view);
                popupMenu1.getMenuInflater().inflate(R.menu.ai_del, popupMenu1.getMenu());
                popupMenu1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        CharSequence title = item.getTitle();
                        if ("删除".equals(title)) {
                            deleteDesign();
                        }
                        return false;
                    }
                });
                popupMenu1.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        menu.dismiss();
                    }
                });
                popupMenu1.show();
                break;
            case R.id.tv_edit:

                // GuiGui builds open the board-less marking editor on the first mark; other builds
                // open the local or remote detail screen.
                if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    if (mMarkList == null || mMarkList.size() == 0) {
                        ToastUtils.showShort("未获取到数据，请返回重试");
                        return;
                    }

                    // Only the first mark is opened; it is also the one flagged as checked below.
                    CaveBeanSimple.CaveDetailBean caveDetailBean = mMarkList.get(0);
                    String picUrl = caveDetailBean.getData().getUrl();
                    String cadeVeId = caveDetailBean.getCave_id();
                    String markId = caveDetailBean.getId();

                    // Copies the first mark's data field by field into a new CaveBean, together
                    // with the cave-level area values the editor needs.
                    final CaveBean caveBean = new CaveBean();
                    final DataBean dataBean = new DataBean();
                    dataBean.setHeight(caveDetailBean.getData().getHeight());
                    dataBean.setJson(caveDetailBean.getData().getJson());
                    dataBean.setPicHeight(caveDetailBean.getData().getPicHeight());
                    dataBean.setPicWidth(caveDetailBean.getData().getPicWidth());
                    dataBean.setWidth(caveDetailBean.getData().getWidth());
                    dataBean.setThumbnail(caveDetailBean.getData().getThumbnail());
                    dataBean.setUrl(caveDetailBean.getData().getUrl());
                    dataBean.setMarking_json(caveDetailBean.getData().getMarking_json());
                    dataBean.setVoice_json(caveDetailBean.getData().getVoice_json());
                    dataBean.setPicture_of_marking(caveDetailBean.getData().getPicture_of_marking());
                    dataBean.setTotalHeight(caveDetailBean.getData().getTotalHeight());
                    dataBean.setTotalWidth(caveDetailBean.getData().getTotalWidth());
                    dataBean.setPlatformhit(caveDetailBean.getData().getPlatformhit());
                    dataBean.setStandardSizes(caveDetailBean.getData().getStandardSizes());
                    dataBean.setCcDesign_name(caveDetailBean.getData().getCcDesign_name());
                    dataBean.setCcDesign_id(caveDetailBean.getData().getCcDesign_id());
                    dataBean.setCc_id(caveDetailBean.getData().getCc_id());
                    dataBean.setCc_name(caveDetailBean.getData().getCc_name());
                    dataBean.setCc_url(caveDetailBean.getData().getCc_url());
                    caveBean.setData(dataBean);

                    caveBean.setPicture_of_marking(caveDetailBean.getPicture_of_marking());
                    caveBean.setCave_total_area(caveBeanSimple.getCave_total_area());
                    caveBean.setMarking_json(caveDetailBean.getMarking_json());
                    caveBean.setVoice_json(caveDetailBean.getVoice_json());
                    caveBean.setDefinition_area(caveBeanSimple.getDefinition_area());

                    // Without storage and microphone permission the editor opens only after the
                    // user grants them; a denial shows a toast and stays here.
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                        PermissionUtils.permission("STORAGE", "MICROPHONE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        for (CaveBeanSimple.CaveDetailBean bean :
                                                mMarkList) {
                                            bean.setCheck(false);
                                        }

                                        // Clears the check flag on all marks first so that exactly
                                        // one, the first, is checked when the editor opens.
                                        mMarkList.get(0).setCheck(true);

                                        getSupportDelegate().start(CaveMarkDelegateNoBoard.newInstance(3, projectId, caveBean, picUrl, cadeVeId, markId, userType, MEASURE_TYPE_NORMAL, false, mMarkList));
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                })
                                .request();
                    } else {
                        for (CaveBeanSimple.CaveDetailBean bean :
                                mMarkList) {
                            bean.setCheck(false);
                        }

                        mMarkList.get(0).setCheck(true);

                        // With permissions already granted this screen is popped as the editor
                        // opens, whereas after a permission prompt it stays on the stack.
                        getSupportDelegate().startWithPop(CaveMarkDelegateNoBoard.newInstance(3, projectId, caveBean, picUrl, cadeVeId, markId, userType, MEASURE_TYPE_NORMAL, false, mMarkList));
                    }

                } else {
                    if (isOffline) {
                        getSupportDelegate().start(MeasureLocalDetailDelegate.newInstance(caveLocalBean, hasOrder, "USER_TYPE_MANAGER", isOffline));
                    } else {
                        getSupportDelegate().start(MeasureDetailDelegate.newInstance(caveBeanSimple.getId(), hasOrder, userType, isOffline, projectId));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the media screen in video mode with the "simple" variant.
     */
    private void startMedia() {
        getSupportDelegate().start(CaveMediaDelegate.newInstance("video", "simple"));
    }


    /**
     * Handles no event type. It exists so that EventBus registration succeeds, and requireNonNull
     * throws NullPointerException for an event with a null type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        event.getWhat();
        Objects.requireNonNull(type);
    }

    /**
     * Asks for storage and microphone permission before handling the picked picture; a denial
     * shows a toast and drops the picture.
     */
    private void doNext(Uri args) {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.permission("STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            doNext1(args);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    })
                    .request();
        } else {
            doNext1(args);
        }
    }

    /**
     * Turns the URI into a file, rejects anything over 20 MB, compresses it with Luban into
     * tempBigPicPath, uploads it, then stores the returned URL in BigPicManager and opens the
     * marking editor in mode 2.
     */
    private void doNext1(final Uri args) {
        final File file = UriUtils.uri2File(args);
        if (file != null && file.exists()) {
            final long length1 = file.length();
            // The limit is 20 * 1024 * 1024 = 20971520 bytes, so a 21 MB picture is rejected
            // before any compression.
            if (length1 > 20 * 1024 * 1024) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            FileUtils.createOrExistsDir(tempBigPicPath);
            // The original URI is stored before compression, so it is kept even when the upload
            // does not succeed.
            BigPicManager.setUri(args);
            // Kept because the onSuccess parameter hides the outer file; comparing with it shows
            // whether Luban produced a new copy.
            final File picked = file;

            Luban.with(getContext())
                    .load(file)                                   //传人要压缩的图片
                    .ignoreBy(500)                                  //设置忽略压缩大小
                    .setTargetDir(tempBigPicPath)                        //设置压缩后文件存储位置
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })  //设置压缩过滤器，如果有不需要压缩的文件，可以通过比如.gif结尾的文件
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            LatteLoader.showLoading(getContext());
                        }

                        @Override
                        public void onSuccess(final File file) {
                            LatteLoader.stopLoading();
                            // A zero-length result counts as a compression failure and only a
                            // toast is shown.
                            if (file != null && file.length() != 0) {

                                // Caves flagged offline ("1") are not uploaded; a null cave is
                                // uploaded.
                                if (caveBeanSimple == null || !"1".equals(caveBeanSimple.getIsOffline())) {

                                    RestClient.builder()
                                            .url("/api/uploads")
                                            .file(file)
                                            .error(new SimpleError() {
                                                @Override
                                                public void onError(int code, String msg) {
                                                    super.onError(code, msg);
                                                    // The compressed copy is removed after an error
                                                    // response, a transport failure and any filtered
                                                    // response.
                                                    // A picture Luban handed back as it is stays.
                                                    if (!file.equals(picked)) FileUtils.delete(file);
                                                }
                                            })
                                            .failure(new IFailure() {
                                                @Override
                                                public void onFailure() {
                                                    Log.i("AAAA", "上传原图失败,");
                                                    ToastUtils.showLong("图片上传失败");
                                                    if (!file.equals(picked)) FileUtils.delete(file);
                                                }
                                            })
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity response) {
                                                    if (response.isSuccessful()) {
                                                        // The response body is a JSON object whose "src"
                                                        // field is the uploaded picture URL.
                                                        JSONObject object = JSON.parseObject(response.getObj());
                                                        BigPicManager.setUrl(object.getString("src"));

                                                        getSupportDelegate().start(CaveMarkDelegateNoBoard.newInstance(mCaveId, projectId, 2, "USER_TYPE_MANAGER", MEASURE_TYPE_NORMAL, isRuler, mMarkList));
                                                    } else {
                                                        Log.i("AAAA", "上传原图失败");
                                                    }
                                                    if (!file.equals(picked)) FileUtils.delete(file);
                                                }
                                            })
                                            .build()
                                            .upload();
                                }

                            } else {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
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
     * Uploads a picture as a non-video file and, on success, links it to the cave as the video
     * cover through updateVideo; otherwise the server message is shown.
     */
    private void uploadPic(final String compressPath, final int pos, final InstallMediaBean mediaBean) {
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(compressPath)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            JSONObject object = JSON.parseObject(response.getObj());
                            final String picUrl = object.getString("src");
                            updateVideo(picUrl, mediaBean);
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    /**
     * PATCHes the cave's video source and cover. Only after success does it copy both onto
     * caveBeanSimple and add that cave to mVideoList.
     */
    private void updateVideo(final String picUrl, final InstallMediaBean mediaBean) {
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .params("video_src", mediaBean.getVideoUrl())
                .params("video_avatar", picUrl)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            caveBeanSimple.setVideo_avatar(picUrl);
                            caveBeanSimple.setVideo_src(mediaBean.getVideoUrl());
                            mVideoList.add(caveBeanSimple);
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * After confirmation it clears the check-scale state of mCaveId (is_check_scale 0, empty
     * data). The reload that follows finds no check-scale images, so tvSure goes back to the blue
     * style.
     */
    private void deleteDesign() {
        final TextDialog dialog = new TextDialog();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("cave_id", mCaveId);
                params.put("is_check_scale", 0);
                params.put("check_scale_data", "");

                RestClient.builder()
                        .url("/api/account/caves/" + mCaveId)
                        .params(params)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                if (isDestory) return;
                                if (response.isSuccessful()) {
                                    ToastUtils.showLong("删除成功");
                                    onloadData(position);
                                }

                            }
                        })
                        .build()
                        .patch();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.showDialog(getContext(), "确认删除", "删除后无法恢复，请确认", "取消", "确定");
    }

    /**
     * Prefetches the hmc token at bind time. Error responses are ignored, and a failure goes to
     * SimpleFailure; either way apiToken stays empty and checkApiToken fetches it again when it is
     * needed.
     */
    private void initToken() {
        RestClient.builder()
                .url("/api/account/third-hmc-token")
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) return;
                        if (response.isSuccessful()) {
                            apiToken = response.getObj();
                        }
                    }
                })
                .build()
                .get();
    }

}
