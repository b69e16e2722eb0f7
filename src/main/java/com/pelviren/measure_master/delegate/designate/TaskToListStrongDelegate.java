/*
 * Shows the dispatch history of one project as a pull-to-refresh list. The project comes in
 * through the fragment arguments set by newInstance and is read in onCreate. The first lazy init
 * and every later return to view start a refresh, and onRefresh fetches the project's task status
 * list, parses it into historyBeanList and hands that list to the adapter. Tapping a row replaces
 * this screen with the detail of that row's first dispatch entry. A TASK_TO_FINISH event on the
 * EventBus pops the screen.
 */
package com.pelviren.measure_master.delegate.designate;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.StrongHistoryBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToStrongDetailDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own refresh listener, so every refresh gesture or autoRefresh call ends up in
 * onRefresh.
 */
public class TaskToListStrongDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Project whose history is listed, read from the arguments in onCreate; while it is null,
     * onRefresh sends no request.
     */
    private ProjectBean mBean;
    /**
     * Row data shared by the success callback and the click listener. The click listener indexes
     * it by adapter position, so it must stay the same list the adapter holds, which setNewData
     * ensures.
     */
    private List<StrongHistoryBean> historyBeanList = new ArrayList<>();
    /**
     * Binds each history row from the first entry of its project_dispatch_status list, with the
     * state taken from the last process step of that entry.
     */
    BaseQuickAdapter groupAdapter = new BaseQuickAdapter<StrongHistoryBean, BaseViewHolder>(R.layout.item_task_to_history_list) {
        @Override
        protected void convert(BaseViewHolder helper, StrongHistoryBean strongHistoryBean) {
            TextView tvProject = helper.getView(R.id.tv_project);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvTaskToType = helper.getView(R.id.tv_task_to_type);
            TextView tvTaskToState = helper.getView(R.id.tv_task_to_state);
            TextView tvTaskToStartTime = helper.getView(R.id.tv_task_to_start_time);
            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvPerson = helper.getView(R.id.tv_person);
            TextView tvState = helper.getView(R.id.tv_state);
            LinearLayout llItem = helper.getView(R.id.ll_item);

            // Types 1 to 4 map to the labels measure, design, install and deliver. Any other value
            // leaves the label empty, so the type line shows only its prefix.
            String type = "";
            switch (strongHistoryBean.getType()) {
                case 1:
                    type = "测量";
                    break;
                case 2:
                    type = "设计";
                    break;
                case 3:
                    type = "安装";
                    break;
                case 4:
                    type = "送货";
                    break;
            }

            // Only the first dispatch status entry is shown. Rows whose list is null or empty get
            // their texts cleared here.
            if (strongHistoryBean.getProject_dispatch_status() != null && strongHistoryBean.getProject_dispatch_status().size() != 0) {
                StrongHistoryBean.ProjectDispatchStatusDTO projectDispatchStatus = strongHistoryBean.getProject_dispatch_status().get(0);


                // Builds dispatcher + "指派" + worker + "完成" + type label, so dispatcher A, worker B
                // and type 2 give "A指派B完成设计".
                tvProject.setText(projectDispatchStatus.getDispatcher().getName() + "指派" + projectDispatchStatus.getWorker().getName() + "完成" + type);
                tvTime.setText(projectDispatchStatus.getCreated_at());
                tvTaskToType.setText("类型：" + type);
                tvTaskToStartTime.setText("开始时间：" + projectDispatchStatus.getAssign_time());
                // Uses the adapter's own context and the shared GLIDE_OPTIONS, so the default
                // avatar shows until the dispatcher's picture loads.
                Glide.with(mContext)
                        .load(projectDispatchStatus.getDispatcher().getAvatar())
                        .apply(GLIDE_OPTIONS)
                        .into(ivAvatar);

                tvPerson.setText(String.format(getString(R.string.task_to_person_send), projectDispatchStatus.getDispatcher().getName()));

                // The state comes from the progress_number of the last process entry. Only the
                // last two digits matter across the 100 to 400 ranges: "x01" shows in progress,
                // "x00" cancelled and "x10" completed, so "301" shows 进行中. Any other value clears
                // tvState.
                String s = projectDispatchStatus.getProcess().get(projectDispatchStatus.getProcess().size() - 1).getProgress_number();
                if (s.equals("101") || s.equals("201") || s.equals("301") || s.equals("401")) {
                    tvState.setText("进行中");
                } else if (s.equals("100") || s.equals("200") || s.equals("300") || s.equals("400")) {
                    tvState.setText("已取消");
                } else if (s.equals("110") || s.equals("210") || s.equals("310") || s.equals("410")) {
                    tvState.setText("已完成");
                } else {
                    tvState.setText("");
                }
            } else {
                tvProject.setText("");
                tvTime.setText("");
                tvTaskToType.setText("");
                tvTaskToStartTime.setText("");
                tvPerson.setText("");
                tvState.setText("");
                // Row views are recycled, so the avatar is cleared too; otherwise an empty row
                // could keep an earlier row's picture.
                Glide.with(mContext).clear(ivAvatar);
            }

        }
    };

    /**
     * Stores the project under "projectBean", the key onCreate reads back. The fragment must be
     * created here so that the key is present.
     */
    public static TaskToListStrongDelegate newInstance(ProjectBean bean) {
        Bundle args = new Bundle();
        TaskToListStrongDelegate fragment = new TaskToListStrongDelegate();
        args.putSerializable("projectBean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_to_history_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Runs before the views are bound, so mBean is set before any refresh can start.
        mBean = (ProjectBean) args.getSerializable("projectBean");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Registration is paired with the unregister in onDestroyView, so events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        setListener();
        initRecyclerView();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first refresh starts 200 ms after lazy init. autoRefresh plays the header animation
        // and then calls onRefresh.
        mRefreshLayout.autoRefresh(200);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is off because each request returns the whole list.
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        // A grid with a span of 1 lays the rows out as a single column.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Separates rows with a 1 dp divider in the main background colour.
        rvList.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        rvList.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows without dispatch entries are drawn blank and do nothing when tapped.
            if (historyBeanList.get(position).getProject_dispatch_status() == null || historyBeanList.get(position).getProject_dispatch_status().isEmpty()) {
                return;
            }
            // Opens the detail for the same first dispatch entry the row displays, passing its
            // number. startWithPop removes this list from the back stack.
            getSupportDelegate().startWithPop(TaskToStrongDetailDelegate.newInstance(mBean,historyBeanList.get(position).getProject_dispatch_status().get(0).getNumber()));
        });
    }

    /**
     * Shared by every row: caches all images on disk, shows the default avatar while loading,
     * requests a 140-pixel image and skips the fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes each time the fragment becomes visible again, for example after returning from
        // another screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super tears the view down, so no event handler runs on unbound views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "TASK_TO_FINISH":
                // The transfer screen posts this event after a successful transfer, and this list
                // then closes itself.
                getSupportDelegate().pop();
                break;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon closes this screen through the base class.
                finishDelegate();
                break;

                default:
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a project there is no id to request, so the call returns before building a
        // request.
        if (mBean == null) {
            return;
        }
        // The list is cleared when a successful response arrives so each refresh replaces the
        // rows instead of appending to them.
        RestClient.builder()
                .url("/api/account/project-task-status/" + mBean.getId())
                .loader(getContext())
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Ends the refresh in a failed state so the header stops spinning after an
                        // error code.
                        refreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive after the view has been destroyed, and the
                        // callback then returns without touching the views.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "任务列表结果:" + entity.getObj());

                            historyBeanList.clear();
                            // entity.getObj() holds a JSON array, which is parsed into one
                            // StrongHistoryBean per element.
                            historyBeanList.addAll(JSONArray.parseArray(entity.getObj(),StrongHistoryBean.class));
                            Log.e("AAAA", "任务列表结果:" + historyBeanList.size());
                            // An empty result hides the list and shows the empty view. Any rows
                            // bring the list back, so one refresh can undo the other state.
                            if (historyBeanList.size() == 0) {
                                rvList.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                rvList.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                            }
                            // Hands the same historyBeanList to the adapter, which keeps the click
                            // listener's positions in step with the displayed rows.
                            groupAdapter.setNewData(historyBeanList);
                            groupAdapter.notifyDataSetChanged();

                            refreshLayout.finishRefresh();
                        }else {
                            // Shows the server's message. The refresh is still ended so the header
                            // does not stay open.
                            ToastUtils.showLong(entity.getMsg());
                            refreshLayout.finishRefresh();
                        }
                    }
                })
                .build()
                .get();
    }
}
