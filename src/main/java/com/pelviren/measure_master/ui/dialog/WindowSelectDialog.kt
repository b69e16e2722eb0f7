/*
 * Shows a bottom pick list of strings and reports the entry the user taps. The caller fills
 * windowList and may call setType, then calls showDialog with a listener. The list is bound to a
 * RecyclerView through WindowSelectAdapter. A child click sends back the current type, the row
 * position and that row's string, then closes the dialog.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviren.measure_master.R
import com.pelviren.measure_master.adapter.WindowSelectAdapter

class WindowSelectDialog(private val mContext: Context) {
    private lateinit var mDialog: AlertDialog
    private  var windowSelectAdapter:WindowSelectAdapter?=null
    private var windowSelectListener: WindowSelectListener? = null
    /**
     * The adapter holds this list by reference, and each click reads it again. Fill it before
     * showDialog, and keep its indices matching the rows shown.
     */
    var windowList:MutableList<String> =ArrayList()
    /**
     * It does not affect the list. It is only echoed back to the listener, and it is read at click
     * time, not at show time.
     */
    private var type = 0

    fun interface WindowSelectListener {
        fun backResult(type: Int, position: Int, result: String)
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun showDialog( windowSelectListener: WindowSelectListener) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        window?.apply {
            setContentView(R.layout.pop_window_select)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.anim_panel_up_from_bottom)
            decorView.setPadding(0, 0, 0, 0)
            // Colour 0 is fully transparent, so only the layout's own background is drawn.
            setBackgroundDrawable(ColorDrawable(0))
            val lp = attributes
            // This assigns the flags instead of or-ing them, so every existing window flag is
            // replaced and only the 50% dim behind the panel remains.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.5f
            attributes = lp
            this@WindowSelectDialog.windowSelectListener = windowSelectListener
            val rlv = findViewById<RecyclerView>(R.id.rlv_window_select)
            val mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            rlv.layoutManager = mLayoutManager
            windowSelectAdapter = WindowSelectAdapter(R.layout.rlv_window_select_item,windowList)
            rlv.adapter = windowSelectAdapter
            windowSelectAdapter?.setOnItemChildClickListener { _, _, position ->
                val result = windowList[position]
                windowSelectListener.backResult(type,position,result)
                mDialog.dismiss()
            }
        }
    }

    companion object {
        const val WINDOW_OPEN_TYPE =1; //窗户开启类型
        const val WINDOW_WHAT = 0;
        fun create(context: Context): WindowSelectDialog {
            return WindowSelectDialog(context)
        }
    }
}
