/*
 * Shows one offline project kept in the local greenDAO database and lets the user edit or delete
 * it, call or navigate to its contact, add measurements, and sync it to the server. The
 * ProjectLocalBean arrives through the fragment arguments. updateView redraws the header fields
 * and a list of measurement positions grouped by creation day, each time the page becomes visible
 * or a local cave is deleted. Photos from the global camera callbacks or the PHONO_DETAIL_LOCAL
 * event go through doNext to the marking screen. Syncing gathers the media paths in the bean with
 * getImageNeed, uploads each file through upload, writes the returned server links back into the
 * bean with setPath and setTag, and only then posts the whole bean as JSON. On success the local
 * row is deleted; after an upload error or a rejected response the bean is sent to a backup
 * endpoint instead.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate2;
import com.pelviren.measure_master.delegate.CaveMarkLocalDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoadingDialog;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.view.CaveListLocalView2;
import com.pelviren.measure_master.delegate.simple.MeasureFastSimpleDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveListLocalBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.DeleteProjectDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.ui.dialog.ProjectManagerLocalDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.file.FileUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * projectLocalBean is the one model that updateView, the click handlers and the sync path all
 * read, and upload rewrites its media fields in place before the bean is serialized.
 */
public class ProjectLocalDetailDelegate2 extends LatteDelegate {

