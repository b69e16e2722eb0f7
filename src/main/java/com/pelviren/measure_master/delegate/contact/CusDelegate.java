/*
 * Shows a dashboard of customer counts by status, with one tappable row per status and
 * pull-to-refresh. Every refresh, whether started by the user or by autoRefresh on bind and on
 * visibility, calls getCount. getCount requests the counts list and writes each count into the
 * label whose status name matches. Tapping a row opens the customer list filtered by that row's
 * status string.
 */
package com.pelviren.measure_master.delegate.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.contact.bean.CusCountBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.List;

public class CusDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.rl_cus)
    RelativeLayout rlCus;
    @BindView(R.id.tv_cus)
    TextView tvCus;
    @BindView(R.id.rl_tacking)
    RelativeLayout rlTacking;
    @BindView(R.id.tv_tacking)
    TextView tvTacking;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_runOff)
    RelativeLayout rlRunOff;
    @BindView(R.id.tv_runoff)
    TextView tvRunoff;
    @BindView(R.id.rl_big_cus)
    RelativeLayout rlBigCus;
    @BindView(R.id.tv_big_cus)
    TextView tvBigCus;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The arguments bundle is empty; this delegate needs no input.
     */
    public static CusDelegate newInstance() {
        Bundle args = new Bundle();

        CusDelegate fragment = new CusDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_customer;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The listener must be set before autoRefresh, because autoRefresh reaches getCount only
        // through onRefresh.
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; the counts do not page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the counts on each return, so changes made on the list screen show up here.
        refreshLayout.autoRefresh();
    }

    /**
     * GETs /api/account/track-count; every outcome has to end the refresh animation, otherwise the
     * header stays spinning.
     */
    private void getCount() {
        RestClient.builder()
                .url("/api/account/track-count")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // finishRefresh(false) marks the refresh as failed; the check on isDestory
                        // avoids touching a view that is already gone.
                        if (!isDestory) refreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (!isDestory) refreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        // Called before testing isSuccessful, so a rejected response still stops
                        // the spinner, and then only a toast is shown.
                        refreshLayout.finishRefresh();
                        if (entity.isSuccessful()) {
                            String json = entity.getObj();
                            // A TypeToken is needed because Gson cannot infer a generic List
                            // element type from a Class.
                            List<CusCountBean> list = GsonUtil.getGson().fromJson(json, new TypeToken<List<CusCountBean>>() {
                            }.getType());
                            for (CusCountBean bean : list) {
                                // Matches each entry by its name string; an entry with an
                                // unrecognised name is skipped, and a status missing from the list
                                // keeps its previous label.
                                switch (bean.getName()) {
                                    case "客户线索":
                                        // Label is the status name, then the count in full-width
                                        // parentheses; for example, a count of 12 becomes the name
                                        // followed by （12）.
                                        tvCus.setText("客户线索（" + bean.getCount() + "）");
                                        break;
                                    case "已签单":
                                        tvSign.setText("已签单（" + bean.getCount() + "）");
                                        break;
                                    case "正在跟进":
                                        tvTacking.setText("正在跟进（" + bean.getCount() + "）");
                                        break;
                                    case "已流失":
                                        tvRunoff.setText("已流失（" + bean.getCount() + "）");
                                        break;
                                    case "大客户":
                                        tvBigCus.setText("大客户（" + bean.getCount() + "）");
                                        break;
                                }
                            }


                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }

                }).build().get();
    }

    @OnClick({R.id.rl_cus, R.id.rl_tacking, R.id.rl_sign, R.id.rl_runOff, R.id.rl_big_cus})
    public void onViewClicked(View view) {
        // rl_cus opens the list with an empty type
        String type = "";
        // rl_cus has no case, so it keeps the empty type set above.
        switch (view.getId()) {
            case R.id.rl_tacking:
                type = "正在跟进";
                break;
            case R.id.rl_sign:
                type = "已签单";
                break;
            case R.id.rl_runOff:
                type = "已流失";
                break;
            case R.id.rl_big_cus:
                type = "大客户";
                break;
        }
        // Started on the grandparent's support delegate, so this delegate must sit exactly two
        // levels below the delegate whose stack hosts the list.
        getParentDelegate().getParentDelegate().getSupportDelegate().start(CusListDelegate.newInstance(type));
    }

    /**
     * Called by the refresh layout both for a user pull and for autoRefresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCount();
    }
}
