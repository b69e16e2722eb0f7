// Stand-in for the FileUtils.getFileUri the app imports from MPAndroidChart's utils: a Uri other apps may open for a file, through the app's FileProvider.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** A content Uri from the app's "<package>.fileprovider"; a file Uri for a file outside its paths. type is not needed for that. */
    public static Uri getFileUri(Context context, String type, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException notShared) {
            return Uri.fromFile(file);
        }
    }
}
