/*
 * Shows a bottom sheet that shares a given bitmap through WeChatShareUtil. showDialog stores the
 * context and opens a transparent, full-width, dimmed dialog that slides up from the bottom. It
 * wires two buttons, and each one downsamples the bitmap, calls sharePic with a different second
 * argument and then dismisses. create is a plain factory, and the buttons exist only after
 * showDialog has run.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.ImageUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.util.wxutil.WeChatShareUtil

class CloudSharePICDialog {
    private lateinit var mDialog: AlertDialog
    private var context: Context? = null
    fun showDialog(context: Context?, bmp: Bitmap) {
        this.context = context
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        // The window is configured after show() so that AlertDialog's own layout does not replace
        // the custom content.
        mDialog.window?.apply {
            setContentView(R.layout.cloud_share_pic_dialog)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.anim_panel_up_from_bottom)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = 0.5f
            }

            // compressBySampleSize keeps the image within 1500 by 1500 and, with the last argument
            // true, recycles bmp, so the caller's bitmap cannot be used after a tap. Dismissing
            // right afterwards limits each show to one share.
            findViewById<View>(R.id.ll_share_friend_circle).setOnClickListener {
                WeChatShareUtil.getInstance(context).sharePic(
                    ImageUtils.compressBySampleSize(
                        bmp,
                        1500,
                        1500,
                        true
                    ), 1
                )
                mDialog.dismiss()
            }
            // Same as the button above, except that sharePic receives 0 instead of 1.
            findViewById<View>(R.id.ll_share_friend).setOnClickListener {
                WeChatShareUtil.getInstance(context).sharePic(
                    ImageUtils.compressBySampleSize(
                        bmp,
                        1500,
                        1500,
                        true
                    ), 0
                )
                mDialog.dismiss()
            }
        }
    }

    companion object {
        fun create(): CloudSharePICDialog {
            return CloudSharePICDialog()
        }
    }
}
