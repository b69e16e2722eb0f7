/*
 * Online-only cave list that starts with the empty layout and draws nothing until setData receives
 * CaveBean2 items. setData groups them by the date part of created_at, in first-seen day order,
 * and adds one CaveListView2 per day to llList. The clear-and-rebuild steps are the same as in
 * ProjectDetailCaveDelegate.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.view.CaveListView2;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveListBean2;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectDetailCaveDelegate2 extends LatteDelegate {
    private RecyclerView rvList;
    public List<CaveBean> caveList = new ArrayList<>();
    public List<CaveLocalBean> caveLocalList = new ArrayList<>();
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    /**
     * Distinct day strings in first-seen order; they set the order of the day views.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * One group per day, rebuilt on each setData call.
     */
    private List<CaveListBean2> caves = new ArrayList<>();
    /**
     * One single-cave entry per parsed cave, tagged with its day.
     */
    private List<CaveListBean2> caveBeanList = new ArrayList<>();

    /**
     * The bundle is empty, and nothing reads from it.
     */
    public static ProjectDetailCaveDelegate2 newInstance() {
        Bundle args = new Bundle();
        ProjectDetailCaveDelegate2 fragment = new ProjectDetailCaveDelegate2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_cave;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Until setData supplies caves, the fragment shows only the empty layout.
        llList.setVisibility(View.GONE);
        rlEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Example: caves created on day A, day A and day B give two views. View A holds the first two
     * caves and view B holds the third.
     */
    public void setData(List<CaveBean2> caveList, ProjectBean projectBean) {
        if (caveList != null && caveList.size() > 0) {
            llList.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);

            // Clearing the scratch lists stops a second call from appending to the previous
            // groups.
            caveBeanList.clear();
            caves.clear();
            timeList.clear();
            for (CaveBean2 bean : caveList) {
                addListView(bean);
            }
            // group caves by creation day
            for (int i = 0; i < timeList.size(); i++) {
                CaveListBean2 caveListBean = new CaveListBean2();
                caveListBean.setTime(timeList.get(i));
                List<CaveBean2> beanList = new ArrayList<>();
                // Scans every tagged cave for each day; within a day, caves keep their input
                // order.
                for (int j = 0; j < caveBeanList.size(); j++) {
                    String element = caveBeanList.get(j).getTime();
                    String element2 = timeList.get(i);
                    if (element.equals(element2)) {
                        beanList.addAll(caveBeanList.get(j).getList());
                    }
                }
                caveListBean.setList(beanList);
                caves.add(caveListBean);
            }
            // Removes the previous day views so a repeat call replaces them instead of stacking.
            llList.removeAllViews();
            for (CaveListBean2 caveListBean : caves) {
                List<CaveBean2> beanList = caveListBean.getList();
                // Each day view gets its own day's caves plus the full input list.
                CaveListView2 caveListView = new CaveListView2(getContext(), getParentDelegate(), projectBean, caveListBean.getTime(), beanList, caveList);
                llList.addView(caveListView);
            }
        } else {
            // A null or empty list shows the empty layout; any earlier day views stay in llList,
            // hidden.
            llList.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Keeps only the yyyy-MM-dd part of created_at as the group key. A timestamp that fails to
     * parse is printed, and that cave is dropped.
     */
    private void addListView(CaveBean2 caveBean) {
        List<CaveBean2> caves = new ArrayList<>();
        caves.add(caveBean);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            CaveListBean2 caveListBean = new CaveListBean2();
            Date date = formatter.parse(caveBean.getCreated_at());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = simpleDateFormat.format(date);
            caveListBean.setTime(time);
            caveListBean.setList(caves);

            caveBeanList.add(caveListBean);

            // Adds each day only once, in first-seen order.
            if (!timeList.contains(time)) {
                timeList.add(time);
            }
        } catch (ParseException p) {
            p.printStackTrace();
        }
    }
}
