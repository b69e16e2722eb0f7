/*
 * Shows a dialog anchored to the bottom of the screen, with a wheel picker of company names, and
 * hands the chosen ChannelCompanyBean to a registered OnChooseListener. showDialog builds the
 * window, stores the bean list and calls initCalendarView. initCalendarView copies each
 * company_name into arrCitys, binds the names to an AddressTextAdapter and seeds select with the
 * first name. Scrolling keeps select and the highlighted row in step through setTextviewSize, and
 * confirming looks the bean up again by name. setOnChooseListener must be called before the
 * confirm button is pressed, or no result is delivered.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.pelviren.measure_master.R
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener
import com.pelviren.measure_master.ui.wheelview.WheelView
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1

/**
 * The instance is made through create(context). mContext feeds the wheel adapter, while
 * showDialog's own context parameter builds the dialog.
 */
class CompanytSelectDialog(private val mContext: Context) : View.OnClickListener {
    private lateinit var mDialog: AlertDialog

    private lateinit var wheelView: WheelView
    private lateinit var tvSure: TextView
    private lateinit var tvCancel: TextView
    private lateinit var textView: TextView
    /**
     * Holds the display names in arrList order, so wheel index i shows arrList[i].company_name.
     */
    private val arrCitys = ArrayList<String>()
    private var arrList: List<ChannelCompanyBean> = ArrayList()
    private lateinit var adapter: AddressTextAdapter
    /**
     * Name of the company picked so far. It is null only until initCalendarView runs, and after
     * that it changes only when a scroll finishes.
     */
    private var select: String? = null
    private var listener: OnChooseListener? = null

    fun showDialog(context: Context, arrList: List<ChannelCompanyBean>) {
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        // A touch outside the panel dismisses the dialog.
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()

        val window = mDialog.window
        window?.let {
            it.setContentView(R.layout.pop_create_project_select)
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = it.attributes
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // Width MATCH_PARENT with bottom gravity makes the panel span the full screen width,
            // and the content behind it is dimmed to half.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            it.attributes = lp
            this.arrList = arrList

            tvSure = it.findViewById(R.id.tv_sure)
            tvSure.setOnClickListener(this)
            tvCancel = it.findViewById(R.id.tv_cancel)
            tvCancel.setOnClickListener(this)
            wheelView = it.findViewById(R.id.wv_select)
            textView = it.findViewById(R.id.tv_title)
            textView.text = "选择公司"
            // Must run after wheelView is looked up, since initCalendarView configures it.
            initCalendarView()
        }
    }

    private fun initCalendarView() {
        for (item in arrList) {
            arrCitys.add(item.company_name)
        }
        // Requires a non-empty list, because arrList[0] throws IndexOutOfBoundsException
        // otherwise. Seeding select with the first name means confirming without scrolling returns
        // the first company.
        val bean = arrList[0]
        select = bean.company_name
        // Current item 0 matches the seeded select, and 14 and 12 are the same sizes that
        // setTextviewSize gives the selected row and the other rows.
        adapter = AddressTextAdapter(mContext, arrCitys, 0, 14, 12)
        wheelView.visibleItems = 5
        wheelView.viewAdapter = adapter
        // Only resizes text while the wheel moves. select stays unchanged until scrolling
        // finishes. The String cast works because getItemText builds a String.
        wheelView.addChangingListener { wheel, oldValue, newValue ->
            val currentText = adapter.getItemText(wheel.currentItem)
            setTextviewSize(currentText as String, adapter)
        }
        wheelView.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {}
            override fun onScrollingFinished(wheel: WheelView) {
                val currentText = adapter.getItemText(wheel.currentItem) as String
                select = currentText
                setTextviewSize(currentText, adapter)
            }
        })
    }

    // Highlights the item matching the current text and shrinks all others
    fun setTextviewSize(curriteItemText: String, adapter: AddressTextAdapter) {
        val textvies = adapter.testViews
        val size = textvies.size
        var textView: TextView?
        if (size > 0) {
            var i = 0
            while (i < size) {
                textView = textvies[i] as TextView
                // Matching is by text, so rows that share a company name are all enlarged
                // together.
                if (curriteItemText == textView.text.toString()) {
                    (textvies[i] as TextView).textSize =14F
                } else {
                    (textvies[i] as TextView).textSize =12F
                }
                i++
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                mDialog.dismiss()
            }
            R.id.tv_sure -> {
                // With no listener, the confirm button only dismisses. Every bean whose name
                // equals select is reported, so duplicate names produce several callbacks.
                if (listener != null) {
                    for (item in arrList){
                        if (item.company_name == select){
                            listener!!.select(item)
                        }
                    }
                }
                mDialog.dismiss()
            }
        }
    }

    /**
     * Wheel adapter over plain strings. Item count and text come from list, while the item layout,
     * the starting item and the two text sizes go to the base class.
     */
    class AddressTextAdapter(
        context: Context,
        var list: ArrayList<String>,
        currentItem: Int,
        maxsize: Int,
        minsize: Int
    ) :
        AbstractWheelTextAdapter1(
            context,
            R.layout.item_birth_year,
            0,
            currentItem,
            maxsize,
            minsize
        ) {

        /**
         * Only delegates to the base implementation.
         */
        public override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {
            val view = super.getItem(index, cachedView, parent)
            return view
        }

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItemText(index: Int): CharSequence? {
            // Appending an empty string yields a String, which the casts in initCalendarView rely
            // on.
            return list[index] + ""
        }

        init {
            setItemTextResource(R.id.tempValue)
        }
    }

    fun setOnChooseListener(listener: OnChooseListener?) {
        this.listener = listener
    }


    interface OnChooseListener {
        fun select(selectBean: ChannelCompanyBean)
    }

    companion object {
        fun create(context: Context): CompanytSelectDialog {
            return CompanytSelectDialog(context)
        }
    }
}
