/*
 * Lists a project's after-sales records and lets the project's manager add new ones. The project
 * id and project come from the launching intent. Each resume triggers an auto-refresh, whose
 * listener calls getData. getData fetches the unpaginated list, parses the response body into
 * ServiceItem objects with Gson, and either fills the adapter or shows the empty state. Tapping a
 * row opens ServiceDetailAc. Both add buttons go through addGoodsBtn, which refuses when the
 * project's stage_id is 0.
 */
package com.pelviren.measure_master.activity.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.BaseRvAc
import com.pelviren.measure_master.activity.bean.PickupType
import com.pelviren.measure_master.activity.bean.ServiceItem
import com.pelviren.measure_master.activity.util.GoodsPickUtil
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.app.UserProfile
import com.pelviren.measure_master.databinding.AcListServicesBinding
import com.pelviren.measure_master.delegate.simple.order.GsonUtil
import com.pelviren.measure_master.model.ProjectBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure

import java.lang.reflect.Type

import org.json.JSONArray

class ServiceListAc : BaseRvAc() {

    //项目id
    var pid = ""

    /**
     * This may be null when the intent carries no project, and every use reads it through safe
     * calls.
     */
    private var projectBean: ProjectBean? = null

    /**
     * The first access inflates the layout and sets it as the content view; that first access
     * happens in initView.
     */
    val binding: AcListServicesBinding by lazy { AcListServicesBinding.inflate(layoutInflater).apply { setContentView(root) } }


    var userType = ""

