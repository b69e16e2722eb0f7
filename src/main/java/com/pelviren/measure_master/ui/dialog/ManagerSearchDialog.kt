/*
 * Shows a full-screen, dimmed search menu for the management side; tapping an option calls the
 * matching OnActionListener method and then dismisses the dialog. showDialog builds the window,
 * wires each option view and decides which of them are visible. The time and person options route
 * through onClick, while the "Cl" and location options use their own click lambdas. Visibility is
 * set once per showDialog from the "is_tiandong" and "is_mijia" SPUtils flags and the current
 * user's account_role_index. setOnActionListener must be called before any option is tapped,
 * because every handler dereferences the listener with !!.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager

/**
 * 管理端搜索弹框
 */
class ManagerSearchDialog(private val mContext: Context) : View.OnClickListener {
    /**
     * Assigned on each showDialog call, so it always refers to the most recently shown dialog.
     */
    private lateinit var mDialog: AlertDialog
    private var listener: OnActionListener? = null
    private var tvTime: TextView? = null
    private var tvPerson: TextView? = null
    private var tvPersonCl: TextView? = null
    private var tvSearchTimeCl: TextView? = null
    private var tvLocation: TextView? = null

    fun showDialog(context: Context) {
        // Uses the context passed to this method, not mContext from the constructor.
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()

        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            // 设置窗口的内容页面,pop_manager_search.xml文件中定义view内容
            window.setContentView(R.layout.pop_manager_search)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            // Plain assignment replaces every other window flag with FLAG_DIM_BEHIND alone, which
            // makes dimAmount take effect.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // Dims the activity behind the window to half strength.
            lp.dimAmount = 0.5f
            window.attributes = lp
            val tvTime = window.findViewById<TextView>(R.id.tv_search_time)
            tvTime.setOnClickListener(this)
            this.tvTime = tvTime

            val tvPerson = window.findViewById<TextView>(R.id.tv_search_person)
            tvPerson.setOnClickListener(this)
            this.tvPerson = tvPerson
            val llBack = window.findViewById<LinearLayout>(R.id.ll_back)
            // Only closes the dialog; no listener method is called.
            llBack.setOnClickListener {
                mDialog.dismiss()
            }

            val tvSearchTimeCl = window.findViewById<TextView>(R.id.tv_search_time_cl)
            tvSearchTimeCl.setOnClickListener {
                listener!!.timCl()
                mDialog.dismiss()
            }
            this.tvSearchTimeCl = tvSearchTimeCl
            val tvSearchPersonCl = window.findViewById<TextView>(R.id.tv_search_person_cl)
            tvSearchPersonCl.setOnClickListener {
                listener!!.personCl()
                mDialog.dismiss()
            }
            this.tvPersonCl = tvSearchPersonCl

            Log.e("AAAA1348", "is_tiandong:"+ SPUtils.getInstance().getBoolean("is_tiandong", false))
            Log.e("AAAA1348", "is_mijia:"+ SPUtils.getInstance().getBoolean("is_mijia", false))
            // Without a default argument getBoolean falls back to false, so a missing key hides
            // the option.
            if(SPUtils.getInstance().getBoolean("is_tiandong")){
                tvSearchTimeCl.visibility=View.VISIBLE
            }else{
                tvSearchTimeCl.visibility=View.GONE
            }
            // Both conditions must hold for this option to show. With is_tiandong true and
            // account_role_index 11 it is visible; with role 10, or with is_tiandong false, it is
            // gone.
            if(SPUtils.getInstance().getBoolean("is_tiandong")){
                if (AccountManager.getCurrentUser().account_role_index==11){
                    tvSearchPersonCl.visibility=View.VISIBLE
                }else{
                    tvSearchPersonCl.visibility=View.GONE
                }
            }else{
                tvSearchPersonCl.visibility=View.GONE
            }

            val tv_location = window.findViewById<TextView>(R.id.tv_location)
            tv_location.setOnClickListener {
                listener!!.location()
                mDialog.dismiss()
            }
            this.tvLocation = tv_location
            // Location is controlled only by is_mijia, independently of the two "Cl" options.
            if(SPUtils.getInstance().getBoolean("is_mijia")){
                tvLocation?.visibility=View.VISIBLE
            }else{
                tvLocation?.visibility=View.GONE
            }
        }
    }

    /**
     * 回调监听后关闭dialog
     */
    override fun onClick(v: View) {
        // Only tv_search_time and tv_search_person registered this class as their listener, so in
        // practice only those two branches are reached.
        when (v.id) {
            R.id.tv_search_time -> {
                listener!!.time()
                mDialog.dismiss()
            }
            R.id.tv_search_time_cl -> {
                listener!!.timCl()
                mDialog.dismiss()
            }
            R.id.tv_search_person -> {
                listener!!.person()
                mDialog.dismiss()
            }
            R.id.tv_search_person_cl -> {
                listener!!.personCl()
                mDialog.dismiss()
            }
            R.id.tv_location -> {
                listener!!.location()
                mDialog.dismiss()
            }
        }
    }

    /**
     * 监听接口
     */
    interface OnActionListener {
        fun time()
        fun timCl()
        fun person()
        fun personCl()
        fun location()
    }

    fun setOnActionListener(onActionListener: OnActionListener?) {
        this.listener = onActionListener
    }


    companion object {
        /**
         * Only constructs the helper; nothing is shown until showDialog is called.
         */
        fun create(context: Context): ManagerSearchDialog {
            return ManagerSearchDialog(context)
        }
    }

}
