/*
 * Shows a grid of image strings kept in colorList and drawn by PickGridViewAdapter. Tapping a cell
 * opens ImageAc with that string. The adapter's action callback asks for confirmation in a
 * TextDialog before it removes the item. setmVaule and addList append to the same list and refresh
 * the grid, and getmValue hands back that list itself.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.activity.wrapper.CameraFt
import com.pelviren.measure_master.activity.wrapper.ImageAc
import com.pelviren.measure_master.adapter.PickGridViewAdapter
import com.pelviren.measure_master.databinding.ZcPicViewBinding
import com.pelviren.measure_master.ui.dialog.TextDialog

class ZcPicView(
    context: Context,
    attrs: AttributeSet? = null,
    var delegate: CameraFt,
    var data: List<String>? = null,
    var hasVideo: Boolean = false,
) : ZcBaseView(context, attrs) {

    private var textDialog: TextDialog? = null

    val binding = ZcPicViewBinding.inflate(LayoutInflater.from(context), this, false).apply {
        addView(root)
    }

    private lateinit var mGridViewColorAdapter: PickGridViewAdapter
    private val colorList: MutableList<String> = mutableListOf()

    /**
     * initColorGridView must run before the initial data is appended. setmVaule calls
     * notifyDataSetChanged on the lateinit adapter, so the reverse order would throw
     * UninitializedPropertyAccessException.
     */
    init {
        initColorGridView()
        data?.let { setmVaule(it) }
    }


    private fun initColorGridView() {
        mGridViewColorAdapter = PickGridViewAdapter(context, colorList, "")
        binding.gridViewColor.adapter = mGridViewColorAdapter
        // 点击图片查看大图
        binding.gridViewColor.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->

                    ImageAc.start(context,  colorList[position])
            }
        // 删除图片前弹窗确认
        mGridViewColorAdapter.setOnActionListener {
            // A new dialog is created on every delete request, replacing the previous reference
            // held in textDialog.
            textDialog = TextDialog.create()
            textDialog?.setOnActionListener(object : TextDialog.OnActionListener {
                override fun sure() {
                    // The index comes from the adapter's callback. Because the adapter was built
                    // over colorList, removing here and notifying is enough to update the grid.
                    colorList.removeAt(it)
                    mGridViewColorAdapter.notifyDataSetChanged()
                }

                override fun cancel() {
                }

            })
            textDialog?.showDialog(context, "确认删除", "确定要删除这个图片吗？", "取消", "确定")
        }
    }

    /**
     * This returns the mutable backing list, not a copy, so later additions or deletions are
     * visible to whoever holds it.
     */
    fun getmValue(): List<String>  {
        return colorList
    }


    /**
     * This appends rather than replaces, so calling it twice with the same list duplicates every
     * entry.
     */
    fun setmVaule(data: List<String>) {
        colorList.addAll(data)
        mGridViewColorAdapter.notifyDataSetChanged()
    }


    fun addList(layoutPicUrl: String) {

        colorList.add(layoutPicUrl)
        mGridViewColorAdapter.notifyDataSetChanged()


    }
}
