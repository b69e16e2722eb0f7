/*
 * Function object that inflates the AcAddGoodsBinding for an activity, sets its root as the
 * content view and returns the binding.
 */
package com.pelviren.measure_master.activity.goods

import android.app.Activity
import android.view.LayoutInflater

import com.pelviren.measure_master.databinding.AcAddGoodsBinding

class AddAcBindingInflater(private val activity: Activity) : () -> AcAddGoodsBinding {
    override fun invoke(): AcAddGoodsBinding {
        // Calls the static inflate(LayoutInflater) by reflection, so null is passed as the
        // receiver; if that method is missing this throws NoSuchMethodException.
        return AcAddGoodsBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, activity.layoutInflater).let { binding ->
            (binding as AcAddGoodsBinding).apply { activity.setContentView(root) }
        }
    }
}
