/*
 * Shows a bottom panel with a record button for a voice reply and wires that button to the audio
 * recorder. showDialog builds and styles the dialog, keeps cave_id and to_id, looks up btn_speak
 * and ll_view, and then calls initAudioRecord, which needs btnSpeak to be found already.
 * initAudioRecord points AudioRecordManager at a record_audio folder on external storage, sets its
 * maximum duration and maps each button gesture to a recorder call. A plain tap on the button only
 * shows a toast while isPermission is false.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.ui.measure.RecordAudioButton
import com.pelviren.measure_master.util.audio.AudioPlayManager
import com.pelviren.measure_master.util.audio.AudioRecordManager
import java.io.File

class DetailReplyDialog(private val mContext: Context) : View.OnClickListener {
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    companion object {
        fun create(context: Context) = DetailReplyDialog(context)
    }

    var listener: OnActionListener? = null
    private var btnSpeak: RecordAudioButton? = null
    private var ll_view: LinearLayout?=null

    private var cave_id: String? = null
    private var to_id: String? = null

    fun getBtnSpeak(): RecordAudioButton? {
        return btnSpeak
    }

    fun setBtnSpeak(btnSpeak: RecordAudioButton?) {
        this.btnSpeak = btnSpeak
    }

    fun getLl_view(): LinearLayout? {
        return ll_view
    }

    fun setLl_view(ll_view: LinearLayout?) {
        this.ll_view = ll_view
    }

    private var isPermission = false
    /**
     * Builds a new AlertDialog on every call with the passed context, while the recorder calls use
     * the constructor's mContext.
     */
    fun showDialog(context: Context, cave_id: String, to_id: String) {

        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // Content is set after show because AlertDialog installs its own layout on first show;
        // setCanceledOnTouchOutside(true) turns cancelling back on.
        mDialog.show()
        val window = mDialog.window ?: return
        window.setContentView(R.layout.pop_project_reply)

        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(0))
        // A transparent background, zero decor padding and MATCH_PARENT width make the layout span
        // the bottom edge. flags is replaced by FLAG_DIM_BEHIND alone, which dims the rest of the
        // screen by half.
        val lp = window.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.5f
        window.attributes = lp

        this.cave_id = cave_id
        this.to_id = to_id


        btnSpeak = window.findViewById(R.id.btn_speak)
        btnSpeak!!.setOnClickListener(this)

        setBtnSpeak(btnSpeak)
        setLl_view(window.findViewById(R.id.ll_view))

        initAudioRecord()
    }

    private val AUDIO_DIR_NAME = "record_audio"
    private val MAX_VOICE_TIME = 60 //最长录音时间
    private var mAudioDir: File? = null


    private fun initAudioRecord() {
        //创建相应目录
        mAudioDir = File(
            Environment.getExternalStorageDirectory(),
            AUDIO_DIR_NAME
        )
        if (!mAudioDir!!.exists()) {
            mAudioDir!!.mkdirs()
        }

        // The save path and the limit are both set before any gesture can start a recording.
        AudioRecordManager.getInstance(mContext)
            .setAudioSavePath(mAudioDir!!.absolutePath)
        AudioRecordManager.getInstance(mContext)
            .setMaxVoiceDuration(MAX_VOICE_TIME)

        //录音按钮回调
        btnSpeak!!.setOnVoiceButtonCallBack(object:RecordAudioButton.OnVoiceButtonCallBack{
            // Current playback is stopped before recording starts. REPLY_TYPE is set to 2 in
            // SPUtils preferences each time a recording starts.
            override fun onStartRecord() {
                //停止当前语音播放
                AudioPlayManager.getInstance().stopPlay()
                AudioRecordManager.getInstance(mContext)
                    .startRecord()
                SPUtils.getInstance().put("REPLY_TYPE", 2)
            }

            override fun onStopRecord() {
                AudioRecordManager.getInstance(mContext).stopRecord()
            }

            // onWillCancelRecord and onContinueRecord forward the button's cancel-pending and
            // resume states to the recorder unchanged.
            override fun onWillCancelRecord() {
                AudioRecordManager.getInstance(mContext).willCancelRecord()
            }

            override fun onContinueRecord() {
                AudioRecordManager.getInstance(mContext).continueRecord()
            }
        })
    }

    private lateinit var mDialog: AlertDialog

    /**
     * Only btn_speak is registered with this listener.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_speak) {
            if (!isPermission) {
                ToastUtils.showLong("请开启语音权限")
            }
        }
    }

    /**
     * mDialog is lateinit, so calling dismiss before showDialog throws
     * UninitializedPropertyAccessException.
     */
    fun dismiss() {
        mDialog.dismiss()
    }

    interface OnActionListener {
        fun click(btnSpeak: RecordAudioButton)

    }
}
