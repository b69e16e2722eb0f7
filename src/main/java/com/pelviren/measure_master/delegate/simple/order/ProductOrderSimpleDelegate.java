/*
 * Shows one project's caves in a two-column grid, lets the user tick caves, and sends them either
 * to complete their info or to place an order. newInstance stores three strings as arguments,
 * initView reads them back, wires the buttons and binds the adapter to mList, and onSupportVisible
 * refetches the project each time the screen shows. mList is shared: initData refills it, the
 * adapter draws it and flips each cave's selected flag, and both buttons scan it for selected
 * caves. The two buttons use opposite rules: completing info needs no selected cave to have
 * cave_info, while ordering needs every selected cave to have it.
 */
package com.pelviren.measure_master.delegate.simple.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.ProjectSimpleDelegate;
import com.pelviren.measure_master.delegate.simple.order.project.CavesBean;
import com.pelviren.measure_master.delegate.simple.order.project.DataBeanXX;
import com.pelviren.measure_master.delegate.simple.order.record.DataBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public class ProductOrderSimpleDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)      ImageView            ivBack;
    @BindView(R.id.recycle_view) RecyclerView         recyclerView;
    @BindView(R.id.tv_order)     TextView             tvOrder;
    @BindView(R.id.iv_record)    TextView             ivRecord;
    @BindView(R.id.tv_title)     TextView             tvTitle;
    @BindView(R.id.tv_complete_info)                  TextView             tvCompleteInfo;
    /**
     * Last project parsed by initData; it stays null until the first successful fetch, and the
     * order-result and edit clicks read it.
     */
    DataBeanXX dataBeanXX;
    /**
     * Starts empty so the record button does nothing until a project has loaded.
     */
    String project_id = "";
    private String userType;
    private String projectName = "";
    /**
     * Holds the "list" argument, which initData puts into the fetch URL.
     */
    private String ID;

    /**
     * The keys "list", "userType" and "projectName" must match the ones initView reads back.
     */
    public static ProductOrderSimpleDelegate newInstance(String list, String userType, String projectName) {

        Bundle bundle = new Bundle();
        bundle.putString("list", list);
        bundle.putString("userType", userType);
        bundle.putString("projectName", projectName);
        ProductOrderSimpleDelegate fragment = new ProductOrderSimpleDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_product_order_simple;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * Backing list for the adapter; initData refills this same instance, so the reference passed
     * to setNewData in initView stays valid.
     */
    List<CavesBean> mList = new ArrayList<>();

    private void initView() {
        ID = getArguments().getString("list");
        userType = getArguments().getString("userType");
        projectName = getArguments().getString("projectName");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });

        // Collects the selected caves and opens the template chooser only when at least one is
        // selected and none of them already has cave_info.
        tvCompleteInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean complete_info = false;
                ArrayList<CavesBean> cavesBeans = new ArrayList<>();
                for (CavesBean cavesBean : mList) {
                    if (cavesBean.isSelected()) {
                        cavesBeans.add(cavesBean);
                        if (cavesBean.getCave_info() != null) {
                            complete_info = true;
                        }
                    }
                }
                // For example, with three caves and none ticked, a toast shows and nothing opens.
                if (cavesBeans.size() < 1) {
                    ToastUtils.showShort("请至少选中一个洞口");
                    return;
                }
                if (complete_info) {
                    ToastUtils.showShort("已有信息提交过");
                    return;
                }
                getSupportDelegate().start(ChooseOrderTempleteDelegate.newInstance(cavesBeans));
            }
        });

        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards clicks made before the project has loaded.
                if (TextUtils.isEmpty(project_id)) {
                    return;
                }
                getSupportDelegate().start(OrderRecordDelegate.newInstance(project_id));
            }
        });

        // Places an order for the selected caves, and only when each of them already has
        // cave_info.
        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CavesBean> selectedCaves = new ArrayList<>();
                boolean hasNullCaveInfo = false;
                for (CavesBean caves : mList) {
                    if (caves.isSelected()) {
                        if(caves.getCave_info() == null){
                            hasNullCaveInfo = true;
                        }
                        selectedCaves.add(caves);
                    }
                }
                if (selectedCaves.size() < 1) {
                    ToastUtils.showShort("请至少选中一个洞口");
                    return;
                }
                if(hasNullCaveInfo){
                    ToastUtils.showShort("还有信息未提交");
                    return;
                }

                // Keys are indexed as "cave_info_ids[0]", "cave_info_ids[1]", and so on, and
                // LinkedHashMap keeps them in selection order.
                LinkedHashMap<String, Object> cave_info_ids_map = new LinkedHashMap<>();//自己编码


                // For example, selected caves whose info ids are a and b give cave_info_ids[0]=a
                // and cave_info_ids[1]=b.
                for (int i = 0; i < selectedCaves.size(); i++) {
                    CavesBean caves = selectedCaves.get(i);
                    cave_info_ids_map.put("cave_info_ids[" + i + "]", caves.getCave_info().getId());
                }

                RestClient.builder()
                        .url("/api/account/orders")
                        .params("project_id", selectedCaves.get(0).getProject_id())
                        .params(cave_info_ids_map)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // On success the response body is parsed into the record DataBean,
                                // and its id is passed on with the project name and the selected
                                // caves.
                                if (entity.isSuccessful()) {
                                    DataBean dataBean = new DataBean();
                                    dataBean = JSON.parseObject(entity.getObj(), dataBean.getClass());
                                    getSupportDelegate()
                                            .start(OrderResultDelegate.newInstance(
                                                    dataBeanXX.getName(),
                                                    dataBean.getId(),
                                                    selectedCaves));
                                } else {
                                    ToastUtils.showShort(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
            }
        });

        // The adapter is bound while mList may still be empty; rows appear once initData fills the
        // list and notifies.
        mOrderCaveInfoAdapter.setNewData(mList);
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mgr);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mOrderCaveInfoAdapter);
        // Grid gaps are 10dp in both directions, painted #efefef.
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext()).setColor(Color.parseColor("#efefef")).setHorizontalSpan(R.dimen.dp_10).setVerticalSpan(R.dimen.dp_10).build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Each row's operate button, label and colours depend on whether cave_info is null: with info
     * it is the blue edit style, and without info it is the red complete style with the label
     * shown.
     */
    BaseQuickAdapter mOrderCaveInfoAdapter = new BaseQuickAdapter<CavesBean, BaseViewHolder>(R.layout.item_order_cave_info) {

        @Override
        protected void convert(BaseViewHolder helper, CavesBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_operate, item.getCave_info() != null ? "修改" : "去完善");
            helper.setVisible(R.id.tv_label, item.getCave_info() == null);
            helper.setTextColor(R.id.tv_operate, Color.parseColor(item.getCave_info() != null ? "#2B85E4" : "#F21D1D"));
            helper.setBackgroundRes(R.id.tv_operate, item.getCave_info() != null ? R.drawable.blue_r5_light_frame : R.drawable.red_radius_5);


            ImageView iv_select = helper.getView(R.id.iv_select);
            TextView tv_iscreated_order = helper.getView(R.id.tv_iscreated_order);
            // Flipping the flag changes the CavesBean inside mList, which is what both buttons
            // scan; notifyItemChanged rebinds the row so the icon redraws.
            iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    int adapterPosition = helper.getAdapterPosition();
                    notifyItemChanged(adapterPosition);
                }
            });
            helper.getView(R.id.tv_operate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With info, opens the editor with the item and the cave at the same position
                    // in dataBeanXX; without info, opens the template chooser for this one cave.
                    if (item.getCave_info() != null) {
                        //编辑订单
                        ArrayList<CavesBean> cavesBeans = new ArrayList<>();
                        cavesBeans.add(item);
                        getSupportDelegate().start(OrderTemplateDelegate.newInstance(cavesBeans, dataBeanXX.getCaves().get(helper.getAdapterPosition()), true));
                    } else {
                        //完善信息
                        ArrayList<CavesBean> cavesBeans = new ArrayList<>();
                        cavesBeans.add(item);
                        getSupportDelegate().start(ChooseOrderTempleteDelegate.newInstance(cavesBeans));
                    }
                }
            });
            ImageView iv_image = helper.getView(R.id.iv_image);
            Glide.with(getContext()).load(item.getData().getThumbnail()).into(iv_image);
            // Caves that already have an order hide the selector, so they cannot be ticked here;
            // otherwise the icon shows the current selection.
            if (item.isHas_order()) {
                tv_iscreated_order.setVisibility(View.VISIBLE);
                iv_select.setVisibility(View.GONE);
            } else {
                tv_iscreated_order.setVisibility(View.GONE);
                iv_select.setVisibility(View.VISIBLE);
                iv_select.setImageResource(item.isSelected() ? R.drawable.ic_cave_select : R.drawable.ic_cave_unselect);
            }
            helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the project view with this cave's id, its position and the whole
                    // mList.
                    getSupportDelegate().start(ProjectSimpleDelegate.newInstanceOrder(item.getId(), userType, true, helper.getAdapterPosition(), mList, projectName));
                }
            });
        }
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url("/api/account/projects/" + ID)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Drops the response when isDestory is set, before any view is touched.
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            // Clearing first means a refetch replaces the list instead of
                            // appending to it; the new objects are freshly parsed, so selection
                            // flags set on the old ones are not copied over.
                            mList.clear();
                            DataBeanXX dataBean = GsonUtil.getGson().fromJson(entity.getObj(), DataBeanXX.class);
                            dataBeanXX = dataBean;
                            project_id = dataBeanXX.getId();
                            tvTitle.setText(dataBean.getName());
                            mList.addAll(dataBean.getCaves());
                            mOrderCaveInfoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
}
