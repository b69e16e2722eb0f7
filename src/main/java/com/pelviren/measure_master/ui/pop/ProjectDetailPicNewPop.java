/*
 * Builds a delete-confirmation dialog from an AlertDialog with a custom window. create() returns a
 * new instance. The caller stores the listener, position, adapter and caveId with the
 * four-argument setter, then calls showDialog. Confirm passes the stored values to listener.delete
 * and does not close the dialog. Cancel closes it. dismiss() needs showDialog to have run first,
 * because mDialog is created there.
 */
package com.pelviren.measure_master.ui.pop;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;

public class ProjectDetailPicNewPop implements View.OnClickListener {

    public static ProjectDetailPicNewPop create() {
        return new ProjectDetailPicNewPop();
    }


    private Context mContext;
    /**
     * Created anew by every showDialog call.
     */
    private AlertDialog mDialog;      // 创建dialog

    private TextView tv_confirm_del;  // 确认删除功能
    private TextView tv_cancel;       // 取消功能

    private OnActionListener listener;
    private String id = "";
    private String type;

    /**
     * Position, adapter and caveId are not used here; they are only passed through to the delete
     * callback.
     */
    private int position;
    private String caveId;
    private BaseQuickAdapter adapter;

    public void setOnActionListener(OnActionListener listener) {
        this.id = id;
        this.listener = listener;
        this.type = type;
    }


    /**
     * The window only exists after show(), so the content and attributes are set after the first
     * show. show() is then called again with the custom layout in place.
     */
    public void showDialog(Context context) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);              // 设置window是否可关闭
        mDialog.setCanceledOnTouchOutside(true);  // 设置window外部是否可触摸。如果设置true，点击外部可关闭dialog
        mDialog.show();                           // 只有show完后才能获取window


        // 自定义dialog， 构建windows，设置windows属性
        Window window = mDialog.getWindow();
        // If there is no window, no content is set and the buttons stay unwired.
        if (window != null) {

            // 设置window内容显示view
            window.setContentView(R.layout.pop_project_detail_pic);

            // 设置window位置
            window.setGravity(Gravity.CENTER);

            // 设置动画
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);

            // 设置背景（设置dialog背景不与activity背景相同）
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 设置参数
            WindowManager.LayoutParams lpWindow = window.getAttributes();
            lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning the flags field replaces any existing window flags with dim-behind alone.
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

            // 设置window背景暗度， 取值范围0~1
            lpWindow.dimAmount = 0.5f;
            // Width and dim settings take effect only once written back with setAttributes.
            window.setAttributes(lpWindow);

            // 获取view控件
            tv_confirm_del = mDialog.findViewById(R.id.tv_confirm_del);
            tv_cancel = mDialog.findViewById(R.id.tv_cancel);

            // 设置按钮监听
            tv_confirm_del.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);


            // Runs only when a window was obtained.
            mDialog.show();
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 删除
            case R.id.tv_confirm_del:
                if (listener != null) {
                    Log.e("hwx85", "tv_confirm_del:" + position);
                    // Passes the values from the four-argument setter. If only the one-argument
                    // setter was used, these are 0, null and null.
                    listener.delete(position, adapter, caveId);
                }
                break;
            // 取消
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    // 自定义监听
    public interface OnActionListener {
        void delete(int position, BaseQuickAdapter adapter, String caveId);
    }


    /**
     * Setter used for the delete flow. It must be called before confirm is tapped, or delete
     * receives default values.
     */
    public void setOnActionListener(OnActionListener listener, int position, BaseQuickAdapter adapter, String caveId) {
        this.listener = listener;
        this.position = position;
        this.adapter = adapter;
        this.caveId = caveId;
    }

}
