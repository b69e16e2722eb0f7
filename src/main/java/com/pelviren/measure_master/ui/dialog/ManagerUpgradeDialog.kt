/*
 * Shows a bottom panel that displays a sub-account name and a label and asks for a number, then
 * passes that number back as a string through OnActionListener.onSure. showDialog builds the
 * window, fills in the texts and pre-fills the input with "7". onClick handles the confirm button.
 * A listener must be set before confirming, or the !! dereference throws.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.pelviren.measure_master.R
import com.pelviren.measure_master.model.SubAccountBean

/**
 * 管理端补充输入框
 */
class ManagerUpgradeDialog(private val mContext: Context) : View.OnClickListener {
    /**
     * Replaced by a new dialog on every showDialog call.
     */
    private lateinit var mDialog: AlertDialog
    private var listener: OnActionListener? = null
    private var editText: EditText? = null
    private var btnSure: TextView? = null
    private var tvVersionName: TextView? = null
    private var tvName: TextView? = null
    /**
     * Kept from showDialog but not read by any method here.
     */
    private var subAccountBean: SubAccountBean? = null

    fun showDialog(bean: SubAccountBean, name: String) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()

        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            // 设置窗口的内容页面,pop_manager_upgrade.xml文件中定义view内容
            window.setContentView(R.layout.pop_manager_upgrade)
            // Anchors the panel at the bottom edge; the window width is set to match the parent
            // below, but no height is set.
            window.setGravity(Gravity.BOTTOM)
            // 自定义动画
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            // Assignment replaces every other window flag with FLAG_DIM_BEHIND so that the
            // half-strength dim below applies.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            window.attributes = lp
            this.subAccountBean = bean
            this.tvName = window.findViewById<TextView>(R.id.tv_name)
            this.tvVersionName = window.findViewById<TextView>(R.id.tv_version_name)
            val editText = window.findViewById<EditText>(R.id.ed_number)
            // The input registers this class as its listener, but its id falls into onClick's
            // empty else branch, so the tap has no extra effect.
            editText.setOnClickListener(this)
            this.editText = editText
            val btnUpgrade = window.findViewById<TextView>(R.id.btn_sure)
            btnUpgrade.setOnClickListener(this)
            this.btnSure = btnUpgrade
            this.tvName!!.text = bean.name
            this.tvVersionName!!.text = name
            // Pre-filled default, so confirming without editing sends "7".
            this.editText!!.setText("7")
        }
    }

    /**
     * 确认后回调输入的数量并关闭dialog
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_sure -> {
                // Trims spaces and control characters from both ends; "  12 " becomes "12". The
                // value is not checked for being numeric.
                var editNum: String = this.editText!!.text.toString().trim { it <= ' ' }
                // A blank field is sent as "0" instead of an empty string.
                if (TextUtils.isEmpty(editNum)){
                    editNum = "0"
                }
                listener!!.onSure(editNum)
                mDialog.dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * 监听接口
     */
    interface OnActionListener {
        fun onSure(num: String)
    }

    fun setOnActionListener(onActionListener: OnActionListener?) {
        this.listener = onActionListener
    }


    companion object {
        fun create(context: Context): ManagerUpgradeDialog {
            return ManagerUpgradeDialog(context)
        }
    }

}
