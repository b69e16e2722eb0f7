/*
 * Shows a bottom-anchored form for entering or editing one extra business line item (name, unit,
 * price, quantity) and reports the result through OnActionListener. Callers obtain an instance
 * with create, register a listener with setOnActionListener, then call showDialog, which builds
 * the window, binds the views and chooses between a new-entry mode and an edit mode depending on
 * whether a bean is passed. In new-entry mode, text watchers keep the total field equal to price
 * times quantity and cut any input to two decimals. Button clicks arrive in onClick, which
 * validates the form, notifies the listener and dismisses the dialog.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.model.CaveBusinessExtraBean

import java.text.DecimalFormat

/**
 * The constructor context is used only to open the unit picker; the dialog window itself is built
 * from the context passed to showDialog.
 */
class BusinessExtraDialog(private val mContext: Context) : View.OnClickListener {

    /**
     * Assigned in showDialog, so onClick and dismissal depend on showDialog having run first.
     */
    private lateinit var mDialog: AlertDialog
    private var et_Name: EditText? = null// 项目名称
    private var etUnit: EditText? = null// 单位
    private var et_Price: EditText? = null// 单价
    private var et_Num: EditText? = null// 数量
    private var etTotal: EditText? = null// 金额
    private var tv_cancel: TextView? = null
    private var tv_sure: TextView? = null
    private var tvTitle: TextView? = null
    private var tvLine: TextView? = null
    private var tvSelect: TextView? = null
    private var listener: OnActionListener? = null
    private var latteDelegate: LatteDelegate? = null
    /**
     * Holds the row number passed to showDialog; in this class it only feeds the row label.
     */
    private var line = 1
    /**
     * A non-null bean puts the dialog in edit mode, which changes the button labels and makes the
     * cancel button call listener.cancel().
     */
    private var caveBusinessExtraBean: CaveBusinessExtraBean? = null
    private var statePop: BusinessTypeDialog? = null
    /**
     * Sets up a full-width dialog at the bottom of the screen with a half-dimmed background, then
     * fills the form from the bean if one is given. Watchers are attached only when the bean is
     * null.
     */
    fun showDialog(context: Context, caveBusinessExtraBean: CaveBusinessExtraBean?, latteDelegate: LatteDelegate, line: Int, title:String) {

        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            show()
        }

        // If the dialog has no window, the method stops after showing it, and none of the views,
        // listeners or state below are set.
        val window = mDialog.window ?: return
        window.setContentView(R.layout.pop_business_extra)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window attributes are edited and written back so that the width and dim amount take
        // effect.
        val lp = window.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.5f
        window.setAttributes(lp)
        // These fields are stored before any click can arrive, because onClick reads latteDelegate
        // and caveBusinessExtraBean.
        this.caveBusinessExtraBean = caveBusinessExtraBean
        this.latteDelegate = latteDelegate
        this.line = line
        tv_cancel = window.findViewById(R.id.tv_cancel)
        tv_cancel?.setOnClickListener(this)
        tv_sure = window.findViewById(R.id.tv_sure)
        tv_sure?.setOnClickListener(this)
        et_Num = window.findViewById(R.id.et_Num)
        et_Name = window.findViewById(R.id.et_projectName)
        et_Price = window.findViewById(R.id.et_price)
        etUnit = window.findViewById(R.id.et_unit)
        etTotal = window.findViewById(R.id.et_total)
        tvSelect=window.findViewById(R.id.tv_change_state)
        tvSelect?.setOnClickListener(this)
        tvLine=window.findViewById(R.id.tv_line)
        tvTitle=window.findViewById(R.id.tv_title)
        // The name field takes focus so typing starts there.
        et_Name?.setFocusable(true)
        et_Name?.setFocusableInTouchMode(true)
        et_Name?.requestFocus()


        tvLine?.setText("当前编辑第"+line+"行")
        tvTitle?.setText(title)

