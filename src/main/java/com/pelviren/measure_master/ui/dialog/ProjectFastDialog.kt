/*
 * Shows a full-screen dimmed panel with close, delete and share texts; each tap forwards to the
 * matching OnActionListener method and then dismisses the dialog. The listener is dereferenced
 * with !!, so setOnActionListener must receive a non-null listener before any of the three texts
 * is tapped, or the tap throws a NullPointerException.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.OnClickListener
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.pelviren.measure_master.R

class ProjectFastDialog(private val mContext: Context) : OnClickListener {

    private lateinit var mDialog: AlertDialog
    private var tvClose: TextView? = null
    private var tvDelete: TextView? = null
    private var tvShare: TextView? = null

    fun showDialog() {

        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        var window: Window? = mDialog.window
        window?.apply {
            setContentView(R.layout.pop_project_fast)
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(0))

            val lp = attributes
            // Assigning flags replaces every existing window flag with dim-behind alone; dimAmount
            // 0.5 below darkens what lies behind by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Both width and height match the parent, so the panel covers the whole window area.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.5f
            attributes = lp

            tvClose = findViewById(R.id.tv_close)
            tvClose!!.setOnClickListener(this@ProjectFastDialog)
            tvDelete = findViewById(R.id.tv_delete)
            tvDelete!!.setOnClickListener(this@ProjectFastDialog)
            tvShare = findViewById(R.id.tv_share)
            tvShare!!.setOnClickListener(this@ProjectFastDialog)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_close -> {
                // Each branch calls the listener first and dismisses afterwards, so the callback
                // runs while the panel is still showing.
                listener!!.close()
                mDialog.dismiss()
            }
            R.id.tv_delete -> {
                listener!!.delete()
                mDialog.dismiss()
            }
            R.id.tv_share -> {
                listener!!.share()
                mDialog.dismiss()
            }
        }
    }

    companion object {

        fun create(context: Context): ProjectFastDialog {
            return ProjectFastDialog(context)
        }
    }

    private var listener: OnActionListener? = null

    interface OnActionListener {
        fun close()
        fun delete()
        fun share()
    }

    /**
     * Passing null clears the listener, after which any tap on the panel throws.
     */
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }
}
