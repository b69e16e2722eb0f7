/*
 * Shows a paged three-column grid of e-book cases from a cloud case list endpoint, with
 * pull-to-refresh, load-more and a make button that appears only for account role index 10 or 11.
 * onBindView sets the button's visibility, builds the grid over bookList, requests page 1 and then
 * installs the listeners. Paging state lives in page and hasNext: refresh clears the list and
 * resets page to 1, load-more moves to the next page only while hasNext is true, and failures or
 * errors roll page back. A tapped item opens an info screen that receives the whole list together
 * with this paging state.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.adapter.BookInsideAdapterNew;
import com.pelviren.measure_master.cloud.bean.EBookBean;
import com.pelviren.measure_master.cloud.util.DipPx;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class BookListDelegateNewAll extends LatteDelegate {

    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.make_btn)
    RelativeLayout makeBtn;
    /**
     * The number of the most recent page requested; it starts at 1 and is also passed to the info
     * screen when an item is tapped.
     */
    private int page = 1;
    private BookInsideAdapterNew bookInsideAdapter;
    /**
     * The grid's data: items are appended and cleared here, each change is followed by
     * notifyDataSetChanged, and the same list goes to the info screen.
     */
    private List<EBookBean.DataDTO> bookList = new ArrayList<>();

    /**
     * Set after each successful load from whether the page held exactly per_page items; load-more
     * only sends a request while it is true.
     */
    private boolean hasNext = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_e_book_list;
    }

    private void initRecyclerView() {
        bookInsideAdapter = new BookInsideAdapterNew(getContext(),false);
        // Returning false from canScrollVertically stops the grid from scrolling by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 10 dp and 2 dp are converted to pixels for the screen density and passed with a column
        // count of 3, which matches the grid span.
        data_rc.addItemDecoration(
                new MarginDecoration(
                        DipPx.dip2px(getContext(), 10),
                        DipPx.dip2px(getContext(), 2),
                        3
                )
        );
        data_rc.setLayoutManager(layoutManager);
        bookInsideAdapter.setNewData(bookList);
        data_rc.setAdapter(bookInsideAdapter);
        bookInsideAdapter.bindToRecyclerView(data_rc);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so
        // bindToRecyclerView has to come first.
        bookInsideAdapter.setEmptyView(R.layout.empty_view_cloud);
        bookInsideAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Role index 10 or 11 shows the make button, and any other value hides it; getCurrentUser
        // must not return null at this point.
        if (AccountManager.getCurrentUser().getAccount_role_index() == 10
                || AccountManager.getCurrentUser().getAccount_role_index() == 11) {
            makeBtn.setVisibility(View.VISIBLE);
        } else {
            makeBtn.setVisibility(View.GONE);
        }
        // initRecyclerView must run before initListener, which sets the item click listener on the
        // adapter created there.
        initRecyclerView();
        getBookData(page);
        initListener();
    }

    private void initListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The clear happens before page 1 is requested, because results are appended;
                // without it, page 1 would be added after the old items.
                bookList.clear();
                bookInsideAdapter.notifyDataSetChanged();
                page = 1;
                getBookData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    page++;
                    getBookData(page);
                } else {
                    // No request is made here, so the load-more indicator has to be finished
                    // directly or it would keep spinning.
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        bookInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the live list, the tapped position, the current page, hasNext and the
                // same endpoint path that getBookData requests.
                getSupportDelegate().start(new EbookInfoDelegate(bookList,position,page,hasNext,"/api/account/cloud/case_list"));


            }
        });

        // autoRefresh runs the refresh listener above, so a bookRefresh event reloads the list
        // from page 1 while this screen is the observing lifecycle owner.
        LiveEventBus.get("bookRefresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                smartRefreshLayout.autoRefresh();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.make_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;

            case R.id.make_btn:
                getSupportDelegate().start(new MakeEBookDelegateNew());
                break;
            default:
                break;
        }
    }

    private void getBookData(int page) {
        // The parameter page shadows the field; the callbacks below compare the two to see whether
        // a newer request has changed the field.
        RestClient.builder()
                .url("/api/account/cloud/case_list")
                .params("with_paginate", 1)
                .params("page", page)
                .params("per_page", 15)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // A response that arrives after the screen is destroyed is dropped before
                        // it can touch the list or the views.
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            Gson gson = new Gson();
                            EBookBean bean = gson.fromJson(entity.getObj(), EBookBean.class);

                            // a full page of 15 means there may be more to load
                            if (bean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            // Example: with per_page 15, page 1 returns 15 items, so hasNext is
                            // set and load-more asks for page 2; if page 2 returns 4 items, the
                            // grid holds 19 and hasNext becomes false.
                            bookList.addAll(bean.getData());
                            bookInsideAdapter.notifyDataSetChanged();
                        } else {
                            // In this branch only the message is shown, and page keeps the number
                            // that was requested.
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // The same method serves the first load, refresh and load-more, so both
                        // indicators are finished whichever one started this request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // The field goes back by one only if this call was for a page above 1 and
                        // the field still holds that page. Example: load-more sets page to 3 and
                        // fails, page returns to 2, and the next load-more asks for 3 again.
                        if (page > 1 && BookListDelegateNewAll.this.page == page) {
                            BookListDelegateNewAll.this.page = page - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error moves page back under the same rule as a network failure
                        // and finishes both indicators.
                        if (page > 1 && BookListDelegateNewAll.this.page == page) {
                            BookListDelegateNewAll.this.page = page - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build().get();

    }
}
