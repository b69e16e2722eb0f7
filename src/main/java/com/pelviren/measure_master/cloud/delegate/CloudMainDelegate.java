/*
 * Shows a two-column grid of cloud-hall items and pages through them with pull-to-refresh and
 * load-more, fetching each page with getData from "/api/account/cloud-hall". The fields page,
 * hasNext, orderhot and category_id are shared state: the refresh and load-more listeners read
 * them, the "hotType" and "category_id" bus events change the filters and then trigger a refresh,
 * and a successful response updates page and hasNext. homeList is the adapter's data source, so it
 * is only changed in place (clear, addAll, element updates) and each change is followed by a
 * notify call. Like and collect events from other screens update a single matching item's count
 * without a reload. Buttons open the filter dialogs, other screens or a search, and dialog-dismiss
 * events rotate the arrow icons back.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.HomeAdapter;
import com.pelviren.measure_master.cloud.bean.HomeBean;
import com.pelviren.measure_master.cloud.bean.LikeBean;
import com.pelviren.measure_master.cloud.util.DipPx;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.dialog.HotDialog;
import com.pelviren.measure_master.ui.dialog.TypeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * onBindView must run initRecyclerView before initListener, because initListener registers the
 * item click listener on homeAdapter, which initRecyclerView creates.
 */
