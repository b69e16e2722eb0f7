/*
 * Shows a bottom sheet with two choices and a cancel button, and reports the choice as a number to
 * an optional listener. The first showDialog call builds and styles the dialog and wires the three
 * buttons to onClick. Later calls reuse and reshow the same dialog and ignore the passed context.
 * onClick sends 114 for photo_dialog_btn_take and 115 for photo_dialog_btn_native, then dismisses;
 * cancel only dismisses.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.pelviren.measure_master.R

class EditShopDialog : View.OnClickListener {

    private var mDialog: AlertDialog? = null
    private var listener: OnActionListener? = null

    companion object {
        fun create() = EditShopDialog()
    }

    fun showDialog(context: Context?) {
        if (mDialog != null) {
            mDialog?.show()
        } else {
            mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
            mDialog?.setCancelable(false)
            mDialog?.setCanceledOnTouchOutside(true)
            mDialog?.show()

            // If the window is null here, the buttons stay unwired, and because mDialog is already
            // set, later calls only reshow it.
            val window = mDialog?.window ?: return
            window.setContentView(R.layout.dialog_edit_shop)

            window.setGravity(Gravity.BOTTOM)

            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.setBackgroundDrawable(ColorDrawable(0))
            val lp = window.attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            window.attributes = lp

            window.findViewById<View>(R.id.photo_dialog_btn_take).setOnClickListener(this)
            window.findViewById<View>(R.id.photo_dialog_btn_native).setOnClickListener(this)
            window.findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
        }
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.photo_dialog_btn_take -> {
                // The listener is called before dismiss, and with no listener set the sheet still
                // closes.
                listener?.onChooseType(114)
                mDialog!!.dismiss()
            }
            R.id.photo_dialog_btn_native -> {
                listener?.onChooseType(115)
                mDialog!!.dismiss()
            }
            R.id.btn_cancel -> {
                mDialog!!.dismiss()
            }
        }
    }


    interface OnActionListener {
        fun onChooseType(chooseType: Int)
    }

    fun setOnActionListener(listener: OnActionListener) {
        this.listener = listener
    }
}
