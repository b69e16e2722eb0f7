/*
 * Serializable name and count pair for one cargo line, with the count stored as text.
 */
package com.pelviren.measure_master.activity.bean

import java.io.Serializable

class PickData : Serializable{
    //货物名称
    var name : String = ""
    //货物件数
    var num : String = ""
}
