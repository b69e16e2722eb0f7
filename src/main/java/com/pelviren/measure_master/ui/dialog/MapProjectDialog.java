/*
 * Shows a summary card for one ProjectBean at the bottom of the screen and reports a tap on its
 * detail area as onDetail with the project id. Each showDialog call builds a new AlertDialog and
 * fills in the name, contact, stage, area and cover image from the bean. It also keeps the bean so
 * the click handler can read its id. The window takes no focus and is not dimmed, so the screen
 * behind stays visible at full brightness. dismiss() closes the most recently shown dialog and
 * does nothing if none was ever shown.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.util.project.ProjectUtil;

import java.util.List;

public class MapProjectDialog implements View.OnClickListener {
    /**
     * Shared Glide options: cache at every disk level, show project_defalut while loading, resize
     * to 140 by 140 pixels and skip the fade-in animation.
     */
    RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.project_defalut)
            .override(140)
            .dontAnimate();
    private Dialog mDialog;
    private MapProjectDialog.OnActionListener listener;
    private ProjectBean projectBean;

    public static MapProjectDialog create() {
        MapProjectDialog dialog = new MapProjectDialog();
        return dialog;
    }

    public void showDialog(Context context, ProjectBean project) {
        // There is no reuse here. Each call creates a new dialog and overwrites mDialog, so
        // dismiss() and onClick reach only the most recent one.
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        this.projectBean = project;
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_map_project);
            window.setGravity(Gravity.BOTTOM);
            //设置动画效果
            window.setWindowAnimations(R.style.map_project_dialog);
            WindowManager.LayoutParams params = window.getAttributes();
            // OR keeps the default flags. Not-focusable leaves key focus with the window behind,
            // and the platform also lets touches outside the card pass through to that window.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            ImageView ivThumb = window.findViewById(R.id.iv_map_thumb);

            TextView tvName = window.findViewById(R.id.tv_project_name);
            TextView tvLinkman = window.findViewById(R.id.tv_connet);
            TextView tvStage = window.findViewById(R.id.iv_chaoqi_3);
            TextView tvArea = window.findViewById(R.id.tv_area);

            // project must be non-null, because its getters are called with no check.
            String total_area = projectBean.getTotal_area();
            String name = projectBean.getName();
            String linkman = projectBean.getLinkman();
            String phone = projectBean.getPhone();
            if (TextUtils.isEmpty(name)) {
                tvName.setText("新项目");
            } else {
                tvName.setText(name);
            }
            // Contact line rules: with both values the text is linkman(phone), so "A" and "555"
            // become "A(555)". With only a phone the text is the phone, and with neither it is
            // "--".
            if (TextUtils.isEmpty(linkman) == false) {
                if (!TextUtils.isEmpty(phone)) {
                    tvLinkman.setText(linkman + "(" + phone + ")");
                } else {
                    tvLinkman.setText(linkman);
                }
            } else {
                if (TextUtils.isEmpty(phone) == false) {
                    tvLinkman.setVisibility(View.VISIBLE);
                    tvLinkman.setText(phone);
                } else {
                    tvLinkman.setText("--");
                }
            }
            // Only entry 6 of the list is read, so getSource must return at least seven entries or
            // get(6) throws. An empty entry 6 hides the stage label.
            List<String> charList = ProjectUtil.getSource(projectBean.getProjectOperatorBean());

            if (TextUtils.isEmpty(charList.get(6)) == false) {
                tvStage.setVisibility(View.VISIBLE);
                tvStage.setText(charList.get(6));
            } else {
                tvStage.setVisibility(View.GONE);
            }

            // The cover URL is loaded when present; otherwise the placeholder drawable itself is
            // loaded. Both go through a SimpleTarget that sets the drawable on ivThumb once it is
            // ready.
            if (TextUtils.isEmpty(projectBean.getCover_src()) == false) {
                Glide.with(context)
                        .load(projectBean.getCover_src())
                        .apply(GLIDE_OPTIONS)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                                        @Nullable Transition<? super Drawable> transition) {
                                ivThumb.setImageDrawable(resource);
                            }
                        });
            } else {
                Glide.with(context)
                        .load(R.drawable.project_defalut)
                        .apply(GLIDE_OPTIONS)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                                        @Nullable Transition<? super Drawable> transition) {
                                ivThumb.setImageDrawable(resource);
                            }
                        });
            }
            // The area shows only when it is non-empty and not exactly "0". So "85" shows "85㎡",
            // while "0.0" would still show.
            if (TextUtils.isEmpty(total_area) == false && TextUtils.equals(total_area, "0") == false) {
                tvArea.setVisibility(View.VISIBLE);
                tvArea.setText(total_area + "㎡");
            } else {
                tvArea.setVisibility(View.GONE);
            }
            window.findViewById(R.id.ll_map_project_detail).setOnClickListener(this);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismisses first, then reports the id of the bean from the last showDialog call. The call
        // is made only when both a bean and a listener are set.
        if (id == R.id.ll_map_project_detail) {
            mDialog.dismiss();
            if (projectBean != null) {
                if (listener != null) {
                    listener.onDetail(projectBean.getId());
                }
            }
        }
    }

    /**
     * 监听器相关
     */
    public interface OnActionListener {
        void onDetail(String projectId);
    }

    public void setOnActionListener(MapProjectDialog.OnActionListener l) {
        listener = l;
    }

}
