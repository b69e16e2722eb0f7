/*
 * Turns a picked video Uri into a file path, saves a frame of the video as a cover bitmap, and
 * posts both as one GOODPICKS EventBus message.
 */
package com.pelviren.measure_master.activity.goods

import android.media.MediaMetadataRetriever
import android.net.Uri

import com.blankj.utilcode.util.UriUtils
import com.pelviren.measure_master.listener.SimpleGlobalCallback
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.util.file.FileUtil
import org.greenrobot.eventbus.EventBus

class AddAcInitListenerCallback : SimpleGlobalCallback<Uri>() {
    override fun executeCallback(args: Uri?) {
        // args must be non-null; a null Uri throws here before anything is posted.
        val path = UriUtils.uri2File(args!!).absolutePath
        // The GOODPICKS handler uploads "video,cover"; the cover is the video's first frame.
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val cover = FileUtil.saveBitmap("JCamera", retriever.frameAtTime)
        retriever.release()
        // Example: path /a/v.mp4 and cover /b/c.jpg give the message body "/a/v.mp4,/b/c.jpg".
        EventBus.getDefault().post(MessageEvent("GOODPICKS", "$path,$cover"))
    }
}
