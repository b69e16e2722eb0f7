/*
 * A labelled form row with a text field and an optional icon or text button, all set up from
 * constructor arguments in init. The row works either as a picker, where a row click listener
 * takes every touch, or as a plain input field. After construction, setValue, getmValue and
 * getEtValue read or write that same field.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ZcChooseViewBinding

/*
    类型：Choose==选择类型|Edit==可编辑类型
    文本内容最大控制：0无限制，其他值限制最大长度
 */
class ZcItemChooseView(
    context: Context,
    val label: String,
    attrs: AttributeSet? = null,
    val type: ItemType? = ItemType.Choose,
    val isRequire: Boolean = false,
    val value: String? = null,
    val valueHint: String? = null,
    @DrawableRes val icon: Int = 0,
    val iconText: String? = null,
    val iconTextColor: Int = 0,
    val iconClick: OnClickListener? = null,
    val llCLick: OnClickListener? = null,
    val isNumber: Boolean? = false,
    val maxTextNum: Int = 0
) : ZcBaseView(context, attrs) {

    var binding: ZcChooseViewBinding = ZcChooseViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        val spanUtils = SpanUtils.with(binding.tvLabel)
        if (isRequire) spanUtils.append("*").setForegroundColor(Color.RED)
        spanUtils.append(label)
        spanUtils.create()
        // Only the Choose type blocks focus for the field, so tapping it opens no keyboard. Edit
        // or a null type leaves the field focusable.
        if (type != ItemType.Edit && type == ItemType.Choose) binding.llChooseItem.descendantFocusability =
            ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding.etValue.setText(value ?: "")
        binding.etValue.hint = valueHint ?: ""
        // isNumber must not be null, or the !! throws during construction.
        if (isNumber!!)
        binding.etValue.inputType = InputType.TYPE_CLASS_NUMBER
        // The text and its color are applied only when iconText is non-empty. A drawable can still
        // be set on its own below.
        if (!TextUtils.isEmpty(iconText)) {
            binding.tvIcon.text = iconText
            binding.tvIcon.setTextColor(iconTextColor)
        }

        if (icon != 0) {
            binding.tvIcon.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    icon
                ), null, null, null
            )
        }
        iconClick?.let {
            binding.tvIcon.setOnClickListener(it)
        }
        // With a row listener, MyLinearLayout intercepts touches, so taps anywhere, including on
        // the field, go to llCLick. Without one, touches reach the children as usual.
        if (llCLick != null) {
            binding.llChooseItem.intercept = true
            binding.llChooseItem.setOnClickListener(llCLick)
        } else {
            binding.llChooseItem.intercept = false
        }

        if (maxTextNum!=0)
            binding.etValue.filters = arrayOf<InputFilter>(LengthFilter(maxTextNum))
        addView(binding.root)
    }

    /*
        直接修改内部的文本内容
     */
    fun setValue(s:String){
        binding.etValue.setText(s)
    }

    /*
        获取去除首尾空白后的文本内容
     */
    fun getmValue():String{
        return binding.etValue.text.toString().trim()
    }

    fun getEtValue(): EditText {
        return binding.etValue
    }

    /**
     * This changes only whether the row is clickable. Touch interception and focus blocking set in
     * init stay as they were.
     */
    fun setEdit(b: Boolean) {
        binding.llChooseItem.isClickable = b
    }


}
