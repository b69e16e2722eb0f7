/*
 * Implements a fragment screen for editing a shop's profile, bound through data binding to
 * EditShopViewModel, which holds the field values and does the loading, uploading and saving.
 * onCreateView inflates the binding first and then calls onBindView, which wires the click
 * handler, loads the current shop data, registers for EventBus events and registers a global photo
 * callback. A picked image reaches viewModel.uploadTakePhoto by one of two routes: a camera photo
 * arrives through CallbackManager under TAG_TAKE_PHOTO, and a gallery image arrives through
 * onActivityResult. A location chosen on the map screen comes back as a CHOOSE_LOCATION event that
 * fills the address and coordinates, and onDestroy undoes the EventBus registration and the
 * binding.
 */
package com.pelviren.measure_master.cloud.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.viewModel.EditShopViewModel
import com.pelviren.measure_master.databinding.EditShopDelegateBinding
import com.pelviren.measure_master.delegate.BaiduMapChooseDelegate
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.listener.CallbackManager
import com.pelviren.measure_master.listener.CallbackType
import com.pelviren.measure_master.listener.SimpleGlobalCallback
import com.pelviren.measure_master.model.CoordinateBean
import com.pelviren.measure_master.model.MapChooseBean
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.ui.dialog.EditShopDialog
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 编辑门店
 */
class EditShopDelegate : LatteDelegate() {
    /**
     * onCreateView below inflates the view itself through data binding, so this value is not what
     * produces the layout.
     */
    override fun setLayout(): Any {
        return Unit
    }

    private val viewModel by viewModels<EditShopViewModel>()
    private var bookAddDialog: EditShopDialog? = null
    /**
     * Tags the gallery chooser request so that onActivityResult can recognise its result.
     */
    val REQUEST_CODE = 1024

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

