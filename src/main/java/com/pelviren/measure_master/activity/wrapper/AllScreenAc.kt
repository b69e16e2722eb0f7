/*
 * Hosts AllScreenDelegate as the root of an activity, built from the projectId and size extras
 * that start puts on the intent.
 */
package com.pelviren.measure_master.activity.wrapper

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.AllScreenDelegate
import com.pelviren.measure_master.delegate.LatteDelegate

class AllScreenAc: BaseDelegateAc(){

    override fun setRootDelegate(): LatteDelegate {
        val projectId = intent.getStringExtra(PROJECTID)
        // The size extra is handed on as isDone and falls back to 0 when it is absent.
        val isDone = intent.getIntExtra(SIZE,0)
        if (projectId == null) {
            finish()
        }

        return AllScreenDelegate.newInstance(projectId, isDone) as LatteDelegate
    }





    companion object {
        const val PROJECTID = "projectId"
        const val SIZE = "size"

        /**
         * The projectId extra is always added here, so only intents built without start reach the
         * null check.
         */
        fun start(context: Context, projectId: String = "",size: Int) {
            val intent = Intent(context, AllScreenAc::class.java)
                .putExtra(PROJECTID,projectId).putExtra(SIZE,size)
            context.startActivity(intent)
        }
    }

}
