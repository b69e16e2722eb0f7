/*
 * Shows a full-width delete-confirmation dialog whose confirm text passes a stored position, list
 * adapter and cave id back to an OnActionListener, while its cancel text just closes it. Those
 * three values reach the dialog only through the four-argument setOnActionListener, so that
 * overload must run before the user confirms. Otherwise position stays 0 and the adapter and cave
 * id stay null.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelviren.measure_master.R

class ProjectDetailPicDialog(private val mContext: Context) :
    OnClickListener {

    private lateinit var mDialog: AlertDialog

    private var id: String = ""
    private var type: String? = null
    private var position = 0
    private var adapter: BaseQuickAdapter<*, *>? = null
    private var caveId: String? = null


    fun showDialog() {

        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        var window: Window? = mDialog.window
        window?.apply {
            setContentView(R.layout.pop_project_detail_pic)
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(0))

            val lp = attributes
            // Assigning flags replaces every existing window flag with dim-behind alone; dimAmount
            // 0.5 darkens what lies behind by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT

            lp.dimAmount = 0.5f
            attributes = lp

            var tvSure = findViewById<TextView>(R.id.tv_confirm_del)
            tvSure.setOnClickListener(this@ProjectDetailPicDialog)
            var tvDelete = findViewById<TextView>(R.id.tv_cancel)
            tvDelete.setOnClickListener(this@ProjectDetailPicDialog)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                mDialog?.dismiss()
            }
            R.id.tv_confirm_del -> {
                // With no listener registered, the confirm tap only dismisses the dialog.
                if (listener != null) {
                    Log.e("hwx85", "tv_confirm_del:" + position)
                    listener!!.delete(position, adapter, caveId)
                }
                mDialog?.dismiss()
            }
        }
    }

    companion object {
        fun create(context: Context): ProjectDetailPicDialog {
            return ProjectDetailPicDialog(context)
        }
    }

    private var listener: OnActionListener? = null

    interface OnActionListener {
        fun delete(position: Int, adapter: BaseQuickAdapter<*, *>?, caveId: String?)
    }

    /**
     * Changes only the listener; position, adapter and caveId keep whatever an earlier
     * four-argument call stored, or their initial 0 and nulls.
     */
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
        this.id = id
        this.type = type
    }

    /**
     * Stores the values handed back on confirm; a later call overwrites them, so a reused instance
     * reports only the most recent position, adapter and cave id.
     */
    fun setOnActionListener(
        listener: OnActionListener?,
        position: Int,
        adapter: BaseQuickAdapter<*, *>?,
        caveId: String?
    ) {
        this.listener = listener
        this.position = position;
        this.adapter = adapter
        this.caveId = caveId

    }


}
