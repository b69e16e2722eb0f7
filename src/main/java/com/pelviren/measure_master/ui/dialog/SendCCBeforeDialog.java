/*
 * Shows a centered, single-choice list of brands loaded from /api/account/factory_brand_list into
 * a CCAdapter. Tapping a row marks only that CCBean as selected. cc_know_btn looks for the
 * selected bean, dismisses, and posts its id as a string on "sendCCId". Empty data closes the
 * dialog without posting, while data with no selection leaves it open and shows a toast. The views
 * and the adapter are fields because the asynchronous getBrands callback fills them after
 * showDialog has returned.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.CCAdapter;
import com.pelviren.measure_master.cloud.bean.CCBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.List;

/**
 * First step of sending caves to CC: the user picks one brand from the server's list. Confirming
 * posts the brand id on "sendCCId", on which the project screen asks for the final confirmation.
 * With no brand, cc_status says so and the button only closes the dialog.
 */
public class SendCCBeforeDialog {
    private AlertDialog mDialog;
    /**
     * Holds the brand list; its data stays empty until getBrands succeeds with a non-empty list.
     */
    private CCAdapter adapter;
    /**
     * ccStatus and resultText form the empty state and dataRc holds the list; getBrands shows one
     * and hides the other.
     */
    private View ccStatus;
    private TextView resultText;
    private RecyclerView dataRc;

    public static SendCCBeforeDialog create() {
        return new SendCCBeforeDialog();
    }

    public void showDialog(Context context) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.send_cc_window_before);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        ccStatus = window.findViewById(R.id.cc_status);
        resultText = window.findViewById(R.id.result_text);
        dataRc = window.findViewById(R.id.data_rc);
        dataRc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CCAdapter();
        dataRc.setAdapter(adapter);
        // Selection is stored in the beans themselves. The loop clears every other row, so at most
        // one is selected: with three rows, tapping position 1 gives false, true, false.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                List<CCBean> data = adapter1.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }
                // Redraws every row so the previous selection mark disappears.
                adapter1.notifyDataSetChanged();
            }
        });
        window.findViewById(R.id.cc_know_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Data is also empty before the request returns, so a tap at that point just
                // closes the dialog.
                if (adapter.getData().isEmpty()) {
                    mDialog.dismiss();
                    return;
                }
                // The first selected bean is used; the item click handler keeps at most one
                // selected.
                for (CCBean bean : adapter.getData()) {
                    if (bean.isSelect()) {
                        mDialog.dismiss();
                        // The id goes through String.valueOf because the channel is typed String.
                        LiveEventBus.get("sendCCId", String.class).post(String.valueOf(bean.getId()));
                        return;
                    }
                }
                ToastUtils.showShort("请选择一个品牌");
            }
        });
        // Loading starts after the listeners are attached; until the response arrives, the adapter
        // is empty.
        getBrands();
    }

    private void getBrands() {
        RestClient.builder()
                .url("/api/account/factory_brand_list")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // An unsuccessful response shows the server's message and leaves the
                        // visibility of the list and status views as the layout set them.
                        if (!entity.isSuccessful()) {
                            ToastUtils.showLong(entity.getMsg());
                            return;
                        }
                        List<CCBean> list = JSONArray.parseArray(entity.getObj(), CCBean.class);
                        // A null list counts as empty: the status is shown, the list is hidden,
                        // and the adapter data is not replaced.
                        boolean empty = list == null || list.isEmpty();
                        ccStatus.setVisibility(empty ? View.VISIBLE : View.GONE);
                        dataRc.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (empty) {
                            resultText.setText("暂无可发送的品牌");
                        } else {
                            adapter.setNewData(list);
                        }
                    }
                })
                .build()
                .get();
    }
}
