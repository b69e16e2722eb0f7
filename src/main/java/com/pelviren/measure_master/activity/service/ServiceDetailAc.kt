/*
 * Shows one after-sales record: the project id, record id, role and project object come from the
 * launching Intent or a push payload, a fixed column of rows is built in code, and the record is
 * fetched from "/api/account/after-sales/{id}" to fill those rows and pick the action buttons by
 * role and done_status. initView runs handleNotice, initDataAndView, addView, getDetail and
 * initEvent in that order; addView must come before getDetail because the response writes into the
 * lateinit rows. mAddServices holds the last parsed record and every click handler reads it. A
 * "PICK_REFRESH" EventBus event clears the container and runs the same sequence again.
 */
package com.pelviren.measure_master.activity.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.BaseAc
import com.pelviren.measure_master.activity.bean.GoodsRole
import com.pelviren.measure_master.activity.bean.PickupType
import com.pelviren.measure_master.activity.bean.ServiceItem
import com.pelviren.measure_master.activity.view.ZcDividerView
import com.pelviren.measure_master.activity.view.ZcNextNoteItem
import com.pelviren.measure_master.activity.view.ZcShowItem
import com.pelviren.measure_master.activity.view.ZcShowPicView
import com.pelviren.measure_master.activity.view.ZcVideoView
import com.pelviren.measure_master.activity.view.ZcVoiceView
import com.pelviren.measure_master.activity.wrapper.CameraFt
import com.pelviren.measure_master.activity.wrapper.MapNaviAc
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.app.UserProfile
import com.pelviren.measure_master.databinding.AcDetailServicesBinding
import com.pelviren.measure_master.delegate.simple.order.GsonUtil
import com.pelviren.measure_master.model.CoordinateBean
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.model.ProjectBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.ResponseEntity
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.TextDialog
import com.pelviren.measure_master.util.audio.AudioPlayManager
import com.pelviren.measure_master.util.audio.IAudioPlayListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Detail screen built on the BaseAc hooks setLayoutId, initView, openEventBus and handleEvent.
 */
class ServiceDetailAc: BaseAc() {

    lateinit var mUser: UserProfile
    /**
     * Taken from the PROJECT_ITEM extra. A stage_id of 0 means a closed project and blocks the
     * edit actions. A null project or a null stage_id does not block anything, because both
     * `?.stage_id == 0` and `?.stage_id != 0` then treat it as open.
     */
    var projectBean: ProjectBean? = null
    /**
     * These rows are created in addView and filled in setDetailData. Each one shows its
     * placeholder text until a record is parsed.
     */
    lateinit var serviceView1: ZcShowItem //项目名称
    lateinit var serviceView2: ZcShowItem//类型
    lateinit var serviceView3: ZcShowItem//位置
    lateinit var serviceView4: ZcShowItem//状态
    lateinit var serviceView5: ZcShowItem//指派人
    lateinit var serviceView6: ZcShowItem//售后时间
    lateinit var serviceView7: ZcShowItem//售后师傅
    lateinit var serviceView8: ZcShowItem//客户
    lateinit var serviceView9: ZcShowItem//电话
    lateinit var serviceView10: ZcShowItem//地址
    lateinit var serviceNoteView: ZcNextNoteItem//售后说明
    lateinit var viewvoiceView: ZcVoiceView//语音
    lateinit var viewPicView: ZcShowPicView//图片
    lateinit var viewVideo: ZcVideoView//视频

    /**
     * Second group, placed below the divider, for the completion data. setDetailView hides or
     * fills it based on done_status.
     */
    lateinit var viewvoiceNextView: ZcVoiceView//语音
    lateinit var viewNextPicView: ZcShowPicView//图片
    lateinit var serviceViewNextNote: ZcNextNoteItem//完工说明
    lateinit var viewNextVideo: ZcVideoView//视频

    // Inflated reflectively on first access and set as the content view
    val binding: AcDetailServicesBinding by lazy {
        // inflate is the generated static method, so invoke takes a null receiver. The first
        // access happens in initDataAndView through initTitle.
        val inflated = AcDetailServicesBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as AcDetailServicesBinding
        setContentView(inflated.root)
        inflated
    }

    private var textDialog: TextDialog? = null

