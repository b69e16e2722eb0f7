/*
 * Shows a bottom-anchored dialog where the user picks a discount scheme for a pre-quote amount and
 * enters a value, and it recalculates the reduction and final amount as they type. showDialog
 * builds the window, prefills the fields from the caller's values and attaches a text watcher to
 * the value input. The watcher reads the scheme from the scheme label, so that label's text drives
 * every calculation. Tapping the scheme label opens a chooser that rewrites the label and clears
 * the input. Confirming passes the last reduction, the raw input, the scheme code and the final
 * amount to the OnActionListener, which must be set before either button is tapped.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.delegate.LatteDelegate
import java.text.DecimalFormat

/**
 * Holds the dialog's views and the values the confirm button reports. showDialog must run before
 * any click, since onClick uses the lateinit mDialog and the views it looks up.
 */
class BusinssRaleDialog(private val DELEGATE: LatteDelegate) : View.OnClickListener {
    private lateinit var mDialog: AlertDialog
    /**
     * Starts as the delegate's context and is replaced by the context passed to showDialog; the
     * scheme chooser is created from it.
     */
    private var mContext: Context? = null
    private var listener: OnActionListener? = null
    private var tv_cancel: TextView? = null
    private var tv_sure: TextView? = null
    private var selectPop: SelectPopDialod? = null
    private var tvSaleType: TextView? = null
    private var tvSaleState: TextView? = null
    private var etSale: EditText? = null
    private var preMoney: String? = null
    private var etSaleMoney: EditText? = null
    private var etPreMoney: EditText? = null
    private var etFinalMoney: EditText? = null
    private var latteDelegate: LatteDelegate? = null
    /**
     * Scheme code reported on confirm: 0 none, 1 discount out of 10, 2 amount taken off, 3 special
     * price. It is recomputed from the scheme label on each edit.
     */
    private var type = 0
    private var isRale = true
    private var tvZhekou: TextView? = null
    /**
     * Reduction amount reported on confirm, formatted to two decimals. It is empty after the input
     * is cleared.
     */
    private var extraMoney = "0"

    init {
        this.mContext = DELEGATE.getContext()
    }

    /**
     * Each call builds a fresh AlertDialog and rebinds every view field to the new window. type
     * and extraMoney carry over from an earlier call unless scheme 1 to 3 is passed.
     */
    fun showDialog(
        latteDelegate: LatteDelegate,
        context: Context,
        preMoney: String?,
        discountType: Int?,
        discount: String?,
        actual_money: String?,
        discountMoney: String?
    ) {
        // show() runs before the window content is replaced, so AlertDialog's own layout setup,
        // done when it is shown, does not overwrite pop_business_rale.
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        // Touching outside closes the dialog without calling either listener method.
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.pop_business_rale)

