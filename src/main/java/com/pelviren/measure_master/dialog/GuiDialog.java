/*
 * Shows a bottom sheet with three actions for a project: creating an order on an external "guigui"
 * service, sending the project to "shy", and sharing. Each show call starts a phone check, and
 * when that check reports is_exist of 1 it chains an order check. The two results are stored in
 * isExist and isExistOrder, which the send_gui handler reads later. A successful send posts
 * PROJECTDETAIL_UPDATE on EventBus, and share posts true on the LiveEventBus "share" channel.
 */
package com.pelviren.measure_master.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.SendShyResultDialog;

import org.greenrobot.eventbus.EventBus;

public class GuiDialog {
    AlertDialog mDialog;
    LatteDelegate delegate;
    @BindView(R.id.send_gui)
    RelativeLayout send_gui;
    @BindView(R.id.si_ly)
    RelativeLayout si_ly;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    Context mContext;
    private ProjectBean projectBean;
    /**
     * Result of the phone check. It stays 0 until a successful response arrives, so a tap made
     * before then counts as not bound.
     */
    private int isExist;

    /**
     * Asks the server whether an order already exists for this project, and stores the answer in
     * isExistOrder. A null parsed body leaves the previous value unchanged.
     */
    private void initguiguiOrder(){
        RestClient.builder()
                .url("api/account/check/order")
                .params("project_id",projectBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if(entity.isSuccessful()){
                            JSONObject proRes = JSON.parseObject(entity.getObj());
                            if(proRes==null)return;
                            isExistOrder=proRes.getIntValue("is_exist");
                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
    /**
     * Checks the account's binding and stores is_exist. The order check runs only when that value
     * is 1, so isExistOrder keeps its old value otherwise.
     */
    private void initguigui(){
        RestClient.builder()
                .url("api/account/check/phone")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if(entity.isSuccessful()){
                            JSONObject proRes = JSON.parseObject(entity.getObj());
                            if(proRes==null)return;
                            isExist=proRes.getIntValue("is_exist");
                            if(isExist==1)  initguiguiOrder();

                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Each call returns a fresh instance with no dialog and both flags at 0.
     */
    public static GuiDialog create() {
        return new GuiDialog();
    }

    /**
     * Set only by initguiguiOrder. A value of 1 blocks a second order.
     */
    private int isExistOrder;

    /**
     * Starts the phone check before projectBean is assigned. The request is asynchronous, and the
     * order check that later reads projectBean runs only from its callback.
     */
    public void show(LatteDelegate delegate, Context context, ProjectBean projectBean) {
        initguigui();
        this.delegate = delegate;
        mContext = context;
        this.projectBean=projectBean;
        // The click handlers are attached only when the dialog is first built. Later shows reuse
        // them and just reshow the window.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.send_gui_dialog);
                window.setGravity(Gravity.BOTTOM);   //紧靠在底部
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;//设置窗口外的暗度
                // Unlike the other dialogs, this window is forced to the full screen width.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                // Binding has to come after setContentView, so the three RelativeLayouts exist
                // when the listeners are attached next.
                ButterKnife.bind(this, window.getDecorView());
                send_gui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // Every action dismisses the dialog first, so the sheet closes even when a
                        // guard below stops the request.
                        if(projectBean==null) return;
                        // The guards run in order: an unbound account is stopped first, then an
                        // existing order. Only when isExist is nonzero and isExistOrder is not 1
                        // does the request chain start.
                        if(isExist==0){
                            ToastUtils.showShort("当前账号尚未绑定过柜柜，无法创建订单");
                            return;
                        }
                        if(isExistOrder==1){
                            ToastUtils.showShort("您已创建过柜柜订单，请勿重复创建");
                            return;
                        }
                        // Two requests run in sequence. The GET fetches third-party credentials,
                        // and its token feeds the POST that sends the project.
                        RestClient.builder()
                                .url("api/account/thirds")
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if(entity.isSuccessful()){
                                            JSONObject proRes = JSON.parseObject(entity.getObj());
                                            if(proRes==null) return;
                                            // The token sits inside "result", which itself has to
                                            // be parsed as JSON again. If either level parses to
                                            // null, the chain stops silently.
                                            JSONObject guiLgin=JSON.parseObject(proRes.getString("result"));
                                            if(guiLgin==null) return;


                                            String gui_access_token=guiLgin.getString("guigui_access_token");
                                            // This POST sends the token together with the project
                                            // id. A failed response has no else branch, so it
                                            // shows nothing here.
                                            RestClient.builder()
                                                    .url("api/account/sendProjects")
                                                    .params("guigui_api_token",gui_access_token)
                                                    .params("project_id",projectBean.getId())
                                                    .error(new SimpleError())
                                                    .failure(new SimpleFailure())
                                                    .filterSuccess(new IFilterSuccess() {
                                                        @Override
                                                        public void onSuccessResponse(ResponseEntity entity) {
                                                            if(entity.isSuccessful()){
                                                                ToastUtils.showLong("创建成功");
                                                                // Posting this event tells any subscribers to
                                                                // refresh the project detail after an order is
                                                                // created.
                                                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                                            }

                                                        }
                                                    })
                                                    .build()
                                                    .post();

                                        }
                                    }
                                })
                                .build()
                                .get();

                    }
                });
                // Sends the project to "shy" and reports the outcome in a SendShyResultDialog. The
                // server's message is shown only when the request fails.
                si_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        if(projectBean==null) return;
                        RestClient.builder()
                                .url("/api/account/send_to_shy")
                                .params("project_id",projectBean.getId())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if(entity.isSuccessful()){
                                            SendShyResultDialog.create().showDialog(mContext,true,"");
                                        }else{
                                            SendShyResultDialog.create().showDialog(mContext,false,entity.getMsg());
                                        }

                                    }
                                })
                                .build()
                                .post();
                    }
                });
                // Share makes no request. It only posts true on the "share" LiveEventBus channel,
                // so whoever listens there carries out the share.
                rl_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        LiveEventBus.get("share",Boolean.class).post(true);
                    }
                });

            }
        }
    }
}
