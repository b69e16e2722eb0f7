/*
 * Shows a bottom sheet with four choice buttons and a cancel button, and reports the pick through
 * LiveEventBus. The AlertDialog is built and styled on the first showDialog call and only reshown
 * after that, so the layout and listeners are set up once per instance. Each click stores a code
 * in type, dismisses the dialog and posts that code on the "category_id" channel. Dismissing also
 * posts true on "typeDismiss".
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;

public class TypeDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    /**
     * Starts at -1 and keeps its last value between clicks, since nothing resets it. The cancel
     * button maps to 999.
     */
    private int type =-1;

    public static TypeDialog create(){
        return new TypeDialog();
    }

    public void showDialog(Context context){
        if (mDialog!=null){
            mDialog.show();
        }else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // AlertDialog installs its own content when it is first shown, so the custom layout is
            // set on the window only after show().
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window!=null){
                window.setContentView(R.layout.cloud_type_dialog);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                //设置背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Assigning flags replaces any flags the window already had with dim-behind alone.
                // A dimAmount of 0.5 darkens the screen behind the dialog by half.
                wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                wlp.dimAmount = 0.5f;
                window.setAttributes(wlp);

                window.findViewById(R.id.type15).setOnClickListener(this);
                window.findViewById(R.id.type16).setOnClickListener(this);
                window.findViewById(R.id.type17).setOnClickListener(this);
                window.findViewById(R.id.type18).setOnClickListener(this);
                window.findViewById(R.id.cancel_btn).setOnClickListener(this);
                // The listener is attached only when the window exists; without it, dismissing
                // posts no "typeDismiss" event.
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        LiveEventBus.get("typeDismiss",Boolean.class).post(true);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Example: tapping type17 sets type to 17, closes the dialog and posts 17. Receivers on
        // "category_id" must read 999 as a cancel rather than a category.
        switch (v.getId()){
            case R.id.type15:
                type =15;
                break;
            case R.id.type16:
                type =16;
                break;
            case R.id.type17:
                type =17;
                break;
            case R.id.type18:
                type =18;
                break;
            case R.id.cancel_btn:
                type = 999;
                break;
            default:break;
        }
        mDialog.dismiss();
        LiveEventBus.get("category_id",Integer.class).post(type);
    }
}
