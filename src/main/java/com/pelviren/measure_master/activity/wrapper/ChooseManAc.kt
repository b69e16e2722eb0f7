/*
 * Hosts a TaskToFriendListDelegate, created with false and null, as the activity root; it reads no
 * intent extras.
 */
package com.pelviren.measure_master.activity.wrapper

import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.TaskToFriendListDelegate

class ChooseManAc : BaseDelegateAc() {


    override fun setRootDelegate(): LatteDelegate {
        return TaskToFriendListDelegate.newInstance(false, null)
    }






}
