package com.pelviren.measure_master.util.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.delegate.simple.order.template.AttrBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtil {

    /**
     * Where camera shots are written.
     */
    public static final String CAMERA_PHOTO_DIR =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera/";

    /**
     * E.g. ("IMG", "jpg") gives "IMG_20240101_120000.jpg".
     */
    public static String getFileNameByTime(String timeFormatHeader, String extension) {
        final SimpleDateFormat format = new SimpleDateFormat("'" + timeFormatHeader + "'_yyyyMMdd_HHmmss", Locale.getDefault());
        return format.format(new Date()) + "." + extension;
    }

    /**
     * The name without its extension; the name itself when it has none.
     */
    public static String getFileNameNoEx(String filename) {
        if (filename == null) {
            return null;
        }
        final int dot = filename.lastIndexOf('.');
        return dot > -1 ? filename.substring(0, dot) : filename;
    }

    /**
     * The file path behind a file or media Uri; null when it cannot be found.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        final String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            final Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        final int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1 && cursor.getString(index) != null) {
                            return cursor.getString(index);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return getChooseFileResultPath(uri, context);
    }

    /**
     * The file path behind a Uri a file chooser returned; null when it cannot be found.
     */
    public static String getChooseFileResultPath(Uri uri, Context context) {
        final File file = uri == null ? null : UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Writes the bitmap as JPEG into dir (made if missing) under a time-based name.
     */
    public static File saveBitmap(Bitmap bitmap, String dir, int quality) {
        final File folder = new File(dir);
        folder.mkdirs();
        final File file = new File(folder, getFileNameByTime("IMG", "jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Writes the bitmap as JPEG into the folder of that name on external storage; returns its
     * path, or "" when it could not be written.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        final File file = saveBitmap(bitmap, PathUtils.getExternalStoragePath() + "/" + dir, 100);
        return file == null ? "" : file.getPath();
    }

    /**
     * The pictures the panorama camera saved (its output folder, as ScreenChoiceDelegate sets it),
     * newest first: key is the path, name the time it was taken.
     */
    public static List<AttrBean> getImagePathFromSD(Context context) {
        final String path;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            path = context.getExternalFilesDir(null).getAbsolutePath() + "/SmartPanorama";
        } else {
            path = PathUtils.getExternalStoragePath() + "/SmartPanorama";
        }
        final List<AttrBean> list = new ArrayList<>();
        final File[] files = new File(path).listFiles();
        if (files == null) {
            return list;
        }
        java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        for (File file : files) {
            final String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                final AttrBean bean = new AttrBean();
                bean.setKey(file.getPath());
                bean.setName(format.format(new Date(file.lastModified())));
                list.add(bean);
            }
        }
        return list;
    }
}
