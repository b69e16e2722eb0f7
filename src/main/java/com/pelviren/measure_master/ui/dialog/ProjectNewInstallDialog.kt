/*
 * Shows a full-screen, dimmed action dialog for an install entry with up to three actions: share,
 * edit and delete. The caller can hide each action on every call. showDialog builds the window,
 * wires the three text views to this object's onClick and sets each view's visibility from its
 * flag. onClick then calls the matching OnActionListener method and dismisses the dialog. The
 * listener is set separately through setOnActionListener and must be in place before any visible
 * action is tapped.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.pelviren.measure_master.R

class ProjectNewInstallDialog(private val mContext: Context) : View.OnClickListener {
    private var listener: OnActionListener? = null
    private lateinit var mDialog: AlertDialog
    private lateinit var tvEdit: TextView
    private lateinit var tvDelete: TextView
    private lateinit var tvShare: TextView
    private var isShare = true
    private var isEdit = false
    private var isDelete = false

    /**
     * For example, showDialog(true, false, true) shows share and delete and sets edit to GONE,
     * which takes it out of the layout instead of only hiding it.
     */
    fun showDialog(isShare: Boolean, isEdit: Boolean, isDelete: Boolean) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window: Window? = mDialog.window
        if (window != null) {
            // Set after show() so that this layout replaces the content AlertDialog installs when
            // shown.
            window.setContentView(R.layout.pop_install_detail)
            window.decorView.setPadding(0, 0, 0, 0)
            val colorDrawable = ColorDrawable(0)
            window.setBackgroundDrawable(colorDrawable)
            val lp = window.attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            // The changed attributes take effect only once they are assigned back to the window;
            // they make the window full-screen and dim the content behind it by half.
            window.attributes = lp
            tvEdit = window.findViewById(R.id.tv_edit)
            tvEdit.setOnClickListener(this)
            tvDelete = window.findViewById(R.id.tv_delete)
            tvDelete.setOnClickListener(this)
            tvShare = window.findViewById(R.id.tv_share)
            tvShare.setOnClickListener(this)
            this.isShare = isShare
            this.isEdit = isEdit
            this.isDelete = isDelete

            if (isShare) {
                tvShare.visibility = View.VISIBLE
            } else {
                tvShare.visibility = View.GONE
            }
            if (isEdit) {
                tvEdit.visibility = View.VISIBLE
            } else {
                tvEdit.visibility = View.GONE
            }
            if (isDelete) {
                tvDelete.visibility = View.VISIBLE
            } else {
                tvDelete.visibility = View.GONE
            }

        }
    }

    /**
     * Each branch notifies the listener before dismissing, so the callback runs while the dialog
     * is still showing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_delete -> {
                listener!!.delete()
                mDialog.dismiss()
            }
            R.id.tv_edit -> {
                listener!!.edit()
                mDialog.dismiss()
            }
            R.id.tv_share -> {
                listener!!.share()
                mDialog.dismiss()
            }
        }
    }

    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    interface OnActionListener {
        fun share()
        fun edit()
        fun delete()
    }

    companion object {
        fun create(context: Context): ProjectNewInstallDialog {
            return ProjectNewInstallDialog(context)
        }
    }
}
