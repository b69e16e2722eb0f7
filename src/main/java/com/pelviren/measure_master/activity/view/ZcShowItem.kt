/*
 * Displays one TextView combining a grey label and a darker value, built as a span with SpanUtils,
 * and an icon to its right. The icon's click listener is set only when one is passed in. setmValue
 * replaces the value, shows "未填写" for an empty string, and rebuilds the whole span from mlabel.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SpanUtils
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ZcShowViewBinding

/**
 * 左侧文字，右侧为一个图标，自定义
 */
class ZcShowItem(
    context: Context,
    attrs: AttributeSet? = null,
    @DrawableRes icon: Int = 0,
    label: String? = null,
    value: String? = null,
    iconClick: View.OnClickListener? = null

) : ZcBaseView(context, attrs) {
    /**
     * Null label and value are stored as empty strings, so setmValue can always append them.
     */
    var mVaule: String = value ?: ""
    var mlabel: String = label ?: ""
    val binding = ZcShowViewBinding.inflate(LayoutInflater.from(context), this, false).apply {
        ivIcon.setImageResource(icon)
        SpanUtils.with(tvLabel).append(label ?: "").setForegroundColor(Color.parseColor("#777777")).append(value ?: "").setForegroundColor(Color.parseColor("#333333")).create()

        if(iconClick!=null)
        {
            ivIcon.setOnClickListener(iconClick)
        }
        addView(this.root)
    }

    fun setmValue(content: String)
    {
        mVaule=content
        // Only an exactly empty string is replaced, so whitespace-only content is shown as is. The
        // constructor does not apply this substitution.
        if (content == "") {
            mVaule = "未填写"
        }

        SpanUtils.with(binding.tvLabel).append(mlabel).setForegroundColor(Color.parseColor("#777777")).append(mVaule)
            .setForegroundColor(Color.parseColor("#333333")).create()
    }
}
