/*
 * Shows one project's after-sales records grouped by creation day, and decides whether the user
 * may add records, open the log and work with the after-sales dispatch. onLazyInitView starts two
 * requests at once: initData fetches the records, and initLimit fetches the dispatch list and sets
 * isLimit. initData clears and refills four shared lists: addListView tags each record with its
 * yyyy-MM-dd day, the records are regrouped into one bucket per distinct day, and initRecyclerView
 * draws one SaleListView per bucket. initLimit caches the first dispatch task in taskToBean. The
 * dispatch popup opened by iv_add reads that task to route to task screens or to cancel the
 * dispatch, and a cancel re-runs initLimit. EventBus events re-run initData or initLimit; the
 * subscription is registered in onBindView and removed in onDestroyView.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectAfterSaleAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.TaskToDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToDetailDelegate;
import com.pelviren.measure_master.delegate.designate.TaskToListDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToHistoryBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleListBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ProjectTaskToPopDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  售后派单
 */
public class ProjectSaleListDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.rl_empty_install_layout)
    RelativeLayout rlEmptyInstallLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_sale_list)
    LinearLayout llSaleList;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Role string passed in through newInstance; compared with "USER_TYPE_MANAGER" when granting
     * permission and forwarded to every screen this one starts.
     */
    private String userType;
    private ProjectBean projectBean;
    /**
     * Request parameters of the most recent initData call; replaced on every call.
     */
    private WeakHashMap<String, Object> map;

    private ProjectAfterSaleAdapter mAdapter;
    /**
     * Records from the last successful after-sales response; replaced by the parse result, so it
     * can be null when the response body parses to nothing.
     */
    private List<SaleDetailBean> afterSaleList = new ArrayList<>();

    /**
     * Recomputed on every tv_add tap from the current user's store id; either this flag or isLimit
     * allows adding a record.
     */
    private boolean isYiqun = false;

    /**
     * Written only by initLimit callbacks and false until one arrives, so an early tv_add tap is
     * refused unless isYiqun holds; also handed to the log list screen.
     */
    private boolean isLimit = false;

    /**
     * Folder under external storage that onBindView creates if it does not exist yet.
     */
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";

    /**
     * One entry per parsed record, each holding just that record and its day string, in response
     * order.
     */
    private List<SaleListBean> saleList = new ArrayList<>();
    /**
     * Distinct day strings in first-seen order; this order becomes the order of the day groups on
     * screen.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Final grouping, one entry per day in timeList with all of that day's records;
     * initRecyclerView renders only this list.
     */
    private List<SaleListBean> saleListBeanList = new ArrayList<>();

    /**
     * First entry of the latest non-empty dispatch-list response from initLimit; null until such a
     * response arrives, and reused by iv_add and by the "待办任务" route.
     */
    private TaskToBean taskToBean = null;

    /**
     * Stores the role and project under the keys "userType" and "projectBean"; onCreate reads them
     * back by the same keys, so the two places must stay in step.
     */
    public static ISupportFragment newInstance(ProjectBean mBean, String userType) {
        ProjectSaleListDelegate delegate = new ProjectSaleListDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("projectBean", mBean);
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments are only set by newInstance, so creating this delegate any other way
        // leaves args null and the reads below fail.
        Bundle args = getArguments();
        userType = args.getString("userType");
        projectBean = (ProjectBean)args.getSerializable("projectBean");
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Pairs with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempLayoutPicPath);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_sale;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The two requests run independently; the list can appear before isLimit is known, and
        // taps in that gap use the default false.
        initData();
        initLimit();
    }

    /**
     * Fetches the project's after-sales dispatch list, caches its first task and recomputes
     * isLimit. Managers are always granted permission; other users are granted it only through the
     * first task's worker and progress. Called on first display, after a dispatch is cancelled,
     * and on PROJECTDETAIL_UPDATE or TASK_TO_FINISH events.
     */
    private void initLimit(){
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("project_id", projectBean.getId());
        RestClient.builder()
                .url("/api/account/after-sales-dispatch-list")
                .params(map)
                .loader(getContext())
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error still grants managers permission; for other users isLimit
                        // keeps whatever value it had before.
                        if("USER_TYPE_MANAGER".equals(userType)){
                            isLimit=true;
                        }
                    }
                })
                .failure(new SimpleFailure())
                .filterSuccess(
                        new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    TaskToHistoryBean bean = JSONObject.parseObject(entity.getObj(),TaskToHistoryBean.class);
                                    if(bean!=null &&  bean.getData()!=null&& bean.getData().size()>0){
                                        if(bean.getData()!=null&& bean.getData().size()>0){
                                            List<TaskToBean> taskToBeanList = bean.getData();
                                            if(taskToBeanList != null && taskToBeanList.size()>0){
                                                // Only the first entry of the response is
                                                // considered; any later tasks are ignored.
                                                taskToBean = taskToBeanList.get(0);
                                                //管理员有权限；其他用户仅当自己是派单工人且任务不在 500、510 状态时有权限
                                                if("USER_TYPE_MANAGER".equals(userType)){
                                                    isLimit=true;
                                                }else if(taskToBean.getWorker() != null && taskToBean.getWorker().getId().equals(AccountManager.getCurrentUser().getId())
                                                        && !taskToBean.getProgress_number().equals("500") && !taskToBean.getProgress_number().equals("510")){
                                                    isLimit=true;
                                                }else {
                                                    // Every other case, including a task with no worker,
                                                    // removes a permission that an earlier call may have
                                                    // granted. Example: the current user is the worker
                                                    // and the progress is "300", so access is granted;
                                                    // the same task at "510" is denied.
                                                    isLimit=false;
                                                }
                                            }
                                        }
                                    }else {
                                        // No dispatch task exists: managers are granted
                                        // permission, while other users keep their previous value
                                        // and taskToBean keeps any earlier task.
                                        if("USER_TYPE_MANAGER".equals(userType)){
                                            isLimit=true;
                                        }
                                    }
                                } else {
                                    com.blankj.utilcode.util.ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        }
                )
                .build()
                .get();
    }

    @OnClick({R.id.tv_add,R.id.iv_back,R.id.tv_log,R.id.iv_add})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_add:
                // isYiqun is true only when the current user's new_store_id equals the fixed id
                // compared below; an empty or null id gives false.
                if (!TextUtils.isEmpty(AccountManager.getCurrentUser().getNew_store_id())) {
                    if (AccountManager.getCurrentUser().getNew_store_id().equals("2d7d7d30-57d5-11ec-9b92-afa1d626a642")) {
                        isYiqun = true;
                    } else {
                        isYiqun = false;
                    }
                } else {
                    isYiqun = false;
                }
                // Permission is checked first, then the project state: stage ids 0 and 6 each stop
                // the action with their own toast.
                if (isYiqun || isLimit) {
                    if(projectBean==null){
                        return;
                    }
                    if (projectBean.getStage_id() == 0) {
                        ToastUtils.showShort(R.string.project_close);
                        return;
                    } else if (projectBean.getStage_id() == 6) {
                        ToastUtils.showShort(R.string.project_check);
                        return;
                    }
                    // The saved boolean "is_tiandong" chooses between two add screens; both are
                    // given an empty list and null as their last two arguments.
                    if(SPUtils.getInstance().getBoolean("is_tiandong")){
                        getSupportDelegate().start(ProjectSaleAddTiandongDelegate.newInstance(projectBean, userType, new ArrayList<>(), null));
                    }else {
                        getSupportDelegate().start(ProjectSaleAddDelegate.newInstance(projectBean, userType, new ArrayList<>(), null));
                    }
                } else {
                    ToastUtils.showShort(R.string.project_no_limit);
                }
                break;
            case R.id.iv_add:
                // Opens the popup with the cached task when one exists; otherwise it fetches the
                // dispatch list again and opens the popup with its first task, or with null when
                // the list is empty.
                if(taskToBean!=null){
                    showPop(taskToBean);
                }else {
                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                    map.put("project_id", projectBean.getId());
                    RestClient.builder()
                            .url("/api/account/after-sales-dispatch-list")
                            .params(map)
                            .loader(getContext())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(
                                    new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                TaskToBean bean = null;
                                                TaskToHistoryBean historyBean = JSONObject.parseObject(entity.getObj(),TaskToHistoryBean.class);
                                                if(historyBean!=null && historyBean.getData()!=null && historyBean.getData().size()>0){
                                                    if(historyBean.getData()!=null&& historyBean.getData().size()>0){
                                                        List<TaskToBean> taskToBeanList = historyBean.getData();
                                                        if(taskToBeanList != null && taskToBeanList.size()>0){
                                                            bean = taskToBeanList.get(0);
                                                        }
                                                    }
                                                }
                                                // The fetched task goes only to the dialog and is
                                                // not saved in taskToBean, so the "待办任务" route still
                                                // sees no task after this path.
                                                showPop(bean);
                                            } else {
                                                com.blankj.utilcode.util.ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    }
                            )
                            .build()
                            .get();
                }

                break;
                // Opening the log list checks the same stage ids as adding a record but not
                // permission; isLimit is passed on so the log screen can apply it.
                case R.id.tv_log:
                    if(projectBean==null){
                        return;
                    }
                    if (projectBean.getStage_id() == 0) {
                        ToastUtils.showShort(R.string.project_close);
                        return;
                    } else if (projectBean.getStage_id() == 6) {
                        ToastUtils.showShort(R.string.project_check);
                        return;
                    }

                getSupportDelegate().start(ProjectSaleLogListDelegate.newInstance(userType,projectBean,isLimit));
                break;
        }
    }

    /**
     * Shows the dispatch action popup for this project, passing the given task, which may be null,
     * and sends the chosen item to operatorTaskTo.
     */
    private void showPop(TaskToBean bean){
        ProjectTaskToPopDialog dialog = ProjectTaskToPopDialog.Companion.create(ProjectSaleListDelegate.this);
        dialog.setOnActionListener(new ProjectTaskToPopDialog.OnActionListener() {
            @Override
            public void click(TaskToListBean listBean) {
                operatorTaskTo(listBean);
            }
        });
        dialog.showDialog(requireContext(),projectBean,true,bean);
    }

    /**
     * Routes a popup choice: progress "-1" is checked first and always opens the task list,
     * whatever the item's name; otherwise the item's displayed name picks the action. "待办任务" reads
     * taskToBean rather than the task shown in the dialog, so it does nothing while that field is
     * null. Names that match no branch are ignored.
     */
    private void operatorTaskTo(TaskToListBean listBean){
        String progress_num = listBean.getProgressNum();
        String title = listBean.getName();
        if(progress_num.equals("-1")){
            getSupportDelegate().start(TaskToListDelegate.newInstance(projectBean,userType,true));
        }else if(title.equals("售后派单")){
            //跳转详细派单页面
            getSupportDelegate().start(TaskToDelegate.newInstance(String.valueOf(projectBean.getStage_id()),projectBean,"aftersale","-1",userType));
        }else if(title.equals("待办任务")){
            //跳转详细派单页面
            if(taskToBean!=null){
                String path_title = String.valueOf(taskToBean.getId());
                getSupportDelegate().start(TaskToDetailDelegate.newInstance(projectBean,path_title,userType,"aftersale",0));
            }
        }else if(title.equals("取消派单")){
            // Only sure() starts the cancellation; cancel() leaves everything as it is.
            TextDialog textDialog = TextDialog.create();
            textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                @Override
                public void sure() {
                    taskToCancel();
                }

                @Override
                public void cancel() {

                }
            });
            textDialog.showDialog(getContext(),"取消提示","是否取消派单？","取消","确认");
        }
    }

    /**
     * Posts the project id to move the after-sales dispatch back to its start. This runs without a
     * loading dialog, and on success initLimit refreshes the cached task and permission.
     */
    private void taskToCancel(){
        RestClient.builder()
                .url("/api/account/back-after-sales-to-start")
                .params("project_id",projectBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(
                        new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // The reply can arrive after the view has been destroyed;
                                // returning here keeps it from starting a request against a dead
                                // screen.
                                if (isDestory) {
                                    return;
                                }
                                if (entity.isSuccessful()) {
                                    initLimit();
                                }
                            }
                        }
                )
                .build()
                .post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        String msg = (String) messageEvent.getObj();
        switch (type) {
            case "AFTER_SALE_REFRESH":
                initData();
                break;
            case "PROJECTDETAIL_UPDATE":
            case "TASK_TO_FINISH":
                initLimit();
                Log.e("刷新","刷新3");
                break;
        }
    }

    /**
     * Loads the project's after-sales records, rebuilds the day grouping and either shows the
     * grouped list or the empty view.
     */
    private void initData() {
        map = new WeakHashMap<>();
        map.put("project_id", projectBean.getId());
        // Sent with every request as type 1 next to the project id.
        map.put("type", 1);
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())){
            ToastUtils.showShort(R.string.data_error);

        }

        RestClient.builder()
                .url("/api/account/after-sales")
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(
                        new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    try {
                                        // Clearing all four lists first keeps a refresh from
                                        // mixing old records into the new groups.
                                        afterSaleList.clear();
                                        saleList.clear();
                                        saleListBeanList.clear();
                                        timeList.clear();
                                        // An empty or null response body parses to null or to an
                                        // empty list, and both lead to the empty-view branch.
                                        afterSaleList = JSONArray.parseArray(entity.getObj(), SaleDetailBean.class);
                                        if(afterSaleList!=null && afterSaleList.size()>0){

                                            llEmptyView.setVisibility(View.GONE);
                                            llSaleList.setVisibility(View.VISIBLE);

                                            // Counts records, not days; records whose created_at
                                            // cannot be parsed are counted here but appear in no
                                            // group.
                                            tvTotal.setText("共："+afterSaleList.size());

                                            for(SaleDetailBean bean:afterSaleList){
                                                addListView(bean);
                                            }
                                            //按日期分组
                                            for (int i = 0; i < timeList.size(); i++) {
                                                SaleListBean saleListBean = new SaleListBean();
                                                saleListBean.setTime(timeList.get(i));

                                                List<SaleDetailBean> saleDetailBeanList=new ArrayList<>();
                                                for(int j=0;j<saleList.size();j++){
                                                    if(saleList.get(j).getTime().equals(timeList.get(i))){
                                                        saleDetailBeanList.addAll(saleList.get(j).getList());
                                                    }
                                                }
                                                saleListBean.setList(saleDetailBeanList);
                                                saleListBeanList.add(saleListBean);
                                            }
                                            initRecyclerView();
                                        }else {
                                            llEmptyView.setVisibility(View.VISIBLE);
                                            llSaleList.setVisibility(View.GONE);
                                        }
                                    }catch (Exception e){
                                        // Any runtime error while grouping or building views ends
                                        // up here; the lists may be left partly filled, and the
                                        // views from the previous load stay unless
                                        // initRecyclerView had already cleared them.
                                        Log.e("ProjectSaleList", "after-sales load failed", e);
                                        ToastUtils.showShort(R.string.data_error);
                                    }
                                } else {
                                    com.blankj.utilcode.util.ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        }
                )
                .build()
                .get();
    }

    /**
     * Wraps one record with its day key by parsing created_at as "yyyy-MM-dd HH:mm:ss" and
     * formatting it back as "yyyy-MM-dd", which drops the time so that records from the same
     * calendar day share a key. A record whose timestamp does not parse is left out, and only a
     * stack trace is printed.
     */
    private void addListView(SaleDetailBean bean){
        List<SaleDetailBean> saleDetailBeanList = new ArrayList<>();
        saleDetailBeanList.add(bean);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            SaleListBean saleListBean = new SaleListBean();
//返回一个Date对象
            Date date = format.parse(bean.getCreated_at());
//自定义格式
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            String d = format2.format(date);
            saleListBean.setTime(d);
            saleListBean.setList(saleDetailBeanList);
            saleList.add(saleListBean);


            // The contains check keeps timeList free of duplicates, so each day gets exactly one
            // group.
            if(!timeList.contains(d)){
                timeList.add(d);
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Rebuilds the list views from saleListBeanList. removeAllViews comes first so that a refresh
     * does not stack a second copy of every group; each SaleListView opens the detail screen for a
     * tapped record.
     */
    private void initRecyclerView() {
        llSaleList.removeAllViews();
        if(saleListBeanList!=null && saleListBeanList.size()>0){
            for(SaleListBean bean:saleListBeanList){
                List<SaleDetailBean> saleDetailBeanList=bean.getList();

                llSaleList.addView(
                        new SaleListView(getContext(),userType,projectBean,bean.getTime(),saleDetailBeanList,
                                new SaleListView.OnActionListener(){
                                    @Override
                                    public void onActionClick(SaleDetailBean saleDetailBean) {
                                        getSupportDelegate().start(ProjectSaleDetailDelegate.newInstance(projectBean,userType,new ArrayList<>(),saleDetailBean));
                                    }
                                }
                        )
                );
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering here, before super, keeps events from reaching views that are being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
