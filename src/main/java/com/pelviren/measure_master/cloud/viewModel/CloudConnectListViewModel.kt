/*
 * Backs a screen with two paged, pull-to-refresh lists of customer records and a header of unlock
 * counters, all loaded through RestClient and exposed as LiveData. getList picks getListOne or
 * getListTwo by listType. Both share mPageNum and the single count value, so a tab change goes
 * through tabOne or tabTwo, which set listType and start a refresh. unlockCustomer edits a row of
 * list in place and announces the row position on the "unlock" event channel. addCustomer and
 * addCustomer2 hand the parsed reply to a caller-supplied callback, and layout must be assigned
 * before either tab method runs.
 */
package com.pelviren.measure_master.cloud.viewModel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.bean.AddCustomerResponseBean
import com.pelviren.measure_master.cloud.bean.BuyBean
import com.pelviren.measure_master.cloud.bean.CloudConnectListBean
import com.pelviren.measure_master.cloud.bean.CustomerBean
import com.pelviren.measure_master.cloud.bean.UnlockBean
import com.pelviren.measure_master.databinding.CloudConnectListBinding
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure

class CloudConnectListViewModel : ViewModel() {
    /**
     * Total row count reported by the server for whichever list loaded last; both list loaders
     * write it, and it is reset to "0" when the first page comes back empty.
     */
    val count: MutableLiveData<String> by lazy {
        MutableLiveData("0")
    }

