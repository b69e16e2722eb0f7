/*
 * Shows a confirmation popup built on BasePopupWindow that asks whether to switch to the given
 * name. The close icon and the cancel text both call OnActionListener.cancel, and the confirm text
 * calls click. The base class builds the view through onCreateContentView, which lets initData
 * find the views through getContentView() from inside the constructor. None of the handlers
 * dismisses the popup, so closing it is up to the listener.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class ChangeVersionPop extends BasePopupWindow implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvConfirm;
    private TextView tvCancel;
    private TextView tvContent;
    private OnActionListener listener;
    private Context mContext;
    private String name;


    public ChangeVersionPop(Context context,String name) {
        super(context,-1,-1);
        mContext = context;
        this.name = name;
        isAllowDismissWhenTouchOutside();
        // Needs name to be assigned first, because the prompt text is built from it.
        initData();
    }

    private void initData() {
        ivClose = getContentView().findViewById(R.id.iv_close);
        tvContent = getContentView().findViewById(R.id.tv_content);
        tvConfirm = getContentView().findViewById(R.id.tv_confirm);
        tvCancel = getContentView().findViewById(R.id.tv_cancel);

        // The name is inserted into the prompt text exactly as the caller passed it.
        tvContent.setText("确定要切换为"+name+"吗?");

        // The handlers call listener without a null check, so setOnActionListener must be called
        // before the user can tap. The close icon and cancel both map to cancel().
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click();
            }
        });
    }


    @Override
    public View onCreateContentView() {
        // The base class calls this to inflate pop_change_version, which is the view initData
        // searches.
        return createPopupById(R.layout.pop_change_version);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener){
        this.listener = listener;
    }

    public interface OnActionListener {
        void cancel();
        void click();
    }
}
