/*
 * Shows a bottom-anchored, dimmed dialog with two actions, add friend and add customer. Each tap
 * forwards to the registered OnActionListener and then dismisses the dialog. The dialog is
 * expected to be obtained through create(), given a listener with setOnActionListener, and then
 * opened with showDialog.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.pelviren.measure_master.R

class CusManageDialog(private val mContext: Context) {
    private lateinit var mDialog: AlertDialog
    private var listener: OnActionListener? = null
    var tvAddFriend: TextView? = null
    var tvAddCustomer: TextView? = null

    /**
     * Builds and shows the dialog with mContext, then styles the window and wires the two text
     * views.
     */
    fun showDialog() {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog!!.setCancelable(false)
        mDialog!!.setCanceledOnTouchOutside(true)

        mDialog!!.show()
        val window: Window? = mDialog!!.window
        // When the window is null, no content is set and no click handlers are attached.
        if (window != null) {
            window.setContentView(R.layout.pop_customer_manage)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp: WindowManager.LayoutParams = window.attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.5f
            window.attributes = lp
            tvAddFriend = window.findViewById<TextView>(R.id.tv_add_friend)
            tvAddCustomer = window.findViewById<TextView>(R.id.tv_add_customer)
            // The listener is dereferenced with !!, so a non-null listener must be set before any
            // tap; dismiss runs after the callback returns.
            tvAddFriend!!.setOnClickListener {
                listener!!.addFriend()
                mDialog.dismiss()
            }
            tvAddCustomer!!.setOnClickListener {
                listener!!.addCus()
                mDialog.dismiss()
            }
        }
    }

    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    interface OnActionListener {
        fun addFriend()
        fun addConnect()
        fun addCus()
    }

    companion object {
        fun create(context: Context): CusManageDialog {
            return CusManageDialog(context)
        }
    }
}
