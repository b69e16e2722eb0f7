/*
 * A row with a voice button and a picture button whose click listeners come from the constructor.
 * A null listener leaves that button with no listener set.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ZcAddViewBinding

class ZcAddView(
    context: Context,
    attrs: AttributeSet? = null,
    val voiceClick: OnClickListener? = null,
    val picClick: OnClickListener? = null
) : ZcBaseView(
    context,
    attrs
) {
    /**
     * The binding is inflated unattached, and init adds its root to this view.
     */
    val binding = ZcAddViewBinding.inflate(LayoutInflater.from(context), this, false)


    init {
        addView(binding.root)
        voiceClick?.let {
            binding.ivVoice.setOnClickListener(it)
        }
        picClick?.let {
            binding.ivPic.setOnClickListener(it)
        }
    }
}
