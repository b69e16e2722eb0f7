/*
 * A confirmation popup whose buttons either close it or, for the open and measure choices, show a
 * loading indicator, call the matching OnActionListener method and then close. The constructor
 * flag decides whether the measure choice is offered at all. A listener must be set through
 * setOnActionListener before the open or measure button is tapped.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import razerdp.basepopup.BasePopupWindow;

public class AccountTryPop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tv_cancel,tv_measure,tv_open;
    private OnActionListener listener;

    public AccountTryPop(Context mContext,boolean isReturn) {
        super(mContext,-1,-1);
        this.mContext = mContext;
        // These lookups run right after super, so they rely on the layout from onCreateContentView
        // already being in place by then.
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_measure = findViewById(R.id.tv_measure);
        tv_open = findViewById(R.id.tv_open);
        if(isReturn){
            tv_measure.setVisibility(View.VISIBLE);
        }else {
            tv_measure.setVisibility(View.GONE);
        }
        setViewClickListener(this, tv_measure,tv_open,tv_cancel);
        isAllowDismissWhenTouchOutside();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_account_open);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_open:
                // The loader is shown here but never hidden by this class, and the popup closes
                // straight after the listener call.
                LatteLoader.showLoading(this.getContext());
                listener.open();
                dismiss();
                break;
            case R.id.tv_measure:
                LatteLoader.showLoading(this.getContext());
                listener.measure();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener{
        void open();
        void measure();
    }
}
