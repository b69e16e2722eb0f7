/*
 * Shows a bottom-anchored dialog with a grid of task-assignment options for one project; tapping a
 * cell passes that option to OnActionListener and closes the dialog. The options come from
 * TaskToUtil. The after-sale list is used when isAfterSale is set, and otherwise a list built from
 * the project's dispatch status. Callers use create(delegate), then setOnActionListener, then
 * showDialog, which stores its arguments in fields before building the list.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.view.MyGridView
import com.pelviren.measure_master.adapter.GridViewTaskToAdapter
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean
import com.pelviren.measure_master.model.ProjectBean
import com.pelviren.measure_master.util.TaskToUtil

class ProjectTaskToPopDialog(delegate: LatteDelegate) : View.OnClickListener {
    private var mList: List<TaskToListBean> = ArrayList()
    private var listener: OnActionListener? = null
    private lateinit var mDialog: AlertDialog
    private var mBean: ProjectBean? = null
    /**
     * Set from the delegate in init, then replaced by the context passed to showDialog.
     */
    private var mContext: Context? = null
    private val DELEGATE: LatteDelegate
    private var isAfterSale = false
    private var taskToBean: TaskToBean? = null

    fun showDialog(context: Context, bean: ProjectBean?, isAfterSale: Boolean, taskToBean: TaskToBean?) {
        val builder = AlertDialog.Builder(context, R.style.normal_dialog)
        mDialog = builder.create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window: Window? = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.pop_project_task_to)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(0))
            val lp = window.attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            window.attributes = lp
            mContext = context
            mBean = bean
            this.isAfterSale = isAfterSale
            this.taskToBean = taskToBean
            // The dialog is already shown at this point. A missing project only shows a toast, and
            // the grid never gets an adapter.
            if (mBean == null) {
                ToastUtils.showShort(R.string.data_error)
                return
            }
            val projectState = bean!!.project_dispatch_status
            val userName = bean.manager_persons
            // The after-sale flag wins over dispatch status. If neither applies, mList keeps its
            // previous value, which starts empty and so gives an empty grid.
            if (isAfterSale) {
                mList = TaskToUtil.getAfterSaleList(mContext, userName, taskToBean)
            } else if (projectState != null) {
                mList = TaskToUtil.getTasktoList(mContext, projectState, userName)
            }
            val mGridView: MyGridView = window.findViewById(R.id.gridView)
            val mThemeAdapter = GridViewTaskToAdapter(mContext, mList)
            // The position indexes mList, the same list handed to the adapter, so it always
            // matches the tapped cell.
            mThemeAdapter.setOnActionListener { position: Int ->
                if (listener != null) {
                    listener!!.click(mList[position])
                }
                // Dismisses even when no listener is registered.
                mDialog.dismiss()
            }
            mGridView.adapter = mThemeAdapter
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            else -> {
            }
        }
    }

    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    interface OnActionListener {
        fun click(bean: TaskToListBean?)
    }

    companion object {
        fun create(delegate: LatteDelegate): ProjectTaskToPopDialog {
            return ProjectTaskToPopDialog(delegate)
        }
    }

    /**
     * Runs on construction, so mContext holds the delegate's context before showDialog replaces
     * it.
     */
    init {
        DELEGATE = delegate
        mContext = DELEGATE.context
    }
}
