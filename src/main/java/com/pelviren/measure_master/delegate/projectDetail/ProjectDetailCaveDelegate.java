/*
 * Shows a project's caves in one of two modes, chosen by the isOffline argument. In offline mode,
 * onCreate reads the cave list, user type and local project from the argument bundle. onBindView
 * then fills a two-column staggered RecyclerView, or shows the empty layout. In online mode
 * nothing is drawn at bind time. A caller passes caves to setData, which groups them by creation
 * day into one CaveListView per day inside llList. timeList, caveBeanList and caves are scratch
 * state that each setData call rebuilds.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectDetailCaveAdapter;
import com.pelviren.measure_master.adapter.ProjectLocalDetailCaveAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.view.CaveListView;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveListBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectDetailCaveDelegate extends LatteDelegate {
    private RecyclerView rvList;
    private ProjectDetailCaveAdapter mAdapter;
    private ProjectLocalDetailCaveAdapter localAdapter;
    public List<CaveBean> caveList = new ArrayList<>();
    public List<CaveLocalBean> caveLocalList = new ArrayList<>();
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    private boolean isOffline = false;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    /**
     * Each distinct day string, once, in first-seen order; this fixes the order of the day views.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Day groups built by setData, one for each entry of timeList.
     */
    private List<CaveListBean> caves = new ArrayList<>();
    /**
     * One single-cave entry for each cave whose timestamp parsed, tagged with its day.
     */
    private List<CaveListBean> caveBeanList = new ArrayList<>();
    private String userType;
    private ProjectLocalBean projectLocalBean;

    /**
     * The bundle carries only isOffline, so onCreate reads null for the list, user type and local
     * project. An offline fragment made this way shows the empty layout.
     */
    public static ProjectDetailCaveDelegate newInstance(boolean isOffline) {
        Bundle args = new Bundle();
        ProjectDetailCaveDelegate fragment = new ProjectDetailCaveDelegate();
        args.putBoolean("isOffline", isOffline);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static ProjectDetailCaveDelegate newInstance(List<CaveLocalBean> caveList, String userType, ProjectLocalBean projectLocalBean, boolean isOffline) {
        Bundle args = new Bundle();
        ProjectDetailCaveDelegate fragment = new ProjectDetailCaveDelegate();
        args.putSerializable("caveLocalList", (Serializable) caveList);
        args.putString("userType", userType);
        args.putBoolean("isOffline", isOffline);
        args.putSerializable("projectLocalBean", projectLocalBean);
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
        // getArguments is used without a null check, so the fragment must be created through a
        // newInstance method.
        Bundle args = getArguments();
        isOffline = args.getBoolean("isOffline");
        caveLocalList = (List<CaveLocalBean>) args.getSerializable("caveLocalList");
        userType = args.getString("userType");
        projectLocalBean = (ProjectLocalBean) args.getSerializable("projectLocalBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_cave;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // rvList has no binding annotation, so it has to be looked up by id here.
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
        ivEmpty = (ImageView) rootView.findViewById(R.id.iv_empty);
        rlEmptyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_empty_layout);
        // In online mode, neither view's visibility is changed here; setData sets it later.
        if (isOffline) {
            if (caveLocalList != null && caveLocalList.size() > 0) {
                initRecyclerView();
                rvList.setVisibility(View.VISIBLE);
                rlEmptyLayout.setVisibility(View.GONE);
            } else {
                rvList.setVisibility(View.GONE);
                rlEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 处理RecyclerView
     */
    private void initRecyclerView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        // Two vertical spans, so cave cards of different heights pack into two columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rvList.setLayoutManager(manager);

        if (isOffline) {
            // The offline adapter receives this fragment, while the online adapter receives the
            // parent delegate.
            localAdapter = new ProjectLocalDetailCaveAdapter(getContext(), this, caveLocalList, userType, isOffline);
            rvList.setAdapter(localAdapter);

        } else {
            mAdapter = new ProjectDetailCaveAdapter(getContext(), getParentDelegate(), caveList, userType, isOffline);
            rvList.setAdapter(mAdapter);
        }
    }

    /**
     * Needs onBindView to have run, because llList and rlEmptyLayout are used here. Example: caves
     * created on day A, day B and day A give timeList [A, B] and two views. View A holds the first
     * and third cave, and view B holds the second.
     */
    public void setData(List<CaveBean> caveList, String userType, String currentStageNum, ProjectBean projectBean) {
        if (caveList != null && caveList.size() > 0) {
            llList.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);

            // Clearing all three scratch lists makes a repeat call rebuild the groups instead of
            // adding to the previous ones.
            caveBeanList.clear();
            caves.clear();
            timeList.clear();
            for (CaveBean bean : caveList) {
                addListView(bean);
            }
            // group caves by creation day
            for (int i = 0; i < timeList.size(); i++) {
                CaveListBean caveListBean = new CaveListBean();
                caveListBean.setTime(timeList.get(i));
                List<CaveBean> beanList = new ArrayList<>();
                // Scans every tagged cave for each day, so the work grows with days times caves.
                // Within a day, caves keep their input order.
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
            // Old day views are removed so that repeated calls do not stack duplicate groups.
            llList.removeAllViews();
            for (CaveListBean caveListBean : caves) {
                List<CaveBean> beanList = caveListBean.getList();
                // Each day view receives its own day's caves and also the full input list.
                CaveListView caveListView = new CaveListView(getContext(), getParentDelegate(), userType, projectBean, caveListBean.getTime(), beanList, caveList);
                llList.addView(caveListView);
            }
        } else {
            // A null or empty list shows the empty layout. Earlier day views stay in llList,
            // hidden.
            llList.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Parses created_at as yyyy-MM-dd HH:mm:ss and keeps only the date part as the group key. A
     * cave whose timestamp fails to parse is printed and left out of every group.
     */
    private void addListView(CaveBean caveBean) {
        List<CaveBean> caves = new ArrayList<>();
        caves.add(caveBean);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            CaveListBean caveListBean = new CaveListBean();
            Date date = formatter.parse(caveBean.getCreated_at());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = simpleDateFormat.format(date);
            caveListBean.setTime(time);
            caveListBean.setList(caves);

            caveBeanList.add(caveListBean);

            // Adds each day only once, so timeList keeps first-seen order without duplicates.
            if (!timeList.contains(time)) {
                timeList.add(time);
            }
        } catch (ParseException p) {
            p.printStackTrace();
        }
    }
}
