/*
 * Shows a bottom sheet of customer-type radio buttons and reports the text of the one the user
 * picks. showDialog builds the dialog, stores the RadioGroup in rgCusType and installs a listener
 * that passes the checked button's text to the caller and then closes the dialog. check preselects
 * a button by its text and reads rgCusType, so it must run after showDialog.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import com.pelviren.measure_master.R

class CusTypeDialog(private val mContext: Context) {

    private lateinit var mDialog: AlertDialog

    companion object {
        fun create(context: Context) = CusTypeDialog(context)
    }

    interface OnActionListener {
        fun onCheckChange(name: String)
    }

    fun showDialog(listener: OnActionListener) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // Content is set after show because AlertDialog installs its own layout when first shown.
        // The later setCanceledOnTouchOutside(true) also makes the dialog cancelable again.
        mDialog.show()
        val window = mDialog.window ?: return

        window.setContentView(R.layout.pop_customer_type)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(0))
        val lp = window.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.dimAmount = 0.5f
        window.attributes = lp

        rgCusType = window.findViewById(R.id.rg_cus_type)
        // Scans every child instead of using the checked id, so each child must be a RadioButton
        // or the cast fails.
        rgCusType!!.setOnCheckedChangeListener { group, i ->

            val count = rgCusType!!.childCount
            if (count > 0) {
                for (index in 0 until count) {
                    val radioButton = rgCusType!!.getChildAt(index) as RadioButton

                    if (radioButton.isChecked) {
                        listener.onCheckChange(radioButton.text.toString())
                        mDialog.dismiss()
                    }
                }

            }
        }

    }

    var rgCusType: RadioGroup? = null

    /**
     * Checks the button whose text equals name and unchecks the rest, so an unknown name leaves
     * none checked. Checking a button this way can fire the group listener from showDialog, which
     * reports the name and dismisses.
     */
    fun check(name: String) {
        val count = rgCusType!!.childCount
        if (count > 0) {
            for (index in 0 until count) {
                val radioButton = rgCusType!!.getChildAt(index) as RadioButton
                if (name == radioButton.text.toString()) {
                    radioButton.isChecked = true
                } else {
                    radioButton.isChecked = false
                }
            }

        }
    }


}
