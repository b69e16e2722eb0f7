/*
 * showDialog builds a new bottom sheet and a new CloudClassAdapterSelect each time, attaches them
 * to a four-column grid, then starts the category request. The grid stays empty until the response
 * arrives. getClassData then feeds the list into whichever adapter the field holds at that moment.
 * The item-click handler reads the tapped bean straight from the clicking adapter's data, so no
 * list is kept here.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.CloudClassAdapterSelect;
import com.pelviren.measure_master.cloud.bean.CloudClassBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.List;

/**
 * Picks the cloud category of an upload. The categories come from the server; a tap closes the
 * dialog and posts the category id on "cloudClass".
 */
public class CloudClassDialog {
    private AlertDialog mDialog;
    /**
     * Overwritten on each showDialog; the network callback reads it when the reply comes, not when
     * the request starts.
     */
    private CloudClassAdapterSelect adapter;

    public static CloudClassDialog create() {
        return new CloudClassDialog();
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
        window.setContentView(R.layout.cloud_class_window);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width plus bottom gravity makes the window span the screen's lower edge; assigning
        // flags leaves dim-behind as the only one.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        RecyclerView dataRc = window.findViewById(R.id.data_rc);
        // With four columns, eight categories fill two rows.
        dataRc.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new CloudClassAdapterSelect();
        dataRc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the callback's adapter parameter, which shadows the field, to fetch the
                // bean at the tapped position.
                CloudClassBean bean = (CloudClassBean) adapter.getData().get(position);
                mDialog.dismiss();
                LiveEventBus.get("cloudClass", Integer.class).post(bean.getId());
            }
        });
        // Called after setAdapter so the reply always has an adapter to fill.
        getClassData();
    }

    private void getClassData() {
        RestClient.builder()
                .url("/api/account/cloud/category_list")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            List<CloudClassBean> list = JSONArray.parseArray(entity.getObj(), CloudClassBean.class);
                            // setNewData swaps in the whole list, replacing any earlier
                            // categories.
                            adapter.setNewData(list);
                        } else {
                            // A failed-status reply leaves the grid empty and shows the server
                            // message.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
}
