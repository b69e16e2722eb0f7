/*
 * Builds a row for a recorded voice clip from its layout binding. isEdit decides once, at
 * construction, whether the delete icon shows, and each click listener is attached only when it is
 * supplied. Later calls set the duration label, hide or show the inner item, and forward startPlay
 * and stopPlay to ivVoice.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.databinding.ZcVoiceViewBinding

class ZcVoiceView(
    context: Context, attrs: AttributeSet? = null, val type: ItemTypes? = ItemTypes.Choose,
    val value: String? = null, val uri: Uri? = null,
    val deleteClick: View.OnClickListener? = null,
    val playClick: View.OnClickListener? = null,
    val isEdit :Boolean,
) : ZcBaseView(context, attrs) {
    var binding: ZcVoiceViewBinding

    init {
        binding = ZcVoiceViewBinding.inflate(LayoutInflater.from(context), this, false)

        if (isEdit){
            binding.ivDelete.visibility= VISIBLE
        }else{
            binding.ivDelete.visibility= GONE
        }
        if (playClick!=null){
            binding.rlVoice.setOnClickListener(playClick)
        }
        if (deleteClick!=null){
            binding.ivDelete.setOnClickListener(deleteClick)
        }
        addView(binding.root)
    }

    /**
     * Appends two single quotes to the text, so "12" is shown as 12''.
     */
    fun setmValue(str:String){
        binding.tvVoice.text = str +"''"
    }

    /**
     * Hides only llChooseItem inside the layout, not this view itself.
     */
    fun setGone(){
        binding.llChooseItem.visibility= GONE
    }

    fun setVisible(){
        binding.llChooseItem.visibility= VISIBLE
    }

    fun startPlay(){
        binding.ivVoice.startPlay()
    }

    fun stopPlay(){
        binding.ivVoice.stopPlay()
    }



}
