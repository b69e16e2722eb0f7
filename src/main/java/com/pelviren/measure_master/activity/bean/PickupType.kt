/*
 * Two serializable values; declaration order gives NEWPICK ordinal 0 and REPICK ordinal 1.
 */
package com.pelviren.measure_master.activity.bean

import java.io.Serializable

/**
 * 新单子和重新验货的枚举
 */
enum class PickupType : Serializable{
    NEWPICK,  //新验货
    REPICK   //重新验货
}
