/*
 * Shows the signed-in account's projects as a paged list fetched from "/api/account/projects",
 * filtered by status, keyword, date range and responsible person. A single params map holds every
 * filter: onRefreshData resets it to page 1 and replaces the rows, and loadMoreProjectList reuses
 * it to append the next page. Filter changes arrive through LiveEventBus keys, EventBus
 * MessageEvents and the calendar and person dialogs, and most end in onRefreshData. The map only
 * exists after the first refresh, which onLazyInitView triggers, so dialog choices made earlier
 * only change their labels. Photo callbacks registered whenever the page becomes visible hand a
 * picture to doNext, which opens the markup page and uploads a compressed copy in the background.
 */
package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.GuiGuiCreateProjectDelegate;
import com.pelviren.measure_master.GuiguiProjectDetailDelegate;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.HomeAllAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.buy.dialog.RenewDialog;
import com.pelviren.measure_master.delegate.project.OnTimeGetListener;
import com.pelviren.measure_master.delegate.project.OnTypeSizeListener;
import com.pelviren.measure_master.delegate.project.ProjectChildDelegate;
import com.pelviren.measure_master.delegate.projectcase.ProjectCaseMapDelegate;
import com.pelviren.measure_master.dialog.ProjectStatusDialog;
import com.pelviren.measure_master.dialog.TopBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.dialog.PersonSelectDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GuiguiMainHome extends ProjectChildDelegate implements View.OnClickListener, ChooseCalendarDialog.OnChooseListener {
    private static final String LAST_REFRESH = "ALL_REFRESH";
    @BindView(R.id.iv_create)
    ImageView iv_create;
    @BindView(R.id.search_btn)
    RelativeLayout search_btn;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_ly)
    LinearLayout searchLy;
    @BindView(R.id.status_text)
    TextView status_text;
    @BindView(R.id.status_btn)
    RelativeLayout status_btn;

    @BindView(R.id.tv_choice_date)
    TextView tvChoiceDate;
    @BindView(R.id.tv_choice_date_btn)
    RelativeLayout tv_choice_date_btn;

    @BindView(R.id.person_text_btn)
    RelativeLayout person_text_btn;
    @BindView(R.id.person_text)
    TextView person_text;
    private ChooseCalendarDialog chooseCalendarPop;
    private ProjectLocalBeanDao projectLocalBeanDao;
    /**
     * Toggled by the search button and posted on the "isSearch" LiveEventBus key; the observer in
     * onBindView shows or hides the search bar from the posted value.
     */
    private Boolean isSearch = false;
    /**
     * The page number to request next. A refresh sends 1 and leaves 2 after a success; each
     * load-more sends the current value and then adds one, so the sequence is 1, 2, 3 and so on.
     */
    private int mPageNum = 1;
    /**
     * A page with fewer rows than this marks the end of the data. For example, 15 rows keep
     * load-more open, while 9 rows set no-more-data.
     */
    private int mPageSize = 15;
    /**
     * Request params shared by refresh and load-more. It is null until the first onRefreshData and
     * is cleared and set to null in onDestroy. It may hold with_paginate, page, follow_type,
     * keyword, show_top and show_at_times, plus manager_id, related_id, date_from and date_to from
     * the dialogs.
     */
    private WeakHashMap<String, Object> map;
    private UserProfile mUser;
    /**
     * Local project rows of the current user, collected by onLoadLocalData; a successful refresh
     * clears it.
     */
    private final List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    /**
     * Written by select and read by the date filter in onLoadLocalData, which parses both dates
     * with the pattern "yyyy-MM-dd HH:mm:ss".
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * The row list that HomeAllAdapter displays. The adapter receives this same reference, so the
     * list is changed in place and then notifyDataSetChanged is called; replacing it would leave
     * the adapter on the old list.
     */
    private final List<ProjectTotalBean> projectTotalList = new ArrayList<>();
    /**
     * The status filter. When it holds the all-status label, onRefreshData overwrites it with an
     * empty string before sending follow_type.
     */
    private String type = "全部状态";
    private String keyWord = "";
    /**
     * Status choices for ProjectStatusDialog. Until the project-status request succeeds, it is the
     * empty list set here.
     */
    private List<ProjectStateBean> arrList = new ArrayList<>();
    /**
     * Directory under external storage that receives Luban's compressed copies.
     */
    private static final String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";
    private static final String USER_TYPE_MANAGER = "USER_TYPE_MANAGER";

    @Override
    public void onSupportVisible() {
        // The callbacks are registered again every time this page becomes visible, so each one
        // starts pages from the parent delegate of this page.
        super.onSupportVisible();
        initListener();
    }

    private void initListener() {
        SPUtils.getInstance().put("switchMenC", false);
        // A location result opens the project case map page on the parent's stack.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_GET_LOCATION, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                ProjectCaseMapDelegate projectCaseMapDelegate = new ProjectCaseMapDelegate();
                getParentDelegate().getSupportDelegate().start(projectCaseMapDelegate);
            }
        });
        // Taken photos, selected photos and installed media all go to doNext. The parent delegate
        // is passed as the shell, so the markup page is pushed on the parent's stack and not
        // inside this child page.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                doNext(getParentDelegate(), args);
            }
        });

        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_SELECT, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        doNext(getParentDelegate(), args);
                    }
                });
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(final Uri args) {
                        doNext(getParentDelegate(), args);
                    }
                });
    }

    /**
     * Opens the markup page straight away, then compresses and uploads the original in the
     * background. BigPicManager gets the URL only when the upload succeeds, so the next page can
     * open before a URL exists. The full edition's shell hands its centre button's photos here too.
     */
    public static void doNext(LatteDelegate shell, Uri args) {
        // Clears any URI or URL left by an earlier picture, so the markup page does not show or
        // send a stale one.
        BigPicManager.clear();
        File file = UriUtils.uri2File(args);
        // uri2File can fail to resolve the URI. In that case the user is told and nothing is
        // opened or uploaded.
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        } else if (file.length() > 20971520) {
            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
            return;
        }
        SPUtils.getInstance().put("PROJECT_NAME", "新项目");
        // The target directory has to exist before Luban writes into it.
        FileUtils.createOrExistsDir(tempBigPicPath);
        // The local URI is stored before the markup page starts, so that page can show the picture
        // before any upload URL exists.
        BigPicManager.setUri(args);
        shell.getSupportDelegate().start(CaveMarkDelegateNew.newInstance(4, null, USER_TYPE_MANAGER, 111));
        //压缩原图
        final File picked = file;
        Luban.with(shell.getContext())
                .load(file)
                .ignoreBy(500)
                .setTargetDir(tempBigPicPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The loader covers only the compression; it is stopped in onSuccess or
                        // onError, and the upload itself runs without it.
                        LatteLoader.showLoading(shell.getContext());
                    }

                    @Override
                    public void onSuccess(File file) {
                        LatteLoader.stopLoading();
                        // An empty or missing result ends here before any upload, so BigPicManager
                        // keeps the URI without a URL.
                        if (file == null || file.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                            return;
                        }
                        /*原图*/
                        RestClient.builder()
                                .url("/api/uploads")
                                .params("user_phone", TextUtils.isEmpty(AccountManager.getCurrentUser().getPhone()) ? "" : AccountManager.getCurrentUser().getPhone())
                                .file(file)
                                .error(new SimpleError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        super.onError(code, msg);
                                        // The temporary compressed copy is deleted once the server
                                        // answers with an error; a picture Luban handed back as it
                                        // is stays.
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
                                            // The response object is JSON whose "src" field holds
                                            // the uploaded picture's URL.
                                            String imageUrl = JSON.parseObject(entity.getObj()).getString("src");
                                            BigPicManager.setUrl(imageUrl);
                                        } else {
                                            Log.i("AAAA", "上传原图失败");
                                        }
                                        // The temporary compressed copy is deleted after any
                                        // delivered response, successful or not (not the picture
                                        // itself, when Luban handed it back as it is).
                                        if (!file.equals(picked)) FileUtils.delete(file);
                                    }
                                })
                                .build()
                                .upload();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error only logs and hides the loader; no URL is stored and
                        // the markup page stays open.
                        Log.i("AAAA", "e:" + e.getLocalizedMessage());
                        LatteLoader.stopLoading();
                    }
                }).launch();


    }

    @Override
    public Object setLayout() {
        return R.layout.guigui_home_layout;
    }

    /**
     * Sorts newest first by updated_at, falling back to created_at when it is empty. Comparing the
     * strings orders correctly only for timestamps of the same fixed-width format. Only load-more
     * sorts with it; a refresh keeps the server's order.
     */
    Comparator<ProjectTotalBean> comparator = new Comparator<ProjectTotalBean>() {
        @Override
        public int compare(ProjectTotalBean s1, ProjectTotalBean s2) {
            String s1Time = TextUtils.isEmpty(s1.getUpdated_at())?s1.getCreated_at(): s1.getUpdated_at();
            String s2Time = TextUtils.isEmpty(s2.getUpdated_at())?s2.getCreated_at(): s2.getUpdated_at();
            return s2Time.compareTo(s1Time);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // Falls through, so "ADD_PROJECT_TO" is handled exactly like "HOME_LOCAL_UPDATE".
            case "ADD_PROJECT_TO":

            case "HOME_LOCAL_UPDATE":
                // The list refreshes at once, while the detail page opens about 1.5 s later on the
                // UI thread, after the background thread sleeps.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                messageEvent.getId();
                                // The event's obj must be a String project id, or this cast
                                // throws.
                                String projectId = (String) messageEvent.getObj();
                                getParentDelegate().getSupportDelegate().start(new GuiguiProjectDetailDelegate(projectId, 0));

                            }
                        });
                    }
                }).start();
                smartRefreshLayout.autoRefresh();
                break;
            case "HOME_REFRESH":
            case "HOME_REFRESH2":
                // A full autoRefresh fires the refresh listener, which runs onRefreshData.
                smartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Order matters here: mAdapter must exist before setListener attaches its child click
        // listener, and mUser must be read before any callback uses it.
        EventBus.getDefault().register(this);
        initRecyclerView();
        LiveEventBus.get("isSearch", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The search bar and the button background both follow the posted value.
                searchLy.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                search_btn.setBackgroundResource(aBoolean ? R.drawable.cloud_up_background_checked : R.drawable.cloud_up_background);
            }
        });

        LiveEventBus.get("projectStatus", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The chosen status is shown and stored, and onRefreshData runs directly.
                // autoRefreshAnimationOnly then plays only the header animation, so the request is
                // not sent a second time.
                type = s;
                status_text.setText(s);
                onRefreshData(smartRefreshLayout);
                smartRefreshLayout.autoRefreshAnimationOnly();
            }
        });


        LiveEventBus.get("Top", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Unlike the status case, this triggers the refresh listener, which sends the
                // request.
                smartRefreshLayout.autoRefresh();
            }
        });
        // updateSize does nothing here. The listener exists so that onRefreshData can call it
        // without a null check.
        typeSizeListener = new OnTypeSizeListener() {
            @Override
            public void updateSize(String key, int size) {

            }
        };
        setOnTypeSizeListener(typeSizeListener);
        Log.e("AAAA0816", "typeSizeListener是否为空：" + String.valueOf(typeSizeListener == null));
        mUser = AccountManager.getCurrentUser();
        setListener();
        initProjectState();
    }

    /**
     * Loads the status choices once per view binding. Errors show through SimpleError, and a
     * failure is ignored.
     */
    private void initProjectState() {
        RestClient.builder().url("/api/account/project-status")
                .loader(getContext()).error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(final ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    Log.e("AAAA0830", "state:" + entity.getObj());
                    arrList = JSONArray.parseArray(entity.getObj(), ProjectStateBean.class);
                    // An empty result returns before the all-status entry is added, so the dialog
                    // then gets the list without it.
                    if (arrList == null || arrList.size() < 1) {
                        return;
                    }
                    // The all-status entry is appended last. Its name is the label that
                    // onRefreshData treats as no status filter.
                    ProjectStateBean projectStateBean = new ProjectStateBean();
                    projectStateBean.setName("全部状态");
                    arrList.add(projectStateBean);
                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }
        }).build().get();
    }

    private void setListener() {
        // Load-more is served by this listener; its onRefresh is empty because refresh is handled
        // by the separate listener set next.
        smartRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多，只加载网络的
                loadMoreProjectList(refreshLayout);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData(refreshLayout);
            }
        });
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                // Only the IME search action applies a keyword, read from the field at that
                // moment. Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = search_edit.getText().toString();
                    onRefreshData(smartRefreshLayout);
                    hideKeyboard(search_edit);
                    // Plays the header animation only, because onRefreshData has already sent the
                    // request.
                    smartRefreshLayout.autoRefreshAnimationOnly();
                }
                return false;
            }
        });
        search_btn.setOnClickListener(this);
        iv_create.setOnClickListener(this);
        status_btn.setOnClickListener(this);
        tv_choice_date_btn.setOnClickListener(this);
        person_text_btn.setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_left:
                        // position indexes projectTotalList, the list the adapter shows. The
                        // detail page gets that row's project id and its at_times value.
                        GuiguiProjectDetailDelegate detailDelegate = new GuiguiProjectDetailDelegate(projectTotalList.get(position).getProjectBean().getId(), projectTotalList.get(position).getAt_times());
                        getParentDelegate().getSupportDelegate().start(detailDelegate);
                        break;
                }
            }
        });
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Appends the next page using the params of the last refresh, so the filters stay the same
     * across pages. With no user, only the empty view is shown and load-more ends as failed.
     */
    private void loadMoreProjectList(RefreshLayout refreshLayout) {
        if (mUser == null) {
            refreshLayout.finishLoadMore(false);
            linearLayout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // A null map means no refresh has run yet, or the page was destroyed. Load-more is
            // then ended as failed and switched off.
            if (map == null) {
                refreshLayout.finishLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.setEnableLoadMore(true);
                // Only the page number changes; every other filter stays as the last refresh left
                // it.
                map.put("page", mPageNum);
                RestClient.builder().url("/api/account/projects")
                        .params(map)
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                refreshLayout.finishLoadMore(false);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        })
                        .failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                                refreshLayout.finishLoadMore(false);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }).filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(final ResponseEntity entity) {
                        // Responses that arrive after the page was destroyed are dropped before
                        // they touch any view.
                        if (isDestory) {
                            return;
                        }
                        refreshLayout.finishLoadMore(true);
                        smartRefreshLayout.finishLoadMore(true);
                        // The page number advances even when the server reports the response as
                        // unsuccessful.
                        mPageNum++;
                        if (entity.isSuccessful()) {
                            List<ProjectBean> dataList = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                            if (dataList != null && dataList.size() > 0) {
                                for (ProjectBean pBean : dataList) {
                                    ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                                    projectTotalBean.setProjectLocalBean(null);
                                    projectTotalBean.setProjectBean(pBean);
                                    projectTotalBean.setOffLine(false);
                                    // Load-more rows get no updated_at, so the comparator orders
                                    // them by created_at.
                                    projectTotalBean.setCreated_at(pBean.getCreated_at());
                                    projectTotalList.add(projectTotalBean);
                                }
                                if (dataList.size() >= mPageSize) {
                                    refreshLayout.setNoMoreData(false);
                                    smartRefreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                    smartRefreshLayout.setNoMoreData(true);
                                }
                            }

                            if (projectTotalList == null || projectTotalList.size() <= 0) {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                // The whole list is re-sorted, so rows from earlier pages can
                                // change places too.
                                Collections.sort(projectTotalList, comparator);
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                            mAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().get();
            }
        }

    }

    public void onRefreshData(final RefreshLayout refreshLayout) {
        //刷新网络数据
        mPageNum = 1;
        if (map == null) {
            map = new WeakHashMap<>();
            map.put("with_paginate", "1");
            map.put("page", mPageNum);
        } else {
            map.put("with_paginate", "1");
            map.put("page", mPageNum);
        }
        // After this runs, type stays empty until a new status arrives, while the status label
        // keeps its text.
        if (type.equals("全部状态")) {
            type = "";
        }
        map.put("follow_type", type);
        map.put("keyword", keyWord);
        // show_top and show_at_times ask the server for the top and at_times values that TopBean
        // reads below.
        map.put("show_top", 1);
        map.put("show_at_times", 1);


        RestClient.builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        refreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                        // On an error the list is hidden behind the empty view, but its rows are
                        // kept because only a success clears them.
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(final ResponseEntity entity) {
                if (isDestory) {
                    return;
                }
                Log.e("AAAA1544", entity.getObj());
                refreshLayout.finishRefresh(true);
                smartRefreshLayout.finishRefresh(true);
                // Cleared only on success, so a failed refresh leaves the previous rows in the
                // adapter.
                beanDaoList.clear();
                projectTotalList.clear();
                // Leaves mPageNum at 2, so the next load-more asks for page 2.
                mPageNum++;

                if (entity.isSuccessful()) {
                    // The same response is parsed a second time, as TopBean, for the per-row top
                    // and at_times values.
                    TopBean topBeans = JSONArray.parseObject(entity.getObj(), TopBean.class);
                    Log.e("AAAA1544", "topBeans的大小:" + topBeans.getData().size());

                    JSONObject jsonObject = JSON.parseObject(entity.getObj());
                    if (jsonObject != null) {
                        // The list was just cleared, so its size is 0 and totalSize equals the
                        // server's "total"; for example, "42" reports 42. A value that is not a
                        // number makes Integer.valueOf throw.
                        int totalSize = Integer.valueOf(jsonObject.getString("total")) + projectTotalList.size();
                        typeSizeListener.updateSize("全部", totalSize);
                    }
                    List<ProjectBean> dataList = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                    if (dataList != null && dataList.size() > 0) {
                        for (ProjectBean pBean : dataList) {
                            ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                            projectTotalBean.setProjectLocalBean(null);
                            projectTotalBean.setProjectBean(pBean);
                            projectTotalBean.setOffLine(false);
                            projectTotalBean.setCreated_at(pBean.getCreated_at());
                            projectTotalBean.setUpdated_at(pBean.getUpdated_at());
                            projectTotalList.add(projectTotalBean);
                        }
                        // Rows and TopBean entries are paired by index. Row i takes entry i's top
                        // and at_times, so the data list must be in the same order and have at
                        // least as many entries as there are rows.
                        for (int i = 0; i < projectTotalList.size(); i++) {
                            projectTotalList.get(i).setTop(topBeans.getData().get(i).getTop());
                            projectTotalList.get(i).setAt_times(topBeans.getData().get(i).getAt_times());

                        }
                        // A full page keeps load-more open, and a shorter page marks the end of
                        // the data.
                        if (dataList.size() >= mPageSize) {

                            refreshLayout.setNoMoreData(false);
                            smartRefreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.setNoMoreData(true);
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    }

                    if (projectTotalList == null || projectTotalList.size() <= 0) {
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        linearLayout_empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);

                    }

                    mAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }
        }).build().get();
    }


    /**
     * 加载本地数据
     */
    private void onLoadLocalData(boolean isAdd) {
        // Reads greenDao tables on the calling thread and adds rows to projectTotalList without
        // clearing it or notifying the adapter.
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        List<ProjectTotalBean> totalList = new ArrayList<>();
        if (mUser != null) {
            List<ProjectLocalBean> localLists = projectLocalBeanDao.loadAll();
            for (final ProjectLocalBean item : localLists) {
                // Only rows whose userId equals the current user's id are kept; with no user,
                // nothing is added at all.
                if (item.getUserId().equals(mUser.getId())) {
                    beanDaoList.add(item);
                }
            }

            // When isAdd is true, cached network projects of the same user are added first as
            // online rows.
            if (isAdd) {
                List<ProjectBean> beanList = MeasureApp.getInstance().getDaoSession().getProjectBeanDao().loadAll();
                for (final ProjectBean item : beanList) {
                    if (item.getUserId().equals(mUser.getId())) {
                        ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                        projectTotalBean.setProjectLocalBean(null);
                        projectTotalBean.setProjectBean(item);
                        projectTotalBean.setOffLine(false);
                        projectTotalBean.setUpdated_at(item.getUpdated_at());
                        projectTotalBean.setCreated_at(item.getCreated_at());
                        totalList.add(projectTotalBean);
                    }
                }
            }

            // Local projects become offline rows, which carry a ProjectLocalBean and no
            // ProjectBean.
            for (ProjectLocalBean localBean : beanDaoList) {
                ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                projectTotalBean.setProjectLocalBean(localBean);
                projectTotalBean.setProjectBean(null);
                projectTotalBean.setOffLine(true);
                projectTotalBean.setCreated_at(localBean.getCreated_at());
                projectTotalBean.setUpdated_at(localBean.getUpdated_at());
                totalList.add(projectTotalBean);
            }
            // Each row is copied into a fresh bean. When a start date is set, only rows whose
            // created_at falls strictly between the start and end dates are kept, so a row created
            // exactly at the start instant is dropped.
            for (ProjectTotalBean totalBean : totalList) {
                ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                if (!TextUtils.isEmpty(startDate)) {
                    // Dates that do not match this pattern throw ParseException, and that row is
                    // skipped.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date aDate = formatter.parse(startDate);
                        Date bDate = formatter.parse(endDate);
                        Date cDate = formatter.parse(totalBean.getCreated_at());
                        if (aDate.getTime() < cDate.getTime() && bDate.getTime() > cDate.getTime()) {
                            if (!totalBean.isOffLine()) {
                                projectTotalBean.setProjectBean(totalBean.getProjectBean());
                                projectTotalBean.setProjectBean(null);
                                projectTotalBean.setOffLine(false);
                                projectTotalBean.setCreated_at(totalBean.getProjectBean().getCreated_at());
                                projectTotalBean.setUpdated_at(totalBean.getProjectBean().getUpdated_at());
                                projectTotalList.add(projectTotalBean);
                            } else {
                                projectTotalBean.setProjectLocalBean(totalBean.getProjectLocalBean());
                                projectTotalBean.setProjectBean(null);
                                projectTotalBean.setOffLine(true);
                                projectTotalBean.setCreated_at(totalBean.getProjectLocalBean().getCreated_at());
                                projectTotalBean.setUpdated_at(totalBean.getProjectLocalBean().getUpdated_at());
                                projectTotalList.add(projectTotalBean);
                            }

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    // With no date filter set, every row is copied, keeping its online or offline
                    // kind.
                    if (!totalBean.isOffLine()) {
                        projectTotalBean.setProjectBean(totalBean.getProjectBean());
                        projectTotalBean.setProjectLocalBean(null);
                        projectTotalBean.setOffLine(false);
                        projectTotalBean.setCreated_at(totalBean.getProjectBean().getCreated_at());
                        projectTotalBean.setUpdated_at(totalBean.getProjectBean().getUpdated_at());
                        projectTotalList.add(projectTotalBean);
                    } else {
                        projectTotalBean.setProjectLocalBean(totalBean.getProjectLocalBean());
                        projectTotalBean.setProjectBean(null);
                        projectTotalBean.setOffLine(true);
                        projectTotalBean.setCreated_at(totalBean.getProjectLocalBean().getCreated_at());
                        projectTotalBean.setUpdated_at(totalBean.getProjectLocalBean().getUpdated_at());
                        projectTotalList.add(projectTotalBean);
                    }
                }
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back presses go to the parent delegate, and returning true means this child has handled
        // them.
        getParentDelegate().onBackPressedSupport();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first refresh, 200 ms after lazy init, is what creates the params map that load-more
        // and the dialogs depend on.
        smartRefreshLayout.autoRefresh(200);
    }

    private HomeAllAdapter mAdapter;

    private void initRecyclerView() {
        // The adapter holds projectTotalList itself, which is why that list is only ever changed
        // in place.
        mAdapter = new HomeAllAdapter(this, R.layout.item_home_project_list2, projectTotalList);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(LinearLayoutManager);
        // Rows are separated by a 10 dp gap in the main background colour.
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_create:
                // The Shiyong edition opens the add-or-edit page in create mode without any
                // membership check.
                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Shiyong)) {
                    AddOrEditProjectDelegate pagerDistinguishDelegate = AddOrEditProjectDelegate.newInstance(null, "create", "");
                    getParentDelegate().getSupportDelegate().start(pagerDistinguishDelegate);
                } else {
                    UserProfile n = AccountManager.getCurrentUser();
                    // Only users with is_buy equal to 0 are checked for expiry. A null user, or
                    // any other is_buy value, goes straight to the create page.
                    if (n != null && n.getIs_buy() == 0) {
                        // blankj parses the date with its default pattern "yyyy-MM-dd HH:mm:ss"
                        // and returns -1 if parsing fails, so an unparseable expiry counts as
                        // expired.
                        long membersTime = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());
                        long currentTime = System.currentTimeMillis();
                        // An expiry at or before now shows the renew dialog instead of the create
                        // page.
                        if (currentTime >= membersTime) {
                            /*会员已过期*/
                            AccountManager.getCurrentUser().isIs_true_store();
                            RenewDialog.create().show(this, getContext());
                        } else {
                            getParentDelegate().getSupportDelegate().start(new GuiGuiCreateProjectDelegate());
                        }


                    } else {
                        getParentDelegate().getSupportDelegate().start(new GuiGuiCreateProjectDelegate());
                    }
                }
                break;
            case R.id.person_text_btn:
                // Fetches the account's friends to build the choices for the person filter.
                RestClient.builder()
                        .url("api/account/friends")
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(final ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    List<TaskInfoBean> nameList2 = new ArrayList<>();
                                    List<TaskInfoBean> nameList = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                                    TaskInfoBean taskInfoBean = new TaskInfoBean();
                                    Account account = new Account();
                                    taskInfoBean.setAccount2_id(AccountManager.getCurrentUser().getId());
                                    account.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                    account.setName(AccountManager.getCurrentUser().getName());
                                    account.setPhone(AccountManager.getCurrentUser().getPhone());
                                    account.setId(AccountManager.getCurrentUser().getId());
                                    taskInfoBean.setAccount2(account);
                                    // Both extra entries are inserted at index 0, so the final
                                    // order is the all-persons entry, then the current user, then
                                    // the friends.
                                    nameList.add(0, taskInfoBean);
                                    TaskInfoBean taskInfoBean2 = new TaskInfoBean();
                                    Account account2 = new Account();
                                    taskInfoBean2.setAccount2_id(AccountManager.getCurrentUser().getId());
                                    account2.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                    account2.setName("全部人员");
                                    // The id is set to the same label as the name, so showPop can
                                    // recognise this entry by its id.
                                    account2.setId("全部人员");
                                    account2.setPhone(AccountManager.getCurrentUser().getPhone());
                                    taskInfoBean2.setAccount2(account2);
                                    nameList.add(0, taskInfoBean2);

                                    /*过滤掉没有账号的人员*/
                                    for (TaskInfoBean bean : nameList) {
                                        // Entries without an account are left out, because the
                                        // dialog and showPop read account2.
                                        if (bean.getAccount2() != null) {
                                            nameList2.add(bean);
                                        }
                                    }
                                    showPop(nameList2);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .get();
                break;
            case R.id.search_btn:
                isSearch = !isSearch;
                // The LiveEventBus observer does the actual showing and hiding of the search bar.
                LiveEventBus.get("isSearch", Boolean.class).post(isSearch);
                break;
            case R.id.status_btn:
                // The dialog receives whatever arrList holds at that moment, which is empty if the
                // status request has not succeeded.
                ProjectStatusDialog.create().show(this, getContext(), arrList);
                break;
            case R.id.tv_choice_date_btn:
                // The calendar dialog is created once and reused; its result comes back through
                // select.
                if (chooseCalendarPop == null) {
                    chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                    chooseCalendarPop.setOnChooseListener(this);
                }
                chooseCalendarPop.showDialog(requireContext(), 1);
                break;
            default:
                break;
        }
    }

    /**
     * The label is updated before anything else, so with no params map the text changes but
     * nothing is filtered or requested.
     */
    private void showPop(List<TaskInfoBean> nameList) {
        PersonSelectDialog dialog = PersonSelectDialog.Companion.create(requireContext());
        dialog.showDialog(nameList, "请选择查看人员");
        dialog.setOnChooseListener(new PersonSelectDialog.OnChooseListener() {
            @Override
            public void select(final TaskInfoBean select) {
                if (!select.getAccount2().getName().equals("全部人员")) {
                    person_text.setText("负责人：" + select.getAccount2().getName());
                } else {
                    person_text.setText("全部人员");
                }
                if (map == null) {
                    return;
                }
                if (select.getAccount2() == null) {
                    return;
                }
                // Choosing all persons sends an empty manager_id, and any other person sends that
                // account's id.
                if (select != null && !TextUtils.equals("全部人员", (select.getAccount2().getId()))) {
                    map.put("manager_id", (select.getAccount2().getId()));
                } else {
                    map.put("manager_id", "");
                }
                // related_id is always the current user's id, so mUser must not be null here. Both
                // keys stay in the map for later refreshes and load-more.
                map.put("related_id", mUser.getId());
                onRefreshData(smartRefreshLayout);
                // Only the animation runs, because onRefreshData above has already sent the
                // request.
                smartRefreshLayout.autoRefreshAnimationOnly();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Setting the map to null also makes later load-more calls, and later dialog choices, stop
        // before sending anything.
        if (map != null) {
            map.clear();
            map = null;
        }
        // Unregistered before super.onDestroy, so no MessageEvent reaches this page once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the total count from each successful refresh under the key "全部".
     */
    private OnTypeSizeListener typeSizeListener;

    @Override
    public void setOnTypeSizeListener(OnTypeSizeListener listener) {
        typeSizeListener = listener;
    }

    /**
     * The remaining ProjectChildDelegate callbacks below have no effect on this page.
     */
    @Override
    public void setOnTimeGetListener(OnTimeGetListener listener) {
    }

    @Override
    public void updatePersonCl(TaskInfoBean status) {
    }

    @Override
    public void updateTime(String startDate, String endDate) {
    }

    @Override
    public void updateTimeCl(String startDate, String endDate) {

    }

    @Override
    public void updatePerson(TaskInfoBean taskInfoBeans) {

    }

    /**
     * An empty start date removes the date params and the stored dates. Otherwise both dates are
     * stored and sent.
     */
    @Override
    public void select(String startDate, String endDate) {
        if (!TextUtils.isEmpty(startDate)) {
            // The label shows "start-end" when a start date is set, and the all-dates text
            // otherwise.
            tvChoiceDate.setText(startDate + "-" + endDate);
        } else {
            tvChoiceDate.setText("全部日期");
        }
        if (map == null) {
            return;
        }
        if (TextUtils.isEmpty(startDate)) {
            this.startDate = "";
            this.endDate = "";
            map.remove("date_from");
            map.remove("date_to");
        } else {
            this.startDate = startDate;
            this.endDate = endDate;
            map.put("date_from", startDate);
            map.put("date_to", endDate);
        }
        // As with the person filter, related_id is set to the current user's id and needs mUser to
        // be non-null.
        map.put("related_id", mUser.getId());
        onRefreshData(smartRefreshLayout);
        // Only the animation runs, because onRefreshData has already sent the request with the new
        // dates.
        smartRefreshLayout.autoRefreshAnimationOnly();

    }

    @Override
    public void updateProvinceCity(String name1, String name2, String name3) {

    }

}
