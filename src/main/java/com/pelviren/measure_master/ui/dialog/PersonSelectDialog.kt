/*
 * Presents a bottom-sheet wheel picker of the account names in the given task entries and reports
 * the chosen entry to an OnChooseListener when the confirm text is tapped. showDialog stores the
 * list, wires both texts and calls initCalendarView, which fills nameList, installs the inner
 * adapter and adds two wheel listeners. Both listeners keep index in step with the wheel and call
 * setTextviewSize to enlarge the centred name. onClick then reads list[index], so the listener
 * should be set before the user confirms.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.pelviren.measure_master.R
import com.pelviren.measure_master.model.TaskInfoBean
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

class PersonSelectDialog(private val mContext: Context) : OnClickListener {

    private lateinit var mDialog: AlertDialog

    private var tvSure: TextView? = null
    private var tvCancel: TextView? = null
    /**
     * Current wheel position; it indexes both list and nameList, which hold matching entries at
     * the same positions.
     */
    private var index: Int = 0
    private var select: String? = null
    private var wheelView: WheelView? = null
    private var textView: TextView? = null
    private var adapter: AddressTextAdapter? = null
    private var list: ArrayList<TaskInfoBean>  = ArrayList()
    /**
     * initCalendarView only appends to this, in list order, so each name sits at the same position
     * as its entry in list.
     */
    private var nameList: ArrayList<String> = ArrayList()

    fun showDialog(list: List<TaskInfoBean>,title:String) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        // Touch-outside cancelling is switched on after setCancelable(false), so a tap outside the
        // panel still closes it without calling the listener.
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        var window: Window? = mDialog.window
        window?.apply {
            setContentView(R.layout.pop_create_project_select)

            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.anim_panel_up_from_bottom)

            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(0))
            val lp = attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            attributes = lp

            // The cast expects the caller to pass an ArrayList; a cast keeps the same object, so
            // later changes to the caller's list show here.
            this@PersonSelectDialog.list = list as ArrayList<TaskInfoBean>


            tvSure = findViewById(R.id.tv_sure)
            tvSure!!.setOnClickListener(this@PersonSelectDialog)
            tvCancel = findViewById(R.id.tv_cancel)
            tvCancel!!.setOnClickListener(this@PersonSelectDialog)
            wheelView =  findViewById(R.id.wv_select)
            textView =   findViewById(R.id.tv_title)
            textView!!.text = title
            initCalendarView()
        }
    }

    private fun initCalendarView() {
        for (data in list){
            nameList.add(data.account2.name)
        }
        // Requires a non-empty list, since the first entry's name is read as the starting
        // selection before any scrolling happens.
        select = list[0].account2.name
        // Starts at item 0, with 14 and 12 passed as the largest and smallest text sizes, the same
        // sizes setTextviewSize applies.
        adapter = AddressTextAdapter(mContext, nameList, 0, 14, 12)
        wheelView!!.setVisibleItems(9)
        wheelView!!.setViewAdapter(adapter as AddressTextAdapter)
        // Fires while the wheel moves, so index follows the current item even before scrolling
        // stops; select changes only when scrolling finishes.
        wheelView!!.addChangingListener({ wheel, oldValue, newValue ->
            var currentText = adapter!!.getItemText(wheel.currentItem)as String
            index = wheel.currentItem
            setTextviewSize(currentText, adapter!!)
        })
        wheelView!!.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {

            }

            override fun onScrollingFinished(wheel: WheelView) {
                val curriteItemText = adapter!!.getItemText(wheel.currentItem)as String
                index = wheel.currentItem
                select = curriteItemText
                setTextviewSize(curriteItemText, adapter!!)
            }

        })
    }

    /**
     * Sets the view whose text equals the current item to 14 and every other view the adapter
     * reports to 12. For example, with names A, B and C and B centred, B becomes 14 while A and C
     * become 12; since matching is by text, two entries sharing a name would both be enlarged.
     */
    fun setTextviewSize(curriteItemText: String, adapter: AddressTextAdapter) {
        var arrayList: ArrayList<View?> = adapter!!.getTestViews()
        var size = arrayList!!.size
        var textvew: TextView? = null
        if (size > 0) {
            for (i in 0 until size) {
                textvew = arrayList.get(i) as TextView?
                if (curriteItemText.equals(textvew!!.getText().toString())) {
                    textvew.setTextSize(14f);
                } else {
                    textvew.setTextSize(12f);
                }

            }
        }
    }

    inner class AddressTextAdapter(context: Context, var arrayList: ArrayList<String>, currentItem: Int, maxsize: Int, minsize: Int) : AbstractWheelTextAdapter1(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize) {

        init {
            setItemTextResource(R.id.tempValue)
        }

        /**
         * Reads the outer class's nameList; appending the empty string yields a String, which both
         * wheel listeners cast to String.
         */
        override fun getItemText(index: Int): CharSequence {
            return nameList[index] + ""
        }

        override fun getItem(index: Int, convertView: View?, parent: ViewGroup): View {
            return super.getItem(index, convertView, parent)
        }

        override fun getItemsCount(): Int {
            return nameList.size
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                mDialog.dismiss()
            }
            R.id.tv_sure -> {
                // Hands back the entry at index, not the select text; with no listener set the tap
                // only closes the dialog.
                listener?.select(list[index])
                mDialog.dismiss()
            }
        }
    }

    companion object {
        fun create(context: Context): PersonSelectDialog {
            return PersonSelectDialog(context)
        }
    }

    private var listener: OnChooseListener? = null

    interface OnChooseListener {
        fun select(date: TaskInfoBean)
    }

    fun setOnChooseListener(listener: OnChooseListener?) {
        this.listener = listener
    }
}
