/*
 * A generic two-button dialog whose title, message and button captions all come from the
 * constructor. The confirm button calls OnActionListener.sure() when a listener is set and then
 * closes. The cancel button only closes.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class BasePop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tvTitle,tvContent,tvSure,tvCancel;
    private OnActionListener listener;

    public BasePop(Context context,String title,String content,String left,String right) {
        super(context,-1,-1);
        this.mContext = context;
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        // The left argument becomes the confirm caption and right becomes the cancel caption, so
        // callers must pass them in that order.
        tvSure.setText(left);
        tvCancel.setText(right);
        setViewClickListener(this, tvSure,tvCancel);
        isAllowDismissWhenTouchOutside();
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_base);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The listener's cancel() is not called from this class, so tapping cancel gives
                // the listener no callback.
                dismiss();
                break;
            case R.id.tv_sure:
                if (listener != null) listener.sure();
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
        void sure();
        void cancel();
    }
}