    companion object {
        const val PID = "pid" //项目id
        const val DID = "did" //售后id
        const val ROLE = "role" //角色
        const val PROJECT_ITEM = "project_item"

        /**
         * did defaults to "", and that empty string is still written as the DID extra. It
         * therefore replaces any id taken from a notification in initDataAndView. role travels as
         * a Serializable enum, and item as a Serializable ProjectBean, which may be null.
         */
        fun start(context: Context, pid: String, did: String="", role: GoodsRole = GoodsRole.Admin, item: ProjectBean? =null) {
            //item 需要传进来，拿stageId
            val starter = Intent(context, ServiceDetailAc::class.java)
                    .putExtra(PID, pid)
                    .putExtra(DID, did)
                    .putExtra(ROLE, role)
                .putExtra(PROJECT_ITEM, item)
            context.startActivity(starter)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_detail_services
    }

    /**
     * handleNotice runs before initDataAndView, so the extras read there win over the notification
     * values whenever those extras are present.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mUser = AccountManager.getCurrentUser()
        handleNotice(intent)
        initDataAndView()
        addView()

        getDetail(did)
        initEvent()
    }

    /**
     * Only did and role are updated here. Nothing is fetched again until a later getDetail call.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotice(intent)
    }

    /**
     * Record id used by getDetail and by the tvFinish PATCH. tvUnfinishDone uses mAddServices.id
     * instead.
     */
    var did = ""
    var projectId = ""
    var role: GoodsRole = GoodsRole.Admin

    /**
     * Stays null until getDetail parses a response, and becomes null again if parsing fails.
     * Handlers guard against null or use safe calls.
     */
    var mAddServices: ServiceItem? = null //售后详情

    /**
     * Every handler that edits the record first checks the closed-project rule (stage_id == 0) and
     * shows a toast instead of acting. The exception is tvFinish, which asks for confirmation
     * directly.
     */
    fun initEvent() {
        binding.tvRe.setOnClickListener {
            if (mAddServices == null) {
                return@setOnClickListener
            }
            if (projectBean?.stage_id==0){
                ToastUtils.showLong("项目已关闭，无法操作。")
                return@setOnClickListener
            }
            // The screen finishes after launching so the detail is reloaded fresh the next time it
            // opens. This call does not pass the trailing true flag that tvAdd passes.
            AddServiceAc.start(this, projectId, PickupType.REPICK, did, mAddServices, null, null, null,
                projectBean, null)
            finish()
        }
        binding.tvStartDo.setOnClickListener {
            if (projectBean?.stage_id!=0){
                mAddServices?.let { it1 -> ServicePickupAc.start(this, it1) }
                finish()
            }else{
                ToastUtils.showLong("项目已关闭，无法操作。")
            }


        }
        binding.tvFinish.setOnClickListener {
            var title = "确认完成售后"
            // Confirming sends a PATCH with done_status=1 for did and closes the screen on
            // success. Cancelling leaves everything as it was.
            showTextDialog(title, "确认要完成售后吗", onActionListener = object : TextDialog.OnActionListener {
                override fun sure() {
                    RestClient.builder()
                            .url("/api/account/after-sales/$did")
                            .params("done_status", "1")
                            .error(SimpleError())
                            .failure(SimpleFailure())
                            .filterSuccess { entity: ResponseEntity? ->
                                if (entity?.isSuccessful == true) {
                                    ToastUtils.showShort("已完成售后")
                                    // Qualified with this@ServiceDetailAc because `this` here is
                                    // the anonymous listener object.
                                    this@ServiceDetailAc.finish()
                                }
                            }
                            .build()
                            .patch()

                }

                override fun cancel() {

                }
            })

        }
        // Unlike tvStartDo and tvUnfinishEdit, this does not finish, so the detail stays open
        // underneath the pickup screen.
        binding.tvRePick.setOnClickListener {//重新拾取
            if (projectBean?.stage_id!=0){
                mAddServices?.let { it1 -> ServicePickupAc.start(this, it1) }
            }else{
                ToastUtils.showLong("项目已关闭，无法操作。")
            }
        }
        binding.tvUnfinishEdit.setOnClickListener {
            if (projectBean?.stage_id!=0){
                mAddServices?.let { it1 -> ServicePickupAc.start(this, it1) }
                finish()
            }else{
                ToastUtils.showLong("项目已关闭，无法操作。")
            }
        }
    }


    /**
     * Also runs again on PICK_REFRESH, so it re-reads the same Intent extras and loads CameraFt
     * into fl_container once more.
     */
    private fun initDataAndView() {
        initTitle(binding.ivBack, binding.tvTitle, "售后")
        projectId = intent.getStringExtra(PID) ?: ""
        // A DID extra, even "", replaces the did set by handleNotice. The existing value is kept
        // only when the extra is absent.
        did = intent.getStringExtra(DID) ?: did
        projectBean  = intent.getSerializableExtra(PROJECT_ITEM) as ProjectBean?
        role = intent.getSerializableExtra(ROLE) as? GoodsRole ?: role
        loadRootFragment(R.id.fl_container, CameraFt())
        val pid = intent.getStringExtra(PID)
        //项目管理员只有重新发起
        binding.tvAdd.setOnClickListener {
            // Admin can relaunch AddServiceAc even while mAddServices is still null. Doer needs a
            // loaded record first. Any other role does nothing.
            if (role == GoodsRole.Admin) {

                if (projectBean?.stage_id==0){
                    ToastUtils.showLong("项目已关闭，无法操作。")
                    return@setOnClickListener
                }
                AddServiceAc.start(this, projectId, PickupType.REPICK, did, mAddServices, null,null,null,
                    projectBean,null,true)
                finish()
            } else if (role == GoodsRole.Doer) {
                if (projectBean?.stage_id==0){
                    ToastUtils.showLong("项目已关闭，无法操作。")
                    return@setOnClickListener
                }
                if (mAddServices != null) {
                    AddServiceAc.start(this, projectId, PickupType.REPICK, did, mAddServices, null,null,null,
                        projectBean,null,true)
                    finish()
                }
            }
        }

        binding.tvUnfinishDone.setOnClickListener {
            // Toggles the status: 1 sends done_status=2 without asking, and 2 asks for
            // confirmation and then sends 1. Status 0, 4 or a missing record does nothing.
            if (mAddServices?.done_status == 1) {//重新售后
                val afterId = mAddServices?.id ?: ""
                if (afterId == "") {
                    ToastUtils.showShort("ID不能为空")
                    return@setOnClickListener
                }
                val params = HashMap<String, String>()
                params["done_status"] = "2"
                RestClient.builder()
                        .url("/api/account/after-sales/" + mAddServices?.id)
                        .params(params)
                        .error(SimpleError())
                        .failure(SimpleFailure())
                        .filterSuccess {
                            if (it.isSuccessful) {
                                // mAddServices is not updated locally. The event posted next makes
                                // this screen's own handleEvent rebuild and re-fetch, so the
                                // status shown comes from the server.
                                binding.tvUnfinishDone.text = "重新售后"
                                mAddServices!!.done_status
                                EventBus.getDefault().post(MessageEvent("PICK_REFRESH", null))
                            }
                        }
                        .build()
                        .patch()
            } else if (mAddServices?.done_status == 2) {//完成售后
                val afterId = mAddServices?.id ?: ""
                if (afterId == "") {
                    ToastUtils.showShort("ID不能为空")
                    return@setOnClickListener
                }
                // A new dialog is created on each click and kept in textDialog. Confirming closes
                // the screen after a successful PATCH.
                textDialog = TextDialog.create()
                textDialog?.setOnActionListener(object : TextDialog.OnActionListener {
                    override fun sure() {
                        val params = HashMap<String, String>()
                        params["done_status"] = "1"
                        RestClient.builder()
                            .url("/api/account/after-sales/" + mAddServices?.id)
                            .params(params)
                            .error(SimpleError())
                            .failure(SimpleFailure())
                            .filterSuccess {
                                if (it.isSuccessful) {
                                    mAddServices!!.done_status
                                    this@ServiceDetailAc.finish()
                                }
                            }
                            .build()
                            .patch()
                    }

                    override fun cancel() {

                    }
                })
                textDialog?.showDialog(this, "完工提示", "确定要完成本次售后吗？", "取消", "确定")
            }
        }

    }

    /**
     * The GET response is parsed into ServiceItem. If parsing throws, a toast is shown,
     * mAddServices becomes null and no row or button is changed.
     */
    private fun getDetail(id: String) {
        RestClient.builder().url("/api/account/after-sales/" + id)
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess {
                // The response can arrive after the activity is destroyed, and the views must not
                // be touched then.
                if (isDestroyed) {
                    return@filterSuccess
                }
                if (it.isSuccessful) {
                    var addServices: ServiceItem? = null
                    try {
                        addServices = GsonUtil.getGson()
                            .fromJson<ServiceItem>(it.obj, ServiceItem::class.java)
                    } catch (e: Exception) {
                        ToastUtils.showShort("解析json有误")
                    }
                    mAddServices = addServices
                    //权限一：角色，
                    if (null != mAddServices) {
                        val doneStatus = addServices!!.done_status
                        // done_status must be present in the response; a null value throws at the
                        // !! here.
                        setRight(addServices, doneStatus!!)
                        if (role == GoodsRole.Admin) {
                            //管理员，项目管理人员：修改这几个按钮
                            if (doneStatus != 1) binding.llAdmin.visibility = View.VISIBLE else binding.llAdmin.visibility =
                                View.GONE
                        } else if (role == GoodsRole.Doer) {
                            //售后施工员
                            when (doneStatus) {
                                0 -> binding.llDoerConfirmUnfinish.visibility = View.VISIBLE
                                1 -> {
                                    binding.llEditUnfinish.visibility = View.VISIBLE
                                    binding.tvUnfinishDone.text = "重新售后"
                                    binding.tvUnfinishEdit.visibility = View.GONE
                                }
                                2, 4 -> {
                                    binding.llEditUnfinish.visibility = View.VISIBLE
                                    binding.tvUnfinishEdit.visibility = View.VISIBLE
                                    binding.tvUnfinishDone.text = "完成售后"
                                }
                            }
                        } else {
                            // Roles other than Admin and Doer get no action panel.
                            binding.llAdmin.visibility = View.GONE
                        }
                        setDetailView(addServices)

                    }

                }
            }
            .build()
            .get()
    }

    /**
     * Status 0 hides the whole completion group. Status 1, 2 or 4 fills it. Any other value leaves
     * every row at its placeholder, because setDetailData is not called either.
     */
    private fun setDetailView(addServices: ServiceItem) {//填充售后内容
        if (addServices.done_status == 0) {
            serviceViewNextNote.visibility = View.GONE
            viewvoiceNextView.visibility = View.GONE
            viewNextPicView.visibility = View.GONE
            viewNextVideo.visibility = View.GONE
            setDetailData(addServices)
        } else if (addServices.done_status == 1 || addServices.done_status == 2 || addServices.done_status == 4) {
            setDetailData(addServices)

            // A completion note is shown only when it is non-empty; otherwise the row is hidden.
            if (!TextUtils.isEmpty(addServices.complete_content)) {
                serviceViewNextNote.setmValue("完工说明")
                serviceViewNextNote.setContet(addServices.complete_content)
            } else {
                serviceViewNextNote.visibility = View.GONE

            }

            if (!TextUtils.isEmpty(addServices.complete_voice_src)) {
                // The voice row shows the recorded length as text. Playback reads
                // complete_voice_src when the row is tapped.
                viewvoiceNextView.setmValue(addServices.complete_voice_times.toString())
            } else {
                viewvoiceNextView.setGone()
            }
            viewNextPicView.setData(addServices.complete_picture ?: arrayListOf())
            // The video needs both a cover image and a source, and they are passed in that order
            // as [img, src].
            if (!TextUtils.isEmpty(addServices.complete_video_src)&&!TextUtils.isEmpty(addServices.complete_video_img)){
                viewNextVideo.setmData(arrayOf(addServices.complete_video_img, addServices.complete_video_src))
            }
        }
    }

    /**
     * Fills the rows shared by all statuses. A field the record lacks keeps its placeholder only
     * where setmValue is skipped.
     */
    private fun setDetailData(addServices: ServiceItem) {
        projectBean?.name?.let { serviceView1.setmValue(it) }
        serviceView2.setmValue(addServices.after_type)
        serviceView3.setmValue(addServices.cave_name)
        // Only statuses 0, 1 and 2 have a label. Status 4 leaves the status row at its
        // placeholder.
        when (addServices.done_status) {
            0 ->
                serviceView4.setmValue("待完成售后")
            1 ->
                serviceView4.setmValue("已完成售后")
            2 ->
                serviceView4.setmValue("已确认售后")
        }

//        可选
        val name = addServices.creater_info?.name
        val phone = addServices.creater_info?.phone
        // A null creater_info still renders, because the string template prints null; the row then
        // reads "null(null)".
        serviceView5.setmValue("$name($phone)")
        serviceView6.setmValue(addServices.service_at)
//        可选
        val name1 = addServices.service_info?.name
        val phone1 = addServices.service_info?.phone
        serviceView7.setmValue("$name1($phone1)")


        // Type 2 records show the customer_linkman contact fields, and all other types show
        // linkman.
        if (addServices.type == 2) {
            serviceView8.setmValue(addServices.customer_linkman)
            serviceView9.setmValue(addServices.customer_linkman_phone)
        } else {
            serviceView8.setmValue(addServices.linkman)
            serviceView9.setmValue(addServices.linkman_phone)
        }
        serviceView10.setmValue(addServices.address)
        serviceNoteView.setmValue("售后说明")
        // An empty description falls back to the "未填写" placeholder.
        serviceNoteView.setContet(if (TextUtils.isEmpty(addServices?.after_content)) "未填写" else addServices.after_content)
        if (!TextUtils.isEmpty(addServices?.after_voice_src)) {
            viewvoiceView.setmValue(addServices?.after_voice_times.toString())
        } else {
            viewvoiceView.setGone()
        }
        viewPicView.setData(addServices?.after_picture ?: arrayListOf())
        if (!TextUtils.isEmpty(addServices?.after_video_src)&&!TextUtils.isEmpty(addServices?.after_video_img)) {
            viewVideo.setmData(arrayOf(addServices.after_video_img, addServices.after_video_src))
        }
    }

    /**
     * Rows are added to llContainer in creation order, which is also the display order. The
     * ZcDividerView separates the request group from the completion group.
     */
    private fun addView() {
        // 项目， 设备类型， 售后师傅， 客户手机气泡电话
        serviceView1 = ZcShowItem(this, null, 0, "项目：", "未填写", null)
        serviceView2 = ZcShowItem(this, null, 0, "类型：", "未填写", null)
        serviceView3 = ZcShowItem(this, null, 0, "位置：", "未填写", null)
        serviceView4 = ZcShowItem(this, null, 0, "状态：", "未填写", null)
        // The dial action reads mAddServices at tap time, so it works once getDetail has loaded a
        // record and does nothing before that.
        serviceView5 = ZcShowItem(this, null, R.drawable.dial_icon, "指派人：", "未填写") {
            mAddServices?.creater_info?.phone?.let { startActivity(IntentUtils.getDialIntent(it)) }
        }
        serviceView6 = ZcShowItem(this, null, 0, "售后时间：", "未填写", null)
        serviceView7 = ZcShowItem(this, null, R.drawable.dial_icon, "售后师傅：", "未填写") {
            mAddServices?.service_info?.phone?.let { startActivity(IntentUtils.getDialIntent(it)) }
        }
        serviceView8 = ZcShowItem(this, null, 0, "客户：", "未填写", null)
        serviceView9 = ZcShowItem(this, null, 0, "电话：", "未填写", null)
        // Navigation starts only when both latitude and longitude are non-empty. Otherwise a toast
        // asks the user to re-edit the project address.
        serviceView10 = ZcShowItem(this, null, R.drawable.ic_nav_go, "地址：", "未填写") {
            val latitude = mAddServices?.latitude?:""
            val longitude = mAddServices?.longitude?:""
            var address = mAddServices?.address?:""
            if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)){
                val coordinateBean = CoordinateBean(latitude,longitude)
                MapNaviAc.start(this,coordinateBean,address)
            }else{
                ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能")
            }
        }
        serviceNoteView = ZcNextNoteItem(this, null, "售后说明：", "", null)
        // Any current playback is stopped before the request voice starts. The listener keeps this
        // row's play animation in step with the player's start, stop and complete callbacks.
        viewvoiceView = ZcVoiceView(this, null, null, null, null, null, {
            var playUri = Uri.parse(mAddServices?.after_voice_src)
            AudioPlayManager.getInstance().stopPlay()
            AudioPlayManager.getInstance().startPlay(this, playUri, object : IAudioPlayListener {
                override fun onStart(uri: Uri) {
                    this@ServiceDetailAc.viewvoiceView.startPlay()
                }

                override fun onStop(uri: Uri) {
                    this@ServiceDetailAc.viewvoiceView.stopPlay()
                }

                override fun onComplete(uri: Uri) {
                    this@ServiceDetailAc.viewvoiceView.stopPlay()
                }
            })
        }, false, )

