/*
 * Lists a project's contract attachments, loaded with a GET to /api/shop/get_project_extra and
 * shown as a one-column list with pull-to-refresh and load-more turned off. The first load starts
 * from onLazyInitView through autoRefresh, which runs onRefresh. Tapping a row opens
 * ContractDetailDelegate, and the add icon opens ContractAddDelegate. CONSTRACT_DELETE and
 * CONSTRACT_REFRESH events trigger a reload, and an empty or missing result swaps the list for the
 * empty view.
 */
package com.pelviren.measure_master.delegate.projectDetail.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.contract.bean.ContractExtraBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractListDelegate extends LatteDelegate implements OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;

    private ProjectBean projectBean;
    /**
     * Replaced by the server's list on a non-empty result and cleared in place on an empty one;
     * the adapter always receives this field through setNewData.
     */
    private List<ContractExtraBean.ContractFile> contractList = new ArrayList<>();
    /**
     * Rebuilt on every refresh and holding only project_id.
     */
    private WeakHashMap<String, Object> map;

    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_contract_list;
    }

    public static ContractListDelegate newInstance(ProjectBean mBean) {
        ContractListDelegate delegate = new ContractListDelegate();
        Bundle args = new Bundle();
        args.putSerializable("projectBean", mBean);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The same arguments key that newInstance writes; a null project makes onRefresh bail out
        // with a data-error toast.
        projectBean = (ProjectBean) arguments.getSerializable("projectBean");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView, so delete and refresh events reach only a
        // delegate whose views are bound.
        EventBus.getDefault().register(this);
        initRecyclerView();
        setListener();
    }

    private void setListener() {

        // Only pull-down refresh is enabled, since each request returns the project's whole
        // contract list at once.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Waits 200 ms and then starts a refresh that calls onRefresh through the listener set in
        // setListener.
        mRefreshLayout.autoRefresh(200);
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:

                getSupportDelegate().start(ContractAddDelegate.newInstance(projectBean));

                break;
        }
    }

    private void initRecyclerView() {
        // A span count of 1 makes the grid act as a plain vertical list.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // A 1dp divider in the main_background colour separates rows.
        rvList.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        rvList.setAdapter(groupAdapter);
    }

    /**
     * Built when the field is initialized, before initRecyclerView attaches it; rows are bound
     * from ContractFile items.
     */
    BaseQuickAdapter<ContractExtraBean.ContractFile, BaseViewHolder> groupAdapter = new BaseQuickAdapter<ContractExtraBean.ContractFile, BaseViewHolder>(R.layout.item_constract_list) {
        @Override
        protected void convert(BaseViewHolder helper, final ContractExtraBean.ContractFile bean) {
            // A null item returns early and leaves that row's views untouched.
            if (bean == null) {
                return;
            }

            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvPerson = helper.getView(R.id.tv_person);
            TextView tvTime = helper.getView(R.id.tv_time);
            LinearLayout rlGroup = helper.getView(R.id.rl_group);

            ContractExtraBean.FileInfo file = bean.getFile();

            if (file != null && !TextUtils.isEmpty(file.getName())) {
                tvTitle.setText(file.getName());
            } else {
                tvTitle.setText("");
            }

            if (bean.getAccount() != null && !TextUtils.isEmpty(bean.getAccount().getName())) {
                tvPerson.setText("上传人：" + bean.getAccount().getName());
            } else {
                tvPerson.setText("上传人：");
            }

            // Same order as the detail screen: updated_at, then created_at, then an empty time.
            if (!TextUtils.isEmpty(bean.getUpdated_at())) {
                tvTime.setText("时间：" + bean.getUpdated_at());
            } else if (!TextUtils.isEmpty(bean.getCreated_at())) {
                tvTime.setText("时间：" + bean.getCreated_at());
            } else {
                tvTime.setText("时间：");
            }

            rlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row's bean goes to the detail screen together with the project,
                    // whose stage decides whether the bottom bar shows there.
                    getSupportDelegate().start(ContractDetailDelegate.newInstance(projectBean, bean));
                }
            });

        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a project id no request is sent, and finishRefresh(false) stops the refresh
        // indicator.
        if (projectBean == null || TextUtils.isEmpty(projectBean.getId())) {
            ToastUtils.showShort(R.string.data_error);
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(false);
            }
            return;
        }
        map = new WeakHashMap<>();
        map.put("project_id", projectBean.getId());
        RestClient.builder()
            .url("/api/shop/get_project_extra")
            .loader(getContext())
            .params(map)
            .error(new SimpleError() {
                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh(false);
                    }
                }
            })
            .failure(new SimpleFailure() {
                @Override
                public void onFailure() {
                    super.onFailure();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh(false);
                    }
                }
            })
            .filterSuccess(new IFilterSuccess() {
                @Override
                public void onSuccessResponse(ResponseEntity entity) {
                    if (entity.isSuccessful()) {
                        if (mRefreshLayout != null) {
                            // The refresh is marked finished before parsing, so the indicator
                            // stops even if the body has no files.
                            mRefreshLayout.finishRefresh(true);
                        }
                        // entity.getObj is parsed into ContractExtraBean, and only its
                        // contract_files list is used.
                        ContractExtraBean projectExtraBeans = JSONObject.parseObject(entity.getObj(), ContractExtraBean.class);
                        List<ContractExtraBean.ContractFile> list = projectExtraBeans == null ? null : projectExtraBeans.getContract_files();
                        // For example, 3 files replace the list and show it, while a null or empty
                        // list clears the adapter and shows the empty view instead.
                        if (list != null && list.size() > 0) {
                            contractList = list;
                            llEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            groupAdapter.setNewData(contractList);
                        } else {
                            contractList.clear();
                            groupAdapter.setNewData(contractList);
                            llEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    } else {
                        // An unsuccessful response ends the refresh as failed and shows the
                        // server's message, leaving the current rows in place.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                        ToastUtils.showLong(entity.getMsg());
                    }
                }
            })
            .build().get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            // Both event types simply reload from the server with the same 200 ms delay as the
            // first load.
            case "CONSTRACT_DELETE":
            case "CONSTRACT_REFRESH":
                mRefreshLayout.autoRefresh(200);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
