/*
 * Lists notice images and an add tile in one grid, choosing each row's layout from the item's
 * type: type 1 shows the image with a delete button, type 0 shows the add tile. Taps on either are
 * reported through the adapter's child-click listener for the owner to handle.
 */
package com.pelviren.measure_master.cloud.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.bean.FileOssNoticeBean

class NoticeEditAdapter(data: ArrayList<FileOssNoticeBean>, private val context: Context) :
    BaseMultiItemQuickAdapter<FileOssNoticeBean, BaseViewHolder>(data) {
    init {
        addItemType(1, R.layout.item_edit_notice)
        addItemType(0, R.layout.item_edit_notice_add)
    }

    override fun convert(helper: BaseViewHolder, item: FileOssNoticeBean) {
        when (helper.itemViewType) {
            0 -> {
                helper.addOnClickListener(R.id.llAdd)
            }
            1 -> {
                val imageView = helper.getView<ImageView>(R.id.img)
                Glide.with(context)
                    .load(item.path)
                    .override(400, 800)
                    .into(imageView)
                helper.addOnClickListener(R.id.delete)
            }
        }
    }
}
