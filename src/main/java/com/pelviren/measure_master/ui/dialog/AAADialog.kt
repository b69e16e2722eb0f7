/*
 * Shows a full-width dialog anchored to the bottom of the screen, with content from
 * pop_project_task_to, a slide-up animation and a half-dimmed background. Callers get an instance
 * from create and then call showDialog. Each call to showDialog builds and stores a new
 * AlertDialog. A listener can be stored through setOnActionListener.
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
import com.pelviren.measure_master.R
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean

class AAADialog(mContext: Context) : View.OnClickListener{
    private val mContext = mContext
    private lateinit var mDialog: AlertDialog

    private var listener: AAADialog.OnActionListener? = null

    companion object {
        fun create(context: Context): AAADialog {
            return AAADialog(context)
        }
    }


    fun showDialog() {
        // Each call builds a new AlertDialog and overwrites mDialog, so only the latest dialog
        // stays referenced.
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // show() runs before the window is configured, so the content set below replaces the
        // layout the AlertDialog installs while it is created.
        mDialog.show()

        val window = mDialog.window
        window?.let {
            it.setContentView(R.layout.pop_project_task_to) ////设置弹窗内容

            val popWidth = ViewGroup.LayoutParams.MATCH_PARENT

            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            // Removing the decor padding and making the background transparent lets the layout
            // reach both screen edges.
            it.decorView.setPadding(0, 0, 0, 0) //消除边距

            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val attributes = it.attributes
            // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone;
            // dimAmount 0.5 darkens what is behind by half.
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.width = popWidth
            attributes.dimAmount = 0.5f
            // The edited attributes are assigned back so the window applies them.
            it.attributes = attributes

        }


    }

    override fun onClick(v: View) {
        when (v.id) {

        }

    }

    /**
     * 设置侦听
     *
     * @param listener 倾听
     */
    fun setOnActionListener(listener: AAADialog.OnActionListener?) {
        this.listener = listener
    }

    interface OnActionListener {
        fun click(taskToListBean: TaskToListBean?)
    }

}
