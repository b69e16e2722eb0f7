/*
 * Shows a centered dialog for naming a book and picking its category, then posts the result as a
 * MakeBean on the LiveEventBus channel bookName. showDialog builds the window, wires the save
 * button and a dismiss hook, then calls getTypes. getTypes loads the category list from the server
 * and binds it to the spinner through CustomSpinnerAdapter. Spinner selections write styleName and
 * type, which onClick copies into the MakeBean together with the entered name. Each dismissal,
 * whether after saving or from a touch outside, posts true on createDismiss.
 */
package com.pelviren.measure_master.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.bean.CaseTypeListResponse
import com.pelviren.measure_master.cloud.bean.EBookBean
import com.pelviren.measure_master.cloud.bean.MakeBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure

class CreateBookDialogNew : View.OnClickListener {
    private lateinit var mDialog: AlertDialog
    /**
     * These defaults equal the placeholder entry that getTypes inserts at position 0 (the same
     * name and id -1). Saving without choosing a category therefore gives the same values as
     * choosing the placeholder.
     */
    private var styleName = "请选择分类"
    private var type = -1
    private lateinit var nameEdit: EditText
    private lateinit var spinner: Spinner

    fun showDialog(context: Context?, style: Array<String>, isEdit: Boolean, dataDTO: EBookBean.DataDTO?) {
        mDialog = AlertDialog.Builder(context, R.style.normal_dialog).create()
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()

        val window = mDialog.window
        if (window != null) {
            window.setContentView(R.layout.make_window_new)
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.5f
            window.attributes = lp
            nameEdit = window.findViewById<EditText>(R.id.name_edit)
            window.findViewById<View>(R.id.save_btn).setOnClickListener(this)
            // Fires on every dismissal, including the one in onClick after saving, so subscribers
            // to createDismiss also see saved dialogs close.
            mDialog.setOnDismissListener { dialog: DialogInterface? ->
                LiveEventBus.get("createDismiss", Boolean::class.java).post(true)
            }
            spinner = window.findViewById(R.id.spinner)

        }
        // Categories are fetched each time the dialog is shown. The spinner gets an adapter only
        // when this request succeeds.
        getTypes(context, isEdit, dataDTO)
    }

    /**
     * Sends a GET request with a loader tied to context, and SimpleError and SimpleFailure handle
     * errors. Only a result with isSuccessful true fills the spinner. On that path, context must
     * be non-null, and dataDTO must be non-null when isEdit is true.
     */
    fun getTypes(context: Context?, isEdit: Boolean, dataDTO: EBookBean.DataDTO?) {
        RestClient.builder()
            .url("/api/account/cloud/case_type_list")
            .loader(context)
            .error(SimpleError())
            .failure(SimpleFailure())
            .filterSuccess {
                if (it.isSuccessful){
                    val gson = Gson()
                    // The parsed response itself becomes the spinner's list, so the placeholder
                    // added next shifts every server category down one position. For example, the
                    // server's first category ends up at index 1.
                    val response = gson.fromJson(it.obj, CaseTypeListResponse::class.java)
                    // Placeholder entry shown before a category is picked
                    response.add(0, CaseTypeListResponse.CaseTypeListResponseItem("",-1,"请选择分类",""))
                    spinner.adapter = CustomSpinnerAdapter(context!!,response)

                    // The listener is attached before the edit-mode setSelection below, so a
                    // preselected category also updates styleName and type.
                    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                            // 处理选项被选中的事件

                            styleName = response[i].name
                            type = response[i].id

                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>?) {
                        }
                    }

                    if (isEdit) {
                        nameEdit.setText(dataDTO!!.name)
                        // Matches categories by id, not by name. If several entries share the id,
                        // the last matching index wins, because each match calls setSelection
                        // again.
                        for ((index, o) in response.withIndex()) {
                            if (o.id == dataDTO!!.case_type.id){
                                spinner.setSelection(index)
                            }
                        }
                    }

                }
            }
            .build().get()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.save_btn) {
            // Only an empty name is rejected, so a name of spaces passes. The category is not
            // checked, so type may still be -1.
            if (nameEdit.text.toString() == "") {
                ToastUtils.showShort("请输入名称")
                return
            }
            val bean = MakeBean()
            bean.bookName = nameEdit.text.toString()
            bean.styleName = styleName
            bean.type = type
            // The post happens before dismiss, and dismiss then triggers the createDismiss post.
            LiveEventBus.get("bookName", MakeBean::class.java).post(bean)
            mDialog.dismiss()
        }
    }

    /**
     * Adapter for the category spinner. getItemId returns the position rather than the category
     * id. BaseAdapter's getDropDownView falls back to getView, so the drop-down rows use this same
     * layout.
     */
    inner class CustomSpinnerAdapter(
        var mContext: Context,
        var mOptions: ArrayList<CaseTypeListResponse.CaseTypeListResponseItem>
    ) : BaseAdapter() {
        override fun getCount(): Int {
            return mOptions.size
        }

        override fun getItem(position: Int): Any {
            return mOptions[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val viewHolder: ViewHolder

            // Inflates a row only when no recycled view is offered, and caches its TextView in the
            // tag so recycled rows skip findViewById.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.spinner_item_cloud_type, parent, false)
                viewHolder = ViewHolder()
                viewHolder.textView = view.findViewById(R.id.tvName)
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }

            viewHolder.textView!!.text = mOptions[position].name

            return view
        }

        inner class ViewHolder {
            var textView: TextView? = null
        }
    }

    companion object {
        fun create(): CreateBookDialogNew {
            return CreateBookDialogNew()
        }
    }
}
