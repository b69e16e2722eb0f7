/*
 * Lets the user choose which cloud categories are open for a shop and saves each change to the
 * server. onBindView sets up the list and then calls getShopData. On success that fetches the shop
 * info and calls getClassData, which loads every category. getClassData marks as selected those
 * listed in the shop's comma-separated category_ids, or all of them when that string is empty.
 * Each toggle arrives on the settingAdapter event channel, and the handler either posts the new id
 * list through commitData or reverts the toggle if nothing would stay selected.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.ClassSettingAdapter;
import com.pelviren.measure_master.cloud.bean.CloudClassBean;
import com.pelviren.measure_master.cloud.bean.CloudShopBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

public class CloudSettingInsideDelegate extends LatteDelegate {
    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    private ClassSettingAdapter adapter;
    /**
     * Assigned only when the category_list request succeeds; the event handler below reads it.
     */
    private List<CloudClassBean> dataList;
    private CloudShopBean cloudShopBean;
    /**
     * Rebuilt from scratch on each toggle event, which is why the handler clears it first.
     */
    private List<String> selectIds = new ArrayList<>();

    public CloudSettingInsideDelegate() {
    }

    /**
     * This bean is overwritten by the store_info response in getShopData before getClassData reads
     * its category_ids.
     */
    public CloudSettingInsideDelegate(CloudShopBean cloudShopBean) {
        this.cloudShopBean = cloudShopBean;
    }

    @Override
    public Object setLayout() {
        return R.layout.cloud_setting_inside_delegate;
    }


    /**
     * Only a successful response with a non-null object is parsed; otherwise the chain stops here
     * and getClassData is never called.
     */
    private void getShopData() {
        RestClient.builder()
                .url("/api/account/cloud/store_info")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "entity:" + entity.getObj());
                            if (entity.getObj() == null) {
                                return;
                            }
                            // The bean must be replaced before getClassData runs, because that
                            // method reads category_ids from it.
                            cloudShopBean = JSONObject.parseObject(entity.getObj(), CloudShopBean.class);
                            getClassData();

                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        adapter = new ClassSettingAdapter();
        dataRc.setLayoutManager(new LinearLayoutManager(getContext()));
        dataRc.setAdapter(adapter);
        getShopData();
        // Observing with this as the lifecycle owner means events are delivered only while this
        // delegate's lifecycle is active.
        LiveEventBus.get("settingAdapter", CloudClassBean.class).observe(this, new Observer<CloudClassBean>() {
            @Override
            public void onChanged(CloudClassBean cloudClassBean) {
                selectIds.clear();
                Log.e("AAAA", "ID:" + cloudClassBean.getId());
                // Copies the new selected flag onto the first item with the same id; items are
                // matched by id, not by position.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getId() == cloudClassBean.getId()) {
                        dataList.get(i).setSelected(cloudClassBean.isSelected());
                        break;
                    }
                }
                // Collects the ids of all selected items in list order, after the toggled item has
                // been updated.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelected()) {
                        selectIds.add(String.valueOf(dataList.get(i).getId()));
                    }
                }
                // Example: items 3, 5 and 8 with only 5 cleared give "3,8".
                String finalIds = String.join(",", selectIds);
                // The result is empty only when no item is selected, which happens when the last
                // selected item was just cleared.
                if (finalIds.equals("")) {
                    // At least one category must stay selected: re-select the one just cleared
                    selectIds.add(String.valueOf(cloudClassBean.getId()));
                    finalIds = String.join(",", selectIds);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getId() == cloudClassBean.getId()) {
                            dataList.get(i).setSelected(true);
                            break;
                        }
                    }
                    // Refreshes the list so the re-checked item shows as selected again; no
                    // request is sent in this branch.
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort("请至少选择一个分类");
                } else {
                    commitData(finalIds);

                }
                Log.e("AAAA", "finalIds:" + finalIds);
            }
        });
    }

    /**
     * Sends the comma-separated ids as the category_ids query parameter of a POST; a successful
     * response is only logged and the screen is not changed.
     */
    private void commitData(String finalIds) {
        RestClient.builder()
                .url("/api/account/cloud/save_open_category?category_ids=" + finalIds)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            if (entity.getObj() == null) {
                                return;
                            }
                            if (entity.isSuccessful()) {
                                Log.e("AAAA", "修改成功");
                            }
                        }
                    }
                })
                .build()
                .post();
    }

    private void getClassData() {

        // show_count and show_all are both sent as 1 with the category list request.
        RestClient.builder()
                .url("/api/account/cloud/category_list")
                .params("show_count", 1)
                .params("show_all", 1)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "entity:" + entity.getObj());
                            if (entity.getObj() == null) {
                                return;
                            }
                            dataList = JSONArray.parseArray(entity.getObj(), CloudClassBean.class);
                            // The adapter receives the list before the selected flags are set; the
                            // loops below change those same objects afterwards.
                            adapter.setNewData(dataList);
                            adapter.notifyDataSetChanged();
                            String category_ids = cloudShopBean.getCategory_ids();
                            // A null or empty category_ids selects every category.
                            if (TextUtils.isEmpty(category_ids)) {
                                for (int k = 0; k < dataList.size(); k++) {
                                    dataList.get(k).setSelected(true);
                                }
                            } else {
                                // Example: "2,7" selects the items with id 2 and 7, and the rest
                                // keep their parsed state. Each entry goes through
                                // Integer.valueOf, so an entry that is not a number throws
                                // NumberFormatException.
                                String[] clssIds = category_ids.split(",");
                                for (int k = 0; k < dataList.size(); k++) {
                                    for (int j = 0; j < clssIds.length; j++)
                                        if (dataList.get(k).getId() == Integer.valueOf(clssIds[j])) {
                                            dataList.get(k).setSelected(true);
                                        }
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }
}
