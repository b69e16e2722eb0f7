/*
 * Opens an activity whose root VideoDelegate receives the InstallMediaBean carried in the intent
 * under the VIDEOBEAN key.
 */
package com.pelviren.measure_master.activity.wrapper

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.VideoDelegate
import com.pelviren.measure_master.model.InstallMediaBean
import java.io.Serializable

class VideoPlayAc : BaseDelegateAc(){

    override fun setRootDelegate(): LatteDelegate {
        val videoBean = intent.getSerializableExtra(VIDEOBEAN) as InstallMediaBean
        return VideoDelegate.newInstance(videoBean)
    }





    companion object {
        const val VIDEOBEAN = "url"

        /**
         * Takes any Serializable, but setRootDelegate casts the extra to InstallMediaBean, so
         * passing another type or none makes that cast throw.
         */
        fun start(context: Context, serializable: Serializable) {
            val intent = Intent(context, VideoPlayAc::class.java).putExtra(VIDEOBEAN,serializable)
            context.startActivity(intent)
        }
    }

}
