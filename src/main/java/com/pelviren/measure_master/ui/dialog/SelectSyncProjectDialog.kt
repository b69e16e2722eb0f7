/*
 * Shows a bottom-anchored dialog with a wheel of project names and hands both the chosen string
 * and its index to a listener on confirm. showDialog first rejects an empty list with a short
 * toast and returns without creating a dialog; otherwise it shows the AlertDialog, swaps in the
 * selection layout, binds the views and calls initCalendarView. Both wheel listeners set select
 * and position from the wheel's current item, keeping the pair in step. onClick passes that pair
 * to the listener, which may be null, in which case confirming only closes the dialog.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

class SelectSyncProjectDialog(private val mContext: Context) : View.OnClickListener {
    /**
     * Index of the current item; starts at 0, pairing with select being list[0] on the first
     * showing.
     */
    private var position: Int = 0
    private var adapter: AddressTextAdapter? = null

    private lateinit var mDialog: AlertDialog

    private var tvSure: TextView? = null

    private var tvCancel: TextView? = null

    private var wheelView: WheelView? = null

    private var textView: TextView? = null

    private var listener: OnChooseListener? = null

    private var list: ArrayList<String> = ArrayList()

    private var select: String? = null

    companion object {
        fun create(context: Context): SelectSyncProjectDialog {
            return SelectSyncProjectDialog(context)
        }
    }

    fun showDialog(list: List<String>, title: String) {
        // Returning here keeps list[0] in initCalendarView from failing and leaves mDialog
        // unassigned, so no buttons exist to click.
        if (list.isEmpty()) {
            ToastUtils.showShort("暂无可同步的项目")
            return
        }
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // Content and window attributes are applied after show(), replacing what the AlertDialog
        // set up while being shown.
        mDialog.show()

        mDialog.window?.run {
            setContentView(R.layout.pop_create_project_select)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.anim_panel_up_from_bottom)
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attr = attributes
            attr.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attr.dimAmount = 0.5f
            attributes = attr
            // The cast needs the caller's list to be an ArrayList at runtime; any other List type
            // throws here.
            this@SelectSyncProjectDialog.list = list as ArrayList<String>
            tvSure = findViewById<TextView>(R.id.tv_sure).apply { setOnClickListener(this@SelectSyncProjectDialog) }
            tvCancel = findViewById<TextView>(R.id.tv_cancel).apply { setOnClickListener(this@SelectSyncProjectDialog) }
            wheelView = findViewById(R.id.wv_select)
            textView = findViewById(R.id.tv_title)
            textView!!.text = title
            initCalendarView()


        }

    }


    private fun initCalendarView() {
        // select starts at the first entry, while position keeps whatever value it last held.
        select = list[0]
        adapter = AddressTextAdapter(mContext, list, 0, 14, 12)
        wheelView!!.visibleItems = 9
        wheelView!!.viewAdapter = adapter
        wheelView!!.addChangingListener { wheel, oldValue, newValue ->
            val currentText = adapter!!.getItemText(wheel.currentItem) as String
            // position and select follow every change, so mid-scroll they point at the same item.
            select = currentText
            position = wheel.currentItem
            setTextviewSize(currentText, adapter!!)
        }

        wheelView!!.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {}
            // Sets the same pair once motion stops, so the recorded item is the one the wheel
            // rests on.
            override fun onScrollingFinished(wheel: WheelView) {
                val currentText = adapter!!.getItemText(wheel.currentItem) as String
                select = currentText
                position = wheel.currentItem
                setTextviewSize(currentText, adapter!!)
            }
        })


    }

    // Shows the selected item in the larger text size and all others in the smaller one
    fun setTextviewSize(curriteItemText: String, adapter: AddressTextAdapter) {
        // Views are matched by their text, so equal labels are enlarged together; for example, two
        // entries with the same name both get size 14 when either is current.
        val testViews = adapter.getTestViews()
        val size = testViews.size
        if (size > 0) {
            for (index in 0 until size) {
                val textView = testViews[index] as TextView
                if (curriteItemText == textView.text.toString()) {
                    textView.textSize = 14.0f
                } else {
                    textView.textSize = 12.0f
                }
            }
        }

    }

    class AddressTextAdapter(
        context: Context?,
        arrayList: ArrayList<String>,
        currentItem: Int,
        maxsize: Int,
        minsize: Int
    ) : AbstractWheelTextAdapter1(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize) {
        var arrayList: ArrayList<String> = arrayList
        override fun getItem(
            index: Int,
            cachedView: View?,
            parent: ViewGroup
        ): View {
            val view: View = super.getItem(index, cachedView, parent)
            return view
        }

        override fun getItemsCount(): Int {
            return arrayList.size
        }

        override fun getItemText(index: Int): CharSequence {
            // The empty-string concatenation returns a String, so the as String casts in both
            // listeners succeed.
            return arrayList[index]+""
        }


        init {
            setItemTextResource(R.id.tempValue)
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.tv_cancel -> {
                mDialog.dismiss()
            }
            R.id.tv_sure -> {
                // select can be null only if initCalendarView never ran, which the empty-list
                // check prevents before any button exists.
                listener?.select(select, position)
                mDialog.dismiss()
            }
        }

    }

    fun setOnChooseListener(listener: OnChooseListener?) {
        this.listener = listener

    }

    interface OnChooseListener {
        /**
         * Receives the chosen label and its zero-based index into the list passed to showDialog.
         */
        fun select(date: String?, position: Int)
    }
}
