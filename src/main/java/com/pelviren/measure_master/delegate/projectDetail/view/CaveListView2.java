/*
 * Shows a time heading over a two-column staggered grid of CaveBean2 records, sorted newest first.
 * Unlike the other list views here, the constructor takes no type string and builds
 * ProjectDetailCaveAdapter2 from only the records, the project and the second list. The steps run
 * in order: inflate, bind, attach, set the time, set up the grid, sort, attach the adapter.
 */
package com.pelviren.measure_master.delegate.projectDetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectDetailCaveAdapter2;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CaveListView2 extends FrameLayout {

    /**
     * Picks updated_at unless it is null or empty, else created_at, and compares s2 against s1 to
     * reverse natural order. Example: s1 at "a", s2 at "b" gives "b".compareTo("a") > 0, so s2
     * sorts ahead. Because it compares strings, results follow real time only for one consistent
     * fixed-width format.
     */
    Comparator<CaveBean2> comparator = new Comparator<CaveBean2>() {
        @Override
        public int compare(CaveBean2 s1, CaveBean2 s2) {
            String s1Time = !TextUtils.isEmpty(s1.getUpdated_at()) ? s1.getUpdated_at() : s1.getCreated_at();
            String s2Time = !TextUtils.isEmpty(s2.getUpdated_at()) ? s2.getUpdated_at() : s2.getCreated_at();

            // Compare the time values and return the result
            return s2Time.compareTo(s1Time);
        }
    };
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    OnActionListener mListener;
    private ProjectDetailCaveAdapter2 mAdapter;

    /**
     * The data list is reordered in place by the sort below, so callers sharing that list see the
     * new order.
     */
    public CaveListView2(Context context, LatteDelegate delegate, ProjectBean projectBean, String time, List<CaveBean2> data, List<CaveBean2> id) {
        super(context);
        // Inflated without a parent; the explicit params on addView replace the layout root's own.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_sale_list, null);
        ButterKnife.bind(this, view);
        this.addView(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tvTime.setText(time);

        // 创建一个2列的垂直网格布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager); // 设置布局管理器
        rvList.setNestedScrollingEnabled(false);
        // Sorting must come before the adapter is created so the first render already uses the
        // newest-first order.
        Collections.sort(data, comparator);
        mAdapter = new ProjectDetailCaveAdapter2(getContext(), delegate, data, projectBean, id);
        rvList.setAdapter(mAdapter);


    }

    public interface OnActionListener {
        void onActionClick(SaleDetailBean entity);
    }

}
