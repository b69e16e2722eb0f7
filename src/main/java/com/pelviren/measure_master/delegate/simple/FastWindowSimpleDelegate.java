/*
 * Shows five window-shape choices (rectangle, left L, right L, U shape, arch) in a grid and
 * highlights the one the user picks. onCreate builds the shared fastList and its adapter, and
 * onBindView then attaches that adapter to the grid, so the adapter exists before the view is
 * bound. A tap repaints every item in fastList, marking the tapped one blue and the rest grey,
 * pushes the list back into the adapter and reports the index through OnActionListener. A
 * selection stored with setSelect before onCreate is replayed as the initial highlight.
 */
package com.pelviren.measure_master.delegate.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewFastAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.FastBean;

import java.util.ArrayList;
import java.util.List;

public class FastWindowSimpleDelegate extends LatteDelegate {
    /**
     * Bound by ButterKnife from the layout returned by setLayout, so it is only usable once
     * onBindView has run.
     */
    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Single source of truth for the grid: each click, clearSelect and setPosition mutate these
     * beans in place, and the grid position equals the list index.
     */
    private List<FastBean> fastList = new ArrayList<FastBean>();
    private List<String> nameList = new ArrayList<String>();
    /**
     * Drawable ids and colours are parallel to nameList by index and must keep the same length,
     * because the build loop reads all three with the same i.
     */
    private List<Integer> viewIdList = new ArrayList<Integer>();
    private List<Integer> colorList = new ArrayList<Integer>();
    /**
     * Created in initData from onCreate, so it is already set when initLayoutGridView passes it to
     * the grid.
     */
    private GridViewFastAdapter gridViewFastAdapter;
    /**
     * Must be set before the first tap, since the click handler calls it without checking.
     */
    private OnActionListener listener;

    //选中的数据，当重新，选中时，重新设置选中为X的状态，为蓝色，其他值请忽略
    private int select = -1;
    /**
     * The item index that setPosition highlights when the stored selection is replayed; select
     * only decides whether a replay happens.
     */
    private int itemType = -1;

    @Override
    public Object setLayout() {
        return R.layout.delegate_fast_window_simple;
    }

    /**
     * Runs after onCreate, so the adapter built in initData already exists here.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initLayoutGridView();
    }

    /**
     * Builds the five beans and the adapter; the first entry starts in the selected state (blue
     * drawable and main colour) and the other four start grey.
     */
    private void initData() {
        colorList.add(ContextCompat.getColor(getContext(), R.color.mainColor));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));

        nameList.add("矩形");
        nameList.add("左L");
        nameList.add("右L");
        nameList.add("U形");
        nameList.add("拱形");

        viewIdList.add(R.drawable.fast_window_rectangle_blue);
        viewIdList.add(R.drawable.fast_window_left_grey);
        viewIdList.add(R.drawable.fast_window_right_grey);
        viewIdList.add(R.drawable.fast_window_u_grey);
        viewIdList.add(R.drawable.fast_arch_grey);

        // Example: at i = 1 the bean gets the name for left L, the grey left drawable and the grey
        // colour.
        for (int i = 0; i < nameList.size(); i++) {
            FastBean bean = new FastBean();
            bean.setName(nameList.get(i));
            bean.setViewId(viewIdList.get(i));
            bean.setColor(colorList.get(i));
            fastList.add(bean);
        }

        gridViewFastAdapter = new GridViewFastAdapter(getContext(), fastList);
        // For a replay, setSelect must have been called before onCreate. Example: setSelect(1, 3)
        // gives select 1 and itemType 3, so every item turns grey and then item 3 (the U shape)
        // turns blue.
        if (select != -1) {
            clearSelect();
            setPosition(itemType);
        }
    }

    private void initLayoutGridView() {
        gridView.setAdapter(gridViewFastAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Visits every grid position, so exactly one of the five items ends up blue and
                // all others grey; positions above 4 match no branch and change nothing.
                for (int i = 0; i < parent.getCount(); i++) {
                    if (position == i) {
                        if (i == 0) {
                            fastList.get(0).setViewId(R.drawable.fast_window_rectangle_blue);
                            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            // The listener gets the same index as the grid position. Example:
                            // tapping position 2 paints the right-L bean blue and calls select(2).
                            listener.select(0);
                        } else if (i == 1) {
                            fastList.get(1).setViewId(R.drawable.fast_window_left_blue);
                            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(1);
                        } else if (i == 2) {
                            fastList.get(2).setViewId(R.drawable.fast_window_right_blue);
                            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(2);
                        } else if (i == 3) {
                            fastList.get(3).setViewId(R.drawable.fast_window_u_blue);
                            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(3);
                        } else if (i == 4) {
                            fastList.get(4).setViewId(R.drawable.fast_arch_blue);
                            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(4);
                        }
                    } else {
                        // Positions that were not tapped are reset to grey, which removes any
                        // earlier highlight.
                        if (i == 0) {
                            fastList.get(0).setViewId(R.drawable.fast_rectangle_grey);
                            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (i == 1) {
                            fastList.get(1).setViewId(R.drawable.fast_window_left_grey);
                            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (i == 2) {
                            fastList.get(2).setViewId(R.drawable.fast_window_right_grey);
                            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (i == 3) {
                            fastList.get(3).setViewId(R.drawable.fast_window_u_grey);
                            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (i == 4) {
                            fastList.get(4).setViewId(R.drawable.fast_arch_grey);
                            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        }
                    }
                }

                // Handing the mutated list back to the adapter is what makes the new colours and
                // drawables appear on screen.
                gridViewFastAdapter.setData(fastList);

            }
        });
    }

    /**
     * Pops this delegate off the support stack itself and returns true, so the back press is
     * consumed here.
     */
    @Override
    public boolean onBackPressedSupport() {
        getSupportDelegate().pop();
        return true;
    }

    /**
     * initData runs here, before the view exists, so getContext must already be available and the
     * adapter is ready for onBindView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({})
    void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    /**
     * Greys all five items and refreshes the adapter; it reads indices 0 to 4 directly, so
     * fastList must already hold five beans.
     */
    public void clearSelect() {
        fastList.get(0).setViewId(R.drawable.fast_rectangle_grey);
        fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(1).setViewId(R.drawable.fast_window_left_grey);
        fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(2).setViewId(R.drawable.fast_window_right_grey);
        fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(3).setViewId(R.drawable.fast_window_u_grey);
        fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(4).setViewId(R.drawable.fast_arch_grey);
        fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        gridViewFastAdapter.setData(fastList);
    }

    /**
     * Highlights only the given index and leaves the others as they are, so it is meant to follow
     * clearSelect. Values outside 0 to 4 match no branch and change nothing. It does not call
     * setData itself.
     */
    public void setPosition(int selectPosition) {
        if (selectPosition == 0) {
            fastList.get(0).setViewId(R.drawable.fast_window_rectangle_blue);
            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 1) {
            fastList.get(1).setViewId(R.drawable.fast_window_left_blue);
            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 2) {
            fastList.get(2).setViewId(R.drawable.fast_window_right_blue);
            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 3) {
            fastList.get(3).setViewId(R.drawable.fast_window_u_blue);
            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 4) {
            fastList.get(4).setViewId(R.drawable.fast_arch_blue);
            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        }
    }

    /**
     * Only stores the values; they take effect in initData, so this has to be called before
     * onCreate.
     */
    public void setSelect(int categroy_type, int type) {
        select = categroy_type;
        itemType = type;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the index of the tapped shape, from 0 to 4, in the same order as nameList.
     */
    public interface OnActionListener {
        void select(int position);
    }
}
