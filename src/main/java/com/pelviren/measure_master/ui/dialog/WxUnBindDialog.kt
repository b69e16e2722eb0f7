/*
 * Asks for confirmation, then removes the wx_open_id binding from the current account on the
 * server. showDialog inflates the layout and sends both buttons to onClick. Cancel only dismisses.
 * Confirm sends a PATCH for the current user's account. On a successful response it clears the
 * cached id, notifies the optional listener, shows a toast and closes.
 */
package com.pelviren.measure_master.ui.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure

@SuppressLint("NonConstantResourceId")
class WxUnBindDialog(private val mContext: Context) : View.OnClickListener {
    private lateinit var mDialog: AlertDialog
    private lateinit var tv_sure:TextView
    private lateinit var tv_cancel:TextView
    /**
     * Optional. When it is null the unbind still runs and only the callback is skipped.
     */
    private var listener: OnActionListener? = null
    fun interface OnActionListener{
        fun update()
    }
    fun showDialog() {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        window?.apply {
            setContentView(R.layout.pop_wx_unbind)
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(0))
            val lp = attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.5f
            attributes = lp
            tv_sure = findViewById(R.id.tv_sure)
            // Both buttons share this class's onClick, which tells them apart by view id.
            tv_sure.setOnClickListener(this@WxUnBindDialog)
            tv_cancel = findViewById(R.id.tv_cancel)
            tv_cancel.setOnClickListener(this@WxUnBindDialog)
        }
    }

    fun setOnActionListener(listener: OnActionListener?){
        this.listener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                mDialog.dismiss()
            }
            R.id.tv_sure -> {
                // The id is read at tap time, so the request targets whoever is the current user
                // then. For example, user 42 gives the path api/account/accounts/42.
                val id =   AccountManager.getCurrentUser().id
                // The request carries wx_open_id set to the literal string delete and is sent by
                // the build().patch() call at the end of the chain.
                RestClient.builder() .url("api/account/accounts/$id").loader(mContext).params("wx_open_id","delete")
                    .error(SimpleError()).failure(SimpleFailure())
                    .filterSuccess {
                        // If the response is not successful nothing happens here, so the dialog
                        // stays open and the cached id is kept.
                        if(it.isSuccessful){
                            // The cached open id is cleared before update() runs, so the listener
                            // already sees the account as unbound.
                            AccountManager.getCurrentUser().setWx_open_id("")
                            listener?.update()
                            ToastUtils.showLong("解绑成功")
                            mDialog.dismiss()
                        }
                    }.build().patch()
            }

        }
    }


    companion object {
        fun create(context: Context): WxUnBindDialog {
            return WxUnBindDialog(context)
        }
    }


}
