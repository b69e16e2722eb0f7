/*
 * Shows a full-width bottom dialog whose speak button drives an audio record manager, while a
 * pop-up under the anchor view reflects the manager's recording, countdown, too-short, cancel and
 * volume states. Button gestures go to the manager; the manager's callbacks go to the pop-up and,
 * when a recording ends, to an upload. A finished file is sent to /api/uploads, and on a
 * successful response the returned src and the recorded duration reach onUploaded after the local
 * file is deleted and the dialog closed. Call show() to build the dialog and attach both
 * listeners.
 */
package com.pelviren.measure_master.activity.util

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.measure.RecordAudioButton
import com.pelviren.measure_master.ui.pop.RecordVoicePop
import com.pelviren.measure_master.util.audio.AudioPlayManager
import com.pelviren.measure_master.util.audio.AudioRecordManager
import com.pelviren.measure_master.util.audio.IAudioRecordListener
import java.io.File

/**
 * 底部录音弹窗：按住录音，松开后上传到 /api/uploads，成功后回调语音地址和时长（秒）
 */
class VoiceRecorder(
    private val activity: Activity,
    private val anchor: View,
    private val onUploaded: (src: String, second: Int) -> Unit
) {
    /**
     * Created on the first recording and kept for later ones, so null means no recording has
     * started yet.
     */
    private var mRecordVoicePop: RecordVoicePop? = null
    /**
     * Built once with the recorder; show() fills it and onFinish() dismisses this same instance.
     */
    private val dialog = Dialog(activity, R.style.Bottom2Dialog)

    fun show() {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.delegate_voice_bottom, null)
        dialog.setContentView(dialogView)
        val layoutParams = dialogView.layoutParams
        layoutParams.width = activity.resources.displayMetrics.widthPixels
        dialogView.layoutParams = layoutParams
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        // ll_share acts as the close control of the dialog.
        dialogView.findViewById<LinearLayout>(R.id.ll_share).setOnClickListener { dialog.dismiss() }

        // Recordings are written under record_audio on external storage, and the folder is created
        // here when missing.
        val audioDir = File(Environment.getExternalStorageDirectory(), "record_audio")
        if (!audioDir.exists()) audioDir.mkdirs()
        val recordManager = AudioRecordManager.getInstance(activity)
        recordManager.setAudioSavePath(audioDir.absolutePath)
        recordManager.setMaxVoiceDuration(30)
        dialogView.findViewById<RecordAudioButton>(R.id.btn_speak).setOnVoiceButtonCallBack(object : RecordAudioButton.OnVoiceButtonCallBack {
            override fun onStartRecord() {
                // Any clip still playing is stopped before recording begins, so playback does not
                // run alongside it.
                AudioPlayManager.getInstance().stopPlay()
                recordManager.startRecord()
            }

            override fun onStopRecord() = recordManager.stopRecord()
            override fun onWillCancelRecord() = recordManager.willCancelRecord()
            override fun onContinueRecord() = recordManager.continueRecord()
        })
        recordManager.setAudioRecordListener(object : IAudioRecordListener {
            override fun onStartRecord() {}

            override fun initTipView() {
                if (mRecordVoicePop == null) mRecordVoicePop = RecordVoicePop(activity)
                mRecordVoicePop?.showAsDropDown(anchor)
            }

            override fun setTimeoutTipView(counter: Int) {
                mRecordVoicePop?.showTimeOutTipView(counter)
            }

            override fun setRecordingTipView() {
                mRecordVoicePop?.showRecordingTipView()
            }

            override fun setAudioShortTipView() {
                mRecordVoicePop?.showRecordTooShortTipView()
            }

            override fun setCancelTipView() {
                mRecordVoicePop?.showCancelTipView()
            }

            override fun destroyTipView() {
                mRecordVoicePop?.dismiss()
            }

            override fun onFinish(audioPath: Uri, duration: Int) {
                val file = File(audioPath.path)
                // A missing file ends the flow: nothing is uploaded and the dialog stays open.
                if (!file.exists()) return
                RestClient.builder()
                    .url("/api/uploads")
                    .loader(activity)
                    .file(file)
                    .error(SimpleError())
                    .failure(SimpleFailure())
                    .filterSuccess { entity ->
                        if (entity.isSuccessful) {
                            val src = JSON.parseObject(entity.obj).getString("src")
                            // 时长取自录音结果
                            val second = duration
                            // The local file is removed only after a successful upload; on a
                            // refused response it stays and the dialog remains open.
                            file.delete()
                            dialog.dismiss()
                            onUploaded(src, second)
                        } else {
                            ToastUtils.showLong("上传录音失败")
                        }
                    }.build().upload()
            }

            override fun onAudioDBChanged(db: Int) {
                // Volume updates reach the pop-up only once initTipView has created it.
                mRecordVoicePop?.updateCurrentVolume(db)
            }
        })
        dialog.show()
    }
}
