package com.pelviren.measure_master.activity.view

/**
 * 列表页面设计的两种状态
 */
enum class ItemListType {
    //选择状态
    Choose,
    //编辑状态
    Edit
}