        // Edit mode: the buttons become save and delete, and each non-empty bean field is copied
        // into its input.
        if (caveBusinessExtraBean != null) {
            tv_sure?.setText("保存")
            tv_cancel?.setText("删除")

            if (!TextUtils.isEmpty(caveBusinessExtraBean.name)) {
                et_Name?.setText(caveBusinessExtraBean.name)
            }

            if (!TextUtils.isEmpty(caveBusinessExtraBean.count)) {
                et_Num?.setText(caveBusinessExtraBean.count)
            }

            if (!TextUtils.isEmpty(caveBusinessExtraBean.price)) {
                et_Price?.setText(caveBusinessExtraBean.price)
            }

            if (!TextUtils.isEmpty(caveBusinessExtraBean.unit)) {
                etUnit?.setText(caveBusinessExtraBean.unit)
            }

            // The total is worked out once from the bean's stored strings. For example, count "3"
            // and price "2.5" give "7.50", while a count or price that is not a number leaves the
            // total blank.
            val count = caveBusinessExtraBean.count?.toDoubleOrNull()
            val price = caveBusinessExtraBean.price?.toDoubleOrNull()
            val df = DecimalFormat("0.00")
            etTotal?.setText(if (count != null && price != null) df.format(count * price) else "")
        } else {
            tv_sure?.setText("确定")
            tv_cancel?.setText("取消")

            // Each quantity change recomputes the total from the current text of both fields, not
            // from the changed text alone.
            et_Num?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                // The total is blank if either field is empty or does not parse as a number, such
                // as a lone ".".
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val tempNum = et_Num?.getText().toString()
                    val tempPrice = et_Price?.getText().toString()
                    if (!TextUtils.isEmpty(tempNum) && !TextUtils.isEmpty(tempPrice)) {

                        val num = tempNum.toDoubleOrNull()
                        val price = tempPrice.toDoubleOrNull()

                        val df = DecimalFormat("0.00")
                        etTotal?.setText(if (num != null && price != null) df.format(num * price) else "")
                    } else {
                        etTotal?.setText("")
                    }

                }

