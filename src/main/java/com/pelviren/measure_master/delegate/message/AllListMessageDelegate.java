package com.pelviren.measure_master.delegate.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.clicklistener.AllMessageItemClickListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.refresh.RefreshHandler;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 此处进入的为全部消息列表
 * 根据   接口   获取所有系统消息或公告
 * api/account/system-messages
 * 消息页的每类一行打开该类（参数 type）的消息
 */
public class AllListMessageDelegate extends LatteDelegate {

    private WeakHashMap<String, Object> map =new WeakHashMap<>();

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView = null;

    @BindView(R.id.srl)
    SwipeRefreshLayout mRefreshLayout = null;

    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;


    @BindView(R.id.tv_tip)
    TextView tvTip;

    private  RefreshHandler refreshHandler;

    private  AllMessageConverter allMessageConverter;

    private  boolean isInit;

    private int mSize = 0;

    @Override
    public Object setLayout() {
        return R.layout.delegate_task_list_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        allMessageConverter = new AllMessageConverter();

        refreshHandler = RefreshHandler.builder()
                .refreshLayout(mRefreshLayout)
                .recyclerView(mRecyclerView)
                .emptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view,null))
                .delegate(this)
                .url("api/account/system-messages")
                .dataConverter(allMessageConverter)
                .pageSize(15)
                .startNum(1)
                .build();

        refreshHandler.setOnDoAfterRefreshSyncListener(new RefreshHandler.doAfterRefreshSyncListener() {
            @Override
            public void doAfterRefresh() {
                if (isDestory) return;

                mSize = allMessageConverter.getUnReadSize();

                if (mSize>0){
                    rlTip.setVisibility(View.VISIBLE);
                    tvTip.setText("你有" + mSize + "条消息未读");
                }else {
                    rlTip.setVisibility(View.GONE);
                }

                isInit =true;
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshHandler.onRefresh();

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecyclerView();
        initRefreshLayout();

        if (!isInit){
            if (map!=null){
                map.put("with_paginate","1");
                map.put("type", getArguments().getString("type"));
                refreshHandler.reSetParams(map);
                refreshHandler.onRefresh();
            }
        }

    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mRefreshLayout.setProgressViewOffset(true, 30, 300);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        //设置分隔线
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background),
                SizeUtils.dp2px(20)));

        mRecyclerView.addOnItemTouchListener(AllMessageItemClickListener.create(this));

    }

    public void onRefresh() {
        refreshHandler.onRefresh();
    }

    @Override
    public void onDestroy() {
        if (refreshHandler!=null){
            refreshHandler.destory();
        }

        map.clear();
        super.onDestroy();
    }

    @OnClick(R.id.tv_all_read)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_all_read){

            RestClient.builder()
                    .url("api/account/system-messages/read/account")
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                EventBus.getDefault().post(new MessageEvent("READ_ALL_MESSAGE_TIP", -1));
                                refreshHandler.onRefresh();
                            }else {
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

    public void setCount(int count) {

        mSize = count;

        if (mSize>0){
            rlTip.setVisibility(View.VISIBLE);
            tvTip.setText("你有" + mSize + "条消息未读");
        }else {
            rlTip.setVisibility(View.GONE);
        }

    }

}
