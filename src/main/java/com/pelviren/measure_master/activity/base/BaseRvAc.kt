/*
 * Base activity for list screens that connects a RecyclerView, its BaseQuickAdapter and a
 * SmartRefreshLayout. The activity itself is the refresh and load-more listener, so subclasses
 * supply onRefresh and onLoadMore.
 */
package com.pelviren.measure_master.activity.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelviren.measure_master.R

abstract class BaseRvAc : BaseAc(),OnRefreshListener,OnLoadMoreListener {


    /**
     * By default a vertical LinearLayoutManager is used, refresh is on and load-more is off. Both
     * listeners are attached either way, so enabling load-more later only needs setEnableLoadMore.
     */
    fun <T> initRvList(
        cxt: Context, rv: RecyclerView, refresh: SmartRefreshLayout,
        adapter: BaseQuickAdapter<T, BaseViewHolder>,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(cxt),
        enableRefresh: Boolean = true,
        enableLoadMore: Boolean = false
    ) {
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        refresh.setOnRefreshListener(this)
        refresh.setOnLoadMoreListener(this)
        refresh.setEnableRefresh(enableRefresh)
        refresh.setEnableLoadMore(enableLoadMore)
        // The pull-down header is a MaterialHeader tinted with a color resource from the app.
        refresh.setRefreshHeader(MaterialHeader(this).setColorSchemeResources(R.color.c_2B85E4))
    }


}