        // On the first call mAddServices is still null, so the list starts empty and setDetailView
        // supplies the real pictures later.
        viewPicView = ZcShowPicView(this, null, mAddServices?.after_picture ?: arrayListOf())

        viewVideo = ZcVideoView(this, null, object : ZcVideoView.Callback {
            override fun onDelete() {

            }
        }, false)

        //完工说明
        serviceViewNextNote = ZcNextNoteItem(this, null, "完工说明：", "", null)

        // Same playback flow as viewvoiceView, but for complete_voice_src and the completion row.
        viewvoiceNextView = ZcVoiceView(this, null, null, null, null, null, {
            var playUri = Uri.parse(mAddServices?.complete_voice_src)
            AudioPlayManager.getInstance().stopPlay()
            AudioPlayManager.getInstance().startPlay(this, playUri, object : IAudioPlayListener {
                override fun onStart(uri: Uri) {
                    this@ServiceDetailAc.viewvoiceNextView.startPlay()
                }

                override fun onStop(uri: Uri) {
                    this@ServiceDetailAc.viewvoiceNextView.stopPlay()
                }

                override fun onComplete(uri: Uri) {
                    this@ServiceDetailAc.viewvoiceNextView.stopPlay()
                }
            })
        }, false)

        viewNextPicView = ZcShowPicView(this, null, mAddServices?.complete_picture ?: arrayListOf())

