/*
 * Opens an activity whose root ImageDelegate receives one URL, passed through the intent under the
 * URL key by start.
 */
package com.pelviren.measure_master.activity.wrapper

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.ImageDelegate
import com.pelviren.measure_master.delegate.LatteDelegate

class ImageAc : BaseDelegateAc() {


    override fun setRootDelegate(): LatteDelegate {
        // Null when the activity is launched without start and no url extra is set.
        val url = intent.getStringExtra(URL)
        return ImageDelegate.newInstance(url)
    }






    companion object {
        const val URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, ImageAc::class.java).putExtra(URL, url)
            context.startActivity(intent)
        }
    }

}
