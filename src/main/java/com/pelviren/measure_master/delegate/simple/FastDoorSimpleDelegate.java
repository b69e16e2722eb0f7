/*
 * Shows six door-shape tiles in a grid and lets the user pick one, reporting the choice as a code
 * from 1000 to 1005 through OnActionListener. onCreate runs initData, which builds the grey
 * FastBean list and the adapter. onBindView then attaches that adapter and the click handler to
 * the grid, so the adapter exists before the view needs it. A tap repaints every tile in fastList,
 * the tapped one blue with mainColor and the rest grey, then pushes the list back with setData.
 * setSelect and setOnActionListener have to be called before the fragment is created or tapped.
 */
package com.pelviren.measure_master.delegate.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewFastAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.FastBean;

import java.util.ArrayList;
import java.util.List;

public class FastDoorSimpleDelegate extends LatteDelegate {

    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Built in initData from fastList; onBindView hands it to the grid, so onCreate has to have
     * run before the view is bound.
     */
    private GridViewFastAdapter gridViewFastAdapter;
    /**
     * One FastBean per tile in grid order: index i holds the label, drawable and color for code
     * 1000 + i. Clicks, clearSelect and setPosition change these beans in place rather than
     * replacing them.
     */
    private List<FastBean> fastList = new ArrayList<>();
    /**
     * Source lists read only by initData; entry i of each goes into tile i, so colorList and
     * viewIdList must be at least as long as nameList or the build loop throws.
     */
    private List<String> nameList = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();
    private List<Integer> viewIdList = new ArrayList<>();
    /**
     * Only compared against -1, as a flag that a preselection was supplied; the code actually
     * highlighted is itemType, e.g. setSelect(1, 1003) makes tile 3 start blue.
     */
    private int select = -1;
    private int itemType = -1;

    @Override
    public Object setLayout() {
        return R.layout.delegate_fast_door_simple;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initLayoutGridView();
    }

    /**
     * Runs once from onCreate, before any view exists, and fills the lists from scratch. Every
     * tile starts grey; a preselection from setSelect is applied afterwards.
     */
    private void initData() {
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        nameList.add("矩形");
        nameList.add("左垛");
        nameList.add("右垛");
        nameList.add("上垛");
        nameList.add("左右垛");
        nameList.add("拱形");
        viewIdList.add(R.drawable.fast_rectangle_grey);
        viewIdList.add(R.drawable.fast_door_left_grey);
        viewIdList.add(R.drawable.fast_door_right_grey);
        viewIdList.add(R.drawable.fast_door_top_grey);
        viewIdList.add(R.drawable.fast_door_leftright_grey);
        viewIdList.add(R.drawable.fast_arch_grey);
        for (int i = 0; i < nameList.size(); i++) {
            FastBean fastBean = new FastBean();
            fastBean.setName(nameList.get(i));
            fastBean.setViewId(viewIdList.get(i));
            fastBean.setColor(colorList.get(i));
            fastList.add(fastBean);
        }
        gridViewFastAdapter = new GridViewFastAdapter(getContext(), fastList);
        // Both calls need the adapter built just above, since clearSelect ends with setData on it.
        // setPosition then turns only the stored code's tile blue.
        if (select != -1) {
            clearSelect();
            setPosition(itemType);
        }
    }


