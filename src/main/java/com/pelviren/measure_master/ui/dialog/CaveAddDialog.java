/*
 * Shows a bottom panel of capture choices and reports the pressed button to one listener as an
 * integer code. A caller gets an instance from create, may register a listener with
 * setOnActionListener, then calls showDialog. The panel is built on the first call and only shown
 * again on later calls. onClick maps each button to its code, calls the listener when one is set,
 * and closes the panel. A stored preference flag, together with the isModeMeasure argument,
 * decides during the first build whether the model button appears and whether the type 3 row is
 * hidden.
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

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class CaveAddDialog implements View.OnClickListener {
    private LatteDelegate DELEGATE;
    private Context mContext;

    private AlertDialog mDialog = null;
    private OnActionListener listener;

    /**
     * Holds the value from the latest showDialog call, but the model button's visibility reads the
     * argument only while the panel is first built.
     */
    private boolean isModeMeasure;

    public static CaveAddDialog create(LatteDelegate DELEGATE) {
        return new CaveAddDialog(DELEGATE);
    }

    private CaveAddDialog(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        this.mContext = DELEGATE.getContext();
    }

    /**
     * The context passed here owns the dialog window, not the delegate's context. On later calls
     * the existing panel is shown again unchanged, so a different isModeMeasure does not change
     * which buttons are visible.
     */
    public void showDialog(Context context, boolean isModeMeasure) {
        this.isModeMeasure = isModeMeasure;
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            // A touch outside the panel closes it without calling the listener, the same as the
            // cancel button.
            mDialog.setCanceledOnTouchOutside(true);
            // show() runs before setContentView, and every findViewById below depends on the
            // layout installed there.
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_cave_add);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                //设置背景亮度
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // The assignment above leaves only the dim flag in flags, and a dimAmount of 0.5
                // darkens the screen behind by half.
                params.dimAmount = 0.5f;
                window.setAttributes(params);

                Button btnM1=window.findViewById(R.id.btn_measure_type_1);
                Button btnM3=window.findViewById(R.id.btn_measure_type_3);

                //悬链线测量，圆形测量
                window.findViewById(R.id.btn_measure_type_1).setOnClickListener(this);
                window.findViewById(R.id.btn_measure_type_2).setOnClickListener(this);
                window.findViewById(R.id.btn_measure_type_3).setOnClickListener(this);
               Button btnModelMeasure = window.findViewById(R.id.btn_model_measure);
                View viewModelMeasure=window.findViewById(R.id.view_model_measure);
                Button btnM2 = window.findViewById(R.id.btn_measure_type_3);
                View viewLuo = window.findViewById(R.id.view_measure_luo);

                // When the flag is not true, the model button and the type 3 row keep their layout
                // state. When it is true, the model row appears only in measure mode, and the type
                // 3 button and view_measure_luo are hidden in either mode.
                if(SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")){
                    //模型盘点（一键扫描生成模型）
                if(isModeMeasure) {
                    viewModelMeasure.setVisibility(View.VISIBLE);
                    btnModelMeasure.setVisibility(View.VISIBLE);
                    // The model button gets its click handler only inside this branch, so its case
                    // in onClick can only fire after this path has run.
                    btnModelMeasure.setOnClickListener(this);
                }
                    btnM2.setVisibility(View.GONE);
                    viewLuo.setVisibility(View.GONE);
                }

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
        // Codes are type 1 → 111, type 2 → 112, type 3 → 113, take → 114, native → 115 and model →
        // 117; cancel sends no code. The listener is optional and runs before dismiss, and the
        // panel closes either way.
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
            case R.id.btn_measure_type_3:
                if (listener != null) {
                    listener.onChooseType(113);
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
                //模型盘点
            case R.id.btn_model_measure:
                if (listener != null) {
                    listener.onChooseType(117);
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
