/*
 * A pickup-order form built in code from custom row views, for creating, re-picking or editing an
 * order. initView calls addPageView to create the rows and the CameraFt root fragment, then
 * initDataAndView to read the intent extras and fill the rows. addGoods is the one shared model.
 * Picker, time, coordinates, voice and video are written into it as their callbacks and events
 * arrive, while the text rows are copied in only by submit. Map results, video uploads and the
 * chosen picker arrive through handleEvent. submit validates the model and POSTs a new order for
 * NEWPICK, or PATCHes order did for the other types.
 */
package com.pelviren.measure_master.activity.goods

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.TimePickerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.BaseAc
import com.pelviren.measure_master.activity.bean.AddGoodsItem
import com.pelviren.measure_master.activity.bean.GoodsItem
import com.pelviren.measure_master.activity.bean.GoodsRole
import com.pelviren.measure_master.activity.bean.PickData
import com.pelviren.measure_master.activity.bean.PickupType
import com.pelviren.measure_master.activity.util.IntentUtil
import com.pelviren.measure_master.activity.util.UploadUtil
import com.pelviren.measure_master.activity.util.VoiceRecorder
import com.pelviren.measure_master.activity.view.ItemType
import com.pelviren.measure_master.activity.view.ZcAddView
import com.pelviren.measure_master.activity.view.ZcDividerView
import com.pelviren.measure_master.activity.view.ZcItemChooseView
import com.pelviren.measure_master.activity.view.ZcItemMapView
import com.pelviren.measure_master.activity.view.ZcNumListView
import com.pelviren.measure_master.activity.view.ZcPicView
import com.pelviren.measure_master.activity.view.ZcTextArea
import com.pelviren.measure_master.activity.view.ZcVideoView
import com.pelviren.measure_master.activity.view.ZcVoiceView
import com.pelviren.measure_master.activity.wrapper.CameraFt
import com.pelviren.measure_master.activity.wrapper.ChooseManAc
import com.pelviren.measure_master.activity.wrapper.MapChooseAc
import com.pelviren.measure_master.camera.CameraImageBean
import com.pelviren.measure_master.camera.PickCameraHandler
import com.pelviren.measure_master.databinding.AcAddGoodsBinding
import com.pelviren.measure_master.listener.CallbackManager
import com.pelviren.measure_master.listener.CallbackType
import com.pelviren.measure_master.model.MapChooseBean
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.model.ProjectBean
import com.pelviren.measure_master.model.TaskInfoBean
import com.pelviren.measure_master.net.LinkedRestClient
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.TextDialog
import com.pelviren.measure_master.ui.dialog.ZcNumDialog
import com.pelviren.measure_master.ui.loader.LatteLoader
import com.pelviren.measure_master.util.audio.AudioPlayManager
import java.io.File
import java.util.Locale
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 新增提货 / 重新提货 / 编辑提货
 */
class AddAc : BaseAc() {
    /**
     * These rows are created in addPageView, and initDataAndView writes values into them, so
     * addPageView has to run first, as it does in initView.
     */
    lateinit var view0Name: ZcItemChooseView
    lateinit var view1Picker: ZcItemChooseView
    lateinit var view2Time: ZcItemChooseView
    lateinit var view3Location: ZcItemMapView
    lateinit var view4Driver: ZcItemChooseView
    lateinit var view5DriverPhone: ZcItemChooseView
    lateinit var view6Receiver: ZcItemChooseView
    lateinit var view7ReceiverPhone: ZcItemChooseView
    lateinit var view8ReceiverLocation: ZcItemMapView
    lateinit var view10Note: ZcTextArea
    lateinit var view11GoodsNumber: ZcNumListView
    lateinit var view12PickImage: ZcPicView
    lateinit var viewvoiceView: ZcVoiceView
    lateinit var viewVideoView: ZcVideoView
    lateinit var viewAddView: ZcAddView

    /**
     * Inflated lazily the first time it is used, and shared by the title, the confirm button and
     * the row container.
     */
    val binding: AcAddGoodsBinding by lazy(AddAcBindingInflater(this))

