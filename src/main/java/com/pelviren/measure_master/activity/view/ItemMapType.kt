package com.pelviren.measure_master.activity.view

//Choose 选择状态，Edit 编辑状态
enum class ItemMapType {
    /**
     * Choose is the selection state, the counterpart of Edit.
     */
    Choose,
    Edit//编辑状态[可修改]
}
