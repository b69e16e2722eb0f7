/*
 * Builds a block that shows one time label above a two-column staggered grid of after-sales items
 * for a project. The constructor inflates the layout, binds its views, and hands the project, its
 * current stage and the user type to the adapter. A tap on an item's detail looks that item up in
 * the given list and passes it to the caller's listener. Null items are skipped.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectAfterSaleAdapter;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.List;

public class SaleListView extends FrameLayout {
    OnActionListener mListener;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ProjectAfterSaleAdapter mAdapter;

    public interface OnActionListener {
        void onActionClick(SaleDetailBean bean);
    }

    public SaleListView(Context context, String userType, ProjectBean projectBean, String time, List<SaleDetailBean> afterSaleList, OnActionListener listener) {
        super(context);
        mListener = listener;
        // The layout is inflated without a parent and then added with full width and wrap-content
        // height (-2).
        View v = LayoutInflater.from(context).inflate(R.layout.view_sale_list, null);
        ButterKnife.bind(this, v);
        addView(v, ViewGroup.LayoutParams.MATCH_PARENT, -2);

        tvTime.setText(time);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(staggeredGridLayoutManager);
        // Nested scrolling is off, so the grid does not scroll by itself inside a scrolling
        // parent.
        rvList.setNestedScrollingEnabled(false);
        int currentStage = projectBean.getStage_id();
        mAdapter = new ProjectAfterSaleAdapter(getContext(), projectBean, afterSaleList, userType, currentStage, false);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnActionListener(new ProjectAfterSaleAdapter.OnActionListener() {
            @Override
            public void detail(int position) {
                // The adapter position indexes the list passed in here, so that list must be the
                // one the adapter shows.
                SaleDetailBean bean = afterSaleList.get(position);
                if (bean == null) {
                    return;
                }
                mListener.onActionClick(bean);
            }
        });
    }
}
