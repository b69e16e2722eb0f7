/*
 * A divider line whose height is given in dp, 1 by default, and converted to pixels.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.ZcBaseView

class ZcDividerView(context: Context, attrs: AttributeSet? = null, dpHeight: Float = 1f) :
    ZcBaseView(
        context,
        attrs
    ) {

    init {
        val layoutParams = SizeUtils.dp2px(dpHeight)
        // The line is inflated with no parent, then added full width at the pixel height. For
        // example, 1 dp is 3 px at 3x density.
        val view = LayoutInflater.from(context).inflate(R.layout.zc_divider_line,null)
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, layoutParams)
    }
}
