/*
 * Shows a popup with up to three tappable items, each of which calls one method of a listener and
 * then closes the popup. The constructor fills the item labels from its arguments and wires the
 * clicks, so setOnActionListener must be called before any item is tapped.
 */
package com.pelviren.measure_master.delegate.contact.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class AddCusPop extends BasePopupWindow {

    TextView tvAddFriend;  //添加朋友
    TextView tvAddCustomer; //新建客户
    TextView tvAddConnect;  //关联企业

    private OnActionListener listener;

    public interface OnActionListener {
        void addFriend();

        void addCus();

        void addConnect();

    }

    /**
     * title1 labels the new-customer item and title2 the add-friend item; title3 is never shown as
     * text and only decides whether the third item appears, so a null or empty title3 hides it.
     */
    public AddCusPop(Context context,String title1,String title2,String title3) {
        super(context);
        tvAddFriend = (TextView) findViewById(R.id.tv_add_friend);
        tvAddCustomer = (TextView) findViewById(R.id.tv_add_customer);
        tvAddConnect = (TextView) findViewById(R.id.tv_add_connect);
        tvAddCustomer.setText(title1);
        tvAddFriend.setText(title2);
        if (TextUtils.isEmpty(title3)){
            tvAddConnect.setVisibility(View.GONE);
        }else {
            tvAddConnect.setVisibility(View.VISIBLE);
        }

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

        tvAddConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.addConnect();
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Supplies the layout that the constructor searches; tv_add_friend, tv_add_customer and
        // tv_add_connect must all exist in it, or the lookups return null.
        return createPopupById(R.layout.pop_add_cus);
    }


    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
