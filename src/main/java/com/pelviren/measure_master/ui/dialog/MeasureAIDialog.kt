/*
 * Shows a bottom panel for the collection side that displays a single image loaded with Glide and
 * closes when its rl_add_read area is tapped. No results or callbacks leave the dialog. Each
 * showDialog call builds a new AlertDialog and stores it in mDialog, which onClick dismisses.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelviren.measure_master.R
import android.view.View

/**
 * 采集端ai弹框
 */
class MeasureAIDialog(private val mContext: Context) : View.OnClickListener {
    private lateinit var mDialog: AlertDialog
    /**
     * Caches both source and transformed images on disk, shows project_defalut until loading
     * finishes, requests a 140 by 140 pixel size and skips Glide's fade-in.
     */
    var GLIDE_OPTIONS: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.project_defalut).override(140).dontAnimate()

    fun showDialog() {
        // mDialog is lateinit and is only assigned here; onClick is reached only through views
        // that this method wires.
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()

        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            // 设置窗口的内容页面,pop_measure_ai.xml文件中定义view内容
            window.setContentView(R.layout.pop_measure_ai)
            window.setGravity(Gravity.BOTTOM)
            // 自定义动画
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            // Assignment leaves FLAG_DIM_BEHIND as the only window flag, which enables the 0.5
            // dim.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            window.attributes = lp
            val llClose = window.findViewById<LinearLayout>(R.id.rl_add_read)
            llClose.setOnClickListener(this)
            val iv_avatar = window.findViewById<ImageView>(R.id.iv_avatar)
            // Loading is tied to mContext's lifecycle through Glide.with.
            Glide.with(mContext).load(R.mipmap.bg_measure_ai_top).apply(GLIDE_OPTIONS).into(iv_avatar)
        }
    }

    /**
     * 关闭dialog
     */
    override fun onClick(v: View) {
        // rl_add_read is the only view wired to this listener, so the else branch is never taken.
        when (v.id) {
            R.id.rl_add_read -> {
                mDialog.dismiss()
            }
            else -> {
            }
        }
    }

    companion object {
        fun create(context: Context): MeasureAIDialog {
            return MeasureAIDialog(context)
        }
    }

}
