/*
 * Shows a bottom-anchored panel with a calendar for picking a date range, and hands the chosen
 * start and end to a registered listener as unpadded year-month-day strings. showDialog builds the
 * window, binds the views, clears any earlier selection and then calls initCalendarView, which
 * makes this object the calendar's range-select and month-change listener. The range callbacks
 * write startDate and endDate, which onClick reads when the complete button is pressed, while the
 * "all" button sends two nulls instead. setOnChooseListener has to be called before a button is
 * pressed for any result to arrive.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.CalendarView
import com.pelviren.measure_master.R
import java.util.Calendar

/**
 * One object is both the holder of the dialog and the listener for its buttons and its calendar,
 * so every callback shares the fields below.
 */
class ChooseCalendarDialog constructor(private val mContext: Context) : View.OnClickListener,
    CalendarView.OnCalendarRangeSelectListener,
    CalendarView.OnMonthChangeListener {
    /**
     * Replaced on each showDialog call; the button handlers dismiss whichever dialog was created
     * last.
     */
    private lateinit var mDialog: AlertDialog
    private var type = 1
    private var listener: OnChooseListener? = null
    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView
    private lateinit var tvCurrentDate: TextView
    /**
     * Both hold year-month-day with no zero padding, so a single-digit month or day stays one
     * character.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private lateinit var calendarView: CalendarView
    private lateinit var tvAll: TextView
    private lateinit var tvComplete: TextView
    private lateinit var tvCancel: TextView
    /**
     * Builds the dialog from the context passed here rather than the one given to the constructor.
     */
    fun showDialog(context: Context, type: Int) {
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        // show() comes first so that the custom layout set below replaces the content AlertDialog
        // installs when it is created.
        mDialog.show()
        val window = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.pop_choose_calendar)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.decorView.setPadding(0, 0, 0, 0)
            // A colour value of 0 is fully transparent, so only the layout's own background is
            // drawn.
            window.setBackgroundDrawable(ColorDrawable(0))
            val attributes = window.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.dimAmount = 0.5f
            window.attributes = attributes

            // type 2 hides the "all" option
            this.type = type
            // Cleared so that a range picked during an earlier showing on the same instance cannot
            // be sent by "complete".
            startDate = null
            endDate = null
            tvCancel = window.findViewById<View>(R.id.tv_cancel) as TextView
            tvCancel.setOnClickListener(this)
            tvComplete = window.findViewById<View>(R.id.tv_complete) as TextView
            tvComplete.setOnClickListener(this)
            tvStartDate = window.findViewById<View>(R.id.tv_start_date) as TextView
            tvEndDate = window.findViewById<View>(R.id.tv_end_date) as TextView
            tvAll = window.findViewById<View>(R.id.tv_all) as TextView
            tvAll.setOnClickListener(this)
            tvCurrentDate = window.findViewById<View>(R.id.tv_current_date) as TextView
            calendarView = window.findViewById<View>(R.id.calendarView) as CalendarView
            if (type == 2) {
                tvAll.visibility = View.GONE
            }
            initCalendarView()
        }
    }

    /**
     * 日历初始化
     */
    private fun initCalendarView() {
        calendarView.setOnCalendarRangeSelectListener(this)
        calendarView.setOnMonthChangeListener(this)
        val instance = Calendar.getInstance()
        val year = instance[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so adding 1 shows the month as 1 to 12 in the header.
        val month = instance[Calendar.MONTH] + 1
        tvCurrentDate.text = "$year-$month"
    }

    /**
     * Selections outside the allowed range are ignored, and neither date is changed.
     */
    override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {
    }

    override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar, isOutOfMinRange: Boolean) {
    }

    /**
     * With isEnd false a new range begins, so the start is stored and any old end is cleared; with
     * isEnd true the end is stored and shown after a dash beside the start.
     */
    override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isEnd: Boolean) {
        val day = calendar.day
        val month = calendar.month
        val year = calendar.year
        if (isEnd) {
            endDate = "$year-$month-$day"
            tvEndDate.text = " —— $endDate"
        } else {
            startDate = "$year-$month-$day"
            tvStartDate.text = startDate
            endDate = null
            tvEndDate.text = ""
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        tvCurrentDate.text = "$year-$month"
    }

    /**
     * Only the three bound buttons have an effect; any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_all -> {
                if (listener != null) {
                    listener!!.select(null, null)
                }
                mDialog.dismiss()
            }
            R.id.tv_cancel -> mDialog.dismiss()
            R.id.tv_complete -> {
                if (listener != null) {
                    // When nothing has been picked, a toast is shown and the method returns
                    // without dismissing, so the user can still choose.
                    if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                        ToastUtils.showLong("您还没有选择时间")
                        return
                    }
                    // When only a start was picked, the end is set to the same string, so a
                    // one-day choice reports the same day twice.
                    if (TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(startDate)) {
                        endDate = startDate
                    }
                    listener!!.select(startDate, endDate)
                }
                // If no listener is set, complete skips the check and simply closes.
                mDialog.dismiss()
            }
            else -> {}
        }
    }

    /**
     * Replaces any earlier listener; passing null stops results from being delivered.
     */
    fun setOnChooseListener(listener: OnChooseListener?) {
        this.listener = listener
    }

    interface OnChooseListener {
        fun select(startDate: String?, endDate: String?)
    }

    companion object {
        fun create(context: Context): ChooseCalendarDialog {
            return ChooseCalendarDialog(context)
        }
    }
}
