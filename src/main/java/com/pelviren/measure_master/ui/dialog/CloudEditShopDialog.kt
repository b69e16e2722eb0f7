/*
 * Shows a full-width, dimmed notice about missing shop information, with its text and visible
 * button chosen by index. An index of 13 gets a reminder message and a button that only closes the
 * dialog. Any other index gets a message saying the shop page cannot be shared, and a button that
 * closes the dialog and then runs the commit callback. Tapping outside closes the dialog with no
 * callback in either case.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.pelviren.measure_master.R
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean

class CloudEditShopDialog(private val mContext: Context) : View.OnClickListener {

    companion object {
        fun create(context: Context): CloudEditShopDialog {
            return CloudEditShopDialog(context)
        }
    }

    interface OnActionListener {
        fun click(taskToListBean: TaskToListBean)
    }

    private lateinit var mDialog: AlertDialog
    private var listener: OnActionListener? = null

    /**
     * Each call builds and shows a new dialog, so the commit lambda is tied only to that showing.
     */
    fun showDialog(index: Int, commit: () -> Unit) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.cloud_edit_shop_dialog)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(0))
            val attributes = window.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.dimAmount = 0.5f
            window.attributes = attributes

            // index 13 shows only the "know" button, otherwise only the commit button
            if (index == 13) {
                // Only the message text depends on index; every other value shares the second
                // message.
                window.findViewById<TextView>(R.id.tvContent)
                    .text = "您还没有维护门店信息,请提醒老板完善门店信息"
            } else {
                window.findViewById<TextView>(R.id.tvContent)
                    .text = "您还没有维护门店信息,无法分享门店主页"
            }
            val knowCommit = window.findViewById<TextView>(R.id.know_commit)
            // Both visibility lines use the same index == 13 test with opposite results, so
            // exactly one of the two buttons is visible for any index.
            knowCommit.visibility = if (index == 13) View.GONE else View.VISIBLE
            // Dismisses first and then calls commit, so the callback runs after the dialog has
            // started to close.
            knowCommit.setOnClickListener {
                mDialog.dismiss()
                commit()
            }
            val knowBtn = window.findViewById<TextView>(R.id.know_btn)
            knowBtn.visibility = if (index == 13) View.VISIBLE else View.GONE
            // This button never calls commit; closing the dialog is its only effect.
            knowBtn.setOnClickListener {
                mDialog.dismiss()
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            else -> {}
        }
    }

    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }
}