        viewNextVideo = ZcVideoView(this, null, object : ZcVideoView.Callback {
            override fun onDelete() {

            }
        }, false)
        // The container is expected to be empty here; handleEvent clears it before calling addView
        // again, so rows are not duplicated.
        binding.llContainer.addView(serviceView1)
        binding.llContainer.addView(serviceView2)
        binding.llContainer.addView(serviceView3)
        binding.llContainer.addView(serviceView4)
        binding.llContainer.addView(serviceView5)
        binding.llContainer.addView(serviceView6)
        binding.llContainer.addView(serviceView7)
        binding.llContainer.addView(serviceView8)
        binding.llContainer.addView(serviceView9)
        binding.llContainer.addView(serviceView10)
        binding.llContainer.addView(serviceNoteView)
        binding.llContainer.addView(viewvoiceView)
        binding.llContainer.addView(viewPicView)
        binding.llContainer.addView(viewVideo)
        binding.llContainer.addView(ZcDividerView(this, null, 10f))

        binding.llContainer.addView(serviceViewNextNote)
        binding.llContainer.addView(viewvoiceNextView)
        binding.llContainer.addView(viewNextPicView)
        binding.llContainer.addView(viewNextVideo)
    }
    /**
     * Opts this screen in to EventBus events; handleEvent depends on it for PICK_REFRESH.
     */
    override fun openEventBus(): Boolean {
        return true
    }


    /**
     * Rebuilds the whole screen: the rows are cleared and recreated, the Intent is re-read, the
     * record is fetched again and the click listeners are set again, each new listener replacing
     * the old one.
     */
    override fun handleEvent(messageEvent: MessageEvent) {
        super.handleEvent(messageEvent)
        if (messageEvent.type=="PICK_REFRESH"){
            binding.llContainer.removeAllViews()
            initDataAndView()
            addView()
            getDetail(did)
            initEvent()
        }
    }

    /**
     * The payload is read from the Intent data string or, if that is empty, from the
     * "JMessageExtra" extra. For example, data {"n_extras":{"pick_up_good_order_id":"12"}} sets
     * did to "12" and role to Doer. A missing payload or key throws, the exception is caught and
     * logged, and did and role stay unchanged.
     */
    fun handleNotice(intent: Intent?) {
        if (intent != null) {
            try {
                LogUtils.i(intent.toString())
                var extra: String? = null
                if (intent.data != null) extra = intent.data.toString()
                if (TextUtils.isEmpty(extra)) {
                    if (intent.extras != null) {
                        val extras = intent.extras
                        extra = extras!!.getString("JMessageExtra")
                    }
                }
                val jsonObject = JSONObject(extra).getJSONObject("n_extras")
                if (jsonObject != null) {
                    did = jsonObject.getString("pick_up_good_order_id")
                    role = GoodsRole.Doer
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only a Doer viewing a status-0 record sees tvAdd, relabelled as the edit action. Every other
     * combination hides it.
     */
    private fun setRight(addServices: ServiceItem, state: Int) {
        if (role == GoodsRole.Doer) {
            if (state == 0) {
                binding.tvAdd.visibility = View.VISIBLE
                binding.tvAdd.text = "编辑"
            } else {
                binding.tvAdd.visibility = View.GONE
            }
        } else {
            binding.tvAdd.visibility = View.GONE

        }
    }


}
