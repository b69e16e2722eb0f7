/*
 * Base activity built on Fragmentation's SupportActivity. In onCreate it makes the status bar
 * transparent, sets the layout id from the subclass, registers with the default EventBus when
 * openEventBus returns true, and then calls initView. MessageEvent posts are delivered on the main
 * thread and passed to handleEvent, which subclasses override. openEventBus is read again in
 * onDestroy to unregister, so it should return the same value both times.
 */
package com.pelviren.measure_master.activity.base

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.pelviren.measure_master.model.MessageEvent
import com.pelviren.measure_master.ui.dialog.TextDialog
import com.pelviren.measure_master.util.statusbar.StatusBarUtil
import me.yokeyword.fragmentation.SupportActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  描述：1.支持Fragmentation
 *         2.支持EventBus
 */
abstract class BaseAc : SupportActivity() {

    /**
     * initView runs last, so the views from setLayoutId already exist there, and registered events
     * can arrive from that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.transparencyBar(this)

        setContentView(setLayoutId())
        if (openEventBus()) EventBus.getDefault().register(this)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, under the same opt-in check used when registering.
        if (openEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun setLayoutId(): Int

    /**
     * 初始化ui
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 是否开启EventBus
     */
    open fun openEventBus(): Boolean {
        return false
    }


    /**
     * eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {
        this.handleEvent(messageEvent)
    }

    open fun handleEvent(messageEvent: MessageEvent) {}



    /**
     * The back icon just finishes this activity.
     */
    fun initTitle(ivBck: ImageView, tvTitle: TextView, title: String) {
        ivBck.setOnClickListener { finish() }
        tvTitle.text = title
    }



    /**
     * The cancel and confirm labels default to the strings shown. The listener is attached before
     * the dialog is shown.
     */
    fun showTextDialog( title:String,content:String,cancel:String = "取消", sure:String = "确认"
                         ,onActionListener:TextDialog.OnActionListener) {
        val textDialog = TextDialog.create()
        textDialog.setOnActionListener(onActionListener)
        textDialog.showDialog(this, title, content, cancel, sure)
    }



}
