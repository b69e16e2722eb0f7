/*
 * Serializable identity of a picker or account, nested inside GoodsItem.
 */
package com.pelviren.measure_master.activity.bean

import java.io.Serializable

class PickerBean : Serializable{
    var id = ""
    //是否是真账号
    var is_true_store = false
    var name = ""
    var phone = ""
}
