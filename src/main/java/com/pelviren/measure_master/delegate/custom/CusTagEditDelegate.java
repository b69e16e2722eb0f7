/*
 * Lists the customer tags passed in the arguments, one per row with 1dp dividers, and lets the
 * user rename or delete each one through server calls. The adapter's action listener routes a
 * row's edit to a name dialog followed by a PATCH to the tag's id path. It routes a delete to a
 * confirmation dialog followed by a DELETE to the same path. Both success paths change the tag or
 * tagList in place, redraw the list, and post CUSTOM_TAG_REFRESH so that CusTagDelegate reloads
 * from the server. Nothing is fetched here; the screen shows only the list it was given.
 */
package com.pelviren.measure_master.delegate.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.CusTagEditAdapter;
import com.pelviren.measure_master.clicklistener.PeopleAddMultipleItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CusTagBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CusTagSelectDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑标签
 */

public class CusTagEditDelegate extends LatteDelegate {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    private CusTagEditAdapter mAdapter;
    /**
     * Backing list shared with the adapter; deletes remove from it directly so that the adapter
     * sees the change.
     */
    private List<CusTagBean> tagList = new ArrayList<>();
    private TextDialog textDialog;

    /**
     * Same Serializable cast as in the picker: the list's runtime class must implement
     * Serializable.
     */
    public static ISupportFragment newInstance(List<CusTagBean> list) {
        Bundle bundle = new Bundle();
        CusTagEditDelegate cusTagEditDelegate = new CusTagEditDelegate();
        bundle.putSerializable("tagList",(Serializable) list);
        cusTagEditDelegate.setArguments(bundle);
        return cusTagEditDelegate;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_cus_tag_edit;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Must be read before initRecyclerView, which hands this exact list to the adapter.
        tagList = (List<CusTagBean>) getArguments().getSerializable("tagList");
        initRecyclerView();
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // The adapter receives tagList itself, so the in-place changes below show up after
        // notifyDataSetChanged.
        mAdapter = new CusTagEditAdapter(R.layout.item_introduce, tagList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(PeopleAddMultipleItemListener.create(this));
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));

        mAdapter.setOnActionListener(new CusTagEditAdapter.OnActionListener() {
            @Override
            public void onClick(final CusTagBean item) {
                CusTagSelectDialog cusTagCreateDialog = new CusTagSelectDialog();
                // The dialog opens prefilled with the tag's current name.
                cusTagCreateDialog.showDialog(getContext(), "编辑标签", item.getName());
                cusTagCreateDialog.setOnSureListener(new CusTagSelectDialog.OnActionListener() {
                    @Override
                    public void onSure(final String value) {
                        RestClient.builder()
                                .url("/api/account/customer-tag/" + item.getId())
                                .params("name", value)
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        // The displayed name comes from the dialog value and is
                                        // applied to the row's object in place; the response body
                                        // is not parsed.
                                        item.setName(value);
                                        mAdapter.notifyDataSetChanged();
                                        // Null payload; CusTagDelegate acts on the type string
                                        // alone, clearing its selection and reloading.
                                        EventBus.getDefault().post(new MessageEvent("CUSTOM_TAG_REFRESH",null));
                                    }
                                })
                                .build()
                                .patch();

                    }
                });
            }

            @Override
            public void onDelete(final CusTagBean item) {
                // Kept in a field, but a new dialog is created for each delete request.
                textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        RestClient.builder()
                                .url("/api/account/customer-tag/" + item.getId())
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (entity.isSuccessful()) {
                                            // Removes the row's own object from the list shared
                                            // with the adapter.
                                            tagList.remove(item);
                                            // The last deletion swaps the list for the empty view,
                                            // and no redraw is needed while the list is hidden.
                                            if (tagList.size() > 0) {
                                                mRecyclerView.setVisibility(View.VISIBLE);
                                                llEmptyView.setVisibility(View.GONE);
                                                mAdapter.notifyDataSetChanged();
                                            } else {
                                                mRecyclerView.setVisibility(View.GONE);
                                                llEmptyView.setVisibility(View.VISIBLE);
                                            }
                                            // Posted after both branches of the size check, so the
                                            // picker reloads after every successful delete.
                                            EventBus.getDefault().post(new MessageEvent("CUSTOM_TAG_REFRESH",null));

                                        } else {
                                            // A response marked unsuccessful leaves the list and
                                            // the picker untouched.
                                            ToastUtils.showLong("删除失败，请稍后重试");
                                        }
                                    }
                                })
                                .build()
                                .delete();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog.showDialog(getContext(), "标签删除", "是否删除该标签", "取消", "确定");
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
