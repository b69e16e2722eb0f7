/*
 * Extension helpers that create a ViewBinding by reflection, calling the binding class's static
 * inflate(LayoutInflater) method. The Activity and Dialog versions are lazy delegates that inflate
 * once, on first read, and also install the root as the content view.
 */
package com.pelviren.measure_master.activity

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * The content view is only set when the delegated property is first read, and later reads return
 * the same cached binding.
 */
inline fun <reified VB : ViewBinding> Activity.inflate() = lazy {
    val layoutInflater = layoutInflater
    // inflate is static, so the receiver passed to invoke is null.
    val invoke = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater)
    val binding = invoke as VB
    setContentView(binding.root)
    binding
}

/**
 * Behaves like the Activity version but uses the Dialog's inflater and content view.
 */
inline fun <reified VB : ViewBinding> Dialog.inflate() = lazy {
    val layoutInflater = layoutInflater
    val invoke = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater)
    val binding = invoke as VB
    setContentView(binding.root)
    binding
}

/**
 * inflate ViewBinding
 * @param VB VB
 * @param layoutInflater layoutInflater
 * @return VB
 */
inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater) =
    VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
