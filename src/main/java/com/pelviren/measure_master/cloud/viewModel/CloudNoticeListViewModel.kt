/*
 * Loads the cloud bulletin list page by page into LiveData and deletes single bulletins. getList
 * resets to page 1 on a refresh and sends the page number. On success it replaces or appends the
 * page and tells the refresh layout whether more data exists. Errors, failures and unsuccessful
 * responses end the layout's refresh and load-more indicators. deleteNotice posts one id and calls
 * its callback only on success.
 */
package com.pelviren.measure_master.cloud.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.pelviren.measure_master.cloud.bean.NoticeBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure

class CloudNoticeListViewModel : ViewModel() {

    /**
     * Next page to request; starts at 1 and advances after each successful response.
     */
    var mPageNum = 1
    var list: MutableLiveData<MutableList<NoticeBean.DataDTO>> = MutableLiveData()

    fun getList(isRefresh: Boolean, mRefreshLayout: RefreshLayout) {
        if (isRefresh) {
            mPageNum = 1
            mRefreshLayout.setNoMoreData(false)
        }
        val model = this
        RestClient.builder()
            .params("with_paginate", 1)
            .params("page", mPageNum)
            .url("/api/account/cloud/bulletin_list")
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.finishLoadMore()
                    // Closes both indicators, then lets the base handler deal with the code and
                    // message.
                    super.onError(code, message)
                }
            })
            .failure(object : SimpleFailure() {
                override fun onFailure() {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.finishLoadMore()
                }
            })
            .filterSuccess {
                if (it.isSuccessful) {
                    mRefreshLayout.finishRefresh(true)
                    mRefreshLayout.finishLoadMore(true)
                    // Advances before parsing, so an empty page still moves the counter on.
                    mPageNum += 1
                    val book = JSONObject.parseObject(it.obj, NoticeBean::class.java)
                    // An empty page leaves the no-more-data flag unchanged. On a refresh it empties
                    // the list, otherwise the list stays as it is.
                    if (book == null || book.data == null || book.data.isEmpty()) {
                        if (isRefresh) model.list.value = mutableListOf()
                        return@filterSuccess
                    }
                    if (isRefresh) {
                        model.list.value = book.data
                    } else {
                        // Appends into the existing list and sets it again so observers are
                        // notified.
                        val value = list.value
                        value?.addAll(book.data)
                        model.list.value = value
                    }
                    // Stops load-more once the list holds at least the server's total, for example
                    // 25 items against a total of 25.
                    mRefreshLayout.setNoMoreData(model.list.value!!.size >= book.total)
                } else {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.finishLoadMore()
                }

            }
            .build()
            .get()
    }

    fun deleteNotice(context: Context, id: Int, deleteNotice: () -> Unit) {
        RestClient.builder()
            .params("id", id)
            .url("/api/account/cloud/del_bulletin")
            .loader(context)
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            })
            .filterSuccess {
                if (it.isSuccessful) {
                    // Only the caller's callback runs on success, and the list is not reloaded
                    // here; an unsuccessful response shows its message as a short toast.
                    deleteNotice()
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            .build()
            .post()
    }

}
