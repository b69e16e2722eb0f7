/*
 * Shows a bottom-anchored, dimmed dialog with a wheel picker filled from a server list of
 * categories, and reports the chosen category to a listener on confirm. The usual order is
 * create(), then setOnChooseListener, then showDialog. showDialog sets up the window and views and
 * then starts the request. The success callback fills arrList and arrCitys in the same order,
 * builds the adapter and hooks the wheel listeners. The field select carries the current name from
 * the wheel to onClick, which maps it back to the matching SelectBean.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.model.SelectBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

class CreatePorjectSelectDialog(private val mContext: Context) : View.OnClickListener {
    private lateinit var mDialog: AlertDialog
    private var tvCancel: TextView? = null
    private var tvSure: TextView? = null
    private var textView: TextView? = null
    private var listener: OnChooseListener? = null
    private var wheelView: WheelView? = null
    /**
     * Names kept in the same order as arrList, so wheel index i shows arrList[i]; nothing here
     * clears the list, so each load appends to the names added by earlier loads.
     */
    private val arrCitys: ArrayList<String> = ArrayList()
    var select: String? = null
    var adapter: AddressTextAdapter? = null
    private var arrList: List<SelectBean?> = ArrayList()

    /**
     * The dialog is built with the context passed in here, while the request loader and the
     * adapter use mContext.
     */
    fun showDialog(context: Context) {
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)

        // show() runs before setContentView on the window, and the views are looked up only after
        // the content is set, so these lookups must stay after setContentView.
        mDialog.show()
        val window: Window? = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.pop_create_project_select)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window spans the full width and dims what lies behind it to half strength.
            val lp: WindowManager.LayoutParams = window.attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            window.attributes = lp

            tvSure = window.findViewById<TextView>(R.id.tv_sure)
            tvSure!!.setOnClickListener(this)
            tvCancel = window.findViewById<TextView>(R.id.tv_cancel)
            tvCancel!!.setOnClickListener(this)
            wheelView = window.findViewById<WheelView>(R.id.wv_select)
            textView = window.findViewById<TextView>(R.id.tv_title)
            textView!!.text = "选择客户来源"
            // The request starts only after wheelView is found, because the success callback
            // dereferences wheelView.
            initCalendarView()
        }
    }

    /**
     * Fetches categories with with_close set to 0; on success the response obj is parsed as a
     * SelectBean array.
     */
    private fun initCalendarView() {
        RestClient.builder()
            .url("/api/account/customer-source-category")
            .params("with_close", "0")
            .loader(mContext)
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess{
                if (it.isSuccessful) {
                    arrList = JSONArray.parseArray(it.obj, SelectBean::class.java)
                    // For an empty list the callback returns with no adapter set and select left
                    // null, so confirming then only dismisses.
                    if (arrList.size < 1) {
                        return@filterSuccess
                    }
                    for (it in arrList) {
                        arrCitys.add(it!!.category_name)
                    }
                    // The default selection is the first item, which matches current item 0 given
                    // to the adapter.
                    val item = arrList[0]!!
                    select = item.category_name

                    // 14 and 12 are the maximum and minimum text sizes, the same values that
                    // setTextviewSize applies.
                    adapter = AddressTextAdapter(mContext, arrCitys, 0, 14, 12)
                    wheelView!!.visibleItems = 5
                    wheelView!!.setViewAdapter(adapter)
                    // While the wheel moves, only the sizes are updated; the local select here
                    // shadows the field, so the field changes only when scrolling finishes.
                    wheelView!!.addChangingListener { wheel, oldValue, newValue ->
                        val select = adapter!!.getItemText(wheel.currentItem) as String
                        setTextviewSize(select, adapter!!)
                    }
                    wheelView!!.addScrollingListener(object : OnWheelScrollListener {
                        override fun onScrollingStarted(wheel: WheelView) {}
                        // The field select is committed only once scrolling stops.
                        override fun onScrollingFinished(wheel: WheelView) {
                            val itemText = adapter!!.getItemText(wheel.currentItem) as String
                            select = itemText
                            setTextviewSize(itemText, adapter!!)
                        }
                    })
                } else {
                    // For a response that is not successful, a toast shows its message and the
                    // wheel stays empty.
                    ToastUtils.showLong(it.msg)
                }
            }.build().get()
    }

    /**
     * Compares each view in adapter.testViews by text. For example, with items A, B and C and B
     * passed in, B gets 14sp while A and C get 12sp. Duplicate names are all enlarged.
     */
    fun setTextviewSize(curriteItemText: String, adapter: AddressTextAdapter) {
        val arrayList: ArrayList<View> = adapter!!.testViews
        val size: Int = arrayList.size
        var currentText: String
        for (i in 0 until size) {
            val textvew = arrayList[i] as TextView
            currentText = textvew.text.toString()
            if (curriteItemText == currentText) {
                textvew.textSize = 14f
            } else {
                textvew.textSize = 12f
            }
        }
    }


    /**
     * Text adapter over the category names that uses the item_birth_year layout, with the text
     * shown in tempValue.
     */
    class AddressTextAdapter(context: Context?, list: ArrayList<String>, currentItem: Int, maxsize: Int, minsize: Int) :
        AbstractWheelTextAdapter1(
            context, R.layout.item_birth_year, 0, currentItem, maxsize,
            minsize
        ) {
        var list: ArrayList<String>
        override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {
            val view: View = super.getItem(index, cachedView, parent)
            return view
        }

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItemText(index: Int): CharSequence? {
            // Appending the empty string turns the list entry into a String, which the wheel
            // listeners cast back to String.
            return list.get(index) + ""
        }

        init {
            this.list = list
            setItemTextResource(R.id.tempValue)
        }
    }

    companion object {
        fun create(context: Context): CreatePorjectSelectDialog {
            return CreatePorjectSelectDialog(context)
        }
    }

    /**
     * On confirm, every bean whose category_name equals select is passed to the listener, so
     * duplicate names give several calls and a null select gives none. The dialog is dismissed
     * either way.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_sure -> {
                if (listener != null) {
                    arrList.forEach { item ->
                        if (item!!.category_name == select) {
                            listener!!.select(item)
                        }
                    }
                }
                mDialog.dismiss()
            }
            R.id.tv_cancel -> mDialog.dismiss()
        }
    }

    fun setOnChooseListener(listener: OnChooseListener?) {
        this.listener = listener
    }

    interface OnChooseListener {
        fun select(selectBean: SelectBean?)
    }
}
