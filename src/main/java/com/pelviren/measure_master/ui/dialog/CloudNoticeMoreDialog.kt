/*
 * Shows a bottom-anchored, full-width action panel that slides up, with cancel, edit and delete
 * entries. Edit and delete each call the matching method on the listener passed to showDialog and
 * then close the panel. Cancel, or a tap outside, closes the panel without calling the listener.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.pelviren.measure_master.R

class CloudNoticeMoreDialog(private val mContext: Context) {

    companion object {
        fun create(context: Context): CloudNoticeMoreDialog {
            return CloudNoticeMoreDialog(context)
        }
    }

    interface OnActionListener {
        fun delete()
        fun edit()
    }

    private lateinit var mDialog: AlertDialog
    /**
     * The listener is not stored in a field; it is captured only by the click handlers of the
     * dialog built in this call.
     */
    fun showDialog(listener: OnActionListener) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.cloud_notice_my_more)
            // Bottom gravity together with the slide-up animation makes the dialog appear as a
            // panel rising from the bottom edge.
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(0))
            val attributes = window.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.dimAmount = 0.5f
            window.attributes = attributes

            window.findViewById<TextView>(R.id.tvCancle)
                .setOnClickListener {
                    mDialog.dismiss()
                }

            window.findViewById<TextView>(R.id.tvEdit)
                .setOnClickListener {
                    // The listener is called before dismiss, so its code runs while the panel is
                    // still showing.
                    listener.edit()
                    mDialog.dismiss()
                }
            window.findViewById<TextView>(R.id.tvDelete)
                .setOnClickListener {
                    // Delete follows the same order: the callback runs first and the panel closes
                    // afterwards.
                    listener.delete()
                    mDialog.dismiss()
                }
        }
    }
}