    /**
     * Views bound from delegate_project_detail_simple2. tv_sum shows the count of measurement
     * positions, and ll_list and rl_empty_layout swap visibility depending on whether the project
     * has any caves.
     */
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.ll_list)
    LinearLayout llCaveList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_remark)
    TextView tvRemarks;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Visible only when the project has both a longitude and a latitude, as decided in updateView.
     */
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    /**
     * Hidden together with tvPhone whenever the project has no phone number.
     */
    @BindView(R.id.iv_call)
    ImageView ivCall;
    private UserProfile mUser;
    /**
     * Static, so all instances share one IWXAPI; onBindView replaces it and registers the app
     * again on every bind.
     */
    private static IWXAPI iwxapi;
    /**
     * Rebuilt on every iv_more click, so its listener always acts on the current projectLocalBean.
     */
    private ProjectManagerLocalDialog projectManagerLocalPop;
    private DeleteProjectDialog deleteProjectDialog;

    /**
     * Passed unchanged to CaveListLocalView2 and MeasureFastSimpleDelegate.
     */
    private String userType;
    /**
     * Mode value handed to CaveMarkLocalDelegate by doNext.
     */
    private final int NEW_DATA = 2;
    /**
     * Read from the arguments in onCreate and replaced by a fresh database load on
     * CAVE_DELETE_LOCAL. During sync, setPath and setTag change its media fields in place.
     */
    ProjectLocalBean projectLocalBean;

    /**
     * 0X006F is 111; doNext passes it to CaveMarkLocalDelegate as the measurement type.
     */
    private final int MEASURE_TYPE_NORMAL = 0X006F;
    /**
     * Holds the last type chosen in MeasureTypeDialog; the permission callback in showAdd reads it
     * after the request returns.
     */
    private int measureType = 0X0;
    /**
     * Set from projectLocalBean.getCaves() in updateView and handed whole to each
     * CaveListLocalView2.
     */
    public List<CaveLocalBean> caveLocalList = new ArrayList<>();
    /**
     * Distinct creation days in first-seen order, filled by addListView. This order fixes the
     * order of the day groups on screen.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * One entry per day in timeList order, each holding every cave whose created_at falls on that
     * day.
     */
    private List<CaveListLocalBean> caves = new ArrayList<>();//最终界面显示数据集合
    /**
     * One single-cave entry per cave whose created_at parsed, each tagged with its day; the merge
     * loop in updateView folds these into caves.
     */
    private List<CaveListLocalBean> caveBeanList = new ArrayList<>();

    /**
     * The bundle key must match the one read in onCreate. The bean travels as a Serializable
     * argument, so the delegate can be rebuilt from it.
     */
    public static ISupportFragment newInstance(ProjectLocalBean projectLocalBean) {
        ProjectLocalDetailDelegate2 delegate = new ProjectLocalDetailDelegate2();
        Bundle args = new Bundle();
        args.putSerializable("projectLocalBean", projectLocalBean);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Runs each time the page is shown, including on return from the edit or measurement screens.
     * The callbacks are re-added and the whole view is redrawn from the current bean, so edits
     * made elsewhere appear here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initListener();
        updateView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        projectLocalBean = (ProjectLocalBean) getArguments().getSerializable("projectLocalBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_detail_simple2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Pairs with the unregister in onDestroyView; onMessageEvent receives events only between
        // the two.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        // A long press on the add button skips the type dialog and opens the camera under
        // TAG_INSTALL_MEDIA, whose callback initListener routes to doNext.
        tvAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                return true;
            }
        });
    }

    /**
     * Redraws everything from projectLocalBean. The cave list views are removed and rebuilt on
     * each call, so repeated calls do not duplicate rows.
     */
    private void updateView() {
        String address = projectLocalBean.getAddress();
        String phone = projectLocalBean.getPhone();

        String link_man = projectLocalBean.getLinkman();
        String name = projectLocalBean.getName();
        String remark = projectLocalBean.getRemarks();
        // An empty name shows a fixed placeholder title.
        if (TextUtils.isEmpty(name)) {
            tvProjectName.setText("新项目");
        } else {
            tvProjectName.setText(name);
        }
        // Three cases. No linkman and no phone shows the placeholder name and hides the phone and
        // the call icon. No linkman but a phone hides the name and shows the phone with the icon.
        // With a linkman the name shows, and the phone and icon appear only when a phone is set.
        if (TextUtils.isEmpty(link_man)) {
            if (TextUtils.isEmpty(phone)) {
                tvConnectName.setText("未填写");
                tvConnectName.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvConnectName.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvConnectName.setText(link_man);
            tvConnectName.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(phone)) {
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        }
        tvRemarks.setText(TextUtils.isEmpty(remark) ? "未填写" : remark);
        // Both coordinates are needed for the navigation row; one alone hides it.
        if(!TextUtils.isEmpty(projectLocalBean.getLongitude()) && !TextUtils.isEmpty(projectLocalBean.getLatitude())){
            llNavigation.setVisibility(View.VISIBLE);
        }else {
            llNavigation.setVisibility(View.GONE);
        }
        tvAddress.setText(TextUtils.isEmpty(address) ? "未填写" : address);
        // This local caves hides the caves field inside the block; the field is reached as
        // this.caves further down.
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        if (null != caves && caves.size() >= 0) {
            tvSum.setVisibility(View.VISIBLE);
            tvSum.setText("共有测量位置：" + caves.size());

            float area = 0.0f;
            for (CaveLocalBean item : caves) {
                if (item != null && item.getCave_detail() != null && item.getCave_detail().size() > 0) {
                    if (item.getCave_detail().get(0).getTotal_area() > 0.0f) {
                        area += item.getCave_detail().get(0).getTotal_area();
                    }
                }
            }
        } else {
            tvSum.setVisibility(View.GONE);
        }


        // The list shows only for a non-empty cave list; a null or empty one shows the empty
        // layout instead.
        this.caveLocalList = projectLocalBean.getCaves();
        if (null != caveLocalList && caveLocalList.size() > 0) {
            llCaveList.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);

            // The three working lists are fields that outlive each call, so they are cleared
            // before refilling; otherwise groups from an earlier draw would be repeated.
            caveBeanList.clear();
            this.caves.clear();
            timeList.clear();
            for (CaveLocalBean item : caveLocalList) {
                addListView(item);
            }

            //循环集合，根据分离出来的时间相同的数据整合
            for (int i = 0; i < timeList.size(); i++) {
                CaveListLocalBean bean = new CaveListLocalBean();
                bean.setTime(timeList.get(i));
                List<CaveLocalBean> list = new ArrayList<>();
                for (int j = 0; j < caveBeanList.size(); j++) {
                    if (caveBeanList.get(j).getTime().equals(timeList.get(i))) {
                        list.addAll(caveBeanList.get(j).getList());
                    }
                }
                bean.setList(list);
                this.caves.add(bean);
            }

            // Old group views are dropped before the new groups are added.
            llCaveList.removeAllViews();
            for (CaveListLocalBean item : this.caves) {
                List<CaveLocalBean> tempList = item.getList();
                // Each group view gets its own caves for display, plus the full caveLocalList and
                // the bean.
                CaveListLocalView2 listView = new CaveListLocalView2(getContext(), ProjectLocalDetailDelegate2.this, userType, projectLocalBean, item.getTime(), tempList, caveLocalList);
                llCaveList.addView(listView);
            }
        } else {
            llCaveList.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }
        // Logs the full bean as JSON on every redraw.
        LogUtils.i("json数据参数 ", com.blankj.utilcode.util.GsonUtils.toJson(projectLocalBean));
    }

    //分离开启的数据，相同日期的放到一组
    private void addListView(CaveLocalBean bean2) {
        List<CaveLocalBean> list = new ArrayList<>();
        list.add(bean2);
        //提取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            CaveListLocalBean bean = new CaveListLocalBean();
            // created_at must be in yyyy-MM-dd HH:mm:ss form. When parsing fails, the catch only
            // prints the trace, so that cave joins no group and is not shown.
            Date date = sdf.parse(bean2.getCreated_at());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            // Reformatting to yyyy-MM-dd drops the time, so all caves of one day share the same
            // key.
            String timerr = sdf1.format(date);
            bean.setTime(timerr);
            bean.setList(list);
            caveBeanList.add(bean);
            // The contains check keeps timeList free of duplicates while caveBeanList still gets
            // an entry for each cave.
            if (!timeList.contains(timerr)) {
                timeList.add(timerr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Both camera tags lead to doNext, so a picture from either path opens the marking screen the
     * same way. The method runs on every onSupportVisible.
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

    }

    @OnClick({R.id.iv_back, R.id.ll_home_information, R.id.tv_add, R.id.tv_sync, R.id.tv_sync1, R.id.iv_more, R.id.iv_call, R.id.tv_phone, R.id.ll_navigation})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this page and returns to the previous delegate.
                getSupportDelegate().pop();
                break;
            case R.id.tv_add:
                showAdd();
                break;
            case R.id.ll_home_information:
                // Reloads the current user, then opens the project editor in simple_home mode and
                // logs an analytics event.
                mUser = AccountManager.getCurrentUser();
                getSupportDelegate().start(AddOrEditProjectDelegate2.newInstance(projectLocalBean, "simple_home", true));
                MobclickAgent.onEvent(getContext(), "event_project_edit");
                break;
            case R.id.iv_more:
                // A new dialog is made on each click; its listener binds edit and delete to this
                // project.
                projectManagerLocalPop = ProjectManagerLocalDialog.Companion.create(requireContext());
                projectManagerLocalPop.showDialog();
                projectManagerLocalPop.setOnActionListener(new ProjectManagerLocalDialog.OnActionListener() {
                    @Override
                    public void edit() {
                        getSupportDelegate().start(AddOrEditProjectDelegate2.newInstance(projectLocalBean, "edit", true));
                    }

                    @Override
                    public void delete() {
                        deleteProjectDialog = DeleteProjectDialog.create("23");
                        deleteProjectDialog.setOnActionListener(new DeleteProjectDialog.OnActionListener() {
                            @Override
                            public void deleteProject(String stage_id, String worker_id, String work_at, String is_communicate) {
                                // Deletion is refused while the project still has any cave. Only a
                                // project with no caves is removed from the database;
                                // HOME_REFRESH2 is then posted on EventBus and the page closes.
                                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() >= 1) {
                                    ToastUtils.showLong("请先删除测量");
                                } else {
                                    MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().delete(projectLocalBean);
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                    getSupportDelegate().pop();
                                }
                            }
                        });
                        deleteProjectDialog.showDialog(getContext());
                    }
                });
                break;

            case R.id.iv_call:
            case R.id.tv_phone:
                String phone = projectLocalBean.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    // Created lazily on the first call and reused afterwards; the phone is set
                    // after show on every click.
                    if (null == callPopDialog) {
                        callPopDialog = CallPopDialog.Companion.create(requireContext());
                    }
                    callPopDialog.showDialog();
                    callPopDialog.setPhone(phone);

                }
                break;
            case R.id.ll_navigation://定位
                // The coordinates are checked again here, so a click without them shows a toast
                // instead of opening the map screen.
                CoordinateBean bean = new CoordinateBean();
                bean.setLatitude(projectLocalBean.getLatitude());
                bean.setLongitude(projectLocalBean.getLongitude());
                if(!TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())){
                    getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(bean, projectLocalBean.getAddress()));
                    MobclickAgent.onEvent(getContext(), "event_project_map");
                }else {
                    ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能");
                }
                break;
            case R.id.tv_sync1:
            case R.id.tv_sync:
                // A fresh TextDialog per click. Only the confirm button starts handleSync; cancel
                // just dismisses.
                syncDialog = TextDialog.create();
                syncDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        handleSync();
                    }
                    @Override
                    public void cancel() {
                        syncDialog.dismiss();
                    }
                });
                syncDialog.showDialog(getContext(), "同步项目提示", "同步项目后，你将不能再使用离线项目 的所有功能，确定要同步吗？",
                        "取消", "确定同步");
                break;
            default:
                break;
        }
    }

    /**
     * Reassigned on every sync click; cancel dismisses the one currently shown.
     */
    private TextDialog syncDialog;

    private void handleSync() {
        // The keys are Image tags. Image does not override equals or hashCode, so each tag is its
        // own map entry.
        Map<Image, List<File>> imageNeed = getImageNeed(projectLocalBean);
        // list and tagList stay index-aligned: entry i of list is a file found in the field that
        // tagList entry i names, so upload gets each file together with its destination.
        List<File> list = new ArrayList<>();
        List<Image> tagList = new ArrayList<>();
        for (Image image : imageNeed.keySet()) {
            List<File> files = imageNeed.get(image);
            for (File file : files) {
                list.add(file);
                tagList.add(image);
            }
        }
        // One cold Observable per file; nothing uploads until the merged stream below is
        // subscribed.
        List<Observable<String>> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Observable<String> stringObservable = upload(list.get(i), tagList.get(i));
            list2.add(stringObservable);
        }


        // With files, all uploads run merged and the project is posted once every upload has
        // answered. With none, the project is posted right away in the else branch.
        if (list2.size() > 0) {
            // mergeArray subscribes to all uploads at once, so results arrive in the order the
            // uploads finish, not in list order.
            Observable
                    .mergeArray(list2.toArray(new Observable[list2.size()]))//将多个源合并的
                    .subscribeOn(Schedulers.io())//异步发送事件
                    .observeOn(AndroidSchedulers.mainThread())//在主线程监听
                    .subscribe(new Observer<Object>() {
                        LoadingDialog loadingDialog;
                        Disposable disposable;
                        // Collects every result that is not err, including skip and remote links.
                        // Its size is compared with list2 to tell when all uploads have answered.
                        List<String> res = new ArrayList<>();
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            // Creating and showing the loading dialog is deferred through Latte's
                            // handler instead of being done inside onSubscribe.
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = LoadingDialog.create();
                                    loadingDialog.show(ProjectLocalDetailDelegate2.this, getContext());
                                }
                            });
                        }

                        @Override
                        public void onNext( Object t) {
                            LogUtils.i("结果 " + t.toString());
                            // Any err stops the whole sync: disposing the merged subscription
                            // drops the remaining results, the dialog closes, and the bean goes to
                            // the backup endpoint. Links already written into the bean by finished
                            // uploads stay there.
                            if (TextUtils.equals("err", t.toString())) {
                                disposable.dispose();
                                loadingDialog.dis();
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData();
                            } else {
                                res.add(t.toString());
                                LogUtils.i("size=" + res.size() + "  " + list2.size());
                                // Example: three files answer with a link, skip and a link. res
                                // reaches 3, equal to list2.size(), and only then is the bean
                                // posted to the sync endpoint, now holding server links in place
                                // of the uploaded local paths and with skipped paths removed.
                                if (res.size() == list2.size()) {
                                    LogUtils.i("json数据参数 ", com.blankj.utilcode.util.GsonUtils.toJson(projectLocalBean));
                                    RestClient.builder()
                                            .url("/api/account/sync-offline-projects")
                                            .params("data", com.blankj.utilcode.util.GsonUtils.toJson(projectLocalBean))
                                            .failure(new SimpleFailure() {
                                                @Override
                                                public void onFailure() {
                                                    super.onFailure();
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadingDialog.dis();
                                                        }
                                                    });
                                                }
                                            })
                                            .error(new SimpleError() {
                                                @Override
                                                public void onError(int code, String msg) {
                                                    super.onError(code, msg);
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadingDialog.dis();
                                                        }
                                                    });
                                                }
                                            })
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    // On success the local row is deleted and the page
                                                    // popped before the response is read. The project_id
                                                    // from the response rides on HOME_LOCAL_UPDATE; both
                                                    // events are posted only when the response body
                                                    // parses to a JSON object.
                                                    if (entity.isSuccessful()) {
                                                        MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().delete(projectLocalBean);
                                                        getSupportDelegate().pop();
                                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                                        if (jsonObject != null) {
                                                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                                            EventBus.getDefault().post(new MessageEvent("HOME_LOCAL_UPDATE", jsonObject.getString("project_id")));
                                                        }
                                                        Latte.getHandler().post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ToastUtils.showLong("同步成功");
                                                            }
                                                        });
                                                    } else {
                                                        // A rejected sync keeps the local project, shows the
                                                        // retry toast and sends the bean to the backup
                                                        // endpoint.
                                                        Latte.getHandler().post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ToastUtils.showLong("同步失败，请重新同步");
                                                                uploadLocalData();
                                                            }
                                                        });
                                                    }
                                                    // The dialog is dismissed after either branch.
                                                    Latte.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadingDialog.dis();
                                                        }
                                                    });
                                                }
                                            })
                                            .build()
                                            .post();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Latte.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dis();
                                    ToastUtils.showLong("同步失败，请重新同步");
                                    uploadLocalData();
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.i("eeeeccccee");
                        }
                    });
        } else {//不需要上传图片,表示木有本地图片,直接上传
            // The no-upload path shows its own dialog and posts the bean unchanged, since no paths
            // need rewriting.
            LoadingDialog loadingDialog = LoadingDialog.create();
            loadingDialog.show(this, getContext());
            com.blankj.utilcode.util.GsonUtils.toJson(projectLocalBean);
            RestClient.builder()
                    .url("/api/account/sync-offline-projects")
                    .params("data", com.blankj.utilcode.util.GsonUtils.toJson(projectLocalBean))
                    .failure(new SimpleFailure() {
                        // Network failure and error responses only close the dialog here, without
                        // the toast or the backup call.
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            loadingDialog.dis();
                        }
                    })
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            loadingDialog.dis();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // Same success handling as the upload path, except that the toast is
                            // shown before the row is deleted.
                            if (entity.isSuccessful()) {
                                ToastUtils.showLong("同步成功");
                                MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().delete(projectLocalBean);
                                getSupportDelegate().pop();
                                JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                if (jsonObject != null) {
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH2", null));
                                    EventBus.getDefault().post(new MessageEvent("HOME_LOCAL_UPDATE", jsonObject.getString("project_id")));
                                }
                            } else {
                                ToastUtils.showLong("同步失败，请重新同步");
                                uploadLocalData();
                            }
                            // Dismissed after either branch of the response.
                            loadingDialog.dis();
                        }
                    })
                    .build()
                    .post();
        }
    }

    /**
     * Posts the current bean JSON, including any links already written back by uploads, to the
     * backup endpoint. It is called from the err, stream-error and rejected-response paths of
     * handleSync, and its response changes nothing here.
     */
    final void uploadLocalData() {
        RestClient.builder()
                .url("/api/account/offline-items-backup")
                .params("data", com.blankj.utilcode.util.GsonUtils.toJson(projectLocalBean))
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        entity.isSuccessful();
                    }
                })
                .build()
                .post();
    }


    /**
     * Builds one cold Observable per file. A blank path, a missing file or a failed compression
     * emits "skip"; a missing file or a failed compression drops its path from its field. Paths
     * that already contain http: or https: count as uploaded and are emitted unchanged. Any upload
     * failure emits "err".
     */
    private Observable<String> upload(File file, Image tag) {
        // The create body runs on an io thread through the subscribeOn at the end, and its values
        // reach observers on the Android main thread.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe( ObservableEmitter<String> emitter) throws Exception {
                // localUrl is the absolute form of the path as handle built it; setPath matches
                // entries in the bean on this same form.
                String localUrl = file.getAbsolutePath();
                if (TextUtils.isEmpty(localUrl)) {
                    LogUtils.e("离线同步：文件路径为空，跳过 " + tag.type);
                    // A blank path clears the whole field named by tag through setTag and counts
                    // as skip.
                    setTag(tag, "");
                    emitter.onNext("skip");
                } else if (localUrl.contains("http:") || localUrl.contains("https:")) {
                    emitter.onNext(localUrl);
                } else {
                    if (!file.exists()) {
                        LogUtils.e("离线同步：文件不存在，跳过 " + localUrl);
                        // A missing file removes only its own path from the field, and the sync
                        // carries on without it.
                        setPath(tag, localUrl, "");
                        emitter.onNext("skip");
                    } else if (
                            tag.type == ImageType.installBan_video_url
                                    || tag.type == ImageType.voice_src
                                    || tag.type == ImageType.video_src
                                    || tag.type == ImageType.install_video_link) {
                        // Voice and video files skip compression and go straight to /api/uploads.
                        RestClient.builder()
                                .url("/api/uploads")
                                .file(file)
                                .failure(new SimpleFailure() {
                                    @Override
                                    public void onFailure() {
                                        super.onFailure();
                                        // Network failure and error responses both emit err, which
                                        // makes handleSync stop the sync.
                                        emitter.onNext("err");
                                    }
                                })
                                .error(new SimpleError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        super.onError(code, msg);
                                        emitter.onNext("err");
                                    }
                                })
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (entity.isSuccessful()) {
                                            String obj = entity.getObj();
                                            try {
                                                // The server link is read from the src key of the
                                                // response object; a body without that key throws
                                                // JSONException and counts as err.
                                                org.json.JSONObject jsonObject = new org.json.JSONObject(obj);
                                                String src = jsonObject.getString("src");
                                                // The bean is updated before src is emitted, so by
                                                // the time handleSync counts the last result, every
                                                // uploaded path has been rewritten.
                                                setPath(tag, localUrl, src);
                                                emitter.onNext(src);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                emitter.onNext("err");
                                            }
                                        } else {
                                            emitter.onNext("err");
                                        }
                                    }
                                })
                                .build()
                                .upload();
                    } else {
                        // Any other type is treated as an image and compressed with Luban;
                        // ignoreBy(500) is the size threshold in kilobytes below which Luban
                        // leaves a file uncompressed.
                        Luban.with(getContext())
                                .load(file)
                                .ignoreBy(500)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() { }

                                    @Override
                                    public void onSuccess(File file) {
                                        // The file parameter here is Luban's output and shadows
                                        // the outer file; it is what gets uploaded, while setPath
                                        // still matches on localUrl, the original path stored in
                                        // the bean.
                                        RestClient.builder()
                                                .url("/api/uploads")
                                                .file(file)
                                                .failure(new SimpleFailure() {
                                                    @Override
                                                    public void onFailure() {
                                                        super.onFailure();
                                                        emitter.onNext("err");
                                                    }
                                                })
                                                .error(new SimpleError() {
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        super.onError(code, msg);
                                                        emitter.onNext("err");
                                                    }
                                                })
                                                .filterSuccess(new IFilterSuccess() {
                                                    @Override
                                                    public void onSuccessResponse(ResponseEntity entity) {
                                                        if (entity.isSuccessful()) {
                                                            String obj = entity.getObj();
                                                            try {
                                                                org.json.JSONObject jsonObject = new org.json.JSONObject(obj);
                                                                String src = jsonObject.getString("src");
                                                                setPath(tag, localUrl, src);
                                                                emitter.onNext(src);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                                emitter.onNext("err");
                                                            }
                                                        } else {
                                                            emitter.onNext("err");
                                                        }
                                                    }
                                                })
                                                .build()
                                                .upload();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed compression drops the path and counts as skip,
                                        // so the sync goes on without that image.
                                        LogUtils.e("离线同步：图片压缩失败，跳过 " + localUrl);
                                        setPath(tag, localUrl, "");
                                        emitter.onNext("skip");
                                    }
                                }).launch();
                    }
                }


            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes src into the one field that tag.type names, at entry pos and sub-item spos where the
     * type has them. The guards check only for null or empty lists, not that pos and spos are in
     * range. For the six project-level fields src replaces the whole comma-separated value, so
     * uploads reach those fields through setPath.
     */
    public void setTag(final Image tag, String src) {
        switch (tag.type) {
            case cover_src:
                projectLocalBean.setCover_src(src);
                break;
            case cargo_lift_imgs:
                projectLocalBean.setCargo_lift_imgs(src);
                break;
            case cargo_house_imgs:
                projectLocalBean.setCargo_house_imgs(src);
                break;
            case estate_window_imgs:
                projectLocalBean.setEstate_window_imgs(src);
                break;
            case floor_plan_src:
                projectLocalBean.setFloor_plan_src(src);
                break;
            case estate_info_img:
                projectLocalBean.setEstate_info_img(src);
                break;
            // Both cave detail types need the detail's data object; when it is null the bean is
            // left unchanged.
            case Cave_detail_thumbnail:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    if (projectLocalBean.getCaves().get(tag.pos).getCave_detail() != null && projectLocalBean.getCaves().get(tag.pos).getCave_detail().size() > 0) {
                        if (projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                            projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setThumbnail(src);
                        }
                    }
                }
                break;
            case Cave_detail_url:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    if (projectLocalBean.getCaves().get(tag.pos).getCave_detail() != null && projectLocalBean.getCaves().get(tag.pos).getCave_detail().size() > 0) {
                        if (projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData() != null) {
                            projectLocalBean.getCaves().get(tag.pos).getCave_detail().get(tag.spos).getData().setUrl(src);
                        }
                    }
                }
                break;
            // Indexes the cave by pos and its voice list by spos, matching the tags getImageNeed
            // builds.
            case voice_src:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    if (projectLocalBean.getCaves().get(tag.pos).getVoices() != null && projectLocalBean.getCaves().get(tag.pos).getVoices().size() > 0) {
                        projectLocalBean.getCaves().get(tag.pos).getVoices().get(tag.spos).setVoice_src(src);
                    }
                }
                break;
            // Cave video fields sit on the cave itself, so only pos is used.
            case video_avatar:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    projectLocalBean.getCaves().get(tag.pos).setVideo_avatar(src);
                }
                break;
            case video_src:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    projectLocalBean.getCaves().get(tag.pos).setVideo_src(src);
                }
                break;
            case intallBean_picUrl:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    if (projectLocalBean.getCaves().get(tag.pos).getProject_install() != null && projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia() != null
                            && projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().size() > 0) {
                        projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().get(tag.spos).setPicUrl(src);
                    }
                }
                break;
            case installBan_video_url:
                if (projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
                    if (projectLocalBean.getCaves().get(tag.pos).getProject_install() != null && projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia() != null
                            && projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().size() > 0) {
                        projectLocalBean.getCaves().get(tag.pos).getProject_install().getMedia().get(tag.spos).setVideoUrl(src);
                    }
                }
                break;
            // Design entries have one URL each, addressed by pos alone.
            case designUrl:
                if (projectLocalBean.getProject_designs() != null && projectLocalBean.getProject_designs().size() > 0) {
                    projectLocalBean.getProject_designs().get(tag.pos).setDesignUrl(src);
                }
                break;
            // Install picture links and install video links both live in the media link field; the
            // video cover has a separate field.
            case install_pic_link:
                if (projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0) {
                    if (projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                        projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setLink(src);
                    }
                }
                break;
            case install_video_cover:
                if (projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0) {
                    if (projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                        projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setCover(src);
                    }
                }
                break;
            case install_video_link:
                if (projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0) {
                    if (projectLocalBean.getInstall_project().get(tag.pos).getMedia() != null && projectLocalBean.getInstall_project().get(tag.pos).getMedia().size() > 0) {
                        projectLocalBean.getInstall_project().get(tag.pos).getMedia().get(tag.spos).setLink(src);
                    }
                }
                break;
            // Extra media of an install entry also store their image in link, indexed by spos.
            case install_question_img:
                if (projectLocalBean.getInstall_project() != null && projectLocalBean.getInstall_project().size() > 0) {
                    if (projectLocalBean.getInstall_project().get(tag.pos).getExtra_media() != null
                            && projectLocalBean.getInstall_project().get(tag.pos).getExtra_media().size() > 0) {
                        projectLocalBean.getInstall_project().get(tag.pos).getExtra_media().get(tag.spos).setLink(src);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scans project-level fields, each cave, each design and each install entry for path strings.
     * For each non-empty field it maps a tag naming that field and its indexes to the files parsed
     * from it. Voices count only when their type is voice. Install media of type video give a
     * cover and a link; other media give a link only.
     */
    private static Map<Image, List<File>> getImageNeed(ProjectLocalBean projectLocalBean) {
        Map<Image, List<File>> map = new HashMap<>();
        handle(map, projectLocalBean.getCover_src(), new Image(ImageType.cover_src));
        handle(map, projectLocalBean.getEstate_window_imgs(), new Image(ImageType.estate_window_imgs));
        handle(map, projectLocalBean.getCargo_house_imgs(), new Image(ImageType.cargo_house_imgs));
        handle(map, projectLocalBean.getCargo_lift_imgs(), new Image(ImageType.cargo_lift_imgs));
        handle(map, projectLocalBean.getFloor_plan_src(), new Image(ImageType.floor_plan_src));
        handle(map, projectLocalBean.getEstate_info_img(), new Image(ImageType.estate_info_img));
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        if (caves != null && caves.size() > 0) {
            for (int i = 0; i < caves.size(); i++) {
                // pos i ties each tag back to caves[i], so setTag can find the field again.
                handle(map, caves.get(i).getVideo_avatar(), new Image(ImageType.video_avatar, i));
                handle(map, caves.get(i).getVideo_src(), new Image(ImageType.video_src, i));

                List<CaveLocalBean.CaveDetailBean> cave_detail = caves.get(i).getCave_detail();
                if (cave_detail != null && cave_detail.size() > 0) {
                    for (int j = 0; j < cave_detail.size(); j++) {
                        // Details without a data object add no tags.
                        CaveLocalBean.DataBeanX data = cave_detail.get(j).getData();
                        if (data != null) {
                            handle(map, data.getThumbnail(), new Image(ImageType.Cave_detail_thumbnail, i, j));
                            handle(map, data.getUrl(), new Image(ImageType.Cave_detail_url, i, j));
                        }
                    }

                    ProjectInstallBean project_install = caves.get(i).getProject_install();
                    if (project_install != null && project_install.getMedia() != null && project_install.getMedia().size() > 0) {
                        for (int j = 0; j < project_install.getMedia().size(); j++) {
                            ProjectInstallBean.Media media = project_install.getMedia().get(j);
                            if (media != null) {
                                handle(map, media.getPicUrl(), new Image(ImageType.intallBean_picUrl, i, j));
                                handle(map, media.getVideoUrl(), new Image(ImageType.installBan_video_url, i, j));
                            }
                        }
                    }
                }

                List<VoiceBean> voices = caves.get(i).getVoices();
                if (voices != null && voices.size() > 0) {
                    for (int j = 0; j < voices.size(); j++) {
                        VoiceBean voiceBean = voices.get(j);
                        if (voiceBean.getType().equals("voice")) {
                            handle(map, voiceBean.getVoice_src(), new Image(ImageType.voice_src, i, j));
                        }

                    }
                }

                ProjectInstallBean project_install = caves.get(i).getProject_install();
                if (project_install != null && project_install.getMedia() != null && project_install.getMedia().size() > 0) {
                    for (int j = 0; j < project_install.getMedia().size(); j++) {
                        ProjectInstallBean.Media media = project_install.getMedia().get(j);
                        handle(map, media.getPicUrl(), new Image(ImageType.intallBean_picUrl, i, j));
                        handle(map, media.getVideoUrl(), new Image(ImageType.installBan_video_url, i, j));
                    }
                }
            }
        }
        List<ProjectDesignBean> project_designs = projectLocalBean.getProject_designs();
        if (project_designs != null && project_designs.size() > 0) {
            for (int i = 0; i < project_designs.size(); i++) {
                handle(map, project_designs.get(i).getDesignUrl(), new Image(ImageType.designUrl, i));
            }
        }
        List<InstallDetailBean> install_project = projectLocalBean.getInstall_project();
        if (install_project != null && install_project.size() > 0) {
            for (int i = 0; i < install_project.size(); i++) {
                List<InstallBean> media = install_project.get(i).getMedia();
                if (media != null && media.size() > 0) {
                    for (int j = 0; j < media.size(); j++) {
                        // Videos carry a cover image and a video link; any other type is treated
                        // as a picture link.
                        if (media.get(j).getType().equals("video")) {
                            handle(map, media.get(j).getCover(), new Image(ImageType.install_video_cover, i, j));
                            handle(map, media.get(j).getLink(), new Image(ImageType.install_video_link, i, j));
                        } else {
                            handle(map, media.get(j).getLink(), new Image(ImageType.install_pic_link, i, j));
                        }
                    }
                }
                // Extra media are collected under install_question_img whatever their type.
                List<InstallBean> extra_media = install_project.get(i).getExtra_media();
                if (extra_media != null && extra_media.size() > 0) {
                    for (int j = 0; j < extra_media.size(); j++) {
                        handle(map, extra_media.get(j).getLink(), new Image(ImageType.install_question_img, i, j));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Address of one media field: type picks the field, pos the outer list index and spos the
     * inner one. Constructors that omit pos or spos leave them 0, and setTag does not read them
     * for types that do not use them.
     */
    public static class Image {
        public ImageType type;
        public int pos;
        public int spos;

        public Image(ImageType type, int pos, int spos) {
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }

        public Image(ImageType type) {
            this.type = type;
        }

        public Image(ImageType type, int pos) {
            this.type = type;
            this.pos = pos;
        }
    }

    /**
     * One constant per media field that getImageNeed reads and setTag writes. Six of them,
     * cover_src, estate_window_imgs, floor_plan_src, estate_info_img, cargo_lift_imgs and
     * cargo_house_imgs, are project-level fields that setPath treats as comma-separated lists.
     */
    public enum ImageType {
        cover_src,
        estate_window_imgs,
        floor_plan_src,
        estate_info_img,
        video_avatar,
        Cave_detail_thumbnail,
        Cave_detail_url,
        intallBean_picUrl,
        installBan_video_url,
        designUrl,
        voice_src,
        video_src,
        install_video_link,
        install_pic_link,
        install_video_cover, install_question_img,
        cargo_lift_imgs,cargo_house_imgs
    }

    /**
     * Example: a.jpg,null, b.jpg gives the files a.jpg and b.jpg; the null segment is dropped and
     * the space before b.jpg is trimmed.
     */
    private static void handle(Map<Image, List<File>> map, String cover_src, Image image) {
        if (!TextUtils.isEmpty(cover_src)) {
            String[] split = cover_src.split(",");
            List<File> list = new ArrayList<>();
            // split drops trailing empty strings, so a value made only of commas gives length 0
            // and adds no entry.
            if (split.length > 0) {
                for (String s : split) {
                    // The comparison is made before trimming, so only a segment that is exactly
                    // null is skipped.
                    if (!s.equals("null")) {
                        if (!TextUtils.isEmpty(s.trim())) {
                            list.add(new File(s.trim()));
                        }
                    }
                }
                // An entry is added even when every segment was dropped; a value such as null
                // gives an empty list and no upload.
                map.put(image, list);
            }

        }
    }

    /**
     * Writes src in place of localPath in the field named by tag, or drops localPath when src is
     * empty; the other paths in a comma-separated field stay. Types with one path each take src as
     * it is.
     */
    private synchronized void setPath(Image tag, String localPath, String src) {
        // synchronized so that two answers for the same comma field cannot interleave their read,
        // rebuild and write, which would let one answer overwrite the other's change.
        String value;
        switch (tag.type) {
            case cover_src: value = projectLocalBean.getCover_src(); break;
            case cargo_lift_imgs: value = projectLocalBean.getCargo_lift_imgs(); break;
            case cargo_house_imgs: value = projectLocalBean.getCargo_house_imgs(); break;
            case estate_window_imgs: value = projectLocalBean.getEstate_window_imgs(); break;
            case floor_plan_src: value = projectLocalBean.getFloor_plan_src(); break;
            case estate_info_img: value = projectLocalBean.getEstate_info_img(); break;
            default: setTag(tag, src); return;
        }
        // An empty field has nothing to keep, so src is written as it is.
        if (TextUtils.isEmpty(value)) {
            setTag(tag, src);
            return;
        }
        List<String> parts = new ArrayList<>();
        // Example: a field holding a.jpg,b.jpg, where localPath is the absolute path of a.jpg and
        // src is a server link, becomes link,b.jpg; with an empty src it becomes b.jpg.
        for (String s : value.split(",")) {
            // Each segment is turned into an absolute path the same way handle and upload built
            // localUrl, so a relative path in the bean still matches.
            if (!TextUtils.isEmpty(s.trim()) && new File(s.trim()).getAbsolutePath().equals(localPath)) {
                if (!TextUtils.isEmpty(src)) {
                    parts.add(src);
                }
            } else {
                parts.add(s);
            }
        }
        setTag(tag, TextUtils.join(",", parts));
    }

    private MeasureTypeDialog measureTypeDialog;

    private void showAdd() {
        // mUser comes from onBindView or the edit click and must not be null here.
        int isShortcut = mUser.getIs_shortcut();
        // The dialog and its listener are built once and reused on later clicks.
        if (measureTypeDialog == null) {
            measureTypeDialog = MeasureTypeDialog.create(this);
            measureTypeDialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    measureType = type;
                    // Type 113 opens MeasureFastSimpleDelegate, asking for camera and storage
                    // permission first if either is missing; a denial only shows a toast.
                    if (measureType == 113) {
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance(projectLocalBean.getId(), measureType, userType, true));//快速模式
                        } else {
                            PermissionUtils.permission("CAMERA", "STORAGE")
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance(projectLocalBean.getId(), measureType, userType, true));//快速模式
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showLong(R.string.no_limit);
                                        }
                                    })
                                    .request();
                        }
                    } else if (measureType == 115) {
                        // Type 115 opens the camera under TAG_INSTALL_MEDIA, and every other type
                        // uses TAG_TAKE_PHOTO; both callbacks end in doNext.
                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                    } else {
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                    }
                }
            });
        }
        // When this stored flag is true, the dialog is always shown with isShortcut 0, whatever
        // the user profile says.
        if (SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")) {
            isShortcut = 0;
        }
        measureTypeDialog.showDialog(getContext(), "裸测", "拍照测量", "", isShortcut, 0, false);
    }

    private boolean gethomeData(ProjectLocalBean mBean) {
        if (mBean != null) {
            String residence_type = mBean.getResidence_type();
            if (TextUtils.isEmpty(residence_type) || !TextUtils.equals(residence_type, "1")
                    || !TextUtils.equals(residence_type, "2")) {
                return true;
            }
        }
        return false;
    }

    //接受消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Delivered on the main thread because of ThreadMode.MAIN, so it can touch views directly;
        // other event types are ignored.
        String str = messageEvent.getType();
        switch (str) {
            case "CAVE_DELETE_LOCAL":
                // Reloads the project by id so the deletion made elsewhere is reflected, then
                // redraws.
                projectLocalBean = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().load(projectLocalBean.getId());
                updateView();
                break;
            case "PHONO_DETAIL_LOCAL":
                // The event object is cast to Uri; doNext then handles it like a camera callback.
                doNext((Uri) messageEvent.getObj());
                break;
        }
    }

    private CallPopDialog callPopDialog;

    private void doNext(final Uri args) {
        // A Uri that maps to no existing file stops here with a toast.
        File file = UriUtils.uri2File(args);
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
        } else {
            // The limit is 1024 * 1024 * 20 = 20,971,520 bytes; a larger file is refused.
            if (file.length() > 1024 * 1024 * 20) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
            } else {
                // Prefers the path FileUtil resolves from the Uri and falls back to the absolute
                // path of the converted file when that is empty.
                String realFilePath = FileUtil.getRealFilePath(getContext(), args);
                if (TextUtils.isEmpty(realFilePath)) {
                    realFilePath = file.getAbsolutePath();
                }
                // Opens the marking screen for a new measurement in this project with manager user
                // type, the normal measure type and the chosen image path.
                getSupportDelegate().start(CaveMarkLocalDelegate.newInstance(NEW_DATA, projectLocalBean.getId(), "USER_TYPE_MANAGER", MEASURE_TYPE_NORMAL, realFilePath));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here ends the EventBus subscription that onBindView started.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Stops any playback on the shared AudioPlayManager when this view goes away.
        AudioPlayManager.getInstance().stopPlay();
    }
}
