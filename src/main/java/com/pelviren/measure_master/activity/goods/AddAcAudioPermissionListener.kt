/*
 * Permission callback for AddAc: on grant it calls the activity's audio recording setup, and on
 * denial it shows a long toast.
 */
package com.pelviren.measure_master.activity.goods

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R

class AddAcAudioPermissionListener(private val addAc: AddAc) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        addAc.initAudioRecord()
    }

    override fun onDenied() {
        ToastUtils.showLong(R.string.no_limit)
    }
}
