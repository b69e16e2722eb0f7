/*
 * Shows the basic-info tab of a customer: source category, introducer, introducer phone, intended
 * business and remarks, fetched from the same customer-list path as the parent screen. Loading
 * always goes through the pull-to-refresh layout: onSupportVisible calls autoRefresh, which fires
 * onRefresh, which calls onLoadData. Every result path stops the refresh spinner with success or
 * failure, except when isDestory is already set. Each text field falls back to the placeholder
 * "未填写" when the server leaves it empty.
 */
package com.pelviren.measure_master.delegate.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CusDetailBean;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class CusDetailInfoDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.ll_source)
    LinearLayout llSource;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tv_introduce_phone)
    TextView tvIntroducePhone;
    @BindView(R.id.ll_introduce_phone)
    LinearLayout llIntroducePhone;
    @BindView(R.id.tv_intentation)
    TextView tvIntentation;
    @BindView(R.id.ll_intentation)
    LinearLayout llIntentation;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshInfoLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    private CustomInfoBean mBean;
    private CusDetailBean cusDetailBean;

    public static CusDetailInfoDelegate newInstance(CustomInfoBean data) {
        Bundle args = new Bundle();
        args.putSerializable("item", data);
        CusDetailInfoDelegate fragment = new CusDetailInfoDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_customer_detail_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mBean = (CustomInfoBean) getArguments().getSerializable("item");

        // Only pull-down refresh is used; load-more is turned off because the tab shows one
        // record, not a paged list.
        refreshInfoLayout.setEnableLoadMore(false);
        refreshInfoLayout.setOnRefreshListener(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Uses autoRefresh instead of calling onLoadData directly, so the spinner shows and the
        // request still starts through onRefresh.
        refreshInfoLayout.autoRefresh();
    }

    private void onLoadData() {
        RestClient.builder()
                .url("/api/account/customer-list/" + mBean.getId())
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Error and failure extend the shared callbacks to also stop the spinner;
                        // without this, the layout would keep spinning after a failed request.
                        if (!isDestory) refreshInfoLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (!isDestory) refreshInfoLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) return;
                        if (response.isSuccessful()) {
                            try {
                                // The spinner is stopped before parsing, so a parse failure still
                                // ends the refresh, although it also shows the retry toast.
                                refreshInfoLayout.finishRefresh(true);
                                // This tab parses with Gson, while the parent screen parses the
                                // same response with fastjson.
                                cusDetailBean = GsonUtil.getGson().fromJson(response.getObj(), CusDetailBean.class);
                                if (cusDetailBean == null) return;
                                initView(cusDetailBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("数据异常，请稍后重试");
                            }
                        } else {
                            refreshInfoLayout.finishRefresh(false);
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    private void initView(CusDetailBean cusDetailBean) {
        if (cusDetailBean == null) return;
        // The source row needs both a category object and a non-empty category name; otherwise it
        // shows the placeholder and the second label reads as introducer.
        if (cusDetailBean.getCustomer_source_category() != null && !TextUtils.isEmpty(cusDetailBean.getCustomer_source_category().getCategory_name())) {

            tvSource.setText(cusDetailBean.getCustomer_source_category().getCategory_name());
            // Only an exact match of the category name "装饰公司" switches the label to "公司名称："; any
            // other name keeps "介绍人：".
            if ("装饰公司".equals(cusDetailBean.getCustomer_source_category().getCategory_name())){
                tvName.setText("公司名称：");
            }else {
                tvName.setText("介绍人：");
            }
        } else {
            tvSource.setText("未填写");
            tvName.setText("介绍人：");
        }

        // Introducer, introducer phone, intended business and remarks follow the same rule:
        // non-empty text is shown as-is, and null or empty text shows "未填写".
        if (!TextUtils.isEmpty(cusDetailBean.getIntroducer())) {
            tvIntroduce.setText(cusDetailBean.getIntroducer());
        } else {
            tvIntroduce.setText("未填写");
        }
        if (!TextUtils.isEmpty(cusDetailBean.getIntroducer_phone())) {
            tvIntroducePhone.setText(cusDetailBean.getIntroducer_phone());
        } else {
            tvIntroducePhone.setText("未填写");
        }
        if (!TextUtils.isEmpty(cusDetailBean.getIntended_business())) {
            tvIntentation.setText(cusDetailBean.getIntended_business());
        } else {
            tvIntentation.setText("未填写");
        }
        if (!TextUtils.isEmpty(cusDetailBean.getRemarks())) {
            tvNote.setText(cusDetailBean.getRemarks());
        } else {
            tvNote.setText("未填写");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull or autoRefresh fetches the whole record again and redraws every field.
        onLoadData();
    }
}
