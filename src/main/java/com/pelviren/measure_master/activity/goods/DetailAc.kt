/*
 * Shows one pickup order in read-only form and gives the user the actions their role allows. The
 * order id and role come from the launch intent, or from a push payload read by handleNotice.
 * initView builds all rows first, then getDetail fetches the order and fills those rows, then
 * initEvent wires the buttons. The rows and buttons share the order through mgoodsItem, which
 * stays null until the fetch succeeds. A PICK_REFRESH event rebuilds the screen in the same order,
 * and most buttons hand off to another activity and then close this one.
 */
package com.pelviren.measure_master.activity.goods

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.BaseAc
import com.pelviren.measure_master.activity.bean.AddGoodsDetail
import com.pelviren.measure_master.activity.bean.GoodsItem
import com.pelviren.measure_master.activity.bean.GoodsRole
import com.pelviren.measure_master.activity.bean.PickupType
import com.pelviren.measure_master.activity.view.ItemType
import com.pelviren.measure_master.activity.view.ZcDividerView
import com.pelviren.measure_master.activity.view.ZcNextNoteItem
import com.pelviren.measure_master.activity.view.ZcNumListView
import com.pelviren.measure_master.activity.view.ZcShowItem
import com.pelviren.measure_master.activity.view.ZcShowPicView
import com.pelviren.measure_master.activity.view.ZcVideoView
import com.pelviren.measure_master.activity.view.ZcVoiceView
import com.pelviren.measure_master.activity.wrapper.CameraFt
import com.pelviren.measure_master.activity.wrapper.MapNaviAc
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.app.UserProfile
import com.pelviren.measure_master.databinding.AcDetailGoodsBinding
import com.pelviren.measure_master.delegate.simple.order.GsonUtil
import com.pelviren.measure_master.model.CoordinateBean
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.model.ProjectBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import com.pelviren.measure_master.ui.dialog.TextDialog
import com.pelviren.measure_master.util.audio.AudioPlayManager
import com.pelviren.measure_master.util.audio.IAudioPlayListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Row fields are lateinit and created in addView, so anything that writes to them must run after
 * addView. Button handlers read mgoodsItem and expect the detail request to have filled it.
 */
class DetailAc : BaseAc() {

