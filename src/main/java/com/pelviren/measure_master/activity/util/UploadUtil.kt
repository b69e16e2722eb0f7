/*
 * Uploads a picture, or a video followed by its cover picture, to "/api/uploads" through
 * RestClient and reports the server URLs through a Callback. Each successful response goes to
 * parseResult, which reads the "src" field and calls the callback. Error and failure responses are
 * handled by SimpleError and SimpleFailure, which are not given the callback. For a video, the
 * cover upload starts only after the video's URL has come back.
 */
package com.pelviren.measure_master.activity.util

import android.content.Context
import android.text.TextUtils
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.ResponseEntity
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure
import org.json.JSONObject

/**
 * 上传工具类
 */
object UploadUtil {
    /**
     * 上传图片
     */
    fun uploadPic(context: Context, path: String, callback: Callback) {
        val client = RestClient.builder()
            .url("/api/uploads")
            .loader(context)
            .file(path)
            .params("is_video", "0")
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess { entity: ResponseEntity ->
                parseResult(entity, callback)
            }.build()
        client.upload()
    }

    /**
     * 上传视频：path 为 "视频地址,封面地址"，先传视频再传封面
     */
    fun uploadVideo(context: Context, path: String, callback: Callback) {
        if (TextUtils.isEmpty(path)) {
            callback.onFailure("获取视频地址失败")
            return
        }
        // For example, "a.mp4,b.jpg" gives the video path a.mp4 and the cover path b.jpg. Anything
        // after a second comma is ignored.
        val ss = path.split(",").toTypedArray()
        if (ss.size < 2) {
            callback.onFailure("视频没有封面信息")
            return
        }
        val client = RestClient.builder()
            .url("/api/uploads")
            .file(ss[0])
            .loader(context)
            .params("is_video", "1")
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess { entity: ResponseEntity ->
                parseResult(entity, object : Callback {
                    override fun onSuccess(urls1: Array<String>) {
                        uploadPic(context, ss[1], object : Callback {
                            override fun onSuccess(urls: Array<String>) {
                                // The result holds the cover URL first and the video URL second:
                                // urls comes from the picture upload and urls1 from the video
                                // upload.
                                callback.onSuccess(arrayOf<String>(urls[0], urls1[0]))
                            }

                            override fun onFailure(string: String) {
                                callback.onFailure(string)
                            }
                        })
                    }

                    override fun onFailure(string: String) {
                        callback.onFailure(string)
                    }
                })
            }.build()
        client.upload()
    }

    fun parseResult(entity: ResponseEntity, callback: Callback) {
        try {
            if (entity.isSuccessful) {
                val `object` = JSONObject(entity.getObj())
                // If a successful response has no "src" field, neither onSuccess nor onFailure is
                // called.
                if (`object`.has("src")) {
                    callback.onSuccess(
                       arrayOf(`object`.getString("src"))
                    )
                }
            } else {
                callback.onFailure(entity.getMsg())
            }
        } catch (e: Exception) {
            // This also catches JSON parsing errors, such as a body that is not an object. A fixed
            // message is used when the exception has none.
            callback.onFailure(if (e.message == null) "程序异常" else e.message!!)
        }
    }

    interface Callback {
        fun onSuccess(urls: Array<String>)
        fun onFailure(string: String)
    }
}
