/*
 * Shows a bottom-anchored dialog with a wheel of unit strings and hands the chosen unit to an
 * OnChooseListener when the confirm button is tapped. showDialog builds and shows the AlertDialog,
 * sets up its window, binds the views and then calls initCalendarView. initCalendarView fills
 * arrCitys, attaches an AddressTextAdapter and registers wheel listeners. The select field starts
 * at the first unit and changes only when a scroll finishes; onClick passes it on. setTextviewSize
 * keeps the current item's text larger than the rest, and setOnChooseListener must be called
 * before confirm or the choice is dropped.
 */
package com.pelviren.measure_master.ui.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.pelviren.measure_master.R
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

class BusinessTypeDialog(private val mContext: Context) : View.OnClickListener {

    companion object {
        fun create(context: Context): BusinessTypeDialog {
            return BusinessTypeDialog(context)
        }
    }

    private lateinit var mDialog: AlertDialog
    private lateinit var tvSure: TextView
    private lateinit var tvCancel: TextView
    private lateinit var wheelView: WheelView
    private lateinit var textView: TextView
    private var arrCitys: ArrayList<String> = ArrayList()
    private lateinit var select: String
    private lateinit var adapter: AddressTextAdapter
    private var listener: OnChooseListener? = null

    @SuppressLint("SetTextI18n")
    fun showDialog(context: Context) {
        // The window is set up only after show(), and views are looked up only after
        // setContentView, so every lateinit view field is assigned only once showDialog has run.
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            show()

            window?.let {
                it.setContentView(R.layout.pop_create_project_select)
                it.setGravity(Gravity.BOTTOM)
                it.setWindowAnimations(R.style.anim_panel_up_from_bottom)

                val decorView = it.decorView
                decorView.setPadding(0, 0, 0, 0)

                // ColorDrawable(0) is a fully transparent colour, so only the layout's own
                // background is visible.
                it.setBackgroundDrawable(ColorDrawable(0))

                val lp = it.attributes

                // FLAG_DIM_BEHIND with dimAmount 0.5 darkens the screen behind the dialog by half,
                // and MATCH_PARENT stretches the dialog across the full window width.
                lp.also {
                    it.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    it.dimAmount = 0.5f
                }
                it.attributes = lp
                this@BusinessTypeDialog.tvSure = it.findViewById(R.id.tv_sure)
                this@BusinessTypeDialog.tvSure.setOnClickListener(this@BusinessTypeDialog)
                this@BusinessTypeDialog.tvCancel = it.findViewById(R.id.tv_cancel)
                this@BusinessTypeDialog.tvCancel.setOnClickListener(this@BusinessTypeDialog)
                this@BusinessTypeDialog.wheelView = it.findViewById(R.id.wv_select)
                this@BusinessTypeDialog.textView = it.findViewById(R.id.tv_title)
                this@BusinessTypeDialog.textView.text = ""
                initCalendarView()
            }
        }
    }

    private fun initCalendarView() {
        // Index 0 here ("m²") must stay in step with the initial value of select and the
        // currentItem 0 passed to the adapter.
        arrCitys.add("m\u00B2")
        arrCitys.add("m")
        arrCitys.add("个")
        arrCitys.add("只")
        arrCitys.add("件")
        arrCitys.add("斤")
        arrCitys.add("包")
        arrCitys.add("套")
        arrCitys.add("吨")
        arrCitys.add("趟")
        arrCitys.add("次")

        select = "m\u00B2"

        // The arguments 0, 14 and 12 go to the currentItem, maxsize and minsize parameters, and 14
        // and 12 equal the sizes that setTextviewSize applies.
        adapter = AddressTextAdapter(
            mContext,
            arrCitys,
            0, 14, 12
        )
        wheelView.apply {
            visibleItems = 9
            viewAdapter = adapter
            // While the wheel moves, only text sizes are refreshed; select is written only in
            // onScrollingFinished below.
            addChangingListener { wheel, _, _ ->
                val currentText1 = adapter.getItemText(wheel.currentItem) as String
                setTextviewSize(currentText1, adapter)
            }
            addScrollingListener(object : OnWheelScrollListener {
                override fun onScrollingStarted(wheel: WheelView) {}
                override fun onScrollingFinished(wheel: WheelView) {
                    val currentText1 = adapter.getItemText(wheel.currentItem) as String
                    select = currentText1
                    setTextviewSize(currentText1, adapter)
                }

            })
        }

    }

    /**
     * Matches views by their text, not their index. For example, with current text "m" and views
     * showing "m²", "m" and "个", the "m" view gets 14f and the other two get 12f. Views with the
     * same text would all get 14f.
     */
    fun setTextviewSize(curriteItemText: String, adapter: AddressTextAdapter) {
        val arrayList = adapter.testViews
        var selectedItem: TextView
        val size = arrayList.size
        // The do-while runs its body at least once, so this check keeps an empty view list from
        // being indexed.
        if (size > 0) {
            var i = 0
            do {
                selectedItem = arrayList[i++] as TextView
                if (curriteItemText == selectedItem.text.toString()) {
                    selectedItem.textSize = 14f
                } else {
                    selectedItem.textSize = 12f
                }
            } while (i < size)
        }

    }


    /**
     * Wheel adapter over a string list, where each item uses the item_birth_year layout and its
     * text goes into R.id.tempValue.
     */
    class AddressTextAdapter(
        context: Context,
        var list: ArrayList<String>,
        currentItem: Int,
        maxsize: Int,
        minsize: Int
    ) : AbstractWheelTextAdapter1(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize) {


        init {
            setItemTextResource(R.id.tempValue)
        }


        override fun getItem(index: Int, convertView: View?, parent: ViewGroup): View {
            val item = super.getItem(index, convertView, parent)
            return item
        }

        // 项目数
        override fun getItemsCount(): Int {
            return list.size
        }

        /**
         * The "" + concatenation always returns a String, which the as String casts in the wheel
         * listeners rely on.
         */
        override fun getItemText(index: Int): CharSequence? {
            return "" + list[index]
        }

    }

    /**
     * Cancel closes the dialog without calling the listener. Confirm passes the last settled
     * select value to the listener before closing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> mDialog.dismiss()
            R.id.tv_sure -> {
                listener?.select(select)
                mDialog.dismiss()
            }
        }
    }

    fun setOnChooseListener(listener: OnChooseListener) {
        this.listener = listener
    }

    interface OnChooseListener {
        fun select(date: String)
    }

}