                // Keeps at most two digits after the decimal point. For "12.345", the dot is at
                // index 2 and 6 - 2 - 1 = 3 > 2, so the character at index 5 is deleted, leaving
                // "12.34".
                override fun afterTextChanged(s: Editable) {

                    //获取原文
                    val temp = s.toString().trim { it <= ' ' }
                    //找到小数点的位置
                    val posDot = temp.indexOf(".")
                    //有小数点，只录入2位小数
                    if (posDot >= 0) {
                        // 只能输入两位小数
                        if (temp.length - posDot - 1 > 2) {
                            // Deleting from the Editable fires the watchers again, so a longer
                            // pasted fraction is trimmed one character per pass until two decimals
                            // remain.
                            s.delete(posDot + 3, posDot + 4)
                            return
                        }
                    }
                }
            })

            // This watcher works the same way for price changes, so the total updates whichever of
            // the two fields is edited.
            et_Price?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


                    val tempNum = et_Num?.getText().toString()
                    val tempPrice = et_Price?.getText().toString()
                    if (!TextUtils.isEmpty(tempNum) && !TextUtils.isEmpty(tempPrice)) {

                        val num = tempNum.toDoubleOrNull()
                        val price = tempPrice.toDoubleOrNull()

                        val df = DecimalFormat("0.00")
                        etTotal?.setText(if (num != null && price != null) df.format(num * price) else "")
                    } else {
                        etTotal?.setText("")
                    }
                }

                override fun afterTextChanged(s: Editable) {

                    //获取原文
                    val temp = s.toString().trim { it <= ' ' }
                    //找到小数点的位置
                    val posDot = temp.indexOf(".")
                    //有小数点，只录入2位小数
                    if (posDot >= 0) {
                        // 只能输入两位小数
                        if (temp.length - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4)
                            return
                        }
                    }
                }
            })

            et_Num?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val tempNum = et_Num?.getText().toString()
                    val tempPrice = et_Price?.getText().toString()
                    if (!TextUtils.isEmpty(tempNum) && !TextUtils.isEmpty(tempPrice)) {

                        val num = tempNum.toDoubleOrNull()
                        val price = tempPrice.toDoubleOrNull()

                        val df = DecimalFormat("0.00")
                        etTotal?.setText(if (num != null && price != null) df.format(num * price) else "")
                    } else {
                        etTotal?.setText("")
                    }
                }

                override fun afterTextChanged(s: Editable) {

                    //获取原文
                    val temp = s.toString().trim { it <= ' ' }
                    //找到小数点的位置
                    val posDot = temp.indexOf(".")
                    //有小数点，只录入2位小数
                    if (posDot >= 0) {
                        // 只能输入两位小数
                        if (temp.length - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4)
                            return
                        }
                    }
                }
            })

            // The total field only gets decimal trimming; changing it by hand does not change
            // price or quantity.
            etTotal?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                    //获取原文
                    val temp = s.toString().trim { it <= ' ' }
                    //找到小数点的位置
                    val posDot = temp.indexOf(".")
                    //有小数点，只录入2位小数
                    if (posDot >= 0) {
                        // 只能输入两位小数
                        if (temp.length - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4)
                            return
                        }
                    }
                }
            })
        }
    }

    /**
     * Dispatches on the clicked view id. The !! reads assume showDialog bound the views, and that
     * a listener was set before the confirm or delete buttons are pressed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sure -> {
                val name = et_Name!!.text.toString()
                val price = et_Price!!.text.toString()
                val num = et_Num!!.text.toString()
                val unit = etUnit!!.text.toString()

                // Unit is optional; name, price and quantity must be non-empty. The values are
                // passed on as raw strings and are not parsed here.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(price) || TextUtils.isEmpty(num)) {
                    ToastUtils.showLong("请输入有效数值")
                    return
                }

                // The keyboard is hidden through the delegate's activity before the listener runs
                // and the dialog closes.
                KeyboardUtils.hideSoftInput(latteDelegate!!.proxyActivity)
                listener!!.add(name, price, num, unit)
                mDialog.dismiss()
            }
            // The keyboard is hidden from every input so that it does not cover the picker; the
            // option chosen there is written into the unit field.
            R.id.tv_change_state->{
                KeyboardUtils.hideSoftInput(et_Name!!)
                KeyboardUtils.hideSoftInput(et_Num!!)
                KeyboardUtils.hideSoftInput(et_Price!!)
                KeyboardUtils.hideSoftInput(etUnit!!)
                // A new picker is created on each click and replaces any earlier one in statePop.
                statePop = BusinessTypeDialog.create(mContext)
                statePop!!.setOnChooseListener(object : BusinessTypeDialog.OnChooseListener {
                    override fun select(date: String) {
                        etUnit!!.setText(date)

                    }
                })
                statePop!!.showDialog(mContext)
            }
            R.id.tv_cancel -> {
                KeyboardUtils.hideSoftInput(latteDelegate!!.proxyActivity)
                // In new-entry mode this button only closes the dialog; in edit mode it first
                // calls listener.cancel(), which acts as the delete action.
                if (caveBusinessExtraBean == null) {
                    mDialog.dismiss()
                } else {
                    listener!!.cancel()
                    mDialog.dismiss()
                }
            }
        }
    }

    /**
     * Must be called before the user confirms or deletes, because onClick dereferences listener
     * with !!.
     */
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    /**
     * Callback contract for the dialog's outcome.
     */
    interface OnActionListener {

        /**
         * Receives the form text exactly as entered after the non-empty check on name, price and
         * quantity.
         */
        fun add(name: String, price: String, num: String, unit: String)
        /**
         * Called only from edit mode, when the delete-labelled button is pressed.
         */
        fun cancel()
    }

    companion object {

        /**
         * Creates the dialog object without showing it; showDialog must be called to build and
         * display the window.
         */
        fun create(context: Context): BusinessExtraDialog {
            return BusinessExtraDialog(context)
        }
    }
}
