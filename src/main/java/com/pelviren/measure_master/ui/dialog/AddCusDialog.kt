/*
 * Shows a bottom-anchored, full-width dialog offering three tappable options whose taps are
 * reported through OnActionListener. The usual order is create, then setOnActionListener, then
 * showDialog with the labels. Each tap calls the matching listener method and then closes the
 * dialog. The option views are looked up again on every showDialog call.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.pelviren.measure_master.R

class AddCusDialog(private val mContext: Context) {
    private lateinit var mDialog: AlertDialog
    private var listener: OnActionListener? = null
    /**
     * These stay null until showDialog runs, and they are rebound on each later call.
     */
    var tvAddCustomer: TextView? = null
    var tvAddFriend: TextView? = null
    var tvAddConnect: TextView? = null

    companion object {
        fun create(context: Context): AddCusDialog {
            return AddCusDialog(context)
        }
    }

    fun showDialog(title1: String,title2: String,title3: String) {
        mDialog = AlertDialog.Builder(mContext,R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        window?.apply {
            setContentView(R.layout.pop_add_cus) ////设置弹窗内容
            val popWidth = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.anim_panel_up_from_bottom)
            decorView.setPadding(0, 0, 0, 0) //消除边距
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val attributes = this.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.width = popWidth;
            attributes.dimAmount = 0.5f;
            this@apply.attributes = attributes;

            // The views are found only after setContentView, because the layout is not attached
            // before that.
            tvAddFriend = findViewById(R.id.tv_add_friend)
            tvAddFriend!!.setOnClickListener(View.OnClickListener {
                // The listener is read when the tap happens, so one must be set before any option
                // is tapped; if none is set, !! throws a NullPointerException.
                listener!!.addFriend()
                // The callback runs before dismiss, so the dialog is still showing while the
                // listener handles the tap.
                mDialog.dismiss()
            })

            tvAddCustomer = findViewById(R.id.tv_add_customer)
            tvAddCustomer!!.setOnClickListener(View.OnClickListener {
                listener!!.addCus()
                mDialog.dismiss()
            })

            tvAddConnect = findViewById(R.id.tv_add_connect)
            tvAddConnect!!.setOnClickListener(View.OnClickListener {
                listener!!.addConnect()
                mDialog.dismiss()
            })

            // title1 labels the customer view and title2 labels the friend view; title3 is used
            // only to decide whether the third option appears.
            tvAddCustomer!!.text = title1
            tvAddFriend!!.text = title2
            // TextUtils.isEmpty is true for null or "". For example, showDialog("A", "B", "")
            // hides the connect option with GONE, so it takes no space.
            if (TextUtils.isEmpty(title3))
                tvAddConnect!!.visibility = View.GONE
            else
                tvAddConnect!!.visibility = View.VISIBLE

        }

    }

    /**
     * 设置侦听
     *
     * @param listener 倾听
     */
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    /**
     * There is one callback per option, and none of them carries any data.
     */
    interface OnActionListener {
        fun addCus()
        fun addFriend()
        fun addConnect()
    }
}