    override fun initView(savedInstanceState: Bundle?) {
        userType = intent.getStringExtra(USER_TYPE)?:""
        projectBean = intent.getSerializableExtra(PROJECT_ITEM) as ProjectBean?
        initTitle(binding.ivBack, binding.tvTitle, "售后")
         mUser = AccountManager.getCurrentUser()

        // The add button shows only when manager_id equals the current user's id. A null project
        // or null manager_id gives null == true, which is false, so the button is hidden.
        binding.tvAdd.visibility = if (projectBean?.manager_id?.equals(mUser.id)==true) View.VISIBLE else View.GONE
        binding.tvAdd.text = "添加售后"
        binding.tvAdd.setOnClickListener { addGoodsBtn() }

        adapter = object : BaseQuickAdapter<ServiceItem, BaseViewHolder>(R.layout.zc_item_services) {
            override fun convert(helper: BaseViewHolder, item: ServiceItem?) {
                val done = item?.done_status
                // A done_status of 1 gives "after-sales completed" in green, and 0 gives
                // "pending". Any other value, including null, gives "confirmed"; both of these are
                // shown in grey.
                val text: String? = when {
                    done == 1 -> {
                        "已完成售后"
                    }
                    done == 0 -> {
                        "待完成售后"
                    }
                    else -> {
                        "已确认售后"
                    }
                }

                helper.setText(R.id.tv_status, text)
                helper.setText(R.id.tv_title, item?.after_type)

                //售后描述
                if (!TextUtils.isEmpty(item?.after_content)){
                    helper.setText(R.id.tv_desc, item?.after_content)
                    helper.setVisible(R.id.tv_desc, true)
                } else{
                    // With false, this BaseQuickAdapter call hides the description completely when
                    // the content is empty or null.
                    helper.setGone(R.id.tv_desc, false)
                }

                helper.setText(R.id.tv_time, "售后时间：" + item?.service_at)
                if (done == 1) {
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.edit_green))
                } else {
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.cave_model_simple_grey))
                }
                // Null fields become empty strings before they are passed on to ServiceDetailAc
                // and GoodsPickUtil.getRole.
                val id = item?.id ?: ""
                val accountId = item?.account_id ?: ""
                val serviceId = item?.service_id ?: ""

                val llItem = helper.getView<LinearLayout>(R.id.ll_item)
                llItem.setOnClickListener {
                    // pid is read when the row is clicked, so the assignment made later in
                    // initView is already in place.
                    ServiceDetailAc.start(this@ServiceListAc, pid ,id, GoodsPickUtil.getRole(accountId, serviceId), projectBean)
                }
            }
        }
        initRvList(this, binding.rvList, binding.smartRefreshLayout, adapter)

        // Concatenating with "" keeps pid a non-null String.
        pid = "" + intent.getStringExtra(PID)
        binding.tvAddGoods.setOnClickListener { addGoodsBtn() }

        binding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
              getData()
            }

            // Load-more does nothing, because getData asks for the full list with with_paginate
            // set to "0".
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
    }

    private fun addGoodsBtn() {
        // A null project makes the left side null, and null != 0 is true, so adding is still
        // allowed. Only a stage_id of exactly 0 shows the "project closed" toast.
        if (projectBean?.stage_id != 0) {
            AddServiceAc.start(this, pid, PickupType.NEWPICK, "" ,null, projectBean?.linkman?:"", projectBean?.phone?:"",projectBean?.address?:"",projectBean, projectBean?.name?:"", false)
        } else {
            ToastUtils.showLong("项目已关闭，无法操作。")
        }

    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the onRefresh listener set in initView, so the list is reloaded every
        // time the screen returns to the foreground.
        binding.smartRefreshLayout.autoRefresh()
    }

   /**
    * mUser is assigned in initView; the adapter and getData read it, so both need initView to have
    * run first.
    */
   lateinit var mUser: UserProfile
    lateinit var adapter: BaseQuickAdapter<ServiceItem, BaseViewHolder>

    private fun getData() {
        RestClient.builder()
            .url(uriList)
            .params("project_id", pid)
            .params("with_paginate", "0")
            .error(object : SimpleError() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    // After the default handling, the refresh is ended with a failure flag so that
                    // the spinner stops.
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
                if (entity.isSuccessful) {
                    var result: List<ServiceItem>? = null
                    try {
                        // The body is parsed as a JSONArray and serialized again for Gson. If it
                        // is not an array, the exception is caught, a toast shows, result stays
                        // null, and the empty state is displayed.
                        val jsonArray = JSONArray(entity.obj)
                        val type: Type = object : TypeToken<List<ServiceItem?>?>() {}.type
                        val gson: Gson = GsonUtil.getGson()
                        //使用gson的到list集合，这个方法需要 要解析的字符串 和 集合的类型（上面哪行语句）
                        result = gson.fromJson<List<ServiceItem>>(jsonArray.toString(), type)
                    } catch (e: Exception) {
                        ToastUtils.showShort("接口json错误")

                    }

                    // The refresh ends here, before the result is checked, so it also stops when
                    // parsing fails.
                    binding.smartRefreshLayout.finishRefresh()
                    if (result.isNullOrEmpty()) {
                        binding.rlEmpty.visibility = View.VISIBLE
                        adapter.setNewData(null)

                        // On an empty list the manager sees the add button, while other users see
                        // the "no after-sales information" label instead.
                        if(projectBean?.manager_id?.equals(mUser.id)==true)  binding.tvAddGoods.visibility = View.VISIBLE
                        else{
                            binding.tvAddGoods.visibility = View.GONE
                            binding.tvLabel.text = "暂无任何售后信息"
                        }
                    } else {
                        binding.rlEmpty.visibility = View.GONE
                        adapter.setNewData(result)
                    }
                }
            }.build().get()
    }


    /**
     * The listener installed in initView handles refresh, so these overrides are left empty.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_list_services
    }

    companion object {
        const val PID = "pid"
        const val PROJECT_ITEM = "project_item"
        const val USER_TYPE = "user_type"
        private const val uriList = "/api/account/after-sales"

        /**
         * No USER_TYPE extra is set here, so userType is "" when the screen is opened this way.
         */
        fun start(context: Context, pid: String, item: ProjectBean? = null) {
            val intent = Intent(context, ServiceListAc::class.java).putExtra(PID, pid).putExtra(PROJECT_ITEM, item)
            context.startActivity(intent)
        }
    }
}
