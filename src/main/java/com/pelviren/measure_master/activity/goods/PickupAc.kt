/*
 * Lets the user fill in one pick-up record of a pick-up order and send it to the server as form
 * params. initView reads the AddGoodsDetail and order id from the intent, builds the form views
 * into llContainer and wires the submit button. The detail object is the shared state: radio,
 * voice and video callbacks write into it at once, while submit copies the remaining view values
 * into it and turns it into bracket-keyed params. A photo add goes through addPicture, which must
 * record the target group in picType before the camera or gallery result reaches onActivityResult;
 * recorded videos arrive later through handleEvent. A detail with an empty id is posted, one with
 * an id is patched.
 */
package com.pelviren.measure_master.activity.goods

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bigkoo.pickerview.TimePickerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.BaseAc
import com.pelviren.measure_master.activity.bean.AddGoodsDetail
import com.pelviren.measure_master.activity.bean.PickData
import com.pelviren.measure_master.activity.util.UploadUtil
import com.pelviren.measure_master.activity.util.VoiceRecorder
import com.pelviren.measure_master.activity.view.ItemType
import com.pelviren.measure_master.activity.view.ZcAddView
import com.pelviren.measure_master.activity.view.ZcDividerView
import com.pelviren.measure_master.activity.view.ZcItemChooseView
import com.pelviren.measure_master.activity.view.ZcNumListView
import com.pelviren.measure_master.activity.view.ZcPicAddView
import com.pelviren.measure_master.activity.view.ZcRadioView
import com.pelviren.measure_master.activity.view.ZcShowItem
import com.pelviren.measure_master.activity.view.ZcTextArea
import com.pelviren.measure_master.activity.view.ZcVideoView
import com.pelviren.measure_master.activity.view.ZcVoiceView
import com.pelviren.measure_master.activity.wrapper.CameraFt
import com.pelviren.measure_master.camera.CameraImageBean
import com.pelviren.measure_master.camera.PickCameraHandler
import com.pelviren.measure_master.databinding.AcAddGoodsBinding
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.net.HttpAPI
import com.pelviren.measure_master.net.LinkedRestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.TextDialog
import com.pelviren.measure_master.ui.dialog.ZcNumDialog
import com.pelviren.measure_master.util.audio.AudioPlayManager
import com.pelviren.measure_master.util.audio.IAudioPlayListener

/**
 * 提货记录（验货）：提货数量、时间、送货单/破损/付款/摆放照片、备注、语音、视频
 */
open class PickupAc : BaseAc() {
    /**
     * Form views are read back in submit and referenced from inside their own callbacks, so they
     * are lateinit fields rather than locals.
     */
    lateinit var viewGoodsNumber: ZcNumListView
    lateinit var viewTime: ZcItemChooseView
    lateinit var viewMoney: ZcItemChooseView
    lateinit var viewNote: ZcTextArea
    lateinit var viewvoiceView: ZcVoiceView
    lateinit var viewVideoView: ZcVideoView

    // 各组照片，键为 ZcPicAddView 的 type
    private val picViews = linkedMapOf<String, ZcPicAddView>()
    /**
     * Photo group that the next camera or gallery result belongs to; addPicture sets it and
     * onActivityResult reads it, and it stays empty until the first add.
     */
    private var picType = ""
    /**
     * Holds the latest delete-confirmation dialog; each delete replaces it.
     */
    private var textDialog: TextDialog? = null

    /**
     * Record being edited: filled from the intent in initView, changed by the view callbacks and
     * copied into the request in submit.
     */
    lateinit var detail: AddGoodsDetail
    /**
     * Id of the owning pick-up order, sent as pick_up_good_order_id; it is empty when the extra is
     * missing.
     */
    var orderId = ""

