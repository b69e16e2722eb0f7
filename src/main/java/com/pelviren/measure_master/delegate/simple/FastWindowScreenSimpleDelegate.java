/*
 * Shows five window-screen styles as grid tiles and reports the picked one as a code from 2000 to
 * 2004 through OnActionListener. onCreate builds the grey FastBean list and its adapter in
 * initData, and onBindView attaches the adapter and click handler to the grid. A tap recolors
 * every tile, blue for the tapped one and grey for the rest, then refreshes the adapter. A
 * preselection stored by setSelect is applied once, inside initData.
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

public class FastWindowScreenSimpleDelegate extends LatteDelegate {

    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Created in initData during onCreate; initLayoutGridView, called from onBindView, expects it
     * to exist already.
     */
    private GridViewFastAdapter gridViewFastAdapter;
    /**
     * Tile i here stands for code 2000 + i; the beans are mutated in place on every tap, clear and
     * preselection.
     */
    private List<FastBean> fastList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * Entry i of each source list builds tile i. The loop runs to nameList.size(), so the other
     * two lists need at least five entries.
     */
    private List<Integer> viewIdList = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();
    /**
     * A value other than -1 means a preselection exists; the tile that gets highlighted comes from
     * itemType, e.g. 2003 lights tile 3.
     */
    private int select = -1;
    private int itemType = -1;

    @Override
    public Object setLayout() {
        return R.layout.delegate_fast_windowscreen_simple;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initLayoutGridView();
    }


    /**
     * Runs once per onCreate and appends to the lists, giving five grey tiles, and then applies
     * any stored preselection.
     */
    private void initData() {
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        colorList.add(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        nameList.add("单片");
        nameList.add("提拉");
        nameList.add("推拉");
        nameList.add("平开");
        nameList.add("左右推");
        viewIdList.add(R.drawable.fast_rectangle_grey);
        viewIdList.add(R.drawable.fast_windowscreen_grey1);
        viewIdList.add(R.drawable.fast_windowscreen_grey2);
        viewIdList.add(R.drawable.fast_windowscreen_grey3);
        viewIdList.add(R.drawable.fast_windowscreen_grey4);
        for (int i = 0; i < nameList.size(); i++) {
            FastBean fastBean = new FastBean();
            fastBean.setName(nameList.get(i));
            fastBean.setViewId(viewIdList.get(i));
            fastBean.setColor(colorList.get(i));
            fastList.add(fastBean);
        }
        gridViewFastAdapter = new GridViewFastAdapter(getContext(), fastList);
        // clearSelect needs the adapter created above for its setData call. setPosition then
        // lights only the tile matching itemType.
        if (select != -1) {
            clearSelect();
            setPosition(itemType);
        }
    }


    /**
     * Binds the adapter prepared in onCreate and installs the handler that turns a tap into a
     * color change plus a code.
     */
    private void initLayoutGridView() {
        gridView.setAdapter(gridViewFastAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each position is visited so that only the tapped tile is blue afterwards.
                // Tapping position 4, for example, greys tiles 0 to 3, turns tile 4 blue and sends
                // 2004. The listener is used without a check, so it has to be set beforehand.
                for (int i = 0; i < parent.getCount(); i++) {
                    if (position == i) {
                        if (0 == i) {
                            fastList.get(0).setViewId(R.drawable.fast_window_rectangle_blue);
                            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(2000);
                        } else if (1 == i) {
                            fastList.get(1).setViewId(R.drawable.fast_windowscreen_blue1);
                            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(2001);
                        } else if (2 == i) {
                            fastList.get(2).setViewId(R.drawable.fast_windowscreen_blue2);
                            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(2002);
                        } else if (3 == i) {
                            fastList.get(3).setViewId(R.drawable.fast_windowscreen_blue3);
                            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(2003);
                        } else if (4 == i) {
                            fastList.get(4).setViewId(R.drawable.fast_windowscreen_blue4);
                            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                            listener.select(2004);
                        }
                    } else {
                        // Restores the grey look of every tile that was not tapped, clearing an
                        // earlier pick.
                        if (0 == i) {
                            fastList.get(0).setViewId(R.drawable.fast_rectangle_grey);
                            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (1 == i) {
                            fastList.get(1).setViewId(R.drawable.fast_windowscreen_grey1);
                            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (2 == i) {
                            fastList.get(2).setViewId(R.drawable.fast_windowscreen_grey2);
                            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (3 == i) {
                            fastList.get(3).setViewId(R.drawable.fast_windowscreen_grey3);
                            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        } else if (4 == i) {
                            fastList.get(4).setViewId(R.drawable.fast_windowscreen_grey4);
                            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
                        }
                    }
                }
                // Pushes the updated beans back so the grid redraws.
                gridViewFastAdapter.setData(fastList);
            }
        });
    }

    private OnActionListener listener;

    @Override
    public boolean onBackPressedSupport() {
        // Removes this fragment from the support stack; returning true keeps the back press from
        // going further.
        getSupportDelegate().pop();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds tiles and adapter before onBindView runs, which is the order initLayoutGridView
        // depends on.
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
     * Gets 2000 plus the index of the tapped tile.
     */
    public interface OnActionListener {
        void select(int selectCode);
    }

    /**
     * Resets all five tiles to grey and refreshes the adapter. It indexes 0 to 4, so fastList must
     * hold five beans.
     */
    public void clearSelect() {
        fastList.get(0).setViewId(R.drawable.fast_rectangle_grey);
        fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(1).setViewId(R.drawable.fast_windowscreen_grey1);
        fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(2).setViewId(R.drawable.fast_windowscreen_grey2);
        fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(3).setViewId(R.drawable.fast_windowscreen_grey3);
        fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        fastList.get(4).setViewId(R.drawable.fast_windowscreen_grey4);
        fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.cave_model_simple_grey));
        gridViewFastAdapter.setData(fastList);
    }

    /**
     * Maps 2000 to 2004 onto tiles 0 to 4 and turns just that tile blue, without calling setData;
     * unknown codes are ignored. clearSelect is called first when other tiles must lose their
     * color.
     */
    public void setPosition(int selectPosition) {
        if (selectPosition == 2000) {
            fastList.get(0).setViewId(R.drawable.fast_window_rectangle_blue);
            fastList.get(0).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 2001) {
            fastList.get(1).setViewId(R.drawable.fast_windowscreen_blue1);
            fastList.get(1).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 2002) {
            fastList.get(2).setViewId(R.drawable.fast_windowscreen_blue2);
            fastList.get(2).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 2003) {
            fastList.get(3).setViewId(R.drawable.fast_windowscreen_blue3);
            fastList.get(3).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else if (selectPosition == 2004) {
            fastList.get(4).setViewId(R.drawable.fast_windowscreen_blue4);
            fastList.get(4).setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        }
    }

    /**
     * Stored for initData to read during onCreate, so it must be called before the fragment is
     * created to have any effect. The type argument is a 2000-series code.
     */
    public void setSelect(int categroy_type, int type) {
        this.select = categroy_type;
        this.itemType = type;
    }

    /**
     * Needs to be called before the user can tap, since onItemClick calls the listener directly.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
