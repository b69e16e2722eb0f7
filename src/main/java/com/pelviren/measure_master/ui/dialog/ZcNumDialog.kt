/*
 * Collects a name and a quantity for one numbered row in a bottom panel, either for a new entry or
 * to edit an existing one. showDialog stores the activity, row number and optional PickData, finds
 * the views and prefills them. onClick then checks the two fields and reports through add or
 * cancel, hiding the soft keyboard before the dialog closes. Call setOnActionListener before
 * either button is tapped, because onClick dereferences the listener with !!.
 */
package com.pelviren.measure_master.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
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
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.bean.PickData

@SuppressLint("NonConstantResourceId")
class ZcNumDialog(private val mContext: Context) : View.OnClickListener {

    private var listener: OnActionListener? = null
    private lateinit var mDialog: AlertDialog
    private lateinit var tv_cancel:TextView
    private lateinit var tv_sure: TextView
    private lateinit var tvTitle:TextView
    private lateinit var tvLine:TextView
    private lateinit var tvName: TextView
    private lateinit var tvNum: TextView
    private lateinit var et_Name: EditText
    private lateinit var et_Num:EditText
    private  var line:Int = 1
    /**
     * Kept so the keyboard can be hidden from this activity when a button closes the dialog. It
     * and the views are lateinit, so onClick must not run before showDialog.
     */
    private lateinit var activity: Activity
    private var pickData:PickData?= null
    fun showDialog(pickData: PickData?,activity: Activity, line: Int) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        window?.apply {
            setContentView(R.layout.pop_zc_num)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.anim_panel_up_from_bottom)
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(0))
            val lp = attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.5f
            attributes = lp
            this@ZcNumDialog.activity = activity
            this@ZcNumDialog.line = line
            this@ZcNumDialog.pickData = pickData
           // The views are looked up on every showDialog call, so each call builds a fresh dialog
           // and rebinds the fields to it.
           tv_cancel  = findViewById(R.id.tv_cancel)
            tv_cancel.setOnClickListener(this@ZcNumDialog)
           tv_sure  = findViewById(R.id.tv_sure)
            tv_sure.setOnClickListener(this@ZcNumDialog)
           tvTitle = findViewById(R.id.tv_title)
           tvLine = findViewById(R.id.tv_line)
           tvName  = findViewById(R.id.tv_name)
           tvNum = findViewById(R.id.tv_num)
           et_Name = findViewById(R.id.et_zcname)
           et_Num = findViewById(R.id.et_Num)
            //使用Span工具类进行提示标注
            tvName.apply {
                // The leading asterisk is red and the label keeps its default colour, which marks
                // the field as required.
                SpanUtils.with(this)
                    .append("*").setForegroundColor(Color.RED)
                    .append("包装名称:")
                    .create()
            }

            tvNum.apply {
                SpanUtils.with(this)
                    .append("*").setForegroundColor(Color.RED)
                    .append("数量:")
                    .create()
            }
            // A non-null PickData means editing. Both fields are prefilled and the cancel button
            // is relabelled 删除, but it still runs the same cancel branch in onClick.
            if(pickData!=null){
                et_Name.setText(pickData.name)
                et_Num.setText(pickData.num)
                tv_cancel.text = "删除"
            }
            et_Name.isFocusable = true
            et_Name.isFocusableInTouchMode = true
            et_Name.requestFocus()
            tvLine.text = "当前编辑第${line}行"
            tvTitle.text = "提货数量"

        }
    }


    fun setOnActionListener(listener: OnActionListener?){
        this.listener = listener
    }


    interface OnActionListener{
        fun add(name:String,num:String)
        fun cancel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                KeyboardUtils.hideSoftInput(activity)
                // The listener gets cancel() for both a plain cancel and the relabelled delete,
                // and it receives no PickData or row number.
                listener!!.cancel()
                mDialog.dismiss()

            }
            R.id.tv_sure -> {
                val name = et_Name.text.toString()
                val num = et_Num.text.toString()
                // Only empty strings are rejected. A single space passes isEmpty, so " " as the
                // quantity would reach add(). On rejection the toast shows and the dialog stays
                // open for correction.
                if(TextUtils.isEmpty(name)||TextUtils.isEmpty(num)){
                    ToastUtils.showLong("请输入有效数值")
                }else{
                    KeyboardUtils.hideSoftInput(activity)
                    // Both values are passed as raw text, and no number parsing happens here.
                    listener!!.add(name,num)
                    mDialog.dismiss()
                }

            }
            R.id.tv_change_state ->{
                KeyboardUtils.hideSoftInput(et_Name)
                KeyboardUtils.hideSoftInput(et_Num)
            }
        }
    }


    companion object {

        fun create(context: Context): ZcNumDialog {
            return ZcNumDialog(context)
        }
    }


}
