/*
 * Lets the user fill in the completion report of an after-sales service item and patch it to the
 * server. initView reads the ServiceItem from the intent and builds a note area, a voice view, one
 * photo view, a video view and an add bar. Voice and video callbacks write their sources straight
 * into serviceItem, while photos stay in the photo view until submit. submit gathers the note from
 * its view plus these fields into bracket-keyed params. Camera or gallery results come back
 * through onActivityResult and recorded videos through handleEvent; a successful patch closes the
 * screen.
 */
package com.pelviren.measure_master.activity.service

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.BaseAc
import com.pelviren.measure_master.activity.bean.ServiceItem
import com.pelviren.measure_master.activity.util.UploadUtil
import com.pelviren.measure_master.activity.util.VoiceRecorder
import com.pelviren.measure_master.activity.view.ZcAddView
import com.pelviren.measure_master.activity.view.ZcPicView
import com.pelviren.measure_master.activity.view.ZcTextArea
import com.pelviren.measure_master.activity.view.ZcVideoView
import com.pelviren.measure_master.activity.view.ZcVoiceView
import com.pelviren.measure_master.activity.wrapper.CameraFt
import com.pelviren.measure_master.camera.CameraImageBean
import com.pelviren.measure_master.camera.PickCameraHandler
import com.pelviren.measure_master.databinding.AcAddServiceBinding
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.net.LinkedRestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.TextDialog
import com.pelviren.measure_master.util.audio.AudioPlayManager
import com.pelviren.measure_master.util.audio.IAudioPlayListener

/**
 * 售后完工：填写完工说明、语音、照片、视频
 */
class ServicePickupAc : BaseAc() {
    /**
     * Views read back in submit and from inside their own callbacks.
     */
    lateinit var viewNote: ZcTextArea
    lateinit var viewPickImage: ZcPicView
    lateinit var viewvoiceView: ZcVoiceView
    lateinit var viewVideoView: ZcVideoView
    /**
     * Item being completed: its voice and video fields are updated in place, and its id forms the
     * request URL.
     */
    lateinit var serviceItem: ServiceItem
    /**
     * Holds the latest delete-confirmation dialog; each delete replaces it.
     */
    private var textDialog: TextDialog? = null

