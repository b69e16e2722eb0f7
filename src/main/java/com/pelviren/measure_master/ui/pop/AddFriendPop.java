/*
 * A small menu popup with three rows. Tapping a row notifies the optional OnActionListener through
 * book, phone or code, then closes the popup. With no listener set, each row only closes it.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class AddFriendPop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private OnActionListener listener;
    private RelativeLayout rlBook,rlPhone,rlCode;

    public AddFriendPop(Context context) {
        // Passes -2 for width and height, the same value as ViewGroup.LayoutParams.WRAP_CONTENT,
        // where the other popups in this package pass -1.
        super(context,-2,-2);
        this.mContext = context;
        rlBook = findViewById(R.id.rl_book);
        rlPhone = findViewById(R.id.rl_phone);
        rlCode = findViewById(R.id.rl_code);
        setViewClickListener(this,rlBook,rlPhone,rlCode);
        isAllowDismissWhenTouchOutside();
        // A background of 0 is handed to BasePopupWindow here, while the other popups in this
        // package never call setBackground.
        setBackground(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_book:
                if (listener != null) listener.book();
                dismiss();
                break;
            case R.id.rl_phone:
                if (listener != null) listener.phone();
                dismiss();
                break;
            case R.id.rl_code:
                if (listener != null) listener.code();
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_add_friend);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener{
        void book();
        void phone();
        void code();
    }
}
