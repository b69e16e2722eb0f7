/*
 * Lists the contracts of one project and opens a detail screen for a tapped row. The project id
 * comes in through newInstance. onBindView hides the add button, sets up a single-column list and
 * registers the refresh listener. onLazyInitView then triggers an automatic pull-to-refresh that
 * calls onRefresh. onRefresh requests the contract list with a GET call and, on success, either
 * replaces the adapter data or shows the empty view. Load-more is switched off after every
 * non-empty or empty successful response, so each refresh shows exactly one response.
 */
package com.pelviren.measure_master.delegate.projectDetail.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.contract.bean.TiandongContractBean;
import com.pelviren.measure_master.delegate.projectDetail.contract.bean.TiandongFileBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.List;

public class TiandongContractListDelegate extends LatteDelegate implements OnRefreshListener {
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Read from the "project_id" argument in onCreate and stays null if the delegate was created
     * without arguments.
     */
    private String projectId;

    /**
     * Reset to 1 at the start of each refresh and advanced by one per successful response.
     */
    private int mPageNum = 1;

    /**
     * Replaced by the parsed list on each non-empty response and then handed to the adapter.
     */
    private List<TiandongContractBean> constractList = new ArrayList<>();


    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_contract_list;
    }

    public static TiandongContractListDelegate newInstance(String projectId) {
        TiandongContractListDelegate delegate = new TiandongContractListDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", projectId);
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString("project_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        ivAdd.setVisibility(View.GONE);
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the refresh after 200 ms, which reaches onRefresh through the listener registered
        // by setListener in onBindView.
        mRefreshLayout.autoRefresh(200);
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }


    private void initRecyclerView() {

        // A one-column grid lays rows out like a vertical list, and the decoration draws 1dp
        // separators in the main background colour.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rvList.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1f)));
        rvList.setAdapter(groupAdapter);
    }

    /**
     * Every text view is set in each branch, even to a bare label, so a recycled row never keeps a
     * previous contract's values.
     */
    BaseQuickAdapter groupAdapter = new BaseQuickAdapter<TiandongContractBean, BaseViewHolder>(R.layout.item_tiandong_contract_list) {
        @Override
        protected void convert(BaseViewHolder helper, TiandongContractBean bean) {
            if (bean == null) {
                return;
            }
            TextView tvTypeMean = helper.getView(R.id.tv_type_mean);
            TextView tvFileName = helper.getView(R.id.tv_file_name);
            TextView tvPerson = helper.getView(R.id.tv_person);
            TextView tvTime = helper.getView(R.id.tv_time);
            LinearLayout rlGroup = helper.getView(R.id.rl_group);

            if (!TextUtils.isEmpty(bean.getType_mean())) {
                tvTypeMean.setText(bean.getType_mean());
            } else {
                tvTypeMean.setText("");
            }

            List<TiandongFileBean> tiandongFiles = bean.getResolvedFiles();
            // Shows the first file's name, plus a count when there are more. For example, three
            // files whose first is "a.pdf" give "文件名称：a.pdf 等3个文件", while a single unnamed file
            // gives only the label.
            if (!tiandongFiles.isEmpty()) {
                String fileName = tiandongFiles.get(0).getName();
                if (tiandongFiles.size() > 1) {
                    tvFileName.setText("文件名称：" + fileName + " 等" + tiandongFiles.size() + "个文件");
                } else {
                    String name = TextUtils.isEmpty(fileName) ? "" : fileName;
                    tvFileName.setText("文件名称：" + name);
                }
            } else {
                tvFileName.setText("文件名称：");
            }

            if (bean.getAccount() != null && !TextUtils.isEmpty(bean.getAccount().getName())) {
                tvPerson.setText("上传人：" + bean.getAccount().getName());
            } else {
                tvPerson.setText("上传人：");
            }

            // Same time rule as the detail screen: updated_at, else created_at, else only the
            // label.
            if (!TextUtils.isEmpty(bean.getUpdated_at())) {
                tvTime.setText("时间：" + bean.getUpdated_at());
            } else if (!TextUtils.isEmpty(bean.getCreated_at())) {
                tvTime.setText("时间：" + bean.getCreated_at());
            } else {
                tvTime.setText("时间：");
            }

            // The listener is reattached on every bind, so it captures the bean now shown in this
            // row and not the one bound when the view was first created.
            rlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开合同详情页
                    getSupportDelegate().start(TiandongContractDetailDelegate.newInstance(bean));
                }
            });
        }

    };


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNum = 1;
        // Sends project_id and type 1 to the contract-list endpoint, with the builder's loader
        // bound to this context.
        RestClient.builder()
                .url("/api/account/td_contract_list")
                .params("project_id", projectId)
                .params("type", 1)
                .loader(getContext())
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Error and failure both end the refresh as failed. The null check covers
                        // a callback arriving when the bound layout field is no longer set.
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
                        // A response that is not successful ends the refresh as failed and leaves
                        // the current rows and visibility untouched.
                        if (entity.isSuccessful()) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(true);
                            }
                            // Logs the raw response body at error level under the TD_CONTRACT_LIST
                            // tag.
                            Log.e("TD_CONTRACT_LIST", "返回数据: " + entity.getObj());
                            constractList.clear();
                            mPageNum += 1;


                            // The response object is parsed with fastjson as a JSON array of
                            // TiandongContractBean. A null or empty result shows llEmptyView and
                            // hides the list, while the adapter keeps its old rows.
                            List<TiandongContractBean> list = JSONArray.parseArray(entity.getObj(), TiandongContractBean.class);
                            if (list != null && list.size() > 0) {
                                constractList = list;
                                mRefreshLayout.setEnableLoadMore(false);//关闭上拉加载更多
                                llEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                groupAdapter.setNewData(constractList);
                            } else {
                                llEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                                mRefreshLayout.setEnableLoadMore(false);
                            }


                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(false);
                            }
                        }

                    }
                })
                .build()
                .get();

    }


}
