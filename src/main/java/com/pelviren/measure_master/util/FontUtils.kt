/*
 * Converts between integer font codes and typefaces loaded from the app's font assets, in both
 * directions, using 0 or the default typeface for unknown values.
 */
package com.pelviren.measure_master.util

import android.content.Context
import android.graphics.Typeface

object FontUtils {
    /**
     * Codes 1 to 4 each load one asset font through the application context, and any other value,
     * such as 0 or 5, gives Typeface.DEFAULT.
     */
    fun getFontStyle(context: Context, fontStyle: Int): Typeface {
        val typeface: Typeface = if (1 == fontStyle) {
            Typeface.createFromAsset(context.applicationContext.assets, "fonts/hkls.ttf")
        } else if (2 == fontStyle) {
            Typeface.createFromAsset(context.applicationContext.assets, "fonts/sjhk.ttf")
        } else if (3 == fontStyle) {
            Typeface.createFromAsset(context.applicationContext.assets, "fonts/fzkt.ttf")
        } else if (4 == fontStyle) {
            Typeface.createFromAsset(context.applicationContext.assets, "fonts/hlbs.ttf")
        } else {
            Typeface.DEFAULT
        }
        return typeface
    }

    /**
     * Each branch loads its asset font again and compares it to the argument with equals, checking
     * 1 to 4 in order; with no match the result is 0.
     */
    fun getFontId(context: Context, textFontType: Typeface): Int {
        val fontType = when (textFontType) {
            Typeface.createFromAsset(context.applicationContext.assets, "fonts/hkls.ttf") -> 1

            Typeface.createFromAsset(context.applicationContext.assets, "fonts/sjhk.ttf") -> 2

            Typeface.createFromAsset(context.applicationContext.assets, "fonts/fzkt.ttf") -> 3

            Typeface.createFromAsset(context.applicationContext.assets, "fonts/hlbs.ttf") -> 4
            else -> 0
        }
        return fontType
    }
}
