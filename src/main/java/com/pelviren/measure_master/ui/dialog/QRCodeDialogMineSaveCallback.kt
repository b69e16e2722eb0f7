/*
 * Routes the storage-permission result for QRCodeDialogMine: a grant runs its save(), a denial
 * shows the no_limit string in a short toast.
 */
package com.pelviren.measure_master.ui.dialog

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R

class QRCodeDialogMineSaveCallback(private val mine: QRCodeDialogMine) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        mine.save()
    }

    override fun onDenied() {
        ToastUtils.showShort(R.string.no_limit)
    }
}
