/*
 * Shows the pick-up orders of one project as a pull-to-refresh list, and opens the add or detail
 * screens from it. The project id and an optional project bean arrive as intent extras through
 * start(). initView wires the adapter and refresh listener, and onResume triggers an automatic
 * refresh, which runs getData. getData fetches the whole list in one request and then fills the
 * adapter or shows the empty state. The add buttons are shown only when the project's manager id
 * equals the current user's id.
 */
package com.pelviren.measure_master.activity.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.BaseRvAc
import com.pelviren.measure_master.activity.bean.GoodsItem
import com.pelviren.measure_master.activity.util.GoodsPickUtil
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.app.UserProfile
import com.pelviren.measure_master.databinding.AcListGoodsBinding
import com.pelviren.measure_master.delegate.simple.order.GsonUtil
import com.pelviren.measure_master.model.ProjectBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import org.json.JSONArray

/**
 *   describe： 提货列表
 */
class ListAc : BaseRvAc() {
    companion object {
        const val PID = "pid"
        const val USER_TYPE = "user_type"
        const val PROJECT_ITEM = "project_item"
        /**
         * item is put as an extra as given; if it is null, projectBean stays null in initView and
         * both add buttons stay hidden.
         */
        fun start(context: Context, pid: String, item: ProjectBean? = null) {
            context.startActivity(Intent(context, ListAc::class.java)
                .putExtra(
                    PID,
                    pid
                ).putExtra(
                    PROJECT_ITEM,
                    item
                ))
        }
    }

    /**
     * Inflates through the binding's static inflate(LayoutInflater) method by reflection, and sets
     * it as the content view on first access, so the first use of binding decides when the layout
     * is attached.
     */
    val binding: AcListGoodsBinding by lazy {
        (AcListGoodsBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as AcListGoodsBinding)
            .also { setContentView(it.root) }
    }
    var userType:String=""
    var pid:String=""
    private var projectBean: ProjectBean?=null
    lateinit var adapter: BaseQuickAdapter<GoodsItem, BaseViewHolder>
    lateinit var mUser: UserProfile

    override fun initView(savedInstanceState: Bundle?) {
        userType= intent.getStringExtra(USER_TYPE).orEmpty()
        // This cast to a nullable type yields null when the extra is missing, rather than
        // throwing.
        projectBean=intent.getSerializableExtra(PROJECT_ITEM) as ProjectBean?
        initTitle(
            binding.ivBack,
            binding.tvTitle,
            "提货"
        )
        mUser = AccountManager.getCurrentUser()
        // 仅工程负责人可新增提货
        if (projectBean?.manager_id?.equals(mUser.id) == true) {
            binding.tvAdd.visibility = View.VISIBLE
        } else {
            binding.tvAdd.visibility = View.GONE
        }
        binding.tvAdd.text="新增提货"
        binding.tvAdd.setOnClickListener {
            addGoodsBtn()
        }
        adapter = object : BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.zc_item_goods) {
            override fun convert(helper: BaseViewHolder, item: GoodsItem?) {
                var off_status = item?.done_status
                val statusContent: String
                // A done_status of 1 maps to completed and 0 to pending; any other value,
                // including null, falls to the confirmed text.
                statusContent = if (off_status == 1) "已完成提货" else if (off_status == 0) "待完成提货" else "已确认提货"
                helper.setText(
                    R.id.tv_title,
                    if (item == null || TextUtils.isEmpty(item.name)) "未填写" else item.name
                )
                    .setText(
                        R.id.tv_time,
                        "提货时间：" + item?.pick_at
                    )
                    .setText(
                        R.id.tv_man,
                        "提货人：" + item?.picker?.name
                    )
                    .setText(R.id.tv_status, statusContent)

                // Every status except 1, null included, is drawn grey; only completed is green.
                if (off_status != 1) {
                    helper.setTextColor(
                        R.id.tv_status,
                        ContextCompat.getColor(mContext, R.color.cave_model_simple_grey)
                    )
                } else {
                    helper.setTextColor(
                        R.id.tv_status,
                        ContextCompat.getColor(mContext, R.color.edit_green)
                    )
                }

            // Ids are read at bind time and default to an empty string when null, so the click
            // handler opens the detail screen even for incomplete items.
            val itemId= item?.id.orEmpty()
                val acountId= item?.account_id.orEmpty()
                val pickerId= item?.picker_id.orEmpty()
                val view= helper.getView<LinearLayout>(R.id.ll_item)
                view.setOnClickListener {
                    // pid is read when the click happens, so it holds the value set later in
                    // initView.
                    DetailAc.start(this@ListAc, pid,itemId,GoodsPickUtil.getRole(acountId,pickerId))

                }

            }
        }
        // The refresh listener below is set after this call, so it replaces any refresh listener
        // that initRvList attached.
        initRvList(this, binding.rvList, binding.smartRefreshLayout, adapter)
        // If the extra is missing, toString on the null string gives the literal text "null",
        // which is then sent as project_id.
        pid=   intent.getStringExtra(PID).toString()

