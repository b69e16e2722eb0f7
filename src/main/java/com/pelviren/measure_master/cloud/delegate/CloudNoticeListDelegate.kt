/*
 * Shows a scrollable list of notices for a shop, loaded page by page through the view model with
 * pull to refresh and load more. The view model's list LiveData feeds the adapter, and each row
 * opens either a web page or a detail page. Users with role index 10 also get a create button and
 * a per-row menu to edit or delete. Deleting removes the row from the list in place. The create
 * button shrinks aside while the list scrolls down and comes back when it scrolls up. onCreateView
 * must inflate the binding before onBindView wires anything.
 */
package com.pelviren.measure_master.cloud.delegate

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.cloud.bean.CloudShopBean
import com.pelviren.measure_master.cloud.bean.NoticeBean
import com.pelviren.measure_master.cloud.viewModel.CloudNoticeListViewModel
import com.pelviren.measure_master.databinding.CloudNoticeListBinding
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.WebviewDelegate
import com.pelviren.measure_master.ui.dialog.CloudNoticeMoreDialog
import com.pelviren.measure_master.ui.dialog.TextDialog
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator

class CloudNoticeListDelegate:LatteDelegate(),OnRefreshListener, OnLoadMoreListener {
    /**
     * Assigned in onCreateView before onBindView runs; any earlier access throws.
     */
    private lateinit var layout: CloudNoticeListBinding
    /**
     * Created on the first menu tap and then reused for every row.
     */
    private var dialog: CloudNoticeMoreDialog? = null

    internal val viewModel: CloudNoticeListViewModel by viewModels()
    /**
     * Read from the "data" argument and passed on to the detail page; it stays null when no
     * argument is given.
     */
    var cloudShopBean:CloudShopBean? = null
    /**
     * Each row registers clicks on imgMore and root, so both are handled by the item child
     * listener in onBindView. The menu icon is shown only for role index 10, and the forced
     * getCurrentUser() throws when no user is set.
     */
    private val cloudConnectAdapter = object :BaseQuickAdapter<NoticeBean.DataDTO, BaseViewHolder>(R.layout.notice_item_my){
        override fun convert(helper: BaseViewHolder, bean: NoticeBean.DataDTO) {
            helper.setText(R.id.title,bean.title)
            helper.addOnClickListener(R.id.imgMore,R.id.root)
            helper.setVisible(R.id.imgMore,AccountManager.getCurrentUser()!!.account_role_index == 10)
        }

    }

