/*
 * Shows an after-sales type label and four type options, each with an optional click listener
 * passed to the constructor. setData selects options by substring match on the given text, so a
 * text naming several types selects several options.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.SpanUtils
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ScTypeViewBinding

/*
    选择售后类型，setData 根据文本内容选中对应的类型
 */
class ScTypeView(
    context: Context,
    attrs: AttributeSet? = null,
    val isRequire: Boolean = false,
    val click1: OnClickListener? = null,
    val click2: OnClickListener? = null,
    val click3: OnClickListener? = null,
    val click4: OnClickListener? = null
) : ZcBaseView(
    context,
    attrs
) {

    /**
     * The binding is inflated without being attached, and init adds its root to this view.
     */
    val binding = ScTypeViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Matching only ever sets the selection. Options that don't match keep their current state, so
     * a second call to setData never clears an earlier selection.
     */
    fun setData(data: String){
        if (data.contains("报修")){
            binding.tvType1.isSelected=true
        }

        if (data.contains("保养")){
            binding.tvType2.isSelected=true
        }

        if (data.contains("换新")){
            binding.tvType3.isSelected=true
        }

        if (data.contains("其他")){
            binding.tvType4.isSelected=true
        }
    }
    
    init {
        addView(binding.root)
        val spanUtils = SpanUtils.with(binding.tvLabel)
        // When isRequire is true, a red asterisk is placed before the label text.
        if (isRequire) spanUtils.append("*").setForegroundColor(Color.RED)
        spanUtils.append("选择售后类型")
        spanUtils.create()

        click1?.let { binding.tvType1.setOnClickListener(it) }
        click2?.let { binding.tvType2.setOnClickListener(it) }
        click3?.let { binding.tvType3.setOnClickListener(it) }
        click4?.let { binding.tvType4.setOnClickListener(it) }
    }
}
