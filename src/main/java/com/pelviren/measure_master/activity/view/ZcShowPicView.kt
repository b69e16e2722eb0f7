/*
 * Shows a four-column grid of image strings through a BaseQuickAdapter over item_pic. Each cell
 * loads its string with Glide, falls back to default_error on failure, and opens ImageAc when
 * clicked. Both the constructor's data and setData pass through setNewData, which swaps the
 * adapter's list. A null argument leaves the current images unchanged.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.activity.wrapper.ImageAc
import com.pelviren.measure_master.databinding.ZcShowPicViewBinding

class ZcShowPicView(
    context: Context,
    attrs: AttributeSet? = null,
    data: List<String>? = null,
) : ZcBaseView(context, attrs) {

    /**
     * This is assigned inside the binding initializer, so it is ready before setData can be
     * called.
     */
    lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    val binding = ZcShowPicViewBinding.inflate(LayoutInflater.from(context), this, false).apply {
        rv.layoutManager = GridLayoutManager(context, 4)
        rv.setHasFixedSize(true)

        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic){
            override fun convert(helper: BaseViewHolder, item: String?) {
                val iv = helper.getView<ImageView>(R.id.iv)
                Glide.with(context).load(item).error(R.drawable.default_error).into(iv)
                helper.itemView.setOnClickListener {
                    // A null item is passed to ImageAc as an empty string.
                    ImageAc.start(context, item ?: "")
                }
            }

        }
        rv.adapter = adapter

        addView(root)

        // This has to follow the adapter assignment above, which is why the constructor data is
        // loaded here and not in a later init block.
        data?.let { adapter.setNewData(it) }
    }

    fun setData(data: List<String>?) {
        data?.let { adapter.setNewData(it) }
    }
}
