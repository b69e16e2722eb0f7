/*
 * Runs a timed slideshow inside the ViewPager2 of one RecyclerView row. startAutoScroll binds to
 * that row's pager and data item, and a three-second timer advances the item's index. A page
 * callback keeps the index in step with the pager and stops the timer when the user drags. Each
 * start disposes the previous timer and detaches the callback from the previous pager, so one
 * pager is driven at a time.
 */
package com.pelviren.measure_master.cloud.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.adapter.EbookAdapter
import com.pelviren.measure_master.cloud.bean.EBookBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ScrollUtil {
    var disposable: Disposable? = null
    var dataDTO: EBookBean.DataDTO? = null
    private var viewPager2: ViewPager2? = null


    fun startAutoScroll(postion:Int,recyclerView: RecyclerView,ebookAdapter: EbookAdapter){
        // A row that has no view at this position makes the call do nothing.
        val itemView =recyclerView.layoutManager!!.findViewByPosition(postion)
        if(itemView == null){
           return
        }
        val vp2 = itemView.findViewById<ViewPager2>(R.id.vp2)
        vp2.setCurrentItem(0,false)

        disposable?.dispose()
        viewPager2?.unregisterOnPageChangeCallback(onPageChangeCallback)
        viewPager2 = vp2

        // The timer and the page callback both write this item's index.
        dataDTO = ebookAdapter.data!![postion] as EBookBean.DataDTO
        disposable = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Wraps after the last file: with 3 files, index 2 becomes -1 and then 0, so the
                // pager returns to the first page.
                if (dataDTO!!.index >= dataDTO!!.files.size - 1) {
                    dataDTO!!.index = -1
                }
                dataDTO!!.index += 1
                vp2.setCurrentItem(dataDTO!!.index, true)
            }

        vp2.registerOnPageChangeCallback(onPageChangeCallback)
    }

    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                dataDTO!!.index = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                //手动滑动时停止自动滑动
                if (state == 1) {
                    disposable!!.dispose()
                }
            }
        }


    companion object {

        private var scrollUtil: ScrollUtil? = null

        /**
         * Hands the same lazily created instance to every caller, so they share one timer and one
         * bound pager.
         */
        fun create(): ScrollUtil {
            if (scrollUtil == null) scrollUtil = ScrollUtil()
            return scrollUtil!!
        }

    }

}