    /**
     * The one model submit sends. pick_at, picker_id, picker_name, coordinates, voice and video
     * reach it only through callbacks, because submit never reads those rows back.
     */
    var addGoods = AddGoodsItem()
    /**
     * Refreshed from the goods-number row before the dialog opens, and replaced with a copy of
     * pick_data when the form is filled from an existing order.
     */
    var numList: MutableList<PickData>? = ArrayList()
    /**
     * Only a default: initDataAndView overwrites it from the PICKUP_TYPE extra.
     */
    var pickupType = PickupType.NEWPICK
    /**
     * pid becomes addGoods.project_id, and did names the order in the PATCH url.
     */
    var pid = ""
    /**
     * Empty for a new order, and then used only in the PATCH branch of submit.
     */
    var did = ""
    var isEdit = false
    var projectBean: ProjectBean? = null

    // 两个地图入口共用 CHOOSE_LOCATION 事件：1 提货地点，2 收货地点
    private var mapTarget = 1
    /**
     * Kept in a field so the same dialog slot can serve both voice deletion and video deletion.
     */
    private var textDialog: TextDialog? = null
    /**
     * Compressed copies of picked images are written here, and addImages creates the directory
     * when it does not exist.
     */
    private val tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic"

    override fun setLayoutId(): Int = R.layout.ac_add_goods

    override fun initView(savedInstanceState: Bundle?) {
        addPageView()
        initDataAndView()
        //添加视频的监听事件
        CallbackManager.getInstance().addCallback(CallbackType.TAG_VIDEO_SELECT, AddAcInitListenerCallback())
        binding.tvConfirm.setOnClickListener { submit() }
    }

