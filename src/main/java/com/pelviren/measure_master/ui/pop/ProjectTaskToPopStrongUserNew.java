/*
 * Shows a bottom-anchored AlertDialog with the strong_child_window layout, offering measure,
 * design, install, goods and history actions for a project, and reuses that dialog across
 * showDialog calls. create returns a new instance. showDialog stores the delegate and project,
 * returns after a toast when the project is null, and otherwise shows the cached dialog or builds
 * it on the first call. onClick posts true on LiveEventBus under a per-row key, or starts
 * TaskToListStrongDelegate for history, and then dismisses the dialog.
 */
package com.pelviren.measure_master.ui.pop;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.TaskToListStrongDelegate;
import com.pelviren.measure_master.model.ProjectBean;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

public class ProjectTaskToPopStrongUserNew implements View.OnClickListener {
    private AlertDialog mDialog;
    private Context mContext;
    private ProjectBean mBean;
    private RelativeLayout sendMeasureRl,historyBtn,sendInstallRl,sendDesignRl,sendGoodsRl;
    private SupportFragmentDelegate DELEGATE;
    private ImageView measure,design,send,install;
    private boolean isMeasure,isDesign,isSend,isInstall;



    public static ProjectTaskToPopStrongUserNew create() {
        return new ProjectTaskToPopStrongUserNew();
    }

    /**
     * Takes no flags, so the icons keep the images given by the layout.
     */
    public void showDialog(SupportFragmentDelegate delegate, Context context, ProjectBean mBean) {
        this.DELEGATE=delegate;
        mContext = context;
        this.mBean=mBean;
        if (null==mBean) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        // A later call re-shows the dialog built the first time; only DELEGATE and mBean are
        // refreshed.
        if (mDialog != null) {
            mDialog.show();
        } else {
            //创建dialog
            mDialog = new AlertDialog.Builder(mContext,R.style.normal_dialog).create();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);//允许点击dialog外的屏幕，取消dialog
            // show runs before the window setup, so the AlertDialog installs its own content first
            // and the setContentView below replaces it.
            mDialog.show();
            Window window = mDialog.getWindow();//获得dialog的窗口对象
            if (window != null ) {
                //设置dialog布局
                window.setContentView(R.layout.strong_child_window);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉dialog的背景颜色
                //设置宽
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Assigning flags replaces the whole set with FLAG_DIM_BEHIND, which dimAmount
                // needs in order to take effect.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f; //设置背景透明度
                window.setAttributes(params);

                sendMeasureRl = (RelativeLayout)window.findViewById(R.id.send_measure_rl);
                sendMeasureRl.setOnClickListener(this::onClick);
                historyBtn = (RelativeLayout)window.findViewById(R.id.history_btn);
                historyBtn.setOnClickListener(this);
                sendDesignRl = (RelativeLayout)window.findViewById(R.id.send_design_rl);
                sendDesignRl.setOnClickListener(this);
                sendInstallRl = (RelativeLayout)window.findViewById(R.id.send_install_rl);
                sendInstallRl.setOnClickListener(this);
                sendGoodsRl = (RelativeLayout)window.findViewById(R.id.send_goods_rl);
                sendGoodsRl.setOnClickListener(this);

                measure = (ImageView)window.findViewById(R.id.measure);
                design = (ImageView)window.findViewById(R.id.design);
                send = (ImageView)window.findViewById(R.id.send);
                install = (ImageView)window.findViewById(R.id.install);

                // The confirm button only dismisses the dialog.
                window.findViewById(R.id.sure_btn).setOnClickListener(this::onClick);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_measure_rl:
                LiveEventBus.get("StrongMeasure", Boolean.class).post(true);//发布数据
                mDialog.dismiss();
                break;
            case R.id.history_btn:
                // Uses DELEGATE and mBean from the most recent showDialog call.
                DELEGATE.start(TaskToListStrongDelegate.newInstance(mBean));
                mDialog.dismiss();
                break;
            case R.id.send_design_rl:
                LiveEventBus.get("StrongDesign", Boolean.class).post(true);//发布数据
                mDialog.dismiss();
                break;
            case R.id.send_install_rl:
                // The install row posts under the key "123", so observers must subscribe with that
                // exact key.
                LiveEventBus.get("123", Boolean.class).post(true);//发布数据
                mDialog.dismiss();
                break;
            case R.id.send_goods_rl:
                LiveEventBus.get("StrongSend", Boolean.class).post(true);//发布数据
                mDialog.dismiss();
                break;
            case R.id.sure_btn:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
