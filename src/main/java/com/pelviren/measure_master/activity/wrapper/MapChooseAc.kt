package com.pelviren.measure_master.activity.wrapper

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.TencentMapChooseDelegate

/**
 * Hosts the map picker; the chosen place comes back to the caller as a "CHOOSE_LOCATION" event.
 */
class MapChooseAc : BaseDelegateAc() {

    override fun setRootDelegate(): LatteDelegate {
        return TencentMapChooseDelegate(null)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MapChooseAc::class.java))
        }
    }
}
