/*
 * Small popup with a single call row that shows the phone number given to setPhone. Tapping the
 * row passes the number to PhoneUtils.dial and closes the popup. With no number set, the row reads
 * just "呼叫" and a tap does nothing, leaving the popup open.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class CallPop extends BasePopupWindow implements View.OnClickListener {

    private RelativeLayout rlCall;
    private TextView tvCall;
    private String phone;


    public CallPop(Context context) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rlCall = findViewById(R.id.rl_call);
        tvCall = findViewById(R.id.tv_call);
        setViewClickListener(this, rlCall);
        isAllowDismissWhenTouchOutside();
    }

    /**
     * Call this before showing the popup. The label follows the number, and an empty number keeps
     * the bare label.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        if (TextUtils.isEmpty(phone)) {
            tvCall.setText("呼叫");
        } else {
            tvCall.setText("呼叫" + phone);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_call);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_call) {
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            PhoneUtils.dial(phone);
            dismiss();
        }
    }
}
