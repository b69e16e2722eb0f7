/*
 * Shows a bottom-anchored dialog with a wheel for choosing a project state, and reports the chosen
 * state through OnChooseListener. The state list is read as JSON from the SPUtils key
 * PROJECT_STATE_LIST. When that gives no entries, it is requested from /api/account/project-status
 * instead. The names go into arrCitys in the same order as list, so the wheel position kept in
 * index also picks the matching ProjectStateBean when confirm is tapped. Callers use create(),
 * then setOnChooseListener, then showDialog; the lateinit views and mDialog exist only after
 * showDialog has run.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelviren.measure_master.R
import com.pelviren.measure_master.model.ProjectStateBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.ResponseEntity
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

class ProjectStatePopDialog(private val mContext: Context) : View.OnClickListener {
    private lateinit var adapter: AddressTextAdapter
    private lateinit var mDialog: AlertDialog
    private lateinit var wheelView: WheelView
    private lateinit var tvSure: TextView
    private lateinit var tvCancel: TextView
    private lateinit var textView: TextView
    /**
     * Wheel labels, appended in the same order as list, so a wheel position is also an index into
     * list.
     */
    private val arrCitys = ArrayList<String>()
    /**
     * Wheel position last reported by the listeners; it stays 0 if the user never moves the wheel,
     * so confirm then picks the first state.
     */
    private var index = 0
    /**
     * Starts empty, then is replaced by the parsed cache. It can end up null if the cached string
     * parses to nothing, which is why it is nullable.
     */
    private var list: List<ProjectStateBean>? = ArrayList()
    private var listener: OnChooseListener? = null

    fun showDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.normal_dialog)
        mDialog = builder.create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // The layout is set on the window only after show(), so every view below is found through
        // the window rather than through the builder.
        mDialog.show()

        val window: Window? = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.pop_create_project_select)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            // A transparent background together with dimAmount 0.5 lets only the layout's own
            // shape show over a half-dimmed screen.
            window.setBackgroundDrawable(ColorDrawable(0))
            val lp = window.attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            window.attributes = lp
            tvSure = window.findViewById(R.id.tv_sure)
            tvSure.setOnClickListener(this)

            tvCancel = window.findViewById(R.id.tv_cancel)
            tvCancel.setOnClickListener(this)
            wheelView = window.findViewById(R.id.wv_select)
            textView = window.findViewById(R.id.tv_title)
            textView.text = "选择项目状态"
            // Must come after the view lookups, because setView writes straight into wheelView.
            initCalendarView()
        }
    }

    private fun initCalendarView() {
        val spUtils = SPUtils.getInstance()
        val orderString = spUtils.getString("PROJECT_STATE_LIST")
        val gson = Gson()
        try {
            // The TypeToken keeps the generic List<ProjectStateBean> type, so Gson builds beans
            // rather than maps.
            list = gson.fromJson(orderString, object : TypeToken<List<ProjectStateBean?>?>() {}.type)
            // Any cached entry is enough to skip the network request entirely.
            if (list != null && list!!.size >= 1) {
                for (beans in list!!) {
                    arrCitys.add(beans.name)
                }
                setView()
            } else {
                // Fallback request. The wheel is filled only inside the success callback, and
                // transport errors and failures go to the Simple handlers without filling it.
                RestClient.builder()
                        .url("/api/account/project-status")
                        .loader(mContext)
                        .error(SimpleError())
                        .failure(SimpleFailure())
                        .filterSuccess { entity: ResponseEntity ->
                            if (entity.isSuccessful) {
                                // This local list shadows the field. The fetched states are not
                                // written back to SPUtils, so the next dialog requests them again.
                                val list = JSONArray.parseArray(entity.obj, ProjectStateBean::class.java)
                                if (list == null || list.size < 1) {
                                    // With an empty response the wheel stays without an adapter,
                                    // and confirm sends nothing while the field list is still
                                    // empty.
                                    ToastUtils.showShort("请先管理项目状态，再进行设置")
                                } else {
                                    // Keep the fetched states so the confirm button can pick from them
                                    this.list = list
                                    for (beans in list) {
                                        arrCitys.add(beans.name)
                                    }
                                    setView()
                                }
                            } else {
                                // A response the server marks unsuccessful shows its message and
                                // leaves the wheel empty.
                                ToastUtils.showLong(entity.msg)
                            }
                        }.build().get()
            }
        } catch (e: Exception) {
            // A malformed cached string throws from fromJson and is only logged; no request is
            // made in that case.
            e.printStackTrace()
        }
    }

    private fun setView() {
        // Starts at item 0. The 14 and 12 passed here are the same sizes setTextviewSize uses for
        // the selected and other items.
        adapter = AddressTextAdapter(mContext, arrCitys, 0, 14, 12)
        // 设置可见条目数量
        wheelView!!.visibleItems = 5
        wheelView.viewAdapter = adapter
        // Both this listener and the scroll-finished one keep index and the highlight in step, so
        // a programmatic change and a finished fling give the same result.
        wheelView.addChangingListener { wheel: WheelView, oldValue: Int, newValue: Int ->
            val currentText = adapter.getItemText(wheel.currentItem) as String
            index = wheel.currentItem
            setTextviewSize(currentText, adapter)
        }

        // 移动之后
        wheelView.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {}
            override fun onScrollingFinished(wheel: WheelView) {
                val currentText = adapter.getItemText(wheel.currentItem) as String
                index = wheel.currentItem
                setTextviewSize(currentText, adapter)
            }
        })
    }

    /**
     * Matches views by their text, not by position, so every view showing the current label gets
     * 14sp. For example, with items A, B, C and B current, B becomes 14sp and A and C become 12sp.
     * Two states with the same name would both be enlarged.
     */
    fun setTextviewSize(curriteItemText: String, adapter: AddressTextAdapter) {
        val arrayList: ArrayList<View> = adapter.testViews
        val size = arrayList.size
        var textvew: TextView
        for (i in 0 until size) {
            textvew = arrayList[i] as TextView
            if (curriteItemText == textvew.text.toString()) {
                textvew.textSize = 14f
            } else {
                textvew.textSize = 12f
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                mDialog.dismiss()
            }
            R.id.tv_sure -> {
                // Confirm reports list[index] only when a listener is set and states were loaded;
                // the dialog closes either way.
                if (listener != null && !list.isNullOrEmpty()) {
                    listener!!.select(list!![index])
                }
                mDialog.dismiss()
            }
            else -> {
            }
        }
    }

    fun setOnChooseListener(listener: OnChooseListener?) {
        this.listener = listener
    }

    interface OnChooseListener {
        fun select(date: ProjectStateBean?)
    }

    /**
     * Wheel adapter over the label list, inflating item_birth_year for each row.
     */
    class AddressTextAdapter(context: Context?, var list: ArrayList<String>, currentItem: Int, maxsize: Int, minsize: Int) : AbstractWheelTextAdapter1(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize) {
        override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {
            val view = super.getItem(index, cachedView, parent)
            return view
        }

        override fun getItemsCount(): Int {
            return list!!.size
        }

        override fun getItemText(index: Int): CharSequence? {
            return list!![index] + ""
        }

        init {
            // Tells the base adapter which TextView in each row receives getItemText.
            setItemTextResource(R.id.tempValue)
        }
    }

    companion object {
        fun create(context: Context): ProjectStatePopDialog {
            return ProjectStatePopDialog(context)
        }
    }
}
