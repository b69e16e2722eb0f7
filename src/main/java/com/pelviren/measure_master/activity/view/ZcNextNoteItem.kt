/*
 * A two-text note row whose texts are filled only through its setters. Each setter stores the new
 * text in a field and shows it, and an empty string is replaced by a fixed placeholder.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ZcNextNoteViewBinding

class ZcNextNoteItem(
    context: Context,
    attrs: AttributeSet? = null,
    label: String? = null,
    value: String? = null,
    iconClick: View.OnClickListener? = null,
) : ZcBaseView(context, attrs) {

    val binding: ZcNextNoteViewBinding = ZcNextNoteViewBinding.inflate(LayoutInflater.from(context), this, false)
    var mVaule = value ?: ""
    var mlabel = label ?: ""

    init {
        addView(binding.root)
    }

    fun setmValue(content: String) {
        // This setter updates mlabel and tvLabel; an empty content stores and shows the
        // placeholder instead.
        mlabel = content
        if (content == "") {
            mlabel = "未填写"
        }
        binding.tvLabel.text = mlabel
    }

    fun setContet(content: String) {
        mVaule = content
        if (content == "") {
            mVaule = "未填写"
        }
        binding.tvText.text = mVaule
    }
}
