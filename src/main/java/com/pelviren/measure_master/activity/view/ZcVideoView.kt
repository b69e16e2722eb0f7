/*
 * Shows one video thumbnail tile that stays hidden until data arrives. The constructor inflates
 * the grid item layout, gives the tile a white background, forwards taps on the delete icon to
 * Callback.onDelete and starts the view as GONE. setmData then loads the thumbnail with Glide,
 * shows the tile and makes a tap on it open VideoPlayAc with the stored URLs.
 */
package com.pelviren.measure_master.activity.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.pelviren.measure_master.activity.base.ZcBaseView
import com.pelviren.measure_master.activity.wrapper.VideoPlayAc
import com.pelviren.measure_master.databinding.ZcGridItemBinding
import com.pelviren.measure_master.model.InstallMediaBean

class ZcVideoView(context: Context, attrs: AttributeSet? = null, callback: Callback, canEdit: Boolean = false) :
    ZcBaseView(context, attrs) {
    val binding: ZcGridItemBinding

    var videoUrl:String?=null
    var imageUrl:String?=null
    /**
     * Only setMode changes picDelete's visibility; the constructor stores canEdit without applying
     * it to the icon.
     */
    var mCanEdit:Boolean

    init {
        binding = ZcGridItemBinding.inflate(LayoutInflater.from(context), this, false)
        setBackgroundColor(Color.WHITE)
        binding.picDelete.setOnClickListener { callback.onDelete() }
        mCanEdit = canEdit

        addView(binding.root)
        visibility = GONE
    }



    /**
     * Expects at least two entries, the thumbnail URL at index 0 and the video URL at index 1; a
     * shorter array throws.
     */
    fun  setmData(data: Array<String>){
        imageUrl = data[0]
        videoUrl = data[1]
        Glide.with(context).load(imageUrl).into(binding.picIv)
        visibility= View.VISIBLE
        binding.picIv.setOnClickListener {
            val bean = InstallMediaBean()
            bean.videoUrl = videoUrl
            bean.picUrl = imageUrl
            bean.type= "video"
            VideoPlayAc.start(context,bean)
        }
    }


    fun setMode(canEdit: Boolean) {
        mCanEdit = canEdit
        if (mCanEdit)  binding.picDelete.visibility = VISIBLE else binding.picDelete.visibility = GONE
    }

    interface Callback {
        fun onDelete()
    }

    fun setGone(){
        visibility= GONE
    }

}
