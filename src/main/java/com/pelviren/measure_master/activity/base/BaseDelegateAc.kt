/*
 * Activity based on ProxyActivity that makes the status bar transparent before the superclass's
 * onCreate runs. It finishes itself once the fragment back stack has been emptied.
 */
package com.pelviren.measure_master.activity.base

import android.os.Bundle
import com.pelviren.measure_master.activity.ProxyActivity
import com.pelviren.measure_master.util.statusbar.StatusBarUtil

abstract class BaseDelegateAc : ProxyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        StatusBarUtil.transparencyBar(this)

        super.onCreate(savedInstanceState)

        addFragmentListener()
    }


    /**
     * 回退栈为空时关闭页面
     */
    fun addFragmentListener() {
        // Fires only when the back stack changes, so the activity closes when the last entry is
        // popped, not when the stack simply starts empty.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }
    }


}