        binding.tvAddGoods.setOnClickListener {
            addGoodsBtn()
        }

        binding.smartRefreshLayout.setOnRefreshListener(object: OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

    }

    /**
     * Empty strings stand in for every project field when projectBean is null.
     */
    private fun addGoodsBtn() {
        val linkman= projectBean?.linkman.orEmpty()
        val projectPhone= projectBean?.phone.orEmpty()
        val address= projectBean?.address.orEmpty()
        val projectName= projectBean?.name.orEmpty()
        AddAc.start(
            this,
            pid,
            linkman = linkman, phone = projectPhone,
            address = address, projectName = projectName
        )
    }


    /**
     * The list loads in a single request, so these overrides do nothing; refreshing goes through
     * the listener set in initView.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }
    override fun setLayoutId(): Int {
        return R.layout.ac_list_goods
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads after returning from the add or detail screen.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun getData() {
        RestClient.builder()
            .url("/api/account/pick-up-good-orders")
            .params("project_id", pid)
            .params("with_paginate", "0")
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    // finishRefresh(false) ends the indicator as failed; the current list and
                    // empty state are left unchanged.
                    binding.smartRefreshLayout.finishRefresh(false)
                }
            })
            .failure(object : SimpleFailure() {
                override fun onFailure() {
                    super.onFailure()
                    binding.smartRefreshLayout.finishRefresh(false)
                }
            })
            .filterSuccess { entity ->
                if (isDestroyed) return@filterSuccess
                // The refresh indicator is stopped before the list or empty state is shown,
                // whether or not the response or parsing succeeded.
                binding.smartRefreshLayout.finishRefresh()
                // When the response is not successful, only the refresh indicator is stopped and
                // the shown data stays as it was.
                if (entity.isSuccessful) {
                    var dataList: List<GoodsItem>?=null
                    try {
                        // entity.obj must parse as a JSON array; anything else throws, shows the
                        // toast, and leaves dataList null.
                        val jsonData = JSONArray(entity.obj)
                        dataList = GsonUtil.getGson().fromJson<List<GoodsItem>>(
                            jsonData.toString(),
                            object : TypeToken<List<GoodsItem?>?>() {}.type
                        )
                    } catch (e: Exception) {
                        ToastUtils.showShort("接口json错误")
                    }

                    // A parse failure and an empty array both lead here, so both show the empty
                    // state.
                    if (dataList == null || dataList.isEmpty()) {
                        adapter.setNewData(null)
                        binding.rlEmpty.visibility = View.VISIBLE
                        // 仅工程负责人可新增提货
                        if (projectBean?.manager_id?.equals(mUser.id) == true) {
                            // The manager sees the add button in the empty view; any other user
                            // instead gets the no-information label text.
                            binding.tvAddGoods.visibility = View.VISIBLE
                        } else {
                            binding.tvAddGoods.visibility = View.GONE
                            binding.tvLabel.text="暂无任何提货信息"
                        }
                    } else {
                        binding.rlEmpty.visibility = View.GONE
                        adapter.setNewData(dataList)
                    }
                }
            }
            .build()
            .get()
    }
}
