package com.pelviren.measure_master.util.image;

import android.content.Context;
import android.net.Uri;

import com.pelviren.measure_master.util.file.FileUtil;

public class ImageUtil {

    /**
     * The file path behind a file or media Uri; see FileUtil.getRealFilePath.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        return FileUtil.getRealFilePath(context, uri);
    }
}