    /**
     * Rows for LISTONE, grown page by page; the append path casts the held value to MutableList,
     * so it relies on the held list being mutable.
     */
    var list: MutableLiveData<List<CloudConnectListBean.DataBean>?> = MutableLiveData()
    var listTwo: MutableLiveData<List<CustomerBean.DataDTO>?> = MutableLiveData()
    /**
     * Next page to request, shared by both list types; it is reset to 1 on refresh and advanced
     * after a successful load.
     */
    var mPageNum = 1
    var listType = ListType.LISTONE
    /**
     * Remaining unlock count as text, taken from left_times in getTopData.
     */
    val use_time: MutableLiveData<String> by lazy {
        MutableLiveData("0")
    }
    /**
     * Holds a View visibility constant, not a flag: VISIBLE when the server's is_try is nonzero,
     * GONE otherwise.
     */
    val is_try: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }
    val used_time: MutableLiveData<String> by lazy {
        MutableLiveData("0")
    }
    val time: MutableLiveData<String> by lazy {
        MutableLiveData("--")
    }
    /**
     * is_zero and is_buy are always opposite visibilities set from left_times in getTopData.
     */
    val is_zero: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }
    val is_buy: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }
    val lock: MutableLiveData<String> by lazy {
        MutableLiveData("0")
    }

    /**
     * Routes a refresh or load-more to the loader for the current tab; isRefresh decides whether
     * the page restarts at 1.
     */
    fun getList(isRefresh: Boolean, mRefreshLayout: RefreshLayout) {
        when (listType) {
            ListType.LISTONE -> {
                getListOne(isRefresh, mRefreshLayout)
            }
            ListType.LISTTWO -> {
                getListTwo(isRefresh, mRefreshLayout)
            }
        }
    }

    /**
     * Unlike getListTwo, the page counter here advances after every successful reply, including
     * one with no rows.
     */
    fun getListOne(isRefresh: Boolean, mRefreshLayout: RefreshLayout) {
        if (isRefresh) {
            mPageNum = 1
            // Re-enables load-more, because an earlier page may have marked the list as complete.
            mRefreshLayout.setNoMoreData(false)
        }
        // Asks for the paginated form of the list at page mPageNum.
        RestClient.builder().params("with_paginate", 1).params("page", mPageNum)
            .url("/api/account/cloud/customer_list")
            .error(object : SimpleError() {
                // Both finish calls are made because the same callback serves a pull-to-refresh
                // and a load-more, and only one of them is running.
                override fun onError(code: Int, message: String) {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.finishLoadMore()
                    super.onError(code, message)
                }
            }).failure(object : SimpleFailure() {
                // A transport failure only stops the animations; no message is shown here.
                override fun onFailure() {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.finishLoadMore()
                }

            }).filterSuccess { entity ->
                when {
                    entity.isSuccessful -> {
                        mRefreshLayout.finishRefresh(true)
                        mRefreshLayout.finishLoadMore(true)
                        val bean = Gson().fromJson(entity.obj, CloudConnectListBean::class.java)
                        when {
                            // Only a non-empty page changes the list; an empty page clears it when
                            // on page 1 and leaves it untouched on later pages.
                            bean?.data != null && bean.data.size > 0 -> {
                                count.value = bean.total.toString()
                                if (isRefresh) {
                                    list.value = bean.data
                                } else {
                                    val li = list.value as MutableList<CloudConnectListBean.DataBean>?
                                    li?.addAll(bean.data)
                                    // Setting the same instance again makes LiveData notify
                                    // observers of the appended rows.
                                    list.value = li
                                }
                                // Load-more is turned off once the held rows reach total; for
                                // example, with 10 rows a page and a total of 25, held sizes 10,
                                // 20 and 25 give false, false and then true.
                                mRefreshLayout.setNoMoreData(list.value!!.size >= bean.total)
                            }
                            mPageNum == 1 -> {
                                count.value = "0"
                                list.value = ArrayList()
                            }
                        }
                        mPageNum++
                    }
                    else -> {
                        mRefreshLayout.finishRefresh()
                        mRefreshLayout.finishLoadMore()
                    }
                }
            }.build()
            .get()
    }

    /*解锁新客户(替换原锁住的客户信息)*/
    fun unlockCustomer(context: Context, position: Int, id: String) {
        RestClient.builder()
            .params("id", id)
            .url("/api/account/cloud2/unlock_customer")
            .loader(context)
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            })
            .filterSuccess { entity ->
                when {
                    entity.isSuccessful -> {
                        val bean = Gson().fromJson(entity.obj, UnlockBean::class.java)
                        list.value!![position].customer.name = bean.customer.name
                        list.value!![position].customer.phone = bean.customer.phone
                        list.value!![position].is_unlocked = 1
                        LiveEventBus.get("unlock", Int::class.java).post(position)
                    }
                    else -> {
                        // On a non-success reply, the server message is shown and the row keeps
                        // its old values.
                        ToastUtils.showShort(entity.msg)
                    }
                }
            }.build()
            .post()
    }

    /**
     * Same flow as getListOne against the appointment endpoint, filling listTwo; here mPageNum
     * advances only when a non-empty page arrives.
     */
    fun getListTwo(isRefresh: Boolean, mRefreshLayout: RefreshLayout) {
        if (isRefresh) {
            mPageNum = 1
            mRefreshLayout.setNoMoreData(false)
        }
        RestClient.builder().params("with_paginate", 1).params("page", mPageNum)
            .url("/api/account/cloud2/appointment_list")
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.finishLoadMore()
                    super.onError(code, message)
                }
            }).failure(object : SimpleFailure() {
                override fun onFailure() {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.finishLoadMore()
                }

            }).filterSuccess { entity ->
                when {
                    entity.isSuccessful -> {
                        mRefreshLayout.finishRefresh(true)
                        mRefreshLayout.finishLoadMore(true)
                        val bean = Gson().fromJson(entity.obj, CustomerBean::class.java)
                        when {
                            bean?.data != null && bean.data.size > 0 -> {
                                count.value = bean.total.toString()
                                // A refresh replaces listTwo; later pages are appended, so the
                                // check below compares all rows held with total.
                                if (isRefresh) {
                                    listTwo.value = bean.data
                                } else {
                                    val li = listTwo.value as MutableList<CustomerBean.DataDTO>?
                                    li?.addAll(bean.data)
                                    listTwo.value = li
                                }
                                mRefreshLayout.setNoMoreData(listTwo.value!!.size >= bean.total)
                                mPageNum++
                            }
                            // An empty first page clears listTwo; an empty later page changes
                            // nothing and leaves the page counter where it was.
                            mPageNum == 1 -> {
                                count.value = "0"
                                listTwo.value = ArrayList()
                            }
                        }
                    }
                    else -> {
                        mRefreshLayout.finishRefresh()
                        mRefreshLayout.finishLoadMore()
                    }
                }
            }.build()
            .get()
    }

    /*添加客户*/
    fun addCustomer(context: Context, id: Int, function: (bean: AddCustomerResponseBean) -> Unit) {
        RestClient.builder()
            .params("id", id)
            .url("/api/account/cloud/add_customer")
            .loader(context)
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            })
            .filterSuccess { entity ->
                when {
                    entity.isSuccessful -> {
                        val bean =
                            Gson().fromJson(entity.obj, AddCustomerResponseBean::class.java)
                        function(bean)
                    }
                    else -> {
                        ToastUtils.showShort(entity.msg)
                    }
                }
            }.build()
            .post()
    }

    /*获取解锁次数等信息*/
    fun getTopData(context: Context) {
        RestClient.builder()
            .url("/api/account/cloud2/unlock_times_info")
            .loader(context)
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            })
            .filterSuccess { entity ->
                when {
                    entity.isSuccessful -> {
                        val bean =
                            Gson().fromJson(entity.obj, BuyBean::class.java)
                        use_time.value = bean.left_times.toString()
                        if (bean.is_try == 0) {
                            is_try.value = View.GONE
                        } else {
                            is_try.value = View.VISIBLE
                        }
                        // With left_times 0, is_zero becomes GONE and is_buy VISIBLE; with
                        // left_times 3, is_zero becomes VISIBLE and is_buy GONE.
                        if (bean.left_times == 0) {
                            is_zero.value = View.GONE
                        } else {
                            is_zero.value = View.VISIBLE
                        }
                        if (bean.left_times == 0) {
                            is_buy.value = View.VISIBLE
                        } else {
                            is_buy.value = View.GONE
                        }
                        used_time.value = bean.used_times.toString()
                        // Replaces the "--" placeholder with the server's expire_at value.
                        time.value = bean.expire_at
                        // all_locked_count is published as text for display.
                        lock.value = bean.all_locked_count.toString()
                    }
                    else -> {
                        ToastUtils.showShort(entity.msg)
                    }
                }
            }.build()
            .get()
    }

    /*添加预约客户*/
    fun addCustomer2(context: Context, id: Int, function: (bean: AddCustomerResponseBean) -> Unit) {
        RestClient.builder()
            .params("id", id)
            .url("/api/account/cloud2/add_appointment_customer")
            .loader(context)
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            })
            .filterSuccess { entity ->
                when {
                    entity.isSuccessful -> {
                        val bean =
                            Gson().fromJson(entity.obj, AddCustomerResponseBean::class.java)
                        function(bean)
                    }
                    else -> {
                        ToastUtils.showShort(entity.msg)
                    }
                }
            }.build()
            .post()
    }

    /**
     * Selects which endpoint and which LiveData getList uses.
     */
    enum class ListType {
        LISTONE, LISTTWO
    }


    /**
     * lateinit, so tabOne or tabTwo called before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: CloudConnectListBinding
    /**
     * Always recolors the tabs. Tapping the active tab again stops there, while a tab change sets
     * listType before autoRefresh, so any getList call from that refresh reads the new type.
     */
    fun tabOne(context: Context) {
        layout.tvOne.setTextColor(context.resources.getColor(R.color.mainColor))
        layout.tvTwo.setTextColor(context.resources.getColor(R.color.black_60))
        if (listType == ListType.LISTONE) return
        listType = ListType.LISTONE
        layout.srl.autoRefresh()
    }

    /**
     * Mirror of tabOne for LISTTWO, with the colors swapped.
     */
    fun tabTwo(context: Context) {
        layout.tvOne.setTextColor(context.resources.getColor(R.color.black_60))
        layout.tvTwo.setTextColor(context.resources.getColor(R.color.mainColor))
        if (listType == ListType.LISTTWO) return
        listType = ListType.LISTTWO
        layout.srl.autoRefresh()
    }
}
