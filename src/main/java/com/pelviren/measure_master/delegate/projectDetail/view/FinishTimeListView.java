/*
 * Displays a time heading over a two-column staggered grid of cave records, using
 * ProjectDetailCaveAdapter with false as its boolean argument. The constructor inflates the shared
 * sale-list layout, binds it, attaches it at full width and content height, writes the time, then
 * sets up the grid and adapter. The records are not sorted here, so they appear in the order the
 * caller passes them.
 */
package com.pelviren.measure_master.delegate.projectDetail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectDetailCaveAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.List;

public class FinishTimeListView extends FrameLayout {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    OnActionListener mListener;
    private ProjectDetailCaveAdapter mAdapter;

    public FinishTimeListView(Context context,
                              LatteDelegate delegate,
                              String type,
                              ProjectBean projectBean,
                              String time,
                              List<CaveBean> data,
                              List<CaveBean> id) {
        super(context);
        // Passing a null parent discards the root's XML layout params, so addView provides them.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_sale_list, null);
        // Must run before tvTime and rvList are touched, as both are null until bound.
        ButterKnife.bind(this, view);
        this.addView(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tvTime.setText(time);

        // 创建一个2列的垂直网格布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager); // 设置布局管理器
        // Turned off so the grid scrolls as part of an enclosing scroll container.
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new ProjectDetailCaveAdapter(getContext(), delegate, data, type, false, projectBean, id);
        rvList.setAdapter(mAdapter);


    }

    public interface OnActionListener {
        void onActionClick(SaleDetailBean entity);
    }

}