    private fun addPageView() {
        val ft = CameraFt()
        // The CameraFt is loaded as the root fragment in fl_container, then handed to the picture
        // row and to addPicture, so camera and gallery flows run through it.
        loadRootFragment(R.id.fl_container, ft)
        val colorBlue = Color.parseColor("#2B85E4")

        // Name input capped at 50 characters; initDataAndView may prefill it with the project
        // name.
        view0Name = ZcItemChooseView(this, "提货名称", null, ItemType.Edit, true, null, "输入提货名称", maxTextNum = 50)
        // Only opens the person picker; the picker's name and id are written in handleEvent's
        // TASK_TO_FRIEND branch.
        view1Picker = ZcItemChooseView(this, "提货人", null, null, true, null, "选择提货人", R.drawable.arrow_right_icon_17, llCLick = {
            startActivity(Intent(this, ChooseManAc::class.java))
        })
        // The chosen date is formatted by TimeUtils.date2String and stored in addGoods.pick_at
        // straight away, because submit does not read this row again.
        view2Time = ZcItemChooseView(this, "提货时间", null, null, true, null, "选择提货时间", R.drawable.arrow_right_icon_17, llCLick = {
            TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ ->
                addGoods.pick_at = TimeUtils.date2String(date)
                view2Time.setValue(addGoods.pick_at)
            }).build().show()
        })
        // mapTarget is set before the permission check, so a map opened after a later permission
        // grant still fills the pickup fields.
        view3Location = ZcItemMapView(this, "提货地点", null, ItemType.Edit, false, null, "输入提货地点", R.mipmap.ic_zc_loc, "定位", colorBlue, {
            mapTarget = 1
            chooseMap(AddAcMapChooseOnePermissionListener(this))
        }, null, 100)
        view4Driver = ZcItemChooseView(this, "备货人/司机", null, ItemType.Edit, false, null, "输入姓名")
        // Numeric input capped at 11 characters.
        view5DriverPhone = ZcItemChooseView(this, "联系电话", null, ItemType.Edit, false, null, "输入联系电话", isNumber = true, maxTextNum = 11)
        // The contact icon opens the contacts picker with request code 1002, and onActivityResult
        // fills the receiver name and phone from it.
        view6Receiver = ZcItemChooseView(this, "收货人", null, ItemType.Edit, false, null, "输入姓名", R.drawable.bottom_link_checked, null, colorBlue, {
            IntentUtil.intentToContact(this, 1002)
        })
        view7ReceiverPhone = ZcItemChooseView(this, "联系电话", null, ItemType.Edit, false, null, "输入联系电话", isNumber = true, maxTextNum = 11)
        // Sets mapTarget to 2, so the shared location event fills the receiver coordinates and
        // address instead of the pickup ones.
        view8ReceiverLocation = ZcItemMapView(this, "收货地点", null, ItemType.Edit, false, null, "输入收货地点", R.mipmap.ic_zc_loc, "定位", colorBlue, {
            mapTarget = 2
            chooseMap(AddAcMapChooseTwoPermissionListener(this))
        }, null, 100)

        view11GoodsNumber = ZcNumListView(this, null, ItemType.Edit, {
            // 以列表当前内容为准（列表内可修改、删除）
            numList = view11GoodsNumber.getmValue()?.toMutableList()
            val numDialog = ZcNumDialog.create(this)
            // The dialog gets the next row number: with 2 rows in the list it is shown with 3, and
            // with a null list with 1.
            numDialog.showDialog(null, this, (numList?.size ?: 0) + 1)
            numDialog.setOnActionListener(AddAcNumDialogListener(this))
        }, true, true, "发货数量", this)

        // Free-text note capped at 1000 characters.
        view10Note = ZcTextArea(this, null, "其他备注", 1000)
        // One lambda stops playback and asks before deleting the voice; the other plays pick_voice
        // as a Uri.
        viewvoiceView = ZcVoiceView(this, null, null, null, null, {
            viewvoiceView.stopPlay()
            textDialog = TextDialog.create()
            textDialog?.setOnActionListener(AddAcVoiceDeleteListener(this))
            textDialog?.showDialog(this, "确认删除", "确定要删除这条语音吗？", "取消", "确定")
        }, {
            AudioPlayManager.getInstance().stopPlay()
            // Any clip that is playing is stopped before starting, so only one voice clip plays at
            // a time.
            AudioPlayManager.getInstance().startPlay(this, Uri.parse(addGoods.pick_voice), AddAcVoicePlayListener(this))
        }, true)
        view12PickImage = ZcPicView(this, null, ft)
        viewVideoView = ZcVideoView(this, null, object : ZcVideoView.Callback {
            override fun onDelete() {
                textDialog = TextDialog.create()
                textDialog?.setOnActionListener(AddAcVideoDeleteListener(this@AddAc))
                textDialog?.showDialog(this@AddAc, "确认删除", "确定要删除这段视频吗？", "取消", "确定")
            }
        }, true)
        // One lambda records audio once storage and microphone are granted, asking for those
        // groups otherwise; the other starts the picture flow.
        viewAddView = ZcAddView(this, null, {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                initAudioRecord()
            } else {
                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(AddAcAudioPermissionListener(this)).request()
            }
        }, { addPicture(ft) })

        // The addView order is the on-screen order; the dividers created with 10f separate the
        // groups of rows.
        binding.llContainer.apply {
            addView(view0Name)
            addView(ZcDividerView(this@AddAc))
            addView(view1Picker)
            addView(ZcDividerView(this@AddAc))
            addView(view2Time)
            addView(ZcDividerView(this@AddAc))
            addView(view3Location)
            addView(ZcDividerView(this@AddAc, null, 10f))
            addView(view4Driver)
            addView(ZcDividerView(this@AddAc))
            addView(view5DriverPhone)
            addView(ZcDividerView(this@AddAc, null, 10f))
            addView(view6Receiver)
            addView(ZcDividerView(this@AddAc))
            addView(view7ReceiverPhone)
            addView(ZcDividerView(this@AddAc))
            addView(view8ReceiverLocation)
            addView(ZcDividerView(this@AddAc, null, 10f))
            addView(view11GoodsNumber)
            addView(ZcDividerView(this@AddAc, null, 10f))
            addView(view10Note)
            addView(viewvoiceView)
            addView(view12PickImage)
            addView(viewVideoView)
            addView(viewAddView)
        }
    }

    /**
     * Opens the map picker at once if fine location is already granted; otherwise it requests the
     * permission and leaves it to the callback to continue.
     */
    private fun chooseMap(callback: PermissionUtils.SimpleCallback) {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapChooseAc.start(this)
        } else {
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(callback).request()
        }
    }

    private fun initDataAndView() {
        // A non-null cast, so launching without this extra throws; start always puts it, falling
        // back to NEWPICK.
        pickupType = intent.getSerializableExtra(PICKUP_TYPE) as PickupType
        did = intent.getStringExtra(DID) ?: ""
        pid = intent.getStringExtra(PID) ?: ""
        projectBean = intent.getSerializableExtra(PROJECT) as ProjectBean?
        isEdit = intent.getBooleanExtra(ISEDIT, false)
        // For re-pick and edit, the original order is copied into addGoods before any row is
        // filled.
        val goodsItem = intent.getSerializableExtra(GOODS_ITEM) as GoodsItem?
        if (goodsItem != null) {
            AddGoodsItem.getFromGoodItem(addGoods, goodsItem)
        }
        // Runs after the copy, so the project id always comes from the PID extra, not from the
        // original order.
        addGoods.project_id = pid
        // Rows are filled from addGoods only for REPICK; for other types the copied values sit in
        // addGoods while the rows start empty.
        if (pickupType == PickupType.REPICK) {
            setViewFromObj(addGoods)
        }
        // The voice row is shown only when a voice clip exists.
        if (TextUtils.isEmpty(addGoods.pick_voice)) viewvoiceView.setGone() else viewvoiceView.setVisible()

        // 收货人默认取项目的联系人、电话、地址
        val name = intent.getStringExtra(NAME) ?: ""
        val phone = intent.getStringExtra(PHONE) ?: ""
        val address = intent.getStringExtra(ADDRESS) ?: ""
        val projectName = intent.getStringExtra(PROJECTNAME) ?: ""
        // start turns null values into "", so an empty string means no default; a non-empty value
        // replaces whatever setViewFromObj put in the row.
        if (name != "") view6Receiver.setValue(name)
        if (phone != "") view7ReceiverPhone.setValue(phone)
        if (address != "") view8ReceiverLocation.setValue(address)
        // The project name is only a fallback: it is used when the name row is still empty after
        // the fill.
        if (view0Name.getmValue() == "" && projectName != "") view0Name.setValue(projectName)

        if (isEdit) {
            initTitle(binding.ivBack, binding.tvTitle, "编辑提货")
            binding.tvConfirm.text = "保存"
        } else {
            initTitle(binding.ivBack, binding.tvTitle, if (pickupType == PickupType.REPICK) "重新提货" else "新增提货")
            binding.tvConfirm.text = "确认"
        }
    }

    /**
     * Writes each stored field into its row. numList becomes a fresh copy of pick_data. The voice
     * duration is shown only when a clip path exists, and the video is shown only when both the
     * video and its cover exist, passed as [cover, video].
     */
    private fun setViewFromObj(item: AddGoodsItem) {
        view0Name.setValue(item.name)
        view1Picker.setValue(item.picker_name)
        view2Time.setValue(item.pick_at)
        view3Location.setValue(item.pick_location)
        view4Driver.setValue(item.driver_name)
        view5DriverPhone.setValue(item.driver_phone)
        view6Receiver.setValue(item.receiver)
        view7ReceiverPhone.setValue(item.receiver_phone)
        view8ReceiverLocation.setValue(item.receiver_location)
        numList = item.pick_data.toMutableList()
        view11GoodsNumber.setValue(numList)
        view10Note.setmValue(item.pick_note)
        if (!TextUtils.isEmpty(item.pick_voice)) {
            viewvoiceView.setmValue(item.pick_voice_time)
        }
        view12PickImage.setmVaule(item.pick_images)
        if (!TextUtils.isEmpty(item.pick_video) && !TextUtils.isEmpty(item.video_avatar)) {
            viewVideoView.setmData(arrayOf(item.video_avatar, item.pick_video))
        }
    }

    /**
     * The rows are copied into addGoods first, then checked in order: project id, name, picker id,
     * pick time. The first empty one shows a toast and stops; the other fields may be empty.
     */
    private fun submit() {
        addGoods.name = view0Name.getmValue()
        addGoods.pick_location = view3Location.getmValue()
        addGoods.driver_name = view4Driver.getmValue()
        addGoods.driver_phone = view5DriverPhone.getmValue()
        addGoods.receiver = view6Receiver.getmValue()
        addGoods.receiver_phone = view7ReceiverPhone.getmValue()
        addGoods.receiver_location = view8ReceiverLocation.getmValue()
        // A null list from the row is sent as an empty list, so no pick_data keys go out.
        addGoods.pick_data = view11GoodsNumber.getmValue() ?: arrayListOf()
        addGoods.pick_note = view10Note.getmValue()
        addGoods.pick_images = view12PickImage.getmValue()
        if (addGoods.project_id == "") {
            ToastUtils.showShort("项目id不能为空")
            return
        }
        if (addGoods.name == "") {
            ToastUtils.showShort("请输入提货名称")
            return
        }
        if (addGoods.picker_id == "") {
            ToastUtils.showShort("请选择提货人")
            return
        }
        if (addGoods.pick_at == "") {
            ToastUtils.showShort("请选择提货时间")
            return
        }

        // Insertion order is kept, and values may be null, such as coordinates that were never
        // picked.
        val map = linkedMapOf<String, Any?>()
        map["project_id"] = addGoods.project_id
        map["name"] = addGoods.name
        map["picker_id"] = addGoods.picker_id
        map["pick_at"] = addGoods.pick_at
        map["pick_location"] = addGoods.pick_location
        map["pick_longitude"] = addGoods.pick_longitude
        map["pick_latitude"] = addGoods.pick_latitude
        map["driver_name"] = addGoods.driver_name
        map["driver_phone"] = addGoods.driver_phone
        map["receiver"] = addGoods.receiver
        map["receiver_phone"] = addGoods.receiver_phone
        map["receiver_location"] = addGoods.receiver_location
        map["receiver_longitude"] = addGoods.receiver_longitude
        map["receiver_latitude"] = addGoods.receiver_latitude
        map["pick_note"] = addGoods.pick_note
        map["pick_voice"] = addGoods.pick_voice
        map["pick_voice_time"] = addGoods.pick_voice_time
        map["pick_video"] = addGoods.pick_video
        map["pick_video_pic"] = addGoods.video_avatar
        // Images ["a", "b"] become pick_images[0]=a and pick_images[1]=b; each data row adds
        // pick_data[i][name] and pick_data[i][num].
        addGoods.pick_images.forEachIndexed { i, s -> map["pick_images[$i]"] = s }
        addGoods.pick_data.forEachIndexed { i, d ->
            map["pick_data[$i][name]"] = d.name
            map["pick_data[$i][num]"] = d.num
        }

        // NEWPICK posts to the collection; every other type patches /pick-up-good-orders/$did with
        // the same map.
        if (pickupType == PickupType.NEWPICK) {
            LinkedRestClient.builder()
                .url("/api/account/pick-up-good-orders")
                .params(map)
                .error(SimpleError())
                .failure(SimpleFailure())
                .filterSuccess { entity ->
                    if (entity.isSuccessful) {
                        ToastUtils.showShort("新增提货成功")
                        // After a new order is created, the detail screen opens for the id read
                        // from the response JSON, with the admin role.
                        finish()
                        //跳转到提货详情
                        DetailAc.start(this, pid, JSONObject(entity.obj).getString("id"), GoodsRole.Admin, projectBean)
                    }
                }.linkedbuilder().post()
        } else {
            // Only a successful entity is handled in these blocks; an unsuccessful one leaves the
            // form open and shows no message from here.
            LinkedRestClient.builder()
                .url("/api/account/pick-up-good-orders/$did")
                .params(map)
                .error(SimpleError())
                .failure(SimpleFailure())
                .filterSuccess { entity ->
                    if (entity.isSuccessful) {
                        // The message depends on isEdit, not on pickupType, so an edit reports a
                        // save even when it is sent as a re-pick.
                        ToastUtils.showShort(if (isEdit) "保存成功" else "重新提货成功")
                        finish()
                    }
                }.linkedbuilder().patch()
        }
    }

    fun initAudioRecord() {
        // 仅支持一条语音，删除后才能重新录制
        if (!TextUtils.isEmpty(addGoods.pick_voice)) {
            ToastUtils.showLong("仅支持添加一条语音")
            return
        }
        // The recorder reports the uploaded src and the length in seconds; both are stored as
        // strings, and the voice row is made visible.
        VoiceRecorder(this, binding.llContainer) { src, second ->
            viewvoiceView.setmValue(second.toString())
            viewvoiceView.setVisible()
            addGoods.pick_voice = src
            addGoods.pick_voice_time = second.toString()
        }.show()
    }

    private fun addPicture(cameraFt: CameraFt) {
        // Counts as having a video only when both the cover and the video path are set.
        val hasVideo = !TextUtils.isEmpty(addGoods.video_avatar) && !TextUtils.isEmpty(addGoods.pick_video)
        // 最多9张
        val hasPic = view12PickImage.getmValue().size > 8
        // Both flags are worked out when the button is tapped, before any permission prompt, and
        // the granted path uses those same values.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PickCameraHandler(this, cameraFt, hasVideo, hasPic).beginCameraDialog()
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PickCameraHandler(this@AddAc, cameraFt, hasVideo, hasPic).beginCameraDialog()
                }

                override fun onDenied() {
                    ToastUtils.showLong(R.string.no_limit)
                }
            }).request()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4 拍照，5 相册，1002 通讯录
        if (requestCode == 4) {
            // For a camera result, the photo path comes from the CameraImageBean singleton, not
            // from data, so it runs even when data is null.
            addImages(CameraImageBean.getInstance().path)
        } else if (requestCode == 5) {
            // A gallery result carries the picked image in data.data.
            if (data != null) addImages(data.data)
        } else if (requestCode == 1002) {
            if (data != null) {
                // Index 0 is read as the contact's name and index 1 as the phone number.
                val contactData = IntentUtil.getContactData(this, data)
                view6Receiver.setValue(contactData[0])
                view7ReceiverPhone.setValue(contactData[1])
            }
        }
    }

    private fun addImages(bytePath: Uri?) {
        // The !! throws when the Uri is null.
        val file = UriUtils.uri2File(bytePath!!)
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片")
            return
        }
        // The cap is 1024 * 1024 * 20 = 20,971,520 bytes; a larger file is rejected before
        // compression.
        if (file.length() > 1024 * 1024 * 20) {
            ToastUtils.showLong("选择的图片超过20M，尺寸太大")
            return
        }
        FileUtils.createOrExistsDir(tempLayoutPicPath)
        // The original file is kept so that later checks can tell it from a compressed copy. Only
        // a copy in tempLayoutPicPath is deleted after a successful upload or on an upload error
        // or failure.
        val picked = file
        Luban.with(this)
            .load(file)
            .ignoreBy(500)
            .setTargetDir(tempLayoutPicPath)
            .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    LatteLoader.showLoading(this@AddAc)
                }

                override fun onSuccess(file: File) {
                    LatteLoader.stopLoading()
                    // A zero-length result shows a toast and is not uploaded.
                    if (file.length() == 0L) {
                        ToastUtils.showLong("图片上传失败")
                        return
                    }
                    RestClient.builder()
                        .url("/api/uploads")
                        .file(file)
                        .error(if (file == picked) SimpleError() else AddAcAddImagesDeleteOnError(file))
                        .failure(if (file == picked) SimpleFailure() else AddAcAddImagesDeleteOnFailure(file))
                        .filterSuccess { entity ->
                            if (entity.isSuccessful) {
                                // The 9-image limit is checked again when the upload returns,
                                // because several uploads can be in flight after the first check
                                // in addPicture.
                                if (view12PickImage.getmValue().size > 8) {
                                    ToastUtils.showLong("照片最多添加9张")
                                } else {
                                    view12PickImage.addList(JSON.parseObject(entity.obj).getString("src"))
                                }
                                if (file != picked) FileUtils.delete(file)
                            }
                        }.build().upload()
                }

                override fun onError(e: Throwable) {
                    LatteLoader.stopLoading()
                    ToastUtils.showLong("图片上传失败")
                }
            }).launch()
    }

    override fun handleEvent(messageEvent: MessageEvent) {
        super.handleEvent(messageEvent)
        // Each branch casts messageEvent.obj to the type its event carries, so an event with
        // another payload type throws.
        when (messageEvent.type) {
            "CHOOSE_LOCATION" -> {
                val bean = messageEvent.obj as MapChooseBean
                // 内容与区域、名称与城市相同时不重复拼接
                val address = bean.city + bean.area + (if (bean.area == bean.content) "" else bean.content) + (if (bean.city == bean.title) "" else bean.title)
                // A value of 1 fills the pickup coordinates and row; any other value fills the
                // receiver ones.
                if (mapTarget == 1) {
                    addGoods.pick_longitude = bean.lon.toString()
                    addGoods.pick_latitude = bean.lat.toString()
                    view3Location.setValue(address)
                } else {
                    addGoods.receiver_longitude = bean.lon.toString()
                    addGoods.receiver_latitude = bean.lat.toString()
                    view8ReceiverLocation.setValue(address)
                }
            }
            // 上传视频
            "GOODPICKS" -> UploadUtil.uploadVideo(this, messageEvent.obj as String, object : UploadUtil.Callback {
                override fun onSuccess(urls: Array<String>) {
                    viewVideoView.setmData(urls)
                    addGoods.video_avatar = urls[0]
                    addGoods.pick_video = urls[1]
                }

                override fun onFailure(string: String) {
                    ToastUtils.showShort(string)
                }
            })
            // 选择提货人
            "TASK_TO_FRIEND" -> {
                // The picker's id comes from account2_id and is the value submit requires; the
                // name is only shown and stored.
                val taskInfoBean = messageEvent.obj as TaskInfoBean
                view1Picker.setValue(taskInfoBean.account2.name)
                addGoods.picker_name = taskInfoBean.account2.name
                addGoods.picker_id = taskInfoBean.account2_id
            }
        }
    }

    override fun openEventBus(): Boolean = true

    /**
     * Extra keys shared by start, which writes them, and initDataAndView, which reads them.
     */
    companion object {
        const val GOODS_ITEM = "goods_item"
        const val NAME = "name"
        const val PHONE = "phone"
        const val ADDRESS = "address"
        const val PROJECT = "project"
        const val PROJECTNAME = "project_name"
        const val PICKUP_TYPE = "type"
        const val DID = "did"
        const val PID = "pid"
        const val ISEDIT = "isEdit"

        /**
         * pickType 为空时按新提货处理；goodsItem 为重新提货/编辑时的原提货单
         */
        fun start(
            context: Context, pid: String, pickType: PickupType? = PickupType.NEWPICK, did: String? = "",
            goodsItem: GoodsItem? = null, linkman: String? = null, phone: String? = null, address: String? = null,
            project: ProjectBean? = null, projectName: String? = "", isEdit: Boolean = false
        ) {
            // Null arguments are replaced with "" or NEWPICK, so the reads in initDataAndView find
            // values. goodsItem and project may still be null extras, which their nullable casts
            // allow.
            context.startActivity(
                Intent(context, AddAc::class.java)
                    .putExtra(PID, pid)
                    .putExtra(PICKUP_TYPE, pickType ?: PickupType.NEWPICK)
                    .putExtra(DID, did ?: "")
                    .putExtra(GOODS_ITEM, goodsItem)
                    .putExtra(NAME, linkman ?: "")
                    .putExtra(PHONE, phone ?: "")
                    .putExtra(ADDRESS, address ?: "")
                    .putExtra(ISEDIT, isEdit)
                    .putExtra(PROJECT, project)
                    .putExtra(PROJECTNAME, projectName ?: "")
            )
        }
    }
}
