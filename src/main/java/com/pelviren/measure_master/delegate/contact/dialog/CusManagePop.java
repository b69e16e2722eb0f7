/*
 * Shows a popup with two tappable items, add friend and new customer, each of which calls its
 * listener method and then closes the popup. It is the two-item form of the add popup, without
 * custom titles.
 */
package com.pelviren.measure_master.delegate.contact.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class CusManagePop extends BasePopupWindow {

    TextView tvAddFriend;  //添加朋友
    TextView tvAddCustomer; //新建客户

    private OnActionListener listener;

    public interface OnActionListener {
        void addFriend();

        void addCus();

    }

    /**
     * Labels come unchanged from the pop_customer_manage layout; the listener must be set through
     * setOnActionListener before a tap, because the clicks call it directly.
     */
    public CusManagePop(Context context) {
        super(context);
        tvAddFriend = (TextView) findViewById(R.id.tv_add_friend);
        tvAddCustomer = (TextView) findViewById(R.id.tv_add_customer);

        tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.addFriend();
                dismiss();

            }
        });

        tvAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.addCus();
                dismiss();

            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_customer_manage);
    }


    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
