/*
 * Shows a time heading over a two-column staggered grid of locally stored cave records, rendered
 * by ProjectLocalDetailCaveAdapter2. All setup happens in the constructor, in order: inflate the
 * shared sale-list layout, bind tvTime and rvList, attach the layout, write the time, then install
 * the layout manager and the adapter. The adapter gets the records unsorted, plus the type, the
 * project, the second list and a true flag.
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
import com.pelviren.measure_master.adapter.ProjectLocalDetailCaveAdapter2;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;

import java.util.List;

public class CaveListLocalView2 extends FrameLayout {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    OnActionListener mListener;
    private ProjectLocalDetailCaveAdapter2 mAdapter;

    public CaveListLocalView2(Context context,
                              LatteDelegate delegate,
                              String type,
                              ProjectLocalBean projectBean,
                              String time,
                              List<CaveLocalBean> data,
                              List<CaveLocalBean> id) {
        super(context);
        // A null parent means the inflated root's layout params are ignored, which is why addView
        // passes MATCH_PARENT width and WRAP_CONTENT height explicitly.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_sale_list, null);
        // Fields annotated with BindView are null before this call, so every use of tvTime or
        // rvList has to follow it.
        ButterKnife.bind(this, view);
        this.addView(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tvTime.setText(time);

        // 创建一个2列的垂直网格布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager); // 设置布局管理器
        // Lets an outer scrolling parent drive the grid instead of the grid scrolling on its own.
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new ProjectLocalDetailCaveAdapter2(getContext(), delegate, data, type, true, projectBean, id);
        rvList.setAdapter(mAdapter);


    }

    public interface OnActionListener {
        void onActionClick(SaleDetailBean entity);
    }

}
