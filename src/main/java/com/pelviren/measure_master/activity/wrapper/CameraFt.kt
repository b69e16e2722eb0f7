/*
 * Defines a permission-checking delegate whose layout is R.layout.fl_container and whose
 * onBindView binds nothing; newInstance only constructs it with no arguments.
 */
package com.pelviren.measure_master.activity.wrapper

import android.os.Bundle
import android.view.View
import com.pelviren.measure_master.R
import com.pelviren.measure_master.delegate.PermissionCheckerDelegate

class CameraFt : PermissionCheckerDelegate() {

    override fun setLayout(): Any {
        return R.layout.fl_container
    }



    override fun onBindView(savedInstanceState: Bundle?, rootView: View?) {



    }




    companion object {
        fun newInstance(): CameraFt {
            return CameraFt()
        }
    }
}