    /**
     * The first access inflates the layout and installs it as the content view. In initView that
     * first access happens inside initDataAndView, through initTitle.
     */
    val binding: AcDetailGoodsBinding by lazy {
        AcDetailGoodsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun setLayoutId(): Int = R.layout.ac_detail_goods

    companion object {
        const val PROJECT_ITEM = "project_item"
        const val DID = "did"
        const val ROLE = "role"
        const val PID = "pid"
        /**
         * Only pid is required. An empty did, the Admin role and a null project are the defaults.
         * role and item are sent as Serializable extras, and initDataAndView reads them back with
         * getSerializableExtra.
         */
        fun start(
            context: Context, pid: String,
            did: String = "",
            role: GoodsRole = GoodsRole.Admin,
            item: ProjectBean? = null
        ) {

            context.startActivity(
                Intent(context, DetailAc::class.java)
                    .putExtra(PID, pid)
                    .putExtra(DID, did)
                    .putExtra(ROLE, role)
                    .putExtra(PROJECT_ITEM, item)
            )
        }
    }


    //指派人
    lateinit var view1: ZcShowItem

    //提货时间
    lateinit var view2: ZcShowItem

    //提货地点
    lateinit var view3: ZcShowItem

    //备货人
    lateinit var view4: ZcShowItem

    //备货人联系电话
    lateinit var view5: ZcShowItem

    //收货人
    lateinit var view6: ZcShowItem

    //移动电话
    lateinit var view7: ZcShowItem

    //收货地点
    lateinit var view8: ZcShowItem

    //状态
    lateinit var view9: ZcShowItem
    /**
     * Holds the order name as its value and the order note as its content. Both are set in
     * getDetail.
     */
    private lateinit var view0: ZcNextNoteItem
    private lateinit var view_1: ZcShowPicView

    //竖排备注
    lateinit var view10: ZcNextNoteItem

    //竖排语音
    private lateinit var viewvoiceView: ZcVoiceView
    /**
     * Plays the voice of the first detail record, while viewvoiceView plays the order's own voice.
     */
    lateinit var viewvoiceNextView: ZcVoiceView

    //竖排照片
    lateinit var view_next: ZcShowPicView
    private lateinit var viewVideo: ZcVideoView
    lateinit var viewNextVideo: ZcVideoView


    //提货时间
    private lateinit var viewTime: ZcShowItem
    private lateinit var viewOrderPicLabel: ZcShowItem

    //送货单照片
    lateinit var viewOrderPic: ZcShowPicView


    //包装破损
    private lateinit var viewIsBron: ZcShowItem

    //包装破损照片
    lateinit var viewBrokenPic: ZcShowPicView

    //运费
    private lateinit var viewPayWay: ZcShowItem

    //运费金额
    private lateinit var viewMoney: ZcShowItem

    //运费资质
    private lateinit var viewMoneyPic: ZcShowPicView

    //摆放位置
    private lateinit var viewPos: ZcShowItem

    //摆放位置图片
    private lateinit var viewPicPos: ZcShowPicView


    //发货数量
    private lateinit var view11GoodsNumber: ZcNumListView

    //提货数量
    lateinit var viewGoodsNextNumber: ZcNumListView

    /**
     * The pickup order id used in every request URL. handleNotice may set it first, and
     * initDataAndView only replaces it when the intent carries a DID extra.
     */
    var did = ""
    var projectId = ""
    /**
     * Decides which person is shown in view1, which button rows appear and what tvAdd does. A push
     * notification forces it to Doer.
     */
    var role: GoodsRole = GoodsRole.Admin
    var projectBean: ProjectBean? = null
    /**
     * The last parsed order. It stays null before the first successful fetch and after a parse
     * failure.
     */
    var mgoodsItem: GoodsItem? = null
    lateinit var mUser: UserProfile
    /**
     * The steps run in this order for a reason. mUser must exist before setRight compares ids.
     * handleNotice runs before the extras are read, so a DID extra wins over the push id. addView
     * must come before getDetail because the response writes into the views it creates.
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
     * Only updates did and role from the new intent. It does not reload the order or rebuild the
     * rows.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotice(intent)
    }


    /**
     * Uses the intent's data URI as a string, or the "JMessageExtra" extra when there is no URI.
     * It parses that text as JSON and takes pick_up_good_order_id from the "n_extras" object. For
     * example, {"n_extras":{"pick_up_good_order_id":"42"}} sets did to "42" and role to Doer. A
     * missing payload, bad JSON or a missing key throws inside the try. The exception is only
     * printed, so did and role keep their previous values.
     */
    fun handleNotice(intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            LogUtils.i(intent.toString())
            var arg = if (intent.data == null) null else intent.data.toString()

            if (TextUtils.isEmpty(arg) && intent.extras != null) {
                val extras = intent.extras
                arg = extras!!.getString("JMessageExtra")
            }
            val json = JSONObject(arg)
            val jsonObject = json.getJSONObject("n_extras")
            if (jsonObject != null) {
                did = jsonObject.getString("pick_up_good_order_id")
                role = GoodsRole.Doer
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a fresh instance of every row and adds them to llContainer. The order of the addView
     * calls at the end sets the on-screen order. That order is the order summary, the shipped
     * quantities, the people and addresses, and then the section for the first detail record.
     */
    private fun addView() {
        view0 = ZcNextNoteItem(this, label = "", value = "")
        // The click does nothing when the order has no voice URL. Any playback already running is
        // stopped before the new one starts, and the listener switches this row's playing state on
        // and off.
        viewvoiceView = ZcVoiceView(this, playClick = View.OnClickListener {
            val parse = Uri.parse(mgoodsItem?.pick_voice ?: return@OnClickListener)
            AudioPlayManager.getInstance().stopPlay()
            AudioPlayManager.getInstance().startPlay(
                this@DetailAc,
                parse,
                object : IAudioPlayListener {
                    override fun onStart(uri: Uri) {
                        viewvoiceView.startPlay()
                    }

                    override fun onStop(uri: Uri) {
                        viewvoiceView.stopPlay()
                    }

                    override fun onComplete(uri: Uri) {
                        viewvoiceView.stopPlay()
                    }
                })
        }, isEdit = false)

        // Filled from mgoodsItem as it is at this moment. On first launch that value is still
        // null, so the list starts empty until getDetail calls setData.
        view_1 = ZcShowPicView(this, data = mgoodsItem?.pick_images ?: arrayListOf())
        viewVideo = ZcVideoView(this, callback = object : ZcVideoView.Callback {
            override fun onDelete() {

            }
        })

        //发货数量
        view11GoodsNumber = ZcNumListView(
            this,
            type = ItemType.Edit,
            title = "发货数量", activity = this
        )

        // The dial icon calls the picker's phone whatever the role is, and nothing happens when
        // that phone is null.
        view1 =
            ZcShowItem(this, null, R.drawable.dial_icon, "指派人：", "未填写", iconClick = View.OnClickListener {
                mgoodsItem?.picker?.phone?.let {
                    startActivity(
                        IntentUtils.getDialIntent(it)
                    )
                }
            })
        view2 = ZcShowItem(this, value = "未填写", label = "提货时间：")


        // Opens map navigation only when both coordinates are non-empty. Otherwise a toast asks
        // the user to edit the project again and fetch its address.
        view3 = ZcShowItem(this, null, R.drawable.ic_nav_go, "提货地点：", "未填写", iconClick = View.OnClickListener {
            val latitude = mgoodsItem?.pick_latitude ?: ""
            val longitude = mgoodsItem?.pick_longitude ?: ""
            val address = mgoodsItem?.pick_location ?: ""
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                MapNaviAc.start(this, CoordinateBean(latitude, longitude), address)
            } else ToastUtils.showLong("您的项目没有编辑地址，或编辑的地址已丢失，请重新编辑项目并使用获取地址功能")
        })
        view4 = ZcShowItem(this, value = "未填写", label = "备货人/司机：")
        // A missing driver phone is passed to the dial intent as an empty string.
        view5 = ZcShowItem(this, null, R.drawable.dial_icon, "联系电话：", value = "未填写", iconClick = View.OnClickListener {
            startActivity(IntentUtils.getDialIntent(mgoodsItem?.driver_phone ?: ""))
        })
        view6 = ZcShowItem(this, value = "未填写", label = "收货人：")
        view7 = ZcShowItem(this, value = "未填写", label = "联系电话：")
        view8 = ZcShowItem(this, value = "未填写", label = "收货地点：")
        view9 = ZcShowItem(this, value = "未知", label = "状态：")
        view10 = ZcNextNoteItem(this, label = "提货信息备注：", value = "")

        viewvoiceNextView = ZcVoiceView(
            this,
            playClick = View.OnClickListener {
                // Reads the voice of the first element of the detail list.
                val uri = mgoodsItem?.pick_up_good_order_detail?.get(0)?.pick_voice
                val parse = Uri.parse(uri)
                AudioPlayManager.getInstance().stopPlay()
                AudioPlayManager.getInstance().startPlay(
                    this@DetailAc,
                    parse,
                    object : IAudioPlayListener {
                        override fun onStart(uri: Uri) {
                            viewvoiceNextView.startPlay()
                        }

                        override fun onStop(uri: Uri) {
                            viewvoiceNextView.stopPlay()
                        }

                        override fun onComplete(uri: Uri) {
                            viewvoiceNextView.stopPlay()
                        }
                    })
            }, isEdit = false
        )

        // Uses getOrNull, so an empty or missing detail list gives an empty picture list here.
        view_next = ZcShowPicView(
            this,
            data = mgoodsItem?.pick_up_good_order_detail?.getOrNull(0)?.pick_images ?: arrayListOf()
        )
        viewNextVideo = ZcVideoView(this, callback = object : ZcVideoView.Callback {
            override fun onDelete() {
            }
        })

        //提货数量
        viewGoodsNextNumber = ZcNumListView(
            this,
            type = ItemType.Edit,
            title = "提货数量", activity = this
        )

        viewTime = ZcShowItem(this, label = "提货时间：")
        viewOrderPicLabel = ZcShowItem(this, label = "送货单照片：")
        viewOrderPic = ZcShowPicView(this, data = arrayListOf())

        viewIsBron = ZcShowItem(this, label = "包装是否破损：")
        viewBrokenPic = ZcShowPicView(this, data = arrayListOf())

        //运费
        viewPayWay = ZcShowItem(this, label = "运费：")
        viewMoney = ZcShowItem(this, label = "金额：")
        viewMoneyPic = ZcShowPicView(this, data = arrayListOf())
        viewPos = ZcShowItem(this, label = "摆放位置：")
        viewPicPos = ZcShowPicView(this, data = arrayListOf())


        // Three 10f dividers split the list into four groups: the order summary, the shipped
        // quantities, the people and status rows, and the first detail record.
        binding.llContainer.apply {
            addView(view0)
            addView(viewvoiceView)
            addView(view_1)
            addView(viewVideo)
            addView(ZcDividerView(this@DetailAc, null, 10f))

            addView(view11GoodsNumber)
            addView(ZcDividerView(this@DetailAc, null, 10f))
            addView(view1)
            addView(view2)
            addView(view3)
            addView(view4)
            addView(view5)
            addView(view6)
            addView(view7)
            addView(view8)
            addView(view9)
            addView(ZcDividerView(this@DetailAc, null, 10f))
            addView(view10)
            addView(viewvoiceNextView)
            addView(view_next)
            addView(viewNextVideo)
            addView(viewGoodsNextNumber)
            addView(viewTime)
            addView(viewOrderPicLabel)
            addView(viewOrderPic)
            addView(viewIsBron)
            addView(viewBrokenPic)
            addView(viewPayWay)
            addView(viewMoney)
            addView(viewMoneyPic)
            addView(viewPos)
            addView(viewPicPos)
        }
    }

    /**
     * Sets up the action buttons. Every handler that starts another screen also finishes this
     * activity, so the next screen replaces this one. The confirm and pickup handlers use
     * mgoodsItem!!, so they expect the order to be loaded.
     */
    fun initEvent() {

        binding.tvConfirm.setOnClickListener {
            ConfirmAc.start(this, mgoodsItem!!)
            finish()
        }
        binding.tvRe.setOnClickListener {
            mgoodsItem?.let {
                AddAc.start(
                    this, projectId, PickupType.REPICK,
                    did,
                    it,
                    projectBean?.linkman ?: "", projectBean?.phone
                    ?: "", projectBean?.address ?: "", null, projectBean?.name ?: ""
                )
                finish()
            }
        }

        binding.tvReConfirm.setOnClickListener {
            ConfirmAc.start(this, mgoodsItem!!)
            finish()
        }

        binding.tvStartDo.setOnClickListener {
            // With no detail records, PickupAc starts from a new AddGoodsDetail built from did.
            // Otherwise it continues with the first existing record. Both paths pass the loaded
            // order's id.
            if (mgoodsItem?.pick_up_good_order_detail.isNullOrEmpty()) {
                PickupAc.start(this, AddGoodsDetail(did), mgoodsItem!!.id)
            } else {
                mgoodsItem?.pick_up_good_order_detail?.get(0)?.let { detail ->
                    PickupAc.start(this, detail, mgoodsItem!!.id)
                }
            }
            finish()
        }

        // Does the same as tvStartDo in one expression, because getOrNull falls back to a new
        // AddGoodsDetail(did).
        binding.tvUnfinishEdit.setOnClickListener {
            PickupAc.start(
                this,
                mgoodsItem?.pick_up_good_order_detail?.getOrNull(0) ?: AddGoodsDetail(did),
                mgoodsItem!!.id
            )
            finish()
        }

        // Asks for confirmation, then sends a PATCH with done_status "1" for did. Only a
        // successful response shows the completion toast and closes the screen, and cancelling
        // does nothing.
        binding.tvFinish.setOnClickListener {

            showTextDialog("确认完成提货", "确认要完成提货吗", onActionListener = object :
                TextDialog.OnActionListener {
                override fun sure() {
                    RestClient.builder().url("/api/account/pick-up-good-orders/" + did)
                        .error(SimpleError()).failure(SimpleFailure())
                        .filterSuccess {
                            if (it.isSuccessful()) {
                                ToastUtils.showShort("已完成提货")
                                finish()
                            }
                        }.params("done_status", "1").build().patch()
                }

                override fun cancel() {
                }
            })

        }

        // Unlike tvRe, only address and project name are passed; the other AddAc arguments keep their
        // defaults.
        binding.tvRePick.setOnClickListener {

            mgoodsItem?.let {
                AddAc.start(
                    this, projectId, PickupType.REPICK,
                    did,
                    it,
                    address = projectBean?.address ?: "",
                    projectName = projectBean?.name ?: ""
                )
                finish()
            }
        }
    }

    /**
     * Reads the launch extras. did and role fall back to their current values, so a value set by
     * handleNotice survives when the extra is missing. This method also loads CameraFt into
     * fl_container and sets the tvAdd and tvUnfinishDone listeners. The PICK_REFRESH handler calls
     * it again.
     */
    private fun initDataAndView() {
        initTitle(
            binding.ivBack,
            binding.tvTitle, "提货"
        )
        projectId = intent.getStringExtra(PID) ?: ""
        did = intent.getStringExtra(DID) ?: did
        projectBean = intent.getSerializableExtra(PROJECT_ITEM) as ProjectBean?

        role = intent.getSerializableExtra(ROLE) as GoodsRole? ?: role
        loadRootFragment(R.id.fl_container, CameraFt())
        val pid = intent.getStringExtra(PID)
        binding.tvAdd.setOnClickListener {
            // Admin opens AddAc for a new pickup, filled with the project's contact details. Doer
            // reopens the loaded order as a REPICK and passes a trailing true. Any other role does
            // nothing.
            when (role) {
                GoodsRole.Admin -> {
                    pid?.let {
                        AddAc.start(
                            this, it,
                            null, null, null,
                            projectBean?.linkman ?: "",
                            projectBean?.phone ?: "",
                            projectBean?.address ?: "",
                            null,
                            projectBean?.name ?: ""
                        )
                    }
                    // Runs even when pid is null, so the screen closes without opening AddAc.
                    finish()
                }
                GoodsRole.Doer -> {
                    // Does nothing until the order is loaded, and this screen then stays open.
                    mgoodsItem?.let {
                        AddAc.start(
                            this, projectId,
                            PickupType.REPICK,
                            did,
                            it,
                            projectBean?.linkman ?: "",
                            projectBean?.phone ?: "",
                            projectBean?.address ?: "",
                            null,
                            projectBean?.name ?: "",
                            true
                        )
                        finish()
                    }
                }
                else -> {

                }
            }
        }

        // Switches the order between states 1 and 2 with a PATCH on mgoodsItem.id, not on did.
        // With state 1 the request sets 2, renames the button to "re-pickup" and broadcasts
        // PICK_REFRESH. With state 2 it sets 1 and closes the screen. Any other state, or no
        // loaded order, does nothing.
        binding.tvUnfinishDone.setOnClickListener {
            when (mgoodsItem?.done_status) {
                1 -> {
                    val id = mgoodsItem?.id ?: ""
                    // A missing id becomes "", which stops the request with a toast before any URL
                    // is built.
                    if (id == "") {
                        ToastUtils.showShort("ID不能为空")
                        return@setOnClickListener
                    }
                    val map = hashMapOf<String, String>()
                    map["done_status"] = "2"
                    val build = RestClient.builder()
                    build.url("/api/account/pick-up-good-orders/" + mgoodsItem?.id).params(map)
                        .error(SimpleError()).failure(SimpleFailure())
                        .filterSuccess {
                            if (it.isSuccessful()) {
                                binding.tvUnfinishDone.text = "重新提货"
                                when (mgoodsItem!!.done_status) {
                                    0 -> {
                                    }
                                    1 -> {
                                    }
                                    2 -> {
                                    }
                                }

                                // This activity subscribes through openEventBus, so this post also
                                // reaches handleEvent here and rebuilds the screen with the new
                                // state.
                                EventBus.getDefault().post(MessageEvent("PICK_REFRESH", null))
                            }
                        }.build().patch()

                }
                2 -> {
                    val id = mgoodsItem?.id ?: ""
                    if (id == "") {
                        ToastUtils.showShort("ID不能为空")
                        return@setOnClickListener
                    }
                    val map = hashMapOf<String, String>()
                    map["done_status"] = "1"
                    val build = RestClient.builder()
                    build.url("/api/account/pick-up-good-orders/" + mgoodsItem?.id).params(map)
                        .error(SimpleError()).failure(SimpleFailure())
                        .filterSuccess {
                            if (it.isSuccessful()) {
                                when (mgoodsItem!!.done_status) {
                                    0 -> {
                                    }
                                    1 -> {
                                    }
                                    2 -> {
                                    }
                                }
                                finish()
                            }
                        }.build().patch()

                }
            }

        }
    }


    /**
     * Sends a GET for the order and ignores the response if the activity is already destroyed. It
     * parses obj into GoodsItem. A parse error shows a toast and stores null, and then no rows are
     * updated. On success it fills each row, picks the buttons from role and done_status, and
     * shows or hides the detail section.
     */
    private fun getDetail(id: String) {

        RestClient.builder().url("/api/account/pick-up-good-orders/${id}")
            .error(SimpleError()).failure(SimpleFailure())
            .filterSuccess {
                if (isDestroyed) {
                    return@filterSuccess
                }
                if (it.isSuccessful()) {
                    val goodsItem1: GoodsItem? =
                        try {
                            GsonUtil.getGson().fromJson(it.obj, GoodsItem::class.java)
                        } catch (e: Exception) {
                            ToastUtils.showShort("解析json有误")
                            null
                        }

                    mgoodsItem = goodsItem1
                    if (goodsItem1 != null) {


                        view_1.setData(goodsItem1.pick_images ?: arrayListOf())

                        //指派人，备货人，收货人
                        val pickerName: String
                        val phone: String
                        // Admin sees the assigned picker. Doer and Viewer see the order's account
                        // instead. Missing parts become "", so a picker named A with phone 123
                        // shows as "A(123)", and a missing picker shows as "()".
                        when (role) {
                            GoodsRole.Admin -> {
                                //指派人
                                pickerName = goodsItem1.picker?.name ?: ""
                                phone = goodsItem1.picker?.phone ?: ""
                            }
                            GoodsRole.Doer -> {
                                //配货人
                                pickerName = goodsItem1.account?.name ?: ""
                                phone = goodsItem1.account?.phone ?: ""
                            }

                            GoodsRole.Viewer -> {
                                //配货人
                                pickerName = goodsItem1.account?.name ?: ""
                                phone = goodsItem1.account?.phone ?: ""
                            }
                            else -> {
                                pickerName = ""
                                phone = ""

                            }
                        }

                        //提货名称
                        view0.setmValue(goodsItem1.name)
                        view0.setContet(
                            if (TextUtils.isEmpty(goodsItem1.pick_note)) "未填写" else goodsItem1.pick_note

                        )
                        //指派人
                        view1.setmValue("$pickerName($phone)")

                        // The video is set only when both the cover and the video URL are
                        // non-empty. If not, the row stays visible with whatever it was built
                        // with.
                        if (!TextUtils.isEmpty(goodsItem1.pick_video_pic) && !TextUtils.isEmpty(
                                goodsItem1.pick_video
                            )
                        ) {
                            viewVideo.setmData(
                                arrayOf(

                                    "${
                                        goodsItem1.pick_video_pic}", "${goodsItem1.pick_video}"
                                )
                            )
                        }

                        //提货时间

                        view2.setmValue(
                            goodsItem1.pick_at

                        )
                        //提货地点

                        view3.setmValue(goodsItem1.pick_location)
                        //备货人

                        view4.setmValue(
                            goodsItem1.driver_name
                        )
                        view5.setmValue(
                            goodsItem1.driver_phone
                        )

                        //收货人

                        view6.setmValue(goodsItem1.receiver)
                        view7.setmValue(goodsItem1.receiver_phone)
                        view8.setmValue(goodsItem1.receiver_location)

                        // The first voice row is hidden when the voice URL is empty. The detail
                        // voice row below checks the duration field instead.
                        if (!TextUtils.isEmpty(goodsItem1.pick_voice)) {
                            viewvoiceView.setmValue(goodsItem1.pick_voice_time)
                        } else {
                            viewvoiceView.setGone()
                        }

                        // The elvis operator binds tighter than >, so this reads as (size ?: 0) >
                        // 0. A null list counts as 0 and hides the row.
                        if ((goodsItem1.pick_data?.size ?: 0 > 0)) {
                            view11GoodsNumber.setValue(goodsItem1.pick_data)
                        } else {
                            view11GoodsNumber.setGone()
                        }
                        // Decides tvAdd before the role-specific button rows below are set.
                        setRight(goodsItem1, goodsItem1.done_status)
                        //0待完成 1已完成 2已确认
                        if (role == GoodsRole.Admin) {
                            if (goodsItem1.done_status == 1) {
                                binding.llAdmin.isGone = true
                            } else {
                                binding.llAdmin.isVisible = true
                            }
                        } else if (role == GoodsRole.Doer) {
                            // Doer: state 0 shows the confirm/unfinish row. State 1 shows the edit
                            // row labelled "re-pickup" without the edit button. State 2 shows it
                            // with the edit button, labelled "complete pickup". Any other value,
                            // such as null, shows tvConfirm when there are no details, or the edit
                            // row otherwise.
                            when (goodsItem1.done_status) {
                                0 -> {
                                    binding.llDoerConfirmUnfinish.isVisible = true
                                }
                                1 -> {
                                    binding.llEditUnfinish.isVisible = true
                                    binding.tvUnfinishDone.text = "重新提货"

                                    binding.tvUnfinishEdit.isVisible = false
                                }
                                2 -> {
                                    binding.llEditUnfinish.isVisible = true
                                    binding.tvUnfinishEdit.isVisible = true
                                    binding.tvUnfinishDone.text = "完成提货"


                                }
                                else -> {
                                    if (goodsItem1.pick_up_good_order_detail.isNullOrEmpty()) {
                                        binding.tvConfirm.isVisible = true
                                    } else {
                                        binding.llEditUnfinish.isVisible = true
                                    }
                                }
                            }
                        }

                        // Values other than 0, 1 and 2 leave the "unknown" text set in addView.
                        when (goodsItem1.done_status) {
                            0 -> view9.setmValue("待完成提货")
                            1 -> view9.setmValue("已完成提货")
                            2 -> view9.setmValue("已确认提货")
                        }
                        // With no detail records, every row of the second section is hidden, so
                        // only the order summary and people rows remain.
                        if (goodsItem1.pick_up_good_order_detail.isNullOrEmpty()) {
                            view10.isGone = true

                            viewvoiceNextView.isGone = true
                            view_next.isGone = true
                            viewNextVideo.isGone = true

                            viewGoodsNextNumber.isGone = true
                            viewTime.isGone = true
                            viewOrderPicLabel.isGone = true
                            viewOrderPic.isGone = true
                            viewBrokenPic.isGone = true
                            viewIsBron.isGone = true
                            viewPayWay.isGone = true
                            viewMoney.isGone = true
                            viewMoneyPic.isGone = true
                            viewPos.isGone = true
                            viewPicPos.isGone = true
                        } else {
                            val pickUpGoodOrderDetail =
                                goodsItem1.pick_up_good_order_detail?.get(0)

                            // A null first element is handled the same way as an empty list.
                            if (pickUpGoodOrderDetail == null) {
                                view10.isGone = true

                                viewvoiceNextView.isGone = true
                                view_next.isGone = true
                                viewNextVideo.isGone = true
                                viewGoodsNextNumber.isGone = true
                                viewTime.isGone = true
                                viewOrderPicLabel.isGone = true
                                viewOrderPic.isGone = true
                                viewIsBron.isGone = true
                                viewBrokenPic.isGone = true
                                viewPayWay.isGone = true
                                viewMoney.isGone = true
                                viewMoneyPic.isGone = true
                                viewPos.isGone = true
                                viewPicPos.isGone = true
                            } else {
                                // A null note shows "not filled in", but an empty string is shown
                                // as it is.
                                view10.setContet(
                                    pickUpGoodOrderDetail.pick_note ?: "未填写"
                                )
                                view10.setmValue(


                                    "提货信息备注:"


                                )
                                // Parsed the same way as the quantity check above: a null list
                                // counts as 0 and hides the row.
                                if ((pickUpGoodOrderDetail.pick_data?.size
                                        ?: 0 > 0)
                                ) {
                                    viewGoodsNextNumber.isVisible = true
                                    viewGoodsNextNumber.setValue(pickUpGoodOrderDetail.pick_data)
                                } else {
                                    viewGoodsNextNumber.isVisible = false
                                }

                                if (!TextUtils.isEmpty(pickUpGoodOrderDetail.pick_voice_time)) {
                                    viewvoiceNextView.setmValue(pickUpGoodOrderDetail.pick_voice_time)
                                } else {
                                    viewvoiceNextView.setGone()
                                }
                                view_next.setData(pickUpGoodOrderDetail.pick_images)
                                // Unlike the order video above, this row is hidden when the cover
                                // or the URL is empty. The !! is safe because the isEmpty checks
                                // have already ruled out null.
                                if (!TextUtils.isEmpty(pickUpGoodOrderDetail.video_avatar) && !TextUtils.isEmpty(
                                        pickUpGoodOrderDetail.pick_video
                                    )
                                ) {
                                    viewNextVideo.setmData(
                                        arrayOf(
                                            pickUpGoodOrderDetail.video_avatar!!,
                                            pickUpGoodOrderDetail.pick_video!!
                                        )

                                    )
                                } else {
                                    viewNextVideo.isGone = true
                                }
                                viewTime.setmValue(pickUpGoodOrderDetail.pick_at ?: "未填写")
                                viewOrderPic.setData(pickUpGoodOrderDetail.pick_order_images)
                                viewBrokenPic.setData(pickUpGoodOrderDetail.pick_good_images)
                                // Only is_broken == 1 shows "yes", and any other value, including
                                // null, shows "no". In the same way, only is_pay == 1 shows "paid"
                                // and anything else shows "pay on delivery".
                                viewIsBron.setmValue(if (pickUpGoodOrderDetail.is_broken == 1) "是" else "否")

                                viewPayWay.setmValue(
                                    if (pickUpGoodOrderDetail.is_pay == 1) "已付" else "到付"
                                )

                                viewMoney.setmValue(
                                    "${pickUpGoodOrderDetail.money}"
                                )
                                viewMoneyPic.setData(pickUpGoodOrderDetail.pick_pay_images)
                                viewPicPos.setData(pickUpGoodOrderDetail.put_location_images)
                            }
                        }
                    }
                }
            }.build().get()

    }


    /**
     * Sets whether tvAdd is visible and what it says. For Admin with a project, it is visible only
     * when the project's manager_id equals the current user's id, and it reads "add pickup". An
     * Admin without a project falls to the final else and the button is hidden. For Doer it reads
     * "edit" only when the status is 0 and the detail list exists and is empty. A null list gives
     * size null, which is not 0, so the button is hidden.
     */
    private fun setRight(goodsItem: GoodsItem?, statue: Int?) {
        if (role == GoodsRole.Admin && projectBean != null) {
            projectBean?.run {
                if (this.manager_id?.equals(mUser.id) == true) {
                    binding.tvAdd.isVisible = true
                } else binding.tvAdd.isVisible = false
            }
            binding.tvAdd.text = "新增提货"
        } else if (role == GoodsRole.Doer) {
            if (statue == 0 && goodsItem?.pick_up_good_order_detail?.size == 0) {
                binding.tvAdd.isVisible = true
                binding.tvAdd.text = "编辑"
            } else {
                binding.tvAdd.isVisible = false
            }
        } else binding.tvAdd.isVisible = false
    }


    /**
     * Rebuilds the screen from scratch. It removes every row, rereads the extras, creates new row
     * instances in place of the old lateinit ones, fetches the order again and sets the listeners
     * again. setOnClickListener replaces the old handlers, so listeners do not pile up.
     */
    override fun handleEvent(messageEvent: MessageEvent) {
        super.handleEvent(messageEvent)
        when (messageEvent.type) {
            "PICK_REFRESH" -> {
                binding.llContainer.removeAllViews()
                initDataAndView()
                addView()
                getDetail(did)
                initEvent()

            }
        }
    }

    override fun openEventBus(): Boolean = true

    /**
     * Stops any voice playback first, so audio started from this screen does not keep playing
     * after it closes.
     */
    override fun onDestroy() {
        AudioPlayManager.getInstance().stopPlay()
        super.onDestroy()
    }
}
