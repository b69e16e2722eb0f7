/*
 * Multi-line text input whose hint and optional maximum length are set when it is inflated.
 * getmValue reads the text trimmed, while setmValue writes it unchanged.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ZcTextAreaBinding

/**
 * 多行输入
 */
class ZcTextArea(
    context: Context,
    attrs: AttributeSet? = null,
    hint: String? = null,
    val maxTextNum: Int = 0,
) : ZcBaseView(context, attrs) {
    val binding = ZcTextAreaBinding.inflate(LayoutInflater.from(context), this, false).apply {
        etValue.hint = hint
        // A maxTextNum of 0 means no length limit. Otherwise the assignment replaces the
        // EditText's whole filter array with a single LengthFilter.
        if (maxTextNum != 0) {
            etValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxTextNum))
        }
        addView(this.root)
    }

    fun getmValue():String  {

        // Because of the trim, text set with leading or trailing spaces reads back without them.
        return binding.etValue.text.toString().trim()
    }

    fun setmValue(str:String) {
        binding.etValue.setText(str)
    }
}
