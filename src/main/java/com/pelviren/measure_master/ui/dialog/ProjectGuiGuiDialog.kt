/*
 * Shows a panel of six project actions on the right side of the screen and passes each tap to an
 * OnActionListener supplied by the caller. Callers create an instance, register the listener with
 * setOnActionListener, then call showDialog. showDialog builds a fresh AlertDialog, swaps its
 * window content for the panel layout and binds every action view to this class's onClick. onClick
 * maps the tapped view id to one listener method and then dismisses the dialog, so each tap runs
 * at most one action.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.pelviren.measure_master.R

class ProjectGuiGuiDialog(private val mContext: Context) :
    View.OnClickListener {
    /**
     * Assigned only in showDialog. onClick can rely on it because the click targets are bound in
     * that same call.
     */
    private lateinit var mDialog: AlertDialog

    private var tv_edit: TextView? = null
    private var tv_close: TextView? = null
    private var tv_transfer: TextView? = null
    private var tv_member: TextView? = null
    private var tv_delete: TextView? = null
    private var tv_out: TextView? = null

    /**
     * Must be non-null before any tap, because onClick dereferences it with !!. A missing or null
     * listener throws.
     */
    private var listener: OnActionListener? = null

    companion object{
        fun create(
            context: Context
        ): ProjectGuiGuiDialog {
            return ProjectGuiGuiDialog(context)
        }
    }

    fun showDialog() {

        mDialog = AlertDialog.Builder(
            mContext,
            R.style.normal_dialog
        ).create()

        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        // The panel layout is set after show(), because an AlertDialog installs its own content
        // when it is first shown and would replace a layout set earlier.
        mDialog.show()

        // 关键在下面的两行,使用window.setContentView,替换整个布局
        val window: Window? = mDialog.window
        // If the window is null, no views are bound and no action can ever fire.
        window?.let {
            it.setContentView(R.layout.pop_project_guigui)
            val wl: WindowManager.LayoutParams = it.attributes

            it.decorView.setPadding(0, 0, 0, 0) //消除边距
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            it.setBackgroundDrawable(ColorDrawable(0))

            // This is an assignment, not a bitwise or, so dim-behind becomes the only window flag.
            // With dimAmount 0.5 the screen behind is half darkened.
            wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // Wrap width, full height and right gravity together make the panel a full-height
            // strip along the right edge.
            wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;
            wl.dimAmount = 0.5f

            wl.gravity = Gravity.RIGHT

            it.attributes = wl
            tv_edit = it.findViewById<View>(R.id.tv_edit) as TextView
            tv_edit?.setOnClickListener(this)

            tv_transfer = it.findViewById<View>(R.id.tv_transfer) as TextView
            tv_transfer?.setOnClickListener(this)

            tv_member = it.findViewById<View>(R.id.tv_member) as TextView
            tv_member?.setOnClickListener(this)

            tv_close = it.findViewById<View>(R.id.tv_close) as TextView
            tv_close?.setOnClickListener(this)

            tv_delete = it.findViewById<View>(R.id.tv_delete) as TextView
            tv_delete?.setOnClickListener(this)

            tv_out = it.findViewById<View>(R.id.tv_out) as TextView
            tv_out?.setOnClickListener(this)

        }

    }

    override fun onClick(v: View) {
        // Each branch calls the matching listener method before dismissing. Unknown ids are
        // ignored and leave the dialog open.
        when (v.id) {
            R.id.tv_edit -> {
                listener!!.edit()
                mDialog.dismiss()
            }

            R.id.tv_transfer -> {
                listener!!.transfer()
                mDialog.dismiss()
            }

            R.id.tv_member -> {
                listener!!.member()
                mDialog.dismiss()
            }

            R.id.tv_close -> {
                listener!!.close()
                mDialog.dismiss()
            }

            R.id.tv_delete -> {
                listener!!.delete()
                mDialog.dismiss()
            }
            R.id.tv_out -> {
                listener!!.out()!!
                mDialog.dismiss()
            }

            else -> {}
        }
    }



    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    interface OnActionListener {
        fun edit()
        fun transfer()
        fun member()
        fun close()
        fun delete()
        fun out()
    }
}