    /**
     * Called from onBindView; relies on gridViewFastAdapter already being built by initData during
     * onCreate.
     */
    private void initLayoutGridView() {
        gridView.setAdapter(gridViewFastAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Walks every position so that the tapped tile ends blue and all others grey. For
                // example, tapping position 2 greys tiles 0, 1, 3, 4 and 5, turns tile 2 blue and
                // sends 1002. The listener is called with no null check, so setOnActionListener
                // has to come first.
                for (int i = 0; i < parent.getCount(); i++) {
                    if (position == i) {
                        if (0 == i) {
                            fastList.get(0).setViewId(R.drawable.fast_window_rectangle_blue);
                            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(1000);
                        } else if (1 == i) {
                            fastList.get(1).setViewId(R.drawable.fast_door_left_blue);
                            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(1001);
                        } else if (2 == i) {
                            fastList.get(2).setViewId(R.drawable.fast_door_right_blue);
                            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(1002);
                        } else if (3 == i) {
                            fastList.get(3).setViewId(R.drawable.fast_door_top_blue);
                            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(1003);
                        } else if (4 == i) {
                            fastList.get(4).setViewId(R.drawable.fast_door_leftright_blue);
                            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(1004);
                        } else if (5 == i) {
                            fastList.get(5).setViewId(R.drawable.fast_arch_blue);
                            fastList.get(5).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(1005);
                        }
                    } else {
                        // Tiles that were not tapped go back to their starting grey drawable and
                        // color, which undoes any earlier pick.
                        if (0 == i) {
                            fastList.get(0).setViewId(R.drawable.fast_rectangle_grey);
                            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (1 == i) {
                            fastList.get(1).setViewId(R.drawable.fast_door_left_grey);
                            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (2 == i) {
                            fastList.get(2).setViewId(R.drawable.fast_door_right_grey);
                            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (3 == i) {
                            fastList.get(3).setViewId(R.drawable.fast_door_top_grey);
                            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (4 == i) {
                            fastList.get(4).setViewId(R.drawable.fast_door_leftright_grey);
                            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (5 == i) {
                            fastList.get(5).setViewId(R.drawable.fast_arch_grey);
                            fastList.get(5).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        }
                    }
                }
                // Hands the changed list back to the adapter so the grid redraws with the new
                // colors.
                gridViewFastAdapter.setData(fastList);
            }
        });
    }

    private OnActionListener listener;

    @Override
    public boolean onBackPressedSupport() {
        // Pops this fragment off the support stack and returns true so the back press is consumed
        // here.
        getSupportDelegate().pop();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data and adapter are built here, ahead of onBindView, so the grid can receive the
        // adapter as soon as the view is bound.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({})
    void onClick(View view) {
        int id = view.getId();

    }

    /**
     * Receives the chosen tile's code, 1000 plus its index, once per tap.
     */
    public interface OnActionListener {
        void select(int selectCode);
    }

    /**
     * Puts all six tiles back to their starting grey look and refreshes the adapter. It reads
     * indexes 0 to 5, so fastList must already hold six entries.
     */
    public void clearSelect() {
        fastList.get(0).setViewId(R.drawable.fast_rectangle_grey);
        fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(1).setViewId(R.drawable.fast_door_left_grey);
        fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(2).setViewId(R.drawable.fast_door_right_grey);
        fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(3).setViewId(R.drawable.fast_door_top_grey);
        fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(4).setViewId(R.drawable.fast_door_leftright_grey);
        fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(5).setViewId(R.drawable.fast_arch_grey);
        fastList.get(5).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        gridViewFastAdapter.setData(fastList);
    }

    /**
     * Turns one tile blue by its code, with 1000 to 1005 mapping to tiles 0 to 5. It leaves the
     * others as they are and does not call setData. Any other code changes nothing, so callers
     * wanting a single highlight call clearSelect first.
     */
    public void setPosition(int selectPosition) {
        if (selectPosition == 1000) {
            fastList.get(0).setViewId(R.drawable.fast_window_rectangle_blue);
            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 1001) {
            fastList.get(1).setViewId(R.drawable.fast_door_left_blue);
            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 1002) {
            fastList.get(2).setViewId(R.drawable.fast_door_right_blue);
            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 1003) {
            fastList.get(3).setViewId(R.drawable.fast_door_top_blue);
            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 1004) {
            fastList.get(4).setViewId(R.drawable.fast_door_leftright_blue);
            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 1005) {
            fastList.get(5).setViewId(R.drawable.fast_arch_blue);
            fastList.get(5).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        }
    }

    /**
     * Only stores the values, which take effect when initData runs in onCreate; a later call does
     * not repaint the grid. The first argument just has to differ from -1, and the second is a
     * 1000-series code.
     */
    public void setSelect(int categroy_type, int type) {
        this.select = categroy_type;
        this.itemType = type;
    }

    /**
     * Must be set before the first tap, because the click handler calls it directly.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
