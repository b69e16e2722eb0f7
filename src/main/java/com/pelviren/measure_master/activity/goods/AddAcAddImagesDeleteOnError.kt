/*
 * Error callback that keeps SimpleError's own handling and then deletes the given file when a
 * request reports an error code.
 */
package com.pelviren.measure_master.activity.goods

import com.blankj.utilcode.util.FileUtils
import com.pelviren.measure_master.net.callback.SimpleError

import java.io.File

class AddAcAddImagesDeleteOnError(private val file: File) : SimpleError() {
    override fun onError(code: Int, message: String) {
        super.onError(code, message)
        FileUtils.delete(file)
    }
}
