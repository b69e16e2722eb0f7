/*
 * Permission callback that opens the map chooser from AddAc once permission is granted and shows a
 * long toast if it is denied.
 */
package com.pelviren.measure_master.activity.goods

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.activity.wrapper.MapChooseAc

class AddAcMapChooseOnePermissionListener(private val addAc: AddAc) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        MapChooseAc.start(addAc)
    }

    override fun onDenied() {
        ToastUtils.showLong(R.string.no_limit)
    }
}
