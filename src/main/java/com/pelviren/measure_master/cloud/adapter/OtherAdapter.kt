/*
 * Binds each file into an other_item row, loading its path with Glide, and reports delete-button
 * taps through the adapter's child-click listener; it works like MakeAdapter and differs only in
 * the row layout.
 */
package com.pelviren.measure_master.cloud.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.bean.FileOssBean

class OtherAdapter(private val context: Context) :
    BaseQuickAdapter<FileOssBean, BaseViewHolder>(R.layout.other_item) {
    override fun convert(helper: BaseViewHolder, item: FileOssBean) {
        val imageView = helper.getView<ImageView>(R.id.img)
        Glide.with(context)
            .load(item.path)
            .into(imageView)
        helper.addOnClickListener(R.id.delete)
    }
}
