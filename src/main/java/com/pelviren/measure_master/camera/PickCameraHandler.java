package com.pelviren.measure_master.camera;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.pelviren.measure_master.delegate.PermissionCheckerDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks how to add media to a form activity: a camera shot (request 4, path in CameraImageBean) or
 * a picked image (request 5) come back to the activity, a picked video (request 20) to the
 * delegate. Pictures are not offered once the form is full, videos once it has one.
 */
public class PickCameraHandler {

    private final Activity ACTIVITY;
    private final PermissionCheckerDelegate DELEGATE;
    private final boolean HAS_VIDEO;
    private final boolean HAS_PIC;

    public PickCameraHandler(Activity activity, PermissionCheckerDelegate delegate, boolean hasVideo, boolean hasPic) {
        this.ACTIVITY = activity;
        this.DELEGATE = delegate;
        this.HAS_VIDEO = hasVideo;
        this.HAS_PIC = hasPic;
    }

    public void beginCameraDialog() {
        final List<String> items = new ArrayList<>();
        if (!HAS_PIC) {
            items.add("拍照");
            items.add("从相册选择");
        }
        if (!HAS_VIDEO) {
            items.add("选择视频");
        }
        items.add("取消");
        new AlertDialog.Builder(ACTIVITY)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    final String item = items.get(which);
                    if ("拍照".equals(item)) {
                        ACTIVITY.startActivityForResult(LatteCamera.captureIntent(ACTIVITY, CameraImageBean.getInstance()), 4);
                    } else if ("从相册选择".equals(item)) {
                        ACTIVITY.startActivityForResult(LatteCamera.pickIntent("image/*"), 5);
                    } else if ("选择视频".equals(item)) {
                        DELEGATE.startActivityForResult(LatteCamera.pickIntent("video/*"), 20);
                    }
                    dialog.dismiss();
                })
                .show();
    }
}
