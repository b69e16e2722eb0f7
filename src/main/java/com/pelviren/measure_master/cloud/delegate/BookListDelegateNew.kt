/*
 * Shows the current user's cloud e-book cases as a paged three-column grid, loaded from
 * "/api/account/cloud/my_case" fifteen items at a time. onCreateView inflates the binding and
 * calls onBindView, which sets the make button's visibility, builds the grid, requests page 1 and
 * then attaches listeners. The fields page, hasNext and bookList are shared state: getBookData
 * appends to bookList and sets hasNext, pull-to-refresh clears the list and restarts at page 1,
 * and load-more requests the next page only while hasNext is true. Tapping an item opens a detail
 * screen, and each item's menu offers edit or a confirmed delete.
 */
package com.pelviren.measure_master.cloud.delegate

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.cloud.adapter.BookInsideAdapterNew
import com.pelviren.measure_master.cloud.bean.EBookBean
import com.pelviren.measure_master.cloud.util.DipPx
import com.pelviren.measure_master.databinding.DelegateEBookListBinding
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.ui.dialog.CloudNoticeMoreDialog
import com.pelviren.measure_master.ui.dialog.TextDialog

class BookListDelegateNew : LatteDelegate() {

    private lateinit var layout: DelegateEBookListBinding
    /**
     * The layout is inflated in onCreateView through data binding, not from this value.
     */
    override fun setLayout(): Any {
        return Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        layout = DataBindingUtil.inflate(
            inflater, R.layout.delegate_e_book_list, container, false
        )
        val rootView: View? = layout.root
        // layout must be assigned before this call, since it is lateinit and onBindView and every
        // method after it read it.
        onBindView(savedInstanceState, rootView!!)
        return layout.root
    }

    /**
     * Set as layout.click, so the layout's click bindings call back() to pop this screen and
     * makeNew() to push an empty MakeEBookDelegateNew.
     */
    inner class Clickable() {
        fun back() {
            supportDelegate.pop()
        }

        fun makeNew() {
            supportDelegate.start(MakeEBookDelegateNew())
        }
    }

    /**
     * page holds the last requested page number, starting at 1; hasNext starts false, so load-more
     * sends nothing until a full page has arrived.
     */
    private var page = 1
    private var hasNext: Boolean = false
    private fun initRecyclerView() {

        layout.click = Clickable()
        bookInsideAdapter = BookInsideAdapterNew(requireContext(),true)

        val context = context

        // Three columns per row, with vertical scrolling turned off on the grid itself.
        val manager: GridLayoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The decoration gets 10dp and 2dp converted to pixels, plus the span count 3 to match the
        // grid.
        layout.dataRc.addItemDecoration(
            MarginDecoration(
                DipPx.dip2px(
                    context, 10f
                ), DipPx.dip2px(context, 2f), 3
            )
        )
        layout.dataRc.layoutManager = manager
        // The adapter is given bookList before binding, and the empty view shows whenever it holds
        // no items.
        bookInsideAdapter.setNewData(bookList)
        layout.dataRc.adapter = bookInsideAdapter
        bookInsideAdapter.bindToRecyclerView(layout.dataRc)
        bookInsideAdapter.setEmptyView(R.layout.empty_view_cloud)
        bookInsideAdapter.notifyDataSetChanged()
    }

