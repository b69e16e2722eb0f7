/*
 * Binds each e-book entry into an e_book_item cell showing a cover, the number of files and the
 * book name. Taps on the more button reach the adapter's child-click listener, and showEdit, fixed
 * at construction, decides whether that button is shown.
 */
package com.pelviren.measure_master.cloud.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.bean.EBookBean

@SuppressLint("CheckResult")
class BookInsideAdapterNew(private val context: Context, private val showEdit: Boolean) :
    BaseQuickAdapter<EBookBean.DataDTO, BaseViewHolder>(R.layout.e_book_item) {
    override fun convert(helper: BaseViewHolder, item: EBookBean.DataDTO) {
        val photo = helper.getView<ImageView>(R.id.photo)
        // Only the first file is used as the cover; with no files the view is cleared.
        if (item.files.size != 0) {
            // The query string asks for a fill resize to 500 wide by 750 high rather than the file
            // at its stored size.
            Glide.with(context)
                .load(item.files[0].path + "?x-oss-process=image/resize,m_fill,h_750,w_500")
                .into(photo)
        } else {
            Glide.with(context).clear(photo)
        }
        helper.setText(R.id.file_num, item.files.size.toString())
            .setText(R.id.book_name, item.name)
        // showEdit is the same for every row, so the more button appears on all cells or on none.
        helper.setVisible(R.id.imgMore, showEdit)
        helper.addOnClickListener(R.id.imgMore)
    }
}
