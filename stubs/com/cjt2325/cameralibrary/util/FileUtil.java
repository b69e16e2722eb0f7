// Stand-in for CJT's camera file helper: saves a bitmap as a JPEG under external storage.
package com.cjt2325.cameralibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /** Returns the file's path, or "" when it can't be written. */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        String jpegName = folder.getAbsolutePath() + File.separator + "picture_" + System.currentTimeMillis() + ".jpg";
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(jpegName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return jpegName;
        } catch (IOException e) {
            return "";
        }
    }
}
