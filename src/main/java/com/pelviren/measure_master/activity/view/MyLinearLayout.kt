/*
 * A LinearLayout that takes every touch for itself, so its children get none, while intercept is
 * true.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class MyLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {


    var intercept = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return intercept
    }
}