public class CloudMainDelegate extends LatteDelegate {
    @BindView(R.id.all_btn)
    RelativeLayout allBtn;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    /**
     * Created in initRecyclerView and bound to homeList, so any later change to homeList shows
     * only after a notify call on this adapter.
     */
    private HomeAdapter homeAdapter;
    /**
     * Last page that loaded successfully. getData sets it only on success, and refresh resets it
     * to 1.
     */
    private int page = 1;//页码
    /**
     * Holds every page loaded so far. It is the same list object handed to the adapter and to
     * ImageInfoDelegate, so it is cleared and appended to but never replaced.
     */
    private List<HomeBean.DataDTO> homeList = new ArrayList<>();
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set by each successful response: true only when that page held exactly 15 items, otherwise
     * false.
     */
    private boolean hasNext = false;//是否能分页
    /**
     * Sort filter. The empty string means no "orderhot" parameter is sent, and "1" is sent when
     * the hot option is picked.
     */
    private String orderhot = "";
    /**
     * Category filter sent as "category_id". The empty string leaves the parameter out, so all
     * categories are returned.
     */
    private String category_id = "";
    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.hot_text)
    TextView hot_text;
    @BindView(R.id.hot_down_image)
    ImageView hot_down_image;
    @BindView(R.id.type_image_down)
    ImageView typeImageDown;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @Override
    public Object setLayout() {
        return R.layout.cloud_home_fragment;
    }

    /**
     * 初始化列表数据
     */
    private void initRecyclerView(){
        //初始化ADAPTER
        homeAdapter = new HomeAdapter(getContext());
        //设置recyclerview固定大小
        data_rc.setHasFixedSize(true);
        //设置布局类型
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            // The grid does not scroll vertically on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //添加初始数据源
        homeAdapter.setNewData(homeList);
        //设置item间距
        data_rc.addItemDecoration(new MarginDecoration(DipPx.dip2px(getContext(), 20),DipPx.dip2px(getContext(), 5),2));
        //recyclerview设置布局样式及添加适配器
        data_rc.setLayoutManager(layoutManager);
        // Setting the adapter after the layout manager and decoration means the first layout
        // already uses the two-column grid and spacing.
        data_rc.setAdapter(homeAdapter);
    }
    /**
     * One handler serves every bound button. Each case starts a child screen through the parent
     * delegate's support delegate, opens a dialog, or shows a toast.
     */
    @OnClick({R.id.all_btn, R.id.video_btn, R.id.mine_btn, R.id.search_text, R.id.style_btn, R.id.hot_btn, R.id.type_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Rotates the type arrow to 180 degrees while the dialog is open. The "typeDismiss"
            // event rotates it back.
            case R.id.type_btn:
                //点击展示类型对话框
                TypeDialog.create().showDialog(getContext());
                rotate(typeImageDown);
                break;
            case R.id.hot_btn:
                //进入热门页面
                getParentDelegate().getSupportDelegate().start(new CloudHotDelegate());
                break;
            // This button opens the hot/all/newest dialog. The choice comes back through the
            // "hotType" event, and closing it sends "hotDismiss".
            case R.id.all_btn:
                //点击展示热门对话框
                HotDialog.create().showDialog(getContext());
                rotate(hot_down_image);
                break;
            // Both buttons only show a "coming soon" toast.
            case R.id.style_btn:
            case R.id.video_btn:
                ToastUtils.showShort("功能正在开发，敬请期待");
                break;
            case R.id.mine_btn:
                getParentDelegate().getSupportDelegate().start(new BookListDelegate());
                break;
            // Same behaviour as pressing search on the keyboard in initListener.
            case R.id.search_text:
                // Only exactly empty text is rejected, so text made only of spaces still starts a
                // search.
                if(!searchEdit.getText().toString().equals("")){
                    InputMethodManager inputMethod = (InputMethodManager)searchEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the activity's currently
                    // focused view before the search screen is pushed.
                    inputMethod.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                getParentDelegate().getSupportDelegate().start(new SearchNameDelegate(searchEdit.getText().toString()));
                }else{
                    ToastUtils.showShort("请输入文字后搜索");
                }
                break;
        }
    }
    /**
     * The pivot is half the view's current width and height in pixels, so it turns about its
     * centre, for example (12, 12) for a 24-pixel icon, and integer division drops any half pixel.
     */
    private void rotate(View v) {
        final RotateAnimation animation = new RotateAnimation(0f, 180f, v.getWidth() / 2, v.getHeight() / 2);//顺时针旋转180
        // setFillAfter keeps the arrow at 180 degrees after the 400 ms animation instead of
        // snapping back.
        animation.setFillAfter(true);
        animation.setDuration(400);
        v.startAnimation(animation);
    }

    /**
     * Reverses rotate, from 180 to 0 degrees about the same centre. It runs when a dialog reports
     * it was dismissed.
     */
    private void rotateBack(View v) {
        final RotateAnimation animation = new RotateAnimation(180f, 0f, v.getWidth() / 2, v.getHeight() / 2);//旋转回原位
        animation.setFillAfter(true);
        animation.setDuration(400);
        v.startAnimation(animation);
    }
    /**
     * Loads page 1 with empty filters, so the first request carries neither orderhot nor
     * category_id.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
        //获取初始数据
        getData(page,orderhot,category_id);
        //初始化监听
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener(){
        // Refresh clears the list and notifies the adapter before the request, so old items vanish
        // at once, and resets page to 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                homeList.clear();
                homeAdapter.notifyDataSetChanged();
                page=1;
                getData(page,orderhot,category_id);
            }
        });
        // Requests page+1 only when the last page was full. Otherwise it just ends the loading
        // state.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced only when the response succeeds, so if loading page 3 fails,
                // page stays 2 and the next load-more asks for 3 again.
                if(hasNext){
                    getData(page+1,orderhot,category_id);
                }else{
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // Position i indexes homeList directly, which matches the adapter because both use the
        // same list.
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.e("123","123:"+(getSupportDelegate()==null));
                Log.e("123","123:"+(getParentDelegate()==null));
                Log.e("123","123:"+(getParentFragment()==null));
                // The item's category id is saved to preferences under "could_id" before the
                // detail screen opens.
                String categrory_id = String.valueOf(homeList.get(i).getCategory_id());
                SPUtils.getInstance().put("could_id",categrory_id);
                // Passes the whole loaded list, the current page and the tapped index, with an
                // empty string as the last argument.
                getParentDelegate().getSupportDelegate().start(new ImageInfoDelegate(homeList,page,i,""));
            }
        });

        //更新点赞的数量
        LiveEventBus
                .get("like",LikeBean.class)
                .observe(this, new Observer<LikeBean>() {
                    // Finds the first item whose id equals the event's id and updates only that
                    // row. Events for ids not loaded yet are ignored.
                    @Override
                    public void onChanged(@Nullable LikeBean likeBean) {
                        Log.e("AAAA","refresh收到了+"+likeBean.getId());
                        for (int i = 0; i < homeList.size(); i++) {
                            if(likeBean.getId().equals(homeList.get(i).getId())){
                                //通知刷新指定数据
                                Log.e("AAAA","refresh收到了+"+i);
                                Log.e("AAAA","refresh收到了+"+likeBean.isLike());
                                // A like adds a placeholder entry to the collect list, creating
                                // the list if it is null, and adds 1 to the count.
                                if(likeBean.isLike()){
                                    if(homeList.get(i).getCloud_account_collect()==null){
                                        homeList.get(i).setCloud_account_collect(new ArrayList<>());
                                    }
                                    homeList.get(i).getCloud_account_collect().add(new Object());
                                    homeList.get(i).setCollect_num(homeList.get(i).getCollect_num()+1);
                                }else{
                                    // An unlike empties the whole collect list and lowers the
                                    // count by 1 with a floor of 0, so a count of 0 stays 0
                                    // instead of becoming -1.
                                    homeList.get(i).getCloud_account_collect().clear();
                                    homeList.get(i).setCollect_num(homeList.get(i).getCollect_num()-1>=0?homeList.get(i).getCollect_num()-1:0);
                                }
                                homeAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                });
        //更新收藏的数量
        LiveEventBus
                .get("collect_like",LikeBean.class)
                .observe(this, new Observer<LikeBean>() {
                    // Same update as the "like" event, except a like here expects the collect list
                    // to already exist because no null check is made.
                    @Override
                    public void onChanged(@Nullable LikeBean likeBean) {
                        Log.e("AAAA","refresh收到了+"+likeBean.getId());
                        for (int i = 0; i < homeList.size(); i++) {
                            if(likeBean.getId().equals(homeList.get(i).getId())){
                                //通知刷新指定数据
                                Log.e("AAAA","refresh收到了+"+i);
                                Log.e("AAAA","refresh收到了+"+likeBean.isLike());
                                if(likeBean.isLike()){
                                    homeList.get(i).getCloud_account_collect().add(new Object());
                                    homeList.get(i).setCollect_num(homeList.get(i).getCollect_num()+1);
                                }else{
                                    homeList.get(i).getCloud_account_collect().clear();
                                    homeList.get(i).setCollect_num(homeList.get(i).getCollect_num()-1>=0?homeList.get(i).getCollect_num()-1:0);
                                }
                                homeAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                });
        // Returning true for the search action consumes it. Any other editor action returns false
        // so the default handling still runs.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 判断是否是搜索键
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    // 隐藏软键盘
                    if(!searchEdit.getText().toString().equals("")){
                        InputMethodManager inputMethod = ((InputMethodManager) searchEdit.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE));
                        inputMethod.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        getParentDelegate().getSupportDelegate().start(new SearchNameDelegate(searchEdit.getText().toString()));
                    }else{
                        ToastUtils.showShort("请输入文字后搜索");
                    }
                    return true;
                }
                return false;
            }
        });

        //获取热门类型
        LiveEventBus
                .get("hotType",Integer.class)
                .observe(this, new Observer<Integer>() {
                    // Codes 3 and 2 both clear orderhot and differ only in the label, and 1 sets
                    // it to "1". Each known code calls autoRefresh, which runs the refresh
                    // listener and reloads page 1.
                    @Override
                    public void onChanged(@Nullable Integer typeID) {
                        // An unknown code matches no case, so neither the label nor the filter
                        // changes and nothing is reloaded.
                        switch (typeID){
                            case 3:
                                //全部
                                hot_text.setText("全部");
                                orderhot = "";
                                smartRefreshLayout.autoRefresh();
                                break;
                            case 1:
                                //热门
                                hot_text.setText("热门");
                                orderhot = "1";
                                smartRefreshLayout.autoRefresh();
                                break;
                            case 2:
                                //最新
                                hot_text.setText("最新");
                                orderhot = "";
                                smartRefreshLayout.autoRefresh();
                                break;
                        }
                    }
                });
        //获取分类
        LiveEventBus
                .get("category_id",Integer.class)
                .observe(this, new Observer<Integer>() {
                    // Codes 15 to 18 set category_id to the same number as text with a matching
                    // label, and 999 clears the filter and restores the default label.
                    @Override
                    public void onChanged(@Nullable Integer typeID) {
                        switch (typeID){
                            case 15:
                                //柜体
                                category_id = "15";
                                typeText.setText("柜体");
                                break;
                            case 16:
                                //门
                                category_id = "16";
                                typeText.setText("门");
                                break;
                            case 17:
                                //窗
                                category_id = "17";
                                typeText.setText("窗");
                                break;
                            case 18:
                                //淋浴房
                                category_id = "18";
                                typeText.setText("淋浴房");
                                break;
                            case 999:
                                //全部
                                category_id = "";
                                typeText.setText("类型");
                                break;
                        }
                        // Outside the switch, so a refresh runs even for a code that matched no
                        // case and left the filter unchanged.
                        smartRefreshLayout.autoRefresh();
                    }
                });
        // Both dismiss events only rotate their arrow back. The Boolean value is ignored.
        LiveEventBus
                .get("hotDismiss",Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean hotDismiss) {
                            rotateBack(hot_down_image);
                    }
                });
        LiveEventBus
                .get("typeDismiss",Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean hotDismiss) {
                        rotateBack(typeImageDown);
                    }
                });
    }
    /**
     * The parameters shadow the fields of the same names. Success copies the requested page into
     * the field through CloudMainDelegate.this.page.
     */
    private void getData(int page,String orderhot,String category_id){
        // with_paginate and weight are always sent, as are page and the non-empty filters.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("with_paginate", "1");
        param.put("weight", 1);
        param.put("page", page);
        // Empty filters are left out of the request entirely rather than sent as empty values.
        if(!orderhot.equals("")){
            param.put("orderhot", orderhot);
        }
        if(!category_id.equals("")) {
            param.put("category_id", category_id);
        }
        // Every outcome (success, failure or error) ends the refresh and load-more states, so the
        // spinner never stays on. Only success appends data.
        RestClient.builder()
                .url("/api/account/cloud-hall")
                .params(param)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity msg) {
                        //如果页面被回收，就不继续执行了
                        if(isDestory){
                            return;
                        }
                        Log.e("111",msg.getObj());
                        if(msg.isSuccessful()) {
                            HomeBean homeBean = JSONObject.parseObject(msg.getObj(), HomeBean.class);
                            //判断是否还有下一页数据
                            if(homeBean.getData().size() == 15){
                                // Only a full page of 15 items counts as a sign that more may
                                // follow. For example, 15 items enables load-more and 7 disables
                                // it.
                                hasNext = true;
                            }else{
                                hasNext = false;
                            }
                            // Results are appended, so load-more keeps earlier pages. Refresh
                            // already cleared the list before requesting page 1.
                            homeList.addAll(homeBean.getData());
                            // Runs only on success, so page always names the last page that
                            // actually loaded.
                            CloudMainDelegate.this.page = page;
                            //通知view更新数据
                            homeAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showLong(msg.getMsg());
                        }
                        //加载完毕，结束刷新状态
                        smartRefreshLayout.finishRefresh();
                        // When the response says it failed, its message is shown as a toast,
                        // nothing is appended and page is unchanged.
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    // Transport failure only stops the loading indicators. page and hasNext keep
                    // their values, so the same page can be requested again.
                    @Override
                    public void onFailure() {
                        //加载失败，结束刷新状态
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    // A server error code is not shown to the user. Only the loading states are
                    // ended.
                    @Override
                    public void onError(int code, String msg) {
                        //加载失败，结束刷新状态
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();
    }
}
