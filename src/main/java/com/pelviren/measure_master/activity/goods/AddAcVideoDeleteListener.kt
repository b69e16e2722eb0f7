/*
 * Confirmation handler: sure hides the video view and clears the video and its cover on addGoods,
 * and cancel does nothing.
 */
package com.pelviren.measure_master.activity.goods

import com.pelviren.measure_master.ui.dialog.TextDialog

class AddAcVideoDeleteListener(private val addAc: AddAc) : TextDialog.OnActionListener {
    override fun sure() {
        addAc.viewVideoView.setGone()
        addAc.addGoods.video_avatar = ""
        addAc.addGoods.pick_video = ""
    }

    override fun cancel() {
    }
}
