/*
 * Renders a time heading over a two-column staggered grid of server-side cave records, sorted
 * newest first before display. The constructor inflates and binds the shared layout, writes the
 * time, sorts the caller's list with the comparator field, then hands it to
 * ProjectDetailCaveAdapter with the type, the project, the second list and false as its boolean
 * argument. The sort changes the caller's own list, which the adapter then holds.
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

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectDetailCaveAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CaveListView extends FrameLayout {

    /**
     * Newest first: each side uses updated_at, or created_at when updated_at is null or empty, and
     * the operands are swapped so the larger string wins. Example: times "b" and "a" give
     * "a".compareTo("b") < 0, so the "b" record goes first. Ordering is by string, so it matches
     * time order only when all values share one fixed-width format.
     */
    Comparator<CaveBean> comparator = new Comparator<CaveBean>() {
        @Override
        public int compare(CaveBean s1, CaveBean s2) {
            String s1Time = !TextUtils.isEmpty(s1.getUpdated_at()) ? s1.getUpdated_at() : s1.getCreated_at();
            String s2Time = !TextUtils.isEmpty(s2.getUpdated_at()) ? s2.getUpdated_at() : s2.getCreated_at();

            // Compare the time values and return the result
            return s2Time.compareTo(s1Time);
        }
    };

    /**
     * Read once per instance from the default SPUtils store when the view is built; false if the
     * key is absent.
     */
    private boolean isMenc = SPUtils.getInstance().getBoolean("IS_MENC");
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    OnActionListener mListener;
    private ProjectDetailCaveAdapter mAdapter;

    public CaveListView(
            Context context,
            LatteDelegate delegate,
            String type,
            ProjectBean projectBean,
            String time,
            List<CaveBean> data,
            List<CaveBean> id) {
        super(context);
        // No parent is given, so addView below must supply the width and height.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_sale_list, null);
        ButterKnife.bind(this, view);
        this.addView(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tvTime.setText(time);

        // 创建一个2列的垂直网格布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager); // 设置布局管理器
        rvList.setNestedScrollingEnabled(false);
        // Sorts in place before the adapter is built, so the grid shows the sorted order; an empty
        // list passes through unchanged.
        Collections.sort(data, comparator);
        mAdapter = new ProjectDetailCaveAdapter(getContext(), delegate, data, type, false, projectBean, id);
        rvList.setAdapter(mAdapter);


    }

    public interface OnActionListener {
        void onActionClick(SaleDetailBean entity);
    }

}