    /**
     * First access inflates the layout and sets it as the content view.
     */
    val binding: AcAddServiceBinding by lazy {
        AcAddServiceBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun setLayoutId(): Int = R.layout.ac_add_service

    override fun initView(savedInstanceState: Bundle?) {
        // Needs SERVICE_ITEM to hold a ServiceItem, as start supplies; the cast throws otherwise.
        serviceItem = intent.getSerializableExtra(SERVICE_ITEM) as ServiceItem
        initTitle(binding.ivBack, binding.tvTitle, "完工")
        binding.tvConfirm.text = "提交"
        addPageView()
        binding.tvConfirm.setOnClickListener { submit() }
    }

    /**
     * Builds the views from serviceItem and adds them in display order; the CameraFt is shared by
     * the photo view and the camera handler.
     */
    private fun addPageView() {
        val ft = CameraFt()
        loadRootFragment(R.id.fl_container, ft)
        viewNote = ZcTextArea(this, null, "完工说明", 1000)
        viewNote.setmValue(serviceItem.complete_content)
        // Delete stops playback and, once confirmed, hides the view and resets the voice source to
        // empty and the duration to 0.
        viewvoiceView = ZcVoiceView(this, null, null, null, null, {
            viewvoiceView.stopPlay()
            textDialog = TextDialog.create()
            textDialog?.setOnActionListener(object : TextDialog.OnActionListener {
                override fun sure() {
                    viewvoiceView.setGone()
                    serviceItem.complete_voice_src = ""
                    serviceItem.complete_voice_times = 0
                }

                override fun cancel() {}
            })
            textDialog?.showDialog(this, "确认删除", "确定要删除这条语音吗？", "取消", "确定")
        }, {
            AudioPlayManager.getInstance().stopPlay()
            AudioPlayManager.getInstance().startPlay(this, Uri.parse(serviceItem.complete_voice_src), object : IAudioPlayListener {
                override fun onStart(uri: Uri) = viewvoiceView.startPlay()
                override fun onStop(uri: Uri) = viewvoiceView.stopPlay()
                override fun onComplete(uri: Uri) = viewvoiceView.stopPlay()
            })
        }, true)
        // Hidden without a voice source; otherwise it shows the duration number as text.
        if (TextUtils.isEmpty(serviceItem.complete_voice_src)) viewvoiceView.setGone() else viewvoiceView.setmValue(serviceItem.complete_voice_times.toString())
        viewPickImage = ZcPicView(this, null, ft, serviceItem.complete_picture)
        // Deleting clears both video URLs after confirmation, which makes hasVideo false in
        // addPicture.
        viewVideoView = ZcVideoView(this, null, object : ZcVideoView.Callback {
            override fun onDelete() {
                textDialog = TextDialog.create()
                textDialog?.setOnActionListener(object : TextDialog.OnActionListener {
                    override fun sure() {
                        viewVideoView.setGone()
                        serviceItem.complete_video_src = ""
                        serviceItem.complete_video_img = ""
                    }

                    override fun cancel() {}
                })
                textDialog?.showDialog(this@ServicePickupAc, "确认删除", "确定要删除这段视频吗？", "取消", "确定")
            }
        }, true)
        // Shown only when both URLs exist, in the order cover then video, as handleEvent stores
        // them.
        if (!TextUtils.isEmpty(serviceItem.complete_video_src) && !TextUtils.isEmpty(serviceItem.complete_video_img)) {
            viewVideoView.setmData(arrayOf(serviceItem.complete_video_img, serviceItem.complete_video_src))
        }
        // Voice recording needs storage and microphone permission; the second action opens the
        // camera dialog.
        val viewAddView = ZcAddView(this, null, {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                initAudioRecord()
            } else {
                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() = initAudioRecord()
                    override fun onDenied() = ToastUtils.showLong(R.string.no_limit)
                }).request()
            }
        }, { addPicture(ft) })

        binding.llContainer.apply {
            addView(viewNote)
            addView(viewvoiceView)
            addView(viewPickImage)
            addView(viewVideoView)
            addView(viewAddView)
        }
    }

    /**
     * Refuses a second voice note; the callback shows the duration and stores the source and the
     * duration in seconds as an Int.
     */
    private fun initAudioRecord() {
        if (!TextUtils.isEmpty(serviceItem.complete_voice_src)) {
            ToastUtils.showLong("仅支持添加一条语音")
            return
        }
        VoiceRecorder(this, binding.llContainer) { src, second ->
            viewvoiceView.setmValue(second.toString())
            viewvoiceView.setVisible()
            serviceItem.complete_voice_src = src
            serviceItem.complete_voice_times = second
        }.show()
    }

    /**
     * Here hasVideo reflects the stored video, and hasPic is true at 9 or more photos, e.g. 9 > 8;
     * both go to the camera dialog, after permission if needed.
     */
    private fun addPicture(cameraFt: CameraFt) {
        val hasVideo = !TextUtils.isEmpty(serviceItem.complete_video_src) && !TextUtils.isEmpty(serviceItem.complete_video_img)
        val hasPic = viewPickImage.getmValue().size > 8
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PickCameraHandler(this, cameraFt, hasVideo, hasPic).beginCameraDialog()
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() = PickCameraHandler(this@ServicePickupAc, cameraFt, hasVideo, hasPic).beginCameraDialog()
                override fun onDenied() = ToastUtils.showLong(R.string.no_limit)
            }).request()
        }
    }

    /**
     * Uploads the shot or picked photo and appends its URL to the single photo view; any other
     * request code or a null uri ends here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // 4 拍照，5 相册
        val uri = if (requestCode == 4) CameraImageBean.getInstance().path else if (requestCode == 5) data?.data else null
        if (uri == null) return
        UploadUtil.uploadPic(this, UriUtils.uri2File(uri).absolutePath, object : UploadUtil.Callback {
            override fun onSuccess(urls: Array<String>) {
                // The count is checked again when the upload returns, so a view already at 9
                // photos drops the URL with a toast.
                if (viewPickImage.getmValue().size > 8) ToastUtils.showLong("照片最多添加9张") else viewPickImage.addList(urls[0])
            }

            override fun onFailure(string: String) = ToastUtils.showShort(string)
        })
    }

    /**
     * Sends without any field check; the note is read from the view, not from serviceItem.
     */
    private fun submit() {
        val map = linkedMapOf<String, Any?>()
        map["complete_content"] = viewNote.getmValue()
        map["complete_voice_src"] = serviceItem.complete_voice_src
        map["complete_voice_times"] = serviceItem.complete_voice_times
        map["complete_video_src"] = serviceItem.complete_video_src
        map["complete_video_img"] = serviceItem.complete_video_img
        // Photos go as complete_picture[0], complete_picture[1] and so on; with no photos no such
        // key is sent.
        viewPickImage.getmValue().forEachIndexed { i, s -> map["complete_picture[$i]"] = s }
        // Always a patch of the item's after-sales URL; only a successful entity shows a toast and
        // closes the screen.
        LinkedRestClient.builder()
            .url("/api/account/after-sales/${serviceItem.id}")
            .params(map)
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess { entity ->
                if (entity.isSuccessful) {
                    ToastUtils.showShort("提交成功")
                    finish()
                }
            }.linkedbuilder().patch()
    }

    /**
     * obj must be the local video path as a String; urls[0] becomes the cover and urls[1] the
     * video source.
     */
    override fun handleEvent(messageEvent: MessageEvent) {
        super.handleEvent(messageEvent)
        // 上传视频
        if (messageEvent.type == "GOODPICKS") {
            UploadUtil.uploadVideo(this, messageEvent.obj as String, object : UploadUtil.Callback {
                override fun onSuccess(urls: Array<String>) {
                    viewVideoView.setmData(urls)
                    serviceItem.complete_video_img = urls[0]
                    serviceItem.complete_video_src = urls[1]
                }

                override fun onFailure(string: String) = ToastUtils.showShort(string)
            })
        }
    }

    override fun openEventBus(): Boolean = true

    companion object {
        /**
         * Intent key for the ServiceItem that start passes in.
         */
        const val SERVICE_ITEM = "service_item"

        fun start(context: Context, item: ServiceItem) {
            context.startActivity(Intent(context, ServicePickupAc::class.java).putExtra(SERVICE_ITEM, item))
        }
    }
}
