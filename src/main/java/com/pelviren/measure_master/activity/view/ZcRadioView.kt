/*
 * Builds a labelled RadioGroup with one RadioButton per string in rgArray and reports the checked
 * button's text through checkChange. The binding initializer attaches the listener and then checks
 * button 0, so checkChange already fires once during construction. The init block then applies
 * checkIndex, which defaults to 1: a negative value unchecks every button, any other value checks
 * that position.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.core.view.get
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ZcRadioViewBinding

class ZcRadioView(
    context: Context,
    attrs: AttributeSet? = null,
    val label: String,
    val rgArray: List<String>,
    var checkIndex: Int = 1,
    checkChange: ((String) -> Unit)? = null,
) : ZcBaseView(context, attrs) {

    val binding = ZcRadioViewBinding.inflate(LayoutInflater.from(context), this, false).apply {
        tvLabel.text = label
        // Buttons are added in list order, so a button's child index equals its index in rgArray.
        rgArray.toList().forEach { str ->
            val radioButton =
                RadioButton(context).apply {
                    text = str
                    setButtonDrawable(context.resources.getDrawable(R.drawable.checkbox_renew))
                    setPadding(30, 0, 30, 0)
                }
            rg.addView(radioButton)
        }

        rg.setOnCheckedChangeListener { group, _ ->
            val rb = group.findViewById<RadioButton>(group.checkedRadioButtonId)
            checkChange?.invoke(rb.text.toString())
        }
        // This needs rgArray to be non-empty, since rg[0] throws IndexOutOfBoundsException on an
        // empty group.
        this.rg.check(this.rg[0].id)
        addView(this.root)
    }

    interface Callback {
        fun select(checkText: String) = Unit
    }

    init {
        //选择传过来的默认选项
        if (checkIndex < 0) {
            val radioGroup = binding.rg
            val count = radioGroup.childCount
            for (i in 0 until count) {
                val rb = radioGroup.getChildAt(i) as RadioButton
                rb.isChecked = false
            }
        } else {
            // 选中 第checkIndex项
            (binding.rg[checkIndex] as RadioButton).apply {
                isChecked = true
            }
        }
    }
}
