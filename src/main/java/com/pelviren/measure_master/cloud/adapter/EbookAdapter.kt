/*
 * Renders each e-book as a card with shop details, action buttons and a horizontal pager holding
 * one page per file. Items arrive typed as Any and are cast to EBookBean.DataDTO before binding,
 * so the list must hold only those objects. Every bind builds new page fragments and a new
 * FragmentStateAdapter on the hosting delegate's child fragment manager, with a gallery page
 * transform. Share and download act on the file picked by the item's index field, the call button
 * dials the shop's tel, and the avatar opens the cloud home screen.
 */
package com.pelviren.measure_master.cloud.adapter

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelviren.measure_master.R
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.cloud.bean.CloudShopBean
import com.pelviren.measure_master.cloud.bean.EBookBean
import com.pelviren.measure_master.cloud.delegate.CloudHomeDelegateNew
import com.pelviren.measure_master.cloud.delegate.EbookItemDelegate
import com.pelviren.measure_master.cloud.util.GalleryTransform
import com.pelviren.measure_master.delegate.LatteDelegate

class EbookAdapter(
    private val _mActivity: AppCompatActivity,
    private val cloudShopBean: CloudShopBean,
    private val latteDelegate: LatteDelegate
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.e_book_item_new) {
    private var bmp: Bitmap? = null
    var share: ((String) -> Unit)? = null
    var downLoad: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        // An entry of any other type makes this cast throw ClassCastException.
        convert(holder, item as EBookBean.DataDTO)
    }

    override fun setNewData(data: MutableList<Any>?) {
        super.setNewData(data)
    }

    protected fun convert(helper: BaseViewHolder, item: EBookBean.DataDTO) {
        val vp2 = helper.getView<ViewPager2>(R.id.vp2)

        helper.setText(
            R.id.from_text,
            if (cloudShopBean.store_name == null) "暂无" else "@" + cloudShopBean.store_name
        )
            .setText(R.id.name_text, item.name)
            .setOnClickListener(R.id.call_btn) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + cloudShopBean.tel)
                _mActivity.startActivity(intent)
            }
            .setOnClickListener(R.id.share_btn) { share!!((item.files[item.index]).path) }
            .setOnClickListener(R.id.download_btn) { downLoad!!((item.files[item.index]).path) }
            .setOnClickListener(R.id.avatar) {
                latteDelegate.supportDelegate.start(
                    CloudHomeDelegateNew(
                        AccountManager.getCurrentUser().account_role_index
                    )
                )
            }
        if (!TextUtils.isEmpty(cloudShopBean.avatar)) {
            Glide.with(_mActivity)
                .load(cloudShopBean.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into((helper.getView<View>(R.id.avatar) as ImageView))
        }
        // One page per file of the book
        val fragmentList = ArrayList<Fragment>()
        for (i in item.files.indices) {
            fragmentList.add(EbookItemDelegate(cloudShopBean, item.files[i], item.name))
        }
        // A fresh adapter replaces the old one on every bind, so pages are rebuilt whenever the
        // row is rebound; the fragments belong to the hosting delegate's child fragment manager,
        // not to this row.
        vp2.adapter = MyViewPager2BottomAdapter(latteDelegate.childFragmentManager, fragmentList)
        vp2.setPageTransformer(GalleryTransform(vp2))
    }

    /**
     * Takes the hosting delegate's lifecycle, so pages live as long as that delegate.
     */
    inner class MyViewPager2BottomAdapter(fm: FragmentManager, var fragmentList: List<Fragment>) :
        FragmentStateAdapter(fm, latteDelegate.lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Returns the instance built in convert, so each position maps to one fragment object
            // made ahead of time.
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }
}
