/*
 * Styles each ViewPager2 page by its offset from the centre: pages shift along the pager's
 * orientation, mirrored in right-to-left layouts, and scale and fade linearly toward the side
 * pages.
 */
package com.pelviren.measure_master.cloud.util

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class GalleryTransform(val viewpae2: ViewPager2) : ViewPager2.PageTransformer {

    private val default_ = 0.95f
    private val default_max = 1.05f
    private val TEN = 10
    private val default_alpha = 0.5f

    override fun transformPage(page: View, position: Float) {
        // Offsets are 40 pixels per page of distance, so position 1 gives 40 and -0.5 gives -20.
        val translateValue = position * 40
        if (viewpae2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.translationX =
                if (isRtl()) -translateValue else translateValue
        } else {
            page.translationY = translateValue
        }

        if (position <= -1f) {
            page.scaleX = default_
            page.scaleY = default_
            page.alpha = default_alpha
        } else if (position <= 0f) {
            // Between -1 and 0 the scale rises from 0.95 to 1.05 and alpha from 0.5 to 1, so it
            // meets the clamped values at -1 with no jump; the right side mirrors this.
            page.scaleX = default_max + position / TEN
            page.scaleY = default_max + position / TEN
            page.alpha = 1 + position * default_alpha
        } else if (position <= 1f) {
            page.scaleX = default_max - position / TEN
            page.scaleY = default_max - position / TEN
            page.alpha = 1 - position * default_alpha
        } else {
            page.scaleX = default_
            page.scaleY = default_
            page.alpha = default_alpha
        }
    }

    private fun isRtl(): Boolean {
        return viewpae2.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

}
