/*
 * Builds a titled card that shows a caller-supplied time string above a two-column staggered grid
 * of locally stored cave records. The constructor does everything in a fixed order: inflate the
 * shared layout, bind its views, attach it, set the title, then configure the grid and give the
 * records, the second list, the type and the project to ProjectLocalDetailCaveAdapter with true as
 * its boolean argument. Records keep the order the caller passes.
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
import com.pelviren.measure_master.adapter.ProjectLocalDetailCaveAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;

import java.util.List;

public class CaveListLocalView extends FrameLayout {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    OnActionListener mListener;
    private ProjectLocalDetailCaveAdapter mAdapter;

    public CaveListLocalView(Context context,
                             LatteDelegate delegate,
                             String type,
                             ProjectLocalBean projectBean,
                             String time,
                             List<CaveLocalBean> data,
                             List<CaveLocalBean> id) {
        super(context);
        // Inflated with no parent, so the layout root's own size attributes are dropped; the
        // addView call below supplies full width and content height instead.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_sale_list, null);
        // Binding must come before setText and the grid setup, since tvTime and rvList stay null
        // until this call fills them from the inflated view.
        ButterKnife.bind(this, view);
        this.addView(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tvTime.setText(time);

        // 创建一个2列的垂直网格布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager); // 设置布局管理器
        // With nested scrolling off, an enclosing scroll container moves this grid together with
        // the rest of the page.
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new ProjectLocalDetailCaveAdapter(getContext(), delegate, data, type, true, projectBean, id);
        rvList.setAdapter(mAdapter);


    }

    /**
     * Callback contract that hands a SaleDetailBean to a click handler.
     */
    public interface OnActionListener {
        void onActionClick(SaleDetailBean entity);
    }

}
