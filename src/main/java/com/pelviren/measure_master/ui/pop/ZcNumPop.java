/*
 * Shows a full-screen popup where the user enters a name and a quantity for one numbered row. The
 * row starts empty, or is pre-filled from an existing PickData. The constructor binds the views
 * from the pop_zc_num layout, fills them and focuses the name field. After that, each button tap
 * goes through onClick, which reports the outcome to the OnActionListener and closes the popup.
 * The listener is read only inside onClick, so setOnActionListener has to be called before the
 * popup is shown and tapped.
 */
package com.pelviren.measure_master.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.bean.PickData;

import razerdp.basepopup.BasePopupWindow;

public class ZcNumPop extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView tv_cancel, tv_sure;
    private EditText et_Name, et_Num;
    private TextView tvLine, tvName, tvNum;
    private int line = 1;
    /**
     * Null means a new entry; the value is only consulted in the constructor.
     */
    private PickData pickData;
    private TextView tvTitle;
    private Activity activity;

    public ZcNumPop(Context context, PickData pickData, Activity activity, int line) {
        // Both dimensions are MATCH_PARENT, so the popup covers the whole window.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = context;
        this.activity = activity;
        this.line = line;
        this.pickData = pickData;
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tvTitle = findViewById(R.id.tv_title);
        tvLine = findViewById(R.id.tv_line);
        tvName = findViewById(R.id.tv_name);
        tvNum = findViewById(R.id.tv_num);
        et_Name = findViewById(R.id.et_zcname);
        et_Num = findViewById(R.id.et_Num);
        // Each label is built as a red asterisk followed by plain text, marking the two fields
        // that the confirm branch of onClick refuses to accept empty.
        SpanUtils spanUtils = SpanUtils.with(tvName);
        spanUtils.append("*").setForegroundColor(Color.RED);
        spanUtils.append("包装名称:");
        spanUtils.create();
        SpanUtils spanUtils2 = SpanUtils.with(tvNum);
        spanUtils2.append("*").setForegroundColor(Color.RED);
        spanUtils2.append("数量:");
        spanUtils2.create();
        // In edit mode the stored name and quantity are copied into the inputs, and the cancel
        // button is relabelled with the delete text.
        if (pickData != null) {
            et_Name.setText(pickData.getName());
            et_Num.setText(pickData.getNum());
            tv_cancel.setText("删除");
        }
        // Routes taps on the confirm and cancel views to onClick below.
        setViewClickListener(this, tv_sure, tv_cancel);
        isAllowDismissWhenTouchOutside();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        et_Name.setFocusable(true);
        et_Name.setFocusableInTouchMode(true);
        et_Name.requestFocus();
        // line is used only here, to tell the user which row is being edited.
        tvLine.setText("当前编辑第" + line + "行");
        tvTitle.setText("提货数量");
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_zc_num);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Hides the keyboard before the popup closes; in edit mode this button carries the
                // delete label but still reports only cancel(), with no data.
                KeyboardUtils.hideSoftInput(activity);
                listener.cancel();
                dismiss();
                break;
            case R.id.tv_change_state:
                KeyboardUtils.hideSoftInput(et_Name);
                KeyboardUtils.hideSoftInput(et_Num);
                break;
            case R.id.tv_sure:
                String name = et_Name.getText().toString();
                String num = et_Num.getText().toString();
                // Both fields must be non-empty; whitespace-only text passes, since
                // TextUtils.isEmpty tests only for null or zero length. On failure a toast is
                // shown and the popup stays open.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num)) {
                    ToastUtils.showLong("请输入有效数值");
                    return;
                }
                KeyboardUtils.hideSoftInput(activity);
                // Values are passed on as raw strings; the quantity is not parsed here, so any
                // non-empty text is accepted.
                listener.add(name, num);
                dismiss();
                break;
        }
    }

    /**
     * Single callback target; both button branches call it unconditionally, so it must be set
     * before any tap.
     */
    private OnActionListener listener;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void add(String name, String num);

        void cancel();
    }
}
