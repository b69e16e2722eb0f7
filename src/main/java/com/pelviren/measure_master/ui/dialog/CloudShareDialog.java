/*
 * showDialog stores the context and picture path in fields and shows a new full-width bottom sheet
 * with two share rows. A tap on either row reads those fields later in onClick, closes the sheet
 * and starts an asynchronous Glide load. Sharing happens only once the bitmap is ready.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.util.wxutil.WeChatShareUtil;

/**
 * Shares a cloud picture, given by its url, to a WeChat friend (0) or the friend circle (1). The
 * picture is loaded as a bitmap first, then handed to WeChatShareUtil.
 */
public class CloudShareDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    /**
     * Kept for the Glide request and the share call, which run after the dialog is gone.
     */
    private Context mContext;
    private String mPath;

    public static CloudShareDialog create() {
        return new CloudShareDialog();
    }

    public void showDialog(Context context, String path) {
        mContext = context;
        mPath = path;
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.cloud_share_dialog);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.findViewById(R.id.ll_share_friend).setOnClickListener(this);
        window.findViewById(R.id.ll_share_friend_circle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ll_share_friend_circle gives scene 1; ll_share_friend, or any other view, gives 0.
        final int scene = v.getId() == R.id.ll_share_friend_circle ? 1 : 0;
        mDialog.dismiss();
        // override(1500, 1500) has Glide decode for a 1500 by 1500 target instead of the picture's
        // full size. The request follows mContext's lifecycle through Glide.with.
        Glide.with(mContext).asBitmap().load(mPath).override(1500, 1500).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Runs on the main thread once decoding finishes; nothing is shared if the load
                // fails, since onLoadFailed is not overridden.
                WeChatShareUtil.getInstance(mContext).sharePic(resource, scene);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
