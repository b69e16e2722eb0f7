/*
 * Shows a bottom-anchored dialog where the user picks one shop from a wheel list loaded from the
 * server, then passes the chosen shop to a registered listener. showDialog must run first: it
 * builds and shows the dialog, binds the views, then starts the request in initCalendarView. On
 * success the callback fills arrCitys and calls setView, which attaches the adapter and wheel
 * listeners. Those listeners keep index on the centered item and enlarge its text, and onClick
 * reads arrCitys at index when the confirm button is pressed.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.TianDongShopList
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

class ProjectStateCityPopDialog(private val mContext: Context) :
    View.OnClickListener {
    private var wheelView: WheelView? = null
    private lateinit var mDialog: AlertDialog

    //声明 弹出框 的 确定按钮
    private var tvSure: TextView? = null

    //声明 弹出框 的 取消按钮
    private var tvCancel: TextView? = null

    //声明 弹出框 的 标题
    private var textView: TextView? = null

    /**
     * Backs both the wheel adapter and the confirm lookup; it is only ever appended to, in the
     * request callback.
     */
    private val arrCitys = ArrayList<TianDongShopList>()

    private var adapter: AddressTextAdapter? = null

    fun showDialog(context: Context) {
        // The passed context builds the dialog, while mContext is used for the request loader and
        // the adapter.
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // The window content is set after show(), so the views found below come from
        // pop_create_project_city.
        mDialog.show()
        // Without a window, nothing is bound and no request is made.
        val window = mDialog.window ?: return
        window.setContentView(R.layout.pop_create_project_city)
        window.setGravity(Gravity.BOTTOM)
        //设置从底部推出的动画
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
        window.decorView.setPadding(0, 0, 0, 0)
        //消除底部的黑色区域
        window.setBackgroundDrawable(ColorDrawable(0))
        val lp = window.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.flags =
            WindowManager.LayoutParams.FLAG_DIM_BEHIND // 该Flag可以让该window所在的窗体变暗。
        lp.dimAmount = 0.5f // 设置背景色灰度
        window.attributes = lp
        tvSure = window.findViewById(R.id.tv_sure)
        tvSure!!.setOnClickListener(this)
        tvCancel = window.findViewById(R.id.tv_cancel)
        tvCancel!!.setOnClickListener(this)
        wheelView = window.findViewById<View>(R.id.wv_select) as WheelView?
        textView = window.findViewById<View>(R.id.tv_title) as TextView?
        textView!!.setText("选择店面")
        // Starts the shop request; the wheel is filled from its result.
        initCalendarView()
    }

    private fun initCalendarView() {
        RestClient.builder()
            .url("/api/shop/shop_area_list")
            .loader(mContext)
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess { entity ->
                if (entity.isSuccessful) {
                    val shopLists = JSONArray.parseArray(entity.obj, TianDongShopList::class.java)
                    // A null or empty list only shows a toast, leaving arrCitys and the wheel as
                    // they were.
                    if (shopLists == null || shopLists.size < 1) {
                        ToastUtils.showShort("请先配置店面，再进行设置")
                    } else {
                        for (shopInfo in shopLists) {
                            Log.e("AAAA0723", shopInfo.name!!)
                            arrCitys.add(shopInfo)
                        }
                        // Rebuilds the adapter now that arrCitys holds the shops.
                        setView()
                    }
                } else {
                    ToastUtils.showLong(entity.msg)
                }
            }
            .build()
            .get()
        // setView also runs here, so the wheel has an adapter even when the request fails or
        // returns no shops.
        setView()
    }

    private fun setView() {
        // Starts on item 0, with 14 and 12 as the text sizes that setTextviewSize also applies.
        adapter = AddressTextAdapter(mContext, arrCitys, 0, 14, 12)
        wheelView!!.setVisibleItems(5)
        wheelView!!.setViewAdapter(adapter)
        // Both this listener and the scroll listener below store the centered position in index
        // and resize the texts.
        wheelView!!.addChangingListener { wheel, oldValue, newValue ->
            val currentText = adapter!!.getItemText(wheel.currentItem) as String
            index = wheel.currentItem
            setTextviewSize(currentText, adapter!!)
        }
        wheelView!!.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {}
            override fun onScrollingFinished(wheel: WheelView) {
                val currentText = adapter!!.getItemText(wheel.currentItem) as String
                index = wheel.currentItem
                setTextviewSize(currentText, adapter!!)
            }
        })
    }

    /**
     * Matches views by text, not position, so equal shop names grow together: for names A, B, A
     * with A centered, both A views get 14f and B gets 12f.
     */
    fun setTextviewSize(curriteItemText: String, adapter: AddressTextAdapter) {
        val viewList = adapter.testViews
        for (view in viewList) {
            val textvew = view as TextView
            if (curriteItemText == textvew.text.toString()) {
                textvew.textSize = 14f
            } else {
                textvew.textSize = 12f
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                mDialog.dismiss()
            }
            R.id.tv_sure -> {
                // 没有店面数据时不回调
                if (listener != null && index in arrCitys.indices) {
                    listener?.select(arrCitys.get(index))
                }
                mDialog.dismiss()
            }
        }
    }

    interface OnChooseListener {
        fun select(date: TianDongShopList?)
    }

    private var listener: OnChooseListener? = null
    fun setOnChooseListener(listener: OnChooseListener?) {
        this.listener = listener
    }

    /**
     * Starts at 0, so confirming without scrolling selects the first shop.
     */
    private var index = 0

    /*选择店面的适配器*/
    class AddressTextAdapter(
        context: Context?,
        var list: ArrayList<TianDongShopList>,
        currentItem: Int,
        maxsize: Int,
        minsize: Int
    ) :
        AbstractWheelTextAdapter1(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize) {

        override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {
            return super.getItem(index, cachedView, parent)
        }

        override fun getItemsCount(): Int {
            return list.size
        }

        /**
         * The wheel shows each shop by its name, at the same position as in list.
         */
        override fun getItemText(index: Int): CharSequence {
            return list[index].name
        }

        init {
            // Each row's text is written into the tempValue view of item_birth_year.
            setItemTextResource(R.id.tempValue)
        }
    }

    companion object {
        /**
         * Only constructs the dialog; showDialog must still be called to display it.
         */
        fun create(context: Context): ProjectStateCityPopDialog {
            return ProjectStateCityPopDialog(context)
        }
    }
}