            /*
                设置坐标
             */
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(0))
            val layoutParams = window.attributes
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // -1 is MATCH_PARENT, so the panel spans the screen width.
            layoutParams.width = -1
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.dimAmount = 0.5f
            window.attributes = layoutParams
            mContext = context
            this.preMoney = preMoney
            this.latteDelegate = latteDelegate
            tv_cancel = window.findViewById(R.id.tv_cancel)
            tv_cancel!!.setOnClickListener(this)
            tv_sure = window.findViewById(R.id.tv_sure)
            tv_sure!!.setOnClickListener(this)
            tvSaleType = window.findViewById(R.id.tv_sale_type)
            tvSaleState = window.findViewById(R.id.tv_sale_state)
            tvSaleState!!.setOnClickListener(this)
            etSale = window.findViewById(R.id.et_sale)
            etSaleMoney = window.findViewById(R.id.et_sale_money)
            etPreMoney = window.findViewById(R.id.et_fast_price)
            etFinalMoney = window.findViewById(R.id.et_fast_money)
            tvZhekou = window.findViewById(R.id.tv_zhekou)
            etPreMoney!!.setText(preMoney)
            etFinalMoney!!.setText(actual_money)
            // Prefills label, input and reduction per scheme code. Scheme 0 locks the input at 0,
            // and a null or unknown code leaves these views untouched.
            if (discountType == 0) {
                etSale!!.setFocusableInTouchMode(false)
                etSale!!.setFocusable(false)
                tvZhekou!!.text = "优惠："
                tvSaleType!!.text = "无"
                etSale!!.setText("0")
                etSaleMoney!!.setText(discountMoney)
            } else if (discountType == 1) {
                tvZhekou!!.text = "折扣："
                etSale!!.setFocusableInTouchMode(true)
                etSale!!.setFocusable(true)
                tvSaleType!!.text = "折扣"
                etSale!!.setText(discount)
                etSaleMoney!!.setText(discountMoney)
            } else if (discountType == 2) {
                tvZhekou!!.text = "抹零："
                etSale!!.setFocusableInTouchMode(true)
                etSale!!.setFocusable(true)
                tvSaleType!!.text = "抹零"
                etSaleMoney!!.setText(discountMoney)
                etSale!!.setText(discount)
            } else if (discountType == 3) {
                tvZhekou!!.text = "特价："
                etSale!!.setFocusableInTouchMode(true)
                etSale!!.setFocusable(true)
                tvSaleType!!.text = "特价"
                etSaleMoney!!.setText(discountMoney)
                etSale!!.setText(discount)
            }
            // The watcher is attached after the prefilled setText calls, so the initial values
            // never trigger a recalculation. Until the input is edited, type and extraMoney keep
            // the prefilled scheme and reduction.
            if (discountType != null && discountType in 1..3) {
                // Only schemes 1 to 3 seed type and extraMoney; for 0 or null they stay at their
                // current values.
                type = discountType
                extraMoney = discountMoney ?: "0"
            }
            etSale!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val preMoney = preMoney
                    val saleType = tvSaleType!!.text.toString()
                    val sale = etSale!!.text.toString()
                    if (!TextUtils.isEmpty(preMoney)) {
                        if (!TextUtils.isEmpty(sale)) {
                            type = getSaleType(saleType)
                            // Input that is not a number yet, such as a lone ".", ends the pass
                            // without touching the other fields.
                            val saleNumber = sale.toDoubleOrNull() ?: return
                            val preMoneynumber = preMoney!!.toDouble()
                            val df = DecimalFormat("0.00")
                            if (type == 1) {
                                if (saleNumber <= 10) {
                                    // Discounts are out of 10. With a pre-quote of 200 and input
                                    // 8, this local is 200 / 10 * 8 = 160, the discounted price,
                                    // so the reduction field and the stored extraMoney get 40.00
                                    // and the final field gets 160.00.
                                    val extraMoney = preMoneynumber / 10 * saleNumber
                                    etSaleMoney!!.setText(df.format(preMoneynumber - extraMoney))
                                    this@BusinssRaleDialog.extraMoney =
                                        df.format(preMoneynumber - extraMoney)
                                    etFinalMoney!!.setText(df.format(extraMoney))
                                } else {
                                    // The toast appears here, and afterTextChanged then trims the
                                    // over-range input, which runs this method again.
                                    ToastUtils.showLong("折扣不能大于10")
                                }
                            } else if (type == 2) {
                                // Scheme 2 takes the input off the amount: 200 and 15 give a
                                // reduction of 15.00 and a final of 185.00. An input above the
                                // pre-quote leaves both fields unchanged.
                                if (saleNumber > preMoneynumber) {
                                    ToastUtils.showLong("优惠金额不能大于预报价金额")
                                } else {
                                    etSaleMoney!!.setText(df.format(saleNumber))
                                    extraMoney = df.format(saleNumber)
                                    etFinalMoney!!.setText(df.format(preMoneynumber - saleNumber))
                                }
                            } else if (type == 3) {
                                // Scheme 3 treats the input as the new price: 200 and 150 give a
                                // reduction of 50.00 and a final of 150.00.
                                if (saleNumber > preMoneynumber) {
                                    ToastUtils.showLong("优惠金额不能大于预报价金额")
                                } else {
                                    etSaleMoney!!.setText(df.format(preMoneynumber - saleNumber))
                                    extraMoney = df.format(preMoneynumber - saleNumber)
                                    etFinalMoney!!.setText(df.format(saleNumber))
                                }
                            }
                        } else {
                            // Clearing the input, under any scheme, resets the final amount to the
                            // pre-quote and empties the reduction, which is also what confirm
                            // would then report.
                            etSaleMoney!!.setText("")
                            extraMoney = ""
                            etFinalMoney!!.setText(preMoney)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    val saleType = tvSaleType!!.text.toString()
                    val preMoney = preMoney
                    val temp = s.toString().trim { it <= ' ' }
                    val posDot = temp.indexOf(".")
                    val sale = temp
                    // type is refreshed here too, so it matches the label even when onTextChanged
                    // returned early.
                    type = getSaleType(saleType)
                    if (!TextUtils.isEmpty(preMoney)) {
                        if (type == 1) {
                            if (!TextUtils.isEmpty(sale)) {
                                if (!((sale.toDoubleOrNull() ?: 0.0) <= 10)) {
                                    // A discount above 10 loses its second character, so "15"
                                    // becomes "1". The shortened text passes through both
                                    // callbacks again.
                                    s.delete(1, 2)
                                }
                            }
                        } else if (type == 2 || type == 3) {
                            // An amount above the pre-quote amount loses its last character. The
                            // edit re-runs this watcher.
                            if ((sale.toDoubleOrNull() ?: 0.0) > preMoney!!.toDouble()) {
                                s.delete(s.length - 1, s.length)
                            } else if (posDot > 0) {
                                // keep at most two decimal places
                                // Digits past the second decimal are trimmed one at a time. For
                                // example, "12.345" has posDot 2 and 3 decimals, so delete(5, 6)
                                // leaves "12.34".
                                if (temp.length - posDot - 1 > 2) {
                                    s.delete(posDot + 3, posDot + 4)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Maps the scheme label text to its code. Any other text, including "无", gives 0, which makes
     * the watcher skip every calculation except the empty-input reset.
     */
    private fun getSaleType(saleType: String) : Int {
        return when (saleType) {
            "折扣" -> 1
            "抹零" -> 2
            "特价" -> 3
            else -> 0
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                // listener must have been set through setOnActionListener, or this call throws.
                listener!!.cancel()
                mDialog.dismiss()
            }
            R.id.tv_sure -> {
                val discount = etSale!!.text.toString()
                val finalMoney = etFinalMoney!!.text.toString()
                // extraMoney is the value kept by the last recalculation or the prefill and is not
                // recomputed here. An input rejected with a toast leaves the earlier value in
                // place.
                listener!!.rale(extraMoney, discount, type, finalMoney)
                mDialog.dismiss()
            }
            R.id.tv_sale_state -> {
                // The keyboard is hidden before the chooser opens, and only when the activity
                // window is attached.
                val view = latteDelegate!!.requireActivity().window.peekDecorView()
                if (view != null && view.windowToken != null) {
                    val inputmanger =
                        latteDelegate!!.requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputmanger.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // The options match the labels getSaleType understands.
                val data: ArrayList<String> = ArrayList()
                data.add("无")
                data.add("折扣")
                data.add("抹零")
                data.add("特价")
                selectPop = SelectPopDialod.create(mContext!!)
                selectPop!!.showDialog(mContext!!, data, "请选择优惠方案")
                selectPop!!.setOnChooseListener(object : SelectPopDialod.OnChooseListener {
                    override fun select(select: String) {
                        // The label is set before the input is cleared, so the watcher fired by
                        // setText("") already sees the new scheme.
                        tvSaleType!!.text = select
                        when (select) {
                            "无" -> {
                                // Clearing fires the watcher's empty-input reset, which empties
                                // the reduction field; the line below then shows 0 in it.
                                etSale!!.setText("")
                                etSale!!.isFocusable = false
                                etSale!!.isFocusableInTouchMode = false
                                tvZhekou!!.text = "优惠："
                                etSale!!.hint = "请选择优惠方案后设置"
                                etSaleMoney!!.setText("0")
                            }
                            "折扣" -> {
                                etSale!!.isFocusable = true
                                etSale!!.isFocusableInTouchMode = true
                                // Switching scheme drops the old value, and the watcher resets the
                                // final amount to the pre-quote.
                                etSale!!.setText("")
                                tvZhekou!!.text = "折扣："
                                etSale!!.hint = "输入折扣"
                            }
                            "抹零" -> {
                                etSale!!.isFocusable = true
                                etSale!!.isFocusableInTouchMode = true
                                etSale!!.setText("")
                                tvZhekou!!.text = "抹零："
                                etSale!!.hint = "输入抹零金额"
                            }
                            "特价" -> {
                                etSale!!.isFocusable = true
                                etSale!!.isFocusableInTouchMode = true
                                etSale!!.setText("")
                                tvZhekou!!.text = "特价："
                                etSale!!.hint = "输入特价金额"
                            }
                        }
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * Must be called before the user can tap cancel or confirm.
     */
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    interface OnActionListener {
        fun cancel()
        /**
         * money is the reduction, discount the raw input text, type the scheme code and finalMoney
         * the amount to pay.
         */
        fun rale(money: String, discount: String, type: Int, finalMoney: String)
    }

    companion object {
        /**
         * Builds the dialog bound to the delegate's context; call setOnActionListener and then
         * showDialog.
         */
        fun create(DELEGATE: LatteDelegate): BusinssRaleDialog {
            return BusinssRaleDialog(DELEGATE)
        }
    }
}
