/*
 * Shows a centered, full-width message dialog over a half-dimmed background and runs onCommit when
 * its single button is tapped. Each showDialog call builds a new AlertDialog and keeps it in
 * mDialog so the button handler can dismiss that same instance.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.pelviren.measure_master.R

class PermissionUserDialog {
    private var mDialog: AlertDialog? = null

    fun showDialog(context: Context?, contentText: String?, onCommit: () -> Unit) {
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog!!.setCanceledOnTouchOutside(false)
        mDialog!!.show()
        // If the dialog has no window, the method returns with the dialog already shown but with
        // no layout, text or button handler applied.
        val window: Window = mDialog!!.window ?: return
        window.setContentView(R.layout.permission_user_dialog)
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Assigning flags, rather than OR-ing them, replaces every existing window flag with
        // dim-behind alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.5f
        window.attributes = lp


        val tv: TextView = window.findViewById(R.id.content)
        tv.text = contentText
        val button = window.findViewById<View>(R.id.save_btn)
        button.setOnClickListener {

            // The callback runs before dismiss, so it still executes while the dialog is on
            // screen.
            onCommit()
            mDialog!!.dismiss()
        }

    }



    companion object {
        fun create(): PermissionUserDialog {
            return PermissionUserDialog()
        }
    }

}
