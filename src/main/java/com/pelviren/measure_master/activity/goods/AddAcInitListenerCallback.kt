package com.pelviren.measure_master.activity.goods

import android.net.Uri

import com.blankj.utilcode.util.UriUtils
import com.pelviren.measure_master.listener.SimpleGlobalCallback

class AddAcInitListenerCallback : SimpleGlobalCallback<Uri>() {
    override fun executeCallback(args: Uri?) {
        // args must not be null; a null Uri throws NullPointerException.
        UriUtils.uri2File(args!!).absolutePath
    }
}
