/*
 * A full-screen list popup that loads brands from the server as it is built and broadcasts the
 * tapped brand over LiveEventBus. The constructor inflates the layout, wires a BrandAdapter to the
 * RecyclerView and starts the request. The success callback later fills brandBeanList and the
 * adapter together. Selecting a row posts that BrandBean on the "brand" channel and closes the
 * popup, so receivers get the result through the bus rather than through a listener.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.BrandAdapter;
import com.pelviren.measure_master.model.BrandBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.List;

public class BrandPop extends PopupWindow {
    private Context context;
    private RecyclerView dataRc;
    private BrandAdapter adapter;
    private List<BrandBean> brandBeanList;

    public BrandPop(final Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.pop_brand, null);
        dataRc = view.findViewById(R.id.data_rc);
        adapter = new BrandAdapter();
        dataRc.setLayoutManager(new LinearLayoutManager(context));
        dataRc.setAdapter(adapter);
        // The GET request is asynchronous, so the list shows empty until the response arrives, and
        // brandBeanList stays null until then.
        getBrandData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes brandBeanList, which is the same list given to the adapter
                // on success, so rows and beans line up.
                LiveEventBus.get("brand", BrandBean.class).post(brandBeanList.get(position));
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // An alpha of 0xb0 over black dims the screen behind the list. Being focusable lets the
        // window take key input such as the back key.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private void getBrandData() {
        RestClient.builder()
                .url("/api/account/factory_brand_list")
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        Log.e("111", response.getObj());
                        if (response.isSuccessful()) {
                            brandBeanList = JSONArray.parseArray(response.getObj(), BrandBean.class);
                            adapter.setNewData(brandBeanList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // On an unsuccessful response the server's message is shown and the
                            // adapter keeps whatever data it already had.
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .get();
    }


    public void disMissWindow() {
        dismiss();
    }


}
