/*
 * An image grid editor in which colorList holds image paths shown through PickGridViewAddAdapter.
 * A tap on a cell either opens that image or invokes checkChange with type, and the adapter's
 * action callback deletes an entry. Every change to colorList is followed by notifyDataSetChanged
 * so the grid redraws.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.activity.wrapper.CameraFt
import com.pelviren.measure_master.activity.wrapper.ImageAc
import com.pelviren.measure_master.adapter.PickGridViewAddAdapter
import com.pelviren.measure_master.databinding.ZcPicViewBinding

class ZcPicAddView(
    context: Context,
    attrs: AttributeSet? = null,
    var delegate: CameraFt,
    var data: List<String>? = null,
    var hasVideo: Boolean = false,
    var type: String,
    val checkChange: ((type: String) -> Unit)? = null
) : ZcBaseView(context, attrs) {

    val binding = ZcPicViewBinding.inflate(LayoutInflater.from(context), this, false)

    //扩展字段图片显示
    private val colorList: MutableList<String> = ArrayList()
    private lateinit var mGridViewColorAdapter: PickGridViewAddAdapter

    init {
        addView(binding.root)

        //扩展字段图片显示
        initColorGridView()

        // This must run after initColorGridView, because setmVaule uses the lateinit adapter and
        // would throw if it were not yet assigned.
        data?.let { setmVaule(it) }
    }

    private fun initColorGridView() {
        mGridViewColorAdapter = PickGridViewAddAdapter(context, colorList, "")
        binding.gridViewColor.adapter = mGridViewColorAdapter
        binding.gridViewColor.setOnItemClickListener { parent, _, position, _ ->
            if (position == parent.childCount - 1) {
                checkChange?.invoke(type)
            } else {
                ImageAc.start(context, colorList[position])
            }

        }
        mGridViewColorAdapter.setOnActionListener { position: Int ->
            colorList.removeAt(position)
            mGridViewColorAdapter.notifyDataSetChanged()
        }
    }

    fun getmValue(): List<String> {
        return colorList
    }

    fun setmVaule(data: List<String>) {
        // Appends rather than replaces, so paths already in the list are kept.
        colorList.addAll(data)
        mGridViewColorAdapter.notifyDataSetChanged()
    }

    fun addList(layoutPicUrl: String) {
        colorList.add(layoutPicUrl)
        mGridViewColorAdapter.notifyDataSetChanged()
    }

    interface Callback {
        fun select(s: String) {}
    }

}
