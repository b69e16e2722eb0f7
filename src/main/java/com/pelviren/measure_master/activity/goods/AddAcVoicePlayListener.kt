/*
 * Keeps the voice view's playing state in step with the audio player: start shows it playing, and
 * both stop and completion return it to stopped.
 */
package com.pelviren.measure_master.activity.goods

import android.net.Uri

import com.pelviren.measure_master.util.audio.IAudioPlayListener

class AddAcVoicePlayListener(private val addAc: AddAc) : IAudioPlayListener {
    override fun onStart(uri: Uri) {
        addAc.viewvoiceView.startPlay()
    }

    override fun onStop(uri: Uri) {
        addAc.viewvoiceView.stopPlay()
    }

    override fun onComplete(uri: Uri) {
        addAc.viewvoiceView.stopPlay()
    }
}
