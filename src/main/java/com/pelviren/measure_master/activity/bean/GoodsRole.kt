/*
 * Three serializable values whose ordinals run from 0 for Admin to 2 for Viewer.
 */
package com.pelviren.measure_master.activity.bean

import java.io.Serializable

enum class GoodsRole : Serializable{
    Admin,  //管理员
    Doer,   //实际操作人
    Viewer  //查看者
}
