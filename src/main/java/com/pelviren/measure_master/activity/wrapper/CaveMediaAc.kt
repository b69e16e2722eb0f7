/*
 * Hosts CaveMediaDelegate as an activity root, passing on the type and level strings that start
 * stores under the "type" and "level" keys.
 */
package com.pelviren.measure_master.activity.wrapper

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.CaveMediaDelegate
import com.pelviren.measure_master.delegate.LatteDelegate

class CaveMediaAc : BaseDelegateAc() {


    override fun setRootDelegate(): LatteDelegate {
        // Both keys must match those written in start; a missing extra reaches the delegate as
        // null.
        return CaveMediaDelegate.newInstance(intent.getStringExtra("type"),intent.getStringExtra("level"))

    }






    companion object {

        fun start(context: Context, type: String, level:String) {
            val intent = Intent(context, CaveMediaAc::class.java).putExtra("type", type)
            intent.putExtra("level",level)
            context.startActivity(intent)
        }
    }

}
