/*
 * Shows a paged list of e-book entries that snaps to one item at a time, with download and share
 * actions for each entry. It first fetches store info, and only once that arrives does initRc
 * build the adapter, the snap helper and the auto-scroll. Pull-to-refresh and load-more then fetch
 * pages of 15 from the url passed in. Those pages are appended to bookList, the same list object
 * the adapter shows. The fields page and hasNext carry the paging state between the refresh and
 * load-more handlers and the response callback in initData.
 */
package com.pelviren.measure_master.cloud.delegate

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.adapter.EbookAdapter
import com.pelviren.measure_master.cloud.bean.CloudShopBean
import com.pelviren.measure_master.cloud.bean.EBookBean
import com.pelviren.measure_master.cloud.util.ScrollUtil
import com.pelviren.measure_master.databinding.EBookInfoDelegateBinding
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.ResponseEntity
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog
import com.pelviren.measure_master.util.BitmapShareUtils
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator

/**
 * The constructor arguments are copied into the fields below in init, so bookList holds the
 * caller's list object itself rather than a copy.
 */
class EbookInfoDelegate(bookList: MutableList<EBookBean.DataDTO>,
                        position: Int,
                        page: Int,
                        hasNext: Boolean,
                        url: String) : LatteDelegate() {
    private lateinit var layout : EBookInfoDelegateBinding
    /**
     * The adapter index first scrolled to, and the index the first auto-scroll starts from.
     */
    private var position = -1
    var cloudShopBean: CloudShopBean? = null
    private var ebookAdapter: EbookAdapter? = null
    private var mSnapHelper: PagerSnapHelper? = null
    /**
     * The last page that loaded successfully. Load-more requests page + 1.
     */
    private var page = 1
    private var bookList : MutableList<EBookBean.DataDTO> = mutableListOf()
    private var url = ""
    /**
     * True when the last loaded page came back full (15 items), meaning another page may exist.
     */
    private var hasNext = false
    init {
        this.position = position
        this.bookList = bookList
        this.page = page
        this.hasNext = hasNext
        this.url = url
    }

    /**
     * Returns Unit instead of a layout because onCreateView below inflates the view through data
     * binding itself.
     */
    override fun setLayout(): Any {
        return Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment container attaches the returned root view.
        layout = DataBindingUtil.inflate(inflater, R.layout.e_book_info_delegate,container,false)
        if (needAnimator()) {
            fragmentAnimator = DefaultVerticalAnimator()
        }
        // onBindView is called here by hand so that layout is set before any listener uses it.
        onBindView(savedInstanceState, layout.root)
        return layout.root
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        Log.e("AAAA","URL:" + url)
        layout.ivBack.setOnClickListener {
            supportDelegate.pop()
        }
        // The list is only built after this request succeeds, because the adapter needs
        // cloudShopBean.
        getGetShopData()

        layout.sf.setOnRefreshListener{
            // Refresh empties the list and resets to page 1 before reloading. Load-more asks for
            // the next page, and page is raised once that page arrives.
            bookList.clear()
            ebookAdapter?.notifyDataSetChanged()
            page = 1
            initData(1)
        }
        // With hasNext false no request is made and the spinner just stops. After a full page 2,
        // for example, this asks for page 3.
        layout.sf.setOnLoadMoreListener {
            if (hasNext) {
                initData(page + 1)
            } else {
                layout.sf.finishLoadMore()
            }
        }
    }

    private fun getGetShopData() {
        RestClient.builder().url("/api/account/cloud/store_info")
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess { entity: ResponseEntity ->
                if (entity.isSuccessful) {
                    Log.e("AAAA","entity:" + entity.obj)
                    // A successful response with no body leaves the adapter unbuilt, so the list
                    // stays empty.
                    if (entity.obj == null) {
                        return@filterSuccess
                    }
                    cloudShopBean = JSONObject.parseObject(entity.obj, CloudShopBean::class.java)
                    initRc()
                }
            }.build()
            .get()
    }

    private fun initRc() {
        if (cloudShopBean != null) {
            // Makes a scroll settle on a single item. It is also used below to find which item is
            // centered.
            mSnapHelper = PagerSnapHelper()
            mSnapHelper!!.attachToRecyclerView(layout.dataRc)
            ebookAdapter = EbookAdapter(proxyActivity!!,cloudShopBean!!,this)
            // Download needs write access to storage. If it is missing, an explanation dialog is
            // shown first and its action requests the permission. A grant then downloads, and a
            // denial does nothing.
            ebookAdapter!!.downLoad = { s: String? ->
                if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    val utils = BitmapShareUtils.create(requireContext())
                    utils.download(cloudShopBean!!, s!!)
                } else {
                    PermissionUserDialog.create().showDialog(
                        requireContext(),
                        "为体验测量大师完整的保存图片功能，现申请开启存储相关权限"
                    ) {
                        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    val utils = BitmapShareUtils.create(requireContext())
                                    utils.download(cloudShopBean!!, s!!)
                                }

                                override fun onDenied() {
                                }

                            }).request()
                    }
                }
            }
            // Sharing runs straight away, with no permission check.
            ebookAdapter!!.share = { s: String? ->
                val utils = BitmapShareUtils.create(requireContext())
                utils.share(cloudShopBean!!,s!!)
            }
            layout.dataRc.layoutManager = LinearLayoutManager(context)
            layout.dataRc.adapter = ebookAdapter
            // The adapter is given bookList itself, so the addAll in initData followed by
            // notifyDataSetChanged is enough to show new pages.
            ebookAdapter!!.setNewData(bookList as MutableList<Any>)
            layout.dataRc.scrollToPosition(position)
            layout.dataRc.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Each time scrolling stops, auto-scroll restarts from the item the snap
                    // helper settled on.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerView.childCount > 0) {
                            //获取当前居中itemView
                            val snapView = mSnapHelper!!.findSnapView(recyclerView.layoutManager)
                            val currentPos = layout.dataRc.getChildAdapterPosition(snapView!!)
                            val util = ScrollUtil.create()
                            util.startAutoScroll(currentPos, layout.dataRc, ebookAdapter!!)
                        }
                    }
                }
            })
            // Posting waits until the RecyclerView has laid out after scrollToPosition before
            // auto-scroll starts from position.
            layout.dataRc.post {
                val util = ScrollUtil.create()
                util.startAutoScroll(position, layout.dataRc, ebookAdapter!!)
            }
        }
    }
    /**
     * Fetches one page of 15 from url and appends it. The page argument is the page requested,
     * which can differ from the field until the response succeeds.
     */
    private fun initData(page: Int) {
        RestClient.builder().url(url)
            .params("with_paginate", 1)
            .params("page",page)
            .params("per_page",15)
            .filterSuccess{
                // A response that arrives after the fragment is destroyed is dropped before it
                // touches the binding.
                if (isDestory) {
                    return@filterSuccess
                }
                Log.e("111",it.obj);
                if (it.isSuccessful) {
                    var bookBean = Gson().fromJson(it.obj, EBookBean::class.java)
                    // A page of 15 sets hasNext to true and a page of 7 sets it to false. If the
                    // final page holds exactly 15, one more load-more returns 0 items and then
                    // stops.
                    hasNext = bookBean.data.size == 15
                    bookList.addAll(bookBean.data)
                    // The page field advances only here, on success, so a failed load-more asks
                    // for the same page again next time.
                    this@EbookInfoDelegate.page = page
                    ebookAdapter?.notifyDataSetChanged()
                    // After a refresh, auto-scroll restarts from the first item, but only if the
                    // adapter was already built.
                    if (page == 1 && ebookAdapter != null){
                        var util = ScrollUtil.create()
                        util.startAutoScroll(0, layout.dataRc, ebookAdapter!!)
                    }
                }
                else {
                    ToastUtils.showLong(it.msg);
                }
                // Both spinners are stopped whichever gesture started the request, since one
                // handler serves both refresh and load-more.
                layout.sf.finishRefresh()
                layout.sf.finishLoadMore()
            }.failure{
                // Failure and error only stop the spinners, leaving bookList, page and hasNext
                // unchanged.
                layout.sf.finishRefresh()
                layout.sf.finishLoadMore()
            }.error{ code, msg ->
                layout.sf.finishRefresh()
                layout.sf.finishLoadMore()
            }.build().get()
    }

}
