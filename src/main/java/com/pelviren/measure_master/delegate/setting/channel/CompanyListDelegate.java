/*
 * Screen listing the companies under one customer-source category in a drag-to-reorder grid. The
 * category comes from the arguments: its name becomes the title, and its id scopes both the GET
 * that loads the list and the POST that adds a company through an input dialog. After a successful
 * add, or when a CHANNEL_COMPANY_DELETE event arrives on the bus, the list is fetched again and
 * the adapter is rebuilt. Dragging an item only reorders the in-memory list and refreshes the
 * adapter in the code here.
 */
package com.pelviren.measure_master.delegate.setting.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.setting.channel.adapter.ChannelCompanyAdpter;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeDialog;
import com.pelviren.measure_master.ui.templateitem.DragGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyListDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.gridview_state)
    DragGridView gridView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_come)
    LinearLayout llCome;
    /**
     * Category whose companies are listed; when it is null, setup stops right after the event bus
     * registration.
     */
    private SelectBean bean;
    /**
     * Backing list shared by the adapter and the drag listener; each successful load replaces it
     * with a newly parsed list.
     */
    private List<ChannelCompanyBean> arrList = new ArrayList<>();
    private ChannelCompanyAdpter companyAdpter;

    public static CompanyListDelegate newInstance(SelectBean channel) {
        Bundle args = new Bundle();
        CompanyListDelegate fragment = new CompanyListDelegate();
        args.putSerializable("bean", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting_come_form;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration happens before the bean check, which matches the unconditional unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
        bean = (SelectBean) getArguments().getSerializable("bean");
        if (bean == null) {
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText(bean.getCategory_name());
        tvTip.setVisibility(View.GONE);
    }

    /**
     * Clears the current list, then GETs this category's companies with with_close set to 1. A
     * null or empty parsed list shows the empty view and hides the grid, and a non-empty list
     * shows the grid and rebuilds the adapter.
     */
    private void initData() {
        if (arrList != null) {
            arrList.clear();
        }
        RestClient.builder()
                .url("/api/account/customer-source-company")
                .params("category_id", String.valueOf(bean.getId()))
                .params("with_close", "1")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()){
                            arrList = JSONArray.parseArray(entity.getObj(), ChannelCompanyBean.class);
                            if (arrList == null || arrList.size() < 1) {
                                llEmptyView.setVisibility(View.VISIBLE);
                                llCome.setVisibility(View.GONE);
                            }else {
                                llEmptyView.setVisibility(View.GONE);
                                llCome.setVisibility(View.VISIBLE);
                                setAdpter();
                            }
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * A new adapter is created on each load because arrList is replaced by a new object; the drag
     * listener reads arrList when it fires, so it works on the current list.
     */
    private void setAdpter() {
        companyAdpter = new ChannelCompanyAdpter(getContext(), arrList, this);
        gridView.setAdapter(companyAdpter);
        gridView.setOnItemChangeListener(new DragGridView.OnItemChangeListener() {
            @Override
            public void onChange(int from, int to) {
                ChannelCompanyBean temp = arrList.get(from);
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(arrList, i, i + 1);
                    }
                } else if (from > to) {
                    for (int i = from; i > to; i--) {
                        Collections.swap(arrList, i, i - 1);
                    }
                }
                arrList.set(to, temp);
                companyAdpter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        } else if (view.getId() == R.id.iv_add) {
            // The add button does nothing when no category was received.
            if (bean == null) {
                return;
            }
            ChangeDialog dialog = new ChangeDialog();
            // Dialog title and hint are both built from the category name, so each category gets
            // its own wording.
            String title = "添加" + bean.getCategory_name();
            String hint = "请输入" + bean.getCategory_name() + "名称";
            dialog.showDialog(getContext(), title, "", hint, "确认", 10, false, false);
            dialog.setOnSureListener(new ChangeDialog.OnActionListener() {
                @Override
                public void onSure(String remark, boolean isCash) {
                    // POSTs the dialog text as company_name under this category's id; on success
                    // the whole list is reloaded from the server rather than updated in place.
                    RestClient.builder()
                            .url("/api/account/customer-source-company")
                            .params("category_id", String.valueOf(bean.getId()))
                            .params("company_name", remark)
                            .loader(getContext())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        initData();
                                    } else {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .post();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String eventBusMsg = event.getType();
        // Only CHANNEL_COMPANY_DELETE triggers a reload, and other event types pass through the
        // switch with no effect. Delivery runs on the main thread, so initData can update views
        // directly.
        switch (eventBusMsg) {
            case "CHANNEL_COMPANY_DELETE":
                initData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register in onBindView so the bus stops delivering events to this delegate
        // once its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back presses are consumed here: finishDelegate is called, and returning true reports the
        // press as handled.
        finishDelegate();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
