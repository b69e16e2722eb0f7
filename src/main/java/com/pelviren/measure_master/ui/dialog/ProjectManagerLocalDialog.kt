/*
 * Shows a full-screen, dimmed dialog with delete and edit actions for a local project, and passes
 * the chosen action to a listener the caller supplies. A caller gets an instance through create,
 * registers an OnActionListener with setOnActionListener, then calls showDialog. showDialog builds
 * the window and wires both text views to this object's onClick. A tap runs the matching listener
 * method first and then dismisses the dialog.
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

class ProjectManagerLocalDialog(private val mContext: Context) : View.OnClickListener {
    private var listener: OnActionListener? = null
    private lateinit var mDialog: AlertDialog
    private lateinit var tvDelete: TextView
    private lateinit var tvEdit: TextView

    fun showDialog() {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        // The custom layout is installed after show() so that it replaces the content AlertDialog
        // sets up when shown; if the window is null, nothing is wired and no action can be tapped.
        val window: Window? = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.pop_project_local_manager)
            window.decorView.setPadding(0, 0, 0, 0)
            val colorDrawable = ColorDrawable(0)
            window.setBackgroundDrawable(colorDrawable)
            val lp = window.attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            window.attributes = lp

            tvDelete = window.findViewById(R.id.tv_delete)
            tvDelete.setOnClickListener(this)
            tvEdit = window.findViewById(R.id.tv_edit)
            tvEdit.setOnClickListener(this)
        }
    }

    /**
     * A listener must be set before any tap, because both branches dereference it with !!.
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
        }
    }

    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    interface OnActionListener {
        fun delete()
        fun edit()
    }

    companion object {
        fun create(context: Context): ProjectManagerLocalDialog {
            return ProjectManagerLocalDialog(context)
        }
    }
}
