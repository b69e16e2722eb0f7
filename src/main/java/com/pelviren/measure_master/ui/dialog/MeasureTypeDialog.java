/*
 * Shows a bottom panel listing measuring modes and reports the chosen mode to a listener as an
 * integer code. Each showDialog builds a fresh AlertDialog, closing any earlier one that is still
 * showing. It then fills three labels from the given strings and reveals optional rows based on
 * the luo and allScreen flags, the online flag and a stored preference. A tap on a row passes that
 * row's code to onChooseType and closes the panel, while cancel only closes it. The listener must
 * be set through setOnActionListener before a tap, or the code is not delivered.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class MeasureTypeDialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Kept together with its context when the object is built; the dialog itself uses the context
     * passed to showDialog.
     */
    private LatteDelegate DELEGATE;
    private AlertDialog mDialog;
    private OnActionListener listener;

    /**
     * The only way to get an instance, because the constructor is private.
     */
    public static MeasureTypeDialog create(LatteDelegate DELEGATE) {
        return new MeasureTypeDialog(DELEGATE);
    }

    private MeasureTypeDialog(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        this.mContext = DELEGATE.getContext();
    }

    public void showDialog(Context context, String tabone, String tabtwo, String tabthr, int luo, int allScreen, boolean isOnline) {
        // mDialog holds only the newest dialog, so an older one still on screen is closed before
        // the reference is replaced.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();//创建AlertDialog实例
        mDialog.setCancelable(false);
        // A tap outside the panel closes it without notifying the listener.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_measure_type_choose);
            window.setGravity(Gravity.BOTTOM);//弹出位置
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);//设置dialog的动画
            // Removing the decor padding lets the panel span the full width along the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            //初始化视图
            TextView btnMeausreType1 = (TextView) window.findViewById(R.id.btn_measure_type_1);
            TextView btnMeausreType3 = (TextView) window.findViewById(R.id.btn_measure_type_3);
            TextView btnMeausreType4 = (TextView) window.findViewById(R.id.btn_measure_type_4);

            LinearLayout llFast = (LinearLayout) window.findViewById(R.id.ll_fast);
            LinearLayout ll_allscreen = (LinearLayout) window.findViewById(R.id.ll_allscreen);

            View view0 = window.findViewById(R.id.view0);
            View view1 = window.findViewById(R.id.view1);

            // Rows are only made visible here, never hidden, so unless luo is 1 the fast row and
            // its divider view0 keep the visibility the layout gives them.
            if (luo == 1) {
                llFast.setVisibility(View.VISIBLE);
                view0.setVisibility(View.VISIBLE);
            }

            // The full-screen row and its divider view1 are shown only when allScreen is exactly
            // 1.
            if (allScreen == 1) {
                ll_allscreen.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
            }

            // Labels do not follow argument order: tabtwo goes to the first button, tabone to the
            // third and tabthr to the fourth.
            btnMeausreType1.setText(tabtwo);
            btnMeausreType3.setText(tabone);
            btnMeausreType4.setText(tabthr);

            // Clicks are registered on the row layouts, so onClick receives row ids such as
            // ll_fast rather than the ids of the labeled TextViews.
            window.findViewById(R.id.ll_fast).setOnClickListener(this);
            window.findViewById(R.id.ll_mark).setOnClickListener(this);
            window.findViewById(R.id.ll_allscreen).setOnClickListener(this);
            window.findViewById(R.id.btn_cancel).setOnClickListener(this);
            window.findViewById(R.id.ll_picture).setOnClickListener(this); //从图片标注
            LinearLayout ll_mode_measure = (LinearLayout) window.findViewById(R.id.ll_mode_measure);
            View view3 = window.findViewById(R.id.view3);
            // The mode row is shown and takes clicks only when the boolean stored under this key
            // is true and isOnline is also true. SPUtils returns false when the key is absent.
            boolean isHaoYunL = SPUtils.getInstance().getBoolean("IS_HAOYUNLAI");
            if (isHaoYunL && isOnline) {
                view3.setVisibility(View.VISIBLE);
                ll_mode_measure.setVisibility(View.VISIBLE);
                ll_mode_measure.setOnClickListener(this);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each branch reports a fixed code and then closes the panel; with no listener set, the
        // panel still closes. Some button ids share a branch with a row, so ll_fast and
        // btn_measure_type_3 both give 113.
        switch (v.getId()) {
            case R.id.ll_fast:
            case R.id.btn_measure_type_3:
                if (listener != null) {
                    listener.onChooseType(113);
                }
                mDialog.dismiss();
                break;
            case R.id.ll_mark:
            case R.id.btn_measure_type_1:
                if (listener != null) {
                    listener.onChooseType(111);
                }
                mDialog.dismiss();
                break;
            case R.id.ll_allscreen:
                if (listener != null) {
                    listener.onChooseType(114);
                }
                mDialog.dismiss();
                break;
            case R.id.btn_measure_type_2:
                if (listener != null) {
                    listener.onChooseType(112);
                }
                mDialog.dismiss();
                break;
            case R.id.btn_cancel:
                // Cancel closes the panel without calling the listener.
                mDialog.dismiss();
                break;
            case R.id.ll_picture:
                if (listener != null) {
                    listener.onChooseType(115);
                }
                mDialog.dismiss();
                break;
            case R.id.ll_mode_measure:
                if (listener != null) {
                    listener.onChooseType(117);
                }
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
