package com.pelviren.measure_master.selectpic;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pelviren.measure_master.camera.LatteCamera;

import java.io.File;

/**
 * Asks for a picture from the camera or the album for a screen. The camera result (request 10,
 * path in SelectImageBean) or the picked image (request 11) come back to the fragment's
 * onActivityResult. A web page's chooser callback gets null when the choice is cancelled, so the
 * page can ask again.
 */
public class SelectWebHandler {

    private final Fragment FRAGMENT;
    private final ValueCallback<Uri[]> CALLBACK;
    private final int CAMERA_CODE;
    private final int ALBUM_CODE;

    public SelectWebHandler(Fragment fragment, ValueCallback<Uri[]> callback) {
        this(fragment, callback, 10, 11);
    }

    SelectWebHandler(Fragment fragment, ValueCallback<Uri[]> callback, int cameraCode, int albumCode) {
        this.FRAGMENT = fragment;
        this.CALLBACK = callback;
        this.CAMERA_CODE = cameraCode;
        this.ALBUM_CODE = albumCode;
    }

    public void beginSelectDialog() {
        final boolean[] chosen = {false};
        new AlertDialog.Builder(FRAGMENT.requireContext())
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, (dialog, which) -> {
                    if (which == 0) {
                        chosen[0] = true;
                        final File file = LatteCamera.photoFile();
                        SelectImageBean.getInstance().setPath(Uri.fromFile(file));
                        FRAGMENT.startActivityForResult(LatteCamera.captureIntent(FRAGMENT.requireContext(), file), CAMERA_CODE);
                    } else if (which == 1) {
                        chosen[0] = true;
                        FRAGMENT.startActivityForResult(LatteCamera.pickIntent("image/*"), ALBUM_CODE);
                    }
                    dialog.dismiss();
                })
                .setOnDismissListener(dialog -> {
                    if (!chosen[0] && CALLBACK != null) {
                        CALLBACK.onReceiveValue(null);
                    }
                })
                .show();
    }
}
