/*
 * Shows a bottom-anchored dialog with a QR code and the current user's name, from which the
 * content area can be shared to WeChat or saved to the gallery. showDialog must run first, since
 * it creates mDialog and finds the views that onClick and save use. What gets shared or saved is a
 * capture of llContent, cached in bmp and taken again when missing or recycled. Without storage
 * permission, saving goes through QRCodeDialogSaveCallback, which calls save() on this same
 * instance.
 */
package com.pelviren.measure_master.ui.dialog

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.app.UserProfile
import com.pelviren.measure_master.util.wxutil.WeChatShareUtil
import java.io.File

/**
 * 二维码弹窗，可分享到微信或保存到相册
 */
class QRCodeDialog(private val mContext: Context) : View.OnClickListener {
    private lateinit var mDialog: AlertDialog
    private var llContent: LinearLayout? = null
    private var llWechat: LinearLayout? = null
    private var llSave: LinearLayout? = null
    private var ivQrcode: ImageView? = null
    private var tvName: TextView? = null
    private var mUser: UserProfile? = null
    /**
     * Cached capture of llContent; it is separate from the showDialog parameter of the same name,
     * so it stays null until onClick or save fills it.
     */
    private var bmp: Bitmap? = null
    /**
     * Computed once per instance, so every save from one dialog uses the same timestamped file
     * name under DCIM.
     */
    private val path: String = PathUtils.getExternalStoragePath() + "/DCIM/" + System.currentTimeMillis() + ".png"

    fun showDialog(bmp: Bitmap) {
        // show() comes before the window setup so the custom layout replaces the content
        // AlertDialog installs when shown.
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            show()
            window?.run {
                setContentView(R.layout.pop_qrcode_1)
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.anim_panel_up_from_bottom)
                decorView.setPadding(0, 0, 0, 0)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    dimAmount = 0.5f
                }
                // Requires a logged-in user: a null result makes the mUser!! reads below throw.
                mUser = AccountManager.getCurrentUser()
                ivQrcode = findViewById(R.id.iv_qrcode)
                llContent = findViewById(R.id.ll_content)
                tvName = findViewById(R.id.tv_name)
                llWechat = findViewById<LinearLayout>(R.id.ll_wechat).apply {
                    setOnClickListener(this@QRCodeDialog)
                }
                llSave = findViewById<LinearLayout>(R.id.ll_save).apply {
                    setOnClickListener(this@QRCodeDialog)
                }
                ivQrcode!!.setImageBitmap(bmp)
                val name = mUser!!.name
                val phone = mUser!!.phone
                // isEmpty covers null and "", so a user without a name is labelled by phone
                // number.
                if (TextUtils.isEmpty(name)) {
                    tvName!!.text = phone
                } else {
                    tvName!!.text = name
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_wechat -> {
                // A bitmap recycled by an earlier save cannot be shared, so it is recaptured like
                // a missing one.
                if (bmp != null) {
                    if (bmp!!.isRecycled) {
                        bmp = ImageUtils.view2Bitmap(llContent)
                    }
                } else {
                    bmp = ImageUtils.view2Bitmap(llContent)
                }
                if (bmp != null) {
                    WeChatShareUtil.getInstance(mContext).sharePic(bmp, 0)
                }
                mDialog.dismiss()
            }
            R.id.ll_save -> {
                // A grant from the permission request reaches save() through
                // QRCodeDialogSaveCallback.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    save()
                } else {
                    PermissionUserDialog.create().showDialog(mContext, "为体验测量大师完整的保存图片功能，现申请开启存储相关权限") {
                        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(QRCodeDialogSaveCallback(this@QRCodeDialog))
                                .request()
                    }
                }
                // Dismissal happens before any permission result, so a later save uses the views
                // still held in the fields.
                mDialog.dismiss()
            }
        }
    }

    internal fun save() {
        if (bmp != null) {
            if (bmp!!.isRecycled) {
                bmp = ImageUtils.view2Bitmap(llContent)
            }
        } else {
            bmp = ImageUtils.view2Bitmap(llContent)
        }
        if (bmp != null) {
            // The final true makes ImageUtils recycle bmp after writing, hence the isRecycled
            // checks; the file is read back into MediaStore, announced to the media scanner, then
            // deleted, leaving the gallery copy.
            val b = ImageUtils.save(bmp, path, Bitmap.CompressFormat.PNG, true)
            if (b) {
                val file = File(path)
                MediaStore.Images.Media.insertImage(mContext.contentResolver,
                        BitmapFactory.decodeFile(file.absolutePath), file.name, null)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(file)
                intent.data = uri
                mContext.sendBroadcast(intent)
                ToastUtils.showLong("保存成功")
                file.delete()
            } else {
                ToastUtils.showLong("保存失败")
            }
        }
    }

    companion object {
        fun create(context: Context): QRCodeDialog {
            return QRCodeDialog(context)
        }
    }
}
