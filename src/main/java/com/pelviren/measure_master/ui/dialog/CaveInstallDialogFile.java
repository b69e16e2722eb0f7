/*
 * Shows a bottom panel of measure types, image sources and, in one mode, a reset button, and
 * reports the choice to one listener as an integer code. create binds a delegate, and
 * setOnActionListener registers the receiver. showDialog builds the panel on the first call and
 * shows it again on later ones. The type argument decides whether the reset button is visible, but
 * only during that first build, so a later call with a different type keeps the first result.
 * onClick maps each button to its code, calls the listener if present, and closes the panel.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class CaveInstallDialogFile implements View.OnClickListener {
    private LatteDelegate DELEGATE;
    private Context mContext;

    private AlertDialog mDialog = null;
    private OnActionListener listener;

    public static CaveInstallDialogFile create(LatteDelegate DELEGATE) {
        return new CaveInstallDialogFile(DELEGATE);
    }

    private CaveInstallDialogFile(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        this.mContext = DELEGATE.getContext();
    }

    public void showDialog(Context context, String type) {
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            // A touch outside the panel closes it without notifying the listener.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_cave_install_file);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                //设置背景亮度
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // flags now holds only the dim flag, so 0.5 darkens the screen behind by half.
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

                //场景重置
                window.findViewById(R.id.btn_measure_type_3).setOnClickListener(this);

                //取消
                window.findViewById(R.id.btn_cancel).setOnClickListener(this);

                // TextUtils.equals accepts null, so a null type hides the reset button just like
                // any value other than "measure".
                if(TextUtils.equals(type,"measure")){
                    window.findViewById(R.id.btn_measure_type_3).setVisibility(View.VISIBLE);
                }else{
                    window.findViewById(R.id.btn_measure_type_3).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Codes are type 1 → 111, type 2 → 112, take → 114, native → 115 and reset → 888; cancel
        // sends none. Each code is delivered before the panel closes.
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
            // Reachable only when the reset button was made visible by a first build with the
            // "measure" type.
            case R.id.btn_measure_type_3:
                if (listener != null) {
                    listener.onChooseType(888);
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
