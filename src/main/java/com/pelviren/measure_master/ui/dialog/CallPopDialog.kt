/*
 * Shows a full-width dialog with a dimmed background and one call row. setPhone stores the number
 * and writes it into the row label. Tapping the row dials the number through PhoneUtils.dial and
 * closes the dialog. setPhone can be called only after showDialog, because tvCall is found there.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.PhoneUtils
import com.pelviren.measure_master.R

class CallPopDialog(private val mContext: Context) : View.OnClickListener {

    companion object {
        fun create(context: Context): CallPopDialog {
            return CallPopDialog(context)
        }
    }

    private lateinit var mDialog: AlertDialog
    private var phone:String?=null
    private lateinit var tvCall: TextView
    private lateinit var rlCall: RelativeLayout

    fun showDialog() {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            show()

            window?.let {
                it.setContentView(R.layout.pop_call)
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
                rlCall = it.findViewById(R.id.rl_call)
                rlCall.setOnClickListener(this@CallPopDialog)

                tvCall = it.findViewById(R.id.tv_call)
            }
        }
    }

    /**
     * If tvCall has not yet been assigned by showDialog, this throws. An empty number leaves the
     * label without a number.
     */
    fun setPhone(phone: String) {
        this.phone = phone

        if (TextUtils.isEmpty(phone)) {
            tvCall.text = "呼叫"
        } else {
            tvCall.text = "呼叫$phone"
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_call -> {
                // With a null or empty number, the tap does nothing and the dialog stays open.
                if (TextUtils.isEmpty(phone)) return
                // The ?: "" only satisfies the non-null parameter type; the check above means
                // phone is non-empty here.
                PhoneUtils.dial(phone?:"")
                mDialog.dismiss()
            }

        }
    }

}
