/*
 * A LinearLayout whose init block sets vertical orientation after construction, overriding any XML
 * orientation.
 */
package com.pelviren.measure_master.activity.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ZcBaseView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

}
