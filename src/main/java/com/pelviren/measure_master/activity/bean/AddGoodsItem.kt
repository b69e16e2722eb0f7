/*
 * Holds the editable, serializable form state of a pick-up record, with every field non-null and
 * starting empty. The companion helper fills an existing instance in place from a GoodsItem
 * instead of building a new one, so the target must exist before the call. Its list fields end up
 * as the same list objects the source holds, not copies.
 */
package com.pelviren.measure_master.activity.bean

import java.io.Serializable

class AddGoodsItem : Serializable{
    var name:String = ""
    //验货人
    var picker_name = ""
    //项目ID
    var project_id = ""
    //验货人的id
    var picker_id = ""
    //验货时间
    var pick_at = ""
    //验货地址
    var pick_location = ""
    var pick_longitude = ""
    var pick_latitude = ""
    //提货司机
    var driver_name = ""
    //司机电话
    var driver_phone = ""
    //收货人
    var receiver = ""
    //收货人电话
    var receiver_phone = ""
    //收货地址
    var receiver_location = ""
    var receiver_longitude = ""
    var receiver_latitude = ""

    //货物列表
    var pick_data :List<PickData> = ArrayList<PickData>()
    //其他备注
    var pick_note = ""
    //备注录音
    var pick_voice = ""
    // 备注图片
    var pick_images:List<String> = ArrayList<String>()
    //备注视频
    var pick_video = ""
    //视频封面
    var video_avatar = ""
    //录音时长
    var pick_voice_time = ""

    //备注预览视频地址
    var pick_video_pic = ""

    companion object {
        /**
         * 从GoodsItem里面获取值
         */
        fun getFromGoodItem(target:AddGoodsItem,source: GoodsItem){
            // Yields "" only when no picker is attached; otherwise it is the picker's name.
            target.picker_name = if (source.picker==null) "" else source.picker?.name ?: ""
            // project_id takes the source's id field, not the source's project_id.
            target.project_id = source.id
            target.picker_id = source.picker_id
            target.pick_at = source.pick_at
            target.pick_location = source.pick_location
            target.pick_longitude = source.pick_longitude
            target.pick_latitude = source.pick_latitude
            target.driver_name = source.driver_name
            target.driver_phone = source.driver_phone
            target.receiver = source.receiver
            target.receiver_phone = source.receiver_phone
            target.receiver_location = source.receiver_location
            target.receiver_longitude = source.receiver_longitude
            target.receiver_latitude = source.receiver_latitude
            target.pick_data = source.pick_data
            target.pick_note = source.pick_note
            target.pick_voice = source.pick_voice
            target.pick_images = source.pick_images
            target.pick_voice_time = source.pick_voice_time
            target.pick_video = source.pick_video
            target.pick_video_pic = source.pick_video_pic
            // video_avatar is filled from pick_video_pic, the same value as the line above.
            target.video_avatar = source.pick_video_pic
            target.name = source.name
        }
    }
}
