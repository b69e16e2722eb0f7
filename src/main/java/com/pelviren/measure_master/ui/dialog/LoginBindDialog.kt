/*
 * Shows a centered dialog from pop_login_bind whose close icon and bind button both just dismiss
 * it. showDialog creates a fresh dialog on every call, sizes it to full width over a dimmed
 * backdrop and wires both views to onClick. onClick needs showDialog to have run first, because
 * mDialog is lateinit.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.pelviren.measure_master.R

class LoginBindDialog (private val mContext: Context) : View.OnClickListener {

    companion object {
        fun create(context: Context) = LoginBindDialog(context)
    }

    private lateinit var mDialog: AlertDialog
    private var iv_close: ImageView? = null
    private var button: Button? = null
    fun showDialog(context: Context) {

        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        // Content is set after show so that AlertDialog's own layout does not replace it. No
        // gravity is set, so the dialog keeps its default placement.
        val window = mDialog.window ?: return

        window.setContentView(R.layout.pop_login_bind)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(0))
        val lp = window.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.5f
        window.attributes = lp

        iv_close = window.findViewById(R.id.iv_colse)
        iv_close!!.setOnClickListener(this)
        button = window.findViewById(R.id.btn_bind)
        button!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.iv_colse -> {
                mDialog.dismiss()
            }
            R.id.btn_bind -> {
                mDialog.dismiss()
            }
        }
    }

}
