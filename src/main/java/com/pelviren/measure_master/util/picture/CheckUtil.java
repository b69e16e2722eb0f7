/*
 * Turns a File into a Uri: a FileProvider content Uri on Android 7.0 (API 24) and later, a plain
 * file Uri on older releases.
 */
package com.pelviren.measure_master.util.picture;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class CheckUtil {

    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        // On API 24 and above, the authority string must match a provider declared in the manifest
        // whose paths cover the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.phz.android7.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
