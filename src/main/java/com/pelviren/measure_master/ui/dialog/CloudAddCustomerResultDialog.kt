/*
 * Shows a full-width, dimmed result dialog whose commit button closes it and then runs the
 * callback passed to showDialog; tapping outside closes it without running the callback.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import com.hjq.shape.view.ShapeButton
import com.pelviren.measure_master.R

class CloudAddCustomerResultDialog(private val mContext: Context) {

    companion object {
        fun create(context: Context): CloudAddCustomerResultDialog {
            return CloudAddCustomerResultDialog(context)
        }
    }

    private lateinit var mDialog: AlertDialog
    /**
     * Each call creates and shows a new dialog, and the callback is captured only by that dialog's
     * button.
     */
    fun showDialog(commit: () -> Unit) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.cloud_add_customer_result_dialog)
            window.decorView.setPadding(0, 0, 0, 0)
            // A colour value of 0 is fully transparent, so the layout draws its own background.
            window.setBackgroundDrawable(ColorDrawable(0))
            val attributes = window.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.dimAmount = 0.5f
            window.attributes = attributes

            val commitView = window.findViewById<ShapeButton>(R.id.commit)
            // The dialog is dismissed before commit runs, so the callback runs once the dialog is
            // already closing.
            commitView.setOnClickListener {
                mDialog.dismiss()
                commit()
            }
        }
    }


}
