/*
 * Builds a screen that creates or re-assigns an after-sales record. addPageView builds custom
 * field views and stacks them into binding.llContainer, and initDataAndView copies the launching
 * intent's extras into addServices and those views. The confirm button validates the values and
 * sends them. Results from other screens arrive through onActivityResult (request codes 4, 5 and
 * 1002) or as EventBus MessageEvents in handleEvent, and both write into addServices and the
 * matching view. Voice, picture and video are uploaded as soon as they are captured, so
 * addServices holds returned src paths, not local files, when the form is submitted.
 */
package com.pelviren.measure_master.activity.service

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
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
import com.pelviren.measure_master.activity.bean.GoodsRole
import com.pelviren.measure_master.activity.bean.PickupType
import com.pelviren.measure_master.activity.bean.ServiceItem
import com.pelviren.measure_master.activity.util.IntentUtil
import com.pelviren.measure_master.activity.util.UploadUtil
import com.pelviren.measure_master.activity.view.ItemType
import com.pelviren.measure_master.activity.view.ScTypeView
import com.pelviren.measure_master.activity.view.ZcAddView
import com.pelviren.measure_master.activity.view.ZcDividerView
import com.pelviren.measure_master.activity.view.ZcItemChooseView
import com.pelviren.measure_master.activity.view.ZcItemMapView
import com.pelviren.measure_master.activity.view.ZcPicView
import com.pelviren.measure_master.activity.view.ZcTextArea
import com.pelviren.measure_master.activity.view.ZcVideoView
import com.pelviren.measure_master.activity.view.ZcVoiceView
import com.pelviren.measure_master.activity.wrapper.CameraFt
import com.pelviren.measure_master.activity.wrapper.ChooseCaveAc
import com.pelviren.measure_master.activity.wrapper.ChooseManAc
import com.pelviren.measure_master.activity.wrapper.MapChooseAc
import com.pelviren.measure_master.camera.CameraImageBean
import com.pelviren.measure_master.camera.PickCameraHandler
import com.pelviren.measure_master.databinding.AcAddServiceBinding
import com.pelviren.measure_master.listener.CallbackManager
import com.pelviren.measure_master.listener.CallbackType
import com.pelviren.measure_master.listener.SimpleGlobalCallback
import com.pelviren.measure_master.model.MapChooseBean
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.model.ProjectBean
import com.pelviren.measure_master.model.TaskInfoBean
import com.pelviren.measure_master.net.LinkedRestClient
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.TextDialog
import com.pelviren.measure_master.ui.loader.LatteLoader
import com.pelviren.measure_master.ui.measure.RecordAudioButton
import com.pelviren.measure_master.ui.pop.RecordVoicePop
import com.pelviren.measure_master.util.audio.AudioPlayManager
import com.pelviren.measure_master.util.audio.AudioRecordManager
import com.pelviren.measure_master.util.audio.IAudioPlayListener
import com.pelviren.measure_master.util.audio.IAudioRecordListener
import com.pelviren.measure_master.util.file.FileUtil
import java.io.File
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AddServiceAc : BaseAc() {
    /**
     * All these field views are assigned in addPageView; reading any of them before initView has
     * called it throws UninitializedPropertyAccessException.
     */
    lateinit var view10Note: ZcTextArea
    lateinit var view11PickImage: ZcPicView
    lateinit var view1ServiceCave: ZcItemChooseView
    lateinit var view2ServiceMan: ZcItemChooseView
    lateinit var view3ServiceTime: ZcItemChooseView
    lateinit var view6ReciverName: ZcItemChooseView
    lateinit var view7ReciverPhone: ZcItemChooseView
    lateinit var view8ReciverLoction: ZcItemMapView
    lateinit var viewAddView: ZcAddView
    lateinit var viewTypeView: ScTypeView
    lateinit var viewVideoView: ZcVideoView
    lateinit var viewvoiceView: ZcVoiceView
    /**
     * Filled from the "project" extra with a non-null cast, so launching without that extra throws
     * in initDataAndView.
     */
    lateinit var projectBean: ProjectBean


    /**
     * Read from the "isEdit" extra. It switches the title and button text, disables the cave and
     * time fields, and picks which toast follows a successful PATCH.
     */
    var isEdit = false

    /**
     * Holds the uploaded recording's src parsed as a Uri; it is written here but never read.
     */
    private var uri: Uri? = null
    private var mRecordVoicePop: RecordVoicePop? = null
    /**
     * Stays null until initAudioRecord runs; onDestroy uses it to decide whether the recorder
     * singleton was given this activity's listener.
     */
    private var mAudioDir: File? = null
    private val AUDIO_DIR_NAME = "record_audio"
    /**
     * Target folder for Luban's compressed copies, fixed when the activity object is constructed;
     * addImages creates it on demand and deletes the copies after upload.
     */
    private val tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic"
    /**
     * Passed to AudioRecordManager.setMaxVoiceDuration each time the record dialog is built.
     */
    private val MAX_VOICE_TIME = 30
    private var second: Int? = null
    private var textDialog: TextDialog? = null
    /**
     * Bottom dialog that holds the record button; initAudioRecord builds a new one on every call
     * and a successful voice upload dismisses it.
     */
    private var shareDialog: Dialog? = null//录音弹窗

    /**
     * Each typeN is either empty or its fixed label. The ScTypeView toggles and setViewFromObj set
     * them, and getServiceType joins them for the after_type param.
     */
    private var type1 = ""
    private var type2 = ""
    private var type3 = ""
    private var type4 = ""
    // 遵循view_binding规范的属性
    val binding: AcAddServiceBinding by lazy  {
        val inflater = layoutInflater
        val inflateMethod = AcAddServiceBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val result = inflateMethod.invoke(null, inflater)
        val viewBinding = result as AcAddServiceBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * addPageView must come first, because initDataAndView writes into the views it creates.
     */
    override fun initView(savedInstanceState: Bundle?) {
        addPageView()
        initDataAndView()
        initListener()
        // Copies the editable field values into addServices, then checks project, type, cave,
        // serviceman and time in that order; the first failing check shows a toast and stops the
        // submit.
        binding.tvConfirm.setOnClickListener {
            addServices.cave_name = view1ServiceCave.getmValue()
            addServices.linkman = view6ReciverName.getmValue()
            addServices.linkman_phone = view7ReciverPhone.getmValue()
            addServices.address = view8ReciverLoction.getmValue()
            addServices.after_content = view10Note.getmValue()
            addServices.after_picture = view11PickImage.getmValue()
            // project_id always equals the "pid" extra (set in initDataAndView), so an empty pid
            // blocks every submit.
            if (addServices.project_id == "") {
                ToastUtils.showShort("项目id不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(type1) && TextUtils.isEmpty(type2) && TextUtils.isEmpty(type3) && TextUtils.isEmpty(type4)) {
                ToastUtils.showShort("请选择售后类型")
                return@setOnClickListener
            }
            // For example, type1 = "报修" and type3 = "换新" give "报修,换新".
            var after_type = getServiceType(type1, type2, type3, type4)
            if (addServices.cave_name == "") {
                ToastUtils.showShort("请选择产品位置")
                return@setOnClickListener
            }
            // service_id is not read from any view. It comes only from a TASK_TO_FRIEND event or
            // from a ServiceItem passed in the intent.
            if (addServices.service_id == "") {
                ToastUtils.showShort("请选择售后师傅")
                return@setOnClickListener
            }
            // service_at is set by the time picker or carried in from the passed ServiceItem; the
            // time view itself is never read back.
            if (addServices.service_at == "") {
                ToastUtils.showShort("请选择售后时间")
                return@setOnClickListener
            }

            // linkedMapOf keeps insertion order, so the params are sent in the order written
            // below.
            val map = linkedMapOf<String, Any?>()
            map["project_id"] = addServices.project_id
            map["after_type"] = after_type
            map["cave_name"] = addServices.cave_name
            map["service_id"] = addServices.service_id
            map["service_at"] = addServices.service_at
            map["linkman"] = addServices.linkman
            map["linkman_phone"] = addServices.linkman_phone
            map["address"] = addServices.address
            map["after_content"] = addServices.after_content
            map["after_voice_src"] = addServices.after_voice_src
            map["after_voice_times"] = addServices.after_voice_times
            map["after_video_src"] = addServices.after_video_src
            map["after_video_img"] = addServices.after_video_img
            map["done_status"] = "0"
            // Pictures are flattened into indexed keys: two URLs become after_picture[0] and
            // after_picture[1]. An empty list adds no key.
            var index = 0
            for (str in addServices.after_picture) {
                map["after_picture[${index++}]"] = str
            }

            //提交网络请求
            if (pickupType == PickupType.NEWPICK) {
                // New record: POST. A successful response must carry an "id" in entity.obj, or
                // JSONObject.getString throws. finish() only schedules closing, so the detail
                // screen still starts afterwards.
                LinkedRestClient.builder()
                        .url("/api/account/after-sales")
                        .params(map)
                        .error(SimpleError())
                        .failure(SimpleFailure())
                        .filterSuccess { entity ->
                            if (entity.isSuccessful) {
                                ToastUtils.showShort("指派售后成功")
                                finish()
                                var id = JSONObject(entity.obj).getString("id")
                                //跳转到详单页面
                                ServiceDetailAc.start(this, pid, id, GoodsRole.Admin, projectBean)
                            }
                        }.linkedbuilder().post()
            } else if (pickupType == PickupType.REPICK) {
                // Re-assign or edit: PATCH the record named by the "did" extra; only the toast
                // text depends on isEdit.
                LinkedRestClient.builder()
                        .url("/api/account/after-sales/$did")
                        .params(map)
                        .error(SimpleError())
                        .failure(SimpleFailure())
                        .filterSuccess { entity ->
                            if (entity.isSuccessful) {
                                if (isEdit) {
                                    ToastUtils.showShort("保存成功")
                                } else {
                                    ToastUtils.showShort("重新指派成功")
                                }
                                finish()
                            }
                        }.linkedbuilder().patch()
            }
        }

    }

    /**
     * Adds each non-empty label followed by a comma, then drops the last character. Example: "",
     * "保养", "", "其他" gives "保养,其他," and then "保养,其他".
     */
    private fun getServiceType(type1: String, type2: String, type3: String, type4: String): String {
        var after_type = (if (!TextUtils.isEmpty(type1)) "$type1," else "") +
                (if (!TextUtils.isEmpty(type2)) "$type2," else "") +
                (if (!TextUtils.isEmpty(type3)) "$type3," else "") +
                (if (!TextUtils.isEmpty(type4)) "$type4," else "")

        // When all four are empty, substring(0, -1) would throw, so an empty result is returned as
        // "" instead.
        if (!TextUtils.isEmpty(after_type)) {
            after_type = after_type.substring(0, after_type.length - 1)
        }
        return after_type
    }

    /**
     * Registers the global video-selection callback. It turns the chosen Uri into "path,cover" and
     * hands that to the GOODPICKS branch of handleEvent through EventBus.
     */
    private fun initListener() {
        //添加视频的监听事件
        CallbackManager.getInstance().addCallback(CallbackType.TAG_VIDEO_SELECT, object : SimpleGlobalCallback<Uri>() {
            override fun executeCallback(args: Uri) {
                val file = UriUtils.uri2File(args)
                // The GOODPICKS handler uploads "video,cover"; the cover is the video's first frame.
                val retriever = MediaMetadataRetriever()
                // The retriever reads the local file path, and it is released before the event is
                // posted, once the cover bitmap has been saved.
                retriever.setDataSource(file.absolutePath)
                val cover = FileUtil.saveBitmap("JCamera", retriever.frameAtTime)
                retriever.release()
                EventBus.getDefault().post(MessageEvent("GOODPICKS", "${file.absolutePath},$cover"))
            }
        })


    }

    /**
     * Builds every field view and adds them to llContainer in display order. The one CameraFt is
     * shared by the picture view and addPicture.
     */
    private fun addPageView() {
        // 添加相机Fragment
        val ft = CameraFt()
        loadRootFragment(R.id.fl_container, ft)

        /** 售后类型 */
        viewTypeView = ScTypeView(this, null, true,
                {
                    if (it.isSelected) {
                        it.isSelected = false
                        type1 = ""
                    } else {
                        it.isSelected = true
                        type1 = "报修"
                    }

                }, {
            if (it.isSelected) {
                it.isSelected = false
                type2 = ""
            } else {
                it.isSelected = true
                type2 = "保养"
            }
        }, {
            if (it.isSelected) {
                it.isSelected = false
                type3 = ""
            } else {
                it.isSelected = true
                type3 = "换新"
            }
        }, {
            if (it.isSelected) {
                it.isSelected = false
                type4 = ""
            } else {
                it.isSelected = true
                type4 = "其他"
            }
        }
        )

        /** 产品位置 */
        view1ServiceCave = ZcItemChooseView(this, "产品位置", null, ItemType.Edit, true, null, "输入或选择产品售后位置", R.drawable.arrow_right_icon_17, null, 0, {
            // 打开产品位置选择activity
            val projectBean = this.projectBean
            if (projectBean != null) {
                // ChooseCaveAc is opened only when the project has at least one cave; otherwise
                // the user is told to type a location. The choice comes back as a SERVICE_CAVES
                // event.
                if (projectBean.caves.size > 0) {
                    ChooseCaveAc.start(this@AddServiceAc, this@AddServiceAc.projectBean)
                } else {
                    ToastUtils.showLong("请直接输入或先添加洞口再选择")
                }
            }
        })

        /** 售后人员 */
        view2ServiceMan = ZcItemChooseView(this, "服务人", null, null, true, "选择售后师傅", null, R.drawable.arrow_right_icon_17, null, 0, null, {
            // 打开人物选择activity
            startActivity(Intent(this, ChooseManAc::class.java))

        })

        /** 售后时间 */
        view3ServiceTime = ZcItemChooseView(this, "时间", null, null, true, "选择售后时间", null, R.drawable.arrow_right_icon_17, null, 0, null, {

            // Only a time later than now is accepted. The same date2String text goes to the view
            // and to service_at; a past or current time shows a toast and stores nothing.
            TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, v ->

                if (System.currentTimeMillis() < TimeUtils.date2Millis(date)) {
                    view3ServiceTime.setValue(TimeUtils.date2String(date))
                    addServices.service_at = TimeUtils.date2String(date)

                } else {
                    ToastUtils.showLong("售后时间需要大于当前时间")
                }
            }).build().show()


        })

        val colorBlue = Color.parseColor("#2B85E4")

        /** 联系人 */
        view6ReciverName = ZcItemChooseView(this, "联系人", null, ItemType.Edit, false, null, "输入姓名", R.drawable.bottom_link_checked, null, colorBlue, {
            // 打开通讯录选择联系人
            IntentUtil.intentToContact(this, 1002)
        })

        /** 售后联系方式 */
        view7ReciverPhone = ZcItemChooseView(this, "联系电话", null, ItemType.Edit, false, null, "输入联系电话", 0, null, 0, null, null, null, 11)
        // Switches the phone input to the numeric keyboard after construction.
        view7ReciverPhone.getEtValue().setInputType(InputType.TYPE_CLASS_NUMBER)

        /** 详单地址 */
        view8ReciverLoction = ZcItemMapView(this, "地址", null, ItemType.Edit, false, null, "输入售后地址", R.mipmap.ic_zc_loc, "定位", colorBlue, {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                MapChooseAc.start(this@AddServiceAc)
            } else {
                PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        MapChooseAc.start(this@AddServiceAc)
                    }

                    override fun onDenied() {
                        ToastUtils.showLong(R.string.no_limit)
                    }
                }).request()
            }
        }, null, 100)
        // Caps typed addresses at 50 characters; values set through setValue from events or extras
        // are not run through this filter.
        view8ReciverLoction.getEtValue().setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50)))

        /** 售后说明 */
        view10Note = ZcTextArea(this, null, "售后说明", 1000)

        /** 语音按钮 */
        viewvoiceView = ZcVoiceView(this, null, null, null, null, {
            // 停止语音播放
            viewvoiceView.stopPlay()

            // 删除语音
            textDialog = TextDialog.create()
            textDialog?.setOnActionListener(object : TextDialog.OnActionListener {
                override fun sure() {
                    viewvoiceView.setGone()
                    addServices.after_voice_src = ""
                    addServices.after_voice_times = 0
                }

                override fun cancel() {

                }
            })
            textDialog?.showDialog(this, "确认删除", "确定要删除这条语音吗？", "取消", "确定")

        }, {
            // 播放语音
            val uri = Uri.parse(addServices.after_voice_src)
            AudioPlayManager.getInstance().stopPlay()
            AudioPlayManager.getInstance().startPlay(this, uri, object : IAudioPlayListener {
                override fun onStart(audioUri: Uri) {
                    viewvoiceView.startPlay()
                }

                override fun onStop(audioUri: Uri) {
                    viewvoiceView.stopPlay()
                }

                override fun onComplete(audioUri: Uri) {
                    viewvoiceView.stopPlay()
                }
            })
        }, true)


        /** 图片添加框 */
        view11PickImage = ZcPicView(this, null, ft)

        /** 视频添加框 */
        val callback = object : ZcVideoView.Callback {
            // Clearing both video fields makes addPicture's hasVideo false again, so the camera
            // dialog can offer video once more.
            override fun onDelete() {
                textDialog = TextDialog.create()
                textDialog?.setOnActionListener(object : TextDialog.OnActionListener {
                    override fun sure() {
                        viewVideoView.setGone()
                        addServices.after_video_src = ""
                        addServices.after_video_img = ""
                    }

                    override fun cancel() {

                    }
                })
                textDialog?.showDialog(this@AddServiceAc, "确认删除", "确定要删除这段视频吗？", "取消", "确定")
            }

        }
        viewVideoView = ZcVideoView(this, null, callback, true)

        /** 添加照片和录音 */
        viewAddView = ZcAddView(this, null, {
            // 录音
            val readWrite = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            val record = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)

            if (readWrite && record) {
                initAudioRecord()
            } else {
                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        initAudioRecord()
                    }

                    override fun onDenied() {
                        ToastUtils.showLong(R.string.no_limit)
                    }
                }).request()
            }

        }, {
            // 照片
            addPicture(ft)

        })


        // The order of these addView calls is the on-screen order; dividers built with 10f are
        // separators of a different size from the default ones.
        binding.llContainer.addView(viewTypeView)
        binding.llContainer.addView(ZcDividerView(this, null, 10f))
        binding.llContainer.addView(view1ServiceCave)
        binding.llContainer.addView(ZcDividerView(this, null, 10f))
        binding.llContainer.addView(view2ServiceMan)

        binding.llContainer.addView(ZcDividerView(this))
        binding.llContainer.addView(view3ServiceTime)
        binding.llContainer.addView(ZcDividerView(this, null, 10f))
        binding.llContainer.addView(view6ReciverName)
        binding.llContainer.addView(ZcDividerView(this))
        binding.llContainer.addView(view7ReciverPhone)
        binding.llContainer.addView(ZcDividerView(this))
        binding.llContainer.addView(view8ReciverLoction)
        binding.llContainer.addView(ZcDividerView(this, null, 10f))
        binding.llContainer.addView(view10Note)
        binding.llContainer.addView(viewvoiceView)
        binding.llContainer.addView(view11PickImage)
        binding.llContainer.addView(viewVideoView)
        binding.llContainer.addView(viewAddView)


    }

    /**
     * Registers a null TAG_PIC_SELECT callback, then works out two flags for PickCameraHandler.
     * hasVideo needs both video fields set. hasPic is true once the stored list has 9 or more
     * entries.
     */
    private fun addPicture(cameraFt: CameraFt) {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, null)

        var hasVideo = false
        if (!TextUtils.isEmpty(addServices.after_video_img) && !TextUtils.isEmpty(addServices.after_video_src)) {
            hasVideo = true
        }
        var hasPic = false

        // Reads addServices.after_picture, which the confirm handler copies from view11PickImage,
        // so the count here can differ from what the picture view currently shows.
        val list = addServices.after_picture!!
        if (list.size > 8) {
            hasPic = true
        }


        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PickCameraHandler(this@AddServiceAc, cameraFt, hasVideo, hasPic).beginCameraDialog()
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PickCameraHandler(this@AddServiceAc, cameraFt, hasVideo, hasPic).beginCameraDialog()
                }

                override fun onDenied() {
                    ToastUtils.showLong(R.string.no_limit)
                }

            }).request()
        }
    }


    /**
     * Only one voice note is allowed: while after_voice_src is set, this returns with a toast.
     * Each call builds a fresh bottom dialog and reconfigures the shared recorder.
     */
    internal fun initAudioRecord() {
        if (TextUtils.isEmpty(addServices.after_voice_src)) {

        } else {
            ToastUtils.showLong("仅支持添加一条语音")
            return
        }

        shareDialog = Dialog(this, R.style.Bottom2Dialog)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.delegate_voice_bottom, null)


        //将布局设置给Dialog
        shareDialog?.setContentView(dialogView)

        // Runs after setContentView, so the inflated root has layout params, which are then
        // widened to the full screen width.
        val layoutParams = dialogView.layoutParams
        val displayMetrics = resources.displayMetrics
        layoutParams.width = displayMetrics.widthPixels
        dialogView.layoutParams = layoutParams

        //设置Dialog从窗体底部弹出
        shareDialog?.window?.setGravity(Gravity.BOTTOM)

        shareDialog?.window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val mBtnAudio = dialogView.findViewById<RecordAudioButton>(R.id.btn_speak)
        //点击空白处
        val llShare2 = dialogView.findViewById<LinearLayout>(R.id.ll_share)

        // Tapping the ll_share area closes the dialog without recording.
        llShare2.setOnClickListener {
            shareDialog?.dismiss()
        }

        // Recordings go to record_audio under the external storage root, and the folder is created
        // if it does not exist.
        mAudioDir = File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME)
        if (!mAudioDir!!.exists()) {
            mAudioDir!!.mkdirs()
        }
        AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir?.absolutePath)
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(MAX_VOICE_TIME)
        // The button gestures map one-to-one onto recorder calls. Playback is stopped before
        // recording so the two do not overlap.
        mBtnAudio.setOnVoiceButtonCallBack(object : RecordAudioButton.OnVoiceButtonCallBack {
            override fun onStartRecord() {
                AudioPlayManager.getInstance().stopPlay()
                AudioRecordManager.getInstance(this@AddServiceAc).startRecord()
            }

            override fun onStopRecord() {
                AudioRecordManager.getInstance(this@AddServiceAc).stopRecord()
            }

            override fun onWillCancelRecord() {
                AudioRecordManager.getInstance(this@AddServiceAc).willCancelRecord()
            }

            override fun onContinueRecord() {
                AudioRecordManager.getInstance(this@AddServiceAc).continueRecord()
            }
        })
        // The recorder drives the tip popup through these callbacks. The popup is created lazily
        // once, shown below llContainer, and updated for timeout, cancel, too-short and volume
        // states.
        AudioRecordManager.getInstance(this).setAudioRecordListener(object : IAudioRecordListener {
            override fun onStartRecord() {

            }

            override fun initTipView() {
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = RecordVoicePop(this@AddServiceAc)
                }
                mRecordVoicePop?.showAsDropDown(binding.llContainer)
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

            // Uploads the finished recording. On success it stores the returned src and the
            // duration, shows the voice view, deletes the local file and closes the dialog. On a
            // failed response the file and dialog stay.
            override fun onFinish(audioPath: Uri, duration: Int) {
                val file = File(audioPath.path)
                if (file.exists()) {
                    val builder = RestClient.builder()
                            .url("/api/uploads")
                            .loader(this@AddServiceAc)
                            .file(file)
                            .error(SimpleError())
                            .failure(SimpleFailure())
                    builder.filterSuccess { entity ->
                        if (entity.isSuccessful) {
                            val src = JSON.parseObject(entity.obj).getString("src")
                            val recordUri = Uri.parse(src)
                            // The duration is the recording's, shown on the voice view and stored
                            // as after_voice_times.
                            uri = recordUri
                            // 获取录音时长
                            second = duration
                            viewvoiceView.setmValue(second.toString())
                            viewvoiceView.setVisible()
                            addServices.after_voice_src = src
                            addServices.after_voice_times = second as Int
                            if (file.exists()) file.delete()
                            shareDialog?.dismiss()
                        } else {
                            ToastUtils.showLong("上传录音失败")
                        }
                    }.build().upload()
                } else {
                    ToastUtils.showLong("1")
                }
            }

            override fun onAudioDBChanged(db: Int) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop?.updateCurrentVolume(db)
                }
            }

        })

        shareDialog?.show()


    }

    var pid = ""
    var did = ""
    /**
     * Reads the intent extras. "type" and "project" use non-null casts, so both must be present;
     * start() always puts them, though project may still be null there.
     */
    private fun initDataAndView() {
        //从上一个页面获取类型
        pickupType = intent.getSerializableExtra("type") as PickupType
        did = intent.getStringExtra("did") ?: ""
        pid = intent.getStringExtra("pid") ?: ""
        projectBean = this.intent.getSerializableExtra("project") as ProjectBean

        //判断是否是修改详单
        isEdit = this.intent.getBooleanExtra("isEdit", false)

        // A passed ServiceItem replaces addServices completely, and project_id is then overwritten
        // with pid whatever the item held.
        val serviceItem = intent.getSerializableExtra("service_item")
        if (serviceItem != null) {
            addServices = serviceItem as ServiceItem
        }
        //设置pid
        addServices.project_id = pid

        //新售后与重新指派是否显示当前页面的状态
        if (pickupType == PickupType.REPICK) {
            setViewFromObj(addServices)
        }
        if (!TextUtils.isEmpty(addServices.after_voice_src)) {
            viewvoiceView.setVisible()
        } else {
            viewvoiceView.setGone()
        }
        //获取其他人员信息
        val name = intent.getStringExtra("name") ?: ""
        val phone = intent.getStringExtra("phone") ?: ""
        var address = intent.getStringExtra("address")
        if (name != "") {
            view6ReciverName.setValue(name)
        }
        if (phone != "") {
            view7ReciverPhone.setValue(phone)
        }
        if (address != "" && address != null) {
            view8ReciverLoction.setValue(address)
        }

        //针对不同的情况展示不同的页面UI
        if (isEdit) {
            initTitle(binding.ivBack, binding.tvTitle, "编辑售后")
            view1ServiceCave.setEdit(false)
            view3ServiceTime.setEdit(false)
            binding.tvConfirm.setText("保存")
        } else {
            initTitle(binding.ivBack, binding.tvTitle, "指派售后")
            binding.tvConfirm.setText("确认指派")
        }
    }

    /**
     * Restores type1 to type4 by substring match: "保养,其他" sets type2 and type4. The serviceman
     * view shows service_info.name, while service_id keeps the item's own value.
     */
    private fun setViewFromObj(addServices: ServiceItem) {
        viewTypeView.setData(addServices.after_type)
        if (!TextUtils.isEmpty(addServices.after_type)) {
            if (addServices.after_type.contains("报修")) {
                type1 = "报修"
            }
            if (addServices.after_type.contains("保养")) {
                type2 = "保养"
            }
            if (addServices.after_type.contains("换新")) {
                type3 = "换新"
            }
            if (addServices.after_type.contains("其他")) {
                type4 = "其他"
            }
        }
        view1ServiceCave.setValue(addServices.cave_name)
        val ServiceOrderBean = addServices.service_info
        if (ServiceOrderBean != null) {
            val name1 = ServiceOrderBean.name
            if (name1 != null) {
                view2ServiceMan.setValue(name1)
            }
        }
        view3ServiceTime.setValue(addServices.service_at)
        view6ReciverName.setValue(addServices.linkman)
        view7ReciverPhone.setValue(addServices.linkman_phone)
        view8ReciverLoction.setValue(addServices.address)
        view10Note.setmValue(addServices.after_content)

        if (!TextUtils.isEmpty(addServices.after_voice_src)) {
            viewvoiceView.setmValue(addServices.after_voice_times.toString())
        }
        // The video is restored only when both paths exist, as [cover, video], the same order the
        // GOODPICKS upload returns.
        view11PickImage.setmVaule(addServices.after_picture)
        if (!TextUtils.isEmpty(addServices.after_video_src) && !TextUtils.isEmpty(addServices.after_video_img)) {
            viewVideoView.setmData(arrayOf(addServices.after_video_img, addServices.after_video_src))
        }
    }

    /**
     * The single model that every handler writes into and the confirm handler reads from; a
     * service_item extra replaces it.
     */
    var addServices = ServiceItem()



    /**
     * Decides POST versus PATCH on confirm and whether setViewFromObj runs; it is overwritten from
     * the "type" extra.
     */
    var pickupType = PickupType.NEWPICK


    override fun setLayoutId(): Int {
        return R.layout.ac_add_service
    }

    /**
     * Code 4 takes the photo path from the CameraImageBean singleton, not from data. Code 5 uses
     * data.data. Code 1002 expects name at index 0 and phone at index 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4) {
            val bos = CameraImageBean.getInstance()
            addImages(bos.path)
        } else if (requestCode == 5) {
            if (data != null) {
                addImages(data.data)
            }
        } else if (requestCode == 1002) {
            if (data != null) {
                val contactData = IntentUtil.getContactData(this, data)
                view6ReciverName.setValue(contactData[0])
                view7ReciverPhone.setValue(contactData[1])
            }
        }
    }


    /**
     * Rejects missing files and anything over 1024 * 1024 * 20 = 20,971,520 bytes, then compresses
     * with Luban and uploads the result. Files of 500 KB or less, and GIF or empty paths, skip
     * compression.
     */
    private fun addImages(bytePath: Uri?) {

        // A null Uri throws here; the gallery branch checks data but not data.data.
        val file = UriUtils.uri2File(bytePath!!)
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片")
            return
        }

        if (file.length() > 1024 * 1024 * 20) {
            ToastUtils.showLong("选择的图片超过20M，尺寸太大")
            return
        }

        //创建文件夹
        FileUtils.createOrExistsDir(tempLayoutPicPath)

        Luban.with(this)
                .load(file)
                .ignoreBy(500)
                .setTargetDir(tempLayoutPicPath)
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.toLowerCase(Locale.getDefault()).endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        LatteLoader.showLoading(this@AddServiceAc)
                    }

                    // A zero-length result counts as a failure and is not uploaded.
                    override fun onSuccess(file: File) {
                        LatteLoader.stopLoading()
                        if (file.length() == 0L) {
                            ToastUtils.showLong("图片上传失败")
                            Log.i("AAAA", "图片压缩失败")
                            return
                        }
                        // Only a copy written to the temp folder is removed; an uncompressed
                        // original returned as is stays in place.
                        val isTempCopy = file.parentFile?.absolutePath == File(tempLayoutPicPath).absolutePath


                        // The error and failure handlers also remove the temp copy, so a failed
                        // upload does not leave it behind.
                        val builder = RestClient.builder()
                                .url("/api/uploads")
                                .file(file)
                                .error(object : SimpleError() {
                                    override fun onError(code: Int, message: String) {
                                        super.onError(code, message)
                                        if (isTempCopy) FileUtils.delete(file)
                                    }
                                })
                                .failure(object : SimpleFailure() {
                                    override fun onFailure() {
                                        super.onFailure()
                                        if (isTempCopy) FileUtils.delete(file)
                                    }
                                })
                        val ac = this@AddServiceAc
                        // The limit is checked after the upload. With 9 pictures already shown, a
                        // tenth is uploaded but not added, and a toast appears.
                        builder.filterSuccess { entity ->
                            if (entity.isSuccessful) {
                                val layoutPicUrl = JSON.parseObject(entity.obj).getString("src")
                                val list = ac.view11PickImage.getmValue()
                                if (list != null && list.size > 8) {
                                    ToastUtils.showLong("照片最多添加9张")
                                } else {
                                    ac.view11PickImage.addList(layoutPicUrl)
                                }
                                if (isTempCopy) FileUtils.delete(file)
                            } else {
                                Log.i("AAAA", "上传原图失败")
                            }
                        }.build().upload()
                    }

                    override fun onError(e: Throwable) {
                        Log.i("AAAA", "e:" + e.localizedMessage)
                        LatteLoader.stopLoading()
                        ToastUtils.showLong("图片上传失败")
                    }
                }).launch()
    }

    /**
     * Applies results that other screens and this activity post as MessageEvents, keyed by type
     * string; unknown types are ignored.
     */
    override fun handleEvent(messageEvent: MessageEvent) {
        super.handleEvent(messageEvent)
        when (messageEvent.type) {

            //选择产品位置
            "SERVICE_CAVES" -> {
                val s: String
                s = messageEvent.obj as String
                view1ServiceCave.setValue(s)
            }

            "CHOOSE_LOCATION" -> {
                val mapChooseBean = messageEvent.obj as MapChooseBean

                val cityOld = mapChooseBean.city

                val cityNew = mapChooseBean.area

                val areaStr = mapChooseBean.content

                val nameStr = mapChooseBean.title

                // 内容与区域、名称与城市相同时不重复拼接
                addServices.address = cityOld + cityNew + (if (cityNew == areaStr) "" else areaStr) + (if (cityOld == nameStr) "" else nameStr)
                addServices.longitude = mapChooseBean.lon.toString()
                addServices.latitude = mapChooseBean.lat.toString()
                view8ReciverLoction.setValue(addServices.address)
            }

            "GOODPICKS" -> {
                // 上传视频
                val s = messageEvent.obj as String
                // The payload is "videoPath,coverPath" from initListener. On success urls[0] is
                // stored as the cover image and urls[1] as the video.
                UploadUtil.uploadVideo(this, s, object : UploadUtil.Callback {
                    override fun onSuccess(urls: Array<String>) {
                        viewVideoView.setmData(urls)
                        addServices.after_video_img = urls[0]
                        addServices.after_video_src = urls[1]
                    }

                    override fun onFailure(string: String) {
                        ToastUtils.showShort(string)
                    }
                })
            }
            // 指派师傅的提醒
            "TASK_TO_FRIEND" -> {
                // The chooser's account2 supplies both the shown name and the service_id sent on
                // confirm.
                val taskInfoBean = messageEvent.obj as TaskInfoBean
                view2ServiceMan.setValue(taskInfoBean.account2.name)
                addServices.service_id = taskInfoBean.account2_id
            }
            else -> {

            }
        }
    }

    override fun openEventBus(): Boolean {
        return true
    }

    /**
     * mAudioDir is set only by initAudioRecord, so the recorder singleton's listener is cleared
     * only when this activity installed one.
     */
    override fun onDestroy() {
        if (mAudioDir != null) {
            AudioRecordManager.getInstance(applicationContext).setAudioRecordListener(null)
        }
        super.onDestroy()
    }

    /**
     * Extra keys for start(). initDataAndView reads the same keys as string literals, so a renamed
     * key must be changed in both places.
     */
    companion object {

        const val SERVICE_ITEM = "service_item"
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
         * Defaults describe a new record: NEWPICK, empty did, no item, not editing. Null receiver
         * values are sent as "", which initDataAndView skips.
         */
        fun start(context: Context, pid: String, pickType: PickupType = PickupType.NEWPICK, did: String = "", setviceItem: ServiceItem? = null, receiverName: String? = null, receiverPhone: String? = null, receiverAddress: String? = null, project: ProjectBean? = null, projectName: String? = "", isEdit: Boolean = false) {

            //区分是重新指派还是新创建售后
            val intent = Intent(context, AddServiceAc::class.java)
                    .putExtra(PID, pid)
                    .putExtra(PICKUP_TYPE, pickType)
                    .putExtra(DID, did)
                    .putExtra(SERVICE_ITEM, setviceItem)
                    .putExtra(NAME, receiverName ?: "")
                    .putExtra(PHONE, receiverPhone ?: "")
                    .putExtra(ADDRESS, receiverAddress ?: "")
                    .putExtra(ISEDIT, isEdit)   //判断是否是编辑详单的状态
                    .putExtra(PROJECT, project)
                    .putExtra(PROJECTNAME, projectName)
            context.startActivity(intent)
        }
    }
}
