/*
 * Shows two kinds of cloud customer records in one RecyclerView: a list of acquired customers and
 * a list of reservations. It swaps between its two adapters depending on which of the view model's
 * LiveData lists, list or listTwo, last emitted. Pull-to-refresh and load-more go through
 * viewModel.getList, and the view model publishes the results to those lists. Row button taps
 * unlock a customer, create a customer and then show a result dialog, or open the customer detail
 * page. Phone taps open a call dialog. The binding is handed to the view model, and unlock events
 * travel through the LiveEventBus key "unlock" to redraw the row and reload the header data.
 */
package com.pelviren.measure_master.cloud.delegate

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.bean.CloudConnectListBean
import com.pelviren.measure_master.cloud.bean.CustomerBean
import com.pelviren.measure_master.cloud.viewModel.CloudConnectListViewModel
import com.pelviren.measure_master.databinding.CloudConnectListBinding
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.custom.CusDetailDelegate
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean
import com.pelviren.measure_master.ui.dialog.CallPopDialog
import com.pelviren.measure_master.ui.dialog.CloudAddCustomerResultDialog

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator

class CloudConnectListDelegate : LatteDelegate(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Scoped to this fragment by the viewModels delegate and created lazily on first access.
     */
    val viewModel by viewModels<CloudConnectListViewModel>()
    /**
     * Assigned in onCreateView before onBindView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layout: CloudConnectListBinding
    override fun setLayout() {

    }

    /**
     * Inflates through DataBindingUtil instead of setLayout, so the binding exists before
     * onBindView receives the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = DataBindingUtil.inflate<CloudConnectListBinding>(inflater, R.layout.cloud_connect_list, container, false)
        if (needAnimator()) {
            fragmentAnimator = DefaultVerticalAnimator()
        }
        // Must come after the binding is assigned, because onBindView reads layout straight away.
        onBindView(savedInstanceState, layout.root)
        return layout.root
    }

    /**
     * Runs each time this page becomes visible again, for example after returning from the detail
     * page, so the header data is fetched again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        viewModel.getTopData(requireContext())
    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        layout.viewmodle = viewModel
        // The view model keeps a reference to this binding, so both sides write to the same views.
        viewModel.layout = layout
        layout.click = Clickable()
        layout.lifecycleOwner = this
        // With no item animator, notifyItemChanged redraws a row in place without the default
        // change animation.
        layout.rvList.itemAnimator = null

        layout.rvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        layout.rvList.adapter = cloudConnectAdapter
        // Both adapters are tied to rvList here, but the adapter actually shown is the one the
        // list observers below assign last.
        cloudConnectAdapter.bindToRecyclerView(layout.rvList)
        cloudConnectTwoAdapter.bindToRecyclerView(layout.rvList)
        cloudConnectTwoAdapter.setEmptyView(R.layout.empty_view_cloud)
        cloudConnectAdapter.setEmptyView(R.layout.empty_view_cloud)
        // Handles the reservation list. The position i indexes viewModel.listTwo.value and the
        // adapter data alike, which works because the observer passes that same list to
        // setNewData. A null list value makes !! throw.
        cloudConnectTwoAdapter.setOnItemChildClickListener { adapter, view, i ->
            when(view.id){
                R.id.llOperate -> {
                    // When is_add is 1, a customer already exists, so the tap opens its detail
                    // page using customer_list_id and the nested customer's name and phone.
                    if (viewModel.listTwo.value!![i].is_add==1){

                        toDetial(cloudConnectTwoAdapter.data[i].customer_list_id,cloudConnectTwoAdapter.data[i].customer.name,cloudConnectTwoAdapter.data[i].customer.phone)
                    }else{

                        // Creates the customer from the reservation id. On success it updates the
                        // bean in place, then redraws just that row so convert shows the detail
                        // label.
                        viewModel.addCustomer2(requireContext(), viewModel.listTwo.value!![i].id) {
                            viewModel.listTwo.value!![i].is_add = 1
                            viewModel.listTwo.value!![i].customer_list_id = it.customer_list_id
                            cloudConnectTwoAdapter.notifyItemChanged(i)
                            // The dialog is built once and then reused by both lists.
                            if (dialog == null) {
                                dialog = CloudAddCustomerResultDialog.create(requireContext())
                            }

                            // Confirming the dialog opens the detail page with the
                            // customer_list_id that was just stored.
                            dialog!!.showDialog {

                                toDetial(cloudConnectTwoAdapter.data[i].customer_list_id,cloudConnectTwoAdapter.data[i].customer.name,cloudConnectTwoAdapter.data[i].customer.phone)
                            }

                        }
                    }

                }
                R.id.imgPhone,R.id.tvPhone -> {
                    // Until a customer is added the phone comes from the reservation itself, and
                    // after that from the nested customer, matching what convert shows.
                    val phone = if (viewModel.listTwo.value!![i].is_add==0) viewModel.listTwo.value!![i].phone else viewModel.listTwo.value!![i].customer.phone
                    // A phone that is empty or only whitespace opens no dialog.
                    if (!phone.isBlank()) {
                        if (callPopDialog == null) {
                            callPopDialog = CallPopDialog.create(requireContext())
                        }

                        callPopDialog!!.showDialog()
                        callPopDialog!!.setPhone(phone)

                    }



                }

            }
        }
        // Handles the main list, whose rows have three states: locked (is_unlocked 0), unlocked
        // but not added, and added.
        cloudConnectAdapter.setOnItemChildClickListener { adapter, view, i ->
            when(view.id){
                R.id.llOperate -> {
                    if (viewModel.list.value!![i].is_unlocked == 0) {
                        // The id is sent as a String. The position posted on "unlock" reaches the
                        // observer below, which redraws that row and reloads the header data.
                        viewModel.unlockCustomer(requireContext(), i, viewModel.list.value!![i].id.toString())
                        LiveEventBus.get<Int>("unlock").post(i)
                    }else{

                        if (viewModel.list.value!![i].is_add==1){

                            toDetial(cloudConnectAdapter.data[i].customer_list_id,cloudConnectAdapter.data[i].customer.name,cloudConnectAdapter.data[i].customer.phone)
                        }else{

                            // Follows the same create-then-dialog flow as the reservation list,
                            // but calls addCustomer.
                            viewModel.addCustomer(requireContext(), viewModel.list.value!![i].id) {
                                viewModel.list.value!![i].is_add = 1
                                viewModel.list.value!![i].customer_list_id = it.customer_list_id
                                cloudConnectAdapter.notifyItemChanged(i)
                                if (dialog == null) {
                                    dialog = CloudAddCustomerResultDialog.create(requireContext())
                                }

                                dialog!!.showDialog {

                                    toDetial(cloudConnectAdapter.data[i].customer_list_id,cloudConnectAdapter.data[i].customer.name,cloudConnectAdapter.data[i].customer.phone)
                                }

                            }
                        }
                    }

                }
                R.id.imgPhone,R.id.tvPhone -> {
                    // In this list the phone always comes from the nested customer.
                    if (!viewModel.list.value!![i].customer.phone.isBlank()) {
                        if (callPopDialog == null) {
                            callPopDialog = CallPopDialog.create(requireContext())
                        }
                            callPopDialog!!.showDialog()
                            callPopDialog!!.setPhone(viewModel.list.value!![i].customer.phone)

                    }
                }

            }
        }
        layout.srl.setOnRefreshListener(this)
        layout.srl.setOnLoadMoreListener(this)
        // Triggers onRefresh after a 200 ms delay, which loads the first page.
        layout.srl.autoRefresh(200)
        // Each emission reattaches this adapter, so whichever list posted last is the one shown,
        // and the tv02 label changes with it.
        viewModel.list.observe(viewLifecycleOwner) {
            layout.rvList.adapter=cloudConnectAdapter
            cloudConnectAdapter.setNewData(it)
            layout.tv02.text="共获客"
        }
        viewModel.listTwo.observe(viewLifecycleOwner) {
            layout.rvList.adapter=cloudConnectTwoAdapter
            cloudConnectTwoAdapter.setNewData(it)
            // Badge text: a size of 12 shows "9+" and a size of 3 shows "3". INVISIBLE keeps the
            // badge's space when the list is empty.
            layout.tvNum.text=if ( it!!.size>10)"9+" else it.size.toString()
            layout.tvNum.visibility = if (it.size>0) View.VISIBLE else View.INVISIBLE
            layout.tv02.text="共预约"
        }
        // Observed with the fragment as lifecycle owner. It redraws position it in whichever
        // adapter is attached at that moment.
        LiveEventBus.get("unlock", Int::class.java).observe(this) {
            layout.rvList.adapter!!.notifyItemChanged(it)
            viewModel.getTopData(requireContext())
        }
    }

    /**
     * Packs the customer fields into a CustomInfoBean and pushes CusDetailDelegate onto the
     * fragmentation stack.
     */
    fun toDetial(id:Int,name:String,phone:String) {
        val bean = CustomInfoBean().apply {
            this.id = id
            this.name = name
            this.phone = phone
        }

        supportDelegate.start(CusDetailDelegate.newInstance(bean))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true asks for a fresh first page; onLoadMore passes false for the next page. The refresh
        // layout goes along with the flag.
        viewModel.getList(true, refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getList(false, refreshLayout)
    }

    /**
     * Row renderer for the acquired-customer list; it also registers the child views whose clicks
     * reach the listener above.
     */
    val cloudConnectAdapter: BaseQuickAdapter<CloudConnectListBean.DataBean, *> =
        object: BaseQuickAdapter<CloudConnectListBean.DataBean, BaseViewHolder>(R.layout.item_cloud_connect_list){
            override fun convert(helper: BaseViewHolder, bean: CloudConnectListBean.DataBean) {
                val opImg = helper.getView<ImageView>(R.id.img_operate)
                val opTv = helper.getView<TextView>(R.id.tv_operate)
                val ll = helper.getView<ShapeLinearLayout>(R.id.llOperate)
                // Keeps the first ten characters: a value shaped like "YYYY-MM-DD hh:mm:ss"
                // becomes "YYYY-MM-DD". A shorter string throws StringIndexOutOfBoundsException.
                helper.getView<TextView>(R.id.tvTime).text=bean.created_at.subSequence(0,10)
                helper.getView<TextView>(R.id.tvName).text=bean.customer.name
                helper.getView<TextView>(R.id.tvPhone).text=bean.customer.phone
                // Glide requests are tied to this fragment's lifecycle, and the placeholder shows
                // while a load is pending.
                Glide.with(this@CloudConnectListDelegate).load(bean.avatar)
                    .circleCrop()
                    .placeholder(R.drawable.default_avatar)
                    .into(helper.getView<ImageView>(R.id.ivHead))


                // Locked rows get a red button with the unlock label. Otherwise the button uses
                // mainColor, and its label depends on is_add.
                if (bean.is_unlocked == 0) {
                    ll.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.red))
                        .setStrokeColor(resources.getColor(R.color.red))
                        .intoBackground()
                    opTv.text = "解锁客户"
                    opImg.setImageResource(R.mipmap.lock_icon)
                } else {
                    ll.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.mainColor))
                        .setStrokeColor(resources.getColor(R.color.mainColor))
                        .intoBackground()
                    if (bean.is_add==1){
                        opTv.text = "客户详情"
                        opImg.setImageResource(R.mipmap.icon_cloud_connect_detial)
                    }else{
                        opTv.text = "创建客户"
                        opImg.setImageResource(R.mipmap.icon_cloud_connect_add)
                    }

                }
                // Without these registrations, taps on these views never reach
                // setOnItemChildClickListener.
                helper.addOnClickListener(R.id.llOperate)
                helper.addOnClickListener(R.id.tvPhone)
                helper.addOnClickListener(R.id.imgPhone)
                Log.e("AAAA1441", "lock:${bean.is_unlocked}")
                // The whole row background also turns red while the customer is locked.
                if (bean.is_unlocked == 0) {
                    helper.setBackgroundRes(R.id.ly,R.drawable.edit_background_cloud_red)
                } else {
                    helper.setBackgroundRes(R.id.ly,R.drawable.edit_background_cloud)
                }
            }

        }

    /**
     * Row renderer for reservations, which have no lock state, only the added or not-added state.
     */
    val cloudConnectTwoAdapter: BaseQuickAdapter<CustomerBean.DataDTO, *> =
        object: BaseQuickAdapter<CustomerBean.DataDTO, BaseViewHolder>(R.layout.item_cloud_connect_list_oreder){
            override fun convert(helper: BaseViewHolder, bean: CustomerBean.DataDTO) {
                val opImg = helper.getView<ImageView>(R.id.img_operate)
                val opTv = helper.getView<TextView>(R.id.tv_operate)

                Glide.with(this@CloudConnectListDelegate).load(bean.customer.avatar)
                    .circleCrop()
                    .placeholder(R.drawable.default_avatar)
                    .into(helper.getView<ImageView>(R.id.ivHead))


                if (bean.is_add==1){
                    opTv.text = "客户详情"
                    opImg.setImageResource(R.mipmap.icon_cloud_connect_detial)
                }else{
                    opTv.text = "创建客户"
                    opImg.setImageResource(R.mipmap.icon_cloud_connect_add)
                }
                // Name and phone come from the reservation until is_add becomes 1, and from the
                // nested customer after that.
                helper.setText(R.id.tvName,if (bean.is_add==0)bean.name else bean.customer.name)
                helper.setText(R.id.tvPhone,if (bean.is_add==0)bean.phone else bean.customer.phone)
                // type 1 selects the first label, and any other value selects the second.
                helper.setText(R.id.order_content,if(bean.type==1)"预约量房" else "预约样板间")          //预约内容
                helper.setText(R.id.order_house_type,bean.house_type) //房屋户型
                helper.setText(R.id.order_house_area,bean.area)              //房屋面积
                // Joins sample names with commas, so samples A and B give "A,B," and then "A,B"
                // after dropLast. With no samples the fallback text is shown.
                var ch = ""
                bean.samples.forEach {
                    ch+=it.name+","
                }
                if (ch.isNotEmpty()){
                    ch= ch.dropLast(1)
                }else{
                    ch="无"
                }
                helper.setText(R.id.order_house,ch)              //样板间
                "${bean.city}${bean.district}".also { helper.setText(R.id.address, it) } //地址

                helper.addOnClickListener(R.id.llOperate)
                helper.addOnClickListener(R.id.tvPhone)
                helper.addOnClickListener(R.id.imgPhone)
            }

        }

    /**
     * Shared by both adapters' add flows and created on first use.
     */
    var dialog: CloudAddCustomerResultDialog? = null
    private var callPopDialog: CallPopDialog? = null

    /**
     * Bound to layout.click so the layout's data-binding expressions can call back() and
     * gotoBuy().
     */
    inner class Clickable {
        fun back() {
            // Closes this page through the fragmentation support delegate.
            finishDelegate()
        }

        fun gotoBuy() {
            // Opens PayCloudDelegate on top of this page.
            supportDelegate.start(PayCloudDelegate())
        }
    }
}