        layout.run {
            editShopDelegateClick = EditShopDelegateClick()
            editShopViewModel = viewModel
            lifecycleOwner = this@EditShopDelegate
        }
        // Fills the view model with the shop's current values so the bound fields show them.
        viewModel.getShopData(requireContext())
        //注册EventBus
        EventBus.getDefault().register(this)
        // The camera flow delivers its photo Uri through this global callback. isAdded is checked
        // first because requireContext throws once the fragment is detached.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, object : SimpleGlobalCallback<Uri?>() {
            override fun executeCallback(args: Uri?) {
                if (!isAdded) return
                viewModel.uploadTakePhoto(requireContext(), args)
            }
        })
    }

    private fun chooseAvatarCallback() {
        // The dialog is created once and reused, but its listener is set again on every call.
        if (bookAddDialog == null) {
            bookAddDialog = EditShopDialog.create()
        }
        bookAddDialog!!.setOnActionListener(object : EditShopDialog.OnActionListener {
            override fun onChooseType(type: Int) {
                // Choice 114 starts the camera and 115 opens the gallery. Any other value is
                // ignored.
                when (type) {
                    114 -> {
                        //拍照
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO)
                    }
                    115 -> {
                        //从相册选择
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                        startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE)
                    }
                }
            }
        })
        bookAddDialog!!.showDialog(context)
    }


    // 相册选择图片回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes the picker dialog on every result before checking whether the result is the
        // gallery pick.
        bookAddDialog!!.dismiss()
        //单选模式
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Log.e("hwx", "单选模式")
            viewModel.uploadTakePhoto(requireContext(), data.data)
        }
    }

    //打开地图选择页，已有坐标时带上坐标
    private var mCoordinate: CoordinateBean? = null
    /**
     * Passes the last chosen coordinate only when both latitude and longitude are non-empty. If
     * either is empty, or nothing has been chosen yet, the map opens with null.
     */
    private fun checkLocationService() {
        if (mCoordinate != null) {
            if (!TextUtils.isEmpty(mCoordinate!!.latitude) && !TextUtils.isEmpty(mCoordinate!!.longitude)) {
                getSupportDelegate().start(BaiduMapChooseDelegate(mCoordinate))
                return
            }
        }
        getSupportDelegate().start(BaiduMapChooseDelegate(null))
    }

    // 接收定位坐标
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Events of other types are ignored by this screen.
        if (messageEvent.type == "CHOOSE_LOCATION") {
            val obj = messageEvent.obj as MapChooseBean
            // Kept so that the next map open starts from this point.
            mCoordinate = CoordinateBean(obj.lat.toString(), obj.lon.toString())
            // 区域与详细地址相同时去掉重复
            val areaName = obj.area
            var subDistrictName = obj.content
            // For example, area "A", content "A" and title "T" give the address "AT", while
            // content "B" would give "ABT".
            if (areaName == subDistrictName) {
                subDistrictName = ""
            }
            val streetName = obj.title
            Log.e("410", "city:" + obj.city)
            Log.e("410", "area:" + obj.area)
            val addressStr = "" + areaName + subDistrictName + streetName
            // Writing these values updates the bound fields and provides what save sends.
            viewModel.shopAddress.value = addressStr
            viewModel.longitude.value = obj.lon.toString()
            viewModel.latitude.value = obj.lat.toString()
        }
    }

    /**
     * Pairs with the register call in onBindView, so the destroyed fragment stops receiving
     * location events.
     */
    override fun onDestroy() { //解注册EventBus
        EventBus.getDefault().unregister(this)
        layout.unbind()
        super.onDestroy()
    }

    /**
     * Assigned in onCreateView, and reading it before that throws.
     */
    lateinit var layout: EditShopDelegateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = DataBindingUtil.inflate(inflater, R.layout.edit_shop_delegate, container, false)
        if (needAnimator()) {
            setFragmentAnimator(DefaultVerticalAnimator())
        }
        // Runs only after the binding exists, because onBindView writes into layout.
        onBindView(savedInstanceState, layout.root)
        return layout.root
    }

    /**
     * Holds the actions the layout calls through the editShopDelegateClick binding variable.
     */
    inner class EditShopDelegateClick {
        fun back() {
            finishDelegate()
        }

        fun save(context: Context, view: View) {
            // Fields are checked in the order avatar, name, phone, type and address. The first
            // blank one shows an error snackbar and stops the save.
            KeyboardUtils.hideSoftInput(view)
            if (viewModel.shopUrl.value.toString().isBlank()) {
                SnackbarUtils.with(view).setMessage("请先上传门店头像").showError()
                return
            }
            if (viewModel.shopName.value.toString().isBlank()) {
                SnackbarUtils.with(view).setMessage("请先输入门店名称").showError()
                return
            }
            if (viewModel.shopPhone.value.toString().isBlank()) {
                SnackbarUtils.with(view).setMessage("请先输入电话").showError()
                return
            }
            if (viewModel.shopType.value.toString().isBlank()) {
                SnackbarUtils.with(view).setMessage("请先输入主营类型").showError()
                return
            }
            if (viewModel.shopAddress.value.toString().isBlank()) {
                SnackbarUtils.with(view).setMessage("请先输入地址").showError()
                return
            }
            // The lambda closes the screen once the view model reports that the save is finished.
            viewModel.save(requireContext()) {
                finishDelegate()
            }
        }

        fun getLocation() { //位置选择
            // Both location permissions must already be granted to open the map directly.
            // Otherwise an explanation dialog is shown first, and its confirm action requests the
            // permissions. Granting them opens the map, and denying them shows a toast.
            if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                checkLocationService()
            } else {
                val permissionUserDialog = PermissionUserDialog.create()
                permissionUserDialog.showDialog(requireContext(), "为体验测量大师完整的项目地址功能，现申请开启定位相关权限")
                { //授予权限
                    PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                checkLocationService()
                            }

                            override fun onDenied() {
                                ToastUtils.showShort(R.string.no_limit)
                            }
                        })
                        .request()
                }
            }
        }

        fun upload() {
            // Follows the same explain-then-request pattern for the camera and storage
            // permissions, and only a grant opens the photo source dialog.
            val isGrant = PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
            Log.e("AAAA", "授权状态：" + isGrant)
            if (isGrant) {
                chooseAvatarCallback()
            } else {
                val permissionUserDialog = PermissionUserDialog.create()
                permissionUserDialog.showDialog(context, "为体验测量大师完整的头像编辑功能，现申请开启相机和存储权限")
                { //授予权限
                    PermissionUtils.permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                chooseAvatarCallback()
                            }

                            override fun onDenied() {
                                ToastUtils.showShort(R.string.no_limit)
                            }
                        })
                        .request()
                }
            }
        }
    }
}
