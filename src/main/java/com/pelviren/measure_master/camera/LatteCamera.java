package com.pelviren.measure_master.camera;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.pelviren.measure_master.delegate.PermissionCheckerDelegate;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;

/**
 * Picture for cropping: a camera shot (request 4) or a picked image (request 5); the delegate's
 * onActivityResult goes on from there.
 */
public class LatteCamera {

    public static final String AUTHORITY = "com.pelviren.measure_master.fileprovider";

    /**
     * A new file in the app's cache for a cropped picture.
     */
    public static File createCropFile(Context context) {
        final File dir = new File(context.getCacheDir(), "crop_image");
        dir.mkdirs();
        return new File(dir, FileUtil.getFileNameByTime("IMG", "jpg"));
    }

    public static void start(final PermissionCheckerDelegate delegate) {
        new AlertDialog.Builder(delegate.getContext())
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, (dialog, which) -> {
                    if (which == 0) {
                        delegate.startActivityForResult(captureIntent(delegate.getContext(), CameraImageBean.getInstance()), 4);
                    } else if (which == 1) {
                        delegate.startActivityForResult(pickIntent("image/*"), 5);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * A camera intent writing to a new media store item under FileUtil.CAMERA_PHOTO_DIR, as the
     * delegate's own takePhoto does; the item's file Uri is put in the holder.
     */
    public static Intent captureIntent(Context context, CameraImageBean holder) {
        final ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, photoFile().getPath());
        final Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        holder.setPath(Uri.fromFile(new File(FileUtil.getRealFilePath(context, uri))));
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
    }

    public static Intent captureIntent(Context context, File file) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static File photoFile() {
        final File dir = new File(FileUtil.CAMERA_PHOTO_DIR);
        dir.mkdirs();
        return new File(dir, FileUtil.getFileNameByTime("IMG", "jpg"));
    }

    public static Intent pickIntent(String type) {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(type);
        return intent;
    }
}
