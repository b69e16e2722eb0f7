/*
 * Shows a class's images one per row, each with its file name, the shop's name and round avatar,
 * and share, download, call and avatar buttons. The shop and hosting delegate are fixed per
 * adapter, so every row shows the same shop details. Share and download hand the image's path to
 * the share and downLoad callbacks, calling goes through dialPhoneNumber, and the avatar opens the
 * cloud home screen on the hosting delegate.
 */
package com.pelviren.measure_master.cloud.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.cloud.bean.CloudShopBean
import com.pelviren.measure_master.cloud.bean.NewClassBean
import com.pelviren.measure_master.cloud.delegate.CloudHomeDelegateNew
import com.pelviren.measure_master.delegate.LatteDelegate

class ClassImageAdapter(private val cloudShopBean: CloudShopBean,private val latteDelegate: LatteDelegate) : BaseQuickAdapter<NewClassBean.DataDTO, BaseViewHolder>(R.layout.class_image_item) {
    /**
     * Receives the tapped image's path; it is invoked with !!, so it must be set before share_btn
     * can be tapped.
     */
    var share: ((String) -> Unit)? = null
    /**
     * Same contract as share, for download_btn.
     */
    var downLoad: ((String) -> Unit)? = null

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: NewClassBean.DataDTO) {
        val photo = helper.getView<PhotoView>(R.id.photo)
        val fromText = helper.getView<TextView>(R.id.from_text)
        val nameText = helper.getView<TextView>(R.id.name_text)
        val avatar = helper.getView<ImageView>(R.id.avatar)
        Glide.with(mContext)
            .load(item.file.path)
            .into(photo)
        // A null store name shows a placeholder text instead of the name prefixed with @.
        fromText.text = if (cloudShopBean.store_name == null) "暂无" else "@" + cloudShopBean.store_name
        nameText.text = item.file.name
        if (!TextUtils.isEmpty(cloudShopBean.avatar)) {
            Glide.with(mContext)
                .load(cloudShopBean.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(avatar)
        }
        helper.setOnClickListener(R.id.share_btn) { share!!(item.file.path) }
            .setOnClickListener(R.id.download_btn) { downLoad!!(item.file.path) }
        avatar.setOnClickListener {
            // The role index comes from the logged-in user, not from the shop or the item.
            latteDelegate.supportDelegate.start(CloudHomeDelegateNew(AccountManager.getCurrentUser().account_role_index))
        }
        helper.getView<View>(R.id.call_btn).setOnClickListener { dialPhoneNumber(cloudShopBean.tel) }
    }

    /**
     * 直接跳转到拨号页面并填好手机号
     *
     * @param phoneNumber 电话号码
     */
    fun dialPhoneNumber(phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        mContext.startActivity(intent)
    }
}
