/*
 * Confirmation handler: sure hides the voice view and clears the recording path and its duration
 * on addGoods, and cancel does nothing.
 */
package com.pelviren.measure_master.activity.goods

import com.pelviren.measure_master.ui.dialog.TextDialog

class AddAcVoiceDeleteListener(private val addAc: AddAc) : TextDialog.OnActionListener {
    override fun sure() {
        addAc.viewvoiceView.setGone()
        addAc.addGoods.pick_voice = ""
        addAc.addGoods.pick_voice_time = ""
    }

    override fun cancel() {
    }
}
