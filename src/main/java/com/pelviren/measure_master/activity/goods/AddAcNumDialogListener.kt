/*
 * Connects the number dialog to AddAc: add appends a PickData holding the entered name and number
 * and refreshes the goods-number view, while cancel only hides the keyboard.
 */
package com.pelviren.measure_master.activity.goods

import com.blankj.utilcode.util.KeyboardUtils
import com.pelviren.measure_master.activity.bean.PickData
import com.pelviren.measure_master.ui.dialog.ZcNumDialog

class AddAcNumDialogListener(private val addAc: AddAc) : ZcNumDialog.OnActionListener {
    override fun add(name: String, num: String) {
        val data = PickData()
        data.name = name
        data.num = num
        // If numList is null the append is skipped, but setValue still receives the null list.
        addAc.numList?.add(data)
        addAc.view11GoodsNumber.setValue(addAc.numList)
    }

    override fun cancel() {
        KeyboardUtils.hideSoftInput(addAc)
    }
}