    private val bookList: MutableList<EBookBean.DataDTO> = mutableListOf()
    lateinit var bookInsideAdapter: BookInsideAdapterNew
    /**
     * The make button is visible only when the role index is 10 or 11. initRecyclerView must run
     * before initListener, because the listeners go on bookInsideAdapter, which is lateinit and
     * created there.
     */
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        if (
            AccountManager.getCurrentUser().account_role_index != 10 &&
            AccountManager.getCurrentUser().account_role_index != 11
        ) {
            layout.makeBtn.isVisible = false
        } else {
            layout.makeBtn.isVisible = true
        }
        initRecyclerView()
        getBookData(page)
        initListener()
    }

    private fun initListener() {
        // The list is cleared and the grid notified first so it empties at once, then page resets
        // to 1 and page 1 is fetched again.
        layout.smartRefreshLayout.setOnRefreshListener {

            bookList.clear()
            bookInsideAdapter.notifyDataSetChanged()
            page = 1
            getBookData(1)
        }

        layout.smartRefreshLayout.setOnLoadMoreListener {
            if (hasNext) {
                // page is advanced before the request and stepped back if the request fails.
                getBookData(++page)
            } else {
                // With no next page, the load-more indicator is stopped right away and no request
                // is sent.
                layout.smartRefreshLayout.finishLoadMore()
            }
        }


        // The detail screen receives the whole list, the tapped position, the current page,
        // hasNext and the endpoint path.
        bookInsideAdapter.setOnItemClickListener { adapter, view, position ->
            supportDelegate.start(
                EbookInfoDelegate(bookList, position, page, hasNext, "/api/account/cloud/my_case")
            )
        }
        // Only the imgMore child reacts. Edit opens MakeEBookDelegateNew with the item at that
        // position, and delete runs deleteCase only after the confirmation dialog's sure button.
        bookInsideAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.imgMore) {
                CloudNoticeMoreDialog.create(requireContext())
                    .showDialog(object : CloudNoticeMoreDialog.OnActionListener {
                        override fun edit() {
                            supportDelegate.start(
                                MakeEBookDelegateNew(
                               bookInsideAdapter.data[position]
                            )
                            )
                        }

                        override fun delete() {
                            TextDialog.create()
                                .setOnActionListener(object : TextDialog.OnActionListener {
                                    override fun sure() {
                                        deleteCase(position)
                                    }

                                    override fun cancel() {

                                    }
                                })
                                .showDialog(
                                    requireContext(),
                                    "提示",
                                    "是否确定删除该案例？",
                                    "取消",
                                    "确认"
                                )
                        }
                    })
            }
        }
        // Any "bookRefresh" event, whatever its Boolean value, calls autoRefresh, which runs the
        // refresh listener above; the observer follows this delegate's lifecycle.
        LiveEventBus.get("bookRefresh", Boolean::class.java)
            .observe(this) { t ->
                layout.smartRefreshLayout.autoRefresh()
            }
    }

    /**
     * Posts the item's id with a loader shown. On success only that row is removed from the
     * adapter's data and notified; otherwise a snackbar shows the server message.
     */
    fun deleteCase(position: Int) {

        RestClient.builder()
            .url("/api/account/cloud/del_case")
            .params("id", bookInsideAdapter.data[position].id)
            .loader(requireContext())
            .filterSuccess { entity ->
                if (entity.isSuccessful) {
                    bookInsideAdapter.data.removeAt(position)
                    bookInsideAdapter.notifyItemRemoved(position)
                } else {
                    SnackbarUtils.with(layout.dataRc).setMessage(entity.msg).showError()
                }
            }.error { code, msg ->
                SnackbarUtils.with(layout.dataRc).setMessage(msg).showError()
            }.build().post()
    }


    /**
     * Results are dropped if the delegate is already destroyed. A successful reply is parsed from
     * entity.obj with Gson and appended; for example, 15 items set hasNext to true, while 7 set it
     * to false.
     */
    private fun getBookData(page: Int) {
        RestClient.builder()
            .url("/api/account/cloud/my_case")
            .params("with_paginate", 1)
            .params("page", page)
            .params("per_page", 15)
            .filterSuccess { entity->
                if (isDestory) return@filterSuccess
                Log.e("111", entity.obj)
                if (entity.isSuccessful) {
                    val bookBean = Gson().fromJson(entity.obj, EBookBean::class.java)
                    // a full page means more pages may follow
                    hasNext = bookBean.data.size == 15
                    bookList.addAll(bookBean.data)
                    bookInsideAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showLong(entity.msg)
                }
                // Both indicators are finished in every outcome, because this one method serves
                // both the refresh and the load-more gestures.
                layout.smartRefreshLayout.finishRefresh()
                layout.smartRefreshLayout.finishLoadMore()
            }.failure {
                // A failed page above 1 rolls page back by one, so the next load-more asks for it
                // again; for example, failing page 3 sets page to 2, and the next load-more
                // requests 3. Page 1 is never rolled back.
                if (page > 1) this@BookListDelegateNew.page = page - 1
                layout.smartRefreshLayout.finishRefresh()
                layout.smartRefreshLayout.finishLoadMore()
            }.error { code, msg ->
                if (page > 1) this@BookListDelegateNew.page = page - 1
                layout.smartRefreshLayout.finishRefresh()
                layout.smartRefreshLayout.finishLoadMore()
            }.build()
            .get()
    }


}
