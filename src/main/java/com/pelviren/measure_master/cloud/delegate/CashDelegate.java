/*
 * Loads the balance log page by page into a list with pull-to-refresh and load-more, then fills
 * the last-settlement labels from the loaded rows. Both gestures call getData, and they share the
 * page counter. A refresh rewinds the counter to 1 first. Each successful response then advances
 * it by one, so the next load-more asks for the following page.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.CashAdapter;
import com.pelviren.measure_master.cloud.bean.CashBean;
import com.pelviren.measure_master.databinding.CashDelegateBinding;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.HttpAPI;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

/**
 * The distributor's balance log (renewals in, settlements out), 15 rows a page, with the latest
 * settlement at the top.
 */
public class CashDelegate extends LatteDelegate {

    private CashDelegateBinding binding;
    private CashAdapter cashAdapter;
    /**
     * The next page to request. It moves only after a successful, non-empty response, so an error
     * or failure leaves it unchanged and the next load-more retries the same page.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.cash_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        binding = CashDelegateBinding.bind(rootView);
        binding.ivBack.setOnClickListener(v -> getSupportDelegate().pop());
        cashAdapter = new CashAdapter(this);
        binding.dataRc.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dataRc.setAdapter(cashAdapter);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Rewinding before the request makes the success handler take the replace branch
            // instead of appending.
            page = 1;
            getData();
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> getData());
        // Starts the first load through the refresh listener above, so the first fetch takes the
        // same page = 1 path as a user pull.
        binding.srl.autoRefresh();
    }

    private void getData() {
        RestClient.builder()
                .url(HttpAPI.GET_CASH_LIST)
                .params("with_paginate", 1)
                .params("page", page)
                .params("per_page", 15)
                .error((code, msg) -> {
                    // Both finish calls run because getData is shared by refresh and load-more,
                    // and the handler does not know which gesture started the request.
                    binding.srl.finishRefresh();
                    binding.srl.finishLoadMore();
                    new SimpleError().onError(code, msg);
                })
                .failure(() -> {
                    binding.srl.finishRefresh();
                    binding.srl.finishLoadMore();
                    new SimpleFailure().onFailure();
                })
                .filterSuccess(entity -> {
                    // Returns before touching binding once isDestory is set. In that case the page
                    // counter and the list stay as they were.
                    if (isDestory) {
                        return;
                    }
                    binding.srl.finishRefresh();
                    binding.srl.finishLoadMore();
                    // An unsuccessful entity or a missing body only stops the spinners. The page
                    // is not advanced, so the same page is requested again next time.
                    if (!entity.isSuccessful() || entity.getObj() == null) {
                        return;
                    }
                    CashBean bean = JSONObject.parseObject(entity.getObj(), CashBean.class);
                    // Page 1 replaces the rows, so a refresh does not stack a second copy on top
                    // of the old list. Later pages append.
                    if (page == 1) {
                        cashAdapter.setNewData(bean.getData());
                    } else {
                        cashAdapter.addData(bean.getData());
                    }
                    // A short page is the last one.
                    binding.srl.setNoMoreData(bean.getData().size() < 15);
                    // Example with 37 rows. Pages 1 and 2 return 15 rows each and page 3 returns
                    // 7. Because 7 is under 15, loading stops there, and page is left at 4.
                    page++;
                    // Runs after every page. Appended rows go below the existing ones, so the
                    // labels change only if no earlier row already matched.
                    showLastSettlement();
                })
                .build()
                .get();
    }

    /**
     * The newest row that is not a renewal (type 1) is the last settlement.
     */
    private void showLastSettlement() {
        // Scans in adapter order and stops at the first match. If every loaded row is type 1, the
        // labels keep whatever text they already had.
        for (CashBean.DataDTO item : cashAdapter.getData()) {
            if (item.getType() != 1) {
                binding.lastMoney.setText(item.getChange());
                binding.lastTime.setText(item.getUpdated_at());
                return;
            }
        }
    }
}
