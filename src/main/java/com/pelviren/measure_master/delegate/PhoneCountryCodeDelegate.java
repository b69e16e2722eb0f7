/*
 * Lists country telephone codes fetched from the server, one row per country with its name and a
 * "+code" label. Tapping a row posts a "PHONE_COUNTRY_CODE" MessageEvent carrying that code on
 * EventBus, then pops this screen, so whichever screen listens for the event receives the choice.
 * The back arrow and the system back key both leave without posting anything.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.PhoneCountryBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhoneCountryCodeDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Starts empty and is replaced by the parsed server list once the request returns.
     */
    private List<PhoneCountryBean> phoneList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_phone_country_code;
    }

    /**
     * Returns a fragment with an empty argument bundle. No extras are needed.
     */
    public static PhoneCountryCodeDelegate newInstance() {
        Bundle args = new Bundle();
        PhoneCountryCodeDelegate fragment = new PhoneCountryCodeDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The adapter is attached first, so the later setNewData call fills a list that is already
        // on screen.
        initRecyclerView();
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url("/api/country-telephone-code")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response body is parsed as an array of PhoneCountryBean. Passing it
                        // to setNewData replaces whatever rows the adapter held.
                        phoneList = JSONArray.parseArray(entity.getObj(), PhoneCountryBean.class);
                        phoneAdapter.setNewData(phoneList);
                    }
                })
                .build()
                .get();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearManager);
        // Draws a 1dp divider between rows in the main_background color.
        recycleView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1.0f)));
        recycleView.setAdapter(phoneAdapter);
    }

    /**
     * Created as a field initializer, so it already exists when onBindView attaches it.
     */
    BaseQuickAdapter phoneAdapter = new BaseQuickAdapter<PhoneCountryBean, BaseViewHolder>(R.layout.layout_country_phone_item) {
        @Override
        protected void convert(BaseViewHolder helper, PhoneCountryBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvCode = helper.getView(R.id.tv_code);
            RelativeLayout rlItem = helper.getView(R.id.rl_item);
            // The code is shown with a leading plus, so a code of 44 displays as "+44". The event
            // carries the raw code without the plus.
            tvCode.setText("+" + item.getCode());
            tvName.setText(item.getZh());
            // The listener is set again on every bind, so a recycled row captures the item it
            // currently shows.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent("PHONE_COUNTRY_CODE", item.getCode()));
                    getSupportDelegate().pop();
                }
            });
        }
    };

    @OnClick(R.id.iv_back)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public boolean onBackPressedSupport() {
        // Closes this screen itself and returns true, so the back press is consumed and goes no
        // further.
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
