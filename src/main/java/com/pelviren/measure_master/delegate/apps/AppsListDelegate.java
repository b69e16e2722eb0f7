/*
 * Shows the application center as a four-column grid of ten fixed entries, each an icon with a
 * label. onBindView registers with EventBus, refills mList through initView and only then builds
 * an AppsAdapter over that same list. The adapter also receives this delegate. onDestroyView
 * removes the EventBus registration.
 */
package com.pelviren.measure_master.delegate.apps;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.apps.adapter.AppsAdapter;
import com.pelviren.measure_master.delegate.apps.bean.AppsBean;
import com.pelviren.measure_master.delegate.bottom.BottomItemDelegate;
import com.pelviren.measure_master.model.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用中心
 */
public class AppsListDelegate extends BottomItemDelegate {
    /**
     * The same list instance the adapter reads. It belongs to the fragment, so it outlives each
     * view and keeps its entries between binds.
     */
    private List<AppsBean> mList = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private AppsAdapter appsAdapter;

    /**
     * No arguments are stored; the empty bundle only makes getArguments non-null.
     */
    public static AppsListDelegate newInstance() {
        Bundle args = new Bundle();
        AppsListDelegate fragment = new AppsListDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView. EventBus throws if this object is registered
        // again while still registered.
        EventBus.getDefault().register(this);

        mList.clear();
        initView();

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Four spans per row, so the ten entries lay out as rows of 4, 4 and 2.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Gets the list after initView has filled it, so the first layout already shows all
        // entries. The adapter also receives this delegate.
        appsAdapter = new AppsAdapter(mList, getContext(), this);
        rvList.setLayoutManager(mGridLayoutManager);
        rvList.setAdapter(appsAdapter);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_apps_list;
    }

    /**
     * The order of adds is the order shown on screen. Every call appends ten more entries to the
     * same field, so onBindView clears it first.
     */
    private void initView() {
        AppsBean iv_apps_guigui = new AppsBean(R.mipmap.iv_apps_guigui, "柜柜设计");
        AppsBean iv_apps_kehu = new AppsBean(R.mipmap.iv_apps_kehu, "客户管理");
        AppsBean iv_apps_ditu = new AppsBean(R.mipmap.iv_apps_ditu, "项目地图");
        AppsBean iv_apps_fuwu = new AppsBean(R.mipmap.iv_apps_fuwu, "找服务");
        AppsBean iv_apps_yuqi = new AppsBean(R.mipmap.iv_apps_yuqi, "逾期管理");
        AppsBean iv_apps_paizhao = new AppsBean(R.mipmap.iv_apps_paizhao, "全景拍照");
        AppsBean iv_apps_guanli = new AppsBean(R.mipmap.iv_apps_guanli, "全景管理");
        AppsBean iv_apps_menchuang = new AppsBean(R.mipmap.iv_apps_menchuang, "画门窗");
        AppsBean iv_apps_guiguiyun = new AppsBean(R.mipmap.iv_apps_guiguiyun, "柜柜云仓");
        AppsBean iv_apps_guiguidao = new AppsBean(R.mipmap.iv_apps_guiguidao, "柜柜导购");

        mList.add(iv_apps_guigui);
        mList.add(iv_apps_kehu);
        mList.add(iv_apps_ditu);
        mList.add(iv_apps_fuwu);
        mList.add(iv_apps_yuqi);
        mList.add(iv_apps_paizhao);
        mList.add(iv_apps_guanli);
        mList.add(iv_apps_menchuang);
        mList.add(iv_apps_guiguiyun);
        mList.add(iv_apps_guiguidao);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }
}
