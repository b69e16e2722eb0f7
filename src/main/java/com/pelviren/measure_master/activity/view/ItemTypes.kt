package com.pelviren.measure_master.activity.view

//选择类型：Choose 表示选择、编辑都ok，Edit则只可编辑
enum class ItemTypes {
    /**
     * Mirrors ItemType value for value; keep the two in step.
     */
    Choose,
    Edit//编辑状态[可见]
}
