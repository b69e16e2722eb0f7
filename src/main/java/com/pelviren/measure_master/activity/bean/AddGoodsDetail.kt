/*
 * Holds one serializable detail entry of a pick-up order, with inspection notes, media references,
 * payment and cargo data. It is built either from just the order id, which leaves every other
 * field at its default, or through the full secondary constructor, which first runs the primary
 * one and then overwrites each field from its arguments. Defaults are empty strings, null or empty
 * lists, 0 for is_broken, 1 for is_pay and 0.0f for money.
 */
package com.pelviren.measure_master.activity.bean

import java.io.Serializable

class AddGoodsDetail(pick_up_good_order_id: String): Serializable{
    var id: String? = ""
    var pick_up_good_order_id:String? = pick_up_good_order_id
    var pick_at: String?= ""
    //是否损坏
    var is_broken:Int? = 0
    //是否付款
    var is_pay:Int? = 1
    //验货备注
    var pick_note:String? = ""
    //验货录音
    var pick_voice:String? = ""
    //验货录音时长
    var pick_voice_time:String = ""
    //验货照片
    var pick_images:List<String>? = ArrayList()

    var done_status:String? = ""
    var account_id:String? = ""

    //视频
    var pick_video:String? = ""
    var video_avatar:String? = ""

    //服务商验货联系单信息
    var pick_data: List<PickData>? = null

    //验货联系单照片
    var pick_order_images: List<String>? = null

    //验货货物照片
    var pick_good_images: List<String>? = null

    //款项数额
    var money = 0.0f

    //付款凭证照片
    var pick_pay_images: List<String>? = null

    //送货上楼照片
    var put_location_images: List<String>? = null


    /**
     * Delegates with "" when the order id is null, yet the assignments below store the raw
     * argument, so a null id still ends up null in the field.
     */
    constructor( id: String?, pick_up_good_order_id:String?,pick_data:List<PickData>?,pick_at: String?,pick_order_images:List<String>?, is_broken:Int?, pick_good_images:List<String>?,
                 is_pay:Int?, money:Float,  pick_pay_images:List<String>?,put_location_images:List<String>?,  pick_note:String?, pick_voice:String?, pick_images:List<String>?, done_status:String?, account_id:String?, pick_video:String?, video_avatar:String?,pick_voice_time:String?):this(pick_up_good_order_id ?: "") {
        this.id = id
        this.pick_up_good_order_id = pick_up_good_order_id
        this.pick_data = pick_data
        this.pick_at = pick_at
        this.pick_order_images = pick_order_images
        this.is_broken = is_broken
        this.pick_good_images = pick_good_images
        this.is_pay = is_pay
        this.money = money
        this.pick_pay_images = pick_pay_images
        this.put_location_images = put_location_images

        this.pick_note = pick_note
        this.pick_voice = pick_voice
        this.pick_images = pick_images
        this.done_status = done_status
        this.account_id = account_id
        this.pick_video = pick_video
        this.video_avatar = video_avatar

        if(pick_voice_time !=null){
            this.pick_voice_time = pick_voice_time
        }
    }
}
