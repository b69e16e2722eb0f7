/*
 * Hosts a ScreenListDelegate created with the argument 1 as the activity root; start launches it
 * without extras, so nothing reaches the delegate from the intent.
 */
package com.pelviren.measure_master.activity.wrapper

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.screen.ScreenListDelegate

class ScreenListAc : BaseDelegateAc() {


    override fun setRootDelegate(): LatteDelegate {
        return ScreenListDelegate.newInstance(1) as LatteDelegate
    }


    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ScreenListAc::class.java)
            context.startActivity(intent)
        }
    }

}
