/*
 * A labelled form row built entirely from constructor arguments. It inflates its binding and
 * writes a label with an optional red asterisk. It then fills the value field, wires the icon and
 * row click listeners, and only after that attaches the inflated layout to itself. Callers later
 * read or replace the text through the value accessors and turn editing on or off with setEdit.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.blankj.utilcode.util.SpanUtils
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ZcMapViewBinding

class ZcItemMapView(
    context: Context,
    val label: String,
    attrs: AttributeSet? = null,
    val type: ItemType = ItemType.Choose,
    val isRequire: Boolean = false,
    val value: String? = null,
    val valueHint: String? = null,
    val icon: Int = 0,
    val iconText: String? = null,
    val iconTextColor: Int = 0,
    val iconClick: View.OnClickListener? = null,
    val llCLick: View.OnClickListener? = null,
    val maxTextNum: Int = 0,

    ) : ZcBaseView(context, attrs) {

    var binding: ZcMapViewBinding = ZcMapViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        val labelSpan = SpanUtils.with(binding.tvLabel)
        if (isRequire) {
            labelSpan.append("*").setForegroundColor(Color.RED)
        }
        labelSpan.append(label)
        labelSpan.create()
        when (type) {
            ItemType.Edit -> {}
            ItemType.Choose -> {
                // For Choose rows the container blocks focus from reaching its children, so the
                // value field cannot take the keyboard; Edit rows keep the default focus handling.
                binding.llChooseItem.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }
        }

        binding.etValue.setText(value ?: "")
        binding.etValue.hint = valueHint ?: ""


        binding.etValue.apply {
            iconClick?.let {
                binding.llMap.setOnClickListener(iconClick)
            }
            // The container's intercept flag is set to true only when a row click listener is
            // supplied; otherwise it is explicitly set to false.
            if (llCLick != null) {
                binding.llChooseItem.intercept = true
                binding.llChooseItem.setOnClickListener(llCLick)
            } else {
                binding.llChooseItem.intercept = false
            }
        }
        // Zero means no length limit; for example, maxTextNum = 20 installs a single LengthFilter
        // that stops input at 20 characters and replaces any filters set before.
        if (maxTextNum != 0) {
            binding.etValue.filters = arrayOf(InputFilter.LengthFilter(maxTextNum))
        }
        addView(binding.root)
    }

    fun setValue(s: String) {
        binding.etValue.setText(s)
    }

    fun getmValue(): String {
        // Returns the text with surrounding whitespace removed, so a field holding only spaces
        // reads as an empty string.
        return binding.etValue.text.toString().trim()
    }

    fun getEtValue():EditText {
        return binding.etValue
    }

    fun setEdit(isEdit: Boolean) {
        binding.llMap.isClickable = isEdit
        binding.etValue.isClickable = isEdit
        binding.etValue.isFocusable = isEdit
        binding.etValue.isFocusableInTouchMode = isEdit
    }

}
