/*
 * Shows a picker at the bottom of the screen where the user scrolls a wheel of option strings and
 * confirms one, passing its index and text to an OnChooseListener. showDialog sets the title,
 * copies the given list into options and resets the selection to the first entry. initWheelView
 * then binds an OptionTextAdapter to the wheel. While the wheel moves, its change listener resizes
 * the item text views; curIndex and selectedText are updated only when scrolling finishes.
 * Confirming reports that stored pair and dismisses; cancelling only dismisses.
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

import com.pelviren.measure_master.R
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

class ProjectOptionSelectDialog(private val mContext: Context) : View.OnClickListener {
    /**
     * The adapter holds this same list as its backing list, and showDialog clears and refills it
     * on every show, so it always reflects the latest optionList.
     */
    private val options = ArrayList<String>()
    private var curIndex = 0
    private var listener: OnChooseListener? = null
    private lateinit var mDialog: AlertDialog
    private lateinit var tvSure: TextView
    private lateinit var tvCancel: TextView
    private lateinit var wv_select: WheelView
    private lateinit var tv_title: TextView//标题

    private lateinit var adapter: OptionTextAdapter

    /**
     * Together with curIndex, this is the selection reported on confirm; for an empty option list
     * it stays at index 0 with an empty string.
     */
    private var selectedText = ""

    /**
     * The dialog is built from the context parameter, while the wheel adapter is built from the
     * constructor's mContext.
     */
    fun showDialog(context: Context, title: String, optionList: List<String>) {
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window: Window? = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.pop_create_project_select)
            // The window is anchored to the bottom at full width; its height is not overridden,
            // unlike the full-screen action dialogs.
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            val colorDrawable = ColorDrawable(0)
            window.setBackgroundDrawable(colorDrawable)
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
            wv_select = window.findViewById(R.id.wv_select)
            tv_title = window.findViewById(R.id.tv_title)
            tv_title.text = title

            options.clear()
            options.addAll(optionList)
            curIndex = 0
            selectedText = if (optionList.isNotEmpty()){
                optionList[0]
            }else{
                ""
            }
            initWheelView()
        }
    }

    private fun initWheelView() {
        // The adapter starts at item 0; 14 and 12 are the same sizes setTextviewSize applies to
        // the selected item and to the others.
        adapter = OptionTextAdapter(mContext, options, 0, 14, 12)
        wv_select.visibleItems = 5
        wv_select.viewAdapter = adapter
        // Fires as the current item changes during a scroll, keeping the text sizes in step with
        // the wheel without touching the stored selection.
        wv_select.addChangingListener { wheel, oldValue, newValue ->
            val currentItemText = adapter.getItemText(wheel.currentItem) as String
            setTextviewSize(currentItemText, adapter)
        }
        wv_select.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) { }

            // The selection is stored only here, so a confirm reports the item the wheel settled
            // on; for example, with options A, B, C settled on C, curIndex becomes 2 and
            // selectedText becomes C.
            override fun onScrollingFinished(wheel: WheelView) {
                val currentItemText = adapter.getItemText(wheel.currentItem) as String
                selectedText = currentItemText
                curIndex = wheel.currentItem
                setTextviewSize(currentItemText, adapter)
            }
        })
    }

    // 选中项放大显示，其余项缩小
    fun setTextviewSize(curriteItemText: String, adapter: OptionTextAdapter) {
        // Views are matched by their displayed text rather than by position, so if two options
        // share the same string, both are drawn at the larger size.
        val arrayList = adapter.testViews
        val size = arrayList.size
        var currentText: String
        var i = 0
        while (i < size) {
            val tempTextView = arrayList[i] as TextView
            currentText = tempTextView.text.toString()
            if (curriteItemText == currentText) {
                tempTextView.textSize = 14f
            } else {
                tempTextView.textSize = 12f
            }
            i++
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                mDialog.dismiss()
            }
            // Without a listener, confirm still dismisses the dialog but makes no callback.
            R.id.tv_sure -> {
                if (listener != null){
                    listener!!.select(curIndex,selectedText)
                }
                mDialog.dismiss()
            }
        }
    }

    fun setOnChooseListener(listener: OnChooseListener?) {
        this.listener = listener
    }

    class OptionTextAdapter(
        context: Context?, var list: ArrayList<String>, currentItem: Int, maxsize: Int, minsize: Int
    ) : AbstractWheelTextAdapter1(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize) {
        init {
            setItemTextResource(R.id.tempValue)
        }

        override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {
            return super.getItem(index, cachedView, parent)
        }

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItemText(index: Int): CharSequence? {
            return list[index] + ""
        }
    }

    interface OnChooseListener {
        fun select(index: Int, text: String)
    }

    companion object {
        fun create(context: Context): ProjectOptionSelectDialog {
            return ProjectOptionSelectDialog(context)
        }
    }
}