    /**
     * First access inflates the layout and sets it as the content view, so the first use of
     * binding in initView attaches it.
     */
    val binding: AcAddGoodsBinding by lazy {
        AcAddGoodsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Title handed to initTitle; ConfirmAc overrides it.
     */
    open val pageTitle = "提货"

    override fun setLayoutId(): Int = R.layout.ac_add_goods

    override fun initView(savedInstanceState: Bundle?) {
        // Needs DETAIL to hold an AddGoodsDetail, as both start methods supply; the cast throws
        // otherwise.
        detail = intent.getSerializableExtra(DETAIL) as AddGoodsDetail
        orderId = intent.getStringExtra(ORDER_ID) ?: ""
        initTitle(binding.ivBack, binding.tvTitle, pageTitle)
        binding.tvConfirm.text = "提交"
        addPageView()
        binding.tvConfirm.setOnClickListener { submit() }
    }

    /**
     * Builds every form view from detail, then adds them to llContainer in display order. The
     * CameraFt loaded here is shared by all photo groups and by the camera handler.
     */
    private fun addPageView() {
        val ft = CameraFt()
        loadRootFragment(R.id.fl_container, ft)

        // Tapping add opens ZcNumDialog; a confirmed name and quantity are appended as a new
        // PickData row.
        viewGoodsNumber = ZcNumListView(this, null, ItemType.Edit, {
            val numDialog = ZcNumDialog.create(this)
            // The third argument is the current row count plus one, e.g. 2 rows give 3; a null
            // list counts as 0.
            numDialog.showDialog(null, this, (viewGoodsNumber.getmValue()?.size ?: 0) + 1)
            numDialog.setOnActionListener(object : ZcNumDialog.OnActionListener {
                override fun add(name: String, num: String) {
                    // Copies the current rows, or starts an empty list, then sets the whole list
                    // back rather than changing it in place.
                    val list = viewGoodsNumber.getmValue()?.toMutableList() ?: arrayListOf()
                    list.add(PickData().apply { this.name = name; this.num = num })
                    viewGoodsNumber.setValue(list)
                }

                override fun cancel() {}
            })
        }, true, true, "提货数量", this)
        viewGoodsNumber.setValue(detail.pick_data)
        // Shows the stored pick_at; a chosen date is written back as a TimeUtils string, and
        // submit requires this value to be non-empty.
        viewTime = ZcItemChooseView(this, "提货时间", null, null, true, detail.pick_at, "选择提货时间", R.drawable.arrow_right_icon_17, llCLick = {
            TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ ->
                viewTime.setValue(TimeUtils.date2String(date))
            }).build().show()
        })
        // Preselects 是 only when is_broken is 1, and any other value shows 否; the callback maps
        // the chosen label back to 1 or 0.
        val isBroken = ZcRadioView(this, null, "包装是否破损：", listOf("否", "是"), if (detail.is_broken == 1) 1 else 0) {
            detail.is_broken = if (it == "是") 1 else 0
        }
        // Same mapping for freight: is_pay 1 selects 已付, anything else selects 到付.
        val payWay = ZcRadioView(this, null, "运费：", listOf("到付", "已付"), if (detail.is_pay == 1) 1 else 0) {
            detail.is_pay = if (it == "已付") 1 else 0
        }
        // A money value of 0 shows an empty field with its hint, so 0 and unset look the same.
        viewMoney = ZcItemChooseView(this, "金额", null, ItemType.Edit, false, if (detail.money == 0f) null else "${detail.money}", "输入金额")
        viewNote = ZcTextArea(this, null, "提货信息备注", 1000)
        viewNote.setmValue(detail.pick_note ?: "")
        // Delete stops playback, then asks for confirmation; only on sure are the view hidden and
        // both voice fields cleared.
        viewvoiceView = ZcVoiceView(this, null, null, null, null, {
            viewvoiceView.stopPlay()
            textDialog = TextDialog.create()
            textDialog?.setOnActionListener(object : TextDialog.OnActionListener {
                override fun sure() {
                    viewvoiceView.setGone()
                    detail.pick_voice = ""
                    detail.pick_voice_time = ""
                }

                override fun cancel() {}
            })
            textDialog?.showDialog(this, "确认删除", "确定要删除这条语音吗？", "取消", "确定")
        }, {
            AudioPlayManager.getInstance().stopPlay()
            AudioPlayManager.getInstance().startPlay(this, Uri.parse(detail.pick_voice), object : IAudioPlayListener {
                override fun onStart(uri: Uri) = viewvoiceView.startPlay()
                override fun onStop(uri: Uri) = viewvoiceView.stopPlay()
                override fun onComplete(uri: Uri) = viewvoiceView.stopPlay()
            })
        }, true)
        // With no voice the view is hidden; otherwise it shows the stored duration.
        if (TextUtils.isEmpty(detail.pick_voice)) viewvoiceView.setGone() else viewvoiceView.setmValue(detail.pick_voice_time)
        // After confirmation, deleting clears both video URLs, which makes hasVideo false for the
        // pick group in addPicture.
        viewVideoView = ZcVideoView(this, null, object : ZcVideoView.Callback {
            override fun onDelete() {
                textDialog = TextDialog.create()
                textDialog?.setOnActionListener(object : TextDialog.OnActionListener {
                    override fun sure() {
                        viewVideoView.setGone()
                        detail.pick_video = ""
                        detail.video_avatar = ""
                    }

                    override fun cancel() {}
                })
                textDialog?.showDialog(this@PickupAc, "确认删除", "确定要删除这段视频吗？", "取消", "确定")
            }
        }, true)
        // The video is shown only when both cover and video URLs are set; the array order cover,
        // video matches the URLs stored in handleEvent.
        if (!TextUtils.isEmpty(detail.pick_video) && !TextUtils.isEmpty(detail.video_avatar)) {
            viewVideoView.setmData(arrayOf(detail.video_avatar!!, detail.pick_video!!))
        }
        // The first action records voice, asking for storage and microphone permission unless all
        // three permissions are granted; the second adds to the pick photo group.
        val viewAddView = ZcAddView(this, null, {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                initAudioRecord()
            } else {
                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() = initAudioRecord()
                    override fun onDenied() = ToastUtils.showLong(R.string.no_limit)
                }).request()
            }
        }, { addPicture(ft, "pick") })

        // Five photo groups, each seeded from its detail list; a group's add button passes its
        // type back to addPicture, so the result lands in that group.
        for ((type, data) in listOf("order" to detail.pick_order_images, "broken" to detail.pick_good_images,
                "pay" to detail.pick_pay_images, "pos" to detail.put_location_images, "pick" to detail.pick_images)) {
            picViews[type] = ZcPicAddView(this, null, ft, data, true, type) { addPicture(ft, it) }
        }

        // This order is the screen order; the picViews lookups use the same type keys as the loop
        // above.
        binding.llContainer.apply {
            addView(viewGoodsNumber)
            addView(ZcDividerView(this@PickupAc, null, 10f))
            addView(viewTime)
            addView(ZcShowItem(this@PickupAc, label = "送货单照片："))
            addView(picViews["order"])
            addView(isBroken)
            addView(picViews["broken"])
            addView(ZcDividerView(this@PickupAc, null, 10f))
            addView(payWay)
            addView(viewMoney)
            addView(picViews["pay"])
            addView(ZcShowItem(this@PickupAc, label = "摆放位置："))
            addView(picViews["pos"])
            addView(ZcDividerView(this@PickupAc, null, 10f))
            addView(viewNote)
            addView(viewvoiceView)
            addView(picViews["pick"])
            addView(viewVideoView)
            addView(viewAddView)
        }
    }

    /**
     * Allows one voice note: while pick_voice is set, recording is refused. The recorder callback
     * shows the duration and stores the source and the duration as text in detail.
     */
    private fun initAudioRecord() {
        if (!TextUtils.isEmpty(detail.pick_voice)) {
            ToastUtils.showLong("仅支持添加一条语音")
            return
        }
        VoiceRecorder(this, binding.llContainer) { src, second ->
            viewvoiceView.setmValue(second.toString())
            viewvoiceView.setVisible()
            detail.pick_voice = src
            detail.pick_voice_time = second.toString()
        }.show()
    }

    /**
     * Stores the target group in picType, then opens the camera dialog at once or after camera and
     * storage permission. For any type but pick, hasVideo is true whatever detail holds.
     */
    private fun addPicture(cameraFt: CameraFt, type: String) {
        picType = type
        // 视频只在备注一组添加
        val hasVideo = type != "pick" || (!TextUtils.isEmpty(detail.pick_video) && !TextUtils.isEmpty(detail.video_avatar))
        // True once the group holds 9 or more photos, e.g. 9 > 8; a missing group counts as 0.
        val hasPic = (picViews[type]?.getmValue()?.size ?: 0) > 8
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PickCameraHandler(this, cameraFt, hasVideo, hasPic).beginCameraDialog()
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() = PickCameraHandler(this@PickupAc, cameraFt, hasVideo, hasPic).beginCameraDialog()
                override fun onDenied() = ToastUtils.showLong(R.string.no_limit)
            }).request()
        }
    }

    /**
     * Uploads the shot or picked photo and appends its URL to the group named by picType.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // 4 拍照，5 相册
        val uri = if (requestCode == 4) CameraImageBean.getInstance().path else if (requestCode == 5) data?.data else null
        // This is null when picType names no known group; a null uri or null group drops the
        // result.
        val picView = picViews[picType]
        if (uri == null || picView == null) return
        // uri2File turns the uri into a local file path for the upload.
        UploadUtil.uploadPic(this, UriUtils.uri2File(uri).absolutePath, object : UploadUtil.Callback {
            override fun onSuccess(urls: Array<String>) {
                // The limit is checked again when the upload returns: a group already at 9 shows a
                // toast and drops the URL. Only urls[0] is used.
                if (picView.getmValue().size > 8) ToastUtils.showLong("照片最多添加9张") else picView.addList(urls[0])
            }

            override fun onFailure(string: String) = ToastUtils.showShort(string)
        })
    }

    /**
     * View values are copied into detail first, so they stay there even when the time check stops
     * the submit.
     */
    private fun submit() {
        detail.pick_data = viewGoodsNumber.getmValue()
        detail.pick_at = viewTime.getmValue()
        // Empty or unparsable text becomes 0, e.g. "12.5" gives 12.5 and "abc" gives 0.
        detail.money = viewMoney.getmValue().toFloatOrNull() ?: 0f
        detail.pick_note = viewNote.getmValue()
        // Pick-up time is the only field checked before sending.
        if (TextUtils.isEmpty(detail.pick_at)) {
            ToastUtils.showShort("请选择提货时间")
            return
        }
        // Insertion-ordered params; list fields use bracket keys.
        val map = linkedMapOf<String, Any?>()
        map["pick_up_good_order_id"] = orderId
        map["pick_at"] = detail.pick_at
        map["is_broken"] = detail.is_broken
        map["is_pay"] = detail.is_pay
        map["money"] = detail.money
        map["pick_note"] = detail.pick_note
        map["pick_voice"] = detail.pick_voice
        map["pick_voice_time"] = detail.pick_voice_time
        map["pick_video"] = detail.pick_video
        map["video_avatar"] = detail.video_avatar
        // One key pair per row, e.g. two rows give pick_data[0][name], pick_data[0][num],
        // pick_data[1][name] and pick_data[1][num]; a null list adds nothing.
        detail.pick_data?.forEachIndexed { i, d ->
            map["pick_data[$i][name]"] = d.name
            map["pick_data[$i][num]"] = d.num
        }
        // Each group's URLs go under its server field, e.g. three order photos give
        // pick_order_images[0] to pick_order_images[2]; an empty group sends no keys.
        for ((key, type) in listOf("pick_order_images" to "order", "pick_good_images" to "broken", "pick_pay_images" to "pay",
                "put_location_images" to "pos", "pick_images" to "pick")) {
            picViews[type]?.getmValue()?.forEachIndexed { i, s -> map["$key[$i]"] = s }
        }
        // Errors and failures go to the shared simple handlers; only a successful entity shows a
        // toast and closes the screen.
        val builder = LinkedRestClient.builder()
            .params(map)
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess { entity ->
                if (entity.isSuccessful) {
                    ToastUtils.showShort("提交成功")
                    finish()
                }
            }
        // 没有 id 的是新提货记录
        if (TextUtils.isEmpty(detail.id)) {
            builder.url(HttpAPI.GOODS_PICK_UP_DETAIL).linkedbuilder().post()
        } else {
            // Existing records are patched at the detail URL with their id appended.
            builder.url(HttpAPI.GOODS_PICK_UP_DETAIL + "/" + detail.id).linkedbuilder().patch()
        }
    }

    /**
     * Expects obj to be the local video path as a String; the upload returns the cover URL in
     * urls[0] and the video URL in urls[1].
     */
    override fun handleEvent(messageEvent: MessageEvent) {
        super.handleEvent(messageEvent)
        // 上传视频
        if (messageEvent.type == "GOODPICKS") {
            UploadUtil.uploadVideo(this, messageEvent.obj as String, object : UploadUtil.Callback {
                override fun onSuccess(urls: Array<String>) {
                    viewVideoView.setmData(urls)
                    detail.video_avatar = urls[0]
                    detail.pick_video = urls[1]
                }

                override fun onFailure(string: String) = ToastUtils.showShort(string)
            })
        }
    }

    /**
     * Set to true; video uploads reach this screen only through handleEvent.
     */
    override fun openEventBus(): Boolean = true

    override fun onDestroy() {
        // Stops the shared player so a playing voice note does not outlive the screen.
        AudioPlayManager.getInstance().stopPlay()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent keys, also used by ConfirmAc.start.
         */
        const val DETAIL = "detail"
        const val ORDER_ID = "order_id"

        /**
         * detail 为要填写的提货记录，id 为空时新建；orderId 为所属提货单
         */
        fun start(context: Context, detail: AddGoodsDetail, orderId: String) {
            context.startActivity(Intent(context, PickupAc::class.java).putExtra(DETAIL, detail).putExtra(ORDER_ID, orderId))
        }
    }
}