    override fun setLayout() {

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = DataBindingUtil.inflate(inflater, R.layout.cloud_notice_list, container, false)
        if (needAnimator()) {
            fragmentAnimator = DefaultVerticalAnimator()
        }
        // Called directly here, so all wiring happens as soon as the view is inflated.
        onBindView(savedInstanceState, layout!!.root)
        return layout!!.root
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        // The cast assumes the argument is a CloudShopBean; any other type throws.
        if (arguments?.get("data")!=null){
            cloudShopBean = arguments?.get("data") as CloudShopBean
        }
        // Same role check as the row menu icon, so only role 10 can create notices.
        if (AccountManager.getCurrentUser()!!.account_role_index == 10){
            layout.makeBtn.visibility = View.VISIBLE
        }else{
            layout.makeBtn.visibility = View.GONE
        }
        layout.viewmodle = viewModel
        layout.click = Clickable()
        layout.lifecycleOwner = this
        layout.rvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        layout.rvList.adapter = cloudConnectAdapter
        // Binding the adapter to the list before setEmptyView lets the library inflate the empty
        // layout against this RecyclerView.
        cloudConnectAdapter.bindToRecyclerView(layout.rvList)
        cloudConnectAdapter.setEmptyView(R.layout.empty_view_cloud)
        cloudConnectAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.root->{
                    // The position is used as an index into viewModel.list, the list the observer
                    // hands to the adapter.
                    if (!TextUtils.isEmpty(viewModel.list.value!![position].url)){
                        // A non-empty url opens a web page titled "外链"; otherwise the detail page
                        // gets the shop bean and the notice.
                        supportDelegate.start(WebviewDelegate.newInstance(viewModel.list.value!![position].url,"外链"))
                    }else{
                        supportDelegate.start(NoticeInfoDelegate(cloudShopBean,viewModel.list.value!![position]))
                    }

                }
                R.id.imgMore->{
                    if (dialog == null) {
                        dialog = CloudNoticeMoreDialog.create(requireContext())
                    }
                    // The listener is replaced on every tap, so delete and edit act on the
                    // position that was tapped.
                    dialog!!.showDialog(object :CloudNoticeMoreDialog.OnActionListener{
                        override fun delete() {
                            // A new confirm dialog is made on each delete; its local name hides
                            // the menu dialog field.
                            val dialog = TextDialog.create()
                            dialog.setOnActionListener(object : TextDialog.OnActionListener {
                                override fun sure() {
                                   // The deleted row is removed from the current list in place and
                                   // only that row is notified. Mutating the list does not trigger
                                   // the list observer, so the list is not re-emitted.
                                   viewModel.deleteNotice(requireContext(),viewModel.list.value!![position].id){
                                       viewModel.list.value!!.removeAt(position)
                                       cloudConnectAdapter.notifyItemRemoved(position)
                                   }
                                }
                                override fun cancel() {
                                }
                            })
                            // Nothing happens until the user confirms; cancel does nothing.
                            dialog.showDialog(layout.rvList.context, "提示", "是否确定删除该通知？", "取消", "确认")

                        }

                        override fun edit() {
                            var edit = EditNoticeDelegate()
                            val bundle = Bundle()
                            // The notice goes under the same "data" key that this class reads its
                            // own arguments from.
                            bundle.putSerializable("data",viewModel.list.value!![position])
                            edit.arguments = bundle
                            supportDelegate.start(edit)
                        }

                    })
                }
            }
        }
        //RecyclerVie滑动监听获取上下滑动
        layout.rvList.addOnScrollListener(ScrollDirectionListener())
        layout.srl.setOnRefreshListener(this)
        layout.srl.setOnLoadMoreListener(this)
        // Starts the first load after a 200 ms delay; the refresh layout then calls onRefresh.
        layout.srl.autoRefresh(200)
        // Observes with the view lifecycle, so each new list replaces the adapter data only while
        // the view exists.
        viewModel.list.observe(viewLifecycleOwner,{
            cloudConnectAdapter.setNewData(it)
        })
        // Any event posted on "getNoticeList" reloads the list from the first page, for example
        // after a notice is added or edited.
        LiveEventBus.get<Any?>("getNoticeList").observe(this,object :
            Observer<Any?> {
            override fun onChanged(t: Any?) {
                layout.srl.autoRefresh(200)
            }
        })
    }


    inner class Clickable{
        fun addNotice(){
            // The button is restored to full size first, and the editor opens only when that
            // animation ends.
            layout.makeBtn.animate().translationX(0f)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f).withEndAction {
                    supportDelegate.start(EditNoticeDelegate())
                }.start()


        }
        fun back(){
            finishDelegate()
        }
    }

    /**
     * Compares the first visible position with the one from the previous scroll callback to tell
     * the direction.
     */
    inner class ScrollDirectionListener : RecyclerView.OnScrollListener() {

        val NO_POSITION = -1
        /**
         * Starts at -1, so the first callback only records a position and moves nothing.
         */
        private var mPreviousPosition =NO_POSITION

        public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            // 获取当前可见的第一个条目和最后一个条目的位置
            val firstVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition() // 第一个可见条目的位置
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() // 最后一个可见条目的位置

            // Example: previous 3, now 5 means scrolling down, so the button moves 65 dp right at
            // 40% alpha and 70% scale. Going from 5 back to 2 restores it. An equal position
            // leaves it unchanged.
            if (NO_POSITION != mPreviousPosition) {
                if (firstVisibleItemPosition > mPreviousPosition) {
                    Log.d("ScrollDirection", "向下滑动")
                    // 在这里处理向下滑动的逻辑
                    layout.makeBtn.animate().translationX(SizeUtils.dp2px(65f).toFloat())
                        .alpha(0.4f)
                        .scaleX(0.7f)
                        .scaleY(0.7f)
                        .start()
                } else if (firstVisibleItemPosition < mPreviousPosition) {
                    Log.d("ScrollDirection", "向上滑动")
                    // 在这里处理向上滑动的逻辑
                    layout.makeBtn.animate().translationX(0f)
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()
                }
            }
            // Updated on every callback, so direction is judged step by step.
            mPreviousPosition = firstVisibleItemPosition
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true asks the view model for the first page and false for the next page. The refresh
        // layout is passed along with the call.
        viewModel.getList(true,refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getList(false,refreshLayout)
    }

}
