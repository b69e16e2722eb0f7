/*
 * Shows a bottom project-management sheet with nine action views that pass taps to an
 * OnActionListener, gated by the viewer's role and the project's stage. showDialog stores the
 * stage id, role and project bean, builds a fresh AlertDialog, replaces its window content with
 * the sheet layout, binds every action view to onClick and relabels the close and member views by
 * stage. onClick then checks userType and stageId for each action. A refused action shows a toast
 * and keeps the dialog open, while an accepted one calls one listener method and dismisses the
 * dialog. setOnActionListener must be given a non-null listener before a tap reaches an accepted
 * action.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.model.ProjectBean

class ProjectManageDialog(delegate: LatteDelegate) :
    View.OnClickListener {
    private val DELEGATE: LatteDelegate

    private lateinit var mDialog: AlertDialog

    private var tvClose: TextView? = null
    private var tvDelete: TextView? = null
    private var tvMember: TextView? = null
    private var tvEdit: TextView? = null
    private var tvTransfer: TextView? = null
    private var tvOrder: TextView? = null
    private var tvPushOrder: TextView? = null
    private var tvPay: TextView? = null
    private var tvOut: TextView? = null

    private var listener: OnActionListener? = null
    /**
     * Starts as the delegate's context and is replaced by the context passed to showDialog. Only
     * the toasts in the delete branch read it.
     */
    private var mContext: Context? = delegate.context

    private var mBean: ProjectBean? = null
    /**
     * Compared with "USER_TYPE_MANAGER" in onClick. A null or any other value fails the check, so
     * restricted actions are refused.
     */
    private var userType: String? = null
    private var isExist = 0
    private var guiguiOrder = 0
    private var ccOrder = 0
    /**
     * Set inside showDialog's window block, after the views are bound and before any tap can be
     * handled. Reading it before showDialog has run throws.
     */
    private lateinit var stageId: String

    companion object{
        fun create(
            delegate: LatteDelegate
        ): ProjectManageDialog {
            return ProjectManageDialog(delegate)
        }
    }

    init {
        DELEGATE = delegate
    }

    /**
     * The arguments overwrite the state from any earlier call. Each call creates a new dialog, and
     * the earlier dialog is no longer referenced here.
     */
    fun showDialog(
        context: Context,
        stageId: String,
        isExist: Int,
        guiguiOrder: Int,
        ccOrder: Int,
        mBean: ProjectBean?,
        userType: String?
    ) {


        mDialog = AlertDialog.Builder(
            context,
            R.style.normal_dialog
        ).create()

        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()

        // 关键在下面的两行,使用window.setContentView,替换整个布局
        val window: Window? = mDialog.window
        window?.let {
            it.setContentView(R.layout.pop_project_manager)
            // 设置显示动画
            it.setGravity(Gravity.BOTTOM)
            // Bottom gravity, full width and the slide-up animation together make this window a
            // bottom sheet.
            it.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            val wl: WindowManager.LayoutParams = it.attributes

            it.decorView.setPadding(0, 0, 0, 0) //消除边距
            it.setBackgroundDrawable(ColorDrawable(0))

            wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wl.dimAmount = 0.5f

            it.attributes = wl
            mContext = context

            this.mBean=mBean
            this.userType=userType

            tvClose = it.findViewById<View>(R.id.tv_close) as TextView
            tvClose!!.setOnClickListener(this)

            tvDelete = it.findViewById<View>(R.id.tv_delete) as TextView
            tvDelete!!.setOnClickListener(this)

            tvMember = it.findViewById<View>(R.id.tv_member) as TextView
            tvMember!!.setOnClickListener(this)

            tvEdit = it.findViewById<View>(R.id.tv_edit) as TextView
            tvEdit!!.setOnClickListener(this)

            tvTransfer = it.findViewById<View>(R.id.tv_transfer) as TextView
            tvTransfer!!.setOnClickListener(this)

            tvOrder = it.findViewById<View>(R.id.tv_order) as TextView
            tvOrder!!.setOnClickListener(this)

            tvPushOrder = it.findViewById<View>(R.id.tv_push_order) as TextView
            tvPushOrder!!.setOnClickListener(this)

            tvPay = it.findViewById<View>(R.id.tv_pay) as TextView
            tvPay!!.setOnClickListener(this)

            tvOut = it.findViewById<View>(R.id.tv_out) as TextView
            tvOut!!.setOnClickListener(this)

            this.stageId=stageId
            this.isExist=isExist
            this.guiguiOrder=guiguiOrder
            this.ccOrder=ccOrder
            // Stage "0" is treated as closed, so the close view then offers to restart the
            // project. For example, stageId "0" gives the restart label and "3" gives the close
            // label.
            if (stageId == "0") {
                if (tvClose != null) {
                    tvClose!!.text="重启项目"
                }
            } else {
                if (tvClose != null) {
                    tvClose!!.text="关闭项目"
                }
            }
            // Stage "6" is treated as accepted, so the member view offers to cancel acceptance
            // instead of accepting.
            if (stageId == "6") {
                if (tvMember != null) {
                    tvMember!!.text="取消验收"
                }
            } else {
                if (tvMember != null) {
                    tvMember!!.text="验收项目"
                }
            }
        }


    }

    /**
     * Edit, transfer, member, close, delete and order are manager-only, while pay, out and
     * pushOrder skip the role check. A refused branch returns before dismiss, so the sheet stays
     * open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_edit -> {
                if (userType != "USER_TYPE_MANAGER") {
                    ToastUtils.showShort(R.string.project_no_limit)
                    return
                }
                listener!!.edit()
                mDialog.dismiss()
            }

            R.id.tv_transfer -> {
                if (userType != "USER_TYPE_MANAGER") {
                    ToastUtils.showShort(R.string.project_no_limit)
                    return
                }
                // Transfer, delete and order are also blocked on closed ("0") and accepted ("6")
                // stages. For example, a manager who taps transfer with stageId "6" sees a toast,
                // and listener.transfer() is never called.
                if (stageId == "0") {
                    ToastUtils.showLong("已关闭的项目不可移交")
                    return
                }
                if (stageId == "6") {
                    ToastUtils.showLong("已验收的项目不可移交")
                    return
                }
                listener!!.transfer()
                mDialog.dismiss()
            }

            R.id.tv_member -> {
                if (userType != "USER_TYPE_MANAGER") {
                    ToastUtils.showShort(R.string.project_no_limit)
                    return
                }
                listener!!.member()
                mDialog.dismiss()
            }

            R.id.tv_close -> {
                if (userType != "USER_TYPE_MANAGER") {
                    ToastUtils.showShort(R.string.project_no_limit)
                    return
                }
                // stageId is passed to the listener because the same view either closes or
                // restarts the project depending on the stage.
                listener!!.close(stageId)
                mDialog.dismiss()
            }

            R.id.tv_pay -> {
                listener!!.pay()!!
                mDialog.dismiss()
            }

            R.id.tv_out -> {
                listener!!.outProject()
                mDialog.dismiss()
            }

            R.id.tv_delete -> {
                if (userType != "USER_TYPE_MANAGER") {
                    // This branch toasts through mContext instead of ToastUtils, using the context
                    // from the latest showDialog call.
                    Toast.makeText(mContext, R.string.project_no_limit,Toast.LENGTH_SHORT).show()
                    return
                }
                if (stageId == "0") {
                    Toast.makeText(mContext,"已关闭的项目不可删除", Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (stageId == "6") {
                    Toast.makeText(mContext,"已验收的项目不可删除", Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                listener!!.delete()
                mDialog.dismiss()
            }

            R.id.tv_order -> {
                if (userType != "USER_TYPE_MANAGER") {
                    ToastUtils.showShort(R.string.project_no_limit)
                    return
                }
                if (stageId == "0") {
                    ToastUtils.showLong("已关闭的项目不可创建柜柜订单")
                    return
                }
                if (stageId == "6") {
                    ToastUtils.showLong("已验收的项目不可创建柜柜订单")
                    return
                }
                listener!!.order()
                mDialog.dismiss()
            }

            R.id.tv_push_order -> {
                listener!!.pushOrder()!!
                mDialog.dismiss()
            }

            else -> {}
        }
    }



    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    /**
     * The sheet calls at most one of these methods per tap, always just before it dismisses
     * itself.
     */
    interface OnActionListener {
        fun close(stageId: String)
        fun delete()
        fun member()
        fun transfer()
        fun edit()
        fun order()
        fun outProject()
        fun pushOrder()

        fun pay()
    }
}
