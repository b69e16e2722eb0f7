/*
 * Shows a full-screen, bottom-anchored dialog and fills its container with three stacked pieces: a
 * dim band above, a guide image, and a dim band below. The image's place on screen follows the
 * vertical position given by the caller. show must run before addView: it stores the context and
 * coordinates, builds the dialog on first use and binds rlContainer after the window content is
 * set. Later calls to show only re-show the same dialog and store the new coordinates. addView
 * reads those stored values and appends children to rlContainer.
 */
package com.pelviren.measure_master.delegate.secretary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelviren.measure_master.R;

/**
 * @描述： @_@ -> 提示用户往下滑动
 */
public class GuideTipDialog {
    @BindView(R.id.rl_container)
    LinearLayout rlContainer;

    AlertDialog mDialog;
    Context context;
    int x, y;

    public static GuideTipDialog create() {
        return new GuideTipDialog();
    }

    public void show(Context context, int x, int y) {
        this.context = context;
        this.x = x;
        this.y = y;
        // Reuses the dialog built on an earlier call, so the window setup and the click binding
        // run only once.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // The content view is set after show, so it replaces the layout the dialog installs
            // when it first shows.
            mDialog.show();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_guide_tip);
                window.setGravity(Gravity.BOTTOM);// 底部
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);// 动画
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Assigning flags replaces all existing window flags with dim-behind alone, and
                // dimAmount 0 makes that dim invisible, so the translucent bands added later give
                // the only shading.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                // Binding uses the decor view because rlContainer lives in the layout just set on
                // the window; if getWindow returned null, rlContainer stays unbound.
                ButterKnife.bind(this, window.getDecorView());
                // A tap anywhere in the container closes the dialog.
                rlContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Does nothing until show has stored a context. Each call appends three more children to
     * rlContainer and does not remove the old ones.
     */
    public void addView() {
        if (context == null) {
            return;
        }
        int width = ScreenUtils.getScreenWidth();
        // The image height keeps a 400:750 ratio to the screen width, e.g. a width of 1080 gives
        // 576 pixels.
        int guideHeight = (int) (width * 400.0 / 750);

        //计算前面的参差不齐的View
        View mView1 = new View(context);
        mView1.setBackgroundColor(Color.parseColor("#4d000000"));
        // The top band is y minus the image height plus 200, e.g. y 1500 with an image of 576
        // gives 1124, so the image's top edge sits at 1124.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y - guideHeight + 200);
        mView1.setLayoutParams(layoutParams1);
        rlContainer.addView(mView1);

        //正中的固定图片
        ImageView guideImage = new ImageView(context);
        guideImage.setImageResource(R.mipmap.ic_guide_sec);
        //设置全部拉伸，不考虑图片比例问题
        guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, guideHeight);
        guideImage.setLayoutParams(layoutParams2);
        rlContainer.addView(guideImage);

        //计算后面的参差不齐的View
        View mView2 = new View(context);
        mView2.setBackgroundColor(Color.parseColor("#4d000000"));
        // The bottom band takes the rest of the screen: with height 1920 and y 1500 it is 1920 -
        // 1500 - 200 = 220, and 1124 + 576 + 220 = 1920.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - y - 200);
        mView2.setLayoutParams(layoutParams3);
        rlContainer.addView(mView2);
    }
}
