/*
 * Failure callback that runs SimpleFailure's default handling first and then deletes the given
 * file.
 */
package com.pelviren.measure_master.activity.goods

import com.blankj.utilcode.util.FileUtils
import com.pelviren.measure_master.net.callback.SimpleFailure

import java.io.File

class AddAcAddImagesDeleteOnFailure(private val file: File) : SimpleFailure() {
    override fun onFailure() {
        super.onFailure()
        FileUtils.delete(file)
    }
}
