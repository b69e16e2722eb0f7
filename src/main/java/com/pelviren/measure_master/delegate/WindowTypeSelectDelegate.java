/*
 * Lets the user pick a window category and structure and shows the matching window patterns in a
 * two-column grid. onCreate copies the arguments into fields, and onBindView creates the lists and
 * adapters and calls getData. getData loads the categories into windowWhatList and calls
 * refreshList. refreshList fills the structure list for categoryIndex and asks getWindowPic for
 * that category's patterns, narrowed to the structure at structureIndex. The three tabs and both
 * backResult callbacks only set an index and rerun refreshList. The lists bound to the adapters
 * are cleared and refilled in place and never replaced, so the adapters keep seeing them.
 */
package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.WindowShapeAdapter;
import com.pelviren.measure_master.adapter.WindowTypeAdapter;
import com.pelviren.measure_master.model.WindowPicInfo;
import com.pelviren.measure_master.model.WindowWhat;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.WindowSelectDialog;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 选择窗户结构Delegate
 */
public class WindowTypeSelectDelegate extends LatteDelegate implements WindowSelectDialog.WindowSelectListener, WindowTypeAdapter.WindowTypeListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rlv_window_shape)
    RecyclerView rlvWindowShape;
    @BindView(R.id.rlv_window_type)
    RecyclerView rlvWindowType;
    @BindView(R.id.iv_window1)
    ImageView ivWindow1;
    @BindView(R.id.iv_window2)
    ImageView ivWindow2;
    @BindView(R.id.iv_window3)
    ImageView ivWindow3;
    @BindView(R.id.tv_window1)
    TextView tvWindow1;
    @BindView(R.id.tv_window2)
    TextView tvWindow2;
    @BindView(R.id.tv_window3)
    TextView tvWindow3;
    @BindView(R.id.srf_window)
    SwipeRefreshLayout srfWindow;

    private String caveId,userType,id, imageUrl;
    private int dataType;
    private Context context;
    private WindowShapeAdapter windowShapeAdapter;
    private WindowTypeAdapter windowTypeAdapter;

    /**
     * Index into windowWhatList: 0 to 2 from the tabs, or any position from the dialog.
     * refreshList returns early when it is past the end.
     */
    private int categoryIndex = 0;
    private int subcategoryIndex = 0;
    /**
     * Row in the current category's structures. It survives category changes, and when the new
     * category has fewer rows no structure_id is sent. Example: index 3 with 2 structures gives a
     * request by category only.
     */
    private int structureIndex = 0;
    private List<WindowWhat> windowWhatList;
    private List<String> categoryNames, subcategoryNames;
    private List<WindowWhat.StructuresBean> structuresBeanList;
    private List<WindowPicInfo> windowPicInfoList;
    /**
     * Counts pattern requests so getWindowPic can drop a response that is no longer the latest.
     */
    private int windowPicRequest = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Static, so it is shared by every instance. The first and third factories overwrite it and
     * the second leaves it as it is, and initRlv passes whatever it holds to WindowShapeAdapter.
     */
    private static BaseDelegate latteDelegate;

    /**
     * The only factory that stores caveId and dataType; with the other two, onCreate leaves caveId
     * null and dataType 0. The Uri is stored as text via String.valueOf.
     */
    public static WindowTypeSelectDelegate newInstance(String caveId, String id, int dataType, String userType, Uri imageUrl, boolean isFrom,BaseDelegate caveMarkDelegate) {
        WindowTypeSelectDelegate delegate = new WindowTypeSelectDelegate();
        Bundle arg = new Bundle();
        arg.putString("id", id);
        arg.putString("userType", userType);
        arg.putString("caveId", caveId);
        arg.putBoolean("isFrom", isFrom);
        arg.putInt("dataType", dataType);
        arg.putString("imageUrl", String.valueOf(imageUrl));
        latteDelegate = caveMarkDelegate;
        delegate.setArguments(arg);
        return delegate;
    }

    public static ISupportFragment newInstance(String id, String userType, String imageUrl, boolean start) {
        WindowTypeSelectDelegate delegate = new WindowTypeSelectDelegate();
        Bundle arg = new Bundle();
        arg.putString("id", id);
        arg.putString("userType", userType);
        arg.putBoolean("isFrom", start);
        arg.putString("imageUrl", imageUrl);
        delegate.setArguments(arg);
        return delegate;
    }
    public static ISupportFragment newInstance(String id, String userType, String imageUrl, boolean start,CaveMarkDelegate latteDelegate) {
        WindowTypeSelectDelegate delegate = new WindowTypeSelectDelegate();
        Bundle arg = new Bundle();
        arg.putString("id", id);
        arg.putString("userType", userType);
        arg.putBoolean("isFrom", start);
        arg.putString("imageUrl", imageUrl);
        WindowTypeSelectDelegate.latteDelegate = latteDelegate;
        delegate.setArguments(arg);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_windowtype_select;
    }

    /**
     * Arguments are read here, before onBindView, because initRlv passes id, dataType, userType,
     * imageUrl and caveId into WindowShapeAdapter's constructor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        userType = bundle.getString("userType");
        imageUrl = bundle.getString("imageUrl");
        dataType = bundle.getInt("dataType");
        caveId = bundle.getString("caveId");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        context = getContext();

        // Created before initRlv, since the adapters are built around these same list objects.
        categoryNames = new ArrayList<>();
        subcategoryNames = new ArrayList<>();
        structuresBeanList = new ArrayList<>();
        windowPicInfoList = new ArrayList<>();

        initRlv();
        getData();

    }

    private void initRlv() {
        rlvWindowType.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        windowTypeAdapter = new WindowTypeAdapter(context, R.layout.rlv_window_type, structuresBeanList, this);
        rlvWindowType.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.default_page_bg), SizeUtils.dp2px(2)));
        rlvWindowType.setAdapter(windowTypeAdapter);

        rlvWindowShape.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        windowShapeAdapter = new WindowShapeAdapter(context, R.layout.rlv_window_pic_item, windowPicInfoList, id,dataType, userType, imageUrl, caveId,latteDelegate, this);
        rlvWindowShape.setAdapter(windowShapeAdapter);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        srfWindow.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The spinner is switched off as soon as getData sends the request, not when the response
        // arrives.
        srfWindow.setOnRefreshListener(() -> {
            getData();
            srfWindow.setRefreshing(false);
        });
        // The first argument makes the indicator scale, and it travels from 30 to 300 pixels from
        // the top.
        srfWindow.setProgressViewOffset(true, 30, 300);
    }

    @OnClick({R.id.iv_back, R.id.ll_window1, R.id.ll_window2, R.id.ll_window3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            // categoryIndex indexes windowWhatList in refreshList. If the categories are not loaded,
            // or there are no more entries than the tapped position, refreshList does nothing.
            // structureIndex is kept across tabs.
            case R.id.ll_window1:
                categoryIndex = 0;
                ivWindow1.setBackground(ContextCompat.getDrawable(context, R.drawable.window1_selected));
                ivWindow2.setBackground(ContextCompat.getDrawable(context, R.drawable.window2_unselected));
                ivWindow3.setBackground(ContextCompat.getDrawable(context, R.drawable.window3_unselected));
                tvWindow1.setTextColor(getContext().getResources().getColor(R.color.mainColor));
                tvWindow2.setTextColor(getContext().getResources().getColor(R.color.window_unselected));
                tvWindow3.setTextColor(getContext().getResources().getColor(R.color.window_unselected));
                refreshList();
                break;
            case R.id.ll_window2:
                categoryIndex = 1;
                ivWindow1.setBackground(ContextCompat.getDrawable(context, R.drawable.window1_unselect));
                ivWindow2.setBackground(ContextCompat.getDrawable(context, R.drawable.window2_selected));
                ivWindow3.setBackground(ContextCompat.getDrawable(context, R.drawable.window3_unselected));
                tvWindow1.setTextColor(getContext().getResources().getColor(R.color.window_unselected));
                tvWindow2.setTextColor(getContext().getResources().getColor(R.color.mainColor));
                tvWindow3.setTextColor(getContext().getResources().getColor(R.color.window_unselected));
                refreshList();
                break;
            case R.id.ll_window3:
                categoryIndex = 2;
                ivWindow1.setBackground(ContextCompat.getDrawable(context, R.drawable.window1_unselect));
                ivWindow2.setBackground(ContextCompat.getDrawable(context, R.drawable.window2_unselected));
                ivWindow3.setBackground(ContextCompat.getDrawable(context, R.drawable.window3_selected));
                tvWindow1.setTextColor(getContext().getResources().getColor(R.color.window_unselected));
                tvWindow2.setTextColor(getContext().getResources().getColor(R.color.window_unselected));
                tvWindow3.setTextColor(getContext().getResources().getColor(R.color.mainColor));
                refreshList();
                break;
        }
    }


    //    获取所有窗的分类和结构
    private void getData() {
        // A pull-to-refresh keeps the highlighted category tab and structure row, so the lists
        // reload for them.
        subcategoryIndex = 0;
        // Cleared before the request so that a refresh rebuilds the names instead of appending a
        // second copy.
        categoryNames.clear();
        RestClient.builder()
                .loader(context)
                .url("api/account/categories")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    // If parsing yields null, windowWhatList becomes null and nothing is
                    // refreshed. Later tab taps then return early in refreshList until a refresh
                    // succeeds.
                    List<WindowWhat> list = new Gson().fromJson(entity.getObj(), new TypeToken<List<WindowWhat>>() {
                    }.getType());
                    windowWhatList = list;
                    if (windowWhatList != null) {
                        for (WindowWhat window : windowWhatList) {
                            categoryNames.add(window.getName());
                        }
                        refreshList();
                    }
                })
                .build()
                .get();
    }

    //    根据选择的分类和结构刷新列表
    private void refreshList() {
        // Guards both a category list that has not arrived and a tab position beyond it. Example:
        // with 2 categories, the third tab (index 2) does nothing.
        if (windowWhatList == null || categoryIndex >= windowWhatList.size()) {
            return;
        }
        subcategoryNames.clear();
        structuresBeanList.clear();
        // Notifies right after clearing so the adapter never describes rows that are gone. If the
        // category has no structures, the list stays empty.
        windowTypeAdapter.notifyDataSetChanged();
        WindowWhat windowWhat = windowWhatList.get(categoryIndex);
        String categoryId = windowWhat.getId();
        String structureId = null;
        List<WindowWhat.StructuresBean> structures = windowWhat.getStructures();
        if (structures != null && structures.size() > 0) {
            structuresBeanList.addAll(structures);
            windowTypeAdapter.notifyDataSetChanged();
            // An out-of-range structureIndex leaves structureId null rather than throwing.
            if (structures.size() > 0 && structureIndex < structures.size()) {
                structureId = structures.get(structureIndex).getId();
            }
        }
        // Called even when there are no structures, so the grid still reloads for the category
        // alone.
        getWindowPic(categoryId, structureId);
    }


    //    获取窗户图列表
    private void getWindowPic(String category_id, String structure_id) {
        // Every reload starts from an empty grid plus the fixed 画 框 型 entry at position 0, so
        // fetched patterns always follow it.
        windowPicInfoList.clear();
        WindowPicInfo windowPicInfo = new WindowPicInfo();
        windowPicInfo.setName("画 框 型");
        windowPicInfo.setIs_issue(R.drawable.canvas_window);
        windowPicInfoList.add(0,windowPicInfo);
        windowShapeAdapter.notifyDataSetChanged();
        // structure_id is left out entirely when null, so the request carries only category_id.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("category_id", category_id);
        if (structure_id != null) {
            params.put("structure_id", structure_id);
        }
        // Example: two quick taps send requests 1 and 2. When response 1 arrives windowPicRequest
        // is already 2, so it is dropped and the grid never mixes two categories' patterns.
        final int request = ++windowPicRequest;
        RestClient.builder()
                .loader(context)
                .url("api/account/window-patterns")
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    if (request != windowPicRequest) {
                        return;
                    }
                    windowPicInfoList.addAll(new Gson().fromJson(entity.getObj(), new TypeToken<List<WindowPicInfo>>() {
                    }.getType()));
                    windowShapeAdapter.notifyDataSetChanged();
                })
                .build()
                .get();
    }

    /**
     * Called from WindowSelectDialog. Type 0 selects a category and type 1 a subcategory; any
     * other type is ignored, and value is not used.
     */
    @Override
    public void backResult(int type, int position, String value) {
        if (type == 0) {
            categoryIndex = position;
            refreshList();
        } else if (type == 1) {
            subcategoryIndex = position;
            refreshList();
        }
    }

    /**
     * Called from WindowTypeAdapter when a structure row is chosen. The category stays as it is,
     * and only the structure list and the patterns are reloaded.
     */
    @Override
    public void backResult(int index) {
        structureIndex = index;
        refreshList();
    }
}
