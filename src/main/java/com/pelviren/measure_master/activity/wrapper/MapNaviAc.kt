/*
 * Hosts TencentMapOrNavigationDelegate as an activity root, given a CoordinateBean and an address
 * string that start places on the intent under COORDINATE_BEAN and ADDRESS.
 */
package com.pelviren.measure_master.activity.wrapper

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.TencentMapOrNavigationDelegate
import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.model.CoordinateBean

class MapNaviAc : BaseDelegateAc() {

    override fun setRootDelegate(): LatteDelegate {
        // This extra is required: casting a missing, null extra to the non-null CoordinateBean
        // type throws, whereas a missing address is simply passed on as null.
        val coordinateBean = intent.getSerializableExtra(COORDINATE_BEAN) as CoordinateBean
        return TencentMapOrNavigationDelegate.newInstance(
            coordinateBean,
            intent.getStringExtra(ADDRESS)
        )
    }

    companion object {
        const val COORDINATE_BEAN = "CoordinateBean"
        const val ADDRESS = "address"
        fun start(context: Context, cb: CoordinateBean, ad: String) {
            val intent = Intent(context, MapNaviAc::class.java).putExtra(
                COORDINATE_BEAN,
                cb
            ).putExtra(ADDRESS, ad)
            context.startActivity(intent)
        }
    }
}
