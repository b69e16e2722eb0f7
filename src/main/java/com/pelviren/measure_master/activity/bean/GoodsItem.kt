/*
 * Holds one pick-up order record as a serializable object, with nested picker and account beans,
 * cargo lines and per-detail entries. Most scalar fields are non-null with empty defaults, which
 * lets AddGoodsItem copy them without null checks. Only the nested beans and the detail list may
 * be null.
 */
package com.pelviren.measure_master.activity.bean

import java.io.Serializable

class GoodsItem: Serializable {
    //验货账号
    var account: PickerBean? = null
    /**
     * This is an Int here, while AddGoodsDetail keeps done_status as a String.
     */
    var done_status: Int = 0
    var pick_up_good_order_detail: List<AddGoodsDetail>? = null
    var picker: PickerBean? = null

    var name:String = ""
    var account_id:String = ""
    var created_at:String = ""
    var deleted_at:String = ""
    //司机姓名
    var driver_name: String = ""
    var driver_phone: String = ""
    var id: String = ""
    var pick_at: String = ""
    var pick_data: List<PickData> = ArrayList<PickData>()
    var pick_images: List<String> = ArrayList<String>()
    var pick_latitude: String = ""
    var pick_location: String = ""
    var pick_longitude: String = ""
    var pick_note: String = ""
    var pick_voice: String = ""
    var pick_video: String = ""
    var pick_video_pic: String = ""
    var pick_voice_time : String = ""
    var picker_id: String = ""
    var project_id: String = ""
    var receiver: String = ""
    var receiver_latitude: String = ""
    var receiver_location: String = ""
    var receiver_longitude: String = ""
    var receiver_phone: String = ""
    var updated_at: String = ""


}
