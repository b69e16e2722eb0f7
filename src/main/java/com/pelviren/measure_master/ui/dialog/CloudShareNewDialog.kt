/*
 * Shows a share card for a cloud shop in a full-width dimmed dialog and offers three actions on
 * it. showDialog fills the card from a CloudShopBean, the current user's phone and a QR image
 * source, then wires three buttons. One shares a bundled picture through WeChatShareUtil. The
 * other two capture the llTop view into bmp: one shares that capture and the other saves it to the
 * gallery via save. The storage permission is requested first when it is missing.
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
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.cloud.bean.CloudShopBean
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean
import com.pelviren.measure_master.util.wxutil.WeChatShareUtil

import java.io.File

class CloudShareNewDialog(private val mContext: Context) : View.OnClickListener {
    /**
     * Cached capture of llTop, shared by the timeline button and save. It stays null until first
     * needed and is rebuilt only when null or recycled, so a later showDialog on the same instance
     * reuses the earlier capture.
     */
    private var bmp: Bitmap? = null
    /**
     * Resolved once at construction; save writes its temporary PNG under this directory.
     */
    private val pathBitmap: String = PathUtils.getExternalDcimPath()

    private lateinit var mDialog: AlertDialog
    fun showDialog(cloudShopBean: CloudShopBean, str: String) {
        mDialog = AlertDialog.Builder(mContext, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // The window content is set after show(), because AlertDialog installs its own layout when
        // first shown and would replace an earlier setContentView.
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.dialog_cloud_share_new)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            // Assigning flags replaces the window's existing flags rather than adding to them.
            lp.flags = 2//WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.5f
            window.attributes = lp
            // str is used only as the Glide source for the QR image.
            Glide.with(mContext).load(str).into(window.findViewById<View>(R.id.imgQR) as ImageView)
            // The avatar shows default_avatar while loading and on error and is cropped to a
            // circle. The phone set below comes from the signed-in user, not from the shop.
            Glide.with(mContext)
                .load(cloudShopBean.avatar)
                .placeholder(R.drawable.default_avatar)
                .apply(RequestOptions().circleCrop())
                .error(R.drawable.default_avatar)
                .into(window.findViewById<View>(R.id.imgHead) as ImageView)
            (window.findViewById<View>(R.id.tvName) as TextView).text = cloudShopBean.store_name
            (window.findViewById<View>(R.id.tvContent) as TextView).text =
                "主营:" + cloudShopBean.main_product
            (window.findViewById<View>(R.id.tvAdd) as TextView).text = cloudShopBean.address
            (window.findViewById<View>(R.id.tvPhone) as TextView).text =
                AccountManager.getCurrentUser().phone
            // Shares the bundled share_pic resource, not the rendered card, then closes the
            // dialog.
            window.findViewById<View>(R.id.llWechat).setOnClickListener {
                ImageUtils.getBitmap(R.mipmap.icon_shareminipro)
                val bitmap = ImageUtils.getBitmap(R.mipmap.share_pic)
                WeChatShareUtil.getInstance(mContext).shareMini(bitmap)

                mDialog.dismiss()
            }
            // The card is drawn as it looks at tap time, so the capture includes the QR and avatar
            // only once Glide has displayed them.
            window.findViewById<View>(R.id.llTimeline).setOnClickListener {
                if (bmp != null) {
                    if (bmp!!.isRecycled) {
                        bmp = ImageUtils.view2Bitmap(window.findViewById(R.id.llTop))
                    }
                } else {
                    bmp = ImageUtils.view2Bitmap(window.findViewById(R.id.llTop))
                }
                WeChatShareUtil.getInstance(mContext).sharePic(bmp, 1)
                mDialog.dismiss()
            }
            // With the permission already granted, saving runs at once and the dialog stays open.
            // Otherwise the lambda passed to PermissionUserDialog makes the system request, and
            // this dialog is dismissed right after the explanation is shown.
            window.findViewById<View>(R.id.llDownload).setOnClickListener {
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val view: View = window.findViewById(R.id.llTop)
                    save(view)
                } else {
                    PermissionUserDialog.create()
                        .showDialog(
                            mContext,
                            "为体验测量大师完整的保存图片功能，现申请开启存储相关权限"
                        ) {
                            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(object : PermissionUtils.SimpleCallback {
                                    override fun onGranted() {
                                        val view:View= window.findViewById(R.id.llTop)
                                        save(view)
                                    }

                                    override fun onDenied() {
                                        ToastUtils.showShort(R.string.no_limit)
                                    }
                                })
                                .request()
                        }
                    mDialog.dismiss()
                }
            }
        }
    }

    /**
     * Gets bmp the same way as the timeline button. It then writes a PNG named from
     * currentTimeMillis plus ".PNG" under pathBitmap and copies it into MediaStore.
     */
    fun save(view: View) {
        if (bmp != null) {
            if (bmp!!.isRecycled) {
                bmp = ImageUtils.view2Bitmap(view)
            }
        } else {
            bmp = ImageUtils.view2Bitmap(view)
        }
        // A null capture ends the method with no toast.
        if (bmp != null) {
            val file = File(pathBitmap, System.currentTimeMillis().toString() + ".PNG")
            if (ImageUtils.save(
                    bmp, file,
                    Bitmap.CompressFormat.PNG
                )
            ) {
                // The success toast depends on ImageUtils.save returning true; the value returned
                // by insertImage is not examined.
                MediaStore.Images.Media.insertImage(
                    mContext.contentResolver,
                    BitmapFactory.decodeFile(file.absolutePath),
                    file.name, null
                )
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri: Uri = Uri.fromFile(file)
                intent.data = uri
                mContext.sendBroadcast(intent) //send broadcast
                ToastUtils.showLong("保存成功")
                // The PNG under pathBitmap is removed after the MediaStore copy and the scan
                // broadcast.
                file.delete()
            } else {
                ToastUtils.showLong("保存失败")
            }
        }
    }

    override fun onClick(v: View) {
        v.id
    }

    interface OnActionListener {
        fun click(taskToListBean: TaskToListBean?)
    }

    private var listener: OnActionListener? = null
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    companion object {
        fun create(context: Context): CloudShareNewDialog {
            return CloudShareNewDialog(context)
        }
    }
}
