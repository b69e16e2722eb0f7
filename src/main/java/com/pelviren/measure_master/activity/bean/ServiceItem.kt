/*
 * Holds one after-sales service record as a Serializable bean of mutable fields. Each field
 * defaults to an empty string, zero or an empty list, except the two nested person objects, which
 * stay null until set. The fields group into the reported problem, the worker's result, and
 * contact and location data.
 */
package com.pelviren.measure_master.activity.bean

import java.io.Serializable

class ServiceItem : Serializable {
    var id: String = ""
    var type          : Int                   = 0        //类型1待办0已完成   2客户
    var account_id    : String                = ""      //由谁创建
    var project_id    : String                = ""      //工程ID
    var status        : Int                   = 0
    //售后描述
    var after_type           : String      = ""   //    售后类型 1退货 2不能安装 3少货 4破损货品 5其他
    var after_content        : String      = ""   //    售后内容描述
    /**
     * Exposed as a read-only List although it starts as an empty mutable list.
     */
    var after_picture        : List<String>      = mutableListOf()   //    售后图片
    var after_voice_src      : String      = ""   //        语音路径
    var after_video_src      : String      = ""   //    视频路径
    var after_video_img      : String      = ""   //    视频截屏图
    var after_voice_times          : Int      = 0      //    语音时长
    //工人完成
    var complete_content     : String      = ""   //    工人解决结果
    var complete_picture     : List<String>      = mutableListOf()   //    工人解决图片
    var complete_voice_src       : String      = ""   //        语音路径
    var complete_video_src       : String      = ""   //        视频路径
    var complete_video_img       : String      = ""   //        视频截屏图
    var complete_voice_times          : Int      = 0      //        语音时长
    // 10售后中20已完售后
    var done_status   : Int                   = 0
    //联系人等信息
    var cave_name            : String = "" //洞名称
    var service_id           : String = "" //服务人ID
    var service_at           : String = "" //服务时间（分配时间）
    var linkman              : String = "" //联系人
    var linkman_phone        : String = "" //联系人手机
    var address              : String = "" //地址
    var longitude            : String = "" //经度
    var customer_linkman         : String = "" //客户联系人
    var customer_linkman_phone   : String = "" //客户联系人手机
    /**
     * Nullable, unlike the other fields, so readers must handle a missing person.
     */
    var service_info   : ServiceManBean? = null
    var creater_info   : ServiceManBean? = null

    /**
     * Kept as a string, like longitude, rather than as a number.
     */
    var latitude             : String = "" //latitude
    /**
     * Must itself be Serializable, or serializing a ServiceItem with service_info or creater_info
     * set would throw NotSerializableException.
     */
    class ServiceManBean : Serializable {
        var id    : String = ""
        var name  : String = ""
        var is_true_store : Boolean = false
        var phone : String = ""
    }
}
