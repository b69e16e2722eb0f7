/*
 * Shows a bottom-anchored dialog holding a wheel of strings and reports the chosen string to a
 * registered listener when the confirm view is tapped. showDialog builds and shows the
 * AlertDialog, replaces its content with the selection layout, binds the views and then calls
 * initCalendarView, which attaches the nested adapter and the wheel listeners. The field select
 * starts at the first item and changes only when a scroll finishes, while every change of the
 * wheel just resizes the visible labels. onClick reads select, so setOnChooseListener has to be
 * called before the user confirms for the choice to be delivered.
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
import com.pelviren.measure_master.R
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

class SelectPopDialod(private val mContext: Context) : View.OnClickListener {
    private var adapter: AddressTextAdapter? = null

    private lateinit var mDialog: AlertDialog

    private var tvSure: TextView? = null

    private var tvCancel: TextView? = null

    private var wheelView: WheelView? = null

    private var textView: TextView? = null

    private var listener: OnChooseListener? = null

    private var list: ArrayList<String> = ArrayList()

    /**
     * Chosen string; null until initCalendarView runs, after which it always holds one of the
     * list's items.
     */
    private var select: String? = null

    companion object {
        fun create(context: Context): SelectPopDialod {
            return SelectPopDialod(context)
        }
    }

    fun showDialog(context: Context, list: ArrayList<String>?, title: String?) {
        // Built from the context argument, while the adapter later uses mContext, so the two
        // contexts may differ.
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // The window is configured after show(), so the layout set below replaces the content the
        // AlertDialog installed while being shown.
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
            attr.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attr.dimAmount = 0.5f
            attributes = attr
            // The list must be non-null and non-empty: null fails at this line, and an empty list
            // fails at list[0] in initCalendarView.
            this@SelectPopDialod.list = list!!
            tvSure = findViewById<TextView>(R.id.tv_sure).apply { setOnClickListener(this@SelectPopDialod) }
            tvCancel = findViewById<TextView>(R.id.tv_cancel).apply { setOnClickListener(this@SelectPopDialod) }
            wheelView = findViewById(R.id.wv_select)
            textView = findViewById(R.id.tv_title)
            textView!!.text = title
            initCalendarView()


        }

    }


    private fun initCalendarView() {
        // Confirming without any scroll reports the first item.
        select = list[0]
        adapter = AddressTextAdapter(mContext, list, 0, 14, 12)
        wheelView!!.visibleItems = 9
        wheelView!!.viewAdapter = adapter
        // Only resizes labels while the wheel moves; select is not updated here, so confirming
        // mid-scroll reports the item where the last scroll finished.
        wheelView!!.addChangingListener { wheel, oldValue, newValue ->
            val currentText = adapter!!.getItemText(wheel.currentItem) as String
            setTextviewSize(currentText, adapter!!)
        }

        wheelView!!.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {}
            override fun onScrollingFinished(wheel: WheelView) {
                val currentText = adapter!!.getItemText(wheel.currentItem) as String
                select = currentText
                setTextviewSize(currentText, adapter!!)
            }
        })


    }

    // Shows the selected item in the larger text size and all others in the smaller one
    fun setTextviewSize(curriteItemText: String, adapter: AddressTextAdapter) {
        // Every view returned by getTestViews is matched by its text, so if two entries share a
        // label, both visible copies get size 14 when either is current.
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
            // Appending an empty string yields a String, which the listeners rely on when they
            // cast the result with as String.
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
                // select is non-null here because initCalendarView set it during showDialog,
                // before the buttons could be tapped.
                listener?.select(select!!)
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
