/*
 * Shows a full-screen popup of dispatch actions for a project: measure, design, install, goods and
 * history. initData runs once from the constructor. It binds each row to onClick and swaps four
 * icons to alternate images when their flags are true. Four rows post true on LiveEventBus under a
 * fixed key for whatever screen observes it, and history opens TaskToListStrongDelegate through
 * the supplied delegate. Each of these actions then dismisses the popup.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.TaskToListStrongDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean;
import com.pelviren.measure_master.model.ProjectBean;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

import razerdp.basepopup.BasePopupWindow;

public class ProjectTaskToPopStrong extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private ProjectBean mBean;
    private RelativeLayout sendMeasureRl,historyBtn,sendInstallRl,sendDesignRl,sendGoodsRl;
    private SupportFragmentDelegate DELEGATE;
    private ImageView measure,design,send,install;
    private boolean isMeasure,isDesign,isSend,isInstall;


    public ProjectTaskToPopStrong(SupportFragmentDelegate delegate,Context context, ProjectBean mBean,boolean isMeasure,
                                  boolean isDesign,boolean isSend,boolean isInstall) {
        super(context, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContext=context;
        this.mBean=mBean;
        this.DELEGATE=delegate;
        this.isMeasure=isMeasure;
        this.isDesign=isDesign;
        this.isSend=isSend;
        this.isInstall=isInstall;
        initData();
    }

    private void initData(){
        // With no project the toast shows and no row gets a listener, so none of the actions
        // respond.
        if (null==mBean) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        sendMeasureRl = (RelativeLayout)getContentView().findViewById(R.id.send_measure_rl);
        // The method reference and plain this register the same handler.
        sendMeasureRl.setOnClickListener(this::onClick);
        historyBtn = (RelativeLayout)getContentView().findViewById(R.id.history_btn);
        historyBtn.setOnClickListener(this);
        sendDesignRl = (RelativeLayout)getContentView().findViewById(R.id.send_design_rl);
        sendDesignRl.setOnClickListener(this);
        sendInstallRl = (RelativeLayout)getContentView().findViewById(R.id.send_install_rl);
        sendInstallRl.setOnClickListener(this);
        sendGoodsRl = (RelativeLayout)getContentView().findViewById(R.id.send_goods_rl);
        sendGoodsRl.setOnClickListener(this);

        measure = (ImageView)getContentView().findViewById(R.id.measure);
        design = (ImageView)getContentView().findViewById(R.id.design);
        send = (ImageView)getContentView().findViewById(R.id.send);
        install = (ImageView)getContentView().findViewById(R.id.install);

        // Each flag changes its image only when true; false keeps the layout's default image.
        if(isMeasure){
            measure.setBackgroundResource(R.mipmap.celiang_hui);
        }
        if(isDesign){
            design.setBackgroundResource(R.mipmap.sheji_hui);
        }
        if(isSend){
            send.setBackgroundResource(R.mipmap.songhuo_hui);
        }
        if(isInstall){
            install.setBackgroundResource(R.mipmap.anzhuang_hui);
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_project_task_to_strong);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_measure_rl:
                // Any observer of "StrongMeasure" with type Boolean receives true.
                LiveEventBus.get("StrongMeasure", Boolean.class).post(true);//发布数据
                dismiss();
                break;
            case R.id.history_btn:
                // DELEGATE comes from the constructor and starts the history screen for this
                // project.
                DELEGATE.start(TaskToListStrongDelegate.newInstance(mBean));
                dismiss();
                break;
            case R.id.send_design_rl:
                LiveEventBus.get("StrongDesign", Boolean.class).post(true);//发布数据
                dismiss();
                break;
            case R.id.send_install_rl:
                // The install row posts under the key "123", so observers must subscribe with that
                // exact key.
                LiveEventBus.get("123", Boolean.class).post(true);//发布数据
                dismiss();
                break;
            case R.id.send_goods_rl:
                LiveEventBus.get("StrongSend", Boolean.class).post(true);//发布数据
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnActionListener {
        void click(TaskToListBean mBean);
    }
}
