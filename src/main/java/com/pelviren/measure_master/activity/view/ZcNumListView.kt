/*
 * A titled list section that shows PickData items in a RecyclerView through ZcNumListAdapter, with
 * an add icon shown only in editable mode. The adapter is built once in init with the numList
 * reference. setValue later refills that same list and notifies the adapter, so getmValue returns
 * whatever the list holds at that moment.
 */
package com.pelviren.measure_master.activity.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.activity.bean.PickData
import com.pelviren.measure_master.adapter.ZcNumListAdapter
import com.pelviren.measure_master.databinding.ZcNumlistViewBinding

class ZcNumListView(
    context: Context,
    attrs: AttributeSet? = null,
    val type: ItemType = ItemType.Choose,
    val click: View.OnClickListener? = null,
    val isRequire: Boolean = false,
    canEdit: Boolean = false,
    title: String? = null,
    val activity: Activity? = null,


    ) : ZcBaseView(context, attrs) {

    var binding: ZcNumlistViewBinding = ZcNumlistViewBinding.inflate(LayoutInflater.from(context), this, false)


    var numList: MutableList<PickData>? = ArrayList()

    var zcNumListAdapter: ZcNumListAdapter

    init {

        val labelSpan = SpanUtils.with(binding.tvCaveName)
        if (isRequire) {
            labelSpan.append("*").setForegroundColor(Color.RED)
        }
        // title must be non-null here; a null title makes the !! throw a NullPointerException
        // during construction.
        labelSpan.append(title!!)
        labelSpan.create()

        when (type) {
            ItemType.Edit -> {}
            ItemType.Choose -> {
                binding.llChooseItem.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }
        }



        if (canEdit) {
            binding.ivAdd.visibility = VISIBLE
        } else {
            binding.ivAdd.visibility = GONE
        }

        // The listener is attached even when canEdit is false, but the icon is then GONE and
        // cannot be tapped.
        if (click != null) {
            binding.ivAdd.setOnClickListener(click)
        }


        // This layout manager always reports that vertical scrolling is possible, whatever its
        // content.
        val linearLayoutManager = object : LinearLayoutManager(getContext()) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        zcNumListAdapter = ZcNumListAdapter(activity, getContext(), numList, canEdit)
        binding.rvExtra.setHasFixedSize(true)
        binding.rvExtra.isNestedScrollingEnabled = false
        binding.rvExtra.layoutManager = linearLayoutManager
        binding.rvExtra.adapter = zcNumListAdapter


        addView(binding.root)
    }

    fun setValue(value: List<PickData>?) {
        if (value != null) {
            // A null argument is ignored and keeps the current items. Otherwise the list is
            // cleared and refilled in place, so numList stays the same object that was passed to
            // the adapter.
            numList?.clear()
            numList?.addAll(value)
            zcNumListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns numList itself rather than a copy, so a later setValue call changes what an earlier
     * caller holds.
     */
    fun getmValue(): List<PickData>? {
        return numList
    }

    fun setGone() {
        binding.llChooseItem.visibility = GONE
    }

}
