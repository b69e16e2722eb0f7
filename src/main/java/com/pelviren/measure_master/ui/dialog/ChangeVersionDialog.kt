/*
 * Shows a bottom-anchored confirmation dialog that asks whether to switch to the given name.
 * showDialog stores the name, puts it into the prompt text and wires three controls. The cancel
 * button and the close icon both dismiss the dialog and then call listener.cancel. The confirm
 * button dismisses the dialog and then calls listener.click. A listener must be set before any
 * control is tapped, because each handler calls it through !!.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.pelviren.measure_master.R

class ChangeVersionDialog(private val mContext: Context) : View.OnClickListener {

    companion object {
        fun create(context: Context): ChangeVersionDialog {
            return ChangeVersionDialog(context)
        }
    }

    private lateinit var mDialog: AlertDialog

    private var name: String?=null
    private lateinit var ivClose: ImageView
    private lateinit var tvContent: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvCancel: TextView
    private var listener: OnActionListener? = null

    /**
     * The passed context, not mContext, builds the dialog. A null name appears as "null" in the
     * prompt, following Kotlin's string templates.
     */
    fun showDialog(context: Context,name: String?) {
       mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            show()

            window?.let {
                it.setContentView(R.layout.pop_change_version)
                it.setGravity(Gravity.BOTTOM)
                it.setWindowAnimations(R.style.anim_panel_up_from_bottom)

                val decorView = it.decorView
                decorView.setPadding(0, 0, 0, 0)

                it.setBackgroundDrawable(ColorDrawable(0))

                val lp = it.attributes

                lp.also {
                    it.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    it.dimAmount = 0.5f
                }
                it.attributes = lp
                this@ChangeVersionDialog.name = name
                ivClose = it.findViewById(R.id.iv_close)
                tvContent = it.findViewById(R.id.tv_content)
                tvConfirm = it.findViewById(R.id.tv_confirm)
                tvCancel = it.findViewById(R.id.tv_cancel)
                tvContent.text = "确定要切换为${name}吗?"
                // Each handler dismisses first and then notifies. If no listener was set, the !!
                // throws after the dialog has already closed.
                tvCancel.setOnClickListener {
                    mDialog.dismiss()
                    listener!!.cancel()
                }

                ivClose.setOnClickListener {
                    mDialog.dismiss()
                    listener!!.cancel()
                }

                tvConfirm.setOnClickListener{
                    mDialog.dismiss()
                    listener!!.click()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    /**
     * Accepts null, which clears the listener; the click handlers then throw on their !! call.
     */
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    /**
     * cancel covers both the cancel button and the close icon. click covers only confirm.
     */
    interface OnActionListener {
        fun cancel()
        fun click()
    }
}
