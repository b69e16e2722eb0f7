/*
 * A FrameLayout that inflates view_sale_list, shows a date string and lists InstallDetailBean
 * items in a two-column vertical staggered grid backed by ProjectSendGoodAdapter. The adapter
 * reports only positions. The listener set in the constructor turns each position back into a bean
 * by indexing the same list passed to the constructor, then forwards it to the caller's
 * OnActionListener. That list therefore has to stay in step with what the adapter displays.
 */
package com.pelviren.measure_master.delegate.projectDetail.install.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectSendGoodAdapter;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;

import java.util.List;

public class InstallListView extends FrameLayout {

    OnActionListener mListener;

    private ProjectSendGoodAdapter mAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public InstallListView(Context context, String userType, int memberId, String date, List<InstallDetailBean> list, OnActionListener li) {
        super(context);
        mListener = li;

        // Inflated with a null parent, so the root's XML layout params are ignored; addView below
        // supplies MATCH_PARENT width and WRAP_CONTENT height instead.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_sale_list, null);
        // Binds rvList and tvTime from the inflated layout; this has to happen before
        // tvTime.setText and the grid setup, or those fields are still null.
        ButterKnife.bind(this, layout);
        addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvTime.setText(date);
        // 这是瀑布
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(staggeredGridLayoutManager);
        // Lets an enclosing scrolling parent handle the drag instead of the grid scrolling on its
        // own.
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new ProjectSendGoodAdapter(getContext(), list, userType, memberId, false);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnActionListener(new ProjectSendGoodAdapter.OnActionListener() {
            @Override
            public void click(int pos) {
                Log.e("AAAA", "click");
                // Uses the captured constructor argument li, which is the same object stored in
                // mListener.
                li.onClick(list.get(pos));
            }

            @Override
            public void detail(int pos) {
                li.onDetail(list.get(pos));
            }
        });
    }


    /**
     * Callback for the two adapter actions, each handed the InstallDetailBean at the tapped
     * position.
     */
    public interface OnActionListener {

        void onClick(InstallDetailBean bean);

        void onDetail(InstallDetailBean bean);
    }


}
