/*
 * Shows a small centered popup for one project with two actions: toggle its pinned state or close
 * the project. show builds the AlertDialog once per instance and binds topText and closeText
 * through ButterKnife, then rewires both click listeners on every call. The pin action calls
 * topProject or cancelTopProject, which POST to the server. Their success callbacks publish the
 * new pinned state on the LiveEventBus channel "Top" and dismiss the popup. The close action
 * replaces the popup with a TextDialog confirmation, and confirming it sends a stage PATCH.
 */
package com.pelviren.measure_master.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;

public class TopDialog {
    Context mContext;
    LatteDelegate delegate;
    @BindView(R.id.top_text)
    TextView topText;
    @BindView(R.id.close_text)
    TextView closeText;

    /**
     * Built on the first show and reused afterwards, so the layout and view bindings are set up
     * once per TopDialog instance.
     */
    AlertDialog mDialog;
    /**
     * Each call yields a fresh instance with no dialog yet; only reusing one instance lets later
     * show calls reuse its window.
     */
    public static TopDialog create() {
        return new TopDialog();
    }

    private String projectId;
    private Integer top;
    /**
     * top is the project's current pinned flag: 0 means not pinned, any other value means pinned,
     * and null closes the popup right after it opens.
     */
    public void show(Context context, String projectId, Integer top) {
        mContext = context;
        this.projectId = projectId;
        this.top = top;
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // The content view is set only after show because an AlertDialog installs its own
            // layout the first time it is shown, which would replace content set earlier.
            mDialog.show();

            final Window window = mDialog.getWindow();

            if (window != null) {
                window.setContentView(R.layout.select_top_dialog);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                // Binding happens only inside the first-show branch, so later calls keep using the
                // same topText and closeText views.
                ButterKnife.bind(this, window.getDecorView());
            }
        }

        // The dialog is already showing here, so a null flag dismisses it and leaves any earlier
        // click listeners in place.
        if (top == null) {
            mDialog.dismiss();
            return;
        }
        if (top == 0) {
            topText.setText("置顶项目");
        } else {
            topText.setText("取消置顶项目");
        }

        // The listener captures this call's parameters and is replaced on every show with a
        // non-null flag, so a click acts on the latest project: top 0 calls topProject, top 1
        // calls cancelTopProject.
        topText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (top == 0) {
                    topProject(projectId);
                } else {
                    cancelTopProject(projectId);
                }

            }
        });

        // Dismissing first leaves the confirmation as the only dialog on screen; its cancel
        // callback does nothing further.
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                closeProjectDialog = TextDialog.create();
                closeProjectDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {

                        // Confirming PATCHes stage_id "0" for this project. The success callback
                        // toasts when the entity reports success and shows the server message
                        // otherwise, without posting to "Top".
                        RestClient.builder()
                                .url("/api/account/projects/" + projectId + "/stage" )
                                .params("stage_id","0")
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if(entity.isSuccessful()){
                                            ToastUtils.showShort("项目已关闭");
                                        }else{
                                            ToastUtils.showLong(entity.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .patch();

                    }

                    @Override
                    public void cancel() {

                    }
                });
                closeProjectDialog.showDialog(mContext, "关闭项目","关闭项目后将不能进行项目操作，确定要关闭项目吗？","取消","确定");
            }
        });

    }

    /**
     * Holds the most recent confirmation dialog; a new one is created on every close click.
     */
    private TextDialog closeProjectDialog;

    /**
     * On success, logs the returned object, posts true on "Top" and dismisses the popup; failure
     * and error go to SimpleFailure and SimpleError.
     */
    public void topProject(String projectId) {
        RestClient.builder()
                .url("/api/account/set_project_top")
                .params("project_id", projectId)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111","entityIndex:"+entity.getObj());
                        LiveEventBus.get("Top", Boolean.class).post(true);
                        mDialog.dismiss();
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .post();
    }

    /**
     * Sends the same stage PATCH as the confirmation path, but with stage_id as an integer, and on
     * success posts true on "Top" and dismisses the popup.
     */
    public void closeProject(String projectId) {
        RestClient.builder()
                .url("/api/account/projects/" + projectId + "/stage")
                .params("stage_id", 0)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111","entityIndex:"+entity.getObj());
                        LiveEventBus.get("Top", Boolean.class).post(true);
                        mDialog.dismiss();
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .patch();
    }

    /**
     * Mirrors topProject against the cancel endpoint and posts false on "Top" on success.
     */
    public void cancelTopProject(String projectId) {
        RestClient.builder()
                .url("/api/account/cancel_project_top")
                .params("project_id", projectId)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111","entityIndex:"+entity.getObj());
                        LiveEventBus.get("Top", Boolean.class).post(false);
                        mDialog.dismiss();
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .post();
    }
}
