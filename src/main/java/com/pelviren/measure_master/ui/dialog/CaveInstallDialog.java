/*
 * Shows a bottom panel offering two measure types and two image sources, and passes the chosen
 * option to one listener as an integer code. create binds a delegate and takes its context, and
 * setOnActionListener registers the receiver. showDialog builds the panel the first time and only
 * shows it again on later calls. onClick turns the pressed button into its code, calls the
 * listener if one is set, and closes the panel; cancel closes without a code.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class CaveInstallDialog implements View.OnClickListener {
    private LatteDelegate DELEGATE;
    private Context mContext;

    private AlertDialog mDialog = null;
    private OnActionListener listener;

    public static CaveInstallDialog create(LatteDelegate DELEGATE) {
        return new CaveInstallDialog(DELEGATE);
    }

    private CaveInstallDialog(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        this.mContext = DELEGATE.getContext();
    }

    /**
     * The context passed here owns the dialog window. After the first build this call only shows
     * the existing panel again.
     */
    public void showDialog(Context context) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            // A touch outside the panel also closes it, with no call to the listener.
            mDialog.setCanceledOnTouchOutside(true);
            // show() comes first so the window exists before its content view and attributes are
            // set.
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_cave_install);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                //设置背景亮度
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // flags now holds only the dim flag, so 0.5 darkens the background by half.
                params.dimAmount = 0.5f;
                window.setAttributes(params);

                Button btnM1=window.findViewById(R.id.btn_measure_type_1);

                //悬链线测量，圆形测量
                window.findViewById(R.id.btn_measure_type_1).setOnClickListener(this);
                window.findViewById(R.id.btn_measure_type_2).setOnClickListener(this);

                //拍照
                window.findViewById(R.id.photodialog_btn_take).setOnClickListener(this);
                //本地相册
                window.findViewById(R.id.photodialog_btn_native).setOnClickListener(this);
                //取消
                window.findViewById(R.id.btn_cancel).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Codes are type 1 → 111, type 2 → 112, take → 114 and native → 115; this panel never
        // sends 113. The listener is optional, and the panel closes either way.
        switch (v.getId()) {
            case R.id.btn_measure_type_1:
                if (listener != null) {
                    listener.onChooseType(111);
                }
                mDialog.dismiss();
                break;
            case R.id.btn_measure_type_2:
                if (listener != null) {
                    listener.onChooseType(112);
                }
                mDialog.dismiss();
                break;
            case R.id.photodialog_btn_take:
                if (listener != null) {
                    listener.onChooseType(114);
                }
                mDialog.dismiss();
                break;
            case R.id.photodialog_btn_native:
                if (listener != null) {
                    listener.onChooseType(115);
                }
                mDialog.dismiss();
                break;
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onChooseType(int type);
    }
}
