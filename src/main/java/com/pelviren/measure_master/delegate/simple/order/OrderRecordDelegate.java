/*
 * Lists the orders recorded for one project and lets the user delete any of them. newInstance
 * stores the project id, and onBindView reads it back, sets up a vertical list and calls
 * refreshData. refreshData GETs the orders for that id and replaces the list contents. Each row's
 * tv_back opens a confirmation dialog whose delete action sends a DELETE for that order; on
 * success it shows the server message and calls refreshData again.
 */
package com.pelviren.measure_master.delegate.simple.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.record.DataBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.DeleteOrderRecordDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordDelegate extends LatteDelegate {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Set from the "id" argument in onBindView and sent as the project_id query parameter by every
     * refreshData call.
     */
    String project_id;

    /**
     * The adapter holds this same instance, so refreshData edits it in place and notifies, rather
     * than passing in a new list.
     */
    private List<DataBean> mList = new ArrayList<>();

    BaseQuickAdapter mRecordAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_order_record) {
        @Override
        protected void convert(BaseViewHolder helper, DataBean item) {
            // Each row shows the order number, the creation time and the number of order details.
            helper.setText(R.id.tv_no, item.getOrder_no());
            helper.setText(R.id.tv_time, item.getCreated_at());
            // Appending "" makes the count a String. This selects the CharSequence overload of
            // setText instead of the one that treats an int as a string resource id.
            helper.setText(R.id.tv_count, item.getOrder_details().size() + "");
            // A new dialog is created on every tap, and its delete callback captures this row's
            // item. The request therefore targets the order that was tapped, even if the row is
            // recycled afterwards.
            helper.getView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteOrderRecordDialog dialog = DeleteOrderRecordDialog.create();
                    dialog.setOnActionListener(new DeleteOrderRecordDialog.OnActionListener() {
                        @Override
                        public void delete() {
                            // The order id goes into the path and is sent with the DELETE verb;
                            // for example, id 42 gives "/api/account/orders/42".
                            RestClient.builder()
                                    .url("/api/account/orders/" + item.getId())
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                ToastUtils.showShort(entity.getMsg());
                                                // Reloads the whole list from the server rather than
                                                // removing the row locally, so rows and counts come
                                                // from the fresh response.
                                                refreshData();
                                            }
                                        }
                                    })
                                    .build()
                                    .delete();
                        }
                    });
                    dialog.showDialog(getContext());
                }
            });
        }
    };

    /**
     * The project id goes under "id", the key onBindView reads.
     */
    public static OrderRecordDelegate newInstance(String project_id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", project_id);
        OrderRecordDelegate delegate = new OrderRecordDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_record;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        project_id = getArguments().getString("id");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        mRecordAdapter.setNewData(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mRecordAdapter);
        // The first load happens here, after the adapter is attached, so the response is shown as
        // soon as it arrives.
        refreshData();
    }

    /**
     * Safe to call repeatedly. Each successful response replaces the list contents, while error,
     * failure or unsuccessful responses leave the current rows untouched.
     */
    private void refreshData(){
        RestClient.builder()
                .url("/api/account/orders")
                .params("project_id", project_id)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            List<DataBean> result = new Gson().fromJson(entity.getObj(), new TypeToken<List<DataBean>>() {
                            }.getType());
                            // Clearing before adding keeps a reload after a delete from
                            // duplicating the remaining orders.
                            mList.clear();
                            mList.addAll(result);
                            mRecordAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .build()
                .get();
    }
}
